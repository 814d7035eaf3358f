/*
 * Decides where one of the black pawns may land on a 25-cell board, then either moves it there at
 * once or offers the cell as a choice. pawnblack maps a cell number to one of the containers B1 to
 * B25. It checks whether the cell is occupied by comparing the cell's children, by identity, with
 * black1 to black4, and blackstrike decides whether cells 17 to 25 can be used at all. An accepted
 * cell is recorded as an OnlineAstabean in the layout list and its matching layoutN gets tag 1.
 * Control then goes to relativeclick when movevalue holds one roll value, or to truee after a
 * blink hint when it holds several, and a refused cell goes straight to truee. All state lives in
 * fields, so the views and movevalue must be filled before any call.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Activity for the online board; the shown logic reads and writes only fields, so every view
 * referenced below must be bound before pawnblack runs.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * The 25 board cells, numbered to match tagvalueblack in pawnblack; pawn buttons sit inside
     * them as children.
     */
    RelativeLayout  B1, B2, B3, B4, B5, B6,
            B7, B8, B9, B10, B11, B12, B13,
            B14, B15, B16, B17, B18, B19, B20,
            B21, B22, B23, B24, B25;
    /**
     * One companion layout per cell; pawnblack sets tag 1 on the one matching the accepted cell
     * and nothing here clears it.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,
            layout13,layout14,layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;
    /**
     * The four black pawns; occupancy counts compare a cell's children with these exact instances,
     * so any other view in a cell is ignored.
     */
    Button    black1, black2, black3, black4;
    Button unselect;


    /**
     * Starts at 1; pawnblack reveals unselect only while this is still 1.
     */
    int rollbutoncheck = 1;
    /**
     * Zero blocks every move onto cells 17 to 25; any positive value opens them.
     */
    int blackstrike=0;
/**
 * Only appended to the log tag "pw2" here, so log lines can be told apart.
 */
