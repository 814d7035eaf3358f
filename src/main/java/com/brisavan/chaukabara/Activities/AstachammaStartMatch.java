/*
 * Loads a player list from a web service and shows it twice, so the user can pick a first and a
 * second player. It then fetches fixtures and opens a dialog for each fixture that pairs the two
 * chosen rider IDs. From that dialog the user either opens a game screen chosen by the category
 * extra, or enters an ID for a board-setup service. The saved state from that service (pawns,
 * turn, strikes, goals, roll values) is copied into public static fields before the board screen
 * opens. All three requests share one Volley queue created in onCreate, and the lists get adapters
 * only once the player-list request returns. The four startmtch* fields hold the selection: the
 * two adapter callbacks write them, and the start button and fixture matching read them.
 */
package com.brisavan.chaukabara.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.AstaPlayer1adaptet;
import com.brisavan.chaukabara.Adapter.AstaPlayer2adaptet;
import com.brisavan.chaukabara.DigitalBoard.Astachammadice;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraDigital;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.Astabean;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both adapters' callback interfaces: TileClick receives taps from the first player
 * list and Sendsms receives taps from the second.
 */
public class AstachammaStartMatch extends AppCompatActivity implements AstaPlayer1adaptet.TileInterface, AstaPlayer2adaptet.TileInterfacem{
    Button but1;
    String deptID,eventID;
    Context context;
    TextView showplayer1,showplayer2;
    RecyclerView player1recyle, player2recycle;
    AstaPlayer1adaptet adapter;
    AstaPlayer2adaptet adapterm;
    /**
     * Hold the first player's name and rider ID (startmtchname, startmtchnrider) and the second
     * player's (startmtchname1, startmtchrider1). An empty name means that side has not been
     * chosen yet.
     */
    String startmtchname = "",startmtchname1="",startmtchrider1="",startmtchnrider="";
    LinearLayout li, l2;
    RelativeLayout progressBar;
    /**
     * Kept as fields so that a successful save can dismiss both the ID-entry dialog and the
     * fixture dialog before the activity finishes.
     */
    Dialog dialogx=null;
    Dialog fixtureDialog=null;
    RequestQueue requestQueue;

    public static String reuestime,Rolltimer;
    /**
     * Two parallel lists built from the same response, with one entry per player in each and in
     * the same order. Sendsms relies on equal indexes meaning the same player.
     */
    ArrayList<StartMatch> player1array;
    ArrayList<StartMatch> player2array;

    /**
     * Board state copied from the board-setup response in saveData. Being static, these keep their
     * last values, which is null for the pawns until a save succeeds.
     */
    public static String pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8,rolledvalue = "",rollturn;
    public static String p1strikes = "0", p2strikes = "0";
    public static String p1goals = "0", p2goals = "0";


