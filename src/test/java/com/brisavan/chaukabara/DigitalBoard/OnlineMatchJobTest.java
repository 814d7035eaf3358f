/*
 * Runs an online match between two AstachammaOnline screens in one Robolectric process, joined
 * through the shared Firebase room at randomroom/<code>. startMatch builds the host's room screen,
 * reads the room code it shows and joins that code as the guest, then has the host start. It
 * switches the stored rider preferences before each screen is built, so each side is created as
 * its own rider. The tests then play turns, forfeit or let the roll timer run out, and check the
 * room nodes, both screens and the result the stub back end received.
 */
package com.brisavan.chaukabara.DigitalBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.JoinRoom;
import com.brisavan.chaukabara.Activities.Level3;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.FirebaseDatabase;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackEnd;

/** An online match between a host and a guest sharing one room. */
public class OnlineMatchJobTest extends AppTest {
    /**
     * Room code read from the host's room screen in startMatch; the tests build their randomroom
     * paths from it.
     */
    private String code;

    /**
     * Writes the rider ID and first name that the next screen built will read as the current
     * player.
     */
    private static void me(String riderID, String firstName) {
        PrefController.savePrefs("riderID", riderID, RuntimeEnvironment.getApplication());
        PrefController.savePrefs("firstName", firstName, RuntimeEnvironment.getApplication());
    }

    /** Host makes a room, guest joins it by code, host starts: returns {host game, guest game}. */
    private AstachammaOnline[] startMatch(String rollSeconds) {
        // These static values on the start screen supply the event ID, a fixed random string and
        // the roll timer in seconds to the screens built after them, so they are set before Level3
        // is created.
        AstachammaStartMatch.eventids = "FAM01";
        AstachammaStartMatch.randomString = "1234812312";
        AstachammaStartMatch.Rolltimer = rollSeconds;
        logIn("101", "Ravi", "Sharma", "9000000001");
        Level3 room = Robolectric.buildActivity(Level3.class).setup().get();
        idle();
        code = ((TextView) room.findViewById(R.id.rmid)).getText().toString();
        me("102", "Priya");
        Createroom create = Robolectric.buildActivity(Createroom.class).setup().get();
        ((EditText) create.findViewById(R.id.etcode)).setText(code);
        create.findViewById(R.id.join).performClick();
        idle();
        JoinRoom join = follow(create, JoinRoom.class);
        room.findViewById(R.id.stst).performClick();
        // The prefs are switched back to the host before the host's game is followed, and then to
        // the guest before the guest's game is followed.
        me("101", "Ravi");
        AstachammaOnline host = follow(room, AstachammaOnline.class);
        idle();
        me("102", "Priya");
        AstachammaOnline guest = follow(join, AstachammaOnline.class);
        idle();
        return new AstachammaOnline[]{host, guest};
    }

