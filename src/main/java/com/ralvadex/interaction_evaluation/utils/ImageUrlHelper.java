/*
 * Fills the {0} slot of a review image URL with a size token. A null or empty URL gives an empty
 * string.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 点评图片地址中的尺寸模版 {0}
 */
public class ImageUrlHelper {

    public static final String AVATAR_SIZE = "180";
    private static final String BIG_SIZE = "1";
    private static final String SHARE_SIZE = "3";

    public static String getImageUrl(String url, String size) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Every {0} is replaced, so "p/{0}.jpg" with size "180" gives "p/180.jpg". A URL without
        // {0} comes back unchanged.
        return url.replace("{0}", size);
    }

    /** 大图浏览用的地址 */
    public static String convertUrl(Context context, String url) {
        return getImageUrl(url, BIG_SIZE);
    }

    public static String getShareImageUrl(Context context, String url) {
        return getImageUrl(url, SHARE_SIZE);
    }
}
