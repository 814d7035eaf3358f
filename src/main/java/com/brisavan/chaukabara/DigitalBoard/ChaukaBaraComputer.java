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

}
