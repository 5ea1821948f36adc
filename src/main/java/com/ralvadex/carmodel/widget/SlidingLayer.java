package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layer that slides in over the page from the edge it sticks to (the compare result's
 * parameter categories). Hidden until opened; the scroll listener hears how far it is open, 0 to 100.
 */
public class SlidingLayer extends FrameLayout {
    /** Sticks to the right edge (the default) or to the left edge. */
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    private static final int DURATION = 250;

    private boolean opened;
    private int offsetDistance;
    private OnScrollListener onScrollListener;
    private int stickTo = STICK_TO_RIGHT;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void openLayer(boolean smooth) {
        moveTo(true, smooth);
    }

    public void closeLayer(boolean smooth) {
        moveTo(false, smooth);
    }

    public boolean isOpened() {
        return opened;
    }

    /** How much of the layer stays in sight when closed, in pixels. */
    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    private float closedTranslation() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float away = Math.max(0, width - offsetDistance);
        return stickTo == STICK_TO_LEFT ? -away : away;
    }

    private void moveTo(final boolean open, boolean smooth) {
        opened = open;
        animate().cancel();
        if (open) {
            if (getVisibility() != VISIBLE) {
                setTranslationX(closedTranslation());
                setVisibility(VISIBLE);
            }
        }
        final float target = open ? 0 : closedTranslation();
        if (!smooth) {
            setTranslationX(target);
            settle(open);
            return;
        }
        animate().translationX(target).setDuration(DURATION)
                .setUpdateListener(animation -> report())
                .withEndAction(() -> settle(open))
                .start();
    }

    private void settle(boolean open) {
        if (!open && offsetDistance == 0) {
            setVisibility(INVISIBLE);
        }
        report();
    }

    private void report() {
        if (onScrollListener == null) {
            return;
        }
        float closed = Math.abs(closedTranslation());
        int percent = closed == 0 ? 100 : Math.round(100 * (1 - Math.abs(getTranslationX()) / closed));
        onScrollListener.onScroll(Math.max(0, Math.min(100, percent)));
    }

    public interface OnScrollListener {
        /** @param percent how far the layer is open, 0 (closed) to 100 (open) */
        void onScroll(int percent);
    }
}
