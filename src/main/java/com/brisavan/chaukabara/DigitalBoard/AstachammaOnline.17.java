/*
 * Runs the online two-player board for one match, with a host device playing the black pawns and
 * the turn indicator turn1, and a guest device playing the red pawns and turn2, kept in step
 * through Firebase Realtime Database references. rollstrikechanging decides, after each roll or
 * move, whether the current side rolls again or the turn passes, and starts a countdown that gives
 * the turn away if no roll arrives. done reads the stored pawn positions and animates any pawn
 * whose position changed. removemovedpawnrolls runs after a move: it resets strike counts, checks
 * the win and draw rules, and consumes the roll that was used. The shared fields rollbutoncheck (1
 * = host side, 2 = guest side), movevalue and Strikevalue carry the turn state between these
 * methods.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import java.util.ArrayList;

/**
 * Each device runs the same activity, and its type field decides which half of the UI it drives,
 * so every turn change enables or disables the buttons according to whether this device is the
 * host or the guest.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Circular countdown shown while a side may roll again; it is reset to 0 and restarted on each
     * roll-again so its length matches the Rolltimer delay of the posted callback.
     */
    CircularTimerView progressBar;


    /**
     * Hold the delayed callbacks that pass the turn when the roll timer expires: handlersk for the
     * host side and handlersk1 for the guest side. A new Handler is created each time.
     */
    Handler handlersk, handlersk1;
    Button unselect, unselect1;
    /**
     * Pawn buttons whose tags hold board positions as integers; done maps black1..black4 to
     * pawn1..pawn4 and Red1..Red4 to pawn5..pawn8, and removemovedpawnrolls parses these tags for
     * the win rules.
     */
    Button Red4, Red3, Red2, Red1, black4, black3, black2, black1;
    Button but, but1;

    DatabaseReference redstrikeonline, blackStrikeonline;
    /**
     * checkchanges is always written "1" or "2" to publish which side acts next; player1rollnumber
     * and player2rollnumber hold that side's pending rolls as a comma-joined string, or "" when
     * cleared.
     */
    DatabaseReference mainPlatRef, checkchanges, player1rollnumber, player2rollnumber;
    /**
     * Set to "1" only when removemovedpawnrolls detects a draw.
     */
    DatabaseReference drawingmatch;

    /**
     * Receive turn1count and turn2count as strings each time a side's roll timer runs out without
     * a roll.
     */
    DatabaseReference player1turn, player2turn;

    TextView blackstriketext, redstriketext;
    TextView showcountllayout, showcountllayout1;

    /**
     * Rolls still waiting to be spent by the current side, as strings; rollstrikechanging treats
     * an empty list as "nothing left to move".
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Rolls already spent by an automatic move; removemovedpawnrolls removes matching entries from
     * movevalue and then clears this list.
     */
    ArrayList<String> automovevalue = new ArrayList<>();
    /**
     * Pairs of layout and roll used to find which pending roll a manual move used; cleared after
     * every move.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * The timer callbacks act only while the matching value is 0, so a nonzero value stops the
     * turn from being handed over automatically.
     */
    int striketeststrike = 0;
    int striketestdtrike1 = 0;
    int turn1count = 0;
    int turn2count = 0;
    /**
     * Set to 1 when the last move was automatic for the host (autopawn) or the guest (autopawn1);
     * removemovedpawnrolls resets it after using it.
     */
    int autopawn = 0, autopawn1 = 0;
    /**
     * Whose turn it is: 1 for the host side (but, turn1, player1rollnumber), 2 for the guest side
     * (but1, turn2, player2rollnumber).
     */
    int rollbutoncheck = 1;
    /**
     * Nonzero means the side that just acted earns another roll; rollstrikechanging resets it to 0
     * whenever it grants that roll.
     */
    int Strikevalue = 0;

    TextView turn1, turn2;
    /**
     * Incremented each time the turn passes from the host side (blacidss) or from the guest side
     * (redidss).
     */
    int blacidss = 1;
    int redidss = 1;
    int redstrike = 0;
    /**
     * Counts published to redstrikeonline and blackStrikeonline; the win rules compare them with
     * 0.
     */
    int blackstrike = 0;

    String checkrandomstrp1 = "";
    String checkrandomstrp2 = "";


    /**
     * Either "host" or "guest"; compared with equals in every turn change, so it must be set
     * before any of these methods run.
     */
    String type;






    /**
     * Chooses the next actor from two inputs: whether rolls are still pending (movevalue) and
     * whether an extra roll was earned (Strikevalue). With no rolls pending, Strikevalue 0 passes
     * the turn to the other side, and nonzero lets the same side roll again under a timer. With
     * rolls still pending, only Strikevalue 1 grants a roll-again and any other value changes
     * nothing. Each branch publishes the next side to checkchanges and sets this device's buttons
     * according to type.
     */
    public void rollstrikechanging() {

        if (movevalue.size()==0) {

            if (rollbutoncheck==1){


                // No extra roll earned, so the host side's turn ends here.
                if (Strikevalue == 0) {

                    removeanimationbackground();


                    // rollbutoncheck is 1 inside this branch, so this always writes "2", naming
                    // the guest side as next.
                    if (rollbutoncheck == 2) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }



                    // Only the guest device enables but1; the host device shows it disabled in a
                    // different colour.
                    if (type.equals("guest")){
                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn2.startAnimation(animation);
                        but1.setEnabled(true);

                        turn2.setVisibility(View.VISIBLE);
                        turn2.setText("It's your turn!");
                        turn1.setVisibility(View.INVISIBLE);
                        but1.setTextColor(Color.parseColor("#049C38"));



                    }else {

                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#f05d21"));

                    }



                    but.setTextColor(Color.parseColor("#636363"));

                    but.clearAnimation();
                    but.setEnabled(false);


                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";
                    turn1.setText("");
                    turn2.setText("");
                    // From now on rollbutoncheck 2 sends later calls into the guest-side branches
                    // and makes reaarangingyellowcirclecountvalues write to player2rollnumber.
                    rollbutoncheck = 2;
                    blacidss++;


                }

                else{
                    // The extra roll is used up now, so a later call with no new strike and no
                    // pending rolls passes the turn instead of granting another roll.
                    Strikevalue = 0;

                    // rollbutoncheck is still 1, so this writes "1" and the host side keeps the
                    // turn.
                    if (rollbutoncheck == 1) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }


                    // Only the host device can press but for the extra roll; the guest device just
                    // sees it disabled.
                    if (type.equals("host")){
                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn1.startAnimation(animation);
                        but.setEnabled(true);

                        turn1.setVisibility(View.VISIBLE);
                        turn1.setText("Roll Again!");
                        turn2.setVisibility(View.INVISIBLE);

                    }else {
                        but.setEnabled(false);


                    }




                    but.setTextColor(Color.parseColor("#2e9e00"));

                    but1.setEnabled(false);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();



                    // Restarted together with the callback below so that the visible countdown and
                    // the hand-over happen at the same moment.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressBar.startTimer();

                    // when the roll timer runs out without a roll, the turn passes on
                    handlersk = new Handler();
                    // The delay is Rolltimer seconds converted to milliseconds, for example "30"
                    // gives 30000 ms; Integer.parseInt throws if Rolltimer is not a whole number.
                    handlersk.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again when the callback fires, so if the turn already moved
                            // to the guest side (rollbutoncheck 2) the expired timer does nothing.
                            if (rollbutoncheck==1){
                                if (type.equals("host")){
                                    // Only while striketeststrike is 0 does the timeout clear the
                                    // host's pending rolls, publish "2" and bump turn1count,
                                    // handing the turn to the guest.
                                    if (striketeststrike==0){
                                        player1rollnumber.setValue("");
                                        checkchanges.setValue("2");

                                        turn1count = turn1count + 1;
                                        movevalue.clear();
                                        player1turn.setValue("" + turn1count);

                                    }
                                }

                            }

                        }
                    }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);


                }



            }else{

                // Guest side finished with no extra roll, so the turn returns to the host side.
                if (Strikevalue == 0) {


                    removeanimationbackground();



                    // rollbutoncheck is 2 here, so this writes "1", naming the host side as next.
                    if (rollbutoncheck == 2) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }








                    // Flipped before the UI updates so that later calls on this device already
                    // treat the host side as active.
                    rollbutoncheck = 1;

                    if (type.equals("host")){

                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn1.startAnimation(animation);
                        but.setEnabled(true);

                        turn1.setVisibility(View.VISIBLE);
                        turn1.setText("It's your turn!");
                        turn2.setVisibility(View.INVISIBLE);

                    }else {
                        but.setEnabled(false);



                    }


                    but.setTextColor(Color.parseColor("#2e9e00"));

                    but1.setEnabled(false);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();


                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";
                    turn1.setText("");
                    turn2.setText("");

                    // Counts a completed guest-side turn, mirroring blacidss for the host side.
                    redidss++;

                }else{

                    // Guest side earned another roll; the flag is consumed as in the host-side
                    // branch.
                    Strikevalue = 0;

                    removeanimationbackground();



                    // rollbutoncheck is 2 here, so this writes "2" and the guest side keeps the
                    // turn.
                    if (rollbutoncheck == 1) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }





                    if (type.equals("guest")){

                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn2.startAnimation(animation);
                        but1.setEnabled(true);

                        turn2.setVisibility(View.VISIBLE);
                        turn2.setText("Roll Again!");
                        turn1.setVisibility(View.INVISIBLE);
                        but1.setTextColor(Color.parseColor("#049C38"));



                    }else {

                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#f05d21"));

                    }



                    but.clearAnimation();
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);


                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressBar.startTimer();

                    handlersk1 = new Handler();
                    // Guest-side counterpart of the host timeout; the callback clears
                    // player2rollnumber, publishes "1" and increments turn2count.
                    handlersk1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Acts only while it is still the guest side's turn and
                            // striketestdtrike1 is 0, so a stale callback after the turn has moved
                            // does nothing.
                            if (rollbutoncheck==2){
                                if (type.equals("guest")){
                                    if (striketestdtrike1==0){
                                        player2rollnumber.setValue("");
                                        movevalue.clear();
                                        checkchanges.setValue("1");

                                        turn2count = turn2count + 1;
                                        player2turn.setValue("" + turn2count);
                                    }
                                }


                            }
                        }
                    }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);


                }


            }



        } else {
            // Rolls are still pending here; only Strikevalue exactly 1 gives a roll-again, and any
            // other value leaves the turn and UI as they are.
            if (Strikevalue == 1) {
                if (rollbutoncheck == 1) {

                    falseee();
                    removeanimationbackground();



                    // Always writes "1" because this branch runs only when rollbutoncheck is 1.
                    if (rollbutoncheck == 1) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }
                    Strikevalue = 0;


                    if (type.equals("host")){
                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn1.startAnimation(animation);
                        but.setEnabled(true);

                        turn1.setVisibility(View.VISIBLE);
                        turn1.setText("Roll Again!");
                        turn2.setVisibility(View.INVISIBLE);

                    }else {
                        but.setEnabled(false);


                    }







                    but.setTextColor(Color.parseColor("#2e9e00"));

                    but1.setEnabled(false);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();

                    but1.setEnabled(false);


                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressBar.startTimer();

                    // Same host timeout as above; when it fires it also drops the rolls still
                    // pending in movevalue.
                    handlersk = new Handler();
                    handlersk.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rollbutoncheck==1){
                                if (type.equals("host")){
                                    if (striketeststrike==0){
                                        player1rollnumber.setValue("");
                                        checkchanges.setValue("2");

                                        turn1count = turn1count + 1;
                                        movevalue.clear();
                                        player1turn.setValue("" + turn1count);

                                    }
                                }

                            }

                        }
                    }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);

                } else {


                    falseee();
                    removeanimationbackground();

                    // Reset before publishing so that a repeated call without a new strike does
                    // not grant a second extra roll.
                    Strikevalue = 0;


                    // rollbutoncheck is not 1 in this branch, so this takes the else path and
                    // writes "2".
                    if (rollbutoncheck == 1) {
                        checkchanges.setValue("1");
                    } else {
                        checkchanges.setValue("2");
                    }



                    if (type.equals("guest")){
                        Animation animation = new AlphaAnimation((float) 0.0, 1);
                        animation.setDuration(400);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        turn2.startAnimation(animation);
                        but1.setEnabled(true);

                        turn2.setVisibility(View.VISIBLE);
                        turn2.setText("Roll Again!");
                        turn1.setVisibility(View.INVISIBLE);
                        but1.setTextColor(Color.parseColor("#049C38"));




                    }else {

                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#f05d21"));

                    }

                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);

                    but.clearAnimation();

                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    progressBar.startTimer();

                    // Guest timeout for a roll-again granted while rolls were still pending; like
                    // the host version it clears movevalue when it fires.
                    handlersk1 = new Handler();
                    handlersk1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rollbutoncheck==2){
                                if (type.equals("guest")){
                                    if (striketestdtrike1==0){
                                        player2rollnumber.setValue("");
                                        movevalue.clear();
                                        checkchanges.setValue("1");

                                        turn2count = turn2count + 1;
                                        player2turn.setValue("" + turn2count);
                                    }
                                }


                            }
                        }
                    }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);

                }

            }


        }


    }

    /**
     * Loads all eight pawn positions once (a single-value read, not a live listener) and, on the
     * main thread callback, updates each pawn button's tag, calling centerinparentmathoddone only
     * for pawns whose stored position differs from the tag they had.
     */
    private void done() {
        // reads the stored pawn positions and moves every pawn whose position changed
        mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String pw1 = dataSnapshot.child("pawn1").getValue(String.class);
                String pw2 = dataSnapshot.child("pawn2").getValue(String.class);
                String pw3 = dataSnapshot.child("pawn3").getValue(String.class);
                String pw4 = dataSnapshot.child("pawn4").getValue(String.class);

                String pw5 = dataSnapshot.child("pawn5").getValue(String.class);
                String pw6 = dataSnapshot.child("pawn6").getValue(String.class);
                String pw7 = dataSnapshot.child("pawn7").getValue(String.class);
                String pw8 = dataSnapshot.child("pawn8").getValue(String.class);



                    // Only pw1 is checked for null or empty; pw2 to pw8 go straight to
                    // Integer.parseInt, so each must be a numeric string or parsing throws.
                    if (pw1 != null) {
                        if (!pw1.isEmpty()) {
                            for (int i = 1; i <= 8; i++) {


                                Button passedbutton = null;
                                String tag = "0";

                                // Index 1..4 maps to black1..black4 and 5..8 to Red1..Red4,
                                // matching children pawn1..pawn8 in that order.
                                if (i == 1) {
                                    passedbutton = black1;
                                    tag = pw1;
                                } else if (i == 2) {
                                    passedbutton = black2;
                                    tag = pw2;
                                } else if (i == 3) {
                                    passedbutton = black3;
                                    tag = pw3;
                                } else if (i == 4) {
                                    passedbutton = black4;
                                    tag = pw4;
                                } else if (i == 5) {
                                    passedbutton = Red1;
                                    tag = pw5;
                                } else if (i == 6) {
                                    passedbutton = Red2;
                                    tag = pw6;
                                } else if (i == 7) {
                                    passedbutton = Red3;
                                    tag = pw7;
                                } else if (i == 8) {
                                    passedbutton = Red4;
                                    tag = pw8;
                                }


                                if (passedbutton != null) {

                                    // The old tag is read before it is overwritten, so
                                    // centerinparentmathoddone receives the pawn's previous
                                    // position as ls.
                                    String ls = passedbutton.getTag().toString();
                                    Log.e("ls", ls);

                                    // The tag is stored as an Integer; toString on it later gives
                                    // the plain decimal, which the string comparison below and
                                    // removemovedpawnrolls rely on.
                                    passedbutton.setTag(Integer.parseInt(tag));

                                    Log.e("ls1", tag);
                                    // Pawns whose position is unchanged are skipped, so only moved
                                    // pawns are animated; for example ls "5" and tag "9" triggers
                                    // a move, while "9" and "9" does not.
                                    if (!ls.equals(tag)) {

                                        centerinparentmathoddone(passedbutton, ls);

                                    }


                                }


                            }
                        }
                    }

                }


            // On a cancelled read nothing is updated, so the buttons keep their previous tags.
            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });

    }



    /**
     * Publishes the current side's pending rolls in two forms: a display string for the side's
     * count label and a comma-joined string for the database.
     */
    public void  reaarangingyellowcirclecountvalues(){

        String movestraws = "";
        // Each roll is followed by two spaces, for example ["3","4"] gives "3  4  ".
        for (int i = 0; i < movevalue.size(); i++) {
            movestraws = movestraws + movevalue.get(i) + "  ";
        }


        int a2 = 0;
        String positivesendvalues = "";

        String sendvalue = "";

        // Commas go only between entries: ["3","4"] gives "3,4", ["6"] gives "6", and an empty
        // list leaves "", which clears the stored rolls.
        for (int i = 0; i < movevalue.size(); i++) {
            a2++;

            if (movevalue.size() == 1) {
                sendvalue = movevalue.get(i);
            } else if (a2 == movevalue.size()) {


                sendvalue = sendvalue + movevalue.get(i);
            } else {


                sendvalue = sendvalue + movevalue.get(i) + ",";
            }

        }
        positivesendvalues = sendvalue;


        // Any rollbutoncheck other than 1 or 2 writes nothing.
        if (rollbutoncheck == 1)
        {
            showcountllayout.setText(movestraws);
            player1rollnumber.setValue(positivesendvalues);
        } else if (rollbutoncheck == 2) {
            showcountllayout1.setText(movestraws);
            player2rollnumber.setValue(positivesendvalues);
        }

    }




    /**
     * Runs after a pawn has moved, and the order of its steps matters: it updates strike counts
     * from the pawn tags, runs the win and draw rules on those counts, and only then removes the
     * roll the move used from movevalue. layout is the board cell that was moved to and is matched
     * against the OnlineAstabean entries.
     */
    public void removemovedpawnrolls(RelativeLayout layout) {

        truee();

        setTagtozero();
        unselect.setVisibility(View.GONE);
        unselect1.setVisibility(View.GONE);

        // When all four black tags equal "1", blackstrike is reset to 0 and published; red is
        // handled the same way below.
        if (black1.getTag().toString().equals("1") && black2.getTag().toString().equals("1") && black3.getTag().toString().equals("1") && black4.getTag().toString().equals("1")) {
            blackstrike = 0;
            blackStrikeonline.setValue("" + blackstrike);
            blackstriketext.setText("" + blackstrike);
        }


        if (Red1.getTag().toString().equals("1") && Red2.getTag().toString().equals("1") && Red3.getTag().toString().equals("1") && Red4.getTag().toString().equals("1")) {
            redstrike = 0;

            redstrikeonline.setValue("" + redstrike);
            redstriketext.setText("" + redstrike);

        }


        // The rules are tried in order and only the first match opens a dialog: all four pawns of
        // one colour at 17 or more while the other side's strike is 0 wins first. Then, with all
        // eight pawns at 9 or more, exactly one zero strike count decides the winner, and both
        // zero is a draw.
        if (Integer.parseInt(black1.getTag().toString()) >= 17 && Integer.parseInt(black2.getTag().toString()) >= 17 && Integer.parseInt(black3.getTag().toString()) >= 17 && Integer.parseInt(black4.getTag().toString()) >= 17
                && redstrike == 0) {

                // Team 1 (black, the p1name side) is declared the winner.
                finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name);

        } else if (Integer.parseInt(Red1.getTag().toString()) >= 17 && Integer.parseInt(Red2.getTag().toString()) >= 17 && Integer.parseInt(Red3.getTag().toString()) >= 17 && Integer.parseInt(Red4.getTag().toString()) >= 17
                && blackstrike == 0) {

                // The mirror rule: all red pawns at 17 or more while blackstrike is 0 gives team 2
                // the win.
                finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name);

        }


        else if (Integer.parseInt(black1.getTag().toString()) >= 9 && Integer.parseInt(black2.getTag().toString()) >= 9 && Integer.parseInt(black3.getTag().toString()) >= 9 && Integer.parseInt(black4.getTag().toString()) >= 9
                && Integer.parseInt(Red1.getTag().toString()) >= 9 && Integer.parseInt(Red2.getTag().toString()) >= 9 && Integer.parseInt(Red3.getTag().toString()) >= 9 && Integer.parseInt(Red4.getTag().toString()) >= 9
                && redstrike == 0 && blackstrike > 0) {

                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name);

        }

        else if (Integer.parseInt(black1.getTag().toString()) >= 9 && Integer.parseInt(black2.getTag().toString()) >= 9 && Integer.parseInt(black3.getTag().toString()) >= 9 && Integer.parseInt(black4.getTag().toString()) >= 9
                && Integer.parseInt(Red1.getTag().toString()) >= 9 && Integer.parseInt(Red2.getTag().toString()) >= 9 && Integer.parseInt(Red3.getTag().toString()) >= 9 && Integer.parseInt(Red4.getTag().toString()) >= 9
                && redstrike > 0 && blackstrike == 0) {

                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name);

        }


        else if (Integer.parseInt(black1.getTag().toString()) >= 9 && Integer.parseInt(black2.getTag().toString()) >= 9 && Integer.parseInt(black3.getTag().toString()) >= 9 && Integer.parseInt(black4.getTag().toString()) >= 9
                && Integer.parseInt(Red1.getTag().toString()) >= 9 && Integer.parseInt(Red2.getTag().toString()) >= 9 && Integer.parseInt(Red3.getTag().toString()) >= 9 && Integer.parseInt(Red4.getTag().toString()) >= 9
                && redstrike == 0 && blackstrike == 0) {
                    // The draw is published before the dialog opens, and the dialog gets an empty
                    // team ID because there is no winner.
                    drawingmatch.setValue("1");
                    finaldialog("","Match is drawn between "+ AstachammaStartMatch.p1name + " and " + AstachammaStartMatch.p2name);

        }

        // Iterates over a copy because this.layout may be cleared inside the loop below; the
        // parameter layout hides the field, so the field is reached through this.
        ArrayList<OnlineAstabean> layoutlist = new ArrayList<OnlineAstabean>();
        layoutlist.addAll(this.layout);


        for (int r = 0; r < movevalue.size(); r++) {
            int rollvalue = Integer.valueOf(movevalue.get(r));



        }



        // After an automatic host move, each spent roll removes one equal entry from movevalue;
        // for example, pending ["4","4","8"] with automovevalue ["4"] leaves ["4","8"].
        if (autopawn==1 && rollbutoncheck==1){

                for (int i = 0; i < automovevalue.size(); i++) {
                    for (int r = 0; r < movevalue.size(); r++) {
                        if (automovevalue.get(i).equals(movevalue.get(r))) {

                            // The break limits each automovevalue entry to removing one matching
                            // roll.
                            movevalue.remove(r);

                            break;
                        }
                    }
                }
                automovevalue.clear();
                autopawn=0;

                this.layout.clear();




        }else if (autopawn1==1 && rollbutoncheck==2){

                // Guest-side automatic move. There is no break here, so the scan continues after a
                // removal: pending ["4","2","4"] with automovevalue ["4"] loses both 4s and leaves
                // ["2"].
                for (int i = 0; i < automovevalue.size(); i++) {
                    for (int r = 0; r < movevalue.size(); r++) {
                        if (automovevalue.get(i).equals(movevalue.get(r))) {

                            movevalue.remove(r);

                        }
                    }
                }
                automovevalue.clear();
                this.layout.clear();
                autopawn1=0;



        }

        else {

            // Manual move: the entry whose layout is the same object as the moved-to layout (==
            // comparison) gives the roll that was used.
            for (int l = 0; l < layoutlist.size(); l++) {
                if (layoutlist.get(l).getLayout() == layout) {

                    boolean removed = false;
                    // Removes only the first pending roll equal to that entry's roll, so with
                    // ["3","3"] and roll "3" one "3" remains.
                    for (int c = 0; c < movevalue.size(); c++) {
                        if (layoutlist.get(l).getRoll().equals(movevalue.get(c))) {
                            movevalue.remove(c);
                            removed = true;
                            break;
                        }

                    }

                    // the moved pawn's roll is not among the pending rolls: drop them all
                    if (!removed) {
                        movevalue.clear();
                        this.layout.clear();
                    }
                    // Stops after the first matching layout entry, so at most one roll is consumed
                    // per move.
                    break;

                }

            }

            // Always cleared so that entries from this move cannot match the next move.
            this.layout.clear();






        }




        // Joins the remaining rolls with commas, using "0" as the start value: ["3","5"] gives
        // "3,5" and an empty list leaves "0". The result is only logged here, not written to the
        // database.
        String positivesendvalues = "0";
        for (int o = 0; o < movevalue.size(); o++) {
            if (positivesendvalues.equals("0")) {
                positivesendvalues = movevalue.get(o);
            } else {
                positivesendvalues = positivesendvalues + "," + movevalue.get(o);
            }
        }

        if (!positivesendvalues.isEmpty()) {
            Log.e("pw2movevalue" + type, "" + movevalue.size());

        }


    }



}
