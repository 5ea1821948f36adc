/*
 * Scales a Glide bitmap to the requested size and paints it with rounded corners of a fixed pixel
 * radius, taking one of two paths chosen by the centerCrop flag. With the flag set, transform
 * center-crops through Glide's TransformationUtils, empties the pool, and then roundBitmap redraws
 * the crop through a shader limited to a rounded rectangle. Without the flag, scaleDownBitmap
 * shrinks each axis on its own and Glide's roundedCorners does the rounding. equals, hashCode and
 * updateDiskCacheKey let Glide tell instances apart in its caches.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundRectCornerCropTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private static final String CACHE_KEY = "com.drarono.root.glide.RoundRectCor";
    /**
     * CHARSET is the charset constant inherited from Glide's Key interface; the bytes are computed
     * once and fed into each disk-key digest.
     */
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(CHARSET);

    private final int radius;
    private final boolean centerCrop;

    public RoundRectCornerCropTransform(int radius, boolean centerCrop) {
        this.radius = radius;
        this.centerCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = toTransform;
        // In the centerCrop path, this class rounds the corners itself. In the other path, the
        // shrunk bitmap goes to TransformationUtils.roundedCorners, and only when radius is positive.
        if (centerCrop) {
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            // Removes the bitmaps the pool holds before roundBitmap asks it for a canvas bitmap
            // the size of the crop.
            pool.clearMemory();
            result = roundBitmap(pool, bitmap);
        } else {
            Bitmap bitmap = scaleDownBitmap(toTransform, outWidth, outHeight);
            if (radius > 0) {
                result = TransformationUtils.roundedCorners(pool, bitmap, radius);
            } else {
                result = bitmap;
            }
        }
        return result;
    }

    /**
     * Shrinks only the axes where the source is at least as large as the target, each by its own
     * factor, and never enlarges, so the aspect ratio can change. For example, a 400x300 source
     * with a 200x200 target gets scaleX 0.5 and scaleY about 0.667, giving 200x200, while a
     * 100x300 source keeps scaleX 1 and ends up 100x200. The translation stays zero, and
     * createBitmap with filter true smooths the resampling.
     */
    private Bitmap scaleDownBitmap(Bitmap source, int outWidth, int outHeight) {
        float scale = 1f;
        float scaleX = 1f;
        float scaleY = 1f;
        float translateX = 0f;
        float translateY = 0f;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= outWidth) {
            scale = (outWidth * 1f / width);
            scaleX = scale;
        }

        if (height >= outHeight) {
            scale = (outHeight * 1f / height);
            scaleY = scale;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Returns the input unchanged when it is null or radius is not positive. Otherwise it takes an
     * ARGB_8888 bitmap of the same size from the pool, or creates one if the pool gives null. It
     * then draws an anti-aliased rounded rectangle filled by a clamped shader of the input, so
     * pixels outside the corner arcs keep whatever the destination bitmap holds.
     */
    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        Bitmap result = bitmap;
        if (bitmap != null && radius > 0) {
            Bitmap newBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (newBitmap == null) {
                newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            result = newBitmap;
        }
        return result;
    }

    /**
     * The key holds only the class name and the radius, so two instances that differ only in
     * centerCrop produce the same string.
     */
    public String getCacheKey() {
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundRectCornerCropTransform) {
            RoundRectCornerCropTransform other = (RoundRectCornerCropTransform) o;
            // Equality compares radius and the centerCrop flag.
            return radius == other.radius && centerCrop == other.centerCrop;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes only the cache key string and radius, so instances that differ only in centerCrop
        // share a hash code but still compare unequal, which the equals contract allows.
        return com.bumptech.glide.util.Util.hashCode(
                CACHE_KEY.hashCode(),
                com.bumptech.glide.util.Util.hashCode(radius)
        );
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // ByteBuffer writes big-endian by default, so radius 8 adds the bytes 00 00 00 08; one
        // byte for the centerCrop flag follows.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update((byte) (centerCrop ? 1 : 0));
    }

}
