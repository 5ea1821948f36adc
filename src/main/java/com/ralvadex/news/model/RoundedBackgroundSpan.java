/*
 * Draws a run of text over a rounded rectangle of one color, with the text itself in another
 * color, for use inside styled text. getSize reports only the text's own width. draw widens the
 * background by PADDING on every side, so the rectangle reaches past the space the layout reserved
 * for the span.
 */
package com.ralvadex.news.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor = 0;
    private int textColor = 0;
    private static int CORNER_RADIUS = ResourceUtils.dp2px(8f);
    static int PADDING = ResourceUtils.dp2px(4f);

    RectF rect = new RectF(0, 0, 0, 0);

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so line height is taken from the surrounding text.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float right = x + measureText(paint, text, start, end);
        // 背景四周各留出 padding
        rect.set((int) (x - PADDING), top - PADDING, (int) (right + PADDING), bottom + PADDING);
        // The shared paint keeps textColor after draw returns, because its original color is not
        // restored.
        paint.setColor(backgroundColor);
        // 画背景色
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        // 画字体颜色
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
