/*
 * Shows the item's year title in carmodel_year, passing it through StrUtils.orEmpty so a null
 * title becomes empty text. The row has no click handling, and each bind overwrites the previous
 * text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class SummarizeCarStyleYearAdapter extends BaseLayoutBinder<MultiTypeSummarizeCarStyleYearBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeCarStyleYearAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_car_style_year_view;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleYearBean item) {
        TextView year = (TextView) holder.getView(R.id.carmodel_year);
        year.setText(StrUtils.orEmpty(item.getTitle()));
    }
}
