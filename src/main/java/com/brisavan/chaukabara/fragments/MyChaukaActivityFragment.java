/*
 * Shows the stored rider's timeline of Ashta Chamma activities in a paged list with
 * pull-to-refresh, fetched by Volley POST requests and parsed into MyRideModel rows. onCreateView
 * wires the views and a scroll listener, then requests page 1. The listener asks fetchDetails for
 * each later page, and onRefresh empties the adapter and starts again at page 1. currentPage,
 * isLoading and isLastPage are shared by the listener, the response callbacks and onRefresh, and
 * they decide whether another page is requested. A tapped row arrives through ViewClick, which
 * stores the row's details in preferences and opens the match screen for Ashta Chamma rows.
 */
package com.brisavan.chaukabara.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.ChaukabaraScoreMatch;
import com.brisavan.chaukabara.Adapter.MyChaukaActivitiesFragmentAdapter;
import com.brisavan.chaukabara.Adapter.PaginationScrollListener;
import com.brisavan.chaukabara.Model.LikedNameModel;
import com.brisavan.chaukabara.Model.MyRideModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyChaukaActivityFragment extends Fragment implements MyChaukaActivitiesFragmentAdapter.ViewInterface, SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    ArrayList<LikedNameModel> arrayList;
    LinearLayout ll_nodata,l2_nodata;
    TextView tv_nodata;
    SwipeRefreshLayout swipeRefresh;
    Gson gson;
    MyChaukaActivitiesFragmentAdapter myActivitiesAdapter;
    LinearLayoutManager layoutManager;
    List<MyRideModel> data;
    ProgressDialog progressDialog;
    String rider_id, user_id;
    int totalItems, scrollOutItems, currentItems, pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean check;
    Button btn_record;
    String eventID = "",activity="All";
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rl_progress_center;

    private MyChaukaActivitiesFragmentAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Boolean isScrolling = false;
    private RequestQueue requestQueue;
    String type;

    public static MyChaukaActivityFragment newInstance() {
        MyChaukaActivityFragment fragment = new MyChaukaActivityFragment();
        return fragment;
    }

    int ipos = 2;
    /**
     * Pages are numbered from 1. The scroll listener advances currentPage before each request and
     * onRefresh resets it to PAGE_START; pageNo drives only the first load.
     */
    public static final int PAGE_START = 1;
    private int pageNo = PAGE_START, currentPage = PAGE_START;
    /**
     * isLoading stays true from a scroll-triggered request until a response or error clears it.
     * isLastPage stays true from the first short or empty page until onRefresh resets it. The
     * scroll listener reads both to decide whether to load more.
     */
    private boolean isLastPage = false, isLoading = false;
    private int totalPage = 50;
    int itemCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_my_activity_layout, container, false);
        context = getActivity();
        arrayList = new ArrayList<>();
        
        rl_progress_center = (RelativeLayout) view.findViewById(R.id.rl_progress_center);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // Requires a longer pull (700 pixels) than the default before a refresh fires.
        swipeRefresh.setDistanceToTriggerSync(700);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
        ll_nodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        l2_nodata = (LinearLayout) view.findViewById(R.id.l2_nodata);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        swipeRefresh.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        gson = new GsonBuilder().create();

        // Falls back to an empty string when no rider ID is stored. This ID is sent with every
        // request and compared with each row's rider_id.
        rider_id = PrefController.loadPreferences("riderID", "", getActivity());
        user_id = rider_id;

        check = true;

        Log.e("Pref RiderID", rider_id);
        Log.e("Pref RiderID", rider_id);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.getRecycledViewPool().clear();
        // The adapter starts empty; rows arrive only through addAll in the response handler.
        mAdapter = new MyChaukaActivitiesFragmentAdapter(new ArrayList<>(), context, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        // The listener calls loadMoreItems near the end of the list. It marks a load in flight so
        // no second request starts, advances the page and fetches it with the "second" type, which
        // skips the shimmer placeholder.
        recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                fetchDetails(String.valueOf(currentPage), "second");
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The first load of page 1 uses the "first" type, which shows the shimmer placeholder
        // until the response arrives.
        fetchDetails(String.valueOf(pageNo), "first");
        return view;
    }

    /**
     * Posts a page request and merges the parsed rows into the adapter. positin is the page number
     * as text, and loadtype shows the shimmer placeholder only for "first". With no connection it
     * resets the spinners and shows the internet message in l2_nodata, leaving isLoading as it
     * was.
     */
    public void fetchDetails(final String positin, String loadtype) {
        if (Utils.isNetConnected(getActivity())) {
            if (loadtype.equalsIgnoreCase("first")) {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmerAnimation();
            }
            // The queue is created once, on the application context, and reused for later pages;
            // onDestroy stops it and sets it back to null.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            StringRequest sr = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/webservice/Vfinal/timelineActivitiesV8.php", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.e("responsem", response);
                    ArrayList<MyRideModel> arrayList = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(response);
                        // count chooses between the data branch and the empty branch. A missing
                        // count or respText key throws and lands in the catch block.
                        int count = object.getInt("count");
                        String respText = object.getString("respText");
                        if (count > 0) {
                            ll_nodata.setVisibility(View.GONE);
                            l2_nodata.setVisibility(View.GONE);
                            JSONArray resultStatus = object.getJSONArray("resultStatus");
                            // Only entries whose activityMode equals "Ashta Chamma", ignoring
                            // case, become rows. Other entries are skipped, so a page can add
                            // fewer rows than the server returned.
                            for (int i = 0; i < resultStatus.length(); i++) {
                                JSONObject jsonObject = resultStatus.getJSONObject(i);
                                String activityname = jsonObject.getString("activityMode");
                                if (activityname.equalsIgnoreCase("Ashta Chamma")) {
                                    MyRideModel myRideModel = new MyRideModel();

                                    // Each getString below throws if its key is absent, which
                                    // aborts parsing of the whole page in the catch block. The
                                    // server must therefore send every one of these fields.
                                    myRideModel.setAvgSpeed(jsonObject.getString("avgspeed"));
                                    myRideModel.setDistance(jsonObject.getString("distance"));
                                    myRideModel.setRideDate(jsonObject.getString("rideDate"));
                                    myRideModel.setRideTime(jsonObject.getString("rideTime"));
                                    myRideModel.setActivityID(jsonObject.getString("activityID"));
                                    myRideModel.setChallengeID(jsonObject.getString("challengeID"));
                                    myRideModel.setElapsedTime(jsonObject.getString("elapsedTime"));
                                    myRideModel.setAcessType(jsonObject.getString("accessType"));
                                    myRideModel.setErrorText(jsonObject.getString("errorText"));
                                    myRideModel.setMapAccess(jsonObject.getString("mapRestrict"));
                                    myRideModel.setDataAccess(jsonObject.getString("dataRestrict"));
                                    myRideModel.setActivity(jsonObject.getString("activityMode"));
                                    myRideModel.setName(jsonObject.getString("name"));
                                    myRideModel.setLikeCount(jsonObject.getString("likeCount"));
                                    // likedbyme is read as an int and stored as text, so 1 becomes
                                    // "1"; a non-numeric value throws.
                                    myRideModel.setLiked(String.valueOf(jsonObject.getInt("likedbyme")));
                                    myRideModel.setCommentCount(jsonObject.getString("commentCount"));
                                    myRideModel.setReportCount(jsonObject.getString("reportCount"));
                                    myRideModel.setActivityName(jsonObject.getString("activityName"));
                                    myRideModel.setDescription(jsonObject.getString("description"));
                                    myRideModel.setChallengeName(jsonObject.getString("ChallengeName"));
                                    myRideModel.setCalories(jsonObject.getString("calories"));
                                    myRideModel.setActivityIcon(jsonObject.getString("activityIcon"));
                                    myRideModel.setVersus(jsonObject.getString("versus"));
                                    myRideModel.setOppRiderID(jsonObject.getString("oppRiderID"));
                                    myRideModel.setGoals(jsonObject.getString("goals"));
                                    myRideModel.setMoves(jsonObject.getString("moves"));
                                    myRideModel.setMatchResult(jsonObject.getString("matchResult"));
                                    myRideModel.setWebUrl(jsonObject.getString("webUrl"));
                                    myRideModel.setMatchID(jsonObject.getString("matchID"));
                                    myRideModel.setActivityBase(jsonObject.getString("activityBased"));
                                    myRideModel.setPace(jsonObject.getString("pace"));
                                    myRideModel.setSets(jsonObject.getString("sets"));

                                    JSONArray jsonArray = jsonObject.getJSONArray("activityImages");
                                    ArrayList<String> arrayList1 = new ArrayList<>();
                                    Log.d("myAct", "" + jsonArray.length());
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        arrayList1.add(jsonArray.getString(j));
                                    }
                                    myRideModel.setActivityimages(arrayList1);

                                    // Marks rows whose rider_id matches the stored rider ID,
                                    // ignoring case.
                                    if (jsonObject.getString("rider_id").equalsIgnoreCase(rider_id))
                                        myRideModel.setSame(true);
                                    else
                                        myRideModel.setSame(false);

                                    // timelineCardType is optional and defaults to an empty
                                    // string.
                                    if (jsonObject.has("timelineCardType")) {
                                        myRideModel.setTimelineCardType(jsonObject.getString("timelineCardType"));
                                    } else {
                                        myRideModel.setTimelineCardType("");
                                    }

                                    // The extra match fields are read only when activityName, a
                                    // separate field from activityMode, is also Ashta Chamma. Null
                                    // profile URLs become empty strings.
                                    if (jsonObject.getString("activityName").equalsIgnoreCase("Ashta Chamma")) {
                                        myRideModel.setBackgroundImage(jsonObject.getString("backgroundImage"));
                                        myRideModel.setRounds(jsonObject.getString("rounds"));
                                        if (!jsonObject.isNull("profileUrl"))
                                            myRideModel.setProfileIcon(jsonObject.getString("profileUrl"));
                                        else
                                            myRideModel.setProfileIcon("");
                                        myRideModel.setOpponenetname(jsonObject.getString("oppname"));
                                        if (!jsonObject.isNull("oppprofileUrl"))
                                            myRideModel.setOpponentprofile(jsonObject.getString("oppprofileUrl"));
                                        else
                                            myRideModel.setOpponentprofile("");
                                    }
                                    arrayList.add(myRideModel);
                                }
                            }

                            Log.d("Myitemlength", "" + arrayList.size());
                            recyclerView.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.stopShimmerAnimation();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // For later pages, the loading footer added by the previous page is
                            // taken off before the new rows are appended, so the footer stays
                            // last.
                            if (currentPage != PAGE_START)
                                mAdapter.removeLoading();

                            mAdapter.addAll(arrayList);
                            swipeRefresh.setRefreshing(false);
                            mAdapter.addLoading();
                            // The page size is taken as 20 and measured on the raw resultStatus
                            // length, not on the filtered rows. For example, 20 entries of which 5
                            // are kept still allow another page. 19 entries end paging and remove
                            // the footer that was just added.
                            if (resultStatus.length() < 20) {
                                isLastPage = true;
                                mAdapter.removeLoading();
                            } else {
                                isLoading = false;
                            }
                        } else {
                            swipeRefresh.setRefreshing(false);
                            // The no-data message appears only for the first page; an empty later
                            // page just ends paging and drops the footer.
                            if (Integer.parseInt(positin) <= PAGE_START) {
                                shimmerFrameLayout.stopShimmerAnimation();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                ll_nodata.setVisibility(View.GONE);
                                l2_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(respText);
                            }
                            mAdapter.removeLoading();
                            isLastPage = true;
                            isLoading = false;
                        }
                    } catch (Exception e) {
                        // A parse failure adds nothing from this page. It hides the loading
                        // indicators and clears isLoading, but leaves isLastPage and currentPage
                        // as they are.
                        e.printStackTrace();
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        isLoading = false;
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  
                    // On a network or server error the list itself is hidden, not just the
                    // spinners, and isLoading is cleared.
                    Log.e("error", "" + error);
                    recyclerView.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    isLoading = false;
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> parameters = new HashMap<String, String>();
                    // The same rider ID is sent as both rider_id and user_id. challengeID sends
                    // eventID, empty by default, and activity sends "All".
                    parameters.put("page", positin);
                    parameters.put("rider_id", rider_id);
                    parameters.put("challengeID", eventID);
                    parameters.put("user_id", rider_id);
                    parameters.put("activity", activity);
                    parameters.put("key", "myActivities");

                    Log.e("Myparam", "" + parameters);

                    return parameters;
                }
            };
            requestQueue.add(sr);
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            l2_nodata.setVisibility(View.VISIBLE);
            tv_nodata.setText(R.string.internet);
        }
    }

    /**
     * The adapter calls this when a row is tapped. It stores the row's name, description and ID in
     * preferences, with key set to "home". Only for Ashta Chamma rows does it then open
     * ChaukabaraScoreMatch, passing the match ID and which set to "1".
     */
    @Override
    public void ViewClick(MyRideModel myRideModel) {
        PrefController.savePrefs("activityName", myRideModel.getActivityName(), context);

        PrefController.savePrefs("activityDesc", myRideModel.getDescription(), context);

        PrefController.savePrefs("key", "home", context);
        PrefController.savePrefs("activityID", myRideModel.getActivityID(), context);
        if (myRideModel.getActivityName().equalsIgnoreCase("Ashta Chamma")) {
            String webURL = myRideModel.getWebUrl() + "?matchID=" + myRideModel.getMatchID();

            try {
                Intent intent = new Intent(context, ChaukabaraScoreMatch.class);
                intent.putExtra("matchID", myRideModel.getMatchID());
                intent.putExtra("which", "1");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no activity can handle the intent, the exception is logged and the tap has no
                // further effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 by resetting paging state and emptying the adapter
     * before fetching. It uses the "second" type, so only the swipe spinner, not the shimmer,
     * shows progress.
     */
    @Override
    public void onRefresh() {
        itemCount = 0;
        currentPage = PAGE_START;
        isLastPage = false;
        mAdapter.clear();
        fetchDetails(String.valueOf(currentPage), "second");
    }

    /**
     * Restarts the shimmer animation each time the fragment resumes, paired with the stop in
     * onPause; its visibility is not changed here.
     */
    @Override
    public void onResume() {
        super.onResume();

        shimmerFrameLayout.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        shimmerFrameLayout.stopShimmerAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and dropping the queue halts request dispatch once the fragment is destroyed; a
        // later fetchDetails would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
