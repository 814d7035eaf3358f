/*
 * Holds the state of a board-game screen activity: view references for the 25 board cells and both
 * sides' pieces, lists of OnlineAstabean entries, and integer counters for strikes, goals and
 * rolls. Only fields are declared here. Several lists and the starttime and endtime strings are
 * static, so every instance of the activity shares them and they keep their contents within the
 * process after an activity is destroyed, unless code clears them.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.R;
import com.google.android.material.imageview.ShapeableImageView;
import java.util.ArrayList;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import java.util.Arrays;
import java.util.Random;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.List;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.MotionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.brisavan.chaukabara.Utils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.json.JSONException;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Implementing View.OnTouchListener means the activity must supply onTouch and can register itself
 * as the touch listener on its views.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    Context context;
    RequestQueue requestQueue;

    Button but, but1, pass;

    Button unselect, pass1,unselect1;

    Button black1;
    Button black2;
    Button black3;
    Button black4;
    Button Red1;
    Button Red2;
    Button Red3;
    Button Red4;
    /**
     * Starts as null, so any code that reads it must handle the case where nothing has been
     * assigned yet.
     */
    Button blackbutton = null;

    TextView  turn1, turn2, savee,savee1;
    TextView strk1,strk2;
    TextView showcountllayout, showcountllayout1, blackstriketext, redstriketext, goall1, goall2, mRatingScale;

    //All begoti layout
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10,
            layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19,
            layout20, layout21, layout22, layout23, layout24, layout25;

    RelativeLayout B1, B2, B3, B4, B5, B6, B7,
            B8, B9, B10,B11, B12, B13, B14, B15,
            B16, B17, B18, B19,B20, B21,
            B22, B23, B24, B25;

    RelativeLayout repp,sh,ll_view_clck;



    //RED BEGOTI
    RelativeLayout R1, R2, R3, R4, R5, R6, R7,
            R8, R9, R10,R11, R12, R13, R14, R15,
            R16, R17, R18, R19, R20, R21,R22,
            R23, R24, R25;

    Dialog dialogx;

    //matrix
    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<String> automovevalue = new ArrayList<>();

    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Being static, these lists are shared by all instances, so a change made through one activity
     * is seen by the others.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();
    public static ArrayList<OnlineAstabean> Blacklist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> temporaryBlacklist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> Redlist = new ArrayList<>();
    /**
     * These are static like the lists above, so a value set in one run of the screen remains
     * visible to the next.
     */
    public static String starttime = "";
    public static String endtime = "";
    String sendduration, uuid = "";
    Button redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4;
    Button blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;


    int  blak1margin;
    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg7, newimg8, newimg9, newimg10,
            newimg11, newimg12, newimg13, newimg14,newimg15,newimg16,newimg17,newimg18,newimg19,newimg20,newimg21,
            newimg22,newimg23,newimg24,newimg25;

    ChaukaBaraDatabase db;

    /**
     * Every Glide load given myOptions scales the image to fit, requests a 450 by 401 pixel size,
     * and shows R.drawable.placeholder if loading fails.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);

    String riderID;
    EditText mFeedback;
    RatingBar mRatingBar;

    String deviceinfo;

    String p1, p2, p3, p4, p5, p6, p7, p8;

    String themee = "";
    String checkrandomstrp1 = "";
    String checkrandomstrp2 = "";
    String playernow = "";
    String mute = "";
    MediaPlayer mpk = null;
    int autopawn = 0, autopawn1 = 0;
    int scg = 0, rate = 0;
    int rollbutoncheck = 1;
    int hjdj = 0;
    int Strikevalue = 0;
    /**
     * These two start at 1, while the strike, goal and roll counters below start at 0.
     */
    int blacidss = 1;
    int redidss = 1;
    int redstrike = 0;
    int blackstrike = 0;
    int blackgoals = 0;

    int checkstrikeforauto =0;

    int redgoals = 0;
    int updateblackstrikeafter =0;
    int updateredstrikeafter =0;

    /**
     * Starts empty, and it is an instance field, so each activity instance gets its own list.
     */
    ArrayList<RelativeLayout> allrelative = new ArrayList<RelativeLayout>();

    String loadd = "";

    int homestrikered=0;
    int homestrikeblack=0;

    int blackrolcount = 0;
    int blacktotalcount = 0;
    int redrolcount = 0;
    int redtotalcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since all view fields stay null until the
        // layout is inflated.
        setContentView(R.layout.astaonline_game_play);

        context=this;

        // Keeps the display awake while players wait between turns without touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the status bar so the board gets the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The database helper has to exist before the toss is confirmed or any roll is made,
        // because both write through it.
        db=new ChaukaBaraDatabase(this);

        // Joins brand, model and SDK level into one string, for instance "Brand: A - Model: B -
        // Version: 30".
        deviceinfo="Brand: "+ Build.BRAND+" - Model: "+ Build.MODEL+" - Version: "+Build.VERSION.SDK_INT;

       uuid = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Reads riderID with a default, so the field is never empty after this line even on a
        // first run.
        riderID=PrefController.loadPreferences("riderID","examplevendor",ChaukaBaraDigital.this);
        // Overwrites the static NewHomeScreen.Todaydate with the stored date, or with an empty
        // string when none is saved, so any screen that reads it afterwards sees this value.
        NewHomeScreen.Todaydate=PrefController.loadPreferences("todaydate","",ChaukaBaraDigital.this);

        requestQueue = Volley.newRequestQueue(getApplicationContext());

        Intent intent=getIntent();
        // An empty string when the preference was never set.
        mute= PrefController.loadPreferences("mute","",context);

        repp=findViewById(R.id.rep);



        // The "load" extra chooses the start path: "0" runs the toss for a new match, and any
        // other value resumes from AstachammaStartMatch's fields. The extra must be present,
        // because calling equals on a null value further down would throw.
        loadd=intent.getStringExtra("load");

        redstriketext=findViewById(R.id.redst);

        ll_view_clck=findViewById(R.id.mk);
        strk1=findViewById(R.id.strk1);
        strk2=findViewById(R.id.strk2);
        goall1=findViewById(R.id.goal11);
        goall2=findViewById(R.id.goal22);
        turn1=findViewById(R.id.turntext);
        turn2=findViewById(R.id.turntext1);
        blackstriketext=findViewById(R.id.blkst);
        TextView player1name=findViewById(R.id.player1name);
        // Player names come from AstachammaStartMatch's static fields; the toss dialog reuses the
        // same names on its two buttons.
        player1name.setText(AstachammaStartMatch.p1name);

        TextView player2name=findViewById(R.id.player2name);
        player2name.setText(AstachammaStartMatch.p2name);

        // Each grid id is looked up once into a B field, and the same object is then copied into
        // the R field for that square. RL_00 is black's 11th cell and red's 3rd.
        B11 = findViewById(R.id.RL_00);
        // The theme is read here, before the default pawn colours and the tile images that depend
        // on it.
        themee= PrefController.loadPreferences("theme","",context);

        R3=B11;

        B10 = findViewById(R.id.RL_01);
        R2=B10;

        B9 = findViewById(R.id.RL_02);
        R1=B9;

        B8 = findViewById(R.id.RL_03);
        R16=B8;

        B7 = findViewById(R.id.RL_04);
        R15=B7;

        B12 = findViewById(R.id.RL_10);
        R4=B12;

        B19 = findViewById(R.id.RL_11);
        R23=B19;

        B20 = findViewById(R.id.RL_12);
        R24=B20;

        B21 = findViewById(R.id.RL_13);
        R17=B21;

        B6 = findViewById(R.id.RL_14);
        R14=B6;

        B13 = findViewById(R.id.RL_20);
        R5=B13;

        B18 = findViewById(R.id.RL_21);
        R22=B18;

        // RL_22 is the final cell on both paths and the only square that both sides number 25.
        B25 = findViewById(R.id.RL_22);
        R25=B25;

        B22 = findViewById(R.id.RL_23);
        R18=B22;

        B5 = findViewById(R.id.RL_24);
        R13=B5;

        B14 = findViewById(R.id.RL_30);
        R6=B14;

        B17 = findViewById(R.id.RL_31);
        R21=B17;

        B24 = findViewById(R.id.RL_32);
        R20=B24;

        B23 = findViewById(R.id.RL_33);
        R19=B23;

        B4 = findViewById(R.id.RL_34);
        R12=B4;

        B15 = findViewById(R.id.RL_40);
        R7=B15;

        B16 = findViewById(R.id.RL_41);
        R8=B16;

        // Black's first cell, RL_42, is red's ninth, and red's first cell, RL_02, is black's
        // ninth, so the two starting squares sit half the outer ring apart.
        B1 = findViewById(R.id.RL_42);
        R9=B1;

        B2 = findViewById(R.id.RL_43);
        R10=B2;

        B3 = findViewById(R.id.RL_44);

        // Every cell starts disabled. onCreate itself never enables any of them again, so touches
        // reach the cells only through the child layouts added below.
        B1.setEnabled(false);
        B2.setEnabled(false);
        B3.setEnabled(false);
        B4.setEnabled(false);
        B5.setEnabled(false);
        B6.setEnabled(false);
        B7.setEnabled(false);
        B8.setEnabled(false);
        B9.setEnabled(false);
        B10.setEnabled(false);
        B11.setEnabled(false);
        B12.setEnabled(false);
        B13.setEnabled(false);
        B14.setEnabled(false);
        B15.setEnabled(false);
        B16.setEnabled(false);
        B17.setEnabled(false);
        B18.setEnabled(false);
        B19.setEnabled(false);
        B20.setEnabled(false);
        B21.setEnabled(false);
        B22.setEnabled(false);
        B23.setEnabled(false);
        B24.setEnabled(false);
        B25.setEnabled(false);


        // B3 receives its red alias here, after the disabling block; nothing between the lookup
        // and this line reads R11.
        R11=B3;


        // Cells are added in black-path order, so position i holds B(i+1): index 0 is RL_42 and
        // index 24 is RL_22.
        allrelative.add(B1);
        allrelative.add(B2);
        allrelative.add(B3);
        allrelative.add(B4);
        allrelative.add(B5);
        allrelative.add(B6);
        allrelative.add(B7);
        allrelative.add(B8);
        allrelative.add(B9);
        allrelative.add(B10);
        allrelative.add(B11);
        allrelative.add(B12);
        allrelative.add(B13);
        allrelative.add(B14);
        allrelative.add(B15);
        allrelative.add(B16);
        allrelative.add(B17);
        allrelative.add(B18);
        allrelative.add(B19);
        allrelative.add(B20);
        allrelative.add(B21);
        allrelative.add(B22);
        allrelative.add(B23);
        allrelative.add(B24);
        allrelative.add(B25);



        // The player's colour keys have no suffix (for example "yellow"), while the opponent's
        // keys end in "1" (for example "blue1"). The chains below match only these exact strings.
        String getpwn= PrefController.loadPreferences("pawn","",context);

        String getpwnopp= PrefController.loadPreferences("opppawn","",context);


        // An unset player colour becomes "yellow" under either theme, because both branches assign
        // the same value.
        if(getpwn.isEmpty()){
            if(themee.equals("1")||themee.isEmpty()){
                getpwn="yellow";
            }else {
                getpwn="yellow";
            }
        }
        // An unset opponent colour depends on the theme: "blue1" for theme "1" or no theme, and
        // "red1" otherwise.
        if(getpwnopp.isEmpty()){
            if(themee.equals("1")||themee.isEmpty()){
                getpwnopp="blue1";
            }else {
                getpwnopp="red1";
            }
        }

        blackgoalcir1=findViewById(R.id.blackgoal1);
        blackgoalcir2=findViewById(R.id.blackgoal2);
        blackgoalcir3=findViewById(R.id.blackgoal3);
        blackgoalcir4=findViewById(R.id.blackgoal4);

        // A value that matches none of these ten names leaves the circles with their layout
        // background. The key "voilet", spelled that way, is what selects the pawnviolet drawable.
        if(getpwn.equals("blue")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnblue);
        }else if(getpwn.equals("white")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
        }else if(getpwn.equals("red")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnred);
        }else if(getpwn.equals("yellow")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
        }else if(getpwn.equals("orange")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnorange);
        }else if(getpwn.equals("black")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnblack);
        }else if(getpwn.equals("voilet")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
        }else if(getpwn.equals("green")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir2.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir3.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir4.setBackgroundResource(R.drawable.pawngreen);
        }else if(getpwn.equals("pink")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnpink);
        }else if(getpwn.equals("brown")){
            blackgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
        }

        redgoalcir1=findViewById(R.id.redgoal1);
        redgoalcir2=findViewById(R.id.redgoal2);
        redgoalcir3=findViewById(R.id.redgoal3);
        redgoalcir4=findViewById(R.id.redgoal4);

        // Same ten colours as above, but every key carries the "1" suffix; for example "red1"
        // gives pawnred.
        if(getpwnopp.equals("blue1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir2.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir3.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir4.setBackgroundResource(R.drawable.pawnblue);
        }else if(getpwnopp.equals("white1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir4.setBackgroundResource(R.drawable.pawnwhite);
        }else if(getpwnopp.equals("red1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnred);
            redgoalcir2.setBackgroundResource(R.drawable.pawnred);
            redgoalcir3.setBackgroundResource(R.drawable.pawnred);
            redgoalcir4.setBackgroundResource(R.drawable.pawnred);
        }else if(getpwnopp.equals("yellow1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir4.setBackgroundResource(R.drawable.pawnyellow);
        }else if(getpwnopp.equals("orange1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir2.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir3.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir4.setBackgroundResource(R.drawable.pawnorange);
        }else if(getpwnopp.equals("black1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir2.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir3.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir4.setBackgroundResource(R.drawable.pawnblack);
        }else if(getpwnopp.equals("voilet1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir4.setBackgroundResource(R.drawable.pawnviolet);
        }else if(getpwnopp.equals("green1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir2.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir3.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir4.setBackgroundResource(R.drawable.pawngreen);
        }else if(getpwnopp.equals("pink1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir2.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir3.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir4.setBackgroundResource(R.drawable.pawnpink);
        }else if(getpwnopp.equals("brown1")){
            redgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir4.setBackgroundResource(R.drawable.pawnbrown);
        }


        but=findViewById(R.id.but);
        but1=findViewById(R.id.but1);
        savee=findViewById(R.id.savee);
        // Each tap opens a fresh save dialog. saveData's second argument is 1 from btn3 and 0 from
        // btn1, and its third argument is 0 for this button and 1 for savee1, so four argument
        // pairs are possible.
        savee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogx = new Dialog(ChaukaBaraDigital.this);

                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancellable, so neither the back key nor a touch outside closes it; btn2 is
                // the way to dismiss it here.
                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogx.setContentView(R.layout.save);

                // The name typed here is the first argument of saveData; it is read again each
                // time a button is pressed, not when the dialog opens.
                final EditText edit = (EditText) dialogx.findViewById(R.id.edit);
                Button btncancel = (Button) dialogx.findViewById(R.id.btn2);
                Button btncan = (Button) dialogx.findViewById(R.id.btn3);
                btncan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty name only marks the field with an empty error text and saves
                        // nothing.
                        if (edit.getText().toString().isEmpty()) {
                            edit.setError("");
                        } else {
                            // Both branches pass the same arguments, so a save happens only when
                            // rollbutoncheck is 1 or 2; with any other value the tap does nothing.
                            if (rollbutoncheck == 1) {

                                saveData(edit.getText().toString(), 1, 0);

                            } else if (rollbutoncheck == 2) {

                                saveData(edit.getText().toString(), 1, 0);

                            }
                        }

                    }
                });
                Button btnsave = (Button) dialogx.findViewById(R.id.btn1);
                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if (edit.getText().toString().isEmpty()) {
                                edit.setError("");
                            } else {
                                if (rollbutoncheck == 1) {
                                    saveData(edit.getText().toString(), 0, 0);

                                } else if (rollbutoncheck == 2) {
                                    saveData(edit.getText().toString(), 0, 0);

                                }
                            }
                    }
                });
                // Closes the dialog without saving, leaving dialogx pointing at the closed dialog
                // until the next tap on a save button.
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogx.dismiss();
                    }
                });
                dialogx.show();

            }
        });

        savee1=findViewById(R.id.savee1);
        // Same dialog flow as savee, but it uses the save1 layout and passes 1 as saveData's third
        // argument.
        savee1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogx = new Dialog(ChaukaBaraDigital.this);

                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The save1 layout must contain the same ids as save (edit, btn1, btn2, btn3),
                // because the lookups below assume all four exist.
                dialogx.setContentView(R.layout.save1);

                final EditText edit = (EditText) dialogx.findViewById(R.id.edit);


                Button btncancel = (Button) dialogx.findViewById(R.id.btn2);
                Button btncan = (Button) dialogx.findViewById(R.id.btn3);
                btncan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edit.getText().toString().isEmpty()) {
                            edit.setError("");
                        } else {
                            if (rollbutoncheck == 1) {
                                saveData(edit.getText().toString(), 1, 1);

                            } else if (rollbutoncheck == 2) {
                                saveData(edit.getText().toString(), 1, 1);

                            }
                        }

                    }
                });
                Button btnsave = (Button) dialogx.findViewById(R.id.btn1);
                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if (edit.getText().toString().isEmpty()) {
                                edit.setError("");
                            } else {
                                if (rollbutoncheck == 1) {
                                    saveData(edit.getText().toString(), 0, 1);

                                } else if (rollbutoncheck == 2) {
                                    saveData(edit.getText().toString(), 0, 1);

                                }
                            }
                    }
                });
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogx.dismiss();
                    }
                });
                dialogx.show();

            }
        });

        // Red's roll button starts disabled; the toss result or the resumed turn then decides
        // which button is enabled.
        but1.setEnabled(false);

        black1=findViewById(R.id.blackimg1);
        // Read before any pawn is moved, so blak1margin keeps the top margin black1 has in the
        // layout file.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) black1.getLayoutParams();
        blak1margin = params.topMargin;
        black2=findViewById(R.id.blackimg2);
        black3=findViewById(R.id.blackimg3);
        black4=findViewById(R.id.blackimg4);
        black1.setEnabled(false);
        black2.setEnabled(false);
        black3.setEnabled(false);
        black4.setEnabled(false);
        // Every pawn tag starts as Integer 1. The roll handlers copy these tags into p1 to p8, and
        // a resumed match overwrites them with the saved positions.
        black2.setTag(1);
        black1.setTag(1);
        black3.setTag(1);
        black4.setTag(1);

        // Uses the same colour key and the same ten names as black's goal circles, so a side's
        // pawns and its goal circles always match.
        if(getpwn.equals("blue")){
            black1.setBackgroundResource(R.drawable.pawnblue);
            black2.setBackgroundResource(R.drawable.pawnblue);
            black3.setBackgroundResource(R.drawable.pawnblue);
            black4.setBackgroundResource(R.drawable.pawnblue);
        }else if(getpwn.equals("white")){
            black1.setBackgroundResource(R.drawable.pawnwhite);
            black2.setBackgroundResource(R.drawable.pawnwhite);
            black3.setBackgroundResource(R.drawable.pawnwhite);
            black4.setBackgroundResource(R.drawable.pawnwhite);
        }else if(getpwn.equals("red")){
            black1.setBackgroundResource(R.drawable.pawnred);
            black2.setBackgroundResource(R.drawable.pawnred);
            black3.setBackgroundResource(R.drawable.pawnred);
            black4.setBackgroundResource(R.drawable.pawnred);
        }else if(getpwn.equals("yellow")){
            black1.setBackgroundResource(R.drawable.pawnyellow);
            black2.setBackgroundResource(R.drawable.pawnyellow);
            black3.setBackgroundResource(R.drawable.pawnyellow);
            black4.setBackgroundResource(R.drawable.pawnyellow);
        }else if(getpwn.equals("orange")){
            black1.setBackgroundResource(R.drawable.pawnorange);
            black2.setBackgroundResource(R.drawable.pawnorange);
            black3.setBackgroundResource(R.drawable.pawnorange);
            black4.setBackgroundResource(R.drawable.pawnorange);
        }else if(getpwn.equals("black")){
            black1.setBackgroundResource(R.drawable.pawnblack);
            black2.setBackgroundResource(R.drawable.pawnblack);
            black3.setBackgroundResource(R.drawable.pawnblack);
            black4.setBackgroundResource(R.drawable.pawnblack);
        }else if(getpwn.equals("voilet")){
            black1.setBackgroundResource(R.drawable.pawnviolet);
            black2.setBackgroundResource(R.drawable.pawnviolet);
            black3.setBackgroundResource(R.drawable.pawnviolet);
            black4.setBackgroundResource(R.drawable.pawnviolet);
        }else if(getpwn.equals("green")){
            black1.setBackgroundResource(R.drawable.pawngreen);
            black2.setBackgroundResource(R.drawable.pawngreen);
            black3.setBackgroundResource(R.drawable.pawngreen);
            black4.setBackgroundResource(R.drawable.pawngreen);
        }else if(getpwn.equals("pink")){
            black1.setBackgroundResource(R.drawable.pawnpink);
            black2.setBackgroundResource(R.drawable.pawnpink);
            black3.setBackgroundResource(R.drawable.pawnpink);
            black4.setBackgroundResource(R.drawable.pawnpink);
        }else if(getpwn.equals("brown")){
            black1.setBackgroundResource(R.drawable.pawnbrown);
            black2.setBackgroundResource(R.drawable.pawnbrown);
            black3.setBackgroundResource(R.drawable.pawnbrown);
            black4.setBackgroundResource(R.drawable.pawnbrown);
        }
        Red1=findViewById(R.id.redimg1);
        Red2=findViewById(R.id.redimg2);
        Red3=findViewById(R.id.redimg3);
        Red4=findViewById(R.id.redimg4);

        // Red's pawns start with the same tag of 1 and disabled, exactly like black's.
        Red2.setTag(1);
        Red1.setTag(1);
        Red3.setTag(1);
        Red4.setTag(1);
        Red1.setEnabled(false);
        Red2.setEnabled(false);
        Red3.setEnabled(false);
        Red4.setEnabled(false);
        // Same opponent key as red's goal circles, so red's pawns match them.
        if(getpwnopp.equals("blue1")){
            Red1.setBackgroundResource(R.drawable.pawnblue);
            Red2.setBackgroundResource(R.drawable.pawnblue);
            Red3.setBackgroundResource(R.drawable.pawnblue);
            Red4.setBackgroundResource(R.drawable.pawnblue);
        }else if(getpwnopp.equals("white1")){
            Red1.setBackgroundResource(R.drawable.pawnwhite);
            Red2.setBackgroundResource(R.drawable.pawnwhite);
            Red3.setBackgroundResource(R.drawable.pawnwhite);
            Red4.setBackgroundResource(R.drawable.pawnwhite);
        }else if(getpwnopp.equals("red1")){
            Red1.setBackgroundResource(R.drawable.pawnred);
            Red2.setBackgroundResource(R.drawable.pawnred);
            Red3.setBackgroundResource(R.drawable.pawnred);
            Red4.setBackgroundResource(R.drawable.pawnred);
        }else if(getpwnopp.equals("yellow1")){
            Red1.setBackgroundResource(R.drawable.pawnyellow);
            Red2.setBackgroundResource(R.drawable.pawnyellow);
            Red3.setBackgroundResource(R.drawable.pawnyellow);
            Red4.setBackgroundResource(R.drawable.pawnyellow);
        }else if(getpwnopp.equals("orange1")){
            Red1.setBackgroundResource(R.drawable.pawnorange);
            Red2.setBackgroundResource(R.drawable.pawnorange);
            Red3.setBackgroundResource(R.drawable.pawnorange);
            Red4.setBackgroundResource(R.drawable.pawnorange);
        }else if(getpwnopp.equals("black1")){
            Red1.setBackgroundResource(R.drawable.pawnblack);
            Red2.setBackgroundResource(R.drawable.pawnblack);
            Red3.setBackgroundResource(R.drawable.pawnblack);
            Red4.setBackgroundResource(R.drawable.pawnblack);
        }else if(getpwnopp.equals("voilet1")){
            Red1.setBackgroundResource(R.drawable.pawnviolet);
            Red2.setBackgroundResource(R.drawable.pawnviolet);
            Red3.setBackgroundResource(R.drawable.pawnviolet);
            Red4.setBackgroundResource(R.drawable.pawnviolet);
        }else if(getpwnopp.equals("green1")){
            Red1.setBackgroundResource(R.drawable.pawngreen);
            Red2.setBackgroundResource(R.drawable.pawngreen);
            Red3.setBackgroundResource(R.drawable.pawngreen);
            Red4.setBackgroundResource(R.drawable.pawngreen);
        }else if(getpwnopp.equals("pink1")){
            Red1.setBackgroundResource(R.drawable.pawnpink);
            Red2.setBackgroundResource(R.drawable.pawnpink);
            Red3.setBackgroundResource(R.drawable.pawnpink);
            Red4.setBackgroundResource(R.drawable.pawnpink);
        }else if(getpwnopp.equals("brown1")){
            Red1.setBackgroundResource(R.drawable.pawnbrown);
            Red2.setBackgroundResource(R.drawable.pawnbrown);
            Red3.setBackgroundResource(R.drawable.pawnbrown);
            Red4.setBackgroundResource(R.drawable.pawnbrown);
        }

        showcountllayout=findViewById(R.id.hoorn);
        showcountllayout1=findViewById(R.id.hoorn2);

        // The 25 tile images are looked up here and given pictures by the theme branch below.
        newimg1=findViewById(R.id.box1);
        newimg2=findViewById(R.id.box2);
        newimg3=findViewById(R.id.box3);
        newimg4=findViewById(R.id.box4);
        newimg5=findViewById(R.id.box5);
        newimg6=findViewById(R.id.box6);
        newimg7=findViewById(R.id.box7);
        newimg8=findViewById(R.id.box8);
        newimg9=findViewById(R.id.box9);
        newimg10=findViewById(R.id.box10);
        newimg11=findViewById(R.id.box11);
        newimg12=findViewById(R.id.box12);
        newimg13=findViewById(R.id.box13);
        newimg14=findViewById(R.id.box14);
        newimg15=findViewById(R.id.box15);
        newimg16=findViewById(R.id.box16);
        newimg17=findViewById(R.id.box17);
        newimg18=findViewById(R.id.box18);
        newimg19=findViewById(R.id.box19);
        newimg20=findViewById(R.id.box20);
        newimg21=findViewById(R.id.box21);
        newimg22=findViewById(R.id.box22);
        newimg23=findViewById(R.id.box23);
        newimg24=findViewById(R.id.box24);
        newimg25=findViewById(R.id.box25);

        // Theme "1" or no theme gives black text, the boardback board and the wood tile set. Any
        // other value gives white text, the newbggame board, and a set in which box25 shows the
        // goal picture.
        if(themee.isEmpty()||themee.equals("1")){

            player1name.setTextColor(Color.parseColor("#000000"));
            player2name.setTextColor(Color.parseColor("#000000"));
            blackstriketext.setTextColor(Color.parseColor("#000000"));
            redstriketext.setTextColor(Color.parseColor("#000000"));
            strk1.setTextColor(Color.parseColor("#000000"));
            strk2.setTextColor(Color.parseColor("#000000"));
            goall1.setTextColor(Color.parseColor("#000000"));
            goall2.setTextColor(Color.parseColor("#000000"));
            showcountllayout.setTextColor(Color.parseColor("#000000"));
            showcountllayout1.setTextColor(Color.parseColor("#000000"));
            turn1.setTextColor(Color.parseColor("#000000"));
            turn2.setTextColor(Color.parseColor("#000000"));


            ll_view_clck.setBackgroundResource(R.drawable.boardback);

            newimg1.setImageResource(R.drawable.woodtextinputbordercross);
            newimg2.setImageResource(R.drawable.woodtextinputborderm);
            newimg3.setImageResource(R.drawable.woodtextinputborderm);
            newimg4.setImageResource(R.drawable.woodtextinputborderm);
            newimg5.setImageResource(R.drawable.woodtextinputbordercross);
            newimg6.setImageResource(R.drawable.woodtextinputborderm);
            newimg7.setImageResource(R.drawable.woodtextinputborderm);
            newimg8.setImageResource(R.drawable.woodtextinputbordermdown);
            newimg9.setImageResource(R.drawable.woodtextinputbordercross);
            newimg10.setImageResource(R.drawable.woodtextinputborderm);
            newimg11.setImageResource(R.drawable.woodtextinputborderm);
            newimg12.setImageResource(R.drawable.woodtextinputborderm);
            newimg13.setImageResource(R.drawable.woodtextinputbordercross);
            newimg14.setImageResource(R.drawable.woodtextinputborderm);
            newimg15.setImageResource(R.drawable.woodtextinputborderm);
            newimg16.setImageResource(R.drawable.woodtextinputborderup);
            newimg17.setImageResource(R.drawable.woodtextinputborderm);
            newimg18.setImageResource(R.drawable.woodtextinputborderm);
            newimg19.setImageResource(R.drawable.woodtextinputborderm);
            newimg20.setImageResource(R.drawable.woodtextinputbordermdown);
            newimg21.setImageResource(R.drawable.woodtextinputborderm);
            newimg22.setImageResource(R.drawable.woodtextinputborderm);
            newimg23.setImageResource(R.drawable.woodtextinputborderm);
            newimg24.setImageResource(R.drawable.woodtextinputborderup);
            newimg25.setImageResource(R.drawable.woodtextinputbordercross);

        }else {
            player1name.setTextColor(Color.parseColor("#ffffff"));
            player2name.setTextColor(Color.parseColor("#ffffff"));
            blackstriketext.setTextColor(Color.parseColor("#ffffff"));
            redstriketext.setTextColor(Color.parseColor("#ffffff"));
            strk1.setTextColor(Color.parseColor("#ffffff"));
            strk2.setTextColor(Color.parseColor("#ffffff"));
            goall1.setTextColor(Color.parseColor("#ffffff"));
            goall2.setTextColor(Color.parseColor("#ffffff"));
            showcountllayout.setTextColor(Color.parseColor("#ffffff"));
            showcountllayout1.setTextColor(Color.parseColor("#ffffff"));
            turn1.setTextColor(Color.parseColor("#ffffff"));
            turn2.setTextColor(Color.parseColor("#ffffff"));

            // Dark board background for every theme value other than "1" or empty.
            ll_view_clck.setBackgroundResource(R.drawable.newbggame);

            player1name.setTextColor(Color.parseColor("#ffffff"));
            player2name.setTextColor(Color.parseColor("#ffffff"));

            newimg1.setImageResource(R.drawable.safenewopp);
            newimg2.setImageResource(R.drawable.normall);
            newimg3.setImageResource(R.drawable.normall);
            newimg4.setImageResource(R.drawable.normall);
            newimg5.setImageResource(R.drawable.safehm);
            newimg6.setImageResource(R.drawable.normall);
            newimg7.setImageResource(R.drawable.normall);
            newimg8.setImageResource(R.drawable.downarrow);
            newimg9.setImageResource(R.drawable.safenew);
            newimg10.setImageResource(R.drawable.normall);
            newimg11.setImageResource(R.drawable.normall);
            newimg12.setImageResource(R.drawable.normall);
            newimg13.setImageResource(R.drawable.safehm);
            newimg14.setImageResource(R.drawable.normall);
            newimg15.setImageResource(R.drawable.normall);
            newimg16.setImageResource(R.drawable.uparrow);
            newimg17.setImageResource(R.drawable.normall);
            newimg18.setImageResource(R.drawable.normall);
            newimg19.setImageResource(R.drawable.normall);
            newimg20.setImageResource(R.drawable.downarrow);
            newimg21.setImageResource(R.drawable.normall);
            newimg22.setImageResource(R.drawable.normall);
            newimg23.setImageResource(R.drawable.normall);
            newimg24.setImageResource(R.drawable.uparrow);
            newimg25.setImageResource(R.drawable.goalnew);
        }


        // Writes the static matrix list's toString to the error log under a fixed tag, showing
        // what it holds when this screen opens.
        Log.e("matrixxxxxxxxxxx",""+constantmatrixarray.toString());

        unselect=findViewById(R.id.unselect);
        // Cancels a pawn selection: setTagtozero and removeanimationbackground run first, and then
        // the button hides itself.
        unselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagtozero();
                removeanimationbackground();
                unselect.setVisibility(View.GONE);

            }
        });
        unselect1=findViewById(R.id.unselect1);
        // Does the same as unselect for the second button and hides only this one, so the two
        // buttons are shown and hidden independently.
        unselect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagtozero();
                removeanimationbackground();
                unselect1.setVisibility(View.GONE);

            }
        });

        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pre-roll snapshot of pawn tags is taken only when checkstrikeforauto is 0;
                // otherwise p1 to p8 keep the values from an earlier roll.
                if(checkstrikeforauto==0){
                    p1=black1.getTag().toString();
                    p2=black2.getTag().toString();
                    p3=black3.getTag().toString();
                    p4=black4.getTag().toString();

                    p5=Red1.getTag().toString();
                    p6=Red2.getTag().toString();
                    p7=Red3.getTag().toString();
                    p8=Red4.getTag().toString();
                }
                // Clears both turn prompts, including any "Roll Again!" text, as soon as a roll is
                // made.
                turn1.setText("");
                turn2.setText("");
                // The roll count goes up by one per press and is written at once under the current
                // match and team1ID.
                blackrolcount=blackrolcount+1;

                db.updateDatarollcount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackrolcount);

                // Entries staged in temporaryBlacklist since black's last roll become permanent
                // here. Clearing right after prevents them from being added again on the next
                // roll.
                Blacklist.addAll(ChaukaBaraDigital.temporaryBlacklist);
                temporaryBlacklist.clear();

                // 8 and 4 stay possible only while the strike conditions allow and none was rolled yet
                char[] stringtochararray;

                // Worked example: with blackstrike 2, homestrikeblack 2, redstrike 0,
                // homestrikered 1 and checkrandomstrp1 "3", the full pool is used. Once
                // checkrandomstrp1 becomes "34", later draws under these conditions skip both 8
                // and 4.
                if (blackstrike > 0 && homestrikeblack != 0 && redstrike==0&&homestrikered!=0) {
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                         stringtochararray=AstachammaStartMatch.randomString.replace("8","").replace("4",
                                "").toCharArray();

                    } else {
                          stringtochararray=AstachammaStartMatch.randomString.toCharArray();
                    }
                }
                else if(blackstrike!=0&&redstrike!=0){
                    // This branch is reached when both sides have a nonzero strike count. It
                    // searches black's own history, checkrandomstrp1, for an earlier 8 or 4.
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        stringtochararray=AstachammaStartMatch.randomString.replace("8","").replace("4",
                                "").toCharArray();

                    } else {
                        stringtochararray=AstachammaStartMatch.randomString.toCharArray();
                    }
                }
                else {
                    // Reached whenever neither branch above holds; for example blackstrike 0
                    // always lands here, so a side with no strike can never draw 8 or 4.
                    stringtochararray=AstachammaStartMatch.randomString.replace("8","").replace("4",
                            "").toCharArray();
                }

                Random randomid = new Random();

                // nextInt(length) picks each array slot with equal chance, so a digit that appears
                // twice in the pool is twice as likely. A pool left empty because the string held
                // only 8s and 4s makes nextInt throw IllegalArgumentException.
                char c = stringtochararray[randomid.nextInt(stringtochararray.length)];
                // falseee runs after the draw but before the digit is recorded, shown or applied.
                falseee();
                String txtt = String.valueOf(c);

                // checkrandomstrp1 collects every digit black draws, in order; for example "25"
                // becomes "254" after a 4. The pool tests search this string, so one 8 or 4
                // anywhere in it removes both digits from later draws in the strike branches.
                checkrandomstrp1=checkrandomstrp1+txtt;


                showcountllayout.setText(txtt);
                // parseInt on the single character gives its digit value; for example a running
                // total of 7 plus a drawn '4' becomes 11. A non-digit character in randomString
                // would throw NumberFormatException here.
                blacktotalcount=blacktotalcount+Integer.parseInt(txtt);

                // The total is saved before butmethod runs, so the stored value already includes
                // this roll.
                db.updateDatacount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blacktotalcount);

                // butmethod receives the digit as a string; when a match resumes, the same method
                // is replayed with the saved digits.
                butmethod(txtt);




            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same snapshot rule as black's button: p1 to p8 are refreshed only while
                // checkstrikeforauto is 0.
                if(checkstrikeforauto==0){
                    p1=black1.getTag().toString();
                    p2=black2.getTag().toString();
                    p3=black3.getTag().toString();
                    p4=black4.getTag().toString();

                    p5=Red1.getTag().toString();
                    p6=Red2.getTag().toString();
                    p7=Red3.getTag().toString();
                    p8=Red4.getTag().toString();
                }
                turn1.setText("");
                turn2.setText("");
                // Red's roll also disables black's roll button straight away.
                but.setEnabled(false);
                // Red's roll count is kept and saved separately, under team2ID.
                redrolcount=redrolcount+1;

                db.updateDatarollcount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redrolcount);

                // Red's staged entries become permanent here, and clearing the staging list right
                // after stops them from being added twice.
                Redlist.addAll(ChaukaBaraDigital.temporaryRedlist);

                temporaryRedlist.clear();

                String random;

                // The pool rules mirror black's with the sides swapped. Red's first branch needs
                // red strikes, a nonzero homestrikered, no black strike and a nonzero
                // homestrikeblack. Whenever neither branch holds, 8 and 4 are always removed.
                if (redstrike > 0 && homestrikered != 0 && blackstrike==0&&homestrikeblack!=0) {
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        random=AstachammaStartMatch.randomString.replace("8","").replace("4",
                                "");

                    } else {
                        random=AstachammaStartMatch.randomString;
                    }
                }
                else if(redstrike!=0&&blackstrike!=0){
                    // In the both-struck branch red's own history, checkrandomstrp2, decides
                    // whether 8 and 4 are removed.
                    if (checkrandomstrp2.contains("8") || checkrandomstrp2.contains("4")) {
                        random=AstachammaStartMatch.randomString.replace("8","").replace("4",
                                "");

                    } else {
                        random=AstachammaStartMatch.randomString;
                    }
                }
                else {
                    random=AstachammaStartMatch.randomString.replace("8","").replace("4",
                            "");
                }


                showcountllayout1.setText(random);

                char[] stringtochararray=random.toCharArray();


                Random randomid = new Random();

                // Same uniform pick as black's draw, with the same IllegalArgumentException when
                // the filtered pool is empty.
                char c = stringtochararray[randomid.nextInt(stringtochararray.length)];
                falseee();
                String txt = String.valueOf(c);
                // checkrandomstrp2 collects red's draws in order, just as checkrandomstrp1 does
                // for black.
                checkrandomstrp2=checkrandomstrp2+txt;
                // The single digit is added to red's running total; for example 5 plus '2' gives
                // 7.
                redtotalcount=redtotalcount+Integer.parseInt(txt);

                // Red's total is saved before but1method runs, so the stored total already
                // includes this roll.
                db.updateDatacount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redtotalcount);

                // but1method receives the digit as a string and is replayed with saved digits when
                // a match resumes.
                but1method(txt);


            }
        });

         // Each cell gets a full-size vertical LinearLayout with tag 0 and this activity as its
         // touch listener, so a touch anywhere inside a cell reaches onTouch with that layout as
         // the view.
         layout1 = new LinearLayout(context);
        layout1.setTag(0);
        layout1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout1.setOrientation(LinearLayout.VERTICAL);

        // layout1 goes into B1, black's first cell, which is also red's R9; the layout numbers
        // follow black's path only.
        B1.addView(layout1);
        layout1.setOnTouchListener(this);

         layout2 = new LinearLayout(context);
        layout2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setTag(0);
        B2.addView(layout2);
        layout2.setOnTouchListener(this);



         layout3 = new LinearLayout(context);
        layout3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setTag(0);
        B3.addView(layout3);
        layout3.setOnTouchListener(this);

         layout4 = new LinearLayout(context);
        layout4.setTag(0);
        layout4.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout4.setOrientation(LinearLayout.VERTICAL);

        B4.addView(layout4);
        layout4.setOnTouchListener(this);

         layout5 = new LinearLayout(context);
        layout5.setTag(0);
        layout5.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout5.setOrientation(LinearLayout.VERTICAL);

        B5.addView(layout5);
        layout5.setOnTouchListener(this);

         layout6 = new LinearLayout(context);
        layout6.setTag(0);
        layout6.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout6.setOrientation(LinearLayout.VERTICAL);

        B6.addView(layout6);
        layout6.setOnTouchListener(this);

         layout7 = new LinearLayout(context);
        layout7.setTag(0);
        layout7.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout7.setOrientation(LinearLayout.VERTICAL);

        B7.addView(layout7);
        layout7.setOnTouchListener(this);

         layout8 = new LinearLayout(context);
        layout8.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout8.setOrientation(LinearLayout.VERTICAL);
        layout8.setTag(0);
        B8.addView(layout8);
        layout8.setOnTouchListener(this);

         layout9 = new LinearLayout(context);
        layout9.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout9.setOrientation(LinearLayout.VERTICAL);
        layout9.setTag(0);
        B9.addView(layout9);
        layout9.setOnTouchListener(this);

         layout10 = new LinearLayout(context);
        layout10.setTag(0);
        layout10.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout10.setOrientation(LinearLayout.VERTICAL);

        B10.addView(layout10);
        layout10.setOnTouchListener(this);

         layout11 = new LinearLayout(context);
        layout11.setTag(0);
        layout11.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout11.setOrientation(LinearLayout.VERTICAL);

        B11.addView(layout11);
        layout11.setOnTouchListener(this);

         layout12 = new LinearLayout(context);
        layout12.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout12.setOrientation(LinearLayout.VERTICAL);
        layout12.setTag(0);
        B12.addView(layout12);
        layout12.setOnTouchListener(this);

         layout13 = new LinearLayout(context);
        layout13.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout13.setOrientation(LinearLayout.VERTICAL);
        layout13.setTag(0);
        B13.addView(layout13);
        layout13.setOnTouchListener(this);

         layout14 = new LinearLayout(context);
        layout14.setTag(0);
        layout14.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout14.setOrientation(LinearLayout.VERTICAL);

        B14.addView(layout14);
        layout14.setOnTouchListener(this);

         layout15 = new LinearLayout(context);
        layout15.setTag(0);
        layout15.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout15.setOrientation(LinearLayout.VERTICAL);

        B15.addView(layout15);
        layout15.setOnTouchListener(this);

         layout16 = new LinearLayout(context);
        layout16.setTag(0);
        layout16.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout16.setOrientation(LinearLayout.VERTICAL);

        B16.addView(layout16);
        layout16.setOnTouchListener(this);

         layout17 = new LinearLayout(context);
        layout17.setTag(0);
        layout17.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout17.setOrientation(LinearLayout.VERTICAL);

        B17.addView(layout17);
        layout17.setOnTouchListener(this);

         layout18 = new LinearLayout(context);
        layout18.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout18.setOrientation(LinearLayout.VERTICAL);
        layout18.setTag(0);
        B18.addView(layout18);
        layout18.setOnTouchListener(this);

         layout19 = new LinearLayout(context);
        layout19.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout19.setOrientation(LinearLayout.VERTICAL);
        layout19.setTag(0);
        B19.addView(layout19);
        layout19.setOnTouchListener(this);

         layout20 = new LinearLayout(context);
        layout20.setTag(0);
        layout20.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout20.setOrientation(LinearLayout.VERTICAL);

        B20.addView(layout20);
        layout20.setOnTouchListener(this);

         layout21 = new LinearLayout(context);
        layout21.setTag(0);
        layout21.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout21.setOrientation(LinearLayout.VERTICAL);

        B21.addView(layout21);
        layout21.setOnTouchListener(this);

     // layout22 sits in B22, which is red's R18, following the same black-path numbering as the
     // other layouts.
     layout22 = new LinearLayout(context);
        layout22.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout22.setOrientation(LinearLayout.VERTICAL);
        layout22.setTag(0);
        B22.addView(layout22);
        layout22.setOnTouchListener(this);

         layout23 = new LinearLayout(context);
        layout23.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout23.setOrientation(LinearLayout.VERTICAL);
        layout23.setTag(0);
        B23.addView(layout23);
        layout23.setOnTouchListener(this);

         layout24 = new LinearLayout(context);
        layout24.setTag(0);
        layout24.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout24.setOrientation(LinearLayout.VERTICAL);

        B24.addView(layout24);
        layout24.setOnTouchListener(this);

         // layout25 goes into the shared final cell RL_22, so touches there come from layout25 no
         // matter which side's pawn is in it.
         layout25 = new LinearLayout(context);
        layout25.setTag(0);
        layout25.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        layout25.setOrientation(LinearLayout.VERTICAL);

        B25.addView(layout25);
        layout25.setOnTouchListener(this);


        pass=findViewById(R.id.pass);
        pass1=findViewById(R.id.pass1);


        // A new match takes the toss path; every other load value takes the resume branch further
        // down.
        if(loadd.equals("0")){
            // A local dialog: the listeners below capture it and its views, and nothing outside
            // this block can reach it.
            Dialog   dialogtoss = new Dialog(this);

            dialogtoss.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancellable, so the player must either spin and confirm or leave through butcan.
            dialogtoss.setCancelable(false);
            dialogtoss.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogtoss.setContentView(R.layout.tossdialogano);
            final TextView tossText=(TextView) dialogtoss.findViewById(R.id.a);

            final Button roll=(Button)dialogtoss.findViewById(R.id.btn1);
            // roll is labelled with player 1's name and roll1 with player 2's; the animation and
            // the result colour these two labels.
            roll.setText(AstachammaStartMatch.p1name);
            final Button roll1=(Button)dialogtoss.findViewById(R.id.btn2);
            roll1.setText(AstachammaStartMatch.p2name);
            final Button dialogBtn_canc = (Button) dialogtoss.findViewById(R.id.btnToss);


            Button butcan= (Button) dialogtoss.findViewById(R.id.btncan);


            // Leaves the screen without inserting any database row or starting a match.
            butcan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


            // Shown only after the spin ends. Pressing it stamps starttime and inserts the
            // starting row for team1 and then for team2, both with the same starttime, before
            // closing the dialog.
            dialogBtn_canc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    starttime=getDate();

                    db.insertastaDatarollcount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,starttime);

                    db.insertastaDatarollcount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,starttime);


                    dialogtoss.cancel();
                }
            });
            final Button dialogBtn_okay = (Button) dialogtoss.findViewById(R.id.btnspin);

            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Disabled first so that a second press cannot start another timer and draw a
                    // second winner.
                    dialogBtn_okay.setEnabled(false);

                    // The toss winner is picked once, before the spinning animation starts
                    String randomStingk = "12";
                    final char c[] = randomStingk.toCharArray();
                    final Random r = new Random();
                    // The string has two characters, so each player wins with a chance of one
                    // half. The winner is fixed here, before any tick.
                    final char randomStingk1 = String.valueOf(c[r.nextInt(c.length)]).charAt(0);


                    // Running 3000 ms in 200 ms steps gives roughly 15 ticks of alternating
                    // highlight before onFinish reveals the winner drawn above; the highlighting
                    // never affects the result.
                    final CountDownTimer timer= new CountDownTimer(3000, 200) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // The parity of hjdj after the increment decides the highlight: even
                            // lights player 1's button in the rollgreencirl style and odd lights
                            // player 2's in the rollredcirl style. Starting from 0 the ticks go
                            // player 2, player 1, player 2 and so on.
                            hjdj = hjdj + 1;
                            if (hjdj % 2 == 0) {
                                roll.setBackgroundResource(R.drawable.rollgreencirl);
                                roll.setTextColor(Color.parseColor("#2e9e00"));

                                // Each tick disables one name button, so after the first two ticks
                                // both are disabled and serve only as display.
                                roll1.setEnabled(false);
                                roll1.setBackgroundResource(R.drawable.rollblack);
                                roll1.setTextColor(Color.parseColor("#636363"));
                            } else {
                                roll1.setBackgroundResource(R.drawable.rollredcirl);
                                roll1.setTextColor(Color.parseColor("#FF8C00"));

                                roll.setEnabled(false);
                                roll.setBackgroundResource(R.drawable.rollblack);
                                roll.setTextColor(Color.parseColor("#636363"));
                            }

                        }

                        @Override
                        public void onFinish() {
                            // Reset to 0 so that the parity of any later toss starts from the same
                            // point.
                            hjdj = 0;
                            // Swaps the spin button for the confirm button, which then stamps the
                            // start time.
                            dialogBtn_canc.setVisibility(View.VISIBLE);
                            dialogBtn_okay.setVisibility(View.GONE);

                            // '1' means player 1 starts, using black's roll button but; any other
                            // draw gives the turn to red's but1.
                            if (String.valueOf(randomStingk1).equals("1")) {

                                // rollbutoncheck 1 marks black's turn and 2 marks red's; the save
                                // dialogs save only when it is one of these two values.
                                rollbutoncheck = 1;

                                but.setEnabled(true);
                                turn1.setVisibility(View.VISIBLE);
                                turn2.setVisibility(View.INVISIBLE);

                                roll.setBackgroundResource(R.drawable.rollgreencirl);
                                roll.setTextColor(Color.parseColor("#2e9e00"));


                                roll1.setEnabled(false);
                                roll1.setBackgroundResource(R.drawable.rollblack);
                                roll1.setTextColor(Color.parseColor("#636363"));


                                but.setBackgroundResource(R.drawable.rollgreencirl);
                                // Fades from invisible to opaque over 400 ms, 20 ms after it
                                // starts, reversing forever, so the active roll button pulses
                                // until its animation is cleared.
                                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                                anim.setDuration(400); //You can manage the blinking time with this parameter
                                anim.setStartOffset(20);
                                anim.setRepeatMode(Animation.REVERSE);
                                anim.setRepeatCount(Animation.INFINITE);
                                but.startAnimation(anim);
                                but.setTextColor(Color.parseColor("#2e9e00"));



                                // The other roll button is disabled and greyed out, so only the
                                // toss winner can roll first.
                                but1.setEnabled(false);
                                but1.setBackgroundResource(R.drawable.rollblack);
                                but1.setTextColor(Color.parseColor("#636363"));



                                tossText.setText(AstachammaStartMatch.p1name + " won the Toss");

                            } else {

                                // Red won the toss: but1 is enabled and pulses, and black's button
                                // is greyed out and disabled.
                                rollbutoncheck = 2;
                                but1.setEnabled(true);
                                but1.setBackgroundResource(R.drawable.rollredcirl);
                                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                                anim.setDuration(400); //You can manage the blinking time with this parameter
                                anim.setStartOffset(20);
                                anim.setRepeatMode(Animation.REVERSE);
                                anim.setRepeatCount(Animation.INFINITE);
                                but1.startAnimation(anim);
                                but1.setTextColor(Color.parseColor("#FF8C00"));


                                but.setBackgroundResource(R.drawable.rollblack);
                                but.setTextColor(Color.parseColor("#636363"));


                                but.setEnabled(false);

                                roll1.setBackgroundResource(R.drawable.rollredcirl);
                                roll1.setTextColor(Color.parseColor("#FF8C00"));


                                roll.setEnabled(false);
                                roll.setBackgroundResource(R.drawable.rollblack);
                                roll.setTextColor(Color.parseColor("#636363"));

                                tossText.setText(AstachammaStartMatch.p2name + " won the Toss");

                                turn2.setVisibility(View.VISIBLE);
                                turn1.setVisibility(View.INVISIBLE);

                            }
                        }
                    };
                    timer.start();

                }
            });


            dialogtoss.show();
        }
        else {
            // Resuming stamps starttime at once, but this branch writes no starting row to the
            // database.
            starttime=getDate();


            // A saved pawn value of "0" leaves the tag at 1 and the pawn where the layout puts it.
            // Any other value must parse as an int; it becomes the tag and is passed to settblack,
            // so "7" gives tag 7.
            if(!AstachammaStartMatch.pawn1.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn1);
                black1.setTag(newamt);
                settblack(newamt,black1);
            }
            if(!AstachammaStartMatch.pawn2.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn2);

                black2.setTag(newamt);
                settblack(newamt,black2);
            }
            if(!AstachammaStartMatch.pawn3.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn3);

                black3.setTag(newamt);
                settblack(newamt,black3);
            }
            if(!AstachammaStartMatch.pawn4.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn4);

                black4.setTag(newamt);
                settblack(newamt,black4);
            }
            // Red's pawns are restored the same way through settred, using pawn5 to pawn8.
            if(!AstachammaStartMatch.pawn5.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn5);


                Red1.setTag(newamt);
                settred(newamt,Red1);
            }
            if(!AstachammaStartMatch.pawn6.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn6);


                Red2.setTag(newamt);
                settred(newamt,Red2);
            }
            if(!AstachammaStartMatch.pawn7.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn7);


                Red3.setTag(newamt);
                settred(newamt,Red3);
            }
            if(!AstachammaStartMatch.pawn8.equals("0")){
                int newamt=Integer.parseInt(AstachammaStartMatch.pawn8);


                Red4.setTag(newamt);
                settred(newamt,Red4);
            }


            // An empty rolledvalue means no rolls are pending, so only whose turn it is needs
            // restoring: rollturn "1" gives black, and any other value gives red.
            if(AstachammaStartMatch.rolledvalue.equals("")){

                if(AstachammaStartMatch.rollturn.equals("1")){
                    rollbutoncheck = 1;

                    turn1.setVisibility(View.VISIBLE);
                    turn2.setVisibility(View.INVISIBLE);
                    but.setEnabled(true);
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(400); //You can manage the blinking time with this parameter
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(anim);
                    but.setTextColor(Color.parseColor("#2e9e00"));

                    but1.setEnabled(false);

                    but1.setBackgroundResource(R.drawable.rollblack);

                    but1.setTextColor(Color.parseColor("#636363"));

                    // Stops any pulse left on red's button, so only black's button blinks.
                    but1.clearAnimation();

                }else {
                    // Any rollturn other than "1" hands the turn to red, with the same pulse set
                    // on but1.
                    rollbutoncheck = 2;
                    turn2.setVisibility(View.VISIBLE);
                    turn1.setVisibility(View.INVISIBLE);
                    but1.setEnabled(true);
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(400); //You can manage the blinking time with this parameter
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(anim);
                    but1.setTextColor(Color.parseColor("#FF8C00"));
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);
                }

            }else {

                // Pending rolls are replayed for the side named by rollturn, with rollbutoncheck
                // set before the replay starts.
                if(AstachammaStartMatch.rollturn.equals("1")) {

                    rollbutoncheck = 1;
                    falseee();

                    // Splits the saved digits on commas; for example "4,3" calls butmethod("4")
                    // and then butmethod("3"). Any 8 or 4 re-enables black's roll button with
                    // "Roll Again!", and this loop never turns it off again.
                    ArrayList<String> myList = new ArrayList<String>(Arrays.asList(AstachammaStartMatch.rolledvalue.split(",")));
                    for (int newi = 0; newi < myList.size(); newi++) {

                        butmethod(myList.get(newi));

                        if (myList.get(newi).equals("8") || myList.get(newi).equals("4")) {

                            but.setEnabled(true);
                            but.setBackgroundResource(R.drawable.rollgreencirl);
                            Animation anim = new AlphaAnimation(0.0f, 1.0f);
                            anim.setDuration(400); //You can manage the blinking time with this parameter
                            anim.setStartOffset(20);
                            anim.setRepeatMode(Animation.REVERSE);
                            anim.setRepeatCount(Animation.INFINITE);
                            but.startAnimation(anim);
                            but.setTextColor(Color.parseColor("#2e9e00"));

                            but1.setEnabled(false);

                            but1.setBackgroundResource(R.drawable.rollblack);

                            but1.setTextColor(Color.parseColor("#636363"));

                            but1.clearAnimation();

                            turn1.setVisibility(View.VISIBLE);
                            turn1.setText("Roll Again!");
                            turn2.setVisibility(View.GONE);
                        }
                    }
                }else {

                    // Red's replay calls falseee before setting rollbutoncheck, the reverse of
                    // black's order.
                    falseee();
                    rollbutoncheck = 2;
                    ArrayList<String> myList = new ArrayList<String>(Arrays.asList(AstachammaStartMatch.rolledvalue.split(",")));
                    for (int newi = 0; newi < myList.size(); newi++) {

                        // Each saved digit goes to but1method in its saved order, the same order
                        // red originally rolled them.
                        but1method(myList.get(newi));

                        // An 8 or 4 in red's saved rolls re-enables but1 and shows "Roll Again!"
                        // on red's prompt.
                        if (myList.get(newi).equals("8") || myList.get(newi).equals("4")) {

                            but1.setEnabled(true);
                            but1.setBackgroundResource(R.drawable.rollgreencirl);
                            Animation anim = new AlphaAnimation(0.0f, 1.0f);
                            anim.setDuration(400); //You can manage the blinking time with this parameter
                            anim.setStartOffset(20);
                            anim.setRepeatMode(Animation.REVERSE);
                            anim.setRepeatCount(Animation.INFINITE);
                            but1.startAnimation(anim);
                            but1.setTextColor(Color.parseColor("#2e9e00"));

                            but.setEnabled(false);

                            but.setBackgroundResource(R.drawable.rollblack);

                            but.setTextColor(Color.parseColor("#636363"));

                            but.clearAnimation();

                            turn2.setVisibility(View.VISIBLE);
                            turn2.setText("Roll Again!");
                            turn1.setVisibility(View.GONE);
                        }
                    }
                }

            }


            // Strikes and goals are parsed only after the replay, so butmethod and but1method ran
            // with whatever values these fields held before this point.
            blackstrike= Integer.parseInt(AstachammaStartMatch.p1strikes);

            // homestrikeblack starts equal to the restored strike count; both values take part in
            // the roll-pool tests.
            homestrikeblack=blackstrike;

            blackstriketext.setText(String.valueOf(homestrikeblack));



            redstrike= Integer.parseInt(AstachammaStartMatch.p2strikes);

            // homestrikered is set only on resume; on the toss path it keeps its field value of 0
            // as far as onCreate is concerned.
            homestrikered=redstrike;

            redstriketext.setText(String.valueOf(homestrikered));


            // Goal counts must parse as ints. They decide how many goal circles are shown.
            blackgoals= Integer.parseInt(AstachammaStartMatch.p1goals);
            redgoals= Integer.parseInt(AstachammaStartMatch.p2goals);


            // Shows one circle per goal for counts 1 to 4; a count of 0 or above 4 makes no circle
            // visible from here.
            if(blackgoals==1){
                blackgoalcir1.setVisibility(View.VISIBLE);
            }else  if(blackgoals==2){
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
            }else  if(blackgoals==3) {
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
                blackgoalcir3.setVisibility(View.VISIBLE);
            }else  if(blackgoals==4) {
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
                blackgoalcir4.setVisibility(View.VISIBLE);
                blackgoalcir3.setVisibility(View.VISIBLE);
            }
            // Red's goal circles follow the same rule: one circle for each goal from 1 to 4.
            if(redgoals==1){
                redgoalcir1.setVisibility(View.VISIBLE);
            }else  if(redgoals==2){
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
            }else  if(redgoals==3) {
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
                redgoalcir3.setVisibility(View.VISIBLE);
            }else  if(redgoals==4) {
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
                redgoalcir3.setVisibility(View.VISIBLE);
                redgoalcir4.setVisibility(View.VISIBLE);
            }



            // Called last, after every pawn tag, strike and goal has been restored.
            allalignment();
        }

    }

    /**
     * Entry point for one roll, given as a numeric string. The shown branches handle "1"–"4" and
     * "8": 4 and 8 keep the turn going, while 1–3 end rolling and save the rolls. The roll is then
     * queued and shown, checked for a wash-off, and 100 ms later checked against the board.
     */
    public void but1method(String randomSting) {

        // A 4 or 8 grants another roll. Only the banners change here; but1 stays enabled.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("Roll Again!");
            turn1.setVisibility(View.INVISIBLE);
        }


        // A 1, 2 or 3 closes the rolling phase. The button is disabled and stopped blinking, and
        // the turn's rolls are written to the database before this roll is appended to movevalue.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

            but1.clearAnimation();
            truee();


            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));

            but1.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setVisibility(View.INVISIBLE);

            // With earlier rolls pending, the stored text is built from movevalue joined by
            // commas, for example pending [8, 4] is saved as "8,4".
            if (movevalue.size() > 0) {
                if (updateredstrikeafter == 0) {
                    String s = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            s = movevalue.get(i);
                        } else {
                            s = s + "," + movevalue.get(i);
                        }
                    }
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, s);

                } else {
                    Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                    if (r.moveToLast()) {
                        int id = r.getInt(r.getColumnIndex("id"));
                        String a = r.getString(r.getColumnIndex("rolls"));

                        for (int j = 0; j < movevalue.size(); j++) {
                            a = a + "," + movevalue.get(j);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                    }
                    // The flag resets whether or not a last row existed, so the next closing roll
                    // inserts a new row.
                    if (r != null) {
                        r.close();
                    }
                    updateredstrikeafter = 0;
                }
            } else {
                // With nothing pending, the closing roll is saved by itself, for example "2".
                if (updateredstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, randomSting);
                } else {
                    Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                    if (r.moveToLast()) {
                        int id = r.getInt(r.getColumnIndex("id"));
                        String a = r.getString(r.getColumnIndex("rolls"));

                        a = a + "," + randomSting;

                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                    }
                    if (r != null) {
                        r.close();
                    }
                    updateredstrikeafter = 0;
                }
            }
        }

        // The roll is queued here for every value, so the wash-off check and the delayed
        // feasibility pass both see it.
        movevalue.add(randomSting);

        String s = "";
        for (int i = 0; i < movevalue.size(); i++) {
            s = s + movevalue.get(i) + "  ";
        }
        showcountllayout1.setText(s);

        // Records the roll with the current turn id in the shared static list.
        OnlineAstabean onlineAstabean = new OnlineAstabean();
        onlineAstabean.setRedid(redidss);
        onlineAstabean.setRoll(randomSting);
        temporaryRedlist.add(onlineAstabean);

        // Three 8s or three 4s in a row wash off the last three rolls
        if (movevalue.size() >= 3) {
            // Compares the three newest rolls. For example [2, 8, 8, 8] triggers, but [8, 4, 8]
            // does not, because the three values must all be 8 or all be 4.
            String lastOne = movevalue.get(movevalue.size() - 1);
            String lasttwo = movevalue.get(movevalue.size() - 2);
            String lastthree = movevalue.get(movevalue.size() - 3);

            if ((lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))) {
                // The three entries are dropped before the dialog appears. The delayed task posted
                // below, which may run while the dialog is still open, therefore already sees the
                // shortened list.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // Blocking notice that cannot be cancelled, with a single Ok button. The label
                // text, the total update and the stored-rolls update all happen only when Ok is
                // pressed.
                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialogrev);
                TextView a = (TextView) dialog.findViewById(R.id.a);
                a.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After closing, the display is rebuilt from the shortened list. For
                        // example [2, 8, 8, 8] now shows "2  ".
                        dialog.cancel();
                        String s = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            s = s + movevalue.get(i) + "  ";
                        }
                        showcountllayout1.setText(s);

                        // lastOne, lasttwo and lastthree were captured before the removal. Their
                        // sum comes off the total: three 4s subtract 12, and three 8s subtract 24.
                        redtotalcount = redtotalcount - (Integer.valueOf(lastOne)+Integer.valueOf(lasttwo)+Integer.valueOf(lastthree));
                        db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redtotalcount);

                        // Re-reads the last stored rolls row for this match and team, and may
                        // write a comma-joined rewrite of it by row id. The cursor is closed at
                        // the end.
                        Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                        if (r.moveToLast()) {
                            int id = r.getInt(r.getColumnIndex("id"));
                            String a = r.getString(r.getColumnIndex("rolls"));
                            a = a.replace(","," ");
                            if (a.length() >= 3) {
                                char c1 = a.charAt((a.length() - 1));
                                char c2 = a.charAt((a.length() - 2));
                                char c3 = a.charAt((a.length() - 3));
                                if ((String.valueOf(c1).equals("8") && String.valueOf(c2).equals("8") && String.valueOf(c3).equals("8")) || (String.valueOf(c1).equals("4") && String.valueOf(c2).equals("4") && String.valueOf(c3).equals("4"))) {

                                    ArrayList<String> arrayList = new ArrayList<>();
                                    int length = a.length() - 1;
                                    int pos = 0;
                                    for(int i=length;i>=0;i--){
                                        if(a.charAt(i)==Integer.valueOf(lastOne)){
                                            pos ++;
                                            if(pos<=3){
                                                StringBuilder strBuilder = new StringBuilder(a);
                                                strBuilder.deleteCharAt(3);
                                            }
                                            if(pos==3){
                                                break;
                                            }
                                        }
                                    }
                                    for (int i = 0; i < a.length(); i++) {
                                        arrayList.add(String.valueOf(a.charAt(i)));

                                    }
                                    String aa = TextUtils.join(",", arrayList);

                                    db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, aa);
                                }
                            }
                        }
                        if (r != null) {
                            r.close();
                        }
                    }
                });

                dialog.show();

            }

        }


        // The check is posted 100 ms later to the current thread's looper, after the roll display
        // has been updated. It runs after every roll, including 4s and 8s, so a pending roll with
        // no landing square can end the turn before a closing roll is thrown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Count how many of the pending rolls some red pawn can still use
                int totalvalue = 0;
                int tt1 = 0;
                int tt2 = 0;
                int tt3 = 0;
                int tt4 = 0;
                // Each roll, oldest first, goes to the first pawn from Red1 to Red4 whose target
                // square is accepted, and the inner loop then breaks. The assignment is greedy,
                // not a search over every way to split the rolls.
                for (int i = 0; i < movevalue.size(); i++) {
                    int value = Integer.parseInt(movevalue.get(i));
                    for (int j = 1; j <= 4; j++) {
                        RelativeLayout relativeLayout = null;
                        int a = 0;
                        if (j == 1) {
                            // The target square is the pawn's tag plus its earlier assigned rolls
                            // plus this roll. For example Red1 at square 3 given [4, 2] is tried
                            // at 7, and then at 9 for the 2.
                            a = value + Integer.valueOf(Red1.getTag().toString()) + tt1;
                        } else if (j == 2) {
                            a = value + Integer.valueOf(Red2.getTag().toString()) + tt2;
                        } else if (j == 3) {
                            a = value + Integer.valueOf(Red3.getTag().toString()) + tt3;
                        } else if (j == 4) {
                            a = value + Integer.valueOf(Red4.getTag().toString()) + tt4;
                        }
                        // Squares 1, 5, 9 and 13 are accepted without looking at their contents.
                        // Squares 2–4, 6–8, 10–12 and 14–16 are accepted only when no Red button
                        // is a child of that layout.
                        if (a == 1) {
                            relativeLayout = R1;
                        } else if (a == 2) {
                            int cnt = R2.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R2;
                            }
                        } else if (a == 3) {
                            int cnt = R3.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R3;
                            }
                        } else if (a == 4) {
                            int cnt = R4.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R4;
                            }
                        } else if (a == 5) {
                            relativeLayout = R5;
                        } else if (a == 6) {
                            int cnt = R6.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R6;
                            }
                        } else if (a == 7) {
                            int cnt = R7.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R7;
                            }
                        } else if (a == 8) {
                            int cnt = R8.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R8;
                            }
                        } else if (a == 9) {
                            relativeLayout = R9;
                        } else if (a == 10) {
                            int cnt = R10.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R10;
                            }
                        } else if (a == 11) {
                            int cnt = R11.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R11;
                            }
                        } else if (a == 12) {
                            int cnt = R12.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R12;
                            }
                        } else if (a == 13) {
                            relativeLayout = R13;
                        } else if (a == 14) {
                            int cnt = R14.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R14;
                            }
                        } else if (a == 15) {
                            int cnt = R15.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R15;
                            }
                        } else if (a == 16) {
                            int cnt = R16.getChildCount();
                            int d = 0;
                            for (int k = 0; k < cnt; k++) {
                                if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                    d++;
                                }
                            }
                            if (d == 0) {
                                relativeLayout = R16;
                            }
                        } else if (a == 17) {

                            // Squares 17 to 24 need redstrike above zero and at most one Red
                            // button already there. Each also tags its paired layout group with 1,
                            // even though a later roll may still make the turn fail.
                            if (redstrike > 0) {
                                int cnt = R17.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R17;
                                    layout21.setTag(1);
                                }
                            }
                        } else if (a == 18) {
                            if (redstrike > 0) {
                                int cnt = R18.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R18;
                                    layout22.setTag(1);
                                }
                            }
                        } else if (a == 19) {
                            if (redstrike > 0) {
                                int cnt = R19.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R19;
                                    layout23.setTag(1);
                                }
                            }
                        } else if (a == 20) {
                            if (redstrike > 0) {
                                int cnt = R20.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R20;
                                    layout24.setTag(1);
                                }
                            }
                        } else if (a == 21) {
                            if (redstrike > 0) {
                                int cnt = R21.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R21;
                                    layout17.setTag(1);
                                }
                            }
                        } else if (a == 22) {
                            if (redstrike > 0) {
                                int cnt = R22.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R22;
                                    layout18.setTag(1);
                                }
                            }
                        } else if (a == 23) {
                            if (redstrike > 0) {
                                int cnt = R23.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R23;
                                    layout19.setTag(1);
                                }
                            }
                        } else if (a == 24) {
                            if (redstrike > 0) {
                                int cnt = R24.getChildCount();
                                int d = 0;
                                for (int k = 0; k < cnt; k++) {
                                    if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                        d++;
                                    }
                                }
                                if (d < 2) {
                                    relativeLayout = R24;
                                    layout20.setTag(1);
                                }
                            }
                        } else if (a == 25) {
                            // Square 25 needs only redstrike above zero. There is no occupancy
                            // count.
                            if (redstrike > 0) {
                                relativeLayout = R25;
                            }
                        }

                        // A total of 0 or above 25, or a rejected square, leaves relativeLayout
                        // null, and the next pawn is tried. If no pawn accepts the roll, it is not
                        // counted.
                        if (relativeLayout == null) {
                            continue;
                        }

                        // Charges the roll to the pawn that took it, so that pawn's later rolls
                        // start from the new square. For example tt1 becomes 8 after an 8, and the
                        // next 3 aims at tag + 11.
                        if (j == 1) {
                            tt1 = tt1 + value;

                        } else if (j == 2) {
                            tt2 += value;
                        } else if (j == 3) {
                            tt3 += value;
                        } else if (j == 4) {
                            tt4 += value;
                        }
                        totalvalue++;
                        break;
                    }
                }

                // Every pending roll has a place. The move is started only when this roll closed
                // the rolling phase; after a 4 or 8 the player keeps rolling. An empty list, for
                // example after a wash-off, also passes with a count of 0.
                if (totalvalue == movevalue.size()) {
                    if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

                        truee();
                        checkstrikeforauto = 0;
                        singlepawnmovementreded();
                    }

                } else {

                    // At least one roll cannot be used. When a strike was flagged for this turn,
                    // it is taken back, the count is saved, "Strike" is appended to the last rolls
                    // row, and every pawn is returned to its saved position.
                    if (checkstrikeforauto == 1) {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry! Not enough moves left. resetting the Strike and Pawn positions", Toast.LENGTH_SHORT).show();
                        redstrike--;
                        homestrikered = redstrike;
                        redstriketext.setText(String.valueOf(redstrike));
                        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redstrike);
                        Cursor r = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
                        if (r.moveToLast()) {
                            int id = r.getInt(r.getColumnIndex("id"));
                            String a = r.getString(r.getColumnIndex("rolls"));
                            a = a + "," + "Strike";

                            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, id, a);
                        }
                        if (r != null) {
                            r.close();
                        }
                        checkstrikeforauto = 0;

                        // Each saved position string is parsed and written into the pawn's tag
                        // before it is passed to settblack or settred, so later tag reads see the
                        // restored square. allalignment runs once, after all eight are set.
                        int a = Integer.parseInt(p1);                                                                   //Team 1  Player 1 - Position
                        black1.setTag(a);
                        settblack(a, black1);
                        a = Integer.parseInt(p2);                                                                       //Team 1  Player 2 -  Position
                        black2.setTag(a);
                        settblack(a, black2);
                        a = Integer.parseInt(p3);                                                                   //Team 1  Player Third -  Position
                        black3.setTag(a);
                        settblack(a, black3);
                        a = Integer.parseInt(p4);                                                                      //Team 1 Player Fourth -  Position
                        black4.setTag(a);
                        settblack(a, black4);
                        a = Integer.parseInt(p5);                                                                     //Team 2 Player First -  Position
                        Red1.setTag(a);
                        settred(a, Red1);
                        a = Integer.parseInt(p6);                                                                       //Team 2 Player Second -  Position
                        Red2.setTag(a);
                        settred(a, Red2);
                        a = Integer.parseInt(p7);                                                                       //Team 2 Player Third -  Position
                        Red3.setTag(a);
                        settred(a, Red3);
                        a = Integer.parseInt(p8);                                                                       //Team 2 Player Fourth-  Position
                        Red4.setTag(a);
                        settred(a, Red4);

                        allalignment();
                    } else {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry, No enough moves left", Toast.LENGTH_SHORT).show();
                    }

                    // Whether or not a strike was undone, the turn is dropped. The pending rolls
                    // are discarded unused, and play passes to the other roll button.
                    movevalue.clear();
                    layout.clear();

                    rollbutoncheck = 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    // Makes but blink by fading from fully transparent to fully opaque over 400
                    // ms, reversing without end, until something clears its animation.
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(400);
                    animation.setStartOffset(20);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(animation);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    // but1 is disabled both before and after the banner changes, and but is
                    // enabled last. Only the other roll button can start the next roll.
                    but1.setEnabled(false);


                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();

                    turn1.setVisibility(View.VISIBLE);

                    turn2.setVisibility(View.GONE);
                    showcountllayout1.setText("");
                    but1.setEnabled(false);
                    but.setEnabled(true);
                    turn2.setVisibility(View.INVISIBLE);
                    turn1.setText("It's your turn!");
                    turn1.setVisibility(View.VISIBLE);
                    // Starts a new turn id, so rolls logged to temporaryRedlist from the next turn
                    // are told apart from this one's.
                    redidss++;

                }

            }


        }, 100);
    }

    /**
     * Entry point for one black roll. The roll is expected as a digit string because it is later
     * parsed with Integer.parseInt. Persistence and the UI update run at once, while the
     * playability check runs 100 ms later on whatever movevalue holds then.
     */
    public void butmethod(final String randomSting) {
        String result = "";

        // A 4 or an 8 keeps the turn going; only the prompts change, and the roll is queued below.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            turn1.setVisibility(View.VISIBLE);
            turn1.setText("Roll Again!");
            turn2.setVisibility(View.INVISIBLE);
        }
        // A 1, 2 or 3 ends the sequence: the black button is disabled and the queue is persisted.
        // The current roll has not yet been added to movevalue at this point.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
            but.clearAnimation();
            truee();
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.setEnabled(false);
            turn2.setVisibility(View.INVISIBLE);
            turn1.setVisibility(View.INVISIBLE);

            // Earlier rolls exist, so they are joined with commas, for example ["4","8"] gives
            // "4,8".
            if (movevalue.size() > 0) {
                if (updateblackstrikeafter == 0) {
                    String result3 = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            result3 = movevalue.get(i);
                        } else
                            result3 = result3 + "," + movevalue.get(i);
                    }
                    // A new row is inserted for this match and team1ID, holding the joined rolls.
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, result3);
                } else {
                    // Append mode: the last row for this match and team is read and each queued
                    // roll is added after a comma.
                    Cursor res;
                    res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                    // moveToLast is false when no row exists; then nothing is written, but the
                    // flag below is still cleared.
                    if (res.moveToLast()) {
                        int getId = res.getInt(res.getColumnIndex("id"));
                        String rolls = res.getString(res.getColumnIndex("rolls"));
                        for (int i = 0; i < movevalue.size(); i++) {
                            rolls = rolls + "," + movevalue.get(i);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                    }
                    if (res != null) {
                        res.close();
                    }
                    updateblackstrikeafter = 0;
                }
            } else {
                // No earlier rolls in this sequence, so the ending roll alone is stored or
                // appended.
                if (updateblackstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, randomSting);
                } else {
                    Cursor res;
                    res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                    if (res.moveToLast()) {
                        int getId = res.getInt(res.getColumnIndex("id"));
                        String rolls = res.getString(res.getColumnIndex("rolls"));
                        rolls = rolls + "," + randomSting;
                        db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                    }
                    if (res != null) {
                        res.close();
                    }
                    updateblackstrikeafter = 0;
                }
            }
        }

        // The roll joins the queue only after persistence, and the display is rebuilt from the
        // whole queue, for example ["4","2"] shows "4  2  ".
        movevalue.add(randomSting);
        for (int i = 0; i < movevalue.size(); i++) {
            result += (movevalue.get(i) + "  ");
        }
        showcountllayout.setText(result);

        // Every roll is logged with the current turn id before any wash-off check, so cancelled
        // rolls stay in this list.
        OnlineAstabean b1 = new OnlineAstabean();
        b1.setBlackid(blacidss);
        b1.setRoll(randomSting);
        temporaryBlacklist.add(b1);

        // Handle 3 8's or 4's
        if (movevalue.size() >= 3) {
            // The three most recent queue entries, read after the current roll was added.
            final String lastOne = movevalue.get(movevalue.size() - 1);
            final String lasttwo = movevalue.get(movevalue.size() - 2);
            final String lastthree = movevalue.get(movevalue.size() - 3);
            if (
                    (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) ||
                            (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))
            ) {
                // The three matching entries are dropped from the queue at once, before the dialog
                // appears. The delayed check 100 ms later therefore already sees the trimmed
                // queue, even if OK has not been pressed.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // Not cancelable, so the total and the stored row are adjusted only through the OK
                // button.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView txt = dialog.findViewById(R.id.a);

                txt.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");


                final Button dialogButton = dialog.findViewById(R.id.btn1);
                dialogButton.setText("Ok");
                // Only a single acknowledgement button is offered; the second one is hidden.
                Button dialogButton2 = dialog.findViewById(R.id.btn2);
                dialogButton2.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The display still lists the cancelled rolls until this point, where it
                        // is rebuilt from the trimmed queue.
                        dialog.cancel();
                        String result1 = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            result1 += (movevalue.get(i) + "  ");
                        }
                        showcountllayout.setText(result1);

                        // Removes the cancelled rolls from the total, for example three 8s lower
                        // it by 24 and three 4s by 12.
                        blacktotalcount = blacktotalcount - (Integer.valueOf(lastOne) + Integer.valueOf(lasttwo) + Integer.valueOf(lastthree));
                        db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blacktotalcount);
                        // Reads the latest stored rolls row so its text can be rewritten.
                        Cursor res1 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                        if (res1.moveToLast()) {

                            int getId = res1.getInt(res1.getColumnIndex("id"));
                            String moves3 = res1.getString(res1.getColumnIndex("rolls"));
                            // Commas are turned into spaces before the last three characters are
                            // examined.
                            moves3 = moves3.replace(",", " ");

                            if (moves3.length() >= 3) {
                                char first = moves3.charAt(moves3.length() - 1);
                                char sec = moves3.charAt(moves3.length() - 2);
                                char third = moves3.charAt(moves3.length() - 3);
                                if ((String.valueOf(first).equals("8") && String.valueOf(sec).equals("8") && String.valueOf(third).equals("8")
                                ) || (String.valueOf(first).equals("4") && String.valueOf(sec).equals("4") && String.valueOf(third).equals("4")
                                )) {


                                    List<String> list = new ArrayList<>();
                                    final int k = moves3.length() - 1;
                                    int count = 0;
                                    for (int i = k; i >= 0; i--) {
                                        if (moves3.charAt(i) == Integer.valueOf(lastOne)) {
                                            count = count + 1;
                                            if (count <= 3) {
                                                StringBuilder t = new StringBuilder(moves3);
                                                t.deleteCharAt(3);
                                            }
                                            if (count == 3) {
                                                break;
                                            }
                                        }
                                    }

                                    for (int i = 0; i < moves3.length(); i++) {
                                        char ch = moves3.charAt(i);
                                        list.add(String.valueOf(ch));
                                    }

                                    // Every character of moves3 is joined back with commas and
                                    // written over the row's rolls.
                                    moves3 = TextUtils.join(",", list);
                                    db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, moves3);

                                }
                            }
                        }

                        // The cursor is closed whether or not a row was found.
                        if (res1 != null) {
                            res1.close();
                        }

                    }
                });

                dialog.show();
            }
        }

        // Handler() binds to the calling thread's looper, so the check runs on that thread about
        // 100 ms later. For example, if 8, 8, 8 were just washed off the queue is empty, count 0
        // equals size 0, the roll is not 1 to 3, and nothing happens, so black rolls again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // black1k to black4k hold the steps already given to each pawn during this check,
                // and count is the number of rolls placed.
                int black1k = 0, black2k = 0, black3k = 0, black4k = 0, count = 0;

                // Greedy assignment: each roll in queue order goes to the first of pawns 1 to 4
                // whose resulting square is acceptable, and later rolls build on earlier
                // assignments.
                for (int i = 0; i < movevalue.size(); i++) {
                    int getval = Integer.parseInt(movevalue.get(i));

                    for (int j = 1; j <= 4; j++) {
                        int destination = 0;
                        if (j == 1) {
                            // Destination is the current square plus this roll plus steps already
                            // assigned, for example a tag of 3 with 2 assigned and a roll of 4
                            // gives 9.
                            destination = (Integer.valueOf(black1.getTag().toString()) + getval) + black1k;
                        } else if (j == 2) {
                            destination = (Integer.valueOf(black2.getTag().toString()) + getval) + black2k;

                        } else if (j == 3) {
                            destination = (Integer.valueOf(black3.getTag().toString()) + getval) + black3k;

                        } else if (j == 4) {
                            destination = (Integer.valueOf(black4.getTag().toString()) + getval) + black4k;

                        }

                        RelativeLayout destinationlayout = null;

                        // Squares 1, 5, 9 and 13 are accepted without an occupancy test. Squares 2
                        // to 4, 6 to 8, 10 to 12 and 14 to 16 need no black pawn currently on
                        // them. Any value outside 1 to 25 leaves destinationlayout null.
                        if (destination == 1) {
                            destinationlayout = B1;
                        } else if (destination == 2) {
                            int bean = 0;
                            // Occupancy is read from the views as they are now, so pawns only
                            // notionally moved earlier in this check are not counted.
                            for (int k = 0; k < B2.getChildCount(); k++) {
                                if (B2.getChildAt(k) == black1 || B2.getChildAt(k) == black2 || B2.getChildAt(k) == black3 || B2.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B2;
                            }
                        } else if (destination == 3) {
                            int bean = 0;
                            for (int k = 0; k < B3.getChildCount(); k++) {
                                if (B3.getChildAt(k) == black1 || B3.getChildAt(k) == black2 || B3.getChildAt(k) == black3 || B3.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B3;
                            }
                        } else if (destination == 4) {
                            int bean = 0;
                            for (int k = 0; k < B4.getChildCount(); k++) {
                                if (B4.getChildAt(k) == black1 || B4.getChildAt(k) == black2 || B4.getChildAt(k) == black3 || B4.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B4;
                            }
                        } else if (destination == 5) {
                            destinationlayout = B5;
                        } else if (destination == 6) {
                            int bean = 0;
                            for (int k = 0; k < B6.getChildCount(); k++) {
                                if (B6.getChildAt(k) == black1 || B6.getChildAt(k) == black2 || B6.getChildAt(k) == black3 || B6.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B6;
                            }
                        } else if (destination == 7) {
                            int bean = 0;
                            for (int k = 0; k < B7.getChildCount(); k++) {
                                if (B7.getChildAt(k) == black1 || B7.getChildAt(k) == black2 || B7.getChildAt(k) == black3 || B7.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B7;
                            }
                        } else if (destination == 8) {
                            int bean = 0;
                            for (int k = 0; k < B8.getChildCount(); k++) {
                                if (B8.getChildAt(k) == black1 || B8.getChildAt(k) == black2 || B8.getChildAt(k) == black3 || B8.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B8;
                            }
                        } else if (destination == 9) {
                            destinationlayout = B9;
                        } else if (destination == 10) {
                            int bean = 0;
                            for (int k = 0; k < B10.getChildCount(); k++) {
                                if (B10.getChildAt(k) == black1 || B10.getChildAt(k) == black2 || B10.getChildAt(k) == black3 || B10.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B10;
                            }
                        } else if (destination == 11) {
                            int bean = 0;
                            for (int k = 0; k < B11.getChildCount(); k++) {
                                if (B11.getChildAt(k) == black1 || B11.getChildAt(k) == black2 || B11.getChildAt(k) == black3 || B11.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B11;
                            }
                        } else if (destination == 12) {
                            int bean = 0;
                            for (int k = 0; k < B12.getChildCount(); k++) {
                                if (B12.getChildAt(k) == black1 || B12.getChildAt(k) == black2 || B12.getChildAt(k) == black3 || B12.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B12;
                            }
                        } else if (destination == 13) {
                            destinationlayout = B13;
                        } else if (destination == 14) {
                            int bean = 0;
                            for (int k = 0; k < B14.getChildCount(); k++) {
                                if (B14.getChildAt(k) == black1 || B14.getChildAt(k) == black2 || B14.getChildAt(k) == black3 || B14.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B14;
                            }
                        } else if (destination == 15) {
                            int bean = 0;
                            for (int k = 0; k < B15.getChildCount(); k++) {
                                if (B15.getChildAt(k) == black1 || B15.getChildAt(k) == black2 || B15.getChildAt(k) == black3 || B15.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B15;
                            }
                        } else if (destination == 16) {
                            int bean = 0;
                            for (int k = 0; k < B16.getChildCount(); k++) {
                                if (B16.getChildAt(k) == black1 || B16.getChildAt(k) == black2 || B16.getChildAt(k) == black3 || B16.getChildAt(k) == black4)
                                    bean = bean + 1;
                            }
                            if (bean == 0) {
                                destinationlayout = B16;
                            }
                        } else if (destination == 17) {

                            // Squares 17 to 24 are open only with at least one strike and fewer
                            // than two black pawns already on the square.
                            if (blackstrike > 0) {
                                int bean17 = 0;
                                for (int k = 0; k < B17.getChildCount(); k++) {
                                    if (B17.getChildAt(k) == black1 || B17.getChildAt(k) == black2 || B17.getChildAt(k) == black3 || B17.getChildAt(k) == black4)
                                        bean17 = bean17 + 1;
                                }
                                if (bean17 < 2) {
                                    destinationlayout = B17;
                                    // The tag is set during the test itself, even if the sequence
                                    // later turns out unplayable.
                                    layout17.setTag(1);

                                }
                            }

                        } else if (destination == 18) {
                            if (blackstrike > 0) {
                                if (blackstrike > 0) {
                                    int bean18 = 0;
                                    for (int k = 0; k < B18.getChildCount(); k++) {
                                        if (B18.getChildAt(k) == black1 || B18.getChildAt(k) == black2 || B18.getChildAt(k) == black3 || B18.getChildAt(k) == black4)
                                            bean18 = bean18 + 1;
                                    }
                                    if (bean18 < 2) {
                                        destinationlayout = B18;
                                        layout18.setTag(1);
                                    }
                                }
                            }

                        } else if (destination == 19) {

                            if (blackstrike > 0) {
                                int bean19 = 0;
                                for (int k = 0; k < B19.getChildCount(); k++) {
                                    if (B19.getChildAt(k) == black1 || B19.getChildAt(k) == black2 || B19.getChildAt(k) == black3 || B19.getChildAt(k) == black4)
                                        bean19 = bean19 + 1;
                                }
                                if (bean19 < 2) {
                                    destinationlayout = B19;
                                    layout19.setTag(1);

                                }
                            }

                        } else if (destination == 20) {
                            if (blackstrike > 0) {
                                int bean20 = 0;
                                for (int k = 0; k < B20.getChildCount(); k++) {
                                    if (B20.getChildAt(k) == black1 || B20.getChildAt(k) == black2 || B20.getChildAt(k) == black3 || B20.getChildAt(k) == black4)
                                        bean20 = bean20 + 1;
                                }
                                if (bean20 < 2) {
                                    destinationlayout = B20;
                                    layout20.setTag(1);

                                }
                            }

                        } else if (destination == 21) {

                            if (blackstrike > 0) {
                                int bean21 = 0;
                                for (int k = 0; k < B21.getChildCount(); k++) {
                                    if (B21.getChildAt(k) == black1 || B21.getChildAt(k) == black2 || B21.getChildAt(k) == black3 || B21.getChildAt(k) == black4)
                                        bean21 = bean21 + 1;
                                }
                                if (bean21 < 2) {
                                    destinationlayout = B21;
                                    layout21.setTag(1);

                                }
                            }

                        } else if (destination == 22) {

                            if (blackstrike > 0) {
                                int bean22 = 0;
                                for (int k = 0; k < B22.getChildCount(); k++) {
                                    if (B22.getChildAt(k) == black1 || B22.getChildAt(k) == black2 || B22.getChildAt(k) == black3 || B22.getChildAt(k) == black4)
                                        bean22 = bean22 + 1;
                                }
                                if (bean22 < 2) {
                                    destinationlayout = B22;
                                    layout22.setTag(1);

                                }
                            }

                        } else if (destination == 23) {
                            if (blackstrike > 0) {
                                int bean23 = 0;
                                for (int k = 0; k < B23.getChildCount(); k++) {
                                    if (B23.getChildAt(k) == black1 || B23.getChildAt(k) == black2 || B23.getChildAt(k) == black3 || B23.getChildAt(k) == black4)
                                        bean23 = bean23 + 1;
                                }
                                if (bean23 < 2) {
                                    layout23.setTag(1);
                                    destinationlayout = B23;
                                }
                            }

                        } else if (destination == 24) {
                            if (blackstrike > 0) {
                                int bean24 = 0;
                                for (int k = 0; k < B24.getChildCount(); k++) {
                                    if (B24.getChildAt(k) == black1 || B24.getChildAt(k) == black2 || B24.getChildAt(k) == black3 || B24.getChildAt(k) == black4)
                                        bean24 = bean24 + 1;
                                }
                                if (bean24 < 2) {
                                    layout24.setTag(1);
                                    destinationlayout = B24;
                                }
                            }

                        } else if (destination == 25) {

                            // Square 25 needs a strike but has no occupancy limit.
                            if (blackstrike > 0) {

                                destinationlayout = B25;
                            }
                        }

                        // A non-null square means this pawn takes the roll: its running offset
                        // grows by the roll, count rises, and the break stops other pawns from
                        // also claiming it.
                        if (destinationlayout != null) {


                            if (j == 1) {
                                black1k = black1k + getval;
                            } else if (j == 2) {
                                black2k = black2k + getval;

                            } else if (j == 3) {
                                black3k = black3k + getval;
                            } else if (j == 4) {
                                black4k = black4k + getval;

                            }
                            count++;

                            break;
                        }

                    }

                }

                // Fewer placed rolls than queued ones means at least one roll fits no pawn, so
                // black loses the rest of the turn.
                if (count != movevalue.size()) {
                    if (checkstrikeforauto == 1) {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry! Not enough moves left. resetting the Strike and Pawn positions", Toast.LENGTH_SHORT).show();

                        // A strike is deducted, shown, and saved to the database before the
                        // positions are restored.
                        blackstrike = blackstrike - 1;
                        homestrikeblack = blackstrike;
                        blackstriketext.setText(String.valueOf(blackstrike));

                        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackstrike);
                        Cursor res;
                        res = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
                        if (res.moveToLast()) {
                            int getId = res.getInt(res.getColumnIndex("id"));
                            String rolls = res.getString(res.getColumnIndex("rolls"));
                            // A literal "Strike" marker is appended to the latest rolls row so the
                            // stored history records the deduction.
                            rolls = rolls + "," + "Strike";
                            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, getId, rolls);
                        }
                        if (res != null) {
                            res.close();
                        }

                        checkstrikeforauto = 0;
                        // Every pawn gets its saved square back as its tag, then settblack or
                        // settred is called with it; p1 to p8 must be numeric or parseInt throws
                        // here.
                        final int bla1 = Integer.parseInt(p1);
                        black1.setTag(bla1);
                        settblack(bla1, black1);

                        final int bla2 = Integer.parseInt(p2);
                        black2.setTag(bla2);
                        settblack(bla2, black2);

                        final int bla3 = Integer.parseInt(p3);
                        black3.setTag(bla3);
                        settblack(bla3, black3);

                        final int bla4 = Integer.parseInt(p4);
                        black4.setTag(bla4);
                        settblack(bla4, black4);

                        final int red1 = Integer.parseInt(p5);
                        Red1.setTag(red1);
                        settred(red1, Red1);

                        final int red2 = Integer.parseInt(p6);
                        Red2.setTag(red2);
                        settred(red2, Red2);


                        final int red3 = Integer.parseInt(p7);
                        Red3.setTag(red3);
                        settred(red3, Red3);


                        final int red4 = Integer.parseInt(p8);
                        Red4.setTag(red4);
                        settred(red4, Red4);

                        allalignment();


                    } else {
                        Toast.makeText(ChaukaBaraDigital.this, "Sorry, No enough moves left", Toast.LENGTH_SHORT).show();
                    }

                    // Handover shared by both failure branches: the queue is emptied and the red
                    // button is enabled with an endless fade between alpha 0 and 1 every 400 ms,
                    // reversing each cycle.
                    movevalue.clear();
                    layout.clear();
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation a = new AlphaAnimation(0.00f, 1.00f);
                    a.setDuration(400);
                    a.setStartOffset(20);
                    a.setRepeatMode(Animation.REVERSE);
                    a.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(a);

                    but1.setTextColor(Color.parseColor("#FF8C00"));

                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.clearAnimation();

                    but.setEnabled(false);

                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("It's your turn!");
                    turn2.setVisibility(View.VISIBLE);
                    but1.setEnabled(true);
                    rollbutoncheck = 2;
                    // The next black sequence logs its rolls under a new id.
                    blacidss = blacidss + 1;
                    showcountllayout.setText("");
                } else if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
                    // every roll can be played: let a single pawn take the moves
                    truee();
                    checkstrikeforauto = 0;
                    singlepawnmovementblack();
                }

            }
        }, 100);

    }

    /**
     * Example: a pawn tagged 5 with rolls ["2","5"] gives pos 12 and kk2 7. Single targets 7 and
     * 10 are checked first, then the pair total 7, and only then is the full move to 12 made.
     */
    public void singlepawnmovementred(Button button) {
        // falseee runs before any move state is cleared or chosen.
        falseee();
        automovevalue.clear();
        Button blackbutton1 = null, space_bt = null;
        int step = 0;
        blackbutton = button;
        int automove = 0;
        // Total of all rolls; it is used as the step count whenever no strike is taken.
        for (int i = 0; i < movevalue.size(); i++) {
            automove = automove + Integer.parseInt(movevalue.get(i));
        }
        int kk2 = automove;
        // Full-move target, tag plus total; it is not range-checked here.
        int pos = Integer.parseInt(blackbutton.getTag().toString()) + automove;
        // Zero or one roll skips the strike search entirely; with no rolls, pos equals the tag and
        // kk2 is 0.
        if (movevalue.size() > 1) {
            int movePos = Integer.parseInt(blackbutton.getTag().toString());
            int k = 0;
            // Stops at the first roll whose target cell holds a black pawn, so movePos and step
            // keep that roll's values; with no hit, they are left at the last roll's values and
            // are not used.
            for (k = 0; k < movevalue.size(); k++) {
                // Cleared per roll so that on a hit it holds only that roll, which is what the Yes
                // handler hands over.
                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(k));
                movePos = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(k));
                step = Integer.parseInt(movevalue.get(k));
                RelativeLayout re = null;
                if (movePos == 2) {
                    re = R2;
                } else if (movePos == 3) {
                    re = R3;
                } else if (movePos == 4) {
                    re = R4;
                } else if (movePos == 6) {
                    re = R6;
                } else if (movePos == 7) {
                    re = R7;
                } else if (movePos == 8) {
                    re = R8;
                } else if (movePos == 10) {
                    re = R10;
                } else if (movePos == 11) {
                    re = R11;
                } else if (movePos == 12) {
                    re = R12;
                } else if (movePos == 14) {
                    re = R14;
                } else if (movePos == 16) {
                    re = R16;
                } else if (movePos == 17) {
                    re = R17;
                } else if (movePos == 18) {
                    re = R18;
                } else if (movePos == 19) {
                    re = R19;
                } else if (movePos == 20) {
                    re = R20;
                } else if (movePos == 21) {
                    re = R21;
                } else if (movePos == 22) {
                    re = R22;
                } else if (movePos == 23) {
                    re = R23;
                } else if (movePos == 24) {
                    re = R24;
                }
                if (re != null) {
                    int count = re.getChildCount();
                    // Only cells with more than two child views are scanned for a black pawn.
                    if (count > 2) {
                        for (int i = 0; i < count; i++) {
                            if (re.getChildAt(i) == black1) {
                                blackbutton1 = black1;
                                break;
                            } else if (re.getChildAt(i) == black2) {
                                blackbutton1 = black2;
                                break;
                            } else if (re.getChildAt(i) == black3) {
                                blackbutton1 = black3;
                                break;
                            } else if (re.getChildAt(i) == black4) {
                                blackbutton1 = black4;
                                break;
                            }
                        }
                    }
                }
                // blackbutton1 is not reset between rolls, but the loop breaks as soon as it is
                // set, so only the matching roll sets it.
                if (blackbutton1 != null) {
                    space_bt = blackbutton1;
                    break;
                }
            }
            if (space_bt != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChaukaBaraDigital.this);
                alertDialogBuilder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                alertDialogBuilder.setCancelable(false);
                // Copies are required because the anonymous listeners may capture only effectively
                // final locals, and step and movePos are reassigned in the loop.
                int step1 = step;
                int pos1 = movePos;
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Yes moves by the single striking roll only; automovevalue still
                                // holds just that roll.
                                autopawnred(pos1, step1);
                            }
                        });
                // No drops the partial move. It rebuilds automovevalue from all rolls and
                // recomputes the total from movevalue as it is at click time, then moves by the
                // full total.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        automovevalue.clear();
                        int kk2 = 0;
                        for (int j = 0; j < movevalue.size(); j++) {
                            automovevalue.add(movevalue.get(j));
                        }
                        for (int i = 0; i < movevalue.size(); i++) {
                            kk2 = kk2 + Integer.parseInt(movevalue.get(i).toString());
                        }
                        autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + kk2, kk2);
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                // getButton returns the dialog buttons only after show(), so the colouring must
                // come after this call.
                alertDialog.show();
                android.widget.Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                n.setTextColor(getResources().getColor(R.color.red));
                android.widget.Button p = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                p.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                // No single roll reaches a black pawn, so two-roll totals are tried next.
                automovevalue.clear();
                Button blackbutton1Set = null, space_btSet = null;
                ArrayList<OnlineAstabean> mainList = new ArrayList<>();
                ArrayList<String> rollList = new ArrayList<>();
                int set1_size = Integer.parseInt(blackbutton.getTag().toString());
                // Every pair of two different rolls, one entry per distinct total
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            int pos2 = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> com = new ArrayList<>();
                            com.add(movevalue.get(i));
                            com.add(movevalue.get(j));
                            OnlineAstabean bean = new OnlineAstabean();
                            bean.setRoll(String.valueOf(pos2));
                            bean.setCom(com);
                            // Example: rolls ["2","3","4"] give 5 [2,3], 6 [2,4] and 7 [3,4].
                            // Reversed orders and repeated totals are skipped, so the first pair
                            // reaching a total is kept, and sums of three or more rolls are never
                            // formed.
                            if (!rollList.contains(String.valueOf(pos2))) {
                                mainList.add(bean);
                                rollList.add(String.valueOf(pos2));
                            }
                        }
                    }
                }
                int automove1 = 0;
                for (int i = 0; i < mainList.size(); i++) {
                    automove1 = Integer.parseInt(mainList.get(i).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    // On a hit, automovevalue holds exactly this pair's two rolls for the Yes
                    // path.
                    automovevalue.addAll(mainList.get(i).getCom());
                    // Target for this pair: the tag plus the pair's total.
                    set1_size = Integer.parseInt(blackbutton.getTag().toString()) + automove1;
                    RelativeLayout re1 = null;
                    if (set1_size == 2) {
                        re1 = R2;
                    } else if (set1_size == 3) {
                        re1 = R3;
                    } else if (set1_size == 4) {
                        re1 = R4;
                    } else if (set1_size == 6) {
                        re1 = R6;
                    } else if (set1_size == 7) {
                        re1 = R7;
                    } else if (set1_size == 8) {
                        re1 = R8;
                    } else if (set1_size == 10) {
                        re1 = R10;
                    } else if (set1_size == 11) {
                        re1 = R11;
                    } else if (set1_size == 12) {
                        re1 = R12;
                    } else if (set1_size == 14) {
                        re1 = R14;
                    } else if (set1_size == 16) {
                        re1 = R16;
                    } else if (set1_size == 17) {
                        re1 = R17;
                    } else if (set1_size == 18) {
                        re1 = R18;
                    } else if (set1_size == 19) {
                        re1 = R19;
                    } else if (set1_size == 20) {
                        re1 = R20;
                    } else if (set1_size == 21) {
                        re1 = R21;
                    } else if (set1_size == 22) {
                        re1 = R22;
                    } else if (set1_size == 23) {
                        re1 = R23;
                    } else if (set1_size == 24) {
                        re1 = R24;
                    }

                    if (re1 != null) {
                        int count1 = re1.getChildCount();
                        if (count1 > 2) {
                            for (int k1 = 0; k1 < count1; k1++) {
                                if (re1.getChildAt(k1) == black1) {
                                    blackbutton1Set = black1;
                                    break;
                                } else if (re1.getChildAt(k1) == black2) {
                                    blackbutton1Set = black2;
                                    break;
                                } else if (re1.getChildAt(k1) == black3) {
                                    blackbutton1Set = black3;
                                    break;
                                } else if (re1.getChildAt(k1) == black4) {
                                    blackbutton1Set = black4;
                                    break;
                                }
                            }
                        }
                    }
                    // Breaking here keeps automove1 and set1_size at the striking pair's values,
                    // which the dialog captures below.
                    if (blackbutton1Set != null) {
                        space_btSet = blackbutton1Set;
                        break;
                    }
                }
                // Same dialog as the single-roll case, except Yes moves by the pair's total.
                if (space_btSet != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChaukaBaraDigital.this);
                    alertDialogBuilder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    alertDialogBuilder.setCancelable(false);
                    int step1 = automove1;
                    int pos1 = set1_size;
                    alertDialogBuilder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Yes moves by the pair's total to the pair's target cell.
                                    autopawnred(pos1, step1);
                                }
                            });
                    // As with single rolls, declining falls back to the full total of all rolls,
                    // read from movevalue at click time.
                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            automovevalue.clear();
                            int kk2 = 0;
                            for (int j = 0; j < movevalue.size(); j++) {
                                automovevalue.add(movevalue.get(j));
                            }
                            for (int i = 0; i < movevalue.size(); i++) {
                                kk2 = kk2 + Integer.parseInt(movevalue.get(i).toString());
                            }
                            autopawnred(Integer.parseInt(blackbutton.getTag().toString()) + kk2, kk2);
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    android.widget.Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    n.setTextColor(getResources().getColor(R.color.red));
                    android.widget.Button p = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    p.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    // Neither a single roll nor a pair reaches a black pawn, so the pawn takes the
                    // full total with all rolls recorded.
                    automovevalue.clear();
                    for (int j = 0; j < movevalue.size(); j++) {
                        autopawn1 = 1;
                        automovevalue.add(movevalue.get(j));
                    }
                    autopawnred(pos, kk2);
                }
            }
        } else {
            // Zero or one roll: no strike choice is offered, and the move uses the full total
            // directly.
            automovevalue.clear();
            for (int j = 0; j < movevalue.size(); j++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(j));
            }
            autopawnred(pos, kk2);
        }
    }

    /**
     * Tries every pawn against every move value, then picks a single pawn to move only when the
     * choice is forced by the counters or by pawns sharing one square.
     */
    public void singlepawnmovementreded(){

        // One counter per pawn. Each ends at 0 or 1 because the inner loop breaks on the first
        // usable move, so value1 == 1 means pawn 1 has at least one legal target.
        int value1 = 0, value2 = 0, value3 = 0, value4 = 0;
        for (int Redindex = 1; Redindex <= 4; Redindex++) {
            // Reset for each pawn, so a result from one pawn never carries into the next. Within a
            // pawn it changes from null at most once, right before the break.
            RelativeLayout mylayout = null;
            int redvalue = 0;
            // Maps the loop index to its button; for example, Red3 with tag "6" gives redvalue 6.
            if (Redindex == 1) {
                redvalue=(Integer.valueOf(Red1.getTag().toString()));
            } else if (Redindex == 2) {
                redvalue=(Integer.valueOf(Red2.getTag().toString()));
            } else if (Redindex == 3) {
                redvalue=(Integer.valueOf(Red3.getTag().toString()));
            } else if (Redindex == 4) {
                redvalue=(Integer.valueOf(Red4.getTag().toString()));
            }
            // Example: a pawn at 15 with moves "4" then "6" tries 19 first, which is rejected
            // while redstrike is 0, and then tries 21 under the same gate.
            for (int i = 0; i < movevalue.size(); i++) {
                // Example: redvalue 3 plus move "4" gives 7, so R7 is examined. A sum of 0 or
                // above 25 matches no branch and leaves mylayout null.
                int tempvalue = (Integer.parseInt(movevalue.get(i)) + redvalue);


                // Squares 1, 5, 9 and 13 are accepted without counting pawns, so any number of red
                // pawns may share them.
                if (tempvalue == 1) {
                    mylayout = R1;
                } else if (tempvalue == 2) {
                    // Counts only the four red buttons among R2's children, so other child views
                    // never block the square.
                    int count1 = R2.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R2.getChildAt(i2) == Red1 || R2.getChildAt(i2) == Red2 || R2.getChildAt(i2) == Red3|| R2.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }

                    // Plain squares 2–4, 6–8, 10–12 and 14–16 need zero red pawns already present;
                    // a single own pawn blocks the move.
                    if (count == 0) {
                        mylayout = R2;
                    }
                } else if (tempvalue == 3) {
                    int count1 = R3.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R3.getChildAt(i2) == Red1 || R3.getChildAt(i2) == Red2 || R3.getChildAt(i2) == Red3|| R3.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    // Same rule as square 2, written with an empty if-branch: any red child leaves
                    // mylayout null.
                    if (count > 0) {
                    } else {
                        mylayout = R3;
                    }
                } else if (tempvalue == 4) {
                    int count1 = R4.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R4.getChildAt(i2) == Red1 || R4.getChildAt(i2) == Red2 || R4.getChildAt(i2) == Red3 || R4.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count > 0) {
                    } else {
                        mylayout = R4;
                    }
                } else if (tempvalue == 5) {
                    mylayout = R5;
                } else if (tempvalue == 6) {
                    int count1 = R6.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R6.getChildAt(i2) == Red1 || R6.getChildAt(i2) == Red2 || R6.getChildAt(i2) == Red3|| R6.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R6;
                    }

                } else if (tempvalue == 7) {
                    int count1 = R7.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R7.getChildAt(i2) == Red1 || R7.getChildAt(i2) == Red2 || R7.getChildAt(i2) == Red3|| R7.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R7;
                    }
                } else if (tempvalue == 8) {
                    int count1 = R8.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R8.getChildAt(i2) == Red1 || R8.getChildAt(i2) == Red2 || R8.getChildAt(i2) == Red3|| R8.getChildAt(i2) == Red4 ) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R8;
                    }
                } else if (tempvalue == 9) {
                    mylayout = R9;
                } else if (tempvalue == 10) {
                    int count1 = R10.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R10.getChildAt(i2) == Red1 || R10.getChildAt(i2) == Red2 || R10.getChildAt(i2) == Red3 || R10.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R10;
                    }
                } else if (tempvalue == 11) {
                    int count1 = R11.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R11.getChildAt(i2) == Red1 || R11.getChildAt(i2) == Red2 || R11.getChildAt(i2) == Red3|| R11.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R11;
                    }
                } else if (tempvalue == 12) {
                    int count1 = R12.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R12.getChildAt(i2) == Red1 || R12.getChildAt(i2) == Red2 || R12.getChildAt(i2) == Red3|| R12.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R12;
                    }
                } else if (tempvalue == 13) {
                    mylayout = R13;
                } else if (tempvalue == 14) {
                    int count1 = R14.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R14.getChildAt(i2) == Red1 || R14.getChildAt(i2) == Red2 || R14.getChildAt(i2) == Red3|| R14.getChildAt(i2) == Red4 ) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R14;
                    }
                } else if (tempvalue == 15) {
                    int count1 = R15.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R15.getChildAt(i2) == Red1 || R15.getChildAt(i2) == Red2 || R15.getChildAt(i2) == Red3|| R15.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R15;
                    }
                } else if (tempvalue == 16) {
                    int count1 = R16.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R16.getChildAt(i2) == Red1 || R16.getChildAt(i2) == Red2 || R16.getChildAt(i2) == Red3|| R16.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R16;
                    }
                } else if (tempvalue == 17) {
                    // Inner squares 17 to 24 require redstrike above 0 and allow at most one red
                    // pawn already present, so a second pawn may join but not a third.
                    if (redstrike > 0) {
                        int count1 = R17.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R17.getChildAt(i2) == Red1 ||  R17.getChildAt(i2) == Red2 || R17.getChildAt(i2) == Red3|| R17.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        // With one red pawn in R17, count is 1 and the move is allowed; with two,
                        // count is 2 and mylayout stays null.
                        if (count < 2) {
                            mylayout = R17;
                            // The mark on layout21 is set during the check itself, before any pawn
                            // moves, and this method does not clear it if that pawn is not moved
                            // in the end.
                            layout21.setTag(1);
                        }
                    }
                } else if (tempvalue == 18) {
                    if (redstrike > 0) {
                        int count1 = R18.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R18.getChildAt(i2) == Red1 || R18.getChildAt(i2) == Red2 || R18.getChildAt(i2) == Red3 || R18.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R18;
                            layout22.setTag(1);

                        }
                    }
                } else if (tempvalue == 19) {
                    if (redstrike > 0) {
                        int count1 = R19.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R19.getChildAt(i2) == Red1 ||  R19.getChildAt(i2) == Red2 || R19.getChildAt(i2) == Red3 || R19.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R19;
                            layout23.setTag(1);

                        }
                    }
                } else if (tempvalue == 20) {
                    if (redstrike > 0) {
                        int count1 = R20.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R20.getChildAt(i2) == Red1 ||  R20.getChildAt(i2) == Red2 || R20.getChildAt(i2) == Red3|| R20.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R20;
                            layout24.setTag(1);

                        }
                    }
                } else if (tempvalue == 21) {
                    if (redstrike > 0) {
                        int count1 = R21.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R21.getChildAt(i2) == Red1 ||  R21.getChildAt(i2) == Red2 || R21.getChildAt(i2) == Red3|| R21.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R21;
                            layout17.setTag(1);

                        }
                    }
                } else if (tempvalue == 22) {
                    if (redstrike > 0) {
                        int count1 = R22.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R22.getChildAt(i2) == Red1  || R22.getChildAt(i2) == Red2 || R22.getChildAt(i2) == Red3|| R22.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R22;
                            layout18.setTag(1);

                        }
                    }
                } else if (tempvalue == 23) {
                    if (redstrike > 0) {
                        int count1 = R23.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R23.getChildAt(i2) == Red1   || R23.getChildAt(i2) == Red2 || R23.getChildAt(i2) == Red3|| R23.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R23;
                            layout19.setTag(1);

                        }
                    }
                } else if (tempvalue == 24) {
                    if (redstrike > 0) {
                        int count1 = R24.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R24.getChildAt(i2) == Red1  || R24.getChildAt(i2) == Red2 || R24.getChildAt(i2) == Red3|| R24.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R24;
                            layout20.setTag(1);
                        }
                    }
                } else if (tempvalue == 25) {
                    // Square 25 needs only redstrike above 0; no occupancy limit applies.
                    if (redstrike > 0) {
                        mylayout = R25;
                    }
                }
                // Null means this move value gives this pawn no target, and the loop goes on with
                // the next value.
                if (mylayout == null) {

                } else {
                    if (Redindex == 1) {
                        value1++;
                    } else if (Redindex == 2) {
                        value2++;
                    } else if (Redindex == 3) {
                        value3++;
                    } else if (Redindex == 4) {
                        value4++;
                    }
                    // One usable move is enough to count the pawn, so later move values are
                    // skipped and no further layout tags are set for this pawn.
                    break;
                }
            }
        }

        // Exactly one pawn able to move means that pawn is moved without asking; for example,
        // counters 0,1,0,0 send Red2.
        if (value1 == 1 && value2 == 0 && value3 == 0 && value4 == 0) {
            singlepawnmovementred(Red1);
        } else if (value1 == 0 && value2 == 1 && value3 == 0 && value4 == 0) {
            singlepawnmovementred(Red2);
        } else if (value1 == 0 && value2 == 0 && value3 == 1 && value4 == 0) {
            singlepawnmovementred(Red3);
        } else if (value1 == 0 && value2 == 0 && value3 == 0 && value4 == 1) {
            singlepawnmovementred(Red4);
        } else if (Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red3.getTag().toString()) &&  Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            // When all four tags are equal and only one move value is pending, the pawns are
            // interchangeable and Red1 is moved. This branch does not look at the counters.
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) &&
                Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            // With one pawn GONE and the other three on the same square, the lowest-numbered
            // visible pawn is chosen: Red2 here and Red1 in the next three cases.
            singlepawnmovementred(Red2);
        }else if (Red2.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) &&
                Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if (Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if (Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if(Red1.getVisibility()==View.GONE && Red2.getVisibility()==View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red3);
        }else if(Red1.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red2);
        }else if(Red1.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red2);
        }else if(Red2.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }else if(Red2.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }else if(Red3.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }
        else{
            // Reached whenever none of the cases above holds. For example, two pawns on different
            // squares both able to move, or no pawn able to move while their tags differ.
            truee();
        }

    }

    /**
     * Counts which black pawns have at least one open target, then picks a pawn when the result
     * leaves no choice. Example: black2 has tag 3 and movevalue is [4, 2]. 3+4=7 is rejected if a
     * black pawn is already in B7, then 3+2=5 is accepted because B5 has no check, so lb becomes
     * 1. If no other pawn has an open target, black2 is moved.
     */
    public void singlepawnmovementblack() {
        int i = 1;
        // la, lb, lc and ld belong to black1 to black4. The break after the first open target
        // keeps each at 0 or 1, so they work as flags rather than counts.
        int la = 0;
        int lb = 0;
        int lc = 0;
        int ld = 0;
        // i only selects which pawn's tag is read; the rest of the body is the same for all four
        // pawns.
        while (i <= 4) {
            int value = 0;
            if (i == 1) {
                // toString throws on a missing tag and Integer.valueOf throws
                // NumberFormatException on a non-numeric one, so the whole method fails if any
                // pawn is untagged.
                value = Integer.valueOf(black1.getTag().toString());
            } else if (i == 2) {
                value = Integer.valueOf(black2.getTag().toString());
            } else if (i == 3) {
                value = Integer.valueOf(black3.getTag().toString());
            } else if (i == 4) {
                value = Integer.valueOf(black4.getTag().toString());
            }
            int newvalue = 0;
            RelativeLayout move = null;
            // Values are tried in list order and the loop stops at the first open target, so later
            // values for the same pawn are never examined. An empty movevalue leaves all four
            // flags at 0.
            for (int j = 0; j < movevalue.size(); j++) {
                newvalue = Integer.parseInt(movevalue.get(j));
                // The target is a plain sum with no wraparound. Any sum outside 1 to 25 matches no
                // branch, so move stays null and the next value is tried.
                int new1 = value + newvalue;
                move = null;
                // Targets 1, 5, 9, 13 and 25 are accepted without looking at who is there, so
                // several black pawns may share them. The other targets up to 16 are open only
                // when no black pawn is among their children.
                if (new1 == 1) {
                    move = B1;
                } else if (new1 == 2) {
                    // flagCount counts black pawns among B2's children by reference. Other child
                    // views are ignored, and a single black pawn is enough to close the target.
                    int flagCount = 0;
                    for (int k = 0; k < B2.getChildCount(); k++) {
                        if ((B2.getChildAt(k) == black1)
                                || (B2.getChildAt(k) == black2)
                                || (B2.getChildAt(k) == black3)
                                || (B2.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B2;
                    }
                } else if (new1 == 3) {
                    int flagCount = 0;
                    for (int k = 0; k < B3.getChildCount(); k++) {
                        if ((B3.getChildAt(k) == black1)
                                || (B3.getChildAt(k) == black2)
                                || (B3.getChildAt(k) == black3)
                                || (B3.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B3;
                    }

                } else if (new1 == 4) {
                    int flagCount = 0;
                    for (int k = 0; k < B4.getChildCount(); k++) {
                        if ((B4.getChildAt(k) == black1)
                                || (B4.getChildAt(k) == black2)
                                || (B4.getChildAt(k) == black3)
                                || (B4.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B4;
                    }
                } else if (new1 == 5) {
                    move = B5;
                } else if (new1 == 6) {
                    int flagCount = 0;
                    for (int k = 0; k < B6.getChildCount(); k++) {
                        if ((B6.getChildAt(k) == black1)
                                || (B6.getChildAt(k) == black2)
                                || (B6.getChildAt(k) == black3)
                                || (B6.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B6;
                    }
                } else if (new1 == 7) {
                    int flagCount = 0;
                    for (int k = 0; k < B7.getChildCount(); k++) {
                        if ((B7.getChildAt(k) == black1)
                                || (B7.getChildAt(k) == black2)
                                || (B7.getChildAt(k) == black3)
                                || (B7.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B7;
                    }
                } else if (new1 == 8) {
                    int flagCount = 0;
                    for (int k = 0; k < B8.getChildCount(); k++) {
                        if ((B8.getChildAt(k) == black1)
                                || (B8.getChildAt(k) == black2)
                                || (B8.getChildAt(k) == black3)
                                || (B8.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B8;
                    }
                } else if (new1 == 9) {
                    move = B9;
                } else if (new1 == 10) {
                    int flagCount = 0;
                    for (int k = 0; k < B10.getChildCount(); k++) {
                        if ((B10.getChildAt(k) == black1)
                                || (B10.getChildAt(k) == black2)
                                || (B10.getChildAt(k) == black3)
                                || (B10.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B10;
                    }
                } else if (new1 == 11) {
                    int flagCount = 0;
                    for (int k = 0; k < B11.getChildCount(); k++) {
                        if ((B11.getChildAt(k) == black1)
                                || (B11.getChildAt(k) == black2)
                                || (B11.getChildAt(k) == black3)
                                || (B11.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B11;
                    }
                } else if (new1 == 12) {
                    int flagCount = 0;
                    for (int k = 0; k < B12.getChildCount(); k++) {
                        if ((B12.getChildAt(k) == black1)
                                || (B12.getChildAt(k) == black2)
                                || (B12.getChildAt(k) == black3)
                                || (B12.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B12;
                    }
                } else if (new1 == 13) {
                    move = B13;
                } else if (new1 == 14) {
                    int flagCount = 0;
                    for (int k = 0; k < B14.getChildCount(); k++) {
                        if ((B14.getChildAt(k) == black1)
                                || (B14.getChildAt(k) == black2)
                                || (B14.getChildAt(k) == black3)
                                || (B14.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B14;
                    }
                } else if (new1 == 15) {
                    int flagCount = 0;
                    for (int k = 0; k < B15.getChildCount(); k++) {
                        if ((B15.getChildAt(k) == black1)
                                || (B15.getChildAt(k) == black2)
                                || (B15.getChildAt(k) == black3)
                                || (B15.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B15;
                    }
                } else if (new1 == 16) {
                    int flagCount = 0;
                    for (int k = 0; k < B16.getChildCount(); k++) {
                        if ((B16.getChildAt(k) == black1)
                                || (B16.getChildAt(k) == black2)
                                || (B16.getChildAt(k) == black3)
                                || (B16.getChildAt(k) == black4)) {
                            flagCount++;
                        }
                    }
                    if (flagCount == 0) {
                        move = B16;
                    }
                } else if (new1 == 17) {
                    // cells 17 to 25 are open only when blackstrike > 0, and hold at most two black pawns
                    if (blackstrike > 0) {
                        // safecount is rebuilt from B17's current children on every check, so it
                        // reflects the board at call time; nothing is cached between calls.
                        int safecount = 0;
                        for (int s = 0; s < B17.getChildCount(); s++) {
                            if ((B17.getChildAt(s) == black1)
                                    || (B17.getChildAt(s) == black2)
                                    || (B17.getChildAt(s) == black3)
                                    || (B17.getChildAt(s) == black4)) {
                                safecount++;
                            }
                        }
                        if (safecount < 2) {
                            move = B17;
                            // This tag is written during the search, before any pawn moves. It
                            // stays set even if the final choice falls to another pawn or to
                            // truee().
                            layout17.setTag(1);
                        }
                    }
                } else if (new1 == 18) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B18.getChildCount(); s++) {
                                if ((B18.getChildAt(s) == black1)
                                        || (B18.getChildAt(s) == black2)
                                        || (B18.getChildAt(s) == black3)
                                        || (B18.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B18;
                                layout18.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 19) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B19.getChildCount(); s++) {
                                if ((B19.getChildAt(s) == black1)
                                        || (B19.getChildAt(s) == black2)
                                        || (B19.getChildAt(s) == black3)
                                        || (B19.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B19;
                                layout19.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 20) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B20.getChildCount(); s++) {
                                if ((B20.getChildAt(s) == black1)
                                        || (B20.getChildAt(s) == black2)
                                        || (B20.getChildAt(s) == black3)
                                        || (B20.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B20;
                                layout20.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 21) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B21.getChildCount(); s++) {
                                if ((B21.getChildAt(s) == black1)
                                        || (B21.getChildAt(s) == black2)
                                        || (B21.getChildAt(s) == black3)
                                        || (B21.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B21;
                                layout21.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 22) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B22.getChildCount(); s++) {
                                if ((B22.getChildAt(s) == black1)
                                        || (B22.getChildAt(s) == black2)
                                        || (B22.getChildAt(s) == black3)
                                        || (B22.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                move = B22;
                                layout22.setTag(1);
                            }
                        }
                    }
                } else if (new1 == 23) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B23.getChildCount(); s++) {
                                if ((B23.getChildAt(s) == black1)
                                        || (B23.getChildAt(s) == black2)
                                        || (B23.getChildAt(s) == black3)
                                        || (B23.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                // Here the tag is set before move is assigned, the reverse of
                                // targets 17 to 22. Both happen together in the same branch, so
                                // the order has no effect.
                                layout23.setTag(1);
                                move = B23;
                            }
                        }
                    }
                } else if (new1 == 24) {
                    if (blackstrike > 0) {
                        int safecount = 0;
                        if (blackstrike > 0) {
                            for (int s = 0; s < B24.getChildCount(); s++) {
                                if ((B24.getChildAt(s) == black1)
                                        || (B24.getChildAt(s) == black2)
                                        || (B24.getChildAt(s) == black3)
                                        || (B24.getChildAt(s) == black4)) {
                                    safecount++;
                                }
                            }
                            if (safecount < 2) {
                                layout24.setTag(1);
                                move = B24;
                            }
                        }
                    }
                } else if (new1 == 25) {
                    // Target 25 is gated by blackstrike but has no occupancy count, so any number
                    // of black pawns may reach it.
                    if (blackstrike > 0) {
                        move = B25;
                    }
                }
                // A null move means this value gave no open target for this pawn; continue tries
                // the pawn's next value.
                if (move == null) {
                    continue;
                } else {
                    // this pawn has at least one legal move
                    if (i == 1) {
                        la++;
                    } else if (i == 2) {
                        lb++;
                    } else if (i == 3) {
                        lc++;
                    } else if (i == 4) {
                        ld++;
                    }
                    break;
                }
            }
            // i advances after the inner loop whether or not an open target was found, so all four
            // pawns are always checked before any decision is made.
            i++;
        }
        // move by itself when only one pawn can move, or when all live pawns share one square and there is a single move value
        if ((la == 1) && (lb == 0) && (lc == 0) && (ld == 0)) {
            // Exactly one flag set means only that pawn can move. For example, la=0, lb=1, lc=0,
            // ld=0 sends black2.
            singlepawnmovement(black1);
        } else if ((la == 0) && (lb == 1) && (lc == 0) && (ld == 0)) {
            singlepawnmovement(black2);
        } else if ((la == 0) && (lb == 0) && (lc == 1) && (ld == 0)) {
            singlepawnmovement(black3);
        } else if ((la == 0) && (lb == 0) && (lc == 0) && (ld == 1)) {
            singlepawnmovement(black4);
        } else if (black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // The branches from here are reached only when the flags are not exactly one, and they
            // are tested in order, so the first match wins. Tags are compared as strings, so "5"
            // and "05" would count as different positions.
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // These four branches cover one pawn hidden with View.GONE and the other three sharing
            // a position. The lowest-numbered remaining pawn is moved, so black2 is chosen only
            // when black1 is the one gone.
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black3.getTag().toString())
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString())
                && black2.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE
                && black2.getVisibility() == View.GONE
                && black3.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            // These six branches cover two pawns GONE and the other two sharing a position. The
            // lower-numbered of the two remaining pawns is moved; for example, black1 and black2
            // gone leaves black3, and black2 and black3 gone leaves black1.
            singlepawnmovement(black3);
        } else if (black1.getVisibility() == View.GONE
                && black3.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black1.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black2.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE
                && black3.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black2.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE
                && black4.getVisibility() == View.GONE
                && black1.getTag().toString()
                .equals(black2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            // Reached when the flags are not exactly one and no grouping branch matched. Examples
            // are two movable pawns on different positions, or pawns grouped together while more
            // than one move value is pending. The flags are then discarded and control passes to
            // truee().
            truee();
        }
    }

   /**
    * Chooses how a black pawn spends the dice in movevalue and forwards the result to
    * autopawnblack as a target position plus the dice total used. With two or more values it first
    * looks for a strike and otherwise spends everything; with zero or one value it moves straight
    * away.
    */
   public void singlepawnmovement(Button pawn1){
        falseee();

        // Cleared first so values from an earlier move cannot leak into this one.
        automovevalue.clear();
        blackbutton=pawn1;

        // Total of all dice values; with an empty movevalue it stays 0 and the target equals the
        // pawn's current tag.
        int dicevalu=0;
        for (int i=0;i<movevalue.size();i++){
            dicevalu=dicevalu+Integer.parseInt(movevalue.get(i));
        }

        // Full-move target, used by every fallback below. Example: tag 5 with values [2,3] gives
        // 10.
        final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicevalu;
        // The strike search only runs with more than one value, because with a single value the
        // single-value move and the full move are the same.
        if (movevalue.size()>1){
            Button redbutton = null;
            int tagg=0;
            RelativeLayout pos = null;
            int dicevalus=0;
            // Pass 1 tests each die alone. For tag 5 and values [2,3], cells 7 and 8 are tested in
            // that order; the loop stops at the first that holds a red pawn, leaving tagg and
            // dicevalus describing that choice.
            for (int i = 0; i<movevalue.size(); i++){
                automovevalue.clear();
                autopawn=1;
                automovevalue.add(movevalue.get(i));
                dicevalus=Integer.parseInt(movevalue.get(i).toString());
                tagg=(Integer.parseInt(blackbutton.getTag().toString()))+Integer.parseInt(movevalue.get(i));
                tagg=(Integer.parseInt(blackbutton.getTag().toString()))+Integer.parseInt(movevalue.get(i));

                // Only these positions map to a cell; 1, 5, 9, 13, 15, 25 and anything above 24
                // give null, so a red pawn on one of them is never offered as a strike.
                if (tagg==2) {
                    pos = B2;
                } else if (tagg==3) {
                    pos = B3;
                } else if (tagg==4) {
                    pos = B4;
                } else if (tagg==6) {
                    pos = B6;
                }else if (tagg==7) {
                    pos = B7;
                }else if (tagg==8) {
                    pos = B8;
                }else if (tagg==10) {
                    pos = B10;
                }else if (tagg==11) {
                    pos = B11;
                    }else if (tagg==12) {
                    pos = B12;
                }
                   else if (tagg==14) {
                     pos = B14;
                    }
                    else if (tagg==16) {
                    pos = B16;
                }else if (tagg==17) {
                    pos = B17;
                    }
                    else if (tagg==18) {
                    pos = B18;
                }
                   else if (tagg==19) {
                    pos = B19;
                    }else if (tagg==20) {
                    pos = B20;
                }else if (tagg==21) {
                    pos = B21;
                }
                 else if (tagg==22) {
                    pos = B22;
                    }
                  else if (tagg==23) {
                    pos = B23;
                }
                else if (tagg==24) {
                    pos=B24;
                }
                else {
                    pos=null;
                }
                if (pos!=null){
                    int posi=pos.getChildCount();
                    // A cell is only scanned when it has more than two children, so a cell with
                    // two or fewer children is treated as holding no pawn to strike.
                    if (posi>2){
                        // The first matching red pawn wins; this break leaves the child loop and
                        // the check after it leaves the dice loop.
                        for (int f=0;f<posi;f++){
                            if (pos.getChildAt(f)==Red1){
                                redbutton=Red1;
                                break;
                            }else if (pos.getChildAt(f)==Red2){
                                redbutton=Red2;
                                break;
                            }else if (pos.getChildAt(f)==Red3){
                                redbutton=Red3;
                                break;
                            }else if (pos.getChildAt(f)==Red4){
                                redbutton=Red4;
                                break;
                            }
                        }

                    }
                }
                if (redbutton != null) {
                    break;
                }


            }
            // A single-value strike was found. The dialog cannot be dismissed without choosing;
            // Yes moves by that one value onto the red pawn's cell, while No spends the full total
            // from the pawn's tag.
            if (redbutton!=null){
                final int finalTags = tagg;
                final int finalTag = dicevalus;
                final AlertDialog.Builder builder= new AlertDialog.Builder(ChaukaBaraDigital.this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // finalTags is the red pawn's cell and finalTag is the one die that
                        // reaches it.
                        autopawnblack(finalTags, finalTag);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // Refills automovevalue with every die, replacing the single value that
                        // pass 1 left in it.
                        automovevalue.clear();
                        for (int i = 0; i<movevalue.size(); i++){
                            automovevalue.add(movevalue.get(i));
                        }
                        int dicesvalue=0;
                        for (int i=0;i<movevalue.size();i++){
                            dicesvalue=dicesvalue+Integer.parseInt(movevalue.get(i).toString());
                        }
                        // Recomputed from movevalue when the user answers, so it reflects the list
                        // at that moment rather than when the dialog opened.
                        final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicesvalue;
                        autopawnblack(position,dicesvalue);
                    }
                });

                // Button colours are set after show() because AlertDialog.getButton returns null
                // until the dialog has been created.
                final AlertDialog alert = builder.create();
                alert.show();
                Button button=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(getResources().getColor(R.color.red));
                Button button1=alert.getButton(DialogInterface.BUTTON_POSITIVE);
                button1.setTextColor(getResources().getColor(R.color.colorPrimary));

            }
            else {
                // Pass 2 tries every ordered pair of distinct indices, deduplicated by sum. For
                // [2,3,4] the pairs give sums 5, 6 and 7, and the reversed orders repeat those
                // sums and are dropped, so each sum keeps the first pair that produced it. Only
                // pairs are tried, never three or more values together.
                automovevalue.clear();
                ArrayList<OnlineAstabean> data=new ArrayList<>();
                ArrayList<String> value=new ArrayList<>();
                int i,j;
                for (i=0;i<movevalue.size();i++){
                    for (j=0;j<movevalue.size();j++){
                        if (i!=j){
                            int rooll=Integer.parseInt(movevalue.get(i))+Integer.parseInt(movevalue.get(j));
                            ArrayList<String > mvalau=new ArrayList<>();
                            mvalau.add(movevalue.get(i));
                            mvalau.add(movevalue.get(j));
                            OnlineAstabean pc=new OnlineAstabean();
                            pc.setRoll(String.valueOf(rooll));
                            pc.setCom(mvalau);
                            // A repeated sum is skipped, so two dice of equal value such as [3,3]
                            // yield a single entry with sum 6.
                            if (!value.contains(String.valueOf(rooll))){
                                data.add(pc);
                                value.add(String.valueOf(rooll));
                            }
                        }
                    }

                }
                Button reddbutton = null;
                tagg=0;
                RelativeLayout posi = null;
                int dicevalue1=0;
                // Same cell lookup as pass 1, applied to each pair sum in the order built above;
                // on a hit automovevalue holds that pair's two values.
                for (int y = 0; y<data.size(); y++){
                    dicevalue1=Integer.parseInt(data.get(y).getRoll());
                    automovevalue.clear();
                    autopawn=1;
                    automovevalue.addAll(data.get(y).getCom());
                    final int ss=(Integer.parseInt(blackbutton.getTag().toString()));
                    tagg=ss+dicevalue1;
                    if (tagg==2) {
                        posi = B2;
                    } else if (tagg==3) {
                        posi = B3;
                    } else if (tagg==4) {
                        posi = B4;
                    } else if (tagg==6) {
                        posi = B6;
                    }else if (tagg==7) {
                        posi = B7;
                    }else if (tagg==8) {
                        posi = B8;
                    }else if (tagg==10) {
                            posi = B10;
                        }else if (tagg==11) {
                        posi = B11;
                    }else if (tagg==12) {
                        posi = B12;
                    }
                    else if (tagg==14) {
                        posi = B14;
                    }
                    else if (tagg==16) {
                        posi = B16;
                    }else if (tagg==17) {
                        posi = B17;
                    }
                    else if (tagg==18) {
                        posi = B18;
                    }
                    else if (tagg==19) {
                        posi = B19;
                    }else if (tagg==20) {
                        posi = B20;
                    }else if (tagg==21) {
                        posi = B21;
                    }
                    else if (tagg==22) {
                        posi = B22;
                    }
                    else if (tagg==23) {
                        posi = B23;
                    }
                    else if (tagg==24) {
                        posi = B24;
                    }else {
                        posi=null;
                    }
                    if (posi!=null){
                        int count=posi.getChildCount();
                        if (count>2){
                            for (int r=0;r<count;r++){
                                if (posi.getChildAt(r)==Red1){
                                    reddbutton=Red1;
                                    break;
                                }else if (posi.getChildAt(r)==Red2){
                                    reddbutton=Red2;
                                    break;
                                }else if (posi.getChildAt(r)==Red3){
                                    reddbutton=Red3;
                                    break;
                                }else if (posi.getChildAt(r)==Red4){
                                    reddbutton=Red4;
                                    break;
                                }
                            }

                        }
                    }
                    if (reddbutton != null) {
                        break;
                    }
                }
                // A pair-sum strike was found: Yes moves by the pair total onto the red pawn's
                // cell, and No again falls back to the full total.
                if (reddbutton!=null){
                    final int finalTagsm = tagg;
                    final int finalTag2m = dicevalue1;
                    final AlertDialog.Builder builder= new AlertDialog.Builder(ChaukaBaraDigital.this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            autopawnblack(finalTagsm, finalTag2m);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            automovevalue.clear();
                            for (int i = 0; i<movevalue.size(); i++){
                                automovevalue.add(movevalue.get(i));
                            }
                            int dicesvalue=0;
                            for (int i=0;i<movevalue.size();i++){
                                dicesvalue=dicesvalue+Integer.parseInt(movevalue.get(i).toString());
                            }
                            final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicesvalue;
                            autopawnblack(position,dicesvalue);
                        }
                    });

                    final AlertDialog alert = builder.create();
                    alert.show();
                    Button button=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setTextColor(getResources().getColor(R.color.red));
                    Button button1=alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    button1.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
                else{
                    // No strike with one die or a pair: spend every die and move to the full-sum
                    // position computed at the top.
                    automovevalue.clear();
                    for (int k = 0; k<movevalue.size(); k++){
                        autopawn=1;
                        automovevalue.add(movevalue.get(k));

                    }
                    autopawnblack(position,dicevalu);
                }
            }
        }
        else {
            // Zero or one die: the full move is the only option, so no dialog is shown. With an
            // empty list automovevalue stays empty and autopawnblack receives the current tag and
            // 0.
            automovevalue.clear();
            for (int k = 0; k<movevalue.size(); k++){
                autopawn=1;
                automovevalue.add(movevalue.get(k));

            }
            autopawnblack(position,dicevalu);
        }

    }

    /**
     * Resolves a red move to position tag. A tag from 1 to 25 is recorded in layout with its dice
     * total pos and handed to relativeclick; any other tag, for example 0 or 26, means no move and
     * ends the sequence by resetting the turn controls.
     */
    public void autopawnred(int tag,int pos){
        RelativeLayout click=null;
        if (tag==1){
            click =R1;
        }else if (tag==2){
            click=R2;
        }else if (tag==3){
            click=R3;
        }else if (tag==4){
            click=R4;
        }
        else if (tag==5){
            click=R5;
        }else if (tag==6){
            click=R6;
        }else if (tag==7){
            click=R7;
        }else if (tag==8){
            click=R8;
        }
        else if (tag==9){
            click=R9;
        }else if (tag==10){
            click=R10;
        }else if (tag==11){
            click=R11;
        }else if (tag==12){
            click=R12;
        }
        else if (tag==13){
            click=R13;
        }else if (tag==14){
            click=R14;
        }else if (tag==15){
            click=R15;
        }else if (tag==16){
            click=R16;
        }
        else if (tag==17){
            click=R17;
        }else if (tag==18){
            click=R18;
        }else if (tag==19){
            click=R19;
        }else if (tag==20){
            click=R20;
        }
        else if (tag==21){
            click=R21;
        }else if (tag==22){
            click=R22;
        }else if (tag==23){
            click=R23;
        }else if (tag==24){
            click=R24;
        }
        else if (tag==25){
            click=R25;
        }
        else {
            click=null;
        }
        if (click != null){
            OnlineAstabean data=new OnlineAstabean();
            // The total is stored as a string, the same form setRoll receives in
            // singlepawnmovement.
            data.setRoll(String.valueOf(pos));
            data.setTagg(tag);
            data.setLayout(click);
            layout.add(data);
            relativeclick(click,tag);
        }
        else {
            // Clears all per-turn state so the next roll starts with an empty dice list and no
            // pending red moves.
            autopawn1=0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            but.setBackgroundResource(R.drawable.rollgreencirl);
            // Alpha from 0 to 1, reversing forever, keeps the roll button blinking until
            // clearAnimation is called or another animation replaces it.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but.startAnimation(anim);
            but.setTextColor(Color.parseColor("#2e9e00"));

            // but1 is disabled both before and after restyling; only but is left enabled.
            but1.setEnabled(false);

            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.clearAnimation();
            showcountllayout1.setText("");
            but1.setEnabled(false);
            but.setEnabled(true);
            turn2.setVisibility(View.INVISIBLE);
            turn1.setText("It's your turn!");
            turn1.setVisibility(View.VISIBLE);
            // Counts how many times the red sequence has handed control back.
            redidss++;

        }

    }

    /**
     * Moves redbut into the cell for red position position; a position outside 1 to 25 does
     * nothing. The companion layout is found by comparing the chosen R cell with each B cell by
     * reference, and with no match the pawn is moved alone.
     */
    public void settred(int position, Button redbut){
        LinearLayout support=null;
        RelativeLayout camera=null;
        if (position ==1){
            camera =R1;
        }else if (position ==2){
            camera=R2;
        }else if (position ==3){
            camera=R3;
        }else if (position ==4){
            camera=R4;
        }
        else if (position ==5){
            camera=R5;
        }else if (position ==6){
            camera=R6;
        }else if (position ==7){
            camera=R7;
        }else if (position ==8){
            camera=R8;
        }
        else if (position ==9){
            camera=R9;
        }else if (position ==10){
            camera=R10;
        }else if (position ==11){
            camera=R11;
        }else if (position ==12){
            camera=R12;
        }
        else if (position ==13){
            camera=R13;
        }else if (position ==14){
            camera=R14;
        }else if (position ==15){
            camera=R15;
        }else if (position ==16){
            camera=R16;
        }
        else if (position ==17){
            camera=R17;
        }else if (position ==18){
            camera=R18;
        }else if (position ==19){
            camera=R19;
        }else if (position ==20){
            camera=R20;
        }
        else if (position ==21){
            camera=R21;
        }else if (position ==22){
            camera=R22;
        }else if (position ==23){
            camera=R23;
        }else if (position ==24){
            camera=R24;
        }
        else if (position ==25){
            camera=R25;
        }
        else {
            camera=null;
        }
        // camera is non-null from here on, so only support can be missing.
        if (camera != null){
            if (camera ==B1){
                support=layout1;
            }else if (camera==B2){
                support=layout2;
            }else if (camera==B3){
                support=layout3;
            }else if (camera==B4){
                support=layout4;
            }else if (camera==B5){
                support=layout5;
            }
            else if (camera==B6){
                support=layout6;
            }else if (camera==B7){
                support=layout7;
            }
            else if (camera==B8){
                support=layout8;
            }else if (camera==B9){
                support=layout9;
            }
            else if (camera==B10){
                support=layout10;
            }else if (camera==B11){
                support=layout11;
            }else if (camera==B12){
                support=layout12;
            }else if (camera==B13){
                support=layout13;
            }
            else if (camera==B14){
                support=layout14;
            }else if (camera==B15){
                support=layout15;
            }else if (camera==B16){
                support=layout16;
            }else if (camera==B17){
                support=layout17;
            }
            else if (camera==B18){
                support=layout18;
            }else if (camera==B19){
                support=layout19;
            }else if (camera==B20){
                support=layout20;
            }else if (camera==B21){
                support=layout21;
            }
            else if (camera==B22){
                support=layout22;
            }else if (camera==B23){
                support=layout23;
            }else if (camera==B24){
                support=layout24;
            }else if (camera==B25){
                support=layout25;
            }
            // The companion layout is detached first and re-added after the pawn so it remains the
            // last child of the cell.
            if (support != null){
                ((ViewGroup) support.getParent()).removeView(support);
            }
            // Width and height are kept but any other layout rules are dropped, because the old
            // params belong to the previous parent and the new parent is a RelativeLayout.
            int weight=redbut.getLayoutParams().width;
            int height=redbut.getLayoutParams().height;
            ((ViewGroup) redbut.getParent()).removeView(redbut);
            redbut.setLayoutParams(new RelativeLayout.LayoutParams(weight,height));
            // addView throws IllegalStateException for a view that still has a parent, which is
            // why the pawn was removed from its old cell above.
            camera.addView(redbut);
            if (support != null){
                camera.addView(support);
            }
            // Position 25 is the last one: the pawn is placed there and then hidden with GONE so
            // it takes no space.
            if (position ==25){
                redbut.setVisibility(View.GONE);
            }



        }
    }

    /**
     * Moves blackbut into Bn and re-adds layoutN after it, the same way as settred but with a
     * direct lookup that needs no reference comparison. A positionn outside 1 to 25 leaves
     * everything unchanged, and at 25 the pawn is hidden.
     */
    public void settblack(int positionn, Button blackbut){
        LinearLayout support=null;
        RelativeLayout camera= null;
        if (positionn==1){
            camera= B1;
            support=layout1;
        }else if (positionn==2){
            camera= B2;
            support=layout2;
        }else if (positionn ==3){
            camera= B3;
            support=layout3;
        }else if (positionn ==4){
            camera= B4;
            support=layout4;
        }
        else if (positionn ==5){
            camera= B5;
            support=layout5;
        }else if (positionn ==6){
            camera= B6;
            support=layout6;
        }else if (positionn ==7){
            camera= B7;
            support=layout7;
        }else if (positionn ==8){
            camera= B8;
            support=layout8;
        }
        else if (positionn ==9){
            camera= B9;
            support=layout9;
        }
        else if (positionn ==10){
            camera= B10;
            support=layout10;
        }
        else if (positionn ==11){
            camera= B11;
            support=layout11;
        }else if (positionn ==12){
            camera= B12;
            support=layout12;
        }
        else if (positionn ==13){
            camera= B13;
            support=layout13;
        }else if (positionn ==14){
            camera= B14;
            support=layout14;
        }else if (positionn ==15){
            camera= B15;
            support=layout15;
        }else if (positionn ==16){
            camera= B16;
            support=layout16;
        }
        else if (positionn ==17){
            camera= B17;
            support=layout17;
        }else if (positionn ==18){
            camera= B18;
            support=layout18;
        }
        else if (positionn ==19){
            camera= B19;
            support=layout19;
        }else if (positionn ==20){
            camera= B20;
            support=layout20;
        }
        else if (positionn ==21){
            camera= B21;
            support=layout21;
        }
        else if (positionn ==22){
            camera= B22;
            support=layout22;
        }else if (positionn ==23){
            camera= B23;
            support=layout23;
        }else if (positionn ==24){
            camera= B24;
            support=layout24;
        }
        else if (positionn ==25){
            camera= B25;
            support=layout25;
        }


        if (camera != null){
            if (support != null){
                ((ViewGroup) support.getParent()).removeView(support);
            }
            // As in settred, only width and height survive the move into the new RelativeLayout.
            int weight=blackbut.getLayoutParams().width;
            int height=blackbut.getLayoutParams().height;
            ((ViewGroup) blackbut.getParent()).removeView(blackbut);
            blackbut.setLayoutParams(new RelativeLayout.LayoutParams(weight,height));
            camera.addView(blackbut);
            if (support != null){
                camera.addView(support);
            }
            if (positionn==25){
                blackbut.setVisibility(View.GONE);
            }



        }

    }

    /**
     * Moves the selected pawn (blackbutton) to square number no, recording move as the roll. Any
     * number outside 1–25 acts as the signal to end black's turn, so callers must have selected a
     * pawn before passing a valid square.
     */
    public void autopawnblack(int no, int move) {
        RelativeLayout layoutt;


        // Maps the square number onto its view, for example no = 7 gives B7. Any other value, such
        // as 0 or 26, leaves layoutt null.
        if (no == 1) {
            layoutt = B1;
        } else if (no == 2) {
            layoutt = B2;
        } else if (no == 3) {
            layoutt = B3;
        } else if (no == 4) {
            layoutt = B4;
        } else if (no == 5) {
            layoutt = B5;
        } else if (no == 6) {
            layoutt = B6;
        } else if (no == 7) {
            layoutt = B7;
        } else if (no == 8) {
            layoutt = B8;
        } else if (no == 9) {
            layoutt = B9;
        } else if (no == 10) {
            layoutt = B10;
        } else if (no == 11) {
            layoutt = B11;
        } else if (no == 12) {
            layoutt = B12;
        } else if (no == 13) {
            layoutt = B13;
        } else if (no == 14) {
            layoutt = B14;
        } else if (no == 15) {
            layoutt = B15;
        } else if (no == 16) {
            layoutt = B16;
        } else if (no == 17) {
            layoutt = B17;
        } else if (no == 18) {
            layoutt = B18;
        } else if (no == 19) {
            layoutt = B19;
        } else if (no == 20) {
            layoutt = B20;
        } else if (no == 21) {
            layoutt = B21;
        } else if (no == 22) {
            layoutt = B22;
        } else if (no == 23) {
            layoutt = B23;
        } else if (no == 24) {
            layoutt = B24;
        } else if (no == 25) {
            layoutt = B25;
        }else {
            layoutt=null;
        }

        if (layoutt!=null) {
            // The square is recorded as a candidate destination before the move, so a later tap on
            // the same square can find its number in the layout list.
            OnlineAstabean blacdd = new OnlineAstabean();
            blacdd.setRoll(String.valueOf(move));
            blacdd.setTagg(no);
            blacdd.setLayout(layoutt);
            layout.add(blacdd);
            // no is passed as the pawn's new tag, so the pawn ends up tagged with the number of
            // the square it stands on.
            relativeclick(layoutt,no);
        }else {
            // Turn hand-over: clears the automatic-move state and the pending destinations so that
            // nothing from black's turn carries over.
            autopawn=0;
            movevalue.clear();
            showcountllayout.setText("");
            layout.clear();
            // Red's roll button blinks, fading from 0 to 1 alpha over 400 ms and then back,
            // without end, until clearAnimation is called on it.
            but1.setBackgroundResource(R.drawable.rollredcirl);
            final Animation animation1 = new AlphaAnimation((float) 0.0, (float) 1.0); // Change alpha from invisible to fully visible
            animation1.setDuration(400); // duration - 400 milliseconds
            animation1.setStartOffset(20); // start animation after 20 mili second
            animation1.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
            animation1.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            but1.startAnimation(animation1);
            but1.setTextColor(Color.parseColor("#FF8C00"));
            // Black's roll button is greyed out, stops blinking and is disabled, so only red can
            // roll next.
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setText("It's your turn!");
            turn2.setVisibility(View.VISIBLE);
            but1.setEnabled(true);
            // From here on, mathoodcall selects red pawns and relativeclick strikes black ones.
            rollbutoncheck =2;
            blacidss++;
        }

    }

    /**
     * Re-enables every lane. It is called wherever a touch or move ends without the pawn actually
     * moving, undoing the falseee done at the start of that touch.
     */
    public void truee(){
        layout1.setEnabled(true);
        layout2.setEnabled(true);
        layout3.setEnabled(true);
        layout4.setEnabled(true);
        layout5.setEnabled(true);
        layout6.setEnabled(true);
        layout7.setEnabled(true);
        layout8.setEnabled(true);
        layout9.setEnabled(true);
        layout10.setEnabled(true);
        layout11.setEnabled(true);
        layout12.setEnabled(true);
        layout13.setEnabled(true);
        layout14.setEnabled(true);
        layout15.setEnabled(true);
        layout16.setEnabled(true);
        layout17.setEnabled(true);
        layout18.setEnabled(true);
        layout19.setEnabled(true);
        layout20.setEnabled(true);
        layout21.setEnabled(true);
        layout22.setEnabled(true);
        layout23.setEnabled(true);
        layout24.setEnabled(true);
        layout25.setEnabled(true);

    }

    /**
     * Disables every lane so that further taps are ignored while a selection or move is being
     * processed.
     */
    public void falseee(){
        layout1.setEnabled(false);
        layout2.setEnabled(false);
        layout3.setEnabled(false);
        layout4.setEnabled(false);
        layout5.setEnabled(false);
        layout6.setEnabled(false);
        layout7.setEnabled(false);
        layout8.setEnabled(false);
        layout9.setEnabled(false);
        layout10.setEnabled(false);
        layout11.setEnabled(false);
        layout12.setEnabled(false);
        layout13.setEnabled(false);
        layout14.setEnabled(false);
        layout15.setEnabled(false);
        layout16.setEnabled(false);
        layout17.setEnabled(false);
        layout18.setEnabled(false);
        layout19.setEnabled(false);
        layout20.setEnabled(false);
        layout21.setEnabled(false);
        layout22.setEnabled(false);
        layout23.setEnabled(false);
        layout24.setEnabled(false);
        layout25.setEnabled(false);

    }

    /**
     * Computes the match duration from the stored start time to now, then forwards the result. The
     * String parameter black1 shadows the black1 pawn field inside this method.
     */
    public void finaldialog(String red, String black1, String cancel) {

        // Reads the match's start time through the database, keyed by the match ID and the second
        // team's ID from AstachammaStartMatch. If no row is found, the previous static starttime
        // is kept.
        Cursor go = db.getstart(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (go.moveToFirst()) {
            starttime = go.getString(go.getColumnIndex("starttime"));
        }
        if (go != null) {
            go.close();
        }
        // endtime is produced with the same pattern that is used to parse it just below.
        endtime = getDate();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date1 = simpleDateFormat.parse(starttime);
            Date date2 = simpleDateFormat.parse(endtime);

// Calculate the difference in milliseconds
            long differenceInMillis = date2.getTime() - date1.getTime();
//Seconds
            long differenceSeconds = differenceInMillis / 1000 % 60;
            // Each part is the remainder within its own unit, so hours wrap at 24 and whole days
            // are dropped. For example, 3,725,000 ms gives 5 sec, 2 min and 1 hr.
            Log.e("secc", differenceSeconds + "");
//Minits
            long differenceMinutes = differenceInMillis / (60 * 1000) % 60;
            Log.e("min", differenceMinutes + "");
//Hour
            long differenceHours = differenceInMillis / (60 * 60 * 1000) % 24;
            Log.e("hrs", differenceHours + "");

            // Only non-zero parts are shown. Tracing the 3,725,000 ms example gives "1hrs.  2min.
            // 5sec.", while 120,000 ms gives "2min.".
            if (differenceHours != 0) {

                if (differenceMinutes != 0) {

                    if (differenceSeconds != 0) {

                        sendduration = differenceHours + "hrs." + "  " + differenceMinutes + "min." + "  " + differenceSeconds + "sec.";

                    } else {
                        sendduration = differenceHours + "hrs." + "  " + differenceMinutes + "min.";

                    }


                } else {

                    if (differenceSeconds != 0) {

                        // Hours with zero minutes use the unit text "secs", unlike the "sec." used
                        // by the other branches.
                        sendduration = differenceHours + "hrs." + "  " + differenceSeconds + "secs";

                    } else {
                        sendduration = differenceHours + "hrs.";

                    }

                }

            } else {

                if (differenceMinutes != 0) {

                    if (differenceSeconds != 0) {

                        sendduration = differenceMinutes + "min." + "  " + differenceSeconds + "sec.";

                    } else {
                        sendduration = differenceMinutes + "min.";
                    }

                } else {

                    // When hours, minutes and seconds are all zero, no branch assigns
                    // sendduration.
                    if (differenceSeconds != 0) {

                        sendduration = differenceSeconds + "sec.";

                    }

                }

            }

        } catch (Exception e) {
            // A start or end string that does not parse lands here. It is logged, and getData
            // still runs afterwards.
            e.printStackTrace();
            Log.e("missstar", starttime);
            Log.e("missendtime", endtime);
            Log.e("miss", e + "");

        }

        // Called whether or not the duration was computed, with endtime as the second argument.
        getData(red,endtime,black1,cancel);




    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, the format finaldialog expects for both
     * timestamps.
     */
    private String getDate() {

        Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return simpleDateFormat.format(currentLocalTime);

    }

    /**
     * Selection step for a tapped square with no destination tag. It picks the first pawn of the
     * moving colour found among the square's children and hands it to methodblack or methodred.
     */
    public void mathoodcall(RelativeLayout prevLayout) {

        boolean check = false;
        for (int j = 0; j < prevLayout.getChildCount(); j++) {
            // The turn is rechecked for every child. Black pawns can be picked while the value is
            // 1, and red pawns under any other value.
            if (rollbutoncheck == 1) {

                if (prevLayout.getChildAt(j) == black1) {

                    check = true;
                    // The selection is kept in blackbutton, which relativeclick later moves.
                    // Because of the break, only the first matching pawn in child order is picked.
                    blackbutton = black1;
                    methodblack(black1);
                    break;

                } else if (prevLayout.getChildAt(j) == black2) {

                    check = true;
                    blackbutton = black2;
                    methodblack(black2);
                    break;
                } else if (prevLayout.getChildAt(j) == black3) {

                    check = true;

                    blackbutton = black3;
                    methodblack(black3);
                    break;
                } else if (prevLayout.getChildAt(j) == black4) {

                    check = true;

                    blackbutton = black4;
                    methodblack(black4);
                    break;
                }

            } else {

                if (prevLayout.getChildAt(j) == Red1) {


                    check = true;

                    blackbutton = Red1;
                    methodred(Red1);
                    break;

                } else if (prevLayout.getChildAt(j) == Red2) {

                    check = true;

                    blackbutton = Red2;
                    methodred(Red2);
                    break;

                } else if (prevLayout.getChildAt(j) == Red3) {

                    check = true;

                    blackbutton = Red3;
                    methodred(Red3);
                    break;
                } else if (prevLayout.getChildAt(j) == Red4) {

                    check = true;

                    blackbutton = Red4;
                    methodred(Red4);
                    break;
                }
            }

        }

        // A square with no pawn of the moving colour does nothing, so the lanes that onTouch
        // disabled are enabled again.
        if (!check) {

            truee();
        }
    }

    /**
     * Every touch event on a lane runs this logic, because the motion event's action is never
     * inspected. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        LinearLayout layg = null;
        RelativeLayout laygg = null;
        // Taps on views other than the 25 lanes fall straight through to return false.
        if (view == layout1 || view == layout2 || view == layout3 || view == layout4 || view == layout5 ||
                view == layout6 || view == layout7 || view == layout8 || view == layout9 || view == layout10 ||
                view == layout11 || view == layout12 || view == layout13 || view == layout14 || view == layout15 ||
                view == layout16 || view == layout17 || view == layout18 || view == layout19 || view == layout20 ||
                view == layout21 || view == layout22 || view == layout23 || view == layout24 || view == layout25) {

            // All lanes are locked first, and each path below either moves a pawn or re-enables
            // them.
            falseee();
            if (view == layout1) {
                layg = layout1;
            } else if (view == layout2) {
                layg = layout2;
            } else if (view == layout3) {
                layg = layout3;
            } else if (view == layout4) {
                layg = layout4;
            } else if (view == layout5) {
                layg = layout5;
            } else if (view == layout6) {
                layg = layout6;
            } else if (view == layout7) {
                layg = layout7;
            } else if (view == layout8) {
                layg = layout8;
            } else if (view == layout9) {
                layg = layout9;
            } else if (view == layout10) {
                layg = layout10;
            } else if (view == layout11) {
                layg = layout11;
            } else if (view == layout12) {
                layg = layout12;
            } else if (view == layout13) {
                layg = layout13;
            } else if (view == layout14) {
                layg = layout14;
            } else if (view == layout15) {
                layg = layout15;
            } else if (view == layout16) {
                layg = layout16;
            } else if (view == layout17) {
                layg = layout17;
            } else if (view == layout18) {
                layg = layout18;
            } else if (view == layout19) {
                layg = layout19;
            } else if (view == layout20) {
                layg = layout20;
            } else if (view == layout21) {
                layg = layout21;
            } else if (view == layout22) {
                layg = layout22;
            } else if (view == layout23) {
                layg = layout23;
            } else if (view == layout24) {
                layg = layout24;
            } else if (view == layout25) {
                layg = layout25;
            }

            // Translates the lane into its board square, for example layout12 into B12.
            if (layg == layout1) {
                laygg = B1;
            } else if (layg == layout2) {
                laygg = B2;
            } else if (layg == layout3) {
                laygg = B3;
            } else if (layg == layout4) {
                laygg = B4;
            } else if (layg == layout5) {
                laygg = B5;
            } else if (layg == layout6) {
                laygg = B6;
            } else if (layg == layout7) {
                laygg = B7;
            } else if (layg == layout8) {
                laygg = B8;
            } else if (layg == layout9) {
                laygg = B9;
            } else if (layg == layout10) {
                laygg = B10;
            } else if (layg == layout11) {
                laygg = B11;
            } else if (layg == layout12) {
                laygg = B12;
            } else if (layg == layout13) {
                laygg = B13;
            } else if (layg == layout14) {
                laygg = B14;
            } else if (layg == layout15) {
                laygg = B15;
            } else if (layg == layout16) {
                laygg = B16;
            } else if (layg == layout17) {
                laygg = B17;
            } else if (layg == layout18) {
                laygg = B18;
            } else if (layg == layout19) {
                laygg = B19;
            } else if (layg == layout20) {
                laygg = B20;
            } else if (layg == layout21) {
                laygg = B21;
            } else if (layg == layout22) {
                laygg = B22;
            } else if (layg == layout23) {
                laygg = B23;
            } else if (layg == layout24) {
                laygg = B24;
            } else if (layg == layout25) {
                laygg = B25;
            }

            // The lane's tag must be set, since it is read with toString. "0" means this is not a
            // move destination, so the tap selects a pawn.
            if (layg.getTag().toString().equals("0")) {

                mathoodcall(laygg);

            } else {
                // Destination tags on all lanes are reset before the move is resolved, so the
                // highlighted choices do not survive the tap.
                setTagtozero();
                // A destination tap only moves a pawn while movevalue holds at least two entries.
                // Otherwise the tap is ignored and the lanes are unlocked.
                if (movevalue.size() > 1) {

                    boolean check = false;
                    for (int m = 0; m < layout.size(); m++) {

                        // Candidate entries are matched by the identity of their square. The
                        // stored square number becomes the moving pawn's new tag.
                        if (layout.get(m).getLayout() == laygg ) {
                            check = true;
                            relativeclick(laygg, layout.get(m).getTagg());
                            break;
                        }
                    }
                    // A tagged lane whose square is not among the candidates moves nothing.
                    if (!check) {
                        truee();
                        return false;
                    }


                } else {
                    truee();
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Moves the selected pawn (blackbutton) onto parentttt and tags it with ptagg. On most squares
     * it first checks for an opposing pawn to strike. A null square does nothing, not even lock
     * the lanes.
     */
    public void relativeclick(RelativeLayout parentttt, int ptagg) {

        if (parentttt != null) {

            falseee();
            // Any highlight left from the selection is cleared before the move.
            removeanimationbackground();

            // B1, B5, B9, B13 and B25 fall in this group but not in the B17–B24 sub-group below,
            // so a pawn landing on them is moved without any strike check.
            if (parentttt == B1 || parentttt == B5 || parentttt == B9 || parentttt == B13 || parentttt == B17 || parentttt == B18 ||
                    parentttt == B19 || parentttt == B20 || parentttt == B21 || parentttt == B22 || parentttt == B23 || parentttt == B24 ||
                    parentttt == B25) {

                if (parentttt == B17 || parentttt == B18 || parentttt == B19 ||
                        parentttt == B20 || parentttt == B21 || parentttt == B22 || parentttt == B23 ||
                        parentttt == B24) {

                    // A square with two or fewer children is treated as holding no pawn, and the
                    // pawn is moved straight in.
                    int childcount = parentttt.getChildCount();
                    if (childcount > 2) {

                        for (int k = 0; k < childcount; k++) {

                            // With value 2 red is moving, so black pawns on the square can be
                            // struck. Otherwise black is moving and red pawns can be struck.
                            if (rollbutoncheck == 2) {

                                if (parentttt.getChildAt(k) == black1) {

                                    // Each strike raises the counter, mirrors it into
                                    // homestrikered, calls updateredstrike, and shows the new
                                    // count before strikemethod runs.
                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    // Only the first opposing pawn in child order is struck,
                                    // because of the break. Struck black pawns are passed together
                                    // with B1.
                                    strikemethod(ptagg, blackbutton, black1, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black2) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black2, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black3) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black3, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black4) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black4, parentttt, B1);

                                    break;
                                } else if (k == childcount - 1) {
                                    // Reached only when the last child was scanned without meeting
                                    // an opposing pawn. The old tag is passed along as the
                                    // previous position.
                                    String prevval = blackbutton.getTag().toString();
                                    blackbutton.setTag(ptagg);

                                    // getting the centre on the basis of last child seen

                                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);
                                    break;
                                } else {

                                    // Runs for each non-opposing child before the last one. The
                                    // scan then continues, so an opposing pawn further on is still
                                    // struck.
                                    truee();
                                    setTagtozero();
                                }

                            } else {
                                if (parentttt.getChildAt(k) == Red1) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    // Struck red pawns are passed together with B9, the
                                    // counterpart of B1 for black pawns.
                                    strikemethod(ptagg, blackbutton, Red1, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red2) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    strikemethod(ptagg, blackbutton, Red2, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red3) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    strikemethod(ptagg, blackbutton, Red3, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red4) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));

                                    strikemethod(ptagg, blackbutton, Red4, parentttt, B9);

                                    break;
                                } else if (k == childcount - 1) {
                                    String prevval = blackbutton.getTag().toString();
                                    blackbutton.setTag(ptagg);

                                    // getting the centre on the basis of last child seen

                                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);
                                    break;
                                } else {

                                    truee();
                                    setTagtozero();
                                }
                            }

                        }

                    } else {
                        // Two or fewer children on B17–B24, so the pawn is placed without a strike
                        // check.
                        String prevval = blackbutton.getTag().toString();
                        blackbutton.setTag(ptagg);
                        centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);

                    }

                } else {
                    // Move onto B1, B5, B9, B13 or B25: the old tag is saved, the new one set, and
                    // the pawn centred on the square.
                    String prevval = blackbutton.getTag().toString();
                    blackbutton.setTag(ptagg);
                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);

                }

            } else {

                // Squares outside the earlier group use the same rule: more than two children
                // means a possible strike.
                int childcount = parentttt.getChildCount();
                if (childcount > 2) {

                    for (int k = 0; k < childcount; k++) {

                        // Same colour rule as the B17–B24 loop, where value 2 lets red strike
                        // black pawns.
                        if (rollbutoncheck == 2) {
                            if (parentttt.getChildAt(k) == black1) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));

                                // Struck black pawns are passed with B1, as in the branch above.
                                strikemethod(ptagg, blackbutton, black1, parentttt, B1);


                                break;
                            } else if (parentttt.getChildAt(k) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black2, parentttt, B1);
                                break;
                            } else if (parentttt.getChildAt(k) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black3, parentttt, B1);
                                break;
                            } else if (parentttt.getChildAt(k) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black4, parentttt, B1);
                                break;
                            } else {

                                // This loop has no last-child case, so when no opposing pawn is
                                // found the pawn is moved nowhere. Each child only re-enables the
                                // lanes and clears the tags.
                                truee();
                                setTagtozero();
                            }

                        } else {

                            if (parentttt.getChildAt(k) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                // Struck red pawns are passed with B9, as in the branch above.
                                strikemethod(ptagg, blackbutton, Red1, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                strikemethod(ptagg, blackbutton, Red2, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                strikemethod(ptagg, blackbutton, Red3, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(ptagg, blackbutton, Red4, parentttt, B9);

                                break;
                            } else {

                                truee();
                                setTagtozero();
                            }
                        }

                    }

                } else {
                    // With two or fewer children the pawn is placed directly, keeping its previous
                    // tag for centerinparentmathod.
                    String prevval = blackbutton.getTag().toString();
                    blackbutton.setTag(ptagg);
                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null,null);

                }

            }

        }
    }

    /**
     * Each call receives one cell; cells with fewer than three children pass through
     * otherrearrangelauouts unchanged.
     */
    public void allalignment(){

        for (int j = 0; j < allrelative.size(); j++) {

            RelativeLayout relativeLayout = allrelative.get(j);

            otherrearrangelauouts(relativeLayout);
        }

        }

    /**
     * Picks a layout for one cell from its child count. More than three children means several
     * pieces are spread out, and exactly three means the branch expects a single piece to place.
     * Fewer than three leaves the cell as it is.
     */
    public void otherrearrangelauouts(RelativeLayout targetRelativeLayout){
        // Counted once, before any button is moved, so the scan below sees the cell as it was
        // before any child is removed or re-added.
        int c = targetRelativeLayout.getChildCount();

        if (c>3){

            Button black1inner = null;
            Button black2inner = null;
            Button black3inner = null;
            Button black4inner = null;

            Button Red1inner = null;
            Button Red2inner = null;
            Button Red3inner = null;
            Button Red4inner = null;
            // Filled in child order, so a button's list index is its position among the children,
            // not its number; children black3 then black1 give the list [black3, black1].
            ArrayList<Button> allBlackss = new ArrayList<>();
            ArrayList<Button> allRedd = new ArrayList<>();

            // Each child matches at most one branch; non-button children, such as the LinearLayout
            // the placement methods add back, fall through every test.
            for (int i = 0; i < c; i++) {

//check if all black
                if (targetRelativeLayout.getChildAt(i) == black1) {
                    allBlackss.add(black1);
                    black1inner = black1;
                } else if (targetRelativeLayout.getChildAt(i) == black2) {
                    allBlackss.add(black2);
                    black2inner = black2;
                } else if (targetRelativeLayout.getChildAt(i) == black3) {
                    allBlackss.add(black3);
                    black3inner = black3;
                } else if (targetRelativeLayout.getChildAt(i) == black4) {
                    allBlackss.add(black4);
                    black4inner = black4;
                }
//check if all red
                else if (targetRelativeLayout.getChildAt(i) == Red1) {
                    allRedd.add(Red1);
                    Red1inner = Red1;
                } else if (targetRelativeLayout.getChildAt(i) == Red2) {
                    allRedd.add(Red2);
                    Red2inner = Red2;
                } else if (targetRelativeLayout.getChildAt(i) == Red3) {
                    allRedd.add(Red3);
                    Red3inner = Red3;
                } else if (targetRelativeLayout.getChildAt(i) == Red4) {
                    allRedd.add(Red4);
                    Red4inner = Red4;
                }
            }

            //check which cell is a home cell
            if (targetRelativeLayout == B9) {

                //now move to red home one by one
                if (Red1inner != null) {
                    // getTag() is dereferenced here and below, so every piece button needs a tag
                    // set before this runs.
                    String getID = Red1.getTag().toString();

                    // Every red found in B9 is placed in its own numbered slot, because these are
                    // separate ifs rather than an else-if chain.
                    blackorredtohome1(Red1, targetRelativeLayout);

                }
                if (Red2inner != null) {
                    String getID = Red2.getTag().toString();
                    blackorredtohome1(Red2, targetRelativeLayout);

                }
                if (Red3inner != null) {
                    String getID = Red3.getTag().toString();
                    blackorredtohome1(Red3, targetRelativeLayout);

                }
                if (Red4inner != null) {
                    String getID = Red4.getTag().toString();
                    blackorredtohome1(Red4, targetRelativeLayout);

                }

                // Only four black buttons exist, so the list never holds more than four, and each
                // index from 0 to 3 reaches a call with that same index as its third argument.
                for (int i = 0; i < allBlackss.size(); i++) {

                    Button buttonNow = allBlackss.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        // The last argument is always 1 in these calls; the button, its index and
                        // the whole list are all passed together.
                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,0,allBlackss,getID,1);

                    } else if (i == 1) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,1,allBlackss,getID,1);


                    } else if (i == 2) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,2,allBlackss,getID,1);

                    } else if (i == 3) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,3,allBlackss,getID,1);


                    }


                }

            }

            else if (targetRelativeLayout == B1) {

                //now move to black home one by one
                if (black1inner != null) {
                    String getID = black1.getTag().toString();

                    // In B1 the roles swap: each black goes to its numbered slot, and the reds are
                    // handed with their indices to rearrangeredorblackatoppositehomes.
                    blackorredtohome1(black1, targetRelativeLayout);

                }
                if (black2inner != null) {
                    String getID = black2.getTag().toString();
                    blackorredtohome1(black2, targetRelativeLayout);

                }
                if (black3inner != null) {
                    String getID = black3.getTag().toString();
                    blackorredtohome1(black3, targetRelativeLayout);

                }
                if (black4inner != null) {
                    String getID = black4.getTag().toString();
                    blackorredtohome1(black4, targetRelativeLayout);

                }

                // Same index-for-index dispatch as the black loop above, driven by the red list's
                // child order.
                for (int i = 0; i < allRedd.size(); i++) {

                    Button buttonNow = allRedd.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,0,allRedd,getID,1);

                    } else if (i == 1) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,1,allRedd,getID,1);

                    } else if (i == 2) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,2,allRedd,getID,1);

                    } else if (i == 3) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,3,allRedd,getID,1);

                    }


                }

            }
            else {


                // All blacks are dispatched before any red; a cell holding black2, Red1 and black4
                // calls the black helper with indices 0 and 1, then the red helper with index 0.
                for (int i = 0; i < allBlackss.size(); i++) {

                    Button buttonNow = allBlackss.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        // Only black buttons reach rearrangeblackmultiple, and only red buttons
                        // reach rearrangeredmultiple, each with its index in its own list.
                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,0,allBlackss,getID,1);

                    } else if (i == 1) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,1,allBlackss,getID,1);


                    } else if (i == 2) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,2,allBlackss,getID,1);

                    } else if (i == 3) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,3,allBlackss,getID,1);


                    }


                }

                for (int i = 0; i < allRedd.size(); i++) {

                    Button buttonNow = allRedd.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,0,allRedd,getID,1);

                    } else if (i == 1) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,1,allRedd,getID,1);


                    } else if (i == 2) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,2,allRedd,getID,1);

                    } else if (i == 3) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,3,allRedd,getID,1);


                    }


                }
            }


        }
        else if (c==3){
            // Built the same way as in the branch above, but only one piece is expected here.
            ArrayList<Button> a_black = new ArrayList<>();
            ArrayList<Button> a_red = new ArrayList<>();
            Button black1inner = null;
            Button black2inner = null;
            Button black3inner = null;
            Button black4inner = null;

            Button Red1inner = null;
            Button Red2inner = null;
            Button Red3inner = null;
            Button Red4inner = null;

            for (int i = 0; i < c; i++) {

//check if all black
                if (targetRelativeLayout.getChildAt(i) == black1) {
                    a_black.add(black1);
                    black1inner = black1;
                } else if (targetRelativeLayout.getChildAt(i) == black2) {
                    a_black.add(black2);
                    black2inner = black2;
                } else if (targetRelativeLayout.getChildAt(i) == black3) {
                    a_black.add(black3);
                    black3inner = black3;
                } else if (targetRelativeLayout.getChildAt(i) == black4) {
                    a_black.add(black4);
                    black4inner = black4;
                }
//check if all red
                else if (targetRelativeLayout.getChildAt(i) == Red1) {
                    a_red.add(Red1);
                    Red1inner = Red1;
                } else if (targetRelativeLayout.getChildAt(i) == Red2) {
                    a_red.add(Red2);
                    Red2inner = Red2;
                } else if (targetRelativeLayout.getChildAt(i) == Red3) {
                    a_red.add(Red3);
                    Red3inner = Red3;
                } else if (targetRelativeLayout.getChildAt(i) == Red4) {
                    a_red.add(Red4);
                    Red4inner = Red4;
                }
            }

            //where to check
            if (targetRelativeLayout == B9) {

                // The else-if chain places only the lowest-numbered red present; with Red2 and
                // Red4 in the cell, only Red2 moves.
                if (Red1inner != null) {
                    String getID = Red1.getTag().toString();

                    blackorredtohome1(Red1, targetRelativeLayout);

                } else if (Red2inner != null) {
                    String getID = Red2.getTag().toString();
                    blackorredtohome1(Red2, targetRelativeLayout);

                } else if (Red3inner != null) {
                    String getID = Red3.getTag().toString();
                    blackorredtohome1(Red3, targetRelativeLayout);

                } else if (Red4inner != null) {
                    String getID = Red4.getTag().toString();
                    blackorredtohome1(Red4, targetRelativeLayout);


                }
                else {
                    // Reached only when B9 holds no red; the branch expects at least one black
                    // among the children, since get(0) on an empty list throws.
                    Button buttonNow = a_black.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);


                }




            }
            else if (targetRelativeLayout == B1) {

                // Mirror of the B9 case: the lowest-numbered black found goes to its numbered
                // slot, and nothing else in the cell moves.
                if (black1inner != null) {
                    String getID = black1.getTag().toString();

                    blackorredtohome1(black1, targetRelativeLayout);

                } else if (black2inner != null) {
                    String getID = black2.getTag().toString();
                    blackorredtohome1(black2, targetRelativeLayout);

                } else if (black3inner != null) {
                    String getID = black3.getTag().toString();
                    blackorredtohome1(black3, targetRelativeLayout);

                } else if (black4inner != null) {
                    String getID = black4.getTag().toString();
                    blackorredtohome1(black4, targetRelativeLayout);


                }
                else {
                    // Reached only when B1 holds no black, so the cell is expected to hold a red,
                    // which is centred.
                    Button buttonNow = a_red.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);


                }

            }

            else {

            //one piece left in middle

                if (a_black.size()==1){
                    // The black check runs first; if neither list has exactly one button, nothing
                    // moves.
                    Button buttonNow = a_black.get(0);
                    String getID = buttonNow.getTag().toString();
                   centerinparentmathod1(buttonNow, targetRelativeLayout);

                }
                else if (a_red.size()==1){
                    Button buttonNow = a_red.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);

                }

            }



        }



    }

    /**
     * Moves a piece button to its numbered slot inside where. Slot 1 is top centre, 2 is right
     * centre, 3 is left centre and 4 is bottom centre, each inset by blak1margin from its edge. A
     * black and a red with the same number share a slot.
     */
    public void blackorredtohome1(Button relativeLayout, RelativeLayout where) {
        LinearLayout l = null;
        ViewGroup button_parent ;
        ViewGroup relparent;

        int height;
        int width;



            // A cell outside B1 to B25 leaves l null, and then both the detach and the re-add of
            // the LinearLayout are skipped.
            if (where == B1) {
                l=layout1;
            } else if (where == B2) {
                l=layout2;
            } else if (where == B3) {
                l=layout3;
            } else if (where == B4) {
                l=layout4;
            } else if (where == B5) {
                l=layout5;
            } else if (where == B6) {
                l=layout6;
            } else if (where == B7) {
                l=layout7;
            } else if (where == B8) {
                l=layout8;
            } else if (where == B9) {
                l=layout9;
            } else if (where == B10) {
                l=layout10;
            } else if (where == B11) {
                l=layout11;
            } else if (where == B12) {
                l=layout12;
            } else if (where == B13) {
                l=layout13;
            } else if (where == B14) {
                l=layout14;
            } else if (where == B15) {
                l=layout15;
            } else if (where == B16) {
                l=layout16;
            } else if (where == B17) {
                l=layout17;
            } else if (where == B18) {
                l=layout18;
            } else if (where == B19) {
                l=layout19;
            } else if (where == B20) {
                l=layout20;
            } else if (where == B21) {
                l=layout21;
            } else if (where == B22) {
                l=layout22;
            } else if (where == B23) {
                l=layout23;
            } else if (where == B24) {
                l=layout24;
            } else if (where == B25) {
                l=layout25;
            }
            // l's parent is cast and used without a null check, so the LinearLayout must be
            // attached when this runs. Detaching it here and adding it back last keeps it as the
            // cell's final child, which is drawn above the button.
            if (l != null) {
                relparent = (ViewGroup) l.getParent();
                relparent.removeView(l);
            }


        // Only width and height carry over into the new params; any earlier rules and margins on
        // the button are dropped.
        width = relativeLayout.getLayoutParams().width;
        height = relativeLayout.getLayoutParams().height;
        // The button must already have a parent; from otherrearrangelauouts it is always a child
        // of where, so it is removed and re-added to the same cell.
        button_parent = ((ViewGroup) relativeLayout.getParent());
        button_parent.removeView(relativeLayout);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        // Black and red buttons with the same number get identical rules and margins, so only one
        // of them fits a slot at a time.
        if (relativeLayout==black1 || relativeLayout==Red1) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            if (relativeLayout == black1) {
                layoutParams.setMargins(0, blak1margin, 0, 0);


            }
            else if(relativeLayout == Red1){
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }

        }
        else if (relativeLayout==black2 || relativeLayout==Red2) {
            // Right edge plus vertical centring, with blak1margin as the right margin keeping it
            // off the edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (relativeLayout == black2) {
                layoutParams.setMargins(0, 0, blak1margin, 0);
            }
            else if(relativeLayout == Red2){
                layoutParams.setMargins(0, 0, blak1margin, 0);
            }
        }

        else if (relativeLayout==black3 || relativeLayout==Red3) {
            // Left edge plus vertical centring, with blak1margin as the left margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (relativeLayout == black3) {
                layoutParams.setMargins(blak1margin, 0, 0, 0);
            }

            else if(relativeLayout == Red3){
                layoutParams.setMargins(blak1margin, 0, 0, 0);
            }


        }

        else if (relativeLayout==black4 || relativeLayout==Red4) {
            // Bottom edge plus horizontal centring, with blak1margin as the bottom margin.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            if (relativeLayout == black4) {
                layoutParams.setMargins(0, 0, 0, blak1margin);
            }
            else if(relativeLayout == Red4){
                layoutParams.setMargins(0, 0, 0, blak1margin);
            }


        }


        // Params are set before addView, so the cell lays the button out with the new rules; a
        // button matching none of the eight keeps only its size and sits at the cell's top-left.
        relativeLayout.setLayoutParams(layoutParams);
        where.addView(relativeLayout);


        if (l != null)
            where.addView(l);

    }

    /**
     * Uses the same detach, rebuild and re-add order as blackorredtohome1, but with one
     * CENTER_IN_PARENT rule and no margins, so the button's number does not affect where it lands.
     */
    public void centerinparentmathod1(Button relativeLayout, RelativeLayout where) {

        LinearLayout l = null;
        ViewGroup button_parent ;
        ViewGroup relparent;
        int height;
        int width;


        if (where == B1) {
            l = layout1;
        } else if (where == B2) {
            l = layout2;
        } else if (where == B3) {
            l = layout3;
        } else if (where == B4) {
            l = layout4;
        } else if (where == B5) {
            l = layout5;
        } else if (where == B6) {
            l = layout6;
        } else if (where == B7) {
            l = layout7;
        } else if (where == B8) {
            l = layout8;
        } else if (where == B9) {
            l = layout9;
        } else if (where == B10) {
            l = layout10;
        } else if (where == B11) {
            l = layout11;
        } else if (where == B12) {
            l = layout12;
        } else if (where == B13) {
            l = layout13;
        } else if (where == B14) {
            l = layout14;
        } else if (where == B15) {
            l = layout15;
        } else if (where == B16) {
            l = layout16;
        } else if (where == B17) {
            l = layout17;
        } else if (where == B18) {
            l = layout18;
        } else if (where == B19) {
            l = layout19;
        } else if (where == B20) {
            l = layout20;
        } else if (where == B21) {
            l = layout21;
        } else if (where == B22) {
            l = layout22;
        } else if (where == B23) {
            l = layout23;
        } else if (where == B24) {
            l = layout24;
        } else if (where == B25) {
            l = layout25;
        }
        if (l != null) {
            relparent = (ViewGroup) l.getParent();
            relparent.removeView(l);
        }


        width = relativeLayout.getLayoutParams().width;
        height = relativeLayout.getLayoutParams().height;
        button_parent = ((ViewGroup) relativeLayout.getParent());
        button_parent.removeView(relativeLayout);

        // The old size is kept while all earlier rules and margins are dropped, so a button moved
        // out of a numbered slot loses its offset.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);


        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(layoutParams);
        where.addView(relativeLayout);

        if (l != null)
            where.addView(l);

    }

    /**
     * Sets both flags before calling the database. It passes redstrike for team2ID of the current
     * match to db.updateDatarstrikecount, then takes the last row from db.getAllData and passes
     * its id, with its rolls value extended by ",Strike", to db.updaterollvaklues.
     */
    public void updateredstrike(){

        updateredstrikeafter = 1;
        checkstrikeforauto = 1;

        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redstrike);
        Cursor items=db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        // moveToLast returns false when the cursor has no rows, so no rolls value is passed then.
        if(items.moveToLast()){
            int id=items.getInt(items.getColumnIndex("id"));
            // The suffix is appended to whatever the last row holds; a rolls value of "3,4"
            // becomes "3,4,Strike", and calling this twice adds the suffix twice.
            String rolls=items.getString(items.getColumnIndex("rolls"))+","+"Strike";
            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID,id,rolls);
        }
        // The cursor is closed whether or not a last row was found.
        if(items!=null)
            items.close();

    }

        /**
         * Black counterpart of updateredstrike: the same steps with blackstrike and team1ID,
         * setting updateblackstrikeafter in place of updateredstrikeafter.
         */
        public void updateblackstrike(){
            updateblackstrikeafter = 1;
            checkstrikeforauto = 1;

            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);
            Cursor items=db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
            // The row id read here selects which row receives the extended rolls value; with no
            // rows, only the strike count is passed.
            if(items.moveToLast()){
                int id=items.getInt(items.getColumnIndex("id"));
                String rolls=items.getString(items.getColumnIndex("rolls"))+","+"Strike";
                db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID,id,rolls);
            }
            if(items!=null)
                items.close();

            }

    private void getData(String winteamids, String endtimes, String result, String drawss) {
        repp.setVisibility(View.VISIBLE);
        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {


            ArrayList<String> teama = new ArrayList<>();
            ArrayList<String> team = new ArrayList<>();
            Cursor teamaa = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
            if (teamaa.moveToFirst()) {
                do {
                    String teamError = teamaa.getString(teamaa.getColumnIndex("rolls"));
                    teama.add(teamError);
                } while (teamaa.moveToNext());
            }

            if (teamaa != null) {
                teamaa.close();
            }
            Cursor teamaaa = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
            if (teamaaa.moveToFirst()) {
                do {
                    String team1 = teamaaa.getString(teamaaa.getColumnIndex("rolls"));
                    team.add(team1);
                } while (teamaaa.moveToNext());
            }

            if (teamaaa != null) {
                teamaaa.close();
            }
            String teamaroll = TextUtils.join("@", teama);
            String teamarol2 = TextUtils.join("@", team);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/webservice/ashtachamma/submitCBResults.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String stringg) {

                    Log.e("ResponseastaK", "" + stringg);

                    try {

                        JSONObject jsonObject = new JSONObject(stringg);
                        String isSuccess = jsonObject.getString("response");
                        if (isSuccess.equalsIgnoreCase("true")) {


                            final Dialog dialogpay = new Dialog(ChaukaBaraDigital.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialogpay.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogpay.setCancelable(false);
                            dialogpay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialogpay.setContentView(R.layout.customwithprofile);

                            ImageView p1image = (ImageView) dialogpay.findViewById(R.id.p1image);

                            if (AstachammaStartMatch.p1imagepro != null) {
                                if (!AstachammaStartMatch.p1imagepro.equals("")) {
                                    Glide.with(context)
                                            .load(AstachammaStartMatch.p1imagepro)
                                            .apply(myOptions)
                                            .into(p1image);
                                }
                            }

                            ImageView p2image = (ImageView) dialogpay.findViewById(R.id.p2image);
                            if (AstachammaStartMatch.p2imagepro != null) {
                                if (!AstachammaStartMatch.p2imagepro.equals("")) {
                                    Glide.with(context)
                                            .load(AstachammaStartMatch.p2imagepro)
                                            .apply(myOptions)
                                            .into(p2image);
                                }
                            }

                            final ImageView trop = (ImageView) dialogpay.findViewById(R.id.trop);
                            final ImageView trop2 = (ImageView) dialogpay.findViewById(R.id.trop1);


                            if (!winteamids.isEmpty()) {

                                if (winteamids.equals(AstachammaStartMatch.team1ID)) {
                                    trop.setVisibility(View.VISIBLE);

                                } else if (winteamids.equals(AstachammaStartMatch.team2ID)) {
                                    trop2.setVisibility(View.VISIBLE);

                                }
                            }

                            Button shareimage = (Button) dialogpay.findViewById(R.id.ll_share);
                            shareimage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (!isPermissionAllowedd()) {
                                        requestPermission();

                                    } else {
                                        final String timestamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
                                        View v1 = ((Dialog) Dialog.class.cast(dialogpay)).getWindow().getDecorView().getRootView();
                                        v1.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                                        v1.setDrawingCacheEnabled(false);
                                        final String mPath = "share_" + timestamp + ".png";
                                        if (bitmap != null) {
                                            try {

                                                saveImage(bitmap, mPath);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            TextView p1s1 = dialogpay.findViewById(R.id.plays1);
                            p1s1.setText(AstachammaStartMatch.p1name);

                            TextView p2s2 = dialogpay.findViewById(R.id.plays2);
                            p2s2.setText(AstachammaStartMatch.p2name);


                            TextView goal1 = dialogpay.findViewById(R.id.goal1show);
                            goal1.setText(String.valueOf(blackgoals));
                            TextView goal2 = dialogpay.findViewById(R.id.goal2show);
                            goal2.setText(String.valueOf(redgoals));

                            TextView moves11 = dialogpay.findViewById(R.id.moves1);
                            moves11.setText(String.valueOf(blacktotalcount));
                            TextView moves22 = dialogpay.findViewById(R.id.moves2);
                            moves22.setText(String.valueOf(redtotalcount));


                            TextView roll1 = dialogpay.findViewById(R.id.rollcou);
                            roll1.setText(String.valueOf(blackrolcount));
                            TextView roll2 = dialogpay.findViewById(R.id.rollcou1);
                            roll2.setText(String.valueOf(redrolcount));

                            TextView strike1 = dialogpay.findViewById(R.id.strik1);
                            strike1.setText(String.valueOf(blackstrike));
                            TextView strike2 = dialogpay.findViewById(R.id.strik2);
                            strike2.setText(String.valueOf(redstrike));

                            TextView board = dialogpay.findViewById(R.id.text_dialog);
                            board.setText(result);
                            final TextView startdate = (TextView) dialogpay.findViewById(R.id.start);
                            String dateString = "";
                            try {
                                final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                final SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                Date dateStarts = f.parse(starttime);
                                dateString = fm.format(dateStarts);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            startdate.setText(dateString);

                            TextView endd = (TextView) dialogpay.findViewById(R.id.end);
                            String dateStringd = "";
                            try {
                                final SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                final SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                Date enddate = f1.parse(endtimes);
                                dateStringd = fm.format(enddate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            endd.setText(dateStringd);

                            TextView durations = dialogpay.findViewById(R.id.a1);
                            durations.setText(sendduration);


                            TextView goal = dialogpay.findViewById(R.id.goalkeper);
                            goal.setText("(" + blackgoals + " - " + redgoals + ")");


                            Button b1 = (Button) dialogpay.findViewById(R.id.btn1);
                            b1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    db.deltab1(AstachammaStartMatch.matchID);
                                    db.deltab2(AstachammaStartMatch.matchID);
                                    starttime = "";
                                    endtime = "";
                                    dialogpay.cancel();


                                    final Dialog dialogfeed = new Dialog(ChaukaBaraDigital.this);
                                    dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialogfeed.setCancelable(false);
                                    dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialogfeed.setContentView(R.layout.astafeedback1);
                                    mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                    mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                    mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                    final Button btnSubmit = (Button) dialogfeed.findViewById(R.id.btnSubmit);

                                    Button closepop = (Button) dialogfeed.findViewById(R.id.cancell);


                                    closepop.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogfeed.dismiss();
                                            finish();
                                            Date cd = Calendar.getInstance().getTime();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                            String formattedDate = sdf.format(cd);

                                            // ask for a store review at most once a day, after a few matches
                                            if (!NewHomeScreen.Todaydate.equals(formattedDate)) {

                                                if (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                    RateApp(ChaukaBaraDigital.this);
                                                    PrefController.savePrefs("todaydate", formattedDate, ChaukaBaraDigital.this.context);
                                                }
                                            }


                                        }
                                    });


                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                                        }
                                    });

                                    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                        @Override
                                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                            int f = (int) ratingBar.getRating();
                                            switch (f) {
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
                                                    rate = 0;
                                            }
                                        }
                                    });

                                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String feedback = mFeedback.getText().toString();
                                            dialogfeed.dismiss();
                                            finish();

                                            if (rate == 0) {
                                                Toast.makeText(ChaukaBaraDigital.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                            } else if (feedback.isEmpty()) {
                                                mSendFeedback("", String.valueOf(rate));

                                            } else {

                                                mSendFeedback(feedback, String.valueOf(rate));
                                            }
                                        }
                                    });


                                    dialogfeed.show();

                                }
                            });
                            dialogpay.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("exem", String.valueOf(e));

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("err", "" + volleyError.getMessage());

                    Toast.makeText(ChaukaBaraDigital.this, R.string.error_message, Toast.LENGTH_LONG).show();

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("teamBRoles", teamarol2);
                    params.put("winTeamID", winteamids);
                    params.put("result", result);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("duration", sendduration);
                    params.put("startDate", starttime);
                    params.put("endDate", endtimes);
                    params.put("p1rolls", String.valueOf(blackrolcount));
                    params.put("p2rolls", String.valueOf(redrolcount));
                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));
                    params.put("drawStatus", drawss);
                    params.put("deviceRiderID", riderID);
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));

                    Log.e("astaresParams", params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            stringRequest.setShouldCache(false);

        } else {
            Utils.showDialog(ChaukaBaraDigital.this);
        }
    }

    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    public void saveImage(Bitmap finalBitmap, String image_name) throws IOException {

        String root = Environment.getExternalStorageDirectory() + "Chaukabara/SharedImages";
        File myDir = new File(root);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // have the object build the directory structure, if needed.
        if (!myDir.exists()) {
            File wallpaperDirectory = new File("/sdcard/Chaukabara/SharedImages/");
            wallpaperDirectory.mkdirs();
        }
        File file = new File(new File("/sdcard/Chaukabara/SharedImages/"), image_name);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
            openScreenshot(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(ChaukaBaraDigital.this, "com.brisavan.chaukabara.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "Choose an app"));
    }

    private boolean isPermissionAllowedd() {
        int result = ContextCompat.checkSelfPermission(ChaukaBaraDigital.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(ChaukaBaraDigital.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraDigital.this);
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
        builder.setPositiveButton("GO TO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();

    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 10) {

            boolean settingsShown = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        // permanently denied: offer the app settings, only once
                        if (!settingsShown) {
                            showSettingsDialog();
                            settingsShown = true;
                        }
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(ChaukaBaraDigital.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(ChaukaBaraDigital.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraDigital.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraDigital.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(ChaukaBaraDigital.this, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
    }

    public void RateApp(Context mContext) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {

                            }
                        });

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (final ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    private void saveData(final String des, final int finish, final int rev) {
        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {

            final StringRequest[] stringRequest = new StringRequest[1];
            stringRequest[0] = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/gameserver/webservice/ashtachamma/cbBoardSetupSave.php", new Response.Listener<String>() {
                public void onResponse(String response) {
                    dialogx.dismiss();
                    Log.e("Responseasave", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        final String result = jsonObject.getString("response");
                        final String astratestID = jsonObject.getString("resultStatus");
                        if (result.equalsIgnoreCase("true")) {

                            if (rev == 0) {
                                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(R.layout.customdialog);

                                TextView text = (TextView) dialog.findViewById(R.id.a);
                                text.setText("Data with TestID " + astratestID + " saved Successfully");
                                Button dialogButton = (Button) dialog.findViewById(R.id.btn1);
                                dialogButton.setText("Ok");
                                Button dialogButton2 = (Button) dialog.findViewById(R.id.btn2);
                                dialogButton2.setVisibility(View.GONE);


                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        if (finish == 1) {
                                            finish();
                                        }
                                    }
                                });

                                dialog.show();
                            } else {
                                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(R.layout.customdialogrev);

                                TextView text = (TextView) dialog.findViewById(R.id.a);
                                text.setText(astratestID);
                                Button dialogButton = (Button) dialog.findViewById(R.id.btn1);
                                dialogButton.setText("Ok");
                                Button dialogButton2 = (Button) dialog.findViewById(R.id.btn2);
                                dialogButton2.setVisibility(View.GONE);


                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();

                                        if (finish == 1) {
                                            finish();
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } else {
                            Toast.makeText(ChaukaBaraDigital.this, astratestID, Toast.LENGTH_LONG).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());

                    dialogx.dismiss();
                    Toast.makeText(ChaukaBaraDigital.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            })
            {
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("pawn1", black1.getTag().toString());
                    params.put("pawn2", black2.getTag().toString());
                    params.put("pawn3", black3.getTag().toString());
                    params.put("pawn4", black4.getTag().toString());
                    params.put("pawn5", Red1.getTag().toString());
                    params.put("pawn6", Red2.getTag().toString());
                    params.put("pawn7", Red3.getTag().toString());
                    params.put("pawn8", Red4.getTag().toString());
                    params.put("rollturn", String.valueOf(rollbutoncheck));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));
                    params.put("description", des);
                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest[0]);

            stringRequest[0].setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
            stringRequest[0].setShouldCache(false);

        } else {
            dialogx.dismiss();
            Utils.showDialog(ChaukaBaraDigital.this);
        }
    }

    //    Send feedback
    public void mSendFeedback(final String comn, final String rateing) {

        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/gameserver/webservice/ashtachamma/submitFeedback.php",

                    new Response.Listener<String>() {

                        public void onResponse(String response) {
                            try {
                                Log.e("profile_responsep", "" + response);
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.getString("response");
                                String msg = jsonObject.getString("resultStatus");
                                Log.e("resultfeed", result);
                                if (result.equals("true")) {
                                    Toast.makeText(ChaukaBaraDigital.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    Date c = Calendar.getInstance().getTime();

                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    String formattedDate = df.format(c);
                                    if (!NewHomeScreen.Todaydate.equals(formattedDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                        finish();
                                        RateApp(ChaukaBaraDigital.this);
                                        PrefController.savePrefs("todaydate", formattedDate, context);
                                    } else {
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(ChaukaBaraDigital.this, msg, Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },


                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ) {

                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", rateing);
                    params.put("comments", comn);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "examplecorp", ChaukaBaraDigital.this));
                    Log.e("Totreq", "" + params.toString());
                    return params;
                }

            };
            requestQueue.add(postRequest);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
            postRequest.setShouldCache(false);
        } else {
            Utils.showDialog(ChaukaBaraDigital.this);

        }
    }

    private static void doKeepDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    private void rearrangeblackmultiple(Button passedbutton, final RelativeLayout res, int not, ArrayList<Button> imagelist, String s, int position) {

        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }

        int imagewidth = passedbutton.getLayoutParams().width, imageheight = passedbutton.getLayoutParams().height;

        ViewGroup removeview = (ViewGroup) passedbutton.getParent();
        removeview.removeView(passedbutton);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (not == 0) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);


        } else if (not == 1) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.RIGHT_OF, imagelist.get(0).getId());

        } else if (not == 2) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.LEFT_OF, imagelist.get(0).getId());

        } else if (not == 3) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ABOVE, imagelist.get(0).getId());

        }

        passedbutton.setLayoutParams(newImageParam);
        res.addView(passedbutton);

        if (hor != null) {
            res.addView(hor);
        }

    }

    private void rearrangeredmultiple(Button passed, RelativeLayout res, int no, ArrayList<Button> imagelist, String s, int case1111) {
        int imagewidth = passed.getLayoutParams().width, imageheight = passed.getLayoutParams().height;

        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }


        ViewGroup removeview = (ViewGroup) passed.getParent();
        removeview.removeView(passed);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (no == 0) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        } else if (no == 1) {

            newImageParam.addRule(RelativeLayout.RIGHT_OF, imagelist.get(0).getId());

        } else if (no == 2) {
            newImageParam.addRule(RelativeLayout.LEFT_OF, imagelist.get(0).getId());

        } else if (no == 3) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            newImageParam.addRule(RelativeLayout.BELOW, imagelist.get(0).getId());

        }

        passed.setLayoutParams(newImageParam);
        res.addView(passed);

        if (hor != null) {
            res.addView(hor);
        }

    }

    public void rearrangeredorblackatoppositehomes(final Button passed, RelativeLayout res, int no, final ArrayList<Button> imagelist, String s, int caseValue) {
        int imageheight = passed.getLayoutParams().height;
        int imagewidth = passed.getLayoutParams().width;


        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }

        ViewGroup removeview = (ViewGroup) passed.getParent();
        removeview.removeView(passed);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (no == 0) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.setMargins(blak1margin, 0, 0, blak1margin);


        } else if (no == 1) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            newImageParam.setMargins(0, 0, blak1margin, blak1margin);


        } else if (no == 2) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            newImageParam.setMargins(blak1margin, blak1margin, 0, 0);


        } else if (no == 3) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            newImageParam.setMargins(0, blak1margin, blak1margin, 0);

        }


        passed.setLayoutParams(newImageParam);
        res.addView(passed);

        if (hor != null) {
            res.addView(hor);
        }

    }

    public void setTagtozero() {
        layout1.setTag(0);
        layout2.setTag(0);
        layout3.setTag(0);
        layout4.setTag(0);
        layout5.setTag(0);
        layout6.setTag(0);
        layout7.setTag(0);
        layout8.setTag(0);
        layout9.setTag(0);
        layout10.setTag(0);
        layout11.setTag(0);
        layout12.setTag(0);
        layout13.setTag(0);
        layout14.setTag(0);
        layout15.setTag(0);
        layout16.setTag(0);
        layout17.setTag(0);
        layout18.setTag(0);
        layout19.setTag(0);
        layout20.setTag(0);
        layout21.setTag(0);
        layout22.setTag(0);
        layout23.setTag(0);
        layout24.setTag(0);
        layout25.setTag(0);
    }

    public void strikemethod(int position, Button Pickbutton, Button focusposition, RelativeLayout relativeLayout, RelativeLayout relativeLayout1) {

        Strikevalue = 1;
        String position_string = Pickbutton.getTag().toString();
        Pickbutton.setTag(position);

        centerinparentmathod(Pickbutton, relativeLayout, 1, position_string, focusposition, relativeLayout1);
    }

    /**
     * passedbutton is the pawn, and its tag must parse as an int, the target cell g; tag is its
     * current cell as a decimal string; container receives it at the end; not == 0 enables the
     * follow-up calls; strikeLayout is handed to removemovedpawnrolls. A non-numeric tag or button
     * tag throws NumberFormatException before any step is posted.
     */
    public void blackorredtohome(final Button passedbutton, final RelativeLayout container,final int not, String tag, final RelativeLayout strikeLayout)
    {
        int redflag = 0;
        // Colour is decided by identity: only black1 to black4 count as black, so any other button
        // walks the R cells.
        if(passedbutton == black1|| passedbutton == black2 || passedbutton == black3 || passedbutton == black4)
        {
            redflag = 0;
        }
        else
        {
            redflag=1;
        }

        final int finalRedflag = redflag;
        // Size is read once and reused for every new params object, so the pawn keeps this width
        // and height in each cell and in the container; if the size was MATCH_PARENT or
        // WRAP_CONTENT, those constants are carried over as they are.
        final int width = (int) (passedbutton.getLayoutParams().width);
        final int height = (int) (passedbutton.getLayoutParams().height);


        // tag1 is where the pawn is now and g is where it must stop; stepping starts at tag1 - 1
        // because the pawn already sits in tag1.
        int tag1 = Integer.parseInt(tag);

        int g = Integer.parseInt(passedbutton.getTag().toString());



        // Only backward moves are handled; if g equals or exceeds tag1, the method returns without
        // touching any view.
        if(g<tag1)
        {
            // i sets the delay and is raised before each post, so the first step fires after 200
            // ms and each later one 100 ms after the previous. Example: tag1 = 5 and g = 2 posts t
            // = 4, 3 and 2 at 200, 300 and 400 ms, and only the t = 2 run takes the final branch.
            int i = 1;
            // A Handler built with no arguments posts to the calling thread's Looper, so this must
            // run on the UI thread, which also owns the views the runnables change.
            Handler handler = new Handler();
            // step the pawn back one cell at a time, 100 ms apart
            for (int t = tag1-1;t >= g;t--)
            {

                i++;
                // Copies the values into final variables so the anonymous Runnable can capture
                // them; finalT is this step's cell number.
                final int finalG = g;
                final int finalT = t;


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        // Maps the step number to its cell on the pawn's own path; a step outside
                        // 1 to 25 leaves b null, and the whole step is then skipped.
                        RelativeLayout b = null;
                        if(finalT ==1)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B1;
                            }
                            else
                            {
                                b = R1;
                            }
                        }
                        else if(finalT ==2)
                        {
                            if(finalRedflag == 0)
                            {
                                b = B2;
                            }
                            else
                            {
                                b = R2;
                            }
                        }
                        else if(finalT ==3)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B3;
                            }
                            else
                            {
                                b = R3;
                            }

                        }
                        else if(finalT ==4)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B4;
                            }
                            else
                            {
                                b = R4;
                            }

                        }
                        else if(finalT ==5)
                        {
                            if(finalRedflag ==0)
                            {
                                b=B5;
                            }
                            else
                            {
                                b = R5;
                            }
                        }
                        else if(finalT ==6)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B6;
                            }
                            else
                            {
                                b = R6;
                            }
                        }
                        else if(finalT ==7)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B7;
                            }
                            else
                            {
                                b = R7;
                            }

                        }
                        else if(finalT ==8)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B8;
                            }
                            else
                            {
                                b = R8;
                            }
                        }
                        else if(finalT ==9)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B9;
                            }
                            else
                            {
                                b = R9;
                            }


                        }
                        else if(finalT ==10)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B10;
                            }
                            else
                            {
                                b = R10;
                            }

                        }
                        else if(finalT ==11)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B11;
                            }
                            else
                            {
                                b = R11;
                            }
                        }
                        else if(finalT ==12)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B12;
                            }
                            else
                            {
                                b = R12;
                            }
                        }
                        else if(finalT ==13)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B13;
                            }
                            else
                            {
                                b = R13;
                            }

                        }
                        else if(finalT ==14)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B14;
                            }
                            else
                            {
                                b = R14;
                            }

                        }
                        else if(finalT ==15)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B15;
                            }
                            else
                            {
                                b = R15;
                            }
                        }
                        else if(finalT ==16)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B16;
                            }
                            else
                            {
                                b = R16;
                            }
                        }
                        else if (finalT ==17)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B17;
                            }
                            else
                            {
                                b = R17;
                            }

                        }
                        else if(finalT ==18)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B18;
                            }
                            else
                            {
                                b = R18;
                            }

                        }
                        else if(finalT ==19)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B19;
                            }
                            else
                            {
                                b = R19;
                            }

                        }
                        else if(finalT ==20)
                        {
                            if(finalRedflag ==0)
                            {
                                b = B20;
                            }
                            else
                            {
                                b = R20;
                            }

                        }
                        else if(finalT ==21)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B21;
                            }
                            else
                            {
                                b = R21;
                            }
                        }
                        else if(finalT ==22)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B22;
                            }
                            else
                            {
                                b = R22;
                            }
                        }
                        else if(finalT ==23)
                        {

                            if(finalRedflag ==0)
                            {
                                b = B23;
                            }
                            else
                            {
                                b = R23;
                            }
                        }
                        else if(finalT ==24)
                        {


                            if(finalRedflag ==0)
                            {
                                b = B24;
                            }
                            else
                            {
                                b = R24;
                            }
                        }
                        else if(finalT ==25)
                        {

                            if(finalRedflag ==0)
                            {
                                b= B25;
                            }
                            else
                            {
                                b = R25;
                            }
                        }


                        // The paired LinearLayout is looked up against B cells only, so for a red
                        // step linearLayout stays null unless the chosen R cell is the same object
                        // as a B cell.
                        LinearLayout linearLayout = null;
                        if (b != null)
                        {
                            if (b == B1)
                            {
                                linearLayout = layout1;

                            } else if (b == B2) {


                                linearLayout = layout2;
                            } else if (b == B3) {


                                linearLayout = layout3;

                            } else if (b == B4) {


                                linearLayout = layout4;

                            } else if (b == B5) {


                                linearLayout = layout5;

                            } else if (b == B6) {

                                linearLayout = layout6;

                            } else if (b == B7) {

                                linearLayout = layout7;

                            } else if (b == B8) {

                                linearLayout = layout8;
                            } else if (b == B9) {

                                linearLayout = layout9;
                            } else if (b == B10) {
                                linearLayout = layout10;

                            } else if (b == B11) {


                                linearLayout = layout11;

                            } else if (b == B12) {


                                linearLayout = layout12;

                            } else if (b == B13) {


                                linearLayout = layout13;

                            } else if (b == B14) {

                                linearLayout = layout14;

                            } else if (b == B15) {

                                linearLayout = layout15;

                            } else if (b == B16) {

                                linearLayout = layout16;
                            } else if (b == B17) {

                                linearLayout = layout17;
                            } else if (b == B18) {
                                linearLayout = layout18;

                            } else if (b == B19) {


                                linearLayout = layout19;

                            } else if (b == B20) {


                                linearLayout = layout20;

                            } else if (b == B21) {


                                linearLayout = layout21;

                            } else if (b == B22) {

                                linearLayout = layout22;

                            } else if (b == B23) {

                                linearLayout = layout23;

                            } else if (b == B24) {

                                linearLayout = layout24;
                            } else if (b == B25) {

                                linearLayout = layout25;
                            }

                            // Detached here and restored only in the reveal's end callback, so
                            // while the reveal plays, the cell holds the pawn or overlay without
                            // it.
                            if (linearLayout != null)
                            {
                                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);

                            }
                            // On the last posted step, where t has reached g, the pawn leaves the
                            // board for the container; every earlier step just parks it centred in
                            // cell t.
                            if (finalT == finalG)
                            {

                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);

                                // New params drop whatever rules the pawn had in its previous
                                // cell, so only the edge rules below apply.
                                final RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);


                                // Button 1 of either colour sits at the top centre, moved down by
                                // blak1margin.
                                if (passedbutton == black1|| passedbutton == Red1)
                                {

                                    parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    if (passedbutton == black1)
                                    {
                                        parms.setMargins(0, blak1margin, 0, 0);
                                    } else if (passedbutton == Red1) {

                                        parms.setMargins(0, blak1margin, 0, 0);
                                    }


                                } else if (passedbutton == black2 || passedbutton == Red2) {
                                    // Button 2 sits at the right edge, vertically centred,
                                    // blak1margin in from the right.
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    parms.addRule(RelativeLayout.CENTER_VERTICAL);
                                    if (passedbutton == black2) {

                                        parms.setMargins(0, 0, blak1margin, 0);

                                    } else if (passedbutton == Red2) {

                                        parms.setMargins(0, 0, blak1margin, 0);

                                    }
                                } else if (passedbutton == black3 || passedbutton == Red3) {


                                    // Button 3 mirrors button 2 on the left edge.
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                                    parms.addRule(RelativeLayout.CENTER_VERTICAL);
                                    if (passedbutton == black3) {
                                        parms.setMargins(blak1margin, 0, 0, 0);

                                    } else if (passedbutton == Red3) {

                                        parms.setMargins(blak1margin, 0, 0, 0);

                                    }

                                } else if (passedbutton == black4 || passedbutton == Red4) {


                                    // Button 4 sits at the bottom centre, blak1margin up from the
                                    // bottom; a button matching none of the four gets no rule and
                                    // lands at the container's top-left.
                                    parms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                                    if (passedbutton == black4) {

                                        parms.setMargins(0, 0, 0, blak1margin);
                                    } else if (passedbutton == Red4) {

                                        parms.setMargins(0, 0, 0, blak1margin);
                                    }
                                }

                                passedbutton.setLayoutParams(parms);


                                // The pawn is re-parented before the overlay is created, so the
                                // reveal below plays in cell g after the pawn has already left it.
                                container.addView(passedbutton);


                                // Overlay that fills the cell; a new one is made for each step and
                                // removed when its animation ends, so no cell keeps it.
                                final RelativeLayout linearLayoutback = new RelativeLayout(ChaukaBaraDigital.this);
                                linearLayoutback.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                b.addView(linearLayoutback);


                                // The overlay colour follows the pawn: btn_bgback for black
                                // buttons and btn_bgred for red ones; a button in neither set
                                // leaves the overlay with no background.
                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4)
                                {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgred);
                                }


                                // The reveal grows from the cell's centre to half its longer side.
                                // Example: a 120 by 100 cell gives centre (60, 50) and end radius
                                // 60. Sizes are read when the step runs, so a cell not yet
                                // measured gives a zero radius.
                                Animator animator = ViewAnimationUtils.createCircularReveal(linearLayoutback, (int) (b.getWidth() / 2), (int) (b.getHeight() / 2), 0, Math.max(b.getWidth(), b.getHeight()) / 2);

                                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                // The final reveal runs 200 ms, against 50 ms for each
                                // intermediate step; no later step is posted, so its length only
                                // delays the follow-up calls in its end callback.
                                animator.setDuration(200);

                                animator.start();
                                final LinearLayout finalLinearLayout2 = linearLayout;
                                final RelativeLayout finalB2 = b;
                                animator.addListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        ((ViewGroup) linearLayoutback.getParent()).removeView(linearLayoutback);


                                        // Adds the LinearLayout detached earlier to cell b, once
                                        // the overlay is gone.
                                        if (finalLinearLayout2 != null) {

                                            finalB2.addView(finalLinearLayout2);
                                        }

                                        // With not == 0, the board follow-up runs only after the
                                        // final reveal ends and never for intermediate steps;
                                        // allalignment runs before the other three calls.
                                        if (not == 0) {
                                            allalignment();


                                        }


                                        // removemovedpawnrolls gets the caller's strikeLayout,
                                        // then reaarangingyellowcirclecountvalues and
                                        // rollstrikechanging run in this order.
                                        if (not == 0) {
                                            Log.e("kkkkkkkkk","s2");
                                            removemovedpawnrolls(strikeLayout);
                                            reaarangingyellowcirclecountvalues();
                                            rollstrikechanging();



                                        }
                                    }
                                });
                            } else {

                                ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                final RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);

                                // On an intermediate step, the pawn is centred in cell t at its
                                // original size.
                                parms.addRule(RelativeLayout.CENTER_IN_PARENT);
                                passedbutton.setLayoutParams(parms);


                                // The pawn is added before the overlay, so the overlay is drawn
                                // over it while the reveal runs.
                                b.addView(passedbutton);


                                final RelativeLayout linearLayoutback = new RelativeLayout(ChaukaBaraDigital.this);
                                linearLayoutback.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                b.addView(linearLayoutback);


                                if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgback);
                                } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                    linearLayoutback.setBackgroundResource(R.drawable.btn_bgred);
                                }


                                Animator animator = ViewAnimationUtils.createCircularReveal(linearLayoutback, (int) (b.getWidth() / 2), (int) (b.getHeight() / 2), 0, Math.max(b.getWidth(), b.getHeight()) / 2);

                                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                                // Intermediate reveals last 50 ms, half the 100 ms spacing between
                                // steps.
                                animator.setDuration(50);

                                animator.start();
                                final LinearLayout finalLinearLayout1 = linearLayout;
                                final RelativeLayout finalB1 = b;
                                animator.addListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        ((ViewGroup) linearLayoutback.getParent()).removeView(linearLayoutback);


                                        // Intermediate steps only restore the LinearLayout; no
                                        // follow-up calls happen here, whatever the value of not.
                                        if (finalLinearLayout1 != null)
                                        {

                                            finalB1.addView(finalLinearLayout1);
                                        }





                                    }
                                });


                            }

                        }





                    }
                }, i * 100);

            }
        }
    }

