/*
 * Filters the adapter's match list by a search text, keeping matches whose date, shown as day,
 * short month and two-digit year, or either team name contains the text. Both sides are
 * uppercased, so the match ignores case. An empty or null query returns the full list.
 * publishResults then replaces the adapter's matchList and redraws it.
 */
package com.brisavan.chaukabara.Activities;

import android.util.Log;
import android.widget.Filter;

import com.brisavan.chaukabara.Adapter.Astaadapter;
import com.brisavan.chaukabara.Model.Astabean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Astasearch extends Filter {
    Astaadapter adapter;
    List<Astabean> filterList;
    public Astasearch(Astaadapter adapter, List<Astabean> filterList) {
        this.adapter = adapter;
        this.filterList = filterList;
    }
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (constraint != null && constraint.length() > 0) {
            // For example, the query "kin" becomes "KIN" and matches a team named "Kings".
            constraint = constraint.toString().toUpperCase();
            List<Astabean> filteredPlayers = new ArrayList<>();
            for (int i = 0; i < filterList.size(); i++) {
                String dateforfilter=filterList.get(i).getMatchDate();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 =inputFormat.parse(dateforfilter);
                    SimpleDateFormat outputFormat1 = new SimpleDateFormat("dd MMM yy");
                    Log.d("filterdate",outputFormat1.format(date1));

                    // Match on the displayed date or either team name
                    if (outputFormat1.format(date1).toUpperCase().contains(constraint) || filterList.get(i).getTeamAName().toUpperCase().contains(constraint) || filterList.get(i).getTeamBName().toUpperCase().contains(constraint))
                    {
                        filteredPlayers.add(filterList.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            results.count = filteredPlayers.size();
            results.values = filteredPlayers;
        }
        else
        {
            // The original filterList object itself is returned, not a copy.
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter's matchList is replaced with the result list itself, so the adapter shows
        // exactly these rows.
        adapter.matchList = (List<Astabean>) results.values;
        adapter.notifyDataSetChanged();
    }
}