    /**
     * Fixture details set in getData when a matching fixture is found. They are static, so they
     * keep their values after this activity finishes.
     */
    public static String matchID = "", eventids = "", team1ID = "", team2ID = "";
    public static String p1name = "", p2name = "", p1org = "", p2org = "", p1imagepro, p2imagepro,randomString="";
    String weburl="",cattogry="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asatstart_a_match);
        // setStatusBarColor exists only from API 21, hence the version check around the window
        // styling.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGray));
        }
        context =this;
        // Stores this instance in a static field of NewHomeScreen.
        NewHomeScreen.Newactivity=this;
        player1array=new ArrayList<>();
        player2array=new ArrayList<>();

        Intent i = getIntent();
        eventID = i.getStringExtra("eventID");
        // The category extra decides three things: the first dialog button's label, whether the
        // ID-entry button shows, and which screen Play opens. The values handled are
        // scheduleremoteashta, scheduleboardashta and schedulefamilyashta.
        cattogry=i.getStringExtra("category");
        weburl=i.getStringExtra("Addplayerweb");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView adds = findViewById(R.id.adds);
        // Opens the page given by the Addplayerweb extra in WebViewActivity.
        adds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInent = new Intent(context, WebViewActivity.class);
                mInent.putExtra("webUrl", weburl);
                startActivity(mInent);
            }
        });

        showplayer1=findViewById(R.id.pay1);
        showplayer2=findViewById(R.id.pay2);
        player1recyle = (RecyclerView) findViewById(R.id.rec1);
        player2recycle = (RecyclerView) findViewById(R.id.rec2);

        but1 = (Button) findViewById(R.id.but1);

        // Both names must be set before fixtures are requested. They are checked in order, so a
        // missing first player is reported before a missing second.
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(startmtchname.equals("")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Please Select Player1");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                else if(startmtchname1.equals("")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Please Select Player2");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();


                }
                else {
                    getData(eventID);
                }
            }
        });
        li = (LinearLayout) findViewById(R.id.ll_nodata);
        l2 = (LinearLayout) findViewById(R.id.disp);

        progressBar = (RelativeLayout) findViewById(R.id.rl_progress_center);
        // One queue serves all requests. The player list is requested right away, and the recycler
        // views stay without adapters until it returns.
        requestQueue = Volley.newRequestQueue(this);
        SubmitDetails();

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Posts the event ID, the stored rider ID and an empty round type to the fixtures service,
     * then parses every fixture into an Astabean. It then scans for fixtures that contain both
     * selected rider IDs; for each match it copies the fixture into the static fields and shows a
     * non-cancelable dialog. With no match, or a response other than true, nothing further is
     * shown.
     */
    private void getData(final String eventID) {

        if (Utils.isNetConnected(this)) {
            // The overlay is hidden again in both listeners, or at once in the offline branch.
            progressBar.setVisibility(View.VISIBLE);
            final ArrayList<Astabean> eventsl;
            eventsl = new ArrayList<Astabean>();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/example/webservice/ashtachamma/fixtures.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonReq) {

                            progressBar.setVisibility(View.GONE);
                            try {
                                Log.e("Response_Schedule", "" + jsonReq);
                                // Any parse failure, including a missing key in any single
                                // fixture, drops to the catch and shows the generic error.
                                // Fixtures parsed before the failure are never matched.
                                final JSONObject jsonObject = new JSONObject(jsonReq);
                                String result = jsonObject.getString("response");
                                if (result.equalsIgnoreCase("true")) {
                                    final JSONArray jsonArray = jsonObject.getJSONArray("resultData");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Astabean events = new Astabean();
                                        events.setMatchID(jsonObject1.getString("matchID"));
                                        events.setEventID(jsonObject1.getString("eventID"));
                                        events.setTeam_A_ID(jsonObject1.getString("team_A_ID"));
                                        events.setTeam_B_ID(jsonObject1.getString("team_B_ID"));
                                        events.setMatchDate(jsonObject1.getString("matchDate"));
                                        events.setResult(jsonObject1.getString("result"));
                                        events.setGameOver(jsonObject1.getString("gameOver"));
                                        events.setTeamAName(jsonObject1.getString("teamAName"));
                                        events.setTeamBName(jsonObject1.getString("teamBName"));
                                        events.setTeamAOrg(jsonObject1.getString("teamAOrg"));
                                        events.setTeamBOrg(jsonObject1.getString("teamBOrg"));
                                        events.setPlayeracode(jsonObject1.getString("playerACode"));
                                        events.setPlayerbcode(jsonObject1.getString("playerBCode"));
                                        events.setRandomstring(jsonObject1.getString("masterRoles"));
                                        events.setP1image(jsonObject1.getString("tAProfile"));
                                        events.setP2image(jsonObject1.getString("tBProfile"));
                                        eventsl.add(events);

                                    }
                                    String matchestarted=startmtchnrider;
                                    String matchestarted1=startmtchrider1;

                                    for (int i=0;i<eventsl.size();i++) {
                                        String teamAID = eventsl.get(i).getTeam_A_ID();
                                        String teamBID = eventsl.get(i).getTeam_B_ID();


                                        // the fixture must contain both selected players, in either slot
                                        if((startmtchnrider.equals(eventsl.get(i).getTeam_A_ID())||startmtchnrider.equals(eventsl.get(i).getTeam_B_ID()))&&(startmtchrider1.equals(eventsl.get(i).getTeam_A_ID())||startmtchrider1.equals(eventsl.get(i).getTeam_B_ID()))) {

                                            // Example: first player rider 7, second player rider
                                            // 9, and a fixture with team_A_ID 9 and team_B_ID 7
                                            // matches. team1ID then becomes 9 and p1name gets team
                                            // A's name, so the p1/p2 fields follow the fixture's
                                            // slots, not the order of selection.
                                            eventids=eventsl.get(i).getEventID();
                                            matchID=eventsl.get(i).getMatchID().trim();
                                            team1ID = eventsl.get(i).getTeam_A_ID().trim();
                                            team2ID = eventsl.get(i).getTeam_B_ID().trim();

                                            p1name=eventsl.get(i).getTeamAName().trim();
                                            p2name=eventsl.get(i).getTeamBName().trim();
                                            p1org=eventsl.get(i).getTeamAOrg();
                                            p2org=eventsl.get(i).getTeamBOrg();
                                            p1imagepro=eventsl.get(i).getP1image();
                                            p2imagepro=eventsl.get(i).getP2image();

                                            randomString=eventsl.get(i).getRandomstring().trim();
                                            final Dialog dialog = new Dialog(context);
                                            // If more than one fixture matches, one dialog is
                                            // shown for each and this field keeps the last one.
                                            fixtureDialog = dialog;
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setCancelable(false);
                                            dialog.setContentView(R.layout.startchamp);
                                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            TextView x = (TextView) dialog.findViewById(R.id.a);

                                            x.setVisibility(View.GONE);

                                            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                                            // For the board category the first button is
                                            // relabelled Play Now.
                                            if (cattogry.equals("scheduleboardashta")) {
                                                btn1.setText("Play Now");
                                            }

                                            btn1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Each known category starts its own screen with
                                                    // CLEAR_TOP and finishes this one. Any other
                                                    // category makes the button do nothing.
                                                    if (cattogry.equals("scheduleremoteashta")) {
                                                        Intent i = new Intent(context, Level2.class);
                                                        i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(i);
                                                        finish();
                                                    }
                                                    else if (cattogry.equals("scheduleboardashta")) {
                                                        Intent i1 = new Intent(context, ChaukaBaraDigital.class);
                                                        i1.setFlags(i1.FLAG_ACTIVITY_CLEAR_TOP);
                                                        // The board screen gets load 0 from this path, and
                                                        // load 1 after a successful save in saveData.
                                                        i1.putExtra("load", "0");
                                                        startActivity(i1);
                                                        finish();
                                                    }


                                                    else if (cattogry.equals("schedulefamilyashta")) {
                                                        Intent i1 = new Intent(context, Astachammadice.class);
                                                        i1.setFlags(i1.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(i1);
                                                        finish();
                                                    }


                                                }
                                            });

                                            Button btn3 = (Button) dialog.findViewById(R.id.btn3);
                                            // The ID-entry button is hidden for the board
                                            // category, so loading a saved board by ID is offered
                                            // only for the other categories.
                                            if (cattogry.equals("scheduleboardashta")){
                                                btn3.setVisibility(View.GONE);
                                            }
                                            else
                                            if (cattogry.equals("scheduleboardashta")){
                                                btn3.setVisibility(View.GONE);
                                            }

                                            btn3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // Builds a second dialog from the save layout and
                                                    // reuses its buttons: btn1 becomes Ok, btn2 closes
                                                    // the dialog, and btn3 is hidden.
                                                    dialogx = new Dialog(AstachammaStartMatch.this);
                                                    dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialogx.setCancelable(false);
                                                    dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                    dialogx.setContentView(R.layout.save);
                                                    TextView test= (TextView) dialogx.findViewById(R.id.testt);
                                                    test.setText("EnterID");
                                                    final EditText edit = (EditText)dialogx. findViewById(R.id.edit);
                                                    Button btn2=(Button)dialogx.findViewById(R.id.btn2);

                                                    Button btn3=(Button)dialogx.findViewById(R.id.btn3);
                                                    btn3.setVisibility(View.GONE);

                                                    Button btn1=(Button)dialogx.findViewById(R.id.btn1);

                                                    btn1.setText("Ok");
                                                    btn1.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            // An empty ID only flags the field with an empty
                                                            // error message. Otherwise the soft keyboard is
                                                            // hidden and the text is posted as testID.
                                                            if (edit.getText().toString().isEmpty()) {
                                                                edit.setError("");
                                                            } else {
                                                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);

                                                                saveData(edit.getText().toString());
                                                            }

                                                        }

                                                    });
                                                    btn2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogx.dismiss();
                                                        }
                                                    });
                                                    dialogx.show();
                                                }
                                            });

                                            // Close dismisses only the fixture dialog; the static
                                            // fixture fields keep the values just set.
                                            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                                            btn2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();


                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                            Log.e("err", "" + volleyError.getMessage());

                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", eventID);
                    // The rider ID stored through PrefController goes with every fixture request.
                    params.put("riderID", PrefController.loadPreferences("riderID", "brisavan", context));
                    params.put("roundType", "");

                    Log.e("Params", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest);
            // A retry count of -1 leaves Volley no retry attempts, so a failure goes straight to
            // the error listener. Caching is off, so each tap fetches fresh fixtures.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {

            // When offline, Utils shows its dialog and no request is made.
            Utils.showDialog(AstachammaStartMatch.this);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the entered ID as testID to the board-setup service. On true, resultStatus is an
     * object whose fields replace the static board values before the board screen starts with load
     * 1. On false, resultStatus is read as a plain string and shown as the message. Unlike
     * getData, this method does not touch the progress overlay.
     */
    private void saveData(final String text) {
        if (Utils.isNetConnected(this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/example/webservice/ashtachamma/cbBoardSetup.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonReq) {
                            Log.e("Responseasave", "" + jsonReq);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonReq);
                                String result = jsonObject.getString("response");
                                if (result.equalsIgnoreCase("true")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("resultStatus");

                                    pawn1 = jsonObject1.getString("pawn1");
                                    pawn2 = jsonObject1.getString("pawn2");
                                    pawn3 = jsonObject1.getString("pawn3");
                                    pawn4 = jsonObject1.getString("pawn4");
                                    pawn5 = jsonObject1.getString("pawn5");
                                    pawn6 = jsonObject1.getString("pawn6");
                                    pawn7 = jsonObject1.getString("pawn7");
                                    pawn8 = jsonObject1.getString("pawn8");
                                    rollturn = jsonObject1.getString("rollturn");
                                    p1strikes = jsonObject1.getString("p1strikes");
                                    p2strikes = jsonObject1.getString("p2strikes");
                                    p1goals = jsonObject1.getString("p1goals");
                                    p2goals = jsonObject1.getString("p2goals");
                                    rolledvalue=jsonObject1.getString("rollValues");

                                    // The static fields are filled before the start, so the new
                                    // screen can read the loaded state. Both dialogs are dismissed
                                    // before finish so no dialog window stays attached to the
                                    // finishing activity.
                                    Intent i1 = new Intent(context, ChaukaBaraDigital.class);
                                    i1.setFlags(i1.FLAG_ACTIVITY_CLEAR_TOP);
                                    i1.putExtra("load", "1");
                                    startActivity(i1);
                                    if (dialogx != null) dialogx.dismiss();
                                    if (fixtureDialog != null) fixtureDialog.dismiss();
                                    finish();
                                } else {
                                    // A missing resultStatus, or one that is not a string, ends in
                                    // the JSONException branch and the generic error.
                                    String error = jsonObject.getString("resultStatus");
                                    Toast.makeText(AstachammaStartMatch.this, error, Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(AstachammaStartMatch.this, R.string.error_message, Toast.LENGTH_LONG).show();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                            Log.e("err", "" + volleyError.getMessage());

                            Toast.makeText(AstachammaStartMatch.this, R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("testID", text);
                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {

            Utils.showDialog(AstachammaStartMatch.this);
        }
    }

    /**
     * Requests the player list for the stored rider ID. Each element becomes two separate
     * StartMatch objects, one per list, so hiding or marking a player in one list leaves the other
     * list's object untouched. Every entry starts visible with its selection mark off.
     */
    private void SubmitDetails() {

        if (Utils.isNetConnected(this)) {

            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/example/webservice/ashtachamma/familyGroupIds.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                progressBar.setVisibility(View.GONE);
                                Log.e("Response from tempReg", "" + response);
                                JSONObject obj2 = new JSONObject(response);
                                String result = obj2.getString("response");
                                Log.e("result", result);
                                if (result.equals("true")) {
                                    JSONArray jArray = obj2.getJSONArray("resultStatus");
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject element = (JSONObject) jArray.get(i);

                                        StartMatch startMatch = new StartMatch();
                                        startMatch.setRider(element.getString("riderID"));
                                        startMatch.setName(element.getString("name"));
                                        startMatch.setVisible(1);
                                        startMatch.setBtnvisible(0);
                                        player1array.add(startMatch);

                                        StartMatch startMatch1 = new StartMatch();
                                        startMatch1.setRider(element.getString("riderID"));
                                        startMatch1.setName(element.getString("name"));
                                        startMatch1.setVisible(1);
                                        startMatch1.setBtnvisible(0);
                                        player2array.add(startMatch1);
                                    }
                                    // A true response with an empty array leaves both layouts as
                                    // they were. Only at least one player swaps in the lists and
                                    // attaches both adapters.
                                    if (player1array.size() > 0) {
                                        l2.setVisibility(View.VISIBLE);
                                        li.setVisibility(View.GONE);
                                        //player1adaptet
                                        adapter = new AstaPlayer1adaptet(AstachammaStartMatch.this, player1array, AstachammaStartMatch.this);
                                        player1recyle.setAdapter(adapter);
                                        player1recyle.setLayoutManager(new LinearLayoutManager(AstachammaStartMatch.this));
                                        player1recyle.setNestedScrollingEnabled(false);
                                        adapter.notifyDataSetChanged();


                                        //player2adaptet
                                        adapterm = new AstaPlayer2adaptet(AstachammaStartMatch.this, player2array, AstachammaStartMatch.this);
                                        player2recycle.setAdapter(adapterm);
                                        player2recycle.setLayoutManager(new LinearLayoutManager(AstachammaStartMatch.this));
                                        player2recycle.setNestedScrollingEnabled(false);
                                        adapterm.notifyDataSetChanged();
                                    }

                                } else {
                                    // A response other than true, or any parse error in the catch
                                    // below, shows the no-data layout instead of the lists.
                                    li.setVisibility(View.VISIBLE);
                                    l2.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                li.setVisibility(View.VISIBLE);
                                l2.setVisibility(View.GONE);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On a network error the layouts are left unchanged, and the lists
                            // stay without adapters.
                            Toast.makeText(AstachammaStartMatch.this, "Something went wrong, Please Try again", Toast.LENGTH_LONG).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }


            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("riderID", PrefController.loadPreferences("riderID", "brisavan", context));
                    Log.e("Totreq", "" + params.toString());

                    return params;
                }
            };
            requestQueue.add(stringRequest1);
            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest1.setShouldCache(false);
        } else {

            Utils.showDialog(AstachammaStartMatch.this);
        }

    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void TileClick(StartMatch startMatch) {
       startmtchname = startMatch.getName();
       showplayer1.setText(startmtchname);
        startmtchnrider = startMatch.getRider();


        for (int i = 0; i < player2array.size(); i++) {
            if (player2array.get(i).getName().equalsIgnoreCase(startmtchname)&&player2array.get(i).getRider().equals(startmtchnrider)) {
                player2array.get(i).setVisible(0);
            } else {
                player2array.get(i).setVisible(1);
            }
        }

        for (int i = 0; i < player1array.size(); i++) {
            if (player1array.get(i).getName().equalsIgnoreCase(startmtchname)&&player1array.get(i).getRider().equals(startmtchnrider)) {
                player1array.get(i).setBtnvisible(1);
            } else {
                player1array.get(i).setBtnvisible(0);
            }
        }
        // Both adapters are refreshed because both lists changed.
        adapterm.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Sendsms(StartMatch startMatch) {
        startmtchname1 = startMatch.getName();
        showplayer2.setText(startmtchname1);
        startmtchrider1=startMatch.getRider();

        // Continuing the example, tapping B here hides B and shows A in the first list, and marks
        // B and unmarks A in the second list. The first list's marks from TileClick are left
        // unchanged.
        for (int i = 0; i < player1array.size(); i++) {
            if (player1array.get(i).getName().equalsIgnoreCase(startmtchname1)&&player1array.get(i).getRider().equals(startmtchrider1)) {
                player1array.get(i).setVisible(0);
                player2array.get(i).setBtnvisible(1);
            } else {

                player1array.get(i).setVisible(1);
                player2array.get(i).setBtnvisible(0);
            }
        }

        adapter.notifyDataSetChanged();
        adapterm.notifyDataSetChanged();
    }

}
