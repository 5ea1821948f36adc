package com.ralvadex.libcommon.widgets.navigation;

/**
 * Told the index of a tab that was selected before the pager moves to it.
 */
public interface OnTabPreSelectedListener {
    void onTabPreSelected(int index);
}
