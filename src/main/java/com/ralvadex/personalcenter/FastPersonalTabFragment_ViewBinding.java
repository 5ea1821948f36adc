/*
 * ButterKnife view binding for FastPersonalTabFragment. The constructor finds the root layout,
 * navigation bar and RecyclerView by id in the inflated view and writes them into the fragment's
 * fields, throwing if any is missing or of the wrong type. unbind nulls those fields again.
 */
package com.ralvadex.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;

public class FastPersonalTabFragment_ViewBinding<T extends FastPersonalTabFragment> implements Unbinder {

    protected T target;

    @UiThread
    public FastPersonalTabFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'",
                ViewGroup.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.view_navigation,
                "field 'mNavigation'", BPNavigationView.class);
        target.mRvEmpty = Utils.findRequiredViewAsType(source, R.id.rv_empty,
                "field 'mRvEmpty'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once. The first call clears target, so a second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRoot = null;
        target.mNavigation = null;
        target.mRvEmpty = null;

        this.target = null;
    }
}
