/*
 * Binds the single view field of ProgramAnthorAdapter.ViewHolder. The constructor finds the
 * required view by id in the source and stores it on the target. unbind clears that field and
 * drops the target, so it can run only once.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.ProgramAnthorView;

public class ProgramAnthorAdapter$ViewHolder_ViewBinding<T extends ProgramAnthorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramAnthorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'mRecommendView'", ProgramAnthorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendView = null;

    this.target = null;
  }
}
