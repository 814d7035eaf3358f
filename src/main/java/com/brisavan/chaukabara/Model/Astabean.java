/*
 * Holds the state of one two-player match as a flat set of Strings: identifiers, team and player
 * details, eight pawn fields, turn and score values, and display messages and timers. Every field
 * is private and is reached only through a plain getter/setter pair. The accessors do no
 * validation, conversion or defaulting, so each value stays null until something sets it and then
 * holds whatever text was last assigned.
 */
package com.brisavan.chaukabara.Model;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters. No method reads one field to derive another, so the setters
 * may be called in any order.
 */
public class Astabean {

    /**
     * Identifiers and dates are kept as text, so comparing two IDs needs equals rather than ==.
     * Sorting by matchDate compares characters, not points in time.
     */
    private String matchID;
    private String eventID;
    private String matchDate;
    private String status;
    private String team_A_ID;
    private String team_B_ID;
    private String result;
    /**
     * gameOver is a String rather than a boolean, so a check on it must compare text. Its default
     * is null, which has to be handled before calling equals on the field itself.
     */
    private String gameOver;
    private String teamAName;
    private String teamAOrg;
    private String teamBName;
    private String teamBOrg;
    private String urlCategory;
    private String scoreCardPath;
    private String randomstring;
    private String playeracode;
    private String playerbcode;
    /**
     * Kept separate from playeracode and playerbcode; nothing here links the two pairs, so setting
     * one pair leaves the other unchanged.
     */
    private String player1_ID;
    private String player2_ID;

    /**
     * Eight pawn fields, one per line. The sixth is spelled paw6, so its accessors are getPaw6 and
     * setPaw6, and code that builds field or accessor names from a counter must special-case that
     * slot.
     */
    private String pawn1;
    private String pawn2;
    private String pawn3;
    private String pawn4;
    private String pawn5;
    private String paw6;
    private String pawn7;
    private String pawn8;
    /**
     * Turn, strike and goal values are Strings too. Adding 1 to p1strikes needs Integer.parseInt
     * first, which throws NumberFormatException on null or non-digit text, and the result must be
     * written back with String.valueOf.
     */
    private String rollturn;
    private String p1strikes;
    private String p2strikes;
    private String p1goals;
    private String p2goals;
    private String p1image;
    private String p2image;
    /**
     * Toss starts with a capital letter, unlike the other fields. Reflection over field names sees
     * Toss, while bean introspection of getToss/setToss reports the property as toss.
     */
    private String Toss;
    private String challengename;
    private String startmsg;
    private String endmsg;
    private String waitmsg;
    /**
     * Both timer values are text as well, so turning them into a number of any unit is left to the
     * caller.
     */
    private String enabledtimer;
    private String waitingtimer;

    /**
     * Getters return the stored reference directly; because String is immutable, handing it out
     * cannot change the bean.
     */
    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeam_A_ID() {
        return team_A_ID;
    }

    public void setTeam_A_ID(String team_A_ID) {
        this.team_A_ID = team_A_ID;
    }

    public String getTeam_B_ID() {
        return team_B_ID;
    }

