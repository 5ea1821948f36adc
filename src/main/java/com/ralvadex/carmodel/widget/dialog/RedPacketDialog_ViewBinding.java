/*
 * Wires RedPacketDialog's list and pay-title fields by id, and routes clicks on the get and close
 * views to onGotClick and onCloseClick. Those two views are also fields, so each is found untyped,
 * cast for its field, and kept in a private field so unbind can remove its listener. unbind clears
 * all four fields and both listeners, and throws if called again.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class RedPacketDialog_ViewBinding<T extends RedPacketDialog> implements Unbinder {
    protected T target;
    private View viewImmediatelyGot;
    private View viewClose;

    @UiThread
    public RedPacketDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerVeiw = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw, "field 'mRecyclerVeiw'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_immediately_got, "field 'mTvImmediatelyGot' and method 'onGotClick'");
        target.mTvImmediatelyGot = Utils.castView(view, R.id.carmodel_tv_immediately_got, "field 'mTvImmediatelyGot'", TextView.class);
        viewImmediatelyGot = view;
        // The debouncing listener ignores further clicks until this one has been handled, so a
        // double tap calls onGotClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "field 'mIvClose' and method 'onCloseClick'");
        target.mIvClose = Utils.castView(view, R.id.carmodel_iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        // Same debounced routing for the close view, so a double tap runs one dismiss and sends
        // one tracking event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_paytitle, "field 'mPayTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checked before anything is cleared, so a second unbind throws without side effects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerVeiw = null;
        target.mTvImmediatelyGot = null;
        target.mIvClose = null;
        target.mPayTitle = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // a target whose fields are now null.
        viewImmediatelyGot.setOnClickListener(null);
        viewImmediatelyGot = null;
        viewClose.setOnClickListener(null);
        viewClose = null;

        this.target = null;
    }
}
