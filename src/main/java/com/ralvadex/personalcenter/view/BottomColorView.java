/*
 * Paints a single colored band along the bottom edge of the view.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class BottomColorView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bounds;

    public BottomColorView(Context context) {
        super(context);
    }

    public BottomColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomColor(int color, int bottomHeight) {
        Log.i("BottomColorView", "setBottomColor: getMeasuredHeight() " + getMeasuredHeight() + " bottomHeight " + bottomHeight);
        // The band uses the measured size at call time and is not recomputed on resize, so the
        // view must already be measured. For example, at 200x100 with bottomHeight 30 the rect is
        // (0, 70, 200, 100); before measuring, both sizes are 0.
        bounds = new RectF(0, getMeasuredHeight() - bottomHeight, getMeasuredWidth(), getMeasuredHeight());
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setBottomColor has set the bounds.
        if (bounds != null) canvas.drawRect(bounds, paint);
    }
}
