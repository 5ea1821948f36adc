/*
 * Drives a paged news list through a VideoPrintPresenter backed by a VideoPrintModel, overriding
 * the ServiceNewsFragment hooks for list config, presenter and request params. The page to fetch
 * lives in currentPage: createDataSource puts it in the request, onRefresh resets it to 1, and
 * onLoadFinished raises it after a successful start load. Between onViewCreated and onDestroyView
 * the fragment is subscribed on the default EventBus, so comment-count change events can update
 * the matching News row in the adapter.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import presenter.NewsListContract;
import mvp.VideoPrintPresenter;
import mvp.VideoPrintModel;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class VideoPrintFragment extends ServiceNewsFragment {
    private static final String TRACK_VIDEO_PAGE = "zujishipingye";
    /**
     * Page number sent as "currentPage"; starts at 1, is reset to 1 on refresh and goes up by one
     * after each successful start load.
     */
    private int currentPage;

    public VideoPrintFragment() {
        currentPage = 1;
        this.setPtitle(TRACK_VIDEO_PAGE);
    }

    public static Fragment onPostCreate() {
        return new VideoPrintFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime; EventBus throws if the same subscriber is registered twice without an
        // unregister in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected NewsItemListener createListConfig() {
        // Stored in the inherited listConfig field as well as returned, so the base class can read
        // it back later.
        listConfig = new NewsItemListener(1109);
        listConfig.setSource("zuji");
        listConfig.setBrand("yichehao");
        return listConfig;
    }

    @Override
    protected NewsListContract.Presenter createPresenter() {
        presenter = new VideoPrintPresenter(new VideoPrintModel(), this);
        return presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before delegating so any request built after this asks for page 1 again.
        currentPage = 1;
        super.onRefresh(refreshlayout);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (hasMore) {
            currentPage = 1;
            refreshList();

        } else {
            super.onLoadmore(refreshlayout);
        }
    }

    @Override
    public void onLoadFinished(boolean isStartLoad, boolean succeed) {
        // For example, a successful start load of page 1 moves currentPage to 2, so the next
        // createDataSource sends 2; a failed start load leaves the page unchanged, so the same
        // page is asked for again.
        if (isStartLoad) {
            if (succeed) {
                currentPage++;
            }
            mBPRefreshLayout.setLoadmoreFinished(false);
        } else {
            mBPRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected RequestParams createDataSource() {
        RequestParams params = new RequestParams();
        params.put("currentPage", currentPage);
        return params;
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so the adapter is
     * changed on the thread that draws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event){
        String targetNewsId = event.newsId;
        // Nothing to update when the adapter is missing or has no rows.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getDataList())){
            return;
        }
        List<INewsData> items = adapter.getDataList();
        int n = items.size();
        // Only News items are compared by id, and TextUtils.equals also treats two null ids as
        // equal. The scan returns at the first match, so if two rows share an id only the earlier
        // one is updated.
        for (int i = 0; i < n; i++) {
            INewsData dataItem = items.get(i);
            if (dataItem instanceof News) {
                News news = (News) dataItem;
                if (TextUtils.equals(targetNewsId, news.id)) {
                    adapter.updateCommentCount(event.count,i);
                    return;//找到后，跳出循环
                }
            }
        }
    }
}
