/*
 * Binds a CarStyleTaoCheEmptyBean row to a fixed layout through BaseLayoutBinder. The layout comes
 * from getLayoutRes, and nothing from the item is written into its views.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseLayoutBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.multi_type.CarStyleTaoCheEmptyBean;

public class CarStyleTaoCheEmptyAdapter extends BaseLayoutBinder<CarStyleTaoCheEmptyBean,BaseWrapperMultiTypeViewHolder> {

    public CarStyleTaoCheEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_view_car_style_taoche_empty;
    }

    /**
     * Left empty, so the row shows the layout exactly as inflated and no field of the item reaches
     * the views.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull CarStyleTaoCheEmptyBean item) {

    }
}
