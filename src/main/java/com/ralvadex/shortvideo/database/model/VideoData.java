/*
 * Holds one list item as Gson fills it, with getters for every field and setters for what the
 * pages update in place: counts, like and follow state, id, type, title, URLs. Identity is the
 * pair of id and type. equals needs both to match and a non-zero id, and hashCode mixes the same
 * two fields. ofId and isOnlyId work as a pair: ofId builds an item with an id, type 0 (VIDEO) and
 * no videoUrl, and that is exactly the state isOnlyId tests for until the full record is copied
 * in. getDownloadUrl falls back to videoUrl when no separate download link came.
 */
package com.ralvadex.shortvideo.database.model;

import android.text.TextUtils;

import com.ralvadex.shortvideo.model.VideoDetAlertBean;

/**
 * One item of a short-video list or page: a video (type VIDEO), or a task, topic or ad card among
 * the videos. Field names are the backend's (Gson fills them); the item of a detail page opened by
 * id only carries the id until its record is fetched (isOnlyId).
 */
public class VideoData {

    /** Item kinds, sent as their ordinal in "type". */
    public enum Type {
        /**
         * VIDEO is 0, TASK 1, TOPIC 2 and AD 3. Reordering the constants changes how every stored
         * type number is read.
         */
        VIDEO, TASK, TOPIC, AD
    }

    private long id;
    /**
     * An int defaulting to 0, so an item whose JSON lacks "type" counts as a VIDEO, both in
     * isOnlyId and in filters comparing against VIDEO's ordinal.
     */
    private int type;
    private String title;
    private String videoUrl;
    private String downloadUrl;
    /** Cover image and its size. */
    private String imageUrl;
    private int imageWidth;
    private int imageHight;
    private int videoWidth;
    private int videoHight;
    /** The card image of a task/topic/ad item, its text and button. */
    private String image;
    private String hintLanguage;
    private String buttonName;
    private String urlschema;
    /** Where an inserted card goes in the list (1-based). */
    private int position;
    private int userId;
    private String userName;
    private String userImage;
    private int praiseNumber;
    private int commentNumber;
    private int viewNumber;
    /**
     * These two hold the viewer's own like and follow state as the server sent it. The setters let
     * a page change them after a like or follow without refetching.
     */
    private boolean praise;
    private boolean attention;
    /** Under review: only its author sees it. */
    private boolean audit;
    private boolean ad;
    private boolean needLogin;
    private String modelId;
    private String modelName;
    private String modelImage;
    private int topicId;
    private String topicName;
    private String shareUrl;
    private ShareData shareData;

    public int sourceType;
    public int carId;
    public String firstFrame;
    public long createrTime;
    public long videoDuration;
    public String pid;
    public int currentPageNum;
    public int videoFromType;
    public boolean is5Th;
    public boolean mAskPrice;
    public boolean mConenectPhone;
    /** The ad window shown over the video (its state is kept per item while the page lives). */
    public Object adBean;
    public VideoDetAlertBean.VideoDetAlert videoDetAlert;
    public boolean isShowChuChuang;
    public boolean hadShowChuChuang;
    public boolean hideChuChuang;
    public boolean isAgingShowChuChuang;

    public VideoData() {
    }

    /** An item that only knows its id (its record is fetched when it is shown). */
    public static VideoData ofId(long id) {
        // Only id is set: type stays 0 (VIDEO) and videoUrl stays null, which makes isOnlyId true
        // for any non-zero id.
        VideoData data = new VideoData();
        data.id = id;
        return data;
    }

    /** The share texts of a video. */
    public static class ShareData {
        private String title;
        private String content;
        private String link;
        private String appletid;
        private String appletlink;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAppletid() {
            return appletid;
        }

        public String getAppletlink() {
            return appletlink;
        }
    }

    public boolean isOnlyId() {
        // All three checks must hold. TextUtils.isEmpty treats null and "" alike. For example,
        // ofId(42) gives true; once videoUrl is filled it gives false; a TASK item with no URL
        // gives false; ofId(0) gives false.
        return id != 0 && TextUtils.isEmpty(videoUrl) && type == Type.VIDEO.ordinal();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDownloadUrl() {
        // An empty or null downloadUrl returns videoUrl instead, which may itself be null for an
        // id-only item.
        return TextUtils.isEmpty(downloadUrl) ? videoUrl : downloadUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHight() {
        return imageHight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHight() {
        return videoHight;
    }

    public String getImage() {
        return image;
    }

    public String getHintLanguage() {
        return hintLanguage;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getUrlschema() {
        return urlschema;
    }

    public int getPosition() {
        return position;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isAudit() {
        return audit;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelImage() {
        return modelImage;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ShareData getShareData() {
        return shareData;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null gives false, and it also accepts subclasses such
        // as TopicVideo with the same id and type. Because id must be non-zero, an item with id 0
        // equals no item, not even itself: two fresh VideoData objects are unequal, and list or
        // set lookups never find them.
        return o instanceof VideoData && ((VideoData) o).id == id && ((VideoData) o).type == type && id != 0;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, then multiplies by
        // 31 and adds type. For example, id 5 and type 0 give 155. Items that are equal share id
        // and type, so their hashes match.
        return (int) (id ^ (id >>> 32)) * 31 + type;
    }
}
