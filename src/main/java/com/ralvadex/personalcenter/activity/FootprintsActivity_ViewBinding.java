/*
 * Binds the footprints screen's view pager into mViewPager and clears it again in unbind, which
 * throws if called a second time.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class FootprintsActivity_ViewBinding<T extends FootprintsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FootprintsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, when the layout lacks this view or the view is not a
        // ViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;

        this.target = null;
    }
}
