package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements View.OnTouchListener; the listener method itself is not part of this part of the
 * class.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    //Layout Instances
    RelativeLayout R2, R3, R4, R6, R7, R8,
            R10, R11, R12, R14, R15, R16, R17, R18, R19,
            R20, R21, R22, R23, R24;

    /**
     * Tagged with the Integer 1 by checkingpawnlayoutopp when a black pawn is found on the paired
     * R17 to R24 cell.
     */
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24;

    /*Pawn Instances*/
    Button black1, black2, black3, black4;

    /**
     * Gates the checks for totals 17 to 24. Only a value above zero enables them.
     */
    int redstrike = 0;

    //Method to return the cell layout that has the pawns of the opponent dependent on the total dice value
    public RelativeLayout checkingpawnlayoutopp(int dice1, int dice2) {
        // Stays null unless a branch finds a black pawn, so every path that finds none returns
        // null.
        RelativeLayout finalpawnlayout = null;
        // Only the total matters, so (3, 4) and (4, 3) both check R7. Plain int addition, with no
        // range check on either die.
        int sum = dice1 + dice2;

        // Totals with no cell field (1, 5, 9, 13) have no RelativeLayout to check, so they yield
        // null.
        if (sum == 1) {
            finalpawnlayout = null;
        } else if (sum == 2) {
            int counter = 0;
            // getChildCount and getChildAt look only at direct children. A pawn nested inside
            // another view in the cell is not counted.
            for (int i = 0; i < R2.getChildCount(); i++) {
                // Pawns are compared by reference with ==, so the match must be the exact Button
                // held in black1 to black4. Another view with the same look or id does not count.
                if ((R2.getChildAt(i) == black1) || (R2.getChildAt(i) == black2) || (R2.getChildAt(i) == black3) || (R2.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            // Any count above zero is enough. One black pawn and four black pawns give the same
            // result, and the count itself is never returned.
            if (counter != 0) {
                finalpawnlayout = R2;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 3) {
            int counter = 0;
            for (int i = 0; i < R3.getChildCount(); i++) {
                if ((R3.getChildAt(i) == black1) || (R3.getChildAt(i) == black2) || (R3.getChildAt(i) == black3) || (R3.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R3;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 4) {
            int counter = 0;
            for (int i = 0; i < R4.getChildCount(); i++) {
                if ((R4.getChildAt(i) == black1) || (R4.getChildAt(i) == black2) || (R4.getChildAt(i) == black3) || (R4.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R4;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 5) {
            finalpawnlayout = null;
        } else if (sum == 6) {

            int counter = 0;
            for (int i = 0; i < R6.getChildCount(); i++) {
                if ((R6.getChildAt(i) == black1) || (R6.getChildAt(i) == black2) || (R6.getChildAt(i) == black3) || (R6.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R6;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 7) {
            int counter = 0;
            for (int i = 0; i < R7.getChildCount(); i++) {
                if ((R7.getChildAt(i) == black1) || (R7.getChildAt(i) == black2) || (R7.getChildAt(i) == black3) || (R7.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R7;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 8) {
            int counter = 0;
            for (int i = 0; i < R8.getChildCount(); i++) {
                if ((R8.getChildAt(i) == black1) || (R8.getChildAt(i) == black2) || (R8.getChildAt(i) == black3) || (R8.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R8;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 9) {
            finalpawnlayout = null;
        } else if (sum == 10) {
            int counter = 0;
            for (int i = 0; i < R10.getChildCount(); i++) {
                if ((R10.getChildAt(i) == black1) || (R10.getChildAt(i) == black2) || (R10.getChildAt(i) == black3) || (R10.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R10;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 11) {
            int counter = 0;
            for (int i = 0; i < R11.getChildCount(); i++) {
                if ((R11.getChildAt(i) == black1) || (R11.getChildAt(i) == black2) || (R11.getChildAt(i) == black3) || (R11.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R11;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 12) {
            int counter = 0;
            for (int i = 0; i < R12.getChildCount(); i++) {
                if ((R12.getChildAt(i) == black1) || (R12.getChildAt(i) == black2) || (R12.getChildAt(i) == black3) || (R12.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R12;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 13) {
            finalpawnlayout = null;
        } else if (sum == 14) {
            int counter = 0;
            for (int i = 0; i < R14.getChildCount(); i++) {
                if ((R14.getChildAt(i) == black1) || (R14.getChildAt(i) == black2) || (R14.getChildAt(i) == black3) || (R14.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R14;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 15) {
            int counter = 0;
            for (int i = 0; i < R15.getChildCount(); i++) {
                if ((R15.getChildAt(i) == black1) || (R15.getChildAt(i) == black2) || (R15.getChildAt(i) == black3) || (R15.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R15;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 16) {
            int counter = 0;
            for (int i = 0; i < R16.getChildCount(); i++) {
                if ((R16.getChildAt(i) == black1) || (R16.getChildAt(i) == black2) || (R16.getChildAt(i) == black3) || (R16.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R16;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 17) {
            // Totals 17 to 24 are answered only once redstrike is above zero; with redstrike at
            // zero (its starting value) they always return null. Sums 1, 5, 9, 13 and 25 always
            // return null whatever the board holds.
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R17.getChildCount(); i++) {
                    if ((R17.getChildAt(i) == black1) || (R17.getChildAt(i) == black2) || (R17.getChildAt(i) == black3) || (R17.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R17;
                    // Finding a black pawn here also sets layout21's tag to the Integer 1 as a
                    // side effect. The pairing is not in order: R17 to R20 tag layout21 to
                    // layout24, while R21 to R24 tag layout17 to layout20. The tag is set only on
                    // a hit and is never cleared in this method, so it stays at 1 after later
                    // calls.
                    layout21.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 18) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R18.getChildCount(); i++) {
                    if ((R18.getChildAt(i) == black1) || (R18.getChildAt(i) == black2) || (R18.getChildAt(i) == black3) || (R18.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R18;
                    layout22.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 19) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R19.getChildCount(); i++) {
                    if ((R19.getChildAt(i) == black1) || (R19.getChildAt(i) == black2) || (R19.getChildAt(i) == black3) || (R19.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R19;
                    layout23.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 20) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R20.getChildCount(); i++) {
                    if ((R20.getChildAt(i) == black1) || (R20.getChildAt(i) == black2) || (R20.getChildAt(i) == black3) || (R20.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R20;
                    layout24.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 21) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R21.getChildCount(); i++) {
                    if ((R21.getChildAt(i) == black1) || (R21.getChildAt(i) == black2) || (R21.getChildAt(i) == black3) || (R21.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R21;
                    layout17.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 22) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R22.getChildCount(); i++) {
                    if ((R22.getChildAt(i) == black1) || (R22.getChildAt(i) == black2) || (R22.getChildAt(i) == black3) || (R22.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R22;
                    layout18.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 23) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R23.getChildCount(); i++) {
                    if ((R23.getChildAt(i) == black1) || (R23.getChildAt(i) == black2) || (R23.getChildAt(i) == black3) || (R23.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R23;
                    layout19.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 24) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R24.getChildCount(); i++) {
                    if ((R24.getChildAt(i) == black1) || (R24.getChildAt(i) == black2) || (R24.getChildAt(i) == black3) || (R24.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R24;
                    layout20.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 25) {
            // Sum 25 returns null on both sides of the redstrike test, so the result does not
            // depend on redstrike here.
            if (redstrike > 0) {
                finalpawnlayout = null;
            } else {
                finalpawnlayout = null;
            }
        }

        // Both branches return finalpawnlayout's value. A null result means no black pawn sits on
        // the cell for this total, or the total is one that is never checked.
        if(finalpawnlayout==null) {
            return null;
        }else {
            return finalpawnlayout;
        }
    }
}
