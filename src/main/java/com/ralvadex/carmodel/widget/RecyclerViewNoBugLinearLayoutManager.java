package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical list layout that survives the list's data changing under a running layout (the
 * RecyclerView's "Inconsistency detected" IndexOutOfBoundsException is dropped, the next layout
 * catches up).
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed during layout; the next pass lays out the new data
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
