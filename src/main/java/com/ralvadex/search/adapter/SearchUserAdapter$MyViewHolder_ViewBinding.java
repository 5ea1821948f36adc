/*
 * Connects the views of one user row to the matching holder fields and disconnects them again. The
 * constructor looks up each view by id in the row and assigns it to the holder, and unbind sets
 * the same fields back to null. It is meant to be used once: bind, then unbind a single time.
 */
package com.ralvadex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchUserAdapter$MyViewHolder_ViewBinding<T extends SearchUserAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchUserAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view has a
        // different class. The quoted field name appears in that error.
        target.ivUsear = Utils.findRequiredViewAsType(source, R.id.iv_usear, "field 'ivUsear'", ImageView.class);
        target.ivAddV = Utils.findRequiredViewAsType(source, R.id.iv_add_v, "field 'ivAddV'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
        target.carmodelTvSdArtConcern = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_art_concern, "field 'carmodelTvSdArtConcern'", TextView.class);
        target.carmodelTvSdLiveSelcetTrue = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_live_selcet_true, "field 'carmodelTvSdLiveSelcetTrue'", ImageView.class);
        target.searchProgram = Utils.findRequiredViewAsType(source, R.id.search_program, "field 'searchProgram'", ProgressBar.class);
        // This field is typed as a plain View, so only its presence is checked, not its class.
        target.flRefresh = Utils.findRequiredView(source, R.id.clude, "field 'flRefresh'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivUsear = null;
        target.ivAddV = null;
        target.tvName = null;
        target.tvFensi = null;
        target.carmodelTvSdArtConcern = null;
        target.carmodelTvSdLiveSelcetTrue = null;
        target.searchProgram = null;
        target.flRefresh = null;

        // Dropping the reference lets the holder be collected, and it also marks this binding as
        // used.
        this.target = null;
    }
}
