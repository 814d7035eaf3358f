/*
 * Lets a rider pick a photo, add a caption and upload both to the server for the current event and
 * department. A tap on the image or the pick button opens a content chooser, and onActivityResult
 * decodes and downscales the chosen image into the photo field. The share button refuses until
 * photo is set. sharePhoto then compresses it to JPEG, encodes it in Base64 and posts it as form
 * fields through a lazily created Volley queue, which onDestroy stops. A true resultStatus in the
 * reply closes the screen.
 */
package com.brisavan.chaukabara.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Config;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SharingActivity extends AppCompatActivity {
    /**
     * Request code that pairs the chooser launch with its result in onActivityResult.
     */
    static final int PICK_PHOTO = 1;
    /**
     * Longest side in pixels allowed for the uploaded photo.
     */
    static final int MAX_SIDE = 1280;
    Context context;
    ImageView iv_photo;
    EditText et_caption;
    ProgressBar progressBar;
    Bitmap photo;
    /**
     * departmentID comes from the launching intent and eventID from shared preferences; both are
     * sent with every upload.
     */
    String departmentID, eventID;
    RequestQueue rq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing);
        context = this;
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView tv_toolbar_name = findViewById(R.id.tv_toolbar_name);
        tv_toolbar_name.setText(getIntent().getStringExtra("ToolbarName"));
        departmentID = getIntent().getStringExtra("departmentID");
        // Falls back to an empty string when no event has been stored.
        eventID = getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("eventID", "");
        iv_photo = findViewById(R.id.iv_photo);
        et_caption = findViewById(R.id.et_caption);
        progressBar = findViewById(R.id.progress_bar);

        // One listener is shared by the image and the pick button, so either opens the same
        // chooser.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Choose photo"), PICK_PHOTO);
            }
        };
        iv_photo.setOnClickListener(pick);
        findViewById(R.id.btn_pick).setOnClickListener(pick);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until a photo has been decoded, so sharing is blocked before a pick
                // or after a failed one.
                if (photo == null) {
                    Toast.makeText(context, "Please choose a photo", Toast.LENGTH_LONG).show();
                } else {
                    sharePhoto();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // The queue exists only after a first share; stopping it ends its dispatch threads with
        // the activity.
        if (rq != null) {
            rq.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored, and the previous photo is kept.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream stream = getContentResolver().openInputStream(data.getData());
                // If the stream cannot be decoded, bitmap is null, and the size read below throws
                // into the catch, which shows the error toast.
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (side > MAX_SIDE) {
                    // Both sides are scaled by the same factor MAX_SIDE/side, multiplying before
                    // the integer division: 4000 by 3000 becomes 4000*1280/4000 = 1280 by
                    // 3000*1280/4000 = 960. Images whose longest side is already 1280 or less are
                    // left as they are.
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side, bitmap.getHeight() * MAX_SIDE / side, true);
                }
                photo = bitmap;
                iv_photo.setImageBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void sharePhoto() {
        if (Utils.isNetConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80 keeps the upload small. The photo is at most 1280 pixels on its
            // longest side after onActivityResult.
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps the Base64 text on one line, so the form field contains no line
            // breaks.
            final String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The caption is read once here and kept final, because getParams runs later on the
            // queue, not at click time.
            final String caption = et_caption.getText().toString().trim();
            // Created on the first share and reused for later ones.
            if (rq == null) {
                rq = Volley.newRequestQueue(this);
            }
            StringRequest request = new StringRequest(Request.Method.POST, Config.SharePhoto, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.e("sharePhoto", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String reportStatus = jsonObject.getString("reportStatus");
                        Toast.makeText(context, reportStatus, Toast.LENGTH_SHORT).show();
                        // Only a resultStatus of "true" (any case) closes the screen; any other
                        // value leaves it open after the toast.
                        if (jsonObject.getString("resultStatus").equalsIgnoreCase("true")) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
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
                // Volley sends these fields as a URL-encoded POST body; the rider id is read from
                // preferences when the request is sent.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("rider_id", PrefController.loadPreferences("riderID", "", SharingActivity.this));
                    params.put("eventID", eventID);
                    params.put("departmentID", departmentID);
                    params.put("caption", caption);
                    params.put("image", image);
                    return params;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            // The response is not cached.
            request.setShouldCache(false);
            rq.add(request);
        } else {
            // With no connection nothing is sent, and the progress bar is not shown.
            Utils.showDialog(this);
        }
    }
}
