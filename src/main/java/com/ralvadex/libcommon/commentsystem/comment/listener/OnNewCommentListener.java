package com.ralvadex.libcommon.commentsystem.comment.listener;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;

import java.util.List;

/**
 * Told, when a comment's detail page closes, the comment, its id and the replies written there.
 */
public interface OnNewCommentListener {
    void onNewComment(CommonCommentBean data, String contentTopId, List<String> replyContentList, int pos);
}
