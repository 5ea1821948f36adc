/*
 * Shows at most five transaction price tickets. Each is titled from its year and trim name, and
 * the rest of the row is filled by CarModelItemBinder.bindTransactionTicket through a
 * BaseWrapperMultiTypeViewHolder wrapper. The source and serial name set in the constructor or
 * setData are written onto each bound ticket and passed to the detail screen and the click event.
 * Tapping a row opens InvoiceDetailActivity and then sends a click event tagged with the ticket id
 * and source.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelItemBinder;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoiceDetailActivity;
import com.ralvadex.data.Eventor;

import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TransactionPriceTicketBean> tickets;
    /**
     * Created once from the context and reused for every row.
     */
    private LayoutInflater inflater;
    private String source;
    private String serialName;

    public InvoiceListAdapter(Context context, List<TransactionPriceTicketBean> tickets, String source, String serialName) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tickets = tickets;
        this.source = source;
        this.serialName = serialName;
    }

    /**
     * Replaces the tickets and both labels together; no notify call is made here.
     */
    public void setData(List<TransactionPriceTicketBean> tickets, String source, String serialName) {
        this.tickets = tickets;
        this.source = source;
        this.serialName = serialName;
    }

    public InvoiceListViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new InvoiceListViewHolder(inflater.inflate(R.layout.carmodel_invoice_home_item, parent, false));
    }


    public void bindItem(InvoiceListViewHolder holder, final int position) {

        if (tickets == null) return;
        TransactionPriceTicketBean bean = tickets.get(position);
        if (bean == null) return;
        // Writes the adapter's serial name into the ticket bean itself, so the bean carries it
        // into the binder call below.
        bean.serialName = serialName;

        TextView textView = (TextView) holder.findView(R.id.carmodel_tv_name);
        // The string resource is formatted with the year and the trim name, with a null trim name
        // made safe by StringUtils.safeString.
        textView.setText(context.getString(R.string.carmodel_s_tp_ticket_name, bean.year, StringUtils.safeString(bean.trimName)));
        CarModelItemBinder.bindTransactionTicket(source, 1, context, new BaseWrapperMultiTypeViewHolder(context, holder.itemView), bean, null);

        // The click target is the carmodel_invoice_item view inside the row, not the whole item
        // view.
        holder.findView(R.id.carmodel_invoice_item).setOnClickListener(view -> {
            context.startActivity(InvoiceDetailActivity.createIntent(context, bean.id + "", bean.serialId,serialName,
                    bean.trimId + "", bean.getCityId()));
            new EventTracker.Builder().type(Eventor.Type.CLICK).contentId(String.valueOf(bean.id)).source(source).category(
                    "car_model").element("tongchengluochejia").page("car_price")
                    .build().send();

        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise the count is capped at five, so eight tickets
        // show five rows and three tickets show three.
        return tickets == null ? 0 : tickets.size() > 5 ? 5 : tickets.size();
    }

    public static class InvoiceListViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        public InvoiceListViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        /**
         * The unchecked cast takes whatever view type the caller assigns; asking for the wrong
         * type throws ClassCastException at the call site.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(final int id) {
            return (T) rootView.findViewById(id);
        }

    }
}
