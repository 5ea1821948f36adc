/*
 * Gives each RecyclerView item fixed offsets on all four sides, set once at construction as either
 * one uniform space or four separate values.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set only by the one-argument constructor; the four-argument constructor leaves it at 0.
     */
    int space;

    int left;
    int top;
    int right;
    int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass put into outRect, so only these four values apply.
        outRect.set(left, top, right, bottom);

    }

    public SpaceItemDecoration(int space) {
        this.space = space;

        left = this.space;
        top = this.space;
        right = this.space;
        bottom = this.space;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
