/*
 * Draws a progress ring: a faint full circle as the track, a white arc on top whose sweep grows
 * with progress, and the percent centred inside. setProgress stores a clamped value and
 * invalidates, and the next onDraw repaints from that stored value. The three paints are
 * configured once in the constructor and reused on every draw.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A round progress ring with the percent in its middle (saving a video). */
public class DownLoadProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public DownLoadProgressBar(Context context) {
        this(context, null);
    }

    public DownLoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        // Stroke widths and text size are in dp scaled by density, so 3 becomes 9 px at density 3.
        track.setStrokeWidth(3 * density);
        track.setColor(0x66FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(3 * density);
        arc.setColor(Color.WHITE);
        text.setColor(Color.WHITE);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /** 0..100. */
    public void setProgress(int progress) {
        // Clamped to 0..100, so setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by the stroke width keeps the
        // whole ring inside the view's edges.
        float inset = track.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives 360 * 25 /
        // 100 = 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, arc);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the text's vertical middle sits on the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
