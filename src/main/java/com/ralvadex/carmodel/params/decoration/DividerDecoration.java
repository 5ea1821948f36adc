/*
 * Reserves room for the divider in getItemOffsets and paints it in onDraw, both keyed on the same
 * orientation test, so the painted strip lands in the gap that was reserved.
 */
package com.ralvadex.carmodel.params.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel light grey line after each item of the parameter pages' lists: under the item in a
 * vertical list (orientation 1 = LinearLayoutManager.VERTICAL), right of it in a horizontal one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR = 0xFFEEEEEE;
    private final int orientation;
    /**
     * Thickness in pixels, used for both the reserved offset and the drawn rect, so the two stay
     * in step.
     */
    private final int size = 1;
    private final Paint paint = new Paint();

    /**
     * Any orientation value other than VERTICAL is treated as horizontal.
     */
    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean vertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical()) {
            // Adds size pixels below every item, the last one included; this is the gap onDraw
            // fills.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so lines are painted just for laid-out items.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (vertical()) {
                int top = child.getBottom();
                // Example: a child spanning x 0 to 300 with bottom 120 gets a rect from (0,120) to
                // (300,121).
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
