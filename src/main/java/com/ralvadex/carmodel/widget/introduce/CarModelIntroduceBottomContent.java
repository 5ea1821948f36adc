/*
 * The bottom action bar of a car-series introduction page, whose layout depends on the sale
 * status: on market, not yet on market, or no longer sold. bindData or updateData stores the
 * series id, status and subtitle and then inflates the matching layout once. Network results for
 * the loan offer and the price-drop subscription come back through the RequestListener callbacks,
 * matched by string tag, and they update the views already inflated. Clicks on the bar's buttons
 * are handled in onClick, and release disposes pending subscriptions and dismisses the
 * subscription dialog.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.RequestListener;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.DateUtils;
import com.ralvadex.carmodel.utils.NavigationUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarModelIntroduceBottomContent extends FrameLayout implements RequestListener, View.OnClickListener {

    /**
     * Request tags route each callback in onRequestSuccess and onRequestFail to its branch. The
     * loan tag is compared ignoring case, and the notify tags are compared exactly.
     */
    private final String intelligentLoanTag = "S_TAG_INTELLIGENT_LOAN";
    private final String removeNotifyTag = "S_TAG_REMOVE_NOTIFY"; // 取消降价提醒
    private final String addNotifyTag = "S_TAG_ADD_NOTIFY"; // 添加降价提醒
    private final String getNotifyTag = "S_TAG_GET_NOTIFY"; // 获取降价提醒
    /**
     * True when the price-drop subscription is active, meaning the last reported status was 0.
     * toggleReduceNotify reads it to choose between adding and deleting the subscription.
     */
    private boolean reduceNotifyOn;
    private String serialId = "";
    private String serialName = "";
    /**
     * 1 selects the on-market layout, 0 the not-yet-on-market layout and -1 the no-longer-sold
     * layout. Any other value inflates nothing.
     */
    private int saleStatus;
    /**
     * Cached root of the inflated layout. Once it is set, later status changes do not rebuild the
     * bar.
     */
    private View mainView;
    private SubscribeReducePriceSuccessDialog reducePriceDialog;
    /**
     * Time of the last accepted tap on the price-drop button, used to ignore repeat taps within
     * 500 ms.
     */
    private long lastClickTime = 0; //上次点击的时间

    /**
     * Holds the subscription add, delete and query requests so that release can dispose of them.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Disposable tipSubscription;
    private String subtitle = "";

    public CarModelIntroduceBottomContent(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceBottomContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceBottomContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Inflates the layout for the current saleStatus the first time it is called and returns the
     * cached view after that. For the on-market layout it also starts the intelligent-loan request
     * with this view as listener. subtitle and serialId must therefore be set before the first
     * call.
     */
    private View getMainView() {
        if (mainView == null) {
            if (saleStatus == 1) {
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_summarize_on_market_bottom_content, CarModelIntroduceBottomContent.this);
                //降价提醒
                mainView.findViewById(R.id.carmodel_notify_content).setOnClickListener(CarModelIntroduceBottomContent.this);
                //联系经销商
                mainView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(CarModelIntroduceBottomContent.this);
                TextView reduceTxt = (TextView) mainView.findViewById(R.id.carmodel_bottom_reduce_price);
                // The subtitle is only read here, so whether the price-drop button is visible is
                // fixed when the view is first built.
                if (StringUtils.isEmpty(subtitle)) {
                    mainView.findViewById(R.id.carmodel_notify_content).setVisibility(View.GONE);
                } else {
                    mainView.findViewById(R.id.carmodel_notify_content).setVisibility(View.VISIBLE);
                }
                // The default listener opens the dealer-loan screen through onClick. A successful
                // loan response replaces it with a route to the returned schema.
                reduceTxt.setOnClickListener(CarModelIntroduceBottomContent.this);
                //查底价
                mainView.findViewById(R.id.carmodel_bottom_ask_price).setOnClickListener(CarModelIntroduceBottomContent.this);
                //获取智能贷款数据
                CarIntroduceModel.getsInstance().getIntelligentLoan(intelligentLoanTag, getSerialId(), "", ConfigStrings.getFirstConfig(),
                        CarModelIntroduceBottomContent.this);
            } else if (saleStatus == 0) {
                // removeAllViews drops any children before the new layout is attached to this
                // frame.
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_summarize_off_market_bottom_content, CarModelIntroduceBottomContent.this);
                mainView.findViewById(R.id.carmodel_on_market_remind).setOnClickListener(this);
                TextView textView = (TextView) mainView.findViewById(R.id.carmodel_on_market_remind);
                // The remind button's text may be replaced asynchronously from remote config.
                loadTipText(textView);
            } else if (saleStatus == -1) {
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_summarize_off_sales_bottom_content, CarModelIntroduceBottomContent.this);
                mainView.findViewById(R.id.carmodel_second_car_remind).setOnClickListener(this);
            }
        }
        // Returns null when saleStatus matched none of the three layouts, so the next call tries
        // to inflate again.
        return mainView;
    }

    private void loadTipText(final TextView textView) {
        // The subscription is kept so release can dispose of it. The text changes only when the
        // config carries a non-empty text, and otherwise the layout's own text stays.
        tipSubscription = AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class)
                .subscribe(new ResultConsumer<DraroNoCarResBean>() {
                    @Override
                    public void accept(DraroNoCarResBean response) throws Exception {
                        if (response != null) {
                            DraroNoCarResBean.shangShiTiXing tixing = response.shangShiTiXing;
                            if (tixing != null && !StringUtils.isEmpty(tixing.getText())) {
                                textView.setText(tixing.getText());
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    // Errors are ignored and leave the default text in place.
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Same as updateData, kept as the first-time entry point.
     */
    public void bindData(String serialId, int saleStatus, String subtitle) {
        updateData(serialId, saleStatus, subtitle);
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    /**
     * Fields are set before getMainView because building the view reads the subtitle and the loan
     * request uses the series id.
     */
    public void updateData(String serialId, int saleStatus, String subtitle) {
        this.subtitle = subtitle;
        setSerialId(serialId);
        setSaleStatus(saleStatus);
        getMainView();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Shows the loan button and sends taps to the response's schema. This happens only when
        // the data is a loan bean carrying both a text and a schema.
        if (intelligentLoanTag.equalsIgnoreCase(tag)) {
            if (data == null || !(data instanceof CarModelIntelligentLoanBean)) {
                return;
            }
            final CarModelIntelligentLoanBean loanBean = (CarModelIntelligentLoanBean) data;
            if (loanBean == null) {
                return;
            }
            String text = loanBean.getText();
            final String schema = ((CarModelIntelligentLoanBean) data).getSchema();
            // Looks the button up in the cached view. A layout without it, such as the off-market
            // ones, makes the lookup null, and the method returns.
            TextView loanTxt = (TextView) getMainView().findViewById(R.id.carmodel_bottom_reduce_price);
            if (loanTxt == null) {
                return;
            }
            // When either the text or the schema is missing, the button keeps its layout
            // visibility and its default dealer-loan click handling.
            if (StringUtils.isEmpty(text) || StringUtils.isEmpty(schema)) {
                return;
            }
            loanTxt.setVisibility(View.VISIBLE);
            loanTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag only selects which tracking event is sent. Both cases route to the
                    // same schema.
                    if ("1".equals(loanBean.getFlag())) {
                        EventorUtils2.trackClickWithRefRegion("yichehuidaikuanmaiche", serialId, "car_model", "difu");
                    } else {
                        EventorUtils2.trackClickWithRefRegion("yipaidaikuanmaiche", serialId, "car_model", "difu");
                    }
                    RouterUtils.buildAliasRouter(schema).go(getContext());
                }
            });
            loanTxt.setText(StrUtils.orEmpty(text));
        } else if (addNotifyTag.equals(tag)) {
            if (data instanceof ReduceSubscribeBean) {
                ReduceSubscribeBean subscribeBean = (ReduceSubscribeBean) data;
                // Status 0 means the subscription succeeded. Any other status leaves the view
                // unchanged.
                if (((ReduceSubscribeBean) data).status == 0) {
                    // The dialog needs an Activity, so with any other context only the view state
                    // is updated.
                    if (getContext() instanceof Activity) {
                        if (reducePriceDialog == null) {
                            reducePriceDialog = new SubscribeReducePriceSuccessDialog((Activity) getContext());
                            reducePriceDialog.setCanceledOnTouchOutside(false);
                        }
                        if (subscribeBean.vendorList != null) {
                            // With two or more vendors the lazily created dialog lists them. With
                            // zero or one a toast is shown instead. A null vendor list shows
                            // neither.
                            if (subscribeBean.vendorList.size() >= 2) {
                                reducePriceDialog.setData(subscribeBean.vendorList, serialId);
                                if (!reducePriceDialog.isShowing()) {
                                    reducePriceDialog.show();
                                }
                            } else {
                                // 经销商数量少于2个时只显示提示
                                ToastUtils.showToast("降价订阅成功！");

                            }
                        }
                    }
                    // Marks the subscription as on whether or not a dialog or toast was shown.
                    updateReduceNotifyView(0);
                }
            }
        } else if (removeNotifyTag.equals(tag)) {
            if (data instanceof ReduceNotifyBean) {
                if (((ReduceNotifyBean) data).status == 0) {
                    ToastUtils.showToast("已取消降价订阅");
                }
                // The view switches to off after any delete response, and a toast is shown only
                // when the status is 0.
                updateReduceNotifyView(1);
            }
        } else if (getNotifyTag.equals(tag)) {
            if (data instanceof ReduceNotifyBean) {
                // The queried status is applied directly: 0 shows as subscribed and anything else
                // as not subscribed.
                updateReduceNotifyView(((ReduceNotifyBean) data).status);
            }
        }
    }

    /**
     * Sets reduceNotifyOn and swaps the icon and label. The image and text ids are looked up
     * without a null check, so this relies on the on-market layout being inflated.
     */
    private void updateReduceNotifyView(int reduceNotifyState) {
        reduceNotifyOn = reduceNotifyState == 0;
        ImageView notifyImg = ((ImageView) getMainView().findViewById(R.id.carmodel_reduce_notify_image));
        notifyImg.setImageDrawable(reduceNotifyOn ? ContextCompat.getDrawable(getContext(), R.drawable.carmodel_reduce_img_selected)
                : ContextCompat.getDrawable(getContext(), R.drawable.carmodel_img_reduce_unselected));
        TextView notifyTxt = (TextView) getMainView().findViewById(R.id.carmodel_reduce_notify_txt);
        notifyTxt.setText(reduceNotifyOn ? "已订阅" : "降价提醒");
        // Matches the label width to the contact-seller button, but only once that button has been
        // measured. Before the first layout pass its measured width is 0, and the width is left
        // alone.
        if (getMainView().findViewById(R.id.carmodel_contact_seller) != null
                && getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth() != 0) {
            notifyTxt.getLayoutParams().width = getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        // When the loan request fails, the button is still shown, keeping its default dealer-loan
        // click.
        if (intelligentLoanTag.equalsIgnoreCase(tag)) {
            TextView loanTxt = (TextView) getMainView().findViewById(R.id.carmodel_bottom_reduce_price);
            if (loanTxt != null) {
                loanTxt.setVisibility(View.VISIBLE);
            }
        } else if (addNotifyTag.equals(tag)) {
            ToastUtils.showToast("订阅失败");
        } else if (removeNotifyTag.equals(tag)) {
            ToastUtils.showToast("取消降价订阅失败！");
        }
    }

    private void updateCollectCount() {
        if (CarModuleRouter.isLoggedIn() && !CarModuleRouter.isPushEnabled(getContext())) {
            int currentDay = DateUtils.currentDayOfYear();
            if (AutoEasyPrefs.getInstance(CarModelBundle.class).getInt(getCollectTimeKey(), -1) == currentDay) {
                int count = AutoEasyPrefs.getInstance(CarModelBundle.class).getInt(getCollectCountKey(), -1);
                if (count <= 0) {
                    AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                    AutoEasyPrefs.getInstance(CarModelBundle.class).flush();
                } else if (count < 2) {
                    count += 1;
                    AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), count);
                    AutoEasyPrefs.getInstance(CarModelBundle.class).flush();
                } else if (count == 2) {
                    count += 1;
                    AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), count);
                    AutoEasyPrefs.getInstance(CarModelBundle.class).flush();
                    showCollectSuccessDialog();
                }
            } else {
                AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectTimeKey(), currentDay);
                AutoEasyPrefs.getInstance(CarModelBundle.class).putInt(getCollectCountKey(), 1);
                AutoEasyPrefs.getInstance(CarModelBundle.class).flush();
            }
        }
    }

    private String getCollectTimeKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_TIME" + CarModuleRouter.getUserId();
    }

    private String getCollectCountKey() {
        return "CAR_MODEL_INTRODUCE_COLLECTION_COUNT" + CarModuleRouter.getUserId();
    }

    private void showCollectSuccessDialog() {
        DialogButton button = new DialogButton() {
            @Override
            public String text() {
                return "好的，去开启";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog mDialog) {
                        EventorUtils2.trackClick("lijikaiqi");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        waitForSettingsResult();
                    }
                };
            }
        };
        Dialog dialog = DialogFactory.newImageDialogBuilder()
                .setTitle("收藏成功")
                .setContent("开启推送可以收到\n更多收藏车型的新消息哟~")
                .setImageType(BpImageDialog.ImageType.HALF_WINDWO)
                .setImageRes(R.drawable.carmodel_push_dialog_top_img)
                .setFirstButton(button)
                .create((Activity) getContext());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @SuppressLint("CheckResult")
    private void waitForSettingsResult() {
        Observable<Intent> responseObservable = CarModuleRouter.startPushSettingForResult((Activity) getContext());
        if (responseObservable != null) {
            responseObservable.subscribe(new ResultObserver<Intent>() {
                @Override
                public void handleSuccess(Intent intent) {
                    if (CarModelIntroduceBottomContent.this.getContext() != null
                            && CarModuleRouter.isSystemPushEnabled(CarModelIntroduceBottomContent.this.getContext())) {
                        Application application = CarModelHost.getInstance().getApplication();
                        if (application != null) {
                            CarModuleRouter.openAppPush(application);
                        }
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (CarModelIntroduceBottomContent.this.getContext() != null
                            && CarModuleRouter.isSystemPushEnabled(CarModelIntroduceBottomContent.this.getContext())) {
                        Application application = CarModelHost.getInstance().getApplication();
                        if (application != null) {
                            CarModuleRouter.openAppPush(application);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true only while the context is an Activity that is not finishing.
     */
    @Override
    public boolean canReceive() {
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    /**
     * Disposes the tip-text subscription and every stored request, and dismisses the subscription
     * dialog if one was created. Any exception thrown while disposing the list is swallowed.
     */
    public void release() {
        if (tipSubscription != null && !tipSubscription.isDisposed()) {
            tipSubscription.dispose();
        }
        if (reducePriceDialog != null) {
            reducePriceDialog.dismiss();
        }
        if (!CollectionUtils.isEmpty(disposables)) {
            try {
                for (Disposable disposable : disposables) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the buttons that received this listener in getMainView can
        // reach these branches.
        int id = v.getId();
        if (id == R.id.carmodel_notify_content) {
            long clickTime = System.currentTimeMillis();
            // Debounce: with taps at 1000, 1300 and 1600 ms, the second is ignored (300 ≤ 500) and
            // the third is accepted (600 > 500), because lastClickTime only moves on an accepted
            // tap.
            if (clickTime - lastClickTime > 500) {
                lastClickTime = clickTime;
                toggleReduceNotify();
            }
        } else if (id == R.id.carmodel_on_market_remind) {//上市提醒
            EventorUtils2.trackClickWithRef("shangshitixing", serialId);
            // Opens the on-market reminder screen for this series.
            Intent intent = CarOnMarketRemindActivity.createIntent(getContext(), getSerialId(), "", "chexingzongshuyejieshao");
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_second_car_remind) {//二手车提醒
            EventorUtils2.trackClickWithRegionRef("ershouche", "difu", serialId);
            // Navigates for the no-longer-sold series, passing the series name or an empty string.
            NavigationUtils.navigate((Activity) getContext(), "brandid", serialId, StrUtils.orEmpty(serialName));
        } else if (id == R.id.carmodel_contact_seller) {//联系经销商
            EventorUtils2.trackClickWithRegionRef("lianxixiaoshou", "difu", serialId);
            // Builds a new contact dialog on each tap, bound to this series.
            AskSellerDialog askSellerDialog = new AskSellerDialog((Activity) getContext(), "", ConfigStrings.getFirstConfig(), 1, getSerialId());
            askSellerDialog.setTrackingSource("difu");
            askSellerDialog.show();
        } else if (id == R.id.carmodel_bottom_reduce_price) {//贷款买车
            // The default action of the loan button, used until a loan response with a schema
            // replaces the listener.
            Intent intent = DealerLoanActivity.createIntent(getContext(), getSerialId(), "", "daikuanmaiche", "chexizongshuyejieshao", "difu");
            getContext().startActivity(intent);
        } else if (id == R.id.carmodel_bottom_ask_price) {//寻底价
            EventorUtils2.trackClickWithRegionRef("xundijia", "difu", serialId);
            // Opens the price-ask screen for this series.
            Intent intent = PriceAskIntents.createPriceAskIntent(((Activity) getContext()), getSerialId(), "", "xundijia", "chexizongshuyejieshao", "difu");
            getContext().startActivity(intent);
        }
    }

    /**
     * Sends the opposite of the current state: a delete request when the subscription is on and an
     * add request when it is off. The view changes only when the response arrives in
     * onRequestSuccess. Users who are not logged in get the login dialog instead.
     */
    private void toggleReduceNotify() {
        if (CarModuleRouter.isLoggedIn()) {
            if (reduceNotifyOn) {
                EventorUtils2.trackClickWithRefRegion("quxiaojiangjiatixing", serialId, "car_model", "difu");
                // The returned disposable is stored so release can cancel the request.
                disposables.add(CarNotifyModel.getsInstance().deleteNotifyCar(removeNotifyTag, getSerialId(), "", 0, this));
            } else {
                EventorUtils2.trackClickWithRefRegion("jiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().addNotifyCar(addNotifyTag, getSerialId(), "", 0, this));
            }
        } else {
            CarModuleRouter.showGoLoginDialog((Activity) getContext());
        }
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void onShown() {
    }

    /**
     * Reads the subscription state for the given id, which may differ from the stored serialId.
     * Users who are not logged in are shown as not subscribed without a request.
     */
    public void queryReduceNotify(String serialSsid) {
        if (CarModuleRouter.isLoggedIn()) {
            disposables.add(CarNotifyModel.getsInstance().getNotifyCar(getNotifyTag, serialSsid, "", 0, this));
        } else {
            // 1 is any non-zero state, so the icon and label show the not-subscribed look.
            updateReduceNotifyView(1);
        }
    }
}
