/*
 * Shows an exit-time inquiry prompt for a car model with a masked top discount and the user's
 * formatted mobile number, and submits a price inquiry through an InquiryPresenter2 once the
 * privacy protocol is agreed. The constructor builds the view and the presenter, and
 * setInquiryData must then be called to fill the ids, price and phone values that refreshView and
 * submitInquiry read. The dialog is also the presenter's ClueRequestView, so results come back
 * through onRequestStart, onRequestSuccess and onRequestFail, keyed by the tag field. A reply
 * asking for a code opens a VerificationCodeDialog, and a six-character input there resubmits the
 * same inquiry. A later success replaces the form with the success panel.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.InquiryPresenter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.ClueRequestView;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

import java.util.HashMap;

public class AskPriceExitDialog extends Dialog implements ClueRequestView{
    @BindView(R2.id.clues_tv_markdown_desc)
    TextView mTvMarkdownDesc;
    @BindView(R2.id.clues_tv_mobile)
    TextView mTvMobile;
    @BindView(R2.id.clues_fpcb_protocol)
    FormProtocolCheckBox mFpcbProtocol;
    @BindView(R2.id.clues_ll_ask)
    LinearLayout mLlAsk;
    @BindView(R2.id.clues_tv_markdown)
    TextView mTvMarkdown;
    @BindView(R2.id.clues_ll_ask_success)
    LinearLayout mLlAskSuccess;
    /**
     * Request tag passed to the presenter. onRequestSuccess and onRequestFail only act on
     * callbacks whose tag equals this literal, so the field and the case labels must change
     * together.
     */
    private final String tag = "TAG_INQUIRY_ADD";
    private String cityId;
    private String carId;
    private String callPhone;
    private String mobile;
    private String price;
    private InquiryPresenter2 presenter;
    private String fallbackText;
    private String remark;
    private Context context;
    /**
     * Non-null only while a verification step is open, because its dismiss listener resets it.
     * onRequestSuccess uses null versus non-null to tell a first code request from the reply to a
     * submitted code.
     */
    private VerificationCodeDialog verificationDialog;
    /**
     * Views are inflated and bound before the presenter is created. The texts stay unset until
     * setInquiryData runs.
     */
    public AskPriceExitDialog(@NonNull Context context) {
        super(context, R.style.clues_dialog_guide);
        this.context = context;
        initView();
        presenter = createPresenter();
    }

    public void setInquiryData(String carId, String cityId, String price) {
        this.carId = carId;
        this.cityId = cityId;
        this.price = price;

        // A content exposure event, with carId as the reference id, is sent every time the data is
        // set.
        HashMap<String, Object> param = new HashMap<>();
        param.put("cttitle", "tuichuxunjiatanchuang");
        param.put("ctrgn", "xunjiayeyetuichu");
        param.put("refid", carId);
        param.put("reftype", "car_model");
        Eventor.track(Eventor.Type.CONTENT, param);
        // Mobile is read from the shared bundle first and then from the cache. It can still end up
        // empty, and an empty value is then formatted and submitted.
        this.mobile = BundleStore.get(CluesBundle.class)
                .getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if (StringUtils.isEmpty(mobile)) {
            mobile = CarParamsCache.getCachedMobile();
        }
        // The call name uses the same bundle-then-cache order. Unlike mobile, it ends with a fixed
        // literal, so it is never empty when submitted.
        callPhone = BundleStore.get(CluesBundle.class)
                .getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (StringUtils.isEmpty(callPhone)) {
            callPhone = CarParamsCache.getCachedCallPhone();
            if (StringUtils.isEmpty(callPhone)) {
                callPhone = "询价客户";
            }
        }
        refreshView();
    }

    private void refreshView() {
        mTvMobile.setText(PhoneInputHelper.formatPhone(mobile));
        mTvMarkdownDesc.setText(buildMaxDiscountText());
        mTvMarkdown.setText(price);

    }

    /**
     * Joins the DeviceInfo prefix, a fixed label and the masked price. For example, price "3.5"
     * gives prefix + label + "*.5".
     */
    private String buildMaxDiscountText() {
        return DeviceInfo.getPricePrefix() + "最高降:" + maskPrice();
    }

    // Replaces the integer digits of the price with '*', keeping the decimal part
    private String maskPrice() {
        // split takes a regex, so the dot is escaped. "12.80" splits into ["12","80"] and becomes
        // "**.80". "12" (one part) and "1.2.3" (three parts) fall through and are shown unmasked.
        String[] split = price.split("\\.");
        if (split.length == 2) {
            String s = "";
            for (int i = 0; i < split[0].length(); i++) {
                s += "*";
            }
            return s + "." + split[1];
        }
        return price;
    }

    /**
     * Switches between the inquiry form and the success panel, so exactly one of them is visible
     * at a time.
     */
    private void showSuccessState(boolean show) {
        mLlAsk.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlAskSuccess.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.clues_car_style_exit_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        // Only the width is set, from a dimension resource. The height keeps the layout's own
        // value.
        lp.width = (int) (getContext().getResources().getDimension(R.dimen.x295));
        dialogWindow.setAttributes(lp);

        // Touching outside does not close the dialog, so it is left through the close icon, the
        // acknowledge button or the back key.
        setCanceledOnTouchOutside(false);
        showSuccessState(false);
        mFpcbProtocol.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {
            @Override
            public void onLinkClick(View view, String url) {
                // Protocol links open in a web view. The cast requires the context given to the
                // constructor to be an Activity.
                BPWebViewActivity.open((Activity) context, url);
            }

            @Override
            public void onProtocolCheckedChanged(View view, boolean isChecked) {
            }
        });
    }

    @Override
    public void show() {
        // Exceptions thrown while showing are swallowed, so a failed show leaves the dialog hidden
        // and raises no error to the caller.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        // The presenter is detached before the window closes. The acknowledge and close clicks
        // both reach this path.
        if (presenter != null) {
            presenter.onDetach();
        }
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * These are the three view ids the binding routes here. Inside, the view id is compared
     * against R.id values.
     */
    @OnClick({R2.id.clues_tv_get_markdown, R2.id.clues_tv_know, R2.id.clues_iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clues_tv_get_markdown) {
            // Submission is blocked with a toast until the protocol box is agreed. In that case no
            // request and no click event are sent.
            if (mFpcbProtocol != null && !mFpcbProtocol.isAgreed()) {
                ToastUtils.show("请勾选隐私协议");
                return;
            }
            // The first submission carries an empty code. A verification code is only supplied on
            // the retry from the verification dialog.
            submitInquiry("");
            new ClueTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setAction("lijixunjia")
                    .setPage("tuichuxunjia")
                    .setRefId(carId)
                    .setArea("tanchuang")
                    .setRefType("car_model")
                    .build().send();
        } else if (id == R.id.clues_tv_know) {
            dismiss();
            new ClueTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setAction("wozhidaole")
                    .setRefId(carId)
                    .setRefType("car_model")
                    .build().send();

        } else if (id == R.id.clues_iv_close) {
            dismiss();
            new ClueTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setAction("tuichuxunjiatanchuangguanbi")
                    .setRefId(carId)
                    .setRefType("car_model")
                    .build().send();
        }
    }

    /**
     * Sends the inquiry under the tag field with the current city, car, device id, call name and
     * mobile. The code is empty on the first attempt and is the six-character input on a retry.
     * The other literal arguments are the same on both attempts.
     */
    private void submitInquiry(String code) {
        presenter.requestInquiry(tag,
                32,
                cityId,
                carId,
                DeviceInfo.getDeviceId(),
                callPhone,
                mobile,
                "",
                ClueTextUtils.normalize("lijixunjia"),
                ClueTextUtils.normalize("tuichuxunjia"),
                ClueTextUtils.normalize("tanchuang"),
                ClueTextUtils.normalize(Eventor.getCurrentPage()),
                code,
                1,
                6,
                1);
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public InquiryPresenter2 createPresenter() {
        return new InquiryPresenter2(this);
    }

    @Override
    public boolean canReceive() {
        // Reports true only while the dialog is on screen.
        return isShowing();
    }

    @Override
    public void onRequestStart(String reqTag) {
        // Opens a loading overlay, which both the success and the failure handler for the tag
        // close.
        LoadingDialogs.show(context, "");
    }

    @Override
    public void onRequestSuccess(String reqTag, Object data) {
        switch (reqTag) {
            case "TAG_INQUIRY_ADD":
                LoadingDialogs.dismiss(context);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                // showCode 1 on the first reply opens the verification dialog. showCode 1 while a
                // verification dialog is already open is treated as the reply to a submitted code
                // and shows success. Any other showCode, or a null body, goes straight to success.
                if (null != inquiryAddBean && inquiryAddBean.getShowCode() == 1) {
                    if (verificationDialog == null) {
                        verificationDialog = new VerificationCodeDialog(context, mobile, carId);
                        verificationDialog.show();
                        // Clearing the field on dismiss lets a later showCode 1 reply open a fresh
                        // verification dialog, instead of being read as the reply to a code.
                        verificationDialog.setOnDismissListener(dialog -> verificationDialog = null);
                        verificationDialog.setInputListener(code -> {
                            // Only non-empty input of exactly six characters triggers a
                            // resubmission. Shorter or longer input is ignored here without
                            // feedback.
                            if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                verificationDialog.showLoading();
                                submitInquiry(code);
                            }
                        });
                    } else {
                        verificationDialog.dismiss();
                        showSuccessState(true);
                    }
                } else {
                    if (verificationDialog != null) {
                        verificationDialog.dismiss();
                    }
                    showSuccessState(true);
                }

                break;
        }
    }

    @Override
    public void onRequestFail(String reqTag, Throwable throwable) {
        switch (reqTag) {
            case "TAG_INQUIRY_ADD":
                // The error message is toasted and also forwarded to an open verification dialog,
                // so a failed code attempt is reported in both places.
                ToastUtils.show(throwable.getMessage());
                LoadingDialogs.dismiss(context);
                if (verificationDialog != null) {
                    verificationDialog.showSendError(throwable.getMessage());
                }
                break;
        }
    }
}
