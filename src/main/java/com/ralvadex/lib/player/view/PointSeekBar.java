/*
 * Draws a coloured dot over the normal seek bar for each point given to setPointList. Each dot
 * sits along the track in proportion to its progress against getMax(). It is drawn after the bar,
 * so it lies on top of the track.
 */
package com.ralvadex.lib.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/** The detail player's seek bar, with marks at points of the video (progress values). */
public class PointSeekBar extends SeekBar {
    private final List<SeekPoint> points = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A mark at a progress value, in a colour. */
    public static class SeekPoint {
        public int progress;
        public int color = Color.WHITE;

        public SeekPoint(int progress) {
            this.progress = progress;
        }
    }

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the entries into its own list, so later adds or removes in the caller's list are not
     * drawn until this is called again; null clears every point.
     */
    public void setPointList(List<SeekPoint> pointList) {
        points.clear();
        if (pointList != null) {
            points.addAll(pointList);
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no range or no room, no dots are drawn; this also keeps a zero max out of the
        // division below.
        if (max <= 0 || width <= 0) {
            return;
        }
        float y = getHeight() / 2f;
        for (SeekPoint point : points) {
            pointPaint.setColor(point.color);
            // Example: paddingLeft 16, width 400, progress 25 and max 100 give x = 16 + 100 = 116.
            float x = getPaddingLeft() + width * point.progress / (float) max;
            // The radius is 4 dp, turned into pixels by the screen density.
            canvas.drawCircle(x, y, 4 * getResources().getDisplayMetrics().density, pointPaint);
        }
    }
}
