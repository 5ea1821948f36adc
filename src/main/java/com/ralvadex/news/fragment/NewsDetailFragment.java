/*
 * Shows one news article as a pull-to-refresh, load-more RecyclerView. A NewsDetailPresenter loads
 * the data and pushes cards, counts, author info and share settings back through the NewsView
 * callbacks, which fill the adapter and fields here. The host NewsDetailBaseActivity owns the
 * title bar, the comment bottom bar and the inquiry button. Those are updated only while this
 * fragment has the user-visible hint, and setUserVisibleHint replays the stored state when it
 * gains it. Scroll callbacks send exposure and ad reports, comment-depth reports and video release
 * checks. onActivityCreated must read the arguments before initViews builds the adapter, callback
 * and presenter, because every later callback assumes these exist.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import analytics.ScrollEventType;
import core.TimerFilter;
import core.NewsRepository;
import analytics.AnalyticsDispatcher;
import carmodel.presenter.ResultConsumer;
import exposure.AdReporter;
import common.ConfigManager;
import core.NewsDetailContract;
import common.FallbackValueFunction;
import common.FollowCallback;
import common.ShareRequestFactory;
import common.FollowRequest2;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import common.CallbackHelper;
import core.NewsDetailPresenter;

import butterknife.BindView;

import com.ralvadex.data.Eventor;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.PostService;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.activity.NewsDetailBaseActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.DetailImageAdModel;
import com.ralvadex.news.model.itemmodel.DetailImageTextAdModel;
import com.ralvadex.news.model.itemmodel.NewRecommendModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.PageStatus;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.CommentGuard;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.NewsMessageView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.newsdetial.DetailCommentDividerView;
import com.ralvadex.news.widget.newsdetial.DetailTopicView;
import com.ralvadex.news.widget.newsdetial.DetialInstructView;
import com.ralvadex.news.widget.newsdetial.LFrame;
import com.ralvadex.news.widget.newsdetial.LVideoView;
import com.ralvadex.news.widget.newsdetial.NewsDetailProgram;
import com.ralvadex.news.widget.newsdetial.RelevanRecommCarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;
import com.drarono.ssp.ad.bean.AdBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 新闻详情页Fragment
 */
public class NewsDetailFragment extends BaseNewsFragment implements NewsDetailContract.NewsView, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.LoadStateListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.RefreshListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.CommentListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.ListStateListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.NewsDetailActionListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.ContentStateListener, com.ralvadex.news.widget.newsdetial.NewsDetailCallback.ItemListener, OnRefreshLoadmoreListener, Observer {

    /**
     * Same value as the literal 1 that onCommentCount compares clickType with; when the fragment
     * is opened with this click type, it jumps to the comments once the count arrives.
     */
    public static final int CLICK_TYPE_COMMENT = 1;
    public static final int SHOW_ANIMATION = 1;

    /**
     * Filled from the "id" argument in readArguments; the constructors receive the id too but only
     * copy it into mapData, not into this field.
     */
    public String newsId;
    @BindView(com.ralvadex.news.R2.id.message_txt)
    NewsMessageView mMessageView;
    /**
     * Not bound by ButterKnife: initViews takes this and bottomNavigation from the host
     * NewsDetailBaseActivity, so they stay null under any other host.
     */
    ImageView inquiryButton;
    CommentBottomNavigation bottomNavigation;
    @BindView(com.ralvadex.news.R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(com.ralvadex.news.R2.id.container_smart)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.root)
    FrameLayout mRootLayout;

    /**
     * Latest follow-state event received, kept even before the article loads so updateActivityInfo
     * can replay it to the host activity later.
     */
    NewsEvent.NewsFocusChangeEvent focusChangeEvent;
    /**
     * Set from the "type" argument, rewritten from 53 to 21 in initViews, then replaced by the
     * server value in onNewsDetail; later reads see whichever was last written.
     */
    public int contentType;

    /**
     * Passed to PageStatus.setPageState each time the view is set up in onActivityCreated.
     */
    private static final int PAGE_STATE = 1;

    /**
     * Written only by setPageInfo and used as the dtype of comment-ratio reports and the
     * share-click event; it stays null if setPageInfo is never called.
     */
    private String contentTypeName;

    private com.ralvadex.news.widget.newsdetial.NewsDetailCallback detailCallback;
    private BaseNewsDetailAdapter adapter;
    private NewsDetailModel newsDetail;
    private NewsDynamicModel newsDynamic;
    /**
     * Set by onContentHeight and used by calcRatio as the divisor for the comment ratio; it is
     * zero until that callback runs.
     */
    private int contentHeight;

    /**
     * Declared here but not read or written anywhere in this class.
     */
    private boolean commentDividerVisible;
    private NewsDetailPresenter presenter;
    private News newsData;
    private int clickType;
    /**
     * Set by onContentEnd and cleared in onNewsDetail; while true, the bottom bar is hidden, the
     * title bar is collapsed and pull-to-refresh is off.
     */
    private boolean contentEnded;
    /**
     * Source code from the "from" argument; onProgramClicked checks it against 1102 to decide
     * between finishing the activity and opening a program page.
     */
    private int from;
    private int offsetPx;
    /**
     * Collected state, first taken from newsDynamic in onDynamicLoaded and flipped only after a
     * successful toggleCollect response; it decides the event name and the request flag of the
     * next toggle.
     */
    private boolean favorited;
    /**
     * One-shot guard so DETAIL_LOADED is dispatched once per fragment instance, even though
     * onDetailsLoaded runs on every reload.
     */
    private boolean reportedAfterLoad;
    private com.ralvadex.funcanim.FuncAnimView funcAnimView;
    /**
     * Author uid from onMediaInfo or onNewsDetail; a positive value adds the REPORT button to the
     * share dialog and is passed to the report dialog.
     */
    private int userId;
    private boolean visibleEvent;
    private int commentCount;
    /**
     * Car behind the floating inquiry button; it is set only when onInquiryCar gets an on-sale car
     * with a schema, and is never cleared, so a later rejected car keeps the earlier one.
     */
    private RelevantRecommCarModel.RelevantRecommCar inquiryCar;
    private boolean isFlagSet;
    /**
     * Whether the current reportCommentRatio call should send a report; it is recomputed on each
     * call, so its starting value matters only for the first call.
     */
    private boolean shouldReportComment;
    /**
     * Highest comment-depth percentage reported so far; it only rises, and once it reaches 100
     * reportCommentRatio returns at once.
     */
    private int commentRatio;
    /**
     * When true, onShareClicked ignores taps; every branch of shareImage resets it to false, and
     * so does readArguments.
     */
    private boolean shareInProgress;
    private ShareConfig shareConfig;

    private Loading loading;

    private SparseIntArray positionMap = new SparseIntArray();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> reportedPositions = new HashMap<>();
    /**
     * True until the first posted setDetails runs, so the CommentGuard pending-comment check
     * happens only after the first load.
     */
    private boolean firstLoad = true;
    private String pageTitle;
    private AuthorInfo authorInfo;
    /**
     * Set in onPause; the 40-second tip timer's filter drops the tip once this is true.
     */
    private boolean paused;

    /**
     * No-argument constructor needed for the platform to recreate the fragment; an instance made
     * this way gets none of the mapData or page title setup below.
     */
    public NewsDetailFragment() {
    }

    /**
     * Stores dtype and pid in the inherited mapData and picks a page title by content type; only
     * types 20 and 21 get one, so any other type leaves pageTitle null unless setPageInfo sets it
     * later.
     */
    @SuppressLint("ValidFragment")
    public NewsDetailFragment(int contentType, String newsId) {
        mapData.put("dtype", ContentTypeMapper.toDtype(contentType));
        mapData.put("pid", newsId);

        if (contentType == 20) {
            pageTitle = "yichexinwenxiangqingye";
        } else if (contentType == 21) {
            pageTitle = "zimeitixinwenxiangqingye";
        }
    }

    /**
     * Unlike the two-argument form, every type other than 20 gets the second title, and setPtitle
     * is called with it only when visibleEvent is true.
     */
    @SuppressLint("ValidFragment")
    public NewsDetailFragment(int contentType, String newsId, boolean visibleEvent) {
        mapData.put("dtype", ContentTypeMapper.toDtype(contentType));
        mapData.put("pid", newsId);

        if (contentType == 20) {
            pageTitle = "yichexinwenxiangqingye";
        } else {
            pageTitle = "zimeitixinwenxiangqingye";
        }

        if (visibleEvent) {
            setPtitle(pageTitle);
        }
    }

