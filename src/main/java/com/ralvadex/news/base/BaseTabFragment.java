/*
 * Tab fragment base that extends lazy loading with a public loaded flag, an abstract reloadData,
 * and a no-op hook for parent refreshes.
 */
package com.ralvadex.news.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseTabFragment extends LazyFragment {

    public boolean loaded;

    public BaseTabFragment() {
    }

    public abstract void reloadData();

    public void onParentRefresh(RefreshLayout refreshLayout,String code) {
    }

}
