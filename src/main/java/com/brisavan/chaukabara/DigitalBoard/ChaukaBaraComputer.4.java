package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

// Roll handling and board-move logic of the computer player:
// recording each roll, checking for wash-off triples, and checking moves on the board cells.
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    RelativeLayout B1;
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
    RelativeLayout B2;
    RelativeLayout B20;
    RelativeLayout B21;
    RelativeLayout B22;
    RelativeLayout B23;
    RelativeLayout B24;
    RelativeLayout B25;
    RelativeLayout B3;
    RelativeLayout B4;
    RelativeLayout B5;
    RelativeLayout B6;
    RelativeLayout B7;
    RelativeLayout B8;
    RelativeLayout B9;
    Button Red1;
    Button Red2;
    Button Red3;
    Button Red4;
    Button black1;
    Button black2;
    Button black3;
    Button black4;
    TextView blackstriketext;
    Button but;
    Button but1;
    LinearLayout layout17;
    LinearLayout layout18;
    LinearLayout layout19;
    LinearLayout layout20;
    LinearLayout layout21;
    LinearLayout layout22;
    LinearLayout layout23;
    LinearLayout layout24;
    String p1;
    String p2;
    String p3;
    String p4;
    String p5;
    String p6;
    String p7;
    String p8;
    TextView showcountllayout;
    TextView showcountllayout1;
    TextView turn1;
    TextView turn2;
    ArrayList<String> movevalue=new ArrayList<>();
    ArrayList<OnlineAstabean> layout=new ArrayList<>();
    int clicks =0;
    int homestrikeblack=0;
    int rollbutoncheck=1;
    int blacidss=1;
    int blackstrike=0;
    TextView strikeresetani;

    ChaukaBaraDatabase db;

    int checkstrikeforauto=0;
    int updateblackstrikeafter=0;
    int blacktotalcount=0;
    public static ArrayList<OnlineAstabean> temporaryBlacklist=new ArrayList<OnlineAstabean>();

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
            // store the pending rolls: insert a fresh row, or append to the last row when updateblackstrikeafter is set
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
                    db.insertastaData(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,moveval);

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
                        db.updaterollvaklues(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,idcustom,rollvalue);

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
}
