/*
 * Offers one of four black buttons a chosen cell on a 25-cell board, built from paired
 * RelativeLayout and LinearLayout fields. pawnblack maps a cell number to its RelativeLayout and
 * applies an occupancy rule that depends on the cell number and on blackstrike. If the cell is
 * accepted, it tags the matching LinearLayout and appends an OnlineAstabean to the shared layout
 * list. The size of movevalue then picks the next step: one entry goes straight to relativeclick,
 * while several flash a temporary overlay over the cell and call truee. A rejected cell also goes
 * straight to truee, so the outcome depends on the field state left by earlier calls.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Activity that holds direct references to every board view so pawnblack can reach any cell by
 * number without a lookup; the shared fields below carry state from one pawnblack call to the
 * next.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Shown by pawnblack only when more than one movevalue entry exists and rollbutoncheck is 1;
     * pawnblack itself never hides it again.
     */
    Button unselect;

    /**
     * Compared by reference against each cell's children, so another button that merely looks the
     * same never counts toward a cell's total.
     */
    Button black1;
    Button black2;
    Button black3;
    Button black4;

    /**
     * Cell views indexed by number: tagg n always selects Bn, and the selected view is what gets
     * stored in the bean and receives the overlay.
     */
    RelativeLayout B1;
    RelativeLayout B2;
    RelativeLayout B3;
    RelativeLayout B4;
    RelativeLayout B5;
    RelativeLayout B6;
    RelativeLayout B7;
    RelativeLayout B8;
    RelativeLayout B9;
    RelativeLayout B10;
    RelativeLayout B11;
    RelativeLayout B12;
    RelativeLayout B13;
    RelativeLayout B14;
    RelativeLayout B15;
    RelativeLayout B16;
    RelativeLayout B17;
    RelativeLayout B18;
    RelativeLayout B19;
    RelativeLayout B20;
    RelativeLayout B21;
    RelativeLayout B22;
    RelativeLayout B23;
    RelativeLayout B24;
    RelativeLayout B25;


    /**
     * Each layoutN pairs with Bn and receives the Integer tag 1 only when cell n is accepted;
     * pawnblack never resets these tags.
     */
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    LinearLayout layout5;
    LinearLayout layout6;
    LinearLayout layout7;
    LinearLayout layout8;
    LinearLayout layout9;
    LinearLayout layout10;
    LinearLayout layout11;
    LinearLayout layout12;
    LinearLayout layout13;
    LinearLayout layout14;
    LinearLayout layout15;
    LinearLayout layout16;
    LinearLayout layout17;
    LinearLayout layout18;
    LinearLayout layout19;
    LinearLayout layout20;
    LinearLayout layout21;
    LinearLayout layout22;
    LinearLayout layout23;
    LinearLayout layout24;
    LinearLayout layout25;


 /**
  * Its size chooses the path after a cell is accepted (one entry versus several), and when always
  * is 0 it is indexed by location to supply the roll text.
  */
 ArrayList<String>movevalue = new ArrayList<>();

/**
 * Collects one OnlineAstabean per accepted cell, holding the roll text, the cell number and the
 * cell view; pawnblack only appends to it.
 */
ArrayList<OnlineAstabean>layout = new ArrayList<>();

/**
 * Checked only together with a movevalue size above 1 to decide whether unselect becomes visible.
 */
int rollbutoncheck = 1;

/**
 * Any value above zero unlocks cells 17 to 25; at zero or below those cells are always rejected
 * whatever they contain.
 */
