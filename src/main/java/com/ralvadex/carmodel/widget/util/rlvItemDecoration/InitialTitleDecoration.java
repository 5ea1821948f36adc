package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Draws a letter title (a brand's initial, "热" for hot brands ...) above the first row of each
 * group of a list sorted by title; rows and list items share positions.
 */
public abstract class InitialTitleDecoration<T> extends RecyclerView.ItemDecoration {
    private final List<T> items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private int titleHeight;
    private final int textLeft;

    protected InitialTitleDecoration(Context context, List<T> items) {
        this.items = items;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /** The title of an item's group; null or empty for an item with no title. */
    protected abstract String titleOf(T item);

    /** Sets the title band's height in pixels. */
    public void updateDensity(Context context, float titleHeight) {
        this.titleHeight = (int) titleHeight;
    }

    /** Whether the row at this position begins a group. */
    public boolean isGroupStart(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return false;
        }
        String title = titleOf(items.get(position));
        if (title == null || title.isEmpty()) {
            return false;
        }
        return position == 0 || !title.equals(titleOf(items.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupStart(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                String title = titleOf(items.get(position));
                int bottom = child.getTop();
                paint.setColor(0xfff5f5f5);
                c.drawRect(left, bottom - titleHeight, right, bottom, paint);
                paint.setColor(Color.parseColor("#666666"));
                paint.getTextBounds(title, 0, title.length(), bounds);
                c.drawText(title, left + textLeft, bottom - titleHeight / 2f + bounds.height() / 2f, paint);
            }
        }
    }
}
