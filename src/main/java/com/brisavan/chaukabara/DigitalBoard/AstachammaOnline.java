/*
 * Holds the state of an activity that also receives touch events through View.OnTouchListener. It
 * keeps two 25-entry groups of board cell layouts, pawn and goal buttons, score and turn labels, a
 * timer, dialogs, media, and many Firebase Realtime Database references. The static list and time
 * strings belong to the class rather than to one activity, so their contents carry over between
 * activity instances. Most counters start at zero, but a few start at one.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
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
import com.brisavan.chaukabara.Adapter.ChatlistAdapter;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.uzairiqbal.circulartimerview.CircularTimerView;
import java.util.ArrayList;

// Online Astachamma game activity: board cells, pawns, database references and game state counters.
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Static and created once when the class loads, so entries added by one activity instance
     * remain for the next until they are removed.
     */
    public static ArrayList<OnlineAstabean> constantmatrixarray = new ArrayList<>();
    /**
     * Set to empty strings rather than null, so string calls on the start and end times do not
     * throw before a real value is stored; like the list, these are shared by every instance.
     */
    public static String starttime = "";
    public static String endtime = "";

    /**
     * Each of these two groups has 25 entries, the same count as layout1 to layout25 and newimg1
     * to newimg25.
     */
    RelativeLayout B1, B2, B3,B4, B5,B6, B7,B8, B9,B10, B11, B12,B13, B14,B15, B16,B17,B18,B19,B20,B21, B22, B23,B24, B25;

    RelativeLayout R1, R2, R3,R4, R5,R6, R7,R8, R9,R10, R11, R12,R13, R14,R15, R16,R17,R18,R19,R20,R21, R22, R23,R24, R25;


    boolean bFlagForceExit = false;
    /**
     * Multiplying a count of seconds by this gives the millisecond delay that Handler and timer
     * calls expect.
     */
    private static final int ONE_SECOND_IN_MS = 1000;

    LinearLayout layout1, layout2, layout3,layout4,
            layout5,layout6,layout7,layout8,layout9,layout10,layout11,
            layout12,layout13, layout14,layout15,layout16, layout17,
            layout18,layout19,layout20,
            layout21,layout22,layout23,layout24,layout25;


    Button p1turn1, p1turn2, p1turn3, p2turn1, p2turn2, p2turn3;
    private Thread thread;
    private Runnable timerRunnable;
    String whichroom,selectedroom;

    ArrayList<ChatModel> chatlist = new ArrayList<>();
    Context context;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    Button Red1, Red2, Red3, Red4, black1, black2, black3, black4;
    Button redgoalcir1, redgoalcir2, redgoalcir3, redgoalcir4, blackgoalcir1, blackgoalcir2, blackgoalcir3, blackgoalcir4;
    Button but, but1, chat, dialogBtn_okay, mutebut, showpawn1, showpawn2;

    ImageView im1, im2, imgtrop, imgtrop1;
    TextView text1, roll1;
    /**
     * Starts as null, so it must be assigned before any method is called on it.
     */
    Button blackbutton = null;

    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<String> automovevalue = new ArrayList<>();
    ChatlistAdapter adapterchat;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * activity, and runnables posted to it run on that thread.
     */
    private final Handler timerHandler = new Handler();
    Handler handlersk, handlersk1;

    // animations
    ImageView goalani, strikeani;
    TextView strikeresetani;

    LinearLayout finallay;
    RelativeLayout ll_view_clck, repp;

    Dialog dialogchat, dialogx;
    ProgressDialog myDialog;
    EditText mFeedback;
    RatingBar mRatingBar;
    CircularTimerView progressBar;
    RequestQueue requestQueue;
    MediaPlayer mpk1 = null;

    String deviceinfo, p1, p2, p3, p4, p5, p6, p7, p8, profileimg1, profileimg2, riderID, type;

    TextView goall1, goall2, textpq, text, showcountllayout, showcountllayout1, goal1show, goal2show, moves1, moves2, roll, play1, play2, textp, strt, end, savee, savee1, turn1, turn2, strk, strk1, strk2, textchat;
    TextView durf, mRatingScale, player1rematch, player2rematch, strik1;

    ShapeableImageView newimg1, newimg2, newimg3, newimg4, newimg5, newimg6, newimg7, newimg8, newimg9, newimg10, newimg11, newimg12, newimg13, newimg14, newimg15, newimg16, newimg17, newimg18, newimg19, newimg20, newimg21, newimg22, newimg23, newimg24, newimg25;
    Button pass, pass1, again;
    TextView redstriketext, blackstriketext;
    /**
     * A DatabaseReference only names a location in the database; it holds no data until a read, a
     * write or a listener is attached to it.
     */
    DatabaseReference checkchanges, drawingmatch, player1turn, player2turn, roleValue, player1rolevaluesonline, player2rolvaluesonline,
            randomref, player2ins, player2rid, redrollcountonline, redtotalcountonline, blackrollcountonline, blacktotalcountonlne, redgoalonline, blackgoalonline, redstrikeonline, blackStrikeonline, Autoroll, Autorollvalue,
            p1Rematch, p2Rematch, pawn5, pawn6, pawn7, pawn8, deleteplayer1, deleteplayer2, pawn1, pawn2, pawn3, pawn4, player1rollnumber, player2rollnumber, endGame, mainPlatRef,
            roomlistref, starttimeonline, endtimeonline, durationonline, resultmessageonloine, winteamss, toastmessageonline, chatonline, player1image, player2image, Currentplayer;
    FirebaseDatabase database;

    String themee = "";
    int rematching = 1;
    int teststrike = 0;
    int teststrike1 = 0;
    int multiteststrike = 0;
    int multiteststrike1 = 0;
    int striketeststrike = 0;
    int striketestdtrike1 = 0;
    int turn1count = 0;
    int turn2count = 0;
    String uuid = "";
    String senddataurl = "";
    /**
     * Built once and reused for every Glide image load: it scales images with fitCenter, shows the
     * placeholder drawable when a load fails, and requests a fixed 450 by 401 pixel size.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter().error(R.drawable.placeholder).override(450, 401);
    int autopawn = 0;
    int autopawn1 = 0;
    ArrayList<String> myStringList = new ArrayList<>();
    ArrayList<String> myStringListtag = new ArrayList<>();
    ArrayList<String> showlist = new ArrayList<>();
    int scg = 0;
    boolean alreadyExecuted = false;
    int rate = 0;

    /**
     * Starts at 1 while the counters around it start at 0, so any check against its initial value
     * must use 1.
     */
    int rollbutoncheck = 1;

    int checkstrikeforauto = 0;


    int refff = 0;
    int befff = 0;
    int refff1 = 0;
    int befff1 = 0;
    int Strikevalue = 0;


    /**
     * These two start at 1 rather than 0.
     */
    int blacidss = 1;
    int redidss = 1;

    int redstrike = 0;
    int blackstrike = 0;
    int blackgoals = 0;
    int redgoals = 0;

    int updateblackstrikeafter = 0;
    int updateredstrikeafter = 0;

    int homestrikered = 0;
    int homestrikeblack = 0;

    /**
     * Starts empty; it has to be filled before any indexed access, or get will throw
     * IndexOutOfBoundsException.
     */
    ArrayList<RelativeLayout> allrelative = new ArrayList<>();
    int loadd = 0;
    String matchId = "";
    String checkrandomstrp1 = "";
    String checkrandomstrp2 = "";
    String playernow = "";


    Button unselect, unselect1;
    String mute = "";

    int blackrolcount = 0;
    int blacktotalcount = 0;

    int redrolcount = 0;
    int redtotalcount = 0;

    /**
     * Has no initializer, so as an int field it starts at 0 until it is assigned.
     */
    int blak1margin;

}
