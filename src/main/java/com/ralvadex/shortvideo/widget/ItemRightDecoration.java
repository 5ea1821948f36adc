/*
 * Adds a fixed gap to the right of each RecyclerView item. The other sides keep the base class
 * offsets, and nothing is added while the list has no adapter.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView ItemDecoration
 */

public class ItemRightDecoration extends RecyclerView.ItemDecoration {

    private int rightSpace;

    public ItemRightDecoration(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent==null||parent.getAdapter() == null) {
            return;
        }
        outRect.right=rightSpace;
    }
}
