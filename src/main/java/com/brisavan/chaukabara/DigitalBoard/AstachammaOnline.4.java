/*
 * Shows the end-of-match summary for an online two-player board match kept in Firebase Realtime
 * Database, and offers feedback, an in-app review prompt and image sharing. finishgame keeps
 * listening on an end flag. Once that flag is non-empty, it reads the whole match node once, stops
 * the role's pending handler work and shows the result panel. The guest fills in the scorecard
 * itself and wires up a feedback dialog, while the host passes the raw match values to getData.
 * blackstrike keeps one strike counter in step with the database, and the scorecard later shows
 * it. The remaining helpers render a view to PNG, share it through a chooser, and ask for storage
 * permissions with request code 10, sending permanent denials to the app settings screen.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Match state lives in plain fields that both database callbacks and click listeners read and
 * write. Firebase and view listeners are delivered on the main thread, so the fields are only
 * touched from that thread.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener{
    TextView text, text1;
    /**
     * Static, so these values are shared by every instance and outlive this activity. The okay
     * button resets both to "".
     */
    public static String starttime="";
    public static String endtime="";
    ImageView im1, im2, imgtrop, imgtrop1;
    TextView goal1show, goal2show, blackstriketext, textp, end, moves1, moves2, roll, roll1, strk, strt, durf, strik1;
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    /**
     * finishgame sets all four to 1 once the end of the game is confirmed, and nothing shown here
     * sets them back.
     */
    int teststrike = 0, teststrike1 = 0, multiteststrike = 0, multiteststrike1 = 0;
    Button dialogBtn_okay;
    String type;
    LinearLayout finallay;
    RelativeLayout repp;
    /**
     * Shared by both profile images. They are fitted to the center and sized to 450 by 401 pixels,
     * and the placeholder drawable is shown if loading fails.
     */
    RequestOptions myOptions = new RequestOptions().fitCenter().error(R.drawable.placeholder).override(450, 401);
    /**
     * These references must be assigned before finishgame or blackstrike run, because both attach
     * listeners to them straight away.
     */
    DatabaseReference mainPlatRef, endGame, blackStrikeonline, deleteplayer2;
    TextView mRatingScale;
    EditText mFeedback;
    RatingBar mRatingBar;
    /**
     * 0 means no star is chosen yet. Submit refuses to send while it is 0.
     */
    int rate = 0;
    /**
     * blackstrike and homestrikeblack are kept current by blackstrike(). The four roll and total
     * counts are overwritten from the match snapshot in finishgame.
     */
    int redstrike = 0, blackstrike = 0, blackgoals = 0, redgoals = 0, homestrikeblack = 0, blackrolcount = 0, blacktotalcount = 0, redrolcount = 0, redtotalcount = 0;
    String profileimg1, profileimg2;
    TextView textpq;
    /**
     * onDestroy removes timerRunnable from this handler.
     */
    private final Handler timerHandler = new Handler();
    Context context;
    /**
     * handlersk is cleared when this device is the host, and handlersk1 when it is the guest.
     */
    Handler handlersk;
    Handler handlersk1;
    private Runnable timerRunnable;

    /**
     * Works in two stages. A persistent listener watches the end flag, and each non-empty value
     * triggers a one-time read of the whole match node. Because the outer listener stays attached,
     * every later change to a non-empty flag runs the summary again. type is expected to be "host"
     * or "guest". For any other value only repp becomes visible.
     */
    public void finishgame() {


        endGame.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String endGameStatus = snapshot.getValue(String.class);
                // A value listener first fires with the current value when attached, so a match
                // that has already ended is handled at once. A null or empty value means the match
                // is still running.
                if (endGameStatus != null && !endGameStatus.isEmpty()) {
                    // Read the match data once the end-game flag is set
                    mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // The endGame child inside the match node is checked again, so the
                            // full snapshot must agree that the game ended before anything is
                            // shown.
                            String buttonVisibility = snapshot.child("endGame").getValue(String.class);
                            if (buttonVisibility != null && !buttonVisibility.isEmpty()) {
                                teststrike = 1;
                                teststrike1 = 1;
                                multiteststrike = 1;
                                multiteststrike1 = 1;


                                // Only the handler that belongs to this device's role is cleared.
                                // removeCallbacksAndMessages(null) drops every runnable and
                                // message still queued on it.
                                if (type.equals("host")) {
                                    if (handlersk != null) {
                                        handlersk.removeCallbacksAndMessages(null);
                                    }

                                }
                                if (type.equals("guest")) {
                                    if (handlersk1 != null) {
                                        handlersk1.removeCallbacksAndMessages(null); // Properly remove all pending callbacks and messages
                                    }

                                }

                                // The result panel is shown for both roles. Only the guest fills
                                // the scorecard below.
                                repp.setVisibility(View.VISIBLE);

                                String roomRatingValue = snapshot.child("resultMessage").getValue(String.class);
                                String matchstucked = snapshot.child("startTime").getValue(String.class);
                                String drawservice = snapshot.child("drawMatch").getValue(String.class);
                                String matchTimerValue = snapshot.child("currentPlayer").getValue(String.class);
                                String winteamid = snapshot.child("winTeamID").getValue(String.class);
                                String endtimed = snapshot.child("endTime").getValue(String.class);
                                String durationT = snapshot.child("duration").getValue(String.class);
                                // The database stores the counts as strings, so each is parsed to
                                // an int, for example "12" becomes 12.
                                blackrolcount = Integer.parseInt(snapshot.child("player1RollCount").getValue(String.class));
                                redrolcount = Integer.parseInt(snapshot.child("player2RollCount").getValue(String.class));
                                blacktotalcount = Integer.parseInt(snapshot.child("player1TotalCount").getValue(String.class));
                                redtotalcount = Integer.parseInt(snapshot.child("player2TotalCount").getValue(String.class));

                                // The guest builds the scorecard on this device, while the host
                                // hands the values to getData in the else branch.
                                if (type.equals("guest")) {

                                    finallay.setVisibility(View.VISIBLE);

                                    // An image is loaded only for a non-empty URL. Otherwise the
                                    // ImageView keeps whatever it already shows.
                                    if (profileimg1 != null && !profileimg1.equals("")) {

                                        Glide.with(getApplicationContext()).load(profileimg1).apply(myOptions).into(im1);
                                    }
                                    if (profileimg2 != null && !profileimg2.equals("")) {

                                        Glide.with(getApplicationContext()).load(profileimg2).apply(myOptions).into(im2);
                                    }


                                    // The trophy goes to the side whose team id matches winTeamID.
                                    // An id that matches neither team shows no trophy.
                                    if (!winteamid.isEmpty()) {
                                        if (winteamid.equals(AstachammaStartMatch.team1ID)) {
                                            imgtrop.setVisibility(View.VISIBLE);
                                        } else if (winteamid.equals(AstachammaStartMatch.team2ID)) {
                                            imgtrop1.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    text.setText(AstachammaStartMatch.p1name);
                                    text1.setText(AstachammaStartMatch.p2name);

                                    // Goals and strikes come from this activity's fields, not from
                                    // the snapshot. blackstrike reflects the latest value pushed
                                    // to blackstrike().
                                    goal1show.setText(String.valueOf(blackgoals));
                                    goal2show.setText(String.valueOf(redgoals));

                                    moves1.setText(String.valueOf(blacktotalcount));
                                    moves2.setText(String.valueOf(redtotalcount));


                                    roll.setText(String.valueOf(blackrolcount));
                                    roll1.setText(String.valueOf(redrolcount));
                                    strk.setText(String.valueOf(blackstrike));
                                    strik1.setText(String.valueOf(redstrike));

                                    textp.setText(roomRatingValue);
                                    String input = matchstucked;
                                    // Reorders the stored start time so the time comes first, then
                                    // four spaces, the day, the full month name and the year. If
                                    // parsing fails, formattedDate stays "" and the field shows
                                    // blank.
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                    String formattedDate = "";
                                    try {
                                        Date date = inputFormat.parse(input);
                                        formattedDate = outputFormat.format(date);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    strt.setText(formattedDate);


                                    // Same conversion for the end time, with the same blank result
                                    // when parsing fails.
                                    String input2 = endtimed;
                                    SimpleDateFormat inputFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat outputFormat2 = new SimpleDateFormat("HH:mm:ss    dd MMMM yyyy");

                                    String formattedDate2 = "";
                                    try {
                                        Date date2 = inputFormat2.parse(input2);
                                        formattedDate2 = outputFormat2.format(date2);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    end.setText(formattedDate2);
                                    durf.setText(durationT);
                                    // Compact score line, for example 3 black goals and 1 red goal
                                    // show as "(3 - 1)".
                                    textpq.setText("(" + blackgoals + " - " + redgoals + ")");

                                    // Tapping okay clears the static times and opens the feedback
                                    // dialog.
                                    dialogBtn_okay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            starttime="";
                                            endtime="";
                                            Dialog dialogfeed = new Dialog(AstachammaOnline.this);
                                            dialogfeed.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            // Back presses and outside taps don't close the
                                            // dialog. Its own buttons decide what happens.
                                            dialogfeed.setCancelable(false);
                                            // A transparent window background lets the layout's
                                            // own shape and corners show.
                                            dialogfeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            dialogfeed.setContentView(R.layout.astafeedback1);
                                            mRatingBar = (RatingBar) dialogfeed.findViewById(R.id.ratingBar);
                                            mRatingScale = (TextView) dialogfeed.findViewById(R.id.tvRatingScale);
                                            mFeedback = (EditText) dialogfeed.findViewById(R.id.etFeedback);
                                            Button subbtn = (Button) dialogfeed.findViewById(R.id.btnSubmit);
                                            Button cancel = (Button) dialogfeed.findViewById(R.id.cancell);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // Dismisses the dialog and finishes the activity.
                                                    // The rest of this handler still runs after
                                                    // finish(), so the review prompt can still appear.
                                                    dialogfeed.dismiss();


                                                    finish();


                                                    Date tt = Calendar.getInstance().getTime();
                                                    //get current date time with Date()

                                                    @SuppressLint("SimpleDateFormat")
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                                    String today = df.format(tt);
                                                    // The review is requested only when the stored date
                                                    // differs from today and more than 2 matches have
                                                    // been played. For example, playedmatchcount "3"
                                                    // with an older Todaydate triggers it. Today's date
                                                    // is then saved under "todaydate".
                                                    if (!NewHomeScreen.Todaydate.equals(today) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                                        RateApp(AstachammaOnline.this);
                                                        PrefController.savePrefs("todaydate", today, context);
                                                    }
                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {


                                                }
                                            });
                                            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                                @Override
                                                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                                    // The rating is cast to int, so partial stars are
                                                    // dropped, for example 3.5 becomes 3. A value
                                                    // outside 1 to 5, including 0, leaves rate at 0.
                                                    int numStar = (int) ratingBar.getRating();
                                                    switch (numStar) {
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
                                            subbtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    String feedBack = mFeedback.getText().toString();

                                                    // Sends only once a star is chosen. An empty comment
                                                    // is sent as "" together with the rating as a
                                                    // string, for example "4".
                                                    if (rate == 0) {

                                                        Toast.makeText(AstachammaOnline.this, "Please click on star to give rating", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        if (feedBack.isEmpty()) {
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

                                    // Written only on the guest side, after the scorecard has been
                                    // filled.
                                    deleteplayer2.setValue("true");


                                } else {
                                    // Reads the roll value strings and forwards them with the
                                    // other fields to getData. Any exception from these reads or
                                    // from getData is caught and logged, so the listener itself
                                    // keeps working.
                                    if (type.equals("host")) {
                                        try {

                                            String player1RollValuesR = snapshot.child("player1RollValues").getValue(String.class);
                                            String player2RollValuesR = snapshot.child("player2RollValues").getValue(String.class);

                                            getData(winteamid, endtimed, roomRatingValue, durationT, matchstucked, player1RollValuesR, player2RollValuesR, drawservice);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            Log.e("hggggggggggg",""+e);
                                        }


                                    }
                                }
                            }
                        }

                        // A cancelled read is ignored, so no summary is shown in that case.
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }


    /**
     * Uses the Play in-app review flow in two steps: request the review info, then launch the flow
     * with it. mContext must be an Activity because of the cast. Failures and the final outcome
     * are swallowed, so the caller never learns whether a review dialog appeared.
     */
    public void RateApp(Context mContext) {
        try {

            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // There was some problem, continue regardless of the result.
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
        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }
    }


    /**
     * Persistent listener that runs on every change. Each non-empty value is parsed and copied
     * into both blackstrike and homestrikeblack, then shown in blackstriketext. A null or empty
     * value leaves the previous count in place.
     */
    public void blackstrike() {

        blackStrikeonline.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String strikeup = snapshot.getValue(String.class);
                if (strikeup != null && !strikeup.isEmpty()) {

                    blackstrike = Integer.parseInt(strikeup);
                    homestrikeblack = blackstrike;
                    blackstriketext.setText(String.valueOf(blackstrike));

                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Uses the view's measured size, so the view must already be measured with a nonzero width and
     * height for the bitmap to be created. The background is drawn first, or white if there is
     * none, and then the view's content. ARGB_8888 uses 4 bytes per pixel, so 1080 by 1920 takes
     * about 8.3 MB.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Encodes the bitmap as PNG into memory, writes it under SharedImages with the given name,
     * then opens the share chooser. PNG is lossless, so the quality value 100 has no effect.
     */
    public void saveImage(Bitmap finalBitmap, String image_name) throws IOException {

        File file = new File(Environment.getExternalStorageDirectory() + "Chaukabara/SharedImages");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        if (!file.exists()) {
            File direct = new File("/sdcard/Chaukabara/SharedImages/");
            direct.mkdirs();
        }
        File file1 = new File(new File("/sdcard/Chaukabara/SharedImages/"), image_name);


        try {
            // The whole encoded image is written in one call. Any write error is caught and
            // printed, and then no share chooser opens.
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.close();

            // Reached only after the file has been written and closed.
            openScreenshot(file1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openScreenshot(File imageFile) {

        Uri uri;
        // From API 26 a content URI is made through FileProvider with the package name plus
        // ".provider" as authority, and the read flag lets the receiving app open it. Older
        // versions share a plain file URI.
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(this, "com.brisavan.chaukabara" + ".provider", imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        ContentResolver contentResolver = getContentResolver();
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setDataAndType(uri, contentResolver.getType(uri));
        // Receiving apps read the image from EXTRA_STREAM, announced as image/png.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setType("image/png");
        startActivity(Intent.createChooser(sharingIntent, "Choose an app"));

    }


    /**
     * True only when both read and write storage permissions are granted.
     */
    private boolean isPermissionAllowedd() {

        int read = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        // Removing timerRunnable stops any queued run from firing after the activity is destroyed.
        super.onDestroy();

        // Ensure the runnable is removed from the handler when the activity is destroyed
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void openSettings() {
        // Opens this app's own details page in system settings, with request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 10 matches requestPermission. A denial with no rationale to show means the user
        // chose not to be asked again, so the settings dialog is shown, at most once per result
        // thanks to first. For example, if both permissions are denied that way, one dialog
        // appears. Denials that still allow a rationale only show a toast.
        if (requestCode == 10) {
            boolean first = false;
            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                int res = grantResults[i];
                if (res == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(perm)) {
                        if (!first) {
                            showSettingsDialog();
                            first = true;
                        }
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    /**
     * Asks for read and write storage together under request code 10, so both answers arrive in a
     * single onRequestPermissionsResult call.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
    }

    /**
     * The positive button closes the dialog and opens the app settings page. Cancel only closes
     * it, and nothing is requested again.
     */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Need Permissions");
        String permissiontext = this.getResources().getString(R.string.permission_text);
        builder.setMessage(permissiontext);
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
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

}
