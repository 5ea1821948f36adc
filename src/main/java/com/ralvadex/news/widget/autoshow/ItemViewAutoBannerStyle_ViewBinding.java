/*
 * Wires the two views of an ItemViewAutoBannerStyle item, the paging header and its indicator row,
 * into the target's fields, and clears both again on unbind.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.AutoNextViewPager;

public class ItemViewAutoBannerStyle_ViewBinding<T extends ItemViewAutoBannerStyle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoBannerStyle_ViewBinding(T t, View view) {
        this.target = t;
        t.mHeaderViewPager = Utils.findRequiredViewAsType(view, R.id.headerViewPager, "field 'mHeaderViewPager'", AutoNextViewPager.class);
        t.mIndicator = Utils.findRequiredViewAsType(view, R.id.headerIndicator, "field 'mIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // The first unbind sets target to null, so a second call throws here instead of nulling
        // the fields of a view that was already released.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mHeaderViewPager = null;
        t.mIndicator = null;
        this.target = null;
    }
}
