/*
 * Runs the news home page. It shows a tab strip with a pager of child fragments, a search bar with
 * a marquee, and a pull-down header that can open a floor ad or a top ad. It also shows a floating
 * ball, a red packet countdown and a message badge. initPage creates a TabController with this
 * fragment as its HomeTabCallbacks.Callback, and that controller's callbacks (onTabsLoaded,
 * onTabConfigLoaded, onFloorAdLoaded and others) feed the fragment's state. Three lists have to
 * stay aligned index by index with the tab strip and pager pages: tabBeans, tabWrappers and
 * otherTabBeans, the last holding tabs kept off the strip. onTabsLoaded builds the first set, and
 * applyTabs and refreshCityTabs rebuild it later while reusing existing child fragments. EventBus
 * subscriptions for login, city, message count, refresh, network and dynamic events update the
 * same state from outside.
 */
package com.ralvadex.news;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.ScrollEventType;
import core.LocationHelper2;
import common.MainThreadScheduler;
import analytics.AnalyticsDispatcher;
import common.ListAutoPlayHelper;
import carmodel.presenter.ResultConsumer;
import common.TabController;
import exposure.AdReporter;
import common.ConfigManager;
import common.FallbackValueFunction;
import common.HomeTabCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.config.finals.CacheConfig;
import com.ralvadex.libcommon.redpacket.RedPacketManager;
import com.ralvadex.libcommon.redpacket.model.RedPacketNewsResponse;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.libcommon.tools.HomeTabIndex;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ThreadUtils;
import com.ralvadex.libcommon.widgets.BadgeHelper;
import com.ralvadex.libcommon.widgets.MarqueeView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabPreSelectedListener;
import com.ralvadex.libcommon.widgets.navigation.TabItem;
import com.ralvadex.libcommon.widgets.ptr.YcNewsClassicsHeader;
import com.ralvadex.news.activity.NewTabSortActivity;
import com.ralvadex.news.adapter.HomeTabFragmentPagerAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.analytics.AnalyticsEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.fragment.AutoShowFragment;
import com.ralvadex.news.fragment.NewsWebViewFragment;
import com.ralvadex.news.fragment.TabBusinessFragment;
import com.ralvadex.news.fragment.TabCityFragment;
import com.ralvadex.news.fragment.TabColumnFragment;
import com.ralvadex.news.fragment.TabCommonFragment;
import com.ralvadex.news.fragment.TabFocusFragment;
import com.ralvadex.news.fragment.TabLiveFragment;
import com.ralvadex.news.fragment.TabNewAutoShowListFragment;
import com.ralvadex.news.fragment.TabNewCarFragment;
import com.ralvadex.news.fragment.TabNewEnergyFragment;
import com.ralvadex.news.fragment.TabNewListAutoShowFragment;
import com.ralvadex.news.fragment.TabOriginalFragment;
import com.ralvadex.news.fragment.TabQualityArticleFragment;
import com.ralvadex.news.fragment.TabRecommendFragment;
import com.ralvadex.news.fragment.TabVideoFragment;
import com.ralvadex.news.fragment.TabDraroNoFragment;
import com.ralvadex.news.model.HomeTabWrapper;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.TabRefreshEvent;
import com.ralvadex.news.untils.ActivityTransitionUtils;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.NetChangeReceiver;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.AdFields;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.TwoLevelHeader;
import com.ralvadex.carmodel.widget.NewsViewPager;
import com.ralvadex.news.widget.view.LoginEntrySpokesmanView;
import com.ralvadex.news.widget.view.PublishBtView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home page fragment, reachable through the router path "NewsIndexFragment". A TabBean's id picks
 * its child fragment type in createTabFragment and drives many branches below. Ids 0, 2 and 16
 * count as default tabs that show the login and publish views, id 8 hides the ball, id 10 is the
 * city tab and id 13 gets the dark colour scheme.
 */
@ActivityRouter(path = "NewsIndexFragment", desc = "")
public class NewsIndexFragment extends BPMainTabFragment implements HomeTabCallbacks.Callback, OnTabPreSelectedListener {

