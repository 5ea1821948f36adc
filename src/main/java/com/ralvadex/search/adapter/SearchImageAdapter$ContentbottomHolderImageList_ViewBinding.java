/*
 * Binds the ten view fields of the real-picture row holder to views found by id in its inflated
 * layout, and clears them again. The constructor looks up each id under the source view with
 * Butter Knife's required-view lookup, which also checks the view class, so a layout missing one
 * of these ids fails as soon as the holder is built. unbind nulls every field and then the stored
 * target, so the holder no longer refers to the views.
 */
package com.ralvadex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;
import com.ralvadex.search.widget.CarSdCircleView;

public class SearchImageAdapter$ContentbottomHolderImageList_ViewBinding<T extends SearchImageAdapter.ContentbottomHolderImageList> implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; null after unbinding, which marks the bindings
   * as cleared.
   */
  protected T target;

  @UiThread
  public SearchImageAdapter$ContentbottomHolderImageList_ViewBinding(T target, View source) {
    this.target = target;

    target.searchTvSdTitle = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_title, "field 'searchTvSdTitle'", TextView.class);
    target.searchIvSdRealBig = Utils.findRequiredViewAsType(source, R.id.search_iv_sd_real_big, "field 'searchIvSdRealBig'", ImageView.class);
    target.searchIvSdRealBigL = Utils.findRequiredViewAsType(source, R.id.search_iv_sd_real_big_l, "field 'searchIvSdRealBigL'", ImageView.class);
    target.searchIvSdRealBigR = Utils.findRequiredViewAsType(source, R.id.search_iv_sd_real_big_r, "field 'searchIvSdRealBigR'", ImageView.class);
    target.searchTvSdPicNum = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_pic_num, "field 'searchTvSdPicNum'", TextView.class);
    // Looked up as a TextView, matching the field's declared type in the holder.
    target.searchIvSdRealTime = Utils.findRequiredViewAsType(source, R.id.search_iv_sd_real_time, "field 'searchIvSdRealTime'", TextView.class);
    target.searchTvInnerColor = Utils.findRequiredViewAsType(source, R.id.search_tv_inner_color, "field 'searchTvInnerColor'", TextView.class);
    target.searchCsvInnerColor = Utils.findRequiredViewAsType(source, R.id.search_csv_inner_color, "field 'searchCsvInnerColor'", CarSdCircleView.class);
    target.searchTvOuterColor = Utils.findRequiredViewAsType(source, R.id.search_tv_outer_color, "field 'searchTvOuterColor'", TextView.class);
    target.searchCsvOuterColor = Utils.findRequiredViewAsType(source, R.id.search_csv_outer_color, "field 'searchCsvOuterColor'", CarSdCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchTvSdTitle = null;
    target.searchIvSdRealBig = null;
    target.searchIvSdRealBigL = null;
    target.searchIvSdRealBigR = null;
    target.searchTvSdPicNum = null;
    target.searchIvSdRealTime = null;
    target.searchTvInnerColor = null;
    target.searchCsvInnerColor = null;
    target.searchTvOuterColor = null;
    target.searchCsvOuterColor = null;

    // Cleared last, after the fields, so the guard above catches any repeated call.
    this.target = null;
  }
}
