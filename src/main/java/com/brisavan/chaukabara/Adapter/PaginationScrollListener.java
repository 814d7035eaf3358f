/*
 * Calls loadMoreItems when a list driven by a LinearLayoutManager is scrolled to its last item,
 * unless the subclass reports a load in progress or no further pages.
 */
package com.brisavan.chaukabara.Adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;
    private static final int PAGE_SIZE = 20;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // For example, 5 visible rows starting at index 15 with 20 items gives 20 >= 20, so a
            // page loads. A total below PAGE_SIZE never triggers a load, and an empty list gives a
            // first index of -1. Subclasses must report isLoading as true once a load starts,
            // since every scroll event at the end reaches this check.
            if ((visibleItemCount + firstVisibleItemPosition) >=
                    totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
