/*
 * Robolectric tests of the app-version check on the home screen, driven by the "updateView"
 * preference and the version the test back end reports. The first launch sends no version request;
 * leaving the home screen writes 0 to the preference, and the next launch asks the back end and
 * shows the update dialog when its version is newer. Choosing Later writes 1, and an equal version
 * shows no dialog.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackEnd;

/** The home screen asks the back end for the app's version only after the app was left, and offers a newer one. */
public class VersionCheckJobTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logInRider() {
        logIn("101", "Ravi", "Sharma", "9000000001");
    }

    @Test
    public void newerVersionIsOfferedOnTheLaunchAfterLeavingAndLaterPostponesIt() {
        // The back end reports a version far ahead of the app's.
        BackEnd.setVersion("9.0");
        NewHomeScreen first = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        waitFor("the home tiles request", () -> !BackEnd.requests("getAshtaTypesV5").isEmpty());
        // The home tiles have been requested, yet no version request was sent on this first
        // launch.
        assertTrue(BackEnd.requests("checkChaukabaraAppVersion").isEmpty());
        // Two back presses are needed before the activity is finishing.
        first.onBackPressed();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // The default of 1 passed here means reading 0 proves leaving wrote it.
        assertEquals(0, PrefController.loadPreferences("updateView", 1, app));

        // This second launch is the one that sends the version request.
        Robolectric.buildActivity(NewHomeScreen.class).setup();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertNotNull(update.findViewById(R.id.tv_update));
        update.findViewById(R.id.tv_later).performClick();
        assertFalse(update.isShowing());
        // The default of 0 here means reading 1 proves Later wrote it.
        assertEquals(1, PrefController.loadPreferences("updateView", 0, app));
    }

    @Test
    public void versionNewerOnlyPastAZeroPartIsOffered() {
        // The reported version differs only in a part that follows a zero, and must still count as
        // newer.
        BackEnd.setVersion("1.0.0.1");
        // Writing 0 directly puts the app in the after-leaving state without the back presses.
        PrefController.savePrefs("updateView", 0, app);
        Robolectric.buildActivity(NewHomeScreen.class).setup();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void equalVersionShowsNothing() {
        PrefController.savePrefs("updateView", 0, app);
        Robolectric.buildActivity(NewHomeScreen.class).setup();
        // The Version_Result log entry shows the comparison has run, so the check for no dialog is
        // not made too early.
        waitFor("the answer's comparison", () -> !ShadowLog.getLogsForTag("Version_Result").isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
