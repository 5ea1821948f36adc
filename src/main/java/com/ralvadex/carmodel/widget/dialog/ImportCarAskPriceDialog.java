/*
 * Collects a price-inquiry lead for a chosen car in a bottom dialog: name, phone number, city and
 * an optional free-text note. Fields are prefilled at construction from saved preferences, falling
 * back to the logged-in user's data, and from a stored city config. The car and city labels open
 * pickers through Router method calls returning an Observable; their results overwrite carId or
 * cityId and the shown text. Submission validates name and phone, saves both, shows a loading
 * dialog and sends everything to HomeImportModel.saveClue with this dialog as RequestListener,
 * whose callbacks close the loading dialog.
 */
package com.ralvadex.carmodel.widget.dialog;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.carmodel.utils.CarModelRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.GsonProvider;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class ImportCarAskPriceDialog extends Dialog implements RequestListener, View.OnClickListener {
    private String modelId;
    private String carId;
    private String carName;
    /**
     * Set from the stored city config or the city picker; stays null if neither supplies one and
     * is sent to saveClue as it is.
     */
    private String cityId;
    private String saveClueTag = "S_TAG_SAVE_CLUE";
    /**
     * Used both as the parameter key sent to the city picker and as the extra name read from its
     * result Intent, so the result is looked up under the key the picker was given.
     */
    private String cityKey = "KEY_CITY";
    private Activity activity;
    private View contentView;
    private ImageView closeButton;
    private TextView carNameText;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView cityText;
    private EditText configEdit;
    private TextView subscribeButton;
    private TextView confirmTipText;
    private String clueSource;
    private String sourceUrl;
    private String ctitle;
    private String ptitle;
    private String crgn;
    private String pfrom;

    public ImportCarAskPriceDialog(@NonNull Activity activity, String carId, String carName, String modelId, String clueSource, String sourceUrl, String ctitle, String ptitle, String crgn, String pfrom) {
        super(activity, R.style.libadapter_bottom_dialog);
        this.activity = activity;
        this.carId = carId;
        this.carName = carName;
        this.modelId = modelId;
        this.clueSource = clueSource;
        this.sourceUrl = sourceUrl;
        this.ctitle = ctitle;
        this.ptitle = ptitle;
        this.crgn = crgn;
        this.pfrom = pfrom;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_import_ask_price_dialog, null,
                false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        bindViews();
        // bindViews must run first, since fillSavedValues writes into the views it looks up.
        fillSavedValues();
    }

    private void fillSavedValues() {
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CarModelBundle.class);
        String phone = prefs.getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        // A saved preference value wins over account data; the account is consulted only when the
        // saved value is empty and the user is logged in, and each field is decided on its own.
        if (!StringUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        } else if (CarModelRouter.isLoggedIn()) {
            phone = CarModelRouter.getMobileNum();
            if (!StringUtils.isEmpty(phone)) {
                phoneEdit.setText(phone);
            }
        }
        String name = prefs.getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(name)) {
            nameEdit.setText(name);
        } else if (CarModelRouter.isLoggedIn()) {
            name = CarModelRouter.getUserHonorific();
            if (!StringUtils.isEmpty(name)) {
                nameEdit.setText(name);
            }
        }
        //城市回显
        String cityName = ConfigStrings.getThirdConfig();
        String cityParamId = ConfigStrings.getFirstConfig();
        // cityId is taken from the config only when a city name is present, so the shown name and
        // the id stay paired.
        if (!StringUtils.isEmpty(cityName)){
            cityText.setText(cityName);
            cityId = cityParamId;
        }
        carNameText.setText(carName);
    }

    private void bindViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.carmodel_close);
        carNameText = (TextView) contentView.findViewById(R.id.carmodel_car_text);
        nameEdit = (EditText) contentView.findViewById(R.id.carmodel_edit_name);
        phoneEdit = (EditText) contentView.findViewById(R.id.carmodel_edit_phone);
        cityText = (TextView) contentView.findViewById(R.id.carmodel_edit_city);
        configEdit = (EditText) contentView.findViewById(R.id.carmodel_edit_config);
        subscribeButton = (TextView) contentView.findViewById(R.id.carmodel_subscription);
        confirmTipText = (TextView) contentView.findViewById(R.id.carmodel_confrim_tip);
        closeButton.setOnClickListener(this);
        cityText.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        carNameText.setOnClickListener(this);
        // The span covers characters 12 to 19 of the tip string resource, so that string must be
        // at least 20 characters long or setSpan throws IndexOutOfBoundsException.
        SpannableString confirmTipSpannable = new SpannableString(activity.getResources().getString(R.string.carmodel_s_price_ask_tip));
        confirmTipSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(activity.getResources().getColor(R.color.carmodel_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(activity, FiltrateParams.H5Urls.statementUrl);
            }
        }, 12, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        confirmTipText.setText(confirmTipSpannable);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
        // would be drawn but not respond.
        confirmTipText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        // Only the close, subscribe, car and city views were registered in bindViews; the edit
        // texts have no click handling here.
        int id = v.getId();
        if (id == R.id.carmodel_close) {
            dismiss();
        } else if (id == R.id.carmodel_subscription) {
            submitAskPrice();
        } else if (id == R.id.carmodel_car_text){
            chooseCar();
        } else if (id == R.id.carmodel_edit_city){
            chooseCity();
        }
    }

    private void submitAskPrice() {
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CarModelBundle.class);
        String name = nameEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast; the name is saved before
        // the phone is checked, so a rejected phone still keeps the entered name for next time.
        if (StringUtils.isEmpty(name)){
            ToastUtils.show("请输入姓名");
            return;
        }
        prefs.putString("CAR_MODEL_CAR_PARAMS_CALL",name);
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)){
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isMobileNumber(phone)){
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE",phone);
        prefs.release();
        // The note is optional and may be empty; the loading dialog shown next is closed in
        // onRequestSuccess or onRequestFail.
        String config = configEdit.getText().toString().trim();
        LoadingDialogs.show(activity,"");
        HomeImportModel.getsInstance().saveClue(saveClueTag, cityId, carId, modelId, name, phone, clueSource, config, sourceUrl, ctitle, ptitle, crgn, pfrom,this);
    }

    private void chooseCar(){
        // The picker gets the current modelId and carId, an empty exterior color and all-car-items
        // off; the cast expects the call to return an Observable or null.
        Observable subscribe = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openImportConditionsCar")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_modelId", modelId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_exteriorColor", "")
                .addMethodParams("key_allCarItem", false)
                .execute();
        // With a null result no picker answer is awaited; picker errors are ignored and leave the
        // current car unchanged.
        if (subscribe != null) {
            subscribe.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object o) {
                    onResult((Intent) o);
                }

                @Override
                public void handleError(Throwable throwable) {
                }

                public void onResult(Intent intent) {
                    if(intent != null) {
                        String carId = intent.getStringExtra("carId"); // 车型ID
                        String carName = intent.getStringExtra("carName"); // 车型名
                        carNameText.setText(carName);
                        // The locals shadow the fields, so the qualified this is needed to update
                        // the dialog's carId; modelId is not changed by the picker.
                        ImportCarAskPriceDialog.this.carId = carId;
                    }
                }
            });
        }
    }

    private void chooseCity(){
        Observable subscribe = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "pingxingchexunjia")
                .addMethodParams("key_paramKey", cityKey)
                .addMethodParams("key_type", 0)
                .execute();
        if (subscribe != null) {
            subscribe.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object o) {
                    onResult((Intent) o);
                }

                @Override
                public void handleError(Throwable throwable) {
                }

                public void onResult(Intent data) {
                    if(data != null) {
                        String stringExtra = data.getStringExtra(cityKey);
                        if(stringExtra != null) {
                            // The result extra holds JSON that Gson turns into a CommonCityBean;
                            // only a non-null bean replaces cityId and the shown short name.
                            CommonCityBean commonCityBean = GsonProvider.getGson().fromJson(stringExtra, CommonCityBean.class);
                            if (commonCityBean != null){
                                cityId = commonCityBean.cityId;
                                String shortName = commonCityBean.shortName;
                                cityText.setText(shortName);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        LoadingDialogs.dismiss(activity);
        // The success dialog has one button, which closes both itself and this inquiry dialog.
        DialogFactory.newSelectDialogBuilder()
                .setTitle("询价成功")
                .setMessage("请等待经销商答复")
                .setButtons(new DialogButton() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                ImportCarAskPriceDialog.this.dismiss();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "知道了";
                    }
                }).create(activity).show();
    }

    @Override
    public void onRequestFail(String tag, Throwable msg) {
        LoadingDialogs.dismiss(activity);
        // The toast shows the failure's message; the form stays open with its input so the user
        // can submit again.
        ToastUtils.show(msg.getMessage());
    }

    @Override
    public boolean canReceive() {
        return isShowing();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        // Sizing happens before super.show() so full screen width, the resource height and bottom
        // gravity apply when the window appears; an exception while showing is swallowed.
        setWindowSize();

        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void setWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = CommonUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.y473);
        window.setGravity(Gravity.BOTTOM);
    }

}
