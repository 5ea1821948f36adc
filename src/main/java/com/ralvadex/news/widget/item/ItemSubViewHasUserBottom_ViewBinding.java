/*
 * Binds seven child views of an ItemSubViewHasUserBottom layout to the target's fields and sends a
 * click on any of them to the target's onViewClicked. The constructor finds each view by id in
 * source, casts it and stores it on the target, keeps its own reference, and attaches a debouncing
 * click listener. unbind reverses this: it nulls the target fields, detaches every listener and
 * then drops the target. Both run on the UI thread, and unbind may succeed only once per binding.
 */
package com.ralvadex.news.widget.item;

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

public class ItemSubViewHasUserBottom_ViewBinding<T extends ItemSubViewHasUserBottom> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * These references let unbind remove listeners from exactly the views they were attached to,
     * even after the target's own fields have been set to null.
     */
    private View circleImgUserView;
    private View tvUserNameView;
    private View ivCommentView;
    private View tvCommentView;
    private View ivZanView;
    private View tvZanView;
    private View ivShareView;

    @UiThread
    public ItemSubViewHasUserBottom_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.circle_img_user, "field 'mCircleImgUser' and method 'onViewClicked'");
        target.mCircleImgUser = Utils.castView(view, R.id.circle_img_user, "field 'mCircleImgUser'", CircleImageView.class);
        circleImgUserView = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
        target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
        target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'onViewClicked'");
        target.mIvZan = Utils.castView(view, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'mTvZan' and method 'onViewClicked'");
        target.mTvZan = Utils.castView(view, R.id.tv_zan, "field 'mTvZan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here with a clear message rather than with a NullPointerException
        // on the already nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCircleImgUser = null;
        target.mTvUserName = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mIvZan = null;
        target.mTvZan = null;
        target.mIvShare = null;

        // Each anonymous listener captures target, so detaching it stops the view from keeping the
        // target reachable after unbind.
        circleImgUserView.setOnClickListener(null);
        circleImgUserView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        ivZanView.setOnClickListener(null);
        ivZanView = null;
        tvZanView.setOnClickListener(null);
        tvZanView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        // Cleared last, so the guard above reports "already cleared" only once every field and
        // listener has been released.
        this.target = null;
    }
}
