/*
 * Holds one image drawn inside a table cell: its fixed bounds and, once loaded, its bitmap. The
 * table sets an invalidate callback, calls load, and redraws when the callback fires on the main
 * thread.
 */
package com.ralvadex.news.newstruct;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.conetentmodel.LImage;

import carmodel.presenter.ImageRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * An image drawn inside a table cell: where it goes (bounds) and, once loaded, its bitmap; the
 * table redraws through the invalidate callback when it arrives.
 */
public class ImageDrawInfo implements Loadable {
    public final LImage image;
    public final Rect bounds;
    public Bitmap bitmap;
    private Runnable invalidateCallback;
    /**
     * Set when a request starts and cleared only on failure, so a successful load is never
     * repeated, while a failed one can be retried by calling load again.
     */
    private boolean loading;

    public ImageDrawInfo(LImage image, Rect bounds) {
        this.image = image;
        this.bounds = bounds;
    }

    public void setInvalidateCallback(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    @Override
    public void load() {
        // Repeated calls while a request is in flight, or after it has succeeded, do nothing; an
        // image without a URL never loads.
        if (loading || image == null || image.imageUrl == null) {
            return;
        }
        loading = true;
        // Results are delivered on the main thread, so the bitmap field and the redraw are touched
        // only there.
        ImageRequest.load(image.imageUrl).loadBitmap(ResourceUtils.getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap loaded) {
                        // If no callback has been set yet, the bitmap is still kept and shows on
                        // the table's next draw.
                        bitmap = loaded;
                        if (invalidateCallback != null) {
                            invalidateCallback.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Allows a later load call to try again; no bitmap is set.
                        loading = false;
                    }
                });
    }
}
