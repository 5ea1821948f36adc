/*
 * Wires DetialChatView's four view fields to views found by id under the source view, and routes
 * clicks on the chat layout to target.onViewClicked. The layout view is kept in chatLayoutView so
 * unbind can remove its click listener after setting the fields to null. unbind throws
 * IllegalStateException on a second call because target is cleared at the end.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialChatView_ViewBinding<T extends DetialChatView> implements Unbinder {
    protected T target;

    private View chatLayoutView;

    @UiThread
    public DetialChatView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'mChatCount'", TextView.class);
        // The view is found and then cast in two steps because it serves both a field and the
        // click method; the message names both for the lookup error.
        View chatLayout = Utils.findRequiredView(source, R.id.chat_layout, "field 'mChatLayout' and method 'onViewClicked'");
        target.mChatLayout = Utils.castView(chatLayout, R.id.chat_layout, "field 'mChatLayout'", RelativeLayout.class);
        chatLayoutView = chatLayout;
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
        // previous click has been handled.
        chatLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper_container, "field 'mViewFlipper'", ViewFlipper.class);
        target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.im_chat_arrow, "field 'mRightArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mChatCount = null;
        target.mChatLayout = null;
        target.mViewFlipper = null;
        target.mRightArrow = null;

        // Removing the listener keeps the layout from holding a reference to the target after
        // unbind.
        chatLayoutView.setOnClickListener(null);
        chatLayoutView = null;

        this.target = null;
    }
}
