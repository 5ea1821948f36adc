/*
 * Binds a group header row in the image list, showing the bean's header text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class ImageGroupHeaderAdapter extends BaseLayoutBinder<MultiTypeImageGroupHeaderTextBean, BaseWrapperMultiTypeViewHolder> {

    public ImageGroupHeaderAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_image_group_header_text;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeImageGroupHeaderTextBean item) {
        TextView headerTextView = (TextView) helper.getView(R.id.carmodel_header_text);
        // No trimming or formatting is applied; whatever StrUtils.orEmpty returns for the header
        // is displayed.
        headerTextView.setText(StrUtils.orEmpty(item.getHeader()));
    }
}
