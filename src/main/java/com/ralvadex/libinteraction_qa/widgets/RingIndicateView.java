/*
 * Draws its items as consecutive arcs of a ring, clockwise from the top, each sweeping its share
 * of the summed non-negative percents, in colours cycled from a fixed list. On a finger lift it
 * maps the touch angle back to a segment and reports that segment's index. Drawing and hit testing
 * both scale by total(), so they agree on where each segment ends.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答标签占比的环形图:每段按占比画出弧,点到哪一段回调它的位置
 */
public class RingIndicateView extends View {

    private static final int[] COLORS = {0xFF3377FF, 0xFFFE4B3A, 0xFFFFB300, 0xFF35C07A, 0xFF8E5CF7, 0xFF29B6F6};

    public interface OnRingClickListener {
        void onRingClick(int pos);
    }

    private final List<RingDataBean> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnRingClickListener listener;

    public RingIndicateView(Context context) {
        this(context, null);
    }

    public RingIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The list is copied, so later changes to the caller's list show only after another setItems
     * call.
     */
    public void setItems(List<RingDataBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        invalidate();
    }

    public void setListener(OnRingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Negative percents count as zero here, in drawing and in hit tests, so they take no arc.
     */
    private float total() {
        float sum = 0;
        for (RingDataBean item : items) {
            sum += Math.max(item.percent, 0);
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = total();
        // With no positive percent nothing is drawn, which also keeps the division below from
        // using zero.
        if (sum <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a sixth of the shorter side, and the oval is inset by half a stroke so the
        // ring stays inside the view.
        float stroke = size / 6;
        paint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke / 2, (getHeight() - size) / 2 + stroke / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        float start = -90;
        for (int i = 0; i < items.size(); i++) {
            // For example, percents 30 and 10 give sum 40 and sweeps of 270 and 90 degrees.
            float sweep = Math.max(items.get(i).percent, 0) / sum * 360f;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int pos = segmentAt(event.getX(), event.getY());
            if (pos >= 0) {
                listener.onRingClick(pos);
            }
            return true;
        }
        // Claiming ACTION_DOWN is what makes the view receive the later ACTION_UP.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /** 点 (x, y) 所在的段,-1 为没有 */
    int segmentAt(float x, float y) {
        float sum = total();
        if (sum <= 0) {
            return -1;
        }
        // atan2 measures from 3 o'clock; adding 90 puts zero at the top, matching onDraw's start
        // at -90. A touch straight left of the centre gives 180 + 90 = 270. Only the angle is
        // checked, not the distance from the centre.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        if (angle < 0) {
            // A touch in the upper left quarter gives -90 to 0, which wraps into 270 to 360.
            angle += 360;
        }
        float start = 0;
        for (int i = 0; i < items.size(); i++) {
            start += Math.max(items.get(i).percent, 0) / sum * 360f;
            if (angle <= start) {
                return i;
            }
        }
        // If rounding leaves the last running sum just under 360, an angle past it still maps to
        // the last segment.
        return items.size() - 1;
    }
}
