/*
 * Sets offsets for a two-column staggered grid: the item at adapter position 0 gets no horizontal
 * offset, and other items alternate by span index. The even span takes the full space on its outer
 * left side and half on its inner side, and the odd span does the reverse, so the two inner halves
 * add up to one full gutter. Views whose layout params are not StaggeredGridLayoutManager params
 * get no offsets.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredGridDecoration extends RecyclerView.ItemDecoration {
    /**
     * item间隔
     */
    private int space;

    public StaggeredGridDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // This variable holds the adapter position, not the span; the left/right choice below
            // uses getSpanIndex().
            int spanIndex = layoutParams.getViewAdapterPosition();
            outRect.bottom = space;

            // With space 20, position 0 gets left and right 0; an even span gets left 20 and right
            // 10; an odd span gets left 10 and right 20. The gap between columns is 10 + 10 = 20,
            // matching the 20 at the outer edges.
            if (spanIndex == 0) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (layoutParams.getSpanIndex() % 2 == 0) {//偶数是左边
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space/2;
                outRect.right = space;
            }
        }
    }
}
