/*
 * Shows incoming game requests as a list and drives what happens when the user answers one. Each
 * row offers decline and accept buttons, and each asks for confirmation first. Declining flags and
 * deletes that request under the user's CheckInList entry. Accepting opens a full-screen waiting
 * dialog and reads scheduleRoom/<matchid> once, creating the room with starting values if it is
 * absent, then sets this user's join flag. A lasting listener on the room then runs a toss
 * animation once both join flags exist, and opens AstachammaOnline once startGame becomes "true".
 * The fields hold the state of the one request being accepted, so accepting another request
 * overwrites them.
 */
package com.brisavan.chaukabara.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.CountryFilter;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Binds ChatModel requests to rows and keeps, in fields, the Firebase references and dialog views
 * of the request currently being accepted.
 */
public class Requestlistadapter extends RecyclerView.Adapter<Requestlistadapter.CviewHolder> {

    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount; it is used as
     * passed in.
     */
    public List<ChatModel> list;
    Context context;
    FirebaseDatabase database;
    /**
     * References into scheduleRoom/<ROOM>/..., mostly assigned while the room is created;
     * platerRef is reused, first for the CheckInList entry and then for the room node that
     * isjoined listens on.
     */
    DatabaseReference winteamss, endGame, checkchanges, resultmessageonloine, endtimeonline, durationonline, starttimeonline, player1turn, player2turn, blackStrikeonline, redstrikeonline, blackgoalonline, redgoalonline, pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8, player1image, player2image, Autoroll, Autorollvalue, player1rollnumber, player2rollnumber, deleteplayer1, deleteplayer2, p1join, p2join, drawingmatch, pawnorder, player1rolevaluesonline, player2rolvaluesonline, toastmessageonline, blackrollcountonline, redrollcountonline, blacktotalcountonlne, redtotalcountonline, Currentplayer, chat, player2ins, player2rid, roleValue, platerRef, platerRef2;
    /**
     * Toss value copied from the accepted request; "1" credits player 1 in the toss labels and "2"
     * lets this user press start.
     */
    String Toss;
    CountryFilter countryFilter;
    Dialog anotherdialog;
    /**
     * Tick counter for the toss animation: odd and even values swap the highlighted side, and it
     * is reset to 0 when the timer finishes.
     */
    int hjdj = 0;
    TextView anotherwait, testtoss;
    RelativeLayout repp;
    LinearLayout waitingtextlayout, per1, per2;
    Button dostart, cancee;
    List<String> roomslist;
    /**
     * Join state as the strings "true"/"false", recomputed on each room change from player1Join
     * and player2Join.
     */
    String joining = "false";
    String joining1 = "false";
    /**
     * Guards the launch branch so the game activity starts at most once per adapter.
     */
    int starting = 0;
    /**
     * Guards the toss branch so the animation and start button set-up run at most once per
     * adapter.
     */
    int tosssing = 0;
    String ROOM;
    String starttt;
    /**
     * Lasting room listener, kept so both the exit button and the launch branch can detach it from
     * platerRef.
     */
    ValueEventListener roomListener;
    List<ChatModel> filterList = new ArrayList<>();
    /**
     * Shared Glide options: fit-centre scaling, placeholder drawable on load error, decoded at a
     * fixed 450x401 size.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);

    /**
     * Gets the default FirebaseDatabase once; every reference in the adapter is taken from it.
     */
    public Requestlistadapter(Context context, List<ChatModel> list) {
        this.context = context;
        this.list = list;
        database = FirebaseDatabase.getInstance();
    }

