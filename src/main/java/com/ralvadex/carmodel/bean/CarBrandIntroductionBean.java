/*
 * Models a brand listing: brands, each with its name and its series entries, plus a separate list
 * of hot brands with logo, int master id and name. Series entries carry display data: picture,
 * prices, buzz word, promotion title, logo and link, model tags and an int sale status, with two
 * flags. Only brand and brandName are settable, so code outside can mark an entry and copy a
 * brand's name onto it.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarBrandIntroductionBean {
    private List<BrandsBean> brands;
    private List<HotBrandsBean> hotBrands;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public List<HotBrandsBean> getHotBrands() {
        return hotBrands;
    }

    /**
     * One brand and the series grouped under it. serialList stays null until assigned, so check it
     * before iterating.
     */
    public static class BrandsBean {
        private String brandName;
        private List<SerialListBean> serialList;

        public String getBrandName() {
            return brandName;
        }

        public List<SerialListBean> getSerialList() {
            return serialList;
        }

        /**
         * One series under a brand. Its own brandName field is separate from the parent
         * BrandsBean's name, and setBrandName lets outside code fill it in.
         */
        public static class SerialListBean {
            private String brandName;
            private String buzzWord;
            private String dealerPrice;
            private String maxFavorablePrice;
            private List<CarSelectConditonTagsBean> modelTags;
            private int newSaleStatus;
            private String picture;
            private String promotionLink;
            private String promotionLogo;
            private String promotionTitle;
            private int serialId;
            private String serialName;
            /**
             * Read-only flag exposed through isArStatus; it defaults to false.
             */
            private boolean arStatus;
            /**
             * Settable flag read through isBrand. It is false until setBrand(true) is called.
             */
            private boolean brand;

            public String getBrandName() {
                return brandName;
            }

            public String getBuzzWord() {
                return buzzWord;
            }

            public String getDealerPrice() {
                return dealerPrice;
            }

            public String getMaxFavorablePrice() {
                return maxFavorablePrice;
            }

            public List<CarSelectConditonTagsBean> getModelTags() {
                return modelTags;
            }

            public int getNewSaleStatus() {
                return newSaleStatus;
            }

            public String getPicture() {
                return picture;
            }

            public String getPromotionLink() {
                return promotionLink;
            }

            public String getPromotionLogo() {
                return promotionLogo;
            }

            public String getPromotionTitle() {
                return promotionTitle;
            }

            public int getSerialId() {
                return serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public boolean isArStatus() {
                return arStatus;
            }

            public boolean isBrand() {
                return brand;
            }

            public void setBrand(boolean brand) {
                this.brand = brand;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }

    /**
     * A hot brand entry: logo, display name and an int master id.
     */
    public static class HotBrandsBean {
        private String logo;
        private int masterId;
        private String name;

        public String getLogo() {
            return logo;
        }

        public int getMasterId() {
            return masterId;
        }

        public String getName() {
            return name;
        }
    }
}
