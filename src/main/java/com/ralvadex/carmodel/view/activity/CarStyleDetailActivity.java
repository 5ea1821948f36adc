/*
 * Shows the detail page for one car style. onCreate checks the intent parameters, wires the views
 * and asks the presenter for the head data under the "S_TAG_INIT_DATA" tag. The presenter reports
 * back through onRequestStart, onRequestSuccess and onRequestFail, and each of these branches on
 * the request tag. A head result is stored on the presenter and drives the header, the bottom bar
 * and an ad request; a remote result also decides which center content is added. Sharing moves
 * between shareStyle, the share-graph request, shareGraph and shareImage, and every failure falls
 * back to a plain link share. The EventBus registration made in readIntentParams is removed in
 * onDestroy.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarStyleDetailPresenter;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.NativeFeatures;
import io.reactivex.functions.Action;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ShareResultListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RedPointFlyAnimator;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.carmodel.widget.introduce.CarStyleDealerContent;
import com.ralvadex.carmodel.widget.introduce.CarStyleDetailBottomContent;
import com.ralvadex.carmodel.widget.introduce.CarStyleDetailHeadView;
import com.ralvadex.carmodel.widget.introduce.CarStyleTaoCheContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router annotation exposes this screen under the path "xuanche.cardetail"; desc is only a
 * label.
 */
