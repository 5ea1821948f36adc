/*
 * Connects LiveBottomView to its inflated layout by filling its three view fields and routing
 * clicks on the input and car views to onViewClicked; unbind undoes both. The constructor expects
 * every id to exist in source, and unbind may run only once.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveBottomView_ViewBinding<T extends LiveBottomView> implements Unbinder {
    protected T target;

    private View editShowkeyView;

    private View carLayoutView;

    @UiThread
    public LiveBottomView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description text is what that error
        // names.
        view = Utils.findRequiredView(source, R.id.edit_showkey, "field 'mKeyBord' and method 'onViewClicked'");
        target.mKeyBord = Utils.castView(view, R.id.edit_showkey, "field 'mKeyBord'", TextView.class);
        editShowkeyView = view;
        // The debouncing listener drops a click that arrives before the previous one's re-enable
        // has been posted, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_layout, "field 'mCarLayout' and method 'onViewClicked'");
        target.mCarLayout = Utils.castView(view, R.id.car_layout, "field 'mCarLayout'", RelativeLayout.class);
        carLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCarCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'mCarCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mKeyBord = null;
        target.mCarLayout = null;
        target.mCarCount = null;

        // Detaching the listeners drops their references to target, so the view can be released.
        editShowkeyView.setOnClickListener(null);
        editShowkeyView = null;
        carLayoutView.setOnClickListener(null);
        carLayoutView = null;

        this.target = null;
    }
}
