/*
 * Feeds data messages straight into the messaging service's onMessageReceived and checks what they
 * leave behind. That covers the unread count in preferences, the posted notification, the rows in
 * the inbox SQLite database, the token saved by onNewToken, and the home toolbar's bell badge and
 * the inbox it opens. message builds a payload with a fixed title and photo, and receive hands it
 * to a freshly created service. badge reads the bell's number by drawing its badge layer and
 * taking the text that Robolectric's canvas recorded.
 */
package com.brisavan.chaukabara.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.Database.PushDatabaseHelper;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages reach the inbox database and the unread count; the toolbar bell shows them. */
public class PushJobTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static RemoteMessage message(String type, String body, String name) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Chauka Bara");
        data.put("body", body);
        data.put("type", type);
        data.put("name", name);
        data.put("photo", "https://203.0.113.10/app/images/profile/102.png");
        return new RemoteMessage(data);
    }

    private static void receive(RemoteMessage message) {
        // A new service is created for each message, so anything that carries over between
        // messages lives in preferences or the database.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    @Test
    public void dataMessagesRaiseTheCountAndAllButChatAreStored() {
        receive(message("waiting", "Priya is waiting for you", "Priya Sharma"));
        receive(message("chat", "Ready?", "Priya Sharma"));
        receive(new RemoteMessage(new HashMap<>()));

        // Only the two messages with data raise the count; the empty message adds nothing.
        assertEquals(2, PrefController.loadPreferences("displayCountchauka", 0, app));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification held by the manager is the chat message's, shown on the "Default"
        // channel.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ready?", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Chauka Bara", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Default", shown.getChannelId());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("pushNotificationchaukabara.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT message, name, picture, timestamp FROM notification", null)) {
            // Only the waiting message is stored: chat messages are not, and neither is the empty
            // one.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Priya is waiting for you", rows.getString(0));
            assertEquals("Priya Sharma", rows.getString(1));
            // The picture column stays null even though the payload carried a photo.
            assertTrue(rows.isNull(2));
            // Expects a four-digit year, a three-letter month and a two-digit day, then hours and
            // minutes. The value itself is the failure message, so a mismatch shows it.
            assertTrue(rows.getString(3), rows.getString(3).matches("\\d{4}-[A-Za-z]{3}-\\d{2} \\d{2}:\\d{2}"));
        } finally {
            db.close();
        }
    }

    @Test
    public void inboxKeepsTheNewestMessagesAndTakesOnesWithoutAType() {
        for (int i = 1; i <= 26; i++) receive(message("follow", "Message " + i, "Kiran Rao"));
        RemoteMessage untyped = message("", "Message 27", "Kiran Rao");
        // Takes the key out after building, so this message has no type at all rather than an
        // empty one.
        untyped.getData().remove("type");
        receive(untyped);
        List<Message> inbox = new PushDatabaseHelper(app).getData();
        // Of 27 messages received, 26 are kept: the oldest, Message 1, is dropped, and the untyped
        // message is stored last at index 25.
        assertEquals(26, inbox.size());
        assertEquals("Message 27", inbox.get(25).getMessage());
    }

    @Test
    public void newTokenIsSavedForTheLogin() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onNewToken("token-42");
        assertEquals("token-42", PrefController.loadPreferences("tokenid", "", app));
        // The token is saved twice: once through PrefController under "tokenid", and once in a
        // preferences file named "tokenid" under the key "tokenID".
        assertEquals("token-42", app.getSharedPreferences("tokenid", Context.MODE_PRIVATE).getString("tokenID", null));
    }

    @Test
    public void bellShowsTheUnreadCountAndOpensTheInbox() {
        receive(message("follow", "Kiran Rao started following you", "Kiran Rao"));
        receive(message("walkover", "You won through Walkover", "Kiran Rao"));
        // Both messages arrive before login, and the bell must still count them once home opens.
        logIn("101", "Ravi", "Sharma", "9000000001");
        ActivityController<NewHomeScreen> screen = Robolectric.buildActivity(NewHomeScreen.class).setup();
        NewHomeScreen home = screen.get();
        idle();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("2", badge(menu));

        menu.performIdentifierAction(R.id.notification, 0);
        // Opening the inbox resets the stored count to zero and clears the badge. The -1 default
        // would show if the key were removed instead.
        assertEquals(0, PrefController.loadPreferences("displayCountchauka", -1, app));
        assertEquals("", badge(menu));
        // The inbox is started for a result with request code 2.
        assertEquals(2, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        NotificationActivity inbox = follow(home, NotificationActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rv_notification);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Kiran Rao started following you", text(list, 0, R.id.title));
        // Rows appear in the order the messages were received.
        assertEquals("You won through Walkover", text(list, 1, R.id.title));
        assertEquals(View.GONE, inbox.findViewById(R.id.tv_no_notification).getVisibility());

        // Home is paused and a message pushed, to check that the badge still updates. It reads 1
        // because the count was reset when the inbox opened.
        screen.pause();
        receive(message("follow", "Asha Rao started following you", "Asha Rao"));
        idle();
        assertEquals("a push redraws the open home screen's bell", "1", badge(menu));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** The number that the bell's badge layer draws ("" when it draws nothing). */
    private static String badge(Menu menu) {
        LayerDrawable bell = (LayerDrawable) menu.findItem(R.id.notification).getIcon();
        // The bitmap only gives the badge layer something to draw on; 48 by 48 is just its bounds.
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        Drawable badge = bell.findDrawableByLayerId(R.id.ic_group_count);
        badge.setBounds(0, 0, 48, 48);
        badge.draw(canvas);
        // Robolectric's canvas records each drawText call; no recorded text means the badge drew
        // nothing.
        return shadowOf(canvas).getTextHistoryCount() == 0 ? "" : shadowOf(canvas).getDrawnTextEvent(0).text;
    }
}
