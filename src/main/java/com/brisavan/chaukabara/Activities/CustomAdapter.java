/*
 * Feeds image tiles from a list of HomeModel objects, loading each tile's picture with Glide and
 * reporting taps back through TileInterface. Views are recycled with a ViewHolder, so a row layout
 * is inflated only when no old view is offered.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Model.HomeModel;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

    private List<HomeModel> mFlowerData = new ArrayList<HomeModel>();
    private LayoutInflater mInflaterCatalogListItems;
    TileInterface tileInterface;
    Context con ;
    /**
     * Shared Glide options: images are fit-centered, sized to 450 by 401 pixels, and replaced with
     * the placeholder drawable when loading fails.
     */
    RequestOptions myOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.placeholder)
            .override(450, 401);


    public CustomAdapter(Context mContext, List<HomeModel> parMArrCatalogList, TileInterface tileInterface) {
        mFlowerData = parMArrCatalogList;
        con=mContext;
        this.tileInterface=tileInterface;
        mInflaterCatalogListItems = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mFlowerData.size();
    }


    @Override
    public Object getItem(int i) {
        return mFlowerData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = mInflaterCatalogListItems.inflate(R.layout.adapter_lay, null);
            holder.sFlowerPhotoPath = (ImageView) view.findViewById(R.id.photoView);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The listener is reattached on every call because a recycled view may now show a
        // different position; keeping the old listener would report the wrong tile.
        holder.sFlowerPhotoPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileInterface.TileClick(mFlowerData.get(position));
            }
        });


        // Loading into the holder's ImageView lets Glide clear any earlier load on that recycled
        // view before showing the new image.
        Glide.with(con).load(mFlowerData.get(position).getNewImageUrl()).apply(myOptions).into(holder.sFlowerPhotoPath);

        return view;
    }

    /**
     * Implemented by the host to receive the HomeModel of a tapped tile.
     */
    public interface TileInterface{
        void TileClick(HomeModel homeModel);

    }

    private static class ViewHolder {

        TextView sFlowerName;
        ImageView sFlowerPhotoPath;
    }
}
