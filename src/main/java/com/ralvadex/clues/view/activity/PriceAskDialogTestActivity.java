/*
 * Runs the ask-for-lowest-price form as a full-size window anchored to the bottom, built from a
 * RecyclerView of typed rows fed by a CluesAdapter. onCreate binds the views, fills placeholder
 * rows and asks an InquiryPresenter2 for coupon info and the vendor list. Each reply comes back
 * through onRequestSuccess or onRequestFail, keyed by the tag passed with the request. The vendor
 * reply picks up to three vendors into selectedVendorList, and refreshAdapterItems rebuilds
 * mDataList in a fixed row order and hands it to the adapter. A submission may ask for a six-digit
 * code in a VerificationCodeDialog; on completion the name and phone are saved to a BundleStore,
 * and finish records a cancellation when a logged-in user leaves without a successful submission.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import inquiry.ClueLinks;
import bdp.ResultCallback;
import presenter.InquiryPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CluesAdapter;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.CouponInfoBean;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.PriceAskHasNew;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.CluesPageTracker;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.PopupHelper;
import carmodel.presenter.GsonProvider;
import com.ralvadex.clues.view.dialog.VerificationCodeDialog;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 询底价页面
 */
public class PriceAskDialogTestActivity extends BaseCluesActivity implements Loading.OnReloadListener {

    /**
     * These fields are filled from launch extras under the annotated keys; createIntent writes
     * neither clueType, platFormId nor cityId, so those keep their defaults unless the caller adds
     * them.
     */
    @IntentParam("serialId")
    String serialId;
    @IntentParam("carId")
    String carId;
    @IntentParam("dealerId")
    String dealerId;
    @IntentParam("ctitle")
    String carTitle;
    @IntentParam("ptitle")
    String productTitle;
    @IntentParam("crgn")
    String carRegion;
    @IntentParam("clueType")
    int clueType;
    @IntentParam("inquiryType")
    int inquiryType;
    @IntentParam("platFormId")
    int platformId;
    @IntentParam("cityId")
    String cityId;
    /**
     * userName starts as "" and userPhone as null; restoreName and restorePhone overwrite them
     * only when they find a non-empty stored value.
     */
    String userName = "";
    String userPhone;
    /**
     * crdId stays "" until handleHasNew receives a non-empty id; it is sent with every
     * addPriceAskNew call.
     */
    String crdId = "";

    /**
     * These tags route presenter replies. Because they are final Strings set from literals, they
     * are constants and can serve as switch case labels in onRequestSuccess and onRequestFail.
     */
    private final String getCarInfoTag = "TAG_GET_CAR_INFO";
    private final String getCouponInfoTag = "TAG_GET_COUPON_INFO";
    private final String getVendorListTag = "TAG_GET_VENDOR_LIST";
    private final String inquiryAddTag = "TAG_INQUIRY_ADD";
    private final String priceAskHasNewTag = "TAG_PRICE_ASK_HAS_NEW";
    private final String priceAskNewAddTag = "TAG_PRICE_ASK_NEW_ADD";

    private final String keyCity = "KEY_CITY";
    /**
     * keyCar is the extra key under which the car-selection result Intent carries the chosen car
     * as JSON; keyDealer is read the same way in onActivityResult.
     */
    private final String keyCar = "KEY_CAR";
    private final String keyDealer = "KEY_DEALER";

    private final int typeCar = 1;
    private final int typeName = 2;
    private final int typePhone = 3;
    public final static int REQUEST_CODE_SERIAL = 445;
    public final static int REQUEST_CODE_CAR = 465;
    public final static int REQUEST_CODE_DEALER = 520;
    public final static int REQUEST_CODE_CITY = 490;


