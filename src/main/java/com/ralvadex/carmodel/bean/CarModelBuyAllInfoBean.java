/*
 * Two public, untyped fields for a vendor list and a header response.
 */
package com.ralvadex.carmodel.bean;

public class CarModelBuyAllInfoBean {
    public Object NearVendorList;
    public Object headResponseBean;
}
