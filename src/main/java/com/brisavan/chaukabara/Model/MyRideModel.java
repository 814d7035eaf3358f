/*
 * Holds one record deserialized by Gson with a wide, flat set of optional values: location and
 * motion readings, times, activity and challenge identifiers, like, comment and report counts,
 * team and player statistics, and display images. Most fields are Strings bound to a JSON key
 * through @SerializedName; isSame and isChecked are booleans, imagebyte is a byte array and
 * activityimages a list. Several keys differ from their field names, so check the annotation, not
 * the getter name, when matching server JSON. Accessors only read or replace a field and keep no
 * shared state. Absent keys leave fields null, or false for the booleans.
 */
package com.brisavan.chaukabara.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit public no-argument one runs when Gson creates an
 * instance. As a result, the isChecked initializer applies before JSON values are written into the
 * fields.
 */
public class MyRideModel {


    /**
     * Each annotated key must match the server's JSON exactly, including case. A mismatch does not
     * make parsing fail; it leaves the field at its default.
     */
    @SerializedName("name")
    private String name;

    public String getRounds() {
        return rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    @SerializedName("description")
    private String description;
    /**
     * The date, time and measurements that follow, including coordinates, speed, pace and
     * distance, arrive as raw text. Nothing here parses them or checks units, so callers
     * converting to numbers must handle null and unparseable values.
     */
    @SerializedName("rideTime")
    private String  rideTime;
    @SerializedName("rideDate")
    private String    rideDate;
    @SerializedName("latitude")
    private String  latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("altitude")
    private String  altitude;
    @SerializedName("speed")
    private String   speed;
    @SerializedName("pace")
    private String   pace;
    @SerializedName("distance")
    private String     distance;

    @SerializedName("elapsedTime")
    private String  elapsedTime;
    @SerializedName("movingTime")
    private String  movingTime;
    @SerializedName("errorText")
    private String  errorText;
    @SerializedName("startTime")
    private String   startTime;

    /**
     * The JSON key is the lowercase "avgspeed", while the field and its accessors use avgSpeed.
     * Changing either the key or the annotation breaks the binding without any error.
     */
    @SerializedName("avgspeed")
    private String   avgSpeed;
    @SerializedName("calories")
    private String   calories;

    @SerializedName("activityID")
    private String  activityID;
    @SerializedName("activityName")
    private String  activityName;
    @SerializedName("activityImage")
    private String   activityImage;
    @SerializedName("activityIcon")
    private String   activityIcon;

    @SerializedName("serviceid")
    private String   serviceid;

    @SerializedName("mapAccess")
    private String   mapAccess;
    @SerializedName("dataAccess")
    private String  dataAccess;
    /**
     * Filled from the "activityMode" key but exposed as getActivity and setActivity. When tracing
     * this value, search by the key, not the accessor name.
     */
    @SerializedName("activityMode")
    private String   activity;
    /**
     * The only list in the class, and it has no annotation. The getter and setter pass the same
     * ArrayList reference through, so a caller that edits the returned list changes this object's
     * state.
     */
    private ArrayList<String> activityimages;

    public String getProfileIcon() {
        return ProfileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        // The field starts with a capital P and the parameter with a lowercase p. The names
        // therefore do not clash, and the assignment needs no this prefix.
        ProfileIcon = profileIcon;
    }

    public String getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(String leaderboard) {
        this.leaderboard = leaderboard;
    }

    public String getVersus() {
        return versus;
    }

    public void setVersus(String versus) {
        this.versus = versus;
    }

    public String getOppRiderID() {
        return oppRiderID;
    }

    public void setOppRiderID(String oppRiderID) {
        this.oppRiderID = oppRiderID;
    }

    private String    rounds;
    @SerializedName("leaderboard")
    private String   leaderboard;
    @SerializedName("versus")
    private String   versus;
    @SerializedName("goals")
    private String   goals;

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getMoves() {
        return moves;
    }

    public void setMoves(String moves) {
        this.moves = moves;
    }

    @SerializedName("moves")
    private String   moves;
    @SerializedName("oppRiderID")
   private String   oppRiderID;

    public String getActivityBase() {
        return activityBase;
    }

    public void setActivityBase(String activityBase) {
        this.activityBase = activityBase;
    }

    /**
     * Works on the field bound from the lowercase "matchID" key. A value sent under "MatchID"
     * lands in the separate capitalised field, which these accessors do not read.
     */
    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    @SerializedName("activityBase")
    private String activityBase;
    /**
     * Gson treats key names case-sensitively, so "MatchID" and "matchID" are distinct keys and can
     * both map into this object without a conflict.
     */
    @SerializedName("MatchID")
    private String  MatchID;
    @SerializedName("matchID")
    private String  matchID;
    @SerializedName("coverImg")
    private String   coverImg;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @SerializedName("webUrl")
    private String    webUrl;

    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("gift")
  private String gift;
    @SerializedName("claimed")
   private String    claimed;
    /**
     * The blank line does not detach the annotation; it still applies to isSame. As a primitive
     * boolean, this field reads false when the key is absent, never null.
     */
    @SerializedName("isSame")

    private boolean isSame;
    @SerializedName("appVersion")
    private String    appVersion;
    @SerializedName("joined")
    private String    joined;
    @SerializedName("sets")
    private String    sets;


    @SerializedName("reportCount")
    private String reportCount;

    @SerializedName("mno")
    private String mno;

    @SerializedName("likeCount")
    private String    likeCount;
    /**
     * Bound from "likedbyme" but named liked. Its value is kept as text, so callers compare
     * strings rather than testing a boolean.
     */
    @SerializedName("likedbyme")
    private String    liked;
    @SerializedName("commentCount")
    private String     commentCount;
    @SerializedName("deviceInfo")
    private String   deviceInfo;
    @SerializedName("challengeName")
    private String    challengeName;
    @SerializedName("challengeID")
    private String     challengeID;
    @SerializedName("stairCount")
    private String     stairCount;
    @SerializedName("acessType")
    private String    acessType;
    @SerializedName("category")
    private String category;
    /**
     * Not annotated. The accessors store and return the caller's array itself, so later writes to
     * that array show through this object, and the reverse.
     */
    private byte[] imagebyte;
    private  String opponentprofile;
    @SerializedName("ProfileIcon")
    private  String ProfileIcon;
    /**
     * These Strings, like opponentprofile above, carry no annotation. Under Gson's default naming
     * they bind from keys spelled exactly like the fields, including opponenetname.
     */
    private String opponenetname;
    private String riderID;
    private String isless_one;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // The parameter is named checked, so it does not shadow isChecked, and the plain
        // assignment writes the field.
        isChecked = checked;
    }

