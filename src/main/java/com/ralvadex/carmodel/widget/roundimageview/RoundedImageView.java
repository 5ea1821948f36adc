/*
 * Draws an image view with rounded corners by clipping the canvas to a rounded rectangle the size
 * of the view before the normal image drawing. The corner setters store radii and request a
 * redraw; onDraw reuses one Path and RectF and skips clipping when no corner is rounded.
 */
package com.ralvadex.carmodel.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片:按四个角的半径裁剪后绘制
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 四个角相同的半径(px) */
    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /** 依次为左上、右上、左下、右下的半径(px) */
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
    }

    /** 依次为左上、右上、左下、右下的半径(px) */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        // bottomRight is stored before bottomLeft because the path walks the corners clockwise,
        // unlike the parameter order.
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean rounded = false;
        // If every radius is zero or negative, the view draws without clipping.
        for (float r : radii) {
            if (r > 0) {
                rounded = true;
                break;
            }
        }
        if (!rounded) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // restoreToCount removes the clip so it does not stay on the canvas for whatever draws
        // after this view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
