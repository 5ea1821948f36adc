/*
 * Shows one tab of car-model images in a RecyclerView with pull-to-refresh and load-more, handing
 * request building and list binding to CarImageDetailPresenter. onCreate reads the arguments,
 * onCreateView builds the views, and initRefreshLayout wires the list and fires the first refresh
 * only when this tab's pageTag equals the selected tag; otherwise the first load waits for
 * onSelectedTagChanged or onTagSelected. Each request carries one of four string tags, and
 * onRequestStart, onRequestSuccess and onRequestFail switch on that tag to pick a handler. The
 * handlers share pageNumber, filterEnabled, filterParams and the two pending flags, and filter
 * values arrive through onActivityResult.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarImageDetailPresenter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageGroupHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageHeaderVrAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeImageGroupAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OfficialImageGroupAdapter;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.OnSelectedTagListener;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CarImageDetailFragment extends BaseCarModelFragment<CarImageDetailPresenter> implements View.OnClickListener, OnSelectedTagListener, Loading.OnReloadListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * These four tags are passed to presenter.loadImageList and come back to the request
     * callbacks, which switch on them: refresh or load-more, each in a plain and a filtered form.
     */
    private static final String TAG_REFRESH_DATA = "S_TAG_REFRESH_DATA";
    private static final String TAG_FILTER_REFRESH_DATA = "S_TAG_FILTER_REFRESH_DATA";
    private static final String TAG_LOAD_MORE_DATA = "S_TAG_LOAD_MORE_DATA";
    private static final String TAG_FILTER_LOAD_MORE_DATA = "S_TAG_FILTER_LOAD_MORE_DATA";
    CarBaseImageAdapter imageAdapter;
    private String modelId;
    private Unbinder unbinder;
    private BPRefreshLayout refreshLayout;
    private RecyclerView imageRecyclerView;
    private View emptyFilterView;
    private Loading loadingView;
    private FrameLayout containerLayout;
    private ScrollListener scrollListener;
    /**
     * Extra request parameters merged into every request while filterEnabled is true;
     * onActivityResult replaces its contents, and insertion order is kept.
     */
    private Map<String, String> filterParams = new LinkedHashMap<>();
    /**
     * True until this tab has issued its first request; refreshIfTagMatches acts only while it is
     * set.
     */
    private boolean firstLoadPending = true;
    private boolean filterEnabled = false;
    /**
     * When true, the next TAG_REFRESH_DATA start shows the full-screen loading state and clears
     * the flag, so the overlay appears once per reload rather than on every pull-to-refresh.
     */
    private boolean loadingPending = false;
    /**
     * Page to request next: reset to 1 by requestRefreshData and incremented after each non-empty
     * result. Example: a refresh sends 1, its success makes it 2, and the following load-more
     * sends 2.
     */
    private int pageNumber = 1;
    private MultiTypeAdapter multiTypeAdapter;
    private String pageTag = "";
    private String styleId;
    private String selectedTag = "";
    private View rootView;
    private int selectedIndex = 0;

    /**
     * The bundle keys must match those read in onCreate; styleId is not stored here, so onCreate
     * falls back to an empty string.
     */
    public static final CarImageDetailFragment newInstance(String pageTag, String modeId, String selectedTag) {
        CarImageDetailFragment carImageDetailFragment = new CarImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("ModelId", modeId);
        bundle.putString("onSelectedTag", selectedTag);
        carImageDetailFragment.setArguments(bundle);
        return carImageDetailFragment;
    }

    /**
     * Same as newInstance but also stores styleId, which the unfiltered requests pass to
     * buildImageParamsWithStyle.
     */
    public static final CarImageDetailFragment newInstanceWithStyle(String pageTag, String modeId, String selectedTag, String styleId) {
        CarImageDetailFragment carImageDetailFragment = new CarImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("ModelId", modeId);
        bundle.putString("styleId", styleId);
        bundle.putString("onSelectedTag", selectedTag);
        carImageDetailFragment.setArguments(bundle);
        return carImageDetailFragment;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public CarImageDetailPresenter createPresenter() {
        return new CarImageDetailPresenter(this);
    }

    /**
     * Assumes arguments were set by one of the factory methods. It also registers page-level event
     * parameters, with modelId as refid.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        modelId = bundle.getString("ModelId");
        // The empty-string defaults keep pageTag and selectedTag non-null, because later code
        // calls equalsIgnoreCase on pageTag.
        pageTag = bundle.getString("pageTag", "");
        selectedTag = bundle.getString("onSelectedTag", "");
        styleId = bundle.getString("styleId", "");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("refid", modelId);
        paramMap.put("ptitle", "chexingtupianye");
        Eventor.setPageParams(paramMap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_image_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        containerLayout = rootView.findViewById(R.id.carmodel_container);
        // The Loading overlay sits inside containerLayout; its retry button calls back into
        // reload() on this fragment.
        loadingView = Loading.create(getContext(), containerLayout);
        loadingView.setReloadListener(this);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        imageRecyclerView = rootView.findViewById(R.id.rlv_car_image);
        emptyFilterView = rootView.findViewById(R.id.car_filter_empty_view);
        // Swallow clicks so they do not reach the list underneath the empty view
        emptyFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The reset button inside the empty-filter view is handled by onClick below.
        emptyFilterView.findViewById(R.id.empty_filter_view_reset).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView's body only because it needs refreshLayout and
        // imageRecyclerView already found.
        initRefreshLayout();
    }

    /**
     * Sets loadingPending so the first refresh shows the full-screen loader. If this tab is not
     * the one selected at creation, it returns early and leaves firstLoadPending true, so
     * refreshIfTagMatches can start the first load later.
     */
    private void initRefreshLayout() {
        refreshLayout.initRefreshViews();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        initRecyclerView();
        this.loadingPending = true;
        if (!pageTag.equalsIgnoreCase(this.selectedTag)) {
            return;
        }
        requestRefreshData();
        firstLoadPending = false;
    }

    private void initRecyclerView() {
        // Scroll deltas smaller than the touch slop are ignored. Example: with a slop of 16 px, dy
        // = -20 reports false, dy = 20 reports true and dy = 10 reports nothing.
        int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    if (dy < -mTouchSlop) {
                        scrollListener.onScrollDirectionChanged(false);
                    } else if (dy > mTouchSlop) {
                        scrollListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });

        // The layout manager is set before the adapter; in grid mode its span lookup reads
        // presenter.getItems(), the same list the adapter shows.
        imageRecyclerView.setLayoutManager(createLayoutManager());
        // The adapter's items come from presenter.getItems(). The span lookup and the
        // empty checks read this too.
        getMultiTypeAdapter().setItems(presenter.getItems());
        imageRecyclerView.setAdapter(getMultiTypeAdapter());

        // Horizontal spacing for the single-span cells of the three-column grid
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            private int spanCount = 3;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A new manager is built on every call, but its span lookup reads the same
                // presenter items, so its sizes match the attached manager. Example: span index 0
                // gets 20dp on the left, index 1 gets 1dp on each side, index 2 gets 20dp on the
                // right, and full-width headers (span 3) get none.
                RecyclerView.LayoutManager layoutManager = createLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager glm = (GridLayoutManager) layoutManager;
                    int position = parent.getChildAdapterPosition(view);
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = glm.getSpanSizeLookup();
                    int spanSize = spanSizeLookup.getSpanSize(position);
                    int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
                    if (spanSize == 1) {
                        if (spanIndex == 0) {
                            outRect.left = CommonUtils.dpToPx(20);
                        } else if (spanIndex == 1) {
                            outRect.left = CommonUtils.dpToPx(1);
                            outRect.right = CommonUtils.dpToPx(1);
                        } else if (spanIndex == 2) {
                            outRect.right = CommonUtils.dpToPx(20);
                        }
                    }
                }
            }
        };
        // The spacing is added only for the same four tags that createLayoutManager turns into a
        // grid.
        if ("Image_Outward".equalsIgnoreCase(pageTag)
                || "Image_Inner_front".equalsIgnoreCase(pageTag)
                || "Image_Inner_behind".equalsIgnoreCase(pageTag)
                || "Image_Graphic".equalsIgnoreCase(pageTag)) {

            imageRecyclerView.addItemDecoration(itemDecoration);
        }

    }

    /**
     * The four image tabs use a three-column grid in which header-text and VR-header beans fill a
     * whole row and every other bean takes one cell. Example: header, item, item, item, item gives
     * a full-width header, one row of three items, then a fourth item starting a new row. Other
     * tags get a plain vertical list.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        if ("Image_Outward".equalsIgnoreCase(pageTag)
                || "Image_Inner_front".equalsIgnoreCase(pageTag)
                || "Image_Inner_behind".equalsIgnoreCase(pageTag)
                || "Image_Graphic".equalsIgnoreCase(pageTag)) {

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position must be inside presenter.getItems(), since get is called on it
                    // directly.
                    boolean isGroupItem = !(presenter.getItems().get(position) instanceof MultiTypeImageGroupHeaderTextBean)
                            && !(presenter.getItems().get(position) instanceof MultiTypeImageHeaderVrBean);
                    return isGroupItem ? 1 : 3;
                }
            });
            return layoutManager;
        } else {
            return new LinearLayoutManager(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onRequestStart(String requestTag) {
        // Only the plain refresh can show the full-screen loader, and only when loadingPending is
        // set; the other requests rely on the refresh layout's own indicators.
        switch (requestTag) {
            case TAG_REFRESH_DATA:
                if (this.loadingPending) {
                    this.loadingPending = false;
                    loadingView.show(Loading.Status.START);
                }
                break;
            case TAG_LOAD_MORE_DATA:
                break;
            case TAG_FILTER_REFRESH_DATA:
                break;
            case TAG_FILTER_LOAD_MORE_DATA:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object object) {
        // The overlay is switched to SUCCESS for every tag before dispatching. All four tags
        // expect a CarRelatedImageResponseBean, and filtered load-more reuses the plain load-more
        // handler.
        loadingView.show(Loading.Status.SUCCESS);
        CarRelatedImageResponseBean bean = (CarRelatedImageResponseBean) object;
        switch (requestTag) {
            case TAG_REFRESH_DATA:
                handleRefreshResult(bean);
                break;
            case TAG_LOAD_MORE_DATA:
                handleLoadMoreResult(bean);
                break;
            case TAG_FILTER_REFRESH_DATA:
                handleFilterRefreshResult(bean);
                break;
            case TAG_FILTER_LOAD_MORE_DATA:
                handleLoadMoreResult(bean);
                break;
        }
    }

    /**
     * Ends the load-more animation. A non-empty list is passed to bindImages with both flags false
     * and advances pageNumber; an empty or null result changes no state, so pageNumber stays where
     * it was.
     */
    private void handleLoadMoreResult(CarRelatedImageResponseBean bean) {
        refreshLayout.finishLoadmore();
        boolean res = bean != null && bean.getList() != null
                && bean.getList().size() > 0;
        if (!res) {
            if (presenter.getItems().size() > 0) {
            }

        } else {
            presenter.bindImages(bean, pageTag, false, getMultiTypeAdapter(), false);
            pageNumber++;
            refreshLayout.setEnableLoadmore(true);
        }
    }

    /**
     * On an empty result, if items are already shown, only the three filterable tabs get the
     * empty-filter view; if nothing is shown, every tab gets it. A non-empty result is bound with
     * true as the last flag, unlike handleRefreshResult, and advances pageNumber.
     */
    private void handleFilterRefreshResult(CarRelatedImageResponseBean bean) {
        refreshLayout.finishRefresh();
        loadingView.show(Loading.Status.SUCCESS);
        boolean res = bean != null && bean.getList() != null
                && bean.getList().size() > 0;
        if (!res) {
            if (presenter.getItems().size() > 0) {
                if ("Image_Outward".equalsIgnoreCase(pageTag)
                        || "Image_Inner_front".equalsIgnoreCase(pageTag)
                        || "Image_Inner_behind".equalsIgnoreCase(pageTag)) {
                    showEmptyFilterView();
                }
            } else {
                showEmptyFilterView();
            }
        } else {
            presenter.bindImages(bean, pageTag, true, getMultiTypeAdapter(), true);
            pageNumber++;
        }
    }

    /**
     * On an empty result with items already shown, only a toast appears and the old items stay.
     * With no items, the overlay switches to its EMPTY state with a message. A non-empty result is
     * bound and moves pageNumber from 1 to 2.
     */
    private void handleRefreshResult(CarRelatedImageResponseBean bean) {
        refreshLayout.finishRefresh();
        loadingView.show(Loading.Status.SUCCESS);
        boolean res = bean != null && bean.getList() != null
                && bean.getList().size() > 0;
        if (!res) {
            if (presenter.getItems().size() > 0) {
                ToastUtils.showToast("数据解析异常");
            } else {
                loadingView.show(Loading.Status.EMPTY, "暂无图片", "");
            }
        } else {
            presenter.bindImages(bean, pageTag, true, getMultiTypeAdapter(), false);
            pageNumber++;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            case TAG_REFRESH_DATA:
                handleRequestFailure(true);
                break;
            case TAG_LOAD_MORE_DATA:
                handleRequestFailure(false);
                break;
            case TAG_FILTER_REFRESH_DATA:
                handleRequestFailure(true);
                break;
            case TAG_FILTER_LOAD_MORE_DATA:
                handleRequestFailure(false);
                break;
            default:
                handleRequestFailure(true);
                break;
        }
    }

    /**
     * When the list is empty, the overlay shows ERROR, and its retry reaches reload() and then
     * reloadData. When items are shown, only a toast appears and the items stay visible.
     */
    private void handleRequestFailure(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (presenter.getItems().size() == 0) {
            loadingView.show(Loading.Status.ERROR);
        } else {
            ToastUtils.showToast("网络异常");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestRefreshData();
    }

    /**
     * Resets pageNumber to 1 before building the parameters. The plain path includes styleId; the
     * filtered path builds parameters without it and overlays filterParams with putAll, so filter
     * values replace keys of the same name. The last argument to loadImageList is true only for
     * the filtered refresh.
     */
    private void requestRefreshData() {
        pageNumber = 1;
        if (!filterEnabled) {
            presenter.loadImageList(TAG_REFRESH_DATA, presenter.buildImageParamsWithStyle(modelId, pageNumber, styleId, pageTag), false);
        } else {
            RequestParams2 requestParams = presenter.buildImageParams(modelId, pageNumber, pageTag);
            requestParams.getParams().putAll(filterParams);
            presenter.loadImageList(TAG_FILTER_REFRESH_DATA, requestParams, true);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestLoadMoreData();
    }

    /**
     * Uses the current pageNumber without changing it; it only advances on success, so a failed
     * load-more asks for the same page again.
     */
    private void requestLoadMoreData() {
        if (!filterEnabled) {
            presenter.loadImageList(TAG_LOAD_MORE_DATA, presenter.buildImageParamsWithStyle(modelId, pageNumber, styleId, pageTag), false);
        } else {
            RequestParams2 requestParams = presenter.buildImageParams(modelId, pageNumber, pageTag);
            requestParams.getParams().putAll(filterParams);
            presenter.loadImageList(TAG_FILTER_LOAD_MORE_DATA, requestParams, false);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.empty_filter_view_reset) {
            hideEmptyFilterView();
            scrollListener.onFilterTagChanged(pageTag);
            this.filterEnabled = false;
            reloadData();
        }
    }

    /**
     * Setting loadingPending first makes the upcoming TAG_REFRESH_DATA start show the full-screen
     * loader.
     */
    public void reloadData() {
        this.loadingPending = true;
        this.requestRefreshData();
    }

    @Override
    public void onSelectedTagChanged(String tag) {
        refreshIfTagMatches(tag);
    }

    /**
     * Acts only on this tab's first selection and only once the views exist (refreshLayout is
     * non-null). Both branches end with loadingPending set and a refresh requested. If the tab is
     * selected before onViewCreated, nothing happens here, and initRefreshLayout checks the tag
     * from the arguments instead.
     */
    private void refreshIfTagMatches(String tag) {
        if (pageTag.equalsIgnoreCase(tag) && firstLoadPending) {
            if (refreshLayout != null) {
                if (loadingPending) {
                    requestRefreshData();
                } else {
                    reloadData();
                }
                firstLoadPending = false;
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            reloadData();
        }

    }

    /**
     * Turns filtering off and empties the stored filter values; no request is made here.
     */
    public void resetFilter() {
        this.filterEnabled = false;
        clearFilterParams();
    }

    public void clearFilterParams() {
        filterParams.clear();
    }

    /**
     * Ignores requestCode and resultCode and reads a map from the "extra_data" extra. Only the
     * three filterable tabs accept it; Image_Graphic is excluded. It replaces the filter values
     * and sets firstLoadPending, but requests nothing: the next refresh, onTagSelected or
     * refreshIfTagMatches call uses the new filter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        Map<String, String> filterParams = (Map<String, String>) data.getSerializableExtra("extra_data");
        if (filterParams != null) {
            if ("Image_Outward".equalsIgnoreCase(pageTag)
                    || "Image_Inner_front".equalsIgnoreCase(pageTag)
                    || "Image_Inner_behind".equalsIgnoreCase(pageTag)) {
                this.firstLoadPending = true;
                this.filterEnabled = true;
                clearFilterParams();
                this.filterParams.putAll(filterParams);
            }

        }

    }


    /**
     * Unlike refreshIfTagMatches, this reloads every time the tag matches. It also clears
     * firstLoadPending, so a later onSelectedTagChanged will not request again.
     */
    public void onTagSelected(String tag) {
        if (pageTag.equalsIgnoreCase(tag)) {
            this.firstLoadPending = false;
            reloadData();
        }
    }

    public void showEmptyFilterView() {
        emptyFilterView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyFilterView() {
        emptyFilterView.setVisibility(View.GONE);
    }

    /**
     * Built lazily and reused, so initRecyclerView and every bindImages call share one instance.
     * Each of the four bean types is registered with its view adapter, and a context must be
     * available on first call.
     */
    public MultiTypeAdapter getMultiTypeAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MultiTypeImageHeaderVrBean.class, new ImageHeaderVrAdapter(getContext()));
            multiTypeAdapter.register(MultiTypeImageGroupHeaderTextBean.class, new ImageGroupHeaderAdapter(getContext()));
            multiTypeAdapter.register(MultiTypeImageGroupItemBean.class, new MultiTypeImageGroupAdapter(getContext()));
            multiTypeAdapter.register(MultiTypeOfficialImageGroupItemBean.class, new OfficialImageGroupAdapter(getContext()));
        }
        return multiTypeAdapter;
    }

    /**
     * Receives true from onScrollDirectionChanged when the list moves by more than the touch slop
     * with positive dy, false for the opposite direction. onFilterTagChanged is called with
     * pageTag when the filter is reset.
     */
    public interface ScrollListener {

        void onScrollDirectionChanged(boolean isStick);

        void onFilterTagChanged(String filterTag);
    }
}
