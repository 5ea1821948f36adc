/*
 * Shows one dot per real page of a ViewPager whose adapter is an InfiniteScrollingAdapter, and
 * highlights the dot for the current page. The constructors read styled attributes into the
 * fields. setViewPager rebuilds the dots from the adapter's real count and adds a page listener
 * that maps each selected page, which may lie beyond the real count, back onto a dot.
 * currentPosition is the index of the highlighted child and is kept across rebuilds while it stays
 * in range.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

public class BottomIndicator extends LinearLayout {

    public static final int DEFAULT_PADDING = ResourceUtils.dpInt(4.0F);
    private float padding = DEFAULT_PADDING;
    // 默认被选中 颜色、宽度
    private static final int DEFAULT_SELECTED_COLOR = ResourceUtils.getColor(R.color.personcenter_color_22);
    private static final int DEFAULT_UNSELECTED_COLOR = ResourceUtils.getColor(R.color.personcenter_color_e6);

    private static final float DEFAULT_SELECTED_WIDTH = ResourceUtils.dp(10.0F);
    private static final float DEFAULT_UNSELECTED_WIDTH = ResourceUtils.dp(4.0F);
    // 背景色圆角
    private static final float DEFAULT_INDICATOR_RADIUS = ResourceUtils.dp(16.0F);

    private int selectedColor = DEFAULT_SELECTED_COLOR;
    private int unselectedColor = DEFAULT_UNSELECTED_COLOR;
    private float selectedWidth = DEFAULT_SELECTED_WIDTH;
    private float unselectedWidth = DEFAULT_UNSELECTED_WIDTH;
    private float indicatorRadius = DEFAULT_INDICATOR_RADIUS;

    private int currentPosition;

    private ViewPager viewPager;
    private InfiniteScrollingAdapter adapter;

    public BottomIndicator(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public BottomIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BottomIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The dots are laid out in a single horizontal row.
        setOrientation(HORIZONTAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.personcenter_BottomIndicator);
        // The loop visits only the indices getIndexCount reports, so any attribute not set keeps
        // the default its field was initialized with.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.personcenter_BottomIndicator_personcenter_padding) {
                // padding later becomes the left margin between dots.
                padding = typedArray.getDimension(attr, DEFAULT_PADDING);
            } else if (attr == R.styleable.personcenter_BottomIndicator_personcenter_selected_color) {
                selectedColor = typedArray.getColor(attr, DEFAULT_SELECTED_COLOR);
            } else if (attr == R.styleable.personcenter_BottomIndicator_personcenter_unselected_color) {
                unselectedColor = typedArray.getColor(attr, DEFAULT_UNSELECTED_COLOR);
            } else if (attr == R.styleable.personcenter_BottomIndicator_personcenter_selected_width) {
                selectedWidth = typedArray.getDimension(attr, DEFAULT_SELECTED_WIDTH);
            } else if (attr == R.styleable.personcenter_BottomIndicator_personcenter_unselected_width) {
                unselectedWidth = typedArray.getDimension(attr, DEFAULT_UNSELECTED_WIDTH);
            } else if (attr == R.styleable.personcenter_BottomIndicator_personcenter_indicator_radius) {
                indicatorRadius = typedArray.getDimension(attr, DEFAULT_INDICATOR_RADIUS);
            }
        }
        typedArray.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // With any other adapter the pager is stored, but no dots are built and no listener is
        // added.
        if (!(viewPager.getAdapter() instanceof InfiniteScrollingAdapter)) {
            return;
        }
        adapter = (InfiniteScrollingAdapter) viewPager.getAdapter();
        // Old dots are removed so that repeated calls rebuild the row instead of appending to it.
        removeAllViews();
        // A position left over from an earlier, longer pager falls back to 0. For example, with 3
        // real pages a stored position of 4 becomes 0, which keeps getChildAt in range.
        if (currentPosition >= adapter.getRealCount()) {
            currentPosition = 0;
        }
        addIndicators(adapter.getRealCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter can report positions beyond the real count, and the modulo folds
                // them back: position 7 with 3 real pages selects dot 1.
                updateSelected(position % adapter.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The old dot gets the unselected image before currentPosition moves, then the new dot gets
     * the selected image. This relies on currentPosition naming an existing child.
     */
    private void updateSelected(int position) {
        ((ImageView) getChildAt(currentPosition)).setImageDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_banner_indicator_unselected));
        currentPosition = position;
        ((ImageView) getChildAt(currentPosition)).setImageDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_banner_indicator_selected));
    }

    private void addIndicators(int realCount) {
        for (int i = 0; i < realCount; i++) {
            ImageView imageView = new ImageView(getContext());
            // currentPosition survives a rebuild while in range, so the dot for the last selected
            // page starts out selected. It is 0 initially.
            imageView.setImageDrawable(i == currentPosition ? ResourceUtils.getDrawable(R.drawable.personcenter_banner_indicator_selected) : ResourceUtils.getDrawable(R.drawable.personcenter_banner_indicator_unselected));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins go only between dots, so three dots get left margins of 0, padding and
            // padding.
            lp.leftMargin = i == 0 ? 0 : (int) padding;
            addView(imageView, lp);
        }
    }
}
