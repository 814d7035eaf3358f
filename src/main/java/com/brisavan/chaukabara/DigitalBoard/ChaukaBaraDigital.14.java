/*
 * Runs the turn flow of a two-sided pawn board on screen. A green roll button `but` and a red roll
 * button `but1` take turns, and `rollbutoncheck` records which side holds the turn (1 for `but`, 2
 * for `but1`). Rolled values still to be played sit in `movevalue`. `removemovedpawnrolls` takes
 * out the value tied to a given layout, checks every pawn tag for a win or draw, and clears the
 * pairing list. `rollstrikechanging` reads whether `movevalue` is empty and whether `Strikevalue`
 * is set, then either lets the same side roll again or passes the turn, while
 * `reaarangingyellowcirclecountvalues` copies the remaining values into the active side's label.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.Dialog;
import android.graphics.Color;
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

/**
 * All game state lives in the instance fields below and is shared by every method. Each method
 * touches views directly, so it must run on the UI thread.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements  View.OnTouchListener {


    /**
     * Pawn buttons whose tags hold each pawn's position as a decimal string. The end-of-game
     * checks parse these with Integer.parseInt, so a non-numeric tag throws NumberFormatException
     * and a null tag throws NullPointerException.
     */
    Button black1,black2,Red1,Red2,black3,black4,Red3,Red4;
    /**
     * `but` is the green side's roll button and `but1` the red side's; after every switch in
     * rollstrikechanging exactly one of them is enabled and pulsing. `unselect` and `unselect1`
     * are hidden whenever a roll value is consumed.
     */
    Button but1, but,unselect,unselect1;
    /**
     * `turn1` prompts the `but` side and `turn2` the `but1` side. `showcountllayout` and
     * `showcountllayout1` list the remaining values for sides 1 and 2, and the strike texts mirror
     * `redstrike` and `blackstrike`.
     */
    TextView redstriketext,blackstriketext,turn1,turn2,showcountllayout,showcountllayout1;

    /**
     * Roll values still playable by the side in turn, stored as strings. Duplicates are allowed,
     * and an empty list is what makes rollstrikechanging consider passing the turn.
     */
    ArrayList<String> movevalue=new ArrayList<>();
    /**
     * Values used by an automatic move. They are subtracted from movevalue and then cleared in
     * removemovedpawnrolls.
     */
    ArrayList<String> automovevalue=new ArrayList<>();

    /**
     * Pairs of a board layout and a roll value, matched by object identity against the layout
     * passed to removemovedpawnrolls. Every call of that method empties this list.
     */
    ArrayList<OnlineAstabean> layout=new ArrayList<>();
    /**
     * Both strings are reset to empty whenever the turn passes to the other side, but not when the
     * same side rolls again.
     */
    String checkrandomstrp1="";
    String checkrandomstrp2="";
    /**
     * `Strikevalue` 1 grants the current side another roll and is reset to 0 once used. `blacidss`
     * increases each time the turn moves from `but` to `but1`, and `redidss` on the reverse move.
     * `autopawn` and `autopawn1` flag an automatic move for sides 1 and 2.
     */
    int  autopawn=0,autopawn1=0,rollbutoncheck=1,Strikevalue=0,blacidss=1,redidss=1,  redstrike=0,blackstrike=0;

    /**
     * Used here only to persist strike counts, keyed by the match ID and a team ID.
     */
    ChaukaBaraDatabase db;

/**
 * Decides who rolls next. With no values left and no strike, the turn passes to the other button.
 * With no values left and a strike, or with values left and a strike, the same side rolls again.
 * With values left and no strike, nothing changes. For example, with rollbutoncheck 1, an empty
 * movevalue and Strikevalue 0, the turn goes to `but1` and rollbutoncheck becomes 2.
 */
