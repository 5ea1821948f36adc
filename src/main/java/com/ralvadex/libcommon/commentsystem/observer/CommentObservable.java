/*
 * Hands comment-row actions to registered pages through one shared Observable; addData marks it
 * changed and then notifies every observer, and its two-argument form first stamps the new reply
 * count on a comment bean.
 */
package com.ralvadex.libcommon.commentsystem.observer;

import java.util.Observable;

/**
 * 评论列表中的操作(点评论、点赞、举报……)由行发出,交给登记的评论页面处理
 */
public class CommentObservable extends Observable {

    private static final CommentObservable INSTANCE = new CommentObservable();

    public static CommentObservable getInstance() {
        return INSTANCE;
    }

    /** 把一次操作(带着点击类型与位置的数据)交给各观察者 */
    public void addData(Object data) {
        // Without setChanged, notifyObservers sends nothing.
        setChanged();
        notifyObservers(data);
    }

    /** 同上,并带上新增回复的条数 */
    public void addData(Object data, int newCommentCount) {
        if (data instanceof com.ralvadex.libcommon.commentsystem.been.CommonCommentBean) {
            ((com.ralvadex.libcommon.commentsystem.been.CommonCommentBean) data).setNewCommentCount(newCommentCount);
        }
        addData(data);
    }
}
