/*
 * Shows a dialog with a transaction price and a lowest local price, collects a phone number and
 * submits an inquiry through InquiryPresenter2. The constructor inflates and binds the layout and
 * creates the presenter. setInquiryData must then be called to store the car data, send a content
 * tracking event chosen by the source type, resolve the phone and call name, and fill the views.
 * The submit view checks the privacy checkbox and the phone, then calls addInquiry, and the
 * presenter answers through the request callbacks under the shared request tag. A success either
 * opens a picture verification dialog, whose code re-submits, or saves the phone and opens
 * QueryPriceSuccessActivity.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import presenter.InquiryPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.ClueRequestView;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.clues.view.activity.QueryPriceSuccessActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.ui.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 问价退出成交价弹窗
 */
public class PriceAskTransactionExitDialog extends Dialog implements ClueRequestView {

    /**
     * Hidden while the phone field has focus and shown again when it loses focus; tapping it
     * focuses the field and raises the keyboard.
     */
    @BindView(R.layout.abc_activity_chooser_view_list_item)
    TextView clueTvClickChange;

    /**
     * Returns a new InquiryPresenter2 on each call, not the inquiryPresenter field that
     * submitInquiry and dismiss use.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * These values stay null until setInquiryData runs; fillViews, submitInquiry and the tracking
     * calls read them afterwards.
     */
    private String lowPrice;
    private String refId;
    private String transactionPrice;
    private String pageId;
    /**
     * Holds the full, unmasked number; it is replaced by the validated input in submitInquiry and
     * written to the BundleStore by saveMobile.
     */
    private String mobile;
    private String remark;
    private String note;

    @BindView(com.drarono.autofast.R.layout.carmodel_bottom_price_range)
    TextView mTvCluesLowTransaction;

    @BindView(com.drarono.autofast.R.layout.carmodel_home_grideview_item)
    TextView mTvMarkdownDesc;

    @BindView(com.drarono.autofast.R.layout.carmodel_gift_coupon_summary_sub_item_view)
    TextView mTvMarkdown;

    @BindView(com.drarono.autofast.R.layout.activity_improve_third_new)
    EditText cluesEdittextMobile;

    @BindView(com.drarono.autofast.R.layout.carmodel_comm_line)
    RelativeLayout cluesRlPhone;

    @BindView(com.drarono.autofast.R.layout.carmodel_activity_car_calculator)
    FormProtocolCheckBox mFpcbProtocol;

    @BindView(com.drarono.autofast.R.layout.carmodel_activity_test)
    LinearLayout mLlAsk;

    @BindView(com.drarono.autofast.R.layout.carmodel_activity_test_item)
    LinearLayout mLlAskSuccess;

    @BindView(com.drarono.autofast.R.layout.carmodel_activity_filtrate_brand)
    ImageView mCluesIvAnquan;
    @BindView(com.drarono.autofast.R.layout.carmodel_activity_invoice_publish_final)
    ImageView cluesIvPhoneClose;

    private String callName;
    private InquiryPresenter2 inquiryPresenter;
    private Context context;
    /**
     * Must equal the "TAG_INQUIRY_ADD" case label in onRequestSuccess and onRequestFail, or those
     * callbacks will ignore the inquiry result.
     */
    private final String requestTag = "TAG_INQUIRY_ADD";
    /**
     * Set from fromType; the values 1, 102 and 200 pick distinct tracking and submit strings, and
     * any other value takes the default branch.
     */
    private int sourceType;
    /**
     * Non-null only while a verification dialog is open; its dismiss listener clears it so the
     * next showCode 1 response opens a fresh one.
     */
    private VerificationCodeDialog verificationDialog;

    public PriceAskTransactionExitDialog(@NonNull Context context) {
        super(context, com.ralvadex.clues.R.style.clues_dialog_guide);
        this.context = context;
        // initView must run before anything touches the bound views, because ButterKnife.bind
        // fills the view fields there.
        initView();
        inquiryPresenter = createPresenter();
    }

