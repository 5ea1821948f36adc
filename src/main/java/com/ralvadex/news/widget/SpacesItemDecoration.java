/*
 * Gives every RecyclerView item the same left, right and bottom inset and leaves the top
 * untouched, so two items side by side end up twice the spacing apart.
 */
package com.ralvadex.news.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
    }
}
