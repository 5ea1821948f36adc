package com.ralvadex.personalcenter.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Small bitmap conversions for the personal centre's views.
 */
public class BitmapHelper {

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Scales the bitmap to the given height, keeping its aspect ratio. */
    public static Bitmap scaleToSize(Bitmap bitmap, int height) {
        if (bitmap == null || bitmap.getHeight() == 0) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
