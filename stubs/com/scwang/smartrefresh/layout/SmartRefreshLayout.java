// Stand-in for SmartRefreshLayout 1.0.x: a pull-to-refresh / load-more container holding one content view and an optional header and footer.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Unlike the library's layout, this class implements neither NestedScrollingParent nor
 * NestedScrollingChild. A nested-scrolling child such as a RecyclerView is therefore handled only
 * through the touch interception in onInterceptTouchEvent and onTouchEvent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_DURATION = 250;
    private static final float DRAG_RATE = 0.5f;

    protected View mContent;
    protected RefreshHeader mHeader;
    protected RefreshFooter mFooter;
    protected RefreshState mState = RefreshState.None;

    /** Offset of the content: above 0 while pulled down (header shows), below 0 while pulled up. */
    protected int mSpinner;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    /** The height was given by code, so the header's measured height does not replace it. */
    protected boolean mHeaderHeightFromCode;
    protected boolean mFooterHeightFromCode;
    protected boolean mHeaderInitialized;
    protected boolean mFooterInitialized;
    protected float mHeaderTriggerRate = 1f;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadmore = false;
    protected boolean mLoadmoreSetByCode = false;
    protected boolean mEnableAutoLoadmore = true;
    protected boolean mEnableLoadmoreWhenContentNotFull = false;
    /**
     * Both over-scroll flags are only stored and read nowhere in this class, so a fling never
     * bounces past the edges and the content is never dragged beyond them. The library does both
     * according to these settings.
     */
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mEnableHeaderTranslationContent = true;
    protected boolean mDisableContentWhenRefresh = false;
    protected boolean mDisableContentWhenLoading = false;
    protected boolean mLoadmoreFinished = false;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadmoreListener mLoadmoreListener;
    protected OnMultiPurposeListener mMultiPurposeListener;
    protected ScrollBoundaryDecider mScrollBoundaryDecider;

    private final RefreshKernel mKernel = new Kernel();
    private final Paint mHeaderBackgroundPaint = new Paint();
    private int mHeaderBackgroundColor;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDragStartSpinner;
    private boolean mDragging;
    private boolean mDraggingDown;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The XML attributes in attrs are never read, so srl settings written in a layout file
        // (for example srlEnableLoadmore or srlPrimaryColor) keep the field defaults here. The
        // library applies those attributes.
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = DensityUtil.dp2px(100);
        mFooterHeight = DensityUtil.dp2px(60);
        mHeaderBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any number of children is accepted, and a child is taken as header or footer only if it
        // implements RefreshHeader or RefreshFooter. The library throws when given more than three
        // children, and with three children it takes the first and last by position as header and
        // footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                if (!mLoadmoreSetByCode) {
                    mEnableLoadmore = true;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isHeaderView(child) && !isFooterView(child)) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    private boolean isHeaderView(View v) {
        return mHeader != null && mHeader.getView() == v;
    }

    private boolean isFooterView(View v) {
        return mFooter != null && mFooter.getView() == v;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null && mHeader.getView().getParent() == this) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderInitialized = false;
        if (header != null) {
            addInternalView(header.getView(), 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null && mFooter.getView().getParent() == this) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        mFooterInitialized = false;
        if (footer != null) {
            addInternalView(footer.getView(), getChildCount());
            if (!mLoadmoreSetByCode) {
                mEnableLoadmore = true;
            }
            if (mLoadmoreFinished) {
                footer.setLoadmoreFinished(true);
            }
        }
        return this;
    }

    private void addInternalView(View view, int index) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, index, lp);
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        View content = content();
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), edgeHeightSpec(v, mHeaderHeight));
            if (!mHeaderInitialized) {
                if (!mHeaderHeightFromCode && v.getMeasuredHeight() > 0) {
                    mHeaderHeight = v.getMeasuredHeight();
                }
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, mHeaderHeight, extendHeight(mHeaderHeight));
            }
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), edgeHeightSpec(v, mFooterHeight));
            if (!mFooterInitialized) {
                if (!mFooterHeightFromCode && v.getMeasuredHeight() > 0) {
                    mFooterHeight = v.getMeasuredHeight();
                }
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, mFooterHeight, extendHeight(mFooterHeight));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private static int edgeHeightSpec(View v, int defaultHeight) {
        LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private static int extendHeight(int height) {
        return (int) (height * 1.5f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = getPaddingTop() + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, -v.getMeasuredHeight(), left + v.getMeasuredWidth(), 0);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int top = getMeasuredHeight();
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
        applySpinner();
    }

    private void applySpinner() {
        View content = content();
        if (content != null) {
            boolean moveContent = mSpinner < 0 || mEnableHeaderTranslationContent;
            content.setTranslationY(moveContent ? mSpinner : 0);
        }
        if (mHeader != null) {
            // Here the header and footer always slide with the spinner. The library places them
            // according to their spinner style, which can also scale them or keep them fixed
            // behind or in front of the content.
            mHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(mSpinner, 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mHeaderBackgroundColor != 0 && mSpinner > 0) {
            mHeaderBackgroundPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, 0, getWidth(), mSpinner, mHeaderBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mDisableContentWhenRefresh && isRefreshing()) || (mDisableContentWhenLoading && isLoading())) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                            startDrag(ev.getY(), dy > 0);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mDownY;
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        startDrag(ev.getY(), dy > 0);
                    }
                    return true;
                }
                // The offset follows the finger linearly at half its distance, with no upper
                // bound. For example, a 300 px drag from 0 gives a spinner of 150. The library
                // damps the pull with a resistance curve, so the offset approaches a maximum near
                // the header height plus its extend height.
                int spinner = mDragStartSpinner + (int) ((ev.getY() - mDownY) * DRAG_RATE);
                spinner = mDraggingDown ? Math.max(0, spinner) : Math.min(0, spinner);
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float y, boolean down) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        mDraggingDown = down;
        mDownY = y;
        mDragStartSpinner = mSpinner;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean canPullDown() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        View content = content();
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(content);
        }
        View scrollable = findScrollable(content);
        return scrollable == null || !scrollable.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadmore || mLoadmoreFinished || mState != RefreshState.None) {
            return false;
        }
        View content = content();
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadmore(content);
        }
        View scrollable = findScrollable(content);
        if (scrollable == null) {
            return mEnableLoadmoreWhenContentNotFull;
        }
        return !scrollable.canScrollVertically(1)
                && (mEnableLoadmoreWhenContentNotFull || scrollable.canScrollVertically(-1));
    }

    /** The content itself when it scrolls, else the first scrolling view inside it. */
    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullToUpLoad) {
                setState(RefreshState.None);
            }
            animateSpinner(0, null);
        }
    }

    // ------------------------------------------------------------------ spinner

    protected void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            float percent = mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight;
            int extend = extendHeight(mHeaderHeight);
            if (dragging) {
                mHeader.onPullingDown(percent, spinner, mHeaderHeight, extend);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderPulling(mHeader, percent, spinner, mHeaderHeight, extend);
                }
            } else {
                mHeader.onReleasing(percent, spinner, mHeaderHeight, extend);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleasing(mHeader, percent, spinner, mHeaderHeight, extend);
                }
            }
        }
        if (spinner <= 0 && mFooter != null) {
            int offset = -spinner;
            float percent = mFooterHeight == 0 ? 0 : 1f * offset / mFooterHeight;
            int extend = extendHeight(mFooterHeight);
            if (dragging) {
                mFooter.onPullingUp(percent, offset, mFooterHeight, extend);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onFooterPulling(mFooter, percent, offset, mFooterHeight, extend);
                }
            } else {
                mFooter.onPullReleasing(percent, offset, mFooterHeight, extend);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onFooterReleasing(mFooter, percent, offset, mFooterHeight, extend);
                }
            }
        }
        if (dragging) {
            if (spinner > 0) {
                setState(spinner >= mHeaderHeight * mHeaderTriggerRate
                        ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            }
        }
    }

    private void animateSpinner(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ------------------------------------------------------------------ refresh

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        int extend = extendHeight(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onRefreshReleased(this, mHeaderHeight, extend);
        }
        animateSpinner(mHeaderHeight, null);
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, extend);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, ANIMATION_DURATION, 1f);
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        // The duration and dragRate arguments are ignored, and startRefresh opens the header
        // straight to its full height. The library first animates the header down to dragRate
        // times its height over duration before refreshing.
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
                    return;
                }
                int hold = 0;
                if (mHeader != null) {
                    hold = mHeader.onFinish(SmartRefreshLayout.this, success);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onHeaderFinish(mHeader, success);
                    }
                }
                setState(RefreshState.RefreshFinish);
                closeAfter(hold, RefreshState.RefreshFinish);
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    /** After hold milliseconds the finished state ends and the header or footer slides away. */
    private void closeAfter(int hold, final RefreshState finishedState) {
        Runnable close = new Runnable() {
            @Override
            public void run() {
                if (mState == finishedState) {
                    setState(RefreshState.None);
                    animateSpinner(0, null);
                }
            }
        };
        if (hold > 0) {
            postDelayed(close, hold);
        } else {
            close.run();
        }
    }

    // ------------------------------------------------------------------ load more

    private void startLoadmore() {
        setState(RefreshState.LoadReleased);
        int extend = extendHeight(mFooterHeight);
        if (mFooter != null) {
            mFooter.onLoadmoreReleased(this, mFooterHeight, extend);
        }
        animateSpinner(-mFooterHeight, null);
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, extend);
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadmore(this);
        }
    }

    /** Starts loading more once the content has been scrolled to its end. */
    private void checkAutoLoadmore() {
        if (!mEnableLoadmore || !mEnableAutoLoadmore || mLoadmoreFinished || mDragging
                || mState != RefreshState.None) {
            return;
        }
        View scrollable = findScrollable(content());
        if (scrollable != null && scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)
                && (mScrollBoundaryDecider == null || mScrollBoundaryDecider.canLoadmore(content()))) {
            startLoadmore();
        }
    }

    @Override
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mLoadmoreFinished || mState != RefreshState.None) {
            return false;
        }
        startLoadmore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success) {
        return finishLoadmore(delayed, success, null);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, boolean success, boolean noMoreData) {
        return finishLoadmore(delayed, success, Boolean.valueOf(noMoreData));
    }

    /** noMoreData null leaves the no-more-data flag as it is. */
    private SmartRefreshLayout finishLoadmore(int delayed, final boolean success, final Boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
                    int hold = 0;
                    if (mFooter != null) {
                        hold = mFooter.onFinish(SmartRefreshLayout.this, success);
                        if (mMultiPurposeListener != null) {
                            mMultiPurposeListener.onFooterFinish(mFooter, success);
                        }
                    }
                    setState(RefreshState.LoadFinish);
                    closeAfter(hold, RefreshState.LoadFinish);
                }
                if (noMoreData != null) {
                    setLoadmoreFinished(noMoreData);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        return finishLoadmore(0, true, true);
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setLoadmoreFinished(false);
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) {
            mFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public boolean isLoadmoreFinished() {
        return mLoadmoreFinished;
    }

    // ------------------------------------------------------------------ settings

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        return setHeaderHeightPx(DensityUtil.dp2px(dp));
    }

    @Override
    public SmartRefreshLayout setHeaderHeightPx(int px) {
        mHeaderHeight = px;
        mHeaderHeightFromCode = true;
        mHeaderInitialized = false;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        mLoadmoreSetByCode = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        mEnableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        mEnableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        applySpinner();
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (listener != null && !mLoadmoreSetByCode) {
            mEnableLoadmore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadmoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mScrollBoundaryDecider = decider;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading || mState == RefreshState.LoadReleased;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public boolean isEnableLoadmore() {
        return mEnableLoadmore;
    }

    // ------------------------------------------------------------------ kernel

    private class Kernel implements RefreshKernel {

        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgoundForHeader(int backgroundColor) {
            mHeaderBackgroundColor = backgroundColor;
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightForHeader() {
            remeasure(mHeader, true);
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightForFooter() {
            remeasure(mFooter, false);
            return this;
        }

        private void remeasure(RefreshInternal edge, boolean header) {
            if (edge == null) {
                return;
            }
            if (header) {
                mHeaderInitialized = false;
            } else {
                mFooterInitialized = false;
            }
            requestLayout();
        }
    }
}
