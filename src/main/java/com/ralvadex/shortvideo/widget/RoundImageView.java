/*
 * Clips an ImageView's drawing to a rounded rectangle. init reads the corner radius from an
 * attribute, onLayout builds the clip path from the measured size, and onDraw applies it before
 * the image is painted. onDraw therefore relies on onLayout having built the path first.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

public class RoundImageView extends ImageView {

    private Path clipPath;

    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shortvideo_RoundImageView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.shortvideo_RoundImageView_shortvideo_radius) {
                // The 18 dp fallback applies only when the attribute is present without a usable
                // value. When it is absent the loop never gets here, radius stays 0 and the
                // corners stay square.
                radius = typedArray.getDimension(attr, ResourceUtils.dp2px(18f));
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt from the measured size whenever the layout bounds change.
        if (clipPath == null || changed) {
            clipPath = new Path();
            RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips before super.onDraw so the image is cut to the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
