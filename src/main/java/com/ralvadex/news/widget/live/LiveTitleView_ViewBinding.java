/*
 * Butter Knife binding for LiveTitleView: it looks up seven views in `source` and assigns them to
 * the target's fields. It sends clicks on the avatar, share and close views to `onViewClicked`
 * through debouncing listeners. `unbind` clears the fields, the listeners and `target`, so a
 * second call throws IllegalStateException. After unbinding, the view's fields are null;
 * `setVisitCount` and the hint timer check for this.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class LiveTitleView_ViewBinding<T extends LiveTitleView> implements Unbinder {
    protected T target;
    private View userImageView;
    private View shareView;
    private View closeView;

    @UiThread
    public LiveTitleView_ViewBinding(final T target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view. Each of those views is also saved
        // in its own field so `unbind` can remove its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
        target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
        userImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are fetched and type-checked in a single call.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_username, "field 'mUserName'", TextView.class);
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.live_count, "field 'mUserCount'", TextView.class);
        target.mFocusView = Utils.findRequiredViewAsType(source, R.id.live_focus, "field 'mFocusView'", FocusItemView.class);
        view = Utils.findRequiredView(source, R.id.live_share, "field 'mShareView' and method 'onViewClicked'");
        target.mShareView = Utils.castView(view, R.id.live_share, "field 'mShareView'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close, "field 'mCloseView' and method 'onViewClicked'");
        target.mCloseView = Utils.castView(view, R.id.live_close, "field 'mCloseView'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mShareTxt = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null `target` shows that the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mUserImage = null;
        target.mUserName = null;
        target.mUserCount = null;
        target.mFocusView = null;
        target.mShareView = null;
        target.mCloseView = null;
        target.mShareTxt = null;

        // Detaching the listeners releases the anonymous listeners, which capture `target`, from
        // the views.
        userImageView.setOnClickListener(null);
        userImageView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
