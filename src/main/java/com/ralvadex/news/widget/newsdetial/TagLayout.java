/*
 * Lays out child views from left to right and wraps onto a new row when the next child, with its
 * margins, would go past the width. Also builds coloured tag labels from model tags. onMeasure and
 * onLayout both walk the children in order and track the current line's width and its tallest
 * child, margins included. Children must carry MarginLayoutParams, which generateLayoutParams
 * supplies for XML children and setData sets for the children it creates. setData replaces all
 * children with one TextView per tag.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.List;

public class TagLayout extends ViewGroup {

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children from XML get MarginLayoutParams, so the casts in onMeasure and onLayout
        // succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the loop never runs, so this default measurement is the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        int totalWidth = 0;
        int totalHeight = 0;

        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);

            // Children are measured against the full parent specs, and their margins are added by
            // hand below.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);

            int chileWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();

            LayoutParams layoutParams = childAt.getLayoutParams();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            int left = marginLayoutParams.leftMargin;
            int right = marginLayoutParams.rightMargin;
            int top = marginLayoutParams.topMargin;
            int bottom = marginLayoutParams.bottomMargin;

            int childWidth = chileWidth + left + right;
            int childTotalHeight = childHeight + top + bottom;

            // Each child's width includes its left and right margins.
            int totalLineWidth = lineWidth + childWidth;
            // Wrap case: the finished line's width and height go into the totals, and this child
            // starts a new line. Example: with widthSize 100, a line at 70 and a child 40 wide
            // with margins, 110 > 100, so totalHeight grows by the old lineHeight and lineWidth
            // becomes 40.
            if (totalLineWidth > widthSize) { //换行
                totalWidth = Math.max(totalWidth, lineWidth);
                totalHeight += lineHeight;

                lineHeight = childTotalHeight;
                lineWidth = childWidth;
            } else { //不换行
                // Same line: the height is the tallest child so far, and the width keeps adding
                // up.
                lineHeight = Math.max(lineHeight, childTotalHeight);
                lineWidth = totalLineWidth;
            }


            // No wrap ever closes the last line, so its width and height are added here after the
            // final child.
            if (index == childCount - 1) { //最后一行
                totalWidth = Math.max(lineWidth, totalWidth);
                totalHeight += lineHeight;
            }

            setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : totalWidth,
                    (heightMode == MeasureSpec.EXACTLY) ? heightSize : totalHeight);

        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int left = 0;
        int top = 0;
        // Children are placed from 0,0 of this view, and its padding does not shift them.
        int width = getWidth();
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);

            // GONE children take no space in the layout.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();

            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            // The wrap test uses the laid-out width. On a wrap, top moves down by the previous
            // line's tallest child plus its vertical margins.
            if ((left + layoutParams.leftMargin + childWidth + layoutParams.rightMargin) > width) {
                left = 0;
                top += lineHeight;
                lineHeight = 0;
            }

            // The right edge adds only leftMargin and the width. The rightMargin comes into play
            // through the advance below, which sets the next child's left.
            childAt.layout(left + layoutParams.leftMargin, top + layoutParams.topMargin, left + layoutParams
                    .leftMargin + childWidth, top + layoutParams.topMargin + childHeight);
            left += (layoutParams.leftMargin + childWidth + layoutParams.rightMargin);
            // Tracks the tallest child on the line, vertical margins included. A wrap adds this
            // value to top.
            lineHeight = Math.max(lineHeight, layoutParams.topMargin + childHeight + layoutParams.bottomMargin);
        }
    }


    /**
     * Removes every existing child first, so each call replaces the tags. A null list throws in
     * the for-each loop.
     */
    public void setData(List<RelevantCar.ModelTag> relations) {
        removeAllViews();
        for (RelevantCar.ModelTag relation : relations) {
            TextView childAt = new TextView(getContext());
            MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT);
            // Margins of 4 dp on the right and bottom set the gap between tags and between rows.
            layoutParams.setMargins(0, 0, dpToPx(4), dpToPx(4));
            childAt.setLayoutParams(layoutParams);
            childAt.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2));
            childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // A tag with id 9 gets the blue background and text colour; every other id gets the
            // red pair.
            if (relation.id == 9) {
                childAt.setBackgroundResource(R.drawable.news_rectangle_corners_143377ff_143377ff_4);
                childAt.setTextColor(ResourceUtils.getColor(R.color.news_color_3377FF));
            } else {
                childAt.setBackgroundResource(R.drawable.news_rectangle_corners_14ff4b3b_14ff4b3b_4);
                childAt.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            }
            childAt.setText(relation.value);
            addView(childAt);
        }
    }

    /**
     * Converts dp to px using this view's display metrics, and the int cast truncates toward zero.
     * For example, 4 dp at density 2.0 gives 8 px.
     */
    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources()
                .getDisplayMetrics());
    }
}
