/*
 * Shows video search results in a paged list with a sort and filter header, a loading widget and a
 * shadow that fades in while the sort popup is open. A search starts in setSearchKeyword, a tab
 * change, a sort change or a reload. loadData sends statistics and hands off to requestVideoList,
 * which sends a request with code "0004" through ForumPresenter. The response comes back in
 * onRequestSuccess or onRequestFail. The keyword, page, filterType and orderType fields are stored
 * at request time, and load-more and reload reuse them. Responses whose code starts with "0005"
 * update one item's follow state. The views must be bound in onCreateView and set up in
 * onViewCreated before any search runs.
 */
package com.ralvadex.search.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import presenter.ForumPresenter;
import core.LocationHelper2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchInformationAdapter;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchVideoHeaderView;
import com.ralvadex.search.view.SortPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

public class SearchVideoFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchInformationAdapter.ItemActionListener, SearchVideoHeaderView.SearchVideoHeaderListener, OnRefreshLoadmoreListener {
    @BindView(R2.id.search_video)
    RecyclerView        searchVideo;
    Unbinder unbinder;
    @BindView(R2.id.search_container_smart)
    BPRefreshLayout     searchContainerSmart;
    @BindView(R2.id.ll_bottom)
    LinearLayout        llBottom;
    @BindView(R2.id.view_header)
    SearchVideoHeaderView mHeader;
    @BindView(R2.id.view_shadow)
    View                  mViewShadow;

    private Loading                loading;
    /**
     * Starts empty, so the non-login path of setSearchKeyword treats any non-empty keyword as a
     * new search.
     */
    private String                 keyword   = "";
    /**
     * One-based index of the page last requested. Response handling reads it to choose between
     * replacing the list and appending to it.
     */
    private int                    page      = 1;
    private int                    pageSize  = 20;
    private SearchInformationAdapter adapter;
    private ExposuredScrollListener                         scrollListener;
    private LinearLayoutManager                             layoutManager;
    private String                                          sourceId;
    /**
     * Only forwarded to statistics; it never reaches the request.
     */
    private int                                             sortType    = -1;
    /**
     * Kept by requestVideoList so that load-more and reload repeat the last filter and order.
     */
    private int                                             filterType  = 1;
    private int                                             orderType = 1;
    /**
     * While true, the header's visibility follows the loading state. It is cleared by the first
     * success or error, so later loads leave the header visible.
     */
    private boolean                                         headerShown = true;
    private static final String TYPE_VIDEO = "video";
    private static final String ANIMATION_ALPHA    = "alpha";
    private static final int    ANIMATION_DURATION = 200;

    @Override
    public SearchPresenter createPresenter() {
        // Builds a new ForumPresenter on each call, so createPresenter and getPresenter never
        // return the same instance.
        return createRequest();
    }

    @Override
    public Object getPresenter() {
        return createRequest();
    }

