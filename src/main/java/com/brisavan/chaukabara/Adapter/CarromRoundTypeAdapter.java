/*
 * Shows round names as a strip of tabs in a RecyclerView and keeps exactly one tab highlighted.
 * selectedItem starts at 0, so the first tab is highlighted before any click. A click moves the
 * selection, rebinds the old and new rows, and hands the round name to the GetRoundInterface given
 * to the constructor. The selected tab has black text and a visible indicator view; the others
 * have divider-coloured text and no indicator.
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

public class CarromRoundTypeAdapter extends RecyclerView.Adapter<CarromRoundTypeAdapter.Myholder>{
    private Context context;
    private List<MatchModel> list;
    /**
     * Index of the highlighted row. All rows' click listeners read and write this one field.
     */
    private int selectedItem;
    GetRoundInterface getRoundInterface;
    public CarromRoundTypeAdapter(Context context, List<MatchModel> list, GetRoundInterface getRoundInterface) {
        this.context = context;
        this.list = list;
        this.getRoundInterface=getRoundInterface;
        selectedItem = 0;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.card_carrom_roud, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, int position) {
       final String roundName = list.get(position).getRounds();
        holder.tiletab.setText(roundName);
        holder.tiletab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is saved before it is overwritten so both rows can be rebound. If
                // row 2 is selected and row 5 is clicked, rows 2 and 5 are both notified: 2 turns
                // grey and 5 turns black. position is the value passed to this bind.
                int previousItem = selectedItem;
                selectedItem = position;
                notifyItemChanged(previousItem);
                notifyItemChanged(position);
                // The callback receives the round name captured when this row was bound, and runs
                // after the redraw has been requested.
                getRoundInterface.getRoundName(roundName);
            }
        });
        // Both branches set the text colour and the indicator visibility, so a recycled tab always
        // shows the state that belongs to its own position.
        if (selectedItem == position) {
            holder.tiletab.setTextColor(context.getColor(R.color.black));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.tiletab.setTextColor(context.getResources().getColor(R.color.devider));
            holder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class Myholder extends RecyclerView.ViewHolder {
        TextView tiletab;
        View view;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            tiletab = itemView.findViewById(R.id.tiletab);
            view = itemView.findViewById(R.id.view);
        }
    }

    public interface GetRoundInterface{
        void getRoundName(String name);
    }
}
