/*
 * Holds a list of recommended cars, each with ids, a purchase price, a series name and an image
 * link, plus one related image album with its images. The types only expose getters, so their
 * fields stay null, or 0 for imageCount, until something outside these classes sets them.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoiceRecommendBean {
    private List<CommendCarsBean> commendCars;
    private RelateImageBean relateImage;

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * object.
     */
    public List<CommendCarsBean> getCommendCars() {
        return commendCars;
    }

    public RelateImageBean getRelateImage() {
        return relateImage;
    }

    public static class CommendCarsBean {
        private String carId;
        /**
         * Kept as text; nothing here parses or formats it, so callers get it exactly as it is
         * stored.
         */
        private String purchasePrice;
        private String serialId;
        private String serialName;
        private String whiteImg;

        public String getCarId() {
            return carId;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSerialId() {
            return serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public String getWhiteImg() {
            return whiteImg;
        }
    }

    public static class RelateImageBean {
        private String albumName;
        private String carId;
        /**
         * Stored on its own rather than counted from images, so nothing here keeps it equal to
         * images.size().
         */
        private int imageCount;
        private List<ImagesBean> images;
        private String serialId;

        public String getAlbumName() {
            return albumName;
        }

        public String getCarId() {
            return carId;
        }

        public int getImageCount() {
            return imageCount;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getSerialId() {
            return serialId;
        }

        public static class ImagesBean {
            private String id;
            private String photoUrl;
            private String url;

            public String getId() {
                return id;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
