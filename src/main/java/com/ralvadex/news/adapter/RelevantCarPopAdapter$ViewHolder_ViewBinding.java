/*
 * Looks up the ten views of one related-car row inside a source view and stores them in the
 * matching fields of a RelevantCarPopAdapter.ViewHolder, then releases them again on unbind. The
 * constructor does every lookup at once, and unbind undoes those assignments. Unbind may run only
 * once per instance: it nulls target, so a second call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.google.android.flexbox.FlexboxLayout;

public class RelevantCarPopAdapter$ViewHolder_ViewBinding<T extends RelevantCarPopAdapter.ViewHolder> implements
        Unbinder {
    /**
     * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public RelevantCarPopAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; if the id
        // is missing, ButterKnife fails with an error that names the quoted field, so layout ids
        // and fields must stay in step.
        target.mConstraintLatout = Utils.findRequiredViewAsType(source, R.id.root_car, "field 'mConstraintLatout'", ConstraintLayout.class);
        target.mIvRelevantCarPic = Utils.findRequiredViewAsType(source, R.id.iv_relevant_car_pic, "field 'mIvRelevantCarPic'", ImageView.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mTvCarPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_price_desc, "field 'mTvCarPriceDesc'", TextView.class);
        target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
        target.mTvCarPriceDown = Utils.findRequiredViewAsType(source, R.id.tv_car_price_down, "field 'mTvCarPriceDown'", TextView.class);
        target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", FlexboxLayout.class);
        target.mTvCarLevel = Utils.findRequiredViewAsType(source, R.id.tv_relative_car_level, "field 'mTvCarLevel'", TextView.class);
        target.mCarNewTag = Utils.findRequiredViewAsType(source, R.id.relative_car_tag, "field 'mCarNewTag'", TextView.class);
        target.mRvCarTag = Utils.findRequiredViewAsType(source, R.id.rv_car_tag, "field 'mRvCarTag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Drops each view reference so the holder no longer keeps the row's views alive; this list
        // mirrors the constructor's assignments and must change with them.
        target.mConstraintLatout = null;
        target.mIvRelevantCarPic = null;
        target.mTvCarName = null;
        target.mTvCarPriceDesc = null;
        target.mTvCarPrice = null;
        target.mTvCarPriceDown = null;
        target.mLlCarInfo = null;
        target.mTvCarLevel = null;
        target.mCarNewTag = null;
        target.mRvCarTag = null;

        this.target = null;
    }
}
