/*
 * Makes an ImageSpan's picture sit on the middle of the text instead of on the baseline. getSize
 * moves the line's reported ascent and descent so they surround the picture, placed around the
 * font's midpoint. draw shifts the canvas to that same midpoint before it paints the drawable.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A label picture (community, Q&A, stick-on-top ...) in a row's title, drawn centred on the
 * text line.
 */
public class CommunityLabelSpan extends ImageSpan {

    public CommunityLabelSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    public CommunityLabelSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The span's width is the bounds' right edge, which equals the drawable's width when its
        // bounds start at 0.
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            // The font's middle, measured from the baseline. For ascent -30 and descent 8,
            // fontHeight is 38 and center is -11, so a 20 px picture sets ascent to -21 and
            // descent to -1.
            int center = metrics.ascent + fontHeight / 2;
            fm.ascent = center - rect.height() / 2;
            fm.top = fm.ascent;
            fm.descent = center + rect.height() / 2;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        // The canvas is saved here and restored after drawing, so the translation does not move
        // anything drawn later on the line.
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Baseline plus the font's middle, minus half the picture's height. With y 100, ascent
        // -30, descent 8 and a 20 px picture, transY is 100 - 11 - 10 = 79, so the picture spans
        // 79 to 99.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
