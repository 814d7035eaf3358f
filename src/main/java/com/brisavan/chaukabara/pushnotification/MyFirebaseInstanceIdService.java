/*
 * Receives each new Firebase messaging registration token and saves it in two places: through
 * PrefController under the key tokenid, and in a private SharedPreferences file named tokenid
 * under the key tokenID.
 */
package com.brisavan.chaukabara.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brisavan.chaukabara.PrefController;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    String token;
    String rider;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("called","called");
        PrefController.savePrefs("tokenid",s,this);
        Log.e("token",""+s);
        if(s.isEmpty()&&rider.isEmpty())
        {
        }
        else
        {
            Log.e("token",s);
            // apply() updates the in-memory preferences at once and writes to disk later, in the
            // background.
            SharedPreferences sharedPref = getSharedPreferences("tokenid", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("tokenID", s);
            editor.apply();
        }


    }


}
