package com.brisavan.chaukabara.DigitalBoard;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    Button but,but1,unselect,unselect1;
    Button black1,black2,black3,black4;
    Button Red1,Red2,Red3,Red4;
    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout=new ArrayList<>();
    TextView turn1,turn2,showcountllayout,showcountllayout1,redstriketext,blackstriketext;
    int clicks=0;
    String checkrandomstrp1="",checkrandomstrp2="";
    int rollbutoncheck = 1,Strikevalue=0;
    int blacidss=1,redidss=1,redstrike=0,blackstrike=0;
    ChaukaBaraDatabase db;

    /**
     * Hands the turn between the player's roll button (but, rollbutoncheck 1) and the computer's
     * (but1, rollbutoncheck 2) once no rolls are left in movevalue. A nonzero Strikevalue gives
     * the same side another roll instead of passing the turn.
     */
    public void rollstrikechanging()
    {

        // No unused rolls remain, so the current side's turn is over unless Strikevalue grants
        // another roll.
        if(movevalue.size()==0)
        {
            // The player has just finished, so control passes to the computer.
            if(rollbutoncheck==1) {
                if (Strikevalue == 0) {
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.clearAnimation();
                    but.setEnabled(false);

                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("It's your turn!");
                    turn2.setVisibility(View.INVISIBLE);
                    // but1 stays disabled because the computer's roll is triggered through
                    // performClick below rather than by a touch.
                    but1.setEnabled(false);

                    // This is set before the delayed click, so the roll handler already sees the
                    // computer's turn when it runs.
                    rollbutoncheck = 2;

                    // The computer rolls one second after the turn changes. The clicks check stops
                    // the automatic roll once a game-ending dialog has been confirmed, since every
                    // such Ok handler increments clicks.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);
                    // One per turn handed to the computer. The strike-bonus branches leave it
                    // unchanged.
                    blacidss++;
                    // These are cleared at each handoff so the next turn starts with empty values.
                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";


                } else {
                    // The extra roll is used up here, so a second strike is needed for yet another
                    // one.
                    Strikevalue = 0;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();
                    but.setEnabled(true);

                    turn2.setVisibility(View.INVISIBLE);
                    turn1.setText("Roll Again!");
                    turn1.setVisibility(View.VISIBLE);

                }
            }else
            {
                // The computer has just finished. Strikevalue 0 returns the turn to the player.
                if (Strikevalue == 0) {
                    rollbutoncheck = 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();
                    but1.setEnabled(false);
                    but.setEnabled(true);
                    turn2.setVisibility(View.INVISIBLE);
                    turn1.setText("It's your turn!");
                    turn1.setVisibility(View.VISIBLE);
                    // One per turn returned to the player.
                    redidss++;
                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";

                } else {
                    // The computer struck, so it rolls again automatically after the same
                    // one-second delay.
                    Strikevalue = 0;
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.clearAnimation();
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);
                    but1.setEnabled(false);
                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("Roll Again!");
                    turn2.setVisibility(View.INVISIBLE);


                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);

                }
            }
        }else
        {
            // Rolls remain but a strike was scored. falseee runs, the strike flag resets, and the
            // same side is offered another roll.
            if(Strikevalue==1)
            {
                if (rollbutoncheck == 1) {
                    falseee();
                    Strikevalue = 0;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();
                    but1.setEnabled(false);
                    but.setEnabled(true);
                    turn2.setVisibility(View.INVISIBLE);
                    turn1.setText("Roll Again!");
                    turn1.setVisibility(View.VISIBLE);
                }else
                {


                    falseee();

                    Strikevalue = 0;
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));

                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);
                    but.clearAnimation();
                    but1.setEnabled(false);
                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("Roll Again!");
                    turn2.setVisibility(View.INVISIBLE);


                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);
                }
            }else
            {
                // Rolls remain with no strike pending. Only on the computer's turn does this go on
                // to choose a move. On the player's turn it waits for a touch.
                if(rollbutoncheck==2)
                newcomputermethod();
            }

        }
    }

    /**
     * Shows the remaining rolls of the side to move, each followed by two spaces. For example,
     * ["4","8"] is shown as "4  8  ". An empty list shows an empty label.
     */
    public void reaarangingyellowcirclecountvalues()
    {
        String a="";
        for(int j=0;j<movevalue.size();j++)
        {
            a=a+movevalue.get(j)+"  ";
        }
        if(rollbutoncheck==1) {
            showcountllayout.setText(a);

        }else if(rollbutoncheck==2){ showcountllayout1.setText(a);}
    }


    ArrayList<String> automovevalue=new ArrayList<>();

    int autopawn=0,autopawn1=0;
    /**
     * Runs after a pawn has moved. It resets selection, resets a side's strike count when all its
     * pawns are back at tag "1", checks the forfeit and draw conditions, and then removes the used
     * roll(s) from movevalue.
     */
    public void removemovedpawnrolls(RelativeLayout root)
    {


        // Selection state must be reset before the tags are read below.
        truee();
        setTagtozero();
        unselect.setVisibility(View.GONE);
        unselect1.setVisibility(View.GONE);


        // A tag of "1" on all four pawns resets this side's strike count to zero, both in the
        // database and on screen. Every tag must parse as an integer, or the parseInt checks below
        // throw.
        if(black1.getTag().toString().equals("1")&&black2.getTag().toString().equals("1")&&black3.getTag().toString().equals("1")&&black4.getTag().toString().equals("1"))
        {
            blackstrike = 0;
            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);
            blackstriketext.setText(String.valueOf(blackstrike));
        }
        if(Red1.getTag().toString().equals("1")&&Red2.getTag().toString().equals("1")&&Red3.getTag().toString().equals("1")&&Red4.getTag().toString().equals("1"))
        {
            redstrike = 0;
            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redstrike);
            redstriketext.setText(String.valueOf(redstrike));
        }

        // The checks are an else-if chain, so their order decides which dialog appears. All black
        // pawns at 17 or above while red has no strikes is a player win, and it is tested before
        // the red case and before the weaker all-at-9 cases.
        if((Integer.parseInt(black1.getTag().toString())>=17&&Integer.parseInt(black2.getTag().toString())>=17&&Integer.parseInt(black3.getTag().toString())>=17&&Integer.parseInt(black4.getTag().toString())>=17)&&redstrike==0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is not cancelable, so Ok is the only way to finish the match. btn2 is
            // hidden.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = dialog.findViewById(R.id.a);
            a1.setText("You won! Congrats! Computer has forfeited the game (no chance to score a strike. ) ");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // clicks goes above zero, which stops any pending delayed computer roll from
                    // firing.
                    clicks++;
                    // The last argument is "0" for a win here and "1" for the draw case below.
                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name,"0");

                    dialog.cancel();
                }
            });
            dialog.show();



        }else if((Integer.parseInt(Red1.getTag().toString())>=17&&Integer.parseInt(Red2.getTag().toString())>=17&&Integer.parseInt(Red3.getTag().toString())>=17&&Integer.parseInt(Red4.getTag().toString())>=17)&&blackstrike==0)
        {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText("You forfeited the game, as you has run out of all chances to score a strike.  Computer Won!");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team2ID,  AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }
        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9 &&redstrike==0 && blackstrike>0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText("You won! Congrats! Computer has forfeited the game (no chance to score a strike. ) ");

            Button btn1 = (Button) dialog. findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team1ID,  AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }

        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9&&redstrike>0 && blackstrike==0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1= (TextView) dialog.findViewById(R.id.a);
            a1.setText("You forfeited the game, as you has run out of all chances to score a strike.  Computer Won!");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team2ID,  AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }
        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9&&redstrike==0 && blackstrike==0) {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText(AstachammaStartMatch.p1name+" and "+AstachammaStartMatch.p2name+", as both of you has run out of all chances to score a strike, so match is drawn");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;

                    // An empty winner ID and the flag "1" mark this as a draw.
                    finaldialog("",  "Match is drawn between "+ AstachammaStartMatch.p1name +" and "+ AstachammaStartMatch.p2name,"1");
                    dialog.cancel();
                }
            });
            dialog.show();

        }


        // This copy is taken before any branch clears layout, so the lookup by root below still
        // sees the entries.
        ArrayList<OnlineAstabean> arrayList=new ArrayList<>();
        arrayList.addAll(layout);



        boolean a= false;
        int moveboolean=0;
        // Each roll is parsed with Integer.valueOf, so a non-numeric entry throws here.
        // moveboolean keeps only the last value.
        for(int i=0;i<movevalue.size();i++) {
            moveboolean = Integer.valueOf(movevalue.get(i));
        }
        // An automatic pawn move on the player's side removes one matching entry from movevalue
        // for each value in automovevalue. For example, automovevalue ["4"] with movevalue
        // ["4","4","8"] leaves ["4","8"].
        if((autopawn==1)&&(rollbutoncheck==1)) {
            for (int w = 0; w < automovevalue.size(); w++) {
                for (int e = 0; e < movevalue.size(); e++) {
                    if ((automovevalue.get(w).equals(movevalue.get(e)))) {
                        movevalue.remove(e);
                        break;
                    }
                }
            }
            // The automatic-move state is cleared so the next move goes through the root lookup
            // again.
            automovevalue.clear();
            autopawn = 0;
            layout.clear();
        }
        else if (autopawn1==1&&rollbutoncheck==2)
        {
            for(int w=0;w<automovevalue.size();w++)
            {
                for(int e=0;e<movevalue.size();e++)
                {
                    if(automovevalue.get(w).equals(movevalue.get(e)))
                    {
                        movevalue.remove(e);
                    }
                }
            }
            automovevalue.clear();
            layout.clear();
            autopawn1=0;
        }
        else
        {
            // Drop the roll used by the pawn moved on this layout; if none matches, discard all rolls
            for (int i = 0; i < arrayList.size(); i++) {

                // Views are compared by reference, so only the entry registered for this exact
                // layout matches.
                if (arrayList.get(i).getLayout() == root) {


                    a = false;
                    for (int r = 0; r < movevalue.size(); r++) {
                        if (arrayList.get(i).getRoll().equals(movevalue.get(r))) {
                            movevalue.remove(r);
                            a = true;
                            break;
                        }
                    }
                    if (a == false) {
                        movevalue.clear();
                        layout.clear();
                    }
                    // Only the first entry for this layout is used.
                    break;
                }
            }

            // layout is always cleared after a manual move, so candidate moves have to be
            // registered again before the next one.
            layout.clear();
        }
    }


}
