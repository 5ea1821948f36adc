/*
 * Keeps reusable row views per view type, each pile keyed by the position the view last showed.
 * setViewTypeCount must run first, since it builds the piles that the other methods index.
 * moveActiveToScrap moves the active views into the piles and then trims them; getScrapView hands
 * one back, preferring the view last shown at the requested position.
 */
package com.ralvadex.carmodel.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

@SuppressLint("NewApi")
public class ViewRecycler {
    private int viewTypeCount;

    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private SparseArray<View> currentScrapViews;

    /**
     * One pile per type; currentScrapViews is pile 0.
     */
    private SparseArray<View>[] scrapViews;

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * moveActiveToScrap drops views with a negative type instead of scrapping them.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }

    View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            return pollFromArray(currentScrapViews, position);
        } else {
            // With several types, an out-of-range type yields null instead of an exception.
            if ((type >= 0) && (type < scrapViews.length)) {
                return pollFromArray(scrapViews[type], position);
            }
            return null;
        }
    }

    void addScrapView(View scrap, int position, int type) {
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            // Here the type must lie in 0..count-1, because it indexes the pile array directly.
            scrapViews[type].put(position, scrap);
        }

        // setAccessibilityDelegate exists from API 14 onward; passing null leaves the scrapped
        // view with no delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    void moveActiveToScrap() {
        boolean multipleScraps = false;
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        int scrapCount = this.viewTypeCount;
        if (scrapCount > 1) {
            multipleScraps = true;
        }

        SparseArray<View> scrap = this.currentScrapViews;

        // From the last slot down, each view is cleared from its slot and filed under its slot
        // index.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrap = this.scrapViews[whichScrap];
                    }
                    scrap.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        trimScrap();
    }

    private void trimScrap() {
        int activeCount = this.activeViews.length;
        int scrapCount = this.viewTypeCount;
        SparseArray<View>[] scrapViews = this.scrapViews;

        for (int i = 0; i < scrapCount; i++) {
            SparseArray<View> scrap = scrapViews[i];
            int scrapSize = scrap.size();
            // Each pile is cut to at most as many views as there are active slots, dropping the
            // highest keys first: with 3 slots and keys {1,4,6,8,9}, keys 9 and 8 go.
            int excess = scrapSize - activeCount;
            for (int j = scrapSize - 1; j >= 0 && excess > 0; j--) {
                scrap.remove(scrap.keyAt(j));
                excess--;
            }
        }
    }

    static View pollFromArray(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // An exact position match wins; otherwise the view with the highest key is taken, so
            // keys {2,7} asked for 5 give the view at 7.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }
}
