/*
 * Passes its two constructors straight to the used-car module's SuperViewPager and adds no
 * behaviour of its own.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car-model module's ViewPager: the used-car module's SuperViewPager.
 */
public class SuperViewPager extends com.ralvadex.taoche.widget.SuperViewPager {

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
