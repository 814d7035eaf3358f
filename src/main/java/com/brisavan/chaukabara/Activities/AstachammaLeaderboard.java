/*
 * Shows the leaderboard for one event in two tabs, a group ranking and an individual ranking, and
 * loads the group tab first when the screen opens. onCreate reads the rider ID from preferences
 * and the event ID from the launching intent, then wires the views and the swipe-to-refresh
 * handler. groupdata() and data() each POST riderID and eventID through one lazily created Volley
 * queue, parse the JSON reply into AstaString rows and bind new adapters. The isgroupload and
 * isindiload flags make a later tab switch only re-show data that is already loaded; a swipe
 * refresh clears the flag for the visible tab so the next call sends a fresh request. button_text
 * records which tab is active, so the refresh handler knows which loader to call.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.brisavan.chaukabara.Adapter.AstaGroupLeaderAdapter;
import com.brisavan.chaukabara.Adapter.AstaLeaderboardAdapter;
import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.Model.Astagrouplist;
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
 * Handles taps on the two tab labels and the load-more label, and receives row callbacks from
 * AstaLeaderboardAdapter.
 */
public class AstachammaLeaderboard extends AppCompatActivity implements View.OnClickListener,AstaLeaderboardAdapter.AstaleaderbrdInterface {

    Context context;
    TextView tv_app_name,family_leder,league_leder,indirank,indi_totalmatch,loadmore;
    Toolbar toolbar;
    LinearLayout indilay,bottomlay;
    RelativeLayout indi_ranklayout;
    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView recycle,group_recycle,middlerecycle;
    int pastVisiblesItems;
    ProgressDialog progressDialog;
    String riderID;
    LinearLayoutManager linearLayoutManager,linearLayoutManager1;
    AstaLeaderboardAdapter astaLeaderboardAdapter,astaLeaderboardAdapter1;
    AstaGroupLeaderAdapter astaGroupLeaderAdapter;
    /**
     * Group rows, one AstaString per group, each carrying its member list; groupdata() fills it
     * and AstaGroupLeaderAdapter displays it.
     */
    List<AstaString> list=new ArrayList<>();
    /**
     * Rows from the individual "top" array, shown in recycle.
     */
    List<AstaString> toplist=new ArrayList<>();
    /**
     * The current rider's own rows from "playerData". They are shown in middlerecycle only when
     * the rider is missing from the top rows.
     */
    List<AstaString> middlelist=new ArrayList<>();
    /**
     * Either "Group" or "Individual". onClick sets it and the refresh handler reads it. It starts
     * as "Group" to match the groupdata() call at the end of onCreate.
     */
    String button_text="Group";
    private int pageNo = 1;
    int sn=0,totalItemCount,visibleItemCount;
    String eventID;
    /**
     * check becomes true when the current rider appears in the top rows. The two load flags stay
     * true after a successful parse and stop the matching loader from sending another request.
     */
    boolean check=false,isindiload=false,isgroupload=false;
    private RelativeLayout progress_bar;
    /**
     * Created on first use by either loader and shared by both. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astachamma_leaderboard);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        context=this;
        NewHomeScreen.Newactivity=this;
        // Defaults to "" when no rider ID is stored. Each loader sends this value, and the
        // individual loader compares it with every row's riderID to highlight the rider's own row.
        riderID= PrefController.loadPreferences("riderID","",context);
        eventID=getIntent().getStringExtra("eventID");
        PrefController.savePrefs("meventID",eventID,context);

        swipe_refresh_layout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        loadmore=(TextView)findViewById(R.id.loadmore);
        loadmore.setOnClickListener(this);
        indilay=(LinearLayout)findViewById(R.id.indilay);
        bottomlay=(LinearLayout)findViewById(R.id.bottomlay);
        progress_bar = (RelativeLayout) findViewById(R.id.rl_loading);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
        tv_app_name=(TextView)toolbar.findViewById(R.id.tv_app_name);
        tv_app_name.setText("Leaderboard");

        recycle=(RecyclerView)findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(context));

        middlerecycle=(RecyclerView)findViewById(R.id.middlerecycle);
        middlerecycle.setLayoutManager(new LinearLayoutManager(context));

        group_recycle=(RecyclerView)findViewById(R.id.group_recycle);
        group_recycle.setLayoutManager(new LinearLayoutManager(context));

        family_leder=(TextView)findViewById(R.id.family_leder);
        league_leder=(TextView)findViewById(R.id.league_leder);
        indirank=(TextView)findViewById(R.id.indirank);
        indi_totalmatch=(TextView)findViewById(R.id.indi_totalmatch);
        indi_ranklayout=(RelativeLayout)findViewById(R.id.indi_ranklayout);

        // The group tab starts as selected. onClick ignores a tap on a label that is already
        // selected, so these flags decide whether a tap reloads anything.
        family_leder.setSelected(true);
        league_leder.setSelected(false);

        family_leder.setOnClickListener(this);
        league_leder.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The user must pull 400 pixels before a refresh fires.
        swipe_refresh_layout.setDistanceToTriggerSync(400);
        swipe_refresh_layout.setOnRefreshListener(  new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {

                // The load flag for the visible tab is cleared first. Without that, the loader
                // would only re-show the cached rows and send no request.
                if (button_text.equalsIgnoreCase("Group"))
                {
                    isgroupload=false;
                    groupdata();
                }
                else if (button_text.equalsIgnoreCase("Individual"))
                {
                   isindiload=false;
                    data();
                }
                // The swipe spinner is stopped at once, because the loaders show progress_bar
                // themselves while the request is pending.
                swipe_refresh_layout.setRefreshing(false);
            }
        });
        // Only the group tab loads at startup. The individual tab loads the first time its label
        // is tapped.
        groupdata();
    }
    /**
     * Loads the individual tab. If it is already loaded, it only makes indilay visible and moves
     * the selection to the individual label. Otherwise it posts a request when the device is
     * online and shows the offline dialog when it is not.
     */
    public void data(){
        if (isindiload)
        {
            indilay.setVisibility(View.VISIBLE);

            league_leder.setSelected(true);
            family_leder.setSelected(false);
        }
        else {
            if (Utils.isNetConnected(context)) {
                progress_bar.setVisibility(View.VISIBLE);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/service/webservice/ashtachamma/familyLeaderboardIndividual.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        // The lists are cleared and check is reset inside the response, not before
                        // the request. A reload therefore replaces the previous rows instead of
                        // adding to them, and the old rows stay visible until the reply arrives.
                        toplist.clear();
                        middlelist.clear();
                        check=false;
                        // The label selection moves only when a reply arrives. If the request
                        // fails, the individual label stays unselected, so tapping it again sends
                        // a new request.
                        league_leder.setSelected(true);
                        family_leder.setSelected(false);
                        Log.d("indi_response",response);
                        try {
                            JSONObject object=new JSONObject(response);
                            String rank=object.getString("rank").trim();
                            String totalRecords=object.getString("totalRecords").trim();
                            // For example, rank "5" and totalRecords "120" display as "5 of 120".
                            indirank.setText(rank+" of "+totalRecords);


                            indi_totalmatch.setText(object.getString("totalMatches").trim());
                            JSONObject secondobj=object.getJSONObject("individual");
                            JSONArray toparay=secondobj.getJSONArray("top");
                            Log.d("indiSize",""+toparay.length());
                            for (int i=0;i<toparay.length();i++){
                                AstaString obj = new AstaString();
                                JSONObject toparrayobj=toparay.getJSONObject(i);
                                // Top rows are numbered by their position in the array, so index 0
                                // shows as "1". Rows from playerData use the server's rank
                                // instead.
                                obj.setId(""+(i + 1));
                                String riderid=toparrayobj.getString("riderID").trim();
                                // Colour 1 marks the current rider's row for the adapter. Finding
                                // the rider here also hides the separate section below.
                                if (riderID.equals(riderid))
                                {
                                    obj.setColor(1);
                                    check=true;
                                }
                                else {
                                    obj.setColor(0);
                                }
                                obj.setRiderID(riderid);
                                obj.setName(toparrayobj.getString("name").trim());
                                obj.setMatchplay(toparrayobj.getString("matches").trim());
                                obj.setMatchwin(toparrayobj.getString("wins").trim());
                                obj.setMatchloose(toparrayobj.getString("looses").trim());
                                obj.setMatchpoint(toparrayobj.getString("points").trim());
                                obj.setMobilenumber(toparrayobj.getString("mobileNumber").trim());
                                toplist.add(obj);
                            }
                            // A new adapter is built on every load rather than updating the old
                            // one.
                            astaLeaderboardAdapter=new AstaLeaderboardAdapter(context,toplist,AstachammaLeaderboard.this);
                            recycle.setAdapter(astaLeaderboardAdapter);
                            astaLeaderboardAdapter.notifyDataSetChanged();
                            recycle.setNestedScrollingEnabled(false);

                            // The rider's own rows are listed separately when they are not in the top list
                            if (check){
                                bottomlay.setVisibility(View.GONE);
                            }
                            else {
                                // When playerData is missing, the separate section stays hidden
                                // even though the rider is not in the top rows.
                                if (secondobj.has("playerData"))
                                {
                                    JSONArray playerdata=secondobj.getJSONArray("playerData");
                                    Log.d("MyboomSize",""+playerdata.length());

                                    for (int k=0;k<playerdata.length();k++){
                                        AstaString obj1 = new AstaString();
                                        JSONObject playarrayobj=playerdata.getJSONObject(k);
                                        // The server supplies the rank as a string, for example
                                        // "37", and it is shown as the row's number.
                                        obj1.setId(playarrayobj.getString("rank").trim());
                                        String ridid=playarrayobj.getString("riderID").trim();
                                        if (riderID.equals(ridid))
                                        {
                                            obj1.setColor(1);
                                        }
                                        else {
                                            obj1.setColor(0);
                                        }
                                        obj1.setRiderID(ridid);
                                        obj1.setName(playarrayobj.getString("name").trim());
                                        obj1.setMatchplay(playarrayobj.getString("matches").trim());
                                        obj1.setMatchwin(playarrayobj.getString("wins").trim());
                                        obj1.setMatchloose(playarrayobj.getString("looses").trim());
                                        obj1.setMatchpoint(playarrayobj.getString("points").trim());
                                        obj1.setMobilenumber(playarrayobj.getString("mobileNumber").trim());
                                        middlelist.add(obj1);
                                    }
                                    astaLeaderboardAdapter1=new AstaLeaderboardAdapter(context,middlelist,AstachammaLeaderboard.this);
                                    middlerecycle.setAdapter(astaLeaderboardAdapter1);
                                    astaLeaderboardAdapter1.notifyDataSetChanged();
                                    middlerecycle.setNestedScrollingEnabled(false);
                                    bottomlay.setVisibility(View.VISIBLE);
                                }
                                else {
                                    bottomlay.setVisibility(View.GONE);
                                }
                            }
                            indilay.setVisibility(View.VISIBLE);
                            // This is set only after the whole reply has parsed. If any key is
                            // missing, the JSONException skips this line, and the next tab switch
                            // sends the request again.
                            isindiload=true;

                        } catch (JSONException e) {
                            // Rows parsed before the missing key stay in the lists, but the
                            // adapter is bound only when the failure comes after the top loop
                            // finishes.
                            e.printStackTrace();
                            Toast.makeText(context, "Unable to load leaderboard", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after both a successful parse and a JSON failure, so the
                        // progress overlay is always cleared once a reply arrives.
                        progress_bar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("indierror", "" + error);
                        progress_bar.setVisibility(View.GONE);
                        Log.d("group_error", "" + error);
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> indiparams = new HashMap<>();
                        indiparams.put("riderID", riderID);
                        indiparams.put("eventID", eventID);
                        Log.d("indiparams",""+indiparams);
                        return indiparams;
                    }
                };
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
                // The individual request waits 10 seconds per attempt, twice as long as the group
                // request, and uses Volley's default retry count and backoff.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);
            } else
                {
                // When offline, no request is sent and the flag stays unchanged, so the tab loads
                // on the next try.
                Utils.showDialog(context);
            }
        }
    }
    /**
     * Loads the group tab with the same cache-flag pattern as data(). Unlike data(), it clears the
     * group list before sending the request.
     */
    public void groupdata(){

        if (isgroupload)
        {
            family_leder.setSelected(true);
            league_leder.setSelected(false);
        }
        else {

            if (Utils.isNetConnected(context)) {

                // The list is emptied before the request, so the group list keeps whatever rows
                // were parsed before a failure or error until the next successful load.
                list.clear();
                progress_bar.setVisibility(View.VISIBLE);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/service/webservice/ashtachamma/familyLeaderboard.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        family_leder.setSelected(true);
                        league_leder.setSelected(false);
                        Log.d("Group_response",response);
                        try {
                            JSONObject obj=new JSONObject(response);
                            JSONArray groups=obj.getJSONArray("groups");
                            Log.d("groupSize",""+groups.length());
                            for (int i=0;i<groups.length();i++){
                                AstaString obj1 = new AstaString();
                                JSONObject groupobj=groups.getJSONObject(i);
                                obj1.setGroupName(groupobj.getString("name").trim());
                                // Group rank comes from the server's array order: the first group
                                // becomes "#1" and the third becomes "#3".
                                obj1.setRank("#"+(i + 1));
                                JSONArray mem_array=groupobj.getJSONArray("data");
                                ArrayList<Astagrouplist>plist=new ArrayList<>();
                                for (int k=0;k<mem_array.length();k++){
                                    JSONObject grparray=mem_array.getJSONObject(k);
                                    Astagrouplist mbean = new Astagrouplist();
                                    // Member numbering restarts at 1 inside each group. These
                                    // member fields are stored as received, without the trimming
                                    // the individual tab applies.
                                    mbean.setId((k + 1)+"");
                                    mbean.setRiderID(grparray.getString("riderID"));
                                    mbean.setName(grparray.getString("name"));
                                    mbean.setMatchplay(grparray.getString("matches"));
                                    mbean.setMatchwin(grparray.getString("wins"));
                                    mbean.setMatchloose(grparray.getString("looses"));
                                    mbean.setMatchpoint(grparray.getString("points"));
                                    mbean.setMobilenumber(grparray.getString("mobileNumber"));
                                    plist.add(mbean);
                                }
                                obj1.setList(plist);
                                list.add(obj1);
                            }
                            Log.d("MySize",""+ list.size());

                            astaGroupLeaderAdapter=new AstaGroupLeaderAdapter(context,list);
                            group_recycle.setAdapter(astaGroupLeaderAdapter);
                            // Set only after the whole reply has parsed. A JSON failure leaves it
                            // false so the next group load tries again.
                            isgroupload=true;
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Unable to load leaderboard", Toast.LENGTH_SHORT).show();
                        }
                        progress_bar.setVisibility(View.GONE);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        progress_bar.setVisibility(View.GONE);
                        Log.d("group_error", "" + error);
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("riderID", riderID);
                        params.put("eventID", eventID);

                        return params;
                    }
                };
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
                // The group request uses a 5-second timeout per attempt.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);

            } else {
                Utils.showDialog(context);
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not processed
        // after the activity is destroyed.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }
    /**
     * Builds a non-cancelable dialog with a transparent background and the progressdialog layout.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            // show() throws BadTokenException when the context's window token is no longer valid.
            // That case is ignored, and the dialog is still configured and returned.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }
    @Override
    public void listClick(AstaString leaderlist) {

    }

    @Override
    public void onClick(View v) {
        // The tab branches change only colours, backgrounds and visibility here. The selected
        // flags are flipped later by the loaders, either from cached data or when a reply arrives.
        switch (v.getId()){
            case  R.id.family_leder:
                // A tap on the tab that is already active does nothing. It passes only while the
                // group label is unselected, for example after switching away or after a failed
                // load.
                if (!family_leder.isSelected()){
                    button_text="Group";
                    indilay.setVisibility(View.GONE);
                    group_recycle.setVisibility(View.VISIBLE);
                    family_leder.setTextColor(getResources().getColor(R.color.white));
                    family_leder.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
                    league_leder.setTextColor(getResources().getColor(R.color.colorPrimary));
                    league_leder.setBackground(getResources().getDrawable(R.drawable.white_progress));
                    // The rank and total-matches header belongs only to the individual tab.
                    indi_ranklayout.setVisibility(View.GONE);
                    groupdata();
                }
                break;
            case  R.id.league_leder:
                if (!league_leder.isSelected()){
                    button_text="Individual";
                    group_recycle.setVisibility(View.GONE);
                    league_leder.setTextColor(getResources().getColor(R.color.white));
                    league_leder.setBackground(getResources().getDrawable(R.drawable.btn_bgcor));
                    family_leder.setTextColor(getResources().getColor(R.color.colorPrimary));
                    family_leder.setBackground(getResources().getDrawable(R.drawable.white_progress));
                    // The rank header becomes visible right away, but its texts are filled only
                    // when the individual reply is parsed.
                    data();
                    indi_ranklayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.loadmore:
                Intent intent=new Intent(context,AstaIndividualLeaderboard.class);
                intent.putExtra("eventID",eventID);
                // CLEAR_TOP reuses an existing AstaIndividualLeaderboard in the back stack and
                // finishes the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:break;
        }
    }
}
