/*
 * Shows a searchable list of countries fetched from a web service and returns the picked code to
 * the calling activity. onCreate builds the views, starts the POST in getCountriesList and
 * attaches CountryAdapter to the list field. The response handler later refills that same list and
 * notifies the adapter. Text typed into the MaterialSearchView goes to the adapter's filter. A row
 * tap arrives through CountryClick, which sets RESULT_OK with the code and finishes.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.CountryAdapter;
import com.brisavan.chaukabara.Model.CountryModel;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListActivity extends AppCompatActivity implements CountryAdapter.CountryInterface {

    ProgressBar progressBar;
    Context context;
    CountryAdapter adapter;
    RecyclerView list_country;
    List<CountryModel> list;
    MaterialSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // Stores this activity in NewHomeScreen's static field, as InviteActivity also does.
        NewHomeScreen.Newactivity = this;
        setContentView(R.layout.activity_country_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        list = new ArrayList<CountryModel>();
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        list_country = (RecyclerView) findViewById(R.id.list_country);
        searchView =  findViewById(R.id.search_view);
        // The request is issued before the adapter below exists. This works because Volley
        // delivers its callbacks on the main thread, so they cannot run until onCreate has
        // returned and the adapter is set.
        getCountriesList();
         adapter = new CountryAdapter(context, list, this);
        list_country.setAdapter(adapter);
        list_country.setLayoutManager(new LinearLayoutManager(CountryListActivity.this));
        adapter.notifyDataSetChanged();

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke re-filters through the adapter's Filter; returning false leaves
                // the search view's own handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Binds the search view to the toolbar's search item so that tapping the item opens it.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back handling so the closing transition slides out to the right, the
        // same pair used by up navigation and CountryClick.
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }

    /**
     * Makes one request per call; when offline it only shows a toast and the list stays empty.
     */
    private void getCountriesList() {
        boolean bool = Utils.isNetConnected(CountryListActivity.this);
        if (bool) {
            // A fresh queue is built for each call, and both callbacks stop it, so its threads end
            // once this single request finishes.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/V3.1.2/countryCodes.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    requestQueue.stop();
                    // Clearing first means a repeated response replaces the entries rather than
                    // appending to them.
                    list.clear();


                    progressBar.setVisibility(View.GONE);


                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects an object whose "countries" array holds objects with "name" and
                        // "code". A missing key throws, and entries added before the throw stay in
                        // the list, which the catch still shows via notifyDataSetChanged.
                        JSONArray jsonArray = jsonObject.getJSONArray("countries");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject securityStudentsrerpots = jsonArray.getJSONObject( i );
                            String name = securityStudentsrerpots.getString("name");
                            String code = securityStudentsrerpots.getString("code");
                            CountryModel model = new CountryModel( name, code);
                            list.add( model);
                        }

                            adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                        Toast.makeText( CountryListActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText( CountryListActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                    Log.e("error", ""+error);

                }
            });
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {
            Toast.makeText(CountryListActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void CountryClick(String code) {
        Intent intent=new Intent();
        // The caller reads the selection from the "code" extra of the result intent.
        intent.putExtra("code",code);
        setResult(Activity.RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }


}
