/*
 * Binds the InvoicePublishActivity layout's views to fields on the activity and sends their clicks
 * to it. The constructor looks up each required view by id in the given source view, casts it to
 * its widget type and stores it on the target. Fourteen of those views also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked, and each of these views is also
 * kept in a private field of this class. unbind reverses all of this: it nulls every target field,
 * detaches each stored listener and drops the target, so it can succeed only once per binding.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * T lets one binding serve InvoicePublishActivity or any subclass of it. target stays non-null
 * from construction until unbind, and unbind uses its null state to detect a second call.
 */
public class InvoicePublishActivity_ViewBinding<T extends InvoicePublishActivity> implements Unbinder {
    protected T target;
    /**
     * Each ...Click field keeps the view whose listener was set in the constructor. unbind uses it
     * to detach that listener, because by then the matching target field has already been nulled
     * and can no longer be used to reach the view.
     */
    private View carmodelInvoiceBackClick;
    private View carmodelIvInvoiceExampleClick;
    private View carmodelFlReuploadClick;
    private View carmodelTvCheckInvoiceClick;
    private View carmodelLlChooseCarClick;
    private View carmodelLlChooseCityClick;
    private View carmodelLlChooseDateClick;
    private View carmodelLlChooseInvoceClick;
    private View carmodelLlChooseMerchantClick;
    private View carmodelLlChoosePriceClick;
    private View carmodelLlChooseServiceChargeClick;
    private View carmodelTvPushInvoiceClick;
    private View carmodelLlContentClick;
    private View carmodelLlpushphotoClick;

