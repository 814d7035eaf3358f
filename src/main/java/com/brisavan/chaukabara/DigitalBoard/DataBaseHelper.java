/*
 * Keeps per-match, per-team game records in one SQLite database spread over three tables: rolls
 * with a color, a counts row holding a start time, count, rollcount and strike, and goals. Every
 * row carries matchid and teamid text, and every lookup, update and delete filters on them. The
 * insert methods add rows and the getAll methods return open cursors over them. The delete methods
 * either drop the newest roll or goal for one match and team, or clear a whole table for one
 * match. The counts row must be inserted before the update methods can change it.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "one50.db";
    private static final String TABLE_NAME6 = "Astachamma";
    /**
     * Column names shared by the WHERE clauses below; all three tables have both columns.
     */
    private static final String Matchiidd = "matchid";
    private static final String Teammiidd = "teamid";
    private static final String TABLE_NAME7 = "Astachammaroalcounts";
    private static final String TABLE_NAME8 = "Astachammagoals";
    public DataBaseHelper(Context context) {
        // Schema version 8: opening a database file stored with a lower version makes the
        // framework call onUpgrade.
        super(context, DATABASE_NAME, null, 8);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failed statement is only printed, so the tables after it are not created and opening
        // carries on.
        try {
            String CREATE_TABLE1 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME6 + " (id integer primary key autoincrement, matchid text, teamid text,rolls text,color int)";
            db.execSQL(CREATE_TABLE1);
            String CREATE_TABLE2 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME7 + " (id integer primary key autoincrement, matchid text, teamid text,starttime text,count int,rollcount int,strike int)";
            db.execSQL(CREATE_TABLE2);
            String CREATE_TABLE4 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME8 + " (id integer primary key autoincrement, matchid text, teamid text,goals text)";
            db.execSQL(CREATE_TABLE4);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every statement uses IF NOT EXISTS, so existing tables and their rows survive an
        // upgrade, but they are not altered to match a changed column list.
        String CREATE_TABLE1 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME6 + " (id integer primary key autoincrement, matchid text, teamid text,rolls text,color int)";
        db.execSQL(CREATE_TABLE1);
        String CREATE_TABLE2 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME7 + " (id integer primary key autoincrement, matchid text, teamid text,starttime text,count int,rollcount int,strike int)";
        db.execSQL(CREATE_TABLE2);
        String CREATE_TABLE4 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME8 + " (id integer primary key autoincrement, matchid text, teamid text,goals text)";
        db.execSQL(CREATE_TABLE4);
        // Repeats the same IF NOT EXISTS statements, which do nothing once the tables above exist.
        onCreate(db);
    }
    /**
     * Returns every goals row for the pair. The caller owns the cursor and must close it. A null
     * argument becomes the text "null" through String.valueOf, so it matches only rows stored with
     * that text.
     */
    public Cursor getAllDatagoal(String matchid, String team) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM  " + TABLE_NAME8+ " where "+Matchiidd+" = ? AND "+Teammiidd+"=?", new String[] {String.valueOf(matchid), String.valueOf(team)});
        return cursor;
    }
    /**
     * Same pattern over the rolls table.
     */
    public Cursor getAllData(String matchid, String team) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM  " + TABLE_NAME6+ " where "+Matchiidd+" = ? AND "+Teammiidd+"=?", new String[] {String.valueOf(matchid), String.valueOf(team)});
        return cursor;
    }
    /**
     * Same pattern over the counts table.
     */
    public Cursor getAllDatacounts(String matchid, String team) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM  " + TABLE_NAME7+ " where "+Matchiidd+" = ? AND "+Teammiidd+"=?", new String[] {String.valueOf(matchid), String.valueOf(team)});
        return cursor;
    }
    public void deleteStairwellData(String matchid,String tt) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is autoincrement, so MAX(id) is the newest roll for this match and team. The
        // aggregate always yields exactly one row, so moveToFirst succeeds, but the value is NULL
        // when the pair has no rows.
        Cursor cursor = db.rawQuery("SELECT MAX(id) FROM Astachamma where matchid  = ? AND  teamid = ?", new String[] {String.valueOf(matchid), String.valueOf(tt)});
        // get id of last record
        cursor.moveToFirst();
        int m = cursor.getInt(0);
        cursor.close();
        // remove record
        db.delete("Astachamma", "id = ?", new String[] {Integer.toString(m)});
    }

    public void deleteStairwellDatagoal(String matchid,String tt) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT MAX(id) FROM Astachammagoals where matchid  = ? AND  teamid = ?", new String[] {String.valueOf(matchid), String.valueOf(tt)});
        cursor.moveToFirst();
        int m = cursor.getInt(0);
        cursor.close();
        // The id is spliced in as a quoted literal, while matchid and teamid stay bound
        // parameters. The id comes from the MAX query above, not from the caller.
        String query = "DELETE FROM Astachammagoals" +
                " WHERE " +
                Matchiidd+ "  = ? " +
                "AND " +
                Teammiidd+ " = ? " +
                "AND "+"id = '" +m+"'";
        // The DELETE goes through rawQuery, and the statement runs when the cursor is read, here
        // by getCount.
        Cursor curso = db.rawQuery(query, new String[] {String.valueOf(matchid), String.valueOf(tt)});
        if (!(curso.getCount() > 0)) {
            curso.close();
        } else {
            curso.moveToFirst();
        }
    }
    /**
     * Sets count on every counts row matching the pair. The first argument is compared with
     * matchid and the second with teamid. It returns true whether or not any row changed.
     */
    public boolean updateDatacount(String id, String matchid, int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", count);
        db.update(TABLE_NAME7, contentValues, Matchiidd+ " = ? and "+Teammiidd+"=?", new String[] {id,matchid});
        return true;
    }
    /**
     * Same as updateDatacount but writes rollcount.
     */
    public boolean updateDatarollcount(String id, String matchid, int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rollcount", count);
        db.update(TABLE_NAME7, contentValues, Matchiidd+ " = ? and "+Teammiidd+"=?", new String[] {id,matchid});
        return true;
    }
    /**
     * Same as updateDatacount but writes strike.
     */
    public boolean updateDatarstrikecount(String id, String matchid, int count) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("strike", count);
        db.update(TABLE_NAME7, contentValues, Matchiidd+ " = ? and "+Teammiidd+"=?", new String[] {id,matchid});
        return true;
    }
    /**
     * Returns false only when insert reports -1. The color goes in as a string, and the column's
     * int affinity stores it as an integer.
     */
    public boolean insertastaData (String matchid, String team, String roll,int color) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("matchid", matchid);
        contentValues.put("teamid", team);
        contentValues.put("rolls", roll);
        contentValues.put("color", String.valueOf(color));
        long result = db.insert(TABLE_NAME6, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Adds one goals row and reports failure the same way as insertastaData.
     */
    public boolean insertastaDatagoal (String matchid, String team, String roll) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("matchid", matchid);
        contentValues.put("teamid", team);
        contentValues.put("goals", roll);
        long result = db.insert(TABLE_NAME8, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Creates the counts row with only starttime set. Count, rollcount and strike stay NULL until
     * the update methods set them, and those updates change nothing until this row exists.
     */
    public boolean insertastaDatarollcount(String matchid, String team, String roll) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("matchid", matchid);
        contentValues.put("teamid", team);
        contentValues.put("starttime", roll);
        long result = db.insert(TABLE_NAME7, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Returns the teamid of the newest roll in the match across all teams, or null when the match
     * has none. That is the team that rolled last.
     */
    public String getteam(String tt){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT MAX(id) FROM Astachamma where matchid  = ?", new String[] {String.valueOf(tt)});
        cursor.moveToFirst();
        int m = cursor.getInt(0);
        Cursor cursor1 = db.rawQuery("SELECT teamid FROM Astachamma where matchid  = ?"+" AND id = '" +m+"' ", new String[] {String.valueOf(tt)});
        cursor1.moveToFirst();
        String id = null;
        // moveToFirst is false when no row has that id, for example when MAX(id) was NULL, so id
        // stays null.
        if(cursor1.moveToFirst()){
            id = cursor1.getString(0);
        }
        cursor.close();
        cursor1.close();
        return id;
    }
    /**
     * Removes every roll for the match, whatever the team. deltab2 and deltab3 do the same for
     * counts and goals.
     */
    public void deltab1(String tt){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME6, Matchiidd+ " = ?", new String[] {tt});
    }
    public void deltab2(String tt){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME7, Matchiidd+ " = ?", new String[] {tt});
    }
    public void deltab3(String tt){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME8, Matchiidd+ " = ?", new String[] {tt});
    }
}
