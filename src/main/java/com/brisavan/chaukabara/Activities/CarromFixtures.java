/*
 * Shows the fixtures of one carrom event in two tabs, a per-round match list and a results list,
 * both fetched by POST with Volley and drawn into RecyclerViews. onCreate reads the event name and
 * eventID from the launching intent, wires the two tab buttons and the swipe-to-refresh gesture,
 * then calls getData with an empty round. getData builds the horizontal round strip once, guarded
 * by isload, and fills rv_leagues. Tapping a round calls back into getRoundName, which refetches
 * only when the round differs from prev_roundtype. The Results tab calls getResultsData to fill
 * rv_results, and both requests share one lazily created queue that onDestroy stops.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.CarromFixturesAdapter;
import com.brisavan.chaukabara.Adapter.CarromRoundTypeAdapter;
import com.brisavan.chaukabara.Adapter.CarrommatchAdapter;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.Model.MatchModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of the three adapters it creates, passing itself as the listener, so
 * round taps, fixture taps and result taps all arrive here.
 */
public class CarromFixtures extends AppCompatActivity implements CarromRoundTypeAdapter.GetRoundInterface, CarromFixturesAdapter.MatchInteface, CarrommatchAdapter.ResultClick {

    Context context;
    CarromRoundTypeAdapter roundTypeAdapter;
    /**
     * True once the round strip has been built from a response; while true, later getData
     * responses only replace the match list and leave the strip alone.
     */
    boolean isload;
    RecyclerView recycletile, rv_leagues, rv_results;
    /**
     * prev_roundtype is the round sent with the last getData request that was actually queued:
     * empty on first load and after the Rounds tab is pressed. getRoundName compares new taps
     * against it.
     */
    String prev_roundtype = "", roundtype = "";
    /**
     * Backs the round strip adapter; it is cleared and refilled in place rather than replaced.
     */
    List<MatchModel> roundlist = new ArrayList<>();
    /**
     * Replaced by a fresh list at the start of every getData call, so each new
     * CarromFixturesAdapter gets its own list and never sees rows from an earlier round.
     */
    List<CarromModel> list = new ArrayList<>();
    CarromFixturesAdapter scrorematchAdapter;
    LinearLayout ll_nodata;
    TextView tv_nodata;
    String departmentID, eventID, rider_id, name;
    RelativeLayout progressBar;
    Toolbar toolbar;
    TextView tv_appbar_name;
    EditText et_search;
    LinearLayout serachlayout;
    TextView bt_rounds, bt_results;
    String tab = "myMatches";
    LinearLayout ll_rounds, ll_results;
    View view, dateview;
    SwipeRefreshLayout simpleSwipeRefreshLayout;
    /**
     * Created on first use by getRequestQueue and shared by both fetch methods.
     */
    RequestQueue requestQueue;
    ImageView choose_date;

