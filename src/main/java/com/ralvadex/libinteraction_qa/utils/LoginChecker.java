/*
 * Asks the comment-system model service whether a user is logged in.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.content.Context;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;

/**
 * 是否已登录
 */
public class LoginChecker {

    public static boolean check(Context context) {
        return ModelServiceUtil.isLogin();
    }
}
