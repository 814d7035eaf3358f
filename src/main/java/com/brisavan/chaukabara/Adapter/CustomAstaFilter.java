/*
 * Narrows AstaLeaderboardAdapter's rows to players whose name contains the typed text, ignoring
 * case. performFiltering builds a new list from filterList, which it never changes, and
 * publishResults swaps that list into the adapter and redraws every row.
 */
package com.brisavan.chaukabara.Adapter;

import android.widget.Filter;

import com.brisavan.chaukabara.Model.AstaString;

import java.util.ArrayList;
import java.util.List;

public class CustomAstaFilter extends Filter {
    AstaLeaderboardAdapter adapter;
    List<AstaString> filterList;

    public CustomAstaFilter(AstaLeaderboardAdapter adapter, List<AstaString> filterList) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty query returns the full filterList itself.
        if (constraint != null && constraint.length() > 0) {
            // Query and names are both upper-cased, so "ab" matches a name containing "Ab" or
            // "AB".
            constraint = constraint.toString().toUpperCase();
            List<AstaString> filteredPlayers = new ArrayList<>();
            for (int i = 0; i < filterList.size(); i++) {
                if (filterList.get(i).getName().toUpperCase().contains(constraint)) {
                    filteredPlayers.add(filterList.get(i));
                }
            }
            results.count = filteredPlayers.size();
            results.values = filteredPlayers;
        } else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only adapter.list is replaced, so later queries still search the full filterList.
        adapter.list = (List<AstaString>) results.values;
        adapter.notifyDataSetChanged();
    }
}
