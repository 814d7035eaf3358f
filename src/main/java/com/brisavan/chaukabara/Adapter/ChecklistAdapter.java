/*
 * Shows players as RecyclerView rows and, when an online row is confirmed, runs the sender's side
 * of a match request over Firebase Realtime Database. A confirmed tap opens a full-screen
 * countdown dialog and draws a five-digit room number not yet stored under randomroomlist. It then
 * writes a request carrying that room and a toss digit under CheckInList/<receiver>/request/<own
 * riderID>. Listeners watch that request for a rejection and scheduleRoom/<room>/startGame for the
 * receiver's answer; a toss animation follows, and a startGame of "true" opens AstachammaOnline as
 * host. Dialogs, views, references and progress flags live in fields shared by these callbacks,
 * and player and match details go into static fields of AstachammaStartMatch.
 */
package com.brisavan.chaukabara.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.CheckinList;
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
import com.labters.lottiealertdialoglibrary.ClickListener;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.mmstq.progressbargifdialog.ProgressBarGIFDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.crosp.libs.android.circletimeview.CircleTimeView;

/**
 * Each row is bound from one ChatModel, but all request and match state sits on the adapter rather
 * than on rows, so one adapter tracks one request at a time.
 */
public class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.CviewHolder> {
    /**
     * Static, so every adapter instance shares this dialog and each new request replaces it; the
     * countdown end, the cancel button and the Firebase listeners all reach the current request's
     * dialog through it.
     */
    public static Dialog timerdialog;
    public static CircleTimeView circleTimeView;
    /**
     * Drives the request timeout: its end listener shows the no-response dialog, and it is stopped
     * when a rejection arrives or the room's startGame gets a value.
     */
    public static CountdownView mCvCountdownView;
    /**
     * Assigned by reference, not copied, so changes the caller makes to this list show only after
     * the adapter is notified.
     */
    public List<ChatModel> list;
    CountryFilter countryFilter;
    FirebaseDatabase database;
    /**
     * platerRef is reassigned by several methods, first to the receiver's CheckInList entry and
     * later to scheduleRoom/<room>, so any use reads whichever node was set last; platerRef2
     * points at scheduleRoom/ and p1join at the room's player1Join flag.
     */
    DatabaseReference platerRef, platerRef2, p1join, p2join;
    List<ChatModel> filterList = new ArrayList<>();
    /**
     * Glide options shared by row and dialog images: scale to fit, show the placeholder if loading
     * fails, and request a 450 by 401 size (50*9, and 50*8.02 = 401.0 truncated).
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override((int) (50 * 9), (int) (50 * 8.02));
    /**
     * Reference to randomroomlist/, whose child values are the room numbers already handed out; it
     * is set just before addRooms runs.
     */
    DatabaseReference roomlistref;
    /**
     * Refilled on each addRooms read with the room numbers already stored.
     */
    List<String> roomslist;
    /**
     * Current candidate room number as text; addRooms writes this field into the request as
     * matchId, so it must be set before each addRooms call.
     */
    String ROOM;
    /**
     * Counts toss-animation ticks so odd and even ticks swap the highlight between players; reset
     * to 0 when the animation ends.
     */
    int tickCount = 0;
    Context context;
    /**
     * Join flags kept as the strings "true" and "false": joining for player 1, joining1 for player
     * 2, which becomes "true" when player2Join exists in the room.
     */
    String joining = "false";
    String joining1 = "false";
    /**
     * Toss digit drawn in addRooms and sent in the request; "1" later means player 1 won and any
     * other value means player 2.
     */
    String Toss = "";
    /**
     * Receiver's image URL, kept for the second portrait in the waiting dialog.
     */
    String seendpic = "";
    /**
     * One-shot guards: starting lets the game launch happen once and tosssing lets the toss
     * animation run once; neither is reset in this class, so each runs at most once per adapter
     * instance.
     */
    int starting = 0;
    int tosssing = 0;
    /**
     * Built from the Activity passed to the constructor; it is configured and cleared only when
     * startGame gets a non-null value other than "true".
     */
    ProgressBarGIFDialog.Builder progressBarGIFDialog;
    /**
     * Last waiting dialog opened by the startGame listener; it is dismissed before a newer one
     * replaces it, so repeated events do not stack these dialogs.
     */
    Dialog waitingDialog;
    /**
     * Static match details; starttt receives the local time from getDate each time the room's
     * startGame has a value.
     */
    public static String types = "";
    public static String starttt;

