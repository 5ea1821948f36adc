/*
 * Binds a plain String as the heading of a color-section title row; the item itself is the text,
 * with no bean wrapper.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

/**
 * 颜色标题adapter
 */
public class ColorTitleAdapter extends BaseLayoutBinder<String, BaseWrapperMultiTypeViewHolder> {

    public ColorTitleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_image_color_title_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull String title) {
        // The title is set as-is, with no null or empty handling here.
        TextView titleTextView = (TextView) helper.getView(R.id.carmodel_tv_color_title);
        titleTextView.setText(title);
    }
}
