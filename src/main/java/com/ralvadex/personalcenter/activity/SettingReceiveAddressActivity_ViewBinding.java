/*
 * Binds the address-list screen's views to the target activity's fields and sends taps on the
 * add-address button to its onViewClicked handler. The constructor does the lookups and wiring.
 * unbind undoes them and may run only once: a second call finds the target already cleared and
 * throws.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SettingReceiveAddressActivity_ViewBinding<T extends SettingReceiveAddressActivity>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener that the constructor set on this view.
     */
    private View viewBtnAddAddress;
    @UiThread
    public SettingReceiveAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ViewGroup.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mLlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onViewClicked'");
        viewBtnAddAddress = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
        // been handled, so one quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the repeat call fails loudly instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mClContent = null;
        target.mRecycler = null;
        target.mLlBottom = null;

        viewBtnAddAddress.setOnClickListener(null);
        viewBtnAddAddress = null;

        this.target = null;
    }
}
