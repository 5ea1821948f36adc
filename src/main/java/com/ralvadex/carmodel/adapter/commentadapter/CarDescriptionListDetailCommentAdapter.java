/*
 * Builds on the comment list adapter by registering three more item classes after the base ones
 * run: list-detail items, car-feature items and description-style items, each paired with its own
 * binder. The detail and style binders receive the same child-click listener passed to the base
 * class, while CarFeatureAdapter is built with the context alone.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.FilterCarItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarFeatureAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarListDetailAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;

public class CarDescriptionListDetailCommentAdapter extends CommentAdapter {
    public CarDescriptionListDetailCommentAdapter(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
        register(MultiTypeCarListDetailItemBean.class, new CarListDetailAdapter(context, onItemChildClickListener));
        register(MultiTypeCarListDetailCarFeatureItemBean.class, new CarFeatureAdapter(context));
        register(MultiTypeCarDescriptionDetailStyleBean.class, new FilterCarItemAdapter(context, onItemChildClickListener));
    }
}
