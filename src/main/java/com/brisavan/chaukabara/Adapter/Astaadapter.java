/*
 * Binds a list of two-player match entries into card rows that show names, images, organisations,
 * a formatted start time and a status area driven by the match time and two minute offsets. While
 * a match is before its enable time, a per-row CountDownTimer ticks toward the match time and,
 * once the enable time passes, switches the row to the start or wait message; a gameOver other
 * than "0" shows the result instead. The chat icon opens a bottom-sheet chat backed by the
 * Firebase Realtime Database node Chat/<matchID>, where a transactional counter numbers messages
 * and p1Active/p2Active flags record who has the sheet open. When the opponent's flag reads false
 * at send time, waitopp posts a notification request through Volley. checkchat keeps one messages
 * listener per adapter, while the message list, chat adapter and sender images live in static
 * fields shared by every instance.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.Astasearch;
import com.brisavan.chaukabara.Model.Astabean;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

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

/**
 * Rows are always bound from matchList; getFilter hands the list given at construction to
 * Astasearch, and ChatlistAdapter shows the chat sheet's messages.
 */
public class Astaadapter extends RecyclerView.Adapter<Astaadapter.MyHolder> implements Filterable {
    public ArrayList<Astabean> selected_fixture = new ArrayList<>();
    /**
     * Glide options for both player images: scaled to fit, resized to 450 by 401 pixels, with the
     * placeholder drawable shown when a load fails.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter()
            .error(R.drawable.placeholder).override(450, 401);

    /**
     * Created on the first getFilter call and returned again on every later call.
     */
    Astasearch playerSearch;
    /**
     * Points at Chat/<matchID> of the match whose chat was opened or checked last; the presence
     * flags, chatCount transaction and message writes all go through it, so opening another chat
     * redirects them.
     */
    DatabaseReference mainPlatRef;
    RecyclerView recycletile;
    Runnable runnable;
    FirebaseDatabase database;
    /**
     * Volley queue, created on the first notification and reused afterwards.
     */
    RequestQueue requestQueue;
    /**
     * Messages child and the listener checkchat attached to it, kept so the listener can be
     * detached before another match's chat is loaded.
     */
    DatabaseReference chatMessagesRef;
    ValueEventListener chatListener;
    /**
     * Messages shown in the open chat sheet; being static, one list is shared by every adapter
     * instance and by the chat adapter wrapping it.
     */
    public static ArrayList<ChatModel> chatlist = new ArrayList<>();
    /**
     * Keys of the messages already in chatlist, used to skip entries that a repeated full snapshot
     * delivers again.
     */
    public static ArrayList<String> chatlistdummy = new ArrayList<>();
    /**
     * Chat adapter of the sheet opened last; checkchat's listener refreshes it when messages
     * change.
     */
    public static ChatlistAdapter adapterchat;
    /**
     * Opponent's presence flag, read before each send; a missing database value is stored here as
     * "false".
     */
    public static String active;
    /**
     * Images and team IDs of the chat opened last; checkchat compares each message's sender ID
     * with t1id and t2id to pick profileimg1 or profileimg2.
     */
    public static String profileimg1;
    public static String profileimg2;

    public static String t1id;
    public static String t2id;

    /**
     * matchList and filterList start as the same list object, so changes made through one show in
     * the other until one of the fields is reassigned. The shared FirebaseDatabase instance is
     * fetched once here for the chat code.
     */
    public Astaadapter(Context context, List<Astabean> matchList, MatchInteface matchInteface)
    {
        this.context = context;
        this.matchList = matchList;
        this.filterList = matchList;
        this.matchInteface = matchInteface;
        database = FirebaseDatabase.getInstance();

    }
    private Context context;
    public List<Astabean> matchList;
    List<Astabean> filterList = new ArrayList<>();
    private MatchInteface matchInteface;

