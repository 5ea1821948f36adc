/*
 * Abstract base for lazily loaded tab fragments. Subclasses supply loadData, may override
 * onRefresh, and can record loading in loaded.
 */
package com.ralvadex.personalcenter.fragemnt;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseTabFragment extends LazyFragment {
    public boolean loaded;

    public abstract void loadData();

    /**
     * 刷新
     */
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
