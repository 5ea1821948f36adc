/*
 * Holds one reply as private fields with plain getters and setters, and does no checks or
 * conversions. The reply's content data and quote reuse nested types of CommonCommentBean.
 * Implementing Serializable lets the whole reply, including its user, content data and quote, be
 * written with Java serialization. The list reads the row type through getStateType, which only
 * returns the public type_id.
 */
package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

/**
 * 一条回复(评论详情里的楼层):作者、内容(文字与表情)、被回复的那条、点赞;
 * 另有列表显示用的位置、主题与点击类型
 */
public class CommonCommentReplyBean implements IBaseBean, Serializable {
    /** 列表中的行类型 */
    public int type_id;
    /**
     * The four string identifiers are stored exactly as set. Nothing here derives one from another
     * or checks them against each other.
     */
    private String id;
    private String id_c;
    private String idCode;
    private String uuid;
    /**
     * userId is an int while authorId is a String. The bean keeps them apart, so a caller that
     * changes one must set the other itself if they have to agree.
     */
    private int userId;
    private String authorId;
    private String showName;
    private String avatarPath;
    /**
     * The nested user repeats what showName and avatarPath hold flat. Setting either side does not
     * update the other.
     */
    private CommonUserBean user;
    private String content;
    private CommonCommentBean.ContentData contentData;
    private CommonCommentBean.Quote quote;
    private String createTime;
    /**
     * likeCount and agreed are independent. setAgreed leaves the count unchanged, so a like toggle
     * has to update both fields.
     */
    private int likeCount;
    private boolean agreed;
    /**
     * postion is whatever the caller last stored. It does not follow the row when rows are
     * inserted or removed around it.
     */
    private int postion;
    private int theme;
    private String clickType;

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

    public CommonCommentBean.ContentData getContentData() {
        return contentData;
    }

    public void setContentData(CommonCommentBean.ContentData contentData) {
        this.contentData = contentData;
    }

    public CommonCommentBean.Quote getQuote() {
        return quote;
    }

    public void setQuote(CommonCommentBean.Quote quote) {
        this.quote = quote;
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

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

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

    /**
     * Returns the public type_id, which stays 0 until a caller assigns it. getViewProviderClass
     * below returns null.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
