package com.ralvadex.libcommon.commentsystem.been;

import java.io.Serializable;

/**
 * 内容页评论信息的基类
 */
public class CommentBaseBeen implements Serializable {
}
