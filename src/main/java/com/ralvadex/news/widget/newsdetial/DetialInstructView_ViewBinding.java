/*
 * Assigns DetialInstructView's title and recycler fields from views found by id in the given
 * source. unbind sets those fields and the target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialInstructView_ViewBinding<T extends DetialInstructView> implements Unbinder {
        protected T target;
        @UiThread
        public DetialInstructView_ViewBinding(T target, View source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing or the view has another type, and
            // the quoted field description goes into that error message.
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
            target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
        }

        @CallSuper
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mRecyclerView = null;
            target.mTitleView = null;
            this.target = null;
        }
}
