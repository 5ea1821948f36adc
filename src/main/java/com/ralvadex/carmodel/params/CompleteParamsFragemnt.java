/*
 * Shows a car series' full parameter table. A top strip lists the models as columns and a
 * horizontal strip holds filter conditions. One request fetches the whole FiltrateGroup, which is
 * cached in detail and bound through bindDetail into three adapters. Later, filter choices
 * collected in selectedItems re-filter that cached copy locally, with no new request. Popups for
 * categories, filters, chosen configs and packages share one shade view. Every popup callback
 * closes the open popups before it changes the selection and rebinds.
 */
package com.ralvadex.carmodel.params;

import carmodel.presenter.AnimationUtils2;
import carmodel.presenter.ParamDetailPresenter;
import carmodel.presenter.ParamFilterUtils;
import carmodel.presenter.RowManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.params.adapter.CatoryAdapter;
import com.ralvadex.carmodel.params.bean.FiltrateGroup;
import com.ralvadex.carmodel.params.bean.OptionItem;
import com.ralvadex.carmodel.params.bean.ParamGroup;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.carmodel.params.column.CloumnAdapter;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;
import com.ralvadex.carmodel.params.row.CarRecyclerView;
import com.ralvadex.carmodel.params.row.RowCarInfoAdapter;
import com.ralvadex.carmodel.params.row.RowConditionAdapter;
import com.ralvadex.carmodel.params.widget.CatoryPopupWindow;
import com.ralvadex.carmodel.params.widget.ConfigPopupWindow;
import com.ralvadex.carmodel.params.widget.FiltratePopupWindow;
import com.ralvadex.carmodel.params.widget.PackagePopupWindow;
import com.ralvadex.carmodel.params.widget.ParentLayout;
import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

