package com.ralvadex.libcommon.widgets.navigation;

/** A tab of the header was chosen (position from 0). */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
