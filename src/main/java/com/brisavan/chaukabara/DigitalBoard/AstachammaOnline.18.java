/*
 * Animates board pieces between numbered cells, one cell at a time, for an online race game with
 * four black and four red pieces. Each piece travels its own 25-cell track: B1–B25 for the black
 * buttons and R1–R25 for every other button. The caller sets a button's tag to its new position
 * and passes its old position as text. centerinparentmathodonline then schedules one delayed step
 * per cell between the two positions. Each step re-parents the button into the next cell, plays a
 * short circular flash over that cell, and detaches and re-attaches that cell's overlay layout. A
 * forward walk ends by reading all eight positions from mainPlatRef and starting further moves
 * through centerinparentmathoddone. A backward walk plays the strike effects and leaves the piece
 * at an edge slot of its final cell.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;

/**
 * Activity that holds every board view, piece button, sound player and counter that the movement
 * code reads and changes; all of these are fields shared by the scheduled step runnables.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Overlay layouts paired by number with the black-track cells: layoutN belongs to BN. A step
     * detaches the overlay while the piece enters that cell and re-attaches it when the flash
     * ends.
     */
    LinearLayout layout25, layout24, layout23, layout22, layout21, layout20, layout19, layout18,
            layout17, layout16, layout15, layout14, layout13, layout12, layout11,
            layout10, layout9, layout8, layout7, layout6, layout5, layout4, layout3, layout2, layout1;
    /**
     * Cells of the track for every non-black piece. Position n maps to Rn by its numeric suffix,
     * and a position outside 1 to 25 maps to no cell.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6,
            R7, R8, R9, R10, R11, R12, R13,
            R14, R15, R16, R17, R18, R19, R20,
            R21, R22, R23, R24, R25;

    /**
     * Cells of the black track, mapped by position the same way. B25 is the only cell the forward
     * path treats as the goal.
     */
    RelativeLayout B1, B2, B3, B4, B5,
            B6, B7, B8, B9, B10, B11,
            B12, B13, B14, B15, B16,
            B17, B18, B19, B20, B21,
            B22, B23, B24, B25;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Database location read once at the end of every forward walk. Its children pawn1 to pawn4
     * hold the black pieces' positions and pawn5 to pawn8 the red pieces', all as integer text.
     */
    DatabaseReference mainPlatRef;
    /**
     * The single player slot for every sound. Each new sound first stops and releases the player
     * held here, so at most one player is alive at a time.
     */
    MediaPlayer mpk1 = null;
    /**
     * The strike and goal counters are only read by the movement code: strikes fill the two strike
     * texts, and goals choose which goal circles to show and whether the goal animation plays.
     */
    int redstrike = 0;
    int blackstrike = 0;
    int blackgoals = 0;
    int redgoals = 0;
    Button black1, black2, black3, black4;
    Button Red1, Red2, Red3, Red4;
    Button redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4;
    Button blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;
    /**
     * Effect images that each animation scales from 1 to 2.5 and back, shows while running and
     * hides with GONE when done.
     */
    ImageView strikeani, goalani;
    /**
     * Inset in pixels from the cell edge, used only when a struck piece comes to rest; every piece
     * uses the same inset and differs only in which edge it sits against.
     */
    int blak1margin;
    /**
     * Sounds play only when this holds exactly "1"; with the empty default, every sound is
     * skipped.
     */
    String mute = "";
    TextView redstriketext, blackstriketext;

    // Moves a piece step by step from position s to the position stored in its tag,
    // forward with goal effects or backward after a strike.
    public void centerinparentmathodonline(final Button passedbutton, final String s) {
        // true for red pieces, which walk along the R cells
        boolean moveforward = false;
        // The piece kind is decided by identity against black1 to black4; any other button, the
        // red ones included, walks the R cells.
        if (passedbutton != black1 && passedbutton != black2 && passedbutton != black3 && passedbutton != black4) {
            moveforward = true;
        }
        // The current width and height are saved because every step replaces the button's
        // LayoutParams with a new object, which would otherwise lose the size.
        final int intendedwidthofbutton = passedbutton.getLayoutParams().width;
        final int intendedlengthofbutton = passedbutton.getLayoutParams().height;
        // s is the start position and the tag must already hold the destination. Both must parse
        // as integers or Integer.parseInt throws. The tag may be a String or an Integer, and
        // toString gives the digits in either case.
        final int intended = Integer.parseInt(s);
        final int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        // A higher destination walks forward, a lower one is a strike that walks back, and an
        // equal one does nothing at all.
        if (futuretag > intended) {
            // The handler binds to the calling thread's looper, so every step runs on that thread;
            // since the steps touch views, this must be the UI thread.
            Handler handler = new Handler();
            int time = 0;
            // The start cell is not revisited. For example, intended 3 and futuretag 6 schedule
            // steps 4, 5 and 6 at 0, 250 and 500 ms, so the first step runs as soon as the looper
            // is free.
            for (int postion = intended + 1; postion <= futuretag; postion++) {
                // Per-iteration copies let each anonymous runnable capture its own position and
                // direction.
                int finalOs = postion;
                final boolean finalMoveforward = moveforward;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // Maps the step's position to a cell on the piece's own track. A position
                        // outside 1 to 25 leaves this null, and the whole step is then skipped,
                        // including the final-step work.
                        RelativeLayout redt2 = null;
                        if (finalMoveforward) {
                            if (finalOs == 1) {
                                redt2 = R1;
                            } else if (finalOs == 2) {
                                redt2 = R2;
                            } else if (finalOs == 3) {
                                redt2 = R3;
                            } else if (finalOs == 4) {
                                redt2 = R4;
                            } else if (finalOs == 5) {
                                redt2 = R5;
                            } else if (finalOs == 6) {
                                redt2 = R6;
                            } else if (finalOs == 7) {
                                redt2 = R7;
                            } else if (finalOs == 8) {
                                redt2 = R8;
                            } else if (finalOs == 9) {
                                redt2 = R9;
                            } else if (finalOs == 10) {
                                redt2 = R10;
                            } else if (finalOs == 11) {
                                redt2 = R11;
                            } else if (finalOs == 12) {
                                redt2 = R12;
                            } else if (finalOs == 13) {
                                redt2 = R13;
                            } else if (finalOs == 14) {
                                redt2 = R14;
                            } else if (finalOs == 15) {
                                redt2 = R15;
                            } else if (finalOs == 16) {
                                redt2 = R16;
                            } else if (finalOs == 17) {
                                redt2 = R17;
                            } else if (finalOs == 18) {
                                redt2 = R18;
                            } else if (finalOs == 19) {
                                redt2 = R19;
                            } else if (finalOs == 20) {
                                redt2 = R20;
                            } else if (finalOs == 21) {
                                redt2 = R21;
                            } else if (finalOs == 22) {
                                redt2 = R22;
                            } else if (finalOs == 23) {
                                redt2 = R23;
                            } else if (finalOs == 24) {
                                redt2 = R24;
                            } else if (finalOs == 25) {
                                redt2 = R25;
                            }
                        } else {
                            if (finalOs == 1) {
                                redt2 = B1;
                            } else if (finalOs == 2) {
                                redt2 = B2;
                            } else if (finalOs == 3) {
                                redt2 = B3;
                            } else if (finalOs == 4) {
                                redt2 = B4;
                            } else if (finalOs == 5) {
                                redt2 = B5;
                            } else if (finalOs == 6) {
                                redt2 = B6;
                            } else if (finalOs == 7) {
                                redt2 = B7;
                            } else if (finalOs == 8) {
                                redt2 = B8;
                            } else if (finalOs == 9) {
                                redt2 = B9;
                            } else if (finalOs == 10) {
                                redt2 = B10;
                            } else if (finalOs == 11) {
                                redt2 = B11;
                            } else if (finalOs == 12) {
                                redt2 = B12;
                            } else if (finalOs == 13) {
                                redt2 = B13;
                            } else if (finalOs == 14) {
                                redt2 = B14;
                            } else if (finalOs == 15) {
                                redt2 = B15;
                            } else if (finalOs == 16) {
                                redt2 = B16;
                            } else if (finalOs == 17) {
                                redt2 = B17;
                            } else if (finalOs == 18) {
                                redt2 = B18;
                            } else if (finalOs == 19) {
                                redt2 = B19;
                            } else if (finalOs == 20) {
                                redt2 = B20;
                            } else if (finalOs == 21) {
                                redt2 = B21;
                            } else if (finalOs == 22) {
                                redt2 = B22;
                            } else if (finalOs == 23) {
                                redt2 = B23;
                            } else if (finalOs == 24) {
                                redt2 = B24;
                            } else if (finalOs == 25) {
                                redt2 = B25;
                            }
                        }
                        // Every view change below needs a cell, so an unmapped position is a
                        // silent no-op.
                        if (redt2 != null) {
                            LinearLayout lot = null;


                            // Only B cells have a paired overlay, and the match is by identity. On
                            // the R track lot stays null, so nothing is detached or restored
                            // there.
                            if (redt2 == B1) {
                                lot = layout1;
                            } else if (redt2 == B2) {
                                lot = layout2;
                            } else if (redt2 == B3) {
                                lot = layout3;
                            } else if (redt2 == B4) {
                                lot = layout4;
                            } else if (redt2 == B5) {
                                lot = layout5;
                            } else if (redt2 == B6) {
                                lot = layout6;
                            } else if (redt2 == B7) {
                                lot = layout7;
                            } else if (redt2 == B8) {
                                lot = layout8;
                            } else if (redt2 == B9) {
                                lot = layout9;
                            } else if (redt2 == B10) {
                                lot = layout10;
                            } else if (redt2 == B11) {
                                lot = layout11;
                            } else if (redt2 == B12) {
                                lot = layout12;
                            } else if (redt2 == B13) {
                                lot = layout13;
                            } else if (redt2 == B14) {
                                lot = layout14;
                            } else if (redt2 == B15) {
                                lot = layout15;
                            } else if (redt2 == B16) {
                                lot = layout16;
                            } else if (redt2 == B17) {
                                lot = layout17;
                            } else if (redt2 == B18) {
                                lot = layout18;
                            } else if (redt2 == B19) {
                                lot = layout19;
                            } else if (redt2 == B20) {
                                lot = layout20;
                            } else if (redt2 == B21) {
                                lot = layout21;
                            } else if (redt2 == B22) {
                                lot = layout22;
                            } else if (redt2 == B23) {
                                lot = layout23;
                            } else if (redt2 == B24) {
                                lot = layout24;
                            } else if (redt2 == B25) {
                                lot = layout25;
                            }

                            if (lot != null) {
                                // The overlay is detached before the piece enters and re-added
                                // after the flash. Because addView appends, it ends up as the
                                // cell's last child and is drawn above the piece.
                                if (lot.getParent() != null) {
                                    ((ViewGroup) lot.getParent()).removeView(lot);

                                }
                            }
                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            // The button must leave its old cell first because a view can have
                            // only one parent; it must also be attached already, or the getParent
                            // cast above fails.
                            final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);
                            // -1 is RelativeLayout.TRUE, so the piece sits centred while it passes
                            // through a cell.
                            rlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            passedbutton.setLayoutParams(rlp);
                            final RelativeLayout finalRedt2 = redt2;
                            final LinearLayout finalLot = lot;
                            // The piece is appended as the cell's newest child, after any views
                            // already in the cell.
                            redt2.addView(passedbutton);

                            // Step sound: any previous sound is cut off so rapid steps never stack
                            // players.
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
                            // A goal is detected by identity with B25, so this branch runs only
                            // for a step that lands on that exact cell.
                            if (redt2 == B25) {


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
                                // Picks the moving side's goal counter by the same colour flag
                                // that chose the track.
                                int g;
                                if (finalMoveforward) {
                                    g = redgoals;
                                } else {
                                    g = blackgoals;
                                }
                                // The goal animation is skipped when that side's counter already
                                // reads 4; this method never changes the counter, so its value
                                // comes from elsewhere.
                                if (g != 4) {
                                    // The animation scales from 1.0 to 2.5 over 1000 ms, then
                                    // repeats once in reverse back to 1.0, so the effect is
                                    // visible for about 2000 ms before the end listener hides it.
                                    ValueAnimator animator2 = ValueAnimator.ofFloat(1.00f, 2.50f);
                                    animator2.setDuration(1000);

                                    animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            goalani.setScaleX((Float) animation.getAnimatedValue());
                                            goalani.setScaleY((Float) animation.getAnimatedValue());
                                            // Visibility is set on every frame, so the image
                                            // appears with the first update, not when the animator
                                            // is created.
                                            goalani.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    animator2.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            goalani.setVisibility(View.GONE);
                                        }

                                    });
                                    animator2.setRepeatCount(1);
                                    animator2.setRepeatMode(ValueAnimator.REVERSE);
                                    animator2.start();
                                }


                                // A piece that reaches the goal is hidden but stays a child of
                                // B25.
                                passedbutton.setVisibility(View.GONE);

                            }

                            // Temporary full-size flash layer, added after the piece so it covers
                            // the cell. It is tinted by the piece's colour and removed once the
                            // reveal ends.
                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                            li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            redt2.addView(li);

                            // Colour is chosen by identity; a button that is neither black nor red
                            // gets a layer with no background.
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                li.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                li.setBackgroundResource(R.drawable.btn_bgred);
                            }


                            // The reveal needs the cell's real size after the views were added.
                            // The listener fires on the next layout, removes itself so it runs
                            // only once, and post defers the work until that layout pass has
                            // finished.
                            redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    v.removeOnLayoutChangeListener(this);
                                    finalRedt2.post(new Runnable() {
                                        public void run() {
                                            // Get the center for the clipping circle.
                                            final int cx = finalRedt2.getWidth() / 2;
                                            final int cy = finalRedt2.getHeight() / 2;

                                            // Get the final radius for the clipping circle.
                                            final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                            // Create the animator for this view (the start radius is zero).
                                            Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 3);
                                            // The reveal grows from the centre to a third of the
                                            // larger side in 100 ms. For example, a 90 by 60 cell
                                            // gives centre (45, 30) and an end radius of 90 / 3 =
                                            // 30.
                                            anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                            anim2.setDuration(100);
                                            anim2.start();
                                            // The listener is added after start, but both happen
                                            // in this same runnable before any frame runs, so the
                                            // end callback is still delivered.
                                            anim2.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    ((ViewGroup) li.getParent()).removeView(li);
                                                    // The overlay is re-added only if it is still
                                                    // detached, so a cell that another step already
                                                    // restored is not added twice.
                                                    if (finalLot != null) {
                                                        if (finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                    }
                                                    // Only the reveal of the last step starts the sync
                                                    // below; the intermediate steps just move and flash.
                                                    if (finalOs == futuretag) {


                                                        // A one-time read of the whole node; registration
                                                        // returns at once and the callback arrives later on
                                                        // the main thread.
                                                        mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                                            @Override
                                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                                // The first four children belong to black1 to black4
                                                                // and the next four to Red1 to Red4, in the order
                                                                // the loop below pairs them.
                                                                String pawn1 = dataSnapshot.child("pawn1").getValue(String.class);
                                                                String pawn2 = dataSnapshot.child("pawn2").getValue(String.class);
                                                                String pawn3 = dataSnapshot.child("pawn3").getValue(String.class);
                                                                String pawn4 = dataSnapshot.child("pawn4").getValue(String.class);
                                                                String rpawn1 = dataSnapshot.child("pawn5").getValue(String.class);
                                                                String rpawn2 = dataSnapshot.child("pawn6").getValue(String.class);
                                                                String rpawn3 = dataSnapshot.child("pawn7").getValue(String.class);
                                                                String rpawn4 = dataSnapshot.child("pawn8").getValue(String.class);


                                                                // iterate through values 1 to 8
                                                                if (pawn1 != null && !pawn1.isEmpty()) {
                                                                    // The snapshot is applied only when pawn1 holds
                                                                    // text. Whenever it does, the other seven children
                                                                    // must also hold integer text, because each is
                                                                    // passed straight to Integer.parseInt.
                                                                    for (int i = 1; i <= 8; i++) {
                                                                        Button passedbutton = null;
                                                                        String os = "";
                                                                        if (i == 1) {
                                                                            passedbutton = black1;
                                                                            os = pawn1;

                                                                        } else if (i == 2) {
                                                                            passedbutton = black2;
                                                                            os = pawn2;
                                                                        } else if (i == 3) {
                                                                            passedbutton = black3;
                                                                            os = pawn3;
                                                                        } else if (i == 4) {
                                                                            passedbutton = black4;
                                                                            os = pawn4;
                                                                        } else if (i == 5) {
                                                                            passedbutton = Red1;
                                                                            os = rpawn1;
                                                                        } else if (i == 6) {
                                                                            passedbutton = Red2;
                                                                            os = rpawn2;
                                                                        } else if (i == 7) {
                                                                            passedbutton = Red3;
                                                                            os = rpawn3;
                                                                        } else if (i == 8) {
                                                                            passedbutton = Red4;
                                                                            os = rpawn4;
                                                                        }


                                                                        if (passedbutton != null) {
                                                                            // The old tag text is kept before the tag is
                                                                            // overwritten, because it becomes the start position
                                                                            // of any follow-up move.
                                                                            String s2 = passedbutton.getTag().toString();
                                                                            Log.e("ls", s2);
                                                                            // The new position is stored as an Integer; later
                                                                            // reads use toString, which gives the same digits
                                                                            // back.
                                                                            passedbutton.setTag(Integer.parseInt(os));

                                                                            Log.e("ls1", os);
                                                                            // Only pieces whose stored text differs from the
                                                                            // current tag are moved, using their old tag as the
                                                                            // start. For example, tag "4" against "7" starts a
                                                                            // move from 4, while equal values leave the piece
                                                                            // alone.
                                                                            if (!s2.equals(os)) {

                                                                                centerinparentmathoddone(passedbutton, s2);

                                                                            }
                                                                        }


                                                                    }


                                                                }

                                                            }

                                                            // A failed read is ignored: no positions change and
                                                            // nothing retries.
                                                            @Override
                                                            public void onCancelled(DatabaseError databaseError) {

                                                            }
                                                        });

                                                        // These run right after the read is registered, not
                                                        // inside its callback, so they do not wait for the
                                                        // positions applied above.
                                                        done();


                                                        allalignment();
                                                        // The goal circles are refreshed only when the
                                                        // moving piece's tag reads "25", and the circles of
                                                        // both sides are refreshed together.
                                                        if (passedbutton.getTag().toString().equals("25")) {

                                                            // The circles are cumulative: a count of n shows
                                                            // circles 1 to n. A count of 0 or above 4 shows
                                                            // none, and no branch ever hides a circle.
                                                            if (blackgoals == 1) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 2) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 3) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                                blackgoalcir3.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 4) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                                blackgoalcir4.setVisibility(View.VISIBLE);
                                                                blackgoalcir3.setVisibility(View.VISIBLE);
                                                            }

                                                            // The red circles follow the same cumulative rule as
                                                            // the black ones.
                                                            if (redgoals == 1) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 2) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 3) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                                redgoalcir3.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 4) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                                redgoalcir3.setVisibility(View.VISIBLE);

                                                                redgoalcir4.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                        Log.e("kkkkkkkkk", "ms1");
                                                    }
                                                }
                                            });


                                        }
                                    });
                                }
                            });

                        }
                    }
                }, time * 250);

                // Each forward step is spaced 250 ms after the previous one.
                time = time + 1;

            }
        } else if (futuretag < intended) {
            // Strike sound, played once before any backward step, and only when mute is "1".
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
            }

            // The strike effect has the same 1.0 to 2.5 and back shape as the goal effect, about
            // 2000 ms in total.
            ValueAnimator animator2 = ValueAnimator.ofFloat(1.00f, 2.50f);
            animator2.setDuration(1000);

            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    strikeani.setScaleX((Float) animation.getAnimatedValue());
                    strikeani.setScaleY((Float) animation.getAnimatedValue());
                    strikeani.setVisibility(View.VISIBLE);
                }
            });
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    strikeani.setVisibility(View.GONE);
                }

            });
            animator2.setRepeatCount(1);
            animator2.setRepeatMode(ValueAnimator.REVERSE);
            animator2.start();

            // The texts show the counters as they already stand; the backward walk itself never
            // changes them.
            redstriketext.setText(String.valueOf(redstrike));
            blackstriketext.setText(String.valueOf(blackstrike));
            Handler handler = new Handler();
            // time starts at 1 and is incremented before use, so the first backward step waits 200
            // ms. For example, intended 7 and futuretag 4 schedule steps 6, 5 and 4 at 200, 300
            // and 400 ms.
            int time = 1;
            // The destination itself is included. A destination of 0 or below maps to no cell, so
            // that last step is skipped and the closing alignment and done calls never run.
            for (int postion = intended - 1; postion >= futuretag; postion--) {
                time = time + 1;
                int finalOs = postion;
                final boolean finalMoveforward1 = moveforward;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        RelativeLayout redt2 = null;

                        // The backward walk picks its track by the same colour flag as the forward
                        // walk.
                        if (finalMoveforward1) {
                            if (finalOs == 1) {
                                redt2 = R1;
                            } else if (finalOs == 2) {
                                redt2 = R2;
                            } else if (finalOs == 3) {
                                redt2 = R3;
                            } else if (finalOs == 4) {
                                redt2 = R4;
                            } else if (finalOs == 5) {
                                redt2 = R5;
                            } else if (finalOs == 6) {
                                redt2 = R6;
                            } else if (finalOs == 7) {
                                redt2 = R7;
                            } else if (finalOs == 8) {
                                redt2 = R8;
                            } else if (finalOs == 9) {
                                redt2 = R9;
                            } else if (finalOs == 10) {
                                redt2 = R10;
                            } else if (finalOs == 11) {
                                redt2 = R11;
                            } else if (finalOs == 12) {
                                redt2 = R12;
                            } else if (finalOs == 13) {
                                redt2 = R13;
                            } else if (finalOs == 14) {
                                redt2 = R14;
                            } else if (finalOs == 15) {
                                redt2 = R15;
                            } else if (finalOs == 16) {
                                redt2 = R16;
                            } else if (finalOs == 17) {
                                redt2 = R17;
                            } else if (finalOs == 18) {
                                redt2 = R18;
                            } else if (finalOs == 19) {
                                redt2 = R19;
                            } else if (finalOs == 20) {
                                redt2 = R20;
                            } else if (finalOs == 21) {
                                redt2 = R21;
                            } else if (finalOs == 22) {
                                redt2 = R22;
                            } else if (finalOs == 23) {
                                redt2 = R23;
                            } else if (finalOs == 24) {
                                redt2 = R24;
                            } else if (finalOs == 25) {
                                redt2 = R25;
                            }
                        } else {
                            if (finalOs == 1) {
                                redt2 = B1;
                            } else if (finalOs == 2) {
                                redt2 = B2;
                            } else if (finalOs == 3) {
                                redt2 = B3;
                            } else if (finalOs == 4) {
                                redt2 = B4;
                            } else if (finalOs == 5) {
                                redt2 = B5;
                            } else if (finalOs == 6) {
                                redt2 = B6;
                            } else if (finalOs == 7) {
                                redt2 = B7;
                            } else if (finalOs == 8) {
                                redt2 = B8;
                            } else if (finalOs == 9) {
                                redt2 = B9;
                            } else if (finalOs == 10) {
                                redt2 = B10;
                            } else if (finalOs == 11) {
                                redt2 = B11;
                            } else if (finalOs == 12) {
                                redt2 = B12;
                            } else if (finalOs == 13) {
                                redt2 = B13;
                            } else if (finalOs == 14) {
                                redt2 = B14;
                            } else if (finalOs == 15) {
                                redt2 = B15;
                            } else if (finalOs == 16) {
                                redt2 = B16;
                            } else if (finalOs == 17) {
                                redt2 = B17;
                            } else if (finalOs == 18) {
                                redt2 = B18;
                            } else if (finalOs == 19) {
                                redt2 = B19;
                            } else if (finalOs == 20) {
                                redt2 = B20;
                            } else if (finalOs == 21) {
                                redt2 = B21;
                            } else if (finalOs == 22) {
                                redt2 = B22;
                            } else if (finalOs == 23) {
                                redt2 = B23;
                            } else if (finalOs == 24) {
                                redt2 = B24;
                            } else if (finalOs == 25) {
                                redt2 = B25;
                            }
                        }

                        if (redt2 != null) {
                            LinearLayout lot = null;


                            if (redt2 == B1) {
                                lot = layout1;
                            } else if (redt2 == B2) {
                                lot = layout2;
                            } else if (redt2 == B3) {
                                lot = layout3;
                            } else if (redt2 == B4) {
                                lot = layout4;
                            } else if (redt2 == B5) {
                                lot = layout5;
                            } else if (redt2 == B6) {
                                lot = layout6;
                            } else if (redt2 == B7) {
                                lot = layout7;
                            } else if (redt2 == B8) {
                                lot = layout8;
                            } else if (redt2 == B9) {
                                lot = layout9;
                            } else if (redt2 == B10) {
                                lot = layout10;
                            } else if (redt2 == B11) {
                                lot = layout11;
                            } else if (redt2 == B12) {
                                lot = layout12;
                            } else if (redt2 == B13) {
                                lot = layout13;
                            } else if (redt2 == B14) {
                                lot = layout14;
                            } else if (redt2 == B15) {
                                lot = layout15;
                            } else if (redt2 == B16) {
                                lot = layout16;
                            } else if (redt2 == B17) {
                                lot = layout17;
                            } else if (redt2 == B18) {
                                lot = layout18;
                            } else if (redt2 == B19) {
                                lot = layout19;
                            } else if (redt2 == B20) {
                                lot = layout20;
                            } else if (redt2 == B21) {
                                lot = layout21;
                            } else if (redt2 == B22) {
                                lot = layout22;
                            } else if (redt2 == B23) {
                                lot = layout23;
                            } else if (redt2 == B24) {
                                lot = layout24;
                            } else if (redt2 == B25) {
                                lot = layout25;
                            }

                            // Detaching the overlay here is undone in the reveal's end callback,
                            // just as on the forward path.
                            if (lot != null) {
                                if (lot.getParent() != null) {

                                    ((ViewGroup) lot.getParent()).removeView(lot);
                                }


                            }

                            // The last backward step parks the piece at an edge slot; every
                            // earlier step just centres it.
                            if (finalOs == futuretag) {


                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // A fresh LayoutParams is built from the saved size, so rules from
                                // the previous cell do not carry over.
                                final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);

                                // Each piece number has its own slot: piece 1 sits top-centre, 2
                                // on the right, 3 on the left and 4 bottom-centre, each inset by
                                // blak1margin. Black and red pieces with the same number use the
                                // same slot, so the four pieces of one side rest at different
                                // edges of a shared cell.
                                if (passedbutton == black1 || passedbutton == Red1) {
                                    rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                    if (passedbutton == black1) {
                                        rlp.setMargins(0, blak1margin, 0, 0);
                                    } else if (passedbutton == Red1) {
                                        rlp.setMargins(0, blak1margin, 0, 0);
                                    }
                                } else if (passedbutton == black2 || passedbutton == Red2) {
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                    rlp.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                                    if (passedbutton == black2) {
                                        rlp.setMargins(0, 0, blak1margin, 0);
                                    } else if (passedbutton == Red2) {
                                        rlp.setMargins(0, 0, blak1margin, 0);
                                    }

                                } else if (passedbutton == black3 || passedbutton == Red3) {
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                    rlp.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                                    if (passedbutton == black3) {
                                        rlp.setMargins(blak1margin, 0, 0, 0);
                                    } else if (passedbutton == Red3) {
                                        rlp.setMargins(blak1margin, 0, 0, 0);
                                    }


                                } else if (passedbutton == black4 || passedbutton == Red4) {


                                    rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                                    if (passedbutton == black4) {
                                        rlp.setMargins(0, 0, 0, blak1margin);
                                    } else if (passedbutton == Red4) {
                                        rlp.setMargins(0, 0, 0, blak1margin);
                                    }
                                }
                                // The new slot takes effect when the button is added to the cell
                                // on the next lines.
                                passedbutton.setLayoutParams(rlp);
                                final RelativeLayout finalRedt2 = redt2;
                                final LinearLayout finalLot = lot;
                                redt2.addView(passedbutton);


                                // The flash layer for the final cell, tinted by colour in the same
                                // way as on the forward path.
                                final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                redt2.addView(li);

                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                // The flash again waits for the layout that follows the
                                // re-parenting, then runs once.
                                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt2.post(new Runnable() {
                                            public void run() {
                                                // Get the center for the clipping circle.
                                                final int cx = finalRedt2.getWidth() / 2;
                                                final int cy = finalRedt2.getHeight() / 2;

                                                // Get the final radius for the clipping circle.
                                                final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                                // Create the animator for this view (the start radius is zero).
                                                Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                // The final backward flash reaches half the larger
                                                // side in 200 ms. For example, a 90 by 60 cell gives
                                                // a radius of 45.
                                                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                anim2.setDuration(200);
                                                anim2.start();
                                                anim2.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);
                                                        if (finalLot != null && finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                        // The piece's settling ends with alignment and then
                                                        // done, the reverse of the forward path's order; no
                                                        // database read happens after a strike.
                                                        allalignment();
                                                        done();

                                                    }
                                                });


                                            }
                                        });
                                    }
                                });
                            } else {
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // Intermediate backward steps centre the piece and do not run the
                                // final-step work.
                                final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);
                                rlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                passedbutton.setLayoutParams(rlp);
                                final RelativeLayout finalRedt2 = redt2;
                                final LinearLayout finalLot = lot;
                                redt2.addView(passedbutton);


                                final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                redt2.addView(li);

                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt2.post(new Runnable() {
                                            public void run() {
                                                // Get the center for the clipping circle.
                                                final int cx = finalRedt2.getWidth() / 2;
                                                final int cy = finalRedt2.getHeight() / 2;

                                                // Get the final radius for the clipping circle.
                                                final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                                // Create the animator for this view (the start radius is zero).
                                                Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                // At 50 ms the flash is shorter than the 100 ms
                                                // between backward steps, so it normally ends before
                                                // the next step moves the piece.
                                                anim2.setDuration(50);
                                                anim2.start();
                                                anim2.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);
                                                        // The overlay is restored only if still detached,
                                                        // matching the guard used by the other reveals.
                                                        if (finalLot != null && finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                    }
                                                });


                                            }
                                        });
                                    }
                                });
                            }


                        }

                    }
                }, time * 100);


            }

        }


    }
}
