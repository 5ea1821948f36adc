/*
 * Binds a NewsPartnerDetailActivity's title view and later releases it: the constructor looks up
 * R.id.title in the source view, casts it to TitleDetialPartnerView and stores it in mTitleInfo,
 * and unbind() nulls that field and drops the target.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.TitleDetialPartnerView;

public class NewsPartnerDetailActivity_ViewBinding<T extends NewsPartnerDetailActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public NewsPartnerDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleInfo = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'mTitleInfo'", TitleDetialPartnerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mTitleInfo = null;

        this.target = null;
    }
}
