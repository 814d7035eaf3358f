/*
 * Plain holder of two strings and two ints, each with a getter and setter and no other logic. The
 * ints stay 0 until set, and nothing here limits their values.
 */
package com.brisavan.chaukabara.Activities;

public class StartMatch {
    private String name, rider;
    private int visible, btnvisible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getBtnvisible() {
        return btnvisible;
    }

    public void setBtnvisible(int btnvisible) {
        this.btnvisible = btnvisible;
    }
}
