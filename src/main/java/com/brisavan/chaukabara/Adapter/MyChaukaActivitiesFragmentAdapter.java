/*
 * Shows a paged list of activity posts (MyRideModel) in a RecyclerView, where the last row can be
 * a progress footer while more items load. getItemViewType decides between a post card and the
 * footer, onCreateViewHolder inflates the matching layout, and each holder's onBind fills its
 * views from the list entry at that position. Posts whose activity is "Ashta Chamma" get a match
 * card with both players, their scores and the result. Other posts hide the share, like and unlike
 * icons. Like and unlike taps change the count on screen at once, replace the list entry with an
 * updated copy and post the change to a web service through a lazily created Volley queue. The
 * share action draws the match card into a bitmap, writes it as a PNG file and opens a share
 * chooser. Callers that page data call addLoading before a fetch and removeLoading after it,
 * because the loader row is a placeholder model kept in the same list.
 */
package com.brisavan.chaukabara.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.CommentActivity;
import com.brisavan.chaukabara.Activities.LikedNameActivity;
import com.brisavan.chaukabara.Model.DataList;
import com.brisavan.chaukabara.Model.MyRideModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the caller's list rather than a copy, so changes made here or by the caller show on the
 * next bind. The context must be an Activity, because binding, sharing and permission requests
 * cast it to one.
 */
public class MyChaukaActivitiesFragmentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Each row's view type is either 1 for a post card or 0 for the loader row. getItemViewType
     * returns one of these and onCreateViewHolder switches on it.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * True from addLoading until removeLoading. While it is set, the last list position is drawn
     * as the loader row instead of a card.
     */
    private boolean isLoaderVisible = false;
    /**
     * Receives whole-card taps through bind.
     */
    public ViewInterface viewInterface;
    /**
     * Used for inflating, Glide, preferences and starting activities. It is also cast to Activity
     * for the screen width and for permission requests.
     */
    Context context;
    /**
     * The list backing every row. While the loader is visible, its last entry is an empty
     * placeholder model.
     */
    List<MyRideModel> mPostItems;
    /**
     * Gate shared by all rows for like and unlike taps. A tap clears it, and it is set back to
     * true when the server answers, when the request fails, or when there is no network. As a
     * result, at most one like request from this adapter is in flight at any time.
     */
    public boolean clicked=true;
    /**
     * Created on the first send from the application context, then reused by every later request.
     */
    RequestQueue requestQueue;
    /**
     * Glide options for card images: center-cropped, with the placeholder drawable shown when a
     * load fails.
     */
    RequestOptions myOptions=new RequestOptions().centerCrop().error(R.drawable.placeholder);
    RequestOptions myOptions2=new RequestOptions().error(R.drawable.placeholder);
    /**
     * A null list is allowed by getItemCount, which then reports zero rows.
     */
    public MyChaukaActivitiesFragmentAdapter(List<MyRideModel> mPostItems, Context context, ViewInterface viewInterface) {
        this.mPostItems = mPostItems;
        this.context = context;
        this.viewInterface = viewInterface;
    }

    /**
     * Holder for post-card rows. It looks up its views once and rebinds them every time it is
     * recycled to a new position.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tv_sno, timevalues, distance, elaptime, tv_disatnce, tv_km, tv_avg_speed, loop, tv_kmh, ridedate, textduration, tv_duration, tv_report_count, tvchallengeName, tv_name, tv_more, tv_comment_count, tv_activityName, tv_likeandunlike, tv_likeandunlike2, tvcopms, tvmoves, tvgoals, tv_chanllengename, tv_carrom_challenge_name, tv_carrom_round, tv_carrom_matchdate, tv_carrom_player1name, tv_carrom_player2name, tv_carrom_round_result, tv_carrom_player1score, tv_carrom_player2score, tv_carrom_result;
        ImageView img_like, img_unlike, comment_image, iv_carrom_back;
        CircleImageView img_activity, iv_carrom_player1, iv_carrom_player2;
        LinearLayout ll_el_time, ll_plank, ll_astachamma, ll_report, ll_activityName, ll_share;
        RecyclerView rv_data;
        TextView at, tv_like_count;
        String rider_id;
        LinearLayout linear_like, ll_view_clck, ll_comment, ll_distance, ll_avg_speed;

        RelativeLayout carrom_layout;
        LinearLayout ll_carrom_upcoming;

        /**
         * Finds every view in the inflated card layout. Views missing from that layout stay null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ridedate = (TextView) itemView.findViewById(R.id.ridedateValue);
            at = (TextView) itemView.findViewById(R.id.att);
            timevalues = itemView.findViewById(R.id.timeValue);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_more = itemView.findViewById(R.id.tv_more);
            img_like = itemView.findViewById(R.id.img_like);
            img_unlike = itemView.findViewById(R.id.img_un_like);
            img_activity = itemView.findViewById(R.id.img_activity);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            comment_image = itemView.findViewById(R.id.comment_image);
            // The current rider's id is read once per holder from the riderID preference, with an
            // empty string when unset. It is sent with every like request.
            rider_id = PrefController.loadPreferences("riderID", "", context);
            tv_activityName = itemView.findViewById(R.id.tv_activityname);
            tv_likeandunlike = itemView.findViewById(R.id.like_tv);
            tv_likeandunlike2 = itemView.findViewById(R.id.likes_tv);
            linear_like = itemView.findViewById(R.id.linear_like);
            ll_view_clck = (LinearLayout) itemView.findViewById(R.id.ll_view_click);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            ll_distance = (LinearLayout) itemView.findViewById(R.id.ll_distance);
            ll_avg_speed = (LinearLayout) itemView.findViewById(R.id.ll_avg_speed);
            ll_astachamma = (LinearLayout) itemView.findViewById(R.id.ll_astachamma);
            tvcopms = (TextView) itemView.findViewById(R.id.tvcopms);
            tvmoves = (TextView) itemView.findViewById(R.id.tvmoves);
            tvgoals = (TextView) itemView.findViewById(R.id.tvgoals);
            ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
            tv_chanllengename = (TextView) itemView.findViewById(R.id.tv_chanllengename);

            iv_carrom_player1 = itemView.findViewById(R.id.iv_carrom_player1);
            iv_carrom_player2 = itemView.findViewById(R.id.iv_carrom_player2);
            tv_carrom_challenge_name = itemView.findViewById(R.id.tv_carrom_challenge_name);
            tv_carrom_round = itemView.findViewById(R.id.tv_carrom_round);
            tv_carrom_matchdate = itemView.findViewById(R.id.tv_carrom_matchdate);
            tv_carrom_player1name = itemView.findViewById(R.id.tv_carrom_player1name);
            tv_carrom_player2name = itemView.findViewById(R.id.tv_carrom_player2name);

            carrom_layout = (RelativeLayout) itemView.findViewById(R.id.carrom_layout);
            ll_carrom_upcoming = itemView.findViewById(R.id.ll_carrom_upcoming);
            tv_carrom_round_result = itemView.findViewById(R.id.tv_carrom_round_result);
            tv_carrom_player1score = itemView.findViewById(R.id.tv_carrom_player1score);
            tv_carrom_player2score = itemView.findViewById(R.id.tv_carrom_player2score);
            tv_carrom_result = itemView.findViewById(R.id.tv_carrom_result);
            iv_carrom_back = itemView.findViewById(R.id.iv_carrom_back);

        }


        /**
         * Fills the card from the model at this position. All click listeners are attached again
         * on each bind, so they capture this row's model and ids instead of those of an earlier
         * position.
         */
        @Override
        public void onBind(int position) {
            super.onBind(position);
            Log.d("adapteritemsize", "" + mPostItems.size());
            // The final local is captured by the listeners below. A tap acts on the model as it
            // was at bind time.
            final MyRideModel model = mPostItems.get(position);
            String rideDate = model.getRideDate();
            String rideTime = model.getRideTime();
            String avgSpeed = model.getAvgSpeed();
            String elapsedtime = model.getElapsedTime();
            String activity = model.getActivity();
            String activityIcon = model.getActivityIcon();


            // The display width in pixels sizes the images, so this line needs the context to be
            // an Activity.
            int screenwidth=((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            myOptions.override(screenwidth,ViewGroup.LayoutParams.MATCH_PARENT);
            ArrayList<String> activityimages = model.getActivityimages();
            String versus = model.getVersus();
            final String goals = model.getGoals();
            final String moves = model.getMoves();
            String opprider = model.getOppRiderID();
            String challengeBase = model.getActivityBase();

            Log.d("MyActICON", "sss" + activityIcon);

            // A null or empty icon URL shows the placeholder drawable instead of starting a Glide
            // load.
            if (activityIcon == null || activityIcon.equals("")) {
                img_activity.setImageResource(R.drawable.placeholder);
            } else {
                Glide.with(context).load(activityIcon).apply(myOptions).into(img_activity);
            }

            if (!activity.equals("") && activityimages.size() != 0) {


                for (int i = 0; i < activityimages.size(); i++) {
                    ImageView img = new ImageView(context);
                    img.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenwidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(2, 0, 2, 0);
                    img.setLayoutParams(params);
                    Glide.with(context).load(activityimages.get(i)).apply(myOptions).into(img);
                }


            }
            String username = model.getName();
            final String challengeName = model.getActivityName();
            String insta_description = model.getDescription();
            final String liked = model.getLiked();
            final String like_count = model.getLikeCount();
            final String comment_count = model.getCommentCount();
            String report_count = model.getReportCount();
            String firstLetter = username.substring(0, 1).toUpperCase();
            String calaries = model.getCalories();
            final String activityID = model.getActivityID();
            final String challengeID = model.getChallengeID();
            final boolean issame = model.isSame();
            int avgspedlength;
            if (!avgSpeed.equals("")) {
                avgspedlength =     avgSpeed.length();
            }

// Tints the like icon with the dark-light color. The same filter is applied again further down.
img_like.setColorFilter(context.getResources().getColor(R.color.colorDarkLight));


            // Only the exact value "1" counts as liked and shows the filled unlike icon. Any other
            // value, such as "0" or "", shows the like icon.
            if (liked.equals("1")) {
                img_like.setVisibility(View.GONE);
                img_unlike.setVisibility(View.VISIBLE);
            } else {
                img_like.setVisibility(View.VISIBLE);
                img_unlike.setVisibility(View.GONE);
            }
            // Match posts get a colored circle behind the activity icon.
            if (activity.equalsIgnoreCase("Ashta Chamma")) {
                img_activity.setCircleBackgroundColor(context.getResources().getColor(R.color.actColor5));

            }

            img_like.setColorFilter(context.getResources().getColor(R.color.colorDarkLight));

            // A date equal to the text "null" counts as missing. The date is then blanked and the
            // "at" separator hidden, so no dangling separator is left.
            if (!rideDate.equals("null")) {
                ridedate.setText(rideDate);
                at.setVisibility(View.VISIBLE);
            } else {
                ridedate.setText("");
                at.setVisibility(View.GONE);
            }
            // Same rule as the date: the text "null" blanks the time.
            if (!rideTime.equals("null")) {
                timevalues.setText(rideTime);
            } else {
                timevalues.setText("");
            }

            // An empty challenge name leaves this label as it is.
            if (!model.getChallengeName().equalsIgnoreCase("")) {
                tv_chanllengename.setText(model.getChallengeName());
            }
            tv_activityName.setText(challengeName);
            tv_like_count.setText(like_count);
            tv_comment_count.setText(comment_count);


            // Match posts swap the general detail block for the match card and fill it from the
            // model.
            if (activity.equalsIgnoreCase("Ashta Chamma")) {
                ll_view_clck.setVisibility(View.GONE);
                carrom_layout.setVisibility(View.VISIBLE);

                int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

                // The background URL is trimmed before loading, so surrounding spaces do not break
                // the request.
                Glide.with(context).load(model.getBackgroundImage().trim()).apply(myOptions).into(iv_carrom_back);
                tv_carrom_challenge_name.setText(model.getChallengeName());
                // Shows the date and time joined, as "date, time".
                tv_carrom_matchdate.setText(model.getRideDate() + ", " + model.getRideTime());
                tv_carrom_player1name.setText(model.getName().trim());
                tv_carrom_player2name.setText(model.getOpponenetname().trim());
                int pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 275, context.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, pxHeight);
                // Finished-match layout: the upcoming-match block is hidden, and the round result
                // and both score labels are shown.
                ll_carrom_upcoming.setVisibility(View.GONE);
                tv_carrom_round_result.setVisibility(View.VISIBLE);
                tv_carrom_round_result.setText(model.getRounds().trim());
                tv_carrom_player1score.setVisibility(View.VISIBLE);
                tv_carrom_player2score.setVisibility(View.VISIBLE);


                // moves and goals hold both players' values as "player1-player2"
                String[] s1 = moves.split("-");
                // Both strings must contain a "-" with a value on each side; otherwise index 1
                // does not exist and an ArrayIndexOutOfBoundsException is thrown. For example,
                // moves "12-9" and goals "3-1" give player 1 "(12-3)" and player 2 "(9-1)".
                String moves1 = s1[0];
                String moves2 = s1[1];
                String[] s2 = goals.split("-");
                String goals1 = s2[0];
                String goals2 = s2[1];
                String player1 = "(" + moves1 + "-" + goals1 + ")";
                if (player1.isEmpty()) {
                    player1 = "0";
                }
                String player2 = "(" + moves2 + "-" + goals2 + ")";
                if (player2.isEmpty()) {
                    player2 = "0";
                }
                // Each player's label shows that player's moves and goals in parentheses.
                tv_carrom_player1score.setText(player1);
                tv_carrom_player2score.setText(player2);
                // An empty match result hides the result label. Any other value is shown trimmed.
                if (model.getMatchResult().equals("")) {
                    tv_carrom_result.setVisibility(View.GONE);
                } else {
                    tv_carrom_result.setVisibility(View.VISIBLE);
                    tv_carrom_result.setText(model.getMatchResult().trim());
                }

                // Both profile URLs are trimmed. An empty URL shows the ic_user icon instead of
                // starting a Glide load.
                String player1pic = model.getProfileIcon().trim();
                String player2pic = model.getOpponentprofile().trim();
                if (player1pic != null) {
                    if (!player1pic.equalsIgnoreCase("") && !player1pic.isEmpty()) {
                        Glide.with(context).load(player1pic).apply(myOptions).into(iv_carrom_player1);
                    } else {
                        iv_carrom_player1.setImageResource(R.drawable.ic_user);
                    }
                } else
                    iv_carrom_player1.setImageResource(R.drawable.ic_user);

                if (player2pic != null) {
                    if (!player2pic.equalsIgnoreCase("") && !player2pic.isEmpty()) {
                        Glide.with(context).load(player2pic).apply(myOptions).into(iv_carrom_player2);
                    } else {
                        iv_carrom_player2.setImageResource(R.drawable.ic_user);
                    }
                } else iv_carrom_player2.setImageResource(R.drawable.ic_user);

                // Counts and like icons are set again inside the match branch, with the same rules
                // as above.
                tv_like_count.setText(like_count);
                if (liked.equals("1")) {
                    img_like.setVisibility(View.GONE);
                    img_unlike.setVisibility(View.VISIBLE);
                } else {
                    img_like.setVisibility(View.VISIBLE);
                    img_unlike.setVisibility(View.GONE);
                }
                tv_comment_count.setText(comment_count);
                // The share action appears only when the model's isSame flag is true.
                if (issame) {
                    ll_share.setVisibility(View.VISIBLE);
                } else {
                    ll_share.setVisibility(View.GONE);
                }

            } else {
                // Non-match posts hide the share action and both like icons, so the icon listeners
                // below can fire only on match cards.
                ll_share.setVisibility(View.GONE);
                img_like.setVisibility(View.GONE);
                img_unlike.setVisibility(View.GONE);
            }
            // A tap anywhere on the card hands this row's model to viewInterface through bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bind(model);
                }
            });
            // Opens the list of people who liked the post. The activity id reaches
            // LikedNameActivity through the activityID preference, not an intent extra.
            linear_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> user = new HashMap<>();
                    user.put("ChallengeName", challengeID);
                    user.put("RiderId", rider_id);
                    user.put("ActivityId", activityID);
                    PrefController.savePrefs("activityID", activityID, context);
                    Intent i2 = new Intent(context, LikedNameActivity.class);
                    context.startActivity(i2);
                }
            });

            // Opens comments for this post, passing the activity and challenge ids as intent
            // extras.
            ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i2 = new Intent(context, CommentActivity.class);
                    i2.putExtra("activityID", activityID);
                    i2.putExtra("challengeID", challengeID);
                    context.startActivity(i2);
                }
            });
            // When isSame is true, tapping the like icon opens the likers list instead of liking.
            // Otherwise the like is sent only while the shared clicked gate is open.
            img_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (issame) {
                        HashMap<String, String> user = new HashMap<>();
                        user.put("ChallengeName", challengeID);
                        user.put("RiderId", rider_id);
                        user.put("ActivityId", activityID);
                        PrefController.savePrefs("activityID", activityID, context);
                        Intent i2 = new Intent(context, LikedNameActivity.class);
                        context.startActivity(i2);
                    } else {
                        HashMap<String, String> user = new HashMap<>();
                        user.put("ChallengeName", challengeID);
                        user.put("RiderId", rider_id);
                        user.put("ActivityId", activityID);
                        if (clicked) {
                            clicked = false;
                            // The new count comes from the label on screen, not the model, so the
                            // label must hold an integer or parseInt throws. For example, a label
                            // of "4" becomes 5.
                            int count = Integer.parseInt(tv_like_count.getText().toString()) + 1;
                            Log.e("addlike", "" + count);
                            tv_like_count.setText(count + "");
                            // Replaces the list entry with a copy holding count 5 and liked "1". A
                            // later rebind of this position then shows the liked state without a
                            // reload.
                            updatedLikedDataToList(getAdapterPosition(), mPostItems, model, String.valueOf(count), "1");
                            img_unlike.setVisibility(View.VISIBLE);
                            img_like.setVisibility(View.GONE);
                            // Sends like "1" and report "0". The response handler opens the gate
                            // again.
                            sendLikeDataToServer(rider_id, activityID, "1", "0", "like", challengeID);
                        }
                    }
                }
            });
            // Mirror of the like tap. The count on the label drops by one, the list entry is
            // stored with liked "0", and like "0" is sent to the server.
            img_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (issame) {
                        PrefController.savePrefs("activityID", activityID, context);
                        Intent i2 = new Intent(context, LikedNameActivity.class);
                        context.startActivity(i2);
                    } else {
                        if (clicked) {
                            clicked = false;
                            int count = Integer.parseInt(tv_like_count.getText().toString()) - 1;
                            updatedLikedDataToList(getAdapterPosition(), mPostItems, model, String.valueOf(count), "0");
                            Log.e("unlike", "" + count);
                            tv_like_count.setText(count + "");
                            img_unlike.setVisibility(View.GONE);
                            img_like.setVisibility(View.VISIBLE);
                            sendLikeDataToServer(rider_id, activityID, "0", "0", "unlike", challengeID);
                        }
                    }
                }
            });
            // The time stamp is taken at bind time in the form yyyyMMdd'T'HHmmss. Every share from
            // this bind therefore uses the same file name, and a later share overwrites the
            // earlier file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage permission, the tap only asks for it, and the user has to
                    // tap again once it is granted.
                    if (!isPermissionAllowed()) {
                        requestPermission();
                    } else {

                        // Draws the match card as it looks now into a bitmap. Nothing is written
                        // when the result is null.
                        myBitmap = getBitmapFromView(carrom_layout);
                        String fileName = "share_" + timeStamp + ".png";
                        try {
                            if (myBitmap != null)
                                saveImage(myBitmap, fileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

        }

        /**
         * Nothing to release when the holder is cleared.
         */
        @Override
        protected void clear() {

        }

    }


    /**
     * Uses the view's measured size, so the view must already have been laid out. A zero width or
     * height makes Bitmap.createBitmap throw IllegalArgumentException. The background is painted
     * first, or plain white when there is none, and then the view draws itself on top.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The last bitmap rendered for sharing. It is shared by all holders of this adapter.
     */
    Bitmap myBitmap;

    /**
     * Encodes the bitmap as PNG in memory, makes sure the SharedImages folder exists, writes the
     * bytes to the named file and then opens the share chooser for it. An exception while writing
     * is only printed, and no chooser opens.
     */
    public void saveImage(Bitmap bmp, String filenameToSave) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "LifeBrisavan/SharedImages");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);

        if (!file.exists()) {
            File wallpaperDirectory = new File("/sdcard/LifeBrisavan/SharedImages/");
            // mkdirs also creates any missing parent folders.
            wallpaperDirectory.mkdirs();
        }

        File file1 = new File(new File("/sdcard/LifeBrisavan/SharedImages/"), filenameToSave);

        try {
            FileOutputStream fo;
            fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.close();
            // The chooser opens only after the stream is closed, so the receiving app sees the
            // complete file.
            openScreenshot(file1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the file in a URI another app can read and starts a chooser for sending it as a PNG
     * image.
     */
    private void openScreenshot(File file) {

        Uri uri;
        // From API 26 on, the file is shared as a content URI from FileProvider. The authority
        // string must match the provider declared in the app manifest, or getUriForFile throws.
        // Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT > 25) {
            uri = FileProvider.getUriForFile(context, "com.brisavan.chaukabara.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // Grants the receiving app read access to the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setDataAndType(uri, context.getContentResolver().getType(uri));
        // ACTION_SEND receivers read the image from EXTRA_STREAM.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        context.startActivity(Intent.createChooser(share, "Choose an app"));

    }


    /**
     * Inflates the card layout for type 1 and the progress layout for type 0, and returns null for
     * any other type.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myactivities_fragment, parent, false));
            case VIEW_TYPE_LOADING:
                return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_layout, parent, false));
            default:
                return null;
        }
    }

    /**
     * Each holder type fills itself, so the adapter only forwards the position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }


    /**
     * Only the last position is the loader row, and only while the loader is visible. For example,
     * with 10 entries and the loader shown, position 9 is the loader and positions 0 to 8 are
     * cards.
     */
    @Override
    public int getItemViewType(int position) {
        return isLoaderVisible ? (position == mPostItems.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL) :
                VIEW_TYPE_NORMAL;
    }

    /**
     * A null list reports zero rows, so an adapter built without data draws nothing.
     */
    @Override
    public int getItemCount() {
        return mPostItems == null ? 0 : mPostItems.size();
    }

    /**
     * Appends one entry and notifies only that insertion, so existing rows are not rebound.
     */
    public void add(MyRideModel mc) {
        mPostItems.add(mc);
        notifyItemInserted(mPostItems.size() - 1);
    }


    /**
     * Sends no change notification. The caller has to notify the adapter after adding the entries.
     */
    public void addAll(List<MyRideModel> postItems) {
        mPostItems.addAll(postItems);
    }

    /**
     * Finds the entry by equality and removes only the first match. An entry not in the list is
     * ignored.
     */
    private void remove(MyRideModel postItems) {
        int position = mPostItems.indexOf(postItems);
        if (position > -1) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Sets the flag before appending an empty model, so the new last position is already reported
     * as the loader when the insertion is notified.
     */
    public void addLoading() {
        isLoaderVisible = true;
        add(new MyRideModel());
    }

    /**
     * Assumes the last entry is the placeholder from addLoading. On an empty list, getItem(-1)
     * throws an IndexOutOfBoundsException.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mPostItems.size() - 1;
        MyRideModel item = getItem(position);
        if (item != null) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Removes entries one at a time from the front, with a removal notification for each, until
     * the count reaches zero.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }


    /**
     * Throws for a position outside the list.
     */
    MyRideModel getItem(int position) {
        return mPostItems.get(position);
    }

    /**
     * Holder for the loader row. It has no data to bind.
     */
    public class FooterHolder extends BaseViewHolder {

        RelativeLayout mProgressBar;

        FooterHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        protected void clear() {
        }
    }

    /**
     * Callback the hosting screen implements to react to card taps.
     */
    public interface ViewInterface {
        void ViewClick(MyRideModel data);
    }

    /**
     * Passes the tapped model straight to the callback. The callback must be set, or this throws a
     * NullPointerException.
     */
    public void bind(MyRideModel dta) {
        viewInterface.ViewClick(dta);
    }


    List<DataList> pageList = new ArrayList<>();


    /**
     * Posts a like or unlike as form fields when the device is online. Every outcome, including
     * offline, opens the clicked gate again, so a failed send never leaves the like icons stuck.
     */
    private void sendLikeDataToServer(final String riderid, final String activityid, final String like, final String report, final String status, final String challengeid) {

        if (Utils.isNetConnected(context)) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }

            StringRequest senddata = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/V3.1.2/likeandComment.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // whatever the answer, the next like or unlike tap goes through
                    clicked = true;

                    // A response that is not JSON or lacks either key throws JSONException, which
                    // is only printed. Any resultStatus other than "true" shows reportStatus as a
                    // toast.
                    try {
                        JSONObject obj = new JSONObject(response);
                        String resultStatus = obj.getString("resultStatus");
                        String reportStatus = obj.getString("reportStatus");

                        if (resultStatus.equalsIgnoreCase("true")) {


                        } else {
                            Toast.makeText(context, reportStatus, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    Log.e("Response", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // A network or server error opens the gate again and shows the generic error
                    // message.
                    clicked = true;
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);

                }
            }) {
                // Volley sends these values as form-encoded POST parameters.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("rider_id", riderid);
                    params.put("activityID", activityid);
                    params.put("challengeID", challengeid);
                    params.put("like", like);
                    params.put("report", report);
                    return params;
                }

            };
            requestQueue.add(senddata);

            // A retry count of -1 means a failed attempt is not retried. The response is also kept
            // out of Volley's cache.
            senddata.setRetryPolicy(new DefaultRetryPolicy(0, -1,
                    1f));
            senddata.setShouldCache(false);
        } else {
            // When offline, the gate opens again right away and a dialog explains the lack of a
            // connection.
            clicked = true;
            Utils.showDialog(context);

        }


    }

    EditText report_et;
    /**
     * This rider_id belongs to the adapter and is separate from the holder field with the same
     * name.
     */
    String userid, rider_id;

    private void sendLikeDataToServerReport(final String activityid, final String report, final String report_text, final AlertDialog dialog) {
        rider_id = PrefController.loadPreferences("riderID", "", context);
        if (Utils.isNetConnected(context)) {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest senddata = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/V3.1.2/likeandComment.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();

                    try {
                        JSONObject obj = new JSONObject(response);
                        String resultStatus = obj.getString("resultStatus");
                        String reportStatus = obj.getString("reportStatus");

                        if (resultStatus.equalsIgnoreCase("true")) {
                            progressDialog.dismiss();
                            dialog.dismiss();
                            Toast.makeText(context, reportStatus, Toast.LENGTH_SHORT).show();


                        } else {
                            Toast.makeText(context, reportStatus, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    Log.e("Response", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();


                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show();
                    Log.e("error", "" + error);

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("rider_id", rider_id);
                    params.put("activityID", activityid);
                    params.put("report", report);
                    params.put("reportText", report_text);
                    return params;
                }

            };
            requestQueue.add(senddata);

            senddata.setRetryPolicy(new DefaultRetryPolicy(0, -1,
                    1f));
            senddata.setShouldCache(false);
        } else {
            Utils.showDialog(context);

        }


    }


    /**
     * Builds a new model that copies the fields of the given one, except that the like count and
     * liked flag take the passed values, and stores it at the position. No change notification is
     * sent, so the row keeps what the tap handler already drew until it is rebound.
     */
    public void updatedLikedDataToList(int position, List<MyRideModel> mRiderModel, MyRideModel model, String liked_count, String is_liked) {
        MyRideModel mContactModel = new MyRideModel();

        mContactModel.setAvgSpeed(model.getAvgSpeed());
        mContactModel.setDistance(model.getDistance());
        mContactModel.setRideDate(model.getRideDate());
        mContactModel.setRideTime(model.getRideTime());
        mContactModel.setActivityID(model.getActivityID());
        mContactModel.setChallengeID(model.getChallengeID());
        mContactModel.setElapsedTime(model.getElapsedTime());
        mContactModel.setAcessType(model.getAcessType());
        mContactModel.setErrorText(model.getErrorText());
        mContactModel.setMapAccess(model.getMapAccess());
        mContactModel.setDataAccess(model.getDataAccess());
        mContactModel.setActivity(model.getActivity());
        mContactModel.setName(model.getName());
        mContactModel.setLikeCount(liked_count);
        mContactModel.setLiked(is_liked);
        mContactModel.setCommentCount(model.getCommentCount());
        mContactModel.setReportCount(model.getReportCount());
        mContactModel.setActivityName(model.getActivityName());
        mContactModel.setDescription(model.getDescription());
        mContactModel.setChallengeName(model.getChallengeName());
        mContactModel.setCalories(model.getCalories());
        mContactModel.setActivityIcon(model.getActivityIcon());
        mContactModel.setActivityimages(model.getActivityimages());
        mContactModel.setSame(model.isSame());
        mContactModel.setVersus(model.getVersus());
        mContactModel.setOppRiderID(model.getOppRiderID());
        mContactModel.setMoves(model.getMoves());
        mContactModel.setGoals(model.getGoals());
        mContactModel.setWebUrl(model.getWebUrl());
        mContactModel.setMatchID(model.getMatchID());
        mContactModel.setActivityBase(model.getActivityBase());
        mContactModel.setPace(model.getPace());
        mContactModel.setSets(model.getSets());
        mContactModel.setMatchResult(model.getMatchResult());
        mContactModel.setTimelineCardType(model.getTimelineCardType());
        mContactModel.setBackgroundImage(model.getBackgroundImage());
        mContactModel.setRounds(model.getRounds());
        mContactModel.setProfileIcon(model.getProfileIcon());
        mContactModel.setOpponenetname(model.getOpponenetname());
        mContactModel.setOpponentprofile(model.getOpponentprofile());


        // The position must be inside the list, or set throws an IndexOutOfBoundsException.
        mRiderModel.set(position, mContactModel);

    }


    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    /**
     * Both external storage permissions must be granted for sharing to go ahead.
     */
    private boolean isPermissionAllowed() {
        int writePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED
                && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for read and write storage access together with request code 10. The answer arrives in
     * the Activity's onRequestPermissionsResult, not in this adapter.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                10);


    }
}
