/*
 * Runs the board screen of an online two-player match: twenty-five cell containers, each paired
 * with an overlay layout, host eight piece buttons split between black and red, while per-side
 * counters track goals, moves, rolls and strikes. The two placement helpers move a piece button
 * into a cell, either at that piece's edge slot or in the centre, and re-attach the cell's overlay
 * after it. isjoined watches two rematch flags in Firebase Realtime Database and reloads the
 * activity once both read "true". getData posts the finished match statistics with Volley and, on
 * a "true" response, writes to deleteplayer1, fills the result panel and wires the rating and
 * feedback dialog.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Activity for one online match; all board views and counters are instance fields shared by the
 * helpers below, while the opponent's rematch state arrives through database listeners.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Board cells; each BN is matched to layoutN by reference comparison in the placement helpers,
     * so the pairing depends on the number only.
     */
    RelativeLayout B1,B2,B3,B4,B5,B6,B7,B8,B9,
            B10,B11,B12
            ,B13,B14,B15,B16,B17,B18,B19,B20,B21,
            B22,B23,B24,B25;
    ArrayList<OnlineAstabean> layout=new ArrayList<>();
    /**
     * Overlays for the cells; whenever a piece is placed, the cell's overlay is removed and added
     * back last so it stays drawn above the piece.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,
            layout14,layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;

    /**
     * Index 1 to 4 picks the edge slot in blackorredtohome1: 1 top, 2 right, 3 left, 4 bottom,
     * with the same slot for both colours.
     */
    Button black1,black2,black3,black4,Red1,Red2,Red3,Red4;
    /**
     * Offset from the cell edge used for every edge slot of either colour; LayoutParams margins
     * are in pixels.
     */
    int blak1margin;
    TextView text,text1;
    /**
     * Guard for the rematch reload: isjoined reloads only while this is 0 and increments it first,
     * so it starts at 1 and a second listener callback cannot reload again.
     */
    int rematching=1;
    TextView strk, strik1, goal1show, goal2show, moves1, moves2, strt, end, durf, textp, textpq;
    /**
     * player1rematch is shown on the guest side and player2rematch on the host side when the
     * opposite player has set their flag to "true" and this side's flag is still "false".
     */
    TextView player1rematch, player2rematch;
    LinearLayout finallay;
    ImageView imgtrop, imgtrop1,im1,im2;
    Button dialogBtn_okay;
    String uuid="";
    TextView roll,roll1;
    String senddataurl="";
    String profileimg1,profileimg2;
    /**
     * Glide options for both profile pictures: fit inside the ImageView, show the placeholder
     * drawable when loading fails, and resize to the given width and height.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450,401);



    Context context;


    String riderID;
    /**
     * p1Rematch and p2Rematch hold each player's rematch flag as the String "true" or "false";
     * deleteplayer1 is set to "true" only after the server accepts the result.
     */
    DatabaseReference deleteplayer1,p1Rematch,p2Rematch;
    RequestQueue requestQueue;
    TextView mRatingScale;
    EditText mFeedback;
    RatingBar mRatingBar;
    /**
     * Star count picked in the feedback dialog; 0 means none, and submit refuses to send while it
     * stays 0.
     */
    int rate = 0;
    String deviceinfo;
    /**
     * Per-side tallies; getData reports the black values as p1 and the red values as p2, both to
     * the server and in the result panel.
     */
    int redstrike=0;
    int blackstrike=0;
    int blackgoals=0;
    int redgoals=0;
    int blackrolcount=0;
    int blacktotalcount=0;
    int redrolcount=0;
    int redtotalcount=0;
    /**
     * Compared with "host" and "guest" in isjoined to decide which side sees the other player's
     * rematch prompt.
     */
    String type;

    /**
     * Static, so the values outlive this activity instance; both are reset to "" when the result
     * panel's okay button is pressed.
     */
    public static String starttime="";
    public static String endtime="";


    /**
     * Moves a piece button into the given cell at its edge slot. The button must already have a
     * parent, because it is detached first; otherwise getParent() gives null and the cast call
     * fails.
     */
    public void blackorredtohome1(Button button, RelativeLayout relativeLayout) {
        // Stays null when relativeLayout is not one of B1 to B25; in that case only the button
        // moves and no overlay is touched.
        LinearLayout linearLayout=null;
        if (relativeLayout==B1){
            linearLayout=layout1;
        }else if (relativeLayout==B2){
            linearLayout=layout2;
        }else if (relativeLayout==B3){
            linearLayout=layout3;
        }else if (relativeLayout==B4){
            linearLayout=layout4;
        }else if (relativeLayout==B5){
            linearLayout=layout5;
        }else if (relativeLayout==B6){
            linearLayout=layout6;
        }else if (relativeLayout==B7){
            linearLayout=layout7;
        }else if (relativeLayout==B8){
            linearLayout=layout8;
        }else if (relativeLayout==B9){
            linearLayout=layout9;
        }else if (relativeLayout==B10){
            linearLayout=layout10;
        }else if (relativeLayout==B11){
            linearLayout=layout11;
        }else if (relativeLayout==B12){
            linearLayout=layout12;
        }else if (relativeLayout==B13){
            linearLayout=layout13;
        }else if (relativeLayout==B14){
            linearLayout=layout14;
        }else if (relativeLayout==B15){
            linearLayout=layout15;
        }else if (relativeLayout==B16){
            linearLayout=layout16;
        }else if (relativeLayout==B17){
            linearLayout=layout17;
        }else if (relativeLayout==B18){
            linearLayout=layout18;
        }else if (relativeLayout==B19){
            linearLayout=layout19;
        }else if (relativeLayout==B20){
            linearLayout=layout20;
        }else if (relativeLayout==B21){
            linearLayout=layout21;
        }else if (relativeLayout==B22){
            linearLayout=layout22;
        }else if (relativeLayout==B23){
            linearLayout=layout23;
        }else if (relativeLayout==B24){
            linearLayout=layout24;
        }else if (relativeLayout==B25){
            linearLayout=layout25;
        }

        // Detaching the overlay from its current parent is needed because addView throws
        // IllegalStateException for a child that still has a parent.
        if (linearLayout!=null && linearLayout.getParent()!=null){
            ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
        }
        // Width and height are read before detaching so the piece keeps its size; every rule from
        // the old params is dropped by building new params.
        int width = button.getLayoutParams().width;
        int height = button.getLayoutParams().height;
        ((ViewGroup) button.getParent()).removeView(button);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // -1 equals RelativeLayout.TRUE, the value addRule expects for on/off rules such as
        // CENTER_HORIZONTAL.
        if (button==black1 || button==Red1){
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            if (button==black1){
                // Both colours use the same top offset, so black1 and Red1 land in the same spot
                // if placed in the same cell.
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }else if (button==   Red1){
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }

        }else if (button==black2 || button==Red2){
            // Slot 2 sits against the right edge, centred vertically, pushed inward by blak1margin
            // through the right margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
            if (button==black2){
                layoutParams.setMargins(0, 0,blak1margin, 0);
            }else if (button==Red2){
                layoutParams.setMargins(0, 0,blak1margin, 0);
            }

        }else if (button==black3|| button==Red3 ){
            // Slot 3 mirrors slot 2 on the left edge, with the offset set through the left margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
            if (button==black3){
                layoutParams.setMargins(blak1margin, 0,0, 0);
            }else if (button==Red3){
                layoutParams.setMargins(blak1margin, 0,0, 0);
            }

        }else if (button==black4 || button==Red4){
            // Slot 4 sits at the bottom, centred horizontally, lifted by blak1margin through the
            // bottom margin.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
            if (button==black4){
                layoutParams.setMargins(0, 0,0, blak1margin);
            }else if (button==Red4){
                layoutParams.setMargins(0, 0,0, blak1margin);
            }

        }

        button.setLayoutParams(layoutParams);
        // Order matters: RelativeLayout draws later children above earlier ones, so adding the
        // overlay after the button keeps it visible over the piece.
        relativeLayout.addView(button);
        if (linearLayout!=null) {
            relativeLayout.addView(linearLayout);
        }
    }

    /**
     * Same detach-and-reattach steps as blackorredtohome1, except the piece is centred in the cell
     * whatever its index or colour.
     */
    public void centerinparentmathod1(Button button,RelativeLayout relativeLayout) {
        LinearLayout linearLayout=null;
        if (relativeLayout==B1){
            linearLayout=layout1;
        }else if (relativeLayout==B2){
            linearLayout=layout2;
        }else if (relativeLayout==B3){
            linearLayout=layout3;
        }else if (relativeLayout==B4){
            linearLayout=layout4;
        }else if (relativeLayout==B5){
            linearLayout=layout5;
        }else if (relativeLayout==B6){
            linearLayout=layout6;
        }else if (relativeLayout==B7){
            linearLayout=layout7;
        }else if (relativeLayout==B8){
            linearLayout=layout8;
        }else if (relativeLayout==B9){
            linearLayout=layout9;
        }else if (relativeLayout==B10){
            linearLayout=layout10;
        }else if (relativeLayout==B11){
            linearLayout=layout11;
        }else if (relativeLayout==B12){
            linearLayout=layout12;
        }else if (relativeLayout==B13){
            linearLayout=layout13;
        }else if (relativeLayout==B14){
            linearLayout=layout14;
        }else if (relativeLayout==B15){
            linearLayout=layout15;
        }else if (relativeLayout==B16){
            linearLayout=layout16;
        }else if (relativeLayout==B17){
            linearLayout=layout17;
        }else if (relativeLayout==B18){
            linearLayout=layout18;
        }else if (relativeLayout==B19){
            linearLayout=layout19;
        }else if (relativeLayout==B20){
            linearLayout=layout20;
        }else if (relativeLayout==B21){
            linearLayout=layout21;
        }else if (relativeLayout==B22){
            linearLayout=layout22;
        }else if (relativeLayout==B23){
            linearLayout=layout23;
        }else if (relativeLayout==B24){
            linearLayout=layout24;
        }else if (relativeLayout==B25){
            linearLayout=layout25;
        }

        if (linearLayout!=null && linearLayout.getParent()!=null){
            ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
        }
        int width = button.getLayoutParams().width;
        int height = button.getLayoutParams().height;
        ((ViewGroup) button.getParent()).removeView(button);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // CENTER_IN_PARENT replaces the edge rules, so all eight pieces share the same centre
        // position here.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        button.setLayoutParams(layoutParams);
        relativeLayout.addView(button);
        if (linearLayout!=null) {
            relativeLayout.addView(linearLayout);
        }
    }
    /**
     * Installs persistent listeners on both rematch flags; each one, on seeing its own flag turn
     * "true", reads the other flag once to decide whether both players agreed.
     */
    private void isjoined() {
        p1Rematch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String fm;
                // Null or empty values are ignored, so clearing a flag never triggers a check.
                if (snapshot.getValue(String.class)!=null && !snapshot.getValue(String.class).isEmpty()) {
                    if (snapshot.getValue(String.class)!=null && snapshot.getValue(String.class).equals("true") ){
                        fm=snapshot.getValue(String.class);
                        // A single-value read is used so that each change of p1Rematch makes
                        // exactly one check of p2Rematch and leaves no listener behind.
                        p2Rematch.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                // Both flags are "true": reload the match. Example: host sets p1
                                // "true" while p2 is already "true", so with rematching 0 it
                                // becomes 1 and the reload runs once.
                                if (snapshot.getValue(String.class) != null && snapshot.getValue(String.class).equals("true") &&  rematching==0){
                                    rematching++;
                                    // Reusing getIntent() restarts the activity with the same
                                    // extras; finish comes first so the old instance does not stay
                                    // in the back stack.
                                    Intent intent=getIntent();
                                    finish();
                                    startActivity(intent);
                                } else if ((snapshot.getValue(String.class) != null) && type.equals("guest") && fm.equals("true") && snapshot.getValue(String.class).equals("false")){
                                    player1rematch.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Mirror of the p1Rematch listener with the roles swapped; whichever flag changes last is
        // the one that finds both "true".
        p2Rematch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String fm;
                if (snapshot.getValue(String.class)!=null && !snapshot.getValue(String.class).isEmpty()) {
                    if (snapshot.getValue(String.class)!=null && snapshot.getValue(String.class).equals("true") ){
                        fm=snapshot.getValue(String.class);
                        p1Rematch.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.getValue(String.class) != null && snapshot.getValue(String.class).equals("true") &&  rematching==0){
                                    rematching++;
                                    Intent intent=getIntent();
                                    finish();
                                    startActivity(intent);
                                } else if ((snapshot.getValue(String.class) != null) && type.equals("host") && fm.equals("true") && snapshot.getValue(String.class).equals("false")){
                                    player2rematch.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Sends the finished match to senddataurl as form fields and builds the result panel from the
     * reply; the score and count fields are read when the request body is built, not when getData
     * is called.
     */
    private void getData(String winteamid, String endtimed, String resul, String sendduration, String startedtime, String teamaroll, String teamarol2,String drawwss) {
        // Without a network connection nothing is sent and Utils.showDialog is shown instead.
        if (Utils.isNetConnected(this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,senddataurl , new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.e("ResponseastaK", "" + s);

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Any reply other than response "true" leaves the panel hidden; bad JSON
                        // or a missing key throws and is only logged by the catch below.
                        if (jsonObject.getString("response").equalsIgnoreCase("true")) {
                            // Written only after the server accepts the result, so the database is
                            // never marked for a match whose result was not saved.
                            deleteplayer1.setValue("true");
                            finallay.setVisibility(View.VISIBLE);
                            // Each picture is loaded only when its URL is non-empty; otherwise the
                            // ImageView keeps its current content.
                            if (profileimg1!=null && !profileimg1.equals("")){
                                Glide.with(getApplicationContext()).load(profileimg1).apply(myOptions) .into(im1);
                            }
                            if (profileimg2!=null &&  !profileimg2.equals("")){
                                Glide.with(getApplicationContext()).load(profileimg2).apply(myOptions) .into(im2);
                            }
                            // An empty winteamid shows no trophy; an ID matching neither team also
                            // shows none.
                            if (!winteamid.isEmpty()) {
                                if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                    imgtrop.setVisibility(View.VISIBLE);
                                } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                    imgtrop1.setVisibility(View.VISIBLE);
                                }
                            }
                            text.setText(AstachammaStartMatch.p1name);
                            text1.setText(AstachammaStartMatch.p2name);
                            goal1show.setText(String.valueOf(blackgoals));
                            goal2show.setText(String.valueOf(redgoals));
                            moves1.setText(String.valueOf(blacktotalcount));
                            moves2.setText(String.valueOf(redtotalcount));
                            roll.setText(String.valueOf(blackrolcount));
                            roll1.setText(String.valueOf(redrolcount));
                            strk.setText(String.valueOf(blackstrike));
                            strik1.setText(String.valueOf(redstrike));
                            textp.setText(resul);
                            // Left empty when parsing fails, so the start and end fields show
                            // blank text instead of a raw timestamp.
                            String st = "";
                            String en = "";
                            try {
                                SimpleDateFormat sdf;
                                // Reformats the server-style "yyyy-MM-dd HH:mm:ss" timestamp into
                                // "HH:mm:ss    dd MMMM yyyy", putting the time first and spelling
                                // out the month name in the default locale.
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date startD = sdf.parse(startedtime);
                                sdf = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                st = sdf.format(startD);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            strt.setText(st);
                            try {
                                SimpleDateFormat sdf;
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date endD = sdf.parse(endtimed);
                                sdf = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                en = sdf.format(endD);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            end.setText(en);
                            durf.setText(sendduration);
                            // Score line in black-red order; with 3 black goals and 1 red goal it
                            // reads "(3 - 1)".
                            textpq.setText("(" + blackgoals + " - " + redgoals + ")");
                            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Clears the shared static times before the feedback dialog
                                    // opens, so a later match starts from empty values.
                                    starttime="";
                                    endtime="";
                                    final Dialog dialogfeed = new Dialog(AstachammaOnline.this);
                                    dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    // Not cancelable, so the dialog closes only through cancel or,
                                    // where mSendFeedback handles it, submit.
                                    dialogfeed.setCancelable(false);
                                    dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialogfeed.setContentView(R.layout.astafeedback1);


                                    mRatingBar = (RatingBar)dialogfeed. findViewById(R.id.ratingBar);
                                    mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);

                                    mFeedback = (EditText)dialogfeed. findViewById(R.id.etFeedback);
                                    Button btnSubmit = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                    Button bt_cancel = (Button) dialogfeed.findViewById(R.id.cancell);
                                    bt_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Cancel closes the dialog and the activity, then may
                                            // ask for an app rating.
                                            dialogfeed.dismiss();
                                            finish();
                                            final Date date = Calendar.getInstance().getTime();
                                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            String strDate = dateFormat.format(date);
                                            // The rating prompt appears at most once per day: only
                                            // when the stored date differs from today and the
                                            // played-match count is above 2, after which today is
                                            // saved as todaydate.
                                            if (!NewHomeScreen.Todaydate.equals(strDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                RateApp(AstachammaOnline.this);
                                                PrefController.savePrefs("todaydate",strDate,context);
                                            }

                                        }
                                    });

                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                        }
                                    });
                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                            // The cast truncates, so a rating of 2.5 gives rate 2
                                            // and 0.5 gives 0, which submit treats as no rating.
                                            switch ((int) ratingBar.getRating()) {
                                                case 1:
                                                    rate = 1;
                                                    break;
                                                case 2:
                                                    rate = 2;
                                                    break;
                                                case 3:
                                                    rate = 3;
                                                    break;
                                                case 4:
                                                    rate = 4;
                                                    break;
                                                case 5:
                                                    rate = 5;
                                                    break;
                                                default:
                                                    rate=0;
                                            }

                                        }
                                    });

                                    btnSubmit.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            // Submission needs at least one full star; otherwise a
                                            // toast asks for a rating and nothing is sent.
                                            if (rate==0){
                                                Toast.makeText(AstachammaOnline.this, "Please click on star to give rating",Toast.LENGTH_LONG).show();

                                            }else {
                                                // An empty feedback box still submits, sending ""
                                                // together with the star count.
                                                if (mFeedback.getText().toString().isEmpty()) {
                                                    mSendFeedback("", String.valueOf(rate));

                                                } else {
                                                    mSendFeedback(mFeedback.getText().toString(), String.valueOf(rate));

                                                }

                                            }

                                        }
                                    });
                                    dialogfeed.show();




                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network or server errors only log and show a toast; the result panel stays
                    // hidden and deleteplayer1 is not written.
                    Log.e("err", "" + volleyError.getMessage());

                    Toast.makeText(AstachammaOnline.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    //Adding parameters

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("teamBRoles", teamarol2);
                    params.put("winTeamID", winteamid);
                    params.put("result", resul);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    // Black values are sent as p1 and red values as p2, the same mapping used for
                    // the panel text.
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));

                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));

                    params.put("duration", sendduration);
                    params.put("startDate", startedtime);
                    params.put("endDate", endtimed);

                    params.put("p1rolls", String.valueOf(blackrolcount));
                    params.put("p2rolls", String.valueOf(redrolcount));

                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));
                    params.put("drawStatus", drawwss);
                    params.put("deviceRiderID", riderID);
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    // Latitude and longitude are always sent as "0.0".
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));

                    Log.e("astaresParams",params.toString());
                    return params;
                }
            };
            // The request is queued on the activity's requestQueue; the response and error
            // callbacks above run once it finishes.
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }



}
