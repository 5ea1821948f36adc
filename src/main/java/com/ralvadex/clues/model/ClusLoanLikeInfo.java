package com.ralvadex.clues.model;

import java.util.List;

/**
 * Shown after a loan or price ask: series the user may also like and the lenders' adverts.
 */
public class ClusLoanLikeInfo {
    private List<LikeInfoBean> likeInfo;
    private List<AdvertBean> advert;

    public List<LikeInfoBean> getLikeInfo() {
        return likeInfo;
    }

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public static class LikeInfoBean {
        private int serialId;
        private String serialName;
        private int carId;
        private String whiteImg;
        private String referPrice;
        private String dealerCount;
        /** 1 on sale. */
        private int saleStatus;
        /** Set once a batch request went out for the shown series (not from the server). */
        private transient boolean showHide;

        public int getSerialId() {
            return serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public int getCarId() {
            return carId;
        }

        public String getWhiteImg() {
            return whiteImg;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public String getDealerCount() {
            return dealerCount;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public boolean getShowHide() {
            return showHide;
        }

        public void setShowHide(boolean showHide) {
            this.showHide = showHide;
        }
    }

    public static class AdvertBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
