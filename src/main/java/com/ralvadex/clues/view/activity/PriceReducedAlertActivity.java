/*
 * Screen where a user asks to be told when a car's price drops, by filling in a name, phone and
 * city, requesting an SMS code and submitting through PriceReducedAlertPresenter. onCreate binds
 * the views, sets page tracking params, wires the listeners, then prefills the form from stored
 * prefs or the logged-in account and asks the presenter for car info. Presenter results come back
 * to onRequestSuccess keyed by tag string, which shows the car, a toast, or a final dialog that
 * closes the screen. The car and city pickers overwrite the shared fields serialId, carId and
 * cityId, and confrim later reads them for the submit.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.EventTracker;
import carmodel.presenter.AppConstantsKt;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.PriceReducedAlertPresenter;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.StringDefaults;
import carmodel.presenter.VerifyCodeCountdown;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.ButtonDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Registers the screen under this route path so the router can open it. The IntentParam fields are
 * filled by the matching ParamInjector.
 */
@ActivityRouter(path = "xuanche/reducePriceNotificationSubmmit", module = "draronoApp", title = "降价提醒")
public class PriceReducedAlertActivity extends BaseCluesActivity {
    /**
     * Request tag for sending the verification code; onRequestSuccess matches it to show the "code
     * sent" toast.
     */
    public static final String TAG_SEND_MESSAGE_KEY = "TAG_SEND_MESSAGE";
    /**
     * A private final String with a literal value is a compile-time constant, which is what lets
     * onRequestSuccess use it as a switch case label.
     */
    private final String tagPriceAdd = "TAG_PRICE_ADD";
    /**
     * The bound view fields are assigned by PriceReducedAlertActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and set back to null by unbind in onDestroy.
     */
    @BindView(2131493029)
    TextView mTextviewConfrimTip;
    @BindView(2131493025)
    TextView mTextviewCodeGet;
    @BindView(2131493020)
    TextView mTextviewCarName;
    @BindView(2131492975)
    ImageView mImageviewCarIamge;
    @BindView(2131493032)
    EditText mTextviewNameValue;
    @BindView(2131493022)
    ImageView mTextviewCityArrow;
    @BindView(2131493024)
    TextView mTextviewCityValue;
    @BindView(2131493035)
    EditText mEditTextPhoneValue;
    @BindView(2131493027)
    EditText mTextviewCodeValue;
    @BindView(2131493028)
    TextView mTextviewConfrim;
    @BindView(2131492989)
    ImageView ivPhoneClose;
    @BindView(2131492988)
    ImageView ivNameClose;
    /**
     * Tag for the car info request started at the end of initFormValues; its result is passed on
     * to showCarInfo.
     */
    private final String tagGetCarInfo = "TAG_GET_CAR_INFO";
    /**
     * Extra name under which the city picker returns the chosen city as JSON.
     */
    private final String keyCity = "KEY_CITY";
    /**
     * Extra name under which the car picker returns the chosen car as JSON.
     */
    private final String keyCar = "KEY_CAR";
    private final int typeOne = 1;
    private final int typeTwo = 2;
    /**
     * Business type value sent as the second argument of submitPriceAdd.
     */
    final String bizType = "6";
    /**
     * cityId starts from AppConstantsKt.getPrimaryValue and is replaced by the city picker;
     * confrim refuses to submit while it is empty.
     */
    String cityId, serialName;
    /**
     * userName, phone and verifyCode hold the last values that passed validation in confrim and
     * are what the submit sends.
     */
    String userName;
    String phone;
    String verifyCode;
    private Unbinder unbinder;
    private VerifyCodeCountdown codeCountDown;
    private InputMethodManager inputMethodManager;
    /**
     * serialId and carId arrive with the intent, but both are overwritten by the server's car info
     * and by the car picker.
     */
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String priceTitle;
    @IntentParam(key = "crgn")
    String carRegion;

