/*
 * Connects a PersonalRecommendAdapter.ViewHolder to its row view with ButterKnife. The constructor
 * finds the personal_recommend view in source and stores it as mRecommendView. unbind() clears
 * that field and the target reference.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.RecommendUserView;

public class PersonalRecommendAdapter$ViewHolder_ViewBinding<T extends PersonalRecommendAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a
        // RecommendUserView.
        target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'mRecommendView'", RecommendUserView.class
                );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecommendView = null;

        this.target = null;
    }
}
