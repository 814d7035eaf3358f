package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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
import java.util.ArrayList;
import java.util.List;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    LinearLayout layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24;
    TextView redstriketext,showcountllayout,showcountllayout1,turn1,turn2,strikeresetani;
    Button Red1,Red2,Red3,Red4,black1,black2,black3,black4,but1,but;
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
    ChaukaBaraDatabase db;

    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    String p1,p2,p3,p4,p5,p6,p7,p8;
    int clicks = 0,homestrikered=0,rollbutoncheck=1,redidss=1,redstrike=0,checkstrikeforauto = 0,updateredstrikeafter=0,redtotalcount=0;


    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<>();


    /**
     * Handles one roll for the computer's red side. A "1", "2" or "3" ends the rolling sequence
     * and saves it to the database. Any other value, such as "4" or "8", is only queued in
     * movevalue, and a further roll is triggered after the check below.
     */
    public void but1method(String randomSting) {
        if(randomSting.equals("1")|| randomSting.equals("2")|| randomSting.equals("3")){
            but1.clearAnimation();
            truee();
            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setVisibility(View.INVISIBLE);
            // Persisting happens before randomSting is appended, so this branch joins only the
            // rolls queued earlier this turn. For example, a queue of ["4","8"] is stored as
            // "4,8".
            if (movevalue.size() > 0) {
                // When updateredstrikeafter is 0, a new row is inserted for this turn. Otherwise
                // the rolls are appended to the last stored row for this match and team.
                if (updateredstrikeafter == 0) {
                    String sti = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            sti = movevalue.get(i);
                        } else {
                            sti = sti + "," + movevalue.get(i);
                        }
                    }
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,sti);
                } else {
                    Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                    // Rolls are appended only when the cursor has a last row. With no row, nothing
                    // is written, but the flag below is still reset.
                    if (dataA.moveToLast()) {
                        int ss = dataA.getInt(dataA.getColumnIndex("id"));
                        String strings = dataA.getString(dataA.getColumnIndex("rolls"));
                        for (int j=0;j<movevalue.size();j++){
                            strings = strings + "," + movevalue.get(j);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss,strings);
                    }
                    if (dataA != null) {
                        dataA.close();
                    }
                    // This is reset so that the next turn starts a fresh row instead of appending
                    // again.
                    updateredstrikeafter = 0;
                }
            } else {
                if (updateredstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, randomSting);
                } else {
                    Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                    if (dataA.moveToLast()) {
                        int ss = dataA.getInt(dataA.getColumnIndex("id"));
                        String strings = dataA.getString(dataA.getColumnIndex("rolls")) + "," + randomSting;
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss, strings);
                    }
                    if (dataA != null) {
                        dataA.close();
                    }
                    updateredstrikeafter = 0;
                }
            }
        }
        // The roll is queued only after the database step above, so the stored string and the
        // queue can differ by this roll.
        movevalue.add(randomSting);

        // Builds the on-screen roll history, with each value followed by two spaces. For example,
        // "4  8  2  ".
        String result = "";
        for (int i = 0; i < movevalue.size(); i++) {
            result += movevalue.get(i) + "  ";
        }
        showcountllayout1.setText(result);

        // Every roll is also recorded in the static temporaryRedlist under the current turn number
        // redidss. This list is static, so it is shared by every instance of this activity and
        // outlives any single one.
        OnlineAstabean onlineAstabean = new OnlineAstabean();
        onlineAstabean.setRedid(redidss);
        onlineAstabean.setRoll(randomSting);
        temporaryRedlist.add(onlineAstabean);


        // Wash-off rule: three consecutive 8s or three consecutive 4s cancel those three rolls.
        // Only the last three queued values are checked, so a fourth identical roll needs two more
        // before it triggers again.
        if (movevalue.size() >= 3) {
            final String lastOne = movevalue.get(movevalue.size() - 1);
            final String lasttwo = movevalue.get(movevalue.size() - 2);
            final String lastthree = movevalue.get(movevalue.size() - 3);
            if (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")
                    || lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4")) {

                // The list shrinks on each remove, so removing at size() - 1 three times drops
                // exactly the last three entries.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be dismissed by tapping outside it or pressing back, so the Ok
                // handler below always runs before the turn continues.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView aa = (TextView) dialog.findViewById(R.id.a);
                aa.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                        String result = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            result += movevalue.get(i) + "  ";
                        }
                        showcountllayout1.setText(result.toString());

                        // The washed-off rolls are subtracted from the stored running total. For
                        // example, three 8s reduce redtotalcount by 24, and three 4s reduce it by
                        // 12.
                        redtotalcount -= Integer.valueOf(lastOne) +Integer.valueOf(lasttwo)+Integer.valueOf(lastthree);
                        db.updateDatacount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redtotalcount);

                        Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                        if (dataA.moveToLast()) {
                            int ss = dataA.getInt(dataA.getColumnIndex("id"));
                            String strings = dataA.getString(dataA.getColumnIndex("rolls"));
                            // The stored roll string is comma separated, and commas are turned
                            // into spaces before its trailing characters are inspected.
                            strings = strings.replace(",", " ");
                            if (strings.length() >= 3) {
                                char laststringchar = strings.charAt(strings.length() - 1);
                                char laststringchar1 = strings.charAt(strings.length() - 2);
                                char laststringchar2 = strings.charAt(strings.length() - 3);
                                if (String.valueOf(laststringchar).equals("8") && String.valueOf(laststringchar1).equals("8")
                                        && String.valueOf(laststringchar2).equals("8")
                                        || String.valueOf(laststringchar).equals("4") && String.valueOf(laststringchar1).equals("4")
                                        && String.valueOf(laststringchar2).equals("4")) {
                                    List<String> newstring = new ArrayList<String>();
                                    int count = 0;
                                    for (int j = strings.length() - 1; j >= 0; j--) {
                                        if (strings.charAt(j) == Integer.valueOf(lastOne)) {
                                            count++;
                                            if (count <= 3) {
                                                new StringBuilder(strings).deleteCharAt(3);
                                            }
                                            if (count == 3) {
                                                break;
                                            }
                                        }
                                    }
                                    for (int i = 0; i < strings.length(); i++) {
                                        newstring.add(String.valueOf(strings.charAt(i)));
                                    }
                                    String lastele = TextUtils.join(",", newstring);
                                    db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss,lastele);
                                }

                            }


                        }
                        if (dataA != null) {
                            dataA.close();
                        }

                    }
                });
                dialog.show();

            }
        }


        // Move evaluation is deferred by 100 ms on the main thread. By then the roll history text
        // has been set and any wash-off removal has already changed movevalue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int count = 0;
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                int value4 = 0;


                // This checks whether every queued roll can be placed on some red pawn. value1 to
                // value4 hold the distance already given to each pawn in this simulation, so a
                // later roll starts from that pawn's planned cell. For example, if Red1's tag is 3
                // and the rolls are 4 then 2, the targets are 7 and then 9, as long as Red1 takes
                // both.
                for (int i = 0; i < movevalue.size(); i++) {
                    // parseInt throws if a queued value is not numeric. Only roll strings are
                    // queued here.
                    int movevalue1 = Integer.parseInt(movevalue.get(i));
                    // try each red pawn in turn until one has a legal target cell
                    for (int j = 1; j <= 4; j++) {
                        int newPosition = 0;
                        if(j==1){
                            // Pawn tags must hold integer cell numbers. Tags are set as Integer
                            // values elsewhere in this method and read back through toString.
                            newPosition = Integer.valueOf(Red1.getTag().toString()) + movevalue1 + value1;
                        }else if(j==2){
                            newPosition = Integer.valueOf(Red2.getTag().toString()) + movevalue1 + value2;
                        }else if(j==3){
                            newPosition = Integer.valueOf(Red3.getTag().toString()) + movevalue1 + value3;
                        }else if(j==4){
                            newPosition = Integer.valueOf(Red4.getTag().toString()) + movevalue1 + value4;
                        }



                        RelativeLayout cell = null;
                        // Cells 1, 5, 9 and 13 accept a pawn with no occupancy check. The other
                        // cells from 2 to 16 accept it only when no red pawn is already a child of
                        // that cell.
                        if (newPosition == 1) {
                            cell = R1;
                        } else if (newPosition == 2) {
                            int k = 0;
                            int child2 = R2.getChildCount();
                            for (int ss = 0; ss < child2; ss++) {
                                View vss = R2.getChildAt(ss);
                                if (vss == Red1 || vss == Red2 || vss == Red3 || vss == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R2;
                            }
                        } else if (newPosition == 3) {
                            int k = 0;
                            int child3 = R3.getChildCount();
                            for (int ss = 0; ss < child3; ss++) {
                                View vss1 = R3.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R3;
                            }
                        } else if (newPosition == 4) {
                            int k = 0;
                            int child4 = R4.getChildCount();
                            for (int ss = 0; ss < child4; ss++) {
                                View vss1 = R4.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R4;
                            }
                        } else if (newPosition == 5) {
                            cell = R5;
                        } else if (newPosition == 6) {
                            int k = 0;
                            int child6 = R6.getChildCount();
                            for (int ss = 0; ss < child6; ss++) {
                                View vss1 = R6.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R6;
                            }
                        } else if (newPosition == 7) {
                            int k = 0;
                            int child7 = R7.getChildCount();
                            for (int ss = 0; ss < child7; ss++) {
                                View vss1 = R7.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R7;
                            }
                        } else if (newPosition == 8) {
                            int k = 0;
                            int child8 = R8.getChildCount();
                            for (int ss = 0; ss < child8; ss++) {
                                View vss1 = R8.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R8;
                            }
                        } else if (newPosition == 9) {
                            cell = R9;
                        } else if (newPosition == 10) {
                            int k = 0;
                            int child10 = R10.getChildCount();
                            for (int ss = 0; ss < child10; ss++) {
                                View vss1 = R10.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R10;
                            }
                        } else if (newPosition == 11) {
                            int k = 0;
                            int child11 = R11.getChildCount();
                            for (int ss = 0; ss < child11; ss++) {
                                View vss1 = R11.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R11;
                            }
                        } else if (newPosition == 12) {
                            int k = 0;
                            int child12 = R12.getChildCount();
                            for (int ss = 0; ss < child12; ss++) {
                                View vss1 = R12.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R12;
                            }
                        } else if (newPosition == 13) {
                            cell = R13;
                        } else if (newPosition == 14) {
                            int k = 0;
                            int child14 = R14.getChildCount();
                            for (int ss = 0; ss < child14; ss++) {
                                View vss1 = R14.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R14;
                            }
                        } else if (newPosition == 15) {
                            int k = 0;
                            int child15 = R15.getChildCount();
                            for (int ss = 0; ss < child15; ss++) {
                                View vss1 = R15.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R15;
                            }
                        } else if (newPosition == 16) {
                            int k = 0;
                            int child16 = R16.getChildCount();
                            for (int ss = 0; ss < child16; ss++) {
                                View vss1 = R16.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R16;
                            }
                        } else if (newPosition == 17) {
                            // Cells 17 to 24 are reachable only when redstrike is above 0, and
                            // each holds at most one red pawn already, since k must be under 2.
                            // Choosing one of them also marks a paired layout's tag with 1, and
                            // the pairing is not in numeric order. For example, R17 maps to
                            // layout21 and R21 maps to layout17.
                            if (redstrike > 0) {
                                int k = 0;
                                int child17 = R17.getChildCount();
                                for (int ss = 0; ss < child17; ss++) {
                                    View vss1 = R17.getChildAt(ss);
                                    if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R17;
                                    layout21.setTag(1);
                                }
                            }
                        } else if (newPosition == 18) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child18 = R18.getChildCount();
                                for (int ss = 0; ss < child18; ss++) {
                                    View vss1 = R18.getChildAt(ss);
                                    if (vss1 == Red1 || vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R18;
                                    layout22.setTag(1);
                                }
                            }
                        } else if (newPosition == 19) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child19 = R19.getChildCount();
                                for (int ss = 0; ss < child19; ss++) {
                                    View vss1 = R19.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R19;
                                    layout23.setTag(1);
                                }
                            }
                        } else if (newPosition == 20) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child20 = R20.getChildCount();
                                for (int ss = 0; ss < child20; ss++) {
                                    View vss1 = R20.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R20;
                                    layout24.setTag(1);
                                }
                            }
                        } else if (newPosition == 21) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child21 = R21.getChildCount();
                                for (int ss = 0; ss < child21; ss++) {
                                    View vss1 = R21.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R21;
                                    layout17.setTag(1);
                                }
                            }
                        } else if (newPosition == 22) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child22 = R22.getChildCount();
                                for (int ss = 0; ss < child22; ss++) {
                                    View vss1 = R22.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R22;
                                    layout18.setTag(1);
                                }
                            }
                        } else if (newPosition == 23) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child23 = R23.getChildCount();
                                for (int ss = 0; ss < child23; ss++) {
                                    View vss1 = R23.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R23;
                                    layout19.setTag(1);
                                }
                            }
                        } else if (newPosition == 24) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child24 = R24.getChildCount();
                                for (int ss = 0; ss < child24; ss++) {
                                    View vss1 = R24.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R24;
                                    layout20.setTag(1);
                                }
                            }
                        } else if (newPosition == 25) {
                            // Cell 25 needs only redstrike above 0, with no occupancy limit.
                            if (redstrike > 0) {
                                cell = R25;
                            }
                        }

                        // The first pawn, from Red1 to Red4, that can take a roll gets it. Later
                        // pawns are not tried for that roll.
                        if(cell!=null){
                            if(j==1){
                                value1 += movevalue1;
                            }else if(j==2){
                                value2 += movevalue1;
                            }else if(j==3){
                                value3 += movevalue1;
                            }else if(j==4){
                                value4 += movevalue1;
                            }
                            // count ends up as the number of rolls that found a legal cell. It
                            // equals movevalue.size() only when every roll can be played.
                            count++;
                            break;
                        }
                    }

                }
                // If any roll cannot be placed, the computer's turn ends and control passes to the
                // human roll button.
                if (count != movevalue.size()) {
                    // When checkstrikeforauto is 1, the turn also costs a strike. redstrike is
                    // decremented, saved, and tagged as "Strike" in the stored roll string, and
                    // all eight pawns are returned to the positions saved in p1 to p8.
                    if(checkstrikeforauto==1){
                        showcountllayout.setText("");
                        showcountllayout1.setText("");
                        // The label scales from 1 to 2.5 over 1 s. It then reverses once, so it is
                        // shown for about 2 s before being hidden at the end.
                        ValueAnimator va = ValueAnimator.ofFloat(1, 2.5f);
                        va.setDuration(1000);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator va) {
                                strikeresetani.setScaleX((Float) va.getAnimatedValue());
                                strikeresetani.setScaleY((Float) va.getAnimatedValue());
                                strikeresetani.setVisibility(View.VISIBLE);
                                strikeresetani.setText("Strike reset for \n"+ AstachammaStartMatch.p2name);
                            }
                        });
                        va.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                strikeresetani.setVisibility(View.GONE);
                            }
                        });
                        va.setRepeatCount(1);
                        va.setRepeatMode(ValueAnimator.REVERSE);
                        va.start();

                        redstrike--;
                        // homestrikered is kept equal to redstrike after the decrement.
                        homestrikered=redstrike;
                        redstriketext.setText(String.valueOf(redstrike));
                        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, redstrike);

                        Cursor dataa = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                        // The "Strike" marker is appended only if a stored row exists for this
                        // match and team.
                        if (dataa.moveToLast()) {
                            int ss = dataa.getInt(dataa.getColumnIndex("id"));
                            String strings = dataa.getString(dataa.getColumnIndex("rolls"));
                            strings = strings + "," + "Strike";
                            db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, ss, strings);
                        }
                        if (dataa != null) {
                            dataa.close();
                        }
                        // This is cleared so a single failed turn costs at most one strike.
                        checkstrikeforauto =0;
                        // p1 to p4 hold the black pawn positions and p5 to p8 hold the red ones.
                        // Each must be a numeric string, or parseInt throws. Tags are set before
                        // settblack or settred is called, so those calls see the restored cell.
                        int p = Integer.parseInt(p1);
                        black1.setTag(p);
                        settblack(p,black1);
                        p = Integer.parseInt(p2);
                        black2.setTag(p);
                        settblack(p,black2);
                        p = Integer.parseInt(p3);
                        black3.setTag(p);
                        settblack(p,black3);
                        p = Integer.parseInt(p4);
                        black4.setTag(p);
                        settblack(p,black4);
                        p = Integer.parseInt(p5);
                        Red1.setTag(p);
                        settred(p,Red1);
                        p = Integer.parseInt(p6);
                        Red2.setTag(p);
                        settred(p,Red2);
                        p = Integer.parseInt(p7);
                        Red3.setTag(p);
                        settred(p,Red3);
                        p = Integer.parseInt(p8);
                        Red4.setTag(p);
                        settred(p,Red4);
                        // Positions are realigned only after all eight pawns have been restored.
                        allalignment();
                    }
                    // The queue and the layout list are emptied so the next computer turn starts
                    // from no pending rolls.
                    movevalue.clear();
                    layout.clear();
                    rollbutoncheck= 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    // This blinks the human roll button from fully transparent to opaque every 400
                    // ms, indefinitely, until it is cleared.
                    Animation blinkanim = new AlphaAnimation(0.0f, 1.0f);
                    blinkanim.setDuration(400);
                    blinkanim.setStartOffset(20);
                    blinkanim.setRepeatMode(Animation.REVERSE);
                    blinkanim.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blinkanim);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();
                    turn1.setVisibility(View.VISIBLE);
                    turn2.setVisibility(View.GONE);
                    showcountllayout1.setText("");
                    but1.setEnabled(false);
                    but.setEnabled(true);
                    turn2.setVisibility(View.INVISIBLE);
                    turn1.setText("It's your turn!");
                    turn1.setVisibility(View.VISIBLE);

                    // Each failed turn advances the turn number used to tag temporaryRedlist
                    // entries.
                    redidss++;
                }else{
                    // A 4 or an 8 grants another roll, which is clicked automatically after 1 s,
                    // but only while clicks is still 0.
                    if(randomSting.equals("4")|| randomSting.equals("8")){
                        turn2.setVisibility(View.INVISIBLE);
                        turn2.setText("Roll Again!");
                        turn1.setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(clicks==0){
                                    but1.performClick();
                                }
                            }
                        }, 1000);
                    }
                    // A terminal roll with every move placeable clears the strike flag and carries
                    // out the pawn moves.
                    if(randomSting.equals("1")|| randomSting.equals("2")|| randomSting.equals("3")){
                        truee();
                        checkstrikeforauto =0;
                        singlepawnmovementreded();
                    }
                }

            }
        },100);

    }



}
