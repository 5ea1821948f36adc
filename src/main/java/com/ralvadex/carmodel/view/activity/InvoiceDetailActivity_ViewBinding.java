/*
 * Connects InvoiceDetailActivity's view fields to the inflated layout and wires its back button to
 * onPageBackClick, then undoes both in unbind. The constructor runs on the UI thread with a root
 * view that must hold every listed id. unbind may run only once, which matches the single unbind
 * in the activity's onDestroy.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.InvoiceContactUsView;
import com.ralvadex.carmodel.widget.InvoiceDealerListView;
import com.ralvadex.carmodel.widget.InvoiceDetailInfoView;
import com.ralvadex.carmodel.widget.InvoiceDetailListView;
import com.ralvadex.carmodel.widget.InvoiceEndFloatView;
import com.ralvadex.carmodel.widget.InvoicePriceDetailView;
import com.ralvadex.carmodel.widget.InvoiceRecommendListView;
import com.ralvadex.carmodel.widget.InvoiceRelatedPicturesView;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so that unbind can detach the back button's click listener.
     */
    private View view2131493431;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(final T target, final View source) {
        this.target = target;
        // Each lookup is required: ButterKnife's Utils throws when the id is missing from source
        // or the view has another type, and the message names the field.
        target.mEndFloat = Utils.findRequiredViewAsType(source, R.id.carmodel_end_float, "field 'mEndFloat'", InvoiceEndFloatView.class);
        target.mDetailInfo = Utils.findRequiredViewAsType(source, R.id.carmodel_detail_info, "field 'mDetailInfo'", InvoiceDetailInfoView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.carmodel_price_view, "field 'mPriceView'", InvoicePriceDetailView.class);
        target.mDealerList = Utils.findRequiredViewAsType(source, R.id.carmodel_dealer_list, "field 'mDealerList'", InvoiceDealerListView.class);
        target.mDetailList = Utils.findRequiredViewAsType(source, R.id.carmodel_detail_list, "field 'mDetailList'", InvoiceDetailListView.class);
        target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.carmodel_recommend_list, "field 'mRecommendList'", InvoiceRecommendListView.class);
        target.mPicView = Utils.findRequiredViewAsType(source, R.id.carmodel_pic_view, "field 'mPicView'", InvoiceRelatedPicturesView.class);
        target.mContactUs = Utils.findRequiredViewAsType(source, R.id.carmodel_contact_us, "field 'mContactUs'", InvoiceContactUsView.class);
        target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingContent'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.carmodel_iv_back, "method 'onPageBackClick'");
        this.view2131493431 = view;
        // The debouncing listener drops a repeated click that arrives before its reset has run, so
        // a quick double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPageBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of failing on
        // the nulled view reference.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mEndFloat = null;
            target.mDetailInfo = null;
            target.mPriceView = null;
            target.mDealerList = null;
            target.mDetailList = null;
            target.mRecommendList = null;
            target.mPicView = null;
            target.mContactUs = null;
            target.mLoadingContent = null;
            // The listener is removed before the reference is dropped, so the view no longer calls
            // back into the activity.
            this.view2131493431.setOnClickListener(null);
            this.view2131493431 = null;
            this.target = null;
        }
    }
}
