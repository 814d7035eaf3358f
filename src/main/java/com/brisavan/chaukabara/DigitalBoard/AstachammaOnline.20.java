/*
 * Moves pawns for a two-team (black and red) online board game along two 25-cell paths, animating
 * each step and mirroring pawn positions to Firebase Realtime Database references. Each pawn
 * Button's tag holds its current cell number as text. centerinparentmathod first pushes all eight
 * tags to the database. It then walks one pawn cell by cell from a start number up to its tag on a
 * 250 ms timer, re-parenting it into each cell with a sound and a circular color reveal, and after
 * the last step either finishes a normal move or runs the strike path that sends another pawn
 * home. methodred takes a chosen pawn and the pending roll values in movevalue and hands each
 * reachable target cell to pawnred. Shared state includes movevalue, the goal counters, the mute
 * flag and the single MediaPlayer kept in mpk1.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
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
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

/**
 * Activity that hosts the board; every view, roll and counter below lives on the activity instance
 * and is shared between the move animation and target selection.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Board cells: B1..B25 form the black team's path and R1..R25 the red team's path, and cell
     * number i maps to Bi or Ri by the team of the moving pawn.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10
            , B11, B12, B13, B14, B15, B16, B17, B18, B19, B20,
            B21, B22, B23, B24, B25, R1, R2, R3, R4, R5, R6, R7, R8
            , R9, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20
            , R21, R22, R23, R24, R25;
    /**
     * Pawn buttons; each tag is the pawn's current cell number as a string, parsed with
     * Integer.parseInt, so a tag that is not a plain integer throws NumberFormatException.
     */
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;
    String type;
    Button blackbutton = null;
    /**
     * Pending roll values stored as numeric strings; methodred adds each one to a pawn's tag to
     * get target cells.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Cleared at the start of every methodred call before new targets are computed.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * The one MediaPlayer this class keeps; every sound first stops and releases the previous
     * player so at most one stored player is live at a time.
     */
    MediaPlayer mpk1 = null;

    /**
     * Database references written in pawn order: pawn1..pawn4 take black1..black4's tags and
     * pawn5..pawn8 take Red1..Red4's.
     */
    DatabaseReference pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8;
    /**
     * A value of 4 in either counter is read as that team having won when the last step of a move
     * finishes.
     */
    int blackgoals = 0, redgoals = 0;
    ImageView goalani, strikeani;
    /**
     * Sounds play only when this equals "1"; any other value, including the initial empty string,
     * keeps every effect silent.
     */
    String mute = "";

    /**
     * Per-cell layouts for the black path only: layoutN belongs to cell BN and is detached while a
     * pawn steps into that cell, then re-added after the reveal ends.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10
            , layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20,
            layout21, layout22, layout23, layout24, layout25;

    /**
     * Animates finalButton from cell strikingbuttionnumber + 1 up to the number in its tag, one
     * cell per 250 ms. placing 0 is a plain move; placing 1 is a strike, after which strikebutton
     * (sitting in strikepostion) is sent home through blackorredtohome with newparetn. The tag
     * must already hold the destination, since it is the walk's end point and the value written to
     * the database.
     */
    public void centerinparentmathod(Button finalButton, RelativeLayout newparetn, int placing, String strikingbuttionnumber, Button strikebutton, RelativeLayout strikepostion) {

        // Push all eight pawn positions before any animation starts, so the database holds the
        // final tags while the steps are still being drawn.
        pawn1.setValue(black1.getTag().toString());
        pawn2.setValue(black2.getTag().toString());
        pawn3.setValue(black3.getTag().toString());
        pawn4.setValue(black4.getTag().toString());
        pawn5.setValue(Red1.getTag().toString());
        pawn6.setValue(Red2.getTag().toString());
        pawn7.setValue(Red3.getTag().toString());
        pawn8.setValue(Red4.getTag().toString());
        // Step counter that sets each step's delay: the k-th scheduled step runs after k * 250 ms.
        int n = 0;
        String moves = "";
        for (int k = 0; k < movevalue.size(); k++) {
            if (moves.equals("")) {
                moves = movevalue.get(k);
            } else {
                moves = moves + "," + movevalue.get(k);
            }
        }

        // Team code shared by every step: 0 for any black pawn, 1 for everything else, chosen by
        // object identity rather than by tag.
        int type = 0;
        if (finalButton == black1 || finalButton == black2 || finalButton == black3 || finalButton == black4) {
            type = 0;
        } else {
            type = 1;
        }

        // The pawn's current size is captured once so each re-parent can rebuild its layout params
        // with the same width and height.
        int blackWidth = finalButton.getLayoutParams().width;
        int blackHeight = finalButton.getLayoutParams().height;

        int start = Integer.parseInt(strikingbuttionnumber);
        int end = Integer.parseInt(finalButton.getTag().toString());

        int ty = type;
        // Only a forward walk animates; if end is less than or equal to start, no step is
        // scheduled and the method returns after the database writes. Example: start 3 and end 6
        // schedule cells 4, 5 and 6 at 250, 500 and 750 ms.
        if (end > start) {
            // The no-argument Handler binds to the calling thread's Looper, so all steps run on
            // that thread in delay order.
            Handler handler = new Handler();
            for (int i = start + 1; i <= end; i++) {
                n = n + 1;
                // Copies of loop values captured by the Runnable, which can only read effectively
                // final locals.
                int finalI = i;
                int finalType1 = ty;
                int finalBlackWidth = blackWidth;
                int finalBlackHeight = blackHeight;
                int finalEnd = end;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Map the step number to the team's cell; a number outside 1..25 leaves
                        // newparent null and the whole step is skipped.
                        RelativeLayout newparent = null;
                        if (finalI == 1) {
                            if (finalType1 == 0) {
                                newparent = B1;
                            } else {
                                newparent = R1;
                            }
                        } else if (finalI == 2) {
                            if (finalType1 == 0) {
                                newparent = B2;
                            } else {
                                newparent = R2;
                            }
                        } else if (finalI == 3) {
                            if (finalType1 == 0) {
                                newparent = B3;
                            } else {
                                newparent = R3;
                            }
                        } else if (finalI == 4) {
                            if (finalType1 == 0) {
                                newparent = B4;
                            } else {
                                newparent = R4;
                            }
                        } else if (finalI == 5) {
                            if (finalType1 == 0) {
                                newparent = B5;
                            } else {
                                newparent = R5;
                            }
                        } else if (finalI == 6) {
                            if (finalType1 == 0) {
                                newparent = B6;
                            } else {
                                newparent = R6;
                            }
                        } else if (finalI == 7) {
                            if (finalType1 == 0) {
                                newparent = B7;
                            } else {
                                newparent = R7;
                            }
                        } else if (finalI == 8) {
                            if (finalType1 == 0) {
                                newparent = B8;
                            } else {
                                newparent = R8;
                            }
                        } else if (finalI == 9) {
                            if (finalType1 == 0) {
                                newparent = B9;
                            } else {
                                newparent = R9;
                            }
                        } else if (finalI == 10) {
                            if (finalType1 == 0) {
                                newparent = B10;
                            } else {
                                newparent = R10;
                            }
                        } else if (finalI == 11) {
                            if (finalType1 == 0) {
                                newparent = B11;
                            } else {
                                newparent = R11;
                            }
                        } else if (finalI == 12) {
                            if (finalType1 == 0) {
                                newparent = B12;
                            } else {
                                newparent = R12;
                            }
                        } else if (finalI == 13) {
                            if (finalType1 == 0) {
                                newparent = B13;
                            } else {
                                newparent = R13;
                            }
                        } else if (finalI == 14) {
                            if (finalType1 == 0) {
                                newparent = B14;
                            } else {
                                newparent = R14;
                            }
                        } else if (finalI == 15) {
                            if (finalType1 == 0) {
                                newparent = B15;
                            } else {
                                newparent = R15;
                            }
                        } else if (finalI == 16) {
                            if (finalType1 == 0) {
                                newparent = B16;
                            } else {
                                newparent = R16;
                            }
                        } else if (finalI == 17) {
                            if (finalType1 == 0) {
                                newparent = B17;
                            } else {
                                newparent = R17;
                            }
                        } else if (finalI == 18) {
                            if (finalType1 == 0) {
                                newparent = B18;
                            } else {
                                newparent = R18;
                            }
                        } else if (finalI == 19) {
                            if (finalType1 == 0) {
                                newparent = B19;
                            } else {
                                newparent = R19;
                            }
                        } else if (finalI == 20) {
                            if (finalType1 == 0) {
                                newparent = B20;
                            } else {
                                newparent = R20;
                            }
                        } else if (finalI == 21) {
                            if (finalType1 == 0) {
                                newparent = B21;
                            } else {
                                newparent = R21;
                            }
                        } else if (finalI == 22) {
                            if (finalType1 == 0) {
                                newparent = B22;
                            } else {
                                newparent = R22;
                            }
                        } else if (finalI == 23) {
                            if (finalType1 == 0) {
                                newparent = B23;
                            } else {
                                newparent = R23;
                            }
                        } else if (finalI == 24) {
                            if (finalType1 == 0) {
                                newparent = B24;
                            } else {
                                newparent = R24;
                            }
                        } else if (finalI == 25) {
                            if (finalType1 == 0) {
                                newparent = B25;
                            } else {
                                newparent = R25;
                            }
                        }


                        // Pick the layout that belongs to the destination cell; red cells have
                        // none, so removingChild stays null and nothing is detached or restored
                        // for them.
                        if (newparent != null) {
                            LinearLayout removingChild = null;
                            if (newparent == B1) {
                                removingChild = layout1;
                            } else if (newparent == B2) {
                                removingChild = layout2;
                            } else if (newparent == B3) {
                                removingChild = layout3;
                            } else if (newparent == B4) {
                                removingChild = layout4;
                            } else if (newparent == B5) {
                                removingChild = layout5;
                            } else if (newparent == B6) {
                                removingChild = layout6;
                            } else if (newparent == B7) {
                                removingChild = layout7;
                            } else if (newparent == B8) {
                                removingChild = layout8;
                            } else if (newparent == B9) {
                                removingChild = layout9;
                            } else if (newparent == B10) {
                                removingChild = layout10;
                            } else if (newparent == B11) {
                                removingChild = layout11;
                            } else if (newparent == B12) {
                                removingChild = layout12;
                            } else if (newparent == B13) {
                                removingChild = layout13;
                            } else if (newparent == B14) {
                                removingChild = layout14;
                            } else if (newparent == B15) {
                                removingChild = layout15;
                            } else if (newparent == B16) {
                                removingChild = layout16;
                            } else if (newparent == B17) {
                                removingChild = layout17;
                            } else if (newparent == B18) {
                                removingChild = layout18;
                            } else if (newparent == B19) {
                                removingChild = layout19;
                            } else if (newparent == B20) {
                                removingChild = layout20;
                            } else if (newparent == B21) {
                                removingChild = layout21;
                            } else if (newparent == B22) {
                                removingChild = layout22;
                            } else if (newparent == B23) {
                                removingChild = layout23;
                            } else if (newparent == B24) {
                                removingChild = layout24;
                            } else if (newparent == B25) {
                                removingChild = layout25;
                            }
                            // Detach the cell's own layout first so the pawn is the centered
                            // child; the parent check avoids removing a view that is already
                            // detached.
                            if (removingChild != null) {
                                if (removingChild.getParent() != null) {
                                    ((ViewGroup) removingChild.getParent()).removeView(removingChild);
                                }
                            }

                            ((ViewGroup) finalButton.getParent()).removeView(finalButton);

                            // Fresh params are required because params from the old parent cannot
                            // be reused, and -1 is RelativeLayout.TRUE, which turns
                            // CENTER_IN_PARENT on.
                            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(finalBlackWidth, finalBlackHeight);
                            para.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            finalButton.setLayoutParams(para);

                            newparent.addView(finalButton);

                            // A step sound per cell; the previous player is stopped only if
                            // playing but always released before a new one is created.
                            if (mute.equals("1")) {
                                if (mpk1 != null) {
                                    if (mpk1.isPlaying()) {
                                        mpk1.stop();
                                    }
                                    mpk1.release();
                                    mpk1 = null;
                                }
                                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.pawn);
                                mpk1.start();
                            }
                            RelativeLayout finalNewparent1 = newparent;
                            // Reaching B25 plays the goal sound, may run the goal pop animation
                            // and hides the pawn, which is never shown again by this method.
                            if (newparent == B25) {

                                if (mute.equals("1")) {
                                    if (mpk1 != null) {
                                        if (mpk1.isPlaying()) {
                                            mpk1.stop();
                                        }
                                        mpk1.release();
                                        mpk1 = null;
                                    }
                                    mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.goal);
                                    mpk1.start();
                                }

                                // The counter is only read here; this method never changes
                                // blackgoals or redgoals.
                                int goals = 0;
                                if (finalType1 == 0) {
                                    goals = blackgoals;
                                } else {
                                    goals = redgoals;
                                }
                                // The pop effect is skipped once the team already has 4 goals.
                                if (goals != 4) {
                                    // Scales goalani from 1.0 to 2.5 over 1000 ms and, with one
                                    // REVERSE repeat, back to 1.0, so the effect lasts about 2000
                                    // ms before it is hidden.
                                    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 2.5f);
                                    animator.setDuration(1000);
                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                            goalani.setScaleX((Float) valueAnimator.getAnimatedValue());
                                            goalani.setScaleY((Float) valueAnimator.getAnimatedValue());
                                            goalani.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    animator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            goalani.setVisibility(View.GONE);
                                        }
                                    });
                                    animator.setRepeatCount(1);
                                    animator.setRepeatMode(ValueAnimator.REVERSE);
                                    animator.start();
                                }
                                finalButton.setVisibility(View.GONE);
                            }

                            // Team-colored overlay filling the cell, revealed as a circle to flash
                            // the landing.
                            RelativeLayout overlay = new RelativeLayout(AstachammaOnline.this);
                            overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            newparent.addView(overlay);

                            if (finalButton == black1 || finalButton == black2 || finalButton == black3 || finalButton == black4) {
                                overlay.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (finalButton == Red1 || finalButton == Red2 || finalButton == Red3 || finalButton == Red4) {
                                overlay.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            RelativeLayout finalNewparent = newparent;
                            LinearLayout finalRemovingChild = removingChild;
                            // The reveal waits for the cell's next layout pass because
                            // createCircularReveal needs a measured, attached view; the listener
                            // removes itself so it fires once per step.
                            newparent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    v.removeOnLayoutChangeListener(this);

                                    // Posting delays the reveal until the current layout pass has
                                    // finished, so getWidth and getHeight hold final sizes.
                                    finalNewparent.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The circle grows from the cell center to one third
                                            // of its longer side. Example: a 90 x 120 cell gives
                                            // center (45, 60) and final radius 120 / 3 = 40.
                                            int centerX = finalNewparent.getWidth() / 2;
                                            int centerY = finalNewparent.getHeight() / 2;

                                            int endRadius = Math.max(finalNewparent.getWidth(), finalNewparent.getHeight());

                                            Animator anim = ViewAnimationUtils.createCircularReveal(overlay, centerX, centerY, 0, (endRadius / 3));
                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                            anim.setDuration(100);

                                            anim.start();
                                            LinearLayout finalRemovingChild2 = finalRemovingChild;
                                            RelativeLayout finalNewparent2 = finalNewparent;
                                            // The listener is attached after start, which still
                                            // works because the animation ends on a later frame.
                                            anim.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    ((ViewGroup) overlay.getParent()).removeView(overlay);

                                                    if (finalRemovingChild2 != null) {
                                                        if (finalRemovingChild2.getParent() == null) {
                                                            finalNewparent2.addView(finalRemovingChild2);
                                                        }
                                                    }
                                                    // Only the final step finishes the move; earlier
                                                    // steps end after restoring their cell.
                                                    if (finalI == finalEnd) {
                                                        // A win is checked before the placing branch, so the
                                                        // follow-up work for the move still runs after
                                                        // finaldialog is called.
                                                        if (blackgoals == 4 || redgoals == 4) {
                                                            if (blackgoals == 4) {
                                                                // Black's win uses team1ID and p1name, red's uses
                                                                // team2ID and p2name, both read from
                                                                // AstachammaStartMatch's static fields.
                                                                finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game");
                                                            } else {
                                                                finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game");
                                                            }
                                                        }
                                                        // Plain move: realign the board, then pass the
                                                        // landing cell to removemovedpawnrolls before the
                                                        // counts and the roll or strike state are updated.
                                                        if (placing == 0) {
                                                            allalignment();

                                                            if (finalI == finalEnd && placing == 0) {
                                                                Log.e("kkkkkkkkk", "ms");
                                                                removemovedpawnrolls(finalNewparent1);

                                                                reaarangingyellowcirclecountvalues();

                                                                rollstrikechanging();
                                                            }
                                                        } else if (placing == 1) {
                                                            if (mute.equals("1")) {
                                                                if (mpk1 != null) {
                                                                    if (mpk1.isPlaying()) {
                                                                        mpk1.stop();
                                                                    }
                                                                    mpk1.release();
                                                                    mpk1 = null;
                                                                }
                                                                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.strike);
                                                                mpk1.start();
                                                                MediaPlayer mp1;
                                                                mp1 = MediaPlayer.create(AstachammaOnline.this, R.raw.strike);
                                                                mp1.start();
                                                            }
                                                            // Same pop timing as the goal effect, about 2000 ms
                                                            // in total, applied to strikeani.
                                                            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 2.5f);
                                                            animator.setDuration(1000);
                                                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                                @Override
                                                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                                    strikeani.setScaleX((Float) valueAnimator.getAnimatedValue());
                                                                    strikeani.setScaleY((Float) valueAnimator.getAnimatedValue());
                                                                    strikeani.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            animator.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    strikeani.setVisibility(View.GONE);
                                                                }
                                                            });
                                                            animator.setRepeatCount(1);
                                                            animator.setRepeatMode(ValueAnimator.REVERSE);
                                                            animator.start();
                                                            Log.e("kkkkkkkkk", "ms1");
                                                            // Read the struck pawn's position before resetting
                                                            // it; the reset tag is an Integer, which still reads
                                                            // as "1" through getTag().toString().
                                                            String butt = strikebutton.getTag().toString();
                                                            strikebutton.setTag(Integer.valueOf(1));

                                                            {
                                                                // Sends the struck pawn home, passing its old
                                                                // position and the cell it was struck in.
                                                                blackorredtohome(strikebutton, strikepostion, 0, butt, newparetn);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                }, n * 250);
            }
        }
    }


    /**
     * Computes target cells for the chosen pawn from the current rolls: one target for each single
     * roll, plus one for the sum of all rolls when there is more than one. An empty movevalue
     * requests no targets.
     */
    public void methodred(Button finalButton) {
        layout.clear();
        removeanimationbackground();
        // Stored for later use by the move code; the field holds whichever pawn was chosen, red or
        // black.
        blackbutton = finalButton;
        Log.e("pw2" + type, "" + finalButton);
        Log.e("pw2" + type + "size", "" + movevalue.size());

        // One pawnred call per roll, passing the target cell, the roll's index and 0. Example: tag
        // "5" with rolls ["2", "4"] calls pawnred(7, 0, 0) and pawnred(9, 1, 0).
        for (int i = 0; i < movevalue.size(); i++) {
            pawnred(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);
        }
        // Combined target: for the example above, pos = 5 + 2 + 4 = 11 and reasonnumberposition =
        // 6, giving pawnred(11, 6, 1); the second argument here is the roll sum, not an index.
        if (movevalue.size() > 1) {
            int pos = Integer.parseInt(blackbutton.getTag().toString());
            int reasonnumberposition = 0;
            for (int i = 0; i < movevalue.size(); i++) {
                reasonnumberposition = reasonnumberposition + Integer.parseInt(movevalue.get(i));
                pos = pos + Integer.parseInt(movevalue.get(i));
            }
            pawnred(pos, reasonnumberposition, 1);
        }
    }
}
