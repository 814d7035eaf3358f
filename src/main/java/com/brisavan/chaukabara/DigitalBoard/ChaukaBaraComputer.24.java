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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Game activity holding the 5x5 board of cells (B1..B25, R1..R25) and the four black and four red
 * pawns. Pawns move between cells by being removed from one parent view and added to another.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    RelativeLayout B1,B2,B3,B4,B5,B6,B7,B8,B9,B10,B11,B12,B13,B14,B15,B16,B17,B18,B19,B20,B21,B22,B23,B24,B25;
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,
            layout11,layout12,layout13,layout14,layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24;
    LinearLayout layout25;
    Button black1,black2,black3,black4,Red1,Red2,Red3,Red4;
    TextView redstriketext;
    int homestrikered=0,redstrike=0;
    int blak1margin;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * Walks a pawn back one cell at a time, from the cell before tocellnumber down to the pawn's
     * own tag number, and at the last step puts it in the home container res. Both s and the
     * pawn's tag must be decimal integers, or parseInt throws NumberFormatException. If the tag is
     * not below s, nothing is scheduled and the pawn stays where it is. When not is 0, the last
     * step also realigns the board and updates the roll and strike bookkeeping, using striky.
     */
    public void blackorredtohome(Button passedbutton, RelativeLayout res, int not, String s, RelativeLayout striky) {

        // Colour is decided by object identity: any button other than black1..black4 is treated as
        // red.
        boolean isRed=false;
        if(passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4){

        }
        else{
            isRed=true;
        }
        // Size is read once, before any move, so every new LayoutParams keeps the pawn's original
        // width and height.
        int wid=passedbutton.getLayoutParams().width;
        int hie=passedbutton.getLayoutParams().height;
        int tocellnumber= Integer.parseInt(s);
        int nummm= Integer.parseInt(passedbutton.getTag().toString());
        // Example: tag 3 and s "6" give steps for cells 5, 4 and 3 at 200, 300 and 400 ms. The
        // step for cell 3 is the one that sends the pawn home.
        if(nummm<tocellnumber) {

            // step the pawn back cell by cell, one cell every 100 ms
            int it=1;
            // it starts at 1 and is raised before use, so the first step fires after 200 ms and
            // each later one 100 ms after the previous.
            for (int i = tocellnumber-1; i >=nummm; i--) {
                it=it+1;

                // Copies of loop and local values, because the anonymous Runnable and listeners
                // can only capture effectively final variables.
                int finalNummm = nummm;
                int finalI = i;
                boolean finalIsRed = isRed;
                // The Handler binds to the calling thread's Looper, so this method has to run on a
                // thread that has one, such as the UI thread, for the view changes to happen
                // there.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                                        public void run() {
                                            RelativeLayout redt=null;
                                            LinearLayout lop=null;
                                            // Maps the step number to the cell of the pawn's own
                                            // colour. Numbers outside 1..25 leave redt null, and
                                            // the step then does nothing.
                                            if(finalI ==1){
                                                if(finalIsRed){
                                                    redt=R1;
                                                }
                                                else{
                                                    redt=B1;
                                                }
                                            }
                                            else if(finalI ==2){
                                                if(finalIsRed){
                                                    redt=R2;
                                                }
                                                else{
                                                    redt=B2;
                                                }
                                            }
                                            else if(finalI ==3){
                                                if(finalIsRed){
                                                    redt=R3;
                                                }
                                                else{
                                                    redt=B3;
                                                }
                                            }
                                            else if(finalI ==4){
                                                if(finalIsRed){
                                                    redt=R4;
                                                }
                                                else{
                                                    redt=B4;
                                                }
                                            }
                                            else if(finalI ==5){
                                                if(finalIsRed){
                                                    redt=R5;
                                                }
                                                else{
                                                    redt=B5;
                                                }
                                            }
                                            else if(finalI ==6){
                                                if(finalIsRed){
                                                    redt=R6;
                                                }
                                                else{
                                                    redt=B6;
                                                }
                                            }
                                            else if(finalI ==7){
                                                if(finalIsRed){
                                                    redt=R7;
                                                }
                                                else{
                                                    redt=B7;
                                                }
                                            }
                                            else if(finalI ==8){
                                                if(finalIsRed){
                                                    redt=R8;
                                                }
                                                else{
                                                    redt=B8;
                                                }
                                            }
                                            else if(finalI ==9){
                                                if(finalIsRed){
                                                    redt=R9;
                                                }
                                                else{
                                                    redt=B9;
                                                }
                                            }
                                            else if(finalI ==10){
                                                if(finalIsRed){
                                                    redt=R10;
                                                }
                                                else{
                                                    redt=B10;
                                                }
                                            }
                                            else if(finalI ==11){
                                                if(finalIsRed){
                                                    redt=R11;
                                                }
                                                else{
                                                    redt=B11;
                                                }
                                            }
                                            else if(finalI ==12){
                                                if(finalIsRed){
                                                    redt=R12;
                                                }
                                                else{
                                                    redt=B12;
                                                }
                                            }
                                            else if(finalI ==13){
                                                if(finalIsRed){
                                                    redt=R13;
                                                }
                                                else{
                                                    redt=B13;
                                                }
                                            }
                                            else if(finalI ==14){
                                                if(finalIsRed){
                                                    redt=R14;
                                                }
                                                else{
                                                    redt=B14;
                                                }
                                            }
                                            else if(finalI ==15){
                                                if(finalIsRed){
                                                    redt=R15;
                                                }
                                                else{
                                                    redt=B15;
                                                }
                                            }
                                            else if(finalI ==16){
                                                if(finalIsRed){
                                                    redt=R16;
                                                }
                                                else{
                                                    redt=B16;
                                                }
                                            }
                                            else if(finalI ==17){
                                                if(finalIsRed){
                                                    redt=R17;
                                                }
                                                else{
                                                    redt=B17;
                                                }
                                            }
                                            else if(finalI ==18){
                                                if(finalIsRed){
                                                    redt=R18;
                                                }
                                                else{
                                                    redt=B18;
                                                }
                                            }
                                            else if(finalI ==19){
                                                if(finalIsRed){
                                                    redt=R19;
                                                }
                                                else{
                                                    redt=B19;
                                                }
                                            }
                                            else if(finalI ==20){
                                                if(finalIsRed){
                                                    redt=R20;
                                                }
                                                else{
                                                    redt=B20;
                                                }
                                            }
                                            else if(finalI ==21){
                                                if(finalIsRed){
                                                    redt=R21;
                                                }
                                                else{
                                                    redt=B21;
                                                }
                                            }
                                            else if(finalI ==22){
                                                if(finalIsRed){
                                                    redt=R22;
                                                }
                                                else{
                                                    redt=B22;
                                                }
                                            }
                                            else if(finalI ==23){
                                                if(finalIsRed){
                                                    redt=R23;
                                                }
                                                else{
                                                    redt=B23;
                                                }
                                            }
                                            else if(finalI ==24){
                                                if(finalIsRed){
                                                    redt=R24;
                                                }
                                                else{
                                                    redt=B24;
                                                }
                                            }
                                            else if(finalI ==25){
                                                if(finalIsRed){
                                                    redt=R25;
                                                }
                                                else{
                                                    redt=B25;
                                                }
                                            }
                                            if(redt!=null) {
                                                // Only the B cells have a matching layout. For a red
                                                // pawn lop stays null, so no layout is removed or
                                                // restored.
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
                                                // The cell's layout is detached while the pawn and
                                                // overlay occupy the cell. It is added back to the
                                                // cell when the reveal ends.
                                                if(lop!=null) {
                                                    ((ViewGroup) lop.getParent()).removeView(lop);

                                                }
                                                // The last step (the pawn's own tag number) goes
                                                // home. Every earlier step only passes through the
                                                // cell.
                                                if (finalI == finalNummm) {

                                                    ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(wid, hie);
                                                    // Each pawn index has a fixed home spot: 1 at top
                                                    // centre, 2 at right middle, 3 at left middle, 4 at
                                                    // bottom centre. Each is inset by blak1margin from
                                                    // that edge, and both colours use the same spots. -1
                                                    // passed to addRule is RelativeLayout.TRUE.
                                                    if (passedbutton == black1 || passedbutton == Red1) {
                                                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                        if (passedbutton == black1) {
                                                            param.setMargins(0, blak1margin, 0, 0);
                                                        } else if (passedbutton == Red1) {
                                                            param.setMargins(0, blak1margin, 0, 0);


                                                        }
                                                    } else if (passedbutton == black2 || passedbutton == Red2) {
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                                        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                        if (passedbutton == black2) {
                                                            param.setMargins(0, 0, blak1margin, 0);
                                                        } else if (passedbutton == Red2) {
                                                            param.setMargins(0, 0, blak1margin, 0);


                                                        }
                                                    } else if (passedbutton == black3 || passedbutton == Red3) {
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                                        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                        if (passedbutton == black3) {
                                                            param.setMargins(blak1margin, 0, 0, 0);
                                                        } else if (passedbutton == Red3) {
                                                            param.setMargins(blak1margin, 0, 0, 0);

                                                        }
                                                    } else if (passedbutton == black4 || passedbutton == Red4) {
                                                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                                                        if (passedbutton == black4) {
                                                            param.setMargins(0, 0, 0, blak1margin);


                                                        }
                                                        else if (passedbutton == Red4) {
                                                            param.setMargins(0, 0, 0, blak1margin);
                                                        }
                                                    }
                                                    passedbutton.setLayoutParams(param);
                                                    res.addView(passedbutton);
                                                    // A full-size coloured overlay laid on the cell just
                                                    // left, which is revealed and then removed.
                                                    RelativeLayout li = new RelativeLayout(ChaukaBaraComputer.this);

                                                    RelativeLayout.LayoutParams layoutB = new RelativeLayout.LayoutParams(
                                                                 RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);
                                                         li.setLayoutParams(layoutB);
                                                        redt.addView(li);
                                                    if ((passedbutton == black1) || (passedbutton == black2) || (passedbutton == black3) || (passedbutton == black4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgback);

                                                    } else if ((passedbutton == Red1) || (passedbutton == Red2) || (passedbutton == Red3) || (passedbutton == Red4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgred);

                                                    }
                                                        // The reveal grows from the cell centre to half the
                                                        // larger side. For example, a 100x80 cell gives a
                                                        // radius of 50. The cell must be laid out and
                                                        // attached, or getWidth and getHeight are 0 and the
                                                        // reveal cannot start.
                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 2);

                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        // The final step gets a longer 200 ms reveal than
                                                        // the 50 ms passing steps.
                                                        anim.setDuration(200);
                                                        anim.start();
                                                    // when the reveal ends, drop the overlay and put the cell's layout back
                                                    LinearLayout finalLop = lop;
                                                    RelativeLayout finalRedt1 = redt;
                                                    // The listener is added after start().
                                                    // onAnimationEnd still reaches it, because the end
                                                    // is delivered on a later frame of the same looper.
                                                    anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);

                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop!=null)
                                                                    finalRedt1.addView(finalLop);
                                                                // not acts as a flag: only 0 runs the realignment
                                                                // and the bookkeeping below.
                                                                if(not == 0) {
                                                                    allalignment();
                                                                }
                                                                if (not == 0) {

                                                                    // When all four red pawns carry tag "1", the red
                                                                    // strike count and its saved copy are reset to 0,
                                                                    // and the label shows 0.
                                                                    if (Red1.getTag().toString().equals("1") && Red2.getTag().toString().equals("1") && Red3.getTag().toString().equals("1") && Red4.getTag().toString().equals("1")) {


                                                                        redstrike = 0;
                                                                        homestrikered = redstrike;
                                                                        redstriketext.setText(String.valueOf(redstrike));
                                                                    }
                                                                    Log.e("kkkkkkkkk", "s2");
                                                                    // Order kept here: first the moved pawn's rolls are
                                                                    // removed, then the circle counts are rearranged,
                                                                    // then the strike is changed.
                                                                    removemovedpawnrolls(striky);
                                                                    reaarangingyellowcirclecountvalues();
                                                                    rollstrikechanging();


                                                                }

                                                    }

                                                });

                                                }
                                                else {
                                                    ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(wid, hie);

                                                    // A pawn passing through a cell sits centred in it.
                                                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                                                    passedbutton.setLayoutParams(param);
                                                    redt.addView(passedbutton);
                                                    RelativeLayout li = new RelativeLayout(ChaukaBaraComputer.this);

                                                        RelativeLayout.LayoutParams layoutB = new RelativeLayout.LayoutParams(
                                                                RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);
                                                        li.setLayoutParams(layoutB);
                                                        redt.addView(li);
                                                    if ((passedbutton == black1) || (passedbutton == black2) || (passedbutton == black3) || (passedbutton == black4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgback);

                                                    } else if ((passedbutton == Red1) || (passedbutton == Red2) || (passedbutton == Red3) || (passedbutton == Red4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgred);

                                                    }
                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 2);

                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        // 50 ms is shorter than the 100 ms gap between
                                                        // steps, so each passing overlay is gone before the
                                                        // next step begins.
                                                        anim.setDuration(50);
                                                        anim.start();
                                                        LinearLayout finalLop = lop;
                                                        RelativeLayout finalRedt2 = redt;
                                                    anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);

                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop!=null)
                                                                    finalRedt2.addView(finalLop);

                                                            }

                                                        });
                                                    }
                                                }
                                            }
                                    }, it * 100);



            }

        }

    }
}
