/*
 * Fills ItemViewAlbum's seven view fields, including its custom sub-views, by looking up each id
 * under source with ButterKnife's required-view lookup, which demands a view of the stated type.
 * unbind sets all of them back to null. The target reference is cleared last, so calling unbind
 * again finds it null and throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAlbum_ViewBinding<T extends ItemViewAlbum> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAlbum_ViewBinding(T target, View source) {
        this.target = target;

        // Ids come from R here, while the field annotations in ItemViewAlbum name R2 ids.
        target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_top, "field 'mUserPicView'", ItemSubViewUserTop.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
        target.mPicsView = Utils.findRequiredViewAsType(source, R.id.pics_root, "field 'mPicsView'", FrameLayout.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", ItemSubViewBottom.class);
        target.mCountView = Utils.findRequiredViewAsType(source, R.id.count_single, "field 'mCountView'", TextView.class);
        target.mBottomRelevant = Utils.findRequiredViewAsType(source, R.id.relevant, "field 'mBottomRelevant'", ItemBottomRelevant.class);
        target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.root_pic, "field 'mFramelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserPicView = null;
        target.mTitleView = null;
        target.mPicsView = null;
        target.mBottomView = null;
        target.mCountView = null;
        target.mBottomRelevant = null;
        target.mFramelayout = null;

        this.target = null;
    }
}
