/*
 * Works like RoundTypeAdapter, as a tab strip with one highlighted round, but maps the codes "R"
 * and "F" to readable labels before display. The callback still gets the raw code, not the label
 * shown.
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

public class RoundTypeAdapter1 extends RecyclerView.Adapter<RoundTypeAdapter1.Myholder> {

    private Context context;
    GetRoundInterface getRoundInterface;
    private List<MatchModel> list;
    private int selectedItem;

    public RoundTypeAdapter1(Context context, List<MatchModel> list, GetRoundInterface getRoundInterface) {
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
    public void onBindViewHolder(@NonNull Myholder holder, final int position) {
        // Each MatchModel must have a non-null round, because equals is called on it.
        final String round=list.get(position).getRounds();
        // For example, "R" shows "Round1", "F" shows "Final", and any other value, such as "SF",
        // is shown unchanged.
        if (round.equals("R")) {
            holder.tiletab.setText("Round1");
        }else if (round.equals("F")){
            holder.tiletab.setText("Final");

        }else {
            holder.tiletab.setText(round);

        }
        holder.tiletab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the previous index before overwriting it, so both the old tab (back to
                // white) and the tapped one (highlighted) are redrawn. The callback fires after
                // the redraw requests.
                int pos=selectedItem;
                selectedItem=position;
                notifyItemChanged(pos);
                notifyItemChanged(position);

                // Passes the raw code, for example "R", not the label "Round1".
                getRoundInterface.getRoundName(round);
            }
        });
        // The highlighted and plain backgrounds are both set explicitly so recycled tabs cannot
        // carry over a stale highlight.
        if (selectedItem == position) {
            holder.tiletab.setBackground(context.getDrawable(R.drawable.cricket_tab_curve_back));
        } else {
            holder.tiletab.setBackground(context.getDrawable(R.drawable.cricket_tab_white_curveback));
        }
    }




    @Override
    public int getItemCount() {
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
