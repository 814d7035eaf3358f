package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    RelativeLayout B1;
    RelativeLayout B10;
    RelativeLayout B11;
    RelativeLayout B12;
    RelativeLayout B13;
    RelativeLayout B14;
    RelativeLayout B15;
    RelativeLayout B16;
    RelativeLayout B17;
    RelativeLayout B18;
    RelativeLayout B19;
    RelativeLayout B2;
    RelativeLayout B20;
    RelativeLayout B21;
    RelativeLayout B22;
    RelativeLayout B23;
    RelativeLayout B24;
    RelativeLayout B25;
    RelativeLayout B3;
    RelativeLayout B4;
    RelativeLayout B5;
    RelativeLayout B6;
    RelativeLayout B7;
    RelativeLayout B8;
    RelativeLayout B9;
    Button black1;
    Button black2;
    Button black3;
    Button black4;
    LinearLayout layout17;
    LinearLayout layout18;
    LinearLayout layout19;
    LinearLayout layout20;
    LinearLayout layout21;
    LinearLayout layout22;
    LinearLayout layout23;
    LinearLayout layout24;

    /**
     * These are dice values stored as strings. Each one is parsed with Integer.parseInt, so every
     * entry must be numeric text.
     */
    ArrayList<String> movevalue = new ArrayList<String>();

    /**
     * A value above zero opens cells 17 to 25 to black pawns in the target search.
     */
    int blackstrike = 0;
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();


    // Counts, for each black pawn, whether any dice value gives it a legal target cell,
    // then moves the pawn directly when only one choice exists.
    public void singlepawnmovementblack() {
        int count1 = 0, count2 = 0, count3 = 0, count4 = 0;

        for (int i = 1; i <= 4; i++) {
            RelativeLayout playoutdrag = null;
            int position = 0;
            if (i == 1) {
                // The tag must hold a whole number. A tag that cannot be parsed throws, and a null
                // tag fails on toString. This also applies to hidden pawns, since the loop reads
                // all four tags whatever their visibility.
                position = Integer.valueOf(black1.getTag().toString());
            } else if (i == 2) {
                position = Integer.valueOf(black2.getTag().toString());
            } else if (i == 3) {
                position = Integer.valueOf(black3.getTag().toString());
            } else if (i == 4) {
                position = Integer.valueOf(black4.getTag().toString());
            }

            for (int x = 0; x < movevalue.size(); x++) {
                // This is cleared on every dice value. After the loop it is non-null only if the
                // last value tried hit a legal cell and stopped the loop with break.
                playoutdrag = null;
                // The target cell is the pawn's tag plus one dice value. For example, a pawn
                // tagged 14 with a value of 3 aims at cell 17. A sum below 1 or above 25 matches
                // no branch, so that value adds no target.
                int move = position + Integer.parseInt(movevalue.get(x));
                // Cells 1, 5, 9 and 13 are accepted without counting the pawns on them, so any
                // number of black pawns may share these cells.
                if (move == 1) {


                    playoutdrag = B1;
                    break;
                } else if (move == 2) {
                    // On cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16, a single black pawn already
                    // on the cell makes it illegal. Views of other colours on the cell do not
                    // block it.
                    int childCount = B2.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        // Pawns are matched by view identity with black1 to black4, so only those
                        // four buttons count as black pawns.
                        if (B2.getChildAt(u) == black1 || B2.getChildAt(u) == black2 || B2.getChildAt(u) == black3 || B2.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B2;
                        break;

                    }
                } else if (move == 3) {

                    int childCount = B3.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B3.getChildAt(u) == black1 || B3.getChildAt(u) == black2 || B3.getChildAt(u) == black3 || B3.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B3;
                        break;

                    }

                } else if (move == 4) {

                    int childCount = B4.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B4.getChildAt(u) == black1 || B4.getChildAt(u) == black2 || B4.getChildAt(u) == black3 || B4.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B4;
                        break;

                    }

                } else if (move == 5) {
                    playoutdrag = B5;
                    break;

                } else if (move == 6) {

                    int childCount = B6.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B6.getChildAt(u) == black1 || B6.getChildAt(u) == black2 || B6.getChildAt(u) == black3 || B6.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B6;
                        break;

                    }
                } else if (move == 7) {

                    int childCount = B7.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B7.getChildAt(u) == black1 || B7.getChildAt(u) == black2 || B7.getChildAt(u) == black3 || B7.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B7;
                        break;

                    }

                } else if (move == 8) {

                    int childCount = B8.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B8.getChildAt(u) == black1 || B8.getChildAt(u) == black2 || B8.getChildAt(u) == black3 || B8.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B8;
                        break;

                    }
                } else if (move == 9) {
                    playoutdrag = B9;
                    break;

                } else if (move == 10) {

                    int childCount = B10.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B10.getChildAt(u) == black1 || B10.getChildAt(u) == black2 || B10.getChildAt(u) == black3 || B10.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B10;
                        break;

                    }

                } else if (move == 11) {

                    int childCount = B11.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B11.getChildAt(u) == black1 || B11.getChildAt(u) == black2 || B11.getChildAt(u) == black3 || B11.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B11;
                        break;

                    }

                } else if (move == 12) {

                    int childCount = B12.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B12.getChildAt(u) == black1 || B12.getChildAt(u) == black2 || B12.getChildAt(u) == black3 || B12.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B12;
                        break;

                    }

                } else if (move == 13) {
                    playoutdrag = B13;
                    break;

                } else if (move == 14) {

                    int childCount = B14.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B14.getChildAt(u) == black1 || B14.getChildAt(u) == black2 || B14.getChildAt(u) == black3 || B14.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B14;
                        break;

                    }
                } else if (move == 15) {

                    int childCount = B15.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B15.getChildAt(u) == black1 || B15.getChildAt(u) == black2 || B15.getChildAt(u) == black3 || B15.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B15;
                        break;

                    }

                } else if (move == 16) {

                    int childCount = B16.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B16.getChildAt(u) == black1 || B16.getChildAt(u) == black2 || B16.getChildAt(u) == black3 || B16.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B16;
                        break;

                    }
                } else if (move == 17) {
                    // Cells 17 to 25 are open only when blackstrike is above zero. Here cells 17
                    // to 24 also accept a cell that already holds one black pawn; only two or more
                    // black pawns block it.
                    if (blackstrike > 0) {
                        int childCount = B17.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B17.getChildAt(u) == black1 || B17.getChildAt(u) == black2 || B17.getChildAt(u) == black3 || B17.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        // The limit here is "fewer than 2", unlike the lower cells, where any
                        // black pawn on the cell blocks it.
                        if (blackpiececount < 2) {
                            playoutdrag = B17;
                            // The layout tag is written while legal moves are only being counted,
                            // before any pawn moves. It stays set to 1 even if this pawn is later
                            // not chosen. The same holds for cells 18 to 24.
                            layout17.setTag(1);
                            break;

                        }
                    }

                } else if (move == 18) {
                    if (blackstrike > 0) {
                        if (blackstrike > 0) {
                            int childCount = B18.getChildCount();
                            int blackpiececount = 0;

                            for (int u = 0; u < childCount; u++) {
                                if (B18.getChildAt(u) == black1 || B18.getChildAt(u) == black2 || B18.getChildAt(u) == black3 || B18.getChildAt(u) == black4) {

                                    blackpiececount = blackpiececount + 1;
                                }
                            }
                            if (blackpiececount < 2) {
                                playoutdrag = B18;
                                layout18.setTag(1);
                                break;

                            }
                        }
                    }
                } else if (move == 19) {
                    if (blackstrike > 0) {
                        int childCount = B19.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B19.getChildAt(u) == black1 || B19.getChildAt(u) == black2 || B19.getChildAt(u) == black3 || B19.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B19;
                            layout19.setTag(1);
                            break;

                        }
                    }
                } else if (move == 20) {
                    if (blackstrike > 0) {
                        int childCount = B20.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B20.getChildAt(u) == black1 || B20.getChildAt(u) == black2 || B20.getChildAt(u) == black3 || B20.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B20;
                            layout20.setTag(1);
                            break;

                        }
                    }
                } else if (move == 21) {
                    if (blackstrike > 0) {
                        int childCount = B21.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B21.getChildAt(u) == black1 || B21.getChildAt(u) == black2 || B21.getChildAt(u) == black3 || B21.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B21;
                            layout21.setTag(1);
                            break;

                        }
                    }
                } else if (move == 22) {
                    if (blackstrike > 0) {
                        int childCount = B22.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B22.getChildAt(u) == black1 || B22.getChildAt(u) == black2 || B22.getChildAt(u) == black3 || B22.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B22;
                            layout22.setTag(1);
                            break;

                        }
                    }
                } else if (move == 23) {

                    if (blackstrike > 0) {
                        int childCount = B23.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B23.getChildAt(u) == black1 || B23.getChildAt(u) == black2 || B23.getChildAt(u) == black3 || B23.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            layout23.setTag(1);
                            playoutdrag = B23;
                            break;

                        }
                    }
                } else if (move == 24) {
                    if (blackstrike > 0) {
                        int childCount = B24.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B24.getChildAt(u) == black1 || B24.getChildAt(u) == black2 || B24.getChildAt(u) == black3 || B24.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            layout24.setTag(1);
                            playoutdrag = B24;
                            break;

                        }
                    }
                } else if (move == 25) {
                    // Cell 25 needs only a positive blackstrike, with no check of which pawns are
                    // already there.
                    if (blackstrike > 0) {
                        playoutdrag = B25;
                        break;

                    }


                }


            }
            // Each pawn's counter rises at most once, because the inner loop stops at the first
            // legal cell. So count1 to count4 are each 0 or 1, and "== 1" below means "has some
            // legal move".
            if (playoutdrag != null) {
                if (i == 1) {
                    count1 = count1 + 1;
                } else
                    if (i == 2) {
                    count2 = count2 + 1;
                } else
                        if (i == 3) {
                    count3 = count3 + 1;
                } else
                            if (i == 4) {
                    count4 = count4 + 1;
                }

            }
        }
        // An automatic move happens only when exactly one pawn has a legal move. These four checks
        // must stay ahead of the equal-tag branches below, so that a single movable pawn wins over
        // a stack of pawns.
        if (count1 == 1 && count2 == 0 && count3 == 0 && count4 == 0) {
            singlepawnmovement(black1);
        } else if (count1 == 0 && count2 == 1 && count3 == 0 && count4 == 0) {
            singlepawnmovement(black2);
        } else if (count1 == 0 && count2 == 0 && count3 == 1 && count4 == 0) {
            singlepawnmovement(black3);
        } else if (count1 == 0 && count2 == 0 && count3 == 0 && count4 == 1) {
            singlepawnmovement(black4);
        } else if (black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE && black2.getVisibility() == View.GONE && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black3);
        } else if (black1.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black1.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black2.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            truee();
        }
    }

}
