/*
 * Shows one car model's related VR items as a paged list on one tab page. It loads them through
 * the presenter and lets the user pull to refresh or load more. onCreate reads the arguments
 * packed by newInstance, and setupViews wires the refresh layout's callbacks to requestFirstPage
 * and onLoadmore. These pass REFRESH_TAG or LOAD_MORE_TAG to the presenter. The presenter's
 * onRequestStart, onRequestSuccess and onRequestFail callbacks switch on that flag to replace or
 * append adapter data and to update page, the loading overlay and the empty view. The firstLoad
 * flag keeps the first fetch to one per instance, made either in setupViews or from onTagChanged.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarVRDetailPresenter;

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
import com.ralvadex.carmodel.adapter.CarVRListAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVRBean;
import com.ralvadex.carmodel.bean.CarRelatedVRResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.OnSelectedTagListener;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarVRDetailFragment extends BaseCarModelFragment<CarVRDetailPresenter> implements View.OnClickListener, OnSelectedTagListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * Call flags handed to the presenter with each request and echoed back in the callbacks, where
     * the switch statements route the result by them.
     */
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    private static final String REFRESH_TAG = "S_TAG_REFRESH_DATA";
    private BPRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Guards the first page fetch so it runs once per instance; setupViews or onSelectedTag clears
     * it after requesting.
     */
    private boolean firstLoad = true;
    private Map<String, String> params = new LinkedHashMap<>();
    /**
     * Next page to request: requestFirstPage resets it to 1 and each non-empty response adds one,
     * so after the first page arrives a load-more asks for page 2.
     */
    private int page = 1;
    private CarBaseImageAdapter adapter;
    private Unbinder unbinder;
    private Loading loading;
    /**
     * Stays true until the first non-empty refresh; decides whether a refresh start shows the
     * full-screen loading overlay and whether onSelectedTag requests directly or through
     * autoRefresh.
     */
    private boolean showLoading = true;
    private FrameLayout container;
    private String pageTag = "";
    private String selectedTag = "";
    /**
     * May be null, in which case scroll direction is simply not reported.
     */
    private TabVisibilityListener tabListener;
    private View rootView;
    private View emptyView;
    private String modelId;
    private Bundle arguments;

    /**
     * The three bundle keys must match the ones onCreate reads back.
     */
    public static final CarVRDetailFragment newInstance(String pageTag, String selectedTag, String pk) {
        CarVRDetailFragment detailFragment = new CarVRDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("onSelectedTag", selectedTag);
        bundle.putString("ModelId", pk);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public CarVRDetailPresenter createPresenter() {
        return new CarVRDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; getArguments would otherwise be null
        // and the next line would throw.
        arguments = getArguments();
        pageTag = arguments.getString("pageTag", "");
        selectedTag = arguments.getString("onSelectedTag", "");
        modelId = arguments.getString("ModelId");

        params.put(ApiParams.modelIdPascalParam, modelId);

        // Registers page-level tracking parameters with Eventor, using the model id as the
        // reference id.
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("refid", modelId);
        pageParams.put("ptitle", "chexingvr");
        Eventor.setPageParams(pageParams);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_vr_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView = rootView.findViewById(R.id.car_vr_rlv);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);

        this.container = rootView.findViewById(R.id.carmodel_container);
        // The overlay lives inside the container view and is driven by onRequestStart,
        // replaceData, appendData and showLoadError.
        loading = Loading.create(getContext(), this.container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public void setTabListener(TabVisibilityListener tabListener) {
        this.tabListener = tabListener;
    }

    private void setupViews() {
        refreshLayout.initRefreshViews();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The touch slop filters out small jitter: with a slop of 16 px, dy of -10 reports
        // nothing, -20 reports false and +20 reports true.
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (tabListener != null) {
                    if (dy < -touchSlop) {
                        tabListener.onScrollDirectionChanged(false);
                    } else if (dy > touchSlop) {
                        tabListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });
        // The adapter is attached before any request so a response always has a list to fill.
        recyclerView.setAdapter(getAdapter());
        //刷新当前页面
        if (pageTag.equalsIgnoreCase(selectedTag)) {
            requestFirstPage();
            this.firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Lazily creates the adapter, so callbacks that arrive before setupViews still get a usable
     * instance.
     */
    public CarBaseImageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarVRListAdapter(getContext());
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String callFlag) {
        // The overlay shows only for refreshes and only until the first successful one; load-more
        // relies on the refresh layout's own footer.
        switch (callFlag) {
            case REFRESH_TAG:
                if (showLoading) {
                    loading.show(Loading.Status.START);
                }
                break;
            case LOAD_MORE_TAG:
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String callFlag, Object response) {
        // Both flags assume the response is a CarRelatedVRResponseBean.
        List<CarRelatedVRBean> dataList = ((CarRelatedVRResponseBean) response).getDataList();
        switch (callFlag) {
            case REFRESH_TAG:
                replaceData(dataList);
                break;
            case LOAD_MORE_TAG:
                appendData(dataList);
                break;
            default:
                break;
        }
    }

    /**
     * Ends the load-more animation first, then appends (updateItems with false) and advances page
     * only when data came back; an empty result leaves page unchanged so the next load-more asks
     * for the same page.
     */
    private void appendData(List<CarRelatedVRBean> dataList) {
        refreshLayout.finishLoadmore();
        if (dataList != null && dataList.size() > 0) {
            loading.show(Loading.Status.SUCCESS);
            getAdapter().updateItems(dataList, false);
            page++;
        } else if (getAdapter().getItemCount() > 0) {
        }
    }

    /**
     * Replaces the list (updateItems with true) on non-empty data and clears showLoading; an empty
     * result shows the empty status only when no items are already shown, otherwise the old items
     * stay.
     */
    private void replaceData(List<CarRelatedVRBean> dataList) {
        refreshLayout.finishRefresh();
        if (dataList != null && dataList.size() > 0) {
            showLoading = false;
            loading.show(Loading.Status.SUCCESS);
            getAdapter().updateItems(dataList, true);
            page++;
        } else if (getAdapter().getItemCount() <= 0) {
            loading.show(Loading.Status.EMPTY, "暂无VR", "");
        }
    }

    @Override
    public void onRequestFail(String callFlag, Throwable ex) {
        switch (callFlag) {
            case REFRESH_TAG:
                showLoadError(true);
                break;
            case LOAD_MORE_TAG:
                showLoadError(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestFirstPage();
    }

    /**
     * page is reset before the request parameters are built, so a refresh always asks for page 1.
     */
    private void requestFirstPage() {
        page = 1;
        if (presenter != null) {
            presenter.loadRelatedVrList(REFRESH_TAG, presenter.buildVrRequestParams(modelId, page, pageTag));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the current page, which the last successful response already advanced.
        presenter.loadRelatedVrList(LOAD_MORE_TAG, presenter.buildVrRequestParams(modelId, page, pageTag));
    }

    @Override
    public void onTagChanged(String tag) {
        onSelectedTag(tag);
    }

    /**
     * Loads only on the first switch to this page's tag. While the overlay is still active it
     * requests directly; otherwise it triggers autoRefresh, whose animation leads to onRefresh and
     * so requestFirstPage.
     */
    private void onSelectedTag(String selectedTag) {
        if (pageTag.equalsIgnoreCase(selectedTag) && firstLoad) {
            if (showLoading) {
                requestFirstPage();
            } else {
                refreshLayout.autoRefresh();
            }
            firstLoad = false;
        }
    }

    /**
     * Ends whichever animation matches the failed request; a refresh failure also dismisses the
     * overlay with SUCCESS status. The empty view then appears if nothing is listed, otherwise a
     * toast is shown and the existing items stay.
     */
    private void showLoadError(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            loading.show(Loading.Status.SUCCESS);
        } else {
            refreshLayout.finishLoadmore();
        }
        if (getAdapter().getItemCount() == 0) {
            showEmpty();
        } else {
            ToastUtils.show("网络异常");
        }
    }

    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.empty_view == viewId) {
            hideEmpty();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * right is true when the list scrolls with positive dy beyond the touch slop and false for
     * negative dy.
     */
    public interface TabVisibilityListener {
        public void onScrollDirectionChanged(boolean right);
    }
}
