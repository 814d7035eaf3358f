/*
 * Runs the home screen: a toolbar showing the signed-in user's name, picture and a notification
 * badge, a bottom bar that swaps HomeFragment, FriendsFragment and MoreFragment in one container,
 * and the handler for tiles clicked in AstachammLeagueAdapter. onCreate reads the profile and IDs
 * through PrefController and adds the first HomeFragment with the incoming department ID. It also
 * registers two broadcast receivers, which refresh the badge count and the profile header, and
 * onDestroy unregisters them. The "updateView" preference links onStop, onBackPressed, onCreate
 * and the update dialog: leaving the app or pressing back stores 0, and a later onCreate checks
 * the server version only when it reads 0. Logout marks the rider's check-in record in Firebase,
 * clears preferences and opens the login screen.
 */
package com.brisavan.chaukabara.Activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Adapter.AstachammLeagueAdapter;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.brisavan.chaukabara.fragments.FriendsFragment;
import com.brisavan.chaukabara.fragments.HomeFragment;
import com.brisavan.chaukabara.fragments.MoreFragment;
import com.brisavan.chaukabara.pushnotification.CountDrawable;
import com.brisavan.chaukabara.pushnotification.NotificationActivity;
import com.brisavan.chaukabara.share.SharingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TileInterface so the league adapter can hand each tapped HomeModel to TileClick.
 */
public class NewHomeScreen extends AppCompatActivity implements AstachammLeagueAdapter.TileInterface {
    RecyclerView rv_leagues;
    ImageView fab, imageView;
    /**
     * Static reference that onCreate and onResume point at the most recently shown instance of
     * this activity.
     */
    public static Context Newactivity;
    ImageView banner;
    TextView tv_nodata;
    String invitetext;
    String gametype;


    List<HomeModel> list = new ArrayList<>();
    List<HomeModel> addplayerlist = new ArrayList<>();

    Gson gson;
    /**
     * The CountDrawable that setCount last put into the notification icon's count layer; the
     * notification item's click listener updates it.
     */
    CountDrawable badge;
    String mute, url;
    LinearLayout ll_nodata;
    /**
     * Stored by onPrepareOptionsMenu; setCount looks up the notification item through it, so
     * setCount needs that method to have run first.
     */
    Menu menu;
    String userType = "";
    int value = 0;
    int show = 0;
    String riderID, mno;
    private static final int PICK_CONTACT = 1000;
    BottomNavigationView navigation;
    public static String Todaydate;

    Context context;
    /**
     * Glide shows the placeholder drawable whenever loading the profile picture fails.
     */
    RequestOptions myOptions = new RequestOptions().error(R.drawable.placeholder);

