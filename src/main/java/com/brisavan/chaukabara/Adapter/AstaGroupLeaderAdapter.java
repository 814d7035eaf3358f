/*
 * Shows one card per AstaString group, with the group name, a trimmed rank and a nested vertical
 * list of the group's members drawn by AstagroupItemAdapter. Each bind reads the member list from
 * the model into dataList and builds a new inner adapter from it. dataList therefore holds only
 * the list of the group bound most recently.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.AstaString;
import com.brisavan.chaukabara.Model.Astagrouplist;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class AstaGroupLeaderAdapter extends RecyclerView.Adapter<AstaGroupLeaderAdapter.MyHolder> {
    Context context;
    public List<AstaString> list;
    /**
     * Starts empty and is replaced on every bind by the bound model's list. It is never copied, so
     * it is the same list object the model returns.
     */
    ArrayList<Astagrouplist> dataList;



    public AstaGroupLeaderAdapter(Context context, List<AstaString> list) {
        this.list = list;
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_groupasta_leaderboard, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final AstaString model = list.get(position);
        holder.groupname.setText(model.getGroupName());
        // Calling trim on a null rank would throw a NullPointerException.
        holder.rank.setText(model.getRank().trim());

       dataList = model.getList();

        // An empty member list skips the nested setup and clears any adapter a recycled holder
        // kept from the group it showed before.
        if (dataList.size() > 0) {
            // A new adapter and layout manager are made on every bind. A recycled card never shows
            // the previous group's members.
            AstagroupItemAdapter adapter = new AstagroupItemAdapter(context, dataList);
            holder.rv_data.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            holder.rv_data.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The inner list does not scroll on its own, so a drag scrolls the outer leaderboard.
            holder.rv_data.setNestedScrollingEnabled(false);
        } else {
            holder.rv_data.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView rank, groupname;
        LinearLayout headerlayout;
        RecyclerView rv_data;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            groupname = itemView.findViewById(R.id.groupname);
            headerlayout = itemView.findViewById(R.id.headerlayout);
            rv_data = itemView.findViewById(R.id.rv_data);
        }
    }
}
