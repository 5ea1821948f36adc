/*
 * Wires the fragment's views to its fields. The constructor looks up each required view by id in
 * the inflated source, casts it to the field's type and stores it on the target. It also routes
 * clicks on the home-page header to the target's onClick. unbind reverses this by nulling every
 * field and removing the click listener, and it can run only once per binding because a second
 * call throws.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.PersonalHeadView;
import com.ralvadex.personalcenter.view.PersonalTitleView;
import com.ralvadex.personalcenter.widgets.SafeViewPager;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mHeadView so that unbind can still detach the click listener after
     * the target's field has been cleared.
     */
    private View homePageView;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", PersonalTitleView.class);
        target.mNewsViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mNewsViewPager'",
                SafeViewPager.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        // Looked up once as a plain View because the same view feeds both the mHeadView field and
        // the click handler; the description names both, so a missing view reports everything that
        // depended on it.
        View view = Utils.findRequiredView(source, R.id.home_page_view, "field 'mHeadView' and method 'onClick'");
        target.mHeadView = Utils.castView(view, R.id.home_page_view, "field 'mHeadView'", PersonalHeadView.class);
        homePageView = view;
        // The debouncing listener drops rapid repeat clicks, so target.onClick fires once per
        // burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'",
                AppBarLayout.class);
        target.mBpTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab_layout, "field 'mBpTabLayout'",
                BpTabIndicator.class);
        target.mEmptyStub = Utils.findRequiredViewAsType(source, R.id.view_stub_empty, "field 'mEmptyStub'", ViewStub.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadImage'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target field doubles as the bound flag: null means unbind has already run, so a
        // second call fails here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitleView = null;
        target.mNewsViewPager = null;
        target.mBPRefreshLayout = null;
        target.mHeadView = null;
        target.mAppBarLayout = null;
        target.mBpTabLayout = null;
        target.mEmptyStub = null;
        target.mFlContent = null;
        target.mHeadImage = null;
        target.mLayout = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the header view no longer holds the fragment.
        homePageView.setOnClickListener(null);
        homePageView = null;

        this.target = null;
    }
}
