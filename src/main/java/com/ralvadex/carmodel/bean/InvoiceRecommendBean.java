package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoiceRecommendBean {
    private List<CommendCarsBean> commendCars;
    private RelateImageBean relateImage;

    public List<CommendCarsBean> getCommendCars() {
        return commendCars;
    }

    public RelateImageBean getRelateImage() {
        return relateImage;
    }

    public static class CommendCarsBean {
        private String carId;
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
        private Object albumName;
        private String carId;
        private Object imageCount;
        private List<ImagesBean> images;
        private String serialId;

        public Object getAlbumName() {
            return albumName;
        }

        public String getCarId() {
            return carId;
        }

        public Object getImageCount() {
            return imageCount;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getSerialId() {
            return serialId;
        }

        public static class ImageBean {
        }

        public static class ImagesBean {
            private Object id;
            private String photoUrl;
            private String url;

            public Object getId() {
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
