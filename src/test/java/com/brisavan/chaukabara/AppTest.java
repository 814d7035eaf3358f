package com.brisavan.chaukabara;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Adapter.AstachammLeagueAdapter;
import com.brisavan.chaukabara.Model.HomeModel;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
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
        // a device has an ANDROID_ID (Robolectric's is null); results carry it as uuid
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e0c1d2f3a4b");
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

    /** Taps the HomeFragment tile of this category, as a rider would. */
    @SuppressWarnings("unchecked")
    protected static void tapHomeTile(NewHomeScreen home, String category) throws ReflectiveOperationException {
        RecyclerView tiles = home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.rv_leagues);
        waitFor("the home tiles", () -> tiles.getAdapter() != null);
        Field f = AstachammLeagueAdapter.class.getDeclaredField("imageList");
        f.setAccessible(true);
        List<HomeModel> list = (List<HomeModel>) f.get(tiles.getAdapter());
        layOut(tiles);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCategory().equalsIgnoreCase(category)) {
                tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        fail("no home tile " + category);
    }

    /** Measures and lays out a view tall enough that a list binds all its rows. */
    protected static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** What a pull-to-refresh gesture ends in: the layout's refresh listener is called. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Posts a form to a back-end script of the app's server (the stand-in, through the proxy settings), as another rider's app would (key, value, key, value...). */
    protected static void post(String script, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(Config.LOGIN), "/app/webservice/" + script).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) fail(script + " answered " + c.getResponseCode());
        c.getInputStream().readAllBytes();
    }

    /** The realtime database's value at this path, as a device reads it once (null when there is none). */
    protected static Object valueAt(String path) {
        Object[] seen = {"not delivered"};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                seen[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        idle();
        return seen[0];
    }

    /** The dialog on screen that shows this text (an alert's message, a text of a dialog's layout). */
    protected static android.app.Dialog dialogWith(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && holds(shown.get(i).getWindow().getDecorView(), text)) return shown.get(i);
        }
        fail("no dialog shows " + text);
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
