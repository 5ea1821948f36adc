/*
 * Runs an exit dialog that shows a discounted price and asks the user for a phone number to send a
 * price inquiry. The constructor inflates and binds the layout, and then setDialogData must be
 * called: it fixes the car ids, the discount text and the dialogType, sends a view event,
 * pre-fills the phone field and resolves a user name. A tap on the submit button checks protocol
 * agreement and the number, then posts the inquiry through PriceAskModel with this dialog as the
 * RequestCallback. On success the form is swapped for a success panel and the number is saved
 * through a Router call to the clues service.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.ParamKeys;
import core.LocationHelper2;
import carmodel.presenter.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InquiryAddBean;
import com.ralvadex.carmodel.model.CarPriceModel;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.utils.ClueInputHelper;
import com.ralvadex.libcommon.tools.CryptoUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.utils.ParamEncoder;
import com.ralvadex.carmodel.utils.ParamMap;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.drarono.router.Router;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import java.util.HashMap;
import java.util.List;

/**
 * 退出询价弹窗
 **/

public class CarStyleExitDialog extends Dialog implements RequestCallback {

    /**
     * Used as an Activity in several places (keyboard, security popup, protocol web page), so the
     * dialog must be built with an Activity context or those casts throw.
     */
    private Context context;
    /**
     * setDialogData stores its siteName argument as carId and its carModel argument as modelId.
     * submitInquiry passes modelId in postInquiry's carId slot and carId in its carModel slot, so
     * carId ends up under "csId".
     */
    private String modelId, carId, discount;
    @BindView(R2.id.clues_edittext_mobile)
    EditText cluesEdittextMobile;
    private CarPriceModel priceModel;
    /**
     * The security-tip popup. It is null whenever no popup is open, because its dismiss listener
     * clears it, and this lets the next tap on the icon create a new one.
     */
    private PopupWindow popupWindow;

    @BindView(R2.id.clues_iv_phone_close)
    ImageView cluesIvPhoneClose;
    @BindView(R2.id.clues_tv_click_change)
    TextView clueTvClickChange;

    @BindView(R2.id.clues_rl_phone)
    RelativeLayout cluesRlPhone;
    @BindView(R2.id.clues_iv_anquan)
    ImageView mCluesIvAnquan;
    @BindView(R2.id.fpcb_protocol)
    FormProtocolCheckBox mFpcbProtocol;
    @BindView(R2.id.tv_markdown)
    TextView mTvMarkdown;
    @BindView(R2.id.tv_markdown_desc)
    TextView mTvMarkdownDesc;
    @BindView(R2.id.carmodel_iv_close)
    ImageView carmodelIvClose;
    @BindView(R2.id.ll_ask)
    LinearLayout mLlAsk;
    @BindView(R2.id.ll_ask_success)
    LinearLayout mLlAskSuccess;
    /**
     * Resolved in setDialogData and sent, encrypted, as the inquiry's "name".
     */
    private String userName;
    /**
     * The last number that passed validation in submitInquiry. saveCluesMobile reads it once the
     * success view is shown.
     */
    private String phone;

    /**
     * Chooses the event titles and categories and the extra2 value. Only 1, 102 and 200 get their
     * own branches; any other value takes the default branch.
     */
    private int dialogType;

    private OnDoneListener callback;

    /**
     * Reports that the dialog can take request callbacks only while it is on screen.
     */
    @Override
    public boolean canReceive() {
        return isShowing();
    }

    public interface OnDoneListener {
        void onDone();
    }

    /**
     * The headline shows the discount as given, and the description line shows the masked form.
     */
    private void refreshTexts() {
        mTvMarkdownDesc.setText(buildDescText());
        mTvMarkdown.setText(discount);
    }

    /**
     * With a config prefix P and discount "12.5", the result is P + "最高降:" + "**.5".
     */
    private String buildDescText() {
        return CarModelConfig.getDescPrefix() + "最高降:" + maskedDiscount();
    }

