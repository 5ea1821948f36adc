/*
 * Image span that sizes its line to the drawable's height and draws the drawable centered between
 * the line's top and bottom.
 */
package com.ralvadex.carmodel.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 矢量图对齐文本的方式 实现竖值居中
 */
public class FontAlignedImageSpan extends ImageSpan {
    public FontAlignedImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // The metrics object is null when only the width is wanted. When it is present, it is
        // rewritten so the span claims exactly the drawable height, shifted up by a quarter of the
        // font height. For example, a drawable 40 high and a font 32 high give an ascent of -28
        // and a descent of 12.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            fontMetricsInt.ascent = -(drHeight / 2 + fontHeight / 4);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = drHeight / 2 - fontHeight / 4;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The reported width is the right edge of the drawable bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centers the drawable inside the line box: a top of 0, a bottom of 50 and a drawable
        // bottom of 30 give an offset of 10.
        int translateY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
