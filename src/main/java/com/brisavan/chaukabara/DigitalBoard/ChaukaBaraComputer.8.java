package com.brisavan.chaukabara.DigitalBoard;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The board is held as 24 RelativeLayout cells, B1 to B24, plus eight LinearLayouts tied to the
 * upper cells and four black pawn buttons. Each of these fields must be non-null before
 * checkingpawnlayoutoppnew runs. Any branch that is reached calls methods on them and would throw
 * a NullPointerException on a null field.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {


    RelativeLayout B1, B5, B2, B3, B4,
            B6, B7, B8, B9, B10,
            B11, B12, B13, B14, B15,
            B16, B17, B18, B19, B20,
            B21, B22, B23, B24;
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24;
    /**
     * The four black pawns are recognised by reference equality. Any black pawn view not held in
     * these fields would not be detected on the board.
     */
    Button black1, black2, black3, black4;

    /**
     * Gates lookups in cells 17 to 24. While this stays at 0, those cells always report no black
     * pawn.
     */
    int blackstrike = 0;

    // Returns the board cell at position (numpawncellbelow + turnsleft) if it holds a black pawn, else null.
    // Cells 17 to 24 are only considered while blackstrike is positive.
    public RelativeLayout checkingpawnlayoutoppnew(int numpawncellbelow, int turnsleft) {
        // Stays null unless the target cell holds a black pawn, so any sum outside 1 to 24 also
        // yields null.
        RelativeLayout boardentryoppowhite = null;
        // The target cell is the sum of both arguments. For example, 5 and 3 select B8. Every
        // branch below recomputes this sum rather than storing it once.
        if ((numpawncellbelow + turnsleft) == 1) {
            // Only the count being nonzero matters. How many black pawns share the cell has no
            // effect on the result.
            int pawnsincellbelow = 0;
            for (int j = 0; j < B1.getChildCount(); j++) {
                // Children are matched by identity against the four black buttons only. Any other
                // view in the cell, such as a white pawn or decoration, is not counted.
                if (B1.getChildAt(j) == black1 || B1.getChildAt(j) == black2 || B1.getChildAt(j) == black3 || B1.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            // A cell holding only non-black children counts as empty and leaves the result null.
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B1;
            }
        } else if ((numpawncellbelow + turnsleft) == 2) {
            // The same counting pattern repeats for each lower cell. Only the field compared and
            // returned changes from branch to branch.
            int pawnsincellbelow = 0;
            for (int j = 0; j < B2.getChildCount(); j++) {
                if (B2.getChildAt(j) == black1 || B2.getChildAt(j) == black2 || B2.getChildAt(j) == black3 || B2.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B2;
            }
        } else if ((numpawncellbelow + turnsleft) == 3) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B3.getChildCount(); j++) {
                if (B3.getChildAt(j) == black1 || B3.getChildAt(j) == black2 || B3.getChildAt(j) == black3 || B3.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B3;
            }
        } else if ((numpawncellbelow + turnsleft) == 4) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B4.getChildCount(); j++) {
                if (B4.getChildAt(j) == black1 || B4.getChildAt(j) == black2 || B4.getChildAt(j) == black3 || B4.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B4;
            }
        } else if ((numpawncellbelow + turnsleft) == 5) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B5.getChildCount(); j++) {
                if (B5.getChildAt(j) == black1 || B5.getChildAt(j) == black2 || B5.getChildAt(j) == black3 || B5.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B5;
            }
        } else if ((numpawncellbelow + turnsleft) == 6) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B6.getChildCount(); j++) {
                if (B6.getChildAt(j) == black1 || B6.getChildAt(j) == black2 || B6.getChildAt(j) == black3 || B6.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B6;
            }
        } else if ((numpawncellbelow + turnsleft) == 7) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B7.getChildCount(); j++) {
                if (B7.getChildAt(j) == black1 || B7.getChildAt(j) == black2 || B7.getChildAt(j) == black3 || B7.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B7;
            }
        } else if ((numpawncellbelow + turnsleft) == 8) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B8.getChildCount(); j++) {
                if (B8.getChildAt(j) == black1 || B8.getChildAt(j) == black2 || B8.getChildAt(j) == black3 || B8.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B8;
            }
        } else if ((numpawncellbelow + turnsleft) == 9) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B9.getChildCount(); j++) {
                if (B9.getChildAt(j) == black1 || B9.getChildAt(j) == black2 || B9.getChildAt(j) == black3 || B9.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B9;
            }
        } else if ((numpawncellbelow + turnsleft) == 10) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B10.getChildCount(); j++) {
                if (B10.getChildAt(j) == black1 || B10.getChildAt(j) == black2 || B10.getChildAt(j) == black3 || B10.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B10;
            }
        } else if ((numpawncellbelow + turnsleft) == 11) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B11.getChildCount(); j++) {
                if (B11.getChildAt(j) == black1 || B11.getChildAt(j) == black2 || B11.getChildAt(j) == black3 || B11.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B11;
            }
        } else if ((numpawncellbelow + turnsleft) == 12) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B12.getChildCount(); j++) {
                if (B12.getChildAt(j) == black1 || B12.getChildAt(j) == black2 || B12.getChildAt(j) == black3 || B12.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B12;
            }
        } else if ((numpawncellbelow + turnsleft) == 13) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B13.getChildCount(); j++) {
                if (B13.getChildAt(j) == black1 || B13.getChildAt(j) == black2 || B13.getChildAt(j) == black3 || B13.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B13;
            }
        } else if ((numpawncellbelow + turnsleft) == 14) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B14.getChildCount(); j++) {
                if (B14.getChildAt(j) == black1 || B14.getChildAt(j) == black2 || B14.getChildAt(j) == black3 || B14.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B14;
            }
        } else if ((numpawncellbelow + turnsleft) == 15) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B15.getChildCount(); j++) {
                if (B15.getChildAt(j) == black1 || B15.getChildAt(j) == black2 || B15.getChildAt(j) == black3 || B15.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B15;
            }
        } else if ((numpawncellbelow + turnsleft) == 16) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B16.getChildCount(); j++) {
                if (B16.getChildAt(j) == black1 || B16.getChildAt(j) == black2 || B16.getChildAt(j) == black3 || B16.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B16;
            }
        } else if ((numpawncellbelow + turnsleft) == 17) {
            // Cells 17 to 24 are reachable only after blackstrike has become positive. With
            // blackstrike at zero or below, these sums return null even when a black pawn sits
            // there.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B17.getChildCount(); j++) {
                    if (B17.getChildAt(j) == black1 || B17.getChildAt(j) == black2 || B17.getChildAt(j) == black3 || B17.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B17;
                    // This is a side effect on a match in the upper cells: a LinearLayout is
                    // tagged with the Integer 1. Cell 17 tags layout21, so the layout index is the
                    // cell index plus 4, wrapping within 17 to 24. The tag is only ever set here,
                    // never cleared, so a later lookup that finds nothing leaves an earlier tag in
                    // place.
                    layout21.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 18) {
            // This branch follows the same gate as cell 17. Only blackstrike above zero lets cell
            // 18 be checked.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B18.getChildCount(); j++) {
                    if (B18.getChildAt(j) == black1 || B18.getChildAt(j) == black2 || B18.getChildAt(j) == black3 || B18.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B18;
                    // Cell 18 maps to layout22, following the plus 4 pattern.
                    layout22.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 19) {
            // This branch uses the same blackstrike gate for cell 19.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B19.getChildCount(); j++) {
                    if (B19.getChildAt(j) == black1 || B19.getChildAt(j) == black2 || B19.getChildAt(j) == black3 || B19.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B19;
                    // Cell 19 maps to layout23.
                    layout23.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 20) {
            // This branch uses the same blackstrike gate for cell 20.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B20.getChildCount(); j++) {
                    if (B20.getChildAt(j) == black1 || B20.getChildAt(j) == black2 || B20.getChildAt(j) == black3 || B20.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B20;
                    // Cell 20 maps to layout24, the last layout before the mapping wraps.
                    layout24.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 21) {
            // This branch uses the same blackstrike gate for cell 21.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B21.getChildCount(); j++) {
                    if (B21.getChildAt(j) == black1 || B21.getChildAt(j) == black2 || B21.getChildAt(j) == black3 || B21.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B21;
                    // The mapping wraps here: 21 plus 4 would be 25, so cell 21 tags layout17
                    // instead.
                    layout17.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 22) {
            // This branch uses the same blackstrike gate for cell 22.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B22.getChildCount(); j++) {
                    if (B22.getChildAt(j) == black1 || B22.getChildAt(j) == black2 || B22.getChildAt(j) == black3 || B22.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B22;
                    // Cell 22 wraps to layout18.
                    layout18.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 23) {
            // This branch uses the same blackstrike gate for cell 23.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B23.getChildCount(); j++) {
                    if (B23.getChildAt(j) == black1 || B23.getChildAt(j) == black2 || B23.getChildAt(j) == black3 || B23.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B23;
                    // Cell 23 wraps to layout19.
                    layout19.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 24) {
            // This branch uses the same blackstrike gate for cell 24.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B24.getChildCount(); j++) {
                    if (B24.getChildAt(j) == black1 || B24.getChildAt(j) == black2 || B24.getChildAt(j) == black3 || B24.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B24;
                    // Cell 24 wraps to layout20, completing the cycle over the eight layouts.
                    layout20.setTag(1);
                }
            }
        }
        // Both paths return the same value, so callers must handle null for a miss. Null comes
        // back for an empty cell, a cell with no black pawn, a gated upper cell, or a sum outside
        // 1 to 24.
        if (boardentryoppowhite != null) {
            return boardentryoppowhite;
        } else {
            return null;
        }
    }

}
