/*
 * Draws its image at full width in a fixed 335:445 shape that can be taller than the view, then
 * shifts it upward so a scroll-driven window of the image shows. onSizeChanged records the visible
 * height, updateScale turns a scroll offset into a fraction, and onDraw moves the canvas up by
 * that fraction of the hidden height.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * description ： 镂空广告图
 */

public class HollowAdImageView extends AppCompatImageView {
    private int visibleHeight = 0;
    /**
     * Starts at 1, so until updateScale runs the image is shifted by its whole hidden height and
     * its bottom part shows.
     */
    private float scale = 1f;
    private boolean enableScroll;

    public HollowAdImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        visibleHeight = h;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // 原始宽高比为 335:445
        int targetWidth = getWidth();
        // Example: a 670 px wide view gives a height of 890. With visibleHeight 400, 490 px are
        // hidden, and scale 0.5 shifts the image up 245 px.
        int targetHeight = (int) ((((float) getWidth()) / 335f) * (445f));
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        int hideHeight = targetHeight - visibleHeight;
        canvas.save();
        canvas.translate(0, -scale * hideHeight);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void updateScale(int scrollHeight, int maxHeight) {
        // Scroll updates are ignored until setEnableScroll(true) is called.
        if (!enableScroll) {
            return;
        }
        scale = ((float) scrollHeight) / (maxHeight - visibleHeight);
        invalidate();
    }
}
