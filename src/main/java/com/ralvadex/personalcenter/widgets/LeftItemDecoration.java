/*
 * Adds a fixed left gap before every item of a LinearLayoutManager list except the first, and
 * leaves other layout managers untouched.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item之间向左偏移，会和RecyclerView.LayoutParams的rightMargin叠加，和LinearLayoutManager配合使用，GridLayout不可用
 */

public class LeftItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftOffset;

    public LeftItemDecoration(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager is a LinearLayoutManager subclass, so grids also pass this check.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // 只处理LinearLayoutManager
        if (manager != null && manager instanceof LinearLayoutManager) {
            // 获取view的位置。
            int position = parent.getChildAdapterPosition(view);
            // 获取adapter中的Item数量。
            int itemCount = parent.getAdapter().getItemCount();

            // 不处理第一个Item
            if (position != 0) {
                // Replaces all four offsets, so only the left one is non-zero; a view not bound to
                // the adapter reports position -1 and also gets the gap.
                outRect.set(leftOffset, 0, 0, 0);
            }
        }
    }
}
