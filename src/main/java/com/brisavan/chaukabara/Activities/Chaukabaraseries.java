/*
 * Hosts a two-tab screen, "My Matches" and "All Matches", whose pages come from a Twotabs adapter
 * built with the tab count. onCreate reads the department, event, name, rider and category extras,
 * saves the category under the Astacategory preference key and shows the name in the toolbar. Tabs
 * and pages are linked both ways: a page change listener moves the tab indicator, and a tab
 * listener moves the pager. onItemSelected shows a toast with the chosen item's text.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisavan.chaukabara.Adapter.Astaadapter;
import com.brisavan.chaukabara.Adapter.RoundTypeAdapter;
import com.brisavan.chaukabara.Model.Astabean;
import com.brisavan.chaukabara.Model.MatchModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.fragments.Twotabs;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Chaukabaraseries extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    String deptID, eventID, name, riderID, category;
    public static ImageView ivfilter;
    String roundtype = "";
    TabLayout tabLayout;
    ViewPager simpleViewPager;
    String filterdate = "";
    String prev_roundtype = "";
    public static String showname= "";
    LinearLayout ll_filteration,ll_nodata;
    boolean isload;
    TextView tv_nodata;
    Astaadapter adapter;
    RelativeLayout progressBar;
    RecyclerView recycletile;

    Spinner spplayer1, spplayer2;
    TextView rightoption;

    Context context;

    List<Astabean> list = new ArrayList<>();
    List<MatchModel> roundlist = new ArrayList<>();
    RoundTypeAdapter roundTypeAdapter;
    RecyclerView rv_leagues;
    Spinner spinner;
    Gson gson;
    ArrayList<String> palyerarray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduleasta);
        context = this;
        // Overwrites the same static NewHomeScreen field that ChaukabaraScoreMatch sets, so the
        // field holds the most recently created of these screens.
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.in_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the inflated toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tv_toolbar_name = findViewById(R.id.tv_toolbar_name);
        gson = new GsonBuilder().create();
        Intent intent = getIntent();
        deptID = intent.getStringExtra("departmentID");
        name = intent.getStringExtra("name");
        eventID = intent.getStringExtra("eventID");
        riderID = intent.getStringExtra("riderID");
        category=intent.getStringExtra("category");
        // Saves the category each time this screen is created, including when the extra is
        // missing.
        PrefController.savePrefs("Astacategory",category,context);
        tv_toolbar_name.setText(name);

        tabLayout = (TabLayout) findViewById(R.id.tab);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("My Matches");
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTabb = tabLayout.newTab();
        secondTabb.setText("All Matches");
        tabLayout.addTab(secondTabb);
        Log.d("index", String.valueOf(secondTabb.getPosition()));
        // The first colour is for unselected tabs and the second for the selected one, so the
        // selected tab's text is black.
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#000000"));
        simpleViewPager = (ViewPager) findViewById(R.id.simpleView);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay loaded.
        simpleViewPager.setOffscreenPageLimit(1);
        Twotabs adapter = new Twotabs(getSupportFragmentManager(), tabLayout.getTabCount());
        simpleViewPager.setAdapter(adapter);
        simpleViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // This moves only the indicator, not the selected tab, to the second tab's position; the
        // pager is then set to the first page.
        tabLayout.setScrollPosition(secondTabb.getPosition(), 0f, true);
        simpleViewPager.setCurrentItem(firstTab.getPosition());
        // Tab taps drive the pager here. The opposite direction, swipes updating the tabs, comes
        // from the page change listener added above.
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
        onBackPressed();
        // Runs back navigation first, then also returns the default up-navigation result.
        return super.onSupportNavigateUp();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text comes from the adapter item's toString and is shown in a long toast.
        String erolename = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), "Selected Country: " + erolename, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Uses the same copy logic as the helper in ChaukabaraScoreMatch: a null array yields an empty
     * list, and elements that throw are logged and skipped.
     */
    public static ArrayList<String> convertJSonArrayToArray(JSONArray jsonArray) {
        ArrayList<String> arrayList = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    arrayList.add(jsonArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return arrayList;
    }
}
