/*
 * Plays ChaukaBaraComputer, where the rider takes black and the computer red, and checks a drawn
 * match's posted result, the rating, the board save, queuing when posting fails, strikes and a
 * resumed turn. opened sets the AstachammaStartMatch statics and builds the activity with load "0"
 * or "1", and board sets pawn squares beforehand. toss, untilMyTurnOrEnd, roll and playToTheEnd
 * pump the main looper: the computer's turns run by themselves as the clock advances, and the
 * rider's turns click but and, when a choice is asked for, touch a cell. Posted forms are read
 * back with BackEnd.requests and local rows through ChaukaBaraDatabase.
 */
package com.brisavan.chaukabara.DigitalBoard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackEnd;

/** Play against the computer, with the board save and the rating after the match of that screen. */
public class ComputerGameJobTest extends AppTest {
    /**
     * The rider's four pawns, then the computer's; the loops use indices 0-3 for the rider and 4-7
     * for the computer.
     */
    private static final int[] PAWNS = {R.id.blackimg1, R.id.blackimg2, R.id.blackimg3, R.id.blackimg4, R.id.redimg1, R.id.redimg2, R.id.redimg3, R.id.redimg4};

    @Test
    public void riderPlaysTheComputerToADrawAndTheResultIsPosted() {
        ChaukaBaraComputer game = fromHomeTile();
        // The home tile sets this pool; the test then replaces it so every throw is 3.
        assertEquals("1234812312", AstachammaStartMatch.randomString);
        AstachammaStartMatch.randomString = "3";
        toss(game);
        untilMyTurnOrEnd(game);
        roll(game);
        // From square 1 a throw of 3 lands on 4; the tag changes at once, while the walk to the
        // cell takes looper time.
        assertEquals(4, tag(game, R.id.blackimg1));
        waitFor("the pawn's walk to its cell", () -> game.findViewById(R.id.blackimg1).getParent() == game.findViewById(R.id.RL_34));

        Dialog end = playToTheEnd(game);
        assertTrue(text(end, R.id.a).endsWith("so match is drawn"));
        for (int i = 4; i < 8; i++) {
            // At the draw each computer pawn stands on square 9 or higher.
            assertTrue(tag(game, PAWNS[i]) >= 9);
        }
        end.findViewById(R.id.btn1).performClick();
        waitFor("the result panel", () -> game.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        List<Map<String, String>> posted = BackEnd.requests("ashtachamma/submitCBOnlineResults.php");
        assertEquals(1, posted.size());
        Map<String, String> result = posted.get(0);
        assertEquals(AstachammaStartMatch.matchID, result.get("matchID"));
        assertEquals("FAM01", result.get("eventID"));
        assertEquals("101", result.get("team_A_ID"));
        assertEquals("1001", result.get("team_B_ID"));
        // A draw posts an empty winTeamID and drawStatus "1".
        assertEquals("", result.get("winTeamID"));
        assertEquals("1", result.get("drawStatus"));
        assertEquals("Match is drawn between Ravi and Chiky", result.get("result"));
        assertEquals("Match is drawn between Ravi and Chiky", text(game, R.id.text_dialog));
        assertEquals("(0 - 0)", text(game, R.id.goalkeper));
        assertEquals(result.get("p1moves"), text(game, R.id.moves1));
        assertEquals(result.get("p2rolls"), text(game, R.id.rollcou1));
        // With every throw a 3, the rider's moves are three times the throws: 10 throws give 30.
        assertEquals(3 * Integer.parseInt(result.get("p1rolls")), Integer.parseInt(result.get("p1moves")));
        // Hidden on a draw; the two-player test sees it shown for a win.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.trop).getVisibility());

        game.findViewById(R.id.btn1).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
        // After a result is posted, no stored turn rows remain for this match and rider.
        assertEquals(0, new ChaukaBaraDatabase(game).getAllData(AstachammaStartMatch.matchID, "101").getCount());
    }

    @Test
    public void ratingAfterTheMatchNeedsAStarThenIsPostedAndTheGameCloses() {
        // A fresh board (load "0") with a pool of 3s.
        ChaukaBaraComputer game = opened("0");
        toss(game);
        playToTheEnd(game).findViewById(R.id.btn1).performClick();
        waitFor("the result panel", () -> game.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        game.findViewById(R.id.btn1).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();

        // With no stars set, submit shows the toast and posts nothing.
        rating.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please click on star to give rating", ShadowToast.getTextOfLatestToast());

        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.etFeedback)).setText("Good game");
        rating.findViewById(R.id.btnSubmit).performClick();
        // The feedback is posted on a real thread, so the looper is pumped until the thanks toast
        // shows.
        waitFor("the thanks", () -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> feedback = BackEnd.requests("ashtachamma/submitFeedback.php").get(0);
        assertEquals("4", feedback.get("ratings"));
        assertEquals("Good game", feedback.get("comments"));
        assertEquals(AstachammaStartMatch.matchID, feedback.get("matchID"));
        assertEquals("101", feedback.get("rider_id"));
        // After the thanks the activity is finishing.
        assertTrue(game.isFinishing());
    }

    @Test
    public void boardIsSavedOnlyWithADescriptionAndTheTestIdIsShown() {
        ChaukaBaraComputer game = opened("0");
        toss(game);
        untilMyTurnOrEnd(game);
        roll(game);
        game.findViewById(R.id.savee).performClick();
        Dialog save = ShadowDialog.getLatestDialog();

        // An empty description puts an error on the field and sends no save request.
        save.findViewById(R.id.btn1).performClick();
        // Runs any pending message so a request would have been sent by now.
        idle();
        assertNotNull(((EditText) save.findViewById(R.id.edit)).getError());
        assertTrue(BackEnd.requests("ashtachamma/cbBoardSetupSave.php").isEmpty());

        ((EditText) save.findViewById(R.id.edit)).setText("after the first roll");
        // Red's square depends on the toss and the computer's turns, so it is read just before
        // saving.
        String red = String.valueOf(tag(game, R.id.redimg1));
        save.findViewById(R.id.btn1).performClick();
        // The new dialog must differ from the save dialog and be on screen.
        waitFor("the saved board's Test ID", () -> ShadowDialog.getLatestDialog() != save && ShadowDialog.getLatestDialog().isShowing());
        // The test ID 5001 comes from the back end's answer.
        assertEquals("Data with TestID 5001 saved Successfully", text(ShadowDialog.getLatestDialog(), R.id.a));
        assertTrue(!save.isShowing());
        Map<String, String> board = BackEnd.requests("ashtachamma/cbBoardSetupSave.php").get(0);
        assertEquals("after the first roll", board.get("description"));
        // The rider's first pawn after one throw of 3 from square 1.
        assertEquals("4", board.get("pawn1"));
        assertEquals(red, board.get("pawn5"));
        assertEquals(AstachammaStartMatch.matchID, board.get("matchID"));
    }

    @Test
    public void aResultTheBackEndFailsIsQueuedAndOnlyTheErrorIsShown() {
        ChaukaBaraComputer game = opened("0");
        toss(game);
        Dialog end = playToTheEnd(game);
        // With the back end down the post fails; finally restarts it even if the wait fails.
        BackEnd.stop();
        try {
            end.findViewById(R.id.btn1).performClick();
            waitFor("the error toast", () -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackEnd.start();
        }
        // Column 8 holds the match ID, column 7 the result text and column 20 the draw flag, as in
        // the database test's insert order.
        Cursor queued = new ChaukaBaraDatabase(game).offlinegetAllData();
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals(AstachammaStartMatch.matchID, queued.getString(8));
        assertEquals("Match is drawn between Ravi and Chiky", queued.getString(7));
        assertEquals("1", queued.getString(20));
        queued.close();
        // A failed post leaves the result panel hidden.
        assertTrue(game.findViewById(R.id.ll).getVisibility() != View.VISIBLE);
    }

    @Test
    public void landingOnTheComputersPawnSendsItHome() {
        // the computer's first pawn on its square 12, the rider's square 4
        ChaukaBaraComputer game = resumed("0", "0", "0", "0", "12", "0", "0", "0");
        assertEquals(12, tag(game, R.id.redimg1));
        roll(game);
        waitFor("the pawn's walk to its cell", () -> game.findViewById(R.id.blackimg1).getParent() == game.findViewById(R.id.RL_34));
        // The struck computer pawn goes back to square 1 in its start cell RL_02.
        assertEquals(1, tag(game, R.id.redimg1));
        assertTrue(game.findViewById(R.id.redimg1).getParent() == game.findViewById(R.id.RL_02));
        // Strikes go from the loaded 0 to 1.
        assertEquals("1", text(game, R.id.blkst));
        // A strike earns another throw, so the rider's button stays on.
        assertEquals("Roll Again!", text(game, R.id.turntext));
        assertTrue(game.findViewById(R.id.but).isEnabled());
    }

    @Test
    public void aTurnIsStoredWithTheRollThatClosesIt() {
        // with a strike on each side, 4's and 8's may be rolled
        ChaukaBaraComputer game = resumed("1", new String[]{"0", "0", "0", "0", "0", "0", "0", "0"});
        AstachammaStartMatch.randomString = "4";
        game.findViewById(R.id.but).performClick();
        // 300 ms lets the throw of 4 settle before the second click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        AstachammaStartMatch.randomString = "2";
        game.findViewById(R.id.but).performClick();
        Cursor rows = new ChaukaBaraDatabase(game).getAllData(AstachammaStartMatch.matchID, "101");
        assertTrue(rows.moveToLast());
        // The 4 earns another throw, and the turn is stored as one row once the 2 closes it.
        assertEquals("4,2", rows.getString(rows.getColumnIndex("rolls")));
        rows.close();
    }

    @Test
    public void aResumedTurnOfTheComputerAfterAnEightRollsOnce() {
        // One strike each; rollturn and rolledvalue are then changed to the computer's turn with a
        // pending 8.
        board("1", "0", "0", "0", "0", "0", "0", "0", "0");
        AstachammaStartMatch.rollturn = "2";
        AstachammaStartMatch.rolledvalue = "8";
        ChaukaBaraComputer game = opened("1");
        // Set after opened, which resets the pool to 3; a 2 does not earn another throw.
        AstachammaStartMatch.randomString = "2";
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The computer throws only once within 3000 ms.
        assertEquals(1, game.redrolcount);
    }

    /** NewHomeScreen with rider 101 logged in: the "Play with Computer" tile opens the game. */
    private static ChaukaBaraComputer fromHomeTile() {
        logIn("101", "Ravi", "Sharma", "9000000001");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        RecyclerView tiles = home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.rv_leagues);
        // Waits for at least one tile, then idle lets the list bind its rows.
        waitFor("the home tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        idle();
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(home, ChaukaBaraComputer.class);
    }

    /** The game as that tile opens it (load "0"), or resumed (load "1"), with a pool of 3's as masterRoles. */
    private static ChaukaBaraComputer opened(String load) {
        logIn("101", "Ravi", "Sharma", "9000000001");
        AstachammaStartMatch.eventids = "FAM01";
        AstachammaStartMatch.team1ID = "101";
        AstachammaStartMatch.p1name = "Ravi";
        AstachammaStartMatch.p2name = "Chiky";
        AstachammaStartMatch.team2ID = "1001";
        // The match ID used for local rows and posted forms, compared against in the checks.
        AstachammaStartMatch.matchID = "54321";
        AstachammaStartMatch.randomString = "3";
        return Robolectric.buildActivity(ChaukaBaraComputer.class, new Intent().putExtra("load", load)).setup().get();
    }

    /** The game rebuilt from board statics (its load "1" path, which no screen starts yet): the rider to roll, no strikes or goals. */
    private static ChaukaBaraComputer resumed(String... pawns) {
        return resumed("0", pawns);
    }

    /** As above, with this many strikes on each side. */
    private static ChaukaBaraComputer resumed(String strikes, String[] pawns) {
        // opened does not touch pawn statics, so board must run first.
        board(strikes, pawns);
        return opened("1");
    }

    /** The board statics: these pawns, the rider to roll, this many strikes on each side, no goals. */
    private static void board(String strikes, String... pawns) {
        AstachammaStartMatch.pawn1 = pawns[0];
        AstachammaStartMatch.pawn2 = pawns[1];
        AstachammaStartMatch.pawn3 = pawns[2];
        AstachammaStartMatch.pawn4 = pawns[3];
        AstachammaStartMatch.pawn5 = pawns[4];
        AstachammaStartMatch.pawn6 = pawns[5];
        AstachammaStartMatch.pawn7 = pawns[6];
        AstachammaStartMatch.pawn8 = pawns[7];
        // "1" gives the first throw to the rider; rolledvalue is cleared so no pending throw is
        // replayed.
        AstachammaStartMatch.rollturn = "1";
        AstachammaStartMatch.rolledvalue = "";
        AstachammaStartMatch.p1strikes = strikes;
        AstachammaStartMatch.p2strikes = strikes;
        AstachammaStartMatch.p1goals = "0";
        AstachammaStartMatch.p2goals = "0";
    }

    /** Spins the toss; whoever wins, the computer's first turn (if any) runs by itself. */
    public static void toss(ChaukaBaraComputer game) {
        Dialog toss = ShadowDialog.getLatestDialog();
        toss.findViewById(R.id.btnspin).performClick();
        // 3100 ms lets the spin end and any first computer turn run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    /** Plays the rider's turns (the computer plays its own) with a pool of 3's until a dialog ends the match. */
    public static Dialog playToTheEnd(ChaukaBaraComputer game) {
        // the duration is taken from the wall clock in whole seconds, and a match needs one to post
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // At most 40 rider turns; each starts by checking for an end dialog before rolling.
        for (int turn = 0; turn < 40; turn++) {
            Dialog end = untilMyTurnOrEnd(game);
            if (end != null) {
                return end;
            }
            roll(game);
        }
        throw new AssertionError("the match did not end");
    }

    static Dialog untilMyTurnOrEnd(ChaukaBaraComputer game) {
        // Up to 100 steps of 100 ms, ten seconds of looper clock.
        for (int i = 0; i < 100; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            // Any dialog on screen counts as the end, so the toss dialog must already be closed.
            if (d != null && d.isShowing()) {
                return d;
            }
            // An enabled but means it is the rider's turn.
            if (game.findViewById(R.id.but).isEnabled()) {
                return null;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("neither the rider's turn nor the end came");
    }

    /** Rolls; when the roll leaves a choice of pawns, taps the cell of the hindmost pawn that can move by 3. */
    static void roll(ChaukaBaraComputer game) {
        String before = tags(game);
        game.findViewById(R.id.but).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // Either the button stayed on (another throw) or a pawn moved by itself; only when neither
        // happened is a touch awaited.
        if (game.findViewById(R.id.but).isEnabled() || !tags(game).equals(before)) {
            return;
        }
        View pawn = null;
        for (int i = 0; i < 4; i++) {
            View p = game.findViewById(PAWNS[i]);
            // Keeps the pawn with the lowest square among those whose square + 3 is free.
            if (canMove(game, tag(game, PAWNS[i]) + 3) && (pawn == null || tag(game, PAWNS[i]) < Integer.parseInt(pawn.getTag().toString()))) {
                pawn = p;
            }
        }
        if (pawn != null) {
            // The touch goes to the pawn's cell, the view's parent.
            touch((ViewGroup) pawn.getParent());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static boolean canMove(ChaukaBaraComputer game, int target) {
        // Past square 16 no move is possible: a pawn on 14 cannot take 3, since 17 > 16.
        if (target > 16) {
            return false;
        }
        // Squares with target % 4 == 1 (1, 5, 9, 13) skip the check, so several own pawns may
        // share them; on any other square an own pawn blocks the move.
        for (int i = 0; i < 4 && target % 4 != 1; i++) {
            if (tag(game, PAWNS[i]) == target) {
                return false;
            }
        }
        return true;
    }

    /** A finger on a board cell: the touch goes to the layer that the screen lays over each cell. */
    static void touch(ViewGroup cell) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i) instanceof LinearLayout) {
                long now = SystemClock.uptimeMillis();
                cell.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                return;
            }
        }
        fail("no touch layer on the cell");
    }

    private static String tags(ChaukaBaraComputer game) {
        StringBuilder s = new StringBuilder();
        for (int id : PAWNS) {
            // The trailing space is harmless, because the result is only compared before and after
            // a throw.
            s.append(game.findViewById(id).getTag()).append(' ');
        }
        return s.toString();
    }

    static int tag(ChaukaBaraComputer game, int pawn) {
        // Tags hold square numbers as text; parseInt turns them into ints.
        return Integer.parseInt(game.findViewById(pawn).getTag().toString());
    }

    private static String text(ChaukaBaraComputer game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
