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


}
