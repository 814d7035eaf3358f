/*
 * Lists the names liked in one activity. onCreate reads the saved activity ID, attaches a
 * RecyclerView to a Like_Adapter that holds the same ArrayList, and posts one request whose reply
 * refills that list. Because the adapter keeps this list instance, the response handler clears and
 * adds to it in place and then calls notifyDataSetChanged. Replacing the list object would leave
 * the adapter showing old rows. The progress bar is hidden on success, on a server error and when
 * there is no network. Like the other screens here, it records itself in
 * NewHomeScreen.Newactivity.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.brisavan.chaukabara.Adapter.Like_Adapter;
import com.brisavan.chaukabara.Config;
import com.brisavan.chaukabara.Model.LikedNameModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikedNameActivity extends AppCompatActivity {
    Context context;
    RecyclerView rv_likes;
    TextView tv_no_likes;
    ProgressBar progressBar;
    ArrayList<LikedNameModel> list;
    Like_Adapter adapter;
    /**
     * Loaded once in onCreate from preferences, with an empty-string default, and sent as the
     * activityID parameter.
     */
    String activityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liked_name);
        context = this;
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rv_likes = findViewById(R.id.rv_likes);
        tv_no_likes = findViewById(R.id.tv_no_likes);
        progressBar = findViewById(R.id.progress_bar);
        activityID = PrefController.loadPreferences("activityID", "", this);

        list = new ArrayList<>();
        adapter = new Like_Adapter(context, list);
        rv_likes.setLayoutManager(new LinearLayoutManager(context));
        rv_likes.setAdapter(adapter);
        // Called last, after the adapter is attached, because the response handler writes into
        // list and notifies adapter.
        getLikedNames();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Posts activityID and the saved rider ID to Config.LIKEDNAMES. If response equals true (case
     * ignored), the list is filled from the resultStatus array. Any other value means resultStatus
     * holds a message string, which is shown in tv_no_likes.
     */
    private void getLikedNames() {
        if (Utils.isNetConnected(this)) {
            RequestQueue rq = Volley.newRequestQueue(this);
            StringRequest request = new StringRequest(Request.Method.POST, Config.LIKEDNAMES, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.e("likedNames", response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Cleared only once the reply parses as JSON, so a reply that is not true
                        // still empties the earlier rows.
                        list.clear();
                        if (jsonObject.getString("response").equalsIgnoreCase("true")) {
                            JSONArray resultStatus = jsonObject.getJSONArray("resultStatus");
                            for (int i = 0; i < resultStatus.length(); i++) {
                                JSONObject object = resultStatus.getJSONObject(i);
                                // Each entry must have all four keys. A missing one makes
                                // getString throw, the catch below drops the rest of the reply,
                                // and notifyDataSetChanged is skipped.
                                list.add(new LikedNameModel(object.getString("name"), object.getString("followingStatus"),
                                        object.getString("mobileNumber"), object.getString("rider_id")));
                            }
                            tv_no_likes.setVisibility(View.GONE);
                        } else {
                            tv_no_likes.setText(jsonObject.getString("resultStatus"));
                            tv_no_likes.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("activityID", activityID);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "", LikedNameActivity.this));
                    return params;
                }
            };
            rq.add(request);
            // Timeout 0 with a maximum of -1 retries fails Volley's first retry check, so any
            // failure goes straight to the error listener.
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            request.setShouldCache(false);
        } else {
            progressBar.setVisibility(View.GONE);
            Utils.showDialog(this);
        }
    }
}
