/*
 * Turns incoming Firebase data messages into system notifications that open NewHomeScreen. For
 * each message with at least one data entry, it raises and saves an unread counter and broadcasts
 * the change. It then downloads the sender photo as the large icon and stores non-chat messages in
 * the local push database. Finally it posts the notification on the Default channel. Because the
 * notification id is fixed, each new alert replaces the one before it.
 */
package com.brisavan.chaukabara.pushnotification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Database.PushDatabaseHelper;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "channel_01";
    private static final int NOTIFICATION_ID = 1234;
    public static int displayCount;
    /**
     * Kept only in memory, so it starts again at zero with each new process, unlike displayCount.
     */
    static int count;
    PushDatabaseHelper db = new PushDatabaseHelper(this);
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("remoteMessage",""+remoteMessage.getData());
        Intent resultIntent = new Intent(this, NewHomeScreen.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Builds a back stack from NewHomeScreen's declared parents, so pressing Back from the
        // opened screen goes through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NewHomeScreen.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 is always reused, so FLAG_UPDATE_CURRENT refreshes the single existing
        // PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (remoteMessage.getData().size() > 0) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MMM-dd HH:mm");
            String formattedDate = df.format(new Date());
            // Read, increment, write: a stored 4 becomes 5, and the broadcast goes out after
            // saving so listeners that reread the preference see the new count.
            displayCount = PrefController.loadPreferences("displayCountchauka", 0, this);
            displayCount = displayCount + 1;
            PrefController.savePrefs("displayCountchauka", displayCount, this);
            sendBroadcast(new Intent("com.brisavan.updateNotifyCountchauka"));
            Log.e("data ","called");
            // Blocking download on the calling thread. If there is no photo entry, new URL throws
            // MalformedURLException, an IOException, so the helper returns null and the
            // notification has no large icon.
            Bitmap bitmap = getBitmapFromURL((String) remoteMessage.getData().get("photo"));
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "Default")
                            .setSmallIcon(R.drawable.ic_logo)
                            .setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText((String) remoteMessage.getData().get("body")))
                            .setContentTitle((String) remoteMessage.getData().get("title"))
                            .setAutoCancel(true)
                            .setContentIntent(resultPendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentText((String) remoteMessage.getData().get("body"));
            count++;
            Log.e("storecount",count+"");
            // Chat messages are shown but not written to the database; every other type is saved
            // with a null picture.
            if("chat".equals(remoteMessage.getData().get("type"))) {
                String pic = (String) remoteMessage.getData().get("photo");
            }else {
                db.insertData((String) remoteMessage.getData().get("body"), formattedDate, null, (String) remoteMessage.getData().get("name"));
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0; creating Default again on later
            // messages does not make a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            int notificationId = 0;
            notificationManager.notify(notificationId, mBuilder.build());



        }
    }
    /**
     * Fetches and decodes an image over HTTP, returning null on an I/O error or when the bytes
     * cannot be decoded; finally closes the stream and disconnects on both paths.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            java.net.URL url = new java.net.URL(src);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    /**
     * True only when the first entry of the running-process list is this app at foreground
     * importance; later entries are never checked.
     */
    private boolean applicationInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = activityManager.getRunningAppProcesses();
        boolean isActivityFound = false;

        if (services.get(0).processName
                .equalsIgnoreCase(this.getPackageName()) && services.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            isActivityFound = true;
        }

        return isActivityFound;
    }
}
