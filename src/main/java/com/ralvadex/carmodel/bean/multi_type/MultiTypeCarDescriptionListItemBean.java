/*
 * Describes one article-style list entry: author, title, covers, news id, comment and support
 * counts, support status, share data, a user and a followed flag. Only followed, supportCount and
 * supportStatus have setters, and the other fields are read through getters only.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import java.util.List;

public class MultiTypeCarDescriptionListItemBean {
    private String author;
    private int commentCount;
    private List<String> cover;
    private int newsId;
    private ShareDataBean shareData;
    /**
     * setSupportStatus does not adjust supportCount, so a caller changing support must update
     * both, for example the new status together with a count moved from 10 to 11.
     */
    private int supportCount;
    private int supportStatus;
    private String title;
    private CarCommonUserBean user;
    /**
     * followed defaults to false and is only changed through setFollowed.
     */
    private boolean followed;

    public String getAuthor() {
        return author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<String> getCover() {
        return cover;
    }

    public int getNewsId() {
        return newsId;
    }

    public ShareDataBean getShareData() {
        return shareData;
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

    public CarCommonUserBean getUser() {
        return user;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    /**
     * Holds share content, image, link and title, all readable through getters only.
     */
    public static class ShareDataBean {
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
    }
}
