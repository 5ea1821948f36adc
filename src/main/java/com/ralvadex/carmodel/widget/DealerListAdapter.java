/*
 * Shows CarModelCommonVendorBean dealers in a RecyclerView, inflating one row layout for every
 * position and filling it through CarModelItemBinder.bindDealer. Clicks on the ask-seller,
 * ask-price and phone views, and on the whole row, go to a single OnItemActionListener. The list
 * and the listener can be replaced at any time. setList does not notify, so the caller must call a
 * notify method after it.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelItemBinder;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

import java.util.List;

/**
 * The invoice page's dealer cards (the dealer card of the series pages): ask a seller, ask the
 * price, call, open the dealer.
 */
public class DealerListAdapter extends RecyclerView.Adapter<BaseWrapperMultiTypeViewHolder> {

    public interface OnItemActionListener {
        void onAskSellerClick(CarModelCommonVendorBean dealer, View view, int position);

        void onFindCarClick(CarModelCommonVendorBean dealer, View view, int position);

        void onDealerClick(CarModelCommonVendorBean dealer, View view, int position);

        void onCallClick(CarModelCommonVendorBean dealer, View view, int position);

        void onLabelClick(CarModelCommonVendorBean dealer, View view, int position);
    }

    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<CarModelCommonVendorBean> list;
    /**
     * Null until set. Each click handler reads it at click time, so a listener set after binding
     * still receives clicks.
     */
    private OnItemActionListener listener;

    public DealerListAdapter(Context context, List<CarModelCommonVendorBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Does not notify the list. */
    public void setList(List<CarModelCommonVendorBean> list) {
        this.list = list;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseWrapperMultiTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent still
        // supplies layout params for the root's size attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_buy_drarono_dealer, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(final BaseWrapperMultiTypeViewHolder holder, int position) {
        // Listeners are set anew on every bind, replacing those left from the item the recycled
        // holder showed before. Each click therefore reports the dealer bound last.
        final CarModelCommonVendorBean dealer = list.get(position);
        CarModelItemBinder.bindDealer(holder, dealer);
        holder.getView(R.id.carmodel_dealer_ask_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time instead of using the bind-time position,
                    // since inserts or removals after binding shift it. It can be NO_POSITION
                    // (-1), for example after the row was removed.
                    listener.onAskSellerClick(dealer, v, holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.carmodel_dealer_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFindCarClick(dealer, v, holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.carmodel_dealer_phone_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallClick(dealer, v, holder.getAdapterPosition());
                }
            }
        });
        // Fires only for taps on the row that the three inner views above do not consume.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDealerClick(dealer, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter created with null shows nothing.
        return list == null ? 0 : list.size();
    }
}
