/*
 * Connects LiveCompleteView to its inflated layout by filling all eight view fields and routing
 * clicks on the avatar, the other button and the close button to onViewClicked. The title, name,
 * follow, footer and list views are only looked up. unbind nulls the fields, removes the three
 * listeners and marks the binding as cleared.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class LiveCompleteView_ViewBinding<T extends LiveCompleteView> implements Unbinder {
    protected T target;

    private View userImageView;

    private View liveOtherView;

    private View liveCloseView;

    @UiThread
    public LiveCompleteView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
        // The avatar is a CircleImageView, so castView checks that the layout uses that class and
        // otherwise throws an error naming the field.
        target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
        userImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLiveUserName = Utils.findRequiredViewAsType(source, R.id.live_user_name, "field 'mLiveUserName'", TextView.class);
        // The follow view must be a FocusItemView, because setDataToView calls its setters
        // directly.
        target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusBtn'", FocusItemView.class);
        view = Utils.findRequiredView(source, R.id.live_other, "field 'mLiveOther' and method 'onViewClicked'");
        target.mLiveOther = Utils.castView(view, R.id.live_other, "field 'mLiveOther'", TextView.class);
        liveOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close, "field 'MliveClose' and method 'onViewClicked'");
        target.MliveClose = Utils.castView(view, R.id.live_close, "field 'MliveClose'", ImageView.class);
        liveCloseView = view;
        // Through this listener the close tap reaches onViewClicked, which finishes the hosting
        // Activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The footer and list must both be found here, because initRecyclerView and
        // setRecommendList use them right after bind.
        target.mLivefooter = Utils.findRequiredViewAsType(source, R.id.ll_live_footer, "field 'mLivefooter'", LinearLayout.class);
        target.mRecommend = Utils.findRequiredViewAsType(source, R.id.rl_live_recommend, "field 'mRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLiveTitle = null;
        target.mUserImage = null;
        target.mLiveUserName = null;
        target.mFocusBtn = null;
        target.mLiveOther = null;
        target.MliveClose = null;
        target.mLivefooter = null;
        target.mRecommend = null;

        // Each listener is removed before its view reference is dropped, so later taps cannot
        // reach a released target.
        userImageView.setOnClickListener(null);
        userImageView = null;
        liveOtherView.setOnClickListener(null);
        liveOtherView = null;
        liveCloseView.setOnClickListener(null);
        liveCloseView = null;

        this.target = null;
    }
}
