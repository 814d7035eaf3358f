package com.brisavan.chaukabara.DigitalBoard;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Drives the computer's red pawns. All four pawns and all four black pawns keep their board square
 * as a numeric text tag, and the strike values still to be played are kept as numeric strings in
 * movevalue.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {


    Button black1;
    Button black2;
    Button black3;
    Button black4;
    Button Red1;
    Button Red2;
    Button Red3;
    Button Red4;

    int redstrike = 0;
    int blackstrike = 0;
    Button blackbutton = null;


    ArrayList<String> movevalue = new ArrayList<>();


    /**
     * Picks and plays one red move by trying a fixed series of strategies in order. A later
     * strategy runs only while every earlier one has left failed set to true, so changing the
     * order changes which move the computer prefers. Every tag and every movevalue entry goes
     * through Integer.parseInt, so a non-numeric value throws NumberFormatException. If movevalue
     * is empty, every sum is 0 and every per-strike loop is skipped.
     */
    public void newcomputermethod() {

        int red1pos;
        int red2pos;
        int red3pos;
        int red4pos;

        // while only red has struck, a red pawn beyond square 16 is ranked as 0
        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red1.getTag().toString()) > 16) {

            red1pos = 0;

        } else {

            red1pos = Integer.parseInt(this.Red1.getTag().toString());

        }
        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red2.getTag().toString()) > 16) {

            red2pos = 0;

        } else {

            red2pos = Integer.parseInt(this.Red2.getTag().toString());

        }

        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red3.getTag().toString()) > 16) {

            red3pos = 0;

        } else {

            red3pos = Integer.parseInt(this.Red3.getTag().toString());

        }

        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red4.getTag().toString()) > 16) {

            red4pos = 0;

        } else {

            red4pos = Integer.parseInt(this.Red4.getTag().toString());

        }


        // Arrays.asList gives a fixed-size list, which can still be sorted in place. After sorting
        // it runs from lowest to highest square, so the loops that count down from size() - 1 try
        // the most advanced red pawn first.
        List<Integer> listA = Arrays.asList(red1pos, red2pos, red3pos, red4pos);
        Collections.sort(listA);

        int black1pos = Integer.parseInt(this.black1.getTag().toString());
        int black2pos = Integer.parseInt(this.black2.getTag().toString());
        int black3pos = Integer.parseInt(this.black3.getTag().toString());
        int black4pos = Integer.parseInt(this.black4.getTag().toString());

        // The black positions are sorted the same way; this list is only used by the stage that
        // starts from black pawns.
        List<Integer> listB = Arrays.asList(black1pos, black2pos, black3pos, black4pos);
        Collections.sort(listB);


        // This flag is shared by all stages. Each stage must leave it false once it has made a
        // move, or the next stage will make a second move in the same turn.
        boolean failed = true;


        //MOVE RED PAWN CLOSE GOAL & OPPONENT IS PRESENT

        for (int i = listA.size() - 1; i >= 0; i--) {


            //Red PAWN 1 RED PAWN 2 RED PAWN 3 RED PAWN 4
            Button button;

            // This maps a sorted value back to its pawn. The list holds boxed Integers but red1pos
            // is an int, so == unboxes and compares values. If two pawns share a value, the
            // earlier field in the chain always wins, so the later pawn is never picked through
            // this lookup. That happens, for example, when several pawns were ranked as 0 above.
            if (listA.get(i) == red1pos) {
                button = this.Red1;
            } else if (listA.get(i) == red2pos) {
                button = this.Red2;
            } else if (listA.get(i) == red3pos) {
                button = this.Red3;

            } else {
                button = this.Red4;
            }

            boolean passed = false;
            // This tries each single strike value in the order it is stored. The first value for
            // which checkingpawnlayoutopp returns non-null triggers the move, and the remaining
            // values are not tried for this pawn.
            for (int j_strike = 0; j_strike < this.movevalue.size(); j_strike++) {

                int actualMoveValue = Integer.parseInt(this.movevalue.get(j_strike));

                // This uses the pawn's real tag, not the ranking value, so a pawn ranked as 0 is
                // still checked from its actual square.
                if (checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), actualMoveValue) != null) {

                    singlepawnmovementred(button);
                    passed = true;
                    break;

                } else {
                    continue;
                }
            }

            // On success this leaves the pawn loop at once. Otherwise failed stays true, so the
            // next stage runs.
            if (passed) {
                failed = false;
                break;
            } else {
                failed = true;
            }


        }

        //JOGO C
        if (failed) {

            for (int i_strike = listA.size() - 1; i_strike >= 0; i_strike--) {

                Button button;

                if (listA.get(i_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(i_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(i_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }

                int sum_strike = 0;


                // This is the total of all remaining strike values. With movevalue holding "2" and
                // "3", sum_strike is 5 and the pawn is tested for a single move of 5.
                for (int k = 0; k < this.movevalue.size(); k++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(k));

                }

                if (checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                    singlepawnmovementred(button);
                    failed = false;

                    break;

                } else {
                    failed = true;

                }


            }
        }


        //JOGO D
        if (failed) {

            // This stage walks the black pawns from the highest square down. The button it moves
            // is the one returned by checkingpawnlayout, not the black pawn itself.
            for (int j_strike = listB.size() - 1; j_strike >= 0; j_strike--) {

                Button button;

                if (listB.get(j_strike) == black1pos) {
                    button = this.black1;
                } else if (listB.get(j_strike) == black2pos) {
                    button = this.black2;
                } else if (listB.get(j_strike) == black3pos) {
                    button = this.black3;

                } else {
                    button = this.black4;
                }


                boolean pass = false;
                // This probes distances 1 to 3 from the current black pawn. The first non-null
                // result that leads to a move ends both loops.
                for (int k_strike = 1; k_strike <= 3; k_strike++) {


                    Button goal = checkingpawnlayout(Integer.parseInt(button.getTag().toString()), k_strike);

                    if (goal != null) {


                        // A returned button standing on 5 or 13 is skipped, and the next distance
                        // is tried.
                        if (Integer.parseInt(goal.getTag().toString()) != 5 && Integer.parseInt(goal.getTag().toString()) != 13) {


                            // rpass records whether one of the inner per-strike loops made a move.
                            // Those loops only break themselves, so this flag carries the result
                            // out to the distance loop.
                            int jury_strike = 0;
                            boolean rpass = false;
                            for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                                jury_strike = jury_strike + Integer.parseInt(this.movevalue.get(i_strike));

                            }

                            // This is the direct case: the whole strike lands the pawn exactly on
                            // 5, 9 or 13. For example, a tag of 6 with a total of 3 gives 9.
                            if (Integer.parseInt(goal.getTag().toString()) + jury_strike == 5 || Integer.parseInt(goal.getTag().toString()) + jury_strike == 9 || Integer.parseInt(goal.getTag().toString()) + jury_strike == 13) {
                                singlepawnmovementred(goal);
                                pass = true;
                                break;

                            }


                            // A non-null result from newpawnforward for the whole strike means the
                            // whole-strike move is passed over here, and each single strike value
                            // is tried instead.
                            if (newpawnforward(Integer.parseInt(goal.getTag().toString()), jury_strike) != null) {


                                for (int l = 0; l < this.movevalue.size(); l++) {

                                    if (Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 5 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 9 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 13) {
                                        // blackbutton is set before autopawnred is called, and
                                        // autopawnred gets the target square and the step used.
                                        // Every autopawnred call in this method follows this same
                                        // order.
                                        blackbutton = goal;
                                        autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)), Integer.parseInt(this.movevalue.get(l)));
                                        pass = true;
                                        rpass = true;
                                        break;

                                    }

                                    // A single step that newpawnforward accepts is skipped. Only
                                    // steps it returns null for go on to the safety count below.
                                    if (newpawnforward(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l))) != null) {
                                        continue;
                                    } else {


                                        // fail counts the smaller steps (value minus 1, 2 or 3)
                                        // that are not negative. kill counts those steps for which
                                        // the opponent check returns null. kill == fail means no
                                        // such step reported an opponent. When the value is below
                                        // 1, both counts stay 0, so the test passes with nothing
                                        // checked.
                                        int fail = 0;
                                        int kill = 0;

                                        for (int m1_strike = 1; m1_strike <= 3; m1_strike++) {

                                            if (Integer.parseInt(this.movevalue.get(l)) - m1_strike >= 0) {
                                                fail = fail + 1;

                                                // Past square 20, and once black has struck, the
                                                // landing square is run through returninteger and
                                                // checked with a distance of 0. A pawn already past
                                                // 16 is checked from its converted square with the
                                                // remaining distance. Every other pawn uses the
                                                // plain square check.
                                                if (Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike) > 20 && this.blackstrike > 0) {
                                                    if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike)), 0) == null) {
                                                        kill = kill + 1;
                                                    }

                                                } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                    if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(l)) - m1_strike) == null) {
                                                        kill = kill + 1;

                                                    }
                                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l)) - m1_strike) == null) {
                                                    kill = kill + 1;
                                                }


                                            }
                                        }

                                        if (kill == fail) {

                                            if (spiltcheck(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l))) != null) {
                                                blackbutton = goal;
                                                autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)), Integer.parseInt(this.movevalue.get(l)));
                                                pass = true;
                                                rpass = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // This break only leaves the distance loop; the black-pawn loop
                                // below reads pass to decide whether to stop.
                                if (!rpass) {
                                    pass = false;

                                } else {
                                    pass = true;
                                    break;
                                }

                            } else {


                                // The whole strike was not accepted by newpawnforward, so the same
                                // safety count is run against the full total instead.
                                int fail = 0;
                                int kill = 0;

                                for (int m1_strike = 1; m1_strike <= 3; m1_strike++) {

                                    if (jury_strike - m1_strike >= 0) {
                                        fail = fail + 1;

                                        if (Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike) > 20 && this.blackstrike > 0) {
                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike)), 0) == null) {
                                                kill = kill + 1;
                                            }

                                        } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), jury_strike - m1_strike) == null) {
                                                kill = kill + 1;

                                            }
                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), jury_strike - m1_strike) == null) {
                                            kill = kill + 1;
                                        }


                                    }
                                }

                                // If any smaller step reported an opponent, single strike values
                                // are tried one by one. If none did, the whole strike is played as
                                // a split move, shown in the else branch.
                                if (kill != fail) {


                                    for (int z = 0; z < this.movevalue.size(); z++) {

                                        if (Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 5 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 9 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 13) {

                                            blackbutton = goal;
                                            autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)), Integer.parseInt(this.movevalue.get(z)));
                                            pass = true;
                                            rpass = true;
                                            break;

                                        } else {


                                            // Unlike the other calls, this converts the tag
                                            // through returninteger before calling newpawnforward.
                                            if (newpawnforward(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(z))) == null) {


                                                int fail1 = 0;
                                                int kill1 = 0;


                                                for (int i_strike1 = 1; i_strike1 <= 3; i_strike1++) {

                                                    if (Integer.parseInt(this.movevalue.get(z)) - i_strike1 >= 0) {
                                                        fail1 = fail1 + 1;
                                                        // com is taken from the total jury_strike, while the
                                                        // guard above it uses only the single value. So the
                                                        // square tested here can be further ahead than the
                                                        // single step alone.
                                                        int com = jury_strike - i_strike1;

                                                        if (Integer.parseInt(goal.getTag().toString()) + com > 20 && this.blackstrike > 0) {
                                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + com), 0) == null) {
                                                                kill1 = kill1 + 1;
                                                            }

                                                        } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(z)) - i_strike1) == null) {
                                                                kill1 = kill1 + 1;

                                                            }
                                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(z)) - i_strike1) == null) {
                                                            kill1 = kill1 + 1;
                                                        }


                                                    }
                                                }


                                                if (fail1 == kill1) {
                                                    if (spiltcheck(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(z))) != null) {
                                                        blackbutton = goal;
                                                        autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)), Integer.parseInt(this.movevalue.get(z)));
                                                        pass = true;
                                                        rpass = true;
                                                        break;
                                                    }
                                                }


                                            }


                                        }


                                    }

                                } else {


                                    // singlepawnmovementred moves the returned button, not the
                                    // black pawn the loop started from.
                                    if (spiltcheck(Integer.parseInt(goal.getTag().toString()), jury_strike) != null) {
                                        singlepawnmovementred(goal);
                                        pass = true;
                                        break;

                                    }


                                }

                                if (!rpass) {
                                    pass = false;

                                } else {
                                    pass = true;
                                    break;
                                }
                            }
                        } else {


                            continue;

                        }
                    }

                }
                // If any distance produced a move, the black-pawn loop stops and all later stages
                // are skipped.
                if (!pass) {
                    failed = true;


                } else {
                    failed = false;

                    break;
                }
            }

        }


        //JOGO D END


        //JOGO E
        if (failed) {


            for (int j_strike = listA.size() - 1; j_strike >= 0; j_strike--) {


                Button button;

                if (listA.get(j_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(j_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(j_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                // This is the total of all strike values, recomputed for each pawn; it does not
                // change between pawns.
                int jury_strike = 0;


                for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                    jury_strike = jury_strike + Integer.parseInt(this.movevalue.get(i_strike));

                }


                // Any non-null result from newgoal for the full total moves this pawn. The highest
                // pawn gets the first chance.
                if (newgoal(Integer.parseInt(button.getTag().toString()), jury_strike) != null) {
                    failed = false;
                    singlepawnmovementred(button);
                    break;
                } else {
                    failed = true;

                }


            }
        }
        //JOGO G
        if (failed) {

            boolean pass = false;

            for (int k_strike = listA.size() - 1; k_strike >= 0; k_strike--) {

                Button button;

                if (listA.get(k_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                // This is the same test as the stage above, but with each single strike value. The
                // first pawn and value that pass are played through autopawnred with that value.
                for (int m_strike = 0; m_strike < this.movevalue.size(); m_strike++) {

                    if (newgoal(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {

                        blackbutton = button;
                        pass = true;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));

                        break;

                    } else {
                        continue;
                    }


                }


                if (pass) {
                    break;

                }


            }

            // pass is only set where a move was made, so it is the outcome of the whole stage.
            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }
        }
        //JOGO F
        if (failed) {


            boolean pass = false;

            for (int k_strike = listA.size() - 1; k_strike >= 0; k_strike--) {

                Button button;

                if (listA.get(k_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }

                int total_strike = 0;


                for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                    total_strike = total_strike + Integer.parseInt(this.movevalue.get(i_strike));

                }


                // This stage mirrors the black-pawn stage, but starts from red pawns. It first
                // looks for an exact landing on 5, 9 or 13 with the whole total.
                if (Integer.parseInt(button.getTag().toString()) + total_strike == 5 || Integer.parseInt(button.getTag().toString()) + total_strike == 9 || Integer.parseInt(button.getTag().toString()) + total_strike == 13) {
                    singlepawnmovementred(button);
                    pass = true;
                    break;

                } else {

                    // If newpawnforward accepts the whole total, the stage falls back to single
                    // strike values, each checked the same way as in the black-pawn stage.
                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), total_strike) != null) {


                        for (int m_strike = 0; m_strike < this.movevalue.size(); m_strike++) {

                            if (Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 5 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 9 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 13) {
                                blackbutton = button;
                                autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));
                                pass = true;
                                break;

                            }

                            if (newpawnforward(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {
                                continue;
                            } else {

                                int fail = 0;
                                int kill = 0;

                                for (int i1_strike = 1; i1_strike <= 3; i1_strike++) {

                                    if (Integer.parseInt(this.movevalue.get(m_strike)) - i1_strike >= 0) {
                                        fail = fail + 1;
                                        // This is the part of the strike left after stepping back
                                        // 1 to 3 squares. For example, a value of 4 yields
                                        // remainders of 3, 2 and 1.
                                        int rest_strike = Integer.parseInt(this.movevalue.get(m_strike)) - i1_strike;

                                        if (Integer.parseInt(button.getTag().toString()) + rest_strike > 20 && this.blackstrike > 0) {
                                            if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + rest_strike), 0) == null) {
                                                kill = kill + 1;
                                            }

                                        } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                            if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), rest_strike) == null) {
                                                kill = kill + 1;

                                            }
                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), rest_strike) == null) {
                                            kill = kill + 1;
                                        }


                                    }
                                }

                                if (kill == fail) {

                                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {
                                        blackbutton = button;
                                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));
                                        pass = true;
                                        break;
                                    }

                                }
                            }

                        }


                        // This break leaves the pawn loop as soon as a move was made. Otherwise
                        // the next pawn is tried.
                        if (pass) {
                            failed = false;

                            break;

                        } else {
                            // Resetting pass here keeps a failed pawn from marking the stage as
                            // done.
                            pass = false;

                        }
                    } else {


                        int fail = 0;
                        int kill = 0;

                        for (int n_strike = 1; n_strike <= 3; n_strike++) {

                            if (total_strike - n_strike >= 0) {
                                fail = fail + 1;

                                if (Integer.parseInt(button.getTag().toString()) + (total_strike - n_strike) > 20 && this.blackstrike > 0) {
                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (total_strike - n_strike)), 0) == null) {
                                        kill = kill + 1;
                                    }

                                } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), total_strike - n_strike) == null) {
                                        kill = kill + 1;

                                    }
                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), total_strike - n_strike) == null) {
                                    kill = kill + 1;
                                }


                            }
                        }

                        // If any smaller step reported an opponent, single values are tried. If
                        // none did, the whole total is played as a split move.
                        if (kill != fail) {


                            for (int i_strike1 = 0; i_strike1 < this.movevalue.size(); i_strike1++) {


                                if (Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 5 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 9 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 13) {

                                    blackbutton = button;
                                    autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)), Integer.parseInt(this.movevalue.get(i_strike1)));
                                    pass = true;
                                    break;

                                } else {


                                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike1))) == null) {

                                        int fail1 = 0;
                                        int kill1 = 0;


                                        for (int i_strike2 = 1; i_strike2 <= 3; i_strike2++) {

                                            if (Integer.parseInt(this.movevalue.get(i_strike1)) - i_strike2 >= 0) {
                                                fail1 = fail1 + 1;
                                                int test1_strike = Integer.parseInt(this.movevalue.get(i_strike1)) - i_strike2;

                                                if (Integer.parseInt(button.getTag().toString()) + test1_strike > 20 && this.blackstrike > 0) {
                                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + test1_strike), 0) == null) {
                                                        kill1 = kill1 + 1;
                                                    }

                                                } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), test1_strike) == null) {
                                                        kill1 = kill1 + 1;

                                                    }
                                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), test1_strike) == null) {
                                                    kill1 = kill1 + 1;
                                                }


                                            }
                                        }


                                        if (fail1 == kill1) {
                                            if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike1))) != null) {
                                                blackbutton = button;
                                                autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)), Integer.parseInt(this.movevalue.get(i_strike1)));
                                                pass = true;
                                                break;
                                            }
                                        }


                                    }
                                }
                            }

                            // pass is only true when autopawnred ran inside the loop above.
                            if (pass) {
                                failed = false;

                                break;

                            }


                        } else {


                            if (spiltcheck(Integer.parseInt(button.getTag().toString()), total_strike) != null) {
                                singlepawnmovementred(button);
                                pass = true;
                                break;

                            }


                        }
                    }

                }
            }


            // pass reaches true only through a move made in this stage, so failed reflects whether
            // this stage moved.
            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }

        }
        //JOGO F end


        // split move with the whole strike, skipping pawns on 1, 5, 9 and 13
        if (failed) {
            // From here on, every stage relies on spiltcheck returning non-null before it moves a
            // pawn.
            for (int i = listA.size() - 1; i >= 0; i--) {
                Button button;

                if (listA.get(i) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(i) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(i) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                int sum_strike = 0;


                for (int j = 0; j < this.movevalue.size(); j++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(j));

                }


                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {

                    // These are compared as strings, so a tag written with a leading zero or
                    // spaces would not match and would not be skipped.
                    if (!button.getTag().toString().equals("1") && !button.getTag().toString().equals("5") && !button.getTag().toString().equals("9") && !button.getTag().toString().equals("13")) {

                        // An exact landing on 5, 9 or 13 is played at once. Otherwise the move is
                        // played only when newpawnforward returns null and no smaller step
                        // reported an opponent. If newpawnforward returns non-null, nothing is
                        // played for this pawn.
                        if (Integer.parseInt(button.getTag().toString()) + sum_strike == 5 || Integer.parseInt(button.getTag().toString()) + sum_strike == 9 || Integer.parseInt(button.getTag().toString()) + sum_strike == 13) {
                            singlepawnmovementred(button);
                            failed = false;
                            break;
                        } else if (newpawnforward(Integer.parseInt(button.getTag().toString()), sum_strike) == null) {


                            int fail_strike = 0;
                            int kill_strike = 0;

                            for (int x = 1; x <= 3; x++) {

                                if (sum_strike - x >= 0) {
                                    fail_strike = fail_strike + 1;

                                    if (Integer.parseInt(button.getTag().toString()) + (sum_strike - x) > 20 && this.blackstrike > 0) {
                                        if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (sum_strike - x)), 0) == null) {
                                            kill_strike = kill_strike + 1;
                                        }

                                    } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                        if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), sum_strike - x) == null) {
                                            kill_strike = kill_strike + 1;

                                        }
                                    } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), sum_strike - x) == null) {
                                        kill_strike = kill_strike + 1;
                                    }


                                }

                            }

                            if (kill_strike == fail_strike) {
                                // This repeats the spiltcheck already passed above, with the same
                                // arguments.
                                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                                    singlepawnmovementred(button);
                                    failed = false;
                                    break;
                                }
                            }


                        }


                    }

                }


            }


        }


        // split move with a single strike value, skipping pawns on 1, 5, 9 and 13
        if (failed) {

            boolean pass = false;

            for (int k_strike4 = listA.size() - 1; k_strike4 >= 0; k_strike4--) {

                Button button;

                if (listA.get(k_strike4) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike4) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike4) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                for (int i_strike4 = 0; i_strike4 < this.movevalue.size(); i_strike4++) {

                    // This skips a value whenever spiltcheck rejects it, or whenever the pawn
                    // stands on 1, 5, 9 or 13.
                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike4))) == null || button.getTag().toString().equals("1") || button.getTag().toString().equals("5") || button.getTag().toString().equals("9") || button.getTag().toString().equals("13")) {
                        continue;
                    }

                    int step_strike = Integer.parseInt(this.movevalue.get(i_strike4));

                    if (Integer.parseInt(button.getTag().toString()) + step_strike == 5 || Integer.parseInt(button.getTag().toString()) + step_strike == 9 || Integer.parseInt(button.getTag().toString()) + step_strike == 13) {
                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + step_strike, step_strike);
                        pass = true;
                        break;
                    }

                    // A step that newpawnforward accepts is not played in this stage.
                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), step_strike) != null) {
                        continue;
                    }

                    int fail = 0;
                    int kill = 0;

                    for (int y = 1; y <= 3; y++) {

                        if (step_strike - y >= 0) {
                            fail = fail + 1;

                            if (Integer.parseInt(button.getTag().toString()) + (step_strike - y) > 20 && this.blackstrike > 0) {
                                if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (step_strike - y)), 0) == null) {
                                    kill = kill + 1;
                                }

                            } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), step_strike - y) == null) {
                                    kill = kill + 1;

                                }
                            } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), step_strike - y) == null) {
                                kill = kill + 1;
                            }

                        }
                    }

                    // The move is played only when every non-negative smaller step passed the
                    // opponent check and the split check accepts the step.
                    if (kill == fail && spiltcheck(Integer.parseInt(button.getTag().toString()), step_strike) != null) {
                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + step_strike, step_strike);
                        pass = true;
                        break;
                    }

                }


                if (pass) {
                    break;
                }

            }

            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }

        }


        // any split move with the whole strike, lowest pawn first
        if (failed) {

            // These last two stages count upward, so the least advanced red pawn is tried first.
            // They apply no opponent checks, only spiltcheck.
            for (int k_strike5 = 0; k_strike5 <= listA.size() - 1; k_strike5++) {

                Button button;

                if (listA.get(k_strike5) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike5) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike5) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                int sum_strike = 0;

                for (int j = 0; j < this.movevalue.size(); j++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(j));

                }


                // The first pawn whose whole-total split is accepted is moved, and the loop ends.
                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                    singlepawnmovementred(button);
                    failed = false;
                    break;
                }

            }

        }


        // last resort: first split move with a single strike value, lowest pawn first
        if (failed) {

            // This is the final fallback. If no pawn and value pass spiltcheck here, the method
            // returns without making any move.
            for (int k_strike5 = 0; k_strike5 <= listA.size() - 1; k_strike5++) {


                Button button;

                if (listA.get(k_strike5) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike5) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike5) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                for (int i_strike5 = 0; i_strike5 < this.movevalue.size(); i_strike5++) {


                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike5))) != null) {


                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike5)), Integer.parseInt(this.movevalue.get(i_strike5)));
                        // This returns straight from the method, since no stage follows that would
                        // need failed updated.
                        return;

                    } else {
                        continue;
                    }

                }


            }


        }

    }

}
