/*
 * Binds a praise item by loading one fixed remote image into the car_image view, whatever the
 * bound bean holds.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailPraiseItembean;

public class CarPraiseItemView extends BaseLayoutBinder<MultiTypeCarListDetailPraiseItembean, BaseWrapperMultiTypeViewHolder> {
    public CarPraiseItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_list_detail_praise_item;
    }

    @Override
    protected void onBindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarListDetailPraiseItembean iBaseBean) {
        // The bean's fields are not read, so every bind loads the same hard-coded address into the
        // same view.
        ImageLoader3.load("http://img2.photo-cdn.example/autoalbum/files/20150529/122/12042912254544_4080925_3.jpg").withOption(true).into((ImageView)holder.findView(R.id.car_image));
    }
}