    @Override
    public CviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflates with parent but attachToRoot false, as RecyclerView attaches the row itself.
        View convertView = mInflater.inflate(R.layout.chatlist1, parent, false);
        CviewHolder vh = new CviewHolder(convertView);
        return vh;

    }

    @Override
    public void onBindViewHolder(CviewHolder holder, int position) {

        final ChatModel model = list.get(position);

        // The divider line is hidden on the first row only, so separators appear between rows and
        // not above the top one.
        if (position == 0) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        String name = model.getName();
        holder.tv_name.setText(name + "! wants to play a game with you!");
        // The picture loads only when the URL is non-null and non-empty; otherwise the view keeps
        // whatever it already shows.
        if (model.getImage() != null && !model.getImage().equals("")) {
            Glide.with(context)
                    .load(model.getImage())
                    .apply(myOptions)
                    .into(holder.img);
        }


        // Decline button: asks for confirmation before touching the database.
        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to Decline Request?");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                // The request sits at CheckInList/<own riderID>/request/<requester
                                // riderID>; reject is set to "true" and then that same entry is
                                // removed.
                                platerRef = database.getReference("CheckInList/" + PrefController.loadPreferences("riderID", "brisavan", context));
                                platerRef.child("request").child(model.getRider()).child("reject").setValue("true");
                                platerRef.child("request").child(model.getRider()).removeValue();

                            }
                        });
                builder.setNegativeButton(

                        "No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();

                // AlertDialog buttons exist only after show(), so the colours are applied after
                // the dialog is displayed.
                Button negBtn = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
                negBtn.setTextColor(context.getResources().getColor(R.color.red));
                Button poButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
                poButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));


            }
        });


        // Accept button: after confirmation it answers the request, opens the waiting dialog and
        // starts joining the match room.
        holder.but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure, you want to Accept Request?");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                Toss = model.getTosss();


                                platerRef = database.getReference("CheckInList/" + PrefController.loadPreferences("riderID", "brisavan", context));
                                // Writes accept under this requester, then removes the whole
                                // request node, which clears every pending request for this user
                                // and not only this one.
                                platerRef.child("request").child(model.getRider()).child("accept").setValue("true");
                                platerRef.child("request").removeValue();

                                // Full-screen and not cancellable, so the cancee button is the
                                // only way out before the toss.
                                anotherdialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                anotherdialog.setCancelable(false);
                                anotherdialog.setContentView(R.layout.waitingdialog);

                                waitingtextlayout = anotherdialog.findViewById(R.id.waitijng);
                                per1 = anotherdialog.findViewById(R.id.per1);
                                per2 = anotherdialog.findViewById(R.id.per2);
                                testtoss = anotherdialog.findViewById(R.id.testtoss);

                                repp = anotherdialog.findViewById(R.id.rep);
                                ImageView p1image = anotherdialog.findViewById(R.id.p1image);
                                TextView tv_team1 = anotherdialog.findViewById(R.id.tv_team1);
                                // These read the static names as they are now;
                                // addRoomsEventlistener assigns them later, and only when it
                                // creates the room, so that call does not refresh these labels.
                                tv_team1.setText(AstachammaStartMatch.p1name);
                                TextView tv_team2 = anotherdialog.findViewById(R.id.tv_team2);
                                tv_team2.setText(AstachammaStartMatch.p2name);
                                anotherwait = (TextView) anotherdialog.findViewById(R.id.testt);
                                dostart = anotherdialog.findViewById(R.id.btnToss);
                                cancee = anotherdialog.findViewById(R.id.cancee);

                                // Exit while waiting: detaches the room listener if isjoined has
                                // already attached it, then cancels the waiting dialog.
                                cancee.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setMessage("Are you sure you want to exit");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        if (roomListener != null) {
                                                            // By this point platerRef has been pointed at
                                                            // scheduleRoom/<ROOM>, which is where isjoined
                                                            // registered roomListener.
                                                            platerRef.removeEventListener(roomListener);
                                                        }
                                                        anotherdialog.cancel();
                                                    }
                                                });
                                        builder.setNegativeButton(

                                                "No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        dialog.dismiss();
                                                    }
                                                });

                                        AlertDialog alert11 = builder.create();
                                        alert11.show();

                                        Button negBtn = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        negBtn.setTextColor(context.getResources().getColor(R.color.red));
                                        Button poButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
                                        poButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));


                                    }
                                });

                                if (model.getImage() != null && !model.getImage().equals("")) {
                                    Glide.with(context)
                                            .load(model.getImage())
                                            .apply(myOptions)
                                            .into(p1image);
                                }

                                ImageView p2image = anotherdialog.findViewById(R.id.p2image);
                                // Player 2 picture is this user's stored profile picture, loaded
                                // only when that preference is non-null and non-empty.
                                if (PrefController.loadPreferences("Profilepic", "Player", context) != null && !PrefController.loadPreferences("Profilepic", "Player", context).equals("")) {
                                    Glide.with(context)
                                            .load(PrefController.loadPreferences("Profilepic", "Player", context))
                                            .apply(myOptions)
                                            .into(p2image);
                                }

                                anotherdialog.show();

                                // The room key is the request's match id; ROOM is also read inside
                                // the async callbacks, so it must be set before
                                // addRoomsEventlistener runs.
                                ROOM = model.getMatchid();
                                roomslist = new ArrayList<>();
                                addRoomsEventlistener(ROOM, model.getRider(), model.getName(), model.getImage());

                            }
                        });
                builder.setNegativeButton(

                        "No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();

                Button negBtn = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
                negBtn.setTextColor(context.getResources().getColor(R.color.red));
                Button poButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
                poButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        });

    }

    /**
     * Reads the room once: if it is absent, writes the full initial room with the requester as
     * player 1 and this user as player 2; in both cases it marks this user's join flag and calls
     * isjoined.
     */
    private void addRoomsEventlistener(String room, String otherid, String names, String imgss) {

        platerRef2 = database.getReference("scheduleRoom/");
        // riderds is this user's id; comparing it with otherid decides whether player1Join or
        // player2Join is set.
        final String riderds = PrefController.loadPreferences("riderID", "brisavan", context);

        ValueEventListener eventListener = new ValueEventListener() {

            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                // Unchecked cast of the room's value; null means no room exists at
                // scheduleRoom/<ROOM>.
                Map<String, Object> td = (Map<String, Object>) dataSnapshot.getValue();

                if (td == null) {

                    // platerRef now points at the room node, which isjoined listens on and which
                    // receives startGame below.
                    platerRef = database.getReference("scheduleRoom/" + ROOM);
                    platerRef.child("roomID").setValue(ROOM);
                    platerRef.child("player1").setValue(names);
                    platerRef.child("p1riderID").setValue(otherid);
                    checkchanges = database.getReference("scheduleRoom/" + ROOM + "/checkChanges");
                    checkchanges.setValue("");
                    starttimeonline = database.getReference("scheduleRoom/" + ROOM + "/startTime");
                    starttimeonline.setValue("");
                    endGame = database.getReference("scheduleRoom/" + ROOM + "/endGame");
                    endGame.setValue("");
                    winteamss = database.getReference("scheduleRoom/" + ROOM + "/winTeamID");
                    winteamss.setValue("");
                    resultmessageonloine = database.getReference("scheduleRoom/" + ROOM + "/resultMessage");
                    resultmessageonloine.setValue("");
                    endtimeonline = database.getReference("scheduleRoom/" + ROOM + "/endTime");
                    endtimeonline.setValue("");
                    durationonline = database.getReference("scheduleRoom/" + ROOM + "/duration");
                    durationonline.setValue("");

                    // Initial room state: counters start at "0", pawn positions at "1", and most
                    // text slots at "" for the game screen to fill.
                    player1turn = database.getReference("scheduleRoom/" + ROOM + "/player1TurnCount");
                    player1turn.setValue("0");
                    player2turn = database.getReference("scheduleRoom/" + ROOM + "/player2TurnCount");
                    player2turn.setValue("0");


                    player1rolevaluesonline = database.getReference("scheduleRoom/" + ROOM + "/player1RollValues");
                    player1rolevaluesonline.setValue("");

                    player2rolvaluesonline = database.getReference("scheduleRoom/" + ROOM + "/player2RollValues");
                    player2rolvaluesonline.setValue("");

                    Currentplayer = database.getReference("scheduleRoom/" + ROOM + "/currentPlayer");
                    Currentplayer.setValue("");


                    deleteplayer1 = database.getReference("scheduleRoom/" + ROOM + "/deletePlayer1");
                    deleteplayer1.setValue("false");

                    deleteplayer2 = database.getReference("scheduleRoom/" + ROOM + "/deletePlayer2");
                    deleteplayer2.setValue("false");

                    pawn1 = database.getReference("scheduleRoom/" + ROOM + "/pawn1");
                    pawn1.setValue("1");

                    pawn2 = database.getReference("scheduleRoom/" + ROOM + "/pawn2");
                    pawn2.setValue("1");

                    pawn3 = database.getReference("scheduleRoom/" + ROOM + "/pawn3");
                    pawn3.setValue("1");

                    pawn4 = database.getReference("scheduleRoom/" + ROOM + "/pawn4");
                    pawn4.setValue("1");

                    pawn5 = database.getReference("scheduleRoom/" + ROOM + "/pawn5");
                    pawn5.setValue("1");

                    pawn6 = database.getReference("scheduleRoom/" + ROOM + "/pawn6");
                    pawn6.setValue("1");

                    pawn7 = database.getReference("scheduleRoom/" + ROOM + "/pawn7");
                    pawn7.setValue("1");

                    pawn8 = database.getReference("scheduleRoom/" + ROOM + "/pawn8");
                    pawn8.setValue("1");


//toastmessge

                    toastmessageonline = database.getReference("scheduleRoom/" + ROOM + "/toastMessage");
                    toastmessageonline.setValue("");


                    //for total count and roll count and strike,goal

                    blackrollcountonline = database.getReference("scheduleRoom/" + ROOM + "/player1RollCount");
                    blackrollcountonline.setValue("0");

                    redrollcountonline = database.getReference("scheduleRoom/" + ROOM + "/player2RollCount");
                    redrollcountonline.setValue("0");

                    blacktotalcountonlne = database.getReference("scheduleRoom/" + ROOM + "/player1TotalCount");
                    blacktotalcountonlne.setValue("0");

                    redtotalcountonline = database.getReference("scheduleRoom/" + ROOM + "/player2TotalCount");
                    redtotalcountonline.setValue("0");

                    blackStrikeonline = database.getReference("scheduleRoom/" + ROOM + "/player1Strike");
                    blackStrikeonline.setValue("0");
                    redstrikeonline = database.getReference("scheduleRoom/" + ROOM + "/player2Strike");
                    redstrikeonline.setValue("0");

                    blackgoalonline = database.getReference("scheduleRoom/" + ROOM + "/player1Goal");
                    blackgoalonline.setValue("0");
                    redgoalonline = database.getReference("scheduleRoom/" + ROOM + "/player2Goal");
                    redgoalonline.setValue("");

                    player1image = database.getReference("scheduleRoom/" + ROOM + "/player1Image");
                    // Player 1 image is the requester's picture from the request; player 2 is this
                    // user's stored profile picture.
                    player1image.setValue(imgss);
                    player2image = database.getReference("scheduleRoom/" + ROOM + "/player2Image");
                    player2image.setValue(PrefController.loadPreferences("Profilepic", "Player", context));

                    Autoroll = database.getReference("scheduleRoom/" + ROOM + "/autoRoll");
                    Autoroll.setValue("");

                    Autorollvalue = database.getReference("scheduleRoom/" + ROOM + "/autoRollValue");
                    Autorollvalue.setValue("");

                    player1rollnumber = database.getReference("scheduleRoom/" + ROOM + "/player1CurrentRoll");
                    player1rollnumber.setValue("");
                    player2rollnumber = database.getReference("scheduleRoom/" + ROOM + "/player2CurrentRoll");
                    player2rollnumber.setValue("");


                    drawingmatch = database.getReference("scheduleRoom/" + ROOM + "/drawMatch");
                    drawingmatch.setValue("0");

                    player2ins = database.getReference("scheduleRoom/" + ROOM + "/player2");
                    player2ins.setValue(PrefController.loadPreferences("firstName", "brisavan", context));

                    player2rid = database.getReference("scheduleRoom/" + ROOM + "/p2riderID");
                    player2rid.setValue(PrefController.loadPreferences("riderID", "brisavan", context));


                    // otherid equal to riderds means the requester is this same user, so the
                    // player 1 slot is marked joined.
                    if (riderds.equals(otherid)) {

                        p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");

                        p1join.setValue("true");

                    } else if (riderds.equals(PrefController.loadPreferences("riderID", "brisavan", context))) {
                        p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");

                        p2join.setValue("true");

                    }

                    // startGame "false" is one of the two values, with "", that let isjoined begin
                    // the toss.
                    platerRef.child("startGame").setValue("false");

                    // Static match fields are filled here for other screens to read; requester is
                    // team 1 and this user team 2.
                    AstachammaStartMatch.team1ID = otherid;
                    AstachammaStartMatch.team2ID = PrefController.loadPreferences("riderID", "brisavan", context);
                    AstachammaStartMatch.p1name = names;
                    AstachammaStartMatch.p2name = PrefController.loadPreferences("firstName", "brisavan", context);

                    AstachammaStartMatch.p1imagepro = imgss;
                    AstachammaStartMatch.p1imagepro = PrefController.loadPreferences("Profilepic", "brisavan", context);
                    AstachammaStartMatch.matchID = ROOM;

                    // Local time string in yyyy-MM-dd HH:mm:ss, kept as this session's start time.
                    starttt = getDate();
                    isjoined();
                } else {

                    // Room already exists: nothing is reset, only this user's join flag is written
                    // before listening.
                    platerRef = database.getReference("scheduleRoom/" + ROOM);
                    if (riderds.equals(otherid)) {

                        p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");

                        p1join.setValue("true");
                        starttt = getDate();
                        isjoined();

                    } else if (riderds.equals(PrefController.loadPreferences("riderID", "brisavan", context))) {

                        p1join = database.getReference("scheduleRoom/" + ROOM + "/player1Join");
                        p2join = database.getReference("scheduleRoom/" + ROOM + "/player2Join");

                        p2join.setValue("true");
                        starttt = getDate();
                        isjoined();
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Single-value read: the callback runs once and is not kept attached.
        platerRef2.child(ROOM).addListenerForSingleValueEvent(eventListener);

    }

    /**
     * Formats the current time with the default time zone and locale, on a 24-hour zero-padded
     * clock; every call builds a new formatter.
     */
    private String getDate() {
        Date date = Calendar.getInstance().getTime();

        // Current date and time as yyyy-MM-dd HH:mm:ss
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Attaches a lasting listener to the room; on every change it re-reads both join flags and
     * then either starts the toss, launches the game, or waits.
     */
    private void isjoined() {
        platerRef.addValueEventListener(roomListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

                // Join flags are fetched fresh with two nested single reads rather than taken from
                // dataSnapshot, so each check sees their current values.
                platerRef.child("player1Join").addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        String p1join1 = snapshot.getValue(String.class);
                        // Both flags reset to "false" on each check, so a removed join entry
                        // counts as not joined again.
                        joining = "false";
                        joining1 = "false";

                        // Any non-null value counts as joined, whatever string it holds.
                        if (p1join1 != null) {
                            joining = "true";
                        }

                        platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(final DataSnapshot snapshot1) {

                                String p2join1 = snapshot1.getValue(String.class);

                                if (p2join1 != null) {
                                    joining1 = "true";
                                }

                                String p1join = joining;
                                String p2join = joining1;

                                // startGame is read from the room snapshot that triggered this check
                                String ds = dataSnapshot.child("startGame").getValue(String.class);

                                // The toss runs once, only when both players have joined and
                                // startGame is still "false" or ""; a null startGame matches
                                // neither this branch nor the launch branch.
                                if (tosssing == 0 && p1join != null && p2join != null && ds != null && p1join.equals("true") && p2join.equals("true") && (ds.equals("false") || ds.equals(""))) {

                                    // Once the toss begins the exit button is hidden, so the user
                                    // can no longer leave the waiting dialog.
                                    cancee.setVisibility(View.GONE);

                                    tosssing++;
                                    testtoss.setText("Let's Toss!");
                                    waitingtextlayout.setVisibility(View.GONE);

                                    String s = Toss;
                                    // Ticks about every 200 ms for 3 s, roughly 15 ticks,
                                    // alternating the highlight before showing the result.
                                    CountDownTimer cTimer = new CountDownTimer(3000, 200) {
                                        public void onTick(long millisUntilFinished) {
                                            hjdj++;

                                            // Even counts highlight player 1 green and odd counts
                                            // player 2 orange, so the highlight flips on each
                                            // tick.
                                            if (hjdj % 2 == 0) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                per2.setBackgroundResource(R.drawable.pwerwhite);

                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                        }

                                        public void onFinish() {
                                            hjdj = 0;
                                            // Only "1" names player 1 as the winner; any other
                                            // value, including "2", credits player 2 in the
                                            // labels.
                                            if (Toss.equals("1")) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                testtoss.setText(AstachammaStartMatch.p1name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p1name + " will start the match...");
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);

                                                testtoss.setText(AstachammaStartMatch.p2name + " won the Toss");
                                                anotherwait.setText(AstachammaStartMatch.p2name + " will start the match...");
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }

                                            // The accepting user was written as player 2, so the
                                            // start button appears only when Toss is "2";
                                            // otherwise the waiting text is shown again.
                                            if (Toss.equals("2")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else {
                                                waitingtextlayout.setVisibility(View.VISIBLE);

                                            }
                                        }
                                    };
                                    cTimer.start();
                                    // Pressing start writes startGame "true"; that change fires
                                    // roomListener again and takes the launch branch below.
                                    dostart.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            platerRef.child("startGame").setValue("true");
                                        }
                                    });


                                } else if (ds != null && ds.equals("true") && starting == 0) {

                                    // Counter and listener removal come first so later room
                                    // changes cannot start the activity a second time.
                                    starting++;
                                    platerRef.removeEventListener(roomListener);
                                    checkchanges = database.getReference("scheduleRoom/" + ROOM + "/checkChanges");
                                    // checkChanges is set to "1" on launch, before the game screen
                                    // opens.
                                    checkchanges.setValue("1");
                                    // Opens the game as the "guest" side with room type "2" and
                                    // the match id; the current screen is then finished.
                                    Intent jhj = new Intent(context, AstachammaOnline.class);
                                    jhj.putExtra("type", "guest");
                                    jhj.putExtra("matchID", ROOM);
                                    jhj.putExtra("whichroom", "2");
                                    context.startActivity(jhj);
                                    ((Activity) context).finish();
                                } else if (p1join.equals("false")) {
                                    if (p2join.equals("false")) {
                                    }
                                }


                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    @Override

    public int getItemCount() {
        // Row count is the list size; the list must not be null.
        return list.size();
    }

    /**
     * Holds row views: `but` (R.id.acc) accepts and `next` (R.id.del) declines.
     */
    public class CviewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        Button del;
        ImageView img;
        Button but, next;
        protected View viewLine;

        public CviewHolder(View view) {
            super(view);
            viewLine = (View) view.findViewById(R.id.lineView);
            tv_name = (TextView) view.findViewById(R.id.title);
            img = (ImageView) view.findViewById(R.id.img);
            but = view.findViewById(R.id.acc);
            next = view.findViewById(R.id.del);
        }
    }


}
