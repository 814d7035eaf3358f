/*
 * Animates one game piece moving across a board of 25 numbered cells in two parallel sets, B1 to
 * B25 for black pieces and R1 to R25 for red ones. Foo holds the start position and the piece; its
 * start position is a string, and the piece's current tag is the destination. Foo runs all of its
 * work on the UI thread. A Handler schedules one hop per cell, so the piece visits every cell
 * between start and destination in either direction. Each hop reparents the button into the next
 * cell, flashes a coloured circular reveal and temporarily detaches that black cell's LinearLayout
 * overlay. When the hop onto the destination cell finishes its animation, allalignment() runs and
 * Foo's volatile value becomes 2.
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
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * The activity owns every board view as a separate field, and the move logic finds cells, overlays
 * and pieces by comparing references with ==, never by id. Every field below must therefore hold
 * the actual view instance that is on screen before a Foo runs.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Black pieces' path cells. The number in each name is the board position a piece tag or
     * previoustag refers to, so a piece at position n sits in Bn. Each Bn is paired with the
     * LinearLayout overlay layoutn by the lookup inside Foo.
     */
    RelativeLayout B1, B2, B3, B4, B5,
            B6, B7, B8, B9, B10,
            B11, B12, B13, B14, B15,
            B16, B17, B18, B19, B20, B21,
            B22, B23, B24, B25;
    /**
     * Red pieces' path cells, numbered like the B cells. They are chosen for every piece that is
     * not one of the four black buttons. No overlay is paired with them, because the overlay
     * lookup compares only against the B cells.
     */
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
    /**
     * Per-cell overlays for the black path. While a piece lands on Bn, layoutn is removed from its
     * parent and held aside. After the reveal animation ends it is added back, into the same cell
     * the piece now occupies.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6,
            layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14,
            layout15, layout16, layout17, layout18, layout19, layout20,
            layout21, layout22, layout23, layout24, layout25;

    /**
     * The eight movable pieces. Reference identity decides their colour (black1 to black4 versus
     * the rest) and, on a backward move's last cell, which side of the cell the piece is placed
     * against: 1 top, 2 right, 3 left, 4 bottom.
     */
    Button black1, black2, black3, black4,Red1,Red2,Red3,Red4;
    /**
     * Inset used as the single margin for all eight pieces when they are placed against a cell
     * edge on a backward move's final cell. LayoutParams margins are in pixels, so this value is
     * read as pixels too.
     */
    int blak1margin;

    /**
     * One move of one piece. Set previoustag and passedbutton, and update the button's tag to the
     * destination, before run() is called. run() may be called from any thread, because it only
     * hands work to the UI thread and returns at once; the move itself completes hundreds of
     * milliseconds later through delayed posts. Completion is published through value for a thread
     * that polls getValue().
     */
    public class Foo implements Runnable {
        /**
         * Starting board position as a decimal string. It is parsed with Integer.parseInt on the
         * UI thread, so a null or non-numeric value throws there rather than in the caller of
         * run().
         */
        String previoustag;
        /**
         * The piece to move. Its parent at the time of each hop is where it is taken from, so it
         * must already be attached to a cell. Its tag must hold the destination as a decimal
         * string.
         */
        Button passedbutton;
        /**
         * Written on the UI thread in an animation-end callback and read from other threads
         * through getValue(); volatile makes that write visible without locking. This class only
         * ever writes 2 and never clears it. A reused Foo therefore keeps reporting 2 from its
         * first finished move onward, and a move whose start and destination are equal never sets
         * it.
         */
        private volatile int value;

        /**
         * Returns 0 until a move of this instance finishes, and 2 afterwards, because the field
         * starts at the Java default of 0.
         */
        public int getValue()
        {
            return value;
        }

        /**
         * Everything that touches views is wrapped in runOnUiThread, so this method can be
         * scheduled on a worker thread or executor. The caller cannot wait on it directly and has
         * to observe value instead.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int colour;
                   // Colour is decided by identity against the four black buttons only. Any other
                   // button, including one that is not among the eight pieces, takes colour 1 and
                   // therefore moves along the R cells.
                   if(passedbutton == black1 || passedbutton == black2|| passedbutton == black3 ||passedbutton == black4)
                   {
                       colour=0;//its black
                   }
                   else
                   {
                       colour=1;//its red
                   }
                    // Size is captured once, before the first hop, from the button's current
                    // params. Every hop then builds fresh params from these numbers, so the piece
                    // keeps its size even though each new RelativeLayout.LayoutParams replaces the
                    // old rules and margins. MATCH_PARENT or WRAP_CONTENT constants would be
                    // copied through unchanged.
                    int width = passedbutton.getLayoutParams().width;
                    int height = passedbutton.getLayoutParams().height;
                    // finalTag is the start and future the destination. Example: previoustag "3"
                    // with the button tagged "7" takes the forward branch and hops into cells 4,
                    // 5, 6 and 7. Tag "1" would instead take the backward branch through 2 and 1.
                    int finalTag = Integer.parseInt(previoustag);
                    int future = Integer.parseInt(passedbutton.getTag().toString());
                    // Forward when the destination is higher and backward when it is lower. When
                    // the two are equal, neither branch runs: nothing moves, allalignment() is not
                    // called and value is left as it was.
                    if (future > finalTag) {
                        // The Handler is created inside the runOnUiThread block, so it binds to
                        // the main looper. All delayed hops therefore run on the UI thread, one
                        // after another in order of their delays.
                        Handler h = new Handler();
                        // The delay index starts at 0 and is incremented after each post. For the
                        // move from 3 to 7, the hops into cells 4, 5, 6 and 7 fire at 0, 250, 500
                        // and 750 ms.
                        int step = 0;
                        for (int os = finalTag + 1; os <= future; os++) {
                            // Loop variable and colour are copied into effectively final locals so
                            // each posted Runnable captures its own cell number rather than the
                            // changing loop counter.
                            int finalOs = os;
                            int finalColour = colour;
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout redt = null;
                                    // Maps the hop's position (1 to 25) and colour to a cell. A
                                    // position outside that range matches no branch and leaves
                                    // redt null, so that hop does nothing. If the destination
                                    // itself is out of range, no hop ever reaches the completion
                                    // code.
                                    if (finalOs == 1) {
                                        if (finalColour==0) {
                                            redt = B1;
                                        }
                                        else
                                        {
                                            redt=R1;
                                        }
                                    } else if (finalOs == 2) {
                                        if (finalColour==0) {
                                            redt = B2;
                                        }
                                        else
                                        {
                                            redt=R2;
                                        }
                                    } else if (finalOs == 3) {
                                        if (finalColour==0) {
                                            redt = B3;
                                        }
                                        else
                                        {
                                            redt=R3;
                                        }
                                    } else if (finalOs == 4) {
                                        if (finalColour==0) {
                                            redt = B4;
                                        }
                                        else
                                        {
                                            redt=R4;
                                        }
                                    } else if (finalOs == 5) {
                                        if (finalColour==0) {
                                            redt = B5;
                                        }
                                        else
                                        {
                                            redt=R5;
                                        }
                                    } else if (finalOs == 6) {
                                        if (finalColour==0) {
                                            redt = B6;
                                        }
                                        else
                                        {
                                            redt=R6;
                                        }
                                    } else if (finalOs == 7) {
                                        if (finalColour==0) {
                                            redt = B7;
                                        }
                                        else
                                        {
                                            redt=R7;
                                        }
                                    } else if (finalOs == 8) {
                                        if (finalColour==0) {
                                            redt = B8;
                                        }
                                        else
                                        {
                                            redt=R8;
                                        }
                                    } else if (finalOs == 9) {
                                        if (finalColour==0) {
                                            redt = B9;
                                        }
                                        else
                                        {
                                            redt=R9;
                                        }
                                    } else if (finalOs == 10) {
                                        if (finalColour==0) {
                                            redt = B10;
                                        }
                                        else
                                        {
                                            redt=R10;
                                        }
                                    } else if (finalOs == 11) {
                                        if (finalColour==0) {
                                            redt = B11;
                                        }
                                        else
                                        {
                                            redt=R11;
                                        }
                                    } else if (finalOs == 12) {
                                        if (finalColour==0) {
                                            redt = B12;
                                        }
                                        else
                                        {
                                            redt=R12;
                                        }
                                    } else if (finalOs == 13) {
                                        if (finalColour==0) {
                                            redt = B13;
                                        }
                                        else
                                        {
                                            redt=R13;
                                        }
                                    } else if (finalOs == 14) {
                                        if (finalColour==0) {
                                            redt = B14;
                                        }
                                        else
                                        {
                                            redt=R14;
                                        }
                                    } else if (finalOs == 15) {
                                        if (finalColour==0) {
                                            redt = B15;
                                        }
                                        else
                                        {
                                            redt=R15;
                                        }
                                    }
                                    else if (finalOs == 16) {
                                        if (finalColour==0) {
                                            redt = B16;
                                        }
                                        else
                                        {
                                            redt=R16;
                                        }
                                    }
                                    else if (finalOs == 17) {
                                        if (finalColour==0) {
                                            redt = B17;
                                        }
                                        else
                                        {
                                            redt=R17;
                                        }
                                    }
                                    else if (finalOs == 18) {
                                        if (finalColour==0) {
                                            redt = B18;
                                        }
                                        else
                                        {
                                            redt=R18;
                                        }
                                    }
                                    else if (finalOs == 19) {
                                        if (finalColour==0) {
                                            redt = B19;
                                        }
                                        else
                                        {
                                            redt=R19;
                                        }
                                    }
                                    else if (finalOs == 20) {
                                        if (finalColour==0) {
                                            redt = B20;
                                        }
                                        else
                                        {
                                            redt=R20;
                                        }
                                    }
                                    else if (finalOs == 21) {
                                        if (finalColour==0) {
                                            redt = B21;
                                        }
                                        else
                                        {
                                            redt=R21;
                                        }
                                    }
                                    else if (finalOs == 22) {
                                        if (finalColour==0) {
                                            redt = B22;
                                        }
                                        else
                                        {
                                            redt=R22;
                                        }
                                    }
                                    else if (finalOs == 23) {
                                        if (finalColour==0) {
                                            redt = B23;
                                        }
                                        else
                                        {
                                            redt=R23;
                                        }
                                    }
                                    else if (finalOs == 24) {
                                        if (finalColour==0) {
                                            redt = B24;
                                        }
                                        else
                                        {
                                            redt=R24;
                                        }
                                    }
                                    else if (finalOs == 25) {
                                        if (finalColour==0) {
                                            redt = B25;
                                        }
                                        else
                                        {
                                            redt=R25;
                                        }
                                    }
                                    // Skipping a null cell also skips the piece move, the reveal
                                    // and the completion check for this hop.
                                    if (redt != null) {
                                        LinearLayout finalLot = null;
                                        // The overlay is found only by matching redt against the B
                                        // cells. A red cell that is a separate object leaves
                                        // finalLot null, so red hops detach and restore nothing.
                                        if (redt == B1) {
                                            finalLot = layout1;
                                        } else if (redt == B2) {
                                            finalLot = layout2;
                                        } else if (redt == B3) {
                                            finalLot = layout3;
                                        } else if (redt == B4) {
                                            finalLot = layout4;
                                        } else if (redt == B5) {
                                            finalLot = layout5;
                                        } else if (redt == B6) {
                                            finalLot = layout6;
                                        } else if (redt == B7) {
                                            finalLot = layout7;
                                        } else if (redt == B8) {
                                            finalLot = layout8;
                                        } else if (redt == B9) {
                                            finalLot = layout9;
                                        } else if (redt == B10) {
                                            finalLot = layout10;
                                        }
                                        else if (redt == B11) {
                                            finalLot = layout11;
                                        }
                                        else if (redt == B12) {
                                            finalLot = layout12;
                                        }
                                        else if (redt == B13) {
                                            finalLot = layout13;
                                        }
                                        else if (redt == B14) {
                                            finalLot = layout14;
                                        }
                                        else if (redt == B15) {
                                            finalLot = layout15;
                                        }
                                        else if (redt == B16) {
                                            finalLot = layout16;
                                        }
                                        else if (redt == B17) {
                                            finalLot = layout17;
                                        }
                                        else if (redt == B18) {
                                            finalLot = layout18;
                                        }
                                        else if (redt == B19) {
                                            finalLot = layout19;
                                        }
                                        else if (redt == B20) {
                                            finalLot = layout20;
                                        }
                                        else if (redt == B21) {
                                            finalLot = layout21;
                                        }
                                        else if (redt == B22) {
                                            finalLot = layout22;
                                        }
                                        else if (redt == B23) {
                                            finalLot = layout23;
                                        }
                                        else if (redt == B24) {
                                            finalLot = layout24;
                                        }
                                        else if (redt == B25) {
                                            finalLot = layout25;
                                        }
                                        // The overlay is pulled out of the cell while the piece
                                        // and the reveal occupy it. The reference kept in finalLop
                                        // lets the animation-end callback put it back.
                                        if (finalLot != null) {
                                            if (finalLot.getParent() != null) {
                                                ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                                            }
                                        }
                                        final LinearLayout finalLop = finalLot;
                                        ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                        // The piece has just been detached from its previous cell,
                                        // because a View can have only one parent and addView on
                                        // an attached child throws IllegalStateException. New
                                        // params are needed because the old ones may carry edge
                                        // rules and margins from a previous final placement.
                                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                                        // -1 is RelativeLayout.TRUE. Every forward hop, including
                                        // the last one, centres the piece in the cell; edge
                                        // placement exists only on the backward path.
                                        params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                        passedbutton.setLayoutParams(params1);
                                        redt.addView(passedbutton);
                                        // Only the black path's B25 matches here; a red piece on
                                        // R25 stays visible. The hidden piece is still attached to
                                        // B25, so a later move can still find and detach it from
                                        // its parent.
                                        if (redt==B25) {
                                            // the last black cell hides the piece
                                            passedbutton.setVisibility(View.GONE);
                                        }
                                        // A full-size child added after the piece, so it draws on
                                        // top of it and of the cell. It carries the coloured flash
                                        // that the circular reveal expands, and it is removed
                                        // again when the animation ends.
                                        final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                        li.setLayoutParams(param);
                                        redt.addView(li);
                                        // Only the eight known pieces get a background. Any other
                                        // button leaves the flash view transparent, and the
                                        // animation then changes nothing visible.
                                        if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                        {
                                            li.setBackgroundResource(R.drawable.btn_bgback);
                                        }
                                        else
                                        {
                                            if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgred);
                                            }
                                        }

                                        final RelativeLayout finalRedt = redt;
                                        // addView requests a new layout, and the cell has no final
                                        // size until that pass runs. The listener fires on that
                                        // pass and removes itself, so each hop animates once. The
                                        // post then defers the reveal until the layout pass has
                                        // finished, so getWidth and getHeight are current.
                                        redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                            @Override
                                            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                view.removeOnLayoutChangeListener(this);
                                                finalRedt.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The reveal grows from the cell centre to a third
                                                        // of the cell's larger side. Example: a 120 by 90
                                                        // pixel cell gives centre (60, 45), finalRadius 120,
                                                        // and a reveal from 0 to 40 pixels over 100 ms.
                                                        int cx = finalRedt.getWidth() / 2;
                                                        int cy = finalRedt.getHeight() / 2;
                                                        int finalRadius = Math.max(finalRedt.getWidth(), finalRedt.getHeight());

                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 3);
                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        anim.setDuration(100);
                                                        anim.start();
                                                        anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                // The flash is discarded first, then the overlay is
                                                                // restored only if nothing has re-attached it
                                                                // already, since adding a view that has a parent
                                                                // throws IllegalStateException.
                                                                super.onAnimationEnd(animation);
                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop != null) {
                                                                    if (finalLop.getParent() == null) {
                                                                        finalRedt.addView(finalLop);
                                                                    }
                                                                }
                                                                // Only the hop whose position equals the destination
                                                                // completes the move. Earlier hops end without side
                                                                // effects, so allalignment() runs once per forward
                                                                // move and value becomes 2 only after the last
                                                                // animation ends, roughly 750 plus 100 ms in the
                                                                // example from 3 to 7.
                                                                if (finalOs == future) {
                                                                    allalignment();
                                                                    value=2;
                                                                    Log.e("kkkkkkkkk","ms1");
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }, 250 * step);
                            // Incremented after postDelayed, so the first forward hop is posted
                            // with no delay.
                            step = step + 1;
                        }
                    } else if (future < finalTag) {
                        // The backward delays differ from the forward ones: step starts at 1 and
                        // is incremented before use. Moving from 7 to 4 therefore hops into cells
                        // 6, 5 and 4 at 200, 300 and 400 ms.
                        Handler h = new Handler();
                        int step = 1;
                        // Counts down from one below the start to the destination inclusive, so
                        // every cell in between is visited in reverse order.
                        for (int os = finalTag - 1; os >= future; os--) {
                            int finalOs = os;
                            step++;
                            int finalColour = colour;
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout redt = null;
                                    // Same position and colour to cell mapping as the forward
                                    // path. Out-of-range positions leave redt null and the hop is
                                    // skipped.
                                    if (finalOs == 1) {
                                        if (finalColour==0) {
                                            redt = B1;
                                        }else
                                        {
                                            redt=R1;
                                        }
                                    } else if (finalOs == 2) {
                                        if (finalColour==0) {
                                            redt = B2;
                                        }else
                                        {
                                            redt=R2;
                                        }
                                    } else if (finalOs == 3) {
                                        if (finalColour==0) {
                                            redt = B3;
                                        }else
                                        {
                                            redt=R3;
                                        }
                                    } else if (finalOs == 4) {
                                        if (finalColour==0) {
                                            redt = B4;
                                        }else
                                        {
                                            redt=R4;
                                        }
                                    } else if (finalOs == 5) {
                                        if (finalColour==0) {

                                            redt = B5;
                                        }else
                                        {
                                            redt=R5;
                                        }
                                    } else if (finalOs == 6) {
                                        if (finalColour==0) {
                                            redt = B6;
                                        }else
                                        {
                                            redt=R6;
                                        }
                                    } else if (finalOs == 7) {
                                        if (finalColour==0) {
                                            redt = B7;
                                        }else
                                        {
                                            redt=R7;
                                        }
                                    } else if (finalOs == 8) {
                                        if (finalColour==0) {
                                            redt = B8;
                                        }else
                                        {
                                            redt=R8;
                                        }
                                    } else if (finalOs == 9) {
                                        if (finalColour==0) {
                                            redt = B9;
                                        }else
                                        {
                                            redt=R9;
                                        }
                                    } else if (finalOs == 10) {
                                        if (finalColour==0) {
                                            redt = B10;
                                        }else
                                        {
                                            redt=R10;
                                        }
                                    }
                                    else if (finalOs == 11) {
                                        if (finalColour==0) {
                                            redt = B11;
                                        }else
                                        {
                                            redt=R11;
                                        }
                                    }
                                    else if (finalOs == 12) {
                                        if (finalColour==0) {
                                            redt = B12;
                                        }else
                                        {
                                            redt=R12;
                                        }
                                    }
                                    else if (finalOs == 13) {
                                        if (finalColour==0) {
                                            redt = B13;
                                        }else
                                        {
                                            redt=R13;
                                        }
                                    }
                                    else if (finalOs == 14) {
                                        if (finalColour==0) {
                                            redt = B14;
                                        }else
                                        {
                                            redt=R14;
                                        }
                                    }
                                    else if (finalOs == 15) {
                                        if (finalColour==0) {
                                            redt = B15;
                                        }else
                                        {
                                            redt=R15;
                                        }
                                    }
                                    else if (finalOs == 16) {
                                        if (finalColour==0) {
                                            redt = B16;
                                        }else
                                        {
                                            redt=R16;
                                        }
                                    }
                                    else if (finalOs == 17) {
                                        if (finalColour==0) {
                                            redt = B17;
                                        }else
                                        {
                                            redt=R17;
                                        }
                                    }
                                    else if (finalOs == 18) {
                                        if (finalColour==0) {
                                            redt = B18;
                                        }else
                                        {
                                            redt=R18;
                                        }
                                    }
                                    else if (finalOs == 19) {
                                        if (finalColour==0) {
                                            redt = B19;
                                        }else
                                        {
                                            redt=R19;
                                        }
                                    }
                                    else if (finalOs == 20) {
                                        if (finalColour==0) {
                                            redt = B20;
                                        }else
                                        {
                                            redt=R20;
                                        }
                                    }
                                    else if (finalOs == 21) {
                                        if (finalColour==0) {
                                            redt = B21;
                                        }else
                                        {
                                            redt=R21;
                                        }
                                    }
                                    else if (finalOs == 22) {
                                        if (finalColour==0) {
                                            redt = B22;
                                        }else
                                        {
                                            redt=R22;
                                        }
                                    }
                                    else if (finalOs == 23) {
                                        if (finalColour==0) {
                                            redt = B23;
                                        }else
                                        {
                                            redt=R23;
                                        }
                                    }
                                    else if (finalOs == 24) {
                                        if (finalColour==0) {
                                            redt = B24;
                                        }else
                                        {
                                            redt=R24;
                                        }
                                    }
                                    else if (finalOs == 25) {
                                        if (finalColour==0) {
                                            redt = B25;
                                        }else
                                        {
                                            redt=R25;
                                        }
                                    }
                                    // Without a cell, the hop does nothing. If the destination
                                    // cell is missing, the backward move never reaches
                                    // allalignment() and value is never written.
                                    if (redt != null) {
                                        LinearLayout finalLot = null;

                                        // Same lookup as the forward path: only a B cell yields an
                                        // overlay, so red cells normally get none.
                                        if (redt == B1) {
                                            finalLot = layout1;
                                        } else if (redt == B2) {
                                            finalLot = layout2;
                                        } else if (redt == B3) {
                                            finalLot = layout3;
                                        } else if (redt == B4) {
                                            finalLot = layout4;
                                        } else if (redt == B5) {
                                            finalLot = layout5;
                                        } else if (redt == B6) {
                                            finalLot = layout6;
                                        } else if (redt == B7) {
                                            finalLot = layout7;
                                        } else if (redt == B8) {
                                            finalLot = layout8;
                                        } else if (redt == B9) {
                                            finalLot = layout9;
                                        } else if (redt == B10) {
                                            finalLot = layout10;
                                        }
                                        else if (redt == B11) {
                                            finalLot = layout11;
                                        }
                                        else if (redt == B12) {
                                            finalLot = layout12;
                                        }
                                        else if (redt == B13) {
                                            finalLot = layout13;
                                        }
                                        else if (redt == B14) {
                                            finalLot = layout14;
                                        }
                                        else if (redt == B15) {
                                            finalLot = layout15;
                                        }
                                        else if (redt == B16) {
                                            finalLot = layout16;
                                        }
                                        else if (redt == B17) {
                                            finalLot = layout17;
                                        }
                                        else if (redt == B18) {
                                            finalLot = layout18;
                                        }
                                        else if (redt == B19) {
                                            finalLot = layout19;
                                        }
                                        else if (redt == B20) {
                                            finalLot = layout20;
                                        }
                                        else if (redt == B21) {
                                            finalLot = layout21;
                                        }
                                        else if (redt == B22) {
                                            finalLot = layout22;
                                        }
                                        else if (redt == B23) {
                                            finalLot = layout23;
                                        }
                                        else if (redt == B24) {
                                            finalLot = layout24;
                                        }
                                        else if (redt == B25) {
                                            finalLot = layout25;
                                        }
                                        // The overlay is detached here on every backward hop. Each
                                        // branch below restores it in its animation-end callback
                                        // through the finalLot1 copy.
                                        if (finalLot != null) {
                                            if (finalLot.getParent() != null) {
                                                ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                                            }
                                        }
                                        // On the destination cell the piece is placed against a
                                        // cell edge instead of centred, and this hop alone
                                        // finishes the move. Unlike the forward path, there is no
                                        // B25 check here, so the piece stays visible on every
                                        // cell.
                                        if (finalOs == future) {
                                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                            // Edge placement is chosen by piece index, not by
                                            // colour, so black1 and Red1 share the top position
                                            // and so on. A button that is not one of the eight
                                            // gets params with only a size and no rules, which
                                            // places it at the cell's top-left corner.
                                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                                            // Pieces 1 sit centred horizontally at the top, inset
                                            // from the top by blak1margin. The margin is the same
                                            // value for both colours.
                                            if (passedbutton == black1 ||passedbutton== Red1) {
                                                params1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                if (passedbutton == black1) {
                                                    params1.setMargins(0, blak1margin, 0, 0);
                                                }else if(passedbutton== Red1)
                                                {
                                                    params1.setMargins(0, blak1margin, 0, 0);
                                                }
                                            } else if (passedbutton == black2 ||passedbutton== Red2) {
                                                // Pieces 2 sit on the right edge, centred
                                                // vertically, inset from the right by blak1margin.
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                                params1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                if (passedbutton == black2) {
                                                    params1.setMargins( 0,0,blak1margin,0);
                                                }
                                                else if (passedbutton == Red2) {
                                                    params1.setMargins( 0,0,blak1margin,0);
                                                }
                                            } else if (passedbutton == black3 ||passedbutton== Red3) {
                                                // Pieces 3 sit on the left edge, centred vertically,
                                                // inset from the left by blak1margin.
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                                params1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                if (passedbutton == black3) {
                                                    params1.setMargins(blak1margin, 0, 0,0);
                                                }
                                                if (passedbutton == Red3) {
                                                    params1.setMargins(blak1margin, 0, 0,0);
                                                }
                                            }
                                            else if(passedbutton==black4 || passedbutton== Red4)
                                            {
                                                // Pieces 4 sit centred horizontally on the bottom
                                                // edge, inset from the bottom by blak1margin. Across
                                                // the four indices, the four pieces of one colour
                                                // land at different sides of the same cell.
                                                params1.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                                                if (passedbutton == black4) {
                                                    params1.setMargins(0,0,0,blak1margin);
                                                }
                                                if (passedbutton == Red4) {
                                                    params1.setMargins(0,0,0,blak1margin);
                                                }
                                            }
                                            // The piece was detached from its previous cell just
                                            // above, because addView requires a child with no
                                            // parent.
                                            passedbutton.setLayoutParams(params1);
                                            redt.addView(passedbutton);

                                            // The destination flash is created like the forward
                                            // one, but it grows to half the cell's larger side
                                            // over 200 ms. For a 120 by 90 pixel cell that is a 60
                                            // pixel radius.
                                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            li.setLayoutParams(param);
                                            redt.addView(li);
                                            if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgback);
                                            }
                                            else
                                            {
                                                if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                                {
                                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                                }
                                            }

                                            final RelativeLayout finalRedt1 = redt;
                                            final LinearLayout finalLot1 = finalLot;
                                            // Same one-shot listener and post pair as the forward
                                            // path, so the reveal starts only after the new child
                                            // has been laid out and the cell has a real size.
                                            redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                @Override
                                                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                    view.removeOnLayoutChangeListener(this);
                                                    finalRedt1.post(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            int cx = finalRedt1.getWidth() / 2;
                                                            int cy = finalRedt1.getHeight() / 2;
                                                            int finalRadius = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());

                                                            Animator anim =
                                                                    ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                            anim.setDuration(200);
                                                            anim.start();
                                                            anim.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);

                                                                    ((ViewGroup) li.getParent()).removeView(li);
                                                                    // After the flash is removed, the detached overlay
                                                                    // is added back without checking its parent. The
                                                                    // move then completes: allalignment() runs and value
                                                                    // becomes 2 for any thread polling getValue().
                                                                    if (finalLot1 != null) {
                                                                        finalRedt1.addView(finalLot1);
                                                                    }
                                                                    // Runs once, when the destination cell's animation
                                                                    // ends. Intermediate backward hops never reach this
                                                                    // callback.
                                                                    allalignment();
                                                                    value=2;
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);

                                            // Intermediate backward cells centre the piece,
                                            // matching the forward path, so only the destination
                                            // hop uses edge placement.
                                            params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                                            passedbutton.setLayoutParams(params1);
                                            redt.addView(passedbutton);

                                            // Intermediate flash, shorter than the destination
                                            // one: half the larger side over 50 ms. Each hop's
                                            // reveal therefore finishes well before the next hop
                                            // is posted, 100 ms later.
                                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            li.setLayoutParams(param);
                                            redt.addView(li);
                                            if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgback);
                                            }
                                            else
                                            {
                                                if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                                {
                                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                                }
                                            }

                                            final RelativeLayout finalRedt1 = redt;
                                            final LinearLayout finalLot1 = finalLot;
                                            redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                @Override
                                                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                    view.removeOnLayoutChangeListener(this);
                                                    finalRedt1.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int cx = finalRedt1.getWidth() / 2;
                                                            int cy = finalRedt1.getHeight() / 2;
                                                            int finalRadius = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());

                                                            Animator anim =
                                                                    ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                            anim.setDuration(50);
                                                            anim.start();
                                                            anim.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);
                                                                    ((ViewGroup) li.getParent()).removeView(li);

                                                                    // The overlay is restored only when it has no
                                                                    // parent. Unlike the destination branch, this
                                                                    // callback does not call allalignment() or touch
                                                                    // value, so intermediate hops leave the move
                                                                    // incomplete.
                                                                    if (finalLot1 != null) {
                                                                        if (finalLot1.getParent() == null) {
                                                                            finalRedt1.addView(finalLot1);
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
                                }
                            }, 100 * step);
                        }
                    }
                }
            });
        }
    }
}
