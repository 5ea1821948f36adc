/*
 * Finds the loading container and the recycler view by id under the given root view and stores
 * them in the activity's fields. unbind clears those fields and drops the binding's reference to
 * the activity.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ImportSerialListActivity_ViewBinding<T extends ImportSerialListActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public ImportSerialListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has
        // another type. The quoted field name is used in that error message.
        target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content,
                "field 'mLoadingContent'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLoadingContent = null;
        target.mRecyclerView = null;

        // Clearing target means the binding no longer keeps the activity reachable.
        this.target = null;
    }
}
