/*
 * Shows image search results in a vertical list whose adapter is wrapped so a car card sits above
 * the images and a fixed view sits below them. search() sets the keyword and page 1, requestData()
 * logs the search and asks the ForumPresenter under tag "0004", and the presenter answers through
 * onRequestSuccess or onRequestFail, which read pageIndex to decide whether to replace or append.
 * Load-more raises pageIndex before each request and a failure lowers it again. A Loading widget
 * over llBottom shows the start, success, error and empty states. The view must be created before
 * search() runs, since requestData() scrolls the bound list.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import presenter.ForumPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchImageAdapter;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchImageCarView;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合搜索【图片】结果页面
 *
 */
public class SearchPicFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchImageAdapter.ImageListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.search_container_smart)
    BPRefreshLayout searchContainerSmart;

    @BindView(R2.id.search_type)
    RecyclerView searchType;

    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Kept from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //车型
    private SearchImageCarView carView;

    /**
     * Starts empty, so the first non-superseding search with a non-empty word differs from it and
     * runs; the empty-state message also quotes it.
     */
    private String keyword = "";
    /**
     * Page the next response belongs to: 1 replaces the list and higher values append. Raised by
     * onLoadmore before its request, and reset to 1 by search and reload.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    private SearchImageAdapter imageAdapter;
    private Loading loading;
    private SearchPicFragment selfRef;
    //综合搜索来源
    private String fromSource;
    //图片搜索请求tag
    private static final String TAG_REQUEST_IMAGE = "0004";
    private HeaderAndFooterWrapper headerFooterWrapper;

    private LinearLayoutManager layoutManager;
    private ExposuredScrollListener exposureListener;
    private LayoutInflater layoutInflater;
    private View footerView;
    /**
     * Word-source code from the last search() call, sent to statistics with every request; -1
     * until then.
     */
    private int sourceType = -1;

    /**
     * Sets the page title looked up by this class's simple name.
     */
    public SearchPicFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchPicFragment.class.getSimpleName()));
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    public ForumPresenter createRequestPresenter() {
        return new ForumPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvadex.search.R.layout.search_pic,container,false);
        // The returned Unbinder clears the bound fields in onDestroyView; layoutInflater is stored
        // because initFooterViews, run later from onViewCreated, inflates the footer with it.
        unbinder= ButterKnife.bind(this,view);
        layoutInflater= LayoutInflater.from(getParentActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The widget is created before the list is set up so responses have somewhere to show
        // their state, and this fragment is registered to have reload() called back from it.
        this.loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        initRecyclerView();
        initRefreshLayout();
        selfRef = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        // Builds the adapter chain: SearchImageAdapter holds the images and HeaderAndFooterWrapper
        // adds the car card and footer around them. The list is attached to the wrapper, so every
        // later data change must notify the wrapper.
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        searchType.setLayoutManager(layoutManager);
        imageAdapter = new SearchImageAdapter(getParentActivity());
        imageAdapter.setListener(this);

        headerFooterWrapper = new HeaderAndFooterWrapper(imageAdapter);
        // Must run before addHeader and addFooter, otherwise carView and footerView are still
        // null.
        initFooterViews();
        headerFooterWrapper.addHeader(carView);
        headerFooterWrapper.addFooter(footerView);
        searchType.setAdapter(headerFooterWrapper);
        headerFooterWrapper.notifyDataSetChanged();
    }

    private void initFooterViews() {
        carView = new SearchImageCarView(getParentActivity());
        // Passing searchType with attachToRoot false gives the footer RecyclerView layout params
        // without adding it to the list; the wrapper places it.
        footerView = this.layoutInflater.inflate(com.ralvadex.search.R.layout.search_reuslt_fooer, searchType, false);

    }

    private void initRefreshLayout() {
        // Both gestures start disabled; onRequestSuccess enables load-more once a page returns
        // photos, and onRefresh does nothing.
        searchContainerSmart.initRefreshViews();
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    /**
     * 显示空状态页面
     */
    public void showEmptyView() {
        this.loading.setStatus(Loading.Status.EMPTY, "未找到\"" + keyword + "\"相关图片", null);
    }

    //搜索埋点
    public void trackEvent(String word, int wordsource, int pageIndex, String token) {
        // Reports the search under the "pic" type with the word source, page and source token.
        SearchStatistics.trackSearch("pic", word, wordsource, pageIndex, token);
    }

    /**
     * superseding forces a new page-1 request even for the same word; without it, only a different
     * word triggers one. Example: search("suv", false, ...) twice sends one request, though the
     * second call still updates fromSource and sourceType. Either branch scrolls the list to the
     * top and shows the start state.
     */
    public void search(String word, boolean superseding, int wordSource, String fromSource) {
        this.fromSource = fromSource;
        sourceType = wordSource;
        if (superseding) {
            this.pageIndex = 1;
            this.keyword = word;
            requestData(pageIndex, true);
            updateLoadState(1);
        } else if (!this.keyword.equals(word)) { //不同的关键词
            this.pageIndex = 1;
            this.keyword = word;
            requestData(pageIndex, true);
            updateLoadState(1);
        }

    }


    /**
     * 数据加载状态显示：1-开始，2-成功，3-失败
     *
     * @param status
     */
    public void updateLoadState(int status) {
        // Skips all work when the host activity is missing or finishing.
        if (getParentActivity() == null || getParentActivity().isFinishing()) {
            return;
        }
        // Recreates the widget over llBottom if it is missing; if llBottom is also unbound, the
        // status is dropped.
        if (this.loading == null) {
            if (llBottom != null) {
                this.loading = Loading.create(getParentActivity(), llBottom);
                setLoadStatus(status);
            }
        } else {
            setLoadStatus(status);
        }
    }


    /**
     * Maps 1, 2 and 3 to start, success and error; any other value changes nothing. loading must
     * be non-null here.
     */
    public void setLoadStatus(int status) {
        if (status == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (status == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (status == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * 请求数据
     *
     * @param pageIndex
     */
    private void requestData(int pageIndex, boolean scrollToTop) {
        // Returns with no request, statistic or scroll when the base class holds no presenter.
        if (presenter == null) {
            return;
        }
        // Statistics read the field while the presenter gets the argument; every caller passes the
        // field, so both carry the same page.
        trackEvent(this.keyword, sourceType, this.pageIndex, fromSource);
        ((ForumPresenter) presenter).requestSearch(TAG_REQUEST_IMAGE, this, this.keyword, 2, pageIndex, "pic");
        // Only search() asks for the scroll; load-more and reload keep the position.
        if (scrollToTop) {
            searchType.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    public SearchPresenter createPresenter() {
        return createRequestPresenter();
    }

    /**
     * Returns a fresh presenter on each call rather than the presenter field that requestData
     * uses.
     */
    @Override
    public Object getPresenter() {
        return createRequestPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request, so when the response arrives pageIndex > 1 marks it as
        // an append. onRequestFail steps it back so the failed page is requested again.
        this.pageIndex++;
        requestData(pageIndex, false);
    }

    @Override
    public void reload(Loading.Status status) {
        //更新加载显示状态
        updateLoadState(1);
        //重新加载数据
        pageIndex = 1;
        // Restarts at page 1 with the current keyword, so the response replaces the list; the
        // scroll position is kept.
        requestData(pageIndex, false);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Responses under any other tag are ignored.
        if (TAG_REQUEST_IMAGE.equals(tag)) {
            SearchResultBean searchResultImageBean = (SearchResultBean) data;
            // A null refresh layout means the views were unbound in onDestroyView, so the response
            // is dropped before anything touches them.
            if (searchContainerSmart == null) {
                return;
            }
            updateLoadState(2);

            // An empty later page appends nothing and leaves the list as it is.
            if (pageIndex > 1) {
                if (searchResultImageBean.photoData != null && searchResultImageBean.photoData.size() > 0) {
                    updateLoadState(2);
                    imageAdapter.addImages(searchResultImageBean.photoData);
                    headerFooterWrapper.notifyDataSetChanged();
                }
            } else if (pageIndex == 1) {
                updateLoadState(2);
                // Page 1 replaces everything: old images are cleared, the adapter gets the keyword
                // and the response's words, and the header card gets photoCard.
                imageAdapter.clearImages();
                imageAdapter.setSourceInfo("pic", keyword, searchResultImageBean.words);
                carView.setData(searchResultImageBean.photoCard, keyword, "pic");
                imageAdapter.setImages(searchResultImageBean.photoData);
                headerFooterWrapper.notifyDataSetChanged();
            }

            // Any photos enable load-more. With none, the empty view and disabled load-more appear
            // only if the adapter holds no images at all. Example: page 1 brings 20 photos and
            // page 2 brings none; the count is still 20, so the list stays and load-more stays
            // enabled.
            if (searchResultImageBean.photoData != null && searchResultImageBean.photoData.size() > 0) {
                searchContainerSmart.setEnableLoadmore(true);
            } else if (imageAdapter.getImageCount() == 0) {
                showEmptyView();
                searchContainerSmart.setEnableLoadmore(false);
            }

            // Ends the load-more footer in every branch, including page 1.
            searchContainerSmart.finishLoadmore();
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            // The exposure listener is attached once, after the first successful response, and is
            // built with the keyword current at that moment.
            if (exposureListener == null) {
                exposureListener = new ExposuredScrollListener(imageAdapter, layoutManager, keyword, "pic");
                setupRecyclerView(searchType, exposureListener);
            }
        }

    }

    @Override
    public void onImageItemClick(SearchResultImage image, int pos) {
    }

    @Override
    public void onPhotoIndexChanged(int index, int photoCount) {
        // Opens the photo browser only while the activity is alive.
        if (isActivityAlive()) {
            SearchNavigator.openPhotoBrowser(getParentActivity(), index, photoCount);
        }
    }

    @Override
    public void onImageDetailClick(String url, String pubName, int contentTypeId, int contentId, String keyword, String type) {
        if (isActivityAlive()) {
            // Converts the content type through getTypeCode and the id to text before opening the
            // detail page; the keyword sent is the parameter, not the field.
            SearchNavigator.openContentDetail(getParentActivity(), url, pubName, getTypeCode(contentTypeId), String.valueOf(contentId), keyword, type);
        }
    }

    @Override
    public void onUrlClick(String link) {
        // A null link or a dead activity opens nothing.
        if (link != null && isActivityAlive()) {
            WebViewLauncher.open(getParentActivity(), link, 1);
        }
    }

    @NonNull
    private String getTypeCode(int contentTypeId) {
        // 1 gives "6", 2 gives "7", 3 gives "8", 4 gives "11" and 5 gives "12"; any other id, such
        // as 0 or 9, falls back to "6", the same as 1.
        String contentTypeIdStr = "6";
        // 内容类型转换为详情页类型码
        switch (contentTypeId) {
            case 1:
                contentTypeIdStr = "6";
                break;
            case 2:
                contentTypeIdStr = "7";
                break;
            case 3:
                contentTypeIdStr = "8";
                break;
            case 4:
                contentTypeIdStr = "11";
                break;
            case 5:
                contentTypeIdStr = "12";
                break;
            default:
                contentTypeIdStr = "6";
        }
        return contentTypeIdStr;
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (TAG_REQUEST_IMAGE.equals(tag)) {
            // Only a first-page failure shows the error state. A failed load-more keeps the list,
            // steps the page back and ends the footer.
            if (pageIndex == 1) {
                updateLoadState(3);
            } else if (pageIndex > 1) {
                // Example: page 3 fails, pageIndex drops to 2, and the next onLoadmore raises it
                // back to 3.
                pageIndex--;
            }
            // The layout is null once views are unbound, so the footer is ended only while it
            // exists.
            if (searchContainerSmart != null) {
                searchContainerSmart.finishLoadmore();
            }
            // Timing is recorded with the error status for a failure on any page.
            startStatisticUiTime(ApiStatus.API_ERROR);
        }
    }

}
