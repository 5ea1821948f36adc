package com.ralvadex.news.widget.live.manager;

import android.animation.TimeInterpolator;

/**
 * How a draggable floating view behaves: whether it floats over the app (a window) or lives in a
 * view group, whether it may rest anywhere (free drag) or snaps to an edge (snap mode 3: the
 * nearer side) with a margin, and the snap animation.
 */
public class FollowConfig {
    public static final int SNAP_NEAREST_SIDE = 3;

    private boolean floating;
    private boolean freeDrag;
    private int snapMode = SNAP_NEAREST_SIDE;
    private int edgeMargin;
    private long duration;
    private TimeInterpolator interpolator;

    public FollowConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public FollowConfig setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public FollowConfig setEdgeMargin(int edgeMargin) {
        this.edgeMargin = edgeMargin;
        return this;
    }

    public int getEdgeMargin() {
        return edgeMargin;
    }

    public FollowConfig setFloating(boolean floating) {
        this.floating = floating;
        return this;
    }

    public boolean isFloating() {
        return floating;
    }

    public boolean isFreeDrag() {
        return freeDrag;
    }

    public int getSnapMode() {
        return snapMode;
    }
}