    /**
     * Call once after construction and before show; until then the views hold only layout defaults
     * and refId, transactionPrice and callName are null.
     */
    public void setInquiryData(String refId, String lowPrice,
                               String pageId, String transactionPrice, int fromType) {
        this.refId = refId;
        this.lowPrice = lowPrice;
        this.pageId = pageId;
        this.transactionPrice = transactionPrice;
        sourceType = fromType;
        // Each branch sends the same content event and differs only in the cttitle value.
        if (1 == fromType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichuxunjiatanchuang_cxzs");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else if (102 == fromType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichuxunjiatanchuang_cp");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else if (200 == fromType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichujiangjiatanchuang");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichutanchuang_ck");
            Eventor.track(Eventor.Type.CONTENT, params);
        }

        // The number comes from the BundleStore first and falls back to CarParamsCache, with no
        // login check here, unlike bindInputField.
        mobile = BundleStore.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if(StringUtils.isEmpty(mobile)) {
            mobile = CarParamsCache.getMobile();
        }
        // bindInputField puts its own text into the field, but fillViews below overwrites that
        // text with the masked form of mobile.
        bindInputField(cluesEdittextMobile,cluesIvPhoneClose,"");
        callName = BundleStore.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");

        // The call name falls back from the BundleStore to the cache and then to a fixed default,
        // so it is never empty when submitted.
        if(StringUtils.isEmpty(callName)) {
            callName = CarParamsCache.getCallName();
            if(StringUtils.isEmpty(callName)) {
                callName = "询价客户";
            }
        }

