/*
 * Binds one invoice price ticket row: the name, the shared ticket fields through
 * CarModelItemBinder.bindTransactionTicket, and a tap that opens the invoice price list for the
 * ticket's serial, trim and city. The file also declares ThrottledClickListener, a click listener
 * that drops taps arriving too soon after the last accepted one.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;

public class InvoiceHomeItemBinder  extends BaseLayoutBinder<InvoiceHomeItemBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemChildClickListener listener;

    public InvoiceHomeItemBinder(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_invoice_home_item;
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder,
                            @NonNull InvoiceHomeItemBean item)  {

        final TransactionPriceTicketBean ticketBean = item.getTicketBean();
        // A bean with no ticket binds nothing, not even the name or the click listener.
        if(ticketBean != null) {

            ((TextView) holder.getView(R.id.carmodel_tv_name)).setText(StrUtils.orEmpty(ticketBean.showName));

            CarModelItemBinder.bindTransactionTicket("",
                    0, getContext(), holder, ticketBean, listener);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trimId is turned into text by string concatenation before it goes into the
                    // intent, alongside the city id as returned by getCityId.
                    Intent intent = InvoicePriceListActivity.buildIntentWithCity(getContext(),
                            StrUtils.orEmpty(ticketBean.serialId),
                            StrUtils.orEmpty(ticketBean.serialName),
                            ticketBean.trimId + "",
                            StrUtils.orEmpty(ticketBean.trimName),
                            ticketBean.getCityId(),
                            StrUtils.orEmpty(ticketBean.cityName));
                    getContext().startActivity(intent);
                }
            });
        }
    }


    /**
     * Each instance keeps its own last-click time, so throttling applies per listener instance,
     * not across views.
     */
    public abstract static class ThrottledClickListener implements View.OnClickListener {

        private long lastClickTime = 0;
        static final int DEBOUNCE_MS = 1000; // 防抖动时间（毫秒）

        @Override
        public void onClick(View v) {

            long currentTime = System.currentTimeMillis();

            // The gap is measured from the last accepted click, not the last tap. Taps at 5000,
            // 5600 and 6200 ms pass, drop and pass, since 600 is not over 1000 but 1200 is. The
            // first tap always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime > DEBOUNCE_MS) {
                lastClickTime = currentTime;
                onThrottledClick(v);
            }
        }

        protected abstract void onThrottledClick(View v);
    }
}
