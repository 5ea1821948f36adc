/*
 * Static facade over ImageLoader3 and Glide. load and bitmap both start an ImageRequest through
 * ImageLoader3.load, pause and resume forward per context, and clear empties Glide's memory cache.
 * The eagerly created singleton serves getInstance callers.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

public class ImageLoader {

    private static ImageLoader instance = new ImageLoader();

    @NonNull
    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(@NonNull Application app, boolean isDebug) {
    }

    /** 开始一个图片请求,由ImageLoader3的引擎执行 */
    public static ImageRequest load(String url) {
        return ImageLoader3.load(url);
    }

    /**
     * Builds the same request as load; no bitmap-specific setup is applied here.
     */
    public static ImageRequest bitmap(String url) {
        return ImageLoader3.load(url);
    }

    public static void pauseRequests(Context context) {
        ImageLoader3.pause(context);
    }

    public static void resumeRequests(Context context) {
        ImageLoader3.resume(context);
    }

    public static void clear(Context context) {
        // A null context is ignored instead of being passed to Glide.get.
        if (context != null) {
            com.bumptech.glide.Glide.get(context).clearMemory();
        }
    }

    public static void clearMemory(Context context) {
        clear(context);
    }

    public void displayImage(String url, ImageView imageView) {

    }

}
