/*
 * Binds ParamsActivity's single frame-container field from the source view and nulls it again on
 * unbind; unbinding twice throws IllegalStateException.
 */
package com.ralvadex.carmodel.params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ParamsActivity_ViewBinding<T extends ParamsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ParamsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FrameLayout.
        target.mParamsContent = Utils.findRequiredViewAsType(source, R.id.carmodel_params_content, "field 'mParamsContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mParamsContent = null;

        this.target = null;
    }
}
