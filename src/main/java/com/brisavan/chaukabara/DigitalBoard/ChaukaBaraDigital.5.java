/*
 * Decides where a tapped red pawn goes for the current dice rolls, and whether a partial move
 * could first land on a cell holding a black pawn. The entry method sums the rolls. When there is
 * more than one roll, it tries each single roll, then each pair of different rolls, looking for a
 * target cell that holds black1 to black4. On a hit, a non-cancelable Yes/No dialog offers that
 * partial move or the full total; with no hit, the full total is used at once. Every path ends in
 * autopawnred with a target position and a step count, while automovevalue holds the rolls that
 * move uses.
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

/**
 * Each pawn's tag is parsed as an integer board position, so every pawn passed to the move method
 * must carry a numeric tag.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Only positions 2–4, 6–8, 10–12, 14 and 16–24 map to a cell here, so a target of any other
     * number, such as 5 or 25, is never checked for a strike.
     */
    RelativeLayout R2, R3, R4, R6, R7, R8, R10, R11, R12,
            R14, R16, R17, R18, R19, R20, R21, R22, R23, R24;
    /**
     * These are compared by reference identity against a cell's child views, not by tag or colour.
     */
    Button black4,black3,black1,black2;
    /**
     * The No handlers read this field when clicked, not when the dialog is built, so reassigning
     * it while a dialog is open changes the position they use.
     */
    Button blackbutton = null;
    /**
     * Every entry is parsed with Integer.parseInt, so each must be a numeric string or the move
     * throws.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Rebuilt on every path before autopawnred is called; it ends up holding one roll, a pair, or
     * all rolls, matching the move chosen.
     */
    ArrayList<String> automovevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Set to 1 whenever automovevalue receives a roll and never reset here; with an empty roll
     * list it keeps its earlier value.
     */
    int autopawn1 = 0;

    /**
     * Example: a pawn tagged 5 with rolls ["2","5"] gives pos 12 and kk2 7. Single targets 7 and
     * 10 are checked first, then the pair total 7, and only then is the full move to 12 made.
     */
    public void singlepawnmovementred(Button button) {
        // falseee runs before any move state is cleared or chosen.
        falseee();
        automovevalue.clear();
        Button blackbutton1 = null, space_bt = null;
        int step = 0;
        blackbutton = button;
        int automove = 0;
        // Total of all rolls; it is used as the step count whenever no strike is taken.
        for (int i = 0; i < movevalue.size(); i++) {
            automove = automove + Integer.parseInt(movevalue.get(i));
        }
        int kk2 = automove;
        // Full-move target, tag plus total; it is not range-checked here.
        int pos = Integer.parseInt(blackbutton.getTag().toString()) + automove;
        // Zero or one roll skips the strike search entirely; with no rolls, pos equals the tag and
        // kk2 is 0.
        if (movevalue.size() > 1) {
            int movePos = Integer.parseInt(blackbutton.getTag().toString());
            int k = 0;
            // Stops at the first roll whose target cell holds a black pawn, so movePos and step
            // keep that roll's values; with no hit, they are left at the last roll's values and
            // are not used.
            for (k = 0; k < movevalue.size(); k++) {
                // Cleared per roll so that on a hit it holds only that roll, which is what the Yes
                // handler hands over.
                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(k));
                movePos = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(k));
                step = Integer.parseInt(movevalue.get(k));
                RelativeLayout re = null;
                if (movePos == 2) {
                    re = R2;
                } else if (movePos == 3) {
                    re = R3;
                } else if (movePos == 4) {
                    re = R4;
                } else if (movePos == 6) {
                    re = R6;
                } else if (movePos == 7) {
                    re = R7;
                } else if (movePos == 8) {
                    re = R8;
                } else if (movePos == 10) {
                    re = R10;
                } else if (movePos == 11) {
                    re = R11;
                } else if (movePos == 12) {
                    re = R12;
                } else if (movePos == 14) {
                    re = R14;
                } else if (movePos == 16) {
                    re = R16;
                } else if (movePos == 17) {
                    re = R17;
                } else if (movePos == 18) {
                    re = R18;
                } else if (movePos == 19) {
                    re = R19;
                } else if (movePos == 20) {
                    re = R20;
                } else if (movePos == 21) {
                    re = R21;
                } else if (movePos == 22) {
                    re = R22;
                } else if (movePos == 23) {
                    re = R23;
                } else if (movePos == 24) {
                    re = R24;
                }
                if (re != null) {
                    int count = re.getChildCount();
                    // Only cells with more than two child views are scanned for a black pawn.
                    if (count > 2) {
                        for (int i = 0; i < count; i++) {
                            if (re.getChildAt(i) == black1) {
                                blackbutton1 = black1;
                                break;
                            } else if (re.getChildAt(i) == black2) {
                                blackbutton1 = black2;
                                break;
                            } else if (re.getChildAt(i) == black3) {
                                blackbutton1 = black3;
                                break;
                            } else if (re.getChildAt(i) == black4) {
                                blackbutton1 = black4;
                                break;
                            }
                        }
                    }
                }
                // blackbutton1 is not reset between rolls, but the loop breaks as soon as it is
                // set, so only the matching roll sets it.
                if (blackbutton1 != null) {
                    space_bt = blackbutton1;
                    break;
                }
            }
            if (space_bt != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChaukaBaraDigital.this);
                alertDialogBuilder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                alertDialogBuilder.setCancelable(false);
                // Copies are required because the anonymous listeners may capture only effectively
                // final locals, and step and movePos are reassigned in the loop.
                int step1 = step;
                int pos1 = movePos;
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Yes moves by the single striking roll only; automovevalue still
                                // holds just that roll.
                                autopawnred(pos1, step1);
                            }
                        });
                // No drops the partial move. It rebuilds automovevalue from all rolls and
                // recomputes the total from movevalue as it is at click time, then moves by the
                // full total.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        automovevalue.clear();
                        int kk2 = 0;
                        for (int j = 0; j < movevalue.size(); j++) {
                            automovevalue.add(movevalue.get(j));
                        }
                        for (int i = 0; i < movevalue.size(); i++) {
                            kk2 = kk2 + Integer.parseInt(movevalue.get(i).toString());
                        }
                        autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + kk2, kk2);
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                // getButton returns the dialog buttons only after show(), so the colouring must
                // come after this call.
                alertDialog.show();
                android.widget.Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                n.setTextColor(getResources().getColor(R.color.red));
                android.widget.Button p = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                p.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                // No single roll reaches a black pawn, so two-roll totals are tried next.
                automovevalue.clear();
                Button blackbutton1Set = null, space_btSet = null;
                ArrayList<OnlineAstabean> mainList = new ArrayList<>();
                ArrayList<String> rollList = new ArrayList<>();
                int set1_size = Integer.parseInt(blackbutton.getTag().toString());
                // Every pair of two different rolls, one entry per distinct total
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            int pos2 = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> com = new ArrayList<>();
                            com.add(movevalue.get(i));
                            com.add(movevalue.get(j));
                            OnlineAstabean bean = new OnlineAstabean();
                            bean.setRoll(String.valueOf(pos2));
                            bean.setCom(com);
                            // Example: rolls ["2","3","4"] give 5 [2,3], 6 [2,4] and 7 [3,4].
                            // Reversed orders and repeated totals are skipped, so the first pair
                            // reaching a total is kept, and sums of three or more rolls are never
                            // formed.
                            if (!rollList.contains(String.valueOf(pos2))) {
                                mainList.add(bean);
                                rollList.add(String.valueOf(pos2));
                            }
                        }
                    }
                }
                int automove1 = 0;
                for (int i = 0; i < mainList.size(); i++) {
                    automove1 = Integer.parseInt(mainList.get(i).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    // On a hit, automovevalue holds exactly this pair's two rolls for the Yes
                    // path.
                    automovevalue.addAll(mainList.get(i).getCom());
                    // Target for this pair: the tag plus the pair's total.
                    set1_size = Integer.parseInt(blackbutton.getTag().toString()) + automove1;
                    RelativeLayout re1 = null;
                    if (set1_size == 2) {
                        re1 = R2;
                    } else if (set1_size == 3) {
                        re1 = R3;
                    } else if (set1_size == 4) {
                        re1 = R4;
                    } else if (set1_size == 6) {
                        re1 = R6;
                    } else if (set1_size == 7) {
                        re1 = R7;
                    } else if (set1_size == 8) {
                        re1 = R8;
                    } else if (set1_size == 10) {
                        re1 = R10;
                    } else if (set1_size == 11) {
                        re1 = R11;
                    } else if (set1_size == 12) {
                        re1 = R12;
                    } else if (set1_size == 14) {
                        re1 = R14;
                    } else if (set1_size == 16) {
                        re1 = R16;
                    } else if (set1_size == 17) {
                        re1 = R17;
                    } else if (set1_size == 18) {
                        re1 = R18;
                    } else if (set1_size == 19) {
                        re1 = R19;
                    } else if (set1_size == 20) {
                        re1 = R20;
                    } else if (set1_size == 21) {
                        re1 = R21;
                    } else if (set1_size == 22) {
                        re1 = R22;
                    } else if (set1_size == 23) {
                        re1 = R23;
                    } else if (set1_size == 24) {
                        re1 = R24;
                    }

                    if (re1 != null) {
                        int count1 = re1.getChildCount();
                        if (count1 > 2) {
                            for (int k1 = 0; k1 < count1; k1++) {
                                if (re1.getChildAt(k1) == black1) {
                                    blackbutton1Set = black1;
                                    break;
                                } else if (re1.getChildAt(k1) == black2) {
                                    blackbutton1Set = black2;
                                    break;
                                } else if (re1.getChildAt(k1) == black3) {
                                    blackbutton1Set = black3;
                                    break;
                                } else if (re1.getChildAt(k1) == black4) {
                                    blackbutton1Set = black4;
                                    break;
                                }
                            }
                        }
                    }
                    // Breaking here keeps automove1 and set1_size at the striking pair's values,
                    // which the dialog captures below.
                    if (blackbutton1Set != null) {
                        space_btSet = blackbutton1Set;
                        break;
                    }
                }
                // Same dialog as the single-roll case, except Yes moves by the pair's total.
                if (space_btSet != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChaukaBaraDigital.this);
                    alertDialogBuilder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    alertDialogBuilder.setCancelable(false);
                    int step1 = automove1;
                    int pos1 = set1_size;
                    alertDialogBuilder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Yes moves by the pair's total to the pair's target cell.
                                    autopawnred(pos1, step1);
                                }
                            });
                    // As with single rolls, declining falls back to the full total of all rolls,
                    // read from movevalue at click time.
                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            automovevalue.clear();
                            int kk2 = 0;
                            for (int j = 0; j < movevalue.size(); j++) {
                                automovevalue.add(movevalue.get(j));
                            }
                            for (int i = 0; i < movevalue.size(); i++) {
                                kk2 = kk2 + Integer.parseInt(movevalue.get(i).toString());
                            }
                            autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + kk2, kk2);
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    android.widget.Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    n.setTextColor(getResources().getColor(R.color.red));
                    android.widget.Button p = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    p.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    // Neither a single roll nor a pair reaches a black pawn, so the pawn takes the
                    // full total with all rolls recorded.
                    automovevalue.clear();
                    for (int j = 0; j < movevalue.size(); j++) {
                        autopawn1 = 1;
                        automovevalue.add(movevalue.get(j));
                    }
                    autopawnred(pos, kk2);
                }
            }
        } else {
            // Zero or one roll: no strike choice is offered, and the move uses the full total
            // directly.
            automovevalue.clear();
            for (int j = 0; j < movevalue.size(); j++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(j));
            }
            autopawnred(pos, kk2);
        }
    }
}
