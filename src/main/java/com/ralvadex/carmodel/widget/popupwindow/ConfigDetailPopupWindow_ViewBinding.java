/*
 * Fills the popup's recycler view and close text from a source view and clears them again on
 * unbind. The constructor keeps the target and looks up each view by id, failing if a view is
 * missing or of the wrong type. unbind nulls both view fields and the target.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ConfigDetailPopupWindow_ViewBinding<T extends ConfigDetailPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public ConfigDetailPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_config_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfigClose = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config_close, "field 'mTvConfigClose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mTvConfigClose = null;

        this.target = null;
    }
}
