/*
 * Shows a two-column grid of game tiles loaded from a web service and sends each tile tap to the
 * screen that matches its category. onCreateView reads the stored rider ID from preferences and
 * calls getData. getData POSTs that ID through a Volley queue held in a field. The response sets
 * static values on SplashScreen and AstachammaStartMatch, loads the background image into lay, and
 * turns the resultStatus.friends array into HomeModel tiles. The adapter calls TileClick, which
 * switches on the tile's category and either starts an activity or opens a bottom sheet. onDestroy
 * stops the queue and drops it.
 */
package com.brisavan.chaukabara.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.Chaukabaraseries;
import com.brisavan.chaukabara.Activities.CustomAdapter;
import com.brisavan.chaukabara.Activities.Level2;
import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Adapter.AstachammLeagueAdapternew;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraComputer;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendsFragment extends Fragment  implements CustomAdapter.TileInterface ,AstachammLeagueAdapternew.TileInterface {
    /**
     * Holds the tiles parsed from the last successful response. It is replaced with a fixed-size
     * Arrays.asList view, so nothing may be added to it.
     */
    List<HomeModel> list = new ArrayList<>();
    /**
     * Static, so other classes can reach it. Each successful response resets it to a new empty
     * list, and the "others" case binds it to the bottom-sheet grid.
     */
    public static List<HomeModel> anotherlist = new ArrayList<>();
     /**
      * Receives the first tile whose category is "webview" and whose name is "Add Player". The
      * list is never cleared, so entries build up across responses.
      */
     List<HomeModel> addplayerlist = new ArrayList<>();
    RecyclerView rv_leagues;
    Context context;
    com.google.gson.Gson gson;
    String url;
    String name1;
    /**
     * Static copy of the stored rider ID, set in onCreateView. TileClick reads it for intent
     * extras and for the computer-match team ID.
     */
    public static String riderIDp;
    String mno;

    DatabaseReference platerRef;

    FirebaseDatabase database;
    private static final int PICK_CONTACT = 1000;

    String gametype;
    RequestOptions myOptions = new RequestOptions()
            .error(R.drawable.placeholder);
    RelativeLayout progressBar;
    ImageView lay;
    String userType = "";
    String eventName,eventID;
    TextView tvfollowing,tvmygroups,tvmyactivities;
    String cNumber,invitetext;
    /**
     * Created the first time getData runs while online; onDestroy stops it and sets it back to
     * null.
     */
    private RequestQueue requestQueue;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.homefrag, group, false);


        // The host activity, kept as the context for toasts, intents and the adapter.
        context = getActivity();

        database = FirebaseDatabase.getInstance();


        rv_leagues = view.findViewById(R.id.rv_leagues);
        progressBar = view.findViewById(R.id.rl_progress_center);
        lay = view.findViewById(R.id.lip);
        riderIDp =PrefController.loadPreferences("riderID", "brisavan", getActivity());
        mno =PrefController.loadPreferences("mobileNumber", "brisavan", getActivity());
        gson = new GsonBuilder().create();

        // getData reads only its second argument, which it sends as rider_id.
        getData(eventID,riderIDp);

        return view;
    }

    private void getData(String eventId,String id) {
        // When offline, getData shows the Utils dialog and hides the spinner instead of sending a
        // request.
        if (Utils.isNetConnected(getActivity())){
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeapp/webservice/ashtachamma/getAshtaTypesV5.php",
                    new com.android.volley.Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            // Hidden before parsing starts, so the spinner also goes away when
                            // parsing throws.
                            progressBar.setVisibility(View.GONE);
                            try {
                                Log.e("Level1ainActivity", "" + response);

                                JSONObject jsonObject = new JSONObject(response);

                                // Stores three top-level strings as statics for other screens.
                                // getString throws on a missing key, which jumps to the catch
                                // before any tiles are built.
                                SplashScreen.bgimage=jsonObject.getString("backgroungImage");
                                AstachammaStartMatch.randomString=jsonObject.getString("masterRoles");
                                AstachammaStartMatch.Rolltimer=jsonObject.getString("rollTime");
                                // A CustomTarget turns the loaded drawable into lay's background
                                // instead of an image source. onLoadCleared is empty, so the
                                // previous background stays in place.
                                Glide.with(getActivity())
                                        .load(SplashScreen.bgimage)
                                        .into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                lay.setBackground(resource);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }
                                        });
                                JSONObject obj = jsonObject.getJSONObject("resultStatus"); // pass JSON object which we got in response of webservice call
                                JSONArray array = obj.getJSONArray("friends");

                                // Gson maps each object in the friends array to a HomeModel; an
                                // empty array produces an empty grid.
                                list = Arrays.asList(gson.fromJson(array.toString(), HomeModel[].class));

                                // A growable copy of the tiles. Both the adapter and the span
                                // lookup below use it.
                                final List<HomeModel> items = new ArrayList<>();
                                 anotherlist = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {
                                    items.add(list.get(i));
                                }

                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                // With an odd tile count, the last tile spans both columns so the
                                // grid ends on a full row. For example, with 5 tiles, positions
                                // 0–3 each take one column and position 4 takes two; with an even
                                // count, every tile takes one.
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        if (items.size() % 2 != 0) {
                                            if(position == items.size() - 1) {
                                                return 2;

                                            }
                                            else {

                                                return 1;

                                            }
                                        } else {
                                            return 1;
                                        }
                                    }
                                });
                                // Passing this fragment as the TileInterface routes taps to
                                // TileClick.
                                AstachammLeagueAdapternew adapter = new AstachammLeagueAdapternew(FriendsFragment.this.context, items,FriendsFragment.this);
                                rv_leagues.setLayoutManager(gridLayoutManager);
                                rv_leagues.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // The break stops at the first match, so each response adds at
                                // most one tile.
                                for(int i=0;i<list.size();i++){
                                    if(list.get(i).getCategory().equalsIgnoreCase("webview")&&
                                            list.get(i).getName().equalsIgnoreCase("Add Player")){
                                        addplayerlist.add(list.get(i));
                                        break;

                                    }
                                }

                            } catch (Exception e) {
                                // Any JSON or Gson failure ends here, logging and showing the
                                // generic error toast; the grid keeps whatever adapter it already
                                // had.
                                e.printStackTrace();
                                Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures hide the spinner and show the same toast as a
                    // parse failure.
                    Log.e("err", "" + error.getMessage());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    //Creating parameters
                    Map<String, String> params = new HashMap<>();


                    // The rider ID is the only form field; Volley calls getParams when it builds
                    // the POST body.
                    params.put("rider_id", id);

                    Log.e("Parms", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest);
            // The arguments are the initial timeout in milliseconds, the retry count and the
            // backoff multiplier. Turning off the cache makes each call reach the server.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);

        } else {
            Utils.showDialog(getActivity());
            progressBar.setVisibility(View.GONE);
            int value = list.size();

        }
    }

    /**
     * Dispatches on the lower-cased category. Each branch that starts an activity passes the
     * department ID, event ID, tile name and lower-cased category as extras. A category that
     * matches no case does nothing. The event ID is copied into AstachammaStartMatch.eventids
     * before the switch, so it is set even when no case matches.
     */
    @Override
    public void TileClick(HomeModel model) {

        String title = model.getCategory();
        Log.e("cate",title);
        String name = model.getName();

        String departmentid = model.getDepartmentID();

        String webUrl = model.getWebUrl();
        Intent intent;
        String eventID = model.getEventID();
        Log.d("title_eventID",eventID);
        AstachammaStartMatch.eventids=eventID;
        switch (title.toLowerCase()) {
            case "webview":
                // The URL gets two query parameters joined by "&&": a webUrl of base with event 7
                // and department 3 becomes base?eventID=7&&departmentID=3.
                String uurl = webUrl + "?eventID=" + eventID + "&&departmentID=" + departmentid;
                 intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("webUrl",uurl);
                intent.putExtra("departmentID",departmentid);
                intent.putExtra("eventID",eventID);
                intent.putExtra("category",title.toLowerCase());

                startActivity(intent);
                break;
            case "tournamentmatches":

                intent = new Intent(getActivity(), Chaukabaraseries.class);
                intent.putExtra("departmentID",departmentid);
                intent.putExtra("eventID",eventID);
                intent.putExtra("riderID",riderIDp);
                intent.putExtra("name",name);
                intent.putExtra("category",title.toLowerCase());

                startActivity(intent);

                break;
            // Board and family matches both open AstachammaStartMatch with the same extras and
            // hand over the built URL as "Addplayerweb".
            case "scheduleboardashta":
                String uurl1 = webUrl + "?eventID=" + eventID + "&&departmentID=" + departmentid;
                 intent = new Intent(context, AstachammaStartMatch.class);
                intent.putExtra("departmentID",departmentid);
                intent.putExtra("eventID",eventID);
                intent.putExtra("riderID",riderIDp);
                intent.putExtra("name",name);
                intent.putExtra("Addplayerweb",uurl1);
                intent.putExtra("category",title.toLowerCase());

                startActivity(intent);

                break;
            case "schedulefamilyashta":
                String uurl3 = webUrl + "?eventID=" + eventID + "&&departmentID=" + departmentid;
                intent = new Intent(context, AstachammaStartMatch.class);
                intent.putExtra("departmentID",departmentid);
                intent.putExtra("eventID",eventID);
                intent.putExtra("riderID",riderIDp);
                intent.putExtra("name",name);
                intent.putExtra("Addplayerweb",uurl3);
                intent.putExtra("category",title.toLowerCase());

                startActivity(intent);

                break;
            // Remote matches go to Level2 with the same extras as the board and family cases.
            case "scheduleremoteashta":
                String uurl2 = webUrl + "?eventID=" + eventID + "&&departmentID=" + departmentid;
                 intent = new Intent(context, Level2.class);
                intent.putExtra("departmentID",departmentid);
                AstachammaStartMatch.eventids=eventID;
                intent.putExtra("eventID",eventID);
                intent.putExtra("riderID",riderIDp);
                intent.putExtra("name",name);
                intent.putExtra("Addplayerweb",uurl2);
                intent.putExtra("category",title.toLowerCase());

                startActivity(intent);

                break;
            case "others":
                // The bottom-sheet grid uses anotherlist with this fragment as its tap handler, so
                // a tap in the sheet comes back into TileClick.
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.TransparentDialog);
                dialog.setContentView(R.layout.bottom_sheet_layout);
                GridView gridList = dialog.findViewById(R.id.rv_leagues);
                CustomAdapter customAdapter=new CustomAdapter(getActivity(),FriendsFragment.anotherlist,this);
                gridList.setAdapter(customAdapter);
                customAdapter.notifyDataSetChanged();
                dialog.show();

                break;
            case "schedulewithcomputer":
                // Sets up the match as statics before launch. The local player is team 1 under the
                // stored first name, "Computer" is team 2 with ID "1001", and gen supplies the
                // match ID. CLEAR_TOP closes any activities above an existing ChaukaBaraComputer
                // in the task.
                AstachammaStartMatch.team1ID=riderIDp;
                AstachammaStartMatch.p1name=PrefController.loadPreferences("firstName", "brisavan", context);
                AstachammaStartMatch.p2name="Computer";
                AstachammaStartMatch.team2ID="1001";
                AstachammaStartMatch.matchID=String.valueOf(gen());
                intent = new Intent(context, ChaukaBaraComputer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("load", "0");

                startActivity(intent);

                break;
        }


    }

    @Override
    public void onDestroy() {
        // Stopping halts the queue's dispatchers. Setting it to null lets a later getData create a
        // fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    // five-digit match id
    public int gen() {
        // nextInt(90000) returns 0–89999, and adding 10000 gives 10000–99999. The seed is the
        // current time, so two calls in the same millisecond return the same ID.
        Random r = new Random( System.currentTimeMillis() );
        return r.nextInt(90000) + 10000;
    }

    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces the contents of framecontainer and records the change on the back stack, so
        // Back restores the previous fragment.
        transaction.replace(R.id.framecontainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
