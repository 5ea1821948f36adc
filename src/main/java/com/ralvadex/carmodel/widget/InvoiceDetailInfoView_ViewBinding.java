/*
 * Connects InvoiceDetailInfoView to its inflated layout. The constructor fills all seven annotated
 * view fields with required lookups by id. A missing view, or one of the wrong type, fails during
 * construction. No click handlers are bound here, so unbind only has to clear the fields and the
 * target.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class InvoiceDetailInfoView_ViewBinding<T extends InvoiceDetailInfoView> implements Unbinder {
    protected T target;

    /**
     * Each lookup needs the view to exist under that id with the stated type. The string arguments
     * only name the field in the error message when a lookup fails.
     */
    @UiThread
    public InvoiceDetailInfoView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvInvoiceCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_carname, "field 'mTvInvoiceCarName'", TextView.class);
        target.mTvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_address, "field 'mTvInvoiceAddress'", TextView.class);
        target.mTvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_date, "field 'mTvInvoiceDate'", TextView.class);
        target.mIvInvoiceIamge = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_invoice_iamge, "field 'mIvInvoiceIamge'", RoundedImageView.class);
        target.carmodelInvoiceText = Utils.findRequiredViewAsType(source, R.id.carmodel_invoice_text, "field 'carmodelInvoiceText'", TextView.class);
        target.mIsCarOwner = Utils.findRequiredViewAsType(source, R.id.carmodel_is_car_owner, "field 'mIsCarOwner'", TextView.class);
        target.mFlPic = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_pic, "field 'mFlPic'", FrameLayout.class);
    }

    /**
     * Clears every field that the constructor filled. A second call throws, because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvInvoiceCarName = null;
        target.mTvInvoiceAddress = null;
        target.mTvInvoiceDate = null;
        target.mIvInvoiceIamge = null;
        target.carmodelInvoiceText = null;
        target.mIsCarOwner = null;
        target.mFlPic = null;

        this.target = null;
    }
}
