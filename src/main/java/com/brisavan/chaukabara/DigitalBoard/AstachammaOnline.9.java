/*
 * Decides, for the red side, whether exactly one pawn should be moved automatically for the
 * current move values, or whether control passes to truee(). singlepawnmovementreded checks every
 * red pawn against every entry in movevalue. For each pair it adds the move to the pawn's integer
 * tag and tests the resulting position against the RelativeLayout mapped to that number. A pawn
 * counts as movable at its first accepted entry. These per-pawn results, together with the pawns'
 * tags and visibility, pick one pawn to hand to singlepawnmovementred. It reads movevalue,
 * redstrike and the view fields, and writes tags on some of layout17 to layout24.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Move amounts kept as strings. Every entry goes through Integer.parseInt, so a non-numeric
     * entry throws NumberFormatException. The list size also matters: the tie-breaking branches
     * apply only when it holds exactly one entry.
     */
    ArrayList<String> movevalue = new ArrayList<String>();

    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();

    /**
     * Gate for targets 17 to 25. While it stays 0, no red pawn target in that range is ever
     * accepted, so a pawn whose every move lands there counts as unable to move.
     */
    int redstrike = 0;

    /**
     * Each tag must hold an integer position as text, read with Integer.valueOf. A visibility of
     * View.GONE takes a pawn out of the matching-tag comparisons in the final selection.
     */
    Button Red1,Red2,Red3,Red4;
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9;
    RelativeLayout  R10,R11, R12, R13, R14, R15, R16, R17, R18;
    RelativeLayout  R19, R20, R21, R22, R23, R24, R25;
    /**
     * Only their tags are touched here. One is set to 1 when a red pawn is found able to reach
     * positions 17 to 24, with a fixed pairing: 17 to layout21, 18 to layout22, 19 to layout23, 20
     * to layout24, and 21 to 24 back to layout17 to layout20.
     */
    LinearLayout layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24;

    //Red pawn movement


    public void singlepawnmovementreded()
    {

        // One counter per pawn, Red1 to Red4. Each ends as 0 or 1 because the inner loop breaks
        // after the first accepted move, so the checks below test which single pawn, if any, has a
        // legal move.
        int a1=0,a2=0,a3=0,a4=0;
        for(int finalk=1;finalk<=4;finalk++){

            // f is the current pawn's position read from its tag. The trailing 0 is never used,
            // since finalk stays within 1 to 4.
            int f = finalk == 1 ? Integer.valueOf(Red1.getTag().toString()) : finalk == 2 ? Integer.valueOf(Red2.getTag().toString()) : finalk == 3 ? Integer.valueOf(Red3.getTag().toString()) : finalk == 4 ? Integer.valueOf(Red4.getTag().toString()) : 0;

            // Tries the move values in list order and stops at the first one whose target is
            // accepted; later values are not examined for that pawn.
            for(int f1=0;f1<movevalue.size();f1++) {
                // Stays null unless the target passes its check, and null means this move value is
                // rejected for this pawn.
                RelativeLayout layout = null;

                // The target is the current position plus the move, so tag 3 with move "2" gives
                // 5. Sums outside 1 to 25 match no branch and are rejected.
                String ka = String.valueOf(Integer.parseInt(movevalue.get(f1)) + f);

                // Positions 1, 5, 9 and 13 are accepted with no occupancy check, so any number of
                // red pawns may share them.
                if(Integer.parseInt(ka)==1)
                {
                    layout=R1;

                } else if (Integer.parseInt(ka)==2)
                {
                    // Positions 2 to 4, 6 to 8, 10 to 12 and 14 to 16 are accepted only when none
                    // of the layout's children is a red pawn; children that are other views do not
                    // block. For example, with Red2 already in R2, a pawn at 1 moving 1 is
                    // rejected.
                    int count=0;
                    int childCount=R2.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2||R2.getChildAt(i) == Red3|| R2.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R2;
                    }

                } else if (Integer.parseInt(ka)==3)
                {
                    int count=0;
                    int childCount=R3.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2||R3.getChildAt(i) == Red3|| R3.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R3;

                    }

                }else if (Integer.parseInt(ka)==4)
                {
                    int count=0;
                    int childCount=R4.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2||R4.getChildAt(i) == Red3|| R4.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R4;
                    }

                }else if (Integer.parseInt(ka)==5)
                {
                    layout=R5;

                } else if(Integer.parseInt(ka) == 6) {
                    int count=0;
                    int childCount=R6.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2||R6.getChildAt(i) == Red3|| R6.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R6;
                    }

                } else if (Integer.parseInt(ka)==7)
                {
                    int count=0;
                    int childCount=R7.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2||R7.getChildAt(i) == Red3|| R7.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R7;

                    }

                }else if (Integer.parseInt(ka)==8)
                {
                    int count=0;
                    int childCount=R8.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2||R8.getChildAt(i) == Red3|| R8.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R8;
                    }

                }else if (Integer.parseInt(ka)==9)
                {
                    layout=R9;

                } else if(Integer.parseInt(ka) == 10) {
                    int count=0;
                    int childCount=R10.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2||R10.getChildAt(i) == Red3|| R10.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R10;
                    }

                } else if (Integer.parseInt(ka)==11)
                {
                    int count=0;
                    int childCount=R11.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2||R11.getChildAt(i) == Red3|| R11.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R11;

                    }


                }else if (Integer.parseInt(ka)==12)
                {
                    int count=0;
                    int childCount=R12.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2||R12.getChildAt(i) == Red3|| R12.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R12;
                    }

                }else if (Integer.parseInt(ka)==13)
                {
                    layout=R13;

                } else if(Integer.parseInt(ka) == 14) {
                    int count=0;
                    int childCount=R14.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2||R14.getChildAt(i) == Red3|| R14.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R14;
                    }

                } else if (Integer.parseInt(ka)==15)
                {
                    int count=0;
                    int childCount=R15.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2||R15.getChildAt(i) == Red3|| R15.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R15;

                    }


                }else if (Integer.parseInt(ka)==16)
                {
                    int count=0;
                    int childCount=R16.getChildCount();
                    for(int i=0;i<childCount;i++)
                    {
                        if(R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2||R16.getChildAt(i) == Red3|| R16.getChildAt(i)==Red4)
                        {
                            count++;
                        }
                    }
                    if(count==0) {

                        layout = R16;
                    }

                }else if (Integer.parseInt(ka)==17)
                {
                    // Positions 17 to 24 need redstrike above zero and accept a target already
                    // holding one red pawn, but not two. Example: a pawn at 15 with move 3 and
                    // redstrike 1, where R18 holds one red pawn, gives count 1, so the target is
                    // accepted.
                    if(redstrike>0) {

                        int count = 0;
                        int childCount = R17.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R17;
                            // The paired layout's tag is set as soon as the target qualifies,
                            // during the scan, whether or not this pawn is the one finally passed
                            // on.
                            layout21.setTag(1);
                        }
                    }
                } else if (Integer.parseInt(ka)==18)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R18.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R18;
                            layout22.setTag(1);
                        }

                    }

                } else if (Integer.parseInt(ka)==19) {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R19.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R19;
                            layout23.setTag(1);
                        }

                    }

                }else if (Integer.parseInt(ka)==20)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R20.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R20;
                            layout24.setTag(1);
                        }

                    }

                }else if (Integer.parseInt(ka)==21)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R21.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R21;
                            layout17.setTag(1);
                        }

                    }
                } else if (Integer.parseInt(ka)==22)
                {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R22.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R22;
                            layout18.setTag(1);
                        }

                    }

                } else if (Integer.parseInt(ka)==23) {
                    if(redstrike>0) {

                        int count = 0;
                        int childCount = R23.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            layout = R23;
                            layout19.setTag(1);
                        }
                    }
                } else if (Integer.parseInt(ka)==24) {
                    if(redstrike>0) {
                        int count = 0;
                        int childCount = R24.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {

                            layout = R24;
                            layout20.setTag(1);

                        }
                    }

                } else if (Integer.parseInt(ka)==25) {

                    // Position 25 needs only redstrike above zero, with no limit on how many red
                    // pawns it holds.
                    if(redstrike>0) {

                        layout = R25;
                    }
                }

                // A rejected value moves on to the next entry. A pawn whose every value is
                // rejected keeps its counter at 0.
                if(layout==null)
                {
                    continue;
                }
                else
                {
                    // Marks this pawn as movable and stops checking further move values for it.
                    if(finalk ==1){ a1 ++;}else if(finalk ==2){ a2 ++;}else if(finalk ==3){ a3 ++;}else if(finalk ==4){ a4 ++;}
                    break;
                }

            }


        }

        //red

        if(a1==1 && a2==0 && a3==0 && a4==0)
        {
            // When Red1 alone has an accepted move it is chosen, however many move values there
            // are. The next three branches do the same for Red2, Red3 and Red4.
            singlepawnmovementred(Red1);
        }

        else if(a1==0 && a2==1 && a3==0 && a4==0)
        {
            singlepawnmovementred(Red2);
        }

        else if(a1==0 && a2==0 && a3==1 && a4==0)
        {
            singlepawnmovementred(Red3);
        }

        else if(a1==0 && a2==0 && a3==0 && a4==1)
        {
            singlepawnmovementred(Red4);
        }


        else if(Red1.getTag().toString().equals(Red2.getTag().toString()) &&Red2.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1)
        {
            // Reached when zero or several pawns have accepted moves. If all four tags are equal
            // and movevalue has one entry, Red1 is passed. This and the branches below do not
            // consult a1 to a4, so they also apply when no pawn had an accepted move.
            singlepawnmovementred(Red1);

        }
        else if(Red1.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            // With one pawn GONE and the other three sharing a tag, the lowest-numbered visible
            // pawn is passed: Red1 GONE gives Red2, and any other GONE gives Red1. The all-equal
            // test above runs first, so a GONE pawn whose tag matches the rest is handled there.
            singlepawnmovementred(Red2);
        }
        else if(Red2.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString())&&Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&&Red2.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&&Red2.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red1.getVisibility()==View.GONE && Red2.getVisibility()==View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            // With two pawns GONE and the other two sharing a tag, the lower-numbered remaining
            // pawn is passed. For example, Red1 and Red3 GONE with Red2 and Red4 equal gives Red2.
            singlepawnmovementred(Red3);
        }
        else if(Red1.getVisibility()==View.GONE &&  Red3.getVisibility()==View.GONE &&Red2.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red2);
        }
        else if(Red1.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE &&Red2.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red2);
        }
        else if(Red2.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red2.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }
        else if(Red3.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString())&& movevalue.size() ==1)
        {
            singlepawnmovementred(Red1);
        }else {

            // Every other combination goes to truee() instead of a single automatic move. Examples
            // are two pawns at different positions both able to move, or more than one move value
            // with several movable pawns.
            truee();
        }

    }

}
