/*
 * Shows a full-screen, swipeable gallery of one car model's photos, split into tabs by photo
 * group. onCreate sends price, loan and ad requests, then loads the group list. The group reply
 * builds the tabs and asks for the first photo page, and that reply fills the pager and jumps to
 * the requested photo. Every reply comes back through onRequestSuccess or onRequestFail, keyed by
 * a tag constant, and the shared pendingRequests/loading pair keeps paging requests from
 * overlapping. Swiping near either end of the loaded list fetches the next or previous page, and
 * switching tabs remembers the last photo seen in each group.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarBigImageTabsPresenter;
import carmodel.presenter.ImageLoader;
import carmodel.presenter.SaveCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBigImageWithTabsPagerAdapter;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.bean.CarPhotoGroupBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import carmodel.presenter.ContextChecker;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator2;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicatorMode;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the pager, click, image-tap and tab callbacks itself, so every listener it registers
 * is this activity.
 */
@ActivityRouter(path = "xuanche/galleryAggregate", app = "draronoApp", name = "新大图详情")
public class CarBigImageModeWithTabsActivity extends BaseCarModelActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, CarBigImageWithTabsPagerAdapter.OnImageClickListener, OnTabSelectedListener {
    /**
     * Tags sent with each presenter request and matched in onRequestSuccess and onRequestFail to
     * tell replies apart; photoHasNewTag carries the loan-entry reply.
     */
    private static final String photoGroupTag = "S_TAG_PHOTO_GROUP";
    private static final String requestNormalTag = "S_TAG_REQUEST_NORMAL";
    private static final String serialPriceTag = "S_TAG_GET_SERIAL_PRICE";
    private static final String requestUpPageTag = "S_TAG_REQUEST_UPPAGE";
    private static final String requestNextPageTag = "S_TAG_REQUEST_NEXTPAGE";
    private static final String photoHasNewTag = "S_TAG_PHOTO_HAS_NEW";
    private static final String interceptAdTag = "S_TAG_GET_INTERCEPT_AD";

    /**
     * Bundle key under which sidInTabsMap is saved as JSON and read back in restoreState.
     */
    private static final String sidInTabsMapKey = "INTENT_KEY_SIDINTABSMAP";

    @IntentParam(key = "photoId") String photoId;

    @IntentParam(key = "modelId") String modelId;

    @IntentParam(key = "groupId") String groupId;

    @IntentParam(key = "styleId") String styleId;

    @IntentParam(key = "colorId") String colorId;

    @IntentParam(key = "innerColorId") String innerColorId;

    private ViewPager viewPager;

    private CarBigImageWithTabsPagerAdapter pagerAdapter;

    /**
     * Type key of the group chosen at launch from groupId. It decides which tab is selected first
     * and which list requestNormalPhotos loads.
     */
    private String photoTypeKey;

    private ImageView userImage;

    private ImageView userVLogo;

    private TextView dealerNameText;

    private TextView userNameText;

    private TextView askPriceText;

    private TextView dealPriceText;

    private TextView indexText;

    private ImageView downloadIcon;

    private ImageView backIcon;

    private View topView;

    private int pageIndex;

    /**
     * Parallel arrays indexed by tab position: the name shown in each tab and the type key sent in
     * that tab's photo requests. Both stay null until applyPhotoGroups receives a non-empty group
     * list.
     */
    String[] groupNames = null;
    String[] groupTypeKeys = null;

    /**
     * Groups from the last group reply; updateInfoPanel matches an image's group name against them
     * to find its tab.
     */
    List<CarPhotoGroupBean.Group> groups = new ArrayList<>();

    private BpTabIndicator2 tabIndicator;

    /**
     * True while any request started through onRequestStart has not yet succeeded or failed.
     */
    private boolean loading = false;

    /**
     * Count of requests begun and not yet answered. It never drops below zero, and loading mirrors
     * whether it is positive.
     */
    private int pendingRequests = 0;

    private boolean landscape = false;

    /**
     * Whether the overlay is shown. updateInfoPanel reads it so author views stay hidden while the
     * user has tapped the overlay away.
     */
    private boolean infoVisible = true;

    private View bottomView;

    /**
     * Maps a tab's type key to the photo id last on screen in that tab, so returning to a tab
     * reopens at that photo. It survives recreation through onSaveInstanceState.
     */
    private Map<String, String> sidInTabsMap = new HashMap<>();

    /**
     * Tab position of the group now shown; photo replies are stamped with it when they arrive.
     */
    private int groupIndex;

    private TextView guidePriceText;

    private TextView loanButton;

    /**
     * Current text ad, or null when there is none or when its title and content were both empty.
     * Only a non-null ad is reported as exposed.
     */
    private AdBean interceptAd;

    private AdViewContainer interceptAdContainer;

    private TextView adTitleText;

    private TextView adIconText;

    /**
     * Type key of the tab now shown. It starts equal to photoTypeKey and changes on each tab
     * switch; the loan button and the price rows read it.
     */
    private String currentTypeKey;

    /**
     * Price text from the price-range request. It is shown in place of a per-photo price on the
     * img_tujie and img_meitu tabs.
     */
    private String serialPrice;

    /**
     * Sale status of the image last passed to updateInfoPanel. The loan button shows only when it
     * is 1 and the tab is neither img_tujie nor img_meitu.
     */
    private int saleStatus;

