/*
 * Lists the scheduled board-game matches of one event, fetched by POST from a web service, with
 * round tiles, text or date filtering and pull-to-refresh. A tap on one of the signed-in rider's
 * unfinished matches creates or joins a Firebase waiting room under scheduleRoom/<matchID>.
 * isjoined then listens to that room and picks one of three outcomes: a toss animation once both
 * players have joined, a hand-off to AstachammaOnline once startGame is "true", or a once-a-second
 * walkover check. A walkover goes through sendData, which posts the result, notifies the opponent
 * through waitopp, deletes the room and shows a shareable result dialog. Match details are shared
 * with other screens through AstachammaStartMatch's static fields.
 */
package com.brisavan.chaukabara.fragments;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.CustomLinearLayoutManger;
import com.brisavan.chaukabara.Adapter.Astaadapter;
import com.brisavan.chaukabara.Adapter.RoundTypeAdapter1;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.Model.Astabean;
import com.brisavan.chaukabara.Model.MatchModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens to both adapters: Astaadapter reports taps on a match row through matchClick and
 * longClick, and RoundTypeAdapter1 reports the chosen round tile through getRoundName.
 */
public class ChaukaaAllactivity extends Fragment implements Astaadapter.MatchInteface, RoundTypeAdapter1.GetRoundInterface {
    /**
     * eventID and deptID are read from the host activity's intent in onCreateView; eventID is the
     * key that every fixtures request is posted with.
     */
    String riderID, deptID, eventID, name;
    RecyclerView recycletile;
    RoundTypeAdapter1 roundTypeAdapter;
    Runnable runnable;
    /**
     * Main-looper handler that runs the walkover check; `runnable` is its only pending callback,
     * removed before each re-arm and again in onDestroy.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that onDestroy can detach the listener that isjoined attaches to the whole room
     * node.
     */
    ValueEventListener roomListener;
    Dialog dialog, anotherdialog;
    /**
     * Each reference points at scheduleRoom/<matchID> or one of its children and is assigned when
     * matchClick creates the room; platerRef is the room root used by isjoined and sendData,
     * platerRef2 the scheduleRoom parent used for the first read and for leaving.
     */
    DatabaseReference platerRef, platerRef2, roleValue, starttimeonline, endGame;
    DatabaseReference blackrollcountonline, redrollcountonline, blacktotalcountonlne, player1rolevaluesonline, redtotalcountonline, blackStrikeonline, redstrikeonline, blackgoalonline, redgoalonline, player1image, player2image;
    DatabaseReference endtimeonline, durationonline, resultmessageonloine, winteamss, checkchanges, Autoroll, Autorollvalue, drawingmatch;
    DatabaseReference pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8, pawnorder;
    DatabaseReference toastmessageonline, player2rolvaluesonline;
    DatabaseReference player1turn, player2turn, player1rollnumber, player2rollnumber, deleteplayer1, deleteplayer2;
    FirebaseDatabase database;
    DatabaseReference chat, p1join, p2join, Currentplayer, player2rid, player2ins;
    LinearLayout per1, per2;
    /**
     * Tick counter of the toss animation: its parity picks which side is highlighted, and it is
     * reset to 0 when the animation ends.
     */
    int hjdj = 0;
    /**
     * Toss is the tapped row's toss value: "1" makes player 1 the toss winner and any other value
     * player 2. sheduledate is the row's matchDate, parsed as "yyyy-MM-dd HH:mm:ss" by
     * getTimeAfter10minutes.
     */
    String Toss = "", sheduledate = "";
    TextView testtoss;
    LinearLayout waitingtextlayout;
    Button cancee, dostart;
    TextView anotherwait, rightoption;
    /**
     * Become "true" once the room's player1Join or player2Join node exists; both are reset to
     * "false" at each room change before the nodes are read again.
     */
    String joining = "false", joining1 = "false";
    /**
     * Stays 0 until a walkover has been submitted; the per-second check submits only while it is
     * 0, so at most one result is posted.
     */
    int endingmatch = 0;
    Gson gson;
    /**
     * deviceinfo reads like "Brand: <brand> - Model: <model> - Version: <sdk int>"; uuid is the
     * device's ANDROID_ID. Both are sent with the result in sendData.
     */
    String deviceinfo, uuid = "";
    RelativeLayout progressBar;
    Astaadapter adapter;
    /**
     * Guards the toss branch so the animation starts at most once, even though the room listener
     * fires on every write to the room.
     */
    int tosssing = 0;
    /**
     * Waiting time in minutes from the server's waitingTime; getTimeAfter10minutes adds it to the
     * scheduled time to get the walkover deadline.
     */
    int coubting = 0;
    Context context;
    RelativeLayout repp;
    /**
     * Local time at which this rider entered the room, as "yyyy-MM-dd HH:mm:ss"; it is the start
     * of the duration reported with a walkover.
     */
    String starttt;
    /**
     * Guards the hand-off to AstachammaOnline so it happens once, even if startGame stays "true"
     * across several room updates.
     */
    int starting = 0;
    /**
     * Glide options for the player photos: fit-center into a fixed 450x401 target, with the
     * placeholder drawable shown when loading fails.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter().error(R.drawable.placeholder).override(450, 401);
    RequestQueue requestQueue;
    View date_viewline;
    EditText et_search;
    ImageView ivfilter, choose_date;
    /**
     * roundtype is the selected round sent as roundType; it is empty until the first response
     * picks the first round returned.
     */
    String roundtype = "", filterdate = "";
    /**
     * Round of the last request made, compared in getRoundName so that tapping the current tile
     * again does not reload.
     */
    String prev_roundtype = "";
    RecyclerView rv_leagues;
    LinearLayout ll_nodata, ll_filteration;
    TextView tv_nodata;
    Spinner spplayer1, spplayer2;
    String astacat = "";
    /**
     * "host" for team A's rider and "guest" for team B's; it decides who gets the start button and
     * is passed on to AstachammaOnline.
     */
    String type = "";
    /**
     * Rows shown in rv_leagues. getData replaces it with a new empty list at each call, so the
     * search filter is skipped while a reload is pending.
     */
    List<Astabean> list = new ArrayList<>();
    /**
     * Round tiles; filled only on the first successful response because isload makes later
     * responses skip the round block.
     */
    List<MatchModel> roundlist = new ArrayList<>();
    /**
     * Set once the round tiles are built, so later reloads do not append the same rounds again.
     */
    boolean isload;
    int show = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the screen, wires the views, reads intent extras and preferences, installs the
        // listeners and starts the first load; the fragment has no work to do before this.
        View view = inflater.inflate(R.layout.activity_scheduleastaachamma, container, false);
        context = getActivity();
        rv_leagues = view.findViewById(R.id.rv_leagues);
        recycletile = view.findViewById(R.id.recycletile);
        et_search = view.findViewById(R.id.et_search);
        choose_date = view.findViewById(R.id.choose_date);
        date_viewline = view.findViewById(R.id.date_viewline);
        recycletile.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.rl_progress_center);
        database = FirebaseDatabase.getInstance();
        // One request queue, created from the application context and shared by getData, waitopp
        // and sendData.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        deviceinfo = "Brand: " + Build.BRAND + " - Model: " + Build.MODEL + " - Version: " + Build.VERSION.SDK_INT;
        uuid = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The category preference; for "schedulefamilyashta" the date picker is hidden here and
        // getData also skips building the round tiles.
        astacat = PrefController.loadPreferences("Astacategory", "", context);
        if (astacat.equalsIgnoreCase("schedulefamilyashta")) {
            choose_date.setVisibility(View.GONE);
            date_viewline.setVisibility(View.GONE);
        }
        gson = new GsonBuilder().create();
        ll_nodata = view.findViewById(R.id.ll_nodata);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        // Extras come from the hosting activity's intent, not from fragment arguments; an absent
        // extra stays null and is put into the request as null.
        Intent intent = getActivity().getIntent();
        deptID = intent.getStringExtra("departmentID");
        name = intent.getStringExtra("name");
        eventID = intent.getStringExtra("eventID");
        recycletile.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The first request goes out with an empty roundtype; the first round of that response
        // then becomes roundtype.
        getData(eventID, deptID, roundtype);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only when the search box is empty, because the reload installs a new,
                // unfiltered adapter; either way the spinner is stopped at once rather than when
                // the request finishes.
                if (et_search.getText().toString().trim().equalsIgnoreCase("")) {
                    getData(eventID, deptID, roundtype);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is null until the first successful load and list is emptied at each
                // reload, so the size check keeps the filter from running on a missing adapter or
                // an empty list.
                if (list.size() > 0) {
                    adapter.getFilter().filter(s);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The picker opens on today's date in the device's calendar.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                {
                                    // monthOfYear is zero-based, so it is shifted by one and
                                    // padded to two digits to fit the "dd MM yyyy" pattern parsed
                                    // below.
                                    String a = monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                                    String b = dayOfMonth < 9 ? "0" + dayOfMonth : "" + dayOfMonth;
                                    String resultStr = b + " " + a + " " + year;
                                    // The pick is parsed and reformatted as "dd MMM yy" (day,
                                    // short month name, two-digit year), and that text is written
                                    // into the search box, so the text watcher filters the rows by
                                    // it; the cursor is moved to the end of the text.
                                    SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy");
                                    try {
                                        Date date = format.parse(resultStr);
                                        DateFormat targetFormat = new SimpleDateFormat("dd MMM yy");
                                        Log.d("mydate", targetFormat.format(date));
                                        String b1 = targetFormat.format(date);
                                        et_search.setText(b1);
                                        et_search.setSelection(targetFormat.format(date).length());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Back presses and outside touches do not dismiss the picker; only its own buttons
                // close it.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }
        });
        return view;
    }

    @Override
    public void matchClick(final Astabean model) {
        // Every tap first copies the row into AstachammaStartMatch's static fields, which the room
        // callbacks, sendData and the next activity read later; taps that fail the check below do
        // nothing more than this.
        AstachammaStartMatch.eventids = model.getEventID();
        AstachammaStartMatch.matchID = model.getMatchID().trim();
        AstachammaStartMatch.team1ID = model.getTeam_A_ID().trim();
        AstachammaStartMatch.team2ID = model.getTeam_B_ID().trim();
        AstachammaStartMatch.p1name = model.getTeamAName().trim();
        AstachammaStartMatch.p2name = model.getTeamBName().trim();
        AstachammaStartMatch.p1org = model.getTeamAOrg();
        AstachammaStartMatch.p2org = model.getTeamBOrg();
        AstachammaStartMatch.p1imagepro = model.getP1image();
        AstachammaStartMatch.p2imagepro = model.getP2image();

        Toss = model.getToss();
        sheduledate = model.getMatchDate();
        // waitingTime must be an integer string; Integer.parseInt throws NumberFormatException
        // otherwise, before any dialog is built.
        coubting = Integer.parseInt(model.getWaitingtimer());
        AstachammaStartMatch.randomString = model.getRandomstring().trim();
        // Continues only when gameOver is not "1" and the stored riderID (default "norider")
        // equals team A's or team B's ID.
        if (!model.getGameOver().trim().equalsIgnoreCase("1") && (AstachammaStartMatch.team1ID.equals(PrefController.loadPreferences("riderID", "norider", getActivity()))
                || AstachammaStartMatch.team2ID.equals(PrefController.loadPreferences("riderID", "norider", getActivity())))) {
            // Full-screen waiting dialog that back cannot close; it stays up until the leave
            // button, the hand-off or a walkover result replaces it.
            anotherdialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            anotherdialog.setCancelable(false);
            anotherdialog.setContentView(R.layout.waitingdialog);
            waitingtextlayout = anotherdialog.findViewById(R.id.waitijng);
            per1 = anotherdialog.findViewById(R.id.per1);
            per2 = anotherdialog.findViewById(R.id.per2);
            testtoss = anotherdialog.findViewById(R.id.testtoss);
            repp = anotherdialog.findViewById(R.id.rep);
            ImageView imageView16s = anotherdialog.findViewById(R.id.p1image);
            TextView t1 = anotherdialog.findViewById(R.id.tv_team1);
            t1.setText(AstachammaStartMatch.p1name);
            TextView t2 = anotherdialog.findViewById(R.id.tv_team2);
            t2.setText(AstachammaStartMatch.p2name);
            anotherwait = anotherdialog.findViewById(R.id.testt);
            dostart = anotherdialog.findViewById(R.id.btnToss);
            cancee = anotherdialog.findViewById(R.id.cancee);
            cancee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v37) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("Are you sure you want to exit");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog1, int which2) {
                            // Leaving deletes the whole room node for this match, including the
                            // other player's join flag, then closes the waiting dialog; platerRef2
                            // is assigned below, before the dialog can be tapped.
                            platerRef2.child(String.valueOf(AstachammaStartMatch.matchID)).removeValue();
                            anotherdialog.cancel();
                        }
                    });
                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog1, int which2) {
                            dialog1.dismiss();
                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                    // AlertDialog.getButton returns the buttons only after show(), so the colours
                    // are applied after showing.
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(R.color.red));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            });
            if (model.getP1image() != null && !model.getP1image().equals("")) {
                Glide.with(context).load(model.getP1image()).apply(myOptions).into(imageView16s);
            }
            ImageView imageView16s1 = anotherdialog.findViewById(R.id.p2image);
            if (model.getP2image() != null && !model.getP2image().equals("")) {
                Glide.with(context).load(model.getP2image()).apply(myOptions).into(imageView16s1);
            }
            anotherdialog.show();
            // The scheduleRoom parent; the single read below decides whether this match's room
            // already exists.
            platerRef2 = database.getReference("scheduleRoom/");
            String ROOM = model.getMatchID();
            final String riderds = PrefController.loadPreferences("riderID", "norider", getActivity());
            platerRef2.child(ROOM).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The room as a map of child values; null means nobody has created the room
                    // yet.
                    Map<String, Object> value = (Map<String, Object>) dataSnapshot.getValue();
                    if (value != null) {
                        p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        platerRef = database.getReference("scheduleRoom/" + ROOM);
                        p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                        // Joining an existing room: the rider sets only its own join flag, records
                        // its entry time and starts listening; this branch sends no notification.
                        if (riderds.equals(model.getTeam_A_ID())) {
                            type = "host";
                            p1join.setValue("true");
                            starttt = getDate();
                            isjoined();
                        } else if (riderds.equals(model.getTeam_B_ID())) {
                            p2join.setValue("true");
                            type = "guest";
                            starttt = getDate();
                            isjoined();
                        }
                    } else {
                        // Creating the room: each node the game reads is written with its starting
                        // value, such as startGame "false", both delete flags "false", turn, roll,
                        // total and strike counters "0" and all eight pawns "1". These are
                        // separate writes, not one atomic update.
                        platerRef = database.getReference("scheduleRoom/" + ROOM);
                        platerRef.child("roomID").setValue(ROOM);
                        platerRef.child("player1").setValue(model.getTeamAName());
                        platerRef.child("p1riderID").setValue(model.getTeam_A_ID());
                        platerRef.child("startGame").setValue("false");
                        checkchanges = database.getReference("scheduleRoom/" + ROOM + "/checkChanges");
                        checkchanges.setValue("");
                        starttimeonline = database.getReference("scheduleRoom/" + ROOM + "/startTime");
                        starttimeonline.setValue("");
                        endGame = database.getReference("scheduleRoom/" + ROOM + "/endGame");
                        endGame.setValue("");
                        winteamss = database.getReference("scheduleRoom/" + ROOM + "/winTeamID");
                        winteamss.setValue("");
                        resultmessageonloine = database.getReference("scheduleRoom/" + ROOM + "/resultMessage");
                        resultmessageonloine.setValue("");
                        endtimeonline = database.getReference("scheduleRoom/" + ROOM + "/endTime");
                        endtimeonline.setValue("");
                        durationonline = database.getReference("scheduleRoom/" + ROOM + "/duration");
                        durationonline.setValue("");

                        player1turn = database.getReference("scheduleRoom/" + ROOM + "/player1TurnCount");
                        player1turn.setValue("0");
                        player2turn = database.getReference("scheduleRoom/" + ROOM + "/player2TurnCount");
                        player2turn.setValue("0");
                        player1rolevaluesonline = database.getReference("scheduleRoom/" + ROOM + "/player1RollValues");
                        player1rolevaluesonline.setValue("");
                        player2rolvaluesonline = database.getReference("scheduleRoom/" + ROOM + "/player2RollValues");
                        player2rolvaluesonline.setValue("");
                        Currentplayer = database.getReference("scheduleRoom/" + ROOM + "/currentPlayer");
                        Currentplayer.setValue("");
                        deleteplayer1 = database.getReference("scheduleRoom/" + ROOM + "/deletePlayer1");
                        deleteplayer1.setValue("false");
                        deleteplayer2 = database.getReference("scheduleRoom/" + ROOM + "/deletePlayer2");
                        deleteplayer2.setValue("false");
                        pawn1 = database.getReference("scheduleRoom/" + ROOM + "/pawn1");
                        pawn1.setValue("1");
                        pawn2 = database.getReference("scheduleRoom/" + ROOM + "/pawn2");
                        pawn2.setValue("1");
                        pawn3 = database.getReference("scheduleRoom/" + ROOM + "/pawn3");
                        pawn3.setValue("1");
                        pawn4 = database.getReference("scheduleRoom/" + ROOM + "/pawn4");
                        pawn4.setValue("1");
                        pawn5 = database.getReference("scheduleRoom/" + ROOM + "/pawn5");
                        pawn5.setValue("1");
                        pawn6 = database.getReference("scheduleRoom/" + ROOM + "/pawn6");
                        pawn6.setValue("1");
                        pawn7 = database.getReference("scheduleRoom/" + ROOM + "/pawn7");
                        pawn7.setValue("1");
                        pawn8 = database.getReference("scheduleRoom/" + ROOM + "/pawn8");
                        pawn8.setValue("1");
                        toastmessageonline = database.getReference("scheduleRoom/" + ROOM + "/toastMessage");
                        toastmessageonline.setValue("");
                        blackrollcountonline = database.getReference("scheduleRoom/" + ROOM + "/player1RollCount");
                        blackrollcountonline.setValue("0");
                        redrollcountonline = database.getReference("scheduleRoom/" + ROOM + "/player2RollCount");
                        redrollcountonline.setValue("0");
                        blacktotalcountonlne = database.getReference("scheduleRoom/" + ROOM + "/player1TotalCount");
                        blacktotalcountonlne.setValue("0");
                        redtotalcountonline = database.getReference("scheduleRoom/" + ROOM + "/player2TotalCount");
                        redtotalcountonline.setValue("0");
                        blackStrikeonline = database.getReference("scheduleRoom/" + ROOM + "/player1Strike");
                        blackStrikeonline.setValue("0");
                        redstrikeonline = database.getReference("scheduleRoom/" + ROOM + "/player2Strike");
                        redstrikeonline.setValue("0");
                        blackgoalonline = database.getReference("scheduleRoom/" + ROOM + "/player1Goal");
                        blackgoalonline.setValue("0");
                        redgoalonline = database.getReference("scheduleRoom/" + ROOM + "/player2Goal");
                        redgoalonline.setValue("");
                        player1image = database.getReference("scheduleRoom/" + ROOM + "/player1Image");
                        player1image.setValue(model.getP1image());
                        player2image = database.getReference("scheduleRoom/" + ROOM + "/player2Image");
                        player2image.setValue(model.getP2image());
                        Autoroll = database.getReference("scheduleRoom/" + ROOM + "/autoRoll");
                        Autoroll.setValue("");
                        Autorollvalue = database.getReference("scheduleRoom/" + ROOM + "/autoRollValue");
                        Autorollvalue.setValue("");
                        player1rollnumber = database.getReference("scheduleRoom/" + ROOM + "/player1CurrentRoll");
                        player1rollnumber.setValue("");
                        player2rollnumber = database.getReference("scheduleRoom/" + ROOM + "/player2CurrentRoll");
                        player2rollnumber.setValue("");
                        drawingmatch = database.getReference("scheduleRoom/" + ROOM + "/drawMatch");
                        drawingmatch.setValue("0");
                        player2ins = database.getReference("scheduleRoom/" + ROOM + "/player2");
                        player2ins.setValue(model.getTeamBName());
                        player2rid = database.getReference("scheduleRoom/" + ROOM + "/p2riderID");
                        player2rid.setValue(model.getTeam_B_ID());
                        // The creator marks its own join flag and role exactly as the
                        // existing-room branch does.
                        if (riderds.equals(model.getTeam_A_ID())) {
                            p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                            p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                            type = "host";
                            p1join.setValue("true");

                        } else if (riderds.equals(model.getTeam_B_ID())) {
                            p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                            p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                            p2join.setValue("true");
                            type = "guest";
                        }
                        // The entry time is recorded before listening starts, so a walkover
                        // duration is measured from this moment.
                        starttt = getDate();
                        isjoined();
                        // Only the creator notifies the other rider, with type "waiting"; waitopp
                        // takes (own ID, opponent ID), so team A's rider sends (team1ID, team2ID)
                        // and team B's rider the reverse.
                        if (riderds.equals(model.getTeam_A_ID())) {
                            waitopp(AstachammaStartMatch.team1ID, AstachammaStartMatch.team2ID, "waiting");
                        } else {
                            waitopp(AstachammaStartMatch.team2ID, AstachammaStartMatch.team1ID, "waiting");
                        }
                    }
                }

                // A failed or cancelled read is ignored and the waiting dialog stays open.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        }
    }

    /**
     * Current time in the device's default zone as "yyyy-MM-dd HH:mm:ss", the same pattern that
     * the walkover check parses back.
     */
    private String getDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = dateFormat.format(date);
        return strDate;
    }

    /**
     * Posts a notification request with the matchID from AstachammaStartMatch, the sender, the
     * opponent and a type ("waiting" from matchClick, "walkover" from sendData). Nothing is sent
     * when offline, the response is only logged and errors are ignored.
     */
    public void waitopp(final String riderID, final String opprId, final String type) {
        if (Utils.isNetConnected(getActivity())) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/games/webservice/ashtachamma/chukabaraAppNotification.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("mmklswait", response.toString());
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
                    params.put("riderID", riderID);
                    params.put("oppriderID", opprId);
                    params.put("type", type);
                    Log.e("mmkl", params.toString());

                    return params;
                }
            };
            requestQueue.add(stringRequest);
            // Initial timeout 0 ms, -1 retries and backoff 1, so a failed attempt is not retried;
            // caching is turned off.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            stringRequest.setShouldCache(false);
        }
    }

    /**
     * Attaches a lasting listener to the room root, kept in roomListener for onDestroy. Each
     * change re-reads player1Join and then player2Join, and only after both reads picks a branch,
     * using the startGame value from the snapshot that triggered the change.
     */
    private void isjoined() {
        platerRef.addValueEventListener(roomListener = new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                platerRef.child("player1Join").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        String p1join = snapshot.getValue(String.class);
                        joining = "false";
                        joining1 = "false";
                        // Any non-null value counts as joined; the stored string itself is not
                        // compared with "true".
                        if (p1join != null) {
                            joining = "true";
                        }
                        platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot2) {

                                String p2ins = dataSnapshot2.getValue(String.class);
                                if (p2ins != null) {
                                    joining1 = "true";
                                }

                                final String join = joining;
                                final String join1 = joining1;
                                // startGame comes from the outer snapshot, not from a fresh read,
                                // so all three branches below act on the state that fired this
                                // callback.
                                final String startttt = dataSnapshot.child("startGame").getValue(String.class);
                                // Toss branch: both players joined, startGame "false" or empty,
                                // and no toss shown yet. The leave button is hidden from here on.
                                if (tosssing == 0 && join != null && join1 != null && startttt != null
                                        && join.equals("true") && join1.equals("true") && (startttt.equals("false") || startttt.equals(""))) {
                                    cancee.setVisibility(View.GONE);

                                    tosssing++;
                                    testtoss.setText("Let's Toss!");
                                    waitingtextlayout.setVisibility(View.GONE);
                                    final String toss = Toss;
                                    // Runs for 3000 ms with a tick every 200 ms, about 15 ticks,
                                    // alternating a green highlight on player 1 and an orange one
                                    // on player 2.
                                    CountDownTimer timer = new CountDownTimer(3000, 200) {
                                        @Override
                                        public void onTick(long l) {
                                            hjdj++;
                                            if (hjdj % 2 == 0) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            hjdj = 0;
                                            // The winner comes from the server's toss value, not
                                            // from the animation: "1" names player 1 and any other
                                            // value player 2.
                                            if (Toss.equals("1")) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                testtoss.setText(AstachammaStartMatch.p1name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p1name + " will start the match...");
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                testtoss.setText(AstachammaStartMatch.p2name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p2name + " will start the match...");
                                                per1.setBackgroundResource((R.drawable.pwerwhite));
                                            }
                                            // The start button appears only on the toss winner's
                                            // device: the host's when Toss is "1", the guest's
                                            // when Toss is "2"; every other device shows the
                                            // waiting text.
                                            if (Toss.equals("1") && type.equals("host")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else if (Toss.equals("2") && type.equals("guest")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else {
                                                waitingtextlayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }.start();
                                    // Writing startGame "true" fires the room listener on both
                                    // devices, which then take the hand-off branch below.
                                    dostart.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            platerRef.child("startGame").setValue("true");
                                        }
                                    });
                                } else if (startttt != null && startttt.equals("true") && starting == 0) {
                                    starting++;
                                    checkchanges = database.getReference("scheduleRoom/" + AstachammaStartMatch.matchID + "/checkChanges");
                                    checkchanges.setValue(Toss);
                                    Intent i = new Intent(context, AstachammaOnline.class);
                                    i.putExtra("type", type);
                                    i.putExtra("matchID", AstachammaStartMatch.matchID);
                                    i.putExtra("whichroom", "1");
                                    startActivity(i);
                                    getActivity().finish();
                                } else {
                                    if (join.equals("false")) {
                                        if (join1.equals("false")) {
                                        }
                                    }
                                    // This branch runs on every room change, so the previously
                                    // armed check is removed first and only one copy of the loop
                                    // ever runs.
                                    handler.removeCallbacks(runnable);
                                    // Every second: once the waiting time after the scheduled start has passed and
                                    // only one player joined, submit a walkover win for the player who joined.
                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The next run is posted before any parsing, so the
                                                // once-a-second loop goes on even when the code
                                                // below throws.
                                                handler.postDelayed(this, 1000);

                                                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                SimpleDateFormat sdff = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");
                                                // Deadline = scheduled time + coubting minutes; for
                                                // example a match at 18:00:00 with waitingTime "5"
                                                // gives a deadline of 18:05:00 in the Asia/Calcutta
                                                // zone.
                                                final Date dateObj = simpleDateFormat.parse(getTimeAfter10minutes(sheduledate));
                                                final Date dateObjj = new Date();
                                                // The join flags and startGame are the values
                                                // captured when this runnable was built, not live
                                                // reads; a later room change re-arms the loop with
                                                // fresh values.
                                                if (dateObjj.after(dateObj) && endingmatch == 0) {
                                                    if (startttt != null) {
                                                        if (startttt.equals("false") || startttt.equals("")) {
                                                            // Exactly one player has joined; with both or
                                                            // neither joined nothing is submitted.
                                                            if ((join.equals("false") && join1.equals("true")) || (join.equals("true") && join1.equals("false"))) {
                                                                endingmatch++;
                                                                String sendduration = "";
                                                                String endTime = getDate();
                                                                try {
                                                                    Date d1 = simpleDateFormat.parse(starttt);
                                                                    Date d2 = simpleDateFormat.parse(endTime);
                                                                    // Example: entry at 10:58:30 and end at 11:00:45
                                                                    // give 135000 ms, so 15 seconds, 2 minutes and 0
                                                                    // hours.
                                                                    long difff = d2.getTime() - d1.getTime();
                                                                    long diffSeconds = difff / 1000 % 60;
                                                                    Log.e("secc", "" + diffSeconds);
                                                                    long diffMinutes = difff / (60 * 1000) % 60;
                                                                    Log.e("min", "" + diffMinutes);
                                                                    long diffHours = difff / (60 * 60 * 1000) % 24;
                                                                    Log.e("hrs", "" + diffHours);
                                                                    // Zero parts are left out: 0 h 2 min 15 s gives
                                                                    // "2min.  15sec.", 1 h 0 min 20 s gives "1hrs.
                                                                    // 20secs", and 0 h 0 min 0 s leaves the duration
                                                                    // empty; the % 24 drops whole days.
                                                                    if (diffHours != 0) {
                                                                        if (diffMinutes != 0) {
                                                                            if (diffSeconds != 0) {
                                                                                sendduration = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                                                            } else {
                                                                                sendduration = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".";
                                                                            }
                                                                        } else {
                                                                            if (diffSeconds != 0) {
                                                                                sendduration = diffHours + "hrs" + ".  " + diffSeconds + "secs";
                                                                            } else {
                                                                                sendduration = diffHours + "hrs" + ".";
                                                                            }
                                                                        }
                                                                    } else {
                                                                        if (diffMinutes != 0) {
                                                                            if (diffSeconds != 0) {
                                                                                sendduration = diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                                                            } else {
                                                                                sendduration = diffMinutes + "min" + ".";
                                                                            }
                                                                        } else {
                                                                            if (diffSeconds != 0) {
                                                                                sendduration = diffSeconds + "sec" + ".";
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    Log.e("missstar", starttt);
                                                                    Log.e("missendtime", endTime);
                                                                    Log.e("miss", "" + e);
                                                                }
                                                                // Player 1 wins when its flag is set, otherwise
                                                                // player 2. The message names the winner and the
                                                                // absent opponent, the popup text is fixed, and
                                                                // sendData gets empty roll strings and drawStatus
                                                                // "0".
                                                                String wintteamID = "";

                                                                String message = "";
                                                                try {
                                                                    if (join.equals("true")) {
                                                                        wintteamID = AstachammaStartMatch.team1ID;
                                                                        message = AstachammaStartMatch.p1name + " won through Walkover by " + AstachammaStartMatch.p2name;
                                                                        sendData(wintteamID, endTime, message, sendduration, starttt, "", "", "0", "Congratulations! You Won (Walkover by opponent)");
                                                                    } else if (join1.equals("true")) {
                                                                        wintteamID = AstachammaStartMatch.team2ID;
                                                                        message = AstachammaStartMatch.p2name + " won through Walkover by " + AstachammaStartMatch.p1name;
                                                                        sendData(wintteamID, endTime, message, sendduration, starttt, "", "", "0", "Congratulations! You Won (Walkover by opponent)");
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    handler.postDelayed(runnable, 0);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Parses the time as Asia/Calcutta, adds coubting minutes (whatever the name says) and formats
     * the result in the device's zone, so the walkover check, which parses in the device zone,
     * compares the right instant. Example: "… 18:00:00" with 5 minutes on a UTC device gives "…
     * 12:35:00". On a parse failure it returns null; parsing that null throws inside the walkover
     * runnable, which is caught, and the check runs again a second later.
     */
    public String getTimeAfter10minutes(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        GregorianCalendar gc = null;
        try {
            gc = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            gc.setTime(sdf.parse(time));
            gc.add(Calendar.MINUTE, coubting);
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getDefault());

            return f.format(gc.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stops the walkover loop and detaches the room listener so that neither runs after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        // recycles the match rows, which stops their countdowns
        if (rv_leagues != null) {
            rv_leagues.setAdapter(null);
        }
        if (platerRef != null && roomListener != null) {
            platerRef.removeEventListener(roomListener);
        }
    }

    @Override
    public void getRoundName(String roundtype) {
        Log.d("roundtype", roundtype);
        this.roundtype = roundtype;
        et_search.getText().clear();
        if (!this.roundtype.equalsIgnoreCase(prev_roundtype))
            getData(eventID, deptID, this.roundtype);
    }

    /**
     * Posts eventID, the stored riderID and roundType, then rebuilds the match list from the
     * response; departmentId is accepted but not sent.
     */
    private void getData(final String eventID, final String departmentId,
                         final String roundType) {
        if (Utils.isNetConnected(getActivity())) {
            // The list is replaced and prev_roundtype updated before the request is sent, so both
            // change even if the request fails.
            list = new ArrayList<>();
            prev_roundtype = roundType;
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/games/webservice/ashtachamma/fixturesTourney.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                Log.e("Response_Schedule", "" + response);
                                JSONObject obj = new JSONObject(response);
                                // messages, response, enableTime and waitingTime are read before
                                // the response check; a missing key throws JSONException into the
                                // catch below and leaves the old adapter in place.
                                JSONObject objMsg = obj.getJSONObject("messages");
                                String responsemsg = obj.getString("response");
                                String enabletime = obj.getString("enableTime");
                                String waitingtime = obj.getString("waitingTime");
                                if (responsemsg.equalsIgnoreCase("true")) {
                                    ll_nodata.setVisibility(View.GONE);
                                    // Round tiles are built only once and never for the
                                    // "schedulefamilyashta" category; when no round is selected
                                    // yet, the first round in roundData becomes roundtype.
                                    if (!astacat.equalsIgnoreCase("schedulefamilyashta") && !isload) {
                                        JSONArray jsonRoundData = obj.getJSONArray("roundData");
                                        for (int i = 0; i < jsonRoundData.length(); i++) {
                                            JSONObject objResultData = jsonRoundData.getJSONObject(i);
                                            MatchModel model = new MatchModel();
                                            model.setRounds(objResultData.getString("rounds"));
                                            if (roundtype.equals("") && i == 0) {
                                                roundtype = objResultData.getString("rounds");
                                            }
                                            roundlist.add(model);
                                        }
                                        roundTypeAdapter = new RoundTypeAdapter1(context, roundlist, ChaukaaAllactivity.this);
                                        recycletile.setAdapter(roundTypeAdapter);
                                        isload = true;
                                    }

                                    // The start, end and timer messages and enableTime/waitingTime
                                    // come once per response and are copied onto every row.
                                    String start = objMsg.getString("start");
                                    String end = objMsg.getString("end");
                                    String waitt = objMsg.getString("timercompleted");
                                    JSONArray jsonArray = obj.getJSONArray("resultData");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        Astabean model = new Astabean();
                                        model.setMatchID(jsonObject.getString("matchID"));
                                        model.setEventID(jsonObject.getString("eventID"));
                                        model.setTeam_A_ID(jsonObject.getString("team_A_ID"));
                                        model.setTeam_B_ID(jsonObject.getString("team_B_ID"));
                                        model.setMatchDate(jsonObject.getString("matchDate"));
                                        model.setResult(jsonObject.getString("result"));
                                        model.setGameOver(jsonObject.getString("gameOver"));
                                        model.setTeamAName(jsonObject.getString("teamAName"));
                                        model.setTeamBName(jsonObject.getString("teamBName"));
                                        model.setToss(jsonObject.getString("toss"));
                                        model.setTeamAOrg(jsonObject.getString("teamAOrg"));
                                        model.setTeamBOrg(jsonObject.getString("teamBOrg"));
                                        model.setPlayeracode(jsonObject.getString("playerACode"));
                                        model.setPlayerbcode(jsonObject.getString("playerBCode"));
                                        model.setRandomstring(jsonObject.getString("masterRoles"));
                                        model.setP1image(jsonObject.getString("tAProfile"));
                                        model.setP2image(jsonObject.getString("tBProfile"));
                                        model.setChallengename(jsonObject.getString("ChallengeName"));
                                        model.setEnabledtimer(enabletime);
                                        model.setWaitingtimer(waitingtime);

                                        model.setStartmsg(start);
                                        model.setEndmsg(end);
                                        model.setWaitmsg(waitt);
                                        list.add(model);
                                    }
                                    // A new adapter per response, so any earlier search filter is
                                    // dropped along with the old rows.
                                    adapter = new Astaadapter(context, list, ChaukaaAllactivity.this);
                                    rv_leagues.setLayoutManager(new CustomLinearLayoutManger(context));
                                    rv_leagues.setAdapter(adapter);
                                } else {
                                    // The server's reportStatus becomes the empty-state text; the
                                    // previous adapter and rows stay in the list.
                                    String reportStatus = obj.getString("reportStatus");
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(reportStatus);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error hides the spinner and shows the error message both
                    // as a toast and as the empty-state text.
                    Log.e("err", "" + error.getMessage());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText(R.string.error_message);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", eventID);
                    params.put("riderID", PrefController.loadPreferences("riderID", "norider", context));
                    params.put("roundType", roundType);
                    Log.e("Params", "" + params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            stringRequest.setShouldCache(false);
        } else {
            // Offline: shows the connectivity dialog, and shows the no-internet empty state only
            // while no round tiles have been loaded.
            Utils.showDialog(getActivity());
            progressBar.setVisibility(View.GONE);
            if (roundlist.size() < 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }
    }

    @Override
    public void longClick() {

    }

    /**
     * Shows the hint popup with a transparent window background, docked to the left with no
     * dimming behind it; the close view, back or a touch outside dismisses it.
     */
    public void changeOverLimit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.hint_popup, null);
        builder.setView(alertLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView status = alertLayout.findViewById(R.id.close);
        dialog.setCancelable(true);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.LEFT;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Posts the match result; the arguments are winner ID, end time, result message, duration,
     * start time, team A and team B roll strings, draw status and the text for the result popup.
     * On a "true" response it notifies the opponent, deletes the room and shows the result dialog.
     */
    private void sendData(final String winteamid, final String endtimedd, final String resul, final String sendduration, final String startedtime, final String teamaroll, final String teamarol2, final String drawwss, final String resulling) {
        // The overlay is shown before the connectivity check and is not hidden again in this
        // method.
        repp.setVisibility(View.VISIBLE);
        if (Utils.isNetConnected(getActivity())) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/games/webservice/ashtachamma/submitCBTourneyResults.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("ResponseastaK", "" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                String responsemsg = object.getString("response");
                                if (responsemsg.equalsIgnoreCase("true")) {
                                    // Notifies with type "walkover", passing the winner first and
                                    // the loser as the opponent.
                                    if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                        waitopp(AstachammaStartMatch.team1ID, AstachammaStartMatch.team2ID, "walkover");
                                    } else {
                                        waitopp(AstachammaStartMatch.team2ID, AstachammaStartMatch.team1ID, "walkover");
                                    }
                                    // Deleting the room also fires the room listener with empty
                                    // data: startGame is then null, so the else branch re-arms the
                                    // check, and endingmatch keeps it from submitting again.
                                    platerRef.removeValue();
                                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialog.setContentView(R.layout.customwithprofilenogamenew);
                                    ImageView imageView16s = dialog.findViewById(R.id.p1image);
                                    if (AstachammaStartMatch.p1imagepro != null && !AstachammaStartMatch.p1imagepro.equals("")) {
                                        Glide.with(context).load(AstachammaStartMatch.p1imagepro).apply(myOptions).into(imageView16s);
                                    }
                                    ImageView imageView16s1 = dialog.findViewById(R.id.p2image);
                                    if (AstachammaStartMatch.p2imagepro != null && !AstachammaStartMatch.p2imagepro.equals("")) {
                                        Glide.with(context).load(AstachammaStartMatch.p2imagepro).apply(myOptions).into(imageView16s1);
                                    }
                                    ImageView trop = dialog.findViewById(R.id.trop);
                                    ImageView trop1 = dialog.findViewById(R.id.trop1);
                                    // A trophy marks the winner's photo; an empty or unknown
                                    // winner ID shows no trophy.
                                    if (!winteamid.isEmpty()) {
                                        if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                            trop.setVisibility(View.VISIBLE);
                                        } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                            trop1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    Button llShare = dialog.findViewById(R.id.ll_share);
                                    llShare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sharing needs both storage permissions; a tap
                                            // without them only asks for them and a second tap
                                            // does the share.
                                            if (!isPermissionAllowedd()) {
                                                requestPermission();
                                            } else {
                                                // The file is named "share_" + a "yyyyMMdd'T'HHmmss"
                                                // timestamp + ".png".
                                                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                                                String formattedDate = df.format(new Date());
                                                // Captures the dialog's whole window through the
                                                // view drawing cache, which is enabled only for the
                                                // moment of the copy.
                                                View rootView = Dialog.class.cast(dialog).getWindow().getDecorView().getRootView();
                                                rootView.setDrawingCacheEnabled(true);
                                                Bitmap screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
                                                rootView.setDrawingCacheEnabled(false);
                                                Bitmap sharedBitmap = screenshot;
                                                String name = "share_";
                                                String fileName = name + formattedDate + ".png";
                                                if (sharedBitmap != null) {
                                                    try {
                                                        saveImage(sharedBitmap, fileName);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    TextView plays1 = dialog.findViewById(R.id.plays1);
                                    plays1.setText(AstachammaStartMatch.p1name);
                                    TextView plays2 = dialog.findViewById(R.id.plays2);
                                    plays2.setText(AstachammaStartMatch.p2name);
                                    TextView textDialog = dialog.findViewById(R.id.text_dialog);
                                    textDialog.setText(resulling);
                                    Button btnn1 = dialog.findViewById(R.id.btn1);
                                    btnn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v50) {
                                            // Closing finishes the host activity and then cancels
                                            // the dialog.
                                            getActivity().finish();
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
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // A walkover carries no play: moves and rolls are sent empty, goals and
                    // strikes "0", and latitude and longitude "0.0".
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("teamBRoles", teamarol2);
                    params.put("winTeamID", winteamid);
                    params.put("result", resul);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", "");
                    params.put("p2moves", "");
                    params.put("p1goals", "0");
                    params.put("p2goals", "0");
                    params.put("duration", sendduration);
                    params.put("startDate", startedtime);
                    params.put("endDate", endtimedd);
                    params.put("p1rolls", "");
                    params.put("p2rolls", "");
                    params.put("p1strikes", "0");
                    params.put("p2strikes", "0");
                    params.put("drawStatus", drawwss);
                    params.put("deviceRiderID", PrefController.loadPreferences("riderID", "norider", context));
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));
                    Log.e("astaresParams", "" + params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            // Same policy as the other requests: 0 ms initial timeout and no retry, with caching
            // off.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
        }
    }

    /**
     * Draws the view's background, or plain white when it has none, and then the view itself into
     * an ARGB_8888 bitmap of its measured size; the view must already be measured, because
     * Bitmap.createBitmap throws on a zero width or height.
     */
    public static Bitmap getBitmapFromView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Compresses the bitmap to PNG in memory (the quality argument has no effect for PNG), creates
     * the target folder if needed, writes the file and opens the share chooser; write errors are
     * caught and printed, so the chooser opens only after a successful write.
     */
    public void saveImage(Bitmap Finalbitmap, String name) throws IOException {
        String root = Environment.getExternalStorageDirectory() + "Chaukabara/SharedImages";
        File myDir = new File(root);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Finalbitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!myDir.exists()) {
            File image = new File("/sdcard/Chaukabara/SharedImages/");
            image.mkdirs();
        }
        File directory = new File("/sdcard/Chaukabara/SharedImages/");
        File file = new File(directory, name);
        try {
            FileOutputStream fo = new FileOutputStream(file);
            byte[] byteArray = bytes.toByteArray();
            fo.write(byteArray);
            fo.close();
            openScreenshot(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shares the saved image through an ACTION_SEND chooser, with the image as EXTRA_STREAM and
     * type image/png.
     */
    private void openScreenshot(File imageFile) {
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), "com.brisavan.chaukabara.provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
        sharingIntent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setType("image/png");
        getActivity().startActivity(Intent.createChooser(sharingIntent, "Choose an app"));

    }

    /**
     * True only when both read and write external storage are granted.
     */
    private boolean isPermissionAllowedd() {
        int result = ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown when a permission was denied with no rationale allowed; it offers the app's system
     * settings page as the only way to grant it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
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

    private void openSettings() {
        // Opens this app's details page in system settings; result code 101 is not handled here.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Handles only request code 10 from requestPermission; each denied permission is
            // checked in order.
            case 10: {
                boolean is_any_permission_denied = false;
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED)//If permission denied
                    {
                        // When the rationale may still be shown, the user simply denied, so a
                        // toast is enough; the settings dialog appears at most once per result.
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            //execute when 'never Ask Again' tick and permission dialog not show
                            if (!is_any_permission_denied) {
                                showSettingsDialog();
                                is_any_permission_denied = true;
                            }
                        } else {
                            if (READ_EXTERNAL_STORAGE.equals(permission)) {
                                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();

                            } else if (WRITE_EXTERNAL_STORAGE.equals(permission)) {
                                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
    }

    private void requestPermission() {
        // The rationale results are not used; both permissions are requested anyway with code 10,
        // the code that onRequestPermissionsResult handles.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE);
        }
        String[] permissions = {READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE};
        requestPermissions(permissions, 10);
    }

}
