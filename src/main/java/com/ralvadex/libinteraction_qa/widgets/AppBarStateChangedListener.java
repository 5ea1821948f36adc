/*
 * Maps an AppBarLayout's offset into three states: expanded at offset 0, collapsed once the
 * offset's size reaches the total scroll range, and idle in between. onStateChanged fires only
 * when the state differs from the last one, while onOffset fires on every callback.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开、收起与中间状态的变化
 */
public abstract class AppBarStateChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle reports no change, while a first offset of 0
     * reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffset(verticalOffset);
    }

    protected abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    protected abstract void onOffset(int verticalOffset);
}
