/*
 * Drives the top bar of a car-series introduction page. The bar lazily inflates its layout and
 * binds series data, then uses itself as the callback for several network requests: ads,
 * red-packet rain, share info, share poster and favorite state. Every response comes back through
 * onRequestSuccess or onRequestFail and is routed by the tag it was sent with. Sharing runs in a
 * chain: shareSummary opens the panel, and a moments click calls getShareGraph, which fetches a
 * poster URL, loads it with loadShareImage and hands the bitmap to shareImage. applyScrollProgress
 * fades colours as the page scrolls, and release must be called at teardown to stop timers,
 * animations and pending requests.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelView;
import io.reactivex.functions.Action;
import carmodel.presenter.DownloadListener2;
import carmodel.presenter.FileDownloader;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ShareResultListener;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarAdBeen;
import com.ralvadex.carmodel.bean.CarDetAdBeen;
import com.ralvadex.carmodel.bean.RedPacketRainBeen;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCommonShareData;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.DateUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CarModelIntroduceTopContent extends FrameLayout implements CarModelView, View.OnClickListener, Bindable<SummarizeHeadSerialInfoBean> {
    /**
     * Each request is sent with one of these tags, and the callbacks compare the incoming tag
     * against them to decide which branch handles the result.
     */
    private final String adTag = "S_TAG_AD";
    private final String shareTag = "S_TAG_SHARE";
    private final String shareGraphTag = "S_TAG_SHARE_GRAPH";
    private final String redPacketTag = "S_TAG_GET_RED_PACKET_RAIN";
    private final String checkCollectTag = "S_TAG_CHECK_COLLECT";
    private final String addCollectTag = "S_TAG_ADD_COLLECT";
    private final String removeCollectTag = "S_TAG_REMOVE_COLLECT";
    private View mainView;
    private ImageView backIcon;
    private ImageView shareIcon;
    private TextView cityBtn;
    private Context context;
    private View backGround;
    /**
     * These are ARGB colours used by applyScrollProgress. translucentColor has alpha 0x33, so the
     * bar starts as a faint dark wash and ends as opaque white.
     */
    int whiteColor = 0xffffffff;
    int blackColor = 0xff000000;
    int translucentColor = 0x33222222;
    /**
     * release sets this to true, and canReceive then reports false from that point on.
     */
    private boolean destroyed = false;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private SummarizeHeadSerialInfoBean serialInfoData;
    private boolean graphShareFailed = false;
    /**
     * Holds the poster bitmap after the first successful load, so a later moments share with a
     * known shareGraphUrl reuses it instead of downloading again.
     */
    private Bitmap shareBitmap = null;
    private ShareBean wxShareBean;
    /**
     * Mirrors the favorite state from the server. toggleCollect reads it to choose between delete
     * and add, and only setCollect changes it.
     */
    private boolean collected = false;
    /**
     * This is the time of the last accepted favorite click. onClick ignores any click within 500
     * ms of it, so a fast double tap sends only one request.
     */
    private long lastClickTime = 0;
    private ImageView collectionBtn;

    /**
     * This id is set through setSerialId and used only by toggleCollect for the favorite requests.
     * It is kept apart from the id inside serialInfoData.
     */
    private String serialId = "";
    private SummarizeCommonShareData shareData;

    /**
     * Holds the favorite and check-state requests so release can dispose any that are still
     * pending.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public CarModelIntroduceTopContent(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CarModelIntroduceTopContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CarModelIntroduceTopContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Inflates the layout into this FrameLayout only once. Every view getter below goes through
     * this method, so the lookups work no matter which getter runs first.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_summarize_top_bar_content, this);
        }
        return mainView;
    }

    /**
     * Wires the click listener the first time the icon is looked up, so the back button works even
     * if bind never ran.
     */
    private ImageView getBackIcon() {
        if (backIcon == null) {
            backIcon = (ImageView) getMainView().findViewById(R.id.carmodel_introduce_back);
            backIcon.setOnClickListener(this);
        }
        return backIcon;
    }

    private View getBackGround() {
        if (backGround == null) {
            backGround = getMainView().findViewById(R.id.carmodel_background_view);
        }
        return backGround;
    }

    private ImageView getShareIcon() {
        if (shareIcon == null) {
            shareIcon = (ImageView) getMainView().findViewById(R.id.carmodel_introduce_share);
        }
        return shareIcon;
    }

    private TextView getCityBtn() {
        if (cityBtn == null) {
            cityBtn = (TextView) getMainView().findViewById(R.id.carmodel_introduce_city);
        }
        return cityBtn;
    }

    public ImageView getCollectionBtn() {
        if (collectionBtn == null) {
            collectionBtn = (ImageView) getMainView().findViewById(R.id.carmodel_collect_image);
        }
        return collectionBtn;
    }

    private LottieAnimationView lottieView;

    private LottieAnimationView getLottieView() {
        if (lottieView == null) {
            lottieView = (LottieAnimationView) getMainView().findViewById(R.id.carmodel_introduce_lottie_view);
        }
        return lottieView;
    }

    private ImageView operationImageView;

    private ImageView getOperationImageView() {
        if (operationImageView == null) {
            operationImageView = (ImageView) getMainView().findViewById(R.id.carmodel_introduce_operation_image);
        }
        return operationImageView;
    }

    private FrameLayout operationContent;

    private FrameLayout getOperationContent() {
        if (operationContent == null) {
            operationContent = (FrameLayout) getMainView().findViewById(R.id.carmodel_operation_content);
        }
        return operationContent;
    }

    private TextView cutDownView;

    private TextView getCutDownView() {
        if (cutDownView == null) {
            cutDownView = (TextView) getMainView().findViewById(R.id.carmodel_operation_cutdown);
        }
        return cutDownView;
    }

    /**
     * For the init tag, this wires all four buttons, stores the data, builds the fallback share
     * data, shows the current city and starts the ad and share-info requests. For the city-change
     * tag it only refreshes the city label, wrapped in orEmpty. Any other tag is ignored.
     */
    @Override
    public void bind(String tag, SummarizeHeadSerialInfoBean data) {
        //关于数据传递，会传递大数据SummarizeHeadSerialInfoBean，所以数据需要进行存储。
        // 如果是city刷新，则此时应该重新刷新数据
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            getShareIcon().setOnClickListener(this);
            getBackIcon().setOnClickListener(this);
            getCityBtn().setOnClickListener(this);
            getCollectionBtn().setOnClickListener(this);
            setSerialInfoData(data);
            //获取页面数据，用来生成分享，城市页面跳转需要将之保存，在跳转过去，
            prepareShareData(data);
            getCityBtn().setText(ConfigStrings.getThirdConfig());
            getLottieAD();
            getShareNetData();
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            String city = ConfigStrings.getThirdConfig();
            getCityBtn().setText(StrUtils.orEmpty(city));
        }
    }

    /**
     * Does the same as the init branch of bind, except that it leaves the collection button
     * without a listener and sends no ad or share-info request.
     */
    public void initSerialInfo(SummarizeHeadSerialInfoBean data) {
        getShareIcon().setOnClickListener(this);
        getBackIcon().setOnClickListener(this);
        getCityBtn().setOnClickListener(this);
        setSerialInfoData(data);
        //获取页面数据，用来生成分享，城市页面跳转需要将之保存，在跳转过去，
        prepareShareData(data);
        getCityBtn().setText(ConfigStrings.getThirdConfig());
    }

    /**
     * With null data, any earlier share data is kept. Otherwise each field falls back to an empty
     * string, so the share builders never see null text from here.
     */
    private void prepareShareData(SummarizeHeadSerialInfoBean data) {
        if (data != null) {
            SummarizeCommonShareData shareData = new SummarizeCommonShareData();
            shareData.setContent(StrUtils.orEmpty(data.getShareH5Content()));
            shareData.setImg(StrUtils.orEmpty(data.getImage()));
            shareData.setLink(StrUtils.orEmpty(data.getShareH5Link()));
            shareData.setTitle(StrUtils.orEmpty(data.getShareH5Title()));
            setShareData(shareData);
        }
    }

    /**
     * Requests the WeChat share info for the series. On success, onRequestSuccess stores it with
     * setWXShareBean, and that switches both share methods to the mini-program form.
     */
    private void getShareNetData() {
        SummarizeHeadSerialInfoBean serialInfoData = getSerialInfoData();
        if (serialInfoData != null) {
            String serialId = serialInfoData.getSerialId();
            CarIntroduceModel.getsInstance().getSerialShare(shareTag, this, StrUtils.orEmpty(serialId));
        }
    }

    /**
     * Stays empty until a poster response arrives. getShareGraph uses it to choose between a new
     * request and reuse of the cached poster.
     */
    private String shareGraphUrl;

    /**
     * The first call posts the series id, name and price range to the poster request. After that,
     * once a URL is known, it shares the cached bitmap or reloads it from the URL. Nothing happens
     * when there is no serial data.
     */
    private void getShareGraph() {
        SummarizeHeadSerialInfoBean serialInfoData = getSerialInfoData();
        if (serialInfoData != null) {
            if (TextUtils.isEmpty(shareGraphUrl)) {
                String serialId = serialInfoData.getSerialId();
                String serialName = serialInfoData.getSerialName();
                String referPriceRange = serialInfoData.getReferPriceRange();
                RequestParams2 params = new RequestParams2();
                params.put("serialId", serialId);
                params.put("serialName", serialName);
                params.put(ApiParams.referPriceParam, referPriceRange);
                CarIntroduceModel.getsInstance().getShareGraph(shareGraphTag, params.getParams(), this);
            } else {
                if (shareBitmap != null) {
                    shareImage(shareBitmap);
                } else {
                    loadShareImage();
                }
            }
        }
    }

    private Disposable loadBitmapDisposable;

    /**
     * On success, the bitmap is cached and shared. On error, null is passed on, so shareImage
     * falls back to a link share. Every path dismisses the loading dialog that onRequestStart
     * opened. Each call replaces the stored disposable, which release later cancels.
     */
    private void loadShareImage() {
        loadBitmapDisposable = ImageLoader3.load(shareGraphUrl).with(context).subscribe(new ResultConsumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                shareBitmap = bitmap;
                shareImage(bitmap);
                LoadingDialogs.dismiss(context);
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                shareImage((Bitmap) null);
                LoadingDialogs.dismiss(context);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialogs.dismiss(context);
            }
        });
    }

    /**
     * The result comes back with adTag, and onRequestSuccess hands the top ad entry to applyAd.
     */
    private void getLottieAD() {
        CarIntroduceModel.getsInstance().getCarDetAd(adTag, "draronoPlus", this);
    }


    /**
     * Only the poster request shows a blocking loading dialog. shareImage, loadShareImage and
     * onRequestFail are the places that dismiss it.
     */
    @Override
    public void onRequestStart(String tag) {
        if (tag.equals(shareGraphTag)) {
            LoadingDialogs.show(context, "图片生成中...");
        }
    }

    /**
     * Dispatches by tag. Share-info, ad and red-packet results are ignored unless they have the
     * expected type, and an ad response without a top ad entry changes nothing.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (adTag.equalsIgnoreCase(tag)) {
            if (data != null && data instanceof CarAdBeen) {
                CarAdBeen adBeen = (CarAdBeen) data;
                CarDetAdBeen carDetTopAd = adBeen.CarDetTopAd;
                if (carDetTopAd != null) {
                    applyAd(carDetTopAd);
                }
            }
        } else if (redPacketTag.equalsIgnoreCase(tag)) {
            if (data != null && data instanceof RedPacketRainBeen) {
                RedPacketRainBeen redPacketRainBeen = (RedPacketRainBeen) data;
                // The countdown label is shown before the timer starts so that the first tick,
                // which is emitted immediately, has a visible target.
                getCutDownView().setVisibility(VISIBLE);
                startCountdown(redPacketRainBeen.time);
            }
        } else if (shareTag.equalsIgnoreCase(tag)) {
            if (data != null && data instanceof com.ralvadex.carmodel.bean.ShareBean) {
                setWXShareBean((com.ralvadex.carmodel.bean.ShareBean) data);
            }
        } else if (shareGraphTag.equals(tag)) {
            // If the response is not a ShareGraphBean, shareGraphUrl keeps its old value. When
            // that value is empty, the user still gets a share, just without an image.
            if (data instanceof ShareGraphBean) {
                ShareGraphBean shareGraphBean = (ShareGraphBean) data;
                shareGraphUrl = shareGraphBean.shareUrl;
            }
            if (!TextUtils.isEmpty(shareGraphUrl)) {
                loadShareImage();
            } else {
                shareImage((Bitmap) null);
            }
        } else if (checkCollectTag.equalsIgnoreCase(tag)) {
            // A value of 1 marks the series as collected, and any other Integer marks it as not
            // collected. A non-Integer result leaves the state as it is.
            if (data instanceof Integer) {
                int isCollect = (Integer) data;
                if (1 == isCollect) {
                    setCollect(true);
                } else {
                    setCollect(false);
                }
            }
        } else if (addCollectTag.equalsIgnoreCase(tag)) {
            // Expects a JSON string. Code 1 means added, which updates the icon and may trigger
            // the push prompt. Code 0 is the full-favorites case with its limit message. Any other
            // code, or a parse failure, shows nothing.
            String result = (String) data;
            try {
                JSONObject resultObj = new JSONObject(result);
                if (resultObj != null) {
                    int resultCode = resultObj.optInt("code", -1);
                    String message = resultObj.optString("message");
                    if (1 == resultCode) {
                        ToastUtils.show("收藏成功");
                        setCollect(true);
                        countCollectPrompt();
                    } else if (0 == resultCode) {
                        ToastUtils.show("无法添加该车型,收藏夹最多添加40个");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (removeCollectTag.equalsIgnoreCase(tag)) {
            // A successful delete always marks the series as not collected. The response body is
            // not read.
            setCollect(false);

            ToastUtils.show("取消收藏");
        }
    }

    /**
     * Both keys end with the user id, so each logged-in user has a separate prompt day and
     * counter.
     */
    private String getCollectTimeKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_TIME" + CarModuleRouter.getUserId();
    }

    private String getCollectCountKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_COUNT" + CarModuleRouter.getUserId();
    }

    /**
     * Runs only for a logged-in user whose push is off. It counts successful favorites per day of
     * the year and shows the push dialog on the third one. For example, on day 100 the first add
     * stores day 100 and count 1, the second add raises the count to 2, and the third sets it to 3
     * and shows the dialog. A fourth add matches no branch, so the dialog appears at most once per
     * day.
     */
    private void countCollectPrompt() {
        //登录了
        if (CarModuleRouter.isLoggedIn()) {
            if (!CarModuleRouter.isPushEnabled(getContext())) {
                int currentDay = DateUtils.currentDayOfYear();
                int lastTime = AutoEasyPrefs.getInstance(CarModelBundle.class).getInt(getCollectTimeKey(), -1);
                //判断是否是今天
                if (currentDay == lastTime) {
                    //是今天的话，获取收藏次数
                    int collectCount = AutoEasyPrefs.getInstance(CarModelBundle.class).getInt(getCollectCountKey(), -1);
                    //如果没达到两次，则收藏次数加一
                    if (collectCount <= 0) {
                        AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                        AutoEasyPrefs.getInstance(CarModelBundle.class).release();
                    } else if (collectCount < 2) {
                        AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), collectCount + 1);
                        AutoEasyPrefs.getInstance(CarModelBundle.class).release();
                    } else if (collectCount == 2) {
                        //第三次提示 显示对话框
                        AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), (collectCount + 1));
                        AutoEasyPrefs.getInstance(CarModelBundle.class).release();
                        //弹出提示对话框
                        showCollectSuccessDialog();
                    }
                } else {
                    //不是今天的话，将次数置为一
                    AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectTimeKey(), currentDay);
                    AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                    AutoEasyPrefs.getInstance(CarModelBundle.class).release();
                }
            }
        }
    }

    /**
     * The single button records a click, closes the dialog and opens the push settings. The
     * context must be an Activity because create and the later flow both cast it.
     */
    private void showCollectSuccessDialog() {
        DialogButton button = new DialogButton() {
            @Override
            public String text() {
                return "好的，去开启";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        EventorUtils2.trackClick("lijikaiqi");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        waitForLoginResult();
                    }
                };
            }
        };

        Dialog dialog = DialogFactory.newImageDialogBuilder()
                .setTitle("收藏成功")
                .setContent("开启推送可以收到\n更多收藏车型的新消息哟~")
                .setImageType(BpImageDialog.ImageType.HALF_WINDWO)
                .setImageRes(R.drawable.carmodel_push_dialog_top_img)
                .setFirstButton(button)
                .create((Activity) getContext());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Opens the system push settings and waits for the return. On both success and error, if
     * system push is now enabled, app push is switched on through the application instance. When
     * the router returns a null observable, nothing happens.
     */
    @SuppressLint("CheckResult")
    private void waitForLoginResult() {
        Observable<Intent> observable =
                CarModuleRouter.startPushSettingForResult((Activity) getContext());
        if (observable != null) {
            observable.subscribe(new ResultObserver<Intent>() {
                @Override
                public void handleSuccess(Intent intent) {
                    if (getContext() != null && CarModuleRouter.isSystemPushEnabled(getContext())) {
                        Application application = CarModelHost.getInstance().getApplication();
                        if (application != null) {
                            CarModuleRouter.openAppPush(application);
                        }
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (getContext() != null && CarModuleRouter.isSystemPushEnabled(getContext())) {
                        Application application = CarModelHost.getInstance().getApplication();
                        if (application != null) {
                            CarModuleRouter.openAppPush(application);
                        }
                    }
                }
            });
        }
    }

    /**
     * Closes any loading dialog, then picks one of four shares. It returns early only when both
     * share data and bitmap are missing. Without a WeChat bean, a null bitmap gives a link share
     * built from shareData; that data is non-null here because of the early return. With a bitmap,
     * both the with-bean and without-bean paths share the image as type 1. With a bean and no
     * bitmap, it sends a mini-program share that uses the bean's cover, applet id and path. Any
     * exception from the builders is caught and printed.
     */
    private void shareImage(Bitmap bitmap) {
        LoadingDialogs.dismiss(context);
        SummarizeCommonShareData shareData = getShareData();
        if (shareData == null && bitmap == null) {
            return;
        }
        try {
            if (shareData == null || getWXShareBean() == null) {
                if (bitmap == null) {
                    NativeFeatures.newShareRequest()
                            .title(shareData.getTitle())
                            .content(shareData.getContent())
                            .link(shareData.getLink())
                            .shareType(0)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .imgUrl(shareData.getImg())
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                                    StrUtils.orEmpty(getSerialInfoData().getSerialId()) : ""), "car_model"))
                            .excute((Activity) getContext());
                } else {
                    NativeFeatures.newShareRequest()
                            .shareType(1)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .bitmap(bitmap)
                            .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                                    StrUtils.orEmpty(getSerialInfoData().getSerialId()) : ""), "car_model"))
                            .excute((Activity) getContext());
                }
            } else {
                if (bitmap == null) {
                    NativeFeatures.newShareRequest()
                            .title(shareData.getTitle())
                            .content(shareData.getContent())
                            .link(shareData.getLink())
                            .shareType(0)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                                    StrUtils.orEmpty(getSerialInfoData()
                                            .getSerialId()) : ""), "car_model"))
                            .imgUrl(StrUtils.orEmpty(getWXShareBean().getWhiteCoverImg()))
                            .appletId(StrUtils.orEmpty(getWXShareBean().getAppletId()))
                            .setLitePath(StrUtils.orEmpty(getWXShareBean().getAppletUrl()))
                            .setLiteApp(true)
                            .excute((Activity) getContext());
                } else {
                    NativeFeatures.newShareRequest()
                            .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                                    StrUtils.orEmpty(getSerialInfoData()
                                            .getSerialId()) : ""), "car_model"))
                            .shareType(1)
                            .singleShare(ExtraBtnType.WECHAT_MOMENT)
                            .bitmap(bitmap)
                            .excute((Activity) getContext());
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the share panel with share data; it does nothing when there is none. Without a WeChat
     * bean this is a plain link share, and with one it is a mini-program share. In both cases,
     * when the moments listener reports status 0, the flow continues into getShareGraph, so
     * moments receives the poster image.
     */
    private void shareSummary() {
        final SummarizeCommonShareData shareData = getShareData();
        if (shareData == null) {
            return;
        }
        if (getWXShareBean() == null) {
            NativeFeatures.newShareRequest()
                    .title(shareData.getTitle())
                    .content(shareData.getContent())
                    .link(shareData.getLink())
                    .imgUrl(shareData.getImg())
                    .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                            StrUtils.orEmpty(getSerialInfoData()
                                    .getSerialId()) : ""), "car_model"))
                    .shareWXMonentClick(new ShareResultListener() {
                        @Override
                        public void onResult(int status) {
                            if (status == 0) {
                                getShareGraph();
                            }
                        }
                    }).excute((Activity) getContext());
        } else {
            NativeFeatures.newShareRequest()
                    .title(shareData.getTitle())
                    .content(shareData.getContent())
                    .link(shareData.getLink())
                    .staticsInfo(new StaticsInfo((getSerialInfoData() != null ?
                            StrUtils.orEmpty(getSerialInfoData()
                                    .getSerialId()) : ""), "car_model"))
                    .imgUrl(StrUtils.orEmpty(getWXShareBean().getWhiteCoverImg()))
                    .appletId(StrUtils.orEmpty(getWXShareBean().getAppletId()))
                    .setLitePath(StrUtils.orEmpty(getWXShareBean().getAppletUrl()))
                    .setLiteApp(true)
                    .shareWXMonentClick(new ShareResultListener() {
                        @Override
                        public void onResult(int status) {
                            if (status == 0) {
                                getShareGraph();
                            }
                        }
                    }).excute((Activity) getContext());
        }


    }

    /**
     * Type "1" shows the animated ad. Type "2" does the same and also requests red-packet rain,
     * but only if serial data exists to supply the name. Type "3" shows a static image that opens
     * the ad link, and only when an image URL is present. Any other type leaves the area
     * untouched.
     */
    private void applyAd(CarDetAdBeen carDetAd) {
        String adType = carDetAd.adType;
        if ("1".equalsIgnoreCase(adType)) {
            showLottieAd(carDetAd);
        } else if ("2".equalsIgnoreCase(adType)) {
            if (getSerialInfoData() != null) {
                CarIntroduceModel.getsInstance().getRedPacketRain(redPacketTag, StrUtils.orEmpty(getSerialInfoData().getSerialName()), this);
            }
            showLottieAd(carDetAd);
        } else if ("3".equalsIgnoreCase(adType)) {
            String adImageUrl = carDetAd.adImageUrl;
            final String adUrl = carDetAd.adUrl;
            if (!TextUtils.isEmpty(adImageUrl)) {
                getOperationContent().setVisibility(VISIBLE);
                // The lottie view and the static image share one container, so the other view is
                // hidden whenever one is shown.
                getLottieView().setVisibility(GONE);
                getOperationImageView().setVisibility(VISIBLE);
                ImageLoader3.load(adImageUrl).into(getOperationImageView());
                getOperationImageView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("ad_youshang");
                        WebViewLauncher.open((Activity) getContext(), adUrl);
                    }
                });
            }
        }
    }

    /**
     * Kept so release can stop the countdown while it is still running.
     */
    private Disposable timerDisposable;

    /**
     * The interval emits 0, 1, 2 and so on, starting immediately. Take keeps seconds + 1 of them,
     * and map turns each into seconds minus the count. For example, seconds = 3 shows 3, 2, 1, 0,
     * and onComplete then sets 0 again. Ticks are delivered on the main scheduler so the label can
     * be updated. A value of zero or less skips the timer and shows the ready text at once.
     */
    private void startCountdown(final long seconds) {
        if (seconds > 0) {
            Observable.interval(0l, 1L, TimeUnit.SECONDS)
                    .take((long) (int) (seconds + 1))
                    .map(new ResultMapper<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            return seconds - aLong;
                        }
                    })
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            timerDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            setTime(aLong);
                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            setTime(0L);
                        }
                    });

        } else {
            setTime(0l);
        }
    }

    /**
     * Up to 60 the text is "00:SS", for example 45 gives "00:45". Up to 3659, where seconds / 60
     * stays at or below 60, it is minutes and seconds, for example 125 gives "02:05". Above that
     * it is hours and minutes, for example 7325 gives "02:02". Zero or less shows the grab-now
     * text.
     */
    public void setTime(long seconds) {
        String t;
        if (seconds > 0) {
            if (seconds <= 60) {
                String lastNum = "" + seconds;
                t = "00:" + (lastNum.length() < 2 ? ("0" + lastNum) : lastNum);
            } else if (seconds / 60 <= 60) {
                String firstNum = "" + seconds / 60;
                String lastNum = "" + seconds % 60;
                t = (firstNum.length() < 2 ? ("0" + firstNum) : firstNum) + ":" + (lastNum.length() < 2 ? ("0" + lastNum) : lastNum);
            } else {
                String firstNum = "" + seconds / 60 / 60;
                String lastNum = "" + seconds / 60 % 60;
                t = (firstNum.length() < 2 ? ("0" + firstNum) : firstNum) + ":" + (lastNum.length() < 2 ? ("0" + lastNum) : lastNum);
            }
            getCutDownView().setText("距红包雨开始" + t);
        } else {
            getCutDownView().setText("立即抢红包");
        }
    }

    /**
     * The click listener is set before the download, so a tap opens the ad link even while the
     * animation is still loading. Once the downloaded JSON is parsed, the lottie view replaces the
     * static image, plays, and sends a content event. A download, file or display failure hides
     * the lottie view.
     */
    private void showLottieAd(final CarDetAdBeen carDetAd) {
        final String adUrl = carDetAd.adUrl;
        String adAnimationJson = carDetAd.adAnimationJson;
        getLottieView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String adRegion = "yunyingwei";
                EventorUtils2.trackClickWithRegion("dinbu", adRegion);
                WebViewLauncher.open((Activity) getContext(), adUrl);
            }
        });
        FileDownloader.download(adAnimationJson, new DownloadListener2() {
            @Override
            public void onStart(String url) {

            }

            @Override
            public void onSuccess(String url, String filePath) {

                //加载Lottie动画
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(filePath);
                    LottieComposition.Factory.fromInputStream(fis, new OnCompositionLoadedListener() {
                        @Override
                        public void onCompositionLoaded(@Nullable LottieComposition composition) {
                            try {
                                getOperationContent().setVisibility(VISIBLE);
                                getOperationImageView().setVisibility(GONE);
                                getLottieView().setVisibility(VISIBLE);
                                getLottieView().setComposition(composition);
                                getLottieView().playAnimation();
                                new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CONTENT).setTitle("shangye_dingbuyunyingwei").build().send();
                            } catch (Exception e) {
                                e.printStackTrace();
                                getLottieView().setVisibility(GONE);
                            }
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    getLottieView().setVisibility(GONE);
                }
            }

            @Override
            public void onFailure(String url, Throwable e) {
                getLottieView().setVisibility(GONE);
            }
        });
    }

    /**
     * A poster failure dismisses the loading dialog and falls back to a share without an image.
     * Favorite add or remove failures show the error message, or a default text when it is empty.
     * Failures for any other tag are ignored.
     */
    @Override
    public void onRequestFail(String tag, Throwable ex) {
        if (shareGraphTag.equals(tag)) {
            LoadingDialogs.dismiss(context);
            graphShareFailed = true;
            shareImage((Bitmap) null);
        } else if (addCollectTag.equals(tag)) {
            ToastUtils.show(StrUtils.defaultIfEmpty(ex.getMessage(), "收藏失败"));
        } else if (removeCollectTag.equalsIgnoreCase(tag)) {
            ToastUtils.show(StrUtils.defaultIfEmpty(ex.getMessage(), "取消失败"));
        }

    }


    /**
     * Reports false after release, when the context is not an Activity, or when that Activity is
     * finishing.
     */
    @Override
    public boolean canReceive() {
        //判断有无销毁
        return !destroyed && getContext() != null && getContext() instanceof Activity &&
                !((Activity) getContext()).isFinishing();
    }

    public SummarizeHeadSerialInfoBean getSerialInfoData() {
        return serialInfoData;
    }

    public void setSerialInfoData(SummarizeHeadSerialInfoBean serialInfoData) {
        this.serialInfoData = serialInfoData;
    }

    /**
     * The progress is clamped to 0..1, and depth = 1 - progress drives both colour blends and the
     * background alpha. For example, progress 0.5 gives alpha 0.5 and a foreground halfway between
     * white and black. Above 0.8 the bar snaps to an opaque background with black icons. Exactly
     * 0.8 falls into the last branch, which leaves the countdown colours alone.
     */
    public void applyScrollProgress(float progress) {
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }
        // 根据进度
        // progress从1到0
        // 计算前景色

        float depth = 1 - progress;
        int foregroundColor = (int) argbEvaluator.evaluate(depth, whiteColor, blackColor);
        // 计算背景色
        int backgroundColor = (int) argbEvaluator.evaluate(depth, translucentColor, whiteColor);

        if (depth > 0.8) {
            getBackGround().setAlpha(1.0f);
            getCityBtn().setTextColor(blackColor);
            getBackIcon().setColorFilter(blackColor);
            getShareIcon().setColorFilter(blackColor);
            // The tag is the Boolean that setCollect writes. Until the favorite state is known,
            // the tag is not a Boolean, so the button keeps its current look.
            Object collectionBtnTag = getCollectionBtn().getTag();
            if (collectionBtnTag instanceof Boolean) {
                Boolean isCollected = (Boolean) collectionBtnTag;
                if (!isCollected) {
                    // In the solid state, an uncollected button switches to its black drawable as
                    // well as a black tint. A collected button keeps its own colours.
                    getCollectionBtn().setImageDrawable(CommonUtils.getDrawableSafely
                            (R.drawable.carmodel_icon_zongshu_collect_black));
                    getCollectionBtn().setColorFilter(blackColor);
                } else {
                    getCollectionBtn().clearColorFilter();
                }
            }

            getCutDownView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_white));
        } else if (depth < 0.8) {
            getBackGround().setAlpha(depth);
            getCityBtn().setTextColor(foregroundColor);
            getBackIcon().setColorFilter(foregroundColor);
            getShareIcon().setColorFilter(foregroundColor);

            Object collectionBtnTag = getCollectionBtn().getTag();
            if (collectionBtnTag instanceof Boolean) {
                Boolean isCollected = (Boolean) collectionBtnTag;
                if (!isCollected) {
                    getCollectionBtn().setColorFilter(foregroundColor);
                } else {
                    getCollectionBtn().clearColorFilter();
                }
            }

            getCutDownView().setBackgroundResource(R.drawable.carmodel_shape_market_tag_c_555555);
            getCutDownView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_e5e5e5));
        } else {
            getBackGround().setAlpha(depth);
            getCityBtn().setTextColor(foregroundColor);
            getBackIcon().setColorFilter(foregroundColor);
            getShareIcon().setColorFilter(foregroundColor);

            getCollectionBtn().clearColorFilter();
        }
    }

    /**
     * The city button opens the city chooser, and the back button finishes the host Activity. The
     * favorite button reacts only inside the introduce activity and only after the 500 ms
     * debounce.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_introduce_city) {
            Intent intent = CarCityChooseActivity.createIntentWithType(getContext(), "", "introduce", 0);
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_introduce_share) {
            shareSummary();
            // The share click is recorded only once share data exists, even though shareSummary
            // was already called.
            if (getShareData() != null) {
                //获取详细数据后才传ref
                EventorUtils2.trackClickWithRef("fenxiang",
                        getSerialInfoData() != null ? StrUtils.orEmpty(getSerialInfoData().getSerialId()) : "");
            }
        } else if (id == R.id.carmodel_introduce_back) {
            if (getContext() != null && getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.finish();
            }
        } else if (id == R.id.carmodel_collect_image) {
            //只有在车型介绍为当前Activity时才触发收藏按钮
            if (getContext() != null && getContext() instanceof CarModelIntroduceActivity) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 500L) {
                    lastClickTime = nowTime;
                    toggleCollect();
                }
            }

        }
    }

    /**
     * The request chosen follows the local collected flag. The icon does not change until the
     * server responds through the favorite tags. A user who is not logged in is sent to the login
     * dialog and no request is made.
     */
    private void toggleCollect() {
        if (CarModuleRouter.isLoggedIn()) {
            if (collected) {
                disposables.add(CarFavoriteModel.getsInstance().deleteFavoriteCar(removeCollectTag, serialId, this));
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRegion("chexing")
                        .setTitle("quxiaoshoucang")
                        .setRefId(serialId)
                        .setProductId("car_model")
                        .setRegion("difu")
                        .build()
                        .send();
            } else {
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRegion("chexing")
                        .setTitle("shoucang")
                        .setRefId(serialId)
                        .setProductId("car_model")
                        .setRegion("difu")
                        .build()
                        .send();
                disposables.add(CarFavoriteModel.getsInstance().addFavoriteCar(addCollectTag, serialId, this));
            }
        } else {
            CarModuleRouter.showGoLoginDialog((Activity) getContext());
        }
    }

    /**
     * Stores the series id, then asks the server for its favorite state, so the icon matches
     * before the first tap.
     */
    public void setSerialAndCheck(String serialId, int notPublish, String pvAreaName) {
        setSerialId(serialId, notPublish, pvAreaName);
        checkCollectState(serialId);
    }

    /**
     * Only the id is kept. The getMainView call makes sure the layout is inflated before any later
     * lookup.
     */
    public void setSerialId(String serialId, int notPublish, String pvAreaName) {
        this.serialId = serialId;
        getMainView();
    }

    /**
     * Marks the view destroyed so canReceive starts refusing results, then stops the countdown,
     * the animation, the poster load and every pending favorite request. Errors while disposing
     * the list are swallowed.
     */
    public void release() {
        destroyed = true;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (getLottieView().isAnimating()) {
            getLottieView().cancelAnimation();
        }
        if (loadBitmapDisposable != null) {
            loadBitmapDisposable.dispose();
        }
        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (Disposable disposable : disposables) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    public SummarizeCommonShareData getShareData() {
        return shareData;
    }

    private void setShareData(SummarizeCommonShareData shareData) {
        this.shareData = shareData;

    }

    public ShareBean getWXShareBean() {
        return wxShareBean;
    }

    public void setWXShareBean(ShareBean wxShareBean) {
        this.wxShareBean = wxShareBean;
    }

    /**
     * Re-reads the configured city, for example after the chooser returns.
     */
    public void refreshCityText() {
        View mainView = getMainView();
        getCityBtn().setText(ConfigStrings.getThirdConfig());
    }

    public void onPageShown() {

    }

    /**
     * A logged-out user is shown as not collected straight away without a request. Otherwise the
     * answer arrives under checkCollectTag.
     */
    public void checkCollectState(String serialId) {
        //对于serialId的设置，设置后立即检查收藏状态
        if (CarModuleRouter.isLoggedIn()) {
            //首先检查是否登录，没有登录就取消直接显示未收藏即可
            disposables.add(CarIntroduceModel.getsInstance().checkCollect(checkCollectTag, serialId, this));
        } else {
            setCollect(false);
        }
    }

    /**
     * Clears any scroll tint, stores the flag, and swaps the drawable and the Boolean tag.
     * applyScrollProgress reads that tag to decide whether to tint, so the next scroll repaints
     * the button correctly.
     */
    private void setCollect(boolean isCollect) {
        if (getCollectionBtn() != null) {
            getCollectionBtn().clearColorFilter();
        }
        collected = isCollect;
        if (isCollect) {
            if (getCollectionBtn() != null) {
                getCollectionBtn().setImageDrawable(ContextCompat.getDrawable(getContext
                        (), R.drawable.carmodel_zongshu_bar_like_press));
                getCollectionBtn().setTag(true);
            }
        } else {
            //切换回灰色图片
            if (getCollectionBtn() != null) {
                getCollectionBtn().setImageDrawable(ContextCompat.getDrawable(getContext
                        (), R.drawable.carmodel_zongshu_icon_collection));
                getCollectionBtn().setTag(false);
            }

        }
    }
}
