/*
 * Binds the activity's view fields to views found in a source view by resource id, and sends taps
 * on the delete, clear and close views to the activity's click methods. The constructor does all
 * the lookups and listener wiring in one pass. unbind undoes it: it nulls the activity's fields,
 * detaches the three listeners and drops the target, so each binding can be unbound once. The
 * three private View fields hold the clickable views so that unbind can still reach them after the
 * target's fields are cleared.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.R;

public class GroupChatUsersActivity_ViewBinding<T extends GroupChatUsersActivity> implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; a null value marks the binding as already
     * cleared.
     */
    protected T target;
    /**
     * Kept apart from the target's fields because the close view has no field on the target, yet
     * its listener must still be removed.
     */
    private View deleteView;
    private View clearView;
    private View closeView;

    @UiThread
    public GroupChatUsersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted description is what ButterKnife's Utils reports if the id is missing or the
        // view has a different type.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTitle'", TextView.class);
        // Looked up once as a plain View, then cast for the field, and the uncast view is kept for
        // the listener; the description names both the field and the method because both depend on
        // this id.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteView' and method 'onDeleteClick'");
        target.mDeleteView = Utils.castView(view, R.id.tv_delete, "field 'mDeleteView'", TextView.class);
        deleteView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls onDeleteClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        target.mEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mEdittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearView' and method 'onClearClick'");
        target.mClearView = Utils.castView(view, R.id.iv_clear, "field 'mClearView'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearch'", RelativeLayout.class);
        // Only a click method is bound here, so no field on the target is assigned.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTitle = null;
        target.mDeleteView = null;
        target.mEdittext = null;
        target.mClearView = null;
        target.mSearch = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
