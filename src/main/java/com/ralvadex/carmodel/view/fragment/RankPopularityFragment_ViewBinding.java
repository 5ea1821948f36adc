/*
 * Binds three views of a RankPopularityFragment. The constructor finds the recycler view, the
 * refresh layout and the list container by id in the given root view and stores them in the
 * fragment's fields. unbind clears the same fields. Binding runs on the UI thread, and each
 * binding can be unbound only once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RankPopularityFragment_ViewBinding<T extends RankPopularityFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RankPopularityFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlListcontent = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_listcontent, "field 'mFlListcontent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mFlListcontent = null;

        this.target = null;
    }
}
