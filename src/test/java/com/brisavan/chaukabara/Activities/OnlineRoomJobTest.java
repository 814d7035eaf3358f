/*
 * Exercises online rooms kept in the Realtime Database. Level3 creates a node under
 * randomroom/<code> plus an entry in randomroomlist and shows the code. The host can invite a
 * followed player through a notifyPlayerCode request. A guest joins through Createroom, which
 * writes player2 and join into the node. Pressing start sets startGame so both sides open
 * AstachammaOnline, as host or guest. openRoom builds Level3 straight away as rider 101, and code
 * reads the room code from the screen. Where no second screen is needed, the test writes database
 * paths directly to act as the other player.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.DigitalBoard.Createroom;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackEnd;

/** Create an online room, invite a follower to it, join it by code. */
public class OnlineRoomJobTest extends AppTest {

    private static Level3 openRoom() {
        // Level3 creates the room as soon as it is built, so the host must be logged in first;
        // idle lets the database writes and their callbacks finish.
        logIn("101", "Ravi", "Sharma", "9000000001");
        Level3 room = Robolectric.buildActivity(Level3.class).setup().get();
        idle();
        return room;
    }

    private static String code(Level3 room) {
        return ((TextView) room.findViewById(R.id.rmid)).getText().toString();
    }

    @Test
    public void hostCreatesRoomFromHomeTileAndStartsWhenGuestJoins() throws ReflectiveOperationException {
        logIn("101", "Ravi", "Sharma", "9000000001");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        tapHomeTile(home, "scheduleremoteashta");
        Level2 level2 = follow(home, Level2.class);
        level2.findViewById(R.id.but).performClick();
        Level3 room = follow(level2, Level3.class);
        idle();

        String code = code(room);
        // The code is five digits with no leading zero, from 10000 to 99999.
        assertTrue(code, code.matches("[1-9][0-9]{4}"));
        // A new node starts with join and startGame false, the host as player1 with rider id 101,
        // and an empty player2.
        Map<?, ?> node = (Map<?, ?>) valueAt("randomroom/" + code);
        assertEquals(code, node.get("roomID"));
        assertEquals("false", node.get("join"));
        assertEquals("false", node.get("startGame"));
        assertEquals("Ravi", node.get("player1"));
        assertEquals("101", node.get("p1riderID"));
        assertEquals("", node.get("player2"));
        assertEquals("1", node.get("pawn8"));
        assertTrue(((Map<?, ?>) valueAt("randomroomlist")).containsValue(code));
        // Start stays hidden until a guest has joined.
        assertTrue(room.findViewById(R.id.stst).getVisibility() != View.VISIBLE);

        // player2 is written before join, so the name is already present when the screen reacts to
        // the join.
        FirebaseDatabase.getInstance().getReference("randomroom/" + code + "/player2").setValue("Priya");
        FirebaseDatabase.getInstance().getReference("randomroom/" + code + "/join").setValue("true");
        idle();
        assertEquals("Priya", ((TextView) room.findViewById(R.id.p2)).getText().toString());
        // Once a guest is in, invite and share are hidden and start appears.
        assertEquals(View.GONE, room.findViewById(R.id.invite).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.share).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.stst).getVisibility());

        room.findViewById(R.id.stst).performClick();
        // Start writes startGame true before launching the game with type host, the room code as
        // matchID and whichroom 0, and the room screen finishes.
        assertEquals("true", valueAt("randomroom/" + code + "/startGame"));
        Intent game = shadowOf(room).getNextStartedActivity();
        assertEquals(AstachammaOnline.class.getName(), game.getComponent().getClassName());
        assertEquals("host", game.getStringExtra("type"));
        assertEquals(code, game.getStringExtra("matchID"));
        assertEquals("0", game.getStringExtra("whichroom"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void leavingTheRoomRemovesItAndItsListEntry() {
        Level3 room = openRoom();
        String code = code(room);
        // Back asks for confirmation, and confirming deletes the room node; with the only listed
        // room gone, randomroomlist reads as null too.
        room.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(valueAt("randomroom/" + code));
        assertNull(valueAt("randomroomlist"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void hostInvitesAFollowedPlayerWithTheRoomCode() {
        Level3 room = openRoom();
        String code = code(room);
        room.findViewById(R.id.invite).performClick();
        InviteActivity invite = follow(room, InviteActivity.class);
        ViewPager pager = invite.findViewById(R.id.simpleView);
        // The pager's first page lists followed players and the second lists followers, two
        // entries each here.
        RecyclerView following = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
        RecyclerView followers = pager.getChildAt(1).findViewById(R.id.mRecyclerView);
        waitFor("follow lists", () -> following.getAdapter() != null && followers.getAdapter() != null);
        assertEquals(2, following.getAdapter().getItemCount());
        assertEquals(2, followers.getAdapter().getItemCount());

        layOut(following);
        // Inviting the second followed player posts their mobile number and a message that names
        // the host and ends with the room code, then the invite screen finishes.
        following.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_invite).performClick();
        assertEquals("Priya Sharma", ((TextView) following.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_invite_name)).getText().toString());
        waitFor("invitation", () -> invite.isFinishing());
        List<Map<String, String>> sent = BackEnd.requests("ashtachamma/notifyPlayerCode.php");
        assertEquals(1, sent.size());
        assertEquals("9000000002", sent.get(0).get("oppMobileNumber"));
        assertTrue(sent.get(0).get("textMessage"), sent.get(0).get("textMessage").startsWith("Ravi wants to play")
                && sent.get(0).get("textMessage").endsWith("Code: " + code));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invitation sent to Priya"));
    }

    @Test
    public void guestJoinsByCodeAndEntersTheGameWhenHostStarts() {
        Level3 room = openRoom();
        String code = code(room);

        // Logging in as rider 102 makes the rest of the test act as the guest, while the host's
        // room screen stays live on the same database.
        logIn("102", "Priya", "Sharma", "9000000002");
        Level2 level2 = Robolectric.buildActivity(Level2.class).setup().get();
        level2.findViewById(R.id.but1).performClick();
        Createroom create = follow(level2, Createroom.class);
        ((EditText) create.findViewById(R.id.etcode)).setText(code);
        // A matching code writes join true, the guest's name and rider id into the node, then
        // opens JoinRoom.
        create.findViewById(R.id.join).performClick();
        idle();
        Map<?, ?> node = (Map<?, ?>) valueAt("randomroom/" + code);
        assertEquals("true", node.get("join"));
        assertEquals("Priya", node.get("player2"));
        assertEquals("102", node.get("p2riderID"));
        JoinRoom join = follow(create, JoinRoom.class);
        idle();
        assertEquals("Ravi", ((TextView) join.findViewById(R.id.p1)).getText().toString());
        assertEquals("Priya", ((TextView) join.findViewById(R.id.p2)).getText().toString());
        assertEquals("Priya", ((TextView) room.findViewById(R.id.p2)).getText().toString());
        // The guest waits in JoinRoom until the host starts, so no game has been launched yet.
        assertTrue(shadowOf(join).getNextStartedActivity() == null);

        // The host's start sets startGame, which the guest's screen answers by launching the game
        // as guest.
        room.findViewById(R.id.stst).performClick();
        idle();
        Intent game = shadowOf(join).getNextStartedActivity();
        assertEquals(AstachammaOnline.class.getName(), game.getComponent().getClassName());
        assertEquals("guest", game.getStringExtra("type"));
        assertEquals(code, game.getStringExtra("matchID"));
        assertEquals("0", game.getStringExtra("whichroom"));
        assertTrue(join.isFinishing());
    }

    @Test
    public void unknownOrEmptyCodeJoinsNothing() {
        Level3 room = openRoom();
        String code = code(room);
        logIn("102", "Priya", "Sharma", "9000000002");
        Createroom create = Robolectric.buildActivity(Createroom.class).setup().get();
        // An empty field is refused with a toast before any lookup.
        create.findViewById(R.id.join).performClick();
        assertEquals("Enter code", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.etcode)).setText(code.equals("99999") ? "99998" : "99999");
        // The code is chosen to differ from the room's: 99999 unless that is the room's code, then
        // 99998. Joining it leaves join false, starts nothing and keeps the screen open.
        create.findViewById(R.id.join).performClick();
        idle();
        assertEquals("false", valueAt("randomroom/" + code + "/join"));
        assertNull(shadowOf(create).getNextStartedActivity());
        assertTrue(!create.isFinishing());

        ((EditText) create.findViewById(R.id.etcode)).setText("12.34");
        // A non-numeric code is refused with its own message, separate from the unknown-code case.
        create.findViewById(R.id.join).performClick();
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
    }
}
