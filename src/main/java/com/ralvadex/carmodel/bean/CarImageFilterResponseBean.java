/*
 * The image filter's full option set: year groups, exterior colors and inner colors. Each is given
 * twice, once in the plain lists and once in the off-prefixed lists.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageFilterResponseBean {
    private List<CarImageFilterOfYearGroupBean> carYearList;
    private List<CarImageFilterOfColorBean> colorList;
    private List<CarImageFilterOfColorBean> innerColorList;
    /**
     * The off lists match carYearList, colorList and innerColorList one for one in element type,
     * so code that walks one set can walk the other.
     */
    private List<CarImageFilterOfYearGroupBean> offCarYearList;
    private List<CarImageFilterOfColorBean> offColorList;
    private List<CarImageFilterOfColorBean> offInnerColorList;

    public List<CarImageFilterOfYearGroupBean> getCarYearList() {
        return carYearList;
    }

    public List<CarImageFilterOfColorBean> getColorList() {
        return colorList;
    }

    public List<CarImageFilterOfColorBean> getInnerColorList() {
        return innerColorList;
    }

    public List<CarImageFilterOfYearGroupBean> getOffCarYearList() {
        return offCarYearList;
    }

    public List<CarImageFilterOfColorBean> getOffColorList() {
        return offColorList;
    }

    public List<CarImageFilterOfColorBean> getOffInnerColorList() {
        return offInnerColorList;
    }
}
