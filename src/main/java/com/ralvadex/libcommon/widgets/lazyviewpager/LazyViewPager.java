/*
 * Extends ViewPager so that a lazy adapter builds a neighbouring page only once a swipe has moved
 * far enough toward it. The threshold is a fraction of a page, 0.5 unless it is set in XML or by
 * code. onPageScrolled checks this on each scroll step and wraps createItem in startUpdate and
 * finishUpdate, so the adapter's changes are applied at once.
 */
package com.ralvadex.libcommon.widgets.lazyviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ralvadex.libcommon.R;

public class LazyViewPager extends ViewPager {

    private static final float DEFAULT_OFFSET = 0.5f;
    private LazyPagerAdapter lazyAdapter;
    private float initLazyItemOffset = DEFAULT_OFFSET;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.commonbp_LazyViewPager);
        setInitLazyItemOffset(a.getFloat(R.styleable.commonbp_LazyViewPager_commonbp_init_lazy_item_offset, DEFAULT_OFFSET));
        a.recycle();
    }

    /**
     * Values outside the range (0, 1] are ignored, and the previous offset is kept.
     */
    public void setInitLazyItemOffset(float initLazyItemOffset) {
        if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
            this.initLazyItemOffset = initLazyItemOffset;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that is not a LazyPagerAdapter leaves lazyAdapter null, which turns off lazy
        // creation in onPageScrolled.
        this.lazyAdapter = adapter != null && adapter instanceof LazyPagerAdapter ? (LazyPagerAdapter) adapter : null;
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyAdapter != null) {
            // Check if this is a page swipe then trigger lazy item appear method
            if (getCurrentItem() == position) {
                int nextPosition = position + 1;
                if (positionOffset >= initLazyItemOffset && lazyAdapter.shouldLoadItem(nextPosition)) {
                    lazyAdapter.startUpdate(this);

                    lazyAdapter.createItem(this, nextPosition);

                    lazyAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position && (1 - positionOffset) >= initLazyItemOffset && lazyAdapter.shouldLoadItem(position)) {
                lazyAdapter.startUpdate(this);

                lazyAdapter.createItem(this, position);

                lazyAdapter.finishUpdate(this);
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
