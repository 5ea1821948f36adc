/*
 * Connects a SearchSerialCardView to the views in its layout. The constructor looks up each
 * required view by id in source, casts it where a type is needed, and stores it in the target's
 * fields. It also routes clicks on the series header and the price row to target.onClick through
 * debouncing listeners, which collapse rapid repeat taps. It keeps those two views so that unbind
 * can detach their listeners, clear every target field, and drop the target; a second unbind
 * throws.
 */
package com.ralvadex.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchSerialCardView_ViewBinding<T extends SearchSerialCardView> implements Unbinder {
    protected T target;
    private View carSerialView;
    private View nakedCarPriceView;

    @UiThread
    public SearchSerialCardView_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The description string only appears in the exception thrown when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.view_car_serial, "field 'mSearchCarTypeView' and method 'onClick'");
        // Throws if the view under this id is not a SearchCarTypeView.
        target.mSearchCarTypeView = Utils.castView(view, R.id.view_car_serial, "field 'mSearchCarTypeView'", SearchCarTypeView.class);
        this.carSerialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRgIndex = Utils.findRequiredViewAsType(source, R.id.rg_categories_index, "field 'mRgIndex'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_car_model, "field 'mRecyclerView'", RecyclerView.class);
        target.rootView = Utils.findRequiredView(source, R.id.cl_root, "field 'rootView'");
        target.placeHolder = Utils.findRequiredView(source, R.id.view_place, "field 'placeHolder'");
        view = Utils.findRequiredView(source, R.id.rl_naked_car_price, "field 'mNakedCarPrice' and method 'onClick'");
        target.mNakedCarPrice = view;
        this.nakedCarPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNakedCarText = Utils.findRequiredViewAsType(source, R.id.tv_naked_car_price, "field 'mNakedCarText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is null only after a previous unbind.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mSearchCarTypeView = null;
            target.mRgIndex = null;
            target.mRecyclerView = null;
            target.rootView = null;
            target.placeHolder = null;
            target.mNakedCarPrice = null;
            target.mNakedCarText = null;
            // Detaching the listeners lets the views stop referring to the anonymous classes that
            // hold the target.
            this.carSerialView.setOnClickListener(null);
            this.carSerialView = null;
            this.nakedCarPriceView.setOnClickListener(null);
            this.nakedCarPriceView = null;
            this.target = null;
        }
    }
}
