/*
 * Runs a price-inquiry form for one car and submits it with a list of dealers. On create it
 * pre-fills the contact name, phone and city from saved preferences or the logged-in account, then
 * asks the presenter for car info. Presenter results come back by tag through onRequestSuccess and
 * onRequestFail. A successful car-info load triggers the dealer request, a dealer result fills the
 * dealer panel and dealerNames, and the inquiry result closes the screen. serialId, carId and
 * cityId are shared state: the car and city pickers rewrite them, and each later request reads
 * them.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.DealerInquiryPresenter;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.LoanEventTracker;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetLoanProductInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringChecker;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import io.reactivex.Observable;

import java.util.List;

@ActivityRouter(path = "xuanche/askPriceAd", module = "draronoApp", desc = "询底价(商业广告)")
public class PriceAskAdvertiserActivity extends BaseCluesActivity {
    /**
     * The three tags are sent with each presenter request and returned in the callbacks. They can
     * be switch case labels because they are final fields set from literals.
     */
    private final String TAG_GET_CAR_INFO = "TAG_GET_CAR_INFO";
    private final String TAG_HAS_NEW = "TAG_HAS_NEW";
    private final String TAG_INQUIRY_ADD = "TAG_INQUIRY_ADD";
    /**
     * Extra keys under which the car and city pickers return their selection as JSON.
     */
    private final String KEY_CAR = "KEY_CAR";
    private final String KEY_CITY = "KEY_CITY";
    @IntentParam(name = "ctitle")
    String ctitle;
    private Unbinder unbinder;
    @IntentParam(name = "serialId")
    String serialId;
    @IntentParam(name = "carId")
    String carId;
    @IntentParam(name = "ptitle")
    String ptitle;
    @IntentParam(name = "ptitleType")
    int ptitleType;
    @IntentParam(name = "crgn")
    String crgn;

    /**
     * Starts from the saved city or its default and is replaced by the city picker. confrim
     * refuses to submit while it is empty.
     */
    String cityId;
    String phoneNumber;
    String contactName;
    private final int type = 1;
    @BindView(R2.id.im_car_pic)
    ImageView carImage;
    @BindView(R2.id.tv_car_name)
    TextView carName;
    @BindView(R2.id.et_name_value)
    EditText mEditTextNameValue;
    @BindView(R2.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R2.id.et_phone_value)
    EditText mEditTextPhoneValue;
    @BindView(R2.id.iv_phone_close)
    ImageView ivPhoneClose;
    @BindView(R2.id.tv_city_value)
    TextView mTextviewCityValue;
    @BindView(R2.id.iv_city_arrow)
    ImageView mTextviewCityArrow;
    @BindView(R2.id.tv_confrim)
    TextView mTextviewConfrim;
    @BindView(R2.id.tv_confrim_tip)
    TextView mTextviewConfrimTip;

    @BindView(R2.id.loading_content)
    FrameLayout mLoadingConent;
    private Loading loading;
    @BindView(R2.id.dealballoon)
    DraroNoHuiDealerContent draroNoHuiDealerContent;


    /**
     * Each dealer's address and name joined by commas, sent with the inquiry. It is null when no
     * dealers were loaded or the dealer request failed.
     */
    private String dealerNames;

    @Override
    public BasePresenter createPresenter() {
        // Each call to createPresenter36 builds a new DealerInquiryPresenter bound to this
        // activity.
        return createPresenter36();
    }

    @Override
    public Object getPresenter() {
        return createPresenter36();
    }

    /**
     * Only serialId is set, so carId is injected as null and ptitleType falls back to 0.
     */
    public static Intent newIntent(Activity act, String serialId) {
        Intent intent = new Intent(act, PriceAskAdvertiserActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public static Intent newIntent(Activity act, String serialId, String carId) {
        Intent intent = new Intent(act, PriceAskAdvertiserActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }

    // 商业广告询价
    public DealerInquiryPresenter createPresenter36() {
        return new DealerInquiryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initViews, which uses the bound views. initViews must come
        // before initData, which shows the loading view created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_ad);
        unbinder = ButterKnife.bind(this);

        initViews();
        initData();
        // Tracks the ids as they arrived in the intent, before car info can replace them.
        LoanEventTracker.trackCarView(serialId, carId);
    }


    private void initViews() {
        ClearIconBinder.bind(mEditTextNameValue, mEditTextPhoneValue, ivNameClose, ivPhoneClose);
        loading = Loading.create(this, mLoadingConent);
        // Retry from the error state repeats the car-info request with the current ids.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status s) {
                loading.show(Loading.Status.START);
                ((DealerInquiryPresenter) presenter).loadCarInfo(TAG_GET_CAR_INFO, serialId, carId);
            }
        });

        SpannableString spannableString = new SpannableString(getString(R.string.clues_s_price_ask_tip));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(PriceAskAdvertiserActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        }, 12, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextviewConfrimTip.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        // 如果已经填写过电话号码则默认填入
        String phone = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        YLog.error("zhangsan-phone", phone);
        if (!StringChecker.isEmpty(phone)) {

            mEditTextPhoneValue.setText(phone);
            phoneNumber = phone;
        } else if (LoginRouter.isLoggedIn()) {
            // 2.登录后手机号
            phone = LoginRouter.getMobileNum();
            YLog.error("zhangsan-phone", phone);
            if (!StringChecker.isEmpty(phone)) {
                mEditTextPhoneValue.setText(phone);
                phoneNumber = phone;
            }
        }


        // 如果已经填写过联系人则默认填入
        String contact = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringChecker.isEmpty(contact)) {
            mEditTextNameValue.setText(contact);
            contactName = contact;
        } else if (LoginRouter.isLoggedIn()) {
            // 3.登录后用户名
            String userName = LoginRouter.getUserTitle();
            if (!StringChecker.isEmpty(userName)) {
                mEditTextNameValue.setText(userName);
                contactName = userName;
            }
        }

        // 如果已经选择过城市则默认填入
        cityId = AutoEasyPrefs.getDefaultInstance().getString("cityid", "201");


        String cityName = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");

        mTextviewCityValue.setText(cityName);

        // Starts the request chain. A car-info success leads on to the dealer request in
        // handleCarInfo.
        loading.show(Loading.Status.START);
        ((DealerInquiryPresenter) presenter).loadCarInfo(TAG_GET_CAR_INFO, serialId, carId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // A switch on a String throws NullPointerException for a null tag, so callbacks must
        // always pass one of the three tags.
        switch (tag) {
            case TAG_GET_CAR_INFO:
                handleCarInfo((GetCarInfoBean) data);
                break;
            case TAG_HAS_NEW:
                // countypyId is always sent as an empty string from this screen.
                showDealers((LoanHasNewBean) data, draroNoHuiDealerContent, cityId, carId, "", serialId);
                break;
            case TAG_INQUIRY_ADD:
                // Closes the dialog opened in confrim before finishing.
                LoadingDialogs.dismiss(this);
                ToastUtils.show("询价成功");
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case TAG_GET_CAR_INFO:
                // The retry button in this error state runs the reload listener set in initViews.
                loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
                break;
            case TAG_HAS_NEW:
                // Clearing dealerNames means a later submission sends null instead of dealers from
                // an earlier city or car.
                draroNoHuiDealerContent.setVisibility(View.GONE);
                dealerNames = null;
                break;
            case TAG_INQUIRY_ADD:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(e.getMessage());
                break;
            default:
                break;
        }
    }


    /**
     * Kept so the car picker can still build a title when its result has no series name.
     */
    private String serialName;

    /**
     * Builds the title from the serial name, car name and year joined by spaces, followed by the 款
     * suffix.
     */
    private void handleCarInfo(GetCarInfoBean data) {
        if (null == data) {
            loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
        } else {
            // The ids are replaced only when both serial and car are present; otherwise the ids
            // from the intent stay in use.
            if (null != data.getSerial() && null != data.getCar()) {
                serialName = data.getSerial().getSerialName();
                String carName = data.getSerial().getSerialName() + " " + data.getCar().getName()
                        + " " + data.getCar().getYear() + "款";
                this.carName.setText(carName);
                serialId = String.valueOf(data.getSerial().getSerialId());
                carId = String.valueOf(data.getCar().getCarId());
            }
            if (null != data.getSerial() && null != data.getSerial().getPicture()) {
                // The picture URL carries a _{0} placeholder that is replaced with _4; the car
                // picker path does the same.
                ImageLoader3.load(data.getSerial().getPicture().replace("_{0}", "_4")).into(carImage);
            }
            // Success is shown even when serial or car was missing, and the dealer request then
            // goes out with whatever ids are current.
            loading.show(Loading.Status.SUCCESS);

            ((DealerInquiryPresenter) presenter).loadHasNewAd(TAG_HAS_NEW, serialId, cityId);
        }

    }

    private void showDealers(LoanHasNewBean data, DraroNoHuiDealerContent dealerContent, String cityId, String carId, String countypyId, String serialId) {
        // A null result or an empty dealer list hides the panel and clears dealerNames.
        if (null == data || ListUtils.isEmpty(data.getDealerList())) {
            dealerContent.setVisibility(View.GONE);
            dealerNames = null;
        } else {
            dealerContent.setVisibility(View.VISIBLE);
            List<YichehuiDealerBean> dealers = data.getDealerList();
            // selectTopDealers marks the list in place and returns the same list.
            dealerContent.setParams(cityId, carId, countypyId, serialId, selectTopDealers(dealers));
            // Every dealer's name is joined, not only the ones pre-selected.
            joinDealerNames(dealers);
        }
    }

    /***
     * 默认选中前3个
     */
    private List<YichehuiDealerBean> selectTopDealers(List<YichehuiDealerBean> dealers) {
        // Five dealers get the first three flagged; two dealers get both flagged. isSelect on the
        // remaining entries is left unchanged.
        int sizeToSelect = dealers.size() > 3 ? 3 : dealers.size();
        for (int i = 0; i < sizeToSelect; i++) {
            dealers.get(i).isSelect = true;
        }
        return dealers;
    }

    private void handleLoanProductInfo(GetLoanProductInfoBean data) {
        if (null == data) {
            loading.show(Loading.Status.ERROR, "网络失败", "重试");
        } else if (StringChecker.isEmpty(data.getCompanyName()) || StringChecker.isEmpty(data.getCompanyLogo())) {
            loading.show(Loading.Status.SUCCESS);
        } else {
            data.getCompanyLogo();
            data.getCompanyName();
            loading.show(Loading.Status.SUCCESS);
        }
    }


    @OnClick(R2.id.left_image)
    public void close() {
        finish();
    }

    @OnClick({R2.id.iv_city_arrow, R2.id.tv_city_value})
    public void openCityActivity(View v) {
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();

        // A null observable means no picker result will arrive, and nothing is subscribed.
        Observable<Intent> observable = LoginRouter.openCityDefault(PriceAskAdvertiserActivity.this, "贷款", KEY_CITY);
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object result) {
                    applyCityResult((Intent) result);
                }

                @Override
                public void handleError(Throwable e) {

                }

                public void applyCityResult(Intent intent) {

                    // The picker result holds the chosen city as JSON under KEY_CITY. A missing
                    // extra leaves the current city unchanged.
                    String cityJson = intent.getStringExtra(KEY_CITY);
                    if (cityJson != null) {

                        CommonCityBean result = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                        if (result != null) {
                            // Null fields become empty strings. An empty cityId then blocks
                            // submission in confrim, and the dealer reload is still sent with it.
                            if (result.shortName == null)
                                result.shortName = "";
                            mTextviewCityValue.setText(result.shortName);
                            if (result.cityId == null) {
                                result.cityId = "";
                            }
                            cityId = result.cityId;

                            ((DealerInquiryPresenter) presenter).loadHasNewAd(TAG_HAS_NEW, serialId, cityId);

                        }
                    }
                }
            });


        }

    }

    @OnClick({R2.id.ll_select_car})
    public void goSelectCar() {
        // 选车款
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("qiehuanchekuan")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();
        // 直接选择到车款
        if (!StringChecker.isEmpty(serialId)) {
            Observable<Intent> observable = LoginRouter.openSelectCarBySerialId(PriceAskAdvertiserActivity.this, serialId, "询底价", KEY_CAR, "1", "1");
            if (observable != null) {
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        applyCarResult((Intent) result);
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }

                    public void applyCarResult(android.content.Intent intent) {
                        String carJson = intent.getStringExtra(KEY_CAR);
                        if (carJson != null) {
                            CarSummary result = GsonProvider.getGson().fromJson(carJson, CarSummary.class);
                            if (result != null) {
                                // Falls back to the serial name from the car-info response when
                                // the picked car has no series name.
                                String seriesName = StringChecker.isEmpty(result.getmSeriesName()) ?
                                        serialName :
                                        result.getmSeriesName();
                                String carName = seriesName
                                        + " " + result.getName()
                                        + " " + result.getYear() + "款";
                                PriceAskAdvertiserActivity.this.carName.setText(carName);
                                // The image and serialId change only when the result carries a
                                // serial, but carId is always overwritten, even with null.
                                if (result.serial != null) {
                                    String carImgUrl = result.getCarImg();
                                    if (null != carImgUrl) {
                                        ImageLoader3.load(carImgUrl.replace("_{0}", "_4")).into(carImage);
                                    }

                                    serialId = result.getmSerierId();
                                }
                                carId = result.getCarId();
                                ((DealerInquiryPresenter) presenter).loadHasNewAd(TAG_HAS_NEW, serialId, cityId);
                            }
                        }
                    }
                });
            }
        }

    }


    @OnClick({R2.id.tv_confrim})
    public void confrim() {
        // Validation runs in this order: name, phone, city. Each value that passes is saved right
        // away, so a valid name is stored even when the phone check then fails.
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
        // 联系人
        String contact = mEditTextNameValue.getText().toString().trim();
        if (StringChecker.isEmpty(contact)) {
            ToastUtils.show("请填写姓名");
            return;
        } else {
            contactName = contact;
            prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", contactName);
            prefs.release();
        }
        // 联系电话
        String phone = mEditTextPhoneValue.getText().toString().trim();
        if (StringChecker.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        } else if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        } else {
            phoneNumber = phone;
            prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", phoneNumber);
            prefs.release();
        }

        // 城市
        if (StringChecker.isEmpty(cityId)) {
            ToastUtils.show("请选择城市");
            return;
        }
        // This dialog is dismissed in both the success and the failure branch for TAG_INQUIRY_ADD.
        LoadingDialogs.show(this, "");
        // The inquiry uses the current carId, serialId and cityId, the last validated contact and
        // phone, and the injected titles. dealerNames may be null.
        EventTracker.trackClickWithRefType("lijixunjia", serialId, "car_model");
        ((DealerInquiryPresenter) presenter).
                submitInquiryWithDealers(TAG_INQUIRY_ADD, carId, serialId, cityId, contactName, phoneNumber, "", ctitle, ptitle,
                        crgn, StringUtils.defaultIfEmpty(Eventor.getPrePage()), "", dealerNames);


    }


    private void joinDealerNames(List<YichehuiDealerBean> dealers) {

        // For dealers (address "a", name "n") and (address "b", name "m") the result is "an,bm". A
        // null address or name is appended as the text "null".
        if (!ListUtils.isEmpty(dealers)) {
            dealerNames = "";
            for (int i = 0; i <dealers.size() ; i++) {
                YichehuiDealerBean dealer=dealers.get(i);
                String cityname=dealer.address;
                String dealername=dealer.name;
                if (i==dealers.size()-1){
                    dealerNames=dealerNames+cityname+dealername;
                }else {
                    dealerNames=dealerNames+cityname+dealername+",";
                }
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The InputMethodManager is fetched once and cached in the field for later pauses.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no keyboard to hide.
        final View v = getWindow().peekDecorView();
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private InputMethodManager inputMethodManager;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }
}