    /**
     * Package-private and not annotated; it starts false for each new instance. It can be changed
     * by setChecked, by code in the same package writing it directly, or by a JSON key of the same
     * name under Gson's default settings.
     */
    boolean isChecked = false;
    private String backgroundImage;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getTimelineCardType() {
        return timelineCardType;
    }

    public void setTimelineCardType(String timelineCardType) {
        this.timelineCardType = timelineCardType;
    }

    /**
     * Bound from "timelineCardType". It is free text, and this class enforces no set of allowed
     * values for it.
     */
    @SerializedName("timelineCardType")
    private String timelineCardType;

    public String getOpponenetname() {
        return opponenetname;
    }

    public void setOpponenetname(String opponenetname) {
        this.opponenetname = opponenetname;
    }

    public String getOpponentprofile() {
        return opponentprofile;
    }

    public void setOpponentprofile(String opponentprofile) {
        this.opponentprofile = opponentprofile;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getStairCount() {
        return stairCount;
    }

    public void setStairCount(String stairCount) {
        this.stairCount = stairCount;
    }

    public String getRiderID() {
        return riderID;
    }

    public void setRiderID(String riderID) {
        this.riderID = riderID;
    }

    public byte[] getImagebyte() {
        return imagebyte;
    }

    public void setImagebyte(byte[] imagebyte) {
        this.imagebyte = imagebyte;
    }

    /**
     * Has no annotation; under Gson's default naming it still binds from a matchResult key. Its
     * accessors sit at the end of the class.
     */
    private String matchResult;


    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public String getTeam1name() {
        return team1name;
    }

    public void setTeam1name(String team1name) {
        this.team1name = team1name;
    }

    public String getTeam2name() {
        return team2name;
    }

    public void setTeam2name(String team2name) {
        this.team2name = team2name;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEaringrate() {
        return earingrate;
    }

    public void setEaringrate(String earingrate) {
        this.earingrate = earingrate;
    }

    public String getBolls() {
        return bolls;
    }

    public void setBolls(String bolls) {
        this.bolls = bolls;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getStrikerate() {
        return strikerate;
    }

    public void setStrikerate(String strikerate) {
        this.strikerate = strikerate;
    }

    public String getMaden() {
        return maden;
    }

    public void setMaden(String maden) {
        this.maden = maden;
    }



    /**
     * The statistics fields that follow use keys spelled exactly as shown, such as "bolls",
     * "maden" and "earingrate"; the server must send these spellings or the fields stay null. All
     * are text, so totals or rates need parsing before any arithmetic.
     */
    @SerializedName("playername")
    private String playername;

    @SerializedName("team1name")
    private String team1name;

    @SerializedName("team2name")
    private String team2name;

    @SerializedName("overs")
    private String overs;

    @SerializedName("runs")
    private String runs;

    @SerializedName("wickets")
    private String wickets;

    @SerializedName("earingrate")
    private String earingrate;

    @SerializedName("bolls")
    private String bolls;

    @SerializedName("fours")
    private String fours;

    @SerializedName("sixes")
    private String sixes;

    @SerializedName("strikerate")
    private String strikerate;

    @SerializedName("maden")
    private String maden;

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public ArrayList<String> getActivityimages() {
        return activityimages;
    }

    public void setActivityimages(ArrayList<String> activityimages) {
        this.activityimages = activityimages;
    }

    public String getAcessType() {
        return acessType;
    }

    public void setAcessType(String acessType) {
        this.acessType = acessType;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getRideDate() {
        return rideDate;
    }

    public void setRideDate(String rideDate) {
        this.rideDate = rideDate;
    }

    public String getRideTime() {
        return rideTime;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getMapAccess() {
        return mapAccess;
    }

    public void setMapAccess(String mapAccess) {
        this.mapAccess = mapAccess;
    }

    public String getDataAccess() {
        return dataAccess;
    }

    public void setDataAccess(String dataAccess) {
        this.dataAccess = dataAccess;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getMno() {
        return mno;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public String getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(String movingTime) {
        this.movingTime = movingTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }



    /**
     * Named isSame rather than getIsSame, with setSame as its pair. Bean-style tools that derive a
     * property name from these methods would call the property same, though Gson itself binds the
     * field directly.
     */
    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean isSame) {
        // The parameter shadows the field, so the this prefix is what makes the assignment reach
        // the field instead of the argument.
        this.isSame = isSame;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }


    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengeID() {
        return challengeID;
    }

    public void setChallengeID(String challengeID) {
        this.challengeID = challengeID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getClaimed() {
        return claimed;
    }

    public void setClaimed(String claimed) {
        this.claimed = claimed;
    }



    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns the unannotated matchResult field declared mid-class. It is null unless set by
     * setMatchResult or filled from a matching JSON key.
     */
    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }
}
