/*
 * Robolectric tests for an activity's comments, run as rider 104. One test opens comments from the
 * timeline, adds one and swipes it away, then checks that the delete request is sent only after
 * the undo snackbar's time has passed. The other loads two comments, one by another rider, and
 * checks that another rider's comment is refused and that undo keeps the rider's own comment.
 * swipeLeft calls the list's swipe callback directly; snackbar finds the shown snackbar in the
 * window.
 */
package com.brisavan.chaukabara.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackEnd;

/** Comments on a timeline activity: add, delete my own after the undo time, undo, others' stay. */
public class CommentJobTest extends AppTest {

    @Before
    public void meera() {
        logIn("104", "Meera", "Sharma", "9000000004");
    }

    @Test
    public void commentIsAddedAndMyOwnIsDeletedWhenNotUndone() throws Exception {
        Timelinefeed feed = Robolectric.buildActivity(Timelinefeed.class).setup().get();
        TimelineJobTest.card(feed, 0, 1).findViewById(R.id.ll_comment).performClick();
        CommentActivity comments = follow(feed, CommentActivity.class);
        TextView none = comments.findViewById(R.id.no_comments);
        waitFor("the comments", () -> "No comments yet".equals(none.getText().toString()));

        comments.findViewById(R.id.send_image).performClick();
        // An empty field is refused with a toast and sends nothing.
        assertEquals("Please enter a comment", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.comment_et)).setText("Well played, Priya");
        comments.findViewById(R.id.send_image).performClick();
        RecyclerView list = comments.findViewById(R.id.Recycler_comment);
        waitFor("my comment", () -> list.getAdapter().getItemCount() == 1);
        // A sent comment clears the input and hides the no-comments label.
        assertEquals("", ((EditText) comments.findViewById(R.id.comment_et)).getText().toString());
        assertEquals("Meera Sharma: Well played, Priya", row(list, 0));
        assertEquals(View.GONE, none.getVisibility());

        swipeLeft(list, 0);
        // The swipe removes the row and shows the snackbar at once; the server is told only later.
        assertEquals("Meera Sharma removed from comment!", snackbar(comments).getMessageView().getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        // After 3000 ms there is still no updateComment request, so the delete waits longer than
        // that.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, BackEnd.requests("updateComment").size());
        waitFor("the delete", () -> BackEnd.requests("updateComment").size() == 1);
        // The delete names the comment by id, and the list then reloads empty.
        assertEquals("1", BackEnd.requests("updateComment").get(0).get("commentID"));
        waitFor("the reloaded comments", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("No comments yet", none.getText().toString());
    }

    @Test
    public void undoKeepsMyCommentAndOthersCommentsCannotBeDeleted() throws Exception {
        // Comments by rider 102 and by the logged-in rider 104 are posted before the screen opens,
        // so it loads both.
        post("V3.1.2/likeandComment.php", "rider_id", "102", "activityID", "1", "comment", "Thanks for the game");
        post("V3.1.2/likeandComment.php", "rider_id", "104", "activityID", "1", "comment", "Rematch soon");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("activityID", "1").putExtra("challengeID", "FAM01"))
                .setup().get();
        RecyclerView list = comments.findViewById(R.id.Recycler_comment);
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 2);

        swipeLeft(list, 0);
        // Another rider's comment is refused with a snackbar and stays at row 0.
        assertEquals("You can not delete others comment", snackbar(comments).getMessageView().getText().toString());
        assertEquals("Priya Sharma: Thanks for the game", row(list, 0));
        // The looper is advanced four seconds so the refusal's snackbar has gone before the next
        // swipe.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        swipeLeft(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Undo puts the comment back at its old position, and after the waiting time no delete is
        // sent.
        snackbar(comments).getActionView().performClick();
        assertEquals("Meera Sharma: Rematch soon", row(list, 1));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, BackEnd.requests("updateComment").size());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** What a left swipe on a row ends in: the list's ItemTouchHelper hands the row to its callback. */
    private static void swipeLeft(RecyclerView list, int position) throws ReflectiveOperationException {
        layOut(list);
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself as an item decoration, which is how it is found here; if
        // there are several, the last one is used.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // The callback is a private field, so reflection is used to call onSwiped directly instead
        // of simulating a touch drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(helper);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Fails if the callback does not allow a left swipe on this row, so the test does not call
        // onSwiped on a row the user could not swipe.
        assertTrue((swipe.getMovementFlags(list, row) & ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)) != 0);
        swipe.onSwiped(row, ItemTouchHelper.LEFT);
        idle();
    }

    private static SnackbarContentLayout snackbar(Activity activity) {
        SnackbarContentLayout found = find(activity.getWindow().getDecorView());
        assertTrue("no snackbar shown", found != null);
        return found;
    }

    private static SnackbarContentLayout find(View v) {
        // isShown requires the view and all its ancestors to be visible, so a snackbar that has
        // been hidden is skipped.
        if (v instanceof SnackbarContentLayout && v.isShown()) return (SnackbarContentLayout) v;
        SnackbarContentLayout found = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SnackbarContentLayout s = find(((ViewGroup) v).getChildAt(i));
                // Later children override earlier matches, so the last shown snackbar found in the
                // tree is returned.
                if (s != null) found = s;
            }
        }
        return found;
    }

    private static String row(RecyclerView list, int position) {
        layOut(list);
        View r = list.findViewHolderForAdapterPosition(position).itemView;
        // Joins the name and text views as "name: text" so a whole row can be compared in one
        // assertion.
        return TimelineJobTest.text(r, R.id.commentName) + ": " + TimelineJobTest.text(r, R.id.commentText);
    }
}
