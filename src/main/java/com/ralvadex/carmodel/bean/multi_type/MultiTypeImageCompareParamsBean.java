/*
 * A comparison row that pairs an origin and a target CarImageParamsCompareBean under a string item
 * type. Each setter replaces one field, and any field left unset reads back as null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarImageParamsCompareBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareGroupBean;

public class MultiTypeImageCompareParamsBean {
    /**
     * Accepts any string, null included; nothing here checks it against a fixed set of values.
     */
    private String itemType;
    /**
     * Written fully qualified even though the class is also imported; both forms name the same
     * class.
     */
    private com.ralvadex.carmodel.bean.CarImageParamsCompareBean origin;
    private com.ralvadex.carmodel.bean.CarImageParamsCompareBean target;

    public String getItemType() {
        return itemType;
    }

    public com.ralvadex.carmodel.bean.CarImageParamsCompareBean getOrigin() {
        return origin;
    }

    public com.ralvadex.carmodel.bean.CarImageParamsCompareBean getTarget() {
        return target;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOrigin(com.ralvadex.carmodel.bean.CarImageParamsCompareBean origin) {
        this.origin = origin;
    }

    public void setTarget(com.ralvadex.carmodel.bean.CarImageParamsCompareBean target) {
        this.target = target;
    }
}
