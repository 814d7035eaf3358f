/*
 * Builds a home screen of tiles from a web service and sends each tile tap to a screen or action.
 * onCreateView reads the rider ID and mobile number from preferences and calls getData. getData
 * posts the rider ID with Volley, copies timing and message settings into static fields of
 * AstachammaStartMatch and SplashScreen, loads a background image with Glide, and splits the
 * returned tiles between two grids and several static lists. Every adapter calls back into
 * TileClick, which switches on the lowercased category to start activities, open bottom sheets
 * built from those static lists, share text, or run a check-in flow against the Firebase
 * CheckInList node. The information and tournamentmatches sheets show whatever the last successful
 * getData stored in the static lists.
 */
package com.brisavan.chaukabara.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.brisavan.chaukabara.Activities.AstachammaLeaderboard;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.Activities.CheckinList;
import com.brisavan.chaukabara.Activities.CustomAdapter;
import com.brisavan.chaukabara.Activities.Level2;
import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Activities.Timelinefeed;
import com.brisavan.chaukabara.Activities.Tornamentnew;
import com.brisavan.chaukabara.Activities.WebViewActivity1;
import com.brisavan.chaukabara.Activities.WebViewClickActivity;
import com.brisavan.chaukabara.Adapter.AstachammLeagueAdapter;
import com.brisavan.chaukabara.Adapter.AstachammLeagueAdapteranother;
import com.brisavan.chaukabara.DigitalBoard.ChaukaBaraComputer;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;
import com.brisavan.chaukabara.share.SharingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three TileInterface callbacks so that every adapter built here, including those
 * inside bottom sheets, reports taps to the single TileClick method.
 */
public class HomeFragment extends Fragment implements CustomAdapter.TileInterface, AstachammLeagueAdapteranother.TileInterface, AstachammLeagueAdapter.TileInterface {

    TextView tvmygroups, tvfollowing, tvmyactivities;
    RecyclerView rv_leagues, rv_leaguesp1;
    RequestOptions myOptions;
    String url;
    String eventName, eventID,mno,name1,invitetext,gametype;
    FirebaseDatabase database;
    Gson gson;
    RelativeLayout progressBar;
    DatabaseReference platerRef;
    /**
     * Shared by all instances and created lazily on the first online getData call, from the
     * application context rather than the activity.
     */
    private static RequestQueue requestQueue;

    /**
     * Set in onCreateView from the "riderID" preference, then read by the request parameters, URL
     * building and the check-in and computer-match branches of TileClick.
     */
    public static String riderIDp;
    String cNumber;
    ImageView lay;
    private static final int PICK_CONTACT = 1000;
    String userType = "";
    Context context;
    /**
     * Replaced on each successful response with the fixed-size list returned by Arrays.asList, so
     * elements can be read or set but not added or removed.
     */
    public static List<HomeModel> anotherlist = new ArrayList<>();
    /**
     * Holds the home tiles whose category is exactly "checkin" or "mymatches"; the
     * tournamentmatches bottom sheet lists these.
     */
    public static List<HomeModel> tornalist = new ArrayList<>();
    /**
     * Holds the department tiles with category "ashtaLeaderboard" or name "Company Leaderboard",
     * in response order.
     */
    public static List<HomeModel> leaderlist = new ArrayList<>();
    /**
     * Holds the department tiles named "Instructions" or "Resources"; the information bottom sheet
     * lists these.
     */
    public static List<HomeModel> informlist = new ArrayList<>();
    public static List<HomeModel> anotherlist1 = new ArrayList<>();


    /**
     * Receives the parsed "home" array as a fixed-size Arrays.asList view; until the first
     * successful response it is an empty ArrayList.
     */
    List<HomeModel> list = new ArrayList<>();
    /**
     * Gets the first webview tile named "Add Player" from each successful response, matched
     * ignoring case; it is never cleared, so a second load appends again.
     */
    List<HomeModel> addplayerlist = new ArrayList<>();

