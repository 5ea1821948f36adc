/*
 * Connects SearchCarHeaderView's annotated fields to the views in its inflated layout and sends
 * each button's checked-change event to the view's onCheckedChanged. Every lookup uses the
 * required form, so the layout must contain all seven ids. unbind undoes it by clearing the fields
 * and removing the four listeners, and it may run only once.
 */
package com.ralvadex.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchCarHeaderView_ViewBinding<T extends SearchCarHeaderView> implements Unbinder {
    protected T target;
    /**
     * The four button views are kept here so unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View priceView;
    private View fuelView;
    private View levelView;
    private View carOrderView;

    @UiThread
    public SearchCarHeaderView_ViewBinding(T target, View source) {
        this.target = target;

        // The field description passed in goes into the error message when the id is missing or
        // has the wrong type.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_item_filtrate, "field 'mRadioGroup'", RadioGroup.class);
        View view;
        // The price, fuel, level and sort views each get a listener that forwards to the same
        // target method, which tells them apart by buttonView.
        view = Utils.findRequiredView(source, R.id.rb_filter_price, "field 'mRbPrice' and method 'onCheckedChanged'");
        target.mRbPrice = Utils.castView(view, R.id.rb_filter_price, "field 'mRbPrice'", RadioButton.class);
        priceView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_fuel, "field 'mRbFuel' and method 'onCheckedChanged'");
        target.mRbFuel = Utils.castView(view, R.id.rb_filter_fuel, "field 'mRbFuel'", RadioButton.class);
        fuelView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_level, "field 'mRbLevel' and method 'onCheckedChanged'");
        target.mRbLevel = Utils.castView(view, R.id.rb_filter_level, "field 'mRbLevel'", RadioButton.class);
        levelView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // The sort control is a CheckBox outside the radio group, so checking it does not uncheck
        // the filter buttons.
        view = Utils.findRequiredView(source, R.id.cb_car_order, "field 'mCbCarOrder' and method 'onCheckedChanged'");
        target.mCbCarOrder = Utils.castView(view, R.id.cb_car_order, "field 'mCbCarOrder'", CheckBox.class);
        carOrderView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.mPriceHolder = Utils.findRequiredView(source, R.id.price_holder, "field 'mPriceHolder'");
        target.mLevelHolder = Utils.findRequiredView(source, R.id.level_holder, "field 'mLevelHolder'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the target's fields so the target no longer holds these views.
        target.mRadioGroup = null;
        target.mRbPrice = null;
        target.mRbFuel = null;
        target.mRbLevel = null;
        target.mCbCarOrder = null;
        target.mPriceHolder = null;
        target.mLevelHolder = null;

        ((CompoundButton) priceView).setOnCheckedChangeListener(null);
        // Each listener is removed before its view reference is dropped, so later checked changes
        // no longer reach the target.
        priceView = null;
        ((CompoundButton) fuelView).setOnCheckedChangeListener(null);
        fuelView = null;
        ((CompoundButton) levelView).setOnCheckedChangeListener(null);
        levelView = null;
        ((CompoundButton) carOrderView).setOnCheckedChangeListener(null);
        carOrderView = null;

        // Clearing the target marks the bindings as released for the check at the start of unbind.
        this.target = null;
    }
}
