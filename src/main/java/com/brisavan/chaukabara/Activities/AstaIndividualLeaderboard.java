/*
 * Shows a scrollable individual leaderboard for one event. onCreate sets up the toolbar and views,
 * reads the rider id from shared preferences and the event id from the launching intent, then
 * calls data for the first page. data posts rider, event and page to a web service with Volley.
 * Each successful response sets the rank and total-match labels, appends one row per returned
 * entry to list, and hands that list to a fresh adapter. The search view filters that adapter as
 * the text changes, and onDestroy stops the request queue that data creates.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.AstaLeaderboardAdapter;
import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each adapter built in data receives this activity as its AstaleaderbrdInterface listener, so row
 * clicks are routed to listClick.
 */
public class AstaIndividualLeaderboard extends AppCompatActivity implements AstaLeaderboardAdapter.AstaleaderbrdInterface {
    Toolbar toolbar;
    TextView tv_app_name,indirank,indi_totalmatch;
    MaterialSearchView searchView;
    RecyclerView recycle;
    Context context;
    private RelativeLayout progress_bar;
    /**
     * Passed to data once from onCreate and sent as the request's page parameter.
     */
    private int pageNo = 1;
    LinearLayoutManager linearLayoutManager;
    String riderID,eventID;
    AstaLeaderboardAdapter astaLeaderboardAdapter;
    /**
     * Rows from every response are appended here and never cleared, and each new adapter is built
     * over this same list.
     */
    List<AstaString> list = new ArrayList<>();
    RelativeLayout indi_ranklayout;
    /**
     * Running serial number stored as each row's id. It is incremented once per parsed entry and
     * never reset, so a second response of 3 rows after a first of 10 would number them 11 to 13.
     */
    int sn=0;
    /**
     * Created lazily by data, reused for later requests and stopped in onDestroy.
     */
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asta_individual_leaderboard);
        // Setting the status bar color needs API 21, so older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        context=this;
        NewHomeScreen.Newactivity=this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // With the empty default, an absent rider id matches no row's riderID, so no row is
        // highlighted.
        riderID=PrefController.loadPreferences("riderID","",context);
        eventID=getIntent().getStringExtra("eventID");
        tv_app_name = (TextView) toolbar.findViewById(R.id.tv_app_name);
        searchView=(MaterialSearchView)findViewById(R.id.search_view);
        tv_app_name.setText("Individual leaderboard");
        recycle=(RecyclerView)findViewById(R.id.recycle);
        progress_bar = (RelativeLayout) findViewById(R.id.rl_loading);
        indirank=(TextView)findViewById(R.id.indirank);
        indi_totalmatch=(TextView)findViewById(R.id.indi_totalmatch);
        indi_ranklayout=(RelativeLayout)findViewById(R.id.indi_ranklayout);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // onCreate already runs on the UI thread, so runOnUiThread executes this runnable
        // immediately rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                data(pageNo);
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is only assigned once a response parses, and list gains rows only
                // then. Without this guard, typing before the first load would call getFilter on a
                // null adapter.
                if (list.size() > 0) {
                    astaLeaderboardAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Binds the search view to the toolbar's search action so that choosing the action opens
        // it.
        searchView.setMenuItem(item);
        return true;
    }
    /**
     * Sends one POST for the given page and, on success, appends its rows and rebinds the list.
     * Without a network connection it shows Utils' dialog and sends nothing. Volley delivers both
     * listeners on the main thread, so they update views directly.
     */
    public void data(final int page) {
        if (Utils.isNetConnected(context)) {
            // Both the success and the error listener hide this again.
            progress_bar.setVisibility(View.VISIBLE);
            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/familyLeaderboardPage.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("indipage_response",response);
                            try {
                                JSONObject jsonObject=new JSONObject(response);
                                // rank and totalRecords form the label, so "4" and "25" display as
                                // "4 of 25".
                                String first=jsonObject.getString("rank").trim();
                                String second=jsonObject.getString("totalRecords").trim();
                                indirank.setText(first+" of "+second);
                                indi_totalmatch.setText(jsonObject.getString("totalMatches").trim());
                                    // A missing key in any lookup throws JSONException. That skips
                                    // the remaining rows and the adapter setup and shows the
                                    // toast, while rows added before the failure stay in list.
                                    JSONArray jsonArray=jsonObject.getJSONArray("individual");
                                    Log.d("indiSize",""+jsonArray.length());
                                    for (int i=0;i<jsonArray.length();i++){
                                        sn++;
                                        AstaString astaString=new AstaString();
                                        JSONObject jobj=jsonArray.getJSONObject(i);
                                        astaString.setId(""+sn);
                                        String id=jobj.getString("riderID").trim();
                                        // Color 1 marks the signed-in rider's own row and 0 marks
                                        // every other row.
                                        if (riderID.equals(id)){
                                            astaString.setColor(1);
                                        }else{
                                            astaString.setColor(0);
                                        }
                                        astaString.setRiderID(id);
                                        astaString.setName(jobj.getString("name").trim());
                                        astaString.setMatchplay(jobj.getString("matches").trim());
                                        astaString.setMatchwin(jobj.getString("wins").trim());
                                        astaString.setMatchloose(jobj.getString("looses").trim());
                                        astaString.setMatchpoint(jobj.getString("points").trim());
                                        astaString.setMobilenumber(jobj.getString("mobileNumber").trim());
                                        list.add(astaString);
                                    }

                                    Log.d("MySize",""+list.size());
                                    // A new adapter over the whole accumulated list replaces the
                                    // previous one on every response, so earlier rows stay
                                    // visible.
                                    astaLeaderboardAdapter = new AstaLeaderboardAdapter(context, list, AstaIndividualLeaderboard.this);
                                    recycle.setLayoutManager(linearLayoutManager);
                                    recycle.setAdapter(astaLeaderboardAdapter);
                                    astaLeaderboardAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Unable to load leaderboard", Toast.LENGTH_SHORT).show();
                            }
                            // Reached after both the parsed path and the JSONException path, so
                            // the spinner is hidden whenever a reply arrives.
                            progress_bar.setVisibility(View.GONE);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or HTTP errors are only logged, and the list and labels keep
                            // their previous content.
                            progress_bar.setVisibility(View.GONE);
                            Log.d("group_error", ""+error);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("riderID", riderID);
                    params.put("eventID",eventID);
                    params.put("page", String.valueOf(page));
                    Log.d("indiparams",""+params);
                    return params;
                }
            };
            // One queue serves the activity and is built on the first request that is actually
            // sent.
            if (queue == null) {
                queue = Volley.newRequestQueue(this);
            }
            // Each attempt has a 10 second timeout, with Volley's default retry count and backoff
            // multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
        } else {
            Utils.showDialog(context);
        }
    }

    @Override
    protected void onDestroy() {
        // queue is still null if no request was ever sent, for example when the device was offline
        // from the start.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void listClick(AstaString astaString) {

    }
}
