/*
 * Binds one filter text entry to the filter-text layout: getLayoutId names the layout, and convert
 * puts the entry's text into its car-name view after passing it through ValueUtils.orEmpty.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheFilterTextBean;
import com.ralvadex.taoche.utils.ValueUtils;

public class FilterTextAdapter extends BaseWrapperMultiTypeAdapter<TaoCheFilterTextBean, BaseWrapperMultiTypeViewHolder> {
    public FilterTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_filter_text;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheFilterTextBean item) {
        ((TextView) holder.findView(R.id.taoche_car_name)).setText(ValueUtils.orEmpty(item.getText()));
    }
}
