/*
 * Drives the signed-in home activity under Robolectric. It checks that the Home fragment fills its
 * tile lists and copies the server's app-wide settings into static fields of AstachammaStartMatch
 * and SplashScreen. It then switches the bottom navigation to Friends, More and back to Home. The
 * shown helper looks up whatever fragment sits in the frame container and fails unless it has the
 * expected class. The names helper reduces a tile list to its names so whole lists can be compared
 * at once.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.fragments.FriendsFragment;
import com.brisavan.chaukabara.fragments.HomeFragment;
import com.brisavan.chaukabara.fragments.MoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

/** The home and Friends tiles and the app-wide settings of getAshtaTypesV5; the bottom navigation between Home, Friends and More. */
public class HomeJobTest extends AppTest {

    @Test
    public void homeLoadsTilesAndSettingsAndTheBottomNavigationSwitchesTabs() {
        // These settings are statics that outlive earlier tests in the same JVM. Resetting them to
        // values the load must overwrite keeps the later assertions from passing on stale values.
        AstachammaStartMatch.randomString = "";
        AstachammaStartMatch.Rolltimer = null;
        AstachammaStartMatch.reuestime = null;
        SplashScreen.autocheckout = null;
        SplashScreen.startmsg = null;
        SplashScreen.timercmpmsg = null;
        // The rider is logged in before the activity is built, so the home load runs as rider 101.
        logIn("101", "Ravi", "Sharma", "9000000001");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();

        View page = shown(home, HomeFragment.class).getView();
        RecyclerView tiles = page.findViewById(R.id.rv_leagues);
        // The adapter is present only once the tile data has arrived, so waiting for it marks the
        // end of the load; counting earlier would dereference null.
        waitFor("the home tiles", () -> tiles.getAdapter() != null);
        assertEquals(15, tiles.getAdapter().getItemCount());
        // The second list holds a single tile, while the named lists below are static fields of
        // HomeFragment filled by the same load.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_leaguesother)).getAdapter().getItemCount());
        assertEquals(List.of("Check In", "My Matches"), names(HomeFragment.tornalist));
        assertEquals(List.of("Instructions", "Resources"), names(HomeFragment.informlist));
        assertEquals(List.of("Company Leaderboard"), names(HomeFragment.leaderlist));
        assertEquals("1234812312", AstachammaStartMatch.randomString);
        assertEquals("30", AstachammaStartMatch.Rolltimer);
        assertEquals("2", AstachammaStartMatch.reuestime);
        assertEquals("10", SplashScreen.autocheckout);
        assertEquals("Match starts in", SplashScreen.startmsg);
        assertEquals("Waiting time is over", SplashScreen.timercmpmsg);
        // The centre progress view must be gone once loading has finished.
        assertEquals(View.GONE, page.findViewById(R.id.rl_progress_center).getVisibility());
        View background = page.findViewById(R.id.lip);
        // Captures the constant state of the placeholder background; the wait below passes only
        // after the view's background has been replaced by a different image.
        Drawable.ConstantState layouts = home.getDrawable(R.drawable.newbggame).getConstantState();
        waitFor("the background image", () -> background.getBackground().getConstantState() != layouts);

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        // Selecting the item by id goes through the navigation's own listener; idle lets the
        // resulting fragment transaction run before shown looks it up.
        navigation.setSelectedItemId(R.id.navigation_ongoing);
        idle();
        RecyclerView friends = shown(home, FriendsFragment.class).getView().findViewById(R.id.rv_leagues);
        waitFor("the Friends tiles", () -> friends.getAdapter() != null);
        assertEquals(7, friends.getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_more);
        idle();
        RecyclerView menu = shown(home, MoreFragment.class).getView().findViewById(R.id.rv_menu);
        assertEquals(4, menu.getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_home);
        idle();
        RecyclerView again = shown(home, HomeFragment.class).getView().findViewById(R.id.rv_leagues);
        // Returning to Home must build a fresh fragment view rather than reuse the old one. The
        // old RecyclerView therefore differs from the new one, and its tiles have to load again to
        // 15.
        assertNotSame(tiles, again);
        waitFor("the home tiles again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 15);
    }

    /**
     * When the container holds something else, including null before any transaction has run, the
     * failure message names what was actually found.
     */
    private static <T extends Fragment> T shown(NewHomeScreen home, Class<T> type) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue("expected " + type.getSimpleName() + ", got " + f, type.isInstance(f));
        return type.cast(f);
    }

    private static List<String> names(List<HomeModel> tiles) {
        return tiles.stream().map(HomeModel::getName).collect(Collectors.toList());
    }
}
