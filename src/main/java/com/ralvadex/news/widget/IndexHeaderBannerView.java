/*
 * Shows a paged header banner with a row of indicator dots, where each page is either an ad or a
 * routed link. bindData wraps the model's list in a new adapter, and setAdapter resets the pager
 * to a position that is a multiple of the list size and rebuilds the dots. Page changes map the
 * pager position onto a list index with a modulo, store it in currentIndex and report an exposure.
 * Clicks, exposure callbacks and page changes all read the bean at currentIndex. The
 * skipNextReport flag set during binding swallows the first exposure report that follows.
 */
package com.ralvadex.news.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import exposure.AdReporter;
import exposure.Displayable;

import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.IndexHeaderBannerAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.IndexHeaderBannersModel;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class IndexHeaderBannerView extends FrameLayout implements View.OnClickListener, Displayable, NewsItemView {
    /**
     * Width-to-height ratio for the pager; the height is derived from the screen width.
     */
    public static final float[] BANNER_SIZE = {335, 140};

    private AutoNextViewPager viewPager;
    private LinearLayout indicatorLayout;
    private IndexHeaderBannerAdapter adapter;
    private int currentIndex;
    private NewsItemListener listener;

    /**
     * Set during bindData; the next reportBannerShow call only clears it and reports nothing.
     */
    private boolean skipNextReport;
    private IndexHeaderBannersModel bannerModel;

    public IndexHeaderBannerView(Context context) {
        this(context, null);
    }

    public IndexHeaderBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndexHeaderBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        ResourceUtils.inflate(R.layout.news_index_banner_view, this, true);
        viewPager = (AutoNextViewPager) findViewById(R.id.headerViewPager);
        indicatorLayout = (LinearLayout) findViewById(R.id.headerIndicator);

        int w = ResourceUtils.getScreenWidth();
        w -= ResourceUtils.getDimensionPixelSize(R.dimen.news_tab_common_padding) * 2;
        FrameLayout.LayoutParams viewPagerLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // With a 1080px screen and 32px padding, w is 1016 and the height is 1016 / 335 * 140 ≈
        // 424.6, stored as 424.
        viewPagerLayoutParams.height = (int) (w / BANNER_SIZE[0] * BANNER_SIZE[1]);
        viewPagerLayoutParams.topMargin = ResourceUtils.dp2px(8);
        viewPager.setLayoutParams(viewPagerLayoutParams);
        viewPager.setPageMargin(ResourceUtils.dpToPx(20));

        viewPager.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ScrollViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    if (adapter != null) {
                        List<IndexHeaderBannerBean> banners = adapter.getBanners();
                        if (!CollectionUtils.isEmpty(banners)) {
                            // The pager position can run far past the list length, so the modulo
                            // folds it back, e.g. position 6001 with 4 banners gives index 1.
                            currentIndex = position % banners.size();
                            setIndicatorIndex(currentIndex);
                            reportBannerShow(getCurShowModel());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data instanceof IndexHeaderBannersModel) {
            bannerModel = (IndexHeaderBannersModel) data;
            this.listener = listener;
            MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
            // Listener type 1001 gets an 8dp gap below the banner; every other type, or no
            // listener, gets none.
            if (listener != null && listener.getType() == 1001) {
                layoutParams.bottomMargin = ResourceUtils.dp2px(8);
            } else {
                layoutParams.bottomMargin = ResourceUtils.dp2px(0);

            }
            setLayoutParams(layoutParams);
            List<IndexHeaderBannerBean> banners = bannerModel.list;
            IndexHeaderBannerAdapter bannerAdapter = new IndexHeaderBannerAdapter(banners);
            // Set before setAdapter so the exposure report triggered by rebinding is skipped once.
            skipNextReport = true;
            setAdapter(bannerAdapter);
            try {
                // A null or empty list throws here and leaves currentIndex as it was.
                currentIndex = viewPager.getCurrentItem() % banners.size();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Takes the position from the model's pid map when the pid is present; otherwise it matches
     * the five fixed header positions to 6 through 10, and an unknown pid falls back to 6.
     */
    public int getPositionIndex(AdBean bean) {
        if (bannerModel != null) {
            SparseIntArray pidToIndexMap = bannerModel.pidToIndexMap;
            if (pidToIndexMap != null) {
                if (pidToIndexMap.indexOfKey(bean.getPid()) > -1) {
                    return pidToIndexMap.get(bean.getPid());
                }
            }
        }
        if (bean.getPid() == AdSDKManager.Position.INDEX_HEADER_BANNER_6.getPid()) {
            return 6;
        } else if (bean.getPid() == AdSDKManager.Position.INDEX_HEADER_BANNER_7.getPid()) {
            return 7;
        } else if (bean.getPid() == AdSDKManager.Position.INDEX_HEADER_BANNER_8.getPid()) {
            return 8;
        } else if (bean.getPid() == AdSDKManager.Position.INDEX_HEADER_BANNER_9.getPid()) {
            return 9;
        } else if (bean.getPid() == AdSDKManager.Position.INDEX_HEADER_BANNER_10.getPid()) {
            return 10;
        }
        return 6;
    }

    public boolean isAutoScrolling() {
        return viewPager != null && viewPager.isAutoScrolling();
    }

    public void setAdapter(IndexHeaderBannerAdapter adapter) {
        try {
            if (viewPager != null) {
                this.adapter = adapter;
                viewPager.setAdapter(adapter);
                // The dots are rebuilt before the current item is set, so the page change that
                // follows can highlight a dot that exists.
                updateIndicator();
                if (this.adapter.getBanners() != null) {
                    viewPager.setIsOnlyOne(this.adapter.getBanners().size() == 1);
                    // 1500 * size is a multiple of size, so the modulo in onPageSelected gives
                    // index 0: with 4 banners the item is 6000 and 6000 % 4 is 0.
                    viewPager.setCurrentItem(1500 * this.adapter.getBanners().size());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops auto-scroll and then removes every child, pager and dots included.
     */
    public void release() {
        try {
            stopAutoScroll();
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        if (adapter != null) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            if (!CollectionUtils.isEmpty(banners)) {
                // Auto-scroll starts only with two or more banners; a single banner stays put.
                if (banners.size() > 1) {
                    if (viewPager != null) {
                        viewPager.startAutoScroll(false);
                    }
                }
            }
        }
    }

    public List<IndexHeaderBannerBean> getData() {
        if (adapter != null) {
            return adapter.getBanners();
        }
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Uses the same guard as startAutoScroll, so with one banner or none the pager is not told to
     * stop.
     */
    public void stopAutoScroll() {
        if (adapter != null) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            if (!CollectionUtils.isEmpty(banners)) {
                if (banners.size() > 1) {
                    if (viewPager != null) {
                        viewPager.stopAutoScroll();
                    }
                }
            }
        }
    }

    private void updateIndicator() {
        if (adapter != null) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            // One banner or none needs no indicator, so any old dots are cleared.
            if (CollectionUtils.isEmpty(banners) || banners.size() <= 1) {
                indicatorLayout.removeAllViews();
                return;
            }
            // Dots are created only when there are none or their count differs from the banner
            // count; otherwise the existing ones are reused.
            if (indicatorLayout.getChildCount() == 0) {
                createIndicatorDots();
            } else if (indicatorLayout.getChildCount() != banners.size()) {
                indicatorLayout.removeAllViews();
                createIndicatorDots();
            }
            // Highlights the first dot, matching the index 0 that setAdapter moves to.
            setIndicatorIndex(0);
        }
    }

    private void createIndicatorDots() {
        if (adapter != null) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            if (!CollectionUtils.isEmpty(banners)) {
                int count = banners.size();
                for (int i = 0; i < count; i++) {
                    ImageView dot = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = ResourceUtils.dp2px(4);
                    // The first dot starts focused and every dot gets a 4dp left margin.
                    dot.setImageResource(i == 0 ? R.drawable.news_index_banner_point_focused : R.drawable.news_index_banner_point_nomal);
                    indicatorLayout.addView(dot, layoutParams);
                }
            }
        }
    }

    private void setIndicatorIndex(int position) {
        int count = indicatorLayout.getChildCount();
        // An index outside the dot range leaves every dot unfocused.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
                dot.setImageResource(i == position ? R.drawable.news_index_banner_point_focused : R.drawable.news_index_banner_point_nomal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            IndexHeaderBannerBean model = getCurShowModel();
            if (model != null) {
                AdBean adBean = model.adBean;
                if (adBean != null) {
                    String url = adBean.getUrl();
                    // The context is cast to Activity; any other context throws, and the catch
                    // below prints the exception.
                    AdActionUtil.handleAdClick((Activity) getContext(), url, adBean);
                    AdReporter.getInstance().reportClick(adBean);
                    AnalyticsTracker2.trackClick("ad_shouyejiaodiantu", adBean.getCreativeId(), getPositionIndex(adBean));
                } else {
                    String urlschema = model.urlschema;
                    if (!TextUtils.isEmpty(urlschema)) {
                        UrlRouter.parse(urlschema).go(getContext());
                    }
                    // Link banners use a 1-based position, while ads use the slot from
                    // getPositionIndex.
                    AnalyticsTracker2.trackClick(urlschema, "shouyejiaodiantu", model.type, model.id, currentIndex + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public IndexHeaderBannerBean getCurShowModel() {
        if (adapter != null) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            // Returns null when there is no adapter or list, or when currentIndex falls outside
            // the list.
            if (banners != null && currentIndex >= 0 && currentIndex < banners.size()) {
                return banners.get(currentIndex);
            }
        }
        return null;
    }


    /**
     * Calls reportSingleBanner on any scroll state change.
     */
    public void onPageScrollStateChanged(int state) {
        reportSingleBanner();
    }

    public void reportSingleBanner() {
        // Applies only when the adapter reports exactly one page, since with one banner there is
        // no page change to trigger a report.
        if (adapter != null && adapter.getCount() == 1) {
            List<IndexHeaderBannerBean> banners = adapter.getBanners();
            if (!CollectionUtils.isEmpty(banners)) {
                reportBannerShow(banners.get(0));
            }
        }
    }

    @Override
    public void onExpose(int position) {
        IndexHeaderBannerBean model = getCurShowModel();
        // Only ad banners are reported from an exposure callback; link banners are reported only
        // through page changes.
        if (model != null && model.adBean != null) {
            reportBannerShow(model);
        }
    }

    private void reportBannerShow(IndexHeaderBannerBean model) {
        if (skipNextReport) {
            skipNextReport = false;
            return;
        }
        // Ads go both to the exposure tracker and to the ad reporter; link banners go only to the
        // tracker, with a 1-based position.
        if (model.adBean != null) {
            ExposureTracker.track("ad_shouyejiaodiantu", model.adBean.getCreativeId(), getPositionIndex(model.adBean));
            AdReporter.getInstance().reportShow(model.adBean);
        } else {
            ExposureTracker.track(model.urlschema, "shouyejiaodiantu", model.type, model.id, currentIndex + 1);
        }
    }



    @Override
    public View getView() {
        return this;
    }
}
