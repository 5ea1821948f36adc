// Stand-in for PictureSelector 2.x PhotoView: told of a fling with one finger.
package com.luck.picture.lib.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
