/*
 * Base PopupWindow for the parameter screen's popups that pairs showing and dismissing with an
 * alpha animation on a separate dim overlay view. The show methods open the window and then fade
 * the overlay in; dismissWithFade closes it and then fades the overlay out and hides it. The
 * latest animator is kept in the overlay view's tag, so a fade-in that starts during another
 * running fade can continue from the current alpha.
 */
package com.ralvadex.carmodel.params.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

/**
 * 带有灰色透明背景动画的选车参数Popupwindow
 */

public class FadePopupWindow extends PopupWindow {
    /**
     * Kept for subclasses, which use it to inflate their layouts.
     */
    Context context;
    /**
     * Milliseconds, shared by the fade-in and the fade-out.
     */
    final int animDuration = 250;//动画时长

    public FadePopupWindow(Context context) {
        super(context);
        this.context = context;
    }



    /**
     * 带有透明灰色背景动画的显示
     *
     * @param anchor   基准控件
     * @param fadeView 透明灰色View
     */
    public void showDropDownWithFade(View anchor, View fadeView) {
        super.showAsDropDown(anchor);
        fadeIn(fadeView);
    }

    public void fadeIn(View fadeView) {
        fadeView.setVisibility(View.VISIBLE);
        // The tag holds whichever fade animator last ran on this overlay, because both fadeIn and
        // fadeOut store theirs there.
        ObjectAnimator inAnim = (ObjectAnimator) fadeView.getTag();
        // If the stored animator is still running, it is canceled and the fade-in starts from the current alpha.
        if (inAnim != null && inAnim.isRunning()) {
            inAnim.cancel();
            // Cancelling a fade-out still fires its end listener, which sets the view GONE, so
            // visibility is restored here.
            fadeView.setVisibility(View.VISIBLE);
            inAnim = ObjectAnimator.ofFloat(fadeView, "alpha", fadeView.getAlpha(), 1);
        } else {
            // With no animator running, the fade always starts from fully transparent.
            inAnim = ObjectAnimator.ofFloat(fadeView, "alpha", 0, 1);
        }
        inAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.setDuration(animDuration);
        fadeView.setTag(inAnim);
        inAnim.start();
    }

    public void dismissWithFade(final View fadeView) {
        super.dismiss();
        fadeOut(fadeView);
    }

    public void fadeOut(final View fadeView) {
        // Starts from full opacity regardless of the overlay's current alpha.
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(fadeView, "alpha", 1, 0);
        outAnim.setDuration(animDuration);
        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (fadeView != null) {
                    // The overlay becomes GONE only once the animation ends or is cancelled, not
                    // when the window closes.
                    fadeView.setVisibility(View.GONE);
                }
            }
        });
        fadeView.setTag(outAnim);
        outAnim.start();
    }

    public void showAtLocationWithFade(View parent, View fadeView, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        fadeIn(fadeView);
    }
}
