/*
 * Stores match progress on the device in SQLite across three tables. Astachamma holds roll entries
 * for each match and team. Astachammaroalcounts holds a running row for each match and team, which
 * insertastaDatarollcount creates and the update methods overwrite one column at a time.
 * Chaukioffline holds finished match records saved while offline; they are read back with
 * offlinegetAllData and removed by match. Rows are found by matchid and teamid, plus the row id
 * where a single entry is meant. Raising the version passed to the constructor past 2 drops all
 * three tables with their data.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChaukaBaraDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME="chaukabara.db";
    private static final String TABLE_NAME1 = "Astachamma";
    private static final String TABLE_NAME2 = "Astachammaroalcounts";
    private static final String TABLE_NAME3 = "Chaukioffline";

    private static final String Matchiidd = "matchid";
    private static final String Teammiidd = "teamid";
    public ChaukaBaraDatabase(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // IF NOT EXISTS lets onCreate run again from onUpgrade without failing. An
            // SQLException from any statement is printed, and the tables after it are not created.
            String table1 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME1 + " " + "(id integer primary key autoincrement, matchid text, teamid text,rolls text)";
            String table2 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME2 + " " + "(id integer primary key autoincrement, matchid text, teamid text,starttime text,count int,rollcount int,strike int,goals text)";
            String table3 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME3 + " " + "(id integer primary key autoincrement, eventID text,teamARoles text,teamBRoles text,team_A_ID text,team_B_ID text,winTeamID text,result text,matchID text,p1moves text,p2moves text,p1goals text,p2goals text,duration text,startDate text,endDate text,p1rolls text,p2rolls text,p1strikes text,p2strikes text,drawStatus text,deviceRiderID text,uuid text,deviceInfo text )";
            sqLiteDatabase.execSQL(table1);
            sqLiteDatabase.execSQL(table2);
            sqLiteDatabase.execSQL(table3);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME3);
        onCreate(sqLiteDatabase);
    }

    //insert offline data..
    public boolean insertofflineastaData(String eventID, String teamARoles, String teamBRoles, String team_A_ID, String team_B_ID, String winTeamID, String result, String matchID, String p1moves, String p2moves, String p1goals, String p2goals, String duration, String startDate, String endDate, String p1rolls, String p2rolls, String p1strikes, String p2strikes, String drawStatus,String deviceRiderID,String uuid,String deviceInfo) {

        // Each argument goes to the Chaukioffline column of the same name, so all 23 must be
        // passed in this order. The method returns false exactly when insert reports -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("eventID", eventID);
        contentValues.put("teamARoles", teamARoles);
        contentValues.put("teamBRoles", teamBRoles);
        contentValues.put("team_A_ID", team_A_ID);
        contentValues.put("team_B_ID", team_B_ID);
        contentValues.put("winTeamID", winTeamID);
        contentValues.put("result", result);
        contentValues.put("matchID", matchID);
        contentValues.put("p1moves", p1moves);
        contentValues.put("p2moves", p2moves);
        contentValues.put("p1goals", p1goals);
        contentValues.put("p2goals", p2goals);
        contentValues.put("duration", duration);
        contentValues.put("startDate", startDate);
        contentValues.put("endDate", endDate);
        contentValues.put("p1rolls", p1rolls);
        contentValues.put("p2rolls", p2rolls);
        contentValues.put("p1strikes", p1strikes);
        contentValues.put("p2strikes", p2strikes);
        contentValues.put("drawStatus", drawStatus);
        contentValues.put("deviceRiderID", deviceRiderID);
        contentValues.put("uuid", uuid);
        contentValues.put("deviceInfo", deviceInfo);
        long result2 = db.insert(TABLE_NAME3, null, contentValues);
        if (result2 == -1)
            return false;
        else
            return true;
    }






    //stacamma
    public boolean insertastaData(String matchid, String teamid, String rolls) {
        // Adds one roll entry. Repeated calls with the same matchid and teamid add more rows, told
        // apart by their autoincrement id, which updaterollvaklues and delroll take.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("matchid", matchid);
        contentValues.put("teamid", teamid);
        contentValues.put("rolls", rolls);
        long result = db.insert(TABLE_NAME1, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Returns every column of the counter rows for a match and team; the caller owns the Cursor
     * and must close it. String.valueOf turns a null id into the text "null", so the query looks
     * for that text instead of failing on a null bind value.
     */
    public Cursor getstart(String matchid,String teamid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT  * FROM " + TABLE_NAME2 + " where " + Matchiidd + " = ? AND "+Teammiidd+"=?", new String[]{String.valueOf(matchid), String.valueOf(teamid)});
        return res;
    }
    /**
     * Does the same lookup on Astachamma and returns every roll entry of the match and team. The
     * query has no ORDER BY, so no row order is set.
     */
    public Cursor getAllData(String matchid,String teamid) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT  * FROM " + TABLE_NAME1 + " where " + Matchiidd + " = ? AND "+Teammiidd+"=?", new String[]{String.valueOf(matchid), String.valueOf(teamid)});
        return res;
    }

    /**
     * Sets count on every counter row of the match and team, and returns true whether or not any
     * row matched. The other update methods behave the same way.
     */
    public boolean updateDatacount(String matchid,String teamid,int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", count);
        db.update(TABLE_NAME2, contentValues, "matchid = ? and teamid=?", new String[]{matchid,teamid});
        return true;
    }
    public boolean updaterollvaklues(String matchid,String teamid,int id,String rolls) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rolls", rolls);
        db.update(TABLE_NAME1, contentValues, "matchid = ? and teamid=? and id=?", new String[]{matchid,teamid, String.valueOf(id)});
        return true;
    }

    public boolean updateDatarstrikecount(String matchid,String teamid, int strikecount) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("strike", strikecount);
        db.update(TABLE_NAME2, contentValues, "matchid = ? and teamid=?", new String[]{matchid,teamid});
        return true;
    }

    /**
     * Creates the counter row that the update methods change; count, rollcount, strike and goals
     * start as NULL. Calling it twice for the same match and team leaves two rows, and each later
     * update then changes both.
     */
    public boolean insertastaDatarollcount(String matchid,String teamid,String starttime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("matchid", matchid);
        contentValues.put("teamid", teamid);
        contentValues.put("starttime", starttime);
        long result = db.insert(TABLE_NAME2, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Removes every roll entry of the match for both teams.
     */
    public void deltab1(String matchID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME1,"matchid = ?", new String[]{matchID});
    }
    public void delroll(String matchID,String teamid,String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME1,"matchid = ? and teamid=? and id=?", new String[]{matchID,teamid,id});
    }

    /**
     * Removes the counter rows of the match for all teams.
     */
    public void deltab2(String matchID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME2,"matchid = ?", new String[]{matchID});
    }
    /**
     * The column was created as matchID. SQLite matches column names without regard to case, so
     * "matchid = ?" finds it.
     */
    public void deltab3(String matchID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME3,"matchid = ?", new String[]{matchID});
    }
    /**
     * Removes one offline record by match and row id, leaving the other records of the same match.
     */
    public void deltab4(String matchID,String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME3,"matchid = ? and id=?", new String[]{matchID,id});
    }
    /**
     * Returns every offline record with all columns and no filter; the caller closes the Cursor.
     */
    public Cursor offlinegetAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT  * FROM " + TABLE_NAME3 + " ", null);
        return res;
    }
    public boolean updateDatarollcount(String matchid,String teamid, int rollcount) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rollcount", rollcount);
        db.update(TABLE_NAME2, contentValues, "matchid = ? and teamid=?", new String[]{matchid,teamid});
        return true;
    }
    /**
     * goals is a TEXT column, so SQLite's column affinity stores the int in text form.
     */
    public boolean updateDatagoalcount(String matchid,String teamid,int goalsunt) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("goals", goalsunt);
        db.update(TABLE_NAME2, contentValues,"matchid = ? and teamid=?", new String[]{matchid,teamid});
        return true;
    }
}
