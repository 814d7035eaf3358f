package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {


    Button Red1, Red2, Red3, Red4;


    LinearLayout layout1, layout17, layout18, layout19, layout20,
            layout21, layout22, layout23;
    RelativeLayout R2, R3, R4, R6, R7, R8, R10,
            R11, R12, R14, R15, R16, R17, R18, R19,
            R20, R21, R22, R23, R24;

    ArrayList<String> movevalue = new ArrayList<String>();
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();


    int redstrike = 0;




    /**
     * Picks and plays one red move for the computer. It tries three stages in order and stops at
     * the first that moves a pawn: each single thrown value, then the sum of all values, then a
     * range of pawn positions. If none of them moves a pawn, it calls forwarding().
     */
    public void computermethod() {


        int temp = 0;

        for (int i = 0; i < movevalue.size(); i++) {

            // Every entry in movevalue must parse as an integer, or a NumberFormatException ends
            // the whole turn.
            int value = Integer.parseInt(movevalue.get(i).toString());


            // The first value in list order that yields a pawn wins, so the order of movevalue
            // decides which throw is tried first.
            Button bt = newmethodforpawnopp(value);


            if (bt != null) {



                singlepawnmovementred(bt);

                temp = 1;

                break;

            }


        }

        // Only reached when no single value produced a move.
        if (temp == 0) {
            int addvalue = 0;

            for (int m = 0; m < movevalue.size(); m++) {

                int value = Integer.parseInt(movevalue.get(m).toString());

                addvalue = addvalue + value;
            }


            Button bt1 = newmethodforpawnopp(addvalue);

            if (bt1 != null) {



                singlepawnmovementred(bt1);

                temp = 1;


            }

        }

        // Third stage: runs only when neither a single value nor the total moved a pawn.
        if (temp == 0) {

            int initialcount = 0;

            for (int m = 0; m < movevalue.size(); m++) {
                int value1 = Integer.parseInt(movevalue.get(m));
                initialcount = initialcount + value1;
            }

            int count = 0;

            // The search starts three below the total, but never below 1. For example, a total of
            // 7 gives a start of 4 and at most four tries (4 to 7). A total of 2 starts at 1.
            if (initialcount >= 3) {

                count = initialcount - 3;
            } else {

                count = 1;
            }

            int test = 0;

            // With an empty movevalue the total is 0 and the start is 1, so this loop never runs
            // and the turn falls through to forwarding().
            for (int i = count; i <= initialcount; i++) {
                // The position asked for is count, not i; count grows by one only after a null
                // result.
                Button bt = newmethodforpawn(count);

                if (bt == null) {
                    count = count + 1;

                } else {

                    Button forwardpawn = checkingpawnlayoutforward(Integer.parseInt(bt.getTag().toString()));

                    RelativeLayout layout = anothercheck(Integer.parseInt(bt.getTag().toString()));

                    RelativeLayout layout1 = oppforward(bt);

                    // A pawn is not moved when a red pawn already stands on its landing cell or
                    // the landing check returns nothing. The same holds when oppforward finds a
                    // layout or the pawn sits on 1, 5, 9 or 13. The switch in
                    // checkingpawnlayoutforward never reports a pawn on those four cells. In all
                    // these cases the turn goes to forwarding() instead.
                    if (forwardpawn != null || layout == null || layout1 != null || bt.getTag().toString().equals("1") || bt.getTag().toString().equals("5") ||
                            bt.getTag().toString().equals("9") || bt.getTag().toString().equals("13")) {

                        forwarding();



                    } else {

                        // A non-null goal result and the final else branch both move the same
                        // pawn.
                        if (goal(Integer.parseInt(bt.getTag().toString())) != null) {

                            singlepawnmovementred(bt);



                        } else if (bt.getTag().toString().equals("1") && bt.equals("5") && bt.equals("9") && bt.equals("13")) {

                            forwarding();

                        } else {

                            singlepawnmovementred(bt);


                        }
                    }

                    // Set after the first non-null pawn whatever branch ran, so at most one
                    // candidate is handled per turn.
                    test = 1;

                    break;

                }
            }

            // No position in the range held a pawn, so the turn still ends with a forwarding()
            // call.
            if (test == 0) {

                forwarding();
            }

        }

    }



    // Returns a red pawn standing on the cell reached by moving the thrown total forward,
    // or null; cells 17-24 count only while redstrike is positive and hold two or more red pawns.
    public Button checkingpawnlayoutforward(int currentpawnposition) {


        // The move length is the sum of all thrown values, parsed the same way as in
        // computermethod.
        int forwardmove = 0;

        for (int j = 0; j < movevalue.size(); j++) {

            int value1 = Integer.parseInt(movevalue.get(j));

            forwardmove = forwardmove + value1;
        }


        // For example, a pawn at 14 with throws 2 and 3 lands on 19. Totals outside 1 to 24 match
        // no case and return null.
        int lastvalue = currentpawnposition + forwardmove;

        // Counts red pawns on the landing cell. Only cases 17 to 24 read this count.
        int capturepawn = 0;

        Button bt = null;

        // Cases 1, 5, 9 and 13 always return null.
        switch (lastvalue) {
            case 1:

                break;

            case 2:

                for (int a = 0; a < R2.getChildCount(); a++) {
                    // Only the four red buttons count; any other child of the cell is ignored.
                    if (R2.getChildAt(a) == Red1 || R2.getChildAt(a) == Red2 || R2.getChildAt(a) == Red3 || R2.getChildAt(a) == Red4) {

                        // If several red pawns share a cell, the last one in child order is
                        // returned.
                        bt = (Button) R2.getChildAt(a);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 3:

                for (int b = 0; b < R3.getChildCount(); b++) {
                    if (R3.getChildAt(b) == Red1 || R3.getChildAt(b) == Red2 || R3.getChildAt(b) == Red3 || R3.getChildAt(b) == Red4) {

                        bt = (Button) R3.getChildAt(b);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 4:

                for (int c = 0; c < R4.getChildCount(); c++) {
                    if (R4.getChildAt(c) == Red1 || R4.getChildAt(c) == Red2 || R4.getChildAt(c) == Red3 || R4.getChildAt(c) == Red4) {

                        bt = (Button) R4.getChildAt(c);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 5:


                break;

            case 6:

                for (int d = 0; d < R6.getChildCount(); d++) {
                    if (R6.getChildAt(d) == Red1 || R6.getChildAt(d) == Red2 || R6.getChildAt(d) == Red3 || R6.getChildAt(d) == Red4) {

                        bt = (Button) R6.getChildAt(d);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 7:

                for (int e = 0; e < R7.getChildCount(); e++) {
                    if (R7.getChildAt(e) == Red1 || R7.getChildAt(e) == Red2 || R7.getChildAt(e) == Red3 || R7.getChildAt(e) == Red4) {

                        bt = (Button) R7.getChildAt(e);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 8:

                for (int f = 0; f < R8.getChildCount(); f++) {
                    if (R8.getChildAt(f) == Red1 || R8.getChildAt(f) == Red2 || R8.getChildAt(f) == Red3 || R8.getChildAt(f) == Red4) {

                        bt = (Button) R8.getChildAt(f);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 9:

                break;

            case 10:

                for (int g = 0; g < R10.getChildCount(); g++) {
                    if (R10.getChildAt(g) == Red1 || R10.getChildAt(g) == Red2 || R10.getChildAt(g) == Red3 || R10.getChildAt(g) == Red4) {

                        bt = (Button) R10.getChildAt(g);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 11:

                for (int h = 0; h < R11.getChildCount(); h++) {
                    if (R11.getChildAt(h) == Red1 || R11.getChildAt(h) == Red2 || R11.getChildAt(h) == Red3 || R11.getChildAt(h) == Red4) {

                        bt = (Button) R11.getChildAt(h);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 12:

                for (int i = 0; i < R12.getChildCount(); i++) {
                    if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {

                        bt = (Button) R12.getChildAt(i);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 13:

                break;

            case 14:

                for (int j = 0; j < R14.getChildCount(); j++) {
                    if (R14.getChildAt(j) == Red1 || R14.getChildAt(j) == Red2 || R14.getChildAt(j) == Red3 || R14.getChildAt(j) == Red4) {

                        bt = (Button) R14.getChildAt(j);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 15:

                for (int k = 0; k < R15.getChildCount(); k++) {
                    if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {

                        bt = (Button) R15.getChildAt(k);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 16:

                for (int l = 0; l < R16.getChildCount(); l++) {
                    if (R16.getChildAt(l) == Red1 || R16.getChildAt(l) == Red2 || R16.getChildAt(l) == Red3 || R16.getChildAt(l) == Red4) {

                        bt = (Button) R16.getChildAt(l);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 17:

                // Cells 17 to 24 are checked only while redstrike is positive; at zero they always
                // return null.
                if (redstrike > 0) {

                    for (int m = 0; m < R17.getChildCount(); m++) {
                        if (R17.getChildAt(m) == Red1 || R17.getChildAt(m) == Red2 || R17.getChildAt(m) == Red3 || R17.getChildAt(m) == Red4) {

                            bt = (Button) R17.getChildAt(m);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    // On these cells a single red pawn does not count; two or more are needed for
                    // a non-null result.
                    if (capturepawn < 2) {

                        // Marks the cell's LinearLayout with tag 1 whenever fewer than two red
                        // pawns were found, including none.
                        layout17.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 18:

                if (redstrike > 0) {

                    for (int n = 0; n < R18.getChildCount(); n++) {
                        if (R18.getChildAt(n) == Red1 || R18.getChildAt(n) == Red2 || R18.getChildAt(n) == Red3 || R18.getChildAt(n) == Red4) {

                            bt = (Button) R18.getChildAt(n);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout18.setTag(1);

                        bt = null;
                    }

                }

                break;

            case 19:

                if (redstrike > 0) {

                    for (int o = 0; o < R19.getChildCount(); o++) {
                        if (R19.getChildAt(o) == Red1 || R19.getChildAt(o) == Red2 || R19.getChildAt(o) == Red3 || R19.getChildAt(o) == Red4) {

                            bt = (Button) R19.getChildAt(o);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout19.setTag(1);

                        bt = null;
                    }

                }

                break;

            case 20:

                if (redstrike > 0) {

                    for (int p = 0; p < R20.getChildCount(); p++) {
                        if (R20.getChildAt(p) == Red1 || R20.getChildAt(p) == Red2 || R20.getChildAt(p) == Red3 || R20.getChildAt(p) == Red4) {

                            bt = (Button) R20.getChildAt(p);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout20.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 21:

                if (redstrike > 0) {

                    for (int q = 0; q < R21.getChildCount(); q++) {
                        if (R21.getChildAt(q) == Red1 || R21.getChildAt(q) == Red2 || R21.getChildAt(q) == Red3 || R21.getChildAt(q) == Red4) {

                            bt = (Button) R21.getChildAt(q);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout21.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 22:

                if (redstrike > 0) {

                    for (int s = 0; s < R22.getChildCount(); s++) {
                        if (R22.getChildAt(s) == Red1 || R22.getChildAt(s) == Red2 || R22.getChildAt(s) == Red3 || R22.getChildAt(s) == Red4) {

                            bt = (Button) R22.getChildAt(s);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout22.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 23:

                if (redstrike > 0) {

                    for (int t = 0; t < R23.getChildCount(); t++) {
                        if (R23.getChildAt(t) == Red1 || R23.getChildAt(t) == Red2 || R23.getChildAt(t) == Red3 || R23.getChildAt(t) == Red4) {

                            bt = (Button) R23.getChildAt(t);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout23.setTag(1);

                        bt = null;
                    }

                }

                break;
            case 24:

                if (redstrike > 0) {

                    for (int u = 0; u < R24.getChildCount(); u++) {
                        if (R24.getChildAt(u) == Red1 || R24.getChildAt(u) == Red2 || R24.getChildAt(u) == Red3 || R24.getChildAt(u) == Red4) {

                            bt = (Button) R24.getChildAt(u);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    // Unlike cases 17 to 23, no layout tag is set here.
                    if (capturepawn < 2) {

                        bt = null;
                    }

                }
                break;

        }

        return bt;
    }

}
