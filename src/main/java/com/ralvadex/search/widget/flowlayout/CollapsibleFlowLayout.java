/*
 * Packs child views into rows left to right, wrapping when the next one would pass the inner
 * width. onMeasure decides which words fit within maxLine rows, leaving room on the last row for
 * the collapsible view. It then sets each word and the mark VISIBLE or GONE and computes the
 * height. onLayout places only the visible children in the same order, with the mark last.
 * removeCollapsibleView sets expanded so later measures show every word; resetLayout clears the
 * words and that flag but keeps the mark.
 */
package com.ralvadex.search.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows. With more rows than maxLine it shows only maxLine
 * rows and ends the last one with the collapsible view (an "expand" mark); removing that view shows
 * every row.
 */
public class CollapsibleFlowLayout extends ViewGroup {

    private int maxLine = Integer.MAX_VALUE;
    private View collapsibleView;
    /**
     * Once true, the maxLine limit is ignored until resetLayout.
     */
    private boolean expanded;
    /**
     * Words hidden by the latest measure, rebuilt on each pass.
     */
    private final List<View> hidden = new ArrayList<>();

    public CollapsibleFlowLayout(Context context) {
        super(context);
    }

    public CollapsibleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    /**
     * The view shown at the end of the last row while rows are hidden; it is not one of the words.
     */
    public void setCollapsibleView(View view) {
        if (collapsibleView != null) {
            super.removeView(collapsibleView);
        }
        collapsibleView = view;
        if (view != null) {
            // Added through super at the end of the children, so it is measured and laid out with
            // the words but told apart from them by identity.
            super.addView(view, -1, generateDefaultLayoutParams());
        }
        requestLayout();
    }

    /**
     * Shows every row for good, without the collapsible view.
     */
    public void removeCollapsibleView() {
        expanded = true;
        if (collapsibleView != null) {
            collapsibleView.setVisibility(GONE);
        }
        requestLayout();
    }

    /**
     * Drops the words and collapses again.
     */
    public void resetLayout() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != collapsibleView) {
                // Goes backwards so that removing a child does not shift the indices still to be
                // visited.
                super.removeViewAt(i);
            }
        }
        expanded = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> words = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is measured, the mark included even while GONE, so its width is known
            // before deciding whether it is needed.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child != collapsibleView) {
                words.add(child);
            }
        }
        hidden.clear();
        int markWidth = collapsibleView == null ? 0 : collapsibleView.getMeasuredWidth();
        int line = 1;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        boolean overflow = false;
        for (View word : words) {
            int width = word.getMeasuredWidth();
            // A word starts a new row only when the row already holds something, so a word wider
            // than the row sits alone on it.
            if (lineWidth > 0 && lineWidth + width > available) {
                line++;
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            boolean lastAllowed = line == maxLine && !expanded;
            // Example: width 300, maxLine 1, mark 40, words 100, 100, 100, 50. The third word fits
            // (200+100=300) but not with the mark (340), and it is not the last word, so it and
            // every later word are hidden and the mark follows the second word. Without the 50
            // word, the third word is last, needs no mark and is shown.
            if (!expanded && (line > maxLine || lastAllowed && lineWidth + width + markWidth > available
                    && words.indexOf(word) < words.size() - 1)) {
                // Never reset within the pass, so once one word is hidden every later word is
                // hidden too, even short ones.
                overflow = true;
            }
            if (overflow) {
                hidden.add(word);
                continue;
            }
            lineWidth += width;
            lineHeight = Math.max(lineHeight, word.getMeasuredHeight());
        }
        if (collapsibleView != null) {
            // The mark shows only when at least one word was hidden.
            collapsibleView.setVisibility(overflow ? VISIBLE : GONE);
            if (overflow) {
                lineHeight = Math.max(lineHeight, collapsibleView.getMeasuredHeight());
            }
        }
        for (View word : words) {
            word.setVisibility(hidden.contains(word) ? GONE : VISIBLE);
        }
        height += lineHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge for wrapping in the layout's own coordinates; since x starts at the left
        // padding, this breaks rows at the same words as the measure pass.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> ordered = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != collapsibleView) {
                ordered.add(getChildAt(i));
            }
        }
        // The mark is always placed after the visible words, wherever it sits among the children.
        if (collapsibleView != null) {
            ordered.add(collapsibleView);
        }
        for (View child : ordered) {
            // GONE words and a GONE mark take no space.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + width > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + width, y + child.getMeasuredHeight());
            x += width;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
