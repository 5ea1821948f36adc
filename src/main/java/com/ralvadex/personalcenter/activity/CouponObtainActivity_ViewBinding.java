/*
 * Binds CouponObtainActivity's image, obtain button, checkbox and agreement text from a source
 * view, and sends clicks on the obtain button to the activity's onClick. The button view is kept
 * in obtainView so that unbind can detach its listener after clearing the target's fields. A
 * second unbind throws because target is already null.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CouponObtainActivity_ViewBinding<T extends CouponObtainActivity> implements Unbinder {

    protected T target;

    private View obtainView;

    @UiThread
    public CouponObtainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'",
                ImageView.class);
        // Looked up as a plain View first, so the same instance can take the click listener and
        // also be cast for the field.
        View tvObtain = Utils.findRequiredView(source, R.id.tv_obtain, "field"
                + " 'tvObtain' and method 'onClick'");
        target.tvObtain = Utils.castView(tvObtain, R.id.tv_obtain, "field 'tvObtain'",TextView.class
        );
        obtainView = tvObtain;
        // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps does not
        // fire several claim requests.
        tvObtain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbGrant2 = Utils.findRequiredViewAsType(source, R.id.cb_grant2, "field "
                + "'cbGrant2'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field "
                + "'tvAgreement'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvObtain = null;
        target.cbGrant2 = null;
        target.tvAgreement = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        obtainView.setOnClickListener(null);
        obtainView = null;

        this.target = null;
    }
}
