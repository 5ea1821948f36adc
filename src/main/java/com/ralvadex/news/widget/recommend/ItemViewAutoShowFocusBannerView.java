/*
 * Shows an auto-scrolling pager of focus news, hidden until bound, with one indicator dot per
 * item. bindData swaps in the model's list, rebuilds the dots when their count changes, reattaches
 * the adapter and jumps to a large pager position. onPageSelected wraps the pager position by the
 * list size into currentPosition, which both the highlighted dot and the click handler read.
 * Auto-scroll starts at construction and is then toggled by visibility changes, but only for lists
 * of two or more items.
 */
package com.ralvadex.news.widget.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.AutoShowBannerAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.AutoShowFocusModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemListener;

import java.util.List;

public class ItemViewAutoShowFocusBannerView extends RelativeLayout implements ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {

    private AutoNextViewPager viewPager;
    private LinearLayout indicatorLayout;
    private AutoShowBannerAdapter adapter;

    private int currentPosition;
    private List<News> newsList;

    /**
     * Width and height parts for the pager height, shared by every instance built without an
     * explicit ratio.
     */
    private static int[] defaultRatio = {5, 3};

    public ItemViewAutoShowFocusBannerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only a two-element ratio initialises the view; with any other value nothing is inflated and
     * the pager, indicator and adapter stay unset.
     */
    public ItemViewAutoShowFocusBannerView(Context context, int[] ratio) {
        super(context);
        if (ratio != null && ratio.length == 2) {
            initViewWithRatio(context, ratio);
        }
    }

    public ItemViewAutoShowFocusBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoShowFocusBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        initViewWithRatio(context, defaultRatio);
    }

    private void initViewWithRatio(Context context, int[] ratio) {
        // The banner stays hidden until bindData receives an AutoShowFocusModel.
        setVisibility(GONE);
        ResourceUtils.inflate(R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);
        int padding = ResourceUtils.dp2px(20.0F);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The pager spans the full screen width; its height is that width minus both paddings,
        // times 0.83, scaled by the ratio, e.g. 1080px wide with 60px padding and 5:3 gives
        // (1080-120)*0.83/5*3 = 478px.
        params.height = (int) ((params.width - 2 * padding) * 0.83 / ratio[0] * ratio[1]);
        viewPager.setLayoutParams(params);

        adapter = new AutoShowBannerAdapter(context, ratio);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPosition has already been wrapped by onPageSelected, so it indexes
                // newsList directly.
                News news = newsList.get(currentPosition);
                // Items of type 33 are opened with 5 as the third argument, all others with 0.
                if (news.type == 33) {
                    LoginHelper.openNewsDetail(getContext(), news.type, 5, news.id, 0, news);
                } else {
                    LoginHelper.openNewsDetail(getContext(), news.type, 0, news.id, 0, news);
                }
                AnalyticsTracker2.trackBannerClick();
            }
        });
        viewPager.startAutoScroll();
    }

    public void stopAutoScroll() {
        // Empty or single-item lists never scroll; the check also covers visibility callbacks that
        // arrive before any data is bound.
        if (CollectionUtils.isEmpty(newsList) || newsList.size() == 1) {
            return;
        }
        if (viewPager != null) {
            viewPager.setAutoScroll(false);
        }
    }

    public void startAutoScroll() {
        if (CollectionUtils.isEmpty(newsList) || newsList.size() == 1) {
            return;
        }
        if (viewPager != null) {
            // The flag is re-enabled before restarting, because stopAutoScroll cleared it.
            viewPager.setAutoScroll(true);
            viewPager.startAutoScroll();
        }
    }

    private void refreshIndicator() {
        if (CollectionUtils.isEmpty(newsList)) {
            indicatorLayout.removeAllViews();
            return;
        } else {
            // Dots are rebuilt only when their number differs from the list size, e.g. 3 dots are
            // reused for a new 3-item list while a 4-item list rebuilds them; either way the first
            // dot is then highlighted.
            if (indicatorLayout.getChildCount() == 0) {  //indicator为0时，添加
                addIndicatorDots();
            } else if (indicatorLayout.getChildCount() != newsList.size()) {
                indicatorLayout.removeAllViews();
                addIndicatorDots();
            }
        }
        setIndicatorIndex(0);
    }

    /**
     * 添加点
     */
    private void addIndicatorDots() {
        int size = newsList.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot sits 8dp after the one before it; only the first starts with the focused
            // drawable.
            layoutParams.leftMargin = ResourceUtils.dp2px(8.0F);
            imageView.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused :
                    R.drawable.news_banner_point_nomal);
            indicatorLayout.addView(imageView, layoutParams);
        }
    }

    /**
     * 设置点
     */
    private void setIndicatorIndex(int index) {
        try {
            int chindCount = indicatorLayout.getChildCount();
            if (chindCount == 0) {
                return;
            }
            // Exactly one dot gets the focused drawable when index is below the child count; a
            // larger index leaves every dot plain.
            for (int i = 0; i < chindCount; i++) {
                ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                imageView.setImageResource(i == index ? R.drawable.news_banner_point_long_focused : R.drawable
                        .news_banner_point_nomal);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, including INVISIBLE and GONE, pauses scrolling.
        if (visibility == VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (CollectionUtils.isEmpty(newsList)) {
            return;
        }
        // The pager position runs far past the list, so it is wrapped, e.g. 4501 with 3 items
        // selects item 1.
        currentPosition = position % newsList.size();
        setIndicatorIndex(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data instanceof AutoShowFocusModel) {
            setVisibility(VISIBLE);
            AutoShowFocusModel model = (AutoShowFocusModel) data;
            // This has to be computed before newsList is replaced, since it compares the previous
            // list with the new one.
            boolean isDifferent = NewsTools.isDifferentNewsList(newsList, model.focusList);
            newsList = model.focusList;
            refreshIndicator();
            adapter.setNewsList(newsList);
            // The pager is flagged for single-item lists before the adapter is attached again with
            // the new list.
            viewPager.setIsOnlyOne(newsList.size() == 1);
            viewPager.setAdapter(adapter);
            // Starts at a multiple of the list size, which maps to item 0, e.g. 3 items gives
            // 4500. When the list is unchanged (isDifferentNewsList is true for equal lists), currentPosition
            // is added to that offset.
            viewPager.setCurrentItem(newsList.size() * 1500 + (isDifferent ? currentPosition : 0));
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
