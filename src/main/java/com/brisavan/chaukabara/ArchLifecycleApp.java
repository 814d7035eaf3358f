/*
 * Mirrors the whole app's foreground and background state into two Firebase Realtime Database
 * nodes keyed by the saved rider ID. At start-up it loads that ID from preferences into the shared
 * static SplashScreen.rideridds and registers with the process lifecycle, so ON_START and ON_STOP
 * fire for the process as a whole rather than for each activity. Each event calls check, which
 * updates the status under CheckInList, and check1, which updates the status under chaukaStatus.
 * Both read the node once and write only if it already holds a map, so neither creates a record
 * for an unknown rider.
 */
package com.brisavan.chaukabara;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Activities.Tornamentnew;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public class ArchLifecycleApp extends Application implements LifecycleObserver
{
    /**
     * platerRef is reassigned inside every write callback and carries no state from one call to
     * the next.
     */
    DatabaseReference roomlistref, platerRef;
    DatabaseReference Anotherref;
    FirebaseDatabase database;
    @Override
    public void onCreate() {
        super.onCreate();
        database = FirebaseDatabase.getInstance();
        roomlistref = database.getReference("CheckInList/");
        Anotherref = database.getReference("chaukaStatus/");
        // ProcessLifecycleOwner sends ON_STOP only after the last activity stops, not on each
        // screen change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Must run before any lifecycle event, because check and check1 build their child paths
        // from this value; the empty default means no saved ID, which both handlers skip.
        SplashScreen.rideridds = PrefController.loadPreferences("riderID","",this);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)

    public  void onAppBackgrounded() {

        // Going to the background writes -1 to both nodes, whatever Tornamentnew.join holds.
        if (SplashScreen.rideridds != null && !SplashScreen.rideridds.isEmpty()) {
                check("-1");
                if (Tornamentnew.join) {
                    check1("-1");
                } else {
                    check1("-1");
                }

        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)

    public  void onAppForegrounded() {
        // On return CheckInList gets 0, and chaukaStatus gets 1 when Tornamentnew.join is set and
        // 0 otherwise.
        if (SplashScreen.rideridds != null && !SplashScreen.rideridds.isEmpty()) {

                check("0");
                if (Tornamentnew.join) {
                    check1("1");
                } else {

                    check1("0");
                }

        }
    }

    /**
     * Only the values 0 and -1 lead to a write; any other newone reads the node and changes
     * nothing.
     */
    public void check(final String newone){

        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, String> map = (Map<String, String>) snapshot.getValue();
                // A missing node yields null, so nothing is written for a rider with no check-in
                // record.
                if (map != null) {
                    if (newone.equals("0")) {
                        platerRef = database.getReference("CheckInList/" + SplashScreen.rideridds);
                        platerRef.child("status").setValue("0");

                    }else if(newone.equals("-1")){
                        platerRef = database.getReference("CheckInList/" + SplashScreen.rideridds);
                        platerRef.child("status").setValue("-1");
                    }
                }
            }

            // A failed or denied read is dropped, leaving the stored status as it was.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
    /**
     * Passes newone through without filtering, which is how the value 1 reaches chaukaStatus.
     */
    public void check1(final String newone){

        Anotherref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, String> map = (Map<String, String>) snapshot.getValue();
                if (map != null) {
                        platerRef = database.getReference("chaukaStatus/" + SplashScreen.rideridds);
                        platerRef.child("status").setValue(newone);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
}
