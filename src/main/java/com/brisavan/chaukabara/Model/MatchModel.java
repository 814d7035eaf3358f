/*
 * Holds one match record as deserialized by Gson. Each private String field carries a
 * @SerializedName key equal to its own name, and a plain getter/setter pair reads or replaces it
 * with no checks or conversion. Team data comes in two parallel slots, fields ending in 1 and 2,
 * each covering ID, name, abbrevation, logo, player and substitute IDs, captain and wicket keeper.
 * The class keeps no logic or shared state, so no call order matters. A key missing from the JSON
 * leaves its field null, and its getter then returns null.
 */
package com.brisavan.chaukabara.Model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one, which Gson can use to
 * create the instance. Gson then writes the fields reflectively rather than through the setters,
 * so code added to a setter does not run during deserialization.
 */
public class MatchModel  {

    @SerializedName("departmentID")
    private String departmentID;

    @SerializedName("matchName")
    private String matchName;

    @SerializedName("matchID")
    private String matchID;

    /**
     * Opens the first team slot. Slot 1 and slot 2 have separate accessors, so code handling both
     * teams must call the matching 1 or 2 method for each value rather than index by number.
     */
    @SerializedName("teamID1")
    private String teamID1;

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    /**
     * Declared after its getter and setter; Java resolves fields anywhere in the class body, so
     * the placement has no effect.
     */
    @SerializedName("rounds")
    private  String rounds;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getUrlCategory() {
        return urlCategory;
    }

    public void setUrlCategory(String urlCategory) {
        this.urlCategory = urlCategory;
    }

    /**
     * Stored beside matchDate as a separate String. Neither value is parsed into a date here, so
     * any ordering by them uses whatever text the server sent.
     */
    @SerializedName("matchDateSort")
    private String matchDateSort;

    @SerializedName("category")
    private String category;

    @SerializedName("gameType")
    private String gameType;

    @SerializedName("urlCategory")
    private String urlCategory;

    /**
     * Kept as text even though it may hold a flag-like value. No boolean conversion happens in
     * this class, so callers compare the string themselves.
     */
    @SerializedName("instantScoring")
    private String instantScoring;

    public String getInstantScoring() {
        return instantScoring;
    }

    public void setInstantScoring(String instantScoring) {
        this.instantScoring = instantScoring;
    }

    public String getMatchDateSort() {
        return matchDateSort;
    }

