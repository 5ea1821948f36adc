/*
 * Shows the car style title from the item in carmodel_style_title, with a null title shown as
 * empty through StrUtils.orEmpty. There is no click handling, and the text is replaced on every
 * bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleTitleBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class SummarizeCarStyleTitleAdapter2 extends BaseLayoutBinder<MultiTypeSummarizeCarStyleTitleBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeCarStyleTitleAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_car_style_title_view;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleTitleBean item) {
        TextView title = (TextView) holder.getView(R.id.carmodel_style_title);
        title.setText(StrUtils.orEmpty(item.getTitle()));
    }
}
