/*
 * Holds the views and values for one board position as a mutable bean. It keeps a container layout
 * plus a blue and a red piece layout, two integer ids, a roll string, a matrix string, an integer
 * tag and a list of strings. Nothing here is validated: every setter accepts null and simply
 * replaces the field.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.widget.RelativeLayout;

import java.util.ArrayList;

public class OnlineAstabean {
    private RelativeLayout layout;
    private RelativeLayout Bluebean;
    private RelativeLayout Redbean;
    private int redid;
    private int blackid;
    private String roll;
    private String matrxbean;
    private int tagg;
    /**
     * Starts as an empty list, so getCom returns a list rather than null unless setCom(null) is
     * called. Both accessors hand over the same list reference, so a caller's edits change this
     * bean's contents.
     */
    private ArrayList<String> com = new ArrayList<>();

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }


    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public RelativeLayout getBluebean() {
        return Bluebean;
    }

    public void setBluebean(RelativeLayout bluebean) {
        Bluebean = bluebean;
    }

    public RelativeLayout getRedbean() {
        return Redbean;
    }

    public void setRedbean(RelativeLayout redbean) {
        Redbean = redbean;
    }

    public String getMatrxbean() {
        return matrxbean;
    }

    public void setMatrxbean(String matrxbean) {
        this.matrxbean = matrxbean;
    }

    public int getTagg() {
        return tagg;
    }

    public void setTagg(int tagg) {
        this.tagg = tagg;
    }

    public int getRedid() {
        return redid;
    }

    public void setRedid(int redid) {
        this.redid = redid;
    }

    public int getBlackid() {
        return blackid;
    }

    public void setBlackid(int blackid) {
        this.blackid = blackid;
    }

    public ArrayList<String> getCom() {
        return com;
    }

    public void setCom(ArrayList<String> com) {
        this.com = com;
    }

}
