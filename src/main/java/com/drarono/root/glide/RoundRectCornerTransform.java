/*
 * Scales a bitmap to suit an ImageView scale type, then rounds a chosen set of its corners.
 * transform center-crops for CENTER_CROP, shrinks each axis for FIT_XY, or fit-centers for any
 * other scale type, and hands the result to roundBitmap. roundBitmap fills a pool bitmap through a
 * shader of the scaled image. drawCorners then chooses by cornerType which shapes to paint:
 * rounded rectangles whose corners supply the arcs, and plain rectangles that fill the rest so the
 * corners not selected stay square. radius, scaleType and cornerType all feed equality and the
 * disk cache key.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundRectCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private static final String CACHE_KEY = "com.drarono.root.glide.RoundRectCor";
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(CHARSET);

    private final int radius;
    /**
     * Side of the square whose rounded rectangle with this radius draws a single corner arc;
     * radius 10 gives 20.
     */
    private final int diameter;
    private final ImageView.ScaleType scaleType;
    /**
     * Selects the branch in drawCorners; a null value throws NullPointerException at that switch
     * whenever rounding runs.
     */
    private CornerType cornerType;

    public RoundRectCornerTransform(int radius, CornerType cornerType, ImageView.ScaleType scaleType) {
        this.radius = radius;
        this.diameter = this.radius * 2;
        this.cornerType = cornerType;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap;
        // isCenterCrop and isFitXY compare by identity, so a null scaleType matches neither and
        // falls through to Glide's fitCenter along with every other scale type.
        if (isCenterCrop()) {
            bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } else if (isFitXY()) {
            bitmap = scaleDownBitmap(toTransform, outWidth, outHeight);
        } else {
            bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        }
        // Rounding runs after scaling, so the radius is measured in pixels of the final bitmap,
        // not of the source.
        return roundBitmap(pool, bitmap);
    }

    private boolean isFitXY() {
        return scaleType == ImageView.ScaleType.FIT_XY;
    }

    private boolean isCenterCrop() {
        return scaleType == ImageView.ScaleType.CENTER_CROP;
    }

    /**
     * Each axis shrinks only if the source reaches the target on it. For example, a 300x600 source
     * with a 300x300 target gets scaleX 1 and scaleY 0.5, giving 300x300, while a source smaller
     * than the target on both axes is copied at its own size.
     */
    private Bitmap scaleDownBitmap(Bitmap source, int outWidth, int outHeight) {
        float scale = 1f;
        float scaleX = 1f;
        float scaleY = 1f;
        float translateX = 0f;
        float translateY = 0f;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= outWidth) {
            scale = (outWidth * 1f / width);
            scaleX = scale;
        }

        if (height >= outHeight) {
            scale = (outHeight * 1f / height);
            scaleY = scale;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(translateX, translateY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Returns the input when it is null or radius is not positive. Otherwise the destination is an
     * ARGB_8888 bitmap of the input's size, taken from the pool or newly created if the pool gives
     * null. The fill is a clamped shader of the input, so every shape drawCorners paints shows the
     * source pixels at the same positions, and shapes that overlap just repaint identical pixels.
     */
    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        Bitmap result = bitmap;
        if (bitmap != null && radius > 0) {
            Bitmap newBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (newBitmap == null) {
                newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            drawCorners(canvas, paint, bitmap.getWidth(), bitmap.getHeight());
            result = newBitmap;
        }
        return result;
    }

    public String getCacheKey() {
        // Math.round on an int gives back the same value. For example, radius 8 gives
        // "com.drarono.root.glide.RoundRectCornerTransform8".
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundRectCornerTransform) {
            RoundRectCornerTransform other = (RoundRectCornerTransform) o;
            return radius == other.radius && scaleType == other.scaleType && cornerType == other.cornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return com.bumptech.glide.util.Util.hashCode(
                CACHE_KEY.hashCode(),
                com.bumptech.glide.util.Util.hashCode(radius)
        );
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update(String.valueOf(cornerType).getBytes(CHARSET));
        messageDigest.update(String.valueOf(scaleType).getBytes(CHARSET));
    }

    /**
     * Width and height are the scaled bitmap's pixel size; the default branch, taken for any
     * constant not listed, rounds all four corners exactly as ALL does.
     */
    private void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        switch (cornerType) {
            case ALL:
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                break;
            case TOP_LEFT:
                drawTopLeft(canvas, paint, width, height);
                break;
            case TOP_RIGHT:
                drawTopRight(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT:
                drawBottomLeft(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT:
                drawBottomRight(canvas, paint, width, height);
                break;
            case TOP:
                drawTop(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottom(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeft(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRight(canvas, paint, width, height);
                break;
            case OTHER_TOP_LEFT:
                drawOtherTopLeft(canvas, paint, width, height);
                break;
            case OTHER_TOP_RIGHT:
                drawOtherTopRight(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_LEFT:
                drawOtherBottomLeft(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_RIGHT:
                drawOtherBottomRight(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_LEFT:
                drawDiagonalFromTopLeft(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_RIGHT:
                drawDiagonalFromTopRight(canvas, paint, width, height);
                break;
            default:
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                break;
        }
    }

    /**
     * Trace for width 100, height 80, radius 10: the rounded square (0,0,20,20) supplies the
     * top-left arc, the strip (0,10,10,80) fills below it, and (10,0,100,80) covers the rest, so
     * the other three corners stay square.
     */
    private void drawTopLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + diameter, top + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(left, top + radius, left + radius, top + height), paint);
        canvas.drawRect(new RectF(left + radius, top, left + width, top + height), paint);
    }

    /**
     * Mirrors drawTopLeft; with the same numbers the arc square is (80,0,100,20), the body
     * (0,0,90,80) and the strip under the arc (90,10,100,80).
     */
    private void drawTopRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left + width - diameter, top, left + width, top + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width - radius, top + height), paint);
        canvas.drawRect(new RectF(left + width - radius, top + radius, left + width, top + height), paint);
    }

    /**
     * The arc square is (0,60,20,80) for a 100x80 bitmap with radius 10; the left filler spans the
     * whole diameter, (0,0,20,70), and overlaps the body (10,0,100,80), which only repaints the
     * same pixels.
     */
    private void drawBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top + height - diameter, left + diameter, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + diameter, top + height - radius), paint);
        canvas.drawRect(new RectF(left + radius, top, left + width, top + height), paint);
    }

    /**
     * The arc square sits in the bottom-right corner; the body stops one radius short of the right
     * edge and the strip above the arc stops one radius short of the bottom.
     */
    private void drawBottomRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left + width - diameter, top + height - diameter, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width - radius, top + height), paint);
        canvas.drawRect(new RectF(left + width - radius, top, left + width, top + height - radius), paint);
    }

    /**
     * The full-width rounded strip rounds both top corners; its lower rounded corners fall inside
     * the rectangle that starts one radius down. For 100x80 and radius 10, the strip is
     * (0,0,100,20) and the filler is (0,10,100,80).
     */
    private void drawTop(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + width, top + diameter), radius, radius, paint);
        canvas.drawRect(new RectF(left, top + radius, left + width, top + height), paint);
    }

    /**
     * Mirror of drawTop: the rounded strip along the bottom supplies both bottom arcs, and the
     * filler ends one radius above the bottom edge.
     */
    private void drawBottom(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top + height - diameter, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width, top + height - radius), paint);
    }

    /**
     * A full-height rounded strip one diameter wide rounds both left corners; the filler from one
     * radius in hides the strip's right-hand arcs.
     */
    private void drawLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + diameter, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left + radius, top, left + width, top + height), paint);
    }

    /**
     * Mirror of drawLeft for the right edge.
     */
    private void drawRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left + width - diameter, top, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width - radius, top + height), paint);
    }

    /**
     * Each OTHER_ variant rounds three corners and keeps the named one square. For 100x80 and
     * radius 10, the bottom strip (0,60,100,80) rounds both bottom corners and the right strip
     * (80,0,100,80) rounds the top-right. The filler (0,0,90,70) covers the strips' inner arcs and
     * leaves the top-left square.
     */
    private void drawOtherTopLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top + height - diameter, left + width, top + height), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left + width - diameter, top, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width - radius, top + height - radius), paint);
    }

    /**
     * The left strip rounds top-left and bottom-left, the bottom strip rounds bottom-right, and
     * the filler running to the right edge above the bottom arcs keeps top-right square.
     */
    private void drawOtherTopRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + diameter, top + height), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left, top + height - diameter, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left + radius, top, left + width, top + height - radius), paint);
    }

    /**
     * The top strip rounds both top corners, the right strip rounds bottom-right, and the filler
     * reaching the left and bottom edges keeps bottom-left square.
     */
    private void drawOtherBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + width, top + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left + width - diameter, top, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top + radius, left + width - radius, top + height), paint);
    }

    /**
     * The top and left strips round the top-left, top-right and bottom-left corners, and the
     * filler from (radius, radius) to the far corner keeps bottom-right square.
     */
    private void drawOtherBottomRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + width, top + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left, top, left + diameter, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left + radius, top + radius, left + width, top + height), paint);
    }

    /**
     * Rounds only top-left and bottom-right. For 100x80 and radius 10, the fillers (0,10,90,80)
     * and (10,0,100,70) overlap in the middle and reach the bottom-left and top-right corners with
     * square edges.
     */
    private void drawDiagonalFromTopLeft(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left, top, left + diameter, top + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left + width - diameter, top + height - diameter, left + width, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top + radius, left + width - radius, top + height), paint);
        canvas.drawRect(new RectF(left + radius, top, left + width, top + height - radius), paint);
    }

    /**
     * Rounds only top-right and bottom-left; the fillers (0,0,90,70) and (10,10,100,80), for
     * 100x80 and radius 10, keep the other two corners square.
     */
    private void drawDiagonalFromTopRight(Canvas canvas, Paint paint, float width, float height) {
        float left = 0f;
        float top = 0f;
        canvas.drawRoundRect(new RectF(left + width - diameter, top, left + width, top + diameter), radius, radius, paint);
        canvas.drawRoundRect(new RectF(left, top + height - diameter, left + diameter, top + height), radius, radius, paint);
        canvas.drawRect(new RectF(left, top, left + width - radius, top + height - radius), paint);
        canvas.drawRect(new RectF(left + radius, top + radius, left + width, top + height), paint);
    }

}
