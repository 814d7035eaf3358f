/*
 * Lists names from DataList items in a RecyclerView and reports a tapped row's name to the
 * CityInterface callback given at construction. Each bind sets the row text and then attaches a
 * fresh click listener holding that same string.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.DataList;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.AviewHolder> {
    Context context;
    /**
     * The callback receives exactly the text shown in the tapped row.
     */
    public interface CityInterface{
        void CityClick(String cityName);
    }

    ArrayList<DataList> lists;
    CityInterface cityInterface;

    public LocationAdapter(Context context, ArrayList<DataList> lists,CityInterface cityInterface) {
        this.context = context;
        this.lists = lists;
        this.cityInterface=cityInterface;

    }

    @NonNull
    @Override
    public AviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_layout,parent,false);
        AviewHolder viewHolder = new AviewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AviewHolder holder, int position) {
        String names=lists.get(position).getRideName();
        holder.tv_name.setText(names);
        // The listener is reattached on every bind because a recycled row would otherwise still
        // report the name of the item it showed before.
        holder.bind(names);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    public class AviewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_work;

        public AviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_city_name);

        }

        /**
         * Replaces any earlier listener on the row view; the listener captures row, so the
         * callback gets the value from the latest bind.
         */
        public void bind(String row) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityInterface.CityClick(row);
                }
            });
        }
    }
}
