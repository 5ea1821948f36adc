package com.ralvadex.libcommon.widgets.navigation;

/** A tab of the header was tapped (index from 0). */
public interface OnTabClickListener {
    void onTabClick(int index);
}
