package com.ralvadex.funcanim;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Shakes a view sideways around a position: to the offset, back past the position, and home.
 */
public class ShakeAnimator {
    private static final long DURATION = 400;

    public ShakeAnimator(Context context) {
    }

    /** from is the resting translation, offset how far the view swings to each side (px). */
    public void shake(View view, float from, float offset) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                from, from + offset, from - offset, from + offset / 2, from - offset / 2, from);
        animator.setDuration(DURATION);
        animator.start();
    }
}
