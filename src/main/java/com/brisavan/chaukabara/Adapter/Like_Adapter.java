/*
 * Shows a list of liked names in a RecyclerView, one row per LikedNameModel, with the full name
 * and its first letter in upper case as an initial. Rows are inflated once with custom fonts
 * applied, then filled on each bind from the list passed to the constructor. Every instance
 * reaches one static Volley queue, created lazily from the application context.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brisavan.chaukabara.Model.LikedNameModel;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.overrideFonts;

import java.util.List;

public class Like_Adapter extends RecyclerView.Adapter<Like_Adapter.SViewHolder> {

    RequestQueue requestQueue;
    private static RequestQueue sharedQueue;
    private List<LikedNameModel> list;
    private Context context;

    public Like_Adapter(Context context, List<LikedNameModel> list) {
        this.context = context;
        this.list = list;
        // The queue is shared across adapters, although no binding step here sends requests through
        // it.
        requestQueue= getSharedQueue(context);

    }

    /**
     * Creates the single queue on the first call and returns it afterwards. It is synchronized so
     * two adapters built on different threads cannot each create one. The application context
     * keeps the long-lived static queue from holding onto the caller's context.
     */
    private static synchronized RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rowitem = LayoutInflater.from(context).inflate(R.layout.likes_list, parent, false);
        SViewHolder viewHolder = new SViewHolder(rowitem);
        // Fonts are overridden here, at inflation, so a recycled row keeps them without redoing
        // the work on every bind.
        new overrideFonts().overrideFonts(context, rowitem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SViewHolder holder, int position) {
        LikedNameModel model = list.get(position);
        String name = model.getName();
        Log.e("name",name);
        holder.likedName.setText(name);
        model.followingstatus.equals("");
        // The name must be non-empty or substring throws; for "ravi" the initial shown is "R".
        String first= name.substring(0, 1).toUpperCase();
        holder.likedtv_profile_name.setText(first);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class SViewHolder extends RecyclerView.ViewHolder {

        TextView likedtv_profile_name,likedName,tvfollow;

        public SViewHolder(View itemView) {
            super(itemView);
            likedtv_profile_name = itemView.findViewById(R.id.likedtv_profile_name);
            likedName = itemView.findViewById(R.id.likedName);
            tvfollow=itemView.findViewById(R.id.tvfollow);

        }
    }

}
