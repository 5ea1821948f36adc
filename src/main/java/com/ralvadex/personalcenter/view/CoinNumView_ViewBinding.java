/*
 * A ButterKnife binder for CoinNumView that finds each required child in the source view, stores
 * it in the target's package-private fields, and wires three click targets to the target's
 * handlers. It keeps its own references to the clickable views so unbind can detach their
 * listeners. After unbind, the target's fields are null and the binder cannot be used again.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CoinNumView_ViewBinding<T extends CoinNumView> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear this view's click listener, since the target has no field for
     * it.
     */
    private View coinNumView;
    private View tvLoginView;
    private View tvTipView;

    @UiThread
    public CoinNumView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout lacks this id, so a
        // missing view is reported at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClickTip'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        tvTipView = view;
        // DebouncingOnClickListener suppresses a rapid repeat click before forwarding it to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTip(v);
            }
        });
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'clickLogin'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogin(v);
            }
        });
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        // Bound for its click handler only; startCarCoin takes no View argument, so the clicked
        // view is dropped.
        view = Utils.findRequiredView(source, R.id.coin_num_view, "method 'startCarCoin'");
        coinNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarCoin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTip = null;
        target.tvCoinNum = null;
        target.tvLogin = null;
        target.tvCoin = null;
        target.tvFail = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the target after unbinding.
        tvTipView.setOnClickListener(null);
        tvTipView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        coinNumView.setOnClickListener(null);
        coinNumView = null;

        this.target = null;
    }
}
