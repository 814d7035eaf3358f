/*
 * Moves a board pawn backwards along its colour's path of cells, step by step with animation, and
 * puts it back at its home spot when it reaches the target cell. blackorredtohome first pushes
 * every pawn's current tag to its database reference, then schedules one delayed step per cell
 * between the present and target positions. Each step picks the cell view for that position from
 * the black (B) or red (R) set, temporarily detaches that cell's LinearLayout, moves the button,
 * and plays a circular reveal overlay. On the final step, when not is 0, it hands control to
 * allalignment, removemovedpawnrolls, reaarangingyellowcirclecountvalues and rollstrikechanging.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

/**
 * Activity holding the board views and the pawn buttons for the online game; every method here
 * reads and re-parents these shared view fields directly.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Path cells for black pawns, indexed 1 to 25 by position; the step code looks a cell up by
     * comparing the position number against each field in turn.
     */
    RelativeLayout B1, B2, B3,B4,B5,B6,B7,B8,B9,B10,B11,B12,B13,B14,
    B15,B16,B17,B18,B19,B20,B21,B22,B23,B24,B25;
    /**
     * Path cells for red pawns, same 1 to 25 numbering as the B cells; these have no paired
     * LinearLayout in the step code.
     */
    RelativeLayout R1, R2, R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,
            R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
    /**
     * The eight pawns; each button's tag holds a position number as text, and which field a button
     * is decides both its colour and its home slot.
     */
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;

    /**
     * Database references written in order from black1..black4 then Red1..Red4, so pawn1 mirrors
     * black1's tag and pawn8 mirrors Red4's tag.
     */
    DatabaseReference pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Distance from the home container's edge used for every pawn's home slot, whichever side that
     * slot sits on.
     */
    int blak1margin;

    /**
     * Overlay layouts paired with the black cells by number (layout7 goes with B7); a step
     * detaches the one on its cell and re-adds it after the reveal ends.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,layout16,layout17,layout18,layout19,
            layout20,layout21,layout22,layout23,layout24,layout25;
    /**
     * passedbutton is the pawn to move, res is the home container it ends up in, s is its present
     * position, and the button's own tag is the target position. not set to 0 turns on the
     * follow-up calls after the last step; striky is passed only to removemovedpawnrolls.
     */
    public void blackorredtohome(Button passedbutton, RelativeLayout res, int not, String s, RelativeLayout striky){
        // Every pawn's tag is written out before any animation starts, so the database already
        // holds the target position for passedbutton while it is still walking back.
        pawn1.setValue(black1.getTag().toString());
        pawn2.setValue(black2.getTag().toString());
        pawn3.setValue(black3.getTag().toString());
        pawn4.setValue(black4.getTag().toString());

        pawn5.setValue(Red1.getTag().toString());
        pawn6.setValue(Red2.getTag().toString());
        pawn7.setValue(Red3.getTag().toString());
        pawn8.setValue(Red4.getTag().toString());

        // Any button that is not one of the four black fields counts as red, so the cell set is
        // chosen by elimination.
        boolean red = passedbutton != black1 && passedbutton != black2 && passedbutton != black3 && passedbutton != black4;
        // The button's current size is captured once and reused for every new LayoutParams, so the
        // pawn keeps its size in each cell and at home.
        int wid = passedbutton.getLayoutParams().width;
        int hie = passedbutton.getLayoutParams().height;

        // Both positions must be integer text; a non-numeric tag or s throws NumberFormatException
        // before anything is scheduled.
        int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        int presenttag = Integer.parseInt(s);
        // Only a backward move is handled: if the target equals or exceeds the present position,
        // no step is scheduled and nothing moves.
        if (futuretag < presenttag) {
            // The Handler binds to the calling thread's looper, so this method must run on a
            // thread that has one; the steps then run there, which is where the views are touched.
            Handler handler = new Handler();

            // Walk the pawn back one cell at a time, 100 ms apart, until it reaches home
            int delaycount=0;
            // Example: present 7 and target 3 schedule positions 6, 5, 4 and 3 at 100, 200, 300
            // and 400 ms; only the step for 3 counts as final.
            for(int os=presenttag-1 ; os>=futuretag; os--){
                delaycount++;
                // os changes every loop pass, so each Runnable needs its own effectively final
                // copy to remember which cell it handles.
                int finalOs = os;
                boolean finalRed = red;
                int finalFuturetag = futuretag;
                int finalHie = hie;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stays null for any position outside 1 to 25, in which case the whole
                        // step, including the final home placement, does nothing.
                        RelativeLayout redt = null;
                            int getnumber = finalOs;
                            // Chooses the cell for this position from the red or black set
                            // according to finalRed.
                            if(getnumber ==1){
                                if(finalRed){
                                    redt = R1;
                                }else{
                                    redt = B1;
                                }
                            }else if(getnumber ==2){
                                if(finalRed){
                                    redt = R2;
                                }else{
                                    redt = B2;
                                }
                   }
                            else if(getnumber ==3){
                                if(finalRed){
                                    redt = R3;
                                }else{
                                    redt = B3;
                                }
                    }
                            else if(getnumber ==4){
                                if(finalRed){
                                    redt = R4;
                                }else{
                                    redt = B4;
                                }
                    }  else if(getnumber ==5){
                                if(finalRed){
                                    redt = R5;
                                }else{
                                    redt = B5;
                                }
                            }else if(getnumber ==6){
                                if(finalRed){
                                    redt = R6;
                                }else{
                                    redt = B6;
                                }
                    }
                            else if(getnumber ==7){
                                if(finalRed){
                                    redt = R7;
                                }else{
                                    redt = B7;
                                }
                    }
                            else if(getnumber ==8){
                                if(finalRed){
                                    redt = R8;
                                }else{
                                    redt = B8;
                                }
                    }
                            else if(getnumber ==9){
                                if(finalRed){
                                    redt = R9;
                                }else{
                                    redt = B9;
                                }
                    }
                            else if(getnumber ==10){
                                if(finalRed){
                                    redt = R10;
                                }else{
                                    redt = B10;
                                }
                    }
                            else if(getnumber ==11){
                                if(finalRed){
                                    redt = R11;
                                }else{
                                    redt = B11;
                                }
                    }
                            else if(getnumber ==12){
                                if(finalRed){
                                    redt = R12;
                                }else{
                                    redt = B12;
                                }
                    }
                            else if(getnumber ==13){
                                if(finalRed){
                                    redt = R13;
                                }else{
                                    redt = B13;
                                }
                    }
                            else if(getnumber ==14){
                                if(finalRed){
                                    redt = R14;
                                }else{
                                    redt = B14;
                                }
                    }
                            else if(getnumber ==15){
                                if(finalRed){
                                    redt = R15;
                                }else{
                                    redt = B15;
                                }
                    }
                            else if(getnumber ==16){
                                if(finalRed){
                                    redt = R16;
                                }else{
                                    redt = B16;
                                }
                    }
                            else if(getnumber ==17){
                                if(finalRed){
                                    redt = R17;
                                }else{
                                    redt = B17;
                                }
                    }
                            else if(getnumber ==18){
                                if(finalRed){
                                    redt = R18;
                                }else{
                                    redt = B18;
                                }
                    }
                            else if(getnumber ==19){
                                if(finalRed){
                                    redt = R19;
                                }else{
                                    redt = B19;
                                }
                    }
                            else if(getnumber ==20){
                                if(finalRed){
                                    redt = R20;
                                }else{
                                    redt = B20;
                                }
                    }
                            else if(getnumber ==21){
                                if(finalRed){
                                    redt = R21;
                                }else{
                                    redt = B21;
                                }
                    }
                            else if(getnumber ==22){
                                if(finalRed){
                                    redt = R22;
                                }else{
                                    redt = B22;
                                }
                    }
                            else if(getnumber ==23){
                                if(finalRed){
                                    redt = R23;
                                }else{
                                    redt = B23;
                                }
                    }
                            else if(getnumber ==24){
                                if(finalRed){
                                    redt = R24;
                                }else{
                                    redt = B24;
                                }
                    }
                            else if(getnumber ==25){
                                if(finalRed){
                                    redt = R25;
                                }else{
                                    redt = B25;
                                }
                    }

                            // The cell's paired LinearLayout is found by identity against the B
                            // fields only, so for a red cell lot stays null and nothing is
                            // detached or re-added.
                            if(redt !=null) {
                                LinearLayout lot = null;
                                if (redt == B1) {
                                    lot = layout1;
                                } else if (redt == B2) {
                                    lot = layout2;
                                } else if (redt == B3) {
                                    lot = layout3;
                                } else if (redt == B4) {
                                    lot = layout4;
                                } else if (redt == B5) {
                                    lot = layout5;
                                } else if (redt == B6) {
                                    lot = layout6;
                                } else if (redt == B7) {
                                    lot = layout7;
                                } else if (redt == B8) {
                                    lot = layout8;
                                } else if (redt == B9) {
                                    lot = layout9;
                                } else if (redt == B10) {
                                    lot = layout10;
                                } else if (redt == B11) {
                                    lot = layout11;
                                } else if (redt == B12) {
                                    lot = layout12;
                                } else if (redt == B13) {
                                    lot = layout13;
                                } else if (redt == B14) {
                                    lot = layout14;
                                } else if (redt == B15) {
                                    lot = layout15;
                                } else if (redt == B16) {
                                    lot = layout16;
                                } else if (redt == B17) {
                                    lot = layout17;
                                } else if (redt == B18) {
                                    lot = layout18;
                                } else if (redt == B19) {
                                    lot = layout19;
                                } else if (redt == B20) {
                                    lot = layout20;
                                } else if (redt == B21) {
                                    lot = layout21;
                                } else if (redt == B22) {
                                    lot = layout22;
                                } else if (redt == B23) {
                                    lot = layout23;
                                } else if (redt == B24) {
                                    lot = layout24;
                                } else if (redt == B25) {
                                    lot = layout25;
                                }
                                // Detaching the overlay layout here lets the pawn and reveal take
                                // over the cell; it is added back as the cell's last child once
                                // the reveal finishes.
                                if (lot != null) {
                                    ((ViewGroup) lot.getParent()).removeView(lot);
                                }


                            // On the last step the pawn goes to its home slot in res rather than
                            // into the cell, although the reveal still plays on that cell.
                            if(getnumber==finalFuturetag) {
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // Home placement depends on the pawn's number, not its colour: 1
                                // is top centre, 2 right centre, 3 left centre, 4 bottom centre,
                                // each inset by blak1margin from that edge.
                                RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(wid, finalHie);
                                if(passedbutton == black1 || passedbutton == Red1) {
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    if(passedbutton == black1) {
                                        layoutParams.setMargins(0, blak1margin, 0, 0);
                                    }else if(passedbutton == Red1){
                                        layoutParams.setMargins(0, blak1margin, 0, 0);
                                    }
                                }else if(passedbutton == black2 || passedbutton == Red2){
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                    if(passedbutton == black2) {
                                        layoutParams.setMargins(0, 0, blak1margin, 0);
                                    }else if(passedbutton == Red2){
                                        layoutParams.setMargins(0, 0, blak1margin, 0);
                                    }
                                }else if(passedbutton == black3 || passedbutton == Red3){
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                    if(passedbutton == black3) {
                                        layoutParams.setMargins(blak1margin, 0, 0, 0);
                                    }else if(passedbutton == Red3){
                                        layoutParams.setMargins(blak1margin, 0, 0, 0);
                                    }
                                }else if(passedbutton == black4 || passedbutton == Red4){
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,  RelativeLayout.TRUE);
                                    if(passedbutton == black4) {
                                        layoutParams.setMargins(0,0,   0, blak1margin);
                                    }else if(passedbutton == Red4){
                                        layoutParams.setMargins(0, 0,0, blak1margin);
                                    }
                                }
                                // The button was removed from its old parent just above, which a
                                // view needs before addView will accept it in a new parent.
                                passedbutton.setLayoutParams(layoutParams);
                                res.addView(passedbutton);

                                // Temporary full-size overlay in the pawn's colour, shown with a
                                // circular reveal to flash the cell and then removed.
                                RelativeLayout li = new RelativeLayout(AstachammaOnline.this);

                                RelativeLayout.LayoutParams laynm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                li.setLayoutParams(laynm);

                                // Adding the overlay makes the cell lay out again, which fires the
                                // layout listener registered below.
                                redt.addView(li);

                                if(passedbutton == black1||passedbutton == black2||passedbutton == black3||passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                }else if(passedbutton == Red1||passedbutton == Red2||passedbutton == Red3||passedbutton == Red4){
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                RelativeLayout finalRedt = redt;
                                LinearLayout finalLot = lot;
                                // Waits for the cell's next layout so getWidth and getHeight
                                // return real sizes for the reveal centre and radius.
                                redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // Removing itself first makes the listener fire once;
                                        // otherwise each later layout of this cell would start
                                        // another reveal.
                                        v.removeOnLayoutChangeListener(this);
                                        // Posting defers the reveal until after the current layout
                                        // pass has finished.
                                        finalRedt.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Example: a 120 by 100 cell gives centre (60, 50);
                                                // p is 120, so the reveal grows from radius 0 to 60.
                                                int cx = finalRedt.getWidth() / 2;
                                                int cy = finalRedt.getHeight() / 2;

                                                int p = Math.max(finalRedt.getWidth(), finalRedt.getHeight());

                                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, p / 2);
                                                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                                                // The final step's reveal lasts 200 ms, longer than
                                                // the 50 ms used for intermediate steps.
                                                anim.setDuration(200);
                                                anim.start();

                                                // All clean-up runs when the reveal ends, so the
                                                // overlay, the detached layout and the follow-up
                                                // game calls wait for the animation.
                                                anim.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);

                                                        // Null for red pawns, so only black cells get a
                                                        // layout put back.
                                                        if(finalLot !=null) {
                                                            finalRedt.addView(finalLot);
                                                        }

                                                        // With not set to anything other than 0 the pawn
                                                        // still goes home, but the realignment and
                                                        // roll/strike updates are skipped.
                                                        if(not==0) {
                                                            allalignment();
                                                        }

                                                        // Runs once, after the pawn is home and allalignment
                                                        // has run: first removemovedpawnrolls with striky,
                                                        // then reaarangingyellowcirclecountvalues, then
                                                        // rollstrikechanging.
                                                        if(not==0) {
                                                            removemovedpawnrolls(striky);
                                                            reaarangingyellowcirclecountvalues();
                                                            rollstrikechanging();
                                                        }
                                                    }
                                                });

                                            }
                                        });
                                    }
                                });
                            }else{
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // An intermediate step centres the pawn in the cell for this
                                // position; the next step, 100 ms later, removes it from here
                                // again.
                                RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(wid, finalHie);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                passedbutton.setLayoutParams(layoutParams);

                                redt.addView(passedbutton);


                                // Same colour overlay as the final step, but shown for each cell
                                // the pawn passes through.
                                RelativeLayout li = new RelativeLayout(AstachammaOnline.this);

                                RelativeLayout.LayoutParams laynm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                li.setLayoutParams(laynm);

                                redt.addView(li);

                                if(passedbutton == black1||passedbutton == black2||passedbutton == black3||passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                }else if(passedbutton == Red1||passedbutton == Red2||passedbutton == Red3||passedbutton == Red4){
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }

                                RelativeLayout finalRedt1 = redt;
                                LinearLayout finalLot1 = lot;
                                // Same once-only layout wait as the final step, so the reveal uses
                                // the cell's laid-out size.
                                redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt1.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                int cx = finalRedt1.getWidth() / 2;
                                                int cy = finalRedt1.getHeight() / 2;

                                                int p = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());
                                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, p / 2);
                                                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                                                // Kept short at 50 ms, so it finishes well before
                                                // the next step arrives 100 ms later.
                                                anim.setDuration(50);
                                                anim.start();

                                                anim.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);

                                                        // Puts the black cell's detached layout back as its
                                                        // last child; intermediate steps make no follow-up
                                                        // game calls.
                                                        if(finalLot1 !=null) {
                                                            finalRedt1.addView(finalLot1);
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
                },  delaycount*100);
            }

        }
    }
}
