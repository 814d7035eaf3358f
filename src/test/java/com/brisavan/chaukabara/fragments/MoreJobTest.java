/*
 * Drives the More tab of the home screen under Robolectric. Setup logs rider 101 in, opens the
 * More tab and lays out its menu list, so that tap can find a row by its label and click it. Most
 * tests then follow one row into what it opens: the profile screen and the contact email intent,
 * the settings dialogs and pawn picker, or the logout confirmation. They check the results in
 * preferences, in the requests the back end received, and in values read back with valueAt. The
 * order in setup matters, because the fragment exists only after idle and the list's rows exist
 * only after layOut.
 */
package com.brisavan.chaukabara.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.ContactUS;
import com.brisavan.chaukabara.Activities.LoginScreen;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Activities.ProfileActivity;
import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Activities.StartCarouselActivity;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackEnd;

/** The More tab's Profile, Settings, Contact Us and Logout rows. */
public class MoreJobTest extends AppTest {
    private NewHomeScreen home;
    private RecyclerView menu;

    @Before
    public void openMoreTab() {
        logIn("101", "Ravi", "Sharma", "9000000001");
        // Sets the static field to the same id that logIn was given, so it also carries rider 101.
        SplashScreen.rideridds = "101";
        home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        home.findViewById(R.id.navigation_more).performClick();
        // Lets the tab switch run, so the More fragment sits in frame_container before it is
        // looked up.
        idle();
        MoreFragment more = (MoreFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        menu = more.getView().findViewById(R.id.rv_menu);
        // Rows get view holders only once the list is laid out; before that,
        // findViewHolderForAdapterPosition in tap gives null.
        layOut(menu);
    }

    /**
     * Clicks the first row whose tv_name text equals the label exactly. A label that no row has
     * fails the test with an AssertionError.
     */
    private void tap(String row) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.tv_name)).getText().toString().equals(row)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileLoadsTheRiderAndContactUsWritesAnEmail() {
        tap("Profile");
        ProfileActivity profile = follow(home, ProfileActivity.class);
        // Waits until the country field has text, taken as the sign that the profile answer has
        // been shown.
        waitFor("the profile", () -> text(profile, R.id.et_country).length() > 0);
        // The first profileDetails request carried the logged-in rider's id.
        assertEquals("101", BackEnd.requests("departments/profileDetails.php").get(0).get("rider_id"));
        assertEquals("Ravi", text(profile, R.id.et_first_name));
        assertEquals("Sharma", text(profile, R.id.et_last_name));
        assertEquals("9000000001", text(profile, R.id.tv_mobile));
        // Organisation, country, state and city are not among logIn's arguments, so they come from
        // the server's stored rider.
        assertEquals("Sharma Family", text(profile, R.id.et_org));
        assertEquals("India", text(profile, R.id.et_country));
        assertEquals("Karnataka", text(profile, R.id.et_state));
        assertEquals("Bengaluru", text(profile, R.id.et_city));

        tap("Contact Us");
        ContactUS contact = follow(home, ContactUS.class);
        contact.findViewById(R.id.btn_email).performClick();
        Intent email = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The email intent's address is whatever the Contact Us screen displays, so the test holds
        // whichever address that is.
        assertEquals("mailto:" + text(contact, R.id.tv_email), email.getDataString());
    }

    @Test
    public void backFromTheMoreTabReturnsToHome() {
        // Back is pressed while the More tab shows, so the home fragment should come back and the
        // activity should keep running.
        home.onBackPressed();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsSaveThemeAndPawnColours() {
        tap("Settings");
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.color).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        // Back closes the colour dialog without choosing anything.
        colours.onBackPressed();
        assertFalse(colours.isShowing());
        settings.findViewById(R.id.theeme).performClick();
        Dialog theme = ShadowDialog.getLatestDialog();
        theme.findViewById(R.id.im2).performClick();
        theme.findViewById(R.id.oke).performClick();
        // Picking im2 and confirming with oke stores the theme as "2".
        assertEquals("2", PrefController.loadPreferences("theme", "", home));

        settings.findViewById(R.id.pawn).performClick();
        StartCarouselActivity pawns = follow(home, StartCarouselActivity.class);
        assertEquals(View.INVISIBLE, pawns.findViewById(R.id.green1).getVisibility());
        assertEquals(View.INVISIBLE, pawns.findViewById(R.id.orange).getVisibility());
        // Each pick hides the same colour in the other row: red hides red1 and blue1 hides blue,
        // so the two sides cannot share a colour.
        pawns.findViewById(R.id.red).performClick();
        pawns.findViewById(R.id.blue1).performClick();
        assertEquals(View.INVISIBLE, pawns.findViewById(R.id.red1).getVisibility());
        assertEquals(View.INVISIBLE, pawns.findViewById(R.id.blue).getVisibility());
        pawns.findViewById(R.id.pawn).performClick();
        assertEquals("red", PrefController.loadPreferences("pawn", "", home));
        assertEquals("blue1", PrefController.loadPreferences("opppawn", "", home));
        // Saving stores both choices and closes the picker.
        assertTrue(pawns.isFinishing());
    }

    @Test
    public void logoutMarksTheCheckInOfflineClearsPrefsAndOpensLogin() {
        Map<String, String> checkIn = new HashMap<>();
        checkIn.put("leagueId", "CUP01");
        checkIn.put("status", "1");
        // Seeds a check-in for rider 101 with status 1, so that logout has one to mark.
        FirebaseDatabase.getInstance().getReference("CheckInList/101").setValue(checkIn);

        tap("Logout");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Logout sets the check-in's status to -1 rather than deleting it.
        assertEquals("-1", valueAt("CheckInList/101/status"));
        assertNull(PrefController.loadPreferences("riderID", null, home));
        assertNull(PrefController.loadPreferences("login", null, home));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with CLEAR_TOP and home finishes, so back cannot return to
        // the logged-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutWithoutCheckInWritesNoLobbyEntry() {
        tap("Logout");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirmation must log nothing out. The default of "" would make a cleared
        // id fail the next check.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("101", PrefController.loadPreferences("riderID", "", home));

        tap("Logout");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With no check-in seeded, logout must not create a CheckInList entry for the rider.
        assertNull(valueAt("CheckInList/101"));
        assertTrue(home.isFinishing());
    }
}
