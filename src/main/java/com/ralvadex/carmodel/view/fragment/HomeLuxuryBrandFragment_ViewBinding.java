/*
 * Binds and releases thirteen view fields of HomeLuxuryBrandFragment, covering its list, filter
 * bar, radio buttons, order check box, shade and label list. The constructor resolves each id from
 * the inflated layout and assigns it to the fragment, and unbind sets all of them and the stored
 * target to null. Reads of those fields after unbind therefore get null until a new binding is
 * made.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class HomeLuxuryBrandFragment_ViewBinding<T extends HomeLuxuryBrandFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    protected T target;

    @UiThread
    public HomeLuxuryBrandFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Typed lookups fail with the quoted field description when the id is absent or the view
        // has another class, so the layout must provide all thirteen ids.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // mTopView and mViewShade use the untyped lookup, so any View class is accepted for them
        // and only their presence is required.
        target.mTopView = Utils.findRequiredView(source, R.id.carmodel_top_view, "field 'mTopView'");
        target.mLlFiltrate = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_filtrate, "field 'mLlFiltrate'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mRefreshView'", BPRefreshLayout.class);
        target.mHomeContent = Utils.findRequiredViewAsType(source, R.id.carmodel_home_content, "field 'mHomeContent'", RelativeLayout.class);
        target.mRbBrand = Utils.findRequiredViewAsType(source, R.id.rb_brand, "field 'mRbBrand'", RadioButton.class);
        target.mRbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'mRbPrice'", RadioButton.class);
        target.mRbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'mRbLevel'", RadioButton.class);
        target.mRbConfig = Utils.findRequiredViewAsType(source, R.id.rb_config, "field 'mRbConfig'", RadioButton.class);
        target.mRgFiltrate = Utils.findRequiredViewAsType(source, R.id.rg_filtrate, "field 'mRgFiltrate'", RadioGroup.class);
        target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
        target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
        target.mFiltrateLabels = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_filtrate_labels, "field 'mFiltrateLabels'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Calling unbind twice throws, since the first call cleared the target.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Fields are cleared in the same order they were bound, and the target is cleared last.
        target.mRecyclerview = null;
        target.mTopView = null;
        target.mLlFiltrate = null;
        target.mRefreshView = null;
        target.mHomeContent = null;
        target.mRbBrand = null;
        target.mRbPrice = null;
        target.mRbLevel = null;
        target.mRbConfig = null;
        target.mRgFiltrate = null;
        target.mCbOrder = null;
        target.mViewShade = null;
        target.mFiltrateLabels = null;
        this.target = null;
    }
}
