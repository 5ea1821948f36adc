/*
 * Collects a user's name, phone and city for a car loan or dealer offer request and submits it
 * through DealerInquiryPresenter. onCreate binds the views, fills in the saved name and phone, and
 * then sends the has-new offer request; onRequestSuccess and onRequestFail route each reply by its
 * tag string. An offer with a crdId shows its benefits and dealers and sets hasLoanInfo. No offer,
 * or a failed offer request, falls through to a loan-product request whose result fills the same
 * two text lines. The confirm handler validates the form, picks one of three submit calls from
 * hasLoanInfo and the login state, and closes the screen after a success dialog.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.DealerInquiryPresenter;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.LoanEventTracker;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.RefIdFormatter;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.VerifyCodeCountdown;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.ralvadex.clues.bean.GetLoanProductInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import io.reactivex.Observable;

import java.util.List;

public class PriceLoanActivity2 extends BaseCluesActivity {
    private Unbinder unbinder;
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    /**
     * loadSavedInfo sets this from the saved "cityid" preference, and each city picked in
     * openCityActivity replaces it; every request sends it.
     */
    String cityId;
    String userName;
    String mobilePhone;
    /**
     * Offer id from the last has-new reply that had one; it is set to null when no offer exists
     * and is sent only on the dealer-offer submit path.
     */
    String crdId;
    /**
     * Holds the logged-in user id that confrim passes to submitDealerWithUid.
     */
    int extraType;

    private VerifyCodeCountdown countDownTimer;
    private Loading loading;
    private InputMethodManager inputMethodManager;

    @BindView(R2.id.clues_iv_name_close)
    ImageView ivNameClose;
    @BindView(R2.id.clues_et_name_value)
    EditText mEditTextNameValue;
    @BindView(R2.id.clues_iv_phone_close)
    ImageView ivPhoneClose;
    @BindView(R2.id.clues_et_phone_value)
    EditText mEditTextPhoneValue;
    @BindView(R2.id.clues_tv_city_arrow)
    ImageView mTextviewCityArrow;
    @BindView(R2.id.clues_tv_city_value)
    TextView mTextviewCityValue;
    @BindView(R2.id.clues_tv_rebate)
    TextView mTextViewRebate;
    @BindView(R2.id.clues_tv_new_loan_tip)
    TextView mTextViewNewLoanTip;
    @BindView(R2.id.clues_yichehui_dealer_content)
    DraroNoHuiDealerContent draroNoHuiDealerContent;

    @BindView(R2.id.clues_iv_yixin_logo)
    ImageView mIvYixinLogo;
    @BindView(R2.id.clues_tv_yixin_name)
    TextView mTvYixinName;

    @BindView(R2.id.clues_ll_code)
    LinearLayout mLlCode;
    @BindView(R2.id.clues_tv_code_value)
    TextView mTextviewCodeValue;
    @BindView(R2.id.clues_view_code_line)
    View mViewCodeLine;
    @BindView(R2.id.clues_tv_code_get)
    TextView mTextviewCodeGet;

    @BindView(R2.id.clues_tv_confrim_tip)
    TextView mTextviewConfrimTip;
    @BindView(R2.id.clues_tv_confrim)
    TextView mTextviewConfrim;

    @BindView(R2.id.clues_ll_yixin_chedai)
    LinearLayout mLlYixinChedai;

    @BindView(R2.id.clues_loading_conent)
    FrameLayout mLoadingConent;
    @IntentParam(key = "ptitleType")
    int ptitleType;

    /**
     * onRequestSuccess and onRequestFail match these tags to tell which request a reply belongs
     * to; because they are constant strings they are valid case labels.
     */
    private final String tagHasNew = "TAG_HAS_NEW";
    private final String tagSendMessage = "TAG_SEND_MESSAGE";
    private final String tagGetDealer = "TAG_GET_DEALER";
    private final String tagGetLoanProductInfo = "TAG_GET_LOAN_PRODUCT_INFO";
    private final String tagDealerAdd = "TAG_DEALER_ADD";
    private final String keyCity = "KEY_CITY";
    private final int loanType = 1;
    /**
     * Only the logged-out branches of confrim assign this, so it stays empty for a logged-in user.
     */
    String validateCode = "";
    /**
     * True only while the offer from a has-new reply with a non-empty crdId is on screen; confrim
     * uses it to choose the dealer-offer submit over the plain or uid submit.
     */
    boolean hasLoanInfo = false;

    private String dealerNames = "";//所有选中4s经销商的名称

    /**
     * Both presenter hooks return a new DealerInquiryPresenter on every call; the methods below
     * reach the presenter through the inherited presenter field, cast to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Builds a launch Intent that carries only the serialId extra, so carId is absent from it.
     */
    public static Intent createIntent(Activity activity, String serialId) {
        Intent intent = new Intent(activity, PriceLoanActivity2.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public static Intent createIntentWithCar(Activity activity, String serialId, String carId) {
        Intent intent = new Intent(activity, PriceLoanActivity2.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }

    public DealerInquiryPresenter newPresenter() {
        return new DealerInquiryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_loan);
        // ButterKnife must bind before initViews and loadSavedInfo, which both use the bound
        // views. initViews must also run first because loadSavedInfo calls show on the Loading
        // that initViews creates.
        unbinder = ButterKnife.bind(this);
        initViews();
        loadSavedInfo();

        // The view event is tracked once per creation, after the first has-new request has been
        // sent.
        LoanEventTracker.trackLoanView(serialId, carId, ptitleType);
    }

    private void initViews() {
        // 清除
        ClearIconBinder.bind(mEditTextNameValue, mEditTextPhoneValue, ivNameClose, ivPhoneClose);

        // loading
        loading = Loading.create(this, mLoadingConent);
        // A retry from the error state goes back to the start state and restarts the whole chain
        // from the has-new request, not only the failed loan-product call.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loading.show(Loading.Status.START);
                ((DealerInquiryPresenter) presenter).loadHasNew(tagHasNew, carId, serialId, cityId);
            }
        });

        //登录后，隐藏验证吗
        if (LoginRouter.isLoggedIn()) {
            // Logged-in users skip verification, so the code row and its divider are removed;
            // confrim also skips reading the code when the user is logged in.
            mLlCode.setVisibility(View.GONE);
            mViewCodeLine.setVisibility(View.GONE);
        }

        // 发送验证码
        countDownTimer = new VerifyCodeCountdown(mTextviewCodeGet, mEditTextPhoneValue)
                .setTotalMillis(60000L)
                .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                .setCallback(new VerifyCodeCountdown.PhoneSubmitListener() {
                    // Receives the phone number from VerifyCodeCountdown and asks the presenter to
                    // send a code; a success shows a toast and a failure toasts the error message.
                    @Override
                    public void onSubmit(String mobilePhone) {
                        ((DealerInquiryPresenter) presenter).sendMessage(tagSendMessage, mobilePhone);
                    }
                });
    }

    /**
     * Each field is filled from its cached value first and from the logged-in account value
     * second; if both are empty, the field and its member stay unset. The cache keys are the same
     * ones confrim writes.
     */
    private void loadSavedInfo() {
        AutoEasyPrefs carModelAutoEasyPref = AutoEasyPrefs.getInstance(CluesBundle.class);
        String phoneTx = carModelAutoEasyPref.getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        YLog.error("jdoe-phone", phoneTx);
        if (!StringUtils.isEmpty(phoneTx)) {
            mEditTextPhoneValue.setText(phoneTx);
            mobilePhone = phoneTx;
        } else {
            //未登录时取缓存，登陆取登陆后手机号
            if (LoginRouter.isLoggedIn()) {
                //已登录不需要验证码，使用登陆手机号
                phoneTx = LoginRouter.getMobileNum();
                YLog.error("jdoe-phone", phoneTx);
                if (!StringUtils.isEmpty(phoneTx)) {
                    mEditTextPhoneValue.setText(phoneTx);
                    mobilePhone = phoneTx;
                }
            }
        }
        phoneTx = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(phoneTx)) {
            mEditTextNameValue.setText(phoneTx);
            userName = phoneTx;
        } else {
            //未登录时取缓存，登陆取登陆后的礼貌问候
            if (LoginRouter.isLoggedIn()) {
                phoneTx = LoginRouter.getUserTitle();//礼貌问候
                if (!StringUtils.isEmpty(phoneTx)) {
                    mEditTextNameValue.setText(phoneTx);
                    userName = phoneTx;
                }
            }
        }
        // The city id and the shown city name come from the default preferences, with "201" and
        // "北京" used when a key is missing.
        cityId = AutoEasyPrefs.getDefaultInstance().getString("cityid", "201");
        String cityname = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        mTextviewCityValue.setText(cityname);
        // The start state lasts until showLoanInfo or showLoanProductInfo moves it to SUCCESS or
        // ERROR.
        loading.show(Loading.Status.START);
        //直接调用Has New
        ((DealerInquiryPresenter) presenter).loadHasNew(tagHasNew, carId, serialId, cityId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Dispatches each reply by the tag of its request and casts the data to the bean type that
        // request returns.
        switch (tag) {
            //判断是否是易车惠
            case tagHasNew:
                showLoanInfo((LoanHasNewBean) data, draroNoHuiDealerContent, cityId, carId, "", serialId);
                break;
            //发送短信
            case tagSendMessage:
                ToastUtils.show("验证码已发送");
                break;
            //获取贷款资讯
            case tagGetLoanProductInfo:
                GetLoanProductInfoBean bean = (GetLoanProductInfoBean) data;
                showLoanProductInfo(bean);
                break;
            //提交信息
            case tagDealerAdd:
                // A successful submit shows a one-button dialog that cannot be cancelled; its
                // dismiss listener finishes the activity, so closing the dialog closes this
                // screen.
                Dialog dialog = DialogFactory.newSelectDialogBuilder()
                        .setTitle("提交成功")
                        .setMessage("请等待客服答复")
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
                        PriceLoanActivity2.this.finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();

                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failed has-new request is handled like an empty offer and falls back to the
        // loan-product request; only a failed loan-product request puts the screen in the error
        // state with a retry button.
        switch (tag) {
            //判断是否是易车惠失败
            case tagHasNew:
                // 请求有新接口，失败后。接着再请求一次。能否获取贷款资讯
                ((DealerInquiryPresenter) presenter).loadLoanProductInfo(tagGetLoanProductInfo, carId, serialId, cityId);
                break;
            //发送短信
            case tagSendMessage:
                ToastUtils.show(e.getMessage());
                break;
            //获取贷款资讯
            case tagGetLoanProductInfo:
                // 贷款网络失败，需要显示出错文字和按钮
                loading.show(Loading.Status.ERROR, "网络失败", "重试");
                break;
            case tagDealerAdd:
                ToastUtils.show(e.getMessage());
                break;
        }
    }

    /**
     * hasNew返回成功
     * 获取到经销商列表，显示经销商数据[默认选中前3家]
     * 返回空，就请求贷款
     */
    private void showLoanInfo(LoanHasNewBean hasNewBeanGetLoanTrueHasLoanHasNewBean, DraroNoHuiDealerContent draroNoHuiDealerContent, String cityId, String carId, String provinceID, String serialId) {
        // No response or an empty crdId means there is no dealer offer. The code falls back to the
        // loan-product request and sets hasLoanInfo back to false.
        if (hasNewBeanGetLoanTrueHasLoanHasNewBean == null || StringUtils.isEmpty(hasNewBeanGetLoanTrueHasLoanHasNewBean.getCrdId())) {
            // The two lines are hidden only if an earlier offer filled them; the loan-product
            // reply may show them again.
            if (hasLoanInfo) {
                mTextViewRebate.setVisibility(View.GONE);
                mTextViewNewLoanTip.setVisibility(View.GONE);
            }
            hasLoanInfo = false;
            crdId = null;
            // 没有易车惠信息，请求贷款资讯
            ((DealerInquiryPresenter) presenter).loadLoanProductInfo(tagGetLoanProductInfo, this.carId, this.serialId, this.cityId);
            return;
        }
        // The benefit texts replace whatever was shown before; null texts become empty strings,
        // and the compound drawables on the rebate line are cleared.
        hasLoanInfo = true;
        crdId = hasNewBeanGetLoanTrueHasLoanHasNewBean.getCrdId();
        String rebate = hasNewBeanGetLoanTrueHasLoanHasNewBean.getBenefit1();

        String newtip = hasNewBeanGetLoanTrueHasLoanHasNewBean.getBenefit2();
        mTextViewRebate.setText(rebate == null ? "" : rebate);
        mTextViewRebate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTextViewRebate.setVisibility(View.VISIBLE);

        mTextViewNewLoanTip.setText(newtip == null ? "" : newtip);
        mTextViewNewLoanTip.setVisibility(View.VISIBLE);

        //有易车惠不用再请求贷款了. 让4S经销商显示出来
        if (hasNewBeanGetLoanTrueHasLoanHasNewBean != null && !ListUtils.isEmpty(hasNewBeanGetLoanTrueHasLoanHasNewBean.getDealerList())) {
            draroNoHuiDealerContent.setParams(cityId, carId, provinceID, serialId, selectTopDealers(hasNewBeanGetLoanTrueHasLoanHasNewBean.getDealerList()));
        }

        loading.show(Loading.Status.SUCCESS);
    }

    //如果4s经销商超出3个，那么就选前3个
    private List<YichehuiDealerBean> selectTopDealers(List<YichehuiDealerBean> bens) {
        // Sets isSelect on the given list itself and returns that same list, so no copy is made.
        final List<YichehuiDealerBean> tempBen = bens;
        // Caps the count at three: with five dealers, indexes 0 to 2 are flagged, with two dealers
        // both are flagged, and an empty list flags none.
        int size = bens.size() > 3 ? 3 : bens.size();
        for (int i = 0; i < size; i++) {
            tempBen.get(i).isSelect = true;
        }
        return tempBen;
    }

    /**
     * 请求贷款信息之后，进行显示
     */
    private void showLoanProductInfo(GetLoanProductInfoBean getLoanProductInfoBean) {
        // A null bean is handled like a network failure and shows the error state with its retry
        // button.
        if (getLoanProductInfoBean == null) {
            // 贷款网络失败，需要显示出错文字和按钮
            loading.show(Loading.Status.ERROR, "网络失败", "重试");
            return;
        }
        String companyName = getLoanProductInfoBean.getCompanyName();
        String companyLogo = getLoanProductInfoBean.getCompanyLogo();

        // 没有贷款数据
        if (StringUtils.isEmpty(companyName) || StringUtils.isEmpty(companyLogo)) {
            // Without both a company name and a logo there is nothing to show, so the loading
            // state is cleared and the loan block is not made visible.
            loading.show(Loading.Status.SUCCESS);
            return;
        }
        // 显示贷款资讯
        mLlYixinChedai.setVisibility(View.VISIBLE);

        // logo
        ImageLoader3.load(getLoanProductInfoBean.getCompanyLogo()).into(mIvYixinLogo);

        // 标题
        String productName = getLoanProductInfoBean.getCompanyName();
        mTvYixinName.setText(productName);

        // 特色服务
        String loanTitle = getLoanProductInfoBean.getProductFeature();
        mTextViewRebate.setText(loanTitle);
        mTextViewRebate.setVisibility(View.VISIBLE);

        // 贷款信息
        try {
            SpannableStringBuilder spannable = new SpannableStringBuilder();

            spannable.append("首付: ");

            // Only the number gets the color: each unit character found in the value shortens the
            // span by one. "3.5万" has length 4, so only "3.5" is colored, and a value that
            // contains both "万" and "元" loses two characters from the span.
            SpannableString spannable1 = new SpannableString(getLoanProductInfoBean.getDownPaymentAmount());
            int spanLength = getLoanProductInfoBean.getDownPaymentAmount().length();
            if (getLoanProductInfoBean.getDownPaymentAmount().contains("万")) {
                spanLength = spanLength - 1;
            }
            if (getLoanProductInfoBean.getDownPaymentAmount().contains("元")) {
                spanLength = spanLength - 1;
            }
            spannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, spanLength,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.append(spannable1);
            // The down payment ratio is multiplied by 100.0, so a value of 0.25 reads "25.0%".
            String downPayment = getLoanProductInfoBean.getDownPayment() * 100.0 + "%";
            spannable.append("(" + downPayment + ");" + "  月租: ");

            // The monthly rent and the extension payment below follow the same rule, with only "元"
            // left out of the colored span.
            SpannableString spannable2 = new SpannableString(getLoanProductInfoBean.getFirstYearRent());
            int spanLength2 = getLoanProductInfoBean.getFirstYearRent().length();
            if (getLoanProductInfoBean.getFirstYearRent().contains("元")) {
                spanLength2 = spanLength2 - 1;
            }
            spannable2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, spanLength2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.append(spannable2);
            spannable.append("(" + getLoanProductInfoBean.getFirstYearDeadline() + "期)" + "\n"
                    + "尾款分期方案: ");

            SpannableString spannable3 = new SpannableString(getLoanProductInfoBean.getExtensionMonthlyPayment());
            int spanLength3 = getLoanProductInfoBean.getExtensionMonthlyPayment().length();
            if (getLoanProductInfoBean.getExtensionMonthlyPayment().contains("元")) {
                spanLength3 = spanLength3 - 1;
            }
            spannable3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clues_c_FF4B3B)), 0, spanLength3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.append(spannable3);
            spannable.append(" x " + getLoanProductInfoBean.getExtensionDeadline() + "期");

            mTextViewNewLoanTip.setText(spannable);
            mTextViewNewLoanTip.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // If building the text throws, the loan-tip line is hidden, but the company name, logo
            // and feature line that were already set stay on screen.
            mTextViewNewLoanTip.setVisibility(View.GONE);
            loading.show(Loading.Status.SUCCESS);
        }

        // The loading state moves to SUCCESS on the normal path and also after the catch.
        loading.show(Loading.Status.SUCCESS);
    }

    @OnClick(R2.id.clues_iv_close)
    public void close() {
        finish();
    }

    @OnClick({R2.id.clues_tv_city_arrow, R2.id.clues_tv_city_value})
    public void openCityActivity(View view) {
        // Logs the city-switch click and then opens the city picker; when the returned observable
        // is null, nothing is subscribed and the city stays as it was.
        new EventTracker.Builder().setRefId(RefIdFormatter.format(serialId)).setTitle("chengshiqiehuan").setType(Eventor.Type.CLICK).build().send();
        Observable<Intent> observable2 = LoginRouter.openCityDefault(this, "贷款", "KEY_CITY");
        if (observable2 != null) {
            observable2.subscribe(new ResultObserver<Intent>() {
                @Override
                public void handleSuccess(Intent result) {
                    // The picked city comes back as JSON under the KEY_CITY extra and is parsed
                    // with the shared Gson; a missing extra or a null parse result keeps the
                    // current city.
                    String json = result.getStringExtra("KEY_CITY");
                    if (json != null) {
                        CommonCityBean commonCityBean = GsonProvider.getGson().fromJson(json, CommonCityBean.class);
                        if (commonCityBean == null) {
                            return;
                        }
                        // Null name and id values are replaced by empty strings, so the label and
                        // cityId never become null here.
                        if (commonCityBean.shortName == null) {
                            commonCityBean.shortName = "";
                        }
                        mTextviewCityValue.setText(commonCityBean.shortName);
                        if (commonCityBean.cityId == null) {
                            commonCityBean.cityId = "";
                        }
                        // A new city reruns the has-new request, so the offer or loan-product view
                        // is rebuilt for that city; the loading state is not set back to START
                        // here.
                        cityId = commonCityBean.cityId;
                        ((DealerInquiryPresenter) presenter).loadHasNew(tagHasNew, carId, serialId, cityId);
                    }
                }

                @Override
                public void handleError(Throwable t) {
                }
            });
        }
    }


    /**
     * 点击确认
     */
    @OnClick(R2.id.clues_tv_confrim)
    public void confrim() {
        // The checks run in the order name, phone, phone format, city, then verification code, and
        // stop at the first failure with a toast. The name is stored before the phone is checked,
        // so it is cached even when a later check rejects the form.
        AutoEasyPrefs carModelAutoEasyPref = AutoEasyPrefs.getInstance(CluesBundle.class);
        //检查用户名
        String name = mEditTextNameValue.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        userName = name;
        //保存到sharedpref中
        carModelAutoEasyPref.putString("CAR_MODEL_CAR_PARAMS_CALL", userName);
        carModelAutoEasyPref.release();
        //检查手机号
        String phone = mEditTextPhoneValue.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        //保存到sharedpref中
        mobilePhone = phone;
        // The phone is cached only after it passes PhoneValidator, under the key that
        // loadSavedInfo reads first.
        carModelAutoEasyPref.putString("CAR_MODEL_CAR_PARAMS_MOBILE", mobilePhone);
        carModelAutoEasyPref.release();
        //检查CityId
        if (StringUtils.isEmpty(cityId)) {
            ToastUtils.show("请选择城市");
            return;
        }
        //hasLoan=true,加上易车惠城市和经销商信息, 如果为提交经销商信息
        if (hasLoanInfo) {
            //检查验证码
            if (!LoginRouter.isLoggedIn()) {
                // On the dealer-offer path a logged-out user must enter a code; a logged-in user
                // submits validateCode as it stands, which starts empty.
                String code = mTextviewCodeValue.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机验证码");
                    return;
                }
                validateCode = code;
            }
            // The selected dealers are joined into dealerNames and sent together with the crdId
            // from the offer reply.
            appendDealerNames(draroNoHuiDealerContent.getSelectedList());
            ((DealerInquiryPresenter) presenter).submitDealerDraroNoHui(tagDealerAdd, carId, serialId, cityId, userName, mobilePhone, validateCode, crdId, dealerNames);
        } else { //提交信息
            //未登录提交短信验证码，否则提交userId
            if (!LoginRouter.isLoggedIn()) {
                //检查验证码
                String code = mTextviewCodeValue.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机验证码");
                    return;
                }
                validateCode = code;
                ((DealerInquiryPresenter) presenter).submitDealer(tagDealerAdd, carId, serialId, cityId, userName, mobilePhone, validateCode);
            }//已登录需要用uid登录
            else {
                // The logged-in path sends the account user id in place of a code and has no code
                // check.
                extraType = LoginRouter.getUserId();
                ((DealerInquiryPresenter) presenter).submitDealerWithUid(tagDealerAdd, carId, serialId, cityId, userName, mobilePhone, validateCode, extraType);
            }
        }
        //埋点
        new EventTracker.Builder().setRefId(RefIdFormatter.format(serialId)).setTitle("shenqingdaikuan").setType(Eventor.Type.CLICK).build().send();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard each time the screen pauses; the InputMethodManager is looked up
        // once and reused, and a window without a decor view is skipped.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        View peeKView = getWindow().peekDecorView();
        if (peeKView != null) {
            inputMethodManager.hideSoftInputFromWindow(peeKView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind();
    }

    /**
     * Each entry is the bean's address followed by its name, and entries are joined by commas with
     * none after the last. Two dealers give "addr1name1,addr2name2". The result replaces what
     * dealerNames held, so a retry sends each dealer once.
     */
    private void appendDealerNames(List<YichehuiDealerBean> dealers) {
        // When ListUtils reports the list as empty, dealerNames stays the empty string.
        dealerNames = "";
        if (!ListUtils.isEmpty(dealers)) {
            for (int i = 0; i < dealers.size(); i++) {
                YichehuiDealerBean bean = dealers.get(i);
                String separator = bean.address;
                String name = bean.name;
                if (i == dealers.size() - 1) {
                    dealerNames = dealerNames + separator + name;
                } else {
                    dealerNames = dealerNames + separator + name + ",";
                }
            }
        }
    }
}
