/*
 * Plays the offline game modes end to end on Robolectric: a family match scored from physical dice
 * throws, a digital board saved to the back end under a Test ID, and the start screen's resume
 * path that loads that board again or reports an unknown ID. Each test opens a scheduled fixture
 * on the match start screen, picks a button on its dialog and follows into the game activity.
 * Results are checked on the views, the local database rows and the requests the stub back end
 * recorded.
 */
package com.brisavan.chaukabara.DigitalBoard;

import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.cell;
import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.openFixture;
import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.roll;
import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.tags;
import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.toss;
import static com.brisavan.chaukabara.DigitalBoard.BoardGameJobTest.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackEnd;

/** The family game with physical dice, and resuming a saved board by its Test ID. */
public class DiceGameJobTest extends AppTest {

    /**
     * The first throw of 4 leaves the turn with the same player while the 2 passes it. So the
     * first player ends with Moves 6 (4 + 2) over Throws 2, and the second with Moves 3 from one
     * throw plus the strike they were given.
     */
    @Test
    public void throwsOfBothPlayersAreCountedAndKept() throws ReflectiveOperationException {
        AstachammaStartMatch start = openFixture("schedulefamilyashta");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn3 is the resume-by-Test-ID choice used in the later tests; here it only has to be
        // offered.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn3).getVisibility());
        dialog.findViewById(R.id.btn1).performClick();
        Astachammadice dice = follow(start, Astachammadice.class);
        TextView turn = dice.findViewById(R.id.tv_turn);
        assertEquals("Ravi Sharma to throw", turn.getText().toString());

        dice.findViewById(R.id.btn_roll4).performClick();
        assertEquals("Ravi Sharma to throw", turn.getText().toString());
        dice.findViewById(R.id.btn_roll2).performClick();
        assertEquals("Priya Sharma to throw", turn.getText().toString());
        dice.findViewById(R.id.btn_roll3).performClick();
        dice.findViewById(R.id.btn_p2strike).performClick();
        idle();

        assertEquals("Ravi Sharma to throw", turn.getText().toString());
        assertEquals("Goals 0   Strikes 0\nMoves 6   Throws 2", ((TextView) dice.findViewById(R.id.tv_p1score)).getText().toString());
        assertEquals("Goals 0   Strikes 1\nMoves 3   Throws 1", ((TextView) dice.findViewById(R.id.tv_p2score)).getText().toString());
        ListView p1 = dice.findViewById(R.id.lv_p1);
        assertEquals(2, p1.getAdapter().getCount());
        String history = ((TextView) dice.findViewById(R.id.fl_p1).findViewById(R.id.comment)).getText().toString();
        // The first player's history must show the '4' before the '2', so throws are kept in the
        // order they were made.
        assertTrue(history, history.indexOf("'4'") >= 0 && history.indexOf("'4'") < history.indexOf("'2'"));

        // The same two throws are kept in the local database under match 5001 and rider 101, and
        // the last row holds the roll 2.
        Cursor rows = new DataBaseHelper(dice).getAllData("5001", "101");
        assertEquals(2, rows.getCount());
        rows.moveToLast();
        assertEquals("2", rows.getString(rows.getColumnIndex("rolls")));
        rows.close();
    }

    @Test
    public void savedBoardResumesWithItsPawnsByTestId() throws ReflectiveOperationException {
        AstachammaStartMatch start = openFixture("scheduleboardashta");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        ChaukaBaraDigital game = follow(start, ChaukaBaraDigital.class);
        // toss returns which side throws first; that value must survive the save and resume, both
        // as rollturn and as the resumed turn.
        int first = toss(game);
        roll(game);
        roll(game);
        String board = tags(game);
        // After two throws the eight pawn tags read 4 for the first pawn of each side and 1 for
        // the rest; this string is compared with the resumed board below.
        assertEquals("4 1 1 1 4 1 1 1", board);

        game.findViewById(R.id.savee).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // A save with the description left empty must send no request; only after text is entered
        // does the second click post the board.
        save.findViewById(R.id.btn1).performClick();
        idle();
        assertTrue(BackEnd.requests("cbBoardSetupSave").isEmpty());
        ((EditText) save.findViewById(R.id.edit)).setText("After the first throws");
        save.findViewById(R.id.btn1).performClick();
        // The confirmation is a new dialog, so waiting until the latest dialog is no longer the
        // save dialog means the server has replied.
        waitFor("the Test ID", () -> ShadowDialog.getLatestDialog() != save);
        Map<String, String> saved = BackEnd.requests("cbBoardSetupSave").get(0);
        assertEquals("After the first throws", saved.get("description"));
        assertEquals("4", saved.get("pawn1"));
        assertEquals(String.valueOf(first), saved.get("rollturn"));
        assertEquals("Data with TestID 5001 saved Successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.a)).getText().toString());

        start = openFixture("schedulefamilyashta");
        // On the family fixture, btn3 asks for a Test ID, and for 5001 it opens the digital board
        // instead of the dice game.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        Dialog enter = ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.edit)).setText("5001");
        enter.findViewById(R.id.btn1).performClick();
        AstachammaStartMatch from = start;
        waitFor("the resumed board", () -> shadowOf(from).peekNextStartedActivity() != null);
        ChaukaBaraDigital resumed = follow(start, ChaukaBaraDigital.class);
        assertEquals(board, tags(resumed));
        // The black first pawn must be placed back into the RL_34 cell view, not only carry the
        // tag.
        assertSame(cell(resumed, R.id.RL_34), resumed.findViewById(R.id.blackimg1).getParent());
        assertEquals(first, turn(resumed));
    }

    @Test
    public void unknownTestIdShowsTheServersMessage() throws ReflectiveOperationException {
        AstachammaStartMatch start = openFixture("schedulefamilyashta");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        Dialog enter = ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.edit)).setText("4242");
        enter.findViewById(R.id.btn1).performClick();
        // The unknown ID is answered by a toast with the server's text, and the start screen must
        // open no activity.
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No board saved with Test ID 4242", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
