/*
 * Checks the offline result table: two results are queued with insertofflineastaData,
 * offlinegetAllData returns them in insertion order with columns read by index, and deltab4
 * removes one row by match ID and row id, leaving the other.
 */
package com.brisavan.chaukabara.DigitalBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline result queue (table Chaukioffline) as SplashScreen's upload loop reads and clears it. */
@RunWith(RobolectricTestRunner.class)
public class ChaukaBaraDatabaseTest {

    @Test
    public void queuedResultIsReadByColumnAndDeletedByMatchAndRow() {
        ChaukaBaraDatabase db = new ChaukaBaraDatabase(RuntimeEnvironment.getApplication());
        // Twenty-three values follow the row id, so the first argument lands in column 1 and the
        // last in column 23.
        assertTrue(db.insertofflineastaData("E1", "4,3@2", "8,1", "11", "1001", "11", "Asha won the game", "M1",
                "12", "9", "4", "1", "5sec.", "2026-12-18 10:00:00", "2026-12-18 10:00:05", "3", "2", "1", "0",
                "0", "11", "uuid", "Brand: X - Model: Y - Version: 35"));
        // Empty strings in most fields still insert.
        assertTrue(db.insertofflineastaData("E1", "", "", "11", "1001", "", "draw", "M2",
                "0", "0", "0", "0", "1sec.", "", "", "0", "0", "0", "0", "1", "11", "uuid", "info"));

        Cursor cursor = db.offlinegetAllData();
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // Column 0 is the row id that deltab4 needs along with the match ID.
        String id = cursor.getString(0);
        assertEquals("E1", cursor.getString(1));
        assertEquals("4,3@2", cursor.getString(2));
        // Column 8 is the eighth argument, the match ID.
        assertEquals("M1", cursor.getString(8));
        assertEquals("Brand: X - Model: Y - Version: 35", cursor.getString(23));
        cursor.close();

        db.deltab4("M1", id);
        cursor = db.offlinegetAllData();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("M2", cursor.getString(8));
        cursor.close();
    }
}
