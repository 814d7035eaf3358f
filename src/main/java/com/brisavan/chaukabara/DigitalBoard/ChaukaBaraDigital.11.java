package com.brisavan.chaukabara.DigitalBoard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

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

public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    ChaukaBaraDatabase db;
    public static String starttime = "";
    public static String endtime = "";
    Context context;
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    EditText mFeedback;
    TextView mRatingScale;
    String sendduration;

    RatingBar mRatingBar;
    RelativeLayout repp;
    RequestQueue requestQueue;

    String deviceinfo, riderID;
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);

    String uuid = "";
    int rate = 0;
    int redstrike = 0;
    int blackstrike = 0;
    int blackgoals = 0;
    int redgoals = 0;
    int blackrolcount = 0;
    int blacktotalcount = 0;
    int redrolcount = 0;
    int redtotalcount = 0;

    private void getData(String winteamids, String endtimes, String result, String drawss) {
        repp.setVisibility(View.VISIBLE);
        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {


            ArrayList<String> teama = new ArrayList<>();
            ArrayList<String> team = new ArrayList<>();
            Cursor teamaa = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
            if (teamaa.moveToFirst()) {
                do {
                    String teamError = teamaa.getString(teamaa.getColumnIndex("rolls"));
                    teama.add(teamError);
                } while (teamaa.moveToNext());
            }

            if (teamaa != null) {
                teamaa.close();
            }
            Cursor teamaaa = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
            if (teamaaa.moveToFirst()) {
                do {
                    String team1 = teamaaa.getString(teamaaa.getColumnIndex("rolls"));
                    team.add(team1);
                } while (teamaaa.moveToNext());
            }

            if (teamaaa != null) {
                teamaaa.close();
            }
            String teamaroll = TextUtils.join("@", teama);
            String teamarol2 = TextUtils.join("@", team);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://203.0.113.10/app/webservice/ashtachamma/submitCBResults.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String stringg) {

                    Log.e("ResponseastaK", "" + stringg);

                    try {

                        JSONObject jsonObject = new JSONObject(stringg);
                        String isSuccess = jsonObject.getString("response");
                        if (isSuccess.equalsIgnoreCase("true")) {


                            final Dialog dialogpay = new Dialog(ChaukaBaraDigital.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialogpay.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogpay.setCancelable(false);
                            dialogpay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialogpay.setContentView(R.layout.customwithprofile);

                            ImageView p1image = (ImageView) dialogpay.findViewById(R.id.p1image);

                            if (AstachammaStartMatch.p1imagepro != null) {
                                if (!AstachammaStartMatch.p1imagepro.equals("")) {
                                    Glide.with(context)
                                            .load(AstachammaStartMatch.p1imagepro)
                                            .apply(myOptions)
                                            .into(p1image);
                                }
                            }

                            ImageView p2image = (ImageView) dialogpay.findViewById(R.id.p2image);
                            if (AstachammaStartMatch.p2imagepro != null) {
                                if (!AstachammaStartMatch.p2imagepro.equals("")) {
                                    Glide.with(context)
                                            .load(AstachammaStartMatch.p2imagepro)
                                            .apply(myOptions)
                                            .into(p2image);
                                }
                            }

                            final ImageView trop = (ImageView) dialogpay.findViewById(R.id.trop);
                            final ImageView trop2 = (ImageView) dialogpay.findViewById(R.id.trop1);


                            if (!winteamids.isEmpty()) {

                                if (winteamids.equals(AstachammaStartMatch.team1ID)) {
                                    trop.setVisibility(View.VISIBLE);

                                } else if (winteamids.equals(AstachammaStartMatch.team2ID)) {
                                    trop2.setVisibility(View.VISIBLE);

                                }
                            }

                            Button shareimage = (Button) dialogpay.findViewById(R.id.ll_share);
                            shareimage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (!isPermissionAllowedd()) {
                                        requestPermission();

                                    } else {
                                        final String timestamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
                                        View v1 = ((Dialog) Dialog.class.cast(dialogpay)).getWindow().getDecorView().getRootView();
                                        v1.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                                        v1.setDrawingCacheEnabled(false);
                                        final String mPath = "share_" + timestamp + ".png";
                                        if (bitmap != null) {
                                            try {

                                                saveImage(bitmap, mPath);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            TextView p1s1 = dialogpay.findViewById(R.id.plays1);
                            p1s1.setText(AstachammaStartMatch.p1name);

                            TextView p2s2 = dialogpay.findViewById(R.id.plays2);
                            p2s2.setText(AstachammaStartMatch.p2name);


                            TextView goal1 = dialogpay.findViewById(R.id.goal1show);
                            goal1.setText(String.valueOf(blackgoals));
                            TextView goal2 = dialogpay.findViewById(R.id.goal2show);
                            goal2.setText(String.valueOf(redgoals));

                            TextView moves11 = dialogpay.findViewById(R.id.moves1);
                            moves11.setText(String.valueOf(blacktotalcount));
                            TextView moves22 = dialogpay.findViewById(R.id.moves2);
                            moves22.setText(String.valueOf(redtotalcount));


                            TextView roll1 = dialogpay.findViewById(R.id.rollcou);
                            roll1.setText(String.valueOf(blackrolcount));
                            TextView roll2 = dialogpay.findViewById(R.id.rollcou1);
                            roll2.setText(String.valueOf(redrolcount));

                            TextView strike1 = dialogpay.findViewById(R.id.strik1);
                            strike1.setText(String.valueOf(blackstrike));
                            TextView strike2 = dialogpay.findViewById(R.id.strik2);
                            strike2.setText(String.valueOf(redstrike));

                            TextView board = dialogpay.findViewById(R.id.text_dialog);
                            board.setText(result);
                            final TextView startdate = (TextView) dialogpay.findViewById(R.id.start);
                            String dateString = "";
                            try {
                                final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                final SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                Date dateStarts = f.parse(starttime);
                                dateString = fm.format(dateStarts);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            startdate.setText(dateString);

                            TextView endd = (TextView) dialogpay.findViewById(R.id.end);
                            String dateStringd = "";
                            try {
                                final SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                final SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");
                                Date enddate = f1.parse(endtimes);
                                dateStringd = fm.format(enddate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            endd.setText(dateStringd);

                            TextView durations = dialogpay.findViewById(R.id.a1);
                            durations.setText(sendduration);


                            TextView goal = dialogpay.findViewById(R.id.goalkeper);
                            goal.setText("(" + blackgoals + " - " + redgoals + ")");


                            Button b1 = (Button) dialogpay.findViewById(R.id.btn1);
                            b1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    db.deltab1(AstachammaStartMatch.matchID);
                                    db.deltab2(AstachammaStartMatch.matchID);
                                    starttime = "";
                                    endtime = "";
                                    dialogpay.cancel();


                                    final Dialog dialogfeed = new Dialog(ChaukaBaraDigital.this);
                                    dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialogfeed.setCancelable(false);
                                    dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialogfeed.setContentView(R.layout.astafeedback1);
                                    mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                    mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                    mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                    final Button btnSubmit = (Button) dialogfeed.findViewById(R.id.btnSubmit);

                                    Button closepop = (Button) dialogfeed.findViewById(R.id.cancell);


                                    closepop.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogfeed.dismiss();
                                            finish();
                                            Date cd = Calendar.getInstance().getTime();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                            String formattedDate = sdf.format(cd);

                                            // ask for a store review at most once a day, after a few matches
                                            if (!NewHomeScreen.Todaydate.equals(formattedDate)) {

                                                if (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                    RateApp(ChaukaBaraDigital.this);
                                                    PrefController.savePrefs("todaydate", formattedDate, ChaukaBaraDigital.this.context);
                                                }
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
                                            int f = (int) ratingBar.getRating();
                                            switch (f) {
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

                                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String feedback = mFeedback.getText().toString();
                                            dialogfeed.dismiss();
                                            finish();

                                            if (rate == 0) {
                                                Toast.makeText(ChaukaBaraDigital.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                            } else if (feedback.isEmpty()) {
                                                mSendFeedback("", String.valueOf(rate));

                                            } else {

                                                mSendFeedback(feedback, String.valueOf(rate));
                                            }
                                        }
                                    });


                                    dialogfeed.show();

                                }
                            });
                            dialogpay.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("exem", String.valueOf(e));

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("err", "" + volleyError.getMessage());

                    Toast.makeText(ChaukaBaraDigital.this, R.string.error_message, Toast.LENGTH_LONG).show();

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("teamARoles", teamaroll);
                    params.put("teamBRoles", teamarol2);
                    params.put("winTeamID", winteamids);
                    params.put("result", result);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("p1moves", String.valueOf(blacktotalcount));
                    params.put("p2moves", String.valueOf(redtotalcount));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("duration", sendduration);
                    params.put("startDate", starttime);
                    params.put("endDate", endtimes);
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
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            stringRequest.setShouldCache(false);

        } else {
            Utils.showDialog(ChaukaBaraDigital.this);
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

    public void saveImage(Bitmap finalBitmap, String image_name) throws IOException {

        String root = Environment.getExternalStorageDirectory() + "Chaukabara/SharedImages";
        File myDir = new File(root);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // have the object build the directory structure, if needed.
        if (!myDir.exists()) {
            File wallpaperDirectory = new File("/sdcard/Chaukabara/SharedImages/");
            wallpaperDirectory.mkdirs();
        }
        File file = new File(new File("/sdcard/Chaukabara/SharedImages/"), image_name);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
            openScreenshot(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(ChaukaBaraDigital.this, "com.brisavan.chaukabara.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "Choose an app"));
    }


    private boolean isPermissionAllowedd() {
        int result = ContextCompat.checkSelfPermission(ChaukaBaraDigital.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(ChaukaBaraDigital.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }


    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraDigital.this);
        builder.setTitle("Need Permissions");
        builder.setMessage(getResources().getString(R.string.permission_text));
        builder.setPositiveButton("GO TO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();

    }


    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 10) {

            boolean settingsShown = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        // permanently denied: offer the app settings, only once
                        if (!settingsShown) {
                            showSettingsDialog();
                            settingsShown = true;
                        }
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(ChaukaBaraDigital.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(ChaukaBaraDigital.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraDigital.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraDigital.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(ChaukaBaraDigital.this, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
    }



    public void RateApp(Context mContext) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {

                            }
                        });

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (final ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }




}
