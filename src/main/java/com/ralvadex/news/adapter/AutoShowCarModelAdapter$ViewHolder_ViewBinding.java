/*
 * Wires the four views of one car-model row into the fields of an
 * AutoShowCarModelAdapter.ViewHolder, and releases them again. The constructor looks up each view
 * by id in the inflated row and fails when a view is missing or has another type. unbind nulls
 * those fields and the stored target, so it can run only once.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class AutoShowCarModelAdapter$ViewHolder_ViewBinding<T extends AutoShowCarModelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AutoShowCarModelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_model_car_img, "field 'mCarImg'", ImageView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_name, "field 'mCarName'", TextView.class);
    target.mCarNote = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_note, "field 'mCarNote'", TextView.class);
    target.mCarTag = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_tag, "field 'mCarTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarImg = null;
    target.mCarName = null;
    target.mCarNote = null;
    target.mCarTag = null;

    this.target = null;
  }
}
