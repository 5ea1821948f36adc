package com.drarono.viewmodel.carmodel.model;

import java.util.List;

/** One series row of a series list (SerialItemView): picture, price, matching cars, tags, promotion. */
public class SerialItemBean {

    private String serialId;
    private String serialName;
    private String whiteImg;
    private String referPrice;
    private String saleStatus;
    /** Cars of the series matching the list's conditions, as a decimal number ("" for none). */
    private String carNum;
    private String carIdList;
    /** Cars for sale, e.g. "1.2" (ten thousands) or "1.2万". */
    private String dealerCount;
    private SerialTagBean carMarket;
    private List<SerialTagBean> modelTags;
    private String modelTagsStatic;
    private boolean arStatus;

    public String promotionTitle;
    public String promotionLink;
    public String promotionLogo;
    public boolean isNews;

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getWhiteImg() {
        return whiteImg;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarIdList() {
        return carIdList;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public SerialTagBean getCarMarket() {
        return carMarket;
    }

    public List<SerialTagBean> getModelTags() {
        return modelTags;
    }

    public String getModelTagsStatic() {
        return modelTagsStatic;
    }

    public boolean isArStatus() {
        return arStatus;
    }
}