    /**
     * Tag for the recommend-tab config. A pull refresh on tab id 0 asks the controller for it, and
     * onTabConfigLoaded merges the result it brings back into the tab lists.
     */
    public static final String TAG_RECOMMEND = "S_TAG_RECOMMEND";
    /**
     * Tag for the start-up config. onTabConfigLoaded treats it like TAG_RECOMMEND, but it also
     * replaces the tabs the first time this app version runs, and its merge path keeps the
     * requested tab selected.
     */
    public static final String TAG_INIT = "S_TAG_INIT";
    private Unbinder unbinder;
    /**
     * ButterKnife fills these views in onCreateView and releases them through unbinder in
     * onDestroy. Callbacks that can arrive before the view exists check a view for null, or check
     * isPageAlive, before touching it.
     */
    @BindView(com.ralvadex.news.R2.id.viewPager)
    NewsViewPager mNewsViewPager;
    @BindView(com.ralvadex.news.R2.id.news_sort_bg)
    ImageView mSortBg;
    @BindView(com.ralvadex.news.R2.id.news_sort_icon)
    ImageView mSortIcon;
    @BindView(com.ralvadex.news.R2.id.sortButtonLayout)
    LinearLayout mSortLayout;
    @BindView(com.ralvadex.news.R2.id.indexSearchLayout)
    LinearLayout mSearchLayout;
    @BindView(com.ralvadex.news.R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.twoLevelRefresh)
    YcNewsClassicsHeader mRefreshHeader;
    @BindView(com.ralvadex.news.R2.id.twoLevelHeader)
    TwoLevelHeader mTwoLevelHeader;
    @BindView(com.ralvadex.news.R2.id.indexSearchView)
    RelativeLayout mSearchView;
    @BindView(com.ralvadex.news.R2.id.news_tab_layout)
    BpTabIndicator mTabLayout;
    @BindView(com.ralvadex.news.R2.id.login_entry_spokesman)
    LoginEntrySpokesmanView mLoginSpokesmanView;
    @BindView(com.ralvadex.news.R2.id.bt_publish)
    PublishBtView mPublishBtView;
    @BindView(com.ralvadex.news.R2.id.content_layout)
    LinearLayout mRootLayout;
    @BindView(com.ralvadex.news.R2.id.news_coordlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(com.ralvadex.news.R2.id.indexScanIv)
    ImageView mScanIv;
    @BindView(com.ralvadex.news.R2.id.indexAppBarLayout)
    AppBarLayout mAppbarLayout;
    @BindView(com.ralvadex.news.R2.id.news_search_left)
    ImageView mSearchIcon;
    @BindView(com.ralvadex.news.R2.id.adDesktopIv)
    ImageView mAdDesktopIv;
    @BindView(com.ralvadex.news.R2.id.news_search_text)
    MarqueeView mMarqueeView;
    /**
     * Its tag under news_index_ball_state records whether the ball is wanted. showFloatingBall
     * sets it to true and the close button sets it to false. While the tag is null the ball has
     * never been decided, and showBallIfTagged leaves it as it is.
     */
    @BindView(com.ralvadex.news.R2.id.home_ball_ll)
    LinearLayout mIndexBallLayout;
    @BindView(com.ralvadex.news.R2.id.tv_red_payment_time)
    TextView mRedPaymentTime;

    private boolean loginRewardPending;
    /**
     * Pairs each visible TabBean with its child fragment in strip order, so index i matches
     * tabBeans index i. It stays null until onTabsLoaded, and the pager adapter holds this same
     * list instance.
     */
    private ArrayList<HomeTabWrapper> tabWrappers;
    /**
     * Tabs the user has not placed on the strip. They go to the sort page and to the local tab
     * cache together with tabBeans, and the city logic may insert the city tab here instead.
     */
    private List<TabBean> otherTabBeans = new ArrayList<>();
    private List<TabBean> tabBeans = new ArrayList<>();
    /**
     * Position of the selected tab in tabBeans and tabWrappers. It changes on page selection, on
     * restoreTabSelection, on onTabIndexChanged and on a sort-page result, and an index of -1 is
     * always replaced with 0 before use.
     */
    private int currentTabIndex;
    private HomeTabFragmentPagerAdapter pagerAdapter;
    private NetChangeReceiver netChangeReceiver;
    private View headerPlaceholder;
    /**
     * Whether this main tab is the one showing. It is set from the bundle in newInstance and by
     * onSelected and onUnselected. onResume only refreshes the controller while it is true, and
     * setStatusBarTransparent does nothing while it is false.
     */
    private boolean selected;
    private TabFocusFragment focusFragment;
    private TabCityFragment cityFragment;
    /**
     * Text of the marquee item on screen, updated by each onItemChanged. A tap on the search box
     * sends it along with the marquee ad.
     */
    private String marqueeText;
    private AdBean marqueeAd;
    private ArrayList<PublishBtnBean> publishButtons;
    private TabRecommendFragment recommendFragment;
    /**
     * Becomes true at the end of initPage, even if no tabs have arrived yet. onReSelected and
     * onTabIndexChanged wait for it before they touch the pager.
     */
    private boolean tabsReady;
    private boolean cityRefreshPending = false;
    /**
     * Consumer handed to every TabRecommendFragment that createTabFragment builds.
     * setRefreshCallback also applies it to the one that already exists.
     */
    private ResultConsumer<Boolean> refreshCallback;
    private News dynamicNews;
    private NewsEvent.DynamicInfo dynamicInfo;
    private TabController tabController;
    /**
     * Source code passed to the current tab's refresh. initPage sets "3" and onReSelected sets
     * "4". onRefresh reports "4" only when the refresh came from a reselect, then resets the field
     * to "1".
     */
    private String refreshSource;
    private CountDownTimer redPaymentTimer;
    /**
     * Last vertical offset of the app bar. setupAppBarListener records it only while the header is
     * in HEADER mode.
     */
    private int appBarOffset;

    /**
     * The selected flag stays false until onSelected sets it.
     */
    public static NewsIndexFragment newInstance() {
        return new NewsIndexFragment();
    }

    /**
     * The bundle must not be null. A missing "selected" key gives false, the same as the plain
     * factory.
     */
    public static NewsIndexFragment newInstance(Bundle bundle) {
        NewsIndexFragment fragment = new NewsIndexFragment();
        fragment.selected = bundle.getBoolean("selected");
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registers here, before any view exists, so sticky login and message-count
        // events may arrive early. Those handlers cope with that: onMsgCountUpdate stores the
        // update for onResume to apply once badgeHelper exists, and updatePublishVisibility
        // returns while its views are null. The receiver registered here is unregistered in
        // onDestroy.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImageUrlUtils.init();
        registerNetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.news_index_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPage runs only after ButterKnife has bound the views, since almost every step
        // touches a bound view.
        initPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the page in a set order. Flags are reset first, then the refresh header and app bar
     * listener are set up before any ad callback can change modes. The tab strip is bound to the
     * pager before the controller loads the cached config and then the remote config, registers
     * its events and checks the tabs. After that, tabsReady opens the reselect and tab-index
     * paths, updateRefreshType picks the header mode from whatever floorAd holds so far, and the
     * ball and search click are set up.
     */
    @SuppressLint("CheckResult")
    private void initPage() {
        // 初始化的变量
        tabsReady = false;
        // Stops the first onTabPreSelected, which comes from the initial programmatic selection,
        // from being reported as a user tab tap. onTabPreSelected clears the flag after that first
        // call.
        suppressTabAnalytics = true;
        // Refresh source used at start-up. Any later pull that was not triggered by a reselect is
        // reported as "1".
        refreshSource = "3";
        setSearchViewBackground();
        // 初始化 controller
        tabController = new TabController(this);
        // 初始化刷新样式
        setupRefreshLayout();
        // 监听appbar的偏移
        setupAppBarListener();
        // 记录启动时间
        recordStartTime();

        // The strip is tied to the pager before any tabs exist, so later setTabs and setSelection
        // calls move the pager pages as well.
        mTabLayout.setViewPager(mNewsViewPager);
        mTabLayout.setPadingWidth(ResourceUtils.dp2px(6.0F));
        mTabLayout.setPadingLeft(ResourceUtils.dp2px(14.0F));
        // 加载缓存的 Config
        tabController.loadCachedConfig();
        tabController.loadRemoteConfig();
        tabController.registerEvents();
        tabController.checkTabs();
        // Set once the controller calls above have been made, whether or not tabs have arrived.
        // onTabIndexChanged therefore still checks tabWrappers on its own.
        tabsReady = true;
        updateRefreshType();
        loadFloatingBall();
        setupSearchClick();

        // 初始化badge帮助类
        badgeHelper = new BadgeHelper(getContext()).setBadgeEnabled(true).build();
    }

    /**
     * A tap on the search box opens search with the marquee ad serialised to JSON (or an empty
     * string when there is none) plus the current marquee text. A click is reported only when an
     * ad exists, and any exception is printed so the tap cannot crash the page.
     */
    private void setupSearchClick() {
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LoginHelper.openSearch(getParentActivity(), marqueeAd != null ? new Gson().toJson(marqueeAd) : "", marqueeText);
                    if (marqueeAd != null) {
                        AdReporter.getInstance().reportClick(marqueeAd);
                    }
                    AnalyticsTracker2.trackSearch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The controller refreshes only while this main tab is selected. The badge is reapplied
        // because the sticky count may have arrived before badgeHelper was built.
        super.onResume();
        if (selected && tabController != null) {
            tabController.refresh();
        }
        updateMessageBadge(lastMessageCount);
    }

    /**
     * updateTabColors later casts this background to GradientDrawable and recolours it. A failing
     * cast there is swallowed by that method's catch.
     */
    private void setSearchViewBackground() {
        if (mSearchView != null) {
            mSearchView.setBackgroundResource(R.drawable.news_rectangle_cornners_f8f8f8_f8f8f8_8);
        }
    }


    /**
     * Works out whether this is the first start of the day. When nothing is stored, the default is
     * 0L, DateUtils.isToday(0) is false and isNewDay is true. A start earlier the same day gives
     * false. The current time is stored afterwards so the next start compares against this one.
     */
    private void recordStartTime() {
        long startTime = ConfigManager.getLong("NEWS_START_TIME", 0L);
        boolean isNewDay = !DateUtils.isToday(startTime);
        DensityUtils.getInstance().setNewDay(isNewDay);
        ConfigManager.putLong("NEWS_START_TIME", System.currentTimeMillis());
        ConfigManager.apply();
    }


    /**
     * The offset is recorded only in HEADER mode. In FLOOR mode appBarOffset keeps its last HEADER
     * value.
     */
    private void setupAppBarListener() {
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!isPageAlive()) {
                    return;
                }
                if (refreshType == YcNewsClassicsHeader.RefreshType.HEADER) {
                    appBarOffset = verticalOffset;
                }
            }
        });
    }

    /**
     * getInitialTabIndex runs only when tabBeans holds tabs. Otherwise the current index is kept.
     * A -1 from indexOf, meaning the requested tab is missing, becomes 0 so the strip always
     * selects a real position.
     */
    private void restoreTabSelection() {
        if (!CollectionUtils.isEmpty(tabBeans)) {
            currentTabIndex = getInitialTabIndex();
        }
        if (currentTabIndex == -1) {
            currentTabIndex = 0;
        }
        mTabLayout.setSelection(currentTabIndex);
    }

    /**
     * Creates the adapter over the shared tabWrappers list. On each page change the listener
     * updates currentTabIndex and the colours, and refreshes voice items on the recommend fragment
     * whenever the new page is not position 0. It then sets the publish and login views and the
     * ball from the new tab's id. For example, selecting a tab with id 3 gives isDefaultTab false,
     * which calls updatePublishVisibility(true) and hides both views.
     */
    private void setupViewPager() {
        pagerAdapter = new HomeTabFragmentPagerAdapter(getChildFragmentManager(), tabWrappers);
        mNewsViewPager.setAdapter(pagerAdapter);
        mNewsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                updateTabColors(position);
                if (position != 0) {
                    refreshRecommendTab();
                }
                if (CollectionUtils.isEmpty(tabBeans)) {
                    return;
                }
                TabBean tabBean = tabBeans.get(position);
                if (tabBean == null) {
                    return;
                }
                // 控制登录通告和发布按钮
                boolean isDefaultTab = tabBean.getId() == 0 || tabBean.getId() == 2 || tabBean.getId() == 16;
                updatePublishVisibility(!isDefaultTab, true);
                // Tab id 8 always hides the ball. Every other tab shows it again only if its tag
                // says the user still wants it.
                if (tabBean.getId() == 8) {
                    mIndexBallLayout.setVisibility(View.GONE);
                } else {
                    showBallIfTagged();
                }
            }
        });
    }


    /**
     * Tab id 13 gets the dark scheme: the sort background image is hidden, the bars use the 3b3b3b
     * colour, and icons and tab text turn white. Every other id restores the white bars, dark
     * icons and the transparent sort layout. An out-of-range position returns early, and any
     * exception, such as a failed GradientDrawable cast, is swallowed so colouring never breaks a
     * page change.
     */
    private void updateTabColors(int position) {
        try {
            if (tabBeans == null || tabBeans.size() <= position) {
                return;
            }
            TabBean tabBean = tabBeans.get(position);
            int white = ContextCompat.getColor(getParentActivity(), R.color.news_color_ffffff);
            int black = ContextCompat.getColor(getParentActivity(), R.color.news_color_FF222222);
            int gray = ContextCompat.getColor(getParentActivity(), R.color.news_color_F8F8F8);
            final int colorSort;
            final int iconColor;
            final int searchViewBgColor;
            if (tabBean.getId() == 13) {
                colorSort = ContextCompat.getColor(getParentActivity(), R.color.news_color_3b3b3b);
                iconColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_ffffff);
                searchViewBgColor = ContextCompat.getColor(getParentActivity(), R.color.news_color_19f8f8f8);
                mSortBg.setVisibility(View.GONE);
                mSortLayout.setBackgroundColor(colorSort);
            } else {
                colorSort = white;
                iconColor = black;
                searchViewBgColor = gray;
                mSortBg.setVisibility(View.VISIBLE);
                mSortLayout.setBackgroundColor(ContextCompat.getColor(getParentActivity(), R.color.news_color_00000000));
            }
            mSearchLayout.setBackgroundColor(colorSort);
            mTabLayout.setBackgroundColor(colorSort);
            mScanIv.setColorFilter(iconColor);
            mSearchIcon.setColorFilter(iconColor);
            mSortIcon.setColorFilter(iconColor);
            GradientDrawable background = (GradientDrawable) mSearchView.getBackground();
            background.setColor(searchViewBgColor);
            for (int i = 0; i < tabWrappers.size(); i++) {
                mTabLayout.getTabView(i).setTextColor(iconColor);
            }
        } catch (Exception e) {
        }

    }

    /**
     * No bounds check: an index outside tabBeans throws IndexOutOfBoundsException.
     */
    private TabBean getTabBean(int currentItem) {
        return tabBeans.get(currentItem);
    }

    /**
     * Only ids 17, 2 and 1 dispatch a scroll event type (LIVE, SHORT_VIDEO and VIDEO). Other ids
     * send nothing.
     */
    private void sendTabEvent(int tabType) {
        if (tabType == 17) {
            AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.LIVE);
        } else if (tabType == 2) {
            AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.SHORT_VIDEO);
        } else if (tabType == 1) {
            AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.VIDEO);
        }
    }

    /**
     * The key is first looked up by the child fragment's simple class name. When that is empty, a
     * fixed key is used for ids 2, 8 and 16, and ids 9, 14 and 15 format tabBean.value into a
     * pattern. For example, id 9 with value "x" gives "shouyelanmu_x_tab". Other ids keep the
     * empty lookup result, and a position past tabWrappers returns "".
     */
    private String getTabAnalyticsKey(int position, TabBean tabBean) {
        if (position < tabWrappers.size()) {
            String fragmentValue = NewsFragmentEvent
                    .getTabValueByKey(tabWrappers.get(position).getFragment().getClass().getSimpleName());
            if (StringUtils.isEmpty(fragmentValue)) {
                if (tabBean.getId() == 2) {
                    fragmentValue = "xiaoshipintab";
                } else if (tabBean.getId() == 9) {
                    fragmentValue = String.format("shouyelanmu_%s_tab", tabBean.value);
                } else if (tabBean.getId() == 14) {
                    fragmentValue = String.format("shouyexinchezhan_%s_tab", tabBean.value);
                } else if (tabBean.getId() == 15) {
                    fragmentValue = String.format("shouyeH5_%s_tab", tabBean.value);
                } else if (tabBean.getId() == 8) {
                    fragmentValue = "shouyechezhanyetab";
                } else if (tabBean.getId() == 16) {
                    fragmentValue = "wendashouyetab";
                }
            }
            return fragmentValue;
        }
        return "";
    }

    /**
     * Vertical shift applied to the refresh header. With the default sizes, FLOOR mode gives 80dp
     * minus 30dp, which is 50dp, and HEADER mode gives the full 80dp. searchHeight changes once
     * updateSearchLayoutHeight has measured the search bar.
     */
    private int getHeaderOffset() {
        if (refreshType == YcNewsClassicsHeader.RefreshType.FLOOR) {
            return searchHeight - floorOffset;
        } else {
            return searchHeight;
        }
    }

    /**
     * Sets up the pull gesture. onRefresh refreshes the current tab and the controller. The
     * multi-purpose listener moves the two-level image and the refresh header with the finger and
     * fades the search bar. A completed two-level pull calls openFloorAd.
     */
    private void setupRefreshLayout() {
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setHeaderTriggerRate(0.4f);
        mTwoLevelHeader.setPullRate(1.3f);

        // refresh
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!isPageAlive()) {
                    return;
                }
                try {
                    // A pull-to-refresh is reported as source "1". A reselect refresh keeps "4".
                    String source = "4".equals(refreshSource) ? "4" : "1";
                    // Reset so that the next pull counts as a manual one unless onReSelected sets
                    // "4" again first.
                    refreshSource = "1";
                    refreshCurrentTab(source);
                    // In FLOOR mode every pull counts as a floor ad show and sends a refresh event
                    // with count 1.
                    if (refreshType == YcNewsClassicsHeader.RefreshType.FLOOR) {
                        AdReporter.getInstance().reportShow(floorAd);
                        AnalyticsTracker
                                .create()
                                .setEvent(AnalyticsEvent.FLOOR_AD_REFRESH)
                                .setPosition("ad_default")
                                .setCount(1)
                                .send();
                    }
                    if (tabController != null) {
                        tabController.refresh();
                        // The recommend tab (id 0) also asks for the TAG_RECOMMEND config. The
                        // answer comes back through onTabConfigLoaded and may reorder the tabs.
                        // The size check keeps a stale currentTabIndex from throwing.
                        if (tabBeans != null
                                && tabBeans.size() > currentTabIndex
                                && tabBeans.get(currentTabIndex).getId() == 0) {
                            tabController.refreshTab(TAG_RECOMMEND);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int height, int maxDragHeight) {
                // When the page is gone, only the library's default handling runs, so no view here
                // is touched.
                if (!isPageAlive()) {
                    super.onHeaderPulling(header, percent, offset, height, maxDragHeight);
                    return;
                }
                ImageView ivHeaderTwoLevel = mTwoLevelHeader.getHeaderTwoLevel();
                if (ivHeaderTwoLevel != null) {
                    int h = ivHeaderTwoLevel.getHeight();
                    ivHeaderTwoLevel.setTranslationY(Math.min(offset - h,
                            mRefreshLayout.getLayout().getHeight() - h) + searchHeight);
                    if (mRefreshHeader != null) {
                        mRefreshHeader.setTranslationY(getHeaderOffset() + offset);
                    }
                    float alpha = 1 - (percent * 4);
                    mSearchLayout.setAlpha(alpha);
                }
                super.onHeaderPulling(header, percent, offset, height, maxDragHeight);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int footerHeight, int maxDragHeight) {
                if (!isPageAlive()) {
                    super.onHeaderReleasing(header, percent, offset, footerHeight, maxDragHeight);
                    return;
                }
                ImageView ivHeaderTwoLevel = mTwoLevelHeader.getHeaderTwoLevel();
                if (ivHeaderTwoLevel != null) {
                    int h = ivHeaderTwoLevel.getHeight();
                    int toTranslationY = Math.min(offset - h,
                            mRefreshLayout.getLayout().getHeight() - h);
                    ivHeaderTwoLevel.setTranslationY(searchHeight + toTranslationY);
                    if (mRefreshHeader != null) {
                        mRefreshHeader.setTranslationY(getHeaderOffset() + offset);
                    }
                    float alpha = 1 - (percent * 4);
                    if (mRefreshLayout.getState() == RefreshState.TwoLevelReleased) {
                        mTwoLevelHeader.getDecorTwoLevel().setTranslationY(toTranslationY);
                    }
                    mSearchLayout.setAlpha(alpha);
                }
                super.onHeaderReleasing(header, percent, offset, footerHeight, maxDragHeight);
            }

        });
        mTwoLevelHeader.setOnTwoLevelListener(new TwoLevelHeader.OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                // A finished second-level pull always goes to openFloorAd, which later closes the
                // header again through finishTwoLevelHeader.
                openFloorAd();
                return true;
            }
        });
    }

    /**
     * Without a floor ad, the recommend tab opens the top ad (if any) and the header closes.
     * Otherwise the publish button and ball are hidden at once. The ad page opens
     * after 2000 ms, and the header closes 50 ms later (2050 ms), so the new page is already
     * starting when the header folds. Each delayed task re-checks isPageAlive because the fragment
     * may be gone by then. Without a URL the header closes immediately.
     */
    private void openFloorAd() {
        try {
            if (floorAd == null) {
                // Without a floor ad, a top ad opens only when the recommend fragment exists. The
                // header closes either way.
                if (topAd != null && recommendFragment != null) {
                    recommendFragment.showTopAd(topAd);
                }
                finishTwoLevelHeader();
                return;
            }
            AnalyticsTracker.create()
                    .setAdId(floorAd.getPid())
                    .setType(AnalyticsEvent.FLOOR_AD_CLICK)
                    .setPosition("ad_default")
                    .setCount(1)
                    .send();
            // Passing true hides the login entry and publish button while the ad page is opening.
            // finishTwoLevelHeader passes false to bring them back.
            setPublishVisible(true);
            mIndexBallLayout.setVisibility(View.GONE);
            AdReporter.getInstance().reportShow(floorAd);
            if (!TextUtils.isEmpty(floorAd.getUrl())) {
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPageAlive() && floorAd != null) {
                            AdActionUtil.openAdUrl(getParentActivity(), floorAd.getUrl(),
                                    floorAd);
                            ActivityTransitionUtils.applyTransition(getParentActivity());
                        }
                    }
                }, 2000);
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPageAlive()) {
                            finishTwoLevelHeader();
                        }
                    }
                }, 2050);
            } else {
                finishTwoLevelHeader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the second level and shows the login and publish views again, on default tabs only.
     * The ball comes back only when its tag is true, so a ball the user closed stays hidden.
     */
    private void finishTwoLevelHeader() {
        mTwoLevelHeader.finishTwoLevel();
        setPublishVisible(false);
        Object indexBallState = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (indexBallState != null && (boolean) indexBallState) {
            mIndexBallLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null tag or a false tag leaves the ball as it is. Only true makes it visible.
     */
    private void showBallIfTagged() {
        Object indexBallState = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (indexBallState != null && (boolean) indexBallState) {
            mIndexBallLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the header mode and stores it in refreshType, which the pull listeners and
     * getHeaderOffset read. Both modes remove the placeholder, pad the search bar for the status
     * bar and measure it again before configuring the header. FLOOR needs floorAd with at least
     * one picture URL. HEADER enables the second level only when topAd exists. Any exception is
     * printed, and the state stays partly applied.
     */
    private void setRefreshType(YcNewsClassicsHeader.RefreshType type) {
        try {
            if (!isPageAlive()) {
                return;
            }
            refreshType = type;
            if (type == YcNewsClassicsHeader.RefreshType.FLOOR) {
                removeHeaderView();
                applySearchPadding(ResourceUtils.getStatusBarHeight());
                updateSearchLayoutHeight();
                mRefreshHeader.setRefreshType(refreshType);
                // The floor title, pack URL and content come from the ad bean, and a null content
                // becomes a null pack text rather than the string "null".
                mRefreshHeader.setRefreshFloorText(floorAd.getTitle());
                mRefreshHeader.setPackUrl(AdFields.getPackUrl(floorAd));
                mRefreshHeader.setPackContent(floorAd.getContent() == null ? null : floorAd.getContent().toString());
                mRefreshHeader.setProgressVisible(false);
                mTwoLevelHeader.setTwoLevelEnabled(true);
                // The first picture URL is the one loaded as the two-level image, the same one
                // onFloorAdLoaded downloaded beforehand.
                mTwoLevelHeader.setImageDrawable(floorAd.getPicUrls()[0]);
                mTwoLevelHeader.setTranslationY(0);
                mScanIv.setImageResource(R.drawable.news_icon_bar_message_black);
                // Has an effect only while this main tab is selected. In either mode the status
                // bar is opaque.
                setStatusBarTransparent(false);
            } else if (type == YcNewsClassicsHeader.RefreshType.HEADER) {
                removeHeaderView();
                applySearchPadding(ResourceUtils.getStatusBarHeight());
                updateSearchLayoutHeight();
                mRefreshHeader.setRefreshType(refreshType);
                mRefreshHeader.setProgressVisible(true);
                mTwoLevelHeader.setTranslationY(0);
                mTwoLevelHeader.setTwoLevelEnabled(topAd != null);
                mTwoLevelHeader.setImageDrawable(topAd != null ? topAd.adImageUrl : "");
                setStatusBarTransparent(false);
                mScanIv.setImageResource(R.drawable.news_icon_bar_message_black);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the search bar has not been laid out yet, its measured height is 0, so it is measured
     * with measure(0, 0). That gives UNSPECIFIED specs, and the height becomes the wrap-content
     * height. The result becomes searchHeight and the coordinator's top margin, so the content
     * starts directly below the search bar and the pull offsets line up with it.
     */
    private void updateSearchLayoutHeight() {
        if (mSearchLayout == null || mCoordinatorLayout == null) {
            return;
        }
        int height = mSearchLayout.getMeasuredHeight();
        if (height == 0) {
            mSearchLayout.measure(0, 0);
            height = mSearchLayout.getMeasuredHeight();
        }
        searchHeight = height;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCoordinatorLayout.getLayoutParams();
        layoutParams.topMargin = searchHeight;
        mCoordinatorLayout.setLayoutParams(layoutParams);
    }

    /**
     * Current floor ad. onFloorAdLoaded sets it and clears it again when the image fails to load.
     * While it is non-null, updateRefreshType picks FLOOR mode.
     */
    private AdBean floorAd;
    /**
     * Top ad shown through the pull-down header. onTopAdLoaded keeps it only when it has an image
     * URL.
     */
    private NewsResConfig.TopAdBean topAd;
    /**
     * Starts as HEADER. setRefreshType changes it, and the pull listeners, app bar listener and
     * onRefresh read it.
     */
    private YcNewsClassicsHeader.RefreshType refreshType = YcNewsClassicsHeader.RefreshType.HEADER;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Starts at 80dp and is replaced by the measured search bar height in
     * updateSearchLayoutHeight.
     */
    private int searchHeight = ResourceUtils.dp2px(80.0F);
    /**
     * Subtracted from searchHeight only in FLOOR mode, moving the refresh header up by 30dp.
     */
    private int floorOffset = ResourceUtils.dp2px(30.0F);

    /**
     * Fills the marquee with hot words when there is no titled marquee ad. A null observable
     * leaves the marquee as it is. Tapping a word opens search with that word and no ad JSON.
     * Errors are ignored and keep the previous items.
     */
    private void onMarqueeAdLoadedWords() {
        try {
            Observable<List<String>> observable = LoginHelper.getHotWords();
            if (observable == null) {
                return;
            }
            observable.subscribeOn(MainThreadScheduler.io())
                    .observeOn(FallbackValueFunction.mainScheduler())
                    .subscribe(new ResultConsumer<List<String>>() {
                        @Override
                        public void accept(List<String> urls) throws Exception {
                            mMarqueeView.setItems(urls, new MarqueeView.ItemListener() {
                                @Override
                                public void onClick(int pos, String value) {
                                    try {
                                        LoginHelper.openSearch(getParentActivity(), "", value);
                                        AnalyticsTracker2.trackSearch();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onItemChanged(int pos, String value) {
                                    marqueeText = value;
                                }
                            });
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a show only when a marquee ad is stored, together with its analytics event.
     * onMarqueeAdLoaded calls it after every load.
     */
    private void reportMarqueeShow() {
        if (marqueeAd == null) {
            return;
        }
        AdReporter.getInstance().reportShow(marqueeAd);
        AnalyticsTracker.create()
                .setEvent("ad_sousuokuangwenzilian")
                .send();
    }

    /**
     * Does nothing until a placeholder view has been set and the root layout exists.
     */
    private void removeHeaderView() {
        if (headerPlaceholder == null || mRootLayout == null) {
            return;
        }
        mRootLayout.removeView(headerPlaceholder);
    }

    /**
     * Gives the search bar fresh RelativeLayout params, so its parent has to be a RelativeLayout.
     * The params are match-parent width, wrap-content height and zero margins. The top padding is
     * 2dp plus the status bar height. With a 24dp status bar that gives 26dp, which the following
     * measurement then counts in searchHeight.
     */
    private void applySearchPadding(int statusBarHeight) {
        if (!isPageAlive()) {
            return;
        }
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParams.setMargins(0, 0, 0, 0);
        mSearchLayout.setLayoutParams(toolbarParams);
        mSearchLayout.setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(2.0F) + statusBarHeight, ResourceUtils.dp2px(20.0F), 0);
    }

    // 状态栏透明状态: -1 未设置, 0 不透明, 1 透明
    private int transparentState = -1;

    /**
     * The name is inverted: passing true hides the login entry and publish button, and passing
     * false shows them on default tabs. loginNeeded is always false here.
     */
    public void setPublishVisible(boolean visible) {
        updatePublishVisibility(visible, false);
    }

    /**
     * Reads the pager's current item, not currentTabIndex. visible = true hides both views on any
     * tab. visible = false shows them only on tabs with id 0, 2 or 16 and leaves other tabs
     * unchanged. It returns early while the page is gone, the views are unbound or no tabs exist.
     */
    public void updatePublishVisibility(boolean visible, boolean loginNeeded) {
        if (!isPageAlive() || mLoginSpokesmanView == null || mPublishBtView == null) {
            return;
        }
        int position = mNewsViewPager.getCurrentItem();
        if (CollectionUtils.isEmpty(tabBeans)) {
            return;
        }
        TabBean tabBean = tabBeans.get(position);
        boolean isDefaultTab = tabBean.getId() == 0 || tabBean.getId() == 2 || tabBean.getId() == 16;
        if (visible) {
            mLoginSpokesmanView.hide();
            mPublishBtView.hide();
        } else if (isDefaultTab) {
            mLoginSpokesmanView.show(loginNeeded);
            mPublishBtView.show();
        }
    }

    @Override
    public void onSelected() {
        try {
            // Set before the alive check so that a later onResume still sees the tab as selected
            // and refreshes.
            selected = true;
            if (!isPageAlive()) {
                return;
            }
            boolean cityRefreshPending = this.cityRefreshPending;
            onParentSelected();
            // When the fragment is not resumed yet, onResume does the refresh instead, so it is
            // not done twice.
            if (tabController != null && isResumed()) {// 在当前fragment resume时刷新
                tabController.refresh();
            }

            if (loginRewardPending) {
                loginRewardPending = false;
            }
            // Chosen before the page has its views and tabs (the home shell selects it at start).
            if (mNewsViewPager == null || CollectionUtils.isEmpty(tabWrappers)) {
                return;
            }
            // The visible child gets its page hooks: a TabCommonFragment runs onPageHidden and
            // refreshExposure, and the recommend fragment re-exposes its ads. Tab id 2 marks the
            // short video as active. onUnselected undoes that mark.
            int currentItem = mNewsViewPager.getCurrentItem();
            Fragment fragment = tabWrappers.get(currentItem).getFragment();
            if (fragment instanceof TabCommonFragment) {
                TabCommonFragment tabCommonFragment = (TabCommonFragment) fragment;
                tabCommonFragment.onPageHidden();
                tabCommonFragment.refreshExposure();
            }
            if (fragment instanceof TabRecommendFragment) {
                ((TabRecommendFragment) fragment).exposeHelper.reexposeAds();
            }
            if (tabBeans.get(currentItem).getId() == 2) {
                LoginHelper.setShortVideoActive(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnselected() {
        if (isPageAlive()) {
            transparentState = 0;
            selected = false;
            finishTwoLevelHeader();
            onParentUnSelected();
            refreshRecommendTab();
            ListVideoPlayManager.getInstance().release();
            ListAutoPlayHelper.getInstance().stopAutoPlay();
            if (mNewsViewPager != null) {
                try {
                    int currentItem = mNewsViewPager.getCurrentItem();
                    Fragment fragment = tabWrappers.get(currentItem).getFragment();
                    if (fragment instanceof TabCommonFragment) {
                        ((TabCommonFragment) fragment).onSelectedHook();
                    }
                    if (tabBeans.get(currentItem).getId() == 2) {
                        LoginHelper.setShortVideoActive(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onUnselected();
    }

    /**
     * Only the first TabRecommendFragment in tabWrappers is asked to refresh its visible voice
     * items.
     */
    private void refreshRecommendTab() {
        if (CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        for (HomeTabWrapper tabWrapper : tabWrappers) {
            if (tabWrapper.getFragment() instanceof TabRecommendFragment) {
                ((TabRecommendFragment) tabWrapper.getFragment()).refreshVisibleVoiceItems();
                break;
            }
        }
    }

    /**
     * Passes the parent's selection to every child that is a BPBaseDataFragment. Other child types
     * get nothing.
     */
    @Override
    public void onParentSelected() {
        if (!CollectionUtils.isEmpty(tabWrappers)) {
            int size = tabWrappers.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = tabWrappers.get(i).getFragment();
                if (fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).onParentSelected();
                }
            }
        }
    }

    /**
     * Mirror of onParentSelected for deselection, with the same type filter.
     */
    @Override
    public void onParentUnSelected() {
        if (!CollectionUtils.isEmpty(tabWrappers)) {
            int size = tabWrappers.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = tabWrappers.get(i).getFragment();
                if (fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).onParentUnSelected();
                }
            }
        }
    }

    /**
     * Ignored while this main tab is not selected. The activity is called only when the requested
     * state differs from the stored one. Starting from -1, a request for false gives 0 != -1, so
     * the call is made, and a second request for false is then skipped. The state is stored even
     * when the activity is null.
     */
    private void setStatusBarTransparent(boolean transparent) {
        if (!selected) {
            return;
        }
        BPBaseActivity activity = (BPBaseActivity) getParentActivity();
        if (activity != null && transparentState != (transparent ? 1 : 0)) {
            activity.setTransparent(transparent);
        }
        transparentState = transparent ? 1 : 0;
    }

    /**
     * Tapping the selected main tab again scrolls to the top and expands the app bar. A
     * BaseTabFragment reloads and starts a refresh with source "4". Other children refresh search
     * when LoginHelper allows it, and otherwise start a plain refresh, which onRefresh reports as
     * "1".
     */
    @Override
    public void onReSelected() {
        super.onReSelected();
        if (!isPageAlive() || !tabsReady) {
            return;
        }
        try {
            mRefreshLayout.scrollTo(0, 0);
            mAppbarLayout.setExpanded(true);
            Fragment fragment = tabWrappers.get(currentTabIndex).getFragment();
            if (fragment instanceof BaseTabFragment) {
                ((BaseTabFragment) fragment).reloadData();
                refreshSource = "4";
                mRefreshLayout.autoRefresh(0, 0, 0);
            } else {
                if (LoginHelper.canRefreshSearch()) {
                    LoginHelper.refreshSearch();
                } else {
                    mRefreshLayout.autoRefresh(0, 0, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * time is in seconds. Zero or less shows the in-progress text and the rain dialog at once.
     * Otherwise any running timer is cancelled, and a new one counts down time * 1000 ms with 1 s
     * ticks, so 90 gives 90000 ms and 90 ticks. When it finishes, it shows the in-progress text
     * and the dialog.
     */
    @Override
    public void showRedPaymentCountdown(RedPaymentTimeModel redPaymentTimeModel) {
        long second = redPaymentTimeModel.time;
        mRedPaymentTime.setVisibility(View.VISIBLE);
        if (second <= 0) {
            mRedPaymentTime.setText("红包雨进行中");
            showRainDialog();
            return;
        }

        if (redPaymentTimer != null) {
            redPaymentTimer.cancel();
        }
        redPaymentTimer = new CountDownTimer(second * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The countdown text is set only when the formatter returns something and the view
                // is still bound.
                String countdownStr = DateFormatter.formatCountdown(millisUntilFinished);
                if (!StringUtils.isEmpty(countdownStr) && mRedPaymentTime != null) {
                    mRedPaymentTime.setText("距开始还有" + countdownStr);
                }
            }

            @Override
            public void onFinish() {
                if (mRedPaymentTime != null) {
                    mRedPaymentTime.setText("红包雨进行中");
                    showRainDialog();
                }
                if (redPaymentTimer != null){
                    redPaymentTimer.cancel();
                }
            }
        };
        redPaymentTimer.start();
    }

    /** The rain has begun: its packet dialog shows once per rain (RedPacketManager marks the rain's id shown). */
    private void showRainDialog() {
        RedPacketManager.getInstance().fetchRainConfig(new RedPacketManager.RedPacketCallback() {
            @Override
            public void onSuccess(RedPacketNewsResponse response) {
                // The callback may arrive after the page has gone, hence the alive check. A
                // preference keyed by the response id being true means this rain's dialog was
                // already shown.
                if (isPageAlive() && !AutoEasyPrefs.getDefaultInstance().getBoolean(response.id + "", false)) {
                    RedPacketManager.getInstance().showNewsDialog(response, getParentActivity());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    /**
     * shouldRefresh is true only when the floor ad changes: a different pid arrives, or an
     * existing ad disappears. The same pid again gives false, and the header is not rebuilt. The
     * image is fetched through Glide with DiskCacheStrategy.ALL before the header is switched, so
     * FLOOR mode turns on only once the picture has loaded. A load error clears floorAd, and the
     * header then falls back to HEADER.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onFloorAdLoaded(Map<String, Object> ads) {
        final Object floor = ads.get("floor");
        final boolean shouldRefresh;
        if (floor != null) {
            AdBean adBean = (AdBean) floor;
            if (floorAd == null || floorAd.getPid() != adBean.getPid()) {
                shouldRefresh = true;
                floorAd = adBean;
            } else {
                shouldRefresh = false;
            }
        } else {
            if (floorAd != null) {
                shouldRefresh = true;
                floorAd = null;
            } else {
                shouldRefresh = false;
            }
        }
        Observable
                .create(new ObservableOnSubscribe<Drawable>() {
                    @Override
                    public void subscribe(ObservableEmitter<Drawable> emitter) throws Exception {
                        if (floor != null) {
                            String imgUrl = ((AdBean) floor).getPicUrls()[0];
                            Drawable resource = com.bumptech.glide.Glide.with(getParentActivity())
                                    .asDrawable()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .load(imgUrl)
                                    .submit()
                                    .get();
                            emitter.onNext(resource);
                        } else {
                            emitter.onNext(null);
                        }
                    }
                })
                .observeOn(ThreadUtils.mainThread())
                .subscribe(new ResultConsumer<Drawable>() {
                    @Override
                    public void accept(Drawable result) throws Exception {
                        // floorAd is set again here because the image result decides it: a null
                        // drawable, which only happens when there is no floor ad, also clears it.
                        floorAd = result != null ? (AdBean) floor : null;
                        if (shouldRefresh) {
                            updateRefreshType();
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        floorAd = null;
                        if (shouldRefresh) {
                            updateRefreshType();
                        }
                    }
                });
    }

    /**
     * Reduces to a single choice: HEADER when floorAd is null, FLOOR otherwise.
     */
    private void updateRefreshType() {
        YcNewsClassicsHeader.RefreshType newRefreshType = floorAd == null ? YcNewsClassicsHeader.RefreshType.HEADER : null;
        newRefreshType = floorAd != null ? YcNewsClassicsHeader.RefreshType.FLOOR : newRefreshType;
        setRefreshType(newRefreshType);
    }

    /**
     * Stores the buttons and passes them straight to the publish view, which must already be
     * bound.
     */
    @Override
    public void setPublishButtons(ArrayList<PublishBtnBean> publishButtons) {
        this.publishButtons = publishButtons;
        mPublishBtView.setPublishButtons(this.publishButtons);
    }

    /**
     * Remembered so that applyTabWrappers can apply the live tab's visibility again after the
     * strip is rebuilt.
     */
    private boolean liveTabEnabled;

    @Override
    public void setLiveTabEnabled(boolean liveTabEnabled) {
        this.liveTabEnabled = liveTabEnabled;
        updateLiveTabIndicator(liveTabEnabled);
    }

    /**
     * Only the first TabLiveFragment's strip position is shown or hidden. It returns early when
     * the strip or the tabs are not ready.
     */
    private void updateLiveTabIndicator(boolean liveTabEnabled) {
        if (mTabLayout == null || CollectionUtils.isEmpty(tabWrappers)) {
            return;
        }
        for (int i = 0; i < tabWrappers.size(); i++) {
            Fragment f = tabWrappers.get(i).getFragment();
            if (f instanceof TabLiveFragment) {
                if (liveTabEnabled) {
                    mTabLayout.showTabAt(i);
                } else {
                    mTabLayout.hideTabAt(i);
                }
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted so that it runs after the current configuration handling. Only portrait reapplies
        // the stored state: 1 makes the bar transparent, while -1 or 0 makes it opaque.
        NewsBundle.mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    BPBaseActivity activity = (BPBaseActivity) getParentActivity();
                    if (activity != null) {
                        activity.setTransparent(transparentState == 1);
                    }
                }
            }
        });
    }

    /**
     * A null or titleless ad falls back to hot words, and marqueeAd still stores it. A titled ad
     * becomes the only marquee item, and tapping it opens search with the ad's JSON and empty
     * text. reportMarqueeShow always runs afterwards, so a non-null ad without a title still
     * counts as shown.
     */
    @Override
    public void onMarqueeAdLoaded(final AdBean ad) {
        this.marqueeAd = ad;
        if (ad == null || StringUtils.isEmpty(ad.getTitle())) {
            onMarqueeAdLoadedWords();
        } else {
            String title = ad.getTitle();
            if (mMarqueeView != null) {
                List<String> urls = new ArrayList<>();
                urls.add(title);
                mMarqueeView.setItems(urls, new MarqueeView.ItemListener() {
                    @Override
                    public void onClick(int pos, String value) {
                        try {
                            LoginHelper.openSearch(getParentActivity(), new Gson().toJson(ad), "");
                            if (marqueeAd != null) {
                                AdReporter.getInstance().reportClick(marqueeAd);
                            }
                            AnalyticsTracker2.trackSearch();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onItemChanged(int pos, String value) {
                        marqueeText = value;
                    }
                });
            }
        }
        reportMarqueeShow();
    }

    /**
     * Ends the pull straight away. With data, the controller prepares and then reloads 50 ms later
     * through the message handler, and the login and publish views follow the current pager tab.
     * Without data, only the pull ends.
     */
    public void finishRefreshWithData(boolean hasData) {
        if (!isPageAlive()) {
            return;
        }
        mRefreshLayout.finishRefresh(0);
        if (hasData) {
            tabController.prepareRefresh();
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tabController != null) {
                        tabController.reloadWith(getParentActivity());
                    }
                }
            }, 50);
            int position = mNewsViewPager.getCurrentItem();
            if (CollectionUtils.isEmpty(tabBeans)) {
                return;
            }
            TabBean tabBean = tabBeans.get(position);

            //控制登录通告 与 发布按钮
            boolean isDefaultTab = tabBean.getId() == 0 || tabBean.getId() == 2|| tabBean.getId() == 16;
            setPublishVisible(!isDefaultTab);
        }
    }

    @Override
    public boolean isPageAlive() {
        Activity activity = getParentActivity();
        return activity != null && !activity.isFinishing() && isAdded();
    }

    /**
     * A BaseTabFragment refreshes itself with the refresh layout and the source. Otherwise tab id
     * 2 refreshes search, id 16 refreshes the question page, and any other id does nothing.
     * tabWrappers must be populated here, and onRefresh catches any failure.
     */
    private void refreshCurrentTab(String refreshSource) {
        Fragment fragment = tabWrappers.get(currentTabIndex).getFragment();
        if (fragment instanceof BaseTabFragment) {
            ((BaseTabFragment) fragment).onParentRefresh(mRefreshLayout, refreshSource);
        } else {
            if (CollectionUtils.isEmpty(tabBeans)) {
                return;
            }
            TabBean tabBean = tabBeans.get(currentTabIndex);
            if (tabBean.getId() == 2) {
                LoginHelper.refreshSearch();
            } else if (tabBean.getId() == 16) {
                LoginHelper.refreshQuestion(fragment);
            }
        }
    }

    /**
     * 注册网络状态监听器
     */
    private void registerNetReceiver() {
        // Listens for connectivity and Wi-Fi state changes. A failure, such as having no activity
        // yet, is printed and leaves netChangeReceiver possibly set. onDestroy unregisters it.
        try {
            netChangeReceiver = new NetChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            getParentActivity().registerReceiver(netChangeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A false tag means the user closed the ball, so nothing is loaded. Otherwise the cached ball
     * list is read: the first entry is shown, and an empty list or an error asks the controller to
     * clear the ball. The alive checks cover results that arrive after the page has gone.
     */
    @SuppressLint("CheckResult")
    public void loadFloatingBall() {
        Object indexBallState = mIndexBallLayout.getTag(R.id.news_index_ball_state);
        if (indexBallState != null && !((boolean) indexBallState)) {
            return;
        }
        CacheConfig.<List<NewsHomeAdBallBean>>loadCache("homeFloatingBall",
                new TypeToken<List<NewsHomeAdBallBean>>() {
                }.getType())
                .subscribe(new ResultConsumer<List<NewsHomeAdBallBean>>() {
                    @Override
                    public void accept(List<NewsHomeAdBallBean> ads) throws Exception {
                        if (!isPageAlive()) {
                            return;
                        }
                        if (!CollectionUtils.isEmpty(ads)) {
                            NewsHomeAdBallBean ad = ads.get(0);
                            showFloatingBall(ad);
                        } else {
                            hideFloatingBall();
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        if (!isPageAlive()) {
                            return;
                        }
                        hideFloatingBall();
                    }
                });
    }

    /**
     * Asks the controller to clear the ball. The ball view itself is not changed here.
     */
    private void hideFloatingBall() {
        if (tabController != null) {
            tabController.clearBall();
        }
    }

    /**
     * ballUrl is stored even when the image is empty, so a tap can still open it. The view update
     * is posted to the message handler and tags the ball as wanted. Type "2" also asks the
     * controller to show the ball. A null ad hides the view without touching the tag.
     */
    private void showFloatingBall(NewsHomeAdBallBean ad) {
        if (ad != null) {
            this.ballUrl = ad.url;
            final String image = ad.image;
            if (!StringUtils.isEmpty(image)) {
                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mIndexBallLayout.setVisibility(View.VISIBLE);
                            mIndexBallLayout.setTag(R.id.news_index_ball_state, true);
                            ImageLoader.loadImage(image, 0, mAdDesktopIv);
                            ExposureTracker.trackExposure();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                if (StringUtils.isEqual(ad.type, "2")) {
                    tabController.showBall();
                }
            }
        } else {
            mIndexBallLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky, so a login that happened before registration is still delivered. Event types 1001
     * and 1002 show the login and publish views again on default tabs. After 1 s, a successful
     * result sets loginRewardPending, provided the page is still alive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLogin(final AppLoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.eventType == 1001 || event.eventType == 1002) {
            updatePublishVisibility(false, true);
        }
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.result) {
                    if (isPageAlive()) {
                        loginRewardPending = true;
                    }
                }
            }
        }, 1000);
    }

    /**
     * Only "smallVideo" and "questionanswer" sources end the pull with data. Those are the tab
     * types that refreshCurrentTab hands off to LoginHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        if (event == null) {
            return;
        }
        if ("smallVideo".equals(event.getFrom()) || "questionanswer".equals(event.getFrom())) {
            if (isPageAlive()) {
                finishRefreshWithData(true);
            }
        }
    }

    /**
     * The event's contents are not read. The city comes from LocationHelper2 in refreshCityTabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCity(final CityChangeEvent event) {
        refreshCityTabs();
    }

    /**
     * Adjusts the city tab (id 10) for the current city. If the city is listed, the tab is
     * renamed, or inserted at the saved position when it is missing. If the city is not listed,
     * the tab is removed. currentTab is captured first so that applyTabWrappers keeps the same
     * bean selected. A removed selection falls back to index 0 through getTabIndexOrZero. Any
     * exception is swallowed.
     */
    private void refreshCityTabs() {
        try {
            if (!isPageAlive()) {
                return;
            }
            TabBean currentTab = tabBeans.get(currentTabIndex);
            //更新城市
            String cityId = LocationHelper2.getCityId();
            //该城市需要展示同城tab
            if (TabConfig.getCacheCityIds().contains(cityId)) {
                int index = findCityTabIndex(tabBeans);
                int otherIndex = findCityTabIndex(otherTabBeans);
                //正常Tab中有城市Tab
                if (index > -1) {
                    refreshCityTabTitle();
                    if (cityFragment != null) {
                        cityFragment.refreshCity();
                    }
                    // The city tab is already on the strip, so only its title and content change
                    // before the strip is redrawn.
                    applyTabWrappers(tabWrappers, tabBeans, otherTabBeans, currentTab);
                    //其他Tab中有城市
                } else if (otherIndex > -1) {
                    if (otherTabBeans != null && otherTabBeans.size() > otherIndex) {
                        TabBean bean = otherTabBeans.get(otherIndex);
                        if (bean.getId() == 10) {
                            bean.name = LocationHelper2.getCityName();
                        }
                    }
                } else {
                    // -1 means no saved city position, so nothing is inserted. A position past the
                    // list end appends: cityPos 3 with two tabs puts the city tab at index 2.
                    int cityPos = DensityUtils.getInstance().getCityTabIndex();
                    if (cityPos > -1) {
                        TabBean cityTabBean = new TabBean();
                        cityTabBean.id = "10";
                        cityTabBean.name = LocationHelper2.getCityName();
                        if (DensityUtils.getInstance().isCityTabEnabled()) {
                            if (tabBeans.size() > cityPos) {
                                tabBeans.add(cityPos, cityTabBean);
                            } else {
                                tabBeans.add(cityTabBean);
                            }
                            // The wrapper goes into the same position as the bean so that the two
                            // lists stay aligned.
                            if (tabWrappers.size() > cityPos) {
                                cityFragment = TabCityFragment.newInstance();
                                tabWrappers.add(cityPos, new HomeTabWrapper(cityTabBean, cityFragment));
                            } else {
                                cityFragment = TabCityFragment.newInstance();
                                tabWrappers.add(new HomeTabWrapper(cityTabBean, cityFragment));
                            }
                            applyTabWrappers(tabWrappers, tabBeans, otherTabBeans, currentTab);
                        } else {
                            if (otherTabBeans != null) {
                                if (otherTabBeans.size() > cityPos) {
                                    otherTabBeans.add(cityPos, cityTabBean);
                                } else {
                                    otherTabBeans.add(cityTabBean);
                                }
                            }
                        }
                    }
                }
            } else {//该城市不需要展示同城tab
                // Only the first id-10 entry is removed from the strip lists, keeping tabBeans and
                // tabWrappers aligned. Every id-10 entry is removed from the other tabs.
                int index = findCityTabIndex(tabBeans);
                int otherIndex = findCityTabIndex(otherTabBeans);
                if (index > -1) {
                    for (Iterator<TabBean> it = tabBeans.iterator(); it.hasNext(); ) {
                        TabBean tab = it.next();
                        if (tab != null && tab.getId() == 10) {
                            it.remove();
                            break;
                        }
                    }
                    for (Iterator<HomeTabWrapper> it = tabWrappers.iterator(); it.hasNext(); ) {
                        HomeTabWrapper tabWrapper = it.next();
                        if (tabWrapper != null && tabWrapper.getTabBean().getId() == 10) {
                            it.remove();
                            break;
                        }
                    }
                    applyTabWrappers(tabWrappers, tabBeans, otherTabBeans, currentTab);
                } else if (otherIndex > -1) {
                    for (Iterator<TabBean> it = otherTabBeans.iterator(); it.hasNext(); ) {
                        TabBean tab = it.next();
                        if (tab != null && tab.getId() == 10) {
                            it.remove();
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Only the first id-10 bean is renamed.
     */
    private void refreshCityTabTitle() {
        for (TabBean tabBean : tabBeans) {
            if (tabBean.getId() == 10) {
                tabBean.name = LocationHelper2.getCityName();
                break;
            }
        }
    }

    /**
     * Returns the first index with id 10, or -1 for a null list, an empty list or no match.
     */
    private int findCityTabIndex(List<TabBean> tabBeans) {
        int index = -1;
        if (tabBeans != null && tabBeans.size() > 0) {
            for (int i = 0; i < tabBeans.size(); i++) {
                TabBean tab = tabBeans.get(i);
                if (tab != null && tab.getId() == 10) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    // messages

    private BadgeHelper badgeHelper;
    /**
     * The last sticky count, kept so that onResume can apply it once badgeHelper exists.
     */
    private NewsEvent.MessageCountUpdate lastMessageCount;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(NewsEvent.MessageCountUpdate update) {
        if (update == null) {
            return;
        }
        lastMessageCount = update;
        updateMessageBadge(lastMessageCount);
    }

    /**
     * 更新消息角标
     */
    private void updateMessageBadge(NewsEvent.MessageCountUpdate update) {
        if (update == null || badgeHelper == null) {
            return;
        }
        if (update.userMsgCount > 0) { // 未读消息大于0时，显示消息数量
            badgeHelper.setBadgeStyle(1);
            // 设置角标的边距
            int right = ResourceUtils.dp2pxRounded(12.0F);
            int bottom = ResourceUtils.dp2pxRounded(12.0F);
            badgeHelper.setBadgeMargin(right, 0, 0, bottom);
            badgeHelper.setBadgeNumber(update.userMsgCount);
        } else { // 否则显示系统消息数量
            badgeHelper.setBadgeStyle(0);
            // 设置角标的边距
            int right = ResourceUtils.dp2pxRounded(14.0F);
            int bottom = ResourceUtils.dp2pxRounded(8.0F);
            badgeHelper.setBadgeMargin(right, 0, 0, bottom);
            badgeHelper.setBadgeOffset(ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(8.0F));
            badgeHelper.setBadgeNumber(update.sysMsgCount);
        }

        badgeHelper.attachTo(mScanIv);
    }

    /**
     * When neither the pager nor the tabs are ready, the request is only saved, and
     * getInitialTabIndex applies it once the tabs arrive. Once ready, a request with level1()
     * equal to 0 is saved and the pager jumps to it right away. A missing tab maps to 0.
     */
    @Override
    public void onTabIndexChanged(HomeTabIndex tabIndex) {
        super.onTabIndexChanged(tabIndex);
        if (tabIndex == null) {
            return;
        }
        if ((mNewsViewPager == null || CollectionUtils.isEmpty(tabWrappers))
                && !tabsReady) {
            saveTabIndex(tabIndex);
            return;
        }
        if (tabIndex.level1() == 0 && tabsReady) {
            saveTabIndex(tabIndex);
            if (!CollectionUtils.isEmpty(tabBeans)) {
                currentTabIndex = getInitialTabIndex();
            }
            if (currentTabIndex == -1) {
                currentTabIndex = 0;
            }

            if (tabWrappers.size() > currentTabIndex) {
                mNewsViewPager.setCurrentItem(currentTabIndex);
            }
        }
    }

    /**
     * Tab requested through onTabIndexChanged. It holds only an id and a value, so matching with
     * indexOf depends on how TabBean.equals compares those fields.
     */
    private TabBean currentTab;

    /**
     * With no request, it returns the recommend tab's index, or 0. Id 8 is matched by id alone, so
     * the first id-8 tab wins. Other requests use indexOf and may return -1, which callers turn
     * into 0.
     */
    private int getInitialTabIndex() {
        if (currentTab == null) {
            return getTabIndexOrZero(getRecommendTab());
        }
        if (!CollectionUtils.isEmpty(tabBeans)) {
            if (currentTab.getId() != 8) {
                return tabBeans.indexOf(currentTab);
            }
            // WebView 时需要特殊处理
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabBeans.get(i).getId() == 8) {
                    return i;
                }
            }
        }
        return getTabIndexOrZero(getRecommendTab());
    }

    /**
     * If tab() throws, currentTab keeps its old value. If getValue() throws, currentTab is the new
     * bean with only its id set.
     */
    private void saveTabIndex(@NonNull HomeTabIndex tabIndex) {
        try {
            String level1 = tabIndex.tab();
            currentTab = new TabBean();
            currentTab.id = level1;
            currentTab.value = tabIndex.getValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by showFloatingBall. When it is empty, a tap on the ball does nothing.
     */
    private String ballUrl;

    /**
     * Closing the ball tags it false, so loadFloatingBall and tab switches keep it hidden. Closing
     * also stops the countdown. Sorting opens only when ImageUrlUtils.isClickAllowed() allows it.
     */
    @OnClick({
            R2.id.adDesktopCloseIv, R2.id.adDesktopIv, R2.id.indexScanIv, R2.id.sortButtonLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.adDesktopCloseIv) {
            if (mIndexBallLayout != null) {
                mIndexBallLayout.setVisibility(View.GONE);
                mIndexBallLayout.setTag(R.id.news_index_ball_state, false);
            }
            if (redPaymentTimer != null) {
                redPaymentTimer.cancel();
            }
        } else if (id == R.id.adDesktopIv) {
            if (!StringUtils.isEmpty(ballUrl)) {
                LoginHelper.openAd(getParentActivity(), ballUrl);
                AnalyticsTracker2.trackAdClick();
            }
        } else if (id == R.id.indexScanIv) {
            openMessageCenter();
            AnalyticsTracker.create().setEvent("xiaoxiicon").send();
        } else if (id == R.id.sortButtonLayout) {
            if (!ImageUrlUtils.isClickAllowed()) {
                return;
            }
            openTabSortPage();
            AnalyticsTracker
                    .create()
                    .setEvent(AnalyticsEvent.TAB_SORT_CLICK)
                    .send();
        }
    }

    /**
     * Opens the sort page with both lists and the current index. A HomeTabs result replaces both
     * lists and rebuilds them through applyTabs, selecting the returned tab. A TabBean-only result
     * just moves the selection when that tab exists. A null observable or an error changes
     * nothing.
     */
    private void openTabSortPage() {
        Intent intent = NewTabSortActivity.createIntent(getParentActivity(), tabBeans,
                otherTabBeans, currentTabIndex);
        Observable<Intent> observable = ActivityResultHelper.startForResult(getParentActivity(), intent);
        if (observable != null) {
            observable.subscribe(new ResultConsumer<Intent>() {
                @Override
                public void accept(Intent result) throws Exception {
                    Serializable serializable = result.getSerializableExtra("result");
                    Serializable position = result.getSerializableExtra("selectPosition");
                    if (serializable != null && serializable instanceof HomeTabs) {
                        HomeTabs homeTabs = (HomeTabs) serializable;
                        NewsIndexFragment.this.tabBeans = NewsTools.checkEmpty(homeTabs.tabs);
                        NewsIndexFragment.this.otherTabBeans = NewsTools.checkEmpty(homeTabs.otherTabs);
                        TabBean target = position != null && position instanceof TabBean ? (TabBean) position : null;
                        applyTabs(tabBeans, otherTabBeans, target);
                    } else if (position != null && position instanceof TabBean) {
                        TabBean target = (TabBean) position;
                        int targetIndex = indexOfTab(target);
                        if (targetIndex >= 0) {
                            currentTabIndex = targetIndex;
                            if (mTabLayout != null) {
                                mTabLayout.setSelection(currentTabIndex);
                            }
                        }
                    }
                }
            }, new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable error) throws Exception {

                }
            });
        }
    }

    /**
     * Returns -1 for a null tab or a null list, and otherwise uses indexOf, which relies on
     * TabBean.equals.
     */
    private int indexOfTab(TabBean tab) {
        if (tab == null || tabBeans == null) {
            return -1;
        }
        return tabBeans.indexOf(tab);
    }

    /**
     * Both a miss (-1) and position 0 give 0, so the result is always a usable strip index.
     */
    private int getTabIndexOrZero(TabBean tab) {
        int indexOfTab = indexOfTab(tab);
        return indexOfTab > 0 ? indexOfTab : 0;
    }

    /**
     * A logged-in user goes straight to the message center. Otherwise the login check's result
     * opens it. A null observable or an error does nothing.
     */
    private void openMessageCenter() {
        try {
            if (UserManager.getInstance().isLogin()) {
                LoginHelper.openMessageCenter(getParentActivity());
            } else {
                Observable<Intent> observable = LoginHelper.checkLogin(getParentActivity());
                if (observable == null) {
                    return;
                }
                observable.subscribe(new ResultConsumer<Intent>() {
                    @Override
                    public void accept(Intent result) throws Exception {
                        LoginHelper.openMessageCenter(getParentActivity());
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the first wrapper list. A tab whose id makes no fragment is removed from the caller's
     * list through the iterator, keeping beans and wrappers aligned. The toArray cast to TabItem[]
     * works only because TabBean is a TabItem. initTabs then selects the tab and creates the
     * adapter.
     */
    @Override
    public void onTabsLoaded(List<TabBean> tabs, List<TabBean> otherTabs) {
        tabWrappers = new ArrayList<>();
        Iterator<TabBean> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            TabBean tab = iterator.next();
            try {
                Fragment f = createTabFragment(tab);
                if (f != null) {
                    tabWrappers.add(new HomeTabWrapper(tab, f));
                } else {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tabBeans = tabs;
        otherTabBeans = otherTabs;
        mTabLayout.setColors(getTabColors());
        mTabLayout.setTabs((TabItem[]) tabBeans.toArray(new TabBean[0]));
        mTabLayout.setOnTabPreSelectedListener(this);
        initTabs();
    }

    @Override
    public void onFloatingBallLoaded(NewsHomeAdBallBean ball) {
        // Shows the ball directly. Unlike loadFloatingBall, this path does not check the close tag
        // first.
        showFloatingBall(ball);
    }

    /** A top ad with its image opens from the pull-down header while no floor ad holds it. */
    @Override
    public void onTopAdLoaded(NewsResConfig.TopAdBean topAd) {
        // An ad with an empty image URL is treated as no ad, and the header mode is chosen again
        // either way.
        this.topAd = topAd == null || TextUtils.isEmpty(topAd.adImageUrl) ? null : topAd;
        updateRefreshType();
    }

    /**
     * TAG_RECOMMEND with cover "1" replaces the tabs in server order, unless the order already
     * matches. Any other cover merges with the local tabs through filterData, unless they already
     * match. TAG_INIT also replaces on the first start of this app version and marks that version
     * as seen. Its merge path keeps the requested tab selected. Both paths run processCity,
     * removeDuplicates and sortWithWeight before applyTabs, and other tags are ignored.
     */
    @Override
    public void onTabConfigLoaded(String tag, HomeTabs homeTabs) {
        if (TAG_RECOMMEND.equals(tag)) {
            if (homeTabs != null) {
                // Both branches compare from the literal, so a null cover just takes the merge
                // path.
                if ("1".equalsIgnoreCase(homeTabs.cover)) {
                    TabConfig.saveCityPos(homeTabs.tabs, homeTabs.otherTabs);
                    if (TabConfig.isTabOrderEqualsWithProcessCity(tabBeans, otherTabBeans, homeTabs)) {
                        return;
                    }
                    List<TabBean> newTabs = NewsTools.checkEmpty(homeTabs.tabs);
                    List<TabBean> newOtherTabs = NewsTools.checkEmpty(homeTabs.otherTabs);
                    List<String> newCityIds = NewsTools.checkEmpty(homeTabs.cityIds);
                    TabConfig.processCity(newTabs, newCityIds);
                    TabConfig.processCity(newOtherTabs, newCityIds);
                    TabConfig.removeDuplicates(newTabs, newOtherTabs);
                    TabConfig.sortWithWeight(newTabs);
                    TabConfig.sortWithWeight(newOtherTabs);
                    applyTabs(newTabs, newOtherTabs, getRecommendTab());
                } else {
                    if (TabConfig.isTabEqualsWithProcessCity(tabBeans, otherTabBeans, homeTabs)) {
                        return;
                    }
                    HomeTabs data = TabConfig.filterData(tabBeans, otherTabBeans, homeTabs);
                    List<TabBean> newTabs = NewsTools.checkEmpty(data.tabs);
                    List<TabBean> newOtherTabs = NewsTools.checkEmpty(data.otherTabs);
                    List<String> newCityIds = NewsTools.checkEmpty(data.cityIds);
                    TabConfig.processCity(newTabs, newCityIds);
                    TabConfig.processCity(newOtherTabs, newCityIds);
                    TabConfig.removeDuplicates(newTabs, newOtherTabs);
                    TabConfig.sortWithWeight(newTabs);
                    TabConfig.sortWithWeight(newOtherTabs);
                    applyTabs(newTabs, newOtherTabs, getRecommendTab());
                }
            }
        } else if (TAG_INIT.equals(tag)) {
            if (homeTabs != null) {
                TabConfig.saveCityPos(homeTabs.tabs, homeTabs.otherTabs);
                if ("1".equalsIgnoreCase(homeTabs.cover)
                        || TabConfig.isCurrentVersionFirst(getParentActivity())) {
                    TabConfig.setCurrentVersionFirst(getParentActivity());
                    if (TabConfig.isTabOrderEqualsWithProcessCity(tabBeans, otherTabBeans, homeTabs)) {
                        return;
                    }
                    List<TabBean> newTabs = NewsTools.checkEmpty(homeTabs.tabs);
                    List<TabBean> newOtherTabs = NewsTools.checkEmpty(homeTabs.otherTabs);
                    List<String> newCityIds = NewsTools.checkEmpty(homeTabs.cityIds);
                    TabConfig.processCity(newTabs, newCityIds);
                    TabConfig.processCity(newOtherTabs, newCityIds);
                    TabConfig.removeDuplicates(newTabs, newOtherTabs);
                    TabConfig.sortWithWeight(newTabs);
                    TabConfig.sortWithWeight(newOtherTabs);
                    applyTabs(newTabs, newOtherTabs, getRecommendTab());
                    return;
                }
                if (TabConfig.isTabEqualsWithProcessCity(tabBeans, otherTabBeans, homeTabs)) {
                    return;
                }
                HomeTabs data = TabConfig.filterData(tabBeans, otherTabBeans, homeTabs);
                List<TabBean> newTabs = NewsTools.checkEmpty(data.tabs);
                List<TabBean> newOtherTabs = NewsTools.checkEmpty(data.otherTabs);
                List<String> newCityIds = NewsTools.checkEmpty(data.cityIds);
                TabConfig.processCity(newTabs, newCityIds);
                TabConfig.processCity(newOtherTabs, newCityIds);
                TabConfig.removeDuplicates(newTabs, newOtherTabs);
                TabConfig.sortWithWeight(newTabs);
                TabConfig.sortWithWeight(newOtherTabs);
                applyTabs(newTabs, newOtherTabs, currentTab != null ? currentTab : getRecommendTab());
            }
        }
    }

    /**
     * Returns the first tab with id 0, or null. A null makes getTabIndexOrZero pick position 0.
     */
    private TabBean getRecommendTab() {
        if (tabBeans != null) {
            for (int i = 0; i < tabBeans.size(); i++) {
                TabBean tab = tabBeans.get(i);
                if (tab.getId() == 0) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Reuses the existing wrapper, and so the existing child fragment, for each tab equal to a
     * current bean, and builds new fragments for the rest. Tabs that yield no fragment are removed
     * from the caller's list. The change is applied only when at least one wrapper results, and
     * tabWrappers is cleared and refilled rather than replaced, because the pager adapter holds
     * that same list. An empty input list changes nothing.
     */
    private void applyTabs(List<TabBean> tabs, List<TabBean> otherTabs, TabBean targetTab) {
        try {
            if (tabWrappers == null) {
                tabWrappers = new ArrayList<>();
            }
            if (tabs != null && tabs.size() > 0) {
                List<HomeTabWrapper> newTabWrappers = new ArrayList<>();
                Iterator<TabBean> iterator = tabs.iterator();
                while (iterator.hasNext()) {
                    TabBean tab = iterator.next();
                    int wrapperIndex = findWrapperIndex(tab);
                    if (wrapperIndex >= 0 && wrapperIndex < tabWrappers.size()) {
                        HomeTabWrapper wrapper = tabWrappers.get(wrapperIndex);
                        wrapper.setTabBean(tab);
                        newTabWrappers.add(wrapper);
                        continue;
                    }
                    Fragment fragment = createTabFragment(tab);
                    if (fragment != null) {
                        newTabWrappers.add(new HomeTabWrapper(tab, fragment));
                    } else {
                        iterator.remove();
                    }
                }
                if (newTabWrappers.size() > 0) {
                    tabBeans = tabs;
                    otherTabBeans = otherTabs;
                    tabWrappers.clear();
                    tabWrappers.addAll(newTabWrappers);
                    applyTabWrappers(tabWrappers, tabBeans, otherTabBeans, targetTab);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the strip in a set order: colours, then tabs, then adapter pages, then selection.
     * The live tab's visibility is reapplied after setTabs redraws the strip. The new order is
     * then cached with cover "0", so a later merge starts from it. Callers pass this fragment's
     * own lists.
     */
    public void applyTabWrappers(ArrayList<HomeTabWrapper> tabWrappers, List<TabBean> tabBeans, List<TabBean> otherTabs, TabBean targetTab) {
        mTabLayout.setIndicatorColor(getTabColors());
        mTabLayout.setTabs((TabItem[]) tabBeans.toArray(new TabBean[0]));
        pagerAdapter.setTabs(tabWrappers);
        mTabLayout.setSelection(getTabIndexOrZero(targetTab));
        updateLiveTabIndicator(liveTabEnabled);
        TabConfig.saveCityPos(tabBeans, otherTabs);
        TabConfig.setLocalCacheTab(new HomeTabs(tabBeans, otherTabs, null, "0"));
    }

    /**
     * One colour per tab in tabBeans order: id 13 gets the f4d099 colour and every other tab gets
     * FF4B3B. The array length follows tabBeans, so it has to be called after tabBeans is updated.
     */
    private int[] getTabColors() {
        int[] colors = new int[tabBeans.size()];
        for (int i = 0; i < tabBeans.size(); i++) {
            TabBean tab = tabBeans.get(i);
            if (tab.getId() == 13) {
                colors[i] = ContextCompat.getColor(getParentActivity(), R.color.news_color_f4d099);
            } else {
                colors[i] = ContextCompat.getColor(getParentActivity(), R.color.news_color_FF4B3B);
            }
        }
        return colors;
    }

    /**
     * Wrappers with a null bean or a null fragment are skipped. The first wrapper whose bean
     * equals the given one wins, and -1 means a new fragment is needed.
     */
    private int findWrapperIndex(TabBean tabBean) {
        int index = -1;
        if (tabWrappers != null && tabWrappers.size() > 0) {
            for (int i = 0; i < tabWrappers.size(); i++) {
                HomeTabWrapper wrapper = tabWrappers.get(i);
                if (wrapper != null && wrapper.getTabBean() != null
                        && wrapper.getFragment() != null && wrapper.getTabBean().equals(tabBean)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * The selection is worked out before the adapter exists. The pager is then created and moved
     * there, the login and publish views start hidden, and every child hears that the parent is
     * selected.
     */
    private void initTabs() {
        restoreTabSelection();
        setupViewPager();
        selectDefaultTab();
        updatePublishVisibility(true, true);
        onParentSelected();
    }

    /**
     * When the first tab is a focus tab and the selection is still 0, the pager opens on the next
     * tab instead, so the index becomes 1.
     */
    private void selectDefaultTab() {
        if (currentTabIndex == 0 && !CollectionUtils.isEmpty(tabWrappers)
                && tabWrappers.get(0).getFragment() instanceof TabFocusFragment) {
            currentTabIndex += 1;
        }
        mNewsViewPager.setCurrentItem(currentTabIndex);
    }

    /**
     * Maps a tab id to a new child fragment. The recommend, city and focus fragments are also kept
     * in fields for later calls. Ids 2 and 16 come from LoginHelper and are returned as they are.
     * Any id without a case returns null, and callers then drop that tab.
     */
    private Fragment createTabFragment(TabBean tab) {
        Fragment fragment = null;
        switch (tab.getId()) {
            case 0:
                recommendFragment = TabRecommendFragment.newInstance();
                fragment = recommendFragment;
                recommendFragment.setConsumer(refreshCallback);
                DensityUtils.getInstance().recordTabEvent(1001, tab.name);
                break;
            case 1:
                fragment = TabVideoFragment.newInstance();
                DensityUtils.getInstance().recordTabEvent(1006, tab.name);
                break;
            case 2:
                return LoginHelper.createShortVideoFragment();
            case 3:
                fragment = TabNewCarFragment.newInstance();
                break;
            case 4:
                fragment = TabOriginalFragment.newInstance();
                break;
            case 5:
                fragment = TabDraroNoFragment.newInstance();
                break;
            case 6:
                fragment = TabNewEnergyFragment.newInstance();
                break;
            case 7:
                fragment = AutoShowFragment.newInstance();
                break;
            case 8:
                fragment = NewsWebViewFragment.newInstance("shouyechezhanye", tab.value);
                break;
            case 9:
                fragment = TabColumnFragment.newInstance(tab.value, tab.abListTest);
                break;
            case 10:
                cityFragment = TabCityFragment.newInstance();
                return cityFragment;
            case 11:
                focusFragment = TabFocusFragment.newInstance();
                fragment = focusFragment;
                break;
            case 12:
                fragment = TabBusinessFragment.newInstance();
                break;
            case 13:
                fragment = TabQualityArticleFragment.newInstance();
                break;
            case 14:
                fragment = TabNewAutoShowListFragment.newInstance(tab.value);
                break;
            case 15:
                fragment = NewsWebViewFragment.newInstance("shouyeH5_" + tab.value, tab.url);
                break;
            case 16:
                return LoginHelper.createQuestionFragment();
            case 17:
                fragment = TabLiveFragment.newInstance();
                break;
            case 18:
                fragment = TabNewListAutoShowFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Releases everything set up in onCreate and onCreateView: the EventBus registration, the
        // view bindings, the countdown timer and the network receiver.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (redPaymentTimer != null) {
            redPaymentTimer.cancel();
        }
        if (netChangeReceiver != null) {
            getParentActivity().unregisterReceiver(netChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * True only from initPage until the first onTabPreSelected call, so the initial automatic
     * selection is not reported.
     */
    private boolean suppressTabAnalytics;

    /**
     * Computes the analytics key, reports it unless suppressed, and clears the suppression so that
     * only the first call is skipped. The scroll event type is sent on every call.
     */
    @Override
    public void onTabPreSelected(int position) {
        if (CollectionUtils.isEmpty(tabBeans)) {
            return;
        }
        TabBean tabBean = tabBeans.get(position);
        if (tabBean == null) {
            return;
        }
        String key = getTabAnalyticsKey(position, tabBean);
        // 当设置了 suppressTabAnalytics 则不会上报统计
        if (!suppressTabAnalytics) {
            AnalyticsTracker2.trackTab(key);
        }
        suppressTabAnalytics = false;
        sendTabEvent(tabBean.getId());
    }

    /**
     * Stored so that recommend fragments created later get it too, and applied at once to the
     * current one.
     */
    public void setRefreshCallback(ResultConsumer<Boolean> refreshCallback) {
        this.refreshCallback = refreshCallback;
        if (recommendFragment != null) {
            recommendFragment.setConsumer(refreshCallback);
        }
    }


    /**
     * A true signal runs the same path as reselecting the main tab.
     */
    public void onRefreshSignal(Boolean refresh) {
        if (refresh) {
            onReSelected();
        }
    }

    /**
     * Observable.just hands the value to the callback while subscribing, before this method
     * returns.
     */
    public void notifyRefreshCallback(boolean refresh) {
        if (refreshCallback != null) {
            Observable
                    .just(refresh)
                    .subscribe(refreshCallback);
        }
    }

    /**
     * True when any child is a TabFocusFragment, and false while no tabs exist.
     */
    public boolean hasFocusTab() {
        if (CollectionUtils.isEmpty(tabWrappers)) {
            return false;
        }
        for (HomeTabWrapper tabWrapper : tabWrappers) {
            if (tabWrapper.getFragment() instanceof TabFocusFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignored while the page is gone or the user is logged out. Otherwise it builds a type-62 News
     * for the user's own dynamic, using the current user and time, and hands it to the focus
     * fragment when one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(NewsEvent.DynamicInfo info) {
        if (!isPageAlive() || info == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        dynamicInfo = info;
        dynamicNews = new News();
        dynamicNews.id = info.id;
        dynamicNews.content = info.title;
        dynamicNews.coverImgs = info.list;
        dynamicNews.isMyDynamic = true;
        dynamicNews.type = 62;
        dynamicNews.publishTime = DateFormatter.format(System.currentTimeMillis());
        UserInfo user = new UserInfo();
        user.uid = UserManager.getInstance().getUid();
        user.showname = UserManager.getInstance().getShowName();
        user.avatarpath = UserManager.getInstance().getAvatar();
        dynamicNews.user = user;
        if (focusFragment != null) {
            focusFragment.setPendingNews(dynamicNews);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(NetChangeEvent event) {
        // Any netType other than 1 stops list autoplay. Type 1 leaves it running.
        if (event.netType != 1) {
            ListAutoPlayHelper.getInstance().stopAutoPlay();
        }
    }
}
