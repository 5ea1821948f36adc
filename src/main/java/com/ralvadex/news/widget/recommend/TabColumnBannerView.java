/*
 * Shows a looping banner of column entries inside a news list, with one indicator dot per entry,
 * and reports exposure and click analytics for it. bindData is the entry point: it reveals the
 * view, stores the model's list, rebuilds the dots, hands the list to the adapter and jumps the
 * pager to an offset that is a multiple of the list size. onPageSelected reduces each pager
 * position modulo the list size into currentIndex, and onClick later reads that index to route the
 * tapped entry. Auto-scroll starts only when the view is visible, setIsShow(true) has been called
 * and it is attached to a window, and it stops on hide or detach.
 */
package com.ralvadex.news.widget.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabColumnBannerAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabColumnBannerBean;
import com.ralvadex.news.model.TabColumnBannerModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;

import java.util.List;

/**
 * 头条 tab 的特殊元素 栏目
 */

public class TabColumnBannerView extends RelativeLayout implements View.OnClickListener,
        ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {

    private TabColumnBannerAdapter adapter;
    private AutoNextViewPager viewPager;
    /**
     * Holds the list reference from the latest bindData and is null before the first one; every
     * read path guards it with CollectionUtils.isEmpty.
     */
    private List<TabColumnBannerBean> bannerList;
    /**
     * Item index in the range 0 to size-1, set by onPageSelected and read by onClick and by
     * bindData when it picks the start page.
     */
    private int currentIndex;
    private LinearLayout indicatorLayout;
    private Context context;
    /**
     * Defaults to false, so auto-play stays off until a caller sets it; onVisibilityChanged checks
     * it.
     */
    private boolean isShow;
    /**
     * Width and height ratio of one banner image, used by every constructor that takes no size.
     */
    private static int[] defaultSize = new int[]{300, 168};

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public TabColumnBannerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * size must hold exactly two values (width, height); otherwise initView is skipped, nothing is
     * inflated, and viewPager, adapter and indicatorLayout stay null.
     */
    public TabColumnBannerView(Context context, int[] size) {
        super(context);
        if (size == null || size.length != 2)
            return;
        initView(context, size);
    }


    public TabColumnBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabColumnBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        initView(context, defaultSize);
    }

    private void initView(Context context, int[] size) {
        this.context = context;
        // Stays hidden until bindData receives a TabColumnBannerModel.
        setVisibility(GONE);
        ResourceUtils.inflate(R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);
        int space = ResourceUtils.dp2px(20f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the image ratio at 0.83 of the screen width minus 20dp on each side;
        // for example, a 1080px screen where dp2px(20f) gives 60 yields (1080-120)*0.83/300*168 =
        // 446px.
        params.height = (int) ((params.width - space * 2) * 0.83 / size[0] * size[1]);
        viewPager.setLayoutParams(params);
        adapter = new TabColumnBannerAdapter(context, size);
        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        // Auto-scroll stays off after setup and is only turned on through startAutoPlay.
        viewPager.stopAutoScroll();
    }

    public void startAutoPlay() {
        // Does nothing while ViewCompat.isAttachedToWindow(this) is false, or when there are zero or one
        // banners, since one item has nothing to rotate to.
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        if (CollectionUtils.isEmpty(bannerList) || bannerList.size() == 1)
            return;
        if (viewPager != null)
            viewPager.startAutoScroll(false);
    }

    public void stopAutoPlay() {
        // Uses the same zero-or-one-item guard as startAutoPlay, because with that few items
        // auto-scroll was never started.
        if (CollectionUtils.isEmpty(bannerList) || bannerList.size() == 1) {
            return;
        }
        if (viewPager != null)
            viewPager.stopAutoScroll();
    }

    /**
     * 更新指示器状态
     */
    private void updateIndicator() {
        // Dots are rebuilt only when their count differs from the list size, and the highlight is
        // then reset to the first dot.
        if (CollectionUtils.isEmpty(bannerList)) {
            indicatorLayout.removeAllViews();
            return;
        } else {
            if (indicatorLayout.getChildCount() == 0) {
                addIndicatorDots();
            } else if (indicatorLayout.getChildCount() != bannerList.size()) {
                indicatorLayout.removeAllViews();
                addIndicatorDots();
            }
            setIndicatorIndex(0);
        }
    }

    /**
     * 设置指示器dot
     */
    private void addIndicatorDots() {
        // Adds one dot per banner, each with an 8dp left margin, and draws only the first one as
        // focused.
        int sum = bannerList.size();
        for (int i = 0; i < sum; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ResourceUtils.dp2px(8f);
            imageView.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused :
                    R.drawable.news_banner_point_nomal);
            indicatorLayout.addView(imageView, params);
        }
    }

    /**
     * 设置当前指示器位置
     */
    private void setIndicatorIndex(int index) {
        try {
            // An index outside 0..count-1 leaves every dot unfocused; the catch covers a child
            // that is not an ImageView.
            int indexSum = indicatorLayout.getChildCount();
            if (indexSum == 0)
                return;
            for (int i = 0; i < indexSum; i++) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == index ?R.drawable
                        .news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (CollectionUtils.isEmpty(bannerList))
                return;
            // Maps the pager position back to an item index; with 4 banners, position 6002 gives
            // 6002 % 4 = 2, and exposure is logged with the 1-based rank 3.
            currentIndex = position % bannerList.size();
            setIndicatorIndex(currentIndex);
            TabColumnBannerBean bean = bannerList.get(currentIndex);
            ExposureTracker.trackBannerExposure(bean.urlschema,
                    "jiaodiantu", bean.type, bean.id, currentIndex + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Plays only when shown and flagged by setIsShow(true); any other change, including GONE
        // or INVISIBLE, stops playback.
        if (visibility == VISIBLE && isShow) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewPager != null) {
            // Stops scrolling without the item-count guard, so a detached view never keeps cycling
            // pages.
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onClick(View v) {
        // After a rebind to a shorter list, currentIndex can still point past the end until the
        // next onPageSelected; this guard drops such a click.
        if (CollectionUtils.isEmpty(bannerList) || bannerList.size() <= currentIndex) {
            return;
        }
        TabColumnBannerBean bean = bannerList.get(currentIndex);
        if (bean == null)
            return;
        String schema = bean.urlschema;
        // The entry's urlschema decides where the click goes, and the click is then logged with
        // the same 1-based rank used for exposure.
        UrlRouter.parse(schema).go(context);
        AnalyticsTracker2.trackBannerClick(schema,
                "jiaodiantu", bean.type, bean.id, currentIndex + 1);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener mNewsItemListener) {
        if (data instanceof TabColumnBannerModel) {
            setVisibility(VISIBLE);
            TabColumnBannerModel model = (TabColumnBannerModel) data;
            // Computed before bannerList is replaced, because the comparison needs the old list.
            boolean isDifferent = NewsTools.isDifferentColumnBannerList(bannerList, model.mList);
            bannerList = model.mList;
            updateIndicator();
            adapter.setBannerList(bannerList);
            // A single banner is flagged to the pager so it can treat that case apart from a
            // rotating list.
            viewPager.setIsOnlyOne(bannerList.size() == 1);
            viewPager.setAdapter(adapter);
            // The start page is a multiple of the list size plus an offset, so position % size
            // lands on the intended item; with 5 banners it is 7500 (index 0), or 7503 when
            // isDifferent is true and currentIndex is 3.
            viewPager.setCurrentItem(1500 * bannerList.size() + (isDifferent ? currentIndex : 0));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
