/*
 * Shows a common section header by writing the item's title into carmodel_title through
 * StrUtils.orEmpty, so a null title becomes empty. The row reacts to no clicks and keeps no state
 * between binds.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.utils.StrUtils;

class SummarizeCommonHeadAdapter extends BaseLayoutBinder<MultiTypeSummarizeCommonHeadBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeCommonHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_common_head_view;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCommonHeadBean item) {
        TextView title = (TextView) holder.getView(R.id.carmodel_title);
        title.setText(StrUtils.orEmpty(item.getTitle()));
    }
}
