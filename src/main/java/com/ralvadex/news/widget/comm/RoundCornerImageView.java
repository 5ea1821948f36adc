/*
 * Clips its image to a rounded rectangle before the normal ImageView drawing. The rectangle is
 * inset by strokeWidth, and its corner radius and stroke width come from XML attributes.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.news.R;

public class RoundCornerImageView extends AppCompatImageView {
    private Path clipPath = new Path();
    private RectF bounds = new RectF();
    /**
     * Holds eight values, an x and y radius for each of the four corners in Path.addRoundRect
     * order. The attribute constructor sets all eight to one radius, and the one-argument
     * constructor leaves them at 0, giving square corners.
     */
    private float[] radii = new float[8];
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);

    private float strokeWidth = 0.0f;

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        TypedArray arr = getContext().obtainStyledAttributes(
                attrs, R.styleable.RoundCornerImageView, 0, 0);
        float normalRadius = arr.getDimension(R.styleable.RoundCornerImageView_corner_radius, 0.0f);
        for (int i = 0; i < radii.length; i++) {
            radii[i] = normalRadius;
        }
        strokeWidth = arr.getDimension(R.styleable.RoundCornerImageView_stroke_width, 0.0f);
        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds and path are rebuilt on every draw, so size changes need no extra handling.
        // The clip is applied before super.onDraw so the image is drawn only inside the rounded
        // shape.
        bounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
