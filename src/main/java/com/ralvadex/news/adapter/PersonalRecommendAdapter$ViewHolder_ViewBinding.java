/*
 * Binds the recommendation view of a PersonalRecommendAdapter row holder to its layout id, and
 * clears it again on unbind. The lookup throws at construction if the id is missing or is not a
 * RecommendUserView. After unbind the target is null, so calling unbind twice throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.RecommendUserView;

public class PersonalRecommendAdapter$ViewHolder_ViewBinding<T extends PersonalRecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'mRecommendView'", RecommendUserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendView = null;

    this.target = null;
  }
}
