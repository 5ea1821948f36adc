/*
 * Builds a new-energy car home page as one RecyclerView: the car list adapter is wrapped in a
 * HeaderAndFooterWrapper carrying five header views, with the filter header last, above a paged
 * car list. requestData asks the presenter for header and price-reduce data, and every answer
 * returns through onRequestSuccess or onRequestFail, routed by the string keys. A header that
 * arrives from the Remote source starts page 1 of the car list. Filter buttons, popups and label
 * clicks all end in reloadCarList, which restarts paging. A floating filter bar appears once the
 * list reaches the filter header, and ad slots are loaded through AdLoader and reported as exposed
 * on resume or through exposeAds.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.HomeFiltratePresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.HomeHeaderParser;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.widget.home.BuyBrandListView;
import com.ralvadex.carmodel.widget.home.ConditionsView;
import com.ralvadex.carmodel.widget.home.DeserveBuyView;
import com.ralvadex.carmodel.widget.home.FeaturedCarView;
import com.ralvadex.carmodel.widget.home.IconView;
import com.ralvadex.carmodel.widget.home.ReduceListView;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateLevelPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateOrderPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltratePricePopupWindow;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.RequestParams;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class HomeNewEnergyFragment extends BaseLazyFragment implements PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, SelectedLabelsAdapter.OnLabelClickListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * These are final fields set to constant strings, so they count as constant variables and can
     * be case labels in the switch statements of onRequestSuccess and onRequestFail. Each key
     * tells those handlers which presenter request a result belongs to.
     */
    private final String headerDataKey = "S_HEADER_DATA";
    private final String priceReduceDataKey = "S_PRICE_REDUCE_DATA";
    private final String tagCarListDataKey = "S_TAG_CAR_LIST_DATA";
    /**
     * This key separates load-more pages from the first page. A first-page result replaces
     * carItems, while a result under this key appends to it.
     */
    private final String tagCarListDataMoreKey = "S_TAG_CAR_LIST_DATA_MORE";
    /**
     * These are the floating filter bar's buttons in the fragment layout. The RadioGroup listener
     * opens the filter for whichever button becomes checked, and the filter header's own items
     * only check these buttons.
     */
    @BindView(R2.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R2.id.rb_level)
    RadioButton mRbLevel;
    @BindView(R2.id.rb_config)
    RadioButton mRbConfig;
    @BindView(R2.id.rb_brand)
    RadioButton mRbBrand;
    @BindView(R2.id.cb_order)
    CheckBox mCbOrder;
    @BindView(R2.id.rg_filtrate)
    RadioGroup mRgFiltrate;
    /**
     * This view fades in behind a filter popup and fades out when the popup is dismissed.
     */
    @BindView(R2.id.view_shade)
    View mViewShade;
    /**
     * This list shares labelsAdapter with labelsRecyclerView in the filter header, so the floating
     * bar and the header show the same labels.
     */
    @BindView(R2.id.filtrate_labels)
    RecyclerView mFiltrateLabels;
    @BindView(R2.id.ll_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R2.id.home_content)
    RelativeLayout mHomeContent;
    @BindView(R2.id.rv_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.refresh_view)
    BPRefreshLayout mRefreshView;

    /**
     * This is the list object handed to carListAdapter. Results replace its contents in place with
     * clear and addAll, so the adapter keeps pointing at the live data.
     */
    List<CarItemBean> carItems = new ArrayList<>();
    private View listHeaderView;
    private View featuredCarHeader;
    private View deserveBuyHeader;
    private View reduceListHeader;
    private View filterHeaderView;
    private HomeCarListAdapter carListAdapter;
    private SelectedLabelsAdapter labelsAdapter;
    private Loading loadingView;
    private ViewStub brandViewStub;
    private ViewStub conditionsViewStub;
    private ViewStub oppositionsViewStub;
    private ViewStub reduceViewStub;
    private ViewStub deserveBuyViewStub;
    private CarModelIndexFragment indexFragment;
    private List<ConfigBean> configList;
    private FiltrateOrderPopupWindow orderPopupWindow;
    private FiltratePricePopupWindow pricePopupWindow;
    private FiltrateLevelPopupWindow levelPopupWindow;
    private RecyclerView labelsRecyclerView;
    /**
     * Layout listeners update this height and the other three header heights. Only whether their
     * sum is nonzero is ever read, in the scroll listener.
     */
    private int reduceListHeight;
    private LinearLayout filtrateLayout;
    private static final int ANIMATION_DURATION = 200;
    private static final String PROPERTY_ALPHA = "alpha";
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * pageIndex is the next page to request. It is 1 for a fresh list, set to 2 after a first page
     * succeeds, and raised by one after each load-more page that succeeds.
     */
    private final int PAGE_SIZE = 20;
    private int pageIndex = 1;
    private LinearLayoutManager layoutManager;

    /**
     * This stays null until a header string has been parsed. The failure paths use it to choose
     * between the full error view and keeping the content already shown.
     */
    HomeHeaderBean headerBean = null;
    /**
     * This holds the three featured-car ads in a fixed slot order, or null. reportAdExposure reads
     * it as well as the featured view.
     */
    private List<AdBean> adList;
    /**
     * scrollToPosition sets this flag and the target position when the target lies below the
     * visible range. ScrollRestoreListener consumes both on the next scroll callback to align the
     * target with the top.
     */
    private boolean pendingScroll = false;
    private int scrollTargetPosition;
    private DeserveBuyView deserveBuyView;
    private long timestamp;
    /**
     * onActivityResult compares this value against the result code it receives, not against the
     * request code.
     */
    public static final int REQUEST_REFRESH = 1111;
    public static final int REQUEST_SECOND = 2222;
    private int listHeaderHeight;
    private int featuredCarHeight;
    private int deserveBuyHeight;
    private LayoutInflater inflater;
    /**
     * reloadCarList sets this flag, and the next first-page result clears it.
     */
    private boolean reloading = false;
    private String keyword;
    @BindView(R2.id.top_view)
    View mTopView;
    private FeaturedCarView featuredCarView;
    private Unbinder unbinder;

    public HomeNewEnergyFragment() {
        // The title comes from FragmentEvent, looked up by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    public void setIndexFragment(CarModelIndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public HomeFiltratePresenter createPresenter() {
        return new HomeFiltratePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_home_new_energy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The inflater is kept here because inflateHeaders needs it. onViewCreated runs initViews,
        // and so inflateHeaders, only after this method has returned.
        this.inflater = LayoutInflater.from(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist before loading starts, because the result handlers touch
        // loadingView, mRefreshView and the header stubs.
        initViews();
        loadData();
    }

    private void initViews() {
        // initRecyclerView builds the headers and the wrapper first. The loading view is created
        // after them, over mHomeContent.
        initRecyclerView();
        initRefreshLayout();
        bindFilterListeners();
        loadingView = Loading.create(activity, mHomeContent);
        loadingView.setReloadListener(this);
    }

    private void bindFilterListeners() {
        mRgFiltrate.setOnCheckedChangeListener(this);
        // The order checkbox is outside the RadioGroup, so checking it unchecks the four radio
        // buttons by hand. In the other direction, the group listener unchecks this box whenever
        // it fires, so at most one filter control is left checked.
        mCbOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventorUtils2.trackClick("xuanchepaixu");
                    // Position 4 is the filter header, the fifth header, so the list brings the
                    // filter row to the top before the popup opens.
                    scrollToPosition(4);
                    showOrderPopup();
                    mRbBrand.setChecked(false);
                    mRbPrice.setChecked(false);
                    mRbLevel.setChecked(false);
                    mRbConfig.setChecked(false);
                }
            }
        });
    }

    private void loadData() {
        requestData();

    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void loadLazyData() {
    }

    @Override
    public void reloadData() {
        requestData();
    }

    private void requestData() {
        ((HomeFiltratePresenter) presenter).loadNewEnergyHeader(headerDataKey, RequestParams.buildParams(activity));
        ((HomeFiltratePresenter) presenter).loadPriceReduceList(priceReduceDataKey, ApiUrls.enPriceReduceListUrl, RequestParams.buildParams(activity));
    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(true);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setFocusable(false);
        // This listener is set with setOnScrollListener, and bindLayoutListeners adds a second one
        // with addOnScrollListener. The first finishes deferred scrolls and the second toggles the
        // floating bar.
        mRecyclerview.setOnScrollListener(new ScrollRestoreListener());

        // The same value, 4, is also passed to the popups and to the presenter's select-list and
        // filter calls.
        carListAdapter = new HomeCarListAdapter(getActivity(), 4);
        carListAdapter.setCarList(carItems);
        carListAdapter.setOnItemClickListener(new CarItemListener() {
            @Override
            public void onItemClick(View view, int position, CarItemBean carItemBean) {
                EventorUtils2.trackCarClickWithPos("xuanchechexing", carItemBean.serialID + "", "dibuxuanche", (position + 1) + "");
                activity.startActivity(CarModelIntroduceActivity.newIntent(activity, carItemBean.serialID + "", carItemBean.name));
            }

            @Override
            public void onFilterChanged(String carids, String carname) {
                Intent intent = new Intent(getActivity(), HomeCarDeatilActivity.class);
                intent.putExtra("carids", carids);
                intent.putExtra("carname", carname);
                startActivity(intent);
            }
        });
        // The empty view is sized to the screen height minus the y150 dimension. For example, on a
        // 1920-pixel-high display where y150 resolves to 300 pixels, the empty height is 1620.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        carListAdapter.setEmptyHeight((int) (height - getActivity().getResources().getDimension(com.ralvadex.carmodel.R.dimen.y150)));
        headerWrapper = new HeaderAndFooterWrapper(carListAdapter);
        // The headers are added to headerWrapper, so the wrapper has to exist first, and they are
        // added before the adapter is set on the RecyclerView.
        inflateHeaders();
        mRecyclerview.setAdapter(headerWrapper);

        // This call attaches listeners to the header views, so it has to run after inflateHeaders
        // has created them.
        bindLayoutListeners();
    }

    /**
     * There are three cases. A target at or above the first visible row is simply scrolled to. A
     * target inside the visible range is scrolled by its child's top offset so that it sits at the
     * top. A target below the visible range is scrolled into view, and the alignment is left
     * pending for ScrollRestoreListener.
     */
    private void scrollToPosition(int targetPosition) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        if (targetPosition <= first) {
            mRecyclerview.scrollToPosition(targetPosition);
        } else if (targetPosition <= end) {
            // getChildAt counts the attached children starting from the first visible position.
            // With first=2, end=6 and target=4, it reads child 2 and scrolls by that child's top.
            int top = mRecyclerview.getChildAt(targetPosition - first).getTop();
            mRecyclerview.scrollBy(0, top);
        } else {
            mRecyclerview.scrollToPosition(targetPosition);
            scrollTargetPosition = targetPosition;
            pendingScroll = true;
        }
    }


    private void inflateHeaders() {
        // The add order at the end of this method fixes the header positions from 0 to 4.
        // scrollToPosition(4) and the header-count check in the scroll listener both rely on the
        // filter header being last.
        listHeaderView = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_home_newenergy_list_header, mRecyclerview, false);
        featuredCarHeader = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_home_newenergy_header_featurecar, mRecyclerview, false);
        deserveBuyHeader = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_home_newenergy_header_deservebuy, mRecyclerview, false);
        reduceListHeader = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_home_newenergy_header_reduce_list, mRecyclerview, false);
        filterHeaderView = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_home_newcar_list_header_filt_view, mRecyclerview, false);
        // These stubs stay uninflated until a show method receives non-empty data for its section.
        brandViewStub = (ViewStub) listHeaderView.findViewById(com.ralvadex.carmodel.R.id.viewstub_brand);
        conditionsViewStub = (ViewStub) listHeaderView.findViewById(com.ralvadex.carmodel.R.id.viewstub_conditions);
        oppositionsViewStub = (ViewStub) listHeaderView.findViewById(com.ralvadex.carmodel.R.id.viewstub_oppositions);
        reduceViewStub = (ViewStub) reduceListHeader.findViewById(com.ralvadex.carmodel.R.id.viewstub_reduce);
        deserveBuyViewStub = (ViewStub) deserveBuyHeader.findViewById(com.ralvadex.carmodel.R.id.viewstub_deserve_buy);
        filtrateLayout = (LinearLayout) filterHeaderView.findViewById(com.ralvadex.carmodel.R.id.carmodel_home_newcar_filtrate);
        labelsRecyclerView = (RecyclerView) filterHeaderView.findViewById(com.ralvadex.carmodel.R.id.carmodel_home_labels);
        featuredCarView = (FeaturedCarView) featuredCarHeader.findViewById(com.ralvadex.carmodel.R.id.carmodel_home_newcar_featured);
        // The filter header's clicks are bound and its labels set up before the headers are handed
        // to the wrapper.
        bindFilterClicks();
        initLabels();
        headerWrapper.addHeaderView(listHeaderView);
        headerWrapper.addHeaderView(featuredCarHeader);
        headerWrapper.addHeaderView(deserveBuyHeader);
        headerWrapper.addHeaderView(reduceListHeader);
        headerWrapper.addHeaderView(filterHeaderView);
    }

    private void initLabels() {
        // configList is the shared list held by ConfigManager. onLabelClick clears selection flags
        // in it directly, and reloadCarList hands it back to the adapter.
        configList = ConfigManager.getInstance().quaternaryConfigs;
        labelsAdapter = new SelectedLabelsAdapter(activity, configList);
        labelsAdapter.setLabelListener(this);
        labelsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        labelsRecyclerView.setAdapter(labelsAdapter);

        mFiltrateLabels.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The same adapter instance backs both label lists, so a single setConfigs call refreshes
        // both.
        mFiltrateLabels.setAdapter(labelsAdapter);
    }

    /**
     * Each item in the filter header only checks the matching floating-bar control, so all filter
     * handling goes through the RadioGroup and checkbox listeners.
     */
    private void bindFilterClicks() {
        filtrateLayout.findViewById(com.ralvadex.carmodel.R.id.rb_item_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbBrand.setChecked(true);
            }
        });
        filtrateLayout.findViewById(com.ralvadex.carmodel.R.id.rb_item_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbPrice.setChecked(true);
            }
        });
        filtrateLayout.findViewById(com.ralvadex.carmodel.R.id.rb_item_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbLevel.setChecked(true);
            }
        });
        filtrateLayout.findViewById(com.ralvadex.carmodel.R.id.rb_item_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRbConfig.setChecked(true);
            }
        });
        filtrateLayout.findViewById(com.ralvadex.carmodel.R.id.cb_item_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbOrder.setChecked(true);
            }
        });
    }

    private void bindLayoutListeners() {
        // Each header's height is recorded again on every layout change, as its stubs inflate and
        // its content arrives.
        listHeaderView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                listHeaderHeight = listHeaderView.getHeight();
            }
        });
        featuredCarHeader.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                featuredCarHeight = featuredCarHeader.getHeight();
            }
        });
        deserveBuyHeader.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                deserveBuyHeight = deserveBuyHeader.getHeight();
            }
        });
        reduceListHeader.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                reduceListHeight = reduceListHeader.getHeight();
            }
        });
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Until at least one of these headers has a nonzero measured height, the floating
                // bar's visibility is left unchanged.
                if (listHeaderHeight + deserveBuyHeight + featuredCarHeight + reduceListHeight != 0) {
                    // Shows the floating bar and labels once the first visible position is past
                    // headersCount - 2. With its 5 headers, that is from position 4, the filter
                    // header.
                    if (firstVisibleItemPosition > headerWrapper.getHeadersCount() - 2) {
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

    private void initRefreshLayout() {
        // Refresh and load-more both start disabled. Refresh is turned on once a header is parsed,
        // and load-more is turned on once a first page comes back full.
        mRefreshView.initRefreshViews();
        mRefreshView.getFooterView().setRefreshFooterAllloaded("没有更多啦");
        mRefreshView.getHeaderView().setBackgroundColor(CommonUtils.getResources().getColor(R.color.carmodel_c_18CCBA));
        ((TextView) mRefreshView.getHeaderView().findViewById(R.id.pull_to_refresh_text)).setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_FFFFFF));
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onRequestStart(String s) {
    }

    @Override
    public void onRequestSuccess(String s, Object result) {
        // Every success stops the refresh spinner and dismisses the loading dialog, whatever its
        // key.
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);
        switch (s) {
            case headerDataKey:
                handleHeaderResult(result);
                break;
            case priceReduceDataKey:
                HomePriceReduceBean reduceBean = (HomePriceReduceBean) result;
                // A null bean is ignored, and showPriceReduce also returns early when the list is
                // null or empty.
                if (reduceBean != null) {
                    showPriceReduce(reduceBean.getPriceReduceList());
                }
                break;

            case tagCarListDataKey:
                if (reloading) {
                    reloading = false;
                }
                CarSelectConditionListBean carListBean = (CarSelectConditionListBean) result;
                if (carListBean != null && carListBean.resList != null) {
                    // Page 1 has just loaded, so the next load-more request asks for page 2.
                    pageIndex = 2;
                    carItems.clear();
                    carItems.addAll(carListBean.resList);

                    //没有再加载
                    if (carListBean.resList.size() == 0) {
                        // finishLoadmore(1000, true, true) ends loading after a 1000 ms delay and
                        // marks that no more data remains. For example, 13 items, being fewer than
                        // PAGE_SIZE 20, end paging, while exactly 20 enable load-more.
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else if (carListBean.resList.size() < PAGE_SIZE) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else {
                        // Only a full first page enables load-more and clears any no-more-data
                        // state left from an earlier filter.
                        mRefreshView.setEnableLoadmore(true);
                        mRefreshView.finishLoadmore();
                        mRefreshView.resetNoMoreData();
                    }
                    headerWrapper.notifyDataSetChanged();
                }
                break;
            case tagCarListDataMoreKey:
                CarSelectConditionListBean moreCarListBean = (CarSelectConditionListBean) result;
                if (moreCarListBean != null && moreCarListBean.resList != null) {
                    // With pageIndex at 2, onLoadmore requests page 2, and this success moves
                    // pageIndex to 3 for the following request.
                    pageIndex++;
                    carItems.addAll(moreCarListBean.resList);
                    if (moreCarListBean.resList.size() == 0) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else if (moreCarListBean.resList.size() < PAGE_SIZE) {
                        mRefreshView.finishLoadmore(1000, true, true);
                    } else {
                        mRefreshView.finishLoadmore();
                        mRefreshView.resetNoMoreData();
                    }
                    headerWrapper.notifyDataSetChanged();
                } else {
                    // A null bean or a bean with a null list is treated as the end of the data.
                    mRefreshView.finishLoadmore(1000, true, true);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {
        // As on success, a failure always stops the spinner and the dialog.
        mRefreshView.finishRefresh();
        LoadingDialogs.dismiss(activity);
        switch (s) {
            case headerDataKey:
                // If no header was ever parsed, the error view with a retry action is shown and
                // refresh stays off. Otherwise the content stays, and refresh is allowed so the
                // user can try again.
                if (headerBean == null) {
                    mRefreshView.setEnableRefresh(false);
                    loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
                } else {
                    mRefreshView.setEnableRefresh(true);
                    loadingView.show(Loading.Status.SUCCESS);
                }
                break;
            // Other keys, such as price reduce or a first car-list page, only get the spinner and
            // dialog cleanup above.
            case tagCarListDataMoreKey:
                mRefreshView.finishLoadmore();
                ToastUtils.showToast("暂无更多");
                break;
        }
    }


    private void handleHeaderResult(Object result) {
        // The result is a CacheResult that says where the data came from. Its data is an
        // HttpResult whose data field is the raw header string.
        CacheResult cacheResult = (CacheResult) result;
        ResultFrom from = cacheResult.getFrom();
        Object data = cacheResult.getData();
        // A null data value also fails instanceof, so both checks lead to the error view here,
        // whether or not a header was parsed earlier.
        if (data == null || !(data instanceof HttpResult)) {
            mRefreshView.setEnableRefresh(false);

            loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
            return;
        }
        HttpResult http = (HttpResult) data;
        // A status other than 1 returns, showing the error view when no header was ever parsed.
        if (1 != http.status) {
            if (headerBean == null) {
                mRefreshView.setEnableRefresh(false);
                loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
            }
            return;
        }

        // The header is parsed and shown for any source, so a cached copy can fill the page before
        // the remote copy arrives.
        data = http.data;
        if (data != null && data instanceof String) {
            headerBean = HomeHeaderParser.parseHomeHeader((String) data);
            loadingView.show(Loading.Status.SUCCESS);
            mRefreshView.setEnableRefresh(true);
            showHeader(headerBean);
        }
        // Only a Remote result requests page 1 of the car list. A cached header result never
        // starts the list on its own.
        switch (from) {
            case Remote:
                pageIndex = 1;
                ((HomeFiltratePresenter) presenter).loadSelectList(tagCarListDataKey, pageIndex, PAGE_SIZE, 4);
                break;
            default:
                break;
        }
    }

    private void showHeader(HomeHeaderBean headerBean) {
        // Each section method returns early, or skips its work, when its list is null or empty,
        // leaving that header's stub uninflated.
        showBuyBrands(headerBean.getHotMaster());
        showConditions(headerBean.getSelectConditions());
        showOppositions(headerBean.getOppositions());
        showWorthToBuy(headerBean.getWorthToBuy());
        loadHeaderAds();
    }


    private void loadHeaderAds() {
        // All three featured slots are requested in one call, with the pids given at the end of
        // the call. The callback uses the list only when it holds exactly three entries.
        AdLoader.loadAds(new AdCallback() {
                             @Override
                             public void onAdLoaded(int adFlag, List<AdBean> adList) {
                                 HomeNewEnergyFragment.this.adList = adList;
                                 if (HomeNewEnergyFragment.this.adList == null || HomeNewEnergyFragment.this.adList.size() != 3) {
                                     return;
                                 }
                                 // The ads are sorted into the order the pids were requested. A
                                 // slot whose pid never appears stays null.
                                 AdBean homeFeaturedVR360 = null;
                                 AdBean homeFeaturedCoop = null;
                                 AdBean homeFeaturedCity = null;
                                 for (int i = 0; i < HomeNewEnergyFragment.this.adList.size(); i++) {
                                     AdBean adBean = HomeNewEnergyFragment.this.adList.get(i);
                                     // A null entry stops the callback before the view is updated,
                                     // but adList has already been replaced by the raw list.
                                     if (adBean == null) {
                                         return;
                                     }
                                     if (adBean.getPid() == 37822) {
                                         homeFeaturedVR360 = adBean;
                                     }
                                     if (adBean.getPid() == 37829) {
                                         homeFeaturedCoop = adBean;
                                     }
                                     if (adBean.getPid() == 37836) {
                                         homeFeaturedCity = adBean;
                                     }
                                 }
                                 // The list from the callback is cleared and refilled in place
                                 // with the three slots, then handed to the featured view.
                                 HomeNewEnergyFragment.this.adList.clear();

                                 HomeNewEnergyFragment.this.adList.add(homeFeaturedVR360);
                                 HomeNewEnergyFragment.this.adList.add(homeFeaturedCoop);
                                 HomeNewEnergyFragment.this.adList.add(homeFeaturedCity);
                                 featuredCarView.setData(HomeNewEnergyFragment.this.adList);
                                 featuredCarView.setIndex(1);
                             }

                             @Override
                             public void onAdFailed(int adFlag, String msg) {
                                 // On failure the featured view receives a null list.
                                 adList = null;
                                 featuredCarView.setData(HomeNewEnergyFragment.this.adList);
                                 featuredCarView.setIndex(1);
                             }
                         }

                , 37822, 37829, 37836);


    }

    private void showBuyBrands(List<HomeHeaderBean.HotMasterBean> beans) {
        if (beans != null && beans.size() != 0) {
            // A ViewStub leaves its parent when it is inflated, so a non-null parent means this is
            // the first inflation. Later calls reuse the inflated view.
            if (brandViewStub.getParent() != null) {
                brandViewStub.inflate();
            }
            // The inflated view is found by id inside the list header after inflation.
            BuyBrandListView brandListView = (BuyBrandListView) listHeaderView.findViewById(R.id.carmodel_home_buybrand);
            brandListView.bindBrands(beans, 3);
            brandListView.setBackgroundDrawable(CommonUtils.getResources().getDrawable(R.drawable.carmodel_tp_bg_shadow));
            brandListView.findViewById(R.id.buy_brand_title).setVisibility(View.GONE);
        }
    }


    private void showConditions(List<HomeHeaderBean.SelectConditionsBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        if (conditionsViewStub.getParent() != null) {
            // The same one-time stub inflation is used here as for the brand section.
            conditionsViewStub.inflate();
        }
        ConditionsView conditionsView = (ConditionsView) listHeaderView.findViewById(R.id.carmodel_home_conditions_buy);
        conditionsView.setDataToView(beans);
    }

    private void showOppositions(List<HomeHeaderBean.OppositionsBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        if (oppositionsViewStub.getParent() != null) {
            // The opposition icons go into the inflated IconView in the list header.
            oppositionsViewStub.inflate();
        }
        IconView iconView = (IconView) listHeaderView.findViewById(R.id.carmodel_home_new_energy_icon);
        iconView.setDataToView(beans);
    }


    private void showPriceReduce(List<HomeHeaderBean.PriceReduceListBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        if (reduceViewStub.getParent() != null) {
            // This stub sits in its own header, and that header's height feeds reduceListHeight.
            reduceViewStub.inflate();
        }
        ReduceListView reduceListView = (ReduceListView) reduceListHeader.findViewById(R.id.carmodel_home_newcar_reducelist);
        reduceListView.setData(beans, 4, 1);
    }

    private void showWorthToBuy(List<HomeHeaderBean.WorthToBuyBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        if (deserveBuyViewStub.getParent() != null) {
            deserveBuyViewStub.inflate();
        }
        // The view is stored in a field so that the ad callbacks below and reportAdExposure can
        // reach it. It is set only when worth-to-buy data is non-empty.
        deserveBuyView = (DeserveBuyView) deserveBuyHeader.findViewById(R.id.carmodel_home_deserve_buy);
        deserveBuyView.setUIType(1);
        deserveBuyView.setIndex(1);
        deserveBuyView.setWorthToBuyData(beans, 4);

        // There are three separate single-slot requests. Each one fills its own position with the
        // first ad returned and leaves that position unchanged on failure or on an empty list.
        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onAdLoaded(int adFlag, List<AdBean> adList) {
                if (adList != null && adList.size() != 0) {
                    AdBean ad = adList.get(0);
                    deserveBuyView.setLeftAdData(ad);
                }
            }

            @Override
            public void onAdFailed(int adFlag, String msg) {

            }
        }, 37843);
        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onAdLoaded(int adFlag, List<AdBean> adList) {
                if (adList != null && adList.size() != 0) {
                    AdBean ad = adList.get(0);
                    deserveBuyView.setRightTopAdData(ad);
                }
            }

            @Override
            public void onAdFailed(int adFlag, String msg) {

            }
        }, 38774);

        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onAdLoaded(int adFlag, List<AdBean> adList) {
                if (adList != null && adList.size() != 0) {
                    AdBean ad = adList.get(0);
                    deserveBuyView.setRightButtomAdData(ad);
                }
            }

            @Override
            public void onAdFailed(int adFlag, String msg) {

            }
        }, 38781);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ButterKnife bindings made in onCreateView are released here.
        unbinder.unbind();
        loadingView = null;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((HomeFiltratePresenter) presenter).loadSelectList(tagCarListDataMoreKey, pageIndex, PAGE_SIZE, 4);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData();
        loadSearchHintAd();
    }

    private void loadSearchHintAd() {
        // Every path that finds no ad, a null ad or an empty title passes an empty string to
        // setSearchHint. Only a non-empty title is used as the hint.
        AdLoader.loadAdsWithDeviceId(new AdCallback() {
            @Override
            public void onAdLoaded(int adFlag, List<AdBean> adList) {
                if (adList == null || adList.size() == 0) {
                    setSearchHint("");
                    return;
                }
                AdBean adBean = adList.get(0);
                if (adBean == null) {
                    setSearchHint("");
                } else {
                    String title = adBean.getTitle();
                    if (StringUtils.isEmpty(title)) {
                        setSearchHint("");
                    } else {
                        setSearchHint(title);
                    }
                }
            }

            @Override
            public void onAdFailed(int adFlag, String msg) {
                setSearchHint("");
            }
        }, 37717);
    }

    public void setSearchHint(String keyword) {
        // The keyword is written to preferences under sp_search_hint_key before it is forwarded.
        // Nothing is forwarded when no index fragment has been set.
        AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", keyword);
        AutoEasyPrefs.getDefaultInstance().release();
        if (indexFragment != null) {
            indexFragment.setSearchHint(keyword);
        }
    }


    @Override
    public void onLabelClick(int groupPosition, int childPosition, int childChildPosition) {
        ConfigBean group = configList.get(groupPosition);
        if (group != null) {
            List<ConfigBean.CarOptionBean> carOptionBeans = group.optionList;
            if (carOptionBeans != null) {
                ConfigBean.CarOptionBean child = carOptionBeans.get(childPosition);
                if (child != null) {
                    List<ConfigBean.CarOptionDetailBean> carOptionChildBeans = child.optionDetailBeans;
                    if (carOptionChildBeans != null) {
                        ConfigBean.CarOptionDetailBean optionDetailBean = carOptionChildBeans.get(childChildPosition);
                        if (optionDetailBean != null) {
                            optionDetailBean.isSetelect = false;
                        }
                    }
                }
            }
        }
        // For group 1, the entry second from the end of the same option's detail list is also
        // cleared, which needs at least two entries. With six entries, for example, index 4 is
        // cleared.
        if (groupPosition == 1 && group != null) {
            List<ConfigBean.CarOptionBean> carOptionBeans = group.optionList;
            if (carOptionBeans != null) {
                ConfigBean.CarOptionBean child = carOptionBeans.get(childPosition);
                if (child != null) {
                    List<ConfigBean.CarOptionDetailBean> carOptionChildBeans = child.optionDetailBeans;
                    if (carOptionChildBeans != null) {
                        ConfigBean.CarOptionDetailBean optionDetailBean = carOptionChildBeans.get(child.optionDetailBeans.size() - 2);
                        if (optionDetailBean != null) {
                            optionDetailBean.isSetelect = false;
                        }
                    }
                }
            }
        }
        reloadCarList();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mCbOrder.isChecked()) {
            mCbOrder.setChecked(false);
        }
        if (checkedId == R.id.rb_brand) {
            if (mRbBrand.isChecked()) {
                EventorUtils2.trackClick("xuanchepinpai");
                scrollToPosition(4);
                ((HomeFiltratePresenter) presenter).openBrandFilter(activity, this, 4);
            }
        } else if (checkedId == R.id.rb_price) {
            if (mRbPrice.isChecked()) {
                EventorUtils2.trackClick("xuanchejiage");
                scrollToPosition(4);
                showPricePopup();
            }
        } else if (checkedId == R.id.rb_level) {
            if (mRbLevel.isChecked()) {
                EventorUtils2.trackClick("xuanchejibie");
                scrollToPosition(4);
                showLevelPopup();
            }
        } else if (checkedId == R.id.rb_config) {
            if (mRbConfig.isChecked()) {
                EventorUtils2.trackClick("xuanchepeizhi");
                scrollToPosition(4);
                ((HomeFiltratePresenter) presenter).openConfigFilter(activity, this, 4);
            }
        }
    }

    private void showOrderPopup() {
        // Each popup is built once, with this fragment as its dismiss listener and with
        // reloadCarList run on confirm, and is reused after that.
        if (orderPopupWindow == null) {
            orderPopupWindow = new FiltrateOrderPopupWindow(activity, 4);
            orderPopupWindow.setOnDismissListener(this);
            orderPopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadCarList();
                }
            });
        }
        // The popup drops below the floating bar when it is showing. Otherwise it drops below
        // mTopView.
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            orderPopupWindow.showAsDropDown(mLlFiltrate);
        } else {
            orderPopupWindow.showAsDropDown(mTopView);
        }

        showShade();
    }

    private void showPricePopup() {
        if (pricePopupWindow == null) {
            pricePopupWindow = new FiltratePricePopupWindow(activity, 4);
            pricePopupWindow.setOnDismissListener(this);
            pricePopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadCarList();
                }
            });
        }

        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            pricePopupWindow.showAsDropDown(mLlFiltrate);
        } else {
            pricePopupWindow.showAsDropDown(mTopView);
        }
        showShade();
    }

    private void showLevelPopup() {
        if (levelPopupWindow == null) {
            levelPopupWindow = new FiltrateLevelPopupWindow(activity, 4);
            levelPopupWindow.setOnDismissListener(this);
            levelPopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

                @Override
                public void onConfirm() {
                    reloadCarList();
                }

            });
        }
        if (mLlFiltrate.getVisibility() == View.VISIBLE) {
            levelPopupWindow.showAsDropDown(mLlFiltrate);
        } else {
            levelPopupWindow.showAsDropDown(mTopView);
        }
        showShade();
    }

    private void reloadCarList() {
        // The labels are refreshed from configList first so they match the selections. Page 1 is
        // then requested under the first-page key, so the result replaces the list.
        labelsAdapter.setConfigs(configList);
        LoadingDialogs.show(activity, "");
        reloading = true;
        scrollToPosition(4);
        pageIndex = 1;
        ((HomeFiltratePresenter) presenter).loadSelectList(tagCarListDataKey, pageIndex, PAGE_SIZE, 4);
    }

    private void showShade() {
        // The shade fades from 0 to 1 over ANIMATION_DURATION milliseconds and is made visible as
        // the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 0, 1).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    private void hideShade() {
        // The shade fades out and is set to GONE only after the animation ends, so it stays
        // visible while it fades.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 1, 0).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    public void onDismiss() {
        // Dismissing any popup unchecks every filter control, so the same button opens its popup
        // again when tapped.
        mRgFiltrate.clearCheck();
        mCbOrder.setChecked(false);
        hideShade();
    }

    @Override
    public void showed() {
        setTitleBack(getResources().getColor(R.color.carmodel_c_18CCBA), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switch is on the result code. A result equal to REQUEST_REFRESH reloads page 1 with
        // the current filters.
        switch (resultCode) {
            case REQUEST_REFRESH:
                reloadCarList();
                break;
        }
    }

    @Override
    public boolean isParentFragmentVisible() {
        return false;
    }

    @Override
    public void reload(Loading.Status status) {
        loadingView.show(Loading.Status.START);
        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the group on resume leaves no filter button checked when the user comes back.
        mRgFiltrate.clearCheck();
        // Exposure is reported only when this fragment is visible and
        // CarModelIndexFragment.currentIndex equals 1.
        if (getVisible() && CarModelIndexFragment.currentIndex == 1) {
            reportAdExposure();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void exposeAds(boolean selected) {
        // Exposure is reported only when selected is true.
        if (selected) {
            reportAdExposure();
        }
    }

    private void reportAdExposure() {
        if (layoutManager != null) {
            // The thresholds are read against the first completely visible position. Below 3, the
            // featured ads are reported, and from 1 to 4 the deserve-buy ads are reported. For
            // example, first=2 reports both, and first=0 reports only the featured ads.
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            //精选车广告曝光检测
            if (first < 3 && adList != null) {
                for (AdBean ad : adList) {
                    if (ad != null) {
                        AdManager.getInstance().showAd(ad);
                    }
                }
            }
            //值不值得买检测
            if (first > 0 && first < 5 && deserveBuyView != null) {
                deserveBuyView.showAds();
            }
        }
    }

    /**
     * This finishes a scroll that scrollToPosition deferred. With target 4, if position 1 is now
     * first visible, the offset is 3, so child 3's top is scrolled to the top. An offset outside
     * the attached children is skipped.
     */
    class ScrollRestoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                pendingScroll = false;
                int offset = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < mRecyclerview.getChildCount()) {
                    int top = mRecyclerview.getChildAt(offset).getTop();
                    mRecyclerview.scrollBy(0, top);
                }
            }
        }
    }
}
