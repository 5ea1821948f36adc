/*
 * Links each view field of an ItemViewVideoCollection to its child view in the inflated layout by
 * resource id, and clears those fields again on unbind.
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
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVideoCollection_ViewBinding<T extends ItemViewVideoCollection> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVideoCollection_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, so the layout must
        // contain all four ids.
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemVideoTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mArticleImageIv = Utils.findRequiredViewAsType(source, R.id.itemViewCoverIv, "field 'mArticleImageIv'", ImageView.class);
        target.mVideoDurationTv = Utils.findRequiredViewAsType(source, R.id.itemVideoDurationTv, "field 'mVideoDurationTv'", TextView.class);
        target.mUserView = Utils.findRequiredViewAsType(source, R.id.itemVideoUserView, "field 'mUserView'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mArticleTitleTv = null;
        target.mArticleImageIv = null;
        target.mVideoDurationTv = null;
        target.mUserView = null;

        this.target = null;
    }
}
