/*
 * Binds the fragment's views and click handlers from a root view, then releases them. The
 * constructor looks up each required view by id, casts it to the type of the fragment field and
 * stores it on the target. Four views also get a debouncing click listener that calls a target
 * method, and those views are kept in private fields so that unbind can detach the listeners.
 * After construction, unbind is expected once: it nulls the target's view fields, removes the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.row.CarRecyclerView;
import com.ralvadex.carmodel.params.widget.ParentLayout;

/**
 * The type parameter lets the same binding serve subclasses of the fragment; target holds the
 * fragment until unbind clears it.
 */
public class CompleteParamsFragemnt_ViewBinding<T extends CompleteParamsFragemnt> implements Unbinder {
    protected T target;
    private View viewConfigPreference;
    private View viewHideSame;
    private View viewShade;
    private View viewCatory;

    @UiThread
    public CompleteParamsFragemnt_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is absent or the view is of another type, and the quoted
        // description names the field in that error.
        target.mLlFitConfig = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_fit_config, "field 'mLlFitConfig'", LinearLayout.class);
        // Lookup and cast are split here because this view is both a field and a click target; the
        // raw reference is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_config_preference, "field 'mTvConfigPreference' and method 'showConfig'");
        target.mTvConfigPreference = Utils.castView(view, R.id.carmodel_tv_config_preference, "field 'mTvConfigPreference'", TextView.class);
        viewConfigPreference = view;
        // Butter Knife's debouncing listener drops further clicks until the first has been
        // handled, so a double tap runs showConfig once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showConfig();
            }
        });
        target.mTvConfigNum = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config_num, "field 'mTvConfigNum'", TextView.class);
        target.mRlvTopCondition = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_top_condition, "field 'mRlvTopCondition'", RecyclerView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_loading_conent, "field 'mRlContent'", RelativeLayout.class);
        target.mParamParent = Utils.findRequiredViewAsType(source, R.id.carmodel_param_parent, "field 'mParamParent'", ParentLayout.class);
        target.mRlvTopCar = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_param_top_car, "field 'mRlvTopCar'", CarRecyclerView.class);
        target.mTable = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_param_table_parent, "field 'mTable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_hide_same, "field 'mTvHideSame' and method 'hideOrShowSame'");
        target.mTvHideSame = Utils.castView(view, R.id.carmodel_tv_hide_same, "field 'mTvHideSame'", TextView.class);
        viewHideSame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideOrShowSame();
            }
        });
        target.mTvParamSubtitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_param_subtitle, "field 'mTvParamSubtitle'", TextView.class);
        target.mIvParamSubtitleImage = Utils.findRequiredViewAsType(source, R.id.carmodel_header_image, "field 'mIvParamSubtitleImage'", ImageView.class);
        target.mIvCatoryCopy = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_catory_copy, "field 'mIvCatoryCopy'", ImageView.class);
        // The field is a plain View, so no cast step is needed.
        view = Utils.findRequiredView(source, R.id.carmodel_view_shade, "field 'mViewShade' and method 'hidePupopWindow'");
        target.mViewShade = view;
        viewShade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePupopWindow();
            }
        });
        // The category icon has no field on the target, only a click handler, so viewCatory is the
        // sole reference used to detach it later.
        viewCatory = Utils.findRequiredView(source, R.id.carmodel_iv_catory, "method 'showCatory'");
        viewCatory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCatory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks bindings as already released, so a repeat call fails here rather
        // than dereferencing nulls below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlFitConfig = null;
        target.mTvConfigPreference = null;
        target.mTvConfigNum = null;
        target.mRlvTopCondition = null;
        target.mRlContent = null;
        target.mParamParent = null;
        target.mRlvTopCar = null;
        target.mTable = null;
        target.mTvHideSame = null;
        target.mTvParamSubtitle = null;
        target.mIvParamSubtitleImage = null;
        target.mIvCatoryCopy = null;
        target.mViewShade = null;

        // Removing each listener stops the anonymous classes, which capture target, from keeping
        // the fragment reachable through the views.
        viewConfigPreference.setOnClickListener(null);
        viewConfigPreference = null;
        viewHideSame.setOnClickListener(null);
        viewHideSame = null;
        viewShade.setOnClickListener(null);
        viewShade = null;
        viewCatory.setOnClickListener(null);
        viewCatory = null;

        this.target = null;
    }
}
