package com.ralvadex.carmodel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarBottomSheetBehavior<T> {
    private int state;
    private BottomSheetStateCallback bottomSheetCallback;
    private boolean draggable;
    private int expandedOffset;
    private int peekHeight;

    public static CarBottomSheetBehavior<RecyclerView> from(RecyclerView recyclerView) {
        return null;
    }

    public int getState() {
        return state;
    }

    public void setBottomSheetCallback(BottomSheetStateCallback bottomSheetCallback) {
        this.bottomSheetCallback = bottomSheetCallback;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setExpandedOffset(int expandedOffset) {
        this.expandedOffset = expandedOffset;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class BottomSheetStateCallback {
        public void onSlide(View view, float arg1) {
        }

        public void onStateChanged(View view, int arg1) {
        }
    }
}
