/*
 * Connects ItemViewCarsPk's eight bound fields to the views under source: the constructor finds
 * each by id and checks its type, and unbind clears them. findRequiredViewAsType fails on the
 * first id that is missing or typed differently, quoting the field name given in its call, so
 * later fields stay unassigned. unbind can run only once, since it drops the target reference
 * along with the views.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewCarsPk_ViewBinding<T extends ItemViewCarsPk> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewCarsPk_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNewsCarsPkTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_title, "field 'tvNewsCarsPkTitle'", MarkReadTextView.class);
    target.ivNewsCarsPkLeftCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_cars_pk_left_car_img, "field 'ivNewsCarsPkLeftCarImg'", ImageView.class);
    target.ivNewsCarsPkRightCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_cars_pk_right_car_img, "field 'ivNewsCarsPkRightCarImg'", ImageView.class);
    target.tvNewsCarsPkLeftCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_car_name, "field 'tvNewsCarsPkLeftCarName'", TextView.class);
    target.tvNewsCarsPkRightCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_right_car_name, "field 'tvNewsCarsPkRightCarName'", TextView.class);
    target.tvNewsCarsPkLeftCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_car_price, "field 'tvNewsCarsPkLeftCarPrice'", TextView.class);
    target.tvNewsCarsPkLeftRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_news_cars_pk_left_right_price, "field 'tvNewsCarsPkLeftRightPrice'", TextView.class);
    target.mItemSubViewNewBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mItemSubViewNewBottom'", ItemSubViewNewBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewsCarsPkTitle = null;
    target.ivNewsCarsPkLeftCarImg = null;
    target.ivNewsCarsPkRightCarImg = null;
    target.tvNewsCarsPkLeftCarName = null;
    target.tvNewsCarsPkRightCarName = null;
    target.tvNewsCarsPkLeftCarPrice = null;
    target.tvNewsCarsPkLeftRightPrice = null;
    target.mItemSubViewNewBottom = null;

    // Dropping the target releases the view and makes the check above throw on later calls.
    this.target = null;
  }
}
