/*
 * Binds the feedback screen's views. The constructor looks up each required view in the source
 * hierarchy, stores it in the activity's fields and routes clicks on the submit view to click, and
 * unbind reverses every step. A second unbind throws, because target is cleared the first time.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.SubmitView;

public class FeedbackSubmitActivity_ViewBinding<T extends FeedbackSubmitActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View viewSubmitContent;

    @UiThread
    public FeedbackSubmitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mFeedBackContent'", EditText.class);
        target.mContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contactInfo, "field 'mContactInfo'", EditText.class);
        // One lookup serves both the mSubmitView field and the click handler.
        view = Utils.findRequiredView(source, R.id.submit_content, "field 'mSubmitView' and method 'click'");
        target.mSubmitView = Utils.castView(view, R.id.submit_content, "field 'mSubmitView'", SubmitView.class);
        viewSubmitContent = view;
        // A debouncing listener, so rapid repeated taps are filtered before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_get_photo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFeedBackContent = null;
        target.mContactInfo = null;
        target.mSubmitView = null;
        target.mRecyclerView = null;

        // Clearing the listener drops the view's reference back to the activity.
        viewSubmitContent.setOnClickListener(null);
        viewSubmitContent = null;

        this.target = null;
    }
}
