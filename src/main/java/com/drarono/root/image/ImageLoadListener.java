/*
 * Hook run when an image finishes displaying. Only onResourceReady must be implemented; the
 * failure and clear callbacks do nothing unless overridden.
 */
package com.drarono.root.image;

import android.graphics.drawable.Drawable;

/**
 * 图片显示结束时的回调;失败与清除按需覆写
 */
public abstract class ImageLoadListener {
    /** 返回true时不再把图片设置到控件上 */
    public abstract boolean onResourceReady(Drawable resource);

    public void onLoadFailed() {
    }

    public void onLoadCleared() {
    }
}