    /**
     * The DealerSelectBean row holds this same list object, so clearing or refilling it changes
     * what that row shows until the reference is replaced in onActivityResult.
     */
    List<GetVendorListBean> selectedVendorList = new ArrayList<>();
    private InputMethodManager inputMethodManager;
    private Unbinder unbinder;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * When true, handleCarInfo skips the clue-type hint, handleCarSelected skips reloading vendors
     * and checkDealerAndShowLoading skips rebuilding dealerId.
     */
    private boolean carInfoLoaded = false;
    private String activityName;
    private String appId;
    private String couponValue;
    private String serialName = "";
    /**
     * Set by a successful inquiryAdd or priceAskNewAdd reply; finish reads it to decide whether to
     * record a cancellation.
     */
    private boolean inquirySubmitted = false;
    private int tabIndex = 0;
    /**
     * The full vendor list from the last vendor reply, including any default vendor placed at the
     * front.
     */
    private List<GetVendorListBean> selectedVendors;
    private VerificationCodeDialog verificationCodeDialog;
    private VerificationCodeDialog priceAskNewCodeDialog;
    /**
     * True when addDefaultVendor placed a default vendor at the front, which limits automatic
     * selection to one vendor; onActivityResult also sets it from the "selectYoXuan" extra.
     */
    private boolean hasDefaultVendor = false;
    /**
     * Each bean's type_id tags its row: 1 car info, 2 name, 3 phone, 4 city, 5 dealer selection, 6
     * one vendor, 7 trailing row.
     */
    private List<IBaseBean> mDataList = new ArrayList<>();


    /**
     * This overload writes no dealerId, so the injected dealerId becomes null rather than "".
     */
    public static Intent createIntent(Context context, String serialId, String carId, String title, String priceTitle, String regionId, int inquiryType) {
        Intent intent = new Intent(context, PriceAskDialogTestActivity.class);
        intent.putExtra("serialId", serialId);
            intent.putExtra("carId", carId);
            intent.putExtra("ctitle", title);
            intent.putExtra("ptitle", priceTitle);
            intent.putExtra("crgn", regionId);
        intent.putExtra("inquiryType", inquiryType);
        return intent;
    }

    /**
     * Same as the overload above, but also passes dealerId under "dealerId".
     */
    public static Intent createIntent(Context context, String serialId, String carId, String dealerId, String title, String priceTitle, String regionId, int inquiryType) {
        Intent intent = new Intent(context, PriceAskDialogTestActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", title);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", regionId);
        intent.putExtra("inquiryType", inquiryType);
        return intent;
    }

    /**
     * Both presenter hooks call createPresenter, so each call yields a new InquiryPresenter2
     * instance.
     */
    @Override
    public Object createPresenterObject() {
        return createPresenter();
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    /**
     * Order matters: ButterKnife.bind sets mRecyclerViewList before initRecyclerView uses it, and
     * initRecyclerView creates mCluesAdapter before loadInitialData calls setData on it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(com.ralvadex.clues.R.layout.clues_activity_price_ask_dialog_test);
        unbinder = ButterKnife.bind(this);
        // Tracking reads the injected serialId, carId and carRegion, so injection must already
        // have happened by this point.
        CluesPageTracker.track(serialId, carId, carRegion);
        initRecyclerView();
        loadInitialData();
        Log.e("df,dialog:","onCreate");
        initCarRegion();
    }

    /**
     * Sets a vertical, non-reversed WrapContentLinearLayoutManager and a CluesAdapter created with
     * null data; loadInitialData supplies the rows.
     */
    private void initRecyclerView() {
        setupPriceAskTip();
        initInquiryType();
        initPlatform();
        WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewList.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.setOrientation(
                LinearLayoutManager.VERTICAL);
        mLinearLayoutManager.setOrientation(
                LinearLayoutManager.VERTICAL);
        mRecyclerViewList.setLayoutManager(mLinearLayoutManager);
        mCluesAdapter = new CluesAdapter(this, null);
        mRecyclerViewList.setAdapter(mCluesAdapter);
    }

    // 提示文案中的链接区域，生成后未设置到任何控件上
    private void setupPriceAskTip() {
        SpannableString spannableString = new SpannableString(getString(com.ralvadex.clues.R.string.clues_s_price_ask_tip));
        // The span covers characters 12 to 19 of the tip text (the end index is exclusive), so the
        // string needs at least 20 characters or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(com.ralvadex.clues.R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(PriceAskDialogTestActivity.this,((ClueLinks.Link)null).url);
            }
        }, 12, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void initInquiryType() {
    }

