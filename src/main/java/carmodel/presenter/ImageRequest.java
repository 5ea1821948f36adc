package carmodel.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.drarono.root.glide.CornerType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Fluent request seeded from ImageOptions and run by ImageLoader3.engine. cacheable defaults to
 * true, and a width or height of 0 means unset.
 */
public class ImageRequest {
    //原始数据
    private String url;
    private boolean cacheable = true;
    //配置数据
    private int placeholderRes;
    private int fallbackRes;
    private int errorRes;
    //显示相关的
    private int width;
    private int height;
    private int cornerRadius;
    private CornerType cornerType;
    private boolean centerCrop;
    //原始缓存策略
    private boolean memoryCache;
    private boolean diskCache;
    private boolean animate;
    //参与回调
    private ImageLoadCallback listener;
    private Transformation<Bitmap> transformation;

    /**
     * options must be non-null. ImageLoader3.load passes defaultOptions here.
     */
    public static ImageRequest from(ImageOptions options) {
        ImageRequest request = new ImageRequest();
        request
                .setFallback(options.errorRes)
                .setPlaceholder(options.placeholderRes)
                .setError(options.fallbackRes);
        return request;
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
     * Center-crop requests return errorRes here instead of placeholderRes. getFallback does the
     * same.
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
     * display uses the size only when both width and height are non-zero.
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
     * Rounds all corners. Use setCorner to pick which corners are rounded.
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
            return Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    throw new RuntimeException("carhub image service is not avaliable");
                }
            });
        }
    }

    /**
     * Does nothing until ImageLoader3.init has created the engine.
     */
    public void into(ImageView imageView) {
        if (ImageLoader3.engine != null) {
            ImageLoader3.engine.display(this, imageView);
        }
    }


    /**
     * Without an engine, the callback is never called.
     */
    public void saveTo(Context context, SaveCallback callback) {
        if (ImageLoader3.engine != null) {
            ImageLoader3.engine.saveImage(context, this, callback);
        }
    }

}
