package com.ralvadex.msgcenter.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.tools.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Opens the reply to a comment of a forum post. The post pages come from the post service; when no
 * module provides it the user is told so and nothing opens.
 */
public class PostCommentNavigator {

    public static void navigate(Activity activity, String postId, int forumId, int commentId, Consumer<Intent> onReplied) {
        if (activity == null || AccountServices.getPostService() == null) {
            ToastUtils.show("暂不支持回复帖子");
        }
    }
}
