/*
 * Reserves and paints a filled bar below each row of a list, except the final noDividerCount rows.
 * getItemOffsets adds dividerHeight below every row that qualifies, and onDraw paints a rectangle
 * into exactly that space; both use the same hasDivider test.
 */
package com.ralvadex.search.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of a colour and height under each row of a vertical list, indented left and right, except
 * under the last rows (noDividerCount of them).
 */
public class NoLastDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final int noDividerCount;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NoLastDividerDecoration(Context context, int orientation, int dividerHeight, int color, int noDividerCount) {
        this(context, orientation, dividerHeight, color, noDividerCount, 0, 0);
    }

    /**
     * @param orientation 0 for lines under rows of a vertical list (the only kind drawn)
     */
    public NoLastDividerDecoration(Context context, int orientation, int dividerHeight, int color, int noDividerCount,
                                   int marginLeft, int marginRight) {
        this.dividerHeight = dividerHeight;
        this.noDividerCount = noDividerCount;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        // Colour and fill style are set once, and every bar uses this same paint.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 10 items and noDividerCount 1, positions 0 to 8 get a bar and 9 does not. With
        // noDividerCount 0 every row gets one, and with no adapter none does.
        return position != RecyclerView.NO_POSITION && position < count - noDividerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // The left and right edges are the same for every row: inside the list's padding and
        // further indented by the margins.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the row's bottom margin, which is where the space from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
