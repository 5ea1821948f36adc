/*
 * Connects ReavlantNewsView's two container fields to views in its layout by id and type, and
 * unbind sets them back to null; a second unbind throws because the first clears target.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ReavlantNewsView_ViewBinding<T extends ReavlantNewsView> implements Unbinder {
    protected T target;

    @UiThread
    public ReavlantNewsView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing, so both containers must be present in the
        // inflated layout.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mLayout = null;
        this.target = null;
    }
}
