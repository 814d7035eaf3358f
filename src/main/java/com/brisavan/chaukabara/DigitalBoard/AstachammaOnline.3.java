/*
 * Keeps one online two-player board match in step through the Firebase Realtime Database. Each
 * method attaches a listener to one shared node and copies its string value into fields and views
 * on this device. Both devices run the same code, told apart by type being "host" or "guest". A
 * trigger under Autoroll hands the turn to player 1 or 2 and starts a countdown, and if that
 * player does not roll in time, its own device writes a missed turn to player1turn or player2turn.
 * The turn listeners then fill circles, or end the match after more than three misses. The
 * DatabaseReference fields must be assigned before any of these methods runs, because each method
 * uses its field at once.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import java.util.Map;
import java.util.Set;

/**
 * Match screen whose listener methods share the counters and views declared below.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Nodes for the red strike count, the red and black goal counts, the turn trigger read by
     * autorollmethod, and the comma-separated roll values read alongside that trigger.
     */
    DatabaseReference redstrikeonline,redgoalonline,blackgoalonline ,Autoroll , Autorollvalue;
    FirebaseDatabase database;

    /**
     * mainPlatRef holds the deletePlayer1 and deletePlayer2 flags, roomlistref maps keys to match
     * ids, and randomref holds the match itself under matchId.
     */
    DatabaseReference mainPlatRef,roomlistref, randomref;

    /**
     * showcountllayout1 shows player 1's rolls and showcountllayout shows player 2's; both are
     * cleared 300 ms after a turn begins.
     */
    TextView showcountllayout,showcountllayout1;

    CircularTimerView progressBar;

    /**
     * Missed-turn counters and roll numbers kept as decimal strings; a timed-out turn clears that
     * player's roll number node.
     */
    DatabaseReference player1rollnumber ,player2rollnumber,player1turn,player2turn;

/**
 * Each new turn assigns a fresh Handler here, which does not cancel a runnable posted earlier, so
 * older timeouts still run and rely on the rollbutoncheck and teststrike checks.
 */
Handler handlersk,handlersk1;

    TextView redstriketext, turn1,turn2  ;
    Button p1turn1,p1turn2,p1turn3,p2turn1,p2turn2,p2turn3,but,but1  ;
    String selectedroom;
    /**
     * rollbutoncheck is 1 or 2 for the turn this device last started; teststrike and teststrike1
     * are reset to 0 when that player's turn starts, and a timeout forfeits the turn only while
     * the value is still 0.
     */
    int teststrike=0, teststrike1=0, turn1count=0,turn2count=0, rollbutoncheck=1,redstrike=0,  blackgoals=0,  redgoals=0;
    DatabaseReference checkchanges;
    /**
     * type must be exactly "host" or "guest", because every branch below compares against those
     * literals.
     */
    String type,  matchId="";
/**
 * Copy of redstrike, updated together with it in redstriks.
 */