    @Test
    public void hostRollsAndMovesGuestSeesItThenForfeitEndsTheMatchForBoth() {
        AstachammaOnline[] games = startMatch("30");
        AstachammaOnline host = games[0], guest = games[1];
        assertEquals("Priya", ((TextView) host.findViewById(R.id.player2name)).getText().toString());
        assertEquals("Ravi", ((TextView) guest.findViewById(R.id.player1name)).getText().toString());
        assertTrue(host.findViewById(R.id.but).isEnabled());
        // Only the host's roll button starts enabled; the guest's but1 stays off until the host
        // has moved.
        assertTrue(!guest.findViewById(R.id.but1).isEnabled());

        host.findViewById(R.id.but).performClick();
        // checkChanges in the room becomes 2 once the host's move is written and 1 after the
        // guest's, so the test waits on it rather than on a fixed delay.
        waitFor("the host's move", () -> "2".equals(valueAt("randomroom/" + code + "/checkChanges")));
        String hostRoll = (String) valueAt("randomroom/" + code + "/player1RollValues");
        assertTrue(hostRoll, hostRoll.matches("[123]"));
        // The pawn starts at 1 and moves by the roll, so a roll of 2 must put pawn1 at 3 in the
        // room and on both screens.
        String moved = String.valueOf(1 + Integer.parseInt(hostRoll));
        assertEquals(moved, valueAt("randomroom/" + code + "/pawn1"));
        assertEquals(moved, guest.findViewById(R.id.blackimg1).getTag().toString());
        assertEquals(moved, host.findViewById(R.id.blackimg1).getTag().toString());
        assertTrue(guest.findViewById(R.id.but1).isEnabled());
        assertTrue(!host.findViewById(R.id.but).isEnabled());

        guest.findViewById(R.id.but1).performClick();
        waitFor("the guest's move", () -> "1".equals(valueAt("randomroom/" + code + "/checkChanges")));
        String guestRoll = (String) valueAt("randomroom/" + code + "/player2RollValues");
        assertTrue(guestRoll, guestRoll.matches("[123]"));
        assertEquals(String.valueOf(1 + Integer.parseInt(guestRoll)), host.findViewById(R.id.redimg1).getTag().toString());
        assertTrue(host.findViewById(R.id.but).isEnabled());

        // Pressing back on the host and then the positive button confirms a forfeit, which ends
        // the match on both screens.
        host.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the result to be posted", () -> host.findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        List<Map<String, String>> posted = BackEnd.requests("ashtachamma/submitCBOnlineResults.php");
        // Exactly one result is posted, with the guest (102) as winner and each side's rolls so
        // far as its roll string.
        assertEquals(1, posted.size());
        Map<String, String> result = posted.get(0);
        assertEquals(code, result.get("matchID"));
        assertEquals("FAM01", result.get("eventID"));
        assertEquals("101", result.get("team_A_ID"));
        assertEquals("102", result.get("team_B_ID"));
        assertEquals("102", result.get("winTeamID"));
        assertEquals("Priya won through Forfeit by Ravi", result.get("result"));
        assertEquals(hostRoll, result.get("teamARoles"));
        assertEquals(guestRoll, result.get("teamBRoles"));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll).getVisibility());
        assertEquals("Priya won through Forfeit by Ravi", ((TextView) guest.findViewById(R.id.text_dialog)).getText().toString());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.trop1).getVisibility());
        // After the result, the room node and the room list are both removed from the database.
        idle();
        assertNull(valueAt("randomroom/" + code));
        assertNull(valueAt("randomroomlist"));
    }

    @Test
    public void aClosedGameNoLongerAnswersTheRoom() {
        AstachammaOnline[] games = startMatch("30");
        // Destroys only the guest, then writes a message into the room. The host still shows it
        // while the destroyed guest's field stays empty, so a closed game has stopped listening.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(games[1]);
        FirebaseDatabase.getInstance().getReference("randomroom/" + code + "/toastMessage").setValue("Strike reset");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Strike reset", ((TextView) games[0].findViewById(R.id.strkrstani)).getText().toString());
        assertEquals("", ((TextView) games[1].findViewById(R.id.strkrstani)).getText().toString());
    }

    @Test
    public void aPlayerWhoMissesMoreThanThreeTurnsLoses() {
        // A one-second roll timer lets the host's turns lapse without any click. After the fourth
        // missed turn the guest wins, and the host's roll string is empty because the host never
        // rolled.
        AstachammaOnline[] games = startMatch("1");
        waitFor("the host's fourth missed turn", () -> games[0].findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        Map<String, String> result = BackEnd.requests("ashtachamma/submitCBOnlineResults.php").get(0);
        assertEquals("102", result.get("winTeamID"));
        assertEquals("Priya won the match as Ravi's turn exhausted", result.get("result"));
        assertEquals("", result.get("teamARoles"));
        assertEquals("Priya won the match as Ravi's turn exhausted", ((TextView) games[1].findViewById(R.id.text_dialog)).getText().toString());
    }
}
