/*
 * A Glide transformation that scales the source uniformly until it covers a fixed target size. It
 * crops horizontally at the centre and vertically at the top, centre or bottom. The target size
 * and crop type also form the disk cache key, equality and hash, so Glide treats two instances
 * with equal values as the same transformation.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 把图片等比放大铺满 width x height,按 CropType 保留上、中或下部
 */
public class CropTransformation extends BitmapTransformation {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private final int width;
    private final int height;
    private final CropType cropType;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A width or height of zero or less falls back to the source's own size for that side.
        int w = width > 0 ? width : toTransform.getWidth();
        int h = height > 0 ? height : toTransform.getHeight();
        // A source with no config gets an ARGB_8888 target.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(w, h, config);
        bitmap.setHasAlpha(true);
        // The larger ratio makes the image cover the whole target. For example, a 200x100 source
        // into 100x100 gives scale max(0.5, 1) = 1. The 200 px width then centres with left = -50,
        // so 50 px are cut from each side.
        float scale = Math.max((float) w / toTransform.getWidth(), (float) h / toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (w - scaledWidth) / 2;
        float top;
        if (cropType == CropType.TOP) {
            top = 0;
        } else if (cropType == CropType.BOTTOM) {
            // Aligns the scaled image's bottom edge with the target's, so top is zero or negative
            // and the upper part is cut off.
            top = h - scaledHeight;
        } else {
            top = (h - scaledHeight) / 2;
        }
        new Canvas(bitmap).drawBitmap(toTransform, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change with width, height and crop type; otherwise Glide could reuse a
        // cached bitmap made with other settings.
        messageDigest.update(("CropTransformation" + width + "x" + height + cropType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation && ((CropTransformation) o).width == width
                && ((CropTransformation) o).height == height && ((CropTransformation) o).cropType == cropType;
    }

    @Override
    public int hashCode() {
        return ("CropTransformation" + width + "x" + height + cropType).hashCode();
    }
}
