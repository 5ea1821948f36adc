/*
 * Feeds a ViewPager of wallet banner images through InfiniteScrollingAdapter. With two or more
 * banners it reports Integer.MAX_VALUE pages and maps each page to a banner by modulo, so swiping
 * keeps cycling. Each page is a new rounded ImageView whose click records the banner's button and
 * routes to its URL. setBanners swaps the list and forces every page to be rebuilt.
 */
package com.ralvadex.personalcenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.AccountManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.personalcenter.model.WalletBanner;
import com.ralvadex.personalcenter.view.InfiniteScrollingAdapter;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class WalletPagerAdapter extends InfiniteScrollingAdapter {

    private List<WalletBanner.Banner> banners;

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(banners)) {
            return 0;
        }
        // A single banner gives one page with no cycling, while more banners give MAX_VALUE pages
        // for endless swiping.
        return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // With 3 banners, page 10 shows banner 10 % 3 = 1.
        final WalletBanner.Banner banner = banners.get(position % banners.size());
        ImageLoader.load(banner.image).skipCache(false).round(ResourceUtils.dipToPx(16f)).into(imageView);
        imageView.setOnClickListener((v) -> {
            AccountManager.recordClick(banner.button);
            UrlRouter.open(banner.url).go(container.getContext());
        });

        // Each page fills the width and is 68dp tall.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dipToPxSize(68f)));

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself.
        return view == object;
    }

    public void setBanners(List<WalletBanner.Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        // The real number of banners, separate from the inflated page count above.
        return CollectionUtils.isEmpty(banners) ? 0 : banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // After setBanners, every existing page is dropped and made again from the new list.
        return POSITION_NONE;
    }
}
