/*
 * Holds the filter choices for import cars: cars groups car entries by year, and colors lists
 * colour names as plain strings. CarsBean pairs a year with its child entries, and each ChildBean
 * carries ids and names for brand, make, model and car.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ImportCarConditions {
    private List<CarsBean> cars;
    private List<String> colors;

    public List<CarsBean> getCars() {
        return cars;
    }

    public List<String> getColors() {
        return colors;
    }

    public static class CarsBean {
        private List<ChildBean> child;
        private String year;

        public List<ChildBean> getChild() {
            return child;
        }

        public String getYear() {
            return year;
        }

        /**
         * Unlike the other beans, every id and name here has a setter, so code can build or edit
         * an entry by hand instead of only reading parsed data; only carId, carName and year have
         * getters.
         */
        public static class ChildBean {
            /**
             * These three public flags start false and change only when outside code writes them;
             * nothing here ties them to carId or year.
             */
            public boolean isAll;
            public boolean isSelected;
            public boolean isYear;
            private String carId;
            private String carName;
            /**
             * year exists in both CarsBean and ChildBean as separate fields; setting one leaves
             * the other unchanged.
             */
            private String year;
            private String brandId;
            private String brandName;
            private String goodsType;
            private String goodsTypeDesc;
            private String makeId;
            private String makeName;
            private String modelId;
            private String modelName;

            public String getCarId() {
                return carId;
            }

            public String getCarName() {
                return carName;
            }

            public String getYear() {
                return year;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsTypeDesc(String goodsTypeDesc) {
                this.goodsTypeDesc = goodsTypeDesc;
            }

            public void setMakeId(String makeId) {
                this.makeId = makeId;
            }

            public void setMakeName(String makeName) {
                this.makeName = makeName;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}
