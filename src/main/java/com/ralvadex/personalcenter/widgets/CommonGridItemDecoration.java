/*
 * Gives every RecyclerView item the same right and bottom gap, using the constructor values
 * directly as pixel offsets, with no top or left gap.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingBottom;
    private final int spacingRight;

    public CommonGridItemDecoration(int spacingRight, int spacingBottom) {
        this.spacingRight = spacingRight;
        this.spacingBottom = spacingBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacingRight;
        outRect.bottom = spacingBottom;
        // With top and left at zero, the first row and column sit flush against the list's edges,
        // while the last ones keep the trailing gap.
        outRect.top = outRect.left = 0;
    }
}
