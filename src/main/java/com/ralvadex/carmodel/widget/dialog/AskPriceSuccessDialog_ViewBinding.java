/*
 * Connects an AskPriceSuccessDialog to its layout with ButterKnife. The constructor looks up eight
 * views by id and stores them in the dialog's fields. It then attaches debounced click listeners
 * to four more views, the refresh row, the top and bottom ask-price buttons and the close icon,
 * and every one of them calls the dialog's single onViewClicked. unbind reverses all of this: it
 * clears the fields and listeners and drops the target, so calling it a second time throws.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

/**
 * Binds the ask-price success dialog's two similar cars, refresh and close.
 */
public class AskPriceSuccessDialog_ViewBinding<T extends AskPriceSuccessDialog> implements Unbinder {
    protected T target;
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public AskPriceSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mIvTopCarImg = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_top_car_img, "field 'mIvTopCarImg'", ImageView.class);
        target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
        target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
        target.mIvBottomCarImg = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_bottom_car_img, "field 'mIvBottomCarImg'", ImageView.class);
        target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
        target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
        target.mIvShuaxin = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_shuaxin, "field 'mIvShuaxin'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_ask_success_title, "field 'mTvTitle'", TextView.class);
        // The clickable views are kept in fields only so unbind can remove their listeners later.
        view0 = Utils.findRequiredView(source, R.id.carmodel_ll_shuaxin, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being handled, so a quick double tap gives one call.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the tapped view, so onViewClicked must tell the refresh,
                // top, bottom and close actions apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. The second call fails here before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvTopCarImg = null;
        target.mTvTopCarName = null;
        target.mTvTopCarPrice = null;
        target.mIvBottomCarImg = null;
        target.mTvBottomCarName = null;
        target.mTvBottomCarPrice = null;
        target.mIvShuaxin = null;
        target.mTvTitle = null;
        // Listeners are removed before the references are dropped, so the views no longer hold the
        // dialog through their click callbacks.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        // Clearing target last marks the binding as cleared for the check at the start of unbind.
        this.target = null;
    }
}