public void rollstrikechanging(){

    // An empty list means the side in turn has played every value it rolled.
    if (movevalue.size()==0){

        if (rollbutoncheck==1)
        {

            // No extra roll, so the red button takes over and starts pulsing while the green one
            // is greyed out and disabled.
            if (Strikevalue==0) {
                but1.setBackgroundResource(R.drawable.rollredcirl);
                // Fades alpha from 0 to 1 over 400 ms after a 20 ms offset, reversing forever, so
                // the active button keeps blinking until clearAnimation is called on it.
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely

                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));
                // Stops the pulse on the button losing the turn; without this call both buttons
                // would keep blinking.
                but.clearAnimation();
                but.setEnabled(false);
                turn1.setVisibility(View.INVISIBLE);
                turn2.setText("It's your turn!");
                turn2.setVisibility(View.VISIBLE);
                but1.setEnabled(true);
                // From here on, this method and the count-label update treat the red side as the
                // active one.
                rollbutoncheck = 2;
                blacidss = blacidss + 1;
                checkrandomstrp1="";
                checkrandomstrp2="";
            }
            else{
                // Consumes the strike so that the next call with an empty list passes the turn
                // instead of granting yet another roll.
                Strikevalue = 0;
                but.setBackgroundResource(R.drawable.rollgreencirl);
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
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

        }
        else {
            // Reached for any rollbutoncheck other than 1, which in the shown code is only 2.
            if (Strikevalue==0){

                rollbutoncheck = 1;
                but.setBackgroundResource(R.drawable.rollgreencirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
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
                // Turn returns to the green side, so its prompt reads "It's your turn!" rather
                // than "Roll Again!".
                redidss = redidss + 1;
                checkrandomstrp1="";
                checkrandomstrp2="";

            }
            else{
                Strikevalue=0;
                but1.setBackgroundResource(R.drawable.rollredcirl);
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);

                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely

                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.clearAnimation();
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));
                but.setEnabled(false);

                but1.setEnabled(true);
                turn1.setVisibility(View.INVISIBLE);
                turn2.setText("Roll Again!");
                turn2.setVisibility(View.VISIBLE);
            }

        }
    }

    else {

        // Values are still unplayed here. Only a pending strike switches buttons; with Strikevalue
        // 0 nothing is touched and the side keeps playing its remaining values.
        if (Strikevalue==1){
            if (rollbutoncheck==1){

                 // Runs before the buttons are restyled, and only on this path where unplayed
                 // values remain alongside a strike.
                 falseee();
                Strikevalue=0;
                but.setBackgroundResource(R.drawable.rollgreencirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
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


            }
            else {

                // Same as the branch above but for the red side, which keeps its turn and rolls
                // again.
                falseee();
                Strikevalue=0;
                but1.setBackgroundResource(R.drawable.rollredcirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));

                but.setEnabled(false);
                but.clearAnimation();

                but1.setEnabled(true);
                turn1.setVisibility(View.INVISIBLE);

                turn2.setText("Roll Again!");
                turn2.setVisibility(View.VISIBLE);


            }

        }

    }
}


/**
 * Joins the remaining values, each followed by two spaces. For example, ["2","6"] becomes "2  6
 * ", and an empty list writes "" to clear the label. The text goes to the active side's label; a
 * rollbutoncheck other than 1 or 2 updates neither label.
 */
public  void reaarangingyellowcirclecountvalues(){

    String strp1valdec="";
    for (int i=0;i<movevalue.size();i++){
    strp1valdec=strp1valdec+movevalue.get(i)+"  ";}

    if (rollbutoncheck==1) {
        showcountllayout.setText(strp1valdec);
    }
    else if (rollbutoncheck==2){
    showcountllayout1.setText(strp1valdec);
    }


}

/**
 * Called with the layout of the pawn just handled. It resets strike counts where all four pawns of
 * a colour read "1", shows at most one end-of-game dialog, and removes the matching roll value
 * from movevalue. Every call ends with `layout` empty.
 */
