/*
 * A full-size overlay that plays a Lottie swipe gesture, slide up or slide left, and then removes
 * itself from its parent. showGesture picks the animation, clears the matching preference flag,
 * and removes the view when the animation ends. A touch also removes the view 200 ms after the
 * first press. If the animation fails to load, the view posts its own removal. Detaching from the
 * window cancels the animation.
 */
package com.ralvadex.shortvideo.videodetail;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.PreferenceHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

public class ShortVideoGuide extends RelativeLayout {

    /**
     * Starts true and is reset nowhere in this class, so touch dismissal is set up at most once
     * for each instance.
     */
    private boolean canDismiss = true;
    private LottieAnimationView slideAnimation;
    private TextView tipText;

    public ShortVideoGuide(Context context) {
        this(context, null);
    }

    public ShortVideoGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = ResourceUtils.inflate(R.layout.shortvideo_view_short_video_guide, this, true);
        slideAnimation = (LottieAnimationView) view.findViewById(R.id.lottie_slide_up);
        tipText = (TextView) view.findViewById(R.id.tv_slide_tips);
        setBackgroundColor(ResourceUtils.getColor(R.color.color_80_persent_transparent_black));
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Sets MATCH_PARENT params so the overlay covers the parent when it is added with
        // addView(view) and no params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * With slideUp true, the up gesture plays three times, because a repeat count of 2 adds two
     * repeats. Otherwise the left gesture plays once, but only when isOnMyPage is true. With both
     * false, no animation starts and the visibility is left as it was.
     */
    public void showGesture(boolean slideUp, boolean isOnMyPage) {
        try {
            slideAnimation.setImageAssetsFolder("slide_imgs/");
            if (slideUp) {
                setVisibility(VISIBLE);
                slideAnimation.setAnimation("interaction_slide_up_gesture.json");
                slideAnimation.setRepeatCount(2);
                slideAnimation.playAnimation();
                // The flag is cleared as soon as playback starts, so it stays cleared even if the
                // view is dismissed before the animation ends.
                PreferenceHelper.putBoolean("shortvideo_key_video_show_up_slide_gesture", false);
            } else if (isOnMyPage) {
                tipText.setText(getContext().getString(R.string.slide_left_to_personalcenter));
                setVisibility(VISIBLE);
                slideAnimation.setAnimation("interaction_slide_left_gesture.json");
                slideAnimation.playAnimation();
                PreferenceHelper.putBoolean("shortvideo_key_video_show_left_slide_gesture", false);
            }
            // The listener is added in every branch, even when no gesture plays. With repeats,
            // onAnimationEnd arrives only after the last play, for example after the third play of
            // the up gesture.
            slideAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ((ViewGroup) getParent()).removeView(ShortVideoGuide.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
            // Without the gesture animation there is nothing to show: the guide goes away.
            e.printStackTrace();
            // post defers the removal out of the current call, and the parent check covers a guide
            // that has not been added yet.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(ShortVideoGuide.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN sets up the dismissal. The event still goes on to super, so the touch
        // reaches the child views.
        if (event.getAction() == MotionEvent.ACTION_DOWN && canDismiss) {
            canDismiss = false; //只安排一次延迟移除
            // Removal runs 200 ms later. The null parent check covers the case where the end of
            // the animation has already removed the view.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(ShortVideoGuide.this);
                    }
                }
            }, 200);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the Lottie playback once the view leaves the window; clearAnimation also clears
        // any View animation set on it.
        slideAnimation.cancelAnimation();
        slideAnimation.clearAnimation();
    }
}
