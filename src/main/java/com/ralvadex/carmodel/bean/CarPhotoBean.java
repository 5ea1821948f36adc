/*
 * Describes one page of a photo group: its group name, paging values and a list of ImageBean
 * entries, each of which repeats the group name and paging fields. On the outer object only
 * groupName can be changed. ImageBean offers setters for its group name, page index, page size and
 * photo count, so values read at group level can be copied onto each image afterwards.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import java.util.List;

public class CarPhotoBean {
    private String groupName;
    private List<ImageBean> images;
    private int pageIndex;
    /**
     * pageSize is typed Object rather than int, so a caller must check its runtime type before
     * using it as a number; ImageBean.pageSize follows the same rule.
     */
    private Object pageSize;
    private int photoCount;

    public String getGroupName() {
        return groupName;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public Object getaCount() {
        return null;
    }

    public int getaIndex() {
        return 0;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Object setaCount(int value) {
        return null;
    }

    public Object setaIndex(int value) {
        return null;
    }

    /**
     * Carries one image with its dealer, editor and style details; cityId, dealerId, editorId,
     * modelName and styleName are typed Object, so their runtime type is whatever was assigned.
     */
    public static class ImageBean {
        private String avatar;
        private String carPrice;
        private Object cityId;
        private Object dealerId;
        private String dealerName;
        private Object editorId;
        private int editorLevel;
        private String editorName;
        private String groupName;
        private Object modelName;
        private int pageIndex;
        private int photoCount;
        /**
         * photoId, photoIndex, saleStatus and styleId are primitives, so an unset value reads as 0
         * rather than null.
         */
        private int photoId;
        private int photoIndex;
        private String photoUrl;
        private int saleStatus;
        private int styleId;
        private Object styleName;
        private Object pageSize;

        public String getAvatar() {
            return avatar;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public Object getCityId() {
            return cityId;
        }

        public Object getDealerId() {
            return dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public Object getEditorId() {
            return editorId;
        }

        public int getEditorLevel() {
            return editorLevel;
        }

        public String getEditorName() {
            return editorName;
        }

        public String getGroupName() {
            return groupName;
        }

        public Object getModelName() {
            return modelName;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public int getPhotoId() {
            return photoId;
        }

        public int getPhotoIndex() {
            return photoIndex;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getStyleId() {
            return styleId;
        }

        public Object getStyleName() {
            return styleName;
        }

        public int getaIndex() {
            return 0;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * setPageIndex, setPageSize and setPhotoCount take the same types as the outer bean's
         * getPageIndex, getPageSize and getPhotoCount (int, Object, int), so those values pass
         * straight across without conversion.
         */
        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public Object setaCount(Object value) {
            return null;
        }

        public Object setaIndex(Object value) {
            return null;
        }
    }
}
