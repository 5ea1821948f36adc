/*
 * Lays out children left to right in rows that wrap, with an optional row limit and per-row
 * alignment. onMeasure walks the visible children and adds each width plus margins to the row.
 * When a child would pass the inner width, it starts a new row and adds the finished row's height
 * to the total. With isLimitLine set, measuring stops at limitLineCount rows and overFlow is set.
 * onLayout repeats the same row split, stores rows, heights and widths in the protected lists that
 * getAllViews returns, and places each row according to gravity. Both passes cast children's
 * params to MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.ralvadex.interaction_evaluation.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import common.LocaleUtils;

import com.ralvadex.interaction_evaluation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    /**
     * Rows of children, rebuilt from scratch in each onLayout pass.
     */
    protected List<List<View>> allViews = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * The row being filled in onLayout. After layout it still points at the last row placed.
     */
    private List<View> currentLine = new ArrayList<>();
    /**
     * Values -1, 0 and 1 select start, center and end alignment for each row.
     */
    private int gravity;
    private static final int GRAVITY_START = -1;
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_END = 1;

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.interaction_evaluation_FlowLayout);
        // When the attribute is absent, the default -1 is GRAVITY_START.
        gravity = a.getInt(R.styleable.interaction_evaluation_FlowLayout_interaction_evaluation_tag_gravity, -1);
        // right-to-left locale: flip the gravity
        if (LocaleUtils.getLayoutDirection(Locale.getDefault()) == 1) {
            // Start becomes end, while end and center both become start.
            if (gravity == GRAVITY_START) {
                gravity = GRAVITY_END;
            } else {
                gravity = GRAVITY_START;
            }
        }
        a.recycle();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    private int limitLineCount = 3;
    public boolean isLimitLine = false;
    /**
     * Only ever set to true inside this class. Callers clear it with setOverFlow.
     */
    private boolean overFlow;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        // lineWidth and lineHeight track the open row. width keeps the widest finished row, and
        // height sums the finished rows.
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        int linecont = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // A gone child takes no space, but if it is the last child, the open row still has to
            // be added to the totals.
            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // measureChild accounts for this layout's padding but not the child's margins, so the
            // margins are added by hand just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: inner width 300, a row at 250 and an 80-wide child. Since 330 > 300, the
            // row closes and the child starts a new row at width 80.
            if (lineWidth + childWidth > measuredWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
                // linecont counts row breaks, which equals the number of finished rows. With a
                // limit of 3, the third break stops measuring, so the height covers three rows.
                linecont++;
                if (isLimitLine && linecont >= limitLineCount) {
                    setOverFlow(true);
                    break;
                }
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        // Without the limit, more than limitLineCount breaks still mark overflow. For example,
        // five rows give four breaks, which is over 3, while four rows do not set the flag.
        if (linecont > limitLineCount) {
            overFlow = true;
        }

        width = widthMode == MeasureSpec.EXACTLY ? measuredWidth : width + getPaddingLeft() + getPaddingRight();
        height = heightMode == MeasureSpec.EXACTLY ? measuredHeight : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    public boolean isOverFlow() {
        return overFlow;
    }

    public void setOverFlow(boolean overFlow) {
        this.overFlow = overFlow;
    }

    public void setIsLimitLine(boolean isLimitLine) {
        // requestLayout reruns measure and layout so the new limit takes effect.
        this.isLimitLine = isLimitLine;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first keeps rows from piling up across layout passes.
        allViews.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        int llineCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The same wrap test as in onMeasure, with the margins added here instead of inside
            // childWidth.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // On the third break with a limit of 3, the loop stops before saving the current
                // row. The code after the loop saves that third row, so three rows are placed and
                // later children get no layout call.
                llineCount++;
                if (isLimitLine && llineCount == limitLineCount) {break;}
                lineHeights.add(lineHeight);
                allViews.add(currentLine);
                lineWidths.add(lineWidth);
                lineWidth = 0;
                // The new row starts at this child's height. Its width is added below, as for any
                // other child.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            currentLine.add(child);

        }

        //为了让循环最后一个视图能够添加记录lineHeight和views
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        allViews.add(currentLine);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = allViews.size();
        for (int i = 0; i < lineNums; i++) {

            currentLine = allViews.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                case GRAVITY_START:
                    left = getPaddingLeft();
                    break;
                case GRAVITY_END:
                    // Right-aligns the row, e.g. width 400, padding 10/10 and row 200 gives left
                    // 190 and an end at 390. The reverse changes the list stored in allViews.
                    left = width - lineWidth - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
                case GRAVITY_CENTER:
                    // Center example: width 400, a row of 200 and left padding 10 give left = (400
                    // - 200) / 2 + 10 = 110.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                default:
                    break;
            }

            //利用layout来指定各个孩子摆放的位置
            int cNums = currentLine.size();
            for (int j = 0; j < cNums; j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child starts after its left margin, and its top is the row top plus its top
                // margin. left then moves past the child's width and both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;

            }
            top += lineHeight;//下一行
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params read from XML let children use layout_margin, which both passes rely on
        // when they cast.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returns the live list that each onLayout rebuilds, not a copy.
     */
    public List<List<View>> getAllViews() {
        return allViews;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
