/*
 * ButterKnife binding for ItemRecommAttentionUserView. The constructor finds the list, the divider
 * line and the "more" text in the inflated tree, writes them into the target's fields, and
 * forwards taps on the "more" text to onViewClicked. unbind clears those fields and the listener,
 * and it works once: a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemRecommAttentionUserView_ViewBinding<T extends ItemRecommAttentionUserView> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can still remove the click listener after the target's field has been
     * cleared.
     */
    private View txtMoreView;

    @UiThread
    public ItemRecommAttentionUserView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        View view;
        view = Utils.findRequiredView(source, R.id.txt_more, "field 'mAttentionMore' and method 'onViewClicked'");
        target.mAttentionMore = Utils.castView(view, R.id.txt_more, "field 'mAttentionMore'", TextView.class);
        txtMoreView = view;
        // DebouncingOnClickListener ignores further taps until a re-enable posted to the main
        // thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mLine = null;
        target.mAttentionMore = null;

        txtMoreView.setOnClickListener(null);
        txtMoreView = null;

        this.target = null;
    }
}
