/*
 * Image span that draws its drawable centred on the middle of the text line rather than resting on
 * the baseline.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片(标签图标)
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line middle is baseline y plus (descent+ascent)/2, ascent being negative; half the
        // drawable height is then subtracted. Example: y 100, ascent -40, descent 10 gives middle
        // 85; a 30px-high drawable is drawn from 70.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore undo the translate so later text draws unshifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