public class CompleteParamsFragemnt extends
        BaseCarModelFragment
        implements
        CatoryAdapter.OnCatoryClickListener,
        CloumnAdapter.CellClickListener,
        RowCarInfoAdapter.CarInfoListener,
        RowConditionAdapter.ConditionListener,
        ConfigPopupWindow.ConfigListener,
        FiltratePopupWindow.FiltrateListener,
        PackagePopupWindow.PackageListener,
        Loading.OnReloadListener {

    /**
     * Used both as the request tag and as the constant case label that routes the success and
     * failure callbacks back to this request.
     */
    private static final String detailParamTag = "TAG_GET_DETAIL_PARAM";

    @BindView(R2.id.rl_top_car)
    CarRecyclerView mRlvTopCar;
    @BindView(R2.id.rl_top_condition)
    RecyclerView mRlvTopCondition;
    @BindView(R2.id.rl_table)
    RecyclerView mTable;
    @BindView(R2.id.ll_fit_config)
    LinearLayout mLlFitConfig;
    @BindView(R2.id.tv_param_subtitle)
    TextView mTvParamSubtitle;
    @BindView(R2.id.iv_param_subtitle_image)
    ImageView mIvParamSubtitleImage;
    @BindView(R2.id.param_parent)
    ParentLayout mParamParent;
    @BindView(R2.id.iv_catory_copy)
    ImageView mIvCatoryCopy;
    @BindView(R2.id.tv_hide_same)
    TextView mTvHideSame;
    @BindView(R2.id.view_shade)
    View mViewShade;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.tv_config_preference)
    TextView mTvConfigPreference;
    @BindView(R2.id.tv_config_num)
    TextView mTvConfigNum;
    /**
     * Filled from the argument bundle by the generated ParamInjector, under the same keys that
     * newInstance writes.
     */
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "cityId")
    String cityId;
    @IntentParam(key = "saleState")
    String saleState;

    private Loading loading;
    private ScrollLayoutManager scrollLayoutManager;
    /**
     * Starts true, so the table first opens with the adapter's full-list mode off; hideOrShowSame
     * flips it.
     */
    private boolean hideSame = true;
    private RowCarInfoAdapter carInfoAdapter;
    private RowConditionAdapter conditionAdapter;
    /**
     * Pointer position from the previous intercepted event. A move is compared against this, not
     * against the down point.
     */
    private float lastTouchX;
    private float lastTouchY;
    private CloumnAdapter columnAdapter;
    private Unbinder unbinder;
    private CatoryPopupWindow catoryPopupWindow;
    private FiltratePopupWindow filtratePopupWindow;
    private ConfigPopupWindow configPopupWindow;
    private PackagePopupWindow packagePopupWindow;
    private View rootView;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private LayoutInflater inflater;
    private FiltrateGroup detail;
    /**
     * The same RowManager instance is handed to both the top car list and the table's column
     * adapter. onDestroyView clears its rows.
     */
    private RowManager scrollHandler;
    /**
     * 选中的配置
     */
    private List<ParamRow.FiltrateCondition> selectedItems = new ArrayList<>();

    /**
     * Each call builds a new ParamDetailPresenter; no instance is kept here.
     */
    @Override
    public Object getPresenter() {
        return createParamPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createParamPresenter();
    }

    /**
     * cityId is not taken from the caller; it is read from ConfigStrings.getFirstConfig() at
     * creation time.
     */
    public static CompleteParamsFragemnt newInstance(String serialId, String saleState) {

        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", ConfigStrings.getFirstConfig());
        args.putString("saleState", saleState);
        CompleteParamsFragemnt fragment = new CompleteParamsFragemnt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ParamDetailPresenter createParamPresenter() {
        return new ParamDetailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_complete_params, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This inflater is built from the base class's activity field rather than the one passed
        // in. It is kept only to inflate the table footer later.
        this.inflater = LayoutInflater.from(activity);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be set up before loadData, because loadData shows the loading view that
        // initView creates.
        initView();
        loadData();
    }

    private void initView() {
        // 滚动处理
        scrollHandler = new RowManager();
        // loading
        loading = Loading.create(getContext(), mRlContent);
        loading.setReloadListener(this);
        // 车型条件
        initConditionList();
        // 车款支持左右滚动
        initTopCarTouch();
        // 表格
        initTable();
        // 顶部车款对比
        initTopCar();
    }

    private void initConditionList() {
        mRlvTopCondition.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 车款支持左右滚动
     */
    private void initTopCarTouch() {
        // Every touch the parent sees is also forwarded to the top car list, so it can track a
        // drag even while the parent intercepts.
        mParamParent.setDispatchTouchEventListener(event -> mRlvTopCar.dispatchTouch(event));
        mParamParent.setOnInterceptTouchEventListener(event -> {
            float currentX = event.getX();
            float currentY = event.getY();
            boolean result = false;
            // With no car list, no adapter or no items, the listener allows interception and
            // returns true for every event.
            if (mRlvTopCar == null || mRlvTopCar.getAdapter() == null
                    || mRlvTopCar.getAdapter().getItemCount() == 0) {
                mParamParent.requestDisallowInterceptTouchEvent(false);
                return true;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        // The down event goes straight to the car list so it has a start point for
                        // a later drag.
                        mRlvTopCar.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float targetX = currentX - lastTouchX;
                        float targetY = currentY - lastTouchY;
                        // Claims the gesture only when it is more horizontal than vertical: dx 12
                        // and dy 5 give true, dx 3 and dy 9 give false.
                        result = Math.abs(targetX) > Math.abs(targetY);
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    default:
                        result = mParamParent.onInterceptTouchEvent(event);
                        break;
                }
                // Updated after every event, so each move is measured against the previous event
                // only.
                lastTouchY = currentY;
                lastTouchX = currentX;
            }

            return result;
        });
    }

    /**
     * 滚动表格
     */
    private void initTable() {
        scrollLayoutManager = new ScrollLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        mTable.setLayoutManager(scrollLayoutManager);
        mTable.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    private void initTopCar() {
        mRlvTopCar.setLayoutManager(new ScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        mRlvTopCar.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        // Gives the car list the shared RowManager that the table's column adapter also receives
        // in setTableData.
        mRlvTopCar.setScrollHandler(scrollHandler);
    }

    /**
     * Any earlier selection is dropped, so a fresh fetch always binds the unfiltered data.
     */
    private void loadData() {
        selectedItems.clear();
        loading.show(Loading.Status.START);

        // 获取全部配置信息
        ((ParamDetailPresenter) presenter).loadDetailedParams(detailParamTag, serialId, saleState);
    }

    /**
     * Rebinds from the cached detail without a request. With the selection emptied,
     * refreshConfigState binds the full data, and the badge hides.
     */
    private void reloadData() {
        selectedItems.clear();

        // 筛配置车型
        updateConfigNum();
        refreshConfigState();
    }

    // -------------------------------- 网络回调 区域 ----------------------------------------------

    @Override
    public void onRequestStart(String tag) {
        // The config bar stays hidden until bindDetail accepts a result.
        mLlFitConfig.setVisibility(View.GONE);
    }

    @Override
    public void onRequestSuccess(String tag, Object entity) {
        switch (tag) {
            case detailParamTag:
                // The cached response is the source for every later local filter, reset and car
                // deletion.
                detail = (FiltrateGroup) entity;
                // False marks this as the unfiltered binding, so an empty result shows the plain
                // no-data prompt instead of the reset prompt.
                bindDetail(detail, false);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case detailParamTag:
                // The FAILURE status makes the retry button call loadData, which refetches.
                loading.show(Loading.Status.FAILURE, "网络不通\n请点击重试", "刷新");
                break;
        }
    }

    /**
     * 绑定数据
     *
     * @param filterGroup   配置信息
     * @param filterSuccess 通过筛选绑定的数据
     */
    private void bindDetail(FiltrateGroup filterGroup, boolean filterSuccess) {
        // filterSuccess picks only the prompt. After filtering, the EMPTY status offers a reset
        // that reload routes to reloadData, which clears the selection.
        if (filterGroup == null) {
            if (filterSuccess) {
                loading.show(Loading.Status.EMPTY, "暂无相关车型\n请修改选车条件", "重置");
            } else {
                loading.show(Loading.Status.EMPTY, "暂无数据", "");
            }
            return;
        }

        List<ParamGroup> groups = filterGroup.getGroups();
        if (groups == null) {
            if (filterSuccess) {
                loading.show(Loading.Status.EMPTY, "暂无相关车型\n请修改选车条件", "重置");
            } else {
                loading.show(Loading.Status.EMPTY, "暂无数据", "");
            }
            return;
        }

        // 检查基本信息的车型
        boolean baseError = false;
        // The label lets the inner loop stop both loops once the position-1 row of the basic-info
        // group is found.
        search:
        for (ParamGroup group : groups) {
            // Only the group whose name equals the basic-info literal is checked. Null groups and
            // other names are skipped.
            if (group == null || !"基本信息".equals(group.getName())) {
                continue;
            }

            List<ParamRow> rows = group.getRows();
            if (rows == null) {
                // A basic-info group with no rows is skipped, and the search goes on to later
                // groups.
                continue;
            }

            for (ParamRow row : rows) {
                // Only the row at position 1 is checked. It is an error only when that row has no
                // cells, and then the whole bind stops.
                if (row.getPosition() == 1) {
                    List<ParamRow.CellInfo> cells = row.getCells();
                    if (cells == null || cells.size() == 0) {
                        baseError = true;
                    }
                    break search;
                }
            }
            // Once a basic-info group has rows, the search ends after it, even if none of its rows
            // is at position 1.
            break;
        }
        if (baseError) {
            // Shown as FAILURE, so the retry refetches through loadData rather than resetting the
            // selection.
            loading.show(Loading.Status.FAILURE, "暂无数据", "重置");
            return;
        }

        loading.show(Loading.Status.SUCCESS);
        mLlFitConfig.setVisibility(View.VISIBLE);

        // 绑定数据

        setConditionData(ParamFilterUtils.markTopFiltrates(filterGroup.getOptions()));
        setCarInfoData(ParamFilterUtils.extractBasicInfoRows(groups));
        setTableData(ParamFilterUtils.buildFiltrateRows(filterGroup, selectedItems));
    }


    /**
     * 顶部筛选条件
     */
    private void setConditionData(List<FiltrateGroup.FiltrateOption> data) {
        // An empty option list returns early, so the strip keeps its previous contents.
        if (data == null || data.size() == 0) {
            return;
        }
        // The adapter is created once and then reused. It receives the live selectedItems list,
        // not a copy.
        if (conditionAdapter == null) {
            conditionAdapter = new RowConditionAdapter(getActivity(), data, selectedItems);
            mRlvTopCondition.setAdapter(conditionAdapter);
            conditionAdapter.setListener(this);
        } else {
            conditionAdapter.setData(data, selectedItems);
            conditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 顶部车型
     */
    private void setCarInfoData(List<ParamRow> data) {
        if (data == null || mRlvTopCar == null) {
            return;
        }
        if (carInfoAdapter == null) {
            carInfoAdapter = new RowCarInfoAdapter(getActivity(), data);
            carInfoAdapter.setListener(this);
            mRlvTopCar.setAdapter(carInfoAdapter);
        } else {
            carInfoAdapter.setInfos(data);
            carInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 主体表格
     */
    private void setTableData(List<ParamRow> data) {
        if (data == null || mTable == null) {
            return;
        }
        // The adapter and the wrapper are created together. The footer layout is added only then,
        // so it is never added twice.
        if (columnAdapter == null || headerFooterWrapper == null) {
            columnAdapter = new CloumnAdapter(getActivity(), data);
            columnAdapter.setRowManager(scrollHandler);
            columnAdapter.setCellClickListener(this);
            headerFooterWrapper = new HeaderAndFooterWrapper(columnAdapter);
            View footView = inflater.inflate(R.layout.carmodel_params_table_footer, mTable, false);
            headerFooterWrapper.addFootView(footView);
            mTable.setAdapter(headerFooterWrapper);
        } else {
            columnAdapter.setRows(data);
            // Changes are signalled through the wrapper, because the wrapper, not the column
            // adapter, is attached to the RecyclerView.
            headerFooterWrapper.notifyDataSetChanged();
        }

        // Each bind replaces the previous scroll listener instead of adding another to the list.
        mTable.clearOnScrollListeners();
        mTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动需要判断是否展示图片
                int firstCompletelyVisibleItemPosition = scrollLayoutManager
                        .findFirstVisibleItemPosition();
                if (columnAdapter != null) {
                    List<ParamRow> paramRows = columnAdapter.getDisplayRows();
                    if (paramRows != null) {
                        // The subtitle follows the first visible row's code. The image beside it
                        // is hidden only for the basic-info code.
                        ParamRow paramRow = paramRows.get(firstCompletelyVisibleItemPosition);
                        if (paramRow != null) {
                            mTvParamSubtitle.setText(paramRow.getCode());
                            if ("基本信息".equals(paramRow.getCode())) {
                                mIvParamSubtitleImage.setVisibility(View.GONE);
                            } else {
                                mIvParamSubtitleImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        try {
            int firstCompletelyVisibleItemPosition = scrollLayoutManager
                    .findFirstVisibleItemPosition();
            // Before layout, the first visible position can be RecyclerView.NO_POSITION (-1). The
            // get then throws and the catch falls back to row 0.
            mTvParamSubtitle.setText(data.get(firstCompletelyVisibleItemPosition)
                    .getCode());
        } catch (Exception e) {
            mTvParamSubtitle.setText(data.get(0)
                    .getCode());
        }
    }

    /**
     * EMPTY resets the selection and rebinds from the cache; FAILURE refetches. Any other status
     * does nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        switch (status) {
            case EMPTY:
                reloadData();
                break;
            case FAILURE:
                loadData();
                break;
        }
    }

    // -------------------------------- 点击事件 区域 ----------------------------------------------

    /**
     * 点击取消相同
     */
    @OnClick(R2.id.tv_hide_same)
    public void hideOrShowSame() {
        // Toggled first, because both the adapter mode and the label below read the new value.
        hideSame = !hideSame;
        if (columnAdapter != null && headerFooterWrapper != null) {
            // The full list is used only while hideSame is false.
            columnAdapter.setUseFullList(!hideSame);
            headerFooterWrapper.notifyDataSetChanged();
        }

        if (hideSame) {
            Drawable drawableTop = ResourceUtils.getDrawable(R.drawable.carmodel_param_dispaly);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first.
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvHideSame.setCompoundDrawables(null, drawableTop, null,
                    null);
            mTvHideSame.setText(CommonUtils.getStringSafely(R.string.carmodel_s_hide_equal));
        } else {
            Drawable drawableTop = ResourceUtils.getDrawable(R.drawable.carmodel_param_hide);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvHideSame.setCompoundDrawables(null, drawableTop, null,
                    null);
            mTvHideSame.setText(CommonUtils.getStringSafely(R.string.carmodel_s_cancel_hide));
        }
    }

    /**
     * 隐藏弹窗
     */
    @OnClick(R2.id.view_shade)
    public void hidePupopWindow() {
        // Closes each popup that exists and is showing; with none open it does nothing. Only the
        // category popup also hides the mIvCatoryCopy image.
        if (catoryPopupWindow != null && catoryPopupWindow.isShowing()) {
            catoryPopupWindow.dismissAndHide(mViewShade, mIvCatoryCopy);
        }
        if (filtratePopupWindow != null && filtratePopupWindow.isShowing()) {
            filtratePopupWindow.dismissWithFade(mViewShade);
        }
        if (configPopupWindow != null && configPopupWindow.isShowing()) {
            configPopupWindow.dismissWithFade(mViewShade);
        }
        if (packagePopupWindow != null && packagePopupWindow.isShowing()) {
            packagePopupWindow.dismissWithFade(mViewShade);
        }
    }

    /**
     * 显示分类
     */
    @OnClick(R2.id.iv_catory)
    public void showCatory() {
        if (mLlFitConfig != null) { // NPE
            // The popup is sized once, on first use. Its height is the space from the config bar's
            // bottom edge to the screen bottom: screen 1920, bar top 300 and bar height 120 give
            // 1500. Its width is the screen width minus 100dp.
            if (catoryPopupWindow == null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                int locations[] = new int[2];
                mLlFitConfig.getLocationOnScreen(locations);
                int location = locations[1];

                catoryPopupWindow = new CatoryPopupWindow(getActivity(),
                        height - location - mLlFitConfig.getHeight(),
                        width - CommonUtils.dpToPx(100.0f));
                catoryPopupWindow.setSelectListener(this);
            }

            int firstVisibleItemPosition = scrollLayoutManager
                    .findFirstVisibleItemPosition();
            // The category list is rebuilt on each open from the rows now displayed and the first
            // visible row. Reopening the same popup shows the current state.
            List<OptionItem> strings = ParamFilterUtils.buildTitleIndexes(columnAdapter.getDisplayRows(),
                    firstVisibleItemPosition);
            catoryPopupWindow.setCategories(strings);

            if (!catoryPopupWindow.isShowing()) {
                catoryPopupWindow.showWithFade(mLlFitConfig, mViewShade, mIvCatoryCopy);
            }
        }
    }

    @Override
    public void onCatoryClick(OptionItem item) {
        hidePupopWindow();
        int position = 0;
        // A null item only closes the popups; the table does not scroll.
        if (item != null) {
            position = item.getIndex();
            scrollToPosition(scrollLayoutManager, mTable, position);
        }
    }

    /**
     * Brings row n to the top of the list.
     */
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager,
            RecyclerView recyclerView, int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // For a row at or above the first visible row, scrollToPositionWithOffset with offset 0
        // puts it at the top edge.
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
            linearLayoutManager.scrollToPositionWithOffset(n, 0);
        } else if (n <= lastItem) {
            // A visible row is reached through its child index. With rows 10 to 18 visible and
            // n=13, child 3 is used; a top of 420 scrolls by 420 pixels, so that row reaches the
            // top.
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            linearLayoutManager.scrollToPositionWithOffset(n, 0);
        }
    }

    @Override
    public void onTipClick(View view, ParamRow paramRow) {
        // The popup is created once and reused. A row is shown only when the popup is not already
        // open.
        if (paramRow != null) {
            if (packagePopupWindow == null) {
                packagePopupWindow = new PackagePopupWindow(getActivity());
                packagePopupWindow.setListener(this);
            }
            if (!packagePopupWindow.isShowing()) {
                packagePopupWindow.showPackage(paramRow);
                packagePopupWindow.showAtLocationWithFade(mViewShade, mViewShade,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    // ---------------------- 配套 ------------------------------------

    @Override
    public void onClose() {
        hidePupopWindow();
    }

    // ---------------------- 选项 单击 ------------------------------------

    @Override
    public void onCellClick(View view, ParamRow row) {
        List<ParamRow.FiltrateCondition> filters = row.getFilters();
        // Only rows with filter conditions open the filter popup. The popup receives the live
        // selectedItems list to show the current picks.
        if (filters != null && filters.size() != 0) {
            if (filtratePopupWindow == null) {
                filtratePopupWindow = new FiltratePopupWindow(getActivity());
                filtratePopupWindow.setListener(this);
            }
            if (!filtratePopupWindow.isShowing()) {
                filtratePopupWindow.setAnchorView(view);
                filtratePopupWindow.showItems(row.getTitle(), filters, selectedItems);
                filtratePopupWindow.showAtLocationWithFade(mViewShade, mViewShade,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onSelectionChanged(View view, boolean isCheck, ParamRow.FiltrateCondition clickFilter) {
        if (clickFilter == null) {
            return;
        }

        // 更新选中列表
        if (isCheck) {
            // A duplicate check returns early: the selection is unchanged, nothing is rebound and
            // the popup stays open.
            for (ParamRow.FiltrateCondition item : selectedItems) {
                if (item != null && item.matches(clickFilter)) {
                    return;
                }
            }
            selectedItems.add(clickFilter);
        } else {
            // An uncheck removes only one matching entry, searching from the end.
            for (int i = selectedItems.size() - 1; i >= 0; --i) {
                ParamRow.FiltrateCondition item = selectedItems.get(i);
                if (item != null && item.matches(clickFilter)) {
                    selectedItems.remove(item);
                    break;
                }
            }
        }

        // The table is re-filtered before the popup closes. The badge count waits for the flight
        // animation when checking and updates at once when unchecking.
        refreshConfigState();
        hidePupopWindow();

        // 通过动画更新配置车型
        if (isCheck) {
            AnimationUtils2.animateRedPointFlight(getActivity(), view, mTvConfigPreference,
                    () -> updateConfigNum());
        } else {
            updateConfigNum();
        }
    }

    private void updateConfigNum() {
        // The badge counts only what getLeftFiltrates returns from the selection, not every
        // selected item. It is hidden when that is null or empty.
        List<ParamRow.FiltrateCondition> items = ParamFilterUtils.getLeftFiltrates(selectedItems);
        if (items == null || items.size() == 0) {
            mTvConfigNum.setVisibility(View.GONE);
        } else {
            mTvConfigNum.setVisibility(View.VISIBLE);
            mTvConfigNum.setText(String.valueOf(items.size()));
        }
    }

    // --------------------------------- 配置 ---------------------------------------

    @Override
    public void onFiltrateClose() {
        hidePupopWindow();
    }

    @OnClick(R2.id.tv_config_preference)
    public void showConfig() {
        // Any open popup is closed first, so only the config list stays open.
        hidePupopWindow();

        if (configPopupWindow == null) {
            configPopupWindow = new ConfigPopupWindow(getActivity());
            configPopupWindow.setListener(this);
        }
        if (!configPopupWindow.isShowing()) {
            // The config popup lists the same getLeftFiltrates subset that the badge counts.
            configPopupWindow.showItems(ParamFilterUtils.getLeftFiltrates(selectedItems));
            configPopupWindow.showDropDownWithFade(mLlFitConfig, mViewShade);
        }
    }

    @Override
    public void onClear() {
        hidePupopWindow();

        // 移除已有的配置
        ParamFilterUtils.removeLeftFiltrates(selectedItems);
        updateConfigNum();
        refreshConfigState();
    }

    /**
     * 已选的配置
     */
    @Override
    public void onItemSelected(ParamRow.FiltrateCondition item) {
        hidePupopWindow();

        // The selection shrinks in place before the badge and table are refreshed, in the same
        // order as onClear.
        ParamFilterUtils.removeMatchingFiltrate(selectedItems, item);
        // 更新配置车型
        updateConfigNum();
        refreshConfigState();
    }

    @Override
    public void onConditionChanged(ParamRow.FiltrateCondition old, ParamRow.FiltrateCondition newCondition) {
        hidePupopWindow();

        // Swaps one condition for another: the last entry matching old is removed, then
        // newCondition is appended even if no match was found.
        if (old != null) {
            for (int i = selectedItems.size() - 1; i >= 0; --i) {
                ParamRow.FiltrateCondition item = selectedItems.get(i);
                if (item != null && item.matches(old)) {
                    selectedItems.remove(item);
                    break;
                }
            }
        }
        if (newCondition != null) {
            selectedItems.add(newCondition);
        }
        refreshConfigState();
    }

    // ---------------------- 车款事件 ------------------------------------

    @Override
    public void onCarClick(int carId) {
    }

    @Override
    public void onCarCompare(int carId) {
    }

    /**
     * Passes the cached detail and the car id to removeCellsById, then rebinds from the cache
     * under the current selection.
     */
    @Override
    public void onCarDelete(int carId) {
        ParamFilterUtils.removeCellsById(detail, carId);
        refreshConfigState();
    }

    private void refreshConfigState() {
        // With no selection, the full cached detail is bound as unfiltered.
        if (selectedItems == null || selectedItems.size() == 0) {
            bindDetail(detail, false);
            return;
        }

        // Only the ids common to all selected conditions are kept. filterSuccess=true makes an
        // empty result offer the reset prompt.
        List<Integer> ids = ParamFilterUtils.findCommonIds(selectedItems);
        bindDetail(ParamFilterUtils.filterModelByIds(detail, ids), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popups are dropped so the next view builds new ones. Before that, the shared
        // RowManager is cleared and the bound views are released.
        catoryPopupWindow = null;
        filtratePopupWindow = null;
        configPopupWindow = null;
        packagePopupWindow = null;
        scrollHandler.clearRows();
        unbinder.unbind();
    }
}