String type;
    /**
     * Pending roll values as strings; its size chooses the ending of pawnblack: one value moves at
     * once, several make the cell blink, none does neither.
     */
    ArrayList<String> movevalue = new ArrayList<>();

    /**
     * Candidate moves collected by pawnblack; inside that method a local variable of the same name
     * shadows this field, so it is reached as this.layout.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    
// Finds the target cell for a black pawn, then moves there or makes the cell blink for selection
    public void pawnblack(int tagvalueblack, int size, int selectioncheck) {

        // Stays null when the target cell is refused, which sends control to truee at the end
        // instead of recording a move.
        RelativeLayout layout;
        layout = null;
        // Cells 1, 5, 9 and 13 accept the pawn with no occupancy check, unlike the ordinary cells
        // around them.
        if (tagvalueblack == 1) {

            layout = B1;
layout1.setTag(1);

        } else if (tagvalueblack == 2) {
            // Counts black pawns already in the cell; for ordinary cells any count above zero
            // refuses the move, e.g. a cell holding black2 leaves layout null.
            int childCount = B2.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B2.getChildAt(j)==black1 ||   B2.getChildAt(j)==black2 ||   B2.getChildAt(j)==black3 ||   B2.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B2;
                layout2.setTag(1);

            }
        } else if (tagvalueblack == 3) {
            int childCount = B3.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B3.getChildAt(j)==black1 ||   B3.getChildAt(j)==black2 ||   B3.getChildAt(j)==black3 ||   B3.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B3;
                layout3.setTag(1);

            }

        } else if (tagvalueblack == 4) {
            int childCount = B4.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B4.getChildAt(j)==black1 ||   B4.getChildAt(j)==black2 ||   B4.getChildAt(j)==black3 ||   B4.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B4;
                layout4.setTag(1);

            }

        } else if (tagvalueblack == 5) {

            layout = B5;
            layout5.setTag(1);

        } else if (tagvalueblack == 6) {
            int childCount = B6.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B6.getChildAt(j)==black1 ||   B6.getChildAt(j)==black2 ||   B6.getChildAt(j)==black3 ||   B6.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B6;
                layout6.setTag(1);

            }

        } else if (tagvalueblack == 7) {
            int childCount = B7.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B7.getChildAt(j)==black1 ||   B7.getChildAt(j)==black2 ||   B7.getChildAt(j)==black3 ||   B7.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B7;
                layout7.setTag(1);

            }

        } else if (tagvalueblack == 8) {
            int childCount = B8.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B8.getChildAt(j)==black1 ||   B8.getChildAt(j)==black2 ||   B8.getChildAt(j)==black3 ||   B8.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B8;
                layout8.setTag(1);

            }

        } else if (tagvalueblack == 9) {
            layout = B9;
            layout9.setTag(1);

        } else if (tagvalueblack == 10) {
            int childCount = B10.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B10.getChildAt(j)==black1 ||   B10.getChildAt(j)==black2 ||   B10.getChildAt(j)==black3 ||   B10.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B10;
                layout10.setTag(1);

            }

        } else if (tagvalueblack == 11) {
            int childCount = B11.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B11.getChildAt(j)==black1 ||   B11.getChildAt(j)==black2 ||   B11.getChildAt(j)==black3 ||   B11.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B11;
                layout11.setTag(1);

            }

        } else if (tagvalueblack == 12) {
            int childCount = B12.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B12.getChildAt(j)==black1 ||   B12.getChildAt(j)==black2 ||   B12.getChildAt(j)==black3 ||   B12.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B12;
                layout12.setTag(1);

            }

        } else if (tagvalueblack == 13) {

            layout = B13;
            layout13.setTag(1);

        } else if (tagvalueblack == 14) {
            int childCount = B14.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B14.getChildAt(j)==black1 ||   B14.getChildAt(j)==black2 ||   B14.getChildAt(j)==black3 ||   B14.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout14.setTag(1);

                layout = B14;

            }

        } else if (tagvalueblack == 15) {
            int childCount = B15.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B15.getChildAt(j)==black1 ||   B15.getChildAt(j)==black2 ||   B15.getChildAt(j)==black3 ||   B15.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B15;
                layout15.setTag(1);

            }

        } else if (tagvalueblack == 16) {
            int childCount = B16.getChildCount();
            int i=0;
            for (int j = 0; j < childCount; j++) {

                if(   B16.getChildAt(j)==black1 ||   B16.getChildAt(j)==black2 ||   B16.getChildAt(j)==black3 ||   B16.getChildAt(j)==black4){
                    i++;}
            }
            if(i==0){
                layout = B16;
                layout16.setTag(1);

            }

        } else if (tagvalueblack == 17) {
            // Cells 17 to 24 open only once blackstrike is positive and then allow one black pawn
            // already present: a count of 0 or 1 passes, 2 refuses.
            if (blackstrike > 0) {
                int childCount = B17.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B17.getChildAt(j)==black1 ||   B17.getChildAt(j)==black2 ||   B17.getChildAt(j)==black3 ||   B17.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B17;
                    layout17.setTag(1);

                }

            }

        } else if (tagvalueblack == 18 && blackstrike > 0) {
            // With blackstrike 0 the else-if above is false, so the chain runs through the later
            // tests, none of which match 18, and layout stays null.
            if (blackstrike > 0) {
                int childCount = B18.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B18.getChildAt(j)==black1 ||   B18.getChildAt(j)==black2 ||   B18.getChildAt(j)==black3 ||   B18.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B18;
                    layout18.setTag(1);


                }

            }

        } else if (tagvalueblack == 19) {
            if (blackstrike > 0) {
                int childCount = B19.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B19.getChildAt(j)==black1 ||   B19.getChildAt(j)==black2 ||   B19.getChildAt(j)==black3 ||   B19.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B19;
                    layout19.setTag(1);

                }

            }

        } else if (tagvalueblack == 20) {
            if (blackstrike > 0) {
                int childCount = B20.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B20.getChildAt(j)==black1 ||   B20.getChildAt(j)==black2 ||   B20.getChildAt(j)==black3 ||   B20.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B20;
                    layout20.setTag(1);

                }

            }

        } else if (tagvalueblack == 21) {
            if (blackstrike > 0) {
                int childCount = B21.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B21.getChildAt(j)==black1 ||   B21.getChildAt(j)==black2 ||   B21.getChildAt(j)==black3 ||   B21.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B21;
                    layout21.setTag(1);

                }

            }

        } else if (tagvalueblack == 22) {

            if (blackstrike > 0) {
                int childCount = B22.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B22.getChildAt(j)==black1 ||   B22.getChildAt(j)==black2 ||   B22.getChildAt(j)==black3 ||   B22.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout = B22;
                    layout22.setTag(1);

                }

            }

        } else if (tagvalueblack == 23) {
            if (blackstrike > 0) {
                int childCount = B23.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B23.getChildAt(j)==black1 ||   B23.getChildAt(j)==black2 ||   B23.getChildAt(j)==black3 ||   B23.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout23.setTag(1);

                    layout = B23;

                }

            }

        } else if (tagvalueblack == 24) {
            if (blackstrike > 0) {
                int childCount = B24.getChildCount();
                int i=0;
                for (int j = 0; j < childCount; j++) {

                    if(   B24.getChildAt(j)==black1 ||   B24.getChildAt(j)==black2 ||   B24.getChildAt(j)==black3 ||   B24.getChildAt(j)==black4){
                        i++;}
                }
                if(i<2){
                    layout24.setTag(1);

                    layout = B24;

                }


            }


        } else if (tagvalueblack == 25) {

            // Cell 25 needs only a positive blackstrike; no count is taken, so any number of black
            // pawns may gather here.
            if (blackstrike > 0) {
                layout25.setTag(1);

                layout = B25;

            }

        }
        if (layout != null) {
            Log.e("pw2"+type, "" +layout);

            // The unselect button is shown only when there is a real choice between several roll
            // values.
            if (movevalue.size() > 1 && rollbutoncheck == 1) {
                unselect.setVisibility(View.VISIBLE);

            }
            // With selectioncheck 0, size is used as an index into movevalue and must be below its
            // size; otherwise size itself becomes the roll text, e.g. 3 is stored as "3".
            OnlineAstabean obj = new OnlineAstabean();
            if (selectioncheck == 0) {
                obj.setRoll(movevalue.get(size));
            } else {
                obj.setRoll(String.valueOf(size));
            }
            obj.setTagg(tagvalueblack);

            obj.setLayout(layout);
            // Adds to the candidate list field, not to the local cell.
            this.layout.add(obj);


            // A single pending value leaves nothing to choose, so the move is made immediately
            // through relativeclick with the cell and its number.
            if (movevalue.size() == 1) {
                Log.e("pw2"+type, "" +tagvalueblack);

                    relativeclick(layout, tagvalueblack);


            } else if (movevalue.size() > 1 && layout != null) {
                // A throwaway overlay filling the cell, used only as a visual hint; it is added on
                // top of the cell's existing children.
                Button btn = new Button(this);
                btn.setBackgroundResource(R.drawable.cell_shape);
                btn.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(btn);
                // Repeat count 3 in reverse mode gives four passes, in, out, in, out, so the
                // overlay lives about 20 ms + 4 × 200 ms = 820 ms before removal.
                Animation anim = new AlphaAnimation(0.0f, 2.0f);
                anim.setDuration(200); //You can manage the time of the blink with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(3);
                btn.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}

                    // Removing the overlay keeps hints from piling up when the same cell is
                    // offered again; the cast assumes it is still attached to a ViewGroup.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ViewGroup) btn.getParent()).removeView(btn);

                    }


                });
                // truee is called at once and does not wait for the blink to finish.
                truee();

            }
        } else {
            // Refused cells and numbers outside 1 to 25 all end here.
            Log.e("pw2"+type, "truee");

            truee();
        }
    }

}
