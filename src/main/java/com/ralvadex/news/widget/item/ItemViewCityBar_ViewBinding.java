/*
 * Wires ItemViewCityBar to its inflated layout in the ButterKnife Unbinder pattern: the
 * constructor finds the required root view and routes its clicks to the target's onViewClicked,
 * and unbind detaches that listener and drops both references.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewCityBar_ViewBinding<T extends ItemViewCityBar> implements Unbinder {
    protected T target;

    private View llRootView;

    @UiThread
    public ItemViewCityBar_ViewBinding(final T target, View source) {
        this.target = target;

        View hierarchyObject;

        // findRequiredView throws if the id is absent from source; the quoted text only labels
        // that error.
        hierarchyObject = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
        llRootView = hierarchyObject;
        hierarchyObject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View dis) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        llRootView.setOnClickListener(null);
        llRootView = null;

        this.target = null;
    }
}
