package com.ralvadex.taoche.widget.seekbar;

/**
 * Value of one thumb of a {@link RangeSeekBar} and the text its indicator shows.
 */
public class SeekBarState {
    public String text;
    public float value;
    public boolean isMin;
    public boolean isMax;
}
