/*
 * Looks up the pager and indicator by id in the source view and assigns them to the target's
 * fields. unbind clears both fields and the target reference, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewBannerStyle_ViewBinding<T extends ItemViewBannerStyle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewBannerStyle_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType checks that each view exists and has the expected type. The field
        // name string is used in its error message.
        target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'mHeaderViewPager'", AutoNextViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'mIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeaderViewPager = null;
        target.mIndicator = null;

        this.target = null;
    }
}
