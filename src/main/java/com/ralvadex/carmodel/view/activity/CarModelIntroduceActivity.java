/*
 * Shows the detail page of one car series and routes every request result through a string request
 * tag. onCreate checks the series id, builds the views and asks the presenter for head info, the
 * intercept ad, VR data, forum status and the first tip. The answers come back to onRequestSuccess
 * or onRequestFail, which pick a branch by tag. A cached (Disk) head result binds a preview and
 * sets a pending-refresh flag, and a network (Remote) result also builds the tabs. Loading shows
 * EMPTY or ERROR, and reload re-runs the request the presenter recorded as pending. currentTag,
 * set by updateTabState, decides what the floating compare button does and whether scroll events
 * reach scrollListener.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarModelIntroducePresenter;
import carmodel.presenter.ResultObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HistoryAdapter;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.ForumStatusBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.bean.event.CarModelLoginInEvent;
import com.ralvadex.carmodel.bean.summarize.SummarizeIsShowCoupon;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.CarmodelIntroduceHeader;
import com.ralvadex.carmodel.widget.PKManager;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceBottomContent;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceHeadView;
import com.ralvadex.carmodel.widget.introduce.CarModelIntroduceTopContent;
import com.ralvadex.carmodel.widget.introduce.IntroduceTab;
import com.ralvadex.carmodel.widget.introduce.IntroduceTabBuilder;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(value = "xuanche.zongshu", desc = "车型详情页")
public class CarModelIntroduceActivity extends BaseCarModelActivity implements
        AppBarLayout.OnOffsetChangedListener,
        ViewPager.OnPageChangeListener,
        View.OnClickListener, Loading.OnReloadListener, OnTabSelectedListener {
    /**
     * Equals the tag requestData uses for the ad request, and is also the tag handed to the head
     * view with each ad result.
     */
    private static final String interceptAdTag = "S_TAG_GET_INTERCEPT_AD";
    private static final String TAG = "CarModelIntroduceActivi";
    /**
     * The one required parameter: checkParams finishes the activity when it is empty.
     */
    @IntentParam(value = "id")
    public String modelId;
    @IntentParam(value = "serialName")
    public String serialName;
    @IntentParam(value = "tab")
    public String tab;
    @IntentParam(value = "type")
    public int type;
    @IntentParam(value = "key_pfrom_rgn")
    public String pfromRgn;
    /**
     * Empty until a VR result arrives in onRequestSuccess. After that it holds the schema of the
     * latest Disk or Remote VR result.
     */
    public String vrSchema = "";
    @IntentParam(value = "chooseTag")
    public String chooseTag;
    /**
     * Tag for the coupon request. onRequestSuccess compares against this field, not a literal.
     */
    public String couponTag = "S_TAG_GET_IS_SHOW_COUPON";
    /**
     * When the launch intent has no "cityId" extra, the injector writes null over this default,
     * and checkParams then fills in ConfigStrings.getFirstConfig().
     */
    @IntentParam(value = "cityId")
    public String cityId = "";
    /**
     * Starts on the summary tab's tag, so before any updateTabState call the compare button opens
     * the compare page.
     */
    String currentTag = "CarModel_Summarize";
    /**
     * Called from onOffsetChanged only while currentTag is "CarModel_Appraise". It is cleared in
     * onDestroy.
     */
    CarModelIntroduceActivity.ScrollListener scrollListener;
    private BpTabIndicator tabIndicator;
    private AppBarLayout appBarLayout;
    private CarModelIntroduceHeadView headView;
    private CarModelIntroduceTopContent topContent;
    private SuperViewPager viewPager;
    private CarModelIntroduceBottomContent bottomContent;
    private Loading loading;
    private RecyclerView historyRecycler;
    private LinearLayout loadingRoot;
    private HistoryAdapter historyAdapter;
    private LinearLayout rankLayout;
    private FrameLayout compareLayout;
    private ImageView airBallImage;
    /**
     * False until a ForumStatusBean result arrives. While false, updateTabState never lets the air
     * ball animate on the community tab.
     */
    private boolean communityOpen;
    private TextView noDataText;
    private ImageView noDataImage;
    private BPRefreshLayout refreshLayout;
    private View shadeView;
    /**
     * Kept so onDestroy can dismiss the most recent tips dialog if it is still open.
     */
    private Dialog tipsDialog;

    /**
     * Builds a new presenter on each call rather than returning a stored one. The presenter field
     * cast throughout this class is inherited.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Also returns a new presenter each time, so it is never the same object as the one
     * createPresenter returned.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Short form that passes empty chooseTag and pfromRgn values.
     */
    public static Intent newIntent(Context context, String modelId, String serialName) {
        return newIntent(context, modelId, serialName, "", "");
    }

    /**
     * The series page for a series id and name; what a caller knows of the series beyond that
     * (price range, owner price, tags, ...) the page loads itself, so it is not passed on.
     */
    public static Intent createIntent(Context context, String modelId, String serialName, Object... known) {
        return newIntent(context, modelId, serialName);
    }

    /**
     * Writes only the four string extras. "tab", "type" and "cityId" are left out, so a page
     * opened this way gets a null tab, a type of 0 and a cityId filled by checkParams.
     */
    public static Intent newIntent(Context context, String modelId, String serialName, String chooseTag, String pfromRgn) {
        Intent intent = new Intent(context, CarModelIntroduceActivity.class);
        intent.putExtra("id", StrUtils.orEmpty(modelId));
        intent.putExtra("serialName", StrUtils.orEmpty(serialName));
        intent.putExtra("chooseTag", StrUtils.orEmpty(chooseTag));
        intent.putExtra("key_pfrom_rgn", StrUtils.orEmpty(pfromRgn));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_model_introduce);
        // Runs before the views and requests so that cityId already holds its fallback when
        // requestData sends it. An empty id calls finish here, but onCreate goes on to the lines
        // below all the same.
        checkParams();
        // Must come before requestData. The result handlers use loading, loadingRoot and
        // appBarLayout, which initViews assigns, and skip their loading steps while those fields
        // are null.
        initViews();
        requestData();

        // Page-level report parameters: the series id as pid, a fixed "car_model" type and the
        // pfrom_rgn value from the intent (null when it was not passed).
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", modelId);
        params.put("dtype", "car_model");
        params.put("pfrom_rgn", this.pfromRgn);
        Eventor.setPageParams(params);
    }

    @Override
    protected void onStop() {
        // Closes the history panel and its shade when the page stops, so returning to it never
        // shows the panel still open.
        rankLayout.setVisibility(View.GONE);
        shadeView.setVisibility(View.GONE);
        super.onStop();
    }

    /**
     * Full load, used by onCreate and by both reload paths. The selected tab is handed over first
     * so the presenter has it before the head result builds the tabs.
     */
    private void requestData() {
        ((CarModelIntroducePresenter)this.presenter).setSelectedTab(this.tab);
        this.getHeadView().setSerialId(this.modelId);
        // Clears all WebView web storage for the app on each full load or reload.
        WebStorage.getInstance().deleteAllData();
        ((CarModelIntroducePresenter)this.presenter).loadHeadInfo("S_TAG_INIT_DATA", this.cityId, this.modelId, this, true);
        ((CarModelIntroducePresenter)this.presenter).loadAd("S_TAG_GET_INTERCEPT_AD", this.modelId);
        ((CarModelIntroducePresenter)this.presenter).loadVrStorage("S_TAG_GET_VR_PHOTO", this.modelId);
        ((CarModelIntroducePresenter)this.presenter).loadForumStatus("S_TAG_GET_COMMUNITYSTATUS", this.modelId);
        ((CarModelIntroducePresenter)this.presenter).showFirstTip();
    }

    /**
     * Reloads only the head info and the ad under "S_TAG_CITY_CHANGE_DATA". That branch rebinds
     * the head view and top bar only, so the tabs and bottom bar keep their data from the last
     * full load.
     */
    private void requestCityChange() {
        ((CarModelIntroducePresenter)this.presenter).loadHeadInfo("S_TAG_CITY_CHANGE_DATA", this.cityId, this.modelId, this, false);
        ((CarModelIntroducePresenter)this.presenter).loadAd("S_TAG_GET_INTERCEPT_AD", this.modelId);
    }

    /** Runs the task once the page's views are laid out (the reviews tab shows its ad then). */
    public void runAfterLayout(Runnable task) {
        // The task goes to the decor view's message queue and runs later on the main thread, not
        // during this call.
        getWindow().getDecorView().post(task);
    }

    private void initViews() {
        // Runs first so the series name from the intent and the city text appear before any head
        // data arrives.
        this.initHeadView();
        this.compareLayout = (FrameLayout)this.findViewById(R.id.brandtype_compare_layout);
        this.airBallImage = (ImageView)this.findViewById(R.id.carmodel_iv_air_ball);
        // The singleton PKManager gets the compare layout as its view. Its later setCanAnimate,
        // onScrollChanged and hide calls act on this layout.
        PKManager.getInstance().setPKView(this.compareLayout);
        this.initCompareClick();
        this.loadingRoot = (LinearLayout)this.findViewById(R.id.carmodel_loading_root);
        this.findViewById(R.id.carmodel_loading_back).setOnClickListener(this);
        // The Loading widget lives inside carmodel_loading_content. Its parent loadingRoot is
        // shown only for EMPTY and ERROR states and hidden on success or reload.
        this.loading = Loading.create(this, (ViewGroup)this.findViewById(R.id.carmodel_loading_content));
        this.loading.setReloadListener(this);
        this.appBarLayout = (AppBarLayout)this.findViewById(R.id.carmodel_appbar_layout);
        // Posted so it runs after the view is attached and laid out, when the CoordinatorLayout
        // has resolved the app bar's behavior. If no behavior is attached, the null check skips
        // it.
        this.appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (behavior != null) {
                    // The app bar may always be dragged
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
            }
        });
        this.shadeView = this.findViewById(R.id.carmodel_introduce_shadeView);
        this.rankLayout = (LinearLayout)this.findViewById(R.id.carmodel_introduce_llRank);
        this.historyRecycler = (RecyclerView)this.findViewById(R.id.carmodel_introduce_history);
        this.noDataImage = (ImageView)this.findViewById(R.id.carmodel_iv_no_data);
        this.noDataText = (TextView)this.findViewById(R.id.carmodel_tv_no_data);
        this.refreshLayout = (BPRefreshLayout)this.findViewById(R.id.carmodel_header_bp_refresh);
        // The history panel scrolls its entries horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.historyRecycler.setLayoutManager(linearLayoutManager);
        this.historyAdapter = new HistoryAdapter(this);
        this.historyRecycler.setAdapter(this.historyAdapter);
        // Tapping a history entry reports the click with a 1-based position (rank 0 is sent as
        // "1"), opens this page for that series and finishes the current one, so entries replace
        // the page instead of stacking.
        this.historyAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(String id, String name, int rank) {
                new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK).setRefType("car_model").setFromId(id)
                        .setRegion("lishiliulan").setPosition(rank + 1 + "").build().reportEvent();
                CarModelIntroduceActivity.this.startActivity(CarModelIntroduceActivity.newIntent(CarModelIntroduceActivity.this, id + "", name));
                CarModelIntroduceActivity.this.finish();
            }
        });
        // Pull-to-refresh reloads no data here. The pull gesture only opens the history panel, so
        // load-more is off and the custom header gives the visual.
        this.refreshLayout.setEnableOverScrollBounce(true);
        this.refreshLayout.setEnableLoadmore(false);
        this.refreshLayout.setNestedScrollingEnabled(true);
        this.refreshLayout.setRefreshHeader(new CarmodelIntroduceHeader(this));
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh state at once so the layout springs back while the panel
                // animates in.
                CarModelIntroduceActivity.this.refreshLayout.finishRefresh(0);
                Animation animation = AnimationUtils.loadAnimation(CarModelIntroduceActivity.this, R.anim.carmodel_anim_top_history_in);
                CarModelIntroduceActivity.this.rankLayout.startAnimation(animation);
                CarModelIntroduceActivity.this.rankLayout.setVisibility(View.VISIBLE);
                CarModelIntroduceActivity.this.shadeView.setVisibility(View.VISIBLE);
                ((CarModelIntroducePresenter)CarModelIntroduceActivity.this.presenter).removeTrackRecord(CarModelIntroduceActivity.this.modelId);
                // The shade is the only way shown here to close the panel. Its click listener is
                // set again on every pull.
                CarModelIntroduceActivity.this.shadeView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Animation animation = AnimationUtils.loadAnimation(CarModelIntroduceActivity.this, R.anim.carmodel_anim_top_history_out);
                        CarModelIntroduceActivity.this.rankLayout.startAnimation(animation);
                        CarModelIntroduceActivity.this.shadeView.setVisibility(View.GONE);
                        CarModelIntroduceActivity.this.rankLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Fills the head and bars with what is known from the intent alone, before any request
     * returns.
     */
    private void initHeadView() {
        this.getHeadView().setCardSerial(this.serialName);
        this.getTopContent().refreshCityText();
        this.getBottomContent().onShown();
    }

    /**
     * The presenter is given this activity, which receives its results through onRequestStart,
     * onRequestSuccess and onRequestFail.
     */
    public CarModelIntroducePresenter newPresenter() {
        return new CarModelIntroducePresenter(this);
    }

    @Override
    public void onRequestStart(String requestTag) {}

    @Override
    public void onRequestSuccess(String requestTag, Object object) {
        Object serialInfoBean;
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(requestTag)) {
            // Any head result first hides the loading screen and marks it SUCCESS. The empty cases
            // below show it again with EMPTY.
            if (this.loading != null) {
                this.hideLoadingRoot();
                this.getTopContent().onPageShown();
                this.loading.show(Loading.Status.SUCCESS);
            }

            // A cached head result binds a preview of the head, top bar and bottom bar but builds
            // no tabs. It sets the pending-refresh flag so that a later network failure keeps this
            // preview instead of the error screen. A Disk result without a head bean changes
            // nothing else.
            if (object != null && object instanceof CacheResult && ((CacheResult)object).getFrom() == ResultFrom.Disk) {
                HttpResult cacheResult = (HttpResult)((CacheResult)object).getData();
                if (cacheResult != null && cacheResult.data != null && cacheResult.data instanceof CarModelIntroduceHeadBean) {
                    ((CarModelIntroducePresenter)this.presenter).setPendingRefresh(true);
                    serialInfoBean = cacheResult.data;
                    this.getHeadView().bindData(requestTag, (CarModelIntroduceHeadBean)serialInfoBean);
                    ((CarModelIntroducePresenter)this.presenter).setPageLoaded(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().isOnMarket());
                    this.getTopContent().setSerialAndCheck(this.modelId, ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSaleStatus(), ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getReferPriceRange());
                    this.getBottomContent().bindData(this.modelId, ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSaleStatus(), ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getReferPriceRange());
                    this.getBottomContent().setSerialName(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSerialName());
                    this.getBottomContent().queryReduceNotify(this.modelId);
                    this.getTopContent().initSerialInfo(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo());
                    // Removing before adding keeps a single registration of this listener however
                    // many results arrive.
                    if (this.appBarLayout != null) {
                        this.appBarLayout.removeOnOffsetChangedListener(this);
                        this.appBarLayout.addOnOffsetChangedListener(this);
                    }
                }
            } else if (object != null && object instanceof CacheResult && ((CacheResult)object).getFrom() == ResultFrom.Remote) {
                HttpResult cacheResult = (HttpResult)((CacheResult)object).getData();
                if (cacheResult != null && cacheResult.data != null && cacheResult.data instanceof CarModelIntroduceHeadBean) {
                    serialInfoBean = cacheResult.data;
                    this.getHeadView().bindData(requestTag, (CarModelIntroduceHeadBean)serialInfoBean);
                    ((CarModelIntroducePresenter)this.presenter).resetTabs(requestTag, ((CarModelIntroduceHeadBean)serialInfoBean).getTable(), this.getTabIndicator(), this.getViewPager(), this.getSupportFragmentManager(), this.modelId, serialInfoBean == null ? null : ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo());
                    ((CarModelIntroducePresenter)this.presenter).scheduleTabRefresh((CarModelIntroduceHeadBean)serialInfoBean);
                    // Only the Remote path changes the head's scroll flags. A cached preview keeps
                    // the flags the layout gave it.
                    this.adjustHeadLayout();
                    ((CarModelIntroducePresenter)this.presenter).onSerialInfoLoaded(this, serialInfoBean);
                    ((CarModelIntroducePresenter)this.presenter).setPageLoaded(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().isOnMarket());
                    this.getTopContent().setSerialAndCheck(this.modelId, ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSaleStatus(), ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getReferPriceRange());
                    this.getBottomContent().bindData(this.modelId, ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSaleStatus(), ((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getReferPriceRange());
                    this.getBottomContent().setSerialName(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSerialName());
                    this.getBottomContent().queryReduceNotify(this.modelId);
                    this.getTopContent().initSerialInfo(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo());
                    if (this.appBarLayout != null) {
                        this.appBarLayout.removeOnOffsetChangedListener(this);
                        this.appBarLayout.addOnOffsetChangedListener(this);
                    }

                    // The coupon check runs only after a network head result, and requestCoupon
                    // adds its own login and sale-status conditions.
                    this.requestCoupon(((CarModelIntroduceHeadBean)serialInfoBean).getSerialInfo().getSaleStatus());
                } else if (this.loading != null) {
                    this.showLoadingRoot();
                    this.loading.show(Loading.Status.EMPTY);
                }
            } else if (this.loading != null) {
                this.showLoadingRoot();
                this.loading.show(Loading.Status.EMPTY);
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(requestTag)) {
            // The city-change answer is the head bean itself, not a CacheResult. Without serial
            // info it is ignored and the page stays as it was.
            if (object != null && object instanceof CarModelIntroduceHeadBean && ((CarModelIntroduceHeadBean)object).getSerialInfo() != null) {
                if (this.loading != null) {
                    this.hideLoadingRoot();
                    this.loading.show(Loading.Status.SUCCESS);
                }

                this.getHeadView().bindData(requestTag, (CarModelIntroduceHeadBean)object);
                this.getTopContent().initSerialInfo(((CarModelIntroduceHeadBean)object).getSerialInfo());
            }
        } else if ("S_TAG_GET_VR_PHOTO".equals(requestTag)) {
            // Cached and network VR results are handled alike, so whichever arrives last sets
            // vrSchema.
            if (object != null && object instanceof CacheResult && ((CacheResult)object).getFrom() == ResultFrom.Disk) {
                HttpResult cacheResult = (HttpResult)(((CacheResult)object).getData());
                if (cacheResult != null && cacheResult.data != null && cacheResult.data instanceof VrDataBean) {
                    this.vrSchema = ((VrDataBean)cacheResult.data).schema;
                }
            } else if (object != null && object instanceof CacheResult && ((CacheResult)object).getFrom() == ResultFrom.Remote) {
                HttpResult cacheResult = (HttpResult)(((CacheResult)object).getData());
                if (cacheResult != null && cacheResult.data != null && cacheResult.data instanceof VrDataBean) {
                    this.vrSchema = ((VrDataBean)cacheResult.data).schema;
                }
            }
        } else if (this.couponTag.equals(requestTag)) {
            // The coupon dialog opens only when the answer's sendable value is exactly 1.
            if (object != null && object instanceof SummarizeIsShowCoupon && ((SummarizeIsShowCoupon)object).getSendable() == 1) {
                ((CarModelIntroducePresenter)this.presenter).showCouponDialog(this);
            }
        } else if ("S_TAG_GET_COMMUNITYSTATUS".equals(requestTag)) {
            if (object instanceof ForumStatusBean) {
                // Any ForumStatusBean replaces the flag, so a later closed status disables the
                // community air ball again.
                this.communityOpen = ((ForumStatusBean)object).openStatus;
            }
        } else if ("S_TAG_GET_INTERCEPT_AD".equals(requestTag) && object instanceof AdBean) {
            this.getHeadView().bindAd(interceptAdTag, (AdBean)object);
        }

        // Runs after every tag, so each result leaves this activity registered exactly once as the
        // app bar offset listener.
        if (this.appBarLayout != null) {
            this.appBarLayout.removeOnOffsetChangedListener(this);
            this.appBarLayout.addOnOffsetChangedListener(this);
        }

    }

    /**
     * Asks for coupon status only for a logged-in user and a sale status of 1. Any other case
     * sends no request, so no dialog can appear.
     */
    private void requestCoupon(int saleStatus) {
        if (CarModuleRouter.isLoggedIn() && saleStatus == 1) {
            ((CarModelIntroducePresenter)this.presenter).loadCouponStatus(this.couponTag, this.modelId, this);
        }

    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(requestTag)) {
            if (!((CarModelIntroducePresenter)this.presenter).getPendingRefresh()) {
                ((CarModelIntroducePresenter)this.presenter).setPendingTab(requestTag);
                if (this.loading != null) {
                    this.showLoadingRoot();
                    this.loading.show(Loading.Status.ERROR);
                }
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(requestTag)) {
            // A city-change failure always shows the error screen, even over a loaded page, and
            // records its tag for reload.
            if (this.loading != null) {
                this.showLoadingRoot();
                this.loading.show(Loading.Status.ERROR);
            }

            ((CarModelIntroducePresenter)this.presenter).setPendingTab(requestTag);
        } else if ("S_TAG_GET_INTERCEPT_AD".equals(requestTag)) {
            // A failed ad request still reaches the head view, with a null ad.
            this.getHeadView().bindAd(interceptAdTag, (AdBean)null);
        }

    }

    /**
     * With an empty id the page shows a toast and finishes. Only a valid id gets a city fallback
     * and an EventBus registration, so the two onEvent handlers run only in that case.
     */
    private void checkParams() {
        if (StringUtils.isEmpty(this.modelId)) {
            ToastUtils.show("无车型Id");
            this.finish();
        } else {
            if (StringUtils.isEmpty(this.getCityId())) {
                this.setCityId(ConfigStrings.getFirstConfig());
            }

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.EMPTY) {
            this.hideLoadingRoot();
            this.requestData();
        } else if (status == Loading.Status.ERROR) {
            if ("S_TAG_INIT_DATA".equalsIgnoreCase(((CarModelIntroducePresenter)this.presenter).getPendingTab())) {
                this.hideLoadingRoot();
                this.requestData();
            } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(((CarModelIntroducePresenter)this.presenter).getPendingTab())) {
                this.hideLoadingRoot();
                this.requestCityChange();
            }
        }

    }

    /**
     * Looks the view up on first use and reuses it after that. The other getters below work the
     * same way.
     */
    private CarModelIntroduceHeadView getHeadView() {
        if (this.headView == null) {
            this.headView = (CarModelIntroduceHeadView)this.findViewById(R.id.carmodel_head_content);
        }

        return this.headView;
    }

    /**
     * Scroll flag 1 is AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, so the head scrolls off the
     * screen with the content below it.
     */
    private void adjustHeadLayout() {
        CarModelIntroduceHeadView headView = this.getHeadView();
        if (headView != null) {
            ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams)layoutParams).setScrollFlags(1);
            }
        }

    }

    /**
     * The first call also sets this activity as page listener and keeps
     * IntroduceTabBuilder.DEFAULT_COUNT pages off screen, so the presenter's tab fragments are not
     * torn down as the user swipes.
     */
    private SuperViewPager getViewPager() {
        if (this.viewPager == null) {
            this.viewPager = (SuperViewPager)this.findViewById(R.id.carmodel_viewpager);
            this.viewPager.addOnPageChangeListener(this);
            this.viewPager.setOffscreenPageLimit(IntroduceTabBuilder.DEFAULT_COUNT);
        }

        return this.viewPager;
    }

    /**
     * Links the indicator to the pager and to this activity's onTabSelected, and sets the accent
     * color.
     */
    public BpTabIndicator getTabIndicator() {
        if (this.tabIndicator == null) {
            this.tabIndicator = (BpTabIndicator)this.findViewById(R.id.carmodel_tab_layout);
            this.tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
            this.tabIndicator.setViewPager(this.getViewPager());
            this.tabIndicator.setOnTabSelectedListener(this);
        }

        return this.tabIndicator;
    }

    public CarModelIntroduceTopContent getTopContent() {
        if (this.topContent == null) {
            this.topContent = (CarModelIntroduceTopContent)this.findViewById(R.id.carmodel_top_bar);
        }

        return this.topContent;
    }

    public CarModelIntroduceBottomContent getBottomContent() {
        if (this.bottomContent == null) {
            this.bottomContent = (CarModelIntroduceBottomContent)this.findViewById(R.id.carmodel_bottom_bar);
        }

        return this.bottomContent;
    }

    /**
     * Ignores a position the pager's adapter does not have, for example any tab tap before
     * resetTabs has set an adapter. Otherwise it moves the pager and tells the presenter.
     */
    @Override
    public void onTabSelected(int position) {
        if (this.getViewPager().getAdapter() != null && this.getViewPager().getAdapter().getCount() > position) {
            this.getViewPager().setCurrentItem(position);
            ((CarModelIntroducePresenter)this.presenter).selectTab(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Keeps the indicator in step when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int position) {
        this.getTabIndicator().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * On every resume the presenter flushes its pending results, and the head card is enabled
     * again after onOffsetChanged disabled it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.presenter != null) {
            ((CarModelIntroducePresenter)this.presenter).flushPendingResults();
            this.setHeadEnabled(true);
        }

    }

    /**
     * A city change elsewhere reaches the presenter as code 1004 through handleOrQueueResult.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CarModelCityChangeEvent event) {
        if (this.presenter != null) {
            ((CarModelIntroducePresenter)this.presenter).handleOrQueueResult(1004);
        }

    }

    /**
     * A login reaches the presenter as code 1001 the same way.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CarModelLoginInEvent event) {
        if (this.presenter != null) {
            ((CarModelIntroducePresenter)this.presenter).handleOrQueueResult(1001);
        }

    }

    /**
     * Selects a tab by name through the presenter. Before a presenter exists it does nothing.
     */
    public void switchTab(String tab) {
        if (this.presenter != null) {
            ((CarModelIntroducePresenter)this.presenter).selectTabByName(tab);
        }

    }

    /**
     * Undoes what this page set up: the offset listener, the two bars, the EventBus subscription,
     * the head's top content, the scroll listener and an open tips dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.appBarLayout != null) {
            this.appBarLayout.removeOnOffsetChangedListener(this);
        }

        this.getTopContent().release();
        this.getBottomContent().release();
        EventBus.getDefault().unregister(this);
        this.getHeadView().clearTopContent();
        this.scrollListener = null;
        if (this.tipsDialog != null) {
            this.tipsDialog.dismiss();
        }

    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Reads the head view's current height, which is 0 until the view has been laid out.
     */
    public int getHeadHeight() {
        return this.getHeadView().getHeight();
    }

    /**
     * Drops the chosen city for the first configured one and reloads only the head and ad.
     */
    public void resetCity() {
        this.cityId = ConfigStrings.getFirstConfig();
        this.requestCityChange();
    }

    public void refreshTopBar() {
        this.getTopContent().checkCollectState(this.modelId);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (this.scrollListener != null && "CarModel_Appraise".equalsIgnoreCase(this.currentTag)) {
            this.scrollListener.onScroll();
        }

        if (this.presenter != null) {
            ((CarModelIntroducePresenter)this.presenter).onScrolled(verticalOffset);
        }

        PKManager.getInstance().onScrollChanged(verticalOffset);
        this.setHeadEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (R.id.carmodel_loading_back == v.getId()) {
            this.finish();
        }

    }

    /**
     * Null-safe because it can run from result callbacks. The same holds for hideLoadingRoot.
     */
    private void showLoadingRoot() {
        if (this.loadingRoot != null) {
            this.loadingRoot.setVisibility(View.VISIBLE);
        }

    }

    private void hideLoadingRoot() {
        if (this.loadingRoot != null) {
            this.loadingRoot.setVisibility(View.GONE);
        }

    }

    // The history list is only shown with at least three entries
    public void showHistory(ArrayList<CarModelTrackBeen> listTracks) {
        // With two entries the no-data image and text show and the list is hidden. With three or
        // more the adapter gets the list and the no-data views are hidden.
        if (!CollectionUtils.isEmpty(listTracks) && listTracks.size() >= 3) {
            this.historyAdapter.setHistoryList(listTracks);
            this.historyAdapter.notifyDataSetChanged();
            this.noDataImage.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.GONE);
            this.historyRecycler.setVisibility(View.VISIBLE);
        } else {
            this.noDataImage.setVisibility(View.VISIBLE);
            this.noDataText.setVisibility(View.VISIBLE);
            this.historyRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Looks the view up on every call rather than caching it.
     */
    public ImageView getCompareImage() {
        return (ImageView)this.findViewById(R.id.brandtype_compare_img);
    }

    private void hideCompareImage() {
        if (this.getCompareImage() != null) {
            this.getCompareImage().setVisibility(View.INVISIBLE);
        }

    }

    public RelativeLayout getContainer() {
        return (RelativeLayout)this.findViewById(R.id.carmodel_introduce_container);
    }

    /**
     * Records the tab for the compare button and the scroll listener, and sets the air ball. On
     * the community tab the ball can animate only when communityOpen is true. On every other tab
     * it follows canAnimate, and picId is applied only when animating. Any tab but the summary
     * hides the compare image, and nothing in this class shows it again.
     */
    public void updateTabState(String tag, boolean canAnimate, int picId) {
        this.currentTag = tag;
        if ("CarModel_Community".equals(tag)) {
            if (this.communityOpen) {
                PKManager.getInstance().setCanAnimate(canAnimate);
                if (canAnimate) {
                    this.airBallImage.setImageResource(picId);
                }
            } else {
                PKManager.getInstance().setCanAnimate(false);
            }
        } else {
            PKManager.getInstance().setCanAnimate(canAnimate);
            if (canAnimate) {
                this.airBallImage.setImageResource(picId);
            }
        }

        if (!"CarModel_Summarize".equals(tag)) {
            this.hideCompareImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to every tab fragment whatever its request code, including the 1011
        // and 100 requests the compare button starts, so each fragment must filter codes itself.
        if (this.presenter != null && !CollectionUtils.isEmpty(((CarModelIntroducePresenter)this.presenter).getTabItems())) {
            for(int i = 0; i < ((CarModelIntroducePresenter)this.presenter).getTabItems().size(); ++i) {
                IntroduceTab item = (IntroduceTab)((CarModelIntroducePresenter)this.presenter).getTabItems().get(i);
                item.getFragment().onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * The compare button's action depends on currentTag. The summary tab opens the compare page
     * (request 1011) and the price-cut tab opens the selector (request 100). The review, question
     * and community tabs need a login first. Any other tag does nothing.
     */
    private void initCompareClick() {
        this.compareLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("CarModel_Summarize".equals(CarModelIntroduceActivity.this.currentTag)) {
                    CarModelIntroduceActivity.this.startActivityForResult(CarCompareActivity.newIntent(CarModelIntroduceActivity.this, 0), 1011);
                    EventorUtils2.reportClick("pkqiu", StrUtils.orEmpty(CarModelIntroduceActivity.this.modelId));
                } else if ("CarModel_Appraise".equals(CarModelIntroduceActivity.this.currentTag)) {
                    EventorUtils2.reportTypedClick("xinzengzhuiping", "", CarModelIntroduceActivity.this.modelId);
                    if (CarModuleRouter.isLoggedIn()) {
                        CarPublishAppraiseNewActivity.start(CarModelIntroduceActivity.this, CarModelIntroduceActivity.this.modelId, CarModelIntroduceActivity.this.serialName);
                    } else {
                        // When login is needed, the login guide opens. If it returns no
                        // Observable, the tap does nothing.
                        Observable<Intent> loginResult = CarModuleRouter.goLoginGuideForResult(CarModelIntroduceActivity.this);
                        if (loginResult != null) {
                            loginResult.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object o) {
                                    this.handleLoginResult((Intent)o);
                                }

                                public void handleLoginResult(Intent result) {
                                    // The login result intent is not read. Login is checked again,
                                    // so an abandoned login opens nothing, and login errors are
                                    // ignored.
                                    if (CarModuleRouter.isLoggedIn()) {
                                        CarPublishAppraiseNewActivity.start(CarModelIntroduceActivity.this, CarModelIntroduceActivity.this.modelId, CarModelIntroduceActivity.this.serialName);
                                    }

                                }

                                @Override
                                public void handleError(Throwable throwable) {}
                            });
                        }
                    }
                } else if ("CarModel_ReducePrice".equals(CarModelIntroduceActivity.this.currentTag)) {
                    EventorUtils2.reportClick("chekuanfuqiu", CarModelIntroduceActivity.this.modelId);
                    Intent intent = CarSelectorDetailActivity.newIntent(CarModelIntroduceActivity.this, CarModelIntroduceActivity.this.modelId, CarModelIntroduceActivity.this.serialName, null, "", "SELECTED_CAR_REDUCE", 1, 1);
                    CarModelIntroduceActivity.this.startActivityForResult(intent, 100);
                } else if ("CarModel_Question".equals(CarModelIntroduceActivity.this.currentTag)) {
                    new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK).setRegion("chexingwenda")
                            .setRefId(CarModelIntroduceActivity.this.modelId).setRefType("anser").build().reportEvent();
                    if (CarModuleRouter.isLoggedIn()) {
                        CarModuleRouter.openSaveQuestion(CarModelIntroduceActivity.this);
                    } else {
                        // Same login flow as the review case, ending in the question editor.
                        Observable<Intent> loginResult = CarModuleRouter.goLoginGuideForResult(CarModelIntroduceActivity.this);
                        if (loginResult != null) {
                            loginResult.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object o) {
                                    this.handleLoginResult((Intent)o);
                                }

                                public void handleLoginResult(Intent result) {
                                    if (CarModuleRouter.isLoggedIn()) {
                                        CarModuleRouter.openSaveQuestion(CarModelIntroduceActivity.this);
                                    }

                                }

                                @Override
                                public void handleError(Throwable throwable) {}
                            });
                        }
                    }
                } else if ("CarModel_Community".equals(CarModelIntroduceActivity.this.currentTag)) {
                    if (CarModuleRouter.isLoggedIn()) {
                        CarModuleRouter.openPublicTopic(CarModelIntroduceActivity.this.modelId, CarModelIntroduceActivity.this);
                    } else {
                        // Same login flow again, ending in the topic editor for this series.
                        Observable<Intent> loginResult = CarModuleRouter.goLoginGuideForResult(CarModelIntroduceActivity.this);
                        if (loginResult != null) {
                            loginResult.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object o) {
                                    this.handleLoginResult((Intent)o);
                                }

                                public void handleLoginResult(Intent result) {
                                    if (CarModuleRouter.isLoggedIn()) {
                                        CarModuleRouter.openPublicTopic(CarModelIntroduceActivity.this.modelId, CarModelIntroduceActivity.this);
                                    }

                                }

                                @Override
                                public void handleError(Throwable throwable) {}
                            });
                        }
                    }
                }

            }
        });
    }

    public void hideAirBall() {
        // Hides the PKManager view, which here is the compare layout.
        PKManager.getInstance().hide();
    }

    /**
     * Turns the head card on or off. onOffsetChanged passes false and onResume passes true.
     */
    public void setHeadEnabled(boolean enable) {
        if (this.getHeadView() != null) {
            this.getHeadView().setCardEnabled(enable);
        }

    }

    public void setScrollListener(CarModelIntroduceActivity.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Each call makes a new dialog and keeps only the latest one in tipsDialog. Tapping its
     * content dismisses it, and onDestroy dismisses it if it is still held.
     */
    public void showTipsDialog() {
        this.tipsDialog = new Dialog(this, R.style.carmodel_car_param_top_dialog_style);
        View v = LayoutInflater.from(this).inflate(R.layout.carmodel_view_zuji_tips, null);
        this.tipsDialog.setContentView(v);
        this.tipsDialog.show();
        v.setOnClickListener(view -> {
            if (tipsDialog != null) {
                tipsDialog.dismiss();
            }

        });
    }

    /**
     * Callback for app bar scrolling, set with setScrollListener and fired only while the review
     * tab is current.
     */
    public interface ScrollListener {
        void onScroll();
    }
}
