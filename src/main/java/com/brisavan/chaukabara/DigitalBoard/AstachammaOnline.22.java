/*
 * Drives a 25-cell board game screen for an online match. A chosen pawn button's numeric tag plus
 * each rolled move value gives target cell tags, and pawnred or pawnblack turn these into
 * candidate OnlineAstabean entries in the shared layout list. pawnred admits a target only when
 * that cell's occupancy rules pass. It then either hands a single candidate straight to
 * relativeclick or blinks every candidate cell when several moves are pending. A self-rescheduling
 * one-second timer runs AsyncConnectTask to probe connectivity; it shows myDialog and stops the
 * role's turn timer on failure, and dismisses the dialog on recovery. The back key asks for
 * confirmation and reports a forfeit win for the opponent through finaldialog.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    ProgressDialog myDialog;
    CircularTimerView progressBar;
    /**
     * layout1 to layout25 are only written here through setTag(1), marking the cell paired with a
     * reachable R view. The pairing is fixed in pawnred: R1 marks layout9, R9 marks layout1, R17
     * marks layout21, R21 marks layout17 and R25 marks layout25.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9,
            layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17,
            layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;
    /**
     * Cell containers indexed by cell tag; pawnred counts Red1 to Red4 among their direct children
     * and adds temporary blink overlays to them.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12,
            R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;
    Button Red1, Red2, Red3, Red4;
    Button unselect1;
    /**
     * The pawn button last passed to methodblack; its tag must parse as an integer cell number,
     * because every target is computed from it.
     */
    Button blackbutton = null;
    /**
     * Move values held as decimal strings. Each is added to a pawn's cell tag, and pawnred reads
     * one by index when its truee argument is 0. The entry count decides between immediate
     * selection (one entry) and blinking all options (more than one).
     */
    ArrayList<String> movevalue = new ArrayList<String>();
    /**
     * Candidate destinations appended by pawnred; methodblack clears it before recomputing, so
     * entries from an earlier selection are not mixed with new ones.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    Context context;
    String type;
    /**
     * While zero, pawnred rejects every target from 17 to 25.
     */
    int redstrike = 0;
    private Runnable timerRunnable;
    /**
     * Created at field initialisation, so it is bound to the looper of the thread constructing the
     * activity; runthread1 reposts its runnable here every second.
     */
    private final Handler timerHandler = new Handler();

    /**
     * Callback that AsyncConnectTask.onPostExecute calls with the reachability result.
     */
    public interface MyInterface {
        void myMethod(boolean result);
    }

    public void createpawn() {
    }

    /**
     * Checks whether red may land on cell tag and, if so, records it as a candidate. pos is an
     * index into movevalue when truee is 0, and is itself the move amount when truee is 1 (the
     * combined move). Cells 1, 5, 9 and 13 are always open. Cells 2-4, 6-8, 10-12 and 14-16 reject
     * the move if any red pawn is already there. Cells 17-24 need redstrike > 0 and fewer than two
     * red pawns, and 25 needs only redstrike > 0. A tag outside 1-25 leaves layout null.
     */
    public void pawnred(int tag, int pos, int truee) {
        RelativeLayout layout = null;
        if (tag == 1) {
            layout = R1;
            layout9.setTag(1);
        } else if (tag == 2) {
            // Counts how many of Red1 to Red4 are direct children of R2; a single one blocks the
            // move, so this path never adds a second red pawn to the cell.
            int ch = R2.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R2.getChildAt(j) == Red1 || R2.getChildAt(j) == Red2 || R2.getChildAt(j) == Red3
                        || R2.getChildAt(j) == Red4) {
                    count++;
                }
            }
            // Empty branch: layout stays null, which sends control to the truee() call at the end.
            if (count >= 1) {
            } else {
                layout = R2;
                layout10.setTag(1);
            }
        } else if (tag == 3) {
            int ch = R3.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R3.getChildAt(j) == Red1 || R3.getChildAt(j) == Red2 || R3.getChildAt(j) == Red3
                        || R3.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R3;
                layout11.setTag(1);
            }
        } else if (tag == 4) {
            int ch = R4.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R4.getChildAt(j) == Red1 || R4.getChildAt(j) == Red2 || R4.getChildAt(j) == Red3
                        || R4.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R4;
                layout12.setTag(1);
            }
        } else if (tag == 5) {
            layout = R5;
            layout13.setTag(1);
        } else if (tag == 6) {
            int ch = R6.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R6.getChildAt(j) == Red1 || R6.getChildAt(j) == Red2 || R6.getChildAt(j) == Red3
                        || R6.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R6;
                layout14.setTag(1);
            }
        } else if (tag == 7) {
            int ch = R7.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R7.getChildAt(j) == Red1 || R7.getChildAt(j) == Red2 || R7.getChildAt(j) == Red3
                        || R7.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R7;
                layout15.setTag(1);
            }
        } else if (tag == 8) {
            int ch = R8.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R8.getChildAt(j) == Red1 || R8.getChildAt(j) == Red2 || R8.getChildAt(j) == Red3
                        || R8.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R8;
                layout16.setTag(1);
            }
        } else if (tag == 9) {
            layout = R9;
            layout1.setTag(1);
        } else if (tag == 10) {
            int ch = R10.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R10.getChildAt(j) == Red1 || R10.getChildAt(j) == Red2 || R10.getChildAt(j) == Red3
                        || R10.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R10;
                layout2.setTag(1);
            }
        } else if (tag == 11) {
            int ch = R11.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R11.getChildAt(j) == Red1 || R11.getChildAt(j) == Red2 || R11.getChildAt(j) == Red3
                        || R11.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R11;
                layout3.setTag(1);
            }
        } else if (tag == 12) {
            int ch = R12.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R12.getChildAt(j) == Red1 || R12.getChildAt(j) == Red2 || R12.getChildAt(j) == Red3
                        || R12.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R12;
                layout4.setTag(1);
            }
        } else if (tag == 13) {
            layout = R13;
            layout5.setTag(1);
        } else if (tag == 14) {
            int ch = R14.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R14.getChildAt(j) == Red1 || R14.getChildAt(j) == Red2 || R14.getChildAt(j) == Red3 || R14.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R14;
                layout6.setTag(1);
            }
        } else if (tag == 15) {
            int ch = R15.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R15.getChildAt(j) == Red1 || R15.getChildAt(j) == Red2 || R15.getChildAt(j) == Red3 || R15.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R15;
                layout7.setTag(1);
            }
        } else if (tag == 16) {
            int ch = R16.getChildCount();
            int count = 0;
            for (int j = 0; j < ch; j++) {
                if (R16.getChildAt(j) == Red1 || R16.getChildAt(j) == Red2 || R16.getChildAt(j) == Red3 || R16.getChildAt(j) == Red4) {
                    count++;
                }
            }
            if (count >= 1) {
            } else {
                layout = R16;
                layout8.setTag(1);
            }
        } else if (tag == 17) {
            // Cells 17 to 25 stay closed until redstrike is positive.
            if (redstrike > 0) {
                int ch = R17.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R17.getChildAt(j) == Red1 || R17.getChildAt(j) == Red2 || R17.getChildAt(j) == Red3 || R17.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                // The block starts at two: with Red1 and Red3 already there a third is refused,
                // while a single red pawn still lets the move through.
                if (count >= 2) {
                } else {
                    layout = R17;
                    layout21.setTag(1);
                }
            }
        } else if (tag == 18) {
            if (redstrike > 0) {
                int ch = R18.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R18.getChildAt(j) == Red1 || R18.getChildAt(j) == Red2 || R18.getChildAt(j) == Red3 || R18.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R18;
                    layout22.setTag(1);
                }
            }
        } else if (tag == 19) {
            if (redstrike > 0) {
                int ch = R19.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R19.getChildAt(j) == Red1 || R19.getChildAt(j) == Red2 || R19.getChildAt(j) == Red3 || R19.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R19;
                    layout23.setTag(1);
                }
            }
        } else if (tag == 20) {
            if (redstrike > 0) {
                int ch = R20.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R20.getChildAt(j) == Red1 || R20.getChildAt(j) == Red2 || R20.getChildAt(j) == Red3 || R20.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R20;
                    layout24.setTag(1);
                }
            }
        } else if (tag == 21) {
            if (redstrike > 0) {
                int ch = R21.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R21.getChildAt(j) == Red1 || R21.getChildAt(j) == Red2 || R21.getChildAt(j) == Red3 || R21.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R21;
                    layout17.setTag(1);
                }
            }
        } else if (tag == 22) {
            if (redstrike > 0) {
                int ch = R22.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R22.getChildAt(j) == Red1 || R22.getChildAt(j) == Red2 || R22.getChildAt(j) == Red3 || R22.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R22;
                    layout18.setTag(1);
                }
            }
        } else if (tag == 23) {
            if (redstrike > 0) {
                int ch = R23.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R23.getChildAt(j) == Red1 || R23.getChildAt(j) == Red2 || R23.getChildAt(j) == Red3 || R23.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R23;
                    layout19.setTag(1);
                }
            }
        } else if (tag == 24) {
            if (redstrike > 0) {
                int ch = R24.getChildCount();
                int count = 0;
                for (int j = 0; j < ch; j++) {
                    if (R24.getChildAt(j) == Red1 || R24.getChildAt(j) == Red2 || R24.getChildAt(j) == Red3 || R24.getChildAt(j) == Red4) {
                        count++;
                    }
                }
                if (count >= 2) {
                } else {
                    layout = R24;
                    layout20.setTag(1);
                }
            }
        } else if (tag == 25) {
            if (redstrike > 0) {
                layout = R25;
                layout25.setTag(1);
            }
        }
        if (layout != null) {
            Log.e("pw2" + type, "" + layout);

            // unselect1 becomes visible only when several moves are pending and rollbutoncheck
            // equals 2.
            if (movevalue.size() > 1 && rollbutoncheck == 2) {
                unselect1.setVisibility(View.VISIBLE);
            }
            OnlineAstabean astabean = new OnlineAstabean();
            // With truee 0 the stored roll is the individual move string at index pos. With truee
            // 1, pos already holds the summed move, for example 6 for moves 2 and 4.
            if (truee == 0) astabean.setRoll(movevalue.get(pos));
            else astabean.setRoll(String.valueOf(pos));
            astabean.setTagg(tag);
            astabean.setLayout(layout);
            this.layout.add(astabean);

            // A single move has one possible destination, so it goes straight to relativeclick;
            // with several moves, each candidate cell is only flashed here.
            if (movevalue.size() == 1) {
                Log.e("pw2" + type, "" + tag);
                relativeclick(layout, tag);
            } else if (movevalue.size() > 1) {
                if (layout != null) {
                    truee();
                    // A temporary button filling the cell carries the blink, so the pawn views are
                    // not animated; onAnimationEnd removes it from its parent.
                    final Button btn = new Button(this);
                    btn.setBackgroundResource(R.drawable.cell_shape);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    btn.setLayoutParams(lp);
                    layout.addView(btn);
                    Animation anim = new AlphaAnimation(0.0f, 2.0f);
                    anim.setDuration(200); //You can manage the time of the blink with this parameter
                    anim.setStartOffset(20);
                    // REVERSE with a repeat count of 3 plays the fade four times, alternating
                    // direction each pass.
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(3);
                    btn.startAnimation(anim);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ((ViewGroup) btn.getParent()).removeView(btn);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });
                }
            }
        } else {
            // No admissible cell: truee() still runs, as it does in the multi-move branch; only an
            // accepted single move skips it.
            Log.e("pw2" + type, "truee");
            truee();
        }
    }//pawnred()

    /**
     * Holds a button and a tag string; run has an empty body, so scheduling it performs no work.
     */
    public class Foo implements Runnable {
        String previoustag;
        private volatile int value;
        Button passedbutton;

        public Foo(Button b, String tag) {
            passedbutton = b;
            previoustag = tag;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Recomputes black's candidate targets for button. Each move value is tried on its own, and
     * when there are several, their sum is tried as one combined move. Example: tag 3 with moves 2
     * and 4 calls pawnblack(5,0,0), pawnblack(7,1,0) and then pawnblack(9,6,1). This matches
     * pawnred's convention that a third argument of 1 means pos is the summed amount. A
     * non-numeric tag or move string throws NumberFormatException.
     */
    public void methodblack(Button button) {
        // Clearing first keeps candidates from an earlier pawn selection out of the list that the
        // new targets fill.
        layout.clear();
        removeanimationbackground();
        blackbutton = button;
        Log.e("pw2" + type, "" + blackbutton);
        Log.e("pw2" + type + "size", "" + movevalue.size());
        for (int i = 0; i < movevalue.size(); i++) {
            int putag = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
            pawnblack(putag, i, 0);
        }
        if (movevalue.size() > 1) {
            int put = Integer.parseInt(blackbutton.getTag().toString());
            int pos = 0;
            // pos and put grow together, so the loop ends with pos as the total move and put as
            // the tag plus that total.
            for (int i = 0; i < movevalue.size(); i++) {
                pos = pos + Integer.parseInt(movevalue.get(i));
                put = put + Integer.parseInt(movevalue.get(i));
            }
            pawnblack(put, pos, 1);
        }
    }//methodblack()

    /**
     * Turn-timer handlers for the host and guest roles; runthread1 removes all their pending
     * callbacks when connectivity is lost, and skips this when the handler is null.
     */
    Handler handlersk, handlersk1;

    /**
     * When equal to 2, pawnred shows unselect1 during multi-move selection; it starts at 1.
     */
    int rollbutoncheck = 1;

    /**
     * Probes internet reachability off the main thread and reports a boolean to a MyInterface on
     * the main thread.
     */
    public class AsyncConnectTask extends AsyncTask<Void, Void, Boolean> {
        private MyInterface mListener;
        public AsyncConnectTask(MyInterface listener) {
            mListener = listener;
        }

        protected Boolean doInBackground(Void... param) {
            boolean reachable = false;
            // When Utils.isNetConnected reports false, no request is made and the result is false.
            if (Utils.isNetConnected(context)) {
                try {
                    HttpURLConnection urlc = (HttpURLConnection)
                            (new URL("http://www.google.com")
                                    .openConnection());
                    urlc.setRequestProperty("User-Agent", "Test");
                    urlc.setRequestProperty("Connection", "close");
                    // Only the connect phase is bounded, at 1.5 seconds. Reachable means exactly
                    // an HTTP 200 response, so a redirect or any other status counts as
                    // unreachable.
                    urlc.setConnectTimeout(1500);
                    urlc.connect();
                    reachable = (urlc.getResponseCode() == 200);
                } catch (IOException e) {
                }
                // Any IOException leaves reachable false, so network errors are reported as
                // unreachable rather than thrown.
                return reachable;
            }
            return false;
        }
        /**
         * Runs on the main thread, so the listener may touch views and dialogs directly.
         */
        protected void onPostExecute(Boolean result) {
            if (mListener != null) {
                mListener.myMethod(result);
            }
        }
    }

    /**
     * Starts a connectivity watchdog: the runnable launches one AsyncConnectTask and reposts
     * itself every 1000 ms until it is removed from timerHandler. The first probe fires at once,
     * because run is called directly rather than posted. myDialog, progressBar and type must be
     * set before the first call, because the callback dereferences them.
     */
    private void runthread1() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // execute() uses AsyncTask's serial executor, so when a probe outlasts the
                        // one-second period, later probes queue behind it.
                        new AsyncConnectTask(new MyInterface() {
                            @Override
                            public void myMethod(boolean result) {
                                if (result) {
                                    if (myDialog.isShowing()) {
                                        myDialog.dismiss();
                                    }
                                } else {
                                    // The isShowing guard makes the teardown run once per outage.
                                    // The first failed probe stops the role's timer and shows the
                                    // dialog; later failures do nothing until a successful probe
                                    // dismisses it.
                                    if (!myDialog.isShowing()) {

                                        // Host and guest each own a separate turn-timer handler;
                                        // progressBar is reset and hidden only when that role's
                                        // handler exists.
                                        if (type.equals("host")) {
                                            if (handlersk != null) {
                                                progressBar.setProgress(0);
                                                progressBar.setVisibility(View.INVISIBLE);
                                                handlersk.removeCallbacksAndMessages(null);
                                            }
                                        }
                                        if (type.equals("guest")) {
                                            if (handlersk1 != null) {
                                                progressBar.setProgress(0);
                                                progressBar.setVisibility(View.INVISIBLE);
                                                handlersk1.removeCallbacksAndMessages(null);
                                            }
                                        }
                                        myDialog.show();
                                    }
                                }
                            }
                        }).execute();
                    }
                });

                // The repost happens right after the probe is posted, so probes start about once
                // per second however long each one takes.
                timerHandler.postDelayed(this, 1000);
            }
        };
        /* Last thing you want to do is actually run it! */
        timerRunnable.run();
    }//runthread1()


    /**
     * Replaces the default back action with a confirmation that cannot be cancelled by touching
     * outside; only Yes ends the match, declaring the other player the forfeit winner.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to quit the game? ");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // A guest leaving gives the win to team1ID and p1name; a host leaving gives it to
                // team2ID and p2name. Any other type value just closes the dialog.
                if (type.equals("guest")) {
                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name);
                } else if (type.equals("host")) {
                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name);
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton is called after show() because AlertDialog buttons are not created until the
        // dialog is shown.
        final Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(getResources().getColor(R.color.red));
        final Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        neutralButton.setTextColor(getResources().getColor(R.color.colorPrimary));

    } //onbackPress()

    public void removeanimationbackground() {
    }

}
