/*
 * Binds twelve views of the rank screen onto the activity and wires five level buttons, each to
 * its own click method that receives the tapped view. The button views are stored in the numbered
 * fields view0 to view4, in the order of the radiobutton ids all, smallcar, suv, newengry and mpv.
 * unbind nulls the twelve fields, then detaches and drops the five buttons, then releases the
 * activity; a second call throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.widgets.navigation.BPTabLayout;

/**
 * Binds the rank page's level row, filter bar, tab strip and pager; the five level buttons call their click methods.
 */
public class RankListActivity_ViewBinding<T extends RankListActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the all-levels button only so unbind can detach its listener; view1 to view4 play the
     * same role for the other four buttons.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * A missing id or wrong type throws IllegalStateException. Because the five listeners are
     * attached last, a failure during the field lookups leaves no listener installed.
     */
    @UiThread
    public RankListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // mIvLevelAll is an ImageView at carmodel_rank_level_all, a different id from the
        // carmodel_rank_radiobutton_all button wired below.
        target.mIvLevelAll = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_level_all, "field 'mIvLevelAll'", ImageView.class);
        target.mLevelGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_level_group, "field 'mLevelGroup'", LinearLayout.class);
        target.mCbMonth = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_month, "field 'mCbMonth'", CheckBox.class);
        target.mCbPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_price, "field 'mCbPrice'", CheckBox.class);
        target.mLayoutConditions = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_conditions, "field 'mLayoutConditions'", LinearLayout.class);
        target.mCbCity = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_city, "field 'mCbCity'", CheckBox.class);
        // The field named mCbManu is bound to the carmodel_cb_dealer id; the quoted text in any
        // error message names the field.
        target.mCbManu = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_dealer, "field 'mCbManu'", CheckBox.class);
        target.mViewShade = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_view_shade, "field 'mViewShade'", View.class);
        // Bound as CarModelNotDragViewPager, so the view under this id must be that widget or a
        // subclass of it.
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_vp_content, "field 'mVpContent'", CarModelNotDragViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_tab_layout, "field 'mTabLayout'", BPTabLayout.class);
        target.mCityContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_city_container, "field 'mCityContainer'", FrameLayout.class);
        target.mMonthContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_month_container, "field 'mMonthContainer'", FrameLayout.class);
        // findRequiredView checks only that the id exists. The button's type does not matter,
        // since only setOnClickListener is called on it.
        view0 = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_all, "method 'clickAllLevel'");
        // Debounced, so a rapid second tap is dropped rather than running clickAllLevel twice.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAllLevel(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_smallcar, "method 'clickSmallLevel'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSmallLevel(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_suv, "method 'clickSuvLevel'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSuvLevel(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_newengry, "method 'clickNewEngryLevel'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNewEngryLevel(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_mpv, "method 'clickMpvLevel'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMpvLevel(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind; this.target becomes null only at the end of a full
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvLevelAll = null;
        target.mLevelGroup = null;
        target.mCbMonth = null;
        target.mCbPrice = null;
        target.mLayoutConditions = null;
        target.mCbCity = null;
        target.mCbManu = null;
        target.mViewShade = null;
        target.mVpContent = null;
        target.mTabLayout = null;
        target.mCityContainer = null;
        target.mMonthContainer = null;
        // Detaching each listener breaks the anonymous class's reference to the activity before
        // the button field is dropped.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        this.target = null;
    }
}
