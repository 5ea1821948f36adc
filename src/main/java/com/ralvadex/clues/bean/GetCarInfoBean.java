package com.ralvadex.clues.bean;

/**
 * A car and its series (and brand) as the car-info endpoint returns them; also the car row of the
 * clue sheets' lists (type_id), where the reduced price and hideRight come from the sheet.
 */
public class GetCarInfoBean extends CluesBaseBeen {
    private SerialBean serial;
    private CarBean car;
    private BrandBean brand;
    private CluesInfoBean.ReducePriceInfo reducePriceInfo;
    /** Hides the row's arrow, so the car can't be changed. */
    public boolean hideRight;

    public SerialBean getSerial() {
        return serial;
    }

    public void setSerial(SerialBean serial) {
        this.serial = serial;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public CluesInfoBean.ReducePriceInfo getReducePriceInfo() {
        return reducePriceInfo;
    }

    public void setReducePrice(CluesInfoBean.ReducePriceInfo reducePriceInfo) {
        this.reducePriceInfo = reducePriceInfo;
    }

    public static class SerialBean implements java.io.Serializable {
        private int serialId;
        private String serialName;
        /** Image url with a "_{0}" size placeholder. */
        private String picture;

        public int getSerialId() {
            return serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public String getPicture() {
            return picture;
        }
    }

    public static class CarBean implements java.io.Serializable {
        private int carId;
        private String name;
        private String year;

        public int getCarId() {
            return carId;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }
    }

    public static class BrandBean implements java.io.Serializable {
        private int brandId;
        private String brandName;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
