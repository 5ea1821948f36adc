/*
 * Supplies banner pages for a ViewPager from a list of IndexHeaderBannerBean entries. With two or
 * more banners, getCount reports Integer.MAX_VALUE and instantiateItem wraps the position with a
 * modulo, so paging continues far past the last banner; a single banner gives exactly one page.
 * Each page inflates its own view, adds it to the container and returns it as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.drarono.root.image.ImageDetaultType;

import java.util.List;

public class IndexHeaderBannerAdapter extends PagerAdapter {

    public static final int DEFAULT_MARGIN_DP = 8;
    public static final int MARGIN_DP = 8;
    private List<IndexHeaderBannerBean> banners;
    private int[] resIds;
    private boolean singleBanner;

    public IndexHeaderBannerAdapter(@NonNull List<IndexHeaderBannerBean> banners) {
        this.banners = banners;
        // Computed once from the list size at construction. Adding or removing banners later does
        // not switch between the single page and the repeating pages.
        singleBanner = banners != null && banners.size() == 1;
    }

    @Override
    public int getCount() {
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        return singleBanner ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            int pos = 0;
            int size = banners.size();
            // Example: with 3 banners, position 7 shows banner 1. An empty or null list has no
            // pages (getCount is 0), so no position reaches here.
            pos = position % size;
            IndexHeaderBannerBean bean = banners.get(pos);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_layout_index_banner_item, container, false);
            int margin = ResourceUtils.dp(8.0F);

            ImageView tipView = view.findViewById(R.id.headerBannerAdTipIv);
            ImageView bannerView = view.findViewById(R.id.headerBannerIv);

            String imageUrl = bean.image;
            if (bean.adBean != null) {
                // Only for a lone ad banner is the tip's bottom margin set to dp(8.0F) and applied
                // again through setLayoutParams.
                if (singleBanner) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
                    layoutParams.bottomMargin = ResourceUtils.dp(8.0F);
                    tipView.setLayoutParams(layoutParams);
                }
                tipView.setVisibility(View.VISIBLE);
                String[] adImages = bean.adBean.getPicUrls();
                // An ad banner shows the first of its picture URLs instead of bean.image, or an
                // empty URL when it has none.
                imageUrl = (adImages != null && adImages.length > 0) ? adImages[0] : "";
                carmodel.presenter.ImageLoader.load(imageUrl)
                        .cornerRadius(margin)
                        .type(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                        .into(bannerView);
            } else {
                tipView.setVisibility(View.GONE);
                carmodel.presenter.ImageLoader.load(bean.image)
                        .cornerRadius(margin)
                        .type(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                        .into(bannerView);
            }
            container.addView(view);
            return view;
        } catch (Exception e) {
            // Any failure while building the page is logged with its position, and null is
            // returned with no view added to the container.
            Log.e("IndexHeaderBannerAdapter", "instantiateItem failed at position " + position, e);
            return null;
        }
    }

    /**
     * Delegates to the main constructor and additionally stores resIds.
     */
    @Deprecated
    public IndexHeaderBannerAdapter(int[] resIds, @NonNull List<IndexHeaderBannerBean> banners) {
        this(banners);
        this.resIds = resIds;
    }

    public List<IndexHeaderBannerBean> getBanners() {
        return banners;
    }
}
