/*
 * Shows article results for a search keyword in a paged list. A search, a reload or a load-more
 * gesture sets the shared page field and sends request "0004" through ForumPresenter.
 * onRequestSuccess and onRequestFail then fill or extend the adapter and move the Loading overlay
 * between start, success, empty and error. They enable load-more only once a page comes back with
 * items. Follow requests, whose keys start with "0005" and carry a list position after "A", update
 * one row's follow state at start, success and failure. The views are bound in onCreateView and
 * the Loading is built in onViewCreated, before any result can arrive.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.ForumPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchInformationAdapter;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章
 */
public class SearchArticleFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchInformationAdapter.ItemActionListener, OnRefreshLoadmoreListener {
    /**
     * Built on the first successful page and then kept, so it holds the keyword that was current
     * at that time; later searches reuse it.
     */
    private ExposuredScrollListener scrollListener;
    private static final String NEWS_TYPE = "news";
    @BindView(R2.id.search_container_smart)
    BPRefreshLayout searchContainerSmart;
    @BindView(R2.id.search_video)
    RecyclerView searchVideo;
    @BindView(R2.id.ll_bottom)
    ViewGroup llBottom;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private SearchInformationAdapter adapter;
    private Loading loading;
    /**
     * 1-based page of the last request. Load-more raises it, a failed later page lowers it again,
     * and every new keyword or reload sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Compared in search so that a repeat of the same keyword without a click sends no request.
     */
    private String keyword = "";
    /**
     * Set by each search call; like sourceName it is only passed on to the statistics log.
     */
    private int sourceType = -1;
    private String sourceName;

