package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Board screen for the game against the computer. Each of the 25 cells exists as a black-side
 * layout (B1..B25) and a red-side layout (R1..R25), and pawns move by being re-parented from one
 * cell layout to the next.
 */
@SuppressWarnings("ALL")
public class ChaukaBaraComputer  extends AppCompatActivity implements View.OnTouchListener {
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9;
    RelativeLayout R10, R11, R12, R13, R14, R15, R16, R17, R18, R19;
    RelativeLayout R20, R21, R22, R23, R24, R25, B1, B5, B2,
            B3, B4, B6, B7, B8, B9;
    RelativeLayout B10, B11, B12, B13, B14, B15, B16, B17, B18, B19;
    RelativeLayout B20, B21, B22, B23, B24, B25;
    Button Red1, Red2, Red3, Red4;
    Button black1, black2, black3, black4;
    Button blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4,
            redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4;

    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10;
    LinearLayout layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20;
    LinearLayout layout21, layout22, layout23, layout24, layout25;
    ImageView strikeani, goalani;
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    int clicks = 0, blackgoals = 0, redgoals = 0;
    ChaukaBaraDatabase db;

    /**
     * Walks a pawn forward from the cell numbered fromTagText to the cell numbered by the pawn's
     * own tag, one cell at a time. Both tags must parse as ints, or Integer.parseInt throws
     * NumberFormatException. If the target index is not greater than the start index, nothing
     * happens at all. When not == 0 this is a normal move. When not == 1 the move is a strike, and
     * Strikebutton is sent home to Homelayout afterwards. res is the destination cell and is only
     * checked against B25 to decide whether a goal was scored.
     */
    public void centerinparentmathod(final Button passedbutton, final RelativeLayout res, final int not, final String fromTagText, final Button Strikebutton, final RelativeLayout Homelayout) {
        boolean redSide = true;
        // The side is decided by object identity against the four black pawns. Any other button,
        // including a red one, is treated as red.
        if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
            redSide = false;
        }
        final boolean finalRedSide = redSide;
        // The size is read from the current layout params before the pawn is detached, so the new
        // params built for each cell keep the pawn the same size.
        int buttonWidth = passedbutton.getLayoutParams().width;
        int buttonHeight = passedbutton.getLayoutParams().height;

