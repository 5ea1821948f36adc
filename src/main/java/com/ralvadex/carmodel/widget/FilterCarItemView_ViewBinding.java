/*
 * Binds FilterCarItemView's subview fields to the views found by id under a given source view, and
 * clears them again on unbind. Every lookup is required, so ButterKnife's Utils throws if an id is
 * missing or the view has the wrong class. The field name passed with each lookup appears in that
 * error message. unbind may run only once per binding.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

/**
 * The type parameter lets the same binding serve FilterCarItemView or any subclass of it.
 */
public class FilterCarItemView_ViewBinding<T extends com.ralvadex.carmodel.widget.FilterCarItemView> implements Unbinder {
    /**
     * Held from construction until unbind, and set to null afterwards to mark this binding as
     * cleared.
     */
    protected T target;

    @UiThread
    public FilterCarItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.carmodelMarketNewcarModeltag = Utils.findRequiredViewAsType(source, R.id.carmodel_market_newcar_modeltag, "field 'carmodelMarketNewcarModeltag'", TagFlowLayout.class);
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvTagGoPublicSerialLatest = Utils.findRequiredViewAsType(source, R.id.tv_tag_go_public_serial_latest, "field 'tvTagGoPublicSerialLatest'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvOnSale = Utils.findRequiredViewAsType(source, R.id.tv_on_sale, "field 'tvOnSale'", TextView.class);
        target.tvCarTypeList = Utils.findRequiredViewAsType(source, R.id.tv_car_type_list, "field 'tvCarTypeList'", TextView.class);
        target.matchesNumber = Utils.findRequiredViewAsType(source, R.id.matches_number, "field 'matchesNumber'", TextView.class);
        // divider is declared as a plain View, so it uses the untyped lookup and needs no class
        // check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.mLlAdvert = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_advert, "field 'mLlAdvert'", LinearLayout.class);
        target.mAdvertTip = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_tip, "field 'mAdvertTip'", ImageView.class);
        target.mAdvertValue = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_value, "field 'mAdvertValue'", TextView.class);
        target.mAdvertNews = Utils.findRequiredViewAsType(source, R.id.carmodel_textview_news, "field 'mAdvertNews'", TextView.class);
        target.mCarAr = Utils.findRequiredViewAsType(source, R.id.tv_car_ar, "field 'mCarAr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carmodelMarketNewcarModeltag = null;
        target.ivCarImage = null;
        target.tvTagGoPublicSerialLatest = null;
        target.tvCarName = null;
        target.tvPriceDesc = null;
        target.tvCarPrice = null;
        target.tvOnSale = null;
        target.tvCarTypeList = null;
        target.matchesNumber = null;
        target.divider = null;
        target.mLlAdvert = null;
        target.mAdvertTip = null;
        target.mAdvertValue = null;
        target.mAdvertNews = null;
        target.mCarAr = null;

        this.target = null;
    }
}
