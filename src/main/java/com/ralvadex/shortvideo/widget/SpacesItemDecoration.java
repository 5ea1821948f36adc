/*
 * Pads every RecyclerView item by space on all four sides, so adjacent items sit two spaces apart
 * while the outer edges get one.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用于控制RecylerView item的分割线
 * 左右对称
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;


    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // For example, space 8 gives 16px between neighbouring items and 8px at the list edges.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
