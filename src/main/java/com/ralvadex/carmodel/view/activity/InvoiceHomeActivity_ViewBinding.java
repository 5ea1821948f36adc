/*
 * Binds InvoiceHomeActivity's title bar and content views from the given root and routes three
 * clicks to it: the back icon, the city name and the publish button. The back icon and city name
 * are also kept as fields; the publish button serves only as a listener source. unbind clears all
 * five fields, detaches each of the three listeners, and may run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceHomeActivity_ViewBinding<T extends InvoiceHomeActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can remove the three click listeners.
     */
    private View view2131493676;
    private View view2131493535;
    private View view2131493787;

    @UiThread
    public InvoiceHomeActivity_ViewBinding(final T target, final View source) {
        this.target = target;
        // The view is found once and used both for the field and for the click listener. The field
        // cast to ImageView fails on another type, and a missing id throws with a message naming
        // both uses.
        View view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_back, "field 'mIvTpBack' and method 'onBackIconClicked'");
        target.mIvTpBack = Utils.castView(view, R.id.carmodel_iv_tp_back, "field 'mIvTpBack'", ImageView.class);
        this.view2131493787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackIconClicked();
            }
        });
        target.mTvTpTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tp_title, "field 'mTvTpTitle'", TextView.class);
        // The city name follows the same pattern: a TextView field plus a debounced
        // onCityNameClicked.
        View view2 = Utils.findRequiredView(source, R.id.carmodel_tv_city_name, "field 'mTvCityName' and method 'onCityNameClicked'");
        target.mTvCityName = Utils.castView(view2, R.id.carmodel_tv_city_name, "field 'mTvCityName'", TextView.class);
        this.view2131493535 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityNameClicked();
            }
        });
        target.mFlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_invoice_title, "field 'mFlInvoiceTitle'", FrameLayout.class);
        target.mNesContent = Utils.findRequiredViewAsType(source, R.id.carmodel_nes_content, "field 'mNesContent'", NestedScrollView.class);
        // The publish button has no field, so its view is stored here only for unbind.
        View view3 = Utils.findRequiredView(source, R.id.carmodel_iv_publish_invoice, "method 'onPublishClicked'");
        this.view2131493676 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mIvTpBack = null;
            target.mTvTpTitle = null;
            target.mTvCityName = null;
            target.mFlInvoiceTitle = null;
            target.mNesContent = null;
            // Each listener is cleared before its reference is dropped, so the views stop calling
            // into target after it is released.
            this.view2131493787.setOnClickListener(null);
            this.view2131493787 = null;
            this.view2131493535.setOnClickListener(null);
            this.view2131493535 = null;
            this.view2131493676.setOnClickListener(null);
            this.view2131493676 = null;
            this.target = null;
        }
    }
}
