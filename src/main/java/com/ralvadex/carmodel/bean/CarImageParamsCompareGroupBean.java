/*
 * One side of an image comparison: three picture lists (appearance, front, behind) plus a photo
 * url. carName and positionName are typed Object, so callers must check or cast them before using
 * them as text.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageParamsCompareGroupBean {
    private List<CarImageParamsCompareBean> appearance;
    private List<CarImageParamsCompareBean> behind;
    private Object carName;
    private List<CarImageParamsCompareBean> front;
    private String photoUrl;
    private Object positionName;

    public List<CarImageParamsCompareBean> getAppearance() {
        return appearance;
    }

    public List<CarImageParamsCompareBean> getBehind() {
        return behind;
    }

    public Object getCarName() {
        return carName;
    }

    public List<CarImageParamsCompareBean> getFront() {
        return front;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Object getPositionName() {
        return positionName;
    }
}
