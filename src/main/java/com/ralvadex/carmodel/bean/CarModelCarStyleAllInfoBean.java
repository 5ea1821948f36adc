/*
 * Bundles a car style header with its nearby vendor list response.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;

public class CarModelCarStyleAllInfoBean {
    public CarSerialVendorListResponseBean NearVendorList;
    public MultiTypeCarStyleHeaderBean headResponseBean;
}
