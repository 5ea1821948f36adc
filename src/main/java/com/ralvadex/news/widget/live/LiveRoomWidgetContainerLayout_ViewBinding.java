/*
 * Fills each view field of a LiveRoomWidgetContainerLayout by finding its id in the source view
 * and checking the type, and clears the fields again on unbind. Each lookup is required, so a
 * layout that lacks one of these ids or uses the wrong view type fails in the constructor rather
 * than leaving the field null.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FadingRecyclerView;
import com.ralvadex.news.widget.view.HeartLayoutNew;

public class LiveRoomWidgetContainerLayout_ViewBinding<T extends LiveRoomWidgetContainerLayout> implements Unbinder {
    /**
     * Set to null by unbind; this null value is what marks the binding as already released.
     */
    protected T target;

    @UiThread
    public LiveRoomWidgetContainerLayout_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which binding broke.
        target.mPusherPausedView = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mPusherPausedView'", TextView.class);
        target.mLiveBottom = Utils.findRequiredViewAsType(source, R.id.live_bottom, "field 'mLiveBottom'", LiveBottomView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", FadingRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mGoDealerH5Card = Utils.findRequiredViewAsType(source, R.id.go_dealer_h5_card, "field 'mGoDealerH5Card'", LiveGoDealerH5Card.class);
        target.mLiveCarModelCard = Utils.findRequiredViewAsType(source, R.id.car_model_card, "field 'mLiveCarModelCard'", LiveCarModelCard.class);
        target.mLiveRedPackageCard = Utils.findRequiredViewAsType(source, R.id.red_package_card, "field 'mLiveRedPackageCard'", LiveRedPackageCard.class);
        target.mLlyCarModelAndRedPackage = Utils.findRequiredViewAsType(source, R.id.lly_car_model_and_red_package, "field 'mLlyCarModelAndRedPackage'", LinearLayout.class);
        target.mHlDianzan = Utils.findRequiredViewAsType(source, R.id.hl_dianzan, "field 'mHlDianzan'", HeartLayoutNew.class);
        target.mLiveTitleView = Utils.findRequiredViewAsType(source, R.id.live_title_view, "field 'mLiveTitleView'", LiveTitleView.class);
        target.liveAnchorFooter = Utils.findRequiredViewAsType(source, R.id.live_anchor_footer, "field 'liveAnchorFooter'", LiveAnchorView.class);
    }

    /**
     * Clears every bound view field so the released views are no longer held through the target,
     * then drops the target itself.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because the target was set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPusherPausedView = null;
        target.mLiveBottom = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mGoDealerH5Card = null;
        target.mLiveCarModelCard = null;
        target.mLiveRedPackageCard = null;
        target.mLlyCarModelAndRedPackage = null;
        target.mHlDianzan = null;
        target.mLiveTitleView = null;
        target.liveAnchorFooter = null;

        this.target = null;
    }
}
