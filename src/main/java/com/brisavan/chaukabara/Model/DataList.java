/*
 * Holds a single ride name behind a getter and setter.
 */
package com.brisavan.chaukabara.Model;

public class DataList {
    private String rideName;

    public String getRideName() {
        return rideName;
    }

    public void setRideName(String rideName) {
        this.rideName = rideName;
    }
}
