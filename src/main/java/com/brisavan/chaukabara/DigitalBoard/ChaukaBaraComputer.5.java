package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity that plays the red side against black pawns black1 to black4, and listens for touches
 * on board views. Each board cell RelativeLayout holds the pawn Buttons standing on it as child
 * views.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    Button black1, black2, black3, black4;
    RelativeLayout R24, R23, R22, R21, R20, R19, R18, R17, R16, R14, R12, R11, R10, R8, R7, R6, R4, R3, R2;

    Button blackbutton = null;

    /**
     * Roll values still available this turn, kept as decimal strings and parsed with
     * Integer.parseInt each time they are read.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * The roll values chosen for the move being tried. Every path below clears it and refills it
     * before calling autopawnred.
     */
    ArrayList<String> automovevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    int autopawn1 = 0;

    // Picks a move for the given red pawn: first a single roll value that lands on a cell holding
    // more than two pieces including a black pawn, then a sum of two roll values doing the same,
    // and otherwise all roll values together.
    public void singlepawnmovementred(Button name) {

        // Called first, before any list or field is changed.
        falseee();
        automovevalue.clear();
        int autoroll = 0;
        blackbutton = name;
        for (int i = 0; i < movevalue.size(); i++) {
            autoroll = autoroll + Integer.parseInt(movevalue.get(i));
        }
        int tag = 0;
        // Destination if every roll value is used at once. For example, a pawn tagged 5 with rolls
        // 2 and 3 gives 5 + 2 + 3 = 10.
        int s = Integer.parseInt(blackbutton.getTag().toString()) + autoroll;
        // Single rolls and pairs are only tried when more than one roll value is available.
        // Otherwise the pawn goes straight to s.
        if (movevalue.size() > 1) {
            int roll = 0;
            Button name1 = null;
            tag = Integer.parseInt(blackbutton.getTag().toString());
            for (int i = 0; i < movevalue.size(); i++) {

                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i));
                // Tag is reused here as the destination cell for this one roll value.
                tag = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                roll = Integer.parseInt(movevalue.get(i));
                RelativeLayout c = null;
                // Only these tag values map to a cell. Any other sum, such as 5 or 9 or anything
                // past 24, leaves c null, and that roll is skipped.
                if (tag == 2) {
                    c = R2;
                } else if (tag == 3) {
                    c = R3;
                } else if (tag == 4) {
                    c = R4;
                } else if (tag == 6) {
                    c = R6;
                } else if (tag == 7) {
                    c = R7;
                } else if (tag == 8) {
                    c = R8;
                } else if (tag == 10) {
                    c = R10;
                } else if (tag == 11) {
                    c = R11;
                } else if (tag == 12) {
                    c = R12;
                } else if (tag == 14) {
                    c = R14;
                } else if (tag == 16) {
                    c = R16;
                } else if (tag == 17) {
                    c = R17;
                } else if (tag == 18) {
                    c = R18;
                } else if (tag == 19) {
                    c = R19;
                } else if (tag == 20) {
                    c = R20;
                } else if (tag == 21) {
                    c = R21;
                } else if (tag == 22) {
                    c = R22;
                } else if (tag == 23) {
                    c = R23;
                } else if (tag == 24) {
                    c = R24;
                }
                int blackpawnno = 0;
                if (c != null) {
                    blackpawnno = c.getChildCount();
                    // A cell counts only when it has more than two children and one of them is a
                    // black pawn.
                    if (blackpawnno > 2) {
                        for (int l = 0; l < blackpawnno; l++) {

                            if (c.getChildAt(l) == black1) {
                                name1 = black1;
                                break;
                            } else if (c.getChildAt(l) == black2) {
                                name1 = black2;
                                break;
                            } else if (c.getChildAt(l) == black3) {
                                name1 = black3;
                                break;
                            } else if (c.getChildAt(l) == black4) {
                                name1 = black4;
                                break;
                            }
                        }
                    }
                }
                // Breaking here keeps tag, roll and automovevalue set to the first roll value that
                // matched, in list order.
                if (name1 != null) {
                    break;
                }
            }

            if (name1 != null) {
                // Called as autopawnred(destination cell, roll used). The calls below keep the
                // same argument order.
                autopawnred(tag, roll);
            } else {
                automovevalue.clear();
                Button name2 = null;
                int move1 = Integer.parseInt(blackbutton.getTag().toString());
                ArrayList<OnlineAstabean> checkvalue = new ArrayList<>();
                ArrayList<String> checkvalue1 = new ArrayList<>();
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            // Pairs are taken by distinct index, so two equal roll values such as
                            // 4 and 4 still combine into 8.
                            int joinvalue = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> addvalue = new ArrayList<>();
                            addvalue.add(movevalue.get(i));
                            addvalue.add(movevalue.get(j));
                            OnlineAstabean bean = new OnlineAstabean();
                            bean.setRoll(String.valueOf(joinvalue));
                            bean.setCom(addvalue);
                            // Only the first pair found for each sum is kept. With rolls 2, 3 and
                            // 4 the sums are 5 from (2,3), 6 from (2,4) and 7 from (3,4). The
                            // later reversed pairs add nothing new.
                            if (!checkvalue1.contains(String.valueOf(joinvalue))) {
                                checkvalue.add(bean);
                                checkvalue1.add(String.valueOf(joinvalue));
                            }
                        }
                    }
                }
                // From here tag holds the pair's sum, and move1 holds the destination cell.
                tag = 0;
                for (int k = 0; k < checkvalue.size(); k++) {
                    tag = Integer.parseInt(checkvalue.get(k).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    automovevalue.addAll(checkvalue.get(k).getCom());
                    move1 = Integer.parseInt(blackbutton.getTag().toString()) + tag;
                    RelativeLayout c = null;
                    if (move1 == 2) {
                        c = R2;

                    } else if (move1 == 3) {
                        c = R3;

                    } else if (move1 == 4) {
                        c = R4;

                    } else if (move1 == 6) {
                        c = R6;

                    } else if (move1 == 7) {
                        c = R7;

                    } else if (move1 == 8) {
                        c = R8;

                    } else if (move1 == 10) {
                        c = R10;

                    } else if (move1 == 11) {
                        c = R11;

                    } else if (move1 == 12) {
                        c = R12;

                    } else if (move1 == 14) {
                        c = R14;

                    } else if (move1 == 16) {
                        c = R16;

                    } else if (move1 == 17) {
                        c = R17;

                    } else if (move1 == 18) {
                        c = R18;

                    } else if (move1 == 19) {
                        c = R19;

                    } else if (move1 == 20) {
                        c = R20;

                    } else if (move1 == 21) {
                        c = R21;

                    } else if (move1 == 22) {
                        c = R22;

                    } else if (move1 == 23) {
                        c = R23;

                    } else if (move1 == 24) {
                        c = R24;

                    }
                    int blackpawnno = 0;
                    if (c != null) {
                        blackpawnno = c.getChildCount();
                        if (blackpawnno > 2) {
                            for (int l = 0; l < blackpawnno; l++) {
                                if (c.getChildAt(l) == black1) {
                                    name2 = black1;
                                    break;
                                } else if (c.getChildAt(l) == black2) {
                                    name2 = black2;
                                    break;
                                } else if (c.getChildAt(l) == black3) {
                                    name2 = black3;
                                    break;
                                } else if (c.getChildAt(l) == black4) {
                                    name2 = black4;
                                    break;
                                }
                            }
                        }
                    }
                    // On a match, move1, tag and automovevalue keep the values of the matching
                    // pair. If no pair matches, the last pair's values stay behind, but name2
                    // stays null and they go unused.
                    if (name2 != null) {
                        break;
                    }
                }

                if (name2 != null) {
                    autopawnred(move1, tag);
                } else {
                    // Neither a single roll nor a pair reached a qualifying cell, so every roll
                    // value is used together.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {
                        autopawn1 = 1;
                        automovevalue.add(movevalue.get(i));
                    }
                    autopawnred(s, autoroll);
                }
            }
        } else {
            // This branch covers one roll value or none. With an empty movevalue, autoroll is 0
            // and s equals the pawn's current tag.
            automovevalue.clear();
            for (int i = 0; i < movevalue.size(); i++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i));
            }

            autopawnred(s, autoroll);
        }

    }

}
