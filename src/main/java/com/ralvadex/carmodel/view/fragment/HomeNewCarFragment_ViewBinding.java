/*
 * Wires thirteen views of an inflated fragment layout into fields of a HomeNewCarFragment and
 * clears them again. The constructor must run on the UI thread after the layout is inflated. Each
 * lookup goes through ButterKnife's required-view helpers, which throw if the id is absent or the
 * view has another type, and name the field in the message. unbind reverses every assignment and
 * then drops the target, so each binding is used once: bind, then a single unbind.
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

public class HomeNewCarFragment_ViewBinding<T extends HomeNewCarFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as spent.
     */
    protected T target;

    @UiThread
    public HomeNewCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Looked up without a type check, so a view of any class with this id fills the field.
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

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind lands here and throws instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Cleared last, after every field, so the guard above rejects any later call.
        this.target = null;
    }
}
