package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * In a horizontal row, a gap of the given width after every item but the last.
 */
public class RightMiddleItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RightMiddleItemDecoration(int space) {
        this.space = Math.max(0, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, position < count - 1 ? space : 0, 0);
    }
}
