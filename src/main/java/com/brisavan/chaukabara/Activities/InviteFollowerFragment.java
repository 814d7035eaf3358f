/*
 * Lists the user's followers from the follow service and lets the user send a game invite to any
 * of them. onCreateView reads "Mymob" and "Room" from the arguments, shows the loader and calls
 * Following, which posts the number and builds an InviteAdapter from the reply. Pull-to-refresh
 * repeats that call. A tap in the adapter comes back through Sendsms, which calls sendDatatoServer
 * to post the invite text with the room code to the notify service. A Volley queue created with
 * the view carries these requests and is stopped in onDestroyView.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class InviteFollowerFragment extends Fragment implements InviteAdapter.TileInterface {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    public static final int RequestPermissionCode = 1;
    ArrayList<ContactNumber> checkstorenum;
    ArrayList<String> StoreContacts;
    Boolean bool;
    RequestQueue requestQueue;
    /**
     * Chooses the primary display-name column on API 11 and later, and the plain column otherwise.
     */
    private final String DISPLAY_NAME = (Build.VERSION.SDK_INT >= 11) ?
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY : ContactsContract.Contacts.DISPLAY_NAME;
    RecyclerView rv_home;
    RelativeLayout rl_loading;
    String mobile = new String();
    String name, mno;

    String ROOM = "";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contt, container, false);


        rv_home = view.findViewById(R.id.mRecyclerView);
        // getArguments() must be non-null here, or this line throws.
        mno = getArguments().getString("Mymob");
        rl_loading = view.findViewById(R.id.rl_progress_center);
        requestQueue = Volley.newRequestQueue(getActivity());
        checkstorenum = new ArrayList<>();
        StoreContacts = new ArrayList<>();
        // Falls back to "Player"; this name opens the invite message built in sendDatatoServer.
        name = PrefController.loadPreferences("firstName", "Player", getActivity());
        ROOM = getArguments().getString("Room");

        rl_loading.setVisibility(View.VISIBLE);
        Following();
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Following();
                // The indicator is cleared at once, before the reply arrives, and rl_loading is
                // not shown again for a refresh.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        return view;
    }






    /**
     * temp is the invitee's mobile number passed in from Sendsms. When offline, Utils.showDialog
     * is called instead and nothing is sent.
     */
    private void sendDatatoServer(final String temp) {
        boolean bool = Utils.isNetConnected(getActivity());
        if (bool) {
            // Both callbacks dismiss this dialog, so it stays up until the request completes or
            // fails.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/ashtachamma/notifyPlayerCode.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        progressDialog.dismiss();
                        Log.e("Response from tempReg", response + "");
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects "response" and "resultStatus" keys; resultStatus is shown as a
                        // toast in both branches.
                        String result = jsonObject.getString("response");

                        String resultStatus = jsonObject.getString("resultStatus");
                        Log.e("result", result);
                        if (result.equals("true")) {

                            // The host activity closes on success. The toast below still has a
                            // context because finish() only schedules the activity's destruction.
                            getActivity().finish();
                            Toast.makeText(getActivity(), resultStatus, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), resultStatus, Toast.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Guarded because the fragment may be detached by the time the reply
                        // arrives, leaving getActivity() null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", error.getMessage() + "");
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("oppMobileNumber", temp);
                    // For example, with the default name "Player" and room "AB12", the text ends
                    // "Enter the code to start the game. Code: AB12".
                    params.put("textMessage", name + " wants to play Chauka-Bara game with you online. Enter the code to start the game. Code: " + ROOM);

                    return params;
                }
            };
            requestQueue.add(stringRequest);

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(getActivity());
        }
    }

    /**
     * Posts the user's number as "follower" and rebuilds the list from the reply; when offline it
     * only hides the loader.
     */
    public void Following() {
        boolean bool = Utils.isNetConnected(getActivity());
        if (bool) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://203.0.113.10/app/lifeBrisavan/webservice/follow/followData.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    rl_loading.setVisibility(View.GONE);


                    try {
                        ArrayList<ContactNumber> list_fol = new ArrayList<ContactNumber>();
                        ArrayList<ContactNumber> list_fool = new ArrayList<ContactNumber>();
                        // s records the numbers already added, so a duplicated follower keeps only
                        // its first entry.
                        ArrayList<String> s=new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects a "resultStatus" and a "reportStatus" object holding "followers"
                        // and "following" arrays. Both arrays are read before the status check, so
                        // a missing one throws JSONException even when the status is not "true".
                        String result = jsonObject.getString("resultStatus");


                        JSONObject result_data = jsonObject.getJSONObject("reportStatus");
                        JSONArray followrs = result_data.getJSONArray("followers");
                        JSONArray followings = result_data.getJSONArray("following");

                        // Any status other than "true" leaves the previous adapter in place, with
                        // the loader hidden.
                        if (result.equals("true")) {
                            for (int i = 0; i < followings.length(); i++) {
                                JSONObject security_student_first = followings.getJSONObject(i);
                                ContactNumber model = new ContactNumber();
                                model.setMobnumber(security_student_first.getString("mobileNumber"));
                                String fname = security_student_first.getString("firstName") + " " + security_student_first.getString("lastName");
                                model.setName(fname);
                                list_fool.add(model);
                            }

                            for (int i = 0; i < followrs.length(); i++) {
                                JSONObject security_student_first = followrs.getJSONObject(i);
                                String followMobile = security_student_first.getString("mobileNumber");
                                ContactNumber model = new ContactNumber();
                                // Each follower becomes a ContactNumber whose name is first name,
                                // a space, then last name.
                                model.setMobnumber(security_student_first.getString("mobileNumber"));
                                String fname = security_student_first.getString("firstName") + " " + security_student_first.getString("lastName");
                                model.setName(fname);
                                // skip followers whose mobile number is already listed
                                if (!s.contains(security_student_first.getString("mobileNumber"))) {
                                    list_fol.add(model);
                                    s.add(security_student_first.getString("mobileNumber"));
                                }
                            }
                            if (list_fol.size() > 0) {
                                // The comparison ignores case, so "alice B" sorts before "Bob A",
                                // although 'a' comes after 'B' in plain ordering.
                                Collections.sort(list_fol, new Comparator<ContactNumber>() {
                                    @Override
                                    public int compare(ContactNumber s1, ContactNumber s2) {
                                        return s1.getName().compareToIgnoreCase(s2.getName());
                                    }
                                });
                            }

                            // A new adapter is made on every reply with this fragment as its
                            // callback, so a refresh replaces the whole list.
                            InviteAdapter atproviderAdapter = new InviteAdapter(list_fol, getActivity(),InviteFollowerFragment.this);
                            rv_home.setAdapter(atproviderAdapter);
                            rv_home.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_home.setNestedScrollingEnabled(false);
                            atproviderAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Uses the same detachment guard as sendDatatoServer; only JSONException
                        // is caught in this handler.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    }
                }


            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors hide the loader without a message and keep whatever list was
                    // shown.
                    rl_loading.setVisibility(View.GONE);

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    // mno holds the "Mymob" argument read in onCreateView.
                    params.put("follower", mno);


                    Log.e("mmkl", params.toString());

                    return params;
                }
            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
            stringRequest.setShouldCache(false);
        } else {
            rl_loading.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Stops this view's queue, since onCreateView makes a new queue each time the view is
            // created.
            requestQueue.stop();
        }
    }

    @Override
    public void Sendsms(String mobile) {
        // Called by InviteAdapter with the tapped follower's mobile number.
        sendDatatoServer(mobile);
    }
}
