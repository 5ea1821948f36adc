/*
 * Keeps the image engine and the default options in static fields. init must run first; after
 * that, load builds ImageRequest objects filled in with the defaults. resume, pause and clearCache
 * pass through to the engine.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 这里采用静态变量方式
 */
public class ImageLoader3 {
    static ImageEngine engine;
    private static ImageOptions defaultOptions;

    /**
     * Options must be non-null for load to work, since ImageRequest.from reads their fields; a
     * null value is only logged here.
     */
    public static void init(Context context, ImageOptions options) {
        if (options == null) {
            ImageLog.logError("you need to config default imageloader");
        }
        defaultOptions = options;
        engine = new GlideImageEngine();
        // The engine is created and its memory category lowered before logging is switched on from
        // the app's debuggable flag.
        engine.trimMemory(context);
        //set the debug
        ImageLog.setEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }


    public static ImageRequest load(String url) {
        return ImageRequest.from(defaultOptions).setUrl(url);
    }

    public static ImageRequest loadWithCache(String url, boolean cacheable) {
        return ImageRequest.from(defaultOptions).setUrl(url).setCacheable(cacheable);
    }

    public static void resume(Context context) {
        // Application contexts are skipped and engine errors are printed, so these lifecycle calls
        // never throw to the caller.
        if (!(context instanceof Application) && engine != null) {
            try {
                engine.resume(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void pause(Context context) {
        if (!(context instanceof Application) && engine != null) {
            try {
                engine.pause(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearCache(Application application) {
        // Unlike resume and pause, this has no null check, so init must have run.
        engine.clearCache(application);
    }
}
