package com.ralvadex.carmodel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter of plain views: a page removed from the pager is kept and handed back to
 * getView as the view to reuse for the next page made.
 */
public class RecyclingPagerAdapter extends PagerAdapter {
    private int count;
    private final List<View> recycled = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
