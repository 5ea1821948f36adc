/*
 * Shows a ViewPager of prebuilt page views, one page per review: the page count comes from the
 * review list and the pages themselves from the views list. Each page view is its own key object,
 * added to the container on instantiate and removed on destroy.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.List;

public class CarmodelSummarizeReviewVoiceCardAdapter extends PagerAdapter {
    private Context context;
    private List<SummarizeReviewResultBean> reviews;
    private List<View> views;

    public CarmodelSummarizeReviewVoiceCardAdapter(List<SummarizeReviewResultBean> reviews, Context context,
                                                   List<View> views) {
        this.reviews = reviews;
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null or empty review list gives no pages.
        return ListUtils.isEmpty(reviews) ? 0 : reviews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // views must hold an entry for every position below getCount.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged.
        return POSITION_NONE;
    }
}