    int beforetime, aftertime;
    TextView mymatches, allmatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixtures);
        this.context = this;


        toolbar = (Toolbar) findViewById(R.id.in_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        progressBar = (RelativeLayout) findViewById(R.id.rl_progress_center);
        recycletile = (RecyclerView) findViewById(R.id.recycletile);
        rv_leagues = (RecyclerView) findViewById(R.id.rv_leagues);
        bt_rounds = findViewById(R.id.bt_rounds);
        bt_results = findViewById(R.id.bt_results);
        rv_results = (RecyclerView) findViewById(R.id.rv_results);
        view = findViewById(R.id.view);

        tv_appbar_name = (TextView) findViewById(R.id.tv_toolbar_name);

        rv_leagues.setLayoutManager(new CustomLinearLayoutManger(context));
        rv_results.setLayoutManager(new CustomLinearLayoutManger(context));
        // The round names scroll sideways as a tab strip above the match list.
        recycletile.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The screen depends on these extras: name is the toolbar title and eventID is sent with
        // every request.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        eventID = intent.getStringExtra("eventID");
        departmentID = intent.getStringExtra("departmentID");

        tv_appbar_name.setText(name);
        // The Rounds tab starts highlighted, matching the first getData call below.
        bt_rounds.setBackground(getResources().getDrawable(R.drawable.save_button_bg));
        bt_rounds.setTextColor(getResources().getColor(R.color.white));
        bt_results.setBackground(getResources().getDrawable(R.drawable.green_rectangular_boder_curve));
        bt_results.setTextColor(getResources().getColor(R.color.black));
        bt_rounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing isload and prev_roundtype makes the next response rebuild the round
                // strip and makes the request go out with an empty round, exactly like the first
                // load.
                isload = false;
                prev_roundtype = "";
                bt_rounds.setBackground(getResources().getDrawable(R.drawable.save_button_bg));
                bt_rounds.setTextColor(getResources().getColor(R.color.white));
                bt_results.setBackground(getResources().getDrawable(R.drawable.green_rectangular_boder_curve));
                bt_results.setTextColor(getResources().getColor(R.color.black));
                rv_results.setVisibility(View.GONE);
                rv_leagues.setVisibility(View.VISIBLE);
                getData(prev_roundtype);
            }
        });
        bt_results.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The round strip and its divider are hidden here and only reappear when a getData
                // response rebuilds them, which happens because the Rounds button resets isload.
                rv_results.setVisibility(View.VISIBLE);
                rv_leagues.setVisibility(View.GONE);
                recycletile.setVisibility(View.GONE);
                CarromFixtures.this.view.setVisibility(View.GONE);
                bt_results.setBackground(getResources().getDrawable(R.drawable.save_button_bg));
                bt_results.setTextColor(getResources().getColor(R.color.white));
                bt_rounds.setBackground(getResources().getDrawable(R.drawable.green_rectangular_boder_curve));
                bt_rounds.setTextColor(getResources().getColor(R.color.black));
                getResultsData();
            }
        });
        simpleSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.simpleSwipeRefreshLayout);
        // First load: an empty round is sent, and because isload is still false the response also
        // builds the round strip.
        getData(prev_roundtype);

        simpleSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever list is on screen; for the rounds tab it repeats the
                // last requested round rather than the default.
                if (rv_results.getVisibility() == View.VISIBLE) {
                    getResultsData();
                } else {
                    getData(prev_roundtype);
                }
            }
        });

    }

    /**
     * Lazily creates a single queue on the application context, so both endpoints and every
     * refresh reuse it until onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are no longer sent after
        // the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // recycles the result rows, which stops their countdowns
        rv_results.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData(final String roundtype) {
        // Reset even when offline, which is why the offline branch below finds the list empty.
        list = new ArrayList<>();

        if (Utils.isNetConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            // Recorded only when a request is actually queued; offline, prev_roundtype keeps its
            // old value, so tapping the same round again still triggers a fetch.
            prev_roundtype = roundtype;

            RequestQueue queue = getRequestQueue();
            StringRequest sr = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/chaukabaraFixtures.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Volley delivers responses on the main thread, so views are updated
                            // directly here; the spinner stops before parsing so it clears even if
                            // parsing fails.
                            progressBar.setVisibility(View.GONE);
                            simpleSwipeRefreshLayout.setRefreshing(false);

                            try {
                                Log.e("Response_Schedule", "" + response);
                                JSONObject jsonObject = new JSONObject(response);

                                // The flag is read as a string and compared ignoring case, so a
                                // JSON boolean true or the string "TRUE" both count as success.
                                if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                    ll_nodata.setVisibility(View.GONE);

                                    JSONObject Officials = jsonObject.getJSONObject("chaukaMatches");

                                    // Round names arrive with every response, but the strip is
                                    // only rebuilt when isload is false, so tapping a round does
                                    // not recreate the strip or lose its state.
                                    if (!isload) {
                                        roundlist.clear();
                                        ArrayList<String> ScheduleRoundsId = convertJSonArrayToArray((JSONArray) Officials.get("roundNames"));

                                        for (int i = 0; i < ScheduleRoundsId.size(); i++) {
                                            MatchModel matchModel = new MatchModel();
                                            matchModel.setRounds(ScheduleRoundsId.get(i));
                                            roundlist.add(matchModel);
                                        }
                                        roundTypeAdapter = new CarromRoundTypeAdapter(context, roundlist, CarromFixtures.this);
                                        recycletile.setAdapter(roundTypeAdapter);
                                        recycletile.setVisibility(View.VISIBLE);
                                        view.setVisibility(View.VISIBLE);
                                        isload = true;
                                    }

                                    // optJSONArray yields null when "matches" is missing or not an
                                    // array; the length call then throws and the catch block shows
                                    // "no matches found".
                                    JSONArray matchArray = Officials.optJSONArray("matches");

                                    if (matchArray.length() > 0) {

                                        for (int i = 0; i < matchArray.length(); i++) {
                                            JSONObject dataObject = matchArray.getJSONObject(i);
                                            CarromModel matchModel = new CarromModel();
                                            // getString throws if any of these keys is absent,
                                            // abandoning the whole list for that response, not
                                            // just the one match.
                                            matchModel.setId(dataObject.getString("matchID").trim());
                                            matchModel.setTeam_A_ID(dataObject.getString("player1ID").trim());
                                            matchModel.setTeam_B_ID(dataObject.getString("player2ID").trim());
                                            matchModel.setMatchDate(dataObject.getString("matchDate").trim());
                                            matchModel.setVenue(dataObject.getString("venue").trim());
                                            matchModel.setResult(dataObject.getString("result").trim());
                                            matchModel.setTeamAName(dataObject.getString("player1Name").trim());
                                            matchModel.setTeamBName(dataObject.getString("player2Name").trim());
                                            matchModel.setP1profile(dataObject.getString("p1ProfilePic").trim());
                                            matchModel.setP2profile(dataObject.getString("p2ProfilePic").trim());
                                            matchModel.setWinTeamID(dataObject.getString("winTeamID").trim());
                                            matchModel.setWinnerName(dataObject.getString("winnerName").trim());
                                            list.add(matchModel);
                                        }

                                        // A new adapter is attached per response instead of
                                        // updating the old one, since list is a new object each
                                        // call.
                                        scrorematchAdapter = new CarromFixturesAdapter(context, list, CarromFixtures.this);
                                        rv_leagues.setAdapter(scrorematchAdapter);
                                        scrorematchAdapter.notifyDataSetChanged();
                                        ll_nodata.setVisibility(View.GONE);
                                    } else {

                                        // Detaching the adapter clears the previous round's
                                        // matches so they are not shown under the empty-state
                                        // message.
                                        rv_leagues.setAdapter(null);
                                        ll_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText("no matches found");
                                    }
                                } else {

                                    // On a failure flag the old adapter stays attached and the
                                    // server message is shown over it.
                                    String message = jsonObject.getString("message");
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(message);
                                }
                            } catch (Exception e) {

                                // Any parse failure, including a missing key or a missing
                                // "message", ends here with the generic empty-state text.
                                e.printStackTrace();
                                ll_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("no matches found");
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //This code is executed if there is an error.

                            Log.e("err", "" + error.getMessage());
                            // Network failure or timeout: spinner and refresh indicator are both
                            // stopped so the user can pull to retry.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(R.string.error_message);
                            simpleSwipeRefreshLayout.setRefreshing(false);
                        }
                    }) {
                // Sends eventID, the saved riderID (empty string if none was stored) and the
                // round; for the first load the round is empty.
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("eventID", eventID);
                    MyData.put("rider_id", PrefController.loadPreferences("riderID", "", context));
                    MyData.put("round", roundtype);
                    Log.e("Params", MyData.toString());

                    return MyData;
                }
            };

            // Uses Volley's default timeout; the second argument is the retry count handed to the
            // policy.
            int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(policy);
            // Caching is off so a pull-to-refresh always reaches the server instead of replaying a
            // stored response.
            sr.setShouldCache(false);
            queue.add(sr);
        } else {
            // Offline: the dialog is shown and both progress indicators are stopped so neither
            // keeps spinning with no request pending.
            Utils.showDialog(this);
            progressBar.setVisibility(View.GONE);
            simpleSwipeRefreshLayout.setRefreshing(false);
            if (list.size() < 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }
    }

    /**
     * Turns a JSON array into plain strings, e.g. ["Round 1","Final"] becomes a two-item list. A
     * null array gives an empty list, and an element that getString rejects is logged and skipped,
     * so the result can be shorter than the input.
     */
    public static ArrayList<String> convertJSonArrayToArray(JSONArray jArray) {
        ArrayList<String> lst = new ArrayList<>();

        if (jArray != null) {

            for (int i = 0; i < jArray.length(); i++) {

                try {

                    lst.add(jArray.getString(i));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return lst;
    }

    /**
     * Loads the finished matches for the event into rv_results. Unlike getData it touches neither
     * isload nor prev_roundtype, so switching back to rounds is governed only by the Rounds
     * button.
     */
    private void getResultsData() {
        if (Utils.isNetConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);

            RequestQueue queue = getRequestQueue();
            StringRequest sr = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/chaukaFixtureResults.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                Log.e("Response_Schedule", "" + response);
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                                    JSONObject dataObject = jsonObject.getJSONObject("chaukaMatches");

                                    JSONArray jArray = dataObject.optJSONArray("matches");
                                    // Kept local because the results adapter is rebuilt per
                                    // response and nothing else reads these rows.
                                    List<CarromModel> list2 = new ArrayList<>();
                                    if (jArray.length() > 0) {

                                        for (int i = 0; i < jArray.length(); i++) {
                                            JSONObject jsonObject1 = jArray.getJSONObject(i);


                                            CarromModel matchModel = new CarromModel();
                                            // Results carry leagueName and type instead of
                                            // matchID, venue and winnerName, so the results
                                            // adapter must not rely on those fields.
                                            matchModel.setLeguename(jsonObject1.getString("leagueName").trim());
                                            matchModel.setTeam_A_ID(jsonObject1.getString("player1ID").trim());
                                            matchModel.setTeam_B_ID(jsonObject1.getString("player2ID").trim());
                                            matchModel.setMatchDate(jsonObject1.getString("matchDate").trim());
                                            matchModel.setResult(jsonObject1.getString("result").trim());
                                            matchModel.setTeamAName(jsonObject1.getString("player1Name").trim());
                                            matchModel.setTeamBName(jsonObject1.getString("player2Name").trim());
                                            matchModel.setP1profile(jsonObject1.getString("p1ProfilePic").trim());
                                            matchModel.setP2profile(jsonObject1.getString("p2ProfilePic").trim());
                                            matchModel.setWinTeamID(jsonObject1.getString("winTeamID").trim());
                                            matchModel.setMatch_type(jsonObject1.getString("type").trim());


                                            list2.add(matchModel);
                                        }
                                        Log.d("listdata", list2.toString());
                                        // The "Results" argument is passed to the adapter
                                        // alongside the rows and this activity as its click
                                        // listener.
                                        CarrommatchAdapter matchAdapter = new CarrommatchAdapter(context , list2, CarromFixtures.this, "Results");
                                        rv_results.setAdapter(matchAdapter);
                                        matchAdapter.notifyDataSetChanged();
                                        ll_nodata.setVisibility(View.GONE);
                                    } else {
                                        // With an empty array the server's "message" is shown; if
                                        // that key is missing the catch block shows "no matches
                                        // found" instead.
                                        ll_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText(jsonObject.getString("message"));
                                    }
                                } else {
                                    String message = jsonObject.getString("message");
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(message);
                                }
                                // The refresh indicator is stopped after parsing on every
                                // non-exception path, and again in the catch block.
                                simpleSwipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ll_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("no matches found");
                                simpleSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //This code is executed if there is an error.

                            Log.e("err", "" + error.getMessage());
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(R.string.error_message);
                            simpleSwipeRefreshLayout.setRefreshing(false);
                        }
                    }) {
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("eventID", eventID);
                    MyData.put("rider_id", PrefController.loadPreferences("riderID", "", context));
                    // Results are requested for the whole event, so the round is always sent empty
                    // regardless of which round was last chosen.
                    MyData.put("round", "");

                    Log.e("Params", MyData.toString());

                    return MyData;
                }
            };
            int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            sr.setRetryPolicy(policy);
            sr.setShouldCache(false);
            queue.add(sr);
        } else {
            Utils.showDialog(this);
            progressBar.setVisibility(View.GONE);
            simpleSwipeRefreshLayout.setRefreshing(false);
            // Offline, the empty-state message always replaces whatever results are on screen.
            ll_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText(R.string.internet);
        }
    }

    @Override
    public void getRoundName(String roundname) {
        roundtype = roundname;
        if (!roundtype.equalsIgnoreCase(prev_roundtype)) {
            getData(roundtype);
        }
    }

    @Override
    public void matchClick(CarromModel model) {

    }

    @Override
    public void resultClick(CarromModel model) {

    }
}
