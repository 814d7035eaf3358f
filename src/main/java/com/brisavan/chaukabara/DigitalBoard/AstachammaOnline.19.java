/*
 * Moves a token button into one of two 25-cell grids of RelativeLayout cells and then plays a
 * short circular reveal over the cell it lands in. The token's tag, an integer from 1 to 25, picks
 * the cell. Whether the button is one of the four black tokens picks the B grid or the R grid. For
 * a B cell, a paired LinearLayout is detached first and put back only after the reveal ends, so it
 * ends up above the token. The goal counters are read here, not changed: when the moved token's
 * tag is 25, they decide how many goal circles each side shows.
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

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Cell Bn and Rn match tag value n. B cells receive black tokens and R cells receive every
     * other button. Tag 25 is the cell whose arrival triggers the goal-circle update.
     */
    RelativeLayout B1,B2,B3,B4,B5,B6,B7,B8,B9,B10,B11,B12,B13,B14,B15,B16,B17,B18,B19,B20,B21,B22,B23,B24,B25,
            R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
            /**
             * A count from 1 to 4 shows that many goal circles for the side once a tag-25 move
             * finishes. A count of 0, or any value above 4, leaves the circles as they are.
             */
            int blackgoals=0,redgoals=0;
    /**
     * black1 to black4 are matched by reference equality. Any other button, Red1 to Red4 included,
     * is routed to the R grid.
     */
    Button   blackgoalcir1,blackgoalcir2,blackgoalcir3,blackgoalcir4,black1,black2,black3,black4,
    Red1,Red2,Red3,Red4,redgoalcir1,redgoalcir2,redgoalcir3,redgoalcir4;
    /**
     * Places the token, centred, in the cell named by its tag and keeps its old width and height.
     * It then covers the cell with a coloured layer that is revealed in a growing circle once the
     * cell is next laid out. The button must have a parent at call time, because it is removed
     * from that parent before being added to the cell. A tag outside 1 to 25 selects no cell, and
     * the call then changes nothing.
     */
    public void centerinparentmathoddone(Button passedbutton, String rt) {
        // black tokens go to the B cells, all others to the R cells
        boolean isdown=false;
         if (passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4) {
             isdown=true;
         }
        // The sizes are read before the button is detached so the new centred params can reuse
        // them. A MATCH_PARENT or WRAP_CONTENT value carries over as that constant.
        int widththen=passedbutton.getLayoutParams().width;
        int heightthen=passedbutton.getLayoutParams().height;
        // The result is discarded, but a non-numeric rt throws NumberFormatException here, before
        // any view changes.
        Integer.parseInt(rt);
        // The tag must be set and hold an int string. For example, "7" sends the token to B7 or
        // R7.
        int futuretag=Integer.parseInt(passedbutton.getTag().toString());
        new Handler();
        // The condition holds only while ms1 equals futuretag, so the body runs exactly once, with
        // ms1 = futuretag.
        for(int ms1=futuretag;ms1==futuretag;ms1++) {
            RelativeLayout redt2=null;
            if(ms1==1){
                if (isdown) {
                    redt2=B1;
                }
                else {
                    redt2=R1;
                }
            }else if(ms1==2){
                if (isdown) {
                    redt2=B2;
                }
                else {
                    redt2=R2;
                }
            }else if(ms1==3){
                if (isdown) {
                    redt2=B3;
                }
                else {
                    redt2=R3;
                }
            }else if(ms1==4){
                if (isdown) {
                    redt2=B4;
                }
                else {
                    redt2=R4;
                }
            }else if(ms1==5){
                if (isdown) {
                    redt2=B5;
                }
                else {
                    redt2=R5;
                }
            }else if(ms1==6){
                if (isdown) {
                    redt2=B6;
                }
                else {
                    redt2=R6;
                }
            }else if(ms1==7){
                if (isdown) {
                    redt2=B7;
                }
                else {
                    redt2=R7;
                }
            }else if(ms1==8){
                if (isdown) {
                    redt2=B8;
                }
                else {
                    redt2=R8;
                }
            }else if(ms1==9){
                if (isdown) {
                    redt2=B9;
                }
                else {
                    redt2=R9;
                }
            }
            else if(ms1==10){
                if (isdown) {
                    redt2=B10;
                }
                else {
                    redt2=R10;
                }
            }
            else if(ms1==11){
                if (isdown) {
                    redt2=B11;
                }
                else {
                    redt2=R11;
                }
            }
            else if(ms1==12){
                if (isdown) {
                    redt2=B12;
                }
                else {
                    redt2=R12;
                }
            }
            else if(ms1==13){
                if (isdown) {
                    redt2=B13;
                }
                else {
                    redt2=R13;
                }
            }
            else if(ms1==14){
                if (isdown) {
                    redt2=B14;
                }
                else {
                    redt2=R14;
                }
            }
            else if(ms1==15){
                if (isdown) {
                    redt2=B15;
                }
                else {
                    redt2=R15;
                }
            }
            else if(ms1==16){
                if (isdown) {
                    redt2=B16;
                }
                else {
                    redt2=R16;
                }
            }
            else if(ms1==17){
                if (isdown) {
                    redt2=B17;
                }
                else {
                    redt2=R17;
                }
            }
            else if(ms1==18){
                if (isdown) {
                    redt2=B18;
                }
                else {
                    redt2=R18;
                }
            }
            else if(ms1==19){
                if (isdown) {
                    redt2=B19;
                }
                else {
                    redt2=R19;
                }
            }
            else if(ms1==20){
                if (isdown) {
                    redt2=B20;
                }
                else {
                    redt2=R20;
                }
            }
            else if(ms1==21){
                if (isdown) {
                    redt2=B21;
                }
                else {
                    redt2=R21;
                }
            }
            else if(ms1==22){
                if (isdown) {
                    redt2=B22;
                }
                else {
                    redt2=R22;
                }
            }
            else if(ms1==23){
                if (isdown) {
                    redt2=B23;
                }
                else {
                    redt2=R23;
                }
            }
            else if(ms1==24){
                if (isdown) {
                    redt2=B24;
                }
                else {
                    redt2=R24;
                }
            }
            else if(ms1==25){
                if (isdown) {
                    redt2=B25;
                }
                else {
                    redt2=R25;
                }
            }
            // Only B cells have a paired LinearLayout. For an R cell, lot stays null and the
            // detach and re-attach steps are skipped.
            if(redt2!=null) {
                LinearLayout lot=null;
                if (redt2==B1) {lot=layout1;  }
                else if (redt2==B2) {lot=layout2; }
                else if (redt2==B3) {lot=layout3; }
                else if (redt2==B4) {lot=layout4; }
                else if (redt2==B5) {lot=layout5; }
                else if (redt2==B6) {lot=layout6; }
                else if (redt2==B7) {lot=layout7; }
                else if (redt2==B8) {lot=layout8; }
                else if (redt2==B9) {lot=layout9; }
                else if (redt2==B10) {lot=layout10; }
                else if (redt2==B11) {lot=layout11; }
                else if (redt2==B12) {lot=layout12; }
                else if (redt2==B13) {lot=layout13; }
                else if (redt2==B14) {lot=layout14; }
                else if (redt2==B15) {lot=layout15; }
                else if (redt2==B16) {lot=layout16; }
                else if (redt2==B17) {lot=layout17; }
                else if (redt2==B18) {lot=layout18; }
                else if (redt2==B19) {lot=layout19; }
                else if (redt2==B20) {lot=layout20; }
                else if (redt2==B21) {lot=layout21; }
                else if (redt2==B22) {lot=layout22; }
                else if (redt2==B23) {lot=layout23; }
                else if (redt2==B24) {lot=layout24; }
                else if (redt2==B25) {lot=layout25; }
                final LinearLayout finalLot=lot;
                if (finalLot!=null){
                    // The layout is taken off its current parent now so that adding it back after
                    // the reveal does not throw the IllegalStateException that addView raises for
                    // a child that already has a parent.
                    if (finalLot.getParent() != null)
                        ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                }
                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                // New RelativeLayout params are built so the CENTER_IN_PARENT rule applies inside
                // the cell. The value -1 equals RelativeLayout.TRUE.
                RelativeLayout.LayoutParams linear=new RelativeLayout.LayoutParams(widththen,heightthen);
                linear.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                passedbutton.setLayoutParams(linear);
                redt2.addView(passedbutton);
                // A black token that reaches B25 is hidden instead of drawn. A token placed in R25
                // stays visible.
                if(redt2==B25){
                    passedbutton.setVisibility(View.GONE);
                }
                final RelativeLayout finalRedt2 = redt2;
                    // The full-size overlay is added after the token, so it draws above it while
                    // the reveal runs. It is removed when the animation ends.
                    final RelativeLayout li=new RelativeLayout(AstachammaOnline.this);
                    li.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    redt2.addView(li);
                // A button that is neither a black nor a Red token leaves the overlay with no
                // background, but the overlay is still revealed and removed.
                if (passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4) {
                    li.setBackgroundResource(R.drawable.btn_bgback);
                }
                else if (passedbutton==Red1||passedbutton==Red2||passedbutton==Red3||passedbutton==Red4) {
                    li.setBackgroundResource(R.drawable.btn_bgred);
                }
                // A copy of the loop index so the anonymous classes can capture it, because they
                // may only use effectively final locals.
                final int os = ms1;
                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself on its first call, so the reveal plays once
                        // per move, after the layout pass caused by the added views. Later layouts
                        // of the same cell do not replay it.
                        v.removeOnLayoutChangeListener(this);
                        // Posting delays the reveal until the current layout pass has finished,
                        // when the cell's width and height are settled.
                        finalRedt2.post(new Runnable() {
                            @Override
                            public void run() {
                                /*center and final size of animation*/
                                int cx = finalRedt2.getWidth() / 2;
                                int cy = finalRedt2.getHeight() / 2;
                                // Example: a 90 by 120 cell gives cx 45, cy 60 and finalRadius
                                // 120. Integer division then makes the circle grow from 0 to 40
                                // pixels over 100 ms.
                                int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());
                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius/3);
                                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                anim.setDuration(100);
                                anim.start();
                                // A final copy of lot so the end listener can attach it again.
                                final LinearLayout finalLop=finalLot;
                                anim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        ((ViewGroup) li.getParent()).removeView(li);

                                        // The layout is added back only if it is still detached,
                                        // and only after the overlay is removed. It therefore
                                        // returns to the B cell as its last child, above the
                                        // token, and the getParent check stops a second add from
                                        // throwing.
                                        if (finalLop!=null){
                                            if (finalLop.getParent() == null) {
                                               finalRedt2.addView(finalLop);
                                            }
                                        }
                                        if(os==futuretag) {
                                            allalignment();
                                            // The tag is read again when the animation ends, so a
                                            // tag changed elsewhere during the 100 ms is judged by
                                            // its new value.
                                            if (passedbutton.getTag().toString().equals("25")) {
                                                // Circles are only ever made visible here, never
                                                // hidden, so a count that drops leaves earlier
                                                // circles showing. For example, blackgoals 3 shows
                                                // circles 1 to 3.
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

                                                // Red circles follow the same count rule,
                                                // independently of the black count.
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
                                            // Logs the literal text "ms1", not the index value.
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

    }
    /**
     * layoutN is the LinearLayout paired with cell Bn. It is moved out before each reveal on that
     * cell and back in after it, and a null entry just skips those steps.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15,
            layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;
}
