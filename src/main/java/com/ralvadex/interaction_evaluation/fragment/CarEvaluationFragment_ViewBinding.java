/*
 * Finds five required child views in a fragment's inflated layout, assigns them to the fragment's
 * fields, and clears them again on unbind. The constructor runs on the UI thread with the root
 * view, and unbind must come after it and only once.
 */
package com.ralvadex.interaction_evaluation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarEvaluationFragment_ViewBinding<T extends CarEvaluationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarEvaluationFragment_ViewBinding(T t, View view) {
        this.target = t;
        // The quoted string names the field in the error raised when the id is missing or its view
        // has another type.
        t.mEvaluationRv = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_list_rv, "field 'mEvaluationRv'", RecyclerView.class);
        t.mRefreshView = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_bp_refresh, "field 'mRefreshView'", BPRefreshLayout.class);
        t.mChooseCarFl = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_choose_car_fl, "field 'mChooseCarFl'", FrameLayout.class);
        t.mChooseCarTv = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_choose_car_tv, "field 'mChooseCarTv'", TextView.class);
        t.mLoadingView = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_loading_view, "field 'mLoadingView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target marks bindings as already cleared, so a second unbind fails here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mEvaluationRv = null;
        t.mRefreshView = null;
        t.mChooseCarFl = null;
        t.mChooseCarTv = null;
        t.mLoadingView = null;
        // Clearing the target last keeps the fragment's fields and this binding's reference
        // released together.
        this.target = null;
    }
}
