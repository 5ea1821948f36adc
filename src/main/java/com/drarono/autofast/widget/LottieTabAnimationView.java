package com.drarono.autofast.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * The icon of a bottom tab: a Lottie animation that stands still until its tab is chosen.
 */
public class LottieTabAnimationView extends LottieAnimationView {

    public LottieTabAnimationView(Context context) {
        super(context);
    }

    public LottieTabAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieTabAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops the animation where it is.
     */
    public void setStatic() {
        cancelAnimation();
    }

    /**
     * Played once when true, else repeated.
     */
    public void setPlayOnce(boolean playOnce) {
        setRepeatCount(playOnce ? 0 : LottieDrawable.INFINITE);
    }

    /**
     * A repeat starts over when true, else it runs back.
     */
    public void setLooped(boolean looped) {
        setRepeatMode(looped ? LottieDrawable.RESTART : LottieDrawable.REVERSE);
    }
}
