/*
 * Shows the detail page for one used-car listing. onCreate checks the trade ID and, if an initBean
 * was passed, draws a preview header from it. It then builds the views and asks
 * TradeDetailPresenter to load the detail under initDataTag. The presenter answers through
 * onRequestStart, onRequestSuccess and onRequestFail, with successes wrapped in a CacheResult: a
 * disk result marks the presenter expanded, so later errors leave the page visible, while a remote
 * result also moves currentTag off preloadTag, which turns on the call and inquiry buttons, and
 * starts an inquiry-dialog countdown. Scroll and tab events are passed on to the presenter and the
 * HeaderViewPager.
 */
package com.ralvadex.taoche.view.activity;

import carmodel.presenter.ResultObserver;
import carmodel.presenter.TradeDetailPresenter;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailResponseBean;
import com.ralvadex.taoche.bean.DraroNoCarResBean;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.taoche.widget.dialog.TaoCheInterestDialog;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.taoche.widget.taoche.DescriptionView;
import com.ralvadex.taoche.widget.taoche.RecommendTradeSourceView;
import com.ralvadex.taoche.widget.taoche.TaoCheTradeDetailHeadView;
import com.ralvadex.taoche.widget.taoche.TradeImageListView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ActivityRouter(path = "taoche/tradeDetail", description = "淘车详情页", appName = "draronoApp")
public class TaoCheTradeDetailActivity extends BaseCarModelActivity implements View.OnClickListener, OnTabSelectedListener {

    // 跳转时传递过来的车源ID
    @IntentParam(name = "tradeId")
    public String tradeId;

    /**
     * Optional preview data; when present, the header is drawn before the request and
     * onRequestStart skips the loading overlay.
     */
    @IntentParam(name = "initBean")
    public TaoCheTradeDetailHeaderBean initBean;

    private BpTabIndicator tabIndicator;
    private CarModelNotDragViewPager viewPager;
    private HeaderViewPager headerViewPager;
    private ImageView backButton;
    private View gradientView;
    private RelativeLayout topContent;

    private TaoCheTradeDetailHeadView headView;
    private FrameLayout loadingContainer;
    private Loading loading;
    /**
     * Tag for the detail request; every presenter callback ignores other tags, and the comparison
     * is case-insensitive.
     */
    private String initDataTag = "S_TAG_INIT_DATA";
    /**
     * Filled by the presenter's bindTabs and read by tab position in onTabSelected.
     */
    private List<RecommendTradeSourceView> scrollableContainers = new ArrayList<>();

    /**
     * Marks a header bound from initBean rather than from remote data; while currentTag equals it,
     * the call and inquiry clicks do nothing.
     */
    public static String preloadTag = "S_TAG_PRELOAD";

    // 询价弹窗
    private TaoCheInterestDialog interestDialog;
    /**
     * 询价弹窗是否处于准备弹出状态(只有当接口返回数据之后，这个状态才为true)
     */
    private boolean interestPending = false;

    /**
     * Handle to the latest countdown subscription, disposed in onDestroy; each startInterestTimer
     * call replaces it.
     */
    private Disposable interestTimerDisposable;

    /**
     * Becomes initDataTag only after a remote result binds the page; only then do the bottom
     * buttons act.
     */
    private String currentTag = preloadTag;

