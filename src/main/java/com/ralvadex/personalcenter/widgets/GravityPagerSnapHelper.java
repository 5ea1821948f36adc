package com.ralvadex.personalcenter.widgets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * PagerSnapHelper whose snap target and snap distance come from a GravitySnapDelegate, so pages
 * settle at the given gravity.
 */
public class GravityPagerSnapHelper extends PagerSnapHelper {

    @NonNull
    private final GravitySnapDelegate helper;

    /**
     * @param gravity snap gravity
     */
    public GravityPagerSnapHelper(int gravity) {
        this(gravity, false, null);
    }

    /**
     * @param gravity snap gravity
     * @param reverse if true an RTL layout will be assumed, swapping the behavior for left/right gravity
     */
    public GravityPagerSnapHelper(int gravity, boolean reverse) {
        this(gravity, reverse, null);
    }

    /**
     * @param gravity    snap gravity
     * @param reverse    if true an RTL layout will be assumed, swapping the behavior for left/right gravity
     * @param listener   on snap position changed
     */
    public GravityPagerSnapHelper(int gravity, boolean reverse,
                                  @Nullable GravitySnapHelper.GravityPositionListener listener) {
        helper = new GravitySnapDelegate(gravity, reverse, listener);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // GridLayoutManager extends LinearLayoutManager, so it has to be rejected separately. A
        // null RecyclerView passes and detaches both helpers. The throw comes before either
        // attach, so a rejected view is attached to neither.
        if (recyclerView != null && (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) ||
                recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalStateException("GravityPagerSnapHelper needs a RecyclerView with a LinearLayoutManager");
        }

        // The base attach snaps the current view at once through findSnapView and
        // calculateDistanceToFinalSnap. Both use the delegate, so the delegate is attached first.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return helper.findSnapView(layoutManager);
    }

    /**
     * @param reverse if true grid layout treated with RTL
     */
    public void setReverse(boolean reverse) {
        this.helper.setReverse(reverse);
    }

    /**
     * Change gravity.
     *
     * @param gravity snap gravity
     */
    public void setGravity(int gravity) {
        helper.setGravity(gravity);
    }

    /**
     * Set pixel offset when snap happens.
     *
     * @param offset pixels offset
     */
    public void setOffset(int offset) {
        helper.setOffset(offset);
    }
}