    // 整数部分用*遮挡，保留小数部分
    private String maskedDiscount() {
        // The dot is escaped because split takes a regex. "12.5" gives ["12","5"], and the mask
        // has one '*' per integer digit, so the result is "**.5". "3" (no dot) and "1.2.3" (three
        // parts) are returned unchanged. discount must be non-null here.
        String[] parts = discount.split("\\.");
        if (parts.length == 2) {
            String mask = "";
            for (int i = 0; i < parts[0].length(); i++) {
                mask += "*";
            }
            return mask + "." + parts[1];
        } else {
            return discount;
        }
    }

    /**
     * The close icon becomes INVISIBLE rather than GONE, so it keeps its layout space. Moving to
     * the success state also closes any open security popup and saves the submitted number.
     */
    private void switchAskView(boolean isShowSuccess) {
        mLlAsk.setVisibility(isShowSuccess ? View.GONE : View.VISIBLE);
        mLlAskSuccess.setVisibility(isShowSuccess ? View.VISIBLE : View.GONE);
        carmodelIvClose.setVisibility(isShowSuccess ? View.INVISIBLE : View.VISIBLE);
        if (isShowSuccess) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            saveCluesMobile();
        }
    }

    /**
     * Passes the activity and the field phone to the clues service's save method. phone is only
     * set by submitInquiry, so calling this before a submit sends null.
     */
    public void saveCluesMobile() {
        Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("setCluesSaveMobile")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_phone", phone).execute();
    }

    /**
     * initView runs first, so every bound view exists before setDialogData or any click can reach
     * them.
     */
    public CarStyleExitDialog(@NonNull Context context) {
        super(context, R.style.carmodel_dialog_guide);
        this.context = context;
        initView();
        priceModel = CarPriceModel.getsInstance();
    }

    public void setCallback(OnDoneListener callback) {
        this.callback = callback;
    }

    /**
     * Binding has to follow setContentView so that the annotated fields resolve against the
     * inflated view.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.carmodel_car_style_exit_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Fixes the window width from a dimension resource; the height stays as the theme sets it.
        p.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(p);
        // Touches outside the dialog do not close it, so only the close and "know" buttons dismiss
        // it.
        setCanceledOnTouchOutside(false);
        switchAskView(false);
        mFpcbProtocol.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override
            public void onProtocolCheckedChanged(View checkBox, boolean checked) {

            }

            @Override
            public void onLinkClick(View protocolLable, String url) {
                BPWebViewActivity.open((Activity) context, url);
            }
        });
        // Tapping the "change" text focuses the phone field and opens the soft keyboard.
        clueTvClickChange.setOnClickListener(view1 -> showKeyboard((Activity) context, cluesEdittextMobile));
    }

    /**
     * Call this after the constructor and before show(). Each branch sends one CONTENT event with
     * refid carId and a title picked by dialogType.
     */
    public void setDialogData(String siteName, String carModel, String discount, int dialogType) {
        this.carId = siteName;
        this.modelId = carModel;
        this.discount = discount;
        this.dialogType = dialogType;
        if (1 == dialogType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", carId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichuxunjiatanchuang_cxzs");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else if (102 == dialogType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", carId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichuxunjiatanchuang_cp");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else if (200 == dialogType) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", carId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichuzongshuyejiangjiatanchuang");
            Eventor.track(Eventor.Type.CONTENT, params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", carId);
            params.put("reftype", "car_model");
            params.put("cttitle", "tuichutanchuang_ck");
            Eventor.track(Eventor.Type.CONTENT, params);
        }

        // An empty phone makes initClueInput look the number up from the saved clue mobile or the
        // login.
        initClueInput(cluesEdittextMobile, cluesIvPhoneClose, "");

        // Falls back in order: the name saved by the clues service, then the logged-in user name,
        // then the fixed "询价客户".
        userName = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("getCluesSaveUserName")
                .addMethodParams("key_activity", context).execute();
        if (StringUtils.isEmpty(userName)) {
            userName = LoginUtils.getUserName();
            if (StringUtils.isEmpty(userName)) {
                userName = "询价客户";
            }
        }
        refreshTexts();
    }

    /**
     * 初始化手机号输入框，回填已保存或已登录的手机号
     */
    private void initClueInput(EditText editText, ImageView iv_close, String phone) {
        // A popup is only created when none is open, so tapping again while it shows does nothing.
        mCluesIvAnquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = com.ralvadex.clues.utils.PopupHelper.showPopup((Activity) context, mCluesIvAnquan);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow = null;
                        }
                    });
                }
            }
        });
        ClueInputHelper.bind(context,editText, iv_close, null, clueTvClickChange);
        // Falls back in order: the number saved by the clues service, then the login mobile when
        // logged in, and otherwise "".
        if (StringUtils.isEmpty(phone)) {
            phone = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("getCluesSaveMobile")
                    .addMethodParams("key_activity", context).execute();
            if (StringUtils.isEmpty(phone)) {
                if (LoginUtils.isLogin()) {
                    phone = LoginUtils.getMobile();
                    if (StringUtils.isEmpty(phone))
                        phone = "";
                } else
                    phone = "";
            }
        }
        editText.setText(phone);
        // A shared static field that holds the unmasked number. submitInquiry reads it when the
        // field text contains '*'.
        ClueInputHelper.realMobile = phone;
        // Mode 0 is used for a filled number and on focus loss; mode 1 is used for an empty field
        // and on focus gain.
        if (!StringUtils.isEmpty(phone)) {
            ClueInputHelper.updateInputState(context,editText, 0);
        } else {
            ClueInputHelper.updateInputState(context,editText, 1);
        }

        // While the field has focus the "change" text is hidden and mode 1 applies. Leaving the
        // field shows the text again and switches back to mode 0.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clueTvClickChange.setVisibility(View.GONE);
                    ClueInputHelper.updateInputState(context,editText, 1);
                    showKeyboard((Activity) context, cluesEdittextMobile);
                } else {
                    clueTvClickChange.setVisibility(View.VISIBLE);
                    ClueInputHelper.updateInputState(context,editText, 0);
                }
            }
        });

        String cacheMobile = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("getCluesSaveMobile")
                .addMethodParams("key_activity", context).execute();
        if (StringUtils.isEmpty(cacheMobile)) {
            if (LoginUtils.isLogin()) {
                cacheMobile = LoginUtils.getMobile();
                if (StringUtils.isEmpty(cacheMobile)) {
                    cacheMobile = "";
                }
            } else {
                cacheMobile = "";
            }
        }
        editText.setText(cacheMobile);
        ClueInputHelper.realMobile = cacheMobile;
        if (!StringUtils.isEmpty(cacheMobile)) {
            ClueInputHelper.updateInputState(context,editText, 0);
        } else {
            ClueInputHelper.updateInputState(context,editText, 1);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        // The popup is handed to PriceParser.dismissPopup before the dialog window itself is
        // dismissed.
        PriceParser.dismissPopup(popupWindow);
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches on the clicked view's id across the three bound buttons.
     */
    @OnClick({R2.id.carmodel_tv_get_markdown, R2.id.carmodel_tv_know, R2.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.carmodel_tv_get_markdown) {
            // Stops the submit with a toast until the privacy protocol box is ticked.
            if (null != mFpcbProtocol && !mFpcbProtocol.isAgreed()) {
                ToastUtils.show("请勾选隐私协议");
                return;
            }
            // The click event below is sent once submitInquiry returns, including when it stopped
            // on an empty or invalid number.
            submitInquiry("");
            if (1 == dialogType) {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("lijixunjia")
                        .setCategory("tuichuxunjia")
                        .setRefId(carId)
                        .setPosition("tanchuang")
                        .setRefType("car_model")
                        .build()
                        .send();
            } else if (102 == dialogType) {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("lijixunjia")
                        .setCategory("canshupeizhiye")
                        .setRefId(carId)
                        .setPosition("tanchuang")
                        .setRefType("car_model")
                        .build()
                        .send();
            } else if (200 == dialogType) {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("lijixunjia")
                        .setCategory("chexingzongshuyejieshao")
                        .setPosition("tanchuang")
                        .setRefId(modelId)
                        .setRefType("car_model")
                        .build()
                        .send();
            } else {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("lijixunjia")
                        .setPosition("tanchuang")
                        .setRefId(modelId)
                        .setContentType("car_model")
                        .build()
                        .send();
            }
        } else if (view.getId() == R.id.carmodel_tv_know) {
            // The "know" and close buttons both dismiss the dialog, and only dialogType 1 sends a
            // click event for them.
            dismiss();
            if (1 == dialogType) {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("wozhidaole")
                        .setRefId(carId)
                        .setRefType("car_model")
                        .build()
                        .send();
            }
        } else if (view.getId() == R.id.carmodel_iv_close) {
            dismiss();
            if (1 == dialogType) {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setName("tuichuxunjiatanchuangguanbi")
                        .setRefId(carId)
                        .setRefType("car_model")
                        .build()
                        .send();
            }
        }
    }

    /**
     * The view is made focusable in both modes before requestFocus, so the request can take
     * effect. The cursor moves to the end when the selection start is 0 or -1 (no selection).
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        if (editText.getSelectionStart() <= 0) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * code is sent as the inquiry's "code" field; the submit button passes "".
     */
    private void submitInquiry(String code) {
        // The number is trimmed before the empty check, so a field holding only spaces counts as
        // empty.
        String phone = cluesEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // 输入框中为带*的掩码号码时，使用真实号码
        if (!StringUtils.isEmpty(phone)) {
            // A masked entry such as one containing '*' is swapped for the stored real number
            // before validation.
            if (phone.contains("*")) {
                phone = ClueInputHelper.realMobile;
            }
        }
        if (!PhoneValidator.isMobile(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        this.phone = phone;
        // The four branches differ only in the encoded extra2 category chosen by dialogType; every
        // other argument is the same.
        if (1 == dialogType) {
            postInquiry(TAG_INQUIRY_ADD, 32, modelId, carId, CarModelConfig.getCityId(), userName, phone, "",
                    ParamEncoder.encode("lijixunjia"),
                    ParamEncoder.encode("tuichuxunjia"),
                    ParamEncoder.encode("tanchuang"),
                    ParamEncoder.encode(Eventor.getParams()),
                    code,
                    1, 6, 1);
        } else if (102 == dialogType) {
            postInquiry(TAG_INQUIRY_ADD, 32, modelId, carId, CarModelConfig.getCityId(), userName, phone, "",
                    ParamEncoder.encode("lijixunjia"),
                    ParamEncoder.encode("canshupeizhiye"),
                    ParamEncoder.encode("tanchuang"),
                    ParamEncoder.encode(Eventor.getParams()),
                    code,
                    1, 6, 1);
        } else if (200 == dialogType) {
            postInquiry(TAG_INQUIRY_ADD, 32, modelId, carId, CarModelConfig.getCityId(), userName, phone, "",
                    ParamEncoder.encode("lijixunjia"),
                    ParamEncoder.encode("chexingzongshuyejieshao"),
                    ParamEncoder.encode("tanchuang"),
                    ParamEncoder.encode(Eventor.getParams()),
                    code,
                    1, 6, 1);
        } else {
            postInquiry(TAG_INQUIRY_ADD, 32, modelId, carId, CarModelConfig.getCityId(), userName, phone, "",
                    ParamEncoder.encode("lijixunjia"),
                    ParamEncoder.encode("chekuanye"),
                    ParamEncoder.encode("tanchuang"),
                    ParamEncoder.encode(Eventor.getParams()),
                    code,
                    1, 6, 1);
        }
        // Runs after postInquiry is issued and reports back to this same dialog.
        postClueTd("td", context, this);
    }

    /**
     * Gathers device model, OS version, device ids, oaid and tdeviceId into a ParamMap, then calls
     * CluesModel.post_clue_td with pilerId, context and the given callback.
     */
    public void postClueTd(String pilerId, Context context, RequestCallback requestCallback) {
        ParamMap paramMap = new ParamMap();
        paramMap.put(ParamKeys.DEVICE_MODEL, android.os.Build.MODEL);
        paramMap.put("osVersion", DeviceInfo.getInstance().getOsVersion());
        paramMap.put("imei", DeviceInfo.getInstance().getDeviceIdSafe());
        paramMap.put("androidid", DeviceInfo.getInstance().getAndroidIdSafe());

        paramMap.put(ParamKeys.OAID, BundleStore.getInstance().getString("oaid", ""));
        paramMap.put(ParamKeys.TDEVICE_ID, BundleStore.getInstance().getString("tdeviceId", ""));
        com.ralvadex.clues.model.CluesModel.getsInstance().post_clue_td(pilerId, context, requestCallback);
    }

    public void postInquiry(String tag, int source, String carId, String carModel, String cityId, String userName, String mobile,
                            String addressee,
                            String extra1,
                            String extra2,
                            String extra3,
                            String extra4,
                            String code,
                            int showCode,
                            int platFormId,
                            int page

    ) {
        ParamMap paramMap = new ParamMap();
        // Zero stands for "not set": platFormId 0 becomes 19 and source 0 becomes 1. submitInquiry
        // passes 6 and 32, so these defaults are not taken on that path.
        paramMap.put("platFormId", platFormId == 0 ? 19 : platFormId);
        paramMap.put(ParamKeys.SOURCE, source == 0 ? 1 : source);
        paramMap.put("cityId", cityId);
        paramMap.put("csId", carModel);
        paramMap.put("carId", carId);
        paramMap.put("page", page);
        // Mobile and name are both encrypted with CryptoUtils.encrypt under the same key string
        // before they enter the map.
        paramMap.put("mobile", CryptoUtils.encrypt(mobile, "ENCRYPTION_KEY_PLACEHOLDER"));
        paramMap.put("name", CryptoUtils.encrypt(userName, "ENCRYPTION_KEY_PLACEHOLDER"));
        paramMap.put("dealerIds", addressee);
        paramMap.put(ParamKeys.EXTRA1, extra1);
        paramMap.put(ParamKeys.EXTRA2, extra2);
        paramMap.put(ParamKeys.EXTRA3, extra3);
        paramMap.put(ParamKeys.EXTRA4, extra4);
        paramMap.put("longitude", LocationHelper2.getLongitude());
        paramMap.put("latitude", LocationHelper2.getLatitude());
        // The located city id is read from BundleStore, defaulting to "".
        String cityid = BundleStore.getInstance().getString("location_city_id", "");
        paramMap.put(ParamKeys.LOCATION_CITY_ID, cityid);
        paramMap.put("code", code);
        paramMap.put(ParamKeys.CLUE_TYPE, 2);
        String city = LocationHelper2.getLocatedCity();
        // isLocation is 1 when LocationHelper2 reports a non-empty located city and 0 otherwise.
        // For example, a null or "" city gives 0.
        int isLocation = TextUtils.isEmpty(city) ? 0 : 1;
        paramMap.put(ParamKeys.IS_LOCATION, isLocation);

        // The reply comes back to onRequestStart, onRequestSuccess and onRequestFail under the
        // given tag.
        com.ralvadex.carmodel.model.PriceAskModel.getsInstance().inquiryAddNew(tag, paramMap.build(), this);
    }

    @Override
    public void onRequestStart(String tag) {
        LoadingDialogs.show(context, "");
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_INQUIRY_ADD:
                LoadingDialogs.dismiss(context);
                InquiryAddBean bean = (InquiryAddBean) result;
                if (null != bean && bean.getShowCode() == 1) {
                    switchAskView(true);
                } else {
                    switchAskView(true);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable msg) {
        switch (tag) {
            case TAG_INQUIRY_ADD:
                ToastUtils.show(msg.getMessage());
                LoadingDialogs.dismiss(context);
                break;
        }
    }

    /**
     * A final String set from a literal is a compile-time constant, and that is why it can serve
     * as a switch case label above.
     */
    private final String TAG_INQUIRY_ADD = "TAG_INQUIRY_ADD";

    /**
     * Overridden with an empty body, so the dialog adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> keyBoardShortcutGroups, @Nullable Menu menu, int deviceId) {
    }
}
