// Stand-in for Umeng share: an image to share, from a bitmap, a resource or a URL (only a URL reaches the platform's app as text).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
