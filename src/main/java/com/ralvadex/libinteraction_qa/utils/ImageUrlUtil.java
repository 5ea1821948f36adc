/*
 * Replaces the {0} size placeholder in image URLs; getUrl and getShareImageUrl both go through
 * buildSizedUrl.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 图片地址中的尺寸模版替换
 */
public class ImageUrlUtil {

    /** 头像的尺寸 */
    public static final String SIZE = "180";

    /** 地址中的 {0} 换为 size */
    public static String getUrl(String url, String size) {
        return buildSizedUrl(url, "{0}", size);
    }

    public static String buildSizedUrl(String url, String template, String size) {
        // Empty or null URL returns an empty string instead of null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // String.replace replaces every occurrence of the template, not just the first.
        return url.replace(template, size);
    }

    /** 分享用的小图 */
    public static String getShareImageUrl(Context context, String url) {
        // Puts "3" into the {0} placeholder.
        return getUrl(url, "3");
    }
}
