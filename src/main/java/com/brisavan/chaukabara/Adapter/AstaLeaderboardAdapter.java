/*
 * Shows leaderboard rows built from AstaString models: an id, a name, matches played, wins, losses
 * and points. A color flag on each model selects between a highlighted style and a plain one. A
 * tap on a row passes that row's model to the AstaleaderbrdInterface given at construction. The
 * adapter offers a Filter through getFilter, which is created lazily and then cached.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class AstaLeaderboardAdapter extends RecyclerView.Adapter<AstaLeaderboardAdapter.MyHolder> implements Filterable {
    Context context;
    public List<AstaString> list;
    AstaleaderbrdInterface astaleaderbrdInterface;
    CustomAstaFilter filter;
    /**
     * The constructor replaces this empty list with the list it is given. From then on, filterList
     * and list refer to the same object until list is reassigned.
     */
    List<AstaString> filterList = new ArrayList<AstaString>();

    public AstaLeaderboardAdapter(Context context, List<AstaString> list, AstaleaderbrdInterface astaleaderbrdInterface) {
        this.list = list;
        this.context = context;
        this.astaleaderbrdInterface = astaleaderbrdInterface;

        this.filterList = list;
    }
    @Override
    public Filter getFilter() {
        // The filter is created on the first call only. Later calls return the same instance,
        // which keeps the filterList reference it received at creation.
        if (filter == null) {
            filter = new CustomAstaFilter(this, filterList);
        }
        return filter;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_leaderboard, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final AstaString model = list.get(position);
        holder.count.setText(model.getId());
        holder.name.setText(model.getName());
        holder.match.setText(model.getMatchplay());
        holder.win.setText(model.getMatchwin());
        holder.loose.setText(model.getMatchloose());
        holder.points.setText(model.getMatchpoint());

        // A color of exactly 1 gives the ash background with white text. Any other value gives a
        // white background with textColor text. Both branches set the background and all six text
        // colors, so a recycled row never keeps the style of an earlier row.
        if(model.getColor()==1){
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.ash));
            holder.count.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            holder.match.setTextColor(context.getResources().getColor(R.color.white));
            holder.win.setTextColor(context.getResources().getColor(R.color.white));
            holder.loose.setTextColor(context.getResources().getColor(R.color.white));
            holder.points.setTextColor(context.getResources().getColor(R.color.white));

        }else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.count.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.name.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.match.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.win.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.loose.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.points.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        // The listener is rebuilt on each bind and captures the final model. A tap always reports
        // the item currently shown in the row.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                astaleaderbrdInterface.listClick(model);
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
        }
    }

    /**
     * Receives the AstaString of a tapped row.
     */
    public interface AstaleaderbrdInterface{
        void listClick(AstaString string);
    }
}
