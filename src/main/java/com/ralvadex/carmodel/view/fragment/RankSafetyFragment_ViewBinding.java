/*
 * Looks up three required views by id in the inflated fragment layout and stores them in the
 * fragment's fields, with mFlListcontent typed as a LinearLayout. unbind later sets those fields
 * back to null and drops the held fragment.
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

public class RankSafetyFragment_ViewBinding<T extends RankSafetyFragment>
    implements Unbinder {
    protected T target;

    @UiThread
    public RankSafetyFragment_ViewBinding(T target, View source) {
        this.target = (T) target;
        // findRequiredViewAsType fails if the view is absent or of another type, and names the
        // field in its message.
        target.mRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlListcontent = Utils.findRequiredViewAsType(
                source, R.id.carmodel_fl_listcontent, "field 'mFlListcontent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second unbind fails here instead of
        // repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mFlListcontent = null;

        this.target = null;
    }
}
