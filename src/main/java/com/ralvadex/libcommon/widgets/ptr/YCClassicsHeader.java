/*
 * Pull-to-refresh header for SmartRefreshLayout that stacks an image above a text label and swaps
 * both as the refresh state changes. The layout drives it through onInitialized, onStateChanged
 * and onFinish. State changes set the label from the shared static texts and start or stop a PNG
 * frame-sequence animation on the image. The animator is built on the first Refreshing state, then
 * reused, and is stopped on None, on finish and on detach.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.pngseq.PngSequenceLoader;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YCClassicsHeader extends RelativeLayout implements RefreshHeader {

    /**
     * These texts are public, mutable and static, so a change affects every header, but only for
     * text set after the change.
     */
    public static String releaseToRefreshText;
    public static String loadingText;
    public static String refreshingText;
    public static String refreshFinishText;
    public static String refreshFailText;
    public static String pullDownText;
    public static String lastUpdateFormat;

    static {
        releaseToRefreshText = "松开即可刷新";
        loadingText = "正在加载";
        refreshingText = "正在刷新";
        refreshFinishText = "刷新完成";
        refreshFailText = "刷新失败";
        pullDownText = "下拉刷新";
        // lastUpdateFormat is read only when an instance is constructed, so changing it later does
        // not alter the dateFormat of headers that already exist.
        lastUpdateFormat = "上次更新 M-d HH:mm";
    }

    public String floorText;
    protected Date lastUpdateTime;
    protected SharedPreferences preferences;
    protected ImageView arrowView;
    protected TextView titleText;
    protected RefreshKernel kernel;
    protected int backgroundColor;
    protected String lastUpdateTimeKey;
    protected SpinnerStyle spinnerStyle;
    protected DateFormat dateFormat;
    protected int finishDuration;
    protected int headerOffset;
    protected boolean enableLastUpdateTime;
    private PngSequenceLoader.SequenceAnimator frameAnimation;
    private boolean showArrowOnRelease;

    {
        this.floorText = "松开进入二楼";
        this.lastUpdateTimeKey = "LAST_UPDATE_TIME";
        this.spinnerStyle = SpinnerStyle.Translate;
        this.dateFormat = new SimpleDateFormat(lastUpdateFormat, Locale.CHINA);
        this.finishDuration = 500;
        this.headerOffset = 20;
        this.enableLastUpdateTime = true;
    }

    public YCClassicsHeader(Context context) {
        super(context);
        this.initView(context, null);
    }

    public YCClassicsHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(context, attributeSet);
    }

    public YCClassicsHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initView(context, attributeSet);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YCClassicsHeader(final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.initView(context, attributeSet);
    }

    /**
     * Every constructor funnels here, so the child views exist before the layout can call back
     * into the header.
     */
    private void initView(
        final Context context, final AttributeSet attributeSet) {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(linearLayout, params);

        //头部布局
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(64f));
        arrowView = new ImageView(context);
        // Pushes the 64 dp image below the status bar.
        layoutParams.setMargins(0, ResourceUtils.getStatusBarHeight(), 0, 0);
        // Same object that was passed to addView, so the rule still reaches the column even though
        // it is added afterwards.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        arrowView.setImageResource(R.drawable.ui_ptr_l_0);
        linearLayout.addView(arrowView, layoutParams);

        //加载文字提示布局
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleText.setText(pullDownText);
        linearLayout.addView(this.titleText, layoutParams2);
        titleText.setTextColor(this.getResources().getColor(R.color.common_c_loading_tips_dark));

        // Layout previews show the refreshing text instead of the pull-down prompt.
        if (this.isInEditMode()) {
            titleText.setText(refreshingText);
        }
        // Suffixing with the context class name gives each host class its own preference key
        // inside the shared "YCClassicsHeader" file.
        this.lastUpdateTimeKey = this.lastUpdateTimeKey + context.getClass().getName();
        this.preferences = context.getSharedPreferences("YCClassicsHeader", Context.MODE_PRIVATE);
    }

    /**
     * Null or empty input restores the default second-floor prompt instead of leaving a blank
     * label.
     */
    public void setRefreshFloorText(final String floorText) {
        if (TextUtils.isEmpty(floorText)) {
            this.floorText = "松开进入二楼";
        }
        else {
            this.floorText = floorText;
        }
    }

    public void setArrowVisible(final boolean visible) {
        // INVISIBLE keeps the image's space in the column. onStateChanged only restores the image
        // from GONE, so a hide made here survives later pull-downs.
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        this.arrowView.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With an exact height the top padding is dropped;
        // otherwise headerOffset (20 px) is added above the content.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            // Padding is rewritten on every measure pass, so any top or bottom padding set
            // elsewhere is replaced.
            this.setPadding(this.getPaddingLeft(), 0, this.getPaddingRight(), 0);
        }
        else {
            this.setPadding(this.getPaddingLeft(), this.headerOffset, this.getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onHorizontalDrag(final float percentX, final int offsetX, final int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull final RefreshKernel kernel, final int height, final int extendHeight) {
        (this.kernel = kernel).requestDrawBackgoundForHeader(this.backgroundColor);
    }

    @Override
    public int onFinish(@NonNull final RefreshLayout refreshLayout, final boolean success) {
        // Stops the animation before the result text is shown. The returned 0 is the extra time,
        // in milliseconds, that the layout holds the finished state.
        this.stopAnimation();
        if (success) {
            this.titleText.setText(refreshFinishText);
        }
        else {
            this.titleText.setText(refreshFailText);
        }
        return 0;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt final int... colors) {
    }

    @Override
    public void onPullingDown(final float percent, final int offset, final int headerHeight, final int extendHeight) {
    }

    @Override
    public void onReleasing(final float percent, final int offset, final int headerHeight, final int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull final RefreshLayout refreshLayout, final int height, final int extendHeight) {
    }

    @Override
    public void onRefreshReleased(final RefreshLayout refreshLayout, final int headerHeight, final int extendHeight) {
    }

    @Override
    public void onStateChanged(final RefreshLayout refreshLayout, final RefreshState oldState, final RefreshState newState) {
        // Only the listed states change the view; every other state returns through default
        // untouched.
        switch (newState) {
            default: {
                return;
            }
            case None: {
                // No break here, so None falls through into PullDownToRefresh. The animation
                // stops, and then the image and the pull-down text are reset.
                stopAnimation();
            }
            case PullDownToRefresh: {
                // Undoes the GONE set by Loading. An image that is only INVISIBLE is left as it
                // is.
                if (this.arrowView.getVisibility() == View.GONE) {
                    this.arrowView.setVisibility(View.VISIBLE);
                }
                this.titleText.setText(pullDownText);
                return;
            }
            case Refreshing: {
                // The label already shows refreshingText, set on RefreshReleased, so this case
                // only starts the frames.
                startAnimation();
                return;
            }
            case RefreshReleased: {
                this.titleText.setText(refreshingText);
                if (this.showArrowOnRelease) {
                    this.arrowView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case ReleaseToRefresh: {
                this.titleText.setText(releaseToRefreshText);
                return;
            }
            case ReleaseToTwoLevel: {
                this.titleText.setText(this.floorText);
                return;
            }
            case Loading: {
                // GONE collapses the image so the column shrinks to the label. It comes back on
                // the next PullDownToRefresh or None.
                this.arrowView.setVisibility(View.GONE);
                this.titleText.setText(loadingText);
                return;
            }
        }
    }

    private void startAnimation() {
        try {
            // Created once and bound to arrowView. Later refreshes restart the same animator
            // instead of loading the sequence again.
            if (frameAnimation == null) {
                frameAnimation = PngSequenceLoader.obtain(R.array.loading_ptr_anim, 16)
                        .createAnimator(arrowView);
            }
            // Guards against obtain or createAnimator returning null, in which case the image
            // keeps its static drawable.
            if (frameAnimation != null) {
                frameAnimation.start();
            }
        } catch (Throwable t) {
            // Any failure while loading or starting falls back to the static first-frame drawable,
            // so the header still shows an image.
            if (arrowView != null) {
                arrowView.setImageResource(R.drawable.ui_ptr_l_0);
            }
        }
    }

    private void stopAnimation() {
        try {
            // Does nothing if no refresh has reached the Refreshing state yet. Errors are only
            // printed, so a failed stop never breaks a state change.
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frames when the header leaves the window, so the animator does not keep
        // driving a detached view.
        stopAnimation();
    }

    @Override
    @NonNull
    public View getView() {
        // The header is its own view, so the layout adds this instance directly.
        return this;
    }
}
