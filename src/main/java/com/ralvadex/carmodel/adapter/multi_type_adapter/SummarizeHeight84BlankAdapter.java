/*
 * Supplies a blank spacer row whose look comes only from the
 * carmodel_summarize_height_84_blank_view layout.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;

class SummarizeHeight84BlankAdapter extends BaseLayoutBinder<MultiTypeSummarizeHeignt_84_BlankeBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeHeight84BlankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_height_84_blank_view;
    }

    /**
     * Nothing in the row depends on the item, so binding changes no views.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeHeignt_84_BlankeBean item) {
    }
}