        fillViews();
    }


    /**
     * The activity argument is not read; only the EditText's own context is used to reach the
     * input method service.
     */
    public static void focusAndShowKeyboard(final Activity activity, final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
        int currentPosition = editText.getSelectionStart();
        // A selection start of 0 or -1 means the cursor is at the start or missing, so it is moved
        // to the end of the text.
        if (currentPosition <= 0) {
            editText.setSelection(editText.getText().toString().length());
        }
    }
    /**
     * Wires the info icon's popup, the phone helper, and focus switching, then fills the field and
     * the shared PhoneInputHelper.realMobile.
     */
    private void bindInputField(EditText et, ImageView driver, String c) {
        mCluesIvAnquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one popup at a time: a tap while it is open does nothing, and the dismiss
                // listener clears the field so the next tap opens it again.
                if (popupWindow == null) {
                    popupWindow = PopupHelper.showPopup((Activity) context, mCluesIvAnquan);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                        }
                    });
                }
            }
        });
        PhoneInputHelper.bindPhoneInput(context,et,driver,null,clueTvClickChange);
        // An empty c falls back to the stored number, then to the cached number only when logged
        // in, and ends as "" otherwise.
        if (StringUtils.isEmpty(c)){
            c = BundleStore.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
            if(StringUtils.isEmpty(c)){
                if (CarParamsCache.isLogin()){
                    c = CarParamsCache.getMobile();
                    if (StringUtils.isEmpty(c)){
                        c = "";
                    }
                }else{
                    c = "";
                }

            }
        }
        et.setText(c);
        PhoneInputHelper.realMobile = c;
        // Mode 0 is used when a number is present and mode 1 when the field is empty, matching the
        // blur and focus cases below.
        if(!StringUtils.isEmpty(c)) {
            PhoneInputHelper.switchMobileMode(context, et, 0);
        }else {
            PhoneInputHelper.switchMobileMode(context, et, 1);
        }
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus switches to mode 1 and hides the change link; losing focus returns
                // to mode 0 and shows the link.
                if(hasFocus) {
                    clueTvClickChange.setVisibility(View.GONE);
                    PhoneInputHelper.switchMobileMode(context, et, 1);
                    focusAndShowKeyboard((Activity)context,cluesEdittextMobile);
                }else {
                    clueTvClickChange.setVisibility(View.VISIBLE);
                    PhoneInputHelper.switchMobileMode(context, et, 0);

                }

            }
        });
        // Repeats the lookup above without the caller's c, so the stored or cached number is what
        // the field ends with.
        c = BundleStore.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if(StringUtils.isEmpty(c)){
            if (CarParamsCache.isLogin()){
                c = CarParamsCache.getMobile();
                if (StringUtils.isEmpty(c)){
                    c = "";
                }
            }else{
                c = "";
            }

        }
        et.setText(c);
        PhoneInputHelper.realMobile = c;
        if(!StringUtils.isEmpty(c)) {
            PhoneInputHelper.switchMobileMode(context, et, 0);
        }else {
            PhoneInputHelper.switchMobileMode(context, et, 1);
        }
    }
    private PopupWindow popupWindow;
    /**
     * The field shows the masked number while realMobile keeps the full one, which submitInquiry
     * uses when the text contains '*'.
     */
    private void fillViews() {
        cluesEdittextMobile.setText(PhoneInputHelper.maskMobile(mobile));
        PhoneInputHelper.realMobile = mobile;
        setFormattedPrice(mTvMarkdownDesc, transactionPrice);
        mTvMarkdown.setText(transactionPrice);
        String district = DeviceInfo.getCityName();
        // With a null lowPrice this still prints the city and both fixed labels, since nullToEmpty
        // turns it into an empty string.
        mTvCluesLowTransaction.setText(district + "地区" + ClueTextUtils.nullToEmpty(lowPrice) +
                "最低成交价");
    }

    /**
     * Formats with two decimals and a 万 suffix, then sets the character five places from the end
     * to '?'; for "23.58" this gives "23.58万", length 6, and index 1 becomes "2?.58万".
     */
    private void setFormattedPrice(TextView textView, String formatThis) {
        //传过来的值为 null时，默认显示 0.00
        if (TextUtils.isEmpty(formatThis)) {
            formatThis = "0.00";
        }
        // A non-numeric string throws in Float.valueOf. A value below 1 formats without a leading
        // digit, e.g. ".00万", so the index is -1 and the write throws. In both cases the exception
        // is caught and the view keeps its old text.
        try {
            DecimalFormat priceFormat = new DecimalFormat("##.00万");
            String transactionPrice = priceFormat.format(Float.valueOf(formatThis));
            char[] chars = transactionPrice.toCharArray();
            chars[transactionPrice.length() - 5] = '?';
            transactionPrice = new String(chars);
            textView.setText(transactionPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on transactionPrice: each digit before the point becomes '*' and the fraction is kept,
     * so "23.58" gives "**.58"; text with no single point is returned unchanged.
     */
    private String maskPhoneNumber() {
        String result = "";
        String[] priceArr = transactionPrice.split("\\.");
        if (priceArr.length == 2) {
            for (int i = 0; i < priceArr[0].length(); i++) {
                result += "*";
            }
            result += "." + priceArr[1];
        } else {
            result = transactionPrice;
        }
        return result;
    }

    /**
     * Stores the submitted mobile before leaving so later dialogs read it from the BundleStore.
     */
    private void goToSuccessPage(InquiryAddBean inquiryAddBean) {
        saveMobile();
        startSuccessActivity(null, lowPrice, refId);
    }
    /**
     * The fields not in use go in as empty strings; starting the activity and then dismissing also
     * cancels any pending presenter requests.
     */
    private void startSuccessActivity(InquiryAddBean inquiryAddBean, String lowPrice, String refId) {
        Intent intent;
        intent= QueryPriceSuccessActivity.buildIntent(context,lowPrice,
                                                        refId,"","",
                                                        transactionPrice,mobile,
                                                        callName,"","","");

        context.startActivity(intent);
        this.dismiss();
    }

    public void saveMobile(){
        BundleStore store = BundleStore.of(CluesBundle.class);
        store.putString("CAR_CLUES_CAR_PARAMS_MOBILE",mobile);
        // Without commit the putString change is not written to the store.
        store.commit();
    }

    private void initView() {
        View rootLayout = View.inflate(context, com.ralvadex.clues.R.layout.clues_car_transaction_exit_dialog, null);
        setContentView(rootLayout);
        ButterKnife.bind(this, rootLayout);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixes the window width to the x295 dimension; the height keeps the window's existing
        // setting.
        layoutParams.width = (int) getContext().getResources().getDimension(com.ralvadex.clues.R.dimen.x295);
        getWindow().setAttributes(layoutParams);

        // A tap outside does not cancel the dialog, so it closes only through the close and
        // confirm views or a back press.
        setCanceledOnTouchOutside(false);
        mFpcbProtocol.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override
            public void onProtocolCheckedChanged(View checkBox, boolean isChecked) {
            }

            @Override
            public void onLinkClick(View linkText, String linkUrl) {
               // Protocol links open in the in-app web view, which needs the context to be an
               // Activity.
               BPWebViewActivity.open((Activity) context, linkUrl);
            }
        });

        clueTvClickChange.setOnClickListener(v -> {
            focusAndShowKeyboard((Activity) context, cluesEdittextMobile);
        });

    }

    @Override
    public void show() {
        // Exceptions from showing, for example when the window cannot be added, are swallowed, so
        // the call may leave the dialog hidden.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        // Cancels in-flight requests first so no callback runs after the dialog is gone;
        // exceptions from the actual dismiss are swallowed.
        if (inquiryPresenter != null) {
            inquiryPresenter.cancelRequests();
        }
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @OnClick({R2.id.clues_tv_know, R2.id.clues_iv_close, R2.id.clues_tv_get_markdown})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.ralvadex.clues.R.id.clues_tv_get_markdown) {
            // Submission stops here with a toast until the privacy checkbox is agreed.
            if (null != mFpcbProtocol && !mFpcbProtocol.isAgreed()) {
                ToastUtils.show("请勾选隐私协议");
                return;
            }
            // Tracking below runs after submitInquiry returns, even when it rejected an empty or
            // invalid phone.
            submitInquiry("");
            if (1 == sourceType) {
                //询价-退出询价
                new ClueTracker.Builder()
                        .type(Eventor.Type.CLICK)
                        .title("lijixunjia")
                        .page("tuichuxunjia")
                        .refId(refId)
                        .section("chachengjiao")
                        .refType("car_model")
                        .build()
                        .send();
            } else if (102 == sourceType) {
                //询价-参数配置页
                new ClueTracker.Builder()
                        .type(Eventor.Type.CLICK)
                        .title("lijixunjia")
                        .page("canshupeizhiye")
                        .refId(refId)
                        .section("chachengjiao")
                        .refType("car_model")
                        .build()
                        .send();
            } else if (200 == sourceType) {
                // Sources 200 and the default send pageId as the refId, while 1 and 102 send
                // refId.
                new ClueTracker.Builder()
                        .type(Eventor.Type.CLICK)
                        .title("lijixunjia")
                        .page("chexingzongshuyejieshao")
                        .section("chachengjiaotanchuang")
                        .refId(pageId)
                        .refType("car_model")
                        .build()
                        .send();
            } else {
                new ClueTracker.Builder()
                        .type(Eventor.Type.CLICK)
                        .title("lijixunjia")
                        .section("chachengjiao")
                        .refId(pageId)
                        .refType("car_model")
                        .build()
                        .send();
            }
        } else if (i == com.ralvadex.clues.R.id.clues_tv_know) {
            dismiss();
        } else if (i == com.ralvadex.clues.R.id.clues_iv_close) {
            // Closes first; only source type 1 sends a close click event.
            dismiss();
            if (1 == sourceType) {
                new ClueTracker.Builder()
                        .type(Eventor.Type.CLICK)
                        .title("tuichuxunjiatanchuangguanbi")
                        .refId(refId)
                        .refType("car_model")
                        .build()
                        .send();
            }
        }
    }

    /**
     * imageCode is "" on the first submit and the six-character code from the verification dialog
     * on a re-submit.
     */
    private void submitInquiry(String imageCode) {
        String phoneNumber = cluesEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        // A masked display contains '*', so the full number is taken from
        // PhoneInputHelper.realMobile; a typed number is used as is.
        if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.contains("*")) {
            phoneNumber = PhoneInputHelper.realMobile;
        }
        if (!PhoneValidator.isMobile(phoneNumber)) {
            ToastUtils.show("请填写正确的11位手机号");
            return;
        }
        mobile = phoneNumber;
        // The branches differ only in the page and section strings; source 1 and the default send
        // the same values.
        if (1 == sourceType) {
            inquiryPresenter.addInquiry(requestTag, 32, pageId,
                    refId, DeviceInfo.getCityId(), callName,
                    mobile, "", ClueTextUtils.nullToEmpty("lijixunjia"),
                    ClueTextUtils.nullToEmpty("tuichuxunjia"),
                    ClueTextUtils.nullToEmpty("chachengjiao"),
                    ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()), imageCode,
                    1, 6, 1);
        } else if (102 == sourceType) {
            inquiryPresenter.addInquiry(requestTag, 32, pageId,
                    refId, DeviceInfo.getCityId(), callName,
                    mobile, "", ClueTextUtils.nullToEmpty("lijixunjia"),
                    ClueTextUtils.nullToEmpty("canshupeizhiye"),
                    ClueTextUtils.nullToEmpty("chachengjiao"),
                    ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()), imageCode,
                    1, 6, 1);
        } else if (200 == sourceType) {
            inquiryPresenter.addInquiry(requestTag, 32, pageId,
                    refId, DeviceInfo.getCityId(), callName,
                    mobile, "", ClueTextUtils.nullToEmpty("lijixunjia"),
                    ClueTextUtils.nullToEmpty("chexingzongshuyejieshao"),
                    ClueTextUtils.nullToEmpty("chachengjiaotanchuang"),
                    ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()), imageCode,
                    1, 6, 1);
        } else {
            inquiryPresenter.addInquiry(requestTag, 32, pageId,
                    refId, DeviceInfo.getCityId(), callName,
                    mobile, "", ClueTextUtils.nullToEmpty("lijixunjia"),
                    ClueTextUtils.nullToEmpty("tuichuxunjia"),
                    ClueTextUtils.nullToEmpty("chachengjiao"),
                    ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()), imageCode,
                    1, 6, 1);
        }
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    @Override
    public void onRequestStart(String requestTag) {
        // Paired with the LoadingDialogs.dismiss calls in both the success and the failure
        // callback.
        LoadingDialogs.show(context, "");
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case "TAG_INQUIRY_ADD":
                LoadingDialogs.dismiss(context);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                // showCode 1 asks for a picture code: the first such reply opens the verification
                // dialog, and a later one while it is open dismisses it and goes to the success
                // page.
                if (inquiryAddBean != null && inquiryAddBean.getShowCode() == 1) {
                    //图片验证码
                    if (verificationDialog == null) {
                        verificationDialog = new VerificationCodeDialog(context,mobile,refId);
                        verificationDialog.show();
                        verificationDialog.setOnDismissListener(dialog -> {
                            verificationDialog = null;
                        });
                        verificationDialog.setInputListener(code -> {
                            // Only a non-empty six-character code triggers a re-submit; shorter
                            // input is ignored.
                            if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                verificationDialog.showLoading();
                                submitInquiry(code);
                            }
                        });
                    } else {
                        verificationDialog.dismiss();
                        goToSuccessPage(inquiryAddBean);
                    }
                } else {
                    if (verificationDialog != null) {
                        verificationDialog.dismiss();
                    }
                    goToSuccessPage(inquiryAddBean);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable error) {
        switch (requestTag) {
            case "TAG_INQUIRY_ADD":
                // The message is shown as a toast and also passed to an open verification dialog
                // so the error is visible there.
                ToastUtils.show(error.getMessage());
                LoadingDialogs.dismiss(context);
                if (verificationDialog != null) {
                    verificationDialog.showSendError(error.getMessage());
                }
                break;
        }
    }

    /**
     * Reports the dialog's visibility, so the receive check fails once the dialog is dismissed.
     */
    @Override
    public boolean canReceive() {
        return this.isShowing();
    }
}
