/*
 * Binds thirteen views of an ItemSubViewNewBottom layout to the target's fields; only three of
 * them, the car community text, the topic text and the close icon, also forward clicks to
 * onViewClicked. The ten display-only views are found and cast in one step and only need nulling
 * later. The three clickable views are also kept in this class so unbind can detach their
 * listeners. unbind clears the target fields, then the listeners, then the target, and throws if
 * it is called again.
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
import com.ralvadex.news.widget.MarkupView;

public class ItemSubViewNewBottom_ViewBinding<T extends ItemSubViewNewBottom> implements Unbinder {
    protected T target;

    /**
     * Only the clickable views are kept here; the display-only views need no listener removal.
     */
    private View tvCarCommunityView;
    private View tvTopicView;
    private View ivCloseItemView;

    @UiThread
    public ItemSubViewNewBottom_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change shows up at bind time.
        target.mTvTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_top_label, "field 'mTvTopLabel'", TextView.class);
        target.mTvSpecialLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_label, "field 'mTvSpecialLabel'", TextView.class);
        target.mTvPublishLabel = Utils.findRequiredViewAsType(source, R.id.tv_publish_label, "field 'mTvPublishLabel'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mMvMarkup = Utils.findRequiredViewAsType(source, R.id.mv_markup, "field 'mMvMarkup'", MarkupView.class);
        target.mTvCarUser = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'mTvCarUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_community, "field 'mTvCarCommunity' and method 'onViewClicked'");
        target.mTvCarCommunity = Utils.castView(view, R.id.tv_car_community, "field 'mTvCarCommunity'", TextView.class);
        tvCarCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
        target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        tvTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'mTvProgram'", TextView.class);
        target.mTvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'mTvVendorName'", TextView.class);
        target.mTvVendorTips = Utils.findRequiredViewAsType(source, R.id.tv_vendor_tips, "field 'mTvVendorTips'", TextView.class);
        // The view with id iv_close_item is stored in mRlClose and must be an ImageView, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.iv_close_item, "field 'mRlClose' and method 'onViewClicked'");
        target.mRlClose = Utils.castView(view, R.id.iv_close_item, "field 'mRlClose'", ImageView.class);
        ivCloseItemView = view;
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
        // Fails fast on a second unbind, before the listener references below are dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTopLabel = null;
        target.mTvSpecialLabel = null;
        target.mTvPublishLabel = null;
        target.mTvUserName = null;
        target.mMvMarkup = null;
        target.mTvCarUser = null;
        target.mTvCarCommunity = null;
        target.mTvComment = null;
        target.mTvTopic = null;
        target.mTvProgram = null;
        target.mTvVendorName = null;
        target.mTvVendorTips = null;
        target.mRlClose = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // keep it reachable.
        tvCarCommunityView.setOnClickListener(null);
        tvCarCommunityView = null;
        tvTopicView.setOnClickListener(null);
        tvTopicView = null;
        ivCloseItemView.setOnClickListener(null);
        ivCloseItemView = null;

        this.target = null;
    }
}
