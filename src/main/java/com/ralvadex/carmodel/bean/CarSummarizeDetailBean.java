/*
 * Holds one page of summary items for a car series plus a page count. Each Infos item carries
 * article or video details, colours, images, cover images, counters, a ShareData block and a User
 * author. Most fields are read-only. Infos keeps setters for support count and status, title,
 * type, url, video URL and cover images. User keeps a setter for follow type, so those values can
 * be updated on an item after it is read.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.viewmodel.user.model.Roles;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class CarSummarizeDetailBean {
    /**
     * Declared as ArrayList rather than List, so whatever assigns it must supply an ArrayList or
     * subclass.
     */
    private ArrayList<Infos> list;
    private int pageCount;

    public ArrayList<Infos> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class ShareData {
        /**
         * appletid and appletlink are public fields read directly, while content, img, link and
         * title go through getters and setters.
         */
        public String appletid;
        public String appletlink;
        private String content;
        private String img;
        private String link;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Infos {
        /**
         * clickConcern is the only public field of Infos; callers read and write it directly as an
         * int that starts at 0.
         */
        public int clickConcern;
        private com.ralvadex.carmodel.bean.NameValueBean color;
        private int commentCount;
        private List<String> coverImgs;
        private String date;
        private String duration;
        private String editorName;
        private int id;
        /**
         * Infos declares no ImagesBean of its own, so this resolves to the imported
         * CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean, unlike CarStyleDetailHeadBean, whose
         * nested ImagesBean wins.
         */
        private List<ImagesBean> images;
        /**
         * imgCount is typed Object, so its runtime type must be checked before it is used as a
         * number.
         */
        private Object imgCount;
        private com.ralvadex.carmodel.bean.NameValueBean innerColor;
        private String serialId;
        private ShareData shareData;
        private int status;
        /**
         * supportCount and supportStatus both have setters, so a caller can change one without the
         * other; keeping them consistent is up to the caller.
         */
        private int supportCount;
        private int supportStatus;
        private String title;
        private int type;
        private String url;
        private User user;
        /**
         * videoUrl is typed Object; setVideoUrl accepts any object, so readers must check its
         * runtime type before treating it as a string.
         */
        private Object videoUrl;

        public com.ralvadex.carmodel.bean.NameValueBean getColor() {
            return color;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<String> getCoverImgs() {
            return coverImgs;
        }

        public String getDate() {
            return date;
        }

        public String getDuration() {
            return duration;
        }

        public String getEditorName() {
            return editorName;
        }

        public int getId() {
            return id;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public Object getImgCount() {
            return imgCount;
        }

        public com.ralvadex.carmodel.bean.NameValueBean getInnerColor() {
            return innerColor;
        }

        public String getSerialId() {
            return serialId;
        }

        public ShareData getShareData() {
            return shareData;
        }

        public int getStatus() {
            return status;
        }

        public int getSupportCount() {
            return supportCount;
        }

        public int getSupportStatus() {
            return supportStatus;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public User getUser() {
            return user;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setCoverImgs(List<String> coverImgs) {
            this.coverImgs = coverImgs;
        }

        public void setSupportCount(int supportCount) {
            this.supportCount = supportCount;
        }

        public void setSupportStatus(int supportStatus) {
            this.supportStatus = supportStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public static class ShareDataBean {
        }

        public static class ImageBean {
        }
    }

    public static class User {
        private String avatarpath;
        private int followType;
        /**
         * Written fully qualified because the import of com.drarono.viewmodel.user.model.Roles
         * binds the simple name Roles in this compilation unit, and this field needs the
         * CarCommonUserBean.Roles type instead.
         */
        private com.ralvadex.carmodel.bean.common.CarCommonUserBean.Roles roles;
        private String showname;
        private int uid;

        public String getAvatarpath() {
            return avatarpath;
        }

        public int getFollowType() {
            return followType;
        }

        public com.ralvadex.carmodel.bean.common.CarCommonUserBean.Roles getRoles() {
            return roles;
        }

        public String getShowname() {
            return showname;
        }

        public int getUid() {
            return uid;
        }

        /**
         * followType is the only User field with a setter, so it is the one author value that can
         * be changed after the bean is filled.
         */
        public void setFollowType(int followType) {
            this.followType = followType;
        }
    }

    public static class PopupBean {
    }
}
