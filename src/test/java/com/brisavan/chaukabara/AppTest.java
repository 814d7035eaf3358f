package com.brisavan.chaukabara;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackEnd;

/** What the job tests share: the back-end stand-in behind the proxy setting, an empty realtime database, a main looper to run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackEndAndEmptyDatabase() {
        BackEnd.start();
        BackEnd.reset();
        FirebaseDatabase.clearAll();
    }

    /** The prefs that OtpVerificationScreen saves for a logged-in rider of the back end's data. */
    protected static void logIn(String riderID, String firstName, String lastName, String mobileNumber) {
        Context app = RuntimeEnvironment.getApplication();
        PrefController.savePrefs("riderID", riderID, app);
        PrefController.savePrefs("firstName", firstName, app);
        PrefController.savePrefs("lastName", lastName, app);
        PrefController.savePrefs("mobileNumber", mobileNumber, app);
        PrefController.savePrefs("login", "success", app);
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (back-end answers come from a real thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
