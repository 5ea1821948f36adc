/*
 * Adds fixed spacing around every RecyclerView item, either one value for all four sides or four
 * separate values, by filling each item's offset rectangle when the RecyclerView asks for it.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int left;
    int right;
    int top;
    int bottom;
    int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
        left = space;
        top = space;
        right = space;
        bottom = space;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass wrote, so every item, the first and last included, gets
        // the same offsets in pixels.
        outRect.set(left, top, right, bottom);
    }
}
