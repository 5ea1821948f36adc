/*
 * getItemOffsets reserves size pixels after each child: below it for HORIZONTAL, to its right for
 * any other orientation value. onDraw fills exactly that strip for each attached child, across the
 * list's padded width or height, shortened by the inset at both ends. Every child gets a strip,
 * the last one included.
 */
package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height and colour between list rows (HORIZONTAL: lines across a vertical
 * list; VERTICAL: lines between the columns of a horizontal one), optionally inset from both ends
 * (in dp).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int insetPx;
    private final float density;

    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        // At least 1 pixel, so a size of zero or less still leaves a visible line.
        this.size = Math.max(1, size);
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setInset(int insetDp) {
        // dp to px, rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        this.insetPx = (int) (insetDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The reserved strip lies beyond the child's bottom margin, so the line starts
                // there and is size pixels tall.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + insetPx, top, parent.getWidth() - parent.getPaddingRight() - insetPx,
                        top + size, paint);
            } else {
                // Same as above on the horizontal axis: the strip starts past the right margin and
                // is size pixels wide.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + insetPx, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - insetPx, paint);
            }
        }
    }
}