    /**
     * filterList still refers to the construction-time list, so Astasearch is always built from
     * that list whatever matchList holds at the time.
     */
    public Filter getFilter() {
        if (playerSearch == null) {
            playerSearch = new Astasearch(this, filterList);
        }
        return playerSearch;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_box_match, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {

        final Astabean cricketModel = matchList.get(position);
        // The date line is hidden whenever the stored category preference equals
        // schedulefamilyashta, ignoring case; any other value, including the empty default, shows
        // it.
        if(PrefController.loadPreferences("Astacategory","",context).equalsIgnoreCase("schedulefamilyashta")) {
            holder.tv_match_date.setVisibility(View.GONE);
        }
        else {
            holder.tv_match_date.setVisibility(View.VISIBLE);
        }
        // Capitalises the first letter and lower-cases the rest, so "tEAM" becomes "Team"; an
        // empty name skips this branch because substring(0, 1) would throw on an empty string.
        if(cricketModel.getTeamAName().length()>0) {
            String teama = cricketModel.getTeamAName().substring(0, 1).toUpperCase() + cricketModel.getTeamAName().substring(1).toLowerCase();
            holder.tv_team1.setText(teama);
        }
        else{
            holder.tv_team1.setText(""+cricketModel.getTeamAName());
        }
        if(cricketModel.getTeamBName().length()>0) {
            String teamb = cricketModel.getTeamBName().substring(0, 1).toUpperCase() + cricketModel.getTeamBName().substring(1).toLowerCase();
            holder.tv_team2.setText(teamb);
        }
        else {
            holder.tv_team2.setText(""+cricketModel.getTeamBName());
        }

        // A null URL leaves the image view as it is; an empty URL sets the person drawable as
        // background instead of loading anything.
        if(cricketModel.getP1image()!=null) {
            if (!cricketModel.getP1image().equals("")) {
                Glide.with(context).load(cricketModel.getP1image()).apply(myOptions).into(holder.img1);
            } else {
                holder.img1.setBackgroundResource(R.drawable.person);
            }
        }
        if(cricketModel.getP2image()!=null) {
            if (!cricketModel.getP2image().equals("")) {
                Glide.with(context).load(cricketModel.getP2image()).apply(myOptions).into(holder.img2);
            } else {
                holder.img2.setBackgroundResource(R.drawable.person);
            }
        }
        // Reparses the stored yyyy-MM-dd HH:mm:ss time and prints it as "On <weekday>, dd MMMM
        // yyyy HH:mm:ss" in the device's default locale and zone; on a parse failure the trace is
        // printed and the previous date text stays.
        try {
            SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatterNew = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss ");
            Date date = formatterOld.parse(cricketModel.getMatchDate());
            String day = new SimpleDateFormat("EEEE").format( date );
            String matchDate = formatterNew.format(date);
            holder.tv_match_date.setText("On " + day + ", "+matchDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The challenge name fills the second result line; each organisation appears in brackets
        // beside its player, or nothing when it is empty.
        holder.tv_match_result1.setText(cricketModel.getChallengename());
        if(!cricketModel.getTeamAOrg().equals("")) {
            holder.team1Score.setText("(" + cricketModel.getTeamAOrg() + ")");
        } else {
            holder.team1Score.setText("");
        }
        if(!cricketModel.getTeamBOrg().equals("")) {
            holder.team2Score.setText("(" + cricketModel.getTeamBOrg() + ")");
        } else {
            holder.team2Score.setText("");
        }
        // enabledtimer and waitingtimer must hold integer strings because parseInt reads them
        // before any time is compared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");
        // Enable time is the match time minus enabledtimer minutes: a match at 10:00:00 with
        // enabledtimer 15 gives 09:45:00.
        String event_dateprop =getTimeBefore10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getEnabledtimer()));
        try {
            Date befevent_datel = format.parse(event_dateprop);
            Date eventdate = format.parse(cricketModel.getMatchDate());
            Date date = new Date();
            // millis counts to the match time itself, not to the enable time, so the timer keeps
            // ticking through the period after the enable time.
            long millis = eventdate.getTime() - date.getTime();
            long days = millis/(24*60*60*1000);
            // A reused holder may still carry the timer of the row it showed before; cancelling it
            // stops that timer from writing the old match's countdown into this row.
            if (holder.timer != null) {
                holder.timer.cancel();
            }
            // Only matches with gameOver "0" get a countdown or a chat window; any other value
            // shows the result and hides the countdown.
            if (cricketModel.getGameOver().equals("0")) {
                // Up to and including the enable time, the countdown row is shown and a timer
                // started; later binds take the else branch, which sets the status once without a
                // timer.
                if (!date.after(befevent_datel)) {
                    holder.linear_layout_2.setVisibility(View.VISIBLE);
                    // hp holds gameOver for the anonymous timer, which can only read effectively
                    // final locals.
                    final String hp = cricketModel.getGameOver();
                    // Ticks once a second for millis milliseconds, then calls onFinish at the
                    // match time.
                    holder.timer = new CountDownTimer(millis,1000){

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into fields, each zero-padded to two
                            // digits: 90061000 ms gives days 01, hours 01, minutes 01 and seconds
                            // 01.
                            long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                            long hours = (millisUntilFinished / (60 * 60 * 1000)) % 24;
                            long minutes = (millisUntilFinished / (60 * 1000)) % 60;
                            long seconds = (millisUntilFinished / 1000) % 60;

                            holder.tv_days.setText(String.format("%02d", days));
                            holder.tv_hour.setText(String.format("%02d", hours));
                            holder.tv_minute.setText(String.format("%02d", minutes));
                            holder.tv_second.setText(String.format("%02d", seconds));
                            // date1 is read on every tick so the row can switch over as soon as
                            // the enable time passes.
                            Date date1 = new Date();

                            if(hp.equals("0"))
                            {
                                holder.tv_days.setText(String.format("%02d", days));
                                holder.tv_hour.setText(String.format("%02d", hours));
                                holder.tv_minute.setText(String.format("%02d", minutes));
                                holder.tv_second.setText(String.format("%02d", seconds));
                                // Before the enable time the start message is set but kept hidden
                                // unless the tick lands on the exact enable millisecond, and both
                                // the row and the chat icon stay off.
                                holder.tv_match_result.setText(cricketModel.getStartmsg());
                                if(date1.equals(befevent_datel)) {
                                    holder.tv_match_result.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    holder.tv_match_result.setVisibility(View.GONE);
                                }
                                holder.fixture_layout.setEnabled(false);
                                holder.chat.setVisibility(View.INVISIBLE);

                                // From the enable time on, the countdown is hidden, and the row
                                // and chat icon turn on only when the stored riderID equals one of
                                // the two team IDs.
                                if(date1.after(befevent_datel) || date1.equals(befevent_datel)) {
                                    holder.linear_layout_2.setVisibility(View.GONE);
                                    if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context)) || cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                        holder.fixture_layout.setEnabled(true);
                                        holder.chat.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        holder.fixture_layout.setEnabled(false);
                                        holder.chat.setVisibility(View.INVISIBLE);
                                    }
                                    if(hp.equals("0")) {
                                        // Rebuilds the window bounds each tick: open strictly
                                        // after the enable time and strictly before the match time
                                        // plus waitingtimer minutes.
                                        String event_dateafter10 = getTimeBefore10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getEnabledtimer()));
                                        Date date2e = null,event_dateafter10date = null;
                                        try {
                                            event_dateafter10date = format.parse(event_dateafter10);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        String event_wait = getTimeAfter10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getWaitingtimer()));
                                        try {
                                            date2e = format.parse(event_wait);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Inside the window the start message shows and only the
                                        // two players may open the row and chat; outside it the
                                        // wait message shows and both stay off. With enabledtimer
                                        // 15 and waitingtimer 30 for a 10:00:00 match, 09:50:00 is
                                        // inside and 10:30:00 is outside.
                                        if (date1.after(event_dateafter10date) && date1.before(date2e)) {
                                            holder.tv_match_result.setVisibility(View.VISIBLE);
                                            holder.tv_match_result.setText(cricketModel.getStartmsg());
                                            if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context)) || cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                                holder.fixture_layout.setEnabled(true);
                                                holder.chat.setVisibility(View.VISIBLE);
                                            }
                                            else
                                            {
                                                holder.fixture_layout.setEnabled(false);
                                                holder.chat.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            holder.tv_match_result.setVisibility(View.VISIBLE);
                                            holder.tv_match_result.setText(cricketModel.getWaitmsg());
                                            holder.fixture_layout.setEnabled(false);
                                            holder.chat.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                    else
                                    {
                                        holder.tv_match_result.setVisibility(View.VISIBLE);
                                        holder.tv_match_result.setText(cricketModel.getResult());
                                    }
                                }
                            }
                            else
                            {
                                holder.tv_match_result.setVisibility(View.VISIBLE);
                                holder.tv_match_result.setText(cricketModel.getResult());
                                holder.linear_layout_2.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFinish() {
                            holder.linear_layout_2.setVisibility(View.GONE);
                            if(hp.equals("0")) {
                                String event_dateafter10 = getTimeBefore10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getEnabledtimer()));
                                Date date2e = null,event_dateafter10date = null;
                                try {
                                    event_dateafter10date = format.parse(event_dateafter10);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String event_wait = getTimeAfter10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getWaitingtimer()));
                                try {
                                    date2e = format.parse(event_wait);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // fdate is the time at which the timer finished, compared with the
                                // same two bounds as the ticks use.
                                Date fdate = new Date();
                                if (fdate.after(event_dateafter10date) && fdate.before(date2e)) {
                                    holder.tv_match_result.setVisibility(View.VISIBLE);
                                    holder.tv_match_result.setText(cricketModel.getStartmsg());
                                    if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context)) || cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                        holder.fixture_layout.setEnabled(true);
                                        holder.chat.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        holder.fixture_layout.setEnabled(false);
                                        holder.chat.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    holder.tv_match_result.setVisibility(View.VISIBLE);
                                    holder.tv_match_result.setText(cricketModel.getWaitmsg());
                                    holder.fixture_layout.setEnabled(false);
                                    holder.chat.setVisibility(View.INVISIBLE);
                                }

                            }
                            else
                            {
                                holder.tv_match_result.setVisibility(View.VISIBLE);
                                holder.tv_match_result.setText(cricketModel.getResult());
                            }
                        }
                    }.start();
                } else {
                    // Already past the enable time when bound: the same window test runs once with
                    // the bind time, and no timer updates the row later.
                    holder.linear_layout_2.setVisibility(View.GONE);
                    if(cricketModel.getGameOver().equals("0")) {
                        String event_dateafter10 = getTimeBefore10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getEnabledtimer()));
                        Date date2e = null,event_dateafter10date = null;
                        try {
                            event_dateafter10date = format.parse(event_dateafter10);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String event_wait = getTimeAfter10minutes(cricketModel.getMatchDate(),Integer.parseInt(cricketModel.getWaitingtimer()));
                        try {
                            date2e = format.parse(event_wait);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date.after(event_dateafter10date) && date.before(date2e)) {
                            holder.tv_match_result.setVisibility(View.VISIBLE);
                            holder.tv_match_result.setText(cricketModel.getStartmsg());
                            if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context)) || cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                holder.fixture_layout.setEnabled(true);
                                holder.chat.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                holder.fixture_layout.setEnabled(false);
                                holder.chat.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.tv_match_result.setVisibility(View.VISIBLE);
                            holder.tv_match_result.setText(cricketModel.getWaitmsg());
                            holder.fixture_layout.setEnabled(false);
                            holder.chat.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        holder.tv_match_result.setVisibility(View.VISIBLE);
                        holder.tv_match_result.setText(cricketModel.getResult());
                    }
                }

            }
            else
            {
                // Finished matches show their result text and no countdown.
                holder.tv_match_result.setVisibility(View.VISIBLE);
                holder.tv_match_result.setText(cricketModel.getResult());
                holder.linear_layout_2.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            // If a time fails to parse, the status area is left unchanged; the click listeners
            // below are still attached.
            e.printStackTrace();
        }


        // Passes the bound entry to the host; the status logic above switches the row off at times
        // through setEnabled.
        holder.fixture_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matchInteface.matchClick(cricketModel);
            }
        });
        // Opening a chat first stores this match's images and team IDs in the static fields
        // checkchat's listener reads, then points mainPlatRef at the match's chat node.
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileimg1= cricketModel.getP1image();
                profileimg2= cricketModel.getP2image();
                t1id = cricketModel.getTeam_A_ID();
                t2id = cricketModel.getTeam_B_ID();
                mainPlatRef = database.getReference("Chat/"+cricketModel.getMatchID());
                final View view = LayoutInflater.from(context).inflate(R.layout.layout, null);
                // The sheet can't be cancelled by back or by an outside touch; the close button
                // clears this player's presence flag and cancels, and the callback below does the
                // same if the sheet reaches the hidden state.
                final BottomSheetDialog dialogchat = new BottomSheetDialog(context, R.style.TransparentDialog);

                dialogchat.setCancelable(false);
                dialogchat.setContentView(view);
                // design_bottom_sheet is the sheet container inside BottomSheetDialog's own
                // layout; the sheet is forced fully expanded just below.
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dialogchat.findViewById(R.id.design_bottom_sheet));
                mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Team A's player owns p1Active and team B's player owns p2Active; a
                            // viewer who is neither player writes no flag.
                            if(cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                mainPlatRef.child("p1Active").setValue("false");
                            }
                            else
                            if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                mainPlatRef.child("p2Active").setValue("false");
                            }
                            dialogchat.cancel();
                      }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                ImageView img = (ImageView) dialogchat.findViewById(R.id.img1);
                TextView name = (TextView) dialogchat.findViewById(R.id.tv_nodata);
                // The header shows the opponent: team A unless the current rider is team A, in
                // which case team B; checkchat runs in either branch to load this match's
                // messages.
                if(!cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {


                    Glide.with(context).load(cricketModel.getP1image()).apply(myOptions).into(img);
                    name.setText(cricketModel.getTeamAName());
                    checkchat(cricketModel.getMatchID());
                }
                else
                if(!cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                    Glide.with(context).load(cricketModel.getP2image()).apply(myOptions).into(img);
                    name.setText(cricketModel.getTeamBName());
                    checkchat(cricketModel.getMatchID());
                }

                // Marks this player present, so a message the opponent sends while the sheet is
                // open triggers no notification.
                if(cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                    mainPlatRef.child("p1Active").setValue("true");
                }
                else
                if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                    mainPlatRef.child("p2Active").setValue("true");
                }

                final Button close = (Button) dialogchat.findViewById(R.id.close);
                final Button send = (Button) dialogchat.findViewById(R.id.send);
               final EditText edit = (EditText) dialogchat.findViewById(R.id.edit);
                recycletile = (RecyclerView) dialogchat.findViewById(R.id.recy);
                // A new chat adapter wraps the shared static list each time a sheet opens and
                // replaces the static reference checkchat refreshes.
                adapterchat = new ChatlistAdapter(context, chatlist);
                recycletile.setLayoutManager(new LinearLayoutManager(context));
                recycletile.scrollToPosition(chatlist.size() - 1);
                recycletile.setAdapter(adapterchat);
                adapterchat.notifyDataSetChanged();
                // Closing clears only the current player's flag, chosen by team ID as when the
                // sheet opened, then cancels the dialog.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                            mainPlatRef.child("p1Active").setValue("false");
                        }
                        else
                        if(cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                            mainPlatRef.child("p2Active").setValue("false");
                        }
                        dialogchat.cancel();
                    }
                });


                // Nothing is sent from an empty box. A send reads the opponent's flag once, then
                // increments chatCount in a transaction and writes the message under the new
                // count, so two players sending at the same moment get distinct keys.
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(!edit.getText().toString().isEmpty()) {

                            // presence flag of the opponent; a notification is sent when they are not in the chat
                            String oppActiveKey = cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))
                                    ? "p2Active"
                                    : cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))
                                    ? "p1Active" : "";
                            mainPlatRef.child(oppActiveKey).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // A missing flag counts as absent, so an opponent who never
                                    // opened the chat is notified.
                                    String active1 = snapshot.getValue(String.class);
                                    if (active1 != null) {
                                        active = active1;
                                    } else {
                                        active = "false";
                                    }


                                    mainPlatRef.child("chatCount").runTransaction(new Transaction.Handler() {
                                        @NonNull
                                        @Override
                                        public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                                            // The counter is stored as a decimal string: a missing
                                            // node starts at "1" and "5" becomes "6". Firebase may
                                            // run this function more than once when the stored
                                            // value changes concurrently, so it only derives the
                                            // new value from currentData.
                                            String cur = currentData.getValue(String.class);
                                            currentData.setValue(cur != null ? String.valueOf(Integer.parseInt(cur) + 1) : "1");
                                            return Transaction.success(currentData);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                            // An aborted or failed transaction writes no message
                                            // and leaves the typed text in the box.
                                            if (!committed) {
                                                return;
                                            }
                                            // The committed count becomes the message key and the
                                            // value is senderID@text; rider 42 typing hi as the
                                            // sixth message writes "42@hi" under messages/6, which
                                            // checkchat later splits at the first @.
                                            String val = snapshot.getValue(String.class);
                                            if (val != null) {
                                                int chat_count = Integer.parseInt(val);
                                                if (cricketModel.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                                    mainPlatRef.child("messages").child(String.valueOf(chat_count)).setValue(cricketModel.getTeam_A_ID() + "@" + edit.getText().toString());
                                                    // active was set before the transaction started, so
                                                    // it reflects the opponent's flag at send time;
                                                    // "false" calls waitopp with sender, receiver, type
                                                    // chat, the match ID and the text.
                                                    if (active.equals("false")) {

                                                        waitopp(cricketModel.getTeam_A_ID(),cricketModel.getTeam_B_ID(),"chat",cricketModel.getMatchID(),edit.getText().toString());
                                                    }
                                                } else if (cricketModel.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                                                    mainPlatRef.child("messages").child(String.valueOf(chat_count)).setValue(cricketModel.getTeam_B_ID() + "@" + edit.getText().toString());
                                                    if (active.equals("false")) {
                                                        waitopp(cricketModel.getTeam_B_ID(),cricketModel.getTeam_A_ID(),"chat",cricketModel.getMatchID(),edit.getText().toString());
                                                    }
                                                }
                                                edit.setText("");

                                            }
                                            edit.setText("");
                                        }
                                    });
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                        }

                    }
                });
                // The sheet appears only after its listeners, adapter and presence flag are in
                // place.
                dialogchat.show();

            }
        });

    }
    /**
     * Posts a notification request as form fields riderID, oppriderID, type, matchID and message;
     * when Utils.isNetConnected reports no connection nothing is sent or queued. The response is
     * only logged and errors are ignored.
     */
    public void waitopp(final String rid, final String opp,final String type,final String mattch,final String msgs) {
        if (Utils.isNetConnected(context)) {
            // The queue is built on the application context, so it does not hold a reference to
            // the activity.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/service/webservice/ashtachamma/chukabaraAppNotification.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("noti",response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("riderID",rid);
                    params.put("oppriderID",opp);
                    params.put("type",type);
                    params.put("matchID",mattch);
                    params.put("message",msgs);
                    Log.e("mmkl",params.toString());
                    return params;
                }
            };
            requestQueue.add(postRequest);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            postRequest.setShouldCache(false);
        }
    }
    private void showBottomSheetDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((RelativeLayout) dialog.findViewById(R.id.design_bottom_sheet));

        dialog.show();
    }
    /**
     * Moves the chat listener to Chat/<matchid>/messages: the old listener is detached, both
     * static lists are emptied, and a value listener is attached that receives the whole messages
     * node on every change.
     */
    public void checkchat(String matchid) {
        mainPlatRef = database.getReference("Chat/"+matchid);
        if (chatListener != null) {
            chatMessagesRef.removeEventListener(chatListener);
        }
        // Clearing before attaching lets the first snapshot rebuild the list from scratch for the
        // new match.
        chatlist.clear();
        chatlistdummy.clear();
        chatMessagesRef = mainPlatRef.child("messages");
        chatListener = chatMessagesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Every snapshot repeats all stored messages; chatlistdummy lets the loop append
                // only keys not seen yet. Children arrive in Firebase key order, which puts
                // integer keys in numeric order.
                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                    String chatcount = snapshot1.getKey().toString();
                    String chatval = snapshot1.getValue().toString();
                    if(chatval!=null) {

                        if (!chatval.isEmpty()) {
                            ChatModel model = new ChatModel();
                            model.setRider(chatcount);
                            // A limit of 2 keeps later @ signs in the text: "42@a@b" gives sender
                            // 42 and text "a@b". Values without any @ are skipped. The key goes
                            // into rider, the sender into status and the text into name.
                            String[] chatdata = chatval.split("@", 2);
                            if (chatdata.length > 1) {
                                model.setName(chatdata[1]);
                                model.setStatus(chatdata[0]);
                                // Sender image: team A's for t1id, team B's for t2id; any other
                                // sender gets no image.
                                if (chatdata[0].equals(t1id)) {
                                model.setImage(profileimg1);
                            }
                            else if(chatdata[0].equals(t2id))
                            {
                                model.setImage(profileimg2);
                            }

                                if (!chatlistdummy.contains(chatcount)) {
                                    chatlistdummy.add(chatcount);
                                    chatlist.add(model);
                                }
                                // Refreshes the list and scrolls to its last item only when a chat
                                // adapter exists.
                                if (adapterchat != null) {
                                    adapterchat.notifyDataSetChanged();
                                    recycletile.scrollToPosition(recycletile.getAdapter().getItemCount() - 1);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }
    /**
     * Parses the time in the fixed Asia/Calcutta zone, subtracts enabledtimer minutes with
     * Calendar and prints the result in the same pattern and zone: 10:00:00 with 15 gives
     * 09:45:00, and 00:10:00 with 15 rolls back to 23:55:00 of the previous day. Returns null when
     * the input does not parse.
     */
    public static String getTimeBefore10minutes(String finaldate,int enabledtimer) {

        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        Date date = null;
        try {
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));

            date = formatter.parse(finaldate);
            cal.setTime(date);
            cal.add(Calendar.MINUTE, -(enabledtimer));

            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            toFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            return toFormat.format(cal.getTime()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same steps as getTimeBefore10minutes but adds waitingtimer minutes: 10:00:00 with 30 gives
     * 10:30:00, and a negative value moves the time earlier. Returns null when the input does not
     * parse.
     */
    public static String getTimeAfter10minutes(String finaldate,int waitingtimer) {
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        Date date = null;
        try {
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));

            date = formatter.parse(finaldate);
            cal.setTime(date);

            cal.add(Calendar.MINUTE, (waitingtimer));

            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            toFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            return toFormat.format(cal.getTime()).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    // a row's countdown stops when its row is recycled; a screen recycles all rows as it closes
    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // A null matchList counts as zero rows instead of throwing.
        return matchList != null ? matchList.size() : 0;
    }

    /**
     * Host callback; matchClick receives the bound entry when an enabled row is tapped.
     */
    public interface MatchInteface {
        void matchClick(Astabean Astabean);

        void longClick();
    }

    /**
     * Holds one row's views plus its running countdown timer, which onBindViewHolder cancels and
     * replaces and onViewRecycled cancels.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_team1, tv_team2, tv_match_date, tv_match_result,tv_match_result1,team1Score,team2Score;
        LinearLayout fixture_layout;
        ImageView img1,img2,chat;
        private TextView tv_days,tv_hour,tv_minute,tv_second,tv_event;
        private LinearLayout linear_layout_2;
        /**
         * Null until the row's first countdown starts; kept on the holder so the next bind or
         * recycle can stop it.
         */
        CountDownTimer timer;
        public MyHolder(View view)
        {
            super(view);
            tv_team1 = view.findViewById(R.id.tv_team1);
            tv_team2 = view.findViewById(R.id.tv_team2);
            tv_match_date = view.findViewById(R.id.tv_match_date);
            tv_match_result = view.findViewById(R.id.tv_match_result);
            tv_match_result1 = view.findViewById(R.id.tv_match_result1);
            team1Score = view.findViewById(R.id.team1Score);
            team2Score = view.findViewById(R.id.team2Score);
            chat = view.findViewById(R.id.chatt);
            fixture_layout = view.findViewById(R.id.fixture_layout);
            img1 = view.findViewById(R.id.p1image);
            img2 = view.findViewById(R.id.p2image);
            linear_layout_2 = (LinearLayout) view.findViewById(R.id.linear_layout_2);
            tv_days = (TextView) view.findViewById(R.id.tv_days);
            tv_hour = (TextView) view.findViewById(R.id.tv_hour);
            tv_minute = (TextView) view.findViewById(R.id.tv_minute);
            tv_second = (TextView) view.findViewById(R.id.tv_second);
            tv_event = (TextView) view.findViewById(R.id.tv_event);


        }
    }
}
