/*
 * Shows a quick price-inquiry screen as a full-screen window with its content pinned to the
 * bottom, loads car info for the given series and model, and collects a mobile number. On load
 * success the car header, prefilled phone input and submit button are bound; a remote config may
 * later replace the button text. Submitting goes commitListener.onConfirm, then submitInquiry,
 * then presenter.addInquiry, with the answer back in onRequestSuccess. When the server asks for a
 * code, a verification dialog resubmits with it; otherwise the mobile and call name are saved and
 * the success screen opens. finish records a cancellation when no inquiry succeeded.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;
import presenter.InquiryPresenter2;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.DraroNoCarResBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.view.dialog.VerificationCodeDialog;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PriceAskSimpleDialogActivity extends BaseCluesActivity<InquiryPresenter2> implements Loading.OnReloadListener {
    /**
     * Used as the request code when the success screen is launched in navigateToSuccess.
     */
    private static final int REQUEST_CODE=0x00002d01;
    @BindView(R2.id.clues_iamgeview_close)
    ImageView cluesIamgeviewClose;
    @BindView(R2.id.clues_rl_root)
    View cluesRlRoot;
    @BindView(R2.id.clues_tv_click_change)
    TextView clueTvClickChange;
    @BindView(R2.id.clues_edittext_mobile)
    EditText cluesEdittextMobile;
    @BindView(R2.id.clues_iv_phone_close)
    ImageView cluesIvPhoneClose;
    @BindView(R2.id.clues_rl_phone)
    RelativeLayout cluesRlPhone;
    @BindView(R2.id.clues_ll_content)
    LinearLayout cluesLlContent;
    private Unbinder unbinder;
    /**
     * The IntentParam fields are filled by the generated injector from the extras named in each
     * annotation.
     */
    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String priceTitle;
    @IntentParam(key = "crgn")
    String region;
    /**
     * clueType and platformId take an int extra or a numeric string; newIntent sets neither, so
     * there they stay 0.
     */
    @IntentParam(key = "clueType")
    int clueType;
    @IntentParam(key = "platFormId")
    int platformId;
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "dealerId")
    String dealerId;
    @BindView(R2.id.clues_commit_item_view)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(R2.id.clues_commit_tips_item_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @IntentParam(key = "essayId")
    public String essayId;
    @IntentParam(key = "essayType")
    public String essayType;
    @IntentParam(key = "essayAuthor")
    public String essayAuthor;

    private VerificationCodeDialog verificationDialog;
    /**
     * Starts checked and is changed only by onProtocolChecked; submitInquiry passes it to the
     * input check.
     */
    private boolean agreementChecked = true;
    /**
     * Set by onPhoneChanged; holds the real number even when the field shows a masked one.
     */
    private String mobileNumber;
    /**
     * Set on any successful addInquiry response, even one that only asks for a code; finish reads
     * it to skip the cancellation record.
     */
    private boolean isAddClueSuccess = false;
    /**
     * A constant with a literal initializer, which is why it can be used as a case label in the
     * switch statements below.
     */
    private final String addInquiryTag = "TAG_INQUIRY_ADD";
    /**
     * Filled by showCarInfo and passed on to the success screen.
     */
    String serialName = "";
    private Disposable disposable;
    private String priceHint;
    private String dealerName;
    /**
     * loadPriceHint rebinds the submit button only while this is empty.
     */
    private String pendingPriceHint;
    /**
     * Non-null while the security tip is showing; its dismiss listener clears it, so only one tip
     * opens at a time.
     */
    private  PopupWindow tipPopup;

    @BindView(R2.id.clues_iv_anquan)
    ImageView mCluesIvAnquan;
    @BindView(R2.id.clues_imageview_car_iamge)
    ImageView mImageviewCarIamge;
    @BindView(R2.id.clues_textview_car_name)
    TextView mTextviewCarName;

    /**
     * Returns a new presenter on each call, not the instance that requests go through.
     */
    public Object getPresenterAsObject() {
        return createPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        /**
         * 为弹出layout设置属性
         */
        window.setGravity(Gravity.BOTTOM);
        // The window fills the screen so that taps outside the content land on
        // cluesRlRoot, which closes the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_price_ask_simple_dialog);
        // Binding must follow setContentView so the views exist before initListener and the
        // request callbacks use them.
        unbinder = ButterKnife.bind(this);

        // The page parameters use serialId and region as they are now; showCarInfo may later
        // replace serialId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid",serialId);
        map.put("reftype","car_model");
        map.put("pfrom_rgn",region);
        map.put("pfrom_type","dengluyonghu");
        Eventor.putPageParams(map);

        ClueTracker.trackPageView("yipaibanpingxunjiaye",serialId,"car_model",region,"dengluyonghu");
        initListener();
        requestData();
    }

    /**
     * The root view fills the window, so a tap outside the content finishes the screen. The
     * content's own listener takes taps inside it and hides the keyboard instead of closing.
     */
    private void initListener() {
        cluesIamgeviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });  cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cluesLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(PriceAskSimpleDialogActivity.this);
            }
        });
        // Tapping the change label logs a click and moves focus to the phone field with the
        // keyboard shown.
        clueTvClickChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClueTracker.trackClick("shoujihaobianji",serialId,"car_model");
                showKeyboard(PriceAskSimpleDialogActivity.this,cluesEdittextMobile);
            }
        });

    }
    /**
     * Makes the field focusable, focuses it, asks the input method to show, then puts the cursor
     * after the last character.
     */
    public static void showKeyboard(Activity activity, EditText input){
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager)input.getContext().getSystemService(Context. INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(input, 0);
        input.setSelection(input.getText().toString().length());
    }

    /**
     * The answer comes back through onRequestSuccess or onRequestFail under the tag given here.
     */
    private void requestData() {
        presenter.getInquiryInfo(serialId, carId, "", "TAG_GET_INQUIRY_INFO", this);
    }

    /**
     * Sets only the six extras listed; the essay fields, clueType and platformId stay at their
     * defaults when started this way.
     */
    public static Intent newIntent(Context context, String serialId, String carId, String dealerId, String title, String priceTitle, String region) {
        Intent intent = new Intent(context, PriceAskSimpleDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", title);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }
    /**
     * Dispatches on the request tag; tags not listed are ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch(tag) {
            case "TAG_GET_INQUIRY_INFO":

                // The instanceof test already excludes null, so a null or foreign result leaves
                // the screen unbound.
                if (data != null && data instanceof CluesInfoBean) {
                    showInquiryInfo((CluesInfoBean) data);
                }

                break;
            case addInquiryTag:
                // Marked before the result is examined, so closing the screen from the code dialog
                // no longer counts as a cancellation.
                isAddClueSuccess = true;
                LoadingDialogs.dismiss(this);

                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                if (inquiryAddBean != null) {
                    // showCode 1 with no dialog open means the first submission needs a code. If a
                    // dialog is already open, this answers a resubmission, so it closes and the
                    // result is handled.
                    if (inquiryAddBean.getShowCode() == 1) {
                        //后端要求弹验证码，展示验证码弹窗
                        if(verificationDialog==null){
                            verificationDialog=new VerificationCodeDialog(PriceAskSimpleDialogActivity.this,mobileNumber,serialId);
                            verificationDialog.show();
                            // Clearing the field on dismiss lets a later showCode of 1 open a
                            // fresh dialog, and sends onRequestFail errors back to a toast.
                            verificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    verificationDialog = null;
                                }
                            });
                            verificationDialog.setInputListener(new VerificationCodeDialog.CodeInputListener() {
                                @Override
                                public void onCodeEntered(String code) {
                                    // Input that is empty or not exactly six characters long does
                                    // nothing; the dialog stays open.
                                    if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                        verificationDialog.showLoading();
                                        // The resubmission passes getCallType(0), as the first
                                        // submission does, plus the entered code and 2 in place of
                                        // the 1 used by the first submission.
                                        presenter.addInquiry(addInquiryTag,clueType,
                                                carId, serialId, DeviceInfo.getDeviceId(),
                                                getCallType(0),
                                                mobileNumber, dealerId, ClueTextUtils.nullToEmpty(carTitle),
                                                ClueTextUtils.nullToEmpty(priceTitle), ClueTextUtils.nullToEmpty(region),
                                                ClueTextUtils.nullToEmpty(Eventor.getPageTrace()), code, 2,platformId,essayId,essayType,essayAuthor);

                                        // Device info is uploaded after every submission, the
                                        // first and each resubmission.
                                        presenter.uploadDeviceInfo("td", PriceAskSimpleDialogActivity.this, PriceAskSimpleDialogActivity.this);

                                    }
                                }
                            });
                        }else{
                            verificationDialog.dismiss();
                            handleInquiryResult(inquiryAddBean);
                        }
                    } else {
                        handleInquiryResult(inquiryAddBean);
                    }
                } else {
                    // A null response still leads to the success screen, with no result bean.
                    handleInquiryResult(inquiryAddBean);
                }


                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        // Only inquiry submission failures are handled here. The message shows inside the code
        // dialog when it is open, otherwise as a toast.
        switch(tag) {
            case addInquiryTag:
                LoadingDialogs.dismiss(this);
                if (verificationDialog != null) {
                    verificationDialog.showSendError(t.getMessage());
                } else {
                    ToastUtils.show(t.getMessage());
                }
                break;
        }
    }
    /**
     * The result bean is passed on only when hasInquired is 1 and exactly six similar cars came
     * back. Five cars, for example, passes null. The saving step runs in both branches.
     */
    private void handleInquiryResult(InquiryAddBean inquiryAddBean){
        if (verificationDialog != null) {
            verificationDialog.dismiss();
        }
        if (inquiryAddBean != null && inquiryAddBean.getHasInquired() == 1 && inquiryAddBean.getSimilarCars() != null && inquiryAddBean.getSimilarCars().size() == 6) {
            saveCarParams();
            navigateToSuccess(inquiryAddBean, serialName, serialId);
        } else {
            saveCarParams();
            navigateToSuccess(null, serialName, serialId);
        }

    }
    /**
     * Starts the success screen and then finishes this one; because isAddClueSuccess is already
     * true, finish records no cancellation.
     */
    private void navigateToSuccess(InquiryAddBean inquiryAddBean, String serialName, String serialId) {
        String cluesCall="";
        cluesCall = getCallType(0);
        startActivityForResult(PriceAskSuccessActivity.newIntent(this,inquiryAddBean,serialName,serialId,null,1,dealerName,cluesCall,mobileNumber,ClueTextUtils.nullToEmpty(carTitle),ClueTextUtils.nullToEmpty(priceTitle),ClueTextUtils.nullToEmpty(region)),REQUEST_CODE);
        finish();
    }

    @Override
    public void reload(Loading.Status status) {
    }
    /**
     * Stores the mobile and call name for the next screen to prefill. getCallType(1) reads the
     * stored call before it is overwritten and skips the fixed fallback label, so the stored value
     * may be empty.
     */
    public void saveCarParams() {
        BundleStore bundleStore = BundleStore.of(CluesBundle.class);
        bundleStore.put("CAR_CLUES_CAR_PARAMS_MOBILE", this.mobileNumber);
        bundleStore.put("CAR_CLUES_CAR_PARAMS_CALL", getCallType(1));
        bundleStore.apply();
    }
    /**
     * setupMobileInput and the button binding run even when no bean arrived. The button shows
     * priceHint if it is already loaded, otherwise a fixed label, and loadPriceHint may rebind it
     * later.
     */
    private void showInquiryInfo(CluesInfoBean cluesInfoBean) {
        if (cluesInfoBean != null) {
            cluesInfoBean.getReducePriceInfo();
            GetCarInfoBean carInfoBean = new GetCarInfoBean();
            carInfoBean.setSerial(cluesInfoBean.getSerial());
            carInfoBean.setBrand(cluesInfoBean.getBrand());
            carInfoBean.setCar(cluesInfoBean.getCar());
            showCarInfo(carInfoBean);
        }
        setupMobileInput(cluesEdittextMobile, cluesIvPhoneClose, "");


        CluesUserInfo userInfo = new CluesUserInfo();
        if (!StringUtils.isEmpty(priceHint)) {
            userInfo.commitText = priceHint;
        } else {
            userInfo.commitText = "立即询价";
        }

        // The commit view and the tips view share commitListener, so both feed the same checkbox
        // state and submit path.
        mCluesCommitItemView.bindData(this, userInfo, commitListener);

        CluesUserInfo tipsUserInfo = new CluesUserInfo();
        tipsUserInfo.serialId = serialId;
        mCluesCommitTipsItemView.bindData(this, tipsUserInfo, commitListener);
        loadPriceHint();
    }

    /**
     * The subscription is kept so onDestroy can dispose it. The error consumer does nothing, so on
     * failure the button keeps its current text.
     */
    private void loadPriceHint() {
        disposable = ApiRequest.loadConfig("draronoCar_jisu", DraroNoCarResBean.class).subscribe((ResultConsumer<DraroNoCarResBean>) draroNoCar -> {
            if (draroNoCar != null) {
                DraroNoCarResBean.LizText lizText = draroNoCar.lizText;
                if (lizText != null && !StringUtils.isEmpty(lizText.text)) {
                    priceHint = lizText.text;
                }

                if (StringUtils.isEmpty(pendingPriceHint)) {
                    // Runs for any non-null config, even one without text, so it binds whatever
                    // priceHint holds.
                    updateCommitInfo();
                }
            }
        }, (ResultConsumer<Throwable>) throwable -> {
        });
    }

    /**
     * Replaces the bound user info with one carrying only the hint and serialId.
     */
    private void updateCommitInfo() {
        CluesUserInfo userInfo = new CluesUserInfo();
        userInfo.commitText = this.priceHint;
        userInfo.serialId = this.serialId;
        this.mCluesCommitItemView.bindData(this, userInfo, this.commitListener);
    }

    /**
     * Overwrites serialId and carId with server values, which later submissions, saving and
     * tracking then use.
     */
    public void showCarInfo(GetCarInfoBean mCarInfo) {
        if (mCarInfo.getSerial() != null) {
            if (StringUtils.isEmpty(mCarInfo.getSerial().getSerialName())) {
                serialName = "";
            } else {
                serialName = mCarInfo.getSerial().getSerialName();
            }
            serialId = "" + mCarInfo.getSerial().getSerialId();

        }
        String priceCarName;
        String carName = "";
        String carYear = "";
        if (mCarInfo.getCar() != null) {
            if (StringUtils.isEmpty(mCarInfo.getCar().getCarId() + "")) {
                carId = "";
            } else {
                carId = "" + mCarInfo.getCar().getCarId();
            }
            if (StringUtils.isEmpty(mCarInfo.getCar().getName())) {
                carName = "";
            } else {
                carName = mCarInfo.getCar().getName();
            }
            if (StringUtils.isEmpty(mCarInfo.getCar().getYear() + "")) {
                carYear = "";
            } else {
                carYear = "" + mCarInfo.getCar().getYear();
            }

        }

        priceCarName = "";
        // For example, serial "X", car "Y" and year 2020 give "X Y 2020款"; when all three parts
        // are empty the label stays empty.
        if (!StringUtils.isEmpty(serialName)||!StringUtils.isEmpty(carName)||!StringUtils.isEmpty(carYear)) {
            priceCarName =serialName+" "+carName+" "+carYear+"款";
        }

        mTextviewCarName.setText(priceCarName);
        if (mCarInfo.getSerial() != null) {
            String imagePath=PhotoPathUtil.replaceAvatarPath(mCarInfo.getSerial().getPicture(), "_4");
            ImageLoader.load(imagePath).into(mImageviewCarIamge);
        }
    }

    /**
     * Prefill order: the dealerCall argument if non-empty, else the mobile saved by saveCarParams,
     * else the logged-in user's mobile, else empty. The only shown caller passes "", so the
     * dealerCall branch is not reached from it.
     */
    private void setupMobileInput(EditText etInput, ImageView ivClose, String dealerCall) {
        // The shield icon opens the same security tip as onSafetyClick, with empty arguments.
        mCluesIvAnquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (commitListener != null) {
                    commitListener.onSafetyClick("", (LinearLayout) null, (ImageView) null);
                }

            }
        });


        PhoneInputHelper.bindMobileInput(this, etInput, ivClose, commitListener, clueTvClickChange);
        String oldMobile;
        if (StringUtils.isEmpty(dealerCall)) {
            oldMobile =BundleStore.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE") ;
            if (StringUtils.isEmpty(oldMobile)) {
                if (CarParamsCache.isLoggedIn()) {
                    oldMobile = CarParamsCache.getMobile();
                    if (StringUtils.isEmpty(oldMobile)) {
                        oldMobile = "";
                    }
                } else {
                    oldMobile = "";
                }
            }


        } else {
            oldMobile = dealerCall;
        }
        etInput.setText(oldMobile);

        // The shared realMobile is what onPhoneChanged falls back to when the field shows a masked
        // number; the state is 0 when a number is prefilled and 1 when empty.
        PhoneInputHelper.realMobile = oldMobile;
        if (!StringUtils.isEmpty(PhoneInputHelper.realMobile)) {
            PhoneInputHelper.updateMobileState(this, etInput, 0);
        } else {
            PhoneInputHelper.updateMobileState(this, etInput, 1);
        }

    }
    /**
     * When the input check fails, nothing is sent and no loading dialog appears. Otherwise the
     * first submission goes out with an empty code and 1.
     */
    private void submitInquiry() {

        String cluesCall;
            cluesCall = getCallType(0);

        if (!PopupHelper.checkInquiryInput(cluesCall, this.mobileNumber, this.dealerId, this.agreementChecked)) {
            return;
        } else {
            LoadingDialogs.show(this, "");
            presenter.addInquiry(addInquiryTag, clueType, carId,
                    serialId, DeviceInfo.getDeviceId(), cluesCall,
                    mobileNumber, dealerId, ClueTextUtils.nullToEmpty(carTitle),
                    ClueTextUtils.nullToEmpty(priceTitle), ClueTextUtils.nullToEmpty(region),
                    ClueTextUtils.nullToEmpty(Eventor.getPageTrace()),  "", 1,platformId,essayId,essayType,essayAuthor);
            presenter.uploadDeviceInfo("td", this, this);

        }
    }

    /**
     * Resolves the contact name in order: the stored call name, then the logged-in user's name,
     * then, unless sellType is 1, a fixed label. Not logged in with nothing stored gives the label
     * for 0 and the empty stored value for 1.
     */
    private String getCallType(int sellType) {
        BundleStore bundleStore = BundleStore.of(CluesBundle.class);
        String cluesCall = bundleStore.getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (TextUtils.isEmpty(cluesCall) && CarParamsCache.isLoggedIn()) {
            cluesCall = CarParamsCache.getUserName();
        }
        if (StringUtils.isEmpty(cluesCall) && sellType != 1) {
            cluesCall = "询价客户";
        }
        return cluesCall;
    }
    /**
     * Shared by the commit view, the tips view, the phone input helper and the shield icon, so all
     * of them write to this activity's state.
     */
    ClueItemCallback commitListener = new ClueItemCallback() {
        @Override
        public void onProtocolChecked(boolean btnCheck) {
            agreementChecked = btnCheck;
        }

        @Override
        public void onSafetyClick(String mobile, LinearLayout popSellType, ImageView ivSellType) {
             if(tipPopup==null){
                 tipPopup = PopupHelper.showSecurityTip(PriceAskSimpleDialogActivity.this, PriceAskSimpleDialogActivity.this.mCluesIvAnquan);
                 tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                     @Override
                     public void onDismiss() {
                         tipPopup = null;
                     }
                 });
             }
        }

        @Override
        public void onPhoneChanged(EditText editText, String mobileNumber) {
            // A value with '*' is the masked display, so the real number kept by PhoneInputHelper
            // is used instead.
            if (!StringUtils.isEmpty(mobileNumber) && mobileNumber.contains("*")) {
                PriceAskSimpleDialogActivity.this.mobileNumber = PhoneInputHelper.realMobile;
            } else {
                PriceAskSimpleDialogActivity.this.mobileNumber = mobileNumber;
            }

        }


        @Override
        public void onConfirm() {
            // The click is tracked before the input check, so even a rejected submission is
            // logged.
            new ClueTracker.Builder().fromType("dengluyonghu").refType("car_model").fromRegion(region).refId(ClueTextUtils.nullToEmpty(serialId)).eventName("lijixunjia").eventType(Eventor.Type.CLICK).build().send();
            submitInquiry();
        }
    };



    /**
     * Every way out passes here: the close icon, an outside tap and navigateToSuccess. A
     * cancellation is recorded only for a logged-in user when no inquiry succeeded.
     */
    @Override
    public void finish() {
        if (!isAddClueSuccess) {
            if (CarParamsCache.isLoggedIn()) {
                CluesModel.getsInstance().recordCancellationOfInquiry("",this.serialId,null);
            }
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null){
            unbinder.unbind();
        }
        PopupHelper.dismissPopup(tipPopup);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
