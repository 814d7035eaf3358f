/*
 * Shows the scorecard of one match whose ID comes from the launching Intent, and lets the user
 * delete that match's activity. onCreate binds the views, wires the delete confirmation and the
 * expand toggle, reads the extras, and then calls getData. getData posts the match ID through a
 * lazily created Volley queue and fills the text views, both player images and two role lists from
 * the response's "data" object. deletedata posts the match ID together with the rider and activity
 * IDs read from PrefController; on success it closes this screen and opens Timelinefeed. Both
 * requests share one queue, which onDestroy stops.
 */
package com.brisavan.chaukabara.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.brisavan.chaukabara.Adapter.RoundTypeAdapter;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.NonScrollListView;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View references here are filled once, by getData's response; list is replaced with an empty list
 * before each request and is only read in the offline branches.
 */
public class ChaukabaraScoreMatch extends AppCompatActivity {
    ScrollView scroll;
    LinearLayout namelay;
    Context context;

    Toolbar toolbar;
    NonScrollListView listView,  listView1;
    boolean isload;
    TextView tv_one_login,rooll1,roll2,Strke1,Strike2,dateview;
    ImageView p1imge,p2imge,delete;
    List<CarromModel> list = new ArrayList<>();

    RecyclerView rv_leagues;
    LinearLayout ll_nodata;
    TextView tv_nodata;
    BroadcastReceiver receiver;
    RecyclerView recycletile;
    SwipeRefreshLayout simpleSwipeRefreshLayout;
    String matchID,roundtype="" ;
    String prev_roundtype = "";
    RoundTypeAdapter roundTypeAdapter;
    String name,bestof = "";
    /**
     * Toggle state for the expp view: 0 means the next tap shows namelay and scroll, 1 means the
     * next tap hides them.
     */
    int expand = 0;
    TextView p1text, p2text,move1,move2,goal1show,goal2show,resulttet;
    TextView p1textano, p2textano;
    ImageView choose_date;
    RelativeLayout progressBar;
    /**
     * Created on first use by getVolleyQueue and shared by getData and deletedata; onDestroy stops
     * it and resets it to null.
     */
    private RequestQueue volleyQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityresul);
        context = this;
        // Stores this activity in NewHomeScreen's static Newactivity field, as Chaukabaraseries
        // also does, so the field holds whichever of these screens was created last.
        NewHomeScreen.Newactivity = this;
        listView = findViewById(R.id.recy1);
        listView1 = findViewById(R.id.recy2);
        dateview=findViewById(R.id.dateview);
        tv_one_login = findViewById(R.id.tv_one_login);
        rooll1=findViewById(R.id.rollcou);
        roll2=findViewById(R.id.rollcou1);
        Strke1=findViewById(R.id.strik1);
        Strike2=findViewById(R.id.strik2);
        p1imge= findViewById(R.id.p1image);
        p2imge=findViewById(R.id.p2image);
        delete=findViewById(R.id.deletee);
        // Deletion is reached only through this dialog. Yes calls deletedata and No dismisses it.
        // setCancelable(false) stops back press or an outside touch from closing it, so the user
        // has to pick one of the two.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(ChaukabaraScoreMatch.this);
                builder.setMessage("Are you Sure ! You want to Delete" );
                builder.setCancelable(false);
                builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deletedata();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        p1text = findViewById(R.id.Player1);
        p2text = findViewById(R.id.Player2);
        move1 = findViewById(R.id.moves1);
        move2 = findViewById(R.id.moves2);
        goal1show = findViewById(R.id.goal1show);
        goal2show = findViewById(R.id.goal2show);
        p1textano = findViewById(R.id.Player1ano);
        p2textano = findViewById(R.id.Player2ano);
        resulttet = findViewById(R.id.result);
        namelay = findViewById(R.id.namelay);
        scroll = findViewById(R.id.scr);
        RelativeLayout exp = (RelativeLayout) findViewById(R.id.expp);
        exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Because expand starts at 0, the first tap shows both sections and swaps in the
                // up-arrow background, and the next tap reverses both changes.
                if (expand == 0) {
                    expand = 1;
                    namelay.setVisibility(View.VISIBLE);
                    scroll.setVisibility(View.VISIBLE);
                    exp.setBackgroundResource(R.drawable.blackblackcirclewitharrowup);

                } else {
                    expand = 0;
                    exp.setBackgroundResource(R.drawable.blackblackcirclewitharrow);
                    namelay.setVisibility(View.GONE);
                    scroll.setVisibility(View.GONE);
                }
            }
        });

        // getData must run after matchID is assigned, because its getParams reads that field when
        // Volley builds the request body.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        matchID =intent.getStringExtra("matchID");

        getData();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Builds one queue on the application context rather than on the activity, and returns that
     * same queue for every later request until onDestroy clears it.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers. Nulling the field means a later getVolleyQueue
        // call would build a fresh queue instead of reusing the stopped one.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    private void getData() {

        // Nothing in getData adds to list, so in the offline branch the list.size() < 1 check
        // always passes.
        list = new ArrayList<>();

        // A request is queued only when Utils reports a connection; otherwise the Utils dialog is
        // shown and no request is made.
        if (Utils.isNetConnected(ChaukabaraScoreMatch.this)) {
            RequestQueue requestQueue = getVolleyQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/service/webservice/ashtachamma/scoreCard.php"
                    ,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("Response_Schedule", "" + response);
                                JSONObject object = new JSONObject(response);
                                // A success value other than "true" (compared ignoring case)
                                // leaves every view unchanged and shows no message. A body that is
                                // not JSON, or that lacks the key, throws into the catch and shows
                                // the error toast.
                                if (object.getString("success").equalsIgnoreCase("true")) {
                                    JSONObject data = object.getJSONObject("data");

                                    bestof=data.getString("startDate");
                                    dateview.setText(bestof);
                                    // Each getString throws if its key is missing, which aborts
                                    // the rest of the fill; views that were set before the missing
                                    // key keep their new values.
                                    String teamAName = data.getString("teamAName");
                                    String teamBName = data.getString("teamBName");
                                    String result = data.getString("result");
                                    String p1goals = data.getString("p1goals");
                                    String p2goals = data.getString("p2goals");
                                    String p1moves = data.getString("p1moves");
                                    String p2moves = data.getString("p2moves");
                                    String leagueName = data.getString("leagueName");
                                    String p1rolls = data.getString("p1rolls");
                                    String p2rolls = data.getString("p2rolls");
                                    String p1strikes = data.getString("p1strikes");
                                    String p2strikes = data.getString("p2strikes");
                                    String p1Profile = data.getString("p1Profile");
                                    String p2profile = data.getString("p2profile");

                                    // Glide loads each profile string as an image source into its
                                    // ImageView, with the request tied to this activity's
                                    // lifecycle.
                                    Glide.with(ChaukabaraScoreMatch.this).load(p1Profile).into(p1imge);
                                    Glide.with(ChaukabaraScoreMatch.this).load(p2profile).into(p2imge);

                                    rooll1.setText(p1rolls);
                                    Strke1.setText(p1strikes);
                                    Strike2.setText(p2strikes);
                                    roll2.setText(p2rolls);
                                    tv_one_login.setText(leagueName);

                                    p1text.setText(teamAName);
                                    p2text.setText(teamBName);
                                    move1.setText(p1moves);
                                    move2.setText(p2moves);
                                    goal1show.setText(p1goals);
                                    goal2show.setText(p2goals);
                                    p1textano.setText(teamAName);
                                    p2textano.setText(teamBName);
                                    // For example, result "Won", goals 3 and 1 and moves 20 and 18
                                    // give "Won [3-1] [20-18] ", which ends with a trailing space.
                                    resulttet.setText(result+" ["+p1goals+"-"+p2goals+"]"+" "+"["+p1moves+"-"+p2moves+"] ");

                                    // roles come as one "@"-separated string per team
                                    String teamARoles = data.getString("teamARoles");
                                    String teamBRoles = data.getString("teamBRoles");
                                    // split("@") drops trailing empty strings, so "A@B@" gives [A,
                                    // B] while "A@@B" keeps an empty middle entry. An empty roles
                                    // string gives one empty item.
                                    String[] items1 = teamARoles.split("@");
                                    List<String> fruitsGorupList1 = new ArrayList<String>();
                                    List<String> fruitList1 = Arrays.asList(items1);
                                    String[] items = teamBRoles.split("@");
                                    List<String> fruitsGorupList = new ArrayList<String>();
                                    List<String> fruitList = Arrays.asList(items);

                                    // Each role becomes one mylistvi row, with its text placed in
                                    // R.id.textView. Team A roles feed listView and team B roles
                                    // feed listView1.
                                    ArrayAdapter<String> aa1 = new ArrayAdapter<String>(ChaukabaraScoreMatch.this, R.layout.mylistvi, R.id.textView, items1);
                                    listView.setAdapter(aa1);

                                    ArrayAdapter<String> aa = new ArrayAdapter<String>(ChaukabaraScoreMatch.this, R.layout.mylistvi, R.id.textView, items);
                                    listView1.setAdapter(aa);

                                    // If "matches" is absent this throws, so the error toast
                                    // appears even though the views above are already filled.
                                    JSONArray jsonArray = data.getJSONArray("matches");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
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
                    params.put("matchID",matchID);

                    Log.e("Params", "" + params.toString());

                    return params;
                }
            };

            requestQueue.add(stringRequest);
            // A maximum retry count of -1 means a failed or timed-out attempt is not retried.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(ChaukabaraScoreMatch.this);

            // progressBar, ll_nodata and tv_nodata are null-checked because onCreate never assigns
            // them, so this branch touches them only if they were set elsewhere.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (list.size() < 1 && ll_nodata != null && tv_nodata != null) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }
    }

    /**
     * Posts the delete request. It shares the queue, the offline handling and the generic error
     * toast with getData.
     */
    private void deletedata() {

        list = new ArrayList<>();

        if (Utils.isNetConnected(ChaukabaraScoreMatch.this)) {
            RequestQueue requestQueue = getVolleyQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST,

                    "https://203.0.113.10/app/service/webservice/deleteAshtaActivity.php"
                    ,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("Response_delete", "" + response);
                                String reportStatus;
                                JSONObject object = new JSONObject(response);
                                // Both branches toast the server's reportStatus, but only a
                                // resultStatus of "true" (ignoring case) closes the screen. A
                                // missing reportStatus throws into the catch, which shows the
                                // generic error toast instead.
                                if (object.getString("resultStatus").equalsIgnoreCase("true")) {
                                    reportStatus = object.getString("reportStatus");

                                    Toast.makeText(context, reportStatus, Toast.LENGTH_LONG).show();
                                    // finish() only schedules this activity to close, so the
                                    // startActivity call below still launches from it. With
                                    // FLAG_ACTIVITY_CLEAR_TOP, an existing Timelinefeed in the
                                    // task has the activities above it removed.
                                    finish();
                                    Intent intent = new Intent(ChaukabaraScoreMatch.this, Timelinefeed.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                                else {
                                    reportStatus = object.getString("reportStatus");

                                    Toast.makeText(context, reportStatus, Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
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
                    params.put("matchID",matchID);
                    // Both IDs are read from PrefController at send time, so they reflect whatever
                    // values are stored when the request goes out.
                    params.put("rider_id", PrefController.loadPreferences("riderID", "examplecorp", ChaukabaraScoreMatch.this));
                    params.put("activityID",   PrefController.loadPreferences("activityID","",ChaukabaraScoreMatch.this));

                    Log.e("Params", "" + params.toString());

                    return params;
                }
            };

            requestQueue.add(stringRequest);
            // As in getData, a retry count of -1 leaves no retry attempts.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(ChaukabaraScoreMatch.this);

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (list.size() < 1 && ll_nodata != null && tv_nodata != null) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }
    }


    /**
     * Copies each element as a string. A null array gives an empty list, and an element whose
     * getString throws is logged and skipped, so the result can be shorter than the input.
     */
    public static ArrayList<String> convertJSonArrayToArray(JSONArray jsonArray) {
        ArrayList<String> arrayList = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    arrayList.add(jsonArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return arrayList;
    }


}
