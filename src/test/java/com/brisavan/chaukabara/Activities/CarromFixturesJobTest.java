/*
 * Robolectric tests for the cup's fixtures screen, reached from the first tile of the My Matches
 * screen. openFixtures launches that screen for cup CUP01, taps the tile and waits until the
 * fixture list has an adapter. The tests check the round tabs, the played and pending fixtures,
 * switching rounds, the results list, and the message shown when there are no results.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.BackEnd;

/** The cup's fixtures by round and its results, opened from the "Fixtures" tile of My Matches. */
public class CarromFixturesJobTest extends AppTest {

    @Before
    public void ravi() {
        // Every test runs as rider 101.
        logIn("101", "Ravi", "Sharma", "9000000001");
    }

    private CarromFixtures openFixtures() throws Exception {
        // Both eventID and departmentID are CUP01, so the screen asks about the same cup in both
        // roles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tornamentnew.class)
                .putExtra("name", "My Matches").putExtra("eventID", "CUP01").putExtra("departmentID", "CUP01");
        Tornamentnew matches = Robolectric.buildActivity(Tornamentnew.class, intent).setup().get();
        RecyclerView tiles = matches.findViewById(R.id.rv_tiles);
        // The tiles arrive asynchronously, so the tap waits until the list has an adapter.
        waitFor("the cup's tiles", () -> tiles.getAdapter() != null);
        row(tiles, 0).findViewById(R.id.ll_parent).performClick();
        CarromFixtures fixtures = follow(matches, CarromFixtures.class);
        RecyclerView list = fixtures.findViewById(R.id.rv_leagues);
        waitFor("the fixtures", () -> list.getAdapter() != null);
        return fixtures;
    }

    @Test
    public void fixturesByRoundWithTheWinnerAndTheResults() throws Exception {
        // The result for match 6002 is posted before the screen opens, so the first fixtures load
        // already holds a winner for that match.
        post("ashtachamma/submitCBTourneyResults.php", "eventID", "CUP01", "matchID", "6002", "team_A_ID", "102", "team_B_ID", "202",
                "winTeamID", "202", "result", "Anita Rao won the game", "drawStatus", "0");
        CarromFixtures fixtures = openFixtures();
        assertEquals("Fixtures", ((TextView) fixtures.findViewById(R.id.tv_toolbar_name)).getText().toString());

        RecyclerView rounds = fixtures.findViewById(R.id.recycletile);
        // Two round tabs are expected, labelled in order.
        assertEquals(2, rounds.getAdapter().getItemCount());
        assertEquals("Round 1", text(row(rounds, 0), R.id.tiletab));
        assertEquals("Round 2", text(row(rounds, 1), R.id.tiletab));

        RecyclerView list = fixtures.findViewById(R.id.rv_leagues);
        // Row 1 is the played match: both names, the winner card, and the winner's name.
        View played = row(list, 1);
        assertEquals("Priya Sharma", text(played, R.id.tv_p1name));
        assertEquals("Anita Rao", text(played, R.id.tv_p2name));
        assertEquals(View.VISIBLE, played.findViewById(R.id.card_winner).getVisibility());
        assertEquals("Anita Rao", text(played, R.id.tv_winname));
        // Row 0 is still unplayed, so it shows the result-pending card instead of a winner.
        View pending = row(list, 0);
        assertEquals("Ravi Sharma", text(pending, R.id.tv_p1name));
        assertEquals(View.GONE, pending.findViewById(R.id.card_winner).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.card_resultpen).getVisibility());

        // Tapping the second tab makes a new fixtures request, and the list shrinks to that
        // round's single match.
        row(rounds, 1).findViewById(R.id.tiletab).performClick();
        waitFor("the second round", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Priya Sharma", text(row(list, 0), R.id.tv_p2name));
        // The last fixtures request must carry the chosen round and the logged-in rider.
        List<Map<String, String>> asked = BackEnd.requests("chaukabaraFixtures");
        assertEquals("Round 2", asked.get(asked.size() - 1).get("round"));
        assertEquals("101", asked.get(asked.size() - 1).get("rider_id"));

        // The results button fills a separate list; the one posted result shows its text, round,
        // cup name and first player.
        fixtures.findViewById(R.id.bt_results).performClick();
        RecyclerView results = fixtures.findViewById(R.id.rv_results);
        waitFor("the results", () -> results.getAdapter() != null);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        View result = row(results, 0);
        assertEquals("Anita Rao won the game", text(result, R.id.tv_result));
        assertEquals("Round 1", text(result, R.id.tv_round));
        assertEquals("Chauka Cup", text(result, R.id.tv_header));
        assertEquals("Priya", text(result, R.id.tv_player1name));
    }

    @Test
    public void noResultsYetShowsTheServersMessage() throws Exception {
        CarromFixtures fixtures = openFixtures();
        fixtures.findViewById(R.id.bt_results).performClick();
        TextView message = fixtures.findViewById(R.id.tv_nodata);
        // Both conditions are needed: exactly one results request answered, and message text
        // present, so the check cannot pass on text that was there before the reply.
        waitFor("the results answer", () -> BackEnd.requests("chaukaFixtureResults").size() == 1 && message.getText().length() > 0);
        assertEquals("No results yet", message.getText().toString());
        assertEquals(View.VISIBLE, fixtures.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, fixtures.findViewById(R.id.rv_leagues).getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        // Laying out first makes the view holders exist before they are looked up by position.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(row);
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
