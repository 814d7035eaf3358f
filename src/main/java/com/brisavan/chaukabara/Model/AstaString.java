/*
 * Holds one player entry for the Asta screens: name, match counts and points for the leaderboard,
 * group name, rank and a nested group list, plus score and color for a single throw.
 * CustomAstaFilter reads the name, and Astachammadice fills score and color from its throws table.
 * All values are plain strings or ints with no checks.
 */
package com.brisavan.chaukabara.Model;

import java.util.ArrayList;

public class AstaString {
    private String id, name, matchplay, matchwin, matchloose, matchpoint, mobilenumber, riderID;
    private String score, groupName, rank;
    /**
     * For a throw, Astachammadice stores 2 for a 4 or 8 that earns another throw and 1 for any
     * other value.
     */
    private int color;
    private ArrayList<Astagrouplist> list;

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

    /**
     * mobilenumber and riderID can be set but have no getter here, so they cannot be read back
     * through this class.
     */
    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setRiderID(String riderID) {
        this.riderID = riderID;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public ArrayList<Astagrouplist> getList() {
        return list;
    }

    public void setList(ArrayList<Astagrouplist> list) {
        this.list = list;
    }
}
