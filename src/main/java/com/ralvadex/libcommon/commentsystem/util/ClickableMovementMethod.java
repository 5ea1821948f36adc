/*
 * One shared LinkMovementMethod, created on first request, that a TextView sets so the clickable
 * spans in comment text react to taps.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.method.LinkMovementMethod;

/**
 * 评论内容中可点的链接(如用户名)
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }
}
