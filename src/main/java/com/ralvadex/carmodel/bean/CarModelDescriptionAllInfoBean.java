/*
 * Bundles a description detail with its comment data.
 */
package com.ralvadex.carmodel.bean;

public class CarModelDescriptionAllInfoBean {
    public CarModelCommentDataResponseBean commentDataResponseBean;
    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;
}
