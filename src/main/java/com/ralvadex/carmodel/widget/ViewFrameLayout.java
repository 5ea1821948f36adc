/*
 * Passes all three constructors unchanged to the used-car module's ViewFrameLayout and adds no
 * fields, methods or behaviour of its own.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car-model module's ad frame: the used-car module's ViewFrameLayout.
 */
public class ViewFrameLayout extends com.ralvadex.taoche.widget.ViewFrameLayout {

    public ViewFrameLayout(Context context) {
        super(context);
    }

    public ViewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
