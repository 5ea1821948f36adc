package com.ralvadex.news.comm.util;

import android.widget.ImageView;

/** Loads the pictures of the detail pages: covers and logos with a corner radius, avatars with a placeholder. */
public final class ImageLoadUtil {

    private ImageLoadUtil() {
    }

    public static void loadCover(String url, int cornerRadius, ImageView imageView) {
        ImageLoader.load(url, cornerRadius, imageView);
    }

    public static void loadLogo(String url, int cornerRadius, ImageView imageView) {
        ImageLoader.load(url, cornerRadius, imageView);
    }

    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        ImageLoader.loadImage(url, imageView, placeholderRes);
    }
}
