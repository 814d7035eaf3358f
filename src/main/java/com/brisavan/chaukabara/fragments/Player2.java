/*
 * Renders the entries of the static list Astachammadice.personperson2 as colored HTML in one
 * TextView, one entry per line, built each time the view is created.
 */
package com.brisavan.chaukabara.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavan.chaukabara.DigitalBoard.Astachammadice;
import com.brisavan.chaukabara.R;

public class Player2 extends Fragment {
    Context context;
    TextView txt;
    String commm="";
    public static Player2 newInstance() {
        Player2 fragment = new Player2();
        return fragment;
    }
    public static final int PAGE_START = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blue, container, false);
        context=getActivity();
        txt=(TextView) view.findViewById(R.id.comment);
        commm="";
        // Each entry gets a marker and its value in quotes. "4" and "8" use a different marker
        // color from other values. "5" shows a different symbol and no value text.
        for(int i=0;i<Astachammadice.personperson2.size();i++){
            if(Astachammadice.personperson2.get(i).equals("4")||Astachammadice.personperson2.get(i).equals("8")){
                commm =commm+ "<br><font color=#33ccff>&#10148 </font><font color=#ff0000>&nbsp'"+Astachammadice.personperson2.get(i)+"' </font><br>"  ;
            }
            else if (Astachammadice.personperson2.get(i).equals("5")){
                commm =commm+ "<br><font color=#0000cc>&#10029 </font>&nbsp<font color=#049C38> </font><br>"  ;
            }
            else{
                commm =commm+ "<br><font color=#ff6600>&#10148 </font><font color=#ff0000>&nbsp'"+Astachammadice.personperson2.get(i)+"' </font><br>"  ;
            }
        }

        // The markup is rebuilt from scratch on each onCreateView, so it reflects the list at that
        // moment; an empty list leaves the text empty.
        txt.setText(Html.fromHtml(commm));
        return view;

    }
}
