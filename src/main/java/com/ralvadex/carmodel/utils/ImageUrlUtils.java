/*
 * Rewrites the size part of image URLs and reads the bounds of local image files. The width
 * helpers keep everything before the first underscore and append "_<width>_0_100" plus the
 * original extension, with the width taken from the screen. replaceImageSize also puts "https:" in
 * front of values lacking "http". The last two methods decode only a file header to get
 * dimensions.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.libcommon.tools.ScreenUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageUrlUtils {

    public static String thumbSuffix = "_120";

    /**
     * Fallback size used by replaceImageSize when the URL holds "{0}" but not "_{0}".
     */
    public static String thumbSize = "120";

    public static String formatImageUrl(String url, String sizeData) {
        // The underscore is replaced too, so sizeData must bring its own: "a_{0}.jpg" with "_240"
        // gives "a_240.jpg".
        return replaceImageSize(url, "_{0}", sizeData);
    }

    public static String replaceImageSize(String url, String oldStr, String newStr) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains("http")) {
            url = "https:" + url;
        }
        if (url.contains(oldStr)) {
            url = url.replace(oldStr, newStr);
        } else if (url.contains("{0}")) {
            url = url.replace("{0}", thumbSize);
        }
        return url;
    }

    public static String toThirdWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Values containing "storage" are returned unchanged, as are strings without an underscore
        // or without "http".
        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {
            int index = url.indexOf("_");
            // The string must contain a dot, since lastIndexOf returns -1 otherwise and substring
            // then throws.
            String lastStr = url.substring(url.lastIndexOf("."), url.length());
            // This uses integer division, so a 1080 px screen gives 360 and "…/pic_200_0_100.jpg"
            // becomes "…/pic_360_0_100.jpg". An underscore earlier in the URL would cut there
            // instead.
            url = url.substring(0, index) + "_" + ScreenUtils.getScreenWidth(context) / 3
                    + "_0_100" + lastStr;
        }
        return url;
    }

    public static String toFullWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {
            int index = url.indexOf("_");
            String lastStr = url.substring(url.lastIndexOf("."), url.length());
            url = url.substring(0, index) + "_" + ScreenUtils.getScreenWidth(context) + "_0_100" + lastStr;
        }
        return url;
    }

    public static String toFiveTimesWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {
            int index = url.indexOf("_");
            String lastStr = url.substring(url.lastIndexOf("."), url.length());
            url = url.substring(0, index) + "_" + ScreenUtils.getScreenWidth(context) * 5 + "_0_100" + lastStr;
        }
        return url;
    }

    public static String toThumbnailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("_")) {
            int index = url.indexOf("_");
            // Unlike the width helpers, this has no "http" or "storage" check and always forces
            // the extension to ".jpg".
            url = url.substring(0, index) + "_100" + "_0_100.jpg";
        }
        return url;
    }

    public static int[] getImageSize(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated; url must be a file path.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static double getImageAspectRatio(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        // Returns height over width as a double, e.g. 1080×1920 gives about 1.78. A zero width
        // yields Infinity or NaN rather than an exception.
        return (double) options.outHeight / options.outWidth;
    }
}
