/*
 * Binds the four view fields of a CarModelNewsFragment to views in its layout, and clears them
 * again on unbind. The constructor looks up each id in the source view and casts the result.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has another type. unbind
 * sets the fields to null, which the fragment's delayed pager task checks for, and it may be
 * called only once.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.UnScrollViewPager;

public class CarModelNewsFragment_ViewBinding<T extends CarModelNewsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarModelNewsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The field description is used in the exception message when a lookup fails.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_container_news, "field 'mViewPager'", UnScrollViewPager.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll_empty, "field 'mEmptyLayout'", NestedScrollView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mEmptyLayout = null;
        target.mEmptyContainer = null;

        this.target = null;
    }
}
