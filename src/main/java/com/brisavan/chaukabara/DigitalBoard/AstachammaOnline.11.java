/*
 * Moves pawn buttons between the cells of a 25-cell board, where R1–R25 and B1–B25 are the cell
 * containers for the red and black paths. singlepawnmovement takes the chosen black pawn and adds
 * its tag to the roll values in movevalue. If a single value or a two-value sum lands on a B cell
 * holding a red pawn, it offers a strike in a dialog; either way it hands a destination index and
 * step count to autopawnblack. autopawnred records a red destination in the layout list and passes
 * it to relativeclick, or ends the turn when the index is off the board. settred and settblack
 * reparent a pawn button into its new cell and put that cell's LinearLayout overlay back on top.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set to "1" by autopawnred when a red move has no valid cell.
     */
    DatabaseReference Autoroll;
    /**
     * Cleared to an empty string by autopawnred when it ends the turn.
     */
    DatabaseReference player2rollnumber;
    /**
     * Overlay views, one per cell; settblack pairs layoutN with BN and re-adds it above a pawn
     * that lands there.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10,
            layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19,
            layout20, layout21, layout22, layout23, layout24, layout25;
    /**
     * Containers for the red path, picked by tag 1–25 in autopawnred and settred.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15,
            R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;
    /**
     * Containers for the black path, picked by tag 1–25 in settblack; singlepawnmovement scans
     * some of them for red pawns to strike.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15,
            B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    /**
     * Red pawns; a B cell is a strike target when one of these four buttons is among its children.
     */
    Button Red1, Red2, Red3, Red4;
    /**
     * The black pawn being moved; its tag holds its current index on the path and is read as an
     * int.
     */
    Button blackbutton = null;
    TextView showcountllayout1;
    /**
     * Roll values still available this turn, held as decimal strings and summed with
     * Integer.parseInt.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Roll values committed to the pending black move; always rebuilt from movevalue before each
     * autopawnblack call.
     */
    ArrayList<String> automovevalue = new ArrayList<>();
    /**
     * Red destinations recorded by autopawnred, each with its roll, tag and cell; cleared when the
     * turn ends.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    int autopawn = 0;
    int autopawn1 = 0;
    /**
     * Set back to 1 when a red move finds no cell and the turn ends.
     */
    int rollbutoncheck = 1;
    /**
     * Incremented once each time autopawnred ends a turn.
     */
    int redidss = 1;
    Button but;
    Button but1;

    /**
     * Chooses how far the given black pawn moves. With several roll values it first checks single
     * values, then distinct two-value sums, for a B cell holding a red pawn, and asks whether to
     * strike. Otherwise it moves by the total of all values. Example: tag 5 with movevalue
     * ["2","3"] gives s=5 and s1=10; the single checks look at B7 and B8, and the pair sum 5
     * checks B10.
     */
    public void singlepawnmovement(Button view) {
        falseee();


        automovevalue.clear();
        blackbutton = view;
        // s is the total of every roll value and s1 is the index reached by using all of them,
        // which is the fallback destination.
        int s = 0, s1;
        for (int i = 0; i < movevalue.size(); i++) {
            s = s + Integer.parseInt(movevalue.get(i));
        }
        s1 = s + Integer.parseInt(blackbutton.getTag().toString());
        // Strike checks only run when there is more than one value; with one or none the pawn
        // simply moves by the total.
        if (movevalue.size() > 1) {
            RelativeLayout layout = null;
            Button button = null;
            int currentindex = 0;
            int temps = 0;
            // look for a red pawn that a single roll value can strike
            comment:
            for (int i = 0; i < movevalue.size(); i++) {
                // automovevalue is reset to the one value under test, so when a strike is found it
                // holds exactly the roll that reaches the target.
                automovevalue.clear();
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
                currentindex = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                temps = Integer.parseInt(movevalue.get(i));
                // Indices 1, 5, 9, 13, 15, 25 and anything past 25 map to null, so a red pawn
                // there is never offered as a strike.
                if (currentindex == 2) {
                    layout = B2;
                } else if (currentindex == 3) {
                    layout = B3;
                } else if (currentindex == 4) {
                    layout = B4;
                } else if (currentindex == 6) {
                    layout = B6;
                } else if (currentindex == 7) {
                    layout = B7;
                } else if (currentindex == 8) {
                    layout = B8;
                } else if (currentindex == 10) {
                    layout = B10;
                } else if (currentindex == 11) {
                    layout = B11;
                } else if (currentindex == 12) {
                    layout = B12;
                } else if (currentindex == 14) {
                    layout = B14;
                } else if (currentindex == 16) {
                    layout = B16;
                } else if (currentindex == 17) {
                    layout = B17;
                } else if (currentindex == 18) {
                    layout = B18;
                } else if (currentindex == 19) {
                    layout = B19;
                } else if (currentindex == 20) {
                    layout = B20;
                } else if (currentindex == 21) {
                    layout = B21;
                } else if (currentindex == 22) {
                    layout = B22;
                } else if (currentindex == 23) {
                    layout = B23;
                } else if (currentindex == 24) {
                    layout = B24;
                } else {
                    layout = null;
                }
                // A cell counts as occupied by another pawn only when it has more than two
                // children; the red pawn is then found by comparing identities with Red1–Red4.
                if (layout != null && layout.getChildCount() > 2) {
                    for (int j = 0, count = layout.getChildCount(); j < count; j++) {
                        if (layout.getChildAt(j) == Red1 || layout.getChildAt(j) == Red2 || layout.getChildAt(j) == Red3 || layout.getChildAt(j) == Red4) {
                            button = (Button) layout.getChildAt(j);
                            break;
                        }

                    }
                }
                // button is not reset between iterations, but the loop exits as soon as it is set,
                // so it never carries over a stale match.
                if (button != null) {
                    break comment;
                }
            }

            if (button != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                builder.setCancelable(false);
                // Copies into locals because the anonymous listeners can only capture effectively
                // final variables; currentindex and temps are the target index and the single roll
                // value used.
                int finalTags = currentindex;
                int finalTag = temps;
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes strikes with only the matching value, leaving automovevalue as the
                        // single value set above.
                        autopawnblack(finalTags, finalTag);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No declines the strike and moves by every roll value instead, the same
                        // as the s1/s fallback.
                        automovevalue.clear();
                        int count = 0;
                        for (int x = 0; x < movevalue.size(); x++) {
                            automovevalue.add(movevalue.get(x));
                        }
                        for (int z = 0; z < movevalue.size(); z++) {
                            count = count + Integer.parseInt(movevalue.get(z).toString());
                        }
                        autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + count, count);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns null until the dialog is shown, so the colours are set only
                // after show().
                dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                // Returns so that no fallback move also runs while the dialog waits for an answer.
                return;
            } else {
                // No single value can strike, so pairs of different positions in movevalue are
                // tried next.
                automovevalue.clear();
                // every distinct sum of two roll values, with the pair that makes it
                ArrayList<OnlineAstabean> astabeans = new ArrayList<>();
                ArrayList<String> fianllist = new ArrayList<>();
                String rollsum = "";
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {

                        // i != j pairs two separate entries, so ["4","4"] still yields 8, but one
                        // entry is never doubled.
                        if (i != j) {
                            int valueplus = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> finalmove = new ArrayList<>();
                            finalmove.add(movevalue.get(i));
                            finalmove.add(movevalue.get(j));
                            OnlineAstabean astabean = new OnlineAstabean();
                            astabean.setRoll(String.valueOf(valueplus));
                            astabean.setCom(finalmove);
                            // Only the first pair producing a given sum is kept; with ["2","3"],
                            // (0,1) and (1,0) both give 5 and only ["2","3"] is stored.
                            if (!fianllist.contains(String.valueOf(valueplus))) {
                                astabeans.add(astabean);
                                fianllist.add(String.valueOf(valueplus));
                            }


                        }

                    }

                }
                // Same cell lookup as the single-value pass, but driven by each distinct pair sum
                // and its two values.
                for (int i = 0; i < astabeans.size(); i++) {
                    rollsum = astabeans.get(i).getRoll();

                    temps = Integer.parseInt(rollsum);
                    automovevalue.clear();
                    autopawn = 1;
                    automovevalue.addAll(astabeans.get(i).getCom());
                    // Example: tag 5 and sum 5 give index 10, so B10 is checked.
                    currentindex = Integer.parseInt(blackbutton.getTag().toString()) + temps;
                    if (currentindex == 2) {
                        layout = B2;
                    } else if (currentindex == 3) {
                        layout = B3;
                    } else if (currentindex == 4) {
                        layout = B4;
                    } else if (currentindex == 6) {
                        layout = B6;
                    } else if (currentindex == 7) {
                        layout = B7;
                    } else if (currentindex == 8) {
                        layout = B8;
                    } else if (currentindex == 10) {
                        layout = B10;
                    } else if (currentindex == 11) {
                        layout = B11;
                    } else if (currentindex == 12) {
                        layout = B12;
                    } else if (currentindex == 14) {
                        layout = B14;
                    } else if (currentindex == 16) {
                        layout = B16;
                    } else if (currentindex == 17) {
                        layout = B17;
                    } else if (currentindex == 18) {
                        layout = B18;
                    } else if (currentindex == 19) {
                        layout = B19;
                    } else if (currentindex == 20) {
                        layout = B20;
                    } else if (currentindex == 21) {
                        layout = B21;
                    } else if (currentindex == 22) {
                        layout = B22;
                    } else if (currentindex == 23) {
                        layout = B23;
                    } else if (currentindex == 24) {
                        layout = B24;
                    } else {
                        layout = null;
                    }
                    // The Red1 branch and the Red2–Red4 branch do the same thing; either match
                    // stops the scan.
                    if (layout != null && layout.getChildCount() > 2) {
                        for (int j = 0, count = layout.getChildCount(); j < count; j++) {
                            if (layout.getChildAt(j) == Red1) {
                                button = (Button) layout.getChildAt(j);
                                break;
                            } else if (layout.getChildAt(j) == Red2 || layout.getChildAt(j) == Red3 || layout.getChildAt(j) == Red4) {
                                button = (Button) layout.getChildAt(j);
                                break;
                            }
                        }
                    }
                    if (button != null) {
                        break;
                    }
                }
                // A pair sum reaches a red pawn; Yes moves by that sum with automovevalue holding
                // the two values that make it.
                if (button != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    int finalTagsm = currentindex;
                    int finalTag2m = temps;
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            autopawnblack(finalTagsm, finalTag2m);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            automovevalue.clear();
                            int count = 0;
                            for (int x = 0; x < movevalue.size(); x++) {

                                automovevalue.add(movevalue.get(x));
                            }
                            for (int z = 0; z < movevalue.size(); z++) {
                                count = count + Integer.parseInt(movevalue.get(z).toString());

                            }
                            autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + count, count);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                    return;
                } else {
                    // No strike is possible, so every roll value is committed and the pawn moves
                    // to s1.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {

                        automovevalue.add(movevalue.get(i));
                        autopawn = 1;
                    }
                    autopawnblack(s1, s);
                    return;
                }


            }
        } else {
            // With one value the move is that value; with an empty movevalue s is 0 and s1 is the
            // pawn's own tag.
            automovevalue.clear();
            for (int i = 0; i < movevalue.size(); i++) {

                autopawn = 1;
                automovevalue.add(movevalue.get(i));
            }

            autopawnblack(s1, s);
        }
    }

    /**
     * Maps a red destination index 1–25 to its R cell. For a valid cell it records the roll
     * (temp), tag and cell in the layout list and passes the cell to relativeclick. Any other
     * index ends the turn.
     */
    public void autopawnred(int tag, int temp) {
        RelativeLayout rellayout = null;
        if (tag == 1) {
            rellayout = R1;
        } else if (tag == 2) {
            rellayout = R2;
        } else if (tag == 3) {
            rellayout = R3;
        } else if (tag == 4) {
            rellayout = R4;
        } else if (tag == 5) {
            rellayout = R5;
        } else if (tag == 6) {
            rellayout = R6;
        } else if (tag == 7) {
            rellayout = R7;

        } else if (tag == 8) {
            rellayout = R8;
        } else if (tag == 9) {
            rellayout = R9;
        } else if (tag == 10) {
            rellayout = R10;
        } else if (tag == 11) {
            rellayout = R11;
        } else if (tag == 12) {
            rellayout = R12;
        } else if (tag == 13) {
            rellayout = R13;
        } else if (tag == 14) {
            rellayout = R14;
        } else if (tag == 15) {
            rellayout = R15;
        } else if (tag == 16) {
            rellayout = R16;
        } else if (tag == 17) {
            rellayout = R17;
        } else if (tag == 18) {
            rellayout = R18;
        } else if (tag == 19) {
            rellayout = R19;
        } else if (tag == 20) {
            rellayout = R20;
        } else if (tag == 21) {
            rellayout = R21;
        } else if (tag == 22) {
            rellayout = R22;
        } else if (tag == 23) {
            rellayout = R23;
        } else if (tag == 24) {
            rellayout = R24;
        } else if (tag == 25) {
            rellayout = R25;
        } else {
            rellayout = null;
        }

        // The bean keeps the roll as a string, matching how roll values are stored elsewhere.
        if (rellayout != null) {
            OnlineAstabean astabean = new OnlineAstabean();
            astabean.setRoll(String.valueOf(temp));
            astabean.setTagg(tag);
            astabean.setLayout(rellayout);
            layout.add(astabean);
            relativeclick(rellayout, tag);
        } else {
            // no valid cell: end the turn and hand the roll back
            autopawn1 = 0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            // Re-enables but in green and greys out, disables and stops animating but1, so the
            // next action is a fresh roll.
            but.setTextColor(Color.parseColor("#2e9e00"));
            but1.setEnabled(false);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.clearAnimation();
            showcountllayout1.setText("");
            // Clearing player2rollnumber and setting Autoroll to "1" publishes the end of this
            // turn to the database.
            player2rollnumber.setValue("");
            but1.setEnabled(false);
            but.setEnabled(true);
            Autoroll.setValue("1");
            redidss = redidss + 1;

        }
    }

    /**
     * Moves pawn button my into R cell tag, keeping its size. Tags outside 1–25 leave everything
     * unchanged, and tag 25 also hides the pawn.
     */
    public void settred(int tag, Button my) {
        RelativeLayout rellayout = null;
        LinearLayout layout = null;
        if (tag == 1) {
            rellayout = R1;
        } else if (tag == 2) {
            rellayout = R2;
        } else if (tag == 3) {
            rellayout = R3;
        } else if (tag == 4) {
            rellayout = R4;
        } else if (tag == 5) {
            rellayout = R5;
        } else if (tag == 6) {
            rellayout = R6;
        } else if (tag == 7) {
            rellayout = R7;
        } else if (tag == 8) {
            rellayout = R8;
        } else if (tag == 9) {
            rellayout = R9;
        } else if (tag == 10) {
            rellayout = R10;
        } else if (tag == 11) {
            rellayout = R11;
        } else if (tag == 12) {
            rellayout = R12;
        } else if (tag == 13) {
            rellayout = R13;
        } else if (tag == 14) {
            rellayout = R14;
        } else if (tag == 15) {
            rellayout = R15;
        } else if (tag == 16) {
            rellayout = R16;
        } else if (tag == 17) {
            rellayout = R17;
        } else if (tag == 18) {
            rellayout = R18;
        } else if (tag == 19) {
            rellayout = R19;
        } else if (tag == 20) {
            rellayout = R20;
        } else if (tag == 21) {
            rellayout = R21;
        } else if (tag == 22) {
            rellayout = R22;
        } else if (tag == 23) {
            rellayout = R23;
        } else if (tag == 24) {
            rellayout = R24;
        } else if (tag == 25) {
            rellayout = R25;
        } else {
            rellayout = null;
        }
        // An overlay is found only when the chosen R cell is the same view object as one of the B
        // cells; otherwise layout stays null and no overlay is moved.
        if (rellayout != null) {
            if (rellayout == B1) {
                layout = layout1;
            } else if (rellayout == B2) {
                layout = layout2;
            } else if (rellayout == B3) {
                layout = layout3;
            } else if (rellayout == B4) {
                layout = layout4;
            } else if (rellayout == B5) {
                layout = layout5;
            } else if (rellayout == B6) {
                layout = layout6;
            } else if (rellayout == B7) {
                layout = layout7;
            } else if (rellayout == B8) {
                layout = layout8;
            } else if (rellayout == B9) {
                layout = layout9;
            } else if (rellayout == B10) {
                layout = layout10;
            } else if (rellayout == B11) {
                layout = layout11;
            } else if (rellayout == B12) {
                layout = layout12;
            } else if (rellayout == B13) {
                layout = layout13;
            } else if (rellayout == B14) {
                layout = layout14;
            } else if (rellayout == B15) {
                layout = layout15;
            } else if (rellayout == B16) {
                layout = layout16;
            } else if (rellayout == B17) {
                layout = layout17;
            } else if (rellayout == B18) {
                layout = layout18;
            } else if (rellayout == B19) {
                layout = layout19;
            } else if (rellayout == B20) {
                layout = layout20;
            } else if (rellayout == B21) {
                layout = layout21;
            } else if (rellayout == B22) {
                layout = layout22;
            } else if (rellayout == B23) {
                layout = layout23;
            } else if (rellayout == B24) {
                layout = layout24;
            } else if (rellayout == B25) {
                layout = layout25;
            }

            if (layout != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            // Width and height are read before detaching, then set again as RelativeLayout params
            // because the old params belong to the previous parent's type.
            int width = my.getLayoutParams().width;
            int height = my.getLayoutParams().height;

            ((ViewGroup) my.getParent()).removeView(my);
            my.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            rellayout.addView(my);
            // The overlay is added after the pawn so it is drawn above it.
            if (layout != null) {
                rellayout.addView(layout);
            }

            // Index 25 is the end of the path, and a pawn that reaches it is hidden rather than
            // shown in the cell.
            if (tag == 25) {
                my.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Moves black pawn button my into cell BN for tag N, with overlay layoutN detached and
     * re-added above it. Sizes carry over as in settred. Tags outside 1–25 do nothing, and tag 25
     * also hides the pawn.
     */
    public void settblack(int tag, Button my) {
        RelativeLayout rellayout = null;
        LinearLayout layout = null;
        if (tag == 1) {
            rellayout = B1;
            layout = layout1;
        } else if (tag == 2) {
            rellayout = B2;
            layout = layout2;
        } else if (tag == 3) {
            rellayout = B3;
            layout = layout3;
        } else if (tag == 4) {
            rellayout = B4;
            layout = layout4;
        } else if (tag == 5) {
            rellayout = B5;
            layout = layout5;
        } else if (tag == 6) {
            rellayout = B6;
            layout = layout6;
        } else if (tag == 7) {
            rellayout = B7;
            layout = layout7;
        } else if (tag == 8) {
            rellayout = B8;
            layout = layout8;
        } else if (tag == 9) {
            rellayout = B9;
            layout = layout9;
        } else if (tag == 10) {
            rellayout = B10;
            layout = layout10;
        } else if (tag == 11) {
            rellayout = B11;
            layout = layout11;
        } else if (tag == 12) {
            rellayout = B12;
            layout = layout12;
        } else if (tag == 13) {
            rellayout = B13;
            layout = layout13;
        } else if (tag == 14) {
            rellayout = B14;
            layout = layout14;
        } else if (tag == 15) {
            rellayout = B15;
            layout = layout15;
        } else if (tag == 16) {
            rellayout = B16;
            layout = layout16;
        } else if (tag == 17) {
            rellayout = B17;
            layout = layout17;
        } else if (tag == 18) {
            rellayout = B18;
            layout = layout18;
        } else if (tag == 19) {
            rellayout = B19;
            layout = layout19;
        } else if (tag == 20) {
            rellayout = B20;
            layout = layout20;
        } else if (tag == 21) {
            rellayout = B21;
            layout = layout21;
        } else if (tag == 22) {
            rellayout = B22;
            layout = layout22;
        } else if (tag == 23) {
            rellayout = B23;
            layout = layout23;
        } else if (tag == 24) {
            rellayout = B24;
            layout = layout24;
        } else if (tag == 25) {
            rellayout = B25;
            layout = layout25;
        } else {
            // layout is still null here, so an out-of-range tag moves neither the pawn nor an
            // overlay.
            rellayout = null;
        }
        if (rellayout != null) {
            // The overlay is detached first so it can be appended after the pawn and stay on top.
            if (layout != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            // Size is captured before the pawn leaves its old parent, then rebuilt as
            // RelativeLayout params for the new cell.
            int wit = my.getLayoutParams().width;
            int heit = my.getLayoutParams().height;

            ((ViewGroup) my.getParent()).removeView(my);
            my.setLayoutParams(new RelativeLayout.LayoutParams(wit, heit));
            rellayout.addView(my);
            if (layout != null) {
                rellayout.addView(layout);
            }

            // A black pawn reaching index 25 is hidden, the same as the red rule in settred.
            if (tag == 25) {
                my.setVisibility(View.GONE);
            }
        }
    }
}
