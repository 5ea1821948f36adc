/*
 * Reports whether this layout is on screen at all and, through isCovered, whether parents or the
 * window clip any part of its measured size.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdViewContainer extends RelativeLayout {
    private static final String TAG = "AdViewContainer";

    public AdViewContainer(Context context) {
        super(context);
    }

    public AdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCovered() {
        Rect rect = new Rect();
        boolean b = getGlobalVisibleRect(rect);
        if (!b) {
            return true;
        }
       // The view counts as covered when the visible rectangle is smaller than the measured size
       // in either direction, e.g. 300 px visible of a 320 px measured width.
       return rect.width() < getMeasuredWidth() || rect.height() < getMeasuredHeight();
    }

    public boolean getGlobalVisible() {
        Rect rect = new Rect();
        return getGlobalVisibleRect(rect);

    }
}
