/*
 * A home-screen fragment that shows a scrolling car list topped by three header views, with brand,
 * price, level, config and order filters that narrow the list. After lazy start it asks the
 * HomeFiltratePresenter for header data. The presenter answers through onRequestSuccess or
 * onRequestFail, keyed by a string tag, and a header answer that came from the network triggers
 * the first list page, which arrives under the list tags. The filter bar inside the list and a
 * pinned copy above it drive the same checked buttons, while a shared label adapter and configList
 * carry the chosen conditions. Any confirmed change resets paging and fetches page 1 again;
 * scrolling past the headers reveals the pinned bar, and load-more appends further pages of 20.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.HomeFiltratePresenter;
import carmodel.presenter.ResultObserver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.adapter.HomeCarListAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.inc.TrackHistoryCallback;
import com.ralvadex.carmodel.utils.CarModelTrackStorage;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GuideDialogHelper;
import com.ralvadex.carmodel.utils.HomeHeaderParser;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.widget.home.AdView;
import com.ralvadex.carmodel.widget.home.BuyBrandListView;
import com.ralvadex.carmodel.widget.home.DeserveBuyView;
import com.ralvadex.carmodel.widget.home.FavoriteView;
import com.ralvadex.carmodel.widget.home.OppositionsView;
import com.ralvadex.carmodel.widget.home.RankView;
import com.ralvadex.carmodel.widget.home.ReduceListView;
import com.ralvadex.carmodel.widget.home.SelCarIconView;
import com.ralvadex.carmodel.widget.home.ToolBoxView;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateLevelPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateOrderPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltratePricePopupWindow;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeNewCarFragment extends BaseLazyFragment implements PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, SelectedLabelsAdapter.OnLabelClickListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {
    private static final int MAX_PAGE_SIZE = 200;
    /**
     * A result code equal to this value makes onActivityResult run the filtered list request again
     * from page 1.
     */
    public static final int REQUEST_CODE_RELOAD_LIST = 1111;
    public static final int REQUEST_CODE_ALT = 2222;
    /**
     * These three tags are final fields with constant initializers, which makes them constant
     * expressions that can serve as case labels in onRequestSuccess and onRequestFail. Each tag
     * names one kind of presenter request.
     */
    private final String headerDataTag = "S_TAG_HEADER_DATA";
    private final String carListDataTag = "S_TAG_CAR_LIST_DATA";
    private final String carListMoreTag = "S_TAG_CAR_LIST_DATA_MORE";
    /**
     * The list given to carListAdapter; the response handlers change it in place and then notify
     * headerAdapter.
     */
    List<CarItemBean> carItems = new ArrayList<>();
    private final int pageSize = 20;
    /**
     * The page number the next list request asks for. A fresh list load sets it to 2 after success
     * and each load-more success adds one, so after the first page and two more pages it is 4.
     */
    private int currentPage = 1;
    /**
     * Stays null until a header payload is parsed. The failure handling checks it to choose
     * between the full error page and keeping the content already shown.
     */
    HomeHeaderBean headerBean = null;
    @BindView(R.id.rg_filtrate)
    RadioGroup mRgFiltrate;
    @BindView(R.id.rb_brand)
    RadioButton mRbBrand;
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.rb_level)
    RadioButton mRbLevel;
    @BindView(R.id.rb_config)
    RadioButton mRbConfig;
    @BindView(R.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R.id.home_content)
    RelativeLayout mHomeContent;
    @BindView(R.id.rv_filtrate_labels)
    RecyclerView mFiltrateLabels;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R.id.refresh_view)
    BPRefreshLayout mRefreshView;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.view_shade)
    View mViewShade;
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private HeaderAndFooterWrapper headerAdapter;
    private HomeCarListAdapter carListAdapter;
    private LayoutInflater inflater;

    private View headerView;
    private View adHeaderView;
    private View filterHeaderView;
    private RecyclerView labelsRecyclerView;
    private LinearLayout filtrateLayout;
    private SelectedLabelsAdapter selectedLabelsAdapter;
    private List<ConfigBean> configList;
    private FiltrateOrderPopupWindow orderPopup;
    private FiltratePricePopupWindow pricePopup;
    private FiltrateLevelPopupWindow levelPopup;
    private static final String ALPHA_PROPERTY_NAME = "alpha";

    /**
     * Heights of the main and ad headers, updated by the layout listeners in initScrollListeners.
     */
    private int adHeaderHeight;
    /**
     * Handshake with ScrollAdjustListener: it is set when the target row was below the visible
     * range, so the row's alignment must wait until it is laid out.
     */
    private boolean pendingScroll;
    private int scrollTargetPosition;
    private int headerHeight;

    private FavoriteView favoriteView;
    private SelCarIconView selCarIconView;
    private ViewStub toolBoxStub;
    private OppositionsView oppositionsView;
    private ViewStub rankStub;
    private ViewStub deserveBuyStub;
    private ViewStub brandStub;
    private ViewStub reduceStub;
    private ViewStub oppositionsStub;
    private ViewStub advertStub;
    private Loading loadingView;
    private List<HomeHeaderBean.OppositionsBean> oppositionsList;
    private FrameLayout contentFrame;
    private CarModelIndexFragment indexFragment;
    private long startTime;
    /**
     * Set by reloadCarList and cleared when the list response arrives under carListDataTag.
     */
    private boolean awaitingFilteredList = false;

    public void setIndexFragment(CarModelIndexFragment fragment) {
        this.indexFragment = fragment;
    }

    /**
     * The page title comes from FragmentEvent, looked up by this class's simple name, and the
     * fragment starts out marked as not selected in its parent.
     */
    public HomeNewCarFragment() {
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    /**
     * Both this override and getPresenter build a new HomeFiltratePresenter bound to this fragment
     * through createRequester.
     */
    @Override
    public BasePresenter createPresenter() {
        return createRequester();
    }

    @Override
    public Object getPresenter() {
        return createRequester();
    }

    public HomeFiltratePresenter createRequester() {
        return new HomeFiltratePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = SystemClock.currentThreadTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.carmodel_fragment_home_new_car, container, false);
        unbinder = ButterKnife.bind(this, v);
        this.inflater = LayoutInflater.from(getActivity());
        return v;
    }

    /**
     * Runs after onCreateView has bound the fields. It builds the list and its headers first, then
     * sets up the refresh layout, then attaches the filter listeners that rely on the layout
     * manager and the popups.
     */
    @Override
    public void loadInitialData() {
        initRecyclerView();
        initRefresh();
        initListeners();
    }

    /**
     * Shows a loading overlay over mHomeContent and registers this fragment as its reload
     * listener. It then starts the chain that fills the page by requesting the header.
     */
    @Override
    public void loadLazyData() {
        loadingView = Loading.create(activity, mHomeContent);
        loadingView.show(Loading.Status.START);
        loadingView.setReloadListener(this);
        requestHeaderData();
    }

    @Override
    public void reloadData() {

    }

    /**
     * headerAdapter must exist before initHeaderViews adds headers to it. initHeaderViews must run
     * before initScrollListeners, which adds layout listeners to the header views it creates.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(true);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setFocusable(false);
        // ScrollAdjustListener finishes the two-step alignment begun in scrollToPosition. A second
        // listener, for the sticky bar, is added in initScrollListeners, and both stay active.
        mRecyclerview.setOnScrollListener(new ScrollAdjustListener());

        carListAdapter = new HomeCarListAdapter(getActivity(), 2);
        carListAdapter.setCarList(carItems);
        carListAdapter.setOnItemClickListener(new CarItemListener() {
            @Override
            public void onItemClick(View view, int position, CarItemBean carItemBean) {
                // The tracked position is one-based, so the first car in the list is reported as
                // 1.
                EventorUtils2.trackCarClickWithPos("chexing", carItemBean.serialID + "", "dibuxuanche", (position + 1) + "");
                activity.startActivity(CarModelIntroduceActivity.newIntent(activity, carItemBean.serialID + "", carItemBean.name));
            }

            // Opens the detail screen with the two strings passed as extras under "carids" and
            // "carname".
            @Override
            public void onFilterChanged(String brand, String invalidSerial) {
                Intent intent = new Intent(getActivity(), HomeCarDeatilActivity.class);
                intent.putExtra("carids", brand);
                intent.putExtra("carname", invalidSerial);
                startActivity(intent);
            }
        });
        // Gives the adapter an empty-state height equal to the window height minus the y150
        // dimension. For a 1920 px window and a 300 px dimension, the empty view gets 1620 px.
        int windowHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        carListAdapter.setEmptyHeight((int) (windowHeight - getActivity().getResources().getDimension(R.dimen.y150)));
        headerAdapter = new HeaderAndFooterWrapper(carListAdapter);
        initHeaderViews();
        mRecyclerview.setAdapter(headerAdapter);
        initScrollListeners();
    }

    /**
     * Brings the given adapter position to the top of the list. A row at or above the first
     * visible one is pulled up by scrollToPosition alone. A visible row is moved up by its own top
     * offset, found through its child index relative to the first visible row (first 0 and target
     * 2 give child 2). A row below the visible range is first scrolled into view, and its
     * alignment is deferred to ScrollAdjustListener through pendingScroll.
     */
    private void scrollToPosition(int position) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (position <= first) {
            mRecyclerview.scrollToPosition(position);
        } else if (position <= last) {
            int top = mRecyclerview.getChildAt(position - first).getTop();
            mRecyclerview.scrollBy(0, top);
        } else {
            mRecyclerview.scrollToPosition(position);
            scrollTargetPosition = position;
            pendingScroll = true;
        }
    }

    /**
     * Builds the three header views and looks up the ViewStubs for sections that are inflated only
     * when header data has them. It registers the headers in order: main header, ad header, filter
     * header. Callers pass position 2 for the filter header, which matches if the wrapper places
     * headers first in the order they were added.
     */
    private void initHeaderViews() {
        headerView = inflater.inflate(R.layout.carmodel_home_newcar_list_header, mRecyclerview, false);
        adHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_list_header_adview, mRecyclerview, false);
        filterHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_list_header_filt_view, mRecyclerview, false);

        selCarIconView = headerView.findViewById(R.id.carmodel_home_newcar_selcar);
        initSelCarIcon();
        favoriteView = headerView.findViewById(R.id.carmodel_home_favorite);
        oppositionsStub = headerView.findViewById(R.id.viewstub_oppositions_view);
        rankStub = headerView.findViewById(R.id.viewstub_rank);
        deserveBuyStub = headerView.findViewById(R.id.viewstub_deserve_buy);
        brandStub = headerView.findViewById(R.id.viewstub_brand);
        reduceStub = headerView.findViewById(R.id.viewstub_reduce);
        toolBoxStub = headerView.findViewById(R.id.viewstub_tool_box);
        advertStub = adHeaderView.findViewById(R.id.viewstub_imageview_advert);
        filtrateLayout = filterHeaderView.findViewById(R.id.carmodel_home_newcar_filtrate);
        labelsRecyclerView = filterHeaderView.findViewById(R.id.carmodel_home_labels);

        initFiltrateClicks();
        initLabels();
        headerAdapter.addHeaderView(headerView);
        headerAdapter.addHeaderView(adHeaderView);
        headerAdapter.addHeaderView(filterHeaderView);
    }


    private void initSelCarIcon() {
        selCarIconView.bindClicks(this, 1);
    }

    /**
     * The filter bar inside the list forwards each click to the matching button of the pinned bar,
     * so both bars share one checked state and one set of listeners.
     */
    private void initFiltrateClicks() {
        filtrateLayout.findViewById(R.id.rb_item_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbBrand.setChecked(true);
            }
        });
        filtrateLayout.findViewById(R.id.rb_item_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbPrice.setChecked(true);
            }
        });
        filtrateLayout.findViewById(R.id.rb_item_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbLevel.setChecked(true);
            }
        });
        filtrateLayout.findViewById(R.id.rb_item_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbConfig.setChecked(true);
            }
        });
        filtrateLayout.findViewById(R.id.cb_item_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbOrder.setChecked(true);
            }
        });
    }

    /**
     * configList is the list held by ConfigManager's singleton. One SelectedLabelsAdapter is
     * attached to both the in-list label row and the pinned label row, so a label change shows in
     * both.
     */
    private void initLabels() {
        configList = ConfigManager.getInstance().secondaryConfigs;
        selectedLabelsAdapter = new SelectedLabelsAdapter(activity, configList);
        selectedLabelsAdapter.setLabelListener(this);
        labelsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        labelsRecyclerView.setAdapter(selectedLabelsAdapter);

        mFiltrateLabels.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mFiltrateLabels.setAdapter(selectedLabelsAdapter);
    }

    private void initScrollListeners() {
        headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                headerHeight = headerView.getHeight();
            }
        });

        adHeaderView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adHeaderHeight = adHeaderView.getHeight();
            }
        });

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判定黏性条件
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // While both header heights are still 0, the check is skipped. Afterwards, the
                // pinned bar and labels appear once the first visible position exceeds
                // getHeadersCount() minus 2. With three headers that means position 2 or later,
                // that is, once the main and ad headers have scrolled away.
                if (headerHeight + adHeaderHeight == 0) {
                    return;
                }
                if (firstVisibleItemPosition > headerAdapter.getHeadersCount() - 2) {
                    mLlFiltrate.setVisibility(View.VISIBLE);
                    mFiltrateLabels.setVisibility(View.VISIBLE);
                } else {
                    mLlFiltrate.setVisibility(View.GONE);
                    mFiltrateLabels.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pull-to-refresh and load-more both start disabled. Refresh is turned on after header data
     * arrives, and load-more only after a full first page.
     */
    private void initRefresh() {
        mRefreshView.initRefreshViews();
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
    }

    private void initListeners() {
        mRgFiltrate.setOnCheckedChangeListener(this);
        // Checking the order box scrolls position 2 to the top, opens the order popup and unchecks
        // every radio filter. The group listener unchecks this box in turn, so the order box and a
        // radio filter never stay checked together.
        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scrollToPosition(2);
                    EventorUtils2.trackClick("paixu");
                    showOrderPopup();
                    mRbBrand.setChecked(false);
                    mRbPrice.setChecked(false);
                    mRbLevel.setChecked(false);
                    mRbConfig.setChecked(false);
                }
            }
        });
    }

    private void requestHeaderData() {
        ((HomeFiltratePresenter) presenter).loadNewCarHeader(headerDataTag);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Every response ends a pull-to-refresh and closes any loading dialog before the handler
     * dispatches on the tag.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);
        switch (tag) {
            case headerDataTag:
                handleHeaderResponse(data);
                break;
            case carListDataTag:
                if (awaitingFilteredList) {
                    awaitingFilteredList = false;
                }
                // A null result or null list leaves carItems and paging untouched.
                CarSelectConditionListBean cacheResult = (CarSelectConditionListBean) data;
                if (cacheResult == null || cacheResult.resList == null) {
                    break;
                }
                // A fresh list replaces carItems and sets the next page to 2. A page shorter than
                // pageSize, such as 13 items, is treated like an empty one and ends load-more
                // through the same finishLoadmore(1000, true, true) call. Only a full page of 20
                // enables load-more and resets the no-more-data state.
                currentPage = 2;
                carItems.clear();
                carItems.addAll(cacheResult.resList);
                if (cacheResult.resList.size() == 0) {
                    mRefreshView.finishLoadmore(1000, true, true);
                } else {
                    if (cacheResult.resList.size() < pageSize) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else {
                        mRefreshView.setEnableLoadmore(true);
                        mRefreshView.finishLoadmore();
                        mRefreshView.resetNoMoreData();
                    }
                }

                headerAdapter.notifyDataSetChanged();
                break;
            case carListMoreTag:
                // Appends the next page and advances currentPage only when a list came back. A
                // null result ends load-more with the same call as a short page and returns. The
                // same size rules as for the first page decide whether more pages are offered.
                CarSelectConditionListBean cacheResultMore = (CarSelectConditionListBean) data;
                if (cacheResultMore == null || cacheResultMore.resList == null) {
                    mRefreshView.finishLoadmore(1000, true, true);
                    return;
                }
                currentPage++;
                carItems.addAll(cacheResultMore.resList);
                if (cacheResultMore.resList.size() == 0) {
                    mRefreshView.finishLoadmore(1000, true, true);
                } else {
                    if (cacheResultMore.resList.size() < pageSize) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else {
                        mRefreshView.finishLoadmore();
                        mRefreshView.resetNoMoreData();
                    }
                }
                headerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * For a header failure, the error page with a retry button appears only if no header was ever
     * parsed; otherwise the shown content stays and refresh is turned on. A failed first list page
     * changes nothing further, and a failed load-more shows a toast.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);
        switch (tag) {
            case headerDataTag:
                if (headerBean == null) {
                    mRefreshView.setEnableRefresh(false);
                    loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
                } else {
                    mRefreshView.setEnableRefresh(true);
                    loadingView.show(Loading.Status.SUCCESS);
                }
                break;
            case carListDataTag:
                break;
            case carListMoreTag:
                mRefreshView.finishLoadmore();
                ToastUtils.show("暂无更多");
                break;
        }
    }

    /**
     * The presenter delivers the header as a CacheResult whose getFrom() tells which source
     * produced it. A missing payload, or one that is not an HttpResult, shows the error page.
     */
    private void handleHeaderResponse(Object data) {
        CacheResult result = (CacheResult) data;

        ResultFrom from = result.getFrom();
        Object dataObj = result.getData();
        if (dataObj == null || !(dataObj instanceof HttpResult)) {
            mRefreshView.setEnableRefresh(false);
            loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
            //show error page
        } else {
            HttpResult httpResult = (HttpResult) dataObj;
            // When status is not 1 and no header was ever parsed, the error page is shown.
            // Otherwise the loading view keeps whatever state it had.
            if (1 == httpResult.status) {
                Object content = httpResult.data;
                // A string payload is parsed into headerBean and the header sections are bound. A
                // payload of any other type leaves the previous header in place.
                if (content != null && content instanceof String) {
                    headerBean = HomeHeaderParser.parseHomeHeader((String) content);
                    loadingView.show(Loading.Status.SUCCESS);
                    mRefreshView.setEnableRefresh(true);
                    bindHeader(headerBean);
                }
                // Only a result from the Remote source resets paging and requests page 1 of the
                // list, so a result from any other source refreshes the header alone.
                switch (from) {
                    case Remote:
                        currentPage = 1;
                        ((HomeFiltratePresenter) presenter).loadSelectList(carListDataTag, currentPage, pageSize, 2);
                        break;
                }
            } else if (headerBean == null) {
                mRefreshView.setEnableRefresh(false);
                loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
            }
        }
    }

    /**
     * Fills each header section in turn and then requests the ad banner.
     */
    private void bindHeader(HomeHeaderBean bean) {
        showOppositions(bean);
        showRank(bean.getTabList());
        showDeserveBuy(bean.getWorthToBuy());
        showBuyBrand(bean.getHotMaster());
        showToolBox(bean);
        loadHeaderAds();
    }

    /**
     * Requests ads for the single id in the array. On success with type 2000, the first non-null
     * ad is shown in the ad header; failures are only logged.
     */
    private void loadHeaderAds() {
        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onSuccess(int typeId, List<AdBean> list) {
                if (typeId == 2000 && list != null && !list.isEmpty() && list.get(0) != null) {
                    showAdvert(list.get(0));
                }
            }

            @Override
            public void onFailure(int typeId, String sspTag) {
                YLog.error("jdoe", sspTag);
            }
        }, new int[]{32824});
    }

    /**
     * A ViewStub keeps a parent only until its first inflate, so this check inflates the advert
     * layout once. Later calls reuse the inflated AdView found in adHeaderView.
     */
    private void showAdvert(AdBean advertBean) {
        if (advertBean != null) {
            if (advertStub.getParent() != null) {
                advertStub.inflate();
            }
            AdView advertView = adHeaderView.findViewById(R.id.carmodel_fl_advert_view);
            advertView.setAdvert(advertBean);
        }
    }

    /**
     * Skips the section when the header has no treasure box entries. Otherwise it inflates the
     * tool box stub on first use and passes the whole header bean to it.
     */
    private void showToolBox(HomeHeaderBean homeHeaderBean) {
        if (homeHeaderBean.getTreasureBox() == null || homeHeaderBean.getTreasureBox().size() == 0) {
            return;
        }
        if (toolBoxStub.getParent() != null) {
            toolBoxStub.inflate();
        }
        ((ToolBoxView) headerView.findViewById(R.id.carmodel_ll_home_tool_box)).setDataToView(homeHeaderBean);
    }

    /**
     * Inflates the price-reduce section on first use and hands it the list with the arguments 2
     * and 0. A null list leaves the stub uninflated.
     */
    private void showReduceList(List<HomeHeaderBean.PriceReduceListBean> reduceList) {
        if (reduceList != null) {
            if (reduceStub.getParent() != null) {
                reduceStub.inflate();
            }
            ReduceListView reduceListView = headerView.findViewById(R.id.carmodel_home_newcar_reducelist);
            reduceListView.setData(reduceList, 2, 0);
        }
    }

    /**
     * Inflates the brand section on first use and binds the hot-master list. A null list leaves
     * the section uninflated.
     */
    private void showBuyBrand(List<HomeHeaderBean.HotMasterBean> hotMaster) {
        if (hotMaster != null) {
            if (brandStub.getParent() != null) {
                brandStub.inflate();
            }
            BuyBrandListView buyBrandView = headerView.findViewById(R.id.carmodel_home_buybrand);
            buyBrandView.bindBrands(hotMaster, 1);
        }
    }

    /**
     * Inflates the rank section on first use and passes it the tab list. Nothing happens for a
     * null list.
     */
    private void showRank(List<HomeHeaderBean.TabListBean> tabList) {
        if (tabList != null) {
            if (rankStub.getParent() != null) {
                rankStub.inflate();
            }
            RankView rankView = headerView.findViewById(R.id.carmodel_home_rank_view);
            rankView.setDataToView(tabList);
        }
    }

    /**
     * Inflates the oppositions carousel on first use and keeps both the view and the header's
     * oppositions list in fields. The ad callback below uses them, and onResume and onPause use
     * the view.
     */
    private void showOppositions(HomeHeaderBean bean) {
        if (bean == null) {
            oppositionsView.setVisibility(View.GONE);
        } else {
            if (oppositionsStub.getParent() != null) {
                oppositionsStub.inflate();
            }
            oppositionsView = headerView.findViewById(R.id.carmodel_oppositions_view);
            oppositionsList = bean.getOppositions();
            if (oppositionsList != null && oppositionsList.size() != 0) {
                // Before showing the carousel, this asks for one ad. On success with type 2000, a
                // new entry built from the ad's first picture URL and its link is appended to the
                // same list taken from the header bean. The carousel is filled in both the success
                // and the failure callback, so it waits for the ad answer.
                AdLoader.loadAds(new AdCallback() {

                    @Override
                    public void onSuccess(int typeId, List<AdBean> list) {
                        if (typeId == 2000 && list != null && !list.isEmpty() && list.get(0) != null) {
                            AdBean bean = list.get(0);
                            oppositionsList.add(new HomeHeaderBean.OppositionsBean(bean.getPicUrls()[0], bean.getUrl()));
                        }
                        oppositionsView.setDataToView(oppositionsList);
                    }

                    @Override
                    public void onFailure(int typeId, String sspTag) {
                        oppositionsView.setDataToView(oppositionsList);
                    }
                }, new int[]{32817});
            } else {

                // An empty list hides the carousel.
                oppositionsView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Inflates the worth-to-buy section on first use, sets UI type 0, passes the list and then
     * sets index 0. A null list leaves the section uninflated.
     */
    private void showDeserveBuy(List<HomeHeaderBean.WorthToBuyBean> worthToBuy) {
        if (worthToBuy != null) {
            if (deserveBuyStub.getParent() != null) {
                deserveBuyStub.inflate();
            }
            DeserveBuyView deserveBuyView = headerView.findViewById(R.id.carmodel_home_deserve_buy);
            deserveBuyView.setUIType(0);
            deserveBuyView.setWorthToBuyData(worthToBuy, 2);
            deserveBuyView.setIndex(0);
        }
    }

    /**
     * Requests page currentPage, which a first-page success has already set to 2; the answer
     * arrives under carListMoreTag.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((HomeFiltratePresenter) presenter).loadSelectList(carListMoreTag, currentPage, pageSize, 2);
    }

    /**
     * A pull-to-refresh reloads the header, which in turn reloads the list when the header comes
     * from the network, and refreshes the search hint.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestHeaderData();
        requestSearchHint();
    }

    /**
     * An empty ad list, a null first ad, an empty title or a failure each pass an empty string on.
     * Otherwise, the first ad's title becomes the hint.
     */
    private void requestSearchHint() {
        AdLoader.loadAdsWithDeviceId(new AdCallback() {
            @Override
            public void onSuccess(int typeId, List<AdBean> list) {
                if (list == null || list.size() == 0) {
                    setSearchHint("");
                } else {
                    AdBean bean = list.get(0);
                    if (bean == null) {
                        setSearchHint("");
                    } else {
                        String hint = bean.getTitle();
                        if (StringUtils.isEmpty(hint)) {
                            setSearchHint("");
                        } else {
                            setSearchHint(hint);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int typeId, String sspTag) {
                setSearchHint("");
            }
        }, 37717);
    }

    /**
     * Stores the hint in the default preferences under "sp_search_hint_key". It also forwards the
     * hint to the index fragment when setIndexFragment has supplied one.
     */
    public void setSearchHint(String hint) {
        AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", hint);
        AutoEasyPrefs.getDefaultInstance().release();
        if (indexFragment != null) {
            indexFragment.setSearchHint(hint);
        }
    }

    /**
     * Picking any radio filter first unchecks the order box. The isChecked guards make each branch
     * act only for the button now checked; clearCheck reports id -1, which matches no branch.
     * After scrolling position 2 to the top, brand and config hand off to the presenter, while
     * price and level open popups.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mCbOrder.isChecked()) {
            mCbOrder.setChecked(false);
        }
        if (checkedId == R.id.rb_brand) {
            if (mRbBrand.isChecked()) {
                EventorUtils2.trackClick("pinpai");
                scrollToPosition(2);
                ((HomeFiltratePresenter) presenter).openBrandFilter(activity, this, 2);
            }
        } else if (checkedId == R.id.rb_price) {
            if (mRbPrice.isChecked()) {
                EventorUtils2.trackClick("jiage");
                scrollToPosition(2);
                showPricePopup();
            }
        } else if (checkedId == R.id.rb_level) {
            if (mRbLevel.isChecked()) {
                EventorUtils2.trackClick("jibie");
                scrollToPosition(2);
                showLevelPopup();
            }
        } else if (checkedId == R.id.rb_config) {
            if (mRbConfig.isChecked()) {
                EventorUtils2.trackClick("peizhi");
                scrollToPosition(2);
                ((HomeFiltratePresenter) presenter).openConfigFilter(activity, this,2);
            }
        }
    }

    /**
     * The popup is created once and then reused. This fragment receives its dismissal, and a
     * confirm reloads the list. The popup drops down under the pinned bar when that bar is visible
     * and under mTopView otherwise, and then the shade fades in.
     */
    private void showOrderPopup() {
        if (orderPopup == null) {
            orderPopup = new FiltrateOrderPopupWindow(activity, 2);
            orderPopup.setOnDismissListener(this);
            orderPopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    reloadCarList();
                }
            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            orderPopup.showAsDropDown(mLlFiltrate);
        } else {
            orderPopup.showAsDropDown(mTopView);
        }
        showShade();
    }


    /**
     * The same pattern as showOrderPopup, applied to the price popup.
     */
    private void showPricePopup() {
        if (pricePopup == null) {
            pricePopup = new FiltratePricePopupWindow(activity, 2);
            pricePopup.setOnDismissListener(this);
            pricePopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    reloadCarList();
                }
            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            pricePopup.showAsDropDown(mLlFiltrate);
        } else {
            pricePopup.showAsDropDown(mTopView);
        }
        showShade();
    }

    /**
     * The same pattern again for the level popup; all three popups take the level popup's confirm
     * listener type.
     */
    private void showLevelPopup() {
        if (levelPopup == null) {
            levelPopup = new FiltrateLevelPopupWindow(activity, 2);
            levelPopup.setOnDismissListener(this);
            levelPopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    reloadCarList();
                }
            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            levelPopup.showAsDropDown(mLlFiltrate);
        } else {
            levelPopup.showAsDropDown(mTopView);
        }
        showShade();
    }

    /**
     * Fades the shade from transparent to opaque over 200 ms, making it visible as the fade
     * starts.
     */
    private void showShade() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade,ALPHA_PROPERTY_NAME, 0.0f, 1.0f).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Fades the shade out over 200 ms and sets it GONE only once the fade has ended, so the fade
     * can be seen.
     */
    private void hideShade(){
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade,ALPHA_PROPERTY_NAME, 1.0f, 0.0f).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Deselects the detail option behind the tapped label by clearing its flag in the shared
     * configList. For group 1, the detail second from the end of that option is cleared too; with
     * five details, that is index 3. The list is then reloaded with the updated selections.
     */
    @Override
    public void onLabelClick(int groupPos, int optionPos, int detailPos) {
        ConfigBean configBean = configList.get(groupPos);
        if (configBean != null && configBean.optionList != null) {
            ConfigBean.CarOptionBean carOptionBean = configBean.optionList.get(optionPos);
            if (carOptionBean != null && carOptionBean.optionDetailBeans != null) {
                ConfigBean.CarOptionDetailBean detailBean = carOptionBean.optionDetailBeans.get(detailPos);
                if (detailBean != null) {
                    detailBean.isSetelect = false;
                }
            }
        }
        if (groupPos == 1 && configBean != null && configBean.optionList != null) {
            ConfigBean.CarOptionBean carOptionBean = configBean.optionList.get(optionPos);
            if (carOptionBean != null && carOptionBean.optionDetailBeans != null) {
                ConfigBean.CarOptionDetailBean detailBean = carOptionBean.optionDetailBeans.get(carOptionBean.optionDetailBeans.size() - 2);
                if (detailBean != null) {
                    detailBean.isSetelect = false;
                }
            }
        }
        reloadCarList();

    }

    /**
     * Pushes the current selections back into the label adapter, resets paging to page 1 and shows
     * a loading dialog that the response handlers dismiss. It scrolls position 2 to the top before
     * requesting the list.
     */
    private void reloadCarList() {
        selectedLabelsAdapter.setConfigs(configList);
        currentPage = 1;
        LoadingDialogs.show(activity, "");
        awaitingFilteredList = true;
        scrollToPosition(2);
        ((HomeFiltratePresenter) presenter).loadSelectList(carListDataTag, currentPage, pageSize, 2);
    }

    /**
     * Closing any popup clears the radio filters and the order box and fades the shade out, so a
     * filter button stays checked only while its popup is open.
     */
    @Override
    public void onDismiss() {
        mRgFiltrate.clearCheck();
        mCbOrder.setChecked(false);
        hideShade();
    }

    /**
     * Clears any filter left checked, resumes the carousel auto-scroll that onPause stops, and
     * reloads the browsing history into favoriteView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRgFiltrate.clearCheck();
        if (oppositionsView != null) {
            oppositionsView.startAutoScroll();
        }
        loadTrackHistory();
        SystemClock.currentThreadTimeMillis();
    }

    /**
     * Sets the title bar background to the carmodel_c_FFFFFF colour whenever the fragment is
     * shown.
     */
    @Override
    public void showed() {
        setTitleBack(getResources().getColor(R.color.carmodel_c_FFFFFF), true);
    }


    /**
     * The loaded history is shown in favoriteView; the empty and error callbacks do nothing.
     */
    private void loadTrackHistory() {
        CarModelTrackStorage.loadTrackListCached(getContext(), new TrackHistoryCallback() {
            @Override
            public void onTrackLoaded(ArrayList<CarModelTrackBeen> historyList) {
                favoriteView.setDataToView(historyList);
            }

            @Override
            public void onTrackEmpty() {

            }

            @Override
            public void onTrackError() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (oppositionsView != null) {
            oppositionsView.stopAutoScroll();
        }
    }

    /**
     * A returning screen whose result code equals REQUEST_CODE_RELOAD_LIST makes the list reload
     * with the current filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case REQUEST_CODE_RELOAD_LIST:
                reloadCarList();
                break;
        }
    }

    /**
     * The second half of the deferred case in scrollToPosition. On the next scroll callback after
     * the target row came into view, it finds the row's child index relative to the first visible
     * position and scrolls by the row's top so the row lands at the top. The flag is cleared first
     * so this runs once per request, and an index outside the laid-out children skips the
     * adjustment.
     */
    class ScrollAdjustListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                pendingScroll = false;
                int index = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                if (index >= 0 && index < mRecyclerview.getChildCount()) {
                    int top = mRecyclerview.getChildAt(index).getTop();
                    mRecyclerview.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Releases the ButterKnife bindings and drops the loading overlay.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        loadingView = null;
    }

    /**
     * A retry from the error page shows the loading state again and repeats the header request.
     */
    @Override
    public void reload(Loading.Status status) {
        loadingView.show(Loading.Status.START);
        requestHeaderData();
    }


    /**
     * Does nothing until the header views exist. When the brand-guide preference is still true,
     * its default, it waits 500 ms on the scheduler from SchedulerUtils and then checks whether
     * the guide can be shown.
     */
    public void showBrandGuide() {
        if (null != headerView) {
            boolean isGuided = AutoEasyPrefs.getInstance(CarModelBundle.class).getBoolean("CAR_MODEL_CarModelSelectCarByBrand", true);
            if (isGuided) {
                Observable.timer(500L, TimeUnit.MILLISECONDS).compose(SchedulerUtils.threadPoolTransformer())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void handleSuccess(Object data) {
                                checkBrandGuide((Long) data);
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * The guide is anchored on the brand row of the selection icons. It is shown only when both
     * the selection icons and favoriteView are visible, and the timer value is not used.
     */
    private void checkBrandGuide(Long data) {
        if (selCarIconView != null && selCarIconView.getVisibility() == View.VISIBLE
                && favoriteView != null && favoriteView.getVisibility() == View.VISIBLE) {
            LinearLayout llBrand = selCarIconView.getLlBrand();
            if (llBrand != null) {
                GuideDialogHelper.showGuideOnce(activity, llBrand, "CarModelSelectCarByBrand");
            }
        }
    }
}
