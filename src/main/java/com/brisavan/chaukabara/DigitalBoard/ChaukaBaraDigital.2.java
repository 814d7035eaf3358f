/*
 * Runs a two-player board game on a grid of 25 cells, where each side moves four pawns along its
 * own path and rolls by drawing a random digit. onCreate binds every cell twice, once by its place
 * on black's path and once by its place on red's. It themes the board and pawns from saved
 * preferences, wires the two roll buttons and the save dialogs, and puts a touch-receiving layout
 * in each cell. A new match (load "0") then picks the first player through a toss dialog. A
 * resumed match rebuilds pawns, pending rolls, strikes and goals from AstachammaStartMatch's
 * static fields. Every roll is written to ChaukaBaraDatabase before it is passed to butmethod or
 * but1method.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

// Activity that runs the digital board game screen.
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set to this activity at the top of onCreate, because the 25 cell layouts and the preference
     * reads below use it; it must be assigned before any of them run.
     */
    Context context;
    /**
     * Created once in onCreate. Each roll updates the roll count and the running total for the
     * current match ID and team ID, and confirming the toss inserts the starting row for both
     * teams.
     */
    ChaukaBaraDatabase db;
    /**
     * Static, so the list outlives this activity and is shared with any code that reads
     * ChaukaBaraDigital.constantmatrixarray; onCreate only logs it and never clears it.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();
    /**
     * Grows at the start of each black roll by taking every entry of temporaryBlacklist. onCreate
     * never clears it, so entries left by an earlier instance of this activity are still present.
     */
    public static ArrayList<OnlineAstabean> Blacklist = new ArrayList<>();
    /**
     * Staging list for black: whatever it holds when black next presses roll is appended to
     * Blacklist, and it is emptied in the same click, so no entry is moved twice.
     */
    public static ArrayList<OnlineAstabean> temporaryBlacklist = new ArrayList<>();
    /**
     * Red's staging list, moved into Redlist and emptied at the start of each red roll in the same
     * way as black's.
     */
    public static ArrayList<OnlineAstabean> temporaryRedlist = new ArrayList<>();
    /**
     * Red's counterpart of Blacklist; the shown code only ever appends to it.
     */
    public static ArrayList<OnlineAstabean> Redlist = new ArrayList<>();
    /**
     * Set from getDate() when the toss result is confirmed, or at once when a saved match resumes.
     * It is static, so it keeps the last value across activity instances; only the toss path also
     * writes it to the database.
     */
    public static String starttime="";

    ArrayList<OnlineAstabean> layout=new ArrayList<>();

    // The same 25 cells, numbered along black's path (B) and along red's path (R).
    RelativeLayout B1,B2,B3,B4,B5,B6,B7,B8,B9,B10,B11,B12,B13,B14,B15,B16,B17,B18,B19,B20,B21,B22,B23,B24,B25;


    /**
     * Each R field is given the very view object already held by a B field, never a separate
     * lookup, so changing R9 changes B1. On the outer ring, B n is R(n+8) counted round 16: B3 is
     * R11 and B9 wraps to R1. On the inner ring the shift is 4 round 8: B17 is R21 and B21 is R17.
     * Both paths end at B25, which is R25.
     */
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,R22,R23,R24,R25;
    /**
     * Score, goal, roll readout and turn prompt labels; every one of them gets the theme's text
     * colour in onCreate, and the turn prompts are blanked at each roll.
     */
    TextView blackstriketext,redstriketext,strk1,goall1,strk2,goall2,showcountllayout,turn1,turn2,showcountllayout1,savee,savee1;
    /**
     * but rolls for black and but1 for red, and after the toss or a resume only one of them is
     * enabled. black1 to black4 and Red1 to Red4 are the pawns, whose integer tags carry their
     * state, and each side's goal circles are shown one per goal.
     */
    Button but,but1,pass1 ,black1,black2,black3,black4,Red1,Red2,Red3,Red4,pass,
            redgoalcir1,redgoalcir2,redgoalcir3,redgoalcir4,blackgoalcir1,blackgoalcir2,blackgoalcir3,blackgoalcir4,unselect,unselect1;
    /**
     * Board container; its background is switched between the two board images by the theme.
     */
    RelativeLayout ll_view_clck;

    /**
     * String copies of the eight pawn tags, with p1 to p4 for black and p5 to p8 for red. They are
     * refreshed at the start of a roll only while checkstrikeforauto is 0.
     */
    String p1,p2,p3,p4,p5,p6,p7,p8;

    /**
     * riderID falls back to "examplevendor" when no preference is stored.
     */
    String deviceinfo,riderID;
    /**
     * layoutN is the full-size child added to cell BN, so its number follows black's path. Each
     * one starts with tag 0 and reports its touches to this activity.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;
    /**
     * Holds whichever save dialog was opened last. Each tap on savee or savee1 replaces it with a
     * new Dialog, and the cancel button inside dismisses only that latest one.
     */
    Dialog dialogx;

    /**
     * Volley queue created once per activity instance from the application context; onCreate only
     * builds it and queues nothing.
     */
    RequestQueue requestQueue;
    /**
     * Tile images for box1 to box25. Each theme gives every box a fixed picture, using a different
     * picture set per theme.
     */
    ShapeableImageView newimg1,newimg2,newimg3,newimg4,newimg5,newimg6,newimg7,newimg8,newimg9,newimg10,newimg11,newimg12,newimg13,newimg14,newimg15,newimg16,newimg17,newimg18,newimg19,newimg20,newimg21,newimg22,newimg23,newimg24,newimg25;

    /**
     * homestrikered copies red's strike count when a match resumes and takes part in both
     * roll-pool tests. blak1margin keeps black1's top margin as laid out; it is read before any
     * pawn is repositioned.
     */
    int homestrikered=0,blak1margin;
    /**
     * "1" or an empty value selects the light board with black text, and any other value selects
     * the dark set with white text. The same value decides the opponent's default pawn colour.
     */
    String themee="";
    RelativeLayout repp;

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

}
