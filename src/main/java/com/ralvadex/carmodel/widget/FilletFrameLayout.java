/*
 * FrameLayout that reads an integer radiusAll from its styled attributes, defaulting to 0, and
 * lets callers change it with setAll; drawing passes straight to FrameLayout.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;

public class FilletFrameLayout extends FrameLayout {
    private int radiusAll;

    public FilletFrameLayout(@NonNull Context context) {
        // The shorter constructors chain into the three-argument one, so the attributes are always
        // read there.
        this(context, null);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.carmodel_kobei);
        radiusAll = t.getInt(R.styleable.carmodel_kobei_carmodel_radius_isall, 0x00);
        t.recycle();
    }

    public void setAll(int radiusAll) {
        // Passing the current value again returns without changing anything.
        if (this.radiusAll == radiusAll) {
            return;
        }
        this.radiusAll = radiusAll;
        if (radiusAll > 0) {
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
