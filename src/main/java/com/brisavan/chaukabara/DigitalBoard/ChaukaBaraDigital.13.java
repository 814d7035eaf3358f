/*
 * Moves a black or red pawn button backwards, one board cell at a time, from a start position down
 * to the number in the button's tag, and then puts it into a container supplied by the caller at
 * an edge chosen by which of the four buttons it is. The board is held as two sets of 25 cell
 * layouts: B1 to B25 for the black buttons and R1 to R25 for the red ones. There are also 25
 * LinearLayouts, each lifted out and put back into a B cell when a step lands there. Each step is
 * a Runnable posted to a Handler with rising delays, so the steps run in order on the calling
 * thread. Every step plays a short circular reveal of a coloured overlay in the cell. On the last
 * step, if the caller passed 0 for not, the end of that reveal calls allalignment,
 * removemovedpawnrolls, reaarangingyellowcirclecountvalues and rollstrikechanging in that order.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Activity that also declares itself a touch listener; every step of blackorredtohome dereferences
 * the cell, layout and button fields, so they must be bound before it is called.
 */
public class ChaukaBaraDigital extends AppCompatActivity
        implements View.OnTouchListener
{

    /**
     * Cells of the black path, numbered 1 to 25; step t of a black button's move lands in Bt.
     */
    RelativeLayout B1,B2,B3,B4,B5,B6,B7,B8,B9,B10,B11,B12,B13,B14,B15,B16,
            B17,B18,B19,B20,B21,B22,B23,B24,B25;

    /**
     * Cells of the red path; step t of a red button's move lands in Rt.
     */
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,
            R17,R18,R19,R20,R21,R22,R23,R24,R25;

    /**
     * LinearLayout n is paired with cell Bn only; when a step lands in Bn, layoutn is detached
     * from its parent and then added to Bn after the reveal, so it ends up after the pawn in Bn's
     * child order.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,layout16,
    layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;

    /**
     * Offset from the container edge for every pawn sent back; the same value becomes the top,
     * right, left or bottom margin, depending on the button.
     */
    int blak1margin;


    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * The four black pawns; identity against these decides both the path (B cells) and the overlay
     * drawable.
     */
    Button black1,black2,black3,black4;


    /**
     * The four red pawns; index 1 to 4 picks the same container edge as the black button with that
     * index.
     */
    Button Red1,Red2,Red3,Red4;






    /**
     * passedbutton is the pawn, and its tag must parse as an int, the target cell g; tag is its
     * current cell as a decimal string; container receives it at the end; not == 0 enables the
     * follow-up calls; strikeLayout is handed to removemovedpawnrolls. A non-numeric tag or button
     * tag throws NumberFormatException before any step is posted.
     */
    public void blackorredtohome(final Button passedbutton, final RelativeLayout container,final int not, String tag, final RelativeLayout strikeLayout)
    {
        int redflag = 0;
        // Colour is decided by identity: only black1 to black4 count as black, so any other button
        // walks the R cells.
        if(passedbutton == black1|| passedbutton == black2 || passedbutton == black3 || passedbutton == black4)
        {
            redflag = 0;
        }
        else
        {
            redflag=1;
        }

        final int finalRedflag = redflag;
        // Size is read once and reused for every new params object, so the pawn keeps this width
        // and height in each cell and in the container; if the size was MATCH_PARENT or
        // WRAP_CONTENT, those constants are carried over as they are.
        final int width = (int) (passedbutton.getLayoutParams().width);
        final int height = (int) (passedbutton.getLayoutParams().height);


        // tag1 is where the pawn is now and g is where it must stop; stepping starts at tag1 - 1
        // because the pawn already sits in tag1.
        int tag1 = Integer.parseInt(tag);

        int g = Integer.parseInt(passedbutton.getTag().toString());



        // Only backward moves are handled; if g equals or exceeds tag1, the method returns without
        // touching any view.
        if(g<tag1)
        {
            // i sets the delay and is raised before each post, so the first step fires after 200
            // ms and each later one 100 ms after the previous. Example: tag1 = 5 and g = 2 posts t
            // = 4, 3 and 2 at 200, 300 and 400 ms, and only the t = 2 run takes the final branch.
            int i = 1;
            // A Handler built with no arguments posts to the calling thread's Looper, so this must
            // run on the UI thread, which also owns the views the runnables change.
            Handler handler = new Handler();
            // step the pawn back one cell at a time, 100 ms apart
            for (int t = tag1-1;t >= g;t--)
            {

                i++;
                // Copies the values into final variables so the anonymous Runnable can capture
                // them; finalT is this step's cell number.
                final int finalG = g;
                final int finalT = t;


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        // Maps the step number to its cell on the pawn's own path; a step outside
                        // 1 to 25 leaves b null, and the whole step is then skipped.
                        RelativeLayout b = null;
                        if(finalT ==1)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B1;
                            }
                            else
                            {
                                b = R1;
                            }
                        }
                        else if(finalT ==2)
                        {
                            if(finalRedflag == 0)
                            {
                                b = B2;
                            }
                            else
                            {
                                b = R2;
                            }
                        }
                        else if(finalT ==3)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B3;
                            }
                            else
                            {
                                b = R3;
                            }

                        }
                        else if(finalT ==4)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B4;
                            }
                            else
                            {
                                b = R4;
                            }

                        }
                        else if(finalT ==5)
                        {
                            if(finalRedflag ==0)
                            {
                                b=B5;
                            }
                            else
                            {
                                b = R5;
                            }
                        }
                        else if(finalT ==6)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B6;
                            }
                            else
                            {
                                b = R6;
                            }
                        }
                        else if(finalT ==7)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B7;
                            }
                            else
                            {
                                b = R7;
                            }

                        }
                        else if(finalT ==8)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B8;
                            }
                            else
                            {
                                b = R8;
                            }
                        }
                        else if(finalT ==9)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B9;
                            }
                            else
                            {
                                b = R9;
                            }


                        }
                        else if(finalT ==10)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B10;
                            }
                            else
                            {
                                b = R10;
                            }

                        }
                        else if(finalT ==11)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B11;
                            }
                            else
                            {
                                b = R11;
                            }
                        }
                        else if(finalT ==12)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B12;
                            }
                            else
                            {
                                b = R12;
                            }
                        }
                        else if(finalT ==13)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B13;
                            }
                            else
                            {
                                b = R13;
                            }

                        }
                        else if(finalT ==14)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B14;
                            }
                            else
                            {
                                b = R14;
                            }

                        }
                        else if(finalT ==15)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B15;
                            }
                            else
                            {
                                b = R15;
                            }
                        }
                        else if(finalT ==16)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B16;
                            }
                            else
                            {
                                b = R16;
                            }
                        }
                        else if (finalT ==17)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B17;
                            }
                            else
                            {
                                b = R17;
                            }

                        }
                        else if(finalT ==18)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B18;
                            }
                            else
                            {
                                b = R18;
                            }

                        }
                        else if(finalT ==19)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B19;
                            }
                            else
                            {
                                b = R19;
                            }

                        }
                        else if(finalT ==20)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B20;
                            }
                            else
                            {
                                b = R20;
                            }

                        }
                        else if(finalT ==21)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B21;
                            }
                            else
                            {
                                b = R21;
                            }
                        }
                        else if(finalT ==22)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B22;
                            }
                            else
                            {
                                b = R22;
                            }
                        }
                        else if(finalT ==23)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B23;
                            }
                            else
                            {
                                b = R23;
                            }
                        }
                        else if(finalT ==24)
                        {


                            if(finalRedflag ==0)
                            {
                                b = B24;
                            }
                            else
                            {
                                b = R24;
                            }
                        }
                        else if(finalT ==25)
                        {

                            if(finalRedflag ==0)
                            {
                                b= B25;
                            }
                            else
                            {
                                b = R25;
                            }
                        }


                        // The paired LinearLayout is looked up against B cells only, so for a red
                        // step linearLayout stays null unless the chosen R cell is the same object
                        // as a B cell.
                        LinearLayout linearLayout = null;
                        if (b != null)
                        {
                            if (b == B1)
                            {
                                linearLayout = layout1;

                            } else if (b == B2) {


                                linearLayout = layout2;
                            } else if (b == B3) {


                                linearLayout = layout3;

                            } else if (b == B4) {


                                linearLayout = layout4;

                            } else if (b == B5) {


                                linearLayout = layout5;

                            } else if (b == B6) {

                                linearLayout = layout6;

                            } else if (b == B7) {

                                linearLayout = layout7;

                            } else if (b == B8) {

                                linearLayout = layout8;
                            } else if (b == B9) {

                                linearLayout = layout9;
                            } else if (b == B10) {
                                linearLayout = layout10;

                            } else if (b == B11) {


                                linearLayout = layout11;

                            } else if (b == B12) {


                                linearLayout = layout12;

                            } else if (b == B13) {


                                linearLayout = layout13;

                            } else if (b == B14) {

                                linearLayout = layout14;

                            } else if (b == B15) {

                                linearLayout = layout15;

                            } else if (b == B16) {

                                linearLayout = layout16;
                            } else if (b == B17) {

                                linearLayout = layout17;
                            } else if (b == B18) {
                                linearLayout = layout18;

                            } else if (b == B19) {


                                linearLayout = layout19;

                            } else if (b == B20) {


                                linearLayout = layout20;

                            } else if (b == B21) {


                                linearLayout = layout21;

                            } else if (b == B22) {

                                linearLayout = layout22;

                            } else if (b == B23) {

                                linearLayout = layout23;

                            } else if (b == B24) {

                                linearLayout = layout24;
                            } else if (b == B25) {

                                linearLayout = layout25;
                            }

                            // Detached here and restored only in the reveal's end callback, so
                            // while the reveal plays, the cell holds the pawn or overlay without
                            // it.
                            if (linearLayout != null)
                            {
                                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);

                            }
                            // On the last posted step, where t has reached g, the pawn leaves the
                            // board for the container; every earlier step just parks it centred in
                            // cell t.
                            if (finalT == finalG)
                            {

                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);

                                // New params drop whatever rules the pawn had in its previous
                                // cell, so only the edge rules below apply.
                                final RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);


                                // Button 1 of either colour sits at the top centre, moved down by
                                // blak1margin.
                                if (passedbutton == black1|| passedbutton == Red1)
                                {

                                    parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    if (passedbutton == black1)
                                    {
                                        parms.setMargins(0, blak1margin, 0, 0);
                                    } else if (passedbutton == Red1) {

                                        parms.setMargins(0, blak1margin, 0, 0);
                                    }


                                } else if (passedbutton == black2 || passedbutton == Red2) {
                                    // Button 2 sits at the right edge, vertically centred,
                                    // blak1margin in from the right.
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    parms.addRule(RelativeLayout.CENTER_VERTICAL);
                                    if (passedbutton == black2) {

                                        parms.setMargins(0, 0, blak1margin, 0);

                                    } else if (passedbutton == Red2) {

                                        parms.setMargins(0, 0, blak1margin, 0);

                                    }
                                } else if (passedbutton == black3 || passedbutton == Red3) {


                                    // Button 3 mirrors button 2 on the left edge.
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                                    parms.addRule(RelativeLayout.CENTER_VERTICAL);
                                    if (passedbutton == black3) {
                                        parms.setMargins(blak1margin, 0, 0, 0);

                                    } else if (passedbutton == Red3) {

                                        parms.setMargins(blak1margin, 0, 0, 0);

                                    }

                                } else if (passedbutton == black4 || passedbutton == Red4) {


                                    // Button 4 sits at the bottom centre, blak1margin up from the
                                    // bottom; a button matching none of the four gets no rule and
                                    // lands at the container's top-left.
                                    parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                                    if (passedbutton == black4) {

                                        parms.setMargins(0, 0, 0, blak1margin);
                                    } else if (passedbutton == Red4) {

                                        parms.setMargins(0, 0, 0, blak1margin);
                                    }
                                }

                                passedbutton.setLayoutParams(parms);


                                // The pawn is re-parented before the overlay is created, so the
                                // reveal below plays in cell g after the pawn has already left it.
                                container.addView(passedbutton);


                                // Overlay that fills the cell; a new one is made for each step and
                                // removed when its animation ends, so no cell keeps it.
                                final RelativeLayout linearLayoutback = new RelativeLayout(ChaukaBaraDigital.this);
                                linearLayoutback.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                b.addView(linearLayoutback);


                                // The overlay colour follows the pawn: btn_bgback for black
                                // buttons and btn_bgred for red ones; a button in neither set
                                // leaves the overlay with no background.
                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgred);
                                }


                                // The reveal grows from the cell's centre to half its longer side.
                                // Example: a 120 by 100 cell gives centre (60, 50) and end radius
                                // 60. Sizes are read when the step runs, so a cell not yet
                                // measured gives a zero radius.
                                Animator animator = ViewAnimationUtils.createCircularReveal(linearLayoutback, (int) (b.getWidth() / 2), (int) (b.getHeight() / 2), 0, Math.max(b.getWidth(), b.getHeight()) / 2);

                                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                // The final reveal runs 200 ms, against 50 ms for each
                                // intermediate step; no later step is posted, so its length only
                                // delays the follow-up calls in its end callback.
                                animator.setDuration(200);

                                animator.start();
                                final LinearLayout finalLinearLayout2 = linearLayout;
                                final RelativeLayout finalB2 = b;
                                animator.addListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        ((ViewGroup) linearLayoutback.getParent()).removeView(linearLayoutback);


                                        // Adds the LinearLayout detached earlier to cell b, once
                                        // the overlay is gone.
                                        if (finalLinearLayout2 != null) {

                                            finalB2.addView(finalLinearLayout2);
                                        }

                                        // With not == 0, the board follow-up runs only after the
                                        // final reveal ends and never for intermediate steps;
                                        // allalignment runs before the other three calls.
                                        if (not == 0) {
                                            allalignment();


                                        }


                                        // removemovedpawnrolls gets the caller's strikeLayout,
                                        // then reaarangingyellowcirclecountvalues and
                                        // rollstrikechanging run in this order.
                                        if (not == 0) {
                                            Log.e("kkkkkkkkk","s2");
                                            removemovedpawnrolls(strikeLayout);
                                            reaarangingyellowcirclecountvalues();
                                            rollstrikechanging();



                                        }
                                    }
                                });
                            } else {

                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                final RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);

                                // On an intermediate step, the pawn is centred in cell t at its
                                // original size.
                                parms.addRule(RelativeLayout.CENTER_IN_PARENT);
                                passedbutton.setLayoutParams(parms);


                                // The pawn is added before the overlay, so the overlay is drawn
                                // over it while the reveal runs.
                                b.addView(passedbutton);


                                final RelativeLayout linearLayoutback = new RelativeLayout(ChaukaBaraDigital.this);
                                linearLayoutback.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                b.addView(linearLayoutback);


                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgred);
                                }


                                Animator animator = ViewAnimationUtils.createCircularReveal(linearLayoutback, (int) (b.getWidth() / 2), (int) (b.getHeight() / 2), 0, Math.max(b.getWidth(), b.getHeight()) / 2);

                                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                // Intermediate reveals last 50 ms, half the 100 ms spacing between
                                // steps.
                                animator.setDuration(50);

                                animator.start();
                                final LinearLayout finalLinearLayout1 = linearLayout;
                                final RelativeLayout finalB1 = b;
                                animator.addListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        ((ViewGroup) linearLayoutback.getParent()).removeView(linearLayoutback);


                                        // Intermediate steps only restore the LinearLayout; no
                                        // follow-up calls happen here, whatever the value of not.
                                        if (finalLinearLayout1 != null)
                                        {

                                            finalB1.addView(finalLinearLayout1);
                                        }





                                    }
                                });


                            }

                        }





                    }
                }, i * 100);

            }
        }
    }

}
