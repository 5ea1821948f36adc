/*
 * Runs the city news tab. A CityPresenter fetches the data and calls back into this fragment
 * through the CityContract.View2 methods. Those callbacks put lists into the inherited adapter and
 * switch the refresh, loading and count views. The first page arrives through onFirstPageLoaded,
 * pull-to-refresh and reload go through presenter refresh, and paging goes through loadMore and
 * onMoreLoaded. pageNum is reset to 1 before every first-page load, refresh or reload.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;

import mvp.CityContract;
import mvp.CityPresenter;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * City news tab. The presenter is created on the first load and reused after that, so refresh,
 * reload and load-more do nothing before loadInitialData has run.
 */
public class TabCityFragment extends TabCommonFragment implements CityContract.View2 {

    /**
     * Created in loadInitialData and destroyed in onDestroyView. It is not set to null there, so a
     * later loadInitialData reuses the destroyed instance.
     */
    private CityContract.Presenter presenter3;


    public static TabCityFragment newInstance() {
        TabCityFragment fragment = new TabCityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter3 != null) {
            presenter3.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadInitialData() {
        pageNum = 1;
        if (presenter3 == null) {
            presenter3 = new CityPresenter(this);
        }
        presenter3.loadData();
    }

    @Override
    protected NewsItemListener createPresenter() {
        // The listener is built with the fixed code 1103 and reads visibility from the inherited
        // userVisible flag.
        return new NewsItemListener(1103) {
            @Override
            public boolean isUserVisible() {
                return userVisible;
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter3 != null) {
            presenter3.loadMore();
        }
    }

    @Override
    public void reportUiLoadResult(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String loadType) {
        super.onParentRefresh(refreshlayout, loadType);
        refreshData(loadType);
    }

    private void refreshData(String loadType) {
        pageNum = 1;
        // isNetworkConnected here only returns isAdded(), so a refresh is skipped while the
        // presenter is missing or the fragment is detached.
        if (presenter3 != null && isNetworkConnected()) {
            presenter3.refresh(loadType);
        }
    }


    @Override
    public int getDataCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void reload(Loading.Status status) {
        pageNum = 1;
        if (presenter3 != null && isNetworkConnected()) {
            super.reload(status);
            // Always refreshes with load type "3", the same value refreshCity passes, whatever
            // status was given.
            presenter3.refresh("3");
        }
    }

    @Override
    public void onFirstPageLoaded(List<INewsData> list) {
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.setData(list);
        showEmptyLoading();
        // headerCount is computed by NewsTools from the new list and then handed to
        // setPresenterType.
        headerCount = NewsTools.processInfoFlowEventPosition(list);
        setPresenterType(headerCount);
        updateCount(list.size());

        // Visible items are exposed 500 ms later through a Handler on the calling thread's Looper,
        // not right after setData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }

    @Override
    public void onMoreLoaded(List<INewsData> list) {
        finishRefresh();
        // setData replaces the adapter contents with the given list; nothing is appended here.
        adapter.setData(list);
    }

    @Override
    public void onLoadFailed() {
        // On failure, index refresh is disabled and the count view is hidden, the reverse of what
        // onFirstPageLoaded does.
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void onRefreshDataLoaded(List<INewsData> list) {
        hideLoading();
        // Unlike onFirstPageLoaded, this disables index refresh and switches to load-more mode
        // instead of resetting the load mode.
        disableIndexRefresh();
        adapter.setData(list);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean success) {
        super.finishLoadMore(success);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports only whether the fragment is attached to an activity; refresh and reload use it
        // as their gate.
        return isAdded();
    }

    /**
     * Unlike reload, this skips the attachment check and does not reset pageNum.
     */
    public void refreshCity() {
        if (presenter3 != null) {
            presenter3.refresh("3");
        }
    }
}
