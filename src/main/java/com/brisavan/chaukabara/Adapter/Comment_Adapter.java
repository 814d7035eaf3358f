/*
 * Shows each comment with its author's name, text and an upper-case initial, and handles swipe
 * removal. removeItem takes a row out of the list at once and, after UNDO_TIME on the main thread,
 * hands it to deleteComment if the "delete" preference holds 0. restoreItem puts a row back at a
 * given position. deleteComment posts one Volley request on its own queue and tells the host
 * through CommentInteface.CommentClick once the server answers with readable JSON.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Config;
import com.brisavan.chaukabara.Model.CommentModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.brisavan.chaukabara.overrideFonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the comments of an activity. A removed comment is deleted on the server only when the
 * "delete" preference is still 0 once the undo snackbar is gone.
 */
public class Comment_Adapter extends RecyclerView.Adapter<Comment_Adapter.SViewHolder> {

    /**
     * Milliseconds between removing a row and reading the "delete" preference.
     */
    private static final int UNDO_TIME = 3500;
    /**
     * The caller's list is used by reference; removeItem and restoreItem change it in place and
     * notify the adapter.
     */
    private ArrayList<CommentModel> list;
    private Context context;
    private CommentInteface commentInteface;

    /**
     * Called after the server answered a delete with parsable JSON, whether or not it reported
     * success.
     */
    public interface CommentInteface {
        void CommentClick();
    }

    public Comment_Adapter(Context context, ArrayList<CommentModel> list, CommentInteface commentInteface) {
        this.context = context;
        this.list = list;
        this.commentInteface = commentInteface;
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rowitem = LayoutInflater.from(context).inflate(R.layout.comment_row, parent, false);
        SViewHolder viewHolder = new SViewHolder(rowitem);
        new overrideFonts().overrideFonts(context, rowitem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SViewHolder holder, int position) {
        CommentModel model = list.get(position);
        String name = model.getName();
        holder.commentName.setText(name);
        holder.commentText.setText(model.getComment());
        // Only the first character of the name becomes the initial, so an empty name gives an
        // empty initial instead of an out-of-range substring.
        holder.commenttv_profile_name.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must be a current adapter position; commentId goes to the server, while the
     * activity ID comes from the removed model.
     */
    public void removeItem(int position, final String commentId) {
        // The model is kept before removal so the delayed task can still read its activity ID
        // after the row is gone.
        final CommentModel model = list.get(position);
        list.remove(position);
        notifyItemRemoved(position);
        // restoreItem does not cancel this task, so whether the server delete happens rests only
        // on the preference read when it runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The default of 1 means a missing preference never triggers a delete; only a
                // stored 0 does.
                if (PrefController.loadPreferences("delete", 1, context) == 0) {
                    deleteComment(commentId, model.getActID());
                }
            }
        }, UNDO_TIME);
    }

    /**
     * Inserting at the old position puts the row back where removeItem took it out, as long as no
     * other row moved in between.
     */
    public void restoreItem(CommentModel model, int position) {
        list.add(position, model);
        notifyItemInserted(position);
    }

    private void deleteComment(final String commentId, final String activityID) {
        // Without a connection no request is made and the no-internet dialog is shown, while the
        // row stays gone from the list.
        if (Utils.isNetConnected(context)) {
            // A fresh queue for each delete, stopped in both listeners once its single request
            // finishes.
            final RequestQueue rq = Volley.newRequestQueue(context);
            StringRequest request = new StringRequest(Request.Method.POST, Config.UPDATE_COMMENTS, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    rq.stop();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any resultStatus other than "true", in any letter case, shows the
                        // server's reportStatus text.
                        if (!jsonObject.getString("resultStatus").equalsIgnoreCase("true")) {
                            Toast.makeText(context, jsonObject.getString("reportStatus"), Toast.LENGTH_SHORT).show();
                        }
                        commentInteface.CommentClick();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    rq.stop();
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // The server gets the stored riderID, empty when none is saved, with the
                    // activity and comment IDs.
                    Map<String, String> params = new HashMap<>();
                    params.put("rider_id", PrefController.loadPreferences("riderID", "", context));
                    params.put("activityID", activityID);
                    params.put("commentID", commentId);
                    return params;
                }
            };
            rq.add(request);
            // A max retry count of -1 means Volley makes no retry after the first failed attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            // Caching is off so the response is never stored in Volley's cache.
            request.setShouldCache(false);
        } else {
            Utils.showDialog(context);
        }
    }

    public class SViewHolder extends RecyclerView.ViewHolder {

        TextView commenttv_profile_name, commentName, commentText;

        public SViewHolder(View itemView) {
            super(itemView);
            commenttv_profile_name = itemView.findViewById(R.id.commenttv_profile_name);
            commentName = itemView.findViewById(R.id.commentName);
            commentText = itemView.findViewById(R.id.commentText);
        }
    }
}
