/*
 * Supplies a ViewPager with banner pages that seem to loop without end: the count is
 * Integer.MAX_VALUE, and each page position wraps onto the banner list with a modulo. Each page is
 * a new FrameLayout with left padding. It holds one ImageView sized from the screen width and the
 * width and height ratio given to the constructor. Pages take 0.83 of the pager width, so part of
 * the next page shows beside the current one.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabColumnBannerBean;

import java.util.ArrayList;
import java.util.List;

public class TabColumnBannerAdapter extends PagerAdapter {

    private List<TabColumnBannerBean> bannerList = new ArrayList<>();
    private Context context;
    /**
     * Width ratio then height ratio; instantiateItem reads both, so the array needs at least two
     * entries.
     */
    private int[] imageRatio;

    public TabColumnBannerAdapter(Context context,int[] imageRatio) {
        this.context = context;
        this.imageRatio = imageRatio;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself as the key, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        return 0.83f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Wraps the huge pager position onto the list, so position 7 with 3 banners shows
            // banner 1. An empty list divides by zero here; the catch logs it and the method
            // returns null.
            int positionNew = position % bannerList.size();
            String bannerUrl = bannerList.get(positionNew).image;
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            int marginLeft = ResourceUtils.dp2px(20.0f);
            // With a 1080 px screen and a 60 px margin, (1080 - 60) * 0.83 = 846.6 px, the same
            // share as getPageWidth; a ratio of {16, 9} gives 846.6 / 16 * 9 ≈ 476.2, and both are
            // truncated to 846 and 476.
            float bannerWidth = (context.getResources().getDisplayMetrics().widthPixels - marginLeft)*0.83f;
            float bannerHeight = bannerWidth*1.0f / imageRatio[0] * imageRatio[1];
            layoutParams.width = (int) bannerWidth;
            layoutParams.height = (int) bannerHeight;

            FrameLayout frameLayout = new FrameLayout(context);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadBannerImage(bannerUrl, ResourceUtils.dp2px(16.0f), imageView);

            frameLayout.addView(imageView);
            // The padding uses the same margin that was taken off the screen width above.
            frameLayout.setPadding(marginLeft, 0, 0, 0);
            container.addView(frameLayout);
            return frameLayout;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the FrameLayout itself, so identity comparison matches it.
        return view == object;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    public void setBannerList(List<TabColumnBannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }
}
