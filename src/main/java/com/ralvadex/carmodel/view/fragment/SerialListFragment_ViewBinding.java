/*
 * Binds SerialListFragment's five view fields, a LinearLayout content view, recycler,
 * HotSerialView, SerialLevelView and NestedScrollView, to views looked up by id under the given
 * root. Each lookup fails at once if the view is missing or has the wrong type, so the layout must
 * contain all five.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.seriallist.HotSerialView;
import com.ralvadex.carmodel.widget.seriallist.SerialLevelView;

public class SerialListFragment_ViewBinding<T extends SerialListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SerialListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'mContentView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw, "field 'mRecyclerView'", RecyclerView.class);
    target.mHotSerialView = Utils.findRequiredViewAsType(source, R.id.carmodel_hot_brands, "field 'mHotSerialView'", HotSerialView.class);
    target.mSerialLevelView = Utils.findRequiredViewAsType(source, R.id.carmodel_slv, "field 'mSerialLevelView'", SerialLevelView.class);
    target.mNesContent = Utils.findRequiredViewAsType(source, R.id.carmodel_nes_content, "field 'mNesContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: target is nulled at the end, so calling unbind twice throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All five fields are nulled, so code in the fragment that runs after unbind must check for
    // null before using these views.
    target.mContentView = null;
    target.mRecyclerView = null;
    target.mHotSerialView = null;
    target.mSerialLevelView = null;
    target.mNesContent = null;

    this.target = null;
  }
}
