/*
 * Binds a title row of the car-style summary list by writing the bean's title into
 * carmodel_car_style_parameter.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class SummarizeCarStyleTitleAdapter extends BaseLayoutBinder<MultiTypeSummarizeCarStyleChildTitleBean, BaseWrapperMultiTypeViewHolder> {

    public SummarizeCarStyleTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_summarize_car_style_parameter_view;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleChildTitleBean bean) {

        final TextView tv_title = holder.findView(R.id.carmodel_car_style_parameter);
        // The title is passed through StrUtils.orEmpty and set on every bind, so a reused row
        // never keeps an earlier row's title.
        tv_title.setText(StrUtils.orEmpty(bean.getTitle()));

    }

}
