// Stand-in for SmartRefreshLayout 1.0.x: a footer shown while the content is pulled up to load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    /** Tells the footer that there is nothing more to load; returns whether it shows that itself. */
    boolean setLoadmoreFinished(boolean finished);
}
