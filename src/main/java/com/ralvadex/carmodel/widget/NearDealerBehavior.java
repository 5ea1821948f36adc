package com.ralvadex.carmodel.widget;

import android.view.View;
import android.widget.LinearLayout;

public class NearDealerBehavior<T> {
    private int state;
    private boolean draggable;
    private int peekHeight;
    private StateListener stateListener;
    private int topOffset;

    public static NearDealerBehavior<LinearLayout> from(LinearLayout linearLayout) {
        return null;
    }

    public int getState() {
        return state;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public static class StateListener {
        public void onSlide(View view, float arg1) {
        }

        public void onStateChanged(View view, int arg1) {
        }
    }
}
