/*
 * Binds the "choose city" row of the price-invoice list. The row shows only its layout. A tap
 * anywhere on it is forwarded to the listener with code 4509, the bean, the tapped view and the
 * row position, and the listener decides what choosing a city does.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;

/**
 * @Describe 价格发票选择城市
 */
public class InvoicePriceChooseCityAdapter extends BaseLayoutBinder<InvoicePriceChooseCityBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemChildClickListener clickListener;

    public InvoicePriceChooseCityAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_invoice_price_choose_city;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final InvoicePriceChooseCityBean bean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is looked up at tap time through the base binder's getPosition,
                    // not captured during binding. Without a listener the tap is ignored.
                    clickListener.onItemChildClick(4509, bean, view, getPosition(holder));
                }
            }
        });
    }
}
