/*
 * Binds LTitleView's title, publish time and label text views by id from a source view. On unbind
 * it nulls them and the target.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LTitleView_ViewBinding<T extends LTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public LTitleView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or the view is not a TextView.
    target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitle'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.news_publishtime, "field 'mPublishTime'", TextView.class);
    target.mNewsTxt = Utils.findRequiredViewAsType(source, R.id.news_txt, "field 'mNewsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind single-use: the first call clears target and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewsTitle = null;
    target.mPublishTime = null;
    target.mNewsTxt = null;

    this.target = null;
  }
}
