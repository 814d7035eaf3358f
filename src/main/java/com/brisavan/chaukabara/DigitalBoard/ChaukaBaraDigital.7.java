/*
 * Checks each of the four black pawns against every pending move value. When the choice is forced,
 * it hands one pawn to singlepawnmovement; otherwise it calls truee(). A pawn's position is the
 * integer stored as its Button tag, and adding a move value gives a target number that maps to the
 * RelativeLayout field with the same number. Whether a target is open depends on which black pawns
 * are already children of that layout and, for targets above 16, on blackstrike. The pawn tags,
 * movevalue and blackstrike must all be set before the method runs, and its own writes are limited
 * to the tags of layout17 to layout24.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * The activity is also registered as a View.OnTouchListener; all board state used below lives in
 * its fields and in the views those fields point to.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements
        View.OnTouchListener {

    /**
     * One RelativeLayout per target number from 1 to 25. A pawn counts as standing on one when it
     * is among that layout's direct children, which is exactly what the occupancy loops test by
     * reference.
     */
    RelativeLayout B1, B2, B3, B4, B5,
            B6, B7, B8, B9, B10,
            B11, B12, B13, B14, B15,
            B16, B17, B18, B19, B20,
            B21, B22, B23, B24, B25;


    /**
     * layout17 to layout24 pair by number with B17 to B24. The tag of the matching one is set to 1
     * whenever that target is found open, even if the pawn finally moved is a different one or
     * truee() is called instead.
     */
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22,
            layout23, layout24;
    /**
     * The black pawns. Every pass reads and parses all four tags, including pawns whose visibility
     * is GONE, so each must always carry a tag that parses as an int.
     */
    Button black1, black2, black3, black4;
    /**
     * Pending move values held as strings and tried in list order; each must parse as an int or
     * parseInt throws. The size also matters in the fallback branches, which only fire when
     * exactly one value is pending.
     */
    ArrayList<String> movevalue = new ArrayList<String>();
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    /**
     * Only compared with zero here: while it is 0 or negative, targets 17 to 25 are never chosen
     * for any pawn.
     */
    int blackstrike = 0;



    /**
     * Counts which black pawns have at least one open target, then picks a pawn when the result
     * leaves no choice. Example: black2 has tag 3 and movevalue is [4, 2]. 3+4=7 is rejected if a
     * black pawn is already in B7, then 3+2=5 is accepted because B5 has no check, so lb becomes
     * 1. If no other pawn has an open target, black2 is moved.
     */
    public void singlepawnmovementblack() {
        int i = 1;
        // la, lb, lc and ld belong to black1 to black4. The break after the first open target
        // keeps each at 0 or 1, so they work as flags rather than counts.
        int la = 0;
        int lb = 0;
        int lc = 0;
        int ld = 0;
        // i only selects which pawn's tag is read; the rest of the body is the same for all four
        // pawns.
        while (i <= 4) {
            int value = 0;
            if (i == 1) {
                // toString throws on a missing tag and Integer.valueOf throws
                // NumberFormatException on a non-numeric one, so the whole method fails if any
                // pawn is untagged.
                value = Integer.valueOf(black1.getTag().toString());
            } else if (i == 2) {
                value = Integer.valueOf(black2.getTag().toString());
            } else if (i == 3) {
                value = Integer.valueOf(black3.getTag().toString());
            } else if (i == 4) {
                value = Integer.valueOf(black4.getTag().toString());
            }
            int newvalue = 0;
            RelativeLayout move = null;
            // Values are tried in list order and the loop stops at the first open target, so later
            // values for the same pawn are never examined. An empty movevalue leaves all four
            // flags at 0.
            for (int j = 0; j < movevalue.size(); j++) {
                newvalue = Integer.parseInt(movevalue.get(j));
                // The target is a plain sum with no wraparound. Any sum outside 1 to 25 matches no
                // branch, so move stays null and the next value is tried.
                int new1 = value + newvalue;
                move = null;
                // Targets 1, 5, 9, 13 and 25 are accepted without looking at who is there, so
                // several black pawns may share them. The other targets up to 16 are open only
                // when no black pawn is among their children.
                if (new1 == 1) {
                    move = B1;
                } else if (new1 == 2) {
                    // flagCount counts black pawns among B2's children by reference. Other child
                    // views are ignored, and a single black pawn is enough to close the target.
                    int flagCount = 0;
                    for (int k = 0; k < B2.getChildCount(); k++) {
                        if ((B2.getChildAt(k) == black1)
                                || (B2.getChildAt(k) == black2)
                                || (B2.getChildAt(k) == black3)
                                || (B2.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B2;
                    }
                } else if (new1 == 3) {
                    int flagCount = 0;
                    for (int k = 0; k < B3.getChildCount(); k++) {
                        if ((B3.getChildAt(k) == black1)
                                || (B3.getChildAt(k) == black2)
                                || (B3.getChildAt(k) == black3)
                                || (B3.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B3;
                    }

                } else if (new1 == 4) {
                    int flagCount = 0;
                    for (int k = 0; k < B4.getChildCount(); k++) {
                        if ((B4.getChildAt(k) == black1)
                                || (B4.getChildAt(k) == black2)
                                || (B4.getChildAt(k) == black3)
                                || (B4.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B4;
                    }
                } else if (new1 == 5) {
                    move = B5;
                } else if (new1 == 6) {
                    int flagCount = 0;
                    for (int k = 0; k < B6.getChildCount(); k++) {
                        if ((B6.getChildAt(k) == black1)
                                || (B6.getChildAt(k) == black2)
                                || (B6.getChildAt(k) == black3)
                                || (B6.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B6;
                    }
                } else if (new1 == 7) {
                    int flagCount = 0;
                    for (int k = 0; k < B7.getChildCount(); k++) {
                        if ((B7.getChildAt(k) == black1)
                                || (B7.getChildAt(k) == black2)
                                || (B7.getChildAt(k) == black3)
                                || (B7.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B7;
                    }
                } else if (new1 == 8) {
                    int flagCount = 0;
                    for (int k = 0; k < B8.getChildCount(); k++) {
                        if ((B8.getChildAt(k) == black1)
                                || (B8.getChildAt(k) == black2)
                                || (B8.getChildAt(k) == black3)
                                || (B8.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B8;
                    }
                } else if (new1 == 9) {
                    move = B9;
                } else if (new1 == 10) {
                    int flagCount = 0;
                    for (int k = 0; k < B10.getChildCount(); k++) {
                        if ((B10.getChildAt(k) == black1)
                                || (B10.getChildAt(k) == black2)
                                || (B10.getChildAt(k) == black3)
                                || (B10.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B10;
                    }
                } else if (new1 == 11) {
                    int flagCount = 0;
                    for (int k = 0; k < B11.getChildCount(); k++) {
                        if ((B11.getChildAt(k) == black1)
                                || (B11.getChildAt(k) == black2)
                                || (B11.getChildAt(k) == black3)
                                || (B11.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B11;
                    }
                } else if (new1 == 12) {
                    int flagCount = 0;
                    for (int k = 0; k < B12.getChildCount(); k++) {
                        if ((B12.getChildAt(k) == black1)
                                || (B12.getChildAt(k) == black2)
                                || (B12.getChildAt(k) == black3)
                                || (B12.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B12;
                    }
                } else if (new1 == 13) {
                    move = B13;
                } else if (new1 == 14) {
                    int flagCount = 0;
                    for (int k = 0; k < B14.getChildCount(); k++) {
                        if ((B14.getChildAt(k) == black1)
                                || (B14.getChildAt(k) == black2)
                                || (B14.getChildAt(k) == black3)
                                || (B14.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B14;
                    }
                } else if (new1 == 15) {
                    int flagCount = 0;
                    for (int k = 0; k < B15.getChildCount(); k++) {
                        if ((B15.getChildAt(k) == black1)
                                || (B15.getChildAt(k) == black2)
                                || (B15.getChildAt(k) == black3)
                                || (B15.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B15;
                    }
                } else if (new1 == 16) {
                    int flagCount = 0;
                    for (int k = 0; k < B16.getChildCount(); k++) {
                        if ((B16.getChildAt(k) == black1)
                                || (B16.getChildAt(k) == black2)
                                || (B16.getChildAt(k) == black3)
                                || (B16.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B16;
                    }
                } else if (new1 == 17) {
                    // cells 17 to 25 are open only when blackstrike > 0, and hold at most two black pawns
                    if (blackstrike > 0) {
                        // safecount is rebuilt from B17's current children on every check, so it
                        // reflects the board at call time; nothing is cached between calls.
                        int safecount = 0;
                        for (int s = 0; s < B17.getChildCount(); s++) {
                            if ((B17.getChildAt(s) == black1)
                                    || (B17.getChildAt(s) == black2)
                                    || (B17.getChildAt(s) == black3)
                                    || (B17.getChildAt(s) == black4)) {
                                safecount++;
                            }
                        }
                        if (safecount < 2) {
                            move = B17;
                            // This tag is written during the search, before any pawn moves. It
                            // stays set even if the final choice falls to another pawn or to
                            // truee().
                            layout17.setTag(1);
                        }
                    }
                } else if (new1 == 18) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B18.getChildCount(); s++) {
                                if ((B18.getChildAt(s) == black1)
                                        || (B18.getChildAt(s) == black2)
                                        || (B18.getChildAt(s) == black3)
                                        || (B18.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B18;
                                layout18.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 19) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B19.getChildCount(); s++) {
                                if ((B19.getChildAt(s) == black1)
                                        || (B19.getChildAt(s) == black2)
                                        || (B19.getChildAt(s) == black3)
                                        || (B19.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B19;
                                layout19.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 20) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B20.getChildCount(); s++) {
                                if ((B20.getChildAt(s) == black1)
                                        || (B20.getChildAt(s) == black2)
                                        || (B20.getChildAt(s) == black3)
                                        || (B20.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B20;
                                layout20.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 21) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B21.getChildCount(); s++) {
                                if ((B21.getChildAt(s) == black1)
                                        || (B21.getChildAt(s) == black2)
                                        || (B21.getChildAt(s) == black3)
                                        || (B21.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B21;
                                layout21.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 22) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B22.getChildCount(); s++) {
                                if ((B22.getChildAt(s) == black1)
                                        || (B22.getChildAt(s) == black2)
                                        || (B22.getChildAt(s) == black3)
                                        || (B22.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B22;
                                layout22.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 23) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B23.getChildCount(); s++) {
                                if ((B23.getChildAt(s) == black1)
                                        || (B23.getChildAt(s) == black2)
                                        || (B23.getChildAt(s) == black3)
                                        || (B23.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                // Here the tag is set before move is assigned, the reverse of
                                // targets 17 to 22. Both happen together in the same branch, so
                                // the order has no effect.
                                layout23.setTag(1);
                                move = B23;
                            }
                        }
                    }
                } else if (new1 == 24) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B24.getChildCount(); s++) {
                                if ((B24.getChildAt(s) == black1)
                                        || (B24.getChildAt(s) == black2)
                                        || (B24.getChildAt(s) == black3)
                                        || (B24.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                layout24.setTag(1);
                                move = B24;
                            }
                        }
                    }
                } else if (new1 == 25) {
                    // Target 25 is gated by blackstrike but has no occupancy count, so any number
                    // of black pawns may reach it.
                    if (blackstrike > 0) {
                        move = B25;
                    }
                }
                // A null move means this value gave no open target for this pawn; continue tries
                // the pawn's next value.
                if (move == null) {
                    continue;
                } else {
                    // this pawn has at least one legal move
                    if (i == 1) {
                        la++;
                    } else if (i == 2) {
                        lb++;
                    } else if (i == 3) {
                        lc++;
                    } else if (i == 4) {
                        ld++;
                    }
                    break;
                }
            }
            // i advances after the inner loop whether or not an open target was found, so all four
            // pawns are always checked before any decision is made.
            i++;
        }
        // move by itself when only one pawn can move, or when all live pawns share one square and there is a single move value
        if ((la == 1) && (lb == 0) && (lc == 0) && (ld == 0)) {
            // Exactly one flag set means only that pawn can move. For example, la=0, lb=1, lc=0,
            // ld=0 sends black2.
            singlepawnmovement(black1);
        } else if ((la == 0) && (lb == 1) && (lc == 0) && (ld == 0)) {
            singlepawnmovement(black2);
        } else if ((la == 0) && (lb == 0) && (lc == 1) && (ld == 0)) {
            singlepawnmovement(black3);
        } else if ((la == 0) && (lb == 0) && (lc == 0) && (ld == 1)) {
            singlepawnmovement(black4);
        } else if (black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // The branches from here are reached only when the flags are not exactly one, and they
            // are tested in order, so the first match wins. Tags are compared as strings, so "5"
            // and "05" would count as different positions.
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // These four branches cover one pawn hidden with View.GONE and the other three sharing
            // a position. The lowest-numbered remaining pawn is moved, so black2 is chosen only
            // when black1 is the one gone.
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE
                && black2.getVisibility() == View.GONE
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // These six branches cover two pawns GONE and the other two sharing a position. The
            // lower-numbered of the two remaining pawns is moved; for example, black1 and black2
            // gone leaves black3, and black2 and black3 gone leaves black1.
            singlepawnmovement(black3);
        } else if (black1.getVisibility() == View.GONE
                && black3.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black1.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE
                && black3.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black2.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            // Reached when the flags are not exactly one and no grouping branch matched. Examples
            // are two movable pawns on different positions, or pawns grouped together while more
            // than one move value is pending. The flags are then discarded and control passes to
            // truee().
            truee();
        }
    }
}
