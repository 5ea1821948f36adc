/*
 * Finds the one tag text view of a RelevantCarTagAdapter.TagViewHolder in the source view and
 * clears it on unbind. Unbind may run only once, because it nulls target and a second call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarTagAdapter$TagViewHolder_ViewBinding<T extends RelevantCarTagAdapter.TagViewHolder> implements
        Unbinder {
    protected T target;

    @UiThread
    public RelevantCarTagAdapter$TagViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an error naming the field if tv_filter is absent from the item layout.
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mTvFilter = null;

        this.target = null;
    }
}
