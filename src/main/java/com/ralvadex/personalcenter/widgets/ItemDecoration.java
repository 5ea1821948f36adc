/*
 * Gives every item the same gap on all four sides, with each side getting half of it so that
 * neighbours share the space.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用的ItemDecoration, 用于处理item间隔
 */

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;

    public ItemDecoration(int space) {
        this(space, space);
    }

    public ItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    //itemView相对于其他itemView的位置，矩形的四个参数是上下左右的偏移量，outRect.left = 30就是该itemView的左边和其他itemView的间隔为30px
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // No offsets are set while there is no adapter.
        if (parent == null
                || parent.getAdapter() == null) {
            return;
        }
        // Integer halving means a space of 15 gives 7 per side, so neighbours end up 14 apart, and
        // items at the list edges also get 7 against the RecyclerView.
        outRect.left = horizontalSpace / 2;
        outRect.right = horizontalSpace / 2;
        outRect.top = verticalSpace / 2;
        outRect.bottom = verticalSpace / 2;
    }
}
