/*
 * Pages plain views lazily. instantiateItem only creates a view and caches it by position without
 * adding it to the pager. When createItem is called, getOrAttachView tags the cached view, adds it
 * to the container and drops it from the cache. destroyItem forgets the cache entry and removes
 * the view.
 */
package com.ralvadex.libcommon.widgets.lazyviewpager;

import android.view.View;
import android.view.ViewGroup;

public abstract class LazyViewPagerAdapter extends LazyPagerAdapter<View> {

    @Override
    public Object createItem(ViewGroup container, int position) {
        return getOrAttachView(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) createItemView(container, position);
        lazyItems.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        lazyItems.remove(position);
        container.removeView((View) object);
    }

    private String getAttachTag(int position) {
        return String.format("Attach #%d to ViewPager", position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    /**
     * A view already attached for this position is found by its tag, for example Attach #3 to
     * ViewPager. Otherwise the cached view is tagged, added and removed from the cache, so later
     * calls find it by tag.
     */
    public View getOrAttachView(ViewGroup container, int position) {
        View view = container.findViewWithTag(getAttachTag(position));
        if (view == null) {
            view = lazyItems.get(position);
            view.setTag(getAttachTag(position));
            container.addView(view);
            lazyItems.remove(position);
        }
        return view;
    }
}
