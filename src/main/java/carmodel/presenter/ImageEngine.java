/*
 * Defines the image backend that ImageLoader3 holds and ImageRequest calls into: display into a
 * view, save to the album, fetch a Bitmap, and pass lifecycle and memory events on to the loader.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Observable;

interface ImageEngine {
    void display(final ImageRequest request, ImageView imageView);

    Drawable getPlaceholderDrawable(ImageRequest request);

    void saveImage(Context context, ImageRequest request, SaveCallback callback);

    void resume(Context context);

    void pause(Context context);

    void clearCache(Application application);

    void trimMemory(Context context );

    Observable<Bitmap> loadBitmap(Context context, String url);

}
