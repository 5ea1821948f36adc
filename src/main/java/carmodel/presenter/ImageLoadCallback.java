/*
 * Receives the outcome of an image load started from an ImageRequest.
 */
package carmodel.presenter;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onFailure();
    //返回值，如果true，那么其他的回调将不会执行
    boolean onResourceReady(Drawable drawable);
}
