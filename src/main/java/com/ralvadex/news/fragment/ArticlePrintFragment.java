/*
 * Configures ServiceNewsFragment for a paged article list by supplying its own item listener,
 * presenter and request parameters. pageNum is the shared page counter. It is reset to 1 on
 * refresh, advanced in onLoadFinished when more pages exist and rows were added, and sent as
 * "currentPage" by createDataSource.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.NewsListContract;
import mvp.ServiceNewsModel;
import mvp.ServiceNewsPresenter;

import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ArticlePrintFragment extends ServiceNewsFragment {

    /**
     * Set as the ptitle in the constructor, so it is in place before any lifecycle callback runs.
     */
    private static final String PTITLE = "zujiwenzhangye";

    private int pageNum = 1;

    /**
     * Factory that returns a new instance with no arguments.
     */
    public static Fragment onPostCreate() {
        return new ArticlePrintFragment();
    }

    public ArticlePrintFragment() {
        setPtitle(PTITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected NewsItemListener createListConfig() {
        // Assigns the inherited listConfig field as well as returning it.
        listConfig = new NewsItemListener(1107);
        listConfig.setSourceType("zuji");
        listConfig.setPageType("yichehao");
        return listConfig;
    }

    @Override
    protected NewsListContract.Presenter createPresenter() {
        // Assigns the inherited presenter field as well as returning it, with this fragment as its
        // view.
        presenter = new ServiceNewsPresenter(new ServiceNewsModel(), this);
        return presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshView) {
        // The page is reset before the base refresh runs.
        pageNum = 1;
        super.onRefresh(refreshView);
    }

    @Override
    public void onLoadmore(RefreshLayout loadmoreView) {
        if (hasMore) {
            pageNum = 1;
            refreshList();
        }
        else {
            super.onLoadmore(loadmoreView);
        }
    }

    @Override
    public void onLoadFinished(boolean hasMore, boolean hasAdd) {
        // Starting at page 1: hasMore true and hasAdd true move to page 2 and keep the footer
        // open. With hasAdd false the page stays at 1. hasMore false marks load-more finished and
        // leaves pageNum unchanged.
        if (hasMore) {
            if (hasAdd)
                pageNum++;
            mBPRefreshLayout.setLoadmoreFinished(false);
        } else {
            mBPRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected RequestParams createDataSource() {
        // The request carries only the current page number.
        RequestParams params = new RequestParams();
        params.put("currentPage", pageNum);
        return params;
    }
}
