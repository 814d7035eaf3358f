package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity that plays the red coins on the computer's turn. Coin positions live in each Button's
 * tag as a decimal string, and every method parses them with Integer.parseInt, so a non-numeric
 * tag throws NumberFormatException.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener  {

    //Retrieving all the Red Coins
    Button Red1,Red2,Red3,Red4;
    //Retrieving all the Black Coins
    Button black1,black2,black3,black4;
    //Retrieving the Home Layouts
    RelativeLayout B1;
    //Retrieving the Circle Layouts
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7;
    //Retrieving array of each movevalue as dice is Tapped
    ArrayList<String> movevalue = new ArrayList<String>();

    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();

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


}
