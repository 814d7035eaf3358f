package com.brisavan.chaukabara.DigitalBoard;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import java.util.ArrayList;

/**
 * Board screen for a match against the computer. Each square is a RelativeLayout and the coins are
 * the Buttons Red1-Red4 and black1-black4. A coin sits on a square by being a child view of it.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    TextView redstriketext,blackstriketext;
    Button blackbutton=null;
    /**
     * rollbutoncheck == 2 makes a landing coin strike black coins and raises redstrike. Any other
     * value makes it strike red coins and raises blackstrike.
     */
    int homestrikered=0,homestrikeblack=0,rollbutoncheck=1;
    /**
     * updateredstrikeafter, updateblackstrikeafter and checkstrikeforauto are set to 1 by the
     * strike updaters. None of them is ever reset here.
     */
    int redstrike=0,blackstrike=0,checkstrikeforauto=0,updateblackstrikeafter=0,updateredstrikeafter=0;
    /**
     * Squares visited by allalignment. Only squares added to this list get re-laid out.
     */
    ArrayList<RelativeLayout> allrelative=new ArrayList<>();


    RelativeLayout  B9;
    RelativeLayout B1;
    RelativeLayout B5;

    RelativeLayout B13,B17,B18,B19,B20,B21,B22
            ,B23,B24,B25;
    LinearLayout layout1;


    Button Red1,Red2,Red3,Red4,black1,black2,black3,black4;

    ChaukaBaraDatabase db;//datahandler instance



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




}
