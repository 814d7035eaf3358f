/*
 * Hosts the timeline screen. onCreate stores this activity as the shared NewHomeScreen.Newactivity
 * context, sets up a toolbar with an up arrow and a "Back" label in place of the title, and adds a
 * ChaukaTimelineFragment into frame_container. Alongside it are helpers that compare dotted
 * version strings, offer a store update, check whether the app's process is in the foreground, and
 * send the user to the app's settings page.
 */
package com.brisavan.chaukabara.Activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.fragments.ChaukaTimelineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;
import java.util.Scanner;

public class Timelinefeed extends AppCompatActivity {
    Context context;
    BroadcastReceiver receiver;
    RequestQueue requestQueue;
    TextView tv;


    private final static String TAG = "Sample";
    Menu menu;
    boolean doubleBackToExitPressedOnce = false;
    ViewPager simpleViewPager;
    BottomNavigationView navigation;
    TabLayout tabLayout;
    RelativeLayout sport;
    ImageView fab;
    TextView title;
    boolean act=true;
    int value=0;
    private static final int RC_APP_UPDATE =90;
    private static final int REQ_CODE_VERSION_UPDATE = 530;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // While this screen is current, request dialogs opened by SplashScreen's static Firebase
        // listener are built on this activity.
        NewHomeScreen.Newactivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);

        title = toolbar.findViewById(R.id.title);
        title.setText("Back");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is hidden, so the toolbar shows only the up arrow and the custom
        // "Back" text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ChaukaTimelineFragment contactusfragment = new ChaukaTimelineFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, contactusfragment);
        fragmentTransaction.commit();

    }



    /**
     * Compares dot-separated integer segments from left to right and returns -1, 0 or 1. Example:
     * "1.2" against "1.10" compares 1 with 1, then 2 with 10, and returns -1. Scanning stops at
     * the first segment that is not an integer.
     */
    public static int versionCompare(String str1, String str2) {
        try (Scanner s1 = new Scanner(str1); Scanner s2 = new Scanner(str2)) {
            s1.useDelimiter("\\.");
            s2.useDelimiter("\\.");
            // The loop ends when either string runs out of integer segments; the leftover loops
            // below then decide.
            while (s1.hasNextInt() && s2.hasNextInt()) {
                int v1 = s1.nextInt();
                int v2 = s2.nextInt();
                if (v1 < v2) {
                    return -1;
                } else if (v1 > v2) {
                    return 1;
                }
            }
            // Trailing zero segments count as equal. Example: "1.0.0" against "1" returns 0, while
            // "1.0.1" against "1.0" returns 1.
            while (s1.hasNextInt())
                if (s1.nextInt() != 0) //str1 has an additional lower-level version
                    return 1; //str1 is greater
            while (s2.hasNextInt()) {
                int v = s2.nextInt();
                if (v != 0) return -1; //if str2 is not 0, it is greater, str2 is greater.
            }
            return 0; //the strings are equal
        }
    }


    /**
     * Builds a dialog that cannot be cancelled, so the user must tap one of its two text buttons.
     * The window background is made transparent so only the inflated layout's own shape shows.
     */
    public void ShowUpdateDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.update_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        TextView tvUpdate = dialogView.findViewById(R.id.tv_update);
        TextView tvLater = dialogView.findViewById(R.id.tv_later);
        AlertDialog alertDialog = dialogBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A market: URI with this app's package name opens its store listing;
                // FLAG_ACTIVITY_NEW_TASK starts the store in its own task.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                alertDialog.dismiss();
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back just closes this screen without calling the superclass.
        finish();


    }



    @Override
    protected void onStop() {
        super.onStop();
        isAppOnForeground(context);
    }

    /**
     * Method checks if the app is in foreground or not
     *
     * @param context application context
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        // The app counts as foreground only when a process named exactly like the package has
        // IMPORTANCE_FOREGROUND. Processes with a suffixed name, such as a separate service
        // process, are not counted, and a null process list gives false.
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Shows the permission_text message. "GO TO SETTINGS" closes the dialog and then opens the
        // app's settings page, while "Cancel" only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens the system details page for this package, started for a result with request code
        // 101.
        startActivityForResult(intent, 101);
    }


}
