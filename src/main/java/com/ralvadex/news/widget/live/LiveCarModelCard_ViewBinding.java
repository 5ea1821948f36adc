/*
 * Connects LiveCarModelCard to its inflated layout. The image, name and price views are only
 * looked up, while the ask-price, card-body and close views also get click listeners that call
 * onViewClicked. unbind clears all six fields and the three listeners, after which the binding
 * cannot be used again.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveCarModelCard_ViewBinding<T extends LiveCarModelCard> implements Unbinder {
    protected T target;

    private View askPriceView;

    private View carCardView;

    private View closeView;

    @UiThread
    public LiveCarModelCard_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain each of these ids.
        target.mIvCarModelImg = Utils.findRequiredViewAsType(source, R.id.iv_car_model_img, "field 'mIvCarModelImg'", ImageView.class);
        target.mTvCarShowName = Utils.findRequiredViewAsType(source, R.id.tv_car_show_name, "field 'mTvCarShowName'", TextView.class);
        target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
        // Views that need both a field and a listener are found once, cast for the field, and kept
        // so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_ask_price, "field 'mTvAskPrice' and method 'onViewClicked'");
        target.mTvAskPrice = Utils.castView(view, R.id.tv_ask_price, "field 'mTvAskPrice'", TextView.class);
        askPriceView = view;
        // All three listeners call the card's single handler, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_car_modle_card, "field 'mFlCarModleCard' and method 'onViewClicked'");
        target.mFlCarModleCard = Utils.castView(view, R.id.fl_car_modle_card, "field 'mFlCarModleCard'", LinearLayout.class);
        carCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws if the bindings were already cleared, so unbind must run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvCarModelImg = null;
        target.mTvCarShowName = null;
        target.mTvCarPrice = null;
        target.mTvAskPrice = null;
        target.mFlCarModleCard = null;
        target.mIvClose = null;

        // Listeners are removed before the references are dropped, so these views cannot call back
        // into a released card.
        askPriceView.setOnClickListener(null);
        askPriceView = null;
        carCardView.setOnClickListener(null);
        carCardView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
