/*
 * Image span that centers its drawable vertically on the text's glyph box instead of resting it on
 * the baseline.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 竖值居中的
 */
public class BaselineImageSpan extends ImageSpan {
    public BaselineImageSpan(Context context, int resId) {
        super(context, resId);
    }

    public BaselineImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable draw = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int descent = y + fm.descent + y;
        // y is the baseline and ascent is negative, so (2y + descent + ascent) / 2 is the midpoint
        // between ascent and descent, and subtracting half the drawable height centers the image
        // there. With y 100, ascent -40, descent 10 and bounds bottom 30, this gives 70, so the
        // image spans 70 to 100 around the text center at 85.
        int translateY = (descent + fm.ascent) / 2 - draw.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, translateY);
        draw.draw(canvas);
        canvas.restore();
    }
}
