/*
 * SmartRefreshLayout header that shows one loading icon centred in a row fixed at 36dp high. While
 * the user pulls, the icon turns counter-clockwise in step with the pull. When refreshing starts,
 * an endless one-second linear animation spins it clockwise. On finish, the animation is cancelled
 * and the header hidden until the next pull shows it. Most of the other interface callbacks have
 * empty bodies.
 */
package com.ralvadex.news.widget.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.CommonTools;
import com.ralvadex.news.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SimpleCirclyRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Created once in the constructor; `onStartAnimator` starts it and `onFinish` cancels it.
     */
    final ValueAnimator rotateAnimator;
    ImageView loadingIcon;

    public SimpleCirclyRefreshHeader(Context context) {
        this(context, null);
    }

    public SimpleCirclyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleCirclyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadingIcon = new ImageView(context);
        loadingIcon.setImageResource(R.drawable.news_ico_white_loading);
        addView(loadingIcon);
        setGravity(Gravity.CENTER);

        rotateAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value from 0 to 1 is mapped to degrees, so 0.25 turns the icon 90°
                // clockwise.
                loadingIcon.setRotation(360 * (float) animation.getAnimatedValue());
            }
        });

        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Because the repeat is infinite, only `cancel` in `onFinish` stops the spin.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // With a zero header height the call returns early, leaving visibility and rotation
        // unchanged.
        if (headerHeight == 0) {
            return;
        }
        // Shows the header again after `onFinish` hid it.
        setVisibility(VISIBLE);
        // A negative angle turns the icon counter-clockwise; for example percent 0.5 gives -180°.
        loadingIcon.setRotation(-360 * percent);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        rotateAnimator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        rotateAnimator.cancel();
        setVisibility(GONE);
        // No extra delay is requested before the layout closes the header.
        return 0;
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 36dp whatever the parent's spec; the width spec is
        // passed through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(CommonTools.dp2px(36), MeasureSpec.EXACTLY));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
