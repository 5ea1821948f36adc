package com.ralvadex.carmodel.widget;

public class RangeSeekBar {
    private OnRangeChangedListener onRangeChangedListener;
    private OnTouchStateListener onTouchStateListener;

    public void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener) {
        this.onRangeChangedListener = onRangeChangedListener;
    }

    public void setOnTouchStateListener(OnTouchStateListener onTouchStateListener) {
        this.onTouchStateListener = onTouchStateListener;
    }

    public void setRange(int arg0, int arg1) {
    }

    public void setValues(float arg0, float arg1) {
    }

    public void setValues(float arg0, int arg1) {
    }

    public void setValues(int arg0, float arg1) {
    }

    public void setValues(int arg0, int arg1) {
    }

    public static class OnTouchStateListener {
        public void onTouchEnd(float arg0, float arg1) {
        }

        public void onTouchStart() {
        }
    }

    public static class OnRangeChangedListener {
        public void onRangeChanged(RangeSeekBar rangeSeekBar, float arg1, float arg2) {
        }
    }
}
