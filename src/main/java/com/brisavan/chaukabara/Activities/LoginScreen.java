/*
 * Collects a mobile number and a country code, plus a first and last name in register mode, and
 * posts them to a login web service. On success it stores the values in preferences and moves to
 * OtpVerificationScreen with the chosen mode. The radio group switches the type field between
 * login and register and shows or hides the name fields. The country code comes back from
 * CountryListActivity through onActivityResult. One RequestQueue is created on first login, reused
 * for later attempts and stopped in onDestroy.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginScreen extends AppCompatActivity {
    /**
     * Request code for the country picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    static final int COUNTRY_CODE = 1;
    Context context;
    RadioGroup rg_operation;
    LinearLayout ll_names;
    EditText et_mobile, et_first_name, et_last_name;
    TextView tv_code;
    Button btn_continue;
    /**
     * Starts as login, so until rb_register is checked the first name is not required and no names
     * are sent.
     */
    String type = "login";
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        context = this;
        NewHomeScreen.Newactivity = this;

        rg_operation = findViewById(R.id.rg_operation);
        ll_names = findViewById(R.id.ll_names);
        et_mobile = findViewById(R.id.et_mobile);
        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        tv_code = findViewById(R.id.tv_code);
        btn_continue = findViewById(R.id.btn_continue);

        rg_operation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked ID, including -1 when the group is cleared, falls back to
                // login.
                if (checkedId == R.id.rb_register) {
                    type = "register";
                    ll_names.setVisibility(View.VISIBLE);
                } else {
                    type = "login";
                    ll_names.setVisibility(View.GONE);
                }
            }
        });

        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, CountryListActivity.class), COUNTRY_CODE);
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mob = et_mobile.getText().toString().trim();
                String fn = et_first_name.getText().toString().trim();
                // Only the mobile number is required, plus the first name in register mode. The
                // last name may be empty, and the code is sent as whatever tv_code shows.
                if (mob.length() == 0) {
                    Toast.makeText(context, "Please enter mobile number", Toast.LENGTH_LONG).show();
                } else if (type.equals("register") && fn.length() == 0) {
                    Toast.makeText(context, "Please enter first name", Toast.LENGTH_LONG).show();
                } else {
                    login(mob, tv_code.getText().toString(), fn, et_last_name.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the previous code in tv_code.
        if (requestCode == COUNTRY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            tv_code.setText(data.getStringExtra("code"));
        }
    }

    @Override
    protected void onDestroy() {
        // Still null when login() never built a queue, for example when validation failed or there
        // was no network.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void login(final String mob, final String code, final String fn, final String ln) {
        if (Utils.isNetConnected(this)) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // Snapshot of the mode taken now. The listener and getParams run later, and reading
            // type at that point could pick up a switch the user made in the meantime.
            final String operation = type;
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/chaukabaraLogin.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("Response from login", response + "");
                                JSONObject jObj = new JSONObject(response);
                                // Both keys must be present. getString throws on a missing one,
                                // the catch only logs it, and the screen stays as it is. The
                                // dialog is dismissed first so it does not stay up in that case.
                                String resultStatus = jObj.getString("resultStatus");
                                String reportStatus = jObj.getString("reportStatus");
                                // Compared case-sensitively. On success the entered values are
                                // saved for the OTP step, and this screen is finished so Back does
                                // not return to it.
                                if (resultStatus.equals("true")) {
                                    PrefController.savePrefs("mobileNumber", mob, context);
                                    PrefController.savePrefs("country", code, context);
                                    PrefController.savePrefs("operation", operation, context);
                                    PrefController.savePrefs("firstName", fn, context);
                                    PrefController.savePrefs("lastName", ln, context);
                                    Intent intent = new Intent(context, OtpVerificationScreen.class);
                                    intent.putExtra("type", operation);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(context, reportStatus, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", error + "");
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobileNumber", mob);
                    params.put("code", code);
                    // Login sends only the number, code and type. Register adds both names, and an
                    // empty last name is sent as an empty string.
                    if (operation.equals("login")) {
                        params.put("type", "login");
                    } else {
                        params.put("firstName", fn);
                        params.put("lastName", ln);
                        params.put("type", "register");
                    }
                    Log.e("loginparams", params.keySet() + "");
                    return params;
                }
            };
            requestQueue.add(strRequest);
            // With -1 as the maximum retry count, Volley's first retry check fails, so an error
            // reaches the error listener at once.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            strRequest.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }
}
