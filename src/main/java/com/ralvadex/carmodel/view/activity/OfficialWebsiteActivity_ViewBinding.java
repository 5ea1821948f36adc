/*
 * Binds an OfficialWebsiteActivity's ask-price text view and its frame into the activity's fields
 * and wires the back view's debounced click to onBackClicked. unbind clears both fields, removes
 * the back listener and drops the target; calling it again throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class OfficialWebsiteActivity_ViewBinding<T extends OfficialWebsiteActivity> implements Unbinder {
    protected T target;
    private View viewTvBack;

    @UiThread
    public OfficialWebsiteActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ask_price, "field 'mAskPrice'", TextView.class);
        target.mFlAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_ask_price, "field 'mFlAskPrice'", FrameLayout.class);
        View view;
        // The back view is needed only for its click, so it is kept here for unbind rather than on
        // the activity.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_back, "method 'onBackClicked'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAskPrice = null;
        target.mFlAskPrice = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        this.target = null;
    }
}
