/*
 * Holds a contact's name and mobile number; InviteAdapter shows both and passes the number to
 * Sendsms.
 */
package com.brisavan.chaukabara.Model;

public class ContactNumber {
    private String name, mobnumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobnumber() {
        return mobnumber;
    }

    public void setMobnumber(String mobnumber) {
        this.mobnumber = mobnumber;
    }
}