    BroadcastReceiver receiver, receiver1;
    /**
     * Set by the first back press at the root of the fragment stack and cleared 2000 ms later by
     * the Handler in onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    FirebaseDatabase database;
    DatabaseReference platerRef, roomlistref;
    RelativeLayout progressBar;
    String eventName, cNumber;
    Button but;
    String eventID;
    public static String playedmatchcount = "0", rates;

    @SuppressLint({"RestrictedApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.newhome);

        context = this;
        Newactivity = context;
        rv_leagues = findViewById(R.id.rv_leagues);
        progressBar = findViewById(R.id.rl_progress_center);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so onCreateOptionsMenu inflates menu_home into it; the
        // built-in title is hidden because tv_toolbar_name shows the user's name.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navigation = findViewById(R.id.bottom_navigation);
        // Checks the home tab so the bar matches the HomeFragment added further down.
        navigation.getMenu().findItem(R.id.navigation_home).setChecked(true);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);

        Intent intent = getIntent();
        intent.getStringExtra("name");
        // The "departmentID" extra is kept in eventID and handed to HomeFragment under the key
        // "eventID"; TileClick's "schedulefamilyashta" case relaunches this activity with a
        // different departmentID.
        eventID = intent.getStringExtra("departmentID");


        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        database = FirebaseDatabase.getInstance();
        roomlistref = database.getReference("CheckInList/");
        Todaydate = PrefController.loadPreferences("todaydate", "brisavan", this);
        // Replaces a missing value with an empty string, so readers of the static Todaydate don't
        // meet null.
        if (Todaydate == null)
            Todaydate = "";
        riderID = PrefController.loadPreferences("riderID", "brisavan", this);
        mno = PrefController.loadPreferences("mobileNumber", "brisavan", this);
        userType = PrefController.loadPreferences("userType", "", context);
        TextView toolbar_name = (TextView) findViewById(R.id.tv_toolbar_name);
        imageView = (ImageView) findViewById(R.id.p1image);
        String firstName = PrefController.loadPreferences("firstName", "brisavan", this);
        String lastName = PrefController.loadPreferences("lastName", "brisavan", this);
        String name = firstName + " " + lastName;
        String pic = PrefController.loadPreferences("Profilepic", "", this);
        toolbar_name.setText(name);
        // The else pairs with the inner if, so a null picture leaves the ImageView untouched and
        // only an empty string sets the person background.
        if (pic != null)
            if (!pic.equals("")) {
                Glide.with(context).load(pic)
                        .apply(myOptions)
                        .into(imageView);
            } else
                imageView.setBackgroundResource(R.drawable.person);
        // The default of 1 means a fresh install skips the check; only the 0 stored by onStop or
        // onBackPressed leads to checkAppVersion on the next onCreate.
        int updateView = PrefController.loadPreferences("updateView", 1, context);
        Log.d("updateView", "" + updateView);
        String debug_Id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("mydeviceid", debug_Id);
        if (updateView == 0) {
            if (Utils.isNetConnected(this)) {
                checkAppVersion();
            }
        }


        gson = new GsonBuilder().create();

        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        banner = findViewById(R.id.banner);
        // The first HomeFragment is added without a back-stack entry, so it is the base that
        // loadFragment's replacements return to.
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventID", eventID);
        homeFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, homeFragment);
        fragmentTransaction.commit();


        // On the notification-count broadcast, reloads the stored count and redraws the badge
        // through setCount.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                value = PrefController.loadPreferences("displayCountchauka", 0, context);
                setCount(context, String.valueOf(value));
            }
        };

        // On the profile-update broadcast, repeats the header fill from onCreate with the newly
        // saved name and picture.
        receiver1 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                TextView toolbar_name = (TextView) findViewById(R.id.tv_toolbar_name);
                imageView = (ImageView) findViewById(R.id.p1image);
                String firstName = PrefController.loadPreferences("firstName", "brisavan", NewHomeScreen.this);
                String lastName = PrefController.loadPreferences("lastName", "brisavan", NewHomeScreen.this);
                String name = firstName + " " + lastName;
                String pic = PrefController.loadPreferences("Profilepic", "", NewHomeScreen.this);
                toolbar_name.setText(name);
                if (pic != null)
                    if (!pic.equals("")) {
                        Glide.with(context).load(pic)
                                .apply(myOptions)
                                .into(imageView);
                    } else
                        imageView.setBackgroundResource(R.drawable.person);
            }
        };

        IntentFilter intentFilter = new IntentFilter("com.brisavan.update_profile");
        IntentFilter intentFilter1 = new IntentFilter("com.brisavan.updateNotifyCountchauka");
        // The receivers are registered in onCreate and unregistered in onDestroy, so broadcasts are
        // handled while the activity is in the foreground or the background.
        registerReceiver(receiver, intentFilter1);
        registerReceiver(receiver1, intentFilter);
    }


    /**
     * Each case checks which fragment sits in frame_container and replaces it only when it is a
     * different type, so tapping the current tab adds nothing to the back stack.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Bundle bundle = new Bundle();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment f = (Fragment) fragmentManager.findFragmentById(R.id.frame_container);

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (!(f instanceof HomeFragment)) {
                        HomeFragment homeFragment = new HomeFragment();
                        loadFragment(homeFragment);
                    }
                    return true;


                case R.id.navigation_ongoing:
                    if (!(f instanceof FriendsFragment)) {
                        FriendsFragment friendsFragment = new FriendsFragment();
                        loadFragment(friendsFragment);
                    }
                    return true;

                case R.id.navigation_more:
                    if (!(f instanceof MoreFragment)) {
                        MoreFragment moreFragment = new MoreFragment();
                        loadFragment(moreFragment);
                    }
                    return true;

            }
            // Item IDs that match no case also return true, so the tapped item is still shown as
            // selected.
            return true;
        }
    };


    /**
     * Replaces the container's fragment and records the change on the back stack, so back returns
     * to the previous tab's fragment before onBackPressed's exit logic runs.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Called each time the menu is about to be shown; it stores the menu for setCount and draws
     * the badge from the stored "displayCountchauka" count (0 when unset).
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        value = PrefController.loadPreferences("displayCountchauka", 0, context);
        Log.e("CountDA", String.valueOf(value));
        setCount(this, String.valueOf(value));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Attaches the notification item's click listener, then puts a CountDrawable showing count
     * into the ic_group_count layer of the item's LayerDrawable icon.
     */
    public void setCount(Context context, String count) {
        MenuItem menuItem = menu.findItem(R.id.notification);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Resets the stored count to 0 and reads it back, so the badge shows "0" before
                // NotificationActivity opens with request code 2. Because the listener returns
                // true, onOptionsItemSelected is not called for this item.
                PrefController.savePrefs("displayCountchauka", 0, context);
                int count = PrefController.loadPreferences("displayCountchauka", 0, context);
                badge.setCount(String.valueOf(count));
                Intent intent = new Intent(context, NotificationActivity.class);
                startActivityForResult(intent, 2);
                return true;
            }
        });

        // Assumes the notification icon is a LayerDrawable with an ic_group_count layer; a
        // different icon resource would fail this cast.
        LayerDrawable icon = (LayerDrawable) menuItem.getIcon();
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
        // If we have a reusable badge
        //  then re-use it
        if (reuse != null && reuse instanceof CountDrawable) {
            badge = (CountDrawable) reuse;
        }
        // Otherwise create a new one
        else {
            badge = new CountDrawable(context);
        }
        badge.setCount(count);
        HashMap<String, Object> notification = new HashMap<>();
        notification.put("Notification", count);
        // mutate() gives this icon its own drawable state, so swapping the layer does not change
        // other drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered; both are registered in onCreate.
        unregisterReceiver(receiver);
        unregisterReceiver(receiver1);
    }

    /**
     * Reads CheckInList/<SplashScreen.rideridds> once. When a record exists, it sets that record's
     * status to "-1" and clears the static rider ID. The read is asynchronous, so during logout
     * the write lands after preferences are cleared and the activity has finished.
     */
    public void check() {
        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Map<String, Object> checkin = (Map<String, Object>) snapshot.getValue();

                // A null snapshot value means no check-in record: nothing is written and rideridds
                // keeps its value.
                if (checkin != null) {
                    platerRef = database.getReference("CheckInList/" + SplashScreen.rideridds);
                    platerRef.child("status").setValue("-1");
                    SplashScreen.rideridds = null;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only logout is handled here; every other item goes to the superclass. The notification
        // item is consumed earlier by its own listener.
        if (item.getItemId() == R.id.logout) {
            AlertDialog.Builder a_builder = new AlertDialog.Builder(context);
            a_builder.setMessage("Are you sure you want to Logout?");
            a_builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            check();
                            PrefController.removeAllPreferance(context);
                            Intent intent = new Intent(context, LoginScreen.class);
                            // The activity starts the login screen with CLEAR_TOP and then calls
                            // finish(), so this home screen does not stay behind it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });

            a_builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = a_builder.create();
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Dispatches on the lowercased category, so "WebView" and "webview" pick the same case. The
     * local eventID holds the model's department ID, and rooteventID holds its event ID. For
     * example, with event 7 and department 3, a "webview" tile opens WebViewActivity with webURL +
     * "?eventID=7&&departmentID=3".
     */
    @Override
    public void TileClick(HomeModel model) {
        String browserType = model.getCategory();
        String title = model.getName();
        String eventID = model.getDepartmentID();
        String webURL = model.getWebUrl();
        String rooteventID = model.getEventID();
        Log.d("title_eventID", rooteventID);
        String category = browserType.toLowerCase();
        SharedPreferences sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        switch (category) {

            case "registration":
                Intent registerintent = new Intent(context, WebViewClickActivity.class);
                registerintent.putExtra("name", title);
                registerintent.putExtra("webUrl", webURL);
                registerintent.putExtra("departmentID", eventID);
                registerintent.putExtra("eventID", rooteventID);
                registerintent.putExtra("category", category);
                startActivity(registerintent);
                break;

            // Starts a new NewHomeScreen whose onCreate passes this tile's department ID on to its
            // HomeFragment.
            case "schedulefamilyashta":
                String url1 = webURL + "?eventID=" + rooteventID + "&&departmentID=" + eventID;
                Intent addplayerintent = new Intent(context, NewHomeScreen.class);
                addplayerintent.putExtra("departmentID", eventID);
                addplayerintent.putExtra("eventID", rooteventID);
                addplayerintent.putExtra("riderID", riderID);
                addplayerintent.putExtra("name", title);
                addplayerintent.putExtra("Addplayerweb", url1);
                addplayerintent.putExtra("category", category);
                startActivity(addplayerintent);
                break;


            case "sharephoto":

                // commit() writes the event ID to "MyPref" synchronously before SharingActivity
                // starts. That activity also receives the event ID in its "departmentID" extra.
                SharedPreferences.Editor editor1 = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
                editor1.putString("eventID", rooteventID);
                editor1.commit();
                Intent shareintent = new Intent(context, SharingActivity.class);
                shareintent.putExtra("departmentID", rooteventID);
                shareintent.putExtra("ToolbarName", title);
                startActivity(shareintent);
                break;

            case "ashtatimeline":
                Intent astachammatimelineintent = new Intent(context, Timelinefeed.class);
                startActivity(astachammatimelineintent);
                break;

            case "ashtaleaderboard":
                Intent astachammaintent = new Intent(getApplicationContext(), AstachammaLeaderboard.class);
                astachammaintent.putExtra("eventID", rooteventID);
                astachammaintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(astachammaintent);
                break;
            // Opens the built URL with ACTION_VIEW, so an outside app such as a browser handles
            // it; this is the only case that adds riderID.
            case "browser":
                String url3 = webURL + "?riderID=" + riderID + "&&eventID=" + rooteventID + "&&departmentID=" + eventID;
                Intent openlinkintent = new Intent(Intent.ACTION_VIEW);
                openlinkintent.setData(Uri.parse(url3));
                startActivity(openlinkintent);
                break;
            // Shares the model's invite text as plain text through a chooser titled with the app
            // name.
            case "invite":
                String invitetext = model.getInviteText();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, invitetext);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
                break;
            case "webdownload":
                String url4 = webURL + "?eventID=" + rooteventID + "&&departmentID=" + eventID;
                Intent downloadintent = new Intent(context, WebViewActivity1.class);
                downloadintent.putExtra("name", title);
                downloadintent.putExtra("webUrl", url4);
                downloadintent.putExtra("departmentID", eventID);
                downloadintent.putExtra("eventID", rooteventID);
                downloadintent.putExtra("category", category);
                startActivity(downloadintent);
                break;

            case "webview":
                String url2 = webURL + "?eventID=" + rooteventID + "&&departmentID=" + eventID;
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("name", title);
                intent2.putExtra("webUrl", url2);
                intent2.putExtra("departmentID", eventID);
                intent2.putExtra("eventID", rooteventID);
                intent2.putExtra("category", category);
                startActivity(intent2);
                break;

            // Any category not listed above, including an unrecognised spelling, only shows a
            // toast.
            default:
                Toast.makeText(context, "Sorry! no activities found on this event", Toast.LENGTH_LONG).show();
                break;


        }

    }


    /**
     * Reads the installed versionName and POSTs to the version service, then compares the
     * response's "version2" field with it. Volley delivers the response on the main thread, so the
     * update dialog can be shown from the listener. Parse failures and network errors are only
     * logged.
     */
    public void checkAppVersion() {
        String currentVersion = null;
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = info.versionName;
        Log.e("currentVersion", "" + currentVersion);
        String finalCurrentVersion = currentVersion;
        String urlJsonObj = "https://203.0.113.10/app/lifeBrisavan/webservice/checkChaukabaraAppVersion.php";
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, urlJsonObj,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {
                            Log.e("Check App version", "" + response);

                            JSONObject json = new JSONObject(response);
                            String version = json.getString("version2");
                            // The server version comes first, so a positive result means the
                            // server is newer: "1.2.10" against installed "1.2.9" gives 1 and
                            // shows the dialog.
                            int value = versionCompare(version, finalCurrentVersion);
                            Log.e("Version_Result", "" + value + "," + finalCurrentVersion + "," + version);
                            if (value > 0)
                                ShowUpdateDialog();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", "" + error);

            }
        });
        queue.add(jsonObjReq);

    }

    public static int versionCompare(String v1, String v2) {
        try (Scanner s1 = new Scanner(v1);
             Scanner s2 = new Scanner(v2)) {
            s1.useDelimiter("\\.");
            s2.useDelimiter("\\.");

            // The loop stops at the first part that is not an integer in either string; later
            // parts are not compared.
            while (s1.hasNextInt() && s2.hasNextInt()) {
                int v1Value = s1.nextInt();
                int v2Value = s2.nextInt();
                if (v1Value < v2Value) {
                    return -1;
                } else if (v1Value > v2Value) {
                    return 1;
                }
            }
            while (s1.hasNextInt()) // v1 has a remaining non-zero part
                if (s1.nextInt() != 0)
                    return 1; //str1 is bigger than str2
            while (s2.hasNextInt()) // v2 has remaining parts; equal only if all are zero
                if (s2.nextInt() != 0)
                    return -1;
            return 0;
        }
    }

    /**
     * Shows the non-cancelable update dialog, so only its two text buttons close it. "Later"
     * stores updateView = 1, which suppresses the check until onStop or onBackPressed stores 0
     * again.
     */
    public void ShowUpdateDialog() {
        final AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.update_dialog, null);
        a_builder.setView(view);
        a_builder.setCancelable(false);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
        TextView tv_later = (TextView) view.findViewById(R.id.tv_later);
        final android.app.AlertDialog alert = a_builder.create();
        // A transparent window background lets the update_dialog layout's own background be the
        // visible frame; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        alert.show();
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + NewHomeScreen.this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                alert.dismiss();
            }
        });
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefController.savePrefs("updateView", 1, context);
                alert.dismiss();
            }
        });
    }

    /**
     * Returns true only when a running process named after this package has IMPORTANCE_FOREGROUND;
     * a null process list counts as not in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // When another of the app's activities covers this one, the process stays in the
        // foreground and updateView is kept; when the app goes to the background, 0 is stored so
        // the next onCreate checks the version.
        if (!isAppOnForeground(context))
            PrefController.savePrefs("updateView", 0, context);

    }

    @Override
    public void onBackPressed() {
        // Stores 0 on every back press, even one that only pops a fragment.
        PrefController.savePrefs("updateView", 0, context);
        // Pending tab changes are undone first; the exit logic applies only when the stack is back
        // at the base HomeFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // A second press at the root within 2000 ms finishes the activity. For example, a press at
        // 0 s shows the toast and a press at 1.5 s exits, while a press at 2.5 s shows the toast
        // again.
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs there, in step with
        // onBackPressed reading the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the static reference to this instance after another NewHomeScreen, such as one
        // started by TileClick, has replaced it.
        Newactivity = context;
    }
}
