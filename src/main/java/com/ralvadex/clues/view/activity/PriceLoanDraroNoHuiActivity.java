/*
 * Runs a loan application form. Intent extras fill the @IntentParam fields. onCreate binds the
 * views, hands one shared ClueItemCallback to every input item, and asks the presenter for loan
 * info. The presenter reports back through onRequestSuccess and onRequestFail, keyed by tag
 * strings. A loan-info reply fills the benefit texts and the dealer list. Submitting checks the
 * input, joins the selected dealers into strings, and sends addDealer. When that succeeds, the
 * name and mobile are saved, the success screen opens, and this one closes.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bdp.ClueItemCallback;
import mvp.LoanPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.SendCodeCountdown;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.CluesPageTracker;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.List;

/**
 * Registers the screen under this route path and scheme so it can be opened by route as well as by
 * the static intent builders.
 */
@ActivityRouter(
        title = "易车惠贷款",
        path = "xuanche/YCHLoan",
        scheme = "draronoApp"
)
public class PriceLoanDraroNoHuiActivity extends BaseCluesActivity<LoanPresenter> {
    /**
     * These tags are passed to presenter calls and matched in both result switches. Because they
     * are final fields with literal values, they count as constant expressions and can serve as
     * case labels.
     */
    private final String tagHasNew = "TAG_HAS_NEW";
    private final String tagSendMessage = "TAG_SEND_MESSAGE";
    private final String tagGetDealer = "TAG_GET_DEALER";
    private final String tagDealerAdd = "TAG_DEALER_ADD";

    private final String keyCity = "KEY_CITY";