    public void setMatchDateSort(String matchDateSort) {
        this.matchDateSort = matchDateSort;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getTeamID1() {
        return teamID1;
    }

    public void setTeamID1(String teamID1) {
        this.teamID1 = teamID1;
    }

    public String getTeamName1() {
        return teamName1;
    }

    public void setTeamName1(String teamName1) {
        this.teamName1 = teamName1;
    }

    @SerializedName("teamName1")
    private String teamName1;

    @SerializedName("abbrevation1")
    private String abbrevation1;

    public String getAbbrevation1() {
        return abbrevation1;
    }

    public void setAbbrevation1(String abbrevation1) {
        this.abbrevation1 = abbrevation1;
    }

    @SerializedName("teamLogo1")
    private String teamLogo1;

    public String getTeamLogo1() {
        return teamLogo1;
    }

    public void setTeamLogo1(String teamLogo1) {
        this.teamLogo1 = teamLogo1;
    }

    /**
     * The player IDs for team 1 are held as one String. This class does no splitting, so any list
     * structure inside the value is left to the reading code; substituteIDs1 and the team 2
     * counterparts work the same way.
     */
    @SerializedName("playerIDs1")
    private String playerIDs1;

    public String getPlayerIDs1() {
        return playerIDs1;
    }

    public void setPlayerIDs1(String playerIDs1) {
        this.playerIDs1 = playerIDs1;
    }

    @SerializedName("substituteIDs1")
    private String substituteIDs1;

    public String getSubstituteIDs1() {
        return substituteIDs1;
    }

    public void setSubstituteIDs1(String substituteIDs1) {
        this.substituteIDs1 = substituteIDs1;
    }

    @SerializedName("captainID1")
    private String captainID1;

    public String getCaptainID1() {
        return captainID1;
    }

    public void setCaptainID1(String captainID1) {
        this.captainID1 = captainID1;
    }

    @SerializedName("wicketKeeperID1")
    private String wicketKeeperID1;

    public String getWicketKeeperID1() {
        return wicketKeeperID1;
    }

    public void setWicketKeeperID1(String wicketKeeperID1) {
        this.wicketKeeperID1 = wicketKeeperID1;
    }

    @SerializedName("teamID2")
    private String teamID2;

    public String getTeamID2() {
        return teamID2;
    }

    public void setTeamID2(String teamID2) {
        this.teamID2 = teamID2;
    }

    @SerializedName("teamName2")
    private String teamName2;

    public String getTeamName2() {
        return teamName2;
    }

    public void setTeamName2(String teamName2) {
        this.teamName2 = teamName2;
    }

    @SerializedName("abbrevation2")
    private String abbrevation2;

    public String getAbbrevation2() {
        return abbrevation2;
    }

    public void setAbbrevation2(String abbrevation2) {
        this.abbrevation2 = abbrevation2;
    }

    @SerializedName("teamLogo2")
    private String teamLogo2;

    public String getTeamLogo2() {
        return teamLogo2;
    }

    public void setTeamLogo2(String teamLogo2) {
        this.teamLogo2 = teamLogo2;
    }

    @SerializedName("playerIDs2")
    private String playerIDs2;

    public String getPlayerIDs2() {
        return playerIDs2;
    }

    public void setPlayerIDs2(String playerIDs2) {
        this.playerIDs2 = playerIDs2;
    }

    @SerializedName("substituteIDs2")
    private String substituteIDs2;

    public String getSubstituteIDs2() {
        return substituteIDs2;
    }

    public void setSubstituteIDs2(String substituteIDs2) {
        this.substituteIDs2 = substituteIDs2;
    }

    @SerializedName("captainID2")
    private String captainID2;

    public String getCaptainID2() {
        return captainID2;
    }

    public void setCaptainID2(String captainID2) {
        this.captainID2 = captainID2;
    }

    @SerializedName("wicketKeeperID2")
    private String wicketKeeperID2;

    public String getWicketKeeperID2() {
        return wicketKeeperID2;
    }

    public void setWicketKeeperID2(String wicketKeeperID2) {
        this.wicketKeeperID2 = wicketKeeperID2;
    }

    @SerializedName("matchDate")
    private String matchDate;

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    @SerializedName("matchResult")
    private String matchResult;

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * Like the other status fields, a String. A JSON boolean or number under this key is read by
     * Gson's String handling as its text form, so comparisons must use strings such as "true"
     * rather than a boolean.
     */
    @SerializedName("gameOver")
    private String gameOver;

    public String getGameOver() {
        return gameOver;
    }

    public void setGameOver(String gameOver) {
        this.gameOver = gameOver;
    }

    /**
     * Scores are kept per team as text, not numbers. Arithmetic or numeric sorting needs parsing
     * by the caller, which must also handle null when the key was absent.
     */
    @SerializedName("team1score")
    private String team1score;

    public String getTeam1score() {
        return team1score;
    }

    public void setTeam1score(String team1score) {
        this.team1score = team1score;
    }

    @SerializedName("team2score")
    private String team2score;

    public String getTeam2score() {
        return team2score;
    }

    public void setTeam2score(String team2score) {
        this.team2score = team2score;
    }

    @SerializedName("eventID")
    private String eventID;

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    @SerializedName("webUrl")
        private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Returns the matchName field declared near the top of the class. Like every getter here, it
     * hands back the stored value, which may be null.
     */
    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }
}
