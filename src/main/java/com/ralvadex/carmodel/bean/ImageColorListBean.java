/*
 * Extends MultiTypeImageHeaderVrBean with two colour lists. The two nested types have the same
 * three string fields (colour id, name and RGB value) but are separate classes, so an entry of one
 * list cannot be placed in the other.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;

import java.util.List;

public class ImageColorListBean extends MultiTypeImageHeaderVrBean {

    public List<ColorListBean> colorList;
    public List<InnerColorListBean> innerColorList;

    public static class InnerColorListBean {
        public String colorId;
        public String colorName;
        public String colorRgb;
    }

    public static class ColorListBean {
        public String colorId;
        public String colorName;
        public String colorRgb;
    }

}
