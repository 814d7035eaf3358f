/*
 * Opens the leaderboard from its home tile as rider 101 and checks the group view, then the
 * individual view, against the results the back end holds. It then posts a new result, refreshes
 * to see the ranks move, opens the full individual list and filters it with the search field. The
 * text, row and numbered helpers read fixed TextViews of a laid-out row and join them with spaces.
 * Each expected string is therefore name, matches, wins, losses and points, optionally prefixed by
 * the displayed rank.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The family event's group and individual leaderboards, from the results the back end holds. */
public class LeaderboardJobTest extends AppTest {

    @Before
    public void ravi() {
        // Every test starts logged in as rider 101, whose own results decide the individual rank
        // text.
        logIn("101", "Ravi", "Sharma", "9000000001");
    }

    @Test
    public void leaderboardsRankTheResultsAndFollowANewOne() throws Exception {
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        tapHomeTile(home, "ashtaleaderboard");
        AstachammaLeaderboard board = follow(home, AstachammaLeaderboard.class);

        RecyclerView groups = board.findViewById(R.id.group_recycle);
        waitFor("the group leaderboard", () -> groups.getAdapter() != null);
        // View holders exist only after the list is laid out; findViewHolderForAdapterPosition
        // gives null for rows not yet bound.
        layOut(groups);
        View sharma = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("#1", text(sharma, R.id.rank));
        assertEquals("Sharma Family", text(sharma, R.id.groupname));
        // Each group row nests its own RecyclerView of member rows, read here through row.
        assertEquals("Priya Sharma 1 1 0 2", row(((RecyclerView) sharma.findViewById(R.id.rv_data)), 0));
        assertEquals("Rao Family", text(groups.findViewHolderForAdapterPosition(1).itemView, R.id.groupname));

        board.findViewById(R.id.league_leder).performClick();
        TextView rank = board.findViewById(R.id.indirank);
        waitFor("my rank", () -> rank.getText().length() > 0);
        // Before any result of their own the rider is unranked, shown as a dash out of the two
        // ranked players, with zero matches.
        assertEquals("- of 2", rank.getText().toString());
        assertEquals("0", text(board, R.id.indi_totalmatch));
        RecyclerView top = board.findViewById(R.id.recycle);
        assertEquals(2, top.getAdapter().getItemCount());
        layOut(top);
        assertEquals("1 Priya Sharma 1 1 0 2", numbered(top, 0));

        // The new result is written straight to the back end, so the screen can learn of it only
        // through the refresh below.
        post("ashtachamma/submitCBResults.php", "eventID", "FAM01", "matchID", "5003", "team_A_ID", "101", "team_B_ID", "103",
                "winTeamID", "101", "result", "Ravi Sharma won the game", "drawStatus", "0", "p1goals", "4", "p2goals", "1",
                "startDate", "2030-01-02 10:00:00", "deviceRiderID", "101");
        pullToRefresh(board.findViewById(R.id.swipe_refresh_layout));
        // With the new result there are four ranked players and the rider is second, so the text
        // moves from "- of 2" to "2 of 4" and the match count from 0 to 1.
        waitFor("my new rank", () -> rank.getText().toString().equals("2 of 4"));
        assertEquals("1", text(board, R.id.indi_totalmatch));
        layOut(top);
        assertEquals("2 Ravi Sharma 1 1 0 2", numbered(top, 1));
        assertEquals("4 Arjun Sharma 1 0 1 0", numbered(top, 3));

        board.findViewById(R.id.family_leder).performClick();
        pullToRefresh(board.findViewById(R.id.swipe_refresh_layout));
        // The old group adapter also held 2 rows. Waiting for the loading overlay to be gone as
        // well makes sure the rows checked come from the new load.
        waitFor("the group leaderboard again", () -> groups.getAdapter().getItemCount() == 2 && board.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        layOut(groups);
        assertEquals("Ravi Sharma 1 1 0 2", row(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_data), 0));

        board.findViewById(R.id.league_leder).performClick();
        // The individual view was reselected just above, and loadmore there opens the full-list
        // activity.
        board.findViewById(R.id.loadmore).performClick();
        AstaIndividualLeaderboard all = follow(board, AstaIndividualLeaderboard.class);
        RecyclerView rows = all.findViewById(R.id.recycle);
        waitFor("the whole list", () -> rows.getAdapter() != null);
        assertEquals("2 of 4", text(all, R.id.indirank));
        assertEquals(4, rows.getAdapter().getItemCount());

        // idle lets the toolbar menu be ready before the search action is invoked; the search
        // view's first child is its text field.
        idle();
        ((Toolbar) all.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        ViewGroup search = all.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        ((EditText) search.getChildAt(0)).setText("meera");
        // The lower-case query matches a capitalised name, and the matching row keeps its overall
        // rank 3 instead of being renumbered 1.
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        assertEquals("3 Meera Sharma 1 0 1 0", numbered(rows, 0));
        ((EditText) search.getChildAt(0)).setText("");
        // Clearing the query restores all four rows.
        waitFor("the cleared search", () -> rows.getAdapter().getItemCount() == 4);
    }

    /**
     * Both overloads cast the found view to TextView, so an id that names another kind of view
     * throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** name matches wins losses points of a row */
    private static String row(RecyclerView list, int position) {
        // Laying out first makes the holder at the position exist, as long as the row is within
        // what the list lays out.
        layOut(list);
        View r = list.findViewHolderForAdapterPosition(position).itemView;
        return text(r, R.id.name) + " " + text(r, R.id.match) + " " + text(r, R.id.win) + " " + text(r, R.id.loose) + " " + text(r, R.id.points);
    }

    /**
     * The count field is the rank the list shows, so for example "1 " followed by the row fields
     * reads rank one.
     */
    private static String numbered(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.count) + " " + row(list, position);
    }
}
