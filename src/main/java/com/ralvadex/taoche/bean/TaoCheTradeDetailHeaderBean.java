/*
 * Holds the header data of one car-source detail page: identity and state, price and loan figures,
 * links, vendor details, vehicle specs, and nested check-report, label, article and video objects.
 * Each field is private and reached through a plain getter and setter with no validation or
 * conversion, so values such as prices, mileage and dates stay as the strings they were set to.
 * The class implements Serializable, so an instance can be written whole, nested objects included,
 * by Java serialization.
 */
package com.ralvadex.taoche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping members changes it, and data serialized with the earlier shape then fails to
 * deserialize.
 */
public class TaoCheTradeDetailHeaderBean implements Serializable{
    private String carSource1L;     //1L车源标签
    private String bigImagesUrl;        //车源图片地址
    private String carName;         //车源名称
    private String displayPrice;    //车源售价
    /**
     * The field name itself starts with get, so its accessors are getGetReferPrice and
     * setGetReferPrice and the bean property is named getReferPrice; a mapper matching by field or
     * property name expects that exact key.
     */
    private String getReferPrice;   //新车只要参考价
    private String mainBrandID;     //主品牌ID
    private String producerID;      //厂商id
    private String brandID;         //品牌id
    /**
     * An int, unlike the String ids around it, so an unset city reads as 0 rather than null and
     * cannot be told apart from a real id of 0.
     */
    private int cityId;             //城市id
    private String ucarID;          //车源id
    /**
     * Held as a String, so the codes in the comment must be compared as "1" and "0"; a null value
     * matches neither.
     */
    private String carType;         //车源类型1：零首付 0：普通车源
    private String carFullName;     //车源全称
    private String stateDescription;    //车源状态
    /**
     * Defaults to 0 when never set, so a missing value reads the same as the ordinary member code
     * 0.
     */
    private int userType;   //车商的会员类型 0：普通  1：优质 2：橙牌
    /**
     * Amounts are text, so any arithmetic needs parsing first; a null or non-numeric value fails
     * at that parse, not when it is set here.
     */
    private String downPayment;         //首付钱数
    private String monthlyPayments;     //每月供多少钱
    private String h5LoanCalcUrl;       //进入贷款详情地址链接
    /**
     * An int flag that defaults to 0; the setter accepts any int, so a value outside the expected
     * flags passes through unchanged.
     */
    private int isBaoZhen;      //是否被保镇
    private String loanLink;
    private String h5ParamPageUrl;  //参数配置链接
    /**
     * Defaults to 0, which looks the same as a source with no pictures; the setter does not reject
     * negative counts.
     */
    private int pictureCount;       //配图数量
    private String vendorUrl;   //车商链接
    private String vendorImageUrl;
    private String financialPrice;
    private String fuel;
    private String carBody;
    private String consumptionTitle;
    private String examineExpireTitle;
    private String envirStandard;//环保标准
    /**
     * The underscore carries into the accessors getBuyCarDate_New and setBuyCarDate_New and into
     * the property key.
     */
    private String buyCarDate_New;//上牌时间
    private String drivingMileage;//行驶里程
    private String vendorName;//商家名称
    private String vendorAddress;//商家地址
    private String enableLicenseLocation;//商家所在地

    private String exhaustValue;  //排量
    private String gearBoxType;//变速箱类型
    private String ucarSerialNumber;//车源流水号

    /**
     * Coordinates kept as one string; this class does not parse or check their format.
     */
    private String mapInfo;//商家坐标
    private String vendorType;//商家类型
    /**
     * Stored as a single String even though it may name several images; this class does no
     * splitting and no limiting to two.
     */
    private String imgsPath;  //看车环境图  并集的图片  前两张

    private String insuranceTitle;
    private String maintainRecord;
    private String ydgcityName;
    /**
     * These nested objects take part in Java serialization: if any of them is non-null and its
     * class is not Serializable, writing this bean throws NotSerializableException; the same holds
     * for the list implementations and their elements.
     */
    private TaoCheCheckReportBean checkReport;
    private List<TaoCheLabelBean> lstLable;
    private List<TaoCheYDGArticleBean> ydgarticleList;
    private TaoCheCarVideoBean carVideo;

    public int getIsBaoZhen() {
        return isBaoZhen;
    }

    public void setIsBaoZhen(int isBaoZhen) {
        this.isBaoZhen = isBaoZhen;
    }

    public String getVendorUrl() {
        return vendorUrl;
    }

    public void setVendorUrl(String vendorUrl) {
        this.vendorUrl = vendorUrl;
    }

    public String getVendorImageUrl() {
        return vendorImageUrl;
    }

    public void setVendorImageUrl(String vendorImageUrl) {
        this.vendorImageUrl = vendorImageUrl;
    }

    public TaoCheCarVideoBean getCarVideo() {
        return carVideo;
    }

    public void setCarVideo(TaoCheCarVideoBean carVideo) {
        this.carVideo = carVideo;
    }

    public List<TaoCheYDGArticleBean> getYdgarticleList() {
        return ydgarticleList;
    }

