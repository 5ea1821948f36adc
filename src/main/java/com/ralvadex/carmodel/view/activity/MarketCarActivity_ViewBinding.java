/*
 * Assigns three views from the inflated layout to the activity's fields at construction and nulls
 * them in unbind. There are no click listeners to remove.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

/**
 * Binds the new-car page's month tabs, pager and content frame.
 */
public class MarketCarActivity_ViewBinding<T extends MarketCarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MarketCarActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_market_indicator, "field 'mIndicator'", TabLayout.class);
        target.mNewcarContent = Utils.findRequiredViewAsType(source, R.id.carmodel_market_newcar_content, "field 'mNewcarContent'", ViewPager.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_market_ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, since this.target is nulled once the fields have been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIndicator = null;
        target.mNewcarContent = null;
        target.mLlContent = null;
        this.target = null;
    }
}