    public void setTeam_B_ID(String team_B_ID) {
        this.team_B_ID = team_B_ID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getGameOver() {
        return gameOver;
    }

    public void setGameOver(String gameOver) {
        this.gameOver = gameOver;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamAOrg() {
        return teamAOrg;
    }

    public void setTeamAOrg(String teamAOrg) {
        this.teamAOrg = teamAOrg;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getTeamBOrg() {
        return teamBOrg;
    }

    public void setTeamBOrg(String teamBOrg) {
        this.teamBOrg = teamBOrg;
    }

    public String getUrlCategory() {
        return urlCategory;
    }

    public void setUrlCategory(String urlCategory) {
        this.urlCategory = urlCategory;
    }

    public String getScoreCardPath() {
        return scoreCardPath;
    }

    public void setScoreCardPath(String scoreCardPath) {
        this.scoreCardPath = scoreCardPath;
    }

    public String getRandomstring() {
        return randomstring;
    }

    public void setRandomstring(String randomstring) {
        this.randomstring = randomstring;
    }

    public String getPlayeracode() {
        return playeracode;
    }

    public void setPlayeracode(String playeracode) {
        this.playeracode = playeracode;
    }

    public String getPlayerbcode() {
        return playerbcode;
    }

    public void setPlayerbcode(String playerbcode) {
        this.playerbcode = playerbcode;
    }

    public String getPlayer1_ID() {
        return player1_ID;
    }

    public void setPlayer1_ID(String player1_ID) {
        this.player1_ID = player1_ID;
    }

    public String getPlayer2_ID() {
        return player2_ID;
    }

    public void setPlayer2_ID(String player2_ID) {
        this.player2_ID = player2_ID;
    }

    public String getPawn1() {
        return pawn1;
    }

    public void setPawn1(String pawn1) {
        this.pawn1 = pawn1;
    }

    public String getPawn2() {
        return pawn2;
    }

    public void setPawn2(String pawn2) {
        this.pawn2 = pawn2;
    }

    public String getPawn3() {
        return pawn3;
    }

    public void setPawn3(String pawn3) {
        this.pawn3 = pawn3;
    }

    public String getPawn4() {
        return pawn4;
    }

    public void setPawn4(String pawn4) {
        this.pawn4 = pawn4;
    }

    public String getPawn5() {
        return pawn5;
    }

    public void setPawn5(String pawn5) {
        this.pawn5 = pawn5;
    }

    /**
     * Accessor pair for the sixth pawn slot, named after the field paw6 rather than following the
     * pawnN pattern of the other seven.
     */
    public String getPaw6() {
        return paw6;
    }

    public void setPaw6(String paw6) {
        this.paw6 = paw6;
    }

    public String getPawn7() {
        return pawn7;
    }

    public void setPawn7(String pawn7) {
        this.pawn7 = pawn7;
    }

    public String getPawn8() {
        return pawn8;
    }

    public void setPawn8(String pawn8) {
        this.pawn8 = pawn8;
    }

    public String getRollturn() {
        return rollturn;
    }

    public void setRollturn(String rollturn) {
        this.rollturn = rollturn;
    }

    public String getP1strikes() {
        return p1strikes;
    }

    public void setP1strikes(String p1strikes) {
        this.p1strikes = p1strikes;
    }

    public String getP2strikes() {
        return p2strikes;
    }

    public void setP2strikes(String p2strikes) {
        this.p2strikes = p2strikes;
    }

    public String getP1goals() {
        return p1goals;
    }

    public void setP1goals(String p1goals) {
        this.p1goals = p1goals;
    }

    public String getP2goals() {
        return p2goals;
    }

    public void setP2goals(String p2goals) {
        this.p2goals = p2goals;
    }

    public String getP1image() {
        return p1image;
    }

    public void setP1image(String p1image) {
        this.p1image = p1image;
    }

    public String getP2image() {
        return p2image;
    }

    public void setP2image(String p2image) {
        this.p2image = p2image;
    }

    public String getToss() {
        return Toss;
    }

    /**
     * The parameter toss differs from the field Toss only by case, so the bare assignment writes
     * the field without needing this.
     */
    public void setToss(String toss) {
        Toss = toss;
    }

    public String getChallengename() {
        return challengename;
    }

    public void setChallengename(String challengename) {
        this.challengename = challengename;
    }

    public String getStartmsg() {
        return startmsg;
    }

    public void setStartmsg(String startmsg) {
        this.startmsg = startmsg;
    }

    public String getEndmsg() {
        return endmsg;
    }

    public void setEndmsg(String endmsg) {
        this.endmsg = endmsg;
    }

    public String getWaitmsg() {
        return waitmsg;
    }

    public void setWaitmsg(String waitmsg) {
        this.waitmsg = waitmsg;
    }

    public String getEnabledtimer() {
        return enabledtimer;
    }

    public void setEnabledtimer(String enabledtimer) {
        this.enabledtimer = enabledtimer;
    }

    public String getWaitingtimer() {
        return waitingtimer;
    }

    /**
     * Like every setter here, it stores the argument as given, including null, which puts the
     * field back to its initial state.
     */
    public void setWaitingtimer(String waitingtimer) {
        this.waitingtimer = waitingtimer;
    }
}
