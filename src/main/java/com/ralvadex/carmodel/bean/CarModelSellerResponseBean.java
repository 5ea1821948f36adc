/*
 * Carries a list of shared CarModelSellCommonSellerBean seller entries and a separate list of
 * vendor records, both exposed only through getters and null until assigned.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class CarModelSellerResponseBean {
    private List<CarModelSellCommonSellerBean> list;
    private List<VendorBean> vendorList;

    public List<CarModelSellCommonSellerBean> getList() {
        return list;
    }

    public List<VendorBean> getVendorList() {
        return vendorList;
    }

    /**
     * Its fields are public and have no accessors; every one is a String, including downPrice and
     * tel400, so a caller that needs a number must parse it.
     */
    public static class VendorBean {
        public String addr;
        public String downPrice;
        public String id;
        public String present;
        public String tel;
        public String tel400;
        public String venderName;
    }

    public static class PopupBean {
    }
}