    private void initPlatform() {
    }

    /**
     * Builds placeholder rows: one each for types 1 to 5, the same vendor bean added three times
     * as type 6, and a type 7 row. It then requests coupon info and the vendor list; the vendor
     * reply replaces these rows through refreshAdapterItems.
     */
    private void loadInitialData() {

        GetCarInfoBean bean1 = new GetCarInfoBean();
        bean1.type_id = 1;
        mDataList.add(bean1);

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.name = userName;
        cluesUserInfo.type_id = 2;
        mDataList.add(cluesUserInfo);

        CluesUserInfo cluesUserInfo1 = new CluesUserInfo();
        cluesUserInfo1.phone = userPhone;
        cluesUserInfo1.type_id = 3;
        mDataList.add(cluesUserInfo1);

        CluesUserInfo cluesUserInfo2 = new CluesUserInfo();
        cluesUserInfo2.type_id = 4;
        mDataList.add(cluesUserInfo2);

        DealerSelectBean dealerSelectBean = new DealerSelectBean();
        dealerSelectBean.mDealerSelectList = selectedVendorList;
        dealerSelectBean.type_id = 5;
        mDataList.add(dealerSelectBean);

        GetVendorListBean vendorListBean = new GetVendorListBean();
        vendorListBean.type_id = 6;
        mDataList.add(vendorListBean);
        mDataList.add(vendorListBean);
        mDataList.add(vendorListBean);

        CluesUserInfo cluesUserInfo3 = new CluesUserInfo();
        cluesUserInfo3.type_id = 7;
        mDataList.add(cluesUserInfo3);

        // The placeholder rows are shown before either request is issued, so the list is filled
        // while the replies are pending.
        mCluesAdapter.setData(mDataList);

        ((InquiryPresenter2) presenter).getCouponInfo(serialId, "", getCouponInfoTag, this);
        requestVendorList();
    }



