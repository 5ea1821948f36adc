/*
 * An item decoration that draws section headers for a list of car model groups: one above the
 * first item and above each item whose initial differs from the previous item's, plus a header
 * pinned to the top of the list. getItemOffsets reserves headerHeight pixels above those items,
 * onDraw paints their header into that space, and onDrawOver paints the pinned header for the
 * first visible item, sliding it up as the next section arrives. groups is read by layout
 * position, so it must match the adapter's items one for one.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.msgcenter.model.CarModelGroupModel;

import java.util.List;

public class ModelItemDecoration extends RecyclerView.ItemDecoration {
    private static int BACKGROUND_COLOR = Color.parseColor("#ffffff");
    private static int TEXT_COLOR = Color.parseColor("#222222");

    private final List<CarModelGroupModel> groups;
    /**
     * One Paint is shared by every draw, so its color is set before each rectangle and each text.
     */
    private final Paint paint;
    private final Rect textBounds;
    private final int headerHeight;
    private final int textSize;
    private final int textPadding;

    public ModelItemDecoration(Context context, List<CarModelGroupModel> groups) {
        this.groups = groups;

        paint = new Paint();
        textBounds = new Rect();

        // Sizes are 46dp, 16sp and 20dp converted to pixels; without a context the same numbers
        // are used as raw pixels.
        if (context != null) {
            headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, context.getResources().getDisplayMetrics());
            textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
            textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        } else {
            headerHeight = 46;
            textSize = 16;
            textPadding = 20;
        }

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int mPosition = params.getViewLayoutPosition();

            // Check if the position is out of the bound
            if (mPosition > -1) {
                // The first item always gets a header; later items get one only when their
                // non-null initial differs from the item before, matching the offsets from
                // getItemOffsets.
                if (mPosition == 0) {
                    drawHeader(c, left, right, child, params, mPosition);
                } else {
                    if (groups.get(mPosition).initial != null && !groups.get(mPosition).initial.equals(groups.get(mPosition - 1).initial)) {
                        drawHeader(c, left, right, child, params, mPosition);
                    }
                }
            }
        }
    }

    /**
     * Draw header above each child
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // Draw Background
        paint.setColor(BACKGROUND_COLOR);
        // The rectangle fills the headerHeight band reserved above the child, measured up from the
        // child's top minus its top margin.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);
        // Draw Text
        paint.setColor(TEXT_COLOR);
        if (groups != null && groups.get(position).initial != null) {
            paint.getTextBounds(groups.get(position).initial, 0, groups.get(position).initial.length(), textBounds);
            // The baseline sits headerHeight / 2 - textHeight * 2 / 3 above the child's top: with
            // a 46px header and 12px text height that is 23 - 8 = 15px above, which is 31px below
            // the band's top.
            c.drawText(groups.get(position).initial, child.getPaddingLeft() + textPadding, child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() * 2 / 3), paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The manager is cast, so the list must use a LinearLayoutManager.
        final int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        // Check if the position is out of the bound
        if (firstVisibleItemPosition == -1) {
            return;
        }

        // Get header content and the child view under it
        final String Initial = groups.get(firstVisibleItemPosition).initial;
        final View child = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
        boolean isPush = false;

        // The pinned header is pushed only when the next item starts a new section and the first
        // visible child's bottom (top plus height) is above headerHeight. With headerHeight 46, a
        // child with top -30 and height 50 ends at 20, so the canvas moves by 20 - 46 = -26 and
        // the header slides up.
        if ((firstVisibleItemPosition + 1 < groups.size()) && Initial != null && !Initial.equals(groups.get(firstVisibleItemPosition + 1).initial) && (child.getHeight() + child.getTop() < headerHeight)) {
            // Push header when seeing the first character of the next section
            c.save();
            isPush = true;
            c.translate(0, child.getHeight() + child.getTop() - headerHeight);
        }

        // Draw Header
        paint.setColor(BACKGROUND_COLOR);
        // Drawn at the top of the padded area; the translation above, when applied, moves it
        // upward.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
        // Draw Text
        paint.setColor(TEXT_COLOR);
        if (Initial != null) {
            paint.getTextBounds(Initial, 0, Initial.length(), textBounds);
            c.drawText(Initial, child.getPaddingLeft() + textPadding, parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() * 2 / 3), paint);
        }

        // restore runs only when save did, keeping the canvas save count balanced.
        if (isPush) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int mPosition = params.getViewLayoutPosition();

        if (mPosition > -1) {
            if (mPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                if (groups.get(mPosition).initial != null && !(groups.get(mPosition).initial.equals(groups.get(mPosition - 1).initial))) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
