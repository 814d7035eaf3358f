package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.android.material.imageview.ShapeableImageView;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/**
 * Game screen for a match against the computer. Player one uses the "black" pawns and the roll
 * button but. The computer uses the "Red" pawns and but1, which is clicked from code rather than
 * by touch.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    /**
     * These lists are static, so they are shared by every instance of this screen and keep their
     * contents after the activity is finished.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<OnlineAstabean>();

    public static ArrayList<OnlineAstabean> Blacklist = new ArrayList<OnlineAstabean>();
    /**
     * Holds entries that are moved into Blacklist at the start of black's next roll, in the but
     * click handler.
     */
    public static ArrayList<OnlineAstabean> temporaryBlacklist = new ArrayList<OnlineAstabean>();
    /**
     * Holds entries that are moved into Redlist at the start of the computer's next roll, in the
     * but1 click handler.
     */
    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<OnlineAstabean>();
    public static ArrayList<OnlineAstabean> Redlist = new ArrayList<OnlineAstabean>();

    /**
     * Reset to the current date by onCreate, by the toss dialog's start button and when a saved
     * game is restored.
     */
    public static String starttime = "";

    // every board cell is held twice: once in B numbering and once in R numbering
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    /**
     * Every R cell is the same view object as one B cell (see onCreate), so updating either name
     * updates the same square.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;

    Button Red1, Red2, Red3, Red4, black1, black2, black3, black4;
    Button blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;
    TextView blackstriketext;
    /**
     * Top margin of black1 as set in the layout, read once in onCreate before any pawn is moved.
     */
    int blak1margin;
    Button but;
    Button but1;
    Context context;
    ChaukaBaraDatabase db;
    String deviceinfo;
    Button dialogBtn_okay;
    Dialog dialogx;
    TextView durf;
    TextView end;
    LinearLayout finallay;
    TextView goal1show, goal2show;
    ImageView goalani;
    TextView goall1, goall2;
    ImageView im1, im2;
    ImageView imgtrop, imgtrop1;

    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;
    RelativeLayout ll_view_clck;
    TextView moves1, moves2;

    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg7, newimg8, newimg9, newimg10, newimg11, newimg12, newimg13, newimg14, newimg15, newimg16,
            newimg17, newimg18, newimg19, newimg20, newimg21, newimg22, newimg23, newimg24, newimg25;

    /**
     * p1 to p8 hold the tags of black1 to black4 and Red1 to Red4, taken when a roll starts. They
     * are only refreshed while checkstrikeforauto is 0.
     */
    String p1;
    String p2;
    String p3;
    String p4;
    String p5;
    String p6;
    String p7;
    String p8;
    Button pass, pass1;
    Button redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4;
    TextView redstriketext;
    RelativeLayout repp;
    RequestQueue requestQueue;
    String riderID;
    TextView roll;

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


                            // Each 8 or 4 in the replayed list schedules its own automatic roll.
                            // Two such values schedule two delayed clicks, each checked against
                            // clicks.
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


}
