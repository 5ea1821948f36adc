/*
 * Binds the views of CarPublishAppraiseDetailActivity by id into its fields and routes clicks on
 * the commit label to the activity's onViewClicked. It uses a DebouncingOnClickListener, which
 * drops rapid repeat clicks. The commit view is also kept here so unbind can detach that listener
 * after clearing the activity's fields. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishAppraiseDetailActivity_ViewBinding<T extends CarPublishAppraiseDetailActivity>
        implements Unbinder {
    protected T target;

    private View commitView;

    @UiThread
    public CarPublishAppraiseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        View view;
        // The commit view is looked up once as a plain View, so the same reference is cast into
        // the field, stored for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlList = null;
        target.llFooter = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitleContent = null;
        target.tvCommit = null;
        target.rlFooter = null;

        // Detaching the listener drops its captured reference to the target, which clearing the
        // fields alone would not do.
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
