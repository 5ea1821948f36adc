/*
 * Draws a row of dot images for a ViewPager, one per page, with the current page's dot shown as
 * focused. setIndicator builds the dots and must be called with the page count. setupViewPager
 * then listens to the pager, so selection changes repaint the dots and drag progress scrolls the
 * row once there are more dots than the six visible slots.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class NewsPageIndicator extends LinearLayout {
    /**
     * Number of dot slots visible at once; the scroll and width math assume six.
     */
    private int visibleCount = 6;
    public NewsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NewsPageIndicator(Context context) {
        this(context, null);
    }

    public NewsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 跟随页面滑动滚动指示器
     */
    private void scrollIndicator(int page, float positionOffset) {
        // Width of one slot: dp2px(54)/6 with six slots, about 9dp, which matches the dot width
        // set in setIndicator when there are six or more pages.
        int unitWidth = ResourceUtils.dp2px((float) (4 * visibleCount * 2 + 6)) / 6;
        if (getChildCount() > visibleCount) {
            // The row starts to follow only from page 4 onward (visibleCount minus 2); for
            // example, page 5 dragged halfway scrolls by 1.5 units, keeping the focused dot inside
            // the window.
            if (positionOffset > 0 && page >= visibleCount - 2) {
                if (visibleCount != 1) {
                    if (page != getChildCount() - 2) {
                        scrollTo((page - (visibleCount - 2)) * unitWidth + (int) (positionOffset * unitWidth), 0);
                    } //为倒数第二个的时候不需要滚动
                } else {
                    scrollTo(page * unitWidth + (int) (positionOffset * unitWidth), 0);
                }
            }
        }
        invalidate();
    }

    /**
     * 与viewPager关联一起
     */
    public void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
                scrollIndicator(page, positionOffset);
            }

            @Override
            public void onPageSelected(int page) {
                selectDot(page);
            }
        });
    }

    /**
     * 添加指示器
     */
    public void setIndicator(int pagerCount) {
        removeAllViews();
        //设置居中
        if (pagerCount < visibleCount) {
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
        // The slot count for this row is limited to the number of pages; visibleCount itself is kept.
        int shownCount = Math.min(pagerCount, visibleCount);
        for (int i = 0; i < pagerCount; i++) {

            ImageView imageView = new ImageView(getContext());
            // With three pages each dot gets dp2px(30)/3, about 10dp; with ten pages it is
            // dp2px(54)/6. A page count of zero never reaches this line, so shownCount is never
            // zero here.
            int unitWidth = ResourceUtils.dp2px((float) (4 * shownCount * 2 + 6)) / shownCount;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setImageResource(R.drawable.news_page_banner_point_nomal);
            addView(imageView, layoutParams);

        }
        // The first dot starts focused before any page selection is reported.
        if (pagerCount > 0) {
            ((ImageView) getChildAt(0)).setImageResource(R.drawable.news_page_banner_point_focused);
        }
    }

    /**
     * 选中指示点
     */
    private void selectDot(int page) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView view = (ImageView) getChildAt(i);
            // A page index beyond the dot count leaves every dot unfocused.
            if (i == page) {
                view.setImageResource(R.drawable.news_page_banner_point_focused);
            } else {
                view.setImageResource(R.drawable.news_page_banner_point_nomal);
            }
        }
    }
}