    /**
     * Prepares Glide options that show the placeholder drawable when an image fails to load.
     */
    public HomeFragment() {
        myOptions = new RequestOptions().error(R.drawable.placeholder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homefragnew, container, false);
        // Keeps the host activity as the context that adapters, intents and toasts use later,
        // including inside asynchronous callbacks.
        context = getActivity();
        database = FirebaseDatabase.getInstance();
        rv_leagues = view.findViewById(R.id.rv_leagues);
        rv_leaguesp1 = view.findViewById(R.id.rv_leaguesother);
        progressBar = view.findViewById(R.id.rl_progress_center);
        lay = view.findViewById(R.id.lip);

        // Both preference reads fall back to "brisavan" when the key is missing, so the request
        // can go out with that value as the rider ID.
        riderIDp = PrefController.loadPreferences("riderID", "brisavan", getActivity());
        mno = PrefController.loadPreferences("mobileNumber", "brisavan", getActivity());
        gson = new GsonBuilder().create();
        // getData reads only the rider ID; its eventID argument is not used in the method body.
        getData(eventID, riderIDp);

        return view;
    }

    /**
     * Fetches the tile configuration for one rider and fills the screen; with no network it shows
     * the offline dialog and hides the spinner without sending anything.
     */
    private void getData(String eventID, String riderIDp) {
        if (Utils.isNetConnected(getActivity())) {
            if (requestQueue == null) {
                // Uses the application context so the queue does not hold on to the activity that
                // first created it.
                requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/getAshtaTypesV5.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hides the spinner before parsing so it disappears even when parsing throws
                    // into the catch block below.
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.e("Level1ainActivity", "" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Every getString or getJSONObject here throws JSONException if the key is
                        // missing, which skips the whole tile setup and ends in the error toast.
                        AstachammaStartMatch.randomString = jsonObject.getString("masterRoles");
                        AstachammaStartMatch.Rolltimer = jsonObject.getString("rollTime");
                        // Stored as a string; the check-in branch later parses it with
                        // Integer.parseInt as a number of minutes.
                        SplashScreen.autocheckout = jsonObject.getString("checkInTimeout");
                        AstachammaStartMatch.reuestime = jsonObject.getString("requesTime");
                        SplashScreen.bgimage = jsonObject.getString("backgroungImage");
                        JSONObject messages = jsonObject.getJSONObject("messages");
                        SplashScreen.startmsg = messages.getString("start");
                        SplashScreen.timercmpmsg = messages.getString("timercompleted");

                        // Loads the background image URL into a custom target that sets it as the
                        // background of the lay view; onLoadCleared does nothing, so the last
                        // image stays set.
                        Glide.with(HomeFragment.this.getActivity()).load(SplashScreen.bgimage).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                lay.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        // Both tile arrays sit under "resultStatus": "home" feeds the main grid
                        // and "departmentTiles" feeds the second grid and the static lists.
                        JSONObject OBJSUCCESS = jsonObject.getJSONObject("resultStatus");
                        JSONArray home = OBJSUCCESS.getJSONArray("home");
                        JSONArray otherArray = OBJSUCCESS.getJSONArray("departmentTiles");

                        // Gson maps each JSON object to a HomeModel by field name, keeping array
                        // order.
                        list = Arrays.asList(gson.fromJson(home.toString(), HomeModel[].class));
                        List<HomeModel> homeTiles = new ArrayList<>();
                        List<HomeModel> otherTiles = new ArrayList<>();
                        // Fresh static lists per response stop a reload from adding the same tiles
                        // twice.
                        tornalist = new ArrayList<>();
                        leaderlist = new ArrayList<>();
                        informlist = new ArrayList<>();

                        // Case-sensitive split: for example, categories checkin, quiz, mymatches,
                        // news put the first and third tile into tornalist and the other two into
                        // the home grid.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCategory().equals("checkin") || list.get(i).getCategory().equals("mymatches")) {
                                tornalist.add(list.get(i));
                            } else {
                                homeTiles.add(list.get(i));
                            }
                        }

                        anotherlist = Arrays.asList(gson.fromJson(otherArray.toString(), HomeModel[].class));
                        // The leaderboard test comes first, so a tile that matches both it and the
                        // Instructions/Resources name lands only in leaderlist; anything else goes
                        // to the second grid.
                        for (int i = 0; i < anotherlist.size(); i++) {
                            if (anotherlist.get(i).getCategory().equals("ashtaLeaderboard") || anotherlist.get(i).getName().equals("Company Leaderboard")) {
                                leaderlist.add(anotherlist.get(i));
                            } else if (anotherlist.get(i).getName().equals("Instructions") || anotherlist.get(i).getName().equals("Resources")) {
                                informlist.add(anotherlist.get(i));
                            } else {

                                otherTiles.add(anotherlist.get(i));
                            }
                        }
                        // Example of the span rule below: with 5 home tiles, positions 0 to 3 take
                        // one column each and position 4 takes both columns; with 4 tiles every
                        // position takes one column.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

                        // an odd last tile spans the full row
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (homeTiles.size() % 2 != 0) {
                                    return position == homeTiles.size() - 1 ? 2 : 1;
                                } else {
                                    return 1;
                                }
                            }
                        });
                        // Passing this fragment as the TileInterface routes taps in the second
                        // grid to TileClick.
                        AstachammLeagueAdapteranother AstachammLeagueAdapteranother = new AstachammLeagueAdapteranother(context, otherTiles, HomeFragment.this);
                        rv_leaguesp1.setLayoutManager(manager);
                        // The second setLayoutManager call replaces the first, so this grid ends
                        // with a plain two-column layout that has no span lookup.
                        rv_leaguesp1.setLayoutManager(new GridLayoutManager(context, 2));
                        rv_leaguesp1.setAdapter(AstachammLeagueAdapteranother);

                        AstachammLeagueAdapter homeAdapter = new AstachammLeagueAdapter(context, homeTiles, HomeFragment.this);
                        // The home grid uses the manager with the odd-last span lookup, which
                        // reads the size of homeTiles captured by the lookup.
                        rv_leagues.setLayoutManager(manager);
                        rv_leagues.setAdapter(homeAdapter);
                        homeAdapter.notifyDataSetChanged();

                        // Matching here ignores case, unlike the split above, and the break keeps
                        // only the first match.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCategory().equalsIgnoreCase("webview") && list.get(i).getName().equalsIgnoreCase("Add Player")) {
                                addplayerlist.add(list.get(i));
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override

                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("rider_id", riderIDp);
                    Log.e("Parms", params.toString());
                    return params;
                }
            };

            requestQueue.add(stringRequest);
            // Uses Volley's default timeout, retry count and backoff multiplier, and turns off
            // response caching for this request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
            progressBar.setVisibility(View.GONE);
            // Counts the tiles already held from an earlier load; the value is not used
            // afterwards.
            int noOfTiles = list.size();
        }
    }

    /**
     * Handles a tap from any adapter. It records the tile's event ID in
     * AstachammaStartMatch.eventids before choosing a branch, then switches on the lowercased
     * category so server casing does not matter; a category with no case does nothing.
     */
    @Override
    public void TileClick(HomeModel model) {
        String case_string = model.getCategory();
        Log.e("cate", case_string);
        String nameofTile = model.getName();
        String departmentID = model.getDepartmentID();
        String webUrl = model.getWebUrl();
        String title = model.getEventID();
        Log.d("title_eventID", title);
        AstachammaStartMatch.eventids=title;
        String tmp = case_string.toLowerCase();
        switch (tmp) {
            case "registration":
                // Opens the in-app web view with the tile's webUrl unchanged, plus its name, IDs
                // and category as extras.
                Intent detailedintent = new Intent(context, WebViewClickActivity.class);
                detailedintent.putExtra("name", nameofTile);
                detailedintent.putExtra("webUrl", webUrl);
                detailedintent.putExtra("departmentID", departmentID);
                detailedintent.putExtra("eventID", title);
                detailedintent.putExtra("category", tmp);
                startActivity(detailedintent);
                break;
            case "mymatches":
                // Opens the matches screen with the rider ID added to the tile's IDs.
                Intent intentt = new Intent(getActivity(), Tornamentnew.class);
                intentt.putExtra("departmentID", departmentID);
                intentt.putExtra("eventID", title);
                intentt.putExtra("riderID", riderIDp);
                intentt.putExtra("name", nameofTile);
                intentt.putExtra("category", tmp);
                startActivity(intentt);
                break;
            case "webview":

                String urll = webUrl + "?eventID=" + title + "&&departmentID=" + departmentID;
                Intent detailedintentv = new Intent(context, WebViewActivity.class);
                detailedintentv.putExtra("name", nameofTile);
                detailedintentv.putExtra("webUrl", urll);
                detailedintentv.putExtra("departmentID", departmentID);
                detailedintentv.putExtra("eventID", title);
                detailedintentv.putExtra("category", tmp);
                startActivity(detailedintentv);
                break;

            case "browser":

                // Same pattern with the rider ID first, opened in an external app through
                // ACTION_VIEW rather than in-app.
                String url = webUrl + "?riderID=" + riderIDp + "&&eventID=" + title + "&&departmentID=" + departmentID;
                Intent inten = new Intent(Intent.ACTION_VIEW);
                inten.setData(Uri.parse(url));
                startActivity(inten);
                break;
            case "ashtaleaderboard":
                // CLEAR_TOP brings back an existing leaderboard instance in the task instead of
                // stacking a new one on top.
                Intent gotoHome = new Intent(getActivity().getApplicationContext(), AstachammaLeaderboard.class);
                gotoHome.putExtra("eventID", title);
                gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoHome);
                break;

            case "checkin":
                // Reads the rider's stored check-in time once; a missing value means no earlier
                // check-in and leads to the plain confirm dialog further down.
                final DatabaseReference roomlistref = database.getReference("CheckInList/");
                roomlistref.child(riderIDp).child("checkInTime").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        String checkintime = snapshot.getValue(String.class);
                        if (checkintime != null) {
                            if (checkintime != null) {
                                // Adds the checkInTimeout minutes from getData to the stored time;
                                // for example, 10:00:00 with a timeout of "30" gives 10:30:00, and
                                // a non-numeric timeout throws NumberFormatException.
                                String time = getTimeAfter10minutes(checkintime, Integer.parseInt(SplashScreen.autocheckout));
                                String dateStart = time;
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                // Current device time in the same pattern as the stored value, so
                                // the two parse and compare consistently.
                                String date = getDate();
                                Date d1 = null;
                                Date d2 = null;
                                try {
                                    d1 = format.parse(dateStart);
                                    d2 = format.parse(date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                                // the previous check-in has timed out
                                if (d2.after(d1)) {
                                    // Deletes the whole rider node before asking, so the old
                                    // check-in is gone even if the user then taps No.
                                    roomlistref.child(riderIDp).removeValue();
                                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                    alert.setMessage("Are you sure you want to CheckIn ");
                                    alert.setCancelable(false);
                                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On Yes, writes the league ID, first name, profile
                                            // picture, status "1" and a fresh check-in time under
                                            // the rider's node, then opens the check-in list.
                                            PrefController.savePrefs("checkIn", "1", HomeFragment.this.context);
                                            dialog.dismiss();
                                            DatabaseReference dbstatus = database.getReference("CheckInList/" + PrefController.loadPreferences("riderID", "brisavan", HomeFragment.this.getActivity()));
                                            platerRef = dbstatus;
                                            platerRef.child("leagueId").setValue(model.getEventID());
                                            platerRef.child("playerName").setValue(PrefController.loadPreferences("firstName", "Player", HomeFragment.this.getActivity()));
                                            platerRef.child("profilePic").setValue(PrefController.loadPreferences("Profilepic", "", HomeFragment.this.getActivity()));
                                            platerRef.child("status").setValue("1");
                                            platerRef.child("request");
                                            String date;
                                            date = getDate();
                                            platerRef.child("checkInTime").setValue(date);
                                            Intent intent = new Intent(context, CheckinList.class);
                                            // The tile's event ID goes to CheckinList under the
                                            // "departmentID" key.
                                            intent.putExtra("departmentID", title);
                                            startActivity(intent);

                                        }
                                    });

                                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = alert.create();
                                    dialog.show();
                                    // Buttons are fetched after show because an AlertDialog only
                                    // provides them once shown; only their text colours change.
                                    Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    nbutton.setTextColor(getResources().getColor(R.color.red));
                                    Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
                                } else {
                                    // Check-in still within its timeout: sets status back to "1"
                                    // and goes straight to the check-in list without a dialog.
                                    final Intent intentchec = new Intent(context, CheckinList.class);
                                    intentchec.putExtra("departmentID", title);
                                    platerRef = database.getReference("CheckInList/" + PrefController.loadPreferences("riderID", "brisavan", HomeFragment.this.getActivity()));
                                    platerRef.child("status").setValue("1");
                                    startActivity(intentchec);

                                }
                            }
                        } else {
                            // First check-in for this rider: asks for confirmation naming the
                            // tile's league, then writes the same fields as the timed-out path.
                            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                            alert.setMessage("Are you sure you want to CheckIn for " + model.getLeagueName());
                            alert.setCancelable(false);
                            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    PrefController.savePrefs("checkIn", "1", HomeFragment.this.context);
                                    dialog.dismiss();
                                    DatabaseReference dbstatus = database.getReference("CheckInList/" + PrefController.loadPreferences("riderID", "brisavan", HomeFragment.this.getActivity()));
                                    platerRef = dbstatus;
                                    platerRef.child("leagueId").setValue(model.getEventID());
                                    platerRef.child("playerName").setValue(PrefController.loadPreferences("firstName", "Player", HomeFragment.this.getActivity()));
                                    platerRef.child("profilePic").setValue(PrefController.loadPreferences("Profilepic", "", HomeFragment.this.getActivity()));
                                    platerRef.child("status").setValue("1");
                                    platerRef.child("request");
                                    String date;
                                    date = getDate();
                                    platerRef.child("checkInTime").setValue(date);
                                    Intent intent = new Intent(context, CheckinList.class);
                                    intent.putExtra("departmentID", title);

                                    startActivity(intent);

                                }
                            });

                            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            nbutton.setTextColor(getResources().getColor(R.color.red));
                            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }

                    }

                    // A cancelled read is ignored, so the tap has no visible effect.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

                break;
            case "information":
                // Shows informlist in a bottom sheet; tapping a tile there comes back into
                // TileClick with that tile's own category.
                final BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(getActivity(), R.style.TransparentDialogano);
                bottomSheetDialog1.setContentView(R.layout.bottom_sheet_layout);
                RecyclerView rv_leagues = bottomSheetDialog1.findViewById(R.id.rv_leagues);
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

                // Same odd-last rule: with 3 information tiles, positions 0 and 1 take one column
                // each and position 2 takes both.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        if (informlist.size() % 2 != 0) {
                            return position == informlist.size() - 1 ? 2 : 1;
                        } else {
                            return 1;
                        }

                    }
                });
                // Passing this fragment (the TileInterface) lets taps inside the sheet reach
                // TileClick.
                AstachammLeagueAdapter homeAdapter = new AstachammLeagueAdapter(context, informlist, this);
                rv_leagues.setLayoutManager(manager);
                rv_leagues.setAdapter(homeAdapter);
                homeAdapter.notifyDataSetChanged();
                bottomSheetDialog1.show();

                break;
            case "leaderboard":
                // Same target and flags as the ashtaleaderboard case.
                Intent gotoHomes = new Intent(getActivity().getApplicationContext(), AstachammaLeaderboard.class);
                gotoHomes.putExtra("eventID", title);
                gotoHomes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoHomes);
                break;
            case "tournamentmatches":
                // Lists the checkin and mymatches tiles saved in tornalist, so choosing one
                // re-enters TileClick and runs that category's branch.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.TransparentDialogano);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                // Reuses the local rv_leagues and manager declared in the information case, since
                // switch cases share one scope; the field of the same name is not touched.
                rv_leagues = bottomSheetDialog.findViewById(R.id.rv_leagues);
                manager = new GridLayoutManager(getActivity(), 2);

                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (tornalist.size() % 2 != 0) {
                            return position == tornalist.size() - 1 ? 2 : 1;
                        } else {
                            return 1;
                        }

                    }
                });
                homeAdapter = new AstachammLeagueAdapter(context, tornalist, this);
                rv_leagues.setLayoutManager(manager);
                rv_leagues.setAdapter(homeAdapter);
                homeAdapter.notifyDataSetChanged();
                bottomSheetDialog.show();
                break;
            case "ashtatimeline":

                // Opens the timeline feed with no extras.
                Intent ii = new Intent(context, Timelinefeed.class);
                startActivity(ii);

                break;
            case "scheduleboardashta":
                // Builds the web URL from the tile and passes it as "Addplayerweb" along with the
                // IDs to the match-start screen.
                String url1 = webUrl + "?eventID=" + title + "&&departmentID=" + departmentID;
                Intent intents = new Intent(context, AstachammaStartMatch.class);
                intents.putExtra("departmentID", departmentID);
                intents.putExtra("eventID", title);
                intents.putExtra("riderID", riderIDp);
                intents.putExtra("name", nameofTile);
                intents.putExtra("Addplayerweb", url1);
                intents.putExtra("category", tmp);
                context.startActivity(intents);
                break;
            case "sharephoto":

                // commit writes synchronously, so the event ID is in "MyPref" before
                // SharingActivity starts and reads it.
                SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPref",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("eventID", title);
                editor.commit();
                Intent intentP = new Intent(context, SharingActivity.class);
                // As in check-in, the event ID is sent under "departmentID", with the tile name as
                // toolbar title.
                intentP.putExtra("departmentID", title);
                intentP.putExtra("ToolbarName",nameofTile);
                startActivity(intentP);
                break;
            case "scheduleremoteashta":
                // Same extras as the board match, sent to Level2; eventids is set again to the
                // same event ID.
                String urlremote = webUrl + "?eventID=" + title + "&&departmentID=" + departmentID;
                Intent intentremote = new Intent(context, Level2.class);
                intentremote.putExtra("departmentID", departmentID);
                AstachammaStartMatch.eventids=title;
                intentremote.putExtra("eventID", title);
                intentremote.putExtra("riderID", riderIDp);
                intentremote.putExtra("name", nameofTile);
                intentremote.putExtra("Addplayerweb", urlremote);
                intentremote.putExtra("category", tmp);
                startActivity(intentremote);
                break;
            case "schedulewithcomputer":

                // Fills AstachammaStartMatch's static match fields before the computer game
                // starts: player 1 is this rider with their first name, player 2 uses fixed name
                // and ID values.
                AstachammaStartMatch.team1ID =riderIDp;
                AstachammaStartMatch.p1name =   PrefController.loadPreferences("firstName","brisavan",context);;
                AstachammaStartMatch.p2name ="Chiky";
                AstachammaStartMatch.team2ID ="1001";
                // A random five-digit number from gen() becomes the match ID.
                AstachammaStartMatch.matchID =String.valueOf(gen());


                Intent intentcomp = new Intent(context, ChaukaBaraComputer.class);
                // setFlags replaces any flags with CLEAR_TOP only, and "load" "0" goes along as an
                // extra.
                intentcomp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentcomp.putExtra("load","0");
                startActivity(intentcomp);

                break;

            case "schedulefamilyashta":
                // Identical extras and target to the scheduleboardashta case; only the category
                // extra differs.
                String url4 = webUrl + "?eventID=" + title + "&&departmentID=" + departmentID;
                Intent intents4 = new Intent(context, AstachammaStartMatch.class);
                intents4.putExtra("departmentID", departmentID);
                intents4.putExtra("eventID", title);
                intents4.putExtra("riderID", riderIDp);
                intents4.putExtra("name", nameofTile);
                intents4.putExtra("Addplayerweb", url4);
                intents4.putExtra("category", tmp);
                context.startActivity(intents4);
                break;
            case "webdownload":
                String url2 = webUrl + "?eventID=" + title + "&&departmentID=" + departmentID;
                // Same URL and extras as the webview case, opened in WebViewActivity1.
                Intent detailedintent2 = new Intent(context, WebViewActivity1.class);
                detailedintent2.putExtra("name", nameofTile);
                detailedintent2.putExtra("webUrl", url2);
                detailedintent2.putExtra("departmentID", departmentID);
                detailedintent2.putExtra("eventID", title);
                detailedintent2.putExtra("category", tmp);
                startActivity(detailedintent2);
                break;

            case "invite":

                // Shares the tile's invite text as plain text through the system chooser, titled
                // with the app name.
                String inviteText = model.getInviteText();

                Intent shareInt = new Intent(Intent.ACTION_SEND);

                shareInt.setType("text/plain");

                shareInt.putExtra(Intent.EXTRA_TEXT, inviteText);

                startActivity(Intent.createChooser(shareInt, getResources().getString(R.string.app_name)));

                break;
        }

    }


    /**
     * nextInt(90000) returns 0 to 89999, so the result is always 10000 to 99999; seeding with the
     * current millisecond means two calls in the same millisecond return the same number.
     */
    public  int gen() {
        Random r = new Random( System.currentTimeMillis() );
        return 10000 + r.nextInt(90000);
    }




    /**
     * Swaps the given fragment into framecontainer and adds the transaction to the back stack, so
     * Back returns to the fragment it replaced.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framecontainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Formats the device's current time in its default time zone with the pattern used for stored
     * check-in times.
     */
    private String getDate() {

        SimpleDateFormat sdf = null;
        Date cal = Calendar.getInstance().getTime();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal);
    }

    /**
     * Despite the name, adds the given number of minutes, not a fixed ten; for example, "…
     * 23:50:00" with 15 gives "… 00:05:00" on the next day. Returns null if oldTime does not match
     * the pattern.
     */
    public static String getTimeAfter10minutes(String oldTime, int minutes) {
        String newTime = null;
        SimpleDateFormat readDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            //setting it to the calender
            Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            calendar.setTime(readDate.parse(oldTime));
            //incrementing the time
            calendar.add(Calendar.MINUTE, minutes);

            SimpleDateFormat writeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Output uses the default zone, the same one readDate parsed with, so the result reads
            // in the same zone as the input.
            writeDate.setTimeZone(TimeZone.getDefault());
            newTime = writeDate.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newTime;
    }

}
