/*
 * Shows tournament tiles, each with a name and an image loaded through Glide, and hands the tapped
 * CarromModel to the MatchInteface callback. Binding reads from list; the constructor sets
 * filterList to that same list object.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class TornamentScheduleAdapter extends RecyclerView.Adapter<TornamentScheduleAdapter.MyHolder> {
    private Context context;
    /**
     * Empty default options, applied as the defaults for each image request made in
     * onBindViewHolder.
     */
    RequestOptions requestOptions = new RequestOptions();
    public List<CarromModel> list;
    /**
     * After construction this refers to the same list object as list, so a change made through
     * either one is seen through the other.
     */
    List<CarromModel> filterList = new ArrayList<>();
    private MatchInteface matchInteface;


    public interface MatchInteface {
        void matchClick(CarromModel matchModel);
    }

    public TornamentScheduleAdapter(Context context, List<CarromModel> list, MatchInteface matchInteface) {
        this.context = context;
        this.list = list;
        this.matchInteface = matchInteface;
        filterList = list;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rowitem = LayoutInflater.from(context).inflate(R.layout.carrom_tiles, parent, false);
        MyHolder myHolder = new MyHolder(rowitem);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The model is final so the click listener below can hand the exact bound item to the
        // callback.
        final CarromModel carromModel = list.get(position);
        holder.tv_league_name.setText(carromModel.getTilename());

        // Loading into img_url also replaces any image that a recycled row still shows from its
        // previous item.
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(carromModel.getTileimage()).into(holder.img_url);

        // The whole tile container takes the tap, not only the text or image, and the listener is
        // replaced on each bind.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matchInteface.matchClick(carromModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles, so binding is never requested.
        return list != null ? list.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView img_url;
        TextView tv_league_name;
        LinearLayout ll_parent;

        public MyHolder(View itemView) {
            super(itemView);
            img_url = itemView.findViewById(R.id.img_url);
            tv_league_name = itemView.findViewById(R.id.tv_league_name);
            ll_parent = itemView.findViewById(R.id.ll_parent);
        }
    }
}
