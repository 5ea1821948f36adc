/*
 * Shows a full-screen, semi-transparent overlay that plays a slide-up gesture animation with a tip
 * text, at most until a stored config flag records that it was seen. addIfNotShown reads the flag,
 * adds the overlay to a container and starts the animation. dismiss removes the overlay and sets
 * the flag, and it runs when the animation ends or on any touch. If neither happens, the flag
 * stays false and the guide appears again on the next call.
 */
package com.ralvadex.news.widget.live;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ConfigManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autofast.R;

public class LiveRoomGuideView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in the constructor and null before that call.
     */
    @BindView(R.id.lottie_slide_up)
    LottieAnimationView mLottieSlide;
    @BindView(R.id.tv_slide_tips)
    TextView mTvSlideTips;

    public LiveRoomGuideView(@NonNull Context context) {
        // Both shorter constructors delegate to the three-argument one, so inflation and binding
        // happen whether the view is built in code or from XML.
        this(context, null);
    }

    public LiveRoomGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly, so the bind
        // call below can find their ids.
        inflate(context, com.ralvadex.news.R.layout.news_live_guide_view, this);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_comm_color_80_transparent_black));
    }

    // Adds the guide over the given container only until it has been shown once.
    public static void addIfNotShown(ViewGroup rootView) {
        // A null container shows nothing and leaves the flag unchanged.
        if (rootView == null) {
            return;
        }
        // The default of false means the guide shows on the first call ever made.
        boolean hadShowGuide = ConfigManager.getBoolean("news_live_room_guide_had_show", false);
        if (!hadShowGuide) {
            LiveRoomGuideView guideView = new LiveRoomGuideView(rootView.getContext());
            // Matching the parent in both directions makes the overlay cover the container and
            // receive all touches.
            rootView.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            guideView.playGuide();
        }
    }

    public void playGuide() {
        // Image assets referenced by the animation json are looked up in this folder.
        mLottieSlide.setImageAssetsFolder("slide_imgs/");
        mTvSlideTips.setText(ResourceUtils.getString(com.ralvadex.news.R.string.news_live_silde_to_next));
        this.setVisibility(View.VISIBLE);
        mLottieSlide.setAnimation("news_comm_slide_up_gesture.json");
        // A repeat count of 2 plays the animation three times in total before onAnimationEnd
        // fires.
        mLottieSlide.setRepeatCount(2);
        mLottieSlide.playAnimation();
        mLottieSlide.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires after the final repeat, removing the overlay and recording the flag.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void dismiss() {
        // A failed removal is only printed, and the flag is still written after it.
        try {
            if (getParent() != null) {
                ((ViewGroup) this.getParent()).removeView(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Written whether or not the removal succeeded, so the guide is not offered again.
        ConfigManager.putBoolean("news_live_room_guide_had_show", true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch, starting with the first down event, dismisses the guide, and the event is
        // still passed on; after removal the parent is null, so later calls only rewrite the flag.
        dismiss();
        return super.dispatchTouchEvent(ev);
    }
}
