package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Board activity where the player's pawns are moved against the computer. Cells B1 to B25 are
 * found by the pawn's numeric tag, and each cell has a matching layoutN.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    int blackstrike=0;
    Button blackbutton=null;
    /**
     * Rolls waiting to be used, kept as text. Every entry must parse as an int, or the target
     * calculations throw NumberFormatException.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Candidate target cells for the selected pawn. It is rebuilt on each selection.
     */
    ArrayList<OnlineAstabean> layout=new ArrayList<>();
    RelativeLayout B10,B5, B9,B8,B7,B6,B4,
            B3, B2,B1,B11,B12,B13,B14,B15,B16, B17,B18,B19,B20,
            B21,B22,B23,B24,B25;
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,
            layout14, layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;
    Button black1,black2,black3,black4;
    Button unselect;
    int rollbutoncheck=1;

    /**
     * Works out every target for the selected pawn: one per roll, plus the sum of all rolls when
     * there is more than one. The pawn's tag must be an integer string.
     */
    public void methodred(Button selectpawn) {
        // Cleared first so targets left over from a previously selected pawn are not offered
        // again.
        layout.clear();
        removeanimationbackground();
        blackbutton = selectpawn;

        for (int i = 0; i < movevalue.size(); i++) {
            // Example: a pawn tagged 3 with rolls "2" and "4" gives targets 5 and 7, passing roll
            // indexes 0 and 1 with f=0.
            pawnred(Integer.parseInt(blackbutton.getTag().toString()) +
                    Integer.parseInt(movevalue.get(i)),i,0);
        }

        // A combined move is only offered when at least two rolls are pending. With a single roll
        // it would just repeat the target above.
        if(movevalue.size()>1)
        {
            int k=0;
            int tag=Integer.parseInt(blackbutton.getTag().toString());
            for(int j=0;j<movevalue.size();j++)
            {
                k = k + Integer.parseInt(movevalue.get(j));
                tag = tag + Integer.parseInt(movevalue.get(j));
            }
            // Continuing the example, this is target 3+2+4=9 with po=6. Here f=1 marks po as the
            // roll total, not an index.
            pawnred(tag,k,1);

        }


    }

    // Finds the cell a black pawn may move to; cells from 17 on are only open after a strike
    // and may hold at most one other black pawn.
    public void pawnblack(int tag,int po,int f)
    {
        RelativeLayout rl=null;

        // Cells 1, 5, 9 and 13 are not checked for black pawns, so any number of them may share
        // these cells.
        if (tag == 1) {
            rl=B1;
            layout1.setTag(1);

        }

        else if(tag == 2)
        {
            int count=0;
            // Only black1 to black4 are counted. Other children of the cell, such as the highlight
            // buttons added below, do not block the move.
            for(int i=0;i<B2.getChildCount();i++)
            {

                if (B2.getChildAt(i) == black1 || B2.getChildAt(i) == black2 ||
                        B2.getChildAt(i) == black3 ||
                        B2.getChildAt(i) == black4) {
                    count++;

                }

            }

            // On these cells any black pawn already present blocks the move, including the
            // selected pawn itself.
            if(count == 0) {
                rl=B2;
                layout2.setTag(1);

            }
        }
        else if(tag == 3)
        {
            int count=0;
            for(int i=0;i<B3.getChildCount();i++)
            {

                if (B3.getChildAt(i) == black1 || B3.getChildAt(i) == black2  ||
                        B3.getChildAt(i) == black3 ||
                        B3.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B3;
                layout3.setTag(1);

            }
        }
        else if(tag == 4)
        {
            int count=0;
            for(int i=0;i<B4.getChildCount();i++)
            {

                if (B4.getChildAt(i) == black1 || B4.getChildAt(i) == black2  ||
                        B4.getChildAt(i) == black3 ||
                        B4.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B4;
                layout4.setTag(1);

            }

        }else if(tag == 5)
        {
            rl=B5;
            layout5.setTag(1);

        }

        else if(tag == 6)
        {
            int count=0;
            for(int i=0;i<B6.getChildCount();i++)
            {

                if (B6.getChildAt(i) == black1 || B6.getChildAt(i) == black2  ||
                        B6.getChildAt(i) == black3 ||
                        B6.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B6;
                layout6.setTag(1);

            }
        }
        else if(tag == 7)
        {
            int count=0;
            for(int i=0;i<B7.getChildCount();i++)
            {

                if (B7.getChildAt(i) == black1 || B7.getChildAt(i) == black2  ||
                        B7.getChildAt(i) == black3 ||
                        B7.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B7;
                layout7.setTag(1);

            }
        }
        else if(tag == 8)
        {
            int count=0;
            for(int i=0;i<B8.getChildCount();i++)
            {

                if (B8.getChildAt(i) == black1 || B8.getChildAt(i) == black2  ||
                        B8.getChildAt(i) == black3 ||
                        B8.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B8;
                layout8.setTag(1);

            }

        }else if(tag == 9)
        {
            rl=B9;
            layout9.setTag(1);

        }
        else if(tag == 10)
        {
            int count=0;
            for(int i=0;i<B10.getChildCount();i++)
            {

                if (B10.getChildAt(i) == black1 || B10.getChildAt(i) == black2  ||
                        B10.getChildAt(i) == black3 ||
                        B10.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B10;
                layout10.setTag(1);

            }
        }
        else if(tag == 11)
        {
            int count=0;
            for(int i=0;i<B11.getChildCount();i++)
            {

                if (B11.getChildAt(i) == black1 || B11.getChildAt(i) == black2  ||
                        B11.getChildAt(i) == black3 ||
                        B11.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B11;
                layout11.setTag(1);

            }
        }
        else if(tag == 12)
        {
            int count=0;
            for(int i=0;i<B12.getChildCount();i++)
            {

                if (B12.getChildAt(i) == black1 || B12.getChildAt(i) == black2  ||
                        B12.getChildAt(i) == black3 ||
                        B12.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B12;
                layout12.setTag(1);

            }

        }else if(tag == 13)
        {
            rl=B13;
            layout13.setTag(1);

        }
        else if(tag == 14)
        {
            int count=0;
            for(int i=0;i<B14.getChildCount();i++)
            {

                if (B14.getChildAt(i) == black1 || B14.getChildAt(i) == black2  ||
                        B14.getChildAt(i) == black3 ||
                        B14.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                layout14.setTag(1);
                rl=B14;

            }
        }
        else if(tag == 15)
        {
            int count=0;
            for(int i=0;i<B15.getChildCount();i++)
            {

                if (B15.getChildAt(i) == black1 || B15.getChildAt(i) == black2  ||
                        B15.getChildAt(i) == black3 ||
                        B15.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B15;
                layout15.setTag(1);

            }
        }
        else if(tag == 16)
        {
            int count=0;
            for(int i=0;i<B16.getChildCount();i++)
            {

                if (B16.getChildAt(i) == black1 || B16.getChildAt(i) == black2  ||
                        B16.getChildAt(i) == black3 ||
                        B16.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B16;
                layout16.setTag(1);

            }
        }
        else if(tag==17)
        {

            // Cells 17 and above stay closed while blackstrike is 0, whatever their occupancy.
            if(blackstrike>0) {
                int count = 0;
                for (int i = 0; i < B17.getChildCount(); i++) {

                    if (B17.getChildAt(i) == black1 || B17.getChildAt(i) == black2 ||
                            B17.getChildAt(i) == black3 ||
                            B17.getChildAt(i) == black4) {
                        count++;

                    }

                }

                // count < 2 lets a cell hold one black pawn already and still accept another.
                if (count < 2) {
                    rl=B17;
                    layout17.setTag(1);

                }
            }
        }else if(tag==18)
        {

            if(blackstrike>0) {
                if(blackstrike>0) {
                    int count = 0;
                    for (int i = 0; i < B18.getChildCount(); i++) {

                        if (B18.getChildAt(i) == black1 || B18.getChildAt(i) == black2 ||
                                B18.getChildAt(i) == black3 ||
                                B18.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B18;
                        layout18.setTag(1);

                    }
                }
            }
        }

        else if(tag==19)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B19.getChildCount(); i++) {

                        if (B19.getChildAt(i) == black1 || B19.getChildAt(i) == black2 ||
                                B19.getChildAt(i) == black3 ||
                                B19.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B19;
                        layout19.setTag(1);

                    }
                }
            }
        }
        else if(tag==20)
        {
            if(blackstrike>0) {


                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B20.getChildCount(); i++) {

                        if (B20.getChildAt(i) == black1 || B20.getChildAt(i) == black2 ||
                                B20.getChildAt(i) == black3 ||
                                B20.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B20;
                        layout20.setTag(1);

                    }
                }
            }
        }
        else if(tag==21)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B21.getChildCount(); i++) {

                        if (B21.getChildAt(i) == black1 || B21.getChildAt(i) == black2 ||
                                B21.getChildAt(i) == black3 ||
                                B21.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B21;
                        layout21.setTag(1);

                    }
                }
            }
        }
        else if(tag==22)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B22.getChildCount(); i++) {

                        if (B22.getChildAt(i) == black1 || B22.getChildAt(i) == black2 ||
                                B22.getChildAt(i) == black3 ||
                                B22.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B22;
                        layout22.setTag(1);

                    }
                }
            }
        }
        else if(tag==23)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B23.getChildCount(); i++) {

                        if (B23.getChildAt(i) == black1 || B23.getChildAt(i) == black2 ||
                                B23.getChildAt(i) == black3 ||
                                B23.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        layout23.setTag(1);
                        rl=B23;

                    }
                }
            }
        }
        else if(tag==24)
        {
            if(blackstrike>0) {


                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B24.getChildCount(); i++) {

                        if (B24.getChildAt(i) == black1 || B24.getChildAt(i) == black2 ||
                                B24.getChildAt(i) == black3 ||
                                B24.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        layout24.setTag(1);
                        rl=B24;

                    }
                }
            }
        }
        else if(tag==25)
        {
            // Cell 25 has no occupancy count, so any number of black pawns may reach it once
            // blackstrike is above zero.
            if(blackstrike>0) {
                layout25.setTag(1);
                rl=B25;

            }
        }

        // rl is still null when the target is outside 1 to 25, the cell is blocked, or no strike
        // has happened. Nothing is added to layout in that case, and truee() is called.
        if(rl!=null)
        {

            // The unselect button is only shown while several rolls are pending and rollbutoncheck
            // is 1.
            if(movevalue.size()>1) {
                if(rollbutoncheck==1) {
                    unselect.setVisibility(View.VISIBLE);
                }
            }

            OnlineAstabean onlineAstabean = new OnlineAstabean();

            // With f==0, po indexes movevalue. Otherwise po already holds the summed roll and is
            // stored as its string form.
            if(f==0)
            {
                onlineAstabean.setRoll(movevalue.get(po));
            }
            else {
                onlineAstabean.setRoll(String.valueOf(po));
            }
            onlineAstabean.setTagg(tag);
            onlineAstabean.setLayout(rl);
            layout.add(onlineAstabean);

            // With exactly one roll the move goes straight to relativeclick. With more, the cell
            // is only highlighted so the player can choose a target.
            if(movevalue.size() == 1)
            {
                relativeclick(rl,tag);

            }
            else if(movevalue.size()>1)
            {
                if(rl!=null)
                {

                    // The overlay fills the cell and is added as its last child, so it draws over
                    // any pawns there while blinking.
                    final Button b=new Button(ChaukaBaraComputer.this);
                    b.setBackgroundResource(R.drawable.cell_shape);
                    b.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


                    rl.addView(b);

                    // Each pass lasts 200 ms after a 20 ms offset. A repeat count of 3 in REVERSE
                    // mode gives four passes, fading in and out twice.
                    Animation anim = new AlphaAnimation(0.0f, 2.0f);
                    anim.setDuration(200);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(3);
                    b.startAnimation(anim);

                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The overlay is removed from whatever parent holds it once the
                            // blinking ends, so it does not stay in the cell.
                            ViewGroup parent = (ViewGroup) b.getParent();
                            parent.removeView(b);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // truee() runs once for each highlighted target, so for a combined move it may
                    // be called several times in one selection.
                    truee();
                }
            }
        }
        else {
            truee();
        }
    }
}
