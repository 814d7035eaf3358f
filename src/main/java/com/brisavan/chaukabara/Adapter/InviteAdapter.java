/*
 * Shows a name and mobile number in each row, and the row's invite button passes that number to
 * TileInterface.Sendsms, leaving the sending to the host. The list and context come from the
 * caller, and the adapter only reads them.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Model.ContactNumber;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;

/**
 * Lists followers or followed players; the invite button hands the row's mobile number to
 * TileInterface.Sendsms.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.RideViewHolder> {
    ArrayList<ContactNumber> list;
    Context context;
    TileInterface tileInterface;

    public InviteAdapter(ArrayList<ContactNumber> list, Context context, TileInterface tileInterface) {
        this.list = list;
        this.context = context;
        this.tileInterface = tileInterface;
    }

    @NonNull
    @Override
    public RideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_row, parent, false);
        return new RideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RideViewHolder holder, int position) {
        final ContactNumber model = list.get(position);
        holder.tv_invite_name.setText(model.getName());
        holder.tv_invite_mobile.setText(model.getMobnumber());
        // The listener is set on every bind and captures this row's model, so a recycled row sends
        // the number it now shows.
        holder.bt_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tileInterface.Sendsms(model.getMobnumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RideViewHolder extends RecyclerView.ViewHolder {
        TextView tv_invite_name, tv_invite_mobile;
        Button bt_invite;

        public RideViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_invite_name = itemView.findViewById(R.id.tv_invite_name);
            tv_invite_mobile = itemView.findViewById(R.id.tv_invite_mobile);
            bt_invite = itemView.findViewById(R.id.bt_invite);
        }
    }

    /**
     * Implemented by the host screen; receives the mobile number as stored in the row's
     * ContactNumber.
     */
    public interface TileInterface {
        void Sendsms(String mobile);
    }
}
