package com.drarono.viewmodel.carmodel.model;

/**
 * What a VR result row (VRItemView) shows: title, picture, date and whether a line follows it.
 */
public interface IVRItemBean {
    String getTitle();

    String getImage();

    String getDate();

    boolean isShowSplitLine();
}
