/*
 * Gathers string key names as constants, so code that writes a key and code that reads it share
 * one spelling.
 */
package com.brisavan.chaukabara;

public class KeyNames
{
    public static final String resultType="resultType";
    public static final String imageURL="imageURL";
    public static final String webURL="webUrl";
    public static final String type="type";
    public static final String qrCode="qrCode";
    public static final String playerID="playerID";
    public static final String playerName="playerName";
    public static final String scorerID="scorerID";
    public static final String sport="sport";
    public static final String eventID="eventID";
    public static final String teamID="teamID";
    public static final String name="name";
    public static final String category="category";
    /**
     * TYPE and type hold the same text, so either constant addresses the same key.
     */
    public static final String TYPE="type";
    public static final String playerCity="playerCity";
    public static final String matchID="matchID";
    public static final String stairNav="stairNav";
    public static final String departmentID="departmentID";
    public static final String departmentName="departmentName";
    /**
     * The value of FRIENDNUMBER is lowercase although the name is not; lookups must go through the
     * constant rather than the upper-case spelling.
     */
    public static final String FRIENDNUMBER="friendnumber";
    public static final String TITLE="title";
    /**
     * Holds the same text as the riderID preference key that ArchLifecycleApp and
     * OnClearFromRecentService read, though those classes pass the literal.
     */
    public static final String riderID="riderID";

}
