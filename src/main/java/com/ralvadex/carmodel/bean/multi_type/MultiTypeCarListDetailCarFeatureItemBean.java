package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCarListDetailCarFeatureItemBean {
    public Object remark;
}
