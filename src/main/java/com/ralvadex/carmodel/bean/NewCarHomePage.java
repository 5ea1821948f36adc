/*
 * Bundles the new car page head lists, each built from one small nested type; the two quick pick
 * lists, carPrice and carLevel, share SelectCarsBean, a title paired with a condition string.
 * HotMasterBean can also be built in code, and its adBean slot lets an entry carry an ad.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * The new-car page's head: hot brands, hot series, icon entries and quick price / level picks.
 */
public class NewCarHomePage {
    private List<HotMasterBean> hotCarBrand;
    private List<FavoriteBean> hotCarSerial;
    private List<HeadTabsBean> carIcon;
    private List<SelectCarsBean> carPrice;
    private List<SelectCarsBean> carLevel;

    public List<HotMasterBean> getHotCarBrand() {
        return hotCarBrand;
    }

    public List<FavoriteBean> getHotCarSerial() {
        return hotCarSerial;
    }

    public List<HeadTabsBean> getCarIcon() {
        return carIcon;
    }

    public List<SelectCarsBean> getCarPrice() {
        return carPrice;
    }

    public List<SelectCarsBean> getCarLevel() {
        return carLevel;
    }

    /**
     * Separate from HomeHeaderBean.HotMasterBean though the fields match; the two are not
     * interchangeable, so check which one an import names.
     */
    public static class HotMasterBean {
        private int masterId;
        private String masterName;
        private String image;
        /** The ad this entry shows, when an ad took the place of a brand. */
        public transient AdBean adBean;

        /**
         * adBean is not set here and stays null until assigned; being transient, it is left out by
         * Java serialization.
         */
        public HotMasterBean(int masterId, String masterName, String image) {
            this.masterId = masterId;
            this.masterName = masterName;
            this.image = image;
        }

        public int getMasterId() {
            return masterId;
        }

        public String getMasterName() {
            return masterName;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A hot series: numeric csId, display name, image and dealerPrice as text.
     */
    public static class FavoriteBean {
        private int csId;
        private String csShowName;
        private String image;
        private String dealerPrice;

        public int getCsId() {
            return csId;
        }

        public String getCsShowName() {
            return csShowName;
        }

        public String getImage() {
            return image;
        }

        public String getDealerPrice() {
            return dealerPrice;
        }
    }

    /**
     * An icon entry holding a urlschema string alongside its title and image.
     */
    public static class HeadTabsBean {
        private String title;
        private String image;
        private String urlschema;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrlschema() {
            return urlschema;
        }
    }

    /**
     * Shared by carPrice and carLevel; condition is kept as a plain string and is not parsed here.
     */
    public static class SelectCarsBean {
        private String title;
        private String condition;

        public String getTitle() {
            return title;
        }

        public String getCondition() {
            return condition;
        }
    }
}
