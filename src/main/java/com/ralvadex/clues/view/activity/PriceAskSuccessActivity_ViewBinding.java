/*
 * Attaches PriceAskSuccessActivity's view fields to its layout and routes taps on the close image
 * to onViewClicked. The constructor sets six fields by typed lookup and keeps the close view in
 * closeView. unbind clears those fields, detaches the listener and drops both references, so it
 * must run exactly once, after the constructor.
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
import com.ralvadex.clues.widget.GiftCouponView;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class PriceAskSuccessActivity_ViewBinding<T extends PriceAskSuccessActivity> implements Unbinder {
    /**
     * Kept only so that unbind can remove the listener attached here.
     */
    private View closeView;
    protected T target;

    @UiThread
    public PriceAskSuccessActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.mCluesTvConfrimTip = (FormProtocolCheckBox) Utils.findRequiredViewAsType(view, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
        t.mGiftCouponView = (GiftCouponView) Utils.findRequiredViewAsType(view, R.id.clues_gcv, "field 'mGiftCouponView'", GiftCouponView.class);
        t.cluesTextMianze = (TextView) Utils.findRequiredViewAsType(view, R.id.clues_tv_text_mianze, "field 'cluesTextMianze'", TextView.class);
        t.mLlRecommend = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.clues_ll_like, "field 'mLlRecommend'", LinearLayout.class);
        t.mRlvRecommendCar = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.carmodel_rlv_recommend_car, "field 'mRlvRecommendCar'", RecyclerView.class);
        t.cluesTvAskPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.clues_tv_ask_price, "field 'cluesTvAskPrice'", TextView.class);
        // The close view is not stored in any activity field. Its description names the method, so
        // a failed lookup points to onViewClicked.
        View findRequiredView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "method 'onViewClicked'");
        this.closeView = findRequiredView;
        // Butter Knife's debouncing listener drops rapid repeated taps, so a double tap calls
        // onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mCluesTvConfrimTip = null;
        t.mGiftCouponView = null;
        t.cluesTextMianze = null;
        t.mLlRecommend = null;
        t.mRlvRecommendCar = null;
        t.cluesTvAskPrice = null;
        // Removing the listener stops a tap on a view that is still attached from calling into the
        // cleared activity.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
