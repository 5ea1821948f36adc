/*
 * Binds a home-list row for one transaction-price ticket. The name line joins the ticket's year
 * and trim name through a formatted string resource. The rest of the row is filled by the shared
 * CarModelItemBinder.bindTransactionTicket, which gets this binder's source, its listener and the
 * holder. A bean that carries no ticket leaves the row untouched. The class also declares a
 * reusable throttled click listener base.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.StrUtils;

public class InvoiceHomeAdapter extends BaseLayoutBinder<InvoiceHomeItemBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemChildClickListener clickListener;
    /**
     * Starts as an empty string and is then replaced by the constructor argument. It is handed to
     * the shared ticket binder on every bind.
     */
    private String source = "";

    public InvoiceHomeAdapter(Context context, OnItemChildClickListener clickListener, String source) {
        super(context);
        this.clickListener = clickListener;
        this.source = source;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_invoice_home_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceHomeItemBean bean) {
        TransactionPriceTicketBean worthTicketBean = bean.getTicketBean();
        // Without a ticket, nothing is written to the row, neither the name nor the shared ticket
        // fields.
        if (worthTicketBean != null) {
            ((TextView) holder.getView(R.id.carmodel_tv_name)).setText(getContext().getString(R.string.carmodel_s_tp_ticket_name, worthTicketBean.year, StrUtils.orEmpty(worthTicketBean.trimName)));
            // The constant 1, the source and the click listener pass straight through. How the row
            // reacts to clicks is decided inside the shared binder.
            CarModelItemBinder.bindTransactionTicket(source, 1, getContext(), holder, worthTicketBean, clickListener);
        }
    }

    private void requireLogin(final int type) {
        io.reactivex.Observable<Intent> observable = CarModuleRouter.goLoginGuideForResult((Activity) getContext());
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object object) {
                    onLoginResult((Intent) object);
                }

                public void onLoginResult(Intent result) {
                    if (CarModuleRouter.isLoggedIn()) {
                        reportAction(type);
                    }
                }

                @Override
                public void handleError(Throwable throwable) {
                }
            });
        }
    }

    private void reportAction(int type) {
        if (clickListener != null) {
            clickListener.onItemChildClick(20190404, type, null, 0);
        }
    }

    /**
     * Drops clicks that come within one second of the last accepted click. Subclasses put their
     * work in onThrottledClick. Each listener instance keeps its own timestamp, so two views with
     * separate instances are throttled independently.
     */
    public abstract class ThrottledClickListener implements View.OnClickListener {
        // 1s click once
        static final int CLICK_INTERVAL_MS = 1000;

        /**
         * Starts at zero, so the first click always passes: now minus zero is far above the
         * interval.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // The comparison is strictly greater. If a click was accepted at 5000 ms, a click at
            // 6000 is dropped and one at 6001 passes. Only accepted clicks move the timestamp, so
            // fast tapping does not keep pushing the wait forward.
            if (now - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = now;
                onThrottledClick(v);
            }
        }

        protected abstract void onThrottledClick(View v);
    }
}
