/*
 * Binds a title row from the 50 layout by copying the bean's title, read through getTitle, into
 * the carmodel_title text view. It has no click handling.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_50_TextBean;

public class CommonTitleHeight50Adapter extends BaseLayoutBinder<MultiTypeCommonTitleHeight_50_TextBean, BaseWrapperMultiTypeViewHolder> {
    public CommonTitleHeight50Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_common_title_height_50;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCommonTitleHeight_50_TextBean bean) {
        ((TextView) holder.findViewById(R.id.carmodel_title)).setText(bean.getTitle());
    }
}
