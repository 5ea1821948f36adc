/*
 * Binds a promotion description row by putting the content of the bean's news info into one text
 * view, with null content shown as an empty string. When the news info is null the text view is
 * not updated, so it keeps whatever text it already held.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class CarPromotionDescriptionAdapter extends BaseLayoutBinder<MultiTypeCarPromotionDescriptionBean, BaseWrapperMultiTypeViewHolder>{
    public CarPromotionDescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_promotion_description;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarPromotionDescriptionBean descriptionBean) {
        if (null != descriptionBean.getNewsInfoBean()){
            String content = descriptionBean.getNewsInfoBean().getContent();
            ((TextView)holder.getView(R.id.carmodel_content)).setText(StrUtils.orEmpty(content));
        }
    }
}
