/*
 * Keeps received push notifications in a local SQLite table named notification and reads them
 * back. insertData adds one row, daleteData empties the table, getData1 counts follow requests
 * among the stored messages, and getData turns the newest rows into Message objects. Raising
 * DATABASE_VERSION drops the table and every stored notification with it.
 */
package com.brisavan.chaukabara.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brisavan.chaukabara.pushnotification.Message;

import java.util.ArrayList;

public class PushDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "pushNotificationchaukabara.db";
    private static final int DATABASE_VERSION = 2;
    /**
     * Both fields are reassigned on each getData call, so the list a caller got earlier stays the
     * same object as messageArrayList only until the next call.
     */
    Message message;
    ArrayList<Message> messageArrayList;

    public PushDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_NOTIFICATION_TABLE = "CREATE TABLE notification" +
                                           "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                           "message TEXT," +
                                           "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP," +
                                           "picture TEXT," +
                                           "name TEXT" +
                                           ")";
        db.execSQL(CREATE_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }

    /**
     * Arguments go in the order message, timestamp, picture, name. The timestamp is always put
     * explicitly, so a null data2 stores NULL rather than the column's CURRENT_TIMESTAMP default.
     * insert reports a failure as -1, which becomes false.
     */
    public boolean insertData(String data1, String data2, String data3, String data4) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("message", data1);
        contentValues.put("timestamp", data2);
        contentValues.put("picture", data3);
        contentValues.put("name", data4);
        long result = db.insert("notification", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public void daleteData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("notification", null, null);
    }

    public int getData1() {
        int count=0;
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts the rows whose message contains "requested to follow" anywhere, with case
        // mattering; an empty table returns 0.
        Cursor res = db.rawQuery("Select message from notification where 1 order by id asc", null, null);

        if (res.moveToFirst()) {
            do {
                String message1 = res.getString(0);

                if (message1.contains("requested to follow")) {
                    count++;
                }
            }while (res.moveToNext());
        }
        res.close();
        return count;
    }

    public ArrayList<Message> getData() {
        messageArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String createTable = "Select message, timestamp,picture,name from notification where 1 order by id asc";
        Cursor res = db.rawQuery(createTable, null, null);
        String message1 = null, timestamp1 = null, picture = null, name = null;
        // Rows are read oldest first by id. With 30 stored rows, rows 1 to 4 are removed as rows
        // 27 to 30 are added, leaving rows 5 to 30 in order.
        if (res.moveToFirst()) {
            do {
                message1 = res.getString(0);
                timestamp1 = res.getString(1);
                picture = res.getString(2);
                name = res.getString(3);
                // Rows with an empty message are skipped and do not count toward the limit.
                if (!message1.equals("")) {
                    message = new Message(message1, timestamp1, picture, name);

                    // The oldest entry is dropped after adding, so at most 26 of the newest
                    // messages are returned.
                    messageArrayList.add(message);
                    if (messageArrayList.size() > 26) {
                        messageArrayList.remove(0);
                    }
                }
            }while (res.moveToNext());
        }
        res.close();

        return messageArrayList;
    }
}
