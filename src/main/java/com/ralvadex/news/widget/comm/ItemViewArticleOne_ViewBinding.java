/*
 * Fills ItemViewArticleOne's title, picture and two bottom-bar fields from a source view by id,
 * and nulls them on unbind. The binding holds the target until unbind, and a second unbind fails.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewArticleOne_ViewBinding<T extends ItemViewArticleOne> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewArticleOne_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // field in the message.
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mArticleImageIv = Utils.findRequiredViewAsType(source, R.id.itemViewArticlePictureIv, "field 'mArticleImageIv'", ImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mBarBottom2 = Utils.findRequiredViewAsType(source, R.id.bar_bottom_2, "field 'mBarBottom2'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a repeated call throws here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mArticleTitleTv = null;
        target.mArticleImageIv = null;
        target.mBarBottom = null;
        target.mBarBottom2 = null;

        this.target = null;
    }
}
