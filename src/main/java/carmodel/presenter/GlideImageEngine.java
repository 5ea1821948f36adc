/*
 * Implements ImageEngine on Glide. display turns an ImageRequest into a Glide request for an
 * ImageView. saveImage downloads the image as a file on an IO thread and copies it into the album
 * through FileUtil. loadBitmap returns an Observable that fetches a raw Bitmap. The other methods
 * pass lifecycle and memory calls on to Glide, and ImageLoadListener relays Glide's load results
 * to the request's ImageLoadCallback.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.drarono.root.glide.RoundRectCornerTransform;
import com.drarono.root.glide.GlideApp;
import com.drarono.root.glide.GlideRequest;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void display(final ImageRequest request, ImageView imageView) {
        Log.e("load","load");
        // Returns quietly when there is no view, request or context to load into.
        if (imageView == null || request == null || imageView.getContext() == null)
            return;
        GlideRequest<Drawable> builder = GlideApp.with(imageView)
                .load(request.getUrl())
        ;
        final int widthRequest = request.getWidth();
        final int heightRequest = request.getHeight();

        // Size is overridden only when both dimensions are set; a request with width 300 and
        // height 0 keeps Glide's own sizing from the view.
        if (widthRequest != 0 && heightRequest != 0) {
            builder.override(widthRequest, heightRequest);
        }

        // Only one transformation is applied: center crop wins over a custom transformation, which
        // wins over the rounded-corner default, so a request with both centerCrop and a circle
        // shows a square crop.
        if (request.isCenterCrop()) {
            builder.apply(RequestOptions.centerCropTransform());
        } else if (request.getTransformation() != null) {
            builder.apply(RequestOptions.bitmapTransform(request.getTransformation()));
        } else {
            // RoundRectCornerTransform receives the view's current scale type.
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
            if (imageView != null) {
                scaleType = imageView.getScaleType();
            }
            builder.apply(RequestOptions.bitmapTransform(new RoundRectCornerTransform(request.getCornerRadius(), request.getCornerType(), scaleType)));
        }

        //不缓存时用当前时间作为签名
        if (!request.isCacheable()) {
            // The timestamp differs on every call, so each load gets a distinct cache key and
            // Glide fetches again instead of reusing a cached copy.
            builder.signature(new ObjectKey(System.currentTimeMillis()));
        }

        // Placeholder and fallback come from the request's getters, which swap in the error image
        // for center-crop requests; the listener wraps the request's callback, which may be null.
        builder
                .placeholder(request.getPlaceholder())
                .fallback(request.getFallback())
                .listener(new ImageLoadListener(request.getListener()))
                .into(imageView);

    }

    private boolean isCenterCrop(ImageView imageView) {
        return imageView != null && imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP;
    }

    private boolean isFitCenter(ImageView imageView) {
        return imageView != null && imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER;
    }

    /**
     * Returns null for every request; display takes its placeholder from
     * ImageRequest.getPlaceholder instead.
     */
    @Override
    public Drawable getPlaceholderDrawable(ImageRequest request) {
        return null;
    }

    @Override
    public void saveImage(final Context context, final ImageRequest request, final SaveCallback callback) {
        // A missing context or request reports onError at once without starting any work.
        if (context != null && request != null) {
            ObservableOnSubscribe<File> onSubscribe = new ObservableOnSubscribe<File>() {

                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    if (context != null) {
                        // Blocks the IO thread until Glide has the image as a file in its cache,
                        // then copies it to the album; Integer.MIN_VALUE for both sizes is Glide's
                        // Target.SIZE_ORIGINAL, which asks for the full-size image.
                        emitter.onNext(FileUtil.saveToAlbum(GlideApp.with(context).asFile().load(request.getUrl()).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get()));
                    } else {
                        if (callback != null) {

                            callback.onError();
                        }
                    }
                }
            };

            // The download runs on the IO scheduler and results come back on the main thread, so
            // the callbacks may touch views.
            Observable.create(onSubscribe).subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onSaved((File) o);
                        }

                        public void onSaved(File cf) throws Exception {
                            if (cf != null && context != null) {
                                // The media scanner broadcast makes the saved file show up in
                                // gallery apps before the callback receives its absolute path.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cf.getPath()))));
                                //图片保存成功
                                if (callback != null) {
                                    callback.onSuccess(cf.getAbsolutePath());
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError();
                                }
                            }
                        }
                    }, new ResultConsumer() {

                        @Override
                        public void accept(Object throwable) throws Exception {
                            // Any exception from the download or the copy lands here and becomes
                            // onError.
                            onError((Throwable) throwable);
                        }

                        public void onError(Throwable result) throws Exception {
                            result.printStackTrace();
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void resume(Context context) {
        // resume and pause restart or hold the Glide requests tied to the given context;
        // ImageLoader3 forwards only non-Application contexts here.
        if (context != null)
            GlideApp.with(context).resumeRequests();
    }

    @Override
    public void pause(Context context) {
        if (context != null)
            GlideApp.with(context).pauseRequests();
    }

    @Override
    public void clearCache(Application application) {
        if (application != null) {
            // Empties only Glide's memory cache; the disk cache is left as it is.
            GlideApp.get(application).clearMemory();
        }
    }

    @Override
    public void trimMemory(Context context) {
        if (context != null) {
            // Lowers Glide's memory category, which shrinks its memory caches for the rest of the
            // process; ImageLoader3.init calls this once at start.
            GlideApp.get(context).setMemoryCategory(MemoryCategory.LOW);
        }
    }

    @Override
    public Observable<Bitmap> loadBitmap(final Context context, final String url) {
        // Nothing runs until subscription, and subscribeOn moves the blocking Glide get onto the
        // IO scheduler.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Load failures are printed and leave bitmap null, so a failed load ends the
                // Observable in an error instead of emitting null, which RxJava does not allow.
                Bitmap bitmap = null;
                try {
                    bitmap = GlideApp.with(context)
                            .asBitmap()
                            .load(url)
                            .submit().get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    throw new RuntimeException("excute ImageService getBitmap ,[" + url + "] is not avaliable");
                }
                emitter.onNext(bitmap);
            }
        }).subscribeOn(IoScheduler.io());
    }

    /**
     * Adapts Glide's RequestListener to ImageLoadCallback and logs view and image sizes when debug
     * logging is on.
     */
    public static class ImageLoadListener implements RequestListener<Drawable> {

        private ImageLoadCallback callback;

        public ImageLoadListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

            if (callback != null) {
                callback.onFailure();
            }
            // Returning false lets Glide go on and show the fallback or error drawable on the
            // target.
            return false;
        }


        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (target instanceof ImageViewTarget) {
                ImageView view = (ImageView) ((ImageViewTarget) target).getView();
                if (view != null) {
                    ImageLog.logInfo("view: width:[" + view.getMeasuredWidth() + "],height[" + view.getMeasuredHeight() + "]");
                }

            }
            ImageLog.logInfo("resource: width:[" + resource.getIntrinsicWidth() + "],height[" + resource.getIntrinsicHeight() + "]");
            // The callback's return value decides whether Glide still sets the drawable: true
            // means the callback handled it and the view is not updated, and with no callback
            // false keeps normal display.
            return callback != null ? callback.onResourceReady(resource) : false;
        }
    }
}
