/*
 * Connects PraiseAndShareView to its layout: it finds the praise, moments and friend text views
 * and the bar container, assigns them to the view's fields and routes clicks on the three buttons
 * to onViewClicked. The clicked views are also kept in fields of their own, so unbind can detach
 * the listeners after the target's fields are cleared. Each lookup throws if the id is missing or
 * the view has a different type.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PraiseAndShareView_ViewBinding<T extends PraiseAndShareView> implements Unbinder {
    protected T target;

    /**
     * These are kept apart from the target's fields, which unbind nulls first, so the listeners
     * can still be removed afterwards.
     */
    private View pariseView;
    private View chatCircleView;
    private View chatFriendView;

    @UiThread
    public PraiseAndShareView_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.parise_layout, "field 'mParisrTxt' and method 'onViewClicked'");
        target.mParisrTxt = Utils.castView(view, R.id.parise_layout, "field 'mParisrTxt'", TextView.class);
        pariseView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send
        // two praise requests or two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_cricle, "field 'mChatTxt' and method 'onViewClicked'");
        target.mChatTxt = Utils.castView(view, R.id.chat_cricle, "field 'mChatTxt'", TextView.class);
        chatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_layout, "field 'mChatFriend' and method 'onViewClicked'");
        target.mChatFriend = Utils.castView(view, R.id.chat_layout, "field 'mChatFriend'", TextView.class);
        chatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mParisrTxt = null;
        target.mChatTxt = null;
        target.mChatFriend = null;
        target.mLayout = null;

        // Removing the listeners drops their references to the target, so these views no longer
        // reach it through a click.
        pariseView.setOnClickListener(null);
        pariseView = null;
        chatCircleView.setOnClickListener(null);
        chatCircleView = null;
        chatFriendView.setOnClickListener(null);
        chatFriendView = null;

        this.target = null;
    }
}
