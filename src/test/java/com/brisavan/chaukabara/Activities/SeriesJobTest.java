/*
 * Robolectric tests for the cup series screen, reached from the home screen's bottom navigation,
 * all run as rider 101 with the default time zone pinned to India. openSeries opens the home
 * screen, taps the first tile and returns only once both pager pages, the rider's own fixtures and
 * everyone's, have adapters. page, list and row then find a page's fragment by class, its list,
 * and a laid-out row. Each test checks both the screen and what the test back end recorded:
 * fixture requests, scheduleRoom entries, notifications and started activities.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.fragments.ChaukaAllactivity1;
import com.brisavan.chaukabara.fragments.ChaukaaAllactivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import backend.BackEnd;

/** The cup series from the Friends tab, "My Matches" and "All Matches" by round, and joining one's own match. */
public class SeriesJobTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void riderInIndia() {
        // Pins the zone so any time the screens derive from the fixtures does not depend on the
        // machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
        logIn("101", "Ravi", "Sharma", "9000000001");
    }

    @After
    public void restoreZone() {
        // The default zone is JVM-wide, so leaving India set would carry into every later test
        // class.
        TimeZone.setDefault(zone);
    }

    private Chaukabaraseries openSeries() {
        // The series screen is reached the way a rider does it: the home screen is set up, then
        // the tab is selected below.
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_ongoing);
        // Lets the fragment transaction started by the tab change run; until then frame_container
        // holds no fragment view to search.
        idle();
        RecyclerView tiles = home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.rv_leagues);
        // The tiles' adapter stays null until the tile data has arrived, so tapping earlier would
        // find no row.
        waitFor("the friends tiles", () -> tiles.getAdapter() != null);
        row(tiles, 0).performClick();
        Chaukabaraseries series = follow(home, Chaukabaraseries.class);
        // Lays out the whole window so the pager builds its pages; page() throws an AssertionError
        // when a page's fragment is not found.
        layOut(series.getWindow().getDecorView());
        waitFor("both fixture lists", () -> list(series, ChaukaAllactivity1.class).getAdapter() != null
                && list(series, ChaukaaAllactivity.class).getAdapter() != null);
        return series;
    }

    /**
     * Both pages use the same list id, so the page class is what tells the two lists apart.
     */
    private static RecyclerView list(Chaukabaraseries series, Class<? extends Fragment> page) {
        return page(series, page).findViewById(R.id.rv_leagues);
    }

    private static View page(Chaukabaraseries series, Class<? extends Fragment> page) {
        // The first fragment of the requested class wins; a missing page fails with the page's
        // name instead of a NullPointerException.
        for (Fragment f : series.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError(page.getSimpleName() + " is not in the pager");
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is laid out before the lookup.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myAndAllMatchesByRoundAndJoiningMyMatchOpensItsRoom() {
        Chaukabaraseries series = openSeries();
        RecyclerView mine = list(series, ChaukaAllactivity1.class), all = list(series, ChaukaaAllactivity.class);
        // Round one holds one match for rider 101 and two in all.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(2, all.getAdapter().getItemCount());
        // Lets work queued while the rows were bound finish before their texts are read.
        idle();
        View match = row(mine, 0);
        // The list shows names with only the first letter capitalised, while the waiting dialog
        // further down shows them as given.
        assertEquals("Ravi sharma", text(match, R.id.tv_team1));
        assertEquals("Kiran rao", text(match, R.id.tv_team2));
        assertEquals("(Rao Family)", text(match, R.id.team2Score));
        assertEquals("Chauka Cup", text(match, R.id.tv_match_result1));
        assertEquals("Match starts in", text(match, R.id.tv_match_result));
        // Only the rider's own match is enabled; the other pair's row in the full list is not.
        assertTrue(match.isEnabled());
        View others = row(all, 1);
        assertEquals("Priya sharma", text(others, R.id.tv_team1));
        assertFalse(others.isEnabled());

        RecyclerView rounds = page(series, ChaukaaAllactivity.class).findViewById(R.id.recycletile);
        assertEquals(2, rounds.getAdapter().getItemCount());
        // The second tile of the round strip asks for that round's fixtures, the third
        // fixturesTourney request after the two for the initial lists.
        row(rounds, 1).findViewById(R.id.tiletab).performClick();
        waitFor("the second round", () -> all.getAdapter().getItemCount() == 1 && BackEnd.requests("fixturesTourney").size() == 3);
        // Moves the main looper clock one second so delayed updates to the new row run before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View later = row(all, 0);
        assertEquals("Priya sharma", text(later, R.id.tv_team2));
        assertEquals(View.VISIBLE, later.findViewById(R.id.linear_layout_2).getVisibility());
        assertFalse(later.isEnabled());
        // The third request, at index 2, is the one sent for the tapped round.
        assertEquals("Round 2", BackEnd.requests("fixturesTourney").get(2).get("roundType"));

        // Tapping another pair's disabled match must not create a room for it.
        others.performClick();
        idle();
        assertNull(valueAt("scheduleRoom/6002"));

        // Tapping the rider's own match opens the waiting dialog and writes the match's room.
        match.performClick();
        idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertEquals("Ravi Sharma", ((TextView) waiting.findViewById(R.id.tv_team1)).getText().toString());
        assertEquals("Kiran Rao", ((TextView) waiting.findViewById(R.id.tv_team2)).getText().toString());
        Map<?, ?> room = (Map<?, ?>) valueAt("scheduleRoom/6001");
        assertEquals("101", room.get("p1riderID"));
        assertEquals("201", room.get("p2riderID"));
        // Room flags are stored as the strings "true" and "false"; player2Join stays absent until
        // the opponent taps.
        assertEquals("true", room.get("player1Join"));
        assertNull(room.get("player2Join"));
        assertEquals("false", room.get("startGame"));
        // The notice to the opponent arrives asynchronously, so the test waits for it rather than
        // reading it at once.
        waitFor("the opponent's notice", () -> !BackEnd.notifications().isEmpty());
        Map<String, String> notice = BackEnd.notifications().get(0);
        assertEquals("waiting", notice.get("type"));
        assertEquals("101", notice.get("riderID"));
        assertEquals("201", notice.get("oppriderID"));
        assertEquals("6001", notice.get("matchID"));
    }

    @Test
    public void aClosedSeriesStopsItsMatchCountdowns() {
        Chaukabaraseries series = openSeries();
        RecyclerView all = list(series, ChaukaaAllactivity.class);
        row(page(series, ChaukaaAllactivity.class).findViewById(R.id.recycletile), 1).findViewById(R.id.tiletab).performClick();
        waitFor("the second round", () -> all.getAdapter().getItemCount() == 1 && BackEnd.requests("fixturesTourney").size() == 3);
        // One second lets the countdown reach its first update before its text is sampled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View later = row(all, 0);
        String shown = text(later, R.id.tv_second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later the seconds text must have changed, proving the countdown runs while
        // the screen lives.
        assertNotEquals(shown, text(later, R.id.tv_second));

        // The lifecycle is driven by hand so the row view already held in later can still be read
        // after the activity is destroyed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(series);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(series);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(series);
        shown = text(later, R.id.tv_second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After destroy the same two seconds leave the seconds text unchanged.
        assertEquals(shown, text(later, R.id.tv_second));
    }

    @Test
    public void whenBothHaveJoinedTheTossWinnerStartsTheOnlineMatchForBoth() {
        Chaukabaraseries ravi = openSeries();
        row(list(ravi, ChaukaAllactivity1.class), 0).performClick();
        idle();
        Dialog raviWaits = ShadowDialog.getLatestDialog();

        // Switching the logged-in rider leaves Ravi's activity and waiting dialog alive, so both
        // sides can be watched at once.
        logIn("201", "Kiran", "Rao", "9000000011");
        Chaukabaraseries kiran = openSeries();
        row(list(kiran, ChaukaAllactivity1.class), 0).performClick();
        idle();
        Dialog kiranWaits = ShadowDialog.getLatestDialog();
        // Kiran's tap marks the second player as joined in the room Ravi's tap created.
        assertEquals("true", valueAt("scheduleRoom/6001/player2Join"));
        // Four seconds of main looper time lets the toss run on both dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("Ravi Sharma won the Toss", ((TextView) raviWaits.findViewById(R.id.testtoss)).getText().toString());
        assertEquals("Ravi Sharma won the Toss", ((TextView) kiranWaits.findViewById(R.id.testtoss)).getText().toString());
        // Only the toss winner gets the toss button; the other side sees the waiting text instead.
        assertEquals(View.VISIBLE, raviWaits.findViewById(R.id.btnToss).getVisibility());
        assertEquals(View.VISIBLE, kiranWaits.findViewById(R.id.waitijng).getVisibility());
        assertEquals(View.GONE, kiranWaits.findViewById(R.id.btnToss).getVisibility());

        raviWaits.findViewById(R.id.btnToss).performClick();
        idle();
        // The winner's tap writes checkChanges "1" to the room.
        assertEquals("1", valueAt("scheduleRoom/6001/checkChanges"));
        Set<String> types = new HashSet<>();
        // Both started games are read from ravi's shadow; collecting their types in a set means
        // the order of the two starts does not matter.
        for (int i = 0; i < 2; i++) {
            Intent game = shadowOf(ravi).getNextStartedActivity();
            assertEquals(AstachammaOnline.class.getName(), game.getComponent().getClassName());
            assertEquals("6001", game.getStringExtra("matchID"));
            assertEquals("1", game.getStringExtra("whichroom"));
            types.add(game.getStringExtra("type"));
        }
        assertEquals(Set.of("host", "guest"), types);
        // Both series screens finish once the games are started.
        assertTrue(ravi.isFinishing() && kiran.isFinishing());
    }
}
