/*
 * Runs one device's side of a two-player online board game on a 25-cell board. The same activity
 * acts as either "host" or "guest", and both copies stay in step through one Firebase Realtime
 * Database node keyed by the match ID. onCreate reads the role, room and match from the intent,
 * then binds every view and builds a DatabaseReference for each game field under that node. It
 * also colours pawns and tiles from saved preferences and wires the roll, chat, save, share, hint
 * and rematch buttons before registering the shared-state listeners. A roll picks one character
 * from AstachammaStartMatch.randomString, appends it to that player's roll history in the database
 * and passes it to butmethod or but1method. Turn order lives in the checkChanges value: "1" gives
 * the host the roll and "2" gives it to the guest, and a per-turn timer passes the turn on when
 * nobody rolls within AstachammaStartMatch.Rolltimer seconds.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Adapter.ChatlistAdapter;
import com.brisavan.chaukabara.DialogUtils;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.uzairiqbal.circulartimerview.CircularTimerListener;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import com.uzairiqbal.circulartimerview.TimeFormatEnum;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * Implements View.OnTouchListener because each of the 25 LinearLayouts created at the end of
 * onCreate registers this activity as its touch listener, so every touch on a board cell is
 * handled by this one object.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Static, so every instance of this activity shares the one list and it outlives any single
     * instance; onCreate only reads it, to write it to the log.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();
    /**
     * Static start stamp of the match; onCreate overwrites it with getDate() and writes the same
     * string to the match's startTime child, so local and remote start values agree.
     */
    public static String starttime = "";
    /**
     * References to the autoRoll and autoRollValue children of the match node; the rematch rebuild
     * resets both to an empty string.
     */
    DatabaseReference Autoroll, Autorollvalue;
    /**
     * The 25 board cell containers in one walking order: B1 to B16 circle the outer ring starting
     * at RL_42, B17 to B24 circle the inner ring starting at RL_31, and B25 is the centre RL_22.
     * All are disabled at startup and each gets one touch-handling LinearLayout child.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16,
            B17, B18, B19, B20, B21, B22, B23, B24, B25;
    DatabaseReference Currentplayer;
    /**
     * A second name for each of the same 25 cell objects, walking the spiral from the opposite
     * side starting at RL_02. On the outer ring R(k) is B(k+8) wrapping at 16, so R1 is B9 and R9
     * is B1. On the inner ring the shift is 4 wrapping at 8, so R17 is B21 and R21 is B17, and R25
     * and B25 are both the centre cell. Because these are aliases, not copies, any change through
     * an R name shows on the matching B name.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16,
            R17, R18, R19, R20, R21, R22, R23, R24, R25;
    /**
     * The four pawn buttons of the second side, the one rolled with but1. They start tagged 1 and
     * disabled, and take the opponent colour on the host's screen and the player's own colour on
     * the guest's screen.
     */
    Button Red1, Red2, Red3, Red4;
    ChatlistAdapter adapterchat;
    Button again;
    /**
     * The four pawn buttons of the first side, the one rolled with but. They start tagged 1 and
     * disabled, and take the player's own colour on the host's screen and the opponent colour on
     * the guest's screen.
     */
    Button black1, black2, black3, black4;
    DatabaseReference blackStrikeonline;
    /**
     * Four goal indicators that are always painted with the same pawn drawable as black1 to
     * black4.
     */
    Button blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;
    /**
     * References to player1Goal and player1RollCount under the match node; both are reset to "0"
     * when a rematch rebuilds the room.
     */
    DatabaseReference blackgoalonline, blackrollcountonline;
    TextView blackstriketext;
    /**
     * Reference to player1TotalCount, rewritten with the running blacktotalcount after every roll
     * made with but.
     */
    DatabaseReference blacktotalcountonlne;
    /**
     * Top margin of black1 as laid out at startup. It is read through a
     * RelativeLayout.LayoutParams cast, so black1 must stay a direct child of a RelativeLayout or
     * onCreate throws ClassCastException.
     */
    int blak1margin;
    //Declare Roll Btn
    Button but, but1;
    /**
     * Chat button; onCreate hides it (INVISIBLE) right after lookup, so the layout's own
     * visibility never shows.
     */
    Button chat;
    /**
     * chatonline receives outgoing chat text prefixed "1@" by the host or "2@" by the guest;
     * checkchanges is the turn switch whose listener near the end of onCreate enables the right
     * roll button.
     */
    DatabaseReference chatonline, checkchanges;
    /**
     * Set to this activity in onCreate and used for preferences, view construction and the chat
     * adapter.
     */
    Context context;
    FirebaseDatabase database;
    /**
     * References to deletePlayer1 and deletePlayer2; a rematch rebuild writes "false" to both.
     */
    DatabaseReference deleteplayer1, deleteplayer2;
    /**
     * Built as "Brand: <brand> - Model: <model> - Version: <sdk int>" from android.os.Build in
     * onCreate.
     */
    String deviceinfo;
    Button dialogBtn_okay;
    /**
     * Recreated on every chat button press, so it always points at the most recently opened chat
     * dialog.
     */
    Dialog dialogchat;
    /**
     * Shared by both save dialogs (savee and savee1); whichever opened last is what this field and
     * its cancel button refer to.
     */
    Dialog dialogx;
    /**
     * References to drawMatch, reset to "0" on rematch, and duration, reset to an empty string.
     */
    DatabaseReference drawingmatch, durationonline;
    TextView durf, end;
    /**
     * References to endGame and endTime; the rematch rebuild clears both to empty strings.
     */
    DatabaseReference endGame, endtimeonline;
    LinearLayout finallay;
    TextView goal1show, goal2show;
    ImageView goalani;
    TextView goall1, goall2;
    /**
     * handlersk holds the host's turn timeout and handlersk1 the guest's. Each is replaced by a
     * new Handler whenever checkChanges switches turn, and the matching roll button clears its
     * pending callbacks before rolling.
     */
    Handler handlersk, handlersk1;
    ImageView im1, im2, imgtrop, imgtrop1;
    /**
     * layoutN is the full-size vertical LinearLayout added inside cell BN; each starts tagged 0
     * and forwards touches to this activity.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13;
    LinearLayout layout14, layout15, layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;
    /**
     * Root board view; it gets the theme background and is what the share button turns into a
     * bitmap.
     */
    RelativeLayout ll_view_clck;
    /**
     * Points at selectedroom/matchId after onCreate, but the rematch rebuild reassigns it to the
     * randomroom path for the same match.
     */
    DatabaseReference mainPlatRef;
    TextView moves1, moves2;
    Button mutebut;
    ProgressDialog myDialog;
    /**
     * Image overlays of the 25 board tiles (box1 to box25); the theme branch in onCreate chooses
     * which drawable each one shows.
     */
    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg10;
    ShapeableImageView newimg11, newimg12, newimg13, newimg14, newimg15, newimg16, newimg17, newimg18, newimg19, newimg20;
    ShapeableImageView newimg21, newimg22, newimg23, newimg24, newimg25;
    // Pawn tags saved before a roll
    String p1, p2;


    /**
     * Order matters here. The layout must be set from the "type" extra before any findViewById,
     * the room path must be known before the references are built, and the listener-registering
     * calls near the end run only after every view and reference above exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reads the "type", "whichroom" and "matchID" extras. Only "host" and "guest" pick a
        // layout, and only "0", "1" and "2" pick a room.
        Intent i = getIntent();
        myDialog = DialogUtils.showProgressDialog(AstachammaOnline.this, "No Internet");
        type = i.getStringExtra("type");
        // The host and guest use different layouts, so the same view ids can sit in mirrored
        // places on each screen.
        if (type.equals("host")) {
            setContentView(R.layout.astaonline_game_play_another);
        } else if (type.equals("guest")) {
            setContentView(R.layout.astaonline_game_playrev);
        }
        // Room choice: "1" and "2" both use the scheduleRoom branch of the database, with "1"
        // posting results to the tourney results script and "2" to the online results script. "0"
        // uses randomroom and the online results script.
        whichroom = i.getStringExtra("whichroom");
        if (whichroom.equals("1")||whichroom.equals("2")) {
            selectedroom = "scheduleRoom";
            if (whichroom.equals("1")){
                senddataurl = "http://203.0.113.10/app/webservice/ashtachamma/submitCBTourneyResults.php";
            }else {
                senddataurl =  "http://203.0.113.10/app/webservice/ashtachamma/submitCBOnlineResults.php";
            }
        } else if (whichroom.equals("0")) {
            selectedroom = "randomroom";
            senddataurl = "http://203.0.113.10/app/webservice/ashtachamma/submitCBOnlineResults.php";
        }

        context = this;
        // prevent window from sleeping
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Example result: "Brand: acme - Model: m1 - Version: 33", with the version being the
        // numeric SDK level.
        deviceinfo = "Brand: " + Build.BRAND + " - Model: " + Build.MODEL + " - Version: " + Build.VERSION.SDK_INT;
        // ANDROID_ID of the device, kept in uuid alongside the riderID loaded from preferences.
        uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        riderID = PrefController.loadPreferences("riderID", "brisavan", AstachammaOnline.this);

        strikeresetani = findViewById(R.id.strkrstani);

        // The Volley queue is built on the application context, so it does not hold a reference to
        // this activity.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // Copies the stored "todaydate" preference into the static NewHomeScreen.Todaydate.
        NewHomeScreen.Todaydate = PrefController.loadPreferences("todaydate", "brisavan", AstachammaOnline.this);

        database = FirebaseDatabase.getInstance();

        strikeani = (ImageView) findViewById(R.id.strkani);
        goalani = (ImageView) findViewById(R.id.goalani);

        mutebut = (Button) findViewById(R.id.refbut);

        //Header
        showpawn1 = findViewById(R.id.playpawn1);
        showpawn2 = (Button) findViewById(R.id.playpawn2);
        strk1 = (TextView) findViewById(R.id.strk1);
        strk2 = (TextView) findViewById(R.id.strk2);
        goall1 = (TextView) findViewById(R.id.goal11);
        goall2 = (TextView) findViewById(R.id.goal22);

        // Both rematch labels are hidden further down, right after the progress timer is
        // configured.
        player1rematch = findViewById(R.id.playagaintext1);
        player2rematch = findViewById(R.id.playagaintext2);

        textchat=findViewById(R.id.text_message_incoming);


        // Schedule rooms ("1" and "2") hide the rematch button, so the rebuild below only runs for
        // random-room matches.
        again = findViewById(R.id.again);
        if (whichroom.equals("1")||whichroom.equals("2")){
            again.setVisibility(View.GONE);
        }
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the local rematch counter before the room is checked.
                rematching = 0;
                // One-time read of the match node under randomref (selectedroom root). The result
                // decides between just raising this player's flag and rebuilding the whole room.
                randomref.child(matchId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The room still exists, so only this side's flag is set: the host writes
                        // p1Rematch and the guest writes p2Rematch, both as the string "true".
                        if ((Map) snapshot.getValue() != null) {
                            if (type.equals("host")) {
                                p1Rematch = database.getReference("randomroom/" + matchId + "/p1Rematch");
                                p1Rematch.setValue("true");
                            } else {
                                p2Rematch = database.getReference("randomroom/" + matchId + "/p2Rematch");
                                p2Rematch.setValue("true");
                            }
                        } else {
                            // The room is gone. Its match ID is pushed back onto randomroomlist,
                            // then every field is recreated under randomroom/matchId with names
                            // and rider IDs taken from the static AstachammaStartMatch values.
                            roomlistref.push().setValue(AstachammaStartMatch.matchID);
                            mainPlatRef = database.getReference("randomroom/" + matchId);
                            mainPlatRef.child("roomID").setValue(matchId);
                            mainPlatRef.child("player1").setValue(AstachammaStartMatch.p1name);
                            mainPlatRef.child("p1riderID").setValue(AstachammaStartMatch.team1ID);
                            // The player asking for the rematch marks itself "true" and the other
                            // "false". For example, a host press gives p1Rematch "true" and
                            // p2Rematch "false".
                            if (type.equals("host")) {
                                p1Rematch = database.getReference("randomroom/" + matchId + "/p1Rematch");
                                p1Rematch.setValue("true");
                                p2Rematch = database.getReference("randomroom/" + matchId + "/p2Rematch");
                                p2Rematch.setValue("false");
                            } else {
                                p1Rematch = database.getReference("randomroom/" + matchId + "/p1Rematch");
                                p1Rematch.setValue("false");
                                p2Rematch = database.getReference("randomroom/" + matchId + "/p2Rematch");
                                p2Rematch.setValue("true");
                            }
                            // checkChanges starts at "1", which the turn listener reads as the
                            // host's turn, so the host rolls first in the rebuilt room.
                            checkchanges = database.getReference("randomroom/" + matchId + "/checkChanges");
                            checkchanges.setValue("1");
                            starttimeonline = database.getReference("randomroom/" + matchId + "/startTime");
                            starttimeonline.setValue("");
                            endGame = database.getReference("randomroom/" + matchId + "/endGame");
                            endGame.setValue("");
                            winteamss = database.getReference("randomroom/" + matchId + "/winTeamID");
                            winteamss.setValue("");
                            resultmessageonloine = database.getReference("randomroom/" + matchId + "/resultMessage");
                            resultmessageonloine.setValue("");
                            endtimeonline = database.getReference("randomroom/" + matchId + "/endTime");
                            endtimeonline.setValue("");
                            durationonline = database.getReference("randomroom/" + matchId + "/duration");
                            durationonline.setValue("");
                            // Turn counts, roll counts, totals and strikes restart at "0", and
                            // roll histories, current rolls and messages restart empty, so the
                            // roll handlers see an empty history on their first read.
                            player1turn = database.getReference("randomroom/" + matchId + "/player1TurnCount");
                            player1turn.setValue("0");
                            player2turn = database.getReference("randomroom/" + matchId + "/player2TurnCount");
                            player2turn.setValue("0");
                            player1rolevaluesonline = database.getReference("randomroom/" + matchId + "/player1RollValues");
                            player1rolevaluesonline.setValue("");
                            player2rolvaluesonline = database.getReference("randomroom/" + matchId + "/player2RollValues");
                            player2rolvaluesonline.setValue("");
                            Currentplayer = database.getReference("randomroom/" + matchId + "/currentPlayer");
                            Currentplayer.setValue("");
                            deleteplayer1 = database.getReference("randomroom/" + matchId + "/deletePlayer1");
                            deleteplayer1.setValue("false");
                            deleteplayer2 = database.getReference("randomroom/" + matchId + "/deletePlayer2");
                            deleteplayer2.setValue("false");
                            // All eight pawn positions restart at "1", the same value given as the
                            // tag of each pawn button at startup.
                            pawn1 = database.getReference("randomroom/" + matchId + "/pawn1");
                            pawn1.setValue("1");
                            pawn2 = database.getReference("randomroom/" + matchId + "/pawn2");
                            pawn2.setValue("1");
                            pawn3 = database.getReference("randomroom/" + matchId + "/pawn3");
                            pawn3.setValue("1");
                            pawn4 = database.getReference("randomroom/" + matchId + "/pawn4");
                            pawn4.setValue("1");
                            pawn5 = database.getReference("randomroom/" + matchId + "/pawn5");
                            pawn5.setValue("1");
                            pawn6 = database.getReference("randomroom/" + matchId + "/pawn6");
                            pawn6.setValue("1");
                            pawn7 = database.getReference("randomroom/" + matchId + "/pawn7");
                            pawn7.setValue("1");
                            pawn8 = database.getReference("randomroom/" + matchId + "/pawn8");
                            pawn8.setValue("1");
                            toastmessageonline = database.getReference("randomroom/" + matchId + "/toastMessage");
                            toastmessageonline.setValue("");
                            blackrollcountonline = database.getReference("randomroom/" + matchId + "/player1RollCount");
                            blackrollcountonline.setValue("0");
                            redrollcountonline = database.getReference("randomroom/" + matchId + "/player2RollCount");
                            redrollcountonline.setValue("0");
                            blacktotalcountonlne = database.getReference("randomroom/" + matchId + "/player1TotalCount");
                            blacktotalcountonlne.setValue("0");
                            redtotalcountonline = database.getReference("randomroom/" + matchId + "/player2TotalCount");
                            redtotalcountonline.setValue("0");
                            blackStrikeonline = database.getReference("randomroom/" + matchId + "/player1Strike");
                            blackStrikeonline.setValue("0");
                            redstrikeonline = database.getReference("randomroom/" + matchId + "/player2Strike");
                            redstrikeonline.setValue("0");
                            blackgoalonline = database.getReference("randomroom/" + matchId + "/player1Goal");
                            blackgoalonline.setValue("0");
                            redgoalonline = database.getReference("randomroom/" + matchId + "/player2Goal");
                            redgoalonline.setValue("");
                            // The profile image references are written last, from profileimg1 and
                            // profileimg2 read from the old room earlier in onCreate.
                            player1image = database.getReference("randomroom/" + matchId + "/player1Image");
                            player2image = database.getReference("randomroom/" + matchId + "/player2Image");
                            player2image.setValue("");
                            Autoroll = database.getReference("randomroom/" + matchId + "/autoRoll");
                            Autoroll.setValue("");
                            Autorollvalue = database.getReference("randomroom/" + matchId + "/autoRollValue");
                            Autorollvalue.setValue("");
                            player1rollnumber = database.getReference("randomroom/" + matchId + "/player1CurrentRoll");
                            player1rollnumber.setValue("");
                            player2rollnumber = database.getReference("randomroom/" + matchId + "/player2CurrentRoll");
                            player2rollnumber.setValue("");
                            drawingmatch = database.getReference("randomroom/" + matchId + "/drawMatch");
                            drawingmatch.setValue("0");
                            player2ins = database.getReference("randomroom/" + matchId + "/player2");
                            player2ins.setValue(AstachammaStartMatch.p2name);
                            player2rid = database.getReference("randomroom/" + matchId + "/p2riderID");
                            player2rid.setValue(AstachammaStartMatch.team2ID);
                            player1image.setValue(profileimg1);
                            player2image.setValue(profileimg2);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        });

        // The stored mute flag is "1" or "0"; the icon shown for it is chosen later with the
        // theme.
        mute = PrefController.loadPreferences("mute", "", context);
        // The circular timer counts down 30 seconds. Its listener returns the remaining whole
        // seconds, which is the text drawn on each tick.
        progressBar = (CircularTimerView) findViewById(R.id.progress_circular);
        progressBar.setProgress(0f);
        progressBar.setStartingAngle(270);
        progressBar.setCircularTimerListener(new CircularTimerListener() {
            @Override
            public String updateDataOnTick(long remainingTimeInMs) {
                // Rounds up so the display never shows 0 while time remains. For example, 12,300
                // ms gives 12.3 and then 13, and 400 ms gives 1.
                return String.valueOf((int) Math.ceil((remainingTimeInMs / 1000f)));
            }

            @Override
            public void onTimerFinished() {

            }
        }, 30, TimeFormatEnum.SECONDS, 1);
        player1rematch.setVisibility(View.INVISIBLE);
        player2rematch.setVisibility(View.INVISIBLE);

        // Toggles the flag between "0" and "1", saves it, and swaps the icon. The black variants
        // are used for the default theme (empty or "1") and the plain variants for any other
        // theme.
        mutebut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mute.equals("1")) {
                    if (themee.isEmpty() || themee.equals("1")) {
                        mutebut.setBackgroundResource(R.drawable.muteblack);
                    } else {
                        mutebut.setBackgroundResource(R.drawable.mute);
                    }
                    mute = "0";
                    PrefController.savePrefs("mute", "0", context);
                } else {
                    mute = "1";
                    if (themee.isEmpty() || themee.equals("1")) {
                        mutebut.setBackgroundResource(R.drawable.unmuteblack);
                    } else {
                        mutebut.setBackgroundResource(R.drawable.unmute);
                    }
                    PrefController.savePrefs("mute", "1", context);
                }
            }
        });
        // get matchId from intent
        this.matchId = i.getStringExtra("matchID");
        AstachammaStartMatch.matchID = matchId;
        // Every game field gets its own reference under selectedroom/matchId. The listeners and
        // roll handlers write through these fields, so they must all be assigned before those run.
        mainPlatRef = database.getReference(selectedroom + "/" + this.matchId);
        randomref = database.getReference(selectedroom + "/");
        p1Rematch = database.getReference(selectedroom + "/" + matchId + "/p1Rematch");
        p2Rematch = database.getReference(selectedroom + "/" + matchId + "/p2Rematch");
        checkchanges = database.getReference(selectedroom + "/" + matchId + "/checkChanges");
        drawingmatch = database.getReference(selectedroom + "/" + matchId + "/drawMatch");
        // Records the start time locally and remotely. The write happens on every onCreate, so
        // each launch or relaunch resets startTime.
        starttime = getDate();
        starttimeonline = database.getReference(selectedroom + "/" + matchId + "/startTime");
        starttimeonline.setValue(starttime);
        endGame = database.getReference(selectedroom + "/" + matchId + "/endGame");
        deleteplayer1 = database.getReference(selectedroom + "/" + matchId + "/deletePlayer1");
        deleteplayer2 = database.getReference(selectedroom + "/" + matchId + "/deletePlayer2");
        winteamss = database.getReference(selectedroom + "/" + matchId + "/winTeamID");
        resultmessageonloine = database.getReference(selectedroom + "/" + matchId + "/resultMessage");
        endtimeonline = database.getReference(selectedroom + "/" + matchId + "/endTime");
        durationonline = database.getReference(selectedroom + "/" + matchId + "/duration");
        player1turn = database.getReference(selectedroom + "/" + matchId + "/player1TurnCount");
        player2turn = database.getReference(selectedroom + "/" + matchId + "/player2TurnCount");
        player1rolevaluesonline = database.getReference(selectedroom + "/" + matchId + "/player1RollValues");
        player2rolvaluesonline = database.getReference(selectedroom + "/" + matchId + "/player2RollValues");
        Currentplayer = database.getReference(selectedroom + "/" + matchId + "/currentPlayer");
        pawn1 = database.getReference(selectedroom + "/" + matchId + "/pawn1");
        pawn2 = database.getReference(selectedroom + "/" + matchId + "/pawn2");
        pawn3 = database.getReference(selectedroom + "/" + matchId + "/pawn3");
        pawn4 = database.getReference(selectedroom + "/" + matchId + "/pawn4");
        pawn5 = database.getReference(selectedroom + "/" + matchId + "/pawn5");
        pawn6 = database.getReference(selectedroom + "/" + matchId + "/pawn6");
        pawn7 = database.getReference(selectedroom + "/" + matchId + "/pawn7");
        pawn8 = database.getReference(selectedroom + "/" + matchId + "/pawn8");
        blackrollcountonline = database.getReference(selectedroom + "/" + matchId + "/player1RollCount");
        redrollcountonline = database.getReference(selectedroom + "/" + matchId + "/player2RollCount");
        blacktotalcountonlne = database.getReference(selectedroom + "/" + matchId + "/player1TotalCount");
        redtotalcountonline = database.getReference(selectedroom + "/" + matchId + "/player2TotalCount");
        blackStrikeonline = database.getReference(selectedroom + "/" + matchId + "/player1Strike");
        redstrikeonline = database.getReference(selectedroom + "/" + matchId + "/player2Strike");
        toastmessageonline = database.getReference(selectedroom + "/" + matchId + "/toastMessage");
        // The room list is always read from randomroomlist, whatever room type this match uses.
        roomlistref = database.getReference("randomroomlist/");
        blackgoalonline = database.getReference(selectedroom + "/" + matchId + "/player1Goal");
        redgoalonline = database.getReference(selectedroom + "/" + matchId + "/player2Goal");
        Autoroll = database.getReference(selectedroom + "/" + matchId + "/autoRoll");
        Autorollvalue = database.getReference(selectedroom + "/" + matchId + "/autoRollValue");
        player1rollnumber = database.getReference(selectedroom + "/" + matchId + "/player1CurrentRoll");
        player2rollnumber = database.getReference(selectedroom + "/" + matchId + "/player2CurrentRoll");

        // Called once all match references above are built and before the score and board views
        // below are looked up.
        runthread1();

        ll_view_clck = (RelativeLayout) findViewById(R.id.mk);

        turn1 = findViewById(R.id.turntext);
        turn2 = findViewById(R.id.turntext1);
        redstriketext = findViewById(R.id.redst);
        blackstriketext = findViewById(R.id.blkst);

        // Header
        play1 = (TextView) findViewById(R.id.player1name);
        // Text size is 9 times the screen density in sp. For example, a density of 3.0 gives 27
        // sp, so the name grows with screen density.
        play1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9 * context.getResources().getDisplayMetrics().density);
        p1turn1 = (Button) findViewById(R.id.tim1);
        p1turn2 = (Button) findViewById(R.id.tim2);
        p1turn3 = (Button) findViewById(R.id.tim3);
        p2turn1 = (Button) findViewById(R.id.timb1);
        p2turn2 = (Button) findViewById(R.id.timb2);
        p2turn3 = (Button) findViewById(R.id.timb3);

        repp = (RelativeLayout) findViewById(R.id.rep);
        finallay = (LinearLayout) findViewById(R.id.ll);

        im1 = (ImageView) findViewById(R.id.p1image);
        im2 = (ImageView) findViewById(R.id.p2image);
        imgtrop = findViewById(R.id.trop);
        imgtrop1 = findViewById(R.id.trop1);
        text = (TextView) findViewById(R.id.plays1);
        text1 = (TextView) findViewById(R.id.plays2);
        goal1show = (TextView) findViewById(R.id.goal1show);
        goal2show = (TextView) findViewById(R.id.goal2show);
        moves1 = (TextView) findViewById(R.id.moves1);
        moves2 = (TextView) findViewById(R.id.moves2);
        roll = findViewById(R.id.rollcou);
        roll1 = findViewById(R.id.rollcou1);
        strk = findViewById(R.id.strik1);
        strik1 = findViewById(R.id.strik2);
        textp = findViewById(R.id.text_dialog);
        strt = findViewById(R.id.start);

        // Share button: it either asks for permission or saves a picture of the board.
        Button button = (Button) findViewById(R.id.ll_share);
        dialogBtn_okay = findViewById(R.id.btn1);
        durf = findViewById(R.id.a1);
        textpq = findViewById(R.id.goalkeper);

        end = findViewById(R.id.end);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If permission is missing, this press only requests it, and the user must press
                // again to save.
                if (!isPermissionAllowedd()) {
                    requestPermission();
                } else {

                    // Timestamp pattern with a literal T between date and time, used to keep file
                    // names unique per second.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                    String now = simpleDateFormat.format(new Date());

                    // The board root is drawn into a bitmap. When the bitmap is null nothing is
                    // saved, and an IOException from saveImage is only printed to the log.
                    Bitmap bitmap = getBitmapFromView(ll_view_clck);
                    // Save bitmap
                    String fileName = "share_" + now + ".png";

                    if (bitmap != null) {
                        try {

                            saveImage(bitmap, fileName);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        play2 = (TextView) findViewById(R.id.player2name);
        play2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9 * context.getResources().getDisplayMetrics().density);

        // Each cell is looked up by its grid id RL_rc (row r, column c) and stored under both
        // numbering schemes. For example, RL_00 is B11 and R3, and RL_02 is B9 and R1.
        B11 = findViewById(R.id.RL_00);
        R3 = B11;

        B10 = findViewById(R.id.RL_01);
        R2 = B10;
        B9 = findViewById(R.id.RL_02);
        R1 = B9;
        B8 = findViewById(R.id.RL_03);
        R16 = B8;
        B7 = findViewById(R.id.RL_04);
        R15 = B7;
        B12 = findViewById(R.id.RL_10);
        R4 = B12;
        B19 = findViewById(R.id.RL_11);
        R23 = B19;
        B20 = findViewById(R.id.RL_12);
        R24 = B20;
        B21 = findViewById(R.id.RL_13);
        R17 = B21;
        B6 = findViewById(R.id.RL_14);
        R14 = B6;
        B13 = findViewById(R.id.RL_20);
        R5 = B13;
        B18 = findViewById(R.id.RL_21);
        R22 = B18;
        B25 = findViewById(R.id.RL_22);
        R25 = B25;
        B22 = findViewById(R.id.RL_23);
        R18 = B22;
        B5 = findViewById(R.id.RL_24);
        R13 = B5;
        B14 = findViewById(R.id.RL_30);
        R6 = B14;
        B17 = findViewById(R.id.RL_31);
        R21 = B17;
        B24 = findViewById(R.id.RL_32);
        R20 = B24;
        B23 = findViewById(R.id.RL_33);
        R19 = B23;
        B4 = findViewById(R.id.RL_34);
        R12 = B4;
        B15 = findViewById(R.id.RL_40);
        R7 = B15;
        B16 = findViewById(R.id.RL_41);
        R8 = B16;
        B1 = findViewById(R.id.RL_42);
        R9 = B1;
        B2 = findViewById(R.id.RL_43);
        R10 = B2;
        B3 = findViewById(R.id.RL_44);
        // All 25 cells start disabled, so touches reach only the inner LinearLayouts added later,
        // not the cell containers' own enabled state.
        B1.setEnabled(false);
        B2.setEnabled(false);
        B3.setEnabled(false);
        B4.setEnabled(false);
        B5.setEnabled(false);
        B6.setEnabled(false);
        B7.setEnabled(false);
        B8.setEnabled(false);
        B9.setEnabled(false);
        B10.setEnabled(false);
        B11.setEnabled(false);
        B12.setEnabled(false);
        B13.setEnabled(false);
        B14.setEnabled(false);
        B15.setEnabled(false);
        B16.setEnabled(false);
        B17.setEnabled(false);
        B18.setEnabled(false);
        B19.setEnabled(false);
        B20.setEnabled(false);
        B21.setEnabled(false);
        B22.setEnabled(false);
        B23.setEnabled(false);
        B24.setEnabled(false);
        B25.setEnabled(false);

        // RL_44 is both B3 and R11; it is the last alias set, after B3 was looked up above.
        R11 = B3;

        // Index i of allrelative holds cell B(i+1), so index 0 is RL_42 and index 24 is the centre
        // RL_22.
        allrelative.add(B1);
        allrelative.add(B2);
        allrelative.add(B3);
        allrelative.add(B4);
        allrelative.add(B5);
        allrelative.add(B6);
        allrelative.add(B7);
        allrelative.add(B8);
        allrelative.add(B9);
        allrelative.add(B10);
        allrelative.add(B11);
        allrelative.add(B12);
        allrelative.add(B13);
        allrelative.add(B14);
        allrelative.add(B15);
        allrelative.add(B16);
        allrelative.add(B17);
        allrelative.add(B18);
        allrelative.add(B19);
        allrelative.add(B20);
        allrelative.add(B21);
        allrelative.add(B22);
        allrelative.add(B23);
        allrelative.add(B24);
        allrelative.add(B25);
        // Game Pawns
        String pawn = PrefController.loadPreferences("pawn", "", AstachammaOnline.this);
        String opppawn = PrefController.loadPreferences("opppawn", "", AstachammaOnline.this);

        themee = PrefController.loadPreferences("theme", "", AstachammaOnline.this);

        // With no saved choice the own colour is "yellow" under every theme; both branches set the
        // same value.
        if (pawn.isEmpty()) {

            if (themee.equals("1") || themee.isEmpty()) {
                pawn = "yellow";
            } else {
                pawn = "yellow";
            }

        }

        // With no saved opponent colour, the default theme (empty or "1") uses "white1" and any
        // other theme uses "red1".
        if (opppawn.isEmpty()) {

            if (themee.equals("1") || themee.isEmpty()) {
                opppawn = "white1";
            } else {
                opppawn = "red1";
            }

        }
        // Goal indicators for the first side, coloured in the same branch as showpawn1.
        blackgoalcir1 = (Button) findViewById(R.id.blackgoal1);
        blackgoalcir2 = (Button) findViewById(R.id.blackgoal2);
        blackgoalcir3 = (Button) findViewById(R.id.blackgoal3);
        blackgoalcir4 = (Button) findViewById(R.id.blackgoal4);
        // The host paints the first side with its own colour and the guest paints it with the
        // opponent colour. A value matching no branch leaves the layout's drawable in place; the
        // stored key "voilet" maps to the pawnviolet drawable.
        if (type.equals("host")) {
            if (pawn.equals("blue")) {
                showpawn1.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnblue);
            } else if (pawn.equals("white")) {
                showpawn1.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
            } else if (pawn.equals("red")) {
                showpawn1.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnred);
            } else if (pawn.equals("yellow")) {
                showpawn1.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
            } else if (pawn.equals("orange")) {
                showpawn1.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnorange);
            } else if (pawn.equals("black")) {
                showpawn1.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnblack);
            } else if (pawn.equals("voilet")) {
                showpawn1.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
            } else if (pawn.equals("green")) {
                showpawn1.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir1.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir2.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir3.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir4.setBackgroundResource(R.drawable.pawngreen);
            } else if (pawn.equals("pink")) {
                showpawn1.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnpink);
            } else if (pawn.equals("brown")) {
                showpawn1.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
            }
        } else {
            // Guest branch: the first side is the opponent's, so the "1"-suffixed opponent keys
            // are tested here.
            if (opppawn.equals("blue1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnblue);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnblue);
            } else if (opppawn.equals("white1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
            } else if (opppawn.equals("red1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnred);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnred);
            } else if (opppawn.equals("yellow1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
            } else if (opppawn.equals("orange1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnorange);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnorange);
            } else if (opppawn.equals("black1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnblack);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnblack);
            } else if (opppawn.equals("voilet1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
            } else if (opppawn.equals("green1")) {
                showpawn1.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir1.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir2.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir3.setBackgroundResource(R.drawable.pawngreen);
                blackgoalcir4.setBackgroundResource(R.drawable.pawngreen);
            } else if (opppawn.equals("pink1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnpink);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnpink);
            } else if (opppawn.equals("brown1")) {
                showpawn1.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
                blackgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
            }
        }
        // The second side's goal indicators mirror the first: the host uses the opponent colour
        // and the guest uses its own.
        redgoalcir1 = (Button) findViewById(R.id.redgoal1);
        redgoalcir2 = (Button) findViewById(R.id.redgoal2);
        redgoalcir3 = (Button) findViewById(R.id.redgoal3);
        redgoalcir4 = (Button) findViewById(R.id.redgoal4);
        if (type.equals("host")) {
            if (opppawn.equals("blue1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir1.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir2.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir3.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir4.setBackgroundResource(R.drawable.pawnblue);
            } else if (opppawn.equals("white1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
            } else if (opppawn.equals("red1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnred);
                redgoalcir1.setBackgroundResource(R.drawable.pawnred);
                redgoalcir2.setBackgroundResource(R.drawable.pawnred);
                redgoalcir3.setBackgroundResource(R.drawable.pawnred);
                redgoalcir4.setBackgroundResource(R.drawable.pawnred);
            } else if (opppawn.equals("yellow1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
            } else if (opppawn.equals("orange1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir1.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir2.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir3.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir4.setBackgroundResource(R.drawable.pawnorange);
            } else if (opppawn.equals("black1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir1.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir2.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir3.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir4.setBackgroundResource(R.drawable.pawnblack);
            } else if (opppawn.equals("voilet1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
            } else if (opppawn.equals("green1")) {
                showpawn2.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir1.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir2.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir3.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir4.setBackgroundResource(R.drawable.pawngreen);
            } else if (opppawn.equals("pink1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir1.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir2.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir3.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir4.setBackgroundResource(R.drawable.pawnpink);
            } else if (opppawn.equals("brown1")) {
                showpawn2.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
            }
        } else {
            if (pawn.equals("blue")) {
                showpawn2.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir1.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir2.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir3.setBackgroundResource(R.drawable.pawnblue);
                redgoalcir4.setBackgroundResource(R.drawable.pawnblue);
            } else if (pawn.equals("white")) {
                showpawn2.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
                redgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
            } else if (pawn.equals("red")) {
                showpawn2.setBackgroundResource(R.drawable.pawnred);
                redgoalcir1.setBackgroundResource(R.drawable.pawnred);
                redgoalcir2.setBackgroundResource(R.drawable.pawnred);
                redgoalcir3.setBackgroundResource(R.drawable.pawnred);
                redgoalcir4.setBackgroundResource(R.drawable.pawnred);
            } else if (pawn.equals("yellow")) {
                showpawn2.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
                redgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
            } else if (pawn.equals("orange")) {
                showpawn2.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir1.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir2.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir3.setBackgroundResource(R.drawable.pawnorange);
                redgoalcir4.setBackgroundResource(R.drawable.pawnorange);
            } else if (pawn.equals("black")) {
                showpawn2.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir1.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir2.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir3.setBackgroundResource(R.drawable.pawnblack);
                redgoalcir4.setBackgroundResource(R.drawable.pawnblack);
            } else if (pawn.equals("voilet")) {
                showpawn2.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
                redgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
            } else if (pawn.equals("green")) {
                showpawn2.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir1.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir2.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir3.setBackgroundResource(R.drawable.pawngreen);
                redgoalcir4.setBackgroundResource(R.drawable.pawngreen);
            } else if (pawn.equals("pink")) {
                showpawn2.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir1.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir2.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir3.setBackgroundResource(R.drawable.pawnpink);
                redgoalcir4.setBackgroundResource(R.drawable.pawnpink);
            } else if (pawn.equals("brown")) {
                showpawn2.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
                redgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
            }
        }

        // but rolls for the first side and but1 for the second. Which one is live is decided by
        // the role and by checkChanges.
        but = (Button) findViewById(R.id.but);
        but1 = (Button) findViewById(R.id.but1);

        // savee and savee1 open the two save dialogs, which differ in layout and in the last
        // argument passed to saveData.
        savee = (TextView) findViewById(R.id.savee);
        chat = (Button) findViewById(R.id.chat);
        chat.setVisibility(View.INVISIBLE);

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new non-cancelable chat dialog on each press, so only the close button
                // dismisses it.
                dialogchat = new Dialog(AstachammaOnline.this);
                dialogchat.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogchat.setCancelable(false);
                dialogchat.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogchat.setContentView(R.layout.layout);
                Button btncancle= dialogchat.findViewById(R.id.close);
                Button btnsend= dialogchat.findViewById(R.id.send);
                EditText edit= dialogchat.findViewById(R.id.edit);
                RecyclerView recyclerView= dialogchat.findViewById(R.id.recy);
                // The adapter is bound to the chatlist collection and refreshed once at open; new
                // messages show only if chatlist is updated and the adapter notified elsewhere.
                adapterchat = new ChatlistAdapter(context,chatlist);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapterchat);
                adapterchat.notifyDataSetChanged();

                btncancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogchat.cancel();
                    }
                });

                btnsend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text only marks the field with an empty error. Otherwise the text
                        // is sent with a "1@" prefix from the host or "2@" from the guest, so the
                        // receiver can tell who wrote it.
                        if (edit.getText().toString().isEmpty()){
                            edit.setError("");
                        }else {
                            if (type.equals("host")){
                                chatonline.setValue("1@"+edit.getText().toString());
                            }else if (type.equals("guest")){
                                chatonline.setValue("2@"+edit.getText().toString());
                            }

                        }
                    }
                });

                dialogchat.show();
            }
        });

        // Each role sees only its own hint button: hint (layout hint) for the host and hint1
        // (layout hint1) for the guest.
        Button hint = (Button) findViewById(R.id.hint);
        if (type.equals("guest")) {
            hint.setVisibility(View.GONE);
        }
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The hint dialog is non-cancelable, so btnToss is the only way to close it.
                final Dialog dialog = new Dialog(AstachammaOnline.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.hint);
                Button btnToss = dialog.findViewById(R.id.btnToss);
                btnToss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();

            }
        });

        Button hint1 = (Button) findViewById(R.id.hint1);
        if (type.equals("host")) {
            hint1.setVisibility(View.GONE);
        }
        hint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(AstachammaOnline.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.hint1);
                Button btnToss = dialog.findViewById(R.id.btnToss);
                btnToss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();

            }
        });


        // Save dialog with layout save: btn3 calls saveData(name, 1, 0), btn1 calls saveData(name,
        // 0, 0), and btn2 closes it.
        savee.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View view) {

                dialogx = new Dialog(AstachammaOnline.this);
                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogx.setContentView(R.layout.save);
                EditText dialog = (EditText) dialogx.findViewById(R.id.edit);
                Button btn2 = dialogx.findViewById(R.id.btn2);
                Button btn3 = dialogx.findViewById(R.id.btn3);
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty name stops the save with an error marker. Both rollbutoncheck
                        // branches pass the same arguments, and any rollbutoncheck other than 1 or
                        // 2 saves nothing.
                        if (dialog.getText().toString().isEmpty()) {
                            dialog.setError("");
                        } else {
                            if (rollbutoncheck == 1) {
                                saveData(dialog.getText().toString(), 1, 0);
                            } else if (rollbutoncheck == 2) {
                                saveData(dialog.getText().toString(), 1, 0);
                            }
                        }
                    }
                });

                Button btn1 = dialogx.findViewById(R.id.btn1);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.getText().toString().isEmpty()) {
                            dialog.setError("");
                        } else {

                            if (rollbutoncheck == 1) {
                                saveData(dialog.getText().toString(), 0, 0);
                            } else if (rollbutoncheck == 2) {
                                saveData(dialog.getText().toString(), 0, 0);
                            }
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogx.dismiss();
                    }
                });
                dialogx.show();

            }
        });

        // Same flow as savee but with layout save1 and a third argument of 1. For example, btn3
        // here calls saveData(name, 1, 1).
        savee1 = findViewById(R.id.savee1);
        savee1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View view) {

                dialogx = new Dialog(AstachammaOnline.this);
                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogx.setContentView(R.layout.save1);
                EditText dialog = dialogx.findViewById(R.id.edit);
                Button btn2 = dialogx.findViewById(R.id.btn2);
                Button btn3 = dialogx.findViewById(R.id.btn3);
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.getText().toString().isEmpty()) {
                            dialog.setError("");
                        } else {
                            if (rollbutoncheck == 1) {
                                saveData(dialog.getText().toString(), 1, 1);
                            } else if (rollbutoncheck == 2) {
                                saveData(dialog.getText().toString(), 1, 1);
                            }
                        }
                    }
                });

                Button btn1 = dialogx.findViewById(R.id.btn1);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.getText().toString().isEmpty()) {
                            dialog.setError("");
                        } else {

                            if (rollbutoncheck == 1) {
                                saveData(dialog.getText().toString(), 0, 1);
                            } else if (rollbutoncheck == 2) {
                                saveData(dialog.getText().toString(), 0, 1);
                            }
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogx.dismiss();
                    }
                });
                dialogx.show();

            }
        });

        // The second roll button starts disabled; the checkChanges listener or the guest branch
        // below decides when it opens.
        but1.setEnabled(false);

        black1 = findViewById(R.id.blackimg1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) black1.getLayoutParams();
        blak1margin = layoutParams.topMargin;

        black2 = findViewById(R.id.blackimg2);
        black3 = findViewById(R.id.blackimg3);
        black4 = findViewById(R.id.blackimg4);

        // All pawn buttons start disabled; something must re-enable them before they can be
        // pressed.
        black1.setEnabled(false);
        black2.setEnabled(false);
        black3.setEnabled(false);
        black4.setEnabled(false);

        // Every pawn starts tagged 1. The roll handlers later read these tags as strings into p1
        // to p8.
        black2.setTag(1);
        black1.setTag(1);
        black3.setTag(1);
        black4.setTag(1);

        // The same host/guest colour swap as the indicators: the host paints the first side's
        // pawns with its own colour and the guest with the opponent colour.
        if (type.equals("host")) {
            if (pawn.equals("blue")) {

                black1.setBackgroundResource(R.drawable.pawnblue);
                black2.setBackgroundResource(R.drawable.pawnblue);
                black3.setBackgroundResource(R.drawable.pawnblue);
                black4.setBackgroundResource(R.drawable.pawnblue);


            } else if (pawn.equals("white")) {
                black1.setBackgroundResource(R.drawable.pawnwhite);
                black2.setBackgroundResource(R.drawable.pawnwhite);
                black3.setBackgroundResource(R.drawable.pawnwhite);
                black4.setBackgroundResource(R.drawable.pawnwhite);


            } else if (pawn.equals("red")) {
                black1.setBackgroundResource(R.drawable.pawnred);
                black2.setBackgroundResource(R.drawable.pawnred);
                black3.setBackgroundResource(R.drawable.pawnred);
                black4.setBackgroundResource(R.drawable.pawnred);


            } else if (pawn.equals("yellow")) {
                black1.setBackgroundResource(R.drawable.pawnyellow);
                black2.setBackgroundResource(R.drawable.pawnyellow);
                black3.setBackgroundResource(R.drawable.pawnyellow);
                black4.setBackgroundResource(R.drawable.pawnyellow);


            } else if (pawn.equals("orange")) {
                black1.setBackgroundResource(R.drawable.pawnorange);
                black2.setBackgroundResource(R.drawable.pawnorange);
                black3.setBackgroundResource(R.drawable.pawnorange);
                black4.setBackgroundResource(R.drawable.pawnorange);


            } else if (pawn.equals("black")) {
                black1.setBackgroundResource(R.drawable.pawnblack);
                black2.setBackgroundResource(R.drawable.pawnblack);
                black3.setBackgroundResource(R.drawable.pawnblack);
                black4.setBackgroundResource(R.drawable.pawnblack);


            } else if (pawn.equals("voilet")) {
                black1.setBackgroundResource(R.drawable.pawnviolet);
                black2.setBackgroundResource(R.drawable.pawnviolet);
                black3.setBackgroundResource(R.drawable.pawnviolet);
                black4.setBackgroundResource(R.drawable.pawnviolet);

            } else if (pawn.equals("green")) {
                black1.setBackgroundResource(R.drawable.pawngreen);
                black2.setBackgroundResource(R.drawable.pawngreen);
                black3.setBackgroundResource(R.drawable.pawngreen);
                black4.setBackgroundResource(R.drawable.pawngreen);


            } else if (pawn.equals("pink")) {
                black1.setBackgroundResource(R.drawable.pawnpink);
                black2.setBackgroundResource(R.drawable.pawnpink);
                black3.setBackgroundResource(R.drawable.pawnpink);
                black4.setBackgroundResource(R.drawable.pawnpink);

            } else if (pawn.equals("brown")) {
                black1.setBackgroundResource(R.drawable.pawnbrown);
                black2.setBackgroundResource(R.drawable.pawnbrown);
                black3.setBackgroundResource(R.drawable.pawnbrown);
                black4.setBackgroundResource(R.drawable.pawnbrown);


            }

        } else {
            if (opppawn.equals("blue1")) {
                black1.setBackgroundResource(R.drawable.pawnblue);
                black2.setBackgroundResource(R.drawable.pawnblue);
                black3.setBackgroundResource(R.drawable.pawnblue);
                black4.setBackgroundResource(R.drawable.pawnblue);


            } else if (opppawn.equals("white1")) {
                black1.setBackgroundResource(R.drawable.pawnwhite);
                black2.setBackgroundResource(R.drawable.pawnwhite);
                black3.setBackgroundResource(R.drawable.pawnwhite);
                black4.setBackgroundResource(R.drawable.pawnwhite);


            } else if (opppawn.equals("red1")) {
                black1.setBackgroundResource(R.drawable.pawnred);
                black2.setBackgroundResource(R.drawable.pawnred);
                black3.setBackgroundResource(R.drawable.pawnred);
                black4.setBackgroundResource(R.drawable.pawnred);


            } else if (opppawn.equals("yellow1")) {
                black1.setBackgroundResource(R.drawable.pawnyellow);
                black2.setBackgroundResource(R.drawable.pawnyellow);
                black3.setBackgroundResource(R.drawable.pawnyellow);
                black4.setBackgroundResource(R.drawable.pawnyellow);


            } else if (opppawn.equals("orange1")) {
                black1.setBackgroundResource(R.drawable.pawnorange);
                black2.setBackgroundResource(R.drawable.pawnorange);
                black3.setBackgroundResource(R.drawable.pawnorange);
                black4.setBackgroundResource(R.drawable.pawnorange);


            } else if (opppawn.equals("black1")) {
                black1.setBackgroundResource(R.drawable.pawnblack);
                black2.setBackgroundResource(R.drawable.pawnblack);
                black3.setBackgroundResource(R.drawable.pawnblack);
                black4.setBackgroundResource(R.drawable.pawnblack);


            } else if (opppawn.equals("voilet1")) {
                black1.setBackgroundResource(R.drawable.pawnviolet);
                black2.setBackgroundResource(R.drawable.pawnviolet);
                black3.setBackgroundResource(R.drawable.pawnviolet);
                black4.setBackgroundResource(R.drawable.pawnviolet);

            } else if (opppawn.equals("green1")) {
                black1.setBackgroundResource(R.drawable.pawngreen);
                black2.setBackgroundResource(R.drawable.pawngreen);
                black3.setBackgroundResource(R.drawable.pawngreen);
                black4.setBackgroundResource(R.drawable.pawngreen);


            } else if (opppawn.equals("pink1")) {
                black1.setBackgroundResource(R.drawable.pawnpink);
                black2.setBackgroundResource(R.drawable.pawnpink);
                black3.setBackgroundResource(R.drawable.pawnpink);
                black4.setBackgroundResource(R.drawable.pawnpink);

            } else if (opppawn.equals("brown1")) {
                black1.setBackgroundResource(R.drawable.pawnbrown);
                black2.setBackgroundResource(R.drawable.pawnbrown);
                black3.setBackgroundResource(R.drawable.pawnbrown);
                black4.setBackgroundResource(R.drawable.pawnbrown);


            }
        }


        // The second side's pawns start tagged 1 and disabled, mirroring the first side.
        Red1 = findViewById(R.id.redimg1);
        Red2 = (Button) findViewById(R.id.redimg2);
        Red3 = findViewById(R.id.redimg3);
        Red4 = (Button) findViewById(R.id.redimg4);
        Red2.setTag(1);
        Red1.setTag(1);
        Red3.setTag(1);
        Red4.setTag(1);

        Red1.setEnabled(false);
        Red2.setEnabled(false);
        Red3.setEnabled(false);
        Red4.setEnabled(false);
        // The host paints the second side with the opponent colour and the guest with its own
        // colour.
        if (type.equals("host")) {
            if (opppawn.equals("blue1")) {

                Red1.setBackgroundResource(R.drawable.pawnblue);
                Red2.setBackgroundResource(R.drawable.pawnblue);
                Red3.setBackgroundResource(R.drawable.pawnblue);
                Red4.setBackgroundResource(R.drawable.pawnblue);


            } else if (opppawn.equals("white1")) {
                Red1.setBackgroundResource(R.drawable.pawnwhite);
                Red2.setBackgroundResource(R.drawable.pawnwhite);
                Red3.setBackgroundResource(R.drawable.pawnwhite);
                Red4.setBackgroundResource(R.drawable.pawnwhite);


            } else if (opppawn.equals("red1")) {
                Red1.setBackgroundResource(R.drawable.pawnred);
                Red2.setBackgroundResource(R.drawable.pawnred);
                Red3.setBackgroundResource(R.drawable.pawnred);
                Red4.setBackgroundResource(R.drawable.pawnred);


            } else if (opppawn.equals("yellow1")) {
                Red1.setBackgroundResource(R.drawable.pawnyellow);
                Red2.setBackgroundResource(R.drawable.pawnyellow);
                Red3.setBackgroundResource(R.drawable.pawnyellow);
                Red4.setBackgroundResource(R.drawable.pawnyellow);


            } else if (opppawn.equals("orange1")) {
                Red1.setBackgroundResource(R.drawable.pawnorange);
                Red2.setBackgroundResource(R.drawable.pawnorange);
                Red3.setBackgroundResource(R.drawable.pawnorange);
                Red4.setBackgroundResource(R.drawable.pawnorange);


            } else if (opppawn.equals("black1")) {
                Red1.setBackgroundResource(R.drawable.pawnblack);
                Red2.setBackgroundResource(R.drawable.pawnblack);
                Red3.setBackgroundResource(R.drawable.pawnblack);
                Red4.setBackgroundResource(R.drawable.pawnblack);


            } else if (opppawn.equals("voilet1")) {
                Red1.setBackgroundResource(R.drawable.pawnviolet);
                Red2.setBackgroundResource(R.drawable.pawnviolet);
                Red3.setBackgroundResource(R.drawable.pawnviolet);
                Red4.setBackgroundResource(R.drawable.pawnviolet);

            } else if (opppawn.equals("green1")) {
                Red1.setBackgroundResource(R.drawable.pawngreen);
                Red2.setBackgroundResource(R.drawable.pawngreen);
                Red3.setBackgroundResource(R.drawable.pawngreen);
                Red4.setBackgroundResource(R.drawable.pawngreen);


            } else if (opppawn.equals("pink1")) {
                Red1.setBackgroundResource(R.drawable.pawnpink);
                Red2.setBackgroundResource(R.drawable.pawnpink);
                Red3.setBackgroundResource(R.drawable.pawnpink);
                Red4.setBackgroundResource(R.drawable.pawnpink);

            } else if (opppawn.equals("brown1")) {
                Red1.setBackgroundResource(R.drawable.pawnbrown);
                Red2.setBackgroundResource(R.drawable.pawnbrown);
                Red3.setBackgroundResource(R.drawable.pawnbrown);
                Red4.setBackgroundResource(R.drawable.pawnbrown);


            }
        } else {
            if (pawn.equals("blue")) {

                Red1.setBackgroundResource(R.drawable.pawnblue);
                Red2.setBackgroundResource(R.drawable.pawnblue);
                Red3.setBackgroundResource(R.drawable.pawnblue);
                Red4.setBackgroundResource(R.drawable.pawnblue);


            } else if (pawn.equals("white")) {
                Red1.setBackgroundResource(R.drawable.pawnwhite);
                Red2.setBackgroundResource(R.drawable.pawnwhite);
                Red3.setBackgroundResource(R.drawable.pawnwhite);
                Red4.setBackgroundResource(R.drawable.pawnwhite);


            } else if (pawn.equals("red")) {
                Red1.setBackgroundResource(R.drawable.pawnred);
                Red2.setBackgroundResource(R.drawable.pawnred);
                Red3.setBackgroundResource(R.drawable.pawnred);
                Red4.setBackgroundResource(R.drawable.pawnred);


            } else if (pawn.equals("yellow")) {
                Red1.setBackgroundResource(R.drawable.pawnyellow);
                Red2.setBackgroundResource(R.drawable.pawnyellow);
                Red3.setBackgroundResource(R.drawable.pawnyellow);
                Red4.setBackgroundResource(R.drawable.pawnyellow);


            } else if (pawn.equals("orange")) {
                Red1.setBackgroundResource(R.drawable.pawnorange);
                Red2.setBackgroundResource(R.drawable.pawnorange);
                Red3.setBackgroundResource(R.drawable.pawnorange);
                Red4.setBackgroundResource(R.drawable.pawnorange);


            } else if (pawn.equals("black")) {
                Red1.setBackgroundResource(R.drawable.pawnblack);
                Red2.setBackgroundResource(R.drawable.pawnblack);
                Red3.setBackgroundResource(R.drawable.pawnblack);
                Red4.setBackgroundResource(R.drawable.pawnblack);


            } else if (pawn.equals("voilet")) {
                Red1.setBackgroundResource(R.drawable.pawnviolet);
                Red2.setBackgroundResource(R.drawable.pawnviolet);
                Red3.setBackgroundResource(R.drawable.pawnviolet);
                Red4.setBackgroundResource(R.drawable.pawnviolet);

            } else if (pawn.equals("green")) {
                Red1.setBackgroundResource(R.drawable.pawngreen);
                Red2.setBackgroundResource(R.drawable.pawngreen);
                Red3.setBackgroundResource(R.drawable.pawngreen);
                Red4.setBackgroundResource(R.drawable.pawngreen);


            } else if (pawn.equals("pink")) {
                Red1.setBackgroundResource(R.drawable.pawnpink);
                Red2.setBackgroundResource(R.drawable.pawnpink);
                Red3.setBackgroundResource(R.drawable.pawnpink);
                Red4.setBackgroundResource(R.drawable.pawnpink);

            } else if (pawn.equals("brown")) {
                Red1.setBackgroundResource(R.drawable.pawnbrown);
                Red2.setBackgroundResource(R.drawable.pawnbrown);
                Red3.setBackgroundResource(R.drawable.pawnbrown);
                Red4.setBackgroundResource(R.drawable.pawnbrown);


            }
        }

        // Text views that list the pending roll values of each side: the first is filled by but
        // and the second by but1.
        showcountllayout = findViewById(R.id.hoorn);
        showcountllayout1 = findViewById(R.id.hoorn2);

        // Tile overlays box1 to box25, themed just below.
        newimg1 = findViewById(R.id.box1);
        newimg2 = findViewById(R.id.box2);
        newimg3 = findViewById(R.id.box3);
        newimg4 = findViewById(R.id.box4);
        newimg5 = findViewById(R.id.box5);
        newimg6 = findViewById(R.id.box6);
        newimg7 = findViewById(R.id.box7);
        newimg8 = findViewById(R.id.box8);
        newimg9 = findViewById(R.id.box9);
        newimg10 = findViewById(R.id.box10);
        newimg11 = findViewById(R.id.box11);
        newimg12 = findViewById(R.id.box12);
        newimg13 = findViewById(R.id.box13);
        newimg14 = findViewById(R.id.box14);
        newimg15 = findViewById(R.id.box15);
        newimg16 = findViewById(R.id.box16);
        newimg17 = findViewById(R.id.box17);
        newimg18 = findViewById(R.id.box18);
        newimg19 = findViewById(R.id.box19);
        newimg20 = findViewById(R.id.box20);
        newimg21 = findViewById(R.id.box21);
        newimg22 = findViewById(R.id.box22);
        newimg23 = findViewById(R.id.box23);
        newimg24 = findViewById(R.id.box24);
        newimg25 = findViewById(R.id.box25);


        // The default theme (empty or "1") uses black text, the wooden board background and wood
        // tile frames, with cross tiles at boxes 1, 5, 9, 13 and 25. The mute icon is chosen here
        // too, as the black variant.
        if (themee.isEmpty() || themee.equals("1")) {

            if (mute.equals("1")) {
                mutebut.setBackgroundResource(R.drawable.unmuteblack);
            } else {
                mutebut.setBackgroundResource(R.drawable.muteblack);
            }

            // Text colours are parsed from hex strings, so each label follows the theme even if
            // the layout sets another colour.
            play1.setTextColor(Color.parseColor("#000000"));
            play2.setTextColor(Color.parseColor("#000000"));
            blackstriketext.setTextColor(Color.parseColor("#000000"));
            redstriketext.setTextColor(Color.parseColor("#000000"));
            strk1.setTextColor(Color.parseColor("#000000"));
            strk2.setTextColor(Color.parseColor("#000000"));
            goall1.setTextColor(Color.parseColor("#000000"));
            goall2.setTextColor(Color.parseColor("#000000"));
            showcountllayout.setTextColor(Color.parseColor("#000000"));
            showcountllayout1.setTextColor(Color.parseColor("#000000"));
            turn1.setTextColor(Color.parseColor("#000000"));
            turn2.setTextColor(Color.parseColor("#000000"));
            ll_view_clck.setBackgroundResource(R.drawable.boardback);
            newimg1.setImageResource(R.drawable.woodtextinputbordercross);
            newimg2.setImageResource(R.drawable.woodtextinputborderm);
            newimg3.setImageResource(R.drawable.woodtextinputborderm);
            newimg4.setImageResource(R.drawable.woodtextinputborderm);
            newimg5.setImageResource(R.drawable.woodtextinputbordercross);
            newimg6.setImageResource(R.drawable.woodtextinputborderm);
            newimg7.setImageResource(R.drawable.woodtextinputborderm);
            newimg8.setImageResource(R.drawable.woodtextinputbordermdown);
            newimg9.setImageResource(R.drawable.woodtextinputbordercross);
            newimg10.setImageResource(R.drawable.woodtextinputborderm);
            newimg11.setImageResource(R.drawable.woodtextinputborderm);
            newimg12.setImageResource(R.drawable.woodtextinputborderm);
            newimg13.setImageResource(R.drawable.woodtextinputbordercross);
            newimg14.setImageResource(R.drawable.woodtextinputborderm);
            newimg15.setImageResource(R.drawable.woodtextinputborderm);
            newimg16.setImageResource(R.drawable.woodtextinputborderup);
            newimg17.setImageResource(R.drawable.woodtextinputborderm);
            newimg18.setImageResource(R.drawable.woodtextinputborderm);
            newimg19.setImageResource(R.drawable.woodtextinputborderm);
            newimg20.setImageResource(R.drawable.woodtextinputbordermdown);
            newimg21.setImageResource(R.drawable.woodtextinputborderm);
            newimg22.setImageResource(R.drawable.woodtextinputborderm);
            newimg23.setImageResource(R.drawable.woodtextinputborderm);
            newimg24.setImageResource(R.drawable.woodtextinputborderup);
            newimg25.setImageResource(R.drawable.woodtextinputbordercross);
        } else {

            if (mute.equals("1")) {
                mutebut.setBackgroundResource(R.drawable.unmute);
            } else {
                mutebut.setBackgroundResource(R.drawable.mute);
            }
            play1.setTextColor(Color.parseColor("#ffffff"));
            play2.setTextColor(Color.parseColor("#ffffff"));
            blackstriketext.setTextColor(Color.parseColor("#ffffff"));
            redstriketext.setTextColor(Color.parseColor("#ffffff"));
            strk1.setTextColor(Color.parseColor("#ffffff"));
            strk2.setTextColor(Color.parseColor("#ffffff"));
            goall1.setTextColor(Color.parseColor("#ffffff"));
            goall2.setTextColor(Color.parseColor("#ffffff"));
            showcountllayout.setTextColor(Color.parseColor("#ffffff"));
            showcountllayout1.setTextColor(Color.parseColor("#ffffff"));
            turn1.setTextColor(Color.parseColor("#ffffff"));
            turn2.setTextColor(Color.parseColor("#ffffff"));
            ll_view_clck.setBackgroundResource(R.drawable.newbggame);
            play1.setTextColor(Color.parseColor("#ffffff"));
            play2.setTextColor(Color.parseColor("#ffffff"));

            // Boxes 1 and 9 swap between safenew and safenewopp by role, so each player sees its
            // own start tile drawn the same way on the mirrored layouts.
            if (type.equals("host")) {
                newimg1.setImageResource(R.drawable.safenewopp);
            } else {
                newimg1.setImageResource(R.drawable.safenew);
            }

            newimg2.setImageResource(R.drawable.normall);
            newimg3.setImageResource(R.drawable.normall);
            newimg4.setImageResource(R.drawable.normall);
            newimg5.setImageResource(R.drawable.safehm);
            newimg6.setImageResource(R.drawable.normall);
            newimg7.setImageResource(R.drawable.normall);
            newimg8.setImageResource(R.drawable.downarrow);
            if (type.equals("host")) {
                newimg9.setImageResource(R.drawable.safenew);
            } else {
                newimg9.setImageResource(R.drawable.safenewopp);
            }

            newimg10.setImageResource(R.drawable.normall);
            newimg11.setImageResource(R.drawable.normall);
            newimg12.setImageResource(R.drawable.normall);
            newimg13.setImageResource(R.drawable.safehm);
            newimg14.setImageResource(R.drawable.normall);
            newimg15.setImageResource(R.drawable.normall);
            newimg16.setImageResource(R.drawable.uparrow);
            newimg17.setImageResource(R.drawable.normall);
            newimg18.setImageResource(R.drawable.normall);
            newimg19.setImageResource(R.drawable.normall);
            newimg20.setImageResource(R.drawable.downarrow);
            newimg21.setImageResource(R.drawable.normall);
            newimg22.setImageResource(R.drawable.normall);
            newimg23.setImageResource(R.drawable.normall);
            newimg24.setImageResource(R.drawable.uparrow);
            newimg25.setImageResource(R.drawable.goalnew);

        }
        Log.e("matrixxxxxxxxxxx", constantmatrixarray.toString() + "");
        // Both unselect buttons run truee, then setTagtozero, then removeanimationbackground, and
        // finally hide themselves, so the button is gone until something shows it again.
        unselect = findViewById(R.id.unselect);
        unselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                truee();
                setTagtozero();
                removeanimationbackground();
                unselect.setVisibility(View.GONE);

            }
        });

        unselect1 = findViewById(R.id.unselect1);
        unselect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                truee();
                setTagtozero();
                removeanimationbackground();
                unselect1.setVisibility(View.GONE);
            }
        });

        // Roll for the first side. It stops this turn's timeout, marks that a roll happened, picks
        // a value, records it remotely and locally, updates the display and hands the value to
        // butmethod.
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                striketeststrike = 0;
                // Clears the pending host timeout on the current handlersk, so this roll is not
                // followed by an automatic pass.
                handlersk.removeCallbacksAndMessages(null);
                progressBar.setProgress(0f);
                progressBar.setVisibility(View.INVISIBLE);
                // Setting teststrike to 1 makes the timeout runnable skip the pass even if it was
                // posted through an earlier handler.
                teststrike = 1;
                // When checkstrikeforauto is 0, the current tags of all eight pawn buttons are
                // copied as strings into p1 to p8 before anything moves.
                if (checkstrikeforauto == 0) {
                    p1 = black1.getTag().toString();
                    p2 = black2.getTag().toString();
                    p3 = black3.getTag().toString();
                    p4 = black4.getTag().toString();
                    p5 = Red1.getTag().toString();
                    p6 = Red2.getTag().toString();
                    p7 = Red3.getTag().toString();
                    p8 = Red4.getTag().toString();
                }

                // Publishes this device's role ("host" or "guest") as the current player; the
                // listener at the end copies it into playernow on both devices.
                Currentplayer.setValue(type);
                turn1.setText("");
                turn2.setText("");
                blackrolcount++;

                String strik;
                // This picks the pool of allowed roll characters. 4 and 8 stay in the pool only
                // when this side has a strike and the strike values qualify, either both players
                // have strikes or this one does with the other at zero and both home strikes
                // nonzero, and only if this side's roll history checkrandomstrp1 has no 4 or 8
                // yet. Otherwise they are stripped. For example, a pool of "12348" becomes "123".
                if (blackstrike > 0 && homestrikeblack != 0 && redstrike == 0 && homestrikered != 0) {

                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                    } else {
                        strik = AstachammaStartMatch.randomString;
                    }


                } else if (blackstrike != 0 && redstrike != 0) {

                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                    } else {
                        strik = AstachammaStartMatch.randomString;
                    }


                } else {
                    strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                }

                // One character is drawn uniformly from the pool. The pool must be non-empty,
                // because nextInt(0) throws.
                Random r = new Random();


                char random = strik.toCharArray()[r.nextInt(strik.length())];
                String randomSting = String.valueOf(random);
                // Appends the roll to the local history, which the 4/8 check above reads on the
                // next roll.
                checkrandomstrp1 = checkrandomstrp1 + randomSting;
                // Read-then-write of the remote history. After a 4 or 8 the new value is joined
                // with ",". After a strike flag it is joined with ",S," and the flag is cleared.
                // Otherwise it is joined with "@". For example, "3" plus 2 gives "3@2", and "4"
                // plus 2 gives "4,2".
                mainPlatRef.child("player1RollValues").addListenerForSingleValueEvent(new ValueEventListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        String data = snapshot.getValue(String.class);
                        if (data != null && !data.isEmpty()) {
                            String l = String.valueOf(data.charAt(data.length() - 1));
                            if (l.equals("4") || l.equals("8")) {
                                player1rolevaluesonline.setValue(data + "," + randomSting);
                            } else {
                                if (updateblackstrikeafter==1){
                                    player1rolevaluesonline.setValue(data + ",S," + randomSting);
                                    updateblackstrikeafter=0;
                                }else {
                                    player1rolevaluesonline.setValue(data + "@" + randomSting);
                                }

                            }
                        } else {
                            // An empty or missing history is replaced by the single roll value
                            // with no separator.
                            player1rolevaluesonline.setValue(randomSting);

                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                // The roll character must be a digit, since it is parsed as an int for the running
                // total. The total is then published as a string, for example 7 plus a roll of 4
                // is written as "11".
                blacktotalcount += Integer.parseInt(randomSting);
                blacktotalcountonlne.setValue(String.valueOf(blacktotalcount));
                falseee();

                // Shows earlier pending moves followed by the new roll, each followed by two
                // spaces. For example, pending [4, 8] and a roll of 2 display "4  8  2  ".
                if (movevalue.size()>0){
                    String out="";
                    for (int p=0;p<movevalue.size();p++){
                        out=out+movevalue.get(p)+"  ";
                    }
                    showcountllayout.setText(out+randomSting+"  ");
                }else {
                    showcountllayout.setText(randomSting+"  ");
                }


                // The rest of the move logic runs in butmethod with the rolled value as a
                // one-character string.
                butmethod(randomSting);

            }


        });


        // Roll for the second side. It mirrors the first but uses checkrandomstrp2, redrolcount,
        // redtotalcount, player2RollValues and showcountllayout1.
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                striketestdtrike1 = 0;
                // Clears the guest's pending timeout on the current handlersk1 and marks the roll
                // with teststrike1, so the timeout runnable will not pass the turn.
                handlersk1.removeCallbacksAndMessages(null);
                progressBar.setProgress(0f);
                progressBar.setVisibility(View.INVISIBLE);
                teststrike1 = 1;



                if (checkstrikeforauto == 0) {
                    p1 = black1.getTag().toString();
                    p2 = black2.getTag().toString();
                    p3 = black3.getTag().toString();
                    p4 = black4.getTag().toString();
                    p5 = Red1.getTag().toString();
                    p6 = Red2.getTag().toString();
                    p7 = Red3.getTag().toString();
                    p8 = Red4.getTag().toString();
                }

                Currentplayer.setValue(type);

                redrolcount++;

                turn1.setText("");
                turn2.setText("");

                String strik;
                // Same pool rule as the first side, but read from this side's strike values and
                // its own history checkrandomstrp2.
                if (redstrike > 0 && homestrikered != 0 && blackstrike == 0 && homestrikeblack != 0) {

                    if (checkrandomstrp2.contains("8") || checkrandomstrp2.contains("4")) {
                        strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                    } else {
                        strik = AstachammaStartMatch.randomString;
                    }


                } else if (redstrike != 0 && blackstrike != 0) {

                    if (checkrandomstrp2.contains("8") || checkrandomstrp2.contains("4")) {
                        strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                    } else {
                        strik = AstachammaStartMatch.randomString;
                    }


                } else {
                    strik = AstachammaStartMatch.randomString.replace("8", "").replace("4", "");
                }

                Random r = new Random();
                char random = strik.toCharArray()[r.nextInt(strik.length())];
                // Unlike the first side, falseee runs here before the remote history is read.
                falseee();

                String randomSting = String.valueOf(random);
                checkrandomstrp2 = checkrandomstrp2 + randomSting;


                // Same separators as the first side: "," after a 4 or 8, ",S," once after
                // updateredstrikeafter is set, otherwise "@".
                mainPlatRef.child("player2RollValues").addListenerForSingleValueEvent(new ValueEventListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        String data = snapshot.getValue(String.class);
                        if (data != null && !data.isEmpty()) {
                            String l = String.valueOf(data.charAt(data.length() - 1));
                            if (l.equals("4") || l.equals("8")) {
                                player2rolvaluesonline.setValue(data + "," + randomSting);
                            } else {
                                if (updateredstrikeafter==1){
                                    player2rolvaluesonline.setValue(data + ",S," + randomSting);
                                    updateredstrikeafter=0;
                                }else {
                                    player2rolvaluesonline.setValue(data + "@" + randomSting);
                                }

                            }
                        } else {
                            player2rolvaluesonline.setValue(randomSting);

                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                redtotalcount += Integer.parseInt(randomSting);
                redtotalcountonline.setValue(String.valueOf(redtotalcount));


                if (movevalue.size()>0){
                    String out="";
                    for (int p=0;p<movevalue.size();p++){
                        out=out+movevalue.get(p)+"  ";
                    }
                    showcountllayout1.setText(out+randomSting+"  ");
                }else {
                    showcountllayout1.setText(randomSting+"  ");
                }

                // A roll of 1, 2 or 3 disables but1 and greys it here, before but1method runs, so
                // it cannot be pressed again during that move.
                if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
                    but1.clearAnimation();
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.setEnabled(false);

                }

                but1method(randomSting);

            }
        });



        // Each of the 25 cells gets one full-size vertical LinearLayout tagged 0 with this
        // activity as its touch listener; layoutN always goes into BN.
        layout1 = new LinearLayout(context);
        layout1.setTag(0);
        layout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout1.setOrientation(LinearLayout.VERTICAL);
        B1.addView(layout1);
        layout1.setOnTouchListener(this);


        layout2 = new LinearLayout(context);
        layout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setTag(0);
        B2.addView(layout2);
        layout2.setOnTouchListener(this);


        layout3 = new LinearLayout(context);
        layout3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setTag(0);
        B3.addView(layout3);
        layout3.setOnTouchListener(this);


        layout4 = new LinearLayout(context);
        layout4.setTag(0);
        layout4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout4.setOrientation(LinearLayout.VERTICAL);
        B4.addView(layout4);
        layout4.setOnTouchListener(this);


        layout5 = new LinearLayout(context);
        layout5.setTag(0);
        layout5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout5.setOrientation(LinearLayout.VERTICAL);
        B5.addView(layout5);
        layout5.setOnTouchListener(this);


        layout6 = new LinearLayout(context);
        layout6.setTag(0);
        layout6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout6.setOrientation(LinearLayout.VERTICAL);
        B6.addView(layout6);
        layout6.setOnTouchListener(this);


        layout7 = new LinearLayout(context);
        layout7.setTag(0);
        layout7.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout7.setOrientation(LinearLayout.VERTICAL);
        B7.addView(layout7);
        layout7.setOnTouchListener(this);


        layout8 = new LinearLayout(context);
        layout8.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout8.setOrientation(LinearLayout.VERTICAL);
        layout8.setTag(0);
        B8.addView(layout8);
        layout8.setOnTouchListener(this);


        layout9 = new LinearLayout(context);
        layout9.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout9.setOrientation(LinearLayout.VERTICAL);
        layout9.setTag(0);
        B9.addView(layout9);
        layout9.setOnTouchListener(this);


        layout10 = new LinearLayout(context);
        layout10.setTag(0);
        layout10.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout10.setOrientation(LinearLayout.VERTICAL);
        B10.addView(layout10);
        layout10.setOnTouchListener(this);


        layout11 = new LinearLayout(context);
        layout11.setTag(0);
        layout11.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout11.setOrientation(LinearLayout.VERTICAL);
        B11.addView(layout11);
        layout11.setOnTouchListener(this);


        layout12 = new LinearLayout(context);
        layout12.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout12.setOrientation(LinearLayout.VERTICAL);
        layout12.setTag(0);
        B12.addView(layout12);
        layout12.setOnTouchListener(this);


        layout13 = new LinearLayout(context);
        layout13.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout13.setOrientation(LinearLayout.VERTICAL);
        layout13.setTag(0);
        B13.addView(layout13);
        layout13.setOnTouchListener(this);


        layout14 = new LinearLayout(context);
        layout14.setTag(0);
        layout14.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout14.setOrientation(LinearLayout.VERTICAL);
        B14.addView(layout14);
        layout14.setOnTouchListener(this);


        layout15 = new LinearLayout(context);
        layout15.setTag(0);
        layout15.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout15.setOrientation(LinearLayout.VERTICAL);
        B15.addView(layout15);
        layout15.setOnTouchListener(this);


        layout16 = new LinearLayout(context);
        layout16.setTag(0);
        layout16.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout16.setOrientation(LinearLayout.VERTICAL);
        B16.addView(layout16);
        layout16.setOnTouchListener(this);


        layout17 = new LinearLayout(context);
        layout17.setTag(0);
        layout17.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout17.setOrientation(LinearLayout.VERTICAL);
        B17.addView(layout17);
        layout17.setOnTouchListener(this);


        layout18 = new LinearLayout(context);
        layout18.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout18.setOrientation(LinearLayout.VERTICAL);
        layout18.setTag(0);
        B18.addView(layout18);
        layout18.setOnTouchListener(this);


        layout19 = new LinearLayout(context);
        layout19.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout19.setOrientation(LinearLayout.VERTICAL);
        layout19.setTag(0);
        B19.addView(layout19);
        layout19.setOnTouchListener(this);


        layout20 = new LinearLayout(context);
        layout20.setTag(0);
        layout20.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout20.setOrientation(LinearLayout.VERTICAL);
        B20.addView(layout20);
        layout20.setOnTouchListener(this);


        layout21 = new LinearLayout(context);
        layout21.setTag(0);
        layout21.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout21.setOrientation(LinearLayout.VERTICAL);
        B21.addView(layout21);
        layout21.setOnTouchListener(this);


        layout22 = new LinearLayout(context);
        layout22.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout22.setOrientation(LinearLayout.VERTICAL);
        layout22.setTag(0);
        B22.addView(layout22);
        layout22.setOnTouchListener(this);


        layout23 = new LinearLayout(context);
        layout23.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout23.setOrientation(LinearLayout.VERTICAL);
        layout23.setTag(0);
        B23.addView(layout23);
        layout23.setOnTouchListener(this);


        layout24 = new LinearLayout(context);
        layout24.setTag(0);
        layout24.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout24.setOrientation(LinearLayout.VERTICAL);
        B24.addView(layout24);
        layout24.setOnTouchListener(this);
        layout25 = new LinearLayout(context);
        layout25.setTag(0);
        layout25.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout25.setOrientation(LinearLayout.VERTICAL);
        B25.addView(layout25);
        layout25.setOnTouchListener(this);
        // pass and pass1 are looked up here but get no listener in onCreate.
        pass = (Button) findViewById(R.id.pass);
        pass1 = findViewById(R.id.pass1);

        // The host shows its own stored first name and reads the guest's name, rider IDs and
        // profile images once from the match node. Images are kept in profileimg1 and profileimg2
        // for a later rematch rebuild.
        if (type.equalsIgnoreCase("host")) {

            play1.setText(PrefController.loadPreferences("firstName", "Player1", AstachammaOnline.this));
            AstachammaStartMatch.p1name = PrefController.loadPreferences("firstName", "Player1", AstachammaOnline.this);
            mainPlatRef.child("player2").addListenerForSingleValueEvent(new ValueEventListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Null values are skipped, so a missing child keeps the layout's text and the
                    // previous static value.
                    if (snapshot.getValue(String.class) != null) {
                        play2.setText(snapshot.getValue(String.class));
                        AstachammaStartMatch.p2name = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            mainPlatRef.child("p1riderID").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class)!=null) {
                        AstachammaStartMatch.team1ID = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            mainPlatRef.child("p2riderID").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class)!=null) {
                        AstachammaStartMatch.team2ID = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            mainPlatRef.child("player1Image").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class) != null) {
                        profileimg1 = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            mainPlatRef.child("player2Image").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    if (snapshot.getValue(String.class) != null) {
                        profileimg2 = snapshot.getValue(String.class);
                    }


                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            // The host starts with the first roll button live and green and the second disabled
            // and grey, and rollbutoncheck is 1 for the host's turn.
            rollbutoncheck = 1;
            but.setEnabled(true);
            turn1.setVisibility(View.VISIBLE);
            turn1.setText("It's your turn!");
            turn2.setVisibility(View.INVISIBLE);
            // Blinks the turn prompt: alpha goes from 0 to 1 over 400 ms and back, endlessly,
            // until another animation replaces it.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(400);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            turn1.startAnimation(animation);
            but.setTextColor(Color.parseColor("#2e9e00"));

            but1.setEnabled(false);
            but1.setTextColor(Color.parseColor("#636363"));

        } else if (type.equalsIgnoreCase("guest")) {

            // The guest shows its own stored name as the second player and loads the host's name,
            // rider IDs and images from the match node.
            play2.setText(PrefController.loadPreferences("firstName", "Player1", AstachammaOnline.this));
            AstachammaStartMatch.p2name = PrefController.loadPreferences("firstName", "Player1", AstachammaOnline.this);

            mainPlatRef.child("player1").addListenerForSingleValueEvent(new ValueEventListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class) != null) {
                        play1.setText(snapshot.getValue(String.class));
                        AstachammaStartMatch.p1name = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            mainPlatRef.child("p2riderID").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class)!=null) {
                        AstachammaStartMatch.team2ID = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            mainPlatRef.child("player1Image").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class) != null) {
                        profileimg1 = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            mainPlatRef.child("player2Image").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    if (snapshot.getValue(String.class) != null) {
                        profileimg2 = snapshot.getValue(String.class);
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            mainPlatRef.child("p1riderID").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.getValue(String.class)!=null) {
                        AstachammaStartMatch.team1ID = snapshot.getValue(String.class);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            // The guest starts with both roll buttons disabled and both prompts hidden; its turn
            // begins only when checkChanges becomes "2".
            rollbutoncheck = 1;
            but.setEnabled(false);
            but.setTextColor(Color.parseColor("#2e9e00"));
            but1.setEnabled(false);
            but1.setTextColor(Color.parseColor("#636363"));
            turn1.setVisibility(View.INVISIBLE);
            turn2.setVisibility(View.INVISIBLE);

        }
        // These registration calls run only after every view and reference above is assigned, in
        // this fixed order.
        blackstrike();
        check();
        redstriks();
        blackgoallonlinemethlod();
        redgoallonlinemethlod();
        player1turnonlinemethlod();
        player2turnonlinemethlod();
        finishgame();
        autorollmethod();
        rolling();
        rolling1();
        pawnmoves();
        isjoined();

        // Any non-empty toastMessage is shown as a pop-up label. The empty string written on reset
        // is ignored, so clearing the value shows nothing.
        toastmessageonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String checc = snapshot.getValue(String.class);

                if (checc != null && !checc.isEmpty()) {
                    // Scales the label from 1 to 2.5 over 1000 ms, then back once because of
                    // REVERSE with a repeat count of 1, for 2000 ms in all. The label is hidden
                    // when the animation ends.
                    ValueAnimator scaleAnimation = ValueAnimator.ofFloat(1, 2.5f);
                    scaleAnimation.setDuration(1000);
                    scaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            strikeresetani.setScaleX((Float) animation.getAnimatedValue());
                            strikeresetani.setScaleY((Float) animation.getAnimatedValue());
                            strikeresetani.setVisibility(View.VISIBLE);
                            strikeresetani.setText(checc);
                        }
                    });
                    scaleAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            strikeresetani.setVisibility(View.GONE);
                        }
                    });
                    scaleAnimation.setRepeatCount(1);
                    scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);
                    scaleAnimation.start();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });


        //Add listener of check changes
        checkchanges.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Null or empty values are ignored. "2" hands the roll to the guest and "1" to the
                // host; both devices run this, each styling its own screen.
                String checkchangesonline = snapshot.getValue(String.class);
                if (checkchangesonline != null && !checkchangesonline.isEmpty()) {
                    //If the value is 2 then the guest gets the turn
                    if (checkchangesonline.equals("2")) {

                        // On the guest's device, but1 becomes active and green with a blinking
                        // prompt. On the host's device, but1 stays disabled in the opponent
                        // styling.
                        if (type.equals("guest")) {

                            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                            animation1.setDuration(400);
                            animation1.setStartOffset(20);
                            animation1.setRepeatMode(Animation.REVERSE);
                            animation1.setRepeatCount(Animation.INFINITE);
                            turn2.startAnimation(animation1);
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

                        // On both devices but is disabled and grey, teststrike1 is reset so the
                        // guest's timeout can fire, and rollbutoncheck becomes 2.
                        but.setBackgroundResource(R.drawable.rollblack);
                        but.setTextColor(Color.parseColor("#636363"));
                        teststrike1 = 0;
                        but.setEnabled(false);
                        rollbutoncheck = 2;

                        // Only the player whose turn it is sees the countdown; it restarts from
                        // zero on every switch.
                        if (type.equals("host")) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                        if (type.equals("guest")) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(0f);
                            progressBar.startTimer();
                        }

                        // After Rolltimer seconds (for example "30" gives 30,000 ms), the guest's
                        // device passes the turn back if it is still the guest's turn and no roll
                        // cleared teststrike1. It clears player2CurrentRoll, sets checkChanges to
                        // "1" and publishes the incremented turn2count. Only the guest writes, so
                        // the pass is not doubled.
                        handlersk1 = new Handler();
                        handlersk1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rollbutoncheck == 2) {
                                    if (type.equals("guest")) {
                                        if (teststrike1 == 0) {
                                            player2rollnumber.setValue("");
                                            checkchanges.setValue("1");
                                            turn2count++;
                                            player2turn.setValue(String.valueOf(turn2count));
                                        }

                                    }
                                }
                            }
                        }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);


                    } else if (checkchangesonline.equals("1")) {

                        // Mirror of the "2" branch: the host's but becomes active with a blinking
                        // prompt, and the guest sees it disabled in the opponent styling.
                        if (type.equals("host")) {

                            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                            animation1.setDuration(400);
                            animation1.setStartOffset(20);
                            animation1.setRepeatMode(Animation.REVERSE);
                            animation1.setRepeatCount(Animation.INFINITE);
                            turn1.startAnimation(animation1);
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

                        // but1 is disabled and grey on both devices, teststrike is reset for the
                        // host's timeout, and rollbutoncheck becomes 1.
                        but1.setEnabled(false);
                        teststrike = 0;
                        but1.setBackgroundResource(R.drawable.rollblack);
                        but1.setTextColor(Color.parseColor("#636363"));

                        rollbutoncheck = 1;

                        if (type.equals("guest")) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                        if (type.equals("host")) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(0f);
                            progressBar.startTimer();
                        }


                        // After Rolltimer seconds, the host's device passes the turn if it is
                        // still the host's turn and no roll set teststrike. It clears
                        // player1CurrentRoll, sets checkChanges to "2" and publishes the
                        // incremented turn1count.
                        handlersk = new Handler();
                        handlersk.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rollbutoncheck == 1) {
                                    if (type.equals("host")) {
                                        if (teststrike == 0) {
                                            player1rollnumber.setValue("");
                                            checkchanges.setValue("2");
                                            turn1count++;
                                            player1turn.setValue(String.valueOf(turn1count));
                                        }
                                    }
                                }
                            }
                        }, Integer.parseInt(AstachammaStartMatch.Rolltimer) * 1000);

                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();

            }
        });

        // Keeps playernow equal to the last non-empty currentPlayer value. An empty reset leaves
        // the previous role in place.
        Currentplayer.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String currentplayer = snapshot.getValue(String.class);
                if (currentplayer != null && !currentplayer.isEmpty()) {
                    playernow = currentplayer;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
