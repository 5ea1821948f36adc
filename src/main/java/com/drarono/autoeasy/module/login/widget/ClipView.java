/*
 * Draws a circular crop guide: a thin white ring inset 2 px from the view's left and right edges,
 * with a translucent dark band covering everything outside it.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

    public static final int CIRCLE_PADDING=2;
    private Paint paint=new Paint();

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width=getWidth();
        int height=getHeight();
        // For example, width 720 gives r = 358, a circle 716 across.
        int r=width/2-CIRCLE_PADDING;

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(CIRCLE_PADDING);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(width/2, height / 2, r, paint);

        paint.setColor(0xaa000000);
        // A stroke as thick as the view height, centred on radius r+height/2+1, starts just
        // outside the white ring and extends far enough to shade the corners.
        paint.setStrokeWidth(height);
        canvas.drawCircle(width/2, height / 2, (r+height/2+1), paint);
    }
}
