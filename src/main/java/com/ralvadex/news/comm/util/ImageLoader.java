/*
 * Wraps ImageLoader3's request builder in fixed call shapes. Most methods route to one of two
 * loadImage overloads. One sets a light default placeholder and an optional corner radius. The
 * other uses the caller's resource as both the placeholder and the error image. The circle and
 * listener variants build their request directly from load(url). Each call builds its own request
 * and ends with into(imageView), so calls share nothing.
 */
package com.ralvadex.news.comm.util;

import android.widget.ImageView;

import com.drarono.root.image.ImageLoadListener;
import com.drarono.root.image.ImageDetaultType;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ImageRequest;

/**
 * 资讯模块加载图片的写法:(地址, 圆角px, 控件),(地址, 控件, 默认图),(地址, 控件);圆角为0时不做圆角
 */
public class ImageLoader {

    /**
     * The base of every other method here. A caller can chain more options on the returned request
     * before calling into.
     */
    public static ImageRequest load(String url) {
        return ImageLoader3.load(url);
    }

    public static void load(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, 0, imageView);
    }

    public static void load(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    /** 按给定的宽高加载,结果交给监听 */
    public static void load(String url, ImageView imageView, int placeholderRes, int width, int height,
                            ImageLoadListener listener) {
        // into comes last in the chain, after the placeholder, size and listener are set on the
        // request.
        load(url).placeholder(placeholderRes).setSize(width, height).listener(listener).into(imageView);
    }

    /** 按圆角加载,圆角为0时原样显示 */
    public static void loadImage(String url, int cornerRadius, ImageView imageView) {
        // Only this overload uses the fixed light placeholder. Unlike the placeholder overload, it
        // sets no error image.
        ImageRequest request = load(url).placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL);
        // A zero or negative radius skips rounding, so loadImage(url, 0, view) shows the picture
        // with square corners. A radius of 8 is passed on unchanged as 8.
        if (cornerRadius > 0) {
            request.setCornerRadius(cornerRadius);
        }
        request.into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, 0, imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        // The same resource is shown while loading and again if loading fails.
        load(url).placeholder(placeholderRes).setError(placeholderRes).into(imageView);
    }

    /**
     * From here to loadRoundCorner, every radius overload just forwards to loadImage(url,
     * cornerRadius, view). Their different names add no different behaviour.
     */
    public static void display(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void displayImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadRoundedImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadRoundImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void displayRounded(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void displayRoundImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadRounded(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void displayThumbnail(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadCornerImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadLargeImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadBannerImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadDefault(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadVideoCover(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadCoverImage(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void displayImageRounded(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadFirst(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    public static void loadRoundCorner(String url, int cornerRadius, ImageView imageView) {
        loadImage(url, cornerRadius, imageView);
    }

    /**
     * These three-argument forms forward to the placeholder overload, so they also get an error
     * image.
     */
    public static void display(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    public static void displayImage(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    public static void loadAvatar(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    public static void loadWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        loadImage(url, imageView, placeholderRes);
    }

    /**
     * Radius 0, so the default placeholder is used with no rounding.
     */
    public static void display(String url, ImageView imageView) {
        loadImage(url, 0, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        loadImage(url, 0, imageView);
    }

    /**
     * Unlike the loadAvatar overload that takes a placeholder, this one crops to a circle and sets
     * no placeholder itself.
     */
    public static void loadAvatar(String url, ImageView imageView) {
        load(url).setCircle(true).into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView) {
        load(url).setCircle(true).into(imageView);
    }

    /**
     * Only the listener is set: there is no placeholder and no rounding.
     */
    public static void loadWithListener(String url, ImageView imageView, ImageLoadListener listener) {
        load(url).listener(listener).into(imageView);
    }
}
