/*
 * Drives a news feed tab. FocusPresenter, built with this view and a FocusModel, loads pages and
 * reports back through the FocusView methods here, which put lists into the inherited adapter and
 * update the refresh and loading state. A NewsItemListener item presenter sends item actions,
 * video play requests and error retries to this fragment. Inline video plays through a
 * VideoPlayerHelper, and the shared BackPressHandler player is paused or released when the tab is
 * hidden, paused, refreshed or destroyed. A pending News is given to the presenter as the top item
 * or prepended to the current list before a load, and EventBus handlers on the main thread update
 * single rows.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.BackPressHandler;
import mvp.FocusContract;
import mvp.FocusModel;
import mvp.FocusPresenter;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.FavEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.item.AdItemHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFocusFragment extends TabCommonFragment implements FocusContract.FocusView, NewsItemListener.ItemActionListener, NewsItemListener.ErrorCallback, NewsItemListener.VideoPlayListener {
    private FocusPresenter focusPresenter;
    /**
     * News to show at the top of the feed. It is set by setPendingNews or setPendingNewsItem,
     * given to the presenter on initial load and prepended in onBeforeLoad; it is cleared after
     * prepending or on a handled login event.
     */
    private News pendingNews;
    private VideoPlayerHelper ycPlayerHelper;
    private int positionIndex;

    public static TabFocusFragment newInstance() {
        return new TabFocusFragment();
    }

    @Override
    protected NewsItemListener createPresenter() {
        // The item presenter is built with this fixed code, and video play and error retry come
        // back to this fragment. The item action listener is attached later, in onViewCreated.
        NewsItemListener presenter = new NewsItemListener(1104);
        presenter.setVideoPlayListener((NewsItemListener.VideoPlayListener) this);
        presenter.setErrorCallback((NewsItemListener.ErrorCallback) this);
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stopVideoIfNeeded();
        }
    }

    public void setPendingNews(News pendingNews) {
        this.pendingNews = pendingNews;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopVideoIfNeeded();
        }
    }

    private void stopVideoIfNeeded() {
        // While the player is full screen it keeps running; otherwise the shared player is
        // released, so hiding the tab or making it invisible stops inline video.
        if (BackPressHandler.getInstance().isFullScreen()) {
            // 全屏播放时不停止
        } else {
            BackPressHandler.getInstance().release();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the inherited presenter field being non-null once the base view setup has run.
        presenter.setItemActionListener((NewsItemListener.ItemActionListener) this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The shared player is released, not just paused as in onPause, before the base class
        // tears down the view.
        BackPressHandler.getInstance().release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BackPressHandler.getInstance().pause();
    }

    @Override
    protected void loadInitialData() {
        // The presenter is created once and reused on later initial loads. The pending top item is
        // handed over before start so the first load can use it. A new VideoPlayerHelper is built
        // on every call, and until the first one exists the player callbacks do nothing.
        if (focusPresenter == null) {
            focusPresenter = new FocusPresenter(this, new FocusModel());
        }
        focusPresenter.setTopNews(pendingNews);
        focusPresenter.start();
        ycPlayerHelper = new VideoPlayerHelper(getContext(), true);
    }

    @Override
    public void reload(Loading.Status status) {
        // isNetworkConnected here only checks that the fragment is attached, so a reload is
        // ignored while detached or before loadInitialData has run.
        if (focusPresenter == null || !isNetworkConnected()) {
            return;
        }
        super.reload(status);
        focusPresenter.refresh("0");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        checkNetwork();
        loadMoreNews();
    }

    private void loadMoreNews() {
        if (focusPresenter == null || !isNetworkConnected()) {
            return;
        }
        // In load mode 2 a load-more gesture restarts from page 1 with refresh("0") instead of
        // fetching the next page; any other mode appends through loadMore.
        if (loadMode == 2) {
            pageNum = 1;
            focusPresenter.refresh("0");
        } else {
            focusPresenter.loadMore();
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String scrollState) {
        super.onParentRefresh(refreshLayout, scrollState);
        loadNews(scrollState);
    }

    private void loadNews(String scrollState) {
        if (focusPresenter == null || !isNetworkConnected()) {
            return;
        }
        // scrollState goes to the presenter unchanged: reload passes "0" and network retry passes
        // "1". The shared player is released after the refresh is requested, so no video keeps
        // playing over rows that are about to be replaced.
        focusPresenter.refresh(scrollState);
        BackPressHandler.getInstance().release();
    }

    private void reloadNews() {
        loadNews("1");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void reportUiLoadResult(boolean result) {
        startStatisticUiTime(result ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onNewsLoaded(List<INewsData> newsList) {
        // The loading and refresh indicators are cleared before the new list replaces the adapter
        // data. headerCount is then worked out from the new list and sets the item presenter type,
        // and the list size is passed to updateCount.
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.setData(newsList);
        showEmptyLoading();
        headerCount = NewsTools.processInfoFlowEventPosition(newsList);
        setPresenterType(headerCount);
        updateCount(newsList.size());

        // A Handler on the calling thread's looper runs exposure reporting 500 ms later, after the
        // list has reached the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }

    @Override
    public void onMoreNewsLoaded(List<INewsData> append) {
        finishRefresh();
        // Uses the same adapter call as a full load, with only the refresh indicator cleared
        // first.
        adapter.setData(append);
    }

    @Override
    public void loadIfNeeded() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void onCachedNewsLoaded(List<INewsData> newsList) {
        hideLoading();
        disableIndexRefresh();
        adapter.setData(newsList);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean isReset) {
        super.finishLoadMore(isReset);
    }

    @Override
    public void showCountView() {
        // 不调用基类实现
    }

    @Override
    public boolean isNetworkConnected() {
        return isAdded();
    }

    @Override
    public void onRecommendUserUpdate(RecommendUserModel model) {
        if (adapter != null) {
            adapter.updateRecommendUser(model);
        }
    }

    /**
     * isAutoPlay is not used. Before loadInitialData creates ycPlayerHelper, the call does nothing.
     */
    @Override
    public void onPlayVideo(News currentNews, ViewGroup container, boolean isAutoPlay, int recommendFlag) {
        YCPlayerModel playerModel = NewsTools.transToYCPlayerModel(currentNews);
        if (ycPlayerHelper != null) {
            ycPlayerHelper.play(container, playerModel, recommendFlag);
        }
    }

    @Override
    public void onOpenVideoDetail(News news, ImageView imgCover, int position) {
        // Inline playback is released before the detail screen opens, and the cover image and list
        // position are passed along.
        BackPressHandler.getInstance().release();
        VideoDetailActivity.startFromNews(getParentActivity(), imgCover, news, position);
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Scroll events are ignored in landscape or while detached; otherwise the helper, once
        // created, reacts to the new scroll state.
        if (isLandscape || !isAdded()) {
            return;
        }
        if (ycPlayerHelper != null) {
            ycPlayerHelper.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onNetworkRetry() {
        reloadNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // Only a successful login event is handled, and only while the fragment is attached and
        // has an adapter. Event type 1001 refreshes rows for login and any other type refreshes
        // them for logout, both from position 0; a queued top item is dropped either way.
        if (!isNetworkConnected() || event == null || !event.result || adapter == null) {
            return;
        }
        pendingNews = null;
        if (event.eventType == 1001) {
            adapter.refreshOnLogin(0);
        } else {
            adapter.refreshOnLogout(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAction(NewsEvent.UpdateAction action) {
        if (!isNetworkConnected() || action == null || adapter == null) {
            return;
        }

        // Linear scan for the first News row whose id and type both match; TextUtils.equals treats
        // two null ids as equal. Only that row is updated before the search stops, so later
        // duplicates keep their old state, and non-News rows are skipped.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            List<INewsData> list = adapter.getData();
            for (int i = 0, size = list.size(); i < size; i++) {
                INewsData data = list.get(i);
                if (data instanceof News) {
                    News news = (News)data;
                    if (TextUtils.equals(action.id, news.id) && news.type == action.type) {
                        adapter.updateAction(action, i);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarFavEvent(FavEvent.FavCarEvent event) {
        if (event == null) {
            return;
        }
        if (adapter != null) {
            try {
                // The series id arrives as a string. A non-numeric value such as "12a" makes
                // parseInt throw; the stack trace is printed and the adapter stays unchanged.
                adapter.updateCarStatus(Integer.parseInt(event.mSriesId), event.mState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event){
        if (event == null) {
            return;
        }
        if (adapter != null) {
            // Follow state is applied through the adapter by user id; the fragment keeps no copy
            // of it.
            adapter.updateFocusState(event.userId,event.state);
        }
    }

    @Override
    protected void onBeforeLoad() {
        super.onBeforeLoad();
        // Prepending needs current items and a pending item. With an empty list the pending item
        // is kept for a later call.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems()) || pendingNews == null) {
            return;
        }
        // Builds the new list with the pending item first, then the current items, so pending N
        // with items [A, B] gives [N, A, B]. The list is applied on NewsBundle.mMsgHandler
        // together with a scroll to the top. pendingNews is cleared at once, so the item is
        // inserted only once even before the posted task runs.
        final List<INewsData> feedList = new ArrayList<>();
        feedList.add(pendingNews);
        feedList.addAll(adapter.getItems());
        NewsBundle.mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.setData(feedList);
                NewsTools.scrollToPosition(0, layoutManager);
            }
        });
        pendingNews = null;
    }

    @Override
    public void setPendingNewsItem(News news) {
        this.pendingNews = news;
    }

    @Override
    public void onShowAd(AdBean adBean, ViewGroup parentView, int position) {
        // Ad binding is handed off with this fragment, the ad, and the row's container and
        // position.
        AdItemHelper.bindAd(this, adBean, parentView, position);
    }
}
