/*
 * Shows a rider's next tournament match for one event and drives check-in, join, toss and game
 * start through a shared Firebase Realtime Database room. downloadFixtures fills the screen from
 * the server, copies match details into AstachammaStartMatch static fields that chat, result and
 * exit code read, starts countdowns around the match time, and attaches opponent-status and
 * walkOver listeners. Check-in writes scheduleRoom/<matchID> and chaukaStatus, isjoined1 then
 * gates bt_startmatch, and joinnew watches both join flags, runs the toss and opens the board. A
 * missed deadline posts a walkover through sendData, which clears the room, chat and status nodes.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.iwgang.countdownview.CountdownView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Adapter.ChatlistAdapter;
import com.brisavan.chaukabara.Adapter.FinishmatchAdapter;
import com.brisavan.chaukabara.Adapter.TornamentScheduleAdapter;
import com.brisavan.chaukabara.Adapter.TornamentmatchAdapter;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.Model.MatchModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.kofigyan.stateprogressbar.StateProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.crosp.libs.android.circletimeview.CircleTimeView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the click listener for its step buttons (continue, ready, start match) and the
 * callback target of the tile grid adapter through matchClick. Most state lives in fields, because
 * Volley callbacks, Firebase listeners and CountDownTimer callbacks all run later on the main
 * thread and must reach the same match IDs, views and flags that downloadFixtures set up.
 */
