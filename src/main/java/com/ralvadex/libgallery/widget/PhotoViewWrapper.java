/*
 * Wraps a PhotoView for a full-screen image page. Construction caps the zoom at 2x and makes a
 * tap, or a fast horizontal fling, finish the hosting Activity. load stores a URL and listener and
 * then loads through ImageLoader, with a background colour as both placeholder and error image.
 * The listener's onPrepare fires before each load, and loadImage can be called again to retry with
 * the stored URL and listener.
 */
package com.ralvadex.libgallery.widget;

import carmodel.presenter.ImageLoadCallback;
import carmodel.presenter.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintContextWrapper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.libgallery.R;
import com.luck.picture.lib.photoview.OnSingleFlingListener;
import com.luck.picture.lib.photoview.PhotoView;

public class PhotoViewWrapper {
    private static final String TAG = "PhotoViewWrapper";
    private PhotoView photoView;
    private String imageUrl;
    private PhotoLoadListener loadListener;

    public PhotoViewWrapper(PhotoView photoView) {
        this.photoView = photoView;
        //初始化图片显示控件
        if (this.photoView != null) {
            //设置缩放的极限大小
            this.photoView.setMaximumScale(2.0f);
            //点击图片关闭页面
            this.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });
            //快速横向滑动关闭页面
            this.photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    Log.d(TAG, "onFling: ---------velocityX[" + velocityX + "]------velocityY[" + velocityY + "]");
                    // Only the absolute horizontal speed is tested, so a fling in either direction
                    // closes the page; velocityY is only logged.
                    if (Math.abs(velocityX) > 4000) {
                        finishActivity(PhotoViewWrapper.this.photoView);
                    }

                    // Returning false leaves the fling unconsumed, including when it has just
                    // finished the Activity.
                    return false;

                }
            });
        }
    }

    public void load(String imageUrl, PhotoLoadListener photoLoadListener) {
        this.imageUrl = imageUrl;
        this.loadListener = photoLoadListener;
        loadImage();
    }

    /**
     * The listener is optional: without one there is no onPrepare call and the loader receives
     * null.
     */
    public void loadImage() {
        if (photoView != null) {
            if (loadListener != null) {
                //开始加载图片
                loadListener.onPrepare();
            }
            ImageLoader.load(imageUrl)
                    .fadeIn(true)//开启渐显
                    .placeholder(R.color.gallery_pic_load_bg)//加载中预览
                    .error(R.color.gallery_pic_load_bg)//错误图片预览
                    .listener(loadListener)//设置加载监听器 回调结果
                    .into(photoView);
        }
    }

    /**
     * 结束当前Activity
     */
    private void finishActivity(View view) {
        // The view's context is unwrapped one level when it is a TintContextWrapper; any other
        // context that is not an Activity leaves the page open.
        if (view != null) {
            Context context = view.getContext();
            if (context instanceof TintContextWrapper) {
                context = ((TintContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
    }

    /**
     * Subclasses supply onPrepare and the remaining ImageLoadCallback methods; onResourceReady
     * returns false unless overridden.
     */
    public static abstract class PhotoLoadListener implements ImageLoadCallback {

        protected abstract void onPrepare();

        @Override
        public boolean onResourceReady(Drawable resource) {
            return false;
        }
    }
}
