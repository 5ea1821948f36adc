/*
 * Read-only data for a car-style header: the name, owner price, reference price range and dealer
 * count as strings, an image list, and nested share, video and VR info. The class has no setters,
 * so every field keeps its default (null, or 0 for carArrow) unless it is filled without
 * accessors.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import java.util.List;

public class MultiTypeCarStyleHeaderBean {
    private int carArrow;
    private String carName;
    private String carOwnerPrice;
    /**
     * Held as a String, so any numeric use needs parsing and must handle null or non-numeric text.
     */
    private String dealerCount;
    /**
     * Inside this class the nested ImagesBean shadows the imported type of the same name, so this
     * list holds MultiTypeCarStyleHeaderBean.ImagesBean.
     */
    private List<ImagesBean> images;
    private String referPriceRange;
    private String serialId;
    private String serialName;
    private ShareDataBean shareData;
    private VideoBean video;
    private VrInfoBean vrInfo;

    public int getCarArrow() {
        return carArrow;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getReferPriceRange() {
        return referPriceRange;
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

    public VideoBean getVideo() {
        return video;
    }

    public VrInfoBean getVrInfo() {
        return vrInfo;
    }

    /**
     * An image and path pair for VR content; both are plain strings with getters only.
     */
    public static class VrInfoBean {
        private String image;
        private String path;

        public String getImage() {
            return image;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Title, link and content strings for H5 sharing, all read-only.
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

    /**
     * An empty nested type; the images field uses ImagesBean, not this one.
     */
    public static class ImageBean {
    }

    /**
     * Holds a cover picture, an int type code and a video id string, all read through getters.
     */
    public static class VideoBean {
        private String picture;
        private int type;
        private String videoId;

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }

        public String getVideoId() {
            return videoId;
        }
    }

    /**
     * groupId and id are typed Object, so their runtime type depends on what filled them; callers
     * must cast or convert before using them.
     */
    public static class ImagesBean {
        private Object groupId;
        private Object id;
        private String path;
        private String url;

        public Object getGroupId() {
            return groupId;
        }

        public Object getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
