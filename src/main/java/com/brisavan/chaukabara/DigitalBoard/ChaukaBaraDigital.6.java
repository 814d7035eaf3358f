/*
 * Decides, for the red side, whether exactly one pawn can legally use the current move values, and
 * if so hands that pawn to singlepawnmovementred; otherwise it calls truee. Each red pawn's board
 * position is read from its button tag and added to every entry of movevalue, and the sum selects
 * one of the square containers R1 to R25. Whether that square is usable depends on how many red
 * buttons already sit in it as children and, for squares 17 to 25, on redstrike being positive.
 * The check also writes a tag of 1 onto one of layout17 to layout24 when an inner square is found
 * usable, so it changes view state as well as reading it.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * The activity keeps the whole board as view references: square containers, red pawn buttons and
 * the move list that the check below reads.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Each receives a tag of 1 when its paired square among 17 to 24 is found usable. The pairing
     * is crossed: R17 marks layout21 and R21 marks layout17, and likewise 18 with 22, 19 with 23,
     * and 20 with 24.
     */
    LinearLayout layout17,layout18,layout19 ,layout20,layout21,layout22,layout23,layout24;
    /**
     * Move amounts are kept as strings, and each must parse as an int or Integer.parseInt throws
     * NumberFormatException. The check tries them in list order and stops at the first usable one
     * for each pawn.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * Gate for targets 17 to 25: while it stays 0, no red pawn can reach those squares.
     */
    int redstrike=0;
    /**
     * Each button's tag holds that pawn's current square number as text, and the button sits as a
     * child of the matching R container. Tags must be non-null, since toString is called on them.
     */
    Button Red1,Red2,Red3,Red4;
    /**
     * Square containers indexed by the sum of a pawn's tag and a move value. Occupancy is judged
     * only by which Red buttons are among their children.
     */
    RelativeLayout R1,R2,R3,R4,R5,R6,R7,R8,R9,R10,
            R11,R12,R13,R14,R15,R16,R17,R18,R19,R20,R21,
            R22,R23,R24,R25;


    /**
     * Tries every pawn against every move value, then picks a single pawn to move only when the
     * choice is forced by the counters or by pawns sharing one square.
     */
    public void singlepawnmovementreded(){

        // One counter per pawn. Each ends at 0 or 1 because the inner loop breaks on the first
        // usable move, so value1 == 1 means pawn 1 has at least one legal target.
        int value1 = 0, value2 = 0, value3 = 0, value4 = 0;
        for (int Redindex = 1; Redindex <= 4; Redindex++) {
            // Reset for each pawn, so a result from one pawn never carries into the next. Within a
            // pawn it changes from null at most once, right before the break.
            RelativeLayout mylayout = null;
            int redvalue = 0;
            // Maps the loop index to its button; for example, Red3 with tag "6" gives redvalue 6.
            if (Redindex == 1) {
                redvalue=(Integer.valueOf(Red1.getTag().toString()));
            } else if (Redindex == 2) {
                redvalue=(Integer.valueOf(Red2.getTag().toString()));
            } else if (Redindex == 3) {
                redvalue=(Integer.valueOf(Red3.getTag().toString()));
            } else if (Redindex == 4) {
                redvalue=(Integer.valueOf(Red4.getTag().toString()));
            }
            // Example: a pawn at 15 with moves "4" then "6" tries 19 first, which is rejected
            // while redstrike is 0, and then tries 21 under the same gate.
            for (int i = 0; i < movevalue.size(); i++) {
                // Example: redvalue 3 plus move "4" gives 7, so R7 is examined. A sum of 0 or
                // above 25 matches no branch and leaves mylayout null.
                int tempvalue = (Integer.parseInt(movevalue.get(i)) + redvalue);


                // Squares 1, 5, 9 and 13 are accepted without counting pawns, so any number of red
                // pawns may share them.
                if (tempvalue == 1) {
                    mylayout = R1;
                } else if (tempvalue == 2) {
                    // Counts only the four red buttons among R2's children, so other child views
                    // never block the square.
                    int count1 = R2.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R2.getChildAt(i2) == Red1 || R2.getChildAt(i2) == Red2 || R2.getChildAt(i2) == Red3|| R2.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }

                    // Plain squares 2–4, 6–8, 10–12 and 14–16 need zero red pawns already present;
                    // a single own pawn blocks the move.
                    if (count == 0) {
                        mylayout = R2;
                    }
                } else if (tempvalue == 3) {
                    int count1 = R3.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R3.getChildAt(i2) == Red1 || R3.getChildAt(i2) == Red2 || R3.getChildAt(i2) == Red3|| R3.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    // Same rule as square 2, written with an empty if-branch: any red child leaves
                    // mylayout null.
                    if (count > 0) {
                    } else {
                        mylayout = R3;
                    }
                } else if (tempvalue == 4) {
                    int count1 = R4.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R4.getChildAt(i2) == Red1 || R4.getChildAt(i2) == Red2 || R4.getChildAt(i2) == Red3 || R4.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count > 0) {
                    } else {
                        mylayout = R4;
                    }
                } else if (tempvalue == 5) {
                    mylayout = R5;
                } else if (tempvalue == 6) {
                    int count1 = R6.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R6.getChildAt(i2) == Red1 || R6.getChildAt(i2) == Red2 || R6.getChildAt(i2) == Red3|| R6.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R6;
                    }

                } else if (tempvalue == 7) {
                    int count1 = R7.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R7.getChildAt(i2) == Red1 || R7.getChildAt(i2) == Red2 || R7.getChildAt(i2) == Red3|| R7.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R7;
                    }
                } else if (tempvalue == 8) {
                    int count1 = R8.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R8.getChildAt(i2) == Red1 || R8.getChildAt(i2) == Red2 || R8.getChildAt(i2) == Red3|| R8.getChildAt(i2) == Red4 ) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R8;
                    }
                } else if (tempvalue == 9) {
                    mylayout = R9;
                } else if (tempvalue == 10) {
                    int count1 = R10.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R10.getChildAt(i2) == Red1 || R10.getChildAt(i2) == Red2 || R10.getChildAt(i2) == Red3 || R10.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R10;
                    }
                } else if (tempvalue == 11) {
                    int count1 = R11.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R11.getChildAt(i2) == Red1 || R11.getChildAt(i2) == Red2 || R11.getChildAt(i2) == Red3|| R11.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R11;
                    }
                } else if (tempvalue == 12) {
                    int count1 = R12.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R12.getChildAt(i2) == Red1 || R12.getChildAt(i2) == Red2 || R12.getChildAt(i2) == Red3|| R12.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R12;
                    }
                } else if (tempvalue == 13) {
                    mylayout = R13;
                } else if (tempvalue == 14) {
                    int count1 = R14.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R14.getChildAt(i2) == Red1 || R14.getChildAt(i2) == Red2 || R14.getChildAt(i2) == Red3|| R14.getChildAt(i2) == Red4 ) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R14;
                    }
                } else if (tempvalue == 15) {
                    int count1 = R15.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R15.getChildAt(i2) == Red1 || R15.getChildAt(i2) == Red2 || R15.getChildAt(i2) == Red3|| R15.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R15;
                    }
                } else if (tempvalue == 16) {
                    int count1 = R16.getChildCount();
                    int count = 0;
                    for (int i2 = 0; i2 < count1; i2++) {
                        if (R16.getChildAt(i2) == Red1 || R16.getChildAt(i2) == Red2 || R16.getChildAt(i2) == Red3|| R16.getChildAt(i2) == Red4) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mylayout = R16;
                    }
                } else if (tempvalue == 17) {
                    // Inner squares 17 to 24 require redstrike above 0 and allow at most one red
                    // pawn already present, so a second pawn may join but not a third.
                    if (redstrike > 0) {
                        int count1 = R17.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R17.getChildAt(i2) == Red1 ||  R17.getChildAt(i2) == Red2 || R17.getChildAt(i2) == Red3|| R17.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        // With one red pawn in R17, count is 1 and the move is allowed; with two,
                        // count is 2 and mylayout stays null.
                        if (count < 2) {
                            mylayout = R17;
                            // The mark on layout21 is set during the check itself, before any pawn
                            // moves, and this method does not clear it if that pawn is not moved
                            // in the end.
                            layout21.setTag(1);
                        }
                    }
                } else if (tempvalue == 18) {
                    if (redstrike > 0) {
                        int count1 = R18.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R18.getChildAt(i2) == Red1 || R18.getChildAt(i2) == Red2 || R18.getChildAt(i2) == Red3 || R18.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R18;
                            layout22.setTag(1);

                        }
                    }
                } else if (tempvalue == 19) {
                    if (redstrike > 0) {
                        int count1 = R19.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R19.getChildAt(i2) == Red1 ||  R19.getChildAt(i2) == Red2 || R19.getChildAt(i2) == Red3 || R19.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R19;
                            layout23.setTag(1);

                        }
                    }
                } else if (tempvalue == 20) {
                    if (redstrike > 0) {
                        int count1 = R20.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R20.getChildAt(i2) == Red1 ||  R20.getChildAt(i2) == Red2 || R20.getChildAt(i2) == Red3|| R20.getChildAt(i2) == Red4 ) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R20;
                            layout24.setTag(1);

                        }
                    }
                } else if (tempvalue == 21) {
                    if (redstrike > 0) {
                        int count1 = R21.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R21.getChildAt(i2) == Red1 ||  R21.getChildAt(i2) == Red2 || R21.getChildAt(i2) == Red3|| R21.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R21;
                            layout17.setTag(1);

                        }
                    }
                } else if (tempvalue == 22) {
                    if (redstrike > 0) {
                        int count1 = R22.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R22.getChildAt(i2) == Red1  || R22.getChildAt(i2) == Red2 || R22.getChildAt(i2) == Red3|| R22.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R22;
                            layout18.setTag(1);

                        }
                    }
                } else if (tempvalue == 23) {
                    if (redstrike > 0) {
                        int count1 = R23.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R23.getChildAt(i2) == Red1   || R23.getChildAt(i2) == Red2 || R23.getChildAt(i2) == Red3|| R23.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R23;
                            layout19.setTag(1);

                        }
                    }
                } else if (tempvalue == 24) {
                    if (redstrike > 0) {
                        int count1 = R24.getChildCount();
                        int count = 0;
                        for (int i2 = 0; i2 < count1; i2++) {
                            if (R24.getChildAt(i2) == Red1  || R24.getChildAt(i2) == Red2 || R24.getChildAt(i2) == Red3|| R24.getChildAt(i2) == Red4) {
                                count++;
                            }
                        }
                        if (count < 2) {
                            mylayout = R24;
                            layout20.setTag(1);
                        }
                    }
                } else if (tempvalue == 25) {
                    // Square 25 needs only redstrike above 0; no occupancy limit applies.
                    if (redstrike > 0) {
                        mylayout = R25;
                    }
                }
                // Null means this move value gives this pawn no target, and the loop goes on with
                // the next value.
                if (mylayout == null) {

                } else {
                    if (Redindex == 1) {
                        value1++;
                    } else if (Redindex == 2) {
                        value2++;
                    } else if (Redindex == 3) {
                        value3++;
                    } else if (Redindex == 4) {
                        value4++;
                    }
                    // One usable move is enough to count the pawn, so later move values are
                    // skipped and no further layout tags are set for this pawn.
                    break;
                }
            }
        }

        // Exactly one pawn able to move means that pawn is moved without asking; for example,
        // counters 0,1,0,0 send Red2.
        if (value1 == 1 && value2 == 0 && value3 == 0 && value4 == 0) {
            singlepawnmovementred(Red1);
        } else if (value1 == 0 && value2 == 1 && value3 == 0 && value4 == 0) {
            singlepawnmovementred(Red2);
        } else if (value1 == 0 && value2 == 0 && value3 == 1 && value4 == 0) {
            singlepawnmovementred(Red3);
        } else if (value1 == 0 && value2 == 0 && value3 == 0 && value4 == 1) {
            singlepawnmovementred(Red4);
        } else if (Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red3.getTag().toString()) &&  Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            // When all four tags are equal and only one move value is pending, the pawns are
            // interchangeable and Red1 is moved. This branch does not look at the counters.
            singlepawnmovementred(Red1);
        } else if (Red1.getVisibility() == View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) &&
                Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            // With one pawn GONE and the other three on the same square, the lowest-numbered
            // visible pawn is chosen: Red2 here and Red1 in the next three cases.
            singlepawnmovementred(Red2);
        }else if (Red2.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) &&
                Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if (Red3.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if (Red4.getVisibility() == View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) &&
                Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1) {
            singlepawnmovementred(Red1);
        }else if(Red1.getVisibility()==View.GONE && Red2.getVisibility()==View.GONE && Red3.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red3);
        }else if(Red1.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red2);
        }else if(Red1.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red2.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red2);
        }else if(Red2.getVisibility()==View.GONE && Red3.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red4.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }else if(Red2.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red3.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }else if(Red3.getVisibility()==View.GONE && Red4.getVisibility()==View.GONE && Red1.getTag().toString().equals(Red2.getTag().toString()) && movevalue.size()==1){
            singlepawnmovementred(Red1);
        }
        else{
            // Reached whenever none of the cases above holds. For example, two pawns on different
            // squares both able to move, or no pawn able to move while their tags differ.
            truee();
        }

    }
}