    /**
     * Passes a null News, so the presenter starts without a prefetched article.
     */
    public static NewsDetailFragment newInstance(String newsId, int type, int from, int clickType) {
        return newInstance(newsId, type, from,clickType, null);
    }

    /**
     * Key names here must stay in step with readArguments; "visibleevent" is not written, so
     * readArguments reads false for it.
     */
    public static NewsDetailFragment newInstance(String newsId, int type, int from, int clickType, News newsData) {
        NewsDetailFragment f = new NewsDetailFragment(type, newsId);
        Bundle args = new Bundle();
        args.putString("id", newsId);
        args.putInt("type", type);
        args.putInt("from", from);
        args.putInt("clickType", clickType);
        args.putSerializable("newsdetial", newsData);
        f.setArguments(args);
        return f;
    }

    /**
     * Same bundle as the five-argument factory, plus "visibleevent", which readArguments copies
     * into visibleEvent and initViews passes to the presenter.
     */
    public static NewsDetailFragment newInstance(String newsId, int type, int from, int clickType, News newsData, boolean visible) {
        NewsDetailFragment f = new NewsDetailFragment(type, newsId, visible);
        Bundle args = new Bundle();
        args.putString("id", newsId);
        args.putInt("type", type);
        args.putInt("from", from);
        args.putInt("clickType", clickType);
        args.putSerializable("newsdetial", newsData);
        args.putBoolean("visibleevent", visible);
        f.setArguments(args);
        return f;
    }

