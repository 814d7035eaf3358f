/*
 * Runs one two-player match: buttons record a throw, undo the newest throw, and add a goal or a
 * strike for either player. Every change is written at once into DataBaseHelper under the match
 * and team IDs taken from AstachammaStartMatch. refresh then rereads the tables to work out whose
 * turn it is and to rebuild the scores, throw lists and player fragments. The database and the two
 * static histories hold the game; turn is derived from them in refresh.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Adapter.MyAdapter;
import com.brisavan.chaukabara.Adapter.MyAdapter1;
import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.fragments.Player1;
import com.brisavan.chaukabara.fragments.Player2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The family game played on a real board with real cowries: the players enter each throw, and the
 * screen keeps whose throw it is (4 and 8 throw again), the throws, moves, goals and strikes of
 * both players in DataBaseHelper. personperson1/2 hold each player's history for Player1/Player2,
 * a throw as its value and a goal as "5". Four goals win.
 */
public class Astachammadice extends AppCompatActivity {
    /**
     * Static, so they outlive this activity and are emptied only by clearMatch.
     */
    public static ArrayList<String> personperson1 = new ArrayList<>();
    public static ArrayList<String> personperson2 = new ArrayList<>();
    /**
     * A goal count reaching exactly this ends the match.
     */
    static final int GOALS_TO_WIN = 4;
    Context context;
    DataBaseHelper db;
    String matchID, team1ID, team2ID;
    TextView tv_turn, tv_p1name, tv_p2name, tv_p1score, tv_p2score;
    ListView lv_p1, lv_p2;
    /**
     * 1 or 2; set by refresh from the newest throw and used by addThrow for the player who throws.
     */
    int turn = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astachammadice);
        context = this;
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        matchID = AstachammaStartMatch.matchID;
        team1ID = AstachammaStartMatch.team1ID;
        team2ID = AstachammaStartMatch.team2ID;
        db = new DataBaseHelper(context);

        tv_turn = findViewById(R.id.tv_turn);
        tv_p1name = findViewById(R.id.tv_p1name);
        tv_p2name = findViewById(R.id.tv_p2name);
        tv_p1score = findViewById(R.id.tv_p1score);
        tv_p2score = findViewById(R.id.tv_p2score);
        lv_p1 = findViewById(R.id.lv_p1);
        lv_p2 = findViewById(R.id.lv_p2);
        tv_p1name.setText(AstachammaStartMatch.p1name);
        tv_p2name.setText(AstachammaStartMatch.p2name);

        // Only a fresh start resets the match; after a configuration change the stored rows and
        // static histories are kept.
        if (savedInstanceState == null) {
            newMatch();
        }

        // Each roll button sends its own label as the throw, so labels must be plain integers for
        // addThrow to parse them.
        int[] rollButtons = {R.id.btn_roll1, R.id.btn_roll2, R.id.btn_roll3, R.id.btn_roll4, R.id.btn_roll8};
        for (int id : rollButtons) {
            final TextView button = findViewById(id);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addThrow(button.getText().toString());
                }
            });
        }
        findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undoThrow();
            }
        });
        findViewById(R.id.btn_p1goal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoal(1);
            }
        });
        findViewById(R.id.btn_p2goal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoal(2);
            }
        });
        findViewById(R.id.btn_p1strike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStrike(1);
            }
        });
        findViewById(R.id.btn_p2strike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStrike(2);
            }
        });
        // Called last so the turn, scores and lists show the stored state before any button is
        // pressed.
        refresh();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    private void newMatch() {
        // Clearing first removes rows left from an earlier run of the same matchID before new
        // count rows are inserted.
        clearMatch();
        String starttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Each team gets one counts row stamped with the start time, with moves, throws and
        // strikes set to 0.
        for (String team : new String[]{team1ID, team2ID}) {
            db.insertastaDatarollcount(matchID, team, starttime);
            db.updateDatacount(matchID, team, 0);
            db.updateDatarollcount(matchID, team, 0);
            db.updateDatarstrikecount(matchID, team, 0);
        }
    }

    private void clearMatch() {
        db.deltab1(matchID);
        db.deltab2(matchID);
        db.deltab3(matchID);
        personperson1.clear();
        personperson2.clear();
    }

    private String team(int player) {
        // Any value other than 1 maps to team 2.
        return player == 1 ? team1ID : team2ID;
    }

    private ArrayList<String> history(int player) {
        return player == 1 ? personperson1 : personperson2;
    }

    /**
     * A 4 or 8 earns another throw; the same test picks colour 2 for the stored throw.
     */
    private static boolean throwsAgain(String roll) {
        return roll.equals("4") || roll.equals("8");
    }

    /**
     * count (moves), rollcount and strike of the player's counts row.
     */
    private int[] counts(int player) {
        // Stays all zeros when the team has no counts row.
        int[] counts = new int[3];
        Cursor cursor = db.getAllDatacounts(matchID, team(player));
        if (cursor.moveToFirst()) {
            counts[0] = cursor.getInt(cursor.getColumnIndex("count"));
            counts[1] = cursor.getInt(cursor.getColumnIndex("rollcount"));
            counts[2] = cursor.getInt(cursor.getColumnIndex("strike"));
        }
        cursor.close();
        return counts;
    }

    private int goals(int player) {
        Cursor cursor = db.getAllDatagoal(matchID, team(player));
        // Each goal is one row, so the row count is the goal total.
        int goals = cursor.getCount();
        cursor.close();
        return goals;
    }

    private ArrayList<AstaString> rolls(int player) {
        ArrayList<AstaString> rolls = new ArrayList<>();
        Cursor cursor = db.getAllData(matchID, team(player));
        // Read from the last row backwards, so index 0 is the player's newest throw, which refresh
        // and undoThrow rely on.
        if (cursor.moveToLast()) {
            do {
                AstaString roll = new AstaString();
                roll.setScore(cursor.getString(cursor.getColumnIndex("rolls")));
                roll.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                rolls.add(roll);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return rolls;
    }

    private void addThrow(String roll) {
        // Counts are read before the insert, so the stored totals become the old values plus this
        // throw.
        int[] counts = counts(turn);
        db.insertastaData(matchID, team(turn), roll, throwsAgain(roll) ? 2 : 1);
        // For example moves 7 and throws 2 with a roll of 4 become moves 11 and throws 3, and the
        // same player throws again.
        db.updateDatacount(matchID, team(turn), counts[0] + Integer.parseInt(roll));
        db.updateDatarollcount(matchID, team(turn), counts[1] + 1);
        history(turn).add(roll);
        refresh();
    }

    private void undoThrow() {
        String team = db.getteam(matchID);
        // A null team means there is no stored throw to undo, the same case refresh treats as
        // player 1 to throw.
        if (team == null) {
            return;
        }
        int player = team.equals(team1ID) ? 1 : 2;
        // The value is read before the delete call so it can be subtracted from the counts.
        String roll = rolls(player).get(0).getScore();
        int[] counts = counts(player);
        db.deleteStairwellData(matchID, team);
        db.updateDatacount(matchID, team, counts[0] - Integer.parseInt(roll));
        db.updateDatarollcount(matchID, team, counts[1] - 1);
        ArrayList<String> history = history(player);
        // The last matching value is removed, so an earlier equal throw stays, and goal entries
        // stored as "5" stay unless the throw was also 5.
        int index = history.lastIndexOf(roll);
        if (index >= 0) {
            history.remove(index);
        }
        refresh();
    }

    private void addGoal(int player) {
        // Goal rows are numbered from 1, so the fourth goal is stored as "4".
        int goals = goals(player) + 1;
        db.insertastaDatagoal(matchID, team(player), String.valueOf(goals));
        history(player).add("5");
        refresh();
        // refresh runs first so the final score is already on screen when the dialog opens.
        if (goals == GOALS_TO_WIN) {
            showResult(player == 1 ? AstachammaStartMatch.p1name : AstachammaStartMatch.p2name);
        }
    }

    private void addStrike(int player) {
        // Only the strike count changes; strikes never affect the turn.
        db.updateDatarstrikecount(matchID, team(player), counts(player)[2] + 1);
        refresh();
    }

    private void showResult(String winner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only OK closes it, and OK clears the match data and ends the screen.
        builder.setCancelable(false);
        builder.setMessage(winner + " won the game");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearMatch();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * The player to throw follows from the newest throw: a 4 or 8 throws again, any other value
     * passes the turn.
     */
    private void refresh() {
        String last = db.getteam(matchID);
        if (last == null) {
            turn = 1;
        } else {
            int player = last.equals(team1ID) ? 1 : 2;
            // 3 - player swaps 1 and 2: if player 1's newest throw was 3, player 2 throws next; if
            // it was 8, player 1 throws again.
            turn = throwsAgain(rolls(player).get(0).getScore()) ? player : 3 - player;
        }
        tv_turn.setText((turn == 1 ? AstachammaStartMatch.p1name : AstachammaStartMatch.p2name) + " to throw");
        tv_p1score.setText(score(1));
        tv_p2score.setText(score(2));
        // New adapters and fragments are made each time so the lists and fragments show the data
        // just written.
        lv_p1.setAdapter(new MyAdapter(context, 0, rolls(1)));
        lv_p2.setAdapter(new MyAdapter1(context, 0, rolls(2)));
        // commitAllowingStateLoss avoids an exception when refresh runs after the activity state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_p1, Player1.newInstance())
                .replace(R.id.fl_p2, Player2.newInstance())
                .commitAllowingStateLoss();
    }

    private String score(int player) {
        int[] counts = counts(player);
        // For example 2 goals, 1 strike, 15 moves and 6 throws show as "Goals 2   Strikes 1" above
        // "Moves 15   Throws 6".
        return "Goals " + goals(player) + "   Strikes " + counts[2] + "\nMoves " + counts[0] + "   Throws " + counts[1];
    }
}
