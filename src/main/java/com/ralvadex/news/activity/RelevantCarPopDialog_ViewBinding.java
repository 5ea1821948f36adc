/*
 * Connects RelevantCarPopDialog's list field and its two dismiss targets to the inflated layout.
 * The constructor finds the RecyclerView and casts it. It then gives view_other and iv_close click
 * listeners that both call onViewClicked, and keeps both views so unbind can detach them. unbind
 * clears the field, removes both listeners so they stop pointing at the dialog, and clears the
 * target; calling it a second time throws IllegalStateException.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarPopDialog_ViewBinding<T extends RelevantCarPopDialog> implements Unbinder {
    protected T target;

    private View viewOther;

    private View viewClose;

    @UiThread
    public RelevantCarPopDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_other, "method 'onViewClicked'");
        viewOther = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRecyclerView = null;

        viewOther.setOnClickListener(null);
        viewOther = null;
        viewClose.setOnClickListener(null);
        viewClose = null;

        this.target = null;
    }
}
