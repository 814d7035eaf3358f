/*
 * Builds one row per StartMatch from the startmatchrecycle layout. Each row holds a name, a view
 * vie and a button. getVisible and getBtnvisible decide which of these appear. A tap on a visible
 * row makes its button visible at once, then passes the model to TileInterface.TileClick.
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

import com.brisavan.chaukabara.Activities.StartMatch;
import com.brisavan.chaukabara.R;

import java.util.List;

public class AstaPlayer1adaptet extends RecyclerView.Adapter<AstaPlayer1adaptet.RideViewHolder> {
    Context context;
    List<StartMatch> list;
     String category;
   int lastPosition = -1;
    TileInterface tileInterface;

    public AstaPlayer1adaptet(Context context, List<StartMatch> list, TileInterface tileInterface) {
        this.context = context;
        this.list = list;
        this.tileInterface = tileInterface;
    }

    @NonNull
    @Override
    public RideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.startmatchrecycle, parent, false);
        return new RideViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself as the id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. A holder is only reused for the same position, so
        // onCreateViewHolder runs once for each distinct position.
        return position;
    }
    @Override
    public void onBindViewHolder(@NonNull RideViewHolder holder, int position) {
        final StartMatch model = list.get(position);
        // With visible equal to 1, the name and vie are shown. The button is shown when btnvisible
        // is 1 and is INVISIBLE otherwise, so it still takes up space. Any other visible value
        // sets all three to GONE and does not rebind the click listener.
        if(model.getVisible()==1){

            holder.tv_name.setText(model.getName());
            holder.tv_name.setVisibility(View.VISIBLE);
            if(model.getBtnvisible()==1){
                holder.bt1.setVisibility(View.VISIBLE);
            }else {
                holder.bt1.setVisibility(View.INVISIBLE);
            }
            holder.vie.setVisibility(View.VISIBLE);
            // The click listener is attached only on this visible path.
            holder.bind(model,tileInterface,holder.bt1);


        }else {
            holder.bt1.setVisibility(View.GONE);
            holder.vie.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
        }



    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RideViewHolder extends RecyclerView.ViewHolder  {
        TextView tv_name;
        View vie;
        Button bt1;

        public RideViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.txt);
            vie = itemView.findViewById(R.id.vew);
            bt1 = itemView.findViewById(R.id.bt1);
        }



        /**
         * A tap shows the button before calling the callback. That change is not written to the
         * model, so the next bind resets the button from getBtnvisible.
         */
        public void bind(final StartMatch model, final TileInterface tileclick, final Button but){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    but.setVisibility(View.VISIBLE);
                    tileclick.TileClick(model);
                }
            });

        }

    }

    public interface TileInterface{
        void TileClick(StartMatch model);
    }


}
