/*
 * Draws 1-pixel dividers between RecyclerView children from a drawable resource and reserves space
 * for them. HORIZONTAL puts a line under each child spanning the list's padded width; VERTICAL
 * puts one to the right of each child spanning its padded height. getItemOffsets adds the gap and
 * onDraw paints into it, so both read the same orientation and dividerSize. Any other orientation
 * value draws nothing and adds no offset.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * Describe: 列表分割线
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Thickness in pixels, used both for the reserved offset and for the drawn bounds.
     */
    private int dividerSize = 1;
    private Drawable divider;
    private int orientation = HORIZONTAL;


    public ItemDecoration(int orientation) {
        this.divider = CommonUtils.getDrawableSafely(R.drawable.carmodel_drawable_params_div);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (orientation == HORIZONTAL) {
            drawHorizontal(canvas, parent);
        } else if (orientation == VERTICAL) {
            drawVertical(canvas, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts after the child's right margin; for example right 300 and margin 8 give a
            // divider from x 308 to 309.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as drawVertical but below the child: bottom 200 plus margin 4 puts the line
            // from y 204 to 205.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == HORIZONTAL) {
            // Only the bottom edge (or the right edge for VERTICAL) gets space, so the first child
            // has no line before it and the last child still gets one after it.
            outRect.set(0, 0, 0, dividerSize);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

}
