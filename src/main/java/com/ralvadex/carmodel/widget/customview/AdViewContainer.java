package com.ralvadex.carmodel.widget.customview;

public class AdViewContainer {
    private Object viewTreeObserver;
    private boolean offScreen;
    private boolean outOfScreen;
    private boolean outOfView;
    private Object onClickListener;
    private int visibility;

    public Object getViewTreeObserver() {
        return viewTreeObserver;
    }

    public boolean isOffScreen() {
        return offScreen;
    }

    public boolean isOutOfScreen() {
        return outOfScreen;
    }

    public boolean isOutOfView() {
        return outOfView;
    }

    public void setOnClickListener(Object onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
