/*
 * Describes the header of one car style: ids and names, several price strings, dealer count, sale
 * and used-car status, title and value cards, images, share data and a certified-used-car entry.
 * Every field is read-only through getters. Prices and dealerCount are Strings, while saleStatus
 * and usedCarStatus are ints that read as 0 when unset.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import java.util.List;

public class CarStyleDetailHeadBean {
    private String carId;
    private String carName;
    private String carOwnerPrice;
    private List<CardsBean> cards;
    /**
     * Written fully qualified although it is in the same package; its type is
     * CarModelIntelligentLoanBean.
     */
    private com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean certifyUsedCar;
    private String cityMinPrice;
    private String dealerCount;
    private String downPrice;
    /**
     * The nested ImagesBean declared in this class shadows the imported
     * CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean, so these elements are
     * CarStyleDetailHeadBean.ImagesBean with groupId, id, imageCount, path and url.
     */
    private List<ImagesBean> images;
    private String referPriceRange;
    private int saleStatus;
    private String serialId;
    private String serialName;
    private ShareDataBean shareData;
    private int usedCarStatus;

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean getCertifyUsedCar() {
        return certifyUsedCar;
    }

    public String getCityMinPrice() {
        return cityMinPrice;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public String getDownPrice() {
        return downPrice;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getReferPriceRange() {
        return referPriceRange;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public int getUsedCarStatus() {
        return usedCarStatus;
    }

    public static class CardsBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds the title, content and link used for sharing, as three read-only strings.
     */
    public static class ShareDataBean {
        private String shareH5Content;
        private String shareH5Link;
        private String shareH5Title;

        public String getShareH5Content() {
            return shareH5Content;
        }

        public String getShareH5Link() {
            return shareH5Link;
        }

        public String getShareH5Title() {
            return shareH5Title;
        }
    }

    public static class ImageBean {
    }

    /**
     * id is typed Object and imageCount is a String, so a caller must check or parse them before
     * numeric use.
     */
    public static class ImagesBean {
        private String groupId;
        private Object id;
        private String imageCount;
        private String path;
        private String url;

        public String getGroupId() {
            return groupId;
        }

        public Object getId() {
            return id;
        }

        public String getImageCount() {
            return imageCount;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
