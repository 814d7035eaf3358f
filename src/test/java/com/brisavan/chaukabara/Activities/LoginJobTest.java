/*
 * Walks the login flow the way a new install meets it. The splash screen is built and the main
 * looper advanced three seconds so that it opens the login screen. The phone number is entered,
 * continue opens the OTP screen, and the code the back end issued for that number is typed and
 * confirmed. The tests check the preferences, statics and requests left by a successful login, the
 * registration branch with a country picked from a list, the toasts on refusal, and the expiry
 * dialog and resend limit. Each helper returns the screen the previous one started.
 */
package com.brisavan.chaukabara.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.BackEnd;

/** Log in or register with a phone number and the OTP the server sends. */
public class LoginJobTest extends AppTest {
    /**
     * The application context is the one PrefController is given here, so the preferences saved by
     * the activities can be read back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void knownRiderLogsInWithTheOtp() {
        // The check-in status is set to -1 beforehand, so the last assertion shows that logging in
        // sets it to 0.
        FirebaseDatabase.getInstance().getReference("CheckInList/101/status").setValue("-1");
        LoginScreen login = loginScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9000000001");
        OtpVerificationScreen otp = getOtp(login);

        // BackEnd.otpFor supplies the code issued to this number, so this is the correct OTP.
        enterOtp(otp, BackEnd.otpFor("9000000001"));
        // The home screen starts only after the validation reply arrives, so the test waits for a
        // started intent before following it.
        waitFor("the home screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        NewHomeScreen home = follow(otp, NewHomeScreen.class);

        assertEquals("Ravi Sharma", ((TextView) home.findViewById(R.id.tv_toolbar_name)).getText().toString());
        assertEquals("101", PrefController.loadPreferences("riderID", "", app));
        assertEquals("success", PrefController.loadPreferences("login", "", app));
        assertEquals("Bengaluru", PrefController.loadPreferences("city", "", app));
        assertEquals("1", PrefController.loadPreferences("mute", "", app));
        assertEquals("101", SplashScreen.rideridds);
        // With no country picked, the validation request carries the default +91 code.
        assertEquals("+91", BackEnd.requests("validateOTP").get(0).get("code"));
        assertEquals("0", valueAt("CheckInList/101/status"));
    }

    @Test
    public void newNumberRegistersWithNamesAndChosenCountryCode() {
        LoginScreen login = loginScreen();
        // Choosing register reveals the name fields that a plain login keeps hidden.
        login.findViewById(R.id.rb_register).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_names).getVisibility());
        login.findViewById(R.id.tv_code).performClick();
        // The intent that opened the picker is kept so that the picker's result can be delivered
        // back against it.
        Intent pick = shadowOf(login).getNextStartedActivity();
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.list_country);
        // The picker lists three countries, and position 1 is the one whose code is +44.
        waitFor("the countries", () -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picker's result code and data are handed to the login screen explicitly, which is
        // how the chosen code reaches tv_code.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_code)).getText().toString());

        ((EditText) login.findViewById(R.id.et_first_name)).setText("Asha");
        ((EditText) login.findViewById(R.id.et_last_name)).setText("Rao");
        ((EditText) login.findViewById(R.id.et_mobile)).setText("7000000042");
        OtpVerificationScreen otp = getOtp(login);
        enterOtp(otp, BackEnd.otpFor("7000000042"));
        waitFor("the home screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        NewHomeScreen home = follow(otp, NewHomeScreen.class);

        // The back end records the new rider with the chosen code, and the rider id it assigns is
        // the one saved in preferences.
        Map<String, String> rider = BackEnd.rider("7000000042");
        assertEquals("+44", rider.get("code"));
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.tv_toolbar_name)).getText().toString());
        assertEquals(rider.get("rider_id"), PrefController.loadPreferences("riderID", "", app));
        assertEquals("player", PrefController.loadPreferences("userType", "", app));
        assertEquals("success", PrefController.loadPreferences("login", "", app));
    }

    @Test
    public void refusalsShowTheServersMessageAndStay() {
        LoginScreen login = loginScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("7000000043");
        login.findViewById(R.id.btn_continue).performClick();
        // An unregistered number gets the server's message as a toast and no next screen.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This mobile number is not registered, please register", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_mobile)).setText("9000000001");
        OtpVerificationScreen otp = getOtp(login);
        // The earlier toast is cleared so that the wait below sees only the toast caused by the
        // wrong OTP.
        ShadowToast.reset();
        enterOtp(otp, "0000");
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The default passed in is "fail", so this holds both when nothing was saved and when
        // "fail" was saved.
        assertEquals("fail", PrefController.loadPreferences("login", "fail", app));
    }

    @Test
    public void expiredOtpIsResentAndTheSecondResendHidesTheResendRow() {
        // With the counter preset, the resend after expiry still leaves the OTP row visible, and
        // the button press after it is the one that hides the row.
        OtpVerificationScreen.count = 3; // as an earlier session's two resends left it
        LoginScreen login = loginScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9000000001");
        OtpVerificationScreen otp = getOtp(login);

        // Advancing 121 seconds runs out the OTP timer, which raises the expiry dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(121));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your One-Time Password has expired.", shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the resent OTP", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("OTP has been sent to your mobile number", ShadowToast.getTextOfLatestToast());
        // Two login requests so far: one from continue and one from the dialog's resend.
        assertEquals(2, BackEnd.requests("chaukabaraLogin").size());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.rl_progress).getVisibility());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.ll_otp).getVisibility());

        otp.findViewById(R.id.btn_resend).performClick();
        waitFor("the second resend", () -> otp.findViewById(R.id.ll_otp).getVisibility() == View.GONE);
        // The third request comes from the button's resend and is still sent with type login.
        assertEquals(3, BackEnd.requests("chaukabaraLogin").size());
        assertEquals("login", BackEnd.requests("chaukabaraLogin").get(2).get("type"));
    }

    /** A new user's start: the splash's 3 s, then the login screen it opens. */
    private static LoginScreen loginScreen() {
        // Idling less than the splash's delay would leave no started activity for follow to take.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, LoginScreen.class);
    }

    private static OtpVerificationScreen getOtp(Activity login) {
        // Continue sends the login request, and the OTP screen starts only on a positive reply,
        // hence the wait.
        login.findViewById(R.id.btn_continue).performClick();
        waitFor("the OTP screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, OtpVerificationScreen.class);
    }

    private static void enterOtp(Activity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        // Confirm submits whatever the OTP field holds; callers wait for the outcome themselves.
        otp.findViewById(R.id.buttonConfirm).performClick();
    }
}