/**
 * Decides who rolls next. With no values left and no strike, the turn passes to the other button.
 * With no values left and a strike, or with values left and a strike, the same side rolls again.
 * With values left and no strike, nothing changes. For example, with rollbutoncheck 1, an empty
 * movevalue and Strikevalue 0, the turn goes to `but1` and rollbutoncheck becomes 2.
 */
public void rollstrikechanging(){

    // An empty list means the side in turn has played every value it rolled.
    if (movevalue.size()==0){

        if (rollbutoncheck==1)
        {

            // No extra roll, so the red button takes over and starts pulsing while the green one
            // is greyed out and disabled.
            if (Strikevalue==0) {
                but1.setBackgroundResource(R.drawable.rollredcirl);
                // Fades alpha from 0 to 1 over 400 ms after a 20 ms offset, reversing forever, so
                // the active button keeps blinking until clearAnimation is called on it.
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely

                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));
                // Stops the pulse on the button losing the turn; without this call both buttons
                // would keep blinking.
                but.clearAnimation();
                but.setEnabled(false);
                turn1.setVisibility(View.INVISIBLE);
                turn2.setText("It's your turn!");
                turn2.setVisibility(View.VISIBLE);
                but1.setEnabled(true);
                // From here on, this method and the count-label update treat the red side as the
                // active one.
                rollbutoncheck = 2;
                blacidss = blacidss + 1;
                checkrandomstrp1="";
                checkrandomstrp2="";
            }
            else{
                // Consumes the strike so that the next call with an empty list passes the turn
                // instead of granting yet another roll.
                Strikevalue = 0;
                but.setBackgroundResource(R.drawable.rollgreencirl);
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
                but.setTextColor(Color.parseColor("#2e9e00"));
                but1.setEnabled(false);
                but1.setBackgroundResource(R.drawable.rollblack);
                but1.setTextColor(Color.parseColor("#636363"));
                but1.clearAnimation();
                but.setEnabled(true);
                turn2.setVisibility(View.INVISIBLE);
                turn1.setText("Roll Again!");
                turn1.setVisibility(View.VISIBLE);
            }

        }
        else {
            // Reached for any rollbutoncheck other than 1, which in the shown code is only 2.
            if (Strikevalue==0){

                rollbutoncheck = 1;
                but.setBackgroundResource(R.drawable.rollgreencirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
                but.setTextColor(Color.parseColor("#2e9e00"));
                but1.setEnabled(false);
                but1.setBackgroundResource(R.drawable.rollblack);
                but1.setTextColor(Color.parseColor("#636363"));
                but1.clearAnimation();
                but1.setEnabled(false);
                but.setEnabled(true);
                turn2.setVisibility(View.INVISIBLE);
                turn1.setText("It's your turn!");
                turn1.setVisibility(View.VISIBLE);
                // Turn returns to the green side, so its prompt reads "It's your turn!" rather
                // than "Roll Again!".
                redidss = redidss + 1;
                checkrandomstrp1="";
                checkrandomstrp2="";

            }
            else{
                Strikevalue=0;
                but1.setBackgroundResource(R.drawable.rollredcirl);
                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);

                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely

                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.clearAnimation();
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));
                but.setEnabled(false);

                but1.setEnabled(true);
                turn1.setVisibility(View.INVISIBLE);
                turn2.setText("Roll Again!");
                turn2.setVisibility(View.VISIBLE);
            }

        }
    }

    else {

        // Values are still unplayed here. Only a pending strike switches buttons; with Strikevalue
        // 0 nothing is touched and the side keeps playing its remaining values.
        if (Strikevalue==1){
            if (rollbutoncheck==1){

                 // Runs before the buttons are restyled, and only on this path where unplayed
                 // values remain alongside a strike.
                 falseee();
                Strikevalue=0;
                but.setBackgroundResource(R.drawable.rollgreencirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but.startAnimation(animation);
                but.setTextColor(Color.parseColor("#2e9e00"));

                but1.setEnabled(false);
                but1.setBackgroundResource(R.drawable.rollblack);
                but1.setTextColor(Color.parseColor("#636363"));
                but1.clearAnimation();
                but1.setEnabled(false);

                but.setEnabled(true);
                turn2.setVisibility(View.INVISIBLE);

                turn1.setText("Roll Again!");
                turn1.setVisibility(View.VISIBLE);


            }
            else {

                // Same as the branch above but for the red side, which keeps its turn and rolls
                // again.
                falseee();
                Strikevalue=0;
                but1.setBackgroundResource(R.drawable.rollredcirl);

                Animation animation = new AlphaAnimation((float) 0.0, 1);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                but1.startAnimation(animation);
                but1.setTextColor(Color.parseColor("#FF8C00"));
                but.setBackgroundResource(R.drawable.rollblack);
                but.setTextColor(Color.parseColor("#636363"));

                but.setEnabled(false);
                but.clearAnimation();

                but1.setEnabled(true);
                turn1.setVisibility(View.INVISIBLE);

                turn2.setText("Roll Again!");
                turn2.setVisibility(View.VISIBLE);


            }

        }

    }
}

