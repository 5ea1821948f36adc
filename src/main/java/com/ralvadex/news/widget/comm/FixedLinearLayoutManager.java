/*
 * A LinearLayoutManager that turns off predictive animations, keeps index errors during layout or
 * vertical scrolling from escaping, and ignores requests to bring a child rectangle into view.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * LinearLayoutManager that catches IndexOutOfBoundsException in onLayoutChildren and scrollVerticallyBy and
 * prints it instead of letting it crash the app.
 */
public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(final Context context) {
        super(context);
    }

    public FixedLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false stops RecyclerView from running the pre-layout pass used for predictive item
     * animations.
     */
    @Override public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {

            e.printStackTrace();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {

            e.printStackTrace();
        }
        // Reached only after a caught error; returning 0 tells RecyclerView that no distance was
        // scrolled.
        return 0;
    }

    /**
     * Returning false leaves the RecyclerView unscrolled when a child, such as a newly focused
     * one, asks to be shown.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
