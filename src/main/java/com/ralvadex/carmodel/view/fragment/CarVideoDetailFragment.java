/*
 * Shows one paginated list of video groups for a model, filtered by this page's tag, inside a
 * pull-to-refresh layout with a loading overlay and a tap-to-retry empty view. The arguments set
 * in newInstance are read in onCreate. The page loads data only when its own tag is the selected
 * one: at first in initRecyclerView, and later through onTagChanged. Requests go out through the
 * presenter under REFRESH_TAG or LOAD_MORE_TAG. The presenter reports back through onRequestStart,
 * onRequestSuccess and onRequestFail, which branch on that key. The firstLoad, firstRefresh and
 * pageNum fields carry state between these calls.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarVideoDetailPresenter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBaseImageAdapter;
import com.ralvadex.carmodel.adapter.CarVideoOutWardAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.OnSelectedTagListener;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.library.ylog.YLog;

import java.util.HashMap;
import java.util.List;

public class CarVideoDetailFragment extends BaseCarModelFragment implements View.OnClickListener, OnSelectedTagListener, Loading.OnReloadListener, OnLoadmoreListener, OnRefreshListener {

    private static final String REFRESH_TAG = "S_TAG_REFRESH_DATA";
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    /**
     * Public so a parent can reach the list and its layout manager, for example to scroll it.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Cleared once the first load for this page has been started, so a later matching onTagChanged
     * does not load again.
     */
    private boolean firstLoad = true;
    private boolean hasData = false;
    /**
     * Stays true until a refresh returns a non-empty list; while true, a refresh shows the
     * full-page START overlay instead of the pull-to-refresh indicator.
     */
    private boolean firstRefresh = true;
    private View emptyView;
    private View rootView;
    private Unbinder unbinder;
    private BPRefreshLayout refreshLayout;
    private OnScrollDirectionListener scrollListener;

    @Override
    public Object getPresenter() {
        // Each call builds a new presenter bound to this fragment; getPresenter and
        // createPresenter return equal kinds of object.
        return newDetailPresenter();
    }

    /**
     * 由子类实现该方法，创建需要的实现类
     */
    @Override
    public BasePresenter createPresenter() {
        return newDetailPresenter();
    }

    public CarVideoDetailPresenter newDetailPresenter() {
        return new CarVideoDetailPresenter(this);
    }

    private String modelId;
    private String pageTag = "";  //页面区别标识
    private String selectedTag = ""; //当前显示的标识
    /**
     * The page sent with every request. It grows by one after each non-empty result, refresh or
     * load-more alike, and a refresh sets it back to 1 before sending. For example, after a
     * non-empty refresh and a non-empty load-more, the next load-more asks for page 3.
     */
    private int pageNum = 1;

    /**
     * The three strings travel in the arguments bundle, so they are restored with the fragment;
     * onCreate reads them back under the same keys.
     */
    public static final CarVideoDetailFragment newInstance(String pageTag,String selectedTag,String modelId) {
        CarVideoDetailFragment carSerialDetailPagerFragment = new CarVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("onSelectedTag", selectedTag);
        bundle.putString("ModelId", modelId);
        carSerialDetailPagerFragment.setArguments(bundle);
        return carSerialDetailPagerFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing tag reads as "", and requests are later sent with this tag, so a fragment
        // built without newInstance still runs, with an empty tag.
        pageTag = arguments.getString("pageTag", "");
        selectedTag = arguments.getString("onSelectedTag","");
        modelId = arguments.getString("ModelId");
        HashMap<String,Object> refid = new HashMap<>();
        refid.put("refid", modelId);
        refid.put("ptitle", "chexingshipinye");
        // Sets the tracking page parameters when this fragment is created, with the model id as
        // refid.
        Eventor.setPageParams(refid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_vedio_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.car_video_rlv);
        // The Loading overlay is attached to this container, so it covers only the list area, not
        // the whole root view.
        this.container = (FrameLayout) rootView.findViewById(R.id.carmodel_container);
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshLayout = (BPRefreshLayout)rootView.findViewById(R.id.refresh_layout);
        emptyView.setOnClickListener(this);
        loading = Loading.create(getContext(), this.container);
        loading.setReloadListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    public void setScrollListener(OnScrollDirectionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private FrameLayout container;

    private CarBaseImageAdapter adapter;

    /**
     * Must run after onCreateView, because it uses refreshLayout and recyclerView found there;
     * load-more stays off, so only pull-to-refresh is wired here.
     */
    private void initRecyclerView(){
        refreshLayout.initRefreshViews();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getOrCreateAdapter());
        // Movements no larger than the system touch slop report nothing. For example, with a slop
        // of 8 px, dy = 5 is ignored, dy = 12 reports true and dy = -12 reports false.
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!(CarVideoDetailFragment.this.scrollListener == null)) {
                    if (dy < -touchSlop) {
                        CarVideoDetailFragment.this.scrollListener.onScrollDirectionChanged(false);
                    } else if (dy > touchSlop) {
                        CarVideoDetailFragment.this.scrollListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });
        // Case-insensitive: pageTag "a" with selectedTag "A" counts as selected and loads at once.
        // Any other page waits for onTagChanged.
        if(pageTag.equalsIgnoreCase(selectedTag)) {
            requestRefresh();
            firstLoad = false;
        }
    }

    /**
     * Creates the adapter lazily and keeps it, so the success handlers and the item-count checks
     * all work on the one adapter the list shows.
     */
    private CarBaseImageAdapter getOrCreateAdapter(){
        if (adapter == null){
            adapter = new CarVideoOutWardAdapter(getContext(), modelId);
        }
        return adapter;
    }

    private Loading loading;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView; the views found by findViewById
        // are still held in fields.
        unbinder.unbind();
    }

    /**
     * 请求开始的回调方法
     */
    @Override
    public void onRequestStart(String key) {
        switch (key) {
            case REFRESH_TAG:
                // Only the first refresh covers the page with the loading overlay; later refreshes
                // rely on the pull-to-refresh indicator.
                if (firstRefresh){
                    loading.show(Loading.Status.START);
                }
                break;
            case LOAD_MORE_TAG:
                break;
        }
    }

    /**
     * 请求成功的回调方法
     */
    @Override
    public void onRequestSuccess(String key, Object result) {
        // The result is cast without a check, so the presenter must deliver a
        // CarRelatedVideoResponseBean for both keys.
        List<CarRelatedVideoGroupBean> dataList = ((CarRelatedVideoResponseBean) result).getList();
        switch (key) {
            case REFRESH_TAG:
                // The refresh indicator is stopped before any branch, so it ends for empty and
                // non-empty results alike.
                refreshLayout.finishRefresh();
                if (dataList != null && dataList.size() > 0) {
                    firstRefresh = false;
                    loading.show(Loading.Status.SUCCESS);
                    // The boolean is true for refresh here and false for load-more below, and
                    // pageNum is counted up only when items arrived.
                    getOrCreateAdapter().updateItems(dataList,true);
                    pageNum++;
                }
                else {
                    // An empty refresh shows the EMPTY overlay only when nothing is listed, so
                    // items from an earlier load stay on screen.
                    if (getOrCreateAdapter().getItemCount() <= 0){
                        loading.show(Loading.Status.EMPTY, "\u6682\u65e0\u89c6\u9891", "");
                    }
                }
                break;
            case LOAD_MORE_TAG:
                refreshLayout.finishLoadmore();
                if (dataList != null && dataList.size() > 0) {
                    loading.show(Loading.Status.SUCCESS);
                    getOrCreateAdapter().updateItems(dataList,false);
                    pageNum++;
                }
                else {
                    if (getOrCreateAdapter().getItemCount() > 0){//没数据了
                    }
                }
                break;
        }
    }

    /**
     * 请求失败的回调方法
     */
    @Override
    public void onRequestFail(String key, Throwable e) {
        switch (key) {
            case REFRESH_TAG:
                onLoadFailed(true);
                break;
            case LOAD_MORE_TAG:
                onLoadFailed(false);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRefresh();
    }

    private void requestRefresh(){
        // With no presenter, nothing is sent and pageNum is left as it was.
        if (presenter != null){
            // Reset before the params are built, so a refresh always asks for page 1.
            pageNum = 1;
            RequestParams2 params = ((CarVideoDetailPresenter)presenter).buildRequestParams(modelId,pageNum,pageTag);
            ((CarVideoDetailPresenter)presenter).sendRequest(REFRESH_TAG,params.params);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    private void requestLoadMore(){
        RequestParams2 params = ((CarVideoDetailPresenter)presenter).buildRequestParams(modelId,pageNum,pageTag);
        ((CarVideoDetailPresenter)presenter).sendRequest(LOAD_MORE_TAG,params.params);
    }

    /**
     * 显示的标签切换时回调，标签与本页面一致时首次加载数据
     *
     * @param newTag 当前展示的标识
     */
    @Override
    public void onTagChanged(String newTag) {
        autoLoadIfSelected(newTag);
    }

    @Override
    public void reload(Loading.Status type) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void autoLoadIfSelected(String curr){
        // Acts only once per fragment, and only for its own tag. Before any non-empty refresh it
        // requests directly, so the START overlay appears. After one, it starts the refresh
        // layout's own refresh.
        if (pageTag.equalsIgnoreCase(curr) && firstLoad){//首次展示
            if (firstRefresh){
                requestRefresh();
            }
            else {
                refreshLayout.autoRefresh();
            }
            firstLoad = false;
        }
    }

    private void onLoadFailed(boolean isRefresh){
        if (isRefresh){
            refreshLayout.finishRefresh();
            // A failed refresh sets the overlay to SUCCESS. The empty view or a toast then tells
            // the user about the failure.
            loading.show(Loading.Status.SUCCESS);
        }
        else {
            refreshLayout.finishLoadmore();
        }
        // With nothing listed, the tappable empty view is shown; tapping it hides the view and
        // starts a refresh. With items on screen, only a toast appears.
        if (getOrCreateAdapter().getItemCount() == 0){
            showEmptyView();
        }
        else {
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38");
        }
    }

    public void hideEmptyView(){
        emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.empty_view){
            hideEmptyView();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YLog.debug("LinearLayoutManagerTest", "onDestroy:");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Set by a parent through setScrollListener; with no listener set, scrolling reports nothing.
     */
    public interface OnScrollDirectionListener {
        /**
         * @param downward true 向下滑; false 向上滑
         */
        public abstract void onScrollDirectionChanged(boolean downward);
    }
}
