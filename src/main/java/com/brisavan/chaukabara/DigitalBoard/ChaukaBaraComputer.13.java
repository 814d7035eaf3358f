package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    Button Red1, Red2, Red3, Red4;

    LinearLayout layout17, layout18, layout19, layout20,
            layout21, layout22, layout23;

    RelativeLayout R2, R3, R4,
            R6, R7, R8,
            R10, R11, R12,
            R14, R15, R16,
            R17, R18, R19, R20,
            R21, R22, R23, R24;
    int redstrike = 0;

    /**
     * Returns a red piece for the cell i + j, or null. Only the sum matters, so (1,5) and (2,4)
     * both pick cell 6. Sums of 1, 5, 9 and 13 hit no layout and return null. Any sum outside
     * 1..24, such as 0 or 25, returns Red1.
     */
    public Button newpawnforward(int i, int j) {
        Button Redbutton = null;
        int v = 0;


        // Cell ids run from 1 to 24, and each one maps to the RelativeLayout field of the same
        // number. There are no fields for 1, 5, 9 or 13.
        int cellid = i + j;
        // Every case either scans its own layout or does nothing. None falls through to the next
        // case, because each one ends in break or return.
        switch (cellid) {
            case 1:
                break;
            case 2:
                // Children are compared by reference to the four red buttons only, so other views
                // in the layout are never counted or cast. When two or more red pieces share a
                // cell, the last matching child is the one kept.
                for (int a = 0; a < R2.getChildCount(); a++) {
                    if (R2.getChildAt(a) == Red1 || R2.getChildAt(a) == Red2 || R2.getChildAt(a) == Red3 || R2.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R2.getChildAt(a);
                    }
                }

                // The local 'layout' exists only inside this block. When no red piece is found,
                // nothing outside changes and Redbutton stays null.
                if (v == 0) {
                    RelativeLayout layout = R2;
                }

                break;
            case 3:
                for (int a = 0; a < R3.getChildCount(); a++) {
                    if (R3.getChildAt(a) == Red1 || R3.getChildAt(a) == Red2 || R3.getChildAt(a) == Red3 || R3.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R3.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R3;
                }
                break;

            case 4:
                for (int a = 0; a < R4.getChildCount(); a++) {
                    if (R4.getChildAt(a) == Red1 || R4.getChildAt(a) == Red2 || R4.getChildAt(a) == Red3 || R4.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R4.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R4;
                }
                break;
            case 5:
                break;

            case 6:
                for (int a = 0; a < R6.getChildCount(); a++) {
                    if (R6.getChildAt(a) == Red1 || R6.getChildAt(a) == Red2 || R6.getChildAt(a) == Red3 || R6.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R6.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R6;
                }

                break;
            case 7:
                for (int a = 0; a < R7.getChildCount(); a++) {
                    if (R7.getChildAt(a) == Red1 || R7.getChildAt(a) == Red2 || R7.getChildAt(a) == Red3 || R7.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R7.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R7;
                }

                break;
            case 8:
                for (int a = 0; a < R8.getChildCount(); a++) {
                    if (R8.getChildAt(a) == Red1 || R8.getChildAt(a) == Red2 || R8.getChildAt(a) == Red3 || R8.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R8.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R8;
                }

                break;
            case 9:
                break;
            case 10:
                for (int a = 0; a < R10.getChildCount(); a++) {
                    if (R10.getChildAt(a) == Red1 || R10.getChildAt(a) == Red2 || R10.getChildAt(a) == Red3 || R10.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R10.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R10;
                }

                break;
            case 11:
                for (int a = 0; a < R11.getChildCount(); a++) {
                    if (R11.getChildAt(a) == Red1 || R11.getChildAt(a) == Red2 || R11.getChildAt(a) == Red3 || R11.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R11.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R11;
                }

                break;
            case 12:
                for (int a = 0; a < R12.getChildCount(); a++) {
                    if (R12.getChildAt(a) == Red1 || R12.getChildAt(a) == Red2 || R12.getChildAt(a) == Red3 || R12.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R12.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R12;
                }

                break;
            case 13:
                break;
            case 14:
                for (int a = 0; a < R14.getChildCount(); a++) {
                    if (R14.getChildAt(a) == Red1 || R14.getChildAt(a) == Red2 || R14.getChildAt(a) == Red3 || R14.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R14.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R14;
                }

                break;
            case 15:
                for (int a = 0; a < R15.getChildCount(); a++) {
                    if (R15.getChildAt(a) == Red1 || R15.getChildAt(a) == Red2 || R15.getChildAt(a) == Red3 || R15.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R15.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R15;
                }

                break;
            case 16:
                for (int a = 0; a < R16.getChildCount(); a++) {
                    if (R16.getChildAt(a) == Red1 || R16.getChildAt(a) == Red2 || R16.getChildAt(a) == Red3 || R16.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R16.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R16;
                }

                break;
            // Cells 17 to 24 are checked only once redstrike is above zero. Until then cell 17 and
            // cells 19 to 24 return null, while cell 18 returns Red1.
            case 17:
                if (redstrike > 0) {
                    for (int a = 0; a < R17.getChildCount(); a++) {
                        if (R17.getChildAt(a) == Red1 || R17.getChildAt(a) == Red2 || R17.getChildAt(a) == Red3 || R17.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R17.getChildAt(a);
                        }
                    }

                    // Below two red pieces (zero or one), the cell gets tag 1 on its LinearLayout
                    // and null is returned. Only two or more red pieces here cause a button to be
                    // returned. For example, one piece on cell 17 gives null, and two give the
                    // last one found.
                    if (v < 2) {
                        RelativeLayout layout = R17;
                        // The tag is set on layout17, not on R17. Code elsewhere that reads these
                        // tags needs to know which view holds them.
                        layout17.setTag(1);
                        Redbutton = null;
                    }
                }
                break;

            case 18:
                if (redstrike > 0) {
                    for (int a = 0; a < R18.getChildCount(); a++) {
                        if (R18.getChildAt(a) == Red1 || R18.getChildAt(a) == Red2 || R18.getChildAt(a) == Red3 || R18.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R18.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R18;
                        layout18.setTag(1);
                        Redbutton = null;
                    }
                } else {
                    return Red1;
                }
                break;

            case 19:
                if (redstrike > 0) {
                    for (int a = 0; a < R19.getChildCount(); a++) {
                        if (R19.getChildAt(a) == Red1 || R19.getChildAt(a) == Red2 || R19.getChildAt(a) == Red3 || R19.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R19.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R19;
                        layout19.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 20:
                if (redstrike > 0) {
                    for (int a = 0; a < R20.getChildCount(); a++) {
                        if (R20.getChildAt(a) == Red1 || R20.getChildAt(a) == Red2 || R20.getChildAt(a) == Red3 || R20.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R20.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R20;
                        layout20.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 21:
                if (redstrike > 0) {
                    for (int a = 0; a < R21.getChildCount(); a++) {
                        if (R21.getChildAt(a) == Red1 || R21.getChildAt(a) == Red2 || R21.getChildAt(a) == Red3 || R21.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R21.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R21;
                        layout21.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 22:
                if (redstrike > 0) {
                    for (int a = 0; a < R22.getChildCount(); a++) {
                        if (R22.getChildAt(a) == Red1 || R22.getChildAt(a) == Red2 || R22.getChildAt(a) == Red3 || R22.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R22.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R22;
                        layout22.setTag(1);
                        Redbutton = null;
                    }
                }
                break;

            case 23:
                if (redstrike > 0) {
                    for (int a = 0; a < R23.getChildCount(); a++) {
                        if (R23.getChildAt(a) == Red1 || R23.getChildAt(a) == Red2 || R23.getChildAt(a) == Red3 || R23.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R23.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        // Here the tag is set before the local is declared, unlike the other
                        // cases. The order makes no difference because the local is never read.
                        layout23.setTag(1);
                        RelativeLayout layout = R23;
                        Redbutton = null;
                    }
                }
                break;

            case 24:
                if (redstrike > 0) {
                    for (int a = 0; a < R24.getChildCount(); a++) {
                        if (R24.getChildAt(a) == Red1 || R24.getChildAt(a) == Red2 || R24.getChildAt(a) == Red3 || R24.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R24.getChildAt(a);
                        }
                    }

                    // Cell 24 applies the same below-two rule but sets no tag, since there is no
                    // layout24 field.
                    if (v < 2)
                        Redbutton = null;
                }
                break;

            // Any cell id not covered by a case, including zero, negative sums and sums above 24,
            // returns Red1. This is different from the listed empty cells, which return null.
            default:
                return Red1;
        }
        // Cells 2 to 16 return the last red piece found, or null if there is none. Cells 17 to 24
        // return a piece only when there are at least two.
        return Redbutton;
    }



}
