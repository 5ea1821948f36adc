package com.ralvadex.personalcenter.view;

import android.support.v4.view.PagerAdapter;

/**
 * Subclasses must report the real item count through getRealCount.
 */
public abstract class InfiniteScrollingAdapter extends PagerAdapter {

    /**
     * 返回实际数量
     */
    public abstract int getRealCount();

}
