/*
 * Handles one dice roll for the black side of an online match: the value is added to the turn's
 * roll list, shown on screen and written as a comma-joined string to the database. A 4 or 8
 * prompts another roll, a 1, 2 or 3 disables the roll button, and three 8's or three 4's in a row
 * are removed as a wash-off behind a modal dialog. After a 100 ms delay the method checks whether
 * each pending roll can be taken by some black pawn. If any roll cannot, the turn passes: state is
 * cleared, the database flags are set and a pending strike reset restores all eight pawns.
 * Otherwise, after a closing 1, 2 or 3, pawn movement starts.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

/**
 * Activity holding the board cells, pawn buttons and database references for one online match;
 * butmethod reads and writes these shared fields, so their values carry over between rolls of the
 * same turn.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * but is the roll button, greyed and disabled after a 1, 2 or 3 or when the turn passes; but1
     * is enabled only for a guest at turn end. The black and Red pawn buttons keep their board
     * position as an Integer tag.
     */
    Button but,black1,black2,black3,black4,Red1,Red2,Red3,Red4,but1;
    TextView showcountllayout,blackstriketext,strikeresetani,turn1,turn2;
    /**
     * Written when a turn passes: Autoroll gets "2", Autorollvalue the unplayable roll list,
     * checkchanges an empty string, blackStrikeonline the strike count and toastmessageonline the
     * strike-reset message.
     */
    DatabaseReference Autoroll,Autorollvalue,blackStrikeonline,checkchanges,toastmessageonline;
    /**
     * Parsed with Integer.parseInt and restored as the tags of black1..black4 and Red1..Red4 on a
     * strike reset, so they must hold numeric strings or a NumberFormatException is thrown.
     */
    String p1, p2, p3, p4, p5, p6, p7, p8;
    /**
     * Compared with "guest" when the turn passes and appended to the log tag; it must be set
     * before the delayed check runs, or equals throws a NullPointerException.
     */
    String type;

    DatabaseReference blackrollcountonline,blacktotalcountonlne;
    /**
     * pawn1..pawn8 receive the restored pawn positions in the same order as p1..p8;
     * player1rollnumber holds the current comma-joined roll list, emptied when the turn passes.
     */
    DatabaseReference pawn1,pawn2,pawn3,pawn4,pawn5,pawn6,pawn7,pawn8,player1rollnumber;
    /**
     * Board cells indexed by position: the playability check maps a target position n to Bn, and a
     * position outside 1..25 matches no cell.
     */
    RelativeLayout B1,B2,B3,B4,
            B5,B6,B7,B8,B9,
            B10,B11,B12,B13,B14,
            B15,B16,B17,B18,B19,B20,
            B21,B22,B23,B24,B25;
    /**
     * Set to tag 1 whenever the playability check accepts the matching cell 17..24, even though no
     * pawn is moved here.
     */
    LinearLayout layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24;

    /**
     * Rolls of the current turn as strings, in order; cleared when the turn passes, and shortened
     * by three on a wash-off.
     */
    ArrayList <String> movevalue = new ArrayList<>();
    ArrayList <OnlineAstabean> layout = new ArrayList<>();

    /**
     * Set to 1 once a 1, 2 or 3 has been rolled.
     */
    int multiteststrike= 0;
    /**
     * Set to 2 when the turn passes to the other side.
     */
    int rollbutoncheck=1;
    /**
     * When it is 1 at the moment a turn passes, one strike is taken away and all pawns are
     * restored; it goes back to 0 after that, and also when the closing roll is playable.
     */
    int checkstrikeforauto=0;
    /**
     * Incremented once for every turn that passes from this check.
     */
    int blacidss=1;

    /**
     * A positive blackstrike is needed before any black pawn may land on cells 17..25; a strike
     * reset lowers it by one and copies it into homestrikeblack.
     */
    int blackstrike=0,homestrikeblack=0;
    /**
     * blackrolcount is written to the database on every roll; blacktotalcount is lowered by the
     * sum of the three removed rolls after a wash-off.
     */
    int blackrolcount=0,blacktotalcount=0;

    /**
     * Takes the rolled value as a string; only "1".."4" and "8" trigger UI changes, but any value
     * is appended and published, and a non-numeric value makes the delayed parseInt throw.
     */
    public void butmethod(String randomSting) {

        // A 4 or 8 earns another roll, so the prompt on turn1 is shown and turn2 hidden.
        if (randomSting.equals("4")||randomSting.equals("8"))
        {
            turn1.setVisibility(View.VISIBLE);
            turn1.setText("Roll Again!");
            turn2.setVisibility(View.INVISIBLE);

            // Fading alpha 0 to 1 over 400 ms with infinite REVERSE repeats makes the text blink
            // until its animation is cleared.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            turn1.startAnimation(anim);


        }
        // A 1, 2 or 3 closes the rolling phase: the roll button is stopped, greyed and disabled,
        // so no further value is appended this turn.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3"))
        {
            multiteststrike=1;

            but.clearAnimation();
            truee();


            but.setTextColor(Color.parseColor("#636363"));
            but.setEnabled(false);

        }


        Log.e("pw2add"+type, randomSting);
        // Appended before any check, so the wash-off test and the delayed playability check both
        // see this roll.
        movevalue.add(randomSting);
        // Display string with two spaces after each value, e.g. [8, 4, 2] gives "8  4  2  ".
        String em = "";
        for (int i = 0; i < movevalue.size(); i++) {
            em = em  +movevalue.get(i) + "  " ;
        }
        // Comma-joined form for the database; emcount runs one ahead of i, so only the last value
        // gets no comma, e.g. [8, 4, 2] gives "8,4,2" and [3] gives "3".
        String em1= "";int emcount=0;
        for(int i=0;i<movevalue.size();i++)
        {   emcount++;
            if(movevalue.size()==1)
            {
                em1 = movevalue.get(i);

            }
            else
            {
                if(emcount==movevalue.size())
                {
                    em1 = em1 +movevalue.get(i) ;
                }
                else
                {
                    em1 = em1 +movevalue.get(i)+"," ;
                }

            }
        }
        player1rollnumber.setValue(em1);
        showcountllayout.setText(em);//after rolling
        blackrollcountonline.setValue(String.valueOf(blackrolcount));
        // At least three rolls are needed before the last three can be compared.
        if(movevalue.size()>=3)
        {
            String lastOne = movevalue.get(movevalue.size() -1);
            String lasttwo= movevalue.get(movevalue.size() -2);
            String lastthree= movevalue.get(movevalue.size() -3);

            // Only three identical values count; a mix such as 4, 8, 4 is kept.
            if(   (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8"))
                    || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))  )
            {
                // three 8's or three 4's in a row are a wash-off: drop those three rolls
                movevalue.remove(movevalue.size()-1);
                movevalue.remove(movevalue.size()-1);
                movevalue.remove(movevalue.size()-1);



                // Non-cancelable dialog with a transparent window, so the player has to press Ok
                // to dismiss it.
                final Dialog dialog = new Dialog(this);
                dialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog .setCancelable(false);
                dialog
                        .getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                dialog .setContentView(R.layout.customdialog);
                TextView tv = (TextView)dialog .findViewById(R.id.a);
                tv.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button dialogButton = (Button) dialog .findViewById(R.id.btn1);
                dialogButton.setText("Ok");
                Button dialogButton1 = (Button) dialog .findViewById(R.id.btn2);
                // Second button hidden, leaving Ok as the only choice.
                dialogButton1.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Ok both strings are rebuilt from the shortened list and republished,
                        // so screen and database drop the washed-off rolls.
                        dialog.cancel();
                        String em = "";
                        for (int j = 0; j < movevalue.size(); j++) {
                            em = em+ movevalue.get(j) + "  " ;
                        }
                        String em1= "";int emcount=0;
                        for(int i=0;i<movevalue.size();i++)
                        {   emcount++;
                            if(movevalue.size()==1)
                            {
                                em1 = movevalue.get(i);

                            }
                            else
                            {
                                if(emcount==movevalue.size())
                                {
                                    em1 = em1 +movevalue.get(i) ;
                                }
                                else
                                {
                                    em1 = em1 +movevalue.get(i)+"," ;
                                }

                            }
                        }
                        player1rollnumber.setValue(em1);
                        showcountllayout.setText(em);
                        // Subtracts the three removed values, captured in the effectively final
                        // locals, e.g. three 8's lower blacktotalcount by 24.
                        blacktotalcount=blacktotalcount-  (Integer.valueOf(lastOne)+Integer.valueOf(lasttwo)+Integer.valueOf(lastthree)) ;
                        blacktotalcountonlne.setValue(String.valueOf(blacktotalcount));

                    }
                });

                // show does not block, so the delayed check below is scheduled at once and runs on
                // the already shortened list even if Ok has not been pressed.
                dialog.show();

            }
        }

        // check whether every rolled value can still be played by a black pawn

        final Handler handler = new Handler();
        // The check runs 100 ms later on the Handler's looper, after this roll has been appended
        // and any wash-off applied.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // red1..red4 add up the rolls already given to each black pawn during this check,
                // so a second roll for the same pawn starts from where the first would leave it.
                int red1=0,red2=0,red3=0,red4=0;
                int movablecount=0;
                // Greedy assignment: each roll is offered to black pawns 1 to 4 in order and the
                // first that reaches an acceptable cell takes it. Example: black1 at 0 with rolls
                // [4, 2] tries 4 then 0+2+4 = 6.
                for (int j = 0; j < movevalue.size(); j++) {

                    int tag1= Integer.parseInt(movevalue.get(j));
                    for(int k=1;k<=4;k++) {
                        int tagold = 0,pawaids=0;
                        if (k == 1) {
                            // The tag holds the pawn's position; target = position + roll + rolls
                            // already assigned to that pawn.
                            tagold = Integer.valueOf(black1.getTag().toString()) + tag1+red1;
                            pawaids=1;
                        } else if (k == 2) {
                            tagold = Integer.valueOf(black2.getTag().toString()) + tag1+red2;
                            pawaids=2;
                        } else if (k == 3) {
                            tagold = Integer.valueOf(black3.getTag().toString()) + tag1+red3;
                            pawaids=3;
                        } else if (k == 4) {
                            tagold = Integer.valueOf(black4.getTag().toString()) + tag1+red4;
                            pawaids=4;
                        }



                        // Stays null when the target cell is refused, which sends the loop on to
                        // the next pawn.
                        RelativeLayout layoutvalue = null;
                        // Cells 1, 5, 9 and 13 are accepted whatever already sits on them.
                        if (tagold == 1) {
                            layoutvalue = B1;

                        }
                        else if (tagold == 2) {
                            // Counts black pawns among the cell's children; the cell is accepted
                            // only if none is there.
                            int childCount = B2.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B2.getChildAt(i) == black1 ||
                                        B2.getChildAt(i) == black2 ||
                                        B2.getChildAt(i) == black3 ||
                                        B2.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B2;
                            }

                        }
                        else if (tagold == 3) {
                            int childCount = B3.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B3.getChildAt(i) == black1 ||
                                        B3.getChildAt(i) == black2 ||
                                        B3.getChildAt(i) == black3 ||
                                        B3.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B3;
                            }

                        }
                        else if (tagold == 4) {

                            int childCount = B4.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B4.getChildAt(i) == black1 ||
                                        B4.getChildAt(i) == black2 ||
                                        B4.getChildAt(i) == black3 ||
                                        B4.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B4;
                            }

                        }
                        else if (tagold == 5) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B5;

                        }
                        else if (tagold == 6) {
                            int childCount = B6.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B6.getChildAt(i) == black1 ||
                                        B6.getChildAt(i) == black2 ||
                                        B6.getChildAt(i) == black3 ||
                                        B6.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B6;
                            }

                        }
                        else if (tagold == 7) {
                            int childCount = B7.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B7.getChildAt(i) == black1 ||
                                        B7.getChildAt(i) == black2 ||
                                        B7.getChildAt(i) == black3 ||
                                        B7.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B7;
                            }

                        }
                        else if (tagold == 8) {
                            int childCount = B8.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B8.getChildAt(i) == black1 ||
                                        B8.getChildAt(i) == black2 ||
                                        B8.getChildAt(i) == black3 ||
                                        B8.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B8;
                            }

                        }
                        else if (tagold == 9) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B9;

                        }
                        else if (tagold == 10) {
                            int childCount = B10.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B10.getChildAt(i) == black1 ||
                                        B10.getChildAt(i) == black2 ||
                                        B10.getChildAt(i) == black3 ||
                                        B10.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B10;
                            }

                        }
                        else if (tagold == 11) {
                            int childCount = B11.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B11.getChildAt(i) == black1 ||
                                        B11.getChildAt(i) == black2 ||
                                        B11.getChildAt(i) == black3 ||
                                        B11.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B11;
                            }

                        }
                        else if (tagold == 12) {
                            int childCount = B12.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B12.getChildAt(i) == black1 ||
                                        B12.getChildAt(i) == black2 ||
                                        B12.getChildAt(i) == black3 ||
                                        B12.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B12;
                            }

                        }
                        else if (tagold == 13) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B13;

                        }
                        else if (tagold == 14) {
                            int childCount = B14.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B14.getChildAt(i) == black1 ||
                                        B14.getChildAt(i) == black2 ||
                                        B14.getChildAt(i) == black3 ||
                                        B14.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B14;
                            }

                        }
                        else if (tagold == 15) {
                            int childCount = B15.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B15.getChildAt(i) == black1 ||
                                        B15.getChildAt(i) == black2 ||
                                        B15.getChildAt(i) == black3 ||
                                        B15.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B15;
                            }

                        }
                        else if (tagold == 16) {
                            int childCount = B16.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B16.getChildAt(i) == black1 ||
                                        B16.getChildAt(i) == black2 ||
                                        B16.getChildAt(i) == black3 ||
                                        B16.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B16;
                            }

                        }



                        else if (tagold == 17) {
                            // Cells 17..24 need a positive blackstrike and accept a target only
                            // while fewer than two black pawns sit there.
                            if (blackstrike > 0) {
                                int childCount = B17.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B17.getChildAt(i) == black1 ||
                                            B17.getChildAt(i) == black2 ||
                                            B17.getChildAt(i) == black3 ||
                                            B17.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                // red < 2 allows at most one black pawn already on the cell; the
                                // layout17 tag is set as a side effect of the check.
                                if (red < 2)
                                { layout17.setTag(1);
                                    layoutvalue = B17;

                                }
                            }

                        }
                        else if (tagold == 18) {


                            if (blackstrike > 0) {

                                int childCount = B18.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B18.getChildAt(i) == black1 ||
                                            B18.getChildAt(i) == black2 ||
                                            B18.getChildAt(i) == black3 ||
                                            B18.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }


                                if ( red < 2)
                                { layout18.setTag(1);
                                    layoutvalue = B18;

                                }
                            }

                        }
                        else if (tagold == 19) {
                            if (blackstrike > 0) {
                                int childCount = B19.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B19.getChildAt(i) == black1 ||
                                            B19.getChildAt(i) == black2 ||
                                            B19.getChildAt(i) == black3 ||
                                            B19.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout19.setTag(1);
                                    layoutvalue = B19;

                                }
                            }

                        }
                        else if (tagold == 20) {
                            if (blackstrike > 0) {
                                int childCount = B20.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B20.getChildAt(i) == black1 ||
                                            B20.getChildAt(i) == black2 ||
                                            B20.getChildAt(i) == black3 ||
                                            B20.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout20.setTag(1);
                                    layoutvalue = B20;

                                }
                            }
                        }

                        else if (tagold == 21) {

                            if (blackstrike > 0) {
                                int childCount = B21.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B21.getChildAt(i) == black1 ||
                                            B21.getChildAt(i) == black2 ||
                                            B21.getChildAt(i) == black3 ||
                                            B21.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if ( red<2)
                                { layout21.setTag(1);
                                    layoutvalue = B21;

                                }
                            }
                        }
                        else if (tagold == 22) {

                            if (blackstrike > 0) {
                                int childCount = B22.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B22.getChildAt(i) == black1 ||
                                            B22.getChildAt(i) == black2 ||
                                            B22.getChildAt(i) == black3 ||
                                            B22.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }
                                if ( red<2)
                                { layout22.setTag(1);
                                    layoutvalue = B22;

                                }
                            }

                        }
                        else if (tagold == 23) {
                            if (blackstrike > 0) {

                                int childCount = B23.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B23.getChildAt(i) == black1 ||
                                            B23.getChildAt(i) == black2 ||
                                            B23.getChildAt(i) == black3 ||
                                            B23.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout23.setTag(1);
                                    layoutvalue = B23;

                                }
                            }
                        }
                        else if (tagold == 24) {
                            if (blackstrike > 0) {
                                int childCount = B24.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B24.getChildAt(i) == black1 ||
                                            B24.getChildAt(i) == black2 ||
                                            B24.getChildAt(i) == black3 ||
                                            B24.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout24.setTag(1);
                                    layoutvalue = B24;

                                }
                            }
                        }

                        else if (tagold == 25) {
                            // The last cell needs only a positive blackstrike, with no occupancy
                            // limit.
                            if (blackstrike > 0) {
                                layoutvalue = B25;
                            }
                        }



                        // Targets above 25 match no branch and stay null, e.g. a pawn at 22 with a
                        // roll of 4 reaches 26, so that pawn cannot use the roll.
                        if (layoutvalue == null) {
                        } else {

                            // Records the roll against the chosen pawn so its later rolls in this
                            // check add up from the new position.
                            if(pawaids==1)
                            {
                                red1=red1+tag1;
                            }
                            else if(pawaids==2)
                            {
                                red2=red2+tag1;
                            }
                            else if(pawaids==3)
                            {
                                red3=red3+tag1;
                            }
                            else if(pawaids==4)
                            {
                                red4=red4+tag1;
                            }
                            // The break stops after the first accepting pawn, so each roll is
                            // counted at most once and movablecount never exceeds the list size.
                            movablecount++;
                            break;
                        }
                    }


                }
                // Any roll no pawn can take ends the turn. Example: blackstrike 0, every black
                // pawn on 14 and a roll of 4 gives target 18, refused, so movablecount 0 differs
                // from 1.
                if (movablecount != movevalue.size())
                {



                    // A pending strike reset is applied only here, when the turn is lost.
                    if(checkstrikeforauto==1)
                    {
                        // Scale 1 to 2.5 over 1 s with one REVERSE repeat grows the label and
                        // shrinks it back over about 2 s, then hides it at the end.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 2.5f);
                        valueAnimator.setDuration(1000);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {

                                strikeresetani.setScaleX((Float)animation.getAnimatedValue());
                                strikeresetani.setScaleY((Float)animation.getAnimatedValue());
                                strikeresetani.setVisibility(View.VISIBLE);
                                strikeresetani.setText("Strike reset for \n"+ AstachammaStartMatch.p1name);
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                strikeresetani.setVisibility(View.GONE);
                            }
                        });
                        valueAnimator.setRepeatCount(1);
                        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        valueAnimator.start();

                                // The decremented strike is mirrored into homestrikeblack, shown,
                                // published and announced through toastmessageonline.
                                blackstrike--;
                                homestrikeblack = blackstrike;
                                blackstriketext.setText(String.valueOf(blackstrike));
                                blackStrikeonline.setValue(String.valueOf(blackstrike));
                                toastmessageonline.setValue("Strike reset for \n"+AstachammaStartMatch.p1name);

                        // Cleared so the reset happens only once for this flag.
                        checkstrikeforauto=0;


                        // Each of the eight pawns is restored from its p value: tag set, position
                        // written to its pawn reference and placed through settblack or settred;
                        // allalignment runs after all eight.
                        int init = Integer.parseInt(p1);
                        black1.setTag(init);
                        pawn1.setValue(black1.getTag().toString());
                        settblack(init, black1);

                        int init1 = Integer.parseInt(p2);
                        black2.setTag(init1);
                        pawn2.setValue(black2.getTag().toString());
                        settblack(init1, black2);

                        int init2 = Integer.parseInt(p3);
                        black3.setTag(init2);
                        pawn3.setValue(black3.getTag().toString());
                        settblack(init2, black3);

                        int init3 = Integer.parseInt(p4);
                        black4.setTag(init3);
                        pawn4.setValue(black4.getTag().toString());
                        settblack(init3, black4);

                        int init4 = Integer.parseInt(p5);
                        Red1.setTag(init4);
                        pawn5.setValue(Red1.getTag().toString());
                        settred(init4, Red1);

                        int init5 = Integer.parseInt(p6);
                        Red2.setTag(init5);
                        pawn6.setValue(Red2.getTag().toString());
                        settred(init5, Red2);

                        int init6 = Integer.parseInt(p7);
                        Red3.setTag(init6);
                        pawn7.setValue(Red3.getTag().toString());
                        settred(init6, Red3);

                        int init7 = Integer.parseInt(p8);
                        Red4.setTag(init7);
                        pawn8.setValue(Red4.getTag().toString());
                        settred(init7, Red4);

                        allalignment();

                    }



                    // The unplayable roll list is joined the same way, e.g. [4, 3] gives "4,3",
                    // and published to Autorollvalue.
                    String em1 = "";int emcount=0;
                    for(int i=0;i<movevalue.size();i++)
                    {   emcount++;
                        if(movevalue.size()==1)
                        {
                            em1 = movevalue.get(i);

                        }
                        else
                        {
                            if(emcount==movevalue.size())
                            {
                                em1 = em1 +movevalue.get(i) ;
                            }
                            else
                            {
                                em1 = em1 +movevalue.get(i)+"," ;
                            }

                        }
                    }
                    // checkchanges is cleared before the roll list and the Autoroll flag are
                    // written.
                    checkchanges.setValue("");
                    Autorollvalue.setValue(em1);
                    // Local turn state is emptied so the next turn starts from no rolls.
                    movevalue.clear();
                    layout.clear();

                    // but1 is enabled in green only for a guest; otherwise it is disabled in
                    // orange.
                    if(type.equals("guest"))
                    {
                        but1.setEnabled(true);
                        but1.setTextColor(Color.parseColor("#049C38"));
                    }
                    else
                    {
                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#f05d21"));
                    }

                    // The roll button is disabled whatever roll closed the turn.
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);

                    // turn2 blinks with the same alpha animation as turn1 while turn1 is hidden.
                    turn2.setVisibility(View.VISIBLE);
                    turn2.setText("It's your turn!");
                    turn1.setVisibility(View.INVISIBLE);

                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(400);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    turn2.startAnimation(anim);

                    // Marks the turn change, counts it, empties the display and database roll list
                    // and sets Autoroll to "2" last.
                    rollbutoncheck=2;
                    blacidss++;
                    showcountllayout.setText("");
                    player1rollnumber.setValue("");
                    Autoroll.setValue("2");

                }
                else
                {
                    // All rolls are playable: movement starts only when the latest roll is a 1, 2
                    // or 3; after a 4 or 8 the player keeps rolling and nothing else happens here.
                    if(randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3"))
                    {
                        // The strike-reset flag is cleared, so no reset is pending while movement
                        // proceeds.
                        checkstrikeforauto=0;
                        truee();
                        singlepawnmovementblack();
                    }

                }
            }
        }, 100);




    }






}
