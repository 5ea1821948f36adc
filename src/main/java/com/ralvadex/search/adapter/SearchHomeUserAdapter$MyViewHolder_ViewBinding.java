/*
 * Butter Knife binding for the user card holder. The constructor looks up each required view in
 * the inflated item by resource id and assigns it to the matching field on the holder. unbind
 * clears those fields so the holder stops referencing the views, and it can succeed only once per
 * binding.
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

public class SearchHomeUserAdapter$MyViewHolder_ViewBinding<T extends SearchHomeUserAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHomeUserAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout lacking any of these views cannot be bound.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserConcern = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_art_concern, "field 'tvUserConcern'", TextView.class);
    target.tvUserSelcetTrue = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_live_selcet_true, "field 'tvUserSelcetTrue'", ImageView.class);
    target.ivAddV = Utils.findRequiredViewAsType(source, R.id.iv_add_v, "field 'ivAddV'", ImageView.class);
    target.searchProgram = Utils.findRequiredViewAsType(source, R.id.search_program, "field 'searchProgram'", ProgressBar.class);
    // flRefresh is kept as a plain View, so no type check is applied to it.
    target.flRefresh = Utils.findRequiredView(source, R.id.clude, "field 'flRefresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserConcern = null;
    target.tvUserSelcetTrue = null;
    target.ivAddV = null;
    target.searchProgram = null;
    target.flRefresh = null;

    this.target = null;
  }
}
