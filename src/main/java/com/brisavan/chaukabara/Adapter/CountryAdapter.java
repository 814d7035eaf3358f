/*
 * Binds each country's name and dialling code into a row and reports the tapped row's code through
 * CountryInterface.CountryClick. list is what the rows are bound from and is public. filterList
 * starts as the same list and is handed to CountryFilter, which getFilter creates on its first
 * call and then reuses.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.CountryFilter;
import com.brisavan.chaukabara.Model.CountryModel;
import com.brisavan.chaukabara.R;

import java.util.List;

/**
 * Lists countries with their dialling codes and reports the tapped code through
 * CountryInterface.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.AviewHolder> implements Filterable {
    Context context;
    public List<CountryModel> list;
    List<CountryModel> filterList;
    CountryFilter filter;
    CountryInterface countryInterface;

    public interface CountryInterface {
        void CountryClick(String code);
    }

    public CountryAdapter(Context context, List<CountryModel> list, CountryInterface countryInterface) {
        this.context = context;
        this.list = list;
        this.filterList = list;
        this.countryInterface = countryInterface;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every query gets the same filterList the adapter was built
        // with.
        if (filter == null) {
            filter = new CountryFilter(this, filterList);
        }
        return filter;
    }

    @NonNull
    @Override
    public AviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_row, parent, false);
        return new AviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AviewHolder holder, int position) {
        CountryModel model = list.get(position);
        holder.tv_country_name.setText(model.getName());
        holder.tv_country_code.setText(model.getCode());
        // The listener is reset on each bind so a recycled row reports the code of the country it
        // now shows.
        holder.bind(model.getCode());
    }

    @Override
    public int getItemCount() {
        // Counts list, the one rows are bound from, not filterList.
        return list.size();
    }

    public class AviewHolder extends RecyclerView.ViewHolder {
        TextView tv_country_name, tv_country_code;

        public AviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_country_name = itemView.findViewById(R.id.tv_country_name);
            tv_country_code = itemView.findViewById(R.id.tv_country_code);
        }

        public void bind(final String code) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countryInterface.CountryClick(code);
                }
            });
        }
    }
}
