/*
 * Describes one used-car list entry through public fields for identity, prices, location, brand
 * and flags, plus a nested label type for its tag list. It has no methods, so values are read and
 * written directly and stay exactly as assigned.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheUsedCarListBean extends TaoCheBaseBean {
    public static final int TYPE_TITLE = 0x1;

    /**
     * 封面图/简略图地址
     */
    public String imageURL;
    /**
     * 车源级别Id
     */
    public String carID;
    /**
     * 车源级别名称
     */
    public String carName;
    /**
     * 全称
     */
    public String carFullName;
    /**
     * 车源Id
     */
    public String ucarID;
    /**
     * 车源流水号
     */
    public String ucarSerialNumber;
    /**
     * 车商类型
     */
    public int userType;
    /**
     * 是否被加鉴定，1是，0不是
     */
    public int isBaoZhen;
    /**
     * 新车指导价 单位：元
     */
    public int getReferPrice;
    /**
     * 显示价格 单位：元
     */
    public String disPlayPrice;
    /**
     * 月供钱数  单位：元
     */
    public String monthlyPayments;
    /**
     * 首付钱数  单位：元
     */
    public String downPayment;
    /**
     * 行驶里程
     */
    public String drivingMileage;
    /**
     * 品牌id
     */
    public String brandID;
    /**
     * 品牌名称
     */
    public String brandName;
    /**
     * 上牌时间
     */
    public String buyCarDate_New;
    /**
     * 城市id
     */
    public String cityID;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 主品牌id
     */
    public String mainBrandId;
    /**
     * 主品牌名
     */
    public String mainBrandName;
    /**
     * 省份id
     */
    public String provinceID;
    /**
     * 省份名称
     */
    public String provinceName;
    /**
     * 新车价格
     */
    public String newCarPrice;
    /**
     * 搜索类型(用来判断跳转哪个详情)
     */
    public int searchType;
    /**
     * 是否有视频
     */
    public int isVideo;

    /**
     * Null until assigned, so readers check it before iterating.
     */
    public List<TaoCheCarLstLable> lstLable;

    /**
     * Kept as a String like the other price fields except getReferPrice, which is an int.
     */
    public String financialPrice;

    /**
     * Each label pairs an int type, 0 when unset, with its labelText.
     */
    public static class TaoCheCarLstLable {
        public int type;
        public String labelText;
    }
}
