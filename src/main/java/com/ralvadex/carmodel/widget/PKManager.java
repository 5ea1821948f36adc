/*
 * Process-wide singleton that shows and hides a floating frame with enter and exit animations in
 * response to horizontal slides and scroll changes. The frame is held through a static weak
 * reference set by setPKView, which must be called before any method that touches it, because the
 * reference is read without a null check. canAnimate gates every animated change. wasHidden and
 * the recorded slideOffset let onScrollChanged bring the frame back after setCanAnimate(false) has
 * hidden it.
 */
package com.ralvadex.carmodel.widget;

import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;

import java.lang.ref.WeakReference;

public class PKManager {

    private static final String TAG = "PKManager";
    private boolean wasHidden = false;
    private static PKManager instance;

    private int slideOffset;

    private boolean firstSlide = true;
    private static WeakReference<FrameLayout> pkViewRef;
    private boolean canAnimate;

    private PKManager() {
    }

    public static PKManager getInstance() {
        if (null == instance) {
            instance = new PKManager();
        }
        return instance;
    }

    private FrameLayout getPKView() {
        // Logs when the frame has been collected but still returns null, which each caller checks
        // for.
        if (null == pkViewRef.get()) {
            Log.e(TAG, "getPKView: PKView not find....");
        }
        return pkViewRef.get();
    }

    public void setPKView(FrameLayout pkView) {
        pkViewRef = new WeakReference<>(pkView);
    }

    public void onScrollChanged(int y) {
        // Shows the frame only if setCanAnimate(false) hid it and y is below the recorded offset.
        if (slideOffset > y && wasHidden) {
            animateVisibility(true);
        }
    }

    public void setCanAnimate(boolean canAnimate) {
        this.canAnimate = canAnimate;
        //先隐藏
        if (!canAnimate) {
            if (null != getPKView()) {
                getPKView().setVisibility(View.GONE);
            }
            wasHidden = true;
        } else {
            slideOffset--;
        }
    }

    public void onSlide(float slideOffset, int xDiff) {
        int touchSlop = ViewConfiguration.getTouchSlop();
        // The parameter slideOffset shadows the field. A slide must pass the touch slop, move left
        // and have an offset above -1. Offsets at or below -0.226 show the frame and higher ones
        // hide it, so -0.3 shows it and -0.1 hides it.
        if (Math.abs(xDiff) >= touchSlop && slideOffset > -1 && xDiff < 0) {
            if (slideOffset <= -0.226) {
                if (firstSlide) {
                    // Only the first showing slide records its xDiff, which onScrollChanged
                    // compares against later.
                    this.slideOffset = xDiff;
                    firstSlide = false;
                }
                animateVisibility(true);
            } else {
                animateVisibility(false);
            }
        }
    }

    private void animateVisibility(boolean visible) {
        if (null == getPKView()) {
            return;
        }
        if (visible) {
            // Each direction acts only on a real visibility change and only while canAnimate is
            // true, so repeated calls do not restart the animation. The enabled state follows
            // visibility.
            if (getPKView().getVisibility() == View.GONE && canAnimate) {

                Animation pkOutAnim = AnimationUtils.loadAnimation(getPKView().getContext(), R.anim.carmodel_anim_pk_in);
                getPKView().startAnimation(pkOutAnim);
                getPKView().setVisibility(View.VISIBLE);
                getPKView().setEnabled(true);
            }
        } else {
            if (getPKView().getVisibility() == View.VISIBLE && canAnimate) {
                Animation pkOutAnim = AnimationUtils.loadAnimation(getPKView().getContext(), R.anim.carmodel_anim_pk_out);
                getPKView().startAnimation(pkOutAnim);
                getPKView().setVisibility(View.GONE);
                getPKView().setEnabled(false);
            }
        }
    }


    public void hide() {
        // After this, no animated call can show the frame until setCanAnimate(true) is called.
        // Unlike setCanAnimate(false), it leaves wasHidden unchanged.
        canAnimate = false;
        if (getPKView() != null) {
            getPKView().setVisibility(View.GONE);
        }
    }

}
