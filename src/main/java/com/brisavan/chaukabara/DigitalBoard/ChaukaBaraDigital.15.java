/*
 * Moves pawns along two 25-cell paths, B cells for black pawns and R cells for red, inside an
 * activity. methodred turns the current roll values into candidate targets for a chosen pawn.
 * centerinparentmathod walks a pawn to its new tag one cell at a time, using timed Handler posts
 * and a circular-reveal flash on each cell. Only the last step of a walk acts further: it may
 * score a goal, which is saved to ChaukaBaraDatabase and ends the game at four, then either
 * realigns pawns and passes the turn, or sends Strikebutton home through blackorredtohome. Cells,
 * pawns, goal counts and roll values are shared through fields.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Activity that owns the board views and the game state used by the move logic below; it is also
 * registered as a touch listener type.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    /**
     * B1–B25 are the cells a black pawn passes through and R1–R25 the cells for every other pawn,
     * indexed by position 1..25; B25 is the only cell the goal check compares against.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23,
            B24, B25,
            R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16, R17, R18,
            R19, R20, R21, R22, R23, R24, R25;

    /**
     * Four pawns per colour, plus four goal-circle buttons per colour that are made visible one by
     * one as that colour's goal count rises.
     */
    Button Red1, Red2, Red3, Red4, black1, black2, black3, black4, blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4
            , redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4;
    /**
     * Pawn last handed to methodred; null until methodred first runs.
     */
    Button blackbutton = null;
    /**
     * Current roll values held as strings; methodred parses each one, so a non-numeric entry
     * throws NumberFormatException there.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * layout1..layout25 pair one-to-one with B1..B25; a step onto a B cell detaches the paired
     * layout during the flash and re-adds it afterwards.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18,
            layout19, layout20, layout21, layout22, layout23, layout24, layout25;
    /**
     * Cleared at the start of every methodred call, before new candidates are worked out.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Each count rises by one per goal scored by that colour; reaching 4 triggers finaldialog for
     * that side.
     */
    int blackgoals = 0, redgoals = 0;

    /**
     * Saves each new goal total for the current match; it must be non-null by the time a pawn
     * scores.
     */
    ChaukaBaraDatabase db;

    // Moves the pawn step by step from its old position s to its tag position, one cell every 250 ms
    public void centerinparentmathod(Button passedbutton, RelativeLayout res, int not, String s, Button Strikebutton, RelativeLayout Homelayout) {
        // 0 selects the B row for any of the four black pawns; every other button gets 1 and walks
        // the R row.
        int xyz = 0;
        if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
            xyz = 0;
        } else {
            xyz = 1;
        }
        // The size is read once, before any step is posted, so every step re-adds the pawn at the
        // same width and height even though its layout params are replaced at each step.
        int wid = passedbutton.getLayoutParams().width;
        int hie = passedbutton.getLayoutParams().height;
        // s is the old position, while the button's tag must already hold the destination when
        // this is called; a non-numeric s or tag throws NumberFormatException here.
        int os = Integer.parseInt(s);
        int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        // Only forward moves are handled: if the tag is equal to or below the old position,
        // nothing is posted, so the pawn does not move and neither the scoring nor the turn
        // handoff runs.
        if (futuretag > os) {
            Handler handler = new Handler();
            int delay = 0;
            // delay counts up with i from 0, so the first step runs at once. Example: s "3" and
            // tag 6 post steps 4, 5 and 6 at 0, 250 and 500 ms, all on one Handler bound to the
            // calling thread.
            for (int i = os + 1; i <= futuretag; i++, delay++) {
                // Per-step copies let the anonymous Runnable capture values; finalOs is the cell
                // number this step lands on.
                int finalOs = i;
                int finalXyz = xyz;
                int finalHie = hie;
                int finalFuturetag = futuretag;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the cell for this step from the row picked by finalXyz; a step
                        // outside 1..25 leaves redt null, so that step, including any final-step
                        // logic, is skipped.
                        RelativeLayout redt = null;
                        if (finalOs == 1) {
                            if (finalXyz == 0) {
                                redt = B1;
                            }else {
                                redt = R1;
                            }
                        } else if (finalOs == 2) {
                            if (finalXyz == 0) {
                                redt = B2;
                            }else {
                                redt = R2;
                            }
                        } else if (finalOs == 3) {
                            if (finalXyz == 0) {
                                redt = B3;
                            }else {
                                redt = R3;
                            }
                        } else if (finalOs == 4) {
                            if (finalXyz == 0) {
                                redt = B4;
                            }else {
                                redt = R4;
                            }
                        } else if (finalOs == 5) {
                            if (finalXyz == 0) {
                                redt = B5;
                            }else {
                                redt = R5;
                            }
                        } else if (finalOs == 6) {
                            if (finalXyz == 0) {
                                redt = B6;
                            }else {
                                redt = R6;
                            }

                        } else if (finalOs == 7) {
                            if (finalXyz == 0) {
                                redt = B7;
                            }else {
                                redt = R7;
                            }

                        } else if (finalOs == 8) {
                            if (finalXyz == 0) {
                                redt = B8;
                            }else {
                                redt = R8;
                            }

                        } else if (finalOs == 9) {
                            if (finalXyz == 0) {
                                redt = B9;
                            }else {
                                redt = R9;
                            }

                        } else if (finalOs == 10) {
                            if (finalXyz == 0) {
                                redt = B10;
                            }else {
                                redt = R10;
                            }

                        } else if (finalOs == 11) {
                            if (finalXyz == 0) {
                                redt = B11;
                            }else {
                                redt = R11;
                            }

                        } else if (finalOs == 12) {
                            if (finalXyz == 0) {
                                redt = B12;
                            }else {
                                redt = R12;
                            }

                        } else if (finalOs == 13) {
                            if (finalXyz == 0) {
                                redt = B13;
                            }else {
                                redt = R13;
                            }

                        } else if (finalOs == 14) {
                            if (finalXyz == 0) {
                                redt = B14;
                            }else {
                                redt = R14;
                            }

                        } else if (finalOs == 15) {
                            if (finalXyz == 0) {
                                redt = B15;
                            }else {
                                redt = R15;
                            }

                        } else if (finalOs == 16) {
                            if (finalXyz == 0) {
                                redt = B16;
                            }else {
                                redt = R16;
                            }

                        } else if (finalOs == 17) {
                            if (finalXyz == 0) {
                                redt = B17;
                            }else {
                                redt = R17;
                            }

                        } else if (finalOs == 18) {
                            if (finalXyz == 0) {
                                redt = B18;
                            }else {
                                redt = R18;
                            }

                        } else if (finalOs == 19) {
                            if (finalXyz == 0) {
                                redt = B19;
                            }else {
                                redt = R19;
                            }

                        } else if (finalOs == 20) {
                            if (finalXyz == 0) {
                                redt = B20;
                            }else {
                                redt = R20;
                            }

                        } else if (finalOs == 21) {
                            if (finalXyz == 0) {
                                redt = B21;
                            }else {
                                redt = R21;
                            }

                        } else if (finalOs == 22) {
                            if (finalXyz == 0) {
                                redt = B22;
                            }else {
                                redt = R22;
                            }
                        } else if (finalOs == 23) {
                            if (finalXyz == 0) {
                                redt = B23;
                            }else {
                                redt = R23;
                            }

                        } else if (finalOs == 24) {
                            if (finalXyz == 0) {
                                redt = B24;
                            }else {
                                redt = R24;
                            }

                        } else if (finalOs == 25) {
                            if (finalXyz == 0) {
                                redt = B25;
                            }else {
                                redt = R25;
                            }


                        }
                        // Everything below runs on the Handler's thread at this step's scheduled
                        // time.
                        if (redt != null) {
                            LinearLayout lop = null;
                            // Only B cells have a paired LinearLayout; on any R cell lop stays
                            // null, so nothing is detached or restored.
                            if (redt == B1) {
                                lop = layout1;
                            } else if (redt == B2) {
                                lop = layout2;
                            } else if (redt == B3) {
                                lop = layout3;
                            } else if (redt == B4) {
                                lop = layout4;
                            } else if (redt == B5) {
                                lop = layout5;
                            } else if (redt == B6) {
                                lop = layout6;
                            } else if (redt == B7) {
                                lop = layout7;
                            } else if (redt == B8) {
                                lop = layout8;
                            } else if (redt == B9) {
                                lop = layout9;
                            } else if (redt == B10) {
                                lop = layout10;
                            } else if (redt == B11) {
                                lop = layout11;
                            } else if (redt == B12) {
                                lop = layout12;
                            } else if (redt == B13) {
                                lop = layout13;
                            } else if (redt == B14) {
                                lop = layout14;
                            } else if (redt == B15) {
                                lop = layout15;
                            } else if (redt == B16) {
                                lop = layout16;
                            } else if (redt == B17) {
                                lop = layout17;
                            } else if (redt == B18) {
                                lop = layout18;
                            } else if (redt == B19) {
                                lop = layout19;
                            } else if (redt == B20) {
                                lop = layout20;
                            } else if (redt == B21) {
                                lop = layout21;
                            } else if (redt == B22) {
                                lop = layout22;
                            } else if (redt == B23) {
                                lop = layout23;
                            } else if (redt == B24) {
                                lop = layout24;
                            } else if (redt == B25) {
                                lop = layout25;
                            }
                            // The paired layout is taken out before the pawn goes in. It is
                            // re-added in onAnimationEnd, and addView appends it last, so it ends
                            // up after the pawn in the cell.
                            if (lop != null) {
                                ((ViewGroup) lop.getParent()).removeView(lop);
                            }
                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            // New params are built because the pawn is leaving its old parent;
                            // RelativeLayout treats -1 as TRUE, so the pawn is centred in the new
                            // cell.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, finalHie);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            passedbutton.setLayoutParams(params);
                            redt.addView(passedbutton);
                            // A pawn that reaches B25 is hidden rather than shown in that cell.
                            if (redt == B25) {
                                passedbutton.setVisibility(View.GONE);
                            }
                            // Temporary full-size overlay for the flash: btn_bgback behind black
                            // pawns, btn_bgred behind red pawns, and no background for any other
                            // button.
                            RelativeLayout li = new RelativeLayout(ChaukaBaraDigital.this);
                            li.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            redt.addView(li);
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                li.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                li.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            // The reveal grows from the cell centre, from radius 0 to a third of
                            // the larger side using integer division; for example a 90×120 cell
                            // reaches 40 px over 100 ms.
                            Animator animator = ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 3);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.setDuration(100);
                            animator.start();
                            // Captured copies of the cell and its detached layout for the end
                            // callback.
                            LinearLayout finalLop = lop;
                            RelativeLayout finalRedt1 = redt;
                            // All follow-up work for this step runs when the flash ends, about 100
                            // ms after the step starts.
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    ((ViewGroup) li.getParent()).removeView(li);
                                    // Puts the layout detached for this step back into this step's
                                    // cell.
                                    if (finalLop != null) {
                                        finalRedt1.addView(finalLop);
                                    }
                                    // Only the step that reaches the destination tag goes on;
                                    // earlier steps stop after restoring their cell.
                                    if (finalOs == finalFuturetag) {
                                        // A goal counts only when the res argument is B25, for
                                        // either colour; the colour is decided by which pawn field
                                        // the button matches.
                                        if (res == B25) {
                                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                                // The total is raised first and then saved for team1
                                                // in the current match, so the circle shown matches
                                                // the new total: the first goal shows blackgoalcir1
                                                // and the fourth shows blackgoalcir4.
                                                blackgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackgoals);
                                                if (blackgoals == 1) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 2) {
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 3) {
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 4) {
                                                    blackgoalcir4.setVisibility(View.VISIBLE);
                                                }
                                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                                // Same as the black branch, but for team2 and the
                                                // red goal circles.
                                                redgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redgoals);
                                                if (redgoals == 1) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 2) {
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 3) {
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 4) {
                                                    redgoalcir4.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            // At four goals the winning team's id and a "won the
                                            // game" message go to finaldialog. The not-based
                                            // handoff below still runs afterwards.
                                            if (blackgoals == 4 || redgoals == 4) {
                                                if (blackgoals == 4) {
                                                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game", "0");

                                                } else {

                                                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game", "0");
                                                }

                                            }
                                        }
                                        // not decides what follows the final step: 0 realigns the
                                        // board and moves the turn along, 1 walks Strikebutton
                                        // home instead, and any other value ends here.
                                        if (not == 0) {
                                            allalignment();
                                            if (finalOs == finalFuturetag && not == 0) {
                                                Log.e("kkkkkkkkk", "ms");
                                                // Receives the cell where the moved pawn finally
                                                // stopped.
                                                removemovedpawnrolls(finalRedt1);
                                                reaarangingyellowcirclecountvalues();
                                                rollstrikechanging();
                                            }
                                        } else if (not == 1) {
                                            Log.e("kkkkkkkkk", "ms1");
                                            // Strikebutton's current tag becomes its old position,
                                            // and its tag is set to 1 as the destination;
                                            // blackorredtohome receives it with Homelayout and
                                            // res.
                                            String s1 = Strikebutton.getTag().toString();
                                            Strikebutton.setTag(1);
                                            blackorredtohome(Strikebutton, Homelayout, 0, s1, res);

                                        }


                                    }


                                }
                            });


                        }

                    }

                }, delay * 250);
            }
        }


    }

    /**
     * Builds candidate targets for the chosen pawn: one per single roll and, when there are two or
     * more rolls, one for their sum. Example: pawn tag 5 with rolls "2" and "3" calls
     * pawnred(7,0,0), pawnred(8,1,0) and then pawnred(10,5,1).
     */
    public void methodred(Button blackbutton) {
        // Clears the OnlineAstabean list and calls removeanimationbackground before new candidates
        // are worked out for this pawn.
        layout.clear();
        removeanimationbackground();
        // Stored in the field; the loops below read the pawn's tag through it.
        this.blackbutton = blackbutton;
        for (int i = 0; i < movevalue.size(); i++) {
            // Passes the target as tag plus one roll, the roll's index in movevalue, and 0 for a
            // single roll; the target is not capped at 25 here.
            pawnred(Integer.parseInt(this.blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)),i,0);

        }
        // With a single roll no combined target is made; with two or more, mm totals the rolls and
        // parseInt totals the tag plus the rolls.
        if (movevalue.size() > 1) {
            int parseInt = Integer.parseInt(this.blackbutton.getTag().toString());
            int mm = 0;
            for (int i=0;i<movevalue.size();i++){
                mm = mm+Integer.parseInt(movevalue.get(i));
                parseInt = parseInt+Integer.parseInt(movevalue.get(i));
            }
            // The combined call passes the summed roll as its second argument and 1 as its third,
            // so it differs from the per-roll calls, which pass an index and 0.
            pawnred(parseInt,mm,1);

        }

    }
}
