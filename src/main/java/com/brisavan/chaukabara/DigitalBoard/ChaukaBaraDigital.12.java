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
import com.android.volley.toolbox.Volley;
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

public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {

    Button black4, black3, black2, black1, Red4, Red3, Red2, Red1;
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10;
    RelativeLayout B11, B12, B13, B14, B15, B16, B17, B18, B19, B20;
    RelativeLayout B21, B22, B23, B24, B25;
    Context context;

    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10;
    LinearLayout layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20;
    LinearLayout layout21, layout22, layout23, layout24, layout25;

    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    int rollbutoncheck = 1, Strikevalue = 0;

    RequestQueue requestQueue;
    int redstrike = 0, blackstrike = 0, blackgoals = 0, redgoals = 0, blak1margin;
    Dialog dialogx;

    private void saveData(final String des, final int finish, final int rev) {
        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {

            final StringRequest[] stringRequest = new StringRequest[1];
            stringRequest[0] = new StringRequest(Request.Method.POST, "http://203.0.113.10/app/gameserver/webservice/ashtachamma/cbBoardSetupSave.php", new Response.Listener<String>() {
                public void onResponse(String response) {
                    dialogx.dismiss();
                    Log.e("Responseasave", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        final String result = jsonObject.getString("response");
                        final String astratestID = jsonObject.getString("resultStatus");
                        if (result.equalsIgnoreCase("true")) {

                            if (rev == 0) {
                                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(R.layout.customdialog);

                                TextView text = (TextView) dialog.findViewById(R.id.a);
                                text.setText("Data with TestID " + astratestID + " saved Successfully");
                                Button dialogButton = (Button) dialog.findViewById(R.id.btn1);
                                dialogButton.setText("Ok");
                                Button dialogButton2 = (Button) dialog.findViewById(R.id.btn2);
                                dialogButton2.setVisibility(View.GONE);


                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        if (finish == 1) {
                                            finish();
                                        }
                                    }
                                });

                                dialog.show();
                            } else {
                                final Dialog dialog = new Dialog(ChaukaBaraDigital.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(R.layout.customdialogrev);

                                TextView text = (TextView) dialog.findViewById(R.id.a);
                                text.setText(astratestID);
                                Button dialogButton = (Button) dialog.findViewById(R.id.btn1);
                                dialogButton.setText("Ok");
                                Button dialogButton2 = (Button) dialog.findViewById(R.id.btn2);
                                dialogButton2.setVisibility(View.GONE);


                                dialogButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();

                                        if (finish == 1) {
                                            finish();
                                        }
                                    }
                                });

                                dialog.show();
                            }
                        } else {
                            Toast.makeText(ChaukaBaraDigital.this, astratestID, Toast.LENGTH_LONG).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("err", "" + error.getMessage());

                    dialogx.dismiss();
                    Toast.makeText(ChaukaBaraDigital.this, R.string.error_message, Toast.LENGTH_LONG).show();
                }
            })
            {
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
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

            requestQueue.add(stringRequest[0]);

            stringRequest[0].setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
            stringRequest[0].setShouldCache(false);

        } else {
            dialogx.dismiss();
            Utils.showDialog(ChaukaBaraDigital.this);
        }
    }

    //    Send feedback
    public void mSendFeedback(final String comn, final String rateing) {

        final RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        if (Utils.isNetConnected(ChaukaBaraDigital.this)) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, "http://203.0.113.10/app/gameserver/webservice/ashtachamma/submitFeedback.php",

                    new Response.Listener<String>() {

                        public void onResponse(String response) {
                            try {
                                Log.e("profile_responsep", "" + response);
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.getString("response");
                                String msg = jsonObject.getString("resultStatus");
                                Log.e("resultfeed", result);
                                if (result.equals("true")) {
                                    Toast.makeText(ChaukaBaraDigital.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                                    Date c = Calendar.getInstance().getTime();

                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    String formattedDate = df.format(c);
                                    if (!NewHomeScreen.Todaydate.equals(formattedDate) && Integer.parseInt(NewHomeScreen.playedmatchcount) > 2) {
                                        finish();
                                        RateApp(ChaukaBaraDigital.this);
                                        PrefController.savePrefs("todaydate", formattedDate, context);
                                    } else {
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(ChaukaBaraDigital.this, msg, Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },


                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ) {

                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("eventID", AstachammaStartMatch.eventids);
                    params.put("matchID", AstachammaStartMatch.matchID);
                    params.put("ratings", rateing);
                    params.put("comments", comn);
                    params.put("rider_id", PrefController.loadPreferences("riderID", "examplecorp", ChaukaBaraDigital.this));
                    Log.e("Totreq", "" + params.toString());
                    return params;
                }

            };
            queue.add(postRequest);
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
            postRequest.setShouldCache(false);
        } else {
            Utils.showDialog(ChaukaBaraDigital.this);

        }
    }

    private static void doKeepDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    private void rearrangeblackmultiple(Button passedbutton, final RelativeLayout res, int not, ArrayList<Button> imagelist, String s, int position) {

        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }

        int imagewidth = passedbutton.getLayoutParams().width, imageheight = passedbutton.getLayoutParams().height;

        ViewGroup removeview = (ViewGroup) passedbutton.getParent();
        removeview.removeView(passedbutton);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (not == 0) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);


        } else if (not == 1) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.RIGHT_OF, imagelist.get(0).getId());

        } else if (not == 2) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.LEFT_OF, imagelist.get(0).getId());

        } else if (not == 3) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ABOVE, imagelist.get(0).getId());

        }

        passedbutton.setLayoutParams(newImageParam);
        res.addView(passedbutton);

        if (hor != null) {
            res.addView(hor);
        }

    }

    private void rearrangeredmultiple(Button passed, RelativeLayout res, int no, ArrayList<Button> imagelist, String s, int case1111) {
        int imagewidth = passed.getLayoutParams().width, imageheight = passed.getLayoutParams().height;

        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }


        ViewGroup removeview = (ViewGroup) passed.getParent();
        removeview.removeView(passed);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (no == 0) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        } else if (no == 1) {

            newImageParam.addRule(RelativeLayout.RIGHT_OF, imagelist.get(0).getId());

        } else if (no == 2) {
            newImageParam.addRule(RelativeLayout.LEFT_OF, imagelist.get(0).getId());

        } else if (no == 3) {
            newImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            newImageParam.addRule(RelativeLayout.BELOW, imagelist.get(0).getId());

        }

        passed.setLayoutParams(newImageParam);
        res.addView(passed);

        if (hor != null) {
            res.addView(hor);
        }

    }

    public void rearrangeredorblackatoppositehomes(final Button passed, RelativeLayout res, int no, final ArrayList<Button> imagelist, String s, int caseValue) {
        int imageheight = passed.getLayoutParams().height;
        int imagewidth = passed.getLayoutParams().width;


        LinearLayout hor = null;

        if (res == B1) {
            hor = layout1;
        } else if (res == B2) {
            hor = layout2;
        } else if (res == B3) {
            hor = layout3;
        } else if (res == B4) {
            hor = layout4;
        } else if (res == B5) {
            hor = layout5;
        } else if (res == B6) {
            hor = layout6;
        } else if (res == B7) {
            hor = layout7;
        } else if (res == B8) {
            hor = layout8;
        } else if (res == B9) {
            hor = layout9;
        } else if (res == B10) {
            hor = layout10;
        } else if (res == B11) {
            hor = layout11;
        } else if (res == B12) {
            hor = layout12;
        } else if (res == B13) {
            hor = layout13;
        } else if (res == B14) {
            hor = layout14;
        } else if (res == B15) {
            hor = layout15;
        } else if (res == B16) {
            hor = layout16;
        } else if (res == B17) {
            hor = layout17;
        } else if (res == B18) {
            hor = layout18;
        } else if (res == B19) {
            hor = layout19;
        } else if (res == B20) {
            hor = layout20;
        } else if (res == B21) {
            hor = layout21;
        } else if (res == B22) {
            hor = layout22;
        } else if (res == B23) {
            hor = layout23;
        } else if (res == B24) {
            hor = layout24;
        } else if (res == B25) {
            hor = layout25;
        }

        if (hor != null) {
            ViewGroup removeviewhor = (ViewGroup) hor.getParent();
            removeviewhor.removeView(hor);
        }

        ViewGroup removeview = (ViewGroup) passed.getParent();
        removeview.removeView(passed);

        RelativeLayout.LayoutParams newImageParam = new RelativeLayout.LayoutParams(
                imagewidth, imageheight);

        if (no == 0) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.setMargins(blak1margin, 0, 0, blak1margin);


        } else if (no == 1) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            newImageParam.setMargins(0, 0, blak1margin, blak1margin);


        } else if (no == 2) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            newImageParam.setMargins(blak1margin, blak1margin, 0, 0);


        } else if (no == 3) {
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            newImageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            newImageParam.setMargins(0, blak1margin, blak1margin, 0);

        }


        passed.setLayoutParams(newImageParam);
        res.addView(passed);

        if (hor != null) {
            res.addView(hor);
        }

    }

    public void setTagtozero() {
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

    public void strikemethod(int position, Button Pickbutton, Button focusposition, RelativeLayout relativeLayout, RelativeLayout relativeLayout1) {

        Strikevalue = 1;
        String position_string = Pickbutton.getTag().toString();
        Pickbutton.setTag(position);

        centerinparentmathod(Pickbutton, relativeLayout, 1, position_string, focusposition, relativeLayout1);
    }

}
