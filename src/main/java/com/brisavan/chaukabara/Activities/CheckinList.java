/*
 * Shows who else is checked in to the same event and lets the user check out, reading the
 * "CheckInList" node of Firebase Realtime Database live. onCreate wires the views, reads the event
 * ID from the intent and the rider ID from preferences, then attaches one value listener. That
 * listener rebuilds the list on every change, deletes entries whose auto-checkout time has passed
 * and hides the user's own entry. Checking out deletes the user's entry and clears the "checkIn"
 * preference, while leaving with back or up sets the stored entry's status to "0" through check().
 * onDestroy detaches the listener.
 */
package com.brisavan.chaukabara.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Adapter.ChecklistAdapter;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class CheckinList extends AppCompatActivity {

    public static List<HomeModel> anotherlist = new ArrayList<>();
    Gson gson;
    List<HomeModel> list = new ArrayList<>();
    List<HomeModel> addplayerlist = new ArrayList<>();
    private static final int PICK_CONTACT = 1000;
    public static Context contexte;
    public static String riderIDp;
    GridView rv_leagues;

    FirebaseDatabase database;
    RequestOptions myOptions = new RequestOptions()
            .error(R.drawable.placeholder);
    TextView tv_nodata;
    LinearLayout ll_nodata;
    RelativeLayout progressBar;
    public static int never = 0;
    RecyclerView recycletile;
    ChecklistAdapter adapterchat;
    ArrayList<ChatModel> checklistt = new ArrayList<>();
    /**
     * Points at the "CheckInList/" node, where each child is keyed by a rider ID and holds
     * playerName, leagueId, profilePic, status and checkInTime.
     */
    DatabaseReference roomlistref;
    /**
     * Kept so onDestroy can detach the same listener instance; without it, updates would keep
     * arriving for a finished screen.
     */
    ValueEventListener roomsListener;
    String eventName, eventID, gametype;
    String userType = "";
    DatabaseReference platerRef;
    String cNumber, mno, name1 ,invitetext,riderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkinlist);
        // The activity is published through static fields so other classes can reach it, and they
        // hold it until it is replaced.
        contexte = this;
        NewHomeScreen.Newactivity = contexte;
        database = FirebaseDatabase.getInstance();
        rv_leagues = (GridView) findViewById(R.id.rv_leagues);
        progressBar = (RelativeLayout) findViewById(R.id.rl_progress_center);
        //toolbar
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        TextView adds = (TextView) findViewById(R.id.adds);
        recycletile = (RecyclerView) findViewById(R.id.rec1);


        adds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CheckinList.this);
                builder.setMessage("Are you sure you want to CheckOut ");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {



                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Checkout clears the saved flag, deletes this rider's node, then closes;
                        // the delete also fires the live listener on any screen still watching the
                        // node.
                        PrefController.savePrefs("checkIn","0",CheckinList.this);
                        roomlistref.child(riderID).removeValue();
                        finish();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The dialog buttons exist only after show(), so the colouring must come after it.
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });




        // Only check-ins whose leagueId equals this extra are listed.
        eventID = getIntent().getStringExtra("departmentID");
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        // Defaults to empty when no rider ID is saved; this value is both excluded from the list
        // and used as the key deleted at checkout.
        riderID = PrefController.loadPreferences("riderID", "", this);
        roomlistref = database.getReference("CheckInList/");
        // Must run after roomlistref is assigned, because the listener registers on it.
        addRoomsEventlistener(riderID);
    }

    /**
     * Adds tm minutes to a "yyyy-MM-dd HH:mm:ss" time read as Asia/Calcutta time and formats the
     * result in the device's default zone. With tm 15 on a device in that same zone, 10:00:00
     * becomes 10:15:00; on a device zone 30 minutes ahead, the output reads 10:45:00. Returns null
     * when the input does not parse.
     */
    public static String getTimeAfter10minutes(String timeString, int tm) {
        String timenow = timeString;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar c = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            c.setTime(sdf.parse(timenow));//set the given date and time to this instance
            c.add(Calendar.MINUTE, tm);//add tm minutes to the given date and time
            SimpleDateFormat outftm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//define your output date and time format
            outftm.setTimeZone(TimeZone.getDefault());
            String outputtime = outftm.format(c.getTime());//get the value of your updated date and time
            return outputtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void addRoomsEventlistener(String userId) {

        roomlistref.addValueEventListener(roomsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list is built from each snapshot, so removed or expired entries drop out
                // without tracking changes.
                checklistt = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String key = ds.getKey().toString();
                    String playerName = ds.child("playerName").getValue(String.class);
                    String leagueId = ds.child("leagueId").getValue(String.class);
                    String profilePic = ds.child("profilePic").getValue(String.class);
                    String tile_donetiles = ds.child("status").getValue(String.class);
                    String checkintime = ds.child("checkInTime").getValue(String.class);

                    // Entries with no check-in time or belonging to another event are skipped
                    // entirely, including the expiry cleanup below.
                    if (checkintime!=null&&leagueId!=null&&leagueId.equals(eventID)) {
                        // Expiry is the check-in time plus SplashScreen.autocheckout minutes,
                        // which must hold an integer string. For a check-in at 09:00:00 and
                        // autocheckout "120", the entry expires at 11:00:00 (same zone), and the
                        // next snapshot after that deletes it if it has a status.
                        String checkInTime = getTimeAfter10minutes(checkintime, Integer.parseInt(SplashScreen.autocheckout));
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The current time is formatted with the same pattern that is parsed next,
                        // so both sides of the comparison drop milliseconds and use the device
                        // zone.
                        String date = getDate();
                        Date checkin = null;
                        Date current = null;
                        try {
                            checkin = inputFormat.parse(checkInTime);
                            current = inputFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    // expired check-ins are removed and not listed
                    if (current.after(checkin)&&tile_donetiles!=null) {  roomlistref.child(key).removeValue(); continue; }
                    // The user's own entry and any entry without a status stay out of the list.
                    if (!key.equals(riderID)&&tile_donetiles!=null) {
                        ChatModel chatModel = new ChatModel();
                        chatModel.setRider(key);
                        chatModel.setLeagueid(leagueId);
                        chatModel.setName(playerName);
                        chatModel.setImage(profilePic);
                        chatModel.setStatus(tile_donetiles);

                        checklistt.add(chatModel);

                        Log.e("tttttttt", String.valueOf(checklistt.size()));

                    }
                      }

                }
                // The spinner is hidden after the first snapshot, and the empty-state view toggles
                // on whether any entry survived the filters.
                progressBar.setVisibility(View.GONE);
                if (checklistt.size() == 0)
                    ll_nodata.setVisibility(View.VISIBLE);
                else
                    ll_nodata.setVisibility(View.GONE);

                // A new adapter and layout manager are installed for each snapshot, replacing the
                // previous ones with the rebuilt list.
                adapterchat = new ChecklistAdapter(CheckinList.this, checklistt, CheckinList.this);
                recycletile.setLayoutManager(new LinearLayoutManager(CheckinList.this));
                recycletile.setAdapter(adapterchat);
                adapterchat.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * One-shot read of the entry keyed by SplashScreen.rideridds; only if that node exists is its
     * status field set to "0", so no node is created for an absent rider.
     */
    public void check(){
        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Map<String, String> users = (Map<String, String>) dataSnapshot.getValue();
                if (users != null) {
                    platerRef = database.getReference("CheckInList/" + SplashScreen.rideridds);
                    platerRef.child("status").setValue("0");

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the listener field is set only once addRoomsEventlistener has run.
        if (roomsListener != null) roomlistref.removeEventListener(roomsListener);
    }

    @Override
    public void onBackPressed() {
        // check() only queues the database read, and finish() does not wait for it.
        check();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        check();
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns a number from 10000 to 99999; the generator is seeded with the current millisecond,
     * so calls within the same millisecond return the same value.
     */
    public int gen() {
        Random r = new Random(System.currentTimeMillis());
        return r.nextInt(90000) + 10000;
    }

    /**
     * Current device time as "yyyy-MM-dd HH:mm:ss" in the default zone, matching the pattern that
     * onDataChange parses.
     */
    private String getDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = simpleDateFormat.format(date);
        return datetime;
    }


}