    /**
     * Must run on the UI thread. The layout must contain all 25 ids: findRequiredView throws if an
     * id is missing, and the description string names the field (and method) so the error points
     * to the binding that failed.
     */
    @UiThread
    public InvoicePublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the raw View found by id so that one object can
        // be cast for the target field, remembered for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack' and method 'onViewClicked'");
        // castView throws if the view found under this id is not an ImageView, so the layout
        // widget type and this class argument must match.
        target.carmodelInvoiceBack = Utils.castView(view, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack'", ImageView.class);
        carmodelInvoiceBackClick = view;
        // A DebouncingOnClickListener ignores further clicks, across all such listeners, until a
        // posted runnable re-enables them. Rapid double taps on any of these views therefore reach
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fourteen listeners call the same onViewClicked with the clicked view, so
                // that method has to tell the sources apart from the view it receives. The
                // listener captures the final target, which keeps the activity reachable from the
                // view until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler go through findRequiredViewAsType, which finds and casts
        // in one step; no reference to them is kept in this class.
        target.carmodelFlTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_title, "field 'carmodelFlTitle'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_iv_invoice_example, "field 'carmodelIvInvoiceExample' and method 'onViewClicked'");
        target.carmodelIvInvoiceExample = Utils.castView(view, R.id.carmodel_iv_invoice_example, "field 'carmodelIvInvoiceExample'", ImageView.class);
        carmodelIvInvoiceExampleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_fl_reupload, "field 'carmodelFlReupload' and method 'onViewClicked'");
        target.carmodelFlReupload = Utils.castView(view, R.id.carmodel_fl_reupload, "field 'carmodelFlReupload'", FrameLayout.class);
        carmodelFlReuploadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a CardView; the cast fails if the layout uses another widget type for this id.
        target.carmodelFlPhoto = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_photo, "field 'carmodelFlPhoto'", CardView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_check_invoice, "field 'carmodelTvCheckInvoice' and method 'onViewClicked'");
        target.carmodelTvCheckInvoice = Utils.castView(view, R.id.carmodel_tv_check_invoice, "field 'carmodelTvCheckInvoice'", TextView.class);
        carmodelTvCheckInvoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each choose row pairs a display field with a clickable LinearLayout around it; only the
        // LinearLayout gets the click listener.
        target.carmodelTvChooseCar = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_car, "field 'carmodelTvChooseCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_car, "field 'carmodelLlChooseCar' and method 'onViewClicked'");
        target.carmodelLlChooseCar = Utils.castView(view, R.id.carmodel_ll_choose_car, "field 'carmodelLlChooseCar'", LinearLayout.class);
        carmodelLlChooseCarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelTvChooseCity = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_city, "field 'carmodelTvChooseCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_city, "field 'carmodelLlChooseCity' and method 'onViewClicked'");
        target.carmodelLlChooseCity = Utils.castView(view, R.id.carmodel_ll_choose_city, "field 'carmodelLlChooseCity'", LinearLayout.class);
        carmodelLlChooseCityClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelTvChooseDate = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_date, "field 'carmodelTvChooseDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_date, "field 'carmodelLlChooseDate' and method 'onViewClicked'");
        target.carmodelLlChooseDate = Utils.castView(view, R.id.carmodel_ll_choose_date, "field 'carmodelLlChooseDate'", LinearLayout.class);
        carmodelLlChooseDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The invoce, merchant, price and service charge fields are bound as EditText, while car,
        // city and date are TextView. Changing a widget type in the layout requires changing both
        // this class argument and the activity field's type.
        target.carmodelTvChooseInvoce = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_invoce, "field 'carmodelTvChooseInvoce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_invoce, "field 'carmodelLlChooseInvoce' and method 'onViewClicked'");
        target.carmodelLlChooseInvoce = Utils.castView(view, R.id.carmodel_ll_choose_invoce, "field 'carmodelLlChooseInvoce'", LinearLayout.class);
        carmodelLlChooseInvoceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelTvChooseMerchant = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_merchant, "field 'carmodelTvChooseMerchant'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_merchant, "field 'carmodelLlChooseMerchant' and method 'onViewClicked'");
        target.carmodelLlChooseMerchant = Utils.castView(view, R.id.carmodel_ll_choose_merchant, "field 'carmodelLlChooseMerchant'", LinearLayout.class);
        carmodelLlChooseMerchantClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelTvChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_price, "field 'carmodelTvChoosePrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_price, "field 'carmodelLlChoosePrice' and method 'onViewClicked'");
        target.carmodelLlChoosePrice = Utils.castView(view, R.id.carmodel_ll_choose_price, "field 'carmodelLlChoosePrice'", LinearLayout.class);
        carmodelLlChoosePriceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelTvChooseServiceCharge = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_service_charge, "field 'carmodelTvChooseServiceCharge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ll_choose_service_charge, "field 'carmodelLlChooseServiceCharge' and method 'onViewClicked'");
        target.carmodelLlChooseServiceCharge = Utils.castView(view, R.id.carmodel_ll_choose_service_charge, "field 'carmodelLlChooseServiceCharge'", LinearLayout.class);
        carmodelLlChooseServiceChargeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice' and method 'onViewClicked'");
        target.carmodelTvPushInvoice = Utils.castView(view, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice'", TextView.class);
        carmodelTvPushInvoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content container is itself clickable and goes to the same onViewClicked as the
        // controls inside it.
        view = Utils.findRequiredView(source, R.id.carmodel_ll_content, "field 'carmodelLlContent' and method 'onViewClicked'");
        target.carmodelLlContent = Utils.castView(view, R.id.carmodel_ll_content, "field 'carmodelLlContent'", LinearLayout.class);
        carmodelLlContentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id is carmodel_ll_push_photo while the field is carmodelLlpushphoto. The description
        // string uses the field name, so a lookup error names the field, not the id.
        view = Utils.findRequiredView(source, R.id.carmodel_ll_push_photo, "field 'carmodelLlpushphoto' and method 'onViewClicked'");
        target.carmodelLlpushphoto = Utils.castView(view, R.id.carmodel_ll_push_photo, "field 'carmodelLlpushphoto'", LinearLayout.class);
        carmodelLlpushphotoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carmodelFlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_content, "field 'carmodelFlContent'", FrameLayout.class);
        // The last two bindings have no listeners; together with the others they make 25 target
        // fields, all cleared in unbind.
        target.carmodelScrollRoot = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll_root, "field 'carmodelScrollRoot'", NestedScrollView.class);
    }

    /**
     * Clears in three passes: the target's view fields, then the stored listener views, then the
     * target itself. A second call finds target null and throws IllegalStateException, and
     * subclasses overriding this must call super because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the view tree be collected even if the activity
        // object is kept longer than its layout.
        target.carmodelInvoiceBack = null;
        target.carmodelFlTitle = null;
        target.carmodelIvInvoiceExample = null;
        target.carmodelFlReupload = null;
        target.carmodelFlPhoto = null;
        target.carmodelTvCheckInvoice = null;
        target.carmodelTvChooseCar = null;
        target.carmodelLlChooseCar = null;
        target.carmodelTvChooseCity = null;
        target.carmodelLlChooseCity = null;
        target.carmodelTvChooseDate = null;
        target.carmodelLlChooseDate = null;
        target.carmodelTvChooseInvoce = null;
        target.carmodelLlChooseInvoce = null;
        target.carmodelTvChooseMerchant = null;
        target.carmodelLlChooseMerchant = null;
        target.carmodelTvChoosePrice = null;
        target.carmodelLlChoosePrice = null;
        target.carmodelTvChooseServiceCharge = null;
        target.carmodelLlChooseServiceCharge = null;
        target.carmodelTvPushInvoice = null;
        target.carmodelLlContent = null;
        target.carmodelLlpushphoto = null;
        target.carmodelFlContent = null;
        target.carmodelScrollRoot = null;

        // Removing each listener breaks the link from the view back to the target through the
        // captured reference. Only then is the stored view dropped.
        carmodelInvoiceBackClick.setOnClickListener(null);
        carmodelInvoiceBackClick = null;
        carmodelIvInvoiceExampleClick.setOnClickListener(null);
        carmodelIvInvoiceExampleClick = null;
        carmodelFlReuploadClick.setOnClickListener(null);
        carmodelFlReuploadClick = null;
        carmodelTvCheckInvoiceClick.setOnClickListener(null);
        carmodelTvCheckInvoiceClick = null;
        carmodelLlChooseCarClick.setOnClickListener(null);
        carmodelLlChooseCarClick = null;
        carmodelLlChooseCityClick.setOnClickListener(null);
        carmodelLlChooseCityClick = null;
        carmodelLlChooseDateClick.setOnClickListener(null);
        carmodelLlChooseDateClick = null;
        carmodelLlChooseInvoceClick.setOnClickListener(null);
        carmodelLlChooseInvoceClick = null;
        carmodelLlChooseMerchantClick.setOnClickListener(null);
        carmodelLlChooseMerchantClick = null;
        carmodelLlChoosePriceClick.setOnClickListener(null);
        carmodelLlChoosePriceClick = null;
        carmodelLlChooseServiceChargeClick.setOnClickListener(null);
        carmodelLlChooseServiceChargeClick = null;
        carmodelTvPushInvoiceClick.setOnClickListener(null);
        carmodelTvPushInvoiceClick = null;
        carmodelLlContentClick.setOnClickListener(null);
        carmodelLlContentClick = null;
        carmodelLlpushphotoClick.setOnClickListener(null);
        carmodelLlpushphotoClick = null;

        // Nulled last; this is the state that the check at the top of unbind tests.
        this.target = null;
    }
}
