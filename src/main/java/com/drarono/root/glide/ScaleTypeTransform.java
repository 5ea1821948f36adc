/*
 * Resizes a bitmap for Glide according to an ImageView scale type. transform builds one
 * scale-and-offset matrix: FIT_XY shrinks each oversized axis on its own, CENTER_CROP scales
 * uniformly to cover the target and centers the overflow, and any other type shrinks uniformly by
 * width or returns the input untouched. CENTER_CROP draws into a pool bitmap of exactly the target
 * size, while the other types copy the whole source through the matrix.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.security.MessageDigest;

public class ScaleTypeTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private static final String CACHE_KEY = "com.drarono.root.glide.ScaleBitmap";

    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(CHARSET);

    private ImageView.ScaleType scaleType;

    public ScaleTypeTransform(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = toTransform;
        float scale = 1f;
        float scaleX = 1f;
        float scaleY = 1f;
        float translateX = 0f;
        float translateY = 0f;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A null scaleType throws NullPointerException at this switch.
        switch (scaleType) {
            case FIT_XY:
                if (width >= outWidth) {
                    scale = (outWidth * 1f / width);
                    scaleX = scale;
                }

                if (height >= outHeight) {
                    scale = (outHeight * 1f / height);
                    scaleY = scale;
                }
                break;
            case CENTER_CROP:
                float maxScale = 1f;
                // Cross-multiplying compares aspect ratios without dividing. For a 400x200 source
                // and a 100x100 target, 40000 > 20000, so maxScale is 100/200 = 0.5 and translateX
                // is (100 - 200) * 0.5 = -50, which centers the 200-pixel-wide scaled image.
                if ((width * outHeight) > (outWidth * height)) {
                    maxScale = outHeight * 1f / height;
                    translateX = (outWidth - width * maxScale) * 0.5f;
                } else {
                    maxScale = outWidth * 1f / width;
                    translateY = (outHeight - height * maxScale) * 0.5f;
                }

                scaleX = maxScale;
                scaleY = maxScale;

                translateX += 0.5f;
                translateY += 0.5f;
                break;
            default:
                // The width factor is used for both axes, so an 800x600 source with a 400x400
                // target becomes 400x300. A source narrower than the target comes back as is, even
                // when it is taller.
                if (width >= outWidth) {
                    scale = (outWidth * 1f / width);
                    scaleX = scale;
                    scaleY = scale;
                } else {
                    return result;
                }
                break;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
            // The canvas is only outWidth by outHeight, so drawing through the matrix crops
            // whatever the offset pushes past the edges; setHasAlpha carries over the source's
            // alpha flag.
            result = pool.get(outWidth, outHeight, config);
            result.setHasAlpha(toTransform.hasAlpha());
            new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            return result;
        }
        result = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // String.valueOf writes the enum name, or "null" for a null field, so cached results are
        // keyed by scale type.
        messageDigest.update(String.valueOf(scaleType).getBytes(CHARSET));
    }
}
