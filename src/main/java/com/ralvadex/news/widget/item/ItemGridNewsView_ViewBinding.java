/*
 * Connects an ItemGridNewsView to its seven child views by id and later clears those references.
 * ButterKnife.bind on the view creates this binding, and unbind may run only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemGridNewsView_ViewBinding<T extends ItemGridNewsView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemGridNewsView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the source or the view found has
        // another type. The layout must therefore contain all seven ids with matching widget
        // classes. The quoted field names appear in that error message.
        target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_img, "field 'mNewsImage'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.iv_news_user_image, "field 'mUserImage'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_news_author_name, "field 'mUserName'", TextView.class);
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mCommentCount'", TextView.class);
        target.mTvPublishLabel = Utils.findRequiredViewAsType(source, R.id.tv_publish_label, "field 'mTvPublishLabel'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After a first unbind, target is already null and a second call throws here, so each
        // binding allows exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNewsImage = null;
        target.mTitleView = null;
        target.mUserImage = null;
        target.mUserName = null;
        target.mCommentCount = null;
        target.mTvPublishLabel = null;
        target.mTvCount = null;

        this.target = null;
    }
}
