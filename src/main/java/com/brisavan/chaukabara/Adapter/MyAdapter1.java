/*
 * Builds rows the same way as MyAdapter: one inflated array_list_item row per AstaString, with its
 * score as text and the background picked by color code. It differs only in the fixed background
 * used for code 1.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;

public class MyAdapter1 extends BaseAdapter {
    Context mxxc;

    ArrayList <AstaString> animalList =  new ArrayList<>();


    public MyAdapter1(Context mxxc, int x, ArrayList<AstaString> animalList)
    {
        this.mxxc = mxxc;
        this.animalList = animalList;

    }

    @Override
    public int getCount() {
        // Reads the size of the caller's list directly, because the constructor stores that
        // reference.
        return animalList.size();
    }

    @Override
    public Object getItem(int position) {
        return animalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) mxxc.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.array_list_item, null);

        TextView txt = row.findViewById(R.id.tv);

        // Codes other than 1 and 2 leave the layout's background untouched; code 2 uses the same
        // value as MyAdapter.
        if (animalList.get(position).getColor()==1){
            row.setBackgroundColor(Color.parseColor("#2961AD"));
        }else if (animalList.get(position).getColor()==2){
            row.setBackgroundColor(Color.parseColor("#ffcf09"));
        }

        txt.setText(animalList.get(position).getScore());


        return row;
    }
}