        final int fromIndex = Integer.parseInt(fromTagText);
        final int toIndex = Integer.parseInt(passedbutton.getTag().toString());
        if (toIndex > fromIndex) {

            // The Handler is bound to the calling thread's looper, so this must be called from a
            // thread that has one, such as the UI thread. All the step runnables share it.
            Handler handler = new Handler();
            int delayCount = 0;
            // Step the pawn one cell at a time, 250 ms apart
            for (int i = fromIndex + 1; i <= toIndex; i++, delayCount++) {
                final int finalPos = i;

                final int isRed;
                if (finalRedSide) {
                    isRed = 1;
                } else {
                    isRed = 0;
                }
                // The target index is kept so each step can tell whether it is the final one. Goal
                // scoring, strike handling and turn changes run only on that final step.
                final int ms = toIndex;
                Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout redt1 = null;
                        // Maps the step index 1..25 to the cell layout on the pawn's own side. Any
                        // index outside 1..25 leaves redt1 null, and that step does nothing.
                        if (finalPos == 1) {
                            if (isRed == 0)
                                redt1 = B1;
                            else
                                redt1 = R1;

                        } else if (finalPos == 2) {
                            if (isRed == 0)
                                redt1 = B2;
                            else
                                redt1 = R2;

                        } else if (finalPos == 3) {
                            if (isRed == 0)
                                redt1 = B3;
                            else
                                redt1 = R3;

                        } else if (finalPos == 4) {
                            if (isRed == 0)
                                redt1 = B4;
                            else
                                redt1 = R4;

                        } else if (finalPos == 5) {
                            if (isRed == 0)
                                redt1 = B5;
                            else
                                redt1 = R5;

                        } else if (finalPos == 6) {
                            if (isRed == 0)
                                redt1 = B6;
                            else
                                redt1 = R6;

                        } else if (finalPos == 7) {
                            if (isRed == 0)
                                redt1 = B7;
                            else
                                redt1 = R7;

                        } else if (finalPos == 8) {
                            if (isRed == 0)
                                redt1 = B8;
                            else
                                redt1 = R8;

                        } else if (finalPos == 9) {
                            if (isRed == 0)
                                redt1 = B9;
                            else
                                redt1 = R9;

                        } else if (finalPos == 10) {
                            if (isRed == 0)
                                redt1 = B10;
                            else
                                redt1 = R10;

                        } else if (finalPos == 11) {
                            if (isRed == 0)
                                redt1 = B11;
                            else
                                redt1 = R11;

                        } else if (finalPos == 12) {
                            if (isRed == 0)
                                redt1 = B12;
                            else
                                redt1 = R12;

                        } else if (finalPos == 13) {
                            if (isRed == 0)
                                redt1 = B13;
                            else
                                redt1 = R13;

                        } else if (finalPos == 14) {
                            if (isRed == 0)
                                redt1 = B14;
                            else
                                redt1 = R14;

                        } else if (finalPos == 15) {
                            if (isRed == 0)
                                redt1 = B15;
                            else
                                redt1 = R15;

                        } else if (finalPos == 16) {
                            if (isRed == 0)
                                redt1 = B16;
                            else
                                redt1 = R16;

                        } else if (finalPos == 17) {
                            if (isRed == 0)
                                redt1 = B17;
                            else
                                redt1 = R17;

                        } else if (finalPos == 18) {
                            if (isRed == 0)
                                redt1 = B18;
                            else
                                redt1 = R18;

                        } else if (finalPos == 19) {
                            if (isRed == 0)
                                redt1 = B19;
                            else
                                redt1 = R19;

                        } else if (finalPos == 20) {
                            if (isRed == 0)
                                redt1 = B20;
                            else
                                redt1 = R20;

                        } else if (finalPos == 21) {
                            if (isRed == 0)
                                redt1 = B21;
                            else
                                redt1 = R21;

                        } else if (finalPos == 22) {
                            if (isRed == 0)
                                redt1 = B22;
                            else
                                redt1 = R22;

                        } else if (finalPos == 23) {
                            if (isRed == 0)
                                redt1 = B23;
                            else
                                redt1 = R23;

                        } else if (finalPos == 24) {
                            if (isRed == 0)
                                redt1 = B24;
                            else
                                redt1 = R24;

                        } else if (finalPos == 25) {
                            if (isRed == 0)
                                redt1 = B25;
                            else
                                redt1 = R25;

                        }


                        // The overlay lookup below only matches black-side cells. On a red-side
                        // cell, lop stays null and no overlay is moved.
                        if (redt1 != null) {
                            LinearLayout lop = null;
                            if (redt1 == B1) {
                                lop = layout1;
                            } else if (redt1 == B2) {
                                lop = layout2;
                            } else if (redt1 == B3) {
                                lop = layout3;
                            } else if (redt1 == B4) {
                                lop = layout4;
                            } else if (redt1 == B5) {
                                lop = layout5;
                            } else if (redt1 == B6) {
                                lop = layout6;
                            } else if (redt1 == B7) {
                                lop = layout7;
                            } else if (redt1 == B8) {
                                lop = layout8;
                            } else if (redt1 == B9) {
                                lop = layout9;
                            } else if (redt1 == B10) {
                                lop = layout10;
                            } else if (redt1 == B11) {
                                lop = layout11;
                            } else if (redt1 == B12) {
                                lop = layout12;
                            } else if (redt1 == B13) {
                                lop = layout13;
                            } else if (redt1 == B14) {
                                lop = layout14;
                            } else if (redt1 == B15) {
                                lop = layout15;
                            } else if (redt1 == B16) {
                                lop = layout16;
                            } else if (redt1 == B17) {
                                lop = layout17;
                            } else if (redt1 == B18) {
                                lop = layout18;
                            } else if (redt1 == B19) {
                                lop = layout19;
                            } else if (redt1 == B20) {
                                lop = layout20;
                            } else if (redt1 == B21) {
                                lop = layout21;
                            } else if (redt1 == B22) {
                                lop = layout22;
                            } else if (redt1 == B23) {
                                lop = layout23;
                            } else if (redt1 == B24) {
                                lop = layout24;
                            } else if (redt1 == B25) {
                                lop = layout25;
                            }
                            // The matching overlay layout is detached before the pawn and ripple
                            // are added. It is re-added when the ripple ends, so it becomes the
                            // last child and is drawn above them. If it already has a parent at
                            // that point, it is left where it is.
                            if (lop != null) {
                                if (lop.getParent() != null) {
                                    ((ViewGroup) lop.getParent()).removeView(lop);
                                }

                            }


                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    buttonWidth,
                                    buttonHeight);
                            // -1 is RelativeLayout.TRUE, so this turns centring on.
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                            passedbutton.setLayoutParams(params);
                            redt1.addView(passedbutton);

                            // A pawn that reaches B25 is hidden, so it no longer shows on that
                            // cell. Only the black-side B25 is checked here.
                            if (redt1 == B25) {
                                passedbutton.setVisibility(View.GONE);
                            }

                            // A temporary overlay that fills the cell and plays a short reveal in
                            // the pawn's colour. It is removed again when the animation ends.
                            final RelativeLayout ripple = new RelativeLayout(ChaukaBaraComputer.this);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                            ripple.setLayoutParams(layoutParams);
                            redt1.addView(ripple);
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                ripple.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                ripple.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            // The reveal grows from the cell centre to a third of the cell's
                            // larger side. For example, a 120 x 90 cell gives a radius of 40.
                            Animator animator = ViewAnimationUtils.createCircularReveal(ripple, redt1.getWidth() / 2, redt1.getHeight() / 2, 0,
                                    Math.max(redt1.getWidth(), redt1.getHeight()) / 3);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.setDuration(100);
                            animator.start();
                            final LinearLayout finalLop = lop;
                            final RelativeLayout finalRedt1 = redt1;
                            // The listener is attached after start(). The end callback still
                            // arrives later on the UI thread, after the 100 ms run, so it is not
                            // missed.
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    ((ViewGroup) ripple.getParent()).removeView(ripple);

                                    if (finalLop != null) {
                                        if (finalLop.getParent() == null) {
                                            finalRedt1.addView(finalLop);
                                        }
                                    }

                                    // Only the final step of the move scores, and only if the
                                    // destination is B25. blackgoals or redgoals goes up by one
                                    // and is saved for the current match and team before the goal
                                    // markers are updated.
                                    if (finalPos == ms) {
                                        if (res == B25) {
                                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                                blackgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackgoals);
                                                if (blackgoals == 1) {

                                                    // Goal pop: scales goalani from 1 to 2.5 over 1000
                                                    // ms and then back again (one reverse repeat), so it
                                                    // lasts 2000 ms in total before it is hidden.
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();

                                                    // Goal markers are shown in order: the first goal
                                                    // shows circle 1, the second circle 2, and so on.
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 2) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 3) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 4) {
                                                    blackgoalcir4.setVisibility(View.VISIBLE);
                                                }

                                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                                redgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redgoals);

