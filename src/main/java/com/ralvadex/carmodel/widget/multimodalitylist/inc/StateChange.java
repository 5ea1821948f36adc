/*
 * A state change meant for a PullToRefreshRecycleView; applyTo returns null without using the
 * view.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import com.ralvadex.carmodel.widget.multimodalitylist.view.PullToRefreshRecycleView;

public class StateChange {
    public Object applyTo(PullToRefreshRecycleView pullToRefreshRecycleView) {
        return null;
    }
}
