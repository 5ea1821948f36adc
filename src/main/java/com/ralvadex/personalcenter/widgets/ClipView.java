/*
 * Draws a circular crop guide: a white ring two pixels thick, centred and sized to the view's
 * width, with the area outside it darkened by a translucent black stroke.
 */
package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {


    private Paint paint = new Paint();
    public static final int BORDER_WIDTH = 2;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The radius is inset by the border width so the centred stroke stays inside the view; for
        // example, a width of 400 gives a radius of 198.
        int radius = width / 2 - BORDER_WIDTH;

        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(BORDER_WIDTH);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setColor(0xAA000000);
        paint.setStrokeWidth(height);
        // The overlay is a circle stroked as wide as the view is high, and its radius is chosen so
        // the inner edge of the stroke falls at radius + 1, just outside the ring. For a 400 by
        // 400 view it covers radii 199 to 599, which reaches past the corners at about 283.
        canvas.drawCircle(width / 2, height / 2, radius + 1 + height / 2, paint);
    }
}
