/*
 * Binds a list of carrom matches to RecyclerView rows that show both players' names, scores and
 * profile images, plus either a winner card or a result-pending card. The constructor keeps the
 * caller's list and builds one Glide option that every image load reuses. onBindViewHolder reads
 * that list by position, and getItemCount reports zero while it is null. Row backgrounds alternate
 * by position, and whether the winner card shows depends only on whether a winning team ID is set.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class CarromFixturesAdapter extends RecyclerView.Adapter<CarromFixturesAdapter.MyHolder> {
    private Context context;
    public List<CarromModel> list;
    List<CarromModel> filterList = new ArrayList<>();
    RequestOptions requestOptions;
    private MatchInteface matchInteface;

    public CarromFixturesAdapter(Context context, List<CarromModel> list,MatchInteface matchInteface) {
        this.context = context;
        this.list = list;
        this.matchInteface = matchInteface;
        this.filterList = list;
        // Built once and passed to every Glide load in this adapter, so any failed profile or
        // winner image falls back to R.drawable.placeholder.
        requestOptions=new RequestOptions().error(R.drawable.placeholder);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the row to the parent itself; the
        // parent is passed only so the row's layout params are resolved.
        View view = layoutInflater.inflate(R.layout.activity_fixtures_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CarromModel model = list.get(position);

        // Even positions get the pink stroke and odd ones the blue, so position 3 is blue. Both
        // branches set a background, so a recycled row never keeps the colour of the row it showed
        // before.
        if (position % 2 == 0) {
            holder.lays.setBackgroundResource(R.drawable.rectangle_plain_withstrokepink);

        } else {
            holder.lays.setBackgroundResource(R.drawable.rectangle_plain_withstrokeblue);

        }
        holder.tv_p1name.setText(model.getTeamAName());
        holder.tv_p2name.setText(model.getTeamBName());

        holder.tv_p1score.setText(model.getTeamAScore());
        holder.tv_p2score.setText(model.getTeamBScores());

        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP1profile())
                .into(holder.iv_p1profile);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP2profile())
                .into(holder.iv_p2profile);

        // A non-empty winning team ID marks a decided match: the winner card and label are shown
        // and the pending card is hidden. An empty ID does the reverse in the else branch.
        // getWinTeamID() must not return null here, or length() throws.
        if (model.getWinTeamID().length()>0){
            holder.card_winner.setVisibility(View.VISIBLE);
            holder.tv_winner.setVisibility(View.VISIBLE);
            holder.card_resultpen.setVisibility(View.GONE);
            if (!model.getWinnerName().equals(null)||!model.getWinnerName().equals("")||!model.getWinnerName().isEmpty()){
                holder.tv_winname.setText(model.getWinnerName());
            }

            // The winner's marker gets save_button_bg and the other player's gets
            // orange_button_bg. If the winning ID matches team B, player 1 is orange and player 2
            // is save. An ID that matches neither team sets orangecircle on both.
            if (model.getWinTeamID().equals(model.getTeam_A_ID())){
                holder.rl_p1.setImageDrawable(context.getResources().getDrawable(R.drawable.save_button_bg));
                holder.rl_p2.setImageDrawable(context.getResources().getDrawable(R.drawable.orange_button_bg));
            }else if (model.getWinTeamID().equals(model.getTeam_B_ID())){
                holder.rl_p1.setImageDrawable(context.getResources().getDrawable(R.drawable.orange_button_bg));
                holder.rl_p2.setImageDrawable(context.getResources().getDrawable(R.drawable.save_button_bg));
            }else {
                holder.rl_p1.setImageDrawable(context.getResources().getDrawable(R.drawable.orangecircle));
                holder.rl_p2.setImageDrawable(context.getResources().getDrawable(R.drawable.orangecircle));
            }

        }
        else {
            holder.card_winner.setVisibility(View.GONE);
            holder.tv_winner.setVisibility(View.GONE);
            holder.card_resultpen.setVisibility(View.VISIBLE);
        }
        // This runs whether or not a winner is set. The winner image is player 1's profile only
        // when the winner name equals team A's name, ignoring case. Any other name, including an
        // empty one, loads player 2's profile.
        if (model.getWinnerName().equalsIgnoreCase(model.getTeamAName())){
            Glide.with(context).setDefaultRequestOptions(requestOptions)
                    .load(model.getP1profile())
                    .into(holder.iv_winprofile);
        }else {
            Glide.with(context).setDefaultRequestOptions(requestOptions)
                    .load(model.getP2profile())
                    .into(holder.iv_winprofile);
        }
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_p1profile,iv_p2profile;
        TextView tv_p1name,tv_p2name,tv_p1score,tv_p2score;
        LinearLayout lays;
        ImageView iv_winprofile;
        TextView tv_winname,tv_winner;
        CardView card_winner,card_resultpen;
        ImageView rl_p1,rl_p2;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            iv_p1profile = itemView.findViewById(R.id.iv_p1profile);
            iv_p2profile = itemView.findViewById(R.id.iv_p2profile);
            tv_p1name = itemView.findViewById(R.id.tv_p1name);
            tv_p2name = itemView.findViewById(R.id.tv_p2name);
            tv_p1score = itemView.findViewById(R.id.tv_p1score);
            tv_p2score = itemView.findViewById(R.id.tv_p2score);
            lays = itemView.findViewById(R.id.lays);
            iv_winprofile = itemView.findViewById(R.id.iv_winprofile);
            tv_winname = itemView.findViewById(R.id.tv_winname);
            tv_winner = itemView.findViewById(R.id.tv_winner);
            rl_p2 = itemView.findViewById(R.id.rl_p2);
            rl_p1 = itemView.findViewById(R.id.rl_p1);
            card_winner = itemView.findViewById(R.id.card_winner);
            card_resultpen = itemView.findViewById(R.id.card_resultpen);
        }
    }

    /**
     * Callback type that takes a CarromModel. The adapter stores the instance passed to its
     * constructor in matchInteface.
     */
    public interface MatchInteface {
        void matchClick(CarromModel model);
    }
}
