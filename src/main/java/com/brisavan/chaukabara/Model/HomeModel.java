/*
 * Describes one entry that Gson maps to and from JSON through the @SerializedName keys, with a
 * nine-argument constructor for building entries in code. Gson reads and writes the fields
 * directly by those keys rather than calling the setters, so the accessors matter only to Java
 * callers. The constructor leaves out Joined, challengeNames, gameTypeCategory, header,
 * newImageUrl, tabsHeader and tabsOrder, which stay null until something sets them.
 */
package com.brisavan.chaukabara.Model;

import com.google.gson.annotations.SerializedName;

public class HomeModel {


    @SerializedName("eventID")
    private String eventID;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("departmentID")
    private String departmentID;
    @SerializedName("category")
    private String category;
    @SerializedName("activity")
    private String activity;
    @SerializedName("inviteText")
    private String inviteText;
    @SerializedName("leagueName")
    private String leagueName;
    /**
     * Both the field and its key start with a capital J. JSON keys are case-sensitive, so "joined"
     * in the data would not fill this field.
     */
    @SerializedName("Joined")
    private String Joined;
    @SerializedName("challengeNames")
    private String challengeNames;
    @SerializedName("gameTypeCategory")
    private String gameTypeCategory;

    @SerializedName("header")
    private String header;

    /**
     * The newImageUrl accessors come before the field declaration; Java allows members in any
     * order, so this has no effect.
     */
    public String getNewImageUrl() {
        return newImageUrl;
    }

    public void setNewImageUrl(String newImageUrl) {
        this.newImageUrl = newImageUrl;
    }

    @SerializedName("newImageUrl")
    private String newImageUrl;
    @SerializedName("tabsHeader")
    private String tabsHeader;
    @SerializedName("tabsOrder")
    private String tabsOrder;

    public String getChallengeNames() {
        return challengeNames;
    }

    public void setChallengeNames(String challengeNames) {
        this.challengeNames = challengeNames;
    }

    public String getTabsOrder() {
        return tabsOrder;
    }

    public void setTabsOrder(String tabsOrder) {
        this.tabsOrder = tabsOrder;
    }

    public String getJoined() {
        return Joined;
    }

    public void setJoined(String joined) {
        Joined = joined;
    }

    public String getInviteText() {
        return inviteText;
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    public String getGameTypeCategory() {
        return gameTypeCategory;
    }

    public void setGameTypeCategory(String gameTypeCategory) {
        this.gameTypeCategory = gameTypeCategory;
    }

    /**
     * eventID is the sixth parameter, after category, although it is the first field declared. All
     * parameters are Strings, so a misplaced argument compiles silently. Gson does not call this
     * constructor when deserializing, because it uses only no-argument constructors or a
     * registered InstanceCreator.
     */
    public HomeModel(String imageUrl, String webUrl, String name, String departmentID, String category, String eventID,
                     String activity,String inviteText,String leagueName) {
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
        this.name = name;
        this.departmentID = departmentID;
        this.category = category;
        this.eventID = eventID;
        this.activity = activity;
        this.inviteText=inviteText;
        this.leagueName=leagueName;
    }
    public String getTabsHeader() {
        return tabsHeader;
    }

    public void setTabsHeader(String tabsHeader) {
        this.tabsHeader = tabsHeader;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getImage and setImage are aliases for imageUrl, the same field behind getImageUrl and
     * setImageUrl, so a write through either pair is seen by both.
     */
    public String getImage() {
        return imageUrl;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
