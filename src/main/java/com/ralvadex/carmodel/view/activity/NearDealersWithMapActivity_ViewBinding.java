/*
 * Binds a NearDealersWithMapActivity to its inflated views through ButterKnife: the constructor
 * finds each required view by id, casts it to the field's type, stores it in the target, and
 * attaches debounced click listeners that forward to the activity's handlers. The four clickable
 * views are also kept in private fields so unbind can detach their listeners later. unbind nulls
 * every bound target field, removes the listeners and drops the target, so it can run once per
 * constructed binding; a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.ralvadex.carmodel.R;

public class NearDealersWithMapActivity_ViewBinding<T extends NearDealersWithMapActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects a
     * repeat call.
     */
    protected T target;
    /**
     * Views that received click listeners, held so unbind can reset their listeners even after the
     * target's own fields are cleared.
     */
    private View viewTvCity;
    private View viewTvMasterName;
    private View viewClose;
    private View viewTipView;

    @UiThread
    public NearDealersWithMapActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.mTopContent = Utils.findRequiredViewAsType(source, R.id.carmodel_top_content, "field 'mTopContent'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_title, "field 'mTvTitle'", TextView.class);
        target.mFlCity = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_city, "field 'mFlCity'", FrameLayout.class);
        // Fetched as a plain View first so one reference serves both the typed field and the
        // listener; the description names both, so a missing id reports which field and handler
        // needed it.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.carmodel_tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // processed the previous one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The city view and the master-name view share onViewClicked; the clicked view is
                // passed so the activity can tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.carmodel_map_view, "field 'mMapView'", TextureMapView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.carmodel_nsv_dealer, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_content_rlv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tip_view, "field 'mTipView' and method 'onShowDealerList'");
        target.mTipView = Utils.castView(view, R.id.carmodel_tip_view, "field 'mTipView'", TextView.class);
        viewTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tip view calls onShowDealerList, which takes no argument.
                target.onShowDealerList();
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_master_name, "field 'mTvMasterName' and method 'onViewClicked'");
        target.mTvMasterName = Utils.castView(view, R.id.carmodel_tv_master_name, "field 'mTvMasterName'", TextView.class);
        viewTvMasterName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_loading_content, "field 'mLlLoadingContent'", LinearLayout.class);
        target.mLlListContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_list_content, "field 'mLlListContent'", LinearLayout.class);
        // The close view is bound only for its click handler, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.carmodel_close, "method 'onBackActivity'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopContent = null;
        target.mTvTitle = null;
        target.mFlCity = null;
        target.mTvCity = null;
        target.mMapView = null;
        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mTipView = null;
        target.mTvMasterName = null;
        target.mLlLoadingContent = null;
        target.mLlListContent = null;
        // Removing the listeners stops views that outlive the binding from calling into an unbound
        // activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTipView.setOnClickListener(null);
        viewTipView = null;
        viewTvMasterName.setOnClickListener(null);
        viewTvMasterName = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        this.target = null;
    }
}
