/*
 * A refresh header for SmartRefreshLayout. It holds the first RefreshHeader child found after
 * inflation and passes most callbacks on to it. Under that child it lays a full-size floor image
 * and a decor view. onPullingDown records the latest pull percent. On release, the listener
 * decides whether the floor opens, but only if the second level is enabled and not already open,
 * the percent reached pullRate, and a listener is set. finishTwoLevel clears the open flag and
 * ends the layout's refresh at once; the layout is known only after onInitialized.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.news.comm.util.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The news home page's pull-down header with a second level: a floor image behind the ordinary
 * header (the first header child it holds). Pulled past the pull rate and released while the
 * second level is enabled, it opens the floor (OnTwoLevelListener) and stays open until
 * finishTwoLevel.
 */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    /** Hears the floor being opened; true keeps it open. */
    public interface OnTwoLevelListener {
        boolean onTwoLevel(RefreshLayout refreshLayout);
    }

    /**
     * This floor image, and the decor view at index 1, are added in the constructor, before any
     * inflated children. Children inflated later are therefore drawn on top of them.
     */
    private ImageView headerTwoLevel;
    private View decorTwoLevel;
    private RefreshHeader innerHeader;
    /**
     * Compared with the pull percent recorded last. With the default of 2 and a 100 px header, a
     * pull to 200 px or more is needed.
     */
    private float pullRate = 2f;
    private boolean twoLevelEnabled;
    /**
     * Set from the listener's answer on release. While it is true, later releases do not call the
     * listener again.
     */
    private boolean twoLevelOpen;
    private OnTwoLevelListener twoLevelListener;
    private RefreshLayout refreshLayout;
    /**
     * Updated only by onPullingDown, so the release check sees the percent reached while the user
     * was still pulling.
     */
    private float lastPercent;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerTwoLevel = new ImageView(context);
        headerTwoLevel.setScaleType(ImageView.ScaleType.CENTER_CROP);
        decorTwoLevel = new View(context);
        addView(headerTwoLevel, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(decorTwoLevel, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The floor ImageView and the decor View do not implement RefreshHeader, so only an
        // inflated header can match. With no match, innerHeader stays null and the forwarding
        // callbacks do nothing.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                innerHeader = (RefreshHeader) child;
                break;
            }
        }
    }

    public ImageView getHeaderTwoLevel() {
        return headerTwoLevel;
    }

    public View getDecorTwoLevel() {
        return decorTwoLevel;
    }

    /** How far past the header's height a pull must go to reach the floor (1.3 = 130%). */
    public TwoLevelHeader setPullRate(float pullRate) {
        this.pullRate = pullRate;
        return this;
    }

    public TwoLevelHeader setTwoLevelEnabled(boolean enabled) {
        this.twoLevelEnabled = enabled;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        this.twoLevelListener = listener;
        return this;
    }

    /** The floor image (a URL); empty clears it. */
    public void setImageDrawable(String url) {
        if (TextUtils.isEmpty(url)) {
            headerTwoLevel.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(url, 0, headerTwoLevel);
        }
    }

    /** Closes the floor and lets the layout fold back. */
    public void finishTwoLevel() {
        twoLevelOpen = false;
        if (refreshLayout != null) {
            // A delay of 0, so the layout starts folding back at once. Before onInitialized, only
            // the flag is reset.
            refreshLayout.finishRefresh(0);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Without an inner header, the header translates with the content.
        return innerHeader != null ? innerHeader.getSpinnerStyle() : SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (innerHeader != null) {
            innerHeader.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Kept so that finishTwoLevel can end the refresh later.
        this.refreshLayout = kernel.getRefreshLayout();
        if (innerHeader != null) {
            innerHeader.onInitialized(kernel, height, extendHeight);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        lastPercent = percent;
        if (innerHeader != null) {
            innerHeader.onPullingDown(percent, offset, headerHeight, extendHeight);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        if (innerHeader != null) {
            innerHeader.onReleasing(percent, offset, headerHeight, extendHeight);
        }
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
        // If the listener returns false, the floor stays closed and the next release can ask
        // again. The inner header still gets the release either way.
        if (twoLevelEnabled && !twoLevelOpen && lastPercent >= pullRate && twoLevelListener != null) {
            twoLevelOpen = twoLevelListener.onTwoLevel(layout);
        }
        if (innerHeader != null) {
            innerHeader.onRefreshReleased(layout, headerHeight, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (innerHeader != null) {
            innerHeader.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The inner header's finish duration, or 0 without one, so the layout folds back at once.
        return innerHeader != null ? innerHeader.onFinish(layout, success) : 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (innerHeader != null) {
            innerHeader.onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
