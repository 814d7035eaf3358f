/*
 * Robolectric tests of the cup's "My Matches" screen, Tornamentnew, for event CUP01, run with the
 * default zone pinned to India. Tornamentnew's static join and statusnow fields are reset around
 * each test because they outlive each activity and would carry state from one test into the next.
 * myMatches builds the screen's intent, shown waits until the round label is filled, and checkIn
 * taps continue, then Ready, then confirms the alert. Each test logs in both riders in turn and
 * checks the screens, the scheduleRoom and chaukaStatus entries, and the back end's notifications
 * and result requests.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import backend.BackEnd;

/** "My Matches" of the cup: the next match and its countdown, check-in (Ready), the walkover and the previous matches. */
public class TournamentJobTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void riderInIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
        // Static fields outlive activities and tests, so each test starts from the same join and
        // status values.
        Tornamentnew.join = false;
        Tornamentnew.statusnow = "-1";
    }

    @After
    public void restoreZone() {
        // Restores the JVM-wide default zone and clears join again so the next test class does not
        // see it set.
        TimeZone.setDefault(zone);
        Tornamentnew.join = false;
    }

    /**
     * The screen takes its title and the event and department ids from these extras; both ids are
     * CUP01 here.
     */
    private static Intent myMatches() {
        return new Intent(RuntimeEnvironment.getApplication(), Tornamentnew.class)
                .putExtra("name", "My Matches").putExtra("eventID", "CUP01").putExtra("departmentID", "CUP01");
    }

    private static Tornamentnew shown(Tornamentnew matches) {
        TextView round = matches.findViewById(R.id.rd);
        // The round label stays empty until the next match has loaded, which makes it the sign the
        // screen is ready.
        waitFor("my next match", () -> round.getText().length() > 0);
        idle();
        return matches;
    }

    private static void checkIn(Tornamentnew matches) {
        // Order matters: continue comes first, then Ready, whose confirmation alert is accepted
        // with its positive button.
        matches.findViewById(R.id.bt_continue).performClick();
        matches.findViewById(R.id.bt_ready).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(Tornamentnew screen, int id) {
        // Searches the whole window, so views outside the activity's content view are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void readyThenTheOpponentDoesNotComeAndIWinByWalkover() throws Exception {
        // Kiran opens the screen first as player two; Ravi then reaches the same event through the
        // home tile sheet.
        logIn("201", "Kiran", "Rao", "9000000011");
        shown(Robolectric.buildActivity(Tornamentnew.class, myMatches()).setup().get());

        logIn("101", "Ravi", "Sharma", "9000000001");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        tapHomeTile(home, "tournamentmatches");
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_leagues);
        layOut(sheet);
        // The second entry of the bottom sheet opens the cup's "My Matches".
        sheet.findViewHolderForAdapterPosition(1).itemView.performClick();
        Tornamentnew ravi = shown(follow(home, Tornamentnew.class));
        assertEquals("You", text(ravi, R.id.tv_player1name));
        assertEquals("Kiran Rao", text(ravi, R.id.tv_player2name));
        assertEquals("Round 1", text(ravi, R.id.rd));
        // The countdown reads as minutes and seconds, for example "12 mins : 5 sec"; the actual
        // text is the failure message.
        assertTrue(text(ravi, R.id.tv_timer), text(ravi, R.id.tv_timer).matches("\\d+ mins : \\d+ sec"));
        assertEquals(View.GONE, ravi.findViewById(R.id.ll_finishedmatch).getVisibility());
        assertTrue(ravi.findViewById(R.id.bt_ready).isEnabled());

        checkIn(ravi);
        Map<?, ?> room = (Map<?, ?>) valueAt("scheduleRoom/6001");
        assertEquals("101", room.get("p1riderID"));
        assertEquals("201", room.get("p2riderID"));
        assertEquals("true", room.get("player1Ready"));
        assertNull(room.get("player2Ready"));
        // Checking in also writes status "1" for the rider under chaukaStatus.
        assertEquals("1", valueAt("chaukaStatus/101/status"));
        assertEquals("Your opponent is not ready yet. \n Please wait...", text(ravi, R.id.ll4_text));
        // Start stays disabled while the opponent has not checked in.
        assertFalse(ravi.findViewById(R.id.bt_startmatch).isEnabled());
        waitFor("the opponent's notice", () -> !BackEnd.notifications().isEmpty());
        assertEquals("waiting", BackEnd.notifications().get(0).get("type"));
        assertEquals("201", BackEnd.notifications().get(0).get("oppriderID"));

        // Sixteen minutes of main looper time with no check-in from Kiran brings on the
        // missed-join dialog and the walkover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        dialogWith("You did not join the game in time!Your opponent won the game.");
        // A second notice, of type walkover, follows the earlier waiting notice.
        waitFor("the walkover result", () -> BackEnd.notifications().size() == 2);
        List<Map<String, String>> results = BackEnd.requests("submitCBTourneyResults");
        assertEquals(1, results.size());
        // The result names the winner first: "Ravi Sharma won through Walkover by Kiran Rao", with
        // Ravi's id as winTeamID.
        assertEquals("Ravi Sharma won through Walkover by Kiran Rao", results.get(0).get("result"));
        assertEquals("101", results.get(0).get("winTeamID"));
        assertEquals("6001", results.get(0).get("matchID"));
        assertEquals("CUP01", results.get(0).get("eventID"));
        assertEquals("walkover", BackEnd.notifications().get(1).get("type"));
        Dialog won = dialogWith("Congrats! You are the WINNER!! Looks like your opponent Kiran Rao hasn't joined the game in the given time limit, you are the default winner of this round");
        // The walkover removes the room and the rider's status entry.
        assertNull(valueAt("scheduleRoom/6001"));
        assertNull(valueAt("chaukaStatus/101"));
        won.findViewById(R.id.btn1).performClick();
        // Closing the winner dialog finishes the screen.
        assertTrue(ravi.isFinishing());

        // Reopening with the same intent shows the next round against the next opponent, and the
        // walkover in the previous matches.
        Tornamentnew again = shown(Robolectric.buildActivity(Tornamentnew.class, ravi.getIntent()).setup().get());
        assertEquals("Round 2", text(again, R.id.rd));
        assertEquals("Priya Sharma", text(again, R.id.tv_player2name));
        RecyclerView previous = again.findViewById(R.id.recycle_finish);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_finishedmatch).getVisibility());
        assertEquals(1, previous.getAdapter().getItemCount());
        layOut(previous);
        View played = previous.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ravi Sharma won through Walkover by Kiran Rao", text(played, R.id.tv_result));
        assertEquals("Kiran Rao", text(played, R.id.tv_player2name));
        assertEquals("Round 1", text(played, R.id.tv_round));
    }

    @Test
    public void whenBothAreReadyTheMatchCanStart() {
        logIn("201", "Kiran", "Rao", "9000000011");
        Tornamentnew kiran = shown(Robolectric.buildActivity(Tornamentnew.class, myMatches()).setup().get());
        // Kiran's check-in marks the room's player2Ready; start stays disabled with only one side
        // ready.
        checkIn(kiran);
        assertEquals("true", valueAt("scheduleRoom/6001/player2Ready"));
        assertFalse(kiran.findViewById(R.id.bt_startmatch).isEnabled());

        logIn("101", "Ravi", "Sharma", "9000000001");
        Tornamentnew ravi = shown(Robolectric.buildActivity(Tornamentnew.class, myMatches()).setup().get());
        checkIn(ravi);
        assertEquals("true", valueAt("scheduleRoom/6001/player1Ready"));
        assertEquals("true", valueAt("scheduleRoom/6001/player2Ready"));
        // Ravi's check-in enables start on both screens, Kiran's included, without Kiran's screen
        // being reopened.
        for (Tornamentnew side : new Tornamentnew[]{ravi, kiran}) {
            assertTrue(side.findViewById(R.id.bt_startmatch).isEnabled());
            assertEquals("kudos you both are ready.\nAll the best for your match !", text(side, R.id.ll4_text));
        }
    }
}
