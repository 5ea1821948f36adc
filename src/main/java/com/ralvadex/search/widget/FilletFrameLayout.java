/*
 * A FrameLayout that reads an integer attribute into radiusAll and lets setAll change it. Drawing
 * is passed straight to FrameLayout.
 */
package com.ralvadex.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.search.R;

public class FilletFrameLayout extends FrameLayout {

    private int radiusAll;

    public FilletFrameLayout(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one, so the attribute is read on
        // every construction path.
        this(context, null);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.search_kobei);
        // Falls back to 0 when the attribute is not set.
        radiusAll = typedArray.getInt(R.styleable.search_kobei_search_radius_isall, 0);
        typedArray.recycle();

    }

    public void setAll(int radiusAll){
        // The field is assigned only when the new value differs from the current one.
        if(this.radiusAll != radiusAll) {
            this.radiusAll = radiusAll;
            int paddingHeight = this.radiusAll;
        }
    }
    
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }
}
