// Stand-in for Android-PullToRefresh: a vertical container whose content can be pulled down past its top to refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Has only two of the library's modes; there is no PULL_FROM_END, BOTH or MANUAL_REFRESH_ONLY,
     * so a pull can start only from the top.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START
    }

    public enum AnimationStyle {
        ROTATE,
        FLIP
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float FRICTION = 2f;

    private final LoadingLayout headerLayout;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    private float downY;
    private int pullHeight;
    private final int touchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    /**
     * animStyle is ignored here; in the library it chooses the header's loading animation,
     * rotating or flipping.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mode = mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its top, so that a pull may start. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public final OnRefreshListener2<T> getOnRefreshListener() {
        return onRefreshListener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header in its refreshing state and tells the listener to refresh. */
    public final void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerLayout.refreshing();
        setPullHeight(headerNaturalHeight());
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
    }

    /**
     * Drops the header at once; the library scrolls it back with a smooth animation and does
     * nothing when no refresh is running.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.pullToRefresh();
        setPullHeight(0);
    }

    /** Called each time the pull moves the header. */
    public void updatePositionByPullDown() {
    }

    /** Called each time the content scrolls past one of its ends. */
    public void updateoverScrollBy() {
    }

    private int headerNaturalHeight() {
        headerLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return headerLayout.getMeasuredHeight();
    }

    /**
     * Reveals the header by changing its height, whereas the library scrolls the whole view to
     * uncover a header laid out above the content.
     */
    private void setPullHeight(int height) {
        if (height == pullHeight) {
            return;
        }
        pullHeight = height;
        headerLayout.getLayoutParams().height = height;
        headerLayout.requestLayout();
        updatePositionByPullDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && ev.getY() - downY > touchSlop && isReadyForPullStart()) {
                    beingDragged = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                int height = Math.max(0, (int) ((ev.getY() - downY) / FRICTION));
                setPullHeight(height);
                if (height >= headerNaturalHeight()) {
                    headerLayout.releaseToRefresh();
                } else {
                    headerLayout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (pullHeight >= headerNaturalHeight() && pullHeight > 0) {
                    setRefreshing();
                } else {
                    setPullHeight(0);
                }
                return true;
            default:
                return false;
        }
    }
}
