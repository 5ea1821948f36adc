/*
 * Connects a SearchMasterCardView to the views of its inflated layout. The constructor finds each
 * required view by id in source and stores it in the matching target field, cast where a type is
 * given. unbind sets those fields and its own target reference back to null.
 */
package com.ralvadex.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchMasterCardView_ViewBinding<T extends SearchMasterCardView> implements Unbinder {
    protected T target;

    @UiThread
    public SearchMasterCardView_ViewBinding(T target, View source) {
        this.target = target;

        // The description strings name the target field in the error raised when a required view
        // is missing or has the wrong type.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mIvLogo'", ImageView.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
        target.mSaleCarCounts = Utils.findRequiredViewAsType(source, R.id.tv_sale_cars, "field 'mSaleCarCounts'", TextView.class);
        target.mRgIndex = Utils.findRequiredViewAsType(source, R.id.rg_categories_index, "field 'mRgIndex'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_car_type, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewBrandAndLogo = Utils.findRequiredView(source, R.id.rl_car_brand_logo, "field 'mViewBrandAndLogo'");
        target.rootView = Utils.findRequiredView(source, R.id.cl_root, "field 'rootView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvLogo = null;
        target.mTvBrand = null;
        target.mSaleCarCounts = null;
        target.mRgIndex = null;
        target.mRecyclerView = null;
        target.mViewBrandAndLogo = null;
        target.rootView = null;

        this.target = null;
    }
}
