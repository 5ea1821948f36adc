package com.ralvadex.personalcenter.widgets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearSnapHelper whose snap target and distance come from a GravitySnapDelegate. Unlike
 * GravityPagerSnapHelper, it does not check the layout manager type on attach.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    @NonNull
    private final GravitySnapDelegate helper;

    /**
     * @param gravity snap gravity
     */
    public GravitySnapHelper(int gravity) {
        this(gravity, false, null);
    }

    /**
     * @param gravity snap gravity
     * @param reverse if true an RTL layout will be assumed, swapping the behavior for left/right gravity
     */
    public GravitySnapHelper(int gravity, boolean reverse) {
        this(gravity, reverse, null);
    }

    /**
     * @param gravity    snap gravity
     * @param reverse    if true an RTL layout will be assumed, swapping the behavior for left/right gravity
     * @param listener   on snap position changed
     */
    public GravitySnapHelper(int gravity, boolean reverse,
                             @Nullable GravityPositionListener listener) {
        helper = new GravitySnapDelegate(gravity, reverse, listener);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The order matches GravityPagerSnapHelper. The base attach snaps right away through the
        // delegate-backed overrides, so the delegate must already hold the RecyclerView.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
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

    /**
     * Listener to get snapped position.
     */
    public interface GravityPositionListener {

        /**
         * Called when a child gets snapped.
         *
         * @param position the adapter position of snapped child
         */
        void onPositionChanged(int position);
    }
}
