/*
 * Draws a single anti-aliased filled circle with a light grey 1-pixel outline. setColor parses the
 * colour text and an optional fixed diameter, then asks for a new measure and a redraw. onMeasure
 * uses that diameter when it is set, and onDraw centres the circle in whatever size the view ends
 * up with.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in one colour (a car colour swatch), given as "#rrggbb" or "r,g,b".
 */
public class RatioCircleColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;

    public RatioCircleColorView(Context context) {
        this(context, null);
    }

    public RatioCircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xffdddddd);
        border.setStrokeWidth(1);
    }

    /** Sets the colour and the circle's diameter in pixels (0 keeps the view's size). */
    public void setColor(String color, int size) {
        this.size = size;
        // An unreadable colour does not throw here; parse falls back to grey.
        paint.setColor(parse(color));
        // requestLayout is needed because the new size changes what onMeasure reports; invalidate
        // alone would keep the old bounds.
        requestLayout();
        invalidate();
    }

    /**
     * "255,0,0" goes through Color.rgb, while "ff0000" gets a leading "#" and goes through
     * Color.parseColor. Empty text, fewer than three comma parts, non-numbers or unknown colours
     * all end as grey.
     */
    static int parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.GRAY;
        }
        try {
            String c = color.trim();
            if (c.contains(",")) {
                String[] rgb = c.split(",");
                return Color.rgb(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
            }
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size > 0) {
            // A positive size forces a square of that many pixels and ignores the parent's measure
            // specs.
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // The radius is reduced by one pixel so the 1-pixel stroke stays inside the view. The fill
        // is drawn before the outline so the outline sits on top.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 1, paint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 1, border);
    }
}
