/*
 * Holds the strings of one chat entry: rider, name, image, status, league and match IDs and tosss,
 * each set and read as a plain string. leagueid has a setter but no getter, so it cannot be read
 * back through this class.
 */
package com.brisavan.chaukabara.Model;

public class ChatModel {
    private String rider, name, image, status, leagueid, matchid, tosss;

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getTosss() {
        return tosss;
    }

    public void setTosss(String tosss) {
        this.tosss = tosss;
    }
}
