/*
 * Sets per-item RecyclerView offsets from three sizes given at construction. The constructor takes
 * bottomSpace before topSpace.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int topSpace;
    private int bottomSpace;
    public RecycleViewSpacesItemDecoration(int space, int bottomSpace, int topSpace) {
        this.space=space;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,RecyclerView.State state) {
        // A bottomSpace of 0 falls back to space. For example, space 20 with bottomSpace 0 gives
        // 20 below and 10 on each side.
        outRect.bottom = bottomSpace==0?space:bottomSpace;
        outRect.right = space/2;
        outRect.left = space/2;

        // Only items for which getChildAdapterPosition gives 0 or 1 get topSpace. All others get no top offset.
        if (parent.getChildAdapterPosition(view) == 0||parent.getChildAdapterPosition(view) == 1) {
            outRect.top=topSpace;
        }
    }
}
