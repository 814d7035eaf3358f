/*
 * Holds one row of a group listing: an id, a name, four match counters, a mobile number and a
 * rider ID, all as Strings, each with a plain getter/setter pair.
 */
package com.brisavan.chaukabara.Model;

public class Astagrouplist {
    /**
     * The fields are public, so they can be read or written directly as well as through the
     * accessors, and both routes reach the same storage. The counters stay text, so callers must
     * parse them before any arithmetic.
     */
    public String id,name,matchplay,matchwin,matchloose,matchpoint,mobilenumber,riderID;

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getRiderID() {
        return riderID;
    }

    public void setRiderID(String riderID) {
        this.riderID = riderID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatchplay() {
        return matchplay;
    }

    public void setMatchplay(String matchplay) {
        this.matchplay = matchplay;
    }

    public String getMatchwin() {
        return matchwin;
    }

    public void setMatchwin(String matchwin) {
        this.matchwin = matchwin;
    }

    public String getMatchloose() {
        return matchloose;
    }

    public void setMatchloose(String matchloose) {
        this.matchloose = matchloose;
    }

    public String getMatchpoint() {
        return matchpoint;
    }

    public void setMatchpoint(String matchpoint) {
        this.matchpoint = matchpoint;
    }
}
