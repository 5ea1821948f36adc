/*
 * Pages through views built beforehand, one per discussion entry. The page count comes from
 * discussList while each page is taken from views by position, so views needs at least as many
 * entries as discussList. Pages are added to and removed from the container directly.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.List;

public class CarmodelKobeiVoiceCardAdapter extends PagerAdapter {

    private List<DiscussInfo> discussList;
    private Context context;
    private List<View> views;

    public CarmodelKobeiVoiceCardAdapter(List<DiscussInfo> discussList, Context context, List<View> views) {
        this.discussList = discussList;
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // An empty discussion list gives zero pages.
        return ListUtils.isEmpty(discussList) ? 0 : discussList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the view itself, since instantiateItem returns the view as the page
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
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
        //notifyDataSetChanged时让ViewPager重新创建所有页面
        return POSITION_NONE;
    }
}
