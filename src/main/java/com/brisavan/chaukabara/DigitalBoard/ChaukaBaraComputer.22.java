package com.brisavan.chaukabara.DigitalBoard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    TextView textp;
    TextView textpq;

    TextView mRatingScale;
    EditText mFeedback;
    RatingBar mRatingBar;

    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    TextView text1;
    TextView text;
    TextView roll;
    TextView roll1;
    TextView moves1;
    TextView moves2;
    ImageView im1;

    TextView goal1show;
    TextView goal2show;
    TextView strk;
    TextView strik1;
    TextView durf;
    Button dialogBtn_okay;
    RelativeLayout repp;
    ImageView imgtrop;
    ImageView imgtrop1;


    TextView strt;
    TextView end;
    String sendduration;
    public static String starttime = "";
    public static String endtime = "";
    LinearLayout finallay;
    Context context;


    ChaukaBaraDatabase db;
    RequestQueue requestQueue;

    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);
    String uuid = "";
    String riderID;
    String deviceinfo;
    int rate = 0;

    int redstrike = 0;
    int blackstrike = 0;

    int blackgoals = 0;
    int redgoals = 0;

    int blackrolcount = 0;
    int blacktotalcount = 0;
    int redrolcount = 0;
    int redtotalcount = 0;

    private void getData(final String winteamid, final String endtimed, final String resul, final String drawss) {
        repp.setVisibility(View.VISIBLE);
        ArrayList<String> rolls1 = new ArrayList<>();
        ArrayList<String> rolls2 = new ArrayList<>();
        Cursor c1 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
        if (c1.moveToFirst()) {
            do {
                String rolls = c1.getString(c1.getColumnIndex("rolls"));

                rolls1.add(rolls);
            } while (c1.moveToNext());
        }
        if (c1 != null) {
            c1.close();
        }
        Cursor c2 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (c2.moveToFirst()) {
            do {
                String rolls = c2.getString(c2.getColumnIndex("rolls"));
                rolls2.add(rolls);
            } while (c2.moveToNext());
        }
        if (c2 != null) {
            c2.close();
        }
        final String teamaroll = TextUtils.join("@", rolls1);
        final String teamarol2 = TextUtils.join("@", rolls2);
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "http://203.0.113.10/app/service/webservice/ashtachamma/submitCBOnlineResults.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            Log.e("ResponseastaK", "" + response);
                            try {
                                JSONObject json = new JSONObject(response);

                                if (json.getString("response").equalsIgnoreCase("true")) {
                                    String imgprofile = PrefController.loadPreferences("Profilepic", "", context);
                                    finallay.setVisibility(View.VISIBLE);//latest stats result
                                    if (imgprofile != null) {
                                        if (!imgprofile.equals("")) {
                                            Glide.with(getApplicationContext())
                                                    .load(imgprofile)
                                                    .apply(myOptions)
                                                    .into(im1);
                                        }
                                    }
                                    if (!winteamid.isEmpty()) {
                                        if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                            imgtrop.setVisibility(View.VISIBLE);
                                        } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                            imgtrop1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    text.setText(AstachammaStartMatch.p1name);
                                    text1.setText(AstachammaStartMatch.p2name);

                                    goal1show.setText(String.valueOf(blackgoals));
                                    goal2show.setText(String.valueOf(redgoals));

                                    moves1.setText(String.valueOf(blacktotalcount));
                                    moves2.setText(String.valueOf(redtotalcount));

                                    roll.setText(String.valueOf(blackrolcount));
                                    roll1.setText(String.valueOf(redrolcount));

                                    strk.setText(String.valueOf(blackstrike));
                                    strik1.setText(String.valueOf(redstrike));

                                    String formattedDate = "";
                                    textp.setText(resul);


                                    //format time
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                    try {
                                        formattedDate = df.format(dateFormat.parse(starttime));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    strt.setText(formattedDate);

                                    formattedDate = "";
                                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                    try {
                                        formattedDate = df1.format(dateFormat1.parse(endtimed));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    end.setText(formattedDate);
                                    durf.setText(sendduration);
                                    textpq.setText("(" + blackgoals + " - " + redgoals + ")");


                                    dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            db.deltab1(AstachammaStartMatch.matchID);
                                            db.deltab2(AstachammaStartMatch.matchID);
                                            db.deltab3(AstachammaStartMatch.matchID);
                                            starttime = "";
                                            endtime = "";
                                            final Dialog dialogfeed = new Dialog(ChaukaBaraComputer.this);
                                            dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialogfeed.setCancelable(false);
                                            dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            dialogfeed.setContentView(R.layout.astafeedback1);

                                            mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                            mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                            mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                            Button btn = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                            Button can = (Button) dialogfeed.findViewById(R.id.cancell);

                                            can.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogfeed.dismiss();
                                                    finish();
                                                    Date c = Calendar.getInstance().getTime();
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                                    String formattedDate = df.format(c);
                                                    if (!NewHomeScreen.Todaydate.equals(formattedDate) && (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2)) {
                                                        RateApp(ChaukaBaraComputer.this);
                                                        PrefController.savePrefs("todaydate", formattedDate, context);
                                                    }

                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                                    int value = (int) ratingBar.getRating();
                                                    switch (value) {
                                                        case 1:
                                                            rate = 1;
                                                            break;
                                                        case 2:
                                                            rate = 2;
                                                            break;
                                                        case 3:
                                                            rate = 3;
                                                            break;
                                                        case 4:
                                                            rate = 4;
                                                            break;
                                                        case 5:
                                                            rate = 5;
                                                            break;
                                                        default:
                                                            rate = 0;
                                                    }
                                                }
                                            });
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (rate == 0) {
                                                        Toast.makeText(ChaukaBaraComputer.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        if (mFeedback.getText().toString().isEmpty()) {
                                                            mSendFeedback("", String.valueOf(rate));
                                                        } else {
                                                            mSendFeedback(mFeedback.getText().toString(), String.valueOf(rate));
                                                        }
                                                    }
                                                }
                                            });
                                            dialogfeed.show();
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    db.insertofflineastaData(AstachammaStartMatch.eventids, teamaroll, teamarol2, AstachammaStartMatch.team1ID,
                            AstachammaStartMatch.team2ID, winteamid, resul, AstachammaStartMatch.matchID,
                            String.valueOf(blacktotalcount), String.valueOf(redtotalcount), String.valueOf(blackgoals), String.valueOf(redgoals),
                            sendduration, starttime, endtime, String.valueOf(blackrolcount),
                            String.valueOf(redrolcount), String.valueOf(blackstrike), String.valueOf(redstrike), drawss,
                            riderID, uuid, deviceinfo);
                    Log.e("err", "" + error.getMessage());
                    Toast.makeText(ChaukaBaraComputer.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("teamBRoles", teamarol2);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);
                    params.put("winTeamID", winteamid);
                    params.put("result", resul);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("duration", sendduration);
                    params.put("startDate", starttime);
                    params.put("endDate", endtimed);
                    params.put("p1rolls", String.valueOf(blackrolcount));
                    params.put("p2rolls", String.valueOf(redrolcount));
                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));
                    params.put("drawStatus", drawss);
                    params.put("deviceRiderID", riderID);
                    params.put("uuid", uuid);
                    params.put("deviceInfo", deviceinfo);
                    params.put("latitude", String.valueOf(0.0));
                    params.put("longitude", String.valueOf(0.0));
                    Log.e("astaresParams", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest);

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {
            db.insertofflineastaData(AstachammaStartMatch.eventids, teamaroll, teamarol2, AstachammaStartMatch.team1ID,
                    AstachammaStartMatch.team2ID, winteamid, resul, AstachammaStartMatch.matchID,
                    String.valueOf(blacktotalcount), String.valueOf(redtotalcount), String.valueOf(blackgoals), String.valueOf(redgoals),
                    sendduration, starttime, endtime, String.valueOf(blackrolcount),
                    String.valueOf(redrolcount), String.valueOf(blackstrike), String.valueOf(redstrike), drawss,
                    riderID, uuid, deviceinfo);
            String formattedDate = "";
            finallay.setVisibility(View.VISIBLE);//latest stats result
            String imgprofile = PrefController.loadPreferences("Profilepic", "", context);
            if (imgprofile != null) {
                if (!imgprofile.equals("")) {
                    Glide.with(getApplicationContext())
                            .load(imgprofile)
                            .apply(myOptions)
                            .into(im1);
                }
            }
            if (!winteamid.isEmpty()) {
                if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                    imgtrop.setVisibility(View.VISIBLE);
                } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                    imgtrop1.setVisibility(View.VISIBLE);
                }
            }
            text.setText(AstachammaStartMatch.p1name);
            text1.setText(AstachammaStartMatch.p2name);

            goal1show.setText(String.valueOf(blackgoals));
            goal2show.setText(String.valueOf(redgoals));

            moves1.setText(String.valueOf(blacktotalcount));
            moves2.setText(String.valueOf(redtotalcount));

            roll.setText(String.valueOf(blackrolcount));
            roll1.setText(String.valueOf(redrolcount));

            strk.setText(String.valueOf(blackstrike));
            strik1.setText(String.valueOf(redstrike));

            textp.setText(resul);


            //format time
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
            try {
                formattedDate = df.format(dateFormat.parse(starttime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            strt.setText(formattedDate);

            formattedDate = "";
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
            try {
                formattedDate = df1.format(dateFormat1.parse(endtimed));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            end.setText(formattedDate);
            durf.setText(sendduration);
            textpq.setText("(" + blackgoals + " - " + redgoals + ")");


            dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    db.deltab1(AstachammaStartMatch.matchID);
                    db.deltab2(AstachammaStartMatch.matchID);
                    starttime = "";
                    endtime = "";
                    finish();
                }
            });


        }

    }

    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    public void saveImage(Bitmap bmp, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory()
                + "Chaukabara/SharedImages");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!file.exists()) {
            File wallpaperDirectory = new File(
                    "/sdcard/Chaukabara/SharedImages/");
            wallpaperDirectory.mkdirs();
        }
        File f = new File(
                new File("/sdcard/Chaukabara/SharedImages/"), name);

        try {
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            openScreenshot(f);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void openScreenshot(File imageFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(ChaukaBaraComputer.this, "com.brisavan.chaukabara.provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");


        startActivity(Intent.createChooser(intent, "Choose an app"));


    }

    private boolean isPermissionAllowedd() {
        int read_permission_result = ContextCompat.checkSelfPermission(ChaukaBaraComputer.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storage_permission_result = ContextCompat.checkSelfPermission(ChaukaBaraComputer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return read_permission_result == PackageManager.PERMISSION_GRANTED &&
                storage_permission_result == PackageManager.PERMISSION_GRANTED;
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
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

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

}
