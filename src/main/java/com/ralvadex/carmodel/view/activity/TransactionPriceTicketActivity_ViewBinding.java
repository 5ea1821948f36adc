/*
 * Wires TransactionPriceTicketActivity to its layout. The constructor looks up each required view
 * under source, stores it in the activity's field and attaches listeners, and unbind reverses all
 * of that. One debouncing click listener is shared by the area, car model, add and ask-price
 * views, so onViewClick receives the clicked view and must tell the four apart by id. The order
 * checkbox instead forwards each checked change to onCheckedChanged. The views that carry
 * listeners are kept in private fields here so unbind can detach them, and unbind may run only
 * once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

/**
 * Binds the views of TransactionPriceTicketActivity: the city, car and order bar, the ticket list
 * in its refresh layout and loading container, the ask-price bar, and the clicks of onViewClick
 * (city, car, add an invoice, ask price) and the order box's onCheckedChanged.
 */
public class TransactionPriceTicketActivity_ViewBinding<T extends TransactionPriceTicketActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null here is how unbind detects a
     * repeated call.
     */
    protected T target;
    /**
     * Views that carry listeners, held so unbind can remove them; the add and ask-price views have
     * no activity field, so these are the only references to them.
     */
    private View viewCbOrder;
    private View viewArea;
    private View viewCarModel;
    private View viewAdd;
    private View viewAskPrice;

    @UiThread
    public TransactionPriceTicketActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // A single instance serves four views. DebouncingOnClickListener drops a click that
        // arrives while its shared enabled flag is off, and turns the flag back on by posting to
        // the main thread, so a quick second tap on any of these views is ignored.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        };
        // A missing id or a view of the wrong class throws IllegalStateException naming the field,
        // so a layout without any of these views fails here instead of leaving a null field.
        target.mOrderCl = Utils.findRequiredViewAsType(source, R.id.carmodel_cl_choice, "field 'mOrderCl'", ViewGroup.class);
        // Found once as a plain View so the same object can be cast for the field, saved for
        // unbind and given the checked-change listener.
        view = Utils.findRequiredView(source, R.id.carmodel_cb_order, "field 'mCbOrder' and method 'onCheckedChanged'");
        target.mCbOrder = Utils.castView(view, R.id.carmodel_cb_order, "field 'mCbOrder'", CheckBox.class);
        viewCbOrder = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_area, "field 'mAreaTv' and method 'onViewClick'");
        target.mAreaTv = Utils.castView(view, R.id.carmodel_tv_area, "field 'mAreaTv'", TextView.class);
        viewArea = view;
        view.setOnClickListener(click);
        target.mTpModelRv = Utils.findRequiredViewAsType(source, R.id.carmodel_invoice_list_rlv, "field 'mTpModelRv'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_layout, "field 'mRefreshView'", BPRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_car_model, "field 'mCarModelTv' and method 'onViewClick'");
        target.mCarModelTv = Utils.castView(view, R.id.carmodel_tv_car_model, "field 'mCarModelTv'", TextView.class);
        viewCarModel = view;
        view.setOnClickListener(click);
        target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
        target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
        target.mLlXundijia = Utils.findRequiredViewAsType(source, R.id.carmodel_bottom_content, "field 'mLlXundijia'", LinearLayout.class);
        target.mLoadingFl = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingFl'", ViewGroup.class);
        // Only the click is bound for the add and ask-price views, so the local view is the only
        // handle unbind gets for each.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_add, "method 'onViewClick'");
        viewAdd = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_ask_price, "method 'onViewClick'");
        viewAskPrice = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of a first unbind, so a repeat call throws here instead of
        // failing on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mOrderCl = null;
        target.mCbOrder = null;
        target.mAreaTv = null;
        target.mTpModelRv = null;
        target.mRefreshView = null;
        target.mCarModelTv = null;
        target.mTvBottomDesc = null;
        target.mTvBottomPrice = null;
        target.mLlXundijia = null;
        target.mLoadingFl = null;

        ((CompoundButton) viewCbOrder).setOnCheckedChangeListener(null);
        viewCbOrder = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewCarModel.setOnClickListener(null);
        viewCarModel = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewAskPrice.setOnClickListener(null);
        viewAskPrice = null;

        // Cleared last so that a repeat unbind is caught by the check above.
        this.target = null;
    }
}