    /**
     * Overrides the title chosen in the constructor; contentTypeName is set only here, so without
     * this call comment-ratio reports carry a null dtype.
     */
    public void setPageInfo(String contentType, String ptitle) {
        this.contentTypeName = contentType;
        this.pageTitle = ptitle;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields are first used in onActivityCreated, after this inflation has run.
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_news_detail, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initViews, which passes newsId, contentType, from, clickType-driven
        // state and newsData on to the callback and presenter.
        readArguments();
        initViews();
        // Started after initViews because the timer's filter reads detailCallback.dataLoaded.
        startCommentTimer();
        PageStatus.setPageState(PAGE_STATE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy; from here on, update() gets comment-area
        // clicks and the @Subscribe methods get follow events.
        CommentObservable.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        // Re-sends ad exposure for recorded ad positions still on screen when the page returns to
        // the foreground, then lets the callback resume its own work.
        super.onResume();

        /**
         * 回到前台上报广告区域
         */
        reportVisibleAds();

        if (detailCallback != null) {
            detailCallback.onResume(getParentActivity());
        }
    }

    /**
     * Walks every position ever recorded in reportedPositions, whatever its true/false value, and
     * reports again those still on screen; ads never reached by reportAdsOnScroll are not in the
     * map and are skipped here. It reads getAllDetails, the same list reportAdsOnScroll records
     * positions against.
     */
    private void reportVisibleAds() {
        for (Integer position : reportedPositions.keySet()) {
            if (isPositionVisible(position)) {
                List<INewDetailData> details = adapter.getAllDetails();
                // Bounds check because the list can shrink after recording, e.g. through
                // removeDetailAt, leaving stale keys in the map.
                if (!CollectionUtils.isEmpty(details) && position < details.size()) {
                    INewDetailData detailData = details.get(position);
                    if (detailData instanceof DetailImageAdModel) {
                        DetailImageAdModel adModel = (DetailImageAdModel) detailData;
                        if (adModel.adBean != null) {
                            AdReporter.getInstance().report(adModel.adBean);
                        }
                    }
                    if (detailData instanceof DetailImageTextAdModel) {
                        DetailImageTextAdModel adModel = (DetailImageTextAdModel) detailData;
                        if (adModel.adBean != null) {
                            AdReporter.getInstance().report(adModel.adBean);
                        }
                    }
                    // The same item can match more than one check below; LText items with slpAd 1
                    // send the bottom text-link ad event.
                    if (detailData instanceof LText) {
                        LText lText = (LText) detailData;
                        if (lText.slpAd == 1) {
                            AnalyticsTracker.create()
                                    .setPage("ad_wenzilian")
                                    .setContent("ad_default")
                                    .setPosition("bottom")
                                    .send();
                        }
                    }
                    // View type 27 is reported through the view tagged "RelevanRecommCarView";
                    // findViewWithTag returns the first match in the list.
                    if (detailData.getViewType() == 27) {
                        if (mRecyclerView != null) {
                            View carView = mRecyclerView.findViewWithTag("RelevanRecommCarView");
                            if (carView instanceof RelevanRecommCarView) {
                                ((RelevanRecommCarView) carView).reportVisibleAds();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no arguments every field keeps its default (null id, zero type, from and clickType,
     * false visibleEvent); the last three assignments run in either case.
     */
    private void readArguments() {
        if (getArguments() != null) {
            newsId = getArguments().getString("id");
            contentType = getArguments().getInt("type");
            from = getArguments().getInt("from");
            clickType = getArguments().getInt("clickType");
            newsData = (News) getArguments().getSerializable("newsdetial");
            visibleEvent = getArguments().getBoolean("visibleevent");
        }

        offsetPx = ResourceUtils.dp(60.0F);
        shouldReportComment = true;
        shareInProgress = false;
    }

    /**
     * Reuses one AuthorInfo instance, so references already given to
     * detailCallback.handleCommentAction see the refreshed name, avatar and uid; a null userInfo
     * leaves the old values in place.
     */
    private void fillAuthorInfo(UserInfo userInfo) {

        if (userInfo == null)
            return;
        if (authorInfo == null) {
            authorInfo = new AuthorInfo();
        }
        authorInfo.avatarPath = userInfo.avatarpath;
        authorInfo.showName = userInfo.showname;
        authorInfo.userId = userInfo.uid;
        authorInfo.bigVType = UserManager.getInstance().getBigVType(userInfo);
    }

    @SuppressLint("CheckResult")
    private void startCommentTimer() {
        //倒计时40秒后弹评论提示
        io.reactivex.Observable.timer(40L, TimeUnit.SECONDS)
                .filter(new TimerFilter<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return !isToday() && !detailCallback.dataLoaded && !paused;
                    }
                })
                .observeOn(FallbackValueFunction.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        if (!isAttached()) {
                            d.dispose();
                        }
                    }

                    @Override
                    public void onNext(Long comment) {
                        if (mMessageView != null && bottomNavigation != null && bottomNavigation.getVisibility() == View.VISIBLE) {
                            mMessageView.showTip();
                        }
                    }
                });
    }

    /**
     * Divides top by contentHeight, formats to two decimals in US symbols and parses it back. With
     * DecimalFormat's default half-even rounding, 5 over 8 gives 0.625, formatted ".62" and parsed
     * as 0.62. When contentHeight is 0, 0 over 0 becomes NaN (later rounded to 0), and a positive
     * top gives infinity, whose "∞" text makes parseFloat throw; reportCommentRatio catches that.
     */
    private float calcRatio(int top, int contentHeight) {
        return Float.parseFloat(new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US)).format(top * 1.0 / (contentHeight * 1.0)));
    }

    private void initViews() {

        // Borrows the bottom bar and inquiry button from the host activity; they are looked up
        // once here, so a host swap is not picked up.
        Activity activity = getParentActivity();
        if (activity instanceof NewsDetailBaseActivity) {
            NewsDetailBaseActivity baseActivity = (NewsDetailBaseActivity) activity;
            this.bottomNavigation = baseActivity.commentBottomNavigation;
            this.inquiryButton = baseActivity.contentImage;
        }

        // Load-state cover over mRootLayout; showLoading, showLoadSuccess and the LoadingHelper
        // calls all drive this instance.
        loading = Loading.create(getParentActivity(), mRootLayout);
        // refreshlayout init
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        // mRecyclerView init
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(getParentActivity()));
        mRecyclerView.setFocusableInTouchMode(false);
        // adapter init
        adapter = new BaseNewsDetailAdapter();

        // Built with the contentType from the arguments, before the 53-to-21 rewrite below, so the
        // callback and its dtype see the raw type while the presenter gets the rewritten one.
        detailCallback = new com.ralvadex.news.widget.newsdetial.NewsDetailCallback(2, contentType);

        // The callback is shared between the adapter's item views and this fragment, which
        // registers itself for each listener role so item actions come back here.
        adapter.setDetailListener(detailCallback);
        detailCallback.setNewsId(newsId);
        detailCallback.setDtype(ContentTypeMapper.toDtype(contentType));
        detailCallback.setActionListener(this);
        detailCallback.setRefreshListener(this);
        detailCallback.setLoadStateListener(this);
        detailCallback.setItemListener(this);
        detailCallback.setListStateListener(this);
        detailCallback.setCommentListener(this);
        detailCallback.setContentStateListener(this);
        detailCallback.setFragmentManager(getFragmentManager());
        mRecyclerView.setAdapter(adapter);
        // presenter init
        contentType = (contentType == 53) ? 21 : contentType;

        // The last argument is 1 for type 20 and 8 otherwise, the same mapping onDetailsLoaded
        // uses for CommentBean.productId.
        presenter = new NewsDetailPresenter(
                this,
                new NewsRepository(),
                newsId, contentType,
                from,
                contentType == 20 ? 1 : 8);
        presenter.setNews(newsData);
        presenter.setVisibleEvent(visibleEvent);
        // Starts loading; results arrive in onNewsDetail, onDetailsLoaded, onDynamicLoaded and the
        // other view callbacks, which need adapter and detailCallback to be set up already.
        presenter.start();

        // bottomNavigation is used here with no null check, so this setup needs a
        // NewsDetailBaseActivity host.
        bottomNavigation.setShowContent(true).setShowCollect(false).setShowPraise(true).setShowShare(true);

        //重新加载
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loading.show(Loading.Status.START);
                presenter.reload();
            }
        });

        // Captured once for the scroll listener; the cast holds because the layout manager set
        // above is a FixedLinearLayoutManager used as a LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure and comment-depth reports run only when scrolling settles, so one fling
                // sends one batch instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    int firstVisibileItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    //上报可见卡片曝光埋点
                    reportVisibleItems(firstVisibileItemPosition, lastVisibleItemPosition);
                    //上报评论曝光比例
                    reportCommentRatio(lastVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll frame; any exception from title, ad or video handling is
                // swallowed so it cannot escape the scroll callback.
                try {
                    refreshTitleState();
                    reportAdsOnScroll();

                    autoPlayVideo(recyclerView);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Formats today's date as yyyy-MM-dd in the device time zone and compares it with the stored
     * "date" string; a null stored value gives false.
     */
    private boolean isToday() {
        String date = ConfigManager.getString("date");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateStr = dfs.format(new Date());
        return dateStr.equals(date);
    }

    /**
     * Sends one exposure event per visible card, picking the tracker by item class first, then by
     * view types 22, 29, 30 and 31, then a generic ExposureTracker call. The loop returns rather
     * than continues at the first out-of-range index. A first position of -1 (nothing laid out)
     * therefore ends it at once.
     */
    private void reportVisibleItems(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        if (adapter == null) {
            return;
        }
        for (int index = firstVisibleItemPosition; index <= lastVisibleItemPosition; index++) {

            List<INewDetailData> detailDatas = adapter.getDetails();
            if (index < 0 || detailDatas == null || index >= detailDatas.size()) {
                return;
            }
            INewDetailData detailData = detailDatas.get(index);
            if (detailData instanceof NewRecommendModel) {
                AnalyticsTracker.create()
                        .setPosition("xiangguantuijian")
                        .send();
            } else if (detailData instanceof DetialNewsAutoShow) {
                AnalyticsTracker.create()
                        .setPosition("chezhanzhuantirukou")
                        .send();
            } else if (detailData instanceof RecommNews) {
                ExposureTracker.track((RecommNews) detailData);
            } else if (detailData instanceof RelevantCar) {
                RelevantCar relevantCar = (RelevantCar) detailData;
                AnalyticsTracker.create()
                        .setPosition("duochekapian")
                        .setContent("car_model")
                        .setContentId(relevantCar.serialId)
                        .send();
            } else if (detailData.getViewType() == 22 && mRecyclerView != null) {
                View programView = mRecyclerView.findViewWithTag("NewsDetailProgram");
                if (programView instanceof NewsDetailProgram) {
                    ((NewsDetailProgram) programView).reportVisibleItems();
                }
            } else if (detailData.getViewType() == 29 && mRecyclerView != null) {
                View instructView = mRecyclerView.findViewWithTag("DetialInstructView");
                if (instructView instanceof DetialInstructView) {
                    ((DetialInstructView) instructView).reportVisibleVideos();
                }
            } else if (detailData.getViewType() == 30 && mRecyclerView != null) {
                View instructView = mRecyclerView.findViewWithTag("DetailTopicView");
                if (instructView instanceof DetailTopicView) {
                    ((DetailTopicView) instructView).reportTopicExposure();
                }
            } else if (detailData.getViewType() == 31 && mRecyclerView != null) {
                AnalyticsTracker.create()
                        .setPage("xingjipingjia")
                        .setNewsId(newsId)
                        .setContentType(ContentTypeMapper.getTypeName(contentType))
                        .send();
            } else {
                ExposureTracker.track(detailData, 1);
            }

        }
    }

    /**
     * Uses the last completely visible position, whatever the local name says, so the comment
     * depth is measured against the bottom of the screen after new data is set.
     */
    private void updateVisibleItems() {
        if (mRecyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisibileItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        reportCommentRatio(firstVisibileItemPosition);
    }

    /**
     * Tracks how far into the comments the user has read, as a percentage that only rises. Stops
     * once commentRatio reaches 100. For an item of view type 1, the ratio is position over
     * contentHeight, in hundredths, and is reported only when it beats the previous best. Any
     * other item type jumps straight to 100 and reports once.
     */
    private void reportCommentRatio(int position) {
        try {
            if (commentRatio >= 100) {
                return;
            }

            List<INewDetailData> details = adapter.getDetails();
            if (CollectionUtils.isEmpty(details) || position < 0
                    || position >= details.size()) {
                return;
            }

            INewDetailData detailData = details.get(position);
            if (detailData.getViewType() == 1) {
                // Example: contentHeight 8 and position 5 give calcRatio 0.62, so 62; a later
                // position 4 gives 50, which is not above 62, so nothing is sent.
                int ratio = Math.round(calcRatio(position, contentHeight) * 100);
                if (ratio > commentRatio) {
                    commentRatio = Math.round(calcRatio(position, contentHeight) * 100);
                    shouldReportComment = true;
                } else {
                    shouldReportComment = false;
                }
            } else {
                shouldReportComment = true;
                commentRatio = 100;
            }

            if (shouldReportComment) {
                // The report carries dtype from setPageInfo, the page title, the article id and
                // the new ratio; mapData keeps the ratio for later page-level events.
                HashMap<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("dtype", contentTypeName);
                dataMap.put("ptitle", pageTitle);
                dataMap.put("pid", newsId);
                dataMap.put("com_ratio", commentRatio);
                Eventor.report(dataMap);

                mapData.put("com_ratio", commentRatio);
            }
        } catch (Throwable e) {
            // Also catches the NumberFormatException from calcRatio when contentHeight is 0.
            e.printStackTrace();
        }
    }

    /**
     * Runs on every scroll frame and reports each visible ad at most once per stretch on screen.
     * An ad is reported only if its position has no entry or a false one, and is then marked true.
     * The closing loop resets off-screen entries to false. Example: an ad at 7 scrolls in
     * (reported, 7 true), scrolls out (7 false), scrolls back (reported again).
     */
    private void reportAdsOnScroll() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPost = layoutManager.findLastVisibleItemPosition();
        List<INewDetailData> details = adapter.getAllDetails();

        for (int i = firstPos; i <= lastPost; i++) {

            // Unlike reportVisibleItems, an out-of-range index is skipped with continue, so later
            // visible positions are still checked.
            if (CollectionUtils.isEmpty(details)
                    || i < 0 || i >= details.size()) {
                continue;
            }

            INewDetailData detailData = details.get(i);

            if (detailData instanceof DetailImageAdModel) {

                DetailImageAdModel adModel = (DetailImageAdModel) detailData;

                if (adModel.adBean != null
                        && (!reportedPositions.containsKey(i) || !reportedPositions.get(i))) {

                    AdReporter.getInstance().report(adModel.adBean);

                    AnalyticsTracker.create()
                            .setEvent("ad_pinglunshangfangtonglan")
                            .send();
                    reportedPositions.put(i, true);
                }

            } else if (detailData instanceof DetailImageTextAdModel) {

                DetailImageTextAdModel adModel = (DetailImageTextAdModel) detailData;

                if (adModel.adBean != null
                        && (!reportedPositions.containsKey(i) || !reportedPositions.get(i))) {

                    AdReporter.getInstance().report(adModel.adBean);

                    AnalyticsTracker.create()
                            .setEvent("ad_hexintuwen")
                            .send();
                    reportedPositions.put(i, true);
                }

            } else if (detailData.getViewType() == 27 && mRecyclerView != null) {

                View carView = mRecyclerView.findViewWithTag("RelevanRecommCarView");
                if (carView instanceof RelevanRecommCarView
                        && (!reportedPositions.containsKey(i) || !reportedPositions.get(i))) {
                    ((RelevanRecommCarView) carView).reportVisibleAds();
                    reportedPositions.put(i, true);
                }

            } else if (detailData instanceof LText) {
                LText lText = (LText) detailData;
                if (lText.slpAd == 1
                        && (!reportedPositions.containsKey(i) || !reportedPositions.get(i))) {

                    AnalyticsTracker.create()
                            .setPage("ad_wenzilian")
                            .setContent("ad_default")
                            .setPosition("bottom")
                            .send();
                    reportedPositions.put(i, true);

                }
            }
        }

        // Only values of existing keys change here, which is not a structural change to the
        // HashMap, so iterating its keySet while doing so does not throw.
        for (Integer key : reportedPositions.keySet()) {
            if (!isPositionVisible(key)) {
                reportedPositions.put(key, false);
            }
        }
    }

    /**
     * Equivalent to firstPos <= position <= lastPost; when nothing is laid out both ends are -1,
     * so no stored position matches.
     */
    private boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPost = layoutManager.findLastVisibleItemPosition();

        for (int i = firstPos; i <= lastPost; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the fragment holding the user-visible hint drives the host's title bar. Once the
     * content has ended, both title flags are false. Otherwise the first flag is whether the first
     * two items are scrolled past, and the toolbar flag is always true.
     */
    public void refreshTitleState() {

        Activity activity = getParentActivity();
        if (!(activity instanceof NewsDetailBaseActivity) || !getUserVisibleHint()) {
            return;
        }

        NewsDetailBaseActivity detailActivity = (NewsDetailBaseActivity) activity;
        if (contentEnded) {
            detailActivity.updateTitleState(false, false);
        } else {

            boolean scrolledDown = hasScrolledDown();
            boolean showToolbar = true;

            detailActivity.updateTitleState(scrolledDown, showToolbar);
        }
    }

    /**
     * Same host and visibility guard as the title methods; callers pass 64 when the bottom bar is
     * shown and 0 when it is hidden.
     */
    public void setBottomMargin(int bottomMargin) {

        Activity activity = getParentActivity();

        if (!(activity instanceof NewsDetailBaseActivity) || !getUserVisibleHint()) {
            return;
        }

        NewsDetailBaseActivity detailActivity = (NewsDetailBaseActivity) activity;

        detailActivity.setBottomMargin(bottomMargin);
    }

    /**
     * Collapses both title flags; onContentEnd, landscape mode and updateActivityInfo use it once
     * the article's end has been reached.
     */
    public void hideTitleState() {

        Activity activity = getParentActivity();
        if (!(activity instanceof NewsDetailBaseActivity) || !getUserVisibleHint()) {
            return;
        }

        NewsDetailBaseActivity detailActivity = (NewsDetailBaseActivity) activity;
        detailActivity.updateTitleState(false, false);
    }

    /**
     * True once the first visible position is 2 or more, e.g. first visible 3 gives true and 1
     * gives false; a null list gives false.
     */
    private boolean hasScrolledDown() {
        if (mRecyclerView == null) {
            return false;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        return layoutManager.findFirstVisibleItemPosition() > 1;
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    /**
     * Handles each full list from load or reload. Stamps comment items with product id, article
     * id, title and the current time, but only if onNewsDetail has already supplied newsDetail.
     * The list is set in a post() callback, so it lands on the next main-loop pass. Exceptions are
     * swallowed, so a failure leaves the old list on screen.
     */
    @Override
    public void onDetailsLoaded(List<INewDetailData> details) {

        try {
            if (!isAttached()) {
                return;
            }

            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }

            for (int i = 0; i < details.size(); i++) {
                INewDetailData detailData = details.get(i);
                if (detailData instanceof CommentBean) {
                    CommentBean commentBean = (CommentBean) detailData;
                    if (newsDetail != null) {
                        commentBean.productId = contentType == 20 ? 1 : 8;
                        commentBean.newsId = "" + newsId;
                        commentBean.newsTitle = newsDetail.title;
                        commentBean.publishTime = DateFormatter.getInstance().format(new Date());
                    }
                }
            }

            // Setting the list and measuring comment depth share one posted task, so
            // updateVisibleItems sees the new items; the pending-comment handoff to the presenter
            // happens only on the first load.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setDetails(details);
                    updateVisibleItems();
                    if (firstLoad) {
                        if (CommentGuard.check(newsId, getParentActivity())) {
                            presenter.setPendingComment(CommentGuard.getPendingComment());
                        }
                        firstLoad = false;
                    }
                }
            });

            /**
             * 首次加载数据完成后，上报埋点
             */
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!reportedAfterLoad) {
                        AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.DETAIL_LOADED);
                        reportedAfterLoad = true;
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Status 1 logs in through CommentGuard and 2 logs out; any other status is ignored.
     */
    @Override
    public void onUserActive(UserActiveModel activeModel) {
        if (activeModel.status == 1) {
            CommentGuard.login(getParentActivity());
        } else if (activeModel.status == 2) {
            CommentGuard.logout();
        }
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void shareImage(String url, final ExtraBtnType extraBtnType) {

        if (TextUtils.isEmpty(url)) {
            shareInProgress = false;
            LoadingDialogs.dismiss(getParentActivity());
            shareDetail(extraBtnType);
        } else {

            ImageLoader.load(url)
                    .context(getParentActivity())
                    .observeOn(FallbackValueFunction.mainThread())
                    .subscribe(new ResultConsumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {

                            shareInProgress = false;

                            LoadingDialogs.dismiss(getParentActivity());

                            if (bitmap != null) {

                                new ShareRequest()
                                        .bitmap(bitmap)
                                        .singleShare(extraBtnType)
                                        .shareType(1)
                                        .excute(getParentActivity());
                            } else {

                                shareDetail(extraBtnType);
                            }
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                            shareInProgress = false;

                            LoadingDialogs.dismiss(getParentActivity());
                            shareDetail(extraBtnType);
                        }
                    });
        }
    }

    /**
     * Builds a single-channel link share from newsDetail.shareData, so newsDetail and its
     * shareData must be non-null by then; the mini-program flag is on only when appletid is
     * non-empty.
     */
    private void shareDetail(ExtraBtnType extraBtnType) {

        new ShareRequest()
                .singleShare(extraBtnType)
                .content(newsDetail.shareData.content)
                .imgUrl(newsDetail.shareData.img)
                .title(newsDetail.shareData.title)
                .link(newsDetail.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(newsDetail.shareData.appletid))
                .appletId(newsDetail.shareData.appletid)
                .setLitePath(newsDetail.shareData.appletlink)
                .excute(getParentActivity());

    }

    @Override
    public void onContentHeight(int height) {
        this.contentHeight = height;
    }

    /**
     * The flag is always set, but the bottom bar, margin, title and refresh changes apply only
     * while visible; a hidden fragment gets them later from the setUserVisibleHint replay.
     */
    @Override
    public void onContentEnd() {

        contentEnded = true;

        if (getUserVisibleHint()) {

            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.GONE);
            }

            setBottomMargin(0);

            hideTitleState();
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableRefresh(false);
            }
        }
    }

    /**
     * Stores the count and updates the bar if visible. When opened with clickType 1, a count of 0
     * goes straight to handleCommentAction with action 0. Otherwise it scrolls to the comments
     * only when isDividerOffscreen says the divider is not already at the top. This runs on every
     * count callback, not only the first.
     */
    @Override
    public void onCommentCount(int count) {
        this.commentCount = count;

        if (getUserVisibleHint()) {
            bottomNavigation.setCommentCount(commentCount);
            bottomNavigation.setCommentHint(commentCount);
        }

        if (clickType == 1) {
            if (commentCount == 0) {
                detailCallback.handleCommentAction(null, getParentActivity(), -1, String.valueOf(newsId), 0, authorInfo);
            } else if (isDividerOffscreen()) {
                scrollToComments();
            }
        }
    }

    /**
     * True only after initViews has built the adapter and it holds at least one item.
     */
    @Override
    public boolean hasDetails() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void showLoadSuccess() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onNotFound() {
        // Sends a 404-page event with the article id and its dtype before showing the error cover.
        AnalyticsTracker.create()
                .setPage("404ye")
                .setNewsId(newsId)
                .setContentType(ContentTypeMapper.toDtype(contentType))
                .send();
        // Nothing to show: the cover says the load failed (or the network is off) and offers a
        // retry, which reloads through the reload listener.
        LoadingHelper.showError(loading);
    }

    @Override
    public void onShowLoading() {
        LoadingHelper.show(loading);
    }

    @Override
    public void onHideLoading() {
        LoadingHelper.hide(loading);
    }

    /**
     * A car is accepted only with saleState "1" and a non-empty schema, which is what
     * onInquiryClick relies on when routing.
     */
    @Override
    public void onInquiryCar(RelevantRecommCarModel.RelevantRecommCar relevantRecommCar) {
        if (TextUtils.equals(relevantRecommCar.saleState, "1") && !TextUtils.isEmpty(relevantRecommCar.schema)) {
            inquiryCar = relevantRecommCar;
            updateInquiryView();
        }
    }

    /**
     * dynamicModel is used with no null check. The adapter is told first, then favorited is seeded
     * from the server value, and the bar is updated only while visible.
     */
    @Override
    public void onDynamicLoaded(NewsDynamicModel dynamicModel) {
        newsDynamic = dynamicModel;
        adapter.notifyIfMediaInfoPresent();
        favorited = newsDynamic.favorited;
        if (getUserVisibleHint()) {
            bottomNavigation.setPraiseCount(newsDynamic.ups);
            bottomNavigation.initPraiseIconState(newsDynamic.voteUp);
            bottomNavigation.setCollectIconState(favorited);
        }
    }

    @Override
    public void onMediaInfo(MediaInfo mediaInfo) {
        // Only a non-null media user replaces userId; otherwise the earlier value stays.
        if (mediaInfo != null && mediaInfo.userInfo != null) {
            userId = mediaInfo.userInfo.uid;
        }
    }

    /**
     * A null model still replaces the stored newsDetail but skips everything below. Otherwise the
     * end-of-content flag is cleared and the server content type is adopted. The callback gets the
     * title, or a fixed prefix plus newsId when the title is empty.
     */
    @Override
    public void onNewsDetail(NewsDetailModel newsDetail) {
        this.newsDetail = newsDetail;

        if (this.newsDetail != null) {

            fillAuthorInfo(this.newsDetail.user);

            contentEnded = false;
            contentType = this.newsDetail.contentType;
            setBottomMargin(64);
            String title = this.newsDetail.title;

            // detailCallback and this fragment both switch to the server's content type here,
            // replacing the values set during initViews.
            detailCallback.setContentType(this.newsDetail.contentType);
            detailCallback.setTitle(TextUtils.isEmpty(title) ? "新闻" + newsId : title);
            if (this.newsDetail.user != null) {
                detailCallback.setUserId(this.newsDetail.user.uid);
                userId = this.newsDetail.user.uid;
                detailCallback.setUserId(userId);
            }

            if (getUserVisibleHint()) {
                updateActivityInfo();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hidden fragments skip host updates, so becoming visible replays title, bottom bar,
        // inquiry button and refresh state. This can run before onActivityCreated, which is why
        // each step tolerates null views.
        if (isVisibleToUser) {
            updateActivityInfo();
            refreshTitleState();
            updateBottomBar();
            updateInquiryView();
            updateRefreshEnabled();
        }
    }

    /**
     * Pull-to-refresh is off exactly while the end of the content has been reached.
     */
    private void updateRefreshEnabled() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(!contentEnded);
        }
    }

    /**
     * Each time the fragment becomes visible with a car set, the button is shown and another
     * "xunjiafuqiu" exposure event is sent.
     */
    private void updateInquiryView() {
        if (!getUserVisibleHint() || inquiryButton == null) {
            return;
        }

        if (inquiryCar == null) {
            inquiryButton.setVisibility(View.GONE);
        } else {
            inquiryButton.setVisibility(View.VISIBLE);

            AnalyticsTracker.create()
                    .setEvent("xunjiafuqiu")
                    .setNewsId(newsId)
                    .setContentType(ContentTypeMapper.toDtype(contentType))
                    .send();
        }
    }

    /**
     * Three cases: content ended hides the bar and drops the margin. Loaded counts show the bar
     * with comment, praise and collect state. With neither, the bar is left as it was.
     */
    private void updateBottomBar() {

        if (contentEnded && bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
            setBottomMargin(0);
        } else if (newsDynamic != null && bottomNavigation != null) {

            setBottomMargin(64);

            bottomNavigation.setVisibility(View.VISIBLE);
            bottomNavigation.setCommentCount(commentCount);
            bottomNavigation.setPraiseCount(newsDynamic.ups);
            bottomNavigation.initPraiseIconState(newsDynamic.voteUp);
            bottomNavigation.setCollectIconState(newsDynamic.favorited);
        }
    }

    /**
     * Has no visibility check of its own; callers check getUserVisibleHint before calling. The
     * cached focus event is replayed so a follow change made while hidden still reaches the host.
     */
    public void updateActivityInfo() {
        Activity activity = getParentActivity();
        if (contentEnded) {
            hideTitleState();
        } else if (activity instanceof NewsDetailBaseActivity && newsDetail != null) {
            NewsDetailBaseActivity baseActivity = (NewsDetailBaseActivity) activity;

            baseActivity.updateUserInfo(newsDetail.user, newsDetail.isUpdate);
            baseActivity.setTitleText(newsDetail.newsId, newsDetail.contentType);
            if (focusChangeEvent != null) {
                baseActivity.onNewsFocusChanged(focusChangeEvent);
            }
        }
    }

    /** In landscape the article's video fills the screen, so the title and bottom bars step aside. */
    public void onOrientationChanged(boolean landscape) {
        if (bottomNavigation != null) {
            // The bar stays hidden in portrait too once the content has ended.
            bottomNavigation.setVisibility(landscape || contentEnded ? View.GONE : View.VISIBLE);
        }
        if (landscape) {
            hideTitleState();
        } else {
            refreshTitleState();
        }
    }

    /**
     * The offline toast shows only when the list already has content.
     */
    @Override
    public void onRefreshFailed() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        if (!NetworkUtils.isConnected() && !CollectionUtils.isEmpty(adapter.getDetails())) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, getString(com.ralvadex.news.R.string.news_live_net_error1), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike refresh failure, the offline toast appears whether or not the list has content.
     */
    @Override
    public void onLoadMoreFailed() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }

        if (!NetworkUtils.isConnected()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, getString(com.ralvadex.news.R.string.news_live_net_error1), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStatisticReady(boolean success) {
        // Maps the presenter's result to the API status used for the UI-time statistic.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(enabled);
        }
    }

    @Override
    public void onNoMoreData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Needs both the counts and the article. The event name is chosen from the vote state before
     * the toggle. The author uid goes as a string, with "0" when there is no user.
     */
    public void onPraiseClicked() {
        if (newsDynamic == null || newsDetail == null) {
            return;
        }

        AnalyticsTracker.create()
                .setEvent(newsDynamic.voteUp ? "quxiaodianzan" : "dianzan")
                .setAction("difu") // 取消点赞和点赞 action都传difu
                .setNewsId(newsId)
                .setContentType(ContentTypeMapper.toDtype(contentType))
                .send();

        detailCallback.handleDynamicVote(getParentActivity(), 0, newsDynamic, 1,
                newsDetail.user == null ? "0" : "" + newsDetail.user.uid);
    }

    /**
     * Toggles the article's collected state, not comments, and needs a login. A logged-out user is
     * sent to log in and the toggle runs on success. A null login observable does nothing, and
     * login errors are ignored.
     */
    @SuppressLint("CheckResult")
    public void onCommentClicked() {
        // 收藏需要登录
        if (UserManager.getInstance().isLoggedIn()) {
            toggleCollect();
        } else {
            io.reactivex.Observable<Intent> loginObservable = LoginHelper.requestLogin(getParentActivity());
            if (loginObservable == null) {
                return;
            }

            loginObservable.subscribe(
                    new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent intent) {
                            toggleCollect();
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });

        }
    }

    /**
     * With fewer than 3 comments, it scrolls to the comments only if the divider is not laid out,
     * then always opens comment action 3. With 3 or more, it does one or the other. Example: 5
     * comments with the divider on screen opens action 3 without scrolling.
     */
    public void onCommentAreaClick() {
        if (newsDetail == null) {
            return;
        }

        // 评论区区域点击
        if (commentCount < 3) {
            if (isCommentDividerAbsent()) {
                scrollToComments();
            }

            detailCallback.handleCommentAction(null, getParentActivity(), -1,
                    String.valueOf(newsId), 3, authorInfo);
        } else {
            if (isCommentDividerAbsent()) {
                scrollToComments();
            } else {
                detailCallback.handleCommentAction(null, getParentActivity(), -1,
                        String.valueOf(newsId), 3, authorInfo);
            }
        }
    }

    /**
     * Same comment action entry as the comment area, with action 1 and no comment bean.
     */
    public void onReportClick() {

        if (newsDetail == null) {
            return;
        }

        detailCallback.handleCommentAction(null,
                getParentActivity(),
                -1,
                String.valueOf(newsId),
                1,
                authorInfo);
    }

    /**
     * The share-click event is sent before the shareData check, so it counts taps even when no
     * dialog opens. Extra buttons: logged in with a known author gets CHAT and REPORT, logged in
     * only gets CHAT, and logged out with a known author gets REPORT. Otherwise there are none.
     */
    public void onShareClicked() {
        if (shareInProgress) {
            return;
        }
        AnalyticsTracker2.trackShareClick(contentTypeName);
        if (newsDetail == null || newsDetail.shareData == null) {
            return;
        }

        ShareRequest request;

        if (LoginHelper.isLogin()) {
            if (userId > 0) {
                request = ShareRequestFactory.newRequest().customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT);
            } else {
                request = ShareRequestFactory.newRequest().customBtn(ExtraBtnType.CHAT);
            }
        } else {

            if (userId > 0) {
                request = ShareRequestFactory.newRequest().customBtn(ExtraBtnType.REPORT);
            } else {
                request = ShareRequestFactory.newRequest();
            }
        }

        // Statistics module is "news" for type 20 and the other module for every other type.
        String module = this.contentType == 20 ? "news" : "yichehao_news";

        request.staticsInfo(new StaticsInfo(String.valueOf(newsId), module));
        request.shareDialogClick(new ShareDialogClickListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onClick(int index) {

                        // Dialog index 5 opens the chat post; index 8 opens the report dialog,
                        // after a login if needed. Other indexes are handled by the share library.
                        if (index == 5) {
                            shareToChat();
                        } else if (index == 8) {
                            if (UserManager.getInstance().isLoggedIn()) {
                                reportNews();
                            } else {

                                io.reactivex.Observable<Intent> loginObservable = LoginHelper.requestLogin(getParentActivity());
                                if (loginObservable == null) {
                                    return;
                                }

                                loginObservable.subscribe(new ResultConsumer<Intent>() {
                                    @Override
                                    public void accept(Intent intent) {
                                        reportNews();
                                    }
                                }, new ResultConsumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                    }
                                });

                            }
                        }
                    }
                }).shareResult(new ShareResultListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onShareResult(ExtraBtnType extraBtnType, boolean success) {
                        AnalyticsTracker.create().setEvent(extraBtnType)
                                .setAction("difu")
                                .setNewsId(newsId)
                                .send();

                        if (!success) {
                            return;
                        }

                        if (extraBtnType.getIndex() == 5
                                || extraBtnType.getIndex() == 8
                                || extraBtnType.getIndex() == 9) {
                            return;
                        }

                        if (!UserManager.getInstance().isLoggedIn()) {
                            return;
                        }

                        ApiClient.send(new FollowRequest2().build(9, newsId))//
                                .callback(new FollowCallback<HttpResult<String>>() {
                                    @Override
                                    public void onSuccess(String url, HttpResult<String> result) {

                                    }

                                    @Override
                                    public void onError(String url, Throwable cause) {

                                    }

                                    @Override
                                    public boolean isValid() {
                                        return CallbackHelper.isValid(this);
                                    }
                                }).execute();
                    }
                })//
                .content(newsDetail.shareData.content)//
                .imgUrl(newsDetail.shareData.img)//
                .title(newsDetail.shareData.title)//
                .link(newsDetail.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(newsDetail.shareData.appletid))//
                .appletId(newsDetail.shareData.appletid)
                .setLitePath(newsDetail.shareData.appletlink);

        // Extra share data is attached only for content types 20 and 21.
        if (newsDetail != null && newsDetail.shareData != null
                && (contentType == 20 || contentType == 21)) {
            LoginHelper.attachShareData(getParentActivity(), request, newsDetail.shareData, 1);
        }
        request.excute(getParentActivity());
    }

    /**
     * Bundles the current user, article id, prefixed title, cover URLs and content type for the
     * post service. A null cover list gives an empty array, and a null service means nothing
     * opens.
     */
    private void shareToChat() {
        Bundle bundle = new Bundle();
        bundle.putString("userName", UserManager.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserManager.getInstance().getAvatarUrl());
        bundle.putString("contentId", String.valueOf(newsId));
        bundle.putString("contentTitle", "[文章]" + newsDetail.title);
        List<String> imageList = newsDetail.cover;
        String[] imageArray = new String[imageList == null ? 0 : imageList.size()];
        if (imageList != null) {
            imageList.toArray(imageArray);
        }
        bundle.putStringArray("contentImageURLs", imageArray);
        bundle.putString("contentType", String.valueOf(contentType));
        PostService postService = AccountServices.getPostService();
        if (postService != null) {
            postService.openPost(getParentActivity(), bundle);
        }
    }

    /**
     * Titles of 50 or more characters are cut to the first 49, e.g. 60 characters become 49. An
     * empty title is replaced by the detail's own newsId.
     */
    @SuppressLint("CheckResult")
    private void reportNews() {

        String title = newsDetail.title;
        if (!TextUtils.isEmpty(title)) {
            if (title.length() >= 50) {
                title = title.substring(0, 49);
            }
        } else {
            title = newsDetail.newsId;
        }

        showReportDialog(userId, newsId, newsDetail.uniqueId, newsDetail.url, title, contentType);
    }

    /**
     * Sends the request with "0" when currently collected and "1" otherwise. The cover URL is the
     * first cover, or a fixed text when there are none. favorited flips only on a status-1
     * response while still attached, so a failure or detach leaves the UI and event bus untouched.
     */
    @SuppressLint("CheckResult")
    private void toggleCollect() {
        if (newsDetail == null) {
            return;
        }

        AnalyticsTracker.create()
                .setEvent(favorited ? "quxiaoshoucang" : "shoucang")
                .setAction("difu")
                .setNewsId(newsId)
                .setContentType(ContentTypeMapper.toDtype(contentType))
                .send();

        FollowRequest2 request = new FollowRequest2();
        String coverUrl = CollectionUtils.isEmpty(newsDetail.cover) ? "新闻" : newsDetail.cover.get(0);

        ApiClient.send(request.build("" + newsId,
                "" + contentType,
                newsDetail.url,
                newsDetail.title,
                coverUrl,
                newsDetail.publishTime,
                favorited ? "0" : "1"))//
                .callback(new FollowCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<String> result) {

                        if (result == null || !isAttached() || result.status != 1) {
                            return;
                        }

                        boolean collect = false;
                        if (!favorited) {
                            ToastUtils.show("收藏成功");
                            collect = true;
                        } else {
                            ToastUtils.show("已取消收藏");
                            collect = false;
                        }

                        favorited = collect;
                        // Other screens learn the new state through this EventBus event; it is
                        // posted before the local bar is touched.
                        CollectionChangedEvent event = new CollectionChangedEvent();
                        event.collectionStatus = favorited;
                        EventBus.getDefault().post(event);
                        // Updated only once newsDynamic has loaded.
                        if (newsDynamic != null) {
                            newsDynamic.favorited = collect;
                        }

                        if (getUserVisibleHint()) {
                            bottomNavigation.setCollectIconState(collect);
                        }
                    }

                    @Override
                    public void onError(String url, Throwable cause) {

                    }

                    @Override
                    public boolean isValid() {
                        return CallbackHelper.isValid(this);
                    }
                }).execute();
    }

    /**
     * Looks only at attached child views, so it is true whenever no divider is currently laid out,
     * even if one exists further down; a null list gives false.
     */
    private boolean isCommentDividerAbsent() {
        if (mRecyclerView == null) {
            return false;
        }

        int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child instanceof DetailCommentDividerView) {
                return false;
            }
        }

        return true;
    }

    /**
     * When the divider is laid out, it is "offscreen" only if its top differs from the list's top
     * and the list can still scroll down. Example: the divider already pinned at the top gives
     * false, and no scroll follows. No divider among the children gives true.
     */
    private boolean isDividerOffscreen() {
        if (mRecyclerView == null) {
            return false;
        }

        int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mRecyclerView.getChildAt(i);
            if (!(child instanceof DetailCommentDividerView)) {
                continue;
            }

            // Found it
            int[] dividerLocation = new int[2];
            child.getLocationInWindow(dividerLocation);

            int[] recyclerViewLocation = new int[2];
            mRecyclerView.getLocationInWindow(recyclerViewLocation);

            return recyclerViewLocation[1] != dividerLocation[1]
                    && mRecyclerView.canScrollVertically(1);
        }

        return true;
    }

    /**
     * Finds the first item of view type 14 and scrolls it flush to the top; with none, -1 is
     * passed on. The host title is then set to its scrolled state.
     */
    private void scrollToComments() {
        if (adapter == null || mRecyclerView == null) {
            return;
        }

        int position = -1;
        int count = adapter.getItemCount();

        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            if (type == 14) {
                position = i;
                break;
            }
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);

        Activity activity = getParentActivity();
        if (activity instanceof NewsDetailBaseActivity) {
            NewsDetailBaseActivity newsDetailBaseActivity = (NewsDetailBaseActivity) activity;
            newsDetailBaseActivity.updateTitleState(true, !contentEnded);
        }
    }

    /**
     * Puts the latest-comment title 72 dp below the top edge instead of flush with it.
     */
    private void scrollToRecommend() {
        int position = adapter.findLatestCommentTitleIndex();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, ResourceUtils.dp(72.0F));
    }

    @Override
    public void onPraiseChanged(int praiseType, int showAni) {
        // Tells other screens about the praise change for this article, including whether to
        // animate.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(praiseType, newsId, showAni));
    }

    /**
     * Acts only on a sub-praise with both counts and model present. The model's vote and count are
     * copied into newsDynamic so a later replay of the bottom bar shows them. The praise animation
     * plays only for a new upvote with showAni 1, over a FuncAnimView created once on the decor
     * view and reused.
     */
    @Override
    public void onPraiseResult(boolean subPraise, String newsId, int position, int showAni, PariseModel pariseModel) {

        if (isAdded()) {
            if (subPraise && newsDynamic != null && pariseModel != null) {
                newsDynamic.voteUp = pariseModel.voteUp;
                newsDynamic.ups = pariseModel.ups;

                if (getUserVisibleHint()) {
                    bottomNavigation.setPraiseCount(pariseModel.ups);
                    bottomNavigation.initPraiseIconState(pariseModel.voteUp);
                }

                if (showAni == 1 && pariseModel.voteUp) {
                    if (funcAnimView == null) {
                        funcAnimView = new com.ralvadex.funcanim.FuncAnimView(getParentActivity(), (ViewGroup) getParentActivity().getWindow().getDecorView());
                    }
                    new PageStatus().playPraiseAnim(funcAnimView, 1);
                }
            }
        }
    }

    /**
     * The local newsDynamic is the adapter item at position, shadowing the field. The dislike
     * animation checks the item, but the bottom bar is refreshed from the field.
     */
    @Override
    public void onDislikeResult(boolean isDislike, String newsId, int position, int showAni, PariseModel pariseModel) {

        if (isAdded()) {
            adapter.updateDynamicVote(position, pariseModel);
            INewDetailData newDetailData = adapter.getDetail(position);
            NewsDynamicModel newsDynamic = null;
            if (newDetailData instanceof NewsDynamicModel) {
                newsDynamic = (NewsDynamicModel) newDetailData;
            }
            if (newsDynamic != null) {
                if (showAni == 1 && newsDynamic.voteDown) {

                    if (funcAnimView == null) {
                        funcAnimView = new com.ralvadex.funcanim.FuncAnimView(getParentActivity(), (ViewGroup) getParentActivity().getWindow().getDecorView());
                    }
                    new PageStatus().playDislikeAnim(funcAnimView);
                }
                if (getUserVisibleHint()) {
                    bottomNavigation.setPraiseCount(this.newsDynamic.ups);
                    bottomNavigation.initPraiseIconState(this.newsDynamic.voteUp);
                }
            }
        }
    }

    @Override
    public void onRemoveResult(boolean success, String newsId, int position) {

        if (isAdded()) {
            // Removing an item shifts later positions, so reportedPositions keys beyond it may
            // point at different items afterwards.
            adapter.removeDetailAt(position);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.reload();
    }

    @Override
    public void onDestroyView() {
        // Releases the shared list player before the views it plays into are torn down.
        ListVideoPlayManager.getInstance().release();
        super.onDestroyView();
    }


    /**
     * 评论插入
     */
    @Override
    public void onCommentAdded(CommentBean commentBean) {
        if (isAttached()) {
            // Counts the new comment, updates the bar while visible, broadcasts the count, inserts
            // the item, then scrolls to the latest-comment title on the next pass, once the insert
            // has been laid out.
            commentCount += 1;

            if (getUserVisibleHint()) {
                bottomNavigation.setCommentCount(commentCount);
                bottomNavigation.setCommentHint(commentCount);
            }

            EventBus.getDefault().post(new NewsEvent.NewsCommentChangeEvent(commentCount, newsId));
            adapter.insertComment(commentBean);

            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToRecommend();
                }
            });
        }
    }


    /**
     * 我的评论插入后，设置commentBean信息
     */
    @Override
    public void onCommentInserted(CommentBean commentBean) {
        if (isAttached()) {
            // Also counts the comment, but only updates the count, not the hint, and sends no
            // broadcast before updating the item.
            commentCount += 1;
            if (getUserVisibleHint()) {
                bottomNavigation.setCommentCount(commentCount);
            }
            adapter.updateComment(commentBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        // Cached before the null checks, so an event that arrives before the article is loaded is
        // still replayed by updateActivityInfo; a null event clears the cache.
        focusChangeEvent = event;

        if (event == null || newsDetail == null) {
            return;
        }

        // Only the author's media card is updated, and only when the followed uid matches this
        // article's author; the host is told in every case.
        if (newsDetail.user != null && newsDetail.user.uid == event.userId) {
            adapter.updateMediaFollowState(1, event.state);
        }

        Activity activity = getParentActivity();
        if (activity instanceof NewsDetailBaseActivity) {
            NewsDetailBaseActivity halfActivity = (NewsDetailBaseActivity) activity;
            halfActivity.onNewsFocusChanged(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusProgramChangeEvent(FocusEvent.FocusProgramEvent event) {
        // Records the subscription state in the counts, then updates the card at the event's
        // position only when the event's program id matches this article's program.
        if (event == null || !isAttached()) {
            return;
        }

        if (newsDynamic != null) {
            newsDynamic.programSubscribed = event.mType;
        }

        if (adapter != null && newsDetail != null
                && newsDetail.program != null
                && TextUtils.equals(newsDetail.program.id, event.mProgramId)) {
            adapter.updateDynamicFollowType(event.mPosition, event.mType ? 1 : 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also stops the 40-second tip from showing; nothing shown here sets it back to false.
        paused = true;

        ListVideoPlayManager.getInstance().pausePlayback();

    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        CommentObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    public void setFlag(boolean isFlagSet) {
        this.isFlagSet = isFlagSet;
    }

    @Override
    public void onInquiryClick() {
        // Adds page, channel, source, article id, car id and content type to the car's schema
        // before routing. The tracking event is sent even if the schema is empty, with the car id
        // as its id.
        if (inquiryCar != null) {
            String schema = inquiryCar.schema;
            if (!StringUtils.isEmpty(schema)) {
                schema = new RouteBuilder.Builder(schema)
                        .page("xundijia")
                        .type(ContentTypeMapper.toChannel(contentType))
                        .source("fuqiu")
                        .id(newsId)
                        .carId(inquiryCar.serialId + "")
                        .contentType(contentType + "")
                        .build()
                        .build();
                UrlRouter.open(schema)
                        .go(getParentActivity());
            }

            AnalyticsTracker.create()
                    .setEvent("xundijia")
                    .setAction("fuqiu")
                    .setNewsId(inquiryCar.serialId)
                    .setContentType("car_model")
                    .send();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // CommentObservable is one shared instance, so every registered observer receives each
        // click; only the visible fragment acts on it.
        if (!getUserVisibleHint()) {
            return;
        }
        if (arg != null && arg instanceof CommonCommentBean) {
            CommonCommentBean commonCommentBean = (CommonCommentBean) arg;
            int position = commonCommentBean.getPostion();
            switch (commonCommentBean.getClickType()) {
                case "COMMENT_CONTENT"://点击评论主体
                    // Click location 0 maps to comment action 4, anything else to 5.
                    int action;
                    if (commonCommentBean.getClickWhere() == 0) {//点击评论
                        action = 4;
                    } else {
                        action = 5;
                    }
                    detailCallback.handleCommentAction(commonCommentBean, getParentActivity(), position,
                            newsId, action, authorInfo);
                    break;
                case "COMMENT_MORE": //点击评论区更多按钮
                    detailCallback.handleCommentMore(commonCommentBean, getParentActivity(), position, newsId, authorInfo);
                    break;
                case "COMMENT_PRAISE"://评论点赞
                    onCommentPraise(commonCommentBean, position);
                    break;
                case "COMMENT_REPORT"://评论举报
                    detailCallback.handleCommentReport(getParentActivity(), commonCommentBean);
                    break;
                case "COMMENT_DETAIL_REPLY"://回复成功后，本地评论数+1
                    onCommentReply(commonCommentBean, position);

                    break;
                // Tapping the comment count opens action 5 with no comment bean, the same action
                // as a non-zero click location above.
                case "NEW_DETAIL_COMMENT_COUNT":// 点击评论数
                    detailCallback.handleCommentAction(null,
                            getParentActivity(),
                            -1,
                            newsId,
                            5,
                            authorInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 回复后更新评论计数和对应评论项
     */
    private void onCommentReply(CommonCommentBean commonCommentBean, int position) {
        List<INewDetailData> mDetails = adapter.getDetails();
        commentCount += 1;

        if (getUserVisibleHint()) {
            bottomNavigation.setCommentCount(commentCount);
        }

        if (mDetails != null && position < mDetails.size()) {
            INewDetailData newDetailData = mDetails.get(position);
            if (newDetailData != null && newDetailData instanceof CommentBean) {
                ((CommentBean) newDetailData).commonCommentBean = commonCommentBean;
                adapter.notifyItemChanged(position, "refresh");
            }
        }
    }

    /**
     * 评论点赞后更新对应评论项
     */
    private void onCommentPraise(CommonCommentBean commonCommentBean, int position) {
        // The bean is marked agreed before the position check, so it is marked even when the list
        // item at that position is not a comment.
        commonCommentBean.setAgreed(true);

        List<INewDetailData> mDetails = adapter.getDetails();
        if (mDetails != null && position < mDetails.size()) {
            INewDetailData newDetailData = mDetails.get(position);
            if (newDetailData != null && newDetailData instanceof CommentBean) {
                CommentBean commentBean = (CommentBean) newDetailData;
                commentBean.commonCommentBean = commonCommentBean;
                adapter.notifyItemChanged(position, "refresh");
                detailCallback.handleCommentPraise(commentBean);
            }
        }
    }

    /**
     * 刷新列表
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Source 1102 finishes the activity, which returns to the screen it was opened from; any other
     * source opens the program detail page.
     */
    @Override
    public void onProgramClicked(String id) {
        if (from == 1102) {
            getParentActivity().finish();
        } else {
            ProgramDetailActivity.start(getParentActivity(), "" + id);
        }
    }

    /**
     * Plays at once on Wi-Fi or when a pending-play flag is set. On another connection, with a
     * non-zero network type, it asks first. Network type 0 does nothing.
     */
    @Override
    public void onVideoPlay(LVideo lVideo, int position, ViewGroup viewGroup) {
        if (NetworkUtils.isWifi() || DensityUtils.getInstance().hasPendingPlay()) {
            ListVideoPlayManager.getInstance().playVideo(ListVideoPlayManager.VideoType.YC, viewGroup, lVideo.mp4Link, position, ListVideoPlayManager.Position.TOUTIAO_SHIPIN);
        } else if (NetworkUtils.getNetworkType(viewGroup.getContext()) != 0) {
            showVideoPrompt(lVideo, position, viewGroup, ListVideoPlayManager.Position.TOUTIAO_SHIPIN);
        }
    }

    /**
     * Confirming sets pending type 11, then resumes the player if it already has a position, or
     * calls onVideoPlay again. The dialog cannot be cancelled by back or outside taps. viewGroup's
     * context must be an Activity for the cast in build.
     */
    private void showVideoPrompt(final LVideo lVideo, final int position, final ViewGroup viewGroup, final ListVideoPlayManager.Position videoPosition) {
        final Context context = viewGroup.getContext();
        Dialog dialog =
                DialogBuilder.create()
                        .message(context.getString(com.ralvadex.news.R.string.news_video_start_remend_content))
                        .buttons(new DialogItem() {
                            @Override
                            public String text() {
                                return context.getString(com.ralvadex.news.R.string.news_video_start_remend_cancel);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                            }
                        }, new DialogItem() {
                            @Override
                            public String text() {
                                return context.getString(com.ralvadex.news.R.string.news_video_start_remend_enter);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        DensityUtils.getInstance().setPendingType(11);
                                        if (ListVideoPlayManager.getInstance().getCurrentPosition() > 0) {
                                            ListVideoPlayManager.getInstance().startPlayback();
                                        } else {
                                            onVideoPlay(lVideo, position, viewGroup);
                                        }

                                    }
                                };
                            }
                        }).build((Activity) context);

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 滚动时判断视频是否可见
     */
    private void autoPlayVideo(RecyclerView view) {
        // Walks the laid-out children and finds the video whose pic_root tag equals the player's
        // current index. The player is released when that video's top leaves the range from
        // -height (exclusive) to height. It is also released when no child holds the playing
        // video. Example: height 300 and rect.top -300 releases, while rect.top 150 keeps playing.
        if (ListVideoPlayManager.getInstance().isReleased()) return;

        if (view != null) {
            int firstPos;
            int lastPost;
            boolean isVisibleItem = false;
            int count = 0;
            LinearLayoutManager layoutManager = ((LinearLayoutManager) view.getLayoutManager());
            firstPos = layoutManager.findFirstVisibleItemPosition();
            lastPost = layoutManager.findLastVisibleItemPosition();
            count = lastPost - firstPos;

            for (int i = 0; i < count + 1; i++) {
                View targetView = view.getChildAt(i);
                if (targetView == null) {
                    continue;
                }
                if (targetView instanceof LFrame) {
                    LFrame lFrame = (LFrame) targetView;
                    if (lFrame.getWrapedView() instanceof LVideoView) {
                        LVideoView lVideoView = (LVideoView) lFrame.getWrapedView();
                        ViewGroup picRoot = (ViewGroup) lVideoView.findViewById(com.ralvadex.news.R.id.pic_root);
                        if (picRoot != null) {
                            Rect rect = new Rect();
                            picRoot.getLocalVisibleRect(rect);
                            int height = picRoot.getHeight();
                            Object tag = picRoot.getTag();
                            if (tag != null) {
                                int position = (int) tag;
                                if (ListVideoPlayManager.getInstance().getCurrentIndex() == position) {
                                    isVisibleItem = true;
                                    if (rect.top <= -height || rect.top > height) {
                                        ListVideoPlayManager.getInstance().release();
                                    }
                                    break;
                                }
                            }
                        }
                    }

                }
            }
            if (!isVisibleItem) ListVideoPlayManager.getInstance().release();
        }
    }

    /**
     * Passes the recommendation position to the presenter, once it exists.
     */
    public void setRecommendPosition(int position) {
        if (presenter != null) {
            presenter.setScrollPosition(position);
        }
    }

    /**
     * A null bean is ignored; otherwise the adapter shows the rating before the callback handles
     * it.
     */
    @Override
    public void onStarRate(StarLevelFooterBean levelFooterBean, int position) {
        if (levelFooterBean != null) {
            adapter.updateStarLevel(position, levelFooterBean);
            detailCallback.handleStarLevel(getParentActivity(), levelFooterBean, position);
        }
    }

    @Override
    public void onStarLoadFail() {
        ToastUtils.show("获取星级评分失败，请稍后再试！");
    }

    @Override
    public void onPageChanged(int position) {
        setRecommendPosition(position);
    }


    @Override
    public void onStarUpdate(StarLevelFooterBean levelFooterBean, int position) {
        adapter.updateStarLevel(position, levelFooterBean);
    }

    /**
     * Stored for later reads. When sharing is configured with content and the bar exists, a
     * three-second main-thread timer starts, disposed at subscription only if the fragment is
     * already detached.
     */
    @Override
    public void onShareConfig(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
        if (bottomNavigation != null && this.shareConfig != null
                && this.shareConfig.isConfig && !TextUtils.isEmpty(this.shareConfig.configContent)) {
            io.reactivex.Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(FallbackValueFunction.mainThread())//更新ui
                    .subscribe(new io.reactivex.Observer<Long>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            //判断是否绑定生命周期
                            if (!isAttached()) {
                                d.dispose();
                            }
                        }

                        @Override
                        public void onNext(Long result) {
                            if (bottomNavigation != null) {
                                isAttached();
                            }
                        }
                    });
        }
    }

    /**
     * These NewsView callbacks take no action in this fragment.
     */
    @Override
    public void onCommentChanged(CommentBean commentBean) {
    }

    @Override
    public void onAdsLoaded(List<AdBean> adBeans) {
    }

    @Override
    public void onMoreDetailsLoaded(List<INewDetailData> details) {
    }

    @Override
    public void onFollowResult(boolean success, String newsId, int position) {
    }

    @Override
    public void onCollectResult(boolean success, String newsId, int position) {
    }

}
