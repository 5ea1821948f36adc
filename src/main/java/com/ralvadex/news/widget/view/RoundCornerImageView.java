/*
 * Renders an ImageView into an offscreen bitmap, erases chosen corners into rounded cut-outs, then
 * copies the result to the screen. Every cut uses the same 16 dp radius set in each constructor.
 * The four per-corner values from setCorners act only as switches: a corner whose value is 0 gets
 * rounded, and any other value leaves it square. The fields start at 0, so all four corners are
 * rounded until setCorners says otherwise.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.news.untils.DensityUtils;

public class RoundCornerImageView extends ImageView {
    /**
     * These are on-off flags rather than sizes; radiusX and radiusY give the cut size.
     */
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int radiusX;
    private int radiusY;
    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundCornerImageView(Context context) {
        super(context);
        radiusY = DensityUtils.dpToPx(16);
        radiusX = DensityUtils.dpToPx(16);
        initPaints();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusY = DensityUtils.dpToPx(16);
        radiusX = DensityUtils.dpToPx(16);
        initPaints();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radiusY = DensityUtils.dpToPx(16);
        radiusX = DensityUtils.dpToPx(16);
        initPaints();
    }

    public void setCorners(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomLeftRadius = bottomLeft;
        bottomRightRadius = bottomRight;
        // invalidate makes the new corner selection take effect on the next draw.
        invalidate();
    }

    private void initPaints() {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever this paint covers, in proportion to its
        // alpha, so the opaque white only marks the area to erase and its color never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // The plain paint copies the finished bitmap to the screen without blending tricks.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new bitmap of the view's size is made every frame. The view must have a nonzero width
        // and height, since createBitmap rejects zero sizes.
        Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(output);
        // Draw image on temporary canvas
        super.onDraw(tempCanvas);
        // Clear corners
        if (topLeftRadius == 0) {
            drawTopLeftCorner(tempCanvas);
        }

        if (topRightRadius == 0) {
            drawTopRightCorner(tempCanvas);
        }

        if (bottomLeftRadius == 0) {
            drawBottomLeftCorner(tempCanvas);
        }

        if (bottomRightRadius == 0) {
            drawBottomRightCorner(tempCanvas);
        }

        // The bitmap is recycled right after it is copied, because the next frame makes a fresh
        // one.
        canvas.drawBitmap(output, 0, 0, bitmapPaint);
        output.recycle();
    }

    /**
     * With a 16 dp radius at density 3, the radius is 48 px. The path runs from (0,48) to the
     * corner (0,0) to (48,0), then arcs back to (0,48) inside the oval from 0 to 96. That fills
     * the area outside the quarter circle, which is the part erased.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(0, radiusY);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(radiusX, 0);
        cornerPath.arcTo(new RectF(0, 0, 0 + radiusX * 2, 0 + radiusY * 2), -90, -90);
        cornerPath.close();
        canvas.drawPath(cornerPath, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(0, getHeight() - radiusY);
        cornerPath.lineTo(0, getHeight());
        cornerPath.lineTo(radiusX, getHeight());
        // The arc starts at 90 degrees, the bottom of the oval at (radiusX, height), and sweeps to
        // 180 degrees, ending at (0, height - radiusY) to close the shape.
        cornerPath.arcTo(new RectF(0, getHeight() - radiusY * 2, 0 + radiusX * 2, getHeight()), 90, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(getWidth() - radiusX, getHeight());
        cornerPath.lineTo(getWidth(), getHeight());
        cornerPath.lineTo(getWidth(), getHeight() - radiusY);
        // The arc sweeps from 0 degrees, the right edge at (width, height - radiusY), to 90
        // degrees at the bottom, which rejoins the start point.
        cornerPath.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY * 2, getWidth(), getHeight()), 0, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(getWidth(), radiusY);
        cornerPath.lineTo(getWidth(), 0);
        cornerPath.lineTo(getWidth() - radiusX, 0);
        // The arc starts at the top of the oval (width - radiusX, 0) and sweeps clockwise to its
        // right edge at (width, radiusY).
        cornerPath.arcTo(new RectF(getWidth() - radiusX * 2, 0, getWidth(), 0 + radiusY * 2), -90, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, cornerPaint);
    }

}
