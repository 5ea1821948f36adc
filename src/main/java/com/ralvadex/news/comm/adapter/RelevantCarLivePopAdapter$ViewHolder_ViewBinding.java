/*
 * Binds six row views of a RelevantCarLivePopAdapter holder by resource id. The constructor looks
 * each one up in the source view and casts it, with the field name as the message
 * Utils.findRequiredViewAsType uses if a view is missing or has the wrong type. unbind nulls those
 * same fields and drops the target, so the binding can be released only once.
 */
package com.ralvadex.news.comm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.comm.R;

public class RelevantCarLivePopAdapter$ViewHolder_ViewBinding<T extends RelevantCarLivePopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantCarLivePopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvRelevantCarPic = Utils.findRequiredViewAsType(source, R.id.relative_car_iv, "field 'mIvRelevantCarPic'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarPriceDown = Utils.findRequiredViewAsType(source, R.id.tv_car_price_down, "field 'mTvCarPriceDown'", TextView.class);
    target.mCarNewTag = Utils.findRequiredViewAsType(source, R.id.relative_car_tag, "field 'mCarNewTag'", TextView.class);
    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mAskPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of the first unbind, so a second call fails here instead of
    // silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRelevantCarPic = null;
    target.mTvCarName = null;
    target.mTvCarPrice = null;
    target.mTvCarPriceDown = null;
    target.mCarNewTag = null;
    target.mAskPrice = null;

    this.target = null;
  }
}
