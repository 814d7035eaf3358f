package com.brisavan.chaukabara.DigitalBoard;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener{
    Button Red1, Red2, Red3, Red4, black1, black2, black3, black4;
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12,
            B13,B14,B15,B16,B17,B18,B19,B20,B21,B22,B23,
            B24,B25;
    ArrayList<OnlineAstabean> layout=new ArrayList<OnlineAstabean>();
    int blak1margin;
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,layout16,
    layout17,layout18,layout19,layout20,layout21,layout22,layout23,layout24,layout25;
    int rollbutoncheck=1;
    int Strikevalue=0,redstrike=0,blackstrike=0,blackgoals=0,redgoals=0;
    RequestQueue requestQueue;
    Context context;
    Dialog dialogx;

    private void saveData(final String des,final int finish,final int rev) {
        if (Utils.isNetConnected(AstachammaOnline.this)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "http://203.0.113.10/app/appservice/webservice/ashtachamma/cbBoardSetupSave.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialogx.dismiss();
                            Log.e("Responseasave", "" + response);
                            try {
                                // Converting Http response string to a JSON object
                                final JSONObject jObj = new JSONObject(response);
                                final String responseresult = jObj.getString("response");
                                final String resultstatus = jObj.getString("resultStatus");

                                if (responseresult.equalsIgnoreCase("true")) {
                                    if(rev==0) {
                                        final Dialog dialog = new Dialog(AstachammaOnline.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        final TextView dialogText = (TextView) dialog.findViewById(R.id.a);
                                        dialogText.setText("Data with TestID " + resultstatus + " saved Successfully");
                                        final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                                        btn1.setText("Ok");
                                        final Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                                        btn2.setVisibility(View.GONE);
                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                if(finish==1){
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }else
                                    {
                                        final Dialog dialog = new Dialog(AstachammaOnline.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        dialog.setContentView(R.layout.customdialog);
                                        final TextView dialogText = (TextView) dialog.findViewById(R.id.a);
                                        dialogText.setText(resultstatus);
                                        final Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                                        btn1.setText("Ok");
                                        final Button btn2 = (Button) dialog.findViewById(R.id.btn2);
                                        btn2.setVisibility(View.GONE);
                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                if(finish==1){
                                                    finish();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                } else {
                                    Toast.makeText(AstachammaOnline.this, resultstatus, Toast.LENGTH_LONG).show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("err",""+error.getMessage());
                            dialogx.dismiss();
                            Toast.makeText(AstachammaOnline.this,R.string.error_message,Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("team_A_ID", AstachammaStartMatch.team1ID);
                    params.put("team_B_ID", AstachammaStartMatch.team2ID);

                    params.put("pawn1", black1.getTag().toString());
                    params.put("pawn2", black2.getTag().toString());
                    params.put("pawn3", black3.getTag().toString());
                    params.put("pawn4", black4.getTag().toString());
                    params.put("pawn5", Red1.getTag().toString());
                    params.put("pawn6", Red2.getTag().toString());
                    params.put("pawn7", Red3.getTag().toString());
                    params.put("pawn8", Red4.getTag().toString());
                    params.put("rollturn", String.valueOf(rollbutoncheck));
                    params.put("p1goals", String.valueOf(blackgoals));
                    params.put("p2goals", String.valueOf(redgoals));
                    params.put("p1strikes", String.valueOf(blackstrike));
                    params.put("p2strikes", String.valueOf(redstrike));

                    params.put("description", des);
                    Log.e("astaresParamssave", params.toString());
                    return params;
                }
            };
            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
            stringRequest.setShouldCache(false);
        } else {
            dialogx.dismiss();
            Utils.showDialog(this);
        }
    }

    public void mSendFeedback(final String comn,final String rateing) {
        if (Utils.isNetConnected(AstachammaOnline.this)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "http://203.0.113.10/app/appservice/webservice/ashtachamma/submitFeedback.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                Log.e("profile_responsep", "" + response);

                                // Converting Http response string to a JSON object
                                final JSONObject jObj = new JSONObject(response);
                                final String responseresult = jObj.getString("response");
                                final String resultstatus = jObj.getString("resultStatus");

                                Log.e("resultfeed", responseresult);
                                if (responseresult.equals("true")) {
                                    Toast.makeText(AstachammaOnline.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    finish();

                                    Date cDate = Calendar.getInstance().getTime();
                                    String fDate = new SimpleDateFormat("yyyy-MM-dd").format(cDate);

                                    if (!NewHomeScreen.Todaydate.equals(fDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                        RateApp(AstachammaOnline.this);
                                        PrefController.savePrefs("todaydate", fDate, context);
                                    }

                                } else {
                                    Toast.makeText(AstachammaOnline.this, resultstatus, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", rateing);
                    params.put("comments", comn);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "exampleco", AstachammaOnline.this));
                    Log.e("Totreq", "" + params.toString());

                    return params;
                }
            };

            requestQueue.add(stringRequest);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));

            stringRequest.setShouldCache(false);
        } else {
            Utils.showDialog(AstachammaOnline.this);
        }
    }
    private static void doKeepDialog(Dialog dialog){
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }
    private void rearrangeblackmultiple(final Button blacker, final RelativeLayout rellay,final int position,final ArrayList<Button> button,
                                        final String description,int strikefrom) {
        // find the label layout that belongs to the target cell
        LinearLayout nameblackrelative=null;

        if(rellay==B1){
            nameblackrelative=layout1;
        }else if(rellay==B2){
            nameblackrelative=layout2;
        }else if(rellay==B3){
            nameblackrelative=layout3;
        }else if(rellay==B4){
            nameblackrelative=layout4;
        }else if(rellay==B5){
            nameblackrelative=layout5;
        }else if(rellay==B6){
            nameblackrelative=layout6;
        }else if(rellay==B7){
            nameblackrelative=layout7;
        }else if(rellay==B8){
            nameblackrelative=layout8;
        }else if(rellay==B9){
            nameblackrelative=layout9;
        }else if(rellay==B10){
            nameblackrelative=layout10;
        }else if(rellay==B11){
            nameblackrelative=layout11;
        }else if(rellay==B12){
            nameblackrelative=layout12;
        }else if(rellay==B13){
            nameblackrelative=layout13;
        }else if(rellay==B14){
            nameblackrelative=layout14;
        }else if(rellay==B15){
            nameblackrelative=layout15;
        }else if(rellay==B16){
            nameblackrelative=layout16;
        }else if(rellay==B17){
            nameblackrelative=layout17;
        }else if(rellay==B18){
            nameblackrelative=layout18;
        }else if(rellay==B19){
            nameblackrelative=layout19;
        }else if(rellay==B20){
            nameblackrelative=layout20;
        }else if(rellay==B21){
            nameblackrelative=layout21;
        }else if(rellay==B22){
            nameblackrelative=layout22;
        }else if(rellay==B23){
            nameblackrelative=layout23;
        }else if(rellay==B24){
            nameblackrelative=layout24;
        }else if(rellay==B25){
            nameblackrelative=layout25;
        }
        if (nameblackrelative!=null) {

            if (nameblackrelative.getParent()!=null) {
                ((ViewGroup) nameblackrelative.getParent()).removeView(nameblackrelative);
            }
        }

        final int width = blacker.getLayoutParams().width;
        final int height = blacker.getLayoutParams().height;
        ((ViewGroup) blacker.getParent()).removeView(blacker);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        } else if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.RIGHT_OF, button.get(0).getId());

        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.LEFT_OF, button.get(0).getId());
        } else if (position == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ABOVE, button.get(0).getId());

        }
        blacker.setLayoutParams(params);
        rellay.addView(blacker);

        if (nameblackrelative!=null){
            rellay.addView(nameblackrelative);
        }

    }
    private void rearrangeredmultiple(final Button redder, final RelativeLayout rellay,final int position,final ArrayList<Button> button,
                                      final String description,int strikefrom) {
        final int width = redder.getLayoutParams().width;
        final int height = redder.getLayoutParams().height;
        LinearLayout  redrelative=null;
        if(rellay==B1){
            redrelative=layout1;
        }else if(rellay==B2){
            redrelative=layout2;
        }else if(rellay==B3){
            redrelative=layout3;
        }else if(rellay==B4){
            redrelative=layout4;
        }else if(rellay==B5){
            redrelative=layout5;
        }else if(rellay==B6){
            redrelative=layout6;
        }else if(rellay==B7){
            redrelative=layout7;
        }else if(rellay==B8){
            redrelative=layout8;
        }else if(rellay==B9){
            redrelative=layout9;
        }else if(rellay==B10){
            redrelative=layout10;
        }else if(rellay==B11){
            redrelative=layout11;
        }else if(rellay==B12){
            redrelative=layout12;
        }else if(rellay==B13){
            redrelative=layout13;
        }else if(rellay==B14){
            redrelative=layout14;
        }else if(rellay==B15){
            redrelative=layout15;
        }else if(rellay==B16){
            redrelative=layout16;
        }else if(rellay==B17){
            redrelative=layout17;
        }else if(rellay==B18){
            redrelative=layout18;
        }else if(rellay==B19){
            redrelative=layout19;
        }else if(rellay==B20){
            redrelative=layout20;
        }else if(rellay==B21){
            redrelative=layout21;
        }else if(rellay==B22){
            redrelative=layout22;
        }else if(rellay==B23){
            redrelative=layout23;
        }else if(rellay==B24){
            redrelative=layout24;
        }else if(rellay==B25){
            redrelative=layout25;
        }
        if (redrelative!=null) {

            if (redrelative.getParent()!=null) {
                ((ViewGroup) redrelative.getParent()).removeView(redrelative);
            }
        }
        ((ViewGroup) redder.getParent()).removeView(redder);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (position == 1) {

            params.addRule(RelativeLayout.RIGHT_OF, button.get(0).getId());

        } else if (position == 2) {
            params.addRule(RelativeLayout.LEFT_OF, button.get(0).getId());
        } else if (position == 3) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            params.addRule(RelativeLayout.BELOW, button.get(0).getId());
        }
        redder.setLayoutParams(params);
        rellay.addView(redder);
        if (redrelative!=null){
            if (redrelative.getParent()==null) {
                rellay.addView(redrelative);
            }
        }


    }public void rearrangeredorblackatoppositehomes(final Button orblack, final RelativeLayout rellay, final int position,final ArrayList<Button> button,final String description,int strikefrom) {

        final int width = orblack.getLayoutParams().width;
        final int height = orblack.getLayoutParams().height;
        LinearLayout redrelative=null;
        if(rellay==B1){
            redrelative=layout1;
        }else if(rellay==B2){
            redrelative=layout2;
        }else if(rellay==B3){
            redrelative=layout3;
        }else if(rellay==B4){
            redrelative=layout4;
        }else if(rellay==B5){
            redrelative=layout5;
        }else if(rellay==B6){
            redrelative=layout6;
        }else if(rellay==B7){
            redrelative=layout7;
        }else if(rellay==B8){
            redrelative=layout8;
        }else if(rellay==B9){
            redrelative=layout9;
        }else if(rellay==B10){
            redrelative=layout10;
        }else if(rellay==B11){
            redrelative=layout11;
        }else if(rellay==B12){
            redrelative=layout12;
        }else if(rellay==B13){
            redrelative=layout13;
        }else if(rellay==B14){
            redrelative=layout14;
        }else if(rellay==B15){
            redrelative=layout15;
        }else if(rellay==B16){
            redrelative=layout16;
        }else if(rellay==B17){
            redrelative=layout17;
        }else if(rellay==B18){
            redrelative=layout18;
        }else if(rellay==B19){
            redrelative=layout19;
        }else if(rellay==B20){
            redrelative=layout20;
        }else if(rellay==B21){
            redrelative=layout21;
        }else if(rellay==B22){
            redrelative=layout22;
        }else if(rellay==B23){
            redrelative=layout23;
        }else if(rellay==B24){
            redrelative=layout24;
        }else if(rellay==B25){
            redrelative=layout25;
        }
        if (redrelative!=null) {

            if (redrelative.getParent()!=null) {
                ((ViewGroup) redrelative.getParent()).removeView(redrelative);
            }
        }
        ((ViewGroup) orblack.getParent()).removeView(orblack);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                height);
        if (position == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(blak1margin,0,0, blak1margin);
        } else if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0,0,blak1margin, blak1margin);

        } else if (position == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.setMargins(blak1margin,blak1margin,0, 0);
        } else if (position == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0,blak1margin,blak1margin,0);
        }

        orblack.setLayoutParams(params);
        rellay.addView(orblack);
        if (redrelative!=null){
            if (redrelative.getParent()==null) {
                rellay.addView(redrelative);
            }
        }
    }
    public void setTagtozero(){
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
    public void strikemethod(int r,Button strikedeath,Button strikeman,RelativeLayout centerone,RelativeLayout rellay){

        Strikevalue=1;


        String firstposition=strikedeath.getTag().toString();
        strikedeath.setTag(r);

        centerinparentmathod(strikedeath, centerone, 1, firstposition, strikeman,rellay);

    }
}
