/*
 * Adds space above each item whose adapter position is at least the span count, so the first row
 * of a GridLayoutManager gets none. Under any other layout manager the span count is 1, so only
 * the first item is skipped.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * In a grid, a gap of the given height above every row but the first.
 */
public class RowItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RowItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // With 3 spans, positions 0 to 2 get 0 and position 3 gets the space; an item without a
        // position (-1) also gets 0.
        outRect.set(0, position >= spanCount ? space : 0, 0, 0);
    }
}
