/*
 * Lists the comments on one activity and lets the user post comments or swipe them away, talking
 * to a web service over Volley. onCreate reads activityID from the intent and the rider ID from
 * preferences, starts fetchData, then builds the list and adapter that the fetch result fills.
 * Posting sends the text and, on success, clears the input and fetches again; the adapter's
 * CommentClick callback also refetches. All requests share one lazily built queue that onDestroy
 * stops.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.Comment_Adapter;
import com.brisavan.chaukabara.Adapter.RecyclerItemTouchHelper;
import com.brisavan.chaukabara.Model.CommentModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.brisavan.chaukabara.overrideFonts;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives swipe events as the RecyclerItemTouchHelper listener and refresh requests as the
 * Comment_Adapter callback.
 */
public class CommentActivity extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, Comment_Adapter.CommentInteface {
    RecyclerView recyclerView_comment;
    ArrayList<CommentModel> arrayList;
    Comment_Adapter comment_adapter;
    TextView no_comments;
    EditText comment_et;
    String activityID, challengeID;
    String rider_id;
    Context context;
    LinearLayout linearLayout;
    private RequestQueue requestQueue;

    /**
     * Creates the queue on first use with the application context rather than the activity; after
     * onDestroy nulls the field, a later call would build a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Published through a static field so other classes can reach the current screen.
        NewHomeScreen.Newactivity = this;
        // Applies the app's font helper to the whole view tree, starting from the decor view.
        new overrideFonts().overrideFonts(this, getWindow().getDecorView());
        //toolbar
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        comment_et = (EditText) findViewById(R.id.comment_et);
        no_comments = (TextView) findViewById(R.id.no_comments);
        ImageView send_image = (ImageView) findViewById(R.id.send_image);
        recyclerView_comment = (RecyclerView) findViewById(R.id.Recycler_comment);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        activityID = getIntent().getStringExtra("activityID");
        challengeID = getIntent().getStringExtra("challengeID");

        // Empty when no rider ID is saved; onSwiped compares against this value to decide whether
        // the user may delete a comment.
        rider_id = PrefController.loadPreferences("riderID", "", this);
        // fetchData runs before arrayList and comment_adapter exist. This works because Volley
        // delivers the response on the main thread, so onResponse cannot run until onCreate has
        // returned and both are built.
        fetchData();


        context = this;
        arrayList = new ArrayList<>();

        send_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentdata = comment_et.getText().toString();
                // Only non-empty text is posted; text made only of spaces still counts as
                // non-empty.
                if (!commentdata.isEmpty()) {
                    sendLikeDataToServerforcomment(commentdata, "0");

                } else {
                    HashMap<String, String> filterMap = new HashMap<>();
                    filterMap.put("ChallengeName", challengeID);
                    filterMap.put("RiderId", rider_id);
                    filterMap.put("ActivityId", activityID);
                    Toast.makeText(CommentActivity.this, "Please enter a comment", Toast.LENGTH_SHORT).show();
                }


            }
        });


        comment_adapter = new Comment_Adapter(CommentActivity.this, arrayList, this);
        recyclerView_comment.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
        recyclerView_comment.setAdapter(comment_adapter);
        comment_adapter.notifyDataSetChanged();

        // Swipes on rows are reported back to this activity's onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView_comment);

    }

    /**
     * Posts rider_id, activityID and the comment text as form fields. Both resultStatus and
     * reportStatus are read before the check, so a reply missing either key ends in the catch and
     * leaves the input untouched. On "true" (in any letter case) the box is cleared and the list
     * reloaded; otherwise reportStatus is shown as a toast.
     */
    private void sendLikeDataToServerforcomment(final String commentname, final String reportstatus) {
        if (Utils.isNetConnected(this)) {
            RequestQueue rq = getRequestQueue();
            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/service/webservice/V3.1.2/likeandComment.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        Log.d("commentrespo", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String resultStatus = jsonObject.getString("resultStatus");
                        String reportStatus = jsonObject.getString("reportStatus");
                        if (resultStatus.equalsIgnoreCase("true")) {
                            HashMap<String, String> filterMap = new HashMap<>();
                            filterMap.put("ChallengeName", challengeID);
                            filterMap.put("RiderId", rider_id);
                            filterMap.put("ActivityId", activityID);
                            comment_et.setText("");
                            fetchData();

                        } else {
                            Toast.makeText(CommentActivity.this, reportStatus, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.e("Response", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(CommentActivity.this, (R.string.error_message), Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The rider ID is read from preferences again when Volley builds the body, not
                    // taken from the rider_id field.
                    params.put("rider_id", PrefController.loadPreferences("riderID", "", CommentActivity.this));
                    params.put("activityID", activityID);
                    params.put("comment", commentname);

                    Log.e("params11", params.toString());
                    return params;
                }
            };
            rq.add(request);
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            request.setShouldCache(false);
        } else {
            // Without a connection nothing is sent, and a dialog is shown instead.
            Utils.showDialog(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue and drops the reference, so any later getRequestQueue call would
        // build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads the comment list with rider_id and activityID. The reply's "response" flag decides
     * what "resultStatus" holds: on "true" it is an array of comment objects, otherwise a message
     * string shown in place of the list.
     */
    private void fetchData() {
        Log.e("fetchdata", "called");
        if (Utils.isNetConnected(this)) {
            RequestQueue rq = getRequestQueue();
            StringRequest request = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/service/webservice/V3.1.2/comments.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("responsejson==", response);
                        String response1 = jsonObject.getString("response");
                        // The list is cleared before either branch, so a "false" reply also
                        // empties the data; in that branch the recycler is hidden instead of the
                        // adapter being notified.
                        arrayList.clear();
                        Log.e("response==", response1);
                        if (response1.equalsIgnoreCase("true")) {
                            JSONArray resultStatus = jsonObject.getJSONArray("resultStatus");
                            for (int i = 0; i < resultStatus.length(); i++) {
                                JSONObject jsonObject1 = resultStatus.getJSONObject(i);
                                // Each key read here must be present; a missing one throws
                                // JSONException, which stops the loop at that row.
                                String id = jsonObject1.getString("id");
                                String rider_ID = jsonObject1.getString("rider_id");
                                String activity_id = jsonObject1.getString("activity_id");
                                String comment = jsonObject1.getString("comment");
                                String createdDate = jsonObject1.getString("createdDate");
                                String status = jsonObject1.getString("status");
                                String name = jsonObject1.getString("name");
                                // CommentModel takes the id, comment, name, activity id and rider
                                // id, in that order.
                                CommentModel commentModel = new CommentModel(id, comment, name, activity_id, rider_ID);
                                arrayList.add(commentModel);
                            }
                            no_comments.setVisibility(View.GONE);
                            recyclerView_comment.setVisibility(View.VISIBLE);
                            comment_adapter.notifyDataSetChanged();
                        } else {
                            String result = jsonObject.getString("resultStatus");
                            no_comments.setVisibility(View.VISIBLE);
                            no_comments.setText(result);
                            recyclerView_comment.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.e("Response", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(CommentActivity.this, (R.string.error_message), Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("rider_id", PrefController.loadPreferences("riderID", "", CommentActivity.this));
                    params.put("activityID", activityID);

                    Log.e("params", params.toString());
                    return params;
                }
            };
            rq.add(request);
            request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 1f));
            request.setShouldCache(false);
        } else {
            Utils.showDialog(this);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        // Only comment rows react to a swipe; other view holder types are ignored.
        if (viewHolder instanceof Comment_Adapter.SViewHolder) {
            //Store removed item values
            String uname = arrayList.get(viewHolder.getAdapterPosition()).getName();
            String uid = arrayList.get(viewHolder.getAdapterPosition()).getId();
            String rId = arrayList.get(viewHolder.getAdapterPosition()).getRider_ID();

            final CommentModel commentModel = arrayList.get(viewHolder.getAdapterPosition());
            final int deleteindex = viewHolder.getAdapterPosition();
            comment_adapter.removeItem(viewHolder.getAdapterPosition(), uid);
            // Only the author may delete: the comment's rider ID must match the saved one,
            // ignoring case. The "delete" preference is set to 0 while the removal stands and back
            // to 1 on UNDO.
            if ((rId).equalsIgnoreCase(rider_id)) {
                //Undo option
                PrefController.savePrefs("delete", 0, context);
                Snackbar snackbar = Snackbar
                        .make(linearLayout, uname + " removed from comment!", Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrefController.savePrefs("delete", 1, context);
                        comment_adapter.restoreItem(commentModel, deleteindex);
                    }
                });
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            } else {
                // Another rider's comment is put straight back at its old index, with "delete" set
                // to 1 as after an undo.
                PrefController.savePrefs("delete", 1, context);
                comment_adapter.restoreItem(commentModel, deleteindex);
                Snackbar.make(linearLayout, "You can not delete others comment", Snackbar.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void CommentClick() {
        Log.e("CommentActivity", "Comment Interface called");
        fetchData();
    }
}
