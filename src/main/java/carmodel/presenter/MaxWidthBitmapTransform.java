/*
 * Glide bitmap transformation that shrinks any image at least 720 pixels wide to exactly 720 wide
 * while keeping its aspect ratio; narrower images keep their own size.
 */
package carmodel.presenter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 宽度不小于720的图片按比例缩放到720宽
 *
 */
public class MaxWidthBitmapTransform extends BitmapTransformation {
    public MaxWidthBitmapTransform() {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth is ignored, because the width cap is fixed at 720.
        return scaleToMaxWidth(pool, toTransform, 720, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    private Bitmap scaleToMaxWidth(BitmapPool pool, Bitmap bitmap, int maxWidth, int
            outHeight) {
        float sx = 1.0f;
        float sy = 1.0f;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Example: 1080x1920 gives sx = 720/1080 ≈ 0.667 and about 720x1280, while a 600-wide
        // image keeps scale 1 in both axes.
        if (srcWidth >= maxWidth) {
            sx = (1.0f * maxWidth) / srcWidth;
            sy = sx;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        matrix.postTranslate(0, 0);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
                .getHeight(), matrix, true);
    }

}
