/*
 * Works out where a pawn may move on a 25-position board and marks or moves to those cells inside
 * an activity that also listens for touches. methodblack takes a pawn whose tag holds its current
 * position and adds each value in movevalue to that position, plus the sum of all values when
 * there are several. pawnred checks a target position against red-pawn occupancy and redstrike.
 * With a single roll value it moves at once through relativeclick; with several it records the
 * candidate in the layout list and flashes an overlay on the cell. The back key asks for
 * confirmation and then deletes the match's stored rows.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Board cells as LinearLayouts; pawnred marks a destination by setting tag 1 on one of these,
     * but not with the same index as the R cell: position 1 tags layout9, 9 tags layout1, 17 tags
     * layout21, 21 tags layout17, and 25 tags layout25.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,
            layout10,layout11,layout12,layout13,layout14,
            layout15,layout16,layout17,layout18,layout19,layout20,
            layout21,layout22,layout23,layout24,layout25;


    /**
     * unselect1 is made visible by pawnred only when there are several roll values and
     * rollbutoncheck is 2. blackbutton holds the pawn last passed to methodblack and stays null
     * until then; its tag must parse as an integer position.
     */
    Button unselect1, blackbutton = null;


    /**
     * Roll values kept as strings and read with Integer.parseInt; the list size decides whether
     * pawnred moves straight away (one value) or highlights choices (more than one).
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Candidate moves gathered for the current selection, each holding the roll text, target
     * position and target cell; methodblack clears it first and pawnred appends to it.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * The four red pawns; pawnred finds them in a cell by reference identity among its children,
     * so other views in a cell never count as red.
     */
    Button Red1, Red2, Red3, Red4;

    /**
     * Cells that hold pawn views as children, addressed by position number 1 to 25 in pawnred.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10,
            R11, R12, R13, R14, R15, R16, R17, R18, R19,
            R20, R21, R22, R23, R24, R25;

    /**
     * rollbutoncheck starts at 1, and only the value 2 lets pawnred reveal unselect1. While
     * redstrike is 0, pawnred rejects every position from 17 to 25.
     */
    int rollbutoncheck = 1, redstrike = 0;

    /**
     * Used only when exit is confirmed, to delete the rows for the current match ID.
     */
    ChaukaBaraDatabase db;



    /**
     * ppp is the target position; with msgmove 0, posroll is an index into movevalue, otherwise it
     * is the roll total itself. A target outside 1 to 25, or one the occupancy rules reject,
     * leaves the cell null and ends in truee().
     */
    public void pawnred(int ppp, int posroll, int msgmove) {

        // This local shadows the list field of the same name, which is why the list is reached as
        // this.layout further down.
        RelativeLayout layout = null;
        // Positions 1, 5, 9 and 13 take a red pawn with no occupancy check, so any number of red
        // pawns may share them.
        if (ppp == 1) {
            layout = R1;
            layout9.setTag(1);
        } else if (ppp == 2) {
            // For other positions from 2 to 16, the cell is accepted only if it holds no red pawn.
            // For example, R2 already holding Red3 gives f = 1, so no cell is chosen.
            int a = R2.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2 || R2.getChildAt(i) == Red3 || R2.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R2;
                layout10.setTag(1);
            }
        } else if (ppp == 3) {
            int a = R3.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2 || R3.getChildAt(i) == Red3 || R3.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R3;
                layout11.setTag(1);
            }
        } else if (ppp == 4) {
            int a = R4.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2 || R4.getChildAt(i) == Red3 || R4.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R4;
                layout12.setTag(1);
            }
        } else if (ppp == 5) {
            layout = R5;
            layout13.setTag(1);
        } else if (ppp == 6) {
            int a = R6.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2 || R6.getChildAt(i) == Red3 || R6.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R6;
                layout14.setTag(1);
            }
        } else if (ppp == 7) {
            int a = R7.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2 || R7.getChildAt(i) == Red3 || R7.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R7;
                layout15.setTag(1);
            }
        } else if (ppp == 8) {
            int a = R8.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2 || R8.getChildAt(i) == Red3 || R8.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R8;
                layout16.setTag(1);
            }
        } else if (ppp == 9) {
            layout = R9;
            layout1.setTag(1);
        } else if (ppp == 10) {
            int a = R10.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2 || R10.getChildAt(i) == Red3 || R10.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R10;
                layout2.setTag(1);
            }
        } else if (ppp == 11) {
            int a = R11.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2 || R11.getChildAt(i) == Red3 || R11.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R11;
                layout3.setTag(1);
            }
        } else if (ppp == 12) {
            int a = R12.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R12;
                layout4.setTag(1);
            }
        } else if (ppp == 13) {
            layout = R13;
            layout5.setTag(1);
        } else if (ppp == 14) {
            int a = R14.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2 || R14.getChildAt(i) == Red3 || R14.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R14;
                layout6.setTag(1);
            }
        } else if (ppp == 15) {
            int a = R15.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2 || R15.getChildAt(i) == Red3 || R15.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R15;
                layout7.setTag(1);
            }
        } else if (ppp == 16) {
            int a = R16.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2 || R16.getChildAt(i) == Red3 || R16.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R16;
                layout8.setTag(1);
            }
        } else if (ppp == 17 ) {
            // Positions 17 to 24 need redstrike above 0 and accept up to one red pawn already
            // present: one red child gives f = 1 and is accepted, two give f = 2 and are refused.
            if(redstrike>0) {
                int a = R17.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }

                if (f < 2) {
                    layout = R17;
                    layout21.setTag(1);
                }

            }

        } else if (ppp == 18) {
            if(redstrike>0) {
                int a = R18.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R18;
                    layout22.setTag(1);
                }
            }
        } else if (ppp == 19) {
            if(redstrike>0) {
                int a = R19.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R19;

                    layout23.setTag(1);
                }
            }
        } else if (ppp == 20) {
            if(redstrike>0) {
                int a = R20.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R20;
                    layout24.setTag(1);
                }
            }
        } else if (ppp == 21) {
            if(redstrike>0) {
                int a = R21.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R21;
                    layout17.setTag(1);
                }
            }
        } else if (ppp == 22) {
            if(redstrike>0) {
                int a = R22.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R22;
                    layout18.setTag(1);
                }
            }
        } else if (ppp == 23) {
            if(redstrike>0) {
                int a = R23.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R23;
                    layout19.setTag(1);
                }
            }
        } else if (ppp == 24) {
            if(redstrike>0) {
                int a = R24.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R24;
                    layout20.setTag(1);
                }
            }
        } else if (ppp == 25) {
            // Position 25 needs only redstrike above 0 and has no limit on how many red pawns it
            // holds.
            if(redstrike>0) {
                layout = R25;
                layout25.setTag(1);
            }
        }
        if (layout != null) {
            // The unselect button appears only when the player has several roll values and
            // rollbutoncheck is 2.
            if (movevalue.size() > 1 && rollbutoncheck == 2) {
                unselect1.setVisibility(View.VISIBLE);
            }
            OnlineAstabean obj = new OnlineAstabean();
            // With movevalue ["2","4"], posroll 1 and msgmove 0 store "4"; posroll 6 and msgmove 1
            // store "6", the combined total.
            if (msgmove == 0) {
                obj.setRoll(movevalue.get(posroll));
            } else {
                obj.setRoll(String.valueOf(posroll));
            }
            obj.setTagg(ppp);
            obj.setLayout(layout);
            this.layout.add(obj);

            // With one roll value there is nothing to choose, so the move is carried out at once
            // with the cell and its position.
            if (movevalue.size() == 1) {
                relativeclick(layout,ppp);
            } else if (movevalue.size() > 1 && layout != null) {
                // With several roll values, truee() runs once for every accepted target, and the
                // cell is then flashed so the player can see it is a choice.
                truee();
                // A throwaway orange button is stacked on the cell; -1 for both sizes is
                // MATCH_PARENT, so it covers the whole cell.
                final Button btn = new Button(this);
                btn.setBackgroundResource(R.drawable.cell_shapeorange);
                btn.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                layout.addView(btn);

                // It plays four passes in all (the first plus three repeats), each 200 ms long.
                // Because the repeat mode is REVERSE, the overlay fades in and out twice after a
                // 20 ms delay.
                Animation anim = new AlphaAnimation(0.0f, 2);
                anim.setDuration(200);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(3);
                btn.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The overlay removes itself when the animation ends, so afterwards the
                        // cell again holds only its pawns and no bookkeeping is needed.
                        ViewGroup lay = (ViewGroup) btn.getParent();
                        lay.removeView(btn);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } else {

            // A refused target still calls truee(), so it runs whether or not the move was
            // allowed.
            truee();

        }
    }

    /**
     * Clears earlier candidates, keeps the selected pawn, and calls pawnblack once for each roll
     * value, passing the index and 0. If there are several values, it makes one extra call for the
     * sum of all of them.
     */
    public void methodblack(Button butonblack) {

        // Candidates from an earlier selection are dropped first so that choices from two pawns
        // never mix.
        layout.clear();

        removeanimationbackground();

        blackbutton = butonblack;

        for (int i = 0; i < movevalue.size(); i++) {


            // A pawn tagged "3" with movevalue ["2","4"] gives pawnblack(5, 0, 0) and pawnblack(7,
            // 1, 0).
            pawnblack(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);

        }

        // Continuing that example, tg ends at 3 + 2 + 4 = 9 and sumroll at 6, giving pawnblack(9,
        // 6, 1); the last two arguments are the total and 1 rather than an index and 0.
        if (movevalue.size() > 1) {
            int tg = Integer.parseInt(blackbutton.getTag().toString());
            int sumroll = 0;

            for (int j = 0; j < movevalue.size(); j++) {
                sumroll = sumroll + Integer.parseInt(movevalue.get(j));

                tg = tg + Integer.parseInt(movevalue.get(j));
            }
            pawnblack(tg, sumroll, 1);
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog; because it is not
     * cancelable, the player must press Yes or No.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit ");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // On Yes, the handler dismisses the dialog and deletes both sets of stored
                        // rows keyed by the shared static match ID; nothing here closes the
                        // activity.
                        db.deltab1(AstachammaStartMatch.matchID);
                        db.deltab2(AstachammaStartMatch.matchID);

                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

        // The buttons are fetched after show(), because AlertDialog builds its buttons only when
        // it is shown, and getButton returns null before that.
        Button b = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        b.setTextColor(getResources().getColor(R.color.red));
        Button b1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        b1.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void removeanimationbackground() {
    }


}
