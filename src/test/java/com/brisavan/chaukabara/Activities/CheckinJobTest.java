/*
 * Robolectric tests for the cup's check-in lobby, with player entries stored in Firebase under
 * CheckInList/<rider>. checkIn goes from the home tile through the sheet and the confirmation to
 * the lobby. checkedIn writes an entry straight to the database so a test can set another player's
 * status and time. Several riders use one process, so the tests switch between them with logIn.
 * They cover a challenge, its rejection or acceptance, checking out, and expired entries.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Adapter.ChecklistAdapter;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** Checking in to the cup's lobby, challenging a checked-in player, the challenged player's answer, checking out. */
public class CheckinJobTest extends AppTest {
    /**
     * Captured when each test instance is created, so restoreZone can put back the zone that was
     * in place before riderInIndia changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void riderInIndia() {
        // now() formats times in the default zone. The zone is pinned here and restored after each
        // test so the written times do not depend on the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
        // These static fields outlive an activity and would carry dialogs and flags from one test
        // into the next, so they are reset.
        SplashScreen.show = 0;
        SplashScreen.dialogchat = null;
        CheckinList.never = 0;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The rider taps the cup's tile, then "Check In" in the sheet, and confirms. */
    private static CheckinList checkIn() throws Exception {
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        tapHomeTile(home, "tournamentmatches");
        // The cup's entry is the first row of the sheet dialog's list.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_leagues);
        layOut(sheet);
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        yes();
        CheckinList list = follow(home, CheckinList.class);
        idle();
        return list;
    }

    private static void yes() {
        // Confirms the newest alert dialog, then lets the main looper run whatever the
        // confirmation posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void checkedIn(String rider, String name, String status, String time) {
        Map<String, String> entry = new HashMap<>();
        entry.put("leagueId", "CUP01");
        entry.put("playerName", name);
        // Status "1" is listed as checked in with the black circle; "-1" shows the red circle and
        // an offline dialog, as the first test asserts.
        entry.put("profilePic", "");
        entry.put("status", status);
        entry.put("checkInTime", time);
        FirebaseDatabase.getInstance().getReference("CheckInList/" + rider).setValue(entry);
    }

    private static String now(long minutesAgo) {
        // minutesAgo is a long, so a day back is 1440 * 60000 = 86,400,000 ms earlier, formatted
        // as a local date and time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000));
    }

    /** Kiran's app is open (the splash listens for her requests) and she checks in; Anita's app is in the background; Ravi checks in and challenges Kiran. */
    private CheckinList raviChallengesKiran() throws Exception {
        logIn("201", "Kiran", "Rao", "9000000011");
        // Only created, not resumed, so the splash screen's request listener is running for rider
        // 201 without it taking the foreground.
        Robolectric.buildActivity(SplashScreen.class).create();
        idle();
        checkIn();
        // Rider 202 is written directly with status "-1", so the lobby lists a player whose app is
        // not open.
        checkedIn("202", "Anita", "-1", now(1));

        logIn("101", "Ravi", "Sharma", "9000000001");
        CheckinList ravi = checkIn();
        RecyclerView players = ravi.findViewById(R.id.rec1);
        // Rider 201 heads the list; tapping it and confirming sends the challenge.
        assertEquals("Kiran", ((TextView) row(players, 0).findViewById(R.id.title)).getText().toString());
        row(players, 0).performClick();
        yes();
        idle();
        return ravi;
    }

