/*
 * A started service that marks the rider online in the two Firebase nodes ArchLifecycleApp also
 * updates, and marks them offline when the task is removed or the service ends. onStartCommand
 * reloads the rider ID into the shared static SplashScreen.rideridds. It then writes 0 to
 * CheckInList and either 1 or 0 to chaukaStatus, depending on Tornamentnew.join. onTaskRemoved
 * writes -1 to both and stops the service, which leads to onDestroy writing -1 again, leaving the
 * same values.
 */
package com.brisavan.chaukabara;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Activities.Tornamentnew;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public class OnClearFromRecentService extends Service {

    DatabaseReference roomlistref, platerRef;
    DatabaseReference Anotherref;
    FirebaseDatabase database;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // check and check1 use these references, so they need onStartCommand to have run first.
        database = FirebaseDatabase.getInstance();
        roomlistref = database.getReference("CheckInList/");
        Anotherref = database.getReference("chaukaStatus/");
        SplashScreen.rideridds = PrefController.loadPreferences("riderID","",this);
        Log.d("ClearFromRecentService", "Service Started");
        if (SplashScreen.rideridds != null && !SplashScreen.rideridds.isEmpty()) {
                check("0");
                if(Tornamentnew.join){
                    check1("1");
                }else {
                    check1("0");
                }

        }

        // With START_NOT_STICKY the system does not restart the service after killing the process,
        // so no online mark is written again until something starts it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This reads the ID from preferences instead of the static field, but check and check1
        // still build their paths from SplashScreen.rideridds.
        if (PrefController.loadPreferences("riderID","",this) != null && !PrefController.loadPreferences("riderID","",this).isEmpty()) {

                check("-1");
                if (Tornamentnew.join) {
                    check1("-1");
                } else {
                    check1("-1");
                }
        }

        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        // Writes -1 to both nodes whatever Tornamentnew.join holds, then stopSelf ends the
        // service.
        if (SplashScreen.rideridds != null && !SplashScreen.rideridds.isEmpty()) {

                check("-1");
                if (Tornamentnew.join) {
                    check1("-1");
                } else {
                    check1("-1");
                }
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }


    /**
     * Writes status only when CheckInList already holds this rider, and only for 0 or -1.
     */
    public void check(final String newone){

        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, String> map = (Map<String, String>) snapshot.getValue();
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

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Unlike check, any value is written through, which lets 1 reach chaukaStatus.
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
