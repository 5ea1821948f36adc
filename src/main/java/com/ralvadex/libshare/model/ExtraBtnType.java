/*
 * Lists the share panel's buttons, each with its Chinese label and its ShareButtonIndex value.
 * WECHAT_MOMENT through QZONE are the channels ShareTracker shares pictures to, and the others are
 * actions on the content.
 */
package com.ralvadex.libshare.model;

import carmodel.presenter.ShareButtonIndex;

/**
 * 分享面板上的按钮:分享平台与附加操作。索引见 ShareButtonIndex,收藏按钮带选中状态
 */
public enum ExtraBtnType {
    WECHAT_MOMENT("朋友圈", ShareButtonIndex.INDEX_WECHAT_COMMENT),
    WECHAT("微信好友", ShareButtonIndex.INDEX_WECHAT),
    WEIBO("新浪微博", ShareButtonIndex.INDEX_WEIBO),
    QQ("QQ好友", ShareButtonIndex.INDEX_QQ),
    QZONE("QQ空间", ShareButtonIndex.INDEX_QZONE),
    CHAT("私信好友", ShareButtonIndex.INDEX_YC_CHAT),
    DYNAMIC("转动态", ShareButtonIndex.INDEX_DYNAMIC),
    DELETE("删除", ShareButtonIndex.INDEX_DELETE),
    REPORT("举报", ShareButtonIndex.INDEX_REPORT),
    FAV("收藏", ShareButtonIndex.INDEX_FAVORITE),
    INDEX_DOWNLOAD("保存到手机", ShareButtonIndex.INDEX_DOWNLOAD),
    INDEX_DISLIKE("不感兴趣", ShareButtonIndex.INDEX_YC_DISLIKE);

    private final String text;
    private final int index;
    /**
     * This mutable flag lives on a shared enum constant, so a value set on one constant is seen by
     * every user of that constant until it is set again.
     */
    private boolean checked;

    ExtraBtnType(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
