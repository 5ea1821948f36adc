/*
 * Binds the three view fields of CarModelAutoFragment by id from the given source view, and unbind
 * sets them to null again. The constructor fails if any of the three views is missing or has the
 * wrong type.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

/**
 * 车型视频
 */

public class CarModelAutoFragment_ViewBinding<T extends CarModelAutoFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing view or a type mismatch throws, and the field name string
     * appears in that error.
     */
    @UiThread
    public CarModelAutoFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView =  Utils.findRequiredViewAsType(source, R.id.carmodel_rv_deatils_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_sd_container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.carmodel_stub_scroll_empty, "field 'mEmptyViewStub'", ViewStub.class);
    }

    /**
     * A second call finds target already null and throws, so each binding can be cleared only
     * once.
     */
    @Override
     @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyViewStub = null;

        this.target = null;
    }
}
