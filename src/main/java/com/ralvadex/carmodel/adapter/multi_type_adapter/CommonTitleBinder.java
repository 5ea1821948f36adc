/*
 * Binds the bean's title text into a fixed title row layout.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;

public class CommonTitleBinder extends BaseLayoutBinder<CommonTitleHeight_70_Mar_20_TextBean, BaseWrapperMultiTypeViewHolder> {

    public CommonTitleBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_common_title_height_70_margin_20;
    }

    /**
     * Overriding the two-argument full bind replaces the base chain from bindData down. Payload
     * binds with an empty list end here, while non-empty payloads go to onEvent, which does
     * nothing in this binder.
     */
    @Override
    protected void onBindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder,
                          @NonNull CommonTitleHeight_70_Mar_20_TextBean item)  {
        ((TextView) holder.getView(R.id.carmodel_title))
                .setText(item.title);
    }
}
