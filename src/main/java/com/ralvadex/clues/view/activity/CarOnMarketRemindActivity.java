/*
 * Shows a form that subscribes the user to a reminder for one car model, with name and phone
 * inputs, a city label, three toggleable service options and a link to a statement page. onCreate
 * records page tracking params, binds the views, then pre-fills name and phone from cached
 * preferences or from the logged-in account. Tapping submit validates the inputs, caches phone and
 * name, and sends the request through the presenter tagged with saveDataTag. onRequestSuccess and
 * onRequestFail react only to that tag, showing either a dialog that closes the page or a toast.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.AppConstantsKt;
import carmodel.presenter.CarOnMarketRemindPresenter;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.ClueParamKeys;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.ResultObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CarOnMarketRemindActivity extends BaseCluesActivity implements View.OnClickListener {

    /**
     * These three fields are filled from intent extras under the same keys that createIntent
     * writes, so the keys in both places must stay in step.
     */
    @IntentParam(key = "serialId")
    public String serialId;
    @IntentParam(key = "carId")
    public String carId;
    @IntentParam(key = "from")
    public String fromPage;
    /**
     * Extra name under which the city picker returns its result as JSON; onClick reads the
     * returned intent with this same key.
     */
    public String cityParamKey = "CityParamKey";
    /**
     * Tag handed to the save request; the request callbacks compare against it case-insensitively
     * and ignore every other tag.
     */
    public String saveDataTag = "S_TAG_SAVE_DATA";
    public int cityRequestCode = 0x3E9;//1001
    private EditText nameInput;
    private EditText phoneInput;
    private TextView cityNameView;
    private ImageView subscribeIcon1;
    private ImageView nameCloseIcon;
    private ImageView phoneCloseIcon;
    private ImageView subscribeIcon2;
    private ImageView subscribeIcon3;
    private TextView confirmTipView;
    private InputMethodManager inputMethodManager;

    @Override
    public BasePresenter createPresenter() {
        return createPresenter33();
    }

    /**
     * Writes the three values under the keys the injector reads back, with fromPage travelling as
     * "from".
     */
    public static Intent createIntent(Context context, String serialId, String carId, String fromPage) {
        Intent intent = new Intent(context, CarOnMarketRemindActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("from", fromPage);
        return intent;
    }

    /**
     * All three services start selected, so the icons first show as chosen and, unless toggled,
     * all three flags are sent as 0.
     */
    private boolean item1Selected = true;
    private boolean item2Selected = true;
    private boolean item3Selected = true;

    /**
     * Each call builds a new presenter, so this does not return the instance that
     * submitSubscription casts from the presenter field.
     */
    @Override
    public Object getPresenter() {
        return createPresenter33();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_car_on_market_remind);
        // The tracking params capture serialId as it stands when onCreate runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.setPageParams(map);
        // bindViews must run before loadSavedInfo, which writes into the views it looks up.
        bindViews();
        loadSavedInfo();
    }

    /**
     * Pre-fills the form and builds the statement link. For both name and phone a non-empty cached
     * value wins. Only when the cache is empty and the user is logged in is the account value
     * used, and an empty account value leaves the field blank.
     */
    private void loadSavedInfo() {
        //姓名：优先取缓存，其次取登录用户
        String name = AutoEasyPrefs.of(CluesBundle.class).getString("CAR_MODEL_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(name)) {
            nameInput.setText(name);
        } else {
            if (LoginRouter.isLoggedIn()) {
                String loginName = LoginRouter.getUserName();
                if (!StringUtils.isEmpty(loginName)) {
                    nameInput.setText(loginName);
                }
            }
        }
        //手机号：优先取缓存，其次取登录用户
        String cachePhone = AutoEasyPrefs.of(CluesBundle.class).getStringOrDefault("CAR_MODEL_CAR_PARAMS_MOBILE", "");
        if (StringUtils.isEmpty(cachePhone)) {
            if (LoginRouter.isLoggedIn()) {
                String loginPhone = LoginRouter.getMobileNum();
                if (!StringUtils.isEmpty(loginPhone)) {
                    phoneInput.setText(loginPhone);
                }
            }
        } else {
            phoneInput.setText(cachePhone);
        }

        String cityName = AppConstantsKt.getTertiaryValue();
        cityNameView.setText(cityName);
        // Draws the three icons from the initial selected flags.
        updateItem1Icon();
        updateItem2Icon();
        updateItem3Icon();

        SpannableString spanStr = new SpannableString(getString(R.string.clues_s_remind_ask_tip));
        // The clickable span covers fixed offsets 9 to 17, end exclusive, of the string resource.
        // Editing that text means checking these offsets, and an end beyond the text length makes
        // setSpan throw.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.open(CarOnMarketRemindActivity.this,
                        ApiUrls2.StatementUrls.STATEMENT_URL);
            }
        }, 9, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        confirmTipView.setText(spanStr);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        confirmTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void bindViews() {
        //返回
        findViewById(R.id.clues_close).setOnClickListener(this);
        //选择城市
        findViewById(R.id.clues_city_content).setOnClickListener(this);
        //选订阅服务
        findViewById(R.id.clues_subscribe_item_1).setOnClickListener(this);
        findViewById(R.id.clues_subscribe_item_2).setOnClickListener(this);
        findViewById(R.id.clues_subscribe_item_3).setOnClickListener(this);
        //提交订阅
        findViewById(R.id.clues_subscription).setOnClickListener(this);
        //[声明]
        confirmTipView = (TextView) findViewById(R.id.clues_confrim_tip);
        nameInput = (EditText) findViewById(R.id.clues_et_name);
        phoneInput = (EditText) findViewById(R.id.clues_et_phone);
        cityNameView = (TextView) findViewById(R.id.clues_tv_city_name);
        subscribeIcon1 = (ImageView) findViewById(R.id.clues_subscribe_item_1_image);
        subscribeIcon2 = (ImageView) findViewById(R.id.clues_subscribe_item_2_image);
        subscribeIcon3 = (ImageView) findViewById(R.id.clues_subscribe_item_3_image);
        nameCloseIcon = (ImageView) findViewById(R.id.clues_iv_name_close);
        phoneCloseIcon = (ImageView) findViewById(R.id.clues_iv_phone_close);
        ClearIconBinder.bind(nameInput, phoneInput, nameCloseIcon, phoneCloseIcon);
    }

    public CarOnMarketRemindPresenter createPresenter33() {
        return new CarOnMarketRemindPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object model) {
        // Only a String model for the save tag shows the success dialog; any other model type is
        // ignored without feedback.
        if (saveDataTag.equalsIgnoreCase(tag)) {
            if (model != null && model instanceof String) {
                String result = (String) model;
                DialogBuilder.create().setTitle("订阅成功")
                        .setMessage("车型上市后会短信和站内通知您")
                        .setButton(new DialogButton() {
                            @Override
                            public String text() {
                                return "知道了";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // Dismissing through the button also finishes the
                                        // activity, so a successful subscription always closes the
                                        // page.
                                        finish();
                                    }
                                };
                            }
                        })
                        .build(CarOnMarketRemindActivity.this)
                        .show();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        if (saveDataTag.equalsIgnoreCase(tag)) {
            ToastUtils.show("提交失败");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clues_close) {
            finish();
        } else if (id == R.id.clues_city_content) {
            //调整城市
            EventTracker.trackClickWithRefId("chengshiqiehuan", serialId);
            // If openCityDefault returns null, tapping the city row does nothing. The result carries a
            // CommonCityBean as JSON under cityParamKey.
            Observable<Intent> observable = LoginRouter.
                    openCityDefault(CarOnMarketRemindActivity.this,
                            "上市提醒页面",
                            cityParamKey);
            if (observable != null) {
                // handleError is empty, so a failed pick leaves the city label as it was.
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object data) {
                        Intent intent = (Intent) data;
                        String dataString = intent.getStringExtra(cityParamKey);
                        if (dataString != null && !StringUtils.isEmpty(dataString)) {
                            String citySate = dataString;
                            CommonCityBean bean = GsonProvider.get().fromJson(citySate, CommonCityBean.class);
                            if (bean != null) {
                                // A missing short name becomes an empty label rather than null.
                                if (bean.getShortName() == null) {
                                    bean.shortName = "";
                                }
                                // Only the label changes here; submitSubscription takes cityId
                                // from AppConstantsKt.getPrimaryValue(), not from this bean.
                                if (cityNameView != null)
                                    cityNameView.setText(bean.shortName);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
            }
        } else if (id == R.id.clues_subscribe_item_1) {
            // Each service row flips only its own flag and redraws only its own icon, while the
            // "fuwu" event is logged alike for all three rows.
            item1Selected = !item1Selected;
            EventTracker.trackClickWithRefId("fuwu", serialId);
            updateItem1Icon();
        } else if (id == R.id.clues_subscribe_item_2) {
            EventTracker.trackClickWithRefId("fuwu", serialId);
            item2Selected = !item2Selected;
            updateItem2Icon();
        } else if (id == R.id.clues_subscribe_item_3) {
            EventTracker.trackClickWithRefId("fuwu", serialId);
            item3Selected = !item3Selected;
            updateItem3Icon();
        } else if (id == R.id.clues_subscription) {
            EventTracker.trackClickWithRefId("dingyue", serialId);
            submitSubscription();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The input manager is fetched once and reused. peekDecorView returns null when the window
        // has no decor view yet, and then there is no keyboard to hide.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The checks run in the order name, empty phone, phone format, and each stops at its first
     * failure with a toast. The phone is cached right after validation and before the service
     * check, so it is kept even when no service is selected. The name is cached only after the
     * request has been handed to the presenter, whatever its outcome, so loadSavedInfo prefers
     * both values next time.
     */
    private void submitSubscription() {
        String name = nameInput.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        AutoEasyPrefs bp = AutoEasyPrefs.of(CluesBundle.class);
        bp.putString("CAR_MODEL_CAR_PARAMS_MOBILE", phone);
        bp.commit();

        // At least one service must stay selected, otherwise nothing is sent.
        if (!item1Selected && !item2Selected && !item3Selected) {
            ToastUtils.show("请您至少选择一项订阅服务");
            return;
        }

        // 选中为 0，未选中为 1
        int isMinPrice = item1Selected ? 0 : 1;
        // Example: with item 1 on and items 2 and 3 off, the three flags go out as 0, 1 and 1.
        int getInfo = item2Selected ? 0 : 1;
        int isConsult = item3Selected ? 0 : 1;

        // The request carries the primary city value as cityId, the series and car ids, the
        // contact details, the three flags, fixed page tags and the caller's from value. The
        // presenter reports back under saveDataTag.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", AppConstantsKt.getPrimaryValue());
        params.put("csId", serialId);
        params.put("carId", carId);
        params.put("mobile", phone);
        params.put("name", name);
        params.put(ClueParamKeys.IS_BE_LISTED_REMIND, isMinPrice);
        params.put(ClueParamKeys.IS_GET_MIN_PRICE, getInfo);
        params.put(ClueParamKeys.IS_GET_CONSULT, isConsult);
        params.put(ClueParamKeys.PTITLE, "shangshitixingye");
        params.put(ClueParamKeys.CTITLE, "dingyue");
        params.put(ClueParamKeys.CRGN, "");
        params.put(ClueParamKeys.PFROM, fromPage);
        ((CarOnMarketRemindPresenter) this.presenter).saveOnMarketRemind(saveDataTag, params, this);

        //保存用户姓名
        bp.putString("CAR_MODEL_CAR_PARAMS_CALL", name);
        bp.commit();
    }

    /**
     * Each icon method maps its flag to the chosen or not-chosen drawable and must run after
     * bindViews.
     */
    private void updateItem3Icon() {
        subscribeIcon3.setImageResource(item3Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

    private void updateItem2Icon() {
        subscribeIcon2.setImageResource(item2Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

    private void updateItem1Icon() {
        subscribeIcon1.setImageResource(item1Selected ? R.drawable.clues_on_market_remind_choose_icon : R.drawable.clues_on_market_remind_no_choose_icon);
    }

}
