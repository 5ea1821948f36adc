/*
 * Binds RelevantCarView's eight view fields from the inflated layout. It attaches click listeners
 * to the ask-price button, the loan button and the relative_car_rl area, each forwarding to
 * onViewClicked on the target. The three clickable views are also held here so unbind can remove
 * their listeners after clearing the target's fields. unbind works once, since the target field
 * doubles as the already-unbound flag.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarView_ViewBinding<T extends RelevantCarView> implements Unbinder {
    /**
     * askPriceView, loanView and detailView hold the clickable views only so unbind can detach
     * their listeners.
     */
    private View askPriceView;
    protected T target;
    private View loanView;
    private View detailView;

    @UiThread
    public RelevantCarView_ViewBinding(final T t, View view) {
        this.target = t;
        t.mLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.relative_car_btn_container_ll, "field 'mLayout'", LinearLayout.class);
        // Found as a plain View first so the same reference can carry the listener, then cast into
        // the field; a missing id or a wrong type throws.
        View view2 = Utils.findRequiredView(view, R.id.relative_car_askprice_btn, "field 'mAskPirce' and method 'onViewClicked'");
        t.mAskPirce = (Button) Utils.castView(view2, R.id.relative_car_askprice_btn, "field 'mAskPirce'", Button.class);
        this.askPriceView = view2;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs,
        // so a quick double tap reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.relative_car_loan_btn, "field 'mLoadBtn' and method 'onViewClicked'");
        t.mLoadBtn = (Button) Utils.castView(view3, R.id.relative_car_loan_btn, "field 'mLoadBtn'", Button.class);
        this.loanView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        t.mCarImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.relative_car_iv, "field 'mCarImage'", ImageView.class);
        t.mCarTag = (TextView) Utils.findRequiredViewAsType(view, R.id.relative_car_tag, "field 'mCarTag'", TextView.class);
        t.mSeriesName = (TextView) Utils.findRequiredViewAsType(view, R.id.relative_car_model_tv, "field 'mSeriesName'", TextView.class);
        t.mSaleCarPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.relative_car_price_tv, "field 'mSaleCarPrice'", TextView.class);
        t.mCarReducePrice = (TextView) Utils.findRequiredViewAsType(view, R.id.relative_car_reduce_price_tv, "field 'mCarReducePrice'", TextView.class);
        // This area has no field on the target; it is looked up only to take the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.relative_car_rl, "method 'onViewClicked'");
        this.detailView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLayout = null;
        t.mAskPirce = null;
        t.mLoadBtn = null;
        t.mCarImage = null;
        t.mCarTag = null;
        t.mSeriesName = null;
        t.mSaleCarPrice = null;
        t.mCarReducePrice = null;
        // Each anonymous listener captures the target, so removing them stops later clicks from
        // calling onViewClicked on an unbound view.
        this.askPriceView.setOnClickListener(null);
        this.askPriceView = null;
        this.loanView.setOnClickListener(null);
        this.loanView = null;
        this.detailView.setOnClickListener(null);
        this.detailView = null;
        this.target = null;
    }
}
