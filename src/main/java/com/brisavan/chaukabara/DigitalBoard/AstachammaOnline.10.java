/*
 * Decides which single black pawn should move for the pending move amounts, and passes that pawn
 * to singlepawnmovement or falls back to truee. The board is 25 cell layouts whose children are
 * the pawn buttons, and each pawn's tag holds its current cell number as text.
 * singlepawnmovementblack reads shared fields: the pawn tags, the movevalue list, the blackstrike
 * counter and the children of each cell. All of these must be set before it runs. As a side effect
 * it sets the tags of layout17 to layout24 when their cells turn out to be reachable.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity that holds the board views and the black-side move state read by
 * singlepawnmovementblack.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Board cells 1 to 25, matched by the number computed as pawn position plus move amount.
     * Occupancy is found by comparing each cell's child views by reference with the four black
     * buttons.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    /**
     * The four black pawns. Each tag must be a decimal integer string giving the pawn's cell, and
     * a null tag would throw on toString.
     */
    Button black1, black2, black3, black4;
    /**
     * Pending move amounts as strings. Each is parsed with Integer.parseInt, so a non-numeric
     * entry throws NumberFormatException during the scan.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Marker layouts for cells 17 to 24. This method only ever sets their tags to 1 and never
     * clears them.
     */
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24;
    /**
     * Gate for the cells numbered 17 to 25: they can be chosen only while this is greater than
     * zero.
     */
    int blackstrike = 0;

    /**
     * Scans every black pawn against every move amount to find which pawns have at least one legal
     * landing cell. If exactly one pawn can move, or all movable pawns share one cell with a
     * single move amount, that pawn is passed on; otherwise truee is called.
     */
    public void singlepawnmovementblack(){
        // Per-pawn flags for black1 to black4. Each stays 0 or 1, because the inner loop breaks at
        // the first legal move.
        int black1black = 0, black1black2 = 0, black1black3 = 0, black1black4 = 0;
        for (int k = 1; k <= 4; k++) {

            // Current cell of the pawn being checked, read from its tag. The scan reads every
            // pawn's tag whatever its visibility.
            int blackstartpawn = 0;
            if (k == 1) {
                blackstartpawn = Integer.valueOf(black1.getTag().toString());
            } else if (k == 2) {
                blackstartpawn = Integer.valueOf(black2.getTag().toString());
            } else if (k == 3) {
                blackstartpawn = Integer.valueOf(black3.getTag().toString());
            } else if (k == 4) {
                blackstartpawn = Integer.valueOf(black4.getTag().toString());
            }
            // Move amounts are tried in list order, and the first one that reaches a legal cell is
            // the only one counted for this pawn.
            for (int i = 0; i < movevalue.size(); i++) {
                // Target cell is the move amount plus the pawn's cell, for example a pawn tagged
                // "3" with move "4" targets cell 7. Targets outside 1 to 25 match no branch and
                // leave cellblack null.
                int turnblack1 = Integer.parseInt(movevalue.get(i)) + blackstartpawn;
                // Stays null when the target cell is blocked, gated or out of range, and the null
                // tells the check after the branches to try the next move amount.
                RelativeLayout cellblack = null;

                // Cells 1, 5, 9 and 13 are accepted without counting the black pawns already on
                // them.
                if (turnblack1 == 1) {
                    cellblack = B1;

                } else
                if (turnblack1 == 2) {
                    // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 are legal only when no black
                    // pawn is among their children. For example, black3 sitting in B2 makes a move
                    // onto cell 2 fail for every pawn, including black3 itself.
                    int count = B2.getChildCount();
                    int k1 = 0;
                    for (int j = 0; j < count; j++) {
                        // Children are compared by identity with the four buttons, so only black
                        // pawns count toward occupancy and any other views in the cell are
                        // ignored.
                        if (B2.getChildAt(j) == black1 || B2.getChildAt(j) == black2 || B2.getChildAt(j) == black3 || B2.getChildAt(j) == black4) {
                            k1++;
                        }
                    }
                    if (k1 == 0) {
                        cellblack = B2;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 3) {
                    int count1 = B3.getChildCount();
                    int k2 = 0;
                    for (int j1 = 0; j1 < count1; j1++) {
                        if (B3.getChildAt(j1) == black1 || B3.getChildAt(j1) == black2 || B3.getChildAt(j1) == black3 || B3.getChildAt(j1) == black4) {
                            k2++;
                        }
                    }
                    if (k2 == 0) {
                        cellblack = B3;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 4) {
                    int count2 = B4.getChildCount();
                    int k3 = 0;
                    for (int j2 = 0; j2 < count2; j2++) {
                        if (B4.getChildAt(j2) == black1 || B4.getChildAt(j2) == black2 || B4.getChildAt(j2) == black3 || B4.getChildAt(j2) == black4) {
                            k3++;
                        }
                    }
                    if (k3 == 0) {
                        cellblack = B4;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 5) {
                    cellblack = B5;
                } else
                if (turnblack1 == 6) {
                    int count4 = B6.getChildCount();
                    int k4 = 0;
                    for (int j3 = 0; j3 < count4; j3++) {
                        if (B6.getChildAt(j3) == black1 || B6.getChildAt(j3) == black2 || B6.getChildAt(j3) == black3 || B6.getChildAt(j3) == black4) {
                            k4++;
                        }
                    }
                    if (k4 == 0) {
                        cellblack = B6;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 7) {
                    int count5 = B7.getChildCount();
                    int k5 = 0;
                    for (int j4 = 0; j4 < count5; j4++) {
                        if (B7.getChildAt(j4) == black1 || B7.getChildAt(j4) == black2 || B7.getChildAt(j4) == black3 || B7.getChildAt(j4) == black4) {
                            k5++;
                        }
                    }
                    if (k5 == 0) {
                        cellblack = B7;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 8) {
                    int count6 = B8.getChildCount();
                    int k6 = 0;
                    for (int j5 = 0; j5 < count6; j5++) {
                        if (B8.getChildAt(j5) == black1 || B8.getChildAt(j5) == black2 || B8.getChildAt(j5) == black3 || B8.getChildAt(j5) == black4) {
                            k6++;
                        }
                    }
                    if (k6 == 0) {
                        cellblack = B8;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 9) {
                    cellblack = B9;
                } else
                if (turnblack1 == 10) {
                    int count7 = B10.getChildCount();
                    int k7 = 0;
                    for (int j6 = 0; j6 < count7; j6++) {
                        if (B10.getChildAt(j6) == black1 || B10.getChildAt(j6) == black2 || B10.getChildAt(j6) == black3 || B10.getChildAt(j6) == black4) {
                            k7++;
                        }
                    }
                    if (k7 == 0) {
                        cellblack = B10;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 11) {
                    int count8 = B11.getChildCount();
                    int k8 = 0;
                    for (int j7 = 0; j7 < count8; j7++) {
                        if (B11.getChildAt(j7) == black1 || B11.getChildAt(j7) == black2 || B11.getChildAt(j7) == black3 || B11.getChildAt(j7) == black4) {
                            k8++;
                        }
                    }
                    if (k8 == 0) {
                        cellblack = B11;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 12) {
                    int count9 = B12.getChildCount();
                    int k9 = 0;
                    for (int j8 = 0; j8 < count9; j8++) {
                        if (B12.getChildAt(j8) == black1 || B12.getChildAt(j8) == black2 || B12.getChildAt(j8) == black3 || B12.getChildAt(j8) == black4) {
                            k9++;
                        }
                    }
                    if (k9 == 0) {
                        cellblack = B12;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 13) {
                    cellblack = B13;
                } else
                if (turnblack1 == 14) {
                    int count10 = B14.getChildCount();
                    int k10 = 0;
                    for (int j9 = 0; j9 < count10; j9++) {
                        if (B14.getChildAt(j9) == black1 || B14.getChildAt(j9) == black2 || B14.getChildAt(j9) == black3 || B14.getChildAt(j9) == black4) {
                            k10++;
                        }
                    }
                    if (k10 == 0) {
                        cellblack = B14;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 15) {
                    int count11 = B15.getChildCount();
                    int k11 = 0;
                    for (int j10 = 0; j10 < count11; j10++) {
                        if (B15.getChildAt(j10) == black1 || B15.getChildAt(j10) == black2 || B15.getChildAt(j10) == black3 || B15.getChildAt(j10) == black4) {
                            k11++;
                        }
                    }
                    if (k11 == 0) {
                        cellblack = B15;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 16) {
                    int count12 = B16.getChildCount();
                    int k12 = 0;
                    for (int j11 = 0; j11 < count12; j11++) {
                        if (B16.getChildAt(j11) == black1 || B16.getChildAt(j11) == black2 || B16.getChildAt(j11) == black3 || B16.getChildAt(j11) == black4) {
                            k12++;
                        }
                    }
                    if (k12 == 0) {
                        cellblack = B16;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 17) {
                    // Cells 17 to 24 need blackstrike above zero and then allow up to one black
                    // pawn already present. A count of 0 or 1 passes, and 2 or more blocks the
                    // move.
                    if (blackstrike > 0) {
                        int count13 = B17.getChildCount();
                        int k13 = 0;
                        for (int j12 = 0; j12 < count13; j12++) {
                            if (B17.getChildAt(j12) == black1 || B17.getChildAt(j12) == black2 || B17.getChildAt(j12) == black3 || B17.getChildAt(j12) == black4) {
                                k13++;
                            }
                        }
                        if (k13 < 2) {
                            cellblack = B17;
                            // The marker tag is set as soon as the cell is found reachable for any
                            // pawn, even if that pawn is not the one finally chosen.
                            layout17.setTag(1);

                        }
                    }
                } else
                if (turnblack1 == 18) {
                    // Same blackstrike gate and fewer-than-two rule as cell 17, with layout18
                    // marked when the cell is reachable.
                    if (blackstrike > 0) {
                        if (blackstrike > 0) {
                            int count14 = B18.getChildCount();
                            int k14 = 0;
                            for (int j13 = 0; j13 < count14; j13++) {
                                if (B18.getChildAt(j13) == black1 || B18.getChildAt(j13) == black2 || B18.getChildAt(j13) == black3 || B18.getChildAt(j13) == black4) {
                                    k14++;
                                }
                            }
                            if (k14 < 2) {
                                cellblack = B18;
                                layout18.setTag(1);
                            }
                        }
                    }
                } else if (turnblack1 == 19) {
                    // Cell 19 follows the cell 17 rule and marks layout19.
                    if (blackstrike > 0) {
                        int count16 = B19.getChildCount();
                        int k15 = 0;
                        for (int j14 = 0; j14 < count16; j14++) {
                            if (B19.getChildAt(j14) == black1 || B19.getChildAt(j14) == black2 || B19.getChildAt(j14) == black3 || B19.getChildAt(j14) == black4) {
                                k15++;
                            }
                        }
                        if (k15 < 2) {
                            cellblack = B19;
                            layout19.setTag(1);
                        }
                    }
                } else if (turnblack1 == 20) {
                    // Cell 20 follows the cell 17 rule and marks layout20.
                    if (blackstrike > 0) {
                        int count17 = B20.getChildCount();
                        int k16 = 0;
                        for (int j15 = 0; j15 < count17; j15++) {
                            if (B20.getChildAt(j15) == black1 || B20.getChildAt(j15) == black2 || B20.getChildAt(j15) == black3 || B20.getChildAt(j15) == black4) {
                                k16++;
                            }
                        }
                        if (k16 < 2) {
                            cellblack = B20;
                            layout20.setTag(1);
                        }
                    }
                } else
                if (turnblack1 == 21) {
                    // Cell 21 follows the cell 17 rule and marks layout21.
                    if (blackstrike > 0) {
                        int count18 = B21.getChildCount();
                        int k17 = 0;
                        for (int j16 = 0; j16 < count18; j16++) {
                            if (B21.getChildAt(j16) == black1 || B21.getChildAt(j16) == black2 || B21.getChildAt(j16) == black3 || B21.getChildAt(j16) == black4) {
                                k17++;
                            }
                        }
                        if (k17 < 2) {
                            cellblack = B21;
                            layout21.setTag(1);
                        }
                    }
                } else if (turnblack1 == 22) {
                    // Cell 22 follows the cell 17 rule and marks layout22.
                    if (blackstrike > 0) {
                        int count19 = B22.getChildCount();
                        int k18 = 0;
                        for (int j17 = 0; j17 < count19; j17++) {
                            if (B22.getChildAt(j17) == black1 || B22.getChildAt(j17) == black2 || B22.getChildAt(j17) == black3 || B22.getChildAt(j17) == black4) {
                                k18++;
                            }
                        }
                        if (k18 < 2) {
                            cellblack = B22;
                            layout22.setTag(1);
                        }
                    }
                } else if (turnblack1 == 23) {
                    // Cell 23 follows the cell 17 rule. Here the marker is set before the cell is
                    // assigned, which has the same effect.
                    if (blackstrike > 0) {
                        int count20 = B23.getChildCount();
                        int k19 = 0;
                        for (int j18 = 0; j18 < count20; j18++) {
                            if (B23.getChildAt(j18) == black1 || B23.getChildAt(j18) == black2 || B23.getChildAt(j18) == black3 || B23.getChildAt(j18) == black4) {
                                k19++;
                            }
                        }
                        if (k19 < 2) {
                            layout23.setTag(1);
                            cellblack = B23;
                        }
                    }
                } else if (turnblack1 == 24) {
                    // Cell 24 follows the cell 17 rule and marks layout24.
                    if (blackstrike > 0) {
                        int count21 = B24.getChildCount();
                        int k20 = 0;
                        for (int j19 = 0; j19 < count21; j19++) {
                            if (B24.getChildAt(j19) == black1 || B24.getChildAt(j19) == black2 || B24.getChildAt(j19) == black3 || B24.getChildAt(j19) == black4) {
                                k20++;
                            }
                        }
                        if (k20 < 2) {
                            layout24.setTag(1);
                            cellblack = B24;
                        }
                    }

                } else if (turnblack1 == 25) {
                    // Cell 25 needs only blackstrike above zero. It has no occupancy count, so any
                    // number of black pawns may share it.
                    if (blackstrike > 0) {
                        cellblack = B25;
                    }
                }
                // A null cell means this move amount failed, so the loop continues with the next
                // amount. A found cell marks the current pawn as movable.
                if (cellblack == null) {
                } else {
                    if (k == 1) {
                        black1black++;
                    } else if (k == 2) {
                        black1black2++;
                    } else if (k == 3) {
                        black1black3++;
                    } else if (k == 4) {
                        black1black4++;
                    }
                    // Stops after the first legal move for this pawn, so its flag can reach 1 but
                    // never 2.
                    break;
                }
            }
        }
        // Exactly one pawn has a legal move, so that pawn is chosen directly. If two or more flags
        // are 1, none of these four branches match.
        if (black1black == 1 && black1black2 == 0 && black1black3 == 0 && black1black4 == 0) {
            singlepawnmovement(black1);
        } else if (black1black == 0 && black1black2 == 1 && black1black3 == 0 && black1black4 == 0) {
            singlepawnmovement(black2);
        } else if (black1black == 0 && black1black2 == 0 && black1black3 == 1 && black1black4 == 0) {
            singlepawnmovement(black3);
        } else if (black1black == 0 && black1black2 == 0 && black1black3 == 0 && black1black4 == 1) {
            singlepawnmovement(black4);
        } else if ((black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            // When one pawn is hidden (GONE) and the other three share a cell with one move
            // amount, the lowest-numbered visible pawn is chosen. For example, black1 hidden gives
            // black2, and black2 hidden gives black1.
            if (black1.getVisibility() == View.GONE && (black2.getTag().toString().equals(black3.getTag().toString())) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                singlepawnmovement(black2);
            } else {
                // black2 hidden with black1, black3 and black4 sharing a cell chooses black1.
                if (black2.getVisibility() == View.GONE && (black1.getTag().toString().equals(black3.getTag().toString())) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                    singlepawnmovement(black1);
                } else {
                    // black3 hidden with the other three sharing a cell chooses black1.
                    if (black3.getVisibility() == View.GONE && (black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                        singlepawnmovement(black1);
                    } else {
                        // black4 hidden with the other three sharing a cell chooses black1.
                        if (black4.getVisibility() == View.GONE && (black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                            singlepawnmovement(black1);
                        } else {
                            // With two pawns hidden and the remaining two sharing a cell with one
                            // move amount, the lower-numbered visible pawn is chosen. For example,
                            // black1 and black2 hidden gives black3, and black1 and black3 hidden
                            // gives black2.
                            if ((black1.getVisibility() == View.GONE && black2.getVisibility() == View.GONE && black3.getTag().toString().equals(black4.getTag().toString())) && movevalue.size() == 1) {
                                singlepawnmovement(black3);
                            } else {
                                // black1 and black3 hidden with black2 and black4 together chooses
                                // black2.
                                if (black1.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                                    singlepawnmovement(black2);
                                } else {
                                    // black1 and black4 hidden with black2 and black3 together
                                    // chooses black2.
                                    if (black1.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                                        singlepawnmovement(black2);
                                    } else {
                                        // black2 and black3 hidden with black1 and black4 together
                                        // chooses black1.
                                        if (black2.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                                            singlepawnmovement(black1);
                                        } else {
                                            // black2 and black4 hidden with black1 and black3
                                            // together chooses black1.
                                            if (black2.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                                                singlepawnmovement(black1);
                                            } else {
                                                // black3 and black4 hidden with black1 and black2
                                                // together chooses black1.
                                                if (black3.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && movevalue.size() == 1) {
                                                    singlepawnmovement(black1);
                                                } else {
                                                    // Reached when no pawn can move, when several pawns
                                                    // on different cells can move, or when there is more
                                                    // than one move amount without a single movable
                                                    // pawn.
                                                    truee();
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
