package com.ralvadex.shortvideo.videodetail;

import android.view.View;

/** What the detail page's pager (PagerLayoutManager) reports about its one-video pages. */
public interface OnPageChangeListener {

    /** The first page's view is laid out. */
    void onVideoSelected(View child);

    /** The pager came to rest on a page (last: it is the last one). */
    void onVideoPageSelected(int position, boolean last, View child);

    /** A page left the screen (fromNext: moving on to a later page). */
    void onPageChanged(boolean fromNext, int position, View previousView);

    default void onChildViewChanged(View child) {
        onVideoSelected(child);
    }

    default void onPageSelected(int position, boolean last, View child) {
        onVideoPageSelected(position, last, child);
    }
}
