/*
 * Binds a certified used-car row. It resets the row background, wires a row-wide click that opens
 * the car's details page and reports a click, and fills the model text, thumbnail, name and price.
 * Missing name or price values are shown as empty text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.glide.CornerType;

class UsedCarItemAdapter extends BaseLayoutBinder<MultiTypeSummarizeUsedCarItemBean, BaseWrapperMultiTypeViewHolder> {

    public UsedCarItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_adapter_used_car_item;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeUsedCarItemBean data) {
        UsedCarListBean.ListBean usedCarBean = data.getUsedCarBean();
        //整体点击事件
        ViewLinearLayout layout = (ViewLinearLayout) holder.findView(R.id.carmodel_rl_parent);
        // The background colour is set on every bind, so a recycled row never keeps a colour
        // applied elsewhere.
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FFFFFF));
        // The click opens the link and reports an event only when the context is an Activity. The
        // event uses the series id from the wrapper bean, not an id from the car bean.
        layout.setOnClickListener(view -> {
            if (getContext() instanceof Activity) {
                LinkOpener.openLink((Activity) getContext(), usedCarBean.carDetailsUrl);
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRefId(data.getSerialId())
                        .setTitle("renzhengershouche")
                        .setPosition("" + data.getCPos())
                        .setRefType("second")
                        .setProductId("car_model")
                        .build()
                        .reportEvent();
            }
        });
        //设置改车源信息
        ((TextView) holder.findView(R.id.carmodel_tv_car_type_list)).setText(usedCarBean.extension);
        // The corner radius comes from the x8 dimension, truncated to whole pixels, and is applied
        // to all corners. The price line checks null before concatenating, because "" + null would
        // show the text "null".
        ImageLoader3.load(usedCarBean.travelImg).cornerRadius((int) (getContext().getResources().getDimension(R.dimen.x8)), CornerType.ALL).into((ImageView) holder.findView(R.id.carmodel_iv_car_image));
        ((TextView) holder.findView(R.id.carmodel_tv_car_name)).setText(StringUtils.isEmpty(usedCarBean.carName) ? "" : usedCarBean.carName);
        ((TextView) holder.findView(R.id.carmodel_tv_car_price)).setText(usedCarBean.oldCarPriceText == null || StringUtils.isEmpty("" + usedCarBean.oldCarPriceText) ? "" : ("" + usedCarBean.oldCarPriceText));
    }

}
