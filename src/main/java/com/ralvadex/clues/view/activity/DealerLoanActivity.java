/*
 * Runs a dealer loan request form: it shows a car, a city and a set of dealers, and collects a
 * name and phone number that it submits as an inquiry. onCreate binds the views, then setupViews
 * and loadData prefill the form and ask the presenter for car info. Every presenter result comes
 * back through onRequestSuccess or onRequestFail, keyed by a tag string. Car info leads to two
 * vendor-list requests. A non-empty default list is pre-selected and shown; an empty one switches
 * the page to similar cars. The cityMissing flag, set when the activity is launched with a
 * dealerId, skips all vendor loading, and the submit then sends the given dealerId.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.DealerLoanPresenter;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.AppConstantsKt;
import carmodel.presenter.LoanEventTracker;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.TextUtil;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche/dealerLoan", desc = "经销商贷款页", app = "draronoApp")
public class DealerLoanActivity extends BaseCluesActivity implements Loading.OnReloadListener {
    private Unbinder unbinder;
    @BindView(R2.id.clues_imageview_car_image)
    ImageView mImageviewCarIamge;
    @BindView(R2.id.clues_textview_car_name)
    TextView mTextviewCarName;
    @BindView(R2.id.clues_ll_car_item)
    LinearLayout mLlCarItem;
    @BindView(R2.id.clues_textview_city)
    TextView mTextviewCity;
    @BindView(R2.id.clues_ll_city_item)
    LinearLayout mLlCityItem;
    @BindView(R2.id.clues_item_line)
    View mItemLine;
    @BindView(R2.id.clues_askpricedealerbottomcontent)
    AskPriceDealerContent mAskPriceDealerContent;
    @BindView(R2.id.clues_textview_confrim_tip)
    TextView mTextviewConfrimTip;
    @BindView(R2.id.clues_loading_viewgroup)
    FrameLayout mLoadingViewGroup;
    @BindView(R2.id.clues_textview_confrim)
    TextView mTextviewConfrim;
    @BindView(R2.id.clues_edittext_name)
    EditText mEdittextName;
    @BindView(R2.id.clues_edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R2.id.clues_layout_ask_price_dealer)
    NestedScrollView mEmptyView;
    @BindView(R2.id.clues_scrollview)
    NestedScrollView cluesScrollView;
    @BindView(R2.id.clues_similar_car_view)
    SimilarCarView mSimilarCarView;
    @BindView(R2.id.clues_textview_dealer_empty_tip)
    TextView mTvDealerEmptyTip;
    @BindView(R2.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R2.id.iv_phone_close)
    ImageView ivPhoneClose;

    /**
     * mobile and contactName hold the prefilled values; submitInquiry overwrites them with the
     * trimmed text fields once those pass validation.
     */
    String mobile;
    String contactName = "";
    private String serialName = "";
    /**
     * These keys must match the extras written by createIntent and read by the generated param
     * injector.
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
    String pageTitle;
    @IntentParam(value = "crgn")
    String carRegion;
    @IntentParam(value = "cityId")
    String cityId;
    /**
     * Created in setupViews, so setupViews must run before loadData, which calls loading.show.
     */
    private Loading loading;
    /**
     * Stays null until a default vendor list arrives, whether that request succeeds or fails;
     * submitInquiry sends pfrom id "1" while it is null and "2" afterwards.
     */
    private List<GetVendorListBean> vendorList;
    /**
     * These final fields have literal initializers, which makes them constant expressions; that is
     * why they can be used as case labels in the switches below.
     */
    private final String tagCarInfo = "TAG_GET_CAR_INFO";
    private final String tagDefaultVendors = "S_TAG_GET_DEFAULT_VENDOR_LIST";
    private final String tagLocationVendors = "S_TAG_GET_LOCATION_VENDOR_LIST";
    private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
    private final String keyCity = "KEY_CITY";
    private final String keyCar = "KEY_CAR";
    private final int modeDefault = 1;
    private final int modeLocation = 2;

    /**
     * createPresenter and getPresenter each return a new DealerLoanPresenter on every call.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoanHelper();
    }

    /**
     * No dealerId extra is written, so dealerId stays null and the city row and vendor lists
     * remain active. No cityId is written either, but loadData replaces cityId in any case.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle,
                                      String pageTitle, String carRegion) {
        Intent intent = new Intent(context, DealerLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    /**
     * A non-empty dealerId makes setupViews set cityMissing. Vendor lists are then never
     * requested, and this dealerId is the one submitted.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String dealerId,
                                      String carTitle, String pageTitle, String carRegion) {
        Intent intent = new Intent(context, DealerLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    @Override
    public Object getPresenter() {
        return createLoanHelper();
    }

    public DealerLoanPresenter createLoanHelper() {
        return new DealerLoanPresenter(this);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_dealer_loan);
        unbinder = ButterKnife.bind(this);

        // The ids logged here are the ones passed at launch; showCarInfo later replaces them with
        // the ids returned by the server.
        LoanEventTracker.trackApplyLoan(serialId, carId);

        setupViews();
        loadData();
    }

    private void setupViews() {
        ClearIconBinder.bind(mEdittextName, mEdittextMobile, ivNameClose, ivPhoneClose);

        String str = getString(R.string.clues_s_dealer_loan_tip);
        SpannableString spanStr = new SpannableString(str);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState( TextPaint ds ) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick( View widget ) {
                WebViewLauncher.open(DealerLoanActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        };
        // The clickable range covers characters 12 to 19 of the tip string. If the string were
        // shorter than 20 characters, setSpan would throw IndexOutOfBoundsException.
        spanStr.setSpan(span, 12, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextviewConfrimTip.setText(spanStr);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
        // With a fixed dealer, the city row is hidden and the scroll flags are cleared, so the car
        // row no longer scrolls with the app bar. The cast assumes the car row's layout params are
        // AppBarLayout.LayoutParams.
        if (!TextUtil.isEmpty(dealerId)) {
            cityMissing = true;
            mLlCityItem.setVisibility(View.GONE);
            mItemLine.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) mLlCarItem.getLayoutParams();
            params.setScrollFlags(0);
        }

        loading = Loading.create(this, mLoadingViewGroup);
        loading.setReloadListener(this);

        // At this point serialName is still "" and cityId is still the launch value; loadData
        // overwrites cityId right after.
        mAskPriceDealerContent.setData(cityId, carId, serialName, serialId);
    }

    private void loadData() {
        // loadLowPriceInfo supplies the count, local-city flag and tips flag that
        // markDealerSelection reads later.
        if (presenter != null) {
            ((DealerLoanPresenter) presenter).loadLowPriceInfo();
        }
        String storageMobile = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        // A previously stored phone number wins. The account number is used only when nothing is
        // stored and the user is logged in; otherwise the field stays empty.
        if (!TextUtil.isEmpty(storageMobile)) {// 如果有历史数据
            mEdittextMobile.setText(storageMobile);
            mobile = storageMobile;
        } else {
            if (LoginRouter.isLoggedIn()) {
                //获取用户绑定手机号
                String userMobile = LoginRouter.getMobileNum();
                if (!TextUtil.isEmpty(userMobile)) {
                    mEdittextMobile.setText(userMobile);
                    mobile = userMobile;
                }
            }
        }

        String storageName = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!TextUtil.isEmpty(storageName)) {// 如果有历史数据
            mEdittextName.setText(storageName);
            contactName = storageName;
        } else {
            if (LoginRouter.isLoggedIn()) {
                //获取用户名
                String userName = LoginRouter.getUserTitle();
                if (!TextUtil.isEmpty(userName)) {
                    mEdittextName.setText(userName);
                    contactName = userName;
                }
            }

        }
        // The app-wide primary value replaces any cityId given at launch. The city label comes
        // from default prefs, with a fixed default when "cityname" is absent.
        cityId = AppConstantsKt.getPrimaryValue();
        String city = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        mTextviewCity.setText(city);

        // The start state stays until the car info request resolves, either through showCarInfo or
        // through the error branch in onRequestFail.
        loading.show(Loading.Status.START);

        ((DealerLoanPresenter) presenter).loadCarInfo(tagCarInfo, serialId, carId);
    }

    @Override
    public void onRequestStart( String flag ) {

    }

    @Override
    public void onRequestSuccess( String flag, Object data ) {
        // flag is the tag that was passed to the presenter call, so each case handles one request
        // type.
        switch (flag) {
            case tagCarInfo:
                showCarInfo((GetCarInfoBean) data);
                break;
            case tagDefaultVendors:
                // Any non-list payload is treated as an empty result, which leads to the
                // similar-cars path in showDealerList.
                if (data != null && data instanceof List) {
                    showDealerList((List<GetVendorListBean>) data);
                } else {
                    showDealerList(null);
                }
                break;
            case tagLocationVendors:
                if (data != null && data instanceof List) {
                    showLocationDealers((List<GetVendorListBean>) data);
                } else {
                    showLocationDealers(null);
                }
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);

                // The success dialog cannot be cancelled, so it closes only through its button,
                // and closing it finishes the activity.
                Dialog dialog = DialogFactory.newSelectDialogBuilder().setTitle("申请成功").
                        setMessage("请等待经销商答复").setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "知道了";
                    }
                }).create(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss( DialogInterface dialog ) {
                        DealerLoanActivity.this.finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();

                break;
            // This literal must match the tag used in requestSimilarCars.
            case "TAG_GET_SIMILAR_CAR":
                showSimilarCars((GetSimilarCarBean) data);
                break;
            default:
                break;
        }
    }

    private void showSimilarCars( GetSimilarCarBean data ) {
        List<InquiryAddBean.SimilarCarsBean> list = null;
        if (data != null) {
            list = data.getList();
        }
        // A null bean, a null list and an empty list all show the empty view and hide the
        // similar-car section.
        if (list == null || list.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSimilarCarView.setVisibility(View.GONE);
            cluesScrollView.setVisibility(View.GONE);
        } else {
            cluesScrollView.setVisibility(View.VISIBLE);
            mSimilarCarView.setVisibility(View.VISIBLE);
            mSimilarCarView.bindCars(list, "贷款买车");
            mSimilarCarView.setListener(new SimilarCarView.OnCarClickListener() {
                @Override
                public void onCarClick( InquiryAddBean.SimilarCarsBean bean ) {
                    if (bean != null) {
                        String nowSid = bean.getCsId();
                        EventTracker.trackClickWithRefType("yipaidaikuanmaiche", nowSid, "car_model");
                        if (nowSid != null) {
                            // The five-string overload is called, so the new page has no dealerId,
                            // an empty carId and an empty region. It loads vendors again for the
                            // chosen serial, and this page finishes.
                            Intent intent = DealerLoanActivity.createIntent(DealerLoanActivity.this, nowSid, "", "zhinengdaikuan", "zhinengdaikuantuijian", "");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRequestFail( String flag, Throwable e ) {
        // A failure for tagLocationVendors falls to default and leaves the location dealers
        // unchanged.
        switch (flag) {
            case tagCarInfo:
                // Choosing retry calls reload, which runs loadData again.
                loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
                break;
            case tagDefaultVendors:
                showDealerList(null);
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);

                ToastUtils.show(e.getMessage());
                break;
            case "TAG_GET_SIMILAR_CAR":
                mEmptyView.setVisibility(View.VISIBLE);
                mSimilarCarView.setVisibility(View.GONE);
                cluesScrollView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showCarInfo( GetCarInfoBean data ) {
        // A null bean is handled like a network failure, with a retry.
        if (data == null) {
            loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
        } else {
            // Name and ids are updated only when both serial and car are present. For example,
            // serial name S, car name C and year 2020 give the label "S C 2020款".
            if (data.getSerial() != null && data.getCar() != null) {
                serialName = data.getSerial().getSerialName();
                String carName =
                        data.getSerial().getSerialName() + " " + data.getCar().getName() + " " + data.getCar().getYear() +
                                "款";
                mTextviewCarName.setText(carName);
                serialId = String.valueOf(data.getSerial().getSerialId());
                carId = String.valueOf(data.getCar().getCarId());
            }

            if (data.getSerial() != null) {
                // The "_{0}" token in the picture URL is replaced with "_4" before loading.
                ImageLoader3.load(data.getSerial().getPicture().replace("_{0}", "_4")).into(mImageviewCarIamge);
            }
            // With a fixed dealer there is nothing more to load. Otherwise the loading state ends
            // in showDealerList, once the default list succeeds or fails.
            if (cityMissing) {
                loading.show(Loading.Status.SUCCESS);
            } else {
                requestVendorLists();
            }
        }
    }


    /**
     * This runs for default-list success and for its failure (with null). Both paths clear
     * dealerId, so submitInquiry rebuilds it from the current selection.
     */
    private void showDealerList( List<GetVendorListBean> data ) {
        loading.show(Loading.Status.SUCCESS);
        //重置经销商id
        dealerId = "";
        vendorList = data;
        if (data != null && data.size() != 0) {
            //显示经销商
            mAskPriceDealerContent.setVisibility(View.VISIBLE);
            mSimilarCarView.setVisibility(View.GONE);
            cluesScrollView.setVisibility(View.GONE);
            mTvDealerEmptyTip.setVisibility(View.GONE);
            mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
            mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_FFFFFF));
            mTextviewConfrim.setClickable(true);
            mEmptyView.setVisibility(View.GONE);
            mAskPriceDealerContent.setVisibility(View.VISIBLE);
            // The list is marked, and may gain a tip entry, before it is handed to the dealer
            // view.
            markDealerSelection(data);
            mAskPriceDealerContent.setDefaultDealers(data);
        } else {
            //展示相似车型
            mAskPriceDealerContent.setVisibility(View.GONE);
            // With no dealers, the confirm button is greyed and made unclickable, and the page
            // fills with similar cars instead.
            requestSimilarCars();
            mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
            mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_CCCCCC));
            mTextviewConfrim.setClickable(false);
        }
    }

    private void requestSimilarCars() {
        ((DealerLoanPresenter) presenter).loadSimilarCar("TAG_GET_SIMILAR_CAR", serialId);
    }

    private void showLocationDealers( List<GetVendorListBean> data ) {
        //重置经销商id
        dealerId = "";
        // A null list is not marked but is still passed on to the dealer view.
        if (data != null) {
            markDealerSelection(data);
        }
        mAskPriceDealerContent.setLocationDealers(data);
    }

    /**
     * Both requests use the same cityId and carId and differ only in the last argument (0 or 1).
     * Their responses arrive independently under separate tags.
     */
    private void requestVendorLists() {
        ((DealerLoanPresenter) presenter).loadVendorListByLocation(tagDefaultVendors, cityId, carId, 0);
        ((DealerLoanPresenter) presenter).loadVendorListByLocation(tagLocationVendors, cityId, carId, 1);
    }

    /**
     * True only when launched with a non-empty dealerId. It stops vendor requests after car or
     * city changes and keeps submitInquiry from rebuilding dealerId.
     */
    private boolean cityMissing = false;

    @OnClick(R2.id.clues_linearlayout_back)
    public void close() {
        finish();
    }

    @OnClick(R2.id.clues_ll_car_item)
    public void goSelectCar() {
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("qiehuanchekuan")
                .setType(Eventor.Type.CLICK)
                .build().send();
        // The click event is sent first, but no picker opens while serialId is empty.
        if (TextUtil.isEmpty(serialId)) {
            return;
        }
        Observable<Intent> observable = LoginRouter.openSelectCarBySerialId(this, serialId, "询底价", keyCar,
                "5", "1");
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess( Object result ) {
                    markSelection((Intent) result);
                }

                // The picker returns a CarSummary as JSON under keyCar; a missing extra or a null
                // parse leaves the page unchanged.
                public void markSelection( Intent result ) {
                    String content = result.getStringExtra(keyCar);
                    if (content == null) {
                        return;
                    }
                    CarSummary car = GsonProvider.getGson().fromJson(content, CarSummary.class);
                    if (car == null) {
                        return;
                    }
                    // An empty series name from the picker falls back to the serialName loaded
                    // with the car info.
                    String carName =
                            (TextUtil.isEmpty(car.getmSeriesName()) ? serialName : car.getmSeriesName()) + " "
                                    + car.getName() + " " + car.getYear() + "款";
                    mTextviewCarName.setText(carName);
                    if (car.serial != null) {
                        String img = car.getCarImg();
                        if (img != null) {
                            ImageLoader3.load(img.replace("_{0}", "_4")).into(mImageviewCarIamge);
                        }
                        // serialId changes only when the picked car has a serial object; carId is
                        // always replaced.
                        serialId = car.getmSerierId();
                    }
                    carId = car.getCarId();
                    // The similar-car views are hidden before the new lists arrive; an empty
                    // default list brings them back through showDealerList.
                    if (!cityMissing) {
                        mSimilarCarView.setVisibility(View.GONE);
                        cluesScrollView.setVisibility(View.GONE);
                        requestVendorLists();
                    }
                }

                @Override
                public void handleError( Throwable e ) {
                }
            });
        }
    }

    @OnClick(R2.id.clues_ll_city_item)
    public void goSelectCity() {
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setType(Eventor.Type.CLICK)
                .build().send();
        Observable<Intent> observable = LoginRouter.openCityDefault(this, "经销商贷款", keyCity);
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess( Object result ) {
                    markSelection((Intent) result);
                }

                public void markSelection( Intent result ) {
                    String cityContent = result.getStringExtra(keyCity);
                    if (cityContent == null) {
                        return;
                    }
                    CommonCityBean city = GsonProvider.getGson().fromJson(cityContent,
                            CommonCityBean.class);
                    if (city == null) {
                        return;
                    }
                    // A null short name or city id becomes "", so the label can go blank and an
                    // empty cityId can be sent to the vendor requests.
                    if (city.shortName == null) {
                        city.shortName = "";
                    }
                    mTextviewCity.setText(city.shortName);
                    if (city.cityId == null) {
                        city.cityId = "";
                    }
                    cityId = city.cityId;
                    // With a fixed dealer the label and cityId still change, but dealers are not
                    // reloaded.
                    if (!cityMissing) {
                        requestVendorLists();
                    }
                }

                @Override
                public void handleError( Throwable e ) {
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

    @OnClick(R2.id.clues_textview_confrim)
    public void confrim() {
        submitInquiry();
    }

    /**
     * Phone, name and dealer selection are checked in that order, and each failure shows a toast
     * and returns. The phone is stored before the name is checked, so a valid phone is kept even
     * when the name is missing.
     */
    private void submitInquiry() {
        // region 手机号
        String phone = mEdittextMobile.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        } else if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobile = phone;
        AutoEasyPrefs instance = AutoEasyPrefs.getInstance(CluesBundle.class);
        instance.putString("CAR_MODEL_CAR_PARAMS_MOBILE", mobile);
        instance.release();

        // region 姓名
        String name = mEdittextName.getText().toString().trim();
        if (TextUtil.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        contactName = name;
        instance.putString("CAR_MODEL_CAR_PARAMS_CALL", contactName);
        instance.release();
        // region 经销商
        if (!cityMissing) {
            appendSelectedDealerIds();
        }

        if (TextUtil.isEmpty(dealerId)) {
            ToastUtils.show("请至少选择1家经销商");
            return;
        }
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("lijixunjia")
                .setPfromId((null == vendorList) ? "1" : "2")
                .setType(Eventor.Type.CLICK)
                .build().send();

        // The progress dialog is dismissed in both the success and the failure branch for
        // tagInquiryAdd. Empty title, page or region values are replaced by
        // StringUtils.defaultIfEmpty.
        LoadingDialogs.show(DealerLoanActivity.this, "");
        ((DealerLoanPresenter) presenter)
                .submitInquiry(tagInquiryAdd, carId, serialId, cityId, contactName, mobile, dealerId,
                        StringUtils.defaultIfEmpty(carTitle),
                        StringUtils.defaultIfEmpty(pageTitle),
                        StringUtils.defaultIfEmpty(carRegion),
                        StringUtils.defaultIfEmpty(Eventor.getPrePage()));
    }

    /**
     * Joins the selected ids from an empty dealerId, separated by commas; ids 11 and 22 give
     * "11,22".
     */
    private void appendSelectedDealerIds() {
        dealerId = "";
        // An empty list is returned only when the dealer view is null; an empty selection leaves
        // dealerId as "".
        List<GetVendorListBean> beanList = getSelectedDealers();
        for (GetVendorListBean bean : beanList) {
            dealerId = "".equals(dealerId) ? "" + bean.getId() : dealerId + "," + bean.getId();
        }
    }

    /**
     * The dealer view owns the selection state, and the list returned here reflects whatever the
     * user has toggled there.
     */
    private List<GetVendorListBean> getSelectedDealers() {
        if (mAskPriceDealerContent != null) {
            return mAskPriceDealerContent.getDealerSelect();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Sets isSelect on some dealers in data, in place. A count outside 1..5 becomes 3, and the
     * count is then capped at the list size. For example, a count of 0 with two dealers becomes 3
     * and then 2.
     */
    private void markDealerSelection( List<GetVendorListBean> data ) {
        int maxCount = ((DealerLoanPresenter) presenter).getLowPriceCount();
        if (maxCount > 5 || maxCount < 1) {
            maxCount = 3;
        }

        if (data.size() <= maxCount) {
            maxCount = data.size();
        }

        // These flags come from the presenter, filled by loadLowPriceInfo; tip insertion runs
        // after selection, so inserting does not shift which dealers were chosen.
        boolean isLocalCity = ((DealerLoanPresenter) presenter).isLocalCity();
        boolean isTipsChecked = ((DealerLoanPresenter) presenter).isTips();

        String localCid = AppConstantsKt.getPrimaryValue();
        if (isLocalCity) {
            markSelectedByCid(data, maxCount, localCid);
        } else {
            markSelectedDealers(data, maxCount);
        }

        if (isTipsChecked) {
            insertTipDealer(data, localCid);
        }
    }

    /**
     * Inserts one tip entry before the first dealer whose cid differs from localCid. For cids [A,
     * A, B] with local A, the list becomes [A, A, tip, B]. If every cid matches, nothing is
     * inserted. The loop breaks right after inserting, so the growing list is not scanned again.
     */
    private void insertTipDealer( List<GetVendorListBean> data, String localCid ) {
        for (int i = 0; i < data.size(); i++) {
            GetVendorListBean bean = data.get(i);
            // The cid is turned into a string, so a null cid becomes "null" and is compared
            // case-insensitively.
            if (!(bean.getCid() + "").equalsIgnoreCase(localCid)) {
                GetVendorListBean tip = new GetVendorListBean();
                tip.isTip = true;
                data.add(i, tip);
                break;
            }
        }
    }

    /**
     * Selects the first maxCount dealers by position, whatever their city.
     */
    private void markSelectedDealers( List<GetVendorListBean> data, int maxCount ) {
        for (int i = 0; i < data.size(); i++) {
            GetVendorListBean bean = data.get(i);
            if (i < maxCount) {
                bean.isSelect = true;
            }
        }
    }

    private InputMethodManager inputMethodManager;

    /**
     * Hides the soft keyboard whenever the page pauses. The input manager is fetched once and
     * cached, and the decor view's window token is used because it may exist even when no field
     * has focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View focus = getWindow().peekDecorView();
        if (null != focus) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Positions count across the whole list, so non-local dealers use up slots. For cids [B, A, A,
     * A] with local A and maxCount 3, only indices 1 and 2 are selected.
     */
    private void markSelectedByCid( List<GetVendorListBean> data, int maxCount, String localCid ) {
        for (int i = 0; i < data.size(); i++) {
            GetVendorListBean bean = data.get(i);
            if ((bean.getCid() + "").equalsIgnoreCase(localCid)) {
                if (i < maxCount) {
                    bean.isSelect = true;
                }
            }
        }
    }

    /**
     * Retry repeats all of loadData: it refills the name and phone from storage or the account,
     * resets the city, and requests car info again.
     */
    @Override
    public void reload( Loading.Status status ) {
        loadData();
    }

    /**
     * Sends a click event for the name or phone field; a click on the city row reaches this
     * handler but sends no event here.
     */
    @OnClick({R2.id.clues_edittext_name, R2.id.clues_edittext_mobile, R2.id.clues_ll_city_item})
    public void onViewClicked( View view ) {
        int id = view.getId();
        if (id == R.id.clues_edittext_name) {
            new EventTracker.Builder()
                    .setRefId(StringUtils.defaultIfEmpty(serialId))
                    .setTitle("xingmignkuang")
                    .setType(Eventor.Type.CLICK)
                    .build().send();
        } else if (id == R.id.clues_edittext_mobile) {
            new EventTracker.Builder()
                    .setRefId(StringUtils.defaultIfEmpty(serialId))
                    .setTitle("shoujihao")
                    .setType(Eventor.Type.CLICK)
                    .build().send();
        }
    }
}