public void removemovedpawnrolls( RelativeLayout rootlayout){

       // Both calls run before any tag is read, so every check below sees the tags as those calls
       // leave them.
       truee();

       setTagtozero();

    unselect.setVisibility(View.GONE);
    unselect1.setVisibility(View.GONE);

    // The comparison is an exact string match, so all four black tags must read exactly "1". The
    // zero is saved to the database under team1ID and shown in the black label.
    if (black1.getTag().toString().equals("1") && black2.getTag().toString().equals("1") && black3.getTag().toString().equals("1") && black4.getTag().toString().equals("1")){
        blackstrike=0;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID,blackstrike);
        blackstriketext.setText(String.valueOf(blackstrike));
    }
    // Mirror of the black reset, saved under team2ID.
    if ((Red1.getTag().toString().equals("1") && Red2.getTag().toString().equals("1") && Red3.getTag().toString().equals("1") && Red4.getTag().toString().equals("1"))){
        redstrike=0;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID,redstrike);
        redstriketext.setText(String.valueOf(redstrike));
    }

    // End-of-game checks run in order and only the first match shows a dialog. Every tag of 17 or
    // more also passes the 9-or-more tests, so these two checks take priority. For example, all
    // black tags at 17, all red at 9, redstrike 0 and blackstrike 2 fire this check and team1
    // wins. With all tags at 9 or more and both strike counts above 0, no dialog appears.
    if (Integer.parseInt(black1.getTag().toString()) >=17 && Integer.parseInt(black2.getTag().toString()) >=17 && Integer.parseInt(black3.getTag().toString()) >=17
            && (Integer.parseInt(black4.getTag().toString()) >=17) && redstrike==0 ){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or outside touch, so the Ok button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p2name+" has forfeited the game (no chance to score a strike. ) ");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        // The second button is hidden, so its cancel listener cannot be reached.
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A win passes the winning team ID and "0"; the draw case below passes an empty
                // team ID and "1".
                finaldialog(AstachammaStartMatch.team1ID,AstachammaStartMatch.p1name+" won through Forfeit by "+AstachammaStartMatch.p2name,"0");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if (Integer.parseInt(Red1.getTag().toString()) >=17 && Integer.parseInt(Red2.getTag().toString()) >=17 && Integer.parseInt(Red3.getTag().toString()) >=17
                && (Integer.parseInt(Red4.getTag().toString()) >=17 )  && blackstrike==0){

            final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialogrev);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView text = (TextView) dialog.findViewById(R.id.a);
            text.setText("You won! Congrats! "+ AstachammaStartMatch.p1name+" has forfeited the game (no chance to score a strike. ) ");

            Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
            dialogButton.setVisibility(View.GONE);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();
                }
            });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finaldialog(AstachammaStartMatch.team2ID,AstachammaStartMatch.p2name+" won through Forfeit by "+AstachammaStartMatch.p1name,"0");

                dialog.cancel();
            }
        });
        dialog.show();
        }
    else if (Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9 &&
            (Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9) && (Integer.parseInt(Red2.getTag().toString()) >=9) &&
            (Integer.parseInt(Red3.getTag().toString()) >=9) && (Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike==0  && blackstrike>0){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p2name+" has forfeited the game (no chance to score a strike. ) ");


        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog(AstachammaStartMatch.team1ID,AstachammaStartMatch.p1name+" won through Forfeit by "+AstachammaStartMatch.p2name,"0");

                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if (Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9 &&
            (Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9) && (Integer.parseInt(Red2.getTag().toString()) >=9) &&
            (Integer.parseInt(Red3.getTag().toString()) >=9) && (Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike>0  && blackstrike==0){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialogrev);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p1name+" has forfeited the game (no chance to score a strike. ) ");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog(AstachammaStartMatch.team2ID,AstachammaStartMatch.p2name+" won through Forfeit by "+AstachammaStartMatch.p1name,"0");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if ((Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9
            && Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9 && Integer.parseInt(Red2.getTag().toString()) >=9
            && Integer.parseInt(Red3.getTag().toString()) >=9
            && Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike==0  && blackstrike==0 ){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText(AstachammaStartMatch.p1name +" and "+ AstachammaStartMatch.p2name+", as both of you has run out of all chances to score a strike, so match is drawn" );

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog("","Match is drawn between "+AstachammaStartMatch.p1name+" and "+AstachammaStartMatch.p2name,"1");

                dialog.cancel();
            }
        });
        dialog.show();
    }


    // Copy taken before any branch clears `layout`; the manual-move branch iterates this copy.
    ArrayList<OnlineAstabean> squence=new ArrayList<>();
    squence.addAll(layout);
    Integer value= 0;
    int delete=0;
    for (int i=0;i<movevalue.size();i++){
        value=Integer.valueOf(movevalue.get(i));
    }
    // Automatic move on side 1. Each automatic value removes the first equal entry from movevalue.
    // For example, movevalue ["3","3","4"] with automovevalue ["3"] leaves ["3","4"].
    if (autopawn==1 && rollbutoncheck==1) {
        for (int i = 0; i < automovevalue.size(); i++) {
            for (int j = 0; j < movevalue.size(); j++) {

                if (automovevalue.get(i).equals(movevalue.get(j))) {
                    movevalue.remove(j);
                    break;
                }
            }
        }
        automovevalue.clear();
        autopawn=0;
        layout.clear();
    }
    else if (autopawn1==1 && rollbutoncheck==2) {
        for (int i = 0; i < automovevalue.size(); i++) {
            for (int j = 0; j < movevalue.size(); j++) {

                if (automovevalue.get(i).equals(movevalue.get(j))) {
                    movevalue.remove(j);
                }
            }
        }
        automovevalue.clear();
        autopawn1=0;
        layout.clear();
    }

    else {
        // Manual move. The first pair whose layout is the same object as rootlayout is found, and
        // the first movevalue entry equal to its roll is removed. For example, ["2","6"] with roll
        // "6" leaves ["2"].
        for (int k = 0; k < squence.size(); k++) {
            if (squence.get(k).getLayout() == rootlayout) {
                for (int i = 0; i < movevalue.size(); i++) {
                    if (squence.get(k).getRoll().equals(movevalue.get(i))) {
                        movevalue.remove(i);
                        delete = 1;
                        break;
                    }
                }
                // If the paired roll is not among the remaining values, all values are dropped.
                // This leaves movevalue empty, which rollstrikechanging treats as the side having
                // no values left.
                if (delete==0)
                {
                    movevalue.clear();
                    layout.clear();

                }

                // Only the first pair for this layout is considered; later pairs with the same
                // layout are ignored.
                break;
            }
        }
        // Always emptied. If no pair matched rootlayout, movevalue stays unchanged.
        layout.clear();

    }
}

}
