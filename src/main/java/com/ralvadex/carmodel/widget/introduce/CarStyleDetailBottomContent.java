/*
 * Renders the bottom action bar of a car style detail page, choosing one of three layouts from a
 * market state: a launch reminder button, a delisted entry, or an on-sale bar with contact seller,
 * price-drop subscription, loan and lowest-price query buttons. bind stores the ids and state,
 * then getMainView inflates the matching layout once and, for the on-sale bar, starts the loan
 * request. Network replies come back through the RequestListener callbacks and are routed by their
 * tag string; price-drop replies update the shared subscribed flag that the next tap reads.
 * Request and config handles are kept so that dispose can cancel them when the host is finished.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.RequestListener;
import carmodel.presenter.ResultConsumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.NavigationUtils;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarStyleDetailBottomContent extends FrameLayout implements RequestListener, View.OnClickListener {
    /**
     * Each request carries one of these tags, and onRequestSuccess and onRequestFail compare
     * against them to route the reply, so the four values must stay distinct.
     */
    private final String tagIntelligentLoan = "S_TAG_INTELLIGENT_LOAN";
    private final String tagRemoveNotify = "S_TAG_REMOVE_NOTIFY";
    private final String tagAddNotify = "S_TAG_ADD_NOTIFY";
    private final String tagGetNotify = "S_TAG_GET_NOTIFY";
    /**
     * Read by getMainView: 0 selects the off-market layout, -1 the delisted layout, and any other
     * value the on-sale layout.
     */
    private int marketState;
    private View mainView;
    private String serialId = "";
    private String carId = "";
    private String reduceRemark = "";

    private String serialName = "";
    private int sourceType;
    /**
     * True only after a price-drop reply with status 0; toggleReduceNotify uses it to decide
     * whether the next tap removes or adds the subscription.
     */
    private boolean subscribed;
    /**
     * Time of the last accepted tap on the price-drop text, used for the 500 ms debounce in
     * onClick.
     */
    private long lastClickTime = 0;
    private SubscribeReducePriceSuccessDialog successDialog;
    /**
     * Handles from notify requests, collected so dispose can cancel any that are still running.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Disposable loadDisposable;

    public CarStyleDetailBottomContent(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailBottomContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailBottomContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A not-yet-launched state that has a remark is treated as on sale: (0, "x") gives 1, (0, "")
     * stays 0, and (-1, anything) stays -1.
     */
    public void updateState(int state, String stateRemark) {
        if (state == 0 && !TextUtils.isEmpty(stateRemark)) {
            this.marketState = 1;
        } else {
            this.marketState = state;
        }
    }

    private View getMainView() {
        // Inflates only while mainView is null, so the layout is fixed by the state at the first
        // call; a later bind with another state keeps the existing layout.
        if (this.mainView == null) {
            if(marketState == 0){//未上市
                removeAllViews();
                // With this as the root, inflate attaches the layout and returns this container,
                // so later findViewById calls search the inflated children.
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_off_market_bottom_content,this);
                TextView tvTiXing = (TextView) mainView.findViewById(R.id.carmodel_off_market);
                tvTiXing.setOnClickListener(this);
                loadShangShiTiXing(tvTiXing);
            }else if(marketState == -1){//下架
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_off_sales_bottom_content,this);
                mainView.findViewById(R.id.carmodel_off_sales).setOnClickListener(this);
            }else{//在售
                removeAllViews();
                mainView = inflate(getContext(), R.layout.carmodel_car_style_detail_on_market_bottom_content,this);
                mainView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(this);
                mainView.findViewById(R.id.carmodel_reduce_notify_text).setOnClickListener(this);
                // The price-drop text is shown only when bind received a non-empty reduceRemark.
                mainView.findViewById(R.id.carmodel_reduce_notify_text).setVisibility(TextUtils.isEmpty(reduceRemark) ? GONE : VISIBLE);
                mainView.findViewById(R.id.carmodel_reduce_price_remind).setOnClickListener(this);
                mainView.findViewById(R.id.carmodel_ask_reserve_price).setOnClickListener(this);

                // The loan request is made once per inflation and uses the ids set by bind; its
                // reply is handled under tagIntelligentLoan.
                CarIntroduceModel.getsInstance()
                        .getIntelligentLoan(tagIntelligentLoan,getSerialId(),carId, ConfigStrings.getFirstConfig(),this);
            }
        }
        return this.mainView;
    }

    private void loadShangShiTiXing(final TextView tvTiXing){
        // Button text is replaced only when the config bean and its text are both non-empty,
        // otherwise the layout's default text stays; errors are ignored, and the handle is kept
        // for dispose.
        loadDisposable = AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class)
                .subscribe(new ResultConsumer<DraroNoCarResBean>() {
                    @Override
                    public void accept(DraroNoCarResBean bean) throws Exception {
                        if(bean != null){
                            DraroNoCarResBean.shangShiTiXing shangShiTiXing = bean.shangShiTiXing;
                            if(shangShiTiXing != null && !StringUtils.isEmpty(shangShiTiXing.getText())){
                                tvTiXing.setText(shangShiTiXing.getText());
                            }
                        }

                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Ids and state must be set before getMainView, because inflation picks the layout from
     * marketState and the loan request reads serialId and carId.
     */
    public void bind(String carId, String serialId, int state, String stateRemark, int sourceType, String reduceRemark) {
        this.setSerialId(serialId);
        this.setCarId(carId);
        this.updateState(state, stateRemark);
        this.sourceType = sourceType;
        this.reduceRemark = reduceRemark;
        this.getMainView();
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    /**
     * A logged-in user's current status is fetched and applied when the tagGetNotify reply
     * arrives; a logged-out user is shown as not subscribed (status 1) without any request.
     */
    public void subscribeNotify(String serialId){
        if(CarModuleRouter.isLoggedIn()){
            disposables.add(CarNotifyModel.getsInstance().getNotifyCar(tagGetNotify,serialId , carId ,1 , this));
        }else {
            refreshReduceNotifyView(1);
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        // The loan button is shown and rewired only when both text and schema are non-empty. The
        // new listener replaces the one set in getMainView, so a tap opens the schema route
        // instead of the loan activity, with a tracking title that depends on whether the flag is
        // "1".
        if (requestTag.equalsIgnoreCase(tagIntelligentLoan)) {
            if(data != null && data instanceof CarModelIntelligentLoanBean) {
                final CarModelIntelligentLoanBean carModelIntelligentLoanBean = (CarModelIntelligentLoanBean) data;
                if(carModelIntelligentLoanBean != null){
                    String text = carModelIntelligentLoanBean.getText();
                    final String schema = ((CarModelIntelligentLoanBean) data).getSchema();
                    TextView tvIntelligentLoan = (TextView) getMainView().findViewById(R.id.carmodel_reduce_price_remind);
                    if(tvIntelligentLoan != null && !StringUtils.isEmpty(text) && !StringUtils.isEmpty(schema)){
                        tvIntelligentLoan.setVisibility(View.VISIBLE);
                        tvIntelligentLoan.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if("1".equals(carModelIntelligentLoanBean.getFlag())){
                                    EventorUtils2.trackClickWithRoleRegion("yichehuidaikuanmaiche", serialId, "car_model", "difu");
                                }else {
                                    EventorUtils2.trackClickWithRoleRegion("yipaidaikuanmaiche", serialId, "car_model", "difu");
                                }
                                RouterUtils.buildAliasRouter(schema).go(getContext());
                            }
                        });
                        tvIntelligentLoan.setText(StrUtils.orEmpty(text));
                    }
                }
            }
        }else if(tagAddNotify.equals(requestTag)){
            // On status 0 with an Activity context, the dialog is created once and reused. Two or
            // more vendors show the dialog, fewer show a toast, and a null vendor list shows
            // neither; the view is then marked subscribed in every status-0 case.
            if(data instanceof ReduceSubscribeBean){
                ReduceSubscribeBean bean = (ReduceSubscribeBean) data;
                if(bean.status == 0 ){
                    if(getContext() instanceof Activity){
                        if(successDialog == null){
                            successDialog = new SubscribeReducePriceSuccessDialog((Activity) getContext());
                            successDialog.setCanceledOnTouchOutside(false);
                        }
                        if(bean.vendorList != null) {
                            if (bean.vendorList.size() >= 2) {
                                successDialog.setData(bean.vendorList,serialId);
                                if (!successDialog.isShowing()) {
                                    successDialog.show();
                                }
                            } else {
                                ToastUtils.show("降价订阅成功！");
                            }
                        }
                    }
                    refreshReduceNotifyView(0);
                }
            }
        }else if(tagRemoveNotify.equals(requestTag)){
           // The toast appears only for status 0, but the view is reset to unsubscribed whatever
           // the status is.
           if(data instanceof ReduceNotifyBean){
               if (((ReduceNotifyBean) data).status == 0)ToastUtils.show("已取消降价订阅");
               refreshReduceNotifyView(1);
           }
        }else if(tagGetNotify.equals(requestTag)){
            if(data instanceof ReduceNotifyBean){
               // The reply status is applied directly, so 0 means subscribed and any other value
               // means not subscribed.
               refreshReduceNotifyView(((ReduceNotifyBean) data).status);
            }
        }
    }

    /**
     * Status 0 marks the item subscribed and any other value unsubscribed; this swaps the top icon
     * and the label. The width is copied from the contact seller button only after it has been
     * measured, so a call before the first layout pass leaves the width unchanged.
     */
    private void refreshReduceNotifyView(int status){
        this.subscribed = (status == 0);
        TextView reduceNotifyTextView = (TextView) getMainView().findViewById(R.id.carmodel_reduce_notify_text);
        if(reduceNotifyTextView != null){
            reduceNotifyTextView.setCompoundDrawablesWithIntrinsicBounds(null, subscribed ? CommonUtils.getDrawableSafely(R.drawable.carmodel_reduce_img_selected) : CommonUtils.getDrawableSafely(R.drawable.carmodel_img_reduce_unselected), null, null);
            reduceNotifyTextView.setText(subscribed ? "已订阅" : "降价提醒");
            if(getMainView().findViewById(R.id.carmodel_contact_seller) != null && getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth() != 0){
                reduceNotifyTextView.getLayoutParams().width = getMainView().findViewById(R.id.carmodel_contact_seller).getMeasuredWidth();
            }
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        // If the loan request fails, the button is still shown and keeps the listener from
        // getMainView that opens the loan activity; failures of the status query are ignored.
        if(requestTag.equalsIgnoreCase(tagIntelligentLoan)){
            TextView tvIntelligentLoan = (TextView) getMainView().findViewById(R.id.carmodel_reduce_price_remind);
            if(tvIntelligentLoan != null){
                tvIntelligentLoan.setVisibility(View.VISIBLE);
            }
        }else if(requestTag.equals(tagAddNotify)){
            ToastUtils.show("订阅失败");
        }else if(requestTag.equals(tagRemoveNotify)){
            ToastUtils.show("取消降价订阅失败！");
        }
    }

    @Override
    public boolean canReceive() {
        // Returns true only while the context is an Activity that is not finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.carmodel_reduce_notify_text){//降价通知点击
            // Taps within 500 ms of the last accepted one are dropped: with taps at 1000, 1300 and
            // 1600 ms, the second is ignored and the third toggles again.
            long curTime = System.currentTimeMillis();
            if(curTime - lastClickTime > 500){
                lastClickTime = curTime;
                toggleReduceNotify();
            }
        }else if(id == R.id.carmodel_contact_seller){//联系销售
            EventorUtils2.trackClick("lianxixiaoshou");
            // Casts the context to Activity, so the view must be hosted directly in an Activity.
            AskSellerDialog dialog = new AskSellerDialog((Activity) getContext(), carId, ConfigStrings.getFirstConfig(), 2, serialId);
            dialog.setTrackingSource("difu");
            dialog.show();
        }else if(id == R.id.carmodel_reduce_price_remind){
            Intent intent = DealerLoanActivity.createIntent(getContext(), serialId, carId,
                    "jiangjiatixing", "chekuanye","");
            getContext().startActivity(intent);
        }else if(id == R.id.carmodel_ask_reserve_price){
            new EventorUtils2.EventorBuilder()
                    .setEventType(Eventor.Type.CLICK)
                    .setTitle("xundijia")
                    .setRegion("difu")
                    .setRefId(carId)
                    .build().reportEvent();

            ClueLauncher.startClueActivity(getContext(),serialId,carId,"xundijia","chekuanye","difu");
        }else if(id == R.id.carmodel_off_market){
            EventorUtils2.trackClickWithRef("shangshitixing",serialId);
            Intent intent = CarOnMarketRemindActivity.createIntent(getContext(),serialId,carId,"chekuanye");
            getContext().startActivity(intent);
        }else if(id == R.id.carmodel_off_sales){
            EventorUtils2.trackClickWithRegionRef("ershouche", "difu", serialId);
            // serialName is an empty string unless setSerialName was called; orEmpty also covers a
            // null passed to that setter.
            NavigationUtils.navigate((Activity)getContext(), "brandid", serialId,StrUtils.orEmpty(serialName));
        }
    }

    /**
     * Cancels the config load, dismisses the success dialog and disposes each pending request
     * handle. Any exception thrown inside the loop is caught and ends the loop silently.
     */
    public void dispose() {
        if(loadDisposable != null && !loadDisposable.isDisposed()){
            loadDisposable.dispose();
        }
        if(successDialog != null){
            successDialog.dismiss();
        }
        if(!CollectionUtils.isEmpty(disposables)){
            try {
                for (Disposable disposable : disposables) {
                    if(!disposable.isDisposed()){
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void setSerialName(String serialName){
        this.serialName = serialName;
    }

    /**
     * The subscribed flag changes only when the add or remove reply arrives in onRequestSuccess,
     * not here. Logged-out users get the login dialog instead of a request.
     */
    private void toggleReduceNotify() {
        if (CarModuleRouter.isLoggedIn()) {
            if (subscribed) {
                EventorUtils2.trackClickWithRoleRegion("quxiaojiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().deleteNotifyCar(tagRemoveNotify, getSerialId(),carId, 1, this));
            } else {
                EventorUtils2.trackClickWithRoleRegion("jiangjiatixing", serialId, "car_model", "difu");
                disposables.add(CarNotifyModel.getsInstance().addNotifyCar(tagAddNotify, getSerialId(), carId, 1, this));
            }
        } else {
            CarModuleRouter.showGoLoginDialog((Activity) getContext());
        }
    }
}
