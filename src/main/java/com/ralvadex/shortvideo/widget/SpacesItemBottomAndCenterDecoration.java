/*
 * Gives each RecyclerView item half of space on its left and right, so neighbours end up a full
 * space apart, plus a bottom gap. Top offsets are left untouched.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用于控制RecylerView item的分割线
 * 左右对称
 */
public class SpacesItemBottomAndCenterDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private int bottomSpace;

    public SpacesItemBottomAndCenterDecoration(int space, int bottomSpace) {
        this.space = space;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A bottomSpace of 0 falls back to space; for example, space 20 and bottomSpace 0 give
        // bottom 20, left 10 and right 10.
        outRect.bottom = bottomSpace == 0 ? space : bottomSpace;
        outRect.right = space / 2;
        outRect.left = space / 2;
    }
}
