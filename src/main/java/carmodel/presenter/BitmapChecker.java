/*
 * Softly holds a Bitmap, which counts as valid while it is reachable and not recycled.
 */
package carmodel.presenter;

import android.graphics.Bitmap;

public class BitmapChecker extends SoftRefChecker<Bitmap> {
    public BitmapChecker(Bitmap referent) {
        super(referent);
    }

    @Override
    public boolean isValid() {
        // The referent is read once so both checks test the same object.
        Bitmap b=get();
        return  b!=null&&!b.isRecycled();
    }
}
