/*
 * Looks up six required views in the given source view and stores them in the target activity's
 * fields. unbind nulls the same fields and then its own target, so a second call throws
 * IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ralvadex.carmodel.R;

public class CarDealerDetailActivity_ViewBinding<T extends CarDealerDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarDealerDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or has another type, naming the field
        // in the message, so construction stops at the first bad view and leaves later fields
        // unset.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.carmodel_map_view, "field 'mMapView'", MapView.class);
        target.mContentRlv = Utils.findRequiredViewAsType(source, R.id.carmodel_content_rlv, "field 'mContentRlv'", RecyclerView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.carmodel_tip_view, "field 'mTipView'", TextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mTopContent = Utils.findRequiredViewAsType(source, R.id.carmodel_top_content, "field 'mTopContent'", RelativeLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;
        target.mContentRlv = null;
        target.mTipView = null;
        target.mCoordinatorLayout = null;
        target.mTopContent = null;
        target.mContainer = null;

        // Clearing the target last is what the null check above uses to detect that unbind already
        // ran.
        this.target = null;
    }
}
