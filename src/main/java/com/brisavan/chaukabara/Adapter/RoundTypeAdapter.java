/*
 * Shows a row of round tabs from MatchModel items, with one tab highlighted at a time, starting
 * with the first. Tapping a tab moves the highlight by redrawing the old and new positions, then
 * passes that tab's round string to GetRoundInterface.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.MatchModel;
import com.brisavan.chaukabara.R;

import java.util.List;

public class RoundTypeAdapter extends RecyclerView.Adapter<RoundTypeAdapter.Myholder> {

    private Context context;
    GetRoundInterface getRoundInterface;
    private List<MatchModel> list;
    /**
     * Index of the highlighted tab; it is 0 at construction, so the first tab starts highlighted.
     */
    private int selectedItem;

    public RoundTypeAdapter(Context context, List<MatchModel> list,GetRoundInterface getRoundInterface) {
        this.context = context;
        this.list = list;
        this.getRoundInterface=getRoundInterface;
        selectedItem=0;
    }
    public interface GetRoundInterface{
        void getRoundName(String round);
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rowitem = LayoutInflater.from(context).inflate(R.layout.card_cricket_tab, parent, false);
        Myholder myholder = new Myholder(rowitem);
        return myholder;
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, int position) {
        final String round=list.get(position).getRounds();
        holder.tiletab.setText(round);
        holder.tiletab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with tab 0 selected, tapping tab 3 sets selectedItem to 3 and
                // rebinds tabs 0 and 3, so tab 0 turns white and tab 3 gets the highlighted
                // background. Tapping the selected tab rebinds it twice with no change.
                int pos=selectedItem;
                selectedItem=position;
                notifyItemChanged(pos);
                notifyItemChanged(position);
                getRoundInterface.getRoundName(round);
            }
        });
        // The background is set on every bind, in both branches, because a recycled tab would
        // otherwise keep the previous highlight.
        if (selectedItem == position) {
            holder.tiletab.setBackground(context.getDrawable(R.drawable.cricket_tab_curve_back));
        } else {
            holder.tiletab.setBackground(context.getDrawable(R.drawable.cricket_tab_white_curveback));
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding runs and the list is never read.
        return list != null ? list.size() : 0;
    }

    public class Myholder extends RecyclerView.ViewHolder {
        TextView tiletab;

        public Myholder(View itemView) {
            super(itemView);

            tiletab = itemView.findViewById(R.id.tiletab);
        }
    }
}
