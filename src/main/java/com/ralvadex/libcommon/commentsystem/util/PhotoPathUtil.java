/*
 * String helpers for image URLs. replacePath adds "https:" to URLs that lack "http" and fills a
 * size placeholder. The sub*Image methods cut a URL at its first "_" and append a new size suffix,
 * either from the screen width or fixed at 100. The only state is two public static size strings.
 */
package com.ralvadex.libcommon.commentsystem.util;

import com.ralvadex.libcommon.tools.ScreenUtils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 图片路径转换工具类
 */
public class PhotoPathUtil {

    /**
     * These fields are not final, so an assignment elsewhere would change the "{0}" fallback that
     * replacePath uses.
     */
    public static String AVATAR_SIZE_120 = "_120";
    public static String AVATAR_SIZE120 = "120";

    /**
     * 替换头像地址中的尺寸
     */
    public static String replaceAvatarPath(String url, String size) {
        return replacePath(url, "_{0}", size);
    }

    public static String replacePath(String url, String sizeOld, String sizeNew) {
        // A null or empty url returns "" rather than null.
        String resultUrl = "";
        if(!TextUtils.isEmpty(url)) {
            // Any url containing "http" anywhere is kept as it is. Others get "https:" prepended,
            // which suits protocol-relative "//host/..." URLs.
            if(!url.contains("http")) {
                resultUrl = "https:" + url;
            }else {
                resultUrl = url;
            }
            if(resultUrl.contains(sizeOld)) {
                // String.replace swaps every occurrence, not just the first.
                resultUrl = resultUrl.replace(sizeOld, sizeNew);
            }else if(resultUrl.contains("{0}")){
                // Fallback for URLs where "{0}" is not preceded by sizeOld. It always fills in
                // "120", whatever size was asked for.
                resultUrl = resultUrl.replace("{0}", PhotoPathUtil.AVATAR_SIZE120);
            }
        }
        return resultUrl;
    }

    /**
     * 获得宽度为屏幕宽度1/3的图片地址
     */
    public static String subPicImage(Context context, String oldPath) {
        String newPath = "";
        if(TextUtils.isEmpty(oldPath)) {
            return "";
        }else if(oldPath.contains("_") && oldPath.contains("http") && !oldPath.contains("storage")){
            //含"_"的网络地址按尺寸规则截取，storage地址除外
            String suffixPath = "";
            // The cut point is the first "_" anywhere in the URL, including in the host or the
            // path.
            int underlineIndex = oldPath.indexOf("_");
            int suffixIndex = oldPath.lastIndexOf(".");
            suffixPath = oldPath.substring(suffixIndex, oldPath.length());
            newPath = oldPath.substring(0,underlineIndex)+"_"+ ScreenUtils.getScreenWidth(context)/3+"_0_100"+suffixPath;
        }else{
            newPath = oldPath;
        }
        return newPath;
    }

    /**
     * 获得宽度为屏幕宽度的图片地址
     */
    public static String subBigPicImage(Context context, String oldPath) {
        String newPath = "";
        if(TextUtils.isEmpty(oldPath)) {
            return "";
        }else if(oldPath.contains("_") && oldPath.contains("http") && !oldPath.contains("storage")){
            //含"_"的网络地址按尺寸规则截取，storage地址除外
            String suffixPath = "";
            int underlineIndex = oldPath.indexOf("_");
            int suffixIndex = oldPath.lastIndexOf(".");
            suffixPath = oldPath.substring(suffixIndex, oldPath.length());
            // Same rewrite as subPicImage but with the full width: at 1080, the URL ends in
            // "_1080_0_100.jpg".
            newPath = oldPath.substring(0,underlineIndex)+"_"+ ScreenUtils.getScreenWidth(context)+"_0_100"+suffixPath;
        }else{
            newPath = oldPath;
        }
        return newPath;
    }


    /**
     * 截取第一个"_"之前的部分，拼接"_100_0_100.jpg"
     */
    public static String subSummalPicImage(String oldPath) {
        String newPath = "";
        if(TextUtils.isEmpty(oldPath)) {
            return "";
        }else if(oldPath.contains("_")){
            // No "http" or "storage" check is made, and the extension is always ".jpg". For
            // example, "a_5.png" becomes "a_100_0_100.jpg".
            newPath = oldPath.substring(0,oldPath.indexOf("_"))+"_100_0_100.jpg";
        }else{
            newPath = oldPath;
        }
        return newPath;
    }

}
