/*
 * Holds a VR content response: a total, a show-new flag and the data list. The fields are public
 * and capitalised, and the accessors read and write the same fields.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarRelatedVRResponseBean {
    /**
     * Total : 4
     */

    public int Total;
    public boolean ShowNew;
    public List<CarRelatedVRBean> DataList;

    public boolean isShowNew() {
        return ShowNew;
    }

    public void setShowNew(boolean showNew) {
        ShowNew = showNew;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<CarRelatedVRBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<CarRelatedVRBean> DataList) {
        this.DataList = DataList;
    }

}