    /**
     * Both presenter hooks build a new CarBigImageTabsPresenter on every call.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent createIntent(Context context, String photoId, String modelId, String groupId, String styleId, String colorId, String innerColorId) {
        Intent intent = new Intent(context, CarBigImageModeWithTabsActivity.class);
        intent.putExtra("photoId", photoId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("styleId", styleId);
        intent.putExtra("colorId", colorId);
        intent.putExtra("innerColorId", innerColorId);
        return intent;
    }

    /**
     * Saves ids so restoreState can reopen the same photo after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putString("modelId", modelId);
            outState.putString("styleId", styleId);
            outState.putString("colorId", colorId);
            outState.putString("innerColorId", innerColorId);
            // Saves the photo on screen rather than the launch photo, and saves its group as a
            // numeric code through toTypeCode, which initRequests maps back to a type key.
            // Example: an image in group 前排 saves groupId "7", which initRequests turns into
            // img_shipaiqianpai.
            int index = viewPager.getCurrentItem();
            /** 恢复viewpager的index */
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0 && (index >= 0 && index < getPagerAdapter().getImages().size())) {
                outState.putString("photoId", getPagerAdapter().getImages().get(index).getPhotoId() + "");
                outState.putString("groupId", toTypeCode(getPagerAdapter().getImages().get(index).getGroupName()));
            }
            outState.putString(sidInTabsMapKey, GsonProvider.getGson().toJson(sidInTabsMap));
        }
    }

    /**
     * Maps a group name to the numeric code that initRequests understands. Any name other than the
     * four listed, 外观 included, gives "6".
     */
    private String toTypeCode(String typeKey) {
        return "图解".equals(typeKey) ? "12"
                : "前排".equals(typeKey) ? "7"
                : "后排".equals(typeKey) ? "8" : "官方".equals(typeKey) ? "11" : "6";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before setContentView, because requestWindowFeature must run
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Runs before the layout and the requests, so saved ids replace intent values before
        // anything uses them.
        restoreState(savedInstanceState);
        /** 首次创建activity若是横屏，则布局横屏的资源文件 */
        int orientation = getResources().getConfiguration().orientation;
        // The layout is chosen from the orientation at creation; later orientation changes go
        // through onConfigurationChanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            setContentView(R.layout.carmodel_activity_car_big_image_mode_withtabs_screen);
        } else {
            setContentView(R.layout.carmodel_activity_car_big_image_mode_withtabs);
            landscape = false;
        }
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
        bindViews();
        initRequests();
        // Tracking page parameters name the launch photo and the model.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", photoId);
        params.put("dtype", "car_image");
        params.put("refid", modelId);
        params.put("reftype", "car_model");
        Eventor.setPageParams(params);
    }

    /**
     * Each saved value replaces a field only when it is non-empty, so an empty saved id keeps the
     * value from the intent.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            if (!StringUtils.isEmpty(savedInstanceState.getString("photoId"))) {
                photoId = savedInstanceState.getString("photoId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("modelId"))) {
                modelId = savedInstanceState.getString("modelId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("groupId"))) {
                groupId = savedInstanceState.getString("groupId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("styleId"))) {
                styleId = savedInstanceState.getString("styleId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("colorId"))) {
                colorId = savedInstanceState.getString("colorId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString("innerColorId"))) {
                innerColorId = savedInstanceState.getString("innerColorId");
            }
            if (!StringUtils.isEmpty(savedInstanceState.getString(sidInTabsMapKey))) {
                String mapStringBundle = savedInstanceState.getString(sidInTabsMapKey);
                // A TypeToken is needed because Gson cannot recover the Map<String, String> type
                // arguments from a plain class.
                Type mapType = new TypeToken<Map<String, String>>() {
                }.getType();
                if (!StringUtils.isEmpty(mapStringBundle)) {
                    sidInTabsMap = GsonProvider.getGson().fromJson(mapStringBundle, mapType);
                }
            }
        }
    }


    /**
     * Sends the price-range, loan-entry and ad requests using only modelId, then picks the
     * starting group and loads the group list.
     */
    private void initRequests() {
        ((CarBigImageTabsPresenter) presenter).loadSerialPriceRange(serialPriceTag, modelId);
        ((CarBigImageTabsPresenter) presenter).loadIntelligentLoan(photoHasNewTag, modelId, ConfigStrings.getFirstConfig());
        ((CarBigImageTabsPresenter) presenter).loadAd(interceptAdTag,modelId);
        /** 未传photogroup时默认取外观大图 */
        if (!StringUtils.isEmpty(groupId)) {
            // Codes 6, 7, 8, 11 and 12 each map to one type key, the reverse of toTypeCode. An
            // empty groupId falls back to the exterior group img_shipaiwaiguan.
            switch (groupId) {
                case "6":
                    photoTypeKey = "img_shipaiwaiguan";
                    currentTypeKey = "img_shipaiwaiguan";
                    break;
                case "7":
                    photoTypeKey = "img_shipaiqianpai";
                    currentTypeKey = "img_shipaiqianpai";
                    break;
                case "8":
                    photoTypeKey = "img_shipaihoupai";
                    currentTypeKey = "img_shipaihoupai";
                    break;
                case "11":
                    photoTypeKey = "img_meitu";
                    currentTypeKey = "img_meitu";
                    break;
                case "12":
                    photoTypeKey = "img_tujie";
                    currentTypeKey = "img_tujie";
                    break;
            }
        } else {
            photoTypeKey = "img_shipaiwaiguan";
            currentTypeKey = "img_shipaiwaiguan";
        }
        // Empty style, color and interior color ids become "0" before requestPhotoGroups and the
        // later photo requests send them.
        colorId = StringUtils.isEmpty(colorId) ? "0" : colorId;
        styleId = StringUtils.isEmpty(styleId) ? "0" : styleId;
        innerColorId = StringUtils.isEmpty(innerColorId) ? "0" : innerColorId;
        /** requst photo group */
        if (StringUtils.isEmpty(photoId) || StringUtils.isEmpty(modelId)) {
            ToastUtils.show("photoId或modelId为空");
            finish();
        } else {
            requestPhotoGroups();
        }
    }

    /**
     * Loads the starting group's list, positioned at photoId; its reply arrives under
     * requestNormalTag.
     */
    private void requestNormalPhotos() {
        ((CarBigImageTabsPresenter) presenter).loadPhotoList(requestNormalTag, modelId, photoId, styleId, colorId, innerColorId, photoTypeKey, 0);
    }

    /**
     * Builds the group-list query from the model, style and colors plus the app version; its reply
     * arrives under photoGroupTag.
     */
    private void requestPhotoGroups() {
        RequestParams2 photoGroupRequest = new RequestParams2();
        photoGroupRequest.put(ApiParams.modelIdCamelParam, modelId);
        photoGroupRequest.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        photoGroupRequest.put(ApiParams.styleIdCamelParam, styleId);
        photoGroupRequest.put(ApiParams.colorIdCamelParam, colorId);
        photoGroupRequest.put(ApiParams.innerColorIdParam, innerColorId);
        ((CarBigImageTabsPresenter) presenter).loadPhotoGroups(photoGroupTag, photoGroupRequest.params);
    }

    /**
     * Looks up views and wires click listeners. The pager gets its adapter here, before any images
     * are loaded.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.car_view_pager);
        downloadIcon = (ImageView) findViewById(R.id.download_icon);
        downloadIcon.setOnClickListener(this);
        indexText = (TextView) findViewById(R.id.carmodel_index_text);
        viewPager.setAdapter(getPagerAdapter());

        userImage = (ImageView) findViewById(R.id.carmodel_user_image);
        userVLogo = (ImageView) findViewById(R.id.carmodel_user_v_logo);
        dealerNameText = (TextView) findViewById(R.id.carmodel_dealer_name);
        userNameText = (TextView) findViewById(R.id.carmodel_user_name);
        askPriceText = (TextView) findViewById(R.id.carmodel_ask_price);
        dealPriceText = (TextView) findViewById(R.id.carmodel_deal_price);
        guidePriceText = (TextView) findViewById(R.id.carmodel_zhidaojia);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        tabIndicator = (BpTabIndicator2) findViewById(R.id.bptabindicator);
        loanButton = (TextView) findViewById(R.id.carmodel_big_img_daikuan);

        bottomView = findViewById(R.id.v_bottom);
        topView = findViewById(R.id.v_top);

        tabIndicator.applyDarkTitles();
        userImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        dealerNameText.setOnClickListener(this);
        askPriceText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        if (new ContextChecker(this).isValid()) {
        }
    }

    /**
     * Creates the adapter on first use and registers this activity for image taps again on every
     * call.
     */
    public CarBigImageWithTabsPagerAdapter getPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new CarBigImageWithTabsPagerAdapter(this);
        }
        pagerAdapter.setPageClickListener(this);
        return pagerAdapter;
    }

    public CarBigImageTabsPresenter newPresenter() {
        return new CarBigImageTabsPresenter(this);
    }

    /**
     * Every request that starts, whatever its tag, counts toward loading, so paging waits for all
     * of them.
     */
    @Override
    public void onRequestStart(String tag) {
        pendingRequests++;
        loading = true;
    }

    /**
     * Lowers the pending count first, then dispatches by tag. The three photo cases stamp each
     * reply with groupIndex, the group count and the group's name before passing it to the
     * presenter.
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        loading = pendingRequests > 0;
        switch (tag) {
            case requestNormalTag:
                CarPhotoBean photoBean = (CarPhotoBean) obj;
                photoBean.setaIndex(groupIndex);
                photoBean.setaCount(groupNames.length);
                photoBean.setGroupName(groupNames[groupIndex]);
                // Images are used only when applyPhotoInfo returns true.
                if (((CarBigImageTabsPresenter) presenter).applyPhotoInfo(photoBean)) {
                    /** 设置数据bean */
                    List<CarPhotoBean.ImageBean> images = photoBean.getImages();
                    getPagerAdapter().setImages(images);
                    if (!CollectionUtils.isEmpty(images)) {
                        // An empty photoId becomes "-1" before the lookup. When indexOfPhoto
                        // returns -1, the pager starts on the first image and only its info panel
                        // is filled, skipping the paging check in onImageShown.
                        if (StringUtils.isEmpty(photoId)) {
                            photoId = "-1";
                        }
                        int index = ((CarBigImageTabsPresenter) presenter).indexOfPhoto(photoId, images);
                        if (index != -1) {
                            /** 更新界面组件 */
                            onImageShown(images, index);
                            viewPager.setCurrentItem(index, false);
                        } else {
                            /** 更新界面组件 */
                            CarPhotoBean.ImageBean imageBean = images.get(0);
                            updateInfoPanel(imageBean.getPhotoIndex(), imageBean.getPhotoCount(), imageBean, false);
                            viewPager.setCurrentItem(0, false);
                        }
                    }
                }
                // Clearing before adding keeps this activity registered once, however often the
                // list reloads. The listener is first added only after the first list has arrived.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(this);
                break;
            // A next page is added after the current images by appendNextPageImages; a previous
            // page is put in front of them by refreshImages.
            case requestNextPageTag:
                CarPhotoBean photoBeanNext = (CarPhotoBean) obj;
                photoBeanNext.setaIndex(groupIndex);
                photoBeanNext.setaCount(groupNames.length);
                photoBeanNext.setGroupName(groupNames[groupIndex]);
                if (((CarBigImageTabsPresenter) presenter).applyPhotoInfo(photoBeanNext)) {
                    appendNextPageImages(photoBeanNext.getImages());
                }
                break;
            case requestUpPageTag:
                CarPhotoBean photoBeanPre = (CarPhotoBean) obj;
                photoBeanPre.setaIndex(groupIndex);
                photoBeanPre.setaCount(groupNames.length);
                photoBeanPre.setGroupName(groupNames[groupIndex]);
                if (((CarBigImageTabsPresenter) presenter).applyPhotoInfo(photoBeanPre)) {
                    refreshImages(photoBeanPre.getImages());
                }
                break;
            // Builds the tabs with the group named by photoTypeKey selected. The first photo list
            // is requested only when a non-empty group list has set groupNames.
            case photoGroupTag:
                applyPhotoGroups((CarPhotoGroupBean) obj, typeKeyToGroupName());
                if (groupNames != null) {
                    requestNormalPhotos();
                }
                break;
            case photoHasNewTag:
                // A loan bean with both a schema and text replaces the default button text and
                // opens its schema. Otherwise the default button is used, as after a failed
                // request, and it opens DealerLoanActivity.
                if (obj instanceof CarModelIntelligentLoanBean) {
                    CarModelIntelligentLoanBean bean = (CarModelIntelligentLoanBean) obj;
                    if (!StringUtils.isEmpty(bean.getSchema()) && !StringUtils.isEmpty(bean.getText())) {
                        /** 车模图集底部“贷款购车”入口 */
                        if (1 == saleStatus) {
                            if ("img_tujie".equals(currentTypeKey) || "img_meitu".equals(currentTypeKey)) {
                                loanButton.setVisibility(View.GONE);
                            } else {
                                loanButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loanButton.setVisibility(View.GONE);
                        }
                        loanButton.setText(bean.getText());
                        loanButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (bean != null) {
                                    // Flag "1" picks one of two click event names; either way the
                                    // click opens the bean's schema.
                                    if ("1".equals(bean.getFlag())) {
                                        EventorUtils.trackClickWithRefType("yichehuidaikuanmaiche", modelId, "car_model");
                                    } else {
                                        EventorUtils.trackClickWithRefType("yipaidaikuanmaiche", modelId, "car_model");
                                    }
                                } else {
                                    EventorUtils.trackClickWithRefType("yipaidaikuanmaiche", modelId, "car_model");
                                }
                                RouterUtils.buildAliasRouter(bean.getSchema()).go(CarBigImageModeWithTabsActivity.this);
                            }
                        });
                    } else {
                        showLoanButton();
                    }
                }
                break;
            case interceptAdTag:
                if (obj instanceof AdBean) {
                    AdBean ad = (AdBean)obj;
                    interceptAd = ad;
                    // An ad with neither title nor content is dropped and its container hidden, so
                    // onResume reports no exposure for it.
                    if (StringUtils.isEmpty(ad.getTitle()) && StringUtils.isEmpty(ad.getContent())) {
                        interceptAd = null;
                        getInterceptAdContainer().setVisibility(View.GONE);
                    } else {
                        getAdIconView().setText(ad.getContent());
                        getAdTitleView().setText(ad.getTitle());
                        getInterceptAdContainer().setVisibility(View.VISIBLE);
                        getInterceptAdContainer().setOnClickListener(view -> {
                            AdManager.getInstance().reportClick(ad);
                            EventorUtils.trackAdClick("ad_wenzilian", ad.getCreativeId() + "", "ad_default");
                            com.ralvadex.libcommon.webview.WebViewLauncher.open(CarBigImageModeWithTabsActivity.this, ad.getUrl());
                        });
                        // Exposure is reported when an ad arrives and again on each onResume.
                        showInterceptAd(true);
                    }
                }
                break;
            case serialPriceTag:
                if (obj instanceof String) {
                    // Only stored here; updateInfoPanel shows it the next time it runs on an
                    // img_tujie or img_meitu tab.
                    serialPrice = (String)obj;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInterceptAd(true);
    }

    /**
     * Reports one exposure for the current ad when shown is true and an ad is held; the container
     * check only requires the view to exist.
     */
    public void showInterceptAd(boolean shown) {
        if (getInterceptAdContainer() != null) {
            if (shown && interceptAd != null) {
                AdManager.getInstance().reportExposure(interceptAd);
                EventorUtils.trackAdExposure(interceptAd.getCreativeId() + "", "ad_wenzilian", "ad_default");
            }
        }
    }

    /**
     * Each of these three getters finds its view on first use and keeps it afterwards.
     */
    private AdViewContainer getInterceptAdContainer() {
        if (interceptAdContainer == null) {
            interceptAdContainer = (AdViewContainer) findViewById(R.id.carmodel_ll_intercept_ad);
        }
        return interceptAdContainer;
    }

    private TextView getAdTitleView() {
        if (adTitleText == null) {
            adTitleText = (TextView) findViewById(R.id.carmodel_introduce_ad_title);
        }
        return adTitleText;
    }

    private TextView getAdIconView() {
        if (adIconText == null) {
            adIconText = (TextView) findViewById(R.id.carmodel_introduce_ad_icon);
        }
        return adIconText;
    }

    /**
     * Keeps the same photo on screen while images are appended. Example: on item 18 of 20 with 20
     * more appended, the photo id of item 18 is looked up again and the pager stays at 18, since
     * appending does not shift earlier indices.
     */
    private void appendNextPageImages(List<CarPhotoBean.ImageBean> images) {
        /** 记住屏幕上的图像sId */
        int index = viewPager.getCurrentItem();
        int sid = getPagerAdapter().getImages().get(index).getPhotoId();
        ((CarBigImageTabsPresenter) presenter).appendImages(getPagerAdapter(), images);
        getPagerAdapter().notifyDataSetChanged();
        int position = ((CarBigImageTabsPresenter) presenter).indexOfPhoto(sid + "", getPagerAdapter().getImages());
        if (position != -1) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Prepending shifts every index, so the photo id on screen is looked up again after the
     * adapter is reset. Example: on item 1 of 20 with 20 images put in front, the same photo is
     * now at 21 and the pager jumps there without animation.
     */
    private void refreshImages(List<CarPhotoBean.ImageBean> images) {
        /** 记住屏幕上的图像sId */
        int index = viewPager.getCurrentItem();
        int sid = getPagerAdapter().getImages().get(index).getPhotoId();
        ((CarBigImageTabsPresenter) presenter).prependImages(getPagerAdapter(), images);
        viewPager.setAdapter(getPagerAdapter());
        int position = ((CarBigImageTabsPresenter) presenter).indexOfPhoto(sid + "", getPagerAdapter().getImages());
        if (position != -1) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Only the loan request has a fallback on failure; other failures only lower the pending
     * count.
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        loading = pendingRequests > 0;
        switch (tag) {
            case photoHasNewTag:
                showLoanButton();
                break;
        }
    }

    /**
     * Default loan entry: fixed text, and a click that opens DealerLoanActivity with empty
     * arguments.
     */
    private void showLoanButton() {
        /** 车模图集底部“贷款购车”入口 */
        if (1 == saleStatus) {
            if ("img_tujie".equals(currentTypeKey) || "img_meitu".equals(currentTypeKey)) {
                loanButton.setVisibility(View.GONE);
            } else {
                loanButton.setVisibility(View.VISIBLE);
            }
        } else {
            loanButton.setVisibility(View.GONE);
        }
        loanButton.setText("贷款买车");
        loanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils.trackClickWithRefType("yipaidaikuanmaiche", modelId, "car_model");
                Intent intent = DealerLoanActivity.createIntent(CarBigImageModeWithTabsActivity.this, "", "", "", "", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Refreshes the info panel for the shown image. When no request is pending, it fetches another
     * page as the user nears either end of the loaded list.
     */
    private void onImageShown(List<CarPhotoBean.ImageBean> images, int position) {
        CarPhotoBean.ImageBean imageBean = images.get(position);
        updateInfoPanel(imageBean.getPhotoIndex(), imageBean.getPhotoCount(), images.get(position), false);
        // onRequestStart sets loading for any tag, and it clears only once every started request
        // has succeeded or failed, so no paging request starts from here while any is in flight.
        if (!loading) {
            int downPageIndex = imageBean.getaIndex();
            int downPageSize = images.size();
            int currentPageIndex = imageBean.getPageIndex();
            int index = imageBean.getPhotoIndex();
            int count = imageBean.getPhotoCount() - 2;
            // Example: with 20 images loaded, position 17 or later asks for the next page if the
            // photo's index in its group is below its count minus 2. Index 18 of 50 passes (18 <
            // 48) and requests page pageIndex + 1 of the group the image was stamped with.
            if (position >= downPageSize - 3) {
                if (index < count) {
                    /** 向后分页 */
                    ((CarBigImageTabsPresenter) presenter).refreshPhotoList(requestNextPageTag, modelId, null, styleId, colorId, innerColorId, groupTypeKeys[downPageIndex], currentPageIndex + 1);
                }
            } else if (position <= 2 && index > 3) {
                /** 向前分页 */
                ((CarBigImageTabsPresenter) presenter).reloadPhotoList(requestUpPageTag, modelId, null, styleId, colorId, innerColorId, groupTypeKeys[groupIndex], currentPageIndex - 1);
            }
        }
    }

    /**
     * Finds the image's tab by comparing group names without regard to case, then fills the
     * counter, author views, loan button and prices from the image. If no group matches,
     * groupIndex keeps its old value. When isLandscape is true the counter is left alone;
     * refreshInfoPanel passes true.
     */
    private void updateInfoPanel(int index, int total, CarPhotoBean.ImageBean imageBean, boolean isLandscape) {
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            CarPhotoGroupBean.Group group = groups.get(i);
            /** 匹配到了index页 */
            if (imageBean.getGroupName().equalsIgnoreCase(group.getGroupName())) {
                groupIndex = i;
                break;
            }
        }
        if (!isLandscape) {
            indexText.setText(buildCountText(index, total));
        }
        /** 设置userInfo */
        String imageUrl = imageBean.getAvatar();
        int v = imageBean.getEditorLevel();
        String user = imageBean.getEditorName();
        String uid = imageBean.getEditorId() + "";
        String dealer = imageBean.getDealerName();
        String price = imageBean.getCarPrice();
        if (imageBean.getGroupName().equalsIgnoreCase("图解") || imageBean.getGroupName().equalsIgnoreCase("官方")) {
            imageBean.getModelName();
        } else {
            imageBean.getStyleName();
        }

        /** 车模图集底部“贷款购车”入口 */
        saleStatus = imageBean.getSaleStatus();
        if (1 == saleStatus) {
            if ("img_tujie".equals(currentTypeKey) || "img_meitu".equals(currentTypeKey)) {
                loanButton.setVisibility(View.GONE);
            } else {
                loanButton.setVisibility(View.VISIBLE);
            }
        } else {
            loanButton.setVisibility(View.GONE);
        }

        // Author views are hidden when there is no editor name or the editor id is 0; otherwise
        // they show only while infoVisible is true.
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(user) || "0".equalsIgnoreCase(uid)) {
            userNameText.setVisibility(View.GONE);
            userImage.setVisibility(View.GONE);
            userVLogo.setVisibility(View.GONE);
            dealerNameText.setVisibility(View.GONE);
        } else {
            /** 设置用户名 */
            userImage.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
            userNameText.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
            userNameText.setText(user);
            try {
            ImageLoader.load(imageUrl)
                    .asCircle(true)
                    .into(userImage);
            } catch (Exception e) {}
            /** 设置V */
            if (v == 0) {
                userVLogo.setVisibility(View.GONE);
            } else if (v == 1) {
                userVLogo.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
                userVLogo.setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
            } else if (v == 2) {
                userVLogo.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
                userVLogo.setImageResource(R.drawable.carmodel_user_blue_vip_icon);
            }
            /** 设置摄于哪个经销商 */
            if (StringUtils.isEmpty(dealer)) {
                dealerNameText.setVisibility(View.GONE);
            } else {
                dealerNameText.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
                dealerNameText.setText(buildShotByText(dealer));
            }
        }

        // On img_tujie and img_meitu tabs the series price range is shown; on other tabs the
        // image's own price is shown in 万, unless its sale status is -1. INVISIBLE keeps the row's
        // space.
        if ("img_tujie".equals(currentTypeKey) || "img_meitu".equals(currentTypeKey)) {
            if (!StringUtils.isEmpty(serialPrice)) {
                askPriceText.setVisibility(View.VISIBLE);
                guidePriceText.setVisibility(View.VISIBLE);
                dealPriceText.setVisibility(View.VISIBLE);
                dealPriceText.setText(serialPrice);
            } else {
                askPriceText.setVisibility(View.INVISIBLE); /** 预留空位 */
                dealPriceText.setVisibility(View.INVISIBLE);
                guidePriceText.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!(StringUtils.isEmpty(price)) && -1 != saleStatus) {
                askPriceText.setVisibility(View.VISIBLE);
                guidePriceText.setVisibility(View.VISIBLE);
                dealPriceText.setVisibility(View.VISIBLE);
                dealPriceText.setText(price + "万");
            } else {
                askPriceText.setVisibility(View.INVISIBLE); /** 预留空位 */
                dealPriceText.setVisibility(View.INVISIBLE);
                guidePriceText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Example: index 3 and total 25 give "3 | 25", with the first character, the index, colored
     * white.
     */
    private SpannableString buildCountText(int index, int total) {
        String countString = index + " | " + total;
        return SpanUtils.setForegroundColor(countString, 0, ("" + index).length(), getResources().getColor(R.color.carmodel_white));
    }

    /**
     * Colors the whole text, "摄于" plus the dealer name, with a lighter color in landscape.
     */
    private SpannableString buildShotByText(String dealer) {
        String shotBy = "摄于" + dealer;
        return SpanUtils.setForegroundColor(shotBy, 0, shotBy.length(), getResources().getColor(landscape ? R.color.carmodel_c_f8f8f8 : R.color.carmodel_c_A7A7A7));
    }

    /**
     * Uses the divided tab mode and full-screen pages in landscape and the normal mode otherwise,
     * then refreshes the info panel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            landscape = true;
            setupTabsDivide();
            getPagerAdapter().setFullScreen(true);
        } else {
            landscape = false;
            setupTabsNormal();
            getPagerAdapter().setFullScreen(false);
        }
    }

    /**
     * Each branch first checks that the pager's current item is a valid index into the loaded
     * list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.download_icon) {
            int index = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0
                    && (index >= 0 && index < getPagerAdapter().getImages().size())) {
                String urlTag = getPagerAdapter().getImages().get(index).getPhotoUrl();
                /** 对于组图片下载16字段分辨率 */
                String url = urlTag.replace("{0}", "16");
                ImageLoader.load(url)
                        .download(this, new SaveCallback() {

                            @Override
                            public void onError() {
                                ToastUtils.show("下载失败");
                            }

                            @Override
                            public void onSuccess(String filePath) {
                                ToastUtils.show("下载成功");
                            }
                        });
            }
        } else if (id == R.id.carmodel_user_image || id == R.id.carmodel_user_name) {
            int index = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0
                    && (index >= 0 && index < getPagerAdapter().getImages().size())) {
                String uid = getPagerAdapter().getImages().get(index).getEditorId() + "";
                if (StringUtils.isEmpty(uid)) {
                    ToastUtils.show("未获取到用户Id");
                } else {
                    EventorUtils.trackClick("touxiangtupian");
                    CarModuleRouter.openPersonalHomepage(this, 1,
                            Integer.valueOf(StrUtils.orEmpty(uid)));
                }
            }
        } else if (id == R.id.carmodel_dealer_name) {
            int index = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0
                    && (index >= 0 && index < getPagerAdapter().getImages().size())) {
                CarPhotoBean.ImageBean imageBean = getPagerAdapter().getImages().get(index);
                int styleId = imageBean.getStyleId();
                String cityId = imageBean.getCityId() + "";
                String dealerId = imageBean.getDealerId() + "";
                // Dealer, style and city ids must all be present; a styleId of 0 counts as
                // missing.
                if (StringUtils.isEmpty(dealerId)) {
                    ToastUtils.show("未获取到经销商Id");
                } else if (styleId == 0) {
                    ToastUtils.show("未获取到车款Id");
                } else if (StringUtils.isEmpty(cityId)) {
                    ToastUtils.show("未获取到cityId");
                } else {
                    EventorUtils.trackClick("jingxiaoshang");
                    startActivity(CarDealerDetailActivity.createIntent(this, 2, cityId, styleId + "",
                            Integer.valueOf(dealerId), modelId));
                }
            }
        } else if (id == R.id.carmodel_ask_price) {
            int index = viewPager.getCurrentItem();
            if (getPagerAdapter().getImages() != null && getPagerAdapter().getImages().size() > 0
                    && (index >= 0 && index < getPagerAdapter().getImages().size())) {
                CarPhotoBean.ImageBean imageBean = getPagerAdapter().getImages().get(index);
                int styleId = imageBean.getStyleId();
                String dealerId = imageBean.getDealerId() + "";
                String photoId = imageBean.getPhotoId() + "";
                if (StringUtils.isEmpty(dealerId)) {
                    ToastUtils.show("未获取到经销商Id");
                } else {
                    EventorUtils.trackClickWithRefId("xundijia", modelId);
                    // A styleId of 0 is sent as an empty string.
                    ClueLauncher.startClueActivity(this, StrUtils.orEmpty(modelId), styleId == 0 ? "" : styleId + "", "xundijia","tupianxiangqingye","");
                }
            }
        } else if (id == R.id.back_icon) {
            finish();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Ignores positions past the loaded list. Otherwise it runs paging through onImageShown and
     * sends a click event with the photo id, its index in the group and the group's pinyin as
     * region.
     */
    @Override
    public void onPageSelected(int position) {
        List<CarPhotoBean.ImageBean> imageBeans = getPagerAdapter().getImages();
        if (imageBeans != null && imageBeans.size() > 0 && imageBeans.size() > position) {
            pageIndex = position;
            onImageShown(imageBeans, position);
            CarPhotoBean.ImageBean bean = imageBeans.get(position);
            HashMap extraParams = new HashMap<>();
            extraParams.put("cid", bean.getPhotoId() + "");
            extraParams.put("cpos", bean.getPhotoIndex() + "");
            new EventorUtils.EventorBuilder()
                    .setEventType(Eventor.Type.CLICK)
                    .setTitle("tupianquyu")
                    .setRefTitle("car_image")
                    .setFromPage("chexingtuji")
                    .setRegion(groupNameToPinyin(bean.getGroupName()))
                    .setRefId(StrUtils.orEmpty(bean.getStyleId() + ""))
                    .setExtraParams(extraParams)
                    .build().send();
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Applies the same fade on exit that onCreate used on entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.carmodel_anim_alpha_in, R.anim.carmodel_anim_alpha_out);
    }

    /**
     * Maps the starting type key to its group name for tab matching; a key not listed gives an
     * empty name.
     */
    private String typeKeyToGroupName() {
        String groupName = "";
        switch (photoTypeKey) {
            case "img_tujie":
                groupName = "图解";
                break;
            case "img_shipaihoupai":
                groupName = "后排";
                break;
            case "img_shipaiqianpai":
                groupName = "前排";
                break;
            case "img_shipaiwaiguan":
                groupName = "外观";
                break;
            case "img_meitu":
                groupName = "官方";
                break;
        }
        return groupName;
    }

    /**
     * Region names for tracking; an unlisted group name gives an empty string.
     */
    private String groupNameToPinyin(String groupName) {
        String pinyin = "";
        switch (groupName) {
            case "图解":
                pinyin = "tujie";
                break;
            case "后排":
                pinyin = "houpai";
                break;
            case "前排":
                pinyin = "qianpai";
                break;
            case "外观":
                pinyin = "waiguan";
                break;
            case "官方":
                pinyin = "guanfang";
                break;
        }
        return pinyin;
    }

    /**
     * Type key sent in each tab's photo requests; a group whose name is not listed gets an empty
     * key.
     */
    private String groupNameToTypeKey(String groupName) {
        String typeKey = "";
        switch (groupName) {
            case "图解":
                typeKey = "img_tujie";
                break;
            case "后排":
                typeKey = "img_shipaihoupai";
                break;
            case "前排":
                typeKey = "img_shipaiqianpai";
                break;
            case "外观":
                typeKey = "img_shipaiwaiguan";
                break;
            case "官方":
                typeKey = "img_meitu";
                break;
        }
        return typeKey;
    }

    /**
     * On an empty or missing group list nothing changes, groupNames stays null, and no photo list
     * is requested. Otherwise groupIndex becomes the last group whose name matches type, ignoring
     * case, or keeps its old value if none matches.
     */
    private void applyPhotoGroups(CarPhotoGroupBean carCarPhotoGroupBean, String type) {
        if (carCarPhotoGroupBean != null && carCarPhotoGroupBean.getGroups() != null && carCarPhotoGroupBean.getGroups().size() != 0) {
            groups = carCarPhotoGroupBean.getGroups();
            groupNames = new String[groups.size()];
            groupTypeKeys = new String[groups.size()];
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                CarPhotoGroupBean.Group group = groups.get(i);
                groupNames[i] = group.getGroupName();
                groupTypeKeys[i] = groupNameToTypeKey(group.getGroupName());
                if (type.equalsIgnoreCase(group.getGroupName())) {
                    groupIndex = i;
                }
            }
            /** 初始化 tabindicator */
            if (landscape) {
                tabIndicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
            }
            tabIndicator.setTabs(groupNames);
            tabIndicator.setSelection(groupIndex);
            tabIndicator.setOnTabSelectedListener(this);
        }
    }

    /**
     * Stores the photo on screen under the old tab's key, then loads the new tab at the photo it
     * last showed. Example: viewing photo 123 on 外观 and choosing tab 2 stores img_shipaiwaiguan →
     * "123". Tab 2 has no entry yet, so photoId is cleared; the last argument is 1 only when no
     * photo id is stored.
     */
    @Override
    public void onTabSelected(int index) {
        // Returns without switching when there are no tabs, the current tab index is out of range,
        // or no images are loaded.
        if (groupTypeKeys == null || groupTypeKeys.length == 0 || !(groupIndex >= 0 && groupIndex < groupTypeKeys.length) || getPagerAdapter() == null) {
            return;
        }
        List<CarPhotoBean.ImageBean> imageBeans = getPagerAdapter().getImages();
        if (imageBeans == null || imageBeans.size() == 0) {
            return;
        }
        try {
            sidInTabsMap.put(groupTypeKeys[groupIndex], imageBeans.get(viewPager.getCurrentItem()).getPhotoId() + "");
            groupIndex = index;
            photoId = sidInTabsMap.get(groupTypeKeys[groupIndex]);
            ((CarBigImageTabsPresenter) presenter).loadPhotoList(requestNormalTag, modelId, photoId, styleId, colorId, innerColorId, groupTypeKeys[groupIndex], StringUtils.isEmpty(photoId) ? 1 : 0);
            // currentTypeKey changes as soon as the request is sent, before its reply arrives.
            currentTypeKey = groupTypeKeys[groupIndex];
        } catch (Exception e) {
        }
    }

    /** Tapping the picture toggles the overlay (author, texts). */
    @Override
    public void onImageClick(int index) {
        if (infoVisible) {
            infoVisible = false;
            hideOverlay();
        } else {
            infoVisible = true;
            showOverlay();
        }
    }

    /**
     * Hides the author views as well, since otherwise only updateInfoPanel changes them.
     */
    private void hideOverlay() {
        userNameText.setVisibility(View.GONE);
        userImage.setVisibility(View.GONE);
        userVLogo.setVisibility(View.GONE);
        dealerNameText.setVisibility(View.GONE);
        tabIndicator.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.GONE);
        indexText.setVisibility(View.INVISIBLE);
        backIcon.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Author views are not shown directly here; refreshInfoPanel decides them again from the
     * current image now that infoVisible is true.
     */
    private void showOverlay() {
        tabIndicator.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.VISIBLE);
        indexText.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        refreshInfoPanel();
    }

    /**
     * Applies the current image to the info panel again without touching the counter.
     */
    private void refreshInfoPanel() {
        /** 更新用户信息 */
        List<CarPhotoBean.ImageBean> imageBeans = getPagerAdapter().getImages();
        if (!CollectionUtils.isEmpty(imageBeans)) {
            // The pager's current item is the image on screen.
            CarPhotoBean.ImageBean bean = imageBeans.get(viewPager.getCurrentItem());
            if (bean != null) {
                updateInfoPanel(bean.getPhotoIndex(), bean.getPhotoCount(), bean, true);
            }
        }
    }


    /**
     * Divided tab mode for landscape; setupTabsNormal does the same with the normal mode. Both
     * rebuild the tabs and reselect groupIndex through setSelectionNoListener rather than
     * setSelection.
     */
    private void setupTabsDivide() {
        /** 初始化 tabindicator */
        tabIndicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        tabIndicator.setTabs(groupNames);
        tabIndicator.setSelectionNoListener(groupIndex);
        tabIndicator.setOnTabSelectedListener(this);
        refreshInfoPanel();
    }

    private void setupTabsNormal() {
        /** 初始化 tabindicator */
        tabIndicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
        tabIndicator.setTabs(groupNames);
        tabIndicator.setSelectionNoListener(groupIndex);
        tabIndicator.setOnTabSelectedListener(this);
        refreshInfoPanel();
    }
}
