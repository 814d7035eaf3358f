/*
 * Lists the signed-in rider's scheduled ashtachamma tournament matches from a web service and runs
 * the pre-game waiting room for the match they tap. getData fills the round tabs and match rows. A
 * row tap (matchClick) copies that match into static fields of AstachammaStartMatch, opens a
 * fullscreen waiting dialog, and joins or creates the Firebase node scheduleRoom/<matchID>, which
 * isjoined then watches. On each room change one of three things happens: the toss plays once both
 * players have joined, AstachammaOnline launches once startGame becomes "true", or a one-second
 * loop restarts that submits a walkover through sendData when only one player has joined by the
 * deadline. The counters tossCount, startingCount and endingMatch keep each outcome to a single
 * run, and onDestroy stops the loop and detaches the room listener.
 */
package com.brisavan.chaukabara.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.android.volley.RetryPolicy;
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
import com.brisavan.chaukabara.DigitalBoard.Astachammadice;
import com.brisavan.chaukabara.DigitalBoard.DataBaseHelper;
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
 * Receives matchClick from the match rows of Astaadapter and getRoundName from the round tabs of
 * RoundTypeAdapter1, and implements longClick as a no-op. Most state is kept in fields because the
 * Volley and Firebase callbacks below run later and share it.
 */
public class ChaukaAllactivity1 extends Fragment implements Astaadapter.MatchInteface,RoundTypeAdapter1.GetRoundInterface {
    Context context;
    RecyclerView rv_leagues, recycletile;
    Astaadapter adapter;
    RoundTypeAdapter1 roundTypeAdapter;
    LinearLayout ll_nodata;
    TextView tv_nodata;
    TextView anotherwait;
    ImageView choose_date;
    EditText et_search;
    View date_viewline;
    /**
     * Round filter that getData sends as roundType. It starts empty, so the first request names no
     * round, and the first successful response sets it to the first round name it lists.
     */
    String roundtype = "";
    String filterdate = "";
    /**
     * Round passed to the most recent getData call. getRoundName compares against it so that
     * tapping the tab already loaded does not fetch again.
     */
    String prev_roundtype = "";
    RequestQueue requestQueue;
    String deptID, name;
    String eventID;
    RequestOptions myOptions;
    /**
     * Match rows of the latest response. getData swaps in a new empty list before each request,
     * and the adapter is built in the same response that fills it, so a non-empty list means the
     * adapter exists; the search watcher relies on that.
     */
    List<Astabean> list = new ArrayList<>();
    /**
     * Read only by the two button handlers in check, which cancel it when it is not null.
     */
    Dialog dialog = null;
    AlertDialog customalertdialog;
    ProgressDialog progressDialog;
    FirebaseDatabase database;
    String riderID;
    Gson gson;
    /**
     * platerRef points at scheduleRoom/<matchID> and carries roomListener. platerRef2 is the
     * scheduleRoom/ root, used to delete a room's whole node on exit or after a walkover.
     */
    DatabaseReference p1join, p2join, platerRef, platerRef2, checkchanges;
    TextView  testtoss,rightoption;
    DataBaseHelper db;
    String deviceinfo;
    int show = 0;
    /**
     * The walkover polling task posted on handler. isjoined replaces it on every room change that
     * reaches its last branch, and onDestroy removes it.
     */
    Runnable runnable;
    Handler handler = new Handler();
    /**
     * Persistent listener that isjoined attaches to platerRef; the exit confirmation and onDestroy
     * detach it.
     */
    ValueEventListener roomListener;
    /**
     * starttt is the local join time from getDate and is reused as the start of the walkover
     * duration. Toss is the row's toss value: "1" makes player one the toss winner, and any other
     * value makes player two the winner.
     */
    String starttt, Toss = "";
    LinearLayout per1, per2;
    /**
     * tossCount limits the toss animation to one run per fragment. endingMatch limits the walkover
     * submission to one run and is raised before the request, so a failed submit is not retried.
     */
    int tossCount = 0;
    int endingMatch = 0;
    Dialog anotherdialog;
    Button cancee,dostart;
    /**
     * tickCount alternates the toss highlight. waitingMinutes is added to the scheduled date to
     * get the walkover deadline. startingCount limits the game launch to one run.
     */
    int tickCount = 0,waitingMinutes=0,startingCount=0;
    LinearLayout waitingtextlayout;
    String sheduledate="";
    String uuid = "",astacat="";
    RelativeLayout repp;
    /**
     * "host" when the stored rider is team A of the tapped match and "guest" when it is team B. It
     * is passed on to AstachammaOnline and decides who sees the start button after the toss.
     */
    String type = "";
    /**
     * Round tabs, filled only by the first successful response because isload is set then; later
     * loads reuse the same tabs.
     */
    List<MatchModel> roundlist = new ArrayList<>();
    RelativeLayout progressBar;
    boolean isload;
    /**
     * References to the fields of a room node. They are assigned only in matchClick while creating
     * a new room, and each field gets its starting value there.
     */
    DatabaseReference Autoroll,winteamss,drawingmatch,resultmessageonloine,endGame,starttimeonline,durationonline,endtimeonline,toastmessageonline,Currentplayer,deleteplayer1,deleteplayer2,chat,roleValue,pawnorder,pawn1,blacktotalcountonlne,redtotalcountonline,pawn2,pawn3,pawn4,pawn5,pawn6,pawn7,pawn8,blackStrikeonline,redstrikeonline,player1rolevaluesonline,player2rolvaluesonline,blackgoalonline,redgoalonline,player1image,player2image,Autorollvalue,blackrollcountonline,redrollcountonline,player1turn,player1rollnumber,player2rollnumber,player2turn,player2ins,player2rid;
    /**
     * Join flags from the latest room read, held as the strings "true" or "false"; isjoined resets
     * both before reading.
     */
    String joining="false",joining1="false";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_scheduleastaachamma, container, false);
        // Shared Glide options for player photos: fit-centred with a 450 by 401 override, falling
        // back to the placeholder drawable when loading fails.
        myOptions = new RequestOptions()
                .fitCenter()
                .error(R.drawable.placeholder).override(450, 401);
        context = getActivity();
        db = new DataBaseHelper(context);
        rv_leagues = v.findViewById(R.id.rv_leagues);
        recycletile = v.findViewById(R.id.recycletile);
        et_search = v.findViewById(R.id.et_search);
        choose_date = v.findViewById(R.id.choose_date);
        recycletile.setVisibility(View.VISIBLE);
        progressBar = v.findViewById(R.id.rl_progress_center);
        date_viewline = v.findViewById(R.id.date_viewline);
        database = FirebaseDatabase.getInstance();
        // The stored category changes the screen. "schedulefamilyashta" hides the date picker here
        // and makes getData skip the round tabs.
        astacat = PrefController.loadPreferences("Astacategory", "", context);
        if(astacat.equalsIgnoreCase("schedulefamilyashta")){
            choose_date.setVisibility(View.GONE);
            date_viewline.setVisibility(View.GONE);
        }
        gson = new GsonBuilder().create();
        ll_nodata = v.findViewById(R.id.ll_nodata);
        tv_nodata = v.findViewById(R.id.tv_nodata);
        // Event, department, name and rider come from the hosting activity's intent; eventID and
        // deptID are reused by every reload.
        Intent intent = getActivity().getIntent();
        deptID = intent.getStringExtra("departmentID");
        name = intent.getStringExtra("name");
        eventID = intent.getStringExtra("eventID");
        riderID = intent.getStringExtra("riderID");
        recycletile.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // deviceinfo and uuid identify the device in the walkover result that sendData posts.
        deviceinfo = "Brand: " + Build.BRAND + " - Model: " + Build.MODEL + " - Version: " + Build.VERSION.SDK_INT;
        uuid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The first load asks for roundtype "" before any tab exists. The centred progress overlay
        // is hidden by getData's response, error or offline path.
        getData(eventID, deptID, roundtype);
        SwipeRefreshLayout mySwipeRefreshLayout = v.findViewById(R.id.simpleSwipeRefreshLayout);

        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh reloads only when the search box is empty, so a typed filter
                        // is not wiped by new rows. The spinner is stopped at once either way,
                        // because getData returns before its response arrives.
                        if (et_search.getText().toString().trim().equalsIgnoreCase("")) {
                            getData(eventID, deptID, roundtype);
                        }
                        mySwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering needs the adapter, which exists only after a response has filled list;
                // while list is empty, typing is ignored.
                if (list.size() > 0) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and setCancelable(false) keeps it open until a
                // date is set or it is dismissed by its own buttons.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // put the picked date into the search field
                                String dates;
                                String monthIntToString;
                                // monthOfYear is zero-based, so it is shifted by one and padded to
                                // two digits; for example, index 2 becomes "03".
                                if (monthOfYear < 9) {
                                    monthIntToString = "0" + (monthOfYear + 1);
                                } else {
                                    monthIntToString = "" + (monthOfYear + 1);
                                }
                                // The day is padded in the same style, so day 5 with month index 2
                                // gives a string starting "05 03 ", which format1 can parse.
                                if (dayOfMonth < 9) {
                                    dates = "0" + dayOfMonth + " " + monthIntToString + " " + year;
                                } else {
                                    dates = dayOfMonth + " " + monthIntToString + " " + year;
                                }
                                SimpleDateFormat format1 = new SimpleDateFormat("dd MM yyyy");
                                Date date = null;

                                try {
                                    // The parsed date is rewritten as "dd MMM yy" with the default
                                    // locale's short month name and placed in the search box,
                                    // which fires the TextWatcher filter; the cursor is moved to
                                    // the end. A parse failure leaves the box unchanged.
                                    date = format1.parse(dates);
                                    SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yy");
                                    String finalDate = format2.format(date);
                                    Log.d("mydate",finalDate);
                                    et_search.setText(finalDate);
                                    et_search.setSelection(format2.format(date).length());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }
        });

        return v;

    }

    /**
     * Posts a notification request for the current match. It uses AstachammaStartMatch.matchID,
     * which matchClick sets, and sends the sending rider first and the opponent second. type is
     * "waiting" when a room is created and "walkover" after a result is accepted. The response is
     * only logged, errors are ignored, and nothing is sent while offline.
     */
    public void waitopp(String sriderid, String ssriderid, String type) {
        if (Utils.isNetConnected(getActivity())) {
            StringRequest sr = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/webservice/ashtachamma/chukabaraAppNotification.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("mmklswait", "" + response.toString());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("riderID", sriderid);
                    params.put("oppriderID", ssriderid);
                    params.put("type", type);
                    Log.e("mmkl", "" + params.toString());
                    return params;
                }
            };
            requestQueue.add(sr);
            // Same request settings as the other posts in this class: a DefaultRetryPolicy built
            // with a 0 ms initial timeout and -1 retries, and response caching turned off.
            int socketTimeout = 0;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(retryPolicy);
            sr.setShouldCache(false);
        }

    }

    /**
     * First copies the tapped row into the static fields of AstachammaStartMatch and into Toss,
     * sheduledate and waitingMinutes, because waitopp, isjoined and sendData read them later.
     * waitingtimer goes through Integer.parseInt, so a non-numeric value throws here before any
     * dialog appears.
     */
    @Override
    public void matchClick(Astabean astabean) {
        AstachammaStartMatch.eventids = astabean.getEventID();
        AstachammaStartMatch.matchID = astabean.getMatchID().trim();
        AstachammaStartMatch.team1ID = astabean.getTeam_A_ID().trim();
        AstachammaStartMatch.team2ID = astabean.getTeam_B_ID().trim();
        AstachammaStartMatch.p1name=astabean.getTeamAName().trim();
        AstachammaStartMatch.p2name=astabean.getTeamBName().trim();
        AstachammaStartMatch.p1org=astabean.getTeamAOrg();
        AstachammaStartMatch.p2org=astabean.getTeamBOrg();
        AstachammaStartMatch.p1imagepro=astabean.getP1image();
        AstachammaStartMatch.p2imagepro=astabean.getP2image();
        Toss = astabean.getToss();
        sheduledate=astabean.getMatchDate();
        waitingMinutes=Integer.parseInt(astabean.getWaitingtimer());
        AstachammaStartMatch.randomString=astabean.getRandomstring().trim();
        // The waiting room opens only for a match whose gameOver is not "1" and in which the
        // stored riderID is team A or team B; any other tap does nothing.
        if (!astabean.getGameOver().trim().equalsIgnoreCase("1")
                && (AstachammaStartMatch.team1ID.equals(PrefController.loadPreferences("riderID", "examplecorp", getActivity())) ||
                AstachammaStartMatch.team2ID.equals(PrefController.loadPreferences("riderID", "examplecorp", getActivity())))) {
             // A fullscreen dialog with setCancelable(false), so back presses and outside taps
             // leave it open; the exit button below is how the player leaves it.
             anotherdialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            anotherdialog.setCancelable(false);
            anotherdialog.setContentView(R.layout.waitingdialog);
            waitingtextlayout=anotherdialog.findViewById(R.id.waitijng);
            per1 = anotherdialog.findViewById(R.id.per1);
            per2 = anotherdialog.findViewById(R.id.per2);
            testtoss = anotherdialog.findViewById(R.id.testtoss);
            repp = anotherdialog.findViewById(R.id.rep);

            ImageView p1 = anotherdialog.findViewById(R.id.p1image);
            TextView tv_team1 = anotherdialog.findViewById(R.id.tv_team1);
            tv_team1.setText(AstachammaStartMatch.p1name);
            TextView tv_team2 = anotherdialog.findViewById(R.id.tv_team2);
            tv_team2.setText(AstachammaStartMatch.p2name);
            anotherwait = anotherdialog.findViewById(R.id.testt);
            dostart = anotherdialog.findViewById(R.id.btnToss);
            cancee = anotherdialog.findViewById(R.id.cancee);
            cancee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Exit asks for confirmation. Yes detaches roomListener, deletes the whole
                    // room node under scheduleRoom and closes the waiting dialog; No closes only
                    // the prompt.
                    AlertDialog.Builder paramAnonymousView = new AlertDialog.Builder(getActivity());
                    paramAnonymousView.setMessage("Are you sure you want to exit");
                    paramAnonymousView.setCancelable(false);
                    paramAnonymousView.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (platerRef != null && roomListener != null) {
                                platerRef.removeEventListener(roomListener);
                            }
                            platerRef2.child(String.valueOf(AstachammaStartMatch.matchID)).removeValue();
                            anotherdialog.cancel();
                        }
                    });
                    paramAnonymousView.setNegativeButton("No",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = paramAnonymousView.create();
                    alertDialog.show();
                    // The button colours are set after show because an AlertDialog's buttons do
                    // not exist until the dialog has been shown.
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

                }
            });
            // A photo is loaded only when its URL is non-null and non-empty; otherwise the
            // layout's own image stays.
            if (astabean.getP1image() != null && !astabean.getP1image().equals("")) {
                Glide.with(context)
                        .load(astabean.getP1image())
                        .apply(myOptions)
                        .into(p1);
            }
            ImageView p2 = anotherdialog.findViewById(R.id.p2image);
            if (astabean.getP2image() != null && !astabean.getP2image().equals("")) {
                Glide.with(context)
                        .load(astabean.getP2image())
                        .apply(myOptions)
                        .into(p2);
            }

            // The dialog is shown before the room read, so the player sees the waiting screen
            // while Firebase answers.
            anotherdialog.show();
            platerRef2 = database.getReference("scheduleRoom/");
            final String ROOM =astabean.getMatchID();
            final String riderds= PrefController.loadPreferences("riderID", "examplecorp", getActivity());
            // A single read of the room picks the path. An existing node means someone already
            // created the room, so this player only marks their join. A missing node means this
            // player creates it.
            platerRef2.child(ROOM).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // getValue returns null when the node does not exist, and that null selects
                    // the creation branch.
                    Map<String, String> map = (Map<String, String>) snapshot.getValue();
                    if (map != null) {
                        p1join =database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        platerRef = database.getReference("scheduleRoom/" + ROOM);
                        p2join =database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                        // Team A joins as host through player1Join and team B as guest through
                        // player2Join. Then the join time is recorded and isjoined attaches the
                        // room listener.
                        if (riderds.equals(astabean.getTeam_A_ID())) {
                            type = "host";
                            p1join.setValue("true");
                            starttt=getDate();
                            isjoined();
                        } else if (riderds.equals(astabean.getTeam_B_ID())) {
                            p2join.setValue("true");
                            type = "guest";
                            starttt=getDate();
                            isjoined();
                        }
                    } else {
                        // first player to open the match creates the room
                        platerRef = database.getReference("scheduleRoom/" + ROOM);
                        platerRef.child("roomID").setValue(ROOM);
                        platerRef.child("player1").setValue(astabean.getTeamAName());
                        platerRef.child("p1riderID").setValue(astabean.getTeam_A_ID());
                        platerRef.child("startGame").setValue("false");
                        checkchanges= database.getReference("scheduleRoom/" + ROOM + "/checkChanges");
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
                        pawn1= database.getReference("scheduleRoom/" + ROOM + "/pawn1");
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
                        player1image.setValue(astabean.getP1image());
                        player2image = database.getReference("scheduleRoom/" + ROOM + "/player2Image");
                        player2image.setValue(astabean.getP2image());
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
                        player2ins.setValue(astabean.getTeamBName());
                        player2rid = database.getReference("scheduleRoom/" + ROOM + "/p2riderID");
                        player2rid.setValue(astabean.getTeam_B_ID());
                        // After creating the room, the creator marks its own join as host or
                        // guest, the same way as in the existing-room branch.
                        if (riderds.equals(astabean.getTeam_A_ID())) {
                            p1join =database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                            p2join =database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                            type = "host";
                            p1join.setValue("true");
                        } else if (riderds.equals(astabean.getTeam_B_ID())) {
                            p1join =database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                            p2join =database.getReference("scheduleRoom/" + ROOM + "/player2Join");
                            p2join.setValue("true");
                            type = "guest";
                        }
                        // Only the room's creator sends the "waiting" notification, naming itself
                        // as sender and the other team as receiver; a player who finds the room
                        // already present sends nothing.
                        starttt=getDate();
                        isjoined();
                        if (riderds.equals(astabean.getTeam_A_ID())) {
                            waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"waiting");
                        }else{
                            waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"waiting");
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }

            });

        }
    }
    /**
     * Current device time as "yyyy-MM-dd HH:mm:ss" in the default time zone. The walkover code
     * parses these strings back with the same pattern to compute the match duration.
     */
    private String getDate() {
        Calendar cal = Calendar.getInstance();
        Date c = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(c);
    }


    /**
     * Listens to the whole room node. On every change it reads player1Join, then reads player2Join
     * inside that callback, so joining is set before joining1 is checked. startGame is taken from
     * the outer snapshot. Any non-null join value counts as joined. One of three branches then
     * runs: toss, launch, or restart of the walkover loop.
     */
    private void isjoined() {

        roomListener = platerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                platerRef.child("player1Join").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String p1jj=snapshot.getValue(String.class);
                        // Both flags are reset on every change, so a join node that is gone from
                        // the room reads as not joined.
                        joining = "false";
                        joining1 = "false";

                        if (p1jj!=null) {
                            joining = "true";
                        }
                        platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String p2jj=snapshot.getValue(String.class);
                                if(p2jj!=null){
                                    joining1="true";
                                }
                                // Final copies for the inner classes below; they capture the flags
                                // as they were for this change.
                                final String joinedboth = joining;
                                final String joinedboth1 = joining1;
                                String jionggg = dataSnapshot.child("startGame").getValue(String.class);
                                // Toss branch: both flags are "true", startGame is still "false"
                                // or empty, and no toss has been shown yet. tossCount is raised at
                                // once so later room changes skip this branch.
                                if (tossCount == 0 && joinedboth != null && joinedboth1 != null && jionggg != null
                                        && joinedboth.equals("true") && joinedboth1.equals("true")
                                        && (jionggg.equals("false") || jionggg.equals(""))) {
                                    // The exit button disappears once the toss starts, so neither
                                    // player can delete the room from here afterwards.
                                    cancee.setVisibility(View.GONE);
                                    tossCount++;

                                    testtoss.setText("Let's Toss!");
                                    waitingtextlayout.setVisibility(View.GONE);
                                    final String ll = Toss;
                                    // A 3000 ms timer with 200 ms ticks fires about 15 ticks,
                                    // swapping the green and orange highlights on each one, before
                                    // onFinish shows the real result.
                                    new CountDownTimer(3000, 200) {
                                        @Override
                                        public void onTick(long l) {
                                            tickCount++;
                                            if (tickCount % 2 == 0) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            tickCount = 0;
                                            // Toss "1" highlights player one and names them as the
                                            // starter; any other value does the same for player
                                            // two.
                                            if (Toss.equals("1")) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                testtoss.setText(AstachammaStartMatch.p1name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p1name+" will start the match...");
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                testtoss.setText(AstachammaStartMatch.p2name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p2name+" will start the match...");
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                            // The start button appears only on the toss winner's
                                            // device: the host's when Toss is "1", the guest's
                                            // when Toss is "2". Every other pairing, including a
                                            // Toss value that is neither "1" nor "2", shows the
                                            // waiting text instead.
                                            if (Toss.equals("1") && type.equals("host")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else if (Toss.equals("2") && type.equals("guest")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else {
                                                waitingtextlayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }.start();

                                    // Tapping start writes startGame "true". That change reaches
                                    // roomListener on both devices and selects the launch branch.
                                    dostart.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            platerRef.child("startGame").setValue("true");
                                        }
                                    });

                                } else if (jionggg != null && jionggg.equals("true") && startingCount==0) {
                                    startingCount++;
                                    checkchanges= database.getReference("scheduleRoom/" + AstachammaStartMatch.matchID + "/checkChanges");
                                    checkchanges.setValue(Toss);
                                    Intent intent = new Intent(context, AstachammaOnline.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("matchID", AstachammaStartMatch.matchID);
                                    intent.putExtra("whichroom","1");
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {

                                    if (joinedboth.equals("false")) {
                                        if (joinedboth1.equals("false")) {

                                        }
                                    }
                                    // Every second: once the waiting time after the scheduled start has passed
                                    // and only one player has joined, submit a walkover win for that player.
                                    handler.removeCallbacks(runnable);
                                    // The previous loop was removed just above, so only one loop
                                    // runs. The new one captures this change's join flags and
                                    // startGame, which stay fixed until the next room change
                                    // replaces it.
                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            long difseconds = 0, difminutes = 0, difhours = 0;
                                            String endtt = "";
                                            String adss = "";
                                            try {
                                                // The task reposts itself first, so it keeps ticking
                                                // every second even when a later step throws. Only
                                                // the removeCallbacks in the next room change or in
                                                // onDestroy stops it.
                                                handler.postDelayed(this, 1000);
                                                try {
                                                    String start=sheduledate;
                                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");
                                                    // The deadline is sheduledate plus waitingMinutes.
                                                    // If the schedule cannot be parsed,
                                                    // getTimeAfter10minutes returns null, the parse here
                                                    // throws, and the inner catch ends the tick without
                                                    // action.
                                                    Date startDate = dateFormat.parse(getTimeAfter10minutes(start));
                                                    Date finalDateTime = new Date();

                                                    // endingMatch stays zero only until one walkover has
                                                    // been submitted.
                                                    if (finalDateTime.after(startDate) && endingMatch == 0) {
                                                        if (jionggg != null) {
                                                            if (jionggg.equals("false") || jionggg.equals("")) {
                                                                // && binds tighter than ||, so this holds when
                                                                // exactly one flag is "true": one player is waiting
                                                                // past the deadline and the other never joined. When
                                                                // both flags are false or both are true, nothing is
                                                                // submitted.
                                                                if (joinedboth.equals("false") && joinedboth1.equals("true") ||
                                                                        joinedboth.equals("true") && joinedboth1.equals("false")) {
                                                                    // Raised before the request, so later ticks cannot
                                                                    // submit a second result even if this one fails.
                                                                    endingMatch++;
                                                                    endtt =getDate();
                                                                    try {
                                                                        Date d1 = dateFormat.parse(starttt);
                                                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                                        Date d2 = format.parse(endtt);
                                                                        // Splits the time from join to now into hours,
                                                                        // minutes and seconds. For 3,725,000 ms: seconds =
                                                                        // 3725 % 60 = 5, minutes = 62 % 60 = 2, hours = 1,
                                                                        // giving "1hrs.  2min.  5sec.". Hours wrap at 24,
                                                                        // zero parts are left out, and a zero difference
                                                                        // leaves adss empty.
                                                                        long diff = d2.getTime() - d1.getTime();
                                                                        difseconds = (diff / 1000) % 60;
                                                                        Log.e("secc", "" + difseconds);
                                                                        difminutes = (diff / (60 * 1000))
                                                                                % 60;
                                                                        Log.e("min", "" + difminutes);
                                                                        difhours = (diff / (60 * 60 * 1000))
                                                                                % 24;
                                                                        Log.e("hrs", "" + difhours);
                                                                        if (difhours != 0) {

                                                                            if (difminutes != 0) {
                                                                                if (difseconds != 0) {
                                                                                    adss = difhours + "hrs.  " + difminutes + "min.  " + difseconds + "sec.";
                                                                                } else {
                                                                                    adss = difhours + "hrs.  " + difminutes + "min.";
                                                                                }
                                                                            } else if (difseconds != 0) {
                                                                                adss = difhours + "hrs.  " + difseconds + "secs";
                                                                            } else {
                                                                                adss = difhours + "hrs.";
                                                                            }
                                                                        } else if (difminutes != 0) {
                                                                            if (difseconds != 0) {
                                                                                adss = difminutes + "min.  " + difseconds + "sec.";
                                                                            } else {
                                                                                adss = difminutes + "min.";
                                                                            }
                                                                        } else if (difseconds != 0) {
                                                                            adss = difseconds + "sec.";
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        Log.e("missstar",starttt);
                                                                        Log.e("missendtime",endtt);
                                                                        Log.e("miss",""+e);
                                                                    }
                                                                    // The player whose flag is "true" wins: team 1 when
                                                                    // player one joined, otherwise team 2. Roles are
                                                                    // empty, draw is "0", and the last argument becomes
                                                                    // the text of sendData's result dialog.
                                                                    if (joinedboth.equals("true")) {
                                                                        String resultmessage= AstachammaStartMatch.p1name + " won through Walkover by " + AstachammaStartMatch.p2name;
                                                                        sendData(AstachammaStartMatch.team1ID,endtt,resultmessage,adss,starttt,"","","0","Congratulations! You Won (Walkover by opponent)");

                                                                    }else if(joinedboth1.equals("true")){
                                                                        String resultmessage= AstachammaStartMatch.p2name + " won through Walkover by " + AstachammaStartMatch.p1name;
                                                                        sendData(AstachammaStartMatch.team2ID,endtt,resultmessage,adss,starttt,"","","0","Congratulations! You Won (Walkover by opponent)");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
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
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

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
     * Parses inputDateTimeStr as "yyyy-MM-dd HH:mm:ss" in the Asia/Calcutta zone, adds
     * waitingMinutes, and formats the result in the device's default zone, so the isjoined loop
     * can compare it with new Date(). With waitingMinutes 15, a schedule of 10:00:00 becomes
     * 10:15:00 on a device in that same zone. Returns null when the input cannot be parsed.
     */
    public String getTimeAfter10minutes(String inputDateTimeStr) {
        SimpleDateFormat dateTimeFormatIn24Hr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTimeFormatIn24Hr.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        try {
            Calendar cal10Mins = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            cal10Mins.setTime(dateTimeFormatIn24Hr.parse(inputDateTimeStr));//set string to date
            cal10Mins.add(Calendar.MINUTE, waitingMinutes);
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return simpleDateFormat.format(cal10Mins.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Posts the event, the match and both player codes to the code-validation service, with
     * riderID taken from stored preferences. A "true" response shows the startchamp dialog and any
     * other reply shows resultStatus in a toast. A network error shows the generic error toast,
     * and offline shows Utils.showDialog.
     */
    private void check(final String eventID, final String riderID, final String matchID, final String playerAcode, final String playerBcode) {
        if (Utils.isNetConnected(getActivity())) {

            StringRequest sr = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/webservice/ashtachamma/validateCode.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("Response_Schedule", "" + response);
                                // JSON errors, including a missing key, fall to the catch below
                                // and are only printed, so the screen stays as it is.
                                JSONObject mainObject = new JSONObject(response);
                                String responseap = mainObject.getString("response");
                                if (responseap.equalsIgnoreCase("true")) {

                                    final Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.startchamp);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    Button btn1 = dialog.findViewById(R.id.btn1);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Opens the dice screen with FLAG_ACTIVITY_CLEAR_TOP,
                                            // finishes the hosting activity, and cancels the
                                            // fragment's dialog field if one is set.
                                            Intent intent = new Intent(context, Astachammadice.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            getActivity().finish();
                                            if (ChaukaAllactivity1.this.dialog != null) {
                                                ChaukaAllactivity1.this.dialog.cancel();
                                            }

                                        }
                                    });
                                    Button btn2 = dialog.findViewById(R.id.btn2);
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The second button closes only the prompt and the
                                            // fragment's dialog field, staying on this screen.
                                            dialog.cancel();
                                            if (ChaukaAllactivity1.this.dialog != null) {
                                                ChaukaAllactivity1.this.dialog.cancel();
                                            }
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Toast.makeText(context, mainObject.getString("resultStatus"), Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("err", "" + error.getMessage());
                            Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", eventID);
                    params.put("riderID", PrefController.loadPreferences("riderID", "examplecorp", context));
                    params.put("matchID", matchID);
                    params.put("playerACode", playerAcode);
                    params.put("playerBCode", playerBcode);

                    Log.e("Paramsasta", params.toString());
                    return params;
                }
            };
            requestQueue.add(sr);
            int socketTimeout = 0;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(retryPolicy);
            sr.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
        }
    }

    /**
     * Loads rounds and matches for eventId and roundid. list is replaced and prev_roundtype is
     * updated before the request, so getRoundName already sees the new round while the response is
     * pending. Offline, no request is made.
     */
    private void getData(final String eventId, final String department_id, final String roundid) {
        if (Utils.isNetConnected(getActivity())) {
            list = new ArrayList<>();
            prev_roundtype = roundid;
            StringRequest sr = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/webservice/ashtachamma/fixturesTourney.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The progress overlay is hidden on every response, before parsing.
                            progressBar.setVisibility(View.GONE);
                            try {
                                Log.e("Response_Schedule", "" + response);
                                JSONObject mainObject = new JSONObject(response);
                                // messages, enableTime and waitingTime are read before the success
                                // check. A response missing any of them throws into the catch,
                                // which only prints, leaving the views as they were.
                                JSONObject message = mainObject.getJSONObject("messages");
                                String responseap = mainObject.getString("responseIND");
                                String enablimer = mainObject.getString("enableTime");
                                String waiting = mainObject.getString("waitingTime");
                                if (responseap.equalsIgnoreCase("true")) {
                                    ll_nodata.setVisibility(View.GONE);
                                    // Round tabs are built only for categories other than
                                    // "schedulefamilyashta", and only from the first successful
                                    // response.
                                    if (!astacat.equalsIgnoreCase("schedulefamilyashta")) {
                                        if(!isload) {
                                            JSONArray mArray1 = mainObject.getJSONArray("roundDataIND");
                                            for (int i = 0; i < mArray1.length(); i++) {
                                                JSONObject mObject = mArray1.getJSONObject(i);
                                                MatchModel m = new MatchModel();
                                                m.setRounds(mObject.getString("rounds"));
                                                // roundtype takes the first round's name only while
                                                // it is empty; for rounds "R1" and "R2" it becomes
                                                // "R1". This does not reload. prev_roundtype is
                                                // still "", so tapping that first tab later passes
                                                // getRoundName's check and fetches "R1" by name.
                                                if (roundtype.equals("")) {
                                                    if (i == 0) {
                                                        roundtype = mObject.getString("rounds");
                                                    }
                                                }
                                                roundlist.add(m);
                                            }
                                            roundTypeAdapter = new RoundTypeAdapter1(context, roundlist, ChaukaAllactivity1.this);
                                            recycletile.setAdapter(roundTypeAdapter);
                                            isload = true;
                                        }
                                    }

                                    // The start, end and timercompleted messages, and enableTime
                                    // and waitingTime, are response-level values copied onto every
                                    // row, so the adapter and matchClick find them on each
                                    // Astabean.
                                    String startmsg=message.getString("start");
                                    String endmsg=message.getString("end");
                                    String waitmsg=message.getString("timercompleted");
                                    JSONArray mArray = mainObject.getJSONArray("resultDataIND");
                                    for (int i = 0; i < mArray.length(); i++) {
                                        JSONObject mObject = mArray.getJSONObject(i);
                                        Astabean m = new Astabean();
                                        m.setMatchID(mObject.getString("matchID"));
                                        m.setEventID(mObject.getString("eventID"));
                                        m.setTeam_A_ID(mObject.getString("team_A_ID"));
                                        m.setTeam_B_ID(mObject.getString("team_B_ID"));
                                        m.setMatchDate(mObject.getString("matchDate"));
                                        m.setResult(mObject.getString("result"));
                                        m.setGameOver(mObject.getString("gameOver"));
                                        m.setTeamAName(mObject.getString("teamAName"));
                                        m.setTeamBName(mObject.getString("teamBName"));
                                        m.setTeamAOrg(mObject.getString("teamAOrg"));
                                        m.setTeamBOrg(mObject.getString("teamBOrg"));
                                        m.setPlayeracode(mObject.getString("playerACode"));
                                        m.setPlayerbcode(mObject.getString("playerBCode"));
                                        m.setRandomstring(mObject.getString("masterRoles"));
                                        m.setP1image(mObject.getString("tAProfile"));
                                        m.setP2image(mObject.getString("tBProfile"));
                                        m.setToss(mObject.getString("toss"));
                                        m.setEnabledtimer(enablimer);
                                        m.setWaitingtimer(waiting);
                                        m.setChallengename(mObject.getString("ChallengeName"));
                                        m.setStartmsg(startmsg);
                                        m.setEndmsg(endmsg);
                                        m.setWaitmsg(waitmsg);
                                        list.add(m);
                                    }
                                    // A new adapter and layout manager are installed on each load,
                                    // so any earlier search filter is dropped along with the old
                                    // rows.
                                    adapter = new Astaadapter(context, list, ChaukaAllactivity1.this);
                                    rv_leagues.setLayoutManager(new CustomLinearLayoutManger(context));
                                    rv_leagues.setAdapter(adapter);


                                } else {
                                    // When responseIND is not "true", the server's reportStatus
                                    // text fills the no-data view.
                                    String reportStatus = mainObject.getString("reportStatus");

                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(reportStatus);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("err", "" + error.getMessage());
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                            // A network failure shows the error text both as a toast and in the
                            // no-data view.
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(R.string.error_message);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", eventId);
                    params.put("riderID", PrefController.loadPreferences("riderID", "examplecorp", context));
                    params.put("roundType", roundid);
                    Log.e("Params", params.toString());
                    return params;
                }
            };
            requestQueue.add(sr);
            int socketTimeout = 0;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(retryPolicy);
            sr.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
            progressBar.setVisibility(View.GONE);
            // Offline, the no-data text appears only when no round tabs have loaded yet, so a
            // screen that already shows tabs keeps them.
            if (roundlist.size() < 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }
    }


    /**
     * Called by the round tabs. Clearing the search box re-runs the filter with empty text when
     * rows exist. getData runs only when the tapped round differs, ignoring case, from the one
     * last requested.
     */
    @Override
    public void getRoundName(String roundtype) {
        Log.d("roundtype", roundtype);
        this.roundtype = roundtype;
        et_search.getText().clear();
        if (!this.roundtype.equalsIgnoreCase(prev_roundtype)) {
            getData(eventID, deptID, this.roundtype);
        }
    }

    /**
     * Shows the repp overlay on the waiting dialog, then posts a walkover result. The request
     * carries the winner, result text, duration, start and end times, zero goals and strikes,
     * empty moves and rolls, the draw flag, the device ID and info, and coordinates of 0.0.
     */
    private void sendData(String winTeamIDD, String endtimeee, String resultmessage, String aadssss, String starttimeee, String player1, String player2, String draw, String mesage) {
       repp.setVisibility(View.VISIBLE);
        if (Utils.isNetConnected(getActivity())) {

            StringRequest sr = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/webservice/ashtachamma/submitCBTourneyResults.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("ResponseastaK", "" + response.toString());
                            try {
                                JSONObject mainObject = new JSONObject(response);
                                String responseap = mainObject.getString("response");
                                // When the server accepts, the opponent is notified of the
                                // walkover with the winner as sender, the room node is deleted,
                                // and a fullscreen result dialog that back presses cannot close is
                                // built. Any response other than "true" changes nothing on screen.
                                if (responseap.equalsIgnoreCase("true")) {
                                    if(winTeamIDD.equals(AstachammaStartMatch.team1ID)) {
                                        waitopp(AstachammaStartMatch.team1ID,AstachammaStartMatch.team2ID,"walkover");
                                    }else{
                                        waitopp(AstachammaStartMatch.team2ID,AstachammaStartMatch.team1ID,"walkover");
                                    }
                                    platerRef2.child(AstachammaStartMatch.matchID).removeValue();
                                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialog.setContentView(R.layout.customwithprofilenogamenew);
                                    ImageView p11 = dialog.findViewById(R.id.p1image);
                                    if (AstachammaStartMatch.p1imagepro != null && !AstachammaStartMatch.p1imagepro.equals("")) {
                                        Glide.with(context)
                                                .load(AstachammaStartMatch.p1imagepro)
                                                .apply(myOptions)
                                                .into(p11);
                                    }
                                    ImageView p22 = dialog.findViewById(R.id.p2image);
                                    if (AstachammaStartMatch.p2imagepro != null && !AstachammaStartMatch.p2imagepro.equals("")) {
                                        Glide.with(context)
                                                .load(AstachammaStartMatch.p2imagepro)
                                                .apply(myOptions)
                                                .into(p22);
                                    }
                                    ImageView trop = dialog.findViewById(R.id.trop);
                                    ImageView trop1 = dialog.findViewById(R.id.trop1);
                                    // The trophy appears on the winner's side: trop for team 1,
                                    // trop1 for team 2, and neither for an empty or unrecognised
                                    // winner ID.
                                    if (!winTeamIDD.isEmpty()) {
                                        if (winTeamIDD.equals(AstachammaStartMatch.team1ID)) {
                                            trop.setVisibility(View.VISIBLE);
                                        } else if (winTeamIDD.equals(AstachammaStartMatch.team2ID)) {
                                            trop1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    Button sharebutton = dialog.findViewById(R.id.ll_share);
                                    sharebutton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Without both storage permissions, the first tap only
                                            // asks for them; a tap after they are granted captures
                                            // the dialog.
                                            if (!isPermissionAllowedd()) {
                                                requestPermission();
                                            } else {
                                                // share a screenshot of the result dialog
                                                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                                                // The file name carries a compact timestamp,
                                                // "share_" + yyyyMMdd'T'HHmmss + ".png", so shares
                                                // made in different seconds get different names.
                                                String format = s.format(new Date());
                                                Dialog d = dialog;
                                                View v1 = ((Dialog) Dialog.class.cast(d)).getWindow().getDecorView().getRootView();
                                                // The drawing cache is turned on only long enough to
                                                // copy it into a new bitmap, then turned off again.
                                                v1.setDrawingCacheEnabled(true);
                                                Bitmap b = Bitmap.createBitmap(v1.getDrawingCache());
                                                v1.setDrawingCacheEnabled(false);
                                                String IMAGENAME = "share_" + format + ".png";
                                                if (b != null) {
                                                    try {
                                                        saveImage(b, IMAGENAME);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }


                                        }
                                    });

                                    TextView plays1 = dialog.findViewById(R.id.plays1);
                                    TextView plays2 = dialog.findViewById(R.id.plays2);
                                    TextView text_dialog = dialog.findViewById(R.id.text_dialog);
                                    plays1.setText(AstachammaStartMatch.p1name);
                                    plays2.setText(AstachammaStartMatch.p2name);
                                    text_dialog.setText(mesage);

                                    // Closing the result finishes the hosting activity, which also
                                    // tears down this fragment and its polling loop.
                                    Button btn1 = dialog.findViewById(R.id.btn1);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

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
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("err", "" + error.getMessage());
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", player1);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("teamBRoles", player2);
                    params.put("winTeamID",winTeamIDD);
                    params.put("result",resultmessage );
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", "");
                    params.put("p2moves", "");
                    params.put("p1goals", "0");
                    params.put("p2goals", "0");
                    params.put("duration", aadssss);
                    params.put("startDate",starttimeee );
                    params.put("endDate",endtimeee);
                    params.put("p1rolls", "");
                    params.put("p2rolls", "");
                    params.put("p1strikes", "0");
                    params.put("p2strikes", "0");
                    params.put("drawStatus", draw);
                    params.put("deviceRiderID", PrefController.loadPreferences("riderID", "examplecorp", context));
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    params.put("latitude",String.valueOf(0.0));
                    params.put("longitude",String.valueOf(0.0));
                    Log.e("astaresParams", params.toString());
                    return params;
                }
            };
            requestQueue.add(sr);
            int socketTimeout = 0;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(retryPolicy);
            sr.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
        }
    }

    /**
     * Draws view1 into an ARGB_8888 bitmap of its measured size, painting its background drawable
     * first, or plain white when it has none. The view must already be measured, because a zero
     * width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View view1) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view1.getMeasuredWidth(),
                view1.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable view = view1.getBackground();
        if (view != null) {
            view.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view1.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Encodes the bitmap as PNG in memory (PNG ignores the quality argument), creates the
     * shared-images folder on external storage if it is missing, writes IMAGENAME there, and then
     * hands the file to openScreenshot. A failure while writing or sharing shows the generic error
     * toast.
     */
    public void saveImage(Bitmap b1, String IMAGENAME) throws IOException {
        String PATH = Environment.getExternalStorageDirectory()
                + "Chaukabara/SharedImages";
        File dir = new File(PATH);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b1.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!dir.exists()) {
            File dire = new File("/sdcard/Chaukabara/SharedImages/");
            dire.mkdirs();
        }
        File destination = new File(new File("/sdcard/Chaukabara/SharedImages/"), IMAGENAME);

        try {
            // try-with-resources closes the stream even when the write fails.
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }
            openScreenshot(destination);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares the PNG through the system chooser. Above API level 25 the file goes out as a content
     * URI from the app's FileProvider authority, with read permission granted; on older versions a
     * plain file URI is used.
     */
    private void openScreenshot(File imageFile) {
        if (Build.VERSION.SDK_INT > 25) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.brisavan.chaukabara.provider", imageFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            getActivity().startActivity(Intent.createChooser(intent, "Choose an app"));
        } else {
            Uri uri = Uri.fromFile(imageFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            getActivity().startActivity(Intent.createChooser(intent, "Choose an app"));
        }
    }

    /**
     * True only when both read and write external storage are granted.
     */
    private boolean isPermissionAllowedd() {
        int PermissionResult1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int PermissionResult2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (PermissionResult1 == PackageManager.PERMISSION_GRANTED && PermissionResult2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Explains why the permissions are needed and offers to open this app's system settings. It is
     * shown when a denial can no longer be asked again.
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

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details page in system settings, using request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Handles the reply to requestPermission's code 10. A denial with no rationale to show means
     * the system will not ask again, so the settings dialog is offered, at most once per reply. A
     * denial that can still be asked again shows a toast for that permission. So if both are
     * permanently denied the user sees one dialog, and if both are simply denied they see two
     * toasts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10) {

            // the settings dialog is shown at most once per result
            boolean settingsShown = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    // user rejected the permission
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (!showRationale) {
                        if (!settingsShown) {
                            showSettingsDialog();
                            settingsShown = true;
                        }
                    }else if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(getActivity(),"Oops you just denied the permission",Toast.LENGTH_LONG).show();
                    }else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(getActivity(),"Oops you just denied the permission",Toast.LENGTH_LONG).show();
                    }
                }
            }

        }

    }

    /**
     * Requests both storage permissions together under code 10; the outcome arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the walkover loop so it cannot submit a result after the fragment is gone.
        handler.removeCallbacks(runnable);
        // recycles the match rows, which stops their countdowns
        if (rv_leagues != null) {
            rv_leagues.setAdapter(null);
        }
        // The room listener is detached only if isjoined attached one, which happens only after a
        // match was opened.
        if (platerRef != null && roomListener != null) {
            platerRef.removeEventListener(roomListener);
        }
    }

    /**
     * Interface callback left empty, so calls to it have no effect here.
     */
    @Override
    public void longClick() {

    }


}