/**
 * Joins the remaining values, each followed by two spaces. For example, ["2","6"] becomes "2  6
 * ", and an empty list writes "" to clear the label. The text goes to the active side's label; a
 * rollbutoncheck other than 1 or 2 updates neither label.
 */
public  void reaarangingyellowcirclecountvalues(){

    String strp1valdec="";
    for (int i=0;i<movevalue.size();i++){
    strp1valdec=strp1valdec+movevalue.get(i)+"  ";}

    if (rollbutoncheck==1) {
        showcountllayout.setText(strp1valdec);
    }
    else if (rollbutoncheck==2){
    showcountllayout1.setText(strp1valdec);
    }


}

/**
 * Called with the layout of the pawn just handled. It resets strike counts where all four pawns of
 * a colour read "1", shows at most one end-of-game dialog, and removes the matching roll value
 * from movevalue. Every call ends with `layout` empty.
 */
public void removemovedpawnrolls( RelativeLayout rootlayout){

       // Both calls run before any tag is read, so every check below sees the tags as those calls
       // leave them.
       truee();

       setTagtozero();

    unselect.setVisibility(View.GONE);
    unselect1.setVisibility(View.GONE);

    // The comparison is an exact string match, so all four black tags must read exactly "1". The
    // zero is saved to the database under team1ID and shown in the black label.
    if (black1.getTag().toString().equals("1") && black2.getTag().toString().equals("1") && black3.getTag().toString().equals("1") && black4.getTag().toString().equals("1")){
        blackstrike=0;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID,blackstrike);
        blackstriketext.setText(String.valueOf(blackstrike));
    }
    // Mirror of the black reset, saved under team2ID.
    if ((Red1.getTag().toString().equals("1") && Red2.getTag().toString().equals("1") && Red3.getTag().toString().equals("1") && Red4.getTag().toString().equals("1"))){
        redstrike=0;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID,redstrike);
        redstriketext.setText(String.valueOf(redstrike));
    }

    // End-of-game checks run in order and only the first match shows a dialog. Every tag of 17 or
    // more also passes the 9-or-more tests, so these two checks take priority. For example, all
    // black tags at 17, all red at 9, redstrike 0 and blackstrike 2 fire this check and team1
    // wins. With all tags at 9 or more and both strike counts above 0, no dialog appears.
    if (Integer.parseInt(black1.getTag().toString()) >=17 && Integer.parseInt(black2.getTag().toString()) >=17 && Integer.parseInt(black3.getTag().toString()) >=17
            && (Integer.parseInt(black4.getTag().toString()) >=17) && redstrike==0 ){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or outside touch, so the Ok button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p2name+" has forfeited the game (no chance to score a strike. ) ");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        // The second button is hidden, so its cancel listener cannot be reached.
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A win passes the winning team ID and "0"; the draw case below passes an empty
                // team ID and "1".
                finaldialog(AstachammaStartMatch.team1ID,AstachammaStartMatch.p1name+" won through Forfeit by "+AstachammaStartMatch.p2name,"0");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if (Integer.parseInt(Red1.getTag().toString()) >=17 && Integer.parseInt(Red2.getTag().toString()) >=17 && Integer.parseInt(Red3.getTag().toString()) >=17
                && (Integer.parseInt(Red4.getTag().toString()) >=17 )  && blackstrike==0){

            final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialogrev);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView text = (TextView) dialog.findViewById(R.id.a);
            text.setText("You won! Congrats! "+ AstachammaStartMatch.p1name+" has forfeited the game (no chance to score a strike. ) ");

            Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
            dialogButton.setVisibility(View.GONE);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();
                }
            });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finaldialog(AstachammaStartMatch.team2ID,AstachammaStartMatch.p2name+" won through Forfeit by "+AstachammaStartMatch.p1name,"0");

                dialog.cancel();
            }
        });
        dialog.show();
        }
    else if (Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9 &&
            (Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9) && (Integer.parseInt(Red2.getTag().toString()) >=9) &&
            (Integer.parseInt(Red3.getTag().toString()) >=9) && (Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike==0  && blackstrike>0){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p2name+" has forfeited the game (no chance to score a strike. ) ");


        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog(AstachammaStartMatch.team1ID,AstachammaStartMatch.p1name+" won through Forfeit by "+AstachammaStartMatch.p2name,"0");

                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if (Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9 &&
            (Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9) && (Integer.parseInt(Red2.getTag().toString()) >=9) &&
            (Integer.parseInt(Red3.getTag().toString()) >=9) && (Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike>0  && blackstrike==0){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialogrev);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText("You won! Congrats! "+ AstachammaStartMatch.p1name+" has forfeited the game (no chance to score a strike. ) ");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog(AstachammaStartMatch.team2ID,AstachammaStartMatch.p2name+" won through Forfeit by "+AstachammaStartMatch.p1name,"0");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    else if ((Integer.parseInt(black1.getTag().toString()) >=9 && Integer.parseInt(black2.getTag().toString()) >=9 && Integer.parseInt(black3.getTag().toString()) >=9
            && Integer.parseInt(black4.getTag().toString()) >=9) && (Integer.parseInt(Red1.getTag().toString()) >=9 && Integer.parseInt(Red2.getTag().toString()) >=9
            && Integer.parseInt(Red3.getTag().toString()) >=9
            && Integer.parseInt(Red4.getTag().toString()) >=9) && redstrike==0  && blackstrike==0 ){

        final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView text = (TextView) dialog.findViewById(R.id.a);
        text.setText(AstachammaStartMatch.p1name +" and "+ AstachammaStartMatch.p2name+", as both of you has run out of all chances to score a strike, so match is drawn" );

        Button dialogButton = (Button) dialog.findViewById(R.id.btn2);
        dialogButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn1);
        dialogButton1.setText("Ok");
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog("","Match is drawn between "+AstachammaStartMatch.p1name+" and "+AstachammaStartMatch.p2name,"1");

                dialog.cancel();
            }
        });
        dialog.show();
    }


    // Copy taken before any branch clears `layout`; the manual-move branch iterates this copy.
    ArrayList<OnlineAstabean> squence=new ArrayList<>();
    squence.addAll(layout);
    Integer value= 0;
    int delete=0;
    for (int i=0;i<movevalue.size();i++){
        value=Integer.valueOf(movevalue.get(i));
    }
    // Automatic move on side 1. Each automatic value removes the first equal entry from movevalue.
    // For example, movevalue ["3","3","4"] with automovevalue ["3"] leaves ["3","4"].
    if (autopawn==1 && rollbutoncheck==1) {
        for (int i = 0; i < automovevalue.size(); i++) {
            for (int j = 0; j < movevalue.size(); j++) {

                if (automovevalue.get(i).equals(movevalue.get(j))) {
                    movevalue.remove(j);
                    break;
                }
            }
        }
        automovevalue.clear();
        autopawn=0;
        layout.clear();
    }
    else if (autopawn1==1 && rollbutoncheck==2) {
        for (int i = 0; i < automovevalue.size(); i++) {
            for (int j = 0; j < movevalue.size(); j++) {

                if (automovevalue.get(i).equals(movevalue.get(j))) {
                    movevalue.remove(j);
                    break;
                }
            }
        }
        automovevalue.clear();
        autopawn1=0;
        layout.clear();
    }

    else {
        // Manual move. The first pair whose layout is the same object as rootlayout is found, and
        // the first movevalue entry equal to its roll is removed. For example, ["2","6"] with roll
        // "6" leaves ["2"].
        for (int k = 0; k < squence.size(); k++) {
            if (squence.get(k).getLayout() == rootlayout) {
                for (int i = 0; i < movevalue.size(); i++) {
                    if (squence.get(k).getRoll().equals(movevalue.get(i))) {
                        movevalue.remove(i);
                        delete = 1;
                        break;
                    }
                }
                // If the paired roll is not among the remaining values, all values are dropped.
                // This leaves movevalue empty, which rollstrikechanging treats as the side having
                // no values left.
                if (delete==0)
                {
                    movevalue.clear();
                    layout.clear();

                }

                // Only the first pair for this layout is considered; later pairs with the same
                // layout are ignored.
                break;
            }
        }
        // Always emptied. If no pair matched rootlayout, movevalue stays unchanged.
        layout.clear();

    }
}

    // Moves the pawn step by step from its old position s to its tag position, one cell every 250 ms
    public void centerinparentmathod(Button passedbutton, RelativeLayout res, int not, String s, Button Strikebutton, RelativeLayout Homelayout) {
        // 0 selects the B row for any of the four black pawns; every other button gets 1 and walks
        // the R row.
        int xyz = 0;
        if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
            xyz = 0;
        } else {
            xyz = 1;
        }
        // The size is read once, before any step is posted, so every step re-adds the pawn at the
        // same width and height even though its layout params are replaced at each step.
        int wid = passedbutton.getLayoutParams().width;
        int hie = passedbutton.getLayoutParams().height;
        // s is the old position, while the button's tag must already hold the destination when
        // this is called; a non-numeric s or tag throws NumberFormatException here.
        int os = Integer.parseInt(s);
        int futuretag = Integer.parseInt(passedbutton.getTag().toString());
        // Only forward moves are handled: if the tag is equal to or below the old position,
        // nothing is posted, so the pawn does not move and neither the scoring nor the turn
        // handoff runs.
        if (futuretag > os) {
            Handler handler = new Handler();
            int delay = 0;
            // delay counts up with i from 0, so the first step runs at once. Example: s "3" and
            // tag 6 post steps 4, 5 and 6 at 0, 250 and 500 ms, all on one Handler bound to the
            // calling thread.
            for (int i = os + 1; i <= futuretag; i++, delay++) {
                // Per-step copies let the anonymous Runnable capture values; finalOs is the cell
                // number this step lands on.
                int finalOs = i;
                int finalXyz = xyz;
                int finalHie = hie;
                int finalFuturetag = futuretag;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the cell for this step from the row picked by finalXyz; a step
                        // outside 1..25 leaves redt null, so that step, including any final-step
                        // logic, is skipped.
                        RelativeLayout redt = null;
                        if (finalOs == 1) {
                            if (finalXyz == 0) {
                                redt = B1;
                            }else {
                                redt = R1;
                            }
                        } else if (finalOs == 2) {
                            if (finalXyz == 0) {
                                redt = B2;
                            }else {
                                redt = R2;
                            }
                        } else if (finalOs == 3) {
                            if (finalXyz == 0) {
                                redt = B3;
                            }else {
                                redt = R3;
                            }
                        } else if (finalOs == 4) {
                            if (finalXyz == 0) {
                                redt = B4;
                            }else {
                                redt = R4;
                            }
                        } else if (finalOs == 5) {
                            if (finalXyz == 0) {
                                redt = B5;
                            }else {
                                redt = R5;
                            }
                        } else if (finalOs == 6) {
                            if (finalXyz == 0) {
                                redt = B6;
                            }else {
                                redt = R6;
                            }

                        } else if (finalOs == 7) {
                            if (finalXyz == 0) {
                                redt = B7;
                            }else {
                                redt = R7;
                            }

                        } else if (finalOs == 8) {
                            if (finalXyz == 0) {
                                redt = B8;
                            }else {
                                redt = R8;
                            }

                        } else if (finalOs == 9) {
                            if (finalXyz == 0) {
                                redt = B9;
                            }else {
                                redt = R9;
                            }

                        } else if (finalOs == 10) {
                            if (finalXyz == 0) {
                                redt = B10;
                            }else {
                                redt = R10;
                            }

                        } else if (finalOs == 11) {
                            if (finalXyz == 0) {
                                redt = B11;
                            }else {
                                redt = R11;
                            }

                        } else if (finalOs == 12) {
                            if (finalXyz == 0) {
                                redt = B12;
                            }else {
                                redt = R12;
                            }

                        } else if (finalOs == 13) {
                            if (finalXyz == 0) {
                                redt = B13;
                            }else {
                                redt = R13;
                            }

                        } else if (finalOs == 14) {
                            if (finalXyz == 0) {
                                redt = B14;
                            }else {
                                redt = R14;
                            }

                        } else if (finalOs == 15) {
                            if (finalXyz == 0) {
                                redt = B15;
                            }else {
                                redt = R15;
                            }

                        } else if (finalOs == 16) {
                            if (finalXyz == 0) {
                                redt = B16;
                            }else {
                                redt = R16;
                            }

                        } else if (finalOs == 17) {
                            if (finalXyz == 0) {
                                redt = B17;
                            }else {
                                redt = R17;
                            }

                        } else if (finalOs == 18) {
                            if (finalXyz == 0) {
                                redt = B18;
                            }else {
                                redt = R18;
                            }

                        } else if (finalOs == 19) {
                            if (finalXyz == 0) {
                                redt = B19;
                            }else {
                                redt = R19;
                            }

                        } else if (finalOs == 20) {
                            if (finalXyz == 0) {
                                redt = B20;
                            }else {
                                redt = R20;
                            }

                        } else if (finalOs == 21) {
                            if (finalXyz == 0) {
                                redt = B21;
                            }else {
                                redt = R21;
                            }

                        } else if (finalOs == 22) {
                            if (finalXyz == 0) {
                                redt = B22;
                            }else {
                                redt = R22;
                            }
                        } else if (finalOs == 23) {
                            if (finalXyz == 0) {
                                redt = B23;
                            }else {
                                redt = R23;
                            }

                        } else if (finalOs == 24) {
                            if (finalXyz == 0) {
                                redt = B24;
                            }else {
                                redt = R24;
                            }

                        } else if (finalOs == 25) {
                            if (finalXyz == 0) {
                                redt = B25;
                            }else {
                                redt = R25;
                            }


                        }
                        // Everything below runs on the Handler's thread at this step's scheduled
                        // time.
                        if (redt != null) {
                            LinearLayout lop = null;
                            // Only B cells have a paired LinearLayout; on any R cell lop stays
                            // null, so nothing is detached or restored.
                            if (redt == B1) {
                                lop = layout1;
                            } else if (redt == B2) {
                                lop = layout2;
                            } else if (redt == B3) {
                                lop = layout3;
                            } else if (redt == B4) {
                                lop = layout4;
                            } else if (redt == B5) {
                                lop = layout5;
                            } else if (redt == B6) {
                                lop = layout6;
                            } else if (redt == B7) {
                                lop = layout7;
                            } else if (redt == B8) {
                                lop = layout8;
                            } else if (redt == B9) {
                                lop = layout9;
                            } else if (redt == B10) {
                                lop = layout10;
                            } else if (redt == B11) {
                                lop = layout11;
                            } else if (redt == B12) {
                                lop = layout12;
                            } else if (redt == B13) {
                                lop = layout13;
                            } else if (redt == B14) {
                                lop = layout14;
                            } else if (redt == B15) {
                                lop = layout15;
                            } else if (redt == B16) {
                                lop = layout16;
                            } else if (redt == B17) {
                                lop = layout17;
                            } else if (redt == B18) {
                                lop = layout18;
                            } else if (redt == B19) {
                                lop = layout19;
                            } else if (redt == B20) {
                                lop = layout20;
                            } else if (redt == B21) {
                                lop = layout21;
                            } else if (redt == B22) {
                                lop = layout22;
                            } else if (redt == B23) {
                                lop = layout23;
                            } else if (redt == B24) {
                                lop = layout24;
                            } else if (redt == B25) {
                                lop = layout25;
                            }
                            // The paired layout is taken out before the pawn goes in. It is
                            // re-added in onAnimationEnd, and addView appends it last, so it ends
                            // up after the pawn in the cell.
                            if (lop != null) {
                                ((ViewGroup) lop.getParent()).removeView(lop);
                            }
                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            // New params are built because the pawn is leaving its old parent;
                            // RelativeLayout treats -1 as TRUE, so the pawn is centred in the new
                            // cell.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, finalHie);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            passedbutton.setLayoutParams(params);
                            redt.addView(passedbutton);
                            // A pawn that reaches B25 is hidden rather than shown in that cell.
                            if (redt == B25) {
                                passedbutton.setVisibility(View.GONE);
                            }
                            // Temporary full-size overlay for the flash: btn_bgback behind black
                            // pawns, btn_bgred behind red pawns, and no background for any other
                            // button.
                            RelativeLayout li = new RelativeLayout(ChaukaBaraDigital.this);
                            li.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            redt.addView(li);
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                li.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                li.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            // The reveal grows from the cell centre, from radius 0 to a third of
                            // the larger side using integer division; for example a 90×120 cell
                            // reaches 40 px over 100 ms.
                            Animator animator = ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 3);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.setDuration(100);
                            animator.start();
                            // Captured copies of the cell and its detached layout for the end
                            // callback.
                            LinearLayout finalLop = lop;
                            RelativeLayout finalRedt1 = redt;
                            // All follow-up work for this step runs when the flash ends, about 100
                            // ms after the step starts.
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    ((ViewGroup) li.getParent()).removeView(li);
                                    // Puts the layout detached for this step back into this step's
                                    // cell.
                                    if (finalLop != null) {
                                        finalRedt1.addView(finalLop);
                                    }
                                    // Only the step that reaches the destination tag goes on;
                                    // earlier steps stop after restoring their cell.
                                    if (finalOs == finalFuturetag) {
                                        // A goal counts only when the res argument is B25, for
                                        // either colour; the colour is decided by which pawn field
                                        // the button matches.
                                        if (res == B25) {
                                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                                // The total is raised first and then saved for team1
                                                // in the current match, so the circle shown matches
                                                // the new total: the first goal shows blackgoalcir1
                                                // and the fourth shows blackgoalcir4.
                                                blackgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackgoals);
                                                if (blackgoals == 1) {
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 2) {
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 3) {
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 4) {
                                                    blackgoalcir4.setVisibility(View.VISIBLE);
                                                }
                                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                                // Same as the black branch, but for team2 and the
                                                // red goal circles.
                                                redgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redgoals);
                                                if (redgoals == 1) {
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 2) {
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 3) {
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 4) {
                                                    redgoalcir4.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            // At four goals the winning team's id and a "won the
                                            // game" message go to finaldialog. The not-based
                                            // handoff below still runs afterwards.
                                            if (blackgoals == 4 || redgoals == 4) {
                                                if (blackgoals == 4) {
                                                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game", "0");

                                                } else {

                                                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game", "0");
                                                }

                                            }
                                        }
                                        // not decides what follows the final step: 0 realigns the
                                        // board and moves the turn along, 1 walks Strikebutton
                                        // home instead, and any other value ends here.
                                        if (not == 0) {
                                            allalignment();
                                            if (finalOs == finalFuturetag && not == 0) {
                                                Log.e("kkkkkkkkk", "ms");
                                                // Receives the cell where the moved pawn finally
                                                // stopped.
                                                removemovedpawnrolls(finalRedt1);
                                                reaarangingyellowcirclecountvalues();
                                                rollstrikechanging();
                                            }
                                        } else if (not == 1) {
                                            Log.e("kkkkkkkkk", "ms1");
                                            // Strikebutton's current tag becomes its old position,
                                            // and its tag is set to 1 as the destination;
                                            // blackorredtohome receives it with Homelayout and
                                            // res.
                                            String s1 = Strikebutton.getTag().toString();
                                            Strikebutton.setTag(1);
                                            blackorredtohome(Strikebutton, Homelayout, 0, s1, res);

                                        }


                                    }


                                }
                            });


                        }

                    }

                }, delay * 250);
            }
        }


    }

    /**
     * Builds candidate targets for the chosen pawn: one per single roll and, when there are two or
     * more rolls, one for their sum. Example: pawn tag 5 with rolls "2" and "3" calls
     * pawnred(7,0,0), pawnred(8,1,0) and then pawnred(10,5,1).
     */
    public void methodred(Button blackbutton) {
        // Clears the OnlineAstabean list and calls removeanimationbackground before new candidates
        // are worked out for this pawn.
        layout.clear();
        removeanimationbackground();
        // Stored in the field; the loops below read the pawn's tag through it.
        this.blackbutton = blackbutton;
        for (int i = 0; i < movevalue.size(); i++) {
            // Passes the target as tag plus one roll, the roll's index in movevalue, and 0 for a
            // single roll; the target is not capped at 25 here.
            pawnred(Integer.parseInt(this.blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)),i,0);

        }
        // With a single roll no combined target is made; with two or more, mm totals the rolls and
        // parseInt totals the tag plus the rolls.
        if (movevalue.size() > 1) {
            int parseInt = Integer.parseInt(this.blackbutton.getTag().toString());
            int mm = 0;
            for (int i=0;i<movevalue.size();i++){
                mm = mm+Integer.parseInt(movevalue.get(i));
                parseInt = parseInt+Integer.parseInt(movevalue.get(i));
            }
            // The combined call passes the summed roll as its second argument and 1 as its third,
            // so it differs from the per-roll calls, which pass an index and 0.
            pawnred(parseInt,mm,1);

        }

    }

    /**
     * tagg is the cell number; any value outside 1 to 25 leaves no cell selected and ends in
     * truee(). When always is 0, location must be a valid index into movevalue or get throws
     * IndexOutOfBoundsException; otherwise location itself is stored as the roll text.
     */
    public void pawnblack(int tagg,int location,int always)
    {
// A single boxed value reused as the tag for whichever LinearLayout matches the accepted cell.
Integer lay = 1;
        // Stays null when the cell is rejected, which sends control to the final else and truee().
        RelativeLayout mLinearLayout = null;

        // Cells 1, 5, 9 and 13 are accepted without inspecting their children, so for example cell
        // 5 is chosen even if all four black buttons already sit in it.
        if (tagg == 1)
        {
    mLinearLayout = B1;
 layout1.setTag(lay);


        }

        else if (tagg == 2)
        {
            // Counts how many of the four black buttons are direct children of the cell; each
            // child matches at most one branch, so total ends between 0 and 4.
            int total = 0;



                int c = B2.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B2.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 accept only when no black button is
                // present; one black button gives total 1 and the cell is rejected.
                if (total == 0) {
    mLinearLayout = B2;
 layout2.setTag(lay);
                }


        }


        else if (tagg == 3)
        {
            int total = 0;

                int c = B3.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B3.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B3;
 layout3.setTag(lay);

                }

        }


        else if (tagg == 4)
        {
            int total = 0;

                int c = B4.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B4.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B4;
 layout4.setTag(lay);

                }


        }


        else if (tagg == 5)
        {

    // Same unconditional acceptance as cell 1.
    mLinearLayout = B5;
 layout5.setTag(lay);


        }


        else if (tagg == 6)
        {
            int total = 0;

                int c = B6.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B6.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B6;
 layout6.setTag(lay);

                }

        }


        else if (tagg == 7)
        {
            int total = 0;

                int c = B7.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B7.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B7;
 layout7.setTag(lay);

                }


        }


        else if (tagg == 8)
        {
            int total = 0;

                int c = B8.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B8.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B8;
 layout8.setTag(lay);

                }

        }



        else if (tagg == 9)
        {
    // Same unconditional acceptance as cell 1.
    mLinearLayout = B9;
 layout9.setTag(lay);


        }



        else if (tagg == 10)
        {
            int total = 0;

                int c = B10.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B10.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B10;
 layout10.setTag(lay);

                }


        }


        else if (tagg == 11)
        {
            int total = 0;

                int c = B11.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B11.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B11;
 layout11.setTag(lay);

                }


        }


        else if (tagg == 12)
        {
            int total = 0;

                int c = B12.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B12.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B12;
 layout12.setTag(lay);

                }

        }



        else if (tagg == 13)
        {
    // Same unconditional acceptance as cell 1.
    mLinearLayout = B13;
 layout13.setTag(lay);


        }


        else if (tagg == 14)
        {
            int total = 0;

                int c = B14.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B14.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    // Tag and cell are set in the reverse order here, which makes no difference because nothing
    // reads either value until after the if chain.
    layout14.setTag(lay);
    mLinearLayout = B14;
                }

        }



        else if (tagg == 15)
        {
            int total = 0;

                int c = B15.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B15.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B15;
 layout15.setTag(lay);

                }


        }

        else if (tagg == 16)
        {
            int total = 0;

                int c = B16.getChildCount();
                for (int d = 0; d < c; d++) {
                    View v = B16.getChildAt(d);
                    if (v == black1) {
                        total++;
                    } else if (v == black2) {
                        total++;
                    } else if (v == black3) {
                        total++;
                    }
                    else if (v == black4) {
                        total++;
                    }


                }
                if (total == 0) {
    mLinearLayout = B16;
 layout16.setTag(lay);

                }

        }


        else if (tagg == 17)
        {

            // Cells 17 to 24 add a second gate: the count below is skipped entirely unless
            // blackstrike is positive.
            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B17.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B17.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    // Up to one black button may already be here: cell 17 holding only black2
                    // gives total 1 and is accepted, while black2 plus black4 gives 2 and is
                    // rejected.
                    if (total < 2) {
    mLinearLayout = B17;
 layout17.setTag(lay);

                    }


            }


        }



        else if (tagg == 18)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B18.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B18.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B18;
 layout18.setTag(lay);

                    }


            }


        }



        else if (tagg == 19)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B19.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B19.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B19;
 layout19.setTag(lay);

                    }


            }


        }



        else if (tagg == 20)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B20.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B20.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B20;
 layout20.setTag(lay);

                    }


            }


        }



        else if (tagg == 21)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B21.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B21.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B21;
 layout21.setTag(lay);

                    }


            }


        }



        else if (tagg == 22)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B22.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B22.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    mLinearLayout = B22;
 layout22.setTag(lay);

                    }


            }


        }



        else if (tagg == 23)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B23.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B23.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    layout23.setTag(lay);
    mLinearLayout = B23;
                    }


            }


        }



        else if (tagg == 24)
        {

            if (blackstrike > 0)
            {
                int total = 0;

                    int c = B24.getChildCount();
                    for (int d = 0; d < c; d++) {
                        View v = B24.getChildAt(d);
                        if (v == black1) {
                            total++;
                        } else if (v == black2) {
                            total++;
                        } else if (v == black3) {
                            total++;
                        }
                        else if (v == black4) {
                            total++;
                        }


                    }
                    if (total < 2) {
    layout24.setTag(lay);
    mLinearLayout = B24;
                    }


            }


        }



        else if (tagg == 25)
        {

            if (blackstrike > 0)
            {


                // Cell 25 needs only a positive blackstrike and counts no children, so it accepts
                // however many black buttons it already holds.
                layout25.setTag(lay);
                mLinearLayout = B25;


            }


        }



        // Reached with a non-null cell only after one of the rules above accepted it.
        if (mLinearLayout != null)
        {




            // Shows unselect only when there are several values to choose from and rollbutoncheck
            // is 1; with a single value nothing here changes.
            if (movevalue.size() > 1 && rollbutoncheck == 1) {
                unselect.setVisibility(View.VISIBLE);
            }


            // The bean is built before movevalue's size is checked, so an accepted cell is
            // recorded even when movevalue is empty.
            OnlineAstabean on = new OnlineAstabean();

            // With always 0 the roll text comes from the list; e.g. location 1 with movevalue
            // ["2","5"] stores "5".
            if (always == 0) {
                on.setRoll(movevalue.get(location));

            }


            else {
                // Otherwise the number is stored as text, so location 6 becomes "6" and movevalue
                // is not read.
                on.setRoll(String.valueOf(location));

            }
            on.setTagg(tagg);
            on.setLayout(mLinearLayout);
            // The list only grows here; repeated calls for the same cell add a second bean for it.
            layout.add(on);


            // A single value hands the cell straight to relativeclick, and this branch does not
            // call truee(); with an empty movevalue neither this nor the overlay branch runs, so
            // the call ends after recording the bean.
            if (movevalue.size() == 1) {
                relativeclick(mLinearLayout,tagg);
            }

            else if (movevalue.size() > 1)

                if (mLinearLayout != null )
                {
                    // A new overlay button is created on every call for this cell and added last,
                    // so it fills the cell and draws above the children already there.
                    final Button btn = new Button(this);

                    btn.setBackgroundResource(R.drawable.cell_shape);

                    ViewGroup.LayoutParams linparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    btn.setLayoutParams(linparams);

                    mLinearLayout.addView(btn);

                    // blink the highlight over the cell, then remove it
                    Animation animation = new AlphaAnimation(0.0f, 2.0f);

                    // Each pass lasts 200 ms; with REVERSE and three repeats the alpha runs up,
                    // down, up and down over four passes, about 820 ms counting the 20 ms offset,
                    // and ends at 0 just before the button is removed.
                    animation.setDuration(200);

                    animation.setStartOffset(20);

                    animation.setRepeatMode(Animation.REVERSE);

                    animation.setRepeatCount(3);
                    btn.startAnimation(animation);

                    // The animation only starts running on a later frame, so a listener attached
                    // after startAnimation still receives the end callback.
                    animation.setAnimationListener(
                            new Animation.AnimationListener() {

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // The parent is read when the animation ends rather than
                                    // captured up front, so the button is removed from whichever
                                    // group holds it at that moment.
                                    ViewGroup vg = (ViewGroup) (btn.getParent());

                                    vg.removeView(btn);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }
                            });
                    // truee() runs right away, not when the blink finishes, so the overlay may
                    // still be visible while whatever truee() does takes effect.
                    truee();

                }
        }
        else
        {   truee();   }

    }

    /**
     * ppp is the target position; with msgmove 0, posroll is an index into movevalue, otherwise it
     * is the roll total itself. A target outside 1 to 25, or one the occupancy rules reject,
     * leaves the cell null and ends in truee().
     */
    public void pawnred(int ppp, int posroll, int msgmove) {

        // This local shadows the list field of the same name, which is why the list is reached as
        // this.layout further down.
        RelativeLayout layout = null;
        // Positions 1, 5, 9 and 13 take a red pawn with no occupancy check, so any number of red
        // pawns may share them.
        if (ppp == 1) {
            layout = R1;
            layout9.setTag(1);
        } else if (ppp == 2) {
            // For other positions from 2 to 16, the cell is accepted only if it holds no red pawn.
            // For example, R2 already holding Red3 gives f = 1, so no cell is chosen.
            int a = R2.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2 || R2.getChildAt(i) == Red3 || R2.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R2;
                layout10.setTag(1);
            }
        } else if (ppp == 3) {
            int a = R3.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2 || R3.getChildAt(i) == Red3 || R3.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R3;
                layout11.setTag(1);
            }
        } else if (ppp == 4) {
            int a = R4.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2 || R4.getChildAt(i) == Red3 || R4.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R4;
                layout12.setTag(1);
            }
        } else if (ppp == 5) {
            layout = R5;
            layout13.setTag(1);
        } else if (ppp == 6) {
            int a = R6.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2 || R6.getChildAt(i) == Red3 || R6.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R6;
                layout14.setTag(1);
            }
        } else if (ppp == 7) {
            int a = R7.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2 || R7.getChildAt(i) == Red3 || R7.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R7;
                layout15.setTag(1);
            }
        } else if (ppp == 8) {
            int a = R8.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2 || R8.getChildAt(i) == Red3 || R8.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R8;
                layout16.setTag(1);
            }
        } else if (ppp == 9) {
            layout = R9;
            layout1.setTag(1);
        } else if (ppp == 10) {
            int a = R10.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2 || R10.getChildAt(i) == Red3 || R10.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R10;
                layout2.setTag(1);
            }
        } else if (ppp == 11) {
            int a = R11.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2 || R11.getChildAt(i) == Red3 || R11.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R11;
                layout3.setTag(1);
            }
        } else if (ppp == 12) {
            int a = R12.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R12;
                layout4.setTag(1);
            }
        } else if (ppp == 13) {
            layout = R13;
            layout5.setTag(1);
        } else if (ppp == 14) {
            int a = R14.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2 || R14.getChildAt(i) == Red3 || R14.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R14;
                layout6.setTag(1);
            }
        } else if (ppp == 15) {
            int a = R15.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2 || R15.getChildAt(i) == Red3 || R15.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R15;
                layout7.setTag(1);
            }
        } else if (ppp == 16) {
            int a = R16.getChildCount();
            int f = 0;
            for (int i = 0; i < a; i++) {
                if (R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2 || R16.getChildAt(i) == Red3 || R16.getChildAt(i) == Red4) {
                    f = f + 1;
                }
            }
            if (f == 0) {
                layout = R16;
                layout8.setTag(1);
            }
        } else if (ppp == 17 ) {
            // Positions 17 to 24 need redstrike above 0 and accept up to one red pawn already
            // present: one red child gives f = 1 and is accepted, two give f = 2 and are refused.
            if(redstrike>0) {
                int a = R17.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }

                if (f < 2) {
                    layout = R17;
                    layout21.setTag(1);
                }

            }

        } else if (ppp == 18) {
            if(redstrike>0) {
                int a = R18.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R18;
                    layout22.setTag(1);
                }
            }
        } else if (ppp == 19) {
            if(redstrike>0) {
                int a = R19.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R19;

                    layout23.setTag(1);
                }
            }
        } else if (ppp == 20) {
            if(redstrike>0) {
                int a = R20.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R20;
                    layout24.setTag(1);
                }
            }
        } else if (ppp == 21) {
            if(redstrike>0) {
                int a = R21.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R21;
                    layout17.setTag(1);
                }
            }
        } else if (ppp == 22) {
            if(redstrike>0) {
                int a = R22.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R22;
                    layout18.setTag(1);
                }
            }
        } else if (ppp == 23) {
            if(redstrike>0) {
                int a = R23.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R23;
                    layout19.setTag(1);
                }
            }
        } else if (ppp == 24) {
            if(redstrike>0) {
                int a = R24.getChildCount();
                int f = 0;
                for (int i = 0; i < a; i++) {
                    if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                        f = f + 1;
                    }
                }
                if (f < 2) {
                    layout = R24;
                    layout20.setTag(1);
                }
            }
        } else if (ppp == 25) {
            // Position 25 needs only redstrike above 0 and has no limit on how many red pawns it
            // holds.
            if(redstrike>0) {
                layout = R25;
                layout25.setTag(1);
            }
        }
        if (layout != null) {
            // The unselect button appears only when the player has several roll values and
            // rollbutoncheck is 2.
            if (movevalue.size() > 1 && rollbutoncheck == 2) {
                unselect1.setVisibility(View.VISIBLE);
            }
            OnlineAstabean obj = new OnlineAstabean();
            // With movevalue ["2","4"], posroll 1 and msgmove 0 store "4"; posroll 6 and msgmove 1
            // store "6", the combined total.
            if (msgmove == 0) {
                obj.setRoll(movevalue.get(posroll));
            } else {
                obj.setRoll(String.valueOf(posroll));
            }
            obj.setTagg(ppp);
            obj.setLayout(layout);
            this.layout.add(obj);

            // With one roll value there is nothing to choose, so the move is carried out at once
            // with the cell and its position.
            if (movevalue.size() == 1) {
                relativeclick(layout,ppp);
            } else if (movevalue.size() > 1 && layout != null) {
                // With several roll values, truee() runs once for every accepted target, and the
                // cell is then flashed so the player can see it is a choice.
                truee();
                // A throwaway orange button is stacked on the cell; -1 for both sizes is
                // MATCH_PARENT, so it covers the whole cell.
                final Button btn = new Button(this);
                btn.setBackgroundResource(R.drawable.cell_shapeorange);
                btn.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                layout.addView(btn);

                // It plays four passes in all (the first plus three repeats), each 200 ms long.
                // Because the repeat mode is REVERSE, the overlay fades in and out twice after a
                // 20 ms delay.
                Animation anim = new AlphaAnimation(0.0f, 2);
                anim.setDuration(200);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(3);
                btn.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The overlay removes itself when the animation ends, so afterwards the
                        // cell again holds only its pawns and no bookkeeping is needed.
                        ViewGroup lay = (ViewGroup) btn.getParent();
                        lay.removeView(btn);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } else {

            // A refused target still calls truee(), so it runs whether or not the move was
            // allowed.
            truee();

        }
    }

    /**
     * Clears earlier candidates, keeps the selected pawn, and calls pawnblack once for each roll
     * value, passing the index and 0. If there are several values, it makes one extra call for the
     * sum of all of them.
     */
    public void methodblack(Button butonblack) {

        // Candidates from an earlier selection are dropped first so that choices from two pawns
        // never mix.
        layout.clear();

        removeanimationbackground();

        blackbutton = butonblack;

        for (int i = 0; i < movevalue.size(); i++) {


            // A pawn tagged "3" with movevalue ["2","4"] gives pawnblack(5, 0, 0) and pawnblack(7,
            // 1, 0).
            pawnblack(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);

        }

        // Continuing that example, tg ends at 3 + 2 + 4 = 9 and sumroll at 6, giving pawnblack(9,
        // 6, 1); the last two arguments are the total and 1 rather than an index and 0.
        if (movevalue.size() > 1) {
            int tg = Integer.parseInt(blackbutton.getTag().toString());
            int sumroll = 0;

            for (int j = 0; j < movevalue.size(); j++) {
                sumroll = sumroll + Integer.parseInt(movevalue.get(j));

                tg = tg + Integer.parseInt(movevalue.get(j));
            }
            pawnblack(tg, sumroll, 1);
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog; because it is not
     * cancelable, the player must press Yes or No.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit ");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // On Yes, the handler dismisses the dialog and deletes both sets of stored
                        // rows keyed by the shared static match ID; nothing here closes the
                        // activity.
                        db.deltab1(AstachammaStartMatch.matchID);
                        db.deltab2(AstachammaStartMatch.matchID);

                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

        // The buttons are fetched after show(), because AlertDialog builds its buttons only when
        // it is shown, and getButton returns null before that.
        Button b = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        b.setTextColor(getResources().getColor(R.color.red));
        Button b1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        b1.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void removeanimationbackground() {
    }
}
