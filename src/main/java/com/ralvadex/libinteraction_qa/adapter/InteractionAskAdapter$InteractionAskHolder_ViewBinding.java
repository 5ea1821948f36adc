/*
 * Fills the seven view fields of an ask-list row holder from its item view and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which throws on a missing or
 * wrongly typed view, so a broken row layout fails when the holder is created. unbind() nulls the
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class InteractionAskAdapter$InteractionAskHolder_ViewBinding<T extends InteractionAskAdapter.InteractionAskHolder>
        implements Unbinder {
    /**
     * Kept only so unbind() can reach the holder; null means the bindings are already cleared.
     */
    protected T target;

    @UiThread
    public InteractionAskAdapter$InteractionAskHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivAddv = Utils.findRequiredViewAsType(source, R.id.iv_addv, "field 'ivAddv'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind() from touching a holder this binding has already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvTopName = null;
        target.tvReview = null;
        target.tvUserName = null;
        target.ivAddv = null;
        target.tvCarName = null;
        target.tvCount = null;
        target.ivAsk = null;

        // Cleared after the fields so that the guard above catches any repeat call.
        this.target = null;
    }
}