int blackstrike = 0;

    /**
     * tagg is the cell number; any value outside 1 to 25 leaves no cell selected and ends in
     * truee(). When always is 0, location must be a valid index into movevalue or get throws
     * IndexOutOfBoundsException; otherwise location itself is stored as the roll text.
     */
    public void pawnblack(int tagg,int location,int always)
    {
// A single boxed value reused as the tag for whichever LinearLayout matches the accepted cell.
Integer lay = 1;
        // Stays null when the cell is rejected, which sends control to the final else and truee().
        RelativeLayout mLinearLayout = null;

        // Cells 1, 5, 9 and 13 are accepted without inspecting their children, so for example cell
        // 5 is chosen even if all four black buttons already sit in it.
        if (tagg == 1)
        {
    mLinearLayout = B1;
 layout1.setTag(lay);


        }

        else if (tagg == 2)
        {
            // Counts how many of the four black buttons are direct children of the cell; each
            // child matches at most one branch, so total ends between 0 and 4.
            int total = 0;



                int c = B2.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B2.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 accept only when no black button is
                // present; one black button gives total 1 and the cell is rejected.
                if (total == 0) {
    mLinearLayout = B2;
 layout2.setTag(lay);
                }


        }


        else if (tagg == 3)
        {
            int total = 0;

                int c = B3.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B3.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B3;
 layout3.setTag(lay);

                }

        }


        else if (tagg == 4)
        {
            int total = 0;

                int c = B4.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B4.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B4;
 layout4.setTag(lay);

                }


        }


        else if (tagg == 5)
        {

    // Same unconditional acceptance as cell 1.
    mLinearLayout = B5;
 layout5.setTag(lay);


        }


        else if (tagg == 6)
        {
            int total = 0;

                int c = B6.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B6.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B6;
 layout6.setTag(lay);

                }

        }


        else if (tagg == 7)
        {
            int total = 0;

                int c = B7.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B7.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B7;
 layout7.setTag(lay);

                }


        }


        else if (tagg == 8)
        {
            int total = 0;

                int c = B8.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B8.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B8;
 layout8.setTag(lay);

                }

        }



        else if (tagg == 9)
        {
    // Same unconditional acceptance as cell 1.
    mLinearLayout = B9;
 layout9.setTag(lay);


        }



        else if (tagg == 10)
        {
            int total = 0;

                int c = B10.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B10.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B10;
 layout10.setTag(lay);

                }


        }


        else if (tagg == 11)
        {
            int total = 0;

                int c = B11.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B11.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B11;
 layout11.setTag(lay);

                }


        }


        else if (tagg == 12)
        {
            int total = 0;

                int c = B12.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B12.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B12;
 layout12.setTag(lay);

                }

        }



        else if (tagg == 13)
        {
    // Same unconditional acceptance as cell 1.
    mLinearLayout = B13;
 layout13.setTag(lay);


        }


        else if (tagg == 14)
        {
            int total = 0;

                int c = B14.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B14.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    // Tag and cell are set in the reverse order here, which makes no difference because nothing
    // reads either value until after the if chain.
    layout14.setTag(lay);
    mLinearLayout = B14;
                }

        }



        else if (tagg == 15)
        {
            int total = 0;

                int c = B15.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B15.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B15;
 layout15.setTag(lay);

                }


        }

        else if (tagg == 16)
        {
            int total = 0;

                int c = B16.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B16.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B16;
 layout16.setTag(lay);

                }

        }


        else if (tagg == 17)
        {

            // Cells 17 to 24 add a second gate: the count below is skipped entirely unless
            // blackstrike is positive.
            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B17.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B17.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    // Up to one black button may already be here: cell 17 holding only black2
                    // gives total 1 and is accepted, while black2 plus black4 gives 2 and is
                    // rejected.
                    if (total < 2) {
    mLinearLayout = B17;
 layout17.setTag(lay);

                    }


            }


        }



        else if (tagg == 18)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B18.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B18.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B18;
 layout18.setTag(lay);

                    }


            }


        }



        else if (tagg == 19)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B19.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B19.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B19;
 layout19.setTag(lay);

                    }


            }


        }



        else if (tagg == 20)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B20.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B20.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B20;
 layout20.setTag(lay);

                    }


            }


        }



        else if (tagg == 21)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B21.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B21.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B21;
 layout21.setTag(lay);

                    }


            }


        }



        else if (tagg == 22)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B22.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B22.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B22;
 layout22.setTag(lay);

                    }


            }


        }



        else if (tagg == 23)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B23.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B23.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    layout23.setTag(lay);
    mLinearLayout = B23;
                    }


            }


        }



        else if (tagg == 24)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B24.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B24.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    layout24.setTag(lay);
    mLinearLayout = B24;
                    }


            }


        }



        else if (tagg == 25)
        {

            if (blackstrike > 0)
            {


                // Cell 25 needs only a positive blackstrike and counts no children, so it accepts
                // however many black buttons it already holds.
                layout25.setTag(lay);
                mLinearLayout = B25;


            }


        }



        // Reached with a non-null cell only after one of the rules above accepted it.
        if (mLinearLayout != null)
        {




            // Shows unselect only when there are several values to choose from and rollbutoncheck
            // is 1; with a single value nothing here changes.
            if (movevalue.size() > 1 && rollbutoncheck == 1) {
                unselect.setVisibility(View.VISIBLE);
            }


            // The bean is built before movevalue's size is checked, so an accepted cell is
            // recorded even when movevalue is empty.
            OnlineAstabean on = new OnlineAstabean();

            // With always 0 the roll text comes from the list; e.g. location 1 with movevalue
            // ["2","5"] stores "5".
            if (always == 0) {
                on.setRoll(movevalue.get(location));

            }


            else {
                // Otherwise the number is stored as text, so location 6 becomes "6" and movevalue
                // is not read.
                on.setRoll(String.valueOf(location));

            }
            on.setTagg(tagg);
            on.setLayout(mLinearLayout);
            // The list only grows here; repeated calls for the same cell add a second bean for it.
            layout.add(on);


            // A single value hands the cell straight to relativeclick, and this branch does not
            // call truee(); with an empty movevalue neither this nor the overlay branch runs, so
            // the call ends after recording the bean.
            if (movevalue.size() == 1) {
                relativeclick(mLinearLayout,tagg);
            }

            else if (movevalue.size() > 1)

                if (mLinearLayout != null )
                {
                    // A new overlay button is created on every call for this cell and added last,
                    // so it fills the cell and draws above the children already there.
                    final Button btn = new Button(this);

                    btn.setBackgroundResource(R.drawable.cell_shape);

                    ViewGroup.LayoutParams linparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    btn.setLayoutParams(linparams);

                    mLinearLayout.addView(btn);

                    // blink the highlight over the cell, then remove it
                    Animation animation = new AlphaAnimation(0.0f, 2.0f);

                    // Each pass lasts 200 ms; with REVERSE and three repeats the alpha runs up,
                    // down, up and down over four passes, about 820 ms counting the 20 ms offset,
                    // and ends at 0 just before the button is removed.
                    animation.setDuration(200);

                    animation.setStartOffset(20);

                    animation.setRepeatMode(Animation.REVERSE);

                    animation.setRepeatCount(3);
                    btn.startAnimation(animation);

                    // The animation only starts running on a later frame, so a listener attached
                    // after startAnimation still receives the end callback.
                    animation.setAnimationListener(
                            new Animation.AnimationListener() {

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // The parent is read when the animation ends rather than
                                    // captured up front, so the button is removed from whichever
                                    // group holds it at that moment.
                                    ViewGroup vg = (ViewGroup) (btn.getParent());

                                    vg.removeView(btn);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }
                            });
                    // truee() runs right away, not when the blink finishes, so the overlay may
                    // still be visible while whatever truee() does takes effect.
                    truee();

                }
        }
        else
        {   truee();   }

    }





}
