/*
 * Each cell gets space/2 on every side, so two neighbours together leave a full space between them
 * and the grid's outer edge gets half. onDraw paints those four bands around every attached child
 * in the given colour.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An even gap of the given colour around and between the cells of a picture grid.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: space 5 gives 2 per side and 4 between cells.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The top and bottom bands span the corners, so the left and right bands cover only
            // the child's height and no area is painted twice.
            c.drawRect(child.getLeft() - space / 2, child.getTop() - space / 2, child.getRight() + space / 2,
                    child.getTop(), paint);
            c.drawRect(child.getLeft() - space / 2, child.getBottom(), child.getRight() + space / 2,
                    child.getBottom() + space / 2, paint);
            c.drawRect(child.getLeft() - space / 2, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space / 2, child.getBottom(), paint);
        }
    }
}
