/*
 * Test-drive booking screen that collects a contact name and mobile number, shows the chosen car
 * and city, and lets the user pick up to five dealers before submitting the order through
 * OrderDriverPresenter. Loading is a chain: initData asks for car info, a car-info success asks
 * for the vendor list, and an empty or failed vendor list asks for similar cars. Every result
 * comes back through onRequestSuccess or onRequestFail and is routed by its tag string. Picking
 * another car or city re-requests the vendor list, which resets the dealer selection.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.AppConstantsKt;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.OrderDriverPresenter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.StringDefaults;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.OrderDriverAdapter;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.clues.view.dialog.PhoneDialPresenter;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityRouter(
        path = "xuanche/orderTestDrive",
        description = "预约试驾",
        group = "draronoApp"
)
public class OrderDriverActivity extends BaseCluesActivity implements OrderDriverAdapter.OnOrderItemClickListener, Loading.OnReloadListener {

    /**
     * View references are filled by ButterKnife.bind in onCreate and cleared in onDestroy, so they
     * hold nothing before onCreate or after onDestroy.
     */
    @BindView(R2.id.clues_edittext_name)
    EditText mEdittextName;
    @BindView(R2.id.clues_edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R2.id.clues_recycler_view)
    RecyclerView mRecyclerview;
    @BindView(R2.id.clues_imageview_car_iamge)
    ImageView mImageviewCarIamge;
    @BindView(R2.id.clues_textview_car_name)
    TextView mTextviewCarName;
    @BindView(R2.id.clues_textview_city)
    TextView mTextviewCity;
    @BindView(R2.id.clues_ll_city_item)
    LinearLayout mLlCityItem;
    @BindView(R2.id.clues_ll_car_item)
    LinearLayout mLlCarItem;
    @BindView(R2.id.clues_tv_confrim)
    TextView mCluesTvConfrim;
    @BindView(R2.id.clues_similar_car_view)
    SimilarCarView mCluesSimilarCarView;
    @BindView(R2.id.clues_dealer_empty_tip)
    TextView mCluesDealerEmptyTip;
    @BindView(R2.id.clues_item_line)
    View mItemLine;
    @BindView(R2.id.clues_textview_confrim_tip)
    TextView mTextviewConfrimTip;
    @BindView(R2.id.clues_loading_view_group)
    RelativeLayout mLoadingViewGroup;
    @BindView(R2.id.clues_iv_name_close)
    ImageView ivNameClose;
    @BindView(R2.id.clues_iv_phone_close)
    ImageView ivPhoneClose;
    @BindView(R2.id.clues_empty_view)
    LinearLayout mEmptyView;
    private Unbinder unbinder;
    /**
     * These fields are filled from intent extras under the keys in the annotations. serialId and
     * carId are later overwritten by the car-info response or the car picker, and cityId by the
     * stored primary value or the city picker.
     */
    @IntentParam(value = "serialId")
    String serialId;
    @IntentParam(value = "carId")
    String carId;
    @IntentParam(value = "dealerId")
    String dealerId;
    @IntentParam(value = "ctitle")
    String carTitle;
    @IntentParam(value = "ptitle")
    String productTitle;
    @IntentParam(value = "crgn")
    String carRegion;
    @IntentParam(value = "cityId")
    String cityId;
    /**
     * The tag strings must stay final with literal initialisers, because the switch statements in
     * onRequestSuccess and onRequestFail use them as case labels, which must be compile-time
     * constants.
     */
    private final String tagGetCarInfo = "TAG_GET_CAR_INFO";
    private final String tagGetVendorList = "TAG_GET_VENDOR_LIST";
    private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
    /**
     * Result keys under which the car and city pickers return their JSON payloads.
     */
    private final String keyCity = "KEY_CITY";
    private final String keyCar = "KEY_CAR";
    private List<GetVendorListBean> vendorList;
    private OrderDriverAdapter vendorAdapter;
    private Loading loading;
    /**
     * Dealers currently ticked. Preselection adds at most five, and onItemClick refuses a sixth.
     */
    List<GetVendorListBean> selectedVendors = new ArrayList<>();
    String mobileNumber;
    String contactName = "";
    private InputMethodManager inputMethodManager;
    private String serialName = "";
    private boolean dialogDismissed = false;

    /**
     * Puts no dealerId or cityId extra, so a screen started this way keeps the city row, and
     * initData replaces the city with the stored primary value.
     */
    public static Intent newIntent(Context context, String serialId,
                                   String carId, String carTitle, String productTitle, String carRegion) {
        Intent intent = new Intent(context, OrderDriverActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", productTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    @Override
    public OrderDriverPresenter createPresenter() {
        return new OrderDriverPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: initViews creates the Loading helper that initData shows straight away,
        // and both need the views that ButterKnife binds first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_order_driver);
        unbinder = ButterKnife.bind(this);
        // The page-tracking parameters use whatever serialId holds when onCreate runs, before the
        // car-info response can change it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", serialId);
        params.put("reftype", "car_model");
        Eventor.setPageParams(params);
        initViews();
        initData();
    }

    private void initViews() {
        ClearIconBinder.bind(mEdittextName, mEdittextMobile, ivNameClose, ivPhoneClose);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setHasFixedSize(true);
        // The clickable span covers characters 12 to 19 of the tip string, with the end index
        // exclusive. Tapping it opens the statement URL in the web view, and LinkMovementMethod
        // below is needed for the tap to reach the span.
        SpannableString spannableString = new SpannableString(getString(R.string.clues_s_order_driver_tip));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(OrderDriverActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        }, 12, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextviewConfrimTip.setText(spannableString);
        mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
        // When a dealer is given, the city row and its divider are hidden, and scroll flag 0 pins
        // the car row in the app bar instead of letting it scroll away.
        if (!StringUtils.isEmpty(dealerId)) {
            mLlCityItem.setVisibility(View.GONE);
            mItemLine.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mLlCarItem.getLayoutParams();
            layoutParams.setScrollFlags(0);
        }
        mRecyclerview.findFocus();
        loading = Loading.create(this, mLoadingViewGroup);
        loading.setReloadListener(this);
    }

    /**
     * Runs again on every reload, so it refills both inputs and re-requests car info each time the
     * retry button is pressed.
     */
    private void initData() {
        if (presenter != null) {
            ((OrderDriverPresenter) presenter).loadLowPriceInfo();
        }
        // Mobile prefill order: the number saved at the last submit, then the logged-in user's
        // number, otherwise the field is left as it is. The name below follows the same order.
        String storeMobile = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        if (!StringUtils.isEmpty(storeMobile)) {
            mEdittextMobile.setText(storeMobile);
            mobileNumber = storeMobile;
        } else if (LoginRouter.isLoggedIn()) {
            String userMobile = LoginRouter.getMobileNum();
            if (!StringUtils.isEmpty(userMobile)) {
                mEdittextMobile.setText(userMobile);
                mobileNumber = userMobile;
            }
        }
        String storeName = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(storeName)) {
            mEdittextName.setText(storeName);
            contactName = storeName;
        } else if (LoginRouter.isLoggedIn()) {
            String userTitle = LoginRouter.getUserTitle();
            if (!StringUtils.isEmpty(userTitle)) {
                mEdittextName.setText(userTitle);
                contactName = userTitle;
            }
        }
        // Whatever cityId the intent carried is replaced here, and the displayed name comes from
        // default prefs with a fixed fallback, so the label and the id are read from separate
        // stores.
        cityId = AppConstantsKt.getPrimaryValue();
        String cityName = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        mTextviewCity.setText(cityName);
        loading.show(Loading.Status.START);
        ((OrderDriverPresenter) presenter).loadCarInfo(tagGetCarInfo, serialId, carId);
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestSuccess(String requestTag, Object result) {
        switch (requestTag) {
            case tagGetCarInfo:
                // A successful car-info load goes on to request the vendor list from showCarInfo,
                // so these two cases always run in that order.
                GetCarInfoBean carInfo = (GetCarInfoBean) result;
                showCarInfo(carInfo);
                break;
            case tagGetVendorList:
                List<GetVendorListBean> vendors = (List<GetVendorListBean>) result;
                showVendorList(vendors);
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);
                // The success dialog cannot be cancelled with back, so the screen is left only
                // through its dismiss listener, which finishes the activity.
                Dialog dialog = DialogFactory.newSelectDialogBuilder()
                        .setTitle("预约成功")
                        .setMessage("请等待经销商答复")
                        .setButtons(new DialogButton() {
                            @Override
                            public String text() {
                                return "知道了";
                            }
                        })
                        .create(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogDismissed = true;
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case "TAG_GET_SIMILAR_CAR":
                showSimilarCars((GetSimilarCarBean) result);
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable t) {
        switch (requestTag) {
            case tagGetCarInfo:
                // Shows the error state with a retry action, and retry goes to reload, which runs
                // initData again.
                loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
                break;
            case tagGetVendorList:
                // A failed vendor request is treated like an empty list, which disables the
                // confirm button and requests similar cars.
                showVendorList(null);
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(t.getMessage());
                break;
            case "TAG_GET_SIMILAR_CAR":
                mEmptyView.setVisibility(View.VISIBLE);
                mCluesSimilarCarView.setVisibility(View.GONE);
                break;
        }
    }

    private void showSimilarCars(GetSimilarCarBean result) {
        // Null results, null lists and empty lists all show the empty view, the same outcome as a
        // failed similar-car request.
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mCluesSimilarCarView.setVisibility(View.GONE);
        } else {
            mCluesSimilarCarView.setVisibility(View.VISIBLE);
            mCluesSimilarCarView.bindCars(result.getList(), "预约试驾");
            mCluesSimilarCarView.setListener(new SimilarCarView.OnCarClickListener() {
                @Override
                public void onCarClick(InquiryAddBean.SimilarCarsBean bean) {
                    // Tapping a similar car is always tracked, but only a non-null csId opens the
                    // price-ask screen for that series and closes this one.
                    if (bean != null) {
                        String csId = bean.getCsId();
                        EventTracker.trackClickWithRefType("yuyueshijia", csId, "car_model");
                        if (null != csId) {
                            startActivity(PriceAskIntents.createPriceAskIntent((Context) OrderDriverActivity.this, csId,
                                    "", "xundijia", "xunjiaweinituijian", ""));
                            finish();
                        }
                    }
                }
            });
        }
    }

    private void showCarInfo(GetCarInfoBean carInfoBean) {
        if (carInfoBean == null) {
            loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
        } else {
            // Name, serialId and carId are updated only when both serial and car are present,
            // while the picture needs only serial. Example: serial "X", car "Y", year 2020 gives
            // "X Y 2020款".
            if (carInfoBean.getSerial() != null && carInfoBean.getCar() != null) {
                serialName = carInfoBean.getSerial().getSerialName();
                mTextviewCarName.setText(carInfoBean.getSerial().getSerialName()
                        + " " + carInfoBean.getCar().getName() + " " + carInfoBean.getCar().getYear() + "款");
                serialId = String.valueOf(carInfoBean.getSerial().getSerialId());
                carId = String.valueOf(carInfoBean.getCar().getCarId());
            }
            if (carInfoBean.getSerial() != null) {
                // Fills the "_{0}" placeholder in the picture URL with "_4" before loading it into
                // the car image.
                ImageLoader3.load(carInfoBean.getSerial().getPicture().replace("_{0}", "_4"))
                        .into(mImageviewCarIamge);
            }
            requestVendorList();
        }
    }

    private void showVendorList(List<GetVendorListBean> vendors) {
        // Clears the loading overlay, then drops dealerId and the old selection, since the new
        // list is chosen from scratch. submitInquiry rebuilds dealerId from the selection.
        loading.show(Loading.Status.SUCCESS);
        vendorList = vendors;
        dealerId = "";
        if (selectedVendors != null) selectedVendors.clear();
        if (vendorList == null || vendorList.size() == 0) {
            // With no dealers, confirm is greyed out and made unclickable, so submitInquiry cannot
            // be reached from the button.
            requestSimilarCar();
            mRecyclerview.setVisibility(View.GONE);
            mCluesDealerEmptyTip.setVisibility(View.VISIBLE);
            mCluesDealerEmptyTip.setVisibility(View.VISIBLE);
            mCluesTvConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
            mCluesTvConfrim.setTextColor(getResources().getColor(R.color.clues_c_CCCCCC));
            mCluesTvConfrim.setClickable(false);
        } else {
            mCluesTvConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
            mCluesTvConfrim.setTextColor(getResources().getColor(R.color.clues_c_FFFFFF));
            mCluesTvConfrim.setClickable(true);
            mCluesSimilarCarView.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            mCluesDealerEmptyTip.setVisibility(View.GONE);
            mCluesSimilarCarView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            // The adapter is created once and later refreshed with setVendors. selectVendors runs
            // before the list reaches the adapter because it may insert a tip row into that same
            // list.
            if (vendorAdapter == null) {
                selectVendors(vendorList);
                vendorAdapter = new OrderDriverAdapter(this, vendorList);
                vendorAdapter.setClickListener(this);
                vendorAdapter.setCityName(serialName);
                vendorAdapter.setActionName("预约");
                mRecyclerview.setAdapter(vendorAdapter);
            } else {
                selectVendors(vendorList);
                vendorAdapter.setCityName(serialName);
                vendorAdapter.setActionName("预约");
                vendorAdapter.setVendors(vendorList);
            }
        }

    }

    private void requestSimilarCar() {
        ((OrderDriverPresenter) presenter).loadSimilarCar("TAG_GET_SIMILAR_CAR", serialId);
    }

    private void requestVendorList() {
        ((OrderDriverPresenter) presenter).loadVendorList(tagGetVendorList, cityId, carId);
    }

    @OnClick(R2.id.clues_iv_close)
    public void close() {
        finish();
    }

    @OnClick(R2.id.clues_ll_car_item)
    public void goSelectCar() {
        new EventTracker.Builder().setRefId(StringDefaults.defaultIfEmpty(serialId)).setTitle("qiehuanchekuan").setType(Eventor.Type.CLICK).build().send();
        // The car picker opens only when a series is known. Errors from the returned Observable
        // are ignored, and a null Observable means nothing happens.
        if (!StringUtils.isEmpty(serialId)) {
            Observable<Intent> observable = LoginRouter.openSelectCarBySerialId(this, serialId, "预约试驾",
                    keyCar, "5", "1");
            if (observable != null) {
                observable.subscribe(new ResultObserver(){
                    @Override
                    public void handleSuccess(Object result) {
                        handleResult((Intent)result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                    }

                    public void handleResult(Intent result) {
                        String carJson = result.getStringExtra(keyCar);
                        if (carJson != null) {
                            CarSummary carSummary =
                                    GsonProvider.getGson().fromJson(carJson, CarSummary.class);
                            if (carSummary != null) {
                                String title;
                                // An empty series name in the picked car falls back to the name
                                // from the car-info response.
                                if (StringUtils.isEmpty(carSummary.getmSeriesName())) {
                                    title = serialName;
                                } else {
                                    title = carSummary.getmSeriesName();
                                }
                                mTextviewCarName.setText(title + " " + carSummary.getName()
                                        + " " + carSummary.getYear() + "款");
                                // serialId changes only when the picked car carries a serial.
                                // carId always changes, and the vendor list is then reloaded for
                                // it.
                                if (carSummary.serial != null) {
                                    String carImg = carSummary.getCarImg();
                                    if (carImg != null) {
                                        ImageLoader3.load(carImg.replace("_{0}", "_4"))
                                                .into(mImageviewCarIamge);
                                    }
                                    serialId = carSummary.getmSerierId();
                                }
                                carId = carSummary.getCarId();
                                mCluesDealerEmptyTip.setVisibility(View.GONE);
                                requestVendorList();
                            }
                        }
                    }
                });
            }
        }
    }

    @OnClick(R2.id.clues_ll_city_item)
    public void goSelectCity() {
        new EventTracker.Builder().setRefId(StringDefaults.defaultIfEmpty(serialId)).setTitle("chengshiqiehuan").setType(Eventor.Type.CLICK).build().send();
        Observable<Intent> observable = LoginRouter.openCityDefault(this,
                "预约试驾", keyCity);
        if (observable != null) {
            observable.subscribe(new ResultObserver(){
                @Override
                public void handleSuccess(Object result) {
                    handleResult((Intent)result);
                }

                @Override
                public void handleError(Throwable t) {
                }
                public void handleResult(Intent result) {
                    String cityJson = result.getStringExtra(keyCity);
                    if (cityJson != null) {
                        CommonCityBean cityBean =
                                GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                        if (cityBean != null) {
                            // Null shortName and cityId become empty strings, so the label and the
                            // vendor request never receive null.
                            if (cityBean.shortName == null) {
                                cityBean.shortName = "";
                            }
                            mTextviewCity.setText(cityBean.shortName);
                            if (cityBean.cityId == null) {
                                cityBean.cityId = "";
                            }
                            cityId = cityBean.cityId;
                            requestVendorList();
                        }
                    }
                }
            });
        }
    }

    @OnClick(R2.id.clues_edittext_name)
    public void onNameClick() {
        EventTracker.trackClickWithRefId("xingmingkuang", serialId);
    }

    @OnClick(R2.id.clues_edittext_mobile)
    public void onPhoneClick() {
        EventTracker.trackClickWithRefId("shoujihao", serialId);
    }

    @OnClick(R2.id.clues_tv_confrim)
    public void confrim() {
        EventTracker.trackClickWithRefId("lijiyuyue", serialId);
        submitInquiry();
    }

    /**
     * Checks run in order and stop at the first failure: mobile present, mobile valid, name
     * present, at least one dealer. A valid mobile is saved to prefs before the name is checked,
     * so it is kept even when the name check fails.
     */
    private void submitInquiry() {
        String mobileInput = mEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobileInput)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(mobileInput)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobileNumber = mobileInput;
        AutoEasyPrefs instance = AutoEasyPrefs.getInstance(CluesBundle.class);
        instance.putString("CAR_MODEL_CAR_PARAMS_MOBILE", mobileNumber);
        instance.release();
        String nameInput = mEdittextName.getText().toString().trim();
        if (StringUtils.isEmpty(nameInput)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        contactName = nameInput;
        instance.putString("CAR_MODEL_CAR_PARAMS_CALL", contactName);
        instance.release();
        // Turns the current selection into dealerId just before the check, so an empty selection
        // leaves dealerId empty and blocks the submit.
        buildVendorIds();
        if (StringUtils.isEmpty(dealerId)) {
            ToastUtils.show("最少选择1家经销商");
            return;
        }
        // A blocking loading dialog covers the request and is dismissed in both the success and
        // the fail branch for tagInquiryAdd. Empty optional titles and the previous page are
        // replaced by StringDefaults defaults.
        LoadingDialogs.show(this, "");
        EventTracker.trackClickWithRefId("lijiyuyue", serialId);
        ((OrderDriverPresenter) presenter).submitOrder(tagInquiryAdd, carId, serialId,
                cityId, contactName, mobileNumber, dealerId, StringDefaults.defaultIfEmpty(carTitle),
                StringDefaults.defaultIfEmpty(productTitle), StringDefaults.defaultIfEmpty(carRegion),
                StringDefaults.defaultIfEmpty(Eventor.getPrePage()));
    }

    // Joins the ids of the selected vendors into a comma-separated list.
    private void buildVendorIds() {
        // Example: selected ids 11, 22 and 33 give "11,22,33". The first id is turned into a
        // string with + "", and each later one is appended after a comma.
        dealerId = "";
        for (GetVendorListBean bean : selectedVendors) {
            dealerId = "".equals(dealerId) ? bean.getId() + "" : dealerId + "," + bean.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(GetVendorListBean bean) {
        new EventTracker.Builder().setRefId(StringDefaults.defaultIfEmpty(serialId)).setTitle("jingxiaoshangliebiao").setType(Eventor.Type.CLICK).build().send();
        // Deselecting is always allowed. Selecting is refused once five dealers are ticked,
        // because the size check rejects any add when the size is already above 4.
        if (bean.isSelect) {
            bean.isSelect = false;
            selectedVendors.remove(bean);
        } else {
            if (selectedVendors.size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            bean.isSelect = true;
            selectedVendors.add(bean);
        }
        // Redraws every row so the changed isSelect flag shows on the tapped dealer.
        vendorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVendorPhoneClick(GetVendorListBean bean) {
        EventTracker.trackClickWithRefId("400dianhua", carId);
        PhoneDialPresenter presenter = new PhoneDialPresenter();
        presenter.setReferer(serialId);
        // Passes the dealer id as a string together with its listed phone number, and uses the
        // series as the referer.
        presenter.fetchPhoneNumber(this, String.valueOf(bean.getId()),
                1, bean.getTel());
    }

    // Preselects vendors; the count comes from the presenter and falls back to 3 when out of range.
    private void selectVendors(List<GetVendorListBean> vendors) {
        selectedVendors.clear();
        // After the range fallback, count is capped at the list size. Example: a count of 4 with 2
        // vendors gives 2, and a count of 7 becomes 3.
        int count = ((OrderDriverPresenter) presenter).getLowPriceCount();
        if (count > 5 || count < 1) {
            count = 3;
        }
        if (vendors.size() <= count) {
            count = vendors.size();
        }
        // The presenter's flag picks the selection rule: matching-city dealers within the first
        // count positions, or simply the first count dealers.
        boolean needCounter = ((OrderDriverPresenter) presenter).clearDisposables();
        boolean isTipIn = ((OrderDriverPresenter) presenter).isTips();
        String primaryValue = AppConstantsKt.getPrimaryValue();
        if (needCounter) {
            selectMatchingVendors(vendors, count, primaryValue);
        } else {
            selectFirstVendors(vendors, count);
        }
        if (isTipIn) {
            markTipPosition(vendors, primaryValue);
        }
    }

    // Inserts a tip row before the first vendor whose city differs from the current one.
    private void markTipPosition(List<GetVendorListBean> vendors, String primaryValue) {
        // Only the first non-matching vendor gets a tip row. Example: cids [A, A, B] with primary
        // A become [A, A, tip, B]. If every cid matches, nothing is inserted.
        for (int i = 0; i < vendors.size(); i++) {
            String cid = vendors.get(i).getCid() + "";
            if (cid.equalsIgnoreCase(primaryValue)) {
                continue;
            }
            GetVendorListBean bean = new GetVendorListBean();
            bean.isTip = true;
            vendors.add(i, bean);
            break;
        }
    }

    private void selectFirstVendors(List<GetVendorListBean> vendors, int count) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean bean = vendors.get(i);
            // Ticks the first count entries and leaves the rest untouched.
            if (i < count) {
                bean.isSelect = true;
                selectedVendors.add(bean);
            }
        }
    }

    private void selectMatchingVendors(List<GetVendorListBean> vendors, int count, String primaryValue) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean bean = vendors.get(i);
            String cid = bean.getCid() + "";
            // A vendor is ticked only if its cid matches and its position is below count. Example:
            // count 3 and cids [A, B, A, A] with primary A tick positions 0 and 2 but not 3.
            if (cid.equalsIgnoreCase(primaryValue)) {
                if (i < count) {
                    bean.isSelect = true;
                    selectedVendors.add(bean);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The input manager is fetched on first pause and reused. peekDecorView returns null
        // before the window has a decor view, and then there is no keyboard to hide.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View attachedWindow = getWindow().peekDecorView();
        if (attachedWindow != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    attachedWindow.getWindowToken(),
                    0
            );
        }
    }

    @Override
    public void reload(Loading.Status status) {
        initData();
    }

    @OnClick({R2.id.clues_edittext_name, R2.id.clues_edittext_mobile, R2.id.clues_ll_city_item})
    public void onViewClicked(View view) {
        // Only the name and mobile fields send events here. A click on the city row matches
        // neither branch.
        int id = view.getId();
        if (id == R.id.clues_edittext_name) {
            new EventTracker.Builder().setRefId(StringDefaults.defaultIfEmpty(serialId)).setTitle("xingmignkuang").setType(Eventor.Type.CLICK).build().send();
        } else if (id == R.id.clues_edittext_mobile) {
            new EventTracker.Builder().setRefId(StringDefaults.defaultIfEmpty(serialId)).setTitle("shoujihao").setType(Eventor.Type.CLICK).build().send();
        }
    }
}