    /**
     * The title comes from SearchFragmentEvent, looked up by this class's simple name.
     */
    public SearchArticleFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchArticleFragment.class.getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_article, container, false);
        // The Unbinder is released in onDestroyView, which clears the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public void logStatistic(String keyword, int sourceType, int page, String sourceName) {
        SearchStatistics.logStatistic(NEWS_TYPE, keyword, sourceType, page, sourceName);
    }

    /**
     * A click always restarts at page 1. Any other call restarts only when the keyword differs
     * from the stored one. Source type and name are stored in both cases, so the next log uses
     * them even when no request is sent.
     */
    public void search(String keyword, boolean fromSearchClick, int sourceType, String sourceName) {
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        if (fromSearchClick) {
            this.keyword = keyword;
            page = 1;
            updateLoadingState(1);
            loadPage(page, true);
        } else if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            page = 1;
            updateLoadingState(1);
            loadPage(page, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing until the base class has a presenter. The log reads the page field, which every
     * caller has already set to the page being requested. The scroll to the top applies only to
     * new searches.
     */
    private void loadPage(int page, boolean scrollToTop) {
        if (presenter != null) {
            logStatistic(keyword, sourceType, this.page, sourceName);
            ((ForumPresenter) presenter).request("0004", this, keyword, 4, page, NEWS_TYPE);
            if (scrollToTop) {
                searchVideo.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Loading overlay is attached over llBottom before the list and refresh setup, so
        // results that arrive later have an overlay to switch.
        loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        initRecyclerView();
        initRefresh();
    }

    /**
     * Codes are 1 start, 2 success and 3 error; any other value changes nothing. This is skipped
     * while the activity is missing or finishing. If the Loading is gone, it is rebuilt only when
     * llBottom is still bound.
     */
    public void updateLoadingState(int status) {
        if (getParentActivity() == null || getParentActivity().isFinishing()) {
            return;
        }
        if (loading == null) {
            if (llBottom != null) {
                loading = Loading.create(getParentActivity(), llBottom);
                setLoadingStatus(status);
            }
        } else {
            setLoadingStatus(status);
        }
    }

    public void setLoadingStatus(int status) {
        if (status == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (status == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (status == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    private void initRefresh() {
        searchContainerSmart.initRefreshViews();
        // Pull-to-refresh stays off, and load-more stays off until a page returns items, so
        // onLoadmore cannot run before a first result.
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    public void showEmptyView() {
        // The message embeds the current keyword in quotes.
        loading.setStatus(Loading.Status.EMPTY, "未找到\"" + keyword + "\"相关文章", null);
    }


    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        searchVideo.setLayoutManager(layoutManager);
        adapter = new SearchInformationAdapter(getParentActivity());
        searchVideo.setAdapter(adapter);
        adapter.setItemActionListener(this);
    }

    @Override
    public ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    public void onRequestStart(String messageWhat) {
        // When a follow request starts, its row goes to state -1 with no animation until the
        // answer comes back.
        if (messageWhat.startsWith("0005")) {
            updateFollowState(messageWhat, -1, 0);
        }
    }

    @Override
    public void onRequestSuccess(String url, Object data) {
        if ("0004".equals(url)) {
            // The view may already be unbound when the answer arrives; the result is then dropped.
            if (searchContainerSmart == null) {
                return;
            }
            SearchResultBean searchResultBean = (SearchResultBean) data;
            updateLoadingState(2);
            // Later pages append only non-empty lists. Page 1 clears the adapter, sets the search
            // info and replaces all items, even with an empty list.
            if (page > 1) {
                if (searchResultBean.informationData != null && searchResultBean.informationData.size() > 0) {
                    updateLoadingState(2);
                    adapter.appendItems(searchResultBean.informationData);
                }
            } else if (page == 1) {
                updateLoadingState(2);
                adapter.clearItems();
                adapter.setSearchInfo(NEWS_TYPE, keyword, searchResultBean.words);
                adapter.setItems(searchResultBean.informationData);
            }
            // An empty page leaves load-more as it was while earlier items remain. Only an empty
            // adapter brings up the empty view and turns load-more off. Example: if page 3 returns
            // zero items after 40 are shown, the 40 stay and no empty view appears.
            if (searchResultBean.informationData != null && searchResultBean.informationData.size() > 0) {
                searchContainerSmart.setEnableLoadmore(true);
            } else if (adapter.sizeOfItems() == 0) {
                showEmptyView();
                searchContainerSmart.setEnableLoadmore(false);
            }
            // Stops the load-more spinner after every branch.
            searchContainerSmart.finishLoadmore();
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            if (scrollListener == null) {
                scrollListener = new ExposuredScrollListener(adapter, layoutManager, keyword, NEWS_TYPE);
                setupRecyclerView(searchVideo, scrollListener);
            }
        } else if (url.startsWith("0005")) {
            SearchResltGZBean followSuccess = (SearchResltGZBean) data;
            // Attention type 1 or 2 marks the row followed, with animation; any other value resets
            // it to 0.
            if (followSuccess.attentionType == 1 || followSuccess.attentionType == 2) {
                updateFollowState(url, 1, 1);
            } else {
                updateFollowState(url, 0, 0);
            }
        }
    }

    private void updateFollowState(String url, int attentionType, int isAnimation) {
        // The list position follows the first "A" in the key: for "0005A3" the split gives
        // ["0005","3"], so pos is 3. A key without "A", or a position outside the list, throws.
        int pos = Integer.parseInt(url.split("A")[1]);
        SearchInformationBean data = (SearchInformationBean) adapter.getItems().get(pos);
        data.user.followType = attentionType;
        data.user.isAddAnimation = isAnimation;
        // Passes "guanzhu" as the change payload for that one row.
        adapter.notifyItemChanged(pos, "guanzhu");
    }

    @Override
    public void onRequestFail(String url, Throwable ex) {
        // Only a page-1 failure replaces the list with the error view. A failed later page stops
        // the load-more spinner, keeps the items already shown and steps the page back so it is
        // requested again.
        if ("0004".equals(url)) {
            if (searchContainerSmart != null) {
                searchContainerSmart.finishLoadmore();
            }
            if (page == 1) {
                updateLoadingState(3);
            } else {
                page--;
            }
            startStatisticUiTime(ApiStatus.API_ERROR);
        } else if (url.startsWith("0005")) {
            // A failed follow request resets the row to state 0 without animation.
            updateFollowState(url, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the null checks in the result callbacks depend on this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the result callbacks see which page was
        // asked for.
        page++;
        loadPage(page, false);
    }

    @Override
    public void reload(Loading.Status status) {
        // Shows the start state, then requests page 1 again without scrolling.
        updateLoadingState(1);
        page = 1;
        loadPage(page, false);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void onVideoClick(int id, int pos, int parentPos, long subId, int type, int isSubscribe) {

    }

    @Override
    public void onVideoPlay(int code, String message, int pos, String ext, long... args) {

    }

    @Override
    public void onUrlClick(String message) {

    }

    @Override
    public void onImageClick(String eventId, String bossId, int touchTime, int position, String ext, String jsonParams) {

    }

    @Override
    public void onArticleClick(int openType, int jumpType, long sourceId, int touchTime) {
        // openType 38 goes through UrlRouter with a query such as newsId=123&sourceRequest=0 for
        // sourceId 123. Other types go to SearchNavigator, but only while the activity is alive.
        if (openType == 38) {
            String params = "newsId=" + sourceId + "&" + "sourceRequest=0";
            UrlRouter.of("ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail?" + params).go(getContext());
        } else if (isActivityAlive()) {
            SearchNavigator.openArticle(getParentActivity(), openType, jumpType, sourceId, touchTime);
        }
    }
}
