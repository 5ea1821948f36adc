/*
 * Connects the views of an AuthorListAdapter.ViewHolder to its annotated fields, and
 * ButterKnife.bind locates this class by name. The constructor fills each field from the item
 * view, and unbind clears them. After unbind, a second unbind call is rejected.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

public class AuthorListAdapter$ViewHolder_ViewBinding<T extends AuthorListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
     * type; the quoted field name only serves that error message.
     */
    @UiThread
    public AuthorListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", UserImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusView'", FocusButton.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks the binding as spent, so calling unbind twice fails loudly
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCircleImgUser = null;
        target.mTvUserName = null;
        target.mTvFocusNum = null;
        target.mTvDescription = null;
        target.mFocusView = null;
        target.mRlRoot = null;

        // Dropping the target reference is what makes the check above trip on a repeated call.
        this.target = null;
    }
}
