/*
 * Connects InvoiceDealerListView to its inflated layout. The constructor finds each annotated view
 * by id, fills the matching field, and wires the "look more" text to onLookMore through a
 * DebouncingOnClickListener, which ignores rapid repeated clicks. unbind reverses this by clearing
 * the fields and the click listener. Each lookup is a required one, so a missing view or a view of
 * the wrong type fails during construction.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceDealerListView_ViewBinding<T extends InvoiceDealerListView> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View viewLookMore;

    @UiThread
    public InvoiceDealerListView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRbReduceMax = Utils.findRequiredViewAsType(source, R.id.carmodel_rb_reduce_max, "field 'mRbReduceMax'", RadioButton.class);
        target.mRvNear = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_near, "field 'mRvNear'", RadioButton.class);
        target.mRgDealerSelector = Utils.findRequiredViewAsType(source, R.id.carmodel_rg_dealer_selector, "field 'mRgDealerSelector'", RadioGroup.class);
        target.mRlvDealers = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_dealers, "field 'mRlvDealers'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, so it uses the untyped finder
        // and casts afterwards.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_look_more, "field 'mTvLookMore' and method 'onLookMore'");
        target.mTvLookMore = Utils.castView(view, R.id.carmodel_tv_look_more, "field 'mTvLookMore'", TextView.class);
        viewLookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLookMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRbReduceMax = null;
        target.mRvNear = null;
        target.mRgDealerSelector = null;
        target.mRlvDealers = null;
        target.mTvLookMore = null;

        // The click listener is cleared first, so a later tap cannot call onLookMore on a view
        // whose fields are now null.
        viewLookMore.setOnClickListener(null);
        viewLookMore = null;

        this.target = null;
    }
}
