/*
 * Assigns DetialmageTextAdView's title and cover fields from views found by id in the given
 * source. unbind sets both fields and the target to null, after which another unbind throws
 * IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialmageTextAdView_ViewBinding<T extends DetialmageTextAdView> implements Unbinder {
        protected T target;

        @UiThread
    public DetialmageTextAdView_ViewBinding(T target, View source) {
            this.target = target;
            // Both lookups throw if the id is missing or the view is of another type.
            target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
            target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        }

        @CallSuper
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTitleView = null;
            target.mPicCoverView = null;
            this.target = null;
        }
}
