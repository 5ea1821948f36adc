/*
 * Three string lists of filter options: exterior colors, inner colors and styles. Each stays null
 * until assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageFilterOptionResponseBean {
    private List<String> colorList;
    private List<String> innerColorList;
    private List<String> styleList;

    public List<String> getColorList() {
        return colorList;
    }

    public List<String> getInnerColorList() {
        return innerColorList;
    }

    public List<String> getStyleList() {
        return styleList;
    }
}
