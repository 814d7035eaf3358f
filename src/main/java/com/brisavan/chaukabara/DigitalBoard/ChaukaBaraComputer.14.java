package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity holding a 25-cell board (R1..R25) and four red pieces (Red1..Red4); anothercheck and
 * opphomecheck map a step count to the cell a red piece would land on, or null if that landing is
 * not allowed.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {


    Button Red1;
    Button Red2;
    Button Red3;
    Button Red4;
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23;
    ArrayList<String> movevalue = new ArrayList<String>();
    int redstrike = 0;

    /**
     * Returns the destination RelativeLayout for a red piece moving value steps plus the queued
     * moves, or null when the cell is outside the board, holds a red piece where none is allowed,
     * or is in the last stretch before redstrike is positive. The only side effect is setting tag
     * 1 on layout17..layout23 for an accepted landing on those cells.
     */
    public RelativeLayout anothercheck(int value) {
        RelativeLayout temp = null;
        int total = 0;
        int cussmallx = 0;
        int redcount = 0;
        // Every pending move in movevalue is added on top of value, so the target is the cell
        // reached after all queued moves, e.g. queued "2" and "3" with value 4 give cell 9.
        for (int i = 0; i < movevalue.size(); i++) {
            // Each entry must parse as an int; a non-numeric string throws NumberFormatException
            // and a null entry fails too. An empty list leaves total at 0 and value unchanged.
            total = total + Integer.parseInt(movevalue.get(i));
            // Resetting temp here has no effect on the result, because temp is reassigned or left
            // null after the loop.
            temp = null;
        }
        // Any sum outside 1..25 (zero, negative, past the last cell, or wrapped by int overflow)
        // matches no branch and returns null.
        value = value + total;
        // Cells 1, 5, 9 and 13 are returned without counting pieces, so any number of red pieces
        // may share them.
        if (value == 1) {
            temp = R1;
        } else if (value == 2) {
            // Ordinary cells are accepted only when no red piece is on them: redcount counts
            // children that are the same object as one of Red1..Red4, and other child views are
            // ignored.
            cussmallx = R2.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                // Comparison is by reference, so only the four red Button fields count; a null
                // field never matches a real child.
                if (R2.getChildAt(index1) == Red1 || R2.getChildAt(index1) == Red2 || R2.getChildAt(index1) == Red3 || R2.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R2;
            }
        } else if (value == 3) {
            cussmallx = R3.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R3.getChildAt(index1) == Red1 || R3.getChildAt(index1) == Red2 || R3.getChildAt(index1) == Red3 || R3.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R3;
            }
        } else if (value == 4) {
            cussmallx = R4.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R4.getChildAt(index1) == Red1 || R4.getChildAt(index1) == Red2 || R4.getChildAt(index1) == Red3 || R4.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R4;
            }
        } else if (value == 5) {
            temp = R5;
        } else if (value == 6) {
            cussmallx = R6.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R6.getChildAt(index1) == Red1 || R6.getChildAt(index1) == Red2 || R6.getChildAt(index1) == Red3 || R6.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R6;
            }

        } else if (value == 7) {
            cussmallx = R7.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R7.getChildAt(index1) == Red1 || R7.getChildAt(index1) == Red2 || R7.getChildAt(index1) == Red3 || R7.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R7;
            }

        } else if (value == 8) {
            cussmallx = R8.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R8.getChildAt(index1) == Red1 || R8.getChildAt(index1) == Red2 || R8.getChildAt(index1) == Red3 || R8.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R8;
            }

        } else if (value == 9) {
            temp = R9;
        } else if (value == 10) {
            cussmallx = R10.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R10.getChildAt(index1) == Red1 || R10.getChildAt(index1) == Red2 || R10.getChildAt(index1) == Red3 || R10.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R10;
            }

        } else if (value == 11) {
            cussmallx = R11.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R11.getChildAt(index1) == Red1 || R11.getChildAt(index1) == Red2 || R11.getChildAt(index1) == Red3 || R11.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R11;
            }

        } else if (value == 12) {
            cussmallx = R12.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R12.getChildAt(index1) == Red1 || R12.getChildAt(index1) == Red2 || R12.getChildAt(index1) == Red3 || R12.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R12;
            }

        } else if (value == 13) {
            temp = R13;
        } else if (value == 14) {
            cussmallx = R14.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R14.getChildAt(index1) == Red1 || R14.getChildAt(index1) == Red2 || R14.getChildAt(index1) == Red3 || R14.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R14;
            }

        } else if (value == 15) {
            cussmallx = R15.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R15.getChildAt(index1) == Red1 || R15.getChildAt(index1) == Red2 || R15.getChildAt(index1) == Red3 || R15.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R15;
            }

        } else if (value == 16) {
            cussmallx = R16.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R16.getChildAt(index1) == Red1 || R16.getChildAt(index1) == Red2 || R16.getChildAt(index1) == Red3 || R16.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R16;
            }

        } else if (value == 17) {
            // Cells 17 to 25 are reachable only once redstrike is above zero; with redstrike at 0
            // any total from 17 upward yields null.
            if (redstrike > 0) {
                cussmallx = R17.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R17.getChildAt(index1) == Red1 || R17.getChildAt(index1) == Red2 || R17.getChildAt(index1) == Red3 || R17.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cells 17 to 24 allow up to one red piece already present, so a second red may
                // join (redcount 0 or 1) but a third may not.
                if (redcount < 2) {
                    temp = R17;
                    // Tagging the matching layout with 1 happens only when the landing is
                    // accepted; a caller reading layout17's tag can tell the move went to this
                    // cell, and the tag is never cleared here.
                    layout17.setTag(1);
                }
            }
        } else if (value == 18) {
            // The inner check repeats the outer one, so cell 18 has the same rule as cells 17 and
            // 19.
            if (redstrike > 0) {
                if (redstrike > 0) {
                    cussmallx = R18.getChildCount();
                    redcount = 0;
                    for (int index1 = 0; index1 < cussmallx; index1++) {
                        if (R18.getChildAt(index1) == Red1 || R18.getChildAt(index1) == Red2 || R18.getChildAt(index1) == Red3 || R18.getChildAt(index1) == Red4) {
                            ++redcount;
                        }

                    }
                    if (redcount < 2) {
                        temp = R18;
                        layout18.setTag(1);
                    }
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                cussmallx = R19.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R19.getChildAt(index1) == Red1 || R19.getChildAt(index1) == Red2 || R19.getChildAt(index1) == Red3 || R19.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R19;
                    layout19.setTag(1);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                cussmallx = R20.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R20.getChildAt(index1) == Red1 || R20.getChildAt(index1) == Red2 || R20.getChildAt(index1) == Red3 || R20.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R20;
                    layout20.setTag(1);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                cussmallx = R21.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R21.getChildAt(index1) == Red1 || R21.getChildAt(index1) == Red2 || R21.getChildAt(index1) == Red3 || R21.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R21;
                    layout21.setTag(1);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                cussmallx = R22.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R22.getChildAt(index1) == Red1 || R22.getChildAt(index1) == Red2 || R22.getChildAt(index1) == Red3 || R22.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R22;
                    layout22.setTag(1);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                cussmallx = R23.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R23.getChildAt(index1) == Red1 || R23.getChildAt(index1) == Red2 || R23.getChildAt(index1) == Red3 || R23.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    // Here the tag is set before temp is assigned; the order does not matter since
                    // neither step reads the other.
                    layout23.setTag(1);
                    temp = R23;
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                cussmallx = R24.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R24.getChildAt(index1) == Red1 || R24.getChildAt(index1) == Red2 || R24.getChildAt(index1) == Red3 || R24.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cell 24 follows the at-most-one-red rule but sets no layout tag, unlike cells 17
                // to 23.
                if (redcount < 2) {
                    temp = R24;
                }
            }
        } else if (value == 25) {
            // Cell 25 needs only redstrike above zero and takes any number of red pieces without
            // counting them.
            if (redstrike > 0) {
                temp = R25;
            }
        }
        return temp;
    }

    /**
     * Same rules and side effects as anothercheck, step for step: queued moves are added, cells 1,
     * 5, 9 and 13 are always open, other cells up to 16 need no red piece present, and cells 17 to
     * 25 need redstrike above zero. A change to the landing rules in one method has to be repeated
     * in the other, or the two will return different cells.
     */
    public RelativeLayout opphomecheck(int value) {
        RelativeLayout temp = null;
        int total = 0;
        int cussmallx = 0;
        int redcount = 0;
        // As in anothercheck, entries must be numeric strings, and an empty list adds nothing.
        for (int i = 0; i < movevalue.size(); i++) {
            total = total + Integer.parseInt(movevalue.get(i));
            temp = null;
        }
        // Totals outside 1..25 return null, e.g. value 20 with a queued "6" gives 26 and so no
        // cell.
        value = value + total;
        if (value == 1) {
            temp = R1;
        } else if (value == 2) {
            cussmallx = R2.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R2.getChildAt(index1) == Red1 || R2.getChildAt(index1) == Red2 || R2.getChildAt(index1) == Red3 || R2.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R2;
            }
        } else if (value == 3) {
            cussmallx = R3.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R3.getChildAt(index1) == Red1 || R3.getChildAt(index1) == Red2 || R3.getChildAt(index1) == Red3 || R3.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R3;
            }
        } else if (value == 4) {
            cussmallx = R4.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R4.getChildAt(index1) == Red1 || R4.getChildAt(index1) == Red2 || R4.getChildAt(index1) == Red3 || R4.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R4;
            }
        } else if (value == 5) {
            temp = R5;
        } else if (value == 6) {
            cussmallx = R6.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R6.getChildAt(index1) == Red1 || R6.getChildAt(index1) == Red2 || R6.getChildAt(index1) == Red3 || R6.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R6;
            }

        } else if (value == 7) {
            cussmallx = R7.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R7.getChildAt(index1) == Red1 || R7.getChildAt(index1) == Red2 || R7.getChildAt(index1) == Red3 || R7.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R7;
            }

        } else if (value == 8) {
            cussmallx = R8.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R8.getChildAt(index1) == Red1 || R8.getChildAt(index1) == Red2 || R8.getChildAt(index1) == Red3 || R8.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R8;
            }

        } else if (value == 9) {
            temp = R9;
        } else if (value == 10) {
            cussmallx = R10.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R10.getChildAt(index1) == Red1 || R10.getChildAt(index1) == Red2 || R10.getChildAt(index1) == Red3 || R10.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R10;
            }

        } else if (value == 11) {
            cussmallx = R11.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R11.getChildAt(index1) == Red1 || R11.getChildAt(index1) == Red2 || R11.getChildAt(index1) == Red3 || R11.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R11;
            }

        } else if (value == 12) {
            cussmallx = R12.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R12.getChildAt(index1) == Red1 || R12.getChildAt(index1) == Red2 || R12.getChildAt(index1) == Red3 || R12.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R12;
            }

        } else if (value == 13) {
            temp = R13;
        } else if (value == 14) {
            cussmallx = R14.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R14.getChildAt(index1) == Red1 || R14.getChildAt(index1) == Red2 || R14.getChildAt(index1) == Red3 || R14.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R14;
            }

        } else if (value == 15) {
            cussmallx = R15.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R15.getChildAt(index1) == Red1 || R15.getChildAt(index1) == Red2 || R15.getChildAt(index1) == Red3 || R15.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R15;
            }

        } else if (value == 16) {
            cussmallx = R16.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R16.getChildAt(index1) == Red1 || R16.getChildAt(index1) == Red2 || R16.getChildAt(index1) == Red3 || R16.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R16;
            }

        } else if (value == 17) {
            // With redstrike at 0 this method also refuses every cell from 17 upward.
            if (redstrike > 0) {
                cussmallx = R17.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R17.getChildAt(index1) == Red1 || R17.getChildAt(index1) == Red2 || R17.getChildAt(index1) == Red3 || R17.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Accepts the cell when fewer than two red pieces are already on it and marks
                // layout17 with tag 1.
                if (redcount < 2) {
                    temp = R17;
                    layout17.setTag(1);
                }
            }
        } else if (value == 18) {
            if (redstrike > 0) {
                if (redstrike > 0) {
                    cussmallx = R18.getChildCount();
                    redcount = 0;
                    for (int index1 = 0; index1 < cussmallx; index1++) {
                        if (R18.getChildAt(index1) == Red1 || R18.getChildAt(index1) == Red2 || R18.getChildAt(index1) == Red3 || R18.getChildAt(index1) == Red4) {
                            ++redcount;
                        }

                    }
                    if (redcount < 2) {
                        temp = R18;
                        layout18.setTag(1);
                    }
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                cussmallx = R19.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R19.getChildAt(index1) == Red1 || R19.getChildAt(index1) == Red2 || R19.getChildAt(index1) == Red3 || R19.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R19;
                    layout19.setTag(1);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                cussmallx = R20.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R20.getChildAt(index1) == Red1 || R20.getChildAt(index1) == Red2 || R20.getChildAt(index1) == Red3 || R20.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R20;
                    layout20.setTag(1);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                cussmallx = R21.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R21.getChildAt(index1) == Red1 || R21.getChildAt(index1) == Red2 || R21.getChildAt(index1) == Red3 || R21.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R21;
                    layout21.setTag(1);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                cussmallx = R22.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R22.getChildAt(index1) == Red1 || R22.getChildAt(index1) == Red2 || R22.getChildAt(index1) == Red3 || R22.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R22;
                    layout22.setTag(1);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                cussmallx = R23.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R23.getChildAt(index1) == Red1 || R23.getChildAt(index1) == Red2 || R23.getChildAt(index1) == Red3 || R23.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    layout23.setTag(1);
                    temp = R23;
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                cussmallx = R24.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R24.getChildAt(index1) == Red1 || R24.getChildAt(index1) == Red2 || R24.getChildAt(index1) == Red3 || R24.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cell 24 again gets no tag.
                if (redcount < 2) {
                    temp = R24;
                }
            }
        } else if (value == 25) {
            if (redstrike > 0) {
                temp = R25;
            }
        }
        return temp;
    }

}
