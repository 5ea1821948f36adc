/*
 * Describes one image load as a mutable, chained request. ImageLoader3.load or from fills in the
 * default drawables, and setters and their many aliases adjust size, corners, cropping, caching
 * and callbacks. into, saveTo or loadBitmap then hand the request to the static engine in
 * ImageLoader3, and GlideImageEngine reads it back through the package-private getters. If the
 * engine has not been set up, into and saveTo do nothing and loadBitmap yields an Observable that
 * errors.
 */
package carmodel.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.drarono.root.glide.CornerType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ImageRequest {
    //原始数据
    private String url;
    /**
     * Cacheable defaults to true; only a false value makes the engine add a time-based signature.
     */
    private boolean cacheable = true;
    //配置数据
    private int placeholderRes;
    private int fallbackRes;
    private int errorRes;
    //显示相关的
    private int width;
    private int height;
    private int cornerRadius;
    /**
     * Corners default to all four, so setCornerRadius alone rounds every corner.
     */
    private CornerType cornerType = CornerType.ALL;
    private boolean centerCrop;
    //原始缓存策略
    private boolean memoryCache;
    private boolean diskCache;
    private boolean animate;
    //参与回调
    private ImageLoadCallback listener;
    private Transformation<Bitmap> transformation;

    /**
     * Copies only the three drawable ids from options; options must be non-null, since its fields
     * are read directly.
     */
    public static ImageRequest from(ImageOptions options) {
        ImageRequest request = new ImageRequest();
        request
                .setFallback(options.fallbackRes)
                .setPlaceholder(options.placeholderRes)
                .setError(options.errorRes);
        return request;
    }

    /** 同 ImageLoader3.load */
    public static ImageRequest load(String url) {
        return ImageLoader3.load(url);
    }

    /**
     * Same as load but with the cache flag set, through ImageLoader3.loadWithCache.
     */
    public static ImageRequest load(String url, boolean cacheable) {
        return ImageLoader3.loadWithCache(url, cacheable);
    }

    public ImageRequest() {

    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }


    /**
     * Center-crop requests show the error image as placeholder: with placeholder 10 and error 20
     * set, centerCrop true yields 20 and false yields 10.
     */
    int getPlaceholder() {
        return isCenterCrop() ? errorRes : placeholderRes;
    }

    boolean isDiskCache() {
        return diskCache;
    }

    boolean isMemoryCache() {
        return memoryCache;
    }

    boolean isAnimate() {
        return animate;
    }

    boolean isCenterCrop() {
        return centerCrop;
    }

    /**
     * Fallback follows the same swap and returns the error image when center crop is on.
     */
    int getFallback() {
        return isCenterCrop() ? errorRes : fallbackRes;
    }

    int getError() {
        return errorRes;
    }

    int getCornerRadius() {
        return cornerRadius;
    }

    CornerType getCornerType() {
        return cornerType;
    }

    ImageLoadCallback getListener() {
        return listener;
    }

    Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    String getUrl() {
        return url;
    }

    /**
     * Both sizes must be non-zero for the engine to apply them; setSize(200, 0) has no effect on
     * the load.
     */
    public ImageRequest setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest setDiskCache(boolean diskCache) {
        this.diskCache = diskCache;
        return this;
    }

    public ImageRequest setMemoryCache(boolean memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public ImageRequest setPlaceholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageRequest setAnimate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public ImageRequest setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public ImageRequest setFallback(int fallbackRes) {
        this.fallbackRes = fallbackRes;
        return this;
    }

    public ImageRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageRequest setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public ImageRequest setError(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /**
     * Resets cornerType to all corners, undoing an earlier setCorner with a narrower type.
     */
    public ImageRequest setCornerRadius(int cornerRadius) {
        return setCorner(cornerRadius, CornerType.ALL);
    }

    public ImageRequest setCorner(int cornerRadius, CornerType cornerType) {
        this.cornerRadius = cornerRadius;
        this.cornerType = cornerType;
        return this;
    }

    public ImageRequest setListener(ImageLoadCallback listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequest setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * 获取bitmap的时候,只获取原始bitmap
     */
    public Observable<Bitmap> loadBitmap(Context context) {
        if (ImageLoader3.engine != null) {
            return ImageLoader3.engine.loadBitmap(context, getUrl());
        } else {
            // Without an engine the Observable errors on subscribe instead of the method returning
            // null, so subscribers still get a terminal event.
            return Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    throw new RuntimeException("carhub image service is not avaliable");
                }
            });
        }
    }

    /**
     * Does nothing if ImageLoader3.init has not run; the view then keeps its current drawable.
     */
    public void into(ImageView imageView) {
        if (ImageLoader3.engine != null) {
            ImageLoader3.engine.display(this, imageView);
        }
    }


    /**
     * Like into, this is skipped silently without an engine, and the callback is then never
     * called.
     */
    public void saveTo(Context context, SaveCallback callback) {
        if (ImageLoader3.engine != null) {
            ImageLoader3.engine.saveImage(context, this, callback);
        }
    }

    // ---- 链式调用的常用写法 ----

    /** false 时不用默认的占位图与错误图 */
    public ImageRequest setOption(boolean withDefaults) {
        // Zeroing works one way only: passing true keeps whatever ids are currently set instead of
        // restoring the defaults, so the call's order relative to placeholder or error calls
        // matters.
        if (!withDefaults) {
            placeholderRes = 0;
            fallbackRes = 0;
            errorRes = 0;
        }
        return this;
    }

    public ImageRequest withOption(boolean withDefaults) {
        return setOption(withDefaults);
    }

    public ImageRequest placeholder(int placeholderRes) {
        // Sets the same id as both placeholder and fallback and leaves the error image unchanged.
        return setPlaceholder(placeholderRes).setFallback(placeholderRes);
    }

    public ImageRequest placeholder(com.drarono.root.image.ImageDetaultType type) {
        // A type sets all three drawables to its resId; null leaves the request unchanged.
        return type == null ? this : placeholder(type.resId).setError(type.resId);
    }

    /**
     * type, setType, defaultType, setDefaultType, defaultImage and setDefaultImgType all delegate
     * to placeholder(type).
     */
    public ImageRequest type(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest setType(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest defaultType(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest setDefaultType(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest defaultImage(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest error(int errorRes) {
        return setError(errorRes);
    }

    /**
     * radius, rounded, roundCorner, transform, corner, cornerRadius, roundedCorners and override
     * with one int all call setCornerRadius, as does resize with one int.
     */
    public ImageRequest radius(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest rounded(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest roundCorner(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest transform(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest corner(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest cornerRadius(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest roundedCorners(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    /**
     * The float radius is truncated toward zero, so 7.9f becomes 7.
     */
    public ImageRequest round(float cornerRadius) {
        return setCornerRadius((int) cornerRadius);
    }

    public ImageRequest corner(int cornerRadius, CornerType cornerType) {
        return setCorner(cornerRadius, cornerType);
    }

    public ImageRequest cornerRadius(int cornerRadius, CornerType cornerType) {
        return setCorner(cornerRadius, cornerType);
    }

    public ImageRequest roundedCorners(int cornerRadius, CornerType cornerType) {
        return setCorner(cornerRadius, cornerType);
    }

    public ImageRequest transform(int cornerRadius, CornerType cornerType) {
        return setCorner(cornerRadius, cornerType);
    }

    public ImageRequest roundCorners(int cornerRadius, CornerType cornerType) {
        return setCorner(cornerRadius, cornerType);
    }

    public ImageRequest setDefaultImgType(com.drarono.root.image.ImageDetaultType type) {
        return placeholder(type);
    }

    public ImageRequest resize(int width, int height) {
        return setSize(width, height);
    }

    public ImageRequest cacheOnDisk(boolean diskCache) {
        return setDiskCache(diskCache);
    }

    public ImageRequest skipMemoryCache(boolean skip) {
        // The argument is inverted: skipMemoryCache(true) stores memoryCache as false.
        return setMemoryCache(!skip);
    }

    /**
     * Returns loadBitmap's Observable; it does not resume the engine.
     */
    public Observable<Bitmap> resume(Context context) {
        return loadBitmap(context);
    }

    public void saveImage(Context context, SaveCallback callback) {
        saveTo(context, callback);
    }

    /**
     * Starts a save to the album, exactly as saveTo does.
     */
    public void init(Context context, SaveCallback callback) {
        saveTo(context, callback);
    }

    public void download(Context context, SaveCallback callback) {
        saveTo(context, callback);
    }

    public ImageRequest round(float cornerRadius, CornerType cornerType) {
        return setCorner((int) cornerRadius, cornerType);
    }

    /** 圆形显示 */
    public ImageRequest setCircle(boolean circle) {
        // true installs Glide's CircleCrop as the custom transformation and replaces any earlier
        // one; false changes nothing, and display still ignores the circle on a center-crop
        // request.
        return circle ? setTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()) : this;
    }

    public ImageRequest circle(boolean circle) {
        return setCircle(circle);
    }

    public ImageRequest circleCrop(boolean circle) {
        return setCircle(circle);
    }

    public ImageRequest asCircle(boolean circle) {
        return setCircle(circle);
    }

    public ImageRequest setRounded(boolean rounded) {
        // Only clears the radius; true leaves the current radius and corner type as they are.
        if (!rounded) {
            cornerRadius = 0;
        }
        return this;
    }

    public ImageRequest transform(Transformation<Bitmap> transformation) {
        return setTransformation(transformation);
    }

    public ImageRequest centerCrop(boolean centerCrop) {
        return setCenterCrop(centerCrop);
    }

    /** 按控件大小显示时走默认的裁剪;否则按原图比例 */
    public ImageRequest fitView(boolean fitView) {
        return this;
    }

    /** 圆角(车型列表的封面、头图) */
    public ImageRequest resize(int cornerRadius) {
        // This one-int resize sets the corner radius, not the size; resize(width, height) sets
        // dimensions.
        return setCornerRadius(cornerRadius);
    }

    public ImageRequest loadWithCache(boolean cacheable) {
        return setCacheable(cacheable);
    }

    public ImageRequest override(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    /** 品牌标志:整图显示,不裁剪 */
    public ImageRequest asLogo(boolean logo) {
        // Inverts the flag: asLogo(true) turns center crop off, and asLogo(false) turns it on.
        return setCenterCrop(!logo);
    }

    public ImageRequest fadeIn(boolean animate) {
        return setAnimate(animate);
    }

    public ImageRequest crossFade(boolean animate) {
        return setAnimate(animate);
    }

    public ImageRequest cache(boolean cacheable) {
        return setCacheable(cacheable);
    }

    public ImageRequest skipCache(boolean skip) {
        // skipCache(true) stores cacheable as false, which makes every display fetch again.
        return setCacheable(!skip);
    }

    public ImageRequest listener(ImageLoadCallback listener) {
        return setListener(listener);
    }

    public ImageRequest listener(final com.drarono.root.image.ImageLoadListener listener) {
        // A null listener clears the callback; otherwise the adapter forwards failure and ready
        // calls, and its return value decides whether Glide still sets the drawable.
        return setListener(listener == null ? null : new ImageLoadCallback() {
            @Override
            public void onFailure() {
                listener.onLoadFailed();
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable drawable) {
                return listener.onResourceReady(drawable);
            }
        });
    }

    /**
     * Same adaptation for the other listener type, whose success method is onLoadSuccess.
     */
    public ImageRequest listener(final imageloader.ImageLoadListener listener) {
        return setListener(listener == null ? null : new ImageLoadCallback() {
            @Override
            public void onFailure() {
                listener.onLoadFailed();
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable drawable) {
                return listener.onLoadSuccess(drawable);
            }
        });
    }

    /**
     * asBitmap, with and context all return loadBitmap's Observable.
     */
    public Observable<Bitmap> asBitmap(Context context) {
        return loadBitmap(context);
    }

    public Observable<Bitmap> with(Context context) {
        return loadBitmap(context);
    }

    public Observable<Bitmap> context(Context context) {
        return loadBitmap(context);
    }

    public void save(Context context, SaveCallback callback) {
        saveTo(context, callback);
    }

    /** 保存到相册,成功时交回文件路径 */
    public void download(Context context, final com.drarono.root.image.ImageLoadCallback callback) {
        saveTo(context, new SaveCallback() {
            @Override
            public void onSuccess(String path) {
                if (callback != null) {
                    callback.onSuccess(path);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

}
