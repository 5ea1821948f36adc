/*
 * Shows a centered exit dialog that lets the user submit a price inquiry for a car series to
 * dealers, then switches to a result panel. The constructor inflates the layout, binds the views
 * through ButterKnife and wires the listeners, and setupPhoneInput prefills the phone from stored
 * or cached values. inputListener receives phone edits, protocol checks and safety-icon taps,
 * keeping mobile, phoneValid and popupWindow current. The commit view runs submitInquiry, which
 * validates, sends an InquiryAddRequest through CluesModel with this dialog as callback, and on
 * success saves the phone and name to BundleStore and hides the form. setData must run before
 * commit, because the request reads its fields.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.RequestCallback;
import core.LocationHelper2;
import bdp.ClueItemCallback;
import core.RequestKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.api.InquiryAddRequest;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.ClueConstants;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.LocatedCityHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;

import java.util.HashMap;

public class AskPriceDealerDetailExitDialog extends Dialog implements RequestCallback {
    /**
     * The annotated fields are filled by ButterKnife.bind in initView and set back to null by
     * unbind in dismiss, so they are usable only between those two calls.
     */
    @BindView(R2.id.clue_tv_click_change)
    TextView clueTvClickChange;
    @BindView(R2.id.clues_iv_phone_close)
    ImageView cluesIvPhoneClose;
    @BindView(R2.id.clues_edittext_mobile)
    EditText cluesEdittextMobile;
    @BindView(R2.id.clues_tips_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @BindView(R2.id.clues_commit_view)
    TextView mCluesCommitItemView;
    @BindView(R2.id.clues_iv_anquan)
    ImageView mCluesIvAnquan;
    @BindView(R2.id.clues_rl_phone)
    RelativeLayout cluesRlPhone;
    @BindView(R2.id.clues_ll_result)
    LinearLayout cluesLlResult;
    @BindView(R2.id.clues_ll_content)
    LinearLayout cluesLlContent;
    @BindView(R2.id.clues_textview_confrim)
    TextView cluesTextviewConfrim;

    /**
     * Tag for the inquiry request. onRequestSuccess and onRequestFail switch on it, so callbacks
     * with any other tag fall through and do nothing.
     */
    private static final String INQUIRY_ADD_TAG = "TAG_INQUIRY_ADD";
    private Activity activity;
    private CluesModel cluesModel;
    private String pageId;
    private String carId;
    private String serialId;
    private PopupWindow popupWindow;
    /**
     * Starts true and is overwritten by onProtocolChecked. It is passed to PopupHelper.checkParams
     * on submit.
     */
    private boolean phoneValid = true;
    private View rootView;
    private View closeView;
    private String dealerIds;
    private Unbinder unbinder;
    /**
     * The real phone number used for submission. It is set only in onPhoneChanged.
     */
    private String mobile;

    public AskPriceDealerDetailExitDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        activity = context;
        cluesModel = CluesModel.getsInstance();
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.clues_ask_price_dealer_detail_exit_dialog, null, false);
        setContentView(rootView);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content. bindListeners then relies on the bound fields.
        unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    private void bindListeners() {
        clueTvClickChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(activity, cluesEdittextMobile);
            }
        });
        closeView = rootView.findViewById(R.id.clues_img_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .region("tuichutanchuanga")
                        .refType("car_model")
                        .refId(ClueTextUtils.format(serialId))
                        .title("guanbi")
                        .type(Eventor.Type.CLICK)
                        .build()
                        .send();
                dismiss();
            }
        });

        // An empty phone argument makes setupPhoneInput fall back to the stored values.
        setupPhoneInput(cluesEdittextMobile, cluesIvPhoneClose, "");

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = serialId;
        // The tips view reports protocol checks and safety taps back through inputListener.
        mCluesCommitTipsItemView.bindData(activity, cluesUserInfo, inputListener);

        mCluesCommitItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .region("tuichutanchuanga")
                        .refType("car_model")
                        .refId(ClueTextUtils.format(serialId))
                        .title("lijixunjia")
                        .type(Eventor.Type.CLICK)
                        .build()
                        .send();
                submitInquiry();
            }
        });

        cluesTextviewConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Focus must be enabled and requested before showSoftInput, which shows the keyboard for the
     * focused view. The cursor then moves to the end, e.g. after 11 characters of text it sits at
     * index 11.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 显示输入法，非强制显示
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Shared with PhoneInputHelper, the tips view and the safety icon. As a field initializer it
     * is assigned before the constructor body calls initView, so bindListeners never sees it null.
     */
    ClueItemCallback inputListener = new ClueItemCallback() {
        @Override
        public void onPhoneChanged(EditText editext, String mobile) {
            // Text containing "*" is a masked number. The real number is taken from
            // PhoneInputHelper.realMobile instead of the masked text.
            if (!StringUtils.isEmpty(mobile) && mobile.contains("*")) {
                AskPriceDealerDetailExitDialog.this.mobile = PhoneInputHelper.realMobile;
            } else {
                AskPriceDealerDetailExitDialog.this.mobile = mobile;
            }
        }

        @Override
        public void onProtocolChecked(boolean isVerify) {
            phoneValid = isVerify;
        }

        @Override
        public void onSafetyClick(String pid, LinearLayout detectionItemView, ImageView anQuanImg) {
            // Only one safety popup is open at a time: a tap while one is open does nothing, and
            // the dismiss listener clears the field so that the next tap can open another.
            if (popupWindow == null) {
                popupWindow = PopupHelper.showSafetyPopup(activity, cluesRlPhone, mCluesIvAnquan);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }

    };

    private void setupPhoneInput(EditText mCluesEdittextMobile, ImageView cluesIvPhoneClose, String phone) {

        mCluesIvAnquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null) {
                    // onSafetyClick ignores these null arguments and uses the dialog's own views.
                    inputListener.onSafetyClick("", (LinearLayout) null, (ImageView) null);
                }
            }
        });

        PhoneInputHelper.bind(activity, mCluesEdittextMobile, cluesIvPhoneClose, inputListener, clueTvClickChange);
        // Prefill order: the given phone, then the mobile stored in BundleStore, then
        // CarParamsCache, otherwise empty.
        if (StringUtils.isEmpty(phone)) {
            BundleStore bundleStore = BundleStore.of(CluesBundle.class);
            phone = bundleStore.getString("CAR_CLUES_CAR_PARAMS_MOBILE");
            if (StringUtils.isEmpty(phone)) {
                if (CarParamsCache.hasData()) {
                    String cachedMobile = CarParamsCache.getMobile();
                    if (StringUtils.isEmpty(cachedMobile)) {
                        phone = "";
                    } else {
                        phone = cachedMobile;
                    }

                } else {
                    phone = "";
                }
            }
        }

        mCluesEdittextMobile.setText(phone);
        // realMobile is set to the prefilled number, so that later masked text containing "*"
        // resolves back to it in onPhoneChanged.
        PhoneInputHelper.realMobile = phone;
        // A non-empty prefill selects input state 0 and an empty one selects state 1.
        if (!StringUtils.isEmpty(phone)) {
            PhoneInputHelper.setInputState(activity, mCluesEdittextMobile, 0);
        } else {
            PhoneInputHelper.setInputState(activity, mCluesEdittextMobile, 1);
        }
    }

    /**
     * 提交询价单
     */
    private void submitInquiry() {
        // Type 0 lets getCallText fall back to the default contact name when none is stored.
        String name = getCallText(0);

        // Stops before any loading UI or request if checkParams rejects the name, mobile, dealer
        // ids or protocol flag.
        if (!PopupHelper.checkParams(name, mobile, dealerIds, phoneValid))
            return;

        // The loading dialog is closed in onRequestSuccess or onRequestFail under INQUIRY_ADD_TAG.
        LoadingDialogs.show(activity, "");

        InquiryAddRequest request = new InquiryAddRequest();
        request.put("platFormId", ClueConstants.PLATFORM_ID);
        request.put("clueTypeId", 32);
        request.put("cityId", DeviceInfo.getCityId());
        request.put("csId", serialId);
        request.put("carId", carId);
        // The mobile and name are sent encrypted through CryptoUtils; the other fields are sent as
        // plain values.
        request.put("mobile", CryptoUtils.encrypt(mobile, "YOUR_ENCRYPTION_KEY"));
        request.put("name", CryptoUtils.encrypt(name, "YOUR_ENCRYPTION_KEY"));
        request.put("dealerIds", dealerIds);
        request.put("ctitle", "lijixunjia");
        request.put("ptitle", "jingxiaoshangxiangqing");
        request.put("crgn", "tuichutanchuanga");
        request.put("pfrom", "");
        request.put("longitude", LocationHelper2.getLongitude());
        request.put("latitude", LocationHelper2.getLatitude());
        request.put("locatedCityId", LocatedCityHelper.getLocatedCityId());
        request.put("code", "");
        request.put("needCode", 0);
        // 有定位信息时为1，否则为0
        String locationInfo = LocationHelper2.getLocationInfo();
        request.put(RequestKeys.HAS_LOCATION, TextUtils.isEmpty(locationInfo) ? 0 : 1);

        // This dialog is the callback, so the response arrives in onRequestSuccess or
        // onRequestFail under INQUIRY_ADD_TAG.
        cluesModel.inquiryAddNew(INQUIRY_ADD_TAG, request.build(), this);
        // Sent right after the inquiry, without waiting for its result, with this dialog as the
        // callback.
        postClueTd("td", activity, this);
    }

    @Override
    public boolean canReceive() {
        // Tied to isShowing, so once the dialog is dismissed it reports that it can no longer
        // receive results.
        return isShowing();
    }

    public void postClueTd(String callback, Context context, final RequestCallback requestCallback) {
        cluesModel.post_clue_td(callback, context, requestCallback);
    }

    /**
     * Reads the contact name from BundleStore, then from CarParamsCache. Type 1 keeps an empty
     * result empty, so that saveCache does not store the default name. Any other type, e.g. 0 in
     * submitInquiry, substitutes the default.
     */
    private String getCallText(int type) {
        BundleStore bundleStore = BundleStore.of(CluesBundle.class);
        String caller = bundleStore.getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (TextUtils.isEmpty(caller)){
            if (CarParamsCache.hasData()){
                caller = CarParamsCache.getName();
            }
        }

        // 联系人为空且类型不为1时，默认使用“询价客户”
        if (StringUtils.isEmpty(caller) && 1 != type) {
            caller = "询价客户";
        }
        return caller;
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case INQUIRY_ADD_TAG:
                LoadingDialogs.dismiss(activity);
                // A null result still closes the loading dialog, but it leaves the form visible
                // and saves nothing.
                InquiryAddBean result = (InquiryAddBean) data;
                if (result != null) {
                    saveCache();
                    cluesLlContent.setVisibility(View.GONE);
                    cluesLlResult.setVisibility(View.VISIBLE);
                    // After success the close view is hidden, and the result panel's confirm view
                    // dismisses the dialog instead.
                    closeView.setVisibility(View.INVISIBLE);
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        popupWindow = null;
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case INQUIRY_ADD_TAG:
                LoadingDialogs.dismiss(activity);
                ToastUtils.showToast(throwable.getMessage());
                break;
        }
    }

    @Override
    public void show() {
        adjustWindowSize();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            // The views are unbound before the popup and the window close, and the bound fields
            // are null from here on.
            unbinder.unbind();
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow = null;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this before show and before commit, because submitInquiry and the click events read
     * these fields. Each call also sends one CONTENT tracking event.
     */
    public void setData(String serialId, String carId, String dealerIds, String pageId) {
        this.serialId = serialId;
        this.carId = carId;
        this.dealerIds = dealerIds;
        this.pageId = pageId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("cttitle", "tuichutanchuanga");
        params.put("refid", this.serialId);
        params.put("reftype", "car_model");
        Eventor.track(Eventor.Type.CONTENT, params);
    }

    /**
     * Runs after a successful inquiry, so that the next dialog's setupPhoneInput and getCallText
     * find this phone and name. getCallText(1) keeps an empty name empty instead of saving the
     * default, and commit persists both values.
     */
    public void saveCache() {
        BundleStore bundleStore = BundleStore.of(CluesBundle.class);
        bundleStore.putString("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
        bundleStore.putString("CAR_CLUES_CAR_PARAMS_CALL", getCallText(1));
        bundleStore.commit();
    }
}
