package com.brisavan.chaukabara.DigitalBoard;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that also listens for touches; the method shown looks up a board cell by the sum of its
 * two arguments and reports whether any of the four black pawns sits in it.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    /**
     * R1 to R24 are the board cells; a cell number equals a + b in
     * checkingpawnlayoutoppnewanother.
     */
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,
            R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,
            R24;

    /**
     * A cell counts as occupied only when one of these exact Button instances is among its direct
     * children; other views in the cell are ignored.
     */
    Button black1,black2,black3,black4;

    /**
     * Gates cells 17 to 25: while this stays 0, those sums always give null, whatever pawns are
     * present.
     */
    int redstrike=0;

    /**
     * Receive tag 1 as a side effect when a black pawn is found in one of cells 17 to 24; the
     * cell-to-layout pairing is not in numeric order.
     */
    LinearLayout layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24;

    // Selected value is 1---25


    public RelativeLayout checkingpawnlayoutoppnewanother(int a, int b) {
        // Only the sum a + b matters, so (3, 4) and (7, 0) look up the same cell 7. A sum outside
        // 1 to 24, including 0, a negative value or 25, returns null with no side effect.
        RelativeLayout l = null;
        // Each branch counts matching children, but any count above zero gives the same result, so
        // one, two or four pawns in a cell behave alike.
        if (a + b == 1) {

            // Counts direct children only; a pawn nested inside a child container is not seen.
            int cc1 = R1.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R1.getChildAt(out) == black1 || R1.getChildAt(out) == black2 || R1.getChildAt(out) == black3 || R1.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            // An empty cell or one holding only non-pawn views yields null, which callers should
            // read as "no black pawn here".
            if (dd1 != 0) {
                l = R1;
            } else {
                l=null;
            }

        } else if (a + b == 2) {

            int cc1 = R2.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R2.getChildAt(out) == black1 || R2.getChildAt(out) == black2 || R2.getChildAt(out) == black3 || R2.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R2;
            } else {
                l=null;
            }
        } else if (a + b == 3) {
            int cc1 = R3.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R3.getChildAt(out) == black1 || R3.getChildAt(out) == black2 || R3.getChildAt(out) == black3 || R3.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R3;
            } else {
                l=null;
            }
        } else if (a + b == 4) {//4 number
            int cc1 = R4.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R4.getChildAt(out) == black1 || R4.getChildAt(out) == black2 || R4.getChildAt(out) == black3 || R4.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R4;
            } else {
                l=null;
            }
        } else if (a + b == 5) {//5 number
            int cc1 = R5.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R5.getChildAt(out) == black1 || R5.getChildAt(out) == black2 || R5.getChildAt(out) == black3 || R5.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R5;
            } else {
                l=null;
            }
        } else if (a + b == 6) {//6 number
            int cc1 = R6.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R6.getChildAt(out) == black1 || R6.getChildAt(out) == black2 || R6.getChildAt(out) == black3 || R6.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R6;
            } else {
                l=null;
            }
        } else if (a + b == 7) {//7 number
            int cc1 = R7.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R7.getChildAt(out) == black1 || R7.getChildAt(out) == black2 || R7.getChildAt(out) == black3 || R7.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R7;
            } else {
                l=null;
            }
        } else if (a + b == 8) {//8 number
            int cc1 = R8.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R8.getChildAt(out) == black1 || R8.getChildAt(out) == black2 || R8.getChildAt(out) == black3 || R8.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R8;
            } else {
                l=null;
            }
        } else if (a + b == 9) {//9 number
            int cc1 = R9.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R9.getChildAt(out) == black1 || R9.getChildAt(out) == black2 || R9.getChildAt(out) == black3 || R9.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R9;
            } else {
                l=null;
            }
        } else if (a + b == 10) {//10 number
            int cc1 = R10.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R10.getChildAt(out) == black1 || R10.getChildAt(out) == black2 || R10.getChildAt(out) == black3 || R10.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R10;
            } else {
                l=null;
            }
        } else if (a + b == 11) {//11number
            int cc1 = R11.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R11.getChildAt(out) == black1 || R11.getChildAt(out) == black2 || R11.getChildAt(out) == black3 || R11.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R11;
            } else {
                l=null;
            }
        } else if (a + b == 12) {//12 number
            int cc1 = R12.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R12.getChildAt(out) == black1 || R12.getChildAt(out) == black2 || R12.getChildAt(out) == black3 || R12.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R12;
            } else {
                l=null;
            }
        } else if (a + b == 13) {//13 number
            int cc1 = R13.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R13.getChildAt(out) == black1 || R13.getChildAt(out) == black2 || R13.getChildAt(out) == black3 || R13.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R13;
            } else {
                l=null;
            }
        } else if (a + b == 14) {//14 number
            int cc1 = R14.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R14.getChildAt(out) == black1 || R14.getChildAt(out) == black2 || R14.getChildAt(out) == black3 || R14.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R14;
            } else {
                l=null;
            }
        } else if (a + b == 15) {//15number
            int cc1 = R15.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R15.getChildAt(out) == black1 || R15.getChildAt(out) == black2 || R15.getChildAt(out) == black3 || R15.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R15;
            } else {
                l=null;
            }
        } else if (a + b == 16) {//16 number
            int cc1 = R16.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R16.getChildAt(out) == black1 || R16.getChildAt(out) == black2 || R16.getChildAt(out) == black3 || R16.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R16;
            } else {
                l=null;
            }
        }else if (a + b == 17) {//17 number
            // From cell 17 on, a lookup is only made once redstrike is positive; the pawn loop and
            // the tag below are skipped otherwise.
            if(redstrike>0){
                int cc1 = R17.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R17.getChildAt(out) == black1 || R17.getChildAt(out) == black2 || R17.getChildAt(out) == black3 || R17.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R17;
                    // A hit in cell 17 tags layout21, not layout17; cells 17 to 20 tag layouts 21
                    // to 24 and cells 21 to 24 tag layouts 17 to 20. Keep this pairing if cells
                    // are renumbered.
                    layout21.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 18) {//18 number
            if(redstrike>0){

                int cc1 = R18.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R18.getChildAt(out) == black1 || R18.getChildAt(out) == black2 || R18.getChildAt(out) == black3 || R18.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R18;
                    // Cell 18 pairs with layout22, in line with the 17 to 21 offset above.
                    layout22.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 19) {//19number
            if(redstrike>0){
                int cc1 = R19.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R19.getChildAt(out) == black1 || R19.getChildAt(out) == black2 || R19.getChildAt(out) == black3 || R19.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R19;
                    layout23.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 20) {//20 number
            if(redstrike>0){
                int cc1 = R20.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R20.getChildAt(out) == black1 || R20.getChildAt(out) == black2 || R20.getChildAt(out) == black3 || R20.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R20;
                    // Cell 20 pairs with layout24, the last of the upper group.
                    layout24.setTag(1);

                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 21) {//21number
            if(redstrike>0){
                int cc1 = R21.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R21.getChildAt(out) == black1 || R21.getChildAt(out) == black2 || R21.getChildAt(out) == black3 || R21.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R21;
                    // Cell 21 wraps back to layout17, starting the lower half of the pairing.
                    layout17.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 22) {//22 number
            if(redstrike>0){


                int cc1 = R22.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R22.getChildAt(out) == black1 || R22.getChildAt(out) == black2 || R22.getChildAt(out) == black3 || R22.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R22;
                    layout18.setTag(1);
                }else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 23) {//23number
            if(redstrike>0){

                int cc1 = R23.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R23.getChildAt(out) == black1 || R23.getChildAt(out) == black2 || R23.getChildAt(out) == black3 || R23.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R23;
                    layout19.setTag(1);

                }else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 24) {//24 number
            if(redstrike>0){
                int cc1 = R24.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R24.getChildAt(out) == black1 || R24.getChildAt(out) == black2 || R24.getChildAt(out) == black3 || R24.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R24;
                    // Cell 24 pairs with layout20, closing the swapped pairing.
                    layout20.setTag(1);

                }else {
                l=null;
            }
            }else {
                l=null;
            }
            } else if (a + b == 25) {
                    if (redstrike > 0) {


                    }
            }


                // Both branches return l unchanged, so the result is either the occupied cell for
                // a + b or null.
                if (l == null) {
                    return null;
                }else 
                {
                    return l;
                }
            }



}
