/*
 * Callbacks for the end of a large-image load: failure or success.
 */
package imageloader;

import android.graphics.drawable.Drawable;

/**
 * 大图加载结束时的回调
 */
public interface ImageLoadListener {
    void onLoadFailed();

    /** 返回true时不再把图片设置到控件上 */
    boolean onLoadSuccess(Drawable drawable);
}
