/*
 * A FrameLayout that reads an integer radius from its styled attributes, 0 when the attribute is
 * absent, and lets setAll replace it later. dispatchDraw hands all drawing to FrameLayout
 * unchanged.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.interaction_evaluation.R;

public class FilletFrameLayout extends FrameLayout {
    private int radius;

    public FilletFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray atr = context.obtainStyledAttributes(attrs, R.styleable.interaction_evaluation_kobei);
        radius = atr.getInt(R.styleable.interaction_evaluation_kobei_interaction_evaluation_radius_isall, 0);

        // recycle hands the TypedArray back to the system, so every attribute has to be read
        // before this line.
        atr.recycle();
    }

    public void setAll(int radius) {
        if (this.radius != radius) {
            this.radius = radius;
            radius = this.radius;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
