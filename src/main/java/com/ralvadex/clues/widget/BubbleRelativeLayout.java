/*
 * Draws a speech-bubble background behind the layout's children: a rounded rectangle inset by the
 * padding, plus a triangular leg pointing out from one side. configure sets the sizes, builds both
 * paints and the leg triangle, and applies the padding; setLegOrientation picks the side and
 * offset. onDraw joins rectangle and leg into one path on every draw, fills it with the shadowed
 * paint, then fills a slightly shrunk copy with the blue paint on top.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BubbleRelativeLayout extends RelativeLayout {
    /**
     * These sizes are static, so a configure call on any instance changes them for every instance,
     * and views drawn later pick up the new values.
     */
    public static float cornerRadius = 8.0f;
    public static float strokeWidth = 2.0f;
    public static int legLength = 30;
    public static int padding = 30;
    public static int shadowColor = Color.argb(100, 0, 0, 0);
    /**
     * Smallest distance of the leg tip from a corner edge; computed once from the starting values
     * (30 + 30 = 60) and recomputed in configure when padding or legLength change.
     */
    public static float arrowOffset = padding + legLength;
    private Paint gradientPaint = null;
    /**
     * 矩形路径
     */
    private final Path bubblePath = new Path();
    /**
     * 箭头路径
     */
    private final Path legPath = new Path();
    /**
     * 矩形画笔
     */
    private final Paint fillPaint = new Paint(Paint.DITHER_FLAG);
    /**
     * 箭头位置
     */
    private float legOffset = 0.75f;
    /**
     * 箭头显示方向
     */
    private BubbleLegOrientation legOrientation = BubbleLegOrientation.LEFT;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets every size, rebuilds both paints and the leg path, then applies the padding; onDraw
     * draws with the paints made here, and the int stroke width is stored as a float.
     */
    public void configure(int padding, int shadowColor, int legLength, int fillStrokeWidth, float cornerRadius) {
        // configure replaces any layout params set from XML or by the caller.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.padding = padding;
        this.shadowColor = shadowColor;
        this.legLength = legLength;
        this.arrowOffset = this.padding + this.legLength;
        this.strokeWidth = fillStrokeWidth;
        this.cornerRadius = cornerRadius;
        fillPaint.setColor(this.shadowColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeJoin(Paint.Join.MITER);
        fillPaint.setPathEffect(new CornerPathEffect(BubbleRelativeLayout.this.cornerRadius));

        //如果是android3.0及以上 禁用硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Shadow layers on shapes are rendered only in software on hardware-accelerated views,
            // so the layer is switched to software; the later call with gradientPaint replaces
            // this layer paint.
            setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint);
        }

        // 渐变色 Stroke
        gradientPaint = new Paint(fillPaint);
        // The copy above is taken before fillPaint gets its shadow layer, so only the lower fill
        // casts a shadow; both gradient ends are blue, so this fill is solid blue.
        gradientPaint.setColor(Color.BLUE);
        gradientPaint.setShader(new LinearGradient(100, 0, 100, 200, Color.BLUE,
                Color.BLUE, Shader.TileMode.CLAMP));

        //如果是android3.0及以上 禁用硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, gradientPaint);
        }
        //在这里设置层级
        fillPaint.setShadowLayer(2, 2, 5, shadowColor);
        // Create the path for the leg of the bubble
        buildLegPath();
        // Ensure we have padding
        setPadding(BubbleRelativeLayout.this.padding, BubbleRelativeLayout.this.padding, BubbleRelativeLayout.this.padding,
                BubbleRelativeLayout.this.padding);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The leg is a triangle with its tip at the origin pointing left and its base 1.5 × padding to
     * the right; with padding 30 the base runs from (45, -20) to (45, 20), ending 15 px inside the
     * rectangle, which starts at padding.
     */
    private void buildLegPath() {
        // rewind empties the path so a repeated configure replaces the triangle instead of adding
        // a second one.
        legPath.rewind();
        legPath.moveTo(0, 0);
        legPath.lineTo(padding * 3f / 2f, -padding / 1.5f);
        legPath.lineTo(padding * 3f / 2f, +padding / 1.5f);
        legPath.close();
    }

    public void setLegOrientation(BubbleLegOrientation orientation, float offset) {
        legOffset = offset;
        legOrientation = orientation;
    }

    /**
     * The triangle is rotated about its tip first and only then moved, because postTranslate runs
     * after postRotate, so the tip lands exactly on the chosen edge.
     */
    private Matrix createLegMatrix(float drawWidth, float drawHeight) {
        final Matrix matrix = new Matrix();
        float translateX = drawWidth;
        float translateY = drawHeight;
        float nLegOffset = Math.max(legOffset, arrowOffset);//箭头的位置
        // Clamps the tip between arrowOffset and the far edge minus arrowOffset; with arrowOffset
        // 60 and height 400, an offset of 0.75 becomes 60, 100 stays 100 and 380 becomes 340.
        float minLegOffset = Math.min(nLegOffset, drawHeight - arrowOffset);//箭头的位置

        switch (legOrientation) {
            case LEFT:
            default:
                translateY = minLegOffset;
                translateX = 0f;
                break;
            case RIGHT:
                translateY = Math.min(nLegOffset, drawHeight - arrowOffset);
                matrix.postRotate(180f);
                break;
            case TOP:
                translateX = Math.min(nLegOffset, drawWidth - arrowOffset);
                // Rotated 90°, the base lies below the tip at y = 45, so the leg sits on the top
                // edge and points up.
                matrix.postRotate(90f);
                translateY = 0f;
                break;
            case BOTTOM:
                translateX = Math.min(nLegOffset, drawWidth - arrowOffset);
                matrix.postRotate(270f);
                break;
        }
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Setup
        final float drawWidth = canvas.getWidth();
        final float drawHeight = canvas.getHeight();

        // Draw bubble
        bubblePath.rewind();
        bubblePath.addRoundRect(new RectF(padding, padding, drawWidth - padding, drawHeight - padding), cornerRadius, cornerRadius,
                Path.Direction.CW);
        // Append the leg
        final Matrix legMatrix = createLegMatrix(drawWidth, drawHeight);
        // The leg goes into the same path as the rectangle, so one fill covers both and they share
        // the shadow.
        bubblePath.addPath(legPath, legMatrix);

        //阴影 ，矩形背景
        canvas.drawPath(bubblePath, fillPaint);

        /**
         * 缩小 边框坐标
         */
        final float scaleX = (drawWidth - strokeWidth) / drawWidth;
        // Shrinks the second fill around the center, e.g. width 400 and stroke 2 give 398 / 400 =
        // 0.995, about 1 px per side, so a rim of the shadowed fill shows around the blue one.
        final float scaleY = (drawHeight - strokeWidth) / drawHeight;
        canvas.scale(scaleX, scaleY, drawWidth / 2, drawHeight / 2);

        // 边框
        canvas.drawPath(bubblePath, gradientPaint);
    }

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }
}
