/*
 * Shows chat entries in a RecyclerView. Each row holds two layouts, and only one of them is
 * visible at a time. lay1 is used when an entry's status differs from the stored riderID
 * preference (default "brisavan"), and lay2 when it matches. The visible side gets the entry's
 * name and an image loaded through the shared Glide options, and its image view is cleared when
 * there is no URL. getItemCount calls list.size() directly, so the list passed to the constructor
 * must not be null.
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
import com.brisavan.chaukabara.CountryFilter;
import com.brisavan.chaukabara.Model.ChatModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class ChatlistAdapter extends RecyclerView.Adapter<ChatlistAdapter.CviewHolder>
{
    Context context;
    public List<ChatModel> list;
    List<ChatModel> filterList=new ArrayList<>();

    CountryFilter countryFilter;
    /**
     * Every chat image is fitted to the centre and sized to 450 by 401 pixels, and shows the
     * placeholder drawable if loading fails.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);

    public ChatlistAdapter(Context context, List<ChatModel> list)
    {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The chatlistnew layout holds both sides of a message; binding decides which one is
        // shown.
        View view = layoutInflater.inflate(R.layout.chatlistnew, parent, false);
        return new CviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CviewHolder holder, int position) {
        final ChatModel model = list.get(position);

        // Messages not sent by the current rider go on the left-hand layout
        if (!model.getStatus().equals(PrefController.loadPreferences("riderID", "brisavan", context)))
        {

            holder.lay1.setVisibility(View.VISIBLE);
            holder.lay2.setVisibility(View.GONE);
            holder.tv_name.setText(model.getName());
            // tv_name gets a background in both branches, so a recycled row always carries the
            // background for its current side.
            holder.tv_name.setBackgroundResource(R.drawable.bg_receive_messageyellowano);
            // When there is no image URL, the image view is cleared so a recycled row does not show
            // the last image drawn into it.
            if (model.getImage() != null && !model.getImage().equals(""))
            {
                Glide.with(context).load(model.getImage()).apply(myOptions).into(holder.img);
            }
            else
            {
                Glide.with(context).clear(holder.img);
            }
        }
        else
        {
            holder.tv_name.setBackgroundResource(R.drawable.bg_receive_messageyellow);
            // lay2 is shown and lay1 hidden, the mirror of the other branch, so a recycled row
            // never shows both sides.
            holder.lay2.setVisibility(View.VISIBLE);
            holder.lay1.setVisibility(View.GONE);
            holder.tv_name1.setText(model.getName());
            // Same rule as the other side: with no image URL, img1 is cleared so a recycled row
            // does not keep an old picture.
            if (model.getImage() != null && !model.getImage().equals(""))
            {
                Glide.with(context).load(model.getImage()).apply(myOptions).into(holder.img1);
            }
            else
            {
                Glide.with(context).clear(holder.img1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds both sides of the row: lay1 with tv_name (R.id.title) and img, and lay2 with tv_name1
     * (R.id.title1) and img1.
     */
    public class CviewHolder extends RecyclerView.ViewHolder {
        LinearLayout lay1,lay2;
        TextView tv_name1,tv_name;
        ImageView img,img1;
        public CviewHolder(@NonNull View itemView) {
            super(itemView);
            lay1 = itemView.findViewById(R.id.lay1);
            lay2 = itemView.findViewById(R.id.lay2);
            tv_name1 = itemView.findViewById(R.id.title1);
            tv_name = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            img1 = itemView.findViewById(R.id.img1);
        }
    }
}
