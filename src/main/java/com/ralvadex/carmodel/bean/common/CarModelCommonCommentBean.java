/*
 * Models one comment: author data (avatar path, show name, user id, user bean), content, creation
 * time, ids, like count, an agreed flag and a list of full replies. Every field has a getter and a
 * setter except idCode, which can only be read. CommentFullReply holds one reply and exposes only
 * its content and username for reading.
 */
package com.ralvadex.carmodel.bean.common;

import java.util.ArrayList;
import java.util.List;

public class CarModelCommonCommentBean {
    private String avatarPath;
    /**
     * Stays null until setCommentFullReplies is called, so callers iterating it must check for
     * null first.
     */
    private List<CommentFullReply> commentFullReplies;
    private String content;
    private String createTime;
    private String id;
    private String idCode;
    /**
     * likeCount is a plain int here, while CommentFullReply keeps its own likeCount as an Object.
     */
    private int likeCount;
    private String showName;
    private CarCommonUserBean user;
    private int userId;
    private String uuid;
    /**
     * isAgreed backs isIsAgreed and setIsAgreed and defaults to false.
     */
    private boolean isAgreed;

    public String getAvatarPath() {
        return avatarPath;
    }

    public List<CommentFullReply> getCommentFullReplies() {
        return commentFullReplies;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getShowName() {
        return showName;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIsAgreed() {
        return isAgreed;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setCommentFullReplies(List<CommentFullReply> commentFullReplies) {
        this.commentFullReplies = commentFullReplies;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAgreed(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setUser(CarCommonUserBean user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * One reply: its content and username have getters, and the other fields can only be set.
     */
    public static class CommentFullReply {
        private String content;
        private String username;
        private String createTime;
        private String id;
        /**
         * likeCount and userId are Object-typed, unlike the int fields of the outer comment, so
         * values of any type can be stored.
         */
        private Object likeCount;
        private Object userId;
        private String uuId;

        public String getContent() {
            return content;
        }

        public String getUsername() {
            return username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeCount(Object likeCount) {
            this.likeCount = likeCount;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }
    }
}
