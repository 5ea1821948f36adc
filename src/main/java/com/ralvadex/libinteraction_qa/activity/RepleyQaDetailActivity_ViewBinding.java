/*
 * Binds RepleyQaDetailActivity's footer, containers and the tv_pre and tv_next views. Clicks on
 * tv_pre and tv_next are sent to target.onViewClicked through debouncing listeners. The two
 * clicked views are kept so that unbind can detach their listeners after clearing the target's
 * fields. A second unbind throws because target is already null.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class RepleyQaDetailActivity_ViewBinding<T extends RepleyQaDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clicked views separately, because target.tvPre and target.tvNext are nulled before
     * the listeners are removed.
     */
    private View tvPreView;

    private View tvNextView;

    /**
     * target is final so the anonymous listeners can capture it.
     */
    @UiThread
    public RepleyQaDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'mRlFooter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClicked'");
        target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
        tvPreView = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, which guards against double taps on the pre and next controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.qaLoadingContainer = Utils.findRequiredViewAsType(source, R.id.qa_loading_container, "field 'qaLoadingContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlFooter = null;
        target.tvPre = null;
        target.tvNext = null;
        target.container = null;
        target.qaLoadingContainer = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // classes.
        tvPreView.setOnClickListener(null);
        tvPreView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        this.target = null;
    }
}
