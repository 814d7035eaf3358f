/*
 * Picks the move for one pawn button from the current dice values. It adds up the dice in
 * movevalue. When more than one die was rolled, it looks for a board cell holding one of
 * black1–black4 that the pawn can reach with a single die, or else with the sum of two different
 * dice. If it finds one, a dialog lets the player strike that pawn or move by the whole roll;
 * otherwise the pawn moves by the whole roll. Every path fills automovevalue with the dice being
 * spent and sets autopawn1 before autopawnred gets the target cell number and the step count.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Board cells keyed by position number; only these numbers are mapped below, so a target of 1,
     * 5, 9, 13, 15 or anything above 24 finds no cell and is never checked for a strike.
     */
    RelativeLayout R2, R3, R4, R6, R7, R8, R10,
            R11, R12, R14,
            R16, R17, R18, R19, R20,
            R21,
            R22, R23, R24;
    /**
     * Dice values of the current roll, kept as strings and parsed with Integer.parseInt, so a
     * non-numeric entry throws NumberFormatException.
     */
    ArrayList<String> movevalue = new ArrayList<String>();

    /**
     * blackbutton holds the pawn being moved; the "No" handlers read it again when clicked, so it
     * must still be this pawn when the dialog is answered.
     */
    Button black1, black2, black3, black4, blackbutton = null;
    int autopawn1 = 0;


    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    /**
     * Dice values chosen for the pending move, rebuilt on every path before autopawnred is called.
     */
    ArrayList<String> automovevalue = new ArrayList<String>();


    public void singlepawnmovementred(Button b) {
        falseee();
        int move = 0;
        int totalandpossiblemove = 0;
        automovevalue.clear();
        // The button's tag is the pawn's current cell number; every target below is this tag plus
        // some dice.
        blackbutton = b;
        // Example: movevalue ["2","3"] gives move 5, so a pawn tagged 4 has totalmove 9.
        for (int i = 0; i < movevalue.size(); i++) {
            move += Integer.parseInt(movevalue.get(i));
        }
        // target cell when the whole roll is used on this pawn
        int totalmove = Integer.parseInt(blackbutton.getTag().toString()) + move;


        // With zero or one die there are no combinations to try, so the else branch moves straight
        // by the whole roll; an empty list gives move 0 and target equal to the tag.
        if (movevalue.size() > 1) {
            totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + move;

            int lastlayout = 0;
            Button striked = null;
            RelativeLayout parents = null;

            // try each single dice value for a strike
            for (int i1 = 0; i1 < movevalue.size(); i1++) {
                // automovevalue is reset on each try so it ends up holding only the die that led
                // to a strike.
                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i1));
                // Example: tag 4 with die "3" tries cell 7, which maps to R7.
                totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i1));
                lastlayout = Integer.parseInt(movevalue.get(i1));
                if (totalandpossiblemove == 2) {
                    parents = R2;
                } else if (totalandpossiblemove == 3) {
                    parents = R3;
                } else if (totalandpossiblemove == 4) {
                    parents = R4;

                } else if (totalandpossiblemove == 6) {
                    parents = R6;
                } else if (totalandpossiblemove == 7) {
                    parents = R7;
                } else if (totalandpossiblemove == 8) {
                    parents = R8;

                } else if (totalandpossiblemove == 10) {
                    parents = R10;
                } else if (totalandpossiblemove == 11) {
                    parents = R11;
                } else if (totalandpossiblemove == 12) {
                    parents = R12;

                } else if (totalandpossiblemove == 14) {
                    parents = R14;


                } else if (totalandpossiblemove == 16) {
                    parents = R16;
                } else if (totalandpossiblemove == 17) {
                    parents = R17;
                } else if (totalandpossiblemove == 18) {
                    parents = R18;
                } else if (totalandpossiblemove == 19) {
                    parents = R19;


                } else if (totalandpossiblemove == 20) {
                    parents = R20;
                } else if (totalandpossiblemove == 21) {
                    parents = R21;

                } else if (totalandpossiblemove == 22) {
                    parents = R22;
                } else if (totalandpossiblemove == 23) {
                    parents = R23;
                } else if (totalandpossiblemove == 24) {
                    parents = R24;

                } else {
                    parents = null;
                }
                if (parents != null) {
                    int childcount = parents.getChildCount();
                    // A cell is only checked when it has more than two children, so one or two
                    // children never count as a strike.
                    if (childcount > 2) {
                        for (int i2 = 0; i2 < childcount; i2++) {
                            if ((parents.getChildAt(i2) == black1) || (parents.getChildAt(i2) == black2) || (parents.getChildAt(i2) == black3) || (parents.getChildAt(i2) == black4)) {
                                striked = (Button) parents.getChildAt(i2);
                                break;
                            }
                        }
                    }
                }
                // striked is only set right before this break, so the loop stops at the first die
                // that reaches a strike and totalandpossiblemove and lastlayout still describe
                // that die.
                if (striked != null) {
                    //break out of the loop as its striking possible
                    break;
                }
            }//for loop

            if (striked != null) {


                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                // Not cancelable, so the player has to answer Yes or No and one of the two
                // autopawnred calls always runs.
                builder.setCancelable(false);

                // Copied into final locals because the anonymous listeners can only capture
                // effectively final values; this freezes the striking target and die from the
                // loop.
                final int finalTags = totalandpossiblemove;
                final int finalTag = lastlayout;
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Strike path: the target is tag plus that single die, and
                                // automovevalue still holds only that die.
                                autopawnred(finalTags, finalTag);


                            }
                        });

                builder.setNegativeButton(

                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // move with the whole roll instead of striking
                                automovevalue.clear();

                                for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                    automovevalue.add(movevalue.get(i1));
                                }
                                int sumOfDice = 0;
                                for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                    sumOfDice += Integer.parseInt(movevalue.get(i1).toString());
                                }
                                // Recomputes the whole-roll target from blackbutton's tag at click
                                // time, the same sum as totalmove.
                                autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + sumOfDice, sumOfDice);

                            }
                        });

                android.app.AlertDialog alert = builder.create();
                alert.show();
                // getButton is called after show() because the dialog's buttons exist only once it
                // has been shown.
                Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.red));
                Button nbuttonpos = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                nbuttonpos.setTextColor(getResources().getColor(R.color.colorPrimary));


            } else {

                // No single die strikes, so the next search tries sums of two different dice.
                automovevalue.clear();

                totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString());
                ArrayList<OnlineAstabean> alist = new ArrayList<OnlineAstabean>();

                ArrayList<String> h1 = new ArrayList<String>();

                //OnlineAstabean is a pojo to have roll value and the dice values that make it up
                //alist holds one entry per distinct sum of two different dice

                for (int i1 = 0; i1 < movevalue.size(); i1++) {

                    // Both orders of each index pair are visited, but the h1 check keeps only the
                    // first pair for each sum. Example: ["2","3","4"] keeps 2+3=5, 2+4=6, 3+4=7
                    // and skips 3+2.
                    for (int i2 = 0; i2 < movevalue.size(); i2++) {

                        // Using distinct indexes means equal dice still pair. Example: ["4","4"]
                        // yields one entry with sum 8.
                        if (i1 != i2) {


                            int soltotal = Integer.parseInt(movevalue.get(i1)) + Integer.parseInt(movevalue.get(i2));
                            ArrayList<String> s = new ArrayList<String>();
                            s.add(movevalue.get(i1));
                            s.add(movevalue.get(i2));
                            OnlineAstabean a = new OnlineAstabean();
                            a.setRoll(String.valueOf(soltotal));
                            a.setCom(s);

                            //No duplicated roll value

                            if (!h1.contains(String.valueOf(soltotal))) {
                                alist.add(a);
                                h1.add(String.valueOf(soltotal));
                            }
                        }

                    }
                }

                int value = 0;
                lastlayout = 0;
                striked = null;
                // Reset so nothing carries over from the single-die search before the pair sums
                // are checked.
                parents = null;

                for (int i1 = 0; i1 < alist.size(); i1++) {
                    value = Integer.parseInt(alist.get(i1).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    // automovevalue takes the two dice behind this sum, so a strike spends exactly
                    // that pair.
                    automovevalue.addAll(alist.get(i1).getCom());
                    totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + value;
                    // lastlayout holds the pair's sum, and it becomes the step count passed on if
                    // the player strikes.
                    lastlayout = value;


                    if (totalandpossiblemove == 2) {
                        parents = R2;
                    } else if (totalandpossiblemove == 3) {
                        parents = R3;
                    } else if (totalandpossiblemove == 4) {
                        parents = R4;

                    } else if (totalandpossiblemove == 6) {
                        parents = R6;
                    } else if (totalandpossiblemove == 7) {
                        parents = R7;
                    } else if (totalandpossiblemove == 8) {
                        parents = R8;

                    } else if (totalandpossiblemove == 10) {
                        parents = R10;
                    } else if (totalandpossiblemove == 11) {
                        parents = R11;
                    } else if (totalandpossiblemove == 12) {
                        parents = R12;

                    } else if (totalandpossiblemove == 14) {
                        parents = R14;


                    } else if (totalandpossiblemove == 16) {
                        parents = R16;
                    } else if (totalandpossiblemove == 17) {
                        parents = R17;
                    } else if (totalandpossiblemove == 18) {
                        parents = R18;
                    } else if (totalandpossiblemove == 19) {
                        parents = R19;


                    } else if (totalandpossiblemove == 20) {
                        parents = R20;
                    } else if (totalandpossiblemove == 21) {
                        parents = R21;

                    } else if (totalandpossiblemove == 22) {
                        parents = R22;
                    } else if (totalandpossiblemove == 23) {
                        parents = R23;
                    } else if (totalandpossiblemove == 24) {
                        parents = R24;

                    } else {
                        parents = null;
                    }
                    if (parents != null) {
                        int childcount = parents.getChildCount();
                        if (childcount > 2) {
                            for (int i2 = 0; i2 < childcount; i2++) {
                                // Both branches do the same thing: store the first black pawn
                                // found in the cell and stop scanning.
                                if ((parents.getChildAt(i2) == black1)) {
                                    striked = (Button) parents.getChildAt(i2);
                                    break;
                                } else if ((parents.getChildAt(i2) == black2) || (parents.getChildAt(i2) == black3) || (parents.getChildAt(i2) == black4)) {
                                    striked = (Button) parents.getChildAt(i2);
                                    break;

                                }
                            }
                        }
                    }

                    if (striked != null) {
                        break;
                    }

                }//for loop
                if (striked != null) {


                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    // Freezes the pair target and pair sum from the iteration that found the
                    // strike.
                    final int finalTags = totalandpossiblemove;
                    final int finalTag = lastlayout;
                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    autopawnred(finalTags, finalTag);
                                }

                            });

                    builder.setNegativeButton(

                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // move with the whole roll instead of striking
                                    automovevalue.clear();
                                    // Declining the strike spends the whole roll, so every die
                                    // goes back into automovevalue.
                                    for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                        automovevalue.add(movevalue.get(i1));
                                    }
                                    int sumOfDice = 0;
                                    for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                        sumOfDice += Integer.parseInt(movevalue.get(i1).toString());
                                    }
                                    autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + sumOfDice, sumOfDice);
                                }
                            });


                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                    Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(R.color.red));
                    Button nbuttonpos = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    nbuttonpos.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {

                    {
                        //no striking possible


                        automovevalue.clear();
                        // No cell reachable by one die or by a pair holds a black pawn, so the
                        // pawn moves by the full roll computed at the top.
                        for (int i1 = 0; i1 < movevalue.size(); i1++) {
                            autopawn1 = 1;
                            automovevalue.add(movevalue.get(i1));
                        }

                        autopawnred(totalmove, move);

                    }
                }

            }//no striking ends
        }
        else {
            //only 1 dice
            automovevalue.clear();
            // With a single die, automovevalue holds that die, and the move is tag plus its value;
            // for example, tag 10 with die "2" gives target 12.
            for (int i1 = 0; i1 < movevalue.size(); i1++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i1));
            }

            autopawnred(totalmove, move);
        }//only 1 dice


    }
}
