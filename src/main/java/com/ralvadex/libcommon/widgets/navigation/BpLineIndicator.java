/*
 * Draws one rounded bar whose rectangle is recomputed on every onPageScrolled call, using the tab
 * bounds list, the mode and the two interpolators. onDraw only paints the last rectangle, so
 * nothing visible appears until the first scroll callback. The setters do not invalidate; their
 * values take effect at the next scroll. Colours, when given, are blended between the current
 * page's entry and the next page's entry.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom of a tab strip that follows the pager: while a page scrolls, its
 * left edge moves with the start interpolator and its right edge with the end interpolator from
 * the current tab to the next.
 */
public class BpLineIndicator extends View {

    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the set width, centred in the tab. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Without setColors the paint keeps its default colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Any value other than MODE_WRAP_CONTENT or MODE_EXACTLY is laid out as MODE_MATCH_EDGE.
     */
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int[] colors;
    /**
     * Starts empty; both an empty list and setTabBounds(null) make onPageScrolled return early.
     */
    private List<TabPosition> tabBounds = new ArrayList<>();

    public BpLineIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Default sizes of 3 and 10 density units are turned into pixels; at density 3 they become
        // 9 px tall and 30 px wide.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator falls back to linear, so getInterpolation is never called on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setTabBounds(List<TabPosition> tabBounds) {
        this.tabBounds = tabBounds;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without bounds the rectangle keeps its previous values.
        if (tabBounds == null || tabBounds.isEmpty()) {
            return;
        }
        TabPosition current = TabStateUtils.interpolateItem(tabBounds, position);
        // position + 1 can be past the last tab; how that index is resolved is left to
        // interpolateItem.
        TabPosition next = TabStateUtils.interpolateItem(tabBounds, position + 1);
        float currentLeft = lineLeft(current);
        float currentRight = lineRight(current);
        float nextLeft = lineLeft(next);
        float nextRight = lineRight(next);
        // For example, with left 0 moving to 100 at offset 0.5, a linear interpolator gives 50.
        // Different start and end interpolators move the two edges at different rates, so the line
        // stretches and then shrinks.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // The line sits at the bottom of the view, lineHeight tall, using the view height at the
        // moment of the scroll.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        if (colors != null && colors.length > 0) {
            // Colours cycle by position modulo the array length. With 3 colours, position 4 picks
            // index 1 and the next page index 2.
            int currentColor = colors[Math.abs(position) % colors.length];
            int nextColor = colors[Math.abs(position + 1) % colors.length];
            // An offset of 0 gives the current colour and an offset of 1 gives the next.
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        invalidate();
    }

    /**
     * Empty; the line moves only from onPageScrolled.
     */
    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float lineLeft(TabPosition tab) {
        if (mode == MODE_WRAP_CONTENT) {
            return tab.contentLeft;
        } else if (mode == MODE_EXACTLY) {
            // Centres the fixed width: tab left 100, width 80 and lineWidth 30 give left 125 and
            // right 155.
            return tab.left + (tab.width() - lineWidth) / 2;
        }
        return tab.left;
    }

    private float lineRight(TabPosition tab) {
        if (mode == MODE_WRAP_CONTENT) {
            return tab.contentRight;
        } else if (mode == MODE_EXACTLY) {
            return tab.left + (tab.width() + lineWidth) / 2;
        }
        return tab.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints lineRect as last computed; until the first scroll it is the empty rectangle it
        // was created as.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
