package com.ralvadex.clues.bean;

import java.util.List;

/**
 * What a clue sheet opens with: the car, its series and brand, the local reduced price, the
 * dealers to offer and the commit button's text.
 */
public class CluesInfoBean {
    private GetCarInfoBean.SerialBean serial;
    private GetCarInfoBean.CarBean car;
    private GetCarInfoBean.BrandBean brand;
    private ReducePriceInfo reducePriceInfo;
    private List<GetVendorListBean> dealerList;
    private String buttonText;

    public GetCarInfoBean.SerialBean getSerial() {
        return serial;
    }

    public GetCarInfoBean.CarBean getCar() {
        return car;
    }

    public GetCarInfoBean.BrandBean getBrand() {
        return brand;
    }

    public ReducePriceInfo getReducePriceInfo() {
        return reducePriceInfo;
    }

    public List<GetVendorListBean> getDealerList() {
        return dealerList;
    }

    public String getButtonText() {
        return buttonText;
    }

    public static class ReducePriceInfo implements java.io.Serializable {
        /** The largest reduction in the city, e.g. "2.5万". */
        private String reducePrice;
        /** Days the reduction still runs. */
        private String remainDays;

        public String getReducePrice() {
            return reducePrice;
        }

        public String getRemainDays() {
            return remainDays;
        }
    }
}
