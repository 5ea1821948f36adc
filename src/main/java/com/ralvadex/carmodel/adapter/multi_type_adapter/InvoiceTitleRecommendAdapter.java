/*
 * Supplies the static recommendation title row of the invoice list. The view comes entirely from
 * its layout resource, and binding leaves it unchanged, so every such row looks the same whatever
 * its bean holds.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;

public class InvoiceTitleRecommendAdapter extends BaseLayoutBinder<InvoiceTitleRecommendBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemChildClickListener clickListener;

    public InvoiceTitleRecommendAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_invoice_recommend_title;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceTitleRecommendBean bean) {

    }

}
