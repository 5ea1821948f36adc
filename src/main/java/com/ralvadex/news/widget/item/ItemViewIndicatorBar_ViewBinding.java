/*
 * Connects ItemViewIndicatorBar's six annotated view fields to views inside a given source, and
 * later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * checks the view's type and names the field in its error when the id is missing or mismatched.
 * unbind nulls the same fields and then the stored target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.SimpleIndicatorBar;

public class ItemViewIndicatorBar_ViewBinding<T extends ItemViewIndicatorBar> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewIndicatorBar_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups use R.id, while the view's annotations use R2.id; both must name the same views.
        target.mIndicatorBar = Utils.findRequiredViewAsType(source, R.id.indicator_bar, "field 'mIndicatorBar'", SimpleIndicatorBar.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mBtSelectClose = Utils.findRequiredViewAsType(source, R.id.bt_select_close, "field 'mBtSelectClose'", ImageView.class);
        target.mLlyCarParam = Utils.findRequiredViewAsType(source, R.id.lly_car_param, "field 'mLlyCarParam'", LinearLayout.class);
        target.mLlyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'mLlyEmpty'", FrameLayout.class);
        target.mLiveTxt = Utils.findRequiredViewAsType(source, R.id.live_recomm_txt, "field 'mLiveTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicatorBar = null;
        target.mTvCarName = null;
        target.mBtSelectClose = null;
        target.mLlyCarParam = null;
        target.mLlyEmpty = null;
        target.mLiveTxt = null;

        this.target = null;
    }
}
