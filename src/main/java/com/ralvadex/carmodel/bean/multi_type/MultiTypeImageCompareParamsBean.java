package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarImageParamsCompareBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareGroupBean;

public class MultiTypeImageCompareParamsBean {
    private String itemType;
    private CarImageParamsCompareGroupBean origin;
    private CarImageParamsCompareGroupBean target;

    public String getItemType() {
        return itemType;
    }

    public CarImageParamsCompareGroupBean getOrigin() {
        return origin;
    }

    public CarImageParamsCompareGroupBean getTarget() {
        return target;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOrigin(CarImageParamsCompareGroupBean origin) {
        this.origin = origin;
    }

    public void setTarget(CarImageParamsCompareGroupBean target) {
        this.target = target;
    }
}
