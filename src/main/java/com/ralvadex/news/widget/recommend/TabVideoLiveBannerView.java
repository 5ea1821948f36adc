/*
 * Shows a looping banner of live-stream entries and ad entries inside a news list, with indicator
 * dots, per-page exposure tracking and click handling. bindData stores the model's live list,
 * rebuilds the dots, feeds the adapter and positions the pager at a multiple of the list size.
 * onPageSelected folds each position into currentIndex and, depending on whether the entry carries
 * an ad bean, reports either ad exposure to three trackers or banner exposure. onClick reads the
 * same currentIndex to open an ad video, an ad URL or a live room. Auto-scroll runs only when the
 * view is visible, flagged by setIsShow(true) and attached to a window, and stops on hide or
 * detach.
 */
package com.ralvadex.news.widget.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import exposure.AdReporter;

import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.adapter.TabVideoBannerAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.model.TabVideoLiveViewModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;

import java.util.List;

public class TabVideoLiveBannerView extends RelativeLayout implements View.OnClickListener,
        ScrollViewPager.PageChangeListener, NewsItemView<INewsData> {

    private TabVideoBannerAdapter adapter;
    private AutoNextViewPager viewPager;
    /**
     * Holds the latest bound list reference and is null before the first bindData; each entry is
     * either a live stream or, when mAdBean is set, an ad.
     */
    private List<TabLiveBean> liveList;
    /**
     * Index in the range 0 to size-1, written by onPageSelected and read by onClick and bindData.
     */
    private int currentIndex;
    private LinearLayout indicatorLayout;
    private Context context;
    /**
     * Explicitly reset to false in initView, so the banner only auto-plays after setIsShow(true).
     */
    private boolean isShow;
    /**
     * Width and height ratio used when no size array is given.
     */
    private static int[] defaultSize = new int[]{560, 316};

    public TabVideoLiveBannerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * size must contain exactly two values; any other array skips initView, leaving the pager,
     * adapter and indicator fields null.
     */
    public TabVideoLiveBannerView(Context context, int[] size) {
        super(context);
        if (size == null || size.length != 2) {
            return;
        }
        initView(context, size);
    }

    public TabVideoLiveBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabVideoLiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        initView(context, defaultSize);
    }

    private void initView(Context context, int[] size) {
        this.context = context;
        this.isShow = false;
        // Kept hidden until bindData gets a TabVideoLiveViewModel.
        setVisibility(GONE);
        ResourceUtils.inflate(R.layout.news_view_banner, this, true);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        viewPager = (AutoNextViewPager) findViewById(R.id.viewpager);

        int space = ResourceUtils.dp2px(20f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        /**
         * banner中0.83作为viewpager放大参数，1-0.83=0.17，0.17/2=0.085作为间距
         */
        params.height = (int) ((params.width - space * 2) * 0.83 / size[0] * size[1]);
        viewPager.setLayoutParams(params);

        adapter = new TabVideoBannerAdapter(context, size);
        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        // Auto-scroll begins stopped; only startAutoPlay turns it on.
        viewPager.stopAutoScroll();
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void startAutoPlay() {
        // Does nothing while ViewCompat.isAttachedToWindow(this) is false, or for zero or one items.
        if (!ViewCompat.isAttachedToWindow(this))
            return;
        if (CollectionUtils.isEmpty(liveList) || liveList.size() == 1)
            return;
        if (viewPager != null)
            viewPager.startAutoScroll(false);
    }

    /**
     * Skips zero or one item, matching startAutoPlay, which never starts scrolling for them.
     */
    public void stopAutoPlay() {
        if (CollectionUtils.isEmpty(liveList) || liveList.size() == 1)
            return;
        if (viewPager != null)
            viewPager.stopAutoScroll();
    }

    /**
     * Rebuilds dots only when the count no longer matches the list, then highlights the first one.
     */
    private void updateIndicator() {
        if (CollectionUtils.isEmpty(liveList)) {
            indicatorLayout.removeAllViews();
            return;
        } else {
            if (indicatorLayout.getChildCount() == 0) {
                addIndicatorDots();
            } else if (indicatorLayout.getChildCount() != liveList.size()) {
                indicatorLayout.removeAllViews();
                addIndicatorDots();
            }
            setIndicatorIndex(0);
        }
    }

    /**
     * Adds one dot per entry, each with an 8dp left margin, with the first drawn as focused.
     */
    private void addIndicatorDots() {
        int sum = liveList.size();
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
     * An index outside the dot count leaves none focused; exceptions such as a non-ImageView child
     * are caught and logged.
     */
    private void setIndicatorIndex(int index) {
        try {
            int indexSum = indicatorLayout.getChildCount();
            if (indexSum == 0) {
                return;
            }
            for (int i = 0; i < indexSum; i++) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == index ?
                        R.drawable.news_banner_point_long_focused : R.drawable
                                .news_banner_point_nomal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (CollectionUtils.isEmpty(liveList)) {
                return;
            }
            // For example, with 3 entries, position 4502 gives 4502 % 3 = 2, and the tracked rank
            // is 3.
            currentIndex = position % liveList.size();
            setIndicatorIndex(currentIndex);
            TabLiveBean bean = liveList.get(currentIndex);
            if (bean == null) {
                return;
            }
            // Ad entries report to AnalyticsTracker, ExposureTracker and AdReporter under the ad
            // position label, while live entries report banner exposure with fixed type 9 and
            // their liveid.
            if (bean.mAdBean != null) {
                AnalyticsTracker.create().setPosition("ad_jiaodiantu").send();
                ExposureTracker.trackAdExposure("ad_jiaodiantu",
                        bean.mAdBean.getCreativeId(), currentIndex + 1);
                AdReporter.getInstance().reportExposure(bean.mAdBean);
            } else {
                ExposureTracker.trackBannerExposure(bean.schema, "jiaodiantu",
                        9, bean.liveid, currentIndex + 1);
            }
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
        // Starts only for VISIBLE together with isShow; every other visibility stops playback.
        if (visibility == VISIBLE && isShow) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a click whose currentIndex is past the end, which can happen right after rebinding
        // to a shorter list and before any page is selected.
        if (CollectionUtils.isEmpty(liveList) || liveList.size() <= currentIndex) {
            return;
        }
        TabLiveBean bean = liveList.get(currentIndex);
        if (bean == null)
            return;
        if (bean.mAdBean != null) {
            if (bean.mAdBean.getType() == 3) {// 广告视频
                VideoPlayActivity.startVideoPlay(context, bean.mAdBean.getVideoUrl());
            } else {
                // This cast requires the view's context to be an Activity for non-video ads; any
                // other context throws ClassCastException here.
                AdActionUtil.openAdUrl((Activity) context,
                        bean.mAdBean.getUrl(), bean.mAdBean);
            }
            // Both ad branches report the click to AdReporter and AnalyticsTracker2 after opening
            // the content.
            AdReporter.getInstance().reportClick(bean.mAdBean);
            AnalyticsTracker2.trackAdClick("ad_jiaodiantu",
                    bean.mAdBean.getCreativeId(), currentIndex + 1);
        } else {
            // Live entries open by their liveid, converted to a String, and log a live click plus
            // a banner click with type 9.
            WatchLiveActivity.startLiveWithId(context, "" + bean.liveid);
            AnalyticsTracker2.onLiveClick();
            AnalyticsTracker2.trackBannerClick(bean.schema, "jiaodiantu",
                    9, bean.liveid, currentIndex + 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewPager != null) {
            // Stops unconditionally, unlike stopAutoPlay, so a detached banner never keeps paging.
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener mNewsItemListener) {
        if (data instanceof TabVideoLiveViewModel) {
            setVisibility(VISIBLE);
            TabVideoLiveViewModel model = (TabVideoLiveViewModel) data;
            // Must run before liveList is overwritten, since it compares the old list with the new
            // one.
            boolean isDifferent = NewsTools.isDifferentLiveList(liveList, model.liveList);
            liveList = model.liveList;
            updateIndicator();
            adapter.setLiveBeans(liveList);
            viewPager.setIsOnlyOne(liveList.size() == 1);
            viewPager.setAdapter(adapter);
            // Starting at a multiple of the size keeps position % size on the intended entry; with
            // 4 entries this is 6000 (index 0), or 6001 when isDifferent is true and currentIndex
            // is 1.
            viewPager.setCurrentItem(1500 * liveList.size() + (isDifferent ? currentIndex : 0));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
