/*
 * Draws the image clipped to a rounded rectangle that covers the whole view. The corner radius is
 * 4dp, turned into pixels once in the constructor. Each draw rebuilds the clip from the current
 * width and height, so a change of size needs no extra handling.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * An image with rounded corners (4dp).
 */
public class RoundRecImg extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundRecImg(Context context) {
        this(context, null);
    }

    public RoundRecImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = ResourceUtils.dp2px(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from applying to anything drawn after the
        // image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
