/*
 * Maps each placeholder style to the drawable shown before an image loads or when loading fails.
 * As written, all four constants point to the same light placeholder drawable.
 */
package com.drarono.root.image;

import com.ralvadex.libcommon.R;

/**
 * 图片加载前和加载失败时显示的默认图
 */
public enum ImageDetaultType {
    IMGTYPE_LIGHT_BIG(R.drawable.common_d_default_img_holder_light),
    IMGTYPE_LIGHT_NORMAL(R.drawable.common_d_default_img_holder_light),
    IMGTYPE_LIGHT_SMALL(R.drawable.common_d_default_img_holder_light),
    IMGTYPE_DARK_NORMAL(R.drawable.common_d_default_img_holder_light);

    public final int resId;

    ImageDetaultType(int resId) {
        this.resId = resId;
    }
}
