/*
 * Binds each finished carrom match into a row: both players' pictures loaded with Glide, the team
 * names, round, result and a reformatted match date. The Glide options are built once in the
 * constructor and applied to every image load, so a failed load shows the placeholder drawable.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Rows of the tournament's previous matches: both players, the round, the result and the date.
 */
public class FinishmatchAdapter extends RecyclerView.Adapter<FinishmatchAdapter.MyHolder> {
    private Context context;
    public List<CarromModel> list;
    /**
     * Shared by both image loads in every row.
     */
    RequestOptions requestOptions;

    public FinishmatchAdapter(Context context, List<CarromModel> list) {
        this.context = context;
        this.list = list;
        requestOptions = new RequestOptions().error(R.drawable.placeholder);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.finishmatch_row, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CarromModel model = list.get(position);
        // Loading into the view replaces any earlier request for it, so a recycled row does not
        // keep the previous match's picture.
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP1profile())
                .into(holder.iv_player1);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP2profile())
                .into(holder.iv_player2);
        holder.tv_player1name.setText(model.getTeamAName());
        holder.tv_player2name.setText(model.getTeamBName());
        holder.tv_round.setText(model.getMatch_type());
        holder.tv_result.setText(model.getResult());
        try {
            // The server date is read as 24-hour year-month-day time and shown as day, short month
            // name, year and 12-hour time with AM or PM, in the device's default locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            holder.tv_matchdate.setText(sdf.format(format.parse(model.getMatchDate())));
        } catch (ParseException ex) {
            holder.tv_matchdate.setText(model.getMatchDate());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_player1, iv_player2;
        TextView tv_player1name, tv_player2name, tv_round, tv_result, tv_matchdate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_player1 = itemView.findViewById(R.id.iv_player1);
            iv_player2 = itemView.findViewById(R.id.iv_player2);
            tv_player1name = itemView.findViewById(R.id.tv_player1name);
            tv_player2name = itemView.findViewById(R.id.tv_player2name);
            tv_round = itemView.findViewById(R.id.tv_round);
            tv_result = itemView.findViewById(R.id.tv_result);
            tv_matchdate = itemView.findViewById(R.id.tv_matchdate);
        }
    }
}
