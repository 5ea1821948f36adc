/*
 * Shows a fixed-width dialog that lists up to two dealer entries from a price-drop subscription
 * and lets the user call either one. ButterKnife fills the annotated views and routes the five
 * click targets into onViewClicked. setData keeps the first two list items as topItem and
 * bottomItem and immediately redraws the rows, so the dialog is ready whether or not it is already
 * showing. Each call tap records tracking events and hands the dealer id and phone number to a new
 * PhoneCallHelper, tagged with sourceName.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.CollectionUtils;

import java.util.List;

public class SubscribeReducePriceSuccessDialog extends Dialog {
    @BindView(R.id.carmodel_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R.id.carmodel_tv_top_car_price)
    TextView mTvTopCarPrice;
    @BindView(R.id.carmodel_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R.id.carmodel_tv_bottom_car_price)
    TextView mTvBottomCarPrice;
    @BindView(R.id.carmodel_tv_reduce_notify_price_top)
    TextView mTvTopReducePrice;
    @BindView(R.id.carmodel_tv_reduce_notify_price_bottom)
    TextView mTvBottomReducePrice;
    @BindView(R.id.carmodel_dialog_title)
    TextView mTvTitle;
    /**
     * Both stay null until setData supplies enough items. A tap on a row whose item is null does
     * nothing, and refreshViews leaves that row's layout text as it is.
     */
    private ReduceSubscribeBean.ListBean topItem;
    private ReduceSubscribeBean.ListBean bottomItem;

    /**
     * Needed by PhoneCallHelper, which receives the activity rather than the dialog's context.
     */
    private final Activity activity;
    private String sourceName;

    public SubscribeReducePriceSuccessDialog(@NonNull Activity context) {
        super(context, R.style.carmodel_dialog);
        activity = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_subscribe_reduce_success, null, true);
        setContentView(contentView);
        // Must follow setContentView: binding looks up the views in the dialog's window, and
        // required views missing at that point make binding fail.
        ButterKnife.bind(this);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed width from the x295 dimension resource; setAttributes is needed here because the
        // window attributes are changed after setContentView.
        lp.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list leaves topItem and bottomItem from any earlier call in place. A
     * one-item list sets only topItem, and items after the second are ignored.
     */
    public void setData(List<ReduceSubscribeBean.ListBean> listBeen, String sourceName) {
        if (!CollectionUtils.isEmpty(listBeen)) {
            topItem = listBeen.get(0);
            if (listBeen.size() > 1) {
                bottomItem = listBeen.get(1);
            }
        }
        this.sourceName = sourceName;
        refreshViews();
    }



    /**
     * All five ids share this handler; the two row containers act as their own ask-price buttons.
     */
    @OnClick({R.id.carmodel_rl_top_vend, R.id.carmodel_tv_top_ask_price, R.id.carmodel_tv_bottom_ask_price, R.id.carmodel_rl_bottom_vend, R.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carmodel_rl_bottom_vend:
                // falls through: the bottom dealer row behaves like its ask-price button
            case R.id.carmodel_tv_bottom_ask_price:
                //问底价
                if (bottomItem != null) {
                    // The bottom path records this region event and also the plain click event on
                    // the next line; the top path records only the region event.
                    EventorUtils2.trackClickWithRefRegion(
                            "400dianhua", sourceName,
                            "car_model", "jiangjiatanceng");
                    EventorUtils2.trackClickWithRef("400dianhua", sourceName);
                    PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                    // A new helper is created for each tap, and sourceName is passed into it
                    // before the call request.
                    phoneCallHelper.setLastNumber(sourceName);
                    phoneCallHelper.requestPhoneWithFallback(
                            activity, bottomItem.id, 1, bottomItem.tel400);
                }
                break;
            // The top ask-price button falls through to the top row case, so both open the call
            // flow for topItem.
            case R.id.carmodel_tv_top_ask_price:
            case R.id.carmodel_rl_top_vend:
                if (topItem != null) {
                    EventorUtils2.trackClickWithRefRegion(
                            "400dianhua", sourceName,
                            "car_model", "jiangjiatanceng");
                    PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                    phoneCallHelper.setLastNumber(sourceName);
                    phoneCallHelper.requestPhoneWithFallback(
                            activity, topItem.id, 1, topItem.tel400);
                }
                break;
            case R.id.carmodel_iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Redraws only rows whose item is present, so calling it again with the same items is
     * harmless.
     */
    private void refreshViews() {
        if (topItem != null) {
            String dealerName = topItem.venderName;
            // The price view shows the item's addr field. Null name or addr values become "", so
            // the previous text is cleared rather than kept.
            String carPrice = topItem.addr;
            mTvTopCarName.setText(dealerName == null ? "" : dealerName);
            mTvTopCarPrice.setText(carPrice == null ? "" : carPrice);
            // An empty downPrice hides the price-drop label with INVISIBLE, which keeps its space
            // so the row layout does not shift.
            if (TextUtils.isEmpty(topItem.downPrice)) {
                mTvTopReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvTopReducePrice.setVisibility(View.VISIBLE);
                mTvTopReducePrice.setText(topItem.downPrice);
            }
        }

        if (bottomItem != null) {
            String dealerName = bottomItem.venderName;
            String carPrice = bottomItem.addr;
            mTvBottomCarName.setText(dealerName == null ? "" : dealerName);
            mTvBottomCarPrice.setText(carPrice == null ? "" : carPrice);
            if (TextUtils.isEmpty(bottomItem.downPrice)) {
                mTvBottomReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvBottomReducePrice.setVisibility(View.VISIBLE);
                mTvBottomReducePrice.setText(bottomItem.downPrice);
            }
        }
    }
}
