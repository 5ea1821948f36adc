/*
 * Bottom dialog that collects a name and phone number, submits them as a price inquiry, then
 * either opens a dialog of recommended sources or shows a success toast, depending on a follow-up
 * request. The constructor inflates the content and wires the close button, the submit button and
 * the statement link. It then fills in the price title and prefills both fields from saved
 * preferences or the logged-in account. Submitting validates the input, saves both values to
 * preferences and starts the save request. Results come back through the RequestListener
 * callbacks, told apart by two tag strings. The second request starts only after the first
 * succeeds.
 */
package com.ralvadex.taoche.widget.dialog;

import carmodel.presenter.ApiUrls3;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestParams2;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.TaoCheBundle;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceResponseBean;
import com.ralvadex.taoche.model.HomeTaoCheModel;
import com.ralvadex.taoche.utils.CommonUtils;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ModuleRouter;
import com.ralvadex.libcommon.tools.PhoneUtils;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;

import java.util.List;

public class TaoCheAskPriceDialog extends Dialog implements RequestListener, View.OnClickListener {

    /**
     * These tags go out with each request and are compared case-insensitively in the callbacks to
     * tell which request finished.
     */
    private String saveClueTag = "S_TAG_SAVE_CLUE";
    private String recommendDataTag = "S_TAG_GET_RECOMMEND_DATA";
    private Activity activity;
    private View contentView;
    private TextView titleView;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView subscribeView;
    private String serialId;
    private String cityName;
    private String modelName;
    String csId;
    String carId;
    private String currentPrice;
    private String sourceName;
    private String financePrice;
    String askButtonText;

