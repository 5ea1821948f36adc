/*
 * Soft reference to a Bitmap that counts as valid only while it has not been collected and has not
 * been recycled.
 */
package carmodel.presenter;

import android.graphics.Bitmap;

public class BitmapRef extends SoftRefHolder<Bitmap> {
	
	public BitmapRef(Bitmap obj) {
		super(obj);
	}

	@Override
	public boolean isValid() {
		Bitmap bitmap = get();
		return bitmap != null && !bitmap.isRecycled();
	}

}
