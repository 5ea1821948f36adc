/*
 * The snapping logic a snap helper delegates to: findSnapView picks the child nearest the chosen
 * edge, calculateDistanceToFinalSnap turns that child's position into a scroll distance, and a
 * scroll listener reports the snapped position. findSnapView raises the snapping flag whenever it
 * returns a child. The listener clears the flag when scrolling enters the settling state, and
 * reports only when the flag is still up as the list goes idle. attachToRecyclerView must run
 * first: it clears the list's fling listener, reads the layout direction for START and END, and
 * registers the scroll listener only when a listener was given.
 */
package com.ralvadex.personalcenter.widgets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snapping of a horizontal or vertical list to its start, top, end or bottom edge (Gravity.START,
 * TOP, END, BOTTOM) instead of its centre: which child to snap and how far to scroll. Tells the
 * listener the adapter position of each newly snapped child.
 */
public class GravitySnapDelegate {

    /**
     * Both helpers are created from the first layout manager passed in and reused for every later
     * call.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private int gravity;
    /**
     * Set only when gravity is START or END at attach time; otherwise it stays false.
     */
    private boolean isRtl;
    /**
     * When false, no snap child is returned once the list already fully shows its final item in
     * the direction of travel, so the end of the list can rest unsnapped.
     */
    private boolean snapLastItem;
    /**
     * Pixels kept between the snapped child and the edge: subtracted from a start distance and
     * added to an end distance.
     */
    private int offset;
    private final GravitySnapHelper.GravityPositionListener listener;
    private boolean snapping;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                snapping = false;
            }
            // Reads the first or last completely visible position, depending on gravity, and
            // clears the flag so one snap is reported once.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapping && listener != null) {
                int position = getSnappedPosition(recyclerView);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onPositionChanged(position);
                }
                snapping = false;
            }
        }
    };

    public GravitySnapDelegate(int gravity, boolean enableSnapLast,
                               @Nullable GravitySnapHelper.GravityPositionListener listener) {
        // LEFT and RIGHT are accepted as well; findSnapView treats them like START and END.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP && gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.snapLastItem = enableSnapLast;
        this.gravity = gravity;
        this.listener = listener;
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Removes any fling listener already on the list, so flings use the list's default
            // handling.
            recyclerView.setOnFlingListener(null);
            if (gravity == Gravity.START || gravity == Gravity.END) {
                isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }
            if (listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    public void setReverse(boolean reverse) {
        this.snapLastItem = reverse;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // out[0] is x and out[1] is y; an axis the layout manager can't scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            boolean start = gravity == Gravity.START || gravity == Gravity.LEFT;
            // START in left-to-right and END in right-to-left both measure against the left edge,
            // which the horizontal helper calls its start.
            if (start != isRtl) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager));
            }
        }
        if (layoutManager.canScrollVertically()) {
            // Only TOP measures to the start; BOTTOM, and any horizontal gravity on a vertical
            // list, measures to the end.
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager));
            }
        }
        return out;
    }

    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case Gravity.START:
                case Gravity.LEFT:
                    snapView = isRtl ? findEdgeView(layoutManager, getHorizontalHelper(layoutManager), false)
                            : findEdgeView(layoutManager, getHorizontalHelper(layoutManager), true);
                    break;
                case Gravity.END:
                case Gravity.RIGHT:
                    snapView = isRtl ? findEdgeView(layoutManager, getHorizontalHelper(layoutManager), true)
                            : findEdgeView(layoutManager, getHorizontalHelper(layoutManager), false);
                    break;
                case Gravity.TOP:
                    snapView = findEdgeView(layoutManager, getVerticalHelper(layoutManager), true);
                    break;
                case Gravity.BOTTOM:
                    snapView = findEdgeView(layoutManager, getVerticalHelper(layoutManager), false);
                    break;
                default:
                    break;
            }
        }
        snapping = snapView != null;
        return snapView;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Start 120, padding 16, offset 0 gives 104, a forward scroll that brings the child's
        // start to the padded edge.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - offset;
    }

    private int distanceToEnd(View targetView, OrientationHelper helper) {
        // End 900 against a padded end of 1000 gives -100, a backward scroll that lines the
        // child's end up with the edge.
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding() + offset;
    }

    /** The first (or last) visible child when it shows enough of itself, else the next one. */
    @Nullable
    private View findEdgeView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, boolean start) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        // The list reads backwards when it has a reverse layout or is horizontal in RTL, but not
        // both, because the two flips cancel.
        boolean reverse = lm.getReverseLayout() != (isRtl && lm.getOrientation() == LinearLayoutManager.HORIZONTAL);
        // Picks the visible item closest to the requested edge in the list's actual reading order.
        int position = start != reverse ? lm.findFirstVisibleItemPosition() : lm.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // True when the item at the far end of travel is already fully shown, meaning the list
        // can't scroll further that way.
        boolean atEnd = start != reverse ? lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1
                : lm.findFirstCompletelyVisibleItemPosition() == 0;
        if (atEnd && !snapLastItem) {
            return null;
        }
        View child = lm.findViewByPosition(position);
        if (child == null) {
            return null;
        }
        // The share of the child inside the space. At the start edge it is the child's end over
        // its size: end 60 of 200 px gives 0.3. At the end edge it is the total space minus the
        // child's start, over its size.
        float visible = start ? (float) helper.getDecoratedEnd(child) / helper.getDecoratedMeasurement(child)
                : (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / helper.getDecoratedMeasurement(child);
        // Over half visible snaps this child; otherwise the next one inward, which is null when it
        // isn't laid out.
        if (visible > 0.5f) {
            return child;
        }
        int next = start != reverse ? position + 1 : position - 1;
        return lm.findViewByPosition(next);
    }

    private int getSnappedPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            // LEFT joins the start-side gravities; END, RIGHT and BOTTOM read the last completely
            // visible item.
            if (gravity == Gravity.START || gravity == Gravity.TOP || gravity == Gravity.LEFT) {
                return lm.findFirstCompletelyVisibleItemPosition();
            }
            return lm.findLastCompletelyVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
