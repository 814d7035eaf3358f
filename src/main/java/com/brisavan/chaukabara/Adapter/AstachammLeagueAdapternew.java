/*
 * Inflates astaleague_cardnewano and otherwise follows AstachammLeagueAdapteranother. Glide loads
 * each HomeModel's image URL using the shared requestOptions. On API 21 and above, a tile scales
 * in the first time a new highest position binds. A tap forwards the model to
 * TileInterface.TileClick. An empty URL clears the Glide request for that tile.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.R;

import java.util.List;
import java.util.Random;

public class AstachammLeagueAdapternew extends RecyclerView.Adapter<AstachammLeagueAdapternew.AllSportsViewHolder> {

    private Context context;
    /**
     * Shared by every tile load. Each holder constructor sets the logo as its error image.
     */
    RequestOptions requestOptions = new RequestOptions();
    private List<HomeModel> imageList;
    private int lastPosition = -1;
    TileInterface tileInterface;

    public AstachammLeagueAdapternew(Context context, List<HomeModel> imageList, TileInterface tileInterface) {
        this.context = context;
        this.imageList = imageList;
        this.tileInterface = tileInterface;

    }

    public AllSportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.astaleague_cardnewano, parent, false);

        return new AllSportsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AllSportsViewHolder holder, final int position) {
        // Reads the item through holder.getAdapterPosition(), not through the position parameter
        // used for the animation.
        final HomeModel imageModelModel = imageList.get(holder.getAdapterPosition());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On older API levels no animation runs at all.
            setAnimation(holder.itemView, position);
        }


        // An empty URL skips loading and clears any image left from a recycled holder. A null URL
        // would throw here.
        if (imageModelModel.getNewImageUrl().length() > 0) {
            holder.img_url.setVisibility(View.VISIBLE);
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(imageModelModel.getNewImageUrl()).into(holder.img_url);


        } else {
            Glide.with(context).clear(holder.img_url);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tileInterface.TileClick(imageModelModel);


            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    public class AllSportsViewHolder extends RecyclerView.ViewHolder {
        ImageView img_url, img_url1;


        private AllSportsViewHolder(View itemView) {

            super(itemView);
            img_url = itemView.findViewById(R.id.img_url);
            // This runs again for each newly created holder.
            requestOptions.error(R.drawable.lc_center_logo_1);
        }
    }

    public interface TileInterface{
        void TileClick(HomeModel model);
    }

    //Animate
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Grows the tile from nothing to full size around its center.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Each tile gets its own random duration, so tiles in one screen finish at different
            // times. A drawn value of 0 makes the scale-in instant.
            anim.setDuration(new Random().nextInt(501));//to make duration random number between [0,501)
            viewToAnimate.startAnimation(anim);
            // lastPosition holds the highest position animated so far. A bind at or below it skips
            // the animation.
            lastPosition = position;
        }

    }
}
