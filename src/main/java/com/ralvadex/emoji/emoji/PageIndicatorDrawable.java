/*
 * Draws a row of page dots for a ViewPager, each drawn from one shared drawable, with the row
 * centred inside the padding. On every draw it reads the pager's adapter count and current item,
 * so the dot count and highlight follow the pager without outside updates, and page scrolling also
 * moves the highlight. The active dot is drawn with the view's state plus the selected state, and
 * the other dots with the plain view state.
 */
package com.ralvadex.emoji.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * 表情指示圆点
 */
public class PageIndicatorDrawable extends View implements ViewPager.OnPageChangeListener {

    private static final int GRAVITY = Gravity.CENTER;
    private static final int DOT_SPACE_DP = 10;

    private int[] mDrawableState;
    private ViewPager mVp;
    private Drawable mDrawable;
    private int mSpace;
    private int mActiveDot;
    private int mDotCount;

    private Rect mPaddingRect = new Rect();
    private Rect mDrawRect = new Rect();

    public PageIndicatorDrawable(Context context) {
        this(context, null);
    }

    public PageIndicatorDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDotCount = 1;
        mActiveDot = 0;
        init();
    }

    private void init() {
        // The gap between dots is DOT_SPACE_DP converted to pixels for the screen density.
        mSpace = (int) (DOT_SPACE_DP * getResources().getDisplayMetrics().density + 0.5f);
        // onCreateDrawableState(1) leaves one free slot in the view's state array, and the merge
        // puts the selected state into it; this array is used only for the active dot.
        mDrawableState = onCreateDrawableState(1);
        mergeDrawableStates(mDrawableState, SELECTED_STATE_SET);
    }

    // 重写设置状态
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The selected state array is rebuilt whenever the view's own state changes, so the active
        // dot keeps the view's other states as well.
        mDrawableState = onCreateDrawableState(1);
        mergeDrawableStates(mDrawableState, SELECTED_STATE_SET);
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations requested by the dot drawable through its callback would be
        // ignored.
        return super.verifyDrawable(who) || who == mDrawable;
    }

    // 设置活动状态指示器
    public void setActiveDot(int dot) {
        // Out-of-range indexes are ignored, so the highlight never points past the last dot.
        if (dot >= 0 && dot < mDotCount) {
            mActiveDot = dot;
            invalidate();
        }
    }

    // 设置指示器总数
    public void setDotCount(int dotCount) {
        if (dotCount > 0) {
            // A layout pass is requested only when the count changes, because the measured width
            // depends on it.
            if (mDotCount != dotCount) {
                requestLayout();
            }
            mDotCount = dotCount;
            invalidate();
        }
    }

    public void setDotDrawable(Drawable drawable) {
        if (drawable != null && mDrawable != drawable) {
            // Bounds are set once at intrinsic size, because onDraw moves the canvas instead of
            // moving the drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
            mDrawable = drawable;
            requestLayout();
            invalidate();
        }
    }

    public void setViewPager(ViewPager vp, int dot) {
        setViewPager(vp);
        setCurrentItem(dot);
    }

    // 设置ViewPager联动效果
    public void setViewPager(ViewPager vp) {
        if (mVp != vp) {
            mVp = vp;
            // The pager then reports scrolls to this view, which keeps the highlight in step while
            // the user drags.
            mVp.setOnPageChangeListener(this);
            invalidate();
        }
    }

    public void setCurrentItem(int dot) {
        // Without a pager the call does nothing, so the dot cannot get ahead of a page that does
        // not exist.
        if (mVp != null) {
            mVp.setCurrentItem(dot);
            mActiveDot = dot;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mVp == null) {
            return;
        }

        // The count and active dot are read from the pager on every draw, so an adapter swap is
        // picked up at the next redraw.
        setDotCount(mVp.getAdapter().getCount());
        setActiveDot(mVp.getCurrentItem());

        final Drawable drawable = mDrawable;
        if (drawable != null) {
            final int dots = mDotCount;
            final int h = drawable.getIntrinsicHeight();
            // The row width is count times (dot width + gap) minus one gap. For example, 3 dots 8
            // px wide with a 20 px gap give 3 × 28 − 20 = 64 px; Gravity.apply then centres that
            // box inside the padded area.
            final int w = Math.max(0, (drawable.getIntrinsicWidth() + mSpace) * dots - mSpace);
            mPaddingRect.set(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            Gravity.apply(GRAVITY, w, h, mPaddingRect, mDrawRect);

            canvas.save();
            canvas.translate(mDrawRect.left, mDrawRect.top);
            for (int i = 0; i < dots; i++) {
                if (drawable.isStateful()) {
                    int[] state = getDrawableState();
                    drawable.setState(i == mActiveDot ? mDrawableState : state);
                }
                drawable.draw(canvas);
                canvas.translate(mSpace + drawable.getIntrinsicWidth(), 0);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable drawable = mDrawable;
        int width, height;
        if (drawable != null) {
            height = drawable.getIntrinsicHeight();
            // This uses the same width formula as onDraw, with the padding added afterward; with
            // no drawable the view measures to its padding alone.
            width = (mDotCount * (drawable.getIntrinsicWidth() + mSpace)) - mSpace;
        } else {
            width = height = 0;
        }
        height += getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the index of the leftmost visible page, so the highlight follows the drag
        // rather than waiting for onPageSelected.
        mActiveDot = position;
        setActiveDot(mActiveDot);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
