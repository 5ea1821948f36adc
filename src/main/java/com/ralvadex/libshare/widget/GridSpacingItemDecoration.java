/*
 * Gives a grid equal gaps by splitting the spacing between each item's left and right offsets and
 * adding it above every row but the first.
 */
package com.ralvadex.libshare.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps in a grid of spanCount columns: between the columns, at both edges and between rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With 3 columns and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
        // 10/30. Both outer edges are then 30 and each inner gap is 10 + 20 = 30, so every column
        // is equally wide.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, so the grid has no spacing above it.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
