package com.ralvadex.carmodel.widget;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * The nearby dealers' list sheet: the dealer sheet under the names the map page calls.
 */
public class NearDealerBehavior<V extends View> extends CarBottomSheetBehavior<V> {

    @SuppressWarnings("unchecked")
    public static <V extends View> NearDealerBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams lp = paramsOf(view);
        if (lp.getBehavior() instanceof NearDealerBehavior) {
            return (NearDealerBehavior<V>) lp.getBehavior();
        }
        NearDealerBehavior<V> behavior = new NearDealerBehavior<>();
        lp.setBehavior(behavior);
        return behavior;
    }

    public void setTopOffset(int topOffset) {
        setExpandedOffset(topOffset);
    }

    public void setStateListener(StateListener stateListener) {
        setBottomSheetCallback(stateListener);
    }

    public abstract static class StateListener extends BottomSheetStateCallback {
    }
}
