/*
 * Shows and edits the rider's profile. onCreate first fills the fields from saved preferences,
 * then getProfile() fetches the server copy and overwrites them. The save button sends the edited
 * fields through updateProfile(). Country, state and city are chosen in
 * BottomSheetUserLocationActivity sheets, which receive the target field and the current country
 * and state text. Both requests share one RequestQueue, created on first use, and the same
 * progress bar. After a successful save, four values are written back to preferences and a
 * com.brisavan.update_profile broadcast is sent.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.BottomSheetUserLocationActivity;
import com.brisavan.chaukabara.Config;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    Context context;
    CircleImageView iv_profile;
    TextView tv_mobile;
    EditText et_first_name, et_last_name, et_org, et_country, et_state, et_city;
    Button btn_save;
    RequestQueue rq;
    ProgressBar progressBar;
    /**
     * Loaded once in onCreate with an empty default and sent as rider_id by both requests.
     */
    String riderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = this;
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        iv_profile = findViewById(R.id.iv_profile);
        tv_mobile = findViewById(R.id.tv_mobile);
        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_org = findViewById(R.id.et_org);
        et_country = findViewById(R.id.et_country);
        et_state = findViewById(R.id.et_state);
        et_city = findViewById(R.id.et_city);
        btn_save = findViewById(R.id.btn_save);
        progressBar = findViewById(R.id.progress_bar);
        riderID = PrefController.loadPreferences("riderID", "", this);

        // Cached values appear before the network reply. Country and state have no cached value
        // and stay empty until getProfile's reply fills them.
        et_first_name.setText(PrefController.loadPreferences("firstName", "", this));
        et_last_name.setText(PrefController.loadPreferences("lastName", "", this));
        tv_mobile.setText(PrefController.loadPreferences("mobileNumber", "", this));
        et_org.setText(PrefController.loadPreferences("organization", "", this));
        et_city.setText(PrefController.loadPreferences("city", "", this));
        showPicture(PrefController.loadPreferences("Profilepic", "", this));

        // Each location field opens a picker sheet instead of taking typed text. The key string is
        // passed to the sheet and also used as its fragment tag.
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLocation("countries", et_country);
            }
        });
        et_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLocation("states", et_state);
            }
        });
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLocation("cities", et_city);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first name is required; every other field may be saved empty.
                if (et_first_name.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, "Please enter first name", Toast.LENGTH_LONG).show();
                } else {
                    updateProfile();
                }
            }
        });
        // Runs after the listeners are set and the cached values are shown, so the server reply
        // overwrites them.
        getProfile();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    private void pickLocation(String keyValue, EditText editText) {
        // The sheet receives the field to fill, plus the current country and state text read at
        // tap time.
        BottomSheetUserLocationActivity.newInstance(keyValue, editText, et_country.getText().toString(), et_state.getText().toString())
                .show(getSupportFragmentManager(), keyValue);
    }

    private void showPicture(String pic) {
        // Nothing is loaded for a null or empty URL, so the image view keeps its current picture.
        // A failed load shows ic_user.
        if (pic != null && !pic.equals("")) {
            Glide.with(context).load(pic).apply(new RequestOptions().error(R.drawable.ic_user)).into(iv_profile);
        }
    }

    private void getProfile() {
        if (Utils.isNetConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            // Created on the first request and reused by any later save.
            if (rq == null) rq = Volley.newRequestQueue(this);
            // Posts rider_id to Config.MYPROFILE. A resultStatus of true (case ignored) fills
            // every field, including the picture, from the riderData object.
            StringRequest request = new StringRequest(Request.Method.POST, Config.MYPROFILE, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.e("profile", response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Any other resultStatus shows reportStatus. If a riderData key is
                        // missing, getString throws and the error is only logged, so the fields
                        // set before it keep their new values.
                        if (jsonObject.getString("resultStatus").equalsIgnoreCase("true")) {
                            JSONObject object = jsonObject.getJSONObject("riderData");
                            et_first_name.setText(object.getString("firstName"));
                            et_last_name.setText(object.getString("lastName"));
                            tv_mobile.setText(object.getString("mobileNumber"));
                            et_org.setText(object.getString("organization"));
                            et_country.setText(object.getString("country"));
                            et_state.setText(object.getString("state"));
                            et_city.setText(object.getString("city"));
                            showPicture(object.getString("profileUrl"));
                        } else {
                            Toast.makeText(context, jsonObject.getString("reportStatus"), Toast.LENGTH_SHORT).show();
                        }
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
                    params.put("rider_id", riderID);
                    return params;
                }
            };
            rq.add(request);
            // Timeout 0 and -1 retries: a failure goes straight to the error listener with no
            // second attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            request.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }

    private void updateProfile() {
        if (Utils.isNetConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            // First name, last name, organization and city are captured now because they are saved
            // to preferences after the reply. Country and state are read only inside getParams.
            final String firstName = et_first_name.getText().toString().trim();
            final String lastName = et_last_name.getText().toString().trim();
            final String organization = et_org.getText().toString().trim();
            final String city = et_city.getText().toString().trim();
            if (rq == null) rq = Volley.newRequestQueue(this);
            // Posts every field with rider_id to Config.updateProfile and hides the progress bar
            // on either outcome.
            StringRequest request = new StringRequest(Request.Method.POST, Config.updateProfile, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.e("updateProfile", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String reportStatus = jsonObject.getString("reportStatus");
                        // Only the four captured values are written back to preferences. Country
                        // and state are sent to the server but not cached here.
                        if (jsonObject.getString("resultStatus").equalsIgnoreCase("true")) {
                            PrefController.savePrefs("firstName", firstName, context);
                            PrefController.savePrefs("lastName", lastName, context);
                            PrefController.savePrefs("organization", organization, context);
                            PrefController.savePrefs("city", city, context);
                            // Sent only when resultStatus is true and after the preferences are
                            // written, so a receiver that reads them gets the new values.
                            sendBroadcast(new Intent("com.brisavan.update_profile"));
                        }
                        // reportStatus is shown for success and failure alike.
                        Toast.makeText(context, reportStatus, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // A parse failure skips both the preference writes and the toast, leaving
                        // only the hidden progress bar.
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
                    params.put("rider_id", riderID);
                    params.put("firstName", firstName);
                    params.put("lastName", lastName);
                    params.put("organization", organization);
                    params.put("country", et_country.getText().toString().trim());
                    params.put("state", et_state.getText().toString().trim());
                    params.put("city", city);
                    return params;
                }
            };
            rq.add(request);
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            request.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }
}
