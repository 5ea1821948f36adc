/*
 * Shows a dialog with up to two dealer price-cut rows and a subscribe button, and keeps that
 * button's label matched to the server's notify state. The constructor inflates and binds the
 * layout. show() then asks CarNotifyModel for the current state, and the reply returns through
 * onRequestSuccess, which tells the two request kinds apart by their tag. A caller fills the rows
 * through showReducePrices, and the beans it stores later drive the ask-price clicks. The button
 * text doubles as the subscribe state, and dismiss disposes any request still in flight.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.event.CarmodelCollectEvent;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.LoginUtils;
import carmodel.presenter.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeCollectSuccessDialog extends Dialog implements RequestCallback{
    @BindView(R2.id.carmodel_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.carmodel_tv_top_car_price)
    TextView mTvTopCarDealName;
    @BindView(R2.id.carmodel_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.carmodel_tv_bottom_car_price)
    TextView mTvBottomDealName;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_top)
    TextView mTvTopReducePrice;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_bottom)
    TextView mTvBottomReducePrice;
    @BindView(R2.id.carmodel_dialog_title)
    TextView mTvTitle;
    @BindView(R2.id.carmodel_collect_subscribe)
    TextView mTvCollect;
    @BindView(R2.id.carmodel_ll_reduce_container)
    LinearLayout mCarmodelLlReduceContainer;
    @BindView(R2.id.carmodel_ll_reduce_tip_container)
    LinearLayout mCarmodelLlReduceTipContainer;
    /**
     * Host activity: it launches the ask-price screen, and canReceive checks it so results stop
     * once the activity is finishing.
     */
    private Activity activity;
    private String cityId;
    private String carId;
    /**
     * First and second entries of the list given to showReducePrices. Both stay null until then,
     * and the matching ask-price click does nothing while its entry is null.
     */
    private ReducePriceListBean.ReducePriceBean topReducePrice;
    private ReducePriceListBean.ReducePriceBean bottomReducePrice;

    private final String pageName = "SubscribeReducePriceSuc";
    /**
     * Tags passed with each CarNotifyModel request; onRequestSuccess compares against them to tell
     * a state-query reply from a subscribe reply.
     */
    private static final String GET_NOTIFY_TAG = "S_TAG_GET_NOTIFY";
    private static final String ADD_NOTIFY_TAG = "S_TAG_ADD_NOTIFY";
    /**
     * Handles to the two requests, kept so dismiss can dispose whichever is still running.
     */
    private Disposable addNotifyDisposable;
    private Disposable getNotifyDisposable;

    public SubscribeCollectSuccessDialog(@NonNull Activity activity, String carId, String cityId) {
        super(activity, R.style.carmodel_dialog);
        this.activity = activity;
        this.carId = carId;
        this.cityId = cityId;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_collect_success, null, true);
        setContentView(view);
        // Binding must come after setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is fixed to the x295 dimension resource, converted to pixels; the height keeps the
        // window default.
        params.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // The query starts after super.show(), so canReceive already sees the dialog as showing
        // when the reply comes back.
        fetchNotifyState(this.carId);
        new EventTracker.Builder().setType(Eventor.Type.CONTENT).setEventName("shoucangtanchuang").setCarId(this.carId).setModule("car_model").build().send();
    }

    private void fetchNotifyState(String carId) {
        // Logged-out users get no query, and the button is set straight to the label that lets a
        // tap send a subscribe request.
        if(LoginUtils.isLogin()){
            // Sends an empty city id and 0; the reply is routed to onRequestSuccess under
            // GET_NOTIFY_TAG.
            getNotifyDisposable = CarNotifyModel.getsInstance().getNotifyCar(GET_NOTIFY_TAG,carId,"",0, this);
        }else{
            mTvCollect.setText("订阅");
        }
    }

    @Override
    public void dismiss() {
        // The requests are disposed after the dialog closes so their results stop arriving. Any
        // exception is printed and swallowed, so dismiss never throws.
        try {
            super.dismiss();
            if(addNotifyDisposable != null && !addNotifyDisposable.isDisposed())
                addNotifyDisposable.dispose();
            if(getNotifyDisposable != null && !getNotifyDisposable.isDisposed())
                getNotifyDisposable.dispose();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses at most the first two entries. For example, a list of three stores items 0 and 1 and
     * ignores item 2, one item stores only topReducePrice, and an empty list stores nothing.
     */
    public void showReducePrices(List<ReducePriceListBean.ReducePriceBean> beans) {
        if (!CollectionUtils.isEmpty(beans)) {
            topReducePrice = beans.get(0);
            if (beans.size() > 1) {
                // With two or more entries, the row container is shown and the tip container swaps
                // its drawable background for plain white.
                mCarmodelLlReduceContainer.setVisibility(View.VISIBLE);
                mCarmodelLlReduceTipContainer.setBackground(null);
                mCarmodelLlReduceTipContainer.setBackgroundColor(ResourceUtils.getColor(R.color.carmodel_white));
                bottomReducePrice = beans.get(1);
                // Row texts are bound only here, that is, only when at least two entries exist.
                bindReducePriceViews();
            } else {
                // With a single entry, the tip container gets the rounded-bottom drawable and the
                // rows are hidden, the same as the empty case below.
                mCarmodelLlReduceTipContainer.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
                mCarmodelLlReduceContainer.setVisibility(View.GONE);
            }
        } else {
            mCarmodelLlReduceTipContainer.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
            mCarmodelLlReduceContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.carmodel_tv_top_ask_price, R2.id.carmodel_tv_bottom_ask_price, R2.id.carmodel_iv_close, R2.id.carmodel_collect_subscribe})
    public void onViewClicked(View view) {
        int clickId = view.getId();
        // Both ask-price buttons behave the same way: they log, open the ask-price screen for this
        // car, city and row dealer, then close.
        if (clickId == R.id.carmodel_tv_top_ask_price) {
            if (topReducePrice != null) {
                EventTracker.track("xundijia", carId, "car_model", "shoucangtanchuang");
                // The current page name is passed as an empty string when it is null.
                activity.startActivity(AskPriceNavigator.createIntent(activity, this.carId, this.cityId, topReducePrice.getDealerID(), "xundijia"
                    , StringUtils.nullToEmpty(Eventor.getCurrentPage()), "shoucangtanchuang"));
                dismiss();
            }
        } else if (clickId == R.id.carmodel_tv_bottom_ask_price) {
            if (bottomReducePrice != null) {
                EventTracker.track("xundijia", this.carId, "car_model", "shoucangtanchuang");
                activity.startActivity(AskPriceNavigator.createIntent(activity, this.carId, this.cityId, bottomReducePrice.getDealerID(), "xundijia"
                    , StringUtils.nullToEmpty(Eventor.getCurrentPage()), "shoucangtanchuang"));
                dismiss();
            }
        } else if (clickId == R.id.carmodel_iv_close) {
            EventTracker.track("guanbi",carId,"car_model","shoucangtanchuang");
            dismiss();
        }else if(clickId == R.id.carmodel_collect_subscribe){
            // A tap sends the request only while the button shows the label set for logged-out
            // users or for query status 1. Once it shows the other label, taps do nothing.
            if(mTvCollect.getText().toString().equals("订阅")){
                EventTracker.track("dingyue",carId,"car_model","shoucangtanchuang");
                // Unlike the state query, this request sends the city id; its reply returns under
                // ADD_NOTIFY_TAG.
                addNotifyDisposable = CarNotifyModel.getsInstance().addNotifyCar(ADD_NOTIFY_TAG,carId,cityId,0, this);
            }
        }
    }

    private void bindReducePriceViews() {
        if (this.topReducePrice != null) {
            // Joins series, year and car name with single spaces; series S, year Y and name N give
            // "S Y N".
            String carName = String.format("%s %s %s", this.topReducePrice.getSerialName(), topReducePrice.getYear(), this.topReducePrice.getCarName());
            String dealName = this.topReducePrice.getDealerName();
            this.mTvTopCarName.setText(TextUtils.isEmpty(carName) ? "" : carName);
            // An empty dealer name leaves the field blank; otherwise it gets the "4S-" prefix.
            this.mTvTopCarDealName.setText(TextUtils.isEmpty(dealName) ? "" : "4S-" + dealName);
            // INVISIBLE keeps the view's space in the layout, so the row does not shift when there
            // is no favorable price.
            if (TextUtils.isEmpty(this.topReducePrice.getFavorablePrice())) {
                this.mTvTopReducePrice.setVisibility(View.INVISIBLE);
            } else {
                this.mTvTopReducePrice.setVisibility(View.VISIBLE);
                this.mTvTopReducePrice.setText(this.topReducePrice.getFavorablePrice());
            }
        }
        // Same binding, for the second row.
        if (this.bottomReducePrice != null) {
            String carName = String.format("%s %s %s", this.bottomReducePrice.getSerialName(), bottomReducePrice.getYear(), this.bottomReducePrice.getCarName());
            String dealName = this.bottomReducePrice.getDealerName();
            this.mTvBottomCarName.setText(TextUtils.isEmpty(carName) ? "" : carName);
            this.mTvBottomDealName.setText(TextUtils.isEmpty(dealName) ? "" : "4S-" + dealName);
            if (TextUtils.isEmpty(this.bottomReducePrice.getFavorablePrice())) {
                this.mTvBottomReducePrice.setVisibility(View.INVISIBLE);
            } else {
                this.mTvBottomReducePrice.setVisibility(View.VISIBLE);
                this.mTvBottomReducePrice.setText(this.bottomReducePrice.getFavorablePrice());
            }
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the dialog is showing and its host activity is not finishing.
        return isShowing() && !activity.isFinishing();
    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    public void onRequestSuccess(String s, Object o) {
        // Replies whose object is not the expected bean type are ignored for both tags.
        if(GET_NOTIFY_TAG.equals(s)){
            if(o instanceof ReduceNotifyBean){
                ReduceNotifyBean bean = (ReduceNotifyBean)o;
                // Status 0 sets the subscribed label and status 1 the label that allows
                // subscribing; any other status leaves the text as it is.
                if(bean.status == 0){
                    mTvCollect.setText("已订阅");
                }else if(bean.status == 1){
                    mTvCollect.setText("订阅");
                }
            }
        }else if(ADD_NOTIFY_TAG.equals(s)){
            if(o instanceof ReduceSubscribeBean){
                ReduceSubscribeBean bean = (ReduceSubscribeBean)o;
                // Only status 0 counts as success. The label switches, and a
                // CarmodelCollectEvent(0) is posted on the default EventBus; other statuses change
                // nothing.
                if(bean.status == 0){
                    mTvCollect.setText("已订阅");
                    EventBus.getDefault().post(new CarmodelCollectEvent(0));
                }
            }
        }
    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {
        // Both tags get the same toast. The label is left unchanged, so after a failed subscribe
        // the button can be tapped again.
        ToastUtils.show(throwable.getMessage());
    }


}
