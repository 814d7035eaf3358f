/*
 * Carries the data for one match entry: team IDs, names and scores, opponent scores, dates, venue,
 * result, images, profile links, timing text and league details. Every field has a plain getter
 * and setter with no checks, so values leave exactly as they were set. The String fields start as
 * null and the single boolean starts as false.
 */
package com.brisavan.chaukabara.Model;

/**
 * No constructor is declared, so instances start from the implicit no-argument one and are filled
 * through the setters in any order.
 */
public class CarromModel {

    private String id;
    private String team_A_ID;
    private String team_B_ID;
    /**
     * Scores are stored as text, so comparing teamAScore with teamBScores numerically needs
     * parsing first. A plain String compareTo ranks "9" above "10".
     */
    private String teamAScore;
    private String teamBScores;
    /**
     * matchDate and formatedmatchdate are independent fields; setting one does not update the
     * other, so a caller that changes the date is responsible for keeping both in step.
     */
    private String matchDate;
    private String venue;
    private String result;
    private String teamAName;
    private String teamBName;
    private String formatedmatchdate;
    private String image;
    private String oppName;
    /**
     * The opponent scores are separate from teamAScore and teamBScores; nothing here copies or
     * derives one set from the other.
     */
    private String oppTeamAscrore;
    private String oppTeamBscrore;
    private String setno;
    private String imagename;
    private String imagepath;
    /**
     * The only non-String field. As a primitive it defaults to false and can never be null.
     */
    private boolean isShow;
    private String tilename;
    private String tileimage;
    private String category;
    private String yourprofile;
    private String oppprofile;
    /**
     * Both times are held as text, so comparing beforetime with aftertime requires the caller to
     * parse each into a time type first.
     */
    private String beforetime;
    private String aftertime;
    private String department;
    /**
     * winTeamID and winnerName are set independently of team_A_ID and team_B_ID; the class does
     * not check that the winner matches either team.
     */
    private String winTeamID;
    private String winnerName;
    private String event;
    private String weburl;
    private String p1profile;
    private String p2profile;
    private String match_type;
    private String leguename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are ordered differently from the field declarations, pairing each team ID with
     * its score. The order has no effect on behavior.
     */
    public String getTeam_A_ID() {
        return team_A_ID;
    }

    public void setTeam_A_ID(String team_A_ID) {
        this.team_A_ID = team_A_ID;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public String getTeam_B_ID() {
        return team_B_ID;
    }

    public void setTeam_B_ID(String team_B_ID) {
        this.team_B_ID = team_B_ID;
    }

    public String getTeamBScores() {
        return teamBScores;
    }

    public void setTeamBScores(String teamBScores) {
        this.teamBScores = teamBScores;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getFormatedmatchdate() {
        return formatedmatchdate;
    }

    public void setFormatedmatchdate(String formatedmatchdate) {
        this.formatedmatchdate = formatedmatchdate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOppName() {
        return oppName;
    }

    public void setOppName(String oppName) {
        this.oppName = oppName;
    }

    public String getOppTeamAscrore() {
        return oppTeamAscrore;
    }

    public void setOppTeamAscrore(String oppTeamAscrore) {
        this.oppTeamAscrore = oppTeamAscrore;
    }

    public String getOppTeamBscrore() {
        return oppTeamBscrore;
    }

    public void setOppTeamBscrore(String oppTeamBscrore) {
        this.oppTeamBscrore = oppTeamBscrore;
    }

    public String getSetno() {
        return setno;
    }

    public void setSetno(String setno) {
        this.setno = setno;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    /**
     * Named isShow/setShow, so bean introspection reports the property as show even though the
     * field is isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTilename() {
        return tilename;
    }

    public void setTilename(String tilename) {
        this.tilename = tilename;
    }

    public String getTileimage() {
        return tileimage;
    }

    public void setTileimage(String tileimage) {
        this.tileimage = tileimage;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getYourprofile() {
        return yourprofile;
    }

    public void setYourprofile(String yourprofile) {
        this.yourprofile = yourprofile;
    }

    public String getOppprofile() {
        return oppprofile;
    }

    public void setOppprofile(String oppprofile) {
        this.oppprofile = oppprofile;
    }

    public String getBeforetime() {
        return beforetime;
    }

    public void setBeforetime(String beforetime) {
        this.beforetime = beforetime;
    }

    public String getAftertime() {
        return aftertime;
    }

    public void setAftertime(String aftertime) {
        this.aftertime = aftertime;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getP1profile() {
        return p1profile;
    }

    public void setP1profile(String p1profile) {
        this.p1profile = p1profile;
    }

    public String getP2profile() {
        return p2profile;
    }

    public void setP2profile(String p2profile) {
        this.p2profile = p2profile;
    }

    public String getWinTeamID() {
        return winTeamID;
    }

    public void setWinTeamID(String winTeamID) {
        this.winTeamID = winTeamID;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public String getMatch_type() {
        return match_type;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    /**
     * The leguename spelling carries into the accessor names, so anything that refers to this
     * property by name must use that exact spelling.
     */
    public String getLeguename() {
        return leguename;
    }

    public void setLeguename(String leguename) {
        this.leguename = leguename;
    }
}
