/*
 * Fills one group's member rows inside a leaderboard card from Astagrouplist items. Each row shows
 * an id, a name, matches played, wins, losses and points. The rows get a click listener whose body
 * does nothing. The constructor takes only a context and a list, so no interface callback is set
 * here.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.Model.Astagrouplist;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

import java.util.List;

public class AstagroupItemAdapter extends RecyclerView.Adapter<AstagroupItemAdapter.MyHolder> {
    Context context;
    public List<Astagrouplist> list;
    AstaGrpleaderbrdInterface astaGrpleaderbrdInterface;
    /**
     * Written by each holder's constructor from PrefController under the key "riderID". The read
     * made by the most recently created holder is the one kept.
     */
    String riderID;


    public AstagroupItemAdapter(Context context, List<Astagrouplist> list) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_leaderboard1, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Each row is read straight from the list passed to the constructor. That list is not
        // copied, so later changes to it show up on the next bind.
        final Astagrouplist model = list.get(position);
        holder.count.setText(model.getId());
        holder.name.setText(model.getName());
        holder.match.setText(model.getMatchplay());
        holder.win.setText(model.getMatchwin());
        holder.loose.setText(model.getMatchloose());
        holder.points.setText(model.getMatchpoint());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView count, name, match, win, loose, points;
        LinearLayout layout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.count);
            name = itemView.findViewById(R.id.name);
            match = itemView.findViewById(R.id.match);
            win = itemView.findViewById(R.id.win);
            loose = itemView.findViewById(R.id.loose);
            points = itemView.findViewById(R.id.points);
            layout = itemView.findViewById(R.id.layout);
            // Each holder creation reads the preference again and overwrites the adapter-wide
            // riderID.
            riderID = PrefController.loadPreferences("riderID", "", context);

        }
    }

    /**
     * Declares a callback that takes an AstaString for a group tap.
     */
    public interface AstaGrpleaderbrdInterface {
        void groupClick(AstaString string);
    }
}
