/*
 * Binds one car-feature row: the base binder inflates the layout returned by getLayoutRes, and
 * bindItem copies the bean's remark into the car_text view.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;

public class CarFeatureAdapter extends BaseLayoutBinder<MultiTypeCarListDetailCarFeatureItemBean, BaseWrapperMultiTypeViewHolder> {

    public CarFeatureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_list_detail_car_feature;
    }

    /**
     * Relies on the inflated layout holding a TextView with id car_text, the same id the
     * list-based item view fills.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeCarListDetailCarFeatureItemBean featureItemBean) {
        ((TextView) helper.getView(R.id.car_text)).setText(featureItemBean.remark);
    }
}
