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

    /** Fully expanded, the sheet stops topOffset px below the top of its parent. */
    public void setTopOffset(int topOffset) {
        setTopOffsetPx(topOffset);
    }

    public void setStateListener(StateListener stateListener) {
        setBottomSheetCallback(stateListener);
    }

    public abstract static class StateListener extends BottomSheetStateCallback {
    }
}
