/*
 * Connects the bottom-row views of an ItemCPSubViewBottomLayout to its fields and later clears
 * them. The constructor finds five views by id under source and stores each, cast to its type, in
 * the matching field of target. unbind nulls those fields and forgets target, so it works only
 * once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemCPSubViewBottomLayout_ViewBinding<T extends ItemCPSubViewBottomLayout> implements Unbinder {
    protected T target;

    @UiThread
    public ItemCPSubViewBottomLayout_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or its
        // view has another class.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.bottomAvatarIv,
                "field 'mAvatarIv'", CircleImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bottomUsernameTv,
                "field 'mUserNameTv'", TextView.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.bottomCommentCountTv,
                "field 'mCommentCountTv'", TextView.class);
        target.mLoveCountTv = Utils.findRequiredViewAsType(source, R.id.bootomLoveCountTv,
                "field 'mLoveCountTv'", TextView.class);
        target.mShareTv = Utils.findRequiredViewAsType(source, R.id.bottomShareTv,
                "field 'mShareTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAvatarIv = null;
        target.mUserNameTv = null;
        target.mCommentCountTv = null;
        target.mLoveCountTv = null;
        target.mShareTv = null;

        // Clearing target releases the layout and marks the binding as spent.
        this.target = null;
    }
}