    public void setYdgarticleList(List<TaoCheYDGArticleBean> ydgarticleList) {
        this.ydgarticleList = ydgarticleList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean; it
     * is null until setLstLable runs.
     */
    public List<TaoCheLabelBean> getLstLable() {
        return lstLable;
    }

    public void setLstLable(List<TaoCheLabelBean> lstLable) {
        this.lstLable = lstLable;
    }

    public TaoCheCheckReportBean getCheckReport() {
        return checkReport;
    }

    public void setCheckReport(TaoCheCheckReportBean checkReport) {
        this.checkReport = checkReport;
    }

    public String getYdgcityName() {
        return ydgcityName;
    }

    public void setYdgcityName(String ydgcityName) {
        this.ydgcityName = ydgcityName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getFinancialPrice() {
        return financialPrice;
    }

    public void setFinancialPrice(String financialPrice) {
        this.financialPrice = financialPrice;
    }

    public String getExamineExpireTitle() {
        return examineExpireTitle;
    }

    public void setExamineExpireTitle(String examineExpireTitle) {
        this.examineExpireTitle = examineExpireTitle;
    }

    public String getConsumptionTitle() {
        return consumptionTitle;
    }

    public void setConsumptionTitle(String consumptionTitle) {
        this.consumptionTitle = consumptionTitle;
    }

    public String getCarBody() {
        return carBody;
    }

    public void setCarBody(String carBody) {
        this.carBody = carBody;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getMaintainRecord() {
        return maintainRecord;
    }

    public void setMaintainRecord(String maintainRecord) {
        this.maintainRecord = maintainRecord;
    }

    public String getInsuranceTitle() {
        return insuranceTitle;
    }

    public void setInsuranceTitle(String insuranceTitle) {
        this.insuranceTitle = insuranceTitle;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarSource1L() {
        return carSource1L;
    }

    public void setCarSource1L(String carSource1L) {
        this.carSource1L = carSource1L;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public String getCarFullName() {
        return carFullName;
    }

    public void setCarFullName(String carFullName) {
        this.carFullName = carFullName;
    }

    public String getH5LoanCalcUrl() {
        return h5LoanCalcUrl;
    }

    public void setH5LoanCalcUrl(String h5LoanCalcUrl) {
        this.h5LoanCalcUrl = h5LoanCalcUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getMainBrandID() {
        return mainBrandID;
    }

    public void setMainBrandID(String mainBrandID) {
        this.mainBrandID = mainBrandID;
    }

    public String getProducerID() {
        return producerID;
    }

    public void setProducerID(String producerID) {
        this.producerID = producerID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public String getBigImagesUrl() {
        return bigImagesUrl;
    }

    public void setBigImagesUrl(String bigImagesUrl) {
        this.bigImagesUrl = bigImagesUrl;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getGetReferPrice() {
        return getReferPrice;
    }

    public void setGetReferPrice(String getReferPrice) {
        this.getReferPrice = getReferPrice;
    }

    public String getMonthlyPayments() {
        return monthlyPayments;
    }

    public void setMonthlyPayments(String monthlyPayments) {
        this.monthlyPayments = monthlyPayments;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getUcarID() {
        return ucarID;
    }

    public void setUcarID(String ucarID) {
        this.ucarID = ucarID;
    }

    public String getUcarSerialNumber() {
        return ucarSerialNumber;
    }

    public void setUcarSerialNumber(String ucarSerialNumber) {
        this.ucarSerialNumber = ucarSerialNumber;
    }

    public String getBuyCarDate_New() {
        return buyCarDate_New;
    }

    public void setBuyCarDate_New(String buyCarDate_New) {
        this.buyCarDate_New = buyCarDate_New;
    }

    public String getEnableLicenseLocation() {
        return enableLicenseLocation;
    }

    public void setEnableLicenseLocation(String enableLicenseLocation) {
        this.enableLicenseLocation = enableLicenseLocation;
    }

    public String getExhaustValue() {
        return exhaustValue;
    }

    public void setExhaustValue(String exhaustValue) {
        this.exhaustValue = exhaustValue;
    }

    public String getGearBoxType() {
        return gearBoxType;
    }

    public void setGearBoxType(String gearBoxType) {
        this.gearBoxType = gearBoxType;
    }

    public String getEnvirStandard() {
        return envirStandard;
    }

    public void setEnvirStandard(String envirStandard) {
        this.envirStandard = envirStandard;
    }

    public String getDrivingMileage() {
        return drivingMileage;
    }

    public void setDrivingMileage(String drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

    public String getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(String mapInfo) {
        this.mapInfo = mapInfo;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public String getLoanLink() {
        return loanLink;
    }

    public void setLoanLink(String loanLink) {
        this.loanLink = loanLink;
    }

    public String getH5ParamPageUrl() {
        return h5ParamPageUrl;
    }

    public void setH5ParamPageUrl(String h5ParamPageUrl) {
        this.h5ParamPageUrl = h5ParamPageUrl;
    }

    public String getImgsPath() {
        return imgsPath;
    }

    public void setImgsPath(String imgsPath) {
        this.imgsPath = imgsPath;
    }
}
