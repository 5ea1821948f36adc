package support;

import android.graphics.Bitmap;

/** The last frame captured from a short video (the share image is made from it). */
public final class ScreenshotHolder {
    private static final ScreenshotHolder INSTANCE = new ScreenshotHolder();
    private Bitmap bitmap;

    public static ScreenshotHolder getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
