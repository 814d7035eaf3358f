/*
 * Hosts two tabs, "Am Following" and "My Followers", over a ViewPager whose pages come from
 * InviteFollwers. onCreate reads the user's mobile number from preferences and the room code from
 * the launching intent. It hands both, with the tab count, to the pager adapter. The tab layout
 * and the pager are linked both ways, so swiping and tapping stay in step.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class InviteActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 200;
    TabLayout tabLayout;
    ViewPager simpleViewPager;
    Context context;
    String categoryValue = "";
    LinearLayout linearLayout1, linearLayout3;
    LinearLayout ll_profile;
    String conttvaluu = "";
    Menu menu;
    TextView textCartItemCount, tv_username, tv_location, btfindfriends;
    EditText firsname, name, lastname, organization, mobilenumber, email, dob, riderid,height,weight;
    EditText et_country, et_state, et_city;
    Switch switch_private;
    ImageView imad;
    String riderID, riderName, privacy;
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);
    RequestQueue requestQueue;
    ArrayList<String> countryList;
    ArrayList<String> statesList;
    String cityValue, statesListelected, citysListelected, firstNameValue, lastNameValue, emailValue, organizationValue,
            dobValue, heightValue, weightValue, stateValue;
    String country = "", state = "", emailID, mno;
    String Profile = "";
    ProgressDialog progressDialog;
    BroadcastReceiver receiver;
    private int mYear, mMonth, mDay, mHour, mMinute;
    String ROOM = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The status bar color can only be set from Lollipop on. System bar backgrounds must be
        // drawn and the translucent status flag cleared for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGray));
        }
        // This value is replaced by the later read in onCreate, which uses the literal key
        // "riderID" and the default "brisavan".
        riderID = PrefController.loadPreferences(PrefController.riderID, "", this);
        context = this;
        NewHomeScreen.Newactivity = this;
        // Falls back to "brisavan" when no mobile number is stored; the value is passed to the
        // pager adapter.
        mno = PrefController.loadPreferences("mobileNumber", "brisavan", context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);





        // Null if the launching intent has no "Room" extra; it is passed on to the pager adapter
        // unchanged.
        ROOM = getIntent().getStringExtra("Room");
        Profile = PrefController.loadPreferences("Profilepic", Profile, this);
        tabLayout = findViewById(R.id.tab);
        // Tabs are added before the adapter is built because getTabCount() sizes it, giving it 2
        // pages.
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Am Following");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("My Followers");
        tabLayout.addTab(secondTab);

        simpleViewPager = findViewById(R.id.simpleView);
        requestQueue = Volley.newRequestQueue(this);
        riderID = PrefController.loadPreferences("riderID", "brisavan", this);

        // With two pages, a limit of 3 keeps both alive, so switching tabs does not recreate
        // either fragment.
        simpleViewPager.setOffscreenPageLimit(3);
        InviteFollwers tutorialsPageAdapter = new InviteFollwers(getSupportFragmentManager(), tabLayout.getTabCount(), mno,ROOM);
        simpleViewPager.setAdapter(tutorialsPageAdapter);
        // Swipes update the selected tab; the listener below does the reverse and moves the pager
        // when a tab is tapped.
        simpleViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                simpleViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the previous one.
        finish();
        return super.onSupportNavigateUp();
    }


}