public class Tornamentnew extends AppCompatActivity implements View.OnClickListener, TornamentmatchAdapter.MatchClick, TornamentScheduleAdapter.MatchInteface {
    /**
     * Rows shown in the chat bottom sheet. checkchat only appends to this list and nothing here
     * clears it, so reopening the sheet in the same activity shows the messages already collected.
     */
    ArrayList<ChatModel> chatlist = new ArrayList<ChatModel>();
    /**
     * Message keys already turned into chatlist rows. The messages listener receives the whole
     * messages node on every change, so this list is what keeps an earlier message from being
     * added a second time.
     */
    ArrayList<String> chatlistdummy = new ArrayList<String>();
    Context context;
    TextView bt_continue, bt_ready, bt_startmatch, bt_submit, tv_timer, tv_player1name, tv_player2name, ll4_text, tv_appbar_name;
    LinearLayout ll_one, ll_two, ll_nodata, ll_four, ll_oppwonfinal, ll_iwonfinal, ll_oppwonsub, ll_iwonsub;
    /**
     * matchID comes from the first match in the server response, eventID from the launching
     * intent, and riderID from preferences; host or guest is decided by comparing riderID with
     * player1ID and player2ID.
     */
    String matchID, eventID, riderID;
    Animation animZoomIn;
    /**
     * Server chatFeature flag; only the value 1 makes the chat icon visible in the countdown
     * branches, and any other value, including a missing field (optInt gives 0), hides it.
     */
    int chatshow;
    /**
     * Set once the rider confirms check-in. When true, leaving the screen resets this rider's join
     * and ready flags in the room, and opponent status changes also update the start-match button.
     * Being static, it is shared by every instance of this activity, so the exit handlers set it
     * back to false.
     */
    public static boolean join = false;
    Toolbar toolbar;
    /**
     * The single live countdown for this screen. Each new countdown replaces the reference, and
     * both the check-in confirmation and isjoined1 call cancel on it, so a countdown must exist
     * before either runs.
     */
    CountDownTimer timer;
    StateProgressBar stateProgressBar;
    LinearLayout ll_edit;
    CardView fixture_layout, cardw, cardano;
    LinearLayout ll_fixtures;
    FinishmatchAdapter finishedAdapter;
    String[] descriptionData = {"Step 1", "Step 2", "Step 3", "Step 4", "Step 5"};
    /**
     * Static views from the waiting dialog, assigned in joinnew and used by setClockViewCallbacks
     * and the toss logic.
     */
    public static CircleTimeView circleTimeView;
    public static CountdownView mCvCountdownView;
    /**
     * active receives the opponent's chat-active flag read just before a message is sent; it
     * decides whether a chat notification is posted.
     */
    String p1names, p2names, p1pic, p2pic, tab = "myMatches", active = "", roundtype = "", uuid = "";
    DatabaseReference p1online, p2join, p1join, p1ready, p2ready, chat;
    DatabaseReference p2online, deleteplayer1, deleteplayer2;
    ImageView chatt;
    TextView allmatches, mymatches, upcm, rounds, matchtext;
    CircleImageView iv_player1, iv_player2;
    TextView tv_nodata, grace, testtoss;
    Button cancee, dostart, rem;
    DatabaseReference roleValue, redtotalcountonline, blacktotalcountonlne, redstrikeonline, blackStrikeonline, redgoalonline, blackgoalonline, redrollcountonline, blackrollcountonline, checkchanges, resultmessageonloine, Currentplayer, pawn1, pawn2, pawn3, pawn4, pawn5;
    DatabaseReference pawn6, pawn7, pawn8, pawnorder, starttimeonline, endtimeonline, durationonline, toastmessageonline, Autoroll, Autorollvalue, player1rollnumber, player2rollnumber, drawingmatch;
    DatabaseReference player2rolvaluesonline, player1rolevaluesonline, player1turn, player2turn;
    DatabaseReference player1image, player2image;
    DatabaseReference winteamss, player2ins, player2rid;
    DatabaseReference endGame, platerRef, platerRef2;
    TextView tv_matchdate;
    String type = "";
    String Toss;
    LinearLayout per1, per2;
    /**
     * Last chaukaStatus value seen for the opponent, kept as a string; it is "-1" until the first
     * update arrives. Check-in only sends a waiting notification when this is "-1" or "0", and
     * isjoined1 enables the start button only when it is "1".
     */
    public static String statusnow = "-1";
    RequestOptions requestOptions = new RequestOptions();
    LinearLayout waitingtextlayout;
    TextView anotherwait;
    Dialog anotherdialog;
    ChatlistAdapter adapterchat;
    RecyclerView recycletile;
    FirebaseDatabase database;
    DatabaseReference chatMessagesRef, opponentStatusRef, walkOverRef;
    /**
     * Each listener is stored with the reference it was added to, so the same pair can be detached
     * before re-attaching and again in onDestroy.
     */
    ValueEventListener chatMessagesListener, opponentStatusListener, walkOverListener;
    /**
     * One Volley queue shared by all instances of this activity, created lazily in
     * getSharedRequestQueue.
     */
    private static RequestQueue sharedRequestQueue;
    EditText et_search;
    LinearLayout mtcprogress;
    RecyclerView rv_leagues, rv_tiles;
    RelativeLayout rl_progress_center;
    ImageView choose_date;
    View dateview;
    String mtdate;
    /**
     * Grace period in minutes after the match time, from matchTimeoutTime; with 10, a match at
     * 18:00 stays joinable until 18:10.
     */
    int aftertime;
    String oppRiderId;
    String starttt;
    String player1ID, player2ID;
    LinearLayout ll_finishedmatch;
    LinearLayout serachlayout;
    SwipeRefreshLayout simpleSwipeRefreshLayout;
    RecyclerView recycle_finish;
    String departmentID;
    String name;
    String deviceinfo;
    /**
     * String flags ("true" or "false") rebuilt on every room change in joinnew; joining is player
     * 1's join state and joining1 is player 2's.
     */
    String joining = "false";
    String joining1 = "false";
    String send_riderID = "";
    /**
     * Counter that makes the toss run once: joinnew only starts the toss animation while this is 0
     * and increments it when it does.
     */
    int tosssing = 0;
    /**
     * Tick counter for the toss animation; its parity picks which player's panel is highlighted,
     * and it is reset to 0 when the animation ends.
     */
    int hjdj = 0;
    /**
     * Counter that makes the hand-off to the game board happen once, even though the room listener
     * keeps firing after startGame becomes "true".
     */
    int starting = 0;
    String uri = "com.git.carromking";
    /**
     * Minutes before the match time when check-in opens, from matchEnableTime; with 15, a match at
     * 18:00 enables bt_ready from 17:45.
     */
    int beforetime;
    List<MatchModel> roundlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views, reads the saved rider ID, wires the refresh, chat and step buttons, then
        // starts the first download. The eventID extra is read before downloadFixtures runs,
        // because its request parameters use that field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carrom_new);
        context = Tornamentnew.this;
        toolbar = findViewById(R.id.in_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Device description and the secure Android ID are gathered once here and later sent with
        // walkover results in sendData.
        deviceinfo ="Brand: " + Build.BRAND + " - Model: " + Build.MODEL + " - Version: " + Build.VERSION.SDK_INT;
        uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        tv_appbar_name = findViewById(R.id.tv_toolbar_name);
        database = FirebaseDatabase.getInstance();
        matchtext = findViewById(R.id.mcs);
        chatt = findViewById(R.id.chatt);
        grace = findViewById(R.id.grace_time_text);
        rounds = findViewById(R.id.rd);
        cardw = findViewById(R.id.cardee);
        cardano = findViewById(R.id.cardeeano);
        ll_nodata = findViewById(R.id.ll_nodata);
        tv_nodata = findViewById(R.id.tv_nodata);
        bt_continue = findViewById(R.id.bt_continue);
        bt_ready = findViewById(R.id.bt_ready);
        upcm = findViewById(R.id.uptext);
        bt_startmatch = findViewById(R.id.bt_startmatch);
        fixture_layout = findViewById(R.id.fixture_layout);
        ll_fixtures = findViewById(R.id.ll_fixtures);
        iv_player1 = findViewById(R.id.iv_player1);
        iv_player2 = findViewById(R.id.iv_player2);
        tv_player1name = findViewById(R.id.tv_player1name);
        tv_player2name = findViewById(R.id.tv_player2name);
        tv_matchdate = findViewById(R.id.tv_matchdate);
        // Every Glide load on this screen applies these options, so a failed image shows the
        // placeholder drawable.
        requestOptions.error(R.drawable.placeholder);
        ll_finishedmatch = findViewById(R.id.ll_finishedmatch);
        ll4_text = findViewById(R.id.ll4_text);
        mtcprogress = findViewById(R.id.mtcprs);
        ll_one = findViewById(R.id.ll_one);
        ll_two = findViewById(R.id.ll_two);
        ll_four = findViewById(R.id.ll_four);
        tv_timer = findViewById(R.id.tv_timer);
        rv_tiles = findViewById(R.id.rv_tiles);
        rv_leagues = findViewById(R.id.rv_leagues);
        rl_progress_center = findViewById(R.id.rl_progress_center);
        recycle_finish = findViewById(R.id.recycle_finish);
        recycle_finish.setLayoutManager(new LinearLayoutManager(context));
        riderID = PrefController.loadPreferences("riderID", "", context);
        animZoomIn = AnimationUtils.loadAnimation(context, R.anim.left_slide);
        animZoomIn.setDuration(500);
        stateProgressBar = findViewById(R.id.your_state_progress_bar_id);
        simpleSwipeRefreshLayout = findViewById(R.id.simpleSwipeRefreshLayout);
        simpleSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh first shows the countdown, ready and progress views that the Time Over
                // branch hides, then reloads; downloadFixtures may hide them again if the match
                // window has passed.
                upcm.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.VISIBLE);
                matchtext.setVisibility(View.VISIBLE);
                bt_ready.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.VISIBLE);
                mtcprogress.setVisibility(View.VISIBLE);
                stateProgressBar.setVisibility(View.VISIBLE);
                downloadFixtures();
            }
        });

        // Opens the chat sheet for AstachammaStartMatch.matchID. It depends on downloadFixtures
        // having filled the static match and team IDs; while the sheet is open this rider's
        // p1Active or p2Active flag under the chat node is "true", and it goes back to "false"
        // when the sheet is hidden or closed.
        chatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat/<matchID> holds p1Active, p2Active, a string chatCount and a messages child
                // keyed by that count.
                final DatabaseReference mainPlatRef = database.getReference("Chat" + "/" + AstachammaStartMatch.matchID);
                View view1 = LayoutInflater.from(Tornamentnew.this.context).inflate(R.layout.layout, null);
                final BottomSheetDialog dialogchat = new BottomSheetDialog(Tornamentnew.this.context, R.style.TransparentDialog);
                dialogchat.setCancelable(false);
                dialogchat.setContentView(view1);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(dialogchat.findViewById(com.brisavan.chaukabara.R.id.design_bottom_sheet));
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        // State 5 is BottomSheetBehavior.STATE_HIDDEN. Swiping the sheet away must
                        // clear the active flag just like the close button, otherwise the
                        // opponent's send path would keep treating this rider as present and skip
                        // the notification.
                        if (i == 5) {
                            if (AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                                mainPlatRef.child("p1Active").setValue("false");
                            } else if (AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                                mainPlatRef.child("p2Active").setValue("false");
                            }
                            dialogchat.cancel();
                        }

                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {

                    }
                });
                // The sheet opens fully expanded so the message list and the input box are both
                // visible.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                ImageView img1 = dialogchat.findViewById(R.id.img1);
                TextView tv_nodata = dialogchat.findViewById(R.id.tv_nodata);
                // Show the opponent's picture and name in the chat header
                if (!AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                    Glide.with(Tornamentnew.this.context).load(AstachammaStartMatch.p1imagepro).apply(Tornamentnew.this.requestOptions).into(img1);
                    tv_nodata.setText(AstachammaStartMatch.p1name);
                    Tornamentnew.this.checkchat(AstachammaStartMatch.matchID);
                } else if (!AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                    Glide.with(Tornamentnew.this.context).load(AstachammaStartMatch.p2imagepro).apply(Tornamentnew.this.requestOptions).into(img1);
                    tv_nodata.setText(AstachammaStartMatch.p2name);
                    Tornamentnew.this.checkchat(AstachammaStartMatch.matchID);
                }


                // Marking this rider active tells the opponent's send path that no push
                // notification is needed while the sheet is open.
                if (AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                    mainPlatRef.child("p1Active").setValue("true");
                } else if (AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                    mainPlatRef.child("p2Active").setValue("true");
                }

                Button close = dialogchat.findViewById(R.id.close);
                Button send = dialogchat.findViewById(R.id.send);
                EditText edit = dialogchat.findViewById(R.id.edit);
                recycletile = dialogchat.findViewById(R.id.recy);
                // A fresh adapter is bound to the shared chatlist each time the sheet opens;
                // checkchat uses adapterchat and recycletile to refresh and scroll when new
                // messages arrive.
                adapterchat = new ChatlistAdapter(context, chatlist);
                recycletile.setLayoutManager(new LinearLayoutManager(context));
                // Scrolls to the last collected message; with an empty list the position is -1.
                recycletile.scrollToPosition(chatlist.size() - 1);
                recycletile.setAdapter(adapterchat);
                adapterchat.notifyDataSetChanged();
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                            mainPlatRef.child("p1Active").setValue("false");
                        } else if (AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                            mainPlatRef.child("p2Active").setValue("false");
                        }
                        dialogchat.cancel();
                    }
                });
                // Sending is a three-step chain: read the opponent's active flag, increment
                // chatCount in a transaction, then write the message under the new count and
                // notify the opponent if they are not in the chat. Blank or whitespace-only input
                // does nothing.
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edit.getText().toString().trim().length() > 0) {

                            // A player checks the other side's flag: player 1 reads p2Active and
                            // player 2 reads p1Active. If the rider matches neither team ID the
                            // key stays empty.
                            String chekwhatactive = "";
                            if (AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                                chekwhatactive = "p2Active";
                            } else if (AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {

                                chekwhatactive = "p1Active";
                            }
                            DatabaseReference mainPlatRef = database.getReference("Chat" + "/" + AstachammaStartMatch.matchID);

                            // A single read, not a live listener, so the flag is sampled once per
                            // message.
                            mainPlatRef.child(chekwhatactive).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    String player1 = dataSnapshot.getValue(String.class);

                                    // A missing flag counts as "false", so an opponent who never
                                    // opened the chat still gets notified.
                                    if (player1 != null) {
                                        active = player1;
                                    } else {
                                        active = "false";
                                    }
                                    // chatCount is stored as a string and bumped inside a
                                    // transaction so two players sending at the same moment
                                    // receive different message slots. For example, "7" becomes
                                    // "8" and the text is written at messages/8; when the node is
                                    // absent the first message gets "1".
                                    mainPlatRef.child("chatCount").runTransaction(new Transaction.Handler() {
                                        @NonNull
                                        @Override
                                        public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                                            String count = currentData.getValue(String.class);
                                            currentData.setValue(String.valueOf(count != null ? Integer.parseInt(count) + 1 : 1));
                                            return Transaction.success(currentData);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                                            // If the transaction did not commit, nothing is
                                            // written and the input text is left in place.
                                            if (!committed) {
                                                return;
                                            }
                                            String player1 = dataSnapshot.getValue(String.class);

                                            if (player1 != null) {
                                                // The committed count becomes the child key of the
                                                // new message, stored as "<riderID>@<text>", which
                                                // is the format checkchat splits.
                                                int talkroll = Integer.parseInt(dataSnapshot.getValue(String.class));
                                                if (AstachammaStartMatch.team1ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                                                    DatabaseReference chat1 = mainPlatRef.child("messages").child(String.valueOf(talkroll));
                                                    chat1.setValue(AstachammaStartMatch.team1ID + "@" + edit.getText().toString());
                                                    // The notification goes out only when the opponent's
                                                    // flag was "false"; the sender is passed first and
                                                    // the opponent second.
                                                    if (active.equals("false")) {
                                                        waitoppano(AstachammaStartMatch.team1ID, AstachammaStartMatch.team2ID, "chat", AstachammaStartMatch.matchID, edit.getText().toString());
                                                    }
                                                } else if (AstachammaStartMatch.team2ID.equals((PrefController.loadPreferences("riderID", "acme", Tornamentnew.this.context)))) {
                                                    DatabaseReference chat1 = mainPlatRef.child("messages").child(String.valueOf(talkroll));
                                                    chat1.setValue(AstachammaStartMatch.team2ID + "@" + edit.getText().toString());
                                                    if (active.equals("false")) {
                                                        waitoppano(AstachammaStartMatch.team2ID, AstachammaStartMatch.team1ID, "chat", AstachammaStartMatch.matchID, edit.getText().toString());
                                                    }
                                                }
                                                edit.setText("");
                                            }
                                            edit.setText("");

                                        }
                                    });
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                }
                            });
                        }
                    }
                });
                dialogchat.show();
            }
        });

        // The launching intent supplies the toolbar title, the event ID used by downloadFixtures,
        // and a department ID.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        eventID = intent.getStringExtra("eventID");
        departmentID = intent.getStringExtra("departmentID");
        tv_appbar_name.setText(name);
        appInstalledOrNot(uri);
        bt_continue.setOnClickListener(this);
        bt_ready.setOnClickListener(this);

        bt_startmatch.setOnClickListener(this);
        downloadFixtures();
    }

    /**
     * Attaches the one live listener on Chat/<matchID>/messages, first removing any earlier
     * listener so repeated sheet openings do not stack listeners. Each callback walks every
     * message and appends only unseen keys.
     */
    public void checkchat(String matchID) {

        DatabaseReference ref = database.getReference("Chat" + "/" + matchID);
        if (chatMessagesListener != null) {
            chatMessagesRef.removeEventListener(chatMessagesListener);
        }
        chatMessagesRef = ref.child("messages");
        chatMessagesListener = chatMessagesRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Firebase returns children in key order, and keys that look like integers
                        // sort numerically, so message 10 follows message 9 rather than message 1.
                        for (DataSnapshot shot : dataSnapshot.getChildren()) {
                            ChatModel chatModel = new ChatModel();

                            // The key (the chat counter) is kept as the rider field of the row and
                            // is also the duplicate check; the value is the raw "<riderID>@<text>"
                            // string.
                            String getloopname = shot.getKey().toString();
                            String getloopname1 = shot.getValue().toString();
                            if (getloopname1 != null && !getloopname1.isEmpty()) {

                                chatModel.setRider(getloopname);
                                // Messages are stored as "<riderID>@<text>"
                                String[] parts = getloopname1.split("@", 2);
                                // The split limit of 2 keeps any further "@" in the text, so
                                // "r7@hi@there" gives sender "r7" and text "hi@there"; values
                                // without "@" are skipped.
                                if (parts.length > 1) {
                                    String sfd = parts[0];

                                    chatModel.setName(parts[1]);
                                    chatModel.setStatus(parts[0]);

                                    // The avatar is picked by matching the sender ID with either
                                    // team ID; a sender matching neither gets no image.
                                    if (sfd.equals(AstachammaStartMatch.team1ID)) {
                                        chatModel.setImage(AstachammaStartMatch.p1imagepro);
                                    } else if (sfd.equals(AstachammaStartMatch.team2ID)) {
                                        chatModel.setImage(AstachammaStartMatch.p2imagepro);
                                    }

                                    if (!chatlistdummy.contains(getloopname)) {
                                        chatlistdummy.add(getloopname);

                                        chatlist.add(chatModel);
                                    }
                                    // adapterchat stays null until the sheet is opened at least
                                    // once, but messages are still collected into chatlist so they
                                    // appear when it opens.
                                    if (adapterchat != null) {
                                        adapterchat.notifyDataSetChanged();
                                        recycletile.scrollToPosition(recycletile.getAdapter().getItemCount() - 1);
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
     * Posts a chat notification to the server. The map puts the fourth argument under "matchID"
     * and the third under "type"; the send path passes "chat" third and the match ID fourth.
     * Responses are only logged, errors are ignored, and without a connection nothing is sent and
     * nothing is shown.
     */
    public void waitoppano(String riderID1, String oppid, String mantch, String typeofchat, String kl) {
        if (Utils.isNetConnected(context)) {
            RequestQueue queue = getSharedRequestQueue();

            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/portal/webservice/ashtachamma/chukabaraAppNotification.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("noti", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("matchID", typeofchat);
                    params.put("riderID", riderID1);
                    params.put("oppriderID", oppid);
                    params.put("message", kl);
                    params.put("type", mantch);
                    Log.e("mmkl", params.toString());
                    return params;

                }
            };
            queue.add(request);

            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Caching is turned off so the post is not served from Volley's cache.
            request.setShouldCache(false);
        }
    }

    /**
     * Fetches the rider's matches for eventID and rebuilds the whole screen from one response: the
     * next-match card with its countdown, the finished-match list and the tile grid. Any exception
     * while reading the JSON lands in the catch, which shows "no matches found"; a network error
     * or no connection shows an error message instead.
     */
    private void downloadFixtures() {
        if (Utils.isNetConnected(this)) {
            rl_progress_center.setVisibility(View.VISIBLE);
            RequestQueue requestQueue = getSharedRequestQueue();
            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/portal/webservice/ashtachamma/myMatches.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String resp) {
                    rl_progress_center.setVisibility(View.GONE);
                    try {
                        Log.e("Response_Schedule", "" + resp);
                        JSONObject jsonResponse = new JSONObject(resp);
                        String succ = jsonResponse.getString("success");
                        // optInt returns 0 when a field is missing, so a missing enable time means
                        // check-in opens at the match time itself and a missing timeout means the
                        // grace period ends at the match time.
                        beforetime = jsonResponse.optInt("matchEnableTime");
                        aftertime = jsonResponse.optInt("matchTimeoutTime");
                        chatshow = jsonResponse.optInt("chatFeature");
                        if (succ.equalsIgnoreCase("true")) {
                            JSONObject myobject = jsonResponse.getJSONObject("myMatches");
                            // optJSONArray returns null if "matches" is absent; the length call
                            // then throws and the catch shows the no-matches state.
                            JSONArray jarray = myobject.optJSONArray("matches");
                            ArrayList<String> al = new ArrayList<>();
                            if (jarray.length() > 0) {
                                // The loop runs only for index 0, so only the first match in the
                                // list is shown and wired up.
                                for (int k = 0; k < 1; k++) {

                                    JSONObject object = jarray.getJSONObject(k);
                                    matchID = object.getString("matchID");
                                    oppRiderId = object.getString("player2ID");
                                    p1pic = object.getString("p1ProfilePic");
                                    p2pic = object.getString("p2ProfilePic");
                                    Toss = object.getString("toss");
                                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(object.getString("p1ProfilePic")).into(iv_player1);
                                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(object.getString("p2ProfilePic")).into(iv_player2);
                                    player1ID = object.getString("player1ID");
                                    player2ID = object.getString("player2ID");
                                    p2names = object.getString("player2Name");
                                    tv_player2name.setText(p2names);
                                    p1names = object.getString("player1Name");
                                    tv_player1name.setText(p1names);

                                    // These static fields are the shared match context: the chat
                                    // sheet, checkchat, sendData, joinnew, waitopp and both exit
                                    // handlers read them rather than the instance fields.
                                    AstachammaStartMatch.team1ID = player1ID;
                                    AstachammaStartMatch.team2ID = player2ID;
                                    AstachammaStartMatch.matchID = matchID;
                                    AstachammaStartMatch.eventids = eventID;
                                    AstachammaStartMatch.team1ID = player1ID;
                                    AstachammaStartMatch.team2ID = player2ID;
                                    AstachammaStartMatch.p1name = p1names;
                                    AstachammaStartMatch.p2name = p2names;
                                    AstachammaStartMatch.p1imagepro = p1pic;
                                    AstachammaStartMatch.p2imagepro = p2pic;

                                    // Whichever side matches the stored rider ID is relabelled
                                    // "You"; the other keeps the server name.
                                    if (object.getString("player1ID").equals(PrefController.loadPreferences("riderID", "", context))) {
                                        tv_player1name.setText("You");
                                    } else if (object.getString("player2ID").equals(PrefController.loadPreferences("riderID", "", context))) {
                                        tv_player2name.setText("You");
                                    }
                                    // Both listeners read the static match and team IDs just
                                    // assigned, so they must be attached after the copy.
                                    // addRoomsEventlistenerano also sets send_riderID to the
                                    // opponent's ID, which addRoomsEventlistener then logs.
                                    addRoomsEventlistenerano();
                                    addRoomsEventlistener();

                                    mtdate = object.getString("matchDate");
                                    rounds.setText(object.getString("type"));
                                    // The match time is shown as a 12-hour time over a
                                    // day-and-month line; a server value of "... 18:30:00"
                                    // displays "06:30 PM" above the day and short month.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat dff = new SimpleDateFormat("dd MMM");
                                    try {
                                        Date d = sdf.parse(mtdate);
                                        String formattedTime = new SimpleDateFormat("hh:mm a").format(d);
                                        String formattedDate = dff.format(d);
                                        tv_matchdate.setText(formattedTime + "\n" + formattedDate);
                                    } catch (ParseException ex) {
                                        ex.printStackTrace();
                                    }
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");
                                    // The ready button starts hidden; a countdown tick decides
                                    // whether it is shown enabled or greyed out.
                                    bt_ready.setVisibility(View.GONE);
                                    // changedate is the end of the grace period (match time plus
                                    // aftertime) and changedate2 is when check-in opens (match
                                    // time minus beforetime). If either helper returns null the
                                    // parse below throws, and the outer catch shows the no-matches
                                    // state.
                                    String changedate = getTimeAfter10minutes(mtdate, (Integer.parseInt(String.valueOf(aftertime))));
                                    String changedate2 = getTimeBefore10minutes(mtdate, (Integer.parseInt(String.valueOf(beforetime))));

                                    try {
                                        Date date1 = null;
                                        Date date2 = null;
                                        date1 = simpleDateFormat.parse(changedate);
                                        date2 = simpleDateFormat.parse(changedate2);
                                        Date dstart = simpleDateFormat.parse(mtdate);
                                        Date date = new Date();
                                        // difference is milliseconds until the match starts and
                                        // diff is milliseconds until the grace period ends, both
                                        // measured from the device's current time.
                                        long difference = dstart.getTime() - date.getTime();
                                        long diff = date1.getTime() - date.getTime();
                                        long daysBetween = (difference / (1000 * 60 * 60 * 24));
                                        final Date befevent_dateC2 = date2;
                                        final Date afterdateC = date1;
                                        // Any previous countdown is cancelled so a pull-to-refresh
                                        // does not leave two timers writing to tv_timer.
                                        if (timer != null) {

                                            timer.cancel();
                                        }
                                        // Grace period over, grace period running, or match not started yet
                                        if (String.valueOf(diff).contains("-")) {
                                            // With a match at 18:00 and aftertime 10, any time
                                            // after 18:10 lands here: the card shows Time Over and
                                            // loses its ready, chat and progress views.
                                            tv_timer.setText("Time Over");
                                            matchtext.setVisibility(View.INVISIBLE);
                                            bt_ready.setVisibility(View.GONE);
                                            ll_two.setVisibility(View.GONE);
                                            mtcprogress.setVisibility(View.GONE);
                                            stateProgressBar.setVisibility(View.GONE);
                                            chatt.setVisibility(View.GONE);
                                            upcm.setVisibility(View.INVISIBLE);
                                        } else if (String.valueOf(difference).contains("-")) {
                                            // Between 18:00 and 18:10 in the same example,
                                            // difference is negative but diff is not, so this
                                            // branch counts down the remaining grace time and
                                            // keeps the ready button enabled.
                                            grace.setVisibility(View.VISIBLE);
                                            if (chatshow == 1) {
                                                chatt.setVisibility(View.VISIBLE);
                                            } else {
                                                chatt.setVisibility(View.GONE);
                                            }
                                            grace.setText("+You get a grace time of " + aftertime + " minutes");
                                            // The grace countdown runs for diff milliseconds with
                                            // one-second ticks; every tick re-enables bt_ready and
                                            // reapplies the chat icon rule.
                                            timer = new CountDownTimer(diff, 1000) {

                                                public void onTick(long millisUntilFinished) {

                                                    long seconds = millisUntilFinished / 1000;
                                                    long minutes = seconds / 60;
                                                    long hours = minutes / 60;
                                                    long days = hours / 24;
                                                    if (days > 0) {
                                                        // A value of 90,061,000 ms gives 90,061 seconds,
                                                        // 1,501 minutes, 25 hours and 1 day, shown as "1day
                                                        // : 1 hour : 1 mins : 1 sec".
                                                        tv_timer.setText(days + "day : " + hours % 24 + " hour : " + minutes % 60 + " mins : " + seconds % 60 + " sec");
                                                    } else {
                                                        // Under a day, this countdown shows minutes modulo
                                                        // 60 and seconds only.
                                                        tv_timer.setText(minutes % 60 + " mins : " + seconds % 60 + " sec");

                                                    }
                                                    Date currentT = new Date();

                                                    bt_ready.setVisibility(View.VISIBLE);
                                                    bt_ready.setEnabled(true);

                                                    if (chatshow == 1) {
                                                        chatt.setVisibility(View.VISIBLE);
                                                    } else {
                                                        chatt.setVisibility(View.GONE);
                                                    }
                                                    bt_ready.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                                    bt_ready.setTextColor(getResources().getColor(R.color.white));

                                                }

                                                // When the grace time ends the card switches to the
                                                // same Time Over state as the first branch.
                                                public void onFinish() {

                                                    tv_timer.setText("Time Over");
                                                    matchtext.setVisibility(View.INVISIBLE);
                                                    bt_ready.setVisibility(View.GONE);
                                                    ll_two.setVisibility(View.GONE);
                                                    mtcprogress.setVisibility(View.GONE);
                                                    stateProgressBar.setVisibility(View.GONE);
                                                    chatt.setVisibility(View.GONE);
                                                    upcm.setVisibility(View.INVISIBLE);
                                                }
                                            }.start();
                                        } else {

                                            // Before the match time: count down to the start, and
                                            // on every tick decide whether check-in is already
                                            // open.
                                            timer = new CountDownTimer(difference, 1000) {

                                                public void onTick(long millisUntilFinished) {

                                                    long seconds = millisUntilFinished / 1000;
                                                    long minutes = seconds / 60;
                                                    long hours = minutes / 60;
                                                    long days = hours / 24;
                                                    if (days > 0) {
                                                        tv_timer.setText(days + "day : " + hours % 24 + " hour : " + minutes % 60 + " mins : " + seconds % 60 + " sec");
                                                    } else if (hours > 0) {
                                                        // Under a day but over an hour, for example
                                                        // 5,400,000 ms shows "1 hour : 30 mins : 0 sec".
                                                        tv_timer.setText(hours % 24 + " hour : " + minutes % 60 + " mins : " + seconds % 60 + " sec");
                                                    } else {
                                                        tv_timer.setText(minutes % 60 + " mins : " + seconds % 60 + " sec");

                                                    }
                                                    Date currentTime = new Date();

                                                    // From the enable time onward (match time minus
                                                    // beforetime) the button is enabled and the chat
                                                    // rule applies; before it the button is visible but
                                                    // grey and disabled, and chat is hidden. With a
                                                    // match at 18:00 and beforetime 15, check-in opens
                                                    // at 17:45.
                                                    if (currentTime.equals(befevent_dateC2)) {
                                                        bt_ready.setVisibility(View.VISIBLE);
                                                        if (chatshow == 1) {
                                                            chatt.setVisibility(View.VISIBLE);
                                                        } else {
                                                            chatt.setVisibility(View.GONE);
                                                        }
                                                        bt_ready.setEnabled(true);
                                                        bt_ready.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                                        bt_ready.setTextColor(getResources().getColor(R.color.white));
                                                    } else {
                                                        if (currentTime.after(befevent_dateC2)) {
                                                            bt_ready.setVisibility(View.VISIBLE);
                                                            bt_ready.setEnabled(true);
                                                            if (chatshow == 1) {
                                                                chatt.setVisibility(View.VISIBLE);
                                                            } else {
                                                                chatt.setVisibility(View.GONE);
                                                            }
                                                            bt_ready.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                                            bt_ready.setTextColor(getResources().getColor(R.color.white));

                                                        } else {
                                                            bt_ready.setVisibility(View.VISIBLE);
                                                            chatt.setVisibility(View.GONE);
                                                            bt_ready.setEnabled(false);
                                                            bt_ready.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                                                            bt_ready.setTextColor(getResources().getColor(R.color.devider));
                                                        }
                                                    }

                                                }

                                                // At the match time this countdown hands over to a
                                                // grace countdown that ends at afterdateC, and the
                                                // timer field is replaced so later cancel calls
                                                // reach the new one.
                                                public void onFinish() {

                                                    grace.setVisibility(View.VISIBLE);
                                                    if (chatshow == 1) {
                                                        chatt.setVisibility(View.VISIBLE);
                                                    } else {
                                                        chatt.setVisibility(View.GONE);
                                                    }
                                                    grace.setText("+You get a grace time of " + aftertime + " minutes");
                                                    try {
                                                        simpleDateFormat.parse(mtdate);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                    Date c = new Date();
                                                    // The grace length is measured again from now;
                                                    // finishing at 18:00 with aftertime 10 gives about
                                                    // 600,000 ms.
                                                    long change = afterdateC.getTime() - c.getTime();
                                                    timer = new CountDownTimer(change, 1000) {

                                                        public void onTick(long millisUntilFinished) {

                                                            long seconds = millisUntilFinished / 1000;
                                                            long minutes = seconds / 60;
                                                            long hours = minutes / 60;
                                                            long days = hours / 24;
                                                            if (days > 0) {
                                                                tv_timer.setText(days + "day : " + hours % 24 + " hour : " + minutes % 60 + " mins : " + seconds % 60 + " sec");
                                                            } else {
                                                                tv_timer.setText(minutes % 60 + " mins : " + seconds % 60 + " sec");

                                                            }
                                                        }

                                                        // When the grace time ends, the card moves to the
                                                        // Time Over state and chat is hidden.
                                                        public void onFinish() {
                                                            chatt.setVisibility(View.GONE);

                                                            tv_timer.setText("Time Over");
                                                            matchtext.setVisibility(View.INVISIBLE);
                                                            bt_ready.setVisibility(View.GONE);
                                                            ll_two.setVisibility(View.GONE);
                                                            mtcprogress.setVisibility(View.GONE);
                                                            stateProgressBar.setVisibility(View.GONE);
                                                            upcm.setVisibility(View.INVISIBLE);
                                                        }
                                                    }.start();
                                                }
                                            }.start();
                                        }


                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With no upcoming match the fixture card and continue button are
                                // hidden, but finished matches and tiles below are still
                                // processed.
                                fixture_layout.setVisibility(View.GONE);
                                bt_continue.setVisibility(View.GONE);

                            }
                            // getInt throws if previousMatchesCount is missing, which sends the
                            // whole response to the catch. When the count is 0 the finished
                            // section's visibility is left as it was.
                            if (jsonResponse.getInt("previousMatchesCount") > 0) {
                                ll_finishedmatch.setVisibility(View.VISIBLE);
                                JSONObject finishobject = jsonResponse.getJSONObject("previousMatches");
                                JSONArray finished_array = finishobject.getJSONArray("matches");
                                if (finished_array.length() > 0) {
                                    // Each finished match becomes a CarromModel with trimmed
                                    // names, type, pictures, result and date for
                                    // FinishmatchAdapter.
                                    List<CarromModel> list_fixture = new ArrayList<>();
                                    ll_finishedmatch.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < finished_array.length(); i++) {

                                        JSONObject completed = finished_array.getJSONObject(i);
                                        CarromModel carromModel = new CarromModel();
                                        carromModel.setTeamAName(completed.getString("player1Name").trim());
                                        carromModel.setTeamBName(completed.getString("player2Name").trim());
                                        carromModel.setMatch_type(completed.getString("type").trim());
                                        carromModel.setP1profile(completed.getString("p1ProfilePic").trim());
                                        carromModel.setP2profile(completed.getString("p2ProfilePic").trim());
                                        carromModel.setResult(completed.getString("result").trim());
                                        carromModel.setMatchDate(completed.getString("matchDate").trim());
                                        list_fixture.add(carromModel);

                                    }
                                    finishedAdapter = new FinishmatchAdapter(context, list_fixture);
                                    recycle_finish.setAdapter(finishedAdapter);
                                    finishedAdapter.notifyDataSetChanged();

                                } else {
                                    ll_finishedmatch.setVisibility(View.GONE);
                                }
                            }
                            // Tiles are only built when tilesStatus is the string "true" and the
                            // list is not empty; otherwise the grid keeps whatever adapter it had.
                            String tilestatus = jsonResponse.getString("tilesStatus");
                            if (tilestatus.equals("true")) {
                                JSONArray listoftilesarray = jsonResponse.optJSONArray("listofTiles");
                                List<CarromModel> list_fixture = new ArrayList<>();
                                if (listoftilesarray.length() > 0) {
                                    for (int i = 0; i < listoftilesarray.length(); i++) {
                                        JSONObject objreslist = listoftilesarray.getJSONObject(i);
                                        CarromModel carromModel = new CarromModel();
                                        carromModel.setTilename(objreslist.getString("name").trim());
                                        carromModel.setTileimage(objreslist.getString("imageUrl").trim());
                                        carromModel.setCategory(objreslist.getString("category").trim());
                                        carromModel.setDepartment(objreslist.getString("departmentID").trim());
                                        carromModel.setWeburl(objreslist.getString("webUrl").trim());
                                        carromModel.setEvent(objreslist.getString("eventID").trim());
                                        list_fixture.add(carromModel);
                                    }
                                    TornamentScheduleAdapter matchAdapter = new TornamentScheduleAdapter(context, list_fixture, Tornamentnew.this);
                                    rv_tiles.setAdapter(matchAdapter);
                                    // A three-column grid; the adapter reports taps back to this
                                    // activity's matchClick.
                                    rv_tiles.setLayoutManager(new GridLayoutManager(context, 3));
                                    matchAdapter.notifyDataSetChanged();

                                }
                            }
                        } else {
                            // When success is not "true", the server message replaces the match
                            // card and the step views are hidden; tiles are still shown.
                            String msg = jsonResponse.getString("message");
                            ll_nodata.setVisibility(View.GONE);
                            cardano.setVisibility(View.VISIBLE);
                            tv_nodata.setText(msg);
                            mtcprogress.setVisibility(View.INVISIBLE);
                            ll_two.setVisibility(View.INVISIBLE);
                            cardw.setVisibility(View.INVISIBLE);
                            JSONArray listoftilesarray = jsonResponse.optJSONArray("listofTiles");
                            fixture_layout.setVisibility(View.GONE);
                            bt_continue.setVisibility(View.GONE);
                            List<CarromModel> list_fixture = new ArrayList<>();
                            // An empty tile list still gets an adapter below, so the grid is
                            // cleared instead of showing old tiles.
                            if (listoftilesarray.length() > 0) {
                                for (int i = 0; i < listoftilesarray.length(); i++) {
                                    JSONObject objreslist = listoftilesarray.getJSONObject(i);
                                    CarromModel carromModel = new CarromModel();
                                    carromModel.setTilename(objreslist.getString("name").trim());
                                    carromModel.setTileimage(objreslist.getString("imageUrl").trim());
                                    carromModel.setCategory(objreslist.getString("category").trim());
                                    carromModel.setDepartment(objreslist.getString("departmentID").trim());
                                    carromModel.setWeburl(objreslist.getString("webUrl").trim());
                                    carromModel.setEvent(objreslist.getString("eventID").trim());
                                    list_fixture.add(carromModel);
                                }
                            }
                            TornamentScheduleAdapter matchAdapter = new TornamentScheduleAdapter(context, list_fixture, Tornamentnew.this);
                            rv_tiles.setAdapter(matchAdapter);
                            rv_tiles.setLayoutManager(new GridLayoutManager(context, 3));
                            matchAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parsing failures, including missing required keys, end here.
                        ll_nodata.setVisibility(View.VISIBLE);
                        tv_nodata.setText("no matches found");
                        simpleSwipeRefreshLayout.setRefreshing(false);
                    }
                    // The spinner and refresh indicator are stopped after both success and parse
                    // failure.
                    rl_progress_center.setVisibility(View.GONE);
                    simpleSwipeRefreshLayout.setRefreshing(false);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());
                    rl_progress_center.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText(R.string.error_message);
                    simpleSwipeRefreshLayout.setRefreshing(false);
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", eventID);
                    params.put("riderID", PrefController.loadPreferences("riderID", "", context));
                    Log.e("Params", params.toString());
                    return params;
                }

            };
            requestQueue.add(request);

            request.setRetryPolicy(new DefaultRetryPolicy(0,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
        } else {
            // With no connection nothing is requested; the dialog from Utils is shown and the list
            // area shows the internet message.
            Utils.showDialog(this);
            rl_progress_center.setVisibility(View.GONE);
            simpleSwipeRefreshLayout.setRefreshing(false);
            ll_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText(R.string.internet);
        }
    }

    /**
     * The toolbar up arrow uses the same exit steps as the back key: mark this rider's
     * chaukaStatus as "0", and if they had checked in, reset their join and ready flags in the
     * room to "false" before finishing. Any rider who is not team 1 takes the player-2 path.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (AstachammaStartMatch.team1ID.equals(PrefController.loadPreferences("riderID", "", context))) {
            check1();
            if (join == true) {
                p1join = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player1Join");
                p1join.setValue("false");
                p1ready = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player1Ready");
                p1ready.setValue("false");
            }

        } else {
            check1();

            if (join == true) {
                p2join = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player2Join");
                p2join.setValue("false");
                p2ready = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player2Ready");
                p2ready.setValue("false");
            }

        }
        // join is static, so it is cleared before finishing or a later instance would start out as
        // already checked in.
        join = false;
        finish();
        return true;
    }

    /**
     * Sets chaukaStatus/<rider>/status to "0" for the ID held in SplashScreen.rideridds, but only
     * when that node already exists, so leaving without checking in never creates a status node.
     */
    public void check1() {
        p2online = database.getReference("chaukaStatus" + "/");
        p2online.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Map<String, Object> child = (Map<String, Object>) dataSnapshot.getValue();
                if (child != null) {
                    platerRef = database.getReference("chaukaStatus" + "/" + SplashScreen.rideridds);
                    platerRef.child("status").setValue("0");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * The same exit steps as onSupportNavigateUp; the activity finishes directly rather than
     * through the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (AstachammaStartMatch.team1ID.equals(PrefController.loadPreferences("riderID", "", context))) {
            check1();

            if (join == true) {
                p1join = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player1Join");
                p1join.setValue("false");
                p1ready = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player1Ready");
                p1ready.setValue("false");
            }
        } else {
            check1();
            if (join == true) {
                p2join = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player2Join");
                p2join.setValue("false");
                p2ready = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/player2Ready");
                p2ready.setValue("false");
            }

        }
        join = false;
        finish();
    }


    /**
     * Returns the match time moved back by beforetime minutes, in the same "yyyy-MM-dd HH:mm:ss"
     * form. Parsing and formatting share the Asia/Calcutta zone, so the result is the input
     * wall-clock time minus the minutes: "... 18:00:00" with 15 gives "... 17:45:00", crossing
     * midnight when needed. A string that does not parse gives null.
     */
    public static String getTimeBefore10minutes(String _time, int beforetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
            simpleDateFormat.setTimeZone(tz);
            Calendar cal = new GregorianCalendar(tz);
            Date currentDate = simpleDateFormat.parse(_time);
            cal.setTime(currentDate);
            cal.add(Calendar.MINUTE, -beforetime);
            cal.getTime();
            java.text.DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            outputFormat.setTimeZone(tz);
            String newTime = outputFormat.format(cal.getTime());
            return newTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the match time moved forward by aftertime minutes, with the same zone handling as
     * getTimeBefore10minutes despite the name: "... 18:00:00" with 10 gives "... 18:10:00", and
     * "... 23:55:00" with 10 rolls over to the next day at 00:05:00. An unparseable input returns
     * null.
     */
    public static String getTimeAfter10minutes(String _time, int aftertime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
            simpleDateFormat.setTimeZone(tz);
            Calendar cal = new GregorianCalendar(tz);
            Date currentDate = simpleDateFormat.parse(_time);
            cal.setTime(currentDate);
            cal.add(Calendar.MINUTE, aftertime);
            cal.getTime();
            java.text.DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            outputFormat.setTimeZone(tz);
            String newTime = outputFormat.format(cal.getTime());
            return newTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Drives the on-screen steps: continue moves to step two, ready asks for confirmation and
     * checks in, and start match sets this rider's join flag and starts joinnew.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_continue:
                ll_two.startAnimation(animZoomIn);
                stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                cardw.setVisibility(View.VISIBLE);
                break;
            // Check-in requires the countdown from downloadFixtures to exist, because confirming
            // cancels it and then starts a silent walkover timer that runs until the grace period
            // ends.
            case R.id.bt_ready:
                final AlertDialog.Builder builder = new AlertDialog.Builder(Tornamentnew.this);
                builder.setMessage("Are you sure, you want to Check-in? ");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        matchtext.setText("Yet to start");
                        tv_timer.setVisibility(View.INVISIBLE);
                        grace.setVisibility(View.GONE);
                        // From here on, exit handlers reset this rider's room flags and opponent
                        // status changes update the start button.
                        join = true;
                        dialog.dismiss();
                        timer.cancel();

                        String changedate = getTimeAfter10minutes(mtdate, (Integer.parseInt(String.valueOf(aftertime))));
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Date date1 = null;
                        try {
                            date1 = simpleDateFormat.parse(changedate);
                            Date c = new Date();
                            long change = date1.getTime() - c.getTime();
                            // This timer shows nothing; it only matters if it finishes, which
                            // happens when the grace period ends before isjoined1 sees both
                            // players ready and cancels it.
                            timer = new CountDownTimer(change, 1000) {

                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    if (riderID.equals(player1ID)) {
                                        // walkOver holds the ID of the player who loses by
                                        // walkover, here the opponent; addRoomsEventlistener shows
                                        // the loss dialog to the rider whose ID matches, and this
                                        // rider's result is posted with them as winner.
                                        database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/walkOver/").setValue(AstachammaStartMatch.team2ID);
                                        String youwalkoverP1_P2 = AstachammaStartMatch.p1name + " won through Walkover by " + AstachammaStartMatch.p2name;
                                        String congraw = "Congrats! You are the WINNER!! Looks like your opponent " + AstachammaStartMatch.p2name + " hasn't joined the game in the given time limit, you are the default winner of this round";
                                        sendData(AstachammaStartMatch.team1ID, "", youwalkoverP1_P2, "", starttt, "", "", "0",congraw);
                                    } else {
                                        database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/walkOver/").setValue(AstachammaStartMatch.team1ID);
                                        String youwalkoverP2_p1 = AstachammaStartMatch.p2name + " won through Walkover by " + AstachammaStartMatch.p1name;
                                        String congraw = "Congrats! You are the WINNER!! Looks like your opponent " + AstachammaStartMatch.p1name + " hasn't joined the game in the given time limit, you are the default winner of this round";
                                        sendData(AstachammaStartMatch.team2ID, "", youwalkoverP2_p1, "", starttt, "", "", "0",congraw);
                                    }
                                }
                            }.start();
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }


                        // The rider's own avatar gets the primary-colour border as soon as they
                        // check in.
                        if (player1ID.equalsIgnoreCase(riderID)) {
                            iv_player1.setBorderColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            iv_player2.setBorderColor(getResources().getColor(R.color.colorPrimary));
                        }
                        platerRef2 = database.getReference("scheduleRoom" + "/");
                        final String ROOM = matchID;
                        final String riderds = PrefController.loadPreferences("riderID", "acme", Tornamentnew.this);

                        // A single read decides whether the room node already exists: if it does,
                        // only this rider's ready and status flags are set; if not, this rider
                        // creates the room with default values first.
                        platerRef2.child(ROOM).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Map<String, Object> child2 = (Map<String, Object>) dataSnapshot.getValue();
                                if (child2 != null) {
                                    p1ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player1Ready");
                                    p2ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player2Ready");
                                    if (riderds.equals(player1ID)) {
                                        type = "host";
                                        p1ready.setValue("true");
                                        p1online = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team1ID + "/" + "status");
                                        p1online.setValue("1");
                                        starttt = getDate();
                                       isjoined1(ROOM);
                                        // The opponent is notified only while their status is "-1"
                                        // or "0", so no waiting notification goes to an opponent
                                        // whose status is already "1".
                                        if (statusnow.equals("-1") || statusnow.equals("0")) {
                                           waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"waiting");
                                        }
                                    } else if (riderds.equals(player2ID)) {
                                        p2ready.setValue("true");
                                        type = "guest";
                                        p2online = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team2ID + "/" + "status");
                                        p2online.setValue("1");
                                        starttt = getDate();
                                       isjoined1(ROOM);
                                        if (statusnow.equals("-1") || statusnow.equals("0")) {
                                            waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"waiting");
                                        }
                                    }

                                } else {
                                    // Creates the full room with every field as a string; the
                                    // eight pawns start at "1", turn, roll and score counters at
                                    // "0", and the join flags are not included because
                                    // bt_startmatch writes them later.
                                    platerRef = database.getReference("scheduleRoom" + "/" + ROOM);
                                    HashMap<Object, Object> child = new HashMap<>();
                                    child.put("roomID", ROOM);
                                    child.put("player1", p1names);
                                    child.put("p1riderID", player1ID);
                                    child.put("startGame", "false");
                                    child.put("walkOver", "");
                                    child.put("checkChanges", "");
                                    child.put("startTime", "");
                                    child.put("endGame", "");
                                    child.put("winTeamID", "");
                                    child.put("resultMessage", "");
                                    child.put("endTime", "");
                                    child.put("duration", "");
                                    child.put("player1TurnCount", "0");
                                    child.put("player2TurnCount", "0");
                                    child.put("player1RollValues", "");
                                    child.put("player2RollValues", "");
                                    child.put("currentPlayer", "");
                                    child.put("deletePlayer1", "false");
                                    child.put("deletePlayer2", "false");
                                    child.put("pawn1", "1");
                                    child.put("pawn2", "1");
                                    child.put("pawn3", "1");
                                    child.put("pawn4", "1");
                                    child.put("pawn5", "1");
                                    child.put("pawn6", "1");
                                    child.put("pawn7", "1");
                                    child.put("pawn8", "1");
                                    child.put("toastMessage", "");
                                    child.put("player1RollCount", "0");
                                    child.put("player2RollCount", "0");
                                    child.put("player1TotalCount", "0");
                                    child.put("player2TotalCount", "0");
                                    child.put("player1Strike", "0");
                                    child.put("player2Strike", "0");
                                    child.put("player1Goal", "0");
                                    child.put("player2Goal", "0");
                                    child.put("player1Image", p1pic);
                                    child.put("player2Image", p2pic);
                                    child.put("autoRoll", "");
                                    child.put("autoRollValue", "");
                                    child.put("player1CurrentRoll", "");
                                    child.put("player2CurrentRoll", "");
                                    child.put("drawMatch", "0");
                                    child.put("player2", p2names);
                                    child.put("p2riderID", player2ID);

                                    // setValue replaces the whole room node. The single-field
                                    // writes that follow come from the same client and are applied
                                    // after it, so this rider's ready flag is not wiped by the
                                    // defaults.
                                    platerRef.setValue(child);

                                    if (riderds.equals(player1ID)) {
                                        p1join = database.getReference("scheduleRoom" + "/" + ROOM + "/player1Join");
                                        p2join = database.getReference("scheduleRoom" + "/" + ROOM + "/player2Join");
                                        p1ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player1Ready");
                                        p1online = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team1ID + "/" + "status");
                                        p2ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player2Ready");
                                        type = "host";
                                        p1ready.setValue("true");
                                        p1online.setValue("1");
                                    } else if (riderds.equals(player2ID)) {
                                        p1join = database.getReference("scheduleRoom" + "/" + ROOM + "/player1Join");
                                        p1ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player1Ready");
                                        p2online = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team2ID + "/" + "status");
                                        p2ready = database.getReference("scheduleRoom" + "/" + ROOM + "/player2Ready");
                                        p2join = database.getReference("scheduleRoom" + "/" + ROOM + "/player2Join");
                                        p2ready.setValue("true");
                                        p2online.setValue("1");
                                        type = "guest";
                                    }
                                    starttt = getDate();
                                    isjoined1(ROOM);

                                    // In this branch the room did not exist yet, so the opponent
                                    // had not checked in, and the waiting notification is always
                                    // sent.
                                    if(riderds.equals(player1ID)){
                                        waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"waiting");
                                    }else{
                                        waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"waiting");
                                    }

                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                            }
                        });
                        // The ready step is replaced by the waiting panel with the start button
                        // disabled until isjoined1 or the opponent status listener enables it.
                        ll_four.startAnimation(animZoomIn);
                        stateProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                        ll_four.setVisibility(View.VISIBLE);
                        ll4_text.setText("Your opponent is not ready yet. \n Please wait...");
                        bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                        bt_startmatch.setTextColor(getResources().getColor(R.color.devider));
                        bt_startmatch.setEnabled(false);
                        ll_two.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
                // Dialog buttons only exist after show, so their colours are set after it.
                alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

                break;
            case R.id.bt_startmatch:
                // The start button writes this rider's join flag as "true", records host or guest,
                // and starts the room listener in joinnew.
                if (riderID.equals(player1ID)) {
                    p1join = database.getReference("scheduleRoom" + "/" + matchID + "/player1Join");
                    type = "host";
                    p1join.setValue("true");
                    joinnew();
                } else if (riderID.equals(player2ID)) {
                    p2join = database.getReference("scheduleRoom" + "/" + matchID + "/player2Join");
                    p2join.setValue("true");
                    type = "guest";
                    joinnew();
                }
                break;
        }
    }

    /**
     * Keeps a live listener on the opponent's chaukaStatus status and mirrors it in statusnow and
     * in the opponent's avatar border: "0" orange, "-1" red and "1" primary colour. After
     * check-in, "-1" disables the start button and "1" enables it.
     */
    private void addRoomsEventlistenerano() {
        // This logs the previous opponent ID; send_riderID is reassigned just below.
        Log.d("send_riderID", send_riderID);
        if (AstachammaStartMatch.team1ID.equals(PrefController.loadPreferences("riderID", "", context))) {
            send_riderID = AstachammaStartMatch.team2ID;
        } else {
            send_riderID = AstachammaStartMatch.team1ID;
        }

        // Any earlier status listener is detached first so a refresh does not leave two listeners
        // updating the same views.
        if (opponentStatusListener != null) {
            opponentStatusRef.removeEventListener(opponentStatusListener);
        }
        opponentStatusRef = database.getReference("chaukaStatus" + "/" + send_riderID).child("status");
        opponentStatusListener = opponentStatusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String roles = snapshot.getValue(String.class);
                if (roles != null) {
                    Log.d("rolevalue", roles);
                    statusnow = roles;
                    // Only the side matching riderID is handled; if the rider matches neither team
                    // ID the status is stored in statusnow but no view changes.
                    if (AstachammaStartMatch.team1ID.equalsIgnoreCase(riderID)) {
                        if (roles.equals("0")) {
                            iv_player2.setBorderColor(getResources().getColor(R.color.orange));
                        } else if (roles.equals("-1")) {
                            if (join) {
                                ll4_text.setText("Your opponent is not ready yet. \n Please wait...");
                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                                bt_startmatch.setTextColor(getResources().getColor(R.color.devider));
                                bt_startmatch.setEnabled(false);
                            }
                            iv_player2.setBorderColor(getResources().getColor(R.color.red600));
                        } else if (roles.equals("1")) {
                            if (join) {
                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                bt_startmatch.setTextColor(getResources().getColor(R.color.white));
                                bt_startmatch.setEnabled(true);
                                ll4_text.setText("kudos you both are ready.\nAll the best for your match !");
                            }
                            iv_player2.setBorderColor(getResources().getColor(R.color.colorPrimary));
                        }
                    } else if (AstachammaStartMatch.team2ID.equalsIgnoreCase(riderID)) {

                        if (roles.equals("0")) {
                            iv_player1.setBorderColor(getResources().getColor(R.color.orange));
                        } else if (roles.equals("-1")) {
                            if (join) {
                                ll4_text.setText("Your opponent is not ready yet. \n Please wait...");
                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                                bt_startmatch.setTextColor(getResources().getColor(R.color.devider));
                                bt_startmatch.setEnabled(false);
                            }
                            iv_player1.setBorderColor(getResources().getColor(R.color.red600));
                        } else if (roles.equals("1")) {
                            if (join) {
                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                bt_startmatch.setTextColor(getResources().getColor(R.color.white));
                                bt_startmatch.setEnabled(true);
                                ll4_text.setText("kudos you both are ready.\nAll the best for your match !");
                            }
                            iv_player1.setBorderColor(getResources().getColor(R.color.colorPrimary));
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Posts a tournament result. wtid is the winner ID, mtneg the result text, sttt and edt the
     * start and end times, dra the duration, p1r and p2r the roles, dras the draw status and st
     * the text shown in the result dialog. Walkover calls leave most of these empty and send "0"
     * for the draw status.
     */
    private void sendData(String wtid, String edt, String mtneg, String dra, String sttt, String p1r, String p2r, String dras,String st) {
        if (Utils.isNetConnected(this)) {
            RequestQueue queue = getSharedRequestQueue();

            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/portal/webservice/ashtachamma/submitCBTourneyResults.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("ResponseastaK", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String suc = jsonObject.getString("response");
                        // Only a "response" value of "true" triggers the clean-up and result
                        // dialog; any other value or a JSON error is logged and nothing else
                        // happens.
                        if (suc.equalsIgnoreCase("true")) {
                            // The walkover notification is sent from the winner to the loser.
                            if (wtid.equals(AstachammaStartMatch.team1ID)) {
                                waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"walkover");
                            } else {
                                waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"walkover");
                            }
                            // After a result is accepted, the chat node, the room and both
                            // players' chaukaStatus nodes are removed so the match leaves no live
                            // state.
                            DatabaseReference delete = database.getReference("Chat" + "/" + AstachammaStartMatch.matchID);

                            delete.removeValue();

                            DatabaseReference deletefromallchat = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID);
                            deletefromallchat.removeValue();
                            DatabaseReference deletefromchau = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team1ID);

                            deletefromchau.removeValue();
                            DatabaseReference deletefromchau1 = database.getReference("chaukaStatus" + "/" + AstachammaStartMatch.team2ID);

                            deletefromchau1.removeValue();
                            // A full-screen, non-cancellable result dialog shows both avatars, a
                            // trophy over the winner and the message passed as st; its button
                            // finishes the activity.
                            Dialog dialog = new Dialog(Tornamentnew.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.getWindow()
                                    .setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setContentView(R.layout.customwithprofilenogamenew);
                            ImageView p1imageview = dialog.findViewById(R.id.p1image);
                            if(AstachammaStartMatch.p1imagepro!=null){
                                if(!AstachammaStartMatch.p1imagepro.equals("")){
                                    Glide.with(context).load(AstachammaStartMatch.p1imagepro).apply(Tornamentnew.this.requestOptions).into(p1imageview);
                                }
                            }

                            ImageView p2imageview = dialog.findViewById(R.id.p2image);
                            if(AstachammaStartMatch.p2imagepro!=null){
                                if(!AstachammaStartMatch.p2imagepro.equals("")){
                                    Glide.with(context).load(AstachammaStartMatch.p2imagepro).apply(Tornamentnew.this.requestOptions).into(p2imageview);
                                }
                            }
                            ImageView p1win = dialog.findViewById(R.id.trop);
                            ImageView p2win = dialog.findViewById(R.id.trop1);
                            // An empty winner ID shows no trophy; an ID that matches neither team
                            // also shows none.
                            if(!wtid.isEmpty()){
                                if(wtid.equals(AstachammaStartMatch.team1ID)){
                                    p1win.setVisibility(View.VISIBLE);
                                }else if(wtid.equals(AstachammaStartMatch.team2ID)){
                                    p2win.setVisibility(View.VISIBLE);
                                }
                            }

                            TextView name = dialog.findViewById(R.id.plays1);
                            Button shareeee_ = dialog.findViewById(R.id.ll_share);
                            shareeee_.setVisibility(View.GONE);
                            shareeee_.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            name.setText(AstachammaStartMatch.p1name);
                            TextView name1 = dialog.findViewById(R.id.plays2);
                            name1.setText(AstachammaStartMatch.p2name);
                            TextView result = dialog.findViewById(R.id.text_dialog);

                            result.setText(st);
                            Button btn1 = dialog.findViewById(R.id.btn1);
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    dialog.cancel();
                                }
                            });
                            dialog.show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());
                    Toast.makeText(Tornamentnew.this, R.string.error_message, Toast.LENGTH_LONG).show();

                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Goals, strikes and coordinates are fixed at zero and move lists are empty,
                    // since a walkover is decided before any game is played.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", p1r);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("teamBRoles", p2r);
                    params.put("winTeamID", wtid);

                    params.put("result", mtneg);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", "");
                    params.put("p2moves", "");
                    params.put("p1goals", "0");
                    params.put("p2goals", "0");
                    params.put("duration", dra);
                    params.put("startDate", sttt);
                    params.put("endDate", edt);
                    params.put("p1rolls", "");
                    params.put("p2rolls", "");
                    params.put("p1strikes", "0");
                    params.put("p2strikes", "0");
                    params.put("drawStatus", dras);
                    params.put("deviceRiderID", PrefController.loadPreferences("riderID", "acme", context));
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));
                    Log.e("astaresParams", params.toString());

                    return params;

                }
            };
            queue.add(request);

            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }

    /**
     * Keeps a live listener on the whole room. On each change it reads player1Join from the
     * snapshot and player2Join with a separate read, opens the waiting dialog once, runs the toss
     * once when both have joined and startGame is "false" or empty, and opens the game board once
     * startGame becomes "true".
     */
    private void joinnew() {
        platerRef2 = database.getReference("scheduleRoom" + "/");
        final String riderds = PrefController.loadPreferences("riderID", "acme", context);

        platerRef2.child(matchID).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String player1 = dataSnapshot.child("player1Join").getValue(String.class);
                // Both join flags are recomputed from scratch on every change; any value other
                // than null or "false" counts as joined.
                joining = "false";
                joining1 = "false";
                if (player1 != null && !player1.equals("false")) {
                    joining = "true";
                }

                // platerRef must already point at this room; isjoined1 sets it during check-in, so
                // the start button is only useful after checking in.
                platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String player2 = snapshot.getValue(String.class);
                        if (player2 != null && !player2.equals("false")) {
                            joining1 = "true";
                        }
                        // The dialog is built only when none is showing, so repeated room changes
                        // update the same dialog instead of stacking new ones.
                        if (anotherdialog == null || !anotherdialog.isShowing()) {
                            anotherdialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            anotherdialog.setCancelable(false);
                            anotherdialog.setContentView(R.layout.waitingdialognew);
                            waitingtextlayout = anotherdialog.findViewById(R.id.waitijng);
                            per1 = anotherdialog.findViewById(R.id.per1);
                            per2 = anotherdialog.findViewById(R.id.per2);
                            testtoss = anotherdialog.findViewById(R.id.testtoss);
                            RelativeLayout rl = anotherdialog.findViewById(R.id.rep);
                            ImageView p1imageview = anotherdialog.findViewById(R.id.p1image);
                            TextView tv_play1 = anotherdialog.findViewById(R.id.tv_team1);
                            tv_play1.setText(AstachammaStartMatch.p1name);
                            TextView tv_play2 = anotherdialog.findViewById(R.id.tv_team2);
                            tv_play2.setText(AstachammaStartMatch.p2name);

                            anotherwait = anotherdialog.findViewById(R.id.testt);
                            dostart = anotherdialog.findViewById(R.id.btnToss);
                            cancee = anotherdialog.findViewById(R.id.cancee);
                            cancee.setVisibility(View.GONE);


                            rem = anotherdialog.findViewById(R.id.rem);


                            rem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(AstachammaStartMatch.team1ID.equals(riderID)){
                                        waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"waiting");
                                    }else{
                                        waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"waiting");
                                    }
                                }
                            });
                            circleTimeView = anotherdialog.findViewById(R.id.circle_timer_view);

                            mCvCountdownView= anotherdialog.findViewById(R.id.cv_countdownViewTest1);
                            // reuestime is a minute count held as a string; "3" becomes 180,000 ms
                            // for the countdown view and 180 seconds for the circle timer. A
                            // non-numeric value throws here.
                            long vvv = Integer.parseInt(AstachammaStartMatch.reuestime);
                            long toD = vvv * 60000;
                            mCvCountdownView.start(toD);
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(toD);
                            circleTimeView.setCurrentTime(seconds);
                            // The circle timer's labels and logging listeners are installed two
                            // seconds after the dialog is built.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    setClockViewCallbacks();


                                }
                            }, 2000);
                            circleTimeView.startTimer();
                            // If the join countdown ends first, the opponent is recorded as the
                            // walkover loser and this rider's win is posted, just as when the
                            // check-in timer ends.
                            mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    anotherdialog.dismiss();
                                    if (riderID.equals(player1ID)) {
                                        anotherdialog.dismiss();
                                        database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/walkOver/").setValue(AstachammaStartMatch.team2ID);
                                        String youwalkoverP1_P2 = AstachammaStartMatch.p1name + " won through Walkover by " + AstachammaStartMatch.p2name;
                                        String congraw = "Congrats! You are the WINNER!! Looks like your opponent " + AstachammaStartMatch.p2name + " hasn't joined the game in the given time limit, you are the default winner of this round";
                                        sendData(AstachammaStartMatch.team1ID, "", youwalkoverP1_P2, "", starttt, "", "", "0",congraw);
                                    } else {
                                        anotherdialog.dismiss();
                                        database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/walkOver/").setValue(AstachammaStartMatch.team1ID);
                                        String youwalkoverP2_p1 = AstachammaStartMatch.p2name + " won through Walkover by " + AstachammaStartMatch.p1name;
                                        String congraw = "Congrats! You are the WINNER!! Looks like your opponent " + AstachammaStartMatch.p1name + " hasn't joined the game in the given time limit, you are the default winner of this round";
                                        sendData(AstachammaStartMatch.team2ID, "", youwalkoverP2_p1, "", starttt, "", "", "0",congraw);
                                    }
                                }
                            });
                            if (p1pic != null && !p1pic.equals("")) {
                                Glide.with(context).load(p1pic).apply(Tornamentnew.this.requestOptions).into(p1imageview);
                            }
                            ImageView p2imageview = anotherdialog.findViewById(R.id.p2image);
                            if (p2pic != null && !p2pic.equals("")) {
                                Glide.with(context).load(p2pic).apply(Tornamentnew.this.requestOptions).into(p2imageview);
                            }
                            anotherdialog.show();


                        }

                        String onlinep1 = joining;
                        final String onlinep2 = joining1;
                        String startggets = dataSnapshot.child("startGame").getValue(String.class);
                        // The toss starts only once: both join flags must be "true", startGame
                        // must be "false" or empty, and tosssing must still be 0.
                        if (tosssing == 0 && onlinep1 != null && onlinep2 != null && startggets != null && onlinep1.equals("true") && onlinep2.equals("true") && (startggets.equals("false") || startggets.equals(""))) {
                            cancee.setVisibility(View.GONE);
                            rem.setVisibility(View.GONE);

                            mCvCountdownView.stop();
                            circleTimeView.setVisibility(View.GONE);
                            tosssing++;
                            testtoss.setText("Let's Toss!");
                            waitingtextlayout.setVisibility(View.GONE);

                            // A 3-second animation with 200 ms ticks, about 15 ticks, alternating
                            // which player's panel is lit by the parity of hjdj.
                            CountDownTimer countDownTimer = new CountDownTimer(3000, 200) {

                                public void onTick(long millisUntilFinished) {
                                    hjdj++;

                                    if (hjdj % 2 == 0) {
                                        per1.setBackgroundResource(R.drawable.pergreen);
                                        per2.setBackgroundResource(R.drawable.pwerwhite);
                                    } else {
                                        per2.setBackgroundResource(R.drawable.perorange);
                                        per1.setBackgroundResource(R.drawable.pwerwhite);
                                    }
                                }

                                public void onFinish() {
                                    hjdj = 0;
                                    // The result comes from the server's toss field: "1" means
                                    // player 1 won, and any other value is shown as a win for
                                    // player 2.
                                    if (Toss.equals("1")) {
                                        per1.setBackgroundResource(R.drawable.pergreen);
                                        testtoss.setText(AstachammaStartMatch.p1name + " won the Toss");
                                        anotherwait.setText(AstachammaStartMatch.p1name + " will start the match...");
                                        per2.setBackgroundResource(R.drawable.pwerwhite);
                                    } else {
                                        per2.setBackgroundResource(R.drawable.perorange);
                                        testtoss.setText(AstachammaStartMatch.p2name + " won the Toss");
                                        anotherwait.setText(AstachammaStartMatch.p2name + " will start the match...");
                                        per1.setBackgroundResource(R.drawable.pwerwhite);
                                    }
                                    // Only the toss winner sees the start button: the host when
                                    // toss is "1", or the guest when toss is "2"; everyone else
                                    // sees the waiting text.
                                    if (Toss.equals("1") && type.equals("host")) {
                                        dostart.setVisibility(View.VISIBLE);

                                    } else {
                                        if (Toss.equals("2") && type.equals("guest")) {
                                            dostart.setVisibility(View.VISIBLE);
                                        } else {
                                            waitingtextlayout.setVisibility(View.VISIBLE);


                                        }
                                    }

                                }
                            }.start();
                            dostart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Setting startGame to "true" makes this listener, on both
                                    // devices, take the hand-off path below.
                                    platerRef.child("startGame").setValue("true");
                                }
                            });
                        } else {
                            if (startggets != null && startggets.equals("true")) {
                                // starting makes the hand-off happen once even though the room
                                // listener fires again after each write.
                                if (starting == 0) {
                                    starting++;

                                    // checkChanges is set to the toss winner's number before the
                                    // board opens.
                                    DatabaseReference starttimeonlined = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID + "/" + "checkChanges");

                                    if (Toss.equals("1")) {
                                        starttimeonlined.setValue("1");
                                    } else {
                                        starttimeonlined.setValue("2");
                                    }
                                    // The board is opened with host or guest, the match ID and
                                    // room "1", and this screen is finished.
                                    Intent intent = new Intent(Tornamentnew.this.context, AstachammaOnline.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("matchID", AstachammaStartMatch.matchID);
                                    intent.putExtra("whichroom", "1");
                                    Tornamentnew.this.context.startActivity(intent);
                                    ((Activity) Tornamentnew.this.context).finish();
                                }

                            }
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Adds a lap label and logging listeners to the waiting dialog's circle timer, then starts it;
     * it is only called from joinnew after circleTimeView is assigned.
     */
    private void setClockViewCallbacks() {
        // set customizable "lap" label creator
        circleTimeView.setLapLabelDataProvider(new CircleTimeView.LapDataProvider() {
            @Override
            public String getLapLabelText(long l) {
                // The lap label is the seconds value modulo 60, so 125 shows "5".
                return String.valueOf(l % 60);
            }
        });


        // time change listener
        circleTimeView.setCircleTimeListener(new CircleTimeView.CircleTimeListener() {
            @Override
            public void onTimeManuallySet(long l) {
                Log.d("TIME LISTENER", "onTimeManuallySet " + l);
            }

            @Override
            public void onTimeManuallyChanged(long l) {
                Log.d("TIME LISTENER", "onTimeManuallyChanged " + l);
            }

            @Override
            public void onTimeUpdated(long l) {
                Log.d("TIME LISTENER", "onTimeUpdated " + l);
            }
        });

        // timer listener
        circleTimeView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {
            @Override
            public void onTimerStop() {
                Log.d("TIMER LISTENER", "onTimerStop ");
            }

            @Override
            public void onTimerStart(long l) {
                Log.d("TIMER LISTENER", "onTimerStart " + l);
            }

            @Override
            public void onTimerTimeValueChanged(long l) {
                Log.d("TIMER LISTENER", "onTimerTimeValueChanged " + l);
            }
        });

        circleTimeView.startTimer();


    }

    /**
     * Points platerRef at the room and keeps a live listener on it. On every change it reads both
     * ready flags; when both are "true" it cancels the walkover timer from check-in, and the start
     * button is enabled only if the opponent's status is also "1".
     */
    private void isjoined1(String room) {
        platerRef = database.getReference("scheduleRoom" + "/" + room);
        platerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                platerRef.child("player1Ready").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String role1 = snapshot.getValue(String.class);
                        if (role1 != null) {
                            platerRef.child("player2Ready").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    String role2 = snapshot.getValue(String.class);
                                    // Both reads must return a value; if either flag is missing
                                    // the button is left as it is.
                                    if (role2 != null) {
                                        if (role1.equals("true") && role2.equals("true")) {
                                            timer.cancel();
                                            if (statusnow.equals("1")) {
                                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_button));
                                                bt_startmatch.setTextColor(getResources().getColor(R.color.white));
                                                bt_startmatch.setEnabled(true);
                                                ll4_text.setText("kudos you both are ready.\nAll the best for your match !");
                                            } else {
                                                ll4_text.setText("Your opponent is not ready yet. \n Please wait...");
                                                bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                                                bt_startmatch.setTextColor(getResources().getColor(R.color.devider));
                                                bt_startmatch.setEnabled(false);
                                            }

                                        } else {
                                            // When either player is not yet ready the start button
                                            // stays disabled with the waiting message.
                                            ll4_text.setText("Your opponent is not ready yet. \n Please wait...");
                                            bt_startmatch.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_withoutstroke));
                                            bt_startmatch.setTextColor(getResources().getColor(R.color.devider));
                                            bt_startmatch.setEnabled(false);
                                        }
                                    }


                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }


        });

    }

    /**
     * Posts a notification of type mantch ("waiting" or "walkover") from riderID1 to oppid for the
     * current static match ID. Responses are only logged, errors ignored, and nothing is sent
     * without a connection.
     */
    public void waitopp(String riderID1,String oppid, String mantch) {
        if (Utils.isNetConnected(this)) {
            RequestQueue queue = getSharedRequestQueue();

            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/portal/webservice/ashtachamma/chukabaraAppNotification.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("mmklswait", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("riderID", riderID1);
                    params.put("oppriderID",oppid );
                    params.put("type",mantch);
                    Log.e("mmkl", params.toString());
                    return params;

                }
            };
            queue.add(request);

            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            request.setShouldCache(false);
        }
    }

    /**
     * Current device time in the default zone as "yyyy-MM-dd HH:mm:ss"; stored as starttt at
     * check-in and sent as the start date of a walkover.
     */
    private String getDate() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();

        SimpleDateFormat parser1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cuurenttime = parser1.format(today);
        return cuurenttime;
    }

    /**
     * The queue is created once on the application context and kept in a static field, so it is
     * shared by later instances and does not hold a reference to this activity.
     */
    private RequestQueue getSharedRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // The current countdown and the three tracked listeners are released so their callbacks no
        // longer touch this activity's views.
        if (timer != null) {
            timer.cancel();
        }
        if (chatMessagesListener != null) {
            chatMessagesRef.removeEventListener(chatMessagesListener);
        }
        if (opponentStatusListener != null) {
            opponentStatusRef.removeEventListener(opponentStatusListener);
        }
        if (walkOverListener != null) {
            walkOverRef.removeEventListener(walkOverListener);
        }
        super.onDestroy();
    }

    /**
     * Routes a tile tap by its lower-cased category. The tile's event ID becomes
     * AstachammaStartMatch.eventids first, so later results use it. An unknown category does
     * nothing.
     */
    @Override
    public void matchClick(CarromModel carromModel) {
        String category = carromModel.getCategory();
        Log.e("cate", category);
        String title = carromModel.getTilename();
        String department = carromModel.getDepartment();
        String weburl = carromModel.getWeburl();
        String event = carromModel.getEvent();
        Log.d("title_eventID", event);

        AstachammaStartMatch.eventids = event;

        switch (category.toLowerCase()) {
            case "webdownload": {
                // web download and web view tiles open in-app pages with event and department
                // query parameters; the browser tile also adds the rider ID and opens the URL
                // through ACTION_VIEW.
                String newUrl = weburl + "?eventID=" + event + "&&departmentID=" + department;
                Intent intent = new Intent(context, WebViewActivity1.class);
                intent.putExtra("name", title);
                intent.putExtra("webUrl", newUrl);
                intent.putExtra("departmentID", department);
                intent.putExtra("eventID", event);
                intent.putExtra("category", category.toLowerCase());
                startActivity(intent);
                break;
            }
            case "browser": {
                String newUrl = weburl + "?riderID=" + riderID + "&&eventID=" + event + "&&departmentID=" + department;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(newUrl));
                startActivity(intent);
                break;
            }
            case "webview": {
                String newUrl = weburl + "?eventID=" + event + "&&departmentID=" + department;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", title);
                intent.putExtra("webUrl", newUrl);
                intent.putExtra("departmentID", department);
                intent.putExtra("eventID", event);
                intent.putExtra("category", category.toLowerCase());
                startActivity(intent);
                break;
            }
            // mymatches opens CarromFixtures with the tile's department and event and the current
            // rider ID.
            case "mymatches": {
                Intent intent = new Intent(Tornamentnew.this, CarromFixtures.class);
                intent.putExtra("departmentID", department);
                intent.putExtra("eventID", event);
                intent.putExtra("riderID",riderID);
                intent.putExtra("name", title);
                intent.putExtra("category", category.toLowerCase());
                startActivity(intent);
                break;
            }

        }
    }

    /**
     * Returns whether a package with the given name is installed; a missing package raises
     * NameNotFoundException and gives false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Same pattern as check1 on the CheckInList node: status becomes "0" only if the rider's entry
     * already exists.
     */
    public void check() {
        DatabaseReference deletePlayer = database.getReference("CheckInList" + "/" );
        deletePlayer.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Map<String, Object> child = (Map<String, Object>) dataSnapshot.getValue();
                if (child != null) {
                    platerRef = database.getReference("CheckInList" + "/" + SplashScreen.rideridds);
                    platerRef.child("status").setValue("0");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Keeps a live listener on the room's walkOver child. When it holds this rider's ID, meaning
     * the opponent recorded a walkover against them, a dialog says so and its OK button finishes
     * the activity.
     */
    private void addRoomsEventlistener() {
        Log.d("send_riderID", send_riderID);

        // Any earlier walkOver listener is removed first so a refresh does not show the loss
        // dialog twice.
        if (walkOverListener != null) {
            walkOverRef.removeEventListener(walkOverListener);
        }
        walkOverRef = database.getReference("scheduleRoom" + "/" + AstachammaStartMatch.matchID).child("walkOver");
        walkOverListener = walkOverRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String winteamid = snapshot.getValue(String.class);
                // An empty or absent value is ignored, so the "" default written when the room is
                // created never triggers the dialog.
                if (winteamid != null) {
                    if (winteamid.equals(riderID)) {
                        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(context);
                        builder2.setMessage("You did not join the game in time!Your opponent won the game.");
                        builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        androidx.appcompat.app.AlertDialog alert2 = builder2.create();
                        alert2.show();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
