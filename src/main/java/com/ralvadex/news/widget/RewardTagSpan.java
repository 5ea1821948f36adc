/*
 * Replaces the characters it covers with its own text, drawn as a tag. getSize reports the
 * measured text plus both horizontal paddings. draw paints a rounded rectangle centred between the
 * line's top and bottom, and then the text centred inside it. Both methods measure with tagPaint,
 * so the width reserved matches the width drawn.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * A coloured tag drawn in place of text (a question's reward, "50"): the text at its own size and
 * colour on a rounded background, padded (paddingH, paddingV in px).
 */
public class RewardTagSpan extends ReplacementSpan {

    private final float textSize;
    private final int textColor;
    private final int backgroundColor;
    private final float radius;
    private final int paddingH;
    private final int paddingV;
    private final String text;

    public RewardTagSpan(Context context, int textSizeSp, int textColor, int backgroundColor, int radius,
                         int paddingH, int paddingV, String text) {
        // The size is given in sp and converted to px with the display metrics, so it follows the
        // user's font scale.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.radius = radius;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
        // Null text becomes empty, and the tag is then only its padding wide.
        this.text = text == null ? "" : text;
    }

    private Paint tagPaint(Paint base) {
        // A copy is used, so the size and colours set here do not change the paint used for the
        // rest of the line.
        Paint paint = new Paint(base);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        // The result is truncated to an int. Text measuring 20.7 px with paddingH 6 reserves 32
        // px. The font metrics are left as they are, so the line height comes from the surrounding
        // text.
        return (int) (tagPaint(paint).measureText(text) + paddingH * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint tag = tagPaint(paint);
        Paint.FontMetrics metrics = tag.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The tag is centred on the middle of the line box, not on the baseline.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2 - paddingV, x + tag.measureText(text) + paddingH * 2,
                centerY + textHeight / 2 + paddingV);
        tag.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, tag);
        tag.setColor(textColor);
        // This baseline puts the middle of the glyphs at centerY. With ascent -20, descent 5 and
        // centerY 50, the text is drawn at 57.5.
        canvas.drawText(text, x + paddingH, centerY - (metrics.ascent + metrics.descent) / 2, tag);
    }
}