                                                if (redgoals == 1) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 2) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 3) {
                                                    final ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 4) {
                                                    redgoalcir4.setVisibility(View.VISIBLE);
                                                }


                                            }
                                            // Four goals on either side ends the match. The
                                            // winner's team ID and name are passed to finaldialog,
                                            // and clicks is incremented before the dialog.
                                            if (blackgoals == 4 || redgoals == 4) {
                                                if (blackgoals == 4) {
                                                    clicks++;
                                                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game", "0");
                                                } else {
                                                    clicks++;
                                                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game", "0");
                                                }

                                            }

                                        }

                                        // On a normal move the board is realigned after every
                                        // step. Roll clean-up and the turn change run only once
                                        // the final step has finished.
                                        if (not == 0) {
                                            allalignment();

                                            // The not == 0 part of this check is always true here,
                                            // because the enclosing branch already requires it.
                                            if (finalPos == ms && not == 0) {
                                                Log.e("kkkkkkkkk", "ms");

                                                // The rolls used by this move are removed for the
                                                // cell the pawn landed on. The remaining counts are
                                                // then rearranged and the turn passes on.
                                                removemovedpawnrolls(finalRedt1);

                                                reaarangingyellowcirclecountvalues();
                                                rollstrikechanging();

                                            }

                                        } else if (not == 1) {
                                            Log.e("kkkkkkkkk", "ms1");

                                            // The struck pawn's tag is read before it is
                                            // overwritten with 1. The old value is passed on as
                                            // the start index for sending that pawn home.
                                            final String str = Strikebutton.getTag().toString();
                                            Strikebutton.setTag(1);
                                            // Strike pop on strikeani: 1 to 2.5 and back, 2000 ms
                                            // in total. It runs alongside the return animation
                                            // started on the next line.
                                            ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                            int mDuration = 1000; //in millis
                                            va.setDuration(mDuration);
                                            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    strikeani.setScaleX((float) animation.getAnimatedValue());
                                                    strikeani.setScaleY((float) animation.getAnimatedValue());
                                                    strikeani.setVisibility(View.VISIBLE);

                                                }
                                            });
                                            va.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    strikeani.setVisibility(View.GONE);
                                                }
                                            });
                                            va.setRepeatCount(1);
                                            va.setRepeatMode(ValueAnimator.REVERSE);
                                            va.start();
                                            // Sends the struck pawn back home with not = 0, so
                                            // that return move goes through the normal-move path,
                                            // including the turn change at its end.
                                            blackorredtohome(Strikebutton, Homelayout, 0, str, res);


                                        }
                                    }
                                }


                            });
                        }

                    }

                };

                // Steps are only scheduled here. Each one runs later on the handler's thread,
                // after this method has already returned.
                handler.postDelayed(dialogRunnable, delayCount * 250);
            }
        }

    }

}
