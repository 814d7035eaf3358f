package com.brisavan.chaukabara.DigitalBoard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12,
            B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23, B24,
            B25;
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20,
            layout21, layout22, layout23, layout24, layout25;
    int blak1margin;
    RequestQueue requestQueue;
    Context context;
    Dialog dialogx;
    int rollbutoncheck = 1;
    int Strikevalue = 0, redstrike = 0, blackstrike = 0, blackgoals = 0, redgoals = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 10 matches the one passed in requestPermission. Results for other codes are
        // ignored.
        if (requestCode == 10) {

            int size = permissions.length;
            boolean showed = false;
            for (int i = 0; i < size; i++) {
                String permission = permissions[i];
                // permissions and grantResults are parallel arrays. Index i in one refers to index
                // i in the other.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);

                    // A denial with no rationale to show means the user chose not to be asked
                    // again. Only the settings dialog can help in that case, and it is shown at
                    // most once even when both storage permissions are refused.
                    if (!showRationale) {
                        // the settings dialog is shown only once per result
                        if (!showed)

                            showSettingsDialog();

                        showed = true;
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    /**
     * Asks for read and write external storage together under code 10. The result arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The return value of this call is not used. Either way, the request below is always
            // made.
            ActivityCompat.shouldShowRequestPermissionRationale(ChaukaBaraComputer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);

    }


    /**
     * Posts the current board state to the server. Res is the description text. When finishact is
     * 1, the activity finishes after the user presses Ok. When from is 0, the dialog shows the
     * saved TestID; any other value shows the server's resultStatus text in the alternate layout.
     * dialogx must already be showing, because every path dismisses it.
     */
    private void saveData(String Res, final int finishact, final int from) {
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest reqs = new StringRequest(Request.Method.POST, "http://203.0.113.10/app/acmeapp/webservice/ashtachamma/cbBoardSetupSave.php",

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String s) {
                            // The progress dialog is dismissed before parsing, so it closes even
                            // if the JSON is malformed. A parse failure is only printed, and no
                            // message reaches the user.
                            dialogx.dismiss();
                            Log.e("Responseasave", "" + s);
                            try {

                                JSONObject obj = new JSONObject(s);
                                // The reply must contain both "response" and "resultStatus". If
                                // either is missing, getString throws and the handler falls into
                                // the catch.
                                String status = obj.getString("response");

                                String result = obj.getString("resultStatus");
                                if (status.equalsIgnoreCase("true")) {
                                    if (from == 0) {
                                        final Dialog dialog = new Dialog(ChaukaBaraComputer.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        // The dialog cannot be cancelled, so Ok is the only way
                                        // out. That keeps the finishact check on the single exit
                                        // path.
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        TextView text = dialog.findViewById(R.id.a);
                                        text.setText("Data with TestID " + result + " saved Successfully");
                                        final Button dialogButon = dialog.findViewById(R.id.btn1);
                                        final Button dialogButon2 = dialog.findViewById(R.id.btn2);
                                        dialogButon.setText("Ok");
                                        dialogButon2.setVisibility(View.GONE);
                                        dialogButon.setOnClickListener(new View.OnClickListener()

                                        {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();

                                                if (finishact == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        final Dialog dialog = new Dialog(ChaukaBaraComputer.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialogrev);
                                        TextView text = dialog.findViewById(R.id.a);
                                        text.setText(result);
                                        final Button dialogButon = dialog.findViewById(R.id.btn1);
                                        final Button dialogButon2 = dialog.findViewById(R.id.btn2);
                                        dialogButon.setText("Ok");
                                        dialogButon2.setVisibility(View.GONE);
                                        dialogButon.setOnClickListener(new View.OnClickListener()

                                        {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                if (finishact == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }

                                } else {
                                    Toast.makeText(ChaukaBaraComputer.this, result, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("err", "" + volleyError.getMessage());
                    dialogx.dismiss();
                    Toast.makeText(ChaukaBaraComputer.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // These values come from static fields of AstachammaStartMatch and must be set
                    // before saving. HashMap rejects nothing, but a null value would fail when
                    // Volley encodes the body.
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);

                    // Each pawn's position is sent from its tag. A button with a null tag throws
                    // NullPointerException here, on the network thread that builds the body.
                    params.put("pawn1", (black1.getTag().toString()));
                    params.put("pawn2", (black2.getTag().toString()));
                    params.put("pawn3", (black3.getTag().toString()));
                    params.put("pawn4", (black4.getTag().toString()));

                    params.put("pawn5", (Red1.getTag().toString()));
                    params.put("pawn6", (Red2.getTag().toString()));
                    params.put("pawn7", (Red3.getTag().toString()));
                    params.put("pawn8", (Red4.getTag().toString()));


                    // Numbers are sent as strings because getParams only accepts a
                    // String-to-String map.
                    params.put("rollturn", "" + rollbutoncheck);

                    params.put("p1goals", "" + blackgoals);
                    params.put("p2goals", "" + redgoals);
                    params.put("p1strikes", "" + blackstrike);
                    params.put("p2strikes", "" + redstrike);
                    params.put("description", Res);


                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };
            requestQueue.add(reqs);

            // Zero is passed as the initial timeout and -1 as the retry count. Volley retries only
            // while its attempt count is at or below the maximum, so this request is not retried.
            reqs.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            reqs.setShouldCache(false);
        } else {

            // With no network, the progress dialog is still closed so the screen is not left
            // blocked.
            dialogx.dismiss();
            Utils.showDialog(ChaukaBaraComputer.this);

        }
    }


    /**
     * Sends a rating and comment for the current match. On success it closes this screen and may
     * prompt for a store review. Network errors are dropped without notice.
     */
    public void mSendFeedback(final String message, final String Ratings) {
        if (Utils.isNetConnected(ChaukaBaraComputer.this)) {
            StringRequest request = new StringRequest(Request.Method.POST, "http://203.0.113.10/app/acmeapp/webservice/ashtachamma/submitFeedback.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("profile_responsep", "" + response);

                                JSONObject obj = new JSONObject(response);
                                String status = obj.getString("response");
                                String result = obj.getString("resultStatus");
                                Log.e("resultfeed", status);
                                // Unlike saveData, this comparison is case-sensitive, so only the
                                // exact string "true" counts as success.
                                if (status.equals("true")) {

                                    Toast.makeText(ChaukaBaraComputer.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    // finish() only schedules the activity to close. The review
                                    // flow below still runs and uses this activity as its host.
                                    finish();
                                    Date date = Calendar.getInstance().getTime();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String formattedDate = dateFormat.format(date);
                                    // The review prompt appears at most once per calendar day,
                                    // compared as yyyy-MM-dd against the date stored in
                                    // NewHomeScreen.Todaydate. It also requires more than two
                                    // played matches. A non-numeric playedmatchcount throws
                                    // NumberFormatException, which the outer catch absorbs, and
                                    // the date is then not saved.
                                    if (!NewHomeScreen.Todaydate.equals(formattedDate)) {
                                        if (Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                            RateApp(ChaukaBaraComputer.this);
                                            // The date is stored only when the prompt was
                                            // requested, so a day without a prompt does not use up
                                            // that day's chance.
                                            PrefController.savePrefs("todaydate", formattedDate, context);
                                        }
                                    }

                                } else {
                                    Toast.makeText(ChaukaBaraComputer.this, result, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", Ratings);
                    params.put("comments", message);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "acme", ChaukaBaraComputer.this));


                    Log.e("Totreq", "" + params.toString());
                    return params;

                }
            };
            requestQueue.add(request);
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
        } else {

            Utils.showDialog(ChaukaBaraComputer.this);
        }

    }

    /**
     * Starts the Play in-app review flow. mContext must be an Activity, because launchReviewFlow
     * receives it through a cast. Failures at either stage are ignored, so the caller gets no
     * signal whether a review was shown.
     */
    public void RateApp(final Context mContext) {
        try {
            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    // Only a successful request returns a ReviewInfo. Calling getResult on a
                    // failed task would throw.
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        // the outcome of the review flow is ignored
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

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the dialog's window attributes and shrinks width and height to wrap their content. It
     * requires a dialog whose window is already created.
     */
    private static void doKeepDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Moves a black pawn button into the given square and lays it out there. alignAny must hold at
     * least one button whenever alignPrevious is 1, 2 or 3, because its first entry is the anchor
     * for those placements.
     */
    private void rearrangeblackmultiple(final Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {
        LinearLayout linear = null;


        // Each square RelativeLayout B1..B25 is paired with the LinearLayout of the same number. A
        // square outside that set leaves linear null, and then only the button is moved.
        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The paired LinearLayout is detached here and added back after the button. The later
        // child draws on top, so it stays above the pawn. If it were not re-added, it would sit
        // beneath the button.
        View linearview = linear;
        if (linearview != null) {
            // This assumes the LinearLayout currently has a parent. If it is already detached,
            // getParent() returns null and removeView throws.
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        // The size is read before the old LayoutParams are replaced, so the pawn keeps its width
        // and height in the new square.
        int buttonwidth = type.getLayoutParams().width;
        int buttonheight = type.getLayoutParams().height;

        View v = type;
        // A view can have only one parent, so it must be removed from its old container before
        // homeLayout.addView. Otherwise addView throws IllegalStateException.
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
        // alignPrevious selects the slot inside the square. 0 is bottom centre, 1 is bottom and
        // right of the anchor, 2 is bottom and left of the anchor, and 3 is centred above the
        // anchor. Any other value adds no rule, so the pawn lands at the top-left.
        if (alignPrevious == 0) {

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);


        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // RIGHT_OF and LEFT_OF refer to the anchor's id. The anchor needs a real view id
            // inside this same square, or RelativeLayout ignores the rule.
            params.addRule(RelativeLayout.RIGHT_OF, alignAny.get(0).getId());
        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.LEFT_OF, alignAny.get(0).getId());

        } else if (alignPrevious == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, alignAny.get(0).getId());

        }

        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * This is the red counterpart of rearrangeblackmultiple. Red pawns stack from the top instead
     * of the bottom. Here 0 is top centre, 1 is right of the anchor, 2 is left of the anchor, and
     * 3 is centred below the anchor.
     */
    private void rearrangeredmultiple(Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {
        // The size is captured before the button is detached and its params are replaced.
        int buttonwidth1 = type.getLayoutParams().width;
        int buttonheight1 = type.getLayoutParams().height;
        LinearLayout linear = null;

        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The same overlay order applies as for black pawns: detach the paired LinearLayout first
        // and re-add it last, so it stays drawn above the pawn.
        View linearview = linear;
        if (linearview != null) {
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        // The pawn must leave its current parent before it can be added to homeLayout.
        View v = (View) type;
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth1, buttonheight1);
        if (alignPrevious == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.RIGHT_OF, alignAny.get(0).getId());
        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.LEFT_OF, alignAny.get(0).getId());

        } else if (alignPrevious == 3) {

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // BELOW is used where the black version uses ABOVE, so the red stack grows downward
            // from the top edge.
            params.addRule(RelativeLayout.BELOW, alignAny.get(0).getId());
        }


        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * Places a pawn in a corner of the square, inset by blak1margin on both touching sides. 0 is
     * bottom-left, 1 is bottom-right, 2 is top-left and 3 is top-right. alignAny is not read here.
     * For example, with blak1margin of 8, case 1 gives right and bottom margins of 8 and left and
     * top margins of 0.
     */
    public void rearrangeredorblackatoppositehomes(Button type, RelativeLayout homeLayout, int alignPrevious, ArrayList<Button> alignAny, String hadd, int toppostion) {

        int buttonwidth = type.getLayoutParams().width;
        int buttonheight = type.getLayoutParams().height;
        LinearLayout linear = null;

        // This uses the same square-to-LinearLayout pairing as the other rearrange methods. An
        // unknown square skips the overlay handling.
        if (homeLayout == B1) {
            linear = layout1;
        } else if (homeLayout == B2) {
            linear = layout2;
        } else if (homeLayout == B3) {
            linear = layout3;
        } else if (homeLayout == B4) {
            linear = layout4;
        } else if (homeLayout == B5) {
            linear = layout5;
        } else if (homeLayout == B6) {
            linear = layout6;
        } else if (homeLayout == B7) {
            linear = layout7;
        } else if (homeLayout == B8) {
            linear = layout8;
        } else if (homeLayout == B9) {
            linear = layout9;
        } else if (homeLayout == B10) {
            linear = layout10;
        } else if (homeLayout == B11) {
            linear = layout11;
        } else if (homeLayout == B12) {
            linear = layout12;
        } else if (homeLayout == B13) {
            linear = layout13;
        } else if (homeLayout == B14) {
            linear = layout14;
        } else if (homeLayout == B15) {
            linear = layout15;
        } else if (homeLayout == B16) {
            linear = layout16;
        } else if (homeLayout == B17) {
            linear = layout17;
        } else if (homeLayout == B18) {
            linear = layout18;
        } else if (homeLayout == B19) {
            linear = layout19;
        } else if (homeLayout == B20) {
            linear = layout20;
        } else if (homeLayout == B21) {
            linear = layout21;
        } else if (homeLayout == B22) {
            linear = layout22;
        } else if (homeLayout == B23) {
            linear = layout23;
        } else if (homeLayout == B24) {
            linear = layout24;
        } else if (homeLayout == B25) {
            linear = layout25;
        }

        // The overlay is removed before the move and re-added after it, so it stays in front of
        // the pawn.
        View linearview = linear;
        if (linearview != null) {
            ViewGroup viewgroup = (ViewGroup) linearview.getParent();
            viewgroup.removeView(linearview);
        }

        View v = type;
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
        // Only one corner is set per call. An alignPrevious outside 0..3 adds no rule and no
        // margin, so the pawn ends up at the top-left with no inset.
        if (alignPrevious == 0) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(blak1margin
                    , 0
                    , 0
                    , blak1margin);

        } else if (alignPrevious == 1) {

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0
                    , 0
                    , blak1margin
                    , blak1margin);

        } else if (alignPrevious == 2) {

            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.setMargins(blak1margin
                    , blak1margin
                    , 0
                    , 0);

        } else if (alignPrevious == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0
                    , blak1margin
                    , blak1margin
                    , 0);
        }


        type.setLayoutParams(params);

        homeLayout.addView(type);
        if (linearview != null) {
            homeLayout.addView(linearview);
        }

    }

    /**
     * Resets the tag of all 25 square LinearLayouts to the Integer 0. Code that reads these tags
     * sees an Integer, not a String.
     */
    public void setTagtozero() {
        layout1.setTag(0);
        layout2.setTag(0);
        layout3.setTag(0);
        layout4.setTag(0);
        layout5.setTag(0);
        layout6.setTag(0);
        layout7.setTag(0);
        layout8.setTag(0);
        layout9.setTag(0);
        layout10.setTag(0);
        layout11.setTag(0);
        layout12.setTag(0);
        layout13.setTag(0);
        layout14.setTag(0);
        layout15.setTag(0);
        layout16.setTag(0);
        layout17.setTag(0);
        layout18.setTag(0);
        layout19.setTag(0);
        layout20.setTag(0);
        layout21.setTag(0);
        layout22.setTag(0);
        layout23.setTag(0);
        layout24.setTag(0);
        layout25.setTag(0);
    }

    /**
     * Handles one pawn striking another. The struck red button's current tag is saved before it is
     * overwritten with startTag. The saved value then goes to centerinparentmathod, so the call
     * receives both the old and the new position.
     */
    public void strikemethod(int startTag, Button redbutton, Button black, RelativeLayout blackHome, RelativeLayout imges) {
        // Strikevalue is set before the move, so any code run during centerinparentmathod already
        // sees a strike in progress.
        Strikevalue = 1;
        String s = redbutton.getTag().toString();
        redbutton.setTag(startTag);
        centerinparentmathod(redbutton, blackHome, 1, s, black, imges);

    }


}
