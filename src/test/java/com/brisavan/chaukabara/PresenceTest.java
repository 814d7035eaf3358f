/*
 * Checks that the presence service, and the process going to the background and back, write the
 * rider's status into both CheckInList/<rider> and chaukaStatus/<rider>, and write only into nodes
 * that already exist. It runs directly on the Robolectric runner. It clears the database and the
 * static join flag before and after each test so that no state carries over.
 */
package com.brisavan.chaukabara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brisavan.chaukabara.Activities.Tornamentnew;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The rider's online flags follow the presence service and the process going to and from the background. */
@RunWith(RobolectricTestRunner.class)
public class PresenceTest {
    private final FirebaseDatabase database = FirebaseDatabase.getInstance();

    @Before
    public void setUp() {
        FirebaseDatabase.clearAll();
        Tornamentnew.join = false;
    }

    @After
    public void tearDown() {
        Tornamentnew.join = false;
        FirebaseDatabase.clearAll();
    }

    @Test
    public void serviceAndProcessLifecycleWriteStatusOfExistingNodes() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> checkIn = new HashMap<>();
        checkIn.put("name", "Asha");
        checkIn.put("status", "1");
        // Seeds rider R7 with a check-in status of 1 and a chauka status of -1, so every later
        // value shows that a write happened.
        database.getReference("CheckInList/R7").setValue(checkIn);
        database.getReference("chaukaStatus/R7/status").setValue("-1");
        PrefController.savePrefs("riderID", "R7", app);

        ServiceController<OnClearFromRecentService> service =
                Robolectric.buildService(OnClearFromRecentService.class).create().startCommand(0, 1);
        assertStatus("0", "0");

        // Registers the process lifecycle initializer so that the process-wide lifecycle follows
        // the activities built below.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.brisavan.chaukabara.lifecycle-process");
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop().destroy();
        // The process lifecycle owner delays its stop event after the last activity stops, so the
        // looper is advanced a second before the background status -1 is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStatus("-1", "-1");

        // With join set, coming back to the foreground writes 1 to chaukaStatus while CheckInList
        // still gets 0.
        Tornamentnew.join = true;
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertStatus("0", "1");

        service.destroy();
        assertStatus("-1", "-1");

        // Sets CheckInList back to 1 and removes the chauka node. Going to the background then
        // rewrites CheckInList's status and leaves its name, and it must not recreate
        // chaukaStatus/R7.
        database.getReference("CheckInList/R7/status").setValue("1");
        database.getReference("chaukaStatus/R7").removeValue();
        second.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("-1", valueAt("CheckInList/R7/status"));
        assertEquals("Asha", valueAt("CheckInList/R7/name"));
        assertNull(valueAt("chaukaStatus/R7"));
    }

    private void assertStatus(String checkInStatus, String chaukaStatus) {
        assertEquals(checkInStatus, valueAt("CheckInList/R7/status"));
        assertEquals(chaukaStatus, valueAt("chaukaStatus/R7/status"));
    }

    /**
     * Reads a path once: the first idle delivers pending writes and the second delivers the
     * one-shot listener's callback. The sentinel stays when no callback arrived, which tells that
     * case apart from a missing node read as null.
     */
    private Object valueAt(String path) {
        shadowOf(getMainLooper()).idle();
        Object[] seen = {"not delivered"};
        database.getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return seen[0];
    }
}