    @Test
    public void checkInChallengeDeclinedAndCheckOut() throws Exception {
        CheckinList ravi = raviChallengesKiran();
        Map<?, ?> me = (Map<?, ?>) valueAt("CheckInList/101");
        assertEquals("CUP01", me.get("leagueId"));
        assertEquals("Ravi", me.get("playerName"));
        assertEquals("1", me.get("status"));
        assertNotNull(me.get("checkInTime"));
        // Checking in writes status "1" to the database and "1" to the checkIn preference.
        assertEquals("1", PrefController.loadPreferences("checkIn", "", ravi));

        RecyclerView players = ravi.findViewById(R.id.rec1);
        assertEquals(2, players.getAdapter().getItemCount());
        assertEquals(R.drawable.blackcircle, shadowOf(row(players, 0).findViewById(R.id.statuss).getBackground()).getCreatedFromResId());
        assertEquals("Anita", ((TextView) row(players, 1).findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.redcircle, shadowOf(row(players, 1).findViewById(R.id.statuss).getBackground()).getCreatedFromResId());
        // Challenging the offline player only shows the dialog; nothing is written under 202's
        // request node.
        row(players, 1).performClick();
        dialogWith("Anita is in offline ");
        assertNull(valueAt("CheckInList/202/request"));

        Map<?, ?> request = (Map<?, ?>) valueAt("CheckInList/201/request/101");
        assertEquals("Ravi", request.get("name"));
        assertEquals("201", request.get("receiverRiderId"));
        // A new request starts with both accept and reject as the string "false".
        assertEquals("false", request.get("accept"));
        assertEquals("false", request.get("reject"));
        // The match id in the request must also be among the values stored under randomroomlist.
        assertTrue(((Map<?, ?>) valueAt("randomroomlist")).containsValue(request.get("matchId")));
        // The challenger waits behind the adapter's timer dialog until there is an answer.
        assertTrue(ShadowDialog.getShownDialogs().contains(ChecklistAdapter.timerdialog));

        assertTrue(SplashScreen.dialogchat.isShowing());
        View asks = row(SplashScreen.recycletile, 0);
        assertEquals("Ravi! wants to play a game with you!", ((TextView) asks.findViewById(R.id.title)).getText().toString());
        // The session is switched back to rider 201 before answering, so the reject is made as the
        // challenged rider.
        logIn("201", "Kiran", "Rao", "9000000011");
        asks.findViewById(R.id.del).performClick();
        yes();
        dialogWith("Sorry! Your request has been Rejected");
        // Rejecting closes the challenger's timer dialog, deletes the request node and hides the
        // challenged rider's request dialog.
        assertFalse(ChecklistAdapter.timerdialog.isShowing());
        assertNull(valueAt("CheckInList/201/request"));
        assertFalse(SplashScreen.dialogchat.isShowing());

        // Checking out removes only rider 101's entry, sets the preference to "0" and closes the
        // lobby.
        ravi.findViewById(R.id.adds).performClick();
        yes();
        assertNull(valueAt("CheckInList/101"));
        assertNotNull(valueAt("CheckInList/201"));
        assertEquals("0", PrefController.loadPreferences("checkIn", "", ravi));
        assertTrue(ravi.isFinishing());
    }

    @Test
    public void acceptingCreatesTheRoomAndTheChallengerJoinsIt() throws Exception {
        raviChallengesKiran();
        String room = (String) valueAt("CheckInList/201/request/101/matchId");
        View asks = row(SplashScreen.recycletile, 0);
        logIn("201", "Kiran", "Rao", "9000000011");
        asks.findViewById(R.id.acc).performClick();
        yes();
        assertNull(valueAt("CheckInList/201/request"));
        // Accepting removes the request and creates the room under the shared match id: the
        // challenger is player 1 and the accepter is player 2, who has already joined.
        Map<?, ?> game = (Map<?, ?>) valueAt("scheduleRoom/" + room);
        assertEquals("101", game.get("p1riderID"));
        assertEquals("Ravi", game.get("player1"));
        assertEquals("201", game.get("p2riderID"));
        assertEquals("Kiran", game.get("player2"));
        assertEquals("true", game.get("player2Join"));
        assertEquals("false", game.get("startGame"));
        // The challenger's join is written only after a delay, so the looper is advanced three
        // seconds before player1Join is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("true", valueAt("scheduleRoom/" + room + "/player1Join"));
    }

    @Test
    public void checkingInAgainAfterTheOldCheckInExpiredListsTheLeaguesPlayers() throws Exception {
        checkedIn("201", "Kiran", "1", now(1));
        // 60 * 24 minutes puts these entries a day old, against rider 201's entry one minute old.
        String yesterday = now(60 * 24);
        checkedIn("202", "Anita", "1", yesterday);
        checkedIn("101", "Ravi", "0", yesterday);
        logIn("101", "Ravi", "Sharma", "9000000001");
        CheckinList ravi = checkIn();
        assertEquals("1", valueAt("CheckInList/101/status"));
        // Checking in again replaces rider 101's stale entry with status "1" and a fresh time.
        assertNotEquals(yesterday, valueAt("CheckInList/101/checkInTime"));
        // The other day-old entry, rider 202, is deleted, so only rider 201 remains in the list.
        assertNull(valueAt("CheckInList/202"));
        RecyclerView players = ravi.findViewById(R.id.rec1);
        assertEquals(1, players.getAdapter().getItemCount());
        assertEquals("Kiran", ((TextView) row(players, 0).findViewById(R.id.title)).getText().toString());
    }
}
