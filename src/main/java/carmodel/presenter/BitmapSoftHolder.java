/*
 * Holds a Bitmap through a soft reference and counts it valid only while it is still referenced
 * and not recycled.
 */
package carmodel.presenter;

import android.graphics.Bitmap;

public class BitmapSoftHolder extends SoftHolder<Bitmap> {

    public BitmapSoftHolder(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean isValid() {
        Bitmap bitmap = get();
        return bitmap != null && !bitmap.isRecycled();
    }
}