    public TaoCheAskPriceDialog(@NonNull Activity activity, String serialId, String currentPrice, String cityName, String modelName, String sourceName, String csId, String carId, String financePrice, String askButtonText) {
        super(activity, R.style.libadapter_bottom_dialog);
        this.cityName = cityName;
        this.modelName = modelName;
        this.activity = activity;
        this.serialId = serialId;
        this.currentPrice = currentPrice;
        this.sourceName = sourceName;
        this.csId = csId;
        this.carId = carId;
        this.financePrice = financePrice;
        this.askButtonText = askButtonText;
        // Every field is assigned before initView because bindViews reads the prices, the names
        // and the button text.
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.taoche_view_taoche_ask_price_dialog, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // setupListeners has to run before bindViews: it assigns subscribeView, and bindViews sets
        // that view's text.
        setupListeners();
        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.taoche_ask_dialog_title);
        nameEdit = (EditText) contentView.findViewById(R.id.taoche_edit_name);
        phoneEdit = (EditText) contentView.findViewById(R.id.taoche_edit_phone);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field rather than just the changed range, and strips special
                // characters. If anything was removed, setText fires this watcher again, but the
                // cleaned text then matches and the loop stops. The cursor is then moved to the
                // end of the cleaned text.
                String content = nameEdit.getText().toString();
                String newContent = CommonUtils.removeSpecialChars(content.toString());
                if (!content.equals(newContent)) {

                    nameEdit.setText(newContent);
                    nameEdit.setSelection(newContent.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String title = "";
        // The finance price wins over the current price, and both empty leave an empty title. The
        // value follows its label in the highlight color with the ten-thousand unit, e.g. "12.5"
        // shows as "12.5万".
        if (!StringUtils.isEmpty(financePrice)) {
            String priceString = "<font color='#222222'>" + "金融特惠价：" + "</font><font color='#FF4B3A'>" + financePrice + "万" + "</font>";
            title = priceString;
        } else if (!StringUtils.isEmpty(currentPrice)) {
            String priceString = "<font color='#222222'>" + "当前报价：" + "</font><font color='#FF4B3A'>" + currentPrice + "万" + "</font>";
            title = priceString;
        }
        titleView.setText(Html.fromHtml(title));

        // A phone saved by an earlier submission comes first; the account's mobile number is used
        // only when nothing is saved and the user is logged in. The name field below follows the
        // same order.
        String phone = AutoEasyPrefs.getInstance(TaoCheBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        if (!StringUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        } else if (ModuleRouter.isLoggedIn()) {
            String mobileNum = ModuleRouter.getMobileNum();
            if (!StringUtils.isEmpty(mobileNum)) {
                phoneEdit.setText(mobileNum);
            }
        }

        String name = AutoEasyPrefs.getInstance(TaoCheBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(name)) {
            nameEdit.setText(name);
        } else if (ModuleRouter.isLoggedIn()) {
            String userTitle = ModuleRouter.getUserTitle();
            if (!StringUtils.isEmpty(userTitle)) {
                nameEdit.setText(userTitle);
            }
        }
        // Falls back to the default label when no button text was passed in.
        if (!StringUtils.isEmpty(askButtonText)) {
            subscribeView.setText(askButtonText);
        } else {
            subscribeView.setText("立即询价");
        }
    }

    private void setupListeners() {
        contentView.findViewById(R.id.taoche_close).setOnClickListener(this);
        subscribeView = (TextView) contentView.findViewById(R.id.taoche_subscription);
        subscribeView.setOnClickListener(this);
        final TextView tvConfirmTip = (TextView) contentView.findViewById(R.id.taoche_confrim_tip);
        // Characters 9 up to, but not including, 17 of the resource string become a gray,
        // underlined link that opens the statement page. LinkMovementMethod is what lets the span
        // react to taps.
        SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.taoche_s_remind_ask_tip));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                paint.setColor(getContext().getResources().getColor(R.color.taoche_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(activity, ApiUrls3.H5Urls.STATEMENT_URL);
            }
        }, 9, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvConfirmTip.setText(spannableString);
        tvConfirmTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.taoche_close) {
            dismiss();
        } else if (id == R.id.taoche_subscription) {
            submitClue();
        }
    }

    private void submitClue() {
        AutoEasyPrefs instance = AutoEasyPrefs.getInstance(TaoCheBundle.class);
        String name = nameEdit.getText().toString().trim();
        // The name is stored before the phone is checked, so it is kept even if the phone then
        // fails validation.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        instance.putString("CAR_MODEL_CAR_PARAMS_CALL", name);

        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        } else if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        instance.putString("CAR_MODEL_CAR_PARAMS_MOBILE", phone);
        instance.release();

        EventorUtils2.trackRefRegionClick("ershouchelijiyuyue", csId, "liuzi", "car_model");
        com.ralvadex.taoche.utils.RequestParams2 params = new com.ralvadex.taoche.utils.RequestParams2();
        params.putString("cityId", ConfigProxy.getFirstConfig());
        params.putString("name", name);
        params.putString("mobile", phone);
        // The key constants come from the presenter's RequestParams2, while the map is built with
        // the utils RequestParams2; the ucarid key carries serialId.
        params.putString(RequestParams2.ucarid, serialId);
        params.putString("csId", csId);
        params.putString("carId", carId);
        // The loading indicator stays up until one of the callbacks dismisses it.
        LoadingDialogs.show(activity, "");
        HomeTaoCheModel.getsInstance().saveTaoCheClue(saveClueTag, this, params.getParams());

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Once the clue is saved, a second request asks for recommended sources using the same
        // serial id and the current price.
        if (tag.equalsIgnoreCase(saveClueTag)) {
            com.ralvadex.taoche.utils.RequestParams2 params = new com.ralvadex.taoche.utils.RequestParams2();
            params.putString("cityid", ConfigProxy.getFirstConfig());
            params.putString(RequestParams2.ucarid, serialId);
            params.putString(RequestParams2.price, currentPrice);
            HomeTaoCheModel.getsInstance().getRecommendTradeSource(recommendDataTag, this, params.getParams());
        } else if (tag.equalsIgnoreCase(recommendDataTag)) {
            // A missing or unexpected response still ends as a success, since the clue is already
            // saved.
            if (data == null || !(data instanceof TaoCheRecommendTradeSourceResponseBean)) {
                showSubmitSuccess();
                return;
            }
            List<TaoCheRecommendTradeSourceBean> priceList = ((TaoCheRecommendTradeSourceResponseBean) data).getPriceList();
            // Only a non-empty price list opens the follow-up dialog; the loading indicator and
            // this dialog are closed first.
            if (priceList != null && priceList.size() > 0) {
                LoadingDialogs.dismiss(activity);
                dismiss();
                TaoCheNavigator.showAskSuccessDialog(activity, priceList, csId);
            }
            else showSubmitSuccess();
        }
    }

    private void showSubmitSuccess() {
        ToastUtils.show("提交成功");
        LoadingDialogs.dismiss(activity);
        dismiss();
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failed save shows the error message, or a default text, and closes the loading
        // indicator but leaves the dialog open for another try. A failed recommendation request is
        // treated as a completed submission.
        if (tag.equalsIgnoreCase(saveClueTag)) {
            ToastUtils.show(ValueUtils.orDefault(e.getMessage(), "网络异常"));
            LoadingDialogs.dismiss(activity);
        } else if (tag.equalsIgnoreCase(recommendDataTag))  showSubmitSuccess();
    }

    @Override
    public boolean canReceive() {
        // Answers the RequestListener query with whether this dialog is currently showing.
        return isShowing();
    }

    @Override
    public void dismiss() {
        // Exceptions from the base dismiss are caught and dropped, so they do not reach the
        // caller.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        // Width and gravity are set before the base show, and any exception from that show is
        // caught and dropped.
        setWindowLayout();
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    private void setWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The attributes object gets the screen width, and the window is anchored to the bottom
        // edge.
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
    }
}
