/*
 * Shows a grid of game-mode tiles and routes each tap, through the adapter callback TileClick, by
 * the tile's lower-cased category to the matching screen with department, event, rider and name
 * extras. State is shared through static fields: this instance and the rider ID are published
 * here, and match setup values (player names, team IDs, a generated match ID) are written into
 * AstachammaStartMatch's static fields before the computer game opens. getData, when invoked,
 * posts to a web service, fills the grid with the returned tiles and sets the board and family
 * schedule tiles aside in anotherlist for the "others" bottom sheet. Swipe-to-refresh leaves for
 * NewHomeScreen once a network is present, and onDestroy releases the static references this
 * instance set.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraComputer;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CustomAdapter.TileInterface so every adapter built here, including the one inside the
 * "others" bottom sheet, reports taps back to TileClick on this instance.
 */
public class offlineSubActivity extends AppCompatActivity implements CustomAdapter.TileInterface {
    /**
     * Static handle to the live instance, used as the Context for intents, toasts and preferences
     * inside listeners; set in onCreate and cleared in onDestroy only while it still points at
     * this instance.
     */
    public static Context contexte;
    /**
     * Rider ID read from preferences in onCreate; sent as the riderID extra and used as team1ID
     * for computer matches.
     */
    public static String riderIDp;
    String name1, eventID, url;
    String gametype, cNumber, mno;
    /**
     * Holds the schedulefamilyashta and scheduleboardashta tiles split off in getData and feeds
     * the "others" bottom sheet; each successful response replaces it with a new list, and it
     * stays empty until then.
     */
    public static List<HomeModel> anotherlist = new ArrayList<>();
    RelativeLayout progressBar;
    /**
     * After a successful response this is a fixed-size list from Arrays.asList, so add or remove
     * on it would throw UnsupportedOperationException; its size decides whether the offline
     * message is shown.
     */
    List<HomeModel> list = new ArrayList<>();
    /**
     * Receives the first webview tile named "Add Player" from each successful response.
     */
    List<HomeModel> addplayerlist = new ArrayList<>();
    Gson gson;
    GridView rv_leagues;
    LinearLayout ll_nodata;
    /**
     * Glide options that fall back to the placeholder drawable when an image fails to load.
     */
    RequestOptions myOptions = new RequestOptions()
            .error(R.drawable.placeholder);
    TextView tv_nodata;
    String invitetext;
    String userType = "";
    private static final int PICK_CONTACT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_another);
        contexte = this;
        // Publishes this instance to NewHomeScreen's static field; onDestroy clears it again.
        NewHomeScreen.Newactivity=this;
        // Seeds the shared string with a fixed value; a successful getData response overwrites it
        // with masterRoles.
        AstachammaStartMatch.randomString="1234812312";
        rv_leagues = findViewById(R.id.rv_leagues);
        progressBar = (RelativeLayout) findViewById(R.id.rl_progress_center);
        riderIDp = PrefController.loadPreferences("riderID", "brisavan", this);
        mno = PrefController.loadPreferences("mobileNumber", "brisavan", this);
        userType = PrefController.loadPreferences("userType", "", contexte);
        Intent intent = getIntent();
        String names = intent.getStringExtra("name");
        name1 = intent.getStringExtra("name");
        eventID = intent.getStringExtra("departmentID");
        // The progress overlay starts hidden; only getData's callbacks touch it again.
        progressBar.setVisibility(View.GONE);

        ImageView chauki = findViewById(R.id.chauki);

        // Sets up a match against the computer: fills AstachammaStartMatch's static player and
        // team fields with the local player and a fixed computer side, draws a match ID, then
        // opens ChaukaBaraComputer; the schedulewithcomputer tile runs the same steps.
        chauki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AstachammaStartMatch.team1ID = offlineSubActivity.riderIDp;
                AstachammaStartMatch.p1name = PrefController.loadPreferences("firstName", "brisavan",
                        contexte);
                AstachammaStartMatch.p2name = "Computer";
                AstachammaStartMatch.team2ID = "1001";
                // gen gives a five-digit number in 10000 to 99999, stored as text.
                AstachammaStartMatch.matchID = String.valueOf(gen());

                Intent intent = new Intent(contexte, ChaukaBaraComputer.class);
                // With CLEAR_TOP, if ChaukaBaraComputer is already in the task, the activities
                // above it are closed instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("load", "0");
                startActivity(intent);
            }
        });
        gson = new GsonBuilder().create();
        SwipeRefreshLayout swipeLayout = findViewById(R.id.simpleSwipeRefreshLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because nothing asynchronous is awaited here.
                swipeLayout.setRefreshing(false);

                // Without a connection the pull only stops the spinner and this screen stays.
                if (checkNetworkConnection(offlineSubActivity.this)) {
                    final Intent bIntent = new Intent(offlineSubActivity.this, NewHomeScreen.class);
                    startActivity(bIntent);
                    // Finishing means back from NewHomeScreen does not return here; the slide
                    // animation is set after startActivity and finish so it applies to this
                    // switch.
                    finish();
                    overridePendingTransition(R.anim.slide_from_right,
                            R.anim.slide_to_left);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Identity checks keep a newer instance that already replaced these statics from being
        // nulled when an older one is destroyed.
        if (contexte == this) {
            contexte = null;
        }
        if (NewHomeScreen.Newactivity == this) {
            NewHomeScreen.Newactivity = null;
        }
        super.onDestroy();
    }


    /**
     * True only when an active network exists and is both available and connected; with no active
     * network (for example airplane mode) getActiveNetworkInfo returns null and the result is
     * false.
     */
    public boolean checkNetworkConnection(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isAvailable() &&
                networkInfo.isConnected());
    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        // The activity is finished first; the return value comes from the framework's own
        // handling.
        return super.onSupportNavigateUp();
    }


    /**
     * Posts a form request and, on a "true" response, splits the returned tiles between the main
     * grid and anotherlist; with no connection it shows the dialog from Utils and, if nothing was
     * loaded yet, the internet message.
     */
    private void getData(final String eventid, final String category) {
        if (Utils.isNetConnected(this)) {
            // A new Volley queue is created on each call rather than shared.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

            String url = "https://203.0.113.10/app/lifeapp/webservice/ashtachamma/getAshtaTypesV3.php";

            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response1) {
                            // Hidden before parsing so the overlay goes away even if parsing
                            // throws below.
                            progressBar.setVisibility(View.GONE);

                            try {
                                JSONObject jsonObject1 = new JSONObject(response1);
                                String response = jsonObject1.getString("response");
                                // Read before the response check, so a reply without masterRoles
                                // throws here and nothing else on screen changes.
                                AstachammaStartMatch.randomString =jsonObject1.getString("masterRoles");
                                if (response.equalsIgnoreCase("true")) {
                                    ll_nodata.setVisibility(View.GONE);
                                    JSONArray jsonArray = jsonObject1.getJSONArray("resultStatus");
                                     // Gson maps each element of resultStatus onto a HomeModel.
                                     list = java.util.Arrays.asList(gson.fromJson(jsonArray.toString(), HomeModel[].class));
                                    List<HomeModel> main = new ArrayList<>();
                                     anotherlist=new ArrayList<>();

                                    for(int i=0;i<list.size();i++){
                                        // These two names are matched case-sensitively, while
                                        // TileClick lower-cases before switching: a tile with
                                        // category "ScheduleBoardAshta" stays in the main grid yet
                                        // still opens AstachammaStartMatch.
                                        if (list.get(i).getCategory().equals("schedulefamilyashta") || list.get(i).getCategory().equals("scheduleboardashta")) {
                                            anotherlist.add(list.get(i));
                                        } else {
                                            main.add(list.get(i));
                                        }
                                    }


                                    CustomAdapter myAdapter = new CustomAdapter(offlineSubActivity.this, main, offlineSubActivity.this);
                                    rv_leagues.setAdapter(myAdapter);
                                    // The grid gets a fresh adapter each time, so the previous
                                    // tile set is fully replaced.
                                    myAdapter.notifyDataSetChanged();

                                // The break keeps only the first matching tile, so one response
                                // adds at most one entry.
                                for(int i=0;i<list.size();i++){
                                    if (list.get(i).getCategory().equalsIgnoreCase("webview")) {
                                        if (list.get(i).getName().equalsIgnoreCase("Add Player")) {
                                            addplayerlist.add(list.get(i));
                                            break;
                                        }
                                    }
                                }

                                } else {
                                    // When response is not "true", resultStatus is read as a
                                    // message string and shown in place of the grid.
                                    String resultstatus = jsonObject1.getString("resultStatus");
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText(resultstatus);


                                }
                            } catch (Exception e) {
                                // Any parse failure, missing key or null category is printed and
                                // swallowed, leaving the screen as it was.
                                e.printStackTrace();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(contexte, R.string.error_message, Toast.LENGTH_LONG).show();
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText(R.string.error_message);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The form body holds a single eventID entry with a fixed value.
                    params.put("eventID", "ASHTA022036");

                    Log.e("Parms", params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            // Zero timeout and a retry count of -1 mean the retry check fails on the first error,
            // so a failed request is not repeated.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            // Responses are neither stored in nor served from Volley's cache.
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(this);
            progressBar.setVisibility(View.GONE);
            // Tiles already shown stay visible offline; the no-internet text appears only when
            // nothing has been loaded.
            if (list.size() < 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText(R.string.internet);
            }
        }

    }

    @Override
    public void TileClick(HomeModel tmodel) {
        String category = tmodel.getCategory();
        Log.e("cate",category);
        String subName = tmodel.getName();
        String deptId = tmodel.getDepartmentID();
        String webUrl = tmodel.getWebUrl();
        String eventId = tmodel.getEventID();
        Log.d("title_eventID",eventId);

        // Lower-casing makes the match independent of the server's casing, e.g. "WebView" reaches
        // the webview case.
        switch (category.toLowerCase()) {

            case "tournamentmatches":
                Intent csI = new Intent(contexte, Chaukabaraseries.class);
                csI.putExtra("departmentID", deptId);
                csI.putExtra("eventID", eventId);
                csI.putExtra("riderID", riderIDp);
                csI.putExtra("name", subName);
                csI.putExtra("category", category.toLowerCase());
                startActivity(csI);
                break;

            case "scheduleremoteashta":
                String url9 = webUrl + "?" + "eventID=" + eventId + "&&departmentID=" + deptId;
                Intent i9 = new Intent(contexte, Level2.class);
                i9.putExtra("departmentID", deptId);
                // The event ID is also stored in AstachammaStartMatch's static field before Level2
                // starts.
                AstachammaStartMatch.eventids=eventId;
                i9.putExtra("eventID", eventId);
                i9.putExtra("riderID", riderIDp);
                i9.putExtra("name", subName);
                i9.putExtra("Addplayerweb", url9);
                i9.putExtra("category", category.toLowerCase());
                startActivity(i9);
                break;


            case "scheduleboardashta":
                String boardurl = webUrl + "?" + "eventID=" + eventId + "&&departmentID=" + deptId;
                Intent i10 = new Intent(contexte, AstachammaStartMatch.class);
                i10.putExtra("departmentID", deptId);
                i10.putExtra("eventID", eventId);
                i10.putExtra("riderID", riderIDp);
                i10.putExtra("name", subName);
                i10.putExtra("Addplayerweb", boardurl);
                i10.putExtra("category", category.toLowerCase());
                // Board and family tiles send identical extras to AstachammaStartMatch and differ
                // only in the category and URL built from the tile.
                contexte.startActivity(i10);
                break;
            case "schedulefamilyashta":
                String familyeurl = webUrl + "?" + "eventID=" + eventId + "&&departmentID=" + deptId;
                Intent i11 = new Intent(contexte, AstachammaStartMatch.class);
                i11.putExtra("departmentID", deptId);
                i11.putExtra("eventID", eventId);
                i11.putExtra("riderID", riderIDp);
                i11.putExtra("name", subName);
                i11.putExtra("Addplayerweb", familyeurl);
                i11.putExtra("category", category.toLowerCase());
                contexte.startActivity(i11);
                break;



            case "webview":
                String url2 = webUrl + "?" + "eventID=" + eventId + "&&departmentID=" + deptId;
                // The composed URL travels as webUrl, alongside the raw IDs as separate extras.
                Intent intent2 = new Intent(contexte, WebViewActivity.class);
                intent2.putExtra("name", subName);
                intent2.putExtra("webUrl", url2);
                intent2.putExtra("departmentID", deptId);
                intent2.putExtra("eventID", eventId);
                intent2.putExtra("category", category.toLowerCase());
                startActivity(intent2);
                break;

            case "others":
                // Opens a sheet listing anotherlist; since its adapter also reports to this
                // activity, a tap in the sheet comes back into TileClick and lands in the board or
                // family case, and the sheet is left open. Before getData succeeds the sheet is
                // empty.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                GridView gridview = bottomSheetDialog.findViewById(R.id.rv_leagues);
                CustomAdapter myAdapter = new CustomAdapter(this, anotherlist, this);
                gridview.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();

                bottomSheetDialog.show();

                break;

            case "schedulewithcomputer":
                // Same setup as the chauki button: local player against the fixed computer side
                // with a fresh match ID.
                AstachammaStartMatch.team1ID = riderIDp;
                AstachammaStartMatch.p1name = PrefController.loadPreferences("firstName", "brisavan",
                        contexte);
                AstachammaStartMatch.p2name = "Computer";
                AstachammaStartMatch.team2ID = "1001";
                AstachammaStartMatch.matchID = String.valueOf(gen());

                Intent i112 = new Intent(contexte, ChaukaBaraComputer.class);
                i112.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i112.putExtra("load", "0");
                startActivity(i112);
                break;

        }

    }

    /**
     * Runs the Play in-app review: requestReviewFlow completes asynchronously, and only on success
     * is the review sheet launched; failures at either step are ignored.
     */
    public void RateApp(final Context mContext) {
        try {
                final ReviewManager manager = ReviewManagerFactory.create(mContext);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(Task<ReviewInfo> task) {
                        if (task.isSuccessful()) {
                            // We got the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            // mContext must be an Activity here, or the cast throws
                            // ClassCastException inside the callback, outside the surrounding try.
                            Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);

                            flow.addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // There was some problem
                                }
                            }).addOnCompleteListener(new OnCompleteListener<Void>() {
                                // Completion fires whether or not the user left a review; the
                                // review API does not report that.
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // The flow has finished.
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
            // Only ActivityNotFoundException is caught; other exceptions propagate to the caller.
            e.printStackTrace();
        }
    }
    /**
     * nextInt(90000) yields 0 to 89999, so adding 10000 gives 10000 to 99999, e.g. 0 gives 10000
     * and 89999 gives 99999.
     */
    public int gen() {
        // Seeding with the current milliseconds means two calls in the same millisecond return the
        // same number.
        Random r = new Random( System.currentTimeMillis() );
        return r.nextInt(90000) + 10000;
    }

}