@ActivityRouter(path = "xuanche.cardetail", desc = "车款详情页")
public class CarStyleDetailActivity extends BaseCarModelActivity implements View
        .OnClickListener, CarStyleDetailHeadView.OnHeaderCompareClickListener, Loading.OnReloadListener {
    /**
     * Tag for the ad request. A matching success binds the AdBean into the header, and a matching
     * failure binds null.
     */
    private static final String INTERCEPT_AD_TAG = "S_TAG_GET_INTERCEPT_AD";
    /**
     * Filled from the "carId" extra. If it is empty, readIntentParams finishes the activity.
     */
    @IntentParam(name = "carId")
    public String carId;
    /**
     * Optional extra that readIntentParams turns into sortType.
     */
    @IntentParam(name = "tabType")
    public String tabType;
    /**
     * Copied from the head bean. A value of 0 hides the compare entry, and for a remote result -1
     * selects the used-car content instead of the dealer content.
     */
    public int saleStatus;
    private HeaderViewPager headerViewPager;
    private Loading loadingView;
    private TextView provinceView;
    private FrameLayout loadingContainer;
    private CarStyleDetailBottomContent bottomContent;
    private CarStyleDetailHeadView headView;
    private Bitmap shareBitmap;
    /**
     * Holds the image-load subscription started by shareGraph so that onDestroy can dispose it.
     */
    private Disposable disposable;
    private RedPointFlyAnimator compareAnimator;
    private RelativeLayout saleTabContainer;
    private ImageView compareImage;
    private ConstraintLayout container;
    /**
     * 0, 1 or 2 as mapped from tabType, and passed to the dealer content's setupFragments.
     */
    public int sortType = 0;
    public String cityId = "";
    /**
     * Request code for the compare screen. onActivityResult only reacts when the returned
     * requestCode equals this value.
     */
    public int compareRequestCode = 1011;
    private FrameLayout centerContainer;
    private CarStyleDealerContent dealerContent;
    private CarStyleTaoCheContent taoCheContent;
    /**
     * Tag for the share-graph request. It is compared with equals, unlike the head tags, which use
     * equalsIgnoreCase.
     */
    private String shareGraphTag = "S_TAG_SHARE_GRAPH";

    private View compareLayout;

    /**
     * Each call builds a new presenter through createCarStyleDetailPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createCarStyleDetailPresenter();
    }

    @Override
    public Object getPresenter() {
        return createCarStyleDetailPresenter();
    }

    /**
     * Sets no tabType, so readIntentParams leaves sortType at 0.
     */
    public static Intent newIntent(Context context, String carId) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        return intent;
    }

    /**
     * A tabType of "recommend", "reduceprice" or "nearest" maps to sortType 0, 1 or 2, and any
     * other value maps to 0.
     */
    public static Intent newIntentWithTab(Context context, String carId, String tabType) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("tabType", tabType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_style_detail);
        // readIntentParams may call finish(), but onCreate still goes on to initViews and
        // requestInitData afterwards.
        readIntentParams();
        initViews();
        requestInitData();
        // Page parameters for event tracking: pid is the car id and dtype is the fixed
        // "car_style".
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", carId);
        map.put("dtype", "car_style");
        Eventor.setPageParams(map);
    }

    /**
     * Looks up the view on first use and caches it; the other getters below follow the same
     * pattern.
     */
    private FrameLayout getCenterContainer() {
        if (centerContainer == null) {
            centerContainer = (FrameLayout) findViewById(R.id.carmodel_center_container);
        }
        return centerContainer;
    }

    /**
     * Also called from reload. It differs from requestCityChangeData only in its tag and in the
     * trailing true flag.
     */
    private void requestInitData() {
        ((CarStyleDetailPresenter) this.presenter).loadCarStyleHead("S_TAG_INIT_DATA", ConfigStrings.getFirstConfig(), carId, this, true);
    }

    /**
     * Built on first use only. It is set up with carId, sortType and the header pager, and it
     * gives the pager a 52dp top offset. onRequestSuccess adds it to the center container when
     * saleStatus is not -1.
     */
    public CarStyleDealerContent getDealerContent() {
        if (dealerContent == null) {
            dealerContent = new CarStyleDealerContent(this);
            dealerContent.setupFragments(carId, sortType, getHeaderViewPager(), getSupportFragmentManager(), this);
            getHeaderViewPager().setTopOffset(CommonUtils.dpToPx(52.0f));
        }
        return dealerContent;
    }

    /**
     * Built on first use and made the pager's current scrollable container. The serial id comes
     * from the presenter's head bean, which onRequestSuccess stores before adding this view, so it
     * is present on that path.
     */
    public CarStyleTaoCheContent getTaoCheContent() {
        if (taoCheContent == null) {
            taoCheContent = new CarStyleTaoCheContent(this);
            getHeaderViewPager().setCurrentScrollableContainer(taoCheContent);
            if (((CarStyleDetailPresenter) this.presenter).getHeadBean() != null) {
                taoCheContent.setSerialId(((CarStyleDetailPresenter) this.presenter).getHeadBean().getSerialId());
            }
            taoCheContent.loadData();
        }
        return taoCheContent;
    }

    /**
     * Requests head data under the city-change tag. Its success path rebinds the header and the
     * ad, but not the bottom bar or the center content.
     */
    private void requestCityChangeData() {
        ((CarStyleDetailPresenter) this.presenter).loadCarStyleHead("S_TAG_CITY_CHANGE_DATA", ConfigStrings.getFirstConfig(), carId, this, false);
    }

    /**
     * The province text comes from ConfigStrings.getThirdConfig. Clicks on the back buttons,
     * share, province and compare views all go to onClick.
     */
    private void initViews() {
        this.loadingContainer = (FrameLayout) findViewById(R.id.carmodel_loading_container);
        this.saleTabContainer = (RelativeLayout) findViewById(R.id.carmodel_rl_sale_tab_container);
        this.loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_loading_content));
        this.loadingView.setReloadListener(this);
        findViewById(R.id.carmodel_back).setOnClickListener(this);
        findViewById(R.id.carmodel_share).setOnClickListener(this);
        getProvinceView().setOnClickListener(this);
        getProvinceView().setText(StrUtils.orEmpty(ConfigStrings.getThirdConfig()));
        findViewById(R.id.carmodel_loading_back).setOnClickListener(this);
        this.compareLayout = findViewById(R.id.carmodel_brandtype_compare_layout);
        this.compareLayout.setOnClickListener(this);
    }

    public CarStyleDetailPresenter createCarStyleDetailPresenter() {
        return new CarStyleDetailPresenter(this);
    }

    /**
     * The init tag shows the full-screen loading state, and the share-graph tag shows a progress
     * dialog. Any other tag shows nothing.
     */
    @Override
    public void onRequestStart(String tag) {
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            this.loadingContainer.setVisibility(View.VISIBLE);
            this.loadingView.show(Loading.Status.START);
        }
        if (this.shareGraphTag.equals(tag)) {
            LoadingDialogs.show(this, "生成图片中...");
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The loading overlay is hidden on any init success, even if the payload below turns out
        // to be unusable.
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            this.loadingView.show(Loading.Status.SUCCESS);
            this.loadingContainer.setVisibility(View.GONE);
            // Only a CacheResult wrapping an HttpResult whose data is a CarStyleDetailHeadBean is
            // bound. Any other shape binds nothing.
            if (result != null && (result instanceof CacheResult) && ((CacheResult) result).getData() != null && (((CacheResult) result).getData() instanceof HttpResult)) {
                ResultFrom from = ((CacheResult) result).getFrom();
                Object data = ((HttpResult) ((CacheResult) result).getData()).data;
                if (data != null && (data instanceof CarStyleDetailHeadBean)) {
                    // A remote result sets the pending flag. onRequestFail checks this flag before
                    // it shows the failure state.
                    if (from == ResultFrom.Remote) {
                        ((CarStyleDetailPresenter) this.presenter).setPendingFlag(true);
                    }
                    bindHeadData(tag, (CarStyleDetailHeadBean) data);
                    this.saleStatus = ((CarStyleDetailHeadBean) data).getSaleStatus();
                    String targetSerialId = ((CarStyleDetailHeadBean) data).getSerialId();
                    ((CarStyleDetailPresenter) this.presenter).loadAd(INTERCEPT_AD_TAG, targetSerialId);
                    String referPriceRange = ((CarStyleDetailHeadBean) data).getReferPriceRange();
                    int usedCarStatus = ((CarStyleDetailHeadBean) data).getUsedCarStatus();
                    String serialName = ((CarStyleDetailHeadBean) data).getSerialName();
                    // For example, saleStatus 0 hides the compare entry, while 1 or -1 shows it.
                    this.compareLayout.setVisibility(this.saleStatus == 0 ? View.GONE : View.VISIBLE);
                    getBottomContent().bind(this.carId, targetSerialId, this.saleStatus, referPriceRange, usedCarStatus, ((CarStyleDetailHeadBean) data)
                            .getReferPriceRange());
                    getBottomContent().setSerialName(serialName);
                    getBottomContent().subscribeNotify(targetSerialId);
                    ((CarStyleDetailPresenter) this.presenter).setHeadBean((CarStyleDetailHeadBean) data);
                    // A cached result binds the header and the bottom bar but adds no center
                    // content. Only a remote result adds the used-car content (saleStatus -1) or
                    // the dealer content.
                    if (from == ResultFrom.Remote) {
                        if (this.saleStatus == -1) {
                            getCenterContainer().addView(getTaoCheContent());
                        } else {
                            getCenterContainer().addView(getDealerContent());
                        }
                    }
                }
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            // On this path the result is the head bean itself, not wrapped in a CacheResult.
            if (result != null && (result instanceof CarStyleDetailHeadBean)) {
                bindHeadData(tag, (CarStyleDetailHeadBean) result);
                ((CarStyleDetailPresenter) this.presenter).setHeadBean((CarStyleDetailHeadBean) result);
                ((CarStyleDetailPresenter) this.presenter).loadAd(INTERCEPT_AD_TAG, ((CarStyleDetailHeadBean) result).getSerialId());
            }
        } else if (this.shareGraphTag.equals(tag)) {
            // Without a ShareGraphBean, or when its shareUrl is empty, this falls back to a link
            // share. Otherwise the URL is kept as the presenter's subtitle and shareGraph loads
            // the image.
            if (result == null || !(result instanceof ShareGraphBean)) {
                shareImage(null);
            } else {
                ((CarStyleDetailPresenter) this.presenter).setSubTitle(((ShareGraphBean) result).shareUrl);
                if (!TextUtils.isEmpty(((CarStyleDetailPresenter) this.presenter).getSubTitle())) {
                    shareGraph();
                } else {
                    shareImage(null);
                }
            }
        } else if (INTERCEPT_AD_TAG.equals(tag) && (result instanceof AdBean)) {
            getHeadView().bindAd(tag, (AdBean) result);
        }
    }

    /**
     * The compare click listener is set again on every bind, for both the init tag and the
     * city-change tag.
     */
    private void bindHeadData(String tag, CarStyleDetailHeadBean car) {
        getHeadView().bind(tag, car);
        getHeadView().setOnHeaderCompareClickListener(this);
    }

    /**
     * Only reached from onClick after the head bean and its share data have been checked for null.
     * The bean != null test repeats that guard.
     */
    private void shareStyle() {
        CarStyleDetailHeadBean.ShareDataBean bean = ((CarStyleDetailPresenter) this.presenter).getHeadBean().getShareData();
        if (bean != null) {
            NativeFeatures.newShareRequest().title(StrUtils.orEmpty(bean.getShareH5Title())).content(StrUtils.orEmpty(bean
                    .getShareH5Content())).link(StrUtils.orEmpty(bean.getShareH5Link())).staticsInfo(new StaticsInfo
                    (this.carId, "car_style")).shareWXMonentClick(new ShareResultListener() {
                @Override
                public void onResult(int status) {
                    // When status is 0: an empty subtitle starts the share-graph request, and its
                    // result continues in onRequestSuccess or onRequestFail. A cached bitmap is
                    // shared directly. Otherwise the image is loaded from the subtitle.
                    if (status == 0) {
                        if (TextUtils.isEmpty(((CarStyleDetailPresenter) CarStyleDetailActivity.this.presenter).getSubTitle())) {
                            ((CarStyleDetailPresenter) CarStyleDetailActivity.this.presenter).requestShareGraph(CarStyleDetailActivity.this
                                    .shareGraphTag, ((CarStyleDetailPresenter) CarStyleDetailActivity.this.presenter).getHeadBean()
                                    .getSerialId(), ((CarStyleDetailPresenter) CarStyleDetailActivity.this.presenter).getHeadBean().getSerialName()
                                    , CarStyleDetailActivity.this.carId, ((CarStyleDetailPresenter) CarStyleDetailActivity.this.presenter).getHeadBean().getCarName(), ((CarStyleDetailPresenter) CarStyleDetailActivity.this
                                    .presenter).getHeadBean().getReferPriceRange());
                        } else if (CarStyleDetailActivity.this.shareBitmap != null) {
                            CarStyleDetailActivity.this.shareImage(CarStyleDetailActivity.this.shareBitmap);
                        } else {
                            CarStyleDetailActivity.this.shareGraph();
                        }
                    }
                }
            }).excute(this);
        }
    }

    /**
     * A null bitmap sends a link share of type 0 built from the head bean's share data, and a
     * non-null bitmap sends an image share of type 1. Both go to the single target
     * ExtraBtnType.WECHAT_MOMENT.
     */
    private void shareImage(Bitmap bitmap) {
        try {
            // Dismisses the progress dialog first, because every share path ends here.
            LoadingDialogs.dismiss(this);
            if (bitmap == null) {
                CarStyleDetailHeadBean.ShareDataBean bean = ((CarStyleDetailPresenter) this.presenter).getHeadBean().getShareData();
                NativeFeatures.newShareRequest().shareType(0).singleShare(ExtraBtnType.WECHAT_MOMENT).title(StrUtils
                        .orEmpty(bean.getShareH5Title())).content(StrUtils.orEmpty(bean.getShareH5Content())).link(StrUtils.orEmpty(bean.getShareH5Link())).staticsInfo(new StaticsInfo(this
                        .carId, "car_style")).excute(this);
                return;
            }
            NativeFeatures.newShareRequest().shareType(1).singleShare(ExtraBtnType.WECHAT_MOMENT).bitmap(bitmap).staticsInfo(new StaticsInfo
                    (this.carId, "car_style")).excute(this);
        } catch (Exception e) {
            // Exceptions here, for example from a missing head bean or missing share data, are
            // printed rather than thrown.
            e.printStackTrace();
        }
    }

    /**
     * Loads the image at the subtitle URL. A loaded bitmap is cached in shareBitmap, so a later
     * share skips the download. A load error falls back to a link share, and completion only
     * dismisses the dialog.
     */
    private void shareGraph() {
        this.disposable = ImageLoader3.load(((CarStyleDetailPresenter) this.presenter).getSubTitle()).resume(this).subscribe(new ResultConsumer() {
            @Override
            public void accept(Object obj) throws Exception {
                handleBitmap((Bitmap) obj);
            }

            public void handleBitmap(Bitmap value) throws Exception {
                LoadingDialogs.dismiss(CarStyleDetailActivity.this);
                CarStyleDetailActivity.this.shareBitmap = value;
                CarStyleDetailActivity.this.shareImage(value);
            }
        }, new ResultConsumer() {
            @Override
            public void accept(Object obj) throws Exception {
                handleError((Throwable) obj);
            }

            public void handleError(Throwable throwable) throws Exception {
                LoadingDialogs.dismiss(CarStyleDetailActivity.this);
                CarStyleDetailActivity.this.shareImage(null);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialogs.dismiss(CarStyleDetailActivity.this);
            }
        });
    }

    @Override
    public void onRequestFail(String tag, Throwable tr) {
        // The failure state is shown only if no remote init result has set the pending flag, so
        // data already on screen stays visible.
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag) && !((CarStyleDetailPresenter) this.presenter).isPendingFlag()) {
            this.loadingView.show(Loading.Status.FAILURE);
        }
        // This is not chained to the init check above, so one failure can be handled by both
        // branches if the tags match.
        if (this.shareGraphTag.equals(tag)) {
            LoadingDialogs.dismiss(this);
            shareImage(null);
        } else if (INTERCEPT_AD_TAG.equals(tag)) {
            // Binding null lets the header handle a failed ad request.
            getHeadView().bindAd(tag, (AdBean) null);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the failure state requests the head data again.
        if (status == Loading.Status.FAILURE) {
            requestInitData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both back buttons finish the activity; every other id is matched below.
        if (id != R.id.carmodel_back && id != R.id.carmodel_loading_back) {
            if (id == R.id.carmodel_share) {
                // Sharing needs the loaded head bean and its share data; a click before they
                // arrive does nothing.
                if (this.presenter != null && ((CarStyleDetailPresenter) this.presenter).getHeadBean() != null && ((CarStyleDetailPresenter) this.presenter).getHeadBean().getShareData() != null) {
                    shareStyle();
                }
            } else if (id == R.id.carmodel_province) {
                EventorUtils2.trackClick("chengshiqiehuan");
                startActivity(CarCityChooseActivity.createIntentWithType(this, "", "introduce", 0));
            } else if (id == R.id.carmodel_map_icon) {
                // If the head data hasn't loaded yet, the serial id stays "" for both the dealer
                // screen and the tracking call.
                String serialId = "";
                if (this.presenter != null && ((CarStyleDetailPresenter) this.presenter).getHeadBean() != null) {
                    serialId = ((CarStyleDetailPresenter) this.presenter).getHeadBean().getSerialId();
                }
                startActivity(CarDealerDetailActivity.createIntent(this, 2, ConfigStrings.getFirstConfig(), this.carId, 0,
                        serialId));
                EventorUtils2.trackClickWithRef("tidurukou", serialId);
            } else if (id == R.id.carmodel_brandtype_compare_layout) {
                // Opens the compare screen for a result; onActivityResult then refreshes the
                // compare state.
                startActivityForResult(CarCompareActivity.newIntent(this, 0), this.compareRequestCode);
            }
        } else {
            finish();
        }
    }

    private void readIntentParams() {
        // An empty carId shows a toast and finishes the activity before EventBus registration or
        // the sortType mapping.
        if (TextUtils.isEmpty(this.carId)) {
            ToastUtils.show("carId为空");
            finish();
            return;
        }
        this.cityId = ConfigStrings.getFirstConfig();
        // Registers only after carId is known to be non-empty, so onEvent can run only on that
        // path.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(this.tabType)) {
            this.sortType = 0;
            return;
        }
        // The match ignores case. For example, "ReducePrice" gives 1 and "NEAREST" gives 2, while
        // an unknown value such as "hot" gives 0.
        if ("recommend".equalsIgnoreCase(this.tabType)) {
            this.sortType = 0;
        } else if ("reduceprice".equalsIgnoreCase(this.tabType)) {
            this.sortType = 1;
        } else if ("nearest".equalsIgnoreCase(this.tabType)) {
            this.sortType = 2;
        } else {
            this.sortType = 0;
        }
    }

    private HeaderViewPager getHeaderViewPager() {
        if (this.headerViewPager == null) {
            this.headerViewPager = (HeaderViewPager) findViewById(R.id.carmodel_header_viewpager);
        }
        return this.headerViewPager;
    }

    private TextView getProvinceView() {
        if (this.provinceView == null) {
            this.provinceView = (TextView) findViewById(R.id.carmodel_province);
        }
        return this.provinceView;
    }

    private CarStyleDetailHeadView getHeadView() {
        if (this.headView == null) {
            this.headView = (CarStyleDetailHeadView) findViewById(R.id.car_style_head_view);
        }
        return this.headView;
    }

    /**
     * Runs on the main thread when a city change is posted, and passes code 1004 to the
     * presenter's dispatchRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent event) {
        if (this.presenter != null) {
            ((CarStyleDetailPresenter) this.presenter).dispatchRefresh(1004);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, the presenter flushes its pending work, and then the header ad exposure
        // is updated with true.
        if (this.presenter != null) {
            ((CarStyleDetailPresenter) this.presenter).flushPending();
        }
        if (getHeadView() != null) {
            getHeadView().updateAdExposure(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the share image load stops its callbacks from reaching this activity after
        // destroy.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        if (this.bottomContent != null) {
            this.bottomContent.dispose();
        }
        if (getHeadView() != null) {
            getHeadView().removeScrollListener();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-reads the city id and province text before requesting new head data under the city-change
     * tag.
     */
    public void onCityChanged() {
        this.cityId = ConfigStrings.getFirstConfig();
        getProvinceView().setText(StrUtils.orEmpty(ConfigStrings.getThirdConfig()));
        requestCityChangeData();
    }

    public CarStyleDetailBottomContent getBottomContent() {
        if (this.bottomContent == null) {
            this.bottomContent = (CarStyleDetailBottomContent) findViewById(R.id.carmodel_bottom_content);
        }
        return this.bottomContent;
    }

    /**
     * Takes the clicked frame's position in the window and flies a dot from there to the compare
     * image inside the root container. The compare image becomes visible when the flight ends.
     */
    @Override
    public void onHeaderCompareClick(FrameLayout frameLayout) {
        int location[] = new int[2];
        frameLayout.getLocationInWindow(location);
        // The animator and its end callback are created once and reused on later clicks.
        if (this.compareAnimator == null) {
            this.compareAnimator = new RedPointFlyAnimator();
            this.compareAnimator.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
                @Override
                public void onFlyEnd() {
                    if (CarStyleDetailActivity.this.getCompareImage() != null) {
                        CarStyleDetailActivity.this.getCompareImage().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        this.compareAnimator.flyDotFromPointConstrained(location, getCompareImage(), this, getContainer(), 1);
        // Sets result code 102 for the caller on each compare click.
        setResult(102);
    }

    private View getCompareImage() {
        if (this.compareImage == null) {
            this.compareImage = (ImageView) findViewById(R.id.carmodel_brandtype_compare_img);
        }
        return this.compareImage;
    }

    private ConstraintLayout getContainer() {
        if (this.container == null) {
            this.container = (ConstraintLayout) findViewById(R.id.carmodel_container);
        }
        return this.container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the compare screen is handled here. It refreshes the header's compare
        // state and hides the compare image until the next dot flight shows it again.
        if (this.compareRequestCode == requestCode) {
            getHeadView().refreshCompareState(this.carId);
            if (getCompareImage() != null) {
                getCompareImage().setVisibility(View.INVISIBLE);
            }
        }
    }
}
