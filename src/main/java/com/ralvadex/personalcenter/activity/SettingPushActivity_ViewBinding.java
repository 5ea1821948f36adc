/*
 * Connects SettingPushActivity's layout to its fields. The constructor looks up the push row, the
 * status text and the personalize toggle in the source view, stores them on the target, and routes
 * the row's clicks through a DebouncingOnClickListener to target.onClick. unbind clears those
 * fields and the listener, and calling it a second time throws.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SettingPushActivity_ViewBinding<T extends  SettingPushActivity> implements  Unbinder {
    protected T target;

    private View viewRlPush;

    @UiThread
    public SettingPushActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_push, "field 'mRlPush' and method 'onClick'");
        target.mRlPush = Utils.castView(view, R.id.rl_push, "field 'mRlPush'", RelativeLayout.class);
        viewRlPush = view;
        // The debouncing listener ignores a rapid second tap, so one quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
        target.tbPersonalize = Utils.findRequiredViewAsType(source, R.id.tb_personalize, "field 'tbPersonalize'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlPush = null;
        target.tvPushStatus = null;
        target.tbPersonalize = null;

        // The listener is removed from the row view before the reference is dropped.
        viewRlPush.setOnClickListener(null);
        viewRlPush = null;

        this.target = null;
    }
}
