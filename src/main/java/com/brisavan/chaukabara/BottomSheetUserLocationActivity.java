/*
 * Shows a bottom sheet listing countries, states or cities fetched from a web service, and writes
 * the chosen name into an EditText supplied by the caller. The caller must use the four-argument
 * newInstance, because setupDialog dismisses at once when the key or the EditText is missing.
 * setupDialog titles the sheet from keyValue, picks the endpoint from a saved preference and calls
 * getLocationData. That method POSTs country and state, reads the JSON array named by keyValue and
 * fills a RecyclerView through LocationAdapter, which reports a tap back through CityClick.
 */
package com.brisavan.chaukabara;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Adapter.LocationAdapter;
import com.brisavan.chaukabara.Model.DataList;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetUserLocationActivity extends BottomSheetDialogFragment implements LocationAdapter.CityInterface{

    TextView tv_name;
    Context context;
    EditText editText;
    /**
     * keyValue both picks the title and names the array read from the response, e.g. countries,
     * states or cities.
     */
    String challengeID = "", tabsOrder = "", keyValue,country,state;
    private String locationURL;
    public BottomSheetUserLocationActivity() {

    }

    /**
     * An instance made here has no keyValue or EditText, so setupDialog dismisses it straight
     * away.
     */
    public static BottomSheetUserLocationActivity newInstance() {
        return new BottomSheetUserLocationActivity();
    }

    /**
     * These values live only in fields, not in fragment arguments, so a recreated fragment loses
     * them and is dismissed by the guard in setupDialog.
     */
    public static BottomSheetUserLocationActivity newInstance(String keyValue, EditText editText, String country,String state) {
        BottomSheetUserLocationActivity f= new BottomSheetUserLocationActivity();
        f.editText=editText;
        f.keyValue=keyValue;
        f.country=country;
        f.state=state;
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Stops the sheet from running without the values newInstance supplies, for example after
        // the system recreates it.
        if (keyValue == null || editText == null) {
            dismiss();
            return;
        }

        // getLocationData uses context for the Volley queue and CityClick uses it for the keyboard
        // service, so both depend on setupDialog having run first.
        context=getActivity();
        View view = View.inflate(getContext(), R.layout.bottem_activity, null);
        dialog.setContentView(view);

        tv_name = view.findViewById(R.id.tv_name);

       // Matching ignores case, and any key other than countries or states gets the city title.
       if (keyValue.equalsIgnoreCase("countries")){
            tv_name.setText("Select Country");
       }else if(keyValue.equalsIgnoreCase("states")){
           tv_name.setText("Select State");
       }else{
           tv_name.setText("Select City");
       }

        // The isStepUpLocation flag defaults to false; when it is set the lists come from
        // LOCATION_URL, otherwise from PROFILE.
        if (PrefController.loadPreferences("isStepUpLocation",false,context)){
            locationURL=Config.LOCATION_URL;
        }else{
            locationURL=Config.PROFILE;
        }
        Log.e("url",locationURL);

        ImageView img = view.findViewById(R.id.img_down);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        RecyclerView listView1 = view.findViewById(R.id.rv_activity);

        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
       // The progress bar and list are passed in rather than kept in fields, so only this request
       // fills them.
       getLocationData(country,state,progressBar,listView1,keyValue);
    }

    @Override
    public void CityClick(String cityName) {
        // The extra Other row clears the field, makes it editable and focused again, and forces
        // the soft keyboard open so the user can type a name that is not listed.
        if (cityName.equalsIgnoreCase("Other")) {
          editText.setText("");
            editText.setFocusable(true);
            editText.setClickable(true);
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
          // A listed name is copied in as is; the field stays locked because onResponse disabled
          // it before showing the list.
          editText.setText(cityName);
        }
        dismiss();

    }



    /**
     * A fresh request queue and a fresh myList are made on every call, so repeated calls do not
     * pile rows onto an earlier list.
     */
    public void getLocationData(final String country, final String state, final ProgressBar p, final RecyclerView listView1, final String keyValue) {

        final ArrayList<DataList> myList = new ArrayList<>();
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        p.setVisibility(View.VISIBLE);
        Log.e("Key Value",  keyValue);
        // create new StringRequest
        StringRequest sr = new StringRequest(Request.Method.POST, locationURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    Log.e("Response==>", response);
                    JSONObject obj = new JSONObject(response);
                    String resultStatus = obj.getString("resultStatus");
                    // The field is locked before parsing so that only a tap on the list can fill
                    // it; the empty-array and parse-failure paths below unlock it again.
                    editText.setFocusable(false);
                    editText.setClickable(false);
                    editText.setCursorVisible(false);
                    editText.setFocusableInTouchMode(false);

                    // A response without an array under keyValue throws JSONException and ends in
                    // the catch, which dismisses the sheet.
                    JSONArray countryArray = obj.getJSONArray(keyValue);
                    // An empty array leaves nothing to choose, so the sheet closes and the field
                    // stays editable for free typing.
                    if (countryArray.length()>0){
                        for (int i = 0; i < countryArray.length(); i++) {
                            DataList dataList1 = new DataList();
                            dataList1.setRideName(countryArray.getString(i));
                            myList.add(dataList1);
                        }

                        // With resultStatus true and the key cities, Other is added last, so three
                        // cities give four rows. When resultStatus is not true the rows are still
                        // shown, but the title reads No City Found ! for any key.
                        if (resultStatus.equalsIgnoreCase("true")) {
                            if (keyValue.equalsIgnoreCase("cities")) {
                                DataList dataList=new DataList();
                                dataList.setRideName("Other");
                                myList.add(dataList);
                            }
                        } else {
                            tv_name.setText("No City Found !");
                        }
                        p.setVisibility(View.GONE);
                        LocationAdapter listAdapter = new LocationAdapter(getActivity(), myList,BottomSheetUserLocationActivity.this);
                        listView1.setAdapter(listAdapter);
                        listView1.setLayoutManager(new LinearLayoutManager(getActivity()));
                        listAdapter.notifyDataSetChanged();
                    }else {
                        dismiss();
                        editText.setFocusable(true);
                        editText.setClickable(true);
                        editText.setCursorVisible(true);
                        editText.setFocusableInTouchMode(true);
                    }
                } catch (JSONException e) {
                    // A parse failure closes the sheet and returns the field to editable, the same
                    // state as the empty-array branch.
                    dismiss();
                    editText.setFocusable(true);
                    editText.setClickable(true);
                    editText.setCursorVisible(true);
                    editText.setFocusableInTouchMode(true);
                    e.printStackTrace();
                    p.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the spinner; the sheet stays open with no rows, and
                // the field keeps its current editability.
                p.setVisibility(View.GONE);
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> postParam = new HashMap<String, String>();
                postParam.put("country", country);
                postParam.put("state", state);
                Log.e("Location",postParam.toString());

                return postParam;
            }
        };
        requestQueue.add(sr);
        // Once the single request completes, the cache is cleared and the queue is stopped, so the
        // queue made for this call ends its worker threads.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                requestQueue.getCache().clear();
                requestQueue.stop();
            }
        });
    }
}
