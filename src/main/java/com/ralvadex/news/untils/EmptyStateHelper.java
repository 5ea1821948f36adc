/*
 * Static helpers that drive a page's Loading overlay through its START, EMPTY, ERROR and SUCCESS
 * statuses and end or gate the pull-to-refresh and load-more gestures of a SmartRefreshLayout.
 * Every method returns without effect when given a null view. The load-more "finished" flag set by
 * setLoadMoreNoData stays on the layout until resetRefreshing clears it.
 */
package com.ralvadex.news.untils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The loading overlay and the pull-to-refresh states of the news lists.
 */
public final class EmptyStateHelper {

    private EmptyStateHelper() {
    }

    /**
     * Unlike HttpResultUtils.isSuccess, this does not check data, so a success envelope with null
     * data still counts as success.
     */
    public static boolean isSuccess(HttpResult<?> result) {
        return result != null && result.isSuccess();
    }

    public static void showLoading(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    public static void showEmpty(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY);
        }
    }

    public static void showEmpty(Loading loading, String tip) {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY, tip, "");
        }
    }

    public static void show(Loading loading, String tip) {
        showEmpty(loading, tip);
    }

    public static void showError(Loading loading) {
        if (loading != null) {
            // This always shows ERROR, whereas LoadingHelper.showError picks FAILURE when the
            // network is available.
            loading.show(Loading.Status.ERROR);
        }
    }

    public static void hideEmptyState(Loading loading) {
        if (loading != null) {
            // The SUCCESS status is what takes the overlay away so the content shows.
            loading.show(Loading.Status.SUCCESS);
        }
    }

    public static void finishRefresh(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    public static void finishLoadMore(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishLoadmore();
        }
    }

    /**
     * Ends both gestures, so one call fits a request started by either a refresh or a load-more.
     */
    public static void finishLoading(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
            layout.finishLoadmore();
        }
    }

    /** No more pages: load-more stops. */
    public static void setLoadMoreNoData(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.setLoadmoreFinished(true);
        }
    }

    /** A new first page: load-more works again. */
    public static void resetRefreshing(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.setLoadmoreFinished(false);
        }
    }
}
