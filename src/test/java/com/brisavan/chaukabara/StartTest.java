/*
 * Starts the app as a launcher would and walks through each screen it opens, checking where a new
 * user, a logged-in rider and a rider without a network end up. Each screen that goes on to start
 * another is drawn and saved as a PNG as it is passed, and each test saves the final screen after
 * its own checks. Native graphics mode is needed so that drawing the decor view into a bitmap
 * renders real pixels.
 */
package com.brisavan.chaukabara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.LoginScreen;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Activities.offlineSubActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/** The start (README "Start the app"): the launcher activity and the screens it opens, each printed and saved as a PNG under target/screens/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void newUserReachesLogin() throws Exception {
        Activity screen = startApp();
        assertEquals(LoginScreen.class, screen.getClass());
        save(screen);
    }

    @Test
    public void loggedInRiderReachesHomeWithTheBackEndsTiles() throws Exception {
        logIn("101", "Ravi", "Sharma", "9000000001");
        Activity screen = startApp();
        assertEquals(NewHomeScreen.class, screen.getClass());
        // The expected count comes from the stub back end's data file, so the test follows that
        // file instead of a fixed number.
        int tiles = homeTilesOfDataFile();
        waitFor("the home tiles", () -> {
            RecyclerView.Adapter<?> adapter = homeTiles(screen).getAdapter();
            return adapter != null && adapter.getItemCount() == tiles;
        });
        // Waits until every tile on screen has loaded its picture; an empty list does not count as
        // ready.
        waitFor("the tiles' pictures", () -> {
            RecyclerView list = homeTiles(screen);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.img_url)).getDrawable() == null) {
                    return false;
                }
            }
            return list.getChildCount() > 0;
        });
        save(screen);
    }

    @Test
    public void loggedInRiderWithoutNetworkReachesOfflineHome() throws Exception {
        logIn("101", "Ravi", "Sharma", "9000000001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the start sends a logged-in rider to the offline home
        // instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity screen = startApp();
        assertEquals(offlineSubActivity.class, screen.getClass());
        save(screen);
    }

    /** Launches the manifest's launcher activity, lets the splash run its 3 s and follows each screen opened; returns the last, unsaved. */
    private static Activity startApp() throws Exception {
        Activity screen = open(launchIntent());
        // The first screen is saved before the 3 s splash delay elapses, while it is still
        // showing.
        save(screen);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Follows each activity the current screen started, one at a time, until a screen starts
        // none. Only screens that started another are saved here; the last one is left for the
        // caller.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            screen = open(next);
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                save(screen);
            }
        }
        return screen;
    }

    private static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // When the package manager gives no launch intent, the first activity matching MAIN and
        // LAUNCHER for this package is used instead.
        if (launch == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            launch = main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        }
        return launch;
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whichever activity the intent names and runs pending main-thread work, then
        // prints the class name to give a trace of the screens passed.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        System.out.println(type.getName());
        return screen;
    }

    private static void save(Activity screen) throws IOException {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Output goes into screens/ under the app.outDir property, or target. The file is named
        // after the activity's simple class name, so a later save of the same class replaces it.
        File dir = new File(System.getProperty("app.outDir", "target"), "screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static RecyclerView homeTiles(Activity home) {
        // The tiles live in the fragment held in frame_container, so that fragment's view must
        // already be created when this is called.
        View fragment = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        return fragment.findViewById(R.id.rv_leagues);
    }

    /** The data file's home tiles that HomeFragment shows (check-in and my-matches go to the tournament sheet). */
    private static int homeTilesOfDataFile() throws IOException {
        // The data file path comes from the backend.data property, and checkin and mymatches tiles
        // are left out of the count; for example, five home tiles with one of each would give 3.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8);
        int count = 0;
        for (JsonElement tile : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("tiles").getAsJsonArray("home")) {
            String category = tile.getAsJsonObject().get("category").getAsString();
            if (!category.equals("checkin") && !category.equals("mymatches")) {
                count++;
            }
        }
        return count;
    }
}
