/*
 * Holds one comment on a short video as public fields, plus a private reply list that the reply
 * helpers read. getSize fills commentSize from that list the first time it is needed. The
 * getReplay* methods all read the last reply in the list, and return null or 0 when
 * CollectionUtils.isEmpty reports the list empty. setCommentFullReplies must be called before any
 * of them can see replies.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

/**
 * 点评
 */

public class VideoComment {

    public String createTime;

    public String id; //点评id

    public String idCode;

    public String uuid;//点评uuid

    public String content;

    public String avatarPath;

    public String showName;

    public boolean isAgreed;//点赞状态

    public int likeCount; //点赞数量

    public int weight; //权重

    public int userId;

    public String introUrl;

    public String appSource; //客户端标示

    /**
     * Starts at 0 and is set only by getSize in this class, so a count of 0 means replies have not
     * been counted yet.
     */
    private int commentSize; //评论数量

    public String floor;//楼层

    private List<CommentReplay> commentFullReplies;

    /**
     * Returns commentSize, but while it is still 0 and replies are set, caches the reply list size
     * first. For example, 0 with 3 replies returns 3, and later calls keep returning 3 even if the
     * list grows.
     */
    public int getSize() {
        if (commentSize == 0 && !CollectionUtils.isEmpty(commentFullReplies)) {
            commentSize = commentFullReplies.size();
        }
        return commentSize;
    }

    public boolean hasReplay() {
        return !CollectionUtils.isEmpty(commentFullReplies);
    }

    public String getReplayUserName() {
        if (!hasReplay()) {
            return null;
        }
        // The last element is taken as the reply to show, so the order of the list passed to
        // setCommentFullReplies decides which reply is read.
        return commentFullReplies.get(commentFullReplies.size() - 1).getUsername();
    }

    public String getReplayContent() {
        if (!hasReplay()) {
            return null;
        }
        return commentFullReplies.get(commentFullReplies.size() - 1).getContent();
    }

    /**
     * Returns 0 rather than null when there are no replies, because the result is a primitive int.
     */
    public int getReplayUserId() {
        if (!hasReplay()) {
            return 0;
        }
        return commentFullReplies.get(commentFullReplies.size() - 1).getUserId();
    }

    /**
     * Keeps a reference to the caller's list, so later changes to it are seen by the getters,
     * except by getSize once it has cached a nonzero count.
     */
    public void setCommentFullReplies(List<CommentReplay> finalData) {

        this.commentFullReplies = finalData;
    }

    /**
     * Getter and setter holder for one reply; the outer class reads only its user name, content
     * and user id.
     */
    public static class CommentReplay {//评论的评论

        private long Id; //评论id

        private String uuId; //点评的uuId

        private int UserId;

        private String Username; //回复点评用户名

        private String Content; //回复内容

        private String CreateTime;

        private int likeCount;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            this.Id = id;
        }

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            this.Username = username;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
