/*
 * Feeds a looping banner ViewPager with one rounded cover image per news item. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each pager position back into the list with a
 * modulo. Each page is 0.83 of the pager width, which lets the neighbouring pages show.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * AUTO SHOW BANNER适配器
 */
public class AutoShowBannerAdapter extends PagerAdapter {

    private List<News> mNewsList = new ArrayList<>();
    /**
     * Width and height parts of the image aspect ratio, read as index 0 and index 1.
     */
    private int[] mImageRatio;
    private Context mContext;

    public AutoShowBannerAdapter(Context context, int imageRatio[]) {
        super();
        mContext = context;
        mImageRatio = imageRatio;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // The modulo wraps the huge virtual position, so position 7 with 3 items shows item 1;
            // with an empty list the modulo throws, and the catch returns null.
            position %= mNewsList.size();
            News news = mNewsList.get(position);
            // A news item without covers still gets a page, loaded with an empty URL.
            String coverUrl = CollectionUtils.isEmpty(news.coverImgs) ? "" : news.coverImgs.get(0);

            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            int padding = ResourceUtils.dp2px(20.0f);
            float bannerWidth = (mContext.getResources().getDisplayMetrics().widthPixels - padding) * 0.83f;
            // Example: a 1080 px screen with a 60 px padding gives (1080 − 60) × 0.83 = 846.6
            // width, and a ratio of {16, 9} gives 846.6 / 16 × 9 ≈ 476.2, truncated to 846 × 476.
            float bannerHeight = 1.0f * bannerWidth / mImageRatio[0] * mImageRatio[1];
            layoutParams.width = (int) bannerWidth;
            layoutParams.height = (int) bannerHeight;

            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The left-only padding inserts a gap between adjacent banners inside each page.
            imageView.setPadding(padding, 0, 0, 0);
            ImageLoader.loadRoundedImage(coverUrl, ResourceUtils.dp2px(16.0f), imageView);

            container.addView(imageView);

            return imageView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void setNewsList(List<News> newsList) {
        // The caller's list is kept as is; a null list makes later page creation throw inside the
        // try block and return null.
        mNewsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Matches the 0.83 factor used for the image width, so each image fills its page slot.
        return 0.83f;
    }
}
