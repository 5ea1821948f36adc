/*
 * Carries one comment as a Serializable bean, so a whole instance with its nested replies, quote
 * and content can travel as an Intent extra, as CommentDetailActivity reads it. Next to the
 * comment's own data it keeps state fields that a list sets and reads back. Through IBaseBean,
 * getStateType hands the public type_id to the multi-type list. Every member is a plain field with
 * a getter and a setter. No method checks, converts or copies a value, so nulls, zeros and shared
 * list references pass straight through.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条评论:作者、内容(文字与表情)、点赞与回复数、最近的几条回复;
 * 另有列表显示用的位置、点击类型与来源
 */
public class CommonCommentBean implements IBaseBean, Serializable {

    /** 列表中的行类型(见各评论行的 isForViewType) */
    public int type_id;

    /**
     * id, id_c, idCode and uuid are separate fields, and none is derived from another, so each
     * must be filled on its own.
     */
    private String id;
    private String id_c;
    private String idCode;
    private String uuid;
    /**
     * userId is an int here, while authorId and the userId of Replies and Quote are Strings.
     * Comparing them needs an explicit conversion.
     */
    private int userId;
    private String authorId;
    private String showName;
    private String avatarPath;
    /**
     * user, contentData and the two reply lists are serialized along with the bean. Any non-null
     * value stored in them must be Serializable too, or writing the bean fails with
     * NotSerializableException.
     */
    private CommonUserBean user;
    /**
     * content is a plain string kept beside contentData, and the bean does not keep the two in
     * step.
     */
    private String content;
    private ContentData contentData;
    private String title;
    private String createTime;
    /**
     * The counts are plain ints with no range check, so a setter stores even a negative value as
     * given.
     */
    private int likeCount;
    private int replyCount;
    private int newCommentCount;
    /**
     * This one field sits behind two getter names and two setter names, so code or a serializer
     * using either naming reads and writes the same value.
     */
    private boolean isAgreed;
    private String productId;
    private String objectId;
    /**
     * replies and commentFullReplies are separate lists of different reply types, and neither is
     * built from the other.
     */
    private List<Replies> replies;
    private List<CommentFullReply> commentFullReplies;

    // 以下只在列表中使用
    private int postion;
    private int from;
    private int theme;
    private String clickType;
    private int clickWhere;
    private boolean expend;

    /** 回复 */
    public static class Replies implements Serializable {
        /**
         * This userId is a String, unlike the outer bean's int userId.
         */
        private String userId;
        private String showName;
        private String content;
        /**
         * commentFlag is stored as given, and nothing in this class reads or interprets it.
         */
        private String commentFlag;
        /**
         * quote stays null unless setQuote is called, so readers must handle a reply with no
         * quoted entry.
         */
        private Quote quote;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCommentFlag() {
            return commentFlag;
        }

        public void setCommentFlag(String commentFlag) {
            this.commentFlag = commentFlag;
        }

        public Quote getQuote() {
            return quote;
        }

        public void setQuote(Quote quote) {
            this.quote = quote;
        }
    }

    /** 楼中楼的一条回复 */
    public static class CommentFullReply implements Serializable {
        /**
         * The accessors keep the capital I, getUuId and setUuId, unlike getUuid on the outer bean.
         */
        private String uuId;
        private String username;
        private String content;

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** 被回复的那条 */
    public static class Quote implements Serializable {
        /**
         * Quote holds its own id, userId, showName and content. Changing another bean that holds
         * the same comment does not update these.
         */
        private String id;
        private String userId;
        private String showName;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** 内容:文字与表情 */
    public static class ContentData implements Serializable {
        /**
         * The three strings are set independently, and none is checked against the others.
         */
        private String contentText;
        private String yimojiText;
        private String yimojiUrl;

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getYimojiText() {
            return yimojiText;
        }

        public void setYimojiText(String yimojiText) {
            this.yimojiText = yimojiText;
        }

        public String getYimojiUrl() {
            return yimojiUrl;
        }

        public void setYimojiUrl(String yimojiUrl) {
            this.yimojiUrl = yimojiUrl;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_c() {
        return id_c;
    }

    public void setId_c(String id_c) {
        this.id_c = id_c;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public CommonUserBean getUser() {
        return user;
    }

    public void setUser(CommonUserBean user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ContentData getContentData() {
        return contentData;
    }

    public void setContentData(ContentData contentData) {
        this.contentData = contentData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public void setNewCommentCount(int newCommentCount) {
        this.newCommentCount = newCommentCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<Replies> getReplies() {
        return replies;
    }

    public void setReplies(List<Replies> replies) {
        this.replies = replies;
    }

    /**
     * Like getReplies, this hands out the stored list itself, and it may be null.
     */
    public List<CommentFullReply> getCommentFullReplies() {
        return commentFullReplies;
    }

    public void setCommentFullReplies(List<CommentFullReply> commentFullReplies) {
        this.commentFullReplies = commentFullReplies;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * This theme is separate from CommentTitleBean's theme, and nothing here links the two.
     */
    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public int getClickWhere() {
        return clickWhere;
    }

    public void setClickWhere(int clickWhere) {
        this.clickWhere = clickWhere;
    }

    /**
     * isIsAgreed and isAgreed return the same field, so either may be used.
     */
    public boolean isIsAgreed() {
        return isAgreed;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    /**
     * setIsAgreed and setAgreed both write isAgreed, so whichever runs last decides the value.
     */
    public void setIsAgreed(boolean agreed) {
        this.isAgreed = agreed;
    }

    public void setAgreed(boolean agreed) {
        this.isAgreed = agreed;
    }

    /**
     * expend is false until setExpend is called.
     */
    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    /**
     * The row type comes straight from the public type_id field, so it is 0 until that field is
     * assigned.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Returns null, so this bean names no view provider class.
     */
    @Override
    public Class<? extends com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