    public static Intent newIntent(Activity activity, String serialId, String carId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(activity, PriceReducedAlertActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    /**
     * Each call makes a new presenter bound to this activity; getPresenter and createPresenter
     * both go through here.
     */
    public PriceReducedAlertPresenter newPresenter() {
        return new PriceReducedAlertPresenter(PriceReducedAlertActivity.this);
    }

    @Override
    public Object getPresenter() {
        return this.newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set and bound before initListeners and initFormValues run, because
        // both touch the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_reduced_alert);
        unbinder = ButterKnife.bind(this);
        HashMap<String, Object> refmap = new HashMap<>();
        // Page tracking uses serialId as it stands at this point, before any car info or picker
        // result can change it.
        refmap.put("refid", serialId);
        refmap.put("reftype", "car_model");
        Eventor.setPageParams(refmap);
        initListeners();
        initFormValues();
    }

    /**
     * Prefills the name from the saved pref, or else from the account title when logged in, and
     * the phone the same way from its own pref or the account mobile. It then fills the city and
     * finally starts the car info request with tagGetCarInfo, serialId and carId.
     */
    private void initFormValues() {
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
        String userName = prefs.getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(userName)) {
            mTextviewNameValue.setText(userName);
            this.userName = userName;
        } else if (LoginRouter.isLoggedIn()) {
            userName = LoginRouter.getUserTitle();
            if (!StringUtils.isEmpty(userName)) {
                mTextviewNameValue.setText(userName);
                this.userName = userName;
            }
        }
        // The city id and the displayed city name come from different sources: the id from
        // AppConstantsKt and the label from the "cityname" pref, which defaults to 北京.
        cityId = AppConstantsKt.getPrimaryValue();
        String longName = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        mTextviewCityValue.setText(longName);
        String phone = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
        YLog.error("jdoe-phone", phone);
        if (!StringUtils.isEmpty(phone)) {
            mEditTextPhoneValue.setText(phone);
            this.phone = phone;
        } else if (LoginRouter.isLoggedIn()) {
            phone = LoginRouter.getMobileNum();
            YLog.error("jdoe-phone", phone);
            if (!StringUtils.isEmpty(phone)) {
                mEditTextPhoneValue.setText(phone);
                this.phone = phone;
            }
        }
        ((PriceReducedAlertPresenter) presenter).loadCarInfo(tagGetCarInfo, serialId, carId);
    }

    /**
     * Sets up the clear icons for the name and phone fields, the clickable statement link in the
     * confirm tip, and the verification code countdown button.
     */
    private void initListeners() {
        ClearIconBinder.bind(mTextviewNameValue, mEditTextPhoneValue, ivNameClose, ivPhoneClose);
        SpannableString ss = new SpannableString(getString(R.string.clues_s_resuced_price_alert_tip));
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Draws the link part of the tip underlined and in the gray resource color, not the
            // default link style.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                // Tapping the link opens the statement page in the app's web view.
                WebViewLauncher.launch(PriceReducedAlertActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        };
        // characters 9..17 of the tip text form the clickable statement link
        ss.setSpan(clickableSpan, 9, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTextviewConfrimTip.setText(ss);
        // Without LinkMovementMethod the ClickableSpan is drawn, but taps on it never reach
        // onClick.
        mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());

        // The countdown drives the "get code" button from the phone field, runs for 5000 ms, and
        // switches between the blue and gray colors. Its callback fires when the user asks for a
        // code.
        codeCountDown = new VerifyCodeCountdown(mTextviewCodeGet, mEditTextPhoneValue)
                .setTotalMillis(5000L)
                .setColors(R.color.clues_c_3377FF, R.color.clues_c_A7A7A7)
                .setCallback(new VerifyCodeCountdown.PhoneSubmitListener() {
                    @Override
                    public void onSubmit(String phone) {
                        // Logs the click, then sends the trimmed text currently in the phone
                        // field, not the callback's phone argument, under TAG_SEND_MESSAGE_KEY.
                        EventTracker.trackClickWithRefType("huoquyanzhengma", serialId, "car_model");
                        ((PriceReducedAlertPresenter) presenter).sendMessage(TAG_SEND_MESSAGE_KEY, mEditTextPhoneValue.getText().toString().trim());
                    }
                });
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Dispatches presenter results by tag; tags not listed here are ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case tagGetCarInfo:
                GetCarInfoBean carInfoBean = (GetCarInfoBean) data;
                showCarInfo(carInfoBean);
                break;
            case TAG_SEND_MESSAGE_KEY:
                ToastUtils.show("验证码已发送");
                break;
            case tagPriceAdd:
                // A successful submit shows a one-button confirmation whose dismissal closes the
                // screen.
                ButtonDialog.Builder dialog = DialogFactory.newSelectDialogBuilder()
                        .setTitle("设置成功")
                        .setMessage("有降价信息会通知您")
                        .setButtons(new DialogButton() {
                            @Override
                            public String text() {
                                return "知道了";
                            }
                        });
                Dialog confrimDialog = dialog.create(PriceReducedAlertActivity.this);
                confrimDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        PriceReducedAlertActivity.this.finish();
                    }
                });
                // Back-press and outside-touch cancellation are blocked; whatever dismisses the
                // dialog, the dismiss listener finishes the activity.
                confrimDialog.setCancelable(false);
                confrimDialog.show();
                break;
        }

    }

    /**
     * Every failed request, whatever its tag, shows only the error's message as a toast.
     */
    @Override
    public void onRequestFail(String tag, Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    /**
     * A null bean changes nothing. The name and ids change only when both serial and car are
     * present. For example, serial "A4L", car "40 TFSI" and year 2020 give "A4L 40 TFSI 2020款".
     * The picture URL has its "_{0}" placeholder replaced with "_4" whenever the serial is
     * present.
     */
    private void showCarInfo(GetCarInfoBean carInfoBean) {
        if (carInfoBean != null) {
            if (carInfoBean.getSerial() != null && carInfoBean.getCar() != null) {
                serialName = carInfoBean.getSerial().getSerialName();
                String carName = carInfoBean.getSerial().getSerialName() + " " + carInfoBean.getCar().getName() + " " + carInfoBean.getCar().getYear() + "款";
                mTextviewCarName.setText(carName);
                // The server's ids replace the intent values, so later picker calls and the submit
                // use them.
                serialId = String.valueOf(carInfoBean.getSerial().getSerialId());
                carId = String.valueOf(carInfoBean.getCar().getCarId());
            }
            if (carInfoBean.getSerial() != null) {
                ImageLoader3.load(carInfoBean.getSerial().getPicture().replace("_{0}", "_4"))
                        .into(mImageviewCarIamge);
            }

        }
    }

    @OnClick(2131492974)
    public void close() {
        finish();
    }

    /**
     * Handles clicks on both the city arrow and the city value text. It logs a city-switch click,
     * then opens the city picker and waits for its result.
     */
    @OnClick({2131493022, 2131493024})
    public void openCityActivity(View view) {
        new EventTracker.Builder()
                .setRefId(StringDefaults.defaultIfEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();
        Observable<Intent> observable = LoginRouter.openCityDefault(this, "降价提醒", keyCity);
        // A null observable means no picker result is awaited, so the city stays as it is.
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object result) {
                    handleCityResult((Intent) result);
                }

                @Override
                public void handleError(Throwable t) {

                }

                // Parses the city JSON from the keyCity extra. A null name or id becomes "", so a
                // picked city with no id leaves cityId empty and confrim then asks the user to
                // choose a city.
                void handleCityResult(Intent result) {
                    String cityStr = result.getStringExtra(keyCity);
                    if (cityStr != null) {
                        CommonCityBean cityBean = GsonProvider.getGson().fromJson(cityStr, CommonCityBean.class);
                        if (cityBean != null) {
                            if (cityBean.shortName == null) {
                                cityBean.shortName = "";
                            }
                            mTextviewCityValue.setText(cityBean.shortName);
                            if (cityBean.cityId == null) {
                                cityBean.cityId = "";
                            }
                            cityId = cityBean.cityId;
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing while serialId is empty, because the car picker is opened for that serial.
     */
    @OnClick(2131492996)
    public void goSelectCar() {
        if (!StringUtils.isEmpty(serialId)) {
            Observable<Intent> observable = LoginRouter.openSelectCarBySerialId(this, serialId, "降价提醒", keyCar, "5", "1");
            if (observable != null) {
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        handleCarResult((Intent) result);
                    }

                    @Override
                    public void handleError(Throwable t) {

                    }

                    // The series name falls back to the name from the last car info when the
                    // picked car has none. serialId and the image change only when
                    // carSummary.serial is set, while carId always takes the picked car's id.
                    void handleCarResult(Intent result) {
                        String carStr = result.getStringExtra(keyCar);
                        if (carStr != null) {
                            CarSummary carSummary = GsonProvider.getGson().fromJson(carStr, CarSummary.class);
                            if (carSummary != null) {
                                String seriesName = StringUtils.isEmpty(carSummary.getmSeriesName()) ? serialName : carSummary.getmSeriesName();
                                String carName = seriesName + " " + carSummary.getName() + " " + carSummary.getYear() + "款";
                                mTextviewCarName.setText(carName);
                                if (carSummary.serial != null) {
                                    String carImg = carSummary.getCarImg();
                                    if (carImg != null) {
                                        ImageLoader3.load(carImg.replace("_{0}", "_4"))
                                                .into(mImageviewCarIamge);
                                    }
                                    serialId = carSummary.getmSerierId();
                                }
                                carId = carSummary.getCarId();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks the fields in order: name, phone present, phone format, city, code, and stops at the
     * first failure with a toast. The name is saved to prefs before the phone is checked, so it is
     * kept even when a later check fails.
     */
    @OnClick(2131493028)
    public void confrim() {
        String userName = mTextviewNameValue.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        this.userName = userName;
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
        prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", this.userName);
        prefs.release();
        String phone = mEditTextPhoneValue.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        this.phone = phone;
        // The phone is saved only after it passes PhoneValidator, and before the city and code
        // checks.
        prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", this.phone);
        prefs.release();
        if (StringUtils.isEmpty(cityId)) {
            ToastUtils.show("请选择城市");
            return;
        }
        String verifyCode = mTextviewCodeValue.getText().toString().trim();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.show("请输入手机验证码");
            return;
        }
        this.verifyCode = verifyCode;
        // Logs the submit click, then sends everything to the presenter under tagPriceAdd. The
        // intent titles, tracking id and user id pass through StringDefaults.defaultIfEmpty; the
        // device id is read from DeviceInfo.
        new EventTracker.Builder()
                .setRefId(StringDefaults.defaultIfEmpty(serialId))
                .setTitle("jiangjiatixing")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();
        ((PriceReducedAlertPresenter) presenter).submitPriceAdd(tagPriceAdd, bizType, cityId,
                serialId, carId,
                this.phone, this.userName, this.verifyCode,
                DeviceInfo.getDvid(this),
                StringDefaults.defaultIfEmpty(carTitle),
                StringDefaults.defaultIfEmpty(priceTitle),
                StringDefaults.defaultIfEmpty(carRegion),
                StringDefaults.defaultIfEmpty(Eventor.getTrackingId()),
                StringDefaults.defaultIfEmpty(LoginRouter.getUserId() + ""));
    }

    /**
     * Hides the soft keyboard whenever the screen pauses. The InputMethodManager is looked up once
     * and reused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        // peekDecorView returns null when the window has no decor view yet, and then there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the view bindings. The binding throws if unbind runs a second time.
        unbinder.unbind();
    }
}
