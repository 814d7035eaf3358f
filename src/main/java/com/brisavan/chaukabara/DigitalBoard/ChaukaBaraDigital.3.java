/*
 * Handles one side's dice rolls on a digital board and stores them against
 * AstachammaStartMatch.matchID and team2ID. Each roll arrives as a string in but1method, which
 * adds it to a pending list and shows it. A roll of 1, 2 or 3 closes the rolling phase and saves
 * the turn's rolls to the database. Three equal 4s or 8s in a row are dropped with a dialog and
 * subtracted from the stored total. After every roll a delayed task replays the pending rolls
 * against the Red pawns' tag positions and the R1–R25 layouts. If every roll can be placed and
 * rolling has closed, it starts the move; otherwise the turn is reset and handed to the other roll
 * button.
 */
package com.brisavan.chaukabara.DigitalBoard;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Activity that keeps the roll state in plain fields, so every call to but1method and every
 * delayed task it posts reads and changes the same lists and counters.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Database helper used to insert a turn's rolls, append to the last stored rolls row, and
     * update the total and strike counts for the current match and team.
     */
    ChaukaBaraDatabase db;

    /**
     * Shows the pending rolls of the current turn, each followed by two spaces. It is rebuilt from
     * movevalue after each roll and after a wash-off, and blanked when the turn ends.
     */
    TextView showcountllayout1;
    /**
     * Shows the redstrike count. It is only rewritten here when a strike is taken back.
     */
    TextView redstriketext;

    /**
     * Board squares 1 to 25. The feasibility check picks one by the square number a pawn would
     * reach, and inspects its children to count the Red buttons already on it.
     */
    RelativeLayout
            R1, R2, R3, R4,
            R5, R6, R7, R8, R9, R10, R11, R12, R13,
            R14, R15, R16, R17, R18, R19, R20, R21, R22,
            R23, R24, R25;

    /**
     * Red pawn buttons. Each tag holds the pawn's current square number as text that
     * Integer.valueOf can parse. The feasibility check adds rolls to it, and a reset sets it from
     * p5–p8.
     */
    Button Red1, Red2, Red3, Red4;
    /**
     * Other side's pawns. Their tags are only rewritten here, from p1–p4, when a strike is reset.
     */
    Button black1, black2, black3, black4;
    /**
     * but is the other side's roll button and but1 is this side's. At the end of a turn but is
     * enabled and set blinking green, and but1 is greyed out and disabled.
     */
    Button but, but1;

    /**
     * Layout groups tagged with 1 when a pawn could reach one of squares 17–24. Each square maps
     * to a fixed group, for example 17 to layout21 and 21 to layout17.
     */
    LinearLayout
            layout17, layout18, layout19, layout20,
            layout21, layout22, layout23, layout24;

    /**
     * Turn banners: turn2 carries "Roll Again!" for this side, and turn1 carries the turn message
     * shown when play passes back.
     */
    TextView turn1, turn2;

    /**
     * Saved pawn positions as numeric strings, parsed with Integer.parseInt on a strike reset. A
     * non-numeric value would throw there.
     */
    String p1, p2, p3, p4, p5, p6, p7, p8;


    /**
     * Rolls of the current turn still waiting to be used, oldest first. It grows by one per call
     * and loses three entries on a wash-off. It is cleared when the turn ends.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Cleared together with movevalue when a turn ends; nothing else here reads it.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * Set equal to redstrike whenever a strike is taken back.
     */
    int homestrikered = 0;
    /**
     * Set back to 1 when the turn passes to the other roll button.
     */
    int rollbutoncheck = 1;
    /**
     * Turn counter for this side. Every roll entry in temporaryRedlist is stamped with it, and it
     * goes up by one at each turn end. Entries from one turn therefore share an id, for example 1,
     * 1, 1, and the next turn's entries use 2.
     */
    int redidss = 1;
    /**
     * Static, so it is shared by every instance of this activity and keeps growing across turns.
     * It is never cleared here; every roll is appended with its turn id.
     */
    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<>();

    /**
     * Strike count for this side. Squares 17 to 25 count as reachable only while it is above zero,
     * and a reset lowers it by one.
     */
    int redstrike = 0;
    /**
     * When 1, a turn whose rolls cannot all be used also takes back a strike and restores all
     * pawns. It is set to 0 after that reset and whenever a move is started.
     */
    int checkstrikeforauto = 0;

    /**
     * Chooses how closing rolls are saved. When 0, a new rolls row is inserted. Otherwise the
     * rolls are appended to the last stored row and the flag goes back to 0.
     */
    int updateredstrikeafter = 0;
    /**
     * Running roll total for this side. A wash-off lowers it by the three dropped values, for
     * example 24 for three 8s, and the new value is written with updateDatacount.
     */
    int redtotalcount = 0;



    /**
     * Entry point for one roll, given as a numeric string. The shown branches handle "1"–"4" and
     * "8": 4 and 8 keep the turn going, while 1–3 end rolling and save the rolls. The roll is then
     * queued and shown, checked for a wash-off, and 100 ms later checked against the board.
     */
    public void but1method(String randomSting) {

        // A 4 or 8 grants another roll. Only the banners change here; but1 stays enabled.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("Roll Again!");
            turn1.setVisibility(View.INVISIBLE);
        }


        // A 1, 2 or 3 closes the rolling phase. The button is disabled and stopped blinking, and
        // the turn's rolls are written to the database before this roll is appended to movevalue.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

            but1.clearAnimation();
            truee();


            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));

            but1.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setVisibility(View.INVISIBLE);

            // With earlier rolls pending, the stored text is built from movevalue joined by
            // commas, for example pending [8, 4] is saved as "8,4".
            if (movevalue.size() > 0) {
                if (updateredstrikeafter == 0) {
                    String s = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            s = movevalue.get(i);
                        } else {
                            s = s + "," + movevalue.get(i);
                        }
                    }
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, s);

                } else {
                    Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                    if (r.moveToLast()) {
                        int id = r.getInt(r.getColumnIndex("id"));
                        String a = r.getString(r.getColumnIndex("rolls"));

                        for (int j = 0; j < movevalue.size(); j++) {
                            a = a + "," + movevalue.get(j);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                    }
                    // The flag resets whether or not a last row existed, so the next closing roll
                    // inserts a new row.
                    if (r != null) {
                        r.close();
                    }
                    updateredstrikeafter = 0;
                }
            } else {
                // With nothing pending, the closing roll is saved by itself, for example "2".
                if (updateredstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, randomSting);
                } else {
                    Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                    if (r.moveToLast()) {
                        int id = r.getInt(r.getColumnIndex("id"));
                        String a = r.getString(r.getColumnIndex("rolls"));

                        a = a + "," + randomSting;

                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                    }
                    if (r != null) {
                        r.close();
                    }
                    updateredstrikeafter = 0;
                }
            }
        }

        // The roll is queued here for every value, so the wash-off check and the delayed
        // feasibility pass both see it.
        movevalue.add(randomSting);

        String s = "";
        for (int i = 0; i < movevalue.size(); i++) {
            s = s + movevalue.get(i) + "  ";
        }
        showcountllayout1.setText(s);

        // Records the roll with the current turn id in the shared static list.
        OnlineAstabean onlineAstabean = new OnlineAstabean();
        onlineAstabean.setRedid(redidss);
        onlineAstabean.setRoll(randomSting);
        temporaryRedlist.add(onlineAstabean);

        // Three 8s or three 4s in a row wash off the last three rolls
        if (movevalue.size() >= 3) {
            // Compares the three newest rolls. For example [2, 8, 8, 8] triggers, but [8, 4, 8]
            // does not, because the three values must all be 8 or all be 4.
            String lastOne = movevalue.get(movevalue.size() - 1);
            String lasttwo = movevalue.get(movevalue.size() - 2);
            String lastthree = movevalue.get(movevalue.size() - 3);

            if ((lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))) {
                // The three entries are dropped before the dialog appears. The delayed task posted
                // below, which may run while the dialog is still open, therefore already sees the
                // shortened list.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // Blocking notice that cannot be cancelled, with a single Ok button. The label
                // text, the total update and the stored-rolls update all happen only when Ok is
                // pressed.
                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialogrev);
                TextView a = (TextView) dialog.findViewById(R.id.a);
                a.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After closing, the display is rebuilt from the shortened list. For
                        // example [2, 8, 8, 8] now shows "2  ".
                        dialog.cancel();
                        String s = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            s = s + movevalue.get(i) + "  ";
                        }
                        showcountllayout1.setText(s);

                        // lastOne, lasttwo and lastthree were captured before the removal. Their
                        // sum comes off the total: three 4s subtract 12, and three 8s subtract 24.
                        redtotalcount = redtotalcount - (Integer.valueOf(lastOne)+Integer.valueOf(lasttwo)+Integer.valueOf(lastthree));
                        db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redtotalcount);

                        // Re-reads the last stored rolls row for this match and team, and may
                        // write a comma-joined rewrite of it by row id. The cursor is closed at
                        // the end.
                        Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                        if (r.moveToLast()) {
                            int id = r.getInt(r.getColumnIndex("id"));
                            String a = r.getString(r.getColumnIndex("rolls"));
                            a = a.replace(","," ");
                            if (a.length() >= 3) {
                                char c1 = a.charAt((a.length() - 1));
                                char c2 = a.charAt((a.length() - 2));
                                char c3 = a.charAt((a.length() - 3));
                                if ((String.valueOf(c1).equals("8") && String.valueOf(c2).equals("8") && String.valueOf(c3).equals("8")) || (String.valueOf(c1).equals("4") && String.valueOf(c2).equals("4") && String.valueOf(c3).equals("4"))) {

                                    ArrayList<String> arrayList = new ArrayList<>();
                                    int length = a.length() - 1;
                                    int pos = 0;
                                    for(int i=length;i>=0;i--){
                                        if(a.charAt(i)==Integer.valueOf(lastOne)){
                                            pos ++;
                                            if(pos<=3){
                                                StringBuilder strBuilder = new StringBuilder(a);
                                                strBuilder.deleteCharAt(3);
                                            }
                                            if(pos==3){
                                                break;
                                            }
                                        }
                                    }
                                    for (int i = 0; i < a.length(); i++) {
                                        arrayList.add(String.valueOf(a.charAt(i)));

                                    }
                                    String aa = TextUtils.join(",", arrayList);

                                    db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, aa);
                                }
                            }
                        }
                        if (r != null) {
                            r.close();
                        }
                    }
                });

                dialog.show();

            }

        }


        // The check is posted 100 ms later to the current thread's looper, after the roll display
        // has been updated. It runs after every roll, including 4s and 8s, so a pending roll with
        // no landing square can end the turn before a closing roll is thrown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Count how many of the pending rolls some red pawn can still use
                int totalvalue = 0;
                int tt1 = 0;
                int tt2 = 0;
                int tt3 = 0;
                int tt4 = 0;
                // Each roll, oldest first, goes to the first pawn from Red1 to Red4 whose target
                // square is accepted, and the inner loop then breaks. The assignment is greedy,
                // not a search over every way to split the rolls.
                for (int i = 0; i < movevalue.size(); i++) {
                    int value = Integer.parseInt(movevalue.get(i));
                    for (int j = 1; j <= 4; j++) {
                        RelativeLayout relativeLayout = null;
                        int a = 0;
                        if (j == 1) {
                            // The target square is the pawn's tag plus its earlier assigned rolls
                            // plus this roll. For example Red1 at square 3 given [4, 2] is tried
                            // at 7, and then at 9 for the 2.
                            a = value + Integer.valueOf(Red1.getTag().toString()) + tt1;
                        } else if (j == 2) {
                            a = value + Integer.valueOf(Red2.getTag().toString()) + tt2;
                        } else if (j == 3) {
                            a = value + Integer.valueOf(Red3.getTag().toString()) + tt3;
                        } else if (j == 4) {
                            a = value + Integer.valueOf(Red4.getTag().toString()) + tt4;
                        }
                        // Squares 1, 5, 9 and 13 are accepted without looking at their contents.
                        // Squares 2–4, 6–8, 10–12 and 14–16 are accepted only when no Red button
                        // is a child of that layout.
                        if (a == 1) {
                            relativeLayout = R1;
                        } else if (a == 2) {
                            int cnt = R2.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R2;
                            }
                        } else if (a == 3) {
                            int cnt = R3.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R3;
                            }
                        } else if (a == 4) {
                            int cnt = R4.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R4;
                            }
                        } else if (a == 5) {
                            relativeLayout = R5;
                        } else if (a == 6) {
                            int cnt = R6.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R6;
                            }
                        } else if (a == 7) {
                            int cnt = R7.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R7;
                            }
                        } else if (a == 8) {
                            int cnt = R8.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R8;
                            }
                        } else if (a == 9) {
                            relativeLayout = R9;
                        } else if (a == 10) {
                            int cnt = R10.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R10;
                            }
                        } else if (a == 11) {
                            int cnt = R11.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R11;
                            }
                        } else if (a == 12) {
                            int cnt = R12.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R12;
                            }
                        } else if (a == 13) {
                            relativeLayout = R13;
                        } else if (a == 14) {
                            int cnt = R14.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R14;
                            }
                        } else if (a == 15) {
                            int cnt = R15.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R15;
                            }
                        } else if (a == 16) {
                            int cnt = R16.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R16;
                            }
                        } else if (a == 17) {

                            // Squares 17 to 24 need redstrike above zero and at most one Red
                            // button already there. Each also tags its paired layout group with 1,
                            // even though a later roll may still make the turn fail.
                            if (redstrike > 0) {
                                int cnt = R17.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R17;
                                    layout21.setTag(1);
                                }
                            }
                        } else if (a == 18) {
                            if (redstrike > 0) {
                                int cnt = R18.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R18;
                                    layout22.setTag(1);
                                }
                            }
                        } else if (a == 19) {
                            if (redstrike > 0) {
                                int cnt = R19.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R19;
                                    layout23.setTag(1);
                                }
                            }
                        } else if (a == 20) {
                            if (redstrike > 0) {
                                int cnt = R20.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R20;
                                    layout24.setTag(1);
                                }
                            }
                        } else if (a == 21) {
                            if (redstrike > 0) {
                                int cnt = R21.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R21;
                                    layout17.setTag(1);
                                }
                            }
                        } else if (a == 22) {
                            if (redstrike > 0) {
                                int cnt = R22.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R22;
                                    layout18.setTag(1);
                                }
                            }
                        } else if (a == 23) {
                            if (redstrike > 0) {
                                int cnt = R23.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R23;
                                    layout19.setTag(1);
                                }
                            }
                        } else if (a == 24) {
                            if (redstrike > 0) {
                                int cnt = R24.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R24;
                                    layout20.setTag(1);
                                }
                            }
                        } else if (a == 25) {
                            // Square 25 needs only redstrike above zero. There is no occupancy
                            // count.
                            if (redstrike > 0) {
                                relativeLayout = R25;
                            }
                        }

                        // A total of 0 or above 25, or a rejected square, leaves relativeLayout
                        // null, and the next pawn is tried. If no pawn accepts the roll, it is not
                        // counted.
                        if (relativeLayout == null) {
                            continue;
                        }

                        // Charges the roll to the pawn that took it, so that pawn's later rolls
                        // start from the new square. For example tt1 becomes 8 after an 8, and the
                        // next 3 aims at tag + 11.
                        if (j == 1) {
                            tt1 = tt1 + value;

                        } else if (j == 2) {
                            tt2 += value;
                        } else if (j == 3) {
                            tt3 += value;
                        } else if (j == 4) {
                            tt4 += value;
                        }
                        totalvalue++;
                        break;
                    }
                }

                // Every pending roll has a place. The move is started only when this roll closed
                // the rolling phase; after a 4 or 8 the player keeps rolling. An empty list, for
                // example after a wash-off, also passes with a count of 0.
                if (totalvalue == movevalue.size()) {
                    if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

                        truee();
                        checkstrikeforauto = 0;
                        singlepawnmovementreded();
                    }

                } else {

                    // At least one roll cannot be used. When a strike was flagged for this turn,
                    // it is taken back, the count is saved, "Strike" is appended to the last rolls
                    // row, and every pawn is returned to its saved position.
                    if (checkstrikeforauto == 1) {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry! Not enough moves left. resetting the Strike and Pawn positions", Toast.LENGTH_SHORT).show();
                        redstrike--;
                        homestrikered = redstrike;
                        redstriketext.setText(String.valueOf(redstrike));
                        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redstrike);
                        Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                        if (r.moveToLast()) {
                            int id = r.getInt(r.getColumnIndex("id"));
                            String a = r.getString(r.getColumnIndex("rolls"));
                            a = a + "," + "Strike";

                            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                        }
                        if (r != null) {
                            r.close();
                        }
                        checkstrikeforauto = 0;

                        // Each saved position string is parsed and written into the pawn's tag
                        // before it is passed to settblack or settred, so later tag reads see the
                        // restored square. allalignment runs once, after all eight are set.
                        int a = Integer.parseInt(p1);                                                                   //Team 1  Player 1 - Position
                        black1.setTag(a);
                        settblack(a, black1);
                        a = Integer.parseInt(p2);                                                                       //Team 1  Player 2 -  Position
                        black2.setTag(a);
                        settblack(a, black2);
                        a = Integer.parseInt(p3);                                                                   //Team 1  Player Third -  Position
                        black3.setTag(a);
                        settblack(a, black3);
                        a = Integer.parseInt(p4);                                                                      //Team 1 Player Fourth -  Position
                        black4.setTag(a);
                        settblack(a, black4);
                        a = Integer.parseInt(p5);                                                                     //Team 2 Player First -  Position
                        Red1.setTag(a);
                        settred(a, Red1);
                        a = Integer.parseInt(p6);                                                                       //Team 2 Player Second -  Position
                        Red2.setTag(a);
                        settred(a, Red2);
                        a = Integer.parseInt(p7);                                                                       //Team 2 Player Third -  Position
                        Red3.setTag(a);
                        settred(a, Red3);
                        a = Integer.parseInt(p8);                                                                       //Team 2 Player Fourth-  Position
                        Red4.setTag(a);
                        settred(a, Red4);

                        allalignment();
                    } else {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry, No enough moves left", Toast.LENGTH_SHORT).show();
                    }

                    // Whether or not a strike was undone, the turn is dropped. The pending rolls
                    // are discarded unused, and play passes to the other roll button.
                    movevalue.clear();
                    layout.clear();

                    rollbutoncheck = 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    // Makes but blink by fading from fully transparent to fully opaque over 400
                    // ms, reversing without end, until something clears its animation.
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(400);
                    animation.setStartOffset(20);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(animation);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    // but1 is disabled both before and after the banner changes, and but is
                    // enabled last. Only the other roll button can start the next roll.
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
                    // Starts a new turn id, so rolls logged to temporaryRedlist from the next turn
                    // are told apart from this one's.
                    redidss++;

                }

            }


        }, 100);
    }
}
