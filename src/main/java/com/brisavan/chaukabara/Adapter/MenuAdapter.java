/*
 * Builds a menu of icon-and-label rows from MenuModel items and forwards taps to the MenuInterface
 * callback. A row slides in from the right the first time a position beyond any earlier one is
 * bound, tracked by lastPosition. Each row shows its indicator image only when the item's count is
 * non-zero.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brisavan.chaukabara.Model.MenuModel;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.RideViewHolder> {

    public interface MenuInterface{
        void menuClick(MenuModel menuModel);
    }

    Context context;
    ArrayList<MenuModel> list;
    MenuInterface menuInterface;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     * It is never reset, so a row refreshed later does not slide in again.
     */
    int lastPosition = -1;


    public MenuAdapter(Context context, ArrayList<MenuModel> list,MenuInterface menuInterface) {
        this.context = context;
        this.list = list;
        this.menuInterface=menuInterface;
    }

    @NonNull
    @Override
    public RideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_layout, parent, false);
        return new RideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RideViewHolder holder, final int position) {
       final MenuModel menuModel = list.get(position);

       // Only scrolling further down animates: after positions 0 to 5 bind, lastPosition is 5, and
       // a rebind of position 3 skips the animation.
       if (position > lastPosition) {
           Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_right);
           holder.itemView.startAnimation(animation);
           lastPosition = position;
       }
        // The value is passed as an Integer so Glide loads it as an Android resource id.
        Glide.with(context).load(Integer.valueOf(menuModel.getUrl())).into(holder.img_icon);

        holder.tv_name.setText(menuModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             menuInterface.menuClick(menuModel);
            }
        });

       // Both branches set visibility because a recycled row keeps whatever the previous item
       // left; GONE also frees the indicator's space.
       if (list.get(position).getCount()==0){
           holder.indication.setVisibility(View.GONE);
       }else {
           holder.indication.setVisibility(View.VISIBLE);
       }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class RideViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_name;
        ImageView indication;
        public RideViewHolder(@NonNull View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            indication=itemView.findViewById(R.id.indication);

        }
    }

}
