/*
 * Describes one import car source for sale: top-level text fields for price, colours, location,
 * procedures and timing, a nested CarInfoBean naming the car, and a list of CarInfoImageBean image
 * addresses. Every value, salePrice and updateTime included, is a string, so arithmetic or date
 * handling must parse it and allow for null. goodsType exists both here and inside carInfo as two
 * separate fields, and nothing here keeps them in step.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import java.util.List;

public class ImportCarBean {
    private CarInfoBean carInfo;
    private String carSourceAddress;
    private String config;
    private String exteriorColor;
    private String goodsType;
    private String id;
    private List<CarInfoImageBean> images;
    private String interiorColor;
    private String procedures;
    private String rowId;
    private String salableArea;
    private String salePrice;
    private String typeName;
    private String updateTime;

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public String getCarSourceAddress() {
        return carSourceAddress;
    }

    public String getConfig() {
        return config;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public List<CarInfoImageBean> getImages() {
        return images;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public String getProcedures() {
        return procedures;
    }

    public String getRowId() {
        return rowId;
    }

    public String getSalableArea() {
        return salableArea;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Holds one image's originUrl; the images list of these makes up the car's pictures.
     */
    public static class CarInfoImageBean {
        private String originUrl;

        public String getOriginUrl() {
            return originUrl;
        }
    }

    /**
     * Names the car: brandId and carId are string ids, carName and fullName the display forms,
     * goodsType comes with its goodsTypeDesc, and year is text rather than a number.
     */
    public static class CarInfoBean {
        private String brandId;
        private String carId;
        private String carName;
        private String fullName;
        private String goodsType;
        private String goodsTypeDesc;
        private String year;

        public String getBrandId() {
            return brandId;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsTypeDesc() {
            return goodsTypeDesc;
        }

        public String getYear() {
            return year;
        }
    }
}
