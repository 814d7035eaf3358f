/*
 * Lists the people the user follows and lets the user invite one of them to a game room.
 * onCreateView reads the user's mobile number and room code from the fragment arguments and builds
 * one Volley queue that both requests share. Following posts the number, sorts the returned people
 * by name and shows them through an InviteAdapter. The adapter calls back into Sendsms with a
 * chosen number, which posts an invitation carrying the room code; on success the host activity
 * closes. The queue is stopped when the view is destroyed.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.InviteAdapter;
import com.brisavan.chaukabara.Model.ContactNumber;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InviteAdapter.TileInterface so that each row of the list can call Sendsms on this
 * fragment.
 */
public class InviteFollowingFragment extends Fragment implements InviteAdapter.TileInterface {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    public static final int RequestPermissionCode = 1;
    RecyclerView rv_home;
    String mno;
    String mobile = new String();
    String bib;
    String name, file_name;
    RelativeLayout rl_loading;
    RequestQueue requestQueue;
    LinearLayout linearLayout1, linearLayout2;
    private Uri uriContact;
    String ROOM = "";

    ArrayList<String> StoreContacts;
    /**
     * On API 11 and later this picks the primary display-name column; FILTER, ORDER and PROJECTION
     * are all built on it.
     */
    private final String DISPLAY_NAME = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY : ContactsContract.Contacts.DISPLAY_NAME;
    /**
     * Matches contact rows whose display name has no '@' in it.
     */
    private final String FILTER = DISPLAY_NAME + " NOT LIKE '%@%'";
    /**
     * Sorts by display name ignoring case, for example "display_name COLLATE NOCASE".
     */
    private final String ORDER = String.format("%1$s COLLATE NOCASE", DISPLAY_NAME);
    private final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.contt, container, false);
        rv_home = v.findViewById(R.id.mRecyclerView);
        // Both "Mymob" and "Room" come from the argument bundle set by the pager adapter, so this
        // fragment must be created with arguments; without them getArguments() returns null and
        // this call throws.
        mno = getArguments().getString("Mymob");
        rl_loading = v.findViewById(R.id.rl_progress_center);
        requestQueue = Volley.newRequestQueue(getActivity());
        // Falls back to "Player" when no first name is stored; the name begins the invitation
        // text.
        name = PrefController.loadPreferences("firstName", "Player", getActivity());
        ROOM = getArguments().getString("Room");

        StoreContacts = new ArrayList<>();

        // The spinner is shown before the first fetch, and every path through Following hides it
        // again.
        rl_loading.setVisibility(View.VISIBLE);
        Following();

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Following();
                        // The refresh indicator is cleared as soon as the request is queued, not
                        // when its response arrives.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        return v;
    }

    /**
     * Shows a progress dialog, then posts the chosen number and an invitation text; the dialog is
     * dismissed on success, on a parse failure and on a network error. When there is no
     * connection, nothing is sent and Utils shows its dialog.
     */
    private void sendDatatoServer(final String number) {
        if (Utils.isNetConnected(getActivity())) {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest stringRequestfetchcount = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/webservice/ashtachamma/notifyPlayerCode.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        progressDialog.dismiss();
                        Log.e("Response from tempReg", "" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        String res = jsonObject.getString("response");
                        final String resultStatus = jsonObject.getString("resultStatus");
                        Log.e("result", res);

                        // Only the string "true" counts as success. Then the host activity is
                        // finished and the server's resultStatus text is shown; any other value
                        // only shows that text.
                        if (res.equals("true")) {
                            getActivity().finish();
                            Toast.makeText(getActivity(), resultStatus, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), resultStatus, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("oppMobileNumber", number);
                    // With the default name and room code "AB12", the text ends "...online. Enter
                    // the code to start the game. Code: AB12".
                    params.put("textMessage", name + " wants to play Chauka-Bara game with you online. Enter the code to start the game. Code: " + ROOM);
                    return params;
                }
            };
            requestQueue.add(stringRequestfetchcount);
            // A zero timeout and a negative retry count mean Volley never retries the request
            // after a failure.
            stringRequestfetchcount.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequestfetchcount.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
        }
    }

    /**
     * Posts the user's number as "follower" and expects JSON of the form {resultStatus,
     * reportStatus: {following: [{mobileNumber, firstName, lastName}]}}. Each fetch replaces the
     * adapter, so a refresh rebuilds the whole list.
     */
    public void Following() {
        if (Utils.isNetConnected(getActivity())) {
            StringRequest stringrequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/webservice/follow/followData.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // The spinner is hidden before parsing, so it disappears even when the body
                    // fails to parse.
                    rl_loading.setVisibility(View.GONE);
                    try {
                        Log.e("mmkls", s.toString());
                        final ArrayList group = new ArrayList<>();

                        JSONObject obj = new JSONObject(s);
                        String resultStatus = obj.getString("resultStatus");

                        // reportStatus and its following array are read before resultStatus is
                        // checked, so a reply without them throws here and the current list is
                        // left as it is.
                        JSONObject reportStatus = obj.getJSONObject("reportStatus");
                        JSONArray following = reportStatus.getJSONArray("following");

                        if (resultStatus.equals("true")) {

                            for (int i = 0; i < following.length(); i++) {
                                JSONObject obj3 = following.getJSONObject(i);

                                ContactNumber model = new ContactNumber();
                                model.setMobnumber(obj3.getString("mobileNumber"));
                                // The shown name is first and last name joined by one space.
                                model.setName(obj3.getString("firstName") + " " + obj3.getString("lastName"));

                                group.add(model);
                            }
                            if (group.size() > 0) {
                                // Sorting ignores case, so "bob Lee" comes before "Carl Moe".
                                Collections.sort(group, new Comparator<ContactNumber>() {
                                    @Override
                                    public int compare(ContactNumber o1, ContactNumber o2) {
                                        return o1.getName().compareToIgnoreCase(o2.getName());
                                    }
                                });
                            }
                            // A new adapter is built only when resultStatus is "true"; otherwise
                            // the list already on screen stays.
                            InviteAdapter offerAdapter = new InviteAdapter(group, getActivity(), InviteFollowingFragment.this);
                            rv_home.setAdapter(offerAdapter);
                            rv_home.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_home.setNestedScrollingEnabled(false);
                            offerAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network error only hides the spinner; the list stays as it was and no
                    // message is shown.
                    rl_loading.setVisibility(View.GONE);
                }
            }

            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("follower", mno);
                    Log.e("mmkl", map.toString());
                    return map;

                }
            };
            requestQueue.add(stringrequest);
            stringrequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringrequest.setShouldCache(false);
        } else {
            // Unlike sendDatatoServer, being offline here shows no dialog and only hides the
            // spinner.
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue's dispatchers so that queued requests are not handled after the view is
        // gone; onCreateView makes a new queue if the view is rebuilt.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void Sendsms(String number) {
        sendDatatoServer(number);
    }
}
