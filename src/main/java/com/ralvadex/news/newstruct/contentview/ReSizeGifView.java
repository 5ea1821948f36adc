/*
 * An ImageView that loads a single image URL through ImageLoader and measures itself so the
 * width-to-height ratio of its base size is kept when the parent forces a width. setImageUrl
 * stores the URL and resets the loadStarted flag, and load fetches only while that flag is clear,
 * so repeated RefreshEvents do not refetch. Detaching drops the drawable, and reattaching after a
 * load clears the flag and loads again.
 */
package com.ralvadex.news.newstruct.contentview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.newstruct.Loadable;
import com.ralvadex.news.newstruct.RefreshEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReSizeGifView extends ImageView implements Cleanable, Loadable {
    private AtomicBoolean loadStarted = new AtomicBoolean(false);
    private String imageUrl = null;

    /**
     * The base size is assigned after this(context), so this constructor also gets the fixed scale
     * type and placeholder color.
     */
    public ReSizeGifView(Context context,int width,int height){
        this(context);
        this.width = width;
        this.height = height;
    }
    public ReSizeGifView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(ResourceUtils.getDrawable(R.color.news_color_F8F8F8));
    }
    /**
     * This constructor sets neither the scale type nor the placeholder, and leaves width and
     * height at 0.
     */
    public ReSizeGifView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * width and height hold the last measured size, and onMeasure reports height as the measured
     * height.
     */
    private int width,height;

    public ReSizeGifView setSize(int w,int h){
        width = w;
        height = h;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureWidth(widthMeasureSpec);
        // measureWidth runs first because it may rescale height before height is read here.
        setMeasuredDimension(measuredWidth, height);
    }
    public int measureWidth(int measureWidth) {
        int specMode = MeasureSpec.getMode(measureWidth);// 获取测量模式
        int specSize = MeasureSpec.getSize(measureWidth); // 获取spec大小
        int size = 0;
        if (specMode == MeasureSpec.EXACTLY
                || specMode == MeasureSpec.AT_MOST) {
            size = specSize;
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            size = width;
        }
        // keep the aspect ratio when the width changes
        if (size != width){
            height = (int)((float)size/width*height);
            width = size;
        }
        return size;
    }

    public void recycleImage() {
        final Drawable d = getDrawable();
        // Only GIF and bitmap drawables are recycled; any other drawable is left as is.
        if (d == null) {
            return;
        }
        if (d instanceof GifDrawable) {
            ((GifDrawable) getDrawable()).recycle();
        } else if (d instanceof BitmapDrawable) {
            ((BitmapDrawable) d).getBitmap().recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getAndSet clears the flag only if a load had started, so load() can pass its
        // compareAndSet again and refill the drawable that detaching removed.
        if (loadStarted.getAndSet(false)) {
            load();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the drawable on detach is why onAttachedToWindow reloads.
        setImageDrawable(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        load();
    }

    @Override
    public void load() {
        // Loading happens once per URL. Later RefreshEvents do not fetch again until a new URL
        // is set or the view is reattached.
        if (imageUrl != null && loadStarted.compareAndSet(false, true)) {
            ImageLoader.load(imageUrl, 0, this);
            clearColorFilter();
        }
    }
    public ReSizeGifView setImageUrl(final String imageUrl,boolean autoLoad) {
        this.imageUrl = imageUrl;
        // The flag is reset so that a new URL loads even if the previous one already did.
        loadStarted.set(false);
        if (autoLoad) {
            load();
        }
        return this;
    }

    @Override
    public void clean() {
        setImageDrawable(null);
    }
}
