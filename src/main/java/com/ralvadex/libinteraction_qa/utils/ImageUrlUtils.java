/*
 * Groups independent stateless Q&A helpers: avatar URL sizing, numeric id checking and a praise
 * pulse animation.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 问答的 id 与图片地址,点赞动画
 */
public class ImageUrlUtils {

    /** 头像地址中的尺寸模版 {0} 换为 180 */
    public static String formatImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only the literal {0} is replaced, every occurrence of it; a URL without it comes back
        // unchanged.
        return url.replace("{0}", "180");
    }

    public static String toAvatarUrl(String url) {
        return formatImageUrl(url);
    }

    /** 非空且不是 "0" 的数字 id */
    public static boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // Example: " 42 " is valid after trimming, while "0", "abc" and numbers beyond long
            // range give false.
            return Long.parseLong(id.trim()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 点赞时图标放大再还原 */
    public static void playPraiseAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Both axes scale 1 to 1.3 to 1 together over 300 ms, so the icon pulses without moving
        // its layout.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f));
        set.setDuration(300);
        set.start();
    }
}
