/*
 * Covers results of games played without a connection. The first test removes the active network,
 * starts the offline home and plays a full game against the computer through helpers of
 * ComputerGameJobTest. It then checks that the result is stored as a row in the local
 * ChaukaBaraDatabase and not posted. The second test inserts such a row directly, builds the
 * splash screen, and checks that the row is posted to submitCBOnlineResults and then deleted.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraComputer;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraDatabase;
import com.brisavan.chaukabara.DigitalBoard.ComputerGameJobTest;
import com.brisavan.chaukabara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.BackEnd;

/** The offline home's game against the computer, its result queued, and the splash's upload of queued results. */
public class OfflineJobTest extends AppTest {

    @Test
    public void offlineHomePlaysTheComputerAndQueuesTheResult() {
        logIn("101", "Ravi", "Sharma", "9000000001");
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what makes the app treat the device as offline here, so the
        // finished game is queued locally.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offlineSubActivity home = Robolectric.buildActivity(offlineSubActivity.class).setup().get();
        home.findViewById(R.id.chauki).performClick();
        ChaukaBaraComputer game = follow(home, ChaukaBaraComputer.class);
        assertEquals("Computer", ((TextView) game.findViewById(R.id.player2name)).getText().toString());

        // The static is set before the toss so the game uses this value rather than one left by
        // another test.
        AstachammaStartMatch.randomString = "3";
        ComputerGameJobTest.toss(game);
        Dialog end = ComputerGameJobTest.playToTheEnd(game);
        // The end dialog's button leads to the result panel checked next.
        end.findViewById(R.id.btn1).performClick();

        assertEquals(View.VISIBLE, game.findViewById(R.id.ll).getVisibility());
        assertEquals("Match is drawn between Ravi and Computer", ((TextView) game.findViewById(R.id.text_dialog)).getText().toString());
        // Columns are read by index, so a change in the table's column order moves these values.
        // Column 20 holds 1 for this drawn game, matching drawStatus 1 in the upload test.
        Cursor queued = new ChaukaBaraDatabase(app).offlinegetAllData();
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals("101", queued.getString(4));
        assertEquals("1001", queued.getString(5));
        assertEquals("Match is drawn between Ravi and Computer", queued.getString(7));
        assertEquals(AstachammaStartMatch.matchID, queued.getString(8));
        assertEquals(((TextView) game.findViewById(R.id.moves1)).getText().toString(), queued.getString(9));
        assertEquals("1", queued.getString(20));
        queued.close();
        // No result reached the server while offline.
        assertTrue(BackEnd.requests("ashtachamma/submitCBOnlineResults.php").isEmpty());

        // The second btn1 press, now on the result panel, finishes the game screen.
        game.findViewById(R.id.btn1).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void splashUploadsAQueuedResultAndDeletesIt() {
        logIn("101", "Ravi", "Sharma", "9000000001");
        ChaukaBaraDatabase db = new ChaukaBaraDatabase(RuntimeEnvironment.getApplication());
        // The row is given in the order insertofflineastaData takes its arguments; match id 77001,
        // draw flag 1 and team roles 3,3 are what the upload is checked for.
        db.insertofflineastaData("FAM01", "3,3", "3", "101", "1001", "", "Match is drawn between Ravi and Computer", "77001",
                "6", "3", "0", "0", "42sec.", "2026-12-18 10:00:00", "2026-12-18 10:00:42", "2", "1", "0", "0", "1",
                "101", "5e0c1d2f3a4b", "Brand: X - Model: Y - Version: 35");

        // Building the splash alone is enough to start uploading queued rows.
        Robolectric.buildActivity(SplashScreen.class).setup();
        waitFor("the queued result's upload", () -> !BackEnd.requests("ashtachamma/submitCBOnlineResults.php").isEmpty());
        // Deletion follows the server's reply, so it is awaited on its own, and each polled cursor
        // is closed before returning.
        waitFor("the uploaded row's removal", () -> {
            Cursor rows = db.offlinegetAllData();
            int count = rows.getCount();
            rows.close();
            return count == 0;
        });
        List<Map<String, String>> posted = BackEnd.requests("ashtachamma/submitCBOnlineResults.php");
        assertEquals("77001", posted.get(0).get("matchID"));
        assertEquals("1", posted.get(0).get("drawStatus"));
        assertEquals("3,3", posted.get(0).get("teamARoles"));
        assertEquals("0.0", posted.get(0).get("latitude"));
    }
}
