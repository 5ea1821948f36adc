/*
 * Binds one transaction-price record per row of a recycler list, filling name, done price, guide
 * price, date, city and a signed price difference, with an icon, colour and text chosen by the
 * sign of that difference. Rows whose dataSource is 0 show a clickable image. A throttled click on
 * it checks the service locator and the login state, then forwards the record id to the single
 * registered listener as a primary or secondary click. The listener lives in one field set by
 * setListener and is read only when a click fires, so it can be set or replaced after rows are
 * bound.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class TransactionPriceTicketAdapter extends CommonRecycleViewAdapter<TransactionPriceTicketBean> {
    private OnTicketClickListener listener;

    /**
     * Callbacks receive the bound record's id, not the row position; primary is used when the user
     * is logged in, secondary otherwise.
     */
    public interface OnTicketClickListener {
        void onPrimaryClick(int i);

        void onSecondaryClick(int i);
    }

    public TransactionPriceTicketAdapter(Context context, List<TransactionPriceTicketBean> data) {
        super(context, data);
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder helper, int position, final TransactionPriceTicketBean item) {
        TextView name = (TextView) helper.getView(R.id.carmodel_tv_name);
        RoundedImageView fapiao = (RoundedImageView) helper.getView(R.id.carmodel_iv_tp_fapiao);
        // The 10 dp radius is converted to pixels on every bind, so it follows the device density.
        fapiao.setCornerRadius(CommonUtils.dpToPx(10.0f));
        TextView fapiaoText = (TextView) helper.getView(R.id.carmodel_tv_fapiao);
        name.setText(this.context.getString(R.string.carmodel_s_tp_ticket_name, new Object[]{Integer.valueOf(item.year), item.trimName}));
        TextView tvDonePrice = (TextView) helper.getView(R.id.carmodel_tv_tp_done_prices);
        // An empty price shows a fixed placeholder string; otherwise the price goes through the
        // same format resource used later for the difference.
        if (StringUtils.isEmpty(item.price)) {
            tvDonePrice.setText("暂无");
        } else {
            tvDonePrice.setText(this.context.getString(R.string.carmodel_s_tp_price_1, new Object[]{item.price}));
        }
        TextView tvGuidePrice = (TextView) helper.getView(R.id.carmodel_tv_tp_guide_prices);
        if (StringUtils.isEmpty(item.carReferPrice)) {
            tvGuidePrice.setText(StrUtils.orEmpty("暂无"));
        } else {
            tvGuidePrice.setText(StrUtils.orEmpty(item.carReferPrice));
        }
        ((TextView) helper.getView(R.id.carmodel_tv_tp_date)).setText(item.purchaseTime);
        ((TextView) helper.getView(R.id.carmodel_tv_tp_area)).setText(item.cityName);
        TextView tvTpPrice = (TextView) helper.getView(R.id.carmodel_tv_tp_price);
        tvTpPrice.setText(item.diffPrice);
        // An empty, null or non-numeric diffPrice makes the parse below throw. The catch then
        // keeps the visibility already set and the raw text from above, clears the icon and uses
        // the neutral color.
        try {
            if (StringUtils.isEmpty(item.diffPrice)) {
                tvTpPrice.setVisibility(View.GONE);
            } else {
                tvTpPrice.setVisibility(View.VISIBLE);
            }
            // Worked cases: "2.5" parses to 2.5, giving the down icon and text formatted from
            // "2.5"; "-1.2" gives the up icon and text formatted from "1.2"; "0" or "0.00" parses
            // to 0, clearing the icon and showing the no-change string.
            float f = Float.valueOf(item.diffPrice).floatValue();
            if (f > 0.0f) {
                tvTpPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                tvTpPrice.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_18BE6A));
                tvTpPrice.setText(this.context.getString(R.string.carmodel_s_tp_price_1, new Object[]{item.diffPrice}));
            } else if (f < 0.0f) {
                tvTpPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                tvTpPrice.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_FF4B3B));
                // replace strips every minus sign, so the shown amount is the magnitude exactly as
                // written in the source text.
                tvTpPrice.setText(this.context.getString(R.string.carmodel_s_tp_price_1, new Object[]{item.diffPrice.replace("-", "")}));
            } else {
                tvTpPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTpPrice.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvTpPrice.setText(this.context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            tvTpPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvTpPrice.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_A7A7A7));
            e.printStackTrace();
        }
        // dataSource 0 shows the image and hides the text label; any other value does the reverse
        // and attaches no new click listener.
        if (item.dataSource == 0) {
            fapiao.setVisibility(View.VISIBLE);
            fapiaoText.setVisibility(View.GONE);
            // A new listener is created on every bind, so its throttle timer starts fresh each
            // time the row is rebound.
            fapiao.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    // With no service available the click is dropped and neither callback fires.
                    if (ServiceLocator.getService() == null) {
                        return;
                    }
                    if (CarModuleRouter.isLoggedIn()) {
                        TransactionPriceTicketAdapter.this.firePrimaryClick(item.id);
                    } else {
                        TransactionPriceTicketAdapter.this.fireSecondaryClick(item.id);
                    }
                }
            });
            // Returning here keeps the lines below from hiding the image that was just shown.
            return;
        }
        fapiaoText.setVisibility(View.VISIBLE);
        fapiao.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.carmodel_tp_model_item;
    }

    public void setListener(OnTicketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both fire methods drop the event when no listener has been set.
     */
    final void fireSecondaryClick(int id) {
        if (this.listener != null) {
            this.listener.onSecondaryClick(id);
        }
    }

    final void firePrimaryClick(int id) {
        if (this.listener != null) {
            this.listener.onPrimaryClick(id);
        }
    }

    // Ignores clicks that come within CLICK_INTERVAL_MS of the last accepted one.
    public abstract class ThrottledClickListener implements View.OnClickListener {
        static final int CLICK_INTERVAL_MS = 1000;
        /**
         * Starting at 0 lets the first click through, since the current time is far beyond the
         * interval.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // The test is strict: a click exactly 1000 ms after the last accepted one is ignored,
            // and one at 1001 ms passes. Rejected clicks do not move lastClickTime, so the window
            // always counts from the last accepted click.
            if (now - this.lastClickTime > 1000) {
                this.lastClickTime = now;
                onThrottledClick(v);
            }
        }

        protected abstract void onThrottledClick(View view);
    }
}
