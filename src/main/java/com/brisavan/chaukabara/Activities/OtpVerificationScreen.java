/*
 * Runs the screen where a user enters a one-time password sent to their mobile number, for either
 * login or registration as chosen by the "type" intent extra. onCreate reads the saved phone,
 * country, token and names from PrefController, starts a countdown that drives a ring progress bar
 * and a mm:ss label, and wires the confirm and resend buttons. Confirm posts the code with Volley
 * to a validation endpoint; on success the rider data goes to preferences, check() resets the
 * rider's Firebase check-in status, and NewHomeScreen opens. Resend posts to a login endpoint and
 * restarts the countdown, and the countdown's expiry offers a resend dialog.
 */
package com.brisavan.chaukabara.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtpVerificationScreen extends AppCompatActivity {
    Context context;

    public static int displayCount;
    private static final String PACKAGE_NAME = "life.brisavan.com.lifeBrisavan";
    private static final String CHANNEL_ID = "channel_01";
    private static final int NOTIFICATION_ID = 1234;

    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences.Editor loginPrefsEditor;
    public boolean resendValue = false;
    ProgressDialog progressDialog;
    EditText et_otp;
    Button btn_confirm;
    ProgressBar progressBarView;
    /**
     * Counts OTP sends for this screen; being static it is shared by every instance of the
     * activity, so the reset to 1 in onCreate keeps a new screen from inheriting an earlier count.
     */
    static int count = 1;
    RelativeLayout rl_progress;
    LinearLayout ll_otp;

    int myProgress = 0;
    CountDownTimer countDownTimer;
    /**
     * Maximum of the progress ring; 150 only feeds the secondary progress set in onCreate, and
     * fn_countdown then overwrites it with the parsed value of time.
     */
    int endTime = 150;
    TextView tv_time, btn_resend;
    int progress;
    /**
     * Countdown length in seconds, kept as text; fn_countdown parses it, so it must be a whole
     * number, and an empty value means no timer is started at all.
     */
    String time = "120";
    SharedPreferences sharedpreferences;
    /**
     * Filled in onCreate from preferences and sent as request parameters; type comes from the
     * launching intent and picks login or registration.
     */
    String type, email, country, mob, name, pass, fn, ln, address, mno, token, l_name,operation;
    RequestQueue requestQueue;


    SharedPreferences regPreferences, loginPreferences;

    /**
     * roomlistref points at the CheckInList root and is read in check(); platerRef is built there
     * for the one rider whose entry exists.
     */
    DatabaseReference roomlistref, platerRef;
    FirebaseDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification_screen);
        context = this;
        // Restores the send count to 1 because the static value may still hold a count from an
        // earlier instance of this screen.
        count = 1;
        // Publishes this activity through a static field on NewHomeScreen.
        NewHomeScreen.Newactivity = this;
        database = FirebaseDatabase.getInstance();
        roomlistref = database.getReference("CheckInList/");
        // One queue per screen, shared by the verify, register-verify and resend requests.
        requestQueue = Volley.newRequestQueue(context);

        // setStatusBarColor and the system-bar flags exist only from API 21, so older devices keep
        // their default status bar.
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBlack));
        }

        et_otp = findViewById(R.id.otp);
        type = getIntent().getStringExtra("type");
        token = PrefController.loadPreferences("tokenid", "brisavan", this.context);
        mob = PrefController.loadPreferences("mobileNumber", "brisavan", this.context);
        country = PrefController.loadPreferences("country", "brisavan", this.context);
        // Defaults to an empty string rather than the other keys' default; it is only logged when
        // a registration response arrives.
        operation = PrefController.loadPreferences("operation", "", this.context);
        fn = PrefController.loadPreferences("firstName", "brisavan", this.context);
        ln = PrefController.loadPreferences("lastName", "brisavan", this.context);
        btn_resend = findViewById(R.id.btn_resend);
        btn_confirm = findViewById(R.id.buttonConfirm);
        ll_otp = findViewById(R.id.ll_otp);
        rl_progress = findViewById(R.id.rl_progress);
        progressBarView = (ProgressBar) findViewById(R.id.view_progress_bar);
        tv_time = findViewById(R.id.tv_timer);

        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the running countdown so its onFinish cannot pop the expiry dialog while
                // the resend request is in flight; a successful resend starts a fresh timer and
                // shows the ring again.
                countDownTimer.cancel();
                rl_progress.setVisibility(View.GONE);
                resend(mob, type);
            }
        });

        // Rotates the bar a quarter turn counter-clockwise about its centre, and setFillAfter
        // keeps that pose once the animation ends.
        RotateAnimation anim = new RotateAnimation(0.f, -90.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        progressBarView.startAnimation(anim);
        anim.setInterpolator(new LinearInterpolator());
        // Fills the secondary track to the current endTime before any timer tick so the ring shows
        // a full background from the start.
        progressBarView.setSecondaryProgress(endTime);
        progressBarView.setProgress(0);

        // The countdown starts as soon as the screen opens, since an OTP is expected to have been
        // sent before this activity is launched.
        fn_countdown();

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = et_otp.getText().toString();
                // An empty field only shows a toast, and no request is sent.
                if (otp.length() == 0) {
                    Toast.makeText(OtpVerificationScreen.this, "Please enter otp", Toast.LENGTH_LONG).show();
                } else {
                    // Only a type equal to "login", in any letter case, goes to verifyotp; every
                    // other value is treated as registration.
                    if(type.equalsIgnoreCase("login")) {
                        verifyotp(otp);
                    }else{
                        verifyRegiserOtp(otp);
                    }
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }
    /**
     * Posts the typed code with a fixed type of "login" to the validation endpoint, and on a
     * "true" result stores the returned rider profile and moves to NewHomeScreen. Without a
     * network connection it shows Utils.showDialog and sends nothing.
     */
    private void verifyotp(final String code) {
        Log.e("alex","called");
        if (Utils.isNetConnected(this.context)) {
            // Kept in a field so the response and error listeners, which run later on the main
            // thread, can dismiss the same dialog.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/validateOTP.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Dismissed before parsing, so a malformed response or a missing
                                // key still removes the spinner.
                                progressDialog.dismiss();
                                Log.e("ResponsefromotpReader", response + "");
                              JSONObject jObj = new JSONObject(response);
                                String resultStatus = jObj.getString("resultStatus");
                                String reportStatus = jObj.getString("reportStatus");
                                Log.e("result", resultStatus);
                                // The server's flag is compared as the text "true"; any other
                                // value, including "True", takes the failure branch.
                                if (resultStatus.equals("true")) {
                                    rl_progress.setVisibility(View.GONE);
                                    // Cancelling here keeps onFinish from later showing the expiry
                                    // dialog after a successful login.
                                    countDownTimer.cancel();
                                    // finish() only schedules the activity to close; the rest of
                                    // this handler still runs, so the preferences are saved and
                                    // the home screen is started afterwards.
                                    finish();
                                    JSONObject object = jObj.getJSONObject("riderData");
                                    // The rider id must be stored before check() and
                                    // addRoomsEventlistener1 run, because check() builds its
                                    // Firebase path from this static field.
                                    SplashScreen.rideridds = object.getString("rider_id");
                                    SplashScreen.show = 0;
                                    check();
                                    SplashScreen.addRoomsEventlistener1();
                                    String fname = object.getString("firstName");
                                    String lname = object.getString("lastName");
                                    String mobileNumber = object.getString("mobileNumber");
                                    String city = object.getString("city");
                                    String org = object.getString("organization");
                                    String img = object.getString("profileUrl");

                                    PrefController.savePrefs("riderID", SplashScreen.rideridds, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("mobileNumber", mobileNumber, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("firstName", fname, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("lastName", lname, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("Profilepic", img, OtpVerificationScreen.this.context);
                                    // The "login" value of "success" is stored alongside the
                                    // profile fields, and "mute" is set to "1" on every login.
                                    PrefController.savePrefs("login", "success", OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("mute", "1", OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("organization", org, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("city", city, OtpVerificationScreen.this.context);


                                    Intent intent = new Intent(OtpVerificationScreen.this.context, NewHomeScreen.class);
                                    // CLEAR_TOP removes any activities above an existing
                                    // NewHomeScreen in the task instead of stacking another copy
                                    // on top of them.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    // On failure the server's reportStatus text is shown as is,
                                    // and the timer keeps running so the user can try again.
                                    Toast.makeText(OtpVerificationScreen.this.context, reportStatus, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A missing key in riderData throws after finish() and check()
                                // have already run, so in that case no preferences are saved and
                                // the home screen is not started.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers network failures and non-success HTTP codes; the dialog is dismissed
                    // and the user stays on the screen with the timer still running.
                    Toast.makeText(OtpVerificationScreen.this.context, "Something went wrong, Please Try again", Toast.LENGTH_LONG).show();
                    Log.e("error", error + "");
                    progressDialog.dismiss();


                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobileNumber", mob);
                    params.put("generatedOTP", code);
                    params.put("code", country);
                    // The type sent is always "login" here, whatever the activity's type field
                    // holds.
                    params.put("type", "login");
                    // The token id loaded from preferences in onCreate identifies this device to
                    // the server, next to the fixed os value.
                    params.put("id", token);
                    params.put("os", "Android");
                    // only the keys are logged, the OTP and token stay out of the log
                    Log.e("otpparams", params.keySet() + "");

                    return params;

                }
            };
            requestQueue.add(strRequest);
            strRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            strRequest.setShouldCache(false);


        } else {
            Utils.showDialog(this.context);
        }
    }

    /**
     * Starts or restarts the countdown: cancels any previous timer, parses time into endTime and
     * ticks once a second, updating the ring through setProgress and the label as mm:ss. When it
     * runs out it clears the field and offers a resend.
     */
    private void fn_countdown() {

        if (time.length() > 0) {
            myProgress = 0;
            // On the first call countDownTimer is still null, so cancel() throws and the catch
            // absorbs it; later calls stop the old timer so two timers never update the ring
            // together.
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Counts ticks; it starts at 1 so the first tick already shows one step of progress on
            // the ring.
            progress = 1;
            endTime = Integer.parseInt(time);
            // With time "120" this is a 120000 ms timer ticking every 1000 ms, so about 120 ticks
            // fill a ring whose maximum is 120.
            countDownTimer = new CountDownTimer(endTime * 1000, 1000) {// adjust the milli seconds here

                public void onTick(long millisUntilFinished) {
                    // Passing the tick count as progress and endTime as maximum makes the ring
                    // fill in step with elapsed seconds, for example 60 of 120 is half full.
                    setProgress(progress, endTime);
                    progress = progress + 1;
                    // Splits the remaining time, for example 65000 ms gives 0 hours, 1 minute and
                    // 5 seconds, which the branches below show as "01:05"; 75000 ms gives "01:15".
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    String timer = hours + ":" + minutes + ":" + seconds;
                    if (timer.equals("0:0")) {
                        tv_time.setText("00:00");
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText("0" + minutes + ":0" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(minutes).length() == 1) {
                        tv_time.setText("0" + minutes + ":" + seconds);
                    } else if (String.valueOf(hours).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText(minutes + ":0" + seconds);
                    } else if (String.valueOf(minutes).length() == 1 && String.valueOf(seconds).length() == 1) {
                        tv_time.setText(minutes + ":0" + seconds);
                    } else if (String.valueOf(hours).length() == 1) {
                        tv_time.setText(minutes + ":" + seconds);
                    } else if (String.valueOf(minutes).length() == 1) {
                        tv_time.setText(minutes + ":" + seconds);
                    } else if (String.valueOf(seconds).length() == 1) {
                        tv_time.setText(minutes + ":0" + seconds);
                    } else {
                        tv_time.setText(minutes + ":" + seconds);
                    }


                }
                // Runs when the full period has passed without a cancel: the ring is set to its
                // last tick count, the label reads "00:00", the ring is hidden and any typed code
                // is cleared.
                public void onFinish() {
                    setProgress(progress, endTime);
                    tv_time.setText("00:00");
                    rl_progress.setVisibility(View.GONE);
                    et_otp.setText("");

                    // The expiry dialog is skipped when the activity is already closing, so no
                    // dialog is attached to a screen that is going away.
                    if (!((Activity) context).isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OtpVerificationScreen.this);
                        builder.setMessage("Your One-Time Password has expired.");
                        builder.setPositiveButton("Resend", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                // Resends to the same number and type the screen was opened with;
                                // a success restarts the countdown.
                                resend(mob, type);
                            }
                        });
                        builder.create().show();
                    }

                }
            };
            countDownTimer.start();


        }
    }
    /**
     * Sets the maximum first so the primary and secondary values are measured against the current
     * endTime; the secondary value equals the maximum and draws the full track.
     */
    public void setProgress(int start, int end) {
        progressBarView.setMax(end);
        progressBarView.setSecondaryProgress(end);
        progressBarView.setProgress(start);
    }

    /**
     * Asks the server to send a new OTP; on success it bumps the static count, shows the ring
     * again and restarts the countdown. Without a network connection only Utils.showDialog is
     * shown.
     */
    private void resend(final String mMob, final String type) {
        if (Utils.isNetConnected(this)) {
            // A local final dialog, unlike the field used by the verify methods, so this request's
            // listeners always dismiss the dialog they showed.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/chaukabaraLogin.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("Response from tempReg", response + "");
                                JSONObject jObj = new JSONObject(response);
                                String resultStatus = jObj.getString("resultStatus");
                                String reportStatus = jObj.getString("reportStatus");
                                Log.e("result", resultStatus);
                                if (resultStatus.equals("true")) {
                                    // count goes 1 to 2 on the first successful resend, which
                                    // keeps the OTP field; the second makes it 3, and from then on
                                    // the OTP entry layout is hidden.
                                    count=count+1;
                                    if (count > 2) {
                                        ll_otp.setVisibility(View.GONE);
                                    }
                                    rl_progress.setVisibility(View.VISIBLE);
                                    // fn_countdown cancels the timer before creating a new one, so
                                    // the ring and label restart from the full period.
                                    fn_countdown();
                                    Toast.makeText(OtpVerificationScreen.this.context, "OTP has been sent to your mobile number", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(OtpVerificationScreen.this.context, reportStatus, Toast.LENGTH_LONG).show();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", error.getMessage() + "");
                    Toast.makeText(OtpVerificationScreen.this, R.string.error_message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();


                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobileNumber", mMob);
                    params.put("code", country);
                    // Registration resends also carry the first and last name loaded in onCreate;
                    // login resends send only number, country code and type.
                    if (type.equalsIgnoreCase("login")) {
                        params.put("type","login");
                    } else {
                        params.put("firstName", fn);
                        params.put("lastName", ln);
                        params.put("type", "register");
                    }


                    Log.e("mobileNumber", mMob + "");
                    return params;

                }
            };
            requestQueue.add(strRequest);
            strRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            strRequest.setShouldCache(false);


        } else {
            Utils.showDialog(this);
        }
    }


    /**
     * Same flow as verifyotp for the registration path: the request adds the user's names and a
     * fixed "register" type, and success additionally stores the returned userType.
     */
    private void verifyRegiserOtp(final String code) {
        Log.e("request","otp");
        if (Utils.isNetConnected(this.context)) {
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest strRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/validateOTP.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                progressDialog.dismiss();
                                Log.e("ResponsefromotpReader", response + "");
                                Log.e("operation",operation+"");
                                JSONObject jObj = new JSONObject(response);
                                String resultStatus = jObj.getString("resultStatus");
                                String reportStatus = jObj.getString("reportStatus");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("source", "register");

                                if (resultStatus.equals("true")) {
                                    // As in verifyotp, finish() does not stop this handler, so the
                                    // timer cancel, the preference writes and the start of
                                    // NewHomeScreen still happen.
                                    finish();
                                    rl_progress.setVisibility(View.GONE);
                                    countDownTimer.cancel();
                                    JSONObject object = jObj.getJSONObject("riderData");
                                    SplashScreen.rideridds = object.getString("rider_id");
                                    SplashScreen.show = 0;
                                    check();
                                    SplashScreen.addRoomsEventlistener1();
                                    String fname = object.getString("firstName");
                                    String lname = object.getString("lastName");
                                    String mobileNumber = object.getString("mobileNumber");
                                    // userType is read from riderData here; if that key is absent
                                    // getString throws and the catch skips every preference write
                                    // below.
                                    String utype=object.getString("userType");

                                    // Here the login flag is written before the profile fields,
                                    // whereas verifyotp writes it after the name and picture.
                                    PrefController.savePrefs("login", "success", OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("riderID", SplashScreen.rideridds, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("mobileNumber", mobileNumber, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("firstName", fname, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("lastName", lname, OtpVerificationScreen.this.context);
                                    PrefController.savePrefs("userType", utype, OtpVerificationScreen.this.context);


                                    Intent intent = new Intent(OtpVerificationScreen.this.context, NewHomeScreen.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    String date = new SimpleDateFormat("yyyy-MMM-dd HH:mm").format(new Date());
                                    map.put("status", "success");
                                } else {
                                    map.put("status", "failure");
                                    Toast.makeText(OtpVerificationScreen.this.context, reportStatus, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(OtpVerificationScreen.this.context, "Something went wrong, Please Try again", Toast.LENGTH_LONG).show();
                    Log.e("error", error + "");
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The names come from preferences loaded in onCreate, so they are the values
                    // saved before this screen opened.
                    params.put("mobileNumber", mob);
                    params.put("generatedOTP", code);
                    params.put("firstName", fn);
                    params.put("lastName", ln);
                    params.put("code", country);
                    params.put("type", "register");
                    params.put("id", token);
                    params.put("os", "Android");
                    // only the keys are logged, the OTP and token stay out of the log
                    Log.e("params", params.keySet() + "");

                    return params;
                }
            };
            requestQueue.add(strRequest);
            strRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            strRequest.setShouldCache(false);

        } else {
            Utils.showDialog(this.context);
        }
    }

    /**
     * Reads the rider's entry under CheckInList once and, when it exists, sets its status child to
     * "0". It relies on SplashScreen.rideridds having been set, as both verify methods do just
     * before calling it.
     */
    public void check() {
        // A single-value listener fires once with the current data and then detaches, so later
        // changes to the entry do not call this code again.
        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Map<String, Object> map = (Map<String, Object>) dataSnapshot.getValue();
                // A missing entry comes back as null, and then nothing is written, so no check-in
                // node is created for a rider who has none.
                if (map != null) {
                    platerRef = database.getReference("CheckInList/" + SplashScreen.rideridds);
                    // The status is written as the string "0", not a number, in the rider's own
                    // CheckInList entry.
                    platerRef.child("status").setValue("0");

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
