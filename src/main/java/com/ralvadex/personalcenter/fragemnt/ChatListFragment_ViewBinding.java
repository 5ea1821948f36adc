/*
 * Connects ChatListFragment's two view fields to the inflated layout by id and releases them again
 * in unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;

public class ChatListFragment_ViewBinding<T extends ChatListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ChatListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of passing silently, because target is cleared
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;

        this.target = null;
    }
}
