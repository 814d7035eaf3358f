package com.brisavan.chaukabara.DigitalBoard;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that holds the digital board; board cells are the B fields and red pawns are the Red1
 * to Red4 buttons.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

RelativeLayout B10, B11, B12, B13, B14, B15, B16, B17, B18, B19, B2, B20, B21, B22, B23, B24, B3, B4, B6, B7, B8;

Button Red1, Red2, Red3, Red4;

LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23;

    /**
     * Gates the scans of cells 17 to 24 below: while it stays 0 or less, those cells never report
     * a pawn.
     */
    int blackstrike = 0;

    // Returns the last red pawn found on the board cell at index pawnlayoutR + pawnlayoutC, or null.
    public Button checkingpawnlayout(int pawnlayoutR, int pawnlayoutC) {
        int blueChild2 = 0;
        int blueChild3 = 0;
        int blueChild4 = 0;
        int blueChild6 = 0;
        int blueChild7 = 0;
        int blueChild8 = 0;
        int blueChild10 = 0;
        int blueChild11 = 0;
        int blueChild12 = 0;
        int blueChild14 = 0;
        int blueChild15 = 0;
        int blueChild16 = 0;
        int blueChild17 = 0;
        int blueChild18 = 0;
        int blueChild19 = 0;
        int blueChild20 = 0;
        int blueChild21 = 0;
        int blueChild22 = 0;
        int blueChild23 = 0;

        RelativeLayout layout;

        Button myView = null;

        // Only the sum of the two arguments picks the cell, so (2, 5) and (3, 4) both inspect B7;
        // a sum outside 1 to 24 returns null.
        switch(pawnlayoutR + pawnlayoutC) {
            // Sum 1 has no cell to inspect and returns null at once.
            case 1 :
                return myView;
            case 2:

                // Every child is visited with no early exit, so when several red pawns share a
                // cell, the one with the highest child index is returned.
                for (int i = 0; i < B2.getChildCount(); i++) {
                    View child = B2.getChildAt(i);
                    // Matching is by reference against the four red buttons; any other child,
                    // including a non-Button view, is skipped and never cast.
                    if (B2.getChildAt(i) == Red1 || B2.getChildAt(i) == Red2
                            || B2.getChildAt(i) == Red3 || B2.getChildAt(i) == Red4) {

                        blueChild2++;
                        myView = (Button) child;
                    }
                }

                // The count only decides whether layout is set; the return value depends on myView
                // alone.
                if (blueChild2 == 0) {
                    layout = B2;

                    break;
                }

                break;
            case 3:

                for (int i = 0; i < B3.getChildCount(); i++) {
                    View child = B3.getChildAt(i);
                    if (B3.getChildAt(i) == Red1 || B3.getChildAt(i) == Red2
                            || B3.getChildAt(i) == Red3 || B3.getChildAt(i) == Red4) {

                        blueChild3++;
                        myView = (Button) child;
                    }
                }

                if (blueChild3 == 0) {
                    layout = B3;

                    break;
                }

                break;
            case 4:

                for (int i = 0; i < B4.getChildCount(); i++) {
                    View child = B4.getChildAt(i);
                    if (B4.getChildAt(i) == Red1 || B4.getChildAt(i) == Red2
                            || B4.getChildAt(i) == Red3 || B4.getChildAt(i) == Red4) {

                        blueChild4++;
                        myView = (Button) child;
                    }
                }

                if (blueChild4 == 0) {
                    layout = B4;

                    break;
                }

                break;
            // Sum 5 inspects nothing, so it always returns null.
            case 5:

                break;
            case 6:

                for (int i = 0; i < B6.getChildCount(); i++) {
                    View child = B6.getChildAt(i);
                    if (B6.getChildAt(i) == Red1 || B6.getChildAt(i) == Red2
                            || B6.getChildAt(i) == Red3 || B6.getChildAt(i) == Red4) {

                        blueChild6++;
                        myView = (Button) child;
                    }
                }

                if (blueChild6 == 0) {
                    layout = B6;

                    break;
                }

                break;
            case 7:

                for (int i = 0; i < B7.getChildCount(); i++) {
                    View child = B7.getChildAt(i);
                    if (B7.getChildAt(i) == Red1 || B7.getChildAt(i) == Red2
                            || B7.getChildAt(i) == Red3 || B7.getChildAt(i) == Red4) {

                        blueChild7++;
                        myView = (Button) child;
                    }
                }

                if (blueChild7 == 0) {
                    layout = B7;

                    break;
                }

                break;
            case 8:

                for (int i = 0; i < B8.getChildCount(); i++) {
                    View child = B8.getChildAt(i);
                    if (B8.getChildAt(i) == Red1 || B8.getChildAt(i) == Red2
                            || B8.getChildAt(i) == Red3 || B8.getChildAt(i) == Red4) {

                        blueChild8++;
                        myView = (Button) child;
                    }
                }

                if (blueChild8 == 0) {
                    layout = B8;

                    break;
                }


                break;
            // Sum 9 inspects nothing, so it always returns null.
            case 9:


                break;
            case 10:

                for (int i = 0; i < B10.getChildCount(); i++) {
                    View child = B10.getChildAt(i);
                    if (B10.getChildAt(i) == Red1 || B10.getChildAt(i) == Red2
                            || B10.getChildAt(i) == Red3 || B10.getChildAt(i) == Red4) {

                        blueChild10++;
                        myView = (Button) child;
                    }
                }

                if (blueChild10 == 0) {
                    layout = B10;

                    break;
                }


                break;
            case 11:

                for (int i = 0; i < B11.getChildCount(); i++) {
                    View child = B11.getChildAt(i);
                    if (B11.getChildAt(i) == Red1 || B11.getChildAt(i) == Red2
                            || B11.getChildAt(i) == Red3 || B11.getChildAt(i) == Red4) {

                        blueChild11++;
                        myView = (Button) child;
                    }
                }

                if (blueChild11 == 0) {
                    layout = B11;

                    break;
                }

                break;
            case 12:

                for (int i = 0; i < B12.getChildCount(); i++) {
                    View child = B12.getChildAt(i);
                    if (B12.getChildAt(i) == Red1 || B12.getChildAt(i) == Red2
                            || B12.getChildAt(i) == Red3 || B12.getChildAt(i) == Red4) {

                        blueChild12++;
                        myView = (Button) child;
                    }
                }

                if (blueChild12 == 0) {
                    layout = B12;

                    break;
                }

                break;
            // Sum 13 never scans its children, so it always returns null even when red pawns sit
            // on B13.
            case 13:
                layout = B13;

                break;
            case 14:

                for (int i = 0; i < B14.getChildCount(); i++) {
                    View child = B14.getChildAt(i);
                    if (B14.getChildAt(i) == Red1 || B14.getChildAt(i) == Red2
                            || B14.getChildAt(i) == Red3 || B14.getChildAt(i) == Red4) {

                        blueChild14++;
                        myView = (Button) child;
                    }
                }

                if (blueChild14 == 0) {
                    layout = B14;

                    break;
                }
               break;
            case 15:

                for (int i = 0; i < B15.getChildCount(); i++) {
                    View child = B15.getChildAt(i);
                    if (B15.getChildAt(i) == Red1 || B15.getChildAt(i) == Red2
                            || B15.getChildAt(i) == Red3 || B15.getChildAt(i) == Red4) {

                        blueChild15++;
                        myView = (Button) child;
                    }
                }

                if (blueChild15 == 0) {
                    layout = B15;

                    break;
                }

                break;
            case 16:

                for (int i = 0; i < B16.getChildCount(); i++) {
                    View child = B16.getChildAt(i);
                    if (B16.getChildAt(i) == Red1 || B16.getChildAt(i) == Red2
                            || B16.getChildAt(i) == Red3 || B16.getChildAt(i) == Red4) {

                        blueChild16++;
                        myView = (Button) child;
                    }
                }

                if (blueChild16 == 0) {
                    layout = B16;

                    break;
                }

                break;
            case 17:

                // Cells 17 to 24 are examined only once blackstrike is positive; otherwise this
                // case returns null.
                if (blackstrike > 0) {
                    for (int i = 0; i < B17.getChildCount(); i++) {
                        View child = B17.getChildAt(i);
                        if (B17.getChildAt(i) == Red1 || B17.getChildAt(i) == Red2
                                || B17.getChildAt(i) == Red3 || B17.getChildAt(i) == Red4) {

                            blueChild17++;
                            myView = (Button) child;
                        }
                    }

                    // Here the rule is fewer than two red pawns rather than none, and that state
                    // is also marked by tagging the matching LinearLayout with 1.
                    if (blueChild17 < 2) {
                        layout = B17;
                        // The tag is an Integer 1, so readers must compare it as an Integer; it is
                        // set only in this branch and never cleared here.
                        layout17.setTag(1);

                        break;
                    }
                }
                break;

            case 18:

                if (blackstrike > 0) {
                    for (int i = 0; i < B18.getChildCount(); i++) {
                        View child = B18.getChildAt(i);
                        if (B18.getChildAt(i) == Red1 || B18.getChildAt(i) == Red2
                                || B18.getChildAt(i) == Red3 || B18.getChildAt(i) == Red4) {

                            blueChild18++;
                            myView = (Button) child;
                        }
                    }

                    // Same pattern as cell 17: the tag on layout18 is set only when blackstrike is
                    // positive and B18 holds zero or one red pawn.
                    if (blueChild18 < 2) {
                        layout = B18;
                        layout18.setTag(1);

                        break;
                    }
                }
                break;

            case 19:

                if (blackstrike > 0) {
                    for (int i = 0; i < B19.getChildCount(); i++) {
                        View child = B19.getChildAt(i);
                        if (B19.getChildAt(i) == Red1 || B19.getChildAt(i) == Red2
                                || B19.getChildAt(i) == Red3 || B19.getChildAt(i) == Red4) {

                            blueChild19++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild19 < 2) {
                        layout = B19;
                        layout19.setTag(1);

                        break;
                    }
                }
                break;

            case 20:

                if (blackstrike > 0) {
                    for (int i = 0; i < B20.getChildCount(); i++) {
                        View child = B20.getChildAt(i);
                        if (B20.getChildAt(i) == Red1 || B20.getChildAt(i) == Red2
                                || B20.getChildAt(i) == Red3 || B20.getChildAt(i) == Red4) {

                            blueChild20++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild20 < 2) {
                        layout = B20;
                        layout20.setTag(1);

                        break;
                    }
                }
                break;

            case 21:
                if (blackstrike > 0) {
                    for (int i = 0; i < B21.getChildCount(); i++) {
                        View child = B21.getChildAt(i);
                        if (B21.getChildAt(i) == Red1 || B21.getChildAt(i) == Red2
                                || B21.getChildAt(i) == Red3 || B21.getChildAt(i) == Red4) {

                            blueChild21++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild21 < 2) {
                        layout = B21;
                        layout21.setTag(1);

                        break;
                    }
                }
                break;

            case 22:
                if (blackstrike > 0) {
                    for (int i = 0; i < B22.getChildCount(); i++) {
                        View child = B22.getChildAt(i);
                        if (B22.getChildAt(i) == Red1 || B22.getChildAt(i) == Red2
                                || B22.getChildAt(i) == Red3 || B22.getChildAt(i) == Red4) {

                            blueChild22++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild22 < 2) {
                        layout = B22;
                        layout22.setTag(1);

                        break;
                    }
                }
                break;

            case 23:
                if (blackstrike > 0) {
                    for (int i = 0; i < B23.getChildCount(); i++) {
                        View child = B23.getChildAt(i);
                        if (B23.getChildAt(i) == Red1 || B23.getChildAt(i) == Red2
                                || B23.getChildAt(i) == Red3 || B23.getChildAt(i) == Red4) {

                            blueChild23++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild23 < 2) {
                        // Unlike cells 17 to 22, the tag is written before layout is assigned; the
                        // order has no effect on the result.
                        layout23.setTag(1);
                        layout = B23;

                        break;
                    }
                }
                break;

            case 24:

                // Cell 24 neither counts pawns nor sets a tag; it only records the last red child
                // found.
                if (blackstrike > 0) {

                    for (int i = 0; i < B24.getChildCount(); i++) {
                        View child = B24.getChildAt(i);
                        if (B24.getChildAt(i) == Red1 || B24.getChildAt(i) == Red2
                                || B24.getChildAt(i) == Red3 || B24.getChildAt(i) == Red4) {

                            myView = (Button) child;
                        }

                    }
                // This break sits inside the if, so when blackstrike is 0 or less control falls
                // through into default and returns null, which is the same result as a break would
                // give.
                break;
                }

            default :
                return myView;
        }
        // Reached after any case that breaks; null means no red pawn was found, or the cell was
        // not examined.
        return myView;

    }
}
