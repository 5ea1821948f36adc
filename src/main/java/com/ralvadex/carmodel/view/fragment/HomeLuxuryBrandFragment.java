/*
 * Runs a car-selection screen: a RecyclerView of car models that sits under collapsible header
 * sections (brand list, price reductions, worth-buying picks) and a filter row, plus a sticky copy
 * of that filter row and its label strip. Once the view is built, fetchHomeData sends the header
 * and price-reduce requests through HomeFiltratePresenter. Results come back through
 * onRequestSuccess and onRequestFail, which route on the request key strings. A header that
 * arrives from Remote triggers the first list page, and load-more appends further pages. Every
 * filter change (popups, label removal, activity results) goes through reloadFilteredList, which
 * resets paging and reloads page one. The main shared state is pageIndex, carItems, the shared
 * configList and the pending-scroll fields.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.HomeFiltratePresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.adapter.HomeCarListAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.bean.HomePriceReduceBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.HomeHeaderParser;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.widget.home.BuyBrandListView;
import com.ralvadex.carmodel.widget.home.DeserveBuyView;
import com.ralvadex.carmodel.widget.home.ReduceListView;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateLevelPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateOrderPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltratePricePopupWindow;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CityUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：奢华品牌选车。
 */
public class HomeLuxuryBrandFragment extends BaseLazyFragment implements
        PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener,
        SelectedLabelsAdapter.OnLabelClickListener,
        Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * onActivityResult compares this against the incoming resultCode (not the requestCode) and
     * reloads the filtered list when they match.
     */
    public static final int RESULT_REFRESH_FILTER = 1111;
    public static final int RESULT_REFRESH_ALL = 2222;

    private Unbinder unbinder;
    private LayoutInflater inflater;

    //headerview
    private View headerView, filterHeaderView;
    private int headerHeight;
    /**
     * Each of these request keys is passed to the presenter with a request and then matched in the
     * switch statements of onRequestSuccess and onRequestFail. They must stay distinct, and a key
     * only works in those switches because it is a final field with a literal value.
     */
    private final String headerDataKey = "S_HEADER_DATA";
    private final String priceReduceDataKey = "S_PRICE_REDUCE_DATA";
    private final String tagListDataKey = "S_TAG_CARh_LIST_DATA";
    private final String tagListMoreDataKey = "S_TAG_CAR_LIST_DATA_MORE";
    private HeaderAndFooterWrapper headerFooterAdapter;
    private HomeCarListAdapter carListAdapter;
    /**
     * The success handlers clear or extend this list in place and then call notifyDataSetChanged
     * on headerFooterAdapter.
     */
    List<CarItemBean> carItems = new ArrayList<>();
    /**
     * A page that returns fewer than this many items is taken as the last one. For example, a
     * first page of 20 turns load-more on, and a later page of 7 ends it.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Holds the next page that load-more will request. A fresh first page sets it to 2, and each
     * appended page adds one.
     */
    private int pageIndex = 1;
    private LinearLayoutManager layoutManager;

    private ViewStub brandStub, reduceStub, deserveStub;
    private LinearLayout filterContainer;
    private RecyclerView labelsRecycler;
    /**
     * Stays null until a header has been parsed successfully. The failure paths use that null to
     * choose between the error page and keeping the content already shown.
     */
    HomeHeaderBean headerBean = null;

    private SelectedLabelsAdapter selectedLabelsAdapter;
    private FiltrateOrderPopupWindow orderPopup;
    private FiltratePricePopupWindow pricePopup;
    private FiltrateLevelPopupWindow levelPopup;
    private List<ConfigBean> configList;
    /**
     * Taken in onCreate from SystemClock.currentThreadTimeMillis, which counts thread CPU time.
     * onResume logs the difference.
     */
    private long startTime;
    private Loading loadingView;

    private static final String PROPERTY_ALPHA = "alpha";
    private static final int ANIM_DURATION_MS = 200;

    @BindView(R2.id.view_top)
    View mTopView;
    @BindView(R2.id.rg_filtrate)
    RadioGroup mRgFiltrate;
    @BindView(R2.id.rb_brand)
    RadioButton mRbBrand;
    @BindView(R2.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R2.id.rb_level)
    RadioButton mRbLevel;
    @BindView(R2.id.rb_config)
    RadioButton mRbConfig;
    @BindView(R2.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.home_content)
    RelativeLayout mHomeContent;
    @BindView(R2.id.ll_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R2.id.ref_view)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.filtrate_labels)
    RecyclerView mFiltrateLabels;
    @BindView(R2.id.view_shade)
    View mViewShade;

    /**
     * Set from outside. It lets saveSearchHint pass the ad-derived hint to the index screen when
     * one has been attached.
     */
    private CarModelIndexFragment indexFragment;
    /**
     * scrollTargetPosition and pendingScroll make up a two-step scroll. scrollToPosition sets them
     * when the target is below the visible range, and ScrollToTargetListener uses them and clears
     * the flag on the next scroll event.
     */
    private int scrollTargetPosition;
    private String pendingSearchHint;
    private boolean pendingScroll = false;
    private boolean labelsLoading = false;

    /**
     * The page title is looked up in FragmentEvent by this class's simple name before any view
     * exists.
     */
    public HomeLuxuryBrandFragment() {
        setPtitle(FragmentEvent.getValueByKey(HomeLuxuryBrandFragment.this.getClass().getSimpleName()));
        setParentFragmentSelected(false);

    }

    /**
     * getPresenter and createPresenter both delegate to createRequestHelper, so each call builds a
     * new HomeFiltratePresenter bound to this fragment.
     */
    @Override
    public Object getPresenter() {
        return createRequestHelper();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRequestHelper();
    }

    public void setIndexFragment(CarModelIndexFragment fragment) {
        indexFragment = fragment;
    }

    public HomeFiltratePresenter createRequestHelper() {

        return new HomeFiltratePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only by the timing log in onResume.
        startTime = SystemClock.currentThreadTimeMillis();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_home_luxury_brand, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Kept for setupHeaderViews, which runs later from onViewCreated and inflates the two list
        // headers with it.
        this.inflater = LayoutInflater.from(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views and adapters have to exist before the first fetch, because the response
        // handlers write straight into them.
        initViews();
        loadHomeData();
    }

    private void loadHomeData() {

        fetchHomeData();

    }

    private void initViews() {
        setupRecyclerView();
        setupRefresh();
        bindListeners();
        // The loading overlay covers mHomeContent. Its retry button calls back into reload on this
        // fragment.
        loadingView = Loading.create(activity, mHomeContent);
        loadingView.setReloadListener(this);
    }

    @Override
    public void onInvisible() {
    }

    private void bindListeners() {
        mRgFiltrate.setOnCheckedChangeListener(this);
        // Checking the order box opens the order popup and unchecks all four radio buttons, and
        // onCheckedChanged unchecks this box when a radio button is picked. That keeps exactly one
        // filter control active. Unchecking the box does nothing here.
        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventorUtils2.trackClick("haohuaxuanchepaixu");
                    // 点击了综合
                    scrollToPosition(1);
                    showOrderPopup();
                    mRbBrand.setChecked(false);
                    mRbPrice.setChecked(false);
                    mRbLevel.setChecked(false);
                    mRbConfig.setChecked(false);


                }
            }
        });
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void lazyLoad() {
        fetchHomeData();
    }

    /**
     * Sends two requests that complete independently: the header under headerDataKey and the
     * price-reduce list under priceReduceDataKey. The car list is not requested here;
     * handleHeaderResponse requests it once a header arrives from Remote.
     */
    private void fetchHomeData() {
        ((HomeFiltratePresenter) presenter).loadLuxuryHeader(headerDataKey, CityUtils.getCityId(activity));
        ((HomeFiltratePresenter) presenter).loadPriceReduceList(priceReduceDataKey, FiltrateParams.PRICE_REDUCE_KEY, CityUtils.getCityId(activity));
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(true);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setFocusable(false);
        // This listener finishes scrolls that scrollToPosition could not complete in one step.
        // setupScrollListener adds a second listener that drives the sticky filter bar.
        mRecyclerview.setOnScrollListener(new ScrollToTargetListener());

        carListAdapter = new HomeCarListAdapter(getActivity(), 6);
        carListAdapter.setCarList(carItems);
        carListAdapter.setOnItemClickListener(new CarItemListener() {

            @Override
            public void onItemClick(View view, int position, CarItemBean carItemBean) {
                // The tracked position is 1-based, so the first car is reported as "1".
                EventorUtils2.trackCarClickWithPos("haohuaxuanchechexing", carItemBean.serialID + "", "dibuxuanche", "" + (position + 1));
                activity.startActivity(CarModelIntroduceActivity.newIntent(activity, carItemBean.serialID+"", carItemBean.name));
            }

            @Override
            public void onFilterChanged(String s, String commonTitle) {
                // Opens the detail screen with the ids string and title handed over by the
                // adapter, under the extras "carids" and "carname".
                Intent intent = new Intent(getActivity(), HomeCarDeatilActivity.class);
                intent.putExtra("carids", s);
                intent.putExtra("carname", commonTitle);
                startActivity(intent);
            }
        });
        // The empty-state height is the screen height minus the y150 dimension. With a 1920 px
        // screen and y150 at 150 px, the adapter gets 1770.
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        carListAdapter.setEmptyHeight((int) (screenHeight - getActivity().getResources().getDimension(R.dimen.y150)));
        // The wrapper puts header rows in front of the car items. Adapter positions 0 and 1 are
        // therefore headerView and filterHeaderView, and the first car is at position 2.
        headerFooterAdapter = new HeaderAndFooterWrapper(carListAdapter);
        setupHeaderViews();

        // The headers are added in this order, and that order makes position 1 the in-list filter
        // row that scrollToPosition(1) targets throughout the class.
        headerFooterAdapter.addHeaderView(headerView);
        headerFooterAdapter.addHeaderView(filterHeaderView);

        mRecyclerview.setAdapter(headerFooterAdapter);
        // This must run after the headers are added, because setupScrollListener reassigns
        // headerView to an inner child. Adding the header earlier would attach the wrong view.
        setupScrollListener();
    }

    /**
     * Brings the item at the given adapter position to the top of the list. An item at or above
     * the first visible row is jumped to directly. A visible item is scrolled up by its child's
     * top offset. An item below the visible range is scrolled into view first and aligned later by
     * ScrollToTargetListener.
     */
    private void scrollToPosition(int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerview.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Child indexes count from the first visible item. For example, with rows 0 to 3
            // visible and a target of 1, the child at index 1 is used, and scrolling by its top
            // moves it to the top edge.
            int top = mRecyclerview.getChildAt(position - firstItem).getTop();
            mRecyclerview.scrollBy(0, top);
        } else {
            // This call only brings the target into view, so the pending flag asks for a second
            // pass that aligns it with the top.
            mRecyclerview.scrollToPosition(position);
            scrollTargetPosition = position;
            pendingScroll = true;
        }
    }

    private void setupHeaderViews() {

        headerView = inflater.inflate(R.layout.carmodel_home_luxury_brand_list_header, mRecyclerview, false);
        filterHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_list_header_filt_view, mRecyclerview, false);
        // The three stubs stay uninflated until matching data arrives. The show methods inflate
        // them on demand.
        brandStub = (ViewStub) headerView.findViewById(R.id.viewstub_brand);
        reduceStub = (ViewStub) headerView.findViewById(R.id.viewstub_reduce);
        deserveStub = (ViewStub) headerView.findViewById(R.id.viewstub_deserve_buy);
        filterContainer = (LinearLayout) filterHeaderView.findViewById(R.id.carmodel_home_newcar_filtrate);
        labelsRecycler = (RecyclerView) filterHeaderView.findViewById(R.id.carmodel_home_labels);

        // The filter row's click handlers must be bound before the label list takes over the same
        // header.
        bindFilterClicks();

        setupLabels();
    }

    private void setupLabels() {
        //设置高低配置标签列表
        configList = ConfigManager.getInstance().senaryConfigs;
        selectedLabelsAdapter = new SelectedLabelsAdapter(activity, configList);
        selectedLabelsAdapter.setLabelListener(HomeLuxuryBrandFragment.this);
        labelsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        labelsRecycler.setAdapter(selectedLabelsAdapter);

        // One adapter drives both label strips (the in-list row and the sticky mFiltrateLabels),
        // so removing a label shows up in both.
        mFiltrateLabels.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mFiltrateLabels.setAdapter(selectedLabelsAdapter);
    }

    /**
     * Clicks on the in-list filter row just check the matching control in the sticky bar. Both
     * rows therefore go through the same listeners, onCheckedChanged and the order-box listener.
     */
    private void bindFilterClicks() {
        filterContainer.findViewById(R.id.rb_item_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbBrand.setChecked(true);
            }
        });

        filterContainer.findViewById(R.id.rb_item_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbPrice.setChecked(true);
            }
        });

        filterContainer.findViewById(R.id.rb_item_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbLevel.setChecked(true);
            }
        });

        filterContainer.findViewById(R.id.rb_item_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbConfig.setChecked(true);
            }
        });

        filterContainer.findViewById(R.id.cb_item_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbOrder.setChecked(true);
            }
        });
    }

    private void setupScrollListener() {
        // From here on, headerView refers to the inner header layout, so later findViewById calls
        // in the show methods search only inside it. headerHeight also measures that inner layout.
        headerView = headerView.findViewById(R.id.carmodel_ll_home_newcar_header);
        // Keeps headerHeight current on every layout pass. The scroll listener below does nothing
        // until it is non-zero.
        headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                headerHeight = headerView.getHeight();
            }
        });
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentTop = layoutManager.findFirstVisibleItemPosition();
                if (headerHeight != 0) {
                    // The sticky filter bar and labels show only when the first visible position
                    // is greater than getHeadersCount() - 2. With its two headers, that means
                    // position 1 (the in-list filter row) or later. While headerHeight is still 0
                    // (no layout yet), visibility is left alone.
                    if (currentTop > headerFooterAdapter.getHeadersCount() - 2) {
                        mLlFiltrate.setVisibility(View.VISIBLE);
                        mFiltrateLabels.setVisibility(View.VISIBLE);
                    } else {
                        mLlFiltrate.setVisibility(View.GONE);
                        mFiltrateLabels.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh and load-more both start disabled. Refresh is turned on once a header is
     * shown, and load-more once a full first page has loaded.
     */
    private void setupRefresh() {
        mRefreshView.initRefreshViews();
        mRefreshView.getFooterView().setRefreshFooterAllloaded("没有更多啦");
        mRefreshView.getHeaderView().setBackgroundColor(CommonUtils.getResources().getColor(R.color.carmodel_c_3b3b3b));
        TextView textView = (TextView) mRefreshView.getHeaderView().findViewById(R.id.pull_to_refresh_text);
        textView.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_F4D099));
        // Disabled until handleHeaderResponse or onRequestFail turns it back on because header
        // content exists.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onRequestStart(String requestKey) {

    }

    @Override
    public void onRequestSuccess(String requestKey, Object result) {
        // Every successful response ends any pull-to-refresh in progress and closes the loading
        // dialog opened by reloadFilteredList, whatever its key.
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);

        HomePriceReduceBean r;
        switch (requestKey) {
            case headerDataKey:
                handleHeaderResponse(result);
                break;

            // A null price-reduce result is ignored. An empty list is dropped inside
            // showPriceReduce.
            case priceReduceDataKey:
                r = (HomePriceReduceBean) result;
                if (r != null) {
                    showPriceReduce(r.getPriceReduceList());
                }
                break;


            case tagListDataKey:
                if (labelsLoading) {
                    labelsLoading = false;
                }

                // Handles a first page, whether it comes from the initial header load or from a
                // filter change. A null result or a null resList leaves the current list and
                // paging untouched.
                CarSelectConditionListBean r2 = (CarSelectConditionListBean) result;
                if (r2 != null) {
                    if (r2.resList != null) {
                        // Page 1 has just loaded, so the next load-more asks for page 2.
                        pageIndex = 2;
                        carItems.clear();
                        carItems.addAll(r2.resList);
                        // The three-argument finishLoadmore call marks the list as having no more
                        // data, whether the page came back empty or short. A full page of 20
                        // enables load-more and resets that state so paging can continue.
                        if (r2.resList.size() == 0) {
                            mRefreshView.finishLoadmore(1000, true, true);
                        } else if (r2.resList.size() < PAGE_SIZE) {
                            mRefreshView.finishLoadmore(1000, true, true);
                        } else {
                            mRefreshView.setEnableLoadmore(true);
                            mRefreshView.finishLoadmore();
                            mRefreshView.resetNoMoreData();
                        }
                        headerFooterAdapter.notifyDataSetChanged();
                    }
                }
                break;

            // Handles an appended page. pageIndex only advances when items arrive, so a short page
            // still counts and the no-more-data state stops further requests.
            case tagListMoreDataKey:


                CarSelectConditionListBean r3 = (CarSelectConditionListBean) result;


                if (r3 != null && r3.resList != null) {
                    pageIndex++;
                    carItems.addAll(r3.resList);
                    if (r3.resList.size() == 0) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else if (r3.resList.size() < PAGE_SIZE) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else {
                        mRefreshView.finishLoadmore();
                        mRefreshView.resetNoMoreData();
                    }
                    headerFooterAdapter.notifyDataSetChanged();
                } else {
                    mRefreshView.finishLoadmore(1000, true, true);
                }
                break;
        }
    }

    /**
     * Every failure also stops the refresh and closes the loading dialog. A failed first-page
     * request (tagListDataKey) does nothing beyond that.
     */
    @Override
    public void onRequestFail(String requestKey, Throwable ex) {
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);
        switch (requestKey) {
            case headerDataKey:
                // The error page appears only when no header has ever been shown. Otherwise the
                // existing content stays and pull-to-refresh stays available.
                if (headerBean == null) {
                    mRefreshView.setEnableRefresh(false);
                    loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");

                } else {
                    mRefreshView.setEnableRefresh(true);
                    loadingView.show(Loading.Status.SUCCESS);
                }
                break;

            // A failed load-more leaves pageIndex unchanged, so the next pull asks for the same
            // page again.
            case tagListMoreDataKey:
                mRefreshView.finishLoadmore();
                ToastUtils.show("暂无更多");
                break;

            case tagListDataKey:

                break;
        }
    }

    /**
     * Unwraps the cached or remote result. On a status of 1 with string data, it parses and shows
     * the header and enables refresh.
     */
    private void handleHeaderResponse(Object result) {
        CacheResult cacheResult = (CacheResult) result;

        // The source of the result decides whether the car list is loaded as well.
        ResultFrom from = cacheResult.getFrom();
        if (cacheResult.getData() != null && cacheResult.getData() instanceof HttpResult) {
            HttpResult data = (HttpResult) cacheResult.getData();
            // Only a status of 1 is handled; any other status shows the error page when no
            // header was ever parsed, and otherwise changes nothing on screen.
            if (1 == data.status) {
                // A status-1 result whose data is not a string shows nothing new, but the Remote
                // branch below still runs.
                if (data.data != null && data.data instanceof String) {
                    headerBean = HomeHeaderParser.parseHomeHeader((String) data.data);
                    loadingView.show(Loading.Status.SUCCESS);
                    mRefreshView.setEnableRefresh(true);
                    showHeader(headerBean);
                }

                // Only a Remote result starts the first page of the car list, under tagListDataKey
                // with pageIndex reset to 1. A result from any other source updates only the
                // header.
                switch (from) {
                    case Remote:
                        // 加载保存第一页
                        pageIndex = 1;
                        ((HomeFiltratePresenter) presenter).loadSelectList(tagListDataKey, pageIndex, PAGE_SIZE, 6);
                        break;
                }


            } else if (headerBean == null) {
                mRefreshView.setEnableRefresh(false);
                loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
            }
        } else {
            mRefreshView.setEnableRefresh(false);
            loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
        }
    }

    /**
     * The header bean feeds the brand and worth-buying sections. The price-reduce section is
     * filled by its own request.
     */
    private void showHeader(HomeHeaderBean h) {
        showBrandList(h.getHotMaster());
        showWorthToBuy(h.getWorthToBuy());
    }

    /**
     * A null or empty list returns early, leaving the stub uninflated or an earlier view as it
     * was.
     */
    private void showBrandList(List<HomeHeaderBean.HotMasterBean> hotMaster) {
        if (hotMaster == null || hotMaster.size() == 0) {
            return;
        }
        // An inflated ViewStub is removed from its parent, so this check inflates the stub only
        // once. Later refreshes rebind the view that is already inflated.
        if (brandStub.getParent() != null) {
            brandStub.inflate();
        }
        BuyBrandListView view = (BuyBrandListView) headerView.findViewById(R.id.carmodel_home_buybrand);
        view.bindBrands(hotMaster, 5);
        view.setBackgroundDrawable(CommonUtils.getResources().getDrawable(R.drawable.carmodel_tp_bg_shadow));
        view.findViewById(R.id.buy_brand_title).setVisibility(View.GONE);
    }

    /**
     * Follows the same inflate-once pattern as showBrandList, for the price-reduce section.
     */
    private void showPriceReduce(@Nullable List<HomeHeaderBean.PriceReduceListBean> data) {
        if (data == null || data.size() == 0) return;

        if (reduceStub.getParent() != null) {
            reduceStub.inflate();
        }

        ReduceListView view = (ReduceListView) headerView.findViewById(R.id.carmodel_home_newcar_reducelist);
        view.setData(data, 6, 2);
    }

    /**
     * Follows the same inflate-once pattern, for the worth-buying section. The UI type and index
     * are set before the data is bound.
     */
    private void showWorthToBuy(@Nullable List<HomeHeaderBean.WorthToBuyBean> data) {
        if (data == null || data.size() == 0) return;

        if (deserveStub.getParent() != null) {
            deserveStub.inflate();
        }

        DeserveBuyView view = (DeserveBuyView) headerView.findViewById(R.id.carmodel_home_deserve_buy);
        view.setUIType(2);
        view.setIndex(2);

        view.setWorthToBuyData(data, 6);
    }

    /**
     * Releases the ButterKnife bindings and drops the loading overlay when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        loadingView = null;
    }

    /**
     * Requests the page held in pageIndex under tagListMoreDataKey. The matching success branch
     * advances pageIndex.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((HomeFiltratePresenter) presenter).loadSelectList(tagListMoreDataKey, pageIndex, PAGE_SIZE, 6);
    }

    /**
     * Pull-to-refresh reloads the header and price-reduce sections and refreshes the search hint
     * from the ad service. The car list reloads once a Remote header arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fetchHomeData();
        loadAd();
    }

    /**
     * The search hint becomes the title of the first returned ad. An empty or null list, a null
     * first item, an empty title or a failure all store an empty hint instead.
     */
    private void loadAd() {
        AdLoader.loadAdsWithDeviceId(new AdCallback() {

            @Override
            public void onAdLoaded(int adId, List<AdBean> adInfo) {
                if (adInfo == null || adInfo.size() == 0) {
                    saveSearchHint("");
                } else {
                    AdBean bean = adInfo.get(0);
                    if (bean == null) {
                        saveSearchHint("");

                    } else {
                        String content = bean.getTitle();

                        if (StringUtils.isEmpty(content)) {
                            saveSearchHint("");
                        } else {
                            saveSearchHint(content);

                        }
                    }
                }
            }

            @Override
            public void onAdFailed(int adId, String errorMsg) {
                saveSearchHint("");
            }
        }, 37717);
    }

    /**
     * Writes the hint to preferences under "sp_search_hint_key" and releases the preferences
     * instance. It then passes the hint to the index screen if one is attached. An empty string is
     * stored as well.
     */
    public void saveSearchHint(String hint) {

        AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", hint);
        AutoEasyPrefs.getDefaultInstance().release();
        if (indexFragment != null) {
            indexFragment.setSearchHint(hint);
        }
    }

    /**
     * Called when a selected label is removed. It clears the matching detail's selection flag in
     * the shared configList and then reloads the list. Any null along the path skips the change,
     * but out-of-range indexes are not checked.
     */
    @Override
    public void onLabelClick(int configIndex, int optionIndex, int detailIndex) {

        ConfigBean configBean = configList.get(configIndex);

        if (configBean != null) {
            List<ConfigBean.CarOptionBean> list = configBean.optionList;
            if (list != null) {
                ConfigBean.CarOptionBean carOptionBean = list.get(optionIndex);
                if (carOptionBean != null) {
                    List<ConfigBean.CarOptionDetailBean> beans = carOptionBean.optionDetailBeans;
                    if (beans != null) {
                        ConfigBean.CarOptionDetailBean detailBean = beans.get(detailIndex);
                        if (detailBean != null) {
                            detailBean.isSetelect = false;
                        }
                    }
                }
            }
        }

        // For the config at index 1, the second-to-last detail of the option is cleared too. With
        // five details and detailIndex 0, details 0 and 3 both end up unselected.
        if (configIndex == 1 && configBean != null) {
            List<ConfigBean.CarOptionBean> list = configBean.optionList;
            if (list != null) {
                ConfigBean.CarOptionBean carOptionBean = list.get(optionIndex);
                if (carOptionBean != null) {
                    List<ConfigBean.CarOptionDetailBean> beans = carOptionBean.optionDetailBeans;
                    if (beans != null) {
                        ConfigBean.CarOptionDetailBean detailBean = beans.get(carOptionBean.optionDetailBeans.size() - 2);
                        if (detailBean != null) {
                            detailBean.isSetelect = false;
                        }
                    }
                }
            }
        }

        // Reloading also pushes the changed configList into the label adapter, so the removed
        // label disappears from both strips.
        reloadFilteredList();

    }

    // 筛选点击监听
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Picking any radio button cancels the order box, keeping the two kinds of control
        // mutually exclusive. A clearCheck call, with an id of -1, only runs this step.
        if (mCbOrder.isChecked()) {
            mCbOrder.setChecked(false);
        }
        // Each branch acts only while its button is checked. Brand and config open screens through
        // the presenter, while price and level open popups. Every branch first scrolls the filter
        // row to the top.
        if (checkedId == R.id.rb_brand) {
            // 点击了品牌
            if (mRbBrand.isChecked()) {
                EventorUtils2.trackClick("haohuaxuanchepinpai");
                scrollToPosition(1);
                ((HomeFiltratePresenter) presenter).openBrandFilter(activity, this, 6);
            }
        } else if (checkedId == R.id.rb_price) {
            // 点击了价格
            if (mRbPrice.isChecked()) {
                EventorUtils2.trackClick("haohuaxuanchejiage");
                scrollToPosition(1);
                showPricePopup();
            }
        } else if (checkedId == R.id.rb_level) {
            if (mRbLevel.isChecked()) {
                EventorUtils2.trackClick("haohuaxuanchejibie");
                // 点击了级别
                scrollToPosition(1);
                showLevelPopup();
            }
        } else if (checkedId == R.id.rb_config) {
            if (mRbConfig.isChecked()) {
                // 点击了配置
                EventorUtils2.trackClick("haohuaxuanchepeizhi");
                scrollToPosition(1);
                ((HomeFiltratePresenter) presenter).openConfigFilter(activity, this, 6);
            }
        }
    }

    //排序弹窗
    private void showOrderPopup() {
        // Each popup is built on first use and reused afterwards. Confirming reloads the list, and
        // dismissing goes through onDismiss, which resets the controls and fades out the shade.
        if (orderPopup == null) {
            orderPopup = new FiltrateOrderPopupWindow(activity, 6);
            orderPopup.setOnDismissListener(this);
            orderPopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadFilteredList();
                }
            });
        }
        // The popup drops below the sticky bar when it is showing, and below the top view
        // otherwise, so it always opens under the visible filter row.
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            orderPopup.showAsDropDown(mLlFiltrate);
        } else {
            orderPopup.showAsDropDown(mTopView);
        }
        fadeInShade();
    }

    //价格弹窗
    private void showPricePopup() {
        if (pricePopup == null) {
            pricePopup = new FiltratePricePopupWindow(activity, 6);
            pricePopup.setOnDismissListener(this);
            pricePopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadFilteredList();
                }
            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            pricePopup.showAsDropDown(mLlFiltrate);
        } else {
            pricePopup.showAsDropDown(mTopView);
        }
        fadeInShade();
    }

    //级别弹窗
    private void showLevelPopup() {
        if (levelPopup == null) {
            levelPopup = new FiltrateLevelPopupWindow(activity, 6);
            levelPopup.setOnDismissListener(this);
            levelPopup.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadFilteredList();
                }
            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            levelPopup.showAsDropDown(mLlFiltrate);
        } else {
            levelPopup.showAsDropDown(mTopView);
        }
        fadeInShade();
    }

    //重新请求筛选list数据
    private void reloadFilteredList() {
        // The adapter gets configList again so the label strips show the current selections before
        // the new page arrives.
        selectedLabelsAdapter.setConfigs(configList);

        pageIndex = 1;

        // The dialog opened here is closed by whichever onRequestSuccess or onRequestFail call
        // answers this request.
        LoadingDialogs.show(activity, "");
        labelsLoading = true;

        // The filter row is brought to the top so the reloaded results start right below it.
        scrollToPosition(1);
        ((HomeFiltratePresenter) presenter).loadSelectList(tagListDataKey, pageIndex, PAGE_SIZE, 6);
    }

    private void fadeInShade() {
        ObjectAnimator fadeInAnimation =
                ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 0f, 1f).setDuration(ANIM_DURATION_MS);
        fadeInAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The shade is made visible when the animation starts, so the alpha ramp from 0 to
                // 1 is seen over 200 ms.
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        fadeInAnimation.start();
    }

    private void fadeOutShade() {
        ObjectAnimator fadeOutAnimation =
                ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 1f, 0f).setDuration(ANIM_DURATION_MS);
        fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                // The shade is set to GONE only after the alpha reaches 0, so it fades out before
                // it is removed from layout.
                mViewShade.setVisibility(View.GONE);
            }
        });
        fadeOutAnimation.start();
    }

    //弹窗dismiss后取消筛选点击
    @Override
    public void onDismiss() {
        // Runs for every popup dismissal, whether confirmed or cancelled. clearCheck calls
        // onCheckedChanged with no matching id, so no filter opens again.
        mRgFiltrate.clearCheck();
        mCbOrder.setChecked(false);
        fadeOutShade();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any radio button left checked, for example after coming back from the brand or
        // config filter screen, so nothing looks selected on return.
        mRgFiltrate.clearCheck();
        // Logs the thread CPU time spent since onCreate each time the fragment resumes.
        Log.e("TAG-豪华品牌:", SystemClock.currentThreadTimeMillis() - startTime + "ms");


    }


    @Override
    public void showed() {
        setTitleBack(getResources().getColor(R.color.carmodel_c_3b3b3b), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_REFRESH_FILTER is handled. Any other result code is passed to the superclass
        // only.
        switch (resultCode) {
            case RESULT_REFRESH_FILTER:
                //刷新筛选，相当于点击确定，刷新列表
                reloadFilteredList();
                break;
        }
    }

    /**
     * Always returns false, whatever the parent's state.
     */
    @Override
    public boolean isParentFragmentVisible() {
        return false;
    }

    /**
     * Called from the loading overlay's retry button. It shows the start state and repeats both
     * header requests, whatever status is passed in.
     */
    @Override
    public void reload(Loading.Status status) {
        loadingView.show(Loading.Status.START);
        fetchHomeData();
    }

    /**
     * Finishes the second step of scrollToPosition on the first scroll event after the jump.
     */
    class ScrollToTargetListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                // The flag is cleared before the check, so the alignment is tried once. If the
                // target is not among the laid-out children, it is left where the jump put it.
                pendingScroll = false;
                // Converts the adapter position to a child index. For example, a target of 5 with
                // first visible item 2 gives child 3, and scrolling by its top aligns it with the
                // top edge.
                int offset = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < mRecyclerview.getChildCount()) {
                    int top = mRecyclerview.getChildAt(offset).getTop();
                    mRecyclerview.scrollBy(0, top);
                }
            }
        }
    }
}
