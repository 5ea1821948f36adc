/*
 * Binds the holder's cover image, audit label and play-count text from the source view; each
 * lookup fails at once if the id is missing or the view has the wrong type. The constructor must
 * run first, and unbind clears the same three fields.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class InteractionPersonalAdapter$InteractionPersonalHolder_ViewBinding<T extends InteractionPersonalAdapter.InteractionPersonalHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InteractionPersonalAdapter$InteractionPersonalHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBase = Utils.findRequiredViewAsType(source, R.id.iv_base, "field 'ivBase'", ImageView.class);
        target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
        target.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tvPlayTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivBase = null;
        target.tvAudit = null;
        target.tvPlayTimes = null;

        // Dropping the reference here is what makes any later unbind call throw.
        this.target = null;
    }
}
