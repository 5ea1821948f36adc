/*
 * Binds the views of a SingPrizeView layout to the target's fields, and sends taps on the down,
 * set-push and sign buttons to the target's clickAllowDonw handler. The constructor must run on
 * the UI thread with the already inflated source view. Every lookup is required, so a missing id
 * makes Butter Knife throw and name the quoted field. The three button views are also kept here so
 * that unbind can detach their listeners. After unbind the target reference is null, and a second
 * unbind throws.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.google.android.flexbox.FlexboxLayout;

public class SingPrizeView_ViewBinding<T extends SingPrizeView> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound marker.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners that the constructor installs.
     */
    private View btnSetPushView;
    private View btnDownView;
    private View btnSignView;

    @UiThread
    public SingPrizeView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mSignDaysView = Utils.findRequiredViewAsType(source, R.id.sign_days_view, "field 'mSignDaysView'", SignProgressView1.class);
        target.mFlPrize = Utils.findRequiredViewAsType(source, R.id.fl_prize, "field 'mFlPrize'", FlexboxLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_sing_tip, "field 'mTvTip'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RecyclerView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mExpanded = Utils.findRequiredViewAsType(source, R.id.expanded_sign, "field 'mExpanded'", ExpandableLayout.class);
        // One lookup feeds both a typed field and a click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'mImageButton' and method 'clickAllowDonw'");
        target.mImageButton = Utils.castView(view, R.id.btn_down, "field 'mImageButton'", ImageButton.class);
        btnDownView = view;
        // The debouncing listener ignores repeat taps that arrive before the next frame, so a
        // double tap calls clickAllowDonw once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAllowDonw(v);
            }
        });
        // Bound as a plain View, so no cast check is made for this field.
        target.mTipLayout = Utils.findRequiredView(source, R.id.fl_tip, "field 'mTipLayout'");
        view = Utils.findRequiredView(source, R.id.btn_set_push, "field 'mBtnSetPush' and method 'clickAllowDonw'");
        target.mBtnSetPush = Utils.castView(view, R.id.btn_set_push, "field 'mBtnSetPush'", Button.class);
        btnSetPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAllowDonw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'clickAllowDonw'");
        target.mBtnSign = Utils.castView(view, R.id.btn_sign, "field 'mBtnSign'", Button.class);
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAllowDonw(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after clearing, fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSignDaysView = null;
        target.mFlPrize = null;
        target.mTvTip = null;
        target.mViewPager = null;
        target.mIvCover = null;
        target.mExpanded = null;
        target.mImageButton = null;
        target.mTipLayout = null;
        target.mBtnSetPush = null;
        target.mBtnSign = null;

        // Listeners are removed before the references are dropped, so the released views no longer
        // point back at the target through the anonymous listeners.
        btnDownView.setOnClickListener(null);
        btnDownView = null;
        btnSetPushView.setOnClickListener(null);
        btnSetPushView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;

        this.target = null;
    }
}
