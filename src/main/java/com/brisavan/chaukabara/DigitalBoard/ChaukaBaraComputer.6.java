package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;

    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    int redstrike = 0;

    LinearLayout layout1, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24;

    /* Moves a red pawn directly when only one of them can move (or all remaining ones share a cell); otherwise falls back to the computer's general move. */
    public void singlepawnmovementreded() {
        Integer Layouttag = 1;

        int Red1stop = 0, Red2stop = 0, Red3stop = 0, Red4stop = 0;

        // Checks each red pawn against every move value to find which pawns have a legal landing
        // cell under the occupancy rules below.
        for (int i1 = 1; i1 <= 4; i1++) {
            RelativeLayout relativeLayoutcell = null;
            int bkvalue = 0;
            if (i1 == 1) {
                // Tags hold the pawn's cell number as text. A non-numeric tag throws
                // NumberFormatException.
                bkvalue = Integer.valueOf(Red1.getTag().toString());
            } else if (i1 == 2) {
                bkvalue = Integer.valueOf(Red2.getTag().toString());
            } else if (i1 == 3) {
                bkvalue = Integer.valueOf(Red3.getTag().toString());
            } else if (i1 == 4) {
                bkvalue = Integer.valueOf(Red4.getTag().toString());
            }

            for (int i = 0; i < movevalue.size(); i++) {
                int cnt = 0;
                // The candidate cell is the pawn's current tag plus one move value. For example,
                // tag 3 with a move of 2 gives cell 5. Each move value is tried in list order, and
                // the first one that yields a cell ends the search for this pawn.
                int movetag = Integer.parseInt(movevalue.get(i)) + bkvalue;
                // Cells 1, 5, 9 and 13 are accepted without counting red pawns already there, so
                // several red pawns may share them. Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16
                // are accepted only when no red pawn is already in them.
                if (movetag == 1) {
                    relativeLayoutcell = R1;
                } else if (movetag == 2) {
                    for (int j = 0; j < R2.getChildCount(); j++) {
                        if (R2.getChildAt(j) == Red1 || R2.getChildAt(j) == Red2 || R2.getChildAt(j) == Red3 || R2.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R2;
                    }
                } else if (movetag == 3) {
                    for (int j = 0; j < R3.getChildCount(); j++) {
                        if (R3.getChildAt(j) == Red1 || R3.getChildAt(j) == Red2 || R3.getChildAt(j) == Red3 || R3.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R3;
                    }

                } else if (movetag == 4) {
                    for (int j = 0; j < R4.getChildCount(); j++) {
                        if (R4.getChildAt(j) == Red1 || R4.getChildAt(j) == Red2 || R4.getChildAt(j) == Red3 || R4.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R4;
                    }
                } else if (movetag == 5) {
                    relativeLayoutcell = R5;
                } else if (movetag == 6) {
                    for (int j = 0; j < R6.getChildCount(); j++) {
                        if (R6.getChildAt(j) == Red1 || R6.getChildAt(j) == Red2 || R6.getChildAt(j) == Red3 || R6.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R6;
                    }
                } else if (movetag == 7) {
                    for (int j = 0; j < R7.getChildCount(); j++) {
                        if (R7.getChildAt(j) == Red1 || R7.getChildAt(j) == Red2 || R7.getChildAt(j) == Red3 || R7.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R7;
                    }
                } else if (movetag == 8) {
                    for (int j = 0; j < R8.getChildCount(); j++) {
                        if (R8.getChildAt(j) == Red1 || R8.getChildAt(j) == Red2 || R8.getChildAt(j) == Red3 || R8.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R8;
                    }
                } else if (movetag == 9) {
                    relativeLayoutcell = R9;
                } else if (movetag == 10) {
                    for (int j = 0; j < R10.getChildCount(); j++) {
                        if (R10.getChildAt(j) == Red1 || R10.getChildAt(j) == Red2 || R10.getChildAt(j) == Red3 || R10.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R10;
                    }

                } else if (movetag == 11) {
                    for (int j = 0; j < R11.getChildCount(); j++) {
                        if (R11.getChildAt(j) == Red1 || R11.getChildAt(j) == Red2 || R11.getChildAt(j) == Red3 || R11.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R11;
                    }

                } else if (movetag == 12) {
                    for (int j = 0; j < R12.getChildCount(); j++) {
                        if (R12.getChildAt(j) == Red1 || R12.getChildAt(j) == Red2 || R12.getChildAt(j) == Red3 || R12.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R12;
                    }

                } else if (movetag == 13) {
                    relativeLayoutcell = R13;
                } else if (movetag == 14) {
                    for (int j = 0; j < R14.getChildCount(); j++) {
                        if (R14.getChildAt(j) == Red1 || R14.getChildAt(j) == Red2 || R14.getChildAt(j) == Red3 || R14.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R14;
                    }
                } else if (movetag == 15) {
                    for (int j = 0; j < R15.getChildCount(); j++) {
                        if (R15.getChildAt(j) == Red1 || R15.getChildAt(j) == Red2 || R15.getChildAt(j) == Red3 || R15.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R15;
                    }
                } else if (movetag == 16) {
                    for (int j = 0; j < R16.getChildCount(); j++) {
                        if (R16.getChildAt(j) == Red1 || R16.getChildAt(j) == Red2 || R16.getChildAt(j) == Red3 || R16.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R16;
                    }
                } else if (movetag == 17) {
                    // Cells 17 to 24 are reachable only once redstrike is above zero. Even then a
                    // cell is accepted only while fewer than two red pawns occupy it.
                    if (redstrike > 0) {
                        for (int j = 0; j < R17.getChildCount(); j++) {
                            if (R17.getChildAt(j) == Red1 || R17.getChildAt(j) == Red2 || R17.getChildAt(j) == Red3 || R17.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R17;
                            // This tags a LinearLayout as a side effect of merely checking a
                            // candidate. The tag is set even if this pawn later turns out not to
                            // be the only mover. Cells 17 to 20 map to layout21 to layout24, while
                            // cells 21 to 24 map to layout17 to layout20.
                            layout21.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 18) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R18.getChildCount(); j++) {
                            if (R18.getChildAt(j) == Red1 || R18.getChildAt(j) == Red2 || R18.getChildAt(j) == Red3 || R18.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R18;
                            layout22.setTag(Layouttag);
                        }
                    }

                } else if (movetag == 19) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R19.getChildCount(); j++) {
                            if (R19.getChildAt(j) == Red1 || R19.getChildAt(j) == Red2 || R19.getChildAt(j) == Red3 || R19.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R19;
                            layout23.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 20) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R20.getChildCount(); j++) {
                            if (R20.getChildAt(j) == Red1 || R20.getChildAt(j) == Red2 || R20.getChildAt(j) == Red3 || R20.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R20;
                            layout24.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 21) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R21.getChildCount(); j++) {
                            if (R21.getChildAt(j) == Red1 || R21.getChildAt(j) == Red2 || R21.getChildAt(j) == Red3 || R21.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R21;
                            layout17.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 22) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R22.getChildCount(); j++) {
                            if (R22.getChildAt(j) == Red1 || R22.getChildAt(j) == Red2 || R22.getChildAt(j) == Red3 || R22.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R22;
                            layout18.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 23) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R23.getChildCount(); j++) {
                            if (R23.getChildAt(j) == Red1 || R23.getChildAt(j) == Red2 || R23.getChildAt(j) == Red3 || R23.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R23;
                            layout19.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 24) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R24.getChildCount(); j++) {
                            if (R24.getChildAt(j) == Red1 || R24.getChildAt(j) == Red2 || R24.getChildAt(j) == Red3 || R24.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R24;
                            layout20.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 25) {
                    // Cell 25 needs redstrike above zero but has no occupancy limit.
                    if (redstrike > 0) {
                        relativeLayoutcell = R25;
                    }
                }
                // A cell found for one move value is not reset before the next value is tried.
                // Breaking here keeps the first hit so it counts for this pawn.
                if (relativeLayoutcell != null) {
                    break;
                }
            }
            // Each stop counter can only be 0 or 1, because each pawn is examined once.
            if (relativeLayoutcell != null) {
                if (i1 == 1) {
                    Red1stop++;
                } else if (i1 == 2) {
                    Red2stop++;
                } else if (i1 == 3) {
                    Red3stop++;
                } else if (i1 == 4) {
                    Red4stop++;
                }
            }

        }

        // A pawn is moved directly only when it is the single red pawn with a landing cell. If two
        // or more can move, or none can, the code falls through to the shared-cell cases and then
        // to newcomputermethod.
        if (Red1stop == 1 && Red2stop == 0 && Red3stop == 0 && Red4stop == 0) {
            singlepawnmovementred(Red1);
        } else if (Red1stop == 0 && Red2stop == 1 && Red3stop == 0 && Red4stop == 0) {
            singlepawnmovementred(Red2);
        } else if (Red1stop == 0 && Red2stop == 0 && Red3stop == 1 && Red4stop == 0) {
            singlepawnmovementred(Red3);
        } else if (Red1stop == 0 && Red2stop == 0 && Red3stop == 0 && Red4stop == 1) {
            singlepawnmovementred(Red4);
        } else if (Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red2.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getVisibility() == View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red3);
        } else if (Red1.getVisibility() == View.GONE && Red3.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red1.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red2.getVisibility() == View.GONE && Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red2.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red3.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else {
            // This is the general move used whenever no single pawn can be singled out.
            newcomputermethod();
        }


    }

    /* Returns the first black pawn's result from checkingpawnlayout for the given move, trying black1 to black4 in order. */
    public Button newmethodforpawn(int temptag) {
        // The pawns are tried in the order black1 to black4, and the first non-null result wins.
        // Later pawns are not consulted once an earlier one matches.
        Button button = checkingpawnlayout(Integer.parseInt(black1.getTag().toString()), temptag);
        if (button != null) {
            if (button != null) {
                return button;
            }
        } else {
            button = checkingpawnlayout(Integer.parseInt(black2.getTag().toString()), temptag);
            if (button != null) {
                if (button != null) {
                    return button;
                }
            } else {
                button = checkingpawnlayout(Integer.parseInt(black3.getTag().toString()), temptag);
                if (button != null) {
                    if (button != null) {
                        return button;
                    }
                } else {
                    button = checkingpawnlayout(Integer.parseInt(black4.getTag().toString()), temptag);
                    if (button != null) {
                        if (button != null) {
                            return button;
                        }
                    }
                }
            }
        }
        // Returns null when none of the four black pawns produces a result.
        return null;
    }

    /* Returns the last opponent cell found for the pawn within the range from the dice total minus three up to the total. */
    public RelativeLayout oppforward(Button button) {
        RelativeLayout layout = null;
        int temptag = 0, total = 0;
        // The dice total is the sum of all queued move values. An empty list gives a total of 0,
        // which makes the scan below cover only offset 0.
        for (int i = 0; i < movevalue.size(); i++) {
            total += Integer.parseInt(movevalue.get(i));
        }
        // The scan starts three below the total, or at 0 when the total is under 3. For example,
        // moves of 4 and 2 give a total of 6, so offsets 3 through 6 are checked. A total of 2
        // gives offsets 0 through 2.
        if (total >= 3) {
            temptag = total - 3;
        }

        // Each later hit overwrites the earlier one, so the largest offset that finds a cell is
        // the one returned.
        for (int i = temptag; i <= total; i++) {
            RelativeLayout relread = checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), i);
            if (relread != null) {
                layout = relread;
            }
        }
        // Returns null if no offset in the range yields a cell.
        return layout;
    }

    /* Returns the first red pawn for which checkingpawnlayoutopp finds a cell, trying Red1 to Red4 in order. */
    public Button newmethodforpawnopp(int temptag) {
        RelativeLayout relred = null;

        // The red pawns are tried in the fixed order Red1 to Red4. A pawn is returned as soon as
        // its cell check succeeds, and null is returned if none succeeds.
        relred = checkingpawnlayoutopp(Integer.parseInt(Red1.getTag().toString()), temptag);
        if (relred != null) {
            return Red1;
        } else {
            relred = checkingpawnlayoutopp(Integer.parseInt(Red2.getTag().toString()), temptag);
            if (relred != null) {

                return Red2;
            } else {
                relred = checkingpawnlayoutopp(Integer.parseInt(Red3.getTag().toString()), temptag);
                if (relred != null) {
                    return Red3;
                } else {
                    relred = checkingpawnlayoutopp(Integer.parseInt(Red4.getTag().toString()), temptag);
                    if (relred != null) {
                        return Red4;
                    }
                }
            }
        }
        return null;
    }

}
