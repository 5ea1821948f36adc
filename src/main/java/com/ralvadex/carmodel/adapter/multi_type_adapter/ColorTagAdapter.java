/*
 * Binds a color choice tile: the color name, a circle filled with the bean's RGB value at 16 dp,
 * and a highlighted or plain background and text color chosen by isSelected. Clicks go to the
 * listener with child id 0, the bean, the view and the holder's position, but only while the
 * hosting context is a CarImageColorPickActivity; in any other host a tap does nothing.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ColorTagBean;
import com.ralvadex.carmodel.view.activity.CarImageColorPickActivity;
import com.ralvadex.carmodel.widget.RatioCircleColorView;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * 颜色标签adapter
 */
public class ColorTagAdapter extends BaseLayoutBinder<ColorTagBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * May be null; clicks are then silently dropped.
     */
    private OnItemChildClickListener<ColorTagBean> listener;

    public ColorTagAdapter(Context mContext, OnItemChildClickListener<ColorTagBean> listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_image_color_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull final ColorTagBean item) {
        TextView colorName = (TextView) helper.getView(R.id.carmodel_tv_color_desc);
        colorName.setText(item.colorName);
        RatioCircleColorView colorView = (RatioCircleColorView) helper.getView(R.id.carmodel_color_view);
        colorView.setColor(item.colorRgb, CommonUtils.dpToPx(16.0F));
        // Both branches set the background and the text color, so a recycled holder cannot carry
        // the selected styling over to an unselected item.
        if (item.isSelected) {
            helper.itemView.setBackgroundResource(R.drawable.carmodel_shape_c_0cff4b3b_round_7);
            colorName.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_ffff4b3b));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            colorName.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_222222));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when the click happens, not captured at bind time, so
                // it follows the holder's current slot.
                if (getContext() instanceof CarImageColorPickActivity && listener != null) {
                    listener.onItemChildClick(0, item, v, getPosition(helper));
                }
            }
        });
    }
}
