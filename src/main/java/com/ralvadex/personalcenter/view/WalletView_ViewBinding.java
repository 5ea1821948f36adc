/*
 * Butter Knife binding for WalletView: the constructor looks up the pager and indicator in the
 * source view by id and assigns them to the target's fields, and unbind clears those fields and
 * the target reference.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class WalletView_ViewBinding<T extends WalletView> implements Unbinder {
    protected T target;

    @UiThread
    public WalletView_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", BottomIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mViewPager = null;
        target.mIndicator = null;
        this.target = null;
    }
}
