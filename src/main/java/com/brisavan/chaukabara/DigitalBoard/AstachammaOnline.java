/*
 * Holds the state of an activity that also receives touch events through View.OnTouchListener. It
 * keeps two 25-entry groups of board cell layouts, pawn and goal buttons, score and turn labels, a
 * timer, dialogs, media, and many Firebase Realtime Database references. The static list and time
 * strings belong to the class rather than to one activity, so their contents carry over between
 * activity instances. Most counters start at zero, but a few start at one.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Adapter.ChatlistAdapter;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import java.util.ArrayList;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.DialogUtils;
import com.brisavan.chaukabara.PrefController;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.uzairiqbal.circulartimerview.CircularTimerListener;
import com.uzairiqbal.circulartimerview.TimeFormatEnum;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.Calendar;
import android.view.MotionEvent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brisavan.chaukabara.Utils;
import java.text.DateFormat;
import java.util.HashMap;
import org.json.JSONObject;
import org.json.JSONException;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.os.AsyncTask;
import android.os.Looper;
import java.net.HttpURLConnection;
import java.net.URL;

// Online Astachamma game activity: board cells, pawns, database references and game state counters.
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Static and created once when the class loads, so entries added by one activity instance
     * remain for the next until they are removed.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();
    /**
     * Set to empty strings rather than null, so string calls on the start and end times do not
     * throw before a real value is stored; like the list, these are shared by every instance.
     */
    public static String starttime = "";
    public static String endtime = "";

    /**
     * Each of these two groups has 25 entries, the same count as layout1 to layout25 and newimg1
     * to newimg25.
     */
    RelativeLayout B1, B2, B3,B4, B5,B6, B7,B8, B9,B10, B11, B12,B13, B14,B15, B16,B17,B18,B19,B20,B21, B22, B23,B24, B25;

    RelativeLayout R1, R2, R3,R4, R5,R6, R7,R8, R9,R10, R11, R12,R13, R14,R15, R16,R17,R18,R19,R20,R21, R22, R23,R24, R25;


    boolean bFlagForceExit = false;
    /**
     * Multiplying a count of seconds by this gives the millisecond delay that Handler and timer
     * calls expect.
     */
    private static final int ONE_SECOND_IN_MS = 1000;

    LinearLayout layout1, layout2, layout3,layout4,
            layout5,layout6,layout7,layout8,layout9,layout10,layout11,
            layout12,layout13, layout14,layout15,layout16, layout17,
            layout18,layout19,layout20,
            layout21,layout22,layout23,layout24,layout25;


    Button p1turn1, p1turn2, p1turn3, p2turn1, p2turn2, p2turn3;
    private Thread thread;
    private Runnable timerRunnable;
    String whichroom,selectedroom;

    ArrayList<ChatModel> chatlist = new ArrayList<>();
    Context context;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    Button Red1, Red2, Red3, Red4, black1, black2, black3, black4;
    Button redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4, blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;
    Button but, but1, chat, dialogBtn_okay, mutebut, showpawn1, showpawn2;

    ImageView im1, im2, imgtrop, imgtrop1;
    TextView text1, roll1;
    /**
     * Starts as null, so it must be assigned before any method is called on it.
     */
    Button blackbutton = null;

    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<String> automovevalue = new ArrayList<>();
    ChatlistAdapter adapterchat;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * activity, and runnables posted to it run on that thread.
     */
    private final Handler timerHandler = new Handler();
    Handler handlersk, handlersk1;
    // the room's value listeners, each with its reference, removed when the activity is destroyed
    private final Map<ValueEventListener, DatabaseReference> watched = new HashMap<>();

    // animations
    ImageView goalani, strikeani;
    TextView strikeresetani;

    LinearLayout finallay;
    RelativeLayout ll_view_clck, repp;

    Dialog dialogchat, dialogx;
    ProgressDialog myDialog;
    EditText mFeedback;
    RatingBar mRatingBar;
    CircularTimerView progressBar;
    RequestQueue requestQueue;
    MediaPlayer mpk1 = null;

    String deviceinfo, p1, p2, p3, p4, p5, p6, p7, p8, profileimg1, profileimg2, riderID, type;

    TextView goall1, goall2, textpq, text, showcountllayout, showcountllayout1, goal1show, goal2show, moves1, moves2, roll, play1, play2, textp, strt, end, savee, savee1, turn1, turn2, strk, strk1, strk2, textchat;
    TextView durf, mRatingScale, player1rematch, player2rematch, strik1;

    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg7, newimg8, newimg9, newimg10, newimg11, newimg12, newimg13, newimg14, newimg15, newimg16, newimg17, newimg18, newimg19, newimg20, newimg21, newimg22, newimg23, newimg24, newimg25;
    Button pass, pass1, again;
    TextView redstriketext, blackstriketext;
    /**
     * A DatabaseReference only names a location in the database; it holds no data until a read, a
     * write or a listener is attached to it.
     */
    DatabaseReference checkchanges, drawingmatch, player1turn, player2turn, roleValue, player1rolevaluesonline, player2rolvaluesonline,
            randomref, player2ins, player2rid, redrollcountonline, redtotalcountonline, blackrollcountonline, blacktotalcountonlne, redgoalonline, blackgoalonline, redstrikeonline, blackStrikeonline, Autoroll, Autorollvalue,
            p1Rematch, p2Rematch, pawn5, pawn6, pawn7, pawn8, deleteplayer1, deleteplayer2, pawn1, pawn2, pawn3, pawn4, player1rollnumber, player2rollnumber, endGame, mainPlatRef,
            roomlistref, starttimeonline, endtimeonline, durationonline, resultmessageonloine, winteamss, toastmessageonline, chatonline, player1image, player2image, Currentplayer;
    FirebaseDatabase database;

    String themee = "";
    int rematching = 1;
    int teststrike = 0;
    int teststrike1 = 0;
    int multiteststrike = 0;
    int multiteststrike1 = 0;
    int striketeststrike = 0;
    int striketestdtrike1 = 0;
    int turn1count = 0;
    int turn2count = 0;
    String uuid = "";
    String senddataurl = "";
    /**
     * Built once and reused for every Glide image load: it scales images with fitCenter, shows the
     * placeholder drawable when a load fails, and requests a fixed 450 by 401 pixel size.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter().error(R.drawable.placeholder).override(450, 401);
    int autopawn = 0;
    int autopawn1 = 0;
    ArrayList<String> myStringList = new ArrayList<>();
    ArrayList<String> myStringListtag = new ArrayList<>();
    ArrayList<String> showlist = new ArrayList<>();
    int scg = 0;
    boolean alreadyExecuted = false;
    int rate = 0;

    /**
     * Starts at 1 while the counters around it start at 0, so any check against its initial value
     * must use 1.
     */
    int rollbutoncheck = 1;

    int checkstrikeforauto = 0;


    int refff = 0;
    int befff = 0;
    int refff1 = 0;
    int befff1 = 0;
    int Strikevalue = 0;


    /**
     * These two start at 1 rather than 0.
     */
    int blacidss = 1;
    int redidss = 1;

    int redstrike = 0;
    int blackstrike = 0;
    int blackgoals = 0;
    int redgoals = 0;

    int updateblackstrikeafter = 0;
    int updateredstrikeafter = 0;

    int homestrikered = 0;
    int homestrikeblack = 0;

    /**
     * Starts empty; it has to be filled before any indexed access, or get will throw
     * IndexOutOfBoundsException.
     */
    ArrayList<RelativeLayout> allrelative = new ArrayList<>();
    int loadd = 0;
    String matchId = "";
    String checkrandomstrp1 = "";
    String checkrandomstrp2 = "";
    String playernow = "";


    Button unselect, unselect1;
    String mute = "";

    int blackrolcount = 0;
    int blacktotalcount = 0;

    int redrolcount = 0;
    int redtotalcount = 0;

    /**
     * Has no initializer, so as an int field it starts at 0 until it is assigned.
     */
    int blak1margin;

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
                senddataurl = "https://203.0.113.10/app/webservice/ashtachamma/submitCBTourneyResults.php";
            }else {
                senddataurl =  "https://203.0.113.10/app/webservice/ashtachamma/submitCBOnlineResults.php";
            }
        } else if (whichroom.equals("0")) {
            selectedroom = "randomroom";
            senddataurl = "https://203.0.113.10/app/webservice/ashtachamma/submitCBOnlineResults.php";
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
        watched.put(toastmessageonline.addValueEventListener(new ValueEventListener() {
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
        }), toastmessageonline);


        //Add listener of check changes
        watched.put(checkchanges.addValueEventListener(new ValueEventListener() {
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
        }), checkchanges);

        // Keeps playernow equal to the last non-empty currentPlayer value. An empty reset leaves
        // the previous role in place.
        watched.put(Currentplayer.addValueEventListener(new ValueEventListener() {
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
        }), Currentplayer);
    }

    /**
     * Deletes the match's shared data only after both players have set their delete flag to the
     * string "true".
     */
    public void check(){
        // The listener stays attached, so the check runs again on every change under mainPlatRef
        // until both flags agree.
        watched.put(mainPlatRef.addValueEventListener(new ValueEventListener() {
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
                                    // value is compared as a string against matchId; the other
                                    // device may have removed the last entry already.
                                    if (snapshot.getValue() == null) return;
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
        }), mainPlatRef);
    }

    /**
     * Mirrors the red strike count into redstrike and homestrikered and shows it in redstriketext.
     */
    public void redstriks() {

        watched.put(redstrikeonline.addValueEventListener(new ValueEventListener() {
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
        }), redstrikeonline);



    }

    /**
     * Tracks player 1's missed turns. Values 1 to 3 fill indicator circles, and any value above 3
     * ends the match in player 2's favour.
     */
    public void player1turnonlinemethlod() {
        watched.put(player1turn.addValueEventListener(new ValueEventListener() {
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
        }), player1turn);



    }

    /**
     * Same as player1turnonlinemethlod for player 2: values 1 to 3 fill the p2 circles, and any
     * value above 3 makes the host award the match to player 1.
     */
    public void player2turnonlinemethlod() {
        watched.put(player2turn.addValueEventListener(new ValueEventListener() {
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
        }), player2turn);



    }

    /**
     * Keeps redgoals equal to the shared red goal count and ignores null or empty values.
     */
    public void redgoallonlinemethlod() {

        watched.put(redgoalonline.addValueEventListener(new ValueEventListener() {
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
        }), redgoalonline);



    }

    /**
     * Keeps blackgoals equal to the shared black goal count and ignores null or empty values.
     */
    public void blackgoallonlinemethlod() {

        watched.put(blackgoalonline.addValueEventListener(new ValueEventListener() {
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
        }), blackgoalonline);



    }

    /**
     * Starts a turn whenever a non-empty trigger is written to Autoroll: "1" gives the turn to
     * player 1 (host) and "2" to player 2 (guest).
     */
    public void autorollmethod() {

        watched.put(Autoroll.addValueEventListener(new ValueEventListener() {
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
        }), Autoroll);



    }

    /**
     * Works in two stages. A persistent listener watches the end flag, and each non-empty value
     * triggers a one-time read of the whole match node. Because the outer listener stays attached,
     * every later change to a non-empty flag runs the summary again. type is expected to be "host"
     * or "guest". For any other value only repp becomes visible.
     */
    public void finishgame() {


        watched.put(endGame.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String endGameStatus = snapshot.getValue(String.class);
                // A value listener first fires with the current value when attached, so a match
                // that has already ended is handled at once. A null or empty value means the match
                // is still running.
                if (endGameStatus != null && !endGameStatus.isEmpty()) {
                    // Read the match data once the end-game flag is set
                    mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // The endGame child inside the match node is checked again, so the
                            // full snapshot must agree that the game ended before anything is
                            // shown.
                            String buttonVisibility = snapshot.child("endGame").getValue(String.class);
                            if (buttonVisibility != null && !buttonVisibility.isEmpty()) {
                                teststrike = 1;
                                teststrike1 = 1;
                                multiteststrike = 1;
                                multiteststrike1 = 1;


                                // Only the handler that belongs to this device's role is cleared.
                                // removeCallbacksAndMessages(null) drops every runnable and
                                // message still queued on it.
                                if (type.equals("host")) {
                                    if (handlersk != null) {
                                        handlersk.removeCallbacksAndMessages(null);
                                    }

                                }
                                if (type.equals("guest")) {
                                    if (handlersk1 != null) {
                                        handlersk1.removeCallbacksAndMessages(null); // Properly remove all pending callbacks and messages
                                    }

                                }

                                // The result panel is shown for both roles. Only the guest fills
                                // the scorecard below.
                                repp.setVisibility(View.VISIBLE);

                                String roomRatingValue = snapshot.child("resultMessage").getValue(String.class);
                                String matchstucked = snapshot.child("startTime").getValue(String.class);
                                String drawservice = snapshot.child("drawMatch").getValue(String.class);
                                String matchTimerValue = snapshot.child("currentPlayer").getValue(String.class);
                                String winteamid = snapshot.child("winTeamID").getValue(String.class);
                                String endtimed = snapshot.child("endTime").getValue(String.class);
                                String durationT = snapshot.child("duration").getValue(String.class);
                                // The database stores the counts as strings, so each is parsed to
                                // an int, for example "12" becomes 12.
                                blackrolcount = Integer.parseInt(snapshot.child("player1RollCount").getValue(String.class));
                                redrolcount = Integer.parseInt(snapshot.child("player2RollCount").getValue(String.class));
                                blacktotalcount = Integer.parseInt(snapshot.child("player1TotalCount").getValue(String.class));
                                redtotalcount = Integer.parseInt(snapshot.child("player2TotalCount").getValue(String.class));

                                // The guest builds the scorecard on this device, while the host
                                // hands the values to getData in the else branch.
                                if (type.equals("guest")) {

                                    finallay.setVisibility(View.VISIBLE);

                                    // An image is loaded only for a non-empty URL. Otherwise the
                                    // ImageView keeps whatever it already shows.
                                    if (profileimg1 != null && !profileimg1.equals("")) {

                                        Glide.with(getApplicationContext()).load(profileimg1).apply(myOptions).into(im1);
                                    }
                                    if (profileimg2 != null && !profileimg2.equals("")) {

                                        Glide.with(getApplicationContext()).load(profileimg2).apply(myOptions).into(im2);
                                    }


                                    // The trophy goes to the side whose team id matches winTeamID.
                                    // An id that matches neither team shows no trophy.
                                    if (!winteamid.isEmpty()) {
                                        if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                            imgtrop.setVisibility(View.VISIBLE);
                                        } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                            imgtrop1.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    text.setText(AstachammaStartMatch.p1name);
                                    text1.setText(AstachammaStartMatch.p2name);

                                    // Goals and strikes come from this activity's fields, not from
                                    // the snapshot. blackstrike reflects the latest value pushed
                                    // to blackstrike().
                                    goal1show.setText(String.valueOf(blackgoals));
                                    goal2show.setText(String.valueOf(redgoals));

                                    moves1.setText(String.valueOf(blacktotalcount));
                                    moves2.setText(String.valueOf(redtotalcount));


                                    roll.setText(String.valueOf(blackrolcount));
                                    roll1.setText(String.valueOf(redrolcount));
                                    strk.setText(String.valueOf(blackstrike));
                                    strik1.setText(String.valueOf(redstrike));

                                    textp.setText(roomRatingValue);
                                    String input = matchstucked;
                                    // Reorders the stored start time so the time comes first, then
                                    // four spaces, the day, the full month name and the year. If
                                    // parsing fails, formattedDate stays "" and the field shows
                                    // blank.
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                    String formattedDate = "";
                                    try {
                                        Date date = inputFormat.parse(input);
                                        formattedDate = outputFormat.format(date);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    strt.setText(formattedDate);


                                    // Same conversion for the end time, with the same blank result
                                    // when parsing fails.
                                    String input2 = endtimed;
                                    SimpleDateFormat inputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat outputFormat2 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                    String formattedDate2 = "";
                                    try {
                                        Date date2 = inputFormat2.parse(input2);
                                        formattedDate2 = outputFormat2.format(date2);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    end.setText(formattedDate2);
                                    durf.setText(durationT);
                                    // Compact score line, for example 3 black goals and 1 red goal
                                    // show as "(3 - 1)".
                                    textpq.setText("(" + blackgoals + " - " + redgoals + ")");

                                    // Tapping okay clears the static times and opens the feedback
                                    // dialog.
                                    dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            starttime="";
                                            endtime="";
                                            Dialog dialogfeed = new Dialog(AstachammaOnline.this);
                                            dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            // Back presses and outside taps don't close the
                                            // dialog. Its own buttons decide what happens.
                                            dialogfeed.setCancelable(false);
                                            // A transparent window background lets the layout's
                                            // own shape and corners show.
                                            dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            dialogfeed.setContentView(R.layout.astafeedback1);
                                            mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                            mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                            mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                            Button subbtn = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                            Button cancel = (Button) dialogfeed.findViewById(R.id.cancell);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // Dismisses the dialog and finishes the activity.
                                                    // The rest of this handler still runs after
                                                    // finish(), so the review prompt can still appear.
                                                    dialogfeed.dismiss();


                                                    finish();


                                                    Date tt = Calendar.getInstance().getTime();
                                                    //get current date time with Date()

                                                    @SuppressLint("SimpleDateFormat")
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                                    String today = df.format(tt);
                                                    // The review is requested only when the stored date
                                                    // differs from today and more than 2 matches have
                                                    // been played. For example, playedmatchcount "3"
                                                    // with an older Todaydate triggers it. Today's date
                                                    // is then saved under "todaydate".
                                                    if (!NewHomeScreen.Todaydate.equals(today) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                        RateApp(AstachammaOnline.this);
                                                        PrefController.savePrefs("todaydate", today, context);
                                                    }
                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {


                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                                    // The rating is cast to int, so partial stars are
                                                    // dropped, for example 3.5 becomes 3. A value
                                                    // outside 1 to 5, including 0, leaves rate at 0.
                                                    int numStar = (int) ratingBar.getRating();
                                                    switch (numStar) {
                                                        case 1:
                                                            rate = 1;
                                                            break;
                                                        case 2:
                                                            rate = 2;
                                                            break;
                                                        case 3:
                                                            rate = 3;
                                                            break;
                                                        case 4:
                                                            rate = 4;
                                                            break;
                                                        case 5:
                                                            rate = 5;
                                                            break;
                                                        default:
                                                            rate = 0;
                                                    }

                                                }
                                            });
                                            subbtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    String feedBack = mFeedback.getText().toString();

                                                    // Sends only once a star is chosen. An empty comment
                                                    // is sent as "" together with the rating as a
                                                    // string, for example "4".
                                                    if (rate == 0) {

                                                        Toast.makeText(AstachammaOnline.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        if (feedBack.isEmpty()) {
                                                            mSendFeedback("", String.valueOf(rate));
                                                        } else {
                                                            mSendFeedback(mFeedback.getText().toString(), String.valueOf(rate));
                                                        }

                                                    }

                                                }
                                            });
                                            dialogfeed.show();
                                        }
                                    });

                                    // Written only on the guest side, after the scorecard has been
                                    // filled.
                                    deleteplayer2.setValue("true");


                                } else {
                                    // Reads the roll value strings and forwards them with the
                                    // other fields to getData. Any exception from these reads or
                                    // from getData is caught and logged, so the listener itself
                                    // keeps working.
                                    if (type.equals("host")) {
                                        try {

                                            String player1RollValuesR = snapshot.child("player1RollValues").getValue(String.class);
                                            String player2RollValuesR = snapshot.child("player2RollValues").getValue(String.class);

                                            getData(winteamid, endtimed, roomRatingValue, durationT, matchstucked, player1RollValuesR, player2RollValuesR, drawservice);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            Log.e("hggggggggggg",""+e);
                                        }


                                    }
                                }
                            }
                        }

                        // A cancelled read is ignored, so no summary is shown in that case.
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        }), endGame);
    }

    /**
     * Uses the Play in-app review flow in two steps: request the review info, then launch the flow
     * with it. mContext must be an Activity because of the cast. Failures and the final outcome
     * are swallowed, so the caller never learns whether a review dialog appeared.
     */
    public void RateApp(Context mContext) {
        try {

            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // There was some problem, continue regardless of the result.
                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }
    }

    /**
     * Persistent listener that runs on every change. Each non-empty value is parsed and copied
     * into both blackstrike and homestrikeblack, then shown in blackstriketext. A null or empty
     * value leaves the previous count in place.
     */
    public void blackstrike() {

        watched.put(blackStrikeonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String strikeup = snapshot.getValue(String.class);
                if (strikeup != null && !strikeup.isEmpty()) {

                    blackstrike = Integer.parseInt(strikeup);
                    homestrikeblack = blackstrike;
                    blackstriketext.setText(String.valueOf(blackstrike));

                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }), blackStrikeonline);


    }

    /**
     * Uses the view's measured size, so the view must already be measured with a nonzero width and
     * height for the bitmap to be created. The background is drawn first, or white if there is
     * none, and then the view's content. ARGB_8888 uses 4 bytes per pixel, so 1080 by 1920 takes
     * about 8.3 MB.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Encodes the bitmap as PNG into memory, writes it under SharedImages with the given name,
     * then opens the share chooser. PNG is lossless, so the quality value 100 has no effect.
     */
    public void saveImage(Bitmap finalBitmap, String image_name) throws IOException {

        File file = new File(Environment.getExternalStorageDirectory() + "Chaukabara/SharedImages");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!file.exists()) {
            File direct = new File("/sdcard/Chaukabara/SharedImages/");
            direct.mkdirs();
        }
        File file1 = new File(new File("/sdcard/Chaukabara/SharedImages/"), image_name);


        try {
            // The whole encoded image is written in one call. Any write error is caught and
            // printed, and then no share chooser opens.
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.close();

            // Reached only after the file has been written and closed.
            openScreenshot(file1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(File imageFile) {

        Uri uri;
        // From API 26 a content URI is made through FileProvider with the package name plus
        // ".provider" as authority, and the read flag lets the receiving app open it. Older
        // versions share a plain file URI.
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(this, "com.brisavan.chaukabara" + ".provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        ContentResolver contentResolver = getContentResolver();
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setDataAndType(uri, contentResolver.getType(uri));
        // Receiving apps read the image from EXTRA_STREAM, announced as image/png.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setType("image/png");
        startActivity(Intent.createChooser(sharingIntent, "Choose an app"));

    }

    /**
     * True only when both read and write storage permissions are granted.
     */
    private boolean isPermissionAllowedd() {

        int read = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        // Removing timerRunnable, the turn handlers' runs and the room's listeners stops a
        // finished or restarted activity from reacting to the room.
        super.onDestroy();

        // Ensure the runnable is removed from the handler when the activity is destroyed
        timerHandler.removeCallbacks(timerRunnable);
        if (handlersk != null) {
            handlersk.removeCallbacksAndMessages(null);
        }
        if (handlersk1 != null) {
            handlersk1.removeCallbacksAndMessages(null);
        }
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : watched.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        if (mpk1 != null) {
            mpk1.release();
            mpk1 = null;
        }
    }

    private void openSettings() {
        // Opens this app's own details page in system settings, with request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 10 matches requestPermission. A denial with no rationale to show means the user
        // chose not to be asked again, so the settings dialog is shown, at most once per result
        // thanks to first. For example, if both permissions are denied that way, one dialog
        // appears. Denials that still allow a rationale only show a toast.
        if (requestCode == 10) {
            boolean first = false;
            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                int res = grantResults[i];
                if (res == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(perm)) {
                        if (!first) {
                            showSettingsDialog();
                            first = true;
                        }
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Asks for read and write storage together under request code 10, so both answers arrive in a
     * single onRequestPermissionsResult call.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
    }

    /**
     * The positive button closes the dialog and opens the app settings page. Cancel only closes
     * it, and nothing is requested again.
     */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Need Permissions");
        String permissiontext = this.getResources().getString(R.string.permission_text);
        builder.setMessage(permissiontext);
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Must run after all eight pawn references are assigned. Listeners stay attached and fire once
     * with the current value on attach, then on every change. The eight bodies differ only in
     * reference and button.
     */
    public void pawnmoves() {
        watched.put(pawn8.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                // Null or empty values and updates that arrive while playernow equals type leave
                // the button untouched.
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    // The old position is read before setTag overwrites it, so the move handler
                    // receives both the button, now tagged with the new position, and where it
                    // came from.
                    String ls = Red4.getTag().toString();
                    Log.e("ls",ls);
                    // Stored as an Integer, so later getTag().toString() yields plain digits; a
                    // non-numeric value makes parseInt throw NumberFormatException inside the
                    // callback.
                    Red4.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red4,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Any cancelled listener only shows a short toast; the listener is not reattached.
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn8);
        watched.put(pawn7.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = Red3.getTag().toString();
                    Log.e("ls",ls);
                    Red3.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red3,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn7);

        watched.put(pawn6.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)) {
                    String ls = Red2.getTag().toString();
                    Log.e("ls", ls);
                    Red2.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red2, ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn6);

        watched.put(pawn5.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = Red1.getTag().toString();
                    Log.e("ls",ls);
                    Red1.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red1,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn5);
        watched.put(pawn4.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black4.getTag().toString();
                    Log.e("ls",ls);
                    black4.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black4,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn4);
        watched.put(pawn3.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black3.getTag().toString();
                    Log.e("ls",ls);
                    black3.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black3,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn3);
        watched.put(pawn2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black2.getTag().toString();
                    Log.e("ls",ls);
                    black2.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black2,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn2);
        watched.put(pawn1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)) {
                    String ls = black1.getTag().toString();
                    Log.e("ls", ls);
                    black1.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black1, ls);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), pawn1);
    }

    /**
     * Attaches a persistent listener on player1rollnumber that rewrites showcountllayout on every
     * change; a null value leaves the previous text in place.
     */
    public void rolling(){
        watched.put(player1rollnumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null){
                    // Each piece is followed by two spaces, so "3,4" displays as "3  4  " and an
                    // empty string as just two spaces.
                    String[] split = value.split(",");
                    String s = "";
                    for (int i=0;i<split.length;i++){
                        s = s + split[i] + "  ";
                    }
                    showcountllayout.setText(s);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), player1rollnumber);
    }

    /**
     * Same as rolling, but reads player2rollnumber and writes showcountllayout1.
     */
    public void rolling1(){
        watched.put(player2rollnumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null) {
                    String[] split = value.split(",");
                    String s = "";
                    for (int i = 0; i < split.length; i++) {
                        s = s + split[i] + "  ";
                    }
                    showcountllayout1.setText(s);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        }), player2rollnumber);
    }

    /**
     * s must be one of "1" to "25"; any other string leaves layouttt null, and the getTag call
     * below then throws NullPointerException.
     */
    public void clickmethod(String s) {
        // falseee runs before any branch; when nothing else is chosen, truee runs at the end in
        // its place.
        falseee();
        LinearLayout layouttt = null;
        RelativeLayout relativeLayout = null;
        // For example, "7" selects layout7 and B7.
        if (s.equals("1")) {
            layouttt = layout1;
            relativeLayout = B1;
        } else if (s.equals("2")) {
            layouttt = layout2;
            relativeLayout = B2;
        } else if (s.equals("3")) {
            layouttt = layout3;
            relativeLayout = B3;
        } else if (s.equals("4")) {
           layouttt = layout4;
            relativeLayout = B4;
        } else if (s.equals("5")) {
            layouttt = layout5;
            relativeLayout = B5;
        } else if (s.equals("6")) {
            layouttt = layout6;
            relativeLayout = B6;
        } else if (s.equals("7")) {
            layouttt = layout7;
            relativeLayout = B7;
        } else if (s.equals("8")) {
            layouttt = layout8;
            relativeLayout = B8;
        } else if (s.equals("9")) {
            layouttt = layout9;
            relativeLayout = B9;
        } else if (s.equals("10")) {
            layouttt = layout10;
            relativeLayout = B10;
        } else if (s.equals("11")) {
            layouttt = layout11;
            relativeLayout = B11;
        } else if (s.equals("12")) {
            layouttt = layout12;
            relativeLayout = B12;
        } else if (s.equals("13")) {
            layouttt = layout13;
            relativeLayout = B13;
        } else if (s.equals("14")) {
            layouttt = layout14;
            relativeLayout = B14;
        } else if (s.equals("15")) {
            layouttt = layout15;
            relativeLayout = B15;
        } else if (s.equals("16")) {
            layouttt = layout16;
            relativeLayout = B16;
        } else if (s.equals("17")) {
            layouttt = layout17;
            relativeLayout = B17;
        } else if (s.equals("18")) {
            layouttt = layout18;
            relativeLayout = B18;
        } else if (s.equals("19")) {
            layouttt = layout19;
            relativeLayout = B19;
        } else if (s.equals("20")) {
            layouttt = layout20;
            relativeLayout = B20;
        } else if (s.equals("21")) {
            layouttt = layout21;
            relativeLayout = B21;
        } else if (s.equals("22")) {
            layouttt = layout22;
            relativeLayout = B22;
        } else if (s.equals("23")) {
            layouttt = layout23;
            relativeLayout = B23;
        } else if (s.equals("24")) {
            layouttt = layout24;
            relativeLayout = B24;
        } else if (s.equals("25")) {
            layouttt = layout25;
            relativeLayout = B25;
        }

        // A tag of "0" on the square's LinearLayout sends the click straight to mathoodcall with
        // the matching RelativeLayout, and no other state is touched.
        if(layouttt.getTag().toString().equals("0")){
            Log.e("pw2"+type,""+layouttt);
            mathoodcall(relativeLayout);
        }else{
            // Any other tag first calls setTagtozero, then decides between relativeclick and
            // truee.
            setTagtozero();
            // With at most one entry in movevalue, the layout list is never searched and truee is
            // called directly.
            if (movevalue.size() > 1) {
                boolean find = false;
                for (int i = 0; i < layout.size(); i++) {
                    // Reference comparison: only the exact RelativeLayout instance stored in the
                    // bean matches, and the first match wins.
                    if (layout.get(i).getLayout() == relativeLayout) {
                        int tagg = layout.get(i).getTagg();
                        relativeclick(relativeLayout, tagg);
                        find = true;
                        break;
                    }
                }
                // No bean for this square means relativeclick is skipped and truee runs instead.
                if (!find){
                    truee();
                }
            } else {
                truee();
            }
        }

    }

    // Records a roll of the second player, publishes it and, once no red pawn can use the rolls, ends the turn.
    public void but1method(final String randomSting) {
        // A 4 or an 8 lets the same player roll again, so but1 stays enabled and only the prompt
        // changes. The alpha animation fades turn2 from invisible to opaque in 400 ms after a 20
        // ms offset and then reverses with no end, giving an 800 ms blink cycle that keeps running
        // until something clears it.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            // Only one turn label is visible at a time: turn2 takes the prompt and turn1 is
            // hidden.
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("Roll Again!");
            turn1.setVisibility(View.INVISIBLE);
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            turn2.startAnimation(anim);
        }
        // Any 1, 2 or 3 closes the rolling phase, so the button is greyed and disabled and no
        // further roll can be added. On the guest device truee is called right away; the delayed
        // check may call truee again, for either role, once every roll has been found to fit.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
            // Stops any animation on but1 itself; the blink set up for a 4 or 8 runs on turn2, not
            // on this button.
            but1.clearAnimation();
            if (type.equals("guest")) {
                truee();
            }
            but1.setTextColor(Color.parseColor("#636363"));
            but1.setEnabled(false);
        }
        // The roll is stored after the button handling, so the strings built below already include
        // it; for example ["4"] followed by "2" gives ["4", "2"].
        movevalue.add(randomSting);
        // Display form: each roll followed by two spaces, so ["4", "2"] gives "4  2  " with a
        // trailing gap.
        String h2 = "";
        for (int i = 0; i < movevalue.size(); i++) {
            String namedir = (String) movevalue.get(i);
            h2 = h2 + namedir + "  ";
        }


        // Builds a comma-separated form with no trailing comma. The count == size test picks out
        // the last element: for ["4", "8", "2"] the steps give "4,", then "4,8,", then "4,8,2". A
        // single roll such as ["3"] takes the size == 1 branch and yields "3".
        String name = "";
        int count = 0;
        for (int i = 0; i < movevalue.size(); i++) {
            count++;
            if (movevalue.size() == 1) {
                String doba = movevalue.get(i);
                name = doba;
            } else if (count == movevalue.size()) {
                String doba = movevalue.get(i);

                name = name + doba;
            } else {
                String doba = movevalue.get(i);

                name = name + doba + ",";
            }
        }
        // Written before the wash-off test, so a triple such as "8,8,8" reaches the database first
        // and is only replaced when the dialog's Ok is pressed.
        player2rollnumber.setValue(name);
        // redrolcount is not changed anywhere in this method, so every roll writes the same count
        // again.
        redrollcountonline.setValue(String.valueOf(redrolcount));
        // The screen gets the two-space form while the database got the comma form of the same
        // list.
        showcountllayout1.setText(h2);

        // The wash-off test only looks at the newest three rolls and only runs with at least
        // three, which keeps index size-3 in range. ["4", "8", "8", "8"] triggers on the last
        // three 8s, while ["4", "4", "8"] and ["8", "4", "8"] do not, because all three must be
        // the same value.
        if (movevalue.size() >= 3) {
            String lastOne = movevalue.get(movevalue.size()-1);
            String lasttwo = movevalue.get(movevalue.size()-2);
            String lastthree = movevalue.get(movevalue.size()-3);
            if ((lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))) {

                // Each remove takes the current last index, so three calls drop exactly the three
                // matched rolls: ["4", "8", "8", "8"] becomes ["4"]. This happens at once, before
                // the dialog is shown, so the check posted 100 ms later already works on the
                // trimmed list.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // The dialog cannot be cancelled and its second button is hidden, so Ok is the
                // only way out, and the Ok handler is what republishes the trimmed rolls and
                // lowers redtotalcount.
                final Dialog dialog = new Dialog(AstachammaOnline.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView msh = (TextView) dialog.findViewById(R.id.a);
                msh.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                // lastOne, lasttwo and lastthree are effectively final locals, which lets this
                // listener read the removed values long after but1method has returned.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        // Rebuilds both strings from the trimmed list with the same two-space and
                        // comma rules as above, so the screen and the database drop the washed
                        // rolls: ["4", "8", "8", "8"] now shows "4  " and publishes "4". If the
                        // triple was the whole list, both become empty strings.
                        String h2 = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            String namedir = (String) movevalue.get(i);
                            h2 = h2 + namedir + "  ";
                        }
                        String name = "";
                        int count = 0;
                        for (int i = 0; i < movevalue.size(); i++) {
                            count++;
                            if (movevalue.size() == 1) {
                                String doba = movevalue.get(i);
                                name = doba;
                            } else if (count == movevalue.size()) {
                                String doba = movevalue.get(i);
                                name = name + doba;
                            } else {
                                String doba = movevalue.get(i);
                                name = name + doba + ",";
                            }
                        }
                        player2rollnumber.setValue(name);
                        showcountllayout1.setText(h2);
                        // Takes the sum of the three removed rolls off redtotalcount: three 8s
                        // subtract 24 and three 4s subtract 12. The parsed strings are always "4"
                        // or "8" here, since only those values pass the wash-off test.
                        redtotalcount = redtotalcount -( Integer.valueOf(lastOne) + Integer.valueOf(lasttwo) + Integer.valueOf(lastthree) );
                        redtotalcountonline.setValue(String.valueOf(redtotalcount));
                    }
                });
                dialog.show();
            }
        }

        // The placement check runs 100 ms later on the Looper of the calling thread, after the
        // list and views above are updated. It is posted on every roll, including a wash-off: if
        // the trimmed list is empty the count below stays 0, equals the size 0, and because the
        // newest roll was a 4 or 8 neither end branch runs.
        Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String name;
                    // diceruntime counts rolls that some red pawn can take. dice1 to dice4 hold,
                    // per pawn, the sum of rolls already given to that pawn in this pass, so a
                    // later roll is tried from the square the pawn would already have reached.
                    int diceruntime = 0, dice1 = 0, dice2 = 0, dice3 = 0, dice4 = 0;
                    // Count the rolls that at least one red pawn can still use.
                    for (int i = 0; i < movevalue.size(); i++) {
                        // Rolls are kept as text, so each one is parsed back to an int before it
                        // is added to a pawn's position.
                        int rolvalu = Integer.parseInt(movevalue.get(i));
                        // Pawns are tried in the fixed order Red1, Red2, Red3, Red4. The first
                        // pawn that can take the roll gets it and the break ends this loop, so
                        // each roll is counted at most once; if no pawn fits, the loop simply runs
                        // out and the roll adds nothing to diceruntime.
                        for (int j = 1; j <= 4; j++) {
                            if (j == 1) {
                                // Target square is tag + roll + rolls already given to Red1.
                                // Example: Red1 on 2 with rolls ["3", "8"]: the 3 aims at 5 and is
                                // taken, making dice1 3; the 8 then aims at 2 + 8 + 3 = 13 and is
                                // taken too, so both rolls count.
                                int dicetag = (Integer.valueOf(Red1.getTag().toString()) + rolvalu) + dice1;
                                // The target goes through a string and is parsed again in each
                                // test below, which gives back the same number as dicetag.
                                name = String.valueOf(dicetag);
                                // Squares 1, 5, 9 and 13 accept a pawn without looking at who is
                                // already there. Every other square up to 16 needs its layout to
                                // hold no red pawn at all.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;

                                } else if (Integer.valueOf(name) == 2) {
                                    // Counts red pawns among R2's children by reference. Any count
                                    // above zero refuses the square for Red1 without a break, so
                                    // control moves on and the same roll is tried with Red2.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    // Same empty-square rule for square 3: Red1 on 1 rolling 2
                                    // reaches 3 and is taken only if no red view is a child of R3.
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    // Example: Red1 on 0 rolling 4 aims at 4; if Red3 already sits
                                    // in R4 the count is 1, the square is refused, and the 4 is
                                    // offered to Red2.
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 is taken with no occupancy test, like 1, 9 and 13.
                                    // Red1 on 1 rolling 4 reaches 5 and counts even when other red
                                    // pawns are children of R5.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    // Example with two rolls for the same pawn: Red1 on 1 with
                                    // rolls ["1", "4"]: the 1 reaches 2 if R2 is free, dice1
                                    // becomes 1, and the 4 then aims at 1 + 4 + 1 = 6, which is
                                    // tested here against R6.
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    // Square 7 follows the same rule; the child scan looks only at
                                    // Red1 to Red4, so black pawns in R7 never block a red pawn
                                    // here.
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    // Example: Red1 on 0 rolling 8 aims at 8 and is taken only if
                                    // R8 has no red child; otherwise Red2 is tried with the same
                                    // 8.
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    // Square 9 is accepted unconditionally; Red1 on 5 rolling 4
                                    // reaches 9 and counts regardless of what R9 holds.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    // Red1 on 2 rolling 8 aims at 10; the roll is refused for Red1
                                    // if any red view is a child of R10.
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    // Square 11 applies the empty-square rule as well; example:
                                    // Red1 on 7 rolling 4 reaches 11.
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    // Square 12: Red1 on 4 rolling 8 aims here and needs R12 to
                                    // hold no red pawn.
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    // Square 13 is the last square accepted without any check;
                                    // Red1 on 5 rolling 8 reaches it and counts.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    // Squares 14 to 16 are the last ones that need a completely
                                    // free layout; from 17 on the rules change.
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    // Example: Red1 on 12 rolling 3 aims at 15; any red child of
                                    // R15 sends the roll on to Red2.
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    // Square 16 is the highest square open while redstrike is 0:
                                    // Red1 on 8 rolling 8 reaches it if R16 holds no red pawn.
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Squares 17 to 25 are only open while redstrike is above
                                    // zero; at 0 the branch does nothing and the roll passes to
                                    // the next pawn. Example: Red1 on 13 rolling 4 aims at 17,
                                    // refused at redstrike 0 but taken at redstrike 1 if R17 holds
                                    // at most one red pawn.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        // Unlike squares 2 to 16, one red pawn already present is
                                        // allowed: the test is fewer than two, so one red pawn in
                                        // R17 still lets Red1 in, while two block it.
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Marks the layout paired with square 17. The tag is
                                            // set during the check itself, before any pawn moves,
                                            // and this method only ever sets these tags to 1.
                                            layout21.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;

                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    // Example: Red1 on 14 rolling 4 aims at 18, taken when
                                    // redstrike is 1 or more and R18 holds zero or one red pawn.
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 18 marks layout22, keeping the four-step
                                            // shift of the pairing.
                                            layout22.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    // Square 19 is checked the same way; Red1 on 15 rolling 4
                                    // reaches it when redstrike is positive.
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    // Example: Red1 on 12 rolling 8 aims at 20; with redstrike 0
                                    // the roll is passed straight to Red2 without counting R20's
                                    // children.
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 20 marks layout24, the last in that run;
                                            // square 21 starts again at layout17.
                                            layout24.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    // Square 21: Red1 on 13 rolling 8 reaches it when redstrike is
                                    // positive and fewer than two red pawns are in R21.
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 21 marks layout17; squares 22, 23 and 24 go
                                            // on to mark layout18, layout19 and layout20.
                                            layout17.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    // Example: Red1 on 18 rolling 4 aims at 22 and needs a
                                    // positive redstrike and at most one red child in R22.
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    // Square 23 applies the same two gates; Red1 on 15 rolling 8
                                    // reaches it.
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    // Square 24 is the last square with an occupancy count; Red1
                                    // on 20 rolling 4 aims here.
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 needs only a positive redstrike, with no count of
                                    // red pawns already there. A target above 25, such as Red1 on
                                    // 23 rolling 8 (31), matches no branch, so the roll falls
                                    // through to Red2.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 2) {
                                // Red2 is tried only after Red1 refused this roll, and its offset
                                // dice2 is separate from dice1. Example: Red1 on 15 rolling 8 aims
                                // at 23 and is refused at redstrike 0; the same 8 for Red2 on 1
                                // aims at 9, is accepted, and dice2 becomes 8.
                                int dicetag = (Integer.valueOf(Red2.getTag().toString()) + rolvalu) + dice2;
                                name = String.valueOf(dicetag);
                                // As for Red1, square 1 is accepted without conditions and the
                                // break ends the pawn loop for this roll.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    // The empty-square test is repeated for each roll: Red2 on 0
                                    // rolling 2 is refused if Red1 is already a child of R2.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red2 has no occupancy test either; Red2 on 1
                                    // rolling 4 always counts.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    // Example: Red2 on 4 rolling 4 aims at 8 and counts only if no
                                    // red view is a child of R8.
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    // Square 9 for Red2 is always accepted, e.g. Red2 on 1 rolling
                                    // 8.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    // Square 13 for Red2 is always accepted, e.g. Red2 on 9
                                    // rolling 4.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    // Square 16 is still reachable at redstrike 0; Red2 on 12
                                    // rolling 4 lands here if R16 has no red child.
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Red2's entry into squares 17 to 24 has the same two gates as
                                    // Red1's: redstrike above zero and fewer than two red pawns in
                                    // the target layout.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // The layout marked for square 17 does not depend on
                                            // which pawn is tested: Red1 to Red4 all tag layout21
                                            // here.
                                            layout21.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 20 again marks layout24, whichever pawn
                                            // reached it.
                                            layout24.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red2 again needs only redstrike above zero.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 3) {
                                // Red3 is reached only after Red1 and Red2 both refused this roll.
                                // In this block dice3 is raised before diceruntime, which gives
                                // the same result as the order used for the other pawns.
                                int dicetag = (Integer.valueOf(Red3.getTag().toString()) + rolvalu) + dice3;
                                name = String.valueOf(dicetag);
                                if (Integer.valueOf(name) == 1) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    // Example: Red3 on 0 rolling 2 with Red4 as a child of R2 is
                                    // refused, and the roll goes on to Red4.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red3 is accepted without checks, e.g. Red3 on 1
                                    // rolling 4.
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Example: Red3 on 9 rolling 8 aims at 17; refused at
                                    // redstrike 0, otherwise taken if R17 holds at most one red
                                    // pawn.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout21.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout24.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red3 needs only a positive redstrike.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice3 = dice3 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 4) {
                                // Red4 is the last chance for this roll: if none of its branches
                                // accepts, the pawn loop ends without a break and diceruntime
                                // stays as it was, which later makes it fall short of the list
                                // size.
                                int dicetag = (Integer.valueOf(Red4.getTag().toString()) + rolvalu) + dice4;
                                name = String.valueOf(dicetag);
                                // Square 1 is accepted for Red4 as for the others, ending the pawn
                                // loop.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red4 needs no check, e.g. Red4 on 1 rolling 4.
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Example with every red pawn past square 13 and redstrike 0:
                                    // each target above 16 is refused for all four pawns, so the
                                    // roll is counted for none and the turn will end.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout21.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout24.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red4 needs only a positive redstrike; any
                                    // target beyond 25 leaves this roll uncounted.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Every roll must find a pawn for the turn to go on. Example: rolls ["4", "2"]
                    // where the 4 fits Red1 but no red pawn can take the 2 give diceruntime 1
                    // against size 2, so the turn ends here; when both fit the count is 2 and
                    // control goes to the else-if instead.
                    if (diceruntime != movevalue.size()) {
                        // A strike reset happens only when checkstrikeforauto was set to 1 before
                        // this check; it undoes one strike and puts all eight pawns back on their
                        // saved squares before the turn is handed over.
                        if (checkstrikeforauto == 1) {
                            // The label grows from scale 1 to 2.5 over 1000 ms, and the single
                            // reverse repeat shrinks it back, so the effect takes about 2 seconds
                            // before onAnimationEnd hides it.
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 2.5f);
                            valueAnimator.setDuration(1000);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    // getAnimatedValue returns a Float because the animator was
                                    // built with ofFloat, so the cast holds. Visibility and text
                                    // are set on every frame, which keeps the label shown for the
                                    // whole run.
                                    strikeresetani.setScaleX((Float) animation.getAnimatedValue());
                                    strikeresetani.setScaleY((Float) animation.getAnimatedValue());
                                    strikeresetani.setVisibility(View.VISIBLE);
                                    strikeresetani.setText("Strike reset for \n" + AstachammaStartMatch.p2name);

                                }
                            });
                            valueAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Runs only after both the forward and the reverse pass have
                                    // finished.
                                    strikeresetani.setVisibility(View.GONE);
                                }
                            });
                            valueAnimator.setRepeatCount(1);
                            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            valueAnimator.start();
                            // Lowers the strike count by one and copies it to homestrikered, the
                            // on-screen text and redstrikeonline, so all of them agree; redstrike
                            // 2 becomes 1 everywhere. Once it reaches 0, squares 17 to 25 are
                            // closed again in later checks.
                            redstrike--;
                            homestrikered = redstrike;
                            redstriketext.setText(String.valueOf(redstrike));
                            redstrikeonline.setValue(String.valueOf(redstrike));
                            // The same text shown on the label is also written to
                            // toastmessageonline.
                            toastmessageonline.setValue("Strike reset for \n" + AstachammaStartMatch.p2name);
                            // Cleared so that a later turn does not repeat the reset unless the
                            // flag is set to 1 again.
                            checkstrikeforauto = 0;
                            // Put every pawn back on its stored position.
                            int position1 = Integer.parseInt(p1);
                            // Each tag is set before it is read back for pawnN, so the database
                            // receives the parsed number as text: p1 "7" gives tag 7 and pawn1
                            // "7". The same number is then passed to settblack or settred along
                            // with the pawn view. Pawns are restored in the order black1 to
                            // black4, then Red1 to Red4.
                            black1.setTag(position1);
                            pawn1.setValue(black1.getTag().toString());
                            settblack(position1, black1);
                            int position2 = Integer.parseInt(p2);
                            black2.setTag(position2);
                            pawn2.setValue(black2.getTag().toString());
                            settblack(position2, black2);
                            int position3 = Integer.parseInt(p3);
                            black3.setTag(position3);
                            pawn3.setValue(black3.getTag().toString());
                            settblack(position3, black3);
                            int position4 = Integer.parseInt(p4);
                            black4.setTag(position4);
                            pawn4.setValue(black4.getTag().toString());
                            settblack(position4, black4);
                            // Red pawns take p5 to p8 and go through settred instead of settblack,
                            // so the red tags read by the next placement check come from these
                            // saved strings.
                            int position5 = Integer.parseInt(p5);
                            Red1.setTag(position5);
                            pawn5.setValue(Red1.getTag().toString());
                            settred(position5, Red1);
                            int position6 = Integer.parseInt(p6);
                            Red2.setTag(position6);
                            pawn6.setValue(Red2.getTag().toString());
                            settred(position6, Red2);
                            int position7 = Integer.parseInt(p7);
                            Red3.setTag(position7);
                            pawn7.setValue(Red3.getTag().toString());
                            settred(position7, Red3);
                            int position8 = Integer.parseInt(p8);
                            Red4.setTag(position8);
                            pawn8.setValue(Red4.getTag().toString());
                            settred(position8, Red4);

                            // Called once, after all eight pawns have been placed, not after each
                            // pawn.
                            allalignment();
                        }


                        // Joins the rolls with the same comma rule as before. This has to happen
                        // before movevalue.clear below, which would otherwise leave name2 empty;
                        // for example ["8", "3"] gives "8,3".
                        String name2 = "";
                        int count = 0;
                        for (int i = 0; i < movevalue.size(); i++) {
                            count++;
                            if (movevalue.size() == 1) {
                                String doba = movevalue.get(i);
                                name2 = doba;
                            } else if (count == movevalue.size()) {
                                String doba = movevalue.get(i);
                                name2 = name2 + doba;
                            } else {
                                String doba = movevalue.get(i);
                                name2 = name2 + doba + ",";
                            }
                        }
                        // Turn-end writes: checkchanges is emptied and Autorollvalue gets the full
                        // roll list of the finished turn, and only then are the local lists
                        // cleared for the next turn.
                        checkchanges.setValue("");
                        Autorollvalue.setValue(name2);
                        movevalue.clear();
                        layout.clear();

                        // Resets the roll flag and hands the buttons over: but gets the green text
                        // colour while but1 is greyed, disabled and has any animation stopped.
                        rollbutoncheck = 1;
                        if (type.equals("host")) {
                            but.setEnabled(true);
                        } else {
                            but.setEnabled(false);
                        }
                        but.setTextColor(Color.parseColor("#2e9e00"));
                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#636363"));
                        but1.clearAnimation();

                        // The on-screen roll list and player2rollnumber are both emptied, so
                        // neither still shows the finished turn's rolls.
                        showcountllayout1.setText("");

                        player2rollnumber.setValue("");
                        but1.setEnabled(false);
                        but.setEnabled(type.equals("host"));
                        // redidss grows by one for each turn that ends through this branch, and
                        // Autoroll is written "1" as the very last step, after every other value
                        // for the turn end has been set.
                        redidss++;
                        Autoroll.setValue("1");
                    } else if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

                        // Reached only when every roll found a pawn and the newest roll was 1, 2
                        // or 3, so no further roll can follow. If the newest roll was a 4 or 8 and
                        // all fit, neither branch runs and the player keeps rolling. On the guest
                        // truee was already called when the roll came in, so here it runs a second
                        // time.
                        truee();
                        // Cleared here too, so a strike reset can only follow a turn that ends
                        // with an unplaceable roll while the flag is still 1.
                        checkstrikeforauto = 0;
                        // Called after truee and after the flag is cleared, once the check has
                        // confirmed that every roll has a red pawn able to use it.
                        singlepawnmovementreded();

                    }
                }
            }, 100);
        }

    /**
     * Takes the rolled value as a string; only "1".."4" and "8" trigger UI changes, but any value
     * is appended and published, and a non-numeric value makes the delayed parseInt throw.
     */
    public void butmethod(String randomSting) {

        // A 4 or 8 earns another roll, so the prompt on turn1 is shown and turn2 hidden.
        if (randomSting.equals("4")||randomSting.equals("8"))
        {
            turn1.setVisibility(View.VISIBLE);
            turn1.setText("Roll Again!");
            turn2.setVisibility(View.INVISIBLE);

            // Fading alpha 0 to 1 over 400 ms with infinite REVERSE repeats makes the text blink
            // until its animation is cleared.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            turn1.startAnimation(anim);


        }
        // A 1, 2 or 3 closes the rolling phase: the roll button is stopped, greyed and disabled,
        // so no further value is appended this turn.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3"))
        {
            multiteststrike=1;

            but.clearAnimation();
            truee();


            but.setTextColor(Color.parseColor("#636363"));
            but.setEnabled(false);

        }


        Log.e("pw2add"+type, randomSting);
        // Appended before any check, so the wash-off test and the delayed playability check both
        // see this roll.
        movevalue.add(randomSting);
        // Display string with two spaces after each value, e.g. [8, 4, 2] gives "8  4  2  ".
        String em = "";
        for (int i = 0; i < movevalue.size(); i++) {
            em = em  +movevalue.get(i) + "  " ;
        }
        // Comma-joined form for the database; emcount runs one ahead of i, so only the last value
        // gets no comma, e.g. [8, 4, 2] gives "8,4,2" and [3] gives "3".
        String em1= "";int emcount=0;
        for(int i=0;i<movevalue.size();i++)
        {   emcount++;
            if(movevalue.size()==1)
            {
                em1 = movevalue.get(i);

            }
            else
            {
                if(emcount==movevalue.size())
                {
                    em1 = em1 +movevalue.get(i) ;
                }
                else
                {
                    em1 = em1 +movevalue.get(i)+"," ;
                }

            }
        }
        player1rollnumber.setValue(em1);
        showcountllayout.setText(em);//after rolling
        blackrollcountonline.setValue(String.valueOf(blackrolcount));
        // At least three rolls are needed before the last three can be compared.
        if(movevalue.size()>=3)
        {
            String lastOne = movevalue.get(movevalue.size() -1);
            String lasttwo= movevalue.get(movevalue.size() -2);
            String lastthree= movevalue.get(movevalue.size() -3);

            // Only three identical values count; a mix such as 4, 8, 4 is kept.
            if(   (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8"))
                    || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))  )
            {
                // three 8's or three 4's in a row are a wash-off: drop those three rolls
                movevalue.remove(movevalue.size()-1);
                movevalue.remove(movevalue.size()-1);
                movevalue.remove(movevalue.size()-1);



                // Non-cancelable dialog with a transparent window, so the player has to press Ok
                // to dismiss it.
                final Dialog dialog = new Dialog(this);
                dialog .requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog .setCancelable(false);
                dialog
                        .getWindow()
                        .setBackgroundDrawableResource(android.R.color.transparent);
                dialog .setContentView(R.layout.customdialog);
                TextView tv = (TextView)dialog .findViewById(R.id.a);
                tv.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button dialogButton = (Button) dialog .findViewById(R.id.btn1);
                dialogButton.setText("Ok");
                Button dialogButton1 = (Button) dialog .findViewById(R.id.btn2);
                // Second button hidden, leaving Ok as the only choice.
                dialogButton1.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Ok both strings are rebuilt from the shortened list and republished,
                        // so screen and database drop the washed-off rolls.
                        dialog.cancel();
                        String em = "";
                        for (int j = 0; j < movevalue.size(); j++) {
                            em = em+ movevalue.get(j) + "  " ;
                        }
                        String em1= "";int emcount=0;
                        for(int i=0;i<movevalue.size();i++)
                        {   emcount++;
                            if(movevalue.size()==1)
                            {
                                em1 = movevalue.get(i);

                            }
                            else
                            {
                                if(emcount==movevalue.size())
                                {
                                    em1 = em1 +movevalue.get(i) ;
                                }
                                else
                                {
                                    em1 = em1 +movevalue.get(i)+"," ;
                                }

                            }
                        }
                        player1rollnumber.setValue(em1);
                        showcountllayout.setText(em);
                        // Subtracts the three removed values, captured in the effectively final
                        // locals, e.g. three 8's lower blacktotalcount by 24.
                        blacktotalcount=blacktotalcount-  (Integer.valueOf(lastOne)+Integer.valueOf(lasttwo)+Integer.valueOf(lastthree)) ;
                        blacktotalcountonlne.setValue(String.valueOf(blacktotalcount));

                    }
                });

                // show does not block, so the delayed check below is scheduled at once and runs on
                // the already shortened list even if Ok has not been pressed.
                dialog.show();

            }
        }

        // check whether every rolled value can still be played by a black pawn

        final Handler handler = new Handler();
        // The check runs 100 ms later on the Handler's looper, after this roll has been appended
        // and any wash-off applied.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // red1..red4 add up the rolls already given to each black pawn during this check,
                // so a second roll for the same pawn starts from where the first would leave it.
                int red1=0,red2=0,red3=0,red4=0;
                int movablecount=0;
                // Greedy assignment: each roll is offered to black pawns 1 to 4 in order and the
                // first that reaches an acceptable cell takes it. Example: black1 at 0 with rolls
                // [4, 2] tries 4 then 0+2+4 = 6.
                for (int j = 0; j < movevalue.size(); j++) {

                    int tag1= Integer.parseInt(movevalue.get(j));
                    for(int k=1;k<=4;k++) {
                        int tagold = 0,pawaids=0;
                        if (k == 1) {
                            // The tag holds the pawn's position; target = position + roll + rolls
                            // already assigned to that pawn.
                            tagold = Integer.valueOf(black1.getTag().toString()) + tag1+red1;
                            pawaids=1;
                        } else if (k == 2) {
                            tagold = Integer.valueOf(black2.getTag().toString()) + tag1+red2;
                            pawaids=2;
                        } else if (k == 3) {
                            tagold = Integer.valueOf(black3.getTag().toString()) + tag1+red3;
                            pawaids=3;
                        } else if (k == 4) {
                            tagold = Integer.valueOf(black4.getTag().toString()) + tag1+red4;
                            pawaids=4;
                        }



                        // Stays null when the target cell is refused, which sends the loop on to
                        // the next pawn.
                        RelativeLayout layoutvalue = null;
                        // Cells 1, 5, 9 and 13 are accepted whatever already sits on them.
                        if (tagold == 1) {
                            layoutvalue = B1;

                        }
                        else if (tagold == 2) {
                            // Counts black pawns among the cell's children; the cell is accepted
                            // only if none is there.
                            int childCount = B2.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B2.getChildAt(i) == black1 ||
                                        B2.getChildAt(i) == black2 ||
                                        B2.getChildAt(i) == black3 ||
                                        B2.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B2;
                            }

                        }
                        else if (tagold == 3) {
                            int childCount = B3.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B3.getChildAt(i) == black1 ||
                                        B3.getChildAt(i) == black2 ||
                                        B3.getChildAt(i) == black3 ||
                                        B3.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B3;
                            }

                        }
                        else if (tagold == 4) {

                            int childCount = B4.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B4.getChildAt(i) == black1 ||
                                        B4.getChildAt(i) == black2 ||
                                        B4.getChildAt(i) == black3 ||
                                        B4.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B4;
                            }

                        }
                        else if (tagold == 5) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B5;

                        }
                        else if (tagold == 6) {
                            int childCount = B6.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B6.getChildAt(i) == black1 ||
                                        B6.getChildAt(i) == black2 ||
                                        B6.getChildAt(i) == black3 ||
                                        B6.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B6;
                            }

                        }
                        else if (tagold == 7) {
                            int childCount = B7.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B7.getChildAt(i) == black1 ||
                                        B7.getChildAt(i) == black2 ||
                                        B7.getChildAt(i) == black3 ||
                                        B7.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B7;
                            }

                        }
                        else if (tagold == 8) {
                            int childCount = B8.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B8.getChildAt(i) == black1 ||
                                        B8.getChildAt(i) == black2 ||
                                        B8.getChildAt(i) == black3 ||
                                        B8.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B8;
                            }

                        }
                        else if (tagold == 9) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B9;

                        }
                        else if (tagold == 10) {
                            int childCount = B10.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B10.getChildAt(i) == black1 ||
                                        B10.getChildAt(i) == black2 ||
                                        B10.getChildAt(i) == black3 ||
                                        B10.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B10;
                            }

                        }
                        else if (tagold == 11) {
                            int childCount = B11.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B11.getChildAt(i) == black1 ||
                                        B11.getChildAt(i) == black2 ||
                                        B11.getChildAt(i) == black3 ||
                                        B11.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B11;
                            }

                        }
                        else if (tagold == 12) {
                            int childCount = B12.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B12.getChildAt(i) == black1 ||
                                        B12.getChildAt(i) == black2 ||
                                        B12.getChildAt(i) == black3 ||
                                        B12.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B12;
                            }

                        }
                        else if (tagold == 13) {
                            // Accepted unconditionally like B1.
                            layoutvalue = B13;

                        }
                        else if (tagold == 14) {
                            int childCount = B14.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B14.getChildAt(i) == black1 ||
                                        B14.getChildAt(i) == black2 ||
                                        B14.getChildAt(i) == black3 ||
                                        B14.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B14;
                            }

                        }
                        else if (tagold == 15) {
                            int childCount = B15.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B15.getChildAt(i) == black1 ||
                                        B15.getChildAt(i) == black2 ||
                                        B15.getChildAt(i) == black3 ||
                                        B15.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B15;
                            }

                        }
                        else if (tagold == 16) {
                            int childCount = B16.getChildCount();
                            int red=0;
                            for (int i = 0; i < childCount; i++) {

                                if (B16.getChildAt(i) == black1 ||
                                        B16.getChildAt(i) == black2 ||
                                        B16.getChildAt(i) == black3 ||
                                        B16.getChildAt(i) == black4
                                ) {
                                    red++;
                                }

                            }
                            if(red==0)
                            {
                                layoutvalue = B16;
                            }

                        }



                        else if (tagold == 17) {
                            // Cells 17..24 need a positive blackstrike and accept a target only
                            // while fewer than two black pawns sit there.
                            if (blackstrike > 0) {
                                int childCount = B17.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B17.getChildAt(i) == black1 ||
                                            B17.getChildAt(i) == black2 ||
                                            B17.getChildAt(i) == black3 ||
                                            B17.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                // red < 2 allows at most one black pawn already on the cell; the
                                // layout17 tag is set as a side effect of the check.
                                if (red < 2)
                                { layout17.setTag(1);
                                    layoutvalue = B17;

                                }
                            }

                        }
                        else if (tagold == 18) {


                            if (blackstrike > 0) {

                                int childCount = B18.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B18.getChildAt(i) == black1 ||
                                            B18.getChildAt(i) == black2 ||
                                            B18.getChildAt(i) == black3 ||
                                            B18.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }


                                if ( red < 2)
                                { layout18.setTag(1);
                                    layoutvalue = B18;

                                }
                            }

                        }
                        else if (tagold == 19) {
                            if (blackstrike > 0) {
                                int childCount = B19.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B19.getChildAt(i) == black1 ||
                                            B19.getChildAt(i) == black2 ||
                                            B19.getChildAt(i) == black3 ||
                                            B19.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout19.setTag(1);
                                    layoutvalue = B19;

                                }
                            }

                        }
                        else if (tagold == 20) {
                            if (blackstrike > 0) {
                                int childCount = B20.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B20.getChildAt(i) == black1 ||
                                            B20.getChildAt(i) == black2 ||
                                            B20.getChildAt(i) == black3 ||
                                            B20.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout20.setTag(1);
                                    layoutvalue = B20;

                                }
                            }
                        }

                        else if (tagold == 21) {

                            if (blackstrike > 0) {
                                int childCount = B21.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B21.getChildAt(i) == black1 ||
                                            B21.getChildAt(i) == black2 ||
                                            B21.getChildAt(i) == black3 ||
                                            B21.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if ( red<2)
                                { layout21.setTag(1);
                                    layoutvalue = B21;

                                }
                            }
                        }
                        else if (tagold == 22) {

                            if (blackstrike > 0) {
                                int childCount = B22.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B22.getChildAt(i) == black1 ||
                                            B22.getChildAt(i) == black2 ||
                                            B22.getChildAt(i) == black3 ||
                                            B22.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }
                                if ( red<2)
                                { layout22.setTag(1);
                                    layoutvalue = B22;

                                }
                            }

                        }
                        else if (tagold == 23) {
                            if (blackstrike > 0) {

                                int childCount = B23.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B23.getChildAt(i) == black1 ||
                                            B23.getChildAt(i) == black2 ||
                                            B23.getChildAt(i) == black3 ||
                                            B23.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout23.setTag(1);
                                    layoutvalue = B23;

                                }
                            }
                        }
                        else if (tagold == 24) {
                            if (blackstrike > 0) {
                                int childCount = B24.getChildCount();
                                int red=0;
                                for (int i = 0; i < childCount; i++) {

                                    if (B24.getChildAt(i) == black1 ||
                                            B24.getChildAt(i) == black2 ||
                                            B24.getChildAt(i) == black3 ||
                                            B24.getChildAt(i) == black4
                                    ) {
                                        red++;
                                    }

                                }

                                if (red < 2)
                                { layout24.setTag(1);
                                    layoutvalue = B24;

                                }
                            }
                        }

                        else if (tagold == 25) {
                            // The last cell needs only a positive blackstrike, with no occupancy
                            // limit.
                            if (blackstrike > 0) {
                                layoutvalue = B25;
                            }
                        }



                        // Targets above 25 match no branch and stay null, e.g. a pawn at 22 with a
                        // roll of 4 reaches 26, so that pawn cannot use the roll.
                        if (layoutvalue == null) {
                        } else {

                            // Records the roll against the chosen pawn so its later rolls in this
                            // check add up from the new position.
                            if(pawaids==1)
                            {
                                red1=red1+tag1;
                            }
                            else if(pawaids==2)
                            {
                                red2=red2+tag1;
                            }
                            else if(pawaids==3)
                            {
                                red3=red3+tag1;
                            }
                            else if(pawaids==4)
                            {
                                red4=red4+tag1;
                            }
                            // The break stops after the first accepting pawn, so each roll is
                            // counted at most once and movablecount never exceeds the list size.
                            movablecount++;
                            break;
                        }
                    }


                }
                // Any roll no pawn can take ends the turn. Example: blackstrike 0, every black
                // pawn on 14 and a roll of 4 gives target 18, refused, so movablecount 0 differs
                // from 1.
                if (movablecount != movevalue.size())
                {



                    // A pending strike reset is applied only here, when the turn is lost.
                    if(checkstrikeforauto==1)
                    {
                        // Scale 1 to 2.5 over 1 s with one REVERSE repeat grows the label and
                        // shrinks it back over about 2 s, then hides it at the end.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 2.5f);
                        valueAnimator.setDuration(1000);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {

                                strikeresetani.setScaleX((Float)animation.getAnimatedValue());
                                strikeresetani.setScaleY((Float)animation.getAnimatedValue());
                                strikeresetani.setVisibility(View.VISIBLE);
                                strikeresetani.setText("Strike reset for \n"+ AstachammaStartMatch.p1name);
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                strikeresetani.setVisibility(View.GONE);
                            }
                        });
                        valueAnimator.setRepeatCount(1);
                        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        valueAnimator.start();

                                // The decremented strike is mirrored into homestrikeblack, shown,
                                // published and announced through toastmessageonline.
                                blackstrike--;
                                homestrikeblack = blackstrike;
                                blackstriketext.setText(String.valueOf(blackstrike));
                                blackStrikeonline.setValue(String.valueOf(blackstrike));
                                toastmessageonline.setValue("Strike reset for \n"+AstachammaStartMatch.p1name);

                        // Cleared so the reset happens only once for this flag.
                        checkstrikeforauto=0;


                        // Each of the eight pawns is restored from its p value: tag set, position
                        // written to its pawn reference and placed through settblack or settred;
                        // allalignment runs after all eight.
                        int init = Integer.parseInt(p1);
                        black1.setTag(init);
                        pawn1.setValue(black1.getTag().toString());
                        settblack(init, black1);

                        int init1 = Integer.parseInt(p2);
                        black2.setTag(init1);
                        pawn2.setValue(black2.getTag().toString());
                        settblack(init1, black2);

                        int init2 = Integer.parseInt(p3);
                        black3.setTag(init2);
                        pawn3.setValue(black3.getTag().toString());
                        settblack(init2, black3);

                        int init3 = Integer.parseInt(p4);
                        black4.setTag(init3);
                        pawn4.setValue(black4.getTag().toString());
                        settblack(init3, black4);

                        int init4 = Integer.parseInt(p5);
                        Red1.setTag(init4);
                        pawn5.setValue(Red1.getTag().toString());
                        settred(init4, Red1);

                        int init5 = Integer.parseInt(p6);
                        Red2.setTag(init5);
                        pawn6.setValue(Red2.getTag().toString());
                        settred(init5, Red2);

                        int init6 = Integer.parseInt(p7);
                        Red3.setTag(init6);
                        pawn7.setValue(Red3.getTag().toString());
                        settred(init6, Red3);

                        int init7 = Integer.parseInt(p8);
                        Red4.setTag(init7);
                        pawn8.setValue(Red4.getTag().toString());
                        settred(init7, Red4);

                        allalignment();

                    }



                    // The unplayable roll list is joined the same way, e.g. [4, 3] gives "4,3",
                    // and published to Autorollvalue.
                    String em1 = "";int emcount=0;
                    for(int i=0;i<movevalue.size();i++)
                    {   emcount++;
                        if(movevalue.size()==1)
                        {
                            em1 = movevalue.get(i);

                        }
                        else
                        {
                            if(emcount==movevalue.size())
                            {
                                em1 = em1 +movevalue.get(i) ;
                            }
                            else
                            {
                                em1 = em1 +movevalue.get(i)+"," ;
                            }

                        }
                    }
                    // checkchanges is cleared before the roll list and the Autoroll flag are
                    // written.
                    checkchanges.setValue("");
                    Autorollvalue.setValue(em1);
                    // Local turn state is emptied so the next turn starts from no rolls.
                    movevalue.clear();
                    layout.clear();

                    // but1 is enabled in green only for a guest; otherwise it is disabled in
                    // orange.
                    if(type.equals("guest"))
                    {
                        but1.setEnabled(true);
                        but1.setTextColor(Color.parseColor("#049C38"));
                    }
                    else
                    {
                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#f05d21"));
                    }

                    // The roll button is disabled whatever roll closed the turn.
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);

                    // turn2 blinks with the same alpha animation as turn1 while turn1 is hidden.
                    turn2.setVisibility(View.VISIBLE);
                    turn2.setText("It's your turn!");
                    turn1.setVisibility(View.INVISIBLE);

                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(400);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    turn2.startAnimation(anim);

                    // Marks the turn change, counts it, empties the display and database roll list
                    // and sets Autoroll to "2" last.
                    rollbutoncheck=2;
                    blacidss++;
                    showcountllayout.setText("");
                    player1rollnumber.setValue("");
                    Autoroll.setValue("2");

                }
                else
                {
                    // All rolls are playable: movement starts only when the latest roll is a 1, 2
                    // or 3; after a 4 or 8 the player keeps rolling and nothing else happens here.
                    if(randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3"))
                    {
                        // The strike-reset flag is cleared, so no reset is pending while movement
                        // proceeds.
                        checkstrikeforauto=0;
                        truee();
                        singlepawnmovementblack();
                    }

                }
            }
        }, 100);




    }

    public void singlepawnmovementred(Button b) {
        falseee();
        int move = 0;
        int totalandpossiblemove = 0;
        automovevalue.clear();
        // The button's tag is the pawn's current cell number; every target below is this tag plus
        // some dice.
        blackbutton = b;
        // Example: movevalue ["2","3"] gives move 5, so a pawn tagged 4 has totalmove 9.
        for (int i = 0; i < movevalue.size(); i++) {
            move += Integer.parseInt(movevalue.get(i));
        }
        // target cell when the whole roll is used on this pawn
        int totalmove = Integer.parseInt(blackbutton.getTag().toString()) + move;


        // With zero or one die there are no combinations to try, so the else branch moves straight
        // by the whole roll; an empty list gives move 0 and target equal to the tag.
        if (movevalue.size() > 1) {
            totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + move;

            int lastlayout = 0;
            Button striked = null;
            RelativeLayout parents = null;

            // try each single dice value for a strike
            for (int i1 = 0; i1 < movevalue.size(); i1++) {
                // automovevalue is reset on each try so it ends up holding only the die that led
                // to a strike.
                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i1));
                // Example: tag 4 with die "3" tries cell 7, which maps to R7.
                totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i1));
                lastlayout = Integer.parseInt(movevalue.get(i1));
                if (totalandpossiblemove == 2) {
                    parents = R2;
                } else if (totalandpossiblemove == 3) {
                    parents = R3;
                } else if (totalandpossiblemove == 4) {
                    parents = R4;

                } else if (totalandpossiblemove == 6) {
                    parents = R6;
                } else if (totalandpossiblemove == 7) {
                    parents = R7;
                } else if (totalandpossiblemove == 8) {
                    parents = R8;

                } else if (totalandpossiblemove == 10) {
                    parents = R10;
                } else if (totalandpossiblemove == 11) {
                    parents = R11;
                } else if (totalandpossiblemove == 12) {
                    parents = R12;

                } else if (totalandpossiblemove == 14) {
                    parents = R14;


                } else if (totalandpossiblemove == 16) {
                    parents = R16;
                } else if (totalandpossiblemove == 17) {
                    parents = R17;
                } else if (totalandpossiblemove == 18) {
                    parents = R18;
                } else if (totalandpossiblemove == 19) {
                    parents = R19;


                } else if (totalandpossiblemove == 20) {
                    parents = R20;
                } else if (totalandpossiblemove == 21) {
                    parents = R21;

                } else if (totalandpossiblemove == 22) {
                    parents = R22;
                } else if (totalandpossiblemove == 23) {
                    parents = R23;
                } else if (totalandpossiblemove == 24) {
                    parents = R24;

                } else {
                    parents = null;
                }
                if (parents != null) {
                    int childcount = parents.getChildCount();
                    // A cell is only checked when it has more than two children, so one or two
                    // children never count as a strike.
                    if (childcount > 2) {
                        for (int i2 = 0; i2 < childcount; i2++) {
                            if ((parents.getChildAt(i2) == black1) || (parents.getChildAt(i2) == black2) || (parents.getChildAt(i2) == black3) || (parents.getChildAt(i2) == black4)) {
                                striked = (Button) parents.getChildAt(i2);
                                break;
                            }
                        }
                    }
                }
                // striked is only set right before this break, so the loop stops at the first die
                // that reaches a strike and totalandpossiblemove and lastlayout still describe
                // that die.
                if (striked != null) {
                    //break out of the loop as its striking possible
                    break;
                }
            }//for loop

            if (striked != null) {


                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                // Not cancelable, so the player has to answer Yes or No and one of the two
                // autopawnred calls always runs.
                builder.setCancelable(false);

                // Copied into final locals because the anonymous listeners can only capture
                // effectively final values; this freezes the striking target and die from the
                // loop.
                final int finalTags = totalandpossiblemove;
                final int finalTag = lastlayout;
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Strike path: the target is tag plus that single die, and
                                // automovevalue still holds only that die.
                                autopawnred(finalTags, finalTag);


                            }
                        });

                builder.setNegativeButton(

                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // move with the whole roll instead of striking
                                automovevalue.clear();

                                for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                    automovevalue.add(movevalue.get(i1));
                                }
                                int sumOfDice = 0;
                                for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                    sumOfDice += Integer.parseInt(movevalue.get(i1).toString());
                                }
                                // Recomputes the whole-roll target from blackbutton's tag at click
                                // time, the same sum as totalmove.
                                autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + sumOfDice, sumOfDice);

                            }
                        });

                android.app.AlertDialog alert = builder.create();
                alert.show();
                // getButton is called after show() because the dialog's buttons exist only once it
                // has been shown.
                Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.red));
                Button nbuttonpos = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                nbuttonpos.setTextColor(getResources().getColor(R.color.colorPrimary));


            } else {

                // No single die strikes, so the next search tries sums of two different dice.
                automovevalue.clear();

                totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString());
                ArrayList<OnlineAstabean> alist = new ArrayList<OnlineAstabean>();

                ArrayList<String> h1 = new ArrayList<String>();

                //OnlineAstabean is a pojo to have roll value and the dice values that make it up
                //alist holds one entry per distinct sum of two different dice

                for (int i1 = 0; i1 < movevalue.size(); i1++) {

                    // Both orders of each index pair are visited, but the h1 check keeps only the
                    // first pair for each sum. Example: ["2","3","4"] keeps 2+3=5, 2+4=6, 3+4=7
                    // and skips 3+2.
                    for (int i2 = 0; i2 < movevalue.size(); i2++) {

                        // Using distinct indexes means equal dice still pair. Example: ["4","4"]
                        // yields one entry with sum 8.
                        if (i1 != i2) {


                            int soltotal = Integer.parseInt(movevalue.get(i1)) + Integer.parseInt(movevalue.get(i2));
                            ArrayList<String> s = new ArrayList<String>();
                            s.add(movevalue.get(i1));
                            s.add(movevalue.get(i2));
                            OnlineAstabean a = new OnlineAstabean();
                            a.setRoll(String.valueOf(soltotal));
                            a.setCom(s);

                            //No duplicated roll value

                            if (!h1.contains(String.valueOf(soltotal))) {
                                alist.add(a);
                                h1.add(String.valueOf(soltotal));
                            }
                        }

                    }
                }

                int value = 0;
                lastlayout = 0;
                striked = null;
                // Reset so nothing carries over from the single-die search before the pair sums
                // are checked.
                parents = null;

                for (int i1 = 0; i1 < alist.size(); i1++) {
                    value = Integer.parseInt(alist.get(i1).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    // automovevalue takes the two dice behind this sum, so a strike spends exactly
                    // that pair.
                    automovevalue.addAll(alist.get(i1).getCom());
                    totalandpossiblemove = Integer.parseInt(blackbutton.getTag().toString()) + value;
                    // lastlayout holds the pair's sum, and it becomes the step count passed on if
                    // the player strikes.
                    lastlayout = value;


                    if (totalandpossiblemove == 2) {
                        parents = R2;
                    } else if (totalandpossiblemove == 3) {
                        parents = R3;
                    } else if (totalandpossiblemove == 4) {
                        parents = R4;

                    } else if (totalandpossiblemove == 6) {
                        parents = R6;
                    } else if (totalandpossiblemove == 7) {
                        parents = R7;
                    } else if (totalandpossiblemove == 8) {
                        parents = R8;

                    } else if (totalandpossiblemove == 10) {
                        parents = R10;
                    } else if (totalandpossiblemove == 11) {
                        parents = R11;
                    } else if (totalandpossiblemove == 12) {
                        parents = R12;

                    } else if (totalandpossiblemove == 14) {
                        parents = R14;


                    } else if (totalandpossiblemove == 16) {
                        parents = R16;
                    } else if (totalandpossiblemove == 17) {
                        parents = R17;
                    } else if (totalandpossiblemove == 18) {
                        parents = R18;
                    } else if (totalandpossiblemove == 19) {
                        parents = R19;


                    } else if (totalandpossiblemove == 20) {
                        parents = R20;
                    } else if (totalandpossiblemove == 21) {
                        parents = R21;

                    } else if (totalandpossiblemove == 22) {
                        parents = R22;
                    } else if (totalandpossiblemove == 23) {
                        parents = R23;
                    } else if (totalandpossiblemove == 24) {
                        parents = R24;

                    } else {
                        parents = null;
                    }
                    if (parents != null) {
                        int childcount = parents.getChildCount();
                        if (childcount > 2) {
                            for (int i2 = 0; i2 < childcount; i2++) {
                                // Both branches do the same thing: store the first black pawn
                                // found in the cell and stop scanning.
                                if ((parents.getChildAt(i2) == black1)) {
                                    striked = (Button) parents.getChildAt(i2);
                                    break;
                                } else if ((parents.getChildAt(i2) == black2) || (parents.getChildAt(i2) == black3) || (parents.getChildAt(i2) == black4)) {
                                    striked = (Button) parents.getChildAt(i2);
                                    break;

                                }
                            }
                        }
                    }

                    if (striked != null) {
                        break;
                    }

                }//for loop
                if (striked != null) {


                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    // Freezes the pair target and pair sum from the iteration that found the
                    // strike.
                    final int finalTags = totalandpossiblemove;
                    final int finalTag = lastlayout;
                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    autopawnred(finalTags, finalTag);
                                }

                            });

                    builder.setNegativeButton(

                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // move with the whole roll instead of striking
                                    automovevalue.clear();
                                    // Declining the strike spends the whole roll, so every die
                                    // goes back into automovevalue.
                                    for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                        automovevalue.add(movevalue.get(i1));
                                    }
                                    int sumOfDice = 0;
                                    for (int i1 = 0; i1 < movevalue.size(); i1++) {
                                        sumOfDice += Integer.parseInt(movevalue.get(i1).toString());
                                    }
                                    autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + sumOfDice, sumOfDice);
                                }
                            });


                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                    Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(R.color.red));
                    Button nbuttonpos = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                    nbuttonpos.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {

                    {
                        //no striking possible


                        automovevalue.clear();
                        // No cell reachable by one die or by a pair holds a black pawn, so the
                        // pawn moves by the full roll computed at the top.
                        for (int i1 = 0; i1 < movevalue.size(); i1++) {
                            autopawn1 = 1;
                            automovevalue.add(movevalue.get(i1));
                        }

                        autopawnred(totalmove, move);

                    }
                }

            }//no striking ends
        }
        else {
            //only 1 dice
            automovevalue.clear();
            // With a single die, automovevalue holds that die, and the move is tag plus its value;
            // for example, tag 10 with die "2" gives target 12.
            for (int i1 = 0; i1 < movevalue.size(); i1++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i1));
            }

            autopawnred(totalmove, move);
        }//only 1 dice


    }

    //Red pawn movement


    public void singlepawnmovementreded()
    {

        // One counter per pawn, Red1 to Red4. Each ends as 0 or 1 because the inner loop breaks
        // after the first accepted move, so the checks below test which single pawn, if any, has a
        // legal move.
        int a1=0,a2=0,a3=0,a4=0;
        for(int finalk=1;finalk<=4;finalk++){

            // f is the current pawn's position read from its tag. The trailing 0 is never used,
            // since finalk stays within 1 to 4.
            int f = finalk == 1 ? Integer.valueOf(Red1.getTag().toString()) : finalk == 2 ? Integer.valueOf(Red2.getTag().toString()) : finalk == 3 ? Integer.valueOf(Red3.getTag().toString()) : finalk == 4 ? Integer.valueOf(Red4.getTag().toString()) : 0;

            // Tries the move values in list order and stops at the first one whose target is
            // accepted; later values are not examined for that pawn.
            for(int f1=0;f1<movevalue.size();f1++) {
                // Stays null unless the target passes its check, and null means this move value is
                // rejected for this pawn.
                RelativeLayout layout = null;

                // The target is the current position plus the move, so tag 3 with move "2" gives
                // 5. Sums outside 1 to 25 match no branch and are rejected.
                String ka = String.valueOf(Integer.parseInt(movevalue.get(f1)) + f);

                // Positions 1, 5, 9 and 13 are accepted with no occupancy check, so any number of
                // red pawns may share them.
                if(Integer.parseInt(ka)==1)
                {
                    layout=R1;

                } else if (Integer.parseInt(ka)==2)
                {
                    // Positions 2 to 4, 6 to 8, 10 to 12 and 14 to 16 are accepted only when none
                    // of the layout's children is a red pawn; children that are other views do not
                    // block. For example, with Red2 already in R2, a pawn at 1 moving 1 is
                    // rejected.
                    int count=0;
                    int childCount=R2.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2||R2.getChildAt(i) == Red3|| R2.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R2;
                    }

                } else if (Integer.parseInt(ka)==3)
                {
                    int count=0;
                    int childCount=R3.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2||R3.getChildAt(i) == Red3|| R3.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R3;

                    }

                }else if (Integer.parseInt(ka)==4)
                {
                    int count=0;
                    int childCount=R4.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2||R4.getChildAt(i) == Red3|| R4.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R4;
                    }

                }else if (Integer.parseInt(ka)==5)
                {
                    layout=R5;

                } else if(Integer.parseInt(ka) == 6) {
                    int count=0;
                    int childCount=R6.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2||R6.getChildAt(i) == Red3|| R6.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R6;
                    }

                } else if (Integer.parseInt(ka)==7)
                {
                    int count=0;
                    int childCount=R7.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2||R7.getChildAt(i) == Red3|| R7.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R7;

                    }

                }else if (Integer.parseInt(ka)==8)
                {
                    int count=0;
                    int childCount=R8.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2||R8.getChildAt(i) == Red3|| R8.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R8;
                    }

                }else if (Integer.parseInt(ka)==9)
                {
                    layout=R9;

                } else if(Integer.parseInt(ka) == 10) {
                    int count=0;
                    int childCount=R10.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2||R10.getChildAt(i) == Red3|| R10.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R10;
                    }

                } else if (Integer.parseInt(ka)==11)
                {
                    int count=0;
                    int childCount=R11.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2||R11.getChildAt(i) == Red3|| R11.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R11;

                    }


                }else if (Integer.parseInt(ka)==12)
                {
                    int count=0;
                    int childCount=R12.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2||R12.getChildAt(i) == Red3|| R12.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R12;
                    }

                }else if (Integer.parseInt(ka)==13)
                {
                    layout=R13;

                } else if(Integer.parseInt(ka) == 14) {
                    int count=0;
                    int childCount=R14.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2||R14.getChildAt(i) == Red3|| R14.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R14;
                    }

                } else if (Integer.parseInt(ka)==15)
                {
                    int count=0;
                    int childCount=R15.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2||R15.getChildAt(i) == Red3|| R15.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R15;

                    }


                }else if (Integer.parseInt(ka)==16)
                {
                    int count=0;
                    int childCount=R16.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2||R16.getChildAt(i) == Red3|| R16.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R16;
                    }

                }else if (Integer.parseInt(ka)==17)
                {
                    // Positions 17 to 24 need redstrike above zero and accept a target already
                    // holding one red pawn, but not two. Example: a pawn at 15 with move 3 and
                    // redstrike 1, where R18 holds one red pawn, gives count 1, so the target is
                    // accepted.
                    if(redstrike>0) {

                        int count = 0;
                        int childCount = R17.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R17;
                            // The paired layout's tag is set as soon as the target qualifies,
                            // during the scan, whether or not this pawn is the one finally passed
                            // on.
                            layout21.setTag(1);
                        }
                    }
                } else if (Integer.parseInt(ka)==18)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R18.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R18;
                            layout22.setTag(1);
                        }

                    }

                } else if (Integer.parseInt(ka)==19) {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R19.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R19;
                            layout23.setTag(1);
                        }

                    }

                }else if (Integer.parseInt(ka)==20)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R20.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R20;
                            layout24.setTag(1);
                        }

                    }

                }else if (Integer.parseInt(ka)==21)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R21.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R21;
                            layout17.setTag(1);
                        }

                    }
                } else if (Integer.parseInt(ka)==22)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R22.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R22;
                            layout18.setTag(1);
                        }

                    }

                } else if (Integer.parseInt(ka)==23) {
                    if(redstrike>0) {

                        int count = 0;
                        int childCount = R23.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            layout = R23;
                            layout19.setTag(1);
                        }
                    }
                } else if (Integer.parseInt(ka)==24) {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R24.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R24;
                            layout20.setTag(1);

                        }
                    }

                } else if (Integer.parseInt(ka)==25) {

                    // Position 25 needs only redstrike above zero, with no limit on how many red
                    // pawns it holds.
                    if(redstrike>0) {

                        layout = R25;
                    }
                }

                // A rejected value moves on to the next entry. A pawn whose every value is
                // rejected keeps its counter at 0.
                if(layout==null)
                {
                    continue;
                }
                else
                {
                    // Marks this pawn as movable and stops checking further move values for it.
                    if(finalk ==1){ a1 ++;}else if(finalk ==2){ a2 ++;}else if(finalk ==3){ a3 ++;}else if(finalk ==4){ a4 ++;}
                    break;
                }

            }


        }

        //red

        if(a1==1 && a2==0 && a3==0 && a4==0)
        {
            // When Red1 alone has an accepted move it is chosen, however many move values there
            // are. The next three branches do the same for Red2, Red3 and Red4.
            singlepawnmovementred(Red1);
        }

        else if(a1==0 && a2==1 && a3==0 && a4==0)
        {
            singlepawnmovementred(Red2);
        }

        else if(a1==0 && a2==0 && a3==1 && a4==0)
        {
            singlepawnmovementred(Red3);
        }

        else if(a1==0 && a2==0 && a3==0 && a4==1)
        {
            singlepawnmovementred(Red4);
        }


        else if(Red1.getTag().toString().equals(Red2.getTag().toString()) &&Red2.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1)
        {
            // Reached when zero or several pawns have accepted moves. If all four tags are equal
            // and movevalue has one entry, Red1 is passed. This and the branches below do not
            // consult a1 to a4, so they also apply when no pawn had an accepted move.
            singlepawnmovementred(Red1);

        }
        else if(Red1.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            // With one pawn GONE and the other three sharing a tag, the lowest-numbered visible
            // pawn is passed: Red1 GONE gives Red2, and any other GONE gives Red1. The all-equal
            // test above runs first, so a GONE pawn whose tag matches the rest is handled there.
            singlepawnmovementred(Red2);
        }
        else if(Red2.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&&Red2.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&&Red2.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red1.getVisibility()==View.GONE && Red2.getVisibility()==View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            // With two pawns GONE and the other two sharing a tag, the lower-numbered remaining
            // pawn is passed. For example, Red1 and Red3 GONE with Red2 and Red4 equal gives Red2.
            singlepawnmovementred(Red3);
        }
        else if(Red1.getVisibility()==View.GONE &&  Red3.getVisibility()==View.GONE &&Red2.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red2);
        }
        else if(Red1.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE &&Red2.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red2);
        }
        else if(Red2.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red2.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red3.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }else {

            // Every other combination goes to truee() instead of a single automatic move. Examples
            // are two pawns at different positions both able to move, or more than one move value
            // with several movable pawns.
            truee();
        }

    }

    /**
     * Scans every black pawn against every move amount to find which pawns have at least one legal
     * landing cell. If exactly one pawn can move, or all movable pawns share one cell with a
     * single move amount, that pawn is passed on; otherwise truee is called.
     */
    public void singlepawnmovementblack(){
        // Per-pawn flags for black1 to black4. Each stays 0 or 1, because the inner loop breaks at
        // the first legal move.
        int black1black = 0, black1black2 = 0, black1black3 = 0, black1black4 = 0;
        for (int k = 1; k <= 4; k++) {

            // Current cell of the pawn being checked, read from its tag. The scan reads every
            // pawn's tag whatever its visibility.
            int blackstartpawn = 0;
            if (k == 1) {
                blackstartpawn = Integer.valueOf(black1.getTag().toString());
            } else if (k == 2) {
                blackstartpawn = Integer.valueOf(black2.getTag().toString());
            } else if (k == 3) {
                blackstartpawn = Integer.valueOf(black3.getTag().toString());
            } else if (k == 4) {
                blackstartpawn = Integer.valueOf(black4.getTag().toString());
            }
            // Move amounts are tried in list order, and the first one that reaches a legal cell is
            // the only one counted for this pawn.
            for (int i = 0; i < movevalue.size(); i++) {
                // Target cell is the move amount plus the pawn's cell, for example a pawn tagged
                // "3" with move "4" targets cell 7. Targets outside 1 to 25 match no branch and
                // leave cellblack null.
                int turnblack1 = Integer.parseInt(movevalue.get(i)) + blackstartpawn;
                // Stays null when the target cell is blocked, gated or out of range, and the null
                // tells the check after the branches to try the next move amount.
                RelativeLayout cellblack = null;

                // Cells 1, 5, 9 and 13 are accepted without counting the black pawns already on
                // them.
                if (turnblack1 == 1) {
                    cellblack = B1;

                } else
                if (turnblack1 == 2) {
                    // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 are legal only when no black
                    // pawn is among their children. For example, black3 sitting in B2 makes a move
                    // onto cell 2 fail for every pawn, including black3 itself.
                    int count = B2.getChildCount();
                    int k1 = 0;
                    for (int j = 0; j < count; j++) {
                        // Children are compared by identity with the four buttons, so only black
                        // pawns count toward occupancy and any other views in the cell are
                        // ignored.
                        if (B2.getChildAt(j) == black1 || B2.getChildAt(j) == black2 || B2.getChildAt(j) == black3 || B2.getChildAt(j) == black4) {
                            k1++;
                        }
                    }
                    if (k1 == 0) {
                        cellblack = B2;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 3) {
                    int count1 = B3.getChildCount();
                    int k2 = 0;
                    for (int j1 = 0; j1 < count1; j1++) {
                        if (B3.getChildAt(j1) == black1 || B3.getChildAt(j1) == black2 || B3.getChildAt(j1) == black3 || B3.getChildAt(j1) == black4) {
                            k2++;
                        }
                    }
                    if (k2 == 0) {
                        cellblack = B3;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 4) {
                    int count2 = B4.getChildCount();
                    int k3 = 0;
                    for (int j2 = 0; j2 < count2; j2++) {
                        if (B4.getChildAt(j2) == black1 || B4.getChildAt(j2) == black2 || B4.getChildAt(j2) == black3 || B4.getChildAt(j2) == black4) {
                            k3++;
                        }
                    }
                    if (k3 == 0) {
                        cellblack = B4;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 5) {
                    cellblack = B5;
                } else
                if (turnblack1 == 6) {
                    int count4 = B6.getChildCount();
                    int k4 = 0;
                    for (int j3 = 0; j3 < count4; j3++) {
                        if (B6.getChildAt(j3) == black1 || B6.getChildAt(j3) == black2 || B6.getChildAt(j3) == black3 || B6.getChildAt(j3) == black4) {
                            k4++;
                        }
                    }
                    if (k4 == 0) {
                        cellblack = B6;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 7) {
                    int count5 = B7.getChildCount();
                    int k5 = 0;
                    for (int j4 = 0; j4 < count5; j4++) {
                        if (B7.getChildAt(j4) == black1 || B7.getChildAt(j4) == black2 || B7.getChildAt(j4) == black3 || B7.getChildAt(j4) == black4) {
                            k5++;
                        }
                    }
                    if (k5 == 0) {
                        cellblack = B7;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 8) {
                    int count6 = B8.getChildCount();
                    int k6 = 0;
                    for (int j5 = 0; j5 < count6; j5++) {
                        if (B8.getChildAt(j5) == black1 || B8.getChildAt(j5) == black2 || B8.getChildAt(j5) == black3 || B8.getChildAt(j5) == black4) {
                            k6++;
                        }
                    }
                    if (k6 == 0) {
                        cellblack = B8;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 9) {
                    cellblack = B9;
                } else
                if (turnblack1 == 10) {
                    int count7 = B10.getChildCount();
                    int k7 = 0;
                    for (int j6 = 0; j6 < count7; j6++) {
                        if (B10.getChildAt(j6) == black1 || B10.getChildAt(j6) == black2 || B10.getChildAt(j6) == black3 || B10.getChildAt(j6) == black4) {
                            k7++;
                        }
                    }
                    if (k7 == 0) {
                        cellblack = B10;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 11) {
                    int count8 = B11.getChildCount();
                    int k8 = 0;
                    for (int j7 = 0; j7 < count8; j7++) {
                        if (B11.getChildAt(j7) == black1 || B11.getChildAt(j7) == black2 || B11.getChildAt(j7) == black3 || B11.getChildAt(j7) == black4) {
                            k8++;
                        }
                    }
                    if (k8 == 0) {
                        cellblack = B11;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 12) {
                    int count9 = B12.getChildCount();
                    int k9 = 0;
                    for (int j8 = 0; j8 < count9; j8++) {
                        if (B12.getChildAt(j8) == black1 || B12.getChildAt(j8) == black2 || B12.getChildAt(j8) == black3 || B12.getChildAt(j8) == black4) {
                            k9++;
                        }
                    }
                    if (k9 == 0) {
                        cellblack = B12;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 13) {
                    cellblack = B13;
                } else
                if (turnblack1 == 14) {
                    int count10 = B14.getChildCount();
                    int k10 = 0;
                    for (int j9 = 0; j9 < count10; j9++) {
                        if (B14.getChildAt(j9) == black1 || B14.getChildAt(j9) == black2 || B14.getChildAt(j9) == black3 || B14.getChildAt(j9) == black4) {
                            k10++;
                        }
                    }
                    if (k10 == 0) {
                        cellblack = B14;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 15) {
                    int count11 = B15.getChildCount();
                    int k11 = 0;
                    for (int j10 = 0; j10 < count11; j10++) {
                        if (B15.getChildAt(j10) == black1 || B15.getChildAt(j10) == black2 || B15.getChildAt(j10) == black3 || B15.getChildAt(j10) == black4) {
                            k11++;
                        }
                    }
                    if (k11 == 0) {
                        cellblack = B15;
                    } else {
                        cellblack = null;
                    }

                } else
                if (turnblack1 == 16) {
                    int count12 = B16.getChildCount();
                    int k12 = 0;
                    for (int j11 = 0; j11 < count12; j11++) {
                        if (B16.getChildAt(j11) == black1 || B16.getChildAt(j11) == black2 || B16.getChildAt(j11) == black3 || B16.getChildAt(j11) == black4) {
                            k12++;
                        }
                    }
                    if (k12 == 0) {
                        cellblack = B16;
                    } else {
                        cellblack = null;
                    }
                } else if (turnblack1 == 17) {
                    // Cells 17 to 24 need blackstrike above zero and then allow up to one black
                    // pawn already present. A count of 0 or 1 passes, and 2 or more blocks the
                    // move.
                    if (blackstrike > 0) {
                        int count13 = B17.getChildCount();
                        int k13 = 0;
                        for (int j12 = 0; j12 < count13; j12++) {
                            if (B17.getChildAt(j12) == black1 || B17.getChildAt(j12) == black2 || B17.getChildAt(j12) == black3 || B17.getChildAt(j12) == black4) {
                                k13++;
                            }
                        }
                        if (k13 < 2) {
                            cellblack = B17;
                            // The marker tag is set as soon as the cell is found reachable for any
                            // pawn, even if that pawn is not the one finally chosen.
                            layout17.setTag(1);

                        }
                    }
                } else
                if (turnblack1 == 18) {
                    // Same blackstrike gate and fewer-than-two rule as cell 17, with layout18
                    // marked when the cell is reachable.
                    if (blackstrike > 0) {
                        if (blackstrike > 0) {
                            int count14 = B18.getChildCount();
                            int k14 = 0;
                            for (int j13 = 0; j13 < count14; j13++) {
                                if (B18.getChildAt(j13) == black1 || B18.getChildAt(j13) == black2 || B18.getChildAt(j13) == black3 || B18.getChildAt(j13) == black4) {
                                    k14++;
                                }
                            }
                            if (k14 < 2) {
                                cellblack = B18;
                                layout18.setTag(1);
                            }
                        }
                    }
                } else if (turnblack1 == 19) {
                    // Cell 19 follows the cell 17 rule and marks layout19.
                    if (blackstrike > 0) {
                        int count16 = B19.getChildCount();
                        int k15 = 0;
                        for (int j14 = 0; j14 < count16; j14++) {
                            if (B19.getChildAt(j14) == black1 || B19.getChildAt(j14) == black2 || B19.getChildAt(j14) == black3 || B19.getChildAt(j14) == black4) {
                                k15++;
                            }
                        }
                        if (k15 < 2) {
                            cellblack = B19;
                            layout19.setTag(1);
                        }
                    }
                } else if (turnblack1 == 20) {
                    // Cell 20 follows the cell 17 rule and marks layout20.
                    if (blackstrike > 0) {
                        int count17 = B20.getChildCount();
                        int k16 = 0;
                        for (int j15 = 0; j15 < count17; j15++) {
                            if (B20.getChildAt(j15) == black1 || B20.getChildAt(j15) == black2 || B20.getChildAt(j15) == black3 || B20.getChildAt(j15) == black4) {
                                k16++;
                            }
                        }
                        if (k16 < 2) {
                            cellblack = B20;
                            layout20.setTag(1);
                        }
                    }
                } else
                if (turnblack1 == 21) {
                    // Cell 21 follows the cell 17 rule and marks layout21.
                    if (blackstrike > 0) {
                        int count18 = B21.getChildCount();
                        int k17 = 0;
                        for (int j16 = 0; j16 < count18; j16++) {
                            if (B21.getChildAt(j16) == black1 || B21.getChildAt(j16) == black2 || B21.getChildAt(j16) == black3 || B21.getChildAt(j16) == black4) {
                                k17++;
                            }
                        }
                        if (k17 < 2) {
                            cellblack = B21;
                            layout21.setTag(1);
                        }
                    }
                } else if (turnblack1 == 22) {
                    // Cell 22 follows the cell 17 rule and marks layout22.
                    if (blackstrike > 0) {
                        int count19 = B22.getChildCount();
                        int k18 = 0;
                        for (int j17 = 0; j17 < count19; j17++) {
                            if (B22.getChildAt(j17) == black1 || B22.getChildAt(j17) == black2 || B22.getChildAt(j17) == black3 || B22.getChildAt(j17) == black4) {
                                k18++;
                            }
                        }
                        if (k18 < 2) {
                            cellblack = B22;
                            layout22.setTag(1);
                        }
                    }
                } else if (turnblack1 == 23) {
                    // Cell 23 follows the cell 17 rule. Here the marker is set before the cell is
                    // assigned, which has the same effect.
                    if (blackstrike > 0) {
                        int count20 = B23.getChildCount();
                        int k19 = 0;
                        for (int j18 = 0; j18 < count20; j18++) {
                            if (B23.getChildAt(j18) == black1 || B23.getChildAt(j18) == black2 || B23.getChildAt(j18) == black3 || B23.getChildAt(j18) == black4) {
                                k19++;
                            }
                        }
                        if (k19 < 2) {
                            layout23.setTag(1);
                            cellblack = B23;
                        }
                    }
                } else if (turnblack1 == 24) {
                    // Cell 24 follows the cell 17 rule and marks layout24.
                    if (blackstrike > 0) {
                        int count21 = B24.getChildCount();
                        int k20 = 0;
                        for (int j19 = 0; j19 < count21; j19++) {
                            if (B24.getChildAt(j19) == black1 || B24.getChildAt(j19) == black2 || B24.getChildAt(j19) == black3 || B24.getChildAt(j19) == black4) {
                                k20++;
                            }
                        }
                        if (k20 < 2) {
                            layout24.setTag(1);
                            cellblack = B24;
                        }
                    }

                } else if (turnblack1 == 25) {
                    // Cell 25 needs only blackstrike above zero. It has no occupancy count, so any
                    // number of black pawns may share it.
                    if (blackstrike > 0) {
                        cellblack = B25;
                    }
                }
                // A null cell means this move amount failed, so the loop continues with the next
                // amount. A found cell marks the current pawn as movable.
                if (cellblack == null) {
                } else {
                    if (k == 1) {
                        black1black++;
                    } else if (k == 2) {
                        black1black2++;
                    } else if (k == 3) {
                        black1black3++;
                    } else if (k == 4) {
                        black1black4++;
                    }
                    // Stops after the first legal move for this pawn, so its flag can reach 1 but
                    // never 2.
                    break;
                }
            }
        }
        // Exactly one pawn has a legal move, so that pawn is chosen directly. If two or more flags
        // are 1, none of these four branches match.
        if (black1black == 1 && black1black2 == 0 && black1black3 == 0 && black1black4 == 0) {
            singlepawnmovement(black1);
        } else if (black1black == 0 && black1black2 == 1 && black1black3 == 0 && black1black4 == 0) {
            singlepawnmovement(black2);
        } else if (black1black == 0 && black1black2 == 0 && black1black3 == 1 && black1black4 == 0) {
            singlepawnmovement(black3);
        } else if (black1black == 0 && black1black2 == 0 && black1black3 == 0 && black1black4 == 1) {
            singlepawnmovement(black4);
        } else if ((black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            // When one pawn is hidden (GONE) and the other three share a cell with one move
            // amount, the lowest-numbered visible pawn is chosen. For example, black1 hidden gives
            // black2, and black2 hidden gives black1.
            if (black1.getVisibility() == View.GONE && (black2.getTag().toString().equals(black3.getTag().toString())) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                singlepawnmovement(black2);
            } else {
                // black2 hidden with black1, black3 and black4 sharing a cell chooses black1.
                if (black2.getVisibility() == View.GONE && (black1.getTag().toString().equals(black3.getTag().toString())) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                    singlepawnmovement(black1);
                } else {
                    // black3 hidden with the other three sharing a cell chooses black1.
                    if (black3.getVisibility() == View.GONE && (black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                        singlepawnmovement(black1);
                    } else {
                        // black4 hidden with the other three sharing a cell chooses black1.
                        if (black4.getVisibility() == View.GONE && (black1.getTag().toString().equals(black2.getTag().toString())) && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                            singlepawnmovement(black1);
                        } else {
                            // With two pawns hidden and the remaining two sharing a cell with one
                            // move amount, the lower-numbered visible pawn is chosen. For example,
                            // black1 and black2 hidden gives black3, and black1 and black3 hidden
                            // gives black2.
                            if ((black1.getVisibility() == View.GONE && black2.getVisibility() == View.GONE && black3.getTag().toString().equals(black4.getTag().toString())) && movevalue.size() == 1) {
                                singlepawnmovement(black3);
                            } else {
                                // black1 and black3 hidden with black2 and black4 together chooses
                                // black2.
                                if (black1.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                                    singlepawnmovement(black2);
                                } else {
                                    // black1 and black4 hidden with black2 and black3 together
                                    // chooses black2.
                                    if (black1.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                                        singlepawnmovement(black2);
                                    } else {
                                        // black2 and black3 hidden with black1 and black4 together
                                        // chooses black1.
                                        if (black2.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
                                            singlepawnmovement(black1);
                                        } else {
                                            // black2 and black4 hidden with black1 and black3
                                            // together chooses black1.
                                            if (black2.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
                                                singlepawnmovement(black1);
                                            } else {
                                                // black3 and black4 hidden with black1 and black2
                                                // together chooses black1.
                                                if (black3.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && movevalue.size() == 1) {
                                                    singlepawnmovement(black1);
                                                } else {
                                                    // Reached when no pawn can move, when several pawns
                                                    // on different cells can move, or when there is more
                                                    // than one move amount without a single movable
                                                    // pawn.
                                                    truee();
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Chooses how far the given black pawn moves. With several roll values it first checks single
     * values, then distinct two-value sums, for a B cell holding a red pawn, and asks whether to
     * strike. Otherwise it moves by the total of all values. Example: tag 5 with movevalue
     * ["2","3"] gives s=5 and s1=10; the single checks look at B7 and B8, and the pair sum 5
     * checks B10.
     */
    public void singlepawnmovement(Button view) {
        falseee();


        automovevalue.clear();
        blackbutton = view;
        // s is the total of every roll value and s1 is the index reached by using all of them,
        // which is the fallback destination.
        int s = 0, s1;
        for (int i = 0; i < movevalue.size(); i++) {
            s = s + Integer.parseInt(movevalue.get(i));
        }
        s1 = s + Integer.parseInt(blackbutton.getTag().toString());
        // Strike checks only run when there is more than one value; with one or none the pawn
        // simply moves by the total.
        if (movevalue.size() > 1) {
            RelativeLayout layout = null;
            Button button = null;
            int currentindex = 0;
            int temps = 0;
            // look for a red pawn that a single roll value can strike
            comment:
            for (int i = 0; i < movevalue.size(); i++) {
                // automovevalue is reset to the one value under test, so when a strike is found it
                // holds exactly the roll that reaches the target.
                automovevalue.clear();
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
                currentindex = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                temps = Integer.parseInt(movevalue.get(i));
                // Indices 1, 5, 9, 13, 15, 25 and anything past 25 map to null, so a red pawn
                // there is never offered as a strike.
                if (currentindex == 2) {
                    layout = B2;
                } else if (currentindex == 3) {
                    layout = B3;
                } else if (currentindex == 4) {
                    layout = B4;
                } else if (currentindex == 6) {
                    layout = B6;
                } else if (currentindex == 7) {
                    layout = B7;
                } else if (currentindex == 8) {
                    layout = B8;
                } else if (currentindex == 10) {
                    layout = B10;
                } else if (currentindex == 11) {
                    layout = B11;
                } else if (currentindex == 12) {
                    layout = B12;
                } else if (currentindex == 14) {
                    layout = B14;
                } else if (currentindex == 16) {
                    layout = B16;
                } else if (currentindex == 17) {
                    layout = B17;
                } else if (currentindex == 18) {
                    layout = B18;
                } else if (currentindex == 19) {
                    layout = B19;
                } else if (currentindex == 20) {
                    layout = B20;
                } else if (currentindex == 21) {
                    layout = B21;
                } else if (currentindex == 22) {
                    layout = B22;
                } else if (currentindex == 23) {
                    layout = B23;
                } else if (currentindex == 24) {
                    layout = B24;
                } else {
                    layout = null;
                }
                // A cell counts as occupied by another pawn only when it has more than two
                // children; the red pawn is then found by comparing identities with Red1–Red4.
                if (layout != null && layout.getChildCount() > 2) {
                    for (int j = 0, count = layout.getChildCount(); j < count; j++) {
                        if (layout.getChildAt(j) == Red1 || layout.getChildAt(j) == Red2 || layout.getChildAt(j) == Red3 || layout.getChildAt(j) == Red4) {
                            button = (Button) layout.getChildAt(j);
                            break;
                        }

                    }
                }
                // button is not reset between iterations, but the loop exits as soon as it is set,
                // so it never carries over a stale match.
                if (button != null) {
                    break comment;
                }
            }

            if (button != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                builder.setCancelable(false);
                // Copies into locals because the anonymous listeners can only capture effectively
                // final variables; currentindex and temps are the target index and the single roll
                // value used.
                int finalTags = currentindex;
                int finalTag = temps;
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes strikes with only the matching value, leaving automovevalue as the
                        // single value set above.
                        autopawnblack(finalTags, finalTag);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No declines the strike and moves by every roll value instead, the same
                        // as the s1/s fallback.
                        automovevalue.clear();
                        int count = 0;
                        for (int x = 0; x < movevalue.size(); x++) {
                            automovevalue.add(movevalue.get(x));
                        }
                        for (int z = 0; z < movevalue.size(); z++) {
                            count = count + Integer.parseInt(movevalue.get(z).toString());
                        }
                        autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + count, count);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns null until the dialog is shown, so the colours are set only
                // after show().
                dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                // Returns so that no fallback move also runs while the dialog waits for an answer.
                return;
            } else {
                // No single value can strike, so pairs of different positions in movevalue are
                // tried next.
                automovevalue.clear();
                // every distinct sum of two roll values, with the pair that makes it
                ArrayList<OnlineAstabean> astabeans = new ArrayList<>();
                ArrayList<String> fianllist = new ArrayList<>();
                String rollsum = "";
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {

                        // i != j pairs two separate entries, so ["4","4"] still yields 8, but one
                        // entry is never doubled.
                        if (i != j) {
                            int valueplus = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> finalmove = new ArrayList<>();
                            finalmove.add(movevalue.get(i));
                            finalmove.add(movevalue.get(j));
                            OnlineAstabean astabean = new OnlineAstabean();
                            astabean.setRoll(String.valueOf(valueplus));
                            astabean.setCom(finalmove);
                            // Only the first pair producing a given sum is kept; with ["2","3"],
                            // (0,1) and (1,0) both give 5 and only ["2","3"] is stored.
                            if (!fianllist.contains(String.valueOf(valueplus))) {
                                astabeans.add(astabean);
                                fianllist.add(String.valueOf(valueplus));
                            }


                        }

                    }

                }
                // Same cell lookup as the single-value pass, but driven by each distinct pair sum
                // and its two values.
                for (int i = 0; i < astabeans.size(); i++) {
                    rollsum = astabeans.get(i).getRoll();

                    temps = Integer.parseInt(rollsum);
                    automovevalue.clear();
                    autopawn = 1;
                    automovevalue.addAll(astabeans.get(i).getCom());
                    // Example: tag 5 and sum 5 give index 10, so B10 is checked.
                    currentindex = Integer.parseInt(blackbutton.getTag().toString()) + temps;
                    if (currentindex == 2) {
                        layout = B2;
                    } else if (currentindex == 3) {
                        layout = B3;
                    } else if (currentindex == 4) {
                        layout = B4;
                    } else if (currentindex == 6) {
                        layout = B6;
                    } else if (currentindex == 7) {
                        layout = B7;
                    } else if (currentindex == 8) {
                        layout = B8;
                    } else if (currentindex == 10) {
                        layout = B10;
                    } else if (currentindex == 11) {
                        layout = B11;
                    } else if (currentindex == 12) {
                        layout = B12;
                    } else if (currentindex == 14) {
                        layout = B14;
                    } else if (currentindex == 16) {
                        layout = B16;
                    } else if (currentindex == 17) {
                        layout = B17;
                    } else if (currentindex == 18) {
                        layout = B18;
                    } else if (currentindex == 19) {
                        layout = B19;
                    } else if (currentindex == 20) {
                        layout = B20;
                    } else if (currentindex == 21) {
                        layout = B21;
                    } else if (currentindex == 22) {
                        layout = B22;
                    } else if (currentindex == 23) {
                        layout = B23;
                    } else if (currentindex == 24) {
                        layout = B24;
                    } else {
                        layout = null;
                    }
                    // The Red1 branch and the Red2–Red4 branch do the same thing; either match
                    // stops the scan.
                    if (layout != null && layout.getChildCount() > 2) {
                        for (int j = 0, count = layout.getChildCount(); j < count; j++) {
                            if (layout.getChildAt(j) == Red1) {
                                button = (Button) layout.getChildAt(j);
                                break;
                            } else if (layout.getChildAt(j) == Red2 || layout.getChildAt(j) == Red3 || layout.getChildAt(j) == Red4) {
                                button = (Button) layout.getChildAt(j);
                                break;
                            }
                        }
                    }
                    if (button != null) {
                        break;
                    }
                }
                // A pair sum reaches a red pawn; Yes moves by that sum with automovevalue holding
                // the two values that make it.
                if (button != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    int finalTagsm = currentindex;
                    int finalTag2m = temps;
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            autopawnblack(finalTagsm, finalTag2m);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            automovevalue.clear();
                            int count = 0;
                            for (int x = 0; x < movevalue.size(); x++) {

                                automovevalue.add(movevalue.get(x));
                            }
                            for (int z = 0; z < movevalue.size(); z++) {
                                count = count + Integer.parseInt(movevalue.get(z).toString());

                            }
                            autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + count, count);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                    return;
                } else {
                    // No strike is possible, so every roll value is committed and the pawn moves
                    // to s1.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {

                        automovevalue.add(movevalue.get(i));
                        autopawn = 1;
                    }
                    autopawnblack(s1, s);
                    return;
                }


            }
        } else {
            // With one value the move is that value; with an empty movevalue s is 0 and s1 is the
            // pawn's own tag.
            automovevalue.clear();
            for (int i = 0; i < movevalue.size(); i++) {

                autopawn = 1;
                automovevalue.add(movevalue.get(i));
            }

            autopawnblack(s1, s);
        }
    }

    /**
     * Maps a red destination index 1–25 to its R cell. For a valid cell it records the roll
     * (temp), tag and cell in the layout list and passes the cell to relativeclick. Any other
     * index ends the turn.
     */
    public void autopawnred(int tag, int temp) {
        RelativeLayout rellayout = null;
        if (tag == 1) {
            rellayout = R1;
        } else if (tag == 2) {
            rellayout = R2;
        } else if (tag == 3) {
            rellayout = R3;
        } else if (tag == 4) {
            rellayout = R4;
        } else if (tag == 5) {
            rellayout = R5;
        } else if (tag == 6) {
            rellayout = R6;
        } else if (tag == 7) {
            rellayout = R7;

        } else if (tag == 8) {
            rellayout = R8;
        } else if (tag == 9) {
            rellayout = R9;
        } else if (tag == 10) {
            rellayout = R10;
        } else if (tag == 11) {
            rellayout = R11;
        } else if (tag == 12) {
            rellayout = R12;
        } else if (tag == 13) {
            rellayout = R13;
        } else if (tag == 14) {
            rellayout = R14;
        } else if (tag == 15) {
            rellayout = R15;
        } else if (tag == 16) {
            rellayout = R16;
        } else if (tag == 17) {
            rellayout = R17;
        } else if (tag == 18) {
            rellayout = R18;
        } else if (tag == 19) {
            rellayout = R19;
        } else if (tag == 20) {
            rellayout = R20;
        } else if (tag == 21) {
            rellayout = R21;
        } else if (tag == 22) {
            rellayout = R22;
        } else if (tag == 23) {
            rellayout = R23;
        } else if (tag == 24) {
            rellayout = R24;
        } else if (tag == 25) {
            rellayout = R25;
        } else {
            rellayout = null;
        }

        // The bean keeps the roll as a string, matching how roll values are stored elsewhere.
        if (rellayout != null) {
            OnlineAstabean astabean = new OnlineAstabean();
            astabean.setRoll(String.valueOf(temp));
            astabean.setTagg(tag);
            astabean.setLayout(rellayout);
            layout.add(astabean);
            relativeclick(rellayout, tag);
        } else {
            // no valid cell: end the turn and hand the roll back
            autopawn1 = 0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            // Re-enables but in green and greys out, disables and stops animating but1, so the
            // next action is a fresh roll.
            but.setTextColor(Color.parseColor("#2e9e00"));
            but1.setEnabled(false);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.clearAnimation();
            showcountllayout1.setText("");
            // Clearing player2rollnumber and setting Autoroll to "1" publishes the end of this
            // turn to the database.
            player2rollnumber.setValue("");
            but1.setEnabled(false);
            but.setEnabled(true);
            Autoroll.setValue("1");
            redidss = redidss + 1;

        }
    }

    /**
     * Moves pawn button my into R cell tag, keeping its size. Tags outside 1–25 leave everything
     * unchanged, and tag 25 also hides the pawn.
     */
    public void settred(int tag, Button my) {
        RelativeLayout rellayout = null;
        LinearLayout layout = null;
        if (tag == 1) {
            rellayout = R1;
        } else if (tag == 2) {
            rellayout = R2;
        } else if (tag == 3) {
            rellayout = R3;
        } else if (tag == 4) {
            rellayout = R4;
        } else if (tag == 5) {
            rellayout = R5;
        } else if (tag == 6) {
            rellayout = R6;
        } else if (tag == 7) {
            rellayout = R7;
        } else if (tag == 8) {
            rellayout = R8;
        } else if (tag == 9) {
            rellayout = R9;
        } else if (tag == 10) {
            rellayout = R10;
        } else if (tag == 11) {
            rellayout = R11;
        } else if (tag == 12) {
            rellayout = R12;
        } else if (tag == 13) {
            rellayout = R13;
        } else if (tag == 14) {
            rellayout = R14;
        } else if (tag == 15) {
            rellayout = R15;
        } else if (tag == 16) {
            rellayout = R16;
        } else if (tag == 17) {
            rellayout = R17;
        } else if (tag == 18) {
            rellayout = R18;
        } else if (tag == 19) {
            rellayout = R19;
        } else if (tag == 20) {
            rellayout = R20;
        } else if (tag == 21) {
            rellayout = R21;
        } else if (tag == 22) {
            rellayout = R22;
        } else if (tag == 23) {
            rellayout = R23;
        } else if (tag == 24) {
            rellayout = R24;
        } else if (tag == 25) {
            rellayout = R25;
        } else {
            rellayout = null;
        }
        // An overlay is found only when the chosen R cell is the same view object as one of the B
        // cells; otherwise layout stays null and no overlay is moved.
        if (rellayout != null) {
            if (rellayout == B1) {
                layout = layout1;
            } else if (rellayout == B2) {
                layout = layout2;
            } else if (rellayout == B3) {
                layout = layout3;
            } else if (rellayout == B4) {
                layout = layout4;
            } else if (rellayout == B5) {
                layout = layout5;
            } else if (rellayout == B6) {
                layout = layout6;
            } else if (rellayout == B7) {
                layout = layout7;
            } else if (rellayout == B8) {
                layout = layout8;
            } else if (rellayout == B9) {
                layout = layout9;
            } else if (rellayout == B10) {
                layout = layout10;
            } else if (rellayout == B11) {
                layout = layout11;
            } else if (rellayout == B12) {
                layout = layout12;
            } else if (rellayout == B13) {
                layout = layout13;
            } else if (rellayout == B14) {
                layout = layout14;
            } else if (rellayout == B15) {
                layout = layout15;
            } else if (rellayout == B16) {
                layout = layout16;
            } else if (rellayout == B17) {
                layout = layout17;
            } else if (rellayout == B18) {
                layout = layout18;
            } else if (rellayout == B19) {
                layout = layout19;
            } else if (rellayout == B20) {
                layout = layout20;
            } else if (rellayout == B21) {
                layout = layout21;
            } else if (rellayout == B22) {
                layout = layout22;
            } else if (rellayout == B23) {
                layout = layout23;
            } else if (rellayout == B24) {
                layout = layout24;
            } else if (rellayout == B25) {
                layout = layout25;
            }

            if (layout != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            // Width and height are read before detaching, then set again as RelativeLayout params
            // because the old params belong to the previous parent's type.
            int width = my.getLayoutParams().width;
            int height = my.getLayoutParams().height;

            ((ViewGroup) my.getParent()).removeView(my);
            my.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            rellayout.addView(my);
            // The overlay is added after the pawn so it is drawn above it.
            if (layout != null) {
                rellayout.addView(layout);
            }

            // Index 25 is the end of the path, and a pawn that reaches it is hidden rather than
            // shown in the cell.
            if (tag == 25) {
                my.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Moves black pawn button my into cell BN for tag N, with overlay layoutN detached and
     * re-added above it. Sizes carry over as in settred. Tags outside 1–25 do nothing, and tag 25
     * also hides the pawn.
     */
    public void settblack(int tag, Button my) {
        RelativeLayout rellayout = null;
        LinearLayout layout = null;
        if (tag == 1) {
            rellayout = B1;
            layout = layout1;
        } else if (tag == 2) {
            rellayout = B2;
            layout = layout2;
        } else if (tag == 3) {
            rellayout = B3;
            layout = layout3;
        } else if (tag == 4) {
            rellayout = B4;
            layout = layout4;
        } else if (tag == 5) {
            rellayout = B5;
            layout = layout5;
        } else if (tag == 6) {
            rellayout = B6;
            layout = layout6;
        } else if (tag == 7) {
            rellayout = B7;
            layout = layout7;
        } else if (tag == 8) {
            rellayout = B8;
            layout = layout8;
        } else if (tag == 9) {
            rellayout = B9;
            layout = layout9;
        } else if (tag == 10) {
            rellayout = B10;
            layout = layout10;
        } else if (tag == 11) {
            rellayout = B11;
            layout = layout11;
        } else if (tag == 12) {
            rellayout = B12;
            layout = layout12;
        } else if (tag == 13) {
            rellayout = B13;
            layout = layout13;
        } else if (tag == 14) {
            rellayout = B14;
            layout = layout14;
        } else if (tag == 15) {
            rellayout = B15;
            layout = layout15;
        } else if (tag == 16) {
            rellayout = B16;
            layout = layout16;
        } else if (tag == 17) {
            rellayout = B17;
            layout = layout17;
        } else if (tag == 18) {
            rellayout = B18;
            layout = layout18;
        } else if (tag == 19) {
            rellayout = B19;
            layout = layout19;
        } else if (tag == 20) {
            rellayout = B20;
            layout = layout20;
        } else if (tag == 21) {
            rellayout = B21;
            layout = layout21;
        } else if (tag == 22) {
            rellayout = B22;
            layout = layout22;
        } else if (tag == 23) {
            rellayout = B23;
            layout = layout23;
        } else if (tag == 24) {
            rellayout = B24;
            layout = layout24;
        } else if (tag == 25) {
            rellayout = B25;
            layout = layout25;
        } else {
            // layout is still null here, so an out-of-range tag moves neither the pawn nor an
            // overlay.
            rellayout = null;
        }
        if (rellayout != null) {
            // The overlay is detached first so it can be appended after the pawn and stay on top.
            if (layout != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            // Size is captured before the pawn leaves its old parent, then rebuilt as
            // RelativeLayout params for the new cell.
            int wit = my.getLayoutParams().width;
            int heit = my.getLayoutParams().height;

            ((ViewGroup) my.getParent()).removeView(my);
            my.setLayoutParams(new RelativeLayout.LayoutParams(wit, heit));
            rellayout.addView(my);
            if (layout != null) {
                rellayout.addView(layout);
            }

            // A black pawn reaching index 25 is hidden, the same as the red rule in settred.
            if (tag == 25) {
                my.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes a cell number and a roll value. For numbers 1 to 25 it queues that cell as a move
     * candidate and passes it to relativeclick. Any other number (0, negative or above 25) leaves
     * layout null and falls through to the turn handover in the else branch.
     */
    public void autopawnblack(int tagg, int roll) {
        RelativeLayout layout = null;
        if (tagg == 1) {
            layout = B1;
        } else if (tagg == 2) {
            layout = B2;
        } else if (tagg == 3) {
            layout = B3;
        } else if (tagg == 4) {
            layout = B4;
        } else if (tagg == 5) {
            layout = B5;
        } else if (tagg == 6) {
            layout = B6;
        } else if (tagg == 7) {
            layout = B7;
        } else if (tagg == 8) {
            layout = B8;
        } else if (tagg == 9) {
            layout = B9;
        } else if (tagg == 10) {
            layout = B10;
        } else if (tagg == 11) {
            layout = B11;
        } else if (tagg == 12) {
            layout = B12;
        } else if (tagg == 13) {
            layout = B13;
        } else if (tagg == 14) {
            layout = B14;
        } else if (tagg == 15) {
            layout = B15;
        } else if (tagg == 16) {
            layout = B16;
        } else if (tagg == 17) {
            layout = B17;
        } else if (tagg == 18) {
            layout = B18;
        } else if (tagg == 19) {
            layout = B19;
        } else if (tagg == 20) {
            layout = B20;
        } else if (tagg == 21) {
            layout = B21;
        } else if (tagg == 22) {
            layout = B22;
        } else if (tagg == 23) {
            layout = B23;
        } else if (tagg == 24) {
            layout = B24;
        } else if (tagg == 25) {
            layout = B25;
        }
        if (layout != null) {
            // Each candidate keeps the roll as a string plus its cell number, so onTouch can later
            // match a touched cell back to the number given to relativeclick.
            OnlineAstabean bean = new OnlineAstabean();
            bean.setRoll(String.valueOf(roll));
            bean.setTagg(tagg);
            bean.setLayout(layout);
            // The local variable layout shadows the list field of the same name, so the list must
            // be reached as this.layout.
            this.layout.add(bean);
            relativeclick(layout, tagg);
        } else {
            // No cell to move: hand the turn over to the other player
            autopawn = 0;
            // Move state is wiped before the handover so the next turn starts with no queued rolls
            // or candidates; writing an empty string to player1rollnumber clears the roll stored
            // remotely.
            movevalue.clear();
            showcountllayout.setText("");
            player1rollnumber.setValue("");
            this.layout.clear();
            but1.setTextColor(Color.parseColor("#f05d21"));
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("It's your turn!");
            turn1.setVisibility(View.INVISIBLE);
            // Fades the turn label from invisible to opaque over 400 ms and reverses forever, so
            // it keeps blinking until its animation is cleared.
            Animation a = new AlphaAnimation(0f, 1.0f);
            a.setDuration(400);
            a.setStartOffset(20);
            a.setRepeatMode(Animation.REVERSE);
            a.setRepeatCount(Animation.INFINITE);
            turn2.startAnimation(a);
            but1.setEnabled(true);
            // Setting rollbutoncheck to 2 makes mathoodcall look for Red pawns on the next
            // selection; Autoroll writes the same value to the database.
            rollbutoncheck = 2;
            Autoroll.setValue("2");
            // blacidss starts at 1 and is incremented only here, once per handover from this
            // branch.
            blacidss++;
        }
    }

    /**
     * Re-enables every touch cell. Called when a touch leads to no pawn selection or move, so the
     * board accepts input again.
     */
    public void truee() {
        layout1.setEnabled(true);
        layout2.setEnabled(true);
        layout3.setEnabled(true);
        layout4.setEnabled(true);
        layout5.setEnabled(true);
        layout6.setEnabled(true);
        layout7.setEnabled(true);
        layout8.setEnabled(true);
        layout9.setEnabled(true);
        layout10.setEnabled(true);
        layout11.setEnabled(true);
        layout12.setEnabled(true);
        layout13.setEnabled(true);
        layout14.setEnabled(true);
        layout15.setEnabled(true);
        layout16.setEnabled(true);
        layout17.setEnabled(true);
        layout18.setEnabled(true);
        layout19.setEnabled(true);
        layout20.setEnabled(true);
        layout21.setEnabled(true);
        layout22.setEnabled(true);
        layout23.setEnabled(true);
        layout24.setEnabled(true);
        layout25.setEnabled(true);
    }

    /**
     * Disables all 25 touch cells at the start of onTouch, so no other cell is handled while the
     * current touch is processed.
     */
    public void falseee() {
        layout1.setEnabled(false);
        layout2.setEnabled(false);
        layout3.setEnabled(false);
        layout4.setEnabled(false);
        layout5.setEnabled(false);
        layout6.setEnabled(false);
        layout7.setEnabled(false);
        layout8.setEnabled(false);
        layout9.setEnabled(false);
        layout10.setEnabled(false);
        layout11.setEnabled(false);
        layout12.setEnabled(false);
        layout13.setEnabled(false);
        layout14.setEnabled(false);
        layout15.setEnabled(false);
        layout16.setEnabled(false);
        layout17.setEnabled(false);
        layout18.setEnabled(false);
        layout19.setEnabled(false);
        layout20.setEnabled(false);
        layout21.setEnabled(false);
        layout22.setEnabled(false);
        layout23.setEnabled(false);
        layout24.setEnabled(false);
        layout25.setEnabled(false);
    }

    /**
     * Ends the game with one read of mainPlatRef, and writes nothing unless a non-empty startTime
     * child exists there. winteam and result are final so the anonymous listener can capture them.
     */
    public void finaldialog(final String winteam, final String result) {

        mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String value = dataSnapshot.child("startTime").getValue(String.class);

                if (value != null && !value.isEmpty()) {

                    // End time uses the same pattern as the parse below, so the string written to
                    // the database can be parsed back with SimpleDateFormat.
                    endtime = getDate();
                    endtimeonline.setValue(endtime);

                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date1 = format.parse(value);
                        Date date2 = format.parse(endtime);
                        // Both times have whole-second precision, so the difference is a multiple
                        // of 1000 ms. Hours are taken modulo 24, so whole days are dropped: a gap
                        // of 25 h 3 s gives diffHours 1 and diffSeconds 3.
                        long difference = date2.getTime() - date1.getTime();
                        long diffSeconds = difference / 1000 % 60;
                        Log.e("secc", String.valueOf(diffSeconds));
                        long diffMinutes = difference / (60 * 1000) % 60;
                        Log.e("min", String.valueOf(diffMinutes));
                        long diffHours = difference / (60 * 60 * 1000) % 24;
                        Log.e("hrs", String.valueOf(diffHours));

                        // Only non-zero parts appear in the text. Example: a difference of
                        // 3,725,000 ms gives 1 h, 2 min and 5 s, producing "1hrs.  2min.  5sec.".
                        // When all three parts are zero, nothing is written to durationonline.
                        if (diffHours != 0) {
                            if (diffMinutes != 0) {
                                if (diffSeconds != 0) {
                                    String mainString = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".";
                                    durationonline.setValue(mainString);
                                }
                            } else {
                                if (diffSeconds != 0) {
                                    String mainString = diffHours + "hrs" + ".  " + diffSeconds + "secs";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffHours + "hrs" + ".";
                                    durationonline.setValue(mainString);
                                }
                            }
                        } else {
                            if (diffMinutes != 0) {
                                if (diffSeconds != 0) {
                                    String mainString = diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffMinutes + "min" + ".";
                                    durationonline.setValue(mainString);
                                }
                            } else {
                                if (diffSeconds != 0) {
                                    String mainString = diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // A parse failure skips only the duration; the winner, result and end flag
                        // below are still written.
                        e.printStackTrace();

                        Log.e("missstar", starttime);
                        Log.e("missendtime", endtime);

                        Log.e("miss", "" + e);
                    }

                    // endGame is set last, after the winner and message, and only once a start
                    // time was found.
                    winteamss.setValue(winteam);
                    resultmessageonloine.setValue(result);
                    endGame.setValue("true");
                }
            }

            // A cancelled read is ignored, so none of the end-of-game values are written in that
            // case.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Returns the current device time in the local time zone as "yyyy-MM-dd HH:mm:ss", the same
     * format finaldialog parses.
     */
    private String getDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * Looks through the cell's children for a pawn of the side chosen by rollbutoncheck. It hands
     * the first one found to methodblack or methodred and remembers it in blackbutton. Children
     * are checked in index order, so if several own pawns share one cell, the lowest-indexed child
     * wins.
     */
    public void mathoodcall(RelativeLayout relativlayout) {

        boolean result = false;

        for (int i = 0; i < relativlayout.getChildCount(); i++) {
            if (rollbutoncheck == 1) {
                if (relativlayout.getChildAt(i) == black1) {
                    result = true;
                    blackbutton = black1;
                    methodblack(black1);
                    break;
                } else if (relativlayout.getChildAt(i) == black2) {
                    result = true;
                    blackbutton = black2;
                    methodblack(black2);
                    break;
                } else if (relativlayout.getChildAt(i) == black3) {
                    result = true;
                    blackbutton = black3;
                    methodblack(black3);
                    break;
                } else if (relativlayout.getChildAt(i) == black4) {
                    result = true;
                    blackbutton = black4;
                    methodblack(black4);
                    break;
                }
            } else {
                if (relativlayout.getChildAt(i) == Red1) {
                    result = true;
                    blackbutton = Red1;
                    methodred(Red1);
                    break;
                } else if (relativlayout.getChildAt(i) == Red2) {
                    result = true;
                    blackbutton = Red2;
                    methodred(Red2);
                    break;
                } else if (relativlayout.getChildAt(i) == Red3) {
                    result = true;
                    blackbutton = Red3;
                    methodred(Red3);
                    break;
                } else if (relativlayout.getChildAt(i) == Red4) {
                    result = true;
                    blackbutton = Red4;
                    methodred(Red4);
                    break;
                }
            }
        }
        // No own pawn is in the cell, so the lock set by onTouch is undone and the player can
        // touch another cell.
        if (!result) {
            truee();
        }


    }

    /**
     * Handles only the 25 touch cells and does not look at the action type. Paths that find
     * nothing to act on re-enable the board through truee.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (view == layout1 || view == layout2 || view == layout3 || view == layout4 || view == layout5 || view == layout6 || view == layout7 || view == layout8 || view == layout9 || view == layout10 || view == layout11 || view == layout12 || view == layout13 || view == layout14 || view == layout15 || view == layout16 || view == layout17 || view == layout18 || view == layout19 || view == layout20 || view == layout21 || view == layout22 || view == layout23 || view == layout24 || view == layout25) {
            falseee();

            RelativeLayout relativelayout = null;
            LinearLayout linearlayout = null;

            // Maps the touched cell to the pawn container with the same index.
            if (view == layout1) {
                linearlayout = layout1;
                relativelayout = B1;
            } else if (view == layout2) {
                linearlayout = layout2;
                relativelayout = B2;
            } else if (view == layout3) {
                linearlayout = layout3;
                relativelayout = B3;
            } else if (view == layout4) {
                linearlayout = layout4;
                relativelayout = B4;
            } else if (view == layout5) {
                linearlayout = layout5;
                relativelayout = B5;
            } else if (view == layout6) {
                linearlayout = layout6;
                relativelayout = B6;
            } else if (view == layout7) {
                linearlayout = layout7;
                relativelayout = B7;
            } else if (view == layout8) {
                linearlayout = layout8;
                relativelayout = B8;
            } else if (view == layout9) {
                linearlayout = layout9;
                relativelayout = B9;
            } else if (view == layout10) {
                linearlayout = layout10;
                relativelayout = B10;
            } else if (view == layout11) {
                linearlayout = layout11;
                relativelayout = B11;
            } else if (view == layout12) {
                linearlayout = layout12;
                relativelayout = B12;
            } else if (view == layout13) {
                linearlayout = layout13;
                relativelayout = B13;
            } else if (view == layout14) {
                linearlayout = layout14;
                relativelayout = B14;
            } else if (view == layout15) {
                linearlayout = layout15;
                relativelayout = B15;
            } else if (view == layout16) {
                linearlayout = layout16;
                relativelayout = B16;
            } else if (view == layout17) {
                linearlayout = layout17;
                relativelayout = B17;
            } else if (view == layout18) {
                linearlayout = layout18;
                relativelayout = B18;
            } else if (view == layout19) {
                linearlayout = layout19;
                relativelayout = B19;
            } else if (view == layout20) {
                linearlayout = layout20;
                relativelayout = B20;
            } else if (view == layout21) {
                linearlayout = layout21;
                relativelayout = B21;
            } else if (view == layout22) {
                linearlayout = layout22;
                relativelayout = B22;
            } else if (view == layout23) {
                linearlayout = layout23;
                relativelayout = B23;
            } else if (view == layout24) {
                linearlayout = layout24;
                relativelayout = B24;
            } else if (view == layout25) {
                linearlayout = layout25;
                relativelayout = B25;
            }

            // A tag of "0" marks an ordinary cell, so the touch means selecting a pawn there; any
            // other tag marks a cell set up as a move destination.
            if (linearlayout.getTag().toString().equals("0")) {
                RelativeLayout finalRelativelayout = relativelayout;
                mathoodcall(finalRelativelayout);
            } else {
                RelativeLayout finalRelativelayout = relativelayout;
                setTagtozero();
                boolean result = false;
                // A destination is acted on only when movevalue holds more than one entry. The
                // touched cell is matched by identity against the candidates, and its stored cell
                // number goes to relativeclick. If no candidate matches, or movevalue is shorter,
                // the board is just re-enabled.
                if (movevalue.size() > 1) {
                    for (int i = 0; i < this.layout.size(); i++) {
                        if (this.layout.get(i).getLayout() == finalRelativelayout) {
                            result = true;
                            relativeclick(finalRelativelayout, this.layout.get(i).getTagg());
                            break;
                        }
                    }

                    if (!result) {
                        truee();
                    }

                } else {
                    truee();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    /**
     * Applies a tap on layout2 as the destination of blackbutton, with move stored as the piece's
     * new tag. On ordinary cells an opposing piece found among the children is struck. On B17 to
     * B24 a strike is tried, and otherwise the piece joins the cell. On B1, B5, B9, B13 and B25
     * the piece is always placed, and B25 also scores a goal. A null layout2 does nothing.
     */
    public void relativeclick(final RelativeLayout layout2, final int move) {

        if (layout2 != null) {
            Log.e("pw2" + type, "" + layout2);

            // falseee and removeanimationbackground run before any branch, so they happen on every
            // non-null tap whatever its outcome.
            falseee();

            removeanimationbackground();

            // Ordinary cells: any cell that is not one of the thirteen listed here, compared by
            // identity.
            if(layout2!=B1 && layout2!=B5 && layout2!=B9 && layout2!=B13 && layout2!=B17 &&
                    layout2!=B18 && layout2!=B19 && layout2!=B20 && layout2!=B21 && layout2!=B22
            && layout2!=B23 && layout2!=B24 && layout2!=B25)
            {
                int counter = layout2.getChildCount();

                // More than two children sends the tap into the strike scan. With two or fewer,
                // the piece is placed at once in the else below.
                if (counter > 2) {

                    // Children are scanned in index order, and the first opposing piece found is
                    // struck before the loop breaks. At most one strike happens per tap, even when
                    // several opposing pieces share the cell.
                    for (int j = 0; j < counter; j++)
                    {
                        if (rollbutoncheck==2) //calling function for black buttons
                        {

                            if (layout2.getChildAt(j) == black1) {

                                // The increment comes before the copy, so homestrikered, Firebase
                                // and the text all carry the new count. For example, redstrike 2
                                // becomes 3, and 3 is written and displayed.
                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                // The struck black piece goes to strikemethod together with B1,
                                // the cell where otherrearrangelauouts passes black pieces to
                                // blackorredtohome1.
                                strikemethod(move,blackbutton,black1,layout2,B1);
                                break;
                            }
                            else if (layout2.getChildAt(j) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black2,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black3,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black4,layout2,B1);
                                break;
                            }

                            else {
                                // A child that is not an opposing piece calls truee and
                                // setTagtozero, and the scan goes on. If no child matches, the
                                // loop ends with only these calls made, and blackbutton is not
                                // placed in this cell.
                                truee();
                                setTagtozero();
                            }
                        }
                        else { //calling function for red buttons
                            // Mirror of the black case: red pieces in the cell are struck, the
                            // count goes to blackstrike, and B9 is passed to strikemethod.
                            if (layout2.getChildAt(j) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red1,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red2,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red3,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red4,layout2,B9);
                                break;
                            }

                            else {
                                truee();
                                setTagtozero();
                            }
                        }
                    }
                }
                else {
                    // The old tag is read before setTag overwrites it with move.
                    // centerinparentmathod therefore receives the previous tag string while the
                    // piece carries the new one.
                    String tag12 = blackbutton.getTag().toString();
                    blackbutton.setTag(move);
                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                }
            }
            // if any media is on B17 to B24 and we click on them.
            else if(layout2==B17 || layout2==B18 || layout2==B19 || layout2==B20 ||
                    layout2==B21 || layout2==B22 || layout2==B23 || layout2==B24)
            {
                int counter =layout2.getChildCount();

                if(counter>2)
                {
                    for(int j=0; j<counter;j++)
                    {
                        if(rollbutoncheck==2) //calling function for black buttons
                        {

                            if (layout2.getChildAt(j) == black1) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black1,layout2,B1);
                                break;
                            }
                            else if (layout2.getChildAt(j) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black2,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black3,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black4,layout2,B1);
                                break;
                            }

                            else {
                                // A match breaks out of the loop, so reaching the last index means
                                // no opposing piece was found, and the piece is placed. For
                                // example, with four children and none opposing, j=0, 1 and 2 call
                                // truee and setTagtozero, and j=3 places blackbutton.
                                if((j)==(counter-1))
                                {
                                    String tag12 = blackbutton.getTag().toString();
                                    blackbutton.setTag(move);
                                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                                    break;
                                }
                                else
                                {
                                    truee();
                                    setTagtozero();
                                }
                            }
                        }
                        else { //calling function for red buttons
                            if (layout2.getChildAt(j) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red1,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red2,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red3,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red4,layout2,B9);
                                break;
                            }

                            else {
                                // Same last-child rule as in the black branch: no red piece found
                                // by the final child means the piece joins the cell.
                                if((j)==(counter-1))
                                {
                                    String tag12 = blackbutton.getTag().toString();
                                    blackbutton.setTag(move);
                                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                                    break;
                                }
                                else
                                {
                                    truee();
                                    setTagtozero();
                                }

                            }
                        }
                    }
                }
                else
                {
                    // Two or fewer children: the piece is placed without scanning, with the same
                    // tag swap as above.
                    String tag12 = blackbutton.getTag().toString();
                    blackbutton.setTag(move);
                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                }
            }

            else //otherwise we represent to set button to that selected layout.
            {
                // B1, B5, B9, B13 and B25 never strike. The piece is always placed here, with its
                // old tag read before move replaces it.
                String tag12 = blackbutton.getTag().toString();
                blackbutton.setTag(move);
                centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);

                // The colour is decided by which named piece blackbutton is. A button that is none
                // of the eight scores nothing.
                if(layout2==B25)
                {
                    if(blackbutton==black1 || blackbutton==black2 || blackbutton==black3 || blackbutton==black4) {

                        // The count is written to Firebase before the marker is shown. For
                        // example, the third black arrival makes blackgoals 3, writes "3" and
                        // reveals blackgoalcir3.
                        blackgoals++;
                        blackgoalonline.setValue(String.valueOf(blackgoals));

                        if(blackgoals==1)
                        {
                            blackgoalcir1.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==2)
                        {
                            ValueAnimator.ofFloat(1,2.5f);
                            blackgoalcir2.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==3)
                        {
                            blackgoalcir3.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==4)
                        {
                            blackgoalcir4.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(blackbutton==Red1 || blackbutton==Red2 || blackbutton==Red3 || blackbutton==Red4)
                    {

                        // Red goals follow the same pattern, using redgoalonline and redgoalcir1
                        // to redgoalcir4.
                        redgoals++;
                        redgoalonline.setValue(String.valueOf(redgoals));

                        if(redgoals==1)
                        {
                            redgoalcir1.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==2)
                        {
                            redgoalcir2.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==3)
                        {
                            redgoalcir3.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==4)
                        {
                            redgoalcir4.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs otherrearrangelauouts on every cell in allrelative, in list order; an empty list does
     * nothing.
     */
    public void allalignment(){
        for(int i=0; i<allrelative.size(); i++)
        {
            RelativeLayout layout1 = (RelativeLayout) allrelative.get(i);

            otherrearrangelauouts(layout1);

        }
    }

    /**
     * Writes the current redstrike, so it must run after the counter is raised. It also sets
     * checkstrikeforauto and updateredstrikeafter to 1.
     */
    public void updateredstrike()
    {
        checkstrikeforauto=1;
        updateredstrikeafter = 1;
        redstrikeonline.setValue(String.valueOf(redstrike));
    }

    /**
     * Black counterpart of updateredstrike: sets both flags and writes blackstrike as a string to
     * blackStrikeonline.
     */
    public void updateblackstrike()
    {
        checkstrikeforauto=1;
        updateblackstrikeafter = 1;
        blackStrikeonline.setValue(String.valueOf(blackstrike));
    }

    /**
     * Lays out the pieces found among layout1's children. More than three children goes through
     * the multi-piece routines, exactly three through the single-piece routines, and fewer than
     * three changes nothing. Pieces are picked out by identity against the eight piece fields;
     * other children are ignored when collecting.
     */
    public  void otherrearrangelauouts(RelativeLayout layout1)
    {
        int countchild= layout1.getChildCount();

        if(countchild>3) {
            ArrayList<Button> blackarray = new ArrayList<Button>();
            ArrayList<Button> redarray = new ArrayList<Button>();

            Button black1a = null, black2a = null, black3a = null, black4a = null, red1a = null, red2a = null, red3a = null, red4a = null;

            // Pieces are collected in child order, so list positions, and the index passed below,
            // follow the cell's child order. The a-suffixed locals only record which pieces were
            // seen.
            for (int i = 0; i < countchild; i++) {

                if (layout1.getChildAt(i) == black1) {
                    blackarray.add(black1);

                    black1a = black1;
                } else if (layout1.getChildAt(i) == black2) {
                    blackarray.add(black2);

                    black2a = black2;
                } else if (layout1.getChildAt(i) == black3) {
                    blackarray.add(black3);

                    black3a = black3;
                } else if (layout1.getChildAt(i) == black4) {
                    blackarray.add(black4);

                    black4a = black4;
                } else if (layout1.getChildAt(i) == Red1) {
                    redarray.add(Red1);

                    red1a = Red1;
                } else if (layout1.getChildAt(i) == Red2) {
                    redarray.add(Red2);

                    red2a = Red2;
                } else if (layout1.getChildAt(i) == Red3) {
                    redarray.add(Red3);

                    red3a = Red3;
                } else if (layout1.getChildAt(i) == Red4) {
                    redarray.add(Red4);

                    red4a = Red4;
                }
            }


            // At B9, each red piece present goes to blackorredtohome1 in the fixed order Red1 to
            // Red4, whatever the child order. Black pieces then go to
            // rearrangeredorblackatoppositehomes with their list index.
            if (layout1 == B9) {
                if (red1a != null) {
                    String tag1234 = Red1.getTag().toString();
                    blackorredtohome1(Red1, layout1);
                }
                if (red2a != null) {
                    String tag1234 = Red2.getTag().toString();
                    blackorredtohome1(Red2, layout1);
                }
                if (red3a != null) {
                    String tag1234 = Red3.getTag().toString();
                    blackorredtohome1(Red3, layout1);
                }
                if (red4a != null) {
                    String tag1234 = Red4.getTag().toString();
                    blackorredtohome1(Red4, layout1);
                }
                // The if chain passes j through unchanged for 0 to 3. Since there are at most four
                // pieces per colour, no index is skipped.
                for (int j = 0; j < blackarray.size(); j++) {
                    Button button = (Button) blackarray.get(j);
                    String tag1234 = button.getTag().toString();

                    if (j == 0) {
                        rearrangeredorblackatoppositehomes(button, layout1, 0 ,blackarray,tag1234,1);
                    } else if (j == 1) {
                        rearrangeredorblackatoppositehomes(button, layout1, 1,blackarray,tag1234,1);
                    } else if (j == 2) {
                        rearrangeredorblackatoppositehomes(button, layout1, 2,blackarray,tag1234,1);
                    } else if (j == 3) {
                        rearrangeredorblackatoppositehomes(button, layout1, 3,blackarray,tag1234,1);
                    }
                }
            } else if (layout1 == B1) {
                if (black1a != null) {
                    String tag1234 = black1a.getTag().toString();
                    blackorredtohome1(black1a, layout1);
                }
                if (black2a != null) {
                    String tag1234 = black2a.getTag().toString();
                    blackorredtohome1(black2a, layout1);
                }
                if (black3a != null) {
                    String tag1234 = black3a.getTag().toString();
                    blackorredtohome1(black3a, layout1);
                }
                if (black4a != null) {
                    String tag1234 = black4a.getTag().toString();
                    blackorredtohome1(black4a, layout1);
                }

                for(int j2=0;j2<redarray.size();j2++) {
                    Button button = (Button) redarray.get(j2);
                    String tag1234 = button.getTag().toString();

                    if (j2 == 0) {
                        rearrangeredorblackatoppositehomes(button, layout1, 0,redarray,tag1234,1);
                    } else if (j2 == 1) {
                        rearrangeredorblackatoppositehomes(button, layout1, 1,redarray,tag1234,1);
                    } else if (j2 == 2) {
                        rearrangeredorblackatoppositehomes(button, layout1, 2,redarray,tag1234,1);
                    } else if (j2 == 3) {
                        rearrangeredorblackatoppositehomes(button, layout1, 3,redarray,tag1234,1);
                    }
                }
            }

            else {
                // On any other cell, each colour is laid out on its own. Each piece gets its index
                // within its own colour's list, along with that full list and its current tag.
                for(int j=0;j<blackarray.size();j++) {
                    Button button = (Button) blackarray.get(j);
                    String tag1234 = button.getTag().toString();

                    if (j == 0) {
                        rearrangeblackmultiple(button, layout1, 0,blackarray,tag1234,1);
                    } else if (j == 1) {
                        rearrangeblackmultiple(button, layout1, 1,blackarray,tag1234,1);
                    } else if (j == 2) {
                        rearrangeblackmultiple(button, layout1, 2,blackarray,tag1234,1);
                    } else if (j == 3) {
                        rearrangeblackmultiple(button, layout1, 3,blackarray,tag1234,1);
                    }
                }

                for(int j2=0;j2<redarray.size();j2++) {
                    Button button = (Button) redarray.get(j2);
                    String tag12345 = button.getTag().toString();

                    if (j2 == 0) {
                        rearrangeredmultiple(button, layout1, 0,redarray,tag12345,1);
                    } else if (j2 == 1) {
                        rearrangeredmultiple(button, layout1, 1,redarray,tag12345,1);
                    } else if (j2 == 2) {
                        rearrangeredmultiple(button, layout1, 2,redarray,tag12345,1);
                    } else if (j2 == 3) {
                        rearrangeredmultiple(button, layout1, 3,redarray,tag12345,1);
                    }
                }
            }

        }


        else if(countchild==3)
        {
            // Exactly three children: at B1 and B9 the else-if chains below send home only the
            // first own-colour piece, in 1 to 4 order.
            ArrayList<Button> blackarray = new ArrayList<Button>();
            ArrayList<Button> redarray = new ArrayList<Button>();

            Button black1a = null, black2a = null, black3a = null, black4a = null, red1a = null, red2a = null, red3a = null, red4a = null;

            for (int i = 0; i < countchild; i++) {

                if (layout1.getChildAt(i) == black1) {
                    blackarray.add(black1);

                    black1a = black1;
                } else if (layout1.getChildAt(i) == black2) {
                    blackarray.add(black2);

                    black2a = black2;
                } else if (layout1.getChildAt(i) == black3) {
                    blackarray.add(black3);

                    black3a = black3;
                } else if (layout1.getChildAt(i) == black4) {
                    blackarray.add(black4);

                    black4a = black4;
                } else if (layout1.getChildAt(i) == Red1) {
                    redarray.add(Red1);

                    red1a = Red1;
                } else if (layout1.getChildAt(i) == Red2) {
                    redarray.add(Red2);

                    red2a = Red2;
                } else if (layout1.getChildAt(i) == Red3) {
                    redarray.add(Red3);

                    red3a = Red3;
                } else if (layout1.getChildAt(i) == Red4) {
                    redarray.add(Red4);

                    red4a = Red4;
                }
            }

            // If no red piece is present, the first black piece is centred instead. This needs at
            // least one black piece among the children, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            if(layout1==B9 ) //home1 red ko ho
            {
                if(red1a!=null) {
                    String tag1234 = Red1.getTag().toString();
                    blackorredtohome1(Red1, layout1);
                }
                else if(red2a!=null) {
                    String tag1234 = red2a.getTag().toString();
                    blackorredtohome1(Red2, layout1);
                }
                else if(red3a!=null) {
                    String tag1234 = red3a.getTag().toString();
                    blackorredtohome1(Red3, layout1);
                }
                else if(red4a!=null) {
                    String tag1234 = red4a.getTag().toString();
                    blackorredtohome1(Red4, layout1);
                }
                else
                {
                    Button button = blackarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }

            else if(layout1==B1) //home1 black ko ho
            {

                // B1 mirrors B9: black pieces are checked first, and the first red piece is the
                // fallback.
                if(black1a!=null) {
                    String tag1234 = black1a.getTag().toString();
                    blackorredtohome1(black1a, layout1);
                }
                else if(black2a!=null) {
                    String tag1234 = black2a.getTag().toString();
                    blackorredtohome1(black2a, layout1);
                }
                else if(black3a!=null) {
                    String tag1234 = black3a.getTag().toString();
                    blackorredtohome1(black3a, layout1);
                }
                else if(black4a!=null) {
                    String tag1234 = black4a.getTag().toString();
                    blackorredtohome1(black4a, layout1);
                }
                else
                {
                    Button button = redarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }
            else
            {
                // On other cells the single piece found is centred, with black checked first. If
                // neither list has exactly one entry, nothing is moved.
                if(blackarray.size()==1) {
                    Button button = blackarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
                else if(redarray.size()==1){
                    Button button = redarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }
        }
    }

    /**
     * Moves a piece button into the given cell at its edge slot. The button must already have a
     * parent, because it is detached first; otherwise getParent() gives null and the cast call
     * fails.
     */
    public void blackorredtohome1(Button button, RelativeLayout relativeLayout) {
        // Stays null when relativeLayout is not one of B1 to B25; in that case only the button
        // moves and no overlay is touched.
        LinearLayout linearLayout=null;
        if (relativeLayout==B1){
            linearLayout=layout1;
        }else if (relativeLayout==B2){
            linearLayout=layout2;
        }else if (relativeLayout==B3){
            linearLayout=layout3;
        }else if (relativeLayout==B4){
            linearLayout=layout4;
        }else if (relativeLayout==B5){
            linearLayout=layout5;
        }else if (relativeLayout==B6){
            linearLayout=layout6;
        }else if (relativeLayout==B7){
            linearLayout=layout7;
        }else if (relativeLayout==B8){
            linearLayout=layout8;
        }else if (relativeLayout==B9){
            linearLayout=layout9;
        }else if (relativeLayout==B10){
            linearLayout=layout10;
        }else if (relativeLayout==B11){
            linearLayout=layout11;
        }else if (relativeLayout==B12){
            linearLayout=layout12;
        }else if (relativeLayout==B13){
            linearLayout=layout13;
        }else if (relativeLayout==B14){
            linearLayout=layout14;
        }else if (relativeLayout==B15){
            linearLayout=layout15;
        }else if (relativeLayout==B16){
            linearLayout=layout16;
        }else if (relativeLayout==B17){
            linearLayout=layout17;
        }else if (relativeLayout==B18){
            linearLayout=layout18;
        }else if (relativeLayout==B19){
            linearLayout=layout19;
        }else if (relativeLayout==B20){
            linearLayout=layout20;
        }else if (relativeLayout==B21){
            linearLayout=layout21;
        }else if (relativeLayout==B22){
            linearLayout=layout22;
        }else if (relativeLayout==B23){
            linearLayout=layout23;
        }else if (relativeLayout==B24){
            linearLayout=layout24;
        }else if (relativeLayout==B25){
            linearLayout=layout25;
        }

        // Detaching the overlay from its current parent is needed because addView throws
        // IllegalStateException for a child that still has a parent.
        if (linearLayout!=null && linearLayout.getParent()!=null){
            ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
        }
        // Width and height are read before detaching so the piece keeps its size; every rule from
        // the old params is dropped by building new params.
        int width = button.getLayoutParams().width;
        int height = button.getLayoutParams().height;
        ((ViewGroup) button.getParent()).removeView(button);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // -1 equals RelativeLayout.TRUE, the value addRule expects for on/off rules such as
        // CENTER_HORIZONTAL.
        if (button==black1 || button==Red1){
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            if (button==black1){
                // Both colours use the same top offset, so black1 and Red1 land in the same spot
                // if placed in the same cell.
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }else if (button==   Red1){
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }

        }else if (button==black2 || button==Red2){
            // Slot 2 sits against the right edge, centred vertically, pushed inward by blak1margin
            // through the right margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
            if (button==black2){
                layoutParams.setMargins(0, 0,blak1margin, 0);
            }else if (button==Red2){
                layoutParams.setMargins(0, 0,blak1margin, 0);
            }

        }else if (button==black3|| button==Red3 ){
            // Slot 3 mirrors slot 2 on the left edge, with the offset set through the left margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
            if (button==black3){
                layoutParams.setMargins(blak1margin, 0,0, 0);
            }else if (button==Red3){
                layoutParams.setMargins(blak1margin, 0,0, 0);
            }

        }else if (button==black4 || button==Red4){
            // Slot 4 sits at the bottom, centred horizontally, lifted by blak1margin through the
            // bottom margin.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
            if (button==black4){
                layoutParams.setMargins(0, 0,0, blak1margin);
            }else if (button==Red4){
                layoutParams.setMargins(0, 0,0, blak1margin);
            }

        }

        button.setLayoutParams(layoutParams);
        // Order matters: RelativeLayout draws later children above earlier ones, so adding the
        // overlay after the button keeps it visible over the piece.
        relativeLayout.addView(button);
        if (linearLayout!=null) {
            relativeLayout.addView(linearLayout);
        }
    }

    /**
     * Same detach-and-reattach steps as blackorredtohome1, except the piece is centred in the cell
     * whatever its index or colour.
     */
    public void centerinparentmathod1(Button button,RelativeLayout relativeLayout) {
        LinearLayout linearLayout=null;
        if (relativeLayout==B1){
            linearLayout=layout1;
        }else if (relativeLayout==B2){
            linearLayout=layout2;
        }else if (relativeLayout==B3){
            linearLayout=layout3;
        }else if (relativeLayout==B4){
            linearLayout=layout4;
        }else if (relativeLayout==B5){
            linearLayout=layout5;
        }else if (relativeLayout==B6){
            linearLayout=layout6;
        }else if (relativeLayout==B7){
            linearLayout=layout7;
        }else if (relativeLayout==B8){
            linearLayout=layout8;
        }else if (relativeLayout==B9){
            linearLayout=layout9;
        }else if (relativeLayout==B10){
            linearLayout=layout10;
        }else if (relativeLayout==B11){
            linearLayout=layout11;
        }else if (relativeLayout==B12){
            linearLayout=layout12;
        }else if (relativeLayout==B13){
            linearLayout=layout13;
        }else if (relativeLayout==B14){
            linearLayout=layout14;
        }else if (relativeLayout==B15){
            linearLayout=layout15;
        }else if (relativeLayout==B16){
            linearLayout=layout16;
        }else if (relativeLayout==B17){
            linearLayout=layout17;
        }else if (relativeLayout==B18){
            linearLayout=layout18;
        }else if (relativeLayout==B19){
            linearLayout=layout19;
        }else if (relativeLayout==B20){
            linearLayout=layout20;
        }else if (relativeLayout==B21){
            linearLayout=layout21;
        }else if (relativeLayout==B22){
            linearLayout=layout22;
        }else if (relativeLayout==B23){
            linearLayout=layout23;
        }else if (relativeLayout==B24){
            linearLayout=layout24;
        }else if (relativeLayout==B25){
            linearLayout=layout25;
        }

        if (linearLayout!=null && linearLayout.getParent()!=null){
            ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
        }
        int width = button.getLayoutParams().width;
        int height = button.getLayoutParams().height;
        ((ViewGroup) button.getParent()).removeView(button);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // CENTER_IN_PARENT replaces the edge rules, so all eight pieces share the same centre
        // position here.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        button.setLayoutParams(layoutParams);
        relativeLayout.addView(button);
        if (linearLayout!=null) {
            relativeLayout.addView(linearLayout);
        }
    }

    /**
     * Installs persistent listeners on both rematch flags; each one, on seeing its own flag turn
     * "true", reads the other flag once to decide whether both players agreed.
     */
    private void isjoined() {
        watched.put(p1Rematch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String fm;
                // Null or empty values are ignored, so clearing a flag never triggers a check.
                if (snapshot.getValue(String.class)!=null && !snapshot.getValue(String.class).isEmpty()) {
                    if (snapshot.getValue(String.class)!=null && snapshot.getValue(String.class).equals("true") ){
                        fm=snapshot.getValue(String.class);
                        // A single-value read is used so that each change of p1Rematch makes
                        // exactly one check of p2Rematch and leaves no listener behind.
                        p2Rematch.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                // Both flags are "true": reload the match. Example: host sets p1
                                // "true" while p2 is already "true", so with rematching 0 it
                                // becomes 1 and the reload runs once.
                                if (snapshot.getValue(String.class) != null && snapshot.getValue(String.class).equals("true") &&  rematching==0){
                                    rematching++;
                                    // Reusing getIntent() restarts the activity with the same
                                    // extras; finish comes first so the old instance does not stay
                                    // in the back stack.
                                    Intent intent=getIntent();
                                    finish();
                                    startActivity(intent);
                                } else if ((snapshot.getValue(String.class) != null) && type.equals("guest") && fm.equals("true") && snapshot.getValue(String.class).equals("false")){
                                    player1rematch.setVisibility(View.VISIBLE);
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
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }), p1Rematch);
        // Mirror of the p1Rematch listener with the roles swapped; whichever flag changes last is
        // the one that finds both "true".
        watched.put(p2Rematch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String fm;
                if (snapshot.getValue(String.class)!=null && !snapshot.getValue(String.class).isEmpty()) {
                    if (snapshot.getValue(String.class)!=null && snapshot.getValue(String.class).equals("true") ){
                        fm=snapshot.getValue(String.class);
                        p1Rematch.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.getValue(String.class) != null && snapshot.getValue(String.class).equals("true") &&  rematching==0){
                                    rematching++;
                                    Intent intent=getIntent();
                                    finish();
                                    startActivity(intent);
                                } else if ((snapshot.getValue(String.class) != null) && type.equals("host") && fm.equals("true") && snapshot.getValue(String.class).equals("false")){
                                    player2rematch.setVisibility(View.VISIBLE);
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
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }), p2Rematch);

    }

    /**
     * Sends the finished match to senddataurl as form fields and builds the result panel from the
     * reply; the score and count fields are read when the request body is built, not when getData
     * is called.
     */
    private void getData(String winteamid, String endtimed, String resul, String sendduration, String startedtime, String teamaroll, String teamarol2,String drawwss) {
        // Without a network connection nothing is sent and Utils.showDialog is shown instead.
        if (Utils.isNetConnected(this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,senddataurl , new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.e("ResponseastaK", "" + s);

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Any reply other than response "true" leaves the panel hidden; bad JSON
                        // or a missing key throws and is only logged by the catch below.
                        if (jsonObject.getString("response").equalsIgnoreCase("true")) {
                            // Written only after the server accepts the result, so the database is
                            // never marked for a match whose result was not saved.
                            deleteplayer1.setValue("true");
                            finallay.setVisibility(View.VISIBLE);
                            // Each picture is loaded only when its URL is non-empty; otherwise the
                            // ImageView keeps its current content.
                            if (profileimg1!=null && !profileimg1.equals("")){
                                Glide.with(getApplicationContext()).load(profileimg1).apply(myOptions) .into(im1);
                            }
                            if (profileimg2!=null &&  !profileimg2.equals("")){
                                Glide.with(getApplicationContext()).load(profileimg2).apply(myOptions) .into(im2);
                            }
                            // An empty winteamid shows no trophy; an ID matching neither team also
                            // shows none.
                            if (!winteamid.isEmpty()) {
                                if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                    imgtrop.setVisibility(View.VISIBLE);
                                } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                    imgtrop1.setVisibility(View.VISIBLE);
                                }
                            }
                            text.setText(AstachammaStartMatch.p1name);
                            text1.setText(AstachammaStartMatch.p2name);
                            goal1show.setText(String.valueOf(blackgoals));
                            goal2show.setText(String.valueOf(redgoals));
                            moves1.setText(String.valueOf(blacktotalcount));
                            moves2.setText(String.valueOf(redtotalcount));
                            roll.setText(String.valueOf(blackrolcount));
                            roll1.setText(String.valueOf(redrolcount));
                            strk.setText(String.valueOf(blackstrike));
                            strik1.setText(String.valueOf(redstrike));
                            textp.setText(resul);
                            // Left empty when parsing fails, so the start and end fields show
                            // blank text instead of a raw timestamp.
                            String st = "";
                            String en = "";
                            try {
                                SimpleDateFormat sdf;
                                // Reformats the server-style "yyyy-MM-dd HH:mm:ss" timestamp into
                                // "HH:mm:ss    dd MMMM yyyy", putting the time first and spelling
                                // out the month name in the default locale.
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date startD = sdf.parse(startedtime);
                                sdf = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                st = sdf.format(startD);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            strt.setText(st);
                            try {
                                SimpleDateFormat sdf;
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date endD = sdf.parse(endtimed);
                                sdf = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                en = sdf.format(endD);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            end.setText(en);
                            durf.setText(sendduration);
                            // Score line in black-red order; with 3 black goals and 1 red goal it
                            // reads "(3 - 1)".
                            textpq.setText("(" + blackgoals + " - " + redgoals + ")");
                            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Clears the shared static times before the feedback dialog
                                    // opens, so a later match starts from empty values.
                                    starttime="";
                                    endtime="";
                                    final Dialog dialogfeed = new Dialog(AstachammaOnline.this);
                                    dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // Not cancelable, so the dialog closes only through cancel or,
                                    // where mSendFeedback handles it, submit.
                                    dialogfeed.setCancelable(false);
                                    dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialogfeed.setContentView(R.layout.astafeedback1);


                                    mRatingBar = (RatingBar)dialogfeed. findViewById(R.id.ratingBar);
                                    mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);

                                    mFeedback = (EditText)dialogfeed. findViewById(R.id.etFeedback);
                                    Button btnSubmit = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                    Button bt_cancel = (Button) dialogfeed.findViewById(R.id.cancell);
                                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cancel closes the dialog and the activity, then may
                                            // ask for an app rating.
                                            dialogfeed.dismiss();
                                            finish();
                                            final Date date = Calendar.getInstance().getTime();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            String strDate = dateFormat.format(date);
                                            // The rating prompt appears at most once per day: only
                                            // when the stored date differs from today and the
                                            // played-match count is above 2, after which today is
                                            // saved as todaydate.
                                            if (!NewHomeScreen.Todaydate.equals(strDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                RateApp(AstachammaOnline.this);
                                                PrefController.savePrefs("todaydate",strDate,context);
                                            }

                                        }
                                    });

                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                        }
                                    });
                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                            // The cast truncates, so a rating of 2.5 gives rate 2
                                            // and 0.5 gives 0, which submit treats as no rating.
                                            switch ((int) ratingBar.getRating()) {
                                                case 1:
                                                    rate = 1;
                                                    break;
                                                case 2:
                                                    rate = 2;
                                                    break;
                                                case 3:
                                                    rate = 3;
                                                    break;
                                                case 4:
                                                    rate = 4;
                                                    break;
                                                case 5:
                                                    rate = 5;
                                                    break;
                                                default:
                                                    rate=0;
                                            }

                                        }
                                    });

                                    btnSubmit.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            // Submission needs at least one full star; otherwise a
                                            // toast asks for a rating and nothing is sent.
                                            if (rate==0){
                                                Toast.makeText(AstachammaOnline.this, "Please click on star to give rating",Toast.LENGTH_LONG).show();

                                            }else {
                                                // An empty feedback box still submits, sending ""
                                                // together with the star count.
                                                if (mFeedback.getText().toString().isEmpty()) {
                                                    mSendFeedback("", String.valueOf(rate));

                                                } else {
                                                    mSendFeedback(mFeedback.getText().toString(), String.valueOf(rate));

                                                }

                                            }

                                        }
                                    });
                                    dialogfeed.show();




                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network or server errors only log and show a toast; the result panel stays
                    // hidden and deleteplayer1 is not written.
                    Log.e("err", "" + volleyError.getMessage());

                    Toast.makeText(AstachammaOnline.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    //Adding parameters

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("teamBRoles", teamarol2);
                    params.put("winTeamID", winteamid);
                    params.put("result", resul);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    // Black values are sent as p1 and red values as p2, the same mapping used for
                    // the panel text.
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));

                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));

                    params.put("duration", sendduration);
                    params.put("startDate", startedtime);
                    params.put("endDate", endtimed);

                    params.put("p1rolls", String.valueOf(blackrolcount));
                    params.put("p2rolls", String.valueOf(redrolcount));

                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));
                    params.put("drawStatus", drawwss);
                    params.put("deviceRiderID", riderID);
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    // Latitude and longitude are always sent as "0.0".
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));

                    Log.e("astaresParams",params.toString());
                    return params;
                }
            };
            // The request is queued on the activity's requestQueue; the response and error
            // callbacks above run once it finishes.
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }

    private void saveData(final String des,final int finish,final int rev) {
        if (Utils.isNetConnected(AstachammaOnline.this)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/appservice/webservice/ashtachamma/cbBoardSetupSave.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialogx.dismiss();
                            Log.e("Responseasave", "" + response);
                            try {
                                // Converting Http response string to a JSON object
                                final JSONObject jObj = new JSONObject(response);
                                final String responseresult = jObj.getString("response");
                                final String resultstatus = jObj.getString("resultStatus");

                                if (responseresult.equalsIgnoreCase("true")) {
                                    if(rev==0) {
                                        final Dialog dialog = new Dialog(AstachammaOnline.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        final TextView dialogText = (TextView) dialog.findViewById(R.id.a);
                                        dialogText.setText("Data with TestID " + resultstatus + " saved Successfully");
                                        final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                                        btn1.setText("Ok");
                                        final Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                                        btn2.setVisibility(View.GONE);
                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                if(finish==1){
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }else
                                    {
                                        final Dialog dialog = new Dialog(AstachammaOnline.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        final TextView dialogText = (TextView) dialog.findViewById(R.id.a);
                                        dialogText.setText(resultstatus);
                                        final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                                        btn1.setText("Ok");
                                        final Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                                        btn2.setVisibility(View.GONE);
                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                if(finish==1){
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                } else {
                                    Toast.makeText(AstachammaOnline.this, resultstatus, Toast.LENGTH_LONG).show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("err",""+error.getMessage());
                            dialogx.dismiss();
                            Toast.makeText(AstachammaOnline.this,R.string.error_message,Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);

                    params.put("pawn1", black1.getTag().toString());
                    params.put("pawn2", black2.getTag().toString());
                    params.put("pawn3", black3.getTag().toString());
                    params.put("pawn4", black4.getTag().toString());
                    params.put("pawn5", Red1.getTag().toString());
                    params.put("pawn6", Red2.getTag().toString());
                    params.put("pawn7", Red3.getTag().toString());
                    params.put("pawn8", Red4.getTag().toString());
                    params.put("rollturn", String.valueOf(rollbutoncheck));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));

                    params.put("description", des);
                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            stringRequest.setShouldCache(false);
        } else {
            dialogx.dismiss();
            Utils.showDialog(this);
        }
    }

    public void mSendFeedback(final String comn,final String rateing) {
        if (Utils.isNetConnected(AstachammaOnline.this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/appservice/webservice/ashtachamma/submitFeedback.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                Log.e("profile_responsep", "" + response);

                                // Converting Http response string to a JSON object
                                final JSONObject jObj = new JSONObject(response);
                                final String responseresult = jObj.getString("response");
                                final String resultstatus = jObj.getString("resultStatus");

                                Log.e("resultfeed", responseresult);
                                if (responseresult.equals("true")) {
                                    Toast.makeText(AstachammaOnline.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    finish();

                                    Date cDate = Calendar.getInstance().getTime();
                                    String fDate = new SimpleDateFormat("yyyy-MM-dd").format(cDate);

                                    if (!NewHomeScreen.Todaydate.equals(fDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                        RateApp(AstachammaOnline.this);
                                        PrefController.savePrefs("todaydate", fDate, context);
                                    }

                                } else {
                                    Toast.makeText(AstachammaOnline.this, resultstatus, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", rateing);
                    params.put("comments", comn);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "exampleco", AstachammaOnline.this));
                    Log.e("Totreq", "" + params.toString());

                    return params;
                }
            };

            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));

            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(AstachammaOnline.this);
        }
    }

    private static void doKeepDialog(Dialog dialog){
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    private void rearrangeblackmultiple(final Button blacker, final RelativeLayout rellay,final int position,final ArrayList<Button> button,
                                        final String description,int strikefrom) {
        // find the label layout that belongs to the target cell
        LinearLayout nameblackrelative=null;

        if(rellay==B1){
            nameblackrelative=layout1;
        }else if(rellay==B2){
            nameblackrelative=layout2;
        }else if(rellay==B3){
            nameblackrelative=layout3;
        }else if(rellay==B4){
            nameblackrelative=layout4;
        }else if(rellay==B5){
            nameblackrelative=layout5;
        }else if(rellay==B6){
            nameblackrelative=layout6;
        }else if(rellay==B7){
            nameblackrelative=layout7;
        }else if(rellay==B8){
            nameblackrelative=layout8;
        }else if(rellay==B9){
            nameblackrelative=layout9;
        }else if(rellay==B10){
            nameblackrelative=layout10;
        }else if(rellay==B11){
            nameblackrelative=layout11;
        }else if(rellay==B12){
            nameblackrelative=layout12;
        }else if(rellay==B13){
            nameblackrelative=layout13;
        }else if(rellay==B14){
            nameblackrelative=layout14;
        }else if(rellay==B15){
            nameblackrelative=layout15;
        }else if(rellay==B16){
            nameblackrelative=layout16;
        }else if(rellay==B17){
            nameblackrelative=layout17;
        }else if(rellay==B18){
            nameblackrelative=layout18;
        }else if(rellay==B19){
            nameblackrelative=layout19;
        }else if(rellay==B20){
            nameblackrelative=layout20;
        }else if(rellay==B21){
            nameblackrelative=layout21;
        }else if(rellay==B22){
            nameblackrelative=layout22;
        }else if(rellay==B23){
            nameblackrelative=layout23;
        }else if(rellay==B24){
            nameblackrelative=layout24;
        }else if(rellay==B25){
            nameblackrelative=layout25;
        }
        if (nameblackrelative!=null) {

            if (nameblackrelative.getParent()!=null) {
                ((ViewGroup) nameblackrelative.getParent()).removeView(nameblackrelative);
            }
        }

        final int width = blacker.getLayoutParams().width;
        final int height = blacker.getLayoutParams().height;
        ((ViewGroup) blacker.getParent()).removeView(blacker);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        } else if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.RIGHT_OF, button.get(0).getId());

        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.LEFT_OF, button.get(0).getId());
        } else if (position == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, button.get(0).getId());

        }
        blacker.setLayoutParams(params);
        rellay.addView(blacker);

        if (nameblackrelative!=null){
            rellay.addView(nameblackrelative);
        }

    }

    private void rearrangeredmultiple(final Button redder, final RelativeLayout rellay,final int position,final ArrayList<Button> button,
                                      final String description,int strikefrom) {
        final int width = redder.getLayoutParams().width;
        final int height = redder.getLayoutParams().height;
        LinearLayout  redrelative=null;
        if(rellay==B1){
            redrelative=layout1;
        }else if(rellay==B2){
            redrelative=layout2;
        }else if(rellay==B3){
            redrelative=layout3;
        }else if(rellay==B4){
            redrelative=layout4;
        }else if(rellay==B5){
            redrelative=layout5;
        }else if(rellay==B6){
            redrelative=layout6;
        }else if(rellay==B7){
            redrelative=layout7;
        }else if(rellay==B8){
            redrelative=layout8;
        }else if(rellay==B9){
            redrelative=layout9;
        }else if(rellay==B10){
            redrelative=layout10;
        }else if(rellay==B11){
            redrelative=layout11;
        }else if(rellay==B12){
            redrelative=layout12;
        }else if(rellay==B13){
            redrelative=layout13;
        }else if(rellay==B14){
            redrelative=layout14;
        }else if(rellay==B15){
            redrelative=layout15;
        }else if(rellay==B16){
            redrelative=layout16;
        }else if(rellay==B17){
            redrelative=layout17;
        }else if(rellay==B18){
            redrelative=layout18;
        }else if(rellay==B19){
            redrelative=layout19;
        }else if(rellay==B20){
            redrelative=layout20;
        }else if(rellay==B21){
            redrelative=layout21;
        }else if(rellay==B22){
            redrelative=layout22;
        }else if(rellay==B23){
            redrelative=layout23;
        }else if(rellay==B24){
            redrelative=layout24;
        }else if(rellay==B25){
            redrelative=layout25;
        }
        if (redrelative!=null) {

            if (redrelative.getParent()!=null) {
                ((ViewGroup) redrelative.getParent()).removeView(redrelative);
            }
        }
        ((ViewGroup) redder.getParent()).removeView(redder);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (position == 1) {

            params.addRule(RelativeLayout.RIGHT_OF, button.get(0).getId());

        } else if (position == 2) {
            params.addRule(RelativeLayout.LEFT_OF, button.get(0).getId());
        } else if (position == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            params.addRule(RelativeLayout.BELOW, button.get(0).getId());
        }
        redder.setLayoutParams(params);
        rellay.addView(redder);
        if (redrelative!=null){
            if (redrelative.getParent()==null) {
                rellay.addView(redrelative);
            }
        }


    }public void rearrangeredorblackatoppositehomes(final Button orblack, final RelativeLayout rellay, final int position,final ArrayList<Button> button,final String description,int strikefrom) {

        final int width = orblack.getLayoutParams().width;
        final int height = orblack.getLayoutParams().height;
        LinearLayout redrelative=null;
        if(rellay==B1){
            redrelative=layout1;
        }else if(rellay==B2){
            redrelative=layout2;
        }else if(rellay==B3){
            redrelative=layout3;
        }else if(rellay==B4){
            redrelative=layout4;
        }else if(rellay==B5){
            redrelative=layout5;
        }else if(rellay==B6){
            redrelative=layout6;
        }else if(rellay==B7){
            redrelative=layout7;
        }else if(rellay==B8){
            redrelative=layout8;
        }else if(rellay==B9){
            redrelative=layout9;
        }else if(rellay==B10){
            redrelative=layout10;
        }else if(rellay==B11){
            redrelative=layout11;
        }else if(rellay==B12){
            redrelative=layout12;
        }else if(rellay==B13){
            redrelative=layout13;
        }else if(rellay==B14){
            redrelative=layout14;
        }else if(rellay==B15){
            redrelative=layout15;
        }else if(rellay==B16){
            redrelative=layout16;
        }else if(rellay==B17){
            redrelative=layout17;
        }else if(rellay==B18){
            redrelative=layout18;
        }else if(rellay==B19){
            redrelative=layout19;
        }else if(rellay==B20){
            redrelative=layout20;
        }else if(rellay==B21){
            redrelative=layout21;
        }else if(rellay==B22){
            redrelative=layout22;
        }else if(rellay==B23){
            redrelative=layout23;
        }else if(rellay==B24){
            redrelative=layout24;
        }else if(rellay==B25){
            redrelative=layout25;
        }
        if (redrelative!=null) {

            if (redrelative.getParent()!=null) {
                ((ViewGroup) redrelative.getParent()).removeView(redrelative);
            }
        }
        ((ViewGroup) orblack.getParent()).removeView(orblack);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(blak1margin,0,0, blak1margin);
        } else if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0,0,blak1margin, blak1margin);

        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.setMargins(blak1margin,blak1margin,0, 0);
        } else if (position == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0,blak1margin,blak1margin,0);
        }

        orblack.setLayoutParams(params);
        rellay.addView(orblack);
        if (redrelative!=null){
            if (redrelative.getParent()==null) {
                rellay.addView(redrelative);
            }
        }
    }

    public void setTagtozero(){
        layout1.setTag(0);
        layout2.setTag(0);
        layout3.setTag(0);
        layout4.setTag(0);
        layout5.setTag(0);
        layout6.setTag(0);
        layout7.setTag(0);
        layout8.setTag(0);
        layout9.setTag(0);
        layout10.setTag(0);
        layout11.setTag(0);
        layout12.setTag(0);
        layout13.setTag(0);
        layout14.setTag(0);
        layout15.setTag(0);
        layout16.setTag(0);
        layout17.setTag(0);
        layout18.setTag(0);
        layout19.setTag(0);
        layout20.setTag(0);
        layout21.setTag(0);
        layout22.setTag(0);
        layout23.setTag(0);
        layout24.setTag(0);
        layout25.setTag(0);
    }

    public void strikemethod(int r,Button strikedeath,Button strikeman,RelativeLayout centerone,RelativeLayout rellay){

        Strikevalue=1;


        String firstposition=strikedeath.getTag().toString();
        strikedeath.setTag(r);

        centerinparentmathod(strikedeath, centerone, 1, firstposition, strikeman,rellay);

    }

    /**
     * passedbutton is the pawn to move, res is the home container it ends up in, s is its present
     * position, and the button's own tag is the target position. not set to 0 turns on the
     * follow-up calls after the last step; striky is passed only to removemovedpawnrolls.
     */
    public void blackorredtohome(Button passedbutton, RelativeLayout res, int not, String s, RelativeLayout striky){
        // Every pawn's tag is written out before any animation starts, so the database already
        // holds the target position for passedbutton while it is still walking back.
        pawn1.setValue(black1.getTag().toString());
        pawn2.setValue(black2.getTag().toString());
        pawn3.setValue(black3.getTag().toString());
        pawn4.setValue(black4.getTag().toString());

        pawn5.setValue(Red1.getTag().toString());
        pawn6.setValue(Red2.getTag().toString());
        pawn7.setValue(Red3.getTag().toString());
        pawn8.setValue(Red4.getTag().toString());

        // Any button that is not one of the four black fields counts as red, so the cell set is
        // chosen by elimination.
        boolean red = passedbutton != black1 && passedbutton != black2 && passedbutton != black3 && passedbutton != black4;
        // The button's current size is captured once and reused for every new LayoutParams, so the
        // pawn keeps its size in each cell and at home.
        int wid = passedbutton.getLayoutParams().width;
        int hie = passedbutton.getLayoutParams().height;

        // Both positions must be integer text; a non-numeric tag or s throws NumberFormatException
        // before anything is scheduled.
        int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        int presenttag = Integer.parseInt(s);
        // Only a backward move is handled: if the target equals or exceeds the present position,
        // no step is scheduled and nothing moves.
        if (futuretag < presenttag) {
            // The Handler binds to the calling thread's looper, so this method must run on a
            // thread that has one; the steps then run there, which is where the views are touched.
            Handler handler = new Handler();

            // Walk the pawn back one cell at a time, 100 ms apart, until it reaches home
            int delaycount=0;
            // Example: present 7 and target 3 schedule positions 6, 5, 4 and 3 at 100, 200, 300
            // and 400 ms; only the step for 3 counts as final.
            for(int os=presenttag-1 ; os>=futuretag; os--){
                delaycount++;
                // os changes every loop pass, so each Runnable needs its own effectively final
                // copy to remember which cell it handles.
                int finalOs = os;
                boolean finalRed = red;
                int finalFuturetag = futuretag;
                int finalHie = hie;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stays null for any position outside 1 to 25, in which case the whole
                        // step, including the final home placement, does nothing.
                        RelativeLayout redt = null;
                            int getnumber = finalOs;
                            // Chooses the cell for this position from the red or black set
                            // according to finalRed.
                            if(getnumber ==1){
                                if(finalRed){
                                    redt = R1;
                                }else{
                                    redt = B1;
                                }
                            }else if(getnumber ==2){
                                if(finalRed){
                                    redt = R2;
                                }else{
                                    redt = B2;
                                }
                   }
                            else if(getnumber ==3){
                                if(finalRed){
                                    redt = R3;
                                }else{
                                    redt = B3;
                                }
                    }
                            else if(getnumber ==4){
                                if(finalRed){
                                    redt = R4;
                                }else{
                                    redt = B4;
                                }
                    }  else if(getnumber ==5){
                                if(finalRed){
                                    redt = R5;
                                }else{
                                    redt = B5;
                                }
                            }else if(getnumber ==6){
                                if(finalRed){
                                    redt = R6;
                                }else{
                                    redt = B6;
                                }
                    }
                            else if(getnumber ==7){
                                if(finalRed){
                                    redt = R7;
                                }else{
                                    redt = B7;
                                }
                    }
                            else if(getnumber ==8){
                                if(finalRed){
                                    redt = R8;
                                }else{
                                    redt = B8;
                                }
                    }
                            else if(getnumber ==9){
                                if(finalRed){
                                    redt = R9;
                                }else{
                                    redt = B9;
                                }
                    }
                            else if(getnumber ==10){
                                if(finalRed){
                                    redt = R10;
                                }else{
                                    redt = B10;
                                }
                    }
                            else if(getnumber ==11){
                                if(finalRed){
                                    redt = R11;
                                }else{
                                    redt = B11;
                                }
                    }
                            else if(getnumber ==12){
                                if(finalRed){
                                    redt = R12;
                                }else{
                                    redt = B12;
                                }
                    }
                            else if(getnumber ==13){
                                if(finalRed){
                                    redt = R13;
                                }else{
                                    redt = B13;
                                }
                    }
                            else if(getnumber ==14){
                                if(finalRed){
                                    redt = R14;
                                }else{
                                    redt = B14;
                                }
                    }
                            else if(getnumber ==15){
                                if(finalRed){
                                    redt = R15;
                                }else{
                                    redt = B15;
                                }
                    }
                            else if(getnumber ==16){
                                if(finalRed){
                                    redt = R16;
                                }else{
                                    redt = B16;
                                }
                    }
                            else if(getnumber ==17){
                                if(finalRed){
                                    redt = R17;
                                }else{
                                    redt = B17;
                                }
                    }
                            else if(getnumber ==18){
                                if(finalRed){
                                    redt = R18;
                                }else{
                                    redt = B18;
                                }
                    }
                            else if(getnumber ==19){
                                if(finalRed){
                                    redt = R19;
                                }else{
                                    redt = B19;
                                }
                    }
                            else if(getnumber ==20){
                                if(finalRed){
                                    redt = R20;
                                }else{
                                    redt = B20;
                                }
                    }
                            else if(getnumber ==21){
                                if(finalRed){
                                    redt = R21;
                                }else{
                                    redt = B21;
                                }
                    }
                            else if(getnumber ==22){
                                if(finalRed){
                                    redt = R22;
                                }else{
                                    redt = B22;
                                }
                    }
                            else if(getnumber ==23){
                                if(finalRed){
                                    redt = R23;
                                }else{
                                    redt = B23;
                                }
                    }
                            else if(getnumber ==24){
                                if(finalRed){
                                    redt = R24;
                                }else{
                                    redt = B24;
                                }
                    }
                            else if(getnumber ==25){
                                if(finalRed){
                                    redt = R25;
                                }else{
                                    redt = B25;
                                }
                    }

                            // The cell's paired LinearLayout is found by identity against the B
                            // fields only, so for a red cell lot stays null and nothing is
                            // detached or re-added.
                            if(redt !=null) {
                                LinearLayout lot = null;
                                if (redt == B1) {
                                    lot = layout1;
                                } else if (redt == B2) {
                                    lot = layout2;
                                } else if (redt == B3) {
                                    lot = layout3;
                                } else if (redt == B4) {
                                    lot = layout4;
                                } else if (redt == B5) {
                                    lot = layout5;
                                } else if (redt == B6) {
                                    lot = layout6;
                                } else if (redt == B7) {
                                    lot = layout7;
                                } else if (redt == B8) {
                                    lot = layout8;
                                } else if (redt == B9) {
                                    lot = layout9;
                                } else if (redt == B10) {
                                    lot = layout10;
                                } else if (redt == B11) {
                                    lot = layout11;
                                } else if (redt == B12) {
                                    lot = layout12;
                                } else if (redt == B13) {
                                    lot = layout13;
                                } else if (redt == B14) {
                                    lot = layout14;
                                } else if (redt == B15) {
                                    lot = layout15;
                                } else if (redt == B16) {
                                    lot = layout16;
                                } else if (redt == B17) {
                                    lot = layout17;
                                } else if (redt == B18) {
                                    lot = layout18;
                                } else if (redt == B19) {
                                    lot = layout19;
                                } else if (redt == B20) {
                                    lot = layout20;
                                } else if (redt == B21) {
                                    lot = layout21;
                                } else if (redt == B22) {
                                    lot = layout22;
                                } else if (redt == B23) {
                                    lot = layout23;
                                } else if (redt == B24) {
                                    lot = layout24;
                                } else if (redt == B25) {
                                    lot = layout25;
                                }
                                // Detaching the overlay layout here lets the pawn and reveal take
                                // over the cell; it is added back as the cell's last child once
                                // the reveal finishes.
                                if (lot != null) {
                                    ((ViewGroup) lot.getParent()).removeView(lot);
                                }


                            // On the last step the pawn goes to its home slot in res rather than
                            // into the cell, although the reveal still plays on that cell.
                            if(getnumber==finalFuturetag) {
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // Home placement depends on the pawn's number, not its colour: 1
                                // is top centre, 2 right centre, 3 left centre, 4 bottom centre,
                                // each inset by blak1margin from that edge.
                                RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(wid, finalHie);
                                if(passedbutton == black1 || passedbutton == Red1) {
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    if(passedbutton == black1) {
                                        layoutParams.setMargins(0, blak1margin, 0, 0);
                                    }else if(passedbutton == Red1){
                                        layoutParams.setMargins(0, blak1margin, 0, 0);
                                    }
                                }else if(passedbutton == black2 || passedbutton == Red2){
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                    if(passedbutton == black2) {
                                        layoutParams.setMargins(0, 0, blak1margin, 0);
                                    }else if(passedbutton == Red2){
                                        layoutParams.setMargins(0, 0, blak1margin, 0);
                                    }
                                }else if(passedbutton == black3 || passedbutton == Red3){
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                    if(passedbutton == black3) {
                                        layoutParams.setMargins(blak1margin, 0, 0, 0);
                                    }else if(passedbutton == Red3){
                                        layoutParams.setMargins(blak1margin, 0, 0, 0);
                                    }
                                }else if(passedbutton == black4 || passedbutton == Red4){
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,  RelativeLayout.TRUE);
                                    if(passedbutton == black4) {
                                        layoutParams.setMargins(0,0,   0, blak1margin);
                                    }else if(passedbutton == Red4){
                                        layoutParams.setMargins(0, 0,0, blak1margin);
                                    }
                                }
                                // The button was removed from its old parent just above, which a
                                // view needs before addView will accept it in a new parent.
                                passedbutton.setLayoutParams(layoutParams);
                                res.addView(passedbutton);

                                // Temporary full-size overlay in the pawn's colour, shown with a
                                // circular reveal to flash the cell and then removed.
                                RelativeLayout li = new RelativeLayout(AstachammaOnline.this);

                                RelativeLayout.LayoutParams laynm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                li.setLayoutParams(laynm);

                                // Adding the overlay makes the cell lay out again, which fires the
                                // layout listener registered below.
                                redt.addView(li);

                                if(passedbutton == black1||passedbutton == black2||passedbutton == black3||passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                }else if(passedbutton == Red1||passedbutton == Red2||passedbutton == Red3||passedbutton == Red4){
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                RelativeLayout finalRedt = redt;
                                LinearLayout finalLot = lot;
                                // Waits for the cell's next layout so getWidth and getHeight
                                // return real sizes for the reveal centre and radius.
                                redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // Removing itself first makes the listener fire once;
                                        // otherwise each later layout of this cell would start
                                        // another reveal.
                                        v.removeOnLayoutChangeListener(this);
                                        // Posting defers the reveal until after the current layout
                                        // pass has finished.
                                        finalRedt.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Example: a 120 by 100 cell gives centre (60, 50);
                                                // p is 120, so the reveal grows from radius 0 to 60.
                                                int cx = finalRedt.getWidth() / 2;
                                                int cy = finalRedt.getHeight() / 2;

                                                int p = Math.max(finalRedt.getWidth(), finalRedt.getHeight());

                                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, p / 2);
                                                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                                                // The final step's reveal lasts 200 ms, longer than
                                                // the 50 ms used for intermediate steps.
                                                anim.setDuration(200);
                                                anim.start();

                                                // All clean-up runs when the reveal ends, so the
                                                // overlay, the detached layout and the follow-up
                                                // game calls wait for the animation.
                                                anim.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);

                                                        // Null for red pawns, so only black cells get a
                                                        // layout put back.
                                                        if(finalLot !=null) {
                                                            finalRedt.addView(finalLot);
                                                        }

                                                        // With not set to anything other than 0 the pawn
                                                        // still goes home, but the realignment and
                                                        // roll/strike updates are skipped.
                                                        if(not==0) {
                                                            allalignment();
                                                        }

                                                        // Runs once, after the pawn is home and allalignment
                                                        // has run: first removemovedpawnrolls with striky,
                                                        // then reaarangingyellowcirclecountvalues, then
                                                        // rollstrikechanging.
                                                        if(not==0) {
                                                            removemovedpawnrolls(striky);
                                                            reaarangingyellowcirclecountvalues();
                                                            rollstrikechanging();
                                                        }
                                                    }
                                                });

                                            }
                                        });
                                    }
                                });
                            }else{
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // An intermediate step centres the pawn in the cell for this
                                // position; the next step, 100 ms later, removes it from here
                                // again.
                                RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(wid, finalHie);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                passedbutton.setLayoutParams(layoutParams);

                                redt.addView(passedbutton);


                                // Same colour overlay as the final step, but shown for each cell
                                // the pawn passes through.
                                RelativeLayout li = new RelativeLayout(AstachammaOnline.this);

                                RelativeLayout.LayoutParams laynm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                li.setLayoutParams(laynm);

                                redt.addView(li);

                                if(passedbutton == black1||passedbutton == black2||passedbutton == black3||passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                }else if(passedbutton == Red1||passedbutton == Red2||passedbutton == Red3||passedbutton == Red4){
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }

                                RelativeLayout finalRedt1 = redt;
                                LinearLayout finalLot1 = lot;
                                // Same once-only layout wait as the final step, so the reveal uses
                                // the cell's laid-out size.
                                redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt1.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                int cx = finalRedt1.getWidth() / 2;
                                                int cy = finalRedt1.getHeight() / 2;

                                                int p = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());
                                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, p / 2);
                                                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                                                // Kept short at 50 ms, so it finishes well before
                                                // the next step arrives 100 ms later.
                                                anim.setDuration(50);
                                                anim.start();

                                                anim.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);

                                                        // Puts the black cell's detached layout back as its
                                                        // last child; intermediate steps make no follow-up
                                                        // game calls.
                                                        if(finalLot1 !=null) {
                                                            finalRedt1.addView(finalLot1);
                                                        }
                                                    }
                                                });

                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
                },  delaycount*100);
            }

        }
    }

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

                // Guest-side automatic move: as on the host side, each spent roll removes one
                // equal entry, so pending ["4","2","4"] with automovevalue ["4"] leaves ["2","4"].
                for (int i = 0; i < automovevalue.size(); i++) {
                    for (int r = 0; r < movevalue.size(); r++) {
                        if (automovevalue.get(i).equals(movevalue.get(r))) {

                            movevalue.remove(r);

                            break;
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

    // Moves a piece step by step from position s to the position stored in its tag,
    // forward with goal effects or backward after a strike.
    public void centerinparentmathodonline(final Button passedbutton, final String s) {
        // true for red pieces, which walk along the R cells
        boolean moveforward = false;
        // The piece kind is decided by identity against black1 to black4; any other button, the
        // red ones included, walks the R cells.
        if (passedbutton != black1 && passedbutton != black2 && passedbutton != black3 && passedbutton != black4) {
            moveforward = true;
        }
        // The current width and height are saved because every step replaces the button's
        // LayoutParams with a new object, which would otherwise lose the size.
        final int intendedwidthofbutton = passedbutton.getLayoutParams().width;
        final int intendedlengthofbutton = passedbutton.getLayoutParams().height;
        // s is the start position and the tag must already hold the destination. Both must parse
        // as integers or Integer.parseInt throws. The tag may be a String or an Integer, and
        // toString gives the digits in either case.
        final int intended = Integer.parseInt(s);
        final int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        // A higher destination walks forward, a lower one is a strike that walks back, and an
        // equal one does nothing at all.
        if (futuretag > intended) {
            // The handler binds to the calling thread's looper, so every step runs on that thread;
            // since the steps touch views, this must be the UI thread.
            Handler handler = new Handler();
            int time = 0;
            // The start cell is not revisited. For example, intended 3 and futuretag 6 schedule
            // steps 4, 5 and 6 at 0, 250 and 500 ms, so the first step runs as soon as the looper
            // is free.
            for (int postion = intended + 1; postion <= futuretag; postion++) {
                // Per-iteration copies let each anonymous runnable capture its own position and
                // direction.
                int finalOs = postion;
                final boolean finalMoveforward = moveforward;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // Maps the step's position to a cell on the piece's own track. A position
                        // outside 1 to 25 leaves this null, and the whole step is then skipped,
                        // including the final-step work.
                        RelativeLayout redt2 = null;
                        if (finalMoveforward) {
                            if (finalOs == 1) {
                                redt2 = R1;
                            } else if (finalOs == 2) {
                                redt2 = R2;
                            } else if (finalOs == 3) {
                                redt2 = R3;
                            } else if (finalOs == 4) {
                                redt2 = R4;
                            } else if (finalOs == 5) {
                                redt2 = R5;
                            } else if (finalOs == 6) {
                                redt2 = R6;
                            } else if (finalOs == 7) {
                                redt2 = R7;
                            } else if (finalOs == 8) {
                                redt2 = R8;
                            } else if (finalOs == 9) {
                                redt2 = R9;
                            } else if (finalOs == 10) {
                                redt2 = R10;
                            } else if (finalOs == 11) {
                                redt2 = R11;
                            } else if (finalOs == 12) {
                                redt2 = R12;
                            } else if (finalOs == 13) {
                                redt2 = R13;
                            } else if (finalOs == 14) {
                                redt2 = R14;
                            } else if (finalOs == 15) {
                                redt2 = R15;
                            } else if (finalOs == 16) {
                                redt2 = R16;
                            } else if (finalOs == 17) {
                                redt2 = R17;
                            } else if (finalOs == 18) {
                                redt2 = R18;
                            } else if (finalOs == 19) {
                                redt2 = R19;
                            } else if (finalOs == 20) {
                                redt2 = R20;
                            } else if (finalOs == 21) {
                                redt2 = R21;
                            } else if (finalOs == 22) {
                                redt2 = R22;
                            } else if (finalOs == 23) {
                                redt2 = R23;
                            } else if (finalOs == 24) {
                                redt2 = R24;
                            } else if (finalOs == 25) {
                                redt2 = R25;
                            }
                        } else {
                            if (finalOs == 1) {
                                redt2 = B1;
                            } else if (finalOs == 2) {
                                redt2 = B2;
                            } else if (finalOs == 3) {
                                redt2 = B3;
                            } else if (finalOs == 4) {
                                redt2 = B4;
                            } else if (finalOs == 5) {
                                redt2 = B5;
                            } else if (finalOs == 6) {
                                redt2 = B6;
                            } else if (finalOs == 7) {
                                redt2 = B7;
                            } else if (finalOs == 8) {
                                redt2 = B8;
                            } else if (finalOs == 9) {
                                redt2 = B9;
                            } else if (finalOs == 10) {
                                redt2 = B10;
                            } else if (finalOs == 11) {
                                redt2 = B11;
                            } else if (finalOs == 12) {
                                redt2 = B12;
                            } else if (finalOs == 13) {
                                redt2 = B13;
                            } else if (finalOs == 14) {
                                redt2 = B14;
                            } else if (finalOs == 15) {
                                redt2 = B15;
                            } else if (finalOs == 16) {
                                redt2 = B16;
                            } else if (finalOs == 17) {
                                redt2 = B17;
                            } else if (finalOs == 18) {
                                redt2 = B18;
                            } else if (finalOs == 19) {
                                redt2 = B19;
                            } else if (finalOs == 20) {
                                redt2 = B20;
                            } else if (finalOs == 21) {
                                redt2 = B21;
                            } else if (finalOs == 22) {
                                redt2 = B22;
                            } else if (finalOs == 23) {
                                redt2 = B23;
                            } else if (finalOs == 24) {
                                redt2 = B24;
                            } else if (finalOs == 25) {
                                redt2 = B25;
                            }
                        }
                        // Every view change below needs a cell, so an unmapped position is a
                        // silent no-op.
                        if (redt2 != null) {
                            LinearLayout lot = null;


                            // Only B cells have a paired overlay, and the match is by identity. On
                            // the R track lot stays null, so nothing is detached or restored
                            // there.
                            if (redt2 == B1) {
                                lot = layout1;
                            } else if (redt2 == B2) {
                                lot = layout2;
                            } else if (redt2 == B3) {
                                lot = layout3;
                            } else if (redt2 == B4) {
                                lot = layout4;
                            } else if (redt2 == B5) {
                                lot = layout5;
                            } else if (redt2 == B6) {
                                lot = layout6;
                            } else if (redt2 == B7) {
                                lot = layout7;
                            } else if (redt2 == B8) {
                                lot = layout8;
                            } else if (redt2 == B9) {
                                lot = layout9;
                            } else if (redt2 == B10) {
                                lot = layout10;
                            } else if (redt2 == B11) {
                                lot = layout11;
                            } else if (redt2 == B12) {
                                lot = layout12;
                            } else if (redt2 == B13) {
                                lot = layout13;
                            } else if (redt2 == B14) {
                                lot = layout14;
                            } else if (redt2 == B15) {
                                lot = layout15;
                            } else if (redt2 == B16) {
                                lot = layout16;
                            } else if (redt2 == B17) {
                                lot = layout17;
                            } else if (redt2 == B18) {
                                lot = layout18;
                            } else if (redt2 == B19) {
                                lot = layout19;
                            } else if (redt2 == B20) {
                                lot = layout20;
                            } else if (redt2 == B21) {
                                lot = layout21;
                            } else if (redt2 == B22) {
                                lot = layout22;
                            } else if (redt2 == B23) {
                                lot = layout23;
                            } else if (redt2 == B24) {
                                lot = layout24;
                            } else if (redt2 == B25) {
                                lot = layout25;
                            }

                            if (lot != null) {
                                // The overlay is detached before the piece enters and re-added
                                // after the flash. Because addView appends, it ends up as the
                                // cell's last child and is drawn above the piece.
                                if (lot.getParent() != null) {
                                    ((ViewGroup) lot.getParent()).removeView(lot);

                                }
                            }
                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            // The button must leave its old cell first because a view can have
                            // only one parent; it must also be attached already, or the getParent
                            // cast above fails.
                            final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);
                            // -1 is RelativeLayout.TRUE, so the piece sits centred while it passes
                            // through a cell.
                            rlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            passedbutton.setLayoutParams(rlp);
                            final RelativeLayout finalRedt2 = redt2;
                            final LinearLayout finalLot = lot;
                            // The piece is appended as the cell's newest child, after any views
                            // already in the cell.
                            redt2.addView(passedbutton);

                            // Step sound: any previous sound is cut off so rapid steps never stack
                            // players.
                            if (mute.equals("1")) {
                                if (mpk1 != null) {
                                    if (mpk1.isPlaying()) {
                                        mpk1.stop();
                                    }
                                    mpk1.release();
                                    mpk1 = null;
                                }
                                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.pawn);
                                mpk1.start();
                            }
                            // A goal is detected by identity with B25, so this branch runs only
                            // for a step that lands on that exact cell.
                            if (redt2 == B25) {


                                if (mute.equals("1")) {
                                    if (mpk1 != null) {
                                        if (mpk1.isPlaying()) {
                                            mpk1.stop();
                                        }
                                        mpk1.release();
                                        mpk1 = null;
                                    }
                                    mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.goal);
                                    mpk1.start();
                                }
                                // Picks the moving side's goal counter by the same colour flag
                                // that chose the track.
                                int g;
                                if (finalMoveforward) {
                                    g = redgoals;
                                } else {
                                    g = blackgoals;
                                }
                                // The goal animation is skipped when that side's counter already
                                // reads 4; this method never changes the counter, so its value
                                // comes from elsewhere.
                                if (g != 4) {
                                    // The animation scales from 1.0 to 2.5 over 1000 ms, then
                                    // repeats once in reverse back to 1.0, so the effect is
                                    // visible for about 2000 ms before the end listener hides it.
                                    ValueAnimator animator2 = ValueAnimator.ofFloat(1.00f, 2.50f);
                                    animator2.setDuration(1000);

                                    animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            goalani.setScaleX((Float) animation.getAnimatedValue());
                                            goalani.setScaleY((Float) animation.getAnimatedValue());
                                            // Visibility is set on every frame, so the image
                                            // appears with the first update, not when the animator
                                            // is created.
                                            goalani.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    animator2.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            goalani.setVisibility(View.GONE);
                                        }

                                    });
                                    animator2.setRepeatCount(1);
                                    animator2.setRepeatMode(ValueAnimator.REVERSE);
                                    animator2.start();
                                }


                                // A piece that reaches the goal is hidden but stays a child of
                                // B25.
                                passedbutton.setVisibility(View.GONE);

                            }

                            // Temporary full-size flash layer, added after the piece so it covers
                            // the cell. It is tinted by the piece's colour and removed once the
                            // reveal ends.
                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                            li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            redt2.addView(li);

                            // Colour is chosen by identity; a button that is neither black nor red
                            // gets a layer with no background.
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                li.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                li.setBackgroundResource(R.drawable.btn_bgred);
                            }


                            // The reveal needs the cell's real size after the views were added.
                            // The listener fires on the next layout, removes itself so it runs
                            // only once, and post defers the work until that layout pass has
                            // finished.
                            redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    v.removeOnLayoutChangeListener(this);
                                    finalRedt2.post(new Runnable() {
                                        public void run() {
                                            // Get the center for the clipping circle.
                                            final int cx = finalRedt2.getWidth() / 2;
                                            final int cy = finalRedt2.getHeight() / 2;

                                            // Get the final radius for the clipping circle.
                                            final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                            // Create the animator for this view (the start radius is zero).
                                            Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 3);
                                            // The reveal grows from the centre to a third of the
                                            // larger side in 100 ms. For example, a 90 by 60 cell
                                            // gives centre (45, 30) and an end radius of 90 / 3 =
                                            // 30.
                                            anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                            anim2.setDuration(100);
                                            anim2.start();
                                            // The listener is added after start, but both happen
                                            // in this same runnable before any frame runs, so the
                                            // end callback is still delivered.
                                            anim2.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    ((ViewGroup) li.getParent()).removeView(li);
                                                    // The overlay is re-added only if it is still
                                                    // detached, so a cell that another step already
                                                    // restored is not added twice.
                                                    if (finalLot != null) {
                                                        if (finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                    }
                                                    // Only the reveal of the last step starts the sync
                                                    // below; the intermediate steps just move and flash.
                                                    if (finalOs == futuretag) {


                                                        // A one-time read of the whole node; registration
                                                        // returns at once and the callback arrives later on
                                                        // the main thread.
                                                        mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                                            @Override
                                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                                // The first four children belong to black1 to black4
                                                                // and the next four to Red1 to Red4, in the order
                                                                // the loop below pairs them.
                                                                String pawn1 = dataSnapshot.child("pawn1").getValue(String.class);
                                                                String pawn2 = dataSnapshot.child("pawn2").getValue(String.class);
                                                                String pawn3 = dataSnapshot.child("pawn3").getValue(String.class);
                                                                String pawn4 = dataSnapshot.child("pawn4").getValue(String.class);
                                                                String rpawn1 = dataSnapshot.child("pawn5").getValue(String.class);
                                                                String rpawn2 = dataSnapshot.child("pawn6").getValue(String.class);
                                                                String rpawn3 = dataSnapshot.child("pawn7").getValue(String.class);
                                                                String rpawn4 = dataSnapshot.child("pawn8").getValue(String.class);


                                                                // iterate through values 1 to 8
                                                                if (pawn1 != null && !pawn1.isEmpty()) {
                                                                    // The snapshot is applied only when pawn1 holds
                                                                    // text. Whenever it does, the other seven children
                                                                    // must also hold integer text, because each is
                                                                    // passed straight to Integer.parseInt.
                                                                    for (int i = 1; i <= 8; i++) {
                                                                        Button passedbutton = null;
                                                                        String os = "";
                                                                        if (i == 1) {
                                                                            passedbutton = black1;
                                                                            os = pawn1;

                                                                        } else if (i == 2) {
                                                                            passedbutton = black2;
                                                                            os = pawn2;
                                                                        } else if (i == 3) {
                                                                            passedbutton = black3;
                                                                            os = pawn3;
                                                                        } else if (i == 4) {
                                                                            passedbutton = black4;
                                                                            os = pawn4;
                                                                        } else if (i == 5) {
                                                                            passedbutton = Red1;
                                                                            os = rpawn1;
                                                                        } else if (i == 6) {
                                                                            passedbutton = Red2;
                                                                            os = rpawn2;
                                                                        } else if (i == 7) {
                                                                            passedbutton = Red3;
                                                                            os = rpawn3;
                                                                        } else if (i == 8) {
                                                                            passedbutton = Red4;
                                                                            os = rpawn4;
                                                                        }


                                                                        if (passedbutton != null) {
                                                                            // The old tag text is kept before the tag is
                                                                            // overwritten, because it becomes the start position
                                                                            // of any follow-up move.
                                                                            String s2 = passedbutton.getTag().toString();
                                                                            Log.e("ls", s2);
                                                                            // The new position is stored as an Integer; later
                                                                            // reads use toString, which gives the same digits
                                                                            // back.
                                                                            passedbutton.setTag(Integer.parseInt(os));

                                                                            Log.e("ls1", os);
                                                                            // Only pieces whose stored text differs from the
                                                                            // current tag are moved, using their old tag as the
                                                                            // start. For example, tag "4" against "7" starts a
                                                                            // move from 4, while equal values leave the piece
                                                                            // alone.
                                                                            if (!s2.equals(os)) {

                                                                                centerinparentmathoddone(passedbutton, s2);

                                                                            }
                                                                        }


                                                                    }


                                                                }

                                                            }

                                                            // A failed read is ignored: no positions change and
                                                            // nothing retries.
                                                            @Override
                                                            public void onCancelled(DatabaseError databaseError) {

                                                            }
                                                        });

                                                        // These run right after the read is registered, not
                                                        // inside its callback, so they do not wait for the
                                                        // positions applied above.
                                                        done();


                                                        allalignment();
                                                        // The goal circles are refreshed only when the
                                                        // moving piece's tag reads "25", and the circles of
                                                        // both sides are refreshed together.
                                                        if (passedbutton.getTag().toString().equals("25")) {

                                                            // The circles are cumulative: a count of n shows
                                                            // circles 1 to n. A count of 0 or above 4 shows
                                                            // none, and no branch ever hides a circle.
                                                            if (blackgoals == 1) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 2) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 3) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                                blackgoalcir3.setVisibility(View.VISIBLE);
                                                            } else if (blackgoals == 4) {
                                                                blackgoalcir1.setVisibility(View.VISIBLE);

                                                                blackgoalcir2.setVisibility(View.VISIBLE);
                                                                blackgoalcir4.setVisibility(View.VISIBLE);
                                                                blackgoalcir3.setVisibility(View.VISIBLE);
                                                            }

                                                            // The red circles follow the same cumulative rule as
                                                            // the black ones.
                                                            if (redgoals == 1) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 2) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 3) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                                redgoalcir3.setVisibility(View.VISIBLE);
                                                            } else if (redgoals == 4) {
                                                                redgoalcir1.setVisibility(View.VISIBLE);

                                                                redgoalcir2.setVisibility(View.VISIBLE);
                                                                redgoalcir3.setVisibility(View.VISIBLE);

                                                                redgoalcir4.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                        Log.e("kkkkkkkkk", "ms1");
                                                    }
                                                }
                                            });


                                        }
                                    });
                                }
                            });

                        }
                    }
                }, time * 250);

                // Each forward step is spaced 250 ms after the previous one.
                time = time + 1;

            }
        } else if (futuretag < intended) {
            // Strike sound, played once before any backward step, and only when mute is "1".
            if (mute.equals("1")) {
                if (mpk1 != null) {
                    if (mpk1.isPlaying()) {
                        mpk1.stop();
                    }
                    mpk1.release();
                    mpk1 = null;
                }
                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.strike);
                mpk1.start();
            }

            // The strike effect has the same 1.0 to 2.5 and back shape as the goal effect, about
            // 2000 ms in total.
            ValueAnimator animator2 = ValueAnimator.ofFloat(1.00f, 2.50f);
            animator2.setDuration(1000);

            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    strikeani.setScaleX((Float) animation.getAnimatedValue());
                    strikeani.setScaleY((Float) animation.getAnimatedValue());
                    strikeani.setVisibility(View.VISIBLE);
                }
            });
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    strikeani.setVisibility(View.GONE);
                }

            });
            animator2.setRepeatCount(1);
            animator2.setRepeatMode(ValueAnimator.REVERSE);
            animator2.start();

            // The texts show the counters as they already stand; the backward walk itself never
            // changes them.
            redstriketext.setText(String.valueOf(redstrike));
            blackstriketext.setText(String.valueOf(blackstrike));
            Handler handler = new Handler();
            // time starts at 1 and is incremented before use, so the first backward step waits 200
            // ms. For example, intended 7 and futuretag 4 schedule steps 6, 5 and 4 at 200, 300
            // and 400 ms.
            int time = 1;
            // The destination itself is included. A destination of 0 or below maps to no cell, so
            // that last step is skipped and the closing alignment and done calls never run.
            for (int postion = intended - 1; postion >= futuretag; postion--) {
                time = time + 1;
                int finalOs = postion;
                final boolean finalMoveforward1 = moveforward;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        RelativeLayout redt2 = null;

                        // The backward walk picks its track by the same colour flag as the forward
                        // walk.
                        if (finalMoveforward1) {
                            if (finalOs == 1) {
                                redt2 = R1;
                            } else if (finalOs == 2) {
                                redt2 = R2;
                            } else if (finalOs == 3) {
                                redt2 = R3;
                            } else if (finalOs == 4) {
                                redt2 = R4;
                            } else if (finalOs == 5) {
                                redt2 = R5;
                            } else if (finalOs == 6) {
                                redt2 = R6;
                            } else if (finalOs == 7) {
                                redt2 = R7;
                            } else if (finalOs == 8) {
                                redt2 = R8;
                            } else if (finalOs == 9) {
                                redt2 = R9;
                            } else if (finalOs == 10) {
                                redt2 = R10;
                            } else if (finalOs == 11) {
                                redt2 = R11;
                            } else if (finalOs == 12) {
                                redt2 = R12;
                            } else if (finalOs == 13) {
                                redt2 = R13;
                            } else if (finalOs == 14) {
                                redt2 = R14;
                            } else if (finalOs == 15) {
                                redt2 = R15;
                            } else if (finalOs == 16) {
                                redt2 = R16;
                            } else if (finalOs == 17) {
                                redt2 = R17;
                            } else if (finalOs == 18) {
                                redt2 = R18;
                            } else if (finalOs == 19) {
                                redt2 = R19;
                            } else if (finalOs == 20) {
                                redt2 = R20;
                            } else if (finalOs == 21) {
                                redt2 = R21;
                            } else if (finalOs == 22) {
                                redt2 = R22;
                            } else if (finalOs == 23) {
                                redt2 = R23;
                            } else if (finalOs == 24) {
                                redt2 = R24;
                            } else if (finalOs == 25) {
                                redt2 = R25;
                            }
                        } else {
                            if (finalOs == 1) {
                                redt2 = B1;
                            } else if (finalOs == 2) {
                                redt2 = B2;
                            } else if (finalOs == 3) {
                                redt2 = B3;
                            } else if (finalOs == 4) {
                                redt2 = B4;
                            } else if (finalOs == 5) {
                                redt2 = B5;
                            } else if (finalOs == 6) {
                                redt2 = B6;
                            } else if (finalOs == 7) {
                                redt2 = B7;
                            } else if (finalOs == 8) {
                                redt2 = B8;
                            } else if (finalOs == 9) {
                                redt2 = B9;
                            } else if (finalOs == 10) {
                                redt2 = B10;
                            } else if (finalOs == 11) {
                                redt2 = B11;
                            } else if (finalOs == 12) {
                                redt2 = B12;
                            } else if (finalOs == 13) {
                                redt2 = B13;
                            } else if (finalOs == 14) {
                                redt2 = B14;
                            } else if (finalOs == 15) {
                                redt2 = B15;
                            } else if (finalOs == 16) {
                                redt2 = B16;
                            } else if (finalOs == 17) {
                                redt2 = B17;
                            } else if (finalOs == 18) {
                                redt2 = B18;
                            } else if (finalOs == 19) {
                                redt2 = B19;
                            } else if (finalOs == 20) {
                                redt2 = B20;
                            } else if (finalOs == 21) {
                                redt2 = B21;
                            } else if (finalOs == 22) {
                                redt2 = B22;
                            } else if (finalOs == 23) {
                                redt2 = B23;
                            } else if (finalOs == 24) {
                                redt2 = B24;
                            } else if (finalOs == 25) {
                                redt2 = B25;
                            }
                        }

                        if (redt2 != null) {
                            LinearLayout lot = null;


                            if (redt2 == B1) {
                                lot = layout1;
                            } else if (redt2 == B2) {
                                lot = layout2;
                            } else if (redt2 == B3) {
                                lot = layout3;
                            } else if (redt2 == B4) {
                                lot = layout4;
                            } else if (redt2 == B5) {
                                lot = layout5;
                            } else if (redt2 == B6) {
                                lot = layout6;
                            } else if (redt2 == B7) {
                                lot = layout7;
                            } else if (redt2 == B8) {
                                lot = layout8;
                            } else if (redt2 == B9) {
                                lot = layout9;
                            } else if (redt2 == B10) {
                                lot = layout10;
                            } else if (redt2 == B11) {
                                lot = layout11;
                            } else if (redt2 == B12) {
                                lot = layout12;
                            } else if (redt2 == B13) {
                                lot = layout13;
                            } else if (redt2 == B14) {
                                lot = layout14;
                            } else if (redt2 == B15) {
                                lot = layout15;
                            } else if (redt2 == B16) {
                                lot = layout16;
                            } else if (redt2 == B17) {
                                lot = layout17;
                            } else if (redt2 == B18) {
                                lot = layout18;
                            } else if (redt2 == B19) {
                                lot = layout19;
                            } else if (redt2 == B20) {
                                lot = layout20;
                            } else if (redt2 == B21) {
                                lot = layout21;
                            } else if (redt2 == B22) {
                                lot = layout22;
                            } else if (redt2 == B23) {
                                lot = layout23;
                            } else if (redt2 == B24) {
                                lot = layout24;
                            } else if (redt2 == B25) {
                                lot = layout25;
                            }

                            // Detaching the overlay here is undone in the reveal's end callback,
                            // just as on the forward path.
                            if (lot != null) {
                                if (lot.getParent() != null) {

                                    ((ViewGroup) lot.getParent()).removeView(lot);
                                }


                            }

                            // The last backward step parks the piece at an edge slot; every
                            // earlier step just centres it.
                            if (finalOs == futuretag) {


                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // A fresh LayoutParams is built from the saved size, so rules from
                                // the previous cell do not carry over.
                                final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);

                                // Each piece number has its own slot: piece 1 sits top-centre, 2
                                // on the right, 3 on the left and 4 bottom-centre, each inset by
                                // blak1margin. Black and red pieces with the same number use the
                                // same slot, so the four pieces of one side rest at different
                                // edges of a shared cell.
                                if (passedbutton == black1 || passedbutton == Red1) {
                                    rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                    if (passedbutton == black1) {
                                        rlp.setMargins(0, blak1margin, 0, 0);
                                    } else if (passedbutton == Red1) {
                                        rlp.setMargins(0, blak1margin, 0, 0);
                                    }
                                } else if (passedbutton == black2 || passedbutton == Red2) {
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                    rlp.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                                    if (passedbutton == black2) {
                                        rlp.setMargins(0, 0, blak1margin, 0);
                                    } else if (passedbutton == Red2) {
                                        rlp.setMargins(0, 0, blak1margin, 0);
                                    }

                                } else if (passedbutton == black3 || passedbutton == Red3) {
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                    rlp.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                                    if (passedbutton == black3) {
                                        rlp.setMargins(blak1margin, 0, 0, 0);
                                    } else if (passedbutton == Red3) {
                                        rlp.setMargins(blak1margin, 0, 0, 0);
                                    }


                                } else if (passedbutton == black4 || passedbutton == Red4) {


                                    rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                                    if (passedbutton == black4) {
                                        rlp.setMargins(0, 0, 0, blak1margin);
                                    } else if (passedbutton == Red4) {
                                        rlp.setMargins(0, 0, 0, blak1margin);
                                    }
                                }
                                // The new slot takes effect when the button is added to the cell
                                // on the next lines.
                                passedbutton.setLayoutParams(rlp);
                                final RelativeLayout finalRedt2 = redt2;
                                final LinearLayout finalLot = lot;
                                redt2.addView(passedbutton);


                                // The flash layer for the final cell, tinted by colour in the same
                                // way as on the forward path.
                                final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                redt2.addView(li);

                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                // The flash again waits for the layout that follows the
                                // re-parenting, then runs once.
                                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt2.post(new Runnable() {
                                            public void run() {
                                                // Get the center for the clipping circle.
                                                final int cx = finalRedt2.getWidth() / 2;
                                                final int cy = finalRedt2.getHeight() / 2;

                                                // Get the final radius for the clipping circle.
                                                final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                                // Create the animator for this view (the start radius is zero).
                                                Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                // The final backward flash reaches half the larger
                                                // side in 200 ms. For example, a 90 by 60 cell gives
                                                // a radius of 45.
                                                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                anim2.setDuration(200);
                                                anim2.start();
                                                anim2.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);
                                                        if (finalLot != null && finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                        // The piece's settling ends with alignment and then
                                                        // done, the reverse of the forward path's order; no
                                                        // database read happens after a strike.
                                                        allalignment();
                                                        done();

                                                    }
                                                });


                                            }
                                        });
                                    }
                                });
                            } else {
                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                // Intermediate backward steps centre the piece and do not run the
                                // final-step work.
                                final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(intendedwidthofbutton, intendedlengthofbutton);
                                rlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                passedbutton.setLayoutParams(rlp);
                                final RelativeLayout finalRedt2 = redt2;
                                final LinearLayout finalLot = lot;
                                redt2.addView(passedbutton);


                                final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                li.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                redt2.addView(li);

                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    li.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                }
                                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        finalRedt2.post(new Runnable() {
                                            public void run() {
                                                // Get the center for the clipping circle.
                                                final int cx = finalRedt2.getWidth() / 2;
                                                final int cy = finalRedt2.getHeight() / 2;

                                                // Get the final radius for the clipping circle.
                                                final int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());

                                                // Create the animator for this view (the start radius is zero).
                                                Animator anim2 = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                // At 50 ms the flash is shorter than the 100 ms
                                                // between backward steps, so it normally ends before
                                                // the next step moves the piece.
                                                anim2.setDuration(50);
                                                anim2.start();
                                                anim2.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        ((ViewGroup) li.getParent()).removeView(li);
                                                        // The overlay is restored only if still detached,
                                                        // matching the guard used by the other reveals.
                                                        if (finalLot != null && finalLot.getParent() == null) {
                                                            finalRedt2.addView(finalLot);
                                                        }
                                                    }
                                                });


                                            }
                                        });
                                    }
                                });
                            }


                        }

                    }
                }, time * 100);


            }

        }


    }

    /**
     * Places the token, centred, in the cell named by its tag and keeps its old width and height.
     * It then covers the cell with a coloured layer that is revealed in a growing circle once the
     * cell is next laid out. The button must have a parent at call time, because it is removed
     * from that parent before being added to the cell. A tag outside 1 to 25 selects no cell, and
     * the call then changes nothing.
     */
    public void centerinparentmathoddone(Button passedbutton, String rt) {
        // black tokens go to the B cells, all others to the R cells
        boolean isdown=false;
         if (passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4) {
             isdown=true;
         }
        // The sizes are read before the button is detached so the new centred params can reuse
        // them. A MATCH_PARENT or WRAP_CONTENT value carries over as that constant.
        int widththen=passedbutton.getLayoutParams().width;
        int heightthen=passedbutton.getLayoutParams().height;
        // The result is discarded, but a non-numeric rt throws NumberFormatException here, before
        // any view changes.
        Integer.parseInt(rt);
        // The tag must be set and hold an int string. For example, "7" sends the token to B7 or
        // R7.
        int futuretag=Integer.parseInt(passedbutton.getTag().toString());
        new Handler();
        // The condition holds only while ms1 equals futuretag, so the body runs exactly once, with
        // ms1 = futuretag.
        for(int ms1=futuretag;ms1==futuretag;ms1++) {
            RelativeLayout redt2=null;
            if(ms1==1){
                if (isdown) {
                    redt2=B1;
                }
                else {
                    redt2=R1;
                }
            }else if(ms1==2){
                if (isdown) {
                    redt2=B2;
                }
                else {
                    redt2=R2;
                }
            }else if(ms1==3){
                if (isdown) {
                    redt2=B3;
                }
                else {
                    redt2=R3;
                }
            }else if(ms1==4){
                if (isdown) {
                    redt2=B4;
                }
                else {
                    redt2=R4;
                }
            }else if(ms1==5){
                if (isdown) {
                    redt2=B5;
                }
                else {
                    redt2=R5;
                }
            }else if(ms1==6){
                if (isdown) {
                    redt2=B6;
                }
                else {
                    redt2=R6;
                }
            }else if(ms1==7){
                if (isdown) {
                    redt2=B7;
                }
                else {
                    redt2=R7;
                }
            }else if(ms1==8){
                if (isdown) {
                    redt2=B8;
                }
                else {
                    redt2=R8;
                }
            }else if(ms1==9){
                if (isdown) {
                    redt2=B9;
                }
                else {
                    redt2=R9;
                }
            }
            else if(ms1==10){
                if (isdown) {
                    redt2=B10;
                }
                else {
                    redt2=R10;
                }
            }
            else if(ms1==11){
                if (isdown) {
                    redt2=B11;
                }
                else {
                    redt2=R11;
                }
            }
            else if(ms1==12){
                if (isdown) {
                    redt2=B12;
                }
                else {
                    redt2=R12;
                }
            }
            else if(ms1==13){
                if (isdown) {
                    redt2=B13;
                }
                else {
                    redt2=R13;
                }
            }
            else if(ms1==14){
                if (isdown) {
                    redt2=B14;
                }
                else {
                    redt2=R14;
                }
            }
            else if(ms1==15){
                if (isdown) {
                    redt2=B15;
                }
                else {
                    redt2=R15;
                }
            }
            else if(ms1==16){
                if (isdown) {
                    redt2=B16;
                }
                else {
                    redt2=R16;
                }
            }
            else if(ms1==17){
                if (isdown) {
                    redt2=B17;
                }
                else {
                    redt2=R17;
                }
            }
            else if(ms1==18){
                if (isdown) {
                    redt2=B18;
                }
                else {
                    redt2=R18;
                }
            }
            else if(ms1==19){
                if (isdown) {
                    redt2=B19;
                }
                else {
                    redt2=R19;
                }
            }
            else if(ms1==20){
                if (isdown) {
                    redt2=B20;
                }
                else {
                    redt2=R20;
                }
            }
            else if(ms1==21){
                if (isdown) {
                    redt2=B21;
                }
                else {
                    redt2=R21;
                }
            }
            else if(ms1==22){
                if (isdown) {
                    redt2=B22;
                }
                else {
                    redt2=R22;
                }
            }
            else if(ms1==23){
                if (isdown) {
                    redt2=B23;
                }
                else {
                    redt2=R23;
                }
            }
            else if(ms1==24){
                if (isdown) {
                    redt2=B24;
                }
                else {
                    redt2=R24;
                }
            }
            else if(ms1==25){
                if (isdown) {
                    redt2=B25;
                }
                else {
                    redt2=R25;
                }
            }
            // Only B cells have a paired LinearLayout. For an R cell, lot stays null and the
            // detach and re-attach steps are skipped.
            if(redt2!=null) {
                LinearLayout lot=null;
                if (redt2==B1) {lot=layout1;  }
                else if (redt2==B2) {lot=layout2; }
                else if (redt2==B3) {lot=layout3; }
                else if (redt2==B4) {lot=layout4; }
                else if (redt2==B5) {lot=layout5; }
                else if (redt2==B6) {lot=layout6; }
                else if (redt2==B7) {lot=layout7; }
                else if (redt2==B8) {lot=layout8; }
                else if (redt2==B9) {lot=layout9; }
                else if (redt2==B10) {lot=layout10; }
                else if (redt2==B11) {lot=layout11; }
                else if (redt2==B12) {lot=layout12; }
                else if (redt2==B13) {lot=layout13; }
                else if (redt2==B14) {lot=layout14; }
                else if (redt2==B15) {lot=layout15; }
                else if (redt2==B16) {lot=layout16; }
                else if (redt2==B17) {lot=layout17; }
                else if (redt2==B18) {lot=layout18; }
                else if (redt2==B19) {lot=layout19; }
                else if (redt2==B20) {lot=layout20; }
                else if (redt2==B21) {lot=layout21; }
                else if (redt2==B22) {lot=layout22; }
                else if (redt2==B23) {lot=layout23; }
                else if (redt2==B24) {lot=layout24; }
                else if (redt2==B25) {lot=layout25; }
                final LinearLayout finalLot=lot;
                if (finalLot!=null){
                    // The layout is taken off its current parent now so that adding it back after
                    // the reveal does not throw the IllegalStateException that addView raises for
                    // a child that already has a parent.
                    if (finalLot.getParent() != null)
                        ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                }
                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                // New RelativeLayout params are built so the CENTER_IN_PARENT rule applies inside
                // the cell. The value -1 equals RelativeLayout.TRUE.
                RelativeLayout.LayoutParams linear=new RelativeLayout.LayoutParams(widththen,heightthen);
                linear.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                passedbutton.setLayoutParams(linear);
                redt2.addView(passedbutton);
                // A black token that reaches B25 is hidden instead of drawn. A token placed in R25
                // stays visible.
                if(redt2==B25){
                    passedbutton.setVisibility(View.GONE);
                }
                final RelativeLayout finalRedt2 = redt2;
                    // The full-size overlay is added after the token, so it draws above it while
                    // the reveal runs. It is removed when the animation ends.
                    final RelativeLayout li=new RelativeLayout(AstachammaOnline.this);
                    li.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    redt2.addView(li);
                // A button that is neither a black nor a Red token leaves the overlay with no
                // background, but the overlay is still revealed and removed.
                if (passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4) {
                    li.setBackgroundResource(R.drawable.btn_bgback);
                }
                else if (passedbutton==Red1||passedbutton==Red2||passedbutton==Red3||passedbutton==Red4) {
                    li.setBackgroundResource(R.drawable.btn_bgred);
                }
                // A copy of the loop index so the anonymous classes can capture it, because they
                // may only use effectively final locals.
                final int os = ms1;
                redt2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself on its first call, so the reveal plays once
                        // per move, after the layout pass caused by the added views. Later layouts
                        // of the same cell do not replay it.
                        v.removeOnLayoutChangeListener(this);
                        // Posting delays the reveal until the current layout pass has finished,
                        // when the cell's width and height are settled.
                        finalRedt2.post(new Runnable() {
                            @Override
                            public void run() {
                                /*center and final size of animation*/
                                int cx = finalRedt2.getWidth() / 2;
                                int cy = finalRedt2.getHeight() / 2;
                                // Example: a 90 by 120 cell gives cx 45, cy 60 and finalRadius
                                // 120. Integer division then makes the circle grow from 0 to 40
                                // pixels over 100 ms.
                                int finalRadius = Math.max(finalRedt2.getWidth(), finalRedt2.getHeight());
                                Animator anim = ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius/3);
                                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                anim.setDuration(100);
                                anim.start();
                                // A final copy of lot so the end listener can attach it again.
                                final LinearLayout finalLop=finalLot;
                                anim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        ((ViewGroup) li.getParent()).removeView(li);

                                        // The layout is added back only if it is still detached,
                                        // and only after the overlay is removed. It therefore
                                        // returns to the B cell as its last child, above the
                                        // token, and the getParent check stops a second add from
                                        // throwing.
                                        if (finalLop!=null){
                                            if (finalLop.getParent() == null) {
                                               finalRedt2.addView(finalLop);
                                            }
                                        }
                                        if(os==futuretag) {
                                            allalignment();
                                            // The tag is read again when the animation ends, so a
                                            // tag changed elsewhere during the 100 ms is judged by
                                            // its new value.
                                            if (passedbutton.getTag().toString().equals("25")) {
                                                // Circles are only ever made visible here, never
                                                // hidden, so a count that drops leaves earlier
                                                // circles showing. For example, blackgoals 3 shows
                                                // circles 1 to 3.
                                                if (blackgoals == 1) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 2) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 3) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 4) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                    blackgoalcir4.setVisibility(View.VISIBLE);
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                }

                                                // Red circles follow the same count rule,
                                                // independently of the black count.
                                                if (redgoals == 1) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 2) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 3) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 4) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                    redgoalcir4.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            // Logs the literal text "ms1", not the index value.
                                            Log.e("kkkkkkkkk", "ms1");

                                        }

                                    }
                                });
                            }
                        });

                    }
                });
            }
        }

    }

    /**
     * Animates finalButton from cell strikingbuttionnumber + 1 up to the number in its tag, one
     * cell per 250 ms. placing 0 is a plain move; placing 1 is a strike, after which strikebutton
     * (sitting in strikepostion) is sent home through blackorredtohome with newparetn. The tag
     * must already hold the destination, since it is the walk's end point and the value written to
     * the database.
     */
    public void centerinparentmathod(Button finalButton, RelativeLayout newparetn, int placing, String strikingbuttionnumber, Button strikebutton, RelativeLayout strikepostion) {

        // Push all eight pawn positions before any animation starts, so the database holds the
        // final tags while the steps are still being drawn.
        pawn1.setValue(black1.getTag().toString());
        pawn2.setValue(black2.getTag().toString());
        pawn3.setValue(black3.getTag().toString());
        pawn4.setValue(black4.getTag().toString());
        pawn5.setValue(Red1.getTag().toString());
        pawn6.setValue(Red2.getTag().toString());
        pawn7.setValue(Red3.getTag().toString());
        pawn8.setValue(Red4.getTag().toString());
        // Step counter that sets each step's delay: the k-th scheduled step runs after k * 250 ms.
        int n = 0;
        String moves = "";
        for (int k = 0; k < movevalue.size(); k++) {
            if (moves.equals("")) {
                moves = movevalue.get(k);
            } else {
                moves = moves + "," + movevalue.get(k);
            }
        }

        // Team code shared by every step: 0 for any black pawn, 1 for everything else, chosen by
        // object identity rather than by tag.
        int type = 0;
        if (finalButton == black1 || finalButton == black2 || finalButton == black3 || finalButton == black4) {
            type = 0;
        } else {
            type = 1;
        }

        // The pawn's current size is captured once so each re-parent can rebuild its layout params
        // with the same width and height.
        int blackWidth = finalButton.getLayoutParams().width;
        int blackHeight = finalButton.getLayoutParams().height;

        int start = Integer.parseInt(strikingbuttionnumber);
        int end = Integer.parseInt(finalButton.getTag().toString());

        int ty = type;
        // Only a forward walk animates; if end is less than or equal to start, no step is
        // scheduled and the method returns after the database writes. Example: start 3 and end 6
        // schedule cells 4, 5 and 6 at 250, 500 and 750 ms.
        if (end > start) {
            // The no-argument Handler binds to the calling thread's Looper, so all steps run on
            // that thread in delay order.
            Handler handler = new Handler();
            for (int i = start + 1; i <= end; i++) {
                n = n + 1;
                // Copies of loop values captured by the Runnable, which can only read effectively
                // final locals.
                int finalI = i;
                int finalType1 = ty;
                int finalBlackWidth = blackWidth;
                int finalBlackHeight = blackHeight;
                int finalEnd = end;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Map the step number to the team's cell; a number outside 1..25 leaves
                        // newparent null and the whole step is skipped.
                        RelativeLayout newparent = null;
                        if (finalI == 1) {
                            if (finalType1 == 0) {
                                newparent = B1;
                            } else {
                                newparent = R1;
                            }
                        } else if (finalI == 2) {
                            if (finalType1 == 0) {
                                newparent = B2;
                            } else {
                                newparent = R2;
                            }
                        } else if (finalI == 3) {
                            if (finalType1 == 0) {
                                newparent = B3;
                            } else {
                                newparent = R3;
                            }
                        } else if (finalI == 4) {
                            if (finalType1 == 0) {
                                newparent = B4;
                            } else {
                                newparent = R4;
                            }
                        } else if (finalI == 5) {
                            if (finalType1 == 0) {
                                newparent = B5;
                            } else {
                                newparent = R5;
                            }
                        } else if (finalI == 6) {
                            if (finalType1 == 0) {
                                newparent = B6;
                            } else {
                                newparent = R6;
                            }
                        } else if (finalI == 7) {
                            if (finalType1 == 0) {
                                newparent = B7;
                            } else {
                                newparent = R7;
                            }
                        } else if (finalI == 8) {
                            if (finalType1 == 0) {
                                newparent = B8;
                            } else {
                                newparent = R8;
                            }
                        } else if (finalI == 9) {
                            if (finalType1 == 0) {
                                newparent = B9;
                            } else {
                                newparent = R9;
                            }
                        } else if (finalI == 10) {
                            if (finalType1 == 0) {
                                newparent = B10;
                            } else {
                                newparent = R10;
                            }
                        } else if (finalI == 11) {
                            if (finalType1 == 0) {
                                newparent = B11;
                            } else {
                                newparent = R11;
                            }
                        } else if (finalI == 12) {
                            if (finalType1 == 0) {
                                newparent = B12;
                            } else {
                                newparent = R12;
                            }
                        } else if (finalI == 13) {
                            if (finalType1 == 0) {
                                newparent = B13;
                            } else {
                                newparent = R13;
                            }
                        } else if (finalI == 14) {
                            if (finalType1 == 0) {
                                newparent = B14;
                            } else {
                                newparent = R14;
                            }
                        } else if (finalI == 15) {
                            if (finalType1 == 0) {
                                newparent = B15;
                            } else {
                                newparent = R15;
                            }
                        } else if (finalI == 16) {
                            if (finalType1 == 0) {
                                newparent = B16;
                            } else {
                                newparent = R16;
                            }
                        } else if (finalI == 17) {
                            if (finalType1 == 0) {
                                newparent = B17;
                            } else {
                                newparent = R17;
                            }
                        } else if (finalI == 18) {
                            if (finalType1 == 0) {
                                newparent = B18;
                            } else {
                                newparent = R18;
                            }
                        } else if (finalI == 19) {
                            if (finalType1 == 0) {
                                newparent = B19;
                            } else {
                                newparent = R19;
                            }
                        } else if (finalI == 20) {
                            if (finalType1 == 0) {
                                newparent = B20;
                            } else {
                                newparent = R20;
                            }
                        } else if (finalI == 21) {
                            if (finalType1 == 0) {
                                newparent = B21;
                            } else {
                                newparent = R21;
                            }
                        } else if (finalI == 22) {
                            if (finalType1 == 0) {
                                newparent = B22;
                            } else {
                                newparent = R22;
                            }
                        } else if (finalI == 23) {
                            if (finalType1 == 0) {
                                newparent = B23;
                            } else {
                                newparent = R23;
                            }
                        } else if (finalI == 24) {
                            if (finalType1 == 0) {
                                newparent = B24;
                            } else {
                                newparent = R24;
                            }
                        } else if (finalI == 25) {
                            if (finalType1 == 0) {
                                newparent = B25;
                            } else {
                                newparent = R25;
                            }
                        }


                        // Pick the layout that belongs to the destination cell; red cells have
                        // none, so removingChild stays null and nothing is detached or restored
                        // for them.
                        if (newparent != null) {
                            LinearLayout removingChild = null;
                            if (newparent == B1) {
                                removingChild = layout1;
                            } else if (newparent == B2) {
                                removingChild = layout2;
                            } else if (newparent == B3) {
                                removingChild = layout3;
                            } else if (newparent == B4) {
                                removingChild = layout4;
                            } else if (newparent == B5) {
                                removingChild = layout5;
                            } else if (newparent == B6) {
                                removingChild = layout6;
                            } else if (newparent == B7) {
                                removingChild = layout7;
                            } else if (newparent == B8) {
                                removingChild = layout8;
                            } else if (newparent == B9) {
                                removingChild = layout9;
                            } else if (newparent == B10) {
                                removingChild = layout10;
                            } else if (newparent == B11) {
                                removingChild = layout11;
                            } else if (newparent == B12) {
                                removingChild = layout12;
                            } else if (newparent == B13) {
                                removingChild = layout13;
                            } else if (newparent == B14) {
                                removingChild = layout14;
                            } else if (newparent == B15) {
                                removingChild = layout15;
                            } else if (newparent == B16) {
                                removingChild = layout16;
                            } else if (newparent == B17) {
                                removingChild = layout17;
                            } else if (newparent == B18) {
                                removingChild = layout18;
                            } else if (newparent == B19) {
                                removingChild = layout19;
                            } else if (newparent == B20) {
                                removingChild = layout20;
                            } else if (newparent == B21) {
                                removingChild = layout21;
                            } else if (newparent == B22) {
                                removingChild = layout22;
                            } else if (newparent == B23) {
                                removingChild = layout23;
                            } else if (newparent == B24) {
                                removingChild = layout24;
                            } else if (newparent == B25) {
                                removingChild = layout25;
                            }
                            // Detach the cell's own layout first so the pawn is the centered
                            // child; the parent check avoids removing a view that is already
                            // detached.
                            if (removingChild != null) {
                                if (removingChild.getParent() != null) {
                                    ((ViewGroup) removingChild.getParent()).removeView(removingChild);
                                }
                            }

                            ((ViewGroup) finalButton.getParent()).removeView(finalButton);

                            // Fresh params are required because params from the old parent cannot
                            // be reused, and -1 is RelativeLayout.TRUE, which turns
                            // CENTER_IN_PARENT on.
                            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(finalBlackWidth, finalBlackHeight);
                            para.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            finalButton.setLayoutParams(para);

                            newparent.addView(finalButton);

                            // A step sound per cell; the previous player is stopped only if
                            // playing but always released before a new one is created.
                            if (mute.equals("1")) {
                                if (mpk1 != null) {
                                    if (mpk1.isPlaying()) {
                                        mpk1.stop();
                                    }
                                    mpk1.release();
                                    mpk1 = null;
                                }
                                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.pawn);
                                mpk1.start();
                            }
                            RelativeLayout finalNewparent1 = newparent;
                            // Reaching B25 plays the goal sound, may run the goal pop animation
                            // and hides the pawn, which is never shown again by this method.
                            if (newparent == B25) {

                                if (mute.equals("1")) {
                                    if (mpk1 != null) {
                                        if (mpk1.isPlaying()) {
                                            mpk1.stop();
                                        }
                                        mpk1.release();
                                        mpk1 = null;
                                    }
                                    mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.goal);
                                    mpk1.start();
                                }

                                // The counter is only read here; this method never changes
                                // blackgoals or redgoals.
                                int goals = 0;
                                if (finalType1 == 0) {
                                    goals = blackgoals;
                                } else {
                                    goals = redgoals;
                                }
                                // The pop effect is skipped once the team already has 4 goals.
                                if (goals != 4) {
                                    // Scales goalani from 1.0 to 2.5 over 1000 ms and, with one
                                    // REVERSE repeat, back to 1.0, so the effect lasts about 2000
                                    // ms before it is hidden.
                                    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 2.5f);
                                    animator.setDuration(1000);
                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                            goalani.setScaleX((Float) valueAnimator.getAnimatedValue());
                                            goalani.setScaleY((Float) valueAnimator.getAnimatedValue());
                                            goalani.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    animator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            goalani.setVisibility(View.GONE);
                                        }
                                    });
                                    animator.setRepeatCount(1);
                                    animator.setRepeatMode(ValueAnimator.REVERSE);
                                    animator.start();
                                }
                                finalButton.setVisibility(View.GONE);
                            }

                            // Team-colored overlay filling the cell, revealed as a circle to flash
                            // the landing.
                            RelativeLayout overlay = new RelativeLayout(AstachammaOnline.this);
                            overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            newparent.addView(overlay);

                            if (finalButton == black1 || finalButton == black2 || finalButton == black3 || finalButton == black4) {
                                overlay.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (finalButton == Red1 || finalButton == Red2 || finalButton == Red3 || finalButton == Red4) {
                                overlay.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            RelativeLayout finalNewparent = newparent;
                            LinearLayout finalRemovingChild = removingChild;
                            // The reveal waits for the cell's next layout pass because
                            // createCircularReveal needs a measured, attached view; the listener
                            // removes itself so it fires once per step.
                            newparent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    v.removeOnLayoutChangeListener(this);

                                    // Posting delays the reveal until the current layout pass has
                                    // finished, so getWidth and getHeight hold final sizes.
                                    finalNewparent.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The circle grows from the cell center to one third
                                            // of its longer side. Example: a 90 x 120 cell gives
                                            // center (45, 60) and final radius 120 / 3 = 40.
                                            int centerX = finalNewparent.getWidth() / 2;
                                            int centerY = finalNewparent.getHeight() / 2;

                                            int endRadius = Math.max(finalNewparent.getWidth(), finalNewparent.getHeight());

                                            Animator anim = ViewAnimationUtils.createCircularReveal(overlay, centerX, centerY, 0, (endRadius / 3));
                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                            anim.setDuration(100);

                                            anim.start();
                                            LinearLayout finalRemovingChild2 = finalRemovingChild;
                                            RelativeLayout finalNewparent2 = finalNewparent;
                                            // The listener is attached after start, which still
                                            // works because the animation ends on a later frame.
                                            anim.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    ((ViewGroup) overlay.getParent()).removeView(overlay);

                                                    if (finalRemovingChild2 != null) {
                                                        if (finalRemovingChild2.getParent() == null) {
                                                            finalNewparent2.addView(finalRemovingChild2);
                                                        }
                                                    }
                                                    // Only the final step finishes the move; earlier
                                                    // steps end after restoring their cell.
                                                    if (finalI == finalEnd) {
                                                        // A win is checked before the placing branch, so the
                                                        // follow-up work for the move still runs after
                                                        // finaldialog is called.
                                                        if (blackgoals == 4 || redgoals == 4) {
                                                            if (blackgoals == 4) {
                                                                // Black's win uses team1ID and p1name, red's uses
                                                                // team2ID and p2name, both read from
                                                                // AstachammaStartMatch's static fields.
                                                                finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game");
                                                            } else {
                                                                finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game");
                                                            }
                                                        }
                                                        // Plain move: realign the board, then pass the
                                                        // landing cell to removemovedpawnrolls before the
                                                        // counts and the roll or strike state are updated.
                                                        if (placing == 0) {
                                                            allalignment();

                                                            if (finalI == finalEnd && placing == 0) {
                                                                Log.e("kkkkkkkkk", "ms");
                                                                removemovedpawnrolls(finalNewparent1);

                                                                reaarangingyellowcirclecountvalues();

                                                                rollstrikechanging();
                                                            }
                                                        } else if (placing == 1) {
                                                            if (mute.equals("1")) {
                                                                if (mpk1 != null) {
                                                                    if (mpk1.isPlaying()) {
                                                                        mpk1.stop();
                                                                    }
                                                                    mpk1.release();
                                                                    mpk1 = null;
                                                                }
                                                                mpk1 = MediaPlayer.create(AstachammaOnline.this, R.raw.strike);
                                                                mpk1.start();
                                                                MediaPlayer mp1;
                                                                mp1 = MediaPlayer.create(AstachammaOnline.this, R.raw.strike);
                                                                mp1.start();
                                                            }
                                                            // Same pop timing as the goal effect, about 2000 ms
                                                            // in total, applied to strikeani.
                                                            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 2.5f);
                                                            animator.setDuration(1000);
                                                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                                @Override
                                                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                                    strikeani.setScaleX((Float) valueAnimator.getAnimatedValue());
                                                                    strikeani.setScaleY((Float) valueAnimator.getAnimatedValue());
                                                                    strikeani.setVisibility(View.VISIBLE);
                                                                }
                                                            });
                                                            animator.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    strikeani.setVisibility(View.GONE);
                                                                }
                                                            });
                                                            animator.setRepeatCount(1);
                                                            animator.setRepeatMode(ValueAnimator.REVERSE);
                                                            animator.start();
                                                            Log.e("kkkkkkkkk", "ms1");
                                                            // Read the struck pawn's position before resetting
                                                            // it; the reset tag is an Integer, which still reads
                                                            // as "1" through getTag().toString().
                                                            String butt = strikebutton.getTag().toString();
                                                            strikebutton.setTag(Integer.valueOf(1));

                                                            {
                                                                // Sends the struck pawn home, passing its old
                                                                // position and the cell it was struck in.
                                                                blackorredtohome(strikebutton, strikepostion, 0, butt, newparetn);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                }, n * 250);
            }
        }
    }

    /**
     * Computes target cells for the chosen pawn from the current rolls: one target for each single
     * roll, plus one for the sum of all rolls when there is more than one. An empty movevalue
     * requests no targets.
     */
    public void methodred(Button finalButton) {
        layout.clear();
        removeanimationbackground();
        // Stored for later use by the move code; the field holds whichever pawn was chosen, red or
        // black.
        blackbutton = finalButton;
        Log.e("pw2" + type, "" + finalButton);
        Log.e("pw2" + type + "size", "" + movevalue.size());

        // One pawnred call per roll, passing the target cell, the roll's index and 0. Example: tag
        // "5" with rolls ["2", "4"] calls pawnred(7, 0, 0) and pawnred(9, 1, 0).
        for (int i = 0; i < movevalue.size(); i++) {
            pawnred(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);
        }
        // Combined target: for the example above, pos = 5 + 2 + 4 = 11 and reasonnumberposition =
        // 6, giving pawnred(11, 6, 1); the second argument here is the roll sum, not an index.
        if (movevalue.size() > 1) {
            int pos = Integer.parseInt(blackbutton.getTag().toString());
            int reasonnumberposition = 0;
            for (int i = 0; i < movevalue.size(); i++) {
                reasonnumberposition = reasonnumberposition + Integer.parseInt(movevalue.get(i));
                pos = pos + Integer.parseInt(movevalue.get(i));
            }
            pawnred(pos, reasonnumberposition, 1);
        }
    }

