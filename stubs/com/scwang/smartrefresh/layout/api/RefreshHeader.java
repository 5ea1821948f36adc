// Stand-in for SmartRefreshLayout 1.0.x: a header shown while the content is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {

    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** Called when a release starts the refresh; headers written for the older interface leave it out. */
    default void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
    }
}
