package com.ralvadex.taoche.widget.seekbar;

/**
 * Callbacks of a {@link RangeSeekBar}: the range changed (by a drag or by setValue), a thumb
 * was pressed or released.
 */
public interface RangeSeekBarListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