    private final int defaultFlag = 1;
    @IntentParam("serialId")
    String serialId;
    @IntentParam("carId")
    String carId;
    @IntentParam("ptitle")
    String pageTitle;
    @IntentParam("ctitle")
    String carTitle;
    @IntentParam("crgn")
    String regionCode;
    @IntentParam("cluetypeId")
    int clueTypeId;
    /**
     * phone is filled by onNameChanged, so it holds the name entry, while phoneNumber holds the
     * mobile. Both go to addDealer and saveCarParams.
     */
    String phone;
    int pageIndex;
    String phoneNumber;
    String cityId;
    /**
     * Starts as an empty string, so addDealer gets a non-null code even when the code item is
     * hidden for logged-in users.
     */
    String verifyCode = "";
    String crdId;
    /**
     * Rebuilt from the current dealer selection by collectDealerIds on every submit.
     */
    public String dealerInfo = "";
    private EditText codeEditText;
    private TextView areaTextView;
    /**
     * Replaced each time setupVerifyTimer runs with both views present.
     */
    private SendCodeCountdown verifyCodeTimer;
    private InputMethodManager inputMethodManager;
    private Unbinder unbinder;
    private Loading loadingView;
    /**
     * Non-null while a popup is showing. onSafetyClick checks it so a second popup is not stacked
     * on the first.
     */
    private PopupWindow popupWindow;
    @BindView(com.ralvadex.ui.R.layout.abc_screen_content_include)
    CluesCodeItemView mCluesCodeItemView;
    @BindView(com.ralvadex.ui.R.layout.abc_screen_toolbar)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(com.ralvadex.ui.R.layout.abc_alert_dialog_title_material)
    DraroNoHuiDealerContent draroNoHuiDealerContent;
    @BindView(com.ralvadex.ui.R.layout.abc_popup_menu_header_item_layout)
    CluesCityItemView mCluesCityItemView;
    @BindView(R.layout.carmodel_activity_official_website)
    TextView mTvYixinName;
    @BindView(R.layout.carmodel_appraise_model_sort_item)
    LinearLayout cluesyYixinTitle;
    @BindView(R.layout.carmodel_appraise_model_sort_title_item)
    LinearLayout mLlYixinChedai;
    @BindView(R.layout.carmodel_fragment_foot_print)
    CluesCommitTipsItemView mCluesTipsView;
    @BindView(R.layout.carmodel_fragment_filtrate_car)
    TextView mTextViewRebate;
    @BindView(R.layout.carmodel_fragment_favorite)
    TextView mTextViewNewLoanTip;
    @BindView(R.layout.carmodel_calculator_translate_item)
    CluesPhoneItemView mCluesPhoneItemView;
    @BindView(R.layout.carmodel_calculator_consist)
    CluesNameItemView mCluesNameItemView;
    @BindView(R.layout.carmodel_adapter_header_car_param)
    FrameLayout mLoadingConent;
    @BindView(R.layout.carmodel_adapter_tuijian_used_car_item)
    LinearLayout cluesLlRoot;
    @BindView(R.layout.carmodel_activity_nr5g)
    ImageView mIvYixinLogo;
    private String crId;
    /**
     * Starts as true, so the agreement counts as accepted until the protocol item reports false.
     */
    private boolean agreed = true;
    private String dealerIds = "";
    /**
     * One callback shared by all bound items. Each method copies an item's latest value into a
     * field that submitLoan reads later.
     */
    ClueItemCallback listener = new ClueItemCallback() {
        @Override
        public void onSelectionReset(String from) {
            // Reloads loan info using whatever car, series and city fields are current.
            requestLoanInfo();
        }

        @Override
        public void onCarSelected(String from, String serialId, String carId) {
            // Only records the new ids. Nothing reloads until onSelectionReset is called.
            PriceLoanDraroNoHuiActivity.this.serialId = serialId;
            PriceLoanDraroNoHuiActivity.this.carId = carId;
        }

        @Override
        public void onPhoneChanged(EditText editText, String phoneNumber) {
            // a masked number is replaced by the cached full number
            if (StringUtils.isEmpty(phoneNumber) || !phoneNumber.contains("*")) {
                PriceLoanDraroNoHuiActivity.this.phoneNumber = phoneNumber;
            } else {
                PriceLoanDraroNoHuiActivity.this.phoneNumber = PhoneInputHelper.realMobile;
            }
            // Phone changes and setCodeView each supply one of the two views the timer needs.
            // Whichever arrives second actually builds the timer.
            PriceLoanDraroNoHuiActivity.this.codeEditText = editText;
            setupVerifyTimer();
        }

        @Override
        public void onNameChanged(String value) {
            PriceLoanDraroNoHuiActivity.this.phone = value;
        }

        @Override
        public void onCodeChanged(String value) {
            verifyCode = value;
        }

        @Override
        public void onCityChanged(String cityId) {
            PriceLoanDraroNoHuiActivity.this.cityId = cityId;
        }

        @Override
        public void onProtocolChecked(boolean value) {
            agreed = value;
        }

        @Override
        public void setCodeView(TextView textView) {
            areaTextView = textView;
            setupVerifyTimer();
        }

        @Override
        public void onConfirm() {
            submitLoan();
        }

        @Override
        public void onSafetyClick(String tag, LinearLayout rootView, ImageView arrow) {
            if (popupWindow == null) {
                popupWindow = PopupHelper.showPopup(PriceLoanDraroNoHuiActivity.this, rootView);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the reference lets the next safety click show a fresh popup.
                        popupWindow = null;
                    }
                });
            }
        }

    };

    public static Intent buildSerialIntent(Activity context, String serialId) {
        Intent intent = new Intent(context, PriceLoanDraroNoHuiActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public static Intent buildSerialCarIntent(Activity context, String serialId, String carId) {
        Intent intent = new Intent(context, PriceLoanDraroNoHuiActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }

    @Override
    public LoanPresenter createPresenter() {
        return new LoanPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.clues.R.layout.clues_activity_price_loan_ych);
        // The views must be bound before initViews and initData, because both use the bound item
        // views.
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        CluesPageTracker.trackPageView(serialId, carId, "");
    }

    private void requestLoanInfo() {
        presenter.loadHasNew("TAG_HAS_NEW", carId, serialId, cityId,clueTypeId);
    }

    private void initViews() {
        loadingView = Loading.create(this, mLoadingConent);
        // The reload action in the loading view's error state retries the loan-info request.
        loadingView.setReloadListener(status -> requestLoanInfo());
        // Logged-in users get no code field. submitLoan then skips the code check.
        if (CarParamsCache.isLoggedIn()) {
            mCluesCodeItemView.setVisibility(View.GONE);
        }

        cluesLlRoot.setOnClickListener(v -> {

        });
    }

    private void setupVerifyTimer() {
        // Waits until both the send-code view and the code input are known.
        if (areaTextView == null || codeEditText == null) return;
        // Counts down 60 seconds. The first color resource is passed first and the second after
        // it.
        verifyCodeTimer = new SendCodeCountdown(areaTextView, codeEditText)
                .setDuration(60 * 1000L)
                .setTextColors(com.ralvadex.clues.R.color.clues_c_3377FF, com.ralvadex.clues.R.color.clues_c_A7A7A7)
                .setOnSendCodeListener(text -> {
                    ClueTracker.trackEvent("huoquyanzhengma", serialId, "car_model");
                    // Empty text sends nothing. Masked text, such as text containing "*", is
                    // replaced by the cached full mobile before sending.
                    if (!StringUtils.isEmpty(text)) {
                        if (text.contains("*")) {
                            presenter.sendMessage("TAG_SEND_MESSAGE", PhoneInputHelper.realMobile);
                        } else {
                            presenter.sendMessage("TAG_SEND_MESSAGE", text);
                        }
                    }
                });
    }

    private void initData() {
        // The first object configures the four input items. The second adds the button label and
        // serves the commit button and the tips view.
        CluesUserInfo params = new CluesUserInfo();
        params.serialId = serialId;
        mCluesPhoneItemView.bindData(this, params, listener);
        mCluesNameItemView.bindData(this, params, listener);
        mCluesCityItemView.bindData(this, params, listener);
        mCluesCodeItemView.bindData(this, params, listener);

        CluesUserInfo params1 = new CluesUserInfo();
        params1.commitText = "申请分期";
        params1.serialId = serialId;
        mCluesCommitItemView.bindData(this, params1, listener);
        mCluesTipsView.bindData(this, params1, listener);

        // Requested after the items are bound, so the city value any item reports during binding
        // is already in cityId.
        requestLoanInfo();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            // Replies to the send-message and get-dealer tags need no action on success.
            case tagSendMessage:
                break;
            case tagHasNew:
                // An empty car name is passed to the dealer content.
                fillLoanInfo((LoanHasNewBean) data, draroNoHuiDealerContent, cityId, carId, "", serialId);
                break;
            case tagGetDealer:
                break;
            case tagDealerAdd:
                saveCarParams();
                // The name and mobile are saved before the success screen opens. finish then
                // removes this form from the back stack.
                startActivity(PriceLoanSuccessActivity.newIntent(this, serialId, phone, phoneNumber, "", pageTitle, regionCode));
                finish();
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case tagSendMessage:
                ToastUtils.show(error.getMessage());
                break;
            case tagHasNew:
                // Shows the error state, whose reload listener calls requestLoanInfo again.
                loadingView.show(Loading.Status.ERROR);
                break;
            case tagGetDealer:
                break;
            case tagDealerAdd:
                ToastUtils.show(error.getMessage());
                break;
        }
    }

    private void fillLoanInfo(LoanHasNewBean data, DraroNoHuiDealerContent draroNoHuiDealerContent, String cityId, String carId, String carName, String serialId) {
        // A null reply still switches the loading view to SUCCESS, leaving the texts and dealer
        // list as they were.
        if (data != null) {
            crdId = data.getCrdId();
            crId = data.getCrId();

            String benefit1 = data.getBenefit1();
            String benefit2 = data.getBenefit2();

            // A null benefit shows as blank text, and any compound drawables on the view are
            // removed.
            mTextViewRebate.setText(benefit1 == null ? "" : benefit1);
            mTextViewRebate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextViewRebate.setVisibility(View.VISIBLE);

            mTextViewNewLoanTip.setText(benefit2 == null ? "" : benefit2);
            mTextViewNewLoanTip.setVisibility(View.VISIBLE);

            // A null or empty dealer list leaves the dealer content untouched.
            if (!CollectionUtils.isEmpty(data.getDealerList())) {
                draroNoHuiDealerContent.setParams(cityId, carId, carName, serialId,
                        selectTopDealers(data.getDealerList()));
            }
        }
        loadingView.show(Loading.Status.SUCCESS);
    }

    // preselects at most the first three dealers
    private List<YichehuiDealerBean> selectTopDealers(List<YichehuiDealerBean> localDealers) {
        int count = localDealers.size() > 3 ? 3 : localDealers.size();
        for (int i = 0; i < count; i++) {
            localDealers.get(i).isSelect = true;
        }
        return localDealers;
    }


    @OnClick(2131492907)
    public void close() {
        finish();
    }


    public void submitLoan() {
        // Runs before validation, so dealerIds and dealerInfo reflect the current selection even
        // when the input check fails.
        collectDealerIds(draroNoHuiDealerContent.getSelectedList());
        // Logged-out users must also pass the verification code check. Logged-in users are checked
        // only on name, mobile and agreement.
        if (!CarParamsCache.isLoggedIn()) {
            if (!PopupHelper.checkInputWithCode(phone, phoneNumber, verifyCode, agreed)) return;
        } else {
            if (!PopupHelper.checkInput(phone, phoneNumber, agreed)) return;
        }
        // The reply comes back under TAG_DEALER_ADD, and on success leads to the
        // save-and-open-success-screen branch.
        presenter.addDealer("TAG_DEALER_ADD",
                carId, serialId, cityId, phone, phoneNumber, verifyCode,
                crdId, crId, dealerInfo, dealerIds, pageTitle, carTitle, regionCode, clueTypeId);
        // The click event is sent as soon as the request is issued, whatever its outcome.
        new ClueTracker.Builder()
                .setObjectId(ClueTextUtils.format(serialId))
                .setEventName("yichehuishenqingdaikuan").setType(Eventor.Type.CLICK).build().send();
    }

    public void saveCarParams() {
        // Stores the mobile under the MOBILE key and the name field under the CALL key. The writes
        // take effect on apply.
        BundleStore bundle = BundleStore.get(CluesBundle.class);
        bundle.put("CAR_CLUES_CAR_PARAMS_MOBILE", phoneNumber);
        bundle.put("CAR_CLUES_CAR_PARAMS_CALL", phone);
        bundle.apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press-down of a touch is checked. The event is always passed on to the
            // normal dispatch afterwards.
            KeyboardUtils.hideIfTouchOutside(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and dismisses any popup still showing.
        unbinder.unbind();
        PopupHelper.dismissPopup(popupWindow);
    }

    private void collectDealerIds(List<YichehuiDealerBean> localDealers) {
        // Both strings are reset so that a previous submit's dealers never carry over. An empty or
        // null selection leaves them empty.
        dealerIds = "";
        dealerInfo = "";
        if (!CollectionUtils.isEmpty(localDealers)) {
            for (int i = 0; i < localDealers.size(); i++) {
                YichehuiDealerBean bean = localDealers.get(i);
                String address = bean.address;
                String name = bean.name;
                String id = bean.id;
                // The last item gets no trailing comma. With dealers (address "X", name "Y", id
                // "7") and ("P", "Q", "9"), dealerIds becomes "7,9" and dealerInfo becomes
                // "XY:7,PQ:9". Any null field is appended as "null".
                if (i == localDealers.size() - 1) {
                    dealerIds += id;
                    dealerInfo += address + name + ":" + id;
                } else {
                    dealerIds += id + ",";
                    dealerInfo += address + name + ":" + id + ",";
                }
            }
        }
    }
}