int homestrikered=0;


    /**
     * Deletes the match's shared data only after both players have set their delete flag to the
     * string "true".
     */
    public void check(){
        // The listener stays attached, so the check runs again on every change under mainPlatRef
        // until both flags agree.
        mainPlatRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String delete1 = snapshot.child("deletePlayer1").getValue(String.class);
                String delete2 = snapshot.child("deletePlayer2").getValue(String.class);


                // A missing flag reads as null, so nothing is removed until both nodes exist.
                if (delete1 != null && delete2 != null) {
                    if (delete1.equals("true") && delete2.equals("true")) {

                        // Removes the match entry, both teams' status nodes and the match chat.
                        randomref.child(matchId).removeValue();
                        database.getReference("chaukaStatus/" + AstachammaStartMatch.team1ID).removeValue();
                        database.getReference("chaukaStatus/" + AstachammaStartMatch.team2ID).removeValue();
                        database.getReference("Chat/" + AstachammaStartMatch.matchID).removeValue();

                         /*
                             remove the room list entry that points to this match
                         */
                        if (selectedroom.equals("randomroom")) {
                            // A single read is used so that removing an entry below does not fire
                            // this listener again.
                            roomlistref.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // The room list is read as a map of key to match id, and each
                                    // value is compared as a string against matchId.
                                    for (Map.Entry<String, Object> firstEntry : ((Map<String, Object>) snapshot.getValue()).entrySet()) {
                                        if (String.valueOf(firstEntry.getValue()).equals(matchId)) {
                                            Log.e("pushhh", String.valueOf(firstEntry.getKey()));
                                            roomlistref.child(String.valueOf(firstEntry.getKey())).removeValue();
                                            // Only the first entry that points to this match is
                                            // removed.
                                            break;
                                        }
                                    }
                                }
                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {
                                }
                            });
                        }

                    }

                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }
    /**
     * Mirrors the red strike count into redstrike and homestrikered and shows it in redstriketext.
     */
    public void redstriks() {

        redstrikeonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String ratingg = snapshot.getValue(String.class);
                if (ratingg != null) {
                    // An empty string is skipped, so clearing the node keeps the last count on
                    // screen.
                    if (!ratingg.isEmpty()){
                        redstrike = Integer.parseInt(ratingg);
                        homestrikered=redstrike;
                        redstriketext.setText(String.valueOf(redstrike));
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    /**
     * Tracks player 1's missed turns. Values 1 to 3 fill indicator circles, and any value above 3
     * ends the match in player 2's favour.
     */
    public void player1turnonlinemethlod() {
        player1turn.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String turn = snapshot.getValue(String.class);
                if (turn != null) {
                    if (!turn.isEmpty()) {
                        // The counter is overwritten from the server on each change, so the local
                        // ++ in autorollmethod always starts from the shared value.
                        turn1count=Integer.parseInt(turn);
                        // For example, a fourth missed turn is written as "4", which passes this
                        // test.
                        if (turn1count>3){
                            // Only the host calls finaldialog, so the result is reported from one
                            // device.
                            if (type.equals("host")) {
                                finaldialog(AstachammaStartMatch.team2ID,AstachammaStartMatch.p2name + " won the match as " + AstachammaStartMatch.p1name + "'s turn exhausted");
                            }
                        } else {
                            // Circles fill from p1turn3 toward p1turn1. "0" matches no branch and
                            // leaves them unchanged, and nothing here ever clears a filled circle.
                            if (turn.equals("1")){
                                p1turn3.setBackgroundResource(R.drawable.blackblackcircle);
                            }else if (turn.equals("2")){
                                p1turn3.setBackgroundResource(R.drawable.blackblackcircle);
                                p1turn2.setBackgroundResource(R.drawable.blackblackcircle);
                            }else if (turn.equals("3")){
                                p1turn3.setBackgroundResource(R.drawable.blackblackcircle);
                                p1turn2.setBackgroundResource(R.drawable.blackblackcircle);
                                p1turn1.setBackgroundResource(R.drawable.blackblackcircle);
                            }
                        }

                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }
    /**
     * Same as player1turnonlinemethlod for player 2: values 1 to 3 fill the p2 circles, and any
     * value above 3 makes the host award the match to player 1.
     */
    public void player2turnonlinemethlod() {
        player2turn.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String turn = snapshot.getValue(String.class);
                if (turn != null) {
                    if (!turn.isEmpty()) {
                        turn2count=Integer.parseInt(turn);
                        // For example, "4" means player 2 has missed four turns.
                        if (turn2count>3){
                            if (type.equals("host")) {
                                finaldialog(AstachammaStartMatch.team1ID,AstachammaStartMatch.p1name + " won the match as " + AstachammaStartMatch.p2name + "'s turn exhausted");
                            }
                        } else {
                            if (turn.equals("1")){
                                p2turn3.setBackgroundResource(R.drawable.blackblackcircle);
                            }else if (turn.equals("2")){
                                p2turn3.setBackgroundResource(R.drawable.blackblackcircle);
                                p2turn2.setBackgroundResource(R.drawable.blackblackcircle);
                            }else if (turn.equals("3")){
                                p2turn3.setBackgroundResource(R.drawable.blackblackcircle);
                                p2turn2.setBackgroundResource(R.drawable.blackblackcircle);
                                p2turn1.setBackgroundResource(R.drawable.blackblackcircle);
                            }
                        }

                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    /**
     * Keeps redgoals equal to the shared red goal count and ignores null or empty values.
     */
    public void redgoallonlinemethlod() {

        redgoalonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String ratingg = snapshot.getValue(String.class);
                if (ratingg != null) {
                    if (!ratingg.isEmpty()){
                        redgoals = Integer.parseInt(ratingg);

                    }
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }
    /**
     * Keeps blackgoals equal to the shared black goal count and ignores null or empty values.
     */
    public void blackgoallonlinemethlod() {

        blackgoalonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String ratingg = snapshot.getValue(String.class);
                if (ratingg != null) {
                    if (!ratingg.isEmpty()){
                        blackgoals = Integer.parseInt(ratingg);

                    }
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    /**
     * Starts a turn whenever a non-empty trigger is written to Autoroll: "1" gives the turn to
     * player 1 (host) and "2" to player 2 (guest).
     */
    public void autorollmethod() {

        Autoroll.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                String  roletype= snapshot.getValue(String.class);

                if (roletype!= null) {

                    // Empty values are ignored, which matters because each handled trigger writes
                    // "" back to Autoroll and fires this listener again.
                    if (!roletype.isEmpty()){
                        // The roll values are read once, at the moment each trigger arrives.
                        Autorollvalue.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String rollvalue = snapshot.getValue(String.class);
                                String counttext="";
                                // Player 1's branch. The roll list goes into showcountllayout1.
                                if (roletype!=null&&roletype.equals("1")){
                                    // For example, "2,4,1" becomes the text "2  4  1  ", and the
                                    // view is set after each part, so it ends with the full text.
                                    String[] rollnumber = rollvalue.split(",");
                                    for(int i=0; i<rollnumber.length ;i++){
                                        counttext = counttext+ rollnumber[i]+"  ";
                                        showcountllayout1.setText(counttext);
                                    }

                                    // The turn switch runs 300 ms later, after the rolls have been
                                    // shown.
                                    new Handler().postDelayed(new Runnable() {

                                        public void run() {

                                            // Only the host's own roll button is enabled; on the
                                            // guest the same button is disabled and shown in the
                                            // waiting style.
                                            if (type.equals("host")) {
                                                Animation animation = new AlphaAnimation(0, 1);
                                                animation.setDuration(400);
                                                animation.setStartOffset(20);
                                                animation.setRepeatMode(Animation.REVERSE);
                                                animation.setRepeatCount(Animation.INFINITE);
                                                turn1.startAnimation(animation);
                                                but.setEnabled(true);
                                                but.setBackgroundResource(R.drawable.rollblack);
                                                turn1.setVisibility(View.VISIBLE);
                                                turn1.setText("It's your turn!");
                                                turn2.setVisibility(View.INVISIBLE);
                                                but.setTextColor(Color.parseColor("#2e9e00"));
                                            } else {
                                                but.setBackgroundResource(R.drawable.rollredcirl);
                                                but.setEnabled(false);
                                                but.setTextColor(Color.parseColor("#f05d21"));
                                            }

                                            // The other player's button is disabled on both
                                            // devices, and teststrike is reset so a new timeout
                                            // can forfeit this turn.
                                            but1.setEnabled(false);
                                            teststrike = 0;
                                            but1.setBackgroundResource(R.drawable.rollblack);
                                            but1.setTextColor(Color.parseColor("#636363"));
                                            // Marks player 1's turn; a player 2 timeout still
                                            // pending then finds rollbutoncheck is not 2 and does
                                            // nothing.
                                            rollbutoncheck = 1;
                                            if (type.equals("guest")) {

                                                progressBar.setVisibility(View.INVISIBLE);
                                            }

                                            // The countdown is shown only on the device whose
                                            // player must roll.
                                            if (type.equals("host")) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                progressBar.setProgress(0);
                                                progressBar.startTimer();
                                            }


                                            // the host loses a turn if it does not roll before the timer ends
                                            handlersk = new Handler();
                                            // Fires after Rolltimer seconds; for example, "15"
                                            // gives a delay of 15000 ms.
                                            handlersk.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The turn is forfeited only if it is still player
                                                    // 1's turn on the host and teststrike is still 0.
                                                    if (rollbutoncheck == 1 && type.equals("host")) {
                                                        if (teststrike == 0) {

                                                            // Clears the roll, writes "2" to checkchanges, then
                                                            // writes the incremented count. If turn1count was 3,
                                                            // "4" is written and the player1turn listener ends
                                                            // the match.
                                                            player1rollnumber.setValue("");
                                                            checkchanges.setValue("2");
                                                            turn1count++;
                                                            player1turn.setValue(String.valueOf(turn1count));

                                                        }
                                                    }


                                                }
                                            }, (Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000));
                                            // Clearing the roll text runs inside the delayed
                                            // runnable, right after the timeout is scheduled.
                                            showcountllayout1.setText("");
                                        }
                                    }, 300);

                                    // Resets the trigger at once, before the delayed runnable
                                    // runs, so the same value written again will fire the
                                    // listener.
                                    Autoroll.setValue("");
                                }else if  (roletype!=null&&roletype.equals("2")){

                                    // Player 2's branch. It mirrors branch "1" with the buttons,
                                    // timer and counters swapped, and shows the rolls in
                                    // showcountllayout.
                                    String[] rollnumber = rollvalue.split(",");
                                    for(int i=0; i<rollnumber.length ;i++){
                                        counttext = counttext+ rollnumber[i]+"  ";
                                        showcountllayout.setText(counttext);
                                    }



                                    new Handler().postDelayed(new Runnable() {

                                        public void run() {
                                            // Only the guest's own roll button is enabled; on the
                                            // host it is disabled and shown in the waiting style.
                                            if (type.equals("guest")) {
                                                Animation animation = new AlphaAnimation(0, 1);
                                                animation.setDuration(400);
                                                animation.setStartOffset(20);
                                                animation.setRepeatMode(Animation.REVERSE);
                                                animation.setRepeatCount(Animation.INFINITE);
                                                turn2.startAnimation(animation);
                                                but1.setEnabled(true);
                                                but1.setBackgroundResource(R.drawable.rollblack);
                                                turn2.setVisibility(View.VISIBLE);
                                                turn2.setText("It's your turn!");
                                                turn1.setVisibility(View.INVISIBLE);
                                                but1.setTextColor(Color.parseColor("#049C38"));
                                            } else {

                                                but1.setEnabled(false);

                                                but1.setBackgroundResource(R.drawable.rollredcirl);
                                                but1.setTextColor(Color.parseColor("#f05d21"));
                                            }

                                            but.setBackgroundResource(R.drawable.rollblack);
                                            but.setTextColor(Color.parseColor("#636363"));

                                            // Resets teststrike1 so this turn's timeout can
                                            // forfeit it, and disables player 1's button on both
                                            // devices.
                                            teststrike1 = 0;
                                            but.setEnabled(false);
                                            // Marks player 2's turn; a player 1 timeout still
                                            // pending then finds rollbutoncheck is not 1 and does
                                            // nothing.
                                            rollbutoncheck = 2;
                                            if (type.equals("host")) {
                                                progressBar.setVisibility(View.INVISIBLE);
                                            }


                                            // The countdown is shown only on the guest, whose
                                            // player must roll.
                                            if (type.equals("guest")) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                progressBar.setProgress(0);
                                                progressBar.startTimer();
                                            }

                                            // the guest loses a turn if it does not roll before the timer ends
                                            handlersk1 = new Handler();
                                            // After Rolltimer seconds the guest forfeits the turn
                                            // if it has not rolled.
                                            handlersk1.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The turn is forfeited only if it is still player
                                                    // 2's turn on the guest and teststrike1 is still 0.
                                                    if (rollbutoncheck == 2 && type.equals("guest")) {
                                                        if (teststrike1 == 0) {

                                                            // Clears player 2's roll, writes "1" to
                                                            // checkchanges, then writes the incremented
                                                            // missed-turn count, which player2turnonlinemethlod
                                                            // turns into circles or a match loss.
                                                            player2rollnumber.setValue("");
                                                            checkchanges.setValue("1");
                                                            turn2count++;
                                                            player2turn.setValue(String.valueOf(turn2count));


                                                        }
                                                    }


                                                }
                                            }, (Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000));
                                            showcountllayout.setText("");
                                        }
                                    }, 300);
                                    // Resets the trigger in the same way as branch "1", so the
                                    // empty value is then ignored by the outer listener.
                                    Autoroll.setValue("");
                                }






                            }
                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });

                    }

                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });



    }

}
