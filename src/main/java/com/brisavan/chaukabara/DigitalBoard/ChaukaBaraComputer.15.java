package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Activity for the red side's board play. Red1 to Red4 are the red pawns; each one's tag holds its
 * current cell number as a decimal string, which every method here parses.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener{
    Button Red1;
    Button Red2;
    Button Red3;
    Button Red4;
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

    /**
     * Holds the pawn chosen for the fallback single-value move in goaling. It stays null until a
     * fallback pawn is found.
     */
    Button blackbutton=null;
    /**
     * Pending step values as decimal strings. goal and goaling parse them with Integer.parseInt,
     * so any entry that is not numeric throws.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Cells 17 to 25 are reachable only while this is greater than zero. The code here only reads
     * it.
     */
    int redstrike=0;

    // Returns the cell a red pawn at position i reaches after moving j steps, or null if it may not land there.
    public RelativeLayout spiltcheck(int i,int j) {
        RelativeLayout item1 = null;
        // Target cell is the current cell plus the step count. For example, a pawn on cell 6
        // moving 5 steps targets cell 11.
        int i1=i+j;

            // Cells 1, 5, 9 and 13 are always accepted, with no count of the red pawns already on
            // them. Any number of red pawns may share these cells.
            if (i1 == 1) {
                item1 = R1;
            } else {
                if (i1 == 2) {
                    // Counts only Red1 to Red4 among the cell's children. Other views on the cell
                    // do not block the move.
                    int count = R2.getChildCount();
                    int z = 0;
                    for (int n = 0; n < count; n++) {
                        if (R2.getChildAt(n) == Red1 || R2.getChildAt(n) == Red2 || R2.getChildAt(n) == Red3 || R2.getChildAt(n) == Red4) {
                            z = z + 1;

                        }
                    }
                    // Cells 2 to 4, 6 to 8, 10 to 12 and 14 to 16 accept the pawn only when no red
                    // pawn is on them yet.
                    if (z == 0) {
                        item1 = R2;
                    }
                } else {
                    if (i1 == 3) {
                        int count = R3.getChildCount();
                        int z = 0;
                        for (int n = 0; n < count; n++) {
                            if (R3.getChildAt(n) == Red1 || R3.getChildAt(n) == Red2 || R3.getChildAt(n) == Red3 || R3.getChildAt(n) == Red4) {
                                z = z + 1;

                            }
                        }
                        if (z == 0) {
                            item1 = R3;
                        }
                    } else {
                        if (i1 == 4) {
                            int count = R4.getChildCount();
                            int z = 0;
                            for (int n = 0; n < count; n++) {
                                if (R4.getChildAt(n) == Red1 || R4.getChildAt(n) == Red2 || R4.getChildAt(n) == Red3 || R4.getChildAt(n) == Red4) {
                                    z = z + 1;

                                }
                            }
                            if (z == 0) {
                                item1 = R4;
                            }
                        } else {
                            if (i1 == 5) {
                                item1 = R5;
                            } else {
                                if (i1 == 6) {
                                    int count = R6.getChildCount();
                                    int z = 0;
                                    for (int n = 0; n < count; n++) {
                                        if (R6.getChildAt(n) == Red1 || R6.getChildAt(n) == Red2 || R6.getChildAt(n) == Red3 || R6.getChildAt(n) == Red4) {
                                            z = z + 1;

                                        }
                                    }
                                    if (z == 0) {
                                        item1 = R6;
                                    }
                                } else {
                                    if (i1 == 7) {
                                        int count = R7.getChildCount();
                                        int z = 0;
                                        for (int n = 0; n < count; n++) {
                                            if (R7.getChildAt(n) == Red1 || R7.getChildAt(n) == Red2 || R7.getChildAt(n) == Red3 || R7.getChildAt(n) == Red4) {
                                                z = z + 1;

                                            }
                                        }
                                        if (z == 0) {
                                            item1 = R7;
                                        }
                                    } else {
                                        if (i1 == 8) {
                                            int count = R8.getChildCount();
                                            int z = 0;
                                            for (int n = 0; n < count; n++) {
                                                if (R8.getChildAt(n) == Red1 || R8.getChildAt(n) == Red2 || R8.getChildAt(n) == Red3 || R8.getChildAt(n) == Red4) {
                                                    z = z + 1;

                                                }
                                            }
                                            if (z == 0) {
                                                item1 = R8;
                                            }
                                        } else {
                                            if (i1 == 9) {
                                                item1 = R9;
                                            } else {
                                                if (i1 == 10) {
                                                    int count = R10.getChildCount();
                                                    int z = 0;
                                                    for (int n = 0; n < count; n++) {
                                                        if (R10.getChildAt(n) == Red1 || R10.getChildAt(n) == Red2 || R10.getChildAt(n) == Red3 || R10.getChildAt(n) == Red4) {
                                                            z = z + 1;

                                                        }
                                                    }
                                                    if (z == 0) {
                                                        item1 = R10;
                                                    }
                                                } else {
                                                    if (i1 == 11) {
                                                        int count = R11.getChildCount();
                                                        int z = 0;
                                                        for (int n = 0; n < count; n++) {
                                                            if (R11.getChildAt(n) == Red1 || R11.getChildAt(n) == Red2 || R11.getChildAt(n) == Red3 || R11.getChildAt(n) == Red4) {
                                                                z = z + 1;

                                                            }
                                                        }
                                                        if (z == 0) {
                                                            item1 = R11;
                                                        }
                                                    } else {
                                                        if (i1 == 12) {
                                                            int count = R12.getChildCount();
                                                            int z = 0;
                                                            for (int n = 0; n < count; n++) {
                                                                if (R12.getChildAt(n) == Red1 || R12.getChildAt(n) == Red2 || R12.getChildAt(n) == Red3 || R12.getChildAt(n) == Red4) {
                                                                    z = z + 1;

                                                                }
                                                            }
                                                            if (z == 0) {
                                                                item1 = R12;
                                                            }
                                                        } else {
                                                            if (i1 == 13) {
                                                                item1 = R13;
                                                            } else {
                                                                if (i1 == 14) {
                                                                    int count = R14.getChildCount();
                                                                    int z = 0;
                                                                    for (int n = 0; n < count; n++) {
                                                                        if (R14.getChildAt(n) == Red1 || R14.getChildAt(n) == Red2 || R14.getChildAt(n) == Red3 || R14.getChildAt(n) == Red4) {
                                                                            z = z + 1;

                                                                        }
                                                                    }
                                                                    if (z == 0) {
                                                                        item1 = R14;
                                                                    }
                                                                } else {
                                                                    if (i1 == 15) {
                                                                        int count = R15.getChildCount();
                                                                        int z = 0;
                                                                        for (int n = 0; n < count; n++) {
                                                                            if (R15.getChildAt(n) == Red1 || R15.getChildAt(n) == Red2 || R15.getChildAt(n) == Red3 || R15.getChildAt(n) == Red4) {
                                                                                z = z + 1;

                                                                            }
                                                                        }
                                                                        if (z == 0) {
                                                                            item1 = R15;
                                                                        }
                                                                    } else {
                                                                        if (i1 == 16) {
                                                                            int count = R16.getChildCount();
                                                                            int z = 0;
                                                                            for (int n = 0; n < count; n++) {
                                                                                if (R16.getChildAt(n) == Red1 || R16.getChildAt(n) == Red2 || R16.getChildAt(n) == Red3 || R16.getChildAt(n) == Red4) {
                                                                                    z = z + 1;

                                                                                }
                                                                            }
                                                                            if (z == 0) {
                                                                                item1 = R16;
                                                                            }
                                                                        } else {
                                                                            if (i1 == 17) {
                                                                                // Cells 17 to 24 can only be reached while redstrike
                                                                                // is positive. When redstrike is zero, every target
                                                                                // in this range returns null.
                                                                                if (redstrike > 0) {
                                                                                    int count = R17.getChildCount();
                                                                                    int z = 0;
                                                                                    for (int n = 0; n < count; n++) {
                                                                                        if (R17.getChildAt(n) == Red1 || R17.getChildAt(n) == Red2 || R17.getChildAt(n) == Red3 || R17.getChildAt(n) == Red4) {
                                                                                            z = z + 1;
                                                                                        }
                                                                                    }
                                                                                    // Cells 17 to 24 hold at most two red pawns. The
                                                                                    // move is allowed while fewer than two are present,
                                                                                    // so one red pawn already on the cell does not block
                                                                                    // it.
                                                                                    if (z < 2) {
                                                                                        item1 = R17;}
                                                                                }
                                                                            } else {
                                                                                if (i1 == 18) {
                                                                                    if (redstrike > 0) {
                                                                                        int count = R18.getChildCount();
                                                                                        int z = 0;
                                                                                        for (int n = 0; n < count; n++) {
                                                                                            if (R18.getChildAt(n) == Red1 || R18.getChildAt(n) == Red2 || R18.getChildAt(n) == Red3 || R18.getChildAt(n) == Red4) {
                                                                                                z = z + 1;
                                                                                            }
                                                                                        }
                                                                                        if (z < 2) {
                                                                                            item1 = R18;}
                                                                                    }
                                                                                } else {
                                                                                    if (i1 == 19) {
                                                                                        if (redstrike > 0) {
                                                                                            int count = R19.getChildCount();
                                                                                            int z = 0;
                                                                                            for (int n = 0; n < count; n++) {
                                                                                                if (R19.getChildAt(n) == Red1 || R19.getChildAt(n) == Red2 || R19.getChildAt(n) == Red3 || R19.getChildAt(n) == Red4) {
                                                                                                    z = z + 1;
                                                                                                }
                                                                                            }
                                                                                            if (z < 2) {
                                                                                                item1 = R19;}
                                                                                        }
                                                                                    } else {
                                                                                        if (i1 == 20) {
                                                                                            if (redstrike > 0) {
                                                                                                int count = R20.getChildCount();
                                                                                                int z = 0;
                                                                                                for (int n = 0; n < count; n++) {
                                                                                                    if (R20.getChildAt(n) == Red1 || R20.getChildAt(n) == Red2 || R20.getChildAt(n) == Red3 || R20.getChildAt(n) == Red4) {
                                                                                                        z = z + 1;
                                                                                                    }
                                                                                                }
                                                                                                if (z < 2) {
                                                                                                    item1 = R20;}
                                                                                            }
                                                                                        } else {
                                                                                            if (i1 == 21) {
                                                                                                if (redstrike > 0) {
                                                                                                    int count = R21.getChildCount();
                                                                                                    int z = 0;
                                                                                                    for (int n = 0; n < count; n++) {
                                                                                                        if (R21.getChildAt(n) == Red1 || R21.getChildAt(n) == Red2 || R21.getChildAt(n) == Red3 || R21.getChildAt(n) == Red4) {
                                                                                                            z = z + 1;
                                                                                                        }
                                                                                                    }
                                                                                                    if (z < 2) {
                                                                                                        item1 = R21;}
                                                                                                }
                                                                                            } else {
                                                                                                if (i1 == 22) {
                                                                                                    if (redstrike > 0) {
                                                                                                        int count = R22.getChildCount();
                                                                                                        int z = 0;
                                                                                                        for (int n = 0; n < count; n++) {
                                                                                                            if (R22.getChildAt(n) == Red1 || R22.getChildAt(n) == Red2 || R22.getChildAt(n) == Red3 || R22.getChildAt(n) == Red4) {
                                                                                                                z = z + 1;
                                                                                                            }
                                                                                                        }
                                                                                                        if (z < 2) {
                                                                                                            item1 = R22;}
                                                                                                    }
                                                                                                } else {
                                                                                                    if (i1 == 23) {
                                                                                                        if (redstrike > 0) {
                                                                                                            int count = R23.getChildCount();
                                                                                                            int z = 0;
                                                                                                            for (int n = 0; n < count; n++) {
                                                                                                                if (R23.getChildAt(n) == Red1 || R23.getChildAt(n) == Red2 || R23.getChildAt(n) == Red3 || R23.getChildAt(n) == Red4) {
                                                                                                                    z = z + 1;
                                                                                                                }
                                                                                                            }
                                                                                                            if (z < 2) {
                                                                                                                item1 = R23;}
                                                                                                        }
                                                                                                    } else {
                                                                                                        if (i1 == 24) {
                                                                                                            if (redstrike > 0) {
                                                                                                                int count = R24.getChildCount();
                                                                                                                int z = 0;
                                                                                                                for (int n = 0; n < count; n++) {
                                                                                                                    if (R24.getChildAt(n) == Red1 || R24.getChildAt(n) == Red2 || R24.getChildAt(n) == Red3 || R24.getChildAt(n) == Red4) {
                                                                                                                        z = z + 1;
                                                                                                                    }
                                                                                                                }
                                                                                                                if (z < 2) {
                                                                                                                    item1 = R24;}
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // Null means the move is not allowed. That includes any target outside 1 to 24, such as a
        // sum of 0, a negative sum or 25 and beyond. Cell 25 is handled only by goal and newgoal.
        return item1;
    }


    /**
     * Like spiltcheck, but the step count is the sum of every pending value in movevalue instead
     * of a single value. Only targets 23, 24 and 25 are considered; every other total returns
     * null.
     */
    public RelativeLayout goal(int i){
        int k=0;
        // Each entry must parse as an int, or Integer.parseInt throws NumberFormatException. An
        // empty movevalue gives a total of 0, so the pawn's own cell is the target.
        for(int j=0;j<movevalue.size();j++){
            k=k+Integer.parseInt(movevalue.get(j));
        }
        RelativeLayout newlayout=null;
        // Cells 23 and 24 follow the same rule as in spiltcheck: redstrike must be positive and
        // fewer than two red pawns may already be there.
        if(i+k==23){
            if(redstrike>0) {

                int count = R23.getChildCount();
                int z = 0;
                for (int n = 0; n < count; n++) {
                    if (R23.getChildAt(n) == Red1 || R23.getChildAt(n) == Red2 || R23.getChildAt(n) == Red3 || R23.getChildAt(n) == Red4) {
                        z = z + 1;
                    }
                }
                if (z < 2) {
                    newlayout = R23;
                }
            }
        } else {
            if(i+k==24){
                if(redstrike>0){
                    int count=R24.getChildCount();
                    int z=0;
                    for(int n=0;n<count;n++){
                        if(R24.getChildAt(n)==Red1 || R24.getChildAt(n)==Red2 || R24.getChildAt(n)==Red3 || R24.getChildAt(n)==Red4){
                            z=z+1;
                        }
                    }
                    if(z<2){
                        newlayout=R24;}
                }
            }  else{
                // Cell 25 has no occupancy limit. It is reachable whenever redstrike is positive
                // and the total lands exactly on it; overshooting to 26 or more returns null.
                if(i+k==25){
                    if(redstrike>0){

                        newlayout=R25;
                    }
                }
            }

        }
        return newlayout;
    }


    /**
     * Checks cell 25 for an explicit step count k instead of the summed movevalue. For example, a
     * pawn on 21 with k of 4 reaches R25 if redstrike is positive.
     */
    public RelativeLayout newgoal(int i,int k){
        RelativeLayout newlayout=null;
        if(i+k==25){
            if(redstrike>0){

                newlayout=R25;
            }
        }
        return newlayout;
    }

    /**
     * Picks the red pawn to move. A pawn that can finish on 23, 24 or 25 with all pending values
     * has priority, tried in the fixed order Red1, Red2, Red3, Red4. The first match is moved and
     * the rest are not checked.
     */
    public void goaling(){
        // Each getTag() must be non-null and numeric, or this line throws before any move is made.
        if(goal(Integer.parseInt(Red1.getTag().toString()))!=null){
            singlepawnmovementred(Red1);
        }else{
            if(goal(Integer.parseInt(Red2.getTag().toString()))!=null){
                singlepawnmovementred(Red2);
            }else{
                if(goal(Integer.parseInt(Red3.getTag().toString()))!=null){
                    singlepawnmovementred(Red3);
                }else{
                    if(goal(Integer.parseInt(Red4.getTag().toString()))!=null) {
                        singlepawnmovementred(Red4);
                    }
                    else{

                        int k=0;
                        for(int i=0;i<movevalue.size();i++){
                            k=k+movevalue.size();
                        }
                        boolean f=false;
                        // Walks the pawns in the same fixed order Red1 to Red4. The break stops at
                        // the first pawn spiltcheck accepts, so at most one pawn is moved here.
                        for(int i=1;i<=4;i++){
                            Button btn=null;
                            if(i==1){
                                btn=Red1;
                            }else{
                                if(i==2){
                                    btn=Red2;
                                }
                                else{
                                    if(i==3){
                                        btn=Red3;
                                    }
                                    else{
                                        if(i==4){
                                            btn=Red4;
                                        }
                                    }
                                }
                            }
                            // Same tag precondition as above. Every btn is assigned because i only
                            // takes the values 1 to 4.
                            int i1=Integer.parseInt(btn.getTag().toString());
                            // A non-null cell only means the landing is allowed. The move itself
                            // is made by singlepawnmovementred on the button.
                            RelativeLayout l=spiltcheck(i1,k);
                            if(l!=null){
                                singlepawnmovementred(btn);
                                f=true;
                                break;
                            }
                        }

                        // Fallback when no pawn could use the combined steps. Only the first
                        // pending value, movevalue.get(0), is tried.
                        if(f==false){
                            // With an empty movevalue nothing happens, and no pawn moves on this
                            // call.
                            if(movevalue.size()>0){
                                // The fallback tries the pawns in order Red1 to Red4 and moves the
                                // first one whose single-step landing is allowed. If none is
                                // allowed, blackbutton keeps its previous value.
                                RelativeLayout t=spiltcheck(Integer.parseInt(Red1.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                if(t!=null){
                                    // blackbutton must be set before the next line, because that
                                    // call reads the target cell from blackbutton's tag.
                                    blackbutton=Red1;
                                    // Passes the target cell and the step used. For example, Red1
                                    // on 3 with a first value of 2 passes 5 and 2.
                                    autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                }else{
                                    t=spiltcheck(Integer.parseInt(Red2.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                    if(t!=null) {
                                        blackbutton = Red2;
                                        autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                    }else{
                                        t=spiltcheck(Integer.parseInt(Red3.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                        if(t!=null) {
                                            blackbutton = Red3;
                                            autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                        }else{
                                            t=spiltcheck(Integer.parseInt(Red4.getTag().toString()),Integer.parseInt(movevalue.get(0)));
                                            if(t!=null) {
                                                blackbutton = Red4;
                                                autopawnred(Integer.parseInt(blackbutton.getTag().toString())+Integer.parseInt(movevalue.get(0)),Integer.valueOf(movevalue.get(0)));
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

    }

}
