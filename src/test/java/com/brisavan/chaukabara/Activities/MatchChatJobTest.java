/*
 * Plays both sides of a cup match chat in one process. Two "My Matches" screens are built, and
 * logIn is called again before each action to switch which rider the shared preferences hold.
 * Messages are checked as stored under Chat/6001, with a running chatCount and entries of the form
 * riderID@text. They are also checked as shown in the other player's dialog after its rows are
 * rebound. The default time zone is set to India for each test and put back afterwards, so times
 * in the match data are read in that zone.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;

import backend.BackEnd;

/** The two players of a cup match chat through Chat/<matchID> from their "My Matches" screens. */
public class MatchChatJobTest extends AppTest {
    /**
     * The zone in force before the test, kept so that restoreZone can put it back and later tests
     * are not affected.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void riderInIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static Tornamentnew myMatches() {
        // The extras select the "My Matches" mode for the cup event; both ids name the same event
        // here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tornamentnew.class)
                .putExtra("name", "My Matches").putExtra("eventID", "CUP01").putExtra("departmentID", "CUP01");
        Tornamentnew screen = Robolectric.buildActivity(Tornamentnew.class, intent).setup().get();
        TextView round = screen.findViewById(R.id.rd);
        // The round label fills once the next match has loaded; the extra second of looper time
        // lets delayed work posted after the load run.
        waitFor("my next match", () -> round.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private static Dialog openChat(Tornamentnew screen) {
        // chatt opens the chat as a dialog rather than an activity, so it is fetched as the latest
        // dialog shown.
        screen.findViewById(R.id.chatt).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void send(Dialog chat, String text) {
        ((EditText) chat.findViewById(R.id.edit)).setText(text);
        chat.findViewById(R.id.send).performClick();
        idle();
    }

    private static String row(Dialog chat, int position, int id) {
        RecyclerView list = chat.findViewById(R.id.recy);
        // rows bind with the prefs' rider, which the two "devices" here share: rebind as the current one
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void playersSeeEachOthersMessagesAndAnAbsentOpponentIsNotified() {
        logIn("201", "Kiran", "Rao", "9000000011");
        Tornamentnew kiran = myMatches();
        logIn("101", "Ravi", "Sharma", "9000000001");
        Tornamentnew ravi = myMatches();
        assertEquals(View.VISIBLE, ravi.findViewById(R.id.chatt).getVisibility());

        Dialog raviChat = openChat(ravi);
        // tv_nodata carries the opponent's full name in the dialog.
        assertEquals("Kiran Rao", ((TextView) raviChat.findViewById(R.id.tv_nodata)).getText().toString());
        send(raviChat, "Ready when you are");
        // The first message creates the chat node with count 1, marks the sender's side active and
        // stores the text under key 1 as sender id, "@", text.
        Map<?, ?> chat = (Map<?, ?>) valueAt("Chat/6001");
        assertEquals("1", chat.get("chatCount"));
        assertEquals("true", chat.get("p1Active"));
        assertEquals("101@Ready when you are", ((Map<?, ?>) chat.get("messages")).get("1"));
        assertEquals("", ((EditText) raviChat.findViewById(R.id.edit)).getText().toString());
        // The opponent is not yet active in the chat, so a notice of type chat goes to rider 201.
        waitFor("the chat notice", () -> !BackEnd.notifications().isEmpty());
        Map<String, String> notice = BackEnd.notifications().get(0);
        assertEquals("chat", notice.get("type"));
        assertEquals("201", notice.get("oppriderID"));

        // The prefs are switched to rider 201 before opening the second dialog so that it binds as
        // that rider.
        logIn("201", "Kiran", "Rao", "9000000011");
        Dialog kiranChat = openChat(kiran);
        assertEquals("Ravi Sharma", ((TextView) kiranChat.findViewById(R.id.tv_nodata)).getText().toString());
        assertEquals("Ready when you are", row(kiranChat, 0, R.id.title));
        send(kiranChat, "Me too");
        assertEquals("201@Me too", valueAt("Chat/6001/messages/2"));
        assertEquals("2", valueAt("Chat/6001/chatCount"));
        logIn("101", "Ravi", "Sharma", "9000000001");
        assertEquals("Me too", row(raviChat, 1, R.id.title));
        // The reply sent no further notice, since the other player's side was still marked active.
        assertEquals(1, BackEnd.notifications().size());
        // Text containing an address is relayed unchanged to the other side.
        send(raviChat, "Mail me at ravi@example.com");
        logIn("201", "Kiran", "Rao", "9000000011");
        assertEquals("Mail me at ravi@example.com", row(kiranChat, 2, R.id.title));

        logIn("201", "Kiran", "Rao", "9000000011");
        // For rider 201, closing clears p2Active, that player's slot in the node, and dismisses
        // the dialog.
        kiranChat.findViewById(R.id.close).performClick();
        assertEquals("false", valueAt("Chat/6001/p2Active"));
        assertFalse(kiranChat.isShowing());
    }
}
