package com.brisavan.chaukabara.DigitalBoard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

// Board cell fields, plus methods that move a button into a cell and position it there.
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    int blak1margin;
    RelativeLayout B1,B2, B3, B4, B5, B6, B7;
    RelativeLayout B8, B9, B10, B11,B12, B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    Button black1,black2, black3, black4,Red1,Red2, Red3, Red4;
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15;
    LinearLayout layout16, layout17, layout18, layout19;
    LinearLayout layout20, layout21, layout22, layout23, layout24, layout25;

    // Moves the button into the given cell, placing it at the side that matches its piece number.
    // The cell's overlay layout is re-added afterwards so it stays on top.
    public void blackorredtohome1(Button btn,RelativeLayout en) {
        LinearLayout tempLinerLayout = null;
        if(en==B1){
            tempLinerLayout=layout1;
        }else if(en==B2){
            tempLinerLayout=layout2;
        }else if(en==B3){
            tempLinerLayout=layout3;
        }else if(en==B4){
            tempLinerLayout=layout4;
        }else if(en==B5){
            tempLinerLayout=layout5;
        }else if(en==B6){
            tempLinerLayout=layout6;
        }else if(en==B7){
            tempLinerLayout=layout7;
        }else if(en==B8){
            tempLinerLayout=layout8;
        }else if(en==B9){
            tempLinerLayout=layout9;
        }else if(en==B10){
            tempLinerLayout=layout10;
        }else if(en==B11){
            tempLinerLayout=layout11;
        }else if(en==B12){
            tempLinerLayout=layout12;
        }else if(en==B13){
            tempLinerLayout=layout13;
        }else if(en==B14){
            tempLinerLayout=layout14;
        }else if(en==B15){
            tempLinerLayout=layout15;
        }
        else if(en==B16){
            tempLinerLayout=layout16;
        }
        else if(en==B17){
            tempLinerLayout=layout17;
        }
        else if(en==B18){
            tempLinerLayout=layout18;
        }
        else if(en==B19){
            tempLinerLayout=layout19;
        }else if(en==B20){
            tempLinerLayout=layout20;
        }else if(en==B21){
            tempLinerLayout=layout21;
        }else if(en==B22){
            tempLinerLayout=layout22;
        }else if(en==B23){
            tempLinerLayout=layout23;
        }else if(en==B24){
            tempLinerLayout=layout24;
        }else if(en==B25){
            tempLinerLayout=layout25;
        }
        int bkWidth = 0, bkHeight = 0;

        // Detach the overlay first so the button can be appended after it and the overlay
        // re-appended last, which keeps it drawn above the piece. If the cell is none of B1 to B25
        // the overlay stays null and only the button moves.
        if(tempLinerLayout!=null) {
            ((ViewGroup) tempLinerLayout.getParent()).removeView(tempLinerLayout);
        }

            // The button's current width and height are copied into fresh params, since params
            // from its old parent may not be RelativeLayout params and would lose their rules.
            bkWidth = btn.getLayoutParams().width;
            bkHeight = btn.getLayoutParams().height;


        ((ViewGroup) btn.getParent()).removeView(btn);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(bkWidth, bkHeight);
        // Pieces 1 to 4 of each colour share a side of the cell: 1 top centre, 2 right, 3 left, 4
        // bottom centre. Black and red with the same number get identical params, so they overlap
        // if both sit in one cell.
        if (btn == black1 || btn == Red1) {
            parms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            if (btn == black1) {

                // blak1margin is the gap from the cell edge; with 10 the piece sits 10 pixels
                // below the top.
                parms.setMargins(0, blak1margin, 0, 0);


            }
            else if(btn==Red1){
                parms.setMargins(0, blak1margin, 0, 0);
            }
        }
        else if (btn == black2 || btn == Red2) {
            parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (btn == black2) {
                parms.setMargins(0, 0, blak1margin, 0);


            }
            else if(btn==Red2){
                parms.setMargins(0, 0, blak1margin, 0);
            }
        }
        else if (btn == black3 || btn == Red3) {
            parms.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if (btn == black3) {
                parms.setMargins(blak1margin, 0, 0, 0);


            }
            else if(btn==Red3){
                parms.setMargins(blak1margin, 0, 0, 0);
            }
        }
        else if (btn == black4 || btn == Red4) {
            parms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            if (btn == black4) {
                parms.setMargins(0, 0, 0, blak1margin);

            }
            else if(btn==Red4){
                parms.setMargins(0, 0, 0, blak1margin);
            }
        }

        // A button other than the eight pieces gets no rules and lands at the top left corner with
        // its old size.
        btn.setLayoutParams(parms);
        // Order matters: button first, overlay second, since a RelativeLayout draws later children
        // on top.
        en.addView(btn);
        if(tempLinerLayout!=null) {
            en.addView(tempLinerLayout);
        }
    }

    // Moves the button into the center of the given cell, keeping the cell's overlay layout on top.
    public void centerinparentmathod1(Button btn, RelativeLayout en) {
        LinearLayout templinerlay = null;
        if(en==B1){
            templinerlay=layout1;
        }else if(en==B2){
            templinerlay=layout2;
        }else if(en==B3){
            templinerlay=layout3;
        }else if(en==B4){
            templinerlay=layout4;
        }else if(en==B5){
            templinerlay=layout5;
        }else if(en==B6){
            templinerlay=layout6;
        }else if(en==B7){
            templinerlay=layout7;
        }else if(en==B8){
            templinerlay=layout8;
        }else if(en==B9){
            templinerlay=layout9;
        }else if(en==B10){
            templinerlay=layout10;
        }else if(en==B11){
            templinerlay=layout11;
        }else if(en==B12){
            templinerlay=layout12;
        }else if(en==B13){
            templinerlay=layout13;
        }else if(en==B14){
            templinerlay=layout14;
        }else if(en==B15){
            templinerlay=layout15;
        } else if(en==B16){
            templinerlay=layout16;
        } else if(en==B17){
            templinerlay=layout17;
        }else if(en==B18){
            templinerlay=layout18;
        }else if(en==B19){
            templinerlay=layout19;
        }else if(en==B20){
            templinerlay=layout20;
        }else if(en==B21){
            templinerlay=layout21;
        }else if(en==B22){
            templinerlay=layout22;
        }else if(en==B23){
            templinerlay=layout23;
        }else if(en==B24){
            templinerlay=layout24;
        }else if(en==B25){
            templinerlay=layout25;
        }


        int bkWidth = 0, bkHeight = 0;

        // Same ordering as in blackorredtohome1: the overlay is taken out here and put back after
        // the button so it stays above it.
        if(templinerlay!=null) {
            ((ViewGroup) templinerlay.getParent()).removeView(templinerlay);
        }

        bkWidth = btn.getLayoutParams().width;
        bkHeight = btn.getLayoutParams().height;


        ((ViewGroup) btn.getParent()).removeView(btn);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(bkWidth, bkHeight);
        // Centring ignores which piece this is, so several pieces moved here stack on the same
        // spot.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        btn.setLayoutParams(parms);
        en.addView(btn);
        if(templinerlay!=null) {
            en.addView(templinerlay);
        }
    }
}
