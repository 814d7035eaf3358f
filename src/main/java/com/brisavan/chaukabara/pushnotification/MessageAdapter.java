/*
 * Binds a list of Message objects to RecyclerView rows inflated from event_flow_style and applies
 * the app's font override to each new row. A row with text shows the time and message. It also
 * shows the picture, loaded through Glide with shared sizing options, and the sender name, but
 * only when a picture address is present. A row whose text is null or empty is blanked and its
 * image request is cleared, so a recycled row shows nothing stale. The adapter reads the caller's
 * list directly, so callers must notify it after changing that list.
 */
package com.brisavan.chaukabara.pushnotification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.overrideFonts;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    int i=	0;
    Context context;
    /**
     * Shared by every load: scales each image to fit a 450 by 401 target and shows the placeholder
     * drawable if loading fails.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter().error(R.drawable.placeholder).override(450, 401);
    private ArrayList<Message> eventNotification;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView discription, date, name;
        public ImageView img;
        public MyViewHolder(View view) {
            super(view);
            discription = (TextView) view.findViewById(R.id.title);
            date=(TextView)view.findViewById(R.id.date);
            name=(TextView)view.findViewById(R.id.name);
            img=(ImageView)view.findViewById(R.id.img);
        }
    }

    public MessageAdapter(ArrayList<Message> coulmnList, Context context) {
        this.eventNotification = coulmnList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_flow_style, parent, false);
        // Fonts are applied once per inflated view; recycled holders keep them, so binding never
        // has to repeat this.
        overrideFonts overrid = new overrideFonts();
        overrid.overrideFonts(context,itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Message feedOption = eventNotification.get(position);
        // A null message and an empty message both take the blanking branch below.
        if (feedOption.getMessage() != null && !feedOption.getMessage().equals("")) {
            String finalTime = feedOption.getTime();
            holder.date.setText(finalTime);
            // The name's visibility follows the picture, so a message without a picture also hides
            // its sender name.
            if (feedOption.getPic() != null) {
                Glide.with(context).load(feedOption.getPic()).apply(myOptions).into(holder.img);
                holder.name.setText(feedOption.getName());
                holder.img.setVisibility(View.VISIBLE);
                holder.name.setVisibility(View.VISIBLE);
            }else {
                holder.img.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
            }

            holder.discription.setText(feedOption.getMessage());
        } else {
            holder.discription.setText("");
            holder.date.setText("");
            Glide.with(context).clear(holder.img);
            holder.img.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return eventNotification.size();
    }
}
