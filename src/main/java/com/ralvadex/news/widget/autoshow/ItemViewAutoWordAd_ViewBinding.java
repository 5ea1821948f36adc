/*
 * Binds the NoticeView field of an ItemViewAutoWordAd to its view in a source hierarchy, and
 * clears that field again on unbind.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NoticeView;

public class ItemViewAutoWordAd_ViewBinding<T extends ItemViewAutoWordAd> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoWordAd_ViewBinding(T target, View source) {
        this.target = target;

        // Looks up the view by id as a NoticeView and stores it straight into the target's
        // package-visible field.
        target.mNoticeViewAd = Utils.findRequiredViewAsType(source, R.id.notice_view_news_autoshow_itemview_word_ad, "field 'mNoticeViewAd'", NoticeView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNoticeViewAd = null;

        this.target = null;
    }
}
