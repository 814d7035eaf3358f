/*
 * Handles one roll for the black side of a board game. It queues each roll and keeps the queue in
 * a database row for the current match and team, using AstachammaStartMatch's IDs. Three equal 4s
 * or 8s in a row are cancelled behind a dialog. After a short delay it tests whether every queued
 * roll can still land on a legal square for some black pawn. If any roll cannot, the turn passes
 * to the red side, and when the auto-strike flag is set a strike is deducted and all eight pawns
 * go back to the squares saved in p1 to p8.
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
import java.util.List;

// Black side roll handling: records each roll, checks for triple 8s or 4s, and resets
// pawns and strikes when a roll cannot be played.
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Red pawns; each tag holds a square number as an integer, which the reset path rewrites from
     * p5 to p8.
     */
    Button Red1, Red2, Red3, Red4;
    /**
     * Black pawns; each tag is parsed as the pawn's current square number and is the base for
     * every destination computed in the delayed check.
     */
    Button black1, black2, black3, black4;
    /**
     * Board squares 1 to 25; the delayed check counts how many black pawns each one currently
     * holds as child views.
     */
    RelativeLayout B1, B2, B3, B4, B5,
            B6, B7, B8, B9, B10, B11,
            B12, B13, B14, B15, B16, B17, B18, B19
            , B20, B21, B22, B23, B24, B25;

    /**
     * Shows the queued rolls, each followed by two spaces, and is blanked when the turn passes.
     */
    TextView showcountllayout;
    /**
     * Tags on these are set to 1 whenever a destination among squares 17 to 24 is accepted in the
     * delayed check; nothing here sets them back.
     */
    LinearLayout  layout17, layout18,
            layout19, layout20, layout21, layout22, layout23, layout24;

    /**
     * but is black's roll button and but1 is red's: on handover but1 is enabled and pulsed while
     * but is greyed out and disabled.
     */
    Button but1, but;
    /**
     * turn1 carries the "Roll Again!" prompt, turn2 the "It's your turn!" prompt, and
     * blackstriketext mirrors blackstrike after a deduction.
     */
    TextView turn1, turn2, blackstriketext;
    /**
     * Rolls of the current black sequence as strings. A wash-off removes three entries from it and
     * the turn handover clears it; every entry must parse as an integer in the delayed check.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this activity. Each roll is appended with the
     * current turn id, washed-off rolls included, and nothing here removes entries.
     */
    public static ArrayList<OnlineAstabean> temporaryBlacklist = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Set equal to blackstrike whenever a strike is deducted.
     */
    int homestrikeblack = 0;
    ChaukaBaraDatabase db;
    /**
     * Set to 2 when play passes to the red side.
     */
    int rollbutoncheck = 1;
    /**
     * Turn counter starting at 1 that tags each logged roll; it is incremented on every handover,
     * so all rolls of one black sequence share an id.
     */
    int blacidss = 1;

    /**
     * Saved pawn squares as text, p1 to p4 for black and p5 to p8 for red; the reset path parses
     * them with Integer.parseInt, so they must hold digits by then.
     */
    String p1, p2, p3, p4,
            p5, p6, p7, p8;

    /**
     * Gates entry to squares 17 to 25: while it is 0 or less, those destinations are never
     * accepted.
     */
    int blackstrike = 0;
    /**
     * When 1, an unplayable sequence costs a strike and restores saved positions; both outcomes of
     * the delayed check put it back to 0.
     */
    int checkstrikeforauto = 0;
    /**
     * 0 means a finished sequence is inserted as a new row; any other value means it is appended
     * to the last stored row, after which the flag returns to 0.
     */
    int updateblackstrikeafter = 0;
    /**
     * Running total for black; a wash-off subtracts the three cancelled rolls and writes the
     * result with updateDatacount.
     */
    int blacktotalcount = 0;


    /**
     * Entry point for one black roll. The roll is expected as a digit string because it is later
     * parsed with Integer.parseInt. Persistence and the UI update run at once, while the
     * playability check runs 100 ms later on whatever movevalue holds then.
     */
    public void butmethod(final String randomSting) {
        String result = "";

        // A 4 or an 8 keeps the turn going; only the prompts change, and the roll is queued below.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            turn1.setVisibility(View.VISIBLE);
            turn1.setText("Roll Again!");
            turn2.setVisibility(View.INVISIBLE);
        }
        // A 1, 2 or 3 ends the sequence: the black button is disabled and the queue is persisted.
        // The current roll has not yet been added to movevalue at this point.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
            but.clearAnimation();
            truee();
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.setEnabled(false);
            turn2.setVisibility(View.INVISIBLE);
            turn1.setVisibility(View.INVISIBLE);

            // Earlier rolls exist, so they are joined with commas, for example ["4","8"] gives
            // "4,8".
            if (movevalue.size() > 0) {
                if (updateblackstrikeafter == 0) {
                    String result3 = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            result3 = movevalue.get(i);
                        } else
                            result3 = result3 + "," + movevalue.get(i);
                    }
                    // A new row is inserted for this match and team1ID, holding the joined rolls.
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, result3);
                } else {
                    // Append mode: the last row for this match and team is read and each queued
                    // roll is added after a comma.
                    Cursor res;
                    res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                    // moveToLast is false when no row exists; then nothing is written, but the
                    // flag below is still cleared.
                    if (res.moveToLast()) {
                        int getId = res.getInt(res.getColumnIndex("id"));
                        String rolls = res.getString(res.getColumnIndex("rolls"));
                        for (int i = 0; i < movevalue.size(); i++) {
                            rolls = rolls + "," + movevalue.get(i);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                    }
                    if (res != null) {
                        res.close();
                    }
                    updateblackstrikeafter = 0;
                }
            } else {
                // No earlier rolls in this sequence, so the ending roll alone is stored or
                // appended.
                if (updateblackstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, randomSting);
                } else {
                    Cursor res;
                    res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                    if (res.moveToLast()) {
                        int getId = res.getInt(res.getColumnIndex("id"));
                        String rolls = res.getString(res.getColumnIndex("rolls"));
                        rolls = rolls + "," + randomSting;
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                    }
                    if (res != null) {
                        res.close();
                    }
                    updateblackstrikeafter = 0;
                }
            }
        }

        // The roll joins the queue only after persistence, and the display is rebuilt from the
        // whole queue, for example ["4","2"] shows "4  2  ".
        movevalue.add(randomSting);
        for (int i = 0; i < movevalue.size(); i++) {
            result += (movevalue.get(i) + "  ");
        }
        showcountllayout.setText(result);

        // Every roll is logged with the current turn id before any wash-off check, so cancelled
        // rolls stay in this list.
        OnlineAstabean b1 = new OnlineAstabean();
        b1.setBlackid(blacidss);
        b1.setRoll(randomSting);
        temporaryBlacklist.add(b1);

        // Handle 3 8's or 4's
        if (movevalue.size() >= 3) {
            // The three most recent queue entries, read after the current roll was added.
            final String lastOne = movevalue.get(movevalue.size() - 1);
            final String lasttwo = movevalue.get(movevalue.size() - 2);
            final String lastthree = movevalue.get(movevalue.size() - 3);
            if (
                    (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) ||
                            (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))
            ) {
                // The three matching entries are dropped from the queue at once, before the dialog
                // appears. The delayed check 100 ms later therefore already sees the trimmed
                // queue, even if OK has not been pressed.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // Not cancelable, so the total and the stored row are adjusted only through the OK
                // button.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView txt = dialog.findViewById(R.id.a);

                txt.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");


                final Button dialogButton = dialog.findViewById(R.id.btn1);
                dialogButton.setText("Ok");
                // Only a single acknowledgement button is offered; the second one is hidden.
                Button dialogButton2 = dialog.findViewById(R.id.btn2);
                dialogButton2.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The display still lists the cancelled rolls until this point, where it
                        // is rebuilt from the trimmed queue.
                        dialog.cancel();
                        String result1 = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            result1 += (movevalue.get(i) + "  ");
                        }
                        showcountllayout.setText(result1);

                        // Removes the cancelled rolls from the total, for example three 8s lower
                        // it by 24 and three 4s by 12.
                        blacktotalcount = blacktotalcount - (Integer.valueOf(lastOne) + Integer.valueOf(lasttwo) + Integer.valueOf(lastthree));
                        db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blacktotalcount);
                        // Reads the latest stored rolls row so its text can be rewritten.
                        Cursor res1 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                        if (res1.moveToLast()) {

                            int getId = res1.getInt(res1.getColumnIndex("id"));
                            String moves3 = res1.getString(res1.getColumnIndex("rolls"));
                            // Commas are turned into spaces before the last three characters are
                            // examined.
                            moves3 = moves3.replace(",", " ");

                            if (moves3.length() >= 3) {
                                char first = moves3.charAt(moves3.length() - 1);
                                char sec = moves3.charAt(moves3.length() - 2);
                                char third = moves3.charAt(moves3.length() - 3);
                                if ((String.valueOf(first).equals("8") && String.valueOf(sec).equals("8") && String.valueOf(third).equals("8")
                                ) || (String.valueOf(first).equals("4") && String.valueOf(sec).equals("4") && String.valueOf(third).equals("4")
                                )) {


                                    List<String> list = new ArrayList<>();
                                    final int k = moves3.length() - 1;
                                    int count = 0;
                                    for (int i = k; i >= 0; i--) {
                                        if (moves3.charAt(i) == Integer.valueOf(lastOne)) {
                                            count = count + 1;
                                            if (count <= 3) {
                                                StringBuilder t = new StringBuilder(moves3);
                                                t.deleteCharAt(3);
                                            }
                                            if (count == 3) {
                                                break;
                                            }
                                        }
                                    }

                                    for (int i = 0; i < moves3.length(); i++) {
                                        char ch = moves3.charAt(i);
                                        list.add(String.valueOf(ch));
                                    }

                                    // Every character of moves3 is joined back with commas and
                                    // written over the row's rolls.
                                    moves3 = TextUtils.join(",", list);
                                    db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, moves3);

                                }
                            }
                        }

                        // The cursor is closed whether or not a row was found.
                        if (res1 != null) {
                            res1.close();
                        }

                    }
                });

                dialog.show();
            }
        }

        // Handler() binds to the calling thread's looper, so the check runs on that thread about
        // 100 ms later. For example, if 8, 8, 8 were just washed off the queue is empty, count 0
        // equals size 0, the roll is not 1 to 3, and nothing happens, so black rolls again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // black1k to black4k hold the steps already given to each pawn during this check,
                // and count is the number of rolls placed.
                int black1k = 0, black2k = 0, black3k = 0, black4k = 0, count = 0;

                // Greedy assignment: each roll in queue order goes to the first of pawns 1 to 4
                // whose resulting square is acceptable, and later rolls build on earlier
                // assignments.
                for (int i = 0; i < movevalue.size(); i++) {
                    int getval = Integer.parseInt(movevalue.get(i));

                    for (int j = 1; j <= 4; j++) {
                        int destination = 0;
                        if (j == 1) {
                            // Destination is the current square plus this roll plus steps already
                            // assigned, for example a tag of 3 with 2 assigned and a roll of 4
                            // gives 9.
                            destination = (Integer.valueOf(black1.getTag().toString()) + getval) + black1k;
                        } else if (j == 2) {
                            destination = (Integer.valueOf(black2.getTag().toString()) + getval) + black2k;

                        } else if (j == 3) {
                            destination = (Integer.valueOf(black3.getTag().toString()) + getval) + black3k;

                        } else if (j == 4) {
                            destination = (Integer.valueOf(black4.getTag().toString()) + getval) + black4k;

                        }

                        RelativeLayout destinationlayout = null;

                        // Squares 1, 5, 9 and 13 are accepted without an occupancy test. Squares 2
                        // to 4, 6 to 8, 10 to 12 and 14 to 16 need no black pawn currently on
                        // them. Any value outside 1 to 25 leaves destinationlayout null.
                        if (destination == 1) {
                            destinationlayout = B1;
                        } else if (destination == 2) {
                            int bean = 0;
                            // Occupancy is read from the views as they are now, so pawns only
                            // notionally moved earlier in this check are not counted.
                            for (int k = 0; k < B2.getChildCount(); k++) {
                                if (B2.getChildAt(k) == black1 || B2.getChildAt(k) == black2 || B2.getChildAt(k) == black3 || B2.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B2;
                            }
                        } else if (destination == 3) {
                            int bean = 0;
                            for (int k = 0; k < B3.getChildCount(); k++) {
                                if (B3.getChildAt(k) == black1 || B3.getChildAt(k) == black2 || B3.getChildAt(k) == black3 || B3.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B3;
                            }
                        } else if (destination == 4) {
                            int bean = 0;
                            for (int k = 0; k < B4.getChildCount(); k++) {
                                if (B4.getChildAt(k) == black1 || B4.getChildAt(k) == black2 || B4.getChildAt(k) == black3 || B4.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B4;
                            }
                        } else if (destination == 5) {
                            destinationlayout = B5;
                        } else if (destination == 6) {
                            int bean = 0;
                            for (int k = 0; k < B6.getChildCount(); k++) {
                                if (B6.getChildAt(k) == black1 || B6.getChildAt(k) == black2 || B6.getChildAt(k) == black3 || B6.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B6;
                            }
                        } else if (destination == 7) {
                            int bean = 0;
                            for (int k = 0; k < B7.getChildCount(); k++) {
                                if (B7.getChildAt(k) == black1 || B7.getChildAt(k) == black2 || B7.getChildAt(k) == black3 || B7.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B7;
                            }
                        } else if (destination == 8) {
                            int bean = 0;
                            for (int k = 0; k < B8.getChildCount(); k++) {
                                if (B8.getChildAt(k) == black1 || B8.getChildAt(k) == black2 || B8.getChildAt(k) == black3 || B8.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B8;
                            }
                        } else if (destination == 9) {
                            destinationlayout = B9;
                        } else if (destination == 10) {
                            int bean = 0;
                            for (int k = 0; k < B10.getChildCount(); k++) {
                                if (B10.getChildAt(k) == black1 || B10.getChildAt(k) == black2 || B10.getChildAt(k) == black3 || B10.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B10;
                            }
                        } else if (destination == 11) {
                            int bean = 0;
                            for (int k = 0; k < B11.getChildCount(); k++) {
                                if (B11.getChildAt(k) == black1 || B11.getChildAt(k) == black2 || B11.getChildAt(k) == black3 || B11.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B11;
                            }
                        } else if (destination == 12) {
                            int bean = 0;
                            for (int k = 0; k < B12.getChildCount(); k++) {
                                if (B12.getChildAt(k) == black1 || B12.getChildAt(k) == black2 || B12.getChildAt(k) == black3 || B12.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B12;
                            }
                        } else if (destination == 13) {
                            destinationlayout = B13;
                        } else if (destination == 14) {
                            int bean = 0;
                            for (int k = 0; k < B14.getChildCount(); k++) {
                                if (B14.getChildAt(k) == black1 || B14.getChildAt(k) == black2 || B14.getChildAt(k) == black3 || B14.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B14;
                            }
                        } else if (destination == 15) {
                            int bean = 0;
                            for (int k = 0; k < B15.getChildCount(); k++) {
                                if (B15.getChildAt(k) == black1 || B15.getChildAt(k) == black2 || B15.getChildAt(k) == black3 || B15.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B15;
                            }
                        } else if (destination == 16) {
                            int bean = 0;
                            for (int k = 0; k < B16.getChildCount(); k++) {
                                if (B16.getChildAt(k) == black1 || B16.getChildAt(k) == black2 || B16.getChildAt(k) == black3 || B16.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B16;
                            }
                        } else if (destination == 17) {

                            // Squares 17 to 24 are open only with at least one strike and fewer
                            // than two black pawns already on the square.
                            if (blackstrike > 0) {
                                int bean17 = 0;
                                for (int k = 0; k < B17.getChildCount(); k++) {
                                    if (B17.getChildAt(k) == black1 || B17.getChildAt(k) == black2 || B17.getChildAt(k) == black3 || B17.getChildAt(k) == black4)
                                        bean17 = bean17 + 1;
                                }
                                if (bean17 < 2) {
                                    destinationlayout = B17;
                                    // The tag is set during the test itself, even if the sequence
                                    // later turns out unplayable.
                                    layout17.setTag(1);

                                }
                            }

                        } else if (destination == 18) {
                            if (blackstrike > 0) {
                                if (blackstrike > 0) {
                                    int bean18 = 0;
                                    for (int k = 0; k < B18.getChildCount(); k++) {
                                        if (B18.getChildAt(k) == black1 || B18.getChildAt(k) == black2 || B18.getChildAt(k) == black3 || B18.getChildAt(k) == black4)
                                            bean18 = bean18 + 1;
                                    }
                                    if (bean18 < 2) {
                                        destinationlayout = B18;
                                        layout18.setTag(1);
                                    }
                                }
                            }

                        } else if (destination == 19) {

                            if (blackstrike > 0) {
                                int bean19 = 0;
                                for (int k = 0; k < B19.getChildCount(); k++) {
                                    if (B19.getChildAt(k) == black1 || B19.getChildAt(k) == black2 || B19.getChildAt(k) == black3 || B19.getChildAt(k) == black4)
                                        bean19 = bean19 + 1;
                                }
                                if (bean19 < 2) {
                                    destinationlayout = B19;
                                    layout19.setTag(1);

                                }
                            }

                        } else if (destination == 20) {
                            if (blackstrike > 0) {
                                int bean20 = 0;
                                for (int k = 0; k < B20.getChildCount(); k++) {
                                    if (B20.getChildAt(k) == black1 || B20.getChildAt(k) == black2 || B20.getChildAt(k) == black3 || B20.getChildAt(k) == black4)
                                        bean20 = bean20 + 1;
                                }
                                if (bean20 < 2) {
                                    destinationlayout = B20;
                                    layout20.setTag(1);

                                }
                            }

                        } else if (destination == 21) {

                            if (blackstrike > 0) {
                                int bean21 = 0;
                                for (int k = 0; k < B21.getChildCount(); k++) {
                                    if (B21.getChildAt(k) == black1 || B21.getChildAt(k) == black2 || B21.getChildAt(k) == black3 || B21.getChildAt(k) == black4)
                                        bean21 = bean21 + 1;
                                }
                                if (bean21 < 2) {
                                    destinationlayout = B21;
                                    layout21.setTag(1);

                                }
                            }

                        } else if (destination == 22) {

                            if (blackstrike > 0) {
                                int bean22 = 0;
                                for (int k = 0; k < B22.getChildCount(); k++) {
                                    if (B22.getChildAt(k) == black1 || B22.getChildAt(k) == black2 || B22.getChildAt(k) == black3 || B22.getChildAt(k) == black4)
                                        bean22 = bean22 + 1;
                                }
                                if (bean22 < 2) {
                                    destinationlayout = B22;
                                    layout22.setTag(1);

                                }
                            }

                        } else if (destination == 23) {
                            if (blackstrike > 0) {
                                int bean23 = 0;
                                for (int k = 0; k < B23.getChildCount(); k++) {
                                    if (B23.getChildAt(k) == black1 || B23.getChildAt(k) == black2 || B23.getChildAt(k) == black3 || B23.getChildAt(k) == black4)
                                        bean23 = bean23 + 1;
                                }
                                if (bean23 < 2) {
                                    layout23.setTag(1);
                                    destinationlayout = B23;
                                }
                            }

                        } else if (destination == 24) {
                            if (blackstrike > 0) {
                                int bean24 = 0;
                                for (int k = 0; k < B24.getChildCount(); k++) {
                                    if (B24.getChildAt(k) == black1 || B24.getChildAt(k) == black2 || B24.getChildAt(k) == black3 || B24.getChildAt(k) == black4)
                                        bean24 = bean24 + 1;
                                }
                                if (bean24 < 2) {
                                    layout24.setTag(1);
                                    destinationlayout = B24;
                                }
                            }

                        } else if (destination == 25) {

                            // Square 25 needs a strike but has no occupancy limit.
                            if (blackstrike > 0) {

                                destinationlayout = B25;
                            }
                        }

                        // A non-null square means this pawn takes the roll: its running offset
                        // grows by the roll, count rises, and the break stops other pawns from
                        // also claiming it.
                        if (destinationlayout != null) {


                            if (j == 1) {
                                black1k = black1k + getval;
                            } else if (j == 2) {
                                black2k = black2k + getval;

                            } else if (j == 3) {
                                black3k = black3k + getval;
                            } else if (j == 4) {
                                black4k = black4k + getval;

                            }
                            count++;

                            break;
                        }

                    }

                }

                // Fewer placed rolls than queued ones means at least one roll fits no pawn, so
                // black loses the rest of the turn.
                if (count != movevalue.size()) {
                    if (checkstrikeforauto == 1) {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry! Not enough moves left. resetting the Strike and Pawn positions", Toast.LENGTH_SHORT).show();

                        // A strike is deducted, shown, and saved to the database before the
                        // positions are restored.
                        blackstrike = blackstrike - 1;
                        homestrikeblack = blackstrike;
                        blackstriketext.setText(String.valueOf(blackstrike));

                        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackstrike);
                        Cursor res;
                        res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                        if (res.moveToLast()) {
                            int getId = res.getInt(res.getColumnIndex("id"));
                            String rolls = res.getString(res.getColumnIndex("rolls"));
                            // A literal "Strike" marker is appended to the latest rolls row so the
                            // stored history records the deduction.
                            rolls = rolls + "," + "Strike";
                            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                        }
                        if (res != null) {
                            res.close();
                        }

                        checkstrikeforauto = 0;
                        // Every pawn gets its saved square back as its tag, then settblack or
                        // settred is called with it; p1 to p8 must be numeric or parseInt throws
                        // here.
                        final int bla1 = Integer.parseInt(p1);
                        black1.setTag(bla1);
                        settblack(bla1, black1);

                        final int bla2 = Integer.parseInt(p2);
                        black2.setTag(bla2);
                        settblack(bla2, black2);

                        final int bla3 = Integer.parseInt(p3);
                        black3.setTag(bla3);
                        settblack(bla3, black3);

                        final int bla4 = Integer.parseInt(p4);
                        black4.setTag(bla4);
                        settblack(bla4, black4);

                        final int red1 = Integer.parseInt(p5);
                        Red1.setTag(red1);
                        settred(red1, Red1);

                        final int red2 = Integer.parseInt(p6);
                        Red2.setTag(red2);
                        settred(red2, Red2);


                        final int red3 = Integer.parseInt(p7);
                        Red3.setTag(red3);
                        settred(red3, Red3);


                        final int red4 = Integer.parseInt(p8);
                        Red4.setTag(red4);
                        settred(red4, Red4);

                        allalignment();


                    } else {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry, No enough moves left", Toast.LENGTH_SHORT).show();
                    }

                    // Handover shared by both failure branches: the queue is emptied and the red
                    // button is enabled with an endless fade between alpha 0 and 1 every 400 ms,
                    // reversing each cycle.
                    movevalue.clear();
                    layout.clear();
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation a = new AlphaAnimation(0.00f, 1.00f);
                    a.setDuration(400);
                    a.setStartOffset(20);
                    a.setRepeatMode(Animation.REVERSE);
                    a.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(a);

                    but1.setTextColor(Color.parseColor("#FF8C00"));

                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.clearAnimation();

                    but.setEnabled(false);

                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("It's your turn!");
                    turn2.setVisibility(View.VISIBLE);
                    but1.setEnabled(true);
                    rollbutoncheck = 2;
                    // The next black sequence logs its rolls under a new id.
                    blacidss = blacidss + 1;
                    showcountllayout.setText("");
                } else if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
                    // every roll can be played: let a single pawn take the moves
                    truee();
                    checkstrikeforauto = 0;
                    singlepawnmovementblack();
                }

            }
        }, 100);

    }



}