    /**
     * Phone lookup order: the value saved by saveUserInfoCache, then the logged-in user's cached
     * phone, otherwise userPhone is left unchanged. The result is copied into
     * PhoneInputHelper.realMobile and appended as a type 3 row, so callers must call restoreName,
     * restorePhone and restoreCityInfo in that order to keep the row order.
     */
    private void restorePhone() {
        String tempPhone = BundleStore.get(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if (!StringUtils.isEmpty(tempPhone)) {
            userPhone = tempPhone;
        } else {
            if (CarParamsCache.isLogin()) {
                String cachePhone = CarParamsCache.getPhone();
                if (!StringUtils.isEmpty(cachePhone)) {
                    userPhone = cachePhone;
                }
            }
        }

        PhoneInputHelper.realMobile = userPhone;

        //电话
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.phone = userPhone;
        cluesUserInfo.type_id = 3;
        mDataList.add(cluesUserInfo);
    }

    /**
     * Same lookup order as restorePhone, using the saved name key and the cached login name, then
     * appends the type 2 row.
     */
    private void restoreName() {
        //姓名
        String tempName = BundleStore.get(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(tempName)) {
            userName = tempName;
        } else {
            if (CarParamsCache.isLogin()) {
                String cacheName = CarParamsCache.getName();
                if (!StringUtils.isEmpty(cacheName)) {
                    userName = cacheName;
                }
            }
        }

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.name = userName;
        cluesUserInfo.type_id = 2;
        mDataList.add(cluesUserInfo);

    }

    /**
     * Replaces any injected cityId with the device's city id and stores a fixed city name under
     * "cityname" in the default BundleStore before appending the type 4 row.
     */
    private void restoreCityInfo() {
        //城市
        cityId = DeviceInfo.getCityId();
        BundleStore.getDefault().put("cityname", "北京");

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.type_id = 4;
        mDataList.add(cluesUserInfo);
    }


    @Override
    public void onRequestStart(String TAG) {

    }


    @Override
    public void onRequestSuccess(String TAG, Object o) {
        switch (TAG) {
            case getCouponInfoTag: {
                // Any reply that is not a CouponInfoBean, null included, clears all three coupon
                // fields to "".
                if (o != null && o instanceof CouponInfoBean) {
                    CouponInfoBean couponInfoBean = (CouponInfoBean) o;
                    activityName = couponInfoBean.activityName;
                    appId = couponInfoBean.appId;
                    couponValue = couponInfoBean.couponValue;
                } else {
                    activityName = "";
                    appId = "";
                    couponValue = "";
                }
                break;
            }
            case getCarInfoTag:
                GetCarInfoBean getCarInfoBean = (GetCarInfoBean) o;
                break;
            case priceAskHasNewTag:
                PriceAskHasNew priceAskHasNew = (PriceAskHasNew) o;
                break;
            case getVendorListTag:
                // Vendor reply: hasDefaultVendor is reset first. An empty list, or one where no
                // vendor's cid equals cityId, gets a default vendor at the front; otherwise the
                // list is used as it is. Example: with cityId "201", cids 201 and 5 keep the list
                // and select up to three vendors; cids 5 and 7 get the default prepended, and only
                // that vendor is selected.
                hasDefaultVendor = false;
                List<GetVendorListBean> selectVendors = (List<GetVendorListBean>) o;
                if (CollectionUtils.isEmpty(selectVendors)) {
                    addDefaultVendor(selectVendors);
                    setSelectedVendors(selectVendors);
                } else {
                    boolean isYouXuan = containsVendor(selectVendors, cityId);
                    if (isYouXuan) {
                        setSelectedVendors(selectVendors);
                    } else {
                        addDefaultVendor(selectVendors);
                        setSelectedVendors(selectVendors);
                    }
                }
                break;
            // A successful inquiry marks the form submitted and hides the loading dialog. showCode
            // 1 opens a code dialog when none is open; if one is already open, it is dismissed and
            // handling continues as a finished inquiry.
            case inquiryAddTag: {
                inquirySubmitted = true;
                LoadingDialogs.dismiss(this);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) o;
                if (inquiryAddBean != null && inquiryAddBean.getShowCode() == 1) {
                    if (verificationCodeDialog == null) {
                        verificationCodeDialog = new VerificationCodeDialog(this, userPhone, serialId);
                        verificationCodeDialog.show();
                        // Clearing the field on dismiss lets the next showCode 1 reply open a
                        // fresh dialog.
                        verificationCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                verificationCodeDialog = null;
                            }
                        });
                        verificationCodeDialog.setCodeInputListener(new VerificationCodeDialog.CodeInputListener() {
                            @Override
                            public void onCodeEntered(String code) {
                                // Only a non-empty code of exactly six characters completes the
                                // dialog.
                                if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                    verificationCodeDialog.onCodeComplete();
                                }
                            }
                        });
                    } else {
                        verificationCodeDialog.dismiss();
                        handleInquiryAdd(inquiryAddBean);
                    }
                } else {
                    handleInquiryAdd(inquiryAddBean);
                }
                break;
            }
            // On a valid code, the request is resent under the same tag with the code, so its
            // reply returns to this case. The dialog is then still open, so it is dismissed and
            // onInquiryFinished runs.
            case priceAskNewAddTag: {
                inquirySubmitted = true;
                LoadingDialogs.dismiss(this);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) o;
                if (inquiryAddBean != null && inquiryAddBean.getShowCode() == 1) {
                    if (priceAskNewCodeDialog == null) {
                        priceAskNewCodeDialog = new VerificationCodeDialog(this, userPhone, serialId);
                        priceAskNewCodeDialog.show();
                        priceAskNewCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                priceAskNewCodeDialog = null;
                            }
                        });
                        priceAskNewCodeDialog.setCodeInputListener(new VerificationCodeDialog.CodeInputListener() {
                            @Override
                            public void onCodeEntered(String code) {
                                if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                    priceAskNewCodeDialog.onCodeComplete();

                                    ((InquiryPresenter2) presenter).addPriceAskNew(priceAskNewAddTag, cityId, carId, serialId, userName, userPhone, crdId, ClueTextUtils.safe(carTitle),
                                            ClueTextUtils.safe(productTitle), ClueTextUtils.safe(carRegion), ClueTextUtils.safe(Eventor.getPageId()),
                                            CarParamsCache.getUserId() + "", code, 1);
                                }
                            }
                        });
                    } else {
                        priceAskNewCodeDialog.dismiss();
                        onInquiryFinished();
                    }

                } else {
                    onInquiryFinished();
                }
                break;
            }
        }
    }

    /**
     * Inserts a pre-selected vendor at index 0 of the caller's list, with a fixed name and id and
     * a cid parsed from cityId through PopupHelper.toInt.
     */
    private void addDefaultVendor(List<GetVendorListBean> selectVendors) {
        //添加默认车商
        GetVendorListBean selectBean = new GetVendorListBean();
        selectBean.typeItem = 2;
        selectBean.isSelect = true;
        selectBean.setVenderName("示例商家");
        selectBean.setId(100136909);
        selectBean.setCid(PopupHelper.toInt(cityId));
        selectVendors.add(0, selectBean);
        hasDefaultVendor = true;
    }

    private void onInquiryFinished() {
        saveUserInfoCache();
        showSimilarCars(null, serialName, serialId);
    }

    /**
     * The reply is passed on only when hasInquired is 1 and there are exactly six similar cars;
     * otherwise null is passed. The user info is saved in both branches.
     */
    private void handleInquiryAdd(InquiryAddBean inquiryAddBean) {
        if (inquiryAddBean != null && inquiryAddBean.getHasInquired() == 1
                && inquiryAddBean.getSimilarCars() != null
                && inquiryAddBean.getSimilarCars().size() == 6) {
            saveUserInfoCache();
            showSimilarCars(inquiryAddBean, serialName, serialId);
        } else {
            saveUserInfoCache();
            showSimilarCars(null, serialName, serialId);
        }

    }

    private void showSimilarCars(InquiryAddBean inquiryAddBean, String serialName, String serialId) {

    }

    /**
     * Coupon failures clear the coupon fields. An inquiryAdd failure shows its message in the open
     * code dialog, or as a toast when there is none; a priceAskNewAdd failure always shows a
     * toast. Failures under other tags, including the vendor list, change nothing.
     */
    @Override
    public void onRequestFail(String TAG, Throwable e) {
        switch(TAG) {
            case getCouponInfoTag:
                activityName = "";
                appId = "";
                couponValue = "";
                break;
            case inquiryAddTag:
                LoadingDialogs.dismiss(this);
                if (verificationCodeDialog != null) {
                    verificationCodeDialog.showError(e.getMessage());
                } else {
                    ToastUtils.show(e.getMessage());
                }
                break;
            case priceAskNewAddTag:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(e.getMessage());
                break;
        }
    }

    /**
     * Rebuilds the first rows from the returned car bean and then the name, phone and city rows.
     * It takes serialName, serialId and carId from the bean only when both serial and car are
     * present; for example, serial id 123 becomes "123". The hint is shown unless carInfoLoaded is
     * set or clueType is 1.
     */
    private void handleCarInfo(GetCarInfoBean getCarInfoBean) {
        if (getCarInfoBean == null) {
            return;
        }

        mDataList.clear();
        getCarInfoBean.type_id = 1;
        mDataList.add(getCarInfoBean);

        //姓名
        restoreName();

        //电话
        restorePhone();

        //城市
        restoreCityInfo();

        if (getCarInfoBean.getSerial() != null && getCarInfoBean.getCar() != null) {
            this.serialName = getCarInfoBean.getSerial().getSerialName();
            String carName = getCarInfoBean.getSerial().getSerialName() + " " + getCarInfoBean.getCar().getName() + " " + getCarInfoBean.getCar().getYear() + "款";

            serialId = String.valueOf(getCarInfoBean.getSerial().getSerialId());
            carId = String.valueOf(getCarInfoBean.getCar().getCarId());
        }
        getCarInfoBean.getSerial();

        if (carInfoLoaded) {
            return;
        }
        if (1 != clueType) {
            showClueTypeHint();
        }
    }

    /**
     * A null reply reloads vendors. An empty crdId is tracked under one page name and leaves crdId
     * as it was. A non-empty one is tracked under the other page name and stored for later
     * submissions.
     */
    private void handleHasNew(PriceAskHasNew priceAskHasNew) {
        if (priceAskHasNew == null) {
            requestVendorList();
            return;
        }
        String newCrdId = priceAskHasNew.getCrdId();
        if (StringUtils.isEmpty(newCrdId)) {
            ClueTracker.trackPage("yipaibanpingxunjiaye", serialId, "car_model", carRegion);
            return;
        }
        ClueTracker.trackPage("yichehuibanpingxunjiaye", serialId, "car_model", carRegion);
        crdId = newCrdId;
    }

    private void showClueTypeHint() {
    }


    /**
     * dealerId is reset to "" here so that buildDealerIds later starts an empty id string.
     */
    private void setSelectedVendors(List<GetVendorListBean> selectedVendors) {
        this.selectedVendors = selectedVendors;
        dealerId = "";
        if (selectedVendorList != null) {
            selectedVendorList.clear();
        }
        updateVendorSelection(this.selectedVendors);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("df,dialog:","onPause");
        // The InputMethodManager is looked up once and reused; peekDecorView returns null when the
        // window has no decor view yet, and then there is no keyboard to hide.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        View v = PriceAskDialogTestActivity.this.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * The count of vendors selected is the smaller of the list size and the limit: 3 normally, 1
     * with a default vendor. Example: 5 vendors with no default select 3; a default plus 4 others
     * selects only the default at index 0.
     */
    private void updateVendorSelection(List<GetVendorListBean> vendors) {
        selectedVendorList.clear();
        int defaultSize = 3;
        if (hasDefaultVendor) {
            defaultSize = 1;
        }
        int vendorsCount = vendors.size() > defaultSize ? defaultSize : vendors.size();

        DeviceInfo.getCityId();
        selectFirstVendors(vendors, vendorsCount);
    }

    //默认选中前三家经销商
    private void selectFirstVendors(List<GetVendorListBean> vendors, int vendorsCount) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendorBean = vendors.get(i);
            if (i < vendorsCount) {
                vendorBean.isSelect = true;
                selectedVendorList.add(vendorBean);
            }
        }
        refreshAdapterItems();
    }

    /**
     * Each vendor's int cid is turned into a string and compared with cityId, ignoring case; a
     * null cityId matches nothing.
     */
    private boolean containsVendor(List<GetVendorListBean> vendors, String cityId) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendorBean = vendors.get(i);
            String vendId = vendorBean.getCid() + "";
            if (vendId.equalsIgnoreCase(cityId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects only vendors among the first three positions whose cid matches cityId, then rebuilds
     * the rows.
     */
    private void selectVendorsByCid(List<GetVendorListBean> vendors, int vendorsCount, String cityId) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendorBean = vendors.get(i);
            String vendId = vendorBean.getCid() + "";
            if (vendId.equalsIgnoreCase(cityId) && i < 3) {
                vendorBean.isSelect = true;
                selectedVendorList.add(vendorBean);
            }
        }
        refreshAdapterItems();
    }

    /**
     * Row order after a rebuild: an empty car bean, name, phone, city, the dealer-selection row,
     * one type 6 row per selected vendor, then the trailing row. The vendor beans' type_id is set
     * in place, so the same objects in selectedVendorList are changed.
     */
    private void refreshAdapterItems() {
        mDataList.clear();

        GetCarInfoBean getCarInfoBean = new GetCarInfoBean();
        getCarInfoBean.type_id = 1;
        mDataList.add(getCarInfoBean);
        //姓名
        restoreName();

        //电话
        restorePhone();

        //城市
        restoreCityInfo();

        DealerSelectBean dealerSelectBean = new DealerSelectBean();
        dealerSelectBean.mDealerSelectList = selectedVendorList;
        dealerSelectBean.type_id = 5;
        mDataList.add(dealerSelectBean);

        for (int i = 0; i < selectedVendorList.size(); i++) {
            GetVendorListBean vendorListBean = selectedVendorList.get(i);
            vendorListBean.type_id = 6;
            mDataList.add(vendorListBean);
        }

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.type_id = 7;
        mDataList.add(cluesUserInfo);

        mCluesAdapter.clearData();
        mCluesAdapter.setData(mDataList);

    }


    /**
     * The reply arrives in onRequestSuccess under getVendorListTag, keyed on the current serialId.
     */
    private void requestVendorList() {
        ((InquiryPresenter2) presenter).getVendorList(getVendorListTag, "502", "131150", serialId, 0);
    }

    /**
     * The loading dialog shown here is dismissed by either outcome branch for priceAskNewAddTag.
     * The first attempt sends an empty code; a code is sent only on the retry from the code
     * dialog.
     */
    private void submitPriceAsk() {
        LoadingDialogs.show(this,"");
        ((InquiryPresenter2) presenter).addPriceAskNew(priceAskNewAddTag, cityId, carId, serialId, userName, userPhone, crdId, ClueTextUtils.safe(carTitle),
                ClueTextUtils.safe(productTitle), ClueTextUtils.safe(carRegion), ClueTextUtils.safe(Eventor.getPageId()),
                CarParamsCache.getUserId() + "", "", 1);
    }

    /**
     * An empty dealerId after the optional rebuild means no vendor is selected, so a toast asks
     * for at least one dealer instead of showing loading.
     */
    private void checkDealerAndShowLoading() {
        if (!carInfoLoaded) {
            buildDealerIds();
        }

        if (StringUtils.isEmpty(dealerId)) {
            ToastUtils.show("最少选择1家经销商");
        } else {
            LoadingDialogs.show(this,"");
        }
    }


    /**
     * These are the keys restoreName and restorePhone read first, so the next form opens
     * pre-filled; apply writes the changes.
     */
    public void saveUserInfoCache() {
        BundleStore mbs = BundleStore.get(CluesBundle.class);
        mbs.putString("CAR_CLUES_CAR_PARAMS_MOBILE", userPhone);
        mbs.putString("CAR_CLUES_CAR_PARAMS_CALL", userName);
        mbs.apply();
    }


    /**
     * Appends the selected vendor ids to dealerId, separated by commas; for example, ids 11, 22
     * and 33 with dealerId "" give "11,22,33". Because it appends, dealerId must be reset to ""
     * first, as setSelectedVendors does.
     */
    private void buildDealerIds() {
        for (GetVendorListBean listBeans : selectedVendorList) {
            if ("".equals(dealerId)) {
                dealerId += listBeans.getId() + "";
            } else {
                dealerId = dealerId + "," + listBeans.getId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings and any Rx subscription kept in disposable once the
        // activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void finish() {
        // A cancellation is recorded only for a logged-in user with no successful submission
        // reply.
        if (!inquirySubmitted && CarParamsCache.isLogin()) {
            CluesModel.getsInstance().recordCancellationOfInquiry("", serialId, null);
        }
        super.finish();
    }

    private void initCarRegion() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3 with RESULT_OK is handled. The dealer JSON replaces
        // selectedVendorList with a new list object, so the rebuild creates a dealer row that
        // points at the new list.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String dealer = data.getStringExtra(keyDealer);
                tabIndex = data.getIntExtra("tabIndex", 0);
                hasDefaultVendor = data.getBooleanExtra("selectYoXuan", false);

                Gson gson = GsonProvider.get();
                selectedVendorList = gson.fromJson(dealer, new TypeToken<List<GetVendorListBean>>() {
                }.getType());
                refreshAdapterItems();
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // A reload after a loading failure runs the same initial row setup and both requests
        // again.
        loadInitialData();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Each row is an EditText showing one entry of demoItems, and the item count follows that
     * list's size.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            EditText editText = new EditText(PriceAskDialogTestActivity.this);
            MyViewHolder myViewHolder = new MyViewHolder(editText);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            EditText editText = (EditText) holder.itemView;
            editText.setTextSize(PopupHelper.dpToPx(12));
            editText.setText(demoItems.get(position));
        }

        @Override
        public int getItemCount() {
            return demoItems.size();
        }
    }


    /**
     * Backing list for MyAdapter, changed by the close, add and remove handlers.
     */
    ArrayList<String> demoItems = new ArrayList<String>();

    @BindView(R2.id.clues_recy)
    RecyclerView mRecyclerViewList;

    private CluesAdapter mCluesAdapter;

    @OnClick(R2.id.clues_iamgeview_close)
    public void close() {
        demoItems.clear();
        // Math.random() times 20 lies in [0, 20), so the list is refilled with 0 to 19 numbered
        // entries.
        int c = (int) (Math.random() * 20d);
        for (int i = 0; i < c; i++) {
            demoItems.add("第几个" + i);
        }

        // The notification goes to mCluesAdapter, not to a MyAdapter.
        mCluesAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.clues_add)
    public void add() {
        Math.random();
        // Appends two entries per click, then notifies mCluesAdapter.
        demoItems.add("增加");
        demoItems.add("增加");
        mCluesAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.clues_remove)
    public void remove() {
        // Does nothing when demoItems is empty.
        if (demoItems.isEmpty()) {
            return;
        }
        // Removes the oldest entry, the one at the head of the list.
        demoItems.remove(0);
        mCluesAdapter.notifyDataSetChanged();
    }

    public void chooseCar() {
        // The click event is sent before the serialId check, so it is recorded even when no
        // selection screen opens.
        new ClueTracker.Builder().setSerialId(ClueTextUtils.safe(serialId))
                .setName("chekuanqiehuan").setType(Eventor.Type.CLICK).build().send();
        if (StringUtils.isEmpty(serialId)) {
            return;
        }

        ResultCallback observer = new ResultCallback() {
            @Override
            public void handleSuccess(Object result) {
                handleCarSelected((Intent) result);
            }

            @Override
            public void handleError(Throwable e) {

            }
        };

        // The Observable emits the result Intent of the car selection; a null return means there
        // is nothing to subscribe to, and errors are ignored in handleError.
        Observable<Intent> ret = CarParamsCache.selectCar(this,
                serialId, "询底价弹窗", keyCar,
                "5", "1", serialName);
        if (ret == null) return;

        ret.subscribe(observer);
    }

    private void handleCarSelected(Intent result) {
        // The chosen car arrives as JSON under keyCar; a missing extra or a result that parses to
        // null ends the handling.
        String carJson = result.getStringExtra(keyCar);
        if (carJson == null) return;

        CarSummary carSummary = GsonProvider.get().fromJson(carJson, CarSummary.class);
        if (carSummary == null) return;

        String carsName = "";
        if (StringUtils.isEmpty(carSummary.getSerialName())) {
            carsName = serialName;
        } else {
            carsName = carSummary.getSerialName();
        }
        carsName = carsName + " " + carSummary.getCarName() + " " + carSummary.getYear() + "款";

        // serialId is replaced only when the summary has a non-empty white image, but carId is
        // always replaced; vendors are then reloaded for the new car unless carInfoLoaded is set.
        if (!StringUtils.isEmpty(carSummary.getWhiteImg())) {
            String whiteImg = carSummary.getWhiteImg();
            serialId = carSummary.getSerialId();
        }
        carId = carSummary.getCarId();
        if (carInfoLoaded) {
            return;
        }

        requestVendorList();
    }

}
