/*
 * Binds the home list, the refresh layout and the loading container from the layout into the
 * fragment's fields, and sets them back to null on unbind. Each lookup is required and typed, so a
 * missing view or one of the wrong type fails right away in the constructor.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class InteractionQaHomeFragment_ViewBinding<T extends InteractionQaHomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InteractionQaHomeFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.mQaHomeRv = Utils.findRequiredViewAsType(view, R.id.qa_rv_home, "field 'mQaHomeRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.qa_container_fresh, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.qa_rl_home_loading, "field 'mLoadingLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so unbind can succeed only once; a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQaHomeRv = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;

        this.target = null;
    }
}