    /**
     * The Activity is used only for the progress dialog builder; context serves inflation, Glide,
     * dialogs and preferences, and later is cast to the Activity that finishes when the game
     * starts.
     */
    public ChecklistAdapter(Context context, List<ChatModel> list, Activity activity) {
        this.context = context;
        this.list = list;
        database = FirebaseDatabase.getInstance();
        progressBarGIFDialog = new ProgressBarGIFDialog.Builder(activity);
    }

    @Override
    public CviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the chatlist layout; attachToRoot is false because RecyclerView attaches
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.chatlist, parent, false);
        return new CviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CviewHolder holder, int position) {
        // The click lambda below captures this model, so a tap acts on the player the row showed
        // when it was bound.
        final ChatModel model = list.get(position);
        String name = model.getName();
        holder.tv_name.setText(name);
        // Status sets the circle colour: "1" black, "0" orange, "-1" red; any other value,
        // including null, sets nothing here.
        if (model.getStatus() != null && model.getStatus().equals("1")) {
            holder.but.setBackgroundResource(R.drawable.blackcircle);
        } else if (model.getStatus() != null && model.getStatus().equals("0")) {
            holder.but.setBackgroundResource(R.drawable.orangecircle);
        } else if (model.getStatus() != null && model.getStatus().equals("-1")) {
            holder.but.setBackgroundResource(R.drawable.redcircle);
        }

        // Images are loaded only for a non-null, non-empty URL.
        if (model.getImage() != null && !model.getImage().equals("")) {
            Glide.with(context).load(model.getImage()).apply(myOptions).into(holder.img);

        }

        holder.itemView.setOnClickListener(v -> {
            // "-1" counts as offline, so the user is only told and no request is made; the
            // constant-first equals also copes with a null status, which falls into the request
            // branch.
            if ("-1".equals(model.getStatus())) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setMessage(model.getName() + " is in offline ");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());

                android.app.AlertDialog alert11 = builder.create();
                alert11.show();
                // Colours are applied after show, once the dialog's buttons exist.
                alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to play a game with " + model.getName() + "?");
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Yes",
                        (dialog, id) -> {
                            dialog.dismiss();

                            // Reset so the rejection listener in addRoomsEventlistener can show
                            // its dialog once for this new request.
                            CheckinList.never = 0;
                            // Kept in the static field so the countdown end, the cancel button and
                            // the Firebase listeners can dismiss it later.
                            timerdialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            timerdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            timerdialog.setCancelable(false);
                            timerdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            timerdialog.setContentView(R.layout.requestwaitingdialog);

                            circleTimeView = (CircleTimeView) timerdialog.findViewById(R.id.circle_timer_view);
                            mCvCountdownView = (CountdownView) timerdialog.findViewById(R.id.cv_countdownViewTest1);

                            // reuestime holds a whole number of minutes as text; a non-numeric
                            // value makes parseInt throw NumberFormatException before any request
                            // is written.
                            long requesttime = Integer.parseInt(AstachammaStartMatch.reuestime);

                            long timee = 60000;
                            // Minutes to milliseconds: for "2", 60000 * 2 = 120000 ms, which the
                            // conversion below turns into 120 seconds for the circle view.
                            timee = timee * requesttime;

                            mCvCountdownView.start(timee);

                            long time = TimeUnit.MILLISECONDS.toSeconds(timee);

                            circleTimeView.setCurrentTime(time);
                            Handler handler0 = new Handler();
                            // Callbacks are attached two seconds after the timer starts, and
                            // setClockViewCallbacks calls startTimer again at its end.
                            handler0.postDelayed(() -> {
                                setClockViewCallbacks();
                            }, 2000);

                            circleTimeView.startTimer();


                            // Timeout path: when the countdown reaches zero with no rejection or
                            // start, the timer dialog closes and a no-response dialog appears;
                            // pressing Ok deletes this player's request from the receiver's node.
                            mCvCountdownView.setOnCountdownEndListener(cv -> {
                                timerdialog.dismiss();
                                LottieAlertDialog alertDialog = new LottieAlertDialog.Builder(context, 3)
                                        .setTitle("No Response!")
                                        .setDescription("Sorry! No response from " + model.getName())
                                        .setPositiveText("Ok")
                                        .setPositiveButtonColor(Color.parseColor("#f2af00"))
                                        .setPositiveTextColor(Color.parseColor("#ffeaea"))
                                        .setPositiveListener(new ClickListener() {
                                            @Override
                                            public void onClick(LottieAlertDialog dialog) {
                                                dialog.dismiss();
                                                // platerRef is pointed back at the receiver before
                                                // deleting, since the startGame listener may have
                                                // moved it to the room node.
                                                platerRef = database.getReference("CheckInList/" + model.getRider());
                                                platerRef.child("request/" + PrefController.loadPreferences("riderID", "brisavan", context)).removeValue();

                                                if (timerdialog != null && timerdialog.isShowing()) {
                                                    timerdialog.dismiss();
                                                }
                                            }
                                        })
                                        .build();
                                alertDialog.setCancelable(false);
                                alertDialog.dismiss();
                                alertDialog.show();
                            });
                            Button cancel = (Button) timerdialog.findViewById(R.id.cancee);

                            // Cancel asks for confirmation; Yes deletes the request under the
                            // receiver, again re-pointing platerRef first, and closes the timer
                            // dialog.
                            cancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                                    builder.setMessage("Are you sure you want to cancel Request");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                                        platerRef = database.getReference("CheckInList/" + model.getRider());
                                        platerRef.child("request/" + PrefController.loadPreferences("riderID", "brisavan", context)).removeValue();
                                        timerdialog.cancel();
                                    });
                                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    });

                                    android.app.AlertDialog alert11 = builder.create();
                                    alert11.show();
                                    alert11.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.red));
                                    alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));

                                }

                            });
                            // The dialog is shown before the room is reserved, so everything below
                            // runs while it is visible.
                            timerdialog.show();

                            // Receiver details are stored for the waiting dialog and for
                            // AstachammaStartMatch, where the receiver becomes player 2; addRooms
                            // later makes the sender player 1.
                            seendpic = model.getImage();
                            // ROOM is set before addRooms because addRooms puts this field, not
                            // its parameter, into the request's matchId.
                            ROOM = String.valueOf(gen());
                            roomslist = new ArrayList<>();
                            roomlistref = database.getReference("randomroomlist/");
                            AstachammaStartMatch.p2name = model.getName();
                            AstachammaStartMatch.p2imagepro = model.getImage();
                            AstachammaStartMatch.team2ID = (model.getRider());
                            addRooms(ROOM, model.getRider());
                        }

                );

                builder.setNegativeButton("No", (dialog, id) ->
                        dialog.dismiss()
                );
                android.app.AlertDialog alert11 = builder.create();
                alert11.show();
                alert11.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.red));
                alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

        });
    }

    /**
     * Applies fixed colours and sizes to the circle timer: cyan circle and marks, green highlights
     * and button, sixty minute marks, and an inner radius of 370 inside an outer radius of 400. It
     * only touches circleTimeView, so it must run after that field is set from the dialog.
     */
    private void changeAppearance() {
        circleTimeView.setHighlightMarkLineColor(Color.GREEN);
        circleTimeView.setCircleButtonColor(Color.GREEN);
        circleTimeView.setCircleButtonPressedColor(Color.GREEN);
        circleTimeView.setCircleColor(Color.CYAN);
        circleTimeView.setCircleStrokeWidth(10);
        circleTimeView.setCircleButtonRadius(20);
        circleTimeView.setInnerRadius(370);
        circleTimeView.setLabelText(R.string.app_name);
        circleTimeView.setLapBackgroundColor(Color.CYAN);

        circleTimeView.setLabelTextSize(28);
        circleTimeView.setLapLabelTextColor(Color.BLACK);
        circleTimeView.setLapLabelMarginTop(12);
        circleTimeView.setLapLabelTextSize(20);

        circleTimeView.setMarkLineColor(Color.CYAN);
        circleTimeView.setMarginTopLabel(10);
        circleTimeView.setMinuteMarkCount(60);
        circleTimeView.setMarkLineWidth(3);
        circleTimeView.setOuterRadius(400);
        circleTimeView.setMarkSize(40);
        circleTimeView.setPaddingInnerRadius(20);
        circleTimeView.setQuarterMarkSize(80);
        circleTimeView.setPaddingQuarterNumber(85);
        circleTimeView.setQuarterNumberColor(Color.GREEN);
        circleTimeView.setLabelTextColor(Color.GREEN);
        circleTimeView.setTimeNumberColor(Color.CYAN);
        circleTimeView.setQuarterNumbersTextSize(35);
        circleTimeView.setTimeNumbersTextSize(120);

    }

    //*** callbacks ***
    private void setClockViewCallbacks() {
        // The lap label shows only the seconds part of the time, e.g. 125 seconds gives "5".
        circleTimeView.setLapLabelDataProvider(seconds -> String.valueOf(seconds % 60));
        // These time and timer listeners only log; nothing in the request flow reads their events.
        circleTimeView.setCircleTimeListener(new CircleTimeView.CircleTimeListener() {

            @Override
            public void onTimeManuallySet(long newTimeSeconds) {
                Log.d("TIME LISTENER", "onTimeManuallySet " + newTimeSeconds);
            }

            @Override
            public void onTimeManuallyChanged(long changeSeconds) {
                Log.d("TIME LISTENER", "onTimeManuallyChanged " + changeSeconds);
            }

            @Override
            public void onTimeUpdated(long timeSeconds) {
                Log.d("TIME LISTENER", "onTimeUpdated " + timeSeconds);
            }

        });
        circleTimeView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {

            @Override
            public void onTimerStop() {
                Log.d("TIMER LISTENER", "onTimerStop ");
            }

            @Override
            public void onTimerStart(long timeSeconds) {
                Log.d("TIMER LISTENER", "onTimerStart " + timeSeconds);
            }

            @Override
            public void onTimerTimeValueChanged(long timeSeconds) {
                Log.d("TIMER LISTENER", "onTimerTimeValueChanged " + timeSeconds);
            }

        });
        // Called after the listeners are attached, so their start and update events are logged
        // from here on.
        circleTimeView.startTimer();
    }

    /**
     * Returns a room number from 10000 to 99999 (10000 plus 0..89999), so it always has five
     * digits; the generator is seeded with the current time in milliseconds.
     */
    public int gen() {
        Random r = new Random(System.currentTimeMillis());
        return 10000 + r.nextInt(90000);
    }

    /**
     * Reserves a room and sends the request. It reads randomroomlist once; if room is not among
     * the stored values it is pushed there, the request is written and listeners are attached,
     * otherwise a fresh number is drawn and the read repeats, recursing until an unused number is
     * found.
     */
    private void addRooms(String room, String receiverId) {
        roomlistref.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                roomslist.clear();
                dataSnapshot.getChildren();
                // The node is read as a map of push keys to room numbers, and only the values are
                // compared; a null value means no rooms exist yet, and a non-map value would make
                // this cast throw ClassCastException.
                Map<String, Object> td = (Map<String, Object>) dataSnapshot.getValue();
                if (td != null) {
                    for (Map.Entry<String, Object> entry : td.entrySet()) {
                        roomslist.add(String.valueOf(entry.getValue()));
                    }

                }
                // "0" is appended to the list; gen never returns it, so it does not block any
                // candidate.
                roomslist.add("0");
                Log.d("listsize", "" + roomslist.size());
                // contains compares strings, so room must match the stored text exactly, e.g.
                // "48213".
                if (!roomslist.contains(room)) {

                    // push adds the room under a new unique key, so earlier entries are kept.
                    roomlistref.push().setValue(room);
                    // the toss result is drawn from these digits
                    String characters = "1212121";
                    char[] mynum = characters.toCharArray();
                    Random r = new Random();
                    // Index is 0..6: positions 0, 2, 4 and 6 hold '1' and positions 1, 3 and 5
                    // hold '2', so "1" comes up with probability 4/7 and "2" with 3/7.
                    int randomcharacter = r.nextInt(7);

                    String tossValue = String.valueOf(mynum[randomcharacter]);
                    Toss = tossValue;
                    platerRef = database.getReference("CheckInList/" + receiverId);
                    platerRef.child("request/" + PrefController.loadPreferences("riderID", "brisavan", context));
                    // The request is keyed by the sender's riderID under the receiver's node, so a
                    // second request from the same sender replaces the first; accept and reject
                    // start as the strings "false".
                    HashMap<String, String> Request = new HashMap<>();
                    Request.put("name", PrefController.loadPreferences("firstName", "Player", context));
                    Request.put("profilePic", PrefController.loadPreferences("Profilepic", "Player", context));
                    Request.put("matchId", ROOM);
                    Request.put("toss", tossValue);
                    Request.put("accept", "false");
                    Request.put("reject", "false");
                    Request.put("receiverRiderId", receiverId);
                    platerRef.child("request").child(PrefController.loadPreferences("riderID", "brisavan", context))
                            .setValue(Request);

                    // The sender becomes player 1 in the shared match state, with this room as
                    // matchID.
                    AstachammaStartMatch.p1name = (PrefController.loadPreferences("firstName", "Player", context));
                    AstachammaStartMatch.team1ID = (PrefController.loadPreferences("riderID", "Player", context));
                    AstachammaStartMatch.p1imagepro = (PrefController.loadPreferences("Profilepic", "Player", context));
                    AstachammaStartMatch.matchID = room;

                    // Listeners are attached only after the room is pushed and the request is
                    // written.
                    addRoomsEventlistener(room, receiverId);

                } else {
                    // room number already taken, try another one
                    ROOM = String.valueOf(gen());
                    // Each retry starts a new single read, so the check runs against the list as
                    // it stands then.
                    addRooms(ROOM, receiverId);
                    Log.d("MyRoom", ROOM);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Attaches two persistent listeners for the requested room: one on the request node for a
     * rejection, one on scheduleRoom/<room>/startGame for the receiver's answer and the start
     * signal. Neither listener is removed in this class, so both keep firing on later changes.
     */
    private void addRoomsEventlistener(String room, String receiverid) {
        platerRef = database.getReference("CheckInList/" + receiverid);
        String senderidd = PrefController.loadPreferences("riderID", "brisavan", context);
        platerRef.child("request").child(senderidd).addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The value is read as a String, so reject must be stored as the text "true"; once
                // the request node is deleted the child is null and nothing happens.
                String reject = dataSnapshot.child("reject").getValue(String.class);
                if (reject != null && reject.equals("true")) {
                    // CheckinList.never blocks repeats: the first rejection increments it, so
                    // later changes to the same node do not reopen the dialog until a new request
                    // resets it to 0.
                    if (CheckinList.never == 0) {
                        CheckinList.never++;
                        mCvCountdownView.stop();
                        timerdialog.dismiss();
                        LottieAlertDialog alertDialog = new LottieAlertDialog.Builder(context, 2)
                                .setTitle("Declined")
                                .setDescription("Sorry! Your request has been Rejected")
                                .setPositiveText("Ok")
                                .setPositiveButtonColor(Color.parseColor("#f44242"))
                                .setPositiveTextColor(Color.parseColor("#ffeaea"))
                                .setPositiveListener(new ClickListener() {
                                    @Override
                                    public void onClick(LottieAlertDialog lottieAlertDialog) {
                                        lottieAlertDialog.dismiss();
                                        if (timerdialog != null && timerdialog.isShowing()) {
                                            timerdialog.dismiss();
                                        }
                                    }
                                })
                                .build();
                        alertDialog.setCancelable(false);
                        alertDialog.dismiss();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }

        });

        // startGame is absent until the receiver answers; the listener also fires on attach, and a
        // null value there is ignored.
        platerRef2 = database.getReference("scheduleRoom/");
        String iddd = PrefController.loadPreferences("riderID", "brisavan", context);
        platerRef2.child(room).child("startGame").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String role = snapshot.getValue(String.class);
                if (role != null) {

                    // platerRef moves to the room node here, so the start button below writes
                    // startGame under scheduleRoom/<room>.
                    p1join = database.getReference("scheduleRoom/" + room + "/player1Join");
                    platerRef = database.getReference("scheduleRoom/" + room);
                    starttt = getDate();
                    // joining is reset and then set to "true": player 1 counts as joined because
                    // this code writes player1Join itself after the delay below.
                    joining = "false";
                    joining1 = "false";

                    joining = "true";
                    // player2Join is read once per startGame event; its presence alone sets
                    // joining1, whatever its value.
                    platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            String joined = dataSnapshot.getValue(String.class);
                            if (joined != null) {
                                joining1 = "true";
                            }
                            // For any non-null value other than "true" the progress dialog builder
                            // is configured and cleared.
                            if (!role.equals("true")) {
                                progressBarGIFDialog.setCancelable(false).setTitleColor(R.color.purple).setLoadingGif(R.drawable.loading).setDoneGif(R.drawable.done).setDoneTitle("Accepted").setLoadingTitle("Waiting...").build();
                                progressBarGIFDialog.clear();
                            }
                            Handler handler0 = new Handler();
                            // After a two-second wait this marks player 1 as joined, stops the
                            // request countdown and replaces any earlier waiting dialog.
                            handler0.postDelayed(() -> {
                                p1join.setValue("true");
                                mCvCountdownView.stop();
                                if (waitingDialog != null && waitingDialog.isShowing()) {
                                    waitingDialog.dismiss();
                                }
                                // Builds the full-screen waiting dialog with both names and
                                // portraits; its exit button asks for confirmation and then
                                // deletes the whole scheduleRoom entry for the match.
                                Dialog anotherdialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                waitingDialog = anotherdialog;
                                anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                anotherdialog.setCancelable(false);
                                anotherdialog.setContentView(R.layout.waitingdialog);
                                LinearLayout waitingtextlayout = (LinearLayout) anotherdialog.findViewById(R.id.waitijng);

                                LinearLayout per1 = (LinearLayout) anotherdialog.findViewById(R.id.per1);
                                LinearLayout per2 = (LinearLayout) anotherdialog.findViewById(R.id.per2);

                                TextView testtoss = (TextView) anotherdialog.findViewById(R.id.testtoss);
                                RelativeLayout layout3 = (RelativeLayout) anotherdialog.findViewById(R.id.rep);
                                ImageView view1 = (ImageView) anotherdialog.findViewById(R.id.p1image);
                                TextView team1 = (TextView) anotherdialog.findViewById(R.id.tv_team1);
                                team1.setText(AstachammaStartMatch.p1name);
                                TextView team2 = (TextView) anotherdialog.findViewById(R.id.tv_team2);
                                team2.setText(AstachammaStartMatch.p2name);
                                TextView anotherwait = (TextView) anotherdialog.findViewById(R.id.testt);
                                Button dostart = (Button) anotherdialog.findViewById(R.id.btnToss);
                                Button button1 = (Button) anotherdialog.findViewById(R.id.cancee);
                                button1.setOnClickListener(view -> {
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                                    builder.setMessage("Are you sure you want to exit");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                                        platerRef2.child(String.valueOf(AstachammaStartMatch.matchID)).removeValue();
                                        anotherdialog.cancel();
                                    });
                                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    });

                                    android.app.AlertDialog alert11 = builder.create();
                                    alert11.show();
                                    alert11.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.red));
                                    alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));

                                });

                                // Own portrait comes from preferences, the other from the
                                // receiver's image saved when the request was made.
                                if (PrefController.loadPreferences("Profilepic", "Player", context) != null && !PrefController.loadPreferences("Profilepic", "Player", context).equals("")) {
                                    Glide.with(context).load(PrefController.loadPreferences("Profilepic", "Player", context)).apply(myOptions).into(view1);
                                }

                                ImageView view3 = (ImageView) anotherdialog.findViewById(R.id.p2image);


                                if (seendpic != null && !seendpic.equals("")) {
                                    Glide.with(context).load(seendpic).apply(myOptions).into(view3);
                                }

                                anotherdialog.show();

                                // Copies are taken because the lambdas below need effectively
                                // final values; startgame is the startGame value that triggered
                                // this event.
                                final String joiningm = joining;
                                final String joiningm1 = joining1;
                                final String startgame = role;
                                // Toss branch: runs once (tosssing), needs both players joined and
                                // startGame "false" or empty. Example: startGame "false" with
                                // player2Join present gives joining "true" and joining1 "true", so
                                // the toss starts.
                                if (tosssing == 0 && joiningm != null && joiningm1 != null && startgame != null && joiningm.equals("true") && joiningm1.equals("true") && (startgame.equals("false") || startgame.equals(""))) {
                                    // Exit is hidden once the toss begins, so this player cannot
                                    // leave from this dialog afterwards.
                                    button1.setVisibility(View.GONE);
                                    tosssing++;
                                    testtoss.setText("Let's Toss!");
                                    waitingtextlayout.setVisibility(View.GONE);
                                    String tossswon = Toss;
                                    // Three-second animation with a tick about every 200 ms; odd
                                    // and even tickCount values move the green and orange
                                    // highlights between the two players.
                                    CountDownTimer count = new CountDownTimer(3000, 200) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            tickCount++;
                                            if (tickCount % 2 == 0) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            tickCount = 0;
                                            // Toss "1" means player 1, the sender here, won; any
                                            // other digit gives the win to player 2.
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

                                            // Only when player 1 won does this side get the start
                                            // button; otherwise the waiting text returns.
                                            if (Toss.equals("1")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else {
                                                waitingtextlayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    };
                                    count.start();
                                    // Pressing start writes startGame "true" to the room, which
                                    // fires this listener again and leads to the launch branch
                                    // below.
                                    dostart.setOnClickListener(v1 -> {
                                        platerRef.child("startGame").setValue("true");
                                    });
                                } else if (startgame != null && startgame.equals("true") && starting == 0) {
                                    // Launch branch, reached on startGame "true" while starting is
                                    // still 0: it marks checkChanges, opens AstachammaOnline as
                                    // host for the match with whichroom "2", and finishes the
                                    // current screen; context must be an Activity or the cast
                                    // throws ClassCastException.
                                    starting++;
                                    database.getReference("scheduleRoom/" + AstachammaStartMatch.matchID + "/checkChanges").setValue("1");

                                    Intent intent = new Intent(context, AstachammaOnline.class);
                                    intent.putExtra("type", "host");
                                    intent.putExtra("matchID", AstachammaStartMatch.matchID);
                                    intent.putExtra("whichroom", "2");
                                    context.startActivity(intent);
                                    anotherdialog.dismiss();
                                    ((Activity) context).finish();
                                } else if (joiningm.equals("false")) {
                                    joiningm1.equals("false");
                                }
                            }, 2000);

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Same waiting and toss flow as the startGame listener, but driven by any change under
     * platerRef: each event re-reads player1Join and player2Join once, then opens a waiting dialog
     * using the startGame child of the outer snapshot. It relies on platerRef pointing at a room
     * node and on platerRef2 being set for its exit button.
     */
    private void isjoined() {
        platerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                platerRef.child("player1Join").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String joined = snapshot.getValue(String.class);
                        // Both flags are reset first, so a missing child leaves that player
                        // counted as not joined.
                        joining = "false";
                        joining1 = "false";
                        if (joined != null) {
                            joining = "true";
                        }
                        platerRef.child("player2Join").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot1) {
                                String joined = snapshot1.getValue(String.class);
                                if (joined != null) {
                                    joining1 = "true";
                                }
                                // Each change under the room builds and shows a new dialog here.
                                Dialog anotherdialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                anotherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                anotherdialog.setCancelable(false);
                                anotherdialog.setContentView(R.layout.waitingdialog);
                                LinearLayout waitingtextlayout = (LinearLayout) anotherdialog.findViewById(R.id.waitijng);

                                LinearLayout per1 = (LinearLayout) anotherdialog.findViewById(R.id.per1);
                                LinearLayout per2 = (LinearLayout) anotherdialog.findViewById(R.id.per2);

                                TextView testtoss = (TextView) anotherdialog.findViewById(R.id.testtoss);
                                RelativeLayout layout3 = (RelativeLayout) anotherdialog.findViewById(R.id.rep);
                                ImageView view1 = (ImageView) anotherdialog.findViewById(R.id.p1image);
                                TextView team1 = (TextView) anotherdialog.findViewById(R.id.tv_team1);
                                team1.setText(AstachammaStartMatch.p1name);
                                TextView team2 = (TextView) anotherdialog.findViewById(R.id.tv_team2);
                                team2.setText(AstachammaStartMatch.p2name);
                                TextView anotherwait = (TextView) anotherdialog.findViewById(R.id.testt);
                                Button dostart = (Button) anotherdialog.findViewById(R.id.btnToss);
                                Button button1 = (Button) anotherdialog.findViewById(R.id.cancee);
                                button1.setOnClickListener(view -> {
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                                    builder.setMessage("Are you sure you want to exit");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                                        platerRef2.child(String.valueOf(AstachammaStartMatch.matchID)).removeValue();
                                        anotherdialog.cancel();
                                    });
                                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                    });

                                    android.app.AlertDialog alert11 = builder.create();
                                    alert11.show();
                                    alert11.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.red));
                                    alert11.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));

                                });

                                if (PrefController.loadPreferences("Profilepic", "Player", context) != null && !PrefController.loadPreferences("Profilepic", "Player", context).equals("")) {
                                    Glide.with(context).load(PrefController.loadPreferences("Profilepic", "Player", context)).apply(myOptions).into(view1);
                                }

                                ImageView view3 = (ImageView) anotherdialog.findViewById(R.id.p2image);


                                if (seendpic != null && !seendpic.equals("")) {
                                    Glide.with(context).load(seendpic).apply(myOptions).into(view3);
                                }

                                anotherdialog.show();

                                final String joiningm = joining;
                                final String joiningm1 = joining1;
                                // startGame comes from the outer snapshot, taken before the two
                                // join reads.
                                final String startgame = dataSnapshot.child("startGame").getValue(String.class);

                                // Same toss conditions as in addRoomsEventlistener; tosssing and
                                // starting are shared with it, so whichever flow passes a branch
                                // first uses up its one run.
                                if (tosssing == 0 && joiningm != null && joiningm1 != null && startgame != null && joiningm.equals("true") && joiningm1.equals("true") && (startgame.equals("false") || startgame.equals(""))) {
                                    button1.setVisibility(View.GONE);
                                    tosssing++;
                                    testtoss.setText("Let's Toss!");
                                    waitingtextlayout.setVisibility(View.GONE);
                                    String tossswon = Toss;
                                    // Same alternating highlight and outcome rules as the other
                                    // toss animation.
                                    CountDownTimer count = new CountDownTimer(3000, 200) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            tickCount++;
                                            if (tickCount % 2 == 0) {
                                                per1.setBackgroundResource(R.drawable.pergreen);
                                                per2.setBackgroundResource(R.drawable.pwerwhite);
                                            } else {
                                                per2.setBackgroundResource(R.drawable.perorange);
                                                per1.setBackgroundResource(R.drawable.pwerwhite);
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            tickCount = 0;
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

                                            if (Toss.equals("1")) {
                                                dostart.setVisibility(View.VISIBLE);
                                            } else {
                                                waitingtextlayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    };
                                    count.start();
                                    dostart.setOnClickListener(v1 -> {
                                        platerRef.child("startGame").setValue("true");
                                    });
                                } else if (startgame != null && startgame.equals("true") && starting == 0) {
                                    // starting is incremented and checkChanges written, as in the
                                    // launch branch of addRoomsEventlistener.
                                    starting++;
                                    database.getReference("scheduleRoom/" + AstachammaStartMatch.matchID + "/checkChanges").setValue("1");

                                    Intent intent = new Intent(context, AstachammaOnline.class);
                                    intent.putExtra("type", "host");
                                    intent.putExtra("matchID", AstachammaStartMatch.matchID);
                                    intent.putExtra("whichroom", "2");
                                } else if (joiningm.equals("false")) {
                                    joiningm1.equals("false");
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                            }
                        });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list directly.
        return list.size();
    }

    /**
     * Local device time formatted as yyyy-MM-dd HH:mm:ss in the default locale; a new formatter is
     * created on each call.
     */
    private String getDate() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(currentTime);

        return formattedDate;
    }

    /**
     * Holds a row's name, image and status views, looked up once per inflated row so binding
     * avoids repeated findViewById calls.
     */
    public class CviewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img;
        Button next, but;

        public CviewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            // The status circle is a Button whose background onBindViewHolder swaps by status.
            but = itemView.findViewById(R.id.statuss);
            next = itemView.findViewById(R.id.arrow);

        }
    }
}
