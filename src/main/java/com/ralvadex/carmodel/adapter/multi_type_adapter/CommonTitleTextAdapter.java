/*
 * Shows the title field of a MultiTypeCommonTitleTextBean in a shared title-row layout; it keeps
 * no state and sets no click handling.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;

/**
 * @description: 通用标题
 */
public class CommonTitleTextAdapter extends BaseLayoutBinder<MultiTypeCommonTitleTextBean, BaseWrapperMultiTypeViewHolder> {

    public CommonTitleTextAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_common_rlv_title_view;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeCommonTitleTextBean item) {
        // R.id.text is looked up in the carmodel_item_common_rlv_title_view layout, and the title
        // is set unchanged.
        TextView titleTextView = (TextView) helper.getView(R.id.text);
        titleTextView.setText(item.title);
    }
}
