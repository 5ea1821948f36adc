/*
 * Reports whether this frame has ever been asked to intercept a touch event. The intercept
 * decision itself is left to FrameLayout.
 */
package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FrameLayoutContent extends FrameLayout {

    /**
     * Set on the first intercept call and never reset inside this class, so it stays true for the
     * lifetime of the view.
     */
    private boolean intercepted;
    public FrameLayoutContent(@NonNull Context context) {
        super(context);
    }

    public FrameLayoutContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        intercepted = true;
        // The flag only records that the call happened; the returned decision is exactly the
        // superclass's.
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isIntercepted(){
        return intercepted;
    }
}
