/*
 * Robolectric tests of the timeline feed: what a match card shows, liking and unliking, recovery
 * after a failed like, the liked-names screen, the scorecard with delete, and a like surviving row
 * recycling. Extra data is seeded by posting to the test back end's endpoints before the rider
 * logs in. card() waits until the list holds exactly the expected number of cards and lays it out
 * before returning a row, and the assertions compare screen text with the requests the back end
 * recorded.
 */
package com.brisavan.chaukabara.Activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Adapter.MyChaukaActivitiesFragmentAdapter;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackEnd;

/** The rider's matches on the timeline, likes, who liked, the scorecard and deleting an activity. */
public class TimelineJobTest extends AppTest {

    @Test
    public void myMatchShowsAndAnothersPostIsLikedAndUnliked() throws Exception {
        // Rider 104 appears as player two in the one seeded match.
        logIn("104", "Meera", "Sharma", "9000000004");
        NewHomeScreen home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
        // Opens the timeline through its home tile instead of starting Timelinefeed directly.
        tapHomeTile(home, "ashtatimeline");
        Timelinefeed feed = follow(home, Timelinefeed.class);
        View card = card(feed, 0, 1);
        assertEquals("Priya Sharma", text(card, R.id.tv_carrom_player1name));
        assertEquals("Meera Sharma", text(card, R.id.tv_carrom_player2name));
        assertEquals("(41-4)", text(card, R.id.tv_carrom_player1score));
        assertEquals("(37-2)", text(card, R.id.tv_carrom_player2score));
        assertEquals("Priya Sharma won the game", text(card, R.id.tv_carrom_result));
        assertEquals("0", text(card, R.id.tv_like_count));

        card.findViewById(R.id.img_like).performClick();
        // The count and icon switch at once on tap, before the back end has answered.
        assertEquals("1", text(card, R.id.tv_like_count));
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_un_like).getVisibility());
        // the adapter takes no other like or unlike tap until the like's answer is handled
        MyChaukaActivitiesFragmentAdapter adapter = (MyChaukaActivitiesFragmentAdapter) ((RecyclerView) feed.findViewById(R.id.mRecyclerView)).getAdapter();
        // Only once the flag is set is the recorded request checked for a like value of "1".
        waitFor("the like's answer", () -> adapter.clicked);
        assertEquals("1", BackEnd.requests("likeandComment").get(0).get("like"));

        // Refreshing fetches the timeline a second time, so the count now comes from the back end
        // and not from the tap.
        pullToRefresh(feed.findViewById(R.id.swipeRefresh));
        waitFor("the reloaded timeline", () -> BackEnd.requests("timelineActivitiesV8").size() == 2);
        card = card(feed, 0, 1);
        assertEquals("1", text(card, R.id.tv_like_count));
        // Once the post is already liked, the like icon is hidden and only the unlike icon
        // remains.
        assertEquals(View.GONE, card.findViewById(R.id.img_like).getVisibility());

        card.findViewById(R.id.img_un_like).performClick();
        // The unlike lowers the count at once, and its request carries like "0".
        assertEquals("0", text(card, R.id.tv_like_count));
        waitFor("the unlike", () -> BackEnd.requests("likeandComment").size() == 2);
        assertEquals("0", BackEnd.requests("likeandComment").get(1).get("like"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_like).getVisibility());
    }

    @Test
    public void aLikeThatFailsLeavesTheNextTapWorking() throws Exception {
        logIn("104", "Meera", "Sharma", "9000000004");
        Timelinefeed feed = Robolectric.buildActivity(Timelinefeed.class).setup().get();
        View card = card(feed, 0, 1);
        // Stopping the back end makes the like request fail; start() sits in finally so later
        // steps and tests have a back end even if the wait times out.
        BackEnd.stop();
        try {
            card.findViewById(R.id.img_like).performClick();
            waitFor("the error toast", () -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackEnd.start();
        }
        // The failed like must not leave the adapter refusing taps: the unlike is sent and is the
        // only request the back end records.
        card.findViewById(R.id.img_un_like).performClick();
        waitFor("the unlike", () -> BackEnd.requests("likeandComment").size() == 1);
        assertEquals("0", BackEnd.requests("likeandComment").get(0).get("like"));
    }

    @Test
    public void likeAreaOfMyOwnPostListsWhoLikedIt() throws Exception {
        // Seeds a like by rider 104 on activity 1 before Priya, whose post it is, logs in.
        post("V3.1.2/likeandComment.php", "rider_id", "104", "activityID", "1", "challengeID", "FAM01", "like", "1", "report", "0");
        logIn("102", "Priya", "Sharma", "9000000002");
        Timelinefeed feed = Robolectric.buildActivity(Timelinefeed.class).setup().get();
        View card = card(feed, 0, 1);
        assertEquals("1", text(card, R.id.tv_like_count));

        // On the rider's own post the like area opens the list of who liked it.
        card.findViewById(R.id.linear_like).performClick();
        LikedNameActivity liked = follow(feed, LikedNameActivity.class);
        RecyclerView names = liked.findViewById(R.id.rv_likes);
        // The names load after the screen opens, so the test waits for the single row.
        waitFor("the names", () -> names.getAdapter().getItemCount() == 1);
        layOut(names);
        assertEquals("Meera Sharma", text(names.findViewHolderForAdapterPosition(0).itemView, R.id.likedName));
        assertEquals(View.GONE, liked.findViewById(R.id.tv_no_likes).getVisibility());
    }

    @Test
    public void cardOpensItsScorecardAndDeletingItLeavesTheOtherMatch() throws Exception {
        // Seeds a second, newer match that Meera won; the goals and moves posted here reappear in
        // the scorecard result further down.
        post("ashtachamma/submitCBResults.php", "eventID", "FAM01", "matchID", "5002", "winTeamID", "104", "result", "Meera Sharma won the game",
                "drawStatus", "0", "p1goals", "1", "p2goals", "4", "p1moves", "20", "p2moves", "25", "p1rolls", "15", "p2rolls", "16",
                "teamARoles", "2@3", "teamBRoles", "4,1@8,2@1", "startDate", "2030-01-02 10:00:00", "deviceRiderID", "104");
        logIn("104", "Meera", "Sharma", "9000000004");
        Timelinefeed feed = Robolectric.buildActivity(Timelinefeed.class).setup().get();
        // The older card is now at position 1 of 2; its liked-names screen is opened and closed
        // again before the scorecard is used.
        View seed = card(feed, 1, 2);
        seed.findViewById(R.id.linear_like).performClick();
        follow(feed, LikedNameActivity.class).finish();

        View newest = card(feed, 0, 2);
        // The newer seeded match is listed first.
        assertEquals("Arjun Sharma", text(newest, R.id.tv_carrom_player1name));
        newest.performClick();
        ChaukabaraScoreMatch score = follow(feed, ChaukabaraScoreMatch.class);
        waitFor("the scorecard", () -> text(score, R.id.Player1).length() > 0);
        assertEquals("Arjun Sharma", text(score, R.id.Player1));
        assertEquals("Meera Sharma", text(score, R.id.Player2));
        // The result is followed by goals and then moves in brackets: p1goals 1 and p2goals 4 give
        // [1-4], p1moves 20 and p2moves 25 give [20-25], with a trailing space.
        assertEquals("Meera Sharma won the game [1-4] [20-25] ", text(score, R.id.result));
        assertEquals(3, ((ListView) score.findViewById(R.id.recy2)).getAdapter().getCount());

        score.findViewById(R.id.deletee).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the delete", () -> "Activity deleted".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the timeline is opened again from the scorecard and shows only the
        // other match.
        Timelinefeed after = follow(score, Timelinefeed.class);
        View left = card(after, 0, 1);
        assertEquals("Priya Sharma", text(left, R.id.tv_carrom_player1name));
    }

    @Test
    public void aLikedCardStillShowsAfterScrollingAwayAndBack() throws Exception {
        // Seeds five more matches, 7001 to 7005, one per day, so the feed holds six cards and the
        // list is longer than one screen.
        for (int i = 1; i <= 5; i++) {
            post("ashtachamma/submitCBResults.php", "eventID", "FAM01", "matchID", "700" + i, "team_A_ID", "101", "team_B_ID", "104",
                    "winTeamID", "101", "result", "Ravi Sharma won the game", "drawStatus", "0", "startDate", "2030-01-0" + i + " 10:00:00");
        }
        logIn("104", "Meera", "Sharma", "9000000004");
        Timelinefeed feed = Robolectric.buildActivity(Timelinefeed.class).setup().get();
        // Likes the top card before it scrolls out of view.
        card(feed, 0, 6).findViewById(R.id.img_like).performClick();
        RecyclerView list = feed.findViewById(R.id.mRecyclerView);
        // Scrolls to the last card and back, laying out a fixed 1080 by 800 list each time so the
        // first card's holder is recycled and bound again.
        for (int position : new int[]{5, 0}) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 800);
        }
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ravi Sharma", text(card, R.id.tv_carrom_player1name));
        assertEquals("Ravi Sharma won the game", text(card, R.id.tv_carrom_result));
        // The rebound card must still show the like made before scrolling.
        assertEquals("1", text(card, R.id.tv_like_count));
    }

    /** The timeline's card at this position, once the list holds this many. */
    static View card(Timelinefeed feed, int position, int count) {
        // The list can be null before the content view is set, and only an exact count means every
        // expected card has loaded.
        waitFor("the timeline", () -> {
            RecyclerView list = feed.findViewById(R.id.mRecyclerView);
            return list != null && list.getAdapter().getItemCount() == count;
        });
        RecyclerView list = feed.findViewById(R.id.mRecyclerView);
        // Lays out the list so the requested holder exists; a position beyond the laid-out area
        // would still give null.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole activity for the id, for screens where the text is not inside a card.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
