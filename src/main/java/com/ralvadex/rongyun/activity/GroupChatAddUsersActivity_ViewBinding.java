/*
 * Binds the activity's cancel button, search box, refresh layout and user list from the inflated
 * view, and routes taps on cancel to onCancelClick. Each lookup uses ButterKnife's required-view
 * helpers, which throw if an id is missing or has the wrong type. unbind clears all four fields
 * and the listener, and may run only once.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.view.ClearEditText;

public class GroupChatAddUsersActivity_ViewBinding<T extends GroupChatAddUsersActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View cancelView;

    @UiThread
    public GroupChatAddUsersActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The description string is used only in the error message if the view is missing.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onCancelClick'");
        target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
        this.cancelView = view;
        // The debouncing listener collapses rapid repeated taps into one call to onCancelClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        target.mEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mEdittext'", ClearEditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mCancelView = null;
        target.mEdittext = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.target = null;
    }
}