// Finds the target cell for a black pawn, then moves there or makes the cell blink for selection
    public void pawnblack(int tagvalueblack, int size, int selectioncheck) {

        // Stays null when the target cell is refused, which sends control to truee at the end
        // instead of recording a move.
        RelativeLayout layout;
        layout = null;
        // Cells 1, 5, 9 and 13 accept the pawn with no occupancy check, unlike the ordinary cells
        // around them.
        if (tagvalueblack == 1) {

            layout = B1;
layout1.setTag(1);

        } else if (tagvalueblack == 2) {
            // Counts black pawns already in the cell; for ordinary cells any count above zero
            // refuses the move, e.g. a cell holding black2 leaves layout null.
            int childCount = B2.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B2.getChildAt(j)==black1 ||   B2.getChildAt(j)==black2 ||   B2.getChildAt(j)==black3 ||   B2.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B2;
                layout2.setTag(1);

            }
        } else if (tagvalueblack == 3) {
            int childCount = B3.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B3.getChildAt(j)==black1 ||   B3.getChildAt(j)==black2 ||   B3.getChildAt(j)==black3 ||   B3.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B3;
                layout3.setTag(1);

            }

        } else if (tagvalueblack == 4) {
            int childCount = B4.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B4.getChildAt(j)==black1 ||   B4.getChildAt(j)==black2 ||   B4.getChildAt(j)==black3 ||   B4.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B4;
                layout4.setTag(1);

            }

        } else if (tagvalueblack == 5) {

            layout = B5;
            layout5.setTag(1);

        } else if (tagvalueblack == 6) {
            int childCount = B6.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B6.getChildAt(j)==black1 ||   B6.getChildAt(j)==black2 ||   B6.getChildAt(j)==black3 ||   B6.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B6;
                layout6.setTag(1);

            }

        } else if (tagvalueblack == 7) {
            int childCount = B7.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B7.getChildAt(j)==black1 ||   B7.getChildAt(j)==black2 ||   B7.getChildAt(j)==black3 ||   B7.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B7;
                layout7.setTag(1);

            }

        } else if (tagvalueblack == 8) {
            int childCount = B8.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B8.getChildAt(j)==black1 ||   B8.getChildAt(j)==black2 ||   B8.getChildAt(j)==black3 ||   B8.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B8;
                layout8.setTag(1);

            }

        } else if (tagvalueblack == 9) {
            layout = B9;
            layout9.setTag(1);

        } else if (tagvalueblack == 10) {
            int childCount = B10.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B10.getChildAt(j)==black1 ||   B10.getChildAt(j)==black2 ||   B10.getChildAt(j)==black3 ||   B10.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B10;
                layout10.setTag(1);

            }

        } else if (tagvalueblack == 11) {
            int childCount = B11.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B11.getChildAt(j)==black1 ||   B11.getChildAt(j)==black2 ||   B11.getChildAt(j)==black3 ||   B11.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B11;
                layout11.setTag(1);

            }

        } else if (tagvalueblack == 12) {
            int childCount = B12.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B12.getChildAt(j)==black1 ||   B12.getChildAt(j)==black2 ||   B12.getChildAt(j)==black3 ||   B12.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B12;
                layout12.setTag(1);

            }

        } else if (tagvalueblack == 13) {

            layout = B13;
            layout13.setTag(1);

        } else if (tagvalueblack == 14) {
            int childCount = B14.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B14.getChildAt(j)==black1 ||   B14.getChildAt(j)==black2 ||   B14.getChildAt(j)==black3 ||   B14.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout14.setTag(1);

                layout = B14;

            }

        } else if (tagvalueblack == 15) {
            int childCount = B15.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B15.getChildAt(j)==black1 ||   B15.getChildAt(j)==black2 ||   B15.getChildAt(j)==black3 ||   B15.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B15;
                layout15.setTag(1);

            }

        } else if (tagvalueblack == 16) {
            int childCount = B16.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B16.getChildAt(j)==black1 ||   B16.getChildAt(j)==black2 ||   B16.getChildAt(j)==black3 ||   B16.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B16;
                layout16.setTag(1);

            }

        } else if (tagvalueblack == 17) {
            // Cells 17 to 24 open only once blackstrike is positive and then allow one black pawn
            // already present: a count of 0 or 1 passes, 2 refuses.
            if (blackstrike > 0) {
                int childCount = B17.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B17.getChildAt(j)==black1 ||   B17.getChildAt(j)==black2 ||   B17.getChildAt(j)==black3 ||   B17.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B17;
                    layout17.setTag(1);

                }

            }

        } else if (tagvalueblack == 18 && blackstrike > 0) {
            // With blackstrike 0 the else-if above is false, so the chain runs through the later
            // tests, none of which match 18, and layout stays null.
            if (blackstrike > 0) {
                int childCount = B18.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B18.getChildAt(j)==black1 ||   B18.getChildAt(j)==black2 ||   B18.getChildAt(j)==black3 ||   B18.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B18;
                    layout18.setTag(1);


                }

            }

        } else if (tagvalueblack == 19) {
            if (blackstrike > 0) {
                int childCount = B19.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B19.getChildAt(j)==black1 ||   B19.getChildAt(j)==black2 ||   B19.getChildAt(j)==black3 ||   B19.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B19;
                    layout19.setTag(1);

                }

            }

        } else if (tagvalueblack == 20) {
            if (blackstrike > 0) {
                int childCount = B20.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B20.getChildAt(j)==black1 ||   B20.getChildAt(j)==black2 ||   B20.getChildAt(j)==black3 ||   B20.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B20;
                    layout20.setTag(1);

                }

            }

        } else if (tagvalueblack == 21) {
            if (blackstrike > 0) {
                int childCount = B21.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B21.getChildAt(j)==black1 ||   B21.getChildAt(j)==black2 ||   B21.getChildAt(j)==black3 ||   B21.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B21;
                    layout21.setTag(1);

                }

            }

        } else if (tagvalueblack == 22) {

            if (blackstrike > 0) {
                int childCount = B22.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B22.getChildAt(j)==black1 ||   B22.getChildAt(j)==black2 ||   B22.getChildAt(j)==black3 ||   B22.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B22;
                    layout22.setTag(1);

                }

            }

        } else if (tagvalueblack == 23) {
            if (blackstrike > 0) {
                int childCount = B23.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B23.getChildAt(j)==black1 ||   B23.getChildAt(j)==black2 ||   B23.getChildAt(j)==black3 ||   B23.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout23.setTag(1);

                    layout = B23;

                }

            }

        } else if (tagvalueblack == 24) {
            if (blackstrike > 0) {
                int childCount = B24.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B24.getChildAt(j)==black1 ||   B24.getChildAt(j)==black2 ||   B24.getChildAt(j)==black3 ||   B24.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout24.setTag(1);

                    layout = B24;

                }


            }


        } else if (tagvalueblack == 25) {

            // Cell 25 needs only a positive blackstrike; no count is taken, so any number of black
            // pawns may gather here.
            if (blackstrike > 0) {
                layout25.setTag(1);

                layout = B25;

            }

        }
        if (layout != null) {
            Log.e("pw2"+type, "" +layout);

            // The unselect button is shown only when there is a real choice between several roll
            // values.
            if (movevalue.size() > 1 && rollbutoncheck == 1) {
                unselect.setVisibility(View.VISIBLE);

            }
            // With selectioncheck 0, size is used as an index into movevalue and must be below its
            // size; otherwise size itself becomes the roll text, e.g. 3 is stored as "3".
            OnlineAstabean obj = new OnlineAstabean();
            if (selectioncheck == 0) {
                obj.setRoll(movevalue.get(size));
            } else {
                obj.setRoll(String.valueOf(size));
            }
            obj.setTagg(tagvalueblack);

            obj.setLayout(layout);
            // Adds to the candidate list field, not to the local cell.
            this.layout.add(obj);


            // A single pending value leaves nothing to choose, so the move is made immediately
            // through relativeclick with the cell and its number.
            if (movevalue.size() == 1) {
                Log.e("pw2"+type, "" +tagvalueblack);

                    relativeclick(layout, tagvalueblack);


            } else if (movevalue.size() > 1 && layout != null) {
                // A throwaway overlay filling the cell, used only as a visual hint; it is added on
                // top of the cell's existing children.
                Button btn = new Button(this);
                btn.setBackgroundResource(R.drawable.cell_shape);
                btn.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(btn);
                // Repeat count 3 in reverse mode gives four passes, in, out, in, out, so the
                // overlay lives about 20 ms + 4 × 200 ms = 820 ms before removal.
                Animation anim = new AlphaAnimation(0.0f, 2.0f);
                anim.setDuration(200); //You can manage the time of the blink with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(3);
                btn.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}

                    // Removing the overlay keeps hints from piling up when the same cell is
                    // offered again; the cast assumes it is still attached to a ViewGroup.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ViewGroup) btn.getParent()).removeView(btn);

                    }


                });
                // truee is called at once and does not wait for the blink to finish.
                truee();

            }
        } else {
            // Refused cells and numbers outside 1 to 25 all end here.
            Log.e("pw2"+type, "truee");

            truee();
        }
    }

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

    /**
     * One move of one piece. Set previoustag and passedbutton, and update the button's tag to the
     * destination, before run() is called. run() may be called from any thread, because it only
     * hands work to the UI thread and returns at once; the move itself completes hundreds of
     * milliseconds later through delayed posts. Completion is published through value for a thread
     * that polls getValue().
     */
    public class Foo implements Runnable {
        /**
         * Starting board position as a decimal string. It is parsed with Integer.parseInt on the
         * UI thread, so a null or non-numeric value throws there rather than in the caller of
         * run().
         */
        String previoustag;
        /**
         * The piece to move. Its parent at the time of each hop is where it is taken from, so it
         * must already be attached to a cell. Its tag must hold the destination as a decimal
         * string.
         */
        Button passedbutton;
        /**
         * Written on the UI thread in an animation-end callback and read from other threads
         * through getValue(); volatile makes that write visible without locking. This class only
         * ever writes 2 and never clears it. A reused Foo therefore keeps reporting 2 from its
         * first finished move onward, and a move whose start and destination are equal never sets
         * it.
         */
        private volatile int value;

        public Foo(Button b, String tag) {
            passedbutton = b;
            previoustag = tag;
        }

        /**
         * Returns 0 until a move of this instance finishes, and 2 afterwards, because the field
         * starts at the Java default of 0.
         */
        public int getValue()
        {
            return value;
        }

        /**
         * Everything that touches views is wrapped in runOnUiThread, so this method can be
         * scheduled on a worker thread or executor. The caller cannot wait on it directly and has
         * to observe value instead.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int colour;
                   // Colour is decided by identity against the four black buttons only. Any other
                   // button, including one that is not among the eight pieces, takes colour 1 and
                   // therefore moves along the R cells.
                   if(passedbutton == black1 || passedbutton == black2|| passedbutton == black3 ||passedbutton == black4)
                   {
                       colour=0;//its black
                   }
                   else
                   {
                       colour=1;//its red
                   }
                    // Size is captured once, before the first hop, from the button's current
                    // params. Every hop then builds fresh params from these numbers, so the piece
                    // keeps its size even though each new RelativeLayout.LayoutParams replaces the
                    // old rules and margins. MATCH_PARENT or WRAP_CONTENT constants would be
                    // copied through unchanged.
                    int width = passedbutton.getLayoutParams().width;
                    int height = passedbutton.getLayoutParams().height;
                    // finalTag is the start and future the destination. Example: previoustag "3"
                    // with the button tagged "7" takes the forward branch and hops into cells 4,
                    // 5, 6 and 7. Tag "1" would instead take the backward branch through 2 and 1.
                    int finalTag = Integer.parseInt(previoustag);
                    int future = Integer.parseInt(passedbutton.getTag().toString());
                    // Forward when the destination is higher and backward when it is lower. When
                    // the two are equal, neither branch runs: nothing moves, allalignment() is not
                    // called and value is left as it was.
                    if (future > finalTag) {
                        // The Handler is created inside the runOnUiThread block, so it binds to
                        // the main looper. All delayed hops therefore run on the UI thread, one
                        // after another in order of their delays.
                        Handler h = new Handler();
                        // The delay index starts at 0 and is incremented after each post. For the
                        // move from 3 to 7, the hops into cells 4, 5, 6 and 7 fire at 0, 250, 500
                        // and 750 ms.
                        int step = 0;
                        for (int os = finalTag + 1; os <= future; os++) {
                            // Loop variable and colour are copied into effectively final locals so
                            // each posted Runnable captures its own cell number rather than the
                            // changing loop counter.
                            int finalOs = os;
                            int finalColour = colour;
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout redt = null;
                                    // Maps the hop's position (1 to 25) and colour to a cell. A
                                    // position outside that range matches no branch and leaves
                                    // redt null, so that hop does nothing. If the destination
                                    // itself is out of range, no hop ever reaches the completion
                                    // code.
                                    if (finalOs == 1) {
                                        if (finalColour==0) {
                                            redt = B1;
                                        }
                                        else
                                        {
                                            redt=R1;
                                        }
                                    } else if (finalOs == 2) {
                                        if (finalColour==0) {
                                            redt = B2;
                                        }
                                        else
                                        {
                                            redt=R2;
                                        }
                                    } else if (finalOs == 3) {
                                        if (finalColour==0) {
                                            redt = B3;
                                        }
                                        else
                                        {
                                            redt=R3;
                                        }
                                    } else if (finalOs == 4) {
                                        if (finalColour==0) {
                                            redt = B4;
                                        }
                                        else
                                        {
                                            redt=R4;
                                        }
                                    } else if (finalOs == 5) {
                                        if (finalColour==0) {
                                            redt = B5;
                                        }
                                        else
                                        {
                                            redt=R5;
                                        }
                                    } else if (finalOs == 6) {
                                        if (finalColour==0) {
                                            redt = B6;
                                        }
                                        else
                                        {
                                            redt=R6;
                                        }
                                    } else if (finalOs == 7) {
                                        if (finalColour==0) {
                                            redt = B7;
                                        }
                                        else
                                        {
                                            redt=R7;
                                        }
                                    } else if (finalOs == 8) {
                                        if (finalColour==0) {
                                            redt = B8;
                                        }
                                        else
                                        {
                                            redt=R8;
                                        }
                                    } else if (finalOs == 9) {
                                        if (finalColour==0) {
                                            redt = B9;
                                        }
                                        else
                                        {
                                            redt=R9;
                                        }
                                    } else if (finalOs == 10) {
                                        if (finalColour==0) {
                                            redt = B10;
                                        }
                                        else
                                        {
                                            redt=R10;
                                        }
                                    } else if (finalOs == 11) {
                                        if (finalColour==0) {
                                            redt = B11;
                                        }
                                        else
                                        {
                                            redt=R11;
                                        }
                                    } else if (finalOs == 12) {
                                        if (finalColour==0) {
                                            redt = B12;
                                        }
                                        else
                                        {
                                            redt=R12;
                                        }
                                    } else if (finalOs == 13) {
                                        if (finalColour==0) {
                                            redt = B13;
                                        }
                                        else
                                        {
                                            redt=R13;
                                        }
                                    } else if (finalOs == 14) {
                                        if (finalColour==0) {
                                            redt = B14;
                                        }
                                        else
                                        {
                                            redt=R14;
                                        }
                                    } else if (finalOs == 15) {
                                        if (finalColour==0) {
                                            redt = B15;
                                        }
                                        else
                                        {
                                            redt=R15;
                                        }
                                    }
                                    else if (finalOs == 16) {
                                        if (finalColour==0) {
                                            redt = B16;
                                        }
                                        else
                                        {
                                            redt=R16;
                                        }
                                    }
                                    else if (finalOs == 17) {
                                        if (finalColour==0) {
                                            redt = B17;
                                        }
                                        else
                                        {
                                            redt=R17;
                                        }
                                    }
                                    else if (finalOs == 18) {
                                        if (finalColour==0) {
                                            redt = B18;
                                        }
                                        else
                                        {
                                            redt=R18;
                                        }
                                    }
                                    else if (finalOs == 19) {
                                        if (finalColour==0) {
                                            redt = B19;
                                        }
                                        else
                                        {
                                            redt=R19;
                                        }
                                    }
                                    else if (finalOs == 20) {
                                        if (finalColour==0) {
                                            redt = B20;
                                        }
                                        else
                                        {
                                            redt=R20;
                                        }
                                    }
                                    else if (finalOs == 21) {
                                        if (finalColour==0) {
                                            redt = B21;
                                        }
                                        else
                                        {
                                            redt=R21;
                                        }
                                    }
                                    else if (finalOs == 22) {
                                        if (finalColour==0) {
                                            redt = B22;
                                        }
                                        else
                                        {
                                            redt=R22;
                                        }
                                    }
                                    else if (finalOs == 23) {
                                        if (finalColour==0) {
                                            redt = B23;
                                        }
                                        else
                                        {
                                            redt=R23;
                                        }
                                    }
                                    else if (finalOs == 24) {
                                        if (finalColour==0) {
                                            redt = B24;
                                        }
                                        else
                                        {
                                            redt=R24;
                                        }
                                    }
                                    else if (finalOs == 25) {
                                        if (finalColour==0) {
                                            redt = B25;
                                        }
                                        else
                                        {
                                            redt=R25;
                                        }
                                    }
                                    // Skipping a null cell also skips the piece move, the reveal
                                    // and the completion check for this hop.
                                    if (redt != null) {
                                        LinearLayout finalLot = null;
                                        // The overlay is found only by matching redt against the B
                                        // cells. A red cell that is a separate object leaves
                                        // finalLot null, so red hops detach and restore nothing.
                                        if (redt == B1) {
                                            finalLot = layout1;
                                        } else if (redt == B2) {
                                            finalLot = layout2;
                                        } else if (redt == B3) {
                                            finalLot = layout3;
                                        } else if (redt == B4) {
                                            finalLot = layout4;
                                        } else if (redt == B5) {
                                            finalLot = layout5;
                                        } else if (redt == B6) {
                                            finalLot = layout6;
                                        } else if (redt == B7) {
                                            finalLot = layout7;
                                        } else if (redt == B8) {
                                            finalLot = layout8;
                                        } else if (redt == B9) {
                                            finalLot = layout9;
                                        } else if (redt == B10) {
                                            finalLot = layout10;
                                        }
                                        else if (redt == B11) {
                                            finalLot = layout11;
                                        }
                                        else if (redt == B12) {
                                            finalLot = layout12;
                                        }
                                        else if (redt == B13) {
                                            finalLot = layout13;
                                        }
                                        else if (redt == B14) {
                                            finalLot = layout14;
                                        }
                                        else if (redt == B15) {
                                            finalLot = layout15;
                                        }
                                        else if (redt == B16) {
                                            finalLot = layout16;
                                        }
                                        else if (redt == B17) {
                                            finalLot = layout17;
                                        }
                                        else if (redt == B18) {
                                            finalLot = layout18;
                                        }
                                        else if (redt == B19) {
                                            finalLot = layout19;
                                        }
                                        else if (redt == B20) {
                                            finalLot = layout20;
                                        }
                                        else if (redt == B21) {
                                            finalLot = layout21;
                                        }
                                        else if (redt == B22) {
                                            finalLot = layout22;
                                        }
                                        else if (redt == B23) {
                                            finalLot = layout23;
                                        }
                                        else if (redt == B24) {
                                            finalLot = layout24;
                                        }
                                        else if (redt == B25) {
                                            finalLot = layout25;
                                        }
                                        // The overlay is pulled out of the cell while the piece
                                        // and the reveal occupy it. The reference kept in finalLop
                                        // lets the animation-end callback put it back.
                                        if (finalLot != null) {
                                            if (finalLot.getParent() != null) {
                                                ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                                            }
                                        }
                                        final LinearLayout finalLop = finalLot;
                                        ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                        // The piece has just been detached from its previous cell,
                                        // because a View can have only one parent and addView on
                                        // an attached child throws IllegalStateException. New
                                        // params are needed because the old ones may carry edge
                                        // rules and margins from a previous final placement.
                                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                                        // -1 is RelativeLayout.TRUE. Every forward hop, including
                                        // the last one, centres the piece in the cell; edge
                                        // placement exists only on the backward path.
                                        params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                        passedbutton.setLayoutParams(params1);
                                        redt.addView(passedbutton);
                                        // Only the black path's B25 matches here; a red piece on
                                        // R25 stays visible. The hidden piece is still attached to
                                        // B25, so a later move can still find and detach it from
                                        // its parent.
                                        if (redt==B25) {
                                            // the last black cell hides the piece
                                            passedbutton.setVisibility(View.GONE);
                                        }
                                        // A full-size child added after the piece, so it draws on
                                        // top of it and of the cell. It carries the coloured flash
                                        // that the circular reveal expands, and it is removed
                                        // again when the animation ends.
                                        final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                        li.setLayoutParams(param);
                                        redt.addView(li);
                                        // Only the eight known pieces get a background. Any other
                                        // button leaves the flash view transparent, and the
                                        // animation then changes nothing visible.
                                        if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                        {
                                            li.setBackgroundResource(R.drawable.btn_bgback);
                                        }
                                        else
                                        {
                                            if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgred);
                                            }
                                        }

                                        final RelativeLayout finalRedt = redt;
                                        // addView requests a new layout, and the cell has no final
                                        // size until that pass runs. The listener fires on that
                                        // pass and removes itself, so each hop animates once. The
                                        // post then defers the reveal until the layout pass has
                                        // finished, so getWidth and getHeight are current.
                                        redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                            @Override
                                            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                view.removeOnLayoutChangeListener(this);
                                                finalRedt.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The reveal grows from the cell centre to a third
                                                        // of the cell's larger side. Example: a 120 by 90
                                                        // pixel cell gives centre (60, 45), finalRadius 120,
                                                        // and a reveal from 0 to 40 pixels over 100 ms.
                                                        int cx = finalRedt.getWidth() / 2;
                                                        int cy = finalRedt.getHeight() / 2;
                                                        int finalRadius = Math.max(finalRedt.getWidth(), finalRedt.getHeight());

                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 3);
                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        anim.setDuration(100);
                                                        anim.start();
                                                        anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                // The flash is discarded first, then the overlay is
                                                                // restored only if nothing has re-attached it
                                                                // already, since adding a view that has a parent
                                                                // throws IllegalStateException.
                                                                super.onAnimationEnd(animation);
                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop != null) {
                                                                    if (finalLop.getParent() == null) {
                                                                        finalRedt.addView(finalLop);
                                                                    }
                                                                }
                                                                // Only the hop whose position equals the destination
                                                                // completes the move. Earlier hops end without side
                                                                // effects, so allalignment() runs once per forward
                                                                // move and value becomes 2 only after the last
                                                                // animation ends, roughly 750 plus 100 ms in the
                                                                // example from 3 to 7.
                                                                if (finalOs == future) {
                                                                    allalignment();
                                                                    value=2;
                                                                    Log.e("kkkkkkkkk","ms1");
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }, 250 * step);
                            // Incremented after postDelayed, so the first forward hop is posted
                            // with no delay.
                            step = step + 1;
                        }
                    } else if (future < finalTag) {
                        // The backward delays differ from the forward ones: step starts at 1 and
                        // is incremented before use. Moving from 7 to 4 therefore hops into cells
                        // 6, 5 and 4 at 200, 300 and 400 ms.
                        Handler h = new Handler();
                        int step = 1;
                        // Counts down from one below the start to the destination inclusive, so
                        // every cell in between is visited in reverse order.
                        for (int os = finalTag - 1; os >= future; os--) {
                            int finalOs = os;
                            step++;
                            int finalColour = colour;
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout redt = null;
                                    // Same position and colour to cell mapping as the forward
                                    // path. Out-of-range positions leave redt null and the hop is
                                    // skipped.
                                    if (finalOs == 1) {
                                        if (finalColour==0) {
                                            redt = B1;
                                        }else
                                        {
                                            redt=R1;
                                        }
                                    } else if (finalOs == 2) {
                                        if (finalColour==0) {
                                            redt = B2;
                                        }else
                                        {
                                            redt=R2;
                                        }
                                    } else if (finalOs == 3) {
                                        if (finalColour==0) {
                                            redt = B3;
                                        }else
                                        {
                                            redt=R3;
                                        }
                                    } else if (finalOs == 4) {
                                        if (finalColour==0) {
                                            redt = B4;
                                        }else
                                        {
                                            redt=R4;
                                        }
                                    } else if (finalOs == 5) {
                                        if (finalColour==0) {

                                            redt = B5;
                                        }else
                                        {
                                            redt=R5;
                                        }
                                    } else if (finalOs == 6) {
                                        if (finalColour==0) {
                                            redt = B6;
                                        }else
                                        {
                                            redt=R6;
                                        }
                                    } else if (finalOs == 7) {
                                        if (finalColour==0) {
                                            redt = B7;
                                        }else
                                        {
                                            redt=R7;
                                        }
                                    } else if (finalOs == 8) {
                                        if (finalColour==0) {
                                            redt = B8;
                                        }else
                                        {
                                            redt=R8;
                                        }
                                    } else if (finalOs == 9) {
                                        if (finalColour==0) {
                                            redt = B9;
                                        }else
                                        {
                                            redt=R9;
                                        }
                                    } else if (finalOs == 10) {
                                        if (finalColour==0) {
                                            redt = B10;
                                        }else
                                        {
                                            redt=R10;
                                        }
                                    }
                                    else if (finalOs == 11) {
                                        if (finalColour==0) {
                                            redt = B11;
                                        }else
                                        {
                                            redt=R11;
                                        }
                                    }
                                    else if (finalOs == 12) {
                                        if (finalColour==0) {
                                            redt = B12;
                                        }else
                                        {
                                            redt=R12;
                                        }
                                    }
                                    else if (finalOs == 13) {
                                        if (finalColour==0) {
                                            redt = B13;
                                        }else
                                        {
                                            redt=R13;
                                        }
                                    }
                                    else if (finalOs == 14) {
                                        if (finalColour==0) {
                                            redt = B14;
                                        }else
                                        {
                                            redt=R14;
                                        }
                                    }
                                    else if (finalOs == 15) {
                                        if (finalColour==0) {
                                            redt = B15;
                                        }else
                                        {
                                            redt=R15;
                                        }
                                    }
                                    else if (finalOs == 16) {
                                        if (finalColour==0) {
                                            redt = B16;
                                        }else
                                        {
                                            redt=R16;
                                        }
                                    }
                                    else if (finalOs == 17) {
                                        if (finalColour==0) {
                                            redt = B17;
                                        }else
                                        {
                                            redt=R17;
                                        }
                                    }
                                    else if (finalOs == 18) {
                                        if (finalColour==0) {
                                            redt = B18;
                                        }else
                                        {
                                            redt=R18;
                                        }
                                    }
                                    else if (finalOs == 19) {
                                        if (finalColour==0) {
                                            redt = B19;
                                        }else
                                        {
                                            redt=R19;
                                        }
                                    }
                                    else if (finalOs == 20) {
                                        if (finalColour==0) {
                                            redt = B20;
                                        }else
                                        {
                                            redt=R20;
                                        }
                                    }
                                    else if (finalOs == 21) {
                                        if (finalColour==0) {
                                            redt = B21;
                                        }else
                                        {
                                            redt=R21;
                                        }
                                    }
                                    else if (finalOs == 22) {
                                        if (finalColour==0) {
                                            redt = B22;
                                        }else
                                        {
                                            redt=R22;
                                        }
                                    }
                                    else if (finalOs == 23) {
                                        if (finalColour==0) {
                                            redt = B23;
                                        }else
                                        {
                                            redt=R23;
                                        }
                                    }
                                    else if (finalOs == 24) {
                                        if (finalColour==0) {
                                            redt = B24;
                                        }else
                                        {
                                            redt=R24;
                                        }
                                    }
                                    else if (finalOs == 25) {
                                        if (finalColour==0) {
                                            redt = B25;
                                        }else
                                        {
                                            redt=R25;
                                        }
                                    }
                                    // Without a cell, the hop does nothing. If the destination
                                    // cell is missing, the backward move never reaches
                                    // allalignment() and value is never written.
                                    if (redt != null) {
                                        LinearLayout finalLot = null;

                                        // Same lookup as the forward path: only a B cell yields an
                                        // overlay, so red cells normally get none.
                                        if (redt == B1) {
                                            finalLot = layout1;
                                        } else if (redt == B2) {
                                            finalLot = layout2;
                                        } else if (redt == B3) {
                                            finalLot = layout3;
                                        } else if (redt == B4) {
                                            finalLot = layout4;
                                        } else if (redt == B5) {
                                            finalLot = layout5;
                                        } else if (redt == B6) {
                                            finalLot = layout6;
                                        } else if (redt == B7) {
                                            finalLot = layout7;
                                        } else if (redt == B8) {
                                            finalLot = layout8;
                                        } else if (redt == B9) {
                                            finalLot = layout9;
                                        } else if (redt == B10) {
                                            finalLot = layout10;
                                        }
                                        else if (redt == B11) {
                                            finalLot = layout11;
                                        }
                                        else if (redt == B12) {
                                            finalLot = layout12;
                                        }
                                        else if (redt == B13) {
                                            finalLot = layout13;
                                        }
                                        else if (redt == B14) {
                                            finalLot = layout14;
                                        }
                                        else if (redt == B15) {
                                            finalLot = layout15;
                                        }
                                        else if (redt == B16) {
                                            finalLot = layout16;
                                        }
                                        else if (redt == B17) {
                                            finalLot = layout17;
                                        }
                                        else if (redt == B18) {
                                            finalLot = layout18;
                                        }
                                        else if (redt == B19) {
                                            finalLot = layout19;
                                        }
                                        else if (redt == B20) {
                                            finalLot = layout20;
                                        }
                                        else if (redt == B21) {
                                            finalLot = layout21;
                                        }
                                        else if (redt == B22) {
                                            finalLot = layout22;
                                        }
                                        else if (redt == B23) {
                                            finalLot = layout23;
                                        }
                                        else if (redt == B24) {
                                            finalLot = layout24;
                                        }
                                        else if (redt == B25) {
                                            finalLot = layout25;
                                        }
                                        // The overlay is detached here on every backward hop. Each
                                        // branch below restores it in its animation-end callback
                                        // through the finalLot1 copy.
                                        if (finalLot != null) {
                                            if (finalLot.getParent() != null) {
                                                ((ViewGroup) finalLot.getParent()).removeView(finalLot);
                                            }
                                        }
                                        // On the destination cell the piece is placed against a
                                        // cell edge instead of centred, and this hop alone
                                        // finishes the move. Unlike the forward path, there is no
                                        // B25 check here, so the piece stays visible on every
                                        // cell.
                                        if (finalOs == future) {
                                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                            // Edge placement is chosen by piece index, not by
                                            // colour, so black1 and Red1 share the top position
                                            // and so on. A button that is not one of the eight
                                            // gets params with only a size and no rules, which
                                            // places it at the cell's top-left corner.
                                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                                            // Pieces 1 sit centred horizontally at the top, inset
                                            // from the top by blak1margin. The margin is the same
                                            // value for both colours.
                                            if (passedbutton == black1 ||passedbutton== Red1) {
                                                params1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                if (passedbutton == black1) {
                                                    params1.setMargins(0, blak1margin, 0, 0);
                                                }else if(passedbutton== Red1)
                                                {
                                                    params1.setMargins(0, blak1margin, 0, 0);
                                                }
                                            } else if (passedbutton == black2 ||passedbutton== Red2) {
                                                // Pieces 2 sit on the right edge, centred
                                                // vertically, inset from the right by blak1margin.
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                                params1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                if (passedbutton == black2) {
                                                    params1.setMargins( 0,0,blak1margin,0);
                                                }
                                                else if (passedbutton == Red2) {
                                                    params1.setMargins( 0,0,blak1margin,0);
                                                }
                                            } else if (passedbutton == black3 ||passedbutton== Red3) {
                                                // Pieces 3 sit on the left edge, centred vertically,
                                                // inset from the left by blak1margin.
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                                params1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                if (passedbutton == black3) {
                                                    params1.setMargins(blak1margin, 0, 0,0);
                                                }
                                                if (passedbutton == Red3) {
                                                    params1.setMargins(blak1margin, 0, 0,0);
                                                }
                                            }
                                            else if(passedbutton==black4 || passedbutton== Red4)
                                            {
                                                // Pieces 4 sit centred horizontally on the bottom
                                                // edge, inset from the bottom by blak1margin. Across
                                                // the four indices, the four pieces of one colour
                                                // land at different sides of the same cell.
                                                params1.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                                                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                                                if (passedbutton == black4) {
                                                    params1.setMargins(0,0,0,blak1margin);
                                                }
                                                if (passedbutton == Red4) {
                                                    params1.setMargins(0,0,0,blak1margin);
                                                }
                                            }
                                            // The piece was detached from its previous cell just
                                            // above, because addView requires a child with no
                                            // parent.
                                            passedbutton.setLayoutParams(params1);
                                            redt.addView(passedbutton);

                                            // The destination flash is created like the forward
                                            // one, but it grows to half the cell's larger side
                                            // over 200 ms. For a 120 by 90 pixel cell that is a 60
                                            // pixel radius.
                                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            li.setLayoutParams(param);
                                            redt.addView(li);
                                            if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgback);
                                            }
                                            else
                                            {
                                                if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                                {
                                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                                }
                                            }

                                            final RelativeLayout finalRedt1 = redt;
                                            final LinearLayout finalLot1 = finalLot;
                                            // Same one-shot listener and post pair as the forward
                                            // path, so the reveal starts only after the new child
                                            // has been laid out and the cell has a real size.
                                            redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                @Override
                                                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                    view.removeOnLayoutChangeListener(this);
                                                    finalRedt1.post(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            int cx = finalRedt1.getWidth() / 2;
                                                            int cy = finalRedt1.getHeight() / 2;
                                                            int finalRadius = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());

                                                            Animator anim =
                                                                    ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                            anim.setDuration(200);
                                                            anim.start();
                                                            anim.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);

                                                                    ((ViewGroup) li.getParent()).removeView(li);
                                                                    // After the flash is removed, the detached overlay
                                                                    // is added back without checking its parent. The
                                                                    // move then completes: allalignment() runs and value
                                                                    // becomes 2 for any thread polling getValue().
                                                                    if (finalLot1 != null) {
                                                                        finalRedt1.addView(finalLot1);
                                                                    }
                                                                    // Runs once, when the destination cell's animation
                                                                    // ends. Intermediate backward hops never reach this
                                                                    // callback.
                                                                    allalignment();
                                                                    value=2;
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);

                                            // Intermediate backward cells centre the piece,
                                            // matching the forward path, so only the destination
                                            // hop uses edge placement.
                                            params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                                            passedbutton.setLayoutParams(params1);
                                            redt.addView(passedbutton);

                                            // Intermediate flash, shorter than the destination
                                            // one: half the larger side over 50 ms. Each hop's
                                            // reveal therefore finishes well before the next hop
                                            // is posted, 100 ms later.
                                            final RelativeLayout li = new RelativeLayout(AstachammaOnline.this);
                                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            li.setLayoutParams(param);
                                            redt.addView(li);
                                            if(passedbutton ==black1 || passedbutton ==black2 || passedbutton ==black3 || passedbutton ==black4 )
                                            {
                                                li.setBackgroundResource(R.drawable.btn_bgback);
                                            }
                                            else
                                            {
                                                if(passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                                {
                                                    li.setBackgroundResource(R.drawable.btn_bgred);
                                                }
                                            }

                                            final RelativeLayout finalRedt1 = redt;
                                            final LinearLayout finalLot1 = finalLot;
                                            redt.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                                @Override
                                                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                                    view.removeOnLayoutChangeListener(this);
                                                    finalRedt1.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int cx = finalRedt1.getWidth() / 2;
                                                            int cy = finalRedt1.getHeight() / 2;
                                                            int finalRadius = Math.max(finalRedt1.getWidth(), finalRedt1.getHeight());

                                                            Animator anim =
                                                                    ViewAnimationUtils.createCircularReveal(li, cx, cy, 0, finalRadius / 2);
                                                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                            anim.setDuration(50);
                                                            anim.start();
                                                            anim.addListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);
                                                                    ((ViewGroup) li.getParent()).removeView(li);

                                                                    // The overlay is restored only when it has no
                                                                    // parent. Unlike the destination branch, this
                                                                    // callback does not call allalignment() or touch
                                                                    // value, so intermediate hops leave the move
                                                                    // incomplete.
                                                                    if (finalLot1 != null) {
                                                                        if (finalLot1.getParent() == null) {
                                                                            finalRedt1.addView(finalLot1);
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                }
                            }, 100 * step);
                        }
                    }
                }
            });
        }
    }
}
