package com.ralvadex.carmodel.widget;

public class SlidingLayer {
    private boolean opened;
    private int offsetDistance;
    private OnScrollListener onScrollListener;
    private int stickTo;

    public void closeLayer(boolean flag) {
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean flag) {
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    public static class OnScrollListener {
        public void onScroll(int value) {
        }
    }
}
