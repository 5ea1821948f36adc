package com.ralvadex.libcommon;

/**
 * Told which tab index a page's fragment asked for (BPBaseFragment.tab).
 */
public interface TabListener {
    void onTab(int index);
}
