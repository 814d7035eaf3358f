/*
 * Shows a fullscreen launch screen, sends the user on after three seconds, keeps uploading locally
 * stored match results, and watches the rider's incoming requests in Firebase. onCreate loads the
 * rider ID, points roomlistref at CheckInList and attaches the request listener; the delayed
 * runnable then picks LoginScreen, NewHomeScreen or offlineSubActivity from the saved login flag
 * and connectivity. Each onResume starts a poller that, every six seconds while online, posts
 * fetchDetails to the main thread. fetchDetails reads the offline table and passes one row to
 * getData, and the issend flag blocks a second upload until the first request answers. The static
 * request listener shares rideridds, roomlistref, show, dialogchat and recycletile as static state
 * and builds its dialog on NewHomeScreen.Newactivity.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.Requestlistadapter;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraDatabase;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.OnClearFromRecentService;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    ImageView img_logo;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the poller thread run fetchDetails on the main thread.
     */
    Handler mHandler = new Handler();
    /**
     * True while no upload is in flight. fetchDetails sets it false before calling getData, and
     * both Volley callbacks set it back to true, so one result row at a time is being sent.
     */
    boolean issend=true;
    private final Handler handler = new Handler();
    /**
     * Created lazily by fetchDetails and reused; the upload response callback also uses it to
     * delete the sent row.
     */
    ChaukaBaraDatabase offmyDb;
    private RequestQueue requestQueue;
    /**
     * Kept static so a later call to addRoomsEventlistener1 can detach the previous listener
     * before attaching a new one, which leaves one listener on the request node.
     */
    private static ValueEventListener requestListener;
    private static DatabaseReference requestRef;


    FirebaseDatabase database;
    /**
     * Must be assigned before addRoomsEventlistener1 runs, because the listener path is built from
     * it.
     */
    public static DatabaseReference roomlistref;
    /**
     * Counts the skipped first snapshot. Because it is static and never reset, only the first
     * callback after the process starts is skipped, not the first one after each re-attach.
     */
    public static int show=0;
    /**
     * rideridds is both the path segment under CheckInList and the value each request's
     * receiverRiderId is compared with.
     */
    public static String rideridds, timercmpmsg, startmsg, bgimage, autocheckout;
    public static Button  dialogBtn_canc;
    /**
     * The request dialog and its list are kept static so a later snapshot can refill the list
     * while the dialog is still showing instead of opening a second one.
     */
    public static Dialog dialogchat;

    public  static RecyclerView recycletile;
    public  static ProgressDialog progressDialognew;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialognew = new ProgressDialog(SplashScreen.this);
        progressDialognew.setMessage("No Internet...");
        // Registers this activity as the shared context the request listener builds its dialog on,
        // until another screen stores itself there.
        NewHomeScreen.Newactivity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
        database=FirebaseDatabase.getInstance();
        // Loaded before addRoomsEventlistener1 because the listener path and the receiver filter
        // both read it; an empty string is the default when no rider is saved.
        rideridds = PrefController.loadPreferences("riderID", "", SplashScreen.this);


        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        roomlistref=database.getReference("CheckInList/");
        addRoomsEventlistener1();
        // After 3000 ms, routes on the saved "login" preference. A missing value reads as "fail"
        // and opens LoginScreen; "success" opens NewHomeScreen when online, otherwise
        // offlineSubActivity. Any other stored value matches neither branch, so no screen is
        // started. Each branch finishes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                String st = PrefController.loadPreferences("login", "fail", SplashScreen.this);
                if (st.equals("fail")) {
                    Intent iLogin = new Intent(SplashScreen.this, LoginScreen.class);
                    startActivity(iLogin);
                    finish();
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (st.equals("success")) {



                    if (checkNetworkConnection(SplashScreen.this)) {
                        rideridds = PrefController.loadPreferences("riderID", "", SplashScreen.this);

                        Intent iLogin = new Intent(SplashScreen.this, NewHomeScreen.class);


                        startActivity(iLogin);
                        finish();

                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        Intent iLogin = new Intent(SplashScreen.this, offlineSubActivity.class);
                        startActivity(iLogin);
                        finish();
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }

                }

            }
        }, 3000);


    }




    @Override
    protected void onResume() {
        super.onResume();
        // A newly created task is always PENDING, so the status check passes and every resume
        // launches another task and its poller thread.
        Async async = new Async();
        if (async.getStatus() != AsyncTask.Status.RUNNING) {
            async.execute();
        }
    }


    public class Async extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("backgroundcalled","called2");
        }

        @Override
        protected void onPostExecute(String video_url) {
            super.onPostExecute(video_url);

        }

        @Override
        protected String doInBackground(String... params) {

            // The poller runs on its own thread, so doInBackground returns at once and
            // onPostExecute receives null. The loop has no exit condition, so the thread keeps
            // polling for the life of the process.
            Thread thread = new Thread(new Runnable(){
                @Override
                public void run() {
                    while (true){
                        boolean connection = checkNetworkConnection(SplashScreen.this);
                        Log.d("MyConnection", connection+"");
                        if (checkNetworkConnection(SplashScreen.this)){
                            try
                            {
                                // wait 6 seconds, then try to upload stored offline results
                                Thread.sleep(6000);
                                // Posting moves the work to the main thread. Example: while online
                                // the whole time, fetchDetails runs about every 6 seconds.
                                mHandler.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        fetchDetails();
                                    }
                                });
                            }
                            catch (Exception ignored)
                            {
                            }
                        } else {
                            // offline: wait before looking again instead of spinning
                            try { Thread.sleep(6000); } catch (InterruptedException ignored) { }
                        }
                    }
                }
            });

            thread.start();
            return null;
        }
    }

    /**
     * Returns true only when there is an active network that is both available and connected; with
     * no active network, for example in airplane mode, getActiveNetworkInfo gives null and the
     * result is false.
     */
    public boolean checkNetworkConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isAvailable() && networkInfo
                .isConnected());
    }

    /**
     * Walks every row of the offline results table, reading columns by position 0 to 23, so that
     * order must match what offlinegetAllData returns. Example: rows A, B and C are pending and
     * issend is true. A is sent and issend becomes false, so B and C are read but skipped. If A's
     * upload succeeds, A is deleted, and the next pass about 6 seconds later sends B.
     */
    private void fetchDetails() {
        Log.d("backgroundcalled","called1");
        if (offmyDb == null) {
            offmyDb = new ChaukaBaraDatabase(this);
        }
        Cursor cursorr = null;
        try {
            cursorr = offmyDb.offlinegetAllData();
            if (cursorr.moveToFirst()) {
                do {
                    String idd,eventID,teamARoles,teamBRoles,team_A_ID,team_B_ID,winteamm,result,matchID,p1moves,p2moves,p1goals,p2goals,duration,
                       startDate,endDate,p1rolls,p2rolls,p1strikes,p2strikes,drawStatus,deviceRiderID,uuid,deviceInfo;
                    idd=cursorr.getString(0);
                    eventID=cursorr.getString(1);
                    teamARoles=cursorr.getString(2);
                    teamBRoles=cursorr.getString(3);
                    team_A_ID=cursorr.getString(4);
                    team_B_ID=cursorr.getString(5);
                    winteamm=cursorr.getString(6);
                    result=cursorr.getString(7);
                    matchID=cursorr.getString(8);
                    p1moves=cursorr.getString(9);
                    p2moves=cursorr.getString(10);
                    p1goals=cursorr.getString(11);
                    p2goals=cursorr.getString(12);
                    duration=cursorr.getString(13);
                    startDate=cursorr.getString(14);
                    endDate=cursorr.getString(15);
                    p1rolls=cursorr.getString(16);
                    p2rolls=cursorr.getString(17);
                    p1strikes=cursorr.getString(18);
                    p2strikes=cursorr.getString(19);
                    drawStatus=cursorr.getString(20);
                    deviceRiderID=cursorr.getString(21);
                    uuid=cursorr.getString(22);
                    deviceInfo=cursorr.getString(23);

                    // Connectivity is checked again per row, and issend lets only the first row of
                    // a pass start an upload.
                    if (Utils.isNetConnected(SplashScreen.this)&&issend){
                        issend=false;
                        getData(idd,eventID,teamARoles,teamBRoles,team_A_ID,team_B_ID,winteamm,result,matchID,p1moves,p2moves,p1goals,p2goals,duration,
                                startDate,endDate,p1rolls,p2rolls,p1strikes,p2strikes,drawStatus,deviceRiderID,uuid,deviceInfo);
                    }
                } while (cursorr.moveToNext());
            }
        } catch (SQLiteException se) {
            // A failing query is only logged and this pass ends; the poller tries again on its
            // next cycle.
            se.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released whether the loop finishes or throws.
            if (cursorr != null) {
                cursorr.close();
            }
        }
    }

    /**
     * Sends one stored result as a form POST. The local row is deleted only when the server
     * confirms it, so a failed send leaves the row for a later pass.
     */
    private void getData(String idd, String eventID, String teamARoles, String teamBRoles, String team_A_ID, String team_B_ID, String winteamm, String result, String matchID,
                         String p1moves, String p2moves, String p1goals, String p2goals, String duration,
                         String startDate, String endDate, String p1rolls, String p2rolls, String p1strikes,
                         String p2strikes, String drawStatus, String deviceRiderID, String uuid,
                         String deviceInfo) {
        // Built once from the application context and reused by every later upload.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        if (Utils.isNetConnected(SplashScreen.this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/example/webservice/ashtachamma/submitCBOnlineResults.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("ResponseastaK", "" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The row is removed by matchID and local id only when "response"
                                // equals "true", ignoring case. Any other value, or a body that is
                                // not JSON or lacks the key, leaves the row in place to be sent
                                // again.
                                if (jsonObject.getString("response").equalsIgnoreCase("true")) {
                                    offmyDb.deltab4(matchID, idd);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("exem",String.valueOf(e));
                            }
                            // Reset after every response, so the next poll can send the next
                            // pending row.
                            issend=true;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err",""+error.getMessage());
                    // On a network or server error the row stays stored; the next pass resends the
                    // same row.
                    issend=true;
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", eventID);
                    params.put("teamARoles", teamARoles);
                    params.put("teamBRoles", teamBRoles);
                    params.put("team_A_ID", team_A_ID);
                    params.put("team_B_ID", team_B_ID);
                    params.put("winTeamID", winteamm);
                    params.put("result", result);
                    params.put("matchID", matchID);
                    params.put("p1moves", p1moves);
                    params.put("p2moves", p2moves);
                    params.put("p1goals", p1goals);
                    params.put("p2goals", p2goals);
                    params.put("duration", duration);
                    params.put("startDate", startDate);
                    params.put("endDate", endDate);
                    params.put("p1rolls", p1rolls);
                    params.put("p2rolls", p2rolls);
                    params.put("p1strikes", p1strikes);
                    params.put("p2strikes", p2strikes);
                    params.put("drawStatus", drawStatus);
                    params.put("deviceRiderID",deviceRiderID );
                    params.put("uuid",uuid);
                    params.put("deviceInfo",deviceInfo );
                    double latitude = 0.0;
                    double longitude = 0.0;
                    params.put("latitude",String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    Log.e("astaresParams", params.toString());
                    return params;
                }

            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        }
    }

    /**
     * Detaches any earlier listener, then listens on CheckInList/<rideridds>/request. Each change
     * delivers the whole request node, and the matching requests are rebuilt from scratch every
     * time.
     */
    public static void addRoomsEventlistener1() {
        if (requestRef != null && requestListener != null) {
            requestRef.removeEventListener(requestListener);
        }
        requestRef = roomlistref.child(rideridds).child("request");
        requestListener = requestRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // Firebase delivers the current value as soon as a listener attaches. The very
                // first delivery only raises show to 1, so requests already present at that moment
                // do not open the dialog.
                if (show==0){
                    show++;
                }else {
                    ArrayList<ChatModel> chatlist = new ArrayList<ChatModel>();


                    // A child is kept only when its receiverRiderId equals this rider and its
                    // profilePic is non-null, and the child key becomes the rider field. Example:
                    // r1 (receiver is me, picture set), r2 (another receiver) and r3 (receiver is
                    // me, no picture) leave only r1 in the list.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        String rider = ds.getKey().toString();
                        String user = ds.child("receiverRiderId").getValue(String.class);
                        if (user!=null) {
                            if (user.equals(rideridds)) {

                                String name = ds.child("name").getValue(String.class);
                                String pro = ds.child("profilePic").getValue(String.class);

                                String matchid = ds.child("matchId").getValue(String.class);
                                String toss = ds.child("toss").getValue(String.class);
                                if (pro!=null){
                                    ChatModel contactclass = new ChatModel();
                                    contactclass.setRider(rider);
                                    contactclass.setName(name);
                                    contactclass.setImage(pro);
                                    contactclass.setMatchid(matchid);
                                    contactclass.setTosss(toss);

                                    //add result into array list
                                    chatlist.add(contactclass);
                                    Log.e("tttttttt", String.valueOf(chatlist.size()));
                                }

                            }
                        }
                    }


                    if (chatlist.size() > 0) {


                        // If the dialog is already showing, only a new adapter is swapped in.
                        // Otherwise a new full-screen dialog is built on the shared activity
                        // context.
                        if (dialogchat != null && dialogchat.isShowing()) {
                            Requestlistadapter contactlistAdapter = new Requestlistadapter(NewHomeScreen.Newactivity, chatlist);

                            recycletile.setLayoutManager(new LinearLayoutManager(NewHomeScreen.Newactivity));
                            recycletile.setAdapter(contactlistAdapter);
                            contactlistAdapter.notifyDataSetChanged();


                        } else {
                            dialogchat = new Dialog(NewHomeScreen.Newactivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialogchat.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Back does not dismiss it; only the close button or an empty request
                            // list does.
                            dialogchat.setCancelable(false);
                            dialogchat.getWindow().setBackgroundDrawableResource(
                                    android.R.color.transparent);
                            dialogchat.setContentView(R.layout.layoutnew);
                            dialogBtn_canc = (Button) dialogchat.findViewById(R.id.close);
                            dialogBtn_canc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogchat.dismiss();
                                }
                            });

                            recycletile = (RecyclerView) dialogchat.findViewById(R.id.recy);
                            Requestlistadapter contactlistAdapter = new Requestlistadapter(NewHomeScreen.Newactivity, chatlist);

                            recycletile.setLayoutManager(new LinearLayoutManager(NewHomeScreen.Newactivity));
                            recycletile.setAdapter(contactlistAdapter);
                            contactlistAdapter.notifyDataSetChanged();
                            dialogchat.show();


                        }

                    } else {
                        // An empty list closes an open dialog, for example after the last matching
                        // request is removed.
                        if (dialogchat!=null&&dialogchat.isShowing()){
                            dialogchat.dismiss();
                        }

                    }
                }
            }


            // Database errors are ignored, so the dialog keeps its last state.
            @Override
            public void onCancelled( DatabaseError error) {
            }
        });

    }
}
