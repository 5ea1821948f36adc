/*
 * Returns the reader's nickname exactly as ModelServiceUtil.getNickName gives it.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;

/**
 * 读者的昵称
 */
public class UserInfoUtils {

    public static String getNickName() {
        return ModelServiceUtil.getNickName();
    }
}
