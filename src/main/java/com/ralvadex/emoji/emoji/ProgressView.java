/*
 * Draws a pie sector that fills clockwise from twelve o'clock in proportion to progress/max.
 * Optional text is centred over the sector. Both setters clamp their input and call invalidate, so
 * onDraw always repaints from the stored values.
 */
package com.ralvadex.emoji.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sector that fills clockwise with the progress, with an optional text in its middle (shown
 * while the emoji pack downloads).
 */
public class ProgressView extends View {

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always at least 1, which keeps the division in onDraw well defined.
     */
    private int max = 100;
    private int progress;
    private String text = "";

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectorPaint.setColor(Color.parseColor("#FF3377FF"));
        textPaint.setColor(Color.parseColor("#FF222222"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Zero or negative values become 1.
        this.max = max <= 0 ? 1 : max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressAndText(int progress, String text) {
        // Clamped into 0..max. For example, with max 100, a progress of 150 is stored as 100 and
        // -5 is stored as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        // A null text is stored as empty, which onDraw skips.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The largest square that fits, centred, so the sector stays round in a non-square view.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        // -90 degrees starts at the top. The float multiply comes first to avoid integer division.
        // For example, progress 25 of 100 gives a 90 degree sweep, a quarter pie.
        canvas.drawArc(bounds, -90, 360f * progress / max, true, sectorPaint);
        if (text.length() > 0) {
            // Subtracting half of ascent plus descent moves the baseline down so the glyphs are
            // centred vertically on the view's middle.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
