/*
 * A ButterKnife Unbinder for PersonalUserView. Its constructor assigns the recycler view and the
 * close button from the source view by id and fails if either is missing or of the wrong type.
 * unbind nulls both fields and its own target.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class PersonalUserView_ViewBinding<T extends PersonalUserView> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalUserView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.close_recomm, "field 'mCloseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mCloseView = null;

    this.target = null;
  }
}