    /**
     * Without a bean, the page shows the loading overlay until the first response arrives.
     */
    public static Intent createIntent(Context context, String tradeId) {
        Intent intent = new Intent(context, TaoCheTradeDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        return intent;
    }

    public static Intent createIntent(Activity context, String tradeId, TaoCheTradeDetailHeaderBean bean) {
        Intent intent = new Intent(context, TaoCheTradeDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("initBean", bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_tao_che_trade_detail);
        prepareTradeData();
        // prepareTradeData calls finish when the ID is empty; returning here avoids building views
        // and sending a request with no ID.
        if (isFinishing()) {
            return;
        }
        initViews();
        loadData();
    }

    /**
     * This getter and the ones below look the view up on first use and then return the cached
     * reference.
     */
    public View getGradientView() {
        if (gradientView == null) {
            gradientView = findViewById(R.id.taoche_gradient_view);
        }
        return gradientView;
    }

    public FrameLayout getLoadingContainer() {
        if (loadingContainer == null) {
            loadingContainer = (FrameLayout) findViewById(R.id.taoche_loading_container);
        }
        return loadingContainer;
    }

    public RelativeLayout getTopContent() {
        if (topContent == null) {
            topContent = (RelativeLayout) findViewById(R.id.taoche_taoche_top_content);
        }
        return topContent;
    }

    public ImageView getBackButton() {
        if (backButton == null) {
            backButton = (ImageView) findViewById(R.id.taoche_back);
        }
        return backButton;
    }

    private void initViews() {
        // The reload listener reacts only to the ERROR state: it hides the overlay container and
        // requests again, and onRequestStart shows the overlay again if there is no initBean.
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.taoche_loading_content));
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    getLoadingContainer().setVisibility(View.GONE);
                    loadData();
                }
            }
        });
        findViewById(R.id.taoche_call_phone).setOnClickListener(this);
        findViewById(R.id.taoche_back).setOnClickListener(this);
        findViewById(R.id.taoche_ask_price_taoche).setOnClickListener(this);
        findViewById(R.id.taoche_loading_back).setOnClickListener(this);
        bindHeightListeners();

    }

    private void loadData() {
        ((TradeDetailPresenter) presenter).loadTradeDetail(initDataTag, tradeId, this);
    }

    /**
     * When the description or image list reports a height change, the header pager scroll is
     * reduced by the reported value, e.g. scrollY 500 and a reported 120 gives scrollTo(0, 380).
     */
    private void bindHeightListeners() {
        getHeadView().getDescriptionView().setOnHeightChangeListener(new DescriptionView.HeightChangeListener() {
            @Override
            public void onHeightChanged(int contentHeight) {
                int currentScroll = getHeaderViewPager().getScrollY();
                getHeaderViewPager().scrollTo(0, currentScroll - contentHeight);
            }
        });
        getHeadView().getImagesListView().setOnHeightChangeListener(
                new TradeImageListView.OnHeightChangeListener() {
                    @Override
                    public void onHeightChanged(int view1Height) {
                        int currentScroll = getHeaderViewPager().getScrollY();
                        getHeaderViewPager().scrollTo(0, currentScroll - view1Height);
                    }
                });
    }

    public TaoCheTradeDetailHeadView getHeadView() {
        if (headView == null) {
            headView = (TaoCheTradeDetailHeadView) findViewById(R.id.taoche_head_view);
            // addSubViews runs only on the first lookup, so the head view is filled once however
            // often this getter is called.
            headView.addSubViews();
        }
        return headView;
    }

    public BpTabIndicator getTabIndicator() {
        if (tabIndicator == null) {
            tabIndicator = (BpTabIndicator) findViewById(R.id.taoche_tablayout);
            tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
            // The activity itself receives tab selections and routes them in onTabSelected.
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) findViewById(R.id.taoche_viewpager);
            viewPager.setNoScroll(true);
            // Keeps up to 10 pages on each side of the current one alive instead of recreating
            // them on tab switches.
            viewPager.setOffscreenPageLimit(10);
        }
        return viewPager;
    }

    public HeaderViewPager getHeaderViewPager() {
        if (headerViewPager == null) {
            headerViewPager = (HeaderViewPager) findViewById(R.id.taoche_header_viewpager);
            // scrollListener is a field set when the instance is built, so it is already non-null
            // by the time this first runs.
            headerViewPager.setOnScrollListener(scrollListener);
        }
        return headerViewPager;
    }

    /**
     * 埋点及数据的准备
     */
    private void prepareTradeData() {
        // A null or empty ID shows a toast and finishes without setting the page analytics params.
        if (TextUtils.isEmpty(tradeId)) {
            ToastUtils.showToast("车源Id为空");
            finish();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pid", tradeId);
            map.put("dtype", "second");
            Eventor.setPageParams(map);
            if (initBean != null) {
                currentTag = preloadTag;
                getBackButton().setImageResource(R.drawable.taoche_icon_back_black);
                // The preview is bound under preloadTag with the black back icon; the remote
                // result later swaps in the white icon.
                getHeadView().bind(preloadTag, initBean);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createTradeDetailPresenter();
    }

    /**
     * Builds a fresh TradeDetailPresenter on every call instead of returning the presenter field
     * the rest of the class casts and uses.
     */
    @Override
    public Object getPresenter() {
        return createTradeDetailPresenter();
    }

    public TradeDetailPresenter createTradeDetailPresenter() {
        return new TradeDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // The spinner appears only for the detail request and only when there is no preview header
        // to show.
        if (tag.equalsIgnoreCase(initDataTag) && initBean == null) {
            getLoadingContainer().setVisibility(View.VISIBLE);
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object bean) {
        if (tag.equalsIgnoreCase(initDataTag)) {
            // The overlay is hidden on every success callback before the payload is checked;
            // showErrorUnlessExpanded may show it again below.
            loading.show(Loading.Status.SUCCESS);
            getLoadingContainer().setVisibility(View.GONE);
            // Disk-cache branch: sets expanded before binding, so later failures, or a remote
            // result with no usable data, leave the cached page on screen. It neither changes
            // currentTag nor starts the countdown, so the buttons stay inactive until remote data
            // arrives.
            if (bean != null && bean instanceof CacheResult && ((CacheResult) bean).getFrom() == ResultFrom.Disk) {
                HttpResult httpResult = (HttpResult) ((CacheResult) bean).getData();
                if (httpResult != null && httpResult.data != null && httpResult.data instanceof TaoCheTradeDetailResponseBean) {
                    ((TradeDetailPresenter) presenter).setExpanded(true);
                    TaoCheTradeDetailResponseBean data = (TaoCheTradeDetailResponseBean) httpResult.data;
                    TaoCheTradeDetailHeaderBean header = data.getCarDetailInfo();
                    ((TradeDetailPresenter) presenter).setHeaderBean(header);
                    getHeadView().bind(tag, header);
                    ((TradeDetailPresenter) presenter).bindTabs(getViewPager(), getHeaderViewPager(), getTabIndicator(), scrollableContainers, this, data);
                } else {
                    showErrorUnlessExpanded();
                }
            } else if (bean != null && bean instanceof CacheResult && ((CacheResult) bean).getFrom() == ResultFrom.Remote) {
                HttpResult httpResult = (HttpResult) ((CacheResult) bean).getData();
                if (httpResult != null && httpResult.data != null && httpResult.data instanceof TaoCheTradeDetailResponseBean) {
                    TaoCheTradeDetailResponseBean data = (TaoCheTradeDetailResponseBean) httpResult.data;
                    TaoCheTradeDetailHeaderBean headerBean = data.getCarDetailInfo();
                    ((TradeDetailPresenter) presenter).setHeaderBean(headerBean);
                    getHeadView().bind(tag, headerBean);
                    ((TradeDetailPresenter) presenter).bindTabs(getViewPager(), getHeaderViewPager(), getTabIndicator(), scrollableContainers, this, data);

                    //开始询古一下定时器
                    fetchCountdownConfig();

                    currentTag = tag;
                    getBackButton().setImageResource(R.drawable.taoche_icon_back_white);
                } else {
                    showErrorUnlessExpanded();
                }
            } else {
                // Reached for a null bean or any bean that is not a CacheResult from Disk or
                // Remote.
                showErrorUnlessExpanded();
            }
        }
    }

    /**
     * Shows the error overlay only while nothing has been expanded, so a page drawn from disk
     * cache stays visible.
     */
    private void showErrorUnlessExpanded() {
        // The expanded flag is set only by the disk-cache branch, so the error overlay appears
        // only when no cached page has been drawn.
        if (!((TradeDetailPresenter) presenter).isExpanded()) {
            getLoadingContainer().setVisibility(View.VISIBLE);
            loading.show(Loading.Status.ERROR);
        }
    }

    /**
     * 拉去询古倒计时
     */
    private void fetchCountdownConfig() {
        // Reads the countdown from the "draronoCar" app config. An error falls back to 30 seconds.
        AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class).subscribe(new ResultObserver<DraroNoCarResBean>() {
            @Override
            public void handleSuccess(DraroNoCarResBean bean) {
                onBeanLoaded(bean);
            }

            // A null bean, a null usedCarTime and a time of 0 all fall back to 30 seconds; e.g.
            // time 15 starts a 15-second countdown.
            public void onBeanLoaded(DraroNoCarResBean bean) {
                final int defaultCountdown = 30;
                if (null == bean) {
                    startInterestTimer(defaultCountdown);
                } else if (null != bean.usedCarTime) {
                    int secondsSource = bean.usedCarTime.time;
                    startInterestTimer((secondsSource == 0) ? defaultCountdown : secondsSource);
                } else {
                    startInterestTimer(defaultCountdown);
                }
            }

            @Override
            public void handleError(Throwable e) {
                startInterestTimer(30);
            }

        });
    }

    /**
     * 开启询古一下允许订阅
     *
     * @param seconds 需要延时的秒数
     */
    private void startInterestTimer(int seconds) {
        // Set before the timer so that a call or inquiry made during the countdown can clear it
        // and stop the dialog.
        interestPending = true;
        // Converts seconds to milliseconds, e.g. 30 becomes 30000 ms, and runs the wait through
        // the shared thread-pool transformer.
        Observable.timer(seconds * 1000, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.<Long>threadPoolTransformer())
                .subscribe(new ResultObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Kept so onDestroy can dispose a countdown that is still running.
                        interestTimerDisposable = disposable;
                    }

                    @Override
                    public void handleSuccess(Long aLong) {
                        // The dialog opens only if the activity is not finishing, is RESUMED, and
                        // the pending flag has not been cleared by a click or onStop.
                        if (!isFinishing() && canShowInterestDialog()) {
                            interestDialog = new TaoCheInterestDialog(TaoCheTradeDetailActivity.this, interestClickListener);
                            interestDialog.show();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
    }

    /**
     * Both conditions are needed: a timer that fires while the page is in the background, or after
     * the user has already acted, shows nothing.
     */
    private boolean canShowInterestDialog() {
        return isPageResumed() && interestPending;
    }

    private boolean isPageResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only clears the pending flag; the timer keeps running and its result is ignored, and
        // returning to the page does not start a new countdown.
        cancelInterestTimer();
    }

    @Override
    protected void onDestroy() {
        if (interestTimerDisposable != null) {
            interestTimerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        // A failed detail request shows the error overlay unless a disk-cache page is already
        // expanded.
        if (tag.equalsIgnoreCase(initDataTag)) {
            //只有详情页没及那个出来才能显示错误
            showErrorUnlessExpanded();
        }
    }


    @Override
    public void onTabSelected(int position) {
        // Switches pages only when the adapter has that position, and changes the scroll target
        // only when a container exists for it.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            getViewPager().setCurrentItem(position);

            if (scrollableContainers.size() > position) {
                getHeaderViewPager().setCurrentScrollableContainer(scrollableContainers.get(position));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any press cancels the pending dialog, but the call and its tracking event happen only
        // after remote data has switched currentTag.
        if (R.id.taoche_call_phone == id) {
            cancelInterestTimer();

            if (!currentTag.equalsIgnoreCase(preloadTag)) {
                callDealer();
                String brandID = ((TradeDetailPresenter) presenter).getBrandId();
                ((TradeDetailPresenter) presenter).getBrandId();
                EventorUtils2.trackRefRegionClick("ershouche400dianhua", brandID, "difu", "car_model");
            }
        } else if (R.id.taoche_ask_price_taoche == id) {
            // Tracks the click and opens the inquiry only after remote data has switched
            // currentTag; before that the press does nothing.
            if (!currentTag.equalsIgnoreCase(preloadTag)) {
                String brandID = ((TradeDetailPresenter) presenter).getBrandId();
                EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", brandID, "difu", "car_model");
                submitInquiry("立即询价");
            }
        } else if (R.id.taoche_back == id || R.id.taoche_loading_back == id) {
            finish();
        }
    }

    private void callDealer() {
        // Opens the dealer-call tip dialog for this tradeId, using the first config entry from
        // ConfigProxy.
        TaoCheNavigator.showTipDialog(this, tradeId, ConfigProxy.getFirstConfig());
    }

    public void submitInquiry(String sourceFrom) {
        // Clears the pending countdown first, so an open inquiry from any source stops the
        // automatic dialog from appearing.
        cancelInterestTimer();
        TaoCheNavigator.showAskPriceDialog(this,
                tradeId,
                ((TradeDetailPresenter) presenter).getDisplayPrice(),
                ((TradeDetailPresenter) presenter).getFirstImagePath(),
                ((TradeDetailPresenter) presenter).getCarFullName(),
                "",
                ((TradeDetailPresenter) presenter).getBrandId(),
                ((TradeDetailPresenter) presenter).getEmptyText(),
                ((TradeDetailPresenter) presenter).getFinancialPrice(), sourceFrom);
    }

    /**
     * Passes the header scroll position and its maximum to the presenter, which updates the header
     * alpha and title margin; skipped while presenter is null.
     */
    HeaderViewPager.OnScrollListener scrollListener = new HeaderViewPager.OnScrollListener() {

        @Override
        public void onScrollChanged(int currentY, int maxY) {
            if (presenter != null) {
                ((TradeDetailPresenter) presenter).updateHeaderAlpha(currentY, maxY);
                ((TradeDetailPresenter) presenter).updateTitleMargin(currentY, maxY);
            }
        }
    };

    /**
     * Handles the two buttons of the countdown dialog. Tracking and dismissal happen only while
     * the dialog is showing, but the inquiry or call runs either way.
     */
    View.OnClickListener interestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (R.id.taoche_interest_ask_price == id) {
                if (null != interestDialog && interestDialog.isShowing()) {
                    EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche",
                            ((TradeDetailPresenter) presenter).getBrandId(),
                            "tanchuang", "car_model");
                    interestDialog.dismiss();
                }
                submitInquiry("立即询价");
            } else if (R.id.taoche_interest_call_phone == id) {
                if (null != interestDialog && interestDialog.isShowing()) {
                    EventorUtils2.trackRefRegionClick("ershouche400dianhua",
                            ((TradeDetailPresenter) presenter).getBrandId(),
                            "tanchuang", "car_model");
                    interestDialog.dismiss();
                }
                callDealer();
            }
        }
    };

    /**
     * Only clears the pending flag; the subscription itself is disposed in onDestroy.
     */
    public void cancelInterestTimer() {
        interestPending = false;
    }
}
