package com.ralvadex.libcommon.widgets.lazyviewpager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A pager adapter whose items can be held back (lazyItems, by position) and attached only when
 * LazyViewPager scrolls toward them (createItem).
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    protected final SparseArray<T> lazyItems = new SparseArray<>();
    private T primaryItem;

    /** Builds the item for a position; the subclass's hook. */
    protected abstract T createItemView(ViewGroup container, int position);

    /** Attaches the item held back for a position; LazyViewPager calls it while scrolling. */
    public abstract Object createItem(ViewGroup container, int position);

    /** Whether an item is held back for the position. */
    public boolean shouldLoadItem(int position) {
        return lazyItems.get(position) != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = (T) object;
    }

    /** The item the pager shows now. */
    public T getPrimaryFragment() {
        return primaryItem;
    }
}
