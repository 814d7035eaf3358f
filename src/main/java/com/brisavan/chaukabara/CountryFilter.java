/*
 * Narrows a CountryAdapter's rows to the countries whose name or code contains the typed text,
 * ignoring case. performFiltering runs on the Filter worker thread and searches the full list held
 * here. publishResults then replaces the adapter's list and refreshes it on the UI thread. Since
 * filterList is never narrowed, each new query starts again from all entries.
 */
package com.brisavan.chaukabara;

import android.widget.Filter;

import com.brisavan.chaukabara.Adapter.CountryAdapter;
import com.brisavan.chaukabara.Model.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountryFilter extends Filter {
    CountryAdapter adapter;
    /**
     * An empty query hands this same list object back to the adapter.
     */
    List<CountryModel>  filterList;

    public CountryFilter(CountryAdapter adapter, List<CountryModel> filterList) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
             FilterResults results = new FilterResults();
        // A null or empty query restores the full list.
        if (constraint != null && constraint.length() >0){

            //compare case-insensitively
            constraint = constraint.toString().toUpperCase();

            List<CountryModel>  filterModels = new ArrayList<>();

            //keep entries whose name or code contains the query
            for (int i = 0; i < filterList.size(); i++){
                // The query is upper-cased above, so in becomes IN and matches a name such as
                // India as well as any code that contains IN.
                if(filterList.get(i).getName().toUpperCase().contains(constraint) ||
                filterList.get(i).getCode().toUpperCase().contains(constraint)){
                    filterModels.add(filterList.get(i));
                }
            }

            results.count = filterModels.size();
            results.values = filterModels;
        }
        else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.list = (List<CountryModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