    public SearchVideoFragment() {
        super();
        // The tab title is looked up in SearchFragmentEvent using this class's simple name as the
        // key.
        setPtitle(SearchFragmentEvent.getValueByKey(SearchVideoFragment.class.getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_video, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading widget lives in llBottom, and this fragment receives its reload callback.
        loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        initAdapter();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        searchContainerSmart.initRefreshViews();
        // Pull-to-refresh stays off. Load-more stays off until a non-empty page arrives.
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    public void initAdapter() {
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        searchVideo.setLayoutManager(layoutManager);
        adapter = new SearchInformationAdapter(getParentActivity());
        searchVideo.setAdapter(adapter);
        mHeader.setInterface(this);
        adapter.setItemActionListener(this);
    }

    public void sendStatistics(String keyword, int type, int count, String sourceId) {
        SearchStatistics.reportSearch(TYPE_VIDEO, keyword, type, count, sourceId);
    }

    /**
     * When isLogin is true, every call restarts at page 1. Otherwise only a changed keyword does.
     * For example, with "car" stored, a call with "car" and isLogin false sends nothing, while
     * "bus" resets the page and the header and requests page 1.
     */
    public void setSearchKeyword(String keyword, boolean isLogin, int type, String sourceId) {
        this.sourceId = sourceId;
        sortType = type;
        if (isLogin) {
            this.keyword = keyword;
            page = 1;
            headerShown = true;
            loadData(page, true, filterType, orderType);
            showLoading(1);
        } else {
            if (!this.keyword.equals(keyword)) {
                this.keyword = keyword;
                page = 1;
                headerShown = true;
                loadData(page, true, filterType, orderType);
                showLoading(1);
            }
        }
    }

    public void showLoading(int type) {
        // Does nothing while there is no activity or it is finishing. If the loading widget is
        // missing but llBottom is bound, the widget is created again first.
        if (getParentActivity() != null && !getParentActivity().isFinishing()) {
            if (loading == null) {
                if (llBottom != null) {
                    loading = Loading.create(getParentActivity(), llBottom);
                    updateLoadingState(type);
                }
            } else {
                updateLoadingState(type);
            }
        }
    }

    // type: 1 loading, 2 success, 3 error
    public void updateLoadingState(int type) {
        // Trace: with headerShown true, type 1 hides the header and keeps the flag. Type 2 or 3
        // then shows the header and clears the flag, so later states leave the header alone.
        if (headerShown) {
            mHeader.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
            headerShown = type != 2 && type != 3;
        }
        if (type == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (type == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (type == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    public void showEmptyView() {
        // Order type 3 selects a different empty-result message. Both messages embed the current
        // keyword.
        if (orderType == 3) {
            loading.setStatus(Loading.Status.EMPTY,"未找到\"" + keyword + "\"小相关视频", null);
        } else {
            loading.setStatus(Loading.Status.EMPTY, "未找到\"" + keyword + "\"相关视频", null);
        }
    }

    private void loadData(int page, boolean isRefresh, int filter, int order) {
        // Without a presenter nothing happens, and no statistics are sent either. The statistics
        // count argument is the page number.
        if (presenter != null) {
            sendStatistics(keyword, sortType, page, sourceId);
            requestVideoList(keyword, page, filter, order);
            if (isRefresh) {
                // Only a new search jumps back to the top. Load-more and reload keep the scroll
                // position.
                searchVideo.scrollToPosition(0);
            }
        }
    }

    private void requestVideoList(String keyword, int page, int filter, int order) {
        // These fields are written before the request goes out, so the response handlers and the
        // next load-more see the parameters of this request. This also resets page when a tab or
        // sort change asks for page 1.
        this.keyword = keyword;
        this.page = page;
        filterType = filter;
        orderType = order;
        ((ForumPresenter) presenter).newRequest("0004", this)
                .setKeyword(keyword)
                .setPageIndex(page)
                .setSearchType(3)
                .setCityId(LocationHelper2.getCityId())
                .setFilterType(filter)
                .setContentType(TYPE_VIDEO)
                .setOrderType(order)
                .execute();
    }

    public ForumPresenter createRequest() {
        return new ForumPresenter();
    }

    @Override
    public void onRequestStart(String url) {
        // While a follow request is in flight, the item shows follow type -1 with no animation.
        if (url.startsWith("0005")) {
            updateFollowState(url, -1, 0);
        }
    }

    @Override
    public void onRequestSuccess(String url, Object data) {
        if ("0004".equals(url)) {
            SearchResultBean resultBean = (SearchResultBean) data;
            // Responses that arrive after the views were unbound are dropped.
            if (searchContainerSmart == null) {
                return;
            }
            // A later page is appended only if it holds items. Page 1 replaces the list and
            // switches the loading widget to success.
            if (page > 1) {
                if (resultBean.informationData != null && resultBean.informationData.size() > 0) {
                    adapter.appendItems(resultBean.informationData);
                }
            } else if (page == 1) {
                showLoading(2);
                adapter.clearItems();
                adapter.setSearchInfo(TYPE_VIDEO, keyword, resultBean.words);
                adapter.setItems(resultBean.informationData);
            }
            // A non-empty page enables load-more. An empty page shows the empty view and disables
            // load-more only when the adapter holds no items. So an empty page 3 after filled
            // pages leaves load-more enabled.
            if (!CollectionUtils.isEmpty(resultBean.informationData)) {
                searchContainerSmart.setEnableLoadmore(true);
            } else {
                if (adapter.sizeOfItems() == 0) {
                    showEmptyView();
                    searchContainerSmart.setEnableLoadmore(false);
                }
            }
            searchContainerSmart.finishLoadmore();
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            // The exposure listener is created once, on the first successful response, with that
            // response's keyword. Later searches do not rebuild it.
            if (scrollListener == null) {
                scrollListener = new ExposuredScrollListener(adapter, layoutManager, keyword, TYPE_VIDEO);
                setupRecyclerView(searchVideo, scrollListener);
            }
        } else if (url.startsWith("0005")) {
            SearchResltGZBean gzBean = (SearchResltGZBean) data;
            // Follow types 1 and 2 both show as followed, with animation. Anything else shows as
            // not followed.
            if(gzBean.attentionType == 1 || gzBean.attentionType == 2){
                updateFollowState(url, 1, 1);
            }else{
                updateFollowState(url, 0, 0);
            }
        }
    }

    // the request code carries the item position after "A"
    private void updateFollowState(String url, int attentionType, int animation) {
        // The position is the text after the first "A". For example, "0005A7" splits into "0005"
        // and "7", giving position 7. A code without "A" throws ArrayIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        int position = Integer.parseInt(url.split("A")[1]);
        SearchInformationBean bean = (SearchInformationBean) adapter.getItems().get(position);
        bean.user.followType = attentionType;
        bean.user.isAddAnimation = animation;
        // The payload asks the adapter for a partial rebind of just this item.
        adapter.notifyItemChanged(position, "guanzhu");
    }

    @Override
    public void onRequestFail(String url, Throwable error) {
        if ("0004".equals(url)) {
            if (searchContainerSmart == null) {
                return;
            }
            searchContainerSmart.finishLoadmore();
            // Only a first-page failure switches to the error state. A failed later page keeps the
            // shown list and is requested again by the next load-more.
            if (page == 1) {
                showLoading(3);
            } else {
                page--;
            }
            startStatisticUiTime(ApiStatus.API_ERROR);
        } else if (url.startsWith("0005")) {
            updateFollowState(url, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed while mHeader is still bound, since unbind sets it to null.
        mHeader.dismissSortPopup();
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request. onRequestFail lowers it again if that page fails.
        page ++;
        loadData(page, false, filterType, orderType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void reload(Loading.Status status) {
        showLoading(1);
        // Restarts at page 1 with isRefresh false, so the list does not scroll.
        page = 1;
        loadData(page, false, filterType, orderType);
    }

    @Override
    public void onArticleClick(int source, int articleId, long width, int pos) {
    }

    @Override
    public void onUrlClick(String title) {
    }

    @Override
    public void onImageClick(String eventName, String eventType, int modelType, int position, String title, String content) {
    }

    @Override
    public void onVideoPlay(int resType, String modelType, int modelPosition, String tabType, long... params) {
        if (isActivityAlive()) {
            // Only tabType and params come from the callback. The other arguments to
            // SearchNavigator are fixed.
            SearchNavigator.handleItemClick(getParentActivity(), 0, "5", 0, tabType, params);
        }
    }

    @Override
    public void onVideoClick(int source, int number, int articleId, long width, int height, int hasImages) {
        if (isActivityAlive()) {
            SearchNavigator.handleImageClick(getParentActivity(), source, number, articleId, width, height, hasImages);
        }
    }

    @Override
    public void onSortPopupDismiss() {
        fadeOutShadow();
    }

    @Override
    public void onTabChanged(RadioGroup group, int checkId) {
        showLoading(1);
        // The checked radio id is used directly as the order type, and the current filter is kept.
        loadData(1, true, filterType, checkId);
    }

    @Override
    public void onSortPopupShow(SortPopupWindow popupWindow) {
        if(isActivityAlive()){
            popupWindow.showAsDropDown(mHeader);
            fadeInShadow();
        }
    }

    @Override
    public void onSortChanged(String result) {
        showLoading(1);
        // The result string is parsed as the new filter type, and the current order is kept. A
        // non-numeric result throws NumberFormatException.
        loadData(1, true, Integer.valueOf(result), orderType);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    private void fadeInShadow() {
        // The shadow is made visible when the animation starts, so the fade runs from alpha 0 to 1
        // on screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShadow, ANIMATION_ALPHA, 0.0f, 1.0f).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShadow.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    private void fadeOutShadow() {
        // After fading to alpha 0, the shadow is set to GONE so it leaves the layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShadow, ANIMATION_ALPHA, 1.0f, 0.0f).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShadow.setVisibility(View.GONE);
            }
        });
        animator.start();
    }
}
