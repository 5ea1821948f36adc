/*
 * Looks up this screen's views by resource id, casts them and stores them in the target activity's
 * fields. The close image is wired only as a click target and passes the tapped view to the
 * target's onViewClicked through a debouncing listener. The constructor needs the layout already
 * inflated, since each required lookup fails when its id is missing; unbind clears every field it
 * set and the listener.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class PriceLoanSuccessActivity_ViewBinding<T extends PriceLoanSuccessActivity> implements Unbinder {
    protected T target;
    private View closeView;

    @UiThread
    public PriceLoanSuccessActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.mCluesTvConfrimTip = Utils.findRequiredViewAsType(view, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
        t.mLlRecommend = Utils.findRequiredViewAsType(view, R.id.clues_ll_like, "field 'mLlRecommend'", LinearLayout.class);
        t.mRlvRecommendCar = Utils.findRequiredViewAsType(view, R.id.clues_rlv_recommend_car, "field 'mRlvRecommendCar'", RecyclerView.class);
        t.cluesTvAskPrice = Utils.findRequiredViewAsType(view, R.id.clues_tv_ask_price, "field 'cluesTvAskPrice'", TextView.class);
        // No field is set for this view, so the target cannot reach it; it is kept in closeView
        // only so unbind can detach the listener.
        View clickView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "method 'onViewClicked'");
        this.closeView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the tapped view on so that onViewClicked can branch on its id.
                t.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mCluesTvConfrimTip = null;
        t.mLlRecommend = null;
        t.mRlvRecommendCar = null;
        t.cluesTvAskPrice = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
