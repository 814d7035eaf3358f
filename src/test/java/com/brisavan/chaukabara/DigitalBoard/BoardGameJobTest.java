/*
 * Drives the two-player board screen, either through the app's own screens or rebuilt from a saved
 * board, and checks pawn squares, turn handover, strikes and the result the back end receives.
 * openFixture walks from the home screen through player picking to the fixture's start dialog.
 * resume instead fills the AstachammaStartMatch statics and builds the game with load "1". The
 * static helpers take the game as a parameter and read it only through its views: whose roll
 * button is enabled gives the turn, and pawn tags give squares. AstachammaStartMatch.randomString
 * is set before throws so every result is fixed, and run advances the main looper's clock so
 * animations and delayed steps finish.
 */
package com.brisavan.chaukabara.DigitalBoard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.BackEnd;

/** Two players on one device (ChaukaBaraDigital), its throws, touches, strikes and the posted result. */
public class BoardGameJobTest extends AppTest {
    /**
     * The activity under test; set by a test or by resume and read by the private helpers.
     */
    private ChaukaBaraDigital game;

    /** NewHomeScreen -> home tile -> AstachammaStartMatch, Ravi (101) v Priya (102) -> fixture 5001's start dialog (the latest dialog). */
    static AstachammaStartMatch openFixture(String tileCategory) throws ReflectiveOperationException {
        // Rider 101 must be logged in, because the start screen loads this rider's family group.
        logIn("101", "Ravi", "Sharma", "9000000001");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        tapHomeTile(home, tileCategory);

        AstachammaStartMatch start = follow(home, AstachammaStartMatch.class);
        RecyclerView player1 = start.findViewById(R.id.rec1), player2 = start.findViewById(R.id.rec2);
        // The family list comes from the back end on another thread, so the looper is pumped until
        // the adapter is set.
        waitFor("the family group", () -> player1.getAdapter() != null);
        assertEquals(4, player1.getAdapter().getItemCount());
        // Without a measured layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        layOut(player1);
        // Row 0 of the first list and row 1 of the second pick the two players whose names the
        // pay1 and pay2 views then show.
        player1.findViewHolderForAdapterPosition(0).itemView.performClick();
        layOut(player2);
        player2.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Ravi Sharma", ((TextView) start.findViewById(R.id.pay1)).getText().toString());
        assertEquals("Priya Sharma", ((TextView) start.findViewById(R.id.pay2)).getText().toString());

        start.findViewById(R.id.but1).performClick();
        // The start dialog is recognised by its btn3 view, since a dialog without it can be the
        // latest one before the answer arrives.
        waitFor("the start dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn3) != null);
        // These statics are filled from the back end's fixture answer, and the game screen reads
        // them later.
        assertEquals("5001", AstachammaStartMatch.matchID);
        assertEquals("101", AstachammaStartMatch.team1ID);
        assertEquals("102", AstachammaStartMatch.team2ID);
        return start;
    }

    @Test
    public void familyMembersPlayTheirFixtureOnOneBoard() throws ReflectiveOperationException {
        AstachammaStartMatch start = openFixture("scheduleboardashta");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Play Now", ((Button) dialog.findViewById(R.id.btn1)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn3).getVisibility());
        dialog.findViewById(R.id.btn1).performClick();
        game = follow(start, ChaukaBaraDigital.class);
        assertEquals("Ravi Sharma", ((TextView) game.findViewById(R.id.player1name)).getText().toString());
        assertEquals("Priya Sharma", ((TextView) game.findViewById(R.id.player2name)).getText().toString());
        // toss returns 1 or 2, the side whose roll button is enabled once the toss ends.
        int first = toss(game);

        // a throw of 3 moves a side's only movable pawn by itself and hands the turn over
        for (int i = 0; i < 4; i++) {
            roll();
            // Each throw of 3 passes the turn, so after the winner's first throw it is the other
            // side's: i = 0 expects 3 - first, i = 1 expects first.
            assertEquals(i % 2 == 0 ? 3 - first : first, turn());
        }
        // Each side's first pawn moved twice by 3 from square 1: 1 + 3 + 3 = 7.
        assertEquals("7 1 1 1 7 1 1 1", tags());

        // now two pawns could move: the turn waits for a touch on the pawn to move
        roll();
        // Two pawns can now take a 3, so both roll buttons are off until a pawn is touched.
        assertEquals(0, turn());
        // RL_42 is black's start cell and RL_02 red's; touching it moves the next pawn waiting
        // there from 1 to 4.
        touch(cell(first == 1 ? R.id.RL_42 : R.id.RL_02));
        run(2000);
        assertEquals(first == 1 ? "7 4 1 1 7 1 1 1" : "7 1 1 1 7 4 1 1", tags());
        // The pawn view is moved into the target cell, so its parent shows where it stands on
        // screen.
        assertSame(cell(first == 1 ? R.id.RL_34 : R.id.RL_10), game.findViewById(first == 1 ? R.id.blackimg2 : R.id.redimg2).getParent());
        assertEquals(3 - first, turn());
    }

    @Test
    public void fourThrowsAgainAndAStrikeSendsThePawnHome() {
        // black all at start, a red pawn on its square 12 (black's square 4), one strike each so 4 and 8 can fall
        resume("0", "0", "0", "0", "12", "0", "0", "0", "1", "1", "1", "0", "0");
        // A throw of 4 earns another throw: the turn text says so and side 1's button stays on.
        AstachammaStartMatch.randomString = "4";
        roll();
        assertEquals("Roll Again!", ((TextView) game.findViewById(R.id.turntext)).getText().toString());
        assertEquals(1, turn());

        AstachammaStartMatch.randomString = "3";
        roll();
        assertEquals(0, turn());
        // Two touches follow: first the start cell, then RL_34, the square where the red pawn
        // stands.
        touch(cell(R.id.RL_42));
        run(2000);
        touch(cell(R.id.RL_34));
        run(3000);
        assertEquals("4 1 1 1 1 1 1 1", tags());
        // The struck red pawn is sent back to its start cell, RL_02.
        assertSame(cell(R.id.RL_02), game.findViewById(R.id.redimg1).getParent());
        // blkst goes from the loaded p1strikes of 1 to 2.
        assertEquals("2", ((TextView) game.findViewById(R.id.blkst)).getText().toString());
        // After the strike, side 1 has the roll again.
        assertEquals(1, turn());
    }

    @Test
    public void fourthGoalPostsTheResultAndShowsTheScorecard() throws InterruptedException {
        // Three black pawns on 25 and one on 22 with three goals: a throw of 3 takes 22 to 25, the
        // fourth goal.
        resume("25", "25", "25", "22", "0", "0", "0", "0", "1", "1", "1", "3", "0");
        AstachammaStartMatch.randomString = "3";
        // the duration is taken from the wall clock in whole seconds, and a match needs one to post
        Thread.sleep(1100);
        roll();
        // The result is posted on a real thread, so the looper is pumped until the back end has
        // logged it.
        waitFor("the result", () -> !BackEnd.requests("submitCBResults").isEmpty());
        Map<String, String> posted = BackEnd.requests("submitCBResults").get(0);
        assertEquals("5001", posted.get("matchID"));
        assertEquals("101", posted.get("winTeamID"));
        assertEquals("Ravi Sharma won the game", posted.get("result"));
        // Three loaded goals plus the one just scored make 4.
        assertEquals("4", posted.get("p1goals"));
        assertEquals("3", posted.get("teamARoles"));
        assertEquals("0", posted.get("drawStatus"));

        // The scorecard is told apart from earlier dialogs by its text_dialog view.
        waitFor("the scorecard", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Ravi Sharma won the game", ((TextView) card.findViewById(R.id.text_dialog)).getText().toString());
        // The trophy view is shown for a win; the computer test expects it hidden on a draw.
        assertEquals("(4 - 0)", ((TextView) card.findViewById(R.id.goalkeper)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.trop).getVisibility());
    }

    /** ChaukaBaraDigital rebuilt from the statics that a resumed board sets. */
    private void resume(String... board) {
        logIn("101", "Ravi", "Sharma", "9000000001");
        AstachammaStartMatch.matchID = "5001";
        AstachammaStartMatch.eventids = "FAM01";
        AstachammaStartMatch.team1ID = "101";
        AstachammaStartMatch.team2ID = "102";
        AstachammaStartMatch.p1name = "Ravi Sharma";
        AstachammaStartMatch.p2name = "Priya Sharma";
        AstachammaStartMatch.pawn1 = board[0];
        AstachammaStartMatch.pawn2 = board[1];
        AstachammaStartMatch.pawn3 = board[2];
        AstachammaStartMatch.pawn4 = board[3];
        AstachammaStartMatch.pawn5 = board[4];
        AstachammaStartMatch.pawn6 = board[5];
        AstachammaStartMatch.pawn7 = board[6];
        AstachammaStartMatch.pawn8 = board[7];
        // board[8] says whose throw is next; "1" is side 1.
        AstachammaStartMatch.rollturn = board[8];
        AstachammaStartMatch.p1strikes = board[9];
        AstachammaStartMatch.p2strikes = board[10];
        AstachammaStartMatch.p1goals = board[11];
        AstachammaStartMatch.p2goals = board[12];
        // Cleared so no pending throw is replayed on resume; the computer test shows a value here
        // being thrown once.
        AstachammaStartMatch.rolledvalue = "";
        // The "load" extra of "1" makes the screen read the statics above instead of starting a
        // new board.
        game = Robolectric.buildActivity(ChaukaBaraDigital.class, new Intent().putExtra("load", "1")).setup().get();
    }

    private ViewGroup cell(int id) {
        return cell(game, id);
    }

    static ViewGroup cell(ChaukaBaraDigital game, int id) {
        return game.findViewById(id);
    }

    /** Spins the toss with a dice pool of 3s; returns the side that won it. */
    static int toss(ChaukaBaraDigital game) {
        // Every throw after the toss also draws from this pool, so later throws are 3.
        AstachammaStartMatch.randomString = "3";
        Dialog toss = ShadowDialog.getLatestDialog();
        toss.findViewById(R.id.btnspin).performClick();
        // 3500 ms of looper clock lets the spin end before the winner text is read.
        run(3500);
        int first = turn(game);
        assertEquals((first == 1 ? "Ravi Sharma" : "Priya Sharma") + " won the Toss", ((TextView) toss.findViewById(R.id.a)).getText().toString());
        // btnToss closes the toss dialog so play can start.
        toss.findViewById(R.id.btnToss).performClick();
        return first;
    }

    /** 1 or 2: whose roll button is on; 0: none (a pawn is to be touched). */
    static int turn(ChaukaBaraDigital game) {
        // but is side 1's roll button and but1 side 2's.
        if (game.findViewById(R.id.but).isEnabled()) return 1;
        if (game.findViewById(R.id.but1).isEnabled()) return 2;
        return 0;
    }

    static void roll(ChaukaBaraDigital game) {
        game.findViewById(turn(game) == 1 ? R.id.but : R.id.but1).performClick();
        // 2000 ms covers the throw and any pawn walk it starts.
        run(2000);
    }

    private int turn() {
        return turn(game);
    }

    private void roll() {
        roll(game);
    }

    /** The square numbers of black's four pawns, then red's. */
    private String tags() {
        return tags(game);
    }

    static String tags(ChaukaBaraDigital game) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.blackimg1, R.id.blackimg2, R.id.blackimg3, R.id.blackimg4, R.id.redimg1, R.id.redimg2, R.id.redimg3, R.id.redimg4}) {
            // Tags hold square numbers; a space goes only between entries.
            s.append(s.length() == 0 ? "" : " ").append(game.findViewById(id).getTag());
        }
        return s.toString();
    }

    static void touch(ViewGroup cell) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            // The first LinearLayout child of the cell is the touch layer and gets the event.
            if (cell.getChildAt(i) instanceof LinearLayout) {
                long now = SystemClock.uptimeMillis();
                // Only ACTION_DOWN is sent, and the tests above show that is enough to select or
                // move a pawn.
                cell.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                return;
            }
        }
        throw new AssertionError("no touch layer");
    }

    static void run(long ms) {
        // Advances the looper's own clock and runs every message due by then, so no real time
        // passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
