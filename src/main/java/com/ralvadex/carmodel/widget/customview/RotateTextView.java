/*
 * Turns the normal TextView drawing by a set number of degrees about the view's centre; measuring
 * and layout still use the unrotated size.
 */
package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView drawn turned by a number of degrees about its centre.
 */
public class RotateTextView extends AppCompatTextView {
    private int degrees;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Positive degrees turn clockwise. Restoring afterwards keeps the rotation from affecting
        // anything drawn later on the same canvas.
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
