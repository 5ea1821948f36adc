/*
 * Connects a MemberAdapter.ItemViewHodler to its row view with ButterKnife. The constructor finds
 * the fan_layout view in source and stores it as itemFanView. unbind() clears that field and the
 * target reference.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.ItemMemberView;

public class MemberAdapter$ItemViewHodler_ViewBinding<T extends MemberAdapter.ItemViewHodler> implements Unbinder {
    protected T target;

    @UiThread
    public MemberAdapter$ItemViewHodler_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not an
        // ItemMemberView.
        target.itemFanView = Utils.findRequiredViewAsType(source, R.id.fan_layout, "field 'itemFanView'", ItemMemberView.class
               );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemFanView = null;

        this.target = null;
    }
}
