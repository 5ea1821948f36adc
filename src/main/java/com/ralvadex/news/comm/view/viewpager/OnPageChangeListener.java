package com.ralvadex.news.comm.view.viewpager;

/** Hears a ViewPagerLayoutManager's pages: one attached, one gone (forward or back), one settled. */
public interface OnPageChangeListener {
    void onPageAttached();

    void onPageDetached(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
