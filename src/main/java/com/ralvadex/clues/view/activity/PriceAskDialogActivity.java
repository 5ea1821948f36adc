/*
 * Shows a bottom-anchored form where a user asks dealers for a car price by leaving a name, a
 * phone number and, when required, an SMS code. onCreate picks fixed-dealer or dealer-selection
 * mode from dealerId. loadData then fills cached contact details and requests car info from
 * PriceAskDialogPresenter, and each reply returns through onRequestSuccess or onRequestFail,
 * routed by its tag. Car info opens the form directly, or first runs a has-new check that leads
 * either to the existing-crdId path (submitNewAsk) or to loading and preselecting vendors for
 * submitInquiry. finish() records a cancellation unless a success dialog closed first.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.AppConstantsKt;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.LoanEventTracker;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.PriceAskDialogPresenter;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.StringUtils;
import carmodel.presenter.VerifyCodeCountdown;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.PriceAskHasNew;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.dialog.AskPriceSuccessDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.TextUtil;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(
        path = "xuanche.askpricedialog",
        desc = "询价弹窗页面")
public class PriceAskDialogActivity extends BaseCluesActivity implements Loading.OnReloadListener{

    /**
     * 0 when a dealerId came in with the intent, 1 when the user must pick dealers; passed
     * unchanged to both submit requests.
     */
    private int inquiryMode;
    // True when a dealer id was passed in, so city and dealer selection are hidden
    private boolean noDealerMode;
    /**
     * Filled from the car info reply and passed to the success dialog and the dealer picker; it is
     * also the fallback name when a picked car has no series name.
     */
    private String seriesName = "";
    /**
     * The tags are final String fields holding literals, which makes them constant expressions
     * usable as case labels in onRequestSuccess and onRequestFail; each one routes a presenter
     * reply to its handler.
     */
    private final String tagGetCarInfo = "TAG_GET_CAR_INFO";
    private final String tagGetVendorList = "TAG_GET_VENDOR_LIST";
    private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
    private final String tagPriceAskHasNew = "TAG_PRICE_ASK_HAS_NEW";
    private final String tagPriceAskNewAdd = "TAG_PRICE_ASK_NEW_ADD";
    private final String keyCity = "KEY_CITY";
    private final String keyCar = "KEY_CAR";
    private final String keyDealer = "KEY_DEALER";
    private final int clueTypeOne = 1;
    private final int clueTypeTwo = 2;
    private final int clueTypeThree = 3;
    /**
     * Tab position of the dealer picker, sent to it in goSelectDealer and read back in
     * onActivityResult so the picker reopens on the same tab.
     */
    private int tabIndex = 0;
    /**
     * Dealers currently chosen. handleVendorList rebuilds it, the picker's JSON result replaces
     * it, goSelectDealer serializes it, and submitInquiry joins it into dealerId.
     */
    List<GetVendorListBean> selectedVendors = new ArrayList<GetVendorListBean>();

    /**
     * Keys match those written by createIntent and read by the ParamInjector; neither createIntent
     * overload sets clueType, so through them it keeps the int default 0.
     */
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "dealerId")
    String dealerId;
    @IntentParam(key = "clueType")
    int clueType;
    @IntentParam(key = "cityId")
    String cityId;

    /**
     * callName and mobile hold the last accepted form values. crdId stays empty until handleHasNew
     * receives one, and only submitNewAsk sends it.
     */
    String callName = "";
    String mobile;
    String crdId = "";
    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String priceTitle;
    @IntentParam(key = "crgn")
    String region;
    /**
     * Last vendor list received; it stays null until a list arrives, and the submit click events
     * report that as pfromId 1 versus 2.
     */
    private List<GetVendorListBean> vendorList;
    private VerifyCodeCountdown countDownTimer;

    @BindView(R2.id.clues_ll_auth)
    LinearLayout cluesLlAuth;
    @BindView(R2.id.auth_line)
    View authLine;
    @BindView(R2.id.clues_tv_get_auth)
    TextView cluesTvGetAuth;
    @BindView(R2.id.clues_edittext_auth)
    EditText cluesEdittextAuth;
    @BindView(R2.id.clues_edittext_name)
    EditText mEdittextName;
    @BindView(R2.id.clues_edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R2.id.clues_loading_group)
    LinearLayout mLoadingViewGroup;
    @BindView(R2.id.clues_imageview_car_image)
    ImageView mImageviewCarIamge;
    @BindView(R2.id.clues_textview_car_name)
    TextView mTextviewCarName;
    @BindView(R2.id.clues_iv_phone_close)
    ImageView ivPhoneClose;
    @BindView(R2.id.clues_iv_name_close)
    ImageView ivNameClose;
    @BindView(R2.id.clues_textview_city)
    TextView mTextviewCity;
    @BindView(R2.id.clues_textview_dealer)
    TextView mTextviewDealer;
    @BindView(R2.id.clues_itme_city_line)
    View mItemCityLine;
    @BindView(R2.id.clues_itme_dealer_line)
    View mItemDealerLine;
    @BindView(R2.id.clues_ll_dealer_item)
    LinearLayout mLlDealerItem;
    @BindView(R2.id.clues_ll_city_item)
    LinearLayout mLlCityItem;
    @BindView(R2.id.clues_textView_confirm)
    TextView mTextViewConfrim;
    @BindView(R2.id.clues_textview_confrim_tip)
    TextView mTextviewConfrimTip;
    @BindView(R2.id.clues_ll_car_item)
    LinearLayout mLlCarItem;

    private Unbinder unbinder;
    private io.reactivex.disposables.Disposable disposable;
    private Loading loading;
    /**
     * Set once handleHasNew gets a non-empty crdId. It switches confirm to submitNewAsk and stops
     * car and city changes from reloading vendors.
     */
    boolean hasExistingCrd = false;
    private InputMethodManager inputMethodManager;
    /**
     * Set when a success dialog is dismissed. finish() reads it to decide whether to
     * record a cancellation.
     */
    private boolean inquirySucceeded = false;

    /**
     * Both createPresenter and getPresenter build a new PriceAskDialogPresenter on each call; the
     * rest of the class works through the inherited presenter field.
     */
    @Override
    public BasePresenter createPresenter() {
        return createPresenter37();
    }

    @Override
    public Object getPresenter() { return createPresenter37(); }

    /**
     * Omits dealerId, so setupDealerSection finds it empty and the form runs in dealer-selection
     * mode.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceAskDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    /**
     * A non-empty dealerId hides the city and dealer rows, and submitInquiry sends the inquiry
     * with that id as given.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String dealerId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceAskDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    public PriceAskDialogPresenter createPresenter37() {
        return new PriceAskDialogPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        // Pinned to the bottom, full width and only as tall as its content, so the activity
        // appears as a bottom sheet.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.clues_activity_price_ask_dialog);
        // Views must be bound before initViews and loadData, because both touch the bound fields.
        unbinder = ButterKnife.bind(this);
        LoanEventTracker.trackCarView(serialId, carId);
        initViews();
        loadData();
        Log.e("df,dialog:", "onCreate");
    }

    private void initViews() {
        // setupDealerSection must run before loadData, because handleCarInfo reads noDealerMode to
        // decide whether to fetch vendors. initLoading must also run first, because loadData shows
        // the loading state.
        setupAgreementTip();
        setupDealerSection();
        initLoading();
        setupInputFilters();
    }

    private void setupInputFilters() {
        ClearIconBinder.bind(mEdittextName, mEdittextMobile, ivNameClose, ivPhoneClose);
    }

    private void setupAgreementTip() {
        // Makes characters 12 to 20 of the tip string an underlined grey link that opens the
        // statement page.
        SpannableString tipText = new SpannableString(getString(R.string.clues_s_price_ask_tip));
        tipText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setColor(PriceAskDialogActivity.this.getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(PriceAskDialogActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        }, 12, 20, 17);
        mTextviewConfrimTip.setText(tipText);
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
        // The get-code button runs a 60-second countdown tied to the phone field. Its submit
        // callback asks the presenter to send an SMS under TAG_SEND_MESSAGE, and the success reply
        // shows a toast.
        countDownTimer = new VerifyCodeCountdown(cluesTvGetAuth, mEdittextMobile)
                .setTotalMillis(60000L)
                .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                .setCallback(new VerifyCodeCountdown.PhoneSubmitListener() {
                    @Override
                    public void onSubmit(String phone) {
                        EventTracker.trackClickWithRefType("huoquyanzhengma", serialId, "car_model");
                        ((PriceAskDialogPresenter) presenter).sendSms("TAG_SEND_MESSAGE", mEdittextMobile.getText().toString().trim());
                    }
                });
    }

    private void setupDealerSection() {
        // A non-empty dealerId means one fixed dealer: the city and dealer rows and their dividers
        // are hidden, and the loading area is resized to the y391 dimension, the same layout
        // handleHasNew uses for the existing-crdId path.
        if (!TextUtil.isEmpty(dealerId)) {
            noDealerMode = true;
            inquiryMode = 0;
            mLlCityItem.setVisibility(View.GONE);
            mLlDealerItem.setVisibility(View.GONE);
            mItemCityLine.setVisibility(View.GONE);
            mItemDealerLine.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mLoadingViewGroup.getLayoutParams();
            layoutParams.height = (int)getResources().getDimension(R.dimen.y391);
            mLoadingViewGroup.setLayoutParams(layoutParams);
        } else {
            inquiryMode = 1;
        }
    }

    private void initLoading() {
        loading = Loading.create(this, mLoadingViewGroup);
        loading.setReloadListener(this);
    }

    /**
     * Also run by reload after a failed load, so a retry restarts the whole chain from car info.
     */
    private void loadData() {
        resetPresenter();
        fillMobileFromCache();
        fillNameFromCache();
        initCity();
        loading.show(Loading.Status.START);
        ((PriceAskDialogPresenter) presenter).loadCarInfo(tagGetCarInfo, serialId, carId);
    }

    /**
     * Calls loadLowPriceInfo before the car request whenever a presenter exists;
     * updateDealerSelection later reads getLowPriceCount and isTips from the same presenter.
     */
    private void resetPresenter() {
        if (presenter != null) {
            ((PriceAskDialogPresenter) presenter).loadLowPriceInfo();
        }
    }

    /**
     * Prefers the phone saved by an earlier submit and falls back to the logged-in account's
     * number only when nothing is saved; the field and mobile are always set together.
     */
    private void fillMobileFromCache() {
        String savedMobile = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        if (!TextUtil.isEmpty(savedMobile)) {
            mEdittextMobile.setText(savedMobile);
            mobile = savedMobile;
        } else if (LoginRouter.isLoggedIn()) {
            savedMobile = LoginRouter.getMobileNum();
            if (!TextUtil.isEmpty(savedMobile)) {
                mEdittextMobile.setText(savedMobile);
                mobile = savedMobile;
            }
        }
    }

    /**
     * Same order as fillMobileFromCache: the saved name first, then the logged-in user's title.
     */
    private void fillNameFromCache() {
        String savedName = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!TextUtil.isEmpty(savedName)) {
            mEdittextName.setText(savedName);
            callName = savedName;
        } else if (LoginRouter.isLoggedIn()) {
            savedName = LoginRouter.getUserTitle();
            if (!TextUtil.isEmpty(savedName)) {
                mEdittextName.setText(savedName);
                callName = savedName;
            }
        }
    }

    /**
     * cityId comes from AppConstantsKt.getPrimaryValue(), while the shown name comes from the
     * default prefs key cityname, with 北京 when it is unset; goSelectCity later replaces both.
     */
    private void initCity() {
        cityId = AppConstantsKt.getPrimaryValue();
        String city = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        mTextviewCity.setText(city);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Replies are matched only by tag, so each request must be sent with the tag constant
        // whose case handles its data type.
        switch (tag) {
            case tagGetCarInfo:
                handleCarInfo((GetCarInfoBean) data);
                break;
            case tagGetVendorList:
                handleVendorList((List<GetVendorListBean>) data);
                break;
            case tagPriceAskHasNew:
                handleHasNew((PriceAskHasNew) data, cluesLlAuth);
                break;
            case "TAG_SEND_MESSAGE":
                ToastUtils.show("验证码已发送");
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);
                InquiryAddBean inquiryBean = (InquiryAddBean) data;
                // The similar-cars dialog is used only when the reply has hasInquired 1 and
                // exactly six similar cars; any other reply, including null, gets the plain
                // success dialog.
                if (inquiryBean != null && inquiryBean.getHasInquired() == 1
                        && inquiryBean.getSimilarCars() != null && inquiryBean.getSimilarCars().size() == 6) {
                    AskPriceSuccessDialog dialog = new AskPriceSuccessDialog(this);
                    dialog.setData(inquiryBean.getSimilarCars(), seriesName, serialId);
                    // Dismissing marks the inquiry as succeeded, so finish() records no
                    // cancellation.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            inquirySucceeded = true;
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    Dialog dialog = DialogFactory.newSelectDialogBuilder()
                            .setTitle("询价成功")
                            .setMessage("请等待经销商答复")
                            .setButtons(new DialogButton() {
                                @Override
                                public String text() {
                                    return "知道了";
                                }
                            }).create(this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            inquirySucceeded = true;
                            finish();
                        }
                    });
                    // Not cancelable, so it closes only through its button, which runs the dismiss
                    // listener and finishes with inquirySucceeded set.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            // Reply to submitNewAsk; it shows the same plain success dialog as the inquiry path.
            case tagPriceAskNewAdd:
                LoadingDialogs.dismiss(this);
                Dialog dialog = DialogFactory.newSelectDialogBuilder()
                        .setTitle("询价成功")
                        .setMessage("请等待经销商答复")
                        .setButtons(new DialogButton() {
                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }).create(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        inquirySucceeded = true;
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Load failures show the error state, whose retry calls reload. A failed has-new check
        // falls back to the vendor list so the form still works. Failed submits close the progress
        // dialog and toast the error message.
        switch (tag) {
            case tagGetCarInfo:
                loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
                break;
            case tagGetVendorList:
                loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
                break;
            case tagPriceAskHasNew:
                requestVendorList();
                break;
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(throwable.getMessage());
                break;
            case tagPriceAskNewAdd:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(throwable.getMessage());
                break;
        }
    }

    private void handleCarInfo(GetCarInfoBean carInfo) {
        // A null body is treated like a failed load.
        if (carInfo == null) {
            loading.show(Loading.Status.ERROR, "网络加载失败", "重试");
        } else {
            // Name, serialId and carId are overwritten only when both serial and car are present;
            // serial A, car B and year 2020 display "A B 2020款".
            if (carInfo.getSerial() != null && carInfo.getCar() != null) {
                seriesName = carInfo.getSerial().getSerialName();
                String carName = carInfo.getSerial().getSerialName() + " " + carInfo.getCar().getName() + " "
                        + carInfo.getCar().getYear() + "款";
                mTextviewCarName.setText(carName);
                serialId = String.valueOf(carInfo.getSerial().getSerialId());
                carId = String.valueOf(carInfo.getCar().getCarId());
            }
            if (carInfo.getSerial() != null) {
                // Replaces the literal _{0} in the picture URL with _4 before loading it.
                ImageLoader3.load(carInfo.getSerial().getPicture().replace("_{0}", "_4")).into(mImageviewCarIamge);
            }
            // Fixed-dealer mode and clueType 1 skip any dealer lookup and show the form at once;
            // every other clueType first checks for an existing crdId.
            if (noDealerMode) {
                loading.show(Loading.Status.SUCCESS);
            } else if (1 != clueType) {
                requestPriceAskHasNew();
            } else {
                loading.show(Loading.Status.SUCCESS);
            }
        }
    }

    /**
     * Sends the same primary value that initCity uses for cityId, together with serialId; the
     * reply returns under tagPriceAskHasNew.
     */
    private void requestPriceAskHasNew() {
        ((PriceAskDialogPresenter) presenter).checkPriceAskNew(tagPriceAskHasNew, AppConstantsKt.getPrimaryValue(), serialId);
    }

    private void handleHasNew(PriceAskHasNew pahn, LinearLayout llLayout) {
        if ( pahn== null) {
            requestVendorList();
        } else {

            String receivedCrdId = pahn.getCrdId();
            // showCode 1 reveals the verification-code row, whose text submitInquiry sends; any
            // other value hides the row.
            if (1 == pahn.getShowCode()) {
                ToastUtils.show("提交次数过多，请验证手机号");
                authLine.setVisibility(View.VISIBLE);
                llLayout.setVisibility(View.VISIBLE);
            } else {
                authLine.setVisibility(View.GONE);
                llLayout.setVisibility(View.GONE);
            }
            // With no crdId the normal inquiry continues by loading vendors.
            if (TextUtil.isEmpty(receivedCrdId)) {
                EventTracker.trackViewPtitleRefType("yipaibanpingxunjiaye", serialId, "car_model");
                requestVendorList();
                return;
            }
            EventTracker.trackViewPtitleRefType("yichehuibanpingxunjiaye", serialId, "car_model");
            loading.show(Loading.Status.SUCCESS);
            // A crdId switches to the existing-crdId form: the dealer and city rows are hidden and
            // confirm will call submitNewAsk.
            hasExistingCrd = true;
            crdId = receivedCrdId;
            mLlCityItem.setVisibility(View.GONE);
            mLlDealerItem.setVisibility(View.GONE);
            mItemCityLine.setVisibility(View.GONE);
            mItemDealerLine.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mLoadingViewGroup.getLayoutParams();
            layoutParams.height = (int)getResources().getDimension(R.dimen.y391);
            mLoadingViewGroup.setLayoutParams(layoutParams);
        }
    }


    private void handleVendorList(List<GetVendorListBean> vendors) {
        // Resets dealerId and the selection because submitInquiry rebuilds dealerId from
        // selectedVendors. The confirm button is red and clickable only when at least one vendor
        // came back; otherwise it is grey and ignores taps.
        loading.show(Loading.Status.SUCCESS);
        vendorList = vendors;
        dealerId = "";
        if (selectedVendors != null) {
            selectedVendors.clear();
        }
        if (vendors != null && vendors.size() != 0) {
            mTextViewConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
            mTextViewConfrim.setTextColor(getResources().getColor(R.color.clues_c_FFFFFF));
            mTextViewConfrim.setClickable(true);
        } else {
            mTextViewConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
            mTextViewConfrim.setTextColor(getResources().getColor(R.color.clues_c_CCCCCC));
            mTextViewConfrim.setClickable(false);
        }
        // A null list skips preselection and only clears the count text, since selectedVendors was
        // emptied above.
        if (vendors != null) {
            updateDealerSelection(vendorList);
        } else {
            updateDealerCountText();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("df,dialog:", "onPause");
        // Hides the soft keyboard whenever the activity pauses. The InputMethodManager is fetched
        // once and kept, and peekDecorView is null before the window has content.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    // Preselects up to the presenter's dealer count (1..5, default 3)
    private void updateDealerSelection(List<GetVendorListBean> vendors) {
        selectedVendors.clear();
        // A count of 7 or 0 becomes 3; with 2 vendors and a count of 3, only 2 are chosen.
        int maxDealers = ((PriceAskDialogPresenter)presenter).getLowPriceCount();
        if (maxDealers > 5 || maxDealers < 1) {
            maxDealers = 3;
        }
        if (vendors.size() <= maxDealers) {
            maxDealers = vendors.size();
        }
        // isTips chooses between picking vendors in the current primary-value city and simply
        // taking the first ones in list order.
        boolean b = ((PriceAskDialogPresenter)presenter).isTips();
        String region = AppConstantsKt.getPrimaryValue();
        if (b) {
            selectDealersByCid(vendors, maxDealers, region);
        } else {
            selectFirstDealers(vendors, maxDealers);
        }
    }

    private void selectFirstDealers(List<GetVendorListBean> vendors, int count) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendor = vendors.get(i);
            // The same objects get isSelect and join selectedVendors, so the flag is set on what
            // goSelectDealer later serializes.
            if (i < count) {
                vendor.isSelect = true;
                selectedVendors.add(vendor);
            }
        }
        updateDealerCountText();
    }

    private void selectDealersByCid(List<GetVendorListBean> vendors, int count, String region) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendor = vendors.get(i);
            // A vendor is taken only if its cid, as a string, equals region ignoring case and its
            // list index is below count. With count 3, a matching vendor at index 4 is not taken,
            // so fewer than count may be chosen.
            if ((vendor.getCid() + "").equalsIgnoreCase(region) && i < count) {
                vendor.isSelect = true;
                selectedVendors.add(vendor);
            }
        }
        updateDealerCountText();
    }

    private void updateDealerCountText() {
        // Shows 已选择N家 with N the selection size, for example 已选择3家; a null or empty selection
        // clears the text.
        if (selectedVendors != null && selectedVendors.size() != 0) {
            mTextviewDealer.setText(String.format("已选择%d家", selectedVendors.size()));
        } else {
            mTextviewDealer.setText("");
        }
    }

    /**
     * Uses the current cityId and carId, so city and car changes must update them before calling;
     * the result goes to handleVendorList.
     */
    private void requestVendorList() {
        ((PriceAskDialogPresenter) presenter).loadVendorListByLocation(tagGetVendorList, cityId, carId, 0);
    }

    /**
     * Submit for the existing-crdId path. It checks the phone, then the name, and stores each in
     * the CluesBundle prefs as soon as it passes, so a valid phone is kept even if the name check
     * then stops the submit. No dealer is needed; crdId and inquiryMode go under
     * tagPriceAskNewAdd.
     */
    private void submitNewAsk() {
        String inputMobile = mEdittextMobile.getText().toString().trim();
        if (TextUtil.isEmpty(inputMobile)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValid(inputMobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobile = inputMobile;
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
        prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", this.mobile);
        prefs.release();

        String inputName = mEdittextName.getText().toString().trim();
        if (TextUtil.isEmpty(inputName)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        callName = inputName;
        prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", callName);
        prefs.release();

        // pfromId is 1 when no vendor list has arrived and 2 otherwise.
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("lijixunjia")
                .setPfromId(vendorList == null ? "1" : "2")
                .setType(Eventor.Type.CLICK).build()
                .send();

        // The progress dialog shown here is dismissed by both the success and the failure handler
        // for this tag.
        LoadingDialogs.show(this, "");
        ((PriceAskDialogPresenter) presenter).submitPriceAsk(tagPriceAskNewAdd, cityId, carId, serialId, callName, mobile, crdId,
                StringUtils.defaultIfEmpty(carTitle), StringUtils.defaultIfEmpty(priceTitle),
                StringUtils.defaultIfEmpty(region), StringUtils.defaultIfEmpty(Eventor.getPrePage()), LoginRouter.getUserId() + "", inquiryMode);
    }

    /**
     * Submit for the normal path: the same phone and name checks and saving as submitNewAsk, then
     * at least one dealer id is required.
     */
    private void submitInquiry() {
        String inputMobile = mEdittextMobile.getText().toString().trim();
        if (TextUtil.isEmpty(inputMobile)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValid(inputMobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobile = inputMobile;
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
        prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", this.mobile);
        prefs.release();

        String inputName = mEdittextName.getText().toString().trim();
        if (TextUtil.isEmpty(inputName)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        callName = inputName;
        prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", callName);
        prefs.release();

        // In dealer-selection mode dealerId is rebuilt from selectedVendors; in fixed-dealer mode
        // the injected id is sent as is.
        if (!noDealerMode) {
            dealerId = "";
            joinDealerIds();
        }

        if (TextUtil.isEmpty(dealerId)) {
            ToastUtils.show("最少选择1家经销商");
        } else {
            new EventTracker.Builder()
                    .setRefId(StringUtils.defaultIfEmpty(serialId))
                    .setTitle("lijixunjia")
                    .setPfromId(vendorList == null ? "1" : "2")
                    .setType(Eventor.Type.CLICK).build()
                    .send();

            // The code field's text is sent whether or not handleHasNew showed its row.
            LoadingDialogs.show(this, "");
            ((PriceAskDialogPresenter) presenter).submitInquiryWithCode(tagInquiryAdd, clueType, carId, serialId, cityId,
                    callName, mobile, dealerId, StringUtils.defaultIfEmpty(carTitle),
                    StringUtils.defaultIfEmpty(priceTitle), StringUtils.defaultIfEmpty(region),
                    StringUtils.defaultIfEmpty(Eventor.getPrePage()), cluesEdittextAuth.getText().toString().trim(), inquiryMode);

        }
    }

    // Appends the selected dealers' ids to dealerId as a comma-separated list
    private void joinDealerIds() {
        // Expects dealerId to start as "", which submitInquiry ensures. Selected ids 11 and 12
        // give "11,12".
        for (GetVendorListBean vendor : selectedVendors) {
            dealerId = "".equals(dealerId) ? vendor.getId() + "" : dealerId + "," + vendor.getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 3 is the one goSelectDealer uses. The picker returns its selection as
            // JSON under KEY_DEALER plus its tab, and these replace selectedVendors and tabIndex.
            // If the JSON extra is absent, Gson returns null, which updateDealerCountText treats
            // as empty.
            case 3:
                if (resultCode == RESULT_OK) {
                    String dealerJson = data.getStringExtra("KEY_DEALER");
                    tabIndex = data.getIntExtra("tabIndex", 0);
                    selectedVendors = GsonProvider.getGson().fromJson(dealerJson, new TypeToken<List<GetVendorListBean>>(){}.getType());
                    updateDealerCountText();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("df,dialog:", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("df,dialog:", "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("df,dialog:", "onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("df,dialog:", "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("df,dialog:", "hasFocus=" + hasFocus);
    }

    @Override
    public void reload(Loading.Status status) {
        // Called from the loading view's retry button after an error state.
        loadData();
    }

    @OnClick({R2.id.clues_edittext_name, R2.id.clues_edittext_mobile, R2.id.clues_ll_city_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only name and mobile taps send an event here; the city row in the same binding falls
        // through without one.
        if (id == R.id.clues_edittext_name) {
            new EventTracker.Builder()
                    .setRefId(StringUtils.defaultIfEmpty(serialId))
                    .setTitle("xingmignkuang").setType(Eventor.Type.CLICK)
                    .build()
                    .send();
        } else if (id == R.id.clues_edittext_mobile) {
            new EventTracker.Builder()
                    .setRefId(StringUtils.defaultIfEmpty(serialId))
                    .setTitle("shoujihao")
                    .setType(Eventor.Type.CLICK)
                    .build()
                    .send();
        }
    }


    @OnClick(R2.id.clues_img_close)
    public void close() {
        // finish() then records a cancellation for a logged-in user, since no success dialog has
        // set inquirySucceeded.
        EventTracker.trackClickWithRefId("guanbi", serialId);
        finish();
    }

    @OnClick(R2.id.clues_ll_dealer_item)
    public void goSelectDealer() {
        EventTracker.trackClickWithRefId("jingxiaoshangxuanze", serialId);
        // Sends the current selection as JSON together with the last tab; the result returns to
        // onActivityResult under request code 3.
        String json = GsonProvider.getGson().toJson(selectedVendors);
        startActivityForResult(DealerSelectActivity.createIntent(this, serialId, seriesName, carId, cityId, "KEY_DEALER", json, tabIndex), 3);
    }

    @OnClick(R2.id.clues_ll_car_item)
    public void goSelectCar() {
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setType(Eventor.Type.CLICK).build().send();

        // With an empty serialId only the click event is sent.
        if (!TextUtil.isEmpty(serialId)) {
            Observable<Intent> observable = LoginRouter.openSelectCarBySerialId(
                    this,
                    serialId,
                    "询底价弹窗",
                    "KEY_CAR",
                    "5",
                    "1");

            if (observable != null)
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object data) {
                        handleIntent((Intent) data);
                    }

                    // Parses the picked car from the KEY_CAR JSON, using seriesName when the
                    // summary has no series name. serialId changes only when the summary has a
                    // serial, while carId changes whenever a summary is parsed.
                    public void handleIntent(Intent intent) {
                        String jsonCar = intent.getStringExtra("KEY_CAR");

                        if (jsonCar != null)
                        {
                            CarSummary summary = GsonProvider.getGson().fromJson(
                                    jsonCar,
                                    CarSummary.class);
                            if (summary != null)
                            {
                                String name = TextUtil.isEmpty(summary.getmSeriesName()) ? seriesName : summary.getmSeriesName();
                                String carName = name + " " + summary.getName() + " " + summary.getYear() + "款";
                                mTextviewCarName.setText(carName);
                                if (summary.serial != null) {
                                    String source = summary.getCarImg();
                                    if (source != null) {
                                        ImageLoader3.load(source.replace("_{0}","_4"))
                                                .into(mImageviewCarIamge);
                                    }
                                    serialId = summary.getmSerierId();
                                }
                                carId = summary.getCarId();
                                // Vendors are reloaded for the new car only in dealer-selection
                                // mode without a crdId, because the other modes hide the dealer
                                // row.
                                if (!noDealerMode && !hasExistingCrd) {
                                    requestVendorList();
                                }
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
        }
    }

    @OnClick(R2.id.clues_ll_city_item)
    public void goSelectCity() {
        new EventTracker.Builder()
                .setRefId(StringUtils.defaultIfEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setType(Eventor.Type.CLICK).build().send();
        Observable<Intent> observable = LoginRouter.openCityDefault(this,
                "询底价弹窗",
                "KEY_CITY");

        if (observable != null)
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object data) {
                    handleIntent((Intent) data);
                }

                public void handleIntent(Intent intent) {
                    String jsonCity = intent.getStringExtra("KEY_CITY");
                    if (jsonCity != null)
                    {
                        CommonCityBean city = GsonProvider.getGson().fromJson(
                                jsonCity,
                                CommonCityBean.class);
                        if (city != null)
                        {
                            // Null shortName and cityId become empty strings, so neither the text
                            // view nor cityId receives null; an empty cityId is then used as is
                            // for the vendor request.
                            if (city.shortName == null)
                            {
                                city.shortName = "";
                            }
                            mTextviewCity.setText(city.shortName);
                            if (city.cityId == null)
                            {
                                city.cityId = "";
                            }
                            cityId = city.cityId;
                            if (!noDealerMode && !hasExistingCrd)
                            {
                                requestVendorList();
                            }
                        }
                    }
                }

                @Override
                public void handleError(Throwable throwable) {

                }
            });
    }

    @OnClick(R2.id.clues_edittext_name)
    public void onNameClick() {
        EventTracker.trackClickWithRefId("xingmingkuang", serialId);
    }

    @OnClick(R2.id.clues_edittext_mobile)
    public void onPhoneClick() {
        EventTracker.trackClickWithRefId("shoujihao", serialId);
    }


    @OnClick(R2.id.clues_textView_confirm)
    public void confrim() {
        EventTracker.trackClickWithRefId("lijixunjia", serialId);
        // An existing crdId routes to submitNewAsk, which needs no dealers; otherwise the normal
        // inquiry with dealer ids runs.
        if (hasExistingCrd) {
            submitNewAsk();
        } else {
            submitInquiry();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings after the base teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public void finish() {
        // A cancellation is recorded only when no success dialog has been dismissed and the user
        // is logged in; success dialogs set inquirySucceeded before calling finish, so they skip
        // it.
        if (!inquirySucceeded) {
            if (LoginRouter.isLoggedIn()) {
                CluesModel.getsInstance().recordCancellationOfInquiry("", serialId, null);
            }
        }
        super.finish();
    }
}
