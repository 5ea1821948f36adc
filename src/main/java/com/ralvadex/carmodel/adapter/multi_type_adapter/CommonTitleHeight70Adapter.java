/*
 * Binds a title row from the 70 layout by copying the bean's title field straight into the
 * carmodel_title text view. It has no click handling.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_70_TextBean;

public class CommonTitleHeight70Adapter extends BaseLayoutBinder<MultiTypeCommonTitleHeight_70_TextBean, BaseWrapperMultiTypeViewHolder> {
    public CommonTitleHeight70Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_common_title_height_70;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCommonTitleHeight_70_TextBean bean) {
        ((TextView) holder.findViewById(R.id.carmodel_title)).setText(bean.title);
    }
}
