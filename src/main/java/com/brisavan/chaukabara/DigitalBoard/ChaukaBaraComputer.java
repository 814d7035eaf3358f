package com.brisavan.chaukabara.DigitalBoard;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.text.TextUtils;
import java.util.List;
import android.widget.Toast;
import java.util.Collections;
import android.view.MotionEvent;
import java.util.Calendar;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.brisavan.chaukabara.Utils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import org.json.JSONException;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.google.android.material.snackbar.Snackbar;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    /**
     * These lists are static, so they belong to the class rather than one screen and outlive the
     * activity. Whatever is left in them carries into the next instance unless it is cleared
     * first.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();

    /**
     * The four lists below are static too and are shared by every instance in the process.
     */
    public static ArrayList<OnlineAstabean> Blacklist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> temporaryBlacklist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<>();
    public static ArrayList<OnlineAstabean> Redlist = new ArrayList<>();
    /**
     * These times start as empty strings, not null, so string methods can be called on them before
     * any value is set.
     */
    public static String starttime = "";
    public static String endtime = "";
    /**
     * There are twenty-five B fields and twenty-five R fields, the same count as the layout1 to
     * layout25 and newimg1 to newimg25 groups further down.
     */
    RelativeLayout B1;

    RelativeLayout B2;

    RelativeLayout B3;

    RelativeLayout B4;

    RelativeLayout B5;

    RelativeLayout B6;

    RelativeLayout B7;

    RelativeLayout B8;

    RelativeLayout B9;

    RelativeLayout B10;

    RelativeLayout B11;

    RelativeLayout B12;

    RelativeLayout B13;

    RelativeLayout B14;

    RelativeLayout B15;

    RelativeLayout B16;

    RelativeLayout B17;

    RelativeLayout B18;

    RelativeLayout B19;

    RelativeLayout B20;

    RelativeLayout B21;

    RelativeLayout B22;

    RelativeLayout B23;

    RelativeLayout B24;

    RelativeLayout B25;

    RelativeLayout R1;

    RelativeLayout R2;

    RelativeLayout R3;

    RelativeLayout R4;

    RelativeLayout R5;

    RelativeLayout R6;

    RelativeLayout R7;

    RelativeLayout R8;

    RelativeLayout R9;

    RelativeLayout R10;

    RelativeLayout R11;

    RelativeLayout R12;

    RelativeLayout R13;

    RelativeLayout R14;

    RelativeLayout R15;

    RelativeLayout R16;

    RelativeLayout R17;

    RelativeLayout R18;

    RelativeLayout R19;

    RelativeLayout R20;

    RelativeLayout R21;

    RelativeLayout R22;

    RelativeLayout R23;

    RelativeLayout R24;

    RelativeLayout R25;

    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11,

            layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24,

            layout25, finallay;

    Button unselect, unselect1, black1, Red1, black2, Red2, black3, Red3, black4, Red4, but, again, dialogBtn_okay, but1, pass,

            pass1, showpawn1, showpawn2, blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4, redgoalcir1, redgoalcir2, redgoalcir3,

            redgoalcir4;

    ImageView im1, im2, imgtrop, imgtrop1, goalani, strikeani;

    /**
     * This stays null until a button is assigned to it, so code that reads it must expect null.
     */
    Button blackbutton = null;

    int blak1margin;

    String p1, p2, p3, p4, p5, p6, p7, p8;

    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<String> automovevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    int clicks = 0;

    RequestQueue requestQueue;

    /**
     * Glide loads are scaled with fitCenter and resized to 450 by 401 pixels. If a load fails,
     * R.drawable.placeholder is shown instead.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter().error(R.drawable.placeholder).override(450, 401);

    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg7, newimg8, newimg9, newimg10, newimg11,

            newimg12, newimg13, newimg14, newimg15, newimg16, newimg17, newimg18, newimg19, newimg20, newimg21, newimg22, newimg23,

            newimg24, newimg25;

    int pm1 = 0;
    int pm2 = 0;
    int homestrikered = 0;
    int homestrikeblack = 0;
    String checkrandomstrp1 = "";
    String checkrandomstrp2 = "";
    String playernow = "";

    Animation animZoomIn;
    String mute = "";
    String uuid = "";
    /**
     * This player stays null until one is created. A MediaPlayer holds native resources, so it
     * should be released once it is no longer needed.
     */
    MediaPlayer mpk = null;
    int autopawn = 0, autopawn1 = 0;
    int scg = 0;
    /**
     * rollbutoncheck starts at 1, while rate and test start at 0.
     */
    int rate = 0, test = 0, rollbutoncheck = 1;
    int hjdj = 0;
    int Strikevalue = 0;

    EditText mFeedback;
    RelativeLayout ll_view_clck;

    Dialog dialogx;

    ChaukaBaraDatabase db;

    TextView end, durf, savee, roll, roll1, savee1, turn1, turn2, text, text1, moves1, moves2,

            strk, strt, strk1, strk2, strik1, goall1, goall2, goal1show, goal2show, showcountllayout, showcountllayout1, strikeresetani,

            redstriketext, blackstriketext, textp, textpq;

    String riderID, deviceinfo, sendduration;

    RelativeLayout repp, sh;

    RatingBar mRatingBar;

    TextView mRatingScale;
    Context context;
    /**
     * blacidss and redidss start at 1, while every strike, goal and update counter on this line
     * starts at 0.
     */
    int blacidss = 1, redidss = 1, redstrike = 0, blackstrike = 0, blackgoals = 0, checkstrikeforauto = 0, redgoals = 0,
            updateblackstrikeafter = 0, updateredstrikeafter = 0;
    ArrayList<RelativeLayout> allrelative = new ArrayList<>();
    String loadd = "";
    /**
     * All four roll and total counters start at 0.
     */
    int blackrolcount = 0, blacktotalcount = 0, redrolcount = 0, redtotalcount = 0;

    String themee = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.astaonline_game_play_computerano);
        context = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // db init
        db = new ChaukaBaraDatabase(this);

        // This is a readable device description, for example "Brand: x - Model: y - Version: 33".
        deviceinfo = "Brand: " + Build.BRAND + " - Model: " + Build.MODEL + " - Version: " + Build.VERSION.SDK_INT;

        uuid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        riderID = PrefController.loadPreferences("riderID", "brisavan", this);
        // The stored date is written into a static field of NewHomeScreen, so other screens read
        // the value loaded here.
        NewHomeScreen.Todaydate = PrefController.loadPreferences("todaydate", "brisavan", this);

        requestQueue = Volley.newRequestQueue(getApplicationContext());

        Intent intent1 = getIntent();
        mute = PrefController.loadPreferences("mute", "", context);
        themee = PrefController.loadPreferences("theme", "", context);
        repp = findViewById(R.id.rep);


        // "0" starts a new match with a toss. Any other value restores a saved game. If the extra
        // is missing, loadd is null and the equals check below throws.
        loadd = intent1.getStringExtra("load");


        redstriketext = findViewById(R.id.redst);
        turn1 = findViewById(R.id.turntext);
        strikeani = findViewById(R.id.strkani);
        strikeresetani = findViewById(R.id.strkrstani);
        goalani = findViewById(R.id.goalani);

        showpawn1 = findViewById(R.id.playpawn1);
        showpawn2 = findViewById(R.id.playpawn2);

        ll_view_clck = findViewById(R.id.mk);

        finallay = findViewById(R.id.ll);
        im1 = findViewById(R.id.p1image);
        im2 = findViewById(R.id.p2image);
        imgtrop = findViewById(R.id.trop);
        imgtrop1 = findViewById(R.id.trop1);
        text = findViewById(R.id.plays1);
        text1 = findViewById(R.id.plays2);

        goal1show = findViewById(R.id.goal1show);
        goal2show = findViewById(R.id.goal2show);

        moves1 = findViewById(R.id.moves1);
        moves2 = findViewById(R.id.moves2);


        roll = findViewById(R.id.rollcou);
        roll1 = findViewById(R.id.rollcou1);

        strk = findViewById(R.id.strik1);
        strik1 = findViewById(R.id.strik2);
        textp = findViewById(R.id.text_dialog);
        strt = findViewById(R.id.start);
        Button ll_share = findViewById(R.id.ll_share);
        dialogBtn_okay = findViewById(R.id.btn1);
        durf = findViewById(R.id.a1);
        textpq = findViewById(R.id.goalkeper);
        end = findViewById(R.id.end);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved until permission is granted. The click that asks for permission
                // does not also share.
                if (!isPermissionAllowedd()) {
                    requestPermission();
                } else {
                    // The file name comes out like share_20240101T093000.png, so names only clash
                    // within the same second.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                    String strDate = sdf.format(new Date());
                    Bitmap bitmap = getBitmapFromView(ll_view_clck);
                    String finalFileName = "share_" + strDate + ".png";
                    // If the board cannot be turned into a bitmap, nothing is written. A failed
                    // write is only logged.
                    if (bitmap != null)
                        try {
                            saveImage(bitmap, finalFileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }

            }
        });
        turn2 = findViewById(R.id.turntext1);
        turn2.setVisibility(View.INVISIBLE);
        blackstriketext = findViewById(R.id.blkst);
        strk1 = findViewById(R.id.strk1);
        strk2 = findViewById(R.id.strk2);
        goall1 = findViewById(R.id.goal11);
        goall2 = findViewById(R.id.goal22);
        TextView player1name = findViewById(R.id.player1name);
        player1name.setText(AstachammaStartMatch.p1name);
        // setTextSize takes sp, so multiplying by density makes the name grow on denser screens.
        // For example, density 3 gives 30sp.
        float scale1 = getResources().getDisplayMetrics().density;
        player1name.setTextSize(scale1 * 10);
        TextView player2name = findViewById(R.id.player2name);
        player2name.setText(AstachammaStartMatch.p2name);
        float scale2 = getResources().getDisplayMetrics().density;
        player2name.setTextSize(scale2 * 10);

        // Each square of the 5x5 grid RL_rc (row r, column c) gets two numbers, one per side's
        // path. For example, RL_00 is B11 and R3, RL_42 is B1 and R9, and the centre RL_22 is 25
        // for both.
        B11 = findViewById(R.id.RL_00);
        starttime = getDate();
        R3 = B11;
        B10 = findViewById(R.id.RL_01);
        R2 = B10;
        B9 = findViewById(R.id.RL_02);
        R1 = B9;
        B8 = findViewById(R.id.RL_03);
        R16 = B8;
        B7 = findViewById(R.id.RL_04);
        R15 = B7;

        B12 = findViewById(R.id.RL_10);
        R4 = B12;
        B19 = findViewById(R.id.RL_11);
        R23 = B19;
        B20 = findViewById(R.id.RL_12);
        R24 = B20;
        B21 = findViewById(R.id.RL_13);
        R17 = B21;
        B6 = findViewById(R.id.RL_14);
        R14 = B6;

        B13 = findViewById(R.id.RL_20);
        R5 = B13;
        B18 = findViewById(R.id.RL_21);
        R22 = B18;
        B25 = findViewById(R.id.RL_22);
        R25 = B25;
        B22 = findViewById(R.id.RL_23);
        R18 = B22;
        B5 = findViewById(R.id.RL_24);
        R13 = B5;

        B14 = findViewById(R.id.RL_30);
        R6 = B14;
        B17 = findViewById(R.id.RL_31);
        R21 = B17;
        B24 = findViewById(R.id.RL_32);
        R20 = B24;
        B23 = findViewById(R.id.RL_33);
        R19 = B23;
        B4 = findViewById(R.id.RL_34);
        R12 = B4;

        B15 = findViewById(R.id.RL_40);
        R7 = B15;
        B16 = findViewById(R.id.RL_41);
        R8 = B16;
        B1 = findViewById(R.id.RL_42);
        R9 = B1;
        B2 = findViewById(R.id.RL_43);
        R10 = B2;
        // B3 (RL_44) is given its R name, R11, only after the enable calls below. Code that uses
        // R11 must therefore run after this block.
        B3 = findViewById(R.id.RL_44);

        // Squares start disabled. Touch input reaches them through the child layouts added further
        // down.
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
        R11 = B3;

        // allrelative keeps B order, so index i holds square B(i+1).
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

        String pawn1 = PrefController.loadPreferences("pawn", "", context);
        String oppawn = PrefController.loadPreferences("opppawn", "", context);


        // If no pawn colour is stored, black uses yellow whatever the theme.
        if (pawn1.isEmpty()) {
            if (themee.equals("1") || themee.isEmpty()) {
                pawn1 = "yellow";
            } else {
                pawn1 = "yellow";
            }
        }

        // Opponent colour keys end in "1" (for example "white1"), unlike black's keys. The default
        // is white1 for the light theme and red1 for the others.
        if (oppawn.isEmpty()) {
            if (themee.equals("1") || themee.isEmpty()) {
                oppawn = "white1";
            } else {
                oppawn = "red1";
            }
        }

        blackgoalcir1 = findViewById(R.id.blackgoal1);
        blackgoalcir2 = findViewById(R.id.blackgoal2);
        blackgoalcir3 = findViewById(R.id.blackgoal3);
        blackgoalcir4 = findViewById(R.id.blackgoal4);

        // A colour name not listed here leaves the pawn and goal circles with their layout
        // backgrounds.
        if (pawn1.equals("blue")) {
            showpawn1.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnblue);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnblue);

        } else if (pawn1.equals("white")) {
            showpawn1.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnwhite);

        } else if (pawn1.equals("red")) {
            showpawn1.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnred);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnred);

        } else if (pawn1.equals("yellow")) {
            showpawn1.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnyellow);

        } else if (pawn1.equals("orange")) {
            showpawn1.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnorange);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnorange);

        } else if (pawn1.equals("black")) {
            showpawn1.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnblack);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnblack);

        } else if (pawn1.equals("voilet")) {
            showpawn1.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnviolet);

        } else if (pawn1.equals("green")) {
            showpawn1.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir1.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir2.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir3.setBackgroundResource(R.drawable.pawngreen);
            blackgoalcir4.setBackgroundResource(R.drawable.pawngreen);

        } else if (pawn1.equals("pink")) {
            showpawn1.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnpink);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnpink);

        } else if (pawn1.equals("brown")) {
            showpawn1.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
            blackgoalcir4.setBackgroundResource(R.drawable.pawnbrown);

        }

        redgoalcir1 = findViewById(R.id.redgoal1);
        redgoalcir2 = findViewById(R.id.redgoal2);
        redgoalcir3 = findViewById(R.id.redgoal3);
        redgoalcir4 = findViewById(R.id.redgoal4);

        // Same as black's colour selection, but it matches the "1"-suffixed keys.
        if (oppawn.equals("blue1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir1.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir2.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir3.setBackgroundResource(R.drawable.pawnblue);
            redgoalcir4.setBackgroundResource(R.drawable.pawnblue);

        } else if (oppawn.equals("white1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir1.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir2.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir3.setBackgroundResource(R.drawable.pawnwhite);
            redgoalcir4.setBackgroundResource(R.drawable.pawnwhite);

        } else if (oppawn.equals("red1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnred);
            redgoalcir1.setBackgroundResource(R.drawable.pawnred);
            redgoalcir2.setBackgroundResource(R.drawable.pawnred);
            redgoalcir3.setBackgroundResource(R.drawable.pawnred);
            redgoalcir4.setBackgroundResource(R.drawable.pawnred);

        } else if (oppawn.equals("yellow1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir1.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir2.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir3.setBackgroundResource(R.drawable.pawnyellow);
            redgoalcir4.setBackgroundResource(R.drawable.pawnyellow);

        } else if (oppawn.equals("orange1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir1.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir2.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir3.setBackgroundResource(R.drawable.pawnorange);
            redgoalcir4.setBackgroundResource(R.drawable.pawnorange);

        } else if (oppawn.equals("black1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir1.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir2.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir3.setBackgroundResource(R.drawable.pawnblack);
            redgoalcir4.setBackgroundResource(R.drawable.pawnblack);

        } else if (oppawn.equals("voilet1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir1.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir2.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir3.setBackgroundResource(R.drawable.pawnviolet);
            redgoalcir4.setBackgroundResource(R.drawable.pawnviolet);

        } else if (oppawn.equals("green1")) {
            showpawn2.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir1.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir2.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir3.setBackgroundResource(R.drawable.pawngreen);
            redgoalcir4.setBackgroundResource(R.drawable.pawngreen);

        } else if (oppawn.equals("pink1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir1.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir2.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir3.setBackgroundResource(R.drawable.pawnpink);
            redgoalcir4.setBackgroundResource(R.drawable.pawnpink);

        } else if (oppawn.equals("brown1")) {
            showpawn2.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir1.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir2.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir3.setBackgroundResource(R.drawable.pawnbrown);
            redgoalcir4.setBackgroundResource(R.drawable.pawnbrown);

        }


        but = findViewById(R.id.but);
        but1 = findViewById(R.id.but1);

        savee = findViewById(R.id.savee);

        savee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialogx = new Dialog(ChaukaBaraComputer.this);
                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogx.setContentView(R.layout.save);

                final EditText edit = dialogx.findViewById(R.id.edit);
                Button btn2 = dialogx.findViewById(R.id.btn2);
                Button btn3 = dialogx.findViewById(R.id.btn3);
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty name is rejected and nothing is saved.
                        if (edit.getText().toString().isEmpty()) {
                            edit.setError("");
                        } else {
                            // Both branches make the same call. If rollbutoncheck is neither 1 nor
                            // 2 (before the toss has decided), nothing is saved and the dialog
                            // stays open.
                            if (rollbutoncheck == 1) {
                                // btn3 passes 1 as the second argument and btn1 passes 0. The
                                // third argument is 0 for the savee dialog and 1 for the savee1
                                // dialog.
                                saveData(edit.getText().toString(), 1, 0);
                            } else if (rollbutoncheck == 2) {
                                saveData(edit.getText().toString(), 1, 0);
                            }

                        }
                    }
                });
                Button btn1 = dialogx.findViewById(R.id.btn1);
                btn1.setOnClickListener(new View.OnClickListener() {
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
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogx.dismiss();

                    }
                });
                dialogx.show();
            }
        });

        savee1 = findViewById(R.id.savee1);

        savee1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogx = new Dialog(ChaukaBaraComputer.this);
                dialogx.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogx.setCancelable(false);
                dialogx.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogx.setContentView(R.layout.save1);

                final EditText edit = dialogx.findViewById(R.id.edit);
                Button btn2 = dialogx.findViewById(R.id.btn2);
                Button btn3 = dialogx.findViewById(R.id.btn3);
                btn3.setOnClickListener(new View.OnClickListener() {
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
                Button btn1 = dialogx.findViewById(R.id.btn1);
                btn1.setOnClickListener(new View.OnClickListener() {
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
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogx.dismiss();

                    }
                });
                dialogx.show();

            }
        });

        // The computer's roll button stays disabled for good. Its rolls are triggered with
        // performClick, which runs the listener directly.
        but1.setEnabled(false);

        black1 = findViewById(R.id.blackimg1);
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) black1
                .getLayoutParams();
        blak1margin = relParams.topMargin;

        black2 = findViewById(R.id.blackimg2);
        black3 = findViewById(R.id.blackimg3);
        black4 = findViewById(R.id.blackimg4);

        black1.setEnabled(false);
        black2.setEnabled(false);
        black3.setEnabled(false);
        black4.setEnabled(false);


        // Every pawn starts with tag 1. The tag is the pawn's position value, read as p1 to p8
        // when a roll starts and overwritten when a game is restored.
        black2.setTag(1);
        black1.setTag(1);
        black3.setTag(1);
        black4.setTag(1);

        if (pawn1.equals("blue")) {
            black1.setBackgroundResource(R.drawable.pawnblue);
            black2.setBackgroundResource(R.drawable.pawnblue);
            black3.setBackgroundResource(R.drawable.pawnblue);
            black4.setBackgroundResource(R.drawable.pawnblue);

        } else if (pawn1.equals("white")) {
            black1.setBackgroundResource(R.drawable.pawnwhite);
            black2.setBackgroundResource(R.drawable.pawnwhite);
            black3.setBackgroundResource(R.drawable.pawnwhite);
            black4.setBackgroundResource(R.drawable.pawnwhite);

        } else if (pawn1.equals("red")) {
            black1.setBackgroundResource(R.drawable.pawnred);
            black2.setBackgroundResource(R.drawable.pawnred);
            black3.setBackgroundResource(R.drawable.pawnred);
            black4.setBackgroundResource(R.drawable.pawnred);

        } else if (pawn1.equals("yellow")) {
            black1.setBackgroundResource(R.drawable.pawnyellow);
            black2.setBackgroundResource(R.drawable.pawnyellow);
            black3.setBackgroundResource(R.drawable.pawnyellow);
            black4.setBackgroundResource(R.drawable.pawnyellow);

        } else if (pawn1.equals("orange")) {
            black1.setBackgroundResource(R.drawable.pawnorange);
            black2.setBackgroundResource(R.drawable.pawnorange);
            black3.setBackgroundResource(R.drawable.pawnorange);
            black4.setBackgroundResource(R.drawable.pawnorange);

        } else if (pawn1.equals("black")) {
            black1.setBackgroundResource(R.drawable.pawnblack);
            black2.setBackgroundResource(R.drawable.pawnblack);
            black3.setBackgroundResource(R.drawable.pawnblack);
            black4.setBackgroundResource(R.drawable.pawnblack);

        } else if (pawn1.equals("voilet")) {
            black1.setBackgroundResource(R.drawable.pawnviolet);
            black2.setBackgroundResource(R.drawable.pawnviolet);
            black3.setBackgroundResource(R.drawable.pawnviolet);
            black4.setBackgroundResource(R.drawable.pawnviolet);

        } else if (pawn1.equals("green")) {
            black1.setBackgroundResource(R.drawable.pawngreen);
            black2.setBackgroundResource(R.drawable.pawngreen);
            black3.setBackgroundResource(R.drawable.pawngreen);
            black4.setBackgroundResource(R.drawable.pawngreen);

        } else if (pawn1.equals("pink")) {
            black1.setBackgroundResource(R.drawable.pawnpink);
            black2.setBackgroundResource(R.drawable.pawnpink);
            black3.setBackgroundResource(R.drawable.pawnpink);
            black4.setBackgroundResource(R.drawable.pawnpink);

        } else if (pawn1.equals("brown")) {
            black1.setBackgroundResource(R.drawable.pawnbrown);
            black2.setBackgroundResource(R.drawable.pawnbrown);
            black3.setBackgroundResource(R.drawable.pawnbrown);
            black4.setBackgroundResource(R.drawable.pawnbrown);

        }

        Red1 = findViewById(R.id.redimg1);
        Red2 = findViewById(R.id.redimg2);
        Red3 = findViewById(R.id.redimg3);
        Red4 = findViewById(R.id.redimg4);

        if (oppawn.equals("blue1")) {
            Red1.setBackgroundResource(R.drawable.pawnblue);
            Red2.setBackgroundResource(R.drawable.pawnblue);
            Red3.setBackgroundResource(R.drawable.pawnblue);
            Red4.setBackgroundResource(R.drawable.pawnblue);

        } else if (oppawn.equals("white1")) {
            Red1.setBackgroundResource(R.drawable.pawnwhite);
            Red2.setBackgroundResource(R.drawable.pawnwhite);
            Red3.setBackgroundResource(R.drawable.pawnwhite);
            Red4.setBackgroundResource(R.drawable.pawnwhite);

        } else if (oppawn.equals("red1")) {
            Red1.setBackgroundResource(R.drawable.pawnred);
            Red2.setBackgroundResource(R.drawable.pawnred);
            Red3.setBackgroundResource(R.drawable.pawnred);
            Red4.setBackgroundResource(R.drawable.pawnred);

        } else if (oppawn.equals("yellow1")) {
            Red1.setBackgroundResource(R.drawable.pawnyellow);
            Red2.setBackgroundResource(R.drawable.pawnyellow);
            Red3.setBackgroundResource(R.drawable.pawnyellow);
            Red4.setBackgroundResource(R.drawable.pawnyellow);

        } else if (oppawn.equals("orange1")) {
            Red1.setBackgroundResource(R.drawable.pawnorange);
            Red2.setBackgroundResource(R.drawable.pawnorange);
            Red3.setBackgroundResource(R.drawable.pawnorange);
            Red4.setBackgroundResource(R.drawable.pawnorange);

        } else if (oppawn.equals("black1")) {
            Red1.setBackgroundResource(R.drawable.pawnblack);
            Red2.setBackgroundResource(R.drawable.pawnblack);
            Red3.setBackgroundResource(R.drawable.pawnblack);
            Red4.setBackgroundResource(R.drawable.pawnblack);

        } else if (oppawn.equals("voilet1")) {
            Red1.setBackgroundResource(R.drawable.pawnviolet);
            Red2.setBackgroundResource(R.drawable.pawnviolet);
            Red3.setBackgroundResource(R.drawable.pawnviolet);
            Red4.setBackgroundResource(R.drawable.pawnviolet);

        } else if (oppawn.equals("green1")) {
            Red1.setBackgroundResource(R.drawable.pawngreen);
            Red2.setBackgroundResource(R.drawable.pawngreen);
            Red3.setBackgroundResource(R.drawable.pawngreen);
            Red4.setBackgroundResource(R.drawable.pawngreen);

        } else if (oppawn.equals("pink1")) {
            Red1.setBackgroundResource(R.drawable.pawnpink);
            Red2.setBackgroundResource(R.drawable.pawnpink);
            Red3.setBackgroundResource(R.drawable.pawnpink);
            Red4.setBackgroundResource(R.drawable.pawnpink);

        } else if (oppawn.equals("brown1")) {
            Red1.setBackgroundResource(R.drawable.pawnbrown);
            Red2.setBackgroundResource(R.drawable.pawnbrown);
            Red3.setBackgroundResource(R.drawable.pawnbrown);
            Red4.setBackgroundResource(R.drawable.pawnbrown);

        }


        Red1.setTag(1);
        Red2.setTag(1);
        Red3.setTag(1);
        Red4.setTag(1);

        Red1.setEnabled(false);
        Red2.setEnabled(false);
        Red3.setEnabled(false);
        Red4.setEnabled(false);

        showcountllayout = findViewById(R.id.hoorn);

        showcountllayout1 = findViewById(R.id.hoorn2);

        newimg1 = findViewById(R.id.box1);
        newimg2 = findViewById(R.id.box2);
        newimg3 = findViewById(R.id.box3);
        newimg4 = findViewById(R.id.box4);
        newimg5 = findViewById(R.id.box5);
        newimg6 = findViewById(R.id.box6);
        newimg7 = findViewById(R.id.box7);
        newimg8 = findViewById(R.id.box8);
        newimg9 = findViewById(R.id.box9);
        newimg10 = findViewById(R.id.box10);
        newimg11 = findViewById(R.id.box11);
        newimg12 = findViewById(R.id.box12);
        newimg13 = findViewById(R.id.box13);
        newimg14 = findViewById(R.id.box14);
        newimg15 = findViewById(R.id.box15);
        newimg16 = findViewById(R.id.box16);
        newimg17 = findViewById(R.id.box17);
        newimg18 = findViewById(R.id.box18);
        newimg19 = findViewById(R.id.box19);
        newimg20 = findViewById(R.id.box20);
        newimg21 = findViewById(R.id.box21);
        newimg22 = findViewById(R.id.box22);
        newimg23 = findViewById(R.id.box23);
        newimg24 = findViewById(R.id.box24);
        newimg25 = findViewById(R.id.box25);


        // An empty theme or "1" selects the wooden board. Any other value selects the dark board
        // with white text.
        if (!themee.isEmpty() && !themee.equals("1")) {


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


        } else {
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


        }
        Log.e("matrixxxxxxxxxxx", "" + constantmatrixarray.toString());


        unselect = findViewById(R.id.unselect);
        unselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTagtozero();
                removeanimationbackground();
                unselect.setVisibility(View.GONE);
            }
        });

        unselect1 = findViewById(R.id.unselect1);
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

                // The snapshot is skipped while checkstrikeforauto is non-zero, so p1 to p8 keep
                // the positions from before that state began.
                if (checkstrikeforauto == 0) {
                    p1 = black1.getTag().toString();
                    p2 = black2.getTag().toString();
                    p3 = black3.getTag().toString();
                    p4 = black4.getTag().toString();

                    p5 = Red1.getTag().toString();
                    p6 = Red2.getTag().toString();
                    p7 = Red3.getTag().toString();
                    p8 = Red4.getTag().toString();
                }
                turn1.setText("");
                turn2.setText("");


                // The roll count is saved to the database on every roll, before the value is even
                // chosen.
                blackrolcount++;
                db.updateDatarollcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackrolcount);

                // Entries added during black's last turn become permanent now, and the temporary
                // list is emptied for this turn.
                Blacklist.addAll(temporaryBlacklist);
                temporaryBlacklist.clear();

                String c;
                // The set of allowed roll values depends on whether each side has strikes. Once 8
                // or 4 has appeared in checkrandomstrp1, both are removed from the choices.
                if (blackstrike > 0 && homestrikeblack != 0 && redstrike == 0 && homestrikered != 0) {

                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        String correct = removeeight.replace("4", "");
                        c = correct;

                    } else {
                        c = AstachammaStartMatch.randomString;
                    }

                } else if (blackstrike != 0 && redstrike != 0) {
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        String correct = removeeight.replace("4", "");
                        c = correct;

                    } else {
                        c = AstachammaStartMatch.randomString;
                    }

                } else {
                    String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                    String correct = removeeight.replace("4", "");
                    c = correct;
                }

                // One character of c is picked with equal chance. Every character in randomString
                // must be a digit, because it is parsed with Integer.parseInt below. If c is
                // empty, nextInt throws.
                char randomletteri = c.toCharArray()[new Random().nextInt(c.length())];

                falseee();
                String r = String.valueOf(randomletteri);
                // checkrandomstrp1 grows with every roll by black and is never cleared here. That
                // history decides whether 8 and 4 stay allowed.
                checkrandomstrp1 = checkrandomstrp1 + r;
                showcountllayout.setText(r);

                // A rolled character is worth its digit, so rolling "8" adds 8 to the total.
                blacktotalcount += Integer.parseInt(r);
                db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blacktotalcount);

                butmethod(r);
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (checkstrikeforauto == 0) {
                    p1 = black1.getTag().toString();
                    p2 = black2.getTag().toString();
                    p3 = black3.getTag().toString();
                    p4 = black4.getTag().toString();

                    p5 = Red1.getTag().toString();
                    p6 = Red2.getTag().toString();
                    p7 = Red3.getTag().toString();
                    p8 = Red4.getTag().toString();
                }

                turn1.setText("");
                turn2.setText("");
                // The player's button is disabled while the computer rolls.
                but.setEnabled(false);
                String c;
                redrolcount++;
                db.updateDatarollcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redrolcount);

                Redlist.addAll(temporaryRedlist);
                temporaryRedlist.clear();

                // The computer's rules mirror black's, with one extra case below.
                if (redstrike > 0 && homestrikered != 0 && blackstrike == 0 && homestrikeblack != 0) {
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        String correct = removeeight.replace("4", "");
                        c = correct;

                    } else {
                        c = AstachammaStartMatch.randomString;
                    }

                } else if (blackstrike != 0 && redstrike == 0) {

                    String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                    String correct = removeeight.replace("4", "");
                    c = correct;

                } else if (redstrike == 0 && blackstrike == 0) {

                    String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                    String correct = removeeight.replace("4", "");
                    c = correct;

                } else if (redstrike > 0 && blackstrike == 0) {
                    if (checkrandomstrp1.contains("8") || checkrandomstrp1.contains("4")) {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        String correct = removeeight.replace("4", "");
                        c = correct;

                    } else {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        c = removeeight;
                    }
                } else {
                    if (checkrandomstrp2.contains("8") || checkrandomstrp2.contains("4")) {
                        String removeeight = AstachammaStartMatch.randomString.replace("8", "");
                        String correct = removeeight.replace("4", "");
                        c = correct;
                    } else {
                        c = AstachammaStartMatch.randomString;
                    }
                }
                // The counter shows the whole set of choices c, not the rolled value. The rolled
                // value is never written to this text view.
                showcountllayout1.setText(c);
                char randomletterj = c.toCharArray()[new Random().nextInt(c.length())];

                falseee();
                String r = String.valueOf(randomletterj);
                checkrandomstrp2 = checkrandomstrp2 + r;
                redtotalcount += Integer.parseInt(r);
                db.updateDatacount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redtotalcount);

                but1method(r);

            }
        });


        // Each square gets a full-size vertical child layout, tagged 0, that takes the touches
        // through onTouch. These children are where the pawns are stacked.
        layout1 = new LinearLayout(context);
        layout1.setTag(0);
        layout1.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout1.setOrientation(LinearLayout.VERTICAL);
        B1.addView(layout1);
        layout1.setOnTouchListener(this);


        layout2 = new LinearLayout(context);
        layout2.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setTag(0);
        B2.addView(layout2);
        layout2.setOnTouchListener(this);


        layout3 = new LinearLayout(context);
        layout3.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setTag(0);
        B3.addView(layout3);
        layout3.setOnTouchListener(this);


        layout4 = new LinearLayout(context);
        layout4.setTag(0);
        layout4.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout4.setOrientation(LinearLayout.VERTICAL);
        B4.addView(layout4);
        layout4.setOnTouchListener(this);


        layout5 = new LinearLayout(context);
        layout5.setTag(0);
        layout5.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout5.setOrientation(LinearLayout.VERTICAL);
        B5.addView(layout5);
        layout5.setOnTouchListener(this);


        layout6 = new LinearLayout(context);
        layout6.setTag(0);
        layout6.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout6.setOrientation(LinearLayout.VERTICAL);
        B6.addView(layout6);
        layout6.setOnTouchListener(this);


        layout7 = new LinearLayout(context);
        layout7.setTag(0);
        layout7.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout7.setOrientation(LinearLayout.VERTICAL);
        B7.addView(layout7);
        layout7.setOnTouchListener(this);


        layout8 = new LinearLayout(context);
        layout8.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout8.setOrientation(LinearLayout.VERTICAL);
        layout8.setTag(0);
        B8.addView(layout8);
        layout8.setOnTouchListener(this);


        layout9 = new LinearLayout(context);
        layout9.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout9.setOrientation(LinearLayout.VERTICAL);
        layout9.setTag(0);
        B9.addView(layout9);
        layout9.setOnTouchListener(this);


        layout10 = new LinearLayout(context);
        layout10.setTag(0);
        layout10.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout10.setOrientation(LinearLayout.VERTICAL);
        B10.addView(layout10);
        layout10.setOnTouchListener(this);


        layout11 = new LinearLayout(context);
        layout11.setTag(0);
        layout11.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout11.setOrientation(LinearLayout.VERTICAL);
        B11.addView(layout11);
        layout11.setOnTouchListener(this);


        layout12 = new LinearLayout(context);
        layout12.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout12.setOrientation(LinearLayout.VERTICAL);
        layout12.setTag(0);
        B12.addView(layout12);
        layout12.setOnTouchListener(this);


        layout13 = new LinearLayout(context);
        layout13.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout13.setOrientation(LinearLayout.VERTICAL);
        layout13.setTag(0);
        B13.addView(layout13);
        layout13.setOnTouchListener(this);


        layout14 = new LinearLayout(context);
        layout14.setTag(0);
        layout14.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout14.setOrientation(LinearLayout.VERTICAL);
        B14.addView(layout14);
        layout14.setOnTouchListener(this);


        layout15 = new LinearLayout(context);
        layout15.setTag(0);
        layout15.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout15.setOrientation(LinearLayout.VERTICAL);
        B15.addView(layout15);
        layout15.setOnTouchListener(this);


        layout16 = new LinearLayout(context);
        layout16.setTag(0);
        layout16.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout16.setOrientation(LinearLayout.VERTICAL);
        B16.addView(layout16);
        layout16.setOnTouchListener(this);


        layout17 = new LinearLayout(context);
        layout17.setTag(0);
        layout17.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout17.setOrientation(LinearLayout.VERTICAL);
        B17.addView(layout17);
        layout17.setOnTouchListener(this);


        layout18 = new LinearLayout(context);
        layout18.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout18.setOrientation(LinearLayout.VERTICAL);
        layout18.setTag(0);
        B18.addView(layout18);
        layout18.setOnTouchListener(this);


        layout19 = new LinearLayout(context);
        layout19.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout19.setOrientation(LinearLayout.VERTICAL);
        layout19.setTag(0);
        B19.addView(layout19);
        layout19.setOnTouchListener(this);


        layout20 = new LinearLayout(context);
        layout20.setTag(0);
        layout20.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout20.setOrientation(LinearLayout.VERTICAL);
        B20.addView(layout20);
        layout20.setOnTouchListener(this);


        layout21 = new LinearLayout(context);
        layout21.setTag(0);
        layout21.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout21.setOrientation(LinearLayout.VERTICAL);
        B21.addView(layout21);
        layout21.setOnTouchListener(this);


        layout22 = new LinearLayout(context);
        layout22.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout22.setOrientation(LinearLayout.VERTICAL);
        layout22.setTag(0);
        B22.addView(layout22);
        layout22.setOnTouchListener(this);


        layout23 = new LinearLayout(context);
        layout23.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout23.setOrientation(LinearLayout.VERTICAL);
        layout23.setTag(0);
        B23.addView(layout23);
        layout23.setOnTouchListener(this);


        layout24 = new LinearLayout(context);
        layout24.setTag(0);
        layout24.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout24.setOrientation(LinearLayout.VERTICAL);
        B24.addView(layout24);
        layout24.setOnTouchListener(this);


        layout25 = new LinearLayout(context);
        layout25.setTag(0);
        layout25.setLayoutParams(new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT));
        layout25.setOrientation(LinearLayout.VERTICAL);
        B25.addView(layout25);
        layout25.setOnTouchListener(this);

        pass = findViewById(R.id.pass);
        pass1 = findViewById(R.id.pass1);

        // Crashes if the "load" extra was not supplied.
        if (loadd.equals("0")) {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.tossdialogano);

            final TextView text = dialog.findViewById(R.id.a);
            final Button roll = dialog.findViewById(R.id.btn1);
            roll.setText(AstachammaStartMatch.p1name);
            final Button roll1 = dialog.findViewById(R.id.btn2);
            roll1.setText(AstachammaStartMatch.p2name);
            Button btncan = dialog.findViewById(R.id.btncan);
            btncan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraComputer.this);
                    builder.setMessage("Are you sure, you want to exit ");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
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

                    /* Change Color */
                    Button bq = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                    bq.setTextColor(ChaukaBaraComputer.this.getResources().getColor(R.color.red));

                    Button b = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                    b.setTextColor(ChaukaBaraComputer.this.getResources().getColor(R.color.colorPrimary));


                }
            });
            final Button dialogBtn_canc = dialog.findViewById(R.id.btnToss);
            dialogBtn_canc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Each side gets a roll-count row stamped with the match start time. These
                    // rows exist before any update from the roll handlers.
                    starttime = getDate();
                    db.insertastaDatarollcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, starttime);
                    db.insertastaDatarollcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, starttime);
                    dialog.cancel();


                }
            });


            final Button dialogBtn_okay = dialog.findViewById(R.id.btnspin);
            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBtn_okay.setEnabled(false);


                    // The toss is an equal chance of "1" (player one) or "2" (the computer).
                    final String randomStingk = String.valueOf("12".toCharArray()[new Random().nextInt(2)]);

                    // For about 3 s, every 200 ms the highlight switches between the two names
                    // according to whether hjdj is even or odd. The result shown comes only from
                    // randomStingk.
                    new CountDownTimer(3000, 200) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            hjdj++;

                            if (hjdj % 2 == 0) {
                                roll.setBackgroundResource(R.drawable.rollgreencirl);
                                roll.setTextColor(Color.parseColor("#2e9e00"));
                                roll1.setEnabled(false);
                                roll1.setBackgroundResource(R.drawable.rollblack);
                                roll1.setTextColor(Color.parseColor("#636363"));


                            } else {
                                roll1.setBackgroundResource(R.drawable.rollredcirl);
                                roll1.setTextColor(Color.parseColor("#f05d21"));
                                roll.setEnabled(false);
                                roll.setBackgroundResource(R.drawable.rollblack);
                                roll.setTextColor(Color.parseColor("#636363"));


                            }
                        }

                        @Override
                        public void onFinish() {

                            // hjdj is reset so the next toss starts its flashing from the same
                            // state.
                            hjdj = 0;

                            dialogBtn_canc.setVisibility(View.VISIBLE);

                            dialogBtn_okay.setVisibility(View.GONE);

                            if (randomStingk.equals("1")) {

                                // rollbutoncheck 1 means it is black's turn and 2 means it is the
                                // computer's turn. Save uses this value.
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
                                Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                                animation1.setDuration(400);
                                animation1.setStartOffset(20);
                                animation1.setRepeatMode(Animation.REVERSE);
                                animation1.setRepeatCount(Animation.INFINITE);
                                but.startAnimation(animation1);
                                but.setTextColor(Color.parseColor("#2e9e00"));
                                but1.setEnabled(false);
                                but1.setBackgroundResource(R.drawable.rollblack);
                                but1.setTextColor(Color.parseColor("#636363"));

                                text.setText(AstachammaStartMatch.p1name + " won the Toss");

                                dialog.cancel();

                            } else {

                                rollbutoncheck = 2;
                                // but1 is animated to show the computer's turn, but it is kept
                                // disabled so the user cannot tap it.
                                but1.setEnabled(false);
                                but1.setBackgroundResource(R.drawable.rollredcirl);
                                Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                                animation1.setDuration(400);
                                animation1.setStartOffset(20);
                                animation1.setRepeatMode(Animation.REVERSE);
                                animation1.setRepeatCount(Animation.INFINITE);
                                but1.startAnimation(animation1);
                                but1.setTextColor(Color.parseColor("#f05d21"));
                                but.setBackgroundResource(R.drawable.rollblack);
                                but.setTextColor(Color.parseColor("#636363"));
                                but.setEnabled(false);

                                roll1.setBackgroundResource(R.drawable.rollredcirl);
                                roll1.setTextColor(Color.parseColor("#f05d21"));
                                roll.setEnabled(false);
                                roll.setBackgroundResource(R.drawable.rollblack);
                                roll.setTextColor(Color.parseColor("#636363"));


                                text.setText(AstachammaStartMatch.p2name + " won the Toss");

                                turn2.setVisibility(View.INVISIBLE);
                                turn1.setVisibility(View.INVISIBLE);

                                dialog.cancel();

                                // the computer rolls by itself after a second
                                final Handler handler2 = new Handler();
                                handler2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The automatic roll happens only while clicks is 0.
                                        if(clicks==0){
                                            but1.performClick();
                                        }



                                    }
                                }, 1000);
                            }

                        }
                    }.start();


                }
            });

            dialog.show();


        } else {

            // restore a saved game

            starttime = getDate();


            // A stored "0" leaves the pawn on its starting tag of 1. Any other value must be an
            // integer. It becomes the tag, and settblack places the pawn.
            if (!AstachammaStartMatch.pawn1.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn1);

                black1.setTag(Integer.parseInt(AstachammaStartMatch.pawn1));
                settblack(margint, black1);
            }

            if (!AstachammaStartMatch.pawn2.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn2);

                black2.setTag(Integer.parseInt(AstachammaStartMatch.pawn2));
                settblack(margint, black2);
            }
            if (!AstachammaStartMatch.pawn3.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn3);

                black3.setTag(Integer.parseInt(AstachammaStartMatch.pawn3));
                settblack(margint, black3);
            }
            if (!AstachammaStartMatch.pawn4.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn4);

                black4.setTag(Integer.parseInt(AstachammaStartMatch.pawn4));
                settblack(margint, black4);
            }
            if (!AstachammaStartMatch.pawn5.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn5);
                Red1.setTag(Integer.parseInt(AstachammaStartMatch.pawn5));
                settred(margint, Red1);
            }
            if (!AstachammaStartMatch.pawn6.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn6);
                Red2.setTag(Integer.parseInt(AstachammaStartMatch.pawn6));
                settred(margint, Red2);
            }
            if (!AstachammaStartMatch.pawn7.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn7);
                Red3.setTag(Integer.parseInt(AstachammaStartMatch.pawn7));
                settred(margint, Red3);

            }
            if (!AstachammaStartMatch.pawn8.equals("0")) {

                int margint = Integer.parseInt(AstachammaStartMatch.pawn8);
                Red4.setTag(Integer.parseInt(AstachammaStartMatch.pawn8));
                settred(margint, Red4);
            }


            // An empty rolledvalue means the saved turn had not rolled yet. Only the button of the
            // side to move is made active.
            if (AstachammaStartMatch.rolledvalue.equals("")) {
                if (AstachammaStartMatch.rollturn.equals("1")) {
                    rollbutoncheck = 1;
                    turn1.setVisibility(View.VISIBLE);
                    turn2.setVisibility(View.INVISIBLE);

                    but.setEnabled(true);
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                    animation1.setDuration(400);
                    animation1.setStartOffset(20);
                    animation1.setRepeatMode(Animation.REVERSE);
                    animation1.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(animation1);
                    but.setTextColor(Color.parseColor("#2e9e00"));
                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollblack);
                    but1.setTextColor(Color.parseColor("#636363"));
                    but1.clearAnimation();
                } else {
                    rollbutoncheck = 2;
                    turn2.setVisibility(View.INVISIBLE);

                    turn1.setVisibility(View.INVISIBLE);

                    but1.setEnabled(false);
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                    animation1.setDuration(400);
                    animation1.setStartOffset(20);
                    animation1.setRepeatMode(Animation.REVERSE);
                    animation1.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(animation1);
                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);

                    // As after the toss, the computer rolls by itself after one second if clicks
                    // is 0.
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if(clicks==0){
                                but1.performClick();
                            }

                        }
                    }, 1000);
                }

            } else {

                if (AstachammaStartMatch.rollturn.equals("1")) {

                    rollbutoncheck = 1;

                    falseee();
                    // rolledvalue is a comma-separated list of rolls, for example "8,3". Each roll
                    // is replayed in order through the same handler that is used for a live roll.
                    ArrayList<String> rollarr = new ArrayList<>(Arrays.asList(AstachammaStartMatch.rolledvalue.split(",")));

                    for (int q = 0; q < rollarr.size(); q++) {
                        butmethod(rollarr.get(q));

                        // An 8 or a 4 gives the side another roll, so the roll button is turned
                        // back on for that side.
                        if (rollarr.get(q).equals("8") || rollarr.get(q).equals("4")) {
                            but.setEnabled(true);
                            but.setBackgroundResource(R.drawable.rollgreencirl);
                            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                            animation1.setDuration(400);
                            animation1.setStartOffset(20);
                            animation1.setRepeatMode(Animation.REVERSE);
                            animation1.setRepeatCount(Animation.INFINITE);
                            but.startAnimation(animation1);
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

                } else {

                    falseee();
                    rollbutoncheck = 2;
                    ArrayList<String> rollarr = new ArrayList<>(Arrays.asList(AstachammaStartMatch.rolledvalue.split(",")));

                    for (int q = 0; q < rollarr.size(); q++) {
                        but1method(rollarr.get(q));

                        if (rollarr.get(q).equals("8") || rollarr.get(q).equals("4")) {
                            but1.setEnabled(false);
                            but1.setBackgroundResource(R.drawable.rollgreencirl);
                            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                            animation1.setDuration(400);
                            animation1.setStartOffset(20);
                            animation1.setRepeatMode(Animation.REVERSE);
                            animation1.setRepeatCount(Animation.INFINITE);
                            but1.startAnimation(animation1);
                            but1.setTextColor(Color.parseColor("#2e9e00"));
                            but.setEnabled(false);
                            but.setBackgroundResource(R.drawable.rollblack);
                            but.setTextColor(Color.parseColor("#636363"));
                            but.clearAnimation();
                            turn2.setVisibility(View.INVISIBLE);
                            turn2.setText("Roll Again!");
                            turn1.setVisibility(View.GONE);


                            // Each 8 or 4 in the replayed list schedules an automatic roll, as
                            // but1method does; only the first of them to fire rolls, as the others
                            // see redrolcount moved on.
                            final int rolls = redrolcount;
                            final Handler handler2 = new Handler();
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if(clicks==0 && redrolcount==rolls){
                                        but1.performClick();
                                    }

                                }
                            }, 1000);
                        }
                    }

                }

            }


            blackstrike = Integer.parseInt(AstachammaStartMatch.p1strikes);
            // At restore time the home strike counts are set equal to the current strike counts.
            // The roll rules above compare both.
            homestrikeblack = blackstrike;
            blackstriketext.setText(String.valueOf(blackstrike));
            redstrike = Integer.parseInt(AstachammaStartMatch.p2strikes);
            homestrikered = redstrike;
            redstriketext.setText(String.valueOf(redstrike));

            blackgoals = Integer.parseInt(AstachammaStartMatch.p1goals);
            redgoals = Integer.parseInt(AstachammaStartMatch.p2goals);

            // Only 1 to 4 goals show circles. Any other count leaves all the goal circles in their
            // layout state.
            if (blackgoals == 1) {
                blackgoalcir1.setVisibility(View.VISIBLE);
            } else if (blackgoals == 2) {
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
            } else if (blackgoals == 3) {
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
                blackgoalcir3.setVisibility(View.VISIBLE);
            } else if (blackgoals == 4) {
                blackgoalcir1.setVisibility(View.VISIBLE);
                blackgoalcir2.setVisibility(View.VISIBLE);
                blackgoalcir4.setVisibility(View.VISIBLE);
                blackgoalcir3.setVisibility(View.VISIBLE);
            }


            if (redgoals == 1) {
                redgoalcir1.setVisibility(View.VISIBLE);
            } else if (redgoals == 2) {
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
            } else if (redgoals == 3) {
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
                redgoalcir3.setVisibility(View.VISIBLE);
            } else if (redgoals == 4) {
                redgoalcir1.setVisibility(View.VISIBLE);
                redgoalcir2.setVisibility(View.VISIBLE);
                redgoalcir3.setVisibility(View.VISIBLE);
                redgoalcir4.setVisibility(View.VISIBLE);
            }


            // Called after all pawns are placed, so that alignment sees every restored position.
            allalignment();


        }


    }

    /**
     * Handles one roll for the computer's red side. A "1", "2" or "3" ends the rolling sequence
     * and saves it to the database. Any other value, such as "4" or "8", is only queued in
     * movevalue, and a further roll is triggered after the check below.
     */
    public void but1method(String randomSting) {
        if(randomSting.equals("1")|| randomSting.equals("2")|| randomSting.equals("3")){
            but1.clearAnimation();
            truee();
            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setVisibility(View.INVISIBLE);
            // Persisting happens before randomSting is queued, so this branch joins the rolls
            // queued earlier this turn and the closing roll. For example, a queue of ["4","8"]
            // closed by "2" is stored as "4,8,2".
            if (movevalue.size() > 0) {
                // When updateredstrikeafter is 0, a new row is inserted for this turn. Otherwise
                // the rolls are appended to the last stored row for this match and team.
                if (updateredstrikeafter == 0) {
                    String sti = "";
                    for (int i = 0; i < movevalue.size(); i++) {
                        if (i == 0) {
                            sti = movevalue.get(i);
                        } else {
                            sti = sti + "," + movevalue.get(i);
                        }
                    }
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,sti + "," + randomSting);
                } else {
                    Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                    // Rolls are appended only when the cursor has a last row. With no row, nothing
                    // is written, but the flag below is still reset.
                    if (dataA.moveToLast()) {
                        int ss = dataA.getInt(dataA.getColumnIndex("id"));
                        String strings = dataA.getString(dataA.getColumnIndex("rolls"));
                        for (int j=0;j<movevalue.size();j++){
                            strings = strings + "," + movevalue.get(j);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss,strings + "," + randomSting);
                    }
                    if (dataA != null) {
                        dataA.close();
                    }
                    // This is reset so that the next turn starts a fresh row instead of appending
                    // again.
                    updateredstrikeafter = 0;
                }
            } else {
                if (updateredstrikeafter == 0) {
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, randomSting);
                } else {
                    Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                    if (dataA.moveToLast()) {
                        int ss = dataA.getInt(dataA.getColumnIndex("id"));
                        String strings = dataA.getString(dataA.getColumnIndex("rolls")) + "," + randomSting;
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss, strings);
                    }
                    if (dataA != null) {
                        dataA.close();
                    }
                    updateredstrikeafter = 0;
                }
            }
        }
        // The roll is queued only after the database step above, which stores a closing roll
        // itself.
        movevalue.add(randomSting);

        // Builds the on-screen roll history, with each value followed by two spaces. For example,
        // "4  8  2  ".
        String result = "";
        for (int i = 0; i < movevalue.size(); i++) {
            result += movevalue.get(i) + "  ";
        }
        showcountllayout1.setText(result);

        // Every roll is also recorded in the static temporaryRedlist under the current turn number
        // redidss. This list is static, so it is shared by every instance of this activity and
        // outlives any single one.
        OnlineAstabean onlineAstabean = new OnlineAstabean();
        onlineAstabean.setRedid(redidss);
        onlineAstabean.setRoll(randomSting);
        temporaryRedlist.add(onlineAstabean);


        // Wash-off rule: three consecutive 8s or three consecutive 4s cancel those three rolls.
        // Only the last three queued values are checked, so a fourth identical roll needs two more
        // before it triggers again.
        if (movevalue.size() >= 3) {
            final String lastOne = movevalue.get(movevalue.size() - 1);
            final String lasttwo = movevalue.get(movevalue.size() - 2);
            final String lastthree = movevalue.get(movevalue.size() - 3);
            if (lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")
                    || lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4")) {

                // The list shrinks on each remove, so removing at size() - 1 three times drops
                // exactly the last three entries.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be dismissed by tapping outside it or pressing back, so the Ok
                // handler below always runs before the turn continues.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView aa = (TextView) dialog.findViewById(R.id.a);
                aa.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                        String result = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            result += movevalue.get(i) + "  ";
                        }
                        showcountllayout1.setText(result.toString());

                        // The washed-off rolls are subtracted from the stored running total. For
                        // example, three 8s reduce redtotalcount by 24, and three 4s reduce it by
                        // 12.
                        redtotalcount -= Integer.valueOf(lastOne) +Integer.valueOf(lasttwo)+Integer.valueOf(lastthree);
                        db.updateDatacount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redtotalcount);

                        Cursor dataA = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                        if (dataA.moveToLast()) {
                            int ss = dataA.getInt(dataA.getColumnIndex("id"));
                            String strings = dataA.getString(dataA.getColumnIndex("rolls"));
                            // The stored roll string is comma separated, and commas are turned
                            // into spaces before its trailing characters are inspected.
                            strings = strings.replace(",", " ");
                            if (strings.length() >= 3) {
                                char laststringchar = strings.charAt(strings.length() - 1);
                                char laststringchar1 = strings.charAt(strings.length() - 2);
                                char laststringchar2 = strings.charAt(strings.length() - 3);
                                if (String.valueOf(laststringchar).equals("8") && String.valueOf(laststringchar1).equals("8")
                                        && String.valueOf(laststringchar2).equals("8")
                                        || String.valueOf(laststringchar).equals("4") && String.valueOf(laststringchar1).equals("4")
                                        && String.valueOf(laststringchar2).equals("4")) {
                                    List<String> newstring = new ArrayList<String>();
                                    int count = 0;
                                    for (int j = strings.length() - 1; j >= 0; j--) {
                                        if (strings.charAt(j) == Integer.valueOf(lastOne)) {
                                            count++;
                                            if (count <= 3) {
                                                new StringBuilder(strings).deleteCharAt(3);
                                            }
                                            if (count == 3) {
                                                break;
                                            }
                                        }
                                    }
                                    for (int i = 0; i < strings.length(); i++) {
                                        newstring.add(String.valueOf(strings.charAt(i)));
                                    }
                                    String lastele = TextUtils.join(",", newstring);
                                    db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,ss,lastele);
                                }

                            }


                        }
                        if (dataA != null) {
                            dataA.close();
                        }

                    }
                });
                dialog.show();

            }
        }


        // Move evaluation is deferred by 100 ms on the main thread. By then the roll history text
        // has been set and any wash-off removal has already changed movevalue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int count = 0;
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                int value4 = 0;


                // This checks whether every queued roll can be placed on some red pawn. value1 to
                // value4 hold the distance already given to each pawn in this simulation, so a
                // later roll starts from that pawn's planned cell. For example, if Red1's tag is 3
                // and the rolls are 4 then 2, the targets are 7 and then 9, as long as Red1 takes
                // both.
                for (int i = 0; i < movevalue.size(); i++) {
                    // parseInt throws if a queued value is not numeric. Only roll strings are
                    // queued here.
                    int movevalue1 = Integer.parseInt(movevalue.get(i));
                    // try each red pawn in turn until one has a legal target cell
                    for (int j = 1; j <= 4; j++) {
                        int newPosition = 0;
                        if(j==1){
                            // Pawn tags must hold integer cell numbers. Tags are set as Integer
                            // values elsewhere in this method and read back through toString.
                            newPosition = Integer.valueOf(Red1.getTag().toString()) + movevalue1 + value1;
                        }else if(j==2){
                            newPosition = Integer.valueOf(Red2.getTag().toString()) + movevalue1 + value2;
                        }else if(j==3){
                            newPosition = Integer.valueOf(Red3.getTag().toString()) + movevalue1 + value3;
                        }else if(j==4){
                            newPosition = Integer.valueOf(Red4.getTag().toString()) + movevalue1 + value4;
                        }



                        RelativeLayout cell = null;
                        // Cells 1, 5, 9 and 13 accept a pawn with no occupancy check. The other
                        // cells from 2 to 16 accept it only when no red pawn is already a child of
                        // that cell.
                        if (newPosition == 1) {
                            cell = R1;
                        } else if (newPosition == 2) {
                            int k = 0;
                            int child2 = R2.getChildCount();
                            for (int ss = 0; ss < child2; ss++) {
                                View vss = R2.getChildAt(ss);
                                if (vss == Red1 || vss == Red2 || vss == Red3 || vss == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R2;
                            }
                        } else if (newPosition == 3) {
                            int k = 0;
                            int child3 = R3.getChildCount();
                            for (int ss = 0; ss < child3; ss++) {
                                View vss1 = R3.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R3;
                            }
                        } else if (newPosition == 4) {
                            int k = 0;
                            int child4 = R4.getChildCount();
                            for (int ss = 0; ss < child4; ss++) {
                                View vss1 = R4.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R4;
                            }
                        } else if (newPosition == 5) {
                            cell = R5;
                        } else if (newPosition == 6) {
                            int k = 0;
                            int child6 = R6.getChildCount();
                            for (int ss = 0; ss < child6; ss++) {
                                View vss1 = R6.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R6;
                            }
                        } else if (newPosition == 7) {
                            int k = 0;
                            int child7 = R7.getChildCount();
                            for (int ss = 0; ss < child7; ss++) {
                                View vss1 = R7.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R7;
                            }
                        } else if (newPosition == 8) {
                            int k = 0;
                            int child8 = R8.getChildCount();
                            for (int ss = 0; ss < child8; ss++) {
                                View vss1 = R8.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R8;
                            }
                        } else if (newPosition == 9) {
                            cell = R9;
                        } else if (newPosition == 10) {
                            int k = 0;
                            int child10 = R10.getChildCount();
                            for (int ss = 0; ss < child10; ss++) {
                                View vss1 = R10.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R10;
                            }
                        } else if (newPosition == 11) {
                            int k = 0;
                            int child11 = R11.getChildCount();
                            for (int ss = 0; ss < child11; ss++) {
                                View vss1 = R11.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R11;
                            }
                        } else if (newPosition == 12) {
                            int k = 0;
                            int child12 = R12.getChildCount();
                            for (int ss = 0; ss < child12; ss++) {
                                View vss1 = R12.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R12;
                            }
                        } else if (newPosition == 13) {
                            cell = R13;
                        } else if (newPosition == 14) {
                            int k = 0;
                            int child14 = R14.getChildCount();
                            for (int ss = 0; ss < child14; ss++) {
                                View vss1 = R14.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R14;
                            }
                        } else if (newPosition == 15) {
                            int k = 0;
                            int child15 = R15.getChildCount();
                            for (int ss = 0; ss < child15; ss++) {
                                View vss1 = R15.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R15;
                            }
                        } else if (newPosition == 16) {
                            int k = 0;
                            int child16 = R16.getChildCount();
                            for (int ss = 0; ss < child16; ss++) {
                                View vss1 = R16.getChildAt(ss);
                                if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                    k += 1;
                                }
                            }
                            if (k == 0) {
                                cell = R16;
                            }
                        } else if (newPosition == 17) {
                            // Cells 17 to 24 are reachable only when redstrike is above 0, and
                            // each holds at most one red pawn already, since k must be under 2.
                            // Choosing one of them also marks a paired layout's tag with 1, and
                            // the pairing is not in numeric order. For example, R17 maps to
                            // layout21 and R21 maps to layout17.
                            if (redstrike > 0) {
                                int k = 0;
                                int child17 = R17.getChildCount();
                                for (int ss = 0; ss < child17; ss++) {
                                    View vss1 = R17.getChildAt(ss);
                                    if (vss1 == Red1 || vss1 == Red2 || vss1 == Red3 || vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R17;
                                    layout21.setTag(1);
                                }
                            }
                        } else if (newPosition == 18) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child18 = R18.getChildCount();
                                for (int ss = 0; ss < child18; ss++) {
                                    View vss1 = R18.getChildAt(ss);
                                    if (vss1 == Red1 || vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R18;
                                    layout22.setTag(1);
                                }
                            }
                        } else if (newPosition == 19) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child19 = R19.getChildCount();
                                for (int ss = 0; ss < child19; ss++) {
                                    View vss1 = R19.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R19;
                                    layout23.setTag(1);
                                }
                            }
                        } else if (newPosition == 20) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child20 = R20.getChildCount();
                                for (int ss = 0; ss < child20; ss++) {
                                    View vss1 = R20.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R20;
                                    layout24.setTag(1);
                                }
                            }
                        } else if (newPosition == 21) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child21 = R21.getChildCount();
                                for (int ss = 0; ss < child21; ss++) {
                                    View vss1 = R21.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R21;
                                    layout17.setTag(1);
                                }
                            }
                        } else if (newPosition == 22) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child22 = R22.getChildCount();
                                for (int ss = 0; ss < child22; ss++) {
                                    View vss1 = R22.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R22;
                                    layout18.setTag(1);
                                }
                            }
                        } else if (newPosition == 23) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child23 = R23.getChildCount();
                                for (int ss = 0; ss < child23; ss++) {
                                    View vss1 = R23.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R23;
                                    layout19.setTag(1);
                                }
                            }
                        } else if (newPosition == 24) {
                            if (redstrike > 0) {
                                int k = 0;
                                int child24 = R24.getChildCount();
                                for (int ss = 0; ss < child24; ss++) {
                                    View vss1 = R24.getChildAt(ss);
                                    if (vss1 == Red1|| vss1 == Red2|| vss1 == Red3|| vss1 == Red4) {
                                        k += 1;
                                    }
                                }
                                if (k < 2) {
                                    cell = R24;
                                    layout20.setTag(1);
                                }
                            }
                        } else if (newPosition == 25) {
                            // Cell 25 needs only redstrike above 0, with no occupancy limit.
                            if (redstrike > 0) {
                                cell = R25;
                            }
                        }

                        // The first pawn, from Red1 to Red4, that can take a roll gets it. Later
                        // pawns are not tried for that roll.
                        if(cell!=null){
                            if(j==1){
                                value1 += movevalue1;
                            }else if(j==2){
                                value2 += movevalue1;
                            }else if(j==3){
                                value3 += movevalue1;
                            }else if(j==4){
                                value4 += movevalue1;
                            }
                            // count ends up as the number of rolls that found a legal cell. It
                            // equals movevalue.size() only when every roll can be played.
                            count++;
                            break;
                        }
                    }

                }
                // If any roll cannot be placed, the computer's turn ends and control passes to the
                // human roll button.
                if (count != movevalue.size()) {
                    // When checkstrikeforauto is 1, the turn also costs a strike. redstrike is
                    // decremented, saved, and tagged as "Strike" in the stored roll string, and
                    // all eight pawns are returned to the positions saved in p1 to p8.
                    if(checkstrikeforauto==1){
                        showcountllayout.setText("");
                        showcountllayout1.setText("");
                        // The label scales from 1 to 2.5 over 1 s. It then reverses once, so it is
                        // shown for about 2 s before being hidden at the end.
                        ValueAnimator va = ValueAnimator.ofFloat(1, 2.5f);
                        va.setDuration(1000);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator va) {
                                strikeresetani.setScaleX((Float) va.getAnimatedValue());
                                strikeresetani.setScaleY((Float) va.getAnimatedValue());
                                strikeresetani.setVisibility(View.VISIBLE);
                                strikeresetani.setText("Strike reset for \n"+ AstachammaStartMatch.p2name);
                            }
                        });
                        va.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                strikeresetani.setVisibility(View.GONE);
                            }
                        });
                        va.setRepeatCount(1);
                        va.setRepeatMode(ValueAnimator.REVERSE);
                        va.start();

                        redstrike--;
                        // homestrikered is kept equal to redstrike after the decrement.
                        homestrikered=redstrike;
                        redstriketext.setText(String.valueOf(redstrike));
                        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, redstrike);

                        Cursor dataa = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
                        // The "Strike" marker is appended only if a stored row exists for this
                        // match and team.
                        if (dataa.moveToLast()) {
                            int ss = dataa.getInt(dataa.getColumnIndex("id"));
                            String strings = dataa.getString(dataa.getColumnIndex("rolls"));
                            strings = strings + "," + "Strike";
                            db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID, ss, strings);
                        }
                        if (dataa != null) {
                            dataa.close();
                        }
                        // This is cleared so a single failed turn costs at most one strike.
                        checkstrikeforauto =0;
                        // p1 to p4 hold the black pawn positions and p5 to p8 hold the red ones.
                        // Each must be a numeric string, or parseInt throws. Tags are set before
                        // settblack or settred is called, so those calls see the restored cell.
                        int p = Integer.parseInt(p1);
                        black1.setTag(p);
                        settblack(p,black1);
                        p = Integer.parseInt(p2);
                        black2.setTag(p);
                        settblack(p,black2);
                        p = Integer.parseInt(p3);
                        black3.setTag(p);
                        settblack(p,black3);
                        p = Integer.parseInt(p4);
                        black4.setTag(p);
                        settblack(p,black4);
                        p = Integer.parseInt(p5);
                        Red1.setTag(p);
                        settred(p,Red1);
                        p = Integer.parseInt(p6);
                        Red2.setTag(p);
                        settred(p,Red2);
                        p = Integer.parseInt(p7);
                        Red3.setTag(p);
                        settred(p,Red3);
                        p = Integer.parseInt(p8);
                        Red4.setTag(p);
                        settred(p,Red4);
                        // Positions are realigned only after all eight pawns have been restored.
                        allalignment();
                    }
                    // The queue and the layout list are emptied so the next computer turn starts
                    // from no pending rolls.
                    movevalue.clear();
                    layout.clear();
                    rollbutoncheck= 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    // This blinks the human roll button from fully transparent to opaque every 400
                    // ms, indefinitely, until it is cleared.
                    Animation blinkanim = new AlphaAnimation(0.0f, 1.0f);
                    blinkanim.setDuration(400);
                    blinkanim.setStartOffset(20);
                    blinkanim.setRepeatMode(Animation.REVERSE);
                    blinkanim.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blinkanim);
                    but.setTextColor(Color.parseColor("#2e9e00"));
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

                    // Each failed turn advances the turn number used to tag temporaryRedlist
                    // entries.
                    redidss++;
                }else{
                    // A 4 or an 8 grants another roll, which is clicked automatically after 1 s,
                    // but only while clicks is still 0 and no other roll came in between.
                    if(randomSting.equals("4")|| randomSting.equals("8")){
                        turn2.setVisibility(View.INVISIBLE);
                        turn2.setText("Roll Again!");
                        turn1.setVisibility(View.INVISIBLE);
                        final int rolls = redrolcount;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(clicks==0 && redrolcount==rolls){
                                    but1.performClick();
                                }
                            }
                        }, 1000);
                    }
                    // A terminal roll with every move placeable clears the strike flag and carries
                    // out the pawn moves.
                    if(randomSting.equals("1")|| randomSting.equals("2")|| randomSting.equals("3")){
                        truee();
                        checkstrikeforauto =0;
                        singlepawnmovementreded();
                    }
                }

            }
        },100);

    }

    /**
     * Handles one black roll given as a numeric string: stores it, checks for a wash-off triple,
     * then after 100 ms counts how many pending rolls black can play and either ends the turn or
     * moves on. A "1", "2" or "3" closes the roll sequence; a "4" or "8" asks for another roll.
     */
    public void butmethod(String randomSting) {
        // Only a closing roll writes to the database, so a run of 4's and 8's is saved together
        // when it ends.
        if(randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
            but.clearAnimation();

            truee();
            but.setBackgroundResource(R.drawable.rollblack);

            but.setTextColor(Color.parseColor("#636363"));
            but.setEnabled(false);
            turn2.setVisibility(View.INVISIBLE);
            turn1.setVisibility(View.INVISIBLE);
            // store the pending rolls and this closing one: insert a fresh row, or append to the last row when updateblackstrikeafter is set
            if (movevalue.size()>0 ){
                // When updateblackstrikeafter is 0 a new row is inserted. Otherwise the rolls are
                // appended to the newest row and the flag is cleared, so the next turn inserts
                // again.
                if (updateblackstrikeafter==0){
                    String moveval="";
                    for(int m=0;m<movevalue.size();m++){
                        if (m==0){
                            moveval=movevalue.get(m);
                        }else{
                            moveval=moveval+","+movevalue.get(m);
                        }
                    }
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,moveval + "," + randomSting);

                }else {
                    // The cursor is closed after the update on both outcomes of moveToLast.
                    Cursor res = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID);
                    // If the match has no rows yet, moveToLast is false and these rolls are not
                    // stored.
                    if (res.moveToLast()) {
                        int idcustom=res.getInt(res.getColumnIndex("id"));
                        String rollvalue=res.getString(res.getColumnIndex("rolls"));

                        for (int r=0;r<movevalue.size();r++){
                            rollvalue=rollvalue+","+movevalue.get(r);
                        }
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,idcustom,rollvalue+","+randomSting);

                    }
                    if(res!=null){
                        res.close();
                    }
                    updateblackstrikeafter=0;
                }
            }else {//else of if values inserted into movevalues arraylist

                //if the arraylist movevalues is empty: insert a fresh row with this roll, or append it to the last row
                if (updateblackstrikeafter==0){

                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,randomSting);

                }else {
                    Cursor rres = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID);
                    if (rres.moveToLast()) {
                        int idcustom=rres.getInt(rres.getColumnIndex("id"));
                        String rollvalue=rres.getString(rres.getColumnIndex("rolls"));

                        rollvalue=rollvalue+","+ randomSting;
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,idcustom,rollvalue);

                    }
                    if(rres!=null){
                        rres.close();
                    }
                    updateblackstrikeafter=0;
                }

            }
        }

        // The roll is added for every value, not only the closing ones.
        movevalue.add(randomSting);

        String moveval1="";

        // Display text separates the rolls with two spaces and leaves a trailing gap, for example
        // ["4","8","2"] gives "4  8  2  ".
        for(int m=0;m<movevalue.size();m++) {

            moveval1 = moveval1 + movevalue.get(m) + "  ";
        }
        showcountllayout.setText(moveval1);
        // temporaryBlacklist is static, so its entries are shared by every instance and stay
        // beyond this activity. Each entry is tagged with the current black turn number.
        OnlineAstabean onl= new OnlineAstabean();
        onl.setBlackid(blacidss);
        onl.setRoll(randomSting);
        temporaryBlacklist.add(onl);

        // Only the last three rolls are compared, so four 8's in a row match on the third and
        // again later if more follow.
        if (movevalue.size()>=3){
            // These are final so the dialog listener can read them after this method returns.
            final String l1= movevalue.get(movevalue.size()-1);
            final String l2= movevalue.get(movevalue.size()-2);
            final String l3= movevalue.get(movevalue.size()-3);
            // three 8's or three 4's in a row is a wash-off
            if((l1.equals("8")&& l2.equals("8")&& l3.equals("8"))||(l1.equals("4")&& l2.equals("4")&& l3.equals("4"))) {

                // The three rolls are taken out of movevalue at once, before the dialog is shown,
                // so the delayed move count below never sees them.
                movevalue.remove(movevalue.size()-1);movevalue.remove(movevalue.size()-1);movevalue.remove(movevalue.size()-1);

                final Dialog dialog = new Dialog(ChaukaBaraComputer.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so the total is only adjusted when Ok is
                // pressed.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView a=(TextView) dialog.findViewById(R.id.a);
                a.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button dialogButtonlogout = (Button) dialog.findViewById(R.id.btn1);
                dialogButtonlogout.setText("Ok");
                Button btn2=(Button) dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                dialogButtonlogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        String moveval1="";
                        for(int m=0;m<movevalue.size();m++) {
                            moveval1 = moveval1 + movevalue.get(m) + "  ";
                        }
                        showcountllayout.setText(moveval1);
                        // The washed-off rolls come off the saved total, for example three 8's
                        // take away 24 and three 4's take away 12.
                        blacktotalcount=blacktotalcount-(Integer.valueOf(l1)+Integer.valueOf(l2)+Integer.valueOf(l3));
                        db.updateDatacount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blacktotalcount);

                        Cursor res = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID);
                        if(res.moveToLast()) {
                            int idcustom=res.getInt(res.getColumnIndex("id"));
                            String rollvalue=res.getString(res.getColumnIndex("rolls"));
                            // Commas become spaces before the last three characters are checked,
                            // so the triple is only found when those three characters are
                            // themselves digits of the same value.
                            rollvalue=rollvalue.replace(","," ");
                            if(rollvalue.length()>=3){
                                char r1=rollvalue.charAt(rollvalue.length()-1);
                                char r2=rollvalue.charAt(rollvalue.length()-2);
                                char r3=rollvalue.charAt(rollvalue.length()-3);
                                if((String.valueOf(r1).equals("8")&& String.valueOf(r2).equals("8")&& String.valueOf(r3).equals("8") || (String.valueOf(r1).equals("4")&& String.valueOf(r2).equals("4")&& String.valueOf(r3).equals("4")))){

                                    ArrayList<String> listRollsAppend = new ArrayList<String>();
                                    int charcounts=0;
                                    for(int j=(rollvalue.length()-1);j>=0;j--){

                                        if(rollvalue.charAt(j)==Integer.valueOf(l1)){
                                            charcounts=charcounts+1;
                                            if(charcounts<=3){
                                                StringBuilder s = new StringBuilder(rollvalue);
                                                s.deleteCharAt(3);
                                            }
                                            if(charcounts==3){
                                                break;
                                            }

                                        }
                                    }

                                    for (int i = 0; i < rollvalue.length(); ++i) {

                                        listRollsAppend.add(String.valueOf(rollvalue.charAt(i)));

                                    }

                                    // The row is written back as single characters joined with
                                    // commas.
                                    String withoutextraChars = TextUtils.join(",", listRollsAppend);

                                    db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,idcustom,withoutextraChars);

                                }
                            }
                        }
                        // The cursor is closed whether or not a row was found.
                        if(res!=null)
                            res.close();
                    }
                });


                dialog.show();
            }

        }

        // The 100 ms delay runs on the looper of the calling thread. By then movevalue already
        // holds this roll, and a wash-off triple has already been removed from it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // count how many of the pending rolls can be played by some black pawn
                int positionys=0;
                int duplicate=0;
                int dup1=0;
                int dup2=0;
                int dup3=0;
                for(int chars=0;chars<movevalue.size();chars++){
                    // Each pending value must parse as an int, or parseInt throws here.
                    int val= Integer.parseInt(movevalue.get(chars));
                    for (int black=1;black<=4;black++){
                        int valsss=0;
                        if (black==1){
                            // The pawn tags must hold numeric text, because Integer.valueOf throws
                            // otherwise.
                            valsss=Integer.valueOf(black1.getTag().toString())+val+dup1;
                        }else if (black==2){
                            valsss=Integer.valueOf(black2.getTag().toString())+val+dup2;
                        }else if (black==3){
                            valsss=Integer.valueOf(black3.getTag().toString())+val+dup3;
                        }else if (black==4){
                            valsss=Integer.valueOf(black4.getTag().toString())+val+duplicate;
                        }
                        // Cells 1, 5, 9 and 13 accept a black pawn without an occupancy check.
                        // Cells 2 to 16 otherwise need no black pawn already on them.
                        if (valsss==1){
                            if (black==1){
                                dup1=dup1+val;
                            }else if (black==2){
                                dup2=dup2+val;
                            }else if (black==3){
                                dup3=dup3+val;
                            }else if (black==4){
                                duplicate=duplicate+val;
                            }
                            positionys++;//1
                            break;
                        }else if (valsss==2){
                            int count=0;
                            for (int t=0;t<B2.getChildCount();t++){
                                if(B2.getChildAt(t)==black1||B2.getChildAt(t)==black2||B2.getChildAt(t)==black3||B2.getChildAt(t)==black4){
                                    count++;
                                }
                            }

                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//2
                                break;
                            }
                        }else if (valsss==3){
                            int count=0;
                            for (int t=0;t<B3.getChildCount();t++){
                                if(B3.getChildAt(t)==black1||B3.getChildAt(t)==black2||B3.getChildAt(t)==black3||B3.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){

                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//3
                                break;
                            }
                        }else if (valsss==4){
                            int count=0;
                            for (int t=0;t<B4.getChildCount();t++){
                                if(B4.getChildAt(t)==black1||B4.getChildAt(t)==black2||B4.getChildAt(t)==black3||B4.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//4
                                break;
                            }
                        }else if (valsss==5){
                            if (black==1){
                                dup1=dup1+val;
                            }else if (black==2){
                                dup2=dup2+val;
                            }else if (black==3){
                                dup3=dup3+val;
                            }else if (black==4){
                                duplicate=duplicate+val;
                            }
                            positionys++;//5
                            break;
                        }else if (valsss==6){
                            int count=0;
                            for (int t=0;t<B6.getChildCount();t++){
                                if(B6.getChildAt(t)==black1||B6.getChildAt(t)==black2||B6.getChildAt(t)==black3||B6.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//6
                                break;
                            }
                        }else if (valsss==7){
                            int count=0;
                            for (int t=0;t<B7.getChildCount();t++){
                                if(B7.getChildAt(t)==black1||B7.getChildAt(t)==black2||B7.getChildAt(t)==black3||B7.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//7
                                break;
                            }
                        }else if (valsss==8){
                            int count=0;
                            for (int t=0;t<B8.getChildCount();t++){
                                if(B8.getChildAt(t)==black1||B8.getChildAt(t)==black2||B8.getChildAt(t)==black3||B8.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//8
                                break;
                            }
                        }else if (valsss==9){
                            if (black==1){
                                dup1=dup1+val;
                            }else if (black==2){
                                dup2=dup2+val;
                            }else if (black==3){
                                dup3=dup3+val;
                            }else if (black==4){
                                duplicate=duplicate+val;
                            }
                            positionys++;//9
                            break;
                        }else if (valsss==10){
                            int count=0;
                            for (int t=0;t<B10.getChildCount();t++){
                                if(B10.getChildAt(t)==black1||B10.getChildAt(t)==black2||B10.getChildAt(t)==black3||B10.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//10
                                break;
                            }
                        }else if (valsss==11){
                            int count=0;
                            for (int t=0;t<B11.getChildCount();t++){
                                if(B11.getChildAt(t)==black1||B11.getChildAt(t)==black2||B11.getChildAt(t)==black3||B11.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//11
                                break;
                            }
                        }else if (valsss==12){
                            int count=0;
                            for (int t=0;t<B12.getChildCount();t++){
                                if(B12.getChildAt(t)==black1||B12.getChildAt(t)==black2||B12.getChildAt(t)==black3||B12.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//12
                                break;
                            }
                        }else if (valsss==13){
                            if (black==1){
                                dup1=dup1+val;
                            }else if (black==2){
                                dup2=dup2+val;
                            }else if (black==3){
                                dup3=dup3+val;
                            }else if (black==4){
                                duplicate=duplicate+val;
                            }
                            positionys++;//13
                            break;
                        }else if (valsss==14){
                            int count=0;
                            for (int t=0;t<B14.getChildCount();t++){
                                if(B14.getChildAt(t)==black1||B14.getChildAt(t)==black2||B14.getChildAt(t)==black3||B14.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//14
                                break;
                            }
                        }else if (valsss==15){
                            int count=0;
                            for (int t=0;t<B15.getChildCount();t++){
                                if(B15.getChildAt(t)==black1||B15.getChildAt(t)==black2||B15.getChildAt(t)==black3||B15.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//15
                                break;
                            }
                        }else if (valsss==16){
                            int count=0;
                            for (int t=0;t<B16.getChildCount();t++){
                                if(B16.getChildAt(t)==black1||B16.getChildAt(t)==black2||B16.getChildAt(t)==black3||B16.getChildAt(t)==black4){
                                    count++;
                                }
                            }
                            if (count==0){
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//16
                                break;
                            }
                        } else if (valsss==17){
                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B17.getChildCount(); t++) {
                                    if (B17.getChildAt(t) == black1 || B17.getChildAt(t) == black2 || B17.getChildAt(t) == black3 || B17.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    layout17.setTag(1);
                                    positionys++;//17
                                    break;
                                }
                            }
                        }else if (valsss==18){

                            if(blackstrike>0) {
                                if (blackstrike > 0) {
                                    int count = 0;
                                    for (int t = 0; t < B18.getChildCount(); t++) {
                                        if (B18.getChildAt(t) == black1 || B18.getChildAt(t) == black2 || B18.getChildAt(t) == black3 || B18.getChildAt(t) == black4) {
                                            count++;
                                        }
                                    }
                                    if (count < 2) {
                                        if (black==1){
                                            dup1=dup1+val;
                                        }else if (black==2){
                                            dup2=dup2+val;
                                        }else if (black==3){
                                            dup3=dup3+val;
                                        }else if (black==4){
                                            duplicate=duplicate+val;
                                        }
                                        layout18.setTag(1);
                                        positionys++;//18
                                        break;
                                    }
                                }
                            }
                        }else if (valsss==19){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B19.getChildCount(); t++) {
                                    if (B19.getChildAt(t) == black1 || B19.getChildAt(t) == black2 || B19.getChildAt(t) == black3 || B19.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    layout19.setTag(1);
                                    positionys++;//19
                                    break;
                                }
                            }
                        }else if (valsss==20){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B20.getChildCount(); t++) {
                                    if (B20.getChildAt(t) == black1 || B20.getChildAt(t) == black2 || B20.getChildAt(t) == black3 || B20.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    layout20.setTag(1);
                                    positionys++;//20
                                    break;
                                }
                            }
                        }else if (valsss==21){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B21.getChildCount(); t++) {
                                    if (B21.getChildAt(t) == black1 || B21.getChildAt(t) == black2 || B21.getChildAt(t) == black3 || B21.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    layout21.setTag(1);
                                    positionys++;//21
                                    break;
                                }
                            }
                        }else if (valsss==22){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B22.getChildCount(); t++) {
                                    if (B22.getChildAt(t) == black1 || B22.getChildAt(t) == black2 || B22.getChildAt(t) == black3 || B22.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    layout22.setTag(1);
                                    positionys++;//22
                                    break;
                                }
                            }
                        }else if (valsss==23){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B23.getChildCount(); t++) {
                                    if (B23.getChildAt(t) == black1 || B23.getChildAt(t) == black2 || B23.getChildAt(t) == black3 || B23.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    layout23.setTag(1);
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    positionys++;//23
                                    break;
                                }
                            }
                        }else if (valsss==24){

                            if(blackstrike>0) {
                                int count = 0;
                                for (int t = 0; t < B24.getChildCount(); t++) {
                                    if (B24.getChildAt(t) == black1 || B24.getChildAt(t) == black2 || B24.getChildAt(t) == black3 || B24.getChildAt(t) == black4) {
                                        count++;
                                    }
                                }
                                if (count < 2) {
                                    layout24.setTag(1);
                                    if (black==1){
                                        dup1=dup1+val;
                                    }else if (black==2){
                                        dup2=dup2+val;
                                    }else if (black==3){
                                        dup3=dup3+val;
                                    }else if (black==4){
                                        duplicate=duplicate+val;
                                    }
                                    positionys++;//24
                                    break;
                                }
                            }
                        }else if (valsss==25){

                            if(blackstrike>0) {
                                if (black==1){
                                    dup1=dup1+val;
                                }else if (black==2){
                                    dup2=dup2+val;
                                }else if (black==3){
                                    dup3=dup3+val;
                                }else if (black==4){
                                    duplicate=duplicate+val;
                                }
                                positionys++;//25
                                break;
                            }
                        }
                    }
                }

                // Any roll that no pawn could use leaves positionys below the number of pending
                // rolls, which ends black's turn. A projected value of 0 or above 25 matches no
                // branch, so that roll is not counted.
                if (positionys!=movevalue.size()){

                    // A strike reset happens only when checkstrikeforauto is 1. It takes one
                    // strike away, saves the count, marks the roll row and puts all eight pawns
                    // back to the positions in p1 to p8.
                    if (checkstrikeforauto==1 ){//strike reset

                        showcountllayout.setText("");
                        showcountllayout1.setText("");

                        // The scale goes from 1 to 2.5 and back over 1 s each way, about 2 s in
                        // total, and the label is hidden at the end.
                        ValueAnimator a1= ValueAnimator.ofFloat(1,2.5f);

                        a1.setDuration(1000);
                        a1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                strikeresetani.setScaleX((Float) animation.getAnimatedValue());
                                strikeresetani.setScaleY((Float) animation.getAnimatedValue());
                                strikeresetani.setVisibility(View.VISIBLE);
                                strikeresetani.setText("Strike reset for \n"+AstachammaStartMatch.p1name);
                            }
                        });
                        a1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {

                                strikeresetani.setVisibility(View.GONE);
                            }
                        });
                        a1.setRepeatCount(1);
                        a1.setRepeatMode(ValueAnimator.REVERSE);
                        a1.start();

                        // homestrikeblack is kept equal to the decremented blackstrike.
                        blackstrike=blackstrike-1;
                        homestrikeblack=blackstrike;
                        blackstriketext.setText(String.valueOf(blackstrike));

                        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);

                        // The word "Strike" is appended to the newest rolls row of this match and
                        // team. If no row exists, moveToLast is false and nothing is written.
                        Cursor res = db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID);
                        if(res.moveToLast()){
                            int idcustom=res.getInt(res.getColumnIndex("id"));
                            String rollvalue=res.getString(res.getColumnIndex("rolls"));
                            rollvalue=rollvalue+","+"Strike";
                            db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,idcustom,rollvalue);

                        }
                        if(res!=null)
                            res.close();

                        checkstrikeforauto=0;

                        // p1 to p4 hold the black positions and p5 to p8 the red ones. Each must
                        // be numeric text, or parseInt throws.
                        int pp1=Integer.parseInt(p1);
                        black1.setTag(pp1);
                        settblack(pp1,black1);
                        int pp2= Integer.parseInt(p2);
                        black2.setTag(pp2);
                        settblack(pp2,black2);
                        int pp3=Integer.parseInt(p3);
                        black3.setTag(pp3);
                        settblack(pp3,black3);
                        int pp4=Integer.parseInt(p4);
                        black4.setTag(pp4);
                        settblack(pp4,black4);
                        int pp5=Integer.parseInt(p5);
                        Red1.setTag(pp5);
                        settred(pp5,Red1);
                        int pp6=Integer.parseInt(p6);
                        Red2.setTag(pp6);
                        settred(pp6,Red2);
                        int pp7=Integer.parseInt(p7);
                        Red3.setTag(pp7);
                        settred(pp7,Red3);
                        int pp8=Integer.parseInt(p8);
                        Red4.setTag(pp8);
                        settred(pp8,Red4);

                        // Realignment comes after every tag is restored, so the pawns are laid out
                        // from the final positions.
                        allalignment();
                    }else {//no strike to reset: tell the player there are no moves
                        Toast.makeText(ChaukaBaraComputer.this, "Sorry, No enough moves left", Toast.LENGTH_SHORT).show();
                    }
                    // Pending rolls are cleared on both paths, so the next turn starts empty.
                    movevalue.clear();
                    layout.clear();
                    but1.setBackgroundResource(R.drawable.rollredcirl);


            final Animation animation = new AlphaAnimation(0.0f, 1.0f); // fade from invisible to fully visible
            animation.setDuration(400);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back out
            animation.setRepeatCount(Animation.INFINITE);
            but1.startAnimation(animation);

                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.clearAnimation();
                    but.setEnabled(false);
                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("It's your turn!");
                    turn2.setVisibility(View.INVISIBLE);
                    but1.setEnabled(false);
                    // rollbutoncheck 2 and the blinking red button hand the turn to red. blacidss
                    // moves on to the next black turn number used in temporaryBlacklist.
                    rollbutoncheck=2;
                    blacidss=blacidss+1;
                    showcountllayout.setText("");
                    // After 1 s red rolls by itself unless clicks has become non-zero.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clicks==0) {
                                but1.performClick();
                            }
                        }
                    },1000);
                }else {
                    // A 4 or 8 that can still be played asks for another roll and does not move a
                    // pawn yet.
                    if (randomSting.equals("4")||randomSting.equals("8")){
                        turn1.setVisibility(View.VISIBLE);
                        turn1.setText("Roll Again!");
                        turn2.setVisibility(View.INVISIBLE);
                    }
                    // A closing roll of 1, 2 or 3 with every roll playable clears the strike-reset
                    // flag and starts the single-pawn move.
                    if(randomSting.equals("1")||randomSting.equals("2")||randomSting.equals("3")){
                        truee();
                        checkstrikeforauto=0;
                        singlepawnmovementblack();
                    }

                }
            }
        },100);
    }

    // Picks a move for the given red pawn: first a single roll value that lands on a cell holding
    // more than two pieces including a black pawn, then a sum of two roll values doing the same,
    // and otherwise all roll values together.
    public void singlepawnmovementred(Button name) {

        // Called first, before any list or field is changed.
        falseee();
        automovevalue.clear();
        int autoroll = 0;
        blackbutton = name;
        for (int i = 0; i < movevalue.size(); i++) {
            autoroll = autoroll + Integer.parseInt(movevalue.get(i));
        }
        int tag = 0;
        // Destination if every roll value is used at once. For example, a pawn tagged 5 with rolls
        // 2 and 3 gives 5 + 2 + 3 = 10.
        int s = Integer.parseInt(blackbutton.getTag().toString()) + autoroll;
        // Single rolls and pairs are only tried when more than one roll value is available.
        // Otherwise the pawn goes straight to s.
        if (movevalue.size() > 1) {
            int roll = 0;
            Button name1 = null;
            tag = Integer.parseInt(blackbutton.getTag().toString());
            for (int i = 0; i < movevalue.size(); i++) {

                automovevalue.clear();
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i));
                // Tag is reused here as the destination cell for this one roll value.
                tag = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                roll = Integer.parseInt(movevalue.get(i));
                RelativeLayout c = null;
                // Only these tag values map to a cell. Any other sum, such as 5 or 9 or anything
                // past 24, leaves c null, and that roll is skipped.
                if (tag == 2) {
                    c = R2;
                } else if (tag == 3) {
                    c = R3;
                } else if (tag == 4) {
                    c = R4;
                } else if (tag == 6) {
                    c = R6;
                } else if (tag == 7) {
                    c = R7;
                } else if (tag == 8) {
                    c = R8;
                } else if (tag == 10) {
                    c = R10;
                } else if (tag == 11) {
                    c = R11;
                } else if (tag == 12) {
                    c = R12;
                } else if (tag == 14) {
                    c = R14;
                } else if (tag == 16) {
                    c = R16;
                } else if (tag == 17) {
                    c = R17;
                } else if (tag == 18) {
                    c = R18;
                } else if (tag == 19) {
                    c = R19;
                } else if (tag == 20) {
                    c = R20;
                } else if (tag == 21) {
                    c = R21;
                } else if (tag == 22) {
                    c = R22;
                } else if (tag == 23) {
                    c = R23;
                } else if (tag == 24) {
                    c = R24;
                }
                int blackpawnno = 0;
                if (c != null) {
                    blackpawnno = c.getChildCount();
                    // A cell counts only when it has more than two children and one of them is a
                    // black pawn.
                    if (blackpawnno > 2) {
                        for (int l = 0; l < blackpawnno; l++) {

                            if (c.getChildAt(l) == black1) {
                                name1 = black1;
                                break;
                            } else if (c.getChildAt(l) == black2) {
                                name1 = black2;
                                break;
                            } else if (c.getChildAt(l) == black3) {
                                name1 = black3;
                                break;
                            } else if (c.getChildAt(l) == black4) {
                                name1 = black4;
                                break;
                            }
                        }
                    }
                }
                // Breaking here keeps tag, roll and automovevalue set to the first roll value that
                // matched, in list order.
                if (name1 != null) {
                    break;
                }
            }

            if (name1 != null) {
                // Called as autopawnred(destination cell, roll used). The calls below keep the
                // same argument order.
                autopawnred(tag, roll);
            } else {
                automovevalue.clear();
                Button name2 = null;
                int move1 = Integer.parseInt(blackbutton.getTag().toString());
                ArrayList<OnlineAstabean> checkvalue = new ArrayList<>();
                ArrayList<String> checkvalue1 = new ArrayList<>();
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            // Pairs are taken by distinct index, so two equal roll values such as
                            // 4 and 4 still combine into 8.
                            int joinvalue = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> addvalue = new ArrayList<>();
                            addvalue.add(movevalue.get(i));
                            addvalue.add(movevalue.get(j));
                            OnlineAstabean bean = new OnlineAstabean();
                            bean.setRoll(String.valueOf(joinvalue));
                            bean.setCom(addvalue);
                            // Only the first pair found for each sum is kept. With rolls 2, 3 and
                            // 4 the sums are 5 from (2,3), 6 from (2,4) and 7 from (3,4). The
                            // later reversed pairs add nothing new.
                            if (!checkvalue1.contains(String.valueOf(joinvalue))) {
                                checkvalue.add(bean);
                                checkvalue1.add(String.valueOf(joinvalue));
                            }
                        }
                    }
                }
                // From here tag holds the pair's sum, and move1 holds the destination cell.
                tag = 0;
                for (int k = 0; k < checkvalue.size(); k++) {
                    tag = Integer.parseInt(checkvalue.get(k).getRoll());
                    automovevalue.clear();
                    autopawn1 = 1;
                    automovevalue.addAll(checkvalue.get(k).getCom());
                    move1 = Integer.parseInt(blackbutton.getTag().toString()) + tag;
                    RelativeLayout c = null;
                    if (move1 == 2) {
                        c = R2;

                    } else if (move1 == 3) {
                        c = R3;

                    } else if (move1 == 4) {
                        c = R4;

                    } else if (move1 == 6) {
                        c = R6;

                    } else if (move1 == 7) {
                        c = R7;

                    } else if (move1 == 8) {
                        c = R8;

                    } else if (move1 == 10) {
                        c = R10;

                    } else if (move1 == 11) {
                        c = R11;

                    } else if (move1 == 12) {
                        c = R12;

                    } else if (move1 == 14) {
                        c = R14;

                    } else if (move1 == 16) {
                        c = R16;

                    } else if (move1 == 17) {
                        c = R17;

                    } else if (move1 == 18) {
                        c = R18;

                    } else if (move1 == 19) {
                        c = R19;

                    } else if (move1 == 20) {
                        c = R20;

                    } else if (move1 == 21) {
                        c = R21;

                    } else if (move1 == 22) {
                        c = R22;

                    } else if (move1 == 23) {
                        c = R23;

                    } else if (move1 == 24) {
                        c = R24;

                    }
                    int blackpawnno = 0;
                    if (c != null) {
                        blackpawnno = c.getChildCount();
                        if (blackpawnno > 2) {
                            for (int l = 0; l < blackpawnno; l++) {
                                if (c.getChildAt(l) == black1) {
                                    name2 = black1;
                                    break;
                                } else if (c.getChildAt(l) == black2) {
                                    name2 = black2;
                                    break;
                                } else if (c.getChildAt(l) == black3) {
                                    name2 = black3;
                                    break;
                                } else if (c.getChildAt(l) == black4) {
                                    name2 = black4;
                                    break;
                                }
                            }
                        }
                    }
                    // On a match, move1, tag and automovevalue keep the values of the matching
                    // pair. If no pair matches, the last pair's values stay behind, but name2
                    // stays null and they go unused.
                    if (name2 != null) {
                        break;
                    }
                }

                if (name2 != null) {
                    autopawnred(move1, tag);
                } else {
                    // Neither a single roll nor a pair reached a qualifying cell, so every roll
                    // value is used together.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {
                        autopawn1 = 1;
                        automovevalue.add(movevalue.get(i));
                    }
                    autopawnred(s, autoroll);
                }
            }
        } else {
            // This branch covers one roll value or none. With an empty movevalue, autoroll is 0
            // and s equals the pawn's current tag.
            automovevalue.clear();
            for (int i = 0; i < movevalue.size(); i++) {
                autopawn1 = 1;
                automovevalue.add(movevalue.get(i));
            }

            autopawnred(s, autoroll);
        }

    }

    /* Moves a red pawn directly when only one of them can move (or all remaining ones share a cell); otherwise falls back to the computer's general move. */
    public void singlepawnmovementreded() {
        Integer Layouttag = 1;

        int Red1stop = 0, Red2stop = 0, Red3stop = 0, Red4stop = 0;

        // Checks each red pawn against every move value to find which pawns have a legal landing
        // cell under the occupancy rules below.
        for (int i1 = 1; i1 <= 4; i1++) {
            RelativeLayout relativeLayoutcell = null;
            int bkvalue = 0;
            if (i1 == 1) {
                // Tags hold the pawn's cell number as text. A non-numeric tag throws
                // NumberFormatException.
                bkvalue = Integer.valueOf(Red1.getTag().toString());
            } else if (i1 == 2) {
                bkvalue = Integer.valueOf(Red2.getTag().toString());
            } else if (i1 == 3) {
                bkvalue = Integer.valueOf(Red3.getTag().toString());
            } else if (i1 == 4) {
                bkvalue = Integer.valueOf(Red4.getTag().toString());
            }

            for (int i = 0; i < movevalue.size(); i++) {
                int cnt = 0;
                // The candidate cell is the pawn's current tag plus one move value. For example,
                // tag 3 with a move of 2 gives cell 5. Each move value is tried in list order, and
                // the first one that yields a cell ends the search for this pawn.
                int movetag = Integer.parseInt(movevalue.get(i)) + bkvalue;
                // Cells 1, 5, 9 and 13 are accepted without counting red pawns already there, so
                // several red pawns may share them. Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16
                // are accepted only when no red pawn is already in them.
                if (movetag == 1) {
                    relativeLayoutcell = R1;
                } else if (movetag == 2) {
                    for (int j = 0; j < R2.getChildCount(); j++) {
                        if (R2.getChildAt(j) == Red1 || R2.getChildAt(j) == Red2 || R2.getChildAt(j) == Red3 || R2.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R2;
                    }
                } else if (movetag == 3) {
                    for (int j = 0; j < R3.getChildCount(); j++) {
                        if (R3.getChildAt(j) == Red1 || R3.getChildAt(j) == Red2 || R3.getChildAt(j) == Red3 || R3.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R3;
                    }

                } else if (movetag == 4) {
                    for (int j = 0; j < R4.getChildCount(); j++) {
                        if (R4.getChildAt(j) == Red1 || R4.getChildAt(j) == Red2 || R4.getChildAt(j) == Red3 || R4.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R4;
                    }
                } else if (movetag == 5) {
                    relativeLayoutcell = R5;
                } else if (movetag == 6) {
                    for (int j = 0; j < R6.getChildCount(); j++) {
                        if (R6.getChildAt(j) == Red1 || R6.getChildAt(j) == Red2 || R6.getChildAt(j) == Red3 || R6.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R6;
                    }
                } else if (movetag == 7) {
                    for (int j = 0; j < R7.getChildCount(); j++) {
                        if (R7.getChildAt(j) == Red1 || R7.getChildAt(j) == Red2 || R7.getChildAt(j) == Red3 || R7.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R7;
                    }
                } else if (movetag == 8) {
                    for (int j = 0; j < R8.getChildCount(); j++) {
                        if (R8.getChildAt(j) == Red1 || R8.getChildAt(j) == Red2 || R8.getChildAt(j) == Red3 || R8.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R8;
                    }
                } else if (movetag == 9) {
                    relativeLayoutcell = R9;
                } else if (movetag == 10) {
                    for (int j = 0; j < R10.getChildCount(); j++) {
                        if (R10.getChildAt(j) == Red1 || R10.getChildAt(j) == Red2 || R10.getChildAt(j) == Red3 || R10.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R10;
                    }

                } else if (movetag == 11) {
                    for (int j = 0; j < R11.getChildCount(); j++) {
                        if (R11.getChildAt(j) == Red1 || R11.getChildAt(j) == Red2 || R11.getChildAt(j) == Red3 || R11.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R11;
                    }

                } else if (movetag == 12) {
                    for (int j = 0; j < R12.getChildCount(); j++) {
                        if (R12.getChildAt(j) == Red1 || R12.getChildAt(j) == Red2 || R12.getChildAt(j) == Red3 || R12.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R12;
                    }

                } else if (movetag == 13) {
                    relativeLayoutcell = R13;
                } else if (movetag == 14) {
                    for (int j = 0; j < R14.getChildCount(); j++) {
                        if (R14.getChildAt(j) == Red1 || R14.getChildAt(j) == Red2 || R14.getChildAt(j) == Red3 || R14.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R14;
                    }
                } else if (movetag == 15) {
                    for (int j = 0; j < R15.getChildCount(); j++) {
                        if (R15.getChildAt(j) == Red1 || R15.getChildAt(j) == Red2 || R15.getChildAt(j) == Red3 || R15.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R15;
                    }
                } else if (movetag == 16) {
                    for (int j = 0; j < R16.getChildCount(); j++) {
                        if (R16.getChildAt(j) == Red1 || R16.getChildAt(j) == Red2 || R16.getChildAt(j) == Red3 || R16.getChildAt(j) == Red4) {
                            cnt++;
                        }
                    }
                    if (cnt == 0) {
                        relativeLayoutcell = R16;
                    }
                } else if (movetag == 17) {
                    // Cells 17 to 24 are reachable only once redstrike is above zero. Even then a
                    // cell is accepted only while fewer than two red pawns occupy it.
                    if (redstrike > 0) {
                        for (int j = 0; j < R17.getChildCount(); j++) {
                            if (R17.getChildAt(j) == Red1 || R17.getChildAt(j) == Red2 || R17.getChildAt(j) == Red3 || R17.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R17;
                            // This tags a LinearLayout as a side effect of merely checking a
                            // candidate. The tag is set even if this pawn later turns out not to
                            // be the only mover. Cells 17 to 20 map to layout21 to layout24, while
                            // cells 21 to 24 map to layout17 to layout20.
                            layout21.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 18) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R18.getChildCount(); j++) {
                            if (R18.getChildAt(j) == Red1 || R18.getChildAt(j) == Red2 || R18.getChildAt(j) == Red3 || R18.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R18;
                            layout22.setTag(Layouttag);
                        }
                    }

                } else if (movetag == 19) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R19.getChildCount(); j++) {
                            if (R19.getChildAt(j) == Red1 || R19.getChildAt(j) == Red2 || R19.getChildAt(j) == Red3 || R19.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R19;
                            layout23.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 20) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R20.getChildCount(); j++) {
                            if (R20.getChildAt(j) == Red1 || R20.getChildAt(j) == Red2 || R20.getChildAt(j) == Red3 || R20.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R20;
                            layout24.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 21) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R21.getChildCount(); j++) {
                            if (R21.getChildAt(j) == Red1 || R21.getChildAt(j) == Red2 || R21.getChildAt(j) == Red3 || R21.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R21;
                            layout17.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 22) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R22.getChildCount(); j++) {
                            if (R22.getChildAt(j) == Red1 || R22.getChildAt(j) == Red2 || R22.getChildAt(j) == Red3 || R22.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R22;
                            layout18.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 23) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R23.getChildCount(); j++) {
                            if (R23.getChildAt(j) == Red1 || R23.getChildAt(j) == Red2 || R23.getChildAt(j) == Red3 || R23.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R23;
                            layout19.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 24) {
                    if (redstrike > 0) {
                        for (int j = 0; j < R24.getChildCount(); j++) {
                            if (R24.getChildAt(j) == Red1 || R24.getChildAt(j) == Red2 || R24.getChildAt(j) == Red3 || R24.getChildAt(j) == Red4) {
                                cnt++;
                            }
                        }
                        if (cnt < 2) {
                            relativeLayoutcell = R24;
                            layout20.setTag(Layouttag);
                        }
                    }
                } else if (movetag == 25) {
                    // Cell 25 needs redstrike above zero but has no occupancy limit.
                    if (redstrike > 0) {
                        relativeLayoutcell = R25;
                    }
                }
                // A cell found for one move value is not reset before the next value is tried.
                // Breaking here keeps the first hit so it counts for this pawn.
                if (relativeLayoutcell != null) {
                    break;
                }
            }
            // Each stop counter can only be 0 or 1, because each pawn is examined once.
            if (relativeLayoutcell != null) {
                if (i1 == 1) {
                    Red1stop++;
                } else if (i1 == 2) {
                    Red2stop++;
                } else if (i1 == 3) {
                    Red3stop++;
                } else if (i1 == 4) {
                    Red4stop++;
                }
            }

        }

        // A pawn is moved directly only when it is the single red pawn with a landing cell. If two
        // or more can move, or none can, the code falls through to the shared-cell cases and then
        // to newcomputermethod.
        if (Red1stop == 1 && Red2stop == 0 && Red3stop == 0 && Red4stop == 0) {
            singlepawnmovementred(Red1);
        } else if (Red1stop == 0 && Red2stop == 1 && Red3stop == 0 && Red4stop == 0) {
            singlepawnmovementred(Red2);
        } else if (Red1stop == 0 && Red2stop == 0 && Red3stop == 1 && Red4stop == 0) {
            singlepawnmovementred(Red3);
        } else if (Red1stop == 0 && Red2stop == 0 && Red3stop == 0 && Red4stop == 1) {
            singlepawnmovementred(Red4);
        } else if (Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red2.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getVisibility() == View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red3);
        } else if (Red1.getVisibility() == View.GONE && Red3.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red1.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red2);
        } else if (Red2.getVisibility() == View.GONE && Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red2.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else if (Red3.getVisibility() == View.GONE && Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovementred(Red1);
        } else {
            // This is the general move used whenever no single pawn can be singled out.
            newcomputermethod();
        }


    }

    /* Returns the first black pawn's result from checkingpawnlayout for the given move, trying black1 to black4 in order. */
    public Button newmethodforpawn(int temptag) {
        // The pawns are tried in the order black1 to black4, and the first non-null result wins.
        // Later pawns are not consulted once an earlier one matches.
        Button button = checkingpawnlayout(Integer.parseInt(black1.getTag().toString()), temptag);
        if (button != null) {
            if (button != null) {
                return button;
            }
        } else {
            button = checkingpawnlayout(Integer.parseInt(black2.getTag().toString()), temptag);
            if (button != null) {
                if (button != null) {
                    return button;
                }
            } else {
                button = checkingpawnlayout(Integer.parseInt(black3.getTag().toString()), temptag);
                if (button != null) {
                    if (button != null) {
                        return button;
                    }
                } else {
                    button = checkingpawnlayout(Integer.parseInt(black4.getTag().toString()), temptag);
                    if (button != null) {
                        if (button != null) {
                            return button;
                        }
                    }
                }
            }
        }
        // Returns null when none of the four black pawns produces a result.
        return null;
    }

    /* Returns the last opponent cell found for the pawn within the range from the dice total minus three up to the total. */
    public RelativeLayout oppforward(Button button) {
        RelativeLayout layout = null;
        int temptag = 0, total = 0;
        // The dice total is the sum of all queued move values. An empty list gives a total of 0,
        // which makes the scan below cover only offset 0.
        for (int i = 0; i < movevalue.size(); i++) {
            total += Integer.parseInt(movevalue.get(i));
        }
        // The scan starts three below the total, or at 0 when the total is under 3. For example,
        // moves of 4 and 2 give a total of 6, so offsets 3 through 6 are checked. A total of 2
        // gives offsets 0 through 2.
        if (total >= 3) {
            temptag = total - 3;
        }

        // Each later hit overwrites the earlier one, so the largest offset that finds a cell is
        // the one returned.
        for (int i = temptag; i <= total; i++) {
            RelativeLayout relread = checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), i);
            if (relread != null) {
                layout = relread;
            }
        }
        // Returns null if no offset in the range yields a cell.
        return layout;
    }

    /* Returns the first red pawn for which checkingpawnlayoutopp finds a cell, trying Red1 to Red4 in order. */
    public Button newmethodforpawnopp(int temptag) {
        RelativeLayout relred = null;

        // The red pawns are tried in the fixed order Red1 to Red4. A pawn is returned as soon as
        // its cell check succeeds, and null is returned if none succeeds.
        relred = checkingpawnlayoutopp(Integer.parseInt(Red1.getTag().toString()), temptag);
        if (relred != null) {
            return Red1;
        } else {
            relred = checkingpawnlayoutopp(Integer.parseInt(Red2.getTag().toString()), temptag);
            if (relred != null) {

                return Red2;
            } else {
                relred = checkingpawnlayoutopp(Integer.parseInt(Red3.getTag().toString()), temptag);
                if (relred != null) {
                    return Red3;
                } else {
                    relred = checkingpawnlayoutopp(Integer.parseInt(Red4.getTag().toString()), temptag);
                    if (relred != null) {
                        return Red4;
                    }
                }
            }
        }
        return null;
    }

    //Method to return the cell layout that has the pawns of the opponent dependent on the total dice value
    public RelativeLayout checkingpawnlayoutopp(int dice1, int dice2) {
        // Stays null unless a branch finds a black pawn, so every path that finds none returns
        // null.
        RelativeLayout finalpawnlayout = null;
        // Only the total matters, so (3, 4) and (4, 3) both check R7. Plain int addition, with no
        // range check on either die.
        int sum = dice1 + dice2;

        // Totals with no cell field (1, 5, 9, 13) have no RelativeLayout to check, so they yield
        // null.
        if (sum == 1) {
            finalpawnlayout = null;
        } else if (sum == 2) {
            int counter = 0;
            // getChildCount and getChildAt look only at direct children. A pawn nested inside
            // another view in the cell is not counted.
            for (int i = 0; i < R2.getChildCount(); i++) {
                // Pawns are compared by reference with ==, so the match must be the exact Button
                // held in black1 to black4. Another view with the same look or id does not count.
                if ((R2.getChildAt(i) == black1) || (R2.getChildAt(i) == black2) || (R2.getChildAt(i) == black3) || (R2.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            // Any count above zero is enough. One black pawn and four black pawns give the same
            // result, and the count itself is never returned.
            if (counter != 0) {
                finalpawnlayout = R2;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 3) {
            int counter = 0;
            for (int i = 0; i < R3.getChildCount(); i++) {
                if ((R3.getChildAt(i) == black1) || (R3.getChildAt(i) == black2) || (R3.getChildAt(i) == black3) || (R3.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R3;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 4) {
            int counter = 0;
            for (int i = 0; i < R4.getChildCount(); i++) {
                if ((R4.getChildAt(i) == black1) || (R4.getChildAt(i) == black2) || (R4.getChildAt(i) == black3) || (R4.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R4;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 5) {
            finalpawnlayout = null;
        } else if (sum == 6) {

            int counter = 0;
            for (int i = 0; i < R6.getChildCount(); i++) {
                if ((R6.getChildAt(i) == black1) || (R6.getChildAt(i) == black2) || (R6.getChildAt(i) == black3) || (R6.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R6;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 7) {
            int counter = 0;
            for (int i = 0; i < R7.getChildCount(); i++) {
                if ((R7.getChildAt(i) == black1) || (R7.getChildAt(i) == black2) || (R7.getChildAt(i) == black3) || (R7.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R7;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 8) {
            int counter = 0;
            for (int i = 0; i < R8.getChildCount(); i++) {
                if ((R8.getChildAt(i) == black1) || (R8.getChildAt(i) == black2) || (R8.getChildAt(i) == black3) || (R8.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R8;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 9) {
            finalpawnlayout = null;
        } else if (sum == 10) {
            int counter = 0;
            for (int i = 0; i < R10.getChildCount(); i++) {
                if ((R10.getChildAt(i) == black1) || (R10.getChildAt(i) == black2) || (R10.getChildAt(i) == black3) || (R10.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R10;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 11) {
            int counter = 0;
            for (int i = 0; i < R11.getChildCount(); i++) {
                if ((R11.getChildAt(i) == black1) || (R11.getChildAt(i) == black2) || (R11.getChildAt(i) == black3) || (R11.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R11;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 12) {
            int counter = 0;
            for (int i = 0; i < R12.getChildCount(); i++) {
                if ((R12.getChildAt(i) == black1) || (R12.getChildAt(i) == black2) || (R12.getChildAt(i) == black3) || (R12.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R12;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 13) {
            finalpawnlayout = null;
        } else if (sum == 14) {
            int counter = 0;
            for (int i = 0; i < R14.getChildCount(); i++) {
                if ((R14.getChildAt(i) == black1) || (R14.getChildAt(i) == black2) || (R14.getChildAt(i) == black3) || (R14.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R14;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 15) {
            int counter = 0;
            for (int i = 0; i < R15.getChildCount(); i++) {
                if ((R15.getChildAt(i) == black1) || (R15.getChildAt(i) == black2) || (R15.getChildAt(i) == black3) || (R15.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R15;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 16) {
            int counter = 0;
            for (int i = 0; i < R16.getChildCount(); i++) {
                if ((R16.getChildAt(i) == black1) || (R16.getChildAt(i) == black2) || (R16.getChildAt(i) == black3) || (R16.getChildAt(i) == black4)) {
                    counter++;
                }
            }
            if (counter != 0) {
                finalpawnlayout = R16;
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 17) {
            // Totals 17 to 24 are answered only once redstrike is above zero; with redstrike at
            // zero (its starting value) they always return null. Sums 1, 5, 9, 13 and 25 always
            // return null whatever the board holds.
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R17.getChildCount(); i++) {
                    if ((R17.getChildAt(i) == black1) || (R17.getChildAt(i) == black2) || (R17.getChildAt(i) == black3) || (R17.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R17;
                    // Finding a black pawn here also sets layout21's tag to the Integer 1 as a
                    // side effect. The pairing is not in order: R17 to R20 tag layout21 to
                    // layout24, while R21 to R24 tag layout17 to layout20. The tag is set only on
                    // a hit and is never cleared in this method, so it stays at 1 after later
                    // calls.
                    layout21.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 18) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R18.getChildCount(); i++) {
                    if ((R18.getChildAt(i) == black1) || (R18.getChildAt(i) == black2) || (R18.getChildAt(i) == black3) || (R18.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R18;
                    layout22.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 19) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R19.getChildCount(); i++) {
                    if ((R19.getChildAt(i) == black1) || (R19.getChildAt(i) == black2) || (R19.getChildAt(i) == black3) || (R19.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R19;
                    layout23.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 20) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R20.getChildCount(); i++) {
                    if ((R20.getChildAt(i) == black1) || (R20.getChildAt(i) == black2) || (R20.getChildAt(i) == black3) || (R20.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R20;
                    layout24.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 21) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R21.getChildCount(); i++) {
                    if ((R21.getChildAt(i) == black1) || (R21.getChildAt(i) == black2) || (R21.getChildAt(i) == black3) || (R21.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R21;
                    layout17.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 22) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R22.getChildCount(); i++) {
                    if ((R22.getChildAt(i) == black1) || (R22.getChildAt(i) == black2) || (R22.getChildAt(i) == black3) || (R22.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R22;
                    layout18.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }
        } else if (sum == 23) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R23.getChildCount(); i++) {
                    if ((R23.getChildAt(i) == black1) || (R23.getChildAt(i) == black2) || (R23.getChildAt(i) == black3) || (R23.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R23;
                    layout19.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 24) {
            if (redstrike > 0) {
                int counter = 0;
                for (int i = 0; i < R24.getChildCount(); i++) {
                    if ((R24.getChildAt(i) == black1) || (R24.getChildAt(i) == black2) || (R24.getChildAt(i) == black3) || (R24.getChildAt(i) == black4)) {
                        counter++;
                    }
                }
                if (counter != 0) {
                    finalpawnlayout = R24;
                    layout20.setTag(1);
                } else {
                    finalpawnlayout = null;
                }
            } else {
                finalpawnlayout = null;
            }

        } else if (sum == 25) {
            // Sum 25 returns null on both sides of the redstrike test, so the result does not
            // depend on redstrike here.
            if (redstrike > 0) {
                finalpawnlayout = null;
            } else {
                finalpawnlayout = null;
            }
        }

        // Both branches return finalpawnlayout's value. A null result means no black pawn sits on
        // the cell for this total, or the total is one that is never checked.
        if(finalpawnlayout==null) {
            return null;
        }else {
            return finalpawnlayout;
        }
    }

    // Returns the board cell at position (numpawncellbelow + turnsleft) if it holds a black pawn, else null.
    // Cells 17 to 24 are only considered while blackstrike is positive.
    public RelativeLayout checkingpawnlayoutoppnew(int numpawncellbelow, int turnsleft) {
        // Stays null unless the target cell holds a black pawn, so any sum outside 1 to 24 also
        // yields null.
        RelativeLayout boardentryoppowhite = null;
        // The target cell is the sum of both arguments. For example, 5 and 3 select B8. Every
        // branch below recomputes this sum rather than storing it once.
        if ((numpawncellbelow + turnsleft) == 1) {
            // Only the count being nonzero matters. How many black pawns share the cell has no
            // effect on the result.
            int pawnsincellbelow = 0;
            for (int j = 0; j < B1.getChildCount(); j++) {
                // Children are matched by identity against the four black buttons only. Any other
                // view in the cell, such as a white pawn or decoration, is not counted.
                if (B1.getChildAt(j) == black1 || B1.getChildAt(j) == black2 || B1.getChildAt(j) == black3 || B1.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            // A cell holding only non-black children counts as empty and leaves the result null.
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B1;
            }
        } else if ((numpawncellbelow + turnsleft) == 2) {
            // The same counting pattern repeats for each lower cell. Only the field compared and
            // returned changes from branch to branch.
            int pawnsincellbelow = 0;
            for (int j = 0; j < B2.getChildCount(); j++) {
                if (B2.getChildAt(j) == black1 || B2.getChildAt(j) == black2 || B2.getChildAt(j) == black3 || B2.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B2;
            }
        } else if ((numpawncellbelow + turnsleft) == 3) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B3.getChildCount(); j++) {
                if (B3.getChildAt(j) == black1 || B3.getChildAt(j) == black2 || B3.getChildAt(j) == black3 || B3.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B3;
            }
        } else if ((numpawncellbelow + turnsleft) == 4) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B4.getChildCount(); j++) {
                if (B4.getChildAt(j) == black1 || B4.getChildAt(j) == black2 || B4.getChildAt(j) == black3 || B4.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B4;
            }
        } else if ((numpawncellbelow + turnsleft) == 5) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B5.getChildCount(); j++) {
                if (B5.getChildAt(j) == black1 || B5.getChildAt(j) == black2 || B5.getChildAt(j) == black3 || B5.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B5;
            }
        } else if ((numpawncellbelow + turnsleft) == 6) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B6.getChildCount(); j++) {
                if (B6.getChildAt(j) == black1 || B6.getChildAt(j) == black2 || B6.getChildAt(j) == black3 || B6.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B6;
            }
        } else if ((numpawncellbelow + turnsleft) == 7) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B7.getChildCount(); j++) {
                if (B7.getChildAt(j) == black1 || B7.getChildAt(j) == black2 || B7.getChildAt(j) == black3 || B7.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B7;
            }
        } else if ((numpawncellbelow + turnsleft) == 8) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B8.getChildCount(); j++) {
                if (B8.getChildAt(j) == black1 || B8.getChildAt(j) == black2 || B8.getChildAt(j) == black3 || B8.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B8;
            }
        } else if ((numpawncellbelow + turnsleft) == 9) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B9.getChildCount(); j++) {
                if (B9.getChildAt(j) == black1 || B9.getChildAt(j) == black2 || B9.getChildAt(j) == black3 || B9.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B9;
            }
        } else if ((numpawncellbelow + turnsleft) == 10) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B10.getChildCount(); j++) {
                if (B10.getChildAt(j) == black1 || B10.getChildAt(j) == black2 || B10.getChildAt(j) == black3 || B10.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B10;
            }
        } else if ((numpawncellbelow + turnsleft) == 11) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B11.getChildCount(); j++) {
                if (B11.getChildAt(j) == black1 || B11.getChildAt(j) == black2 || B11.getChildAt(j) == black3 || B11.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B11;
            }
        } else if ((numpawncellbelow + turnsleft) == 12) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B12.getChildCount(); j++) {
                if (B12.getChildAt(j) == black1 || B12.getChildAt(j) == black2 || B12.getChildAt(j) == black3 || B12.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B12;
            }
        } else if ((numpawncellbelow + turnsleft) == 13) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B13.getChildCount(); j++) {
                if (B13.getChildAt(j) == black1 || B13.getChildAt(j) == black2 || B13.getChildAt(j) == black3 || B13.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B13;
            }
        } else if ((numpawncellbelow + turnsleft) == 14) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B14.getChildCount(); j++) {
                if (B14.getChildAt(j) == black1 || B14.getChildAt(j) == black2 || B14.getChildAt(j) == black3 || B14.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B14;
            }
        } else if ((numpawncellbelow + turnsleft) == 15) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B15.getChildCount(); j++) {
                if (B15.getChildAt(j) == black1 || B15.getChildAt(j) == black2 || B15.getChildAt(j) == black3 || B15.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B15;
            }
        } else if ((numpawncellbelow + turnsleft) == 16) {
            int pawnsincellbelow = 0;
            for (int j = 0; j < B16.getChildCount(); j++) {
                if (B16.getChildAt(j) == black1 || B16.getChildAt(j) == black2 || B16.getChildAt(j) == black3 || B16.getChildAt(j) == black4) {
                    pawnsincellbelow++;
                }
            }
            if (pawnsincellbelow != 0) {
                boardentryoppowhite = B16;
            }
        } else if ((numpawncellbelow + turnsleft) == 17) {
            // Cells 17 to 24 are reachable only after blackstrike has become positive. With
            // blackstrike at zero or below, these sums return null even when a black pawn sits
            // there.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B17.getChildCount(); j++) {
                    if (B17.getChildAt(j) == black1 || B17.getChildAt(j) == black2 || B17.getChildAt(j) == black3 || B17.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B17;
                    // This is a side effect on a match in the upper cells: a LinearLayout is
                    // tagged with the Integer 1. Cell 17 tags layout21, so the layout index is the
                    // cell index plus 4, wrapping within 17 to 24. The tag is only ever set here,
                    // never cleared, so a later lookup that finds nothing leaves an earlier tag in
                    // place.
                    layout21.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 18) {
            // This branch follows the same gate as cell 17. Only blackstrike above zero lets cell
            // 18 be checked.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B18.getChildCount(); j++) {
                    if (B18.getChildAt(j) == black1 || B18.getChildAt(j) == black2 || B18.getChildAt(j) == black3 || B18.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B18;
                    // Cell 18 maps to layout22, following the plus 4 pattern.
                    layout22.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 19) {
            // This branch uses the same blackstrike gate for cell 19.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B19.getChildCount(); j++) {
                    if (B19.getChildAt(j) == black1 || B19.getChildAt(j) == black2 || B19.getChildAt(j) == black3 || B19.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B19;
                    // Cell 19 maps to layout23.
                    layout23.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 20) {
            // This branch uses the same blackstrike gate for cell 20.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B20.getChildCount(); j++) {
                    if (B20.getChildAt(j) == black1 || B20.getChildAt(j) == black2 || B20.getChildAt(j) == black3 || B20.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B20;
                    // Cell 20 maps to layout24, the last layout before the mapping wraps.
                    layout24.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 21) {
            // This branch uses the same blackstrike gate for cell 21.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B21.getChildCount(); j++) {
                    if (B21.getChildAt(j) == black1 || B21.getChildAt(j) == black2 || B21.getChildAt(j) == black3 || B21.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B21;
                    // The mapping wraps here: 21 plus 4 would be 25, so cell 21 tags layout17
                    // instead.
                    layout17.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 22) {
            // This branch uses the same blackstrike gate for cell 22.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B22.getChildCount(); j++) {
                    if (B22.getChildAt(j) == black1 || B22.getChildAt(j) == black2 || B22.getChildAt(j) == black3 || B22.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B22;
                    // Cell 22 wraps to layout18.
                    layout18.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 23) {
            // This branch uses the same blackstrike gate for cell 23.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B23.getChildCount(); j++) {
                    if (B23.getChildAt(j) == black1 || B23.getChildAt(j) == black2 || B23.getChildAt(j) == black3 || B23.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B23;
                    // Cell 23 wraps to layout19.
                    layout19.setTag(1);
                }
            }
        } else if ((numpawncellbelow + turnsleft) == 24) {
            // This branch uses the same blackstrike gate for cell 24.
            if (blackstrike > 0) {
                int pawnsincellbelow = 0;
                for (int j = 0; j < B24.getChildCount(); j++) {
                    if (B24.getChildAt(j) == black1 || B24.getChildAt(j) == black2 || B24.getChildAt(j) == black3 || B24.getChildAt(j) == black4) {
                        pawnsincellbelow++;
                    }
                }
                if (pawnsincellbelow != 0) {
                    boardentryoppowhite = B24;
                    // Cell 24 wraps to layout20, completing the cycle over the eight layouts.
                    layout20.setTag(1);
                }
            }
        }
        // Both paths return the same value, so callers must handle null for a miss. Null comes
        // back for an empty cell, a cell with no black pawn, a gated upper cell, or a sum outside
        // 1 to 24.
        if (boardentryoppowhite != null) {
            return boardentryoppowhite;
        } else {
            return null;
        }
    }

    // Selected value is 1---25


    public RelativeLayout checkingpawnlayoutoppnewanother(int a, int b) {
        // Only the sum a + b matters, so (3, 4) and (7, 0) look up the same cell 7. A sum outside
        // 1 to 24, including 0, a negative value or 25, returns null with no side effect.
        RelativeLayout l = null;
        // Each branch counts matching children, but any count above zero gives the same result, so
        // one, two or four pawns in a cell behave alike.
        if (a + b == 1) {

            // Counts direct children only; a pawn nested inside a child container is not seen.
            int cc1 = R1.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R1.getChildAt(out) == black1 || R1.getChildAt(out) == black2 || R1.getChildAt(out) == black3 || R1.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            // An empty cell or one holding only non-pawn views yields null, which callers should
            // read as "no black pawn here".
            if (dd1 != 0) {
                l = R1;
            } else {
                l=null;
            }

        } else if (a + b == 2) {

            int cc1 = R2.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R2.getChildAt(out) == black1 || R2.getChildAt(out) == black2 || R2.getChildAt(out) == black3 || R2.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R2;
            } else {
                l=null;
            }
        } else if (a + b == 3) {
            int cc1 = R3.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R3.getChildAt(out) == black1 || R3.getChildAt(out) == black2 || R3.getChildAt(out) == black3 || R3.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R3;
            } else {
                l=null;
            }
        } else if (a + b == 4) {//4 number
            int cc1 = R4.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R4.getChildAt(out) == black1 || R4.getChildAt(out) == black2 || R4.getChildAt(out) == black3 || R4.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R4;
            } else {
                l=null;
            }
        } else if (a + b == 5) {//5 number
            int cc1 = R5.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R5.getChildAt(out) == black1 || R5.getChildAt(out) == black2 || R5.getChildAt(out) == black3 || R5.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R5;
            } else {
                l=null;
            }
        } else if (a + b == 6) {//6 number
            int cc1 = R6.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R6.getChildAt(out) == black1 || R6.getChildAt(out) == black2 || R6.getChildAt(out) == black3 || R6.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R6;
            } else {
                l=null;
            }
        } else if (a + b == 7) {//7 number
            int cc1 = R7.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R7.getChildAt(out) == black1 || R7.getChildAt(out) == black2 || R7.getChildAt(out) == black3 || R7.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R7;
            } else {
                l=null;
            }
        } else if (a + b == 8) {//8 number
            int cc1 = R8.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R8.getChildAt(out) == black1 || R8.getChildAt(out) == black2 || R8.getChildAt(out) == black3 || R8.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R8;
            } else {
                l=null;
            }
        } else if (a + b == 9) {//9 number
            int cc1 = R9.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R9.getChildAt(out) == black1 || R9.getChildAt(out) == black2 || R9.getChildAt(out) == black3 || R9.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R9;
            } else {
                l=null;
            }
        } else if (a + b == 10) {//10 number
            int cc1 = R10.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R10.getChildAt(out) == black1 || R10.getChildAt(out) == black2 || R10.getChildAt(out) == black3 || R10.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R10;
            } else {
                l=null;
            }
        } else if (a + b == 11) {//11number
            int cc1 = R11.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R11.getChildAt(out) == black1 || R11.getChildAt(out) == black2 || R11.getChildAt(out) == black3 || R11.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R11;
            } else {
                l=null;
            }
        } else if (a + b == 12) {//12 number
            int cc1 = R12.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R12.getChildAt(out) == black1 || R12.getChildAt(out) == black2 || R12.getChildAt(out) == black3 || R12.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R12;
            } else {
                l=null;
            }
        } else if (a + b == 13) {//13 number
            int cc1 = R13.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R13.getChildAt(out) == black1 || R13.getChildAt(out) == black2 || R13.getChildAt(out) == black3 || R13.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R13;
            } else {
                l=null;
            }
        } else if (a + b == 14) {//14 number
            int cc1 = R14.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R14.getChildAt(out) == black1 || R14.getChildAt(out) == black2 || R14.getChildAt(out) == black3 || R14.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R14;
            } else {
                l=null;
            }
        } else if (a + b == 15) {//15number
            int cc1 = R15.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R15.getChildAt(out) == black1 || R15.getChildAt(out) == black2 || R15.getChildAt(out) == black3 || R15.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R15;
            } else {
                l=null;
            }
        } else if (a + b == 16) {//16 number
            int cc1 = R16.getChildCount();
            int dd1 = 0;

            for (int out = 0; out < cc1; out++) {
                if (R16.getChildAt(out) == black1 || R16.getChildAt(out) == black2 || R16.getChildAt(out) == black3 || R16.getChildAt(out) == black4) {
                    dd1++;
                }
            }

            if (dd1 != 0) {
                l = R16;
            } else {
                l=null;
            }
        }else if (a + b == 17) {//17 number
            // From cell 17 on, a lookup is only made once redstrike is positive; the pawn loop and
            // the tag below are skipped otherwise.
            if(redstrike>0){
                int cc1 = R17.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R17.getChildAt(out) == black1 || R17.getChildAt(out) == black2 || R17.getChildAt(out) == black3 || R17.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R17;
                    // A hit in cell 17 tags layout21, not layout17; cells 17 to 20 tag layouts 21
                    // to 24 and cells 21 to 24 tag layouts 17 to 20. Keep this pairing if cells
                    // are renumbered.
                    layout21.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 18) {//18 number
            if(redstrike>0){

                int cc1 = R18.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R18.getChildAt(out) == black1 || R18.getChildAt(out) == black2 || R18.getChildAt(out) == black3 || R18.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R18;
                    // Cell 18 pairs with layout22, in line with the 17 to 21 offset above.
                    layout22.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 19) {//19number
            if(redstrike>0){
                int cc1 = R19.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R19.getChildAt(out) == black1 || R19.getChildAt(out) == black2 || R19.getChildAt(out) == black3 || R19.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R19;
                    layout23.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 20) {//20 number
            if(redstrike>0){
                int cc1 = R20.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R20.getChildAt(out) == black1 || R20.getChildAt(out) == black2 || R20.getChildAt(out) == black3 || R20.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R20;
                    // Cell 20 pairs with layout24, the last of the upper group.
                    layout24.setTag(1);

                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 21) {//21number
            if(redstrike>0){
                int cc1 = R21.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R21.getChildAt(out) == black1 || R21.getChildAt(out) == black2 || R21.getChildAt(out) == black3 || R21.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R21;
                    // Cell 21 wraps back to layout17, starting the lower half of the pairing.
                    layout17.setTag(1);
                } else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 22) {//22 number
            if(redstrike>0){


                int cc1 = R22.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R22.getChildAt(out) == black1 || R22.getChildAt(out) == black2 || R22.getChildAt(out) == black3 || R22.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R22;
                    layout18.setTag(1);
                }else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 23) {//23number
            if(redstrike>0){

                int cc1 = R23.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R23.getChildAt(out) == black1 || R23.getChildAt(out) == black2 || R23.getChildAt(out) == black3 || R23.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R23;
                    layout19.setTag(1);

                }else {
                    l=null;
                }
            }else {
                l=null;
            }
        }else if (a + b == 24) {//24 number
            if(redstrike>0){
                int cc1 = R24.getChildCount();
                int dd1 = 0;

                for (int out = 0; out < cc1; out++) {
                    if (R24.getChildAt(out) == black1 || R24.getChildAt(out) == black2 || R24.getChildAt(out) == black3 || R24.getChildAt(out) == black4) {
                        dd1++;
                    }
                }

                if (dd1 != 0) {
                    l = R24;
                    // Cell 24 pairs with layout20, closing the swapped pairing.
                    layout20.setTag(1);

                }else {
                l=null;
            }
            }else {
                l=null;
            }
            } else if (a + b == 25) {
                    if (redstrike > 0) {


                    }
            }


                // Both branches return l unchanged, so the result is either the occupied cell for
                // a + b or null.
                if (l == null) {
                    return null;
                }else 
                {
                    return l;
                }
            }

    // Returns the last red pawn found on the board cell at index pawnlayoutR + pawnlayoutC, or null.
    public Button checkingpawnlayout(int pawnlayoutR, int pawnlayoutC) {
        int blueChild2 = 0;
        int blueChild3 = 0;
        int blueChild4 = 0;
        int blueChild6 = 0;
        int blueChild7 = 0;
        int blueChild8 = 0;
        int blueChild10 = 0;
        int blueChild11 = 0;
        int blueChild12 = 0;
        int blueChild14 = 0;
        int blueChild15 = 0;
        int blueChild16 = 0;
        int blueChild17 = 0;
        int blueChild18 = 0;
        int blueChild19 = 0;
        int blueChild20 = 0;
        int blueChild21 = 0;
        int blueChild22 = 0;
        int blueChild23 = 0;

        RelativeLayout layout;

        Button myView = null;

        // Only the sum of the two arguments picks the cell, so (2, 5) and (3, 4) both inspect B7;
        // a sum outside 1 to 24 returns null.
        switch(pawnlayoutR + pawnlayoutC) {
            // Sum 1 has no cell to inspect and returns null at once.
            case 1 :
                return myView;
            case 2:

                // Every child is visited with no early exit, so when several red pawns share a
                // cell, the one with the highest child index is returned.
                for (int i = 0; i < B2.getChildCount(); i++) {
                    View child = B2.getChildAt(i);
                    // Matching is by reference against the four red buttons; any other child,
                    // including a non-Button view, is skipped and never cast.
                    if (B2.getChildAt(i) == Red1 || B2.getChildAt(i) == Red2
                            || B2.getChildAt(i) == Red3 || B2.getChildAt(i) == Red4) {

                        blueChild2++;
                        myView = (Button) child;
                    }
                }

                // The count only decides whether layout is set; the return value depends on myView
                // alone.
                if (blueChild2 == 0) {
                    layout = B2;

                    break;
                }

                break;
            case 3:

                for (int i = 0; i < B3.getChildCount(); i++) {
                    View child = B3.getChildAt(i);
                    if (B3.getChildAt(i) == Red1 || B3.getChildAt(i) == Red2
                            || B3.getChildAt(i) == Red3 || B3.getChildAt(i) == Red4) {

                        blueChild3++;
                        myView = (Button) child;
                    }
                }

                if (blueChild3 == 0) {
                    layout = B3;

                    break;
                }

                break;
            case 4:

                for (int i = 0; i < B4.getChildCount(); i++) {
                    View child = B4.getChildAt(i);
                    if (B4.getChildAt(i) == Red1 || B4.getChildAt(i) == Red2
                            || B4.getChildAt(i) == Red3 || B4.getChildAt(i) == Red4) {

                        blueChild4++;
                        myView = (Button) child;
                    }
                }

                if (blueChild4 == 0) {
                    layout = B4;

                    break;
                }

                break;
            // Sum 5 inspects nothing, so it always returns null.
            case 5:

                break;
            case 6:

                for (int i = 0; i < B6.getChildCount(); i++) {
                    View child = B6.getChildAt(i);
                    if (B6.getChildAt(i) == Red1 || B6.getChildAt(i) == Red2
                            || B6.getChildAt(i) == Red3 || B6.getChildAt(i) == Red4) {

                        blueChild6++;
                        myView = (Button) child;
                    }
                }

                if (blueChild6 == 0) {
                    layout = B6;

                    break;
                }

                break;
            case 7:

                for (int i = 0; i < B7.getChildCount(); i++) {
                    View child = B7.getChildAt(i);
                    if (B7.getChildAt(i) == Red1 || B7.getChildAt(i) == Red2
                            || B7.getChildAt(i) == Red3 || B7.getChildAt(i) == Red4) {

                        blueChild7++;
                        myView = (Button) child;
                    }
                }

                if (blueChild7 == 0) {
                    layout = B7;

                    break;
                }

                break;
            case 8:

                for (int i = 0; i < B8.getChildCount(); i++) {
                    View child = B8.getChildAt(i);
                    if (B8.getChildAt(i) == Red1 || B8.getChildAt(i) == Red2
                            || B8.getChildAt(i) == Red3 || B8.getChildAt(i) == Red4) {

                        blueChild8++;
                        myView = (Button) child;
                    }
                }

                if (blueChild8 == 0) {
                    layout = B8;

                    break;
                }


                break;
            // Sum 9 inspects nothing, so it always returns null.
            case 9:


                break;
            case 10:

                for (int i = 0; i < B10.getChildCount(); i++) {
                    View child = B10.getChildAt(i);
                    if (B10.getChildAt(i) == Red1 || B10.getChildAt(i) == Red2
                            || B10.getChildAt(i) == Red3 || B10.getChildAt(i) == Red4) {

                        blueChild10++;
                        myView = (Button) child;
                    }
                }

                if (blueChild10 == 0) {
                    layout = B10;

                    break;
                }


                break;
            case 11:

                for (int i = 0; i < B11.getChildCount(); i++) {
                    View child = B11.getChildAt(i);
                    if (B11.getChildAt(i) == Red1 || B11.getChildAt(i) == Red2
                            || B11.getChildAt(i) == Red3 || B11.getChildAt(i) == Red4) {

                        blueChild11++;
                        myView = (Button) child;
                    }
                }

                if (blueChild11 == 0) {
                    layout = B11;

                    break;
                }

                break;
            case 12:

                for (int i = 0; i < B12.getChildCount(); i++) {
                    View child = B12.getChildAt(i);
                    if (B12.getChildAt(i) == Red1 || B12.getChildAt(i) == Red2
                            || B12.getChildAt(i) == Red3 || B12.getChildAt(i) == Red4) {

                        blueChild12++;
                        myView = (Button) child;
                    }
                }

                if (blueChild12 == 0) {
                    layout = B12;

                    break;
                }

                break;
            // Sum 13 never scans its children, so it always returns null even when red pawns sit
            // on B13.
            case 13:
                layout = B13;

                break;
            case 14:

                for (int i = 0; i < B14.getChildCount(); i++) {
                    View child = B14.getChildAt(i);
                    if (B14.getChildAt(i) == Red1 || B14.getChildAt(i) == Red2
                            || B14.getChildAt(i) == Red3 || B14.getChildAt(i) == Red4) {

                        blueChild14++;
                        myView = (Button) child;
                    }
                }

                if (blueChild14 == 0) {
                    layout = B14;

                    break;
                }
               break;
            case 15:

                for (int i = 0; i < B15.getChildCount(); i++) {
                    View child = B15.getChildAt(i);
                    if (B15.getChildAt(i) == Red1 || B15.getChildAt(i) == Red2
                            || B15.getChildAt(i) == Red3 || B15.getChildAt(i) == Red4) {

                        blueChild15++;
                        myView = (Button) child;
                    }
                }

                if (blueChild15 == 0) {
                    layout = B15;

                    break;
                }

                break;
            case 16:

                for (int i = 0; i < B16.getChildCount(); i++) {
                    View child = B16.getChildAt(i);
                    if (B16.getChildAt(i) == Red1 || B16.getChildAt(i) == Red2
                            || B16.getChildAt(i) == Red3 || B16.getChildAt(i) == Red4) {

                        blueChild16++;
                        myView = (Button) child;
                    }
                }

                if (blueChild16 == 0) {
                    layout = B16;

                    break;
                }

                break;
            case 17:

                // Cells 17 to 24 are examined only once blackstrike is positive; otherwise this
                // case returns null.
                if (blackstrike > 0) {
                    for (int i = 0; i < B17.getChildCount(); i++) {
                        View child = B17.getChildAt(i);
                        if (B17.getChildAt(i) == Red1 || B17.getChildAt(i) == Red2
                                || B17.getChildAt(i) == Red3 || B17.getChildAt(i) == Red4) {

                            blueChild17++;
                            myView = (Button) child;
                        }
                    }

                    // Here the rule is fewer than two red pawns rather than none, and that state
                    // is also marked by tagging the matching LinearLayout with 1.
                    if (blueChild17 < 2) {
                        layout = B17;
                        // The tag is an Integer 1, so readers must compare it as an Integer; it is
                        // set only in this branch and never cleared here.
                        layout17.setTag(1);

                        break;
                    }
                }
                break;

            case 18:

                if (blackstrike > 0) {
                    for (int i = 0; i < B18.getChildCount(); i++) {
                        View child = B18.getChildAt(i);
                        if (B18.getChildAt(i) == Red1 || B18.getChildAt(i) == Red2
                                || B18.getChildAt(i) == Red3 || B18.getChildAt(i) == Red4) {

                            blueChild18++;
                            myView = (Button) child;
                        }
                    }

                    // Same pattern as cell 17: the tag on layout18 is set only when blackstrike is
                    // positive and B18 holds zero or one red pawn.
                    if (blueChild18 < 2) {
                        layout = B18;
                        layout18.setTag(1);

                        break;
                    }
                }
                break;

            case 19:

                if (blackstrike > 0) {
                    for (int i = 0; i < B19.getChildCount(); i++) {
                        View child = B19.getChildAt(i);
                        if (B19.getChildAt(i) == Red1 || B19.getChildAt(i) == Red2
                                || B19.getChildAt(i) == Red3 || B19.getChildAt(i) == Red4) {

                            blueChild19++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild19 < 2) {
                        layout = B19;
                        layout19.setTag(1);

                        break;
                    }
                }
                break;

            case 20:

                if (blackstrike > 0) {
                    for (int i = 0; i < B20.getChildCount(); i++) {
                        View child = B20.getChildAt(i);
                        if (B20.getChildAt(i) == Red1 || B20.getChildAt(i) == Red2
                                || B20.getChildAt(i) == Red3 || B20.getChildAt(i) == Red4) {

                            blueChild20++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild20 < 2) {
                        layout = B20;
                        layout20.setTag(1);

                        break;
                    }
                }
                break;

            case 21:
                if (blackstrike > 0) {
                    for (int i = 0; i < B21.getChildCount(); i++) {
                        View child = B21.getChildAt(i);
                        if (B21.getChildAt(i) == Red1 || B21.getChildAt(i) == Red2
                                || B21.getChildAt(i) == Red3 || B21.getChildAt(i) == Red4) {

                            blueChild21++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild21 < 2) {
                        layout = B21;
                        layout21.setTag(1);

                        break;
                    }
                }
                break;

            case 22:
                if (blackstrike > 0) {
                    for (int i = 0; i < B22.getChildCount(); i++) {
                        View child = B22.getChildAt(i);
                        if (B22.getChildAt(i) == Red1 || B22.getChildAt(i) == Red2
                                || B22.getChildAt(i) == Red3 || B22.getChildAt(i) == Red4) {

                            blueChild22++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild22 < 2) {
                        layout = B22;
                        layout22.setTag(1);

                        break;
                    }
                }
                break;

            case 23:
                if (blackstrike > 0) {
                    for (int i = 0; i < B23.getChildCount(); i++) {
                        View child = B23.getChildAt(i);
                        if (B23.getChildAt(i) == Red1 || B23.getChildAt(i) == Red2
                                || B23.getChildAt(i) == Red3 || B23.getChildAt(i) == Red4) {

                            blueChild23++;
                            myView = (Button) child;
                        }
                    }

                    if (blueChild23 < 2) {
                        // Unlike cells 17 to 22, the tag is written before layout is assigned; the
                        // order has no effect on the result.
                        layout23.setTag(1);
                        layout = B23;

                        break;
                    }
                }
                break;

            case 24:

                // Cell 24 neither counts pawns nor sets a tag; it only records the last red child
                // found.
                if (blackstrike > 0) {

                    for (int i = 0; i < B24.getChildCount(); i++) {
                        View child = B24.getChildAt(i);
                        if (B24.getChildAt(i) == Red1 || B24.getChildAt(i) == Red2
                                || B24.getChildAt(i) == Red3 || B24.getChildAt(i) == Red4) {

                            myView = (Button) child;
                        }

                    }
                // This break sits inside the if, so when blackstrike is 0 or less control falls
                // through into default and returns null, which is the same result as a break would
                // give.
                break;
                }

            default :
                return myView;
        }
        // Reached after any case that breaks; null means no red pawn was found, or the cell was
        // not examined.
        return myView;

    }

    /**
     * Picks and plays one red move by trying a fixed series of strategies in order. A later
     * strategy runs only while every earlier one has left failed set to true, so changing the
     * order changes which move the computer prefers. Every tag and every movevalue entry goes
     * through Integer.parseInt, so a non-numeric value throws NumberFormatException. If movevalue
     * is empty, every sum is 0 and every per-strike loop is skipped.
     */
    public void newcomputermethod() {

        int red1pos;
        int red2pos;
        int red3pos;
        int red4pos;

        // while only red has struck, a red pawn beyond square 16 is ranked as 0
        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red1.getTag().toString()) > 16) {

            red1pos = 0;

        } else {

            red1pos = Integer.parseInt(this.Red1.getTag().toString());

        }
        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red2.getTag().toString()) > 16) {

            red2pos = 0;

        } else {

            red2pos = Integer.parseInt(this.Red2.getTag().toString());

        }

        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red3.getTag().toString()) > 16) {

            red3pos = 0;

        } else {

            red3pos = Integer.parseInt(this.Red3.getTag().toString());

        }

        if (this.blackstrike == 0 && this.redstrike == 1 && Integer.parseInt(this.Red4.getTag().toString()) > 16) {

            red4pos = 0;

        } else {

            red4pos = Integer.parseInt(this.Red4.getTag().toString());

        }


        // Arrays.asList gives a fixed-size list, which can still be sorted in place. After sorting
        // it runs from lowest to highest square, so the loops that count down from size() - 1 try
        // the most advanced red pawn first.
        List<Integer> listA = Arrays.asList(red1pos, red2pos, red3pos, red4pos);
        Collections.sort(listA);

        int black1pos = Integer.parseInt(this.black1.getTag().toString());
        int black2pos = Integer.parseInt(this.black2.getTag().toString());
        int black3pos = Integer.parseInt(this.black3.getTag().toString());
        int black4pos = Integer.parseInt(this.black4.getTag().toString());

        // The black positions are sorted the same way; this list is only used by the stage that
        // starts from black pawns.
        List<Integer> listB = Arrays.asList(black1pos, black2pos, black3pos, black4pos);
        Collections.sort(listB);


        // This flag is shared by all stages. Each stage must leave it false once it has made a
        // move, or the next stage will make a second move in the same turn.
        boolean failed = true;


        //MOVE RED PAWN CLOSE GOAL & OPPONENT IS PRESENT

        for (int i = listA.size() - 1; i >= 0; i--) {


            //Red PAWN 1 RED PAWN 2 RED PAWN 3 RED PAWN 4
            Button button;

            // This maps a sorted value back to its pawn. The list holds boxed Integers but red1pos
            // is an int, so == unboxes and compares values. If two pawns share a value, the
            // earlier field in the chain always wins, so the later pawn is never picked through
            // this lookup. That happens, for example, when several pawns were ranked as 0 above.
            if (listA.get(i) == red1pos) {
                button = this.Red1;
            } else if (listA.get(i) == red2pos) {
                button = this.Red2;
            } else if (listA.get(i) == red3pos) {
                button = this.Red3;

            } else {
                button = this.Red4;
            }

            boolean passed = false;
            // This tries each single strike value in the order it is stored. The first value for
            // which checkingpawnlayoutopp returns non-null triggers the move, and the remaining
            // values are not tried for this pawn.
            for (int j_strike = 0; j_strike < this.movevalue.size(); j_strike++) {

                int actualMoveValue = Integer.parseInt(this.movevalue.get(j_strike));

                // This uses the pawn's real tag, not the ranking value, so a pawn ranked as 0 is
                // still checked from its actual square.
                if (checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), actualMoveValue) != null) {

                    singlepawnmovementred(button);
                    passed = true;
                    break;

                } else {
                    continue;
                }
            }

            // On success this leaves the pawn loop at once. Otherwise failed stays true, so the
            // next stage runs.
            if (passed) {
                failed = false;
                break;
            } else {
                failed = true;
            }


        }

        //JOGO C
        if (failed) {

            for (int i_strike = listA.size() - 1; i_strike >= 0; i_strike--) {

                Button button;

                if (listA.get(i_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(i_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(i_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }

                int sum_strike = 0;


                // This is the total of all remaining strike values. With movevalue holding "2" and
                // "3", sum_strike is 5 and the pawn is tested for a single move of 5.
                for (int k = 0; k < this.movevalue.size(); k++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(k));

                }

                if (checkingpawnlayoutopp(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                    singlepawnmovementred(button);
                    failed = false;

                    break;

                } else {
                    failed = true;

                }


            }
        }


        //JOGO D
        if (failed) {

            // This stage walks the black pawns from the highest square down. The button it moves
            // is the one returned by checkingpawnlayout, not the black pawn itself.
            for (int j_strike = listB.size() - 1; j_strike >= 0; j_strike--) {

                Button button;

                if (listB.get(j_strike) == black1pos) {
                    button = this.black1;
                } else if (listB.get(j_strike) == black2pos) {
                    button = this.black2;
                } else if (listB.get(j_strike) == black3pos) {
                    button = this.black3;

                } else {
                    button = this.black4;
                }


                boolean pass = false;
                // This probes distances 1 to 3 from the current black pawn. The first non-null
                // result that leads to a move ends both loops.
                for (int k_strike = 1; k_strike <= 3; k_strike++) {


                    Button goal = checkingpawnlayout(Integer.parseInt(button.getTag().toString()), k_strike);

                    if (goal != null) {


                        // A returned button standing on 5 or 13 is skipped, and the next distance
                        // is tried.
                        if (Integer.parseInt(goal.getTag().toString()) != 5 && Integer.parseInt(goal.getTag().toString()) != 13) {


                            // rpass records whether one of the inner per-strike loops made a move.
                            // Those loops only break themselves, so this flag carries the result
                            // out to the distance loop.
                            int jury_strike = 0;
                            boolean rpass = false;
                            for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                                jury_strike = jury_strike + Integer.parseInt(this.movevalue.get(i_strike));

                            }

                            // This is the direct case: the whole strike lands the pawn exactly on
                            // 5, 9 or 13. For example, a tag of 6 with a total of 3 gives 9.
                            if (Integer.parseInt(goal.getTag().toString()) + jury_strike == 5 || Integer.parseInt(goal.getTag().toString()) + jury_strike == 9 || Integer.parseInt(goal.getTag().toString()) + jury_strike == 13) {
                                singlepawnmovementred(goal);
                                pass = true;
                                break;

                            }


                            // A non-null result from newpawnforward for the whole strike means the
                            // whole-strike move is passed over here, and each single strike value
                            // is tried instead.
                            if (newpawnforward(Integer.parseInt(goal.getTag().toString()), jury_strike) != null) {


                                for (int l = 0; l < this.movevalue.size(); l++) {

                                    if (Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 5 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 9 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)) == 13) {
                                        // blackbutton is set before autopawnred is called, and
                                        // autopawnred gets the target square and the step used.
                                        // Every autopawnred call in this method follows this same
                                        // order.
                                        blackbutton = goal;
                                        autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)), Integer.parseInt(this.movevalue.get(l)));
                                        pass = true;
                                        rpass = true;
                                        break;

                                    }

                                    // A single step that newpawnforward accepts is skipped. Only
                                    // steps it returns null for go on to the safety count below.
                                    if (newpawnforward(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l))) != null) {
                                        continue;
                                    } else {


                                        // fail counts the smaller steps (value minus 1, 2 or 3)
                                        // that are not negative. kill counts those steps for which
                                        // the opponent check returns null. kill == fail means no
                                        // such step reported an opponent. When the value is below
                                        // 1, both counts stay 0, so the test passes with nothing
                                        // checked.
                                        int fail = 0;
                                        int kill = 0;

                                        for (int m1_strike = 1; m1_strike <= 3; m1_strike++) {

                                            if (Integer.parseInt(this.movevalue.get(l)) - m1_strike >= 0) {
                                                fail = fail + 1;

                                                // Past square 20, and once black has struck, the
                                                // landing square is run through returninteger and
                                                // checked with a distance of 0. A pawn already past
                                                // 16 is checked from its converted square with the
                                                // remaining distance. Every other pawn uses the
                                                // plain square check.
                                                if (Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike) > 20 && this.blackstrike > 0) {
                                                    if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike)), 0) == null) {
                                                        kill = kill + 1;
                                                    }

                                                } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                    if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(l)) - m1_strike) == null) {
                                                        kill = kill + 1;

                                                    }
                                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l)) - m1_strike) == null) {
                                                    kill = kill + 1;
                                                }


                                            }
                                        }

                                        if (kill == fail) {

                                            if (spiltcheck(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(l))) != null) {
                                                blackbutton = goal;
                                                autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(l)), Integer.parseInt(this.movevalue.get(l)));
                                                pass = true;
                                                rpass = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // This break only leaves the distance loop; the black-pawn loop
                                // below reads pass to decide whether to stop.
                                if (!rpass) {
                                    pass = false;

                                } else {
                                    pass = true;
                                    break;
                                }

                            } else {


                                // The whole strike was not accepted by newpawnforward, so the same
                                // safety count is run against the full total instead.
                                int fail = 0;
                                int kill = 0;

                                for (int m1_strike = 1; m1_strike <= 3; m1_strike++) {

                                    if (jury_strike - m1_strike >= 0) {
                                        fail = fail + 1;

                                        if (Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike) > 20 && this.blackstrike > 0) {
                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + (jury_strike - m1_strike)), 0) == null) {
                                                kill = kill + 1;
                                            }

                                        } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), jury_strike - m1_strike) == null) {
                                                kill = kill + 1;

                                            }
                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), jury_strike - m1_strike) == null) {
                                            kill = kill + 1;
                                        }


                                    }
                                }

                                // If any smaller step reported an opponent, single strike values
                                // are tried one by one. If none did, the whole strike is played as
                                // a split move, shown in the else branch.
                                if (kill != fail) {


                                    for (int z = 0; z < this.movevalue.size(); z++) {

                                        if (Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 5 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 9 || Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)) == 13) {

                                            blackbutton = goal;
                                            autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)), Integer.parseInt(this.movevalue.get(z)));
                                            pass = true;
                                            rpass = true;
                                            break;

                                        } else {


                                            // Unlike the other calls, this converts the tag
                                            // through returninteger before calling newpawnforward.
                                            if (newpawnforward(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(z))) == null) {


                                                int fail1 = 0;
                                                int kill1 = 0;


                                                for (int i_strike1 = 1; i_strike1 <= 3; i_strike1++) {

                                                    if (Integer.parseInt(this.movevalue.get(z)) - i_strike1 >= 0) {
                                                        fail1 = fail1 + 1;
                                                        // com is taken from the total jury_strike, while the
                                                        // guard above it uses only the single value. So the
                                                        // square tested here can be further ahead than the
                                                        // single step alone.
                                                        int com = jury_strike - i_strike1;

                                                        if (Integer.parseInt(goal.getTag().toString()) + com > 20 && this.blackstrike > 0) {
                                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString()) + com), 0) == null) {
                                                                kill1 = kill1 + 1;
                                                            }

                                                        } else if (Integer.parseInt(goal.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                            if (checkingpawnlayoutoppnew(returninteger(Integer.parseInt(goal.getTag().toString())), Integer.parseInt(this.movevalue.get(z)) - i_strike1) == null) {
                                                                kill1 = kill1 + 1;

                                                            }
                                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(z)) - i_strike1) == null) {
                                                            kill1 = kill1 + 1;
                                                        }


                                                    }
                                                }


                                                if (fail1 == kill1) {
                                                    if (spiltcheck(Integer.parseInt(goal.getTag().toString()), Integer.parseInt(this.movevalue.get(z))) != null) {
                                                        blackbutton = goal;
                                                        autopawnred(Integer.parseInt(goal.getTag().toString()) + Integer.parseInt(this.movevalue.get(z)), Integer.parseInt(this.movevalue.get(z)));
                                                        pass = true;
                                                        rpass = true;
                                                        break;
                                                    }
                                                }


                                            }


                                        }


                                    }

                                } else {


                                    // singlepawnmovementred moves the returned button, not the
                                    // black pawn the loop started from.
                                    if (spiltcheck(Integer.parseInt(goal.getTag().toString()), jury_strike) != null) {
                                        singlepawnmovementred(goal);
                                        pass = true;
                                        break;

                                    }


                                }

                                if (!rpass) {
                                    pass = false;

                                } else {
                                    pass = true;
                                    break;
                                }
                            }
                        } else {


                            continue;

                        }
                    }

                }
                // If any distance produced a move, the black-pawn loop stops and all later stages
                // are skipped.
                if (!pass) {
                    failed = true;


                } else {
                    failed = false;

                    break;
                }
            }

        }


        //JOGO D END


        //JOGO E
        if (failed) {


            for (int j_strike = listA.size() - 1; j_strike >= 0; j_strike--) {


                Button button;

                if (listA.get(j_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(j_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(j_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                // This is the total of all strike values, recomputed for each pawn; it does not
                // change between pawns.
                int jury_strike = 0;


                for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                    jury_strike = jury_strike + Integer.parseInt(this.movevalue.get(i_strike));

                }


                // Any non-null result from newgoal for the full total moves this pawn. The highest
                // pawn gets the first chance.
                if (newgoal(Integer.parseInt(button.getTag().toString()), jury_strike) != null) {
                    failed = false;
                    singlepawnmovementred(button);
                    break;
                } else {
                    failed = true;

                }


            }
        }
        //JOGO G
        if (failed) {

            boolean pass = false;

            for (int k_strike = listA.size() - 1; k_strike >= 0; k_strike--) {

                Button button;

                if (listA.get(k_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                // This is the same test as the stage above, but with each single strike value. The
                // first pawn and value that pass are played through autopawnred with that value.
                for (int m_strike = 0; m_strike < this.movevalue.size(); m_strike++) {

                    if (newgoal(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {

                        blackbutton = button;
                        pass = true;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));

                        break;

                    } else {
                        continue;
                    }


                }


                if (pass) {
                    break;

                }


            }

            // pass is only set where a move was made, so it is the outcome of the whole stage.
            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }
        }
        //JOGO F
        if (failed) {


            boolean pass = false;

            for (int k_strike = listA.size() - 1; k_strike >= 0; k_strike--) {

                Button button;

                if (listA.get(k_strike) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }

                int total_strike = 0;


                for (int i_strike = 0; i_strike < this.movevalue.size(); i_strike++) {

                    total_strike = total_strike + Integer.parseInt(this.movevalue.get(i_strike));

                }


                // This stage mirrors the black-pawn stage, but starts from red pawns. It first
                // looks for an exact landing on 5, 9 or 13 with the whole total.
                if (Integer.parseInt(button.getTag().toString()) + total_strike == 5 || Integer.parseInt(button.getTag().toString()) + total_strike == 9 || Integer.parseInt(button.getTag().toString()) + total_strike == 13) {
                    singlepawnmovementred(button);
                    pass = true;
                    break;

                } else {

                    // If newpawnforward accepts the whole total, the stage falls back to single
                    // strike values, each checked the same way as in the black-pawn stage.
                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), total_strike) != null) {


                        for (int m_strike = 0; m_strike < this.movevalue.size(); m_strike++) {

                            if (Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 5 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 9 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)) == 13) {
                                blackbutton = button;
                                autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));
                                pass = true;
                                break;

                            }

                            if (newpawnforward(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {
                                continue;
                            } else {

                                int fail = 0;
                                int kill = 0;

                                for (int i1_strike = 1; i1_strike <= 3; i1_strike++) {

                                    if (Integer.parseInt(this.movevalue.get(m_strike)) - i1_strike >= 0) {
                                        fail = fail + 1;
                                        // This is the part of the strike left after stepping back
                                        // 1 to 3 squares. For example, a value of 4 yields
                                        // remainders of 3, 2 and 1.
                                        int rest_strike = Integer.parseInt(this.movevalue.get(m_strike)) - i1_strike;

                                        if (Integer.parseInt(button.getTag().toString()) + rest_strike > 20 && this.blackstrike > 0) {
                                            if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + rest_strike), 0) == null) {
                                                kill = kill + 1;
                                            }

                                        } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                            if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), rest_strike) == null) {
                                                kill = kill + 1;

                                            }
                                        } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), rest_strike) == null) {
                                            kill = kill + 1;
                                        }


                                    }
                                }

                                if (kill == fail) {

                                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(m_strike))) != null) {
                                        blackbutton = button;
                                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(m_strike)), Integer.parseInt(this.movevalue.get(m_strike)));
                                        pass = true;
                                        break;
                                    }

                                }
                            }

                        }


                        // This break leaves the pawn loop as soon as a move was made. Otherwise
                        // the next pawn is tried.
                        if (pass) {
                            failed = false;

                            break;

                        } else {
                            // Resetting pass here keeps a failed pawn from marking the stage as
                            // done.
                            pass = false;

                        }
                    } else {


                        int fail = 0;
                        int kill = 0;

                        for (int n_strike = 1; n_strike <= 3; n_strike++) {

                            if (total_strike - n_strike >= 0) {
                                fail = fail + 1;

                                if (Integer.parseInt(button.getTag().toString()) + (total_strike - n_strike) > 20 && this.blackstrike > 0) {
                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (total_strike - n_strike)), 0) == null) {
                                        kill = kill + 1;
                                    }

                                } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), total_strike - n_strike) == null) {
                                        kill = kill + 1;

                                    }
                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), total_strike - n_strike) == null) {
                                    kill = kill + 1;
                                }


                            }
                        }

                        // If any smaller step reported an opponent, single values are tried. If
                        // none did, the whole total is played as a split move.
                        if (kill != fail) {


                            for (int i_strike1 = 0; i_strike1 < this.movevalue.size(); i_strike1++) {


                                if (Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 5 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 9 || Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)) == 13) {

                                    blackbutton = button;
                                    autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)), Integer.parseInt(this.movevalue.get(i_strike1)));
                                    pass = true;
                                    break;

                                } else {


                                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike1))) == null) {

                                        int fail1 = 0;
                                        int kill1 = 0;


                                        for (int i_strike2 = 1; i_strike2 <= 3; i_strike2++) {

                                            if (Integer.parseInt(this.movevalue.get(i_strike1)) - i_strike2 >= 0) {
                                                fail1 = fail1 + 1;
                                                int test1_strike = Integer.parseInt(this.movevalue.get(i_strike1)) - i_strike2;

                                                if (Integer.parseInt(button.getTag().toString()) + test1_strike > 20 && this.blackstrike > 0) {
                                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + test1_strike), 0) == null) {
                                                        kill1 = kill1 + 1;
                                                    }

                                                } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                                    if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), test1_strike) == null) {
                                                        kill1 = kill1 + 1;

                                                    }
                                                } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), test1_strike) == null) {
                                                    kill1 = kill1 + 1;
                                                }


                                            }
                                        }


                                        if (fail1 == kill1) {
                                            if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike1))) != null) {
                                                blackbutton = button;
                                                autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike1)), Integer.parseInt(this.movevalue.get(i_strike1)));
                                                pass = true;
                                                break;
                                            }
                                        }


                                    }
                                }
                            }

                            // pass is only true when autopawnred ran inside the loop above.
                            if (pass) {
                                failed = false;

                                break;

                            }


                        } else {


                            if (spiltcheck(Integer.parseInt(button.getTag().toString()), total_strike) != null) {
                                singlepawnmovementred(button);
                                pass = true;
                                break;

                            }


                        }
                    }

                }
            }


            // pass reaches true only through a move made in this stage, so failed reflects whether
            // this stage moved.
            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }

        }
        //JOGO F end


        // split move with the whole strike, skipping pawns on 1, 5, 9 and 13
        if (failed) {
            // From here on, every stage relies on spiltcheck returning non-null before it moves a
            // pawn.
            for (int i = listA.size() - 1; i >= 0; i--) {
                Button button;

                if (listA.get(i) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(i) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(i) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                int sum_strike = 0;


                for (int j = 0; j < this.movevalue.size(); j++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(j));

                }


                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {

                    // These are compared as strings, so a tag written with a leading zero or
                    // spaces would not match and would not be skipped.
                    if (!button.getTag().toString().equals("1") && !button.getTag().toString().equals("5") && !button.getTag().toString().equals("9") && !button.getTag().toString().equals("13")) {

                        // An exact landing on 5, 9 or 13 is played at once. Otherwise the move is
                        // played only when newpawnforward returns null and no smaller step
                        // reported an opponent. If newpawnforward returns non-null, nothing is
                        // played for this pawn.
                        if (Integer.parseInt(button.getTag().toString()) + sum_strike == 5 || Integer.parseInt(button.getTag().toString()) + sum_strike == 9 || Integer.parseInt(button.getTag().toString()) + sum_strike == 13) {
                            singlepawnmovementred(button);
                            failed = false;
                            break;
                        } else if (newpawnforward(Integer.parseInt(button.getTag().toString()), sum_strike) == null) {


                            int fail_strike = 0;
                            int kill_strike = 0;

                            for (int x = 1; x <= 3; x++) {

                                if (sum_strike - x >= 0) {
                                    fail_strike = fail_strike + 1;

                                    if (Integer.parseInt(button.getTag().toString()) + (sum_strike - x) > 20 && this.blackstrike > 0) {
                                        if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (sum_strike - x)), 0) == null) {
                                            kill_strike = kill_strike + 1;
                                        }

                                    } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                        if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), sum_strike - x) == null) {
                                            kill_strike = kill_strike + 1;

                                        }
                                    } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), sum_strike - x) == null) {
                                        kill_strike = kill_strike + 1;
                                    }


                                }

                            }

                            if (kill_strike == fail_strike) {
                                // This repeats the spiltcheck already passed above, with the same
                                // arguments.
                                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                                    singlepawnmovementred(button);
                                    failed = false;
                                    break;
                                }
                            }


                        }


                    }

                }


            }


        }


        // split move with a single strike value, skipping pawns on 1, 5, 9 and 13
        if (failed) {

            boolean pass = false;

            for (int k_strike4 = listA.size() - 1; k_strike4 >= 0; k_strike4--) {

                Button button;

                if (listA.get(k_strike4) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike4) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike4) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                for (int i_strike4 = 0; i_strike4 < this.movevalue.size(); i_strike4++) {

                    // This skips a value whenever spiltcheck rejects it, or whenever the pawn
                    // stands on 1, 5, 9 or 13.
                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike4))) == null || button.getTag().toString().equals("1") || button.getTag().toString().equals("5") || button.getTag().toString().equals("9") || button.getTag().toString().equals("13")) {
                        continue;
                    }

                    int step_strike = Integer.parseInt(this.movevalue.get(i_strike4));

                    if (Integer.parseInt(button.getTag().toString()) + step_strike == 5 || Integer.parseInt(button.getTag().toString()) + step_strike == 9 || Integer.parseInt(button.getTag().toString()) + step_strike == 13) {
                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + step_strike, step_strike);
                        pass = true;
                        break;
                    }

                    // A step that newpawnforward accepts is not played in this stage.
                    if (newpawnforward(Integer.parseInt(button.getTag().toString()), step_strike) != null) {
                        continue;
                    }

                    int fail = 0;
                    int kill = 0;

                    for (int y = 1; y <= 3; y++) {

                        if (step_strike - y >= 0) {
                            fail = fail + 1;

                            if (Integer.parseInt(button.getTag().toString()) + (step_strike - y) > 20 && this.blackstrike > 0) {
                                if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString()) + (step_strike - y)), 0) == null) {
                                    kill = kill + 1;
                                }

                            } else if (Integer.parseInt(button.getTag().toString()) > 16 && this.blackstrike > 0) {

                                if (checkingpawnlayoutoppnew(this.returninteger(Integer.parseInt(button.getTag().toString())), step_strike - y) == null) {
                                    kill = kill + 1;

                                }
                            } else if (checkingpawnlayoutoppnewanother(Integer.parseInt(button.getTag().toString()), step_strike - y) == null) {
                                kill = kill + 1;
                            }

                        }
                    }

                    // The move is played only when every non-negative smaller step passed the
                    // opponent check and the split check accepts the step.
                    if (kill == fail && spiltcheck(Integer.parseInt(button.getTag().toString()), step_strike) != null) {
                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + step_strike, step_strike);
                        pass = true;
                        break;
                    }

                }


                if (pass) {
                    break;
                }

            }

            if (!pass) {
                failed = true;
            } else {
                failed = false;
            }

        }


        // any split move with the whole strike, lowest pawn first
        if (failed) {

            // These last two stages count upward, so the least advanced red pawn is tried first.
            // They apply no opponent checks, only spiltcheck.
            for (int k_strike5 = 0; k_strike5 <= listA.size() - 1; k_strike5++) {

                Button button;

                if (listA.get(k_strike5) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike5) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike5) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                int sum_strike = 0;

                for (int j = 0; j < this.movevalue.size(); j++) {

                    sum_strike = sum_strike + Integer.parseInt(this.movevalue.get(j));

                }


                // The first pawn whose whole-total split is accepted is moved, and the loop ends.
                if (spiltcheck(Integer.parseInt(button.getTag().toString()), sum_strike) != null) {
                    singlepawnmovementred(button);
                    failed = false;
                    break;
                }

            }

        }


        // last resort: first split move with a single strike value, lowest pawn first
        if (failed) {

            // This is the final fallback. If no pawn and value pass spiltcheck here, the method
            // returns without making any move.
            for (int k_strike5 = 0; k_strike5 <= listA.size() - 1; k_strike5++) {


                Button button;

                if (listA.get(k_strike5) == red1pos) {
                    button = this.Red1;
                } else if (listA.get(k_strike5) == red2pos) {
                    button = this.Red2;
                } else if (listA.get(k_strike5) == red3pos) {
                    button = this.Red3;

                } else {
                    button = this.Red4;
                }


                for (int i_strike5 = 0; i_strike5 < this.movevalue.size(); i_strike5++) {


                    if (spiltcheck(Integer.parseInt(button.getTag().toString()), Integer.parseInt(this.movevalue.get(i_strike5))) != null) {


                        blackbutton = button;
                        autopawnred(Integer.parseInt(button.getTag().toString()) + Integer.parseInt(this.movevalue.get(i_strike5)), Integer.parseInt(this.movevalue.get(i_strike5)));
                        // This returns straight from the method, since no stage follows that would
                        // need failed updated.
                        return;

                    } else {
                        continue;
                    }

                }


            }


        }

    }

    /**
     * Picks and plays one red move for the computer. It tries three stages in order and stops at
     * the first that moves a pawn: each single thrown value, then the sum of all values, then a
     * range of pawn positions. If none of them moves a pawn, it calls forwarding().
     */
    public void computermethod() {


        int temp = 0;

        for (int i = 0; i < movevalue.size(); i++) {

            // Every entry in movevalue must parse as an integer, or a NumberFormatException ends
            // the whole turn.
            int value = Integer.parseInt(movevalue.get(i).toString());


            // The first value in list order that yields a pawn wins, so the order of movevalue
            // decides which throw is tried first.
            Button bt = newmethodforpawnopp(value);


            if (bt != null) {



                singlepawnmovementred(bt);

                temp = 1;

                break;

            }


        }

        // Only reached when no single value produced a move.
        if (temp == 0) {
            int addvalue = 0;

            for (int m = 0; m < movevalue.size(); m++) {

                int value = Integer.parseInt(movevalue.get(m).toString());

                addvalue = addvalue + value;
            }


            Button bt1 = newmethodforpawnopp(addvalue);

            if (bt1 != null) {



                singlepawnmovementred(bt1);

                temp = 1;


            }

        }

        // Third stage: runs only when neither a single value nor the total moved a pawn.
        if (temp == 0) {

            int initialcount = 0;

            for (int m = 0; m < movevalue.size(); m++) {
                int value1 = Integer.parseInt(movevalue.get(m));
                initialcount = initialcount + value1;
            }

            int count = 0;

            // The search starts three below the total, but never below 1. For example, a total of
            // 7 gives a start of 4 and at most four tries (4 to 7). A total of 2 starts at 1.
            if (initialcount >= 3) {

                count = initialcount - 3;
            } else {

                count = 1;
            }

            int test = 0;

            // With an empty movevalue the total is 0 and the start is 1, so this loop never runs
            // and the turn falls through to forwarding().
            for (int i = count; i <= initialcount; i++) {
                // The position asked for is count, not i; count grows by one only after a null
                // result.
                Button bt = newmethodforpawn(count);

                if (bt == null) {
                    count = count + 1;

                } else {

                    Button forwardpawn = checkingpawnlayoutforward(Integer.parseInt(bt.getTag().toString()));

                    RelativeLayout layout = anothercheck(Integer.parseInt(bt.getTag().toString()));

                    RelativeLayout layout1 = oppforward(bt);

                    // A pawn is not moved when a red pawn already stands on its landing cell or
                    // the landing check returns nothing. The same holds when oppforward finds a
                    // layout or the pawn sits on 1, 5, 9 or 13. The switch in
                    // checkingpawnlayoutforward never reports a pawn on those four cells. In all
                    // these cases the turn goes to forwarding() instead.
                    if (forwardpawn != null || layout == null || layout1 != null || bt.getTag().toString().equals("1") || bt.getTag().toString().equals("5") ||
                            bt.getTag().toString().equals("9") || bt.getTag().toString().equals("13")) {

                        forwarding();



                    } else {

                        // A non-null goal result and the final else branch both move the same
                        // pawn.
                        if (goal(Integer.parseInt(bt.getTag().toString())) != null) {

                            singlepawnmovementred(bt);



                        } else if (bt.getTag().toString().equals("1") && bt.equals("5") && bt.equals("9") && bt.equals("13")) {

                            forwarding();

                        } else {

                            singlepawnmovementred(bt);


                        }
                    }

                    // Set after the first non-null pawn whatever branch ran, so at most one
                    // candidate is handled per turn.
                    test = 1;

                    break;

                }
            }

            // No position in the range held a pawn, so the turn still ends with a forwarding()
            // call.
            if (test == 0) {

                forwarding();
            }

        }

    }

    // Returns a red pawn standing on the cell reached by moving the thrown total forward,
    // or null; cells 17-24 count only while redstrike is positive and hold two or more red pawns.
    public Button checkingpawnlayoutforward(int currentpawnposition) {


        // The move length is the sum of all thrown values, parsed the same way as in
        // computermethod.
        int forwardmove = 0;

        for (int j = 0; j < movevalue.size(); j++) {

            int value1 = Integer.parseInt(movevalue.get(j));

            forwardmove = forwardmove + value1;
        }


        // For example, a pawn at 14 with throws 2 and 3 lands on 19. Totals outside 1 to 24 match
        // no case and return null.
        int lastvalue = currentpawnposition + forwardmove;

        // Counts red pawns on the landing cell. Only cases 17 to 24 read this count.
        int capturepawn = 0;

        Button bt = null;

        // Cases 1, 5, 9 and 13 always return null.
        switch (lastvalue) {
            case 1:

                break;

            case 2:

                for (int a = 0; a < R2.getChildCount(); a++) {
                    // Only the four red buttons count; any other child of the cell is ignored.
                    if (R2.getChildAt(a) == Red1 || R2.getChildAt(a) == Red2 || R2.getChildAt(a) == Red3 || R2.getChildAt(a) == Red4) {

                        // If several red pawns share a cell, the last one in child order is
                        // returned.
                        bt = (Button) R2.getChildAt(a);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 3:

                for (int b = 0; b < R3.getChildCount(); b++) {
                    if (R3.getChildAt(b) == Red1 || R3.getChildAt(b) == Red2 || R3.getChildAt(b) == Red3 || R3.getChildAt(b) == Red4) {

                        bt = (Button) R3.getChildAt(b);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 4:

                for (int c = 0; c < R4.getChildCount(); c++) {
                    if (R4.getChildAt(c) == Red1 || R4.getChildAt(c) == Red2 || R4.getChildAt(c) == Red3 || R4.getChildAt(c) == Red4) {

                        bt = (Button) R4.getChildAt(c);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 5:


                break;

            case 6:

                for (int d = 0; d < R6.getChildCount(); d++) {
                    if (R6.getChildAt(d) == Red1 || R6.getChildAt(d) == Red2 || R6.getChildAt(d) == Red3 || R6.getChildAt(d) == Red4) {

                        bt = (Button) R6.getChildAt(d);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 7:

                for (int e = 0; e < R7.getChildCount(); e++) {
                    if (R7.getChildAt(e) == Red1 || R7.getChildAt(e) == Red2 || R7.getChildAt(e) == Red3 || R7.getChildAt(e) == Red4) {

                        bt = (Button) R7.getChildAt(e);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 8:

                for (int f = 0; f < R8.getChildCount(); f++) {
                    if (R8.getChildAt(f) == Red1 || R8.getChildAt(f) == Red2 || R8.getChildAt(f) == Red3 || R8.getChildAt(f) == Red4) {

                        bt = (Button) R8.getChildAt(f);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 9:

                break;

            case 10:

                for (int g = 0; g < R10.getChildCount(); g++) {
                    if (R10.getChildAt(g) == Red1 || R10.getChildAt(g) == Red2 || R10.getChildAt(g) == Red3 || R10.getChildAt(g) == Red4) {

                        bt = (Button) R10.getChildAt(g);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 11:

                for (int h = 0; h < R11.getChildCount(); h++) {
                    if (R11.getChildAt(h) == Red1 || R11.getChildAt(h) == Red2 || R11.getChildAt(h) == Red3 || R11.getChildAt(h) == Red4) {

                        bt = (Button) R11.getChildAt(h);

                        capturepawn = capturepawn + 1;

                    }
                }

                break;

            case 12:

                for (int i = 0; i < R12.getChildCount(); i++) {
                    if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {

                        bt = (Button) R12.getChildAt(i);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 13:

                break;

            case 14:

                for (int j = 0; j < R14.getChildCount(); j++) {
                    if (R14.getChildAt(j) == Red1 || R14.getChildAt(j) == Red2 || R14.getChildAt(j) == Red3 || R14.getChildAt(j) == Red4) {

                        bt = (Button) R14.getChildAt(j);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 15:

                for (int k = 0; k < R15.getChildCount(); k++) {
                    if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {

                        bt = (Button) R15.getChildAt(k);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 16:

                for (int l = 0; l < R16.getChildCount(); l++) {
                    if (R16.getChildAt(l) == Red1 || R16.getChildAt(l) == Red2 || R16.getChildAt(l) == Red3 || R16.getChildAt(l) == Red4) {

                        bt = (Button) R16.getChildAt(l);

                        capturepawn = capturepawn + 1;

                    }
                }


                break;

            case 17:

                // Cells 17 to 24 are checked only while redstrike is positive; at zero they always
                // return null.
                if (redstrike > 0) {

                    for (int m = 0; m < R17.getChildCount(); m++) {
                        if (R17.getChildAt(m) == Red1 || R17.getChildAt(m) == Red2 || R17.getChildAt(m) == Red3 || R17.getChildAt(m) == Red4) {

                            bt = (Button) R17.getChildAt(m);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    // On these cells a single red pawn does not count; two or more are needed for
                    // a non-null result.
                    if (capturepawn < 2) {

                        // Marks the cell's LinearLayout with tag 1 whenever fewer than two red
                        // pawns were found, including none.
                        layout17.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 18:

                if (redstrike > 0) {

                    for (int n = 0; n < R18.getChildCount(); n++) {
                        if (R18.getChildAt(n) == Red1 || R18.getChildAt(n) == Red2 || R18.getChildAt(n) == Red3 || R18.getChildAt(n) == Red4) {

                            bt = (Button) R18.getChildAt(n);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout18.setTag(1);

                        bt = null;
                    }

                }

                break;

            case 19:

                if (redstrike > 0) {

                    for (int o = 0; o < R19.getChildCount(); o++) {
                        if (R19.getChildAt(o) == Red1 || R19.getChildAt(o) == Red2 || R19.getChildAt(o) == Red3 || R19.getChildAt(o) == Red4) {

                            bt = (Button) R19.getChildAt(o);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout19.setTag(1);

                        bt = null;
                    }

                }

                break;

            case 20:

                if (redstrike > 0) {

                    for (int p = 0; p < R20.getChildCount(); p++) {
                        if (R20.getChildAt(p) == Red1 || R20.getChildAt(p) == Red2 || R20.getChildAt(p) == Red3 || R20.getChildAt(p) == Red4) {

                            bt = (Button) R20.getChildAt(p);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout20.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 21:

                if (redstrike > 0) {

                    for (int q = 0; q < R21.getChildCount(); q++) {
                        if (R21.getChildAt(q) == Red1 || R21.getChildAt(q) == Red2 || R21.getChildAt(q) == Red3 || R21.getChildAt(q) == Red4) {

                            bt = (Button) R21.getChildAt(q);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout21.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 22:

                if (redstrike > 0) {

                    for (int s = 0; s < R22.getChildCount(); s++) {
                        if (R22.getChildAt(s) == Red1 || R22.getChildAt(s) == Red2 || R22.getChildAt(s) == Red3 || R22.getChildAt(s) == Red4) {

                            bt = (Button) R22.getChildAt(s);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout22.setTag(1);

                        bt = null;
                    }

                }


                break;

            case 23:

                if (redstrike > 0) {

                    for (int t = 0; t < R23.getChildCount(); t++) {
                        if (R23.getChildAt(t) == Red1 || R23.getChildAt(t) == Red2 || R23.getChildAt(t) == Red3 || R23.getChildAt(t) == Red4) {

                            bt = (Button) R23.getChildAt(t);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    if (capturepawn < 2) {

                        layout23.setTag(1);

                        bt = null;
                    }

                }

                break;
            case 24:

                if (redstrike > 0) {

                    for (int u = 0; u < R24.getChildCount(); u++) {
                        if (R24.getChildAt(u) == Red1 || R24.getChildAt(u) == Red2 || R24.getChildAt(u) == Red3 || R24.getChildAt(u) == Red4) {

                            bt = (Button) R24.getChildAt(u);

                            capturepawn = capturepawn + 1;

                        }
                    }

                    // Unlike cases 17 to 23, no layout tag is set here.
                    if (capturepawn < 2) {

                        bt = null;
                    }

                }
                break;

        }

        return bt;
    }

    /**
     * Returns a red piece for the cell i + j, or null. Only the sum matters, so (1,5) and (2,4)
     * both pick cell 6. Sums of 1, 5, 9 and 13 hit no layout and return null. Any sum outside
     * 1..24, such as 0 or 25, returns Red1.
     */
    public Button newpawnforward(int i, int j) {
        Button Redbutton = null;
        int v = 0;


        // Cell ids run from 1 to 24, and each one maps to the RelativeLayout field of the same
        // number. There are no fields for 1, 5, 9 or 13.
        int cellid = i + j;
        // Every case either scans its own layout or does nothing. None falls through to the next
        // case, because each one ends in break or return.
        switch (cellid) {
            case 1:
                break;
            case 2:
                // Children are compared by reference to the four red buttons only, so other views
                // in the layout are never counted or cast. When two or more red pieces share a
                // cell, the last matching child is the one kept.
                for (int a = 0; a < R2.getChildCount(); a++) {
                    if (R2.getChildAt(a) == Red1 || R2.getChildAt(a) == Red2 || R2.getChildAt(a) == Red3 || R2.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R2.getChildAt(a);
                    }
                }

                // The local 'layout' exists only inside this block. When no red piece is found,
                // nothing outside changes and Redbutton stays null.
                if (v == 0) {
                    RelativeLayout layout = R2;
                }

                break;
            case 3:
                for (int a = 0; a < R3.getChildCount(); a++) {
                    if (R3.getChildAt(a) == Red1 || R3.getChildAt(a) == Red2 || R3.getChildAt(a) == Red3 || R3.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R3.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R3;
                }
                break;

            case 4:
                for (int a = 0; a < R4.getChildCount(); a++) {
                    if (R4.getChildAt(a) == Red1 || R4.getChildAt(a) == Red2 || R4.getChildAt(a) == Red3 || R4.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R4.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R4;
                }
                break;
            case 5:
                break;

            case 6:
                for (int a = 0; a < R6.getChildCount(); a++) {
                    if (R6.getChildAt(a) == Red1 || R6.getChildAt(a) == Red2 || R6.getChildAt(a) == Red3 || R6.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R6.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R6;
                }

                break;
            case 7:
                for (int a = 0; a < R7.getChildCount(); a++) {
                    if (R7.getChildAt(a) == Red1 || R7.getChildAt(a) == Red2 || R7.getChildAt(a) == Red3 || R7.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R7.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R7;
                }

                break;
            case 8:
                for (int a = 0; a < R8.getChildCount(); a++) {
                    if (R8.getChildAt(a) == Red1 || R8.getChildAt(a) == Red2 || R8.getChildAt(a) == Red3 || R8.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R8.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R8;
                }

                break;
            case 9:
                break;
            case 10:
                for (int a = 0; a < R10.getChildCount(); a++) {
                    if (R10.getChildAt(a) == Red1 || R10.getChildAt(a) == Red2 || R10.getChildAt(a) == Red3 || R10.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R10.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R10;
                }

                break;
            case 11:
                for (int a = 0; a < R11.getChildCount(); a++) {
                    if (R11.getChildAt(a) == Red1 || R11.getChildAt(a) == Red2 || R11.getChildAt(a) == Red3 || R11.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R11.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R11;
                }

                break;
            case 12:
                for (int a = 0; a < R12.getChildCount(); a++) {
                    if (R12.getChildAt(a) == Red1 || R12.getChildAt(a) == Red2 || R12.getChildAt(a) == Red3 || R12.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R12.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R12;
                }

                break;
            case 13:
                break;
            case 14:
                for (int a = 0; a < R14.getChildCount(); a++) {
                    if (R14.getChildAt(a) == Red1 || R14.getChildAt(a) == Red2 || R14.getChildAt(a) == Red3 || R14.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R14.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R14;
                }

                break;
            case 15:
                for (int a = 0; a < R15.getChildCount(); a++) {
                    if (R15.getChildAt(a) == Red1 || R15.getChildAt(a) == Red2 || R15.getChildAt(a) == Red3 || R15.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R15.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R15;
                }

                break;
            case 16:
                for (int a = 0; a < R16.getChildCount(); a++) {
                    if (R16.getChildAt(a) == Red1 || R16.getChildAt(a) == Red2 || R16.getChildAt(a) == Red3 || R16.getChildAt(a) == Red4) {
                        v++;
                        Redbutton = (Button) R16.getChildAt(a);
                    }
                }

                if (v == 0) {
                    RelativeLayout layout = R16;
                }

                break;
            // Cells 17 to 24 are checked only once redstrike is above zero. Until then cell 17 and
            // cells 19 to 24 return null, while cell 18 returns Red1.
            case 17:
                if (redstrike > 0) {
                    for (int a = 0; a < R17.getChildCount(); a++) {
                        if (R17.getChildAt(a) == Red1 || R17.getChildAt(a) == Red2 || R17.getChildAt(a) == Red3 || R17.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R17.getChildAt(a);
                        }
                    }

                    // Below two red pieces (zero or one), the cell gets tag 1 on its LinearLayout
                    // and null is returned. Only two or more red pieces here cause a button to be
                    // returned. For example, one piece on cell 17 gives null, and two give the
                    // last one found.
                    if (v < 2) {
                        RelativeLayout layout = R17;
                        // The tag is set on layout17, not on R17. Code elsewhere that reads these
                        // tags needs to know which view holds them.
                        layout17.setTag(1);
                        Redbutton = null;
                    }
                }
                break;

            case 18:
                if (redstrike > 0) {
                    for (int a = 0; a < R18.getChildCount(); a++) {
                        if (R18.getChildAt(a) == Red1 || R18.getChildAt(a) == Red2 || R18.getChildAt(a) == Red3 || R18.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R18.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R18;
                        layout18.setTag(1);
                        Redbutton = null;
                    }
                } else {
                    return Red1;
                }
                break;

            case 19:
                if (redstrike > 0) {
                    for (int a = 0; a < R19.getChildCount(); a++) {
                        if (R19.getChildAt(a) == Red1 || R19.getChildAt(a) == Red2 || R19.getChildAt(a) == Red3 || R19.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R19.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R19;
                        layout19.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 20:
                if (redstrike > 0) {
                    for (int a = 0; a < R20.getChildCount(); a++) {
                        if (R20.getChildAt(a) == Red1 || R20.getChildAt(a) == Red2 || R20.getChildAt(a) == Red3 || R20.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R20.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R20;
                        layout20.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 21:
                if (redstrike > 0) {
                    for (int a = 0; a < R21.getChildCount(); a++) {
                        if (R21.getChildAt(a) == Red1 || R21.getChildAt(a) == Red2 || R21.getChildAt(a) == Red3 || R21.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R21.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R21;
                        layout21.setTag(1);
                        Redbutton = null;
                    }
                }
                break;
            case 22:
                if (redstrike > 0) {
                    for (int a = 0; a < R22.getChildCount(); a++) {
                        if (R22.getChildAt(a) == Red1 || R22.getChildAt(a) == Red2 || R22.getChildAt(a) == Red3 || R22.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R22.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        RelativeLayout layout = R22;
                        layout22.setTag(1);
                        Redbutton = null;
                    }
                }
                break;

            case 23:
                if (redstrike > 0) {
                    for (int a = 0; a < R23.getChildCount(); a++) {
                        if (R23.getChildAt(a) == Red1 || R23.getChildAt(a) == Red2 || R23.getChildAt(a) == Red3 || R23.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R23.getChildAt(a);
                        }
                    }

                    if (v < 2) {
                        // Here the tag is set before the local is declared, unlike the other
                        // cases. The order makes no difference because the local is never read.
                        layout23.setTag(1);
                        RelativeLayout layout = R23;
                        Redbutton = null;
                    }
                }
                break;

            case 24:
                if (redstrike > 0) {
                    for (int a = 0; a < R24.getChildCount(); a++) {
                        if (R24.getChildAt(a) == Red1 || R24.getChildAt(a) == Red2 || R24.getChildAt(a) == Red3 || R24.getChildAt(a) == Red4) {
                            v++;
                            Redbutton = (Button) R24.getChildAt(a);
                        }
                    }

                    // Cell 24 applies the same below-two rule but sets no tag, since there is no
                    // layout24 field.
                    if (v < 2)
                        Redbutton = null;
                }
                break;

            // Any cell id not covered by a case, including zero, negative sums and sums above 24,
            // returns Red1. This is different from the listed empty cells, which return null.
            default:
                return Red1;
        }
        // Cells 2 to 16 return the last red piece found, or null if there is none. Cells 17 to 24
        // return a piece only when there are at least two.
        return Redbutton;
    }

    /**
     * Returns the destination RelativeLayout for a red piece moving value steps plus the queued
     * moves, or null when the cell is outside the board, holds a red piece where none is allowed,
     * or is in the last stretch before redstrike is positive. The only side effect is setting tag
     * 1 on layout17..layout23 for an accepted landing on those cells.
     */
    public RelativeLayout anothercheck(int value) {
        RelativeLayout temp = null;
        int total = 0;
        int cussmallx = 0;
        int redcount = 0;
        // Every pending move in movevalue is added on top of value, so the target is the cell
        // reached after all queued moves, e.g. queued "2" and "3" with value 4 give cell 9.
        for (int i = 0; i < movevalue.size(); i++) {
            // Each entry must parse as an int; a non-numeric string throws NumberFormatException
            // and a null entry fails too. An empty list leaves total at 0 and value unchanged.
            total = total + Integer.parseInt(movevalue.get(i));
            // Resetting temp here has no effect on the result, because temp is reassigned or left
            // null after the loop.
            temp = null;
        }
        // Any sum outside 1..25 (zero, negative, past the last cell, or wrapped by int overflow)
        // matches no branch and returns null.
        value = value + total;
        // Cells 1, 5, 9 and 13 are returned without counting pieces, so any number of red pieces
        // may share them.
        if (value == 1) {
            temp = R1;
        } else if (value == 2) {
            // Ordinary cells are accepted only when no red piece is on them: redcount counts
            // children that are the same object as one of Red1..Red4, and other child views are
            // ignored.
            cussmallx = R2.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                // Comparison is by reference, so only the four red Button fields count; a null
                // field never matches a real child.
                if (R2.getChildAt(index1) == Red1 || R2.getChildAt(index1) == Red2 || R2.getChildAt(index1) == Red3 || R2.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R2;
            }
        } else if (value == 3) {
            cussmallx = R3.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R3.getChildAt(index1) == Red1 || R3.getChildAt(index1) == Red2 || R3.getChildAt(index1) == Red3 || R3.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R3;
            }
        } else if (value == 4) {
            cussmallx = R4.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R4.getChildAt(index1) == Red1 || R4.getChildAt(index1) == Red2 || R4.getChildAt(index1) == Red3 || R4.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R4;
            }
        } else if (value == 5) {
            temp = R5;
        } else if (value == 6) {
            cussmallx = R6.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R6.getChildAt(index1) == Red1 || R6.getChildAt(index1) == Red2 || R6.getChildAt(index1) == Red3 || R6.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R6;
            }

        } else if (value == 7) {
            cussmallx = R7.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R7.getChildAt(index1) == Red1 || R7.getChildAt(index1) == Red2 || R7.getChildAt(index1) == Red3 || R7.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R7;
            }

        } else if (value == 8) {
            cussmallx = R8.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R8.getChildAt(index1) == Red1 || R8.getChildAt(index1) == Red2 || R8.getChildAt(index1) == Red3 || R8.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R8;
            }

        } else if (value == 9) {
            temp = R9;
        } else if (value == 10) {
            cussmallx = R10.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R10.getChildAt(index1) == Red1 || R10.getChildAt(index1) == Red2 || R10.getChildAt(index1) == Red3 || R10.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R10;
            }

        } else if (value == 11) {
            cussmallx = R11.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R11.getChildAt(index1) == Red1 || R11.getChildAt(index1) == Red2 || R11.getChildAt(index1) == Red3 || R11.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R11;
            }

        } else if (value == 12) {
            cussmallx = R12.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R12.getChildAt(index1) == Red1 || R12.getChildAt(index1) == Red2 || R12.getChildAt(index1) == Red3 || R12.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R12;
            }

        } else if (value == 13) {
            temp = R13;
        } else if (value == 14) {
            cussmallx = R14.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R14.getChildAt(index1) == Red1 || R14.getChildAt(index1) == Red2 || R14.getChildAt(index1) == Red3 || R14.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R14;
            }

        } else if (value == 15) {
            cussmallx = R15.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R15.getChildAt(index1) == Red1 || R15.getChildAt(index1) == Red2 || R15.getChildAt(index1) == Red3 || R15.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R15;
            }

        } else if (value == 16) {
            cussmallx = R16.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R16.getChildAt(index1) == Red1 || R16.getChildAt(index1) == Red2 || R16.getChildAt(index1) == Red3 || R16.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R16;
            }

        } else if (value == 17) {
            // Cells 17 to 25 are reachable only once redstrike is above zero; with redstrike at 0
            // any total from 17 upward yields null.
            if (redstrike > 0) {
                cussmallx = R17.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R17.getChildAt(index1) == Red1 || R17.getChildAt(index1) == Red2 || R17.getChildAt(index1) == Red3 || R17.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cells 17 to 24 allow up to one red piece already present, so a second red may
                // join (redcount 0 or 1) but a third may not.
                if (redcount < 2) {
                    temp = R17;
                    // Tagging the matching layout with 1 happens only when the landing is
                    // accepted; a caller reading layout17's tag can tell the move went to this
                    // cell, and the tag is never cleared here.
                    layout17.setTag(1);
                }
            }
        } else if (value == 18) {
            // The inner check repeats the outer one, so cell 18 has the same rule as cells 17 and
            // 19.
            if (redstrike > 0) {
                if (redstrike > 0) {
                    cussmallx = R18.getChildCount();
                    redcount = 0;
                    for (int index1 = 0; index1 < cussmallx; index1++) {
                        if (R18.getChildAt(index1) == Red1 || R18.getChildAt(index1) == Red2 || R18.getChildAt(index1) == Red3 || R18.getChildAt(index1) == Red4) {
                            ++redcount;
                        }

                    }
                    if (redcount < 2) {
                        temp = R18;
                        layout18.setTag(1);
                    }
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                cussmallx = R19.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R19.getChildAt(index1) == Red1 || R19.getChildAt(index1) == Red2 || R19.getChildAt(index1) == Red3 || R19.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R19;
                    layout19.setTag(1);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                cussmallx = R20.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R20.getChildAt(index1) == Red1 || R20.getChildAt(index1) == Red2 || R20.getChildAt(index1) == Red3 || R20.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R20;
                    layout20.setTag(1);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                cussmallx = R21.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R21.getChildAt(index1) == Red1 || R21.getChildAt(index1) == Red2 || R21.getChildAt(index1) == Red3 || R21.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R21;
                    layout21.setTag(1);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                cussmallx = R22.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R22.getChildAt(index1) == Red1 || R22.getChildAt(index1) == Red2 || R22.getChildAt(index1) == Red3 || R22.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R22;
                    layout22.setTag(1);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                cussmallx = R23.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R23.getChildAt(index1) == Red1 || R23.getChildAt(index1) == Red2 || R23.getChildAt(index1) == Red3 || R23.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    // Here the tag is set before temp is assigned; the order does not matter since
                    // neither step reads the other.
                    layout23.setTag(1);
                    temp = R23;
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                cussmallx = R24.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R24.getChildAt(index1) == Red1 || R24.getChildAt(index1) == Red2 || R24.getChildAt(index1) == Red3 || R24.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cell 24 follows the at-most-one-red rule but sets no layout tag, unlike cells 17
                // to 23.
                if (redcount < 2) {
                    temp = R24;
                }
            }
        } else if (value == 25) {
            // Cell 25 needs only redstrike above zero and takes any number of red pieces without
            // counting them.
            if (redstrike > 0) {
                temp = R25;
            }
        }
        return temp;
    }

    /**
     * Same rules and side effects as anothercheck, step for step: queued moves are added, cells 1,
     * 5, 9 and 13 are always open, other cells up to 16 need no red piece present, and cells 17 to
     * 25 need redstrike above zero. A change to the landing rules in one method has to be repeated
     * in the other, or the two will return different cells.
     */
    public RelativeLayout opphomecheck(int value) {
        RelativeLayout temp = null;
        int total = 0;
        int cussmallx = 0;
        int redcount = 0;
        // As in anothercheck, entries must be numeric strings, and an empty list adds nothing.
        for (int i = 0; i < movevalue.size(); i++) {
            total = total + Integer.parseInt(movevalue.get(i));
            temp = null;
        }
        // Totals outside 1..25 return null, e.g. value 20 with a queued "6" gives 26 and so no
        // cell.
        value = value + total;
        if (value == 1) {
            temp = R1;
        } else if (value == 2) {
            cussmallx = R2.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R2.getChildAt(index1) == Red1 || R2.getChildAt(index1) == Red2 || R2.getChildAt(index1) == Red3 || R2.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R2;
            }
        } else if (value == 3) {
            cussmallx = R3.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R3.getChildAt(index1) == Red1 || R3.getChildAt(index1) == Red2 || R3.getChildAt(index1) == Red3 || R3.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R3;
            }
        } else if (value == 4) {
            cussmallx = R4.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R4.getChildAt(index1) == Red1 || R4.getChildAt(index1) == Red2 || R4.getChildAt(index1) == Red3 || R4.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R4;
            }
        } else if (value == 5) {
            temp = R5;
        } else if (value == 6) {
            cussmallx = R6.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R6.getChildAt(index1) == Red1 || R6.getChildAt(index1) == Red2 || R6.getChildAt(index1) == Red3 || R6.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R6;
            }

        } else if (value == 7) {
            cussmallx = R7.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R7.getChildAt(index1) == Red1 || R7.getChildAt(index1) == Red2 || R7.getChildAt(index1) == Red3 || R7.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R7;
            }

        } else if (value == 8) {
            cussmallx = R8.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R8.getChildAt(index1) == Red1 || R8.getChildAt(index1) == Red2 || R8.getChildAt(index1) == Red3 || R8.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R8;
            }

        } else if (value == 9) {
            temp = R9;
        } else if (value == 10) {
            cussmallx = R10.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R10.getChildAt(index1) == Red1 || R10.getChildAt(index1) == Red2 || R10.getChildAt(index1) == Red3 || R10.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R10;
            }

        } else if (value == 11) {
            cussmallx = R11.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R11.getChildAt(index1) == Red1 || R11.getChildAt(index1) == Red2 || R11.getChildAt(index1) == Red3 || R11.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R11;
            }

        } else if (value == 12) {
            cussmallx = R12.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R12.getChildAt(index1) == Red1 || R12.getChildAt(index1) == Red2 || R12.getChildAt(index1) == Red3 || R12.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R12;
            }

        } else if (value == 13) {
            temp = R13;
        } else if (value == 14) {
            cussmallx = R14.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R14.getChildAt(index1) == Red1 || R14.getChildAt(index1) == Red2 || R14.getChildAt(index1) == Red3 || R14.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R14;
            }

        } else if (value == 15) {
            cussmallx = R15.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R15.getChildAt(index1) == Red1 || R15.getChildAt(index1) == Red2 || R15.getChildAt(index1) == Red3 || R15.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R15;
            }

        } else if (value == 16) {
            cussmallx = R16.getChildCount();
            redcount = 0;
            for (int index1 = 0; index1 < cussmallx; index1++) {
                if (R16.getChildAt(index1) == Red1 || R16.getChildAt(index1) == Red2 || R16.getChildAt(index1) == Red3 || R16.getChildAt(index1) == Red4) {
                    ++redcount;
                }

            }
            if (redcount == 0) {
                temp = R16;
            }

        } else if (value == 17) {
            // With redstrike at 0 this method also refuses every cell from 17 upward.
            if (redstrike > 0) {
                cussmallx = R17.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R17.getChildAt(index1) == Red1 || R17.getChildAt(index1) == Red2 || R17.getChildAt(index1) == Red3 || R17.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Accepts the cell when fewer than two red pieces are already on it and marks
                // layout17 with tag 1.
                if (redcount < 2) {
                    temp = R17;
                    layout17.setTag(1);
                }
            }
        } else if (value == 18) {
            if (redstrike > 0) {
                if (redstrike > 0) {
                    cussmallx = R18.getChildCount();
                    redcount = 0;
                    for (int index1 = 0; index1 < cussmallx; index1++) {
                        if (R18.getChildAt(index1) == Red1 || R18.getChildAt(index1) == Red2 || R18.getChildAt(index1) == Red3 || R18.getChildAt(index1) == Red4) {
                            ++redcount;
                        }

                    }
                    if (redcount < 2) {
                        temp = R18;
                        layout18.setTag(1);
                    }
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                cussmallx = R19.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R19.getChildAt(index1) == Red1 || R19.getChildAt(index1) == Red2 || R19.getChildAt(index1) == Red3 || R19.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R19;
                    layout19.setTag(1);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                cussmallx = R20.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R20.getChildAt(index1) == Red1 || R20.getChildAt(index1) == Red2 || R20.getChildAt(index1) == Red3 || R20.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R20;
                    layout20.setTag(1);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                cussmallx = R21.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R21.getChildAt(index1) == Red1 || R21.getChildAt(index1) == Red2 || R21.getChildAt(index1) == Red3 || R21.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R21;
                    layout21.setTag(1);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                cussmallx = R22.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R22.getChildAt(index1) == Red1 || R22.getChildAt(index1) == Red2 || R22.getChildAt(index1) == Red3 || R22.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    temp = R22;
                    layout22.setTag(1);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                cussmallx = R23.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R23.getChildAt(index1) == Red1 || R23.getChildAt(index1) == Red2 || R23.getChildAt(index1) == Red3 || R23.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                if (redcount < 2) {
                    layout23.setTag(1);
                    temp = R23;
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                cussmallx = R24.getChildCount();
                redcount = 0;
                for (int index1 = 0; index1 < cussmallx; index1++) {
                    if (R24.getChildAt(index1) == Red1 || R24.getChildAt(index1) == Red2 || R24.getChildAt(index1) == Red3 || R24.getChildAt(index1) == Red4) {
                        ++redcount;
                    }

                }
                // Cell 24 again gets no tag.
                if (redcount < 2) {
                    temp = R24;
                }
            }
        } else if (value == 25) {
            if (redstrike > 0) {
                temp = R25;
            }
        }
        return temp;
    }

    // Returns the cell a red pawn at position i reaches after moving j steps, or null if it may not land there.
    public RelativeLayout spiltcheck(int i,int j) {
        RelativeLayout item1 = null;
        // Target cell is the current cell plus the step count. For example, a pawn on cell 6
        // moving 5 steps targets cell 11.
        int i1=i+j;

            // Cells 1, 5, 9 and 13 are always accepted, with no count of the red pawns already on
            // them. Any number of red pawns may share these cells.
            if (i1 == 1) {
                item1 = R1;
            } else {
                if (i1 == 2) {
                    // Counts only Red1 to Red4 among the cell's children. Other views on the cell
                    // do not block the move.
                    int count = R2.getChildCount();
                    int z = 0;
                    for (int n = 0; n < count; n++) {
                        if (R2.getChildAt(n) == Red1 || R2.getChildAt(n) == Red2 || R2.getChildAt(n) == Red3 || R2.getChildAt(n) == Red4) {
                            z = z + 1;

                        }
                    }
                    // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 accept the pawn only when no red
                    // pawn is on them yet.
                    if (z == 0) {
                        item1 = R2;
                    }
                } else {
                    if (i1 == 3) {
                        int count = R3.getChildCount();
                        int z = 0;
                        for (int n = 0; n < count; n++) {
                            if (R3.getChildAt(n) == Red1 || R3.getChildAt(n) == Red2 || R3.getChildAt(n) == Red3 || R3.getChildAt(n) == Red4) {
                                z = z + 1;

                            }
                        }
                        if (z == 0) {
                            item1 = R3;
                        }
                    } else {
                        if (i1 == 4) {
                            int count = R4.getChildCount();
                            int z = 0;
                            for (int n = 0; n < count; n++) {
                                if (R4.getChildAt(n) == Red1 || R4.getChildAt(n) == Red2 || R4.getChildAt(n) == Red3 || R4.getChildAt(n) == Red4) {
                                    z = z + 1;

                                }
                            }
                            if (z == 0) {
                                item1 = R4;
                            }
                        } else {
                            if (i1 == 5) {
                                item1 = R5;
                            } else {
                                if (i1 == 6) {
                                    int count = R6.getChildCount();
                                    int z = 0;
                                    for (int n = 0; n < count; n++) {
                                        if (R6.getChildAt(n) == Red1 || R6.getChildAt(n) == Red2 || R6.getChildAt(n) == Red3 || R6.getChildAt(n) == Red4) {
                                            z = z + 1;

                                        }
                                    }
                                    if (z == 0) {
                                        item1 = R6;
                                    }
                                } else {
                                    if (i1 == 7) {
                                        int count = R7.getChildCount();
                                        int z = 0;
                                        for (int n = 0; n < count; n++) {
                                            if (R7.getChildAt(n) == Red1 || R7.getChildAt(n) == Red2 || R7.getChildAt(n) == Red3 || R7.getChildAt(n) == Red4) {
                                                z = z + 1;

                                            }
                                        }
                                        if (z == 0) {
                                            item1 = R7;
                                        }
                                    } else {
                                        if (i1 == 8) {
                                            int count = R8.getChildCount();
                                            int z = 0;
                                            for (int n = 0; n < count; n++) {
                                                if (R8.getChildAt(n) == Red1 || R8.getChildAt(n) == Red2 || R8.getChildAt(n) == Red3 || R8.getChildAt(n) == Red4) {
                                                    z = z + 1;

                                                }
                                            }
                                            if (z == 0) {
                                                item1 = R8;
                                            }
                                        } else {
                                            if (i1 == 9) {
                                                item1 = R9;
                                            } else {
                                                if (i1 == 10) {
                                                    int count = R10.getChildCount();
                                                    int z = 0;
                                                    for (int n = 0; n < count; n++) {
                                                        if (R10.getChildAt(n) == Red1 || R10.getChildAt(n) == Red2 || R10.getChildAt(n) == Red3 || R10.getChildAt(n) == Red4) {
                                                            z = z + 1;

                                                        }
                                                    }
                                                    if (z == 0) {
                                                        item1 = R10;
                                                    }
                                                } else {
                                                    if (i1 == 11) {
                                                        int count = R11.getChildCount();
                                                        int z = 0;
                                                        for (int n = 0; n < count; n++) {
                                                            if (R11.getChildAt(n) == Red1 || R11.getChildAt(n) == Red2 || R11.getChildAt(n) == Red3 || R11.getChildAt(n) == Red4) {
                                                                z = z + 1;

                                                            }
                                                        }
                                                        if (z == 0) {
                                                            item1 = R11;
                                                        }
                                                    } else {
                                                        if (i1 == 12) {
                                                            int count = R12.getChildCount();
                                                            int z = 0;
                                                            for (int n = 0; n < count; n++) {
                                                                if (R12.getChildAt(n) == Red1 || R12.getChildAt(n) == Red2 || R12.getChildAt(n) == Red3 || R12.getChildAt(n) == Red4) {
                                                                    z = z + 1;

                                                                }
                                                            }
                                                            if (z == 0) {
                                                                item1 = R12;
                                                            }
                                                        } else {
                                                            if (i1 == 13) {
                                                                item1 = R13;
                                                            } else {
                                                                if (i1 == 14) {
                                                                    int count = R14.getChildCount();
                                                                    int z = 0;
                                                                    for (int n = 0; n < count; n++) {
                                                                        if (R14.getChildAt(n) == Red1 || R14.getChildAt(n) == Red2 || R14.getChildAt(n) == Red3 || R14.getChildAt(n) == Red4) {
                                                                            z = z + 1;

                                                                        }
                                                                    }
                                                                    if (z == 0) {
                                                                        item1 = R14;
                                                                    }
                                                                } else {
                                                                    if (i1 == 15) {
                                                                        int count = R15.getChildCount();
                                                                        int z = 0;
                                                                        for (int n = 0; n < count; n++) {
                                                                            if (R15.getChildAt(n) == Red1 || R15.getChildAt(n) == Red2 || R15.getChildAt(n) == Red3 || R15.getChildAt(n) == Red4) {
                                                                                z = z + 1;

                                                                            }
                                                                        }
                                                                        if (z == 0) {
                                                                            item1 = R15;
                                                                        }
                                                                    } else {
                                                                        if (i1 == 16) {
                                                                            int count = R16.getChildCount();
                                                                            int z = 0;
                                                                            for (int n = 0; n < count; n++) {
                                                                                if (R16.getChildAt(n) == Red1 || R16.getChildAt(n) == Red2 || R16.getChildAt(n) == Red3 || R16.getChildAt(n) == Red4) {
                                                                                    z = z + 1;

                                                                                }
                                                                            }
                                                                            if (z == 0) {
                                                                                item1 = R16;
                                                                            }
                                                                        } else {
                                                                            if (i1 == 17) {
                                                                                // Cells 17 to 24 can only be reached while redstrike
                                                                                // is positive. When redstrike is zero, every target
                                                                                // in this range returns null.
                                                                                if (redstrike > 0) {
                                                                                    int count = R17.getChildCount();
                                                                                    int z = 0;
                                                                                    for (int n = 0; n < count; n++) {
                                                                                        if (R17.getChildAt(n) == Red1 || R17.getChildAt(n) == Red2 || R17.getChildAt(n) == Red3 || R17.getChildAt(n) == Red4) {
                                                                                            z = z + 1;
                                                                                        }
                                                                                    }
                                                                                    // Cells 17 to 24 hold at most two red pawns. The
                                                                                    // move is allowed while fewer than two are present,
                                                                                    // so one red pawn already on the cell does not block
                                                                                    // it.
                                                                                    if (z < 2) {
                                                                                        item1 = R17;}
                                                                                }
                                                                            } else {
                                                                                if (i1 == 18) {
                                                                                    if (redstrike > 0) {
                                                                                        int count = R18.getChildCount();
                                                                                        int z = 0;
                                                                                        for (int n = 0; n < count; n++) {
                                                                                            if (R18.getChildAt(n) == Red1 || R18.getChildAt(n) == Red2 || R18.getChildAt(n) == Red3 || R18.getChildAt(n) == Red4) {
                                                                                                z = z + 1;
                                                                                            }
                                                                                        }
                                                                                        if (z < 2) {
                                                                                            item1 = R18;}
                                                                                    }
                                                                                } else {
                                                                                    if (i1 == 19) {
                                                                                        if (redstrike > 0) {
                                                                                            int count = R19.getChildCount();
                                                                                            int z = 0;
                                                                                            for (int n = 0; n < count; n++) {
                                                                                                if (R19.getChildAt(n) == Red1 || R19.getChildAt(n) == Red2 || R19.getChildAt(n) == Red3 || R19.getChildAt(n) == Red4) {
                                                                                                    z = z + 1;
                                                                                                }
                                                                                            }
                                                                                            if (z < 2) {
                                                                                                item1 = R19;}
                                                                                        }
                                                                                    } else {
                                                                                        if (i1 == 20) {
                                                                                            if (redstrike > 0) {
                                                                                                int count = R20.getChildCount();
                                                                                                int z = 0;
                                                                                                for (int n = 0; n < count; n++) {
                                                                                                    if (R20.getChildAt(n) == Red1 || R20.getChildAt(n) == Red2 || R20.getChildAt(n) == Red3 || R20.getChildAt(n) == Red4) {
                                                                                                        z = z + 1;
                                                                                                    }
                                                                                                }
                                                                                                if (z < 2) {
                                                                                                    item1 = R20;}
                                                                                            }
                                                                                        } else {
                                                                                            if (i1 == 21) {
                                                                                                if (redstrike > 0) {
                                                                                                    int count = R21.getChildCount();
                                                                                                    int z = 0;
                                                                                                    for (int n = 0; n < count; n++) {
                                                                                                        if (R21.getChildAt(n) == Red1 || R21.getChildAt(n) == Red2 || R21.getChildAt(n) == Red3 || R21.getChildAt(n) == Red4) {
                                                                                                            z = z + 1;
                                                                                                        }
                                                                                                    }
                                                                                                    if (z < 2) {
                                                                                                        item1 = R21;}
                                                                                                }
                                                                                            } else {
                                                                                                if (i1 == 22) {
                                                                                                    if (redstrike > 0) {
                                                                                                        int count = R22.getChildCount();
                                                                                                        int z = 0;
                                                                                                        for (int n = 0; n < count; n++) {
                                                                                                            if (R22.getChildAt(n) == Red1 || R22.getChildAt(n) == Red2 || R22.getChildAt(n) == Red3 || R22.getChildAt(n) == Red4) {
                                                                                                                z = z + 1;
                                                                                                            }
                                                                                                        }
                                                                                                        if (z < 2) {
                                                                                                            item1 = R22;}
                                                                                                    }
                                                                                                } else {
                                                                                                    if (i1 == 23) {
                                                                                                        if (redstrike > 0) {
                                                                                                            int count = R23.getChildCount();
                                                                                                            int z = 0;
                                                                                                            for (int n = 0; n < count; n++) {
                                                                                                                if (R23.getChildAt(n) == Red1 || R23.getChildAt(n) == Red2 || R23.getChildAt(n) == Red3 || R23.getChildAt(n) == Red4) {
                                                                                                                    z = z + 1;
                                                                                                                }
                                                                                                            }
                                                                                                            if (z < 2) {
                                                                                                                item1 = R23;}
                                                                                                        }
                                                                                                    } else {
                                                                                                        if (i1 == 24) {
                                                                                                            if (redstrike > 0) {
                                                                                                                int count = R24.getChildCount();
                                                                                                                int z = 0;
                                                                                                                for (int n = 0; n < count; n++) {
                                                                                                                    if (R24.getChildAt(n) == Red1 || R24.getChildAt(n) == Red2 || R24.getChildAt(n) == Red3 || R24.getChildAt(n) == Red4) {
                                                                                                                        z = z + 1;
                                                                                                                    }
                                                                                                                }
                                                                                                                if (z < 2) {
                                                                                                                    item1 = R24;}
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // Null means the move is not allowed. That includes any target outside 1 to 24, such as a
        // sum of 0, a negative sum or 25 and beyond. Cell 25 is handled only by goal and newgoal.
        return item1;
    }

    /**
     * Like spiltcheck, but the step count is the sum of every pending value in movevalue instead
     * of a single value. Only targets 23, 24 and 25 are considered; every other total returns
     * null.
     */
    public RelativeLayout goal(int i){
        int k=0;
        // Each entry must parse as an int, or Integer.parseInt throws NumberFormatException. An
        // empty movevalue gives a total of 0, so the pawn's own cell is the target.
        for(int j=0;j<movevalue.size();j++){
            k=k+Integer.parseInt(movevalue.get(j));
        }
        RelativeLayout newlayout=null;
        // Cells 23 and 24 follow the same rule as in spiltcheck: redstrike must be positive and
        // fewer than two red pawns may already be there.
        if(i+k==23){
            if(redstrike>0) {

                int count = R23.getChildCount();
                int z = 0;
                for (int n = 0; n < count; n++) {
                    if (R23.getChildAt(n) == Red1 || R23.getChildAt(n) == Red2 || R23.getChildAt(n) == Red3 || R23.getChildAt(n) == Red4) {
                        z = z + 1;
                    }
                }
                if (z < 2) {
                    newlayout = R23;
                }
            }
        } else {
            if(i+k==24){
                if(redstrike>0){
                    int count=R24.getChildCount();
                    int z=0;
                    for(int n=0;n<count;n++){
                        if(R24.getChildAt(n)==Red1 || R24.getChildAt(n)==Red2 || R24.getChildAt(n)==Red3 || R24.getChildAt(n)==Red4){
                            z=z+1;
                        }
                    }
                    if(z<2){
                        newlayout=R24;}
                }
            }  else{
                // Cell 25 has no occupancy limit. It is reachable whenever redstrike is positive
                // and the total lands exactly on it; overshooting to 26 or more returns null.
                if(i+k==25){
                    if(redstrike>0){

                        newlayout=R25;
                    }
                }
            }

        }
        return newlayout;
    }

    /**
     * Checks cell 25 for an explicit step count k instead of the summed movevalue. For example, a
     * pawn on 21 with k of 4 reaches R25 if redstrike is positive.
     */
    public RelativeLayout newgoal(int i,int k){
        RelativeLayout newlayout=null;
        if(i+k==25){
            if(redstrike>0){

                newlayout=R25;
            }
        }
        return newlayout;
    }

    /**
     * Picks the red pawn to move. A pawn that can finish on 23, 24 or 25 with all pending values
     * has priority, tried in the fixed order Red1, Red2, Red3, Red4. The first match is moved and
     * the rest are not checked.
     */
    public void goaling(){
        // Each getTag() must be non-null and numeric, or this line throws before any move is made.
        if(goal(Integer.parseInt(Red1.getTag().toString()))!=null){
            singlepawnmovementred(Red1);
        }else{
            if(goal(Integer.parseInt(Red2.getTag().toString()))!=null){
                singlepawnmovementred(Red2);
            }else{
                if(goal(Integer.parseInt(Red3.getTag().toString()))!=null){
                    singlepawnmovementred(Red3);
                }else{
                    if(goal(Integer.parseInt(Red4.getTag().toString()))!=null) {
                        singlepawnmovementred(Red4);
                    }
                    else{

                        int k=0;
                        for(int i=0;i<movevalue.size();i++){
                            k=k+movevalue.size();
                        }
                        boolean f=false;
                        // Walks the pawns in the same fixed order Red1 to Red4. The break stops at
                        // the first pawn spiltcheck accepts, so at most one pawn is moved here.
                        for(int i=1;i<=4;i++){
                            Button btn=null;
                            if(i==1){
                                btn=Red1;
                            }else{
                                if(i==2){
                                    btn=Red2;
                                }
                                else{
                                    if(i==3){
                                        btn=Red3;
                                    }
                                    else{
                                        if(i==4){
                                            btn=Red4;
                                        }
                                    }
                                }
                            }
                            // Same tag precondition as above. Every btn is assigned because i only
                            // takes the values 1 to 4.
                            int i1=Integer.parseInt(btn.getTag().toString());
                            // A non-null cell only means the landing is allowed. The move itself
                            // is made by singlepawnmovementred on the button.
                            RelativeLayout l=spiltcheck(i1,k);
                            if(l!=null){
                                singlepawnmovementred(btn);
                                f=true;
                                break;
                            }
                        }

                        // Fallback when no pawn could use the combined steps. Only the first
                        // pending value, movevalue.get(0), is tried.
                        if(f==false){
                            // With an empty movevalue nothing happens, and no pawn moves on this
                            // call.
                            if(movevalue.size()>0){
                                // The fallback tries the pawns in order Red1 to Red4 and moves the
                                // first one whose single-step landing is allowed. If none is
                                // allowed, blackbutton keeps its previous value.
                                RelativeLayout t=spiltcheck(Integer.parseInt(Red1.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                if(t!=null){
                                    // blackbutton must be set before the next line, because that
                                    // call reads the target cell from blackbutton's tag.
                                    blackbutton=Red1;
                                    // Passes the target cell and the step used. For example, Red1
                                    // on 3 with a first value of 2 passes 5 and 2.
                                    autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                }else{
                                    t=spiltcheck(Integer.parseInt(Red2.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                    if(t!=null) {
                                        blackbutton = Red2;
                                        autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                    }else{
                                        t=spiltcheck(Integer.parseInt(Red3.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                        if(t!=null) {
                                            blackbutton = Red3;
                                            autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                        }else{
                                            t=spiltcheck(Integer.parseInt(Red4.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                            if(t!=null) {
                                                blackbutton = Red4;
                                                autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks which red coin to move, trying Red1, Red2, Red3 and Red4 in that order. A coin is a
     * candidate only when checkingpawnlayoutforward gives null, anothercheck gives non-null,
     * oppforward gives null and its tag is not "13". trueorfalse returning false means it neither
     * moved a coin nor called goaling, so the search falls through to the next coin. Reordering
     * the branches changes which coin the computer prefers.
     */
    public void forwarding() {

        RelativeLayout rose = anothercheck(Integer.parseInt(Red1.getTag().toString()));
        Button que = checkingpawnlayoutforward(Integer.parseInt(Red1.getTag().toString()));
        RelativeLayout blue = oppforward(Red1);
        // getTag().equals("13") compares the raw tag object, so it matches only when the tag is
        // stored as a String. The "9" checks go through toString() and do not have this limit.
        if(que ==null && rose!=null && blue==null && !Red1.getTag().equals("13")){

            // A coin at 9 is not passed to trueorfalse here. If every later coin is also at 9,
            // goaling runs directly.
            if(Red1.getTag().toString().equals("9")){
                if(Red2.getTag().toString().equals("9")){
                    if(Red3.getTag().toString().equals("9")){
                        // All four coins sit at 9, so no single coin is tried.
                        if(Red4.getTag().toString().equals("9")) {
                            goaling();
                        }
                        else{
                            Boolean truefalse = trueorfalse(Red4);
                            if(truefalse==false) {
                                goaling();
                            }
                        }
                    }
                    else {
                        Boolean truefalse = trueorfalse(Red3);
                        if (truefalse == false) {
                            RelativeLayout rose3 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue3 = oppforward(Red4);
                            Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            // This repeated block tests the last coin with the same four
                            // conditions as Red1. If Red4 fails any of them, the else branch still
                            // calls goaling, so the turn never ends with nothing called.
                            if (qui2 == null && rose3 != null && blue3 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse4 = trueorfalse(Red4);
                                if (truefalse4 == false) {
                                    goaling();
                                }
                            } else {
                                // Red4 cannot move, and no earlier coin moved, so the turn goes to
                                // goaling.
                                goaling();
                            }
                        }
                    }
                }
                else {
                    Boolean truefalse = trueorfalse(Red2);
                    if (truefalse == false) {
                        RelativeLayout rose2 = anothercheck(Integer.parseInt(Red3.getTag().toString()));
                        RelativeLayout blue2 = oppforward(Red3);
                        Button qui1 = checkingpawnlayoutforward(Integer.parseInt(Red3.getTag().toString()));
                        if (qui1 == null && rose2 != null && blue2 == null && !Red3.getTag().equals("13")) {
                            Boolean truefalse3 = trueorfalse(Red3);
                            if (truefalse3 == false) {
                                RelativeLayout rose3 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                                RelativeLayout blue3 = oppforward(Red4);
                                Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                                if (qui2 == null && rose3 != null && blue3 == null && !Red4.getTag().equals("13")) {
                                    Boolean truefalse4 = trueorfalse(Red4);
                                    if (truefalse4 == false) {
                                        goaling();
                                    }
                                } else {
                                    goaling();
                                }

                            }
                        } else {
                            RelativeLayout rose3 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue3 = oppforward(Red4);
                            Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            if (qui2 == null && rose3 != null && blue3 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse4 = trueorfalse(Red4);
                                if (truefalse4 == false) {
                                    goaling();
                                }
                            } else {
                                goaling();
                            }

                        }
                    }
                }
            }
            else{
                // Red1 qualifies and is not at 9, so it is offered first. A true result ends the
                // search.
                Boolean truefalse1 = trueorfalse(Red1);
                if(truefalse1==false) {
                    RelativeLayout rose2 = anothercheck(Integer.parseInt(Red2.getTag().toString()));
                    RelativeLayout blue2 =oppforward(Red2);
                    Button qui1 = checkingpawnlayoutforward(Integer.parseInt(Red2.getTag().toString()));
                    if (qui1 == null && rose2 != null && blue2 == null && !Red2.getTag().equals("13")) {
                        Boolean truefalse2 = trueorfalse(Red2);
                        if (truefalse2 == false) {
                            RelativeLayout rose3 = anothercheck(Integer.parseInt(Red3.getTag().toString()));
                            RelativeLayout blue3 = oppforward(Red3);
                            Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red3.getTag().toString()));
                            if (qui2 == null && rose3 != null && blue3 == null && !Red3.getTag().equals("13")) {
                                Boolean truefalse3 = trueorfalse(Red3);
                                if (truefalse3 == false) {
                                    RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                                    RelativeLayout blue4 = oppforward(Red4);
                                    Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                                    if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                                        Boolean truefalse4 = trueorfalse(Red4);
                                        if (truefalse4 == false) {
                                            goaling();
                                        }
                                    } else {
                                        goaling();
                                    }

                                }
                            } else {
                                RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                                RelativeLayout blue4 = oppforward(Red4);
                                Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                                if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                                    Boolean truefalse4 = trueorfalse(Red4);
                                    if (truefalse4 == false) {
                                        goaling();
                                    }
                                } else {
                                    goaling();
                                }

                            }
                        }
                    } else {
                        // Red2 failed the conditions, so Red3 is tested next, then Red4.
                        RelativeLayout rose4 = anothercheck(Integer.parseInt(Red3.getTag().toString()));
                        RelativeLayout blue4 = oppforward(Red3);
                        Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red3.getTag().toString()));
                        if (qui3 == null && rose4 != null && blue4 == null && !Red3.getTag().equals("13")) {
                            Boolean truefalse4 = trueorfalse(Red3);
                            if (truefalse4 == false) {
                                RelativeLayout rose5 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                                RelativeLayout blue5 = oppforward(Red4);
                                Button qui4 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                                if (qui4 == null && rose5 != null && blue5 == null && !Red4.getTag().equals("13")) {
                                    Boolean truefalse5 = trueorfalse(Red4);
                                    if (truefalse5 == false) {
                                        goaling();
                                    }
                                } else {
                                    goaling();
                                }

                            }
                        } else {
                            RelativeLayout rose5 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue5 = oppforward(Red4);
                            Button qui4 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            if (qui4 == null && rose5 != null && blue5 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse5 = trueorfalse(Red4);
                                if (truefalse5 == false) {
                                    goaling();
                                }
                            } else {
                                goaling();
                            }
                        }
                    }
                }
            }
        }
        else{
            // Red1 failed the conditions, so the same search restarts from Red2 with Red1
            // excluded.
            RelativeLayout rose2 = anothercheck(Integer.parseInt(Red2.getTag().toString()));
            Button qui1 = checkingpawnlayoutforward(Integer.parseInt(Red2.getTag().toString()));
            RelativeLayout blue2 = oppforward(Red2);
            if(qui1 ==null && rose2!=null && blue2==null && !Red2.getTag().equals("13")){
                if(Red2.getTag().toString().equals("9")){
                    if(Red3.getTag().toString().equals("9")){
                        if(Red4.getTag().toString().equals("9")) {
                            goaling();
                        }
                        else{
                            Boolean truefalse = trueorfalse(Red4);
                            if(truefalse==false) {
                                goaling();
                            }
                        }
                    }
                    else {
                        Boolean truefalse = trueorfalse(Red3);
                        if (truefalse == false) {
                            RelativeLayout rose3 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue3 = oppforward(Red4);
                            Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            if (qui2 == null && rose3 != null && blue3 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse4 = trueorfalse(Red4);
                                if (truefalse4 == false) {
                                    goaling();
                                }
                            } else {
                                goaling();
                            }
                        }
                    }
                }
                else {
                    Boolean truefalse2 = trueorfalse(Red2);
                    if(truefalse2==false) {
                        RelativeLayout rose3 = anothercheck(Integer.parseInt(Red3.getTag().toString()));
                        RelativeLayout blue3 =oppforward(Red3);
                        Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red3.getTag().toString()));
                        if (qui2 == null && rose3 != null && blue3 == null && !Red3.getTag().equals("13")) {
                            Boolean truefalse3 = trueorfalse(Red3);
                            if (truefalse3 == false) {
                                RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                                RelativeLayout blue4 = oppforward(Red4);
                                Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                                if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                                    Boolean truefalse4 = trueorfalse(Red4);
                                    if (truefalse4 == false) {
                                        goaling();
                                    }
                                } else {
                                    goaling();
                                }

                            }
                        } else {
                            RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue4 = oppforward(Red4);
                            Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse4 = trueorfalse(Red4);
                                if (truefalse4 == false) {
                                    goaling();
                                }
                            } else {
                                goaling();
                            }
                        }
                    }
                }
            }
            else{
                // Neither Red1 nor Red2 qualified, so only Red3 and Red4 remain.
                RelativeLayout rose3 = anothercheck(Integer.parseInt(Red3.getTag().toString()));
                RelativeLayout blue3 = oppforward(Red3);
                Button qui2 = checkingpawnlayoutforward(Integer.parseInt(Red3.getTag().toString()));
                if (qui2 == null && rose3 != null && blue3 == null && !Red3.getTag().equals("13")) {
                    if(Red3.getTag().toString().equals("9")){
                        if(Red4.getTag().toString().equals("9")){
                            goaling();
                        }
                        else{
                            Boolean truefalse = trueorfalse(Red4);
                            if(truefalse==false) {
                                goaling();
                            }
                        }
                    }
                    else {
                        Boolean truefalse3 = trueorfalse(Red3);
                        if (truefalse3 == false) {
                            RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                            RelativeLayout blue4 = oppforward(Red4);
                            Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                            if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                                Boolean truefalse4 = trueorfalse(Red4);
                                if (truefalse4 == false) {
                                    goaling();
                                }
                            } else {
                                goaling();
                            }
                        }
                    }
                }
                else{
                    // Only Red4 is left. If it fails the conditions, goaling is the only outcome.
                    RelativeLayout rose4 = anothercheck(Integer.parseInt(Red4.getTag().toString()));
                    RelativeLayout blue4 = oppforward(Red4);
                    Button qui3 = checkingpawnlayoutforward(Integer.parseInt(Red4.getTag().toString()));
                    if (qui3 == null && rose4 != null && blue4 == null && !Red4.getTag().equals("13")) {
                        // Red4 at 9 goes straight to goaling without the move check in
                        // trueorfalse.
                        if(Red4.getTag().toString().equals("9")){
                            goaling();
                        }
                        else {
                            Boolean truefalse4 = trueorfalse(Red4);
                            if (truefalse4 == false) {
                                goaling();
                            }
                        }
                    }
                    else{
                        // No red coin qualified at all.
                        goaling();
                    }
                }
            }
        }

    }

    /**
     * Returns true when it has acted, either by moving the given coin with singlepawnmovementred
     * or by calling goaling. It returns false when nothing was done, so the caller should try
     * another coin. Callers pass red coins, although the parameter is named blackbutton.
     */
    public Boolean trueorfalse(Button blackbutton){
        // Count the black coins still sitting in the home layout
        int count=B1.getChildCount();
        // count2 counts only the four black buttons, not the other children of B1.
        int count2=0;
        for(int a=0;a<count;a++){
            if(B1.getChildAt(a)==black1 || B1.getChildAt(a)==black2
                    || B1.getChildAt(a)==black3|| B1.getChildAt(a)==black4){
                count2++;
            }
        }
        // When no black coin is a child of B1, the method calls goaling for any coin passed in and
        // reports true.
        if(count2!=0){
            int qw=0;
            // qw is the total of all queued move values. For example, ["2","3"] gives 5, and an
            // empty list gives 0.
            for(int ab=0;ab<movevalue.size();ab++){
                qw=qw+Integer.parseInt(movevalue.get(ab));
            }
            // value is the coin's position plus the total move. With a total of 5, a coin at 4
            // reaches 9 and may move, while a coin at 5 reaches 10 and is refused.
            int value = qw+Integer.parseInt(blackbutton.getTag().toString());
            // Coins already past 9 skip the sum limit and use the same three layout checks that
            // forwarding applies, so the move total is not compared against anything here.
            if(Integer.parseInt(blackbutton.getTag().toString())>9){
                // A coin at 13 is never moved.
                if(blackbutton.getTag().toString().equals("13")){
                    return false;
                }
                RelativeLayout rose = anothercheck(Integer.parseInt(blackbutton.getTag().toString()));
                RelativeLayout blue = oppforward(blackbutton);
                Button que = checkingpawnlayoutforward(Integer.parseInt(blackbutton.getTag().toString()));
                if(que ==null && rose!=null && blue==null){
                    singlepawnmovementred(blackbutton);
                    return true;
                }
                else{
                    return false;
                }
            }
            else if(value>9){
                return false;
            }
            else {
                singlepawnmovementred(blackbutton);
                return true;
            }
        }
        else{
            // Reporting true here stops forwarding from trying the remaining coins after goaling
            // has run.
            goaling();
            return true;
        }
    }

    // Counts, for each black pawn, whether any dice value gives it a legal target cell,
    // then moves the pawn directly when only one choice exists.
    public void singlepawnmovementblack() {
        int count1 = 0, count2 = 0, count3 = 0, count4 = 0;

        for (int i = 1; i <= 4; i++) {
            RelativeLayout playoutdrag = null;
            int position = 0;
            if (i == 1) {
                // The tag must hold a whole number. A tag that cannot be parsed throws, and a null
                // tag fails on toString. This also applies to hidden pawns, since the loop reads
                // all four tags whatever their visibility.
                position = Integer.valueOf(black1.getTag().toString());
            } else if (i == 2) {
                position = Integer.valueOf(black2.getTag().toString());
            } else if (i == 3) {
                position = Integer.valueOf(black3.getTag().toString());
            } else if (i == 4) {
                position = Integer.valueOf(black4.getTag().toString());
            }

            for (int x = 0; x < movevalue.size(); x++) {
                // This is cleared on every dice value. After the loop it is non-null only if the
                // last value tried hit a legal cell and stopped the loop with break.
                playoutdrag = null;
                // The target cell is the pawn's tag plus one dice value. For example, a pawn
                // tagged 14 with a value of 3 aims at cell 17. A sum below 1 or above 25 matches
                // no branch, so that value adds no target.
                int move = position + Integer.parseInt(movevalue.get(x));
                // Cells 1, 5, 9 and 13 are accepted without counting the pawns on them, so any
                // number of black pawns may share these cells.
                if (move == 1) {


                    playoutdrag = B1;
                    break;
                } else if (move == 2) {
                    // On cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16, a single black pawn already
                    // on the cell makes it illegal. Views of other colours on the cell do not
                    // block it.
                    int childCount = B2.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        // Pawns are matched by view identity with black1 to black4, so only those
                        // four buttons count as black pawns.
                        if (B2.getChildAt(u) == black1 || B2.getChildAt(u) == black2 || B2.getChildAt(u) == black3 || B2.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B2;
                        break;

                    }
                } else if (move == 3) {

                    int childCount = B3.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B3.getChildAt(u) == black1 || B3.getChildAt(u) == black2 || B3.getChildAt(u) == black3 || B3.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B3;
                        break;

                    }

                } else if (move == 4) {

                    int childCount = B4.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B4.getChildAt(u) == black1 || B4.getChildAt(u) == black2 || B4.getChildAt(u) == black3 || B4.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B4;
                        break;

                    }

                } else if (move == 5) {
                    playoutdrag = B5;
                    break;

                } else if (move == 6) {

                    int childCount = B6.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B6.getChildAt(u) == black1 || B6.getChildAt(u) == black2 || B6.getChildAt(u) == black3 || B6.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B6;
                        break;

                    }
                } else if (move == 7) {

                    int childCount = B7.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B7.getChildAt(u) == black1 || B7.getChildAt(u) == black2 || B7.getChildAt(u) == black3 || B7.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B7;
                        break;

                    }

                } else if (move == 8) {

                    int childCount = B8.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B8.getChildAt(u) == black1 || B8.getChildAt(u) == black2 || B8.getChildAt(u) == black3 || B8.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B8;
                        break;

                    }
                } else if (move == 9) {
                    playoutdrag = B9;
                    break;

                } else if (move == 10) {

                    int childCount = B10.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B10.getChildAt(u) == black1 || B10.getChildAt(u) == black2 || B10.getChildAt(u) == black3 || B10.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B10;
                        break;

                    }

                } else if (move == 11) {

                    int childCount = B11.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B11.getChildAt(u) == black1 || B11.getChildAt(u) == black2 || B11.getChildAt(u) == black3 || B11.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B11;
                        break;

                    }

                } else if (move == 12) {

                    int childCount = B12.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B12.getChildAt(u) == black1 || B12.getChildAt(u) == black2 || B12.getChildAt(u) == black3 || B12.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B12;
                        break;

                    }

                } else if (move == 13) {
                    playoutdrag = B13;
                    break;

                } else if (move == 14) {

                    int childCount = B14.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B14.getChildAt(u) == black1 || B14.getChildAt(u) == black2 || B14.getChildAt(u) == black3 || B14.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B14;
                        break;

                    }
                } else if (move == 15) {

                    int childCount = B15.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B15.getChildAt(u) == black1 || B15.getChildAt(u) == black2 || B15.getChildAt(u) == black3 || B15.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B15;
                        break;

                    }

                } else if (move == 16) {

                    int childCount = B16.getChildCount();
                    int blackpiececount = 0;
                    for (int u = 0; u < childCount; u++) {
                        if (B16.getChildAt(u) == black1 || B16.getChildAt(u) == black2 || B16.getChildAt(u) == black3 || B16.getChildAt(u) == black4) {
                            blackpiececount = blackpiececount + 1;
                        }
                    }
                    if (blackpiececount == 0) {
                        playoutdrag = B16;
                        break;

                    }
                } else if (move == 17) {
                    // Cells 17 to 25 are open only when blackstrike is above zero. Here cells 17
                    // to 24 also accept a cell that already holds one black pawn; only two or more
                    // black pawns block it.
                    if (blackstrike > 0) {
                        int childCount = B17.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B17.getChildAt(u) == black1 || B17.getChildAt(u) == black2 || B17.getChildAt(u) == black3 || B17.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        // The limit here is "fewer than 2", unlike the lower cells, where any
                        // black pawn on the cell blocks it.
                        if (blackpiececount < 2) {
                            playoutdrag = B17;
                            // The layout tag is written while legal moves are only being counted,
                            // before any pawn moves. It stays set to 1 even if this pawn is later
                            // not chosen. The same holds for cells 18 to 24.
                            layout17.setTag(1);
                            break;

                        }
                    }

                } else if (move == 18) {
                    if (blackstrike > 0) {
                        if (blackstrike > 0) {
                            int childCount = B18.getChildCount();
                            int blackpiececount = 0;

                            for (int u = 0; u < childCount; u++) {
                                if (B18.getChildAt(u) == black1 || B18.getChildAt(u) == black2 || B18.getChildAt(u) == black3 || B18.getChildAt(u) == black4) {

                                    blackpiececount = blackpiececount + 1;
                                }
                            }
                            if (blackpiececount < 2) {
                                playoutdrag = B18;
                                layout18.setTag(1);
                                break;

                            }
                        }
                    }
                } else if (move == 19) {
                    if (blackstrike > 0) {
                        int childCount = B19.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B19.getChildAt(u) == black1 || B19.getChildAt(u) == black2 || B19.getChildAt(u) == black3 || B19.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B19;
                            layout19.setTag(1);
                            break;

                        }
                    }
                } else if (move == 20) {
                    if (blackstrike > 0) {
                        int childCount = B20.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B20.getChildAt(u) == black1 || B20.getChildAt(u) == black2 || B20.getChildAt(u) == black3 || B20.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B20;
                            layout20.setTag(1);
                            break;

                        }
                    }
                } else if (move == 21) {
                    if (blackstrike > 0) {
                        int childCount = B21.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B21.getChildAt(u) == black1 || B21.getChildAt(u) == black2 || B21.getChildAt(u) == black3 || B21.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B21;
                            layout21.setTag(1);
                            break;

                        }
                    }
                } else if (move == 22) {
                    if (blackstrike > 0) {
                        int childCount = B22.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B22.getChildAt(u) == black1 || B22.getChildAt(u) == black2 || B22.getChildAt(u) == black3 || B22.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            playoutdrag = B22;
                            layout22.setTag(1);
                            break;

                        }
                    }
                } else if (move == 23) {

                    if (blackstrike > 0) {
                        int childCount = B23.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B23.getChildAt(u) == black1 || B23.getChildAt(u) == black2 || B23.getChildAt(u) == black3 || B23.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            layout23.setTag(1);
                            playoutdrag = B23;
                            break;

                        }
                    }
                } else if (move == 24) {
                    if (blackstrike > 0) {
                        int childCount = B24.getChildCount();
                        int blackpiececount = 0;

                        for (int u = 0; u < childCount; u++) {
                            if (B24.getChildAt(u) == black1 || B24.getChildAt(u) == black2 || B24.getChildAt(u) == black3 || B24.getChildAt(u) == black4) {

                                blackpiececount = blackpiececount + 1;
                            }
                        }
                        if (blackpiececount < 2) {
                            layout24.setTag(1);
                            playoutdrag = B24;
                            break;

                        }
                    }
                } else if (move == 25) {
                    // Cell 25 needs only a positive blackstrike, with no check of which pawns are
                    // already there.
                    if (blackstrike > 0) {
                        playoutdrag = B25;
                        break;

                    }


                }


            }
            // Each pawn's counter rises at most once, because the inner loop stops at the first
            // legal cell. So count1 to count4 are each 0 or 1, and "== 1" below means "has some
            // legal move".
            if (playoutdrag != null) {
                if (i == 1) {
                    count1 = count1 + 1;
                } else
                    if (i == 2) {
                    count2 = count2 + 1;
                } else
                        if (i == 3) {
                    count3 = count3 + 1;
                } else
                            if (i == 4) {
                    count4 = count4 + 1;
                }

            }
        }
        // An automatic move happens only when exactly one pawn has a legal move. These four checks
        // must stay ahead of the equal-tag branches below, so that a single movable pawn wins over
        // a stack of pawns.
        if (count1 == 1 && count2 == 0 && count3 == 0 && count4 == 0) {
            singlepawnmovement(black1);
        } else if (count1 == 0 && count2 == 1 && count3 == 0 && count4 == 0) {
            singlepawnmovement(black2);
        } else if (count1 == 0 && count2 == 0 && count3 == 1 && count4 == 0) {
            singlepawnmovement(black3);
        } else if (count1 == 0 && count2 == 0 && count3 == 0 && count4 == 1) {
            singlepawnmovement(black4);
        } else if (black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black1.getVisibility() == View.GONE && black2.getVisibility() == View.GONE && black3.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black3);
        } else if (black1.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black2.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black1.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black2.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black2);
        } else if (black2.getVisibility() == View.GONE && black3.getVisibility() == View.GONE && black1.getTag().toString().equals(black4.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black2.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black3.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else if (black3.getVisibility() == View.GONE && black4.getVisibility() == View.GONE && black1.getTag().toString().equals(black2.getTag().toString()) && movevalue.size() == 1) {
            singlepawnmovement(black1);
        } else {
            truee();
        }
    }

    /**
     * Picks how the black pawn moves with the rolls in movevalue. With more than one roll it first
     * looks for a red pawn reachable by a single roll, then by a sum of two rolls. If one is
     * found, the player is asked whether to strike; otherwise all rolls are spent at once.
     */
    public void singlepawnmovement(Button button) {

        // automovevalue is rebuilt from scratch on every call, so no rolls from an earlier move
        // carry over.
        falseee();
        automovevalue.clear();
        blackbutton = button;
        // Total of all rolls. For example, rolls 2 and 3 from cell 4 give totalmovevalue 5 and
        // movenext 9.
        int totalmovevalue = 0;
        for (int i = 0; i < movevalue.size(); i++) {
            totalmovevalue = totalmovevalue + Integer.parseInt(movevalue.get(i));
        }
        int movenext = Integer.parseInt(blackbutton.getTag().toString()) + totalmovevalue;

        // A single roll offers no choice, so it goes straight to the final else and moves by the
        // total.
        if (movevalue.size() > 1) {
            Button redreference = null;
            int temp = 0, rollvaluecom = 0;

            // The scan stops at the first roll whose landing cell holds a red pawn. temp and
            // rollvaluecom then still hold that roll's values for the dialog.
            for (int i = 0; i < movevalue.size(); i++) {

                automovevalue.clear();
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
                rollvaluecom = Integer.parseInt(movevalue.get(i).toString());

                RelativeLayout currlay = null;
                temp = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                // Only these landing cells are looked up. Any other sum leaves currlay null and
                // gives no strike offer for that roll.
                if (temp == 2) {
                    currlay = B2;
                } else if (temp == 3) {
                    currlay = B3;
                } else if (temp == 4) {
                    currlay = B4;
                } else if (temp == 6) {
                    currlay = B6;
                } else if (temp == 7) {
                    currlay = B7;
                } else if (temp == 8) {
                    currlay = B8;
                } else if (temp == 10) {
                    currlay = B10;
                } else if (temp == 11) {
                    currlay = B11;
                } else if (temp == 12) {
                    currlay = B12;
                } else if (temp == 14) {
                    currlay = B14;
                } else if (temp == 16) {
                    currlay = B16;
                } else if (temp == 17) {
                    currlay = B17;
                } else if (temp == 18) {
                    currlay = B18;
                } else if (temp == 19) {
                    currlay = B19;
                } else if (temp == 20) {
                    currlay = B20;
                } else if (temp == 21) {
                    currlay = B21;
                } else if (temp == 22) {
                    currlay = B22;
                } else if (temp == 23) {
                    currlay = B23;
                } else if (temp == 24) {
                    currlay = B24;
                }
                if (currlay != null) {
                    int checkingredhex = currlay.getChildCount();
                    // A count of 1 or less is skipped without searching. A strike is only looked
                    // for when the cell holds more than one child.
                    if (checkingredhex > 1) {
                        for (int k = 0; k < checkingredhex; k++) {
                            if (currlay.getChildAt(k) == Red1) {
                                redreference = Red1;
                                break;
                            } else if (currlay.getChildAt(k) == Red2) {
                                redreference = Red2;
                                break;
                            } else if (currlay.getChildAt(k) == Red3) {
                                redreference = Red3;
                                break;
                            } else if (currlay.getChildAt(k) == Red4) {
                                redreference = Red4;
                                break;
                            }
                        }
                    }
                }
                if (redreference != null) {
                    break;
                }
            }


            if (redreference != null) {
                // Copied into finals because the anonymous listeners can only capture effectively
                // final locals.
                final int finalTemp = temp;
                final int finalRollvaluecom = rollvaluecom;
                AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraComputer.this);
                // The dialog cannot be cancelled, so every path ends in one of the two
                // autopawnblack calls.
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Yes moves only by the single roll that reaches the red pawn.
                        // automovevalue still holds just that roll from the scan.
                        autopawnblack(finalTemp, finalRollvaluecom);

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // No ignores the strike and moves by the sum of every roll from the pawn's
                        // current tag.
                        automovevalue.clear();
                        for (int i = 0; i < movevalue.size(); i++) {

                            automovevalue.add(movevalue.get(i));
                        }
                        int tott = 0;
                        for (int s = 0; s < movevalue.size(); s++) {
                            tott = tott + Integer.parseInt(movevalue.get(s).toString());
                        }
                        autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + tott, tott);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Buttons are read after show(), because AlertDialog creates them only once the
                // dialog is shown.
                Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.red));
                Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                // Reached only when no single roll hits a red pawn. redreference is still null
                // here, so the pair scan below starts clean.
                automovevalue.clear();

                ArrayList<OnlineAstabean> rolllist = new ArrayList<>();
                ArrayList<String> compareroll = new ArrayList<>();

                // one entry per distinct sum of two different rolls
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            int tota = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(movevalue.get(i));
                            strings.add(movevalue.get(j));
                            OnlineAstabean beanclass = new OnlineAstabean();
                            beanclass.setRoll(String.valueOf(tota));
                            beanclass.setCom(strings);

                            if (!compareroll.contains(String.valueOf(tota))) {
                                rolllist.add(beanclass);
                                compareroll.add(String.valueOf(tota));

                            }
                        }
                    }
                }

                RelativeLayout currlay = null;
                int conban = 0;
                rollvaluecom = 0;

                for (int i = 0; i < rolllist.size(); i++) {
                    currlay = null;
                    rollvaluecom = Integer.parseInt(rolllist.get(i).getRoll());
                    automovevalue.clear();
                    autopawn = 1;
                    // automovevalue holds the two rolls that make up this sum, so a Yes answer
                    // spends exactly those two.
                    automovevalue.addAll(rolllist.get(i).getCom());
                    conban = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(rolllist.get(i).getRoll());
                    // Same landing-cell lookup as the single-roll scan. Sums outside these cells
                    // are not checked.
                    if (conban == 2) {
                        currlay = B2;
                    } else if (conban == 3) {
                        currlay = B3;
                    } else if (conban == 4) {
                        currlay = B4;
                    } else if (conban == 6) {
                        currlay = B6;
                    } else if (conban == 7) {
                        currlay = B7;
                    } else if (conban == 8) {
                        currlay = B8;
                    } else if (conban == 10) {
                        currlay = B10;
                    } else if (conban == 11) {
                        currlay = B11;
                    } else if (conban == 12) {
                        currlay = B12;
                    } else if (conban == 14) {
                        currlay = B14;
                    } else if (conban == 16) {
                        currlay = B16;
                    } else if (conban == 17) {
                        currlay = B17;
                    } else if (conban == 18) {
                        currlay = B18;
                    } else if (conban == 19) {
                        currlay = B19;
                    } else if (conban == 20) {
                        currlay = B20;
                    } else if (conban == 21) {
                        currlay = B21;
                    } else if (conban == 22) {
                        currlay = B22;
                    } else if (conban == 23) {
                        currlay = B23;
                    } else if (conban == 24) {
                        currlay = B24;
                    }
                    if (currlay != null) {
                        int checkingredhex = currlay.getChildCount();
                        if (checkingredhex > 1) {
                            for (int p = 0; p < checkingredhex; p++) {
                                if (currlay.getChildAt(p) == Red1) {
                                    redreference = Red1;
                                    break;
                                } else if (currlay.getChildAt(p) == Red2) {
                                    redreference = Red2;
                                    break;
                                } else if (currlay.getChildAt(p) == Red3) {
                                    redreference = Red3;
                                    break;
                                } else if (currlay.getChildAt(p) == Red4) {
                                    redreference = Red4;
                                    break;
                                }
                            }
                        }
                    }
                    if (redreference != null) {
                        break;
                    }
                }


                if (redreference != null) {
                    // conban and rollvaluecom still hold the pair that hit a red pawn, because the
                    // loop breaks right after finding it.
                    final int finalTemp = conban;
                    final int finalRollvaluecom = rollvaluecom;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraComputer.this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            autopawnblack(finalTemp, finalRollvaluecom);

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            automovevalue.clear();
                            for (int i = 0; i < movevalue.size(); i++) {

                                automovevalue.add(movevalue.get(i));
                            }
                            int tott = 0;
                            for (int s = 0; s < movevalue.size(); s++) {
                                tott = tott + Integer.parseInt(movevalue.get(s).toString());
                            }
                            autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + tott, tott);

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(R.color.red));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    // No strike is possible with any single roll or pair, so the pawn moves by the
                    // total of all rolls.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {
                        automovevalue.add(movevalue.get(i));
                        autopawn = 1;
                    }

                    autopawnblack(movenext, totalmovevalue);
                }

            }
        } else {
            automovevalue.clear();

            for (int i = 0; i < movevalue.size(); i++) {
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
            }
            autopawnblack(movenext, totalmovevalue);
        }

    }

    /**
     * Moves the computer's pawn to red-path cell pp, from 1 to 25. It records the move in layout
     * with the roll value and cell, then hands the cell to relativeclick.
     */
    public void autopawnred(int pp, int value) {

        RelativeLayout currlay = null;
        if (pp == 1) {
            currlay = R1;
        } else if (pp == 2) {
            currlay = R2;
        } else if (pp == 3) {
            currlay = R3;
        } else if (pp == 4) {
            currlay = R4;
        } else if (pp == 5) {
            currlay = R5;
        } else if (pp == 6) {
            currlay = R6;
        } else if (pp == 7) {
            currlay = R7;
        } else if (pp == 8) {
            currlay = R8;
        } else if (pp == 9) {
            currlay = R9;
        } else if (pp == 10) {
            currlay = R10;
        } else if (pp == 11) {
            currlay = R11;
        } else if (pp == 12) {
            currlay = R12;
        } else if (pp == 13) {
            currlay = R13;
        } else if (pp == 14) {
            currlay = R14;
        } else if (pp == 15) {
            currlay = R15;
        } else if (pp == 16) {
            currlay = R16;
        } else if (pp == 17) {
            currlay = R17;
        } else if (pp == 18) {
            currlay = R18;
        } else if (pp == 19) {
            currlay = R19;
        } else if (pp == 20) {
            currlay = R20;
        } else if (pp == 21) {
            currlay = R21;
        } else if (pp == 22) {
            currlay = R22;
        } else if (pp == 23) {
            currlay = R23;
        } else if (pp == 24) {
            currlay = R24;
        } else if (pp == 25) {
            currlay = R25;
        }
        // Any pp outside 1 to 25 means no move. The turn state is reset and control returns to the
        // player.
        if (currlay != null) {
            OnlineAstabean pp1 = new OnlineAstabean();
            pp1.setRoll(String.valueOf(value));
            pp1.setTagg(pp);
            pp1.setLayout(currlay);
            layout.add(pp1);
            relativeclick(currlay, pp);
        } else {

            // Clears rolls and recorded moves so the player's next roll starts empty, and sets
            // rollbutoncheck back to 1.
            autopawn1 = 0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            but.setBackgroundResource(R.drawable.rollgreencirl);
            // The player's roll button blinks endlessly by fading alpha from 0 to 1 and back every
            // 400 ms, until the animation is cleared elsewhere.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but.startAnimation(anim);
            but.setTextColor(Color.parseColor("#2e9e00"));
            // The computer's roll button is greyed out and stopped so only the player can roll.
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
            redidss = redidss + 1;

        }

    }

    /**
     * Places a pawn button on red-path cell cell, from 1 to 25. Other values do nothing.
     */
    public void settred(int cell, Button button) {

        RelativeLayout currlay = null;
        LinearLayout red = null;

        if (cell == 1) {
            currlay = R1;
        } else if (cell == 2) {
            currlay = R2;
        } else if (cell == 3) {
            currlay = R3;
        } else if (cell == 4) {
            currlay = R4;
        } else if (cell == 5) {
            currlay = R5;
        } else if (cell == 6) {
            currlay = R6;
        } else if (cell == 7) {
            currlay = R7;
        } else if (cell == 8) {
            currlay = R8;
        } else if (cell == 9) {
            currlay = R9;
        } else if (cell == 10) {
            currlay = R10;
        } else if (cell == 11) {
            currlay = R11;
        } else if (cell == 12) {
            currlay = R12;
        } else if (cell == 13) {
            currlay = R13;
        } else if (cell == 14) {
            currlay = R14;
        } else if (cell == 15) {
            currlay = R15;
        } else if (cell == 16) {
            currlay = R16;
        } else if (cell == 17) {
            currlay = R17;
        } else if (cell == 18) {
            currlay = R18;
        } else if (cell == 19) {
            currlay = R19;
        } else if (cell == 20) {
            currlay = R20;
        } else if (cell == 21) {
            currlay = R21;
        } else if (cell == 22) {
            currlay = R22;
        } else if (cell == 23) {
            currlay = R23;
        } else if (cell == 24) {
            currlay = R24;
        } else if (cell == 25) {
            currlay = R25;
        }
        if (currlay != null) {
            // find the overlay that belongs to the board cell the red path points at
            if (currlay == B1) {
                red = layout1;
            } else if (currlay == B2) {
                red = layout2;
            } else if (currlay == B3) {
                red = layout3;
            } else if (currlay == B4) {
                red = layout4;
            } else if (currlay == B5) {
                red = layout5;
            } else if (currlay == B6) {
                red = layout6;
            } else if (currlay == B7) {
                red = layout7;
            } else if (currlay == B8) {
                red = layout8;
            } else if (currlay == B9) {
                red = layout9;
            } else if (currlay == B10) {
                red = layout10;
            } else if (currlay == B11) {
                red = layout11;
            } else if (currlay == B12) {
                red = layout12;
            } else if (currlay == B13) {
                red = layout13;
            } else if (currlay == B14) {
                red = layout14;
            } else if (currlay == B15) {
                red = layout15;
            } else if (currlay == B16) {
                red = layout16;
            } else if (currlay == B17) {
                red = layout17;
            } else if (currlay == B18) {
                red = layout18;
            } else if (currlay == B19) {
                red = layout19;
            } else if (currlay == B20) {
                red = layout20;
            } else if (currlay == B21) {
                red = layout21;
            } else if (currlay == B22) {
                red = layout22;
            } else if (currlay == B23) {
                red = layout23;
            } else if (currlay == B24) {
                red = layout24;
            } else if (currlay == B25) {
                red = layout25;
            }
            if (red != null) {
                // The overlay is detached only if it is attached, so a missing parent does not
                // fail here.
                if (red.getParent() != null) {
                    ((ViewGroup) red.getParent()).removeView(red);
                }
            }


            // Width and height are read before detaching, because the new parent needs its own
            // RelativeLayout params. The size is carried over from the old params.
            int sizew = button.getLayoutParams().width;
            int sizeh = button.getLayoutParams().height;

            ((ViewGroup) button.getParent()).removeView(button);
            RelativeLayout.LayoutParams testLayoutParams = new RelativeLayout.LayoutParams(sizew, sizeh);
            button.setLayoutParams(testLayoutParams);

            // The pawn is added before the overlay is re-added, so the overlay ends up drawn on
            // top.
            currlay.addView(button);

            if (red != null) {
                if (red.getParent() == null) {
                    currlay.addView(red);
                }
            }
            // Cell 25 is the last cell on the path, and a pawn placed there is hidden.
            if (cell == 25) {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places a pawn button on board cell cell, from 1 to 25, along with that cell's overlay
     * layout. Other values do nothing.
     */
    public void settblack(int cell, Button button1) {

        RelativeLayout currlay = null;
        LinearLayout red = null;

        if (cell == 1) {
            currlay = B1;
            red = layout1;
        } else if (cell == 2) {
            currlay = B2;
            red = layout2;
        } else if (cell == 3) {
            currlay = B3;
            red = layout3;
        } else if (cell == 4) {
            currlay = B4;
            red = layout4;
        } else if (cell == 5) {
            currlay = B5;
            red = layout5;
        } else if (cell == 6) {
            currlay = B6;
            red = layout6;
        } else if (cell == 7) {
            currlay = B7;
            red = layout7;
        } else if (cell == 8) {
            currlay = B8;
            red = layout8;
        } else if (cell == 9) {
            currlay = B9;
            red = layout9;
        } else if (cell == 10) {
            currlay = B10;
            red = layout10;
        } else if (cell == 11) {
            currlay = B11;
            red = layout11;
        } else if (cell == 12) {
            currlay = B12;
            red = layout12;
        } else if (cell == 13) {
            currlay = B13;
            red = layout13;
        } else if (cell == 14) {
            currlay = B14;
            red = layout14;
        } else if (cell == 15) {
            currlay = B15;
            red = layout15;
        } else if (cell == 16) {
            currlay = B16;
            red = layout16;
        } else if (cell == 17) {
            currlay = B17;
            red = layout17;
        } else if (cell == 18) {
            currlay = B18;
            red = layout18;
        } else if (cell == 19) {
            currlay = B19;
            red = layout19;
        } else if (cell == 20) {
            currlay = B20;
            red = layout20;
        } else if (cell == 21) {
            currlay = B21;
            red = layout21;
        } else if (cell == 22) {
            currlay = B22;
            red = layout22;
        } else if (cell == 23) {
            currlay = B23;
            red = layout23;
        } else if (cell == 24) {
            currlay = B24;
            red = layout24;
        } else if (cell == 25) {
            currlay = B25;
            red = layout25;
        }
        if (currlay != null) {
            // Here the overlay's parent is used without a null check, so the overlay must be
            // attached before this call.
            if (red != null) {
                ((ViewGroup) red.getParent()).removeView(red);
            }

            // The size is taken from the old params before the button leaves its parent. It is
            // then rebuilt as RelativeLayout params for the new cell.
            int blacksizew = button1.getLayoutParams().width;
            int blacksizeh = button1.getLayoutParams().height;

            ((ViewGroup) button1.getParent()).removeView(button1);
            RelativeLayout.LayoutParams testLayoutParams = new RelativeLayout.LayoutParams(blacksizew, blacksizeh);
            button1.setLayoutParams(testLayoutParams);

            currlay.addView(button1);
            // The overlay is re-added after the pawn so it stays above it in drawing order.
            if (red != null) {
                currlay.addView(red);
            }
            // A pawn that reaches cell 25 is hidden, as in settred.
            if (cell == 25) {
                button1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles an automatic black move to cell boardpos_color, which runs 1 to 25. randomNumber is
     * the roll, stored as text. Any value outside 1..25 leaves the target null, and the turn
     * passes to red instead of a move being made.
     */
    public void autopawnblack(int boardpos_color, int randomNumber)
    {


        RelativeLayout black_board_pos=null;

        // The number maps one to one onto the cells, so 1 is B1 and 25 is B25.
        if(boardpos_color==1)
        {
            black_board_pos=B1;

        }else if(boardpos_color==2)
        {
            black_board_pos=B2;

        }else if(boardpos_color==3)
        {
            black_board_pos=B3;

        }
        else if(boardpos_color==4)
        {
            black_board_pos=B4;

        }
        else if(boardpos_color==5)
        {
            black_board_pos=B5;

        }
        else if(boardpos_color==6)
        {
            black_board_pos=B6;

        }
        else if(boardpos_color==7)
        {
            black_board_pos=B7;

        }
        else if(boardpos_color==8)
        {
            black_board_pos=B8;

        }
        else if(boardpos_color==9)
        {
            black_board_pos=B9;

        }
        else if(boardpos_color==10)
        {
            black_board_pos=B10;

        }
        else if(boardpos_color==11)
        {
            black_board_pos=B11;

        }else if(boardpos_color==12)
        {
            black_board_pos=B12;

        }
        else if(boardpos_color==13)
        {
            black_board_pos=B13;

        }
        else if(boardpos_color==14)
        {
            black_board_pos=B14;

        }
        else if(boardpos_color==15)
        {
            black_board_pos=B15;

        }
        else if(boardpos_color==16)
        {
            black_board_pos=B16;

        }
        else if(boardpos_color==17)
        {
            black_board_pos=B17;

        }
        else if(boardpos_color==18)
        {
            black_board_pos=B18;

        }
        else if(boardpos_color==19)
        {
            black_board_pos=B19;

        }
        else if(boardpos_color==20)
        {
            black_board_pos=B20;

        }
        else if(boardpos_color==21)
        {
            black_board_pos=B21;

        }
        else if(boardpos_color==22)
        {
            black_board_pos=B22;

        }
        else if(boardpos_color==23)
        {
            black_board_pos=B23;

        }
        else if(boardpos_color==24)
        {
            black_board_pos=B24;
        }else if(boardpos_color==25)
        {
            black_board_pos=B25;
        }

        if(black_board_pos!=null)
        {
            // The target cell and roll are added to layout before relativeclick runs. onTouch
            // later searches layout for the tapped cell to find its tag again.
            OnlineAstabean bean=new OnlineAstabean();


                bean.setRoll(String.valueOf(randomNumber));
                bean.setTagg(boardpos_color);
                bean.setLayout(black_board_pos);
                layout.add(bean);

                relativeclick(black_board_pos,boardpos_color);

        }else{

            // No valid target was given. The pending move state is cleared, autopawn and the shown
            // roll count are reset, and the red roll button (but1) is set up for the next turn.
            autopawn = 0;
            movevalue.clear();
            showcountllayout.setText("");
            layout.clear();
            but1.setBackgroundResource(R.drawable.rollredcirl);
            // The alpha goes from 0 to 1 over 400 ms, starts after 20 ms, and reverses forever.
            // This makes the red roll button blink until clearAnimation is called.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but1.startAnimation(anim);
            but1.setTextColor(Color.parseColor("#f05d21"));
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setText("It's your turn!");
            turn2.setVisibility(View.INVISIBLE);
            // Both roll buttons are disabled here, so the player cannot roll in the second before
            // the delayed click below.
            but1.setEnabled(false);
            // Setting this to 2 makes later cell taps in mathoodcall look for Red pieces instead
            // of black ones.
            rollbutoncheck=2;



            // After 1000 ms the red roll is started automatically, but only while clicks is still
            // 0. If anything raised clicks during the wait, the automatic roll is skipped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(clicks==0)
                    {
                        but1.performClick();
                    }

                }
            }, 1000);


            // blacidss is bumped once for each black turn that ends this way.
            blacidss++;
        }

    }

    /**
     * Enables all 25 cell layouts at once, the counterpart of falseee.
     */
    public void truee()
    {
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
     * Disables every cell. onTouch calls this first so a second tap cannot be handled while one is
     * still being processed.
     */
    public void falseee()
    {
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
     * Returns the current local time in the same "yyyy-MM-dd HH:mm:ss" pattern that finaldialog
     * parses. If either pattern changes, the duration parse fails.
     */
    private String getDate() {
        Date cDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cdate = dateFormat.format(cDate);
        return cdate;
    }

    /**
     * Ends the match. It reads the start time stored for team 2, works out a readable duration,
     * gathers both teams' rolls, and passes the result on to getData.
     */
    public void finaldialog(final String winteamid, final String resul, final String drawss)
    {

        // If no row is found, starttime keeps its previous value, which starts as "". Parsing ""
        // then throws, and that is caught below.
        Cursor cursor = db.getstart(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (cursor.moveToFirst()) {

            starttime = cursor.getString(cursor.getColumnIndex("starttime"));

        }

        if(cursor!=null)
            cursor.close();

        endtime=getDate();

        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = format.parse(starttime);
            Date date2 = format.parse(endtime);
            // Worked example: a difference of 3,725,000 ms gives hours 1, mins 2, sec 5, shown as
            // "1hrs.  2min.  5sec.". Because of the % 24, whole days are dropped.
            long difference = date2.getTime() - date1.getTime();
            long sec = (difference / 1000)  % 60;
            Log.e("secc",""+sec);
            long mins = (difference / (1000 * 60)) % 60;
            Log.e("min",""+mins);
            long hours = (difference / (1000 * 60 * 60)) % 24;
            Log.e("hrs",""+hours);

            // Zero parts are left out of the text. When hours, mins and sec are all 0, none of the
            // branches assign, so sendduration keeps its earlier value, which may be null.
            if(hours!=0)
            {
                if(mins!=0)
                {
                    if(sec!=0)
                    {
                        sendduration=hours+"hrs.  "+mins+"min.  "+sec+"sec.";
                    }else
                    {
                        sendduration=hours+"hrs.  "+mins+"min.";
                    }

                }else{
                    if(sec!=0)
                    {
                        sendduration=hours+"hrs.  "+sec+"secs";
                    }else
                    {
                        sendduration=hours+"hrs.";
                    }

                }


            } else
            {
                if(mins!=0)
                {
                    if(sec!=0)
                    {
                        sendduration=mins+"min.  "+sec+"sec.";
                    }else
                    {
                        sendduration=mins+"min.";
                    }

                }else{
                    if(sec!=0)
                    {
                        sendduration=sec+"sec.";
                    }

                }

            }


        }catch (Exception e)
        {
            e.printStackTrace();

            Log.e("missstar",starttime);
            Log.e("missendtime",endtime);
            Log.e("miss",""+e);

        }

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList1 = new ArrayList<>();

        Cursor cursor2 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);

        if (cursor2.moveToFirst()) {
            do {
                arrayList.add(cursor2.getString(cursor2.getColumnIndex("rolls")));
            } while (cursor2.moveToNext());

        }

        if(cursor2!=null)
            cursor2.close();

        Cursor cursor3 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);

        if (cursor3.moveToFirst()) {
            do {
                arrayList1.add(cursor3.getString(cursor3.getColumnIndex("rolls")));
            } while (cursor3.moveToNext());

        }

        if(cursor3!=null)
            cursor3.close();

        // The joined strings are thrown away, so these two calls change nothing. The roll lists
        // are not passed on.
        TextUtils.join("@", arrayList);
        TextUtils.join("@", arrayList1);

        getData(winteamid,endtime,resul,drawss);
    }

    /**
     * Looks for the current side's piece inside the tapped cell and hands the first one found to
     * methodblack or methodred, keeping it in blackbutton. If the cell holds none of that side's
     * pieces, all cells are turned back on so the player can tap again.
     */
    public void mathoodcall(RelativeLayout layout1)
    {
        int check=0;

        int size_of_child = layout1.getChildCount();

        for (int i = 0; i < size_of_child; i++)
        {
            Button b;
            if(rollbutoncheck==1)
            {
                // Identity comparison (==) against the four piece buttons. A child that is not one
                // of them is skipped.
                if (layout1.getChildAt(i) == black1) {
                    b = black1;
                    check =1;
                    blackbutton=b;
                   methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black2) {
                    b = black2;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black3) {
                    b = black3;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black4) {
                    b = black4;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }


            }else
            {
                if (layout1.getChildAt(i) == Red1) {
                    b = Red1;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red2) {
                    b = Red2;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red3) {
                    b = Red3;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red4) {
                    b = Red4;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }

            }

        }

        if(check==0)
        {
            truee();
        }




    }

    /**
     * Handles a tap on any of the 25 cells. It always returns false, so the touch is not marked as
     * consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


       RelativeLayout layout_click=null;

       // Views other than the 25 cells fall through with nothing done.
       if(view==layout1||view==layout2||view==layout3||view==layout4||view==layout5||view==layout6||view==layout7||view==layout8||view==layout9
                ||view==layout10||view==layout11||view==layout12||view==layout13||view==layout14||view==layout15||view==layout16||view==layout17
                ||view==layout18||view==layout19||view==layout20||view==layout21||view==layout22||view==layout23||view==layout24||view==layout25)
        {

            falseee();
            if(view==layout1)
            {
                layout_click=B1;

            }
            else if(view==layout2)
            {
                layout_click=B2;

            }
            else if(view==layout3)
            {
                layout_click=B3;

            }else if(view==layout4)
            {
                layout_click=B4;

            }
            else if(view==layout5)
            {
                layout_click=B5;

            }
            else if(view==layout6)
            {
                layout_click=B6;

            }
            else if(view==layout7)
            {
                layout_click=B7;

            }
            else if(view==layout8)
            {
                layout_click=B8;

            }
            else if(view==layout9)
            {
                layout_click=B9;

            }
            else if(view==layout10)
            {
                layout_click=B10;

            }
            else if(view==layout11)
            {
                layout_click=B11;

            }
            else if(view==layout12)
            {
                layout_click=B12;

            }
            else if(view==layout13)
            {
                layout_click=B13;

            }
            else if(view==layout14)
            {
                layout_click=B14;

            }
            else if(view==layout15)
            {
                layout_click=B15;

            }
            else if(view==layout16)
            {
                layout_click=B16;

            }
            else if(view==layout17)
            {
                layout_click=B17;

            }
            else if(view==layout18)
            {
                layout_click=B18;

            }
            else if(view==layout19)
            {
                layout_click=B19;

            }
            else if(view==layout20)
            {
                layout_click=B20;

            }
            else if(view==layout21)
            {
                layout_click=B21;

            }
            else if(view==layout22)
            {
                layout_click=B22;

            }
            else if(view==layout23)
            {
                layout_click=B23;

            }
            else if(view==layout24)
            {
                layout_click=B24;

            }
            else if(view==layout25)
            {
                layout_click=B25;

            }


            // The cell tag is "0" when the tap is choosing a piece. Any other tag means the cell
            // was marked as a move target, so the tap carries out the move instead. getTag must
            // not be null for any cell.
            if(view.getTag().toString().equals("0"))
            {
                mathoodcall(layout_click);
            }else
            {
                // Every target mark is reset before the move is applied, so that the other marked
                // cells stop acting as targets.
                setTagtozero();

                // The target is searched for only when movevalue has more than one entry.
                // Otherwise, or when the cell is not in layout, all cells are just turned back on.
                if(movevalue.size()>1)
                {

                boolean check = false;
                for (int i = 0; i < layout.size(); i++)
                {
                    if (layout.get(i).getLayout() == layout_click)
                    {
                        check = true;
                        // The stored tag from the matching entry, rather than the cell's own view
                        // tag, is what identifies the move passed to relativeclick.
                        relativeclick(layout_click, layout.get(i).getTagg());
                        break;
                    }

                }

                if (!check)
                {
                    truee();
                }
                }else
                {
                    truee();
                }

            }
        }


        return false;
    }

    /**
     * Moves the selected coin, held in the field blackbutton, onto relativeclicking and resolves
     * any strike there. The coin's previous tag is read before it is overwritten with tagnumbe.
     * That old tag is passed on as Selectedcoin, so the two steps must stay in this order. A null
     * square does nothing.
     */
    public void relativeclick(final RelativeLayout relativeclicking,int tagnumbe){

        if(relativeclicking!=null){
            falseee();
            removeanimationbackground();
            final int tag=tagnumbe;
            String Selectedcoin;

            // B1, B5, B9, B13 and B17-B25 are handled in the else branch below. Every other square
            // can always strike when it holds more than two children.
            if(relativeclicking!=B1&&relativeclicking!=B5 && (relativeclicking!=B9)
                    && (relativeclicking!=B13)&& (relativeclicking!=B17) &&
                    (relativeclicking!=B18) && (relativeclicking!=B19) && (relativeclicking!=B20)
                    && (relativeclicking!=B21) && (relativeclicking!=B22) &&
                    (relativeclicking!=B23) && (relativeclicking!=B24) && (relativeclicking!=B25)){


                // /* check the strike and remove acrodingly*/

                if(relativeclicking.getChildCount()>2){
                    // Red's strike: the first black coin found on the square is struck and sent
                    // towards B1. The loop stops at the first match.
                    if(rollbutoncheck==2){
                        for(int i=0;i<relativeclicking.getChildCount();i++) {

                            // Every strike branch increments the count and mirrors it into
                            // homestrikered first. It then writes to the database before updating
                            // the label and moving coins. strikemethod sees the count that has
                            // already been incremented.
                            if (relativeclicking.getChildAt(i) == black1) {
                                redstrike++;
                                homestrikered=redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(tag,blackbutton,black1,relativeclicking,B1);
                                break;
                            }else if (relativeclicking.getChildAt(i) == black2) {
                                redstrike++;
                                homestrikered=redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(tag,blackbutton,black2,relativeclicking,B1);
                                break;
                            }else if (relativeclicking.getChildAt(i) == black3) {
                                redstrike++;
                                homestrikered=redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(tag,blackbutton,black3,relativeclicking,B1);
                                break;
                            }else if (relativeclicking.getChildAt(i)==black4) {
                                redstrike++;
                                homestrikered=redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(tag,blackbutton,black4,relativeclicking,B1);
                                break;
                            }else{
                                truee();
                                setTagtozero();


                            }


                        }


                    } else {

                        // Black's strike: the first red coin found is struck and sent towards B9,
                        // mirroring the branch above.
                        for(int i=0;i<relativeclicking.getChildCount();i++) {
                            if (relativeclicking.getChildAt(i) == Red1) {
                                blackstrike++;
                                homestrikeblack=blackstrike;
                                updateblackstrike();

                                blackstriketext.setText(String.valueOf(blackstrike));
                                strikemethod(tag,blackbutton,Red1,relativeclicking,B9);

                                break;
                            }else if (relativeclicking.getChildAt(i) == Red2) {
                                blackstrike++;
                                homestrikeblack=blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));
                                strikemethod(tag,blackbutton,Red2,relativeclicking,B9);

                                break;
                            }else if (relativeclicking.getChildAt(i) == Red3) {
                                blackstrike++;
                                homestrikeblack=blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));
                                strikemethod(tag,blackbutton,Red3,relativeclicking,B9);

                                break;
                            }else if (relativeclicking.getChildAt(i)==Red4) {
                                blackstrike++;
                                homestrikeblack=blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));
                                strikemethod(tag,blackbutton,Red4,relativeclicking,B9);

                                break;
                            }else{

                                truee();
                                setTagtozero();

                            }


                        }
                    }



                }else{
                    // Two or fewer children means no strike is checked. The coin simply moves onto
                    // the square.
                    Selectedcoin=blackbutton.getTag().toString();
                    blackbutton.setTag(tagnumbe);

                    centerinparentmathod(blackbutton,relativeclicking,0,Selectedcoin,null,null);


                }




            }else{
                /* check the strike and remove acrodingly*/
                if(relativeclicking!=B17&&(relativeclicking!=B18) && (relativeclicking!=B19)
                        && (relativeclicking!=B20) && (relativeclicking!=B21) &&
                        (relativeclicking!=B22) && (relativeclicking!=B23) && (relativeclicking!=B24)){

                    Selectedcoin=blackbutton.getTag().toString();
                    blackbutton.setTag(tagnumbe);
                    centerinparentmathod(blackbutton,relativeclicking,0,Selectedcoin,null,null);






                }else{
                    if(relativeclicking.getChildCount()>2){
                        if(rollbutoncheck==2){
                            for(int i=0;i<relativeclicking.getChildCount();i++) {
                                if (relativeclicking.getChildAt(i) == black1) {
                                    redstrike++;
                                    homestrikered=redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));
                                    strikemethod(tag,blackbutton,black1,relativeclicking,B1);
                                    break;
                                }else if (relativeclicking.getChildAt(i) == black2) {
                                    redstrike++;
                                    homestrikered=redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));
                                    strikemethod(tag,blackbutton,black2,relativeclicking,B1);
                                    break;
                                }else if (relativeclicking.getChildAt(i) == black3) {
                                    redstrike++;
                                    homestrikered=redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));
                                    strikemethod(tag,blackbutton,black3,relativeclicking,B1);
                                    break;
                                }else if (relativeclicking.getChildAt(i)==black4) {
                                    redstrike++;
                                    homestrikered=redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));
                                    strikemethod(tag,blackbutton,black4,relativeclicking,B1);
                                    break;
                                }else if((i==(relativeclicking.getChildCount()-1))){

                                    Selectedcoin=blackbutton.getTag().toString();
                                    blackbutton.setTag(tagnumbe);
                                    centerinparentmathod(blackbutton,relativeclicking,0,Selectedcoin,null,null);
                                    break;

                                }else{
                                    truee();
                                    setTagtozero();
                                }


                            }

                        } else {
                            for(int i=0;i<relativeclicking.getChildCount();i++) {
                                if (relativeclicking.getChildAt(i) == Red1) {
                                    blackstrike++;
                                    homestrikeblack=blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));
                                    strikemethod(tag,blackbutton,Red1,relativeclicking,B9);

                                    break;
                                }else if (relativeclicking.getChildAt(i) == Red2) {
                                    blackstrike++;
                                    homestrikeblack=blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));
                                    strikemethod(tag,blackbutton,Red2,relativeclicking,B9);

                                    break;
                                }else if (relativeclicking.getChildAt(i) == Red3) {
                                    blackstrike++;
                                    homestrikeblack=blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));
                                    strikemethod(tag,blackbutton,Red3,relativeclicking,B9);

                                    break;
                                }else if (relativeclicking.getChildAt(i)==Red4) {
                                    blackstrike++;
                                    homestrikeblack=blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));
                                    strikemethod(tag,blackbutton,Red4,relativeclicking,B9);
                                    break;
                                }else if((i==(relativeclicking.getChildCount()-1))){

                                    Selectedcoin=blackbutton.getTag().toString();
                                    blackbutton.setTag(tagnumbe);
                                    centerinparentmathod(blackbutton,relativeclicking,0,Selectedcoin,null,null);
                                    break;

                                }else{

                                    truee();
                                    setTagtozero();

                                }


                            }



                        }





                    }else{
                        Selectedcoin=blackbutton.getTag().toString();
                        blackbutton.setTag(tagnumbe);

                        centerinparentmathod(blackbutton,relativeclicking,0,Selectedcoin,null,null);



                    }



                }


            }






        }

    }

    /**
     * Re-lays out every square in allrelative, in list order. An empty list does nothing.
     */
    public void allalignment(){
        for(int i=0;i<allrelative.size();i++){
            otherrearrangelauouts(allrelative.get(i));

        }

    }

    /**
     * Records a strike for red. The new redstrike total is stored against team2ID, and ",Strike"
     * is appended to the rolls text of that team's last row. Example: rolls "3,4" becomes
     * "3,4,Strike". With no rows for the match and team, moveToLast is false, so only the count is
     * written.
     */
    public void updateredstrike(){
        updateredstrikeafter=1;
        checkstrikeforauto=1;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redstrike);
        Cursor cursor=db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID);
        if(cursor.moveToLast()!=false){
            int id=cursor.getInt(cursor.getColumnIndex("id"));
            String rolls=cursor.getString(cursor.getColumnIndex("rolls"));
            rolls=rolls+","+"Strike";
            db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,id,rolls);
        }
        if(cursor!=null){
            cursor.close();
        }

    }

    /**
     * Same as updateredstrike for black. blackstrike is stored against team1ID and ",Strike" is
     * appended to that team's last rolls row.
     */
    public void updateblackstrike(){
        updateblackstrikeafter=1;
        checkstrikeforauto=1;
        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);
        Cursor cursor=db.getAllData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID);
        if(cursor.moveToLast()!=false){
            int id=cursor.getInt(cursor.getColumnIndex("id"));
            String rolls=cursor.getString(cursor.getColumnIndex("rolls"));
            rolls=rolls+","+"Strike";
            db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,id,rolls);
        }
        if(cursor!=null){
            cursor.close();
        }

    }

    /**
     * Re-positions the coins inside one square by its child count. Three children means one coin;
     * more than three means several. With fewer than three children nothing changes. The local
     * list blackbutton hides the field of the same name inside this method.
     */
    public void otherrearrangelauouts(RelativeLayout relativeLayout){
        ArrayList<Button> blackbutton=null;

        final int buttons=relativeLayout.getChildCount();
        Button b5=null,b7=null;
        // b5, b7, r5 and r7 hold black1-black4 and r1, r2, r6 and r8 hold Red1-Red4 when found on
        // the square. They stay null otherwise.
        Button r1=null,r2=null,r5=null,r6=null,r7=null,r8=null;



        if(buttons>3){
            blackbutton=new ArrayList<>();
            ArrayList<Button>redbutton=new ArrayList<>();
            // Sorts the square's children into black and red lists in child order. Any child that
            // is neither colour is skipped.
            for(int i=0;i<buttons;i++){
                if(relativeLayout.getChildAt(i)==black1){
                    blackbutton.add(black1);
                    b5=black1;
                }else if(relativeLayout.getChildAt(i)==black2){
                    blackbutton.add(black2);
                    b7=black2;
                }else if(relativeLayout.getChildAt(i)==black3){
                    blackbutton.add(black3);
                    r5=black3;
                }else if(relativeLayout.getChildAt(i)==black4){
                    blackbutton.add(black4);
                    r7=black4;
                }else if(relativeLayout.getChildAt(i)==Red1){
                    redbutton.add(Red1);
                    r1=Red1;
                }else if(relativeLayout.getChildAt(i)==Red2){
                    redbutton.add(Red2);
                    r2=Red2;
                }else if(relativeLayout.getChildAt(i)==Red3){
                    redbutton.add(Red3);
                    r6=Red3;
                }else if(relativeLayout.getChildAt(i)==Red4){
                    redbutton.add(Red4);
                    r8=Red4;
                }
            }


            // On B9, red coins are sent on with blackorredtohome1 and the black coins there are
            // laid out by index. B1 does the reverse for black and red.
            if(relativeLayout==B9){


                if(r1!=null){

                    Button rr1=Red1;
                    String getatg=rr1.getTag().toString();
                    blackorredtohome1(rr1,relativeLayout);

                }
                if(r2!=null){

                    Button rr2=Red2;
                    String getatg=rr2.getTag().toString();
                    blackorredtohome1(rr2,relativeLayout);

                }
                if(r6!=null){

                    Button rr3=Red3;
                    String getatg=rr3.getTag().toString();
                    blackorredtohome1(rr3,relativeLayout);

                }
                if(r8!=null){

                    Button rr4=Red4;
                    String getatg=rr4.getTag().toString();
                    blackorredtohome1(rr4,relativeLayout);

                }



                // The list position 0-3 picks the layout slot. A fifth coin of one colour would
                // get no slot, since only 0-3 are mapped.
                for(int i=0;i<blackbutton.size();i++){
                    Button button=blackbutton.get(i);
                    String getatg=button.getTag().toString();
                    if(i==0){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,0,blackbutton,getatg,1);
                    }else if(i==1){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,1,blackbutton,getatg,1);
                    }else if(i==2){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,2,blackbutton,getatg,1);
                    }else if(i==3){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,3,blackbutton,getatg,1);
                    }

                }
            }else if(relativeLayout==B1){

                if(b5!=null){

                    Button rr1=b5;
                    String getatg=rr1.getTag().toString();
                    blackorredtohome1(rr1,relativeLayout);

                }
                if(b7!=null){

                    Button rr2=b7;
                    String getatg=rr2.getTag().toString();
                    blackorredtohome1(rr2,relativeLayout);

                }
                if(r5!=null){

                    Button rr3=r5;
                    String getatg=rr3.getTag().toString();
                    blackorredtohome1(rr3,relativeLayout);

                }
                if(r7!=null){

                    Button rr4=r7;
                    String getatg=rr4.getTag().toString();
                    blackorredtohome1(rr4,relativeLayout);

                }



                for(int i=0;i<redbutton.size();i++){
                    Button button=redbutton.get(i);
                    String getatg=button.getTag().toString();
                    if(i==0){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,0,redbutton,getatg,1);
                    }else if(i==1){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,1,redbutton,getatg,1);
                    }else if(i==2){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,2,redbutton,getatg,1);
                    }else if(i==3){
                        rearrangeredorblackatoppositehomes(button,relativeLayout,3,redbutton,getatg,1);
                    }

                }
            }else{

                for(int i=0;i<blackbutton.size();i++){
                    Button button=blackbutton.get(i);
                    String getatg=button.getTag().toString();
                    if(i==0){
                        rearrangeblackmultiple(button,relativeLayout,0,blackbutton,getatg,1);
                    }else if(i==1){
                        rearrangeblackmultiple(button,relativeLayout,1,blackbutton,getatg,1);
                    }else if(i==2){
                        rearrangeblackmultiple(button,relativeLayout,2,blackbutton,getatg,1);
                    }else if(i==3){
                        rearrangeblackmultiple(button,relativeLayout,3,blackbutton,getatg,1);
                    }

                }


                for(int i=0;i<redbutton.size();i++){
                    Button button=redbutton.get(i);
                    String getatg=button.getTag().toString();
                    if(i==0){
                        rearrangeredmultiple(button,relativeLayout,0,redbutton,getatg,1);
                    }else if(i==1){
                        rearrangeredmultiple(button,relativeLayout,1,redbutton,getatg,1);
                    }else if(i==2){
                        rearrangeredmultiple(button,relativeLayout,2,redbutton,getatg,1);
                    }else if(i==3){
                        rearrangeredmultiple(button,relativeLayout,3,redbutton,getatg,1);
                    }

                }

            }


        }else if(buttons==3){
            blackbutton=new ArrayList<>();
            ArrayList<Button>redbutton=new ArrayList<>();
            for(int i=0;i<buttons;i++){
                if(relativeLayout.getChildAt(i)==black1){
                    blackbutton.add(black1);
                    b5=black1;
                }else if(relativeLayout.getChildAt(i)==black2){
                    blackbutton.add(black2);
                    b7=black2;
                }else if(relativeLayout.getChildAt(i)==black3){
                    blackbutton.add(black3);
                    r5=black3;
                }else if(relativeLayout.getChildAt(i)==black4){
                    blackbutton.add(black4);
                    r7=black4;
                }else if(relativeLayout.getChildAt(i)==Red1){
                    redbutton.add(Red1);
                    r1=Red1;
                }else if(relativeLayout.getChildAt(i)==Red2){
                    redbutton.add(Red2);
                    r2=Red2;
                }else if(relativeLayout.getChildAt(i)==Red3){
                    redbutton.add(Red3);
                    r6=Red3;
                }else if(relativeLayout.getChildAt(i)==Red4){
                    redbutton.add(Red4);
                    r8=Red4;
                }
            }



            if(relativeLayout==B9){


                if(r1!=null){

                    Button rr1=Red1;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(r2!=null){

                    Button rr1=Red2;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(r6!=null){

                    Button rr1=Red3;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(r8!=null){

                    Button rr1=Red4;
                    blackorredtohome1(rr1,relativeLayout);

                }else {

                    // No red coin on B9, so the single coin must be black. blackbutton.get(0)
                    // relies on the count of three guaranteeing one.
                    Button rr1=blackbutton.get(0);
                    centerinparentmathod1(rr1,relativeLayout);

                }





            }else if(relativeLayout==B1){

                if(b5!=null){

                    Button rr1=b5;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(b7!=null){

                    Button rr1=b7;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(r5!=null){

                    Button rr1=r5;
                    blackorredtohome1(rr1,relativeLayout);

                }else if(r7!=null){

                    Button rr1=r7;
                    blackorredtohome1(rr1,relativeLayout);

                }else {

                    Button rr1=redbutton.get(0);
                    centerinparentmathod1(rr1,relativeLayout);

                }



            } else{

                // On other squares, whichever colour list has exactly one entry is centred. If
                // neither does, nothing moves.
                if(blackbutton.size()==1){
                    Button rr1=blackbutton.get(0);
                    centerinparentmathod1(rr1,relativeLayout);

                }else if(redbutton.size()==1){
                    Button rr1=redbutton.get(0);
                    centerinparentmathod1(rr1,relativeLayout);

                }

            }




        }

    }

    // Moves the button into the given cell, placing it at the side that matches its piece number.
    // The cell's overlay layout is re-added afterwards so it stays on top.
    public void blackorredtohome1(Button btn,RelativeLayout en) {
        LinearLayout tempLinerLayout = null;
        if(en==B1){
            tempLinerLayout=layout1;
        }else if(en==B2){
            tempLinerLayout=layout2;
        }else if(en==B3){
            tempLinerLayout=layout3;
        }else if(en==B4){
            tempLinerLayout=layout4;
        }else if(en==B5){
            tempLinerLayout=layout5;
        }else if(en==B6){
            tempLinerLayout=layout6;
        }else if(en==B7){
            tempLinerLayout=layout7;
        }else if(en==B8){
            tempLinerLayout=layout8;
        }else if(en==B9){
            tempLinerLayout=layout9;
        }else if(en==B10){
            tempLinerLayout=layout10;
        }else if(en==B11){
            tempLinerLayout=layout11;
        }else if(en==B12){
            tempLinerLayout=layout12;
        }else if(en==B13){
            tempLinerLayout=layout13;
        }else if(en==B14){
            tempLinerLayout=layout14;
        }else if(en==B15){
            tempLinerLayout=layout15;
        }
        else if(en==B16){
            tempLinerLayout=layout16;
        }
        else if(en==B17){
            tempLinerLayout=layout17;
        }
        else if(en==B18){
            tempLinerLayout=layout18;
        }
        else if(en==B19){
            tempLinerLayout=layout19;
        }else if(en==B20){
            tempLinerLayout=layout20;
        }else if(en==B21){
            tempLinerLayout=layout21;
        }else if(en==B22){
            tempLinerLayout=layout22;
        }else if(en==B23){
            tempLinerLayout=layout23;
        }else if(en==B24){
            tempLinerLayout=layout24;
        }else if(en==B25){
            tempLinerLayout=layout25;
        }
        int bkWidth = 0, bkHeight = 0;

        // Detach the overlay first so the button can be appended after it and the overlay
        // re-appended last, which keeps it drawn above the piece. If the cell is none of B1 to B25
        // the overlay stays null and only the button moves.
        if(tempLinerLayout!=null) {
            ((ViewGroup) tempLinerLayout.getParent()).removeView(tempLinerLayout);
        }

            // The button's current width and height are copied into fresh params, since params
            // from its old parent may not be RelativeLayout params and would lose their rules.
            bkWidth = btn.getLayoutParams().width;
            bkHeight = btn.getLayoutParams().height;


        ((ViewGroup) btn.getParent()).removeView(btn);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(bkWidth, bkHeight);
        // Pieces 1 to 4 of each colour share a side of the cell: 1 top centre, 2 right, 3 left, 4
        // bottom centre. Black and red with the same number get identical params, so they overlap
        // if both sit in one cell.
        if (btn == black1 || btn == Red1) {
            parms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            if (btn == black1) {

                // blak1margin is the gap from the cell edge; with 10 the piece sits 10 pixels
                // below the top.
                parms.setMargins(0, blak1margin, 0, 0);


            }
            else if(btn==Red1){
                parms.setMargins(0, blak1margin, 0, 0);
            }
        }
        else if (btn == black2 || btn == Red2) {
            parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (btn == black2) {
                parms.setMargins(0, 0, blak1margin, 0);


            }
            else if(btn==Red2){
                parms.setMargins(0, 0, blak1margin, 0);
            }
        }
        else if (btn == black3 || btn == Red3) {
            parms.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if (btn == black3) {
                parms.setMargins(blak1margin, 0, 0, 0);


            }
            else if(btn==Red3){
                parms.setMargins(blak1margin, 0, 0, 0);
            }
        }
        else if (btn == black4 || btn == Red4) {
            parms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            if (btn == black4) {
                parms.setMargins(0, 0, 0, blak1margin);

            }
            else if(btn==Red4){
                parms.setMargins(0, 0, 0, blak1margin);
            }
        }

        // A button other than the eight pieces gets no rules and lands at the top left corner with
        // its old size.
        btn.setLayoutParams(parms);
        // Order matters: button first, overlay second, since a RelativeLayout draws later children
        // on top.
        en.addView(btn);
        if(tempLinerLayout!=null) {
            en.addView(tempLinerLayout);
        }
    }

    // Moves the button into the center of the given cell, keeping the cell's overlay layout on top.
    public void centerinparentmathod1(Button btn, RelativeLayout en) {
        LinearLayout templinerlay = null;
        if(en==B1){
            templinerlay=layout1;
        }else if(en==B2){
            templinerlay=layout2;
        }else if(en==B3){
            templinerlay=layout3;
        }else if(en==B4){
            templinerlay=layout4;
        }else if(en==B5){
            templinerlay=layout5;
        }else if(en==B6){
            templinerlay=layout6;
        }else if(en==B7){
            templinerlay=layout7;
        }else if(en==B8){
            templinerlay=layout8;
        }else if(en==B9){
            templinerlay=layout9;
        }else if(en==B10){
            templinerlay=layout10;
        }else if(en==B11){
            templinerlay=layout11;
        }else if(en==B12){
            templinerlay=layout12;
        }else if(en==B13){
            templinerlay=layout13;
        }else if(en==B14){
            templinerlay=layout14;
        }else if(en==B15){
            templinerlay=layout15;
        } else if(en==B16){
            templinerlay=layout16;
        } else if(en==B17){
            templinerlay=layout17;
        }else if(en==B18){
            templinerlay=layout18;
        }else if(en==B19){
            templinerlay=layout19;
        }else if(en==B20){
            templinerlay=layout20;
        }else if(en==B21){
            templinerlay=layout21;
        }else if(en==B22){
            templinerlay=layout22;
        }else if(en==B23){
            templinerlay=layout23;
        }else if(en==B24){
            templinerlay=layout24;
        }else if(en==B25){
            templinerlay=layout25;
        }


        int bkWidth = 0, bkHeight = 0;

        // Same ordering as in blackorredtohome1: the overlay is taken out here and put back after
        // the button so it stays above it.
        if(templinerlay!=null) {
            ((ViewGroup) templinerlay.getParent()).removeView(templinerlay);
        }

        bkWidth = btn.getLayoutParams().width;
        bkHeight = btn.getLayoutParams().height;


        ((ViewGroup) btn.getParent()).removeView(btn);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(bkWidth, bkHeight);
        // Centring ignores which piece this is, so several pieces moved here stack on the same
        // spot.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        btn.setLayoutParams(parms);
        en.addView(btn);
        if(templinerlay!=null) {
            en.addView(templinerlay);
        }
    }

    private void getData(final String winteamid, final String endtimed, final String resul, final String drawss) {
        repp.setVisibility(View.VISIBLE);
        ArrayList<String> rolls1 = new ArrayList<>();
        ArrayList<String> rolls2 = new ArrayList<>();
        Cursor c1 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
        if (c1.moveToFirst()) {
            do {
                String rolls = c1.getString(c1.getColumnIndex("rolls"));

                rolls1.add(rolls);
            } while (c1.moveToNext());
        }
        if (c1 != null) {
            c1.close();
        }
        Cursor c2 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (c2.moveToFirst()) {
            do {
                String rolls = c2.getString(c2.getColumnIndex("rolls"));
                rolls2.add(rolls);
            } while (c2.moveToNext());
        }
        if (c2 != null) {
            c2.close();
        }
        final String teamaroll = TextUtils.join("@", rolls1);
        final String teamarol2 = TextUtils.join("@", rolls2);
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/service/webservice/ashtachamma/submitCBOnlineResults.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            Log.e("ResponseastaK", "" + response);
                            try {
                                JSONObject json = new JSONObject(response);

                                if (json.getString("response").equalsIgnoreCase("true")) {
                                    String imgprofile = PrefController.loadPreferences("Profilepic", "", context);
                                    finallay.setVisibility(View.VISIBLE);//latest stats result
                                    if (imgprofile != null) {
                                        if (!imgprofile.equals("")) {
                                            Glide.with(getApplicationContext())
                                                    .load(imgprofile)
                                                    .apply(myOptions)
                                                    .into(im1);
                                        }
                                    }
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

                                    String formattedDate = "";
                                    textp.setText(resul);


                                    //format time
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                    try {
                                        formattedDate = df.format(dateFormat.parse(starttime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    strt.setText(formattedDate);

                                    formattedDate = "";
                                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                    try {
                                        formattedDate = df1.format(dateFormat1.parse(endtimed));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    end.setText(formattedDate);
                                    durf.setText(sendduration);
                                    textpq.setText("(" + blackgoals + " - " + redgoals + ")");


                                    dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            db.deltab1(AstachammaStartMatch.matchID);
                                            db.deltab2(AstachammaStartMatch.matchID);
                                            db.deltab3(AstachammaStartMatch.matchID);
                                            starttime = "";
                                            endtime = "";
                                            final Dialog dialogfeed = new Dialog(ChaukaBaraComputer.this);
                                            dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialogfeed.setCancelable(false);
                                            dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            dialogfeed.setContentView(R.layout.astafeedback1);

                                            mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                            mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                            mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                            Button btn = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                            Button can = (Button) dialogfeed.findViewById(R.id.cancell);

                                            can.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogfeed.dismiss();
                                                    finish();
                                                    Date c = Calendar.getInstance().getTime();
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                                    String formattedDate = df.format(c);
                                                    if (!NewHomeScreen.Todaydate.equals(formattedDate) && (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2)) {
                                                        RateApp(ChaukaBaraComputer.this);
                                                        PrefController.savePrefs("todaydate", formattedDate, context);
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
                                                    int value = (int) ratingBar.getRating();
                                                    switch (value) {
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
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (rate == 0) {
                                                        Toast.makeText(ChaukaBaraComputer.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                                    } else {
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
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    db.insertofflineastaData(AstachammaStartMatch.eventids, teamaroll, teamarol2, AstachammaStartMatch.team1ID,
                            AstachammaStartMatch.team2ID, winteamid, resul, AstachammaStartMatch.matchID,
                            String.valueOf(blacktotalcount), String.valueOf(redtotalcount), String.valueOf(blackgoals), String.valueOf(redgoals),
                            sendduration, starttime, endtime, String.valueOf(blackrolcount),
                            String.valueOf(redrolcount), String.valueOf(blackstrike), String.valueOf(redstrike), drawss,
                            riderID, uuid, deviceinfo);
                    Log.e("err", "" + error.getMessage());
                    Toast.makeText(ChaukaBaraComputer.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("teamBRoles", teamarol2);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("winTeamID", winteamid);
                    params.put("result", resul);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("duration", sendduration);
                    params.put("startDate", starttime);
                    params.put("endDate", endtimed);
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

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {
            db.insertofflineastaData(AstachammaStartMatch.eventids, teamaroll, teamarol2, AstachammaStartMatch.team1ID,
                    AstachammaStartMatch.team2ID, winteamid, resul, AstachammaStartMatch.matchID,
                    String.valueOf(blacktotalcount), String.valueOf(redtotalcount), String.valueOf(blackgoals), String.valueOf(redgoals),
                    sendduration, starttime, endtime, String.valueOf(blackrolcount),
                    String.valueOf(redrolcount), String.valueOf(blackstrike), String.valueOf(redstrike), drawss,
                    riderID, uuid, deviceinfo);
            String formattedDate = "";
            finallay.setVisibility(View.VISIBLE);//latest stats result
            String imgprofile = PrefController.loadPreferences("Profilepic", "", context);
            if (imgprofile != null) {
                if (!imgprofile.equals("")) {
                    Glide.with(getApplicationContext())
                            .load(imgprofile)
                            .apply(myOptions)
                            .into(im1);
                }
            }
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


            //format time
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
            try {
                formattedDate = df.format(dateFormat.parse(starttime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            strt.setText(formattedDate);

            formattedDate = "";
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
            try {
                formattedDate = df1.format(dateFormat1.parse(endtimed));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            end.setText(formattedDate);
            durf.setText(sendduration);
            textpq.setText("(" + blackgoals + " - " + redgoals + ")");


            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    db.deltab1(AstachammaStartMatch.matchID);
                    db.deltab2(AstachammaStartMatch.matchID);
                    starttime = "";
                    endtime = "";
                    finish();
                }
            });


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

    public void saveImage(Bitmap bmp, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory()
                + "Chaukabara/SharedImages");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!file.exists()) {
            File wallpaperDirectory = new File(
                    "/sdcard/Chaukabara/SharedImages/");
            wallpaperDirectory.mkdirs();
        }
        File f = new File(
                new File("/sdcard/Chaukabara/SharedImages/"), name);

        try {
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            openScreenshot(f);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openScreenshot(File imageFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(ChaukaBaraComputer.this, "com.brisavan.chaukabara.provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");


        startActivity(Intent.createChooser(intent, "Choose an app"));


    }

    private boolean isPermissionAllowedd() {
        int read_permission_result = ContextCompat.checkSelfPermission(ChaukaBaraComputer.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storage_permission_result = ContextCompat.checkSelfPermission(ChaukaBaraComputer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return read_permission_result == PackageManager.PERMISSION_GRANTED &&
                storage_permission_result == PackageManager.PERMISSION_GRANTED;
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 10 matches the one passed in requestPermission. Results for other codes are
        // ignored.
        if (requestCode == 10) {

            int size = permissions.length;
            boolean showed = false;
            for (int i = 0; i < size; i++) {
                String permission = permissions[i];
                // permissions and grantResults are parallel arrays. Index i in one refers to index
                // i in the other.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);

                    // A denial with no rationale to show means the user chose not to be asked
                    // again. Only the settings dialog can help in that case, and it is shown at
                    // most once even when both storage permissions are refused.
                    if (!showRationale) {
                        // the settings dialog is shown only once per result
                        if (!showed)

                            showSettingsDialog();

                        showed = true;
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    /**
     * Asks for read and write external storage together under code 10. The result arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The return value of this call is not used. Either way, the request below is always
            // made.
            ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraComputer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);

    }

    /**
     * Posts the current board state to the server. Res is the description text. When finishact is
     * 1, the activity finishes after the user presses Ok. When from is 0, the dialog shows the
     * saved TestID; any other value shows the server's resultStatus text in the alternate layout.
     * dialogx must already be showing, because every path dismisses it.
     */
    private void saveData(String Res, final int finishact, final int from) {
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest reqs = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/acmeapp/webservice/ashtachamma/cbBoardSetupSave.php",

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String s) {
                            // The progress dialog is dismissed before parsing, so it closes even
                            // if the JSON is malformed. A parse failure is only printed, and no
                            // message reaches the user.
                            dialogx.dismiss();
                            Log.e("Responseasave", "" + s);
                            try {

                                JSONObject obj = new JSONObject(s);
                                // The reply must contain both "response" and "resultStatus". If
                                // either is missing, getString throws and the handler falls into
                                // the catch.
                                String status = obj.getString("response");

                                String result = obj.getString("resultStatus");
                                if (status.equalsIgnoreCase("true")) {
                                    if (from == 0) {
                                        final Dialog dialog = new Dialog(ChaukaBaraComputer.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        // The dialog cannot be cancelled, so Ok is the only way
                                        // out. That keeps the finishact check on the single exit
                                        // path.
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        TextView text = dialog.findViewById(R.id.a);
                                        text.setText("Data with TestID " + result + " saved Successfully");
                                        final Button dialogButon = dialog.findViewById(R.id.btn1);
                                        final Button dialogButon2 = dialog.findViewById(R.id.btn2);
                                        dialogButon.setText("Ok");
                                        dialogButon2.setVisibility(View.GONE);
                                        dialogButon.setOnClickListener(new View.OnClickListener()

                                        {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();

                                                if (finishact == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        final Dialog dialog = new Dialog(ChaukaBaraComputer.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialogrev);
                                        TextView text = dialog.findViewById(R.id.a);
                                        text.setText(result);
                                        final Button dialogButon = dialog.findViewById(R.id.btn1);
                                        final Button dialogButon2 = dialog.findViewById(R.id.btn2);
                                        dialogButon.setText("Ok");
                                        dialogButon2.setVisibility(View.GONE);
                                        dialogButon.setOnClickListener(new View.OnClickListener()

                                        {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                if (finishact == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }

                                } else {
                                    Toast.makeText(ChaukaBaraComputer.this, result, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("err", "" + volleyError.getMessage());
                    dialogx.dismiss();
                    Toast.makeText(ChaukaBaraComputer.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // These values come from static fields of AstachammaStartMatch and must be set
                    // before saving. HashMap rejects nothing, but a null value would fail when
                    // Volley encodes the body.
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);

                    // Each pawn's position is sent from its tag. A button with a null tag throws
                    // NullPointerException here, on the network thread that builds the body.
                    params.put("pawn1", (black1.getTag().toString()));
                    params.put("pawn2", (black2.getTag().toString()));
                    params.put("pawn3", (black3.getTag().toString()));
                    params.put("pawn4", (black4.getTag().toString()));

                    params.put("pawn5", (Red1.getTag().toString()));
                    params.put("pawn6", (Red2.getTag().toString()));
                    params.put("pawn7", (Red3.getTag().toString()));
                    params.put("pawn8", (Red4.getTag().toString()));


                    // Numbers are sent as strings because getParams only accepts a
                    // String-to-String map.
                    params.put("rollturn", "" + rollbutoncheck);

                    params.put("p1goals", "" + blackgoals);
                    params.put("p2goals", "" + redgoals);
                    params.put("p1strikes", "" + blackstrike);
                    params.put("p2strikes", "" + redstrike);
                    params.put("description", Res);


                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };
            requestQueue.add(reqs);

            // Zero is passed as the initial timeout and -1 as the retry count. Volley retries only
            // while its attempt count is at or below the maximum, so this request is not retried.
            reqs.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            reqs.setShouldCache(false);
        } else {

            // With no network, the progress dialog is still closed so the screen is not left
            // blocked.
            dialogx.dismiss();
            Utils.showDialog(ChaukaBaraComputer.this);

        }
    }

    /**
     * Sends a rating and comment for the current match. On success it closes this screen and may
     * prompt for a store review. Network errors are dropped without notice.
     */
    public void mSendFeedback(final String message, final String Ratings) {
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/acmeapp/webservice/ashtachamma/submitFeedback.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("profile_responsep", "" + response);

                                JSONObject obj = new JSONObject(response);
                                String status = obj.getString("response");
                                String result = obj.getString("resultStatus");
                                Log.e("resultfeed", status);
                                // Unlike saveData, this comparison is case-sensitive, so only the
                                // exact string "true" counts as success.
                                if (status.equals("true")) {

                                    Toast.makeText(ChaukaBaraComputer.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    // finish() only schedules the activity to close. The review
                                    // flow below still runs and uses this activity as its host.
                                    finish();
                                    Date date = Calendar.getInstance().getTime();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String formattedDate = dateFormat.format(date);
                                    // The review prompt appears at most once per calendar day,
                                    // compared as yyyy-MM-dd against the date stored in
                                    // NewHomeScreen.Todaydate. It also requires more than two
                                    // played matches. A non-numeric playedmatchcount throws
                                    // NumberFormatException, which the outer catch absorbs, and
                                    // the date is then not saved.
                                    if (!NewHomeScreen.Todaydate.equals(formattedDate)) {
                                        if (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                            RateApp(ChaukaBaraComputer.this);
                                            // The date is stored only when the prompt was
                                            // requested, so a day without a prompt does not use up
                                            // that day's chance.
                                            PrefController.savePrefs("todaydate", formattedDate, context);
                                        }
                                    }

                                } else {
                                    Toast.makeText(ChaukaBaraComputer.this, result, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", Ratings);
                    params.put("comments", message);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "acme", ChaukaBaraComputer.this));


                    Log.e("Totreq", "" + params.toString());
                    return params;

                }
            };
            requestQueue.add(request);
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
        } else {

            Utils.showDialog(ChaukaBaraComputer.this);
        }

    }

    /**
     * Starts the Play in-app review flow. mContext must be an Activity, because launchReviewFlow
     * receives it through a cast. Failures at either stage are ignored, so the caller gets no
     * signal whether a review was shown.
     */
    public void RateApp(final Context mContext) {
        try {
            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    // Only a successful request returns a ReviewInfo. Calling getResult on a
                    // failed task would throw.
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        // the outcome of the review flow is ignored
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

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the dialog's window attributes and shrinks width and height to wrap their content. It
     * requires a dialog whose window is already created.
     */
    private static void doKeepDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Moves a black pawn button into the given square and lays it out there. alignAny must hold at
     * least one button whenever alignPrevious is 1, 2 or 3, because its first entry is the anchor
     * for those placements.
     */
    private void rearrangeblackmultiple(final Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {
        LinearLayout linear = null;


        // Each square RelativeLayout B1..B25 is paired with the LinearLayout of the same number. A
        // square outside that set leaves linear null, and then only the button is moved.
        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The paired LinearLayout is detached here and added back after the button. The later
        // child draws on top, so it stays above the pawn. If it were not re-added, it would sit
        // beneath the button.
        View linearview = linear;
        if (linearview != null) {
            // This assumes the LinearLayout currently has a parent. If it is already detached,
            // getParent() returns null and removeView throws.
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        // The size is read before the old LayoutParams are replaced, so the pawn keeps its width
        // and height in the new square.
        int buttonwidth = type.getLayoutParams().width;
        int buttonheight = type.getLayoutParams().height;

        View v = type;
        // A view can have only one parent, so it must be removed from its old container before
        // homeLayout.addView. Otherwise addView throws IllegalStateException.
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
        // alignPrevious selects the slot inside the square. 0 is bottom centre, 1 is bottom and
        // right of the anchor, 2 is bottom and left of the anchor, and 3 is centred above the
        // anchor. Any other value adds no rule, so the pawn lands at the top-left.
        if (alignPrevious == 0) {

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);


        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // RIGHT_OF and LEFT_OF refer to the anchor's id. The anchor needs a real view id
            // inside this same square, or RelativeLayout ignores the rule.
            params.addRule(RelativeLayout.RIGHT_OF, alignAny.get(0).getId());
        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.LEFT_OF, alignAny.get(0).getId());

        } else if (alignPrevious == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, alignAny.get(0).getId());

        }

        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * This is the red counterpart of rearrangeblackmultiple. Red pawns stack from the top instead
     * of the bottom. Here 0 is top centre, 1 is right of the anchor, 2 is left of the anchor, and
     * 3 is centred below the anchor.
     */
    private void rearrangeredmultiple(Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {
        // The size is captured before the button is detached and its params are replaced.
        int buttonwidth1 = type.getLayoutParams().width;
        int buttonheight1 = type.getLayoutParams().height;
        LinearLayout linear = null;

        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The same overlay order applies as for black pawns: detach the paired LinearLayout first
        // and re-add it last, so it stays drawn above the pawn.
        View linearview = linear;
        if (linearview != null) {
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        // The pawn must leave its current parent before it can be added to homeLayout.
        View v = (View) type;
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth1, buttonheight1);
        if (alignPrevious == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.RIGHT_OF, alignAny.get(0).getId());
        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.LEFT_OF, alignAny.get(0).getId());

        } else if (alignPrevious == 3) {

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // BELOW is used where the black version uses ABOVE, so the red stack grows downward
            // from the top edge.
            params.addRule(RelativeLayout.BELOW, alignAny.get(0).getId());
        }


        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * Places a pawn in a corner of the square, inset by blak1margin on both touching sides. 0 is
     * bottom-left, 1 is bottom-right, 2 is top-left and 3 is top-right. alignAny is not read here.
     * For example, with blak1margin of 8, case 1 gives right and bottom margins of 8 and left and
     * top margins of 0.
     */
    public void rearrangeredorblackatoppositehomes(Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {

        int buttonwidth = type.getLayoutParams().width;
        int buttonheight = type.getLayoutParams().height;
        LinearLayout linear = null;

        // This uses the same square-to-LinearLayout pairing as the other rearrange methods. An
        // unknown square skips the overlay handling.
        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The overlay is removed before the move and re-added after it, so it stays in front of
        // the pawn.
        View linearview = linear;
        if (linearview != null) {
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        View v = type;
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
        // Only one corner is set per call. An alignPrevious outside 0..3 adds no rule and no
        // margin, so the pawn ends up at the top-left with no inset.
        if (alignPrevious == 0) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(blak1margin
                    , 0
                    , 0
                    , blak1margin);

        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0
                    , 0
                    , blak1margin
                    , blak1margin);

        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.setMargins(blak1margin
                    , blak1margin
                    , 0
                    , 0);

        } else if (alignPrevious == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0
                    , blak1margin
                    , blak1margin
                    , 0);
        }


        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * Resets the tag of all 25 square LinearLayouts to the Integer 0. Code that reads these tags
     * sees an Integer, not a String.
     */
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

    /**
     * Handles one pawn striking another. The struck red button's current tag is saved before it is
     * overwritten with startTag. The saved value then goes to centerinparentmathod, so the call
     * receives both the old and the new position.
     */
    public void strikemethod(int startTag, Button redbutton, Button black, RelativeLayout blackHome, RelativeLayout imges) {
        // Strikevalue is set before the move, so any code run during centerinparentmathod already
        // sees a strike in progress.
        Strikevalue = 1;
        String s = redbutton.getTag().toString();
        redbutton.setTag(startTag);
        centerinparentmathod(redbutton, blackHome, 1, s, black, imges);

    }

    /**
     * Walks a pawn back one cell at a time, from the cell before tocellnumber down to the pawn's
     * own tag number, and at the last step puts it in the home container res. Both s and the
     * pawn's tag must be decimal integers, or parseInt throws NumberFormatException. If the tag is
     * not below s, nothing is scheduled and the pawn stays where it is. When not is 0, the last
     * step also realigns the board and updates the roll and strike bookkeeping, using striky.
     */
    public void blackorredtohome(Button passedbutton, RelativeLayout res, int not, String s, RelativeLayout striky) {

        // Colour is decided by object identity: any button other than black1..black4 is treated as
        // red.
        boolean isRed=false;
        if(passedbutton==black1||passedbutton==black2||passedbutton==black3||passedbutton==black4){

        }
        else{
            isRed=true;
        }
        // Size is read once, before any move, so every new LayoutParams keeps the pawn's original
        // width and height.
        int wid=passedbutton.getLayoutParams().width;
        int hie=passedbutton.getLayoutParams().height;
        int tocellnumber= Integer.parseInt(s);
        int nummm= Integer.parseInt(passedbutton.getTag().toString());
        // Example: tag 3 and s "6" give steps for cells 5, 4 and 3 at 200, 300 and 400 ms. The
        // step for cell 3 is the one that sends the pawn home.
        if(nummm<tocellnumber) {

            // step the pawn back cell by cell, one cell every 100 ms
            int it=1;
            // it starts at 1 and is raised before use, so the first step fires after 200 ms and
            // each later one 100 ms after the previous.
            for (int i = tocellnumber-1; i >=nummm; i--) {
                it=it+1;

                // Copies of loop and local values, because the anonymous Runnable and listeners
                // can only capture effectively final variables.
                int finalNummm = nummm;
                int finalI = i;
                boolean finalIsRed = isRed;
                // The Handler binds to the calling thread's Looper, so this method has to run on a
                // thread that has one, such as the UI thread, for the view changes to happen
                // there.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                                        public void run() {
                                            RelativeLayout redt=null;
                                            LinearLayout lop=null;
                                            // Maps the step number to the cell of the pawn's own
                                            // colour. Numbers outside 1..25 leave redt null, and
                                            // the step then does nothing.
                                            if(finalI ==1){
                                                if(finalIsRed){
                                                    redt=R1;
                                                }
                                                else{
                                                    redt=B1;
                                                }
                                            }
                                            else if(finalI ==2){
                                                if(finalIsRed){
                                                    redt=R2;
                                                }
                                                else{
                                                    redt=B2;
                                                }
                                            }
                                            else if(finalI ==3){
                                                if(finalIsRed){
                                                    redt=R3;
                                                }
                                                else{
                                                    redt=B3;
                                                }
                                            }
                                            else if(finalI ==4){
                                                if(finalIsRed){
                                                    redt=R4;
                                                }
                                                else{
                                                    redt=B4;
                                                }
                                            }
                                            else if(finalI ==5){
                                                if(finalIsRed){
                                                    redt=R5;
                                                }
                                                else{
                                                    redt=B5;
                                                }
                                            }
                                            else if(finalI ==6){
                                                if(finalIsRed){
                                                    redt=R6;
                                                }
                                                else{
                                                    redt=B6;
                                                }
                                            }
                                            else if(finalI ==7){
                                                if(finalIsRed){
                                                    redt=R7;
                                                }
                                                else{
                                                    redt=B7;
                                                }
                                            }
                                            else if(finalI ==8){
                                                if(finalIsRed){
                                                    redt=R8;
                                                }
                                                else{
                                                    redt=B8;
                                                }
                                            }
                                            else if(finalI ==9){
                                                if(finalIsRed){
                                                    redt=R9;
                                                }
                                                else{
                                                    redt=B9;
                                                }
                                            }
                                            else if(finalI ==10){
                                                if(finalIsRed){
                                                    redt=R10;
                                                }
                                                else{
                                                    redt=B10;
                                                }
                                            }
                                            else if(finalI ==11){
                                                if(finalIsRed){
                                                    redt=R11;
                                                }
                                                else{
                                                    redt=B11;
                                                }
                                            }
                                            else if(finalI ==12){
                                                if(finalIsRed){
                                                    redt=R12;
                                                }
                                                else{
                                                    redt=B12;
                                                }
                                            }
                                            else if(finalI ==13){
                                                if(finalIsRed){
                                                    redt=R13;
                                                }
                                                else{
                                                    redt=B13;
                                                }
                                            }
                                            else if(finalI ==14){
                                                if(finalIsRed){
                                                    redt=R14;
                                                }
                                                else{
                                                    redt=B14;
                                                }
                                            }
                                            else if(finalI ==15){
                                                if(finalIsRed){
                                                    redt=R15;
                                                }
                                                else{
                                                    redt=B15;
                                                }
                                            }
                                            else if(finalI ==16){
                                                if(finalIsRed){
                                                    redt=R16;
                                                }
                                                else{
                                                    redt=B16;
                                                }
                                            }
                                            else if(finalI ==17){
                                                if(finalIsRed){
                                                    redt=R17;
                                                }
                                                else{
                                                    redt=B17;
                                                }
                                            }
                                            else if(finalI ==18){
                                                if(finalIsRed){
                                                    redt=R18;
                                                }
                                                else{
                                                    redt=B18;
                                                }
                                            }
                                            else if(finalI ==19){
                                                if(finalIsRed){
                                                    redt=R19;
                                                }
                                                else{
                                                    redt=B19;
                                                }
                                            }
                                            else if(finalI ==20){
                                                if(finalIsRed){
                                                    redt=R20;
                                                }
                                                else{
                                                    redt=B20;
                                                }
                                            }
                                            else if(finalI ==21){
                                                if(finalIsRed){
                                                    redt=R21;
                                                }
                                                else{
                                                    redt=B21;
                                                }
                                            }
                                            else if(finalI ==22){
                                                if(finalIsRed){
                                                    redt=R22;
                                                }
                                                else{
                                                    redt=B22;
                                                }
                                            }
                                            else if(finalI ==23){
                                                if(finalIsRed){
                                                    redt=R23;
                                                }
                                                else{
                                                    redt=B23;
                                                }
                                            }
                                            else if(finalI ==24){
                                                if(finalIsRed){
                                                    redt=R24;
                                                }
                                                else{
                                                    redt=B24;
                                                }
                                            }
                                            else if(finalI ==25){
                                                if(finalIsRed){
                                                    redt=R25;
                                                }
                                                else{
                                                    redt=B25;
                                                }
                                            }
                                            if(redt!=null) {
                                                // Only the B cells have a matching layout. For a red
                                                // pawn lop stays null, so no layout is removed or
                                                // restored.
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
                                                // The cell's layout is detached while the pawn and
                                                // overlay occupy the cell. It is added back to the
                                                // cell when the reveal ends.
                                                if(lop!=null) {
                                                    ((ViewGroup) lop.getParent()).removeView(lop);

                                                }
                                                // The last step (the pawn's own tag number) goes
                                                // home. Every earlier step only passes through the
                                                // cell.
                                                if (finalI == finalNummm) {

                                                    ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(wid, hie);
                                                    // Each pawn index has a fixed home spot: 1 at top
                                                    // centre, 2 at right middle, 3 at left middle, 4 at
                                                    // bottom centre. Each is inset by blak1margin from
                                                    // that edge, and both colours use the same spots. -1
                                                    // passed to addRule is RelativeLayout.TRUE.
                                                    if (passedbutton == black1 || passedbutton == Red1) {
                                                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                        if (passedbutton == black1) {
                                                            param.setMargins(0, blak1margin, 0, 0);
                                                        } else if (passedbutton == Red1) {
                                                            param.setMargins(0, blak1margin, 0, 0);


                                                        }
                                                    } else if (passedbutton == black2 || passedbutton == Red2) {
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                                                        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                        if (passedbutton == black2) {
                                                            param.setMargins(0, 0, blak1margin, 0);
                                                        } else if (passedbutton == Red2) {
                                                            param.setMargins(0, 0, blak1margin, 0);


                                                        }
                                                    } else if (passedbutton == black3 || passedbutton == Red3) {
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                                                        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                                                        if (passedbutton == black3) {
                                                            param.setMargins(blak1margin, 0, 0, 0);
                                                        } else if (passedbutton == Red3) {
                                                            param.setMargins(blak1margin, 0, 0, 0);

                                                        }
                                                    } else if (passedbutton == black4 || passedbutton == Red4) {
                                                        param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                                                        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                                                        if (passedbutton == black4) {
                                                            param.setMargins(0, 0, 0, blak1margin);


                                                        }
                                                        else if (passedbutton == Red4) {
                                                            param.setMargins(0, 0, 0, blak1margin);
                                                        }
                                                    }
                                                    passedbutton.setLayoutParams(param);
                                                    res.addView(passedbutton);
                                                    // A full-size coloured overlay laid on the cell just
                                                    // left, which is revealed and then removed.
                                                    RelativeLayout li = new RelativeLayout(ChaukaBaraComputer.this);

                                                    RelativeLayout.LayoutParams layoutB = new RelativeLayout.LayoutParams(
                                                                 RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);
                                                         li.setLayoutParams(layoutB);
                                                        redt.addView(li);
                                                    if ((passedbutton == black1) || (passedbutton == black2) || (passedbutton == black3) || (passedbutton == black4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgback);

                                                    } else if ((passedbutton == Red1) || (passedbutton == Red2) || (passedbutton == Red3) || (passedbutton == Red4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgred);

                                                    }
                                                        // The reveal grows from the cell centre to half the
                                                        // larger side. For example, a 100x80 cell gives a
                                                        // radius of 50. The cell must be laid out and
                                                        // attached, or getWidth and getHeight are 0 and the
                                                        // reveal cannot start.
                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 2);

                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        // The final step gets a longer 200 ms reveal than
                                                        // the 50 ms passing steps.
                                                        anim.setDuration(200);
                                                        anim.start();
                                                    // when the reveal ends, drop the overlay and put the cell's layout back
                                                    LinearLayout finalLop = lop;
                                                    RelativeLayout finalRedt1 = redt;
                                                    // The listener is added after start().
                                                    // onAnimationEnd still reaches it, because the end
                                                    // is delivered on a later frame of the same looper.
                                                    anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);

                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop!=null)
                                                                    finalRedt1.addView(finalLop);
                                                                // not acts as a flag: only 0 runs the realignment
                                                                // and the bookkeeping below.
                                                                if(not == 0) {
                                                                    allalignment();
                                                                }
                                                                if (not == 0) {

                                                                    // When all four red pawns carry tag "1", the red
                                                                    // strike count and its saved copy are reset to 0,
                                                                    // and the label shows 0.
                                                                    if (Red1.getTag().toString().equals("1") && Red2.getTag().toString().equals("1") && Red3.getTag().toString().equals("1") && Red4.getTag().toString().equals("1")) {


                                                                        redstrike = 0;
                                                                        homestrikered = redstrike;
                                                                        redstriketext.setText(String.valueOf(redstrike));
                                                                    }
                                                                    Log.e("kkkkkkkkk", "s2");
                                                                    // Order kept here: first the moved pawn's rolls are
                                                                    // removed, then the circle counts are rearranged,
                                                                    // then the strike is changed.
                                                                    removemovedpawnrolls(striky);
                                                                    reaarangingyellowcirclecountvalues();
                                                                    rollstrikechanging();


                                                                }

                                                    }

                                                });

                                                }
                                                else {
                                                    ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                                                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(wid, hie);

                                                    // A pawn passing through a cell sits centred in it.
                                                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                                                    passedbutton.setLayoutParams(param);
                                                    redt.addView(passedbutton);
                                                    RelativeLayout li = new RelativeLayout(ChaukaBaraComputer.this);

                                                        RelativeLayout.LayoutParams layoutB = new RelativeLayout.LayoutParams(
                                                                RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);
                                                        li.setLayoutParams(layoutB);
                                                        redt.addView(li);
                                                    if ((passedbutton == black1) || (passedbutton == black2) || (passedbutton == black3) || (passedbutton == black4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgback);

                                                    } else if ((passedbutton == Red1) || (passedbutton == Red2) || (passedbutton == Red3) || (passedbutton == Red4)) {
                                                        li.setBackgroundResource(R.drawable.btn_bgred);

                                                    }
                                                        Animator anim =
                                                                ViewAnimationUtils.createCircularReveal(li, redt.getWidth() / 2, redt.getHeight() / 2, 0, Math.max(redt.getWidth(), redt.getHeight()) / 2);

                                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                                        // 50 ms is shorter than the 100 ms gap between
                                                        // steps, so each passing overlay is gone before the
                                                        // next step begins.
                                                        anim.setDuration(50);
                                                        anim.start();
                                                        LinearLayout finalLop = lop;
                                                        RelativeLayout finalRedt2 = redt;
                                                    anim.addListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);

                                                                ((ViewGroup) li.getParent()).removeView(li);
                                                                if (finalLop!=null)
                                                                    finalRedt2.addView(finalLop);

                                                            }

                                                        });
                                                    }
                                                }
                                            }
                                    }, it * 100);



            }

        }

    }

    /**
     * Hands the turn between the player's roll button (but, rollbutoncheck 1) and the computer's
     * (but1, rollbutoncheck 2) once no rolls are left in movevalue. A nonzero Strikevalue gives
     * the same side another roll instead of passing the turn.
     */
    public void rollstrikechanging()
    {

        // No unused rolls remain, so the current side's turn is over unless Strikevalue grants
        // another roll.
        if(movevalue.size()==0)
        {
            // The player has just finished, so control passes to the computer.
            if(rollbutoncheck==1) {
                if (Strikevalue == 0) {
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.clearAnimation();
                    but.setEnabled(false);

                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("It's your turn!");
                    turn2.setVisibility(View.INVISIBLE);
                    // but1 stays disabled because the computer's roll is triggered through
                    // performClick below rather than by a touch.
                    but1.setEnabled(false);

                    // This is set before the delayed click, so the roll handler already sees the
                    // computer's turn when it runs.
                    rollbutoncheck = 2;

                    // The computer rolls one second after the turn changes. The clicks check stops
                    // the automatic roll once a game-ending dialog has been confirmed, since every
                    // such Ok handler increments clicks.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);
                    // One per turn handed to the computer. The strike-bonus branches leave it
                    // unchanged.
                    blacidss++;
                    // These are cleared at each handoff so the next turn starts with empty values.
                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";


                } else {
                    // The extra roll is used up here, so a second strike is needed for yet another
                    // one.
                    Strikevalue = 0;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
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
            }else
            {
                // The computer has just finished. Strikevalue 0 returns the turn to the player.
                if (Strikevalue == 0) {
                    rollbutoncheck = 1;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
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
                    // One per turn returned to the player.
                    redidss++;
                    checkrandomstrp1 = "";
                    checkrandomstrp2 = "";

                } else {
                    // The computer struck, so it rolls again automatically after the same
                    // one-second delay.
                    Strikevalue = 0;
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));
                    but.clearAnimation();
                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);
                    but1.setEnabled(false);
                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("Roll Again!");
                    turn2.setVisibility(View.INVISIBLE);


                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);

                }
            }
        }else
        {
            // Rolls remain but a strike was scored. falseee runs, the strike flag resets, and the
            // same side is offered another roll.
            if(Strikevalue==1)
            {
                if (rollbutoncheck == 1) {
                    falseee();
                    Strikevalue = 0;
                    but.setBackgroundResource(R.drawable.rollgreencirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but.startAnimation(blink);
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
                }else
                {


                    falseee();

                    Strikevalue = 0;
                    but1.setBackgroundResource(R.drawable.rollredcirl);
                    Animation blink = new AlphaAnimation(0f, 1f);
                    blink.setDuration(400);
                    blink.setStartOffset(20);
                    blink.setRepeatMode(Animation.REVERSE);
                    blink.setRepeatCount(Animation.INFINITE);
                    but1.startAnimation(blink);
                    but1.setTextColor(Color.parseColor("#f05d21"));

                    but.setBackgroundResource(R.drawable.rollblack);
                    but.setTextColor(Color.parseColor("#636363"));
                    but.setEnabled(false);
                    but.clearAnimation();
                    but1.setEnabled(false);
                    turn1.setVisibility(View.INVISIBLE);
                    turn2.setText("Roll Again!");
                    turn2.setVisibility(View.INVISIBLE);


                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (clicks == 0) {
                                        but1.performClick();
                                    }
                                }
                            },
                            1000);
                }
            }else
            {
                // Rolls remain with no strike pending. Only on the computer's turn does this go on
                // to choose a move. On the player's turn it waits for a touch.
                if(rollbutoncheck==2)
                newcomputermethod();
            }

        }
    }

    /**
     * Shows the remaining rolls of the side to move, each followed by two spaces. For example,
     * ["4","8"] is shown as "4  8  ". An empty list shows an empty label.
     */
    public void reaarangingyellowcirclecountvalues()
    {
        String a="";
        for(int j=0;j<movevalue.size();j++)
        {
            a=a+movevalue.get(j)+"  ";
        }
        if(rollbutoncheck==1) {
            showcountllayout.setText(a);

        }else if(rollbutoncheck==2){ showcountllayout1.setText(a);}
    }

    /**
     * Runs after a pawn has moved. It resets selection, resets a side's strike count when all its
     * pawns are back at tag "1", checks the forfeit and draw conditions, and then removes the used
     * roll(s) from movevalue.
     */
    public void removemovedpawnrolls(RelativeLayout root)
    {


        // Selection state must be reset before the tags are read below.
        truee();
        setTagtozero();
        unselect.setVisibility(View.GONE);
        unselect1.setVisibility(View.GONE);


        // A tag of "1" on all four pawns resets this side's strike count to zero, both in the
        // database and on screen. Every tag must parse as an integer, or the parseInt checks below
        // throw.
        if(black1.getTag().toString().equals("1")&&black2.getTag().toString().equals("1")&&black3.getTag().toString().equals("1")&&black4.getTag().toString().equals("1"))
        {
            blackstrike = 0;
            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);
            blackstriketext.setText(String.valueOf(blackstrike));
        }
        if(Red1.getTag().toString().equals("1")&&Red2.getTag().toString().equals("1")&&Red3.getTag().toString().equals("1")&&Red4.getTag().toString().equals("1"))
        {
            redstrike = 0;
            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redstrike);
            redstriketext.setText(String.valueOf(redstrike));
        }

        // The checks are an else-if chain, so their order decides which dialog appears. All black
        // pawns at 17 or above while red has no strikes is a player win, and it is tested before
        // the red case and before the weaker all-at-9 cases.
        if((Integer.parseInt(black1.getTag().toString())>=17&&Integer.parseInt(black2.getTag().toString())>=17&&Integer.parseInt(black3.getTag().toString())>=17&&Integer.parseInt(black4.getTag().toString())>=17)&&redstrike==0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is not cancelable, so Ok is the only way to finish the match. btn2 is
            // hidden.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = dialog.findViewById(R.id.a);
            a1.setText("You won! Congrats! Computer has forfeited the game (no chance to score a strike. ) ");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // clicks goes above zero, which stops any pending delayed computer roll from
                    // firing.
                    clicks++;
                    // The last argument is "0" for a win here and "1" for the draw case below.
                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name,"0");

                    dialog.cancel();
                }
            });
            dialog.show();



        }else if((Integer.parseInt(Red1.getTag().toString())>=17&&Integer.parseInt(Red2.getTag().toString())>=17&&Integer.parseInt(Red3.getTag().toString())>=17&&Integer.parseInt(Red4.getTag().toString())>=17)&&blackstrike==0)
        {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText("You forfeited the game, as you has run out of all chances to score a strike.  Computer Won!");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team2ID,  AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }
        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9 &&redstrike==0 && blackstrike>0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText("You won! Congrats! Computer has forfeited the game (no chance to score a strike. ) ");

            Button btn1 = (Button) dialog. findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team1ID,  AstachammaStartMatch.p1name + " won through Forfeit by " + AstachammaStartMatch.p2name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }

        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9&&redstrike>0 && blackstrike==0) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1= (TextView) dialog.findViewById(R.id.a);
            a1.setText("You forfeited the game, as you has run out of all chances to score a strike.  Computer Won!");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;
                    finaldialog(AstachammaStartMatch.team2ID,  AstachammaStartMatch.p2name + " won through Forfeit by " + AstachammaStartMatch.p1name,"0");
                    dialog.cancel();
                }
            });
            dialog.show();

        }
        else if((Integer.parseInt(black1.getTag().toString())>=9&&Integer.parseInt(black2.getTag().toString())>=9&&Integer.parseInt(black3.getTag().toString())>=9&&Integer.parseInt(black4.getTag().toString())>=9)&&Integer.parseInt(Red1.getTag().toString())>=9&&Integer.parseInt(Red2.getTag().toString())>=9&&Integer.parseInt(Red3.getTag().toString())>=9&&Integer.parseInt(Red4.getTag().toString())>=9&&redstrike==0 && blackstrike==0) {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final TextView a1 = (TextView) dialog.findViewById(R.id.a);
            a1.setText(AstachammaStartMatch.p1name+" and "+AstachammaStartMatch.p2name+", as both of you has run out of all chances to score a strike, so match is drawn");

            Button btn1 = (Button) dialog.findViewById(R.id.btn1);
            Button btn2 = (Button) dialog.findViewById(R.id.btn2);
            btn2.setVisibility(View.GONE);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            btn1.setText("Ok");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clicks++;

                    // An empty winner ID and the flag "1" mark this as a draw.
                    finaldialog("",  "Match is drawn between "+ AstachammaStartMatch.p1name +" and "+ AstachammaStartMatch.p2name,"1");
                    dialog.cancel();
                }
            });
            dialog.show();

        }


        // This copy is taken before any branch clears layout, so the lookup by root below still
        // sees the entries.
        ArrayList<OnlineAstabean> arrayList=new ArrayList<>();
        arrayList.addAll(layout);



        boolean a= false;
        int moveboolean=0;
        // Each roll is parsed with Integer.valueOf, so a non-numeric entry throws here.
        // moveboolean keeps only the last value.
        for(int i=0;i<movevalue.size();i++) {
            moveboolean = Integer.valueOf(movevalue.get(i));
        }
        // An automatic pawn move on the player's side removes one matching entry from movevalue
        // for each value in automovevalue. For example, automovevalue ["4"] with movevalue
        // ["4","4","8"] leaves ["4","8"].
        if((autopawn==1)&&(rollbutoncheck==1)) {
            for (int w = 0; w < automovevalue.size(); w++) {
                for (int e = 0; e < movevalue.size(); e++) {
                    if ((automovevalue.get(w).equals(movevalue.get(e)))) {
                        movevalue.remove(e);
                        break;
                    }
                }
            }
            // The automatic-move state is cleared so the next move goes through the root lookup
            // again.
            automovevalue.clear();
            autopawn = 0;
            layout.clear();
        }
        else if (autopawn1==1&&rollbutoncheck==2)
        {
            for(int w=0;w<automovevalue.size();w++)
            {
                for(int e=0;e<movevalue.size();e++)
                {
                    if(automovevalue.get(w).equals(movevalue.get(e)))
                    {
                        movevalue.remove(e);
                        break;
                    }
                }
            }
            automovevalue.clear();
            layout.clear();
            autopawn1=0;
        }
        else
        {
            // Drop the roll used by the pawn moved on this layout; if none matches, discard all rolls
            for (int i = 0; i < arrayList.size(); i++) {

                // Views are compared by reference, so only the entry registered for this exact
                // layout matches.
                if (arrayList.get(i).getLayout() == root) {


                    a = false;
                    for (int r = 0; r < movevalue.size(); r++) {
                        if (arrayList.get(i).getRoll().equals(movevalue.get(r))) {
                            movevalue.remove(r);
                            a = true;
                            break;
                        }
                    }
                    if (a == false) {
                        movevalue.clear();
                        layout.clear();
                    }
                    // Only the first entry for this layout is used.
                    break;
                }
            }

            // layout is always cleared after a manual move, so candidate moves have to be
            // registered again before the next one.
            layout.clear();
        }
    }

    /**
     * Walks a pawn forward from the cell numbered fromTagText to the cell numbered by the pawn's
     * own tag, one cell at a time. Both tags must parse as ints, or Integer.parseInt throws
     * NumberFormatException. If the target index is not greater than the start index, nothing
     * happens at all. When not == 0 this is a normal move. When not == 1 the move is a strike, and
     * Strikebutton is sent home to Homelayout afterwards. res is the destination cell and is only
     * checked against B25 to decide whether a goal was scored.
     */
    @SuppressWarnings("ALL")
    public void centerinparentmathod(final Button passedbutton, final RelativeLayout res, final int not, final String fromTagText, final Button Strikebutton, final RelativeLayout Homelayout) {
        boolean redSide = true;
        // The side is decided by object identity against the four black pawns. Any other button,
        // including a red one, is treated as red.
        if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
            redSide = false;
        }
        final boolean finalRedSide = redSide;
        // The size is read from the current layout params before the pawn is detached, so the new
        // params built for each cell keep the pawn the same size.
        int buttonWidth = passedbutton.getLayoutParams().width;
        int buttonHeight = passedbutton.getLayoutParams().height;

        final int fromIndex = Integer.parseInt(fromTagText);
        final int toIndex = Integer.parseInt(passedbutton.getTag().toString());
        if (toIndex > fromIndex) {

            // The Handler is bound to the calling thread's looper, so this must be called from a
            // thread that has one, such as the UI thread. All the step runnables share it.
            Handler handler = new Handler();
            int delayCount = 0;
            // Step the pawn one cell at a time, 250 ms apart
            for (int i = fromIndex + 1; i <= toIndex; i++, delayCount++) {
                final int finalPos = i;

                final int isRed;
                if (finalRedSide) {
                    isRed = 1;
                } else {
                    isRed = 0;
                }
                // The target index is kept so each step can tell whether it is the final one. Goal
                // scoring, strike handling and turn changes run only on that final step.
                final int ms = toIndex;
                Runnable dialogRunnable = new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout redt1 = null;
                        // Maps the step index 1..25 to the cell layout on the pawn's own side. Any
                        // index outside 1..25 leaves redt1 null, and that step does nothing.
                        if (finalPos == 1) {
                            if (isRed == 0)
                                redt1 = B1;
                            else
                                redt1 = R1;

                        } else if (finalPos == 2) {
                            if (isRed == 0)
                                redt1 = B2;
                            else
                                redt1 = R2;

                        } else if (finalPos == 3) {
                            if (isRed == 0)
                                redt1 = B3;
                            else
                                redt1 = R3;

                        } else if (finalPos == 4) {
                            if (isRed == 0)
                                redt1 = B4;
                            else
                                redt1 = R4;

                        } else if (finalPos == 5) {
                            if (isRed == 0)
                                redt1 = B5;
                            else
                                redt1 = R5;

                        } else if (finalPos == 6) {
                            if (isRed == 0)
                                redt1 = B6;
                            else
                                redt1 = R6;

                        } else if (finalPos == 7) {
                            if (isRed == 0)
                                redt1 = B7;
                            else
                                redt1 = R7;

                        } else if (finalPos == 8) {
                            if (isRed == 0)
                                redt1 = B8;
                            else
                                redt1 = R8;

                        } else if (finalPos == 9) {
                            if (isRed == 0)
                                redt1 = B9;
                            else
                                redt1 = R9;

                        } else if (finalPos == 10) {
                            if (isRed == 0)
                                redt1 = B10;
                            else
                                redt1 = R10;

                        } else if (finalPos == 11) {
                            if (isRed == 0)
                                redt1 = B11;
                            else
                                redt1 = R11;

                        } else if (finalPos == 12) {
                            if (isRed == 0)
                                redt1 = B12;
                            else
                                redt1 = R12;

                        } else if (finalPos == 13) {
                            if (isRed == 0)
                                redt1 = B13;
                            else
                                redt1 = R13;

                        } else if (finalPos == 14) {
                            if (isRed == 0)
                                redt1 = B14;
                            else
                                redt1 = R14;

                        } else if (finalPos == 15) {
                            if (isRed == 0)
                                redt1 = B15;
                            else
                                redt1 = R15;

                        } else if (finalPos == 16) {
                            if (isRed == 0)
                                redt1 = B16;
                            else
                                redt1 = R16;

                        } else if (finalPos == 17) {
                            if (isRed == 0)
                                redt1 = B17;
                            else
                                redt1 = R17;

                        } else if (finalPos == 18) {
                            if (isRed == 0)
                                redt1 = B18;
                            else
                                redt1 = R18;

                        } else if (finalPos == 19) {
                            if (isRed == 0)
                                redt1 = B19;
                            else
                                redt1 = R19;

                        } else if (finalPos == 20) {
                            if (isRed == 0)
                                redt1 = B20;
                            else
                                redt1 = R20;

                        } else if (finalPos == 21) {
                            if (isRed == 0)
                                redt1 = B21;
                            else
                                redt1 = R21;

                        } else if (finalPos == 22) {
                            if (isRed == 0)
                                redt1 = B22;
                            else
                                redt1 = R22;

                        } else if (finalPos == 23) {
                            if (isRed == 0)
                                redt1 = B23;
                            else
                                redt1 = R23;

                        } else if (finalPos == 24) {
                            if (isRed == 0)
                                redt1 = B24;
                            else
                                redt1 = R24;

                        } else if (finalPos == 25) {
                            if (isRed == 0)
                                redt1 = B25;
                            else
                                redt1 = R25;

                        }


                        // The overlay lookup below only matches black-side cells. On a red-side
                        // cell, lop stays null and no overlay is moved.
                        if (redt1 != null) {
                            LinearLayout lop = null;
                            if (redt1 == B1) {
                                lop = layout1;
                            } else if (redt1 == B2) {
                                lop = layout2;
                            } else if (redt1 == B3) {
                                lop = layout3;
                            } else if (redt1 == B4) {
                                lop = layout4;
                            } else if (redt1 == B5) {
                                lop = layout5;
                            } else if (redt1 == B6) {
                                lop = layout6;
                            } else if (redt1 == B7) {
                                lop = layout7;
                            } else if (redt1 == B8) {
                                lop = layout8;
                            } else if (redt1 == B9) {
                                lop = layout9;
                            } else if (redt1 == B10) {
                                lop = layout10;
                            } else if (redt1 == B11) {
                                lop = layout11;
                            } else if (redt1 == B12) {
                                lop = layout12;
                            } else if (redt1 == B13) {
                                lop = layout13;
                            } else if (redt1 == B14) {
                                lop = layout14;
                            } else if (redt1 == B15) {
                                lop = layout15;
                            } else if (redt1 == B16) {
                                lop = layout16;
                            } else if (redt1 == B17) {
                                lop = layout17;
                            } else if (redt1 == B18) {
                                lop = layout18;
                            } else if (redt1 == B19) {
                                lop = layout19;
                            } else if (redt1 == B20) {
                                lop = layout20;
                            } else if (redt1 == B21) {
                                lop = layout21;
                            } else if (redt1 == B22) {
                                lop = layout22;
                            } else if (redt1 == B23) {
                                lop = layout23;
                            } else if (redt1 == B24) {
                                lop = layout24;
                            } else if (redt1 == B25) {
                                lop = layout25;
                            }
                            // The matching overlay layout is detached before the pawn and ripple
                            // are added. It is re-added when the ripple ends, so it becomes the
                            // last child and is drawn above them. If it already has a parent at
                            // that point, it is left where it is.
                            if (lop != null) {
                                if (lop.getParent() != null) {
                                    ((ViewGroup) lop.getParent()).removeView(lop);
                                }

                            }


                            ((ViewGroup) passedbutton.getParent()).removeView(passedbutton);
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    buttonWidth,
                                    buttonHeight);
                            // -1 is RelativeLayout.TRUE, so this turns centring on.
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                            passedbutton.setLayoutParams(params);
                            redt1.addView(passedbutton);

                            // A pawn that reaches B25 is hidden, so it no longer shows on that
                            // cell. Only the black-side B25 is checked here.
                            if (redt1 == B25) {
                                passedbutton.setVisibility(View.GONE);
                            }

                            // A temporary overlay that fills the cell and plays a short reveal in
                            // the pawn's colour. It is removed again when the animation ends.
                            final RelativeLayout ripple = new RelativeLayout(ChaukaBaraComputer.this);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                            ripple.setLayoutParams(layoutParams);
                            redt1.addView(ripple);
                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                ripple.setBackgroundResource(R.drawable.btn_bgback);
                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                ripple.setBackgroundResource(R.drawable.btn_bgred);
                            }
                            // The reveal grows from the cell centre to a third of the cell's
                            // larger side. For example, a 120 x 90 cell gives a radius of 40.
                            Animator animator = ViewAnimationUtils.createCircularReveal(ripple, redt1.getWidth() / 2, redt1.getHeight() / 2, 0,
                                    Math.max(redt1.getWidth(), redt1.getHeight()) / 3);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.setDuration(100);
                            animator.start();
                            final LinearLayout finalLop = lop;
                            final RelativeLayout finalRedt1 = redt1;
                            // The listener is attached after start(). The end callback still
                            // arrives later on the UI thread, after the 100 ms run, so it is not
                            // missed.
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    ((ViewGroup) ripple.getParent()).removeView(ripple);

                                    if (finalLop != null) {
                                        if (finalLop.getParent() == null) {
                                            finalRedt1.addView(finalLop);
                                        }
                                    }

                                    // Only the final step of the move scores, and only if the
                                    // destination is B25. blackgoals or redgoals goes up by one
                                    // and is saved for the current match and team before the goal
                                    // markers are updated.
                                    if (finalPos == ms) {
                                        if (res == B25) {
                                            if (passedbutton == black1 || passedbutton == black2 || passedbutton == black3 || passedbutton == black4) {
                                                blackgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID, blackgoals);
                                                if (blackgoals == 1) {

                                                    // Goal pop: scales goalani from 1 to 2.5 over 1000
                                                    // ms and then back again (one reverse repeat), so it
                                                    // lasts 2000 ms in total before it is hidden.
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();

                                                    // Goal markers are shown in order: the first goal
                                                    // shows circle 1, the second circle 2, and so on.
                                                    blackgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 2) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    blackgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 3) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    blackgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (blackgoals == 4) {
                                                    blackgoalcir4.setVisibility(View.VISIBLE);
                                                }

                                            } else if (passedbutton == Red1 || passedbutton == Red2 || passedbutton == Red3 || passedbutton == Red4) {
                                                redgoals++;
                                                db.updateDatagoalcount(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID, redgoals);

                                                if (redgoals == 1) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir1.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 2) {
                                                    ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir2.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 3) {
                                                    final ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                                    int mDuration = 1000; //in millis
                                                    va.setDuration(mDuration);
                                                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator animation) {
                                                            goalani.setScaleX((float) animation.getAnimatedValue());
                                                            goalani.setScaleY((float) animation.getAnimatedValue());
                                                            goalani.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                    va.addListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            goalani.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    va.setRepeatCount(1);
                                                    va.setRepeatMode(ValueAnimator.REVERSE);
                                                    va.start();
                                                    redgoalcir3.setVisibility(View.VISIBLE);
                                                } else if (redgoals == 4) {
                                                    redgoalcir4.setVisibility(View.VISIBLE);
                                                }


                                            }
                                            // Four goals on either side ends the match. The
                                            // winner's team ID and name are passed to finaldialog,
                                            // and clicks is incremented before the dialog.
                                            if (blackgoals == 4 || redgoals == 4) {
                                                if (blackgoals == 4) {
                                                    clicks++;
                                                    finaldialog(AstachammaStartMatch.team1ID, AstachammaStartMatch.p1name + " won the game", "0");
                                                } else {
                                                    clicks++;
                                                    finaldialog(AstachammaStartMatch.team2ID, AstachammaStartMatch.p2name + " won the game", "0");
                                                }

                                            }

                                        }

                                        // On a normal move the board is realigned after every
                                        // step. Roll clean-up and the turn change run only once
                                        // the final step has finished.
                                        if (not == 0) {
                                            allalignment();

                                            // The not == 0 part of this check is always true here,
                                            // because the enclosing branch already requires it.
                                            if (finalPos == ms && not == 0) {
                                                Log.e("kkkkkkkkk", "ms");

                                                // The rolls used by this move are removed for the
                                                // cell the pawn landed on. The remaining counts are
                                                // then rearranged and the turn passes on.
                                                removemovedpawnrolls(finalRedt1);

                                                reaarangingyellowcirclecountvalues();
                                                rollstrikechanging();

                                            }

                                        } else if (not == 1) {
                                            Log.e("kkkkkkkkk", "ms1");

                                            // The struck pawn's tag is read before it is
                                            // overwritten with 1. The old value is passed on as
                                            // the start index for sending that pawn home.
                                            final String str = Strikebutton.getTag().toString();
                                            Strikebutton.setTag(1);
                                            // Strike pop on strikeani: 1 to 2.5 and back, 2000 ms
                                            // in total. It runs alongside the return animation
                                            // started on the next line.
                                            ValueAnimator va = ValueAnimator.ofFloat(1f, 2.5f);
                                            int mDuration = 1000; //in millis
                                            va.setDuration(mDuration);
                                            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    strikeani.setScaleX((float) animation.getAnimatedValue());
                                                    strikeani.setScaleY((float) animation.getAnimatedValue());
                                                    strikeani.setVisibility(View.VISIBLE);

                                                }
                                            });
                                            va.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    strikeani.setVisibility(View.GONE);
                                                }
                                            });
                                            va.setRepeatCount(1);
                                            va.setRepeatMode(ValueAnimator.REVERSE);
                                            va.start();
                                            // Sends the struck pawn back home with not = 0, so
                                            // that return move goes through the normal-move path,
                                            // including the turn change at its end.
                                            blackorredtohome(Strikebutton, Homelayout, 0, str, res);


                                        }
                                    }
                                }


                            });
                        }

                    }

                };

                // Steps are only scheduled here. Each one runs later on the handler's thread,
                // after this method has already returned.
                handler.postDelayed(dialogRunnable, delayCount * 250);
            }
        }

    }

    /**
     * Works out every target for the selected pawn: one per roll, plus the sum of all rolls when
     * there is more than one. The pawn's tag must be an integer string.
     */
    public void methodred(Button selectpawn) {
        // Cleared first so targets left over from a previously selected pawn are not offered
        // again.
        layout.clear();
        removeanimationbackground();
        blackbutton = selectpawn;

        for (int i = 0; i < movevalue.size(); i++) {
            // Example: a pawn tagged 3 with rolls "2" and "4" gives targets 5 and 7, passing roll
            // indexes 0 and 1 with f=0.
            pawnred(Integer.parseInt(blackbutton.getTag().toString()) +
                    Integer.parseInt(movevalue.get(i)),i,0);
        }

        // A combined move is only offered when at least two rolls are pending. With a single roll
        // it would just repeat the target above.
        if(movevalue.size()>1)
        {
            int k=0;
            int tag=Integer.parseInt(blackbutton.getTag().toString());
            for(int j=0;j<movevalue.size();j++)
            {
                k = k + Integer.parseInt(movevalue.get(j));
                tag = tag + Integer.parseInt(movevalue.get(j));
            }
            // Continuing the example, this is target 3+2+4=9 with po=6. Here f=1 marks po as the
            // roll total, not an index.
            pawnred(tag,k,1);

        }


    }

    // Finds the cell a black pawn may move to; cells from 17 on are only open after a strike
    // and may hold at most one other black pawn.
    public void pawnblack(int tag,int po,int f)
    {
        RelativeLayout rl=null;

        // Cells 1, 5, 9 and 13 are not checked for black pawns, so any number of them may share
        // these cells.
        if (tag == 1) {
            rl=B1;
            layout1.setTag(1);

        }

        else if(tag == 2)
        {
            int count=0;
            // Only black1 to black4 are counted. Other children of the cell, such as the highlight
            // buttons added below, do not block the move.
            for(int i=0;i<B2.getChildCount();i++)
            {

                if (B2.getChildAt(i) == black1 || B2.getChildAt(i) == black2 ||
                        B2.getChildAt(i) == black3 ||
                        B2.getChildAt(i) == black4) {
                    count++;

                }

            }

            // On these cells any black pawn already present blocks the move, including the
            // selected pawn itself.
            if(count == 0) {
                rl=B2;
                layout2.setTag(1);

            }
        }
        else if(tag == 3)
        {
            int count=0;
            for(int i=0;i<B3.getChildCount();i++)
            {

                if (B3.getChildAt(i) == black1 || B3.getChildAt(i) == black2  ||
                        B3.getChildAt(i) == black3 ||
                        B3.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B3;
                layout3.setTag(1);

            }
        }
        else if(tag == 4)
        {
            int count=0;
            for(int i=0;i<B4.getChildCount();i++)
            {

                if (B4.getChildAt(i) == black1 || B4.getChildAt(i) == black2  ||
                        B4.getChildAt(i) == black3 ||
                        B4.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B4;
                layout4.setTag(1);

            }

        }else if(tag == 5)
        {
            rl=B5;
            layout5.setTag(1);

        }

        else if(tag == 6)
        {
            int count=0;
            for(int i=0;i<B6.getChildCount();i++)
            {

                if (B6.getChildAt(i) == black1 || B6.getChildAt(i) == black2  ||
                        B6.getChildAt(i) == black3 ||
                        B6.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B6;
                layout6.setTag(1);

            }
        }
        else if(tag == 7)
        {
            int count=0;
            for(int i=0;i<B7.getChildCount();i++)
            {

                if (B7.getChildAt(i) == black1 || B7.getChildAt(i) == black2  ||
                        B7.getChildAt(i) == black3 ||
                        B7.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B7;
                layout7.setTag(1);

            }
        }
        else if(tag == 8)
        {
            int count=0;
            for(int i=0;i<B8.getChildCount();i++)
            {

                if (B8.getChildAt(i) == black1 || B8.getChildAt(i) == black2  ||
                        B8.getChildAt(i) == black3 ||
                        B8.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B8;
                layout8.setTag(1);

            }

        }else if(tag == 9)
        {
            rl=B9;
            layout9.setTag(1);

        }
        else if(tag == 10)
        {
            int count=0;
            for(int i=0;i<B10.getChildCount();i++)
            {

                if (B10.getChildAt(i) == black1 || B10.getChildAt(i) == black2  ||
                        B10.getChildAt(i) == black3 ||
                        B10.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B10;
                layout10.setTag(1);

            }
        }
        else if(tag == 11)
        {
            int count=0;
            for(int i=0;i<B11.getChildCount();i++)
            {

                if (B11.getChildAt(i) == black1 || B11.getChildAt(i) == black2  ||
                        B11.getChildAt(i) == black3 ||
                        B11.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B11;
                layout11.setTag(1);

            }
        }
        else if(tag == 12)
        {
            int count=0;
            for(int i=0;i<B12.getChildCount();i++)
            {

                if (B12.getChildAt(i) == black1 || B12.getChildAt(i) == black2  ||
                        B12.getChildAt(i) == black3 ||
                        B12.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B12;
                layout12.setTag(1);

            }

        }else if(tag == 13)
        {
            rl=B13;
            layout13.setTag(1);

        }
        else if(tag == 14)
        {
            int count=0;
            for(int i=0;i<B14.getChildCount();i++)
            {

                if (B14.getChildAt(i) == black1 || B14.getChildAt(i) == black2  ||
                        B14.getChildAt(i) == black3 ||
                        B14.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                layout14.setTag(1);
                rl=B14;

            }
        }
        else if(tag == 15)
        {
            int count=0;
            for(int i=0;i<B15.getChildCount();i++)
            {

                if (B15.getChildAt(i) == black1 || B15.getChildAt(i) == black2  ||
                        B15.getChildAt(i) == black3 ||
                        B15.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B15;
                layout15.setTag(1);

            }
        }
        else if(tag == 16)
        {
            int count=0;
            for(int i=0;i<B16.getChildCount();i++)
            {

                if (B16.getChildAt(i) == black1 || B16.getChildAt(i) == black2  ||
                        B16.getChildAt(i) == black3 ||
                        B16.getChildAt(i) == black4) {
                    count++;

                }

            }

            if(count == 0) {
                rl=B16;
                layout16.setTag(1);

            }
        }
        else if(tag==17)
        {

            // Cells 17 and above stay closed while blackstrike is 0, whatever their occupancy.
            if(blackstrike>0) {
                int count = 0;
                for (int i = 0; i < B17.getChildCount(); i++) {

                    if (B17.getChildAt(i) == black1 || B17.getChildAt(i) == black2 ||
                            B17.getChildAt(i) == black3 ||
                            B17.getChildAt(i) == black4) {
                        count++;

                    }

                }

                // count < 2 lets a cell hold one black pawn already and still accept another.
                if (count < 2) {
                    rl=B17;
                    layout17.setTag(1);

                }
            }
        }else if(tag==18)
        {

            if(blackstrike>0) {
                if(blackstrike>0) {
                    int count = 0;
                    for (int i = 0; i < B18.getChildCount(); i++) {

                        if (B18.getChildAt(i) == black1 || B18.getChildAt(i) == black2 ||
                                B18.getChildAt(i) == black3 ||
                                B18.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B18;
                        layout18.setTag(1);

                    }
                }
            }
        }

        else if(tag==19)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B19.getChildCount(); i++) {

                        if (B19.getChildAt(i) == black1 || B19.getChildAt(i) == black2 ||
                                B19.getChildAt(i) == black3 ||
                                B19.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B19;
                        layout19.setTag(1);

                    }
                }
            }
        }
        else if(tag==20)
        {
            if(blackstrike>0) {


                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B20.getChildCount(); i++) {

                        if (B20.getChildAt(i) == black1 || B20.getChildAt(i) == black2 ||
                                B20.getChildAt(i) == black3 ||
                                B20.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B20;
                        layout20.setTag(1);

                    }
                }
            }
        }
        else if(tag==21)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B21.getChildCount(); i++) {

                        if (B21.getChildAt(i) == black1 || B21.getChildAt(i) == black2 ||
                                B21.getChildAt(i) == black3 ||
                                B21.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B21;
                        layout21.setTag(1);

                    }
                }
            }
        }
        else if(tag==22)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B22.getChildCount(); i++) {

                        if (B22.getChildAt(i) == black1 || B22.getChildAt(i) == black2 ||
                                B22.getChildAt(i) == black3 ||
                                B22.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        rl=B22;
                        layout22.setTag(1);

                    }
                }
            }
        }
        else if(tag==23)
        {
            if(blackstrike>0) {

                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B23.getChildCount(); i++) {

                        if (B23.getChildAt(i) == black1 || B23.getChildAt(i) == black2 ||
                                B23.getChildAt(i) == black3 ||
                                B23.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        layout23.setTag(1);
                        rl=B23;

                    }
                }
            }
        }
        else if(tag==24)
        {
            if(blackstrike>0) {


                if (blackstrike > 0) {
                    int count = 0;
                    for (int i = 0; i < B24.getChildCount(); i++) {

                        if (B24.getChildAt(i) == black1 || B24.getChildAt(i) == black2 ||
                                B24.getChildAt(i) == black3 ||
                                B24.getChildAt(i) == black4) {
                            count++;

                        }

                    }

                    if (count < 2) {
                        layout24.setTag(1);
                        rl=B24;

                    }
                }
            }
        }
        else if(tag==25)
        {
            // Cell 25 has no occupancy count, so any number of black pawns may reach it once
            // blackstrike is above zero.
            if(blackstrike>0) {
                layout25.setTag(1);
                rl=B25;

            }
        }

        // rl is still null when the target is outside 1 to 25, the cell is blocked, or no strike
        // has happened. Nothing is added to layout in that case, and truee() is called.
        if(rl!=null)
        {

            // The unselect button is only shown while several rolls are pending and rollbutoncheck
            // is 1.
            if(movevalue.size()>1) {
                if(rollbutoncheck==1) {
                    unselect.setVisibility(View.VISIBLE);
                }
            }

            OnlineAstabean onlineAstabean = new OnlineAstabean();

            // With f==0, po indexes movevalue. Otherwise po already holds the summed roll and is
            // stored as its string form.
            if(f==0)
            {
                onlineAstabean.setRoll(movevalue.get(po));
            }
            else {
                onlineAstabean.setRoll(String.valueOf(po));
            }
            onlineAstabean.setTagg(tag);
            onlineAstabean.setLayout(rl);
            layout.add(onlineAstabean);

            // With exactly one roll the move goes straight to relativeclick. With more, the cell
            // is only highlighted so the player can choose a target.
            if(movevalue.size() == 1)
            {
                relativeclick(rl,tag);

            }
            else if(movevalue.size()>1)
            {
                if(rl!=null)
                {

                    // The overlay fills the cell and is added as its last child, so it draws over
                    // any pawns there while blinking.
                    final Button b=new Button(ChaukaBaraComputer.this);
                    b.setBackgroundResource(R.drawable.cell_shape);
                    b.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


                    rl.addView(b);

                    // Each pass lasts 200 ms after a 20 ms offset. A repeat count of 3 in REVERSE
                    // mode gives four passes, fading in and out twice.
                    Animation anim = new AlphaAnimation(0.0f, 2.0f);
                    anim.setDuration(200);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(3);
                    b.startAnimation(anim);

                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The overlay is removed from whatever parent holds it once the
                            // blinking ends, so it does not stay in the cell.
                            ViewGroup parent = (ViewGroup) b.getParent();
                            parent.removeView(b);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // truee() runs once for each highlighted target, so for a combined move it may
                    // be called several times in one selection.
                    truee();
                }
            }
        }
        else {
            truee();
        }
    }

    // Marks cell "value" as a possible target for a red pawn; moves directly on a single roll,
    // otherwise highlights the cell with a blinking overlay.
    public void pawnred(int value, int position, int check) {
        RelativeLayout layout = null;
        int count;
        Integer setflag = 1;
        // Cells 1, 5, 9 and 13 skip the occupancy scan, so a red pawn may land there even when
        // another red pawn is already present.
        if (value == 1) {
            layout = R1;
            // The flag goes on the paired holder layout, not on the cell itself; the pairs follow
            // returninteger, e.g. cell 1 flags layout9 and cell 9 flags layout1.
            layout9.setTag(setflag);
        } else if (value == 2) {
            // Other outer cells are offered only when no red pawn is in them; count ends up 0 or
            // higher, and any red child rules the cell out.
            count = 0;
            for (int i = 0; i < R2.getChildCount(); i++) {
                if (R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2 || R2.getChildAt(i) == Red3 || R2.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R2;
                layout10.setTag(setflag);
            }
        } else if (value == 3) {
            count = 0;
            for (int i = 0; i < R3.getChildCount(); i++) {
                if (R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2 || R3.getChildAt(i) == Red3 || R3.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R3;
                layout11.setTag(setflag);
            }
        } else if (value == 4) {
            count = 0;
            for (int i = 0; i < R4.getChildCount(); i++) {
                if (R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2 || R4.getChildAt(i) == Red3 || R4.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R4;
                layout12.setTag(setflag);
            }
        } else if (value == 5) {
            layout = R5;
            layout13.setTag(setflag);
        } else if (value == 6) {
            count = 0;
            for (int i = 0; i < R6.getChildCount(); i++) {
                if (R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2 || R6.getChildAt(i) == Red3 || R6.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R6;
                layout14.setTag(setflag);
            }
        } else if (value == 7) {
            count = 0;
            for (int i = 0; i < R7.getChildCount(); i++) {
                if (R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2 || R7.getChildAt(i) == Red3 || R7.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R7;
                layout15.setTag(setflag);
            }
        } else if (value == 8) {
            count = 0;
            for (int i = 0; i < R8.getChildCount(); i++) {
                if (R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2 || R8.getChildAt(i) == Red3 || R8.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R8;
                layout16.setTag(setflag);
            }
        } else if (value == 9) {
            layout = R9;
            layout1.setTag(setflag);
        } else if (value == 10) {
            count = 0;
            for (int i = 0; i < R10.getChildCount(); i++) {
                if (R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2 || R10.getChildAt(i) == Red3 || R10.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R10;
                layout2.setTag(setflag);
            }
        } else if (value == 11) {
            count = 0;
            for (int i = 0; i < R11.getChildCount(); i++) {
                if (R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2 || R11.getChildAt(i) == Red3 || R11.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R11;
                layout3.setTag(setflag);
            }
        } else if (value == 12) {
            count = 0;
            for (int i = 0; i < R12.getChildCount(); i++) {
                if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R12;
                layout4.setTag(setflag);
            }
        } else if (value == 13) {
            layout = R13;
            layout5.setTag(setflag);
        } else if (value == 14) {
            count = 0;
            for (int i = 0; i < R14.getChildCount(); i++) {
                if (R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2 || R14.getChildAt(i) == Red3 || R14.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R14;
                layout6.setTag(setflag);
            }
        } else if (value == 15) {
            count = 0;
            for (int i = 0; i < R15.getChildCount(); i++) {
                if (R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2 || R15.getChildAt(i) == Red3 || R15.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R15;
                layout7.setTag(setflag);
            }
        } else if (value == 16) {
            count = 0;
            for (int i = 0; i < R16.getChildCount(); i++) {
                if (R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2 || R16.getChildAt(i) == Red3 || R16.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R16;
                layout8.setTag(setflag);
            }
        } else if (value == 17) {
            // Cells 17 to 24 are offered only after this side has struck at least once (redstrike
            // above zero), and unlike the outer cells they may already hold one red pawn; a third
            // is refused by count < 2.
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R17.getChildCount(); i++) {
                    if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R17;
                    layout21.setTag(setflag);
                }
            }
        } else if (value == 18) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R18.getChildCount(); i++) {
                    if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R18;
                    layout22.setTag(setflag);
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R19.getChildCount(); i++) {
                    if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R19;
                    layout23.setTag(setflag);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R20.getChildCount(); i++) {
                    if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R20;
                    layout24.setTag(setflag);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R21.getChildCount(); i++) {
                    if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R21;
                    layout17.setTag(setflag);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R22.getChildCount(); i++) {
                    if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R22;
                    layout18.setTag(setflag);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R23.getChildCount(); i++) {
                    if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R23;
                    layout19.setTag(setflag);
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R24.getChildCount(); i++) {
                    if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R24;
                    layout20.setTag(setflag);
                }
            }
        } else if (value == 25) {
            // Cell 25 needs a strike but has no occupancy check, so any number of red pawns may
            // gather there.
            if (redstrike > 0) {
                layout = R25;
                layout25.setTag(setflag);
            }
        }

        if (layout != null) {
            // The unselect button is shown only when there are several rolls to pick from and
            // rollbutoncheck is 2.
            if (movevalue.size() > 1 && rollbutoncheck == 2) {
                unselect1.setVisibility(View.VISIBLE);
            }
            OnlineAstabean bean = new OnlineAstabean();
            if (check == 0) {
                bean.setRoll(movevalue.get(position));
            } else {
                bean.setRoll(String.valueOf(position));
            }
            bean.setTagg(value);
            bean.setLayout(layout);
            this.layout.add(bean);

            // With a single roll there is no choice to make, so the pawn moves at once instead of
            // being highlighted.
            if (movevalue.size() == 1) {
                relativeclick(layout, value);
            } else if (movevalue.size() > 1) {
                // This check always passes here, since the outer branch already requires layout to
                // be non-null.
                if (layout != null) {
                    // Blinking overlay that removes itself when the animation ends
                    final Button circle = new Button(this);
                    circle.setBackgroundResource(R.drawable.cell_shape);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    circle.setLayoutParams(params);
                    layout.addView(circle);

                    // The animation runs once plus 3 reversed repeats, four passes of 200 ms each,
                    // after which the overlay removes itself from its cell.
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 2.0f);
                    anim.setDuration(200);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(3);
                    circle.startAnimation(anim);
                    // The listener is attached after startAnimation; this still works because the
                    // animation only advances on later frames, so onAnimationEnd is not missed.
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ((ViewGroup) circle.getParent()).removeView(circle);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });

                    truee();
                }
            }
        } else {
            truee();
        }
    }

    public void methodblack(Button button) {
        // Old candidates are dropped first, otherwise targets from an earlier selection would stay
        // selectable.
        layout.clear();
        removeanimationbackground();
        blackbutton = button;
        for (int i = 0; i < movevalue.size(); i++) {
            // The button tag and every movevalue entry must parse as integers, or parseInt throws
            // NumberFormatException.
            pawnblack(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);
        }
        // The combined move is added only with two or more rolls, because with one roll it would
        // repeat the single move.
        if (movevalue.size() > 1) {
            int parent = Integer.parseInt(blackbutton.getTag().toString());
            int child = 0;
            for (int i = 0; i < movevalue.size(); i++) {
                child = child + Integer.parseInt(movevalue.get(i));
                parent = parent + Integer.parseInt(movevalue.get(i));
            }
            // check is 1 here, so child is passed as the roll total rather than as an index into
            // movevalue.
            pawnblack(parent, child, 1);
        }
    }

    public void removeanimationbackground() {
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit ");
        // The dialog cannot be dismissed by tapping outside it, so the player must pick Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The three match tables for the current matchID are deleted before finish(), so
                // leaving discards the game state stored for this match.
                db.deltab1(AstachammaStartMatch.matchID);
                db.deltab2(AstachammaStartMatch.matchID);
                db.deltab3(AstachammaStartMatch.matchID);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the dialog buttons only once show() has created them, so the colours
        // are set after show().
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = "Good! Connected to Internet";
        } else {
            message = "Sorry! Not connected to internet";
        }
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    // Returns the holder layout index paired with the given cell number
    private int returninteger(int tagvalue) {
        int set;
        if (tagvalue == 1) {
            set = 9;
        } else if (tagvalue == 2) {
            set = 10;
        } else if (tagvalue == 3) {
            set = 11;
        } else if (tagvalue == 4) {
            set = 12;
        } else if (tagvalue == 5) {
            set = 13;
        } else if (tagvalue == 6) {
            set = 14;
        } else if (tagvalue == 7) {
            set = 15;
        } else if (tagvalue == 8) {
            set = 16;
        } else if (tagvalue == 9) {
            set = 1;
        } else if (tagvalue == 10) {
            set = 2;
        } else if (tagvalue == 11) {
            set = 3;
        } else if (tagvalue == 12) {
            set = 4;
        } else if (tagvalue == 13) {
            set = 5;
        } else if (tagvalue == 14) {
            set = 6;
        } else if (tagvalue == 15) {
            set = 7;
        } else if (tagvalue == 16) {
            set = 8;
        } else if (tagvalue == 17) {
            // Pairs in the 17 to 23 range differ by 4, e.g. 17 maps to 21 and 21 maps back to 17.
            set = 21;
        } else if (tagvalue == 18) {
            set = 22;
        } else if (tagvalue == 19) {
            set = 23;
        } else if (tagvalue == 20) {
            set = 24;
        } else if (tagvalue == 21) {
            set = 17;
        } else if (tagvalue == 22) {
            set = 18;
        } else if (tagvalue == 23) {
            set = 19;
        } else {
            set = 1;
        }
        return set;
    }
}
