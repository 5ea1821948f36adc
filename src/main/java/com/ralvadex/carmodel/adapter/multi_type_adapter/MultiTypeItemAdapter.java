package com.ralvadex.carmodel.adapter.multi_type_adapter;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_50_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.widget.multitype.Items;

public class MultiTypeItemAdapter {
    private Items data;

    public void notifyDataSetChanged() {
    }

    public void register(Class<MultiTypeCarPromotionDescriptionBean> classValue, CarPromotionDescriptionAdapter carPromotionDescriptionAdapter) {
    }

    public void register(Class<MultiTypeCarPromotionDetailHeaderBean> classValue, CarPromotionDetailHeaderAdapter carPromotionDetailHeaderAdapter) {
    }

    public void register(Class<MultiTypeCommonTitleHeight_50_TextBean> classValue, CommonTitleHeight50Adapter commonTitleHeight50Adapter) {
    }

    public void register(Class<MultiTypePromotionDetailCarItemBean> classValue, PromotionDetailCarAdapter promotionDetailCarAdapter) {
    }

    public void setData(Items data) {
        this.data = data;
    }
}
