/*
 * Binds the calculator activity's views from a layout root to the activity's fields, and sends
 * clicks on eleven of those views to the activity's single onClick method. The constructor does
 * every lookup and listener setup at once, and keeps its own references to the clickable views.
 * unbind reverses this: it nulls the activity's fields, removes the listeners and then clears its
 * own state. unbind can succeed once per instance; a second call fails because the target
 * reference is already null.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.MyGridView;

/**
 * The type parameter lets the same binder serve any subclass of CarCalculatorActivity, since it
 * only writes fields and calls onClick as declared on that class.
 */
public class CarCalculatorActivity_ViewBinding<T extends CarCalculatorActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind finishes; unbind treats a null value as proof
     * that the bindings were already cleared.
     */
    protected T target;
    /**
     * These eleven View fields exist only so unbind can find the views it gave listeners to and
     * detach them; none is read anywhere else.
     */
    private View backView;
    private View shareView;
    private View fullPaidView;
    private View loadPaidView;
    private View selectCarView;
    private View yearRateView;
    private View actionView;
    private View consistPriceView;
    private View consistMustPriceView;
    private View consistInsurancePriceView;
    private View editRateView;

    /**
     * Needs a source view whose hierarchy contains every id used below, and must run on the UI
     * thread. Any missing id makes a Utils lookup throw, and the quoted description names the
     * field or method in the error. Lookups run in order, so a failure leaves the earlier fields
     * assigned.
     */
    @UiThread
    public CarCalculatorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup with a checked cast to the given class, so a
        // layout element of the wrong type fails here and not later in the activity.
        target.mCalFl = Utils.findRequiredViewAsType(source, R.id.carservice_fl_cal, "field 'mCalFl'", FrameLayout.class);
        View view;
        // Views that need both a field and a click handler are looked up once as plain Views. They
        // are then cast for the field, stored for unbind, and given the listener, so all three
        // uses share one instance.
        view = Utils.findRequiredView(source, R.id.carModel_iv_back, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.carModel_iv_back, "field 'mBackIv'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs. Every
        // handler here forwards to the same target.onClick, so the activity must tell the eleven
        // sources apart by the clicked view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carModel_iv_share, "field 'mShareIv' and method 'onClick'");
        target.mShareIv = Utils.castView(view, R.id.carModel_iv_share, "field 'mShareIv'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_full_paid, "field 'mFullPaidTv' and method 'onClick'");
        target.mFullPaidTv = Utils.castView(view, R.id.carmodel_tv_full_paid, "field 'mFullPaidTv'", TextView.class);
        fullPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_load_paid, "field 'mLoadPaidTv' and method 'onClick'");
        target.mLoadPaidTv = Utils.castView(view, R.id.carmodel_tv_load_paid, "field 'mLoadPaidTv'", TextView.class);
        loadPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get a field and no listener, so unbind only nulls them and needs no
        // stored reference.
        target.mFullPaidAmountTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_full_paid_num, "field 'mFullPaidAmountTv'", TextView.class);
        target.mSelectCarDesTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_select_car_des, "field 'mSelectCarDesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_select_car, "field 'mSelectCarTv' and method 'onClick'");
        target.mSelectCarTv = Utils.castView(view, R.id.carmodel_tv_select_car, "field 'mSelectCarTv'", TextView.class);
        selectCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFirstPaymentTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_down_payment, "field 'mFirstPaymentTv'", TextView.class);
        target.mFirstPaymentMouthlyTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_payment_percent, "field 'mFirstPaymentMouthlyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_year_rate, "field 'mYearRateTv' and method 'onClick'");
        // Although the field and id suggest a text label, this view is cast to EditText. If the
        // layout holds a plain TextView here, castView throws during binding.
        target.mYearRateTv = Utils.castView(view, R.id.carmodel_tv_year_rate, "field 'mYearRateTv'", EditText.class);
        yearRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three MyGridView fields are bound by type alone. Their contents and item clicks are
        // left to the activity, because no listener is attached here.
        target.mPaymentPercentGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_down_payment_percent, "field 'mPaymentPercentGv'", MyGridView.class);
        target.mPaymentYearsGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_payment_years, "field 'mPaymentYearsGv'", MyGridView.class);
        target.mInsuranceGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_insurance_tag, "field 'mInsuranceGv'", MyGridView.class);
        target.mNakedPriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_naked_car_price, "field 'mNakedPriceTv'", TextView.class);
        target.mEditNakedPriceIv = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_edit_naked_price, "field 'mEditNakedPriceIv'", ImageView.class);
        target.mTaxFreeTagTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tax_free_tag, "field 'mTaxFreeTagTv'", TextView.class);
        target.mTaxFreeTagTv1 = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tax_free_tag_1, "field 'mTaxFreeTagTv1'", TextView.class);
        target.mTaxFreeTagTv2 = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tax_free_tag_2, "field 'mTaxFreeTagTv2'", TextView.class);
        target.mConLL = Utils.findRequiredViewAsType(source, R.id.carmodel_cal_ll, "field 'mConLL'", ViewGroup.class);
        target.mNeedPriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_need_price, "field 'mNeedPriceTv'", TextView.class);
        target.mShowNeedPriceIv = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_show_need_price, "field 'mShowNeedPriceIv'", ImageView.class);
        target.mInsurancePriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_insurance_price, "field 'mInsurancePriceTv'", TextView.class);
        target.mShowInsurancePriceIv = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_show_insurance_price, "field 'mShowInsurancePriceIv'", ImageView.class);
        // No cast class is given, so this field and mCalConsistView below accept any View type in
        // the layout.
        target.mCarLoadInfoLl = Utils.findRequiredView(source, R.id.carmodel_ll_load_info, "field 'mCarLoadInfoLl'");
        target.mDetailPriceRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_detail_price_info, "field 'mDetailPriceRv'", RecyclerView.class);
        target.mInsurancePriceRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_detail_insurance_info, "field 'mInsurancePriceRv'", RecyclerView.class);
        target.mCalConsistView = Utils.findRequiredView(source, R.id.carmodel_ll_cal_consist, "field 'mCalConsistView'");
        view = Utils.findRequiredView(source, R.id.carmodel_tv_price_action, "field 'mActionTv' and method 'onClick'");
        target.mActionTv = Utils.castView(view, R.id.carmodel_tv_price_action, "field 'mActionTv'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPriceUnite = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_cal_unite, "field 'mPriceUnite'", TextView.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_cal_content, "field 'mLoadingContainer'", ViewGroup.class);
        target.mTvXianJinDai = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_xianjindai, "field 'mTvXianJinDai'", TextView.class);
        // This container and the three views after it have a click handler but no activity field.
        // That is why the description names only the method, and why the stored reference is the
        // only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_price, "method 'onClick'");
        consistPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_must_price, "method 'onClick'");
        consistMustPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_insurance_price, "method 'onClick'");
        consistInsurancePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last of the eleven listeners. Adding another clickable view means adding a
        // matching field here and a matching detach step in unbind.
        view = Utils.findRequiredView(source, R.id.carmodel_ll_edit_rate, "method 'onClick'");
        editRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local lets the fields be cleared through a stable reference while
        // this.target is nulled only at the end.
        T target = this.target;
        // A second call finds null here and throws, so callers must unbind exactly once per
        // binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling all 32 fields stops the activity from using views of a layout that is being torn
        // down. The views stay attached to the hierarchy; only the references go away.
        target.mCalFl = null;
        target.mBackIv = null;
        target.mShareIv = null;
        target.mFullPaidTv = null;
        target.mLoadPaidTv = null;
        target.mFullPaidAmountTv = null;
        target.mSelectCarDesTv = null;
        target.mSelectCarTv = null;
        target.mFirstPaymentTv = null;
        target.mFirstPaymentMouthlyTv = null;
        target.mYearRateTv = null;
        target.mPaymentPercentGv = null;
        target.mPaymentYearsGv = null;
        target.mInsuranceGv = null;
        target.mNakedPriceTv = null;
        target.mEditNakedPriceIv = null;
        target.mTaxFreeTagTv = null;
        target.mTaxFreeTagTv1 = null;
        target.mTaxFreeTagTv2 = null;
        target.mConLL = null;
        target.mNeedPriceTv = null;
        target.mShowNeedPriceIv = null;
        target.mInsurancePriceTv = null;
        target.mShowInsurancePriceIv = null;
        target.mCarLoadInfoLl = null;
        target.mDetailPriceRv = null;
        target.mInsurancePriceRv = null;
        target.mCalConsistView = null;
        target.mActionTv = null;
        target.mPriceUnite = null;
        target.mLoadingContainer = null;
        target.mTvXianJinDai = null;

        // Each listener holds the target through the constructor's captured parameter. Clearing it
        // and then dropping the stored View breaks that reference path from the view hierarchy
        // back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        fullPaidView.setOnClickListener(null);
        fullPaidView = null;
        loadPaidView.setOnClickListener(null);
        loadPaidView = null;
        selectCarView.setOnClickListener(null);
        selectCarView = null;
        yearRateView.setOnClickListener(null);
        yearRateView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        consistPriceView.setOnClickListener(null);
        consistPriceView = null;
        consistMustPriceView.setOnClickListener(null);
        consistMustPriceView = null;
        consistInsurancePriceView.setOnClickListener(null);
        consistInsurancePriceView = null;
        editRateView.setOnClickListener(null);
        editRateView = null;

        // Cleared last, after every step that needed it, so a second unbind call fails at the
        // guard above.
        this.target = null;
    }
}
