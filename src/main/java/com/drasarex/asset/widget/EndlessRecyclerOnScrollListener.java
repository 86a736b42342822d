package com.drasarex.asset.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number once scrolling nears the end of the list. The loading
 * flag allows only one request at a time.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    int visibleItemCount, totalItemCount, firstVisibleItem;
    public int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // loading clears only when the item count grows past previousTotal. If a load adds no
            // items, no further onLoadMore call fires until reset.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when fewer than about one screen of items lies past the visible ones. For example,
        // first 10, visible 5, total 19 gives 10 + 10 = 20 > 19, so the next page loads.
        if (!loading && (firstVisibleItem + visibleItemCount*2 > totalItemCount)) {
            loading = true;
            current_page++;
            onLoadMore(current_page);
        }

    }

    public void reset()
    {
        previousTotal = 0; // The total number of items in the dataset after the last load
        loading = true; // True if we are still waiting for the last set of data to load.
        current_page = 1;
    }
    /**
     * current_page is left unchanged here.
     */
    public void reset(int mPreviousTotal, boolean mloading)
    {
        previousTotal = mPreviousTotal; // The total number of items in the dataset after the last load
        loading = mloading; // True if we are still waiting for the last set of data to load.
    }

    public abstract void onLoadMore(int current_page);
}
